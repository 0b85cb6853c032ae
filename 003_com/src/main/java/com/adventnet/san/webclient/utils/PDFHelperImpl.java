/*
 * Builds a PDF report layout as an XML string: it loads a layout file with JAXB, adds one block of
 * rows for each tab, and marshals the whole layout back to text. A list tab becomes one
 * COMPONENTINFO_LISTING column whose keys pair a translated label with a property id. A table tab
 * becomes a heading row, a blank-line row and a SUBCOMPONENTS_TABLE column with parallel label and
 * key lists. All new rows are appended to every PDF element in the layout, and any exception makes
 * the method return null.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.metadata.device.AssociatedProperties;
import com.adventnet.san.metadata.device.Tabs;
import com.adventnet.san.metadata.device.UIProperty;
import com.adventnet.san.metadata.pdf.PdfLayout;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Generates the report xml for the given tabs: component information listings and
 * subcomponents table information, added to the PDF layout read from the given path.
 * 
 */

public class PDFHelperImpl implements PDFHelperInterface {

    static final String LIST_VIEW = "list";
    static final String TABLE_VIEW = "table";
    private static Logger out = Logger.getLogger(PDFHelperImpl.class.getName());

    public PDFHelperImpl() {
        super();
    }

    /**
     * Builds the PDF layout XML with one row per tab, using the column settings of the tab's view type.
     */
    public String generatePDFXMLString(List<Tabs> tabList, Locale locale, String path) {
        out.info("PDFHelperImpl.generatePDFXMLString] Locale :" + locale.getLanguage());
        out.info("PDFHelperImpl.generatePDFXMLString] Locale :" + locale);
        try {
            // Labels come from the "Inventory" bundle for the given locale; if the bundle itself
            // is missing, the outer catch returns null.
            ResourceBundle reportsBundle = ResourceBundle.getBundle("Inventory", locale);
            // Every "./" in the root directory string is replaced by the given path, so a root of
            // "./" gives the path itself.
            String filePath = PureUtils.rootDir.replace("./", path);
            File file = new File(filePath);
            // One context serves both unmarshalling and marshalling, so the output uses the same
            // PdfLayout mapping that read the file.
            JAXBContext jaxbContext = JAXBContext.newInstance(PdfLayout.class);

            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            PdfLayout device = (PdfLayout)jaxbUnmarshaller.unmarshal(file);
            Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            List<PDF.ROW> rowList = new ArrayList<PDF.ROW>();

            for (Tabs tab : tabList) {
                PDF.ROW row = new PDF.ROW();
                PDF.ROW.COLUMN column = new PDF.ROW.COLUMN();
                out.info("[PDFHelperImpl - generateXMLPdf] View Type :" + tab.getType());
                // A tab whose type is neither list nor table matches no branch, yet it still adds
                // a row at the end of the loop, holding a column with nothing set. A null type
                // throws here and the method returns null.
                if (tab.getType().equalsIgnoreCase(LIST_VIEW)) {
                    column.setTYPE("COMPONENTINFO_LISTING");
                    String columneNameKey = "";
                    for (UIProperty uiProperty : tab.getAssociatedProperties().getPropertyList()) {
                        // Excluded properties add neither a label nor a key, so they never appear
                        // in the report.
                        if (uiProperty.isReportExclude()) {
                            out.info("[PDFHelperImpl - generateXMLPdf] Report Exclude set to true for  :" + uiProperty.getDisplayName());
                            continue;
                        }
                        String displayCharacters = uiProperty.getDisplayName();
                        try {
                            // If the display name is not a bundle key, getString throws and the
                            // raw display name stays as the label.
                            displayCharacters = reportsBundle.getString(uiProperty.getDisplayName());
                        } catch (Exception e) {
                            out.warning("[PDFHelperImpl - generateXMLPdf] Exception when getting the name from resource Bundle type LIST_VIEW:" + uiProperty.getDisplayName());
                            e.printStackTrace();
                        }
                        out.info("[PDFHelperImpl - generateXMLPdf]  Display Name :" + displayCharacters);
                        // Properties shown as "Name" with id NAME and "Model" with id MODEL give
                        // "Name=NAME,Model=MODEL," before the trailing comma is cut.
                        columneNameKey = columneNameKey + displayCharacters + "=" + uiProperty.getPropertyId() + ",";
                    }
                    // Drops the final comma; when every property is excluded, the string stays
                    // empty.
                    if (columneNameKey.length() > 0) {
                        columneNameKey = columneNameKey.substring(0, columneNameKey.length() - 1);
                    }
                    column.setCOLUMNNAMESKEYS(columneNameKey);
                    column.setTITLE(tab.getDisplayName());
                    column.setCELLFONT("cell-font");
                    column.setHEADERFONT("column-font");
                    column.setEVENGRAYFILL("0.9");
                    column.setODDGRAYFILL("0.0");
                    column.setTITLEIMG("webclient/common/images/RAID_icon.png");
                } else if (tab.getType().equalsIgnoreCase(TABLE_VIEW)) {
                    // The heading and blank-line rows are added to rowList before the table's own
                    // row at the end of the loop, so the title prints above the table.
                    PDF.ROW rowHeading = new PDF.ROW();
                    PDF.ROW.COLUMN columnHeading = new PDF.ROW.COLUMN();
                    columnHeading.setTYPE("TEXT");
                    columnHeading.setVALUE(tab.getDisplayName());
                    columnHeading.setFONT("heading-font");
                    rowHeading.getCOLUMN().add(columnHeading);
                    PDF.ROW rowBlankLine = new PDF.ROW();
                    PDF.ROW.COLUMN columnBlankLine = new PDF.ROW.COLUMN();
                    columnBlankLine.setTYPE("BLANK_LINE");
                    rowBlankLine.getCOLUMN().add(columnBlankLine);
                    rowList.add(rowHeading);
                    rowList.add(rowBlankLine);

                    column.setTYPE("SUBCOMPONENTS_TABLE");

                    String columneNames = "";
                    String columneNamesKeys = "";

                    for (UIProperty uiProperty : tab.getAssociatedProperties().getPropertyList()) {

                        if (uiProperty.isReportExclude())
                            continue;
                        String displayCharacters = uiProperty.getDisplayName();
                        try {
                            displayCharacters = reportsBundle.getString(uiProperty.getDisplayName());
                        } catch (Exception e) {
                            out.warning("[PDFHelperImpl - generateXMLPdf] Exception when getting the name from resource Bundle type Table:" + uiProperty.getDisplayName());
                            e.printStackTrace();
                        }
                        out.info("[PDFHelperImpl - generateXMLPdf]  Display Name 2:" + displayCharacters);
                        // Labels and keys are appended in the same pass, so the Nth label belongs
                        // to the Nth key.
                        columneNames = columneNames + displayCharacters + ",";
                        columneNamesKeys = columneNamesKeys + uiProperty.getPropertyId() + ",";
                    }
                    // Both strings gain an entry together, so checking one length is enough to
                    // trim the final comma from both.
                    if (columneNames.length() > 0) {
                        columneNames = columneNames.substring(0, columneNames.length() - 1);
                        columneNamesKeys = columneNamesKeys.substring(0, columneNamesKeys.length() - 1);
                    }
                    column.setCOLUMNNAMES(columneNames);
                    column.setCOLUMNKEYS(columneNamesKeys);
                    // For a tab shown as "Disks" the message reads "NO Disks Found".
                    column.setNODATAFOUNDMESSAGE("NO " + tab.getDisplayName() + " Found");
                    column.setTITLE(tab.getDisplayName());
                    column.setCELLFONT("cell-font");
                    column.setHEADERFONT("column-font");
                    column.setEVENGRAYFILL("0.9");
                    column.setODDGRAYFILL("0.0");
                    column.setSHOWSTATUS("0");
                    // Only table columns get a KEY, set to the tab's component id.
                    column.setKEY(tab.getComponentId());
                    column.setTITLEIMG("webclient/common/images/RAID_icon.png");
                }
                row.getCOLUMN().add(column);
                rowList.add(row);
            }
            // The layout list mixes fonts, constants and PDF elements; only PDF elements receive
            // rows. If there is none, the rows are dropped; if there are several, each one gets
            // the same row objects.
            List<Object> objList = device.getDEFAULTFONTSOrCONSTANTSOrPDF();
            for (Object obj : objList) {
                if (obj instanceof PDF) {
                    PDF pdf = (PDF)obj;
                    for (PDF.ROW row : rowList) {
                        pdf.getROW().add(row);
                    }
                }
            }

            // output pretty printed
            jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

            StringWriter writier = new StringWriter();
            // The whole layout, including its fonts and constants, is written out, not just the
            // new rows.
            jaxbMarshaller.marshal(device, writier);
            return writier.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null result.
        return null;
    }

    /**
     * Copies each property's id and value into the given map, and a later property with the same
     * id overwrites an earlier one. Null properties add nothing, and entries reach the caller only
     * through a non-null map passed in.
     */
    public void copyPropertiesToMap(AssociatedProperties associatedProperties, Map map) {
        try {
            if (associatedProperties != null) {
                if (map == null) {
                    map = new HashMap();
                }
                for (UIProperty uiProperty : associatedProperties.getPropertyList()) {
                    map.put(uiProperty.getPropertyId(), uiProperty.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
