/*
 * Static helpers that create, parse and save DOM documents through JAXP. createDocument returns
 * either an empty document or a parsed file. parseAndCreateDocument parses with external entities
 * turned off. saveDocument writes a document's root element to a file with indentation, ISO-8859-1
 * encoding and a shortened DTD system id. Failures are passed to the logger's throwing call and
 * give null or no file instead of an exception.
 */
package com.adventnet.san.utils;

import java.io.File;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class XmlUtil {
    static Logger out = Logger.getLogger("com.adventnet.san");

    public static Document createDocument() {
        return createDocument(null, false);
    }

    public static Document createDocument(String fileName) {
        return createDocument(fileName, false);
    }

    /**
     * The validating flag is set only on this method's own factory, which builds the empty
     * document. A file name is handed to parseAndCreateDocument, which makes its own factory and
     * never reads the flag.
     */
    public static Document createDocument(String fileName, boolean validating) {
        Document doc = null;
        try {
            DocumentBuilderFactory dbfactory =
                DocumentBuilderFactory.newInstance();
            dbfactory.setValidating(validating);
            DocumentBuilder builder = dbfactory.newDocumentBuilder();
            if (fileName == null) {
                doc = builder.newDocument();
            }
            else {
                // false keeps comments in the parsed tree, unlike the one-argument
                // parseAndCreateDocument.
                doc = parseAndCreateDocument(fileName, false);
            }
        }
        catch (Exception ex) {
            out.throwing("XmlUtil", "createDocument", ex);
        }

        return doc;
    }

    public static void saveDocument(Document doc, String fileName) {
        try {
            String dtdName = null;
            DocumentType docType = doc.getDoctype();
            if (docType != null) {
                // The system id is shortened so the saved file refers to its DTD by a relative
                // name rather than the full id it was parsed with.
                dtdName = getDTDName(docType.getSystemId());
            }

            File f = new File(fileName);
            TransformerFactory fac = TransformerFactory.newInstance();
            Transformer trans = fac.newTransformer();
            trans.setOutputProperty(OutputKeys.INDENT, "yes");
            trans.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
            if (dtdName != null) {
                trans.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, dtdName);
            }
			// Only the root element is transformed, so nodes outside it are not written; the
			// doctype is put back through DOCTYPE_SYSTEM.
			DOMSource domSource = new DOMSource(doc.getDocumentElement());
			StreamResult result = new StreamResult(f);
			trans.transform(domSource,result);
        }
        catch (Exception e) {
            out.throwing("XmlUtil", "saveDocument", e);
        }
    }

    /**
     * If "../" is present, the text from its last occurrence is kept: "a/../dtd/dev.dtd" gives
     * "../dtd/dev.dtd". Otherwise only the text after the last "/" is kept, and backslash is used
     * only when there is no "/": "/x/dtd/dev.dtd" gives "dev.dtd". A name with neither separator
     * is returned unchanged.
     */
    private static String getDTDName(String fileName) {
        int index = fileName.lastIndexOf("../");
        if (index >= 0) {
            fileName = fileName.substring(index);
            return fileName;
        }

        index = fileName.lastIndexOf("/");
        if (index < 0) {
            index = fileName.lastIndexOf("\\");
        }

        if (index >= 0) {
            fileName = fileName.substring(index + 1);
        }

        return fileName;
    }

    /**
     * The one-argument form drops comments from the parsed tree.
     */
    public static Document parseAndCreateDocument(String xmlFile) {
        return parseAndCreateDocument(xmlFile, true);
    }

    public static Document parseAndCreateDocument(String xmlFile, boolean ignoreComment) {
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docBuilderFactory.setIgnoringElementContentWhitespace(true);
			docBuilderFactory.setIgnoringComments(ignoreComment);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new File(xmlFile));
			return doc;
        }
        catch (Exception exp) {
            out.throwing("XmlUtil", "parseAndCreateDocument", exp);
			return null;
        }
    }

    public static void main(String[] args) {
        // args[0] is the file, and args[1] equal to "true", ignoring case, turns on validating.
        // Fewer than two arguments throws, and a failed parse leaves doc null, so the log call
        // throws.
        Document doc = createDocument(args[0], (new Boolean(args[1])).booleanValue());
        out.info("ELEM : " +  doc.getDocumentElement());
    }
}
