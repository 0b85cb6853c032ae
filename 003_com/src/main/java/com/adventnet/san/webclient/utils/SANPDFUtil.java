/*
 * Builds PDF reports with iText from XML layout definitions, filling tables, text and images with
 * data that servlet code has placed in the request. A single shared instance first reads a config
 * file of global constants and URL-to-layout mappings, then each convert call picks a layout by
 * servlet path (or takes one from the caller), parses it into fonts, local constants and a PDF
 * element, and walks its ROW and COLUMN elements. Each COLUMN's TYPE attribute selects a handler
 * that builds cells or nested tables and adds them to the open iText document, fetching images
 * over HTTP or HTTPS from the serving host. Both convert methods set the servlet context before
 * loading the config, because the testing-mode loaders read through it, and the config must be
 * loaded before getLayout can find mappings.
 */
package com.adventnet.san.webclient.utils;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.OpStorWebSvrUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanBytesRepresentation;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanSeverityInteger;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.reports.PerformanceObject;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.DynaActionForm;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SANPDFUtil {
  
    /**
     * Shared logger for the warnings and throwing() traces emitted when a parsing or rendering
     * step fails.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
  
    /**
     * Scale percentage applied to images when the PERCENT attribute is missing or not a number; 60
     * draws an image at three fifths of its natural size.
     */
    public static final int DEFAULT_IMAGE_PERCENT = 60;
  
    /**
     * Fallback values for the four margin locals in both convert methods. They are parsed in one
     * try block in the order left, right, top, bottom, so if RIGHT_MARGIN fails after LEFT_MARGIN
     * parsed, the left value is kept and the other three stay at these defaults.
     */
    public static final float DEFAULT_LEFT_MARGIN = 10;
  
    public static final float DEFAULT_TOP_MARGIN = 10;
  
    public static final float DEFAULT_RIGHT_MARGIN = 10;
  
    public static final float DEFAULT_BOTTOM_MARGIN = 10;
  
    /**
     * Alignment codes passed straight to PdfPCell for single images when HORIZONTAL_ALIGNMENT or
     * VERTICAL_ALIGNMENT is absent or empty.
     */
    public static final int DEFAULT_HORIZONTAL_ALIGNMENT = 0;
  
    public static final int DEFAULT_VERTICAL_ALIGNMENT = 5;
  
    /**
     * Fallback gray levels used when a table element lacks a parsable EVEN_GRAY_FILL or
     * ODD_GRAY_FILL. getDisplayTable and getComponentListing parse the even value first, so a bad
     * odd value still keeps a good even one. getSubComponentsTable parses the odd value first, so
     * there the reverse holds.
     */
    public static final float DEFAULT_EVEN_GRAY_FILL = 0.9f;
  
    public static final float DEFAULT_ODD_GRAY_FILL = 0.0f;
  
    /**
     * Font defaults used by loadDefaultFonts for any FONT attribute that is empty or fails to
     * parse; each attribute falls back on its own.
     */
    public static final int DEFAULT_FONT_FAMILY = Font.UNDEFINED;
  
    public static final float DEFAULT_FONT_SIZE = 10;
  
    /**
     * Colour kept when FONT_COLOR is present but cannot be decoded. When FONT_COLOR is empty, the
     * Font constructor without a colour is used instead.
     */
    public static final Color DEFAULT_FONT_COLOR = Color.BLACK;
  
    public static final int DEFAULT_FONT_STYLE = Font.NORMAL;
  
    /**
     * Relative path of the global config. In normal mode it is resolved against the process
     * working directory. When ClientStore.IS_TESTING is set, it is read as a web-application
     * resource through the servlet context.
     */
    public static final String CONFIGPATH = "webclient/common/conf/SanPdfConfig.xml";
    
    /**
     * Header title given to the page event when the layout's local constants have no HEADER_TITLE.
     */
    public static final String DEFAULT_HEADER_TITLE = "Report";
    
    /**
     * Chooses http or https for every image URL built back to the serving host. It is assigned
     * only in the constructor, so it holds the web-server setting seen when the shared instance
     * was created.
     */
    private static boolean isHttps = false;
  
    /**
     * Global constants loaded from the Pdf Config file.
     */
    private Properties constantProps = new Properties();
  
    /**
     * For mapping an url to given layout.
     */
    private Properties mappingProps = new Properties();
  
    /**
     * Lazily created shared instance. All requests share its configuration tables and its
     * s_context field.
     */
    private static SANPDFUtil util = null;
    
    /**
     * Servlet context from the most recent convert call, overwritten on each call; only the
     * testing-mode loaders read through it.
     */
    private ServletContext s_context;
  
    /**
     * Set before the config is parsed, so a failed parse is not retried on later calls.
     */
    private boolean configloaded = false;
    
    /**
     * Creates the instance on first use and returns the same one afterwards. Because the
     * constructor reads the HTTPS setting, later changes to that setting are not picked up.
     */
    public static SANPDFUtil getInstance(){
        if(util == null){
            util = new SANPDFUtil();
        }
        return util;
    }
  
    private SANPDFUtil(){
    	isHttps = OpStorWebSvrUtil.getInstance().isHttps();
    }
  
    /**
     * For loading the SanPdfConfig.xml
     */
    private synchronized void loadConfig(){
      
    	// Only the first call parses the file. The flag is checked and set inside this
    	// synchronized method, so concurrent first callers do not both fill the property tables.
    	if(configloaded){
    		return;
    	}
        configloaded = true;
        try{
            DocumentBuilderFactory dbf =DocumentBuilderFactory.newInstance();
            DocumentBuilder db =dbf.newDocumentBuilder();
            File file 			= 	null;
           	Document doc 		= 	null;
           	// Testing mode opens the config as a web-application resource, which needs s_context
           	// to have been set by the caller. Otherwise the relative path is opened from the
           	// working directory.
           	if (ClientStore.IS_TESTING) { 
           		InputStream stream = s_context.getResourceAsStream(CONFIGPATH);
               	doc 			=	db.parse(stream);
           	}else {
           		file = new File(CONFIGPATH);
               doc =db.parse(file);
           	}
          
            Element sanpdfEle = doc.getDocumentElement();
            NodeList subconnodes = sanpdfEle.getChildNodes();
            int nl = subconnodes.getLength();
            // Only direct element children of the root are examined; text and comment nodes
            // between them are skipped by the node-type check.
            for(int k = 0 ; k<nl; k++) {
                Node subconnode = subconnodes.item(k);
                if(subconnode.getNodeType() == Node.ELEMENT_NODE) {
                    Element subconEle = (Element) subconnode;
                    String subcontag = subconEle.getTagName();
                  
                    if(subcontag.equals("GLOBAL_CONSTANTS")){
                        loadGlobalConstants(subconEle);
                    }
                    else if(subcontag.equals("MAPPING")){
                        // DOM getAttribute returns an empty string, not null, for an absent
                        // attribute. So a MAPPING without PARAM_NAME reaches the plain branch
                        // through the equals check.
                        String url_pattern = subconEle.getAttribute("URL_PATTERN");
                        String layout = subconEle.getAttribute("LAYOUT");
                        String paramName = subconEle.getAttribute("PARAM_NAME");
                        String paramvalue = subconEle.getAttribute("PARAM_VALUE");
                      
                        if(paramName == null || paramName.equals("")){
                            // A plain mapping stores the layout path itself as the value, which
                            // getLayout returns without looking at the request.
                            mappingProps.put(url_pattern,layout);
                        }
                        else{
                            // Conditional mappings for one URL pattern accumulate in a single list
                            // in document order. For example, two MAPPING entries for the same
                            // pattern, with PARAM_VALUE disk and port, give a two-element list
                            // that getLayout tests disk first.
                            Object obj = mappingProps.get(url_pattern);
                            List list = (List)obj;
                          
                            if(list == null){
                                list = new ArrayList();
                            }
                          
                            Properties tempProps = new Properties();
                            tempProps.setProperty("LAYOUT",layout);
                            tempProps.setProperty("PARAM_NAME",paramName);
                            tempProps.setProperty("PARAM_VALUE",paramvalue);
                          
                            list.add(tempProps);
                            mappingProps.put(url_pattern,list);
                        }
                    }
                }
              
            }
        }
        catch(Exception e){
            // A missing or malformed config is only logged. The mapping and constant tables keep
            // whatever was read before the failure, and the loaded flag stays set.
            out.warning("[ SANPDFUtil - loadConfig ] Exception while trying load the config file");
            e.printStackTrace();
            out.throwing("SANPDFUtil", "loadConfig",e);
        }
    }
  
    /**
     * Resolves the layout path for a servlet path. A plain mapping is returned as is, while a
     * conditional list is scanned in order and the first entry whose PARAM_NAME value equals
     * PARAM_VALUE wins. For entries (type=disk gives d.xml, type=port gives p.xml) and a request
     * parameter type=port, the result is p.xml. No mapping, or no matching entry, yields null.
     */
    public String getLayout(String pattern,HttpServletRequest request){
        Object obj = mappingProps.get(pattern);
        if(obj == null){
            return null;
        }
        if(obj instanceof String){
            return (String)obj;
        }
      
        List list = (List)obj;
        int len = list.size();
        for(int count=0; count<len; count++){
            Properties tempProps = (Properties)list.get(count);
            String paramName = tempProps.getProperty("PARAM_NAME");
            String paramValue = tempProps.getProperty("PARAM_VALUE");
            String layout = tempProps.getProperty("LAYOUT");
          
            // The request attribute is preferred; the request parameter is consulted only when no
            // attribute of that name exists.
            String param = (String)request.getAttribute(paramName);
          
            if(param == null){
                param = request.getParameter(paramName);
            }
            if(param != null && param.equals(paramValue)){
                return layout;
            }
        }
        return null;
    }
  
    /**
     * Copies the NAME/VALUE pairs of every CONSTANT element under GLOBAL_CONSTANTS, at any depth,
     * into constantProps; a repeated NAME keeps the last value. Severity cells later read their
     * image and text keys from here, and acknowledgement cells read ACKNOWLEDGE_IMAGE and
     * UNACKNOWLEDGE_IMAGE.
     */
    private void loadGlobalConstants(Element globalConstants){
        NodeList constList = globalConstants.getElementsByTagName("CONSTANT");
        int len = constList.getLength();
        for(int k=0; k<len; k++){
            Node cn = constList.item(k);
            if(cn.getNodeType() == Node.ELEMENT_NODE) {
                Element constantsE = (Element) cn;
                String name = constantsE.getAttribute("NAME");
                String value = constantsE.getAttribute("VALUE");
                constantProps.setProperty(name,value);
            }
        }
    }
  
    /**
     * For loading the PDF Layout XML.
     */
    private Properties loadLayoutXML(String layoutxml){
        // Parses a layout file into a Properties used as a plain map of three objects: the first
        // PDF element under LAYOUT_ELEMENT (omitted when there is none), the font table under
        // DEFAULT_FONTS, and the local constants under CONSTANTS. Any failure to open or parse the
        // path is logged and gives null; this includes a null layout from an unmatched mapping.
        try{
            DocumentBuilderFactory dbf =DocumentBuilderFactory.newInstance();
            DocumentBuilder db =dbf.newDocumentBuilder();
            File file 			= 	null;
           	Document doc 		= 	null;
           	if (ClientStore.IS_TESTING) { 
           		InputStream stream = s_context.getResourceAsStream(layoutxml);
               	doc 			=	db.parse(stream);
           	}else {
           		// Outside testing, the layout path is prefixed with PureUtils.rootDir, whereas the
           		// global config path is taken relative to the working directory.
           		file = new File(PureUtils.rootDir+File.separator+layoutxml);
               doc =db.parse(file);
           	}
            Element pdfElmt = doc.getDocumentElement();
          
            // Fonts and constants are collected from the whole layout document, not only from
            // inside the PDF element.
            Properties fontProps = loadDefaultFonts(pdfElmt);
            Properties tempconstProps = loadLocalConstants(pdfElmt);
            Element pdfEl = getLayoutElement(pdfElmt);
          
            Properties ret = new Properties();
            if(pdfEl != null){
                ret.put("LAYOUT_ELEMENT", pdfEl);
            }
          
            ret.put("DEFAULT_FONTS", fontProps);
            ret.put("CONSTANTS", tempconstProps);
            return ret;
        }
        catch(Exception e){
            e.printStackTrace();
            out.warning("[ SANPDFUtil - loadLayoutXML ] Exception while trying to load the Layout XML");
            out.throwing("SANPDFUtil", "loadLayoutXML",e);
            return null;
        }
    }

    /**
     * Resolves the output file for the given name and makes sure it stays inside the base folder.
     */
    private static File outputFileInside(String base, String name) throws IOException {
        // Both paths are made canonical, which resolves ".." segments and symbolic links; the
        // target must then start with the base path. With base "" the base is the working
        // directory, so "r.pdf" passes, while "../r.pdf" or an absolute path elsewhere throws
        // IOException. The name is joined to the base by plain string concatenation, so a
        // non-empty base must already end with a separator, as the testing-mode base does.
        File baseDir = new File(base.length() == 0 ? "." : base).getCanonicalFile();
        File target = new File(base + name).getCanonicalFile();
        String basePath = baseDir.getPath();
        // The trailing separator stops a sibling folder whose name merely begins with the base
        // folder's name from passing the prefix test, for example "reports2" against a base of
        // "reports".
        if(!basePath.endsWith(File.separator)){
            basePath = basePath + File.separator;
        }
        if(!target.getPath().startsWith(basePath)){
            throw new IOException("Destination file is outside of " + baseDir.getPath());
        }
        return target;
    }
    
  /**
   * Load the Custom Layout XML say a customized XML String
   */
  private Properties loadCustomLayoutXML(String layoutxml){
   	 // Gives the same result shape as loadLayoutXML, but the layout arrives as XML text rather
   	 // than a path. The text is encoded to UTF-8 bytes and parsed from memory.
   	 out.info("[SANPDFUtil.loadCustomLayoutXML]] About to Parse the XML String to XML Element "); 
        try{
            DocumentBuilderFactory dbf =DocumentBuilderFactory.newInstance();
            // The XML string is supplied by the caller, so external entities are not resolved.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // With entity expansion off, entity references stay as reference nodes in the tree
            // instead of being replaced by their text.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db =dbf.newDocumentBuilder();
            File file 			= 	null;
           	Document doc 		= 	null;
           	// A null string leaves doc null, so getDocumentElement throws and the method returns
           	// null through the catch below.
           	if (layoutxml != null) 
           	{ 
           		doc = db.parse(new InputSource(new ByteArrayInputStream(layoutxml.getBytes("utf-8"))));
            	
           	}
            out.info("SANPDFUtil.loadCustomLayoutXML()] Document Object Created");
            Element pdfElmt = doc.getDocumentElement();
            Properties fontProps = loadDefaultFonts(pdfElmt);
            Properties tempconstProps = loadLocalConstants(pdfElmt);
            Element pdfEl = getLayoutElement(pdfElmt);
            
            Properties ret = new Properties();
            if(pdfEl != null){
                ret.put("LAYOUT_ELEMENT", pdfEl);
            }
          
            ret.put("DEFAULT_FONTS", fontProps);
            ret.put("CONSTANTS", tempconstProps);
            return ret;
        }
        catch(Exception e){
            e.printStackTrace();
            out.warning("[ SANPDFUtil - loadLayoutXML ] Exception while trying to load the Layout XML");
            out.throwing("SANPDFUtil", "loadLayoutXML",e);
            return null;
        }
    }
    /**
     * For getting the node with node name "PDF" for the pdf document.
     */
    private Element getLayoutElement(Element parent){
        // getElementsByTagName searches descendants in document order and never includes the
        // element itself. So the PDF element must be nested under the root, and only the first one
        // found is used.
        NodeList pdfList = parent.getElementsByTagName("PDF");
        int len = pdfList.getLength();
      
        for(int k=0; k<len; k++){
            Node cn = pdfList.item(k);
            if(cn.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) cn;
            }
        }
        return null;
    }
  
    /**
     * Builds a name-to-Font table from every FONT element inside any DEFAULT_FONTS element.
     * Handlers look fonts up by the names in their FONT, CELL_FONT and HEADER_FONT attributes, and
     * the performance groups use the fixed name heading-font. An unknown name gives a null font,
     * and a later FONT with the same NAME replaces an earlier one.
     */
    private Properties loadDefaultFonts(Element parent){
        Properties ret = new Properties();
      
        NodeList fontsList = parent.getElementsByTagName("DEFAULT_FONTS");
        int len = fontsList.getLength();
      
        for(int k=0; k<len; k++){
            Node cn = fontsList.item(k);
          
            if(cn.getNodeType() == Node.ELEMENT_NODE){
                Element fontEle = (Element) cn;
                NodeList fontNode = fontEle.getElementsByTagName("FONT");
                int l = fontNode.getLength();
              
                for(int n=0; n<l; n++){
                    Node no = fontNode.item(n);
                  
                    if(no.getNodeType() == Node.ELEMENT_NODE){
                        Element fontane = (Element) no;
                        String name = fontane.getAttribute("NAME");
                        String sfontfamily = fontane.getAttribute("FONT_FAMILY");
                        String sfontsize = fontane.getAttribute("FONT_SIZE");
                        String sfontcolor = fontane.getAttribute("FONT_COLOR");
                      
                        String sfontstyle = fontane.getAttribute("FONT_STYLE");
                      
                        // Each numeric attribute falls back independently: FONT_SIZE="12" with an
                        // unparsable FONT_STYLE gives a 12-point font in the default style.
                        int ffamily = DEFAULT_FONT_FAMILY;
                        if(sfontfamily != null && !sfontfamily.equals("")){
                            try{
                                ffamily = Integer.parseInt(sfontfamily);
                            }
                            catch(Exception e){
                                out.warning("[ SANPDFUtil - loadDefaultFonts ] Excpetion while trying to get the font family");
                                e.printStackTrace();
                            }
                        }
                      
                        float fsize = DEFAULT_FONT_SIZE;
                        if(sfontsize != null && !sfontsize.equals("")){
                            try{
                                fsize = Float.parseFloat(sfontsize);
                            }
                            catch(Exception e){
                                out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font size");
                                e.printStackTrace();
                            }
                        }
                      
                        int fstyle = DEFAULT_FONT_STYLE;
                        if(sfontstyle != null && !sfontstyle.equals("")){
                            try{
                                fstyle = Integer.parseInt(sfontstyle);
                            }
                            catch(Exception e){
                                out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font style");
                                e.printStackTrace();
                            }
                        }
                      
                        Font fn = null;
                        Color fcolor = DEFAULT_FONT_COLOR;
                        // A colour is passed only when FONT_COLOR is non-empty. Color.decode
                        // accepts forms such as #RRGGBB or 0xRRGGBB, and an undecodable value
                        // keeps black.
                        if(sfontcolor != null && !sfontcolor.equals("")){
                            try{
                                fcolor = Color.decode(sfontcolor);
                            }
                            catch(Exception e){
                                out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font color");
                                e.printStackTrace();
                            }
                            fn = new Font(ffamily, fsize, fstyle, fcolor);
                        }
                        else{
                            fn = new Font(ffamily, fsize, fstyle);
                        }
                        ret.put(name,fn);
                    }
                }
            }
        }
      
        return ret;
    }
  
    /**
     * Collects the NAME/VALUE pairs of CONSTANT elements inside any CONSTANTS element into a table
     * built fresh for each layout, separate from the global constantProps. The convert methods
     * read HEADER_TITLE and DESTINATION_FILE from it, and INVENTORY_TABLE columns look up their
     * column spec in it.
     */
    private Properties loadLocalConstants(Element parent){
        Properties ret = new Properties();
      
        NodeList fontsList = parent.getElementsByTagName("CONSTANTS");
        int len = fontsList.getLength();
      
        for(int k=0; k<len; k++){
          
            Node cn = fontsList.item(k);
            if(cn.getNodeType() == Node.ELEMENT_NODE){
              
                Element fontEle = (Element) cn;
                NodeList fontNode = fontEle.getElementsByTagName("CONSTANT");
                int l = fontNode.getLength();
              
                for(int n=0; n<l; n++){
                  
                    Node no = fontNode.item(n);
                    if(no.getNodeType() == Node.ELEMENT_NODE){
                      
                        Element fontane = (Element) no;
                        String name = fontane.getAttribute("NAME");
                      
                        String value = fontane.getAttribute("VALUE");
                        ret.setProperty(name,value);
                    }
                }
            }
        }
      
        return ret;
    }
  
  
    /**
     * Converts XML to PDF.
     */
  
    public String convertXML2PDF(HttpServletRequest request) throws Exception{
        // Renders using only the URL mapping. With no form and no explicit layout, every column
        // goes through addCell.
        String ret = convertXML2PDF(request,null,null);
        return ret;
    }
    
    /**
     * Renders the layout for this request into the file named by the layout's DESTINATION_FILE
     * constant and returns that name. The servlet path is the mapping key, so a layout passed in
     * skips the lookup. Failing to load the layout, or finding no PDF element, returns null. A
     * failure while writing is logged, and the destination is still returned because the catch
     * does not return.
     */
    public String convertXML2PDF(HttpServletRequest request, ActionForm aForm, String layout) throws Exception{
        String pattern = request.getServletPath();
      
        HttpSession session = request.getSession();
        // The context is stored on the shared instance before loadConfig because the testing-mode
        // loaders read their resources through it.
        s_context = session.getServletContext();
        loadConfig();
      
        /*
         * Getting the Layout XML by mapping url pattern.
         */
        if(layout == null){
            // The layout argument is replaced here. So a caller with a form but no layout still
            // takes the inventory path below whenever the mapping yields a layout.
            layout = getLayout(pattern,request);
        }
      
        /*
         * Parsing the Layout XML
         */
        Properties loadprops = loadLayoutXML(layout);
        if(loadprops == null){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since error in loading layout definition xml");
            return null;
        }
      
        Element pdfEl = (Element) loadprops.get("LAYOUT_ELEMENT");
        if(pdfEl == null){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since element is null");
            return null;
        }
      
        Properties fontProps = (Properties) loadprops.get("DEFAULT_FONTS");
        Properties constProps = (Properties) loadprops.get("CONSTANTS");
      
        float leftMargin = DEFAULT_LEFT_MARGIN;
        float rightMargin = DEFAULT_RIGHT_MARGIN;
        float topMargin = DEFAULT_TOP_MARGIN;
        float bottomMargin  = DEFAULT_BOTTOM_MARGIN;
        try{
            leftMargin = Float.parseFloat(pdfEl.getAttribute("LEFT_MARGIN"));
            rightMargin = Float.parseFloat(pdfEl.getAttribute("RIGHT_MARGIN"));
            topMargin = Float.parseFloat(pdfEl.getAttribute("TOP_MARGIN"));
            bottomMargin = Float.parseFloat(pdfEl.getAttribute("BOTTOM_MARGIN"));
        }
        catch(Exception e){
            out.warning("[ SANPPDFUtil - convertXML2PDF ] Exception while trying to get the margin details : Message :"+e.getMessage());
            e.printStackTrace();
        }
      
        // HEADER_TITLE comes from the layout's local constants, not from the global config.
        String header = constProps.getProperty("HEADER_TITLE");
        if(header == null){
            header = DEFAULT_HEADER_TITLE;
        }
      
        /*
         * For PDF Writer
         */
       
        com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4,5,5,100,40);
        // DESTINATION_FILE is used as given. In normal mode it is relative to the working
        // directory; in testing mode it is appended to the testing web folder. In normal mode a
        // missing constant makes the FileOutputStream constructor throw into the catch below.
        String destination = constProps.getProperty("DESTINATION_FILE");
        FileOutputStream fos = null;
        try{
        	if (ClientStore.IS_TESTING) { 
	        	fos = new FileOutputStream("../webapps/san/webnms/"+destination);
	        	// The writer must be attached before document.open(). The page event is registered
	        	// before opening so it is in effect from the first page.
	        	PdfWriter pdfwriter =  PdfWriter.getInstance(document, fos);
	        	EndPageEvent eEvent = new EndPageEvent();
	        	eEvent.setHeaderTitle(header);
	          pdfwriter.setPageEvent(eEvent);
	        	document.open();
        	}else {
        		fos = new FileOutputStream(destination);
        		PdfWriter pdfwriter =  PdfWriter.getInstance(document, fos);
	        	EndPageEvent eEvent = new EndPageEvent();
	        	eEvent.setHeaderTitle(header);
	          pdfwriter.setPageEvent(eEvent);
	        	document.open();
        	}
          
            /*
             * Generating the PDF Document
             */
            NodeList rowList = pdfEl.getElementsByTagName("ROW");
            int len = rowList.getLength();
          
            for(int k=0; k<len; k++){
                Node cn = rowList.item(k);
                Element rowEl = (Element)cn;
              
                String cwidthstring = rowEl.getAttribute("COLUMN_WIDTHS");
                NodeList columnList = rowEl.getElementsByTagName("COLUMN");
                int clen = columnList.getLength();
                PdfPTable stable = new PdfPTable(clen);
                stable.setWidthPercentage(95);
                stable.setExtendLastRow(false);
                stable.setSplitRows(true);
                stable.getDefaultCell().setBorderWidth(0);
              
                // COLUMN_WIDTHS is a comma list of relative integer widths; for example, "1,3"
                // gives the first column a quarter of the width. A non-integer entry, or a count
                // that differs from the column count, is logged, and the table keeps equal widths.
                if(cwidthstring != null && !cwidthstring.equals("")){
                    try{
                        int[] colwidths = tokenizeInt(cwidthstring);
                        stable.setWidths(colwidths);
                    }
                    catch(Exception e){
                        out.warning("[ SANPDFUtil - convertXM2PDF ] Exception while trying to get the columnwidths");
                    }
                }
              
                stable.getDefaultCell().setBorderWidth(0);
                for(int l=0; l<clen; l++){
                    Node nde = columnList.item(l);
                    Element element = (Element)nde;
                  
                    try{
                     
                     // A form together with a layout selects the inventory handler set, which
                     // passes the form's property map to COMPONENTINFO_LISTING columns; everything
                     // else goes through addCell.
                     if(aForm != null && layout != null){
                        //Is It For Inventory
                          DynaActionForm deviceInfoBean = (DynaActionForm)aForm;
                          Map parameters = deviceInfoBean.getMap();
                          addInventoryCell(element,stable,request,parameters,fontProps,constProps, document);
                        }
                        else{
                            addCell(element,stable,request,fontProps,constProps, document);
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Closing the document completes the file; after a failure, the stream is closed in
            // the catch instead.
            document.close();
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while trying to convert XML to PDF");
            e.printStackTrace();
            out.throwing("SANPDFUtil", "convertXML2PDF", e);
            if(fos != null){
                try{
                    fos.close();
                }
                catch(IOException ioe){
                    ioe.printStackTrace();
                }
            }
        }
        return destination;
    }
  
    
    /**
     * This Function Will Generate a PDF File for custmoized XML String.
     */
    public String convertXML2PDFCustomized(HttpServletRequest request, ActionForm aForm, String layout) throws Exception{
        // Renders like convertXML2PDF, with three differences: layout holds the layout XML text
        // itself rather than a path, no URL mapping is consulted, and the output file must stay
        // inside the folder checked by outputFileInside. Unlike convertXML2PDF, any failure while
        // writing returns null.
        String pattern = request.getServletPath();
      
        HttpSession session = request.getSession();
        s_context = session.getServletContext();
        loadConfig();
        // loadConfig still runs here because severity and acknowledgement cells take their images
        // and texts from the global constants.
        Properties loadprops = loadCustomLayoutXML(layout);
        if(loadprops == null){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since error in loading layout definition xml");
            return null;
        }
        boolean customLayout = true;
      
        Element pdfEl = (Element) loadprops.get("LAYOUT_ELEMENT");
        if(pdfEl == null){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since element is null");
            return null;
        }
      
        Properties fontProps = (Properties) loadprops.get("DEFAULT_FONTS");
        Properties constProps = (Properties) loadprops.get("CONSTANTS");
      
        float leftMargin = DEFAULT_LEFT_MARGIN;
        float rightMargin = DEFAULT_RIGHT_MARGIN;
        float topMargin = DEFAULT_TOP_MARGIN;
        float bottomMargin  = DEFAULT_BOTTOM_MARGIN;
      
        try{
            leftMargin = Float.parseFloat(pdfEl.getAttribute("LEFT_MARGIN"));
            rightMargin = Float.parseFloat(pdfEl.getAttribute("RIGHT_MARGIN"));
            topMargin = Float.parseFloat(pdfEl.getAttribute("TOP_MARGIN"));
            bottomMargin = Float.parseFloat(pdfEl.getAttribute("BOTTOM_MARGIN"));
        }
        catch(Exception e){
            out.warning("[ SANPPDFUtil - convertXML2PDF ] Exception while trying to get the margin details : Message :"+e.getMessage());
            e.printStackTrace();
        }
      
        String header = constProps.getProperty("HEADER_TITLE");
        if(header == null){
            header = DEFAULT_HEADER_TITLE;
        }
      
        /*
         * For PDF Writer
         */
       
        com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4,5,5,100,40);
        String destination = constProps.getProperty("DESTINATION_FILE");
        FileOutputStream fos = null;
        try{
        	if (ClientStore.IS_TESTING && customLayout) { 
	        	// The IOException from outputFileInside is caught by the catch below, so a
	        	// rejected destination produces no file and null is returned.
	        	PdfWriter pdfwriter =  PdfWriter.getInstance(document, fos = new FileOutputStream(outputFileInside("../webapps/san/webnms/", destination)));
	        	EndPageEvent eEvent = new EndPageEvent();
	        	eEvent.setHeaderTitle(header);
	          pdfwriter.setPageEvent(eEvent);
	        	document.open();
        	}else {
        		// fos is assigned only after outputFileInside accepts the path and the stream
        		// opens, so after a rejected path the catch finds nothing to close. In normal mode
        		// DESTINATION_FILE may name subfolders of the working directory but may not leave
        		// it.
        		PdfWriter pdfwriter =  PdfWriter.getInstance(document, fos = new FileOutputStream(outputFileInside("", destination)));
	        	EndPageEvent eEvent = new EndPageEvent();
	        	eEvent.setHeaderTitle(header);
	          pdfwriter.setPageEvent(eEvent);
	        	document.open();
        	}
          
            /*
             * Generating the PDF Document
             */
            NodeList rowList = pdfEl.getElementsByTagName("ROW");
            int len = rowList.getLength();
          
            for(int k=0; k<len; k++){
                Node cn = rowList.item(k);
                Element rowEl = (Element)cn;
              
                String cwidthstring = rowEl.getAttribute("COLUMN_WIDTHS");
                NodeList columnList = rowEl.getElementsByTagName("COLUMN");
                int clen = columnList.getLength();
                PdfPTable stable = new PdfPTable(clen);
                stable.setWidthPercentage(95);
                stable.setExtendLastRow(false);
                stable.setSplitRows(true);
                stable.getDefaultCell().setBorderWidth(0);
              
                if(cwidthstring != null && !cwidthstring.equals("")){
                    try{
                        int[] colwidths = tokenizeInt(cwidthstring);
                        stable.setWidths(colwidths);
                    }
                    catch(Exception e){
                        out.warning("[ SANPDFUtil - convertXM2PDF ] Exception while trying to get the columnwidths");
                    }
                }
              
                stable.getDefaultCell().setBorderWidth(0);
                for(int l=0; l<clen; l++){
                    Node nde = columnList.item(l);
                    Element element = (Element)nde;
                  
                    try{
                      
                        // A null layout already returned null during loading, so by this point the
                        // choice depends only on whether a form was given.
                        if(aForm != null && layout != null){
                            /*
                             * Is It For Inventory.
                             */
                            DynaActionForm deviceInfoBean = (DynaActionForm)aForm;
                            Map parameters = deviceInfoBean.getMap();
                            addInventoryCell(element,stable,request,parameters,fontProps,constProps, document);
                        }
                        else{
                            addCell(element,stable,request,fontProps,constProps, document);
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
            document.close();
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while trying to convert XML to PDF");
            e.printStackTrace();
            out.throwing("SANPDFUtil", "convertXML2PDF", e);
            if(fos != null){
                try{
                    fos.close();
                }
                catch(IOException ioe){
                    ioe.printStackTrace();
                }
            }
            return null;
        }
        return destination;
    }
  
    
    /**
     * Dispatches one COLUMN element by its TYPE attribute to the handler that draws it. A TYPE not
     * listed here, including an empty one, adds nothing to the row. Handler exceptions are logged
     * here, so one bad column never stops the caller's loop. Unlike addInventoryCell, this set
     * accepts RTGRAPH_IMAGE_GROUP and INVENTORY_TABLE, and lacks SUBCOMPONENTS_TABLEGROUP and
     * COMPONENTINFO_LISTING.
     */
    private void addCell(Element element,PdfPTable stable,HttpServletRequest request,Properties fontProps,Properties consProps, com.lowagie.text.Document document){
        String type = element.getAttribute("TYPE");
      
        try{
          
            if(type.equals("IMAGE")){
                getImages(request,element,stable,fontProps, document);
            }
          
            else if(type.equals("TEXT")){
                getText(request,element,stable,fontProps, document);
            }
          
            else if(type.equals("IMAGE_GROUP") || type.equals("RTGRAPH_IMAGE_GROUP")){
                getImageGroup(type,request,element,stable,fontProps, document);
            }
          
            else if(type.equals("PERF_IMAGE_GROUP")){
                getPerfImageGroup(type,request,element,stable,fontProps, document);
            }
          
            else if(type.equals("PERF_COMP_IMAGE_GROUP")){
                getPerfCompImageGroup(type,request,element,stable,fontProps, document);
            }
          
            else if(type.equals("DISPLAY_TABLE") || type.equals("INVENTORY_TABLE")){
                getDisplayTable(type,request,element,stable,fontProps,consProps, document);
            }
          
            else if(type.equals("SUBCOMPONENTS_TABLE")){
                String key=element.getAttribute("KEY");
                // KEY names the request attribute holding the rows. A missing attribute gives
                // null, which the table handler renders as its no-data message.
                ArrayList list = (ArrayList)request.getAttribute(key);
                getSubComponentsTable(request,element,stable,fontProps,false,list, document);
            }
            else if(type.equals("BLANK_LINE")) {
            	// A newline phrase fills one cell of the row, and the row table is then added to
            	// the document, as every cell-adding handler does.
            	stable.addCell( new Phrase( Chunk.NEWLINE ) ); 
            	document.add(stable);
            }
            else if(type.equals("COMPONENTINFO_LISTINGGROUP")){
                String url_key = element.getAttribute("URL_KEY");
                ArrayList list = (ArrayList)request.getAttribute(url_key);
                // No form map exists on this path, so parameters is null, and each listing comes
                // from a map in the request list named by URL_KEY.
                getComponentListing(request, element, stable, fontProps,null,true,list, document);
            }
        }
      
        catch(Exception e){
            out.warning("[ SANPDFUtil - addCell ] EXCEPTION OCCURED WHILE PARSING NODE TYPE ::"+type);
            e.printStackTrace();
            out.throwing("SANPDFUtil", "addCell",e);
        }
    }
  
    /**
     * The inventory counterpart of addCell. Here the form's property map reaches
     * COMPONENTINFO_LISTING, which renders a single name/value listing from it, and
     * SUBCOMPONENTS_TABLEGROUP renders several sub-component tables.
     */
    private void addInventoryCell(Element element,PdfPTable stable,HttpServletRequest request, Map parameters, Properties fontProps,Properties constProps, com.lowagie.text.Document document){
        String type = element.getAttribute("TYPE");
      
        try{
          
            if(type.equals("IMAGE")){
                getImages(request,element,stable,fontProps, document);
            }
            else if(type.equals("IMAGE_GROUP")){
                getImageGroup(type,request,element,stable,fontProps, document);
            }
            else if(type.equals("PERF_IMAGE_GROUP")){
                getPerfImageGroup(type,request,element,stable,fontProps, document);
            }
            else if(type.equals("PERF_COMP_IMAGE_GROUP")){
                getPerfCompImageGroup(type,request,element,stable,fontProps, document);
            }
            else if(type.equals("TEXT")){
                getText(request,element,stable,fontProps, document);
            }
            else if(type.equals("SUBCOMPONENTS_TABLE")){
                String key=element.getAttribute("KEY");
                ArrayList list = (ArrayList)request.getAttribute(key);
                getSubComponentsTable(request,element,stable,fontProps,false,list, document);
            }
            else if(type.equals("SUBCOMPONENTS_TABLEGROUP")){
                // GROUP_KEY names a request attribute holding a list of row lists; each inner list
                // becomes its own sub-components table.
                String grp_key = element.getAttribute("GROUP_KEY");
                ArrayList grplist = (ArrayList)request.getAttribute(grp_key);
                getSubComponentsTable(request,element,stable,fontProps,true,grplist, document);
            }
            else if(type.equals("COMPONENTINFO_LISTING")){
                getComponentListing(request, element, stable, fontProps,parameters, document);
            }
            else if(type.equals("COMPONENTINFO_LISTINGGROUP")){
                String url_key = element.getAttribute("URL_KEY");
                ArrayList list = (ArrayList)request.getAttribute(url_key);
                getComponentListing(request, element, stable, fontProps,parameters,true,list, document);
            }
            else if(type.equals("DISPLAY_TABLE")){
                getDisplayTable(type,request,element,stable,fontProps,constProps, document);
            }
            else if(type.equals("BLANK_LINE")) {
              stable.addCell( new Phrase( Chunk.NEWLINE ) ); 
              document.add(stable);
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - addInventoryCell ] EXCEPTION OCCURED WHILE PARSING NODE TYPE ::"+type);
            e.printStackTrace();
            out.throwing("SANPDFUtil", "addCell",e);
        }
    }
  
  
    /**
     * Getting single image...
     */
    private void getImages(HttpServletRequest request,Element element,PdfPTable stable,Properties fontP, com.lowagie.text.Document document)throws Exception{
        String url = element.getAttribute("URL");
        if(url == null || url.equals("")){
            String key = element.getAttribute("URL_KEY");
            url = (String)request.getAttribute(key);
        }
		String protocol = isHttps ? "https" : "http";
		String path = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/"+url;
		String sPercent = element.getAttribute("PERCENT");
        String strHAlign = element.getAttribute("HORIZONTAL_ALIGNMENT");
        String strVAlign = element.getAttribute("VERTICAL_ALIGNMENT");
      
        int hAlign  = DEFAULT_HORIZONTAL_ALIGNMENT;
        int vAlign = DEFAULT_VERTICAL_ALIGNMENT;
      
        // Alignment values are parsed without a catch, so a non-numeric value abandons this column
        // through addCell's handler.
        if(strHAlign != null && !strHAlign.equals("")){
            hAlign = Integer.parseInt(strHAlign);
        }
      
        if(strVAlign != null && !strVAlign.equals("")){
            vAlign = Integer.parseInt(strVAlign);
        }
      
		float percent = DEFAULT_IMAGE_PERCENT;
		// An empty PERCENT also takes the catch, since parseFloat rejects the empty string, so the
		// default scale is used and a warning is logged.
		try{
		    percent = Float.parseFloat(sPercent);
		}
		catch(Exception e){
		    out.warning("[ SANPDFUtil - getImages ] Exception while trying to get the default image percent");
		    e.printStackTrace();
		}
      
        String fontName = element.getAttribute("FONT");
        Font cellFont = (Font)fontP.get(fontName);
      
		// Image.getInstance downloads the image from the URL, so rendering depends on the web
		// server answering its own request.
		Image img = Image.getInstance(new URL(path));
		img.scalePercent(percent);
      
		String title = element.getAttribute("TEXT");
      
		// With a title, the image is wrapped in a one-column table whose first cell holds the
		// title at a fixed 15-point height. That nested table occupies a single cell of the row.
		if(title != null && !title.equals("")){
		    //If Title is not Empty
            PdfPTable imgTable = new PdfPTable(1);
            PdfPCell cell = new PdfPCell(new Phrase(title,cellFont));
            cell.setFixedHeight(15);
            cell.setBorderWidth(0);
            imgTable.addCell(cell);
            imgTable.getDefaultCell().setPadding(0);
          
            cell = new PdfPCell(img);
            cell.setHorizontalAlignment(hAlign);
            cell.setVerticalAlignment(vAlign);
            cell.setBorderWidth(0);
            imgTable.addCell(cell);
            stable.addCell(imgTable);
        }
        else{
            PdfPCell cell = new PdfPCell(img);
            cell.setHorizontalAlignment(hAlign);
            cell.setVerticalAlignment(vAlign);
            cell.setBorderWidth(0);
            stable.addCell(cell);
        }
        // iText leaves out an incomplete last row, so a multi-column row appears once its final
        // column has added its cell.
        document.add(stable);
    }
  
    /**
     * For adding text to the cell.
     */
  
    private void getText(HttpServletRequest request,Element element,PdfPTable stable,Properties fontP, com.lowagie.text.Document document)throws Exception{
        // The text comes from the VALUE attribute. When that is blank, it comes from the request
        // data named by VALUE_KEY: the attribute is checked before the parameter, and "" is used
        // when neither exists. Non-string values are shown through toString, and a
        // SanSeverityInteger through its wrapped Integer.
        String value = element.getAttribute("VALUE");
        String fontName = element.getAttribute("FONT");
      
        Font font = (Font)fontP.get(fontName);
      
        if(value == null || value.trim().equals("")){
            String valueKey = element.getAttribute("VALUE_KEY");
            if(valueKey != null){
              
                Object obj = request.getAttribute(valueKey);
                if(obj == null){
                    obj = request.getParameter(valueKey);
                }
                if(obj == null){
                    obj = "";
                }
              
                if(obj instanceof String){
                    value = (String)obj;
                }
                else if(obj instanceof SanSeverityInteger){
                    SanSeverityInteger sanseint = (SanSeverityInteger)obj;
                    value = (sanseint.getInteger()).toString();
                }
                else{
                    value = obj.toString();
                }
              
                // If The Alarm KEY is Severity then get the severity image
                if(valueKey.equals("SEVERITY")){
                    SanSeverityInteger severityInt = (SanSeverityInteger)request.getAttribute("SEVERITY");
                    Integer integer = severityInt.getInteger();
                    int severity    = integer;
				    String protocol = isHttps ? "https" : "http";
                    String url      =  protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
                    String sevImgPath = url+constantProps.getProperty(severity+"_IMAGE");
                    String sevText    = constantProps.getProperty(severity+"_TEXT");
                    Phrase phrase = new Phrase(new Chunk(Image.getInstance(new URL(sevImgPath)), 0, 0));
                    phrase.add(new Chunk(sevText,font));
                    stable.addCell(phrase);
                    document.add(stable);
                    return;
                }
            }
        }
      
        // A newline chunk ends the phrase, giving every plain text cell an extra line below its
        // text.
        Phrase phrase = new Phrase(value,font);
        phrase.add(Chunk.NEWLINE);
        stable.addCell(phrase);
        document.add(stable);
    }
  
    /**
     * For getting the image group.
     */
    private void getImageGroup(String type,HttpServletRequest request,Element element,PdfPTable stable,Properties fontP, com.lowagie.text.Document document)throws Exception{
        // Draws every image path in the request list named by URL_KEY into a table of
        // IMAGES_PER_ROW columns at half the page width, scaling each image by PERCENT. The group
        // table goes straight into the document rather than into the row table. A missing list
        // draws an empty table, and an unparsable IMAGES_PER_ROW leaves one image per row.
        String urlKey = element.getAttribute("URL_KEY");
        String columnWidths = element.getAttribute("COLUMN_WIDTHS");
      
		String sPercent =element.getAttribute("PERCENT");
		String imagesPerRow = element.getAttribute("IMAGES_PER_ROW");
      
		String protocol = isHttps ? "https" : "http";
		String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
      
      
        List list = (List)request.getAttribute(urlKey);
        if(list == null){
            list = new ArrayList();
        }
      
        int length = list.size();
        int imageCount = 1;
        try{
            imageCount = Integer.parseInt(imagesPerRow);
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - getImagesGroup ] Exception while trying to get the images count");
        }
      
        PdfPTable datatable = new PdfPTable(imageCount);
        datatable.setExtendLastRow(false);
        datatable.setSplitRows(true);
        datatable.getDefaultCell().setBorderWidth(0);
        datatable.setWidthPercentage(50);
      
        if(columnWidths != null && !columnWidths.equals("")){
            try{
                int[] colWidths = tokenizeInt(columnWidths);
                datatable.setWidths(colWidths);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil -getImageGroup ] Exception while trying to get the column widths");
                e.printStackTrace();
                out.throwing("SANPDFUtil", "addCell",e);
            }
        }
      
        datatable.getDefaultCell().setPadding(3);
        datatable.getDefaultCell().setBorderWidth(0);
        datatable.getDefaultCell().setHorizontalAlignment(0);
      
        float percent = DEFAULT_IMAGE_PERCENT;
        try{
            percent = Float.parseFloat(sPercent);
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil -getImageGroup ] Exception while trying to get the default image percent");
            e.printStackTrace();
        }
        // Each entry is appended directly after the trailing slash of the server URL, then
        // downloaded and scaled.
        for(int k=0; k<length; k++){
            String temppath = url + (String)list.get(k);
            Image tempimage = Image.getInstance(new URL(temppath));
            tempimage.scalePercent(percent);
            datatable.addCell(tempimage);
        }
      
        // Real-time graph groups also use PERCENT as the table width and pad against three
        // columns. Four images leave 4%3 = 1, so two blank cells follow; five images leave 2, so
        // one blank follows.
        if(type.equals("RTGRAPH_IMAGE_GROUP")) {
			datatable.setWidthPercentage(percent);
			
			if(length%3 == 1){
				PdfPCell cell = new PdfPCell(new Phrase(""));
				cell.setBorderWidth(0);
				cell.setBackgroundColor(new Color(255,255,255));
				datatable.addCell(cell);
				datatable.addCell(cell);
			}
			
			else if(length%3 == 2){
				PdfPCell cell = new PdfPCell(new Phrase(""));
				cell.setBorderWidth(0);
				cell.setBackgroundColor(new Color(255,255,255));
            	datatable.addCell(cell);
			}       	 	     
        }
        else {
			// Fill the rest of the last row so that it gets rendered.
			int dummycellcount = (imageCount - length%imageCount)%imageCount;
			for(int k=0; k<dummycellcount; k++){
				addDummyCell(datatable);
			}
		}
			document.add(datatable);        
    }
  
    /**
     * For Performance.
     */
    private void getPerfImageGroup(String type,HttpServletRequest request,Element element,PdfPTable stable,Properties fontP, com.lowagie.text.Document document)throws Exception{
        // Renders one table per performance parameter from the request list named by URL_KEY. Each
        // entry is a LinkedHashMap holding a display name (perfDisplayName, else perfParam) and a
        // perfObjs list whose graph paths are fetched and scaled by PERCENT. The label uses the
        // font named heading-font from the layout's default fonts.
        String urlKey = element.getAttribute("URL_KEY");
        String columnWidths = element.getAttribute("COLUMN_WIDTHS");
              
		String sPercent =element.getAttribute("PERCENT");
		String imagesPerRow = element.getAttribute("IMAGES_PER_ROW");
          
		String protocol = isHttps ? "https" : "http";
        String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
      
		Font font = (Font)fontP.get("heading-font");
      
        List list = (List)request.getAttribute(urlKey);
        out.fine("getPerfImageGroup::list:: "+list);
        if(list == null){
            list = new ArrayList();
        }
      
        int length = list.size();
        int imageCount = 1;
        try{
            imageCount = Integer.parseInt(imagesPerRow);
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the image count");
            e.printStackTrace();
        }
      
        for(int k=0; k<length; k++){
          
            PdfPTable datatable = new PdfPTable(imageCount);
        
            datatable.setExtendLastRow(false);
            datatable.setSplitRows(true);
            datatable.setWidthPercentage(95);
            if(columnWidths != null && !columnWidths.equals("")){
                try{
                    int[] colWidths = tokenizeInt(columnWidths);
                    datatable.setWidths(colWidths);
                }
                catch(Exception e){
                    out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the column widths");
                    e.printStackTrace();
                    out.throwing("SANPDFUtil", "addCell",e);
                }
            }
          
            datatable.getDefaultCell().setPadding(3);
            datatable.getDefaultCell().setBorderWidth(0);
            datatable.getDefaultCell().setHorizontalAlignment(0);
          
            float percent = DEFAULT_IMAGE_PERCENT;
            try{
                percent = Float.parseFloat(sPercent);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the default image percent");
                e.printStackTrace();
            }
          
            LinkedHashMap perfProps = (LinkedHashMap)list.get(k);
            String perfParam = (String)perfProps.get("perfDisplayName");
            if(perfParam == null) {
            	perfParam = (String)perfProps.get("perfParam");
            }
            
            List perfObjs = (List)perfProps.get("perfObjs");
            // An entry without a perfObjs list makes size() throw, which ends the whole group
            // through the caller's catch.
            int perflen = perfObjs.size();
          
            PdfPCell labelcell = new PdfPCell(new Phrase(perfParam,font));
            labelcell.setBorderWidth(0);
            
            // The label cell plus four blanks fill five cells, so the graphs start on a fresh row
            // when IMAGES_PER_ROW is 5.
            datatable.addCell(labelcell);
            PdfPCell emptycell = new PdfPCell(new Phrase(""));
            emptycell.setBorderWidth(0);
            emptycell.setBackgroundColor(new Color(255,255,255));
          
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
          
            for(int m=0; m<perflen; m++){
                PerformanceObject po = (PerformanceObject)perfObjs.get(m);
                String temppath = url + po.getGraphPath();
                Image tempimage = Image.getInstance(new URL(temppath));
                tempimage.scalePercent(percent);
                datatable.addCell(tempimage);
            }
          
            // Padding is computed against five cells per row. Seven graphs give 7%5 = 2, so three
            // blanks bring the count to ten, and a multiple of five needs none.
            if(perflen%5 == 1){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
              
                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen%5 == 2){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
              
                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen%5 == 3){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
              
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen%5 == 4){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
              
                datatable.addCell(cell);
            }
            document.add(datatable);
        }
    }
  
    /**
     * For Performance Composite.
     */
    private void getPerfCompImageGroup(String type,HttpServletRequest request,Element element,PdfPTable stable,Properties fontP, com.lowagie.text.Document document)throws Exception{
        // Renders one table per composite entry from the request list named by URL_KEY; each entry
        // is a Properties holding subtitle, areaImage and lineImage. Cells go in a fixed order,
        // eleven in all: the subtitle, four blanks, the area graph, the line graph, and four more
        // blanks. They wrap at the IMAGES_PER_ROW column count.
        String urlKey = element.getAttribute("URL_KEY");
        String columnWidths = element.getAttribute("COLUMN_WIDTHS");
              
		String sPercent =element.getAttribute("PERCENT");
		String imagesPerRow = element.getAttribute("IMAGES_PER_ROW");
          
		String protocol = isHttps ? "https" : "http";
        String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
		Font font = (Font)fontP.get("heading-font");
      
        List list = (List)request.getAttribute(urlKey);
        if(list == null){
            list = new ArrayList();
        }
      
        int length = list.size();
        int imageCount = 1;
        try{
            imageCount = Integer.parseInt(imagesPerRow);
        }
        catch(Exception e){
            out.warning("Exception while trying to get the image count");
            e.printStackTrace();
        }
      
        for(int k=0; k<length; k++){
          
            PdfPTable datatable = new PdfPTable(imageCount);
            datatable.setExtendLastRow(false);
            datatable.setSplitRows(true);
            datatable.setWidthPercentage(95);
            if(columnWidths != null && !columnWidths.equals("")){
                try{
                    int[] colWidths = tokenizeInt(columnWidths);
                    datatable.setWidths(colWidths);
                }
                catch(Exception e){
                    out.warning("Exception while trying to get the column widths");
                    e.printStackTrace();
                    out.throwing("SANPDFUtil", "addCell",e);
                }
            }
          
            datatable.getDefaultCell().setPadding(3);
            datatable.getDefaultCell().setBorderWidth(0);
            datatable.getDefaultCell().setHorizontalAlignment(0);
          
            float percent = DEFAULT_IMAGE_PERCENT;
            try{
                percent = Float.parseFloat(sPercent);
            }
            catch(Exception e){
                out.warning("Exception while trying to get the default image percent");
                e.printStackTrace();
            }
          
            Properties compProps = (Properties)list.get(k);
            String subtitle = (String)compProps.get("subtitle");
          
            PdfPCell labelcell = new PdfPCell(new Phrase(subtitle,font));
            labelcell.setBorderWidth(0);
          
            datatable.addCell(labelcell);
            PdfPCell emptycell = new PdfPCell(new Phrase(""));
            emptycell.setBorderWidth(0);
            emptycell.setBackgroundColor(new Color(255,255,255));
          
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
          
            // Both graph paths are relative to the server root URL, like every other image path
            // here.
            String areaImgPath = url + (String)compProps.get("areaImage");
            Image img = Image.getInstance(new URL(areaImgPath));
            img.scalePercent(percent);
            datatable.addCell(img);
          
            areaImgPath = url + (String)compProps.get("lineImage");
            img = Image.getInstance(new URL(areaImgPath));
            img.scalePercent(percent);
            datatable.addCell(img);
          
            PdfPCell cell = new PdfPCell(new Phrase(""));
            cell.setBorderWidth(0);
            cell.setBackgroundColor(new Color(255,255,255));
          
            datatable.addCell(cell);
            datatable.addCell(cell);
            datatable.addCell(cell);
            datatable.addCell(cell);
            document.add(datatable);
        }
    }
  
    /**
     * For adding blank cell.
     */
    private void addDummyCell(PdfPTable datatable){
        // Adds one borderless white empty cell, used to complete a partly filled last row.
        PdfPCell cell = new PdfPCell(new Phrase(""));
        cell.setBorderWidth(0);
        cell.setBackgroundColor(new Color(255,255,255));
        datatable.addCell(cell);
    }
  
    /**
     * For getting the Display Table.
     */
    private void getDisplayTable(String type,HttpServletRequest request,Element element,PdfPTable stable,Properties fontP,Properties consP, com.lowagie.text.Document document)throws Exception{
        // Draws a data table from the request list named by KEY. For DISPLAY_TABLE, headers and
        // keys come from COLUMN_NAMES and COLUMN_KEYS. For INVENTORY_TABLE, the value of the
        // request item named by PARAM_NAME selects a local constant holding Name=KEY pairs. An
        // empty or missing list puts a single no-data cell in the row; otherwise a separate table
        // is added straight to the document.
        String key = element.getAttribute("KEY");
        String NoDataFoundMessage = element.getAttribute("NO_DATA_FOUND_MESSAGE");
      
        String column_keys = "";
        String column_names = "";
      
        if(type.equals("DISPLAY_TABLE")){
            column_keys = element.getAttribute("COLUMN_KEYS");
            column_names = element.getAttribute("COLUMN_NAMES");
        }
        else if(type.equals("INVENTORY_TABLE")){
            String paramName = element.getAttribute("PARAM_NAME");
            // Here the parameter is checked before the attribute, the reverse of getLayout. A
            // value with no matching constant leaves a null spec, and the column fails in
            // parseColumnNameKeyPair.
            String value = request.getParameter(paramName);
            if(value == null){
                value = (String)request.getAttribute(paramName);
            }
            String colNameKeyPair = consP.getProperty(value);
            String[] colNameKeyArray = parseColumnNameKeyPair(colNameKeyPair);
            column_names = colNameKeyArray[0];
            column_keys = colNameKeyArray[1];
        }
      
        String column_widths = element.getAttribute("COLUMN_WIDTHS");
        String ackColumn = element.getAttribute("SHOWACKNOWLEDGE_AT_COLUMN");
      
        String fontName = element.getAttribute("CELL_FONT");
        String headerName = element.getAttribute("HEADER_FONT");
      
        String strShowStatus = element.getAttribute("SHOW_STATUS");
      
        // -1 means no status column, since column indexes start at 0; a missing or non-numeric
        // SHOW_STATUS keeps it.
        int showStatus = -1;
      
        try{
          
            showStatus = Integer.parseInt(strShowStatus);
          
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil -getDisplayTable ] Exception while trying to get the show status");
          
        }
      
        Font cellfont = (Font)fontP.get(fontName);
        Font headerfont = (Font)fontP.get(headerName);
      
        float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
        float odGrayFill = DEFAULT_ODD_GRAY_FILL;
      
        String evenGrayFill = element.getAttribute("EVEN_GRAY_FILL");
        String oddGrayFill = element.getAttribute("ODD_GRAY_FILL");
      
        try{
            evGrayFill = Float.parseFloat(evenGrayFill);
            odGrayFill = Float.parseFloat(oddGrayFill);
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil -getDisplayTable ] Exception while trying to get the gray fill");
            e.printStackTrace();
        }
      
        List list = (List)request.getAttribute(key);
      
        if(list == null || list.size() == 0){
            // The no-data message goes into the row table as an ordinary cell in the cell font.
            stable.addCell(new Phrase(NoDataFoundMessage, cellfont));
            document.add(stable);
        }else {
        	PdfPTable tbl = parseDisplayTable(list,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus);
            document.add(tbl);
        }

    }
  
    /**
     * For getting the Inventory Info.
     */
    private void getComponentListing(HttpServletRequest request, Element element, PdfPTable stable, Properties fontP, Map parameters, com.lowagie.text.Document document) throws Exception{
        // Single-listing form: draws one listing from the given parameter map.
        getComponentListing(request, element, stable,fontP, parameters,false,null, document);
    }
  
    /**
     * Draws one two-column name/value listing per map into the row: from the parameters map, or,
     * when isgroup is set, from each Map in grouplist. COLUMN_NAMES_KEYS holds Name=KEY pairs, and
     * the availability image path is read from the request attribute named by
     * AVAILABILITY_IMAGE_KEY. Exceptions are logged here and not passed on.
     */
    private void getComponentListing(HttpServletRequest request, Element element, PdfPTable stable, Properties fontP, Map parameters,boolean isgroup,ArrayList grouplist, com.lowagie.text.Document document)throws Exception{
      
        try{
          
            String colNamesKey = element.getAttribute("COLUMN_NAMES_KEYS");
            String[] colNameKeyArray = parseColumnNameKeyPair(colNamesKey);
            String column_names = colNameKeyArray[0];
            String column_keys = colNameKeyArray[1];
            String title = element.getAttribute("TITLE");
            String titleImg = element.getAttribute("TITLE_IMG");
          
            String av_img_key = element.getAttribute("AVAILABILITY_IMAGE_KEY");
            String av_text = element.getAttribute("AVAILABILITY_HEADING");
            String av_img = (String)request.getAttribute(av_img_key);
          
            String headerFontName = element.getAttribute("HEADER_FONT");
            String cellFontName = element.getAttribute("CELL_FONT");
          
            Font cellfont = (Font)fontP.get(cellFontName);
            Font headerfont = (Font)fontP.get(headerFontName);
          
            float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
            float odGrayFill = DEFAULT_ODD_GRAY_FILL;
          
            String evenGrayFill = element.getAttribute("EVEN_GRAY_FILL");
            String oddGrayFill = element.getAttribute("ODD_GRAY_FILL");
          
            try{
                evGrayFill = Float.parseFloat(evenGrayFill);
                odGrayFill = Float.parseFloat(oddGrayFill);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil -getComponentListing ] Exception while trying to get the gray fill");
                e.printStackTrace();
            }
            if(isgroup){
                int length = grouplist.size();
                for(int k=0; k<length; k++){
                    Map params = (Map)grouplist.get(k);
                    // Each group map gets its own listing table as a separate cell of the row; in
                    // a one-column row they stack vertically.
                    stable.addCell(parseComponentInfoListing(title,titleImg,column_names,column_keys,params,av_img,av_text,request,headerfont,cellfont,evGrayFill,odGrayFill));
                }
            }
            else{
                stable.addCell(parseComponentInfoListing(title,titleImg,column_names,column_keys,parameters,av_img,av_text,request,headerfont,cellfont,evGrayFill,odGrayFill));
            }
            document.add(stable);
        }
        catch(Exception e){
          
            out.warning("[ SANPDFUtil - getComponentInfoListing ] Exception while trying to getComponent");
            e.printStackTrace();
          
        }
    }
  
  
    /**
     * For getting the Sub-components table.
     */
  
  
    private void getSubComponentsTable(HttpServletRequest request, Element element, PdfPTable stable, Properties fontP,boolean isgroup, ArrayList list, com.lowagie.text.Document document)throws Exception{
        // Draws sub-component tables as cells of the row: one table for the list or, with isgroup,
        // one table per inner ArrayList. Every table shares this element's column names, keys,
        // widths and fonts. An empty or missing list gives the no-data message instead.
        String NoDataFoundMessage = element.getAttribute("NO_DATA_FOUND_MESSAGE");
        String column_keys = element.getAttribute("COLUMN_KEYS");
        String column_names = element.getAttribute("COLUMN_NAMES");
      
        String column_widths = element.getAttribute("COLUMN_WIDTHS");
        String ackColumn = element.getAttribute("SHOWACKNOWLEDGE_AT_COLUMN");
      
        String fontName = element.getAttribute("CELL_FONT");
        String headerName = element.getAttribute("HEADER_FONT");
      
        String strShowStatus = element.getAttribute("SHOW_STATUS");
      
        int showStatus = -1;
      
        try{
            showStatus = Integer.parseInt(strShowStatus);
        }catch(Exception e){
            out.warning("[ SANPDFUtil -getSubComponentListing ] Exception while trying to get the show status;Message = "+e.getMessage());
        }
      
        Font cellfont = (Font)fontP.get(fontName);
        Font headerfont = (Font)fontP.get(headerName);
      
        float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
        float odGrayFill = DEFAULT_ODD_GRAY_FILL;
      
        String evenGrayFill = element.getAttribute("EVEN_GRAY_FILL");
        String oddGrayFill = element.getAttribute("ODD_GRAY_FILL");
      
        try{
            odGrayFill = Float.parseFloat(oddGrayFill);
            evGrayFill = Float.parseFloat(evenGrayFill);
          
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil -getSubComponentListing ] Exception while trying to get the gray fill");
            e.printStackTrace();
        }
        if(list == null || list.size() == 0){
            stable.addCell(new Phrase(NoDataFoundMessage, cellfont));
        }
        else{
            if(isgroup){
                int grplen = list.size();
                for(int k=0; k<grplen; k++){
                	ArrayList grplist = (ArrayList)list.get(k);
                	// Each group becomes its own table with its own header row, placed as one cell
                	// of the row table.
                	stable.addCell(parseSubComponents(grplist,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus));
                }
            }
            else{
            	stable.addCell(parseSubComponents(list,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus));
            }
        }
        document.add(stable);
    }
  
    /**
     * For parsing the DIsplayTable.
     */
    public PdfPTable parseDisplayTable(List list,String colNames, String colKeys, HttpServletRequest request, String showAck,String columnWidths,Font cellFont,Font headerFont,float evenFill, float oddFill,int showStatus)
    {
        // Builds a table with a header row of column names, then one row per list entry, where
        // each entry is a ListObject or Hashtable read by column key. The name count sets the
        // table width and the key count sets the cells per row, so rows line up only when both
        // counts are equal.
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);
        String protocol = isHttps ? "https" : "http";
        String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
        int length = columnNames.length;
        PdfPTable datatable = new PdfPTable(length);
        datatable.setSplitRows(true);
        datatable.setExtendLastRow(false);
        datatable.setWidthPercentage(95);
      
        if(columnWidths != null && !columnWidths.equals("")){
            try{
                int[] colWidths = tokenizeInt(columnWidths);
                datatable.setWidths(colWidths);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil - parseDisplayTable ] Exception while trying to get the column widths");
                out.throwing("SANPDFUtil", "parseDisplayTable",e);
            }
        }
      
        datatable.getDefaultCell().setPadding(3);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setHorizontalAlignment(0);
        // Header cells take the gray background and blue-gray border set on the default cell; body
        // rows then switch the background row by row.
        datatable.getDefaultCell().setBackgroundColor(new Color(208, 208, 208));
        datatable.getDefaultCell().setBorderColor(new Color(178, 190, 214));
      
        for(int k=0; k<length; k++){
            datatable.addCell(new Phrase(columnNames[k],headerFont));
        }
        // The single header row is repeated at the top of each page the table spans.
        datatable.setHeaderRows(1);
      
        datatable.getDefaultCell().setBorderWidth(0.1f);
      
        int ack = -1;
        // SHOWACKNOWLEDGE_AT_COLUMN is parsed without a catch, so a non-numeric value throws out
        // of this method to the column handler; empty means no acknowledgement column.
        if(showAck != null && !showAck.equals("")){
            ack = Integer.parseInt(showAck);
        }
        else{
            ack = -1;
        }
      
        try{
            if(list != null){
                int max = list.size();
                for(int k=0; k<max; k++){
                  
                    // Even-indexed rows are white and odd ones light gray, starting with white on
                    // the first data row.
                    if(k%2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                        datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                  
                    Object obj = list.get(k);
                    Hashtable htable = null;
                    if(obj instanceof ListObject){
                        ListObject lo = (ListObject)obj;
                        htable = lo.getHashtable();
                    }
                    else if(obj instanceof Hashtable){
                        htable = (Hashtable)obj;
                    }
                  
                    length = columnKeys.length;
                    for(int l=0; l<length; l++){
                        String col_key = columnKeys[l];
                      
                        // A SEVERITY key is drawn as an icon scaled to fit 13 by 13 points,
                        // followed by the severity label. Both are looked up in the global
                        // constants as severity_IMAGE and severity_TEXT with the number in front.
                        // A SanSeverityInteger is expected under that key.
                        if(col_key.equals("SEVERITY")){
                            Object obj1 = htable.get(col_key);
                            SanSeverityInteger sanseint = (SanSeverityInteger)obj1;
                          
                            Integer integer = sanseint.getInteger();
                            int severity = integer;
                          
                            String sevImgPath = url+constantProps.getProperty(severity+"_IMAGE");
                            String sevText    = constantProps.getProperty(severity+"_TEXT");
                          
                            Image severityImage = Image.getInstance(new URL(sevImgPath));
                            severityImage.scaleToFit(13, 13);
                          
                            Phrase phrase = new Phrase(new Chunk(severityImage, 0, 0));
                            phrase.add(new Chunk(sevText,cellFont));
                            datatable.addCell(phrase);
                        }
                        else{
                            Object objct = htable.get(col_key);
                            String value = "";
                            if(objct != null){
                                if(objct instanceof SanTimeInteger){
                                  
                                    SanTimeInteger sanint = (SanTimeInteger)objct;
                                    value = (sanint.getInteger()).toString();
                                  
                                }
                                else{
                                  
                                    value = objct.toString();
                                  
                                }
                            }
                            Phrase iphrase=null;
                            // The acknowledgement column takes precedence when it names the same
                            // index as the status column. An OWNERNAME that is present and not "-"
                            // picks the ACKNOWLEDGE_IMAGE constant, otherwise UNACKNOWLEDGE_IMAGE,
                            // and the icon is drawn before the cell text.
                            if(ack == l){
                              
                                String ownername = (String)htable.get("OWNERNAME");
                                String acknowledgeImagePath = "";
                              
                                if(ownername != null && !ownername.equals("-")){
                                    acknowledgeImagePath = url + constantProps.get("ACKNOWLEDGE_IMAGE");
                                }
                                else{
                                    acknowledgeImagePath = url + constantProps.get("UNACKNOWLEDGE_IMAGE");
                                }
                              
                                Image ackImage = Image.getInstance(new URL(acknowledgeImagePath));
                                ackImage.scaleToFit(13, 13);
                                iphrase = new Phrase(new Chunk(ackImage, 0, 0));
                                iphrase.add(new Chunk(value,cellFont));
                            }
                            else if(showStatus == l){
                                Object tobj = htable.get("SEVERITY");
                                Integer integer = null;
                                if(tobj instanceof SanSeverityInteger){
                                    integer = ((SanSeverityInteger)tobj).getInteger();
                                }
                                else{
                                    integer = (Integer)tobj;
                                }
                                if(integer != null){
                                    int severity        = integer;
                                    String sevImgPath = url+constantProps.getProperty(severity+"_IMAGE");
                                    iphrase = new Phrase(new Chunk(Image.getInstance(new URL(sevImgPath)), 0, 0));
                                    iphrase.add(new Chunk(value,cellFont));
                                }
                                else{
                                    iphrase = new Phrase(value,cellFont);
                                }
                            }
                            else{
                                // Storage totals are reformatted from a Long byte count through
                                // SanBytesRepresentation, and the disk time keys from a Long
                                // through SanDate. A value of another type fails the cast and ends
                                // the table.
                                if(col_key.equals("USEDSTORAGE") || col_key.equals("TOTALSTORAGE")){
                                    value = new SanBytesRepresentation(((Long)objct)).toString();
                                }
                                if(col_key.equals("DISK_LAST_ERROR_TIME") || col_key.equals("DISK_INSERTED_TIME")) {
                                	value = new SanDate((Long)objct).toString();
                                }
                                iphrase = new Phrase(value,cellFont);
                            }
                            datatable.addCell(iphrase);
                        }
                    }
                }
            }
        }
        catch(Exception e){
            // On any failure the rows built so far are kept and one EXCEPTION OCCURS cell is
            // appended, so the caller still receives a table.
            out.warning("[ SANPDFUtil - parseDisplayTable ] Exception while tring to parse the display table");
            out.throwing("SANPDFUtil", "parseDisplayTable", e);
            datatable.addCell(new Phrase("EXCEPTION OCCURS",cellFont));
        }
        return datatable;
    }
  
  
    /**
     * For Parsing the Sub-Component table data.
     */
    public PdfPTable parseSubComponents(List list,String colNames, String colKeys, HttpServletRequest request, String showAck,String columnWidths,Font cellFont,Font headerFont,float evenFill, float oddFill,int showStatus)
    {
        // Builds a header row, then one row per entry. An entry may be a Properties or
        // LinkedHashMap read by column key, or an ArrayList read by column position, and null
        // values print as "--". With keys NAME,SIZE, an ArrayList [disk0, 20GB] fills NAME from
        // index 0 and SIZE from index 1.
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);
        String protocol = isHttps ? "https" : "http";
        String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
        int length = columnNames.length;
        PdfPTable datatable = new PdfPTable(length);
        datatable.setExtendLastRow(false);
        datatable.setSplitRows(true);
        datatable.setWidthPercentage(95);
      
        if(columnWidths != null && !columnWidths.equals("")){
            try{
                int[] colWidths = tokenizeInt(columnWidths);
                datatable.setWidths(colWidths);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil - parseSubComponents ] Exception while trying to get the column widths");
                out.throwing("SANPDFUtil", "parseSubComponents",e);
            }
        }
      
        datatable.getDefaultCell().setPadding(3);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setBorderColor(new Color(178, 190, 214));
        datatable.getDefaultCell().setHorizontalAlignment(0);
        datatable.getDefaultCell().setBackgroundColor(new Color(208, 208, 208));
      
        for(int k=0; k<length; k++){
            datatable.addCell(new Phrase(columnNames[k],headerFont));
        }
        datatable.setHeaderRows(1);
      
        datatable.getDefaultCell().setBorderWidth(0.1f);
      
        try{
            if(list != null){
                int max = list.size();
              
                for(int k=0; k<max; k++){
                  
                    if(k% 2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                        datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                  
                    Object obj = list.get(k);
                    Properties props = new Properties();
                    LinkedHashMap hash = new LinkedHashMap();
                    ArrayList alist = new ArrayList();
                  
                    // Properties is tested before LinkedHashMap and ArrayList, so a Properties row
                    // is always read by key.
                    if(obj instanceof Properties){
                        props = (Properties)obj;
                    }
                    else if(obj instanceof LinkedHashMap){
                        hash = (LinkedHashMap)obj;
                    }
                    else if(obj instanceof ArrayList){
                        alist = (ArrayList)obj;
                    }
                    length = columnKeys.length;
                    for(int l=0; l<length; l++){
                        String col_key = columnKeys[l];
                      
                        Object objct = new Object();
                        if(obj instanceof Properties){
                            objct = props.get(col_key);
                        }
                        else if(obj instanceof LinkedHashMap){
                            objct = hash.get(col_key);
                        }
                        else if(obj instanceof ArrayList){
                            // An ArrayList row shorter than the key list throws here, which ends
                            // the table with the EXCEPTION OCCURS cell.
                            objct = alist.get(l);
                        }
                      
                        if(objct != null){
                          
                            String value = objct.toString();
                            Phrase iphrase = new Phrase(value,cellFont);
                            datatable.addCell(iphrase);
                        }
                        else{
                          
                            Phrase iphrase = new Phrase("--",cellFont);
                            datatable.addCell(iphrase);
                          
                        }
                    }
                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - parseSubComponents ] Exception while trying to parseSubComponents");
            out.throwing("SANPDFUtil", "parseSubComponents",e);
            datatable.addCell(new Phrase("EXCEPTION OCCURS",cellFont));
        }
      
        return datatable;
    }
  
    /**
     * For Parsing the Component Informations...
     */
  
    public PdfPTable parseComponentInfoListing(String title,String titleImg , String colNames, String colKeys, Map map, String availabilityImage, String availabilityHeading,HttpServletRequest request,Font headerFont,Font cellFont,float evGrayFill,float odGrayFill)
    {
      
        // Builds a two-column listing in three parts. First comes a borderless title row spanning
        // both columns, with the TITLE_IMG icon at 60% before the title. Then comes one name/value
        // row per column name, alternating white and light gray. Last, optionally, an availability
        // heading and image. Returns null when anything fails, for example when the key list is
        // shorter than the name list.
        try{
          
            String protocol = isHttps ? "https" : "http";
            String url = protocol+"://"+request.getServerName()+":"+request.getServerPort()+"/";
          
            PdfPTable datatable = new PdfPTable(2);
            datatable.getDefaultCell().setBorderWidth(0.1f);
            datatable.getDefaultCell().setBorderColor(new Color(178, 190, 214));
            datatable.getDefaultCell().setHorizontalAlignment(0);
            datatable.getDefaultCell().setPadding(3);
            datatable.getDefaultCell().setMinimumHeight(20);
            datatable.getDefaultCell().setBackgroundColor(new Color(208, 208, 208));
          
            datatable.setExtendLastRow(false);
            datatable.setSplitRows(true);
          
            Image img = Image.getInstance(new URL(url + titleImg ));
            img.scalePercent(60);
            img.setAlignment(6);
            Phrase ph = new Phrase(new Chunk(img,0,0));
            ph.add(new Phrase("\t\t"+title,headerFont));
          
            PdfPCell cell = new PdfPCell(ph);
            cell.setColspan(2);
            cell.setBorderWidth(0);
            cell.setPaddingTop(5);
            cell.setPaddingBottom(10);
            datatable.addCell(cell);
          
            String[] columnNames = tokenizeString(colNames);
            String[] columnKeys = tokenizeString(colKeys);
            int size = columnNames.length;
          
            for(int k=0; k<size; k++){
                if(k%2 == 0){
                    datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                }
                else{
                    datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                }
                String colName = columnNames[k];
                String colKey = columnKeys[k];
                String colValue = null;
              
                try{
                  
                    // A non-string value, such as a Long 42, fails the cast and is then shown
                    // through String.valueOf as 42.
                    colValue = (String)map.get(colKey);
                  
                }catch(Exception e){
                    out.warning("[ SANPDFUtil - parseComponentInfoListing]CLASS Cast Exception :: "+e.getMessage());
                    colValue = String.valueOf(map.get(colKey));
                }
              
                datatable.addCell(new Phrase(colName,cellFont));
                datatable.addCell(new Phrase(colValue,cellFont));
            }
          
            // Without an availability image path, the listing ends after the name/value rows.
            if(availabilityImage == null || availabilityImage.equals("")){
                return datatable;
            }
          
            PdfPCell acell = new PdfPCell(new Phrase("\n"+availabilityHeading,headerFont));
            acell.setColspan(2);
            acell.setBorderWidth(0);
          
            datatable.addCell(acell);
          
            Image av_img = Image.getInstance(new URL(url + availabilityImage));
            av_img.scalePercent(60);
            PdfPCell icell = new PdfPCell(av_img);
            icell.setHorizontalAlignment(0);
            icell.setVerticalAlignment(4);
            icell.setBorderWidth(0);
          
            icell.setColspan(2);
            datatable.addCell(icell);
          
            return datatable;
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - parseComponentInfoListing ] Exception occured while parsing the components");
            e.printStackTrace();
            out.throwing("SANPDFUtil", "parseDeviceInfoListing", e);
        }
        return null;
    }
  
    /**
     * Splits "Name=KEY" pairs into a name list and a key list in the same order:
     * "Size=SIZE,Used=USED" gives {"Size,Used", "SIZE,USED"}. Only the first '=' splits, so
     * "A=B=C" gives name A and key B=C. Tokens without '=' are dropped; if none remain,
     * substring(1) on an empty string throws StringIndexOutOfBoundsException, and a null input
     * throws from StringTokenizer.
     */
    private String[] parseColumnNameKeyPair(String nameKeyPairs){
        String names = "";
        String values = "";
      
        StringTokenizer token = new StringTokenizer(nameKeyPairs,",");
        while(token.hasMoreTokens()){
            String strData = token.nextToken();
          
            int idx = strData.indexOf("=");
            if(idx != -1){
                String name = strData.substring(0,idx );
                String key = strData.substring(idx+1);
              
                names = names+","+name;
                values = values+","+key;
            }
        }
        // Each pair was appended with a leading comma, which substring(1) strips from both lists.
        return new String[]{names.substring(1),values.substring(1)};
    }
  
    /**
     * Splits on commas with StringTokenizer, which drops empty fields, so "a,,b" yields two parts.
     * Spaces are kept, so "a, b" yields "a" and " b", and " b" as a key would not match "b".
     */
    private String[] tokenizeString(String text){
        StringTokenizer token = new StringTokenizer(text,",");
        int length = token.countTokens();
        String[] parts = new String[length];
        for(int k=0; k<length; k++){
            parts[k] = token.nextToken();
        }
        return parts;
    }
  
    /**
     * Parses a comma list of integers for setWidths: "1,3" gives {1,3}. A space, as in "1, 3",
     * makes parseInt throw; callers catch that and keep the default widths.
     */
    private int[] tokenizeInt(String text){
        StringTokenizer token = new StringTokenizer(text,",");
        int length = token.countTokens();
        int[] flt = new int[length];
        for(int k=0; k<length; k++){
            String s = token.nextToken();
            flt[k] = Integer.parseInt(s);
        }
        return flt;
    }
  
}
