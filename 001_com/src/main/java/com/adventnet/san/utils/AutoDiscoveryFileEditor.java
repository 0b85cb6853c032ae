/*
 * Keeps a list of devices in conf/autodiscovery.xml under PureUtils.rootDir, stored as DEVICE
 * elements directly under an AUTO_DISCOVERY document element, with each device's settings held as
 * attributes. read parses the file and builds a table from "modelId-SAN-ipAddress" keys to each
 * device's attributes as Properties, which getAutoDiscoveryProps returns. writeDeviceProperty and
 * deleteIP each parse the file again, add or remove one DEVICE element and write the whole
 * document back. Neither of them updates the table kept from the last read.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AutoDiscoveryFileEditor
{
	private static Logger out = Logger.getLogger("com.adventnet.san.utils.AutoDiscoveryFileEditor");
	private Hashtable autoDiscoveryProps = null;
	/**
	 * Every read and write method works on this one path.
	 */
	private String autoDiscoveyrFile = PureUtils.rootDir + File.separator + "conf"+File.separator + "autodiscovery.xml";     
	public  void read () throws Exception {
		try	{
			// The table is replaced before parsing, so a failed read leaves it empty rather than
			// holding older data.
			autoDiscoveryProps = new Hashtable();
			File file = new File(autoDiscoveyrFile);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turning off external general and parameter entities stops the parser from loading
			// outside resources named in the file; writeDeviceProperty and deleteIP set the same
			// two features.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        DocumentBuilder loader = factory.newDocumentBuilder();
	        Document doc = loader.parse(file);
	        // If there is no AUTO_DISCOVERY element, rootNode is null and the next call throws a
	        // NullPointerException, which read passes on.
	        Node rootNode = getRootNode(doc, "AUTO_DISCOVERY");
	        Vector childNodesVector = getChildNodesVector(rootNode, "DEVICE");
	        autoDiscoveryProps = getAutoDiscoveryDeviceProps(childNodesVector);
		} catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Returns null until read has been called, and an empty table after a failed read.
	 */
	public Hashtable getAutoDiscoveryProps() {
		return this.autoDiscoveryProps;
	}
	
	/**
	 * Looks only at the document's direct children, so it finds the document element when its name
	 * matches exactly and returns null otherwise.
	 */
	private Node getRootNode(Document rootDoc, String nodeName )throws Exception {
		Node rootNode = null;
		NodeList nodeList = rootDoc.getChildNodes();
		if(nodeList != null) {
			for (int j = 0 ; j < nodeList.getLength() ; j++){
	             Node n = nodeList.item(j);
	             if( n != null && (n.getNodeType() == Node.ELEMENT_NODE) && n.getNodeName().equals(nodeName)){
	            	rootNode = n;
	            	break;
	             }
	          }
		}
		return rootNode;
	}
	
	/**
	 * Only direct DEVICE children are collected; deeper elements with that name are ignored.
	 */
	private Vector getChildNodesVector(Node root, String nodeName) throws Exception	{
		Vector vector = new Vector();
		NodeList nodeList = root.getChildNodes();
		if(nodeList != null) {
			for (int j = 0 ; j < nodeList.getLength() ; j++){
	             Node n = nodeList.item(j);
	             if(n != null && (n.getNodeType() == Node.ELEMENT_NODE) && n.getNodeName().equals(nodeName)){
	   				vector.add(n);
	   			}
	        }
		}
		return vector;
	}
	
	private Hashtable getAutoDiscoveryDeviceProps (Vector nodeList) throws Exception {
		Hashtable nodeProps = new Hashtable();
		if(nodeList != null) {
			for (int j = 0 ; j < nodeList.size() ; j++) {
					Node n = (Node)nodeList.elementAt(j);
					Properties p = getDeviceProps(n);
					String ipAddr = (String) p.get("ipAddress");
					String modelId = (String) p.get("modelId");
					String key = modelId+"-SAN-"+ipAddr;
					nodeProps.put(key, p);
			}
		}
		return nodeProps;
	}
	
	/**
	 * Copies every attribute name and value as a string; a node with no attributes map gives empty
	 * Properties.
	 */
	private Properties getDeviceProps(Node node) throws Exception	{
	    Properties p = new Properties();
	    NamedNodeMap map = node.getAttributes();
	    if(map != null) {
	    	for (int j = 0 ; j < map.getLength() ; j++){
	    		Node n = map.item(j);
		          String name = n.getNodeName();
		          String val = n.getNodeValue();
		          p.setProperty(name, val);
		     }
	    }
	    return p;
	}
	
	
	public boolean writeDeviceProperty (Properties props)	{
		Properties deviceProps = new Properties();
		deviceProps = props;
		// Stays false when parsing, finding the root or saving fails; the exception is logged and
		// not rethrown.
		boolean writeSuccess = false;
		try	{
			File file = new File(autoDiscoveyrFile);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        DocumentBuilder loader = factory.newDocumentBuilder();
	        Document doc = loader.parse(file);
			Node rootNode = getRootNode(doc, "AUTO_DISCOVERY");
			Element newElement = createElementWithDeviceProperties(doc,"DEVICE", deviceProps);
			rootNode.appendChild(newElement);
			doc.normalize();
			saveXML(doc);
			writeSuccess = true;
		} catch(Exception e) {
			out.warning("Exception while writing given properties into autodiscovery.xml");
			out.throwing("AutoDiscoveryFileEditor", "writeDeviceProperty(props)", e);
		}
		return writeSuccess;
	}
	
	/**
	 * propertyNames includes keys from the Properties defaults, and getProperty reads through to
	 * them, so defaulted settings are written as attributes too.
	 */
	private Element createElementWithDeviceProperties(Document doc, String tagName, Properties props) throws Exception	{
		Enumeration en  = props.propertyNames();
		Element elm = doc.createElement(tagName);
		if( en != null ) {
			while (en.hasMoreElements())	{
				String name = (String)en.nextElement();
				String val = props.getProperty(name);
				Attr attr = doc.createAttribute(name);
				attr.setValue(val);
				elm.setAttributeNode(attr);
			}
		}
		return elm;
	}
	
	/**
	 * Overwrites the whole file with the serialized document, declaring ISO-8859-1 as its
	 * encoding.
	 */
	private void saveXML (Document doc) throws Exception	{
		TransformerFactory transFactory = TransformerFactory.newInstance();
		Transformer transformer = transFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "YES");
				transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
		StreamResult result = new StreamResult(new File(autoDiscoveyrFile));
		DOMSource source = new DOMSource(doc);
		transformer.transform(source, result);
	}
	
	/**
	 * The key has the same modelId-SAN-ipAddress form that read builds. Only the first matching
	 * DEVICE is removed, and false is returned when none matches or any step fails.
	 */
	public boolean deleteIP (String key) {
		boolean deleted = false;
		try	{
			File file = new File(autoDiscoveyrFile);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        DocumentBuilder loader = factory.newDocumentBuilder();
	        Document doc = loader.parse(file);
			Node rootNode = getRootNode(doc, "AUTO_DISCOVERY");
			Element ipElement = getMatchingIPElement(rootNode, key);
			if(ipElement != null)	{
				rootNode.removeChild(ipElement);
				doc.normalize();
				saveXML(doc);
				deleted = true;
			}else	{
				out.info("AutoDiscoveryFileEditor.deleteIP]Ip Element is null :"+ipElement);
			}
		} catch(Exception e) {
			out.warning("Could not delete the MODELID/IP : "+key +" from autodiscovery.xml file.");
			e.printStackTrace();
			deleted = false;
		}
		return deleted;
	}
	
	private Element getMatchingIPElement (Node root, String key) throws Exception {
		Element toBeDeletedElm = null;
		NodeList nodeList = root.getChildNodes();
		// A key without "-SAN-" splits into one element, so reading str[1] throws and deleteIP
		// returns false. A DEVICE lacking ipAddress or modelId likewise throws at equals.
		String str[] = key.split("-SAN-");  
		String modelId = str[0];
		String ipAddress = str[1];
		if( nodeList != null ) {
			for (int j = 0 ; j < nodeList.getLength() ; j++)	{
	            Node n = nodeList.item(j);
	            if( n != null && (n.getNodeType() == Node.ELEMENT_NODE) && n.getNodeName().equals("DEVICE")) {
	            	   Properties p = getDeviceProps(n);
	            	   String ip = (String) p.get("ipAddress");
	            	   String id = (String) p.get("modelId");
	            	   if(ip.equals(ipAddress) && id.equals(modelId) ) {
	            		   toBeDeletedElm =(Element) n;
	            		   break;
	            	   }
	            }
	        }
		}
		return toBeDeletedElm;
	}
	
	
	

	
}
