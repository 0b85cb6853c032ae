/*
 * Loads the seed.file XML from the conf directory into a DOM and edits the ip children of its
 * TO_DISCOVERIP element, keyed by their NODE_ID attribute. Every change stays in memory until
 * saveSeedFile writes the whole document back to the same path. getInstance lazily creates one
 * shared editor, but the constructor is public, so separate instances can also be built.
 */
package com.adventnet.san.discovery.ui;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.XmlUtil;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeedFileEditor {
    Document doc;
    Element root;
    /**
     * Stays null when the file has no TO_DISCOVERIP child; addIP creates it on demand, while the
     * read and delete methods return early.
     */
    Element to_discoverip;
    String seedfile = PureUtils.rootDir+File.separator+"conf"+File.separator+"seed.file"; // seed file in the conf directory
    
    private static SeedFileEditor sfeditor;

    
    public SeedFileEditor() {
        
        doc=XmlUtil.parseAndCreateDocument(this.seedfile,false);
        root = doc.getDocumentElement();

        NodeList nl=root.getChildNodes();
        // The name match ignores case, and if several such children exist the last one wins.
        for(int i=0;i<nl.getLength();i++) {
            Node n=nl.item(i);
            String name=n.getNodeName();
            if(name.equalsIgnoreCase("TO_DISCOVERIP")) {
                to_discoverip = (Element)n;
            }
        }//end of for
    }

    /**
     * Reuses the element whose NODE_ID equals ipaddress, so adding the same address twice leaves
     * one element with updated attributes. Optional values that are null, empty or "-" are
     * skipped, which leaves any earlier value of that attribute in place.
     */
    public void addIP(String ipaddress, String netmask,String snmpport,String community,String version) {

        if(to_discoverip == null) {
            to_discoverip = doc.createElement("TO_DISCOVERIP");
            root.appendChild(to_discoverip);
        }

        Element ip_el=getMatchingIPElement(ipaddress);

        if(ip_el == null) {
            ip_el = doc.createElement("ip");
            to_discoverip.appendChild(ip_el);
        }
        ip_el.setAttribute("NODE_ID",ipaddress);
        ip_el.setAttribute("NETMASK",netmask);
        ip_el.setAttribute("DISCOVER_PARENTNET","false");

        if(community != null && ( ! community.equals("")) && (! (community.equals("-")))) {
            ip_el.setAttribute("COMMUNITY",community);
        }
        if(snmpport != null && ( ! snmpport.equals("")) && (! (snmpport.equals("-")))) {
            ip_el.setAttribute("SNMPAGENTPORT",snmpport);
        }
        if(version != null && ( ! version.equals("")) && (! (version.equals("-")))) {
            ip_el.setAttribute("SNMP_VERSION",version);
        }
    }

    /**
     * Requires to_discoverip to be non-null; each caller checks it or creates it first. Only
     * direct children are scanned, whitespace text nodes are skipped, and the first match is
     * returned.
     */
    private Element getMatchingIPElement(String ipaddress) {

        NodeList nl=to_discoverip.getChildNodes();
        if(nl == null) return null;

        int length=nl.getLength();
        for(int i=0;i<length;i++) {
           Node n=nl.item(i);
           if(n.getNodeType()!=Node.ELEMENT_NODE) continue;

           Element el=(Element)n;
           String node_id=el.getAttribute("NODE_ID");

           if(node_id.equals(ipaddress)) return el;
        }
        return null;
    }
    public void saveSeedFile() {
        XmlUtil.saveDocument(doc,seedfile);
    }

    /**
     * Attributes absent from the element come back as empty strings from getAttribute rather than
     * null.
     */
    public Properties getIPProperties(String ip) {
        if(to_discoverip == null) return null;

        Element el = getMatchingIPElement(ip);
        if(el == null) return null;

        Properties ipproperties = new Properties();
        ipproperties.put("NODE_ID",ip);
        ipproperties.put("NETMASK",el.getAttribute("NETMASK"));
        ipproperties.put("DISCOVER_PARENTNET",el.getAttribute("DISCOVER_PARENTNET"));
        ipproperties.put("COMMUNITY",el.getAttribute("COMMUNITY"));
        ipproperties.put("SNMPAGENTPORT",el.getAttribute("SNMPAGENTPORT"));
        ipproperties.put("SNMP_VERSION",el.getAttribute("SNMP_VERSION"));

        return ipproperties;
    }

    /**
     * Includes every direct element child whatever its tag; if two share a NODE_ID, the later one
     * overwrites the earlier entry.
     */
    public Hashtable getIPMap() {
        if(to_discoverip == null) return null;

        Hashtable ipmap=new Hashtable();

        NodeList nl=to_discoverip.getChildNodes();
        if(nl == null) return null;

        int length=nl.getLength();
        for(int i=0;i<length;i++) {
           Node n=nl.item(i);
           if(n.getNodeType()!=Node.ELEMENT_NODE) continue;

           Element el=(Element)n;
           String node_id=el.getAttribute("NODE_ID");

           Properties ipproperties = new Properties();
           ipproperties.put("NODE_ID",node_id);
           ipproperties.put("NETMASK",el.getAttribute("NETMASK"));
           ipproperties.put("DISCOVER_PARENTNET",el.getAttribute("DISCOVER_PARENTNET"));
           ipproperties.put("COMMUNITY",el.getAttribute("COMMUNITY"));
           ipproperties.put("SNMPAGENTPORT",el.getAttribute("SNMPAGENTPORT"));
           ipproperties.put("SNMP_VERSION",el.getAttribute("SNMP_VERSION"));

           ipmap.put(node_id,ipproperties);
        }

        return ipmap;
    }
        
   
    public static SeedFileEditor getInstance() {
        if(sfeditor == null) {
            sfeditor = new SeedFileEditor();
        }
        return sfeditor;
    }

    public boolean containsIPsToDiscover() {
        if(to_discoverip == null) return false;

        // getElementsByTagName searches all descendants, not only direct children, so nested ip
        // elements also count.
        NodeList nl=to_discoverip.getElementsByTagName("ip");
        if(nl == null || nl.getLength() == 0) return false;
        return true;
    }
    
    /**
     * Only detaches the node in memory; saveSeedFile must follow for the file to change.
     */
    public void deleteIP(String ipaddress) {
        if(to_discoverip == null) return;

        Element ip_el=getMatchingIPElement(ipaddress);
        if(ip_el == null) return;

        to_discoverip.removeChild(ip_el);
        
    }
    /**
     * With the argument "add" it adds a sample address, saves, and prints its properties read
     * back; with "delete" it removes that address and saves.
     */
    public static void main(String args[]) {
        SeedFileEditor sfe=SeedFileEditor.getInstance();
        if(args.length > 0 && args[0].equals("add")) {
            sfe.addIP("203.0.113.121","255.255.255.0","9200","public","v1");
            sfe.saveSeedFile();
            Properties props = sfe.getIPProperties("203.0.113.121");
            System.out.println("Properties of ip .. "+props);
        }
        if(args.length > 0 && args[0].equals("delete")) {
            sfe.deleteIP("203.0.113.121");
            sfe.saveSeedFile();
        }
    }
}
