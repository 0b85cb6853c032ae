/*
 * Builds CSV and XLS report files from request attributes, following XML layout files that a
 * config file maps to servlet paths. A conversion call first loads the config, once per instance.
 * It then picks the layout, either the one passed in or one looked up by servlet path and,
 * optionally, by a request value. Next it reads that layout's CSV or SHEET element and its local
 * constants, and walks the element's ROW children in document order, dispatching on each row's
 * type. The CSV path appends quoted fields to one StringBuffer; the XLS path passes a row counter
 * through static helpers, each returning the last row it used so the next block starts below it.
 * Global constants from the config go into a static table that the display-table helpers read for
 * severity text, and the output file is named by the layout's CSV_FILENAME or XLS_FILENAME
 * constant; that name is returned, or null when the layout cannot be loaded or an exception
 * escapes the build or the write.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.webclient.common.SanBytesRepresentation;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanSeverityInteger;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.reports.PerformanceObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.struts.action.ActionForm;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Utility class to bridge between .xml layout definition files & Excel (XLS) & CSV
 *
 * Tags in the layout definition files should be one of the types 
 *      a.BLANK LINE
 *      b.TEXT
 *      c.DISPLAY TABLE
 *      d.RAW DATA TABLE
 *      e.JSON ARRAY
 *      f.FUSION CHARTS JSON ARRAY
 *      g.PERFORMANCE DATA GROUP
 *      h.PERFORMANCE COMPARE DATA GROUP
 *
 */
public class SanExcelUtil {
    static Logger out = Logger.getLogger("com.adventnet.san");
    private ServletContext servletContext = null;
    /**
     * Guards loadConfig so that the config file is parsed at most once per instance. Because the
     * flag is set before parsing starts, a parse that throws part way is not tried again, and the
     * mappings read before the failure stay in place.
     */
    private boolean configLoaded = false;
    /**
     * Each value is one of two shapes. It is a plain String layout path when the MAPPING element
     * has no PARAM_NAME. Otherwise it is a List of Properties holding LAYOUT, PARAM_NAME and
     * PARAM_VALUE, which getLayout checks in document order.
     */
    private Properties mappingProps = new Properties(); //Loaded from the configuration file & stores URL to Layout mapping
    /**
     * Static, so it is shared by every instance and by the static helpers. loadGlobalConstants
     * fills it, and the display-table parsers read keys of the form "<severity>_TEXT" from it.
     */
    private static Properties constantProps = new Properties(); //Global Constant Properties
    /**
     * Opened with a plain File, so the path is resolved against the process working directory, not
     * against PureUtils.rootDir as layout files are.
     */
    public static final String CONFIGPATH = "webclient/common/conf/SanPdfConfig.xml";
    private static final String HEADERIMAGEPATH = "webclient/common/images/rebranding/logo-opstor.png";
    /**
     * Used for both CSV and XLS output when the layout's local constants have no HEADER_TITLE
     * entry.
     */
    public static final String DEFAULT_HEADER_TITLE = "Report";
    /**
     * Holds the shared instance returned by getInstance, so the URL mapping and the loaded flag
     * persist across requests that use it.
     */
    private static SanExcelUtil util = null;

    /**
     * Returns the instance of SanExcelUtil
     */
    public static SanExcelUtil getInstance()
    {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if(util == null)
        {
            util = new SanExcelUtil();
        }
        return util;
    }

    /**
     * Converts given page that has XML data to CSV file
     * 
     * @param request HttpServletRequest object - request object of the page to be exported to CSV
     * 
     * @return String filename - Name of the file to which the CSV data is present
     */

    public String convertXMLToCsv(HttpServletRequest request)
    {
        try{
            // Passes a null form and a null layout, so the layout is found through the
            // servlet-path mapping. The overload catches its own exceptions and returns null, so a
            // null result can come either from there or from the catch below.
            String csvName = convertXMLToCsv(request, null, null);
            return csvName;
        }
        catch(Exception e)
        {
            out.warning("[ SanExcelUtil - convertXMLToCSV ] Exception while converting XML to CSV ");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts given page that has XML data to XLS file
     * 
     * @param request HttpServletRequest object - request object of the page to be exported to XLS
     * 
     * @return String filename - Name of the file to which the XLS data is present. If there is an exception, null is returned
     */

    public String convertXMLToXls(HttpServletRequest request)
    {
        try{
            // Same delegation as the CSV entry point: with a null layout, the SHEET layout is
            // chosen through the servlet-path mapping, and any failure yields null.
            String xlsName = convertXMLToXls(request, null, null); 
            return xlsName;
        }
        catch(Exception e){
            out.warning("[ SanExcelUtil - convertXMLToXLS ] Exception while converting XML to CSV ");
            e.printStackTrace();
            return null;
        }
    }

    // Private Methods 

    /**
     * Loads the config file and stores all the global constants & all url to layout mapping information
     */ 
    private synchronized void loadConfig() 
    {
        // The method is synchronized and checks the flag first, so two requests arriving together
        // cannot both parse the config; the second one waits and then returns here.
        if(configLoaded) 
        {
            return;
        }
        // Set before the try block, so even a missing or malformed config file marks the config as
        // loaded, and later calls skip straight to the mapping lookup.
        configLoaded = true;
        try 
        {
            // Only the direct children of the root element are examined. GLOBAL_CONSTANTS and
            // MAPPING elements are handled, and any other tag or node type is ignored.
            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            File file = new File(CONFIGPATH);
            Document document = documentBuilder.parse(file);
            Element rootElement = document.getDocumentElement();
            NodeList nodeList = rootElement.getChildNodes();
            int noOfNodes = nodeList.getLength();
            for(int i = 0; i < noOfNodes; i++)
            {
                Node node = nodeList.item(i);
                if(node.getNodeType() == Node.ELEMENT_NODE)
                {
                    Element element = (Element) node;
                    String tag = element.getTagName();
                    if(tag.equals("GLOBAL_CONSTANTS"))
                    {
                        loadGlobalConstants(element);
                    }
                    else if(tag.equals("MAPPING")) /* Multiple layout files per url pattern are supported */
                    {
                        // DOM getAttribute returns an empty string, not null, for an absent
                        // attribute, so it is the empty-string test on PARAM_NAME below that
                        // separates the two mapping shapes.
                        String urlPattern = element.getAttribute("URL_PATTERN");
                        String layout = element.getAttribute("LAYOUT");
                        String paramName = element.getAttribute("PARAM_NAME");
                        String paramValue = element.getAttribute("PARAM_VALUE");
                        // Example: two MAPPING elements with the same URL_PATTERN and PARAM_NAME
                        // "view", with PARAM_VALUE "a" and "b", build a list of two Properties. A
                        // request whose "view" is "b" then gets the second layout.
                        if((paramName != null) && !paramName.equals(""))
                        {
                            // An existing list for the pattern is reused, so parameterised
                            // mappings for one URL accumulate in file order instead of replacing
                            // each other.
                            List urlList = (List) mappingProps.get(urlPattern);
                            if (urlList == null){
                                urlList = new ArrayList();
                            }
                            Properties prop = new Properties();
                            prop.setProperty("LAYOUT", layout);
                            prop.setProperty("PARAM_NAME", paramName);
                            prop.setProperty("PARAM_VALUE", paramValue);
                            urlList.add(prop);
                            mappingProps.put(urlPattern, urlList);
                        }
                        else{
                            // A plain mapping stores the layout string directly and replaces
                            // whatever value was stored earlier for the same pattern.
                            mappingProps.put(urlPattern, layout);
                        }
                    }
                }   
            }
        }
        catch(Exception e)
        {
            // The failure is only logged. Callers continue with whatever mappings and global
            // constants were read before the exception.
            out.warning("[ SanExcelUtil - loadConfig ] Exception while trying to load the config file");
            e.printStackTrace();
        }
    }        

    /**
     * Gets the specified layout element from the XML node or DOM element
     * 
     * @param startingTag the element to be fetched
     * 
     * @param element An XML node or DOM element
     * 
     */

    public Element getLayoutElement(String startingTag, Element element)
    {
        // getElementsByTagName searches all descendants in document order, so the first matching
        // element at any depth is returned, not only a direct child. When nothing matches, the
        // loop ends and null is returned.
        NodeList nodeList = element.getElementsByTagName(startingTag);
        if(nodeList != null) 
        {
            for(int i = 0; i < nodeList.getLength(); i++)
            {
                Node node = nodeList.item(i);
                if(node.getNodeType() == Node.ELEMENT_NODE)
                {
                    return (Element) node;
                }
            }
        }
        else{
            out.warning("[ SanExcelUtil ] - Unable to find the layout element "+startingTag);
        }
        return null;
    }

    /**
     * Gets the layout file path from the loaded url to layout mapping
     * 
     * @param url URL of the caller Jsp
     */

    public String getLayout(String url, HttpServletRequest request)
    {
        try{
            // The servlet path is compared as an exact string key. A path with no entry returns
            // null, which makes the later layout load fail, so the conversion returns null.
            Object object = mappingProps.get(url);
            if (object == null)
            {
                return null;
            }
            else if(object instanceof String)
            {
                return (String)object;
            }
            else{
                // For a parameterised mapping, each entry's PARAM_NAME is looked up first as a
                // request attribute and then as a request parameter. The first entry whose value
                // equals its PARAM_VALUE wins. If none matches, null is returned.
                List list = (List)object;
                for(int i=0;i<list.size();i++){
                    Properties prop = (Properties)list.get(i);
                    String paramName = prop.getProperty("PARAM_NAME");
                    String paramValue = prop.getProperty("PARAM_VALUE");
                    String layout = prop.getProperty("LAYOUT");
                    // The attribute is cast to String, so an attribute of another type throws
                    // ClassCastException. The catch below turns that into a logged warning and a
                    // null layout.
                    String requestValue = (String)request.getAttribute(paramName); 
                    if (requestValue == null){
                        requestValue = request.getParameter(paramName);
                    }
                    if(requestValue != null && requestValue.equals(paramValue))
                    {
                       return layout;
                    }
                }
            }
            return null;
        }
        catch(Exception e)
        {
            out.warning("[ SanExcelUtil - getLayout ] Exception while to trying to get the layout");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the Local constants specified in LAYOUT XML file to csv/xls
     * 
     * @param element Document Element - the node from which constants should be taken
     */

    private Properties loadLocalConstants(Element element)
    {
        // Collects every CONSTANT under any CONSTANTS element anywhere in the layout document. A
        // NAME that appears twice keeps the value read last. A layout with no CONSTANTS yields an
        // empty Properties, never null.
        Properties props = new Properties();
        NodeList nodeList = element.getElementsByTagName("CONSTANTS");
        for(int i = 0; i < nodeList.getLength(); i++)
        {
            Node node = nodeList.item(i);
            if(node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element elmt = (Element) node;
                NodeList subNodes = elmt.getElementsByTagName("CONSTANT");
                for(int j = 0; j < subNodes.getLength(); j++)
                {
                    Node subNode = subNodes.item(j);
                    if(subNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element subElement = (Element) subNode;
                        String name = subElement.getAttribute("NAME");
                        String value = subElement.getAttribute("VALUE");
                        props.setProperty(name, value);
                    }
                }
            }
        }
        return props;
    }

    /**
     * Loads the global constants
     * 
     * @param element Document Element - the node from which constants should be taken
     */

    private void loadGlobalConstants(Element element)
    {
        // Every CONSTANT descendant of the GLOBAL_CONSTANTS element is written into the static
        // table. A repeated NAME overwrites the earlier value, and the entries persist for the
        // life of the class, not just the instance.
        NodeList nodeList = element.getElementsByTagName("CONSTANT");
        for(int i = 0; i < nodeList.getLength(); i++)
        {
            Node node = nodeList.item(i);
            if(node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element elmt = (Element) node;
                String name = elmt.getAttribute("NAME");
                String value = elmt.getAttribute("VALUE");
                constantProps.setProperty(name, value);
            }
        
        }
    }

    /**
     * Loads the content of XML file into an Element and loads the LAYOUT Definitions
     * 
     * @param startingTag the tag from which the layout definitions should read
     * 
     * @param layout Tha path of the xml file to be read for layout definition
     * 
     * @return Properties holding the Element from which Layout Definitions should be read (LAYOUT_ELEMENT)
     *                    and the local constants of the layout file (CONSTANTS)
     */

    private Properties loadLayoutXML(String startingTag, String layout)
    {
        try{
            // The layout path is appended to PureUtils.rootDir with the platform separator. A null
            // layout becomes the text "null" in the path, the parse throws, and this method
            // returns null, which the callers report as a load error.
            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            File file = new File(PureUtils.rootDir+File.separator+layout);
            Document document = documentBuilder.parse(file);
            Element rootElement = document.getDocumentElement();
            // Constants are read from the whole document, while the layout element is only the
            // first element with the requested tag, "CSV" or "SHEET". That lets one layout file
            // serve both exports while sharing its constants.
            Properties localConstantProps = loadLocalConstants(rootElement);
            Element element = getLayoutElement(startingTag, rootElement);
            Properties props = new Properties();
            if(element != null)
            {
                // When the tag is absent, LAYOUT_ELEMENT is simply left out, and callers treat the
                // missing entry as an error and return null.
                props.put("LAYOUT_ELEMENT",element);
            }
            // Properties is used here as a general map through put, holding an Element and a
            // nested Properties. Callers therefore read them back with get and a cast, because
            // getProperty returns only String values.
            props.put("CONSTANTS",localConstantProps);
            return props;
        }
        catch(Exception e)
        {
            out.warning("[ SanExcelUtil - loadLayoutXML ] Exception while trying to load the layout XML ");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a Title with the specified details in <b>xls</b> file. Title element in Layout file is mapped to this method
     * 
     * @param wb Current XLS WorkBook
     * 
     * @param sheet Current sheet in the XLS WorkBook
     * 
     * @param style Header Style defined in the XLS Workbook
     * 
     * @param title Title of the Page/XLS Book
     * 
     * @param rowFrom Starting RowNumber
     * 
     * @param rowTo Ending Row Number
     * 
     * @param colFrom Starting Cell Number
     * 
     * @param colTo Ending Cell Number
     */

    public static void createTitle(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle style, String title, short rowFrom, short rowTo, short colFrom, short colTo)
    {
        // Writes the text into the top-left cell of the range and then merges the range. Example:
        // rows 7 to 7 and columns 0 to 3 place the text in row index 7, column 0, spanning four
        // columns. For a single-row title, callers pass the same value for rowFrom and rowTo.
        createCell(wb,sheet,style,rowFrom,colFrom,title);
        Region reg = new Region(rowFrom,colFrom,rowTo,colTo);
        sheet.addMergedRegion(reg);
    }

    /**
     * Adds a header (logo, title and generation time) to the sheet
     *  
     * @param sheet Current sheet in the XLS WorkBook
     * 
     * @param headerTitle Title of the Page
     */

    public static void createHeader(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle style, String headerTitle)
    {
        try{
            // HEADERIMAGEPATH is relative to the working directory, unlike layout files, which are
            // resolved against PureUtils.rootDir. A missing logo makes toByteArray return null,
            // and the logo is then left out.
            byte[] b = toByteArray(HEADERIMAGEPATH);
            if(b != null){
            // The logo is added to the workbook's picture list and anchored from column index 4,
            // row 0, to column index 4, row 4, beside the title block.
            int pictureIdx = wb.addPicture(b,HSSFWorkbook.PICTURE_TYPE_PNG);
            HSSFClientAnchor anchor = new HSSFClientAnchor(0,0,1000,255,(short)4,0,(short)4,4);
            sheet.createDrawingPatriarch().createPicture(anchor, pictureIdx);
            anchor.setAnchorType(3);
            }
            // The title goes in cell (0,0) and is merged over rows 0 to 4 and columns 0 to 4. The
            // body cannot collide with it because the XLS builder starts its row counter at 5 and
            // each row handler increments it before writing.
            createCell(wb,sheet,style,(short)0,(short)0,headerTitle);
            Region reg = new Region(0,(short)0,4,(short)4);
            sheet.addMergedRegion(reg);
            reg = new Region(5,(short)0,5,(short)4);
            // Row 5 carries the generation time from Date.toString, which uses the JVM's default
            // time zone and format, merged across columns 0 to 4.
            createCell(wb,sheet,style,(short)5,(short)0,"Generated at - "+new Date().toString());
            sheet.addMergedRegion(reg);
        }
        catch(Exception e)
        {
            out.warning("[ SanExcelUtil - createHeader ] Exception while trying to create the header");
            e.printStackTrace();
        }
    }

    /**
     * Creates (or gets existing) a cell with the specified details in xls file
     * 
     * @param wb Current XLS WorkBook
     * 
     * @param sheet Current sheet in the XLS WorkBook
     * 
     * @param style Cell Style
     * 
     * @param rowPos Row Number
     * 
     * @param column Cell Number
     * 
     * @param val Value in the cell
     */

    public static void createCell(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle style, short rowPos, short column, String val)
    {
        // The existing row and cell are reused when present, so repeated calls on the same
        // position overwrite the value and style. This lets separate calls fill several columns of
        // one row, and lets createHeader write into rows the body may already have created.
        HSSFRow  row = sheet.getRow(rowPos);
        if(row == null){
            row = sheet.createRow(rowPos);
        }
        HSSFCell cell = row.getCell(column);
        if(cell == null){
            cell = row.createCell(column);
        }
        // Every value is stored as a string cell, so numbers written through this method appear as
        // text in the sheet.
        cell.setCellValue(val);
        cell.setCellStyle(style);
    }

    /**
     * Adds blank rows (no of rows specified) to the xls file
     * 
     * @param sheet Current sheet in the XLS WorkBook
     * 
     * @param startRowPos Starting Row Number
     * 
     * @param noOfRows Number of blank rows to be added 
     */

    public static void createBlankRows(HSSFSheet sheet, short startRowPos, short noOfRows)
    {
        // Creates one row per step from startRowPos upward. A count of zero or less creates
        // nothing, and each position is cast back to short.
        for(int i = 0; i < noOfRows; i++)
        {
            createBlankRow(sheet,(short)(startRowPos+i));
        }
    }

    /**
     * Adds a blank row to the xls file
     * 
     * @param sheet Current sheet in the xls WorkBook
     * 
     * @param rowPos Row Number
     */

    public static short createBlankRow(HSSFSheet sheet, short rowPos)
    {
        // Returns the same index it was given so that callers can assign the result straight back
        // to their row counter.
        sheet.createRow(rowPos);
        return rowPos;
    }

    /**
     * Adds an image to the XLS file
     * 
     * @param wb Current XLS WorkBook
     * 
     * @param sheet Current sheet in the XLS WorkBook
     * 
     * @param patriarch HSSF Patriarch
     * 
     * @param imagePath Path of the image that has to be attached with the XLS
     * 
     * @param row1 Row Number
     * 
     * @param col1 Column Number
     * 
     * @param row2 Row Number
     * 
     * @param col2 Column Number
     */

    public static void addImage(HSSFWorkbook wb, HSSFSheet sheet, HSSFPatriarch patriarch, String imagePath, int row1, short col1, int row2, short col2) throws Exception
    {

        // The picture is registered as PNG and stretched between the cell corners (col1,row1) and
        // (col2,row2) on the supplied patriarch.
        byte[] b = toByteArray(imagePath);
        int pictureIdx = wb.addPicture(b,HSSFWorkbook.PICTURE_TYPE_PNG);
        HSSFClientAnchor anchor = new HSSFClientAnchor(1,0,0,0,col1,row1,col2,row2);
        patriarch.createPicture(anchor, pictureIdx);
        anchor.setAnchorType(3);
    }

    /**
     * Converts a file to bytearray
     * 
     * @param path Path of the file to be converted to bytearray
     */

    public static byte[] toByteArray(String path) throws IOException {
        // A missing file gives null instead of an exception. Callers such as createHeader rely on
        // that null to leave the image out.
        File file = new File(path);
        if(!file.exists())
        {
            return null;
        }
        long length = file.length();
        // File.length is a long, but an array index is an int, so anything larger than
        // Integer.MAX_VALUE is refused with null before the array is allocated.
        if (length > Integer.MAX_VALUE) {
       // File is too large
            return null;
        }
        InputStream is = new FileInputStream(file);
        byte[] bytes = new byte[(int)length];
        int offset = 0;
        int numRead = 0;
        // A single read may return fewer bytes than requested, so the loop keeps reading into the
        // remaining part of the array until the array is full or read signals end of stream with
        // -1. Example: a 10,000-byte file might arrive as 8,192 bytes and then 1,808.
        while (offset < bytes.length
            && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
        // If the stream ended before the array was filled, for instance because the file shrank
        // after its length was taken, the partial data is discarded and an IOException is thrown.
        if (offset < bytes.length) {
            is.close();
            throw new IOException("Could not completely read file "+file.getName());
        }
        is.close();
        return bytes;
    }

    /**
     * Method to convert the XML in the given Jsp page and save it as csv format
     */

    public String convertXMLToCsv(HttpServletRequest request, ActionForm form, String layout)
    {
        try{
            // The servlet path is the lookup key for the layout mapping. The session is touched to
            // take its ServletContext.
            String urlPattern = request.getServletPath();
            HttpSession session = request.getSession();
            servletContext = session.getServletContext();
            // Must run before getLayout so that the mapping table is filled. A caller that passes
            // a layout still loads the config, because the global constants are needed for
            // severity text.
            loadConfig();
            if(layout == null){
                layout = getLayout(urlPattern,request); //Get the layout file (xml) associated with this url
            }
            // Reads the first CSV element of the layout. Its ROW descendants decide the content of
            // the file.
            Properties props = loadLayoutXML("CSV",layout); //Reads layout information
            if(props == null) {
                out.warning("[ SanExcelUtil - convertXMLToCSV ] Error in loading layout definition xml");
                return null;
            }
            Element element = (Element) props.get("LAYOUT_ELEMENT");
            if(element == null) {
                out.warning("[ SanExcelUtil  - convertXMLToCSV ] Error LAYOUT_ELEMNT is null");
                return null;
            }
            Properties constants = (Properties) props.get("CONSTANTS");
            String headerTitle = constants.getProperty("HEADER_TITLE");
            if(headerTitle == null){
                headerTitle = DEFAULT_HEADER_TITLE;
            }
            // CSV_FILENAME comes only from the layout's local constants. Without it, opening the
            // output stream fails in the write step, and null is returned.
            String fileName = constants.getProperty("CSV_FILENAME");
            StringBuffer buffer = new StringBuffer();
            // The file opens with two single-field lines, the quoted title and the generation
            // time, before any layout rows.
            buffer.append(parseValue(headerTitle));
            buffer.append('\n');
            buffer.append(parseValue(new Date().toString()));
            buffer.append('\n');
            /* Add Rowwise data here */
            NodeList nodeList = element.getElementsByTagName("ROW");
            for(int i = 0; i < nodeList.getLength(); i++) {
                Node currentRow = nodeList.item(i);
                Element rowElement = (Element) currentRow;
                String rowType = rowElement.getAttribute("ELEMENT");
                String condition = rowElement.getAttribute("IF");
                // An empty IF means the row is unconditional. Otherwise IF names a request
                // attribute holding a Boolean, and the row is written only when it is true.
                if((condition == null) || condition.equals("") || ((Boolean)request.getAttribute(condition)))
                {
                    // SINGLE_COLUMN writes one field per line. With TYPE KEY the literal KEY
                    // attribute text is used; with TYPE ATTRIBUTE the named request attribute is
                    // read as a String, with no fallback to request parameters.
                    if(rowType.equals("SINGLE_COLUMN")){
                        String type = rowElement.getAttribute("TYPE");
                        String value = null;
                        if(type.equals("KEY")){
                            value = rowElement.getAttribute("KEY");
                        }
                        else if(type.equals("ATTRIBUTE")){
                            value = (String)request.getAttribute(rowElement.getAttribute("ATTRIBUTE"));
                        }
                        buffer.append(parseValue(value));
                        buffer.append('\n');
                    }
                    else if(rowType.equals("MULTI_COLUMN")){
                        // MULTI_COLUMN turns each COLUMN descendant into one field of a single
                        // line. An ATTRIBUTE value falls back to the request parameter and then to
                        // an empty string; a SanSeverityInteger is written as its integer, and
                        // other objects use toString.
                        NodeList columnList = rowElement.getElementsByTagName("COLUMN");
                        for(int j = 0; j < columnList.getLength(); j++){
                            Node currentColumn = columnList.item(j);
                            Element columnElement = (Element)currentColumn;
                            String columnType = columnElement.getAttribute("TYPE");
                            String value = null;
                            if(columnType.equals("KEY")){
                                value = columnElement.getAttribute("KEY");
                            }
                            else if(columnType.equals("ATTRIBUTE")){
                                String valueKey = columnElement.getAttribute("ATTRIBUTE");
                                if (valueKey != null){
                                    Object obj = request.getAttribute(valueKey);
                                    if (obj == null){
                                        obj = request.getParameter(valueKey);
                                    }
                                    if (obj == null){
                                        obj = "";
                                    }
                                    if (obj instanceof String){
                                        value = (String) obj;
                                    }else if(obj instanceof SanSeverityInteger){
                                        value =  ((com.adventnet.san.webclient.common.SanSeverityInteger)obj).getInteger().toString();
                                    }else{
                                        value = obj.toString();
                                    }
                                }
                            }
                            buffer.append(parseValue(value));
                            // The comma goes between fields, not after the last one. Example:
                            // three columns with values a, b and c produce the line a,b,c.
                            if(j != (columnList.getLength() - 1)){
                                buffer.append(',');
                            }
                        }
                        buffer.append('\n');
                    }
                    else if(rowType.equals("JSON_ARRAY")) {
                        // JSON_ARRAY writes a header line from COLUMN_NAMES and then one line per
                        // object, taking fields in COLUMN_KEYS order. The names go through
                        // tokenizeString, which drops empty entries, but the keys use split, which
                        // keeps them; "a,,b" therefore gives three keys but only two header names.
                        String jsonArrayAttributeName = rowElement.getAttribute("ARRAY_ATTRIBUTE_NAME");
                        String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                        // Header
                        String columnNames = rowElement.getAttribute("COLUMN_NAMES");
                        String[] thElements = tokenizeString(columnNames);
                        String columnKeys = rowElement.getAttribute("COLUMN_KEYS");
                        String[] columns = columnKeys.split(",");
                    
                        JSONArray jsonArray = (JSONArray) request.getAttribute(jsonArrayAttributeName);
                   
                        /**
                         * Set Column Headers
                         */
                        int thLength = thElements.length;
                        for(int j = 0; j < thLength; j++) {
                            buffer.append(parseValue(thElements[j]));
                            if(j != (thLength - 1)){
                                buffer.append(',');
                            }
                        }
                        buffer.append('\n');
					
                        /**
                         * Set Data
                         */
                    
                        if(jsonArray == null || (jsonArray.length() == 0))
                        {
                            buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
                            buffer.append('\n');
                        }
                        else {
                            for(int k = 0; k < jsonArray.length(); k++) {
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = (JSONObject) jsonArray.getJSONObject(k);
                                    int idx = 0;
                                    // Only String, BigInteger and Float values are converted. A
                                    // value of any other type, or a key missing from the object,
                                    // leaves the string null before parseValue, and the line moves
                                    // on to the next key.
                                    for(String column : columns) {
                                        Object columnValue = null;
                                        try{
                                            // A missing key makes get throw. The exception is
                                            // logged here, so one absent field does not abandon
                                            // the rest of the object's line.
                                            columnValue = jsonObj.get(column);
                                        }
                                        catch(Exception e){
                                            out.warning("[ SanExcelUtil - convertXMLToCSV ] Exception while fetching the columng = "+column+" from JSONObject = "+jsonObj+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }
                                        String columnValueInString = null;
                                        if(columnValue instanceof String) {
                                            columnValueInString = (String) columnValue;
                                        } else if(columnValue instanceof BigInteger) {
                                            columnValueInString = ((BigInteger)columnValue).toString();
                                        } else if(columnValue instanceof Float) {
                                            columnValueInString = ((Float)columnValue).toString();
                                        }
                                        buffer.append(parseValue(columnValueInString));
                                        idx++;
                                        // idx counts the fields written so far, so the separating
                                        // comma is left off after the last key.
                                        if(idx != columns.length)
                                        {
                                            buffer.append(',');
                                        }
                                    }
                                    buffer.append('\n');
                                }
                                catch(Exception e){
                                    out.warning("[ SanExcelUtil = createJSONArray ] Exception while fetching JSONObject from Array. Message = "+e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } 
                    else if(rowType.equals("FC_JSON_ARRAY")) {
                        // FC_JSON_ARRAY takes its array from the request attribute named by KEY.
                        // Unlike JSON_ARRAY it writes no header line: each object is written
                        // vertically, a label line followed by value lines, for each key in
                        // OBJECT_NAMES.
                        String jsonArrayAttributeName = rowElement.getAttribute("KEY");
                        String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                        // Header
                        String columnKeys = rowElement.getAttribute("OBJECT_NAMES");
                        String columnNames = rowElement.getAttribute("OBJECT_DISPLAY_NAMES");
                        String[] thElements = tokenizeString(columnNames);
                        // Keys and display names are both split on commas and paired by index. The
                        // display names need at least as many entries as the keys; otherwise the
                        // index error is caught by the per-object handler below, which logs it and
                        // goes on with the next object.
                        String[] columns = columnKeys.split(",");
                        String[] columnDisplayNames = columnNames.split(",");
                    
                        JSONArray jsonArray = (JSONArray) request.getAttribute(jsonArrayAttributeName);
                   
                        int thLength = thElements.length;
                    
                        /**
                         * Set Data
                         */
                    
                        if(jsonArray == null || (jsonArray.length() == 0))
                        {
                            buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
                            buffer.append('\n');
                        }
                        else {
                            for(int k = 0; k < jsonArray.length(); k++) {
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = (JSONObject) jsonArray.getJSONObject(k);
                                    int idx = 0;
                                    String column;
                                    String columnDisplayName;
                                    for(int m = 0; m < columns.length; m++) {
                                        column = columns[m];
                                        columnDisplayName = columnDisplayNames[m];
                                        out.info("[ SanExcelUtil - convertXMLToCSV ] Column Display Name = "+columnDisplayName);
                                        Object columnValue = null;
                                        try{
                                            columnValue = jsonObj.get(column);   
                                        }
                                        catch(Exception e){
                                            out.warning("[ SanExcelUtil - convertXMLToCSV ] Exception while fetching the columng = "+column+" from JSONObject = "+jsonObj+". Message = "+e.getMessage());
                                            e.printStackTrace();
                                        }
                                        String columnValueInString = null;
                                        // A scalar String, BigInteger or Float value produces two
                                        // lines: the display name and then the quoted value.
                                        if(columnValue instanceof String) {
                                            buffer.append(columnDisplayName);//column name
                                            buffer.append('\n');
                                            columnValueInString = (String) columnValue;
                                            buffer.append(parseValue(columnValueInString));//column value
                                            buffer.append('\n');
                                        } 
                                        else if(columnValue instanceof BigInteger) 
                                        {
                                            buffer.append(columnDisplayName);//column name
                                            buffer.append('\n');
                                            columnValueInString = ((BigInteger)columnValue).toString();
                                            buffer.append(parseValue(columnValueInString));//column value
                                            idx++;
                                            buffer.append('\n');
                                        } 
                                        else if(columnValue instanceof Float) 
                                        {		
                                            buffer.append(columnDisplayName);//column name
                                            buffer.append('\n');
                                            columnValueInString = ((Float)columnValue).toString();
                                            buffer.append(parseValue(columnValueInString));//column value
                                            idx++;
                                            buffer.append('\n');
                                        }
                                        else if(columnValue instanceof JSONArray) 
                                        {
                                            buffer.append(columnDisplayName);
                                            buffer.append('\n');
                                            buffer.append("Time (milliseconds),Time,Value");
                                            buffer.append('\n');
                                            JSONArray newJSONArr = (JSONArray) columnValue;
						    
                                            for(int n = 0; n < newJSONArr.length(); n++) {
                                                JSONObject newJSONObj =	(JSONObject) newJSONArr.getJSONObject(n);
                                                buffer.append(newJSONObj.get("TIME"));
                                                buffer.append(',');
                                                try{
                                                    buffer.append(parseValue(new SanDate(((BigInteger)newJSONObj.get("TIME")).longValue()).toString()));
                                                }
                                                catch(Exception e){
                                                    buffer.append("Not Available");
                                                }
                                                buffer.append(',');
                                                buffer.append(newJSONObj.get("VALUE"));
                                                buffer.append('\n');
                                            }
                                        }
                                        else if(columnValue instanceof JSONObject) 
                                        {
                                            JSONObject newJSONObj = (JSONObject) columnValue;
                                            buffer.append(columnDisplayName);
                                            buffer.append('\n');
                                            buffer.append("80%,90%,100%");
                                            buffer.append('\n');

                                            String eightyPercent = "Not Available";
                                            try{
                                                eightyPercent = (String) newJSONObj.get("80"); 
                                                if(eightyPercent.equals("0")){
                                                    buffer.append("Full");
                                                }
                                                else if(eightyPercent.equals("NAN")){
                                                    buffer.append("Error");
                                                }
                                                else{
                                                    buffer.append(eightyPercent);
                                                }
                                            }
                                            catch(Exception e){

                                            }
                                            buffer.append(',');
                                            String ninetyPercent = "Not Available";
                                            try{
                                                ninetyPercent = (String) newJSONObj.get("90");
                                                if(ninetyPercent.equals("0")){
                                                    buffer.append("Full");
                                                }
                                                else if(ninetyPercent.equals("NAN")){
                                                    buffer.append("Error");
                                                }
                                                else{
                                                    buffer.append(ninetyPercent);
                                                }
                                            }
                                            catch(Exception e){

                                            }
                                            buffer.append(',');
                                            String hundredPercent = "Not Available";
                                            try{
                                                hundredPercent = (String) newJSONObj.get("100");
                                                if(hundredPercent.equals("0")){
                                                    buffer.append("Full");
                                                }
                                                else if(hundredPercent.equals("NAN")){
                                                    buffer.append("Error");
                                                }
                                                else{
                                                    buffer.append(hundredPercent);
                                                }
                                            }
                                            catch(Exception e){

                                            }
                                            buffer.append('\n');
                                        }
                                    }
                                }
                                catch(Exception e){
                                    out.warning("[ SanExcelUtil = createJSONArray ] Exception while fetching JSONObject from Array. Message = "+e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } 
                    else if(rowType.equals("DISPLAY_TABLE")){
                        // DISPLAY_TABLE reads a List from the request attribute named by LIST and
                        // writes a header line from COLUMN_NAMES. parseDisplayTableForCsv then
                        // writes one line per item, in COLUMN_KEYS order.
                        String listAttribute = rowElement.getAttribute("LIST");
                        String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                        String columnNames = rowElement.getAttribute("COLUMN_NAMES");
                        String[] thElements = tokenizeString(columnNames);
                        String columnKeys = rowElement.getAttribute("COLUMN_KEYS");
                        List list = (List)request.getAttribute(listAttribute);
                        int thLength = thElements.length;
                        for(int j = 0; j < thLength; j++) {
                            buffer.append(parseValue(thElements[j]));
                            if(j != (thLength - 1)){
                                buffer.append(',');
                            }
                        }
                        buffer.append('\n');
                        if((list == null)||(list.size() == 0)){
                            buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
                            buffer.append('\n');
                        }
                        else{
                            parseDisplayTableForCsv(request,list,columnKeys,buffer);
                        }
                    }
                    else if(rowType.equals("RAW_DATA_TABLE")){
                        // RAW_DATA_TABLE needs a numeric COLUMNS attribute; a non-number throws
                        // and ends the export with null. Each column is its own List, stored in
                        // the request attribute named by the matching COLUMN_KEYS entry, so
                        // COLUMN_KEYS must have at least COLUMNS entries.
                        int noOfColumns = Integer.parseInt(rowElement.getAttribute("COLUMNS"));
                        out.info("noOfColumns- "+noOfColumns);
                        String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                        out.info("noDataMessage- "+noDataMessage);
                        String columnNames = rowElement.getAttribute("COLUMN_NAMES");
                        out.info("columnNames- "+columnNames);
                        String columnKeys = rowElement.getAttribute("COLUMN_KEYS");
                        out.info("columnKeys- "+columnKeys);
                        // columnNames can be blank, for e.g. "<CELL TYPE="" "COLUMN_NAMES="" COLUMN_KEYS="List1,List2"/>"
                        String[] thElements = tokenizeString(columnNames);
                        int thLength = thElements.length;
                        for(int j = 0; j < thLength; j++) {
                            buffer.append(parseValue(thElements[j]));
                            if(j != (thLength - 1)){
                                buffer.append(',');
                            }
                        }
                        buffer.append('\n');
                        int noOfRows = 0;
                        String tdKeys[] = tokenizeString(columnKeys);
                        // The column lists are kept in column order so the row loop below can read
                        // the r-th element of each one.
                        List colObjsList = new ArrayList(noOfColumns); //all column List<Object> in one object
                        List list; //each column List<Object>
                        for(int col=0; col<noOfColumns; col++){
                            String colKey = tdKeys[col];
                            out.info("colKey- "+colKey);
                            list = (List) request.getAttribute(colKey);
                            if(list == null){
                                list = new ArrayList();
                            }
                            out.info("list- \n"+list);
                            out.info("list.size()- \n"+list.size());
                            colObjsList.add(list); 
                            // The shortest column decides the number of rows: sizes 5 and 3, or 3
                            // and 5, print 3 rows; an absent column counts as empty.
                            noOfRows = (col == 0) ? list.size() : Math.min(noOfRows, list.size());
                        }
                        out.info("noOfRows- "+noOfRows);
                        if(noOfRows == 0){
                            buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
                            buffer.append('\n');
                        }
                        else{
                            String val;
                            // The data is transposed from columns to lines: line r takes element r
                            // of every column. Example: columns [a,b,c] and [1,2] give two lines,
                            // a,1 and b,2.
                            for(int row=0; row<noOfRows; row++){
                                for(int col=0; col<noOfColumns; col++){
                                    list = (List) colObjsList.get(col);
                                    val = list.get(row).toString();
                                    buffer.append(parseValue(val));
                                    if(col != (noOfColumns - 1)){
                                        buffer.append(',');
                                    }
                                }
                                buffer.append('\n');
                            }
                        }
                    }
                    else if(rowType.equals("PERF_DATA_GROUP")){
                        // PERF_DATA_GROUP takes its comma-separated labels from the request
                        // attribute named by CHARS_KEY, and a list of LinkedHashMap from LIST_KEY.
                        // Each map has perfDisplayName (or perfParam as a fallback) and perfObjs,
                        // a list of PerformanceObject. The j-th object is paired with the j-th
                        // label, so there must be at least as many labels as objects.
                        String key = rowElement.getAttribute("LIST_KEY");
                        String charsKey = rowElement.getAttribute("CHARS_KEY");
                        String chars = (String)request.getAttribute(charsKey);
                        String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                        String[] charList = chars.split(",");
                        ArrayList perfList = new ArrayList();
                        if(request.getAttribute(key) != null){
                             perfList = (ArrayList)request.getAttribute(key);
                        }
                        for(int k=0; k<perfList.size(); k++){
                            LinkedHashMap perfProps = (LinkedHashMap)perfList.get(k);
                            String paramname = (String)perfProps.get("perfDisplayName");
                            if(paramname == null )
                               paramname = (String)perfProps.get("perfParam");
                            ArrayList perfObjs = (ArrayList)perfProps.get("perfObjs");
                            for(int j=0; j< perfObjs.size(); j++){
                                // Each object gets a section headed by the parameter name and its
                                // label, for example "P - L", followed by a "Time (in ms),Values"
                                // line.
                                String subtitle = paramname +" - "+charList[j];
                                buffer.append("\n");
                                buffer.append(parseValue(subtitle));
                                buffer.append("\n");
                                PerformanceObject po = (PerformanceObject)perfObjs.get(j);
                                List rawdata = po.getRawdata();
                                buffer.append("Time (in ms)");
                                buffer.append(",");
                                buffer.append("Values");
                                buffer.append("\n");
                                // rawdata holds times (Long[]) at index 0 and values at index 1,
                                // Long[] or BigInteger[] as in the XLS path.
                                Long[] timeList = (Long[])rawdata.get(0);
                                Object[] valList = (Object[])rawdata.get(1);
                                // Times and values are paired by index, so the value array must be
                                // at least as long as the time array. An empty or missing series
                                // writes the no-data message in place of the data lines.
                                if (timeList!=null && timeList.length >0 && valList != null && valList.length >0){
                                    for(int index = 0; index < timeList.length; index++){
                                        buffer.append(timeList[index].toString());
                                        buffer.append(",");
                                        buffer.append(valList[index].toString());
                                        buffer.append("\n");
                                    }
                                }else{
                                 buffer.append(noDataMessage);
                                }
                                buffer.append("\n\n");
                            }
                        }
                    }

                    else if(rowType.equals("PERF_COMP_DATA_GROUP")){
                       // PERF_COMP_DATA_GROUP takes the two series names from the request
                       // attributes named by SRCPARAM and COMPPARAM. LIST_KEY gives a list of
                       // Properties, each with a subtitle and seriesProps, and seriesProps maps
                       // each series name to a List of Properties holding Time, Max and Min.
                       String key = rowElement.getAttribute("LIST_KEY");
                       String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
                       String srcparamKey = rowElement.getAttribute("SRCPARAM");
                       String srcparam = (String)request.getAttribute(srcparamKey);
                       String compparamKey = rowElement.getAttribute("COMPPARAM");
                       String compparam = (String)request.getAttribute(compparamKey);
                       ArrayList compareList = new ArrayList();
                       if(request.getAttribute(key) != null ){
                           compareList = (ArrayList)request.getAttribute(key);
                       }
                       for(int k=0; k<compareList.size(); k++){
                           Properties pr = (Properties)compareList.get(k);       
                           String subtitle = (String)pr.get("subtitle");
                           buffer.append("\n");
                           buffer.append(parseValue(subtitle));
                           buffer.append("\n");
                           Properties seriesProps = (Properties)pr.get("seriesProps");
                           List srclist = (List)seriesProps.get(srcparam);
                           List complist = (List) seriesProps.get(compparam);
                           // A missing or empty source series writes the no-data message between
                           // blank lines. The comparison series is not checked in that case.
                           if((srclist == null) || (srclist.isEmpty()))
                           {
                               buffer.append("\n");
                               buffer.append(noDataMessage);
                               buffer.append("\n");
                           }
                           else {
                               buffer.append(parseValue(srcparam));
                               buffer.append(",");
                               buffer.append(parseValue(compparam));
                               buffer.append("\n");
                               buffer.append(parseValue("Time(in ms)"));
                               buffer.append(",");
                               buffer.append(parseValue("Max Value"));
                               buffer.append(",");
                               buffer.append(parseValue("Min Value"));
                               buffer.append(",");
                               buffer.append(parseValue("Time(in ms)"));
                               buffer.append(",");
                               buffer.append(parseValue("Max Value"));
                               buffer.append(",");
                               buffer.append(parseValue("Min Value"));
                               buffer.append("\n");
                               // The source series decides the line count. The comparison list is
                               // read at the same index, so it must be at least as long as the
                               // source list.
                               for(int l=0;l<srclist.size();l++)
                               {
                                     Properties srcprops = (Properties)srclist.get(l);
                                     Properties compprops = (Properties)complist.get(l);
                                     buffer.append(parseValue(srcprops.get("Time").toString()));
                                     buffer.append(",");
                                     buffer.append(parseValue(srcprops.get("Max").toString()));
                                     buffer.append(",");
                                     buffer.append(parseValue(srcprops.get("Min").toString()));
                                     buffer.append(",");
                                     buffer.append(parseValue(compprops.get("Time").toString()));
                                     buffer.append(",");
                                     buffer.append(parseValue(compprops.get("Max").toString()));
                                     buffer.append(",");
                                     buffer.append(parseValue(compprops.get("Min").toString()));
                                     buffer.append("\n");
                               }
                           }
                           buffer.append("\n");
                       }

                    }
                }
            }
            /* Rows over - Now write the file*/
            FileOutputStream os = null;
            try
            {
                // The text is encoded with the platform default charset, and the file is created
                // or overwritten at the path from CSV_FILENAME. The stream is closed in finally;
                // an exception from close reaches the outer catch and also yields null.
                os = new FileOutputStream(fileName);
                os.write(buffer.toString().getBytes());
            }
            catch(Exception e)
            {
                out.warning("[ SanExcelUtil - convertXMToCsv ] - Exception while trying to write the file");
                e.printStackTrace();
                return null;
            }
            finally
            {
                if(os != null)
                {
                    os.close();
                }
            }
            // Returned only when the file was written.
            return fileName;
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Method to convert the XML in the given Jsp page and save it as xls format
     */

    public String convertXMLToXls(HttpServletRequest request, ActionForm form, String layout)
    {
        try
        {
            String urlPattern = request.getServletPath();
            HttpSession session = request.getSession();
            servletContext = session.getServletContext();
            loadConfig();
            if(layout == null){
                layout = getLayout(urlPattern,request); //Get the layout file (xml) associated with this url
            }
            // Reads the first SHEET element of the layout, whose ROW descendants drive the
            // workbook body.
            Properties props = loadLayoutXML("SHEET",layout); //Reads definition from specified layout file
            if(props == null)
            {
                out.warning("[ SanExcelUtil - convertXMLToXls ] Error in loading layout definition xml");
                return null;
            }
            Element element = (Element) props.get("LAYOUT_ELEMENT");
            if(element == null)
            {
                out.warning("[ SanExcelUtil - convertXMLToXls ] Error LAYOUT_ELEMNT is null");
                return null;
            }
            Properties defaultFonts = (Properties)props.get("DEFAULT_FONTS");
            Properties constants = (Properties) props.get("CONSTANTS");
            String headerTitle = constants.getProperty("HEADER_TITLE");
            if(headerTitle == null)
            {
                headerTitle = DEFAULT_HEADER_TITLE;
            }
            String fileName = constants.getProperty("XLS_FILENAME");
            HSSFWorkbook wb = new HSSFWorkbook();
            
            // The custom palette slots are overwritten with RGB triples. The styles below refer to
            // colours by these slot indices, not by RGB values.
            HSSFPalette palette = wb.getCustomPalette();
            // Header Font Color
            palette.setColorAtIndex((short)8,(byte)72,(byte)72,(byte)72);
            //Header BackGround Color
            palette.setColorAtIndex((short)40,(byte)102,(byte)153,(byte)255);
            //Row Background Color
            palette.setColorAtIndex((short)48,(byte)102,(byte)153,(byte)255);
            //Row Background Color
            palette.setColorAtIndex((short)15,(byte)159,(byte)185,(byte)255);
            //Alternate Row Background Color
            palette.setColorAtIndex((short)44,(byte)223,(byte)232,(byte)255);

            // The four styles and two fonts are created once per workbook and shared by every
            // cell. The .xls format caps the number of cell styles per workbook, so sharing them
            // avoids creating one style per cell.
            HSSFCellStyle headerStyle = wb.createCellStyle();
            headerStyle.setFillForegroundColor((short)40);
            headerStyle.setFillPattern((short)1);
            headerStyle.setAlignment((short)1); //ALIGN_LEFT = 1;
            headerStyle.setVerticalAlignment((short)1); //VERTICAL_CENTER = 1;
            headerStyle.setWrapText(true);
            HSSFFont pageHeaderFont = wb.createFont();
            pageHeaderFont.setFontHeightInPoints((short)12);
            pageHeaderFont.setFontName("Arial");
            pageHeaderFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
            pageHeaderFont.setColor((short)9);
            headerStyle.setFont(pageHeaderFont);
            // cellFont is shared by the element-header style and both row styles, giving every
            // body cell the same 12-point Arial face.
            HSSFFont cellFont = wb.createFont();
            cellFont.setFontHeightInPoints((short)12);
            cellFont.setFontName("Arial");
            cellFont.setColor((short)8);

            // Used for column headers, TEXT columns marked HEADER and the performance-group
            // titles; the helpers receive it as their header style.
            HSSFCellStyle elementHeaderStyle = wb.createCellStyle();
            elementHeaderStyle.setFillForegroundColor((short)15);
            elementHeaderStyle.setFillPattern((short)1);
            elementHeaderStyle.setAlignment((short)1); //ALIGN_LEFT = 1;
            elementHeaderStyle.setVerticalAlignment((short)1); //VERTICAL_CENTER = 1;
            elementHeaderStyle.setWrapText(true);
            elementHeaderStyle.setFont(cellFont);
            
            // evenRowStyle and oddRowStyle differ only in fill, giving alternating row bands.
            // Helpers pick between them by row index parity or by item index.
            HSSFCellStyle evenRowStyle = wb.createCellStyle();
            evenRowStyle.setFillForegroundColor((short)44);
            evenRowStyle.setFillPattern((short)1);
            evenRowStyle.setAlignment((short)1);
            evenRowStyle.setVerticalAlignment((short)1);
            evenRowStyle.setWrapText(true);
            evenRowStyle.setFont(cellFont);

            HSSFCellStyle oddRowStyle = wb.createCellStyle();
            oddRowStyle.setFillForegroundColor((short)9);
            oddRowStyle.setFillPattern((short)1);
            oddRowStyle.setAlignment((short)1);
            oddRowStyle.setVerticalAlignment((short)1);
            oddRowStyle.setWrapText(true);
            oddRowStyle.setFont(cellFont);

            // Indices 0 to 3 of setMargin cover the sheet's four page margins, each set to half an
            // inch; the default column width is given in characters.
            HSSFSheet sheet = wb.createSheet("Report");
            sheet.setDefaultColumnWidth((short)25);
            sheet.setAutobreaks(true);
            sheet.setMargin((short)0,0.5);
            sheet.setMargin((short)1,0.5);
            sheet.setMargin((short)2,0.5);
            sheet.setMargin((short)3,0.5);
            sheet.setFitToPage(false);          

            // Each row handler increments the counter before writing, so the first body block
            // lands on row index 6, just below the timestamp line in row 5.
            short rowNum = 5;//The rows before this are used by the header
            /* Add rowwise Tags here */

            NodeList nodeList = element.getElementsByTagName("ROW");
            for(int i = 0; i < nodeList.getLength(); i++)
            {
                Node currentRow = nodeList.item(i);
                Element rowElement = (Element) currentRow;
                // The XLS path reads the row type from TYPE, while the CSV path reads ELEMENT. A
                // ROW that should appear in both exports needs both attributes.
                String rowType = rowElement.getAttribute("TYPE");
                String condition = rowElement.getAttribute("IF");
               // Checking Condition if present or not
               if((condition != null) && !condition.equals("") && ((Boolean)request.getAttribute(condition)) != true)
                   continue;

                // Every branch increments rowNum once before calling its handler, and each handler
                // returns the last row it used. BLANK_LINE therefore leaves exactly one empty row,
                // and any other block starts on a fresh row directly below the previous one.
                if((rowType != null) && rowType.equals("BLANK_LINE"))
                {
                    rowNum++;
                    rowNum = createBlankRow(sheet,rowNum);
                }
                else if((rowType != null) && rowType.equals("TEXT"))
                {
                    rowNum++;
                    // createText writes at the row it is given and returns that same row, so a
                    // TEXT element takes exactly one row.
                    rowNum = createText(request,wb,sheet,rowNum,rowElement,elementHeaderStyle,evenRowStyle,cellFont);
                }
                else if((rowType != null) && rowType.equals("DISPLAY_TABLE"))
                {
                    rowNum++;
                    rowNum = createDisplayTable(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
                }
                else if((rowType != null) && rowType.equals("RAW_DATA_TABLE"))
                {
                    rowNum++;
                    /*If column headers are set, rowNum++ will be the first row for column headers, but if not set the first data will be placed at the first row */
                    rowNum = createRawDataTable(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
                }
                else if((rowType != null) && rowType.equals("JSON_ARRAY"))
                {
                    rowNum++;
                    /*If column headers are set, rowNum++ will be the first row for column headers, but if not set the first data will be placed at the first row */
                    rowNum = createJSONArray(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);	
                } 
                else if((rowType != null) && rowType.equals("FC_JSON_ARRAY"))
                {
                    rowNum++;
                    /*If column headers are set, rowNum++ will be the first row for column headers, but if not set the first data will be placed at the first row */
                    rowNum = createFCJSONArray(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);	
                } 
                else if((rowType != null) && rowType.equals("PERF_DATA_GROUP"))
                {
                    rowNum++;
                    rowNum = createPerfDataGroup(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
                }
                else if((rowType != null) && rowType.equals("PERF_COMP_DATA_GROUP"))
                {
                    rowNum++;
                    rowNum = createPerfCompareDataGroup(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
                }
            }
            out.info("Total Number of Rows "+rowNum);
            // The header is written after the body, into rows 0 to 5, which the body never uses
            // because the counter started at 5.
            createHeader(wb,sheet,headerStyle,headerTitle);
            HSSFPrintSetup ps = sheet.getPrintSetup();
            ps.setPaperSize((short)9); // Paperset is A4
            ps.setLandscape(true);
            // The sheet is fitted to one page wide, and its height is scaled to one page per 25
            // rows. Example: a last row index of 60 gives ceil(2.4) = 3 pages, while 25 or fewer
            // gives one page.
            ps.setFitWidth((short)1);
            if(rowNum > 25){
                out.info("Number of Pages "+Math.ceil(rowNum/25f));
                ps.setFitHeight((short)Math.ceil(rowNum/25f));
            }
            else{
                ps.setFitHeight((short)1);
            }
            ps.setNoOrientation(true);
            sheet.showInPane((short)0, (short)0);
            /*
            * Write to XLS file
            */
            FileOutputStream os = null;
            try 
            {
                // The whole workbook is serialised to the path from XLS_FILENAME, replacing any
                // existing file. A failure to open or write returns null.
                os = new FileOutputStream(fileName);
                wb.write(os);
            }
            catch(Exception e)
            {
                out.warning("[ SanExcelUtil -convertXMLTOXls ] Exception while trying to write the file");
                e.printStackTrace();
                return null;
            }
            finally
            {
                if(os != null)
                {
                    os.close();
                }
            }
            // A failed write returns null, as in the CSV path.
            return fileName;
        }
        catch (Exception e) 
        {
            out.warning("[ SanExcelUtil - convertXMLToXls ] - Exception while converting XML to Xls");
            e.printStackTrace();
            return null;
        }
    }

    /** 
     * Creates TABLE that has Columnwise elements i.e. TD in Report
     *
     * List is an arraylist of hashtables (or ListObjects) where the keys are the column keys
     * 
     */
   public static short createDisplayTable(HttpServletRequest request,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle headerStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow)
   {
       try{
            // COLUMNS is used only to size the merged no-data row. The header goes on the row
            // passed in, and data rows follow it; on an exception the row reached so far is
            // returned.
            int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));
	    String listAttribute = tableRow.getAttribute("LIST");
            String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
	    String columnNames = tableRow.getAttribute("COLUMN_NAMES");
	    String columnKeys = tableRow.getAttribute("COLUMN_KEYS");
	    List list = (List)request.getAttribute(listAttribute);
	    
            /**
            * Set Column Header
            */
            sheet.createRow(rowNum);
            String[] thElements = tokenizeString(columnNames);
            int thLength = thElements.length;
            for(int i = 0; i < thLength; i++){
                createCell(wb,sheet,headerStyle,rowNum,(short)i,thElements[i]);
            }
            /**
            * Set Data
            */
   			
	    if((list == null)||(list.size() == 0)){
               rowNum++;
               // With an empty or missing list, the message goes on the next row, merged across
               // columns 0 to COLUMNS-1. Example: COLUMNS 4 merges columns 0 to 3.
               createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1));
	    }
	    else{
	       // parseDisplayTable returns the index of the last data row, and that becomes this
	       // block's end row.
	       rowNum = parseDisplayTable(wb,sheet,evenRowStyle,oddRowStyle,list,rowNum,columnKeys,request);
	    }
       }
       catch(Exception e){
           out.warning("[ SanExcelUtil - createDisplayTable ] Exception while trying to create Display Table");
           e.printStackTrace();
       }
       return rowNum;
   }

   /** 
    * Tokenize the string separated by ',' to array of strings
    * 
    * @param str The String which has the key of each column 
    * 
    */
   private static String[] tokenizeString(String str)
   {
	// StringTokenizer skips empty tokens and keeps surrounding spaces. Examples: "a,,b" gives [a,
	// b], "a, b" gives [a, " b"], and "" gives an empty array, so no header cells are written.
	StringTokenizer token = new StringTokenizer(str,",");
        int length = token.countTokens();
	String[] s = new String[length];
        for(int i = 0; i < length; i++)
        {
           s[i] = token.nextToken();
        }
        return s;
   }

    /** 
     * To parse the display table for csv & format the value 
     * @param list Arraylist of hashtables which has the column value against column keys
     * 
     * @param columnKeys String which has the key of each column 
     * 
     * @param buffer Stringbuffer to which the csv values are appended 
     * 
     */

   public static void parseDisplayTableForCsv(HttpServletRequest request,List list,String columnKeys,StringBuffer buffer)
   {
        try
        {
	     // Each list item is either a ListObject, read through getHashtable, or a Hashtable.
	     // Fields are written in COLUMN_KEYS order, one line per item.
	     String[] tdElements = tokenizeString(columnKeys);
	     if(list != null)
	     {
		 for(int i = 0; i < list.size(); i++)
		 {
		     Object object = list.get(i);
		     Hashtable table = null;
		     if(object instanceof ListObject)
		     {
			     ListObject lo = (ListObject) object;
			     table = (Hashtable) lo.getHashtable();
		     }
		     else if(object instanceof Hashtable)
		     {
			     table = (Hashtable)object;
		     }

		     for(int j = 0; j < tdElements.length; j++)
		     {
		         String value = "";
			 String columnKey = tdElements[j];// hashtable key
			 // The SEVERITY value must be a SanSeverityInteger. Its integer selects the global
			 // constant "<n>_TEXT"; for example, 3 looks up "3_TEXT", and a missing constant
			 // leaves the value null.
			 if(columnKey.equals("SEVERITY"))
			 {
                             int severity = ((com.adventnet.san.webclient.common.SanSeverityInteger)(table.get(columnKey))).getInteger();
			     value = (String)constantProps.getProperty(severity+"_TEXT");
			 }
			 else if(columnKey.equals("OWNERNAME"))
		         {
                             // OWNERNAME is cast straight to String, skipping the general
                             // formatting below.
                             value = (String)table.get("OWNERNAME");
			 }
			 else{
			     // A SanTimeInteger is written as its number, and other objects use toString. A
			     // missing entry gives an empty field, and a Long under the four keys named below is
			     // written as bytes or a date.
			     Object obj = table.get(columnKey);
			     if(obj != null)
			     {
				 if((obj instanceof com.adventnet.san.webclient.common.SanTimeInteger))
				 {
                                     value = ((com.adventnet.san.webclient.common.SanTimeInteger)obj).getInteger().toString();
				
				 }
				 else{
				     value = obj.toString();
				 }
			     }
			     if(obj instanceof Long){
				 
				     if(columnKey.equals("USEDSTORAGE") || columnKey.equals("TOTALSTORAGE"))
				     {
			                 value = new SanBytesRepresentation((Long)obj).toString();
				     
				     }
				     if(columnKey.equals("DISK_LAST_ERROR_TIME") || columnKey.equals("DISK_INSERTED_TIME"))
				     {
					     value = new SanDate((Long)obj).toString();
				     }
				 }
			     }
                         // Each value is trimmed and quoted by parseValue when needed, and commas
                         // separate the fields within the line.
                         buffer.append(parseValue(value));
                         if(j != (tdElements.length - 1))
                         {
                             buffer.append(',');
                         } 
                     }
		     buffer.append('\n');
                 }
               }
            else{
		out.warning("[ SanExcelUtil - parseDisplayTableForCsv ] List is null");
		}
        }
        catch(Exception e)
	{
	     out.warning("[ SanExcelUtil - parseDisplayTableForCsv ] Exception while parsing");
	     e.printStackTrace();
	}
   }

    /** 
     * To parse the display table for xls 
     * @param wb Workbook - the xls workbook to which the table has to be added
     * 
     * @param sheet Sheet - the sheet in which the table has to be added
     * 
     * @param evenRowStyle Cellstyle for even rows
     * 
     * @param oddRowStyle Cellstyle for odd rows
     * 
     * @param list Arraylist of hashtables which has the column value against column keys
     * 
     * @param rowNum Current row number, the data rows are added after it  
     * 
     * @param columnKeys String which has the key of each column 
     * 
     */
    
    public static short parseDisplayTable(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, List list, short rowNum, String columnKeys,HttpServletRequest request)
    {
        try
        {
             HSSFFont cellFont = wb.createFont();
            cellFont.setFontHeightInPoints((short)12);
            cellFont.setFontName("Arial");
            cellFont.setColor((short)8);
	     // Column keys are tokenized once, and each list item then fills one sheet row in key
	     // order, using the same per-key formatting as the CSV version.
	     String[] tdElements = tokenizeString(columnKeys);
	     if(list != null)
	     {
		 for(int i = 0; i < list.size(); i++)
		 {
		     // The counter is advanced before each item, so the first item lands directly under
		     // the header row, and the returned value is the row of the last item.
		     rowNum++;
		     sheet.createRow(rowNum);
		     Object object = list.get(i);
		     Hashtable table = null;
		     if(object instanceof ListObject)
		     {
			     ListObject lo = (ListObject) object;
			     table = (Hashtable) lo.getHashtable();
		     }
		     else if(object instanceof Hashtable)
		     {
			     table = (Hashtable)object;
		     }

		     for(int j = 0; j < tdElements.length; j++)
		     {
		         String value = "";
			String columnKey = tdElements[j];// hashtable key
			 if(columnKey.equals("SEVERITY"))
			 {
                             int severity = ((com.adventnet.san.webclient.common.SanSeverityInteger)(table.get(columnKey))).getInteger();
			     value = (String)constantProps.getProperty(severity+"_TEXT");
			 }
			 else if(columnKey.equals("OWNERNAME"))
		         {
                             value = (String)table.get("OWNERNAME");
			 }
			 else{
			     Object obj = table.get(columnKey);
			     if(obj != null)
			     {
				 if((obj instanceof com.adventnet.san.webclient.common.SanTimeInteger))
				 {
                                     value = ((com.adventnet.san.webclient.common.SanTimeInteger)obj).getInteger().toString();
				
				 }
				 else{
				     value = obj.toString();
				 }
			     }
			     if(obj instanceof Long){
				 
				     if(columnKey.equals("USEDSTORAGE") || columnKey.equals("TOTALSTORAGE"))
				     {
			                 value = new SanBytesRepresentation((Long)obj).toString();
				     
				     }
				     if(columnKey.equals("DISK_LAST_ERROR_TIME") || columnKey.equals("DISK_INSERTED_TIME"))
				     {
					     value = new SanDate((Long)obj).toString();
				     }
				 }
			     }
				// The band colour follows the item index, not the row index, so the first item
				// always gets the even style. Example: three items are styled even, odd, even.
				if(i % 2 == 0){
					createCell(wb,sheet,evenRowStyle,rowNum,(short)j,value);
				}
				else{
					createCell(wb,sheet,oddRowStyle,rowNum,(short)j,value);
				}
			 }
                    }
                  }
        }
        catch(Exception e)
	{
	     out.warning("[ SanExcelUtil - parseDisplayTable ] Exception while parsing the display table");
	     e.printStackTrace();
	}
        // On an exception the row reached so far is returned, so the caller's next block starts
        // below the partly written rows.
        return rowNum;
    }

    /** 
    * To parse the Text field 
    * @param request 
    * 
    * @param wb Workbook - the xls workbook to which the text has to be added
    * 
    * @param sheet Sheet - the sheet in which the text has to be added
    * 
    * @param rowNum Current row number from where the text will be added  
    * 
    * @param textRow TEXT Tag in layout definition
    * 
    */

    public static short createText(HttpServletRequest request,HSSFWorkbook wb, HSSFSheet sheet, short rowNum, Element textRow, HSSFCellStyle headerStyle, HSSFCellStyle evenRowStyle, HSSFFont cellFont)
    {
        try{
            // Every COLUMN descendant of the TEXT element is written on the same row, merged from
            // FROM to TO. A non-numeric FROM or TO throws, and the remaining columns of the
            // element are skipped.
            NodeList columnList = textRow.getElementsByTagName("COLUMN");
	    for(int i = 0; i < columnList.getLength(); i++)
            {
                Element column = (Element)columnList.item(i);
                int colFrom = Integer.parseInt(column.getAttribute("FROM"));
                int colTo = Integer.parseInt(column.getAttribute("TO"));
                String type = column.getAttribute("TYPE");
                String elementType = column.getAttribute("ELEMENT");
                String value = null;
                if((type != null) && type.equals("KEY")){
                    value = column.getAttribute("KEY");
                }
                else if((type != null) && type.equals("ATTRIBUTE")){
                    // The lookup tries the request attribute, then the request parameter, and
                    // finally an empty string. A SanSeverityInteger is written as its integer, and
                    // other objects use toString.
                    String valueKey = column.getAttribute("ATTRIBUTE");
                    if(valueKey != null){
                        Object obj = (Object)request.getAttribute(valueKey);
                        if (obj == null){
                            obj = request.getParameter(valueKey);
                        }
                        if (obj == null){
                            obj = "";
                        }
                        if(obj instanceof String){
                            value = (String)obj;
                        }else if(obj instanceof SanSeverityInteger){
                            value =  ((com.adventnet.san.webclient.common.SanSeverityInteger)obj).getInteger().toString();
                        }
                        else{
                            value = obj.toString();
                        }
                    }
                }
                // value stays null only when TYPE is neither KEY nor ATTRIBUTE; such a column is
                // logged and left out.
                if(value != null)
                {
                    // ELEMENT="HEADER" selects the header style passed in. Any other ELEMENT value
                    // uses the even-row style.
                    if((elementType != null) && elementType.equals("HEADER")){
                        createTitle(wb,sheet,headerStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);
                    }
                    else{
                        createTitle(wb,sheet,evenRowStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);
                    }
                }
                else{
                    out.warning("[ SanExcelUtil - createText ] Value is null");
                }
            }
        }
        catch(Exception e){
            out.warning("[ SanExcelUtil - createText ] Exception while trying to create the text");
            e.printStackTrace();
        }
        return rowNum;
    }

    // Quotes the value for csv if it contains a quote, newline, space or comma
    public static String parseValue(String value)
    {
        // The value is trimmed before the check, and embedded quotes are doubled inside the
        // surrounding quotes. Examples: "  x " becomes x; say "hi" becomes "say ""hi"""; abc is
        // returned unchanged. Null is logged and returned as null.
        StringBuffer newValue = null;
        if(value != null)
        {
            newValue = new StringBuffer();
            newValue.append(value.trim());
            value = newValue.toString();
            if((value.indexOf('\"') != -1) || (value.indexOf("\n") != -1) || (value.indexOf(' ') != -1) || (value.indexOf(',') != -1))
            {
                newValue = new StringBuffer();
                newValue.append('\"');
                for(int i = 0; i < value.length(); i++)
                {
                    char c = value.charAt(i);
                    if(c == '\"'){
                       newValue.append('\"');
                       newValue.append('\"');
                    }
                    else{
                       newValue.append(c);
                    }
                }
                newValue.append('\"');
                value = newValue.toString();
            }
        }
        else{
            out.warning("[ SanExcelUtil - parseValue ] Value is null ");
        }
        return value;
    }

    public static short createFCJSONArray(HttpServletRequest request,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow)
    {
		// Writes no header row. Each object in the array goes through writeFCJSONOBjectInARow,
		// which lays its keys out vertically. COLUMNS only sets the width of the merged no-data
		// row.
		int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));
		String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
		String columnNames = tableRow.getAttribute("OBJECT_DISPLAY_NAMES");
		String columnKeys = tableRow.getAttribute("OBJECT_NAMES");
		String jsonArrayAttributeName = tableRow.getAttribute("KEY");//KEY is the key of JSONArray, write this as attribute
		JSONArray jsonArray = (JSONArray) request.getAttribute(jsonArrayAttributeName);
		String[] trKeys = tokenizeString(columnNames);
		String[] tdKeys = tokenizeString(columnKeys);
					
		/**
		* Set Data
		*/
		if(jsonArray.length() == 0){
			rowNum++;
			createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1)); 
		}
		else{
			
			//Create and put the key & JSON object.
			for(int i=0; i<jsonArray.length(); i++)
			{
			   JSONObject jsonObj = null;
			   try{ // Create the Object
					// If an element cannot be read, jsonObj stays null, and the helper logs that
					// and advances rowNum by one row.
					jsonObj = (JSONObject) jsonArray.getJSONObject(i);// for e.g. {"YEAR":20012,"VALUE":98} OR  {"TIME":25,"TIME":20012,"VALUE":98}
				}
				catch(Exception e){
					out.warning("[ SanExcelUtil = createJSONArray ] Exception while fetching JSONObject from Array. Message = "+e.getMessage());
					e.printStackTrace();
				}

				//now get data for each object
				rowNum = writeFCJSONOBjectInARow(wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,jsonObj,tdKeys,trKeys);
			}
       }
		return rowNum;
    }

	public static short writeFCJSONOBjectInARow(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,JSONObject jsonObj,String[] columnOrder,String[] columnNames)
	{
		// Row layout per object: one row is skipped on entry, and each key then skips two more
		// rows, puts its display name at the third, merged over columns 0 to 1, and its value
		// below. Trace from rowNum 10: entry 11, name at 13, value at 14. A String value then
		// moves on to 15, while BigInteger and Float stay at 14.
		rowNum++;
		if(jsonObj != null){
		    String column, columnName;
		    for(int k=0; k<columnOrder.length; k++)
		    {
			column = columnOrder[k];
			columnName = columnNames[k];
			
			rowNum++;
			rowNum++;
	
			createTitle(wb,sheet,evenRowStyle,columnName,rowNum,rowNum,(short)0,(short)1);
                        rowNum++;
			
			Object columnValue = null;
			try {
			       columnValue = (Object) jsonObj.get(column); // That may be a String or BigInteger
			    }
			catch(Exception e){
				out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] Exception while fetching the columng = "+column+" from JSONObject = "+jsonObj+". Message = "+e.getMessage());
				e.printStackTrace();
			}
			String columnValueInString = null;
			if(columnValue instanceof String) {
			    columnValueInString = (String) columnValue;
			    if(columnValueInString != null) {
                                if(rowNum % 2 == 0){
                                    createCell(wb,sheet,oddRowStyle,rowNum,(short)0,columnValueInString);//oddRowStyle
                                }
                                else{
                                    createCell(wb,sheet,oddRowStyle,rowNum,(short)0,columnValueInString);
                                }
	
			    }
			    else {
				    out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] columnValue is null. Column Value = "+columnValue+". Column Value In String = "+columnValueInString);
			    }
			    rowNum++;
			} else if(columnValue instanceof BigInteger) {
			    columnValueInString = ((BigInteger)columnValue).toString();
			     if(columnValueInString != null){
				  if(rowNum % 2 == 0){
				       createCell(wb,sheet,evenRowStyle,rowNum,(short)0,columnValueInString);
				  }
				  else{
				       createCell(wb,sheet,oddRowStyle,rowNum,(short)0,columnValueInString);
				  }
			      }
			     else {
				     out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] columnValue is null. Column Value = "+columnValue+". Column Value In String = "+columnValueInString);
			    }
			} else if(columnValue instanceof Float) {
			    columnValueInString = ((Float)columnValue).toString();
			    if(columnValueInString != null){
				 if(rowNum % 2 == 0){
				       createCell(wb,sheet,evenRowStyle,rowNum,(short)0,columnValueInString);
				  }
				  else{
				       createCell(wb,sheet,oddRowStyle,rowNum,(short)0,columnValueInString);
				  }
			    }
			    else {
				 out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] columnValue is null. Column Value = "+columnValue+". Column Value In String = "+columnValueInString);
			    }
			} else if(columnValue instanceof JSONArray) {
				// A nested array gets a three-cell header on the next row: raw time, formatted
				// time and value. Each entry then fills one further row through
				// writeJSONOBjectInARow, where TIME expands into two cells.
				rowNum++;

				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)0,"Time (milliseconds)");
				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)1,"Time");
				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)2,"Value");
			
			        JSONArray newJSONArr = (JSONArray) columnValue;
			        JSONObject newJSONObj;
			        for(int j=0; j< newJSONArr.length(); j++)
			        {
					    newJSONObj = null;
					    try{ // Create the Object
					 	newJSONObj = (JSONObject) newJSONArr.getJSONObject(j);// for e.g. {"YEAR":20012,"VALUE":98} OR  {"TIME":25,"TIME":20012,"VALUE":98}
					    }
					    catch(Exception e){
						out.warning("[ SanExcelUtil = createJSONArray ] Exception while fetching JSONObject from Array. Message = "+e.getMessage());
						e.printStackTrace();
					    }
					    rowNum = writeJSONOBjectInARow(wb,sheet,evenRowStyle,oddRowStyle,rowNum,newJSONObj,new String[]{"TIME","VALUE"});
				}
			} else if(columnValue instanceof JSONObject) {
				// "0" is replaced by "Full" and "NAN" by "Error" inside the object itself, so
				// later readers of the same request attribute see the replaced strings. A missing
				// or non-string entry is left untouched by its empty catch.
				JSONObject newJSONObj = (JSONObject) columnValue;
			        /***
			        * Replace "0" with "Full" and "NAN" with "Error" for the 80, 90 and 100 % values
			        */
				
				String eightyPercent = "Not Available";
				try{
					eightyPercent = (String) newJSONObj.get("80"); 
					if(eightyPercent.equals("0")){
						newJSONObj.put("80","Full");
					}
					else if(eightyPercent.equals("NAN")){
						newJSONObj.put("80","Error");
					}
				}
				catch(Exception e){

				}
				String ninetyPercent = "Not Available";
				try{
					ninetyPercent = (String) newJSONObj.get("90");
					if(ninetyPercent.equals("0")){
						newJSONObj.put("90","Full");
					}
					else if(ninetyPercent.equals("NAN")){
 						newJSONObj.put("90","Error");
					}
				}
				catch(Exception e){

				}
				String hundredPercent = "Not Available";
				try{
					hundredPercent = (String) newJSONObj.get("100");
					if(hundredPercent.equals("0")){
						newJSONObj.put("100","Full");
					}
					else if(hundredPercent.equals("NAN")){
 						newJSONObj.put("100","Error");
					}
				}
				catch(Exception e){

				}
												
				// The 80%, 90% and 100% headings take one row, and the three values fill the row
				// below it in that key order.
				rowNum++;
				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)0,"80%");
				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)1,"90%");
				createCell(wb,sheet,elementHeaderStyle,rowNum,(short)2,"100%");
				rowNum = writeJSONOBjectInARow(wb,sheet,evenRowStyle,oddRowStyle,rowNum,newJSONObj,new String[]{"80","90","100"});
			}
						
	
		    }
	    
		} else {
		    out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] provides JSONObject is null. Object in concern = "+jsonObj);
	        }
                return rowNum;
        }	


    public static short createJSONArray(HttpServletRequest request,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow)
    {
		
		// The column header is written on the row passed in, which the caller has already
		// advanced, and each object then takes one further row.
		int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));
		String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
		// Header
		String columnNames = tableRow.getAttribute("COLUMN_NAMES");
		String columnKeys = tableRow.getAttribute("COLUMN_KEYS");
		String jsonArrayAttributeName = tableRow.getAttribute("ARRAY_ATTRIBUTE_NAME");
		JSONArray jsonArray = (JSONArray) request.getAttribute(jsonArrayAttributeName);
		
		/**
		* Set Column Header
		*/
		String[] thElements = tokenizeString(columnNames);
		int thLength = thElements.length;
		for(int i = 0; i < thLength; i++)
		{
		   createCell(wb,sheet,elementHeaderStyle,rowNum,(short)i,thElements[i]);
		}
					
		/**
		* Set Data
		*/
		String[] tdKeys = tokenizeString(columnKeys);

		// An empty array writes the message on the next row, merged across columns 0 to COLUMNS-1.
		if(jsonArray.length() == 0){
			rowNum++;
			createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1)); 
		}
		else{
			
			//Create and put the key & JSON object.
			for(int i=0; i<jsonArray.length(); i++)
			{
			   JSONObject jsonObj = null;
			   try{ // Create the Object
					jsonObj = (JSONObject) jsonArray.getJSONObject(i);// for e.g. {"YEAR":20012,"VALUE":98} OR  {"TIME":25,"TIME":20012,"VALUE":98}
				}
				catch(Exception e){
					out.warning("[ SanExcelUtil = createJSONArray ] Exception while fetching JSONObject from Array. Message = "+e.getMessage());
					e.printStackTrace();
				}

				//now get data for each object
				rowNum = writeJSONOBjectInARow(wb,sheet,evenRowStyle,oddRowStyle,rowNum,jsonObj,tdKeys); 
			}
       }
		return rowNum;
    }

    public static short writeJSONOBjectInARow(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,JSONObject jsonObj,String[] columnOrder)
	{
		// Advances one row, then writes values left to right. The column index i moves on only for
		// values that could be converted, so a missing or unconvertible value shifts the later
		// values left. Example: keys a, b, c with b missing put a in column 0 and c in column 1.
		rowNum++;
		if(jsonObj != null){
		    short i = 0;
		    for(String column : columnOrder) {
			
			Object columnValue = null;
			try {
			       columnValue = (Object) jsonObj.get(column); // That may be a String or BigInteger
			    }
			catch(Exception e){
				out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] Exception while fetching the columng = "+column+" from JSONObject = "+jsonObj+". Message = "+e.getMessage());
				e.printStackTrace();
			}
			String columnValueInString = null;
			if(columnValue instanceof String) {
			    columnValueInString = (String) columnValue;
			}
			else if(columnValue instanceof BigInteger) {
			    columnValueInString = ((BigInteger)columnValue).toString();
			} else if(columnValue instanceof Float) {
			    columnValueInString = ((Float)columnValue).toString();
			} 
	    
			if(columnValueInString != null) {
				 if(rowNum % 2 == 0){
					// A key named time, in any case, takes two cells: the raw value and then the
					// value as a BigInteger millisecond count formatted by SanDate. Example: TIME
					// 1000 and VALUE "5" fill columns 0, 1 and 2 with 1000, the date and 5.
					if(column.equalsIgnoreCase("time")){
					       createCell(wb,sheet,evenRowStyle,rowNum,i,columnValueInString);
					       i++;

					       if(columnValue != null){
							createCell(wb,sheet,evenRowStyle,rowNum,i,(new SanDate(((BigInteger)columnValue).longValue())).toString()); 
					       }
					       else{
						       createCell(wb,sheet,evenRowStyle,rowNum,i,"Not Available");
					       }
					}
					else{
					       createCell(wb,sheet,evenRowStyle,rowNum,i,columnValueInString);
					}
				  }
				  else{
					if(column.equalsIgnoreCase("time")){
					       createCell(wb,sheet,evenRowStyle,rowNum,i,columnValueInString);
					       i++;
					       if(columnValue != null){
							createCell(wb,sheet,evenRowStyle,rowNum,i,(new SanDate(((BigInteger)columnValue).longValue())).toString()); 
						}
						else{
							createCell(wb,sheet,evenRowStyle,rowNum,i,"Not Available");
						}
					}
					else{
					       createCell(wb,sheet,evenRowStyle,rowNum,i,columnValueInString);
					}
				  }
				i++;
			}
			else {
				out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] columnValue is null. Column Value = "+columnValue+". Column Value In String = "+columnValueInString);
			}
		    }
		} else {
		    out.warning("[ SanExcelUtil - writeJSONOBjectInARow ] provides JSONObject is null. Object in concern = "+jsonObj);
	        }

                return rowNum;
        }

	
    public static short createRawDataTable(HttpServletRequest request, HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle elementHeaderStyle, HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, Element tableRow)
    {
		// The header goes on the row passed in. Each column's values come from the request
		// attribute named by the matching COLUMN_KEYS entry, so COLUMN_KEYS needs at least COLUMNS
		// entries.
		int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));
		String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
		// Header
		String columnNames = tableRow.getAttribute("COLUMN_NAMES");
		String columnKeys = tableRow.getAttribute("COLUMN_KEYS");
	
		/**
		* Set Column Header
		*/
		String[] thElements = tokenizeString(columnNames);
		int thLength = thElements.length;
		for(int i = 0; i < thLength; i++)
		{
		   createCell(wb,sheet,elementHeaderStyle,rowNum,(short)i,thElements[i]);
		}
					
		/**
		* Set Data
		*/
		String[] tdKeys = tokenizeString(columnKeys);
	
    		boolean nodata = true;
    		List colValuesList;
		
		//Each column list is written from the same starting row
    		String columnKey;
    		short tmprowNum = (short)0;
    		short maxRowNum = rowNum;
    		for(int i=0; i<noOfColumns; i++)
    		{		 
	   		// Every column starts just below the header row, so the columns fill side by side. The
	   		// counter kept afterwards is the end of the longest column.
	   		tmprowNum = rowNum; // resetting the row number so as to start filling from that particular row number for that column
	   		columnKey = tdKeys[i];
	   		colValuesList = (List) request.getAttribute(columnKey);
			if(colValuesList != null && !colValuesList.isEmpty()){
			   	    		 nodata = false;
		    		 	// writeColumnValues starts one row below the index it is given, so each
		    		 	// column's first value sits directly under the header.
		    		 	tmprowNum = writeColumnValues(wb, sheet, evenRowStyle, oddRowStyle, tmprowNum, (short)i, colValuesList);
		    		 	if(tmprowNum > maxRowNum){
		    		 		maxRowNum = tmprowNum;
		    		 	}
		      	}
			else{
			      out.warning("[ SanExcelUtil - createRawDataTable ] Either colValuesList is null or empty ");
			}
	
   		}
		// Worked example: with the header at row 10, columns of 3 and 5 values fill rows 11-13 and
		// 11-15, and rowNum becomes 15 in either order, the end of the longest column.
		rowNum = maxRowNum;
	
		if(nodata){
			rowNum++;
			// The no-data message is written only when every column list is missing or empty. It
			// goes on the row after the header, merged across columns 0 to COLUMNS-1.
			createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1)); 
		}
	
		return rowNum;
    }


	public static short createPerfDataGroup(HttpServletRequest request, HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle headerElementStyle, HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, Element elm){
		// Each PerformanceObject of each parameter gets a subtitle row merged over columns 0 to 2,
		// a header row, and then the time and value columns side by side. The j-th object takes
		// the j-th comma-separated label from the CHARS_KEY attribute.
		out.info("Inside createPerfDataGroup method");
		String key = elm.getAttribute("LIST_KEY");
		String charsKey = elm.getAttribute("CHARS_KEY");
		String chars = (String)request.getAttribute(charsKey);
		String noDataMessage = elm.getAttribute("NO_DATA_MESSG");
		String[] charList = chars.split(",");
		ArrayList perfList = new ArrayList();
		if(request.getAttribute(key) != null){
		       perfList = (ArrayList)request.getAttribute(key);
		}
		out.info("perfList- \n"+perfList);
		for(int i=0; i<perfList.size(); i++){
			LinkedHashMap perfProps = (LinkedHashMap)perfList.get(i);
			String paramname = (String)perfProps.get("perfDisplayName");
			if(paramname == null )
			paramname = (String)perfProps.get("perfParam");
			ArrayList perfObjs = (ArrayList)perfProps.get("perfObjs");
			for(int j=0; j< perfObjs.size(); j++){
				String subtitle = paramname +" - "+charList[j];
				rowNum++;
	    		        createTitle(wb,sheet,headerElementStyle,subtitle,rowNum,rowNum,(short)0,(short)2);
				rowNum++;
				PerformanceObject po = (PerformanceObject)perfObjs.get(j);
				List rawdata = po.getRawdata();
				
				createCell(wb,sheet,headerElementStyle,rowNum,(short)0,"Time(in ms)");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)1,"Value");
				
				// The times must be a Long[], and the values may be a Long[] or a BigInteger[].
				// Arrays.asList wraps the arrays as fixed-size lists without copying them.
				List timeList = Arrays.asList((Long[])rawdata.get(0));
				
				List valList = null;
				if(rawdata.get(1) instanceof Long[]){
					valList = Arrays.asList((Long[])rawdata.get(1));
				}
				else if(rawdata.get(1) instanceof BigInteger[]){
					valList = Arrays.asList((BigInteger[])rawdata.get(1));
				}

				short tmprowNum = rowNum;
				if(!timeList.isEmpty() && !valList.isEmpty()){
				    
                                        out.info("SanExcelUtil.createPerfDataGroup] Changing the milliseconds to Date");
					// The times are turned into date strings; if any conversion fails, the raw
					// Long list comes back and is written as numbers.
					List finalListVal = getTimeValueFromLong(timeList);

					// time and value columns start from the same row
					writeColumnValues(wb, sheet, evenRowStyle, oddRowStyle, tmprowNum, (short)0, finalListVal);
					tmprowNum = writeColumnValues(wb, sheet, evenRowStyle, oddRowStyle, tmprowNum, (short)1, valList);
				}
				else{
					// With no data, the message goes on the row after the header, merged over
					// columns 0 to 1.
					tmprowNum++;
					createTitle(wb,sheet,evenRowStyle,noDataMessage,tmprowNum,tmprowNum,(short)0,(short)1);
				}
					rowNum = tmprowNum;
			}
		}
		return rowNum;
	}
	
	/**
	 * Writes each value one row further down in column colNum, converting it with toString. Rows
	 * with an even index get the even style. Example: starting at 7 with three values fills rows
	 * 8, 9 and 10 and returns 10; an empty or null list returns the index unchanged.
	 */
	public static short writeColumnValues(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, short colNum, List colValuesList)
	{
		if(colValuesList != null) {
			for(int i=0; i<colValuesList.size(); i++){
				Object obj = colValuesList.get(i);
				String val = null;
				if(obj instanceof java.lang.String){
					val = (String)obj;
				}
				else if(obj instanceof java.lang.Long){
					val = ((Long)obj).toString();
				}
				else if(obj instanceof java.math.BigInteger){
					val = ((BigInteger)obj).toString();
				}
				else {
					val = obj.toString();
				}
				
				if(val != null){
					rowNum++;
					if(rowNum % 2 == 0){
						createCell(wb,sheet,evenRowStyle,rowNum,(short)colNum,val);
					}
					else{
						createCell(wb,sheet,oddRowStyle,rowNum,(short)colNum,val);
					}
				}	  	
			}
		}
		return rowNum;
	}

	
        public static short createPerfCompareDataGroup(HttpServletRequest request, HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle headerElementStyle, HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, Element elm){
		// Each comparison entry gets a subtitle merged over columns 0 to 5. The source series then
		// fills columns 0 to 2 and the comparison series columns 4 to 6, leaving column 3 empty as
		// a gap.
		String key = elm.getAttribute("LIST_KEY");
		String noDataMessage = elm.getAttribute("NO_DATA_MESSG");
		String srcparamKey = elm.getAttribute("SRCPARAM");
		String srcparam = (String)request.getAttribute(srcparamKey);
		String compparamKey = elm.getAttribute("COMPPARAM");
		String compparam = (String)request.getAttribute(compparamKey);
		ArrayList compareList = new ArrayList();
		if(request.getAttribute(key) != null){
		       compareList = (ArrayList)request.getAttribute(key);
		}
		for(int i=0; i<compareList.size(); i++){
			Properties props = (Properties)compareList.get(i);	
			String subtitle = (String)props.get("subtitle");
			rowNum++;
                        createTitle(wb,sheet,headerElementStyle,subtitle,rowNum,rowNum,(short)0,(short)5);
			Properties seriesProps = (Properties)props.get("seriesProps");
			List srclist = (List)seriesProps.get(srcparam);
			List complist = (List) seriesProps.get(compparam);
			// A missing or empty source series gives a blank row and then the no-data message,
			// merged over columns 0 to 1.
			if((srclist == null) || (srclist.isEmpty()))
			{
			   rowNum++;
                           createBlankRow(sheet,rowNum);
			   rowNum++;
			   createTitle(wb,sheet,headerElementStyle,noDataMessage,rowNum,rowNum,(short)0,(short)1);
			}
			else {
			
                           rowNum++;
			   createTitle(wb,sheet,headerElementStyle,srcparam,rowNum,rowNum,(short)0,(short)2);
			   createTitle(wb,sheet,headerElementStyle,compparam,rowNum,rowNum,(short)4,(short)6);
                           rowNum++;
	
				//write column headers - time, value(max and min) (src), time, value (comp)
				createCell(wb,sheet,headerElementStyle,rowNum,(short)0,"Time(in ms)");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)1,"Max Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)2,"Min Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)4,"Time(in ms)");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)5,"Max Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)6,"Min Value");

				// The source series sets the row count, and the comparison list is read at the
				// same index, so it must be at least as long. Each row's band follows its row
				// index parity.
				for(int l=0;l<srclist.size();l++)
				{
                                        rowNum++;
					Properties srcprops = (Properties)srclist.get(l);
					Properties compprops = (Properties)complist.get(l);

					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)0,srcprops.get("Time").toString());
					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)1,srcprops.get("Max").toString());
					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)2,srcprops.get("Min").toString());
					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)4,compprops.get("Time").toString());
					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)5,compprops.get("Max").toString());
					createCell(wb,sheet,rowNum % 2 == 0 ? evenRowStyle : oddRowStyle,rowNum,(short)6,compprops.get("Min").toString());
				}
			}
		}
        	return rowNum;
	}

    // Converts the milliseconds to date strings; on failure the given list is returned unchanged
    private static List getTimeValueFromLong(List timeList)
    {
        // A null list gives null. Each element must be a Long; any other element throws, and the
        // original list is returned, so the converted strings gathered before it are discarded and
        // the column shows raw numbers.
        out.info("SanExcelUtil.getTimeValueFromLong] Converting the milliseconds to date");
        List timeListStr = null;
        if(timeList != null)
        {
            timeListStr = new ArrayList();
            try{
                for(Object timeObj : timeList)
                {
                    timeListStr.add(new SanDate(((Long)timeObj).longValue()).toString());
                }
            }
            catch(Exception e)
            {
                out.warning("SanExcelUtil.getTimeValueFromLong] Exception while converting the milliseconds to date");
                return timeList;
            }
        }
        return timeListStr;
    }

}
