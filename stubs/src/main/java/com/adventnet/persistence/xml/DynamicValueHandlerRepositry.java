/* Stand-in for DynamicValueHandlerRepositry (persistence and query library): reads dynamic-value-handlers.xml; the replacement has no handlers, so it only checks that the file parses. */
package com.adventnet.persistence.xml;

import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;

public class DynamicValueHandlerRepositry {
    public void parse(URL url) throws Exception {
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString());
    }
}
