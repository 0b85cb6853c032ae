/* Stand-in for com.adventnet.nms.util.XMLNode (management host framework): a node of an XML tree read by XMLDataReader (1 element, 4 comment), with its attributes and children. */
package com.adventnet.nms.util;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class XMLNode {
    public static final int ELEMENT = 1;
    public static final int COMMENT = 4;

    private String nodeName;
    private int nodeType = ELEMENT;
    private String value;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final Vector<XMLNode> children = new Vector<XMLNode>();

    public String getNodeName() { return nodeName; }
    public void setNodeName(String nodeName) { this.nodeName = nodeName; }
    public int getNodeType() { return nodeType; }
    public void setNodeType(int nodeType) { this.nodeType = nodeType; }
    /** The text of a comment node. */
    public String getNodeValue() { return value; }
    public void setNodeValue(String value) { this.value = value; }

    public Object getAttribute(String name) { return attributes.get(name); }
    public void setAttribute(String name, String value) { attributes.put(name, value); }
    /** The attributes in a table (a copy). */
    public Hashtable getAttributeList() { return new Hashtable<String, String>(attributes); }
    Map<String, String> attributes() { return attributes; }

    public Vector getChildNodes() { return children; }
    public void addChildNode(XMLNode child) { children.add(child); }
}
