package com.adventnet.san;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads conf/SANSeed.xml into SANSeedAPI. Under the root SAN_SEED_XML, each section
 * (CONFIGURED_RAID, CONFIGURED_FCSWITCH, CONFIGURED_TAPELIBRARY, CONFIGURED_HOST,
 * CONFIGURED_BACKUPSERVER) holds a DEVICE element per model. Its attributes (modelId, type, vendor,
 * modelName, provider) and those of its MODELINFO child (dataModeller, ...) make the model entry;
 * its DISCOVERY and STATUSPOLL children give the discovery and status poll properties.
 */
public class SANSeedParser {

	private static Logger out = Logger.getLogger("com.adventnet.san");

	private static SANSeedParser parser = null;

	private String fileName = "conf" + File.separator + "SANSeed.xml";

	public static synchronized SANSeedParser getInstance() {
		if (parser == null) {
			parser = new SANSeedParser();
		}
		return parser;
	}

	/**
	 * Parses the file and fills SANSeedAPI; on failure SANSeedAPI stays unparsed and the cause is
	 * thrown.
	 */
	public synchronized void init() throws Exception {
		SANSeedAPI.clear();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
		NodeList sections = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < sections.getLength(); i++) {
			if (!(sections.item(i) instanceof Element)) {
				continue;
			}
			Element section = (Element) sections.item(i);
			NodeList devices = section.getElementsByTagName("DEVICE");
			for (int j = 0; j < devices.getLength(); j++) {
				Element device = (Element) devices.item(j);
				Properties entry = attributes(device, null);
				attributes(child(device, "MODELINFO"), entry);
				SANSeedAPI.addModel(section.getTagName(), entry, attributes(child(device, "DISCOVERY"), null),
						attributes(child(device, "STATUSPOLL"), null));
			}
		}
		SANSeedAPI.setParsed(true);
		out.info("[SANSeedParser] " + fileName + " parsed");
	}

	private static Element child(Element parent, String name) {
		NodeList list = parent.getElementsByTagName(name);
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	private static Properties attributes(Element element, Properties props) {
		if (props == null) {
			props = new Properties();
		}
		if (element != null) {
			NamedNodeMap attrs = element.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				Node attr = attrs.item(i);
				props.setProperty(attr.getNodeName(), attr.getNodeValue());
			}
		}
		return props;
	}
}
