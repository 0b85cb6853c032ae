/* Stand-in for com.adventnet.nms.util.XMLDataWriter (management host framework): writes an XMLNode tree to an XML file. */
package com.adventnet.nms.util;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLDataWriter {
    /** Writes root to file at once; the third argument (a DTD name) is not used. */
    public XMLDataWriter(String file, XMLNode root, String dtd) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.appendChild(convert(doc, root));
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(doc), new StreamResult(new File(file)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot write " + file + ": " + e.getMessage(), e);
        }
    }

    private static Element convert(Document doc, XMLNode n) {
        Element e = doc.createElement(n.getNodeName());
        for (Map.Entry<String, String> a : n.attributes().entrySet()) e.setAttribute(a.getKey(), a.getValue());
        for (Object o : n.getChildNodes()) {
            XMLNode c = (XMLNode) o;
            if (c.getNodeType() == XMLNode.COMMENT) e.appendChild(doc.createComment(c.getNodeValue() == null ? "" : c.getNodeValue()));
            else e.appendChild(convert(doc, c));
        }
        return e;
    }
}
