/* Stand-in for com.adventnet.nms.util.XMLDataReader (management host framework): reads an XML file into an XMLNode tree (elements, and comments when asked). */
package com.adventnet.nms.util;

import java.io.File;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLDataReader {
    private final XMLNode root;

    public XMLDataReader(String file, boolean validate) { this(file, validate, false); }

    /** Reads file; keepComments keeps the comments as nodes of type 4. An unreadable file gives an empty tree. */
    public XMLDataReader(String file, boolean validate, boolean keepComments) {
        XMLNode r = null;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setValidating(validate);
            f.setIgnoringComments(!keepComments);
            r = convert(f.newDocumentBuilder().parse(new File(file)).getDocumentElement(), keepComments);
        } catch (Exception e) {
            java.util.logging.Logger.getLogger(XMLDataReader.class.getName()).warning("cannot read " + file + ": " + e);
        }
        root = r;
    }

    private static XMLNode convert(Element e, boolean keepComments) {
        XMLNode n = new XMLNode();
        n.setNodeName(e.getTagName());
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) n.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        NodeList list = e.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node c = list.item(i);
            if (c.getNodeType() == Node.ELEMENT_NODE) {
                n.addChildNode(convert((Element) c, keepComments));
            } else if (keepComments && c.getNodeType() == Node.COMMENT_NODE) {
                XMLNode comment = new XMLNode();
                comment.setNodeType(XMLNode.COMMENT);
                comment.setNodeValue(c.getNodeValue());
                n.addChildNode(comment);
            }
        }
        return n;
    }

    /** The root element, or null when the file could not be read. */
    public XMLNode getRootNode() { return root; }

    public Vector getRootChildNodes() { return root == null ? new Vector() : root.getChildNodes(); }
}
