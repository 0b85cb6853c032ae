/* Stand-in for PersonalityConfigurationUtil (persistence and query library): reads personality-configuration.xml; the replacement has no personalities, so it only checks that the file parses. */
package com.adventnet.persistence.personality;

import java.net.URL;
import javax.xml.parsers.DocumentBuilderFactory;

public class PersonalityConfigurationUtil {
    public static void initializePersonalityConfiguration(String dataDictionaryName, URL url) throws Exception {
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url.toString());
    }
}
