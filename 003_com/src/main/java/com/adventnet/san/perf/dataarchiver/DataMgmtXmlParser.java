/*
 * Loads the data management XML from the conf directory under NmsUtil.AIM_ROOT into a DOM, then
 * walks the root's element children and their element children to build two lookup tables. Cleanup
 * settings are keyed by id; archive settings are keyed by id as a Vector of Properties, one per
 * property group. Callers read those tables through the getters, may change cleanup values in the
 * held DOM with updateCleanUpInterval, and must call writeXML to save the changes to the same
 * file. The tables are filled only by initialize, so DOM edits do not reach them until it runs
 * again.
 */
package com.adventnet.san.perf.dataarchiver;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataMgmtXmlParser {

	/**
	 * Shared instance created on the first getInstance call; the constructor already parses the
	 * file, so the first caller pays for the read.
	 */
	private static DataMgmtXmlParser parser = null;
	/**
	 * Maps each DATA_CLEANUP id to a Properties holding its attributes and its child name/value
	 * pairs.
	 */
	private Hashtable listOfCleanupTags = null;
	/**
	 * Maps each DATA_ARCHIVE id to a Vector of Properties, one per PROPERTY-GROUP.
	 */
	private Hashtable listOfArchiveTags = null;
	/**
	 * Parsed file held in memory for editing and saving; if parsing fails it keeps its previous
	 * value, null at first, and the table build then throws on it, which initialize catches,
	 * leaving both tables empty.
	 */
	private Document doc = null;
	private static final String DATA_MGMT_XML = NmsUtil.AIM_ROOT
			+ File.separator + "conf" + File.separator + "DataManagement.xml";
  private String headerString = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
    "<!DOCTYPE DATA-MANAGEMENT SYSTEM 'DataManagement.dtd'>\n";

	private DataMgmtXmlParser() {
		initialize();
	}

	public static DataMgmtXmlParser getInstance() {
		if (parser == null) {
			parser = new DataMgmtXmlParser();
		}
		return parser;
	}

	/**
	 * Replaces both tables with fresh empty ones before re-reading the file, so a second call
	 * reloads from disk and drops earlier entries; any failure is printed and leaves whatever was
	 * filled so far.
	 */
	public void initialize() {
		try {
			listOfCleanupTags = new Hashtable();
			listOfArchiveTags = new Hashtable();
			parseXML(DATA_MGMT_XML);
			readXmlForOsToCmdMapping();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void parseXML(String fileName) {
		try {
			doc = XmlUtil.createDocument(fileName);
		} catch (Exception xp) {
			System.out
					.println("!!!!!!!!! Exception while parsing data mgmt xml file !!!!!!!!!");
			xp.printStackTrace();
		}
	}

	public Hashtable getAllCleanupList() {
		return listOfCleanupTags;
	}

	public Hashtable getAllArchiveList() {
		return listOfArchiveTags;
	}

	/**
	 * Finds the DATA_CLEANUP element whose id equals dataCleanupId and, for each child element
	 * whose name attribute is a key in keyValues, replaces its value attribute. Keys with no
	 * matching child are ignored and no element is added; attributes on DATA_CLEANUP itself, such
	 * as executeInterval, are not changed. Only the DOM changes: call writeXML to persist it and
	 * initialize to refresh getAllCleanupList.
	 */
	public void updateCleanUpInterval(String dataCleanupId, Properties keyValues) {
		Element rootEle = doc.getDocumentElement();
		NodeList childNodes = rootEle.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
				Element dataGroupNode = (Element) node;
				NodeList groupNodes = dataGroupNode.getChildNodes();
				for (int j = 0; j < groupNodes.getLength(); j++) {
					Node groupChildNode = groupNodes.item(j);
					if (groupChildNode != null
							&& groupChildNode.getNodeType() == Node.ELEMENT_NODE) {
						Element groupChildElement = (Element) groupChildNode;
						NodeList propsNodes = groupChildElement
								.getChildNodes();
						if (groupChildElement.getNodeName().equals(
								"DATA_CLEANUP")) {
							String id = groupChildElement.getAttribute("id");
							if (id != null && id.equals(dataCleanupId)) {
								for (int k = 0; k < propsNodes.getLength(); k++) {
									Node propsNode = propsNodes.item(k);
									if (propsNode != null
											&& propsNode.getNodeType() == Node.ELEMENT_NODE) {
										Element propsElement = (Element) propsNode;
										String key = propsElement
												.getAttribute("name");
										String value = propsElement
												.getAttribute("value");
										String setValue = keyValues.getProperty(key);
										System.out.println("SAN::::DataMgmtXmlParser:::::updateCleanUpInterval::::Setting .....  "+key+" Value : "+setValue);
										// A child whose name is absent from keyValues keeps its
										// current value.
										if(setValue != null){
										propsElement.setAttribute("name", key);
										propsElement.setAttribute("value", setValue);
										}
									}
								}
							}
						}

					}
				}
			}
		}
	}

	/**
	 * Saves the whole held DOM over the file it was read from; failures are printed, not thrown.
	 */
	public void writeXML() {
		try {
			XmlUtil.saveDocument(doc,DATA_MGMT_XML);
		} catch (Exception xp) {
			System.out
					.println("!!!!!!!!!! Exception while writing xml file !!!!!!!!");
			xp.printStackTrace();
		}
	}

	/**
	 * Builds both tables from the DOM. For DATA_CLEANUP, the id, executeInterval,
	 * executeIntervalUnit and className attributes are stored first and child name/value pairs
	 * after, so a child with one of those names overrides the attribute. A repeated id replaces
	 * the earlier entry in either table.
	 */
	private void readXmlForOsToCmdMapping() throws Exception {
		Element rootEle = doc.getDocumentElement();
		NodeList childNodes = rootEle.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
				Element dataGroupNode = (Element) node;
				NodeList groupNodes = dataGroupNode.getChildNodes();
				for (int j = 0; j < groupNodes.getLength(); j++) {
					Node groupChildNode = groupNodes.item(j);
					if (groupChildNode != null
							&& groupChildNode.getNodeType() == Node.ELEMENT_NODE) {
						Element groupChildElement = (Element) groupChildNode;
						NodeList propsNodes = groupChildElement
								.getChildNodes();
						if (groupChildElement.getNodeName().equals(
								"DATA_CLEANUP")) {
							String id = groupChildElement.getAttribute("id");
							String executeInterval = groupChildElement
									.getAttribute("executeInterval");
							String executeIntervalUnit = groupChildElement
									.getAttribute("executeIntervalUnit");
							String className = groupChildElement
									.getAttribute("className");

							Properties cleanupProps = new Properties();
							cleanupProps.setProperty("id", id);
							cleanupProps.setProperty("executeInterval",
									executeInterval);
							cleanupProps.setProperty("executeIntervalUnit",
									executeIntervalUnit);
							cleanupProps.setProperty("className", className);

							for (int k = 0; k < propsNodes.getLength(); k++) {
								Node propsNode = propsNodes.item(k);
								if (propsNode != null
										&& propsNode.getNodeType() == Node.ELEMENT_NODE) {
									Element propsElement = (Element) propsNode;
									String key = propsElement
											.getAttribute("name");
									String value = propsElement
											.getAttribute("value");
									cleanupProps.setProperty(key, value);
								}
							}
							listOfCleanupTags.put(id, cleanupProps);
						}

						// Each DATA_ARCHIVE gathers its PROPERTY-GROUP sets here; child elements
						// with other names are skipped.
						Vector tmpPropertyArrayForArchive = new Vector();
						if (groupChildElement.getNodeName().equals(
								"DATA_ARCHIVE")) {
							String id = groupChildElement.getAttribute("id");
							String executeInterval = groupChildElement
									.getAttribute("executeInterval");
							String executeIntervalUnit = groupChildElement
									.getAttribute("executeIntervalUnit");
							String className = groupChildElement
									.getAttribute("className");

							Properties commonProps = new Properties();
							for (int k = 0; k < propsNodes.getLength(); k++) {
								Node propsNode = propsNodes.item(k);
								if (propsNode != null
										&& propsNode.getNodeType() == Node.ELEMENT_NODE) {
									Element propsElement = (Element) propsNode;
									if (propsElement.getNodeName().equals(
											"COMMON-PROPERTY")) {
										String key = propsElement
												.getAttribute("name");
										String value = propsElement
												.getAttribute("value");
										commonProps.setProperty(key, value);
									} else if (propsElement.getNodeName()
											.equals("PROPERTY-GROUP")) {
										NodeList propsGroupNodes = propsElement
												.getChildNodes();
										Properties groupProps = new Properties();
										for (int l = 0; l < propsGroupNodes
												.getLength(); l++) {
											Node subPropsNode = propsGroupNodes
													.item(l);
											if (subPropsNode != null
													&& subPropsNode
															.getNodeType() == Node.ELEMENT_NODE) {
												Element subPropsElement = (Element) subPropsNode;
												String key = subPropsElement
														.getAttribute("name"); 
												String value = subPropsElement
														.getAttribute("value");
												groupProps.setProperty(key,
														value);
											}
										}
										tmpPropertyArrayForArchive
												.add(groupProps);
									}
								}
							}
							// Merges the common properties into every group without overriding
							// group keys, then stamps the element's attributes over both. Example:
							// COMMON-PROPERTY A=1 with groups {A=2} and {B=3} yields {A=2} and
							// {B=3, A=1}, each plus id, executeInterval, executeIntervalUnit and
							// className. With no groups the id maps to an empty Vector.
							Vector actualProertyArrayForArchive = new Vector();
							Enumeration en = tmpPropertyArrayForArchive
									.elements();
							while (en.hasMoreElements()) {
								Properties props = (Properties) en
										.nextElement();
								Enumeration enProps = commonProps.keys();
								while (enProps.hasMoreElements()) {
									String key = (String) enProps
											.nextElement();
									if (!props.containsKey(key)) {
										props.setProperty(key, commonProps
												.getProperty(key));
									}
								}
								props.setProperty("id", id);
								props.setProperty("executeInterval",
										executeInterval);
								props.setProperty("executeIntervalUnit",
										executeIntervalUnit);
								props.setProperty("className", className);
								actualProertyArrayForArchive.add(props);
							}
							listOfArchiveTags.put(id,
									actualProertyArrayForArchive);
						}
					}
				}
			}
		}
	}
}
