/*
 * Builds an Excel (.xls) report with Apache POI from an XML layout file and a map of named data
 * objects. generateDocument loads the shared config once, resolves the layout path from the layout
 * name, reads that file's SHEET element and CONSTANTS, then walks each ROW element in document
 * order and hands it to a builder chosen by its TYPE attribute. Every builder takes the first
 * sheet row it may use and returns the last row it wrote, so the running row number threads
 * through them all, while the styles and fonts built once per workbook are passed down. createCell
 * and createTitle are the shared primitives that write, style and merge cells. After the body, the
 * header block fills the reserved rows 0 to 5, print scaling is derived from the final row number,
 * and the workbook is written to the file named by the XLS_FILENAME constant.
 */
package com.me.san.api.helper.document.excel;

import com.adventnet.nms.util.PureUtils;
import com.me.san.api.helper.common.ResourceBundleHelper;
import com.me.san.api.helper.common.ResourceBundleHelperImpl;
import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.Language;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements DocumentManager for spreadsheet output. Each instance keeps its own config-loaded
 * flag and URL mappings, while the global constants live in a static map shared by all instances.
 */
public class ExcelManagerImpl implements DocumentManager {

    private static Logger                          out                    = Logger.getLogger(ExcelManagerImpl.class.getName());
    public static final String DEFAULT_HEADER_TITLE             = "Report";
    /**
     * Set by the first loadConfig call on this instance, and set before parsing, so a config file
     * that fails to parse is not retried on later calls.
     */
    private boolean                                configLoaded           = false;
    /**
     * A relative path, so File resolves it against the process working directory.
     */
    public static final String CONFIGPATH = "webclient/common/conf/SanPdfConfig.xml";
    private static final String HEADERIMAGEPATH ="webclient/common/images/rebranding/melogo.png";
    /**
     * Static, so constants loaded by any instance are visible to all of them, and a later load
     * with the same NAME overwrites the earlier value.
     */
    private static Properties      constantProps = new Properties();
    /**
     * Values are of two kinds: a layout name string for a plain MAPPING, or a List of Properties
     * (LAYOUT, PARAM_NAME, PARAM_VALUE) for mappings that carry a parameter.
     */
    private Properties                             mappingProps           = new Properties();
    private  ResourceBundleHelper resourceBundleHelper=new ResourceBundleHelperImpl();

    /**
     * Returns the XLS_FILENAME path after the workbook is written, or null on any failure along
     * the way. Exceptions from the builders mostly end up in the outer catch below.
     */
    public String generateDocument(String layoutXML, Map<String, Object> dataObjects,
            Language language) throws Exception {
        String fileName=null;
        try{
            loadConfig();

            String layoutPath=getXMLLayoutPath(layoutXML);

            // Returns null only when parsing fails; a file without a SHEET element still yields
            // props, but without LAYOUT_ELEMENT.
            Properties props= loadLayoutXML("SHEET",layoutPath);

            if(props==null){

                out.warning("[ ExcelManagerImpl - convertXMLToXls ] Error in loading layout definition xml");

                return null;

            }

            Element element=(Element)props.get("LAYOUT_ELEMENT");

            if(element==null){

                out.warning("[ ExcelManagerImpl - convertXMLToXls ] Error LAYOUT_ELEMNT is null");

                return null;

            }

            Properties constants=(Properties)props.get("CONSTANTS");

            // CONSTANTS is always present in props from loadLayoutXML, so this lookup is reached;
            // a missing HEADER_TITLE passes null to the translator, and a null result falls back
            // to the default title.
            String headerTitle=constants.getProperty("HEADER_TITLE");

            headerTitle=resourceBundleHelper.getValueForKey(headerTitle, language);

            if(headerTitle==null){

                headerTitle=DEFAULT_HEADER_TITLE;

            }

            // Used as-is as the output path, relative to the working directory unless the layout
            // gives an absolute one.
            fileName=constants.getProperty("XLS_FILENAME");

            HSSFWorkbook wb = new HSSFWorkbook();

            // Overwrites numbered slots of the workbook's custom palette. The fonts and styles
            // below refer to slots 8, 40, 15 and 44 by number, so renumbering a slot here means
            // changing the matching setColor or setFillForegroundColor call too.
            HSSFPalette palette=wb.getCustomPalette();

            palette.setColorAtIndex((short) 8, (byte) 72,(byte)72,(byte)72);

            palette.setColorAtIndex((short) 40,(byte)0x66 ,(byte)0x99,(byte)0xff);

            palette.setColorAtIndex((short) 48,(byte)0x66 ,(byte)0x99,(byte)0xff);

            palette.setColorAtIndex((short) 15,(byte)0x9f ,(byte)0xb9,(byte)0xff);

            palette.setColorAtIndex((short) 44,(byte)0xdf ,(byte)0xe8,(byte)0xff);

            // Page HEader Style
            HSSFCellStyle headerStyle = wb.createCellStyle();

            headerStyle.setFillForegroundColor((short) 40);

            headerStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

            headerStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

            headerStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

            headerStyle.setWrapText(true);

            // Bold 12pt Arial in palette slot 9, a slot not redefined above, used only by the page
            // header style.
            HSSFFont pageHeaderFont=wb.createFont();
            pageHeaderFont.setFontHeightInPoints((short) 12);
            pageHeaderFont.setFontName("Arial");
            pageHeaderFont.setBoldweight((short)HSSFFont.BOLDWEIGHT_BOLD);
            pageHeaderFont.setColor((short) 9);


            headerStyle.setFont(pageHeaderFont);

            // One font shared by the element-header, even-row and odd-row styles, so changing it
            // changes all three.
            HSSFFont cellFont=wb.createFont();
            cellFont.setFontHeightInPoints((short) 12);
            cellFont.setFontName("Arial");
            cellFont.setColor((short) 8);

            // Used for table column headers and for TEXT columns whose ELEMENT is HEADER.
            HSSFCellStyle elementHeaderStyle = wb.createCellStyle();

            elementHeaderStyle.setFillForegroundColor((short) 15);

            elementHeaderStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

            elementHeaderStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

            elementHeaderStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

            elementHeaderStyle.setWrapText(true);


            elementHeaderStyle.setFont(cellFont);

            // Besides even data rows, this style is also used for plain TEXT values and every
            // no-data message.
            HSSFCellStyle evenRowStyle = wb.createCellStyle();

            evenRowStyle.setFillForegroundColor((short) 44);

            evenRowStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

            evenRowStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

            evenRowStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

            evenRowStyle.setWrapText(true);

            evenRowStyle.setFont(cellFont);

            HSSFCellStyle oddRowStyle = wb.createCellStyle();

            oddRowStyle.setFillForegroundColor((short) 9); //White

            oddRowStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

            oddRowStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

            oddRowStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);

            oddRowStyle.setWrapText(true);

            oddRowStyle.setFont(cellFont);

            // The sheet name is fixed and independent of the translated header title.
            HSSFSheet sheet = wb.createSheet("Report");
            sheet.setDefaultColumnWidth((short)25);
            sheet.setAutobreaks(true);
            sheet.setMargin(HSSFSheet.LeftMargin, (double) 0.5);
            sheet.setMargin(HSSFSheet.RightMargin, (double) 0.5);
            sheet.setMargin(HSSFSheet.TopMargin, (double) 0.5);
            sheet.setMargin(HSSFSheet.BottomMargin, (double) 0.5);
            sheet.setFitToPage(false);
            // Rows 0 to 5 are reserved for the header block written later: rows 0 to 4 hold the
            // merged title and logo, row 5 the generated time. Each branch below increments before
            // calling its builder, so the first body element starts at row 6 and consecutive
            // elements sit on adjacent rows.
            short rowNum=5;		  
            // getElementsByTagName matches ROW elements at any depth under SHEET, in document
            // order, so nested ROW elements are processed too.
            NodeList nodeList= element.getElementsByTagName("ROW");
            for(int i=0;i<nodeList.getLength();i++){
                Node currentRow=nodeList.item(i);
                Element rowElement=(Element)currentRow;

                String rowType=rowElement.getAttribute("TYPE");
                out.info("ExcelManagerImpl.generateDocument] Type :"+rowType);
                // DOM getAttribute returns an empty string, not null, for a missing attribute, so
                // a ROW with no TYPE or an unknown TYPE matches no branch and uses no row.
                if(rowType!=null && rowType.equals("BLANK_LINE")){
                    rowNum++;
                    rowNum=createBlankRow(sheet,rowNum);
                }else if(rowType!=null && rowType.equals("TEXT")){
                    rowNum++;
                    // Returns the same row it received, since every TEXT column lands on one row.
                    rowNum=createText(dataObjects,wb,sheet,rowNum,rowElement,elementHeaderStyle,evenRowStyle,cellFont, language);
                }else if(rowType!=null && rowType.equals("DISPLAY_TABLE")){
                    rowNum++;
                    rowNum=createDisplayTable(dataObjects,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement, language);
                }else if(rowType!=null && rowType.equals("RAW_DATA_TABLE")){
                    rowNum++;
                    rowNum=createRawDataTable(dataObjects,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement, language);
                }else if(rowType!=null && rowType.equals("PERF_DATA_GROUP")){
                    rowNum++;
                    // Reads the fixed data keys timeList and valueList rather than names from the
                    // layout, and takes no language, so its column labels are not translated.
                    rowNum=createPerfDataGroup(dataObjects, wb, sheet, elementHeaderStyle, evenRowStyle, oddRowStyle, rowNum, rowElement);
                }else if(rowType!= null && rowType.equals("LIST")){
                    rowNum++;
                    rowNum = createList(dataObjects, wb, sheet, elementHeaderStyle, evenRowStyle, oddRowStyle, rowNum, rowElement, language);
                }
            }

            out.info("Total Number of Rows "+ rowNum);
            // Write the Header
            createHeader(wb,sheet,headerStyle,headerTitle, language);
            // Prints A4 landscape, scaled to one page wide.
            HSSFPrintSetup ps = sheet.getPrintSetup();
            ps.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);
            ps.setLandscape(true); // Set the landscape
            ps.setFitWidth((short)1);
            // Allows one page of height per 25 rows. rowNum is the last row index, not a row
            // count; for example, rowNum 60 gives 60/25.0 = 2.4, rounded up to 3 pages, and any
            // value of 25 or less gives 1 page.
            if(rowNum > 25){
                out.info("Number of Pages "+Math.ceil(rowNum/25.0f));
                ps.setFitHeight((short)Math.ceil(rowNum/25.0f));
            }else{
                ps.setFitHeight((short)1);

            }
            ps.setNoOrientation(true);
            sheet.showInPane((short) 0, (short) 0);

            // Write the output to a file
            FileOutputStream os=null;

            try{

                // A failed write nulls fileName so the caller sees failure. An exception from
                // close in the finally block goes to the outer catch, which also nulls it.
                os =new FileOutputStream(fileName);

                wb.write(os);

            }catch(Exception e){

                out.warning("[ ExcelManagerImpl -convertXMLTOXls ] Exception while trying to write the file");

                fileName=null;

                e.printStackTrace();

            }finally{

                if(os!=null){

                    os.close();

                }

            }

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - convertXMLToXls ] - Exception while converting XML to Xls");

            fileName=null;

            e.printStackTrace();

        }

        // The XLS_FILENAME constant is returned once the file has been written. Null is returned
        // when the layout or its SHEET element could not be loaded, or when building or writing
        // the file failed.
        return fileName;
    }
    /**
     * Example: if rootDir is "./" and the name is "diskReport", the base becomes
     * "apiclient/pdflayouts/", and because the name contains "report" in any case the result is
     * "apiclient/pdflayouts/reports/diskReportLayout.xml". String.replace rewrites every "./" in
     * rootDir, and a null name is concatenated as the text "null".
     */
    private String getXMLLayoutPath(String layoutName) {
        out.info("ExcelManagerImpl.getXMLLayoutPath]  Layout Name :"+layoutName);

        String layoutPath=null;

        String basePath = null;

        basePath = PureUtils.rootDir.replace("./","apiclient/pdflayouts/");

        if(layoutName!=null && layoutName.toLowerCase().indexOf("report")!=-1){

            basePath+="reports/";

        }

        layoutPath =basePath+layoutName+"Layout.xml";

        out.info("ExcelManagerImpl.getXMLLayoutPath] Layout Path :"+layoutPath);

        return layoutPath;
    }
    /**
     * Returns Properties used as a plain object map: LAYOUT_ELEMENT holds a DOM Element, absent
     * when no startingTag element exists, and CONSTANTS holds the file's constants. Any parse or
     * IO error is logged and returns null.
     */
    private Properties loadLayoutXML( String startingTag,String layout){

        out.info("ExcelManagerImpl.loadLayoutXML]Layout : "+layout);

        try{

            DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();

            // External general and parameter entities and external DTD loading are turned off, and
            // entity references are not expanded, so parsing reads only the named file.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            factory.setExpandEntityReferences(false);

            DocumentBuilder documentBuilder = factory.newDocumentBuilder();

            File file=new File(layout);

            Document document = documentBuilder.parse(file);

            Element rootElement = document.getDocumentElement();

            Properties localConstantProps=loadLocalConstants(rootElement);

            Element element=getLayoutElement(startingTag, rootElement);

            Properties props = new Properties();

            if(element!=null){

                props.put("LAYOUT_ELEMENT",element);

            }

            props.put("CONSTANTS", localConstantProps);

            return props;

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - loadLayoutXML ] Exception while trying to load the layout XML ");

            e.printStackTrace();

            return null;

        }

    }

    /**
     * Collects every CONSTANT under every CONSTANTS element anywhere below the root. For a
     * duplicate NAME, the later one in document order wins, and a missing NAME is stored under the
     * empty-string key.
     */
    private Properties loadLocalConstants(Element element){

        Properties props = new Properties();
        //Loads the parentElement and its child constants to props
        NodeList nodeList= element.getElementsByTagName("CONSTANTS");
        for(int i=0;i<nodeList.getLength();i++){
            Node node=nodeList.item(i);

            if(node.getNodeType()==Node.ELEMENT_NODE){
                Element elmt=(Element)node;
                NodeList subNodes= elmt.getElementsByTagName("CONSTANT");
                for(int j=0;j<subNodes.getLength();j++){
                    Node subNode=subNodes.item(j);
                    if(subNode.getNodeType()==Node.ELEMENT_NODE){
                        Element subElement=(Element)subNode;
                        String name=subElement.getAttribute("NAME");
                        String value=subElement.getAttribute("VALUE");
                        props.setProperty(name, value);
                    }
                }
            }
        }
        return props;
    }

    /**
     * Creating the row is all that marks the line as blank; the index is returned unchanged, since
     * the caller has already advanced it.
     */
    private short createBlankRow(HSSFSheet sheet,short rowPos){
        sheet.createRow(rowPos);
        return rowPos;
    }

    /**
     * Each COLUMN writes one value merged across columns FROM to TO on the single row rowNum. TYPE
     * KEY uses the literal KEY attribute, TYPE ATTRIBUTE looks the ATTRIBUTE name up in
     * dataObjects and writes "NA" when it is absent, and any other TYPE leaves the value null so
     * the column is skipped. A non-numeric FROM or TO throws inside the try, which skips the
     * remaining columns of this row.
     */
    private short createText(Map<String, Object> dataObjects,HSSFWorkbook wb,HSSFSheet sheet,short rowNum,Element textRow,
            HSSFCellStyle headerStyle,HSSFCellStyle evenRowStyle,HSSFFont cellFont, Language language){
        out.info("ExcelManagerImpl.createText] Creating the text ..");

        try{
            NodeList columnList=textRow.getElementsByTagName("COLUMN");

            for(int i=0;i<columnList.getLength();i++){

                Element column=(Element)columnList.item(i);

                int colFrom=Integer.parseInt(column.getAttribute("FROM"));

                int colTo=Integer.parseInt(column.getAttribute("TO"));

                String type=column.getAttribute("TYPE");

                String elementType=column.getAttribute("ELEMENT");

                String value=null;


                if(type!=null && type.equals("KEY")){

                    value=column.getAttribute("KEY");

                }else if(type!=null && type.equals("ATTRIBUTE")){

                    String valueKey=column.getAttribute("ATTRIBUTE");
                    out.info("ExcelManagerImpl.createText] Value key :"+valueKey);

                    if(valueKey!=null){

                        Object obj=dataObjects.get(valueKey);

                        if(obj!=null){

                            value=obj.toString();

                        }else{

                            value="NA";

                        }

                    }

                }

                // The value is obtained

                if(value!=null){

                    // Only HEADER values go through translation; other values are written as they
                    // are found.
                    if(elementType!=null && elementType.equals("HEADER")){

                        value = resourceBundleHelper.getValueForKey(value, language);

                        createTitle(wb,sheet,headerStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);

                    }else {

                        createTitle(wb,sheet,evenRowStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);

                    }

                }else{

                    out.warning("[ ExcelManagerImpl - createText ] Value is null");

                }

            }

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - createText ] Exception while trying to create the text");

            e.printStackTrace();

        }

        return rowNum;

    }

    /**
     * Writes the text into the top-left cell only, then merges the region so that cell spans it;
     * for example, colFrom 0 and colTo 3 on one row gives a single cell across columns A to D.
     */
    private void createTitle(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle style ,String title ,short rowFrom,short rowTo,short colFrom,short colTo) {

        createCell(wb, sheet, style, rowFrom, colFrom, title);

        Region reg = new Region (rowFrom, colFrom , rowTo, colTo);

        sheet.addMergedRegion(reg);

    }

    /**
     * Reuses an existing row and cell when present, so calling this again on the same position
     * overwrites the value and style instead of adding a new cell.
     */
    private void createCell(HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle style,short rowPos,short column, String val)	  {

        HSSFRow row=sheet.getRow(rowPos);

        if(row==null){

            row=sheet.createRow(rowPos);

        }

        HSSFCell cell=row.getCell(column);

        if(cell==null){

            cell =	row.createCell(column);

        }

        cell.setCellValue(val);

        cell.setCellStyle(style);

    }
    /**
     * StringTokenizer drops empty tokens and does not trim: "a,,b" gives ["a","b"], "a, b" gives
     * ["a"," b"], and an empty string gives a zero-length array.
     */
    private static  String[] tokenizeString(String str){

        StringTokenizer token=new StringTokenizer(str,",");

        int length=token.countTokens();

        String[] s=new String[length];

        for(int i=0;i<length;i++ ){

            s[i]=token.nextToken();

        }

        return s;

    }
    /**
     * Reads only the direct child elements of the config root. GLOBAL_CONSTANTS feeds the static
     * constant map, and MAPPING elements feed mappingProps keyed by URL_PATTERN. Any failure is
     * logged and leaves whatever was loaded up to that point.
     */
    private void loadConfig(){
        if(configLoaded){
            return;
        }

        configLoaded = true;

        try{

            DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();

            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            factory.setExpandEntityReferences(false);

            DocumentBuilder documentBuilder = factory.newDocumentBuilder();

            File file=new File(CONFIGPATH);

            Document document = documentBuilder.parse(file);

            Element rootElement = document.getDocumentElement();

            NodeList nodeList=rootElement.getChildNodes();

            int noOfNodes=nodeList.getLength();

            for(int i=0;i<noOfNodes;i++){

                Node node=nodeList.item(i);

                if(node.getNodeType()==Node.ELEMENT_NODE){

                    Element element=(Element)node;

                    String tag=element.getTagName();

                    if (tag.equals("GLOBAL_CONSTANTS")){

                        loadGlobalConstants(element);

                    }else if(tag.equals("MAPPING")){

                        String urlPattern=element.getAttribute("URL_PATTERN");

                        String layout=element.getAttribute("LAYOUT");

                        String paramName=element.getAttribute("PARAM_NAME");

                        String paramValue=element.getAttribute("PARAM_VALUE");

                        // Mappings with a PARAM_NAME accumulate in a list under their URL pattern.
                        // A plain mapping stores the layout string directly and replaces whatever
                        // that pattern held before.
                        if(paramName!=null && !paramName.equals("")){

                            List urlList=(List)mappingProps.get(urlPattern);

                            if(urlList==null){

                                urlList = new ArrayList();

                            }

                            Properties prop=new Properties();

                            prop.setProperty("LAYOUT",layout);

                            prop.setProperty("PARAM_NAME",paramName);

                            prop.setProperty("PARAM_VALUE",paramValue);

                            urlList.add(prop);

                            mappingProps.put(urlPattern, urlList);

                        }else {

                            mappingProps.put(urlPattern, layout);

                        }

                    }

                }

            }

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - loadConfig ] Exception while trying to load the config file");

            e.printStackTrace();

        }

    }
    /**
     * Writes a header row at rowNum, then fills each column from its own list in dataObjects,
     * named by the matching COLUMN_KEYS entry. Column i reads key i, so COLUMNS must not exceed
     * the number of keys; an out-of-range index or a non-numeric COLUMNS is not caught here and
     * ends the whole document with null.
     */
    private short createRawDataTable(Map<String, Object> dataObjects,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,
            HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow,Language language){

        int noOfColumns=Integer.parseInt(tableRow.getAttribute("COLUMNS"));

        String noDataMessage=tableRow.getAttribute("NO_DATA_MESSG");

        String columnNames=tableRow.getAttribute("COLUMN_NAMES");

        String columnKeys=tableRow.getAttribute("COLUMN_KEYS");

        //Table Header Creation
        String[] thElements =tokenizeString(columnNames);

        // Creation of the table header

        int thLength=thElements.length;

        for(int i=0;i<thLength;i++){

            String i18Header=resourceBundleHelper.getValueForKey(thElements[i], language);

            createCell(wb, sheet, elementHeaderStyle, rowNum, (short)i, i18Header);

        }

        //Table data definition
        String[] tdKeys=tokenizeString(columnKeys);

        boolean nodata=true;

        short tmprowNum=0;

        short maxRowNum=rowNum;

        // Columns are filled one at a time, each starting just below the header row. tmprowNum is
        // reset per column, and the furthest end row of any column carries forward.
        for(int i=0;i<noOfColumns;i++){

            // Columns are filled independently, so lists of different lengths give ragged columns.
            // Example: with the header at row 10, a 3-value column fills rows 11 to 13 and a
            // 5-value column fills rows 11 to 15, and the method returns 15.
            tmprowNum = rowNum;

            String columnKey=tdKeys[i];
            @SuppressWarnings("unchecked")
            List<Object> colValuesList=(List <Object>)dataObjects.get(columnKey);

            if(colValuesList!=null && !colValuesList.isEmpty()){

                nodata=false;
                //Write values in a Column
                tmprowNum= writeColumnValues(wb,sheet,evenRowStyle,oddRowStyle,tmprowNum,(short)i,colValuesList);

                if(tmprowNum>maxRowNum){
                    maxRowNum=tmprowNum;
                }

            }else{

                out.warning("[ ExcelManagerImpl - createRawDataTable ] Either colValuesList is null or empty ");

            }

        }
        rowNum = maxRowNum;
        // Only when every column's list was null or empty does the message go on the row after the
        // header, merged from column 0 to COLUMNS-1.
        if(nodata){ // No data for any of the columns
            rowNum++;

            createTitle(wb, sheet, evenRowStyle, noDataMessage, rowNum, rowNum, (short) 0, (short)(noOfColumns-1));

        }

        return rowNum;

    }
    /**
     * Null elements are skipped without using a row. Shading follows the absolute sheet row
     * number, not the position in the list: starting from rowNum 10, the first value goes on row
     * 11 with the odd style. Returns the last row written, or the input row when nothing was
     * written.
     */
    private short writeColumnValues(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle, short rowNum,short colNum,List<Object> colValuesList){

        if(colValuesList!=null){

            Iterator iterator=colValuesList.iterator();

            while(iterator.hasNext()){

                Object val=iterator.next();

                if(val!=null){

                    rowNum++;

                    if(rowNum%2==0){

                        createCell(wb, sheet, evenRowStyle, rowNum,colNum, val.toString());

                    }else{

                        createCell(wb, sheet, oddRowStyle, rowNum,colNum, val.toString());

                    }

                }

            }//while

        }//if

        return rowNum;

    }
    /**
     * Matches CONSTANT elements at any depth under GLOBAL_CONSTANTS and writes them into the
     * static map, where later names overwrite earlier ones.
     */
    private void loadGlobalConstants(Element element){

        //Loads the parentElement and its child constants to props
        NodeList nodeList= element.getElementsByTagName("CONSTANT");
        for(int i=0;i<nodeList.getLength();i++){
            Node node=nodeList.item(i);

            if(node.getNodeType()==Node.ELEMENT_NODE){
                Element elmt=(Element)node;

                String name=elmt.getAttribute("NAME");
                String value=elmt.getAttribute("VALUE");
                constantProps.setProperty(name, value);
            }
        }

    }
    /**
     * The loop keeps overwriting, so when several elements share the tag, the last one in document
     * order is returned; with no match the result is null.
     */
    private Element getLayoutElement(String startingTag,Element element){

        Element layoutElement=null;

        NodeList nodeList= element.getElementsByTagName(startingTag);

        if(nodeList!=null){

            for(int i=0;i<nodeList.getLength();i++){

                Node node = nodeList.item(i);

                if(node.getNodeType()==Node.ELEMENT_NODE){

                    layoutElement =(Element)node;

                }

            }//for

        }else {

            out.warning("[ ExcelManagerImpl ] - Unable to find the layout element "+startingTag);

        }

        return layoutElement;


    }
    /**
     * Header cells go on rowNum, and each map in the LIST data object becomes one row through
     * parseDisplayTable. Exceptions are caught here, so a failure before parseDisplayTable returns
     * gives back the row as it stood, and the next element continues from there.
     */
    private short createDisplayTable(Map<String ,Object> dataObjects,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle headerStyle,
            HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow, Language language){

        try{
            int noOfColumns=Integer.parseInt(tableRow.getAttribute("COLUMNS"));

            String listAttribute=tableRow.getAttribute("LIST");

            String noDataMessage=tableRow.getAttribute("NO_DATA_MESSG");

            String columnNames=tableRow.getAttribute("COLUMN_NAMES");

            String columnKeys=tableRow.getAttribute("COLUMN_KEYS");

            @SuppressWarnings("unchecked")
            List<Map<String ,Object>> valueMapList=(List)dataObjects.get(listAttribute);

            // Created up front so the header row exists even when COLUMN_NAMES is empty and no
            // header cell is written.
            sheet.createRow(rowNum);

            //Table Header Creation

            String[] thElements =tokenizeString(columnNames);

            // Creation of the table header

            int thLength=thElements.length;

            for(int i=0;i<thLength;i++){

                String i18Str=resourceBundleHelper.getValueForKey(thElements[i], language);

                createCell(wb, sheet, headerStyle, rowNum, (short)i,i18Str);

            }

            //Table data definition

            if(valueMapList !=null && (valueMapList.size()!= 0)){

                // Returns the row of the last map written, so the caller continues below the
                // table.
                rowNum=parseDisplayTable(wb,sheet,evenRowStyle,oddRowStyle,valueMapList,rowNum,columnKeys);

            }else {

                // No data is available write the data not available message

                rowNum++;

                createTitle(wb, sheet, evenRowStyle, noDataMessage, rowNum, rowNum, (short)0, (short)(noOfColumns-1));

            }

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - createDisplayTable ] Exception while trying to create Display Table");

            e.printStackTrace();

        }

        return rowNum;

    }

    //parse the display table
    private short parseDisplayTable(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,List<Map<String ,Object>> valueMapList,short rowNum,String columnKeys){

        out.info("ExcelManagerImpl.parseDisplayTable] Value Map List :"+valueMapList);

        try{

            HSSFFont cellFont=wb.createFont();
            cellFont.setFontHeightInPoints((short) 12);
            cellFont.setFontName("Arial");
            cellFont.setColor((short) 8);

            // COLUMN_KEYS fixes the column order, and a key missing from a map still gets a styled
            // cell holding an empty string. Shading here follows the list index, so the first data
            // row always uses the even style, whatever its sheet row number.
            String[] tdElements=tokenizeString(columnKeys);

            if(valueMapList!=null){


                for(int i=0;i<valueMapList.size();i++){

                    rowNum++;

                    sheet.createRow(rowNum);

                    Map<String ,Object> valueMap=valueMapList.get(i);

                    for(int j=0;j<tdElements.length;j++){

                        String value="";
                        String columnKey=tdElements[j];
                        Object valueObj=valueMap.get(columnKey);

                        if(valueObj!=null){

                            value=valueObj.toString();

                        }
                        if(i%2==0){ //Even Row
                            createCell(wb, sheet, evenRowStyle, rowNum,(short)j, value);
                        }else {  //Odd Row
                            createCell(wb, sheet, oddRowStyle, rowNum, (short)j, value);
                        }

                    }

                }

            }

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - parseDisplayTable ] Exception while parsing the display table");

            e.printStackTrace();

        }

        return rowNum;

    }
    /**
     * Writes a two-column table with fixed, untranslated labels. Data is written only when both
     * timeList and valueList are non-null and non-empty; otherwise the no-data message is merged
     * across columns 0 and 1 on the next row.
     */
    public short createPerfDataGroup(Map<String ,Object> dataObjects,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle headerElementStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element elm){
        String noDataMessage=elm.getAttribute("NO_DATA_MESSG");
        createCell(wb, sheet, headerElementStyle, rowNum, (short)0, "Time(in ms)");
        createCell(wb, sheet, headerElementStyle, rowNum, (short)1, "Value");
        @SuppressWarnings("unchecked")
        List<Object> timeList = (List<Object>)dataObjects.get("timeList");
        @SuppressWarnings("unchecked")
        List<Object> valList = (List<Object>)dataObjects.get("valueList");
        short tmprowNum =rowNum;
        if(timeList!=null && valList!=null && !timeList.isEmpty() && !valList.isEmpty()){

            // Both columns start below the same header row. The end row returned by the time
            // column is not kept, so the returned row comes from the value column alone; for
            // example, with the header at 20 and 6 values, the result is 26.
            writeColumnValues(wb, sheet, evenRowStyle, oddRowStyle, tmprowNum, (short)0, timeList);

            tmprowNum = writeColumnValues(wb, sheet, evenRowStyle, oddRowStyle, tmprowNum, (short)1, valList);

        }
        else{

            tmprowNum++;
            createTitle(wb, sheet, evenRowStyle, noDataMessage, tmprowNum, tmprowNum, (short)0, (short)1);

        }
        rowNum = tmprowNum;

        return rowNum;
    }
    /**
     * Header cells come from COLUMN_NAMES, and each map in the LIST_ATTRIBUTE_NAME list becomes
     * one row. An empty list writes the no-data message, while a missing list writes only the
     * header. A non-numeric COLUMNS throws before anything is written.
     */
    private short createList(Map<String,Object> dataObjects,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,
            HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow, Language language){
        int noOfColumns=Integer.parseInt(tableRow.getAttribute("COLUMNS"));
        String noDataMessage=tableRow.getAttribute("NO_DATA_MESSG");
        String columnNames=tableRow.getAttribute("COLUMN_NAMES");
        String columnKeys=tableRow.getAttribute("COLUMN_KEYS");
        String listAttributeName=tableRow.getAttribute("LIST_ATTRIBUTE_NAME");

        List<Map<String, Object>> listModel=(List<Map<String, Object>>) dataObjects.get(listAttributeName);

        //Table Header Creation
        String[] thElements =tokenizeString(columnNames);

        // Creation of the table header

        int thLength=thElements.length;

        for(int i=0;i<thLength;i++){
            String i18Key=resourceBundleHelper.getValueForKey(thElements[i], language);
            createCell(wb, sheet, elementHeaderStyle, rowNum, (short)i, i18Key);

        }
        //Table data definition
        String[] tdKeys=tokenizeString(columnKeys);

        if(listModel != null && listModel.size()==0){

            rowNum++;
            createTitle(wb, sheet, evenRowStyle, noDataMessage, rowNum, rowNum, (short) 0, (short)(noOfColumns-1));

        }else if(listModel != null){
            for(Map<String, Object> dataModel : listModel){        
                rowNum = writeObjectInRow(wb, sheet, evenRowStyle, oddRowStyle, rowNum, dataModel, tdKeys);
            }
        }
        return rowNum;
    }
    /**
     * Moves down one row before anything else, so a null dataModel still uses a row and leaves it
     * empty. Cells follow columnOrder left to right, and shading follows the absolute row number.
     */
    public short writeObjectInRow(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Map<String, Object> dataModel, String[] columnOrder){
        out.info("ExcelManagerImpl.writeObjectInRow] Writing the object in the row ");
        rowNum++;
        if(dataModel!=null){
            short i = 0;
            for(String column : columnOrder)
            {
                Object columnValue = null;
                try
                {
                    // An exception from the map lookup is logged and treated like a missing value,
                    // so the rest of the row is still written.
                    columnValue = dataModel.get(column);
                }
                catch(Exception e)
                {
                    out.warning("[ ExcelManagerImpl - writeObjectInRow ] Exception while fetching the columng = "+column +" from Model = "+dataModel+". Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String columnValueInString = null;
                // The String, BigInteger and Float branches all give the same text as plain
                // toString; only null produces no cell.
                if(columnValue instanceof String){
                    columnValueInString = (String)columnValue;
                }else if(columnValue instanceof BigInteger){
                    columnValueInString = ((BigInteger)columnValue).toString();
                }else if(columnValue instanceof Float){
                    columnValueInString = ((Float)columnValue).toString();
                }else if(columnValue!=null){
                    columnValueInString = columnValue.toString();
                }

                if(columnValueInString!=null)
                {
                    if(rowNum%2==0)
                    {
                        createCell(wb, sheet, evenRowStyle, rowNum, i, columnValueInString);
                    }
                    else
                    {
                        createCell(wb, sheet, oddRowStyle, rowNum, i, columnValueInString);
                    }
                }else{
                    out.warning("[ ExcelManagerImpl - writeObjectInRow ] columnValue is null. Column Value = "+columnValue+". Column Value In String = "+columnValueInString);
                }
                // The column index advances for every key, so a null value leaves its cell empty
                // and the rest of the row stays under its headers.
                i++;
            }
        }else{
            out.warning("[ ExcelManagerImpl - writeObjectInRow ] provides data model as null :" + "  "+dataModel);
        }
        return rowNum;
    }
    /**
     * Fills the reserved top rows: an optional logo anchored in column 4 across rows 0 to 4, the
     * title in cell A1 merged over rows 0 to 4 and columns 0 to 4, and the generated time in row 5
     * merged across columns 0 to 4.
     */
    private void createHeader(HSSFWorkbook wb, HSSFSheet sheet,HSSFCellStyle style, String headerTitle, Language language){

        try{

            // If the image file is missing, toByteArray returns null and the logo is left out. Any
            // exception in this block skips the rest of the header, including the title and the
            // generated-time row.
            byte[] b = toByteArray(HEADERIMAGEPATH);

            if(b!=null){

            int pictureIdx = wb.addPicture(b,HSSFWorkbook.PICTURE_TYPE_PNG);

            HSSFClientAnchor anchor = new HSSFClientAnchor(0, 0, 1000, 255, (short) 4, 0, (short) 4, 4);

            sheet.createDrawingPatriarch().createPicture(anchor, pictureIdx);   

            anchor.setAnchorType(3);

            }

            //Report header
            createCell(wb, sheet, style, (short) 0, (short) 0, headerTitle);

            Region reg = new Region (0, (short) 0, 4, (short) 4);
            sheet.addMergedRegion(reg);

            reg=new Region (5, (short) 0, 5, (short) 4);

            // Report Generated Time
            String generatedAtI18Value = resourceBundleHelper.getValueForKey("opstor.reports.export.generatedtime", language);
            // The timestamp uses Date.toString, so its format and time zone are the JVM defaults,
            // appended directly after the translated label.
            createCell(wb, sheet, style, (short) 5, (short) 0, generatedAtI18Value+(new Date().toString()));
            sheet.addMergedRegion(reg);

        }catch (Exception e) {

            out.warning("[ ExcelManagerImpl - createHeader ] Exception while trying to create the header");

            e.printStackTrace();

        }

    }
    /**
     * Reads a whole file into memory. Returns null when the file does not exist or is longer than
     * an int array can hold, and throws IOException when end of file arrives before the expected
     * length.
     */
    private byte[] toByteArray(String path) throws IOException {

        File file = new File(path);

        if(!file.exists()){

            return null;

        }

        InputStream is = new FileInputStream(file);
        // Get the size of the file
        long length = file.length();

        // You cannot create an array using a long type.
        // It needs to be an int type.
        // Before converting to an int type, check
        // to ensure that file is not larger than Integer.MAX_VALUE.
        if (length > Integer.MAX_VALUE) {

            is.close();

            return null;

        }

        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];

        // Read in the bytes
        int offset = 0;

        int numRead = 0;

        // A single read may return fewer bytes than asked for, so the loop keeps reading from the
        // advancing offset until the buffer is full or read returns -1 at end of file.
        while (offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {

            offset += numRead;

        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {

            is.close();

            throw new IOException("Could not completely read file "+file.getName());

        }

        // Close the input stream and return bytes
        is.close();

        return bytes;

    }

}
