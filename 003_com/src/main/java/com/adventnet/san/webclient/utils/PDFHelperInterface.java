/*
 * Declares how PDF layout XML is built from tabs and how property values are copied into a map,
 * along with a default layout file path.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Tabs;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface PDFHelperInterface {
    public String DEFAULT_PDF_LAYOUT = "/webclient/common/conf/pdflayouts/inventory/smi/common_layout_pdf.xml";

    public String generatePDFXMLString(List<Tabs> tabList, Locale locale, String path);

    public void copyPropertiesToMap(AssociatedProperties associatedProperties, Map map);
}
