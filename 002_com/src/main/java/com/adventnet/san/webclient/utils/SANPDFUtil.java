/*
 * Renders PDF reports with iText from XML layout definitions. A global config, parsed once, maps
 * servlet paths to layout files, optionally refined by a request value, and supplies constants for
 * severity and acknowledgement icons. Each layout adds named fonts, its own constants and a PDF
 * element of ROW and COLUMN entries. A conversion stores the servlet context, loads the config,
 * opens an A4 document and builds a table per ROW, dispatching each COLUMN by TYPE to a handler.
 * Handlers read request attributes, parameters or a form map, fetch images from this server over
 * HTTP(S), and write to the document themselves.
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
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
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

import org.apache.batik.bridge.BridgeException;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.DynaActionForm;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The instance is a lazily created singleton whose mapping and constant tables fill once, on the
 * first conversion. Cell handlers receive the iText document and add their output to it directly,
 * while the parse and addJSON table builders return a PdfPTable for the handler to add.
 */
public class SANPDFUtil {

        // Structure :
        // Global Constants
        // Mapping of functionality to layout
        // Function to load Global Constants
        // Function to load Mapping
        // PDF Generation Constants
        // Variable DEclaration
        // Default Font Loading
        // Constant Loading
        // Cell Addition

    static Logger out = Logger.getLogger(
                "com.adventnet.san.webclient.utils");

    // GLOBAL CONSTANTS

    public static final int         DEFAULT_IMAGE_PERCENT = 60;
    /**
     * Page margins used when the PDF element lacks LEFT_MARGIN, TOP_MARGIN, RIGHT_MARGIN or
     * BOTTOM_MARGIN, or when one fails to parse as a float.
     */
    public static final float       DEFAULT_LEFT_MARGIN = 10.0f;
    public static final float       DEFAULT_TOP_MARGIN = 10.0f;
    public static final float       DEFAULT_RIGHT_MARGIN = 10.0f;
    public static final float       DEFAULT_BOTTOM_MARGIN = 10.0f;
    /**
     * Fallback alignments for image cells when the HORIZONTAL_ALIGNMENT or VERTICAL_ALIGNMENT
     * attribute is empty; the values are iText alignment codes passed straight to PdfPCell.
     */
    public static final int         DEFAULT_HORIZONTAL_ALIGNMENT = 0;
    public static final int         DEFAULT_VERTICAL_ALIGNMENT = 5;
    /**
     * Fallbacks when EVEN_GRAY_FILL or ODD_GRAY_FILL cannot be parsed; the parsed or default pair
     * is handed to the table builders as evenFill and oddFill.
     */
    public static final float       DEFAULT_EVEN_GRAY_FILL = (float) 0.9;
    public static final float       DEFAULT_ODD_GRAY_FILL = (float) 0.0;
    /**
     * Font fallbacks that loadDefaultFonts applies one attribute at a time when a FONT element
     * leaves FONT_FAMILY, FONT_SIZE, FONT_STYLE or FONT_COLOR empty or unparsable.
     */
    public static final int         DEFAULT_FONT_FAMILY = Font.UNDEFINED;
    public static final float       DEFAULT_FONT_SIZE = (float) 10.0;
    public static final Color       DEFAULT_FONT_COLOR = Color.black;
    public static final int         DEFAULT_FONT_STYLE = Font.NORMAL;
    /**
     * Global config location. In testing mode it is read as a servlet-context resource; otherwise
     * it is read as a file relative to the process working directory.
     */
    public static final String      CONFIGPATH = "webclient/common/conf/SanPdfConfig.xml";
    /**
     * Header title given to the page event when the layout constants have no HEADER_TITLE.
     */
    public static final String      DEFAULT_HEADER_TITLE = "Report";
    /**
     * Static HTTPS flag copied from the web server settings when the singleton is built; every
     * image URL this class fetches starts with https or http according to it.
     */
    private static boolean          isHttps = false;

    /**
     * NAME/VALUE pairs from the global config's GLOBAL_CONSTANTS. They are looked up as
     * '<severity>_IMAGE', '<severity>_TEXT', ACKNOWLEDGE_IMAGE and UNACKNOWLEDGE_IMAGE when
     * rendering severity and acknowledgement icons.
     */
    private Properties constantProps  = new Properties();
    /**
     * Maps a servlet path either to a layout path String, for a mapping without PARAM_NAME, or to
     * a List of Properties holding LAYOUT, PARAM_NAME and PARAM_VALUE in config order. getLayout
     * resolves both shapes.
     */
    private Properties mappingProps   = new Properties();

    /**
     * Single shared instance, so all requests share its tables and s_context.
     */
    private static SANPDFUtil util   = null;
    /**
     * Servlet context of the most recent conversion call. It is set before loadConfig so that
     * testing-mode resource reads have a context to read through.
     */
    private ServletContext s_context;
    /**
     * Set before parsing begins, so the config is read at most once even if parsing fails; later
     * calls then see whatever was loaded before the failure.
     */
    private boolean configloaded = false;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SANPDFUtil getInstance(){
        if(util == null){
            util = new SANPDFUtil();
        }
        return util;
    }

    /**
     * Private, so instances come only from getInstance; the HTTPS flag is therefore read once,
     * when the singleton is first created.
     */
    private SANPDFUtil(){
        isHttps = OpStorWebSvrUtil.getInstance().isHttps();
    }

    /**
     * Parses the global config. GLOBAL_CONSTANTS children feed constantProps, MAPPING children
     * feed mappingProps, and other top-level elements are ignored. The method is synchronized
     * together with the flag check so two first requests do not both parse. Errors are logged and
     * swallowed, leaving whatever was loaded so far.
     */
    private synchronized void loadConfig(){
        if(configloaded){
            return;
        }
        // Set before the parse rather than after it, so a failing config is not parsed again on
        // every request.
        configloaded = true;
        try{
            DocumentBuilder        documentBuilder = null;
            documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            File xmlfile = null;
            Document   document = null;
            // Testing mode reads through s_context, which the caller must set first; otherwise the
            // path is resolved against the working directory.
            if(ClientStore.IS_TESTING) {
                InputStream s = s_context.getResourceAsStream(CONFIGPATH);
                document = documentBuilder.parse(s);
            }
            else {
                xmlfile = new File(CONFIGPATH);
                document = documentBuilder.parse(xmlfile);
            }

            Element rootElement = document.getDocumentElement();
            NodeList nodeList = rootElement.getChildNodes();
            int length = nodeList.getLength();
            // Only direct children of the root are examined, so MAPPING or GLOBAL_CONSTANTS
            // elements nested deeper are skipped.
            for(int i=0;i<length;i++){
                Node node = nodeList.item(i);
                if(node.getNodeType() == Node.ELEMENT_NODE){
                    Element elmt = (Element) node;
                    String tagName = elmt.getTagName();

                    if(tagName.equals("GLOBAL_CONSTANTS")){
                        loadGlobalConstants(elmt);
                     }
                    else if(tagName.equals("MAPPING")){

                        String urlPattern = elmt.getAttribute("URL_PATTERN");
                        String layout = elmt.getAttribute("LAYOUT");
                        String paramName = elmt.getAttribute("PARAM_NAME");
                        String paramValue = elmt.getAttribute("PARAM_VALUE");

                        // getAttribute returns an empty string, not null, for a missing attribute,
                        // so the empty check is what selects a plain mapping. A plain mapping
                        // replaces any earlier value stored for the same URL_PATTERN.
                        if(paramName == null || paramName.equals("")) {
                            mappingProps.put(urlPattern,layout);
                        }
                        else {
                                // Parameterised mappings for one URL_PATTERN accumulate in config
                                // order. For example, two MAPPING entries with PARAM_NAME type and
                                // PARAM_VALUE a and b give a two-element list, and a is tried
                                // first.
                                List urlList  = (List) mappingProps.get(urlPattern);
                                if(urlList == null) {
                                    urlList = new ArrayList();
                                }
                                Properties p = new Properties();
                                p.setProperty("LAYOUT",layout);
                                p.setProperty("PARAM_NAME",paramName);
                                p.setProperty("PARAM_VALUE",paramValue);

                                urlList.add(p);
                                mappingProps.put(urlPattern,urlList);
                         }
                 	}
                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - loadConfig ] Exception while trying load the config file");
            e.printStackTrace();
            out.throwing("SANPDFUtil","loadConfig",e);
        }
    }


    /**
     * Resolves a servlet path to a layout path. A plain String mapping is returned as is. For a
     * list, the first entry whose PARAM_NAME resolves to exactly PARAM_VALUE wins. The result is
     * null for an unmapped path or when no entry matches.
     */
    public String getLayout(String url,HttpServletRequest request){
        Object obj = mappingProps.get(url);
        if(obj == null) {
            return null;
        }
        if(obj instanceof String) {
            return (String) obj;
        }
        else {
            List list = (List) obj;
            int size = list.size();
            for(int i=0;i<size ;i++) {
                Properties props = (Properties) list.get(i);
                String paramName = props.getProperty("PARAM_NAME");
                String paramValue = props.getProperty("PARAM_VALUE");
                String layout = props.getProperty("LAYOUT");

                // The request attribute takes precedence over the parameter. For example,
                // attribute view=summary together with parameter view=detail matches only a
                // PARAM_VALUE of summary.
                String requestValue = (String) request.getAttribute(paramName);
                if(requestValue == null) {
                    requestValue = request.getParameter(paramName);
                }
                if( requestValue != null && requestValue.equals(paramValue)) {
                    return layout;
                }
            }
        }
        return null;
    }

    /**
     * Copies NAME/VALUE of every CONSTANT element below the given element into constantProps.
     * getElementsByTagName searches all descendants, and a repeated NAME keeps the last value.
     */
    private void loadGlobalConstants(Element element){
        NodeList nodeList = element.getElementsByTagName("CONSTANT");
        int size = nodeList.getLength();
        for(int i=0;i<size;i++){
            Node node = nodeList.item(i);
            if(node.getNodeType() == Node.ELEMENT_NODE){
                Element elmt = (Element) node;
                String name = elmt.getAttribute("NAME");
                String value = elmt.getAttribute("VALUE");
                constantProps.setProperty(name,value);
            }
        }
    }

    /**
     * Loads a layout definition and bundles its parts into Properties: LAYOUT_ELEMENT (only when a
     * PDF element exists), DEFAULT_FONTS and CONSTANTS. Any parse or I/O error is logged and
     * yields null, which the conversion treats as a failed load.
     */
    private Properties loadLayoutXML(String layout) {
    	try{
    		DocumentBuilder        documentBuilder = null;
     		documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    		File xmlfile = null;
    		Document   document = null;
    		if(ClientStore.IS_TESTING) {
                    InputStream s = s_context.getResourceAsStream(layout);
    		    document = documentBuilder.parse(s);
    		} else {
                    // Non-testing layouts resolve against PureUtils.rootDir, while the global
                    // config resolves against the working directory.
                    xmlfile = new File(PureUtils.rootDir + File.separator +layout);
                    document = documentBuilder.parse(xmlfile);
    		}
    		Element rootElement = document.getDocumentElement();
    		Properties defaultFonts = loadDefaultFonts(rootElement);
    		Properties localConstantProps = loadLocalConstants(rootElement);
    		Element element = getLayoutElement(rootElement);
    		Properties props = new Properties();
    		if(element != null) {
    			props.put("LAYOUT_ELEMENT",element);
    		}
    		props.put("DEFAULT_FONTS",defaultFonts);
    		props.put("CONSTANTS",localConstantProps);
    		return props;
    	}
    	catch(Exception e){
    		e.printStackTrace();
    		out.warning("[ SANPDFUtil - loadLayoutXML ] Exception while trying to load the Layout XML");
    		out.throwing("SANPDFUtil","loadLayoutXML",e);
    		return null;
    	}
    }

    /**
     * Function used to parse the Layout XML for the PDF generation using the String,
     * instead of the File
     * @param      String, the xml
     * @return     Properties
     */
    private Properties loadCustomLayoutXML(String xmlString) {
            out.info("[SANPDFUtil.loadCustomLayoutXML]] About to Parse the XML String to XML Element ");
    	try{
        		DocumentBuilder        documentBuilder = null;
        		// External entities and DTDs are not resolved for the passed XML string
        		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        		factory.setExpandEntityReferences(false);
         		documentBuilder = factory.newDocumentBuilder();
        		File xmlfile = null;
        		Document   document = null;
                        // A null string leaves document null, so getDocumentElement throws; the
                        // catch logs it and the method returns null.
                        if(xmlString != null){
                        	// The string is encoded as UTF-8 bytes, so non-ASCII text parses
                        	// correctly only when the markup declares UTF-8 or declares no
                        	// encoding.
                        	document = documentBuilder.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("utf-8"))));
        		}
                        out.info("SANPDFUtil.loadCustomLayoutXML()] Document Object Created");
        		Element rootElement = document.getDocumentElement();
        		Properties defaultFonts = loadDefaultFonts(rootElement);
        		Properties localConstantProps = loadLocalConstants(rootElement);
        		Element element = getLayoutElement(rootElement);
        		Properties props = new Properties();
            		if(element != null) {
            			props.put("LAYOUT_ELEMENT",element);
            		}
        		props.put("DEFAULT_FONTS",defaultFonts);
        		props.put("CONSTANTS",localConstantProps);
        		return props;
    	}
    	catch(Exception e){
    		e.printStackTrace();
    		out.warning("[ SANPDFUtil - loadLayoutXML ] Exception while trying to load the Layout XML");
    		out.throwing("SANPDFUtil","loadLayoutXML",e);
    		return null;
    	}
    }

    /**
     * Returns the first PDF element anywhere below the root in document order, or null, in which
     * case the conversion logs a warning and returns null.
     */
    private Element getLayoutElement(Element element) {
    	NodeList nodeList = element.getElementsByTagName("PDF");
    	int size = nodeList.getLength();
    	for(int i=0;i<size;i++) {
    		Node node = nodeList.item(i);
    		if(node.getNodeType() == Node.ELEMENT_NODE) {
    			return (Element) node;
    		}
    	}
    	return null;
    }

    /**
     * Builds a name-to-Font table from every FONT inside any DEFAULT_FONTS element. Layout
     * elements later pick fonts by their FONT, CELL_FONT or HEADER_FONT name, and a repeated NAME
     * replaces the earlier font.
     */
    private Properties loadDefaultFonts(Element element) {
    	Properties props = new Properties();
    	NodeList nodeList = element.getElementsByTagName("DEFAULT_FONTS");
    	int size = nodeList.getLength();
    	for(int i=0;i<size;i++){
    		Node node = nodeList.item(i);
    		if(node.getNodeType() == Node.ELEMENT_NODE){
    			Element elmt = (Element) node;
    			NodeList subNodes = elmt.getElementsByTagName("FONT");
    			int length = subNodes.getLength();
    			for(int j=0;j<length;j++){
    				Node subNode = subNodes.item(j);
    				if(subNode.getNodeType() == Node.ELEMENT_NODE){
    					Element subElmt = (Element) subNode;
    					String name = subElmt.getAttribute("NAME");
    					String fontFamily = subElmt.getAttribute("FONT_FAMILY");
    					String fontSize = subElmt.getAttribute("FONT_SIZE");
    					String fontColor = subElmt.getAttribute("FONT_COLOR");
    					String fontStyle = subElmt.getAttribute("FONT_STYLE");

    					// Each attribute falls back on its own. For example, FONT_SIZE '12' with
    					// FONT_STYLE 'bold' yields size 12 with DEFAULT_FONT_STYLE, because 'bold'
    					// fails Integer.parseInt.
    					int family = DEFAULT_FONT_FAMILY;
    					if(fontFamily != null && !fontFamily.equals("")) {
    						try {
    							family = Integer.parseInt(fontFamily);
    						}
    						catch(Exception e) {
    							out.warning("[ SANPDFUtil - loadDefaultFonts ] Excpetion while trying to get the font family");
    							e.printStackTrace();
    						}
    					}
    					float fsize = DEFAULT_FONT_SIZE;
    					if(fontSize != null && !fontSize.equals("")) {
    						try {
    							fsize = Float.parseFloat(fontSize);
    						}
    						catch(Exception e) {
								out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font size");
    							e.printStackTrace();
    						}
    					}
    					int style = DEFAULT_FONT_STYLE;
    					if(fontStyle != null && !fontStyle.equals("")) {
    						try {
    							style = Integer.parseInt(fontStyle);
    						}
    						catch(Exception e) {
    							out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font style");
    							e.printStackTrace();
    						}
    					}
    					Font font = null;
    					// Color.decode accepts decimal, 0x, # or leading-zero octal forms, so
    					// '#FF0000' gives red. A bad value keeps DEFAULT_FONT_COLOR but still uses
    					// the four-argument constructor.
    					if(fontColor != null && !fontColor.equals("")) {
    						Color c = DEFAULT_FONT_COLOR;
    						try {
    							c = Color.decode(fontColor);
    						}
    						catch(Exception e) {
								out.warning("[ SANPDFUtil - loadDefaultFonts ] Exception while trying to get the font color");
    							e.printStackTrace();
    						}
    						font = new Font(family,fsize,style,c);
    					}
    					else {
    						// Without FONT_COLOR the colour is left to the Font constructor's
    						// default.
    						font = new Font(family,fsize,style);
    					}
    					props.put(name,font);
    				}
    			}
    		}
    	}
    	return props;
    }

    /**
     * Reads the layout's own CONSTANT entries, inside any CONSTANTS element, into a fresh table
     * kept apart from constantProps. convertXML2PDF reads HEADER_TITLE and DESTINATION_FILE from
     * it, and getDisplayTable uses it to map INVENTORY_TABLE parameter values to column specs.
     */
    private Properties loadLocalConstants(Element element) {
    	Properties props = new Properties();
    	NodeList nodeList = element.getElementsByTagName("CONSTANTS");
    	int size = nodeList.getLength();
    	for(int i=0;i<size;i++){
    		Node node = nodeList.item(i);
    		if(node.getNodeType() == Node.ELEMENT_NODE){
    			Element elmt = (Element) node;
    			NodeList subNodes = elmt.getElementsByTagName("CONSTANT");
    			int length = subNodes.getLength();
    			for(int j=0;j<length;j++){
    				Node subNode = subNodes.item(j);
    				if(subNode.getNodeType() == Node.ELEMENT_NODE){
    					Element subElmt = (Element) subNode;
    					String name = subElmt.getAttribute("NAME");
    					String value = subElmt.getAttribute("VALUE");
    					props.setProperty(name,value);
    				}
    			}
    		}
    	}
    	return props;
    }

    /**
     * Converts using the layout mapped to the request's servlet path and no form, so every column
     * goes through addCell.
     */
    public String convertXML2PDF(HttpServletRequest request) throws Exception {
    	String pdfFileName = convertXML2PDF(request,null, null);
    	return pdfFileName;
    }

    /**
     * Main conversion. It stores the servlet context and loads the global config before anything
     * reads through them, picks the layout, opens an A4 document with the page event, and renders
     * each ROW as a table whose columns are dispatched by TYPE. It returns DESTINATION_FILE from
     * the layout constants, or null when loading or writing fails. An exception from a single
     * column is printed and the next column is tried.
     */
    public String convertXML2PDF(HttpServletRequest request, ActionForm aForm, String layout) throws Exception {
    	String urlPattern = request.getServletPath();
    	HttpSession session = request.getSession();
    	// Must be set before loadConfig and loadLayoutXML, because both read through it in testing
    	// mode.
    	s_context = session.getServletContext();
    	loadConfig();
    	// A layout passed in takes precedence over the servlet-path mapping.
    	if(layout == null) {
    		layout = getLayout(urlPattern,request);
    	}
    	Properties props = loadLayoutXML(layout);
    	if(props == null) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since error in loading layout definition xml");
    		return null;
    	}
    	Element element = (Element) props.get("LAYOUT_ELEMENT");
    	if(element == null) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since element is null");
    		return null;
    	}
    	Properties defaultFonts = (Properties) props.get("DEFAULT_FONTS");
    	
    	Properties constants  = (Properties) props.get("CONSTANTS");
    	float leftMargin = DEFAULT_LEFT_MARGIN;
    	float rightMargin = DEFAULT_RIGHT_MARGIN;
    	float topMargin = DEFAULT_TOP_MARGIN;
    	float bottomMargin = DEFAULT_BOTTOM_MARGIN;

    	// A missing or non-numeric attribute throws at its own parse. That margin and all later
    	// ones keep their defaults, while earlier ones keep the parsed values; for example, a
    	// missing TOP_MARGIN leaves both TOP and BOTTOM at 10.
    	try {
    		leftMargin = Float.parseFloat(element.getAttribute("LEFT_MARGIN"));
    		rightMargin = Float.parseFloat(element.getAttribute("RIGHT_MARGIN"));
    		topMargin = Float.parseFloat(element.getAttribute("TOP_MARGIN"));
    		bottomMargin = Float.parseFloat(element.getAttribute("BOTTOM_MARGIN"));
    	}
    	catch(Exception e){
    		out.warning("[ SANPPDFUtil - convertXML2PDF ] Exception while trying to get the margin details : Message :"+e.getMessage());
    		e.printStackTrace();
    	}
    	String headerTitle = constants.getProperty("HEADER_TITLE");
    	if(headerTitle == null) {
    		headerTitle = DEFAULT_HEADER_TITLE;
    	}
    	// A4 page with left, right, top and bottom margins of 5, 5, 100 and 40 points.
    	com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4,5.0f,5.0f,100.0f,40.0f);
    	// When DESTINATION_FILE is absent, the stream constructor below throws and the catch turns
    	// it into a null result.
    	String fileName = constants.getProperty("DESTINATION_FILE");
    	FileOutputStream fos = null;

        try {
            // Testing mode writes under ../webapps/san/webnms/, while the returned name stays the
            // bare DESTINATION_FILE value; otherwise the file is relative to the working
            // directory.
            if(ClientStore.IS_TESTING) {
                    fos = new FileOutputStream("../webapps/san/webnms/" + fileName);
                    PdfWriter writer = PdfWriter.getInstance(document, fos);
                    // The page event carries the header title and is registered before open, so
                    // events for the first page reach it.
                    EndPageEvent eEvent = new EndPageEvent();
                    eEvent.setHeaderTitle(headerTitle);
                    writer.setPageEvent(eEvent);
                    document.open();
            }
            else {
                    fos = new FileOutputStream(fileName);
                    PdfWriter writer = PdfWriter.getInstance(document, fos);
                    EndPageEvent eEvent = new EndPageEvent();
                    eEvent.setHeaderTitle(headerTitle);
                    writer.setPageEvent(eEvent);
                    document.open();
            }

            // getElementsByTagName returns ROW elements at any depth in document order, and the
            // COLUMN lookup below likewise includes nested descendants.
            NodeList nodeList = element.getElementsByTagName("ROW");
            int rowlength = nodeList.getLength();
            for(int i=0;i<rowlength;i++){
                    Node node = nodeList.item(i);
                    Element rowElement = (Element) node;
            	String columnWidths = rowElement.getAttribute("COLUMN_WIDTHS");

            	NodeList subList = rowElement.getElementsByTagName("COLUMN");
            	int subLength = subList.getLength();
            	// Creates one table column per COLUMN element. A row with no COLUMN gives a
            	// zero-column table, which iText rejects with an exception that ends the whole
            	// conversion.
            	PdfPTable stable = new PdfPTable(subLength);
            	stable.setWidthPercentage(95);
            	stable.setExtendLastRow(false);
                stable.setSplitRows(true);
                stable.getDefaultCell().setBorderWidth(0);
                    		// COLUMN_WIDTHS are relative weights; for example, '1,3' gives a
                    		// quarter and three quarters of the 95% width. A count that differs
                    		// from the column count, or a non-integer entry, is caught and leaves
                    		// the widths equal.
                    		if(columnWidths != null && !columnWidths.equals("")){
                        		try{
                                		int[] colWidths	= tokenizeInt (columnWidths);
                                		stable.setWidths (colWidths);
                                	}
                                	catch(Exception e){
                            			out.warning("[ SANPDFUtil - convertXM2PDF ] Exception while trying to get the columnwidths");
                        		}
                    		}
                	stable.getDefaultCell().setBorderWidth(0);

            	for(int j=0;j<subLength;j++){
            		Node nde = subList.item(j);
            		Element elmt = (Element) nde;
                        try{
                            // The inventory dispatcher needs both a form and a layout. aForm must
                            // be a DynaActionForm, or the cast throws and that column is skipped.
                            if(aForm != null && layout != null){
                                DynaActionForm deviceInfoBean = (DynaActionForm)aForm;
                                Map parameters = deviceInfoBean.getMap();
                                addInventoryCell(elmt,stable,request,parameters,defaultFonts,constants,document);
                            }
                            else{
                                addCell(elmt,stable,request,defaultFonts,constants,document);
                            }
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
            	}
            }
            // Closing the iText document finishes the PDF; the finally block closes the stream on
            // both the success and the failure path.
            document.close();
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while trying to convert XML to PDF");
    		e.printStackTrace();
    		out.throwing("SANPDFUtil","convertXML2PDF",e);
    		// Any failure while opening or writing turns the result into null, even though a
    		// partly written file may already exist.
    		fileName = null;
    	}
    	finally {
    		if(fos != null) {
    			try {
    				fos.close();
    			}
    			catch(IOException ioe) {
    				out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while closing the output stream");
    			}
    		}
    	}
    	return fileName;
    }


    /**
     * Function used to Generate the PDFs, using the Customized LayoutXML , which is the XML String passed as a Parameter
     * @param      HttpServletRequest request, ActionForm aForm, String xmlString
     * @return     the destination file name of the PDF
     */
        public String convertXML2PDFCustomized(HttpServletRequest request, ActionForm aForm, String xmlString) throws Exception {
    	request.getServletPath();
    	HttpSession session = request.getSession();
    	s_context = session.getServletContext();
    	loadConfig();
    	// A null xmlString or malformed XML makes loadCustomLayoutXML return null, and this call
    	// then returns null.
    	Properties props = loadCustomLayoutXML(xmlString);
    	if(props == null) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since error in loading layout definition xml");
    		return null;
    	}
    	Element element = (Element) props.get("LAYOUT_ELEMENT");
    	if(element == null) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Error in creating pdf file since element is null");
    		return null;
    	}
    	Properties defaultFonts = (Properties) props.get("DEFAULT_FONTS");
    	Properties constants  = (Properties) props.get("CONSTANTS");

        
    	float leftMargin = DEFAULT_LEFT_MARGIN;
    	float rightMargin = DEFAULT_RIGHT_MARGIN;
    	float topMargin = DEFAULT_TOP_MARGIN;
    	float bottomMargin = DEFAULT_BOTTOM_MARGIN;

    	try {
    		leftMargin = Float.parseFloat(element.getAttribute("LEFT_MARGIN"));
    		rightMargin = Float.parseFloat(element.getAttribute("RIGHT_MARGIN"));
    		topMargin = Float.parseFloat(element.getAttribute("TOP_MARGIN"));
    		bottomMargin = Float.parseFloat(element.getAttribute("BOTTOM_MARGIN"));
    	}
    	catch(Exception e){
    		out.warning("[ SANPPDFUtil - convertXML2PDF ] Exception while trying to get the margin details : Message :"+e.getMessage());
    		e.printStackTrace();
    	}
    	String headerTitle = constants.getProperty("HEADER_TITLE");
    	if(headerTitle == null) {
    		headerTitle = DEFAULT_HEADER_TITLE;
    	}
    	com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4,5.0f,5.0f,100.0f,40.0f);
    	String fileName = constants.getProperty("DESTINATION_FILE");
    	FileOutputStream fos = null;
    	try {
    		if(ClientStore.IS_TESTING) {
                    // Output goes through getDestinationFile, so a DESTINATION_FILE resolving
                    // outside the base folder throws IOException, which the catch below turns into
                    // a null result.
                    fos = new FileOutputStream(getDestinationFile("../webapps/san/webnms", fileName));
                    PdfWriter writer = PdfWriter.getInstance(document, fos);
                    EndPageEvent eEvent = new EndPageEvent();
                    eEvent.setHeaderTitle(headerTitle);

                    writer.setPageEvent(eEvent);
                    document.open();
    		} else {
                    fos = new FileOutputStream(getDestinationFile(".", fileName));
                    PdfWriter writer = PdfWriter.getInstance(document , fos);
                    EndPageEvent eEvent = new EndPageEvent();
                    eEvent.setHeaderTitle(headerTitle);

                    writer.setPageEvent(eEvent);

                    document.open();
			}

   			NodeList nodeList = element.getElementsByTagName("ROW");
   			int rowlength = nodeList.getLength();

    		for(int i=0;i<rowlength;i++){
    			Node node = nodeList.item(i);

    			Element rowElement = (Element) node;
    			String columnWidths = rowElement.getAttribute("COLUMN_WIDTHS");
    			NodeList subList = rowElement.getElementsByTagName("COLUMN");
    			int subLength = subList.getLength();
    			PdfPTable stable = new PdfPTable(subLength);
    			stable.setWidthPercentage(95);
    			stable.setExtendLastRow(false);
    			stable.setSplitRows(true);
    			stable.getDefaultCell().setBorderWidth(0);
    			if(columnWidths != null && !columnWidths.equals("")){
    				try{
    					int[] colWidths	= tokenizeInt (columnWidths);
            			stable.setWidths (colWidths);
    				}
    				catch(Exception e){
						out.warning("[ SANPDFUtil - convertXM2PDF ] Exception while trying to get the columnwidths");
    				}
    			}
    			stable.getDefaultCell().setBorderWidth(0);
    			for(int j=0;j<subLength;j++){
    				Node nde = subList.item(j);
    				Element elmt = (Element) nde;
    				try{
    					// xmlString is always non-null here because a null string has already
    					// returned, so the form alone decides between the two dispatchers.
    					if(aForm != null && xmlString != null){
    						DynaActionForm deviceInfoBean = (DynaActionForm)aForm;
    						
    						Map parameters = deviceInfoBean.getMap();
    						addInventoryCell(elmt,stable,request,parameters,defaultFonts,constants,document);
    					} else {
    						addCell(elmt,stable,request,defaultFonts,constants,document);
    					}
    				}
    				catch(Exception e) {
    					e.printStackTrace();
    				}

    			}
    		}
    		document.close();
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while trying to convert XML to PDF");
    		e.printStackTrace();
    		out.throwing("SANPDFUtil","convertXML2PDF",e);
    		fileName = null;
    	}
    	finally {
    		if(fos != null) {
    			try {
    				fos.close();
    			}
    			catch(IOException ioe) {
    				out.warning("[ SANPDFUtil - convertXML2PDF ] Exception while closing the output stream");
    			}
    		}
    	}
    	return fileName;
    }


    /**
     * Resolves fileName against the canonical base unless it is absolute, canonicalises the result
     * (resolving '..' and symbolic links), and requires it to lie strictly inside base. For
     * example, with base /opt/app, 'r.pdf' gives /opt/app/r.pdf, while '../r.pdf' gives /opt/r.pdf
     * and throws. The trailing separator in the prefix test also rejects a sibling such as
     * /opt/app2/r.pdf and the base folder itself.
     */
    private File getDestinationFile(String baseDir, String fileName) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(fileName);
        if(!target.isAbsolute()) {
            target = new File(base, fileName);
        }
        target = target.getCanonicalFile();
        if(!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Destination file lies outside the output folder : " + fileName);
        }
        return target;
    }

    /**
     * Form-less dispatcher: maps the column's TYPE to its handler, and an unknown or empty TYPE
     * adds nothing. Each handler writes to the document itself, and any exception is logged here
     * so the next column still runs.
     */
    private void addCell(Element elmt,PdfPTable table,HttpServletRequest request,Properties defaultFonts,Properties constants,com.lowagie.text.Document document){
    	String type = elmt.getAttribute("TYPE");
    	try{
                 	if(type.equals("IMAGE")) {
                     	getImages(request,elmt,table,defaultFonts,document);
                 	}
                 	else if(type.equals("SVG")) {
                        addSVG(request,elmt,table,defaultFonts,document);
                 	}
                 	else if(type.equals("TEXT")) {
                        getText(request,elmt,table,defaultFonts,document);
                 	}
                 	else if(type.equals("IMAGE_GROUP") || type.equals("RTGRAPH_IMAGE_GROUP")) {
                        // IMAGE_GROUP and RTGRAPH_IMAGE_GROUP share one handler, which pads the
                        // last row differently for each type.
                        getImageGroup(type,request,elmt,table,defaultFonts,document);
                 	}
                 	else if (type.equals("PERF_IMAGE_GROUP")) {
                         getPerfImageGroup(type,request,elmt,table,defaultFonts,document);
                 	}
                 	else if (type.equals("PERF_COMP_IMAGE_GROUP")) {
                         getPerfCompImageGroup(type,request,elmt,table,defaultFonts,document);
                 	}
                 	else if(type.equals("DISPLAY_TABLE") || type.equals("INVENTORY_TABLE")){
                        getDisplayTable(type,request,elmt,table,defaultFonts,constants,document);
                 	}
                        else if(type.equals("JSON_ARRAY")){
                            addJSONArray(type,request,elmt,table,defaultFonts,constants,document);
                        }
                        else if(type.equals("FC_JSON_ARRAY")){
                            addFCJSONArray(type,request,elmt,table,defaultFonts,constants,document);
                        }
                 	else if (type.equals("SUBCOMPONENTS_TABLE")){
                 		// KEY names a request attribute holding an ArrayList of rows; any other
                 		// value type throws ClassCastException into the catch below.
                 		String key = elmt.getAttribute("KEY");
                 		ArrayList list = (ArrayList)request.getAttribute(key);
                 		getSubComponentsTable(request,elmt,table,defaultFonts,false,list,document);
                 	}
                 	else if (type.equals("BLANK_LINE")){
                         // Adds a newline cell to the row table and writes the table at once,
                         // giving vertical space.
                         table.addCell (new Phrase (Chunk.NEWLINE));
                         document.add (table);
                 	}
                 	else if (type.equals("COMPONENTINFO_LISTINGGROUP")){
                        String url_key = elmt.getAttribute("URL_KEY");
                        ArrayList list = (ArrayList) request.getAttribute(url_key);
                        // Without a form there is no parameter map, so each group entry supplies
                        // its own map.
                        getComponentListing(request,elmt,table,defaultFonts,null,true,list,document);
                     }
    	}
    	catch(Exception e){
    		out.warning("[ SANPDFUtil - addCell ] EXCEPTION OCCURED WHILE PARSING NODE TYPE ::"+ type);
    		e.printStackTrace();
    		out.throwing("SANPDFUtil","addCell",e);
    	}
    }

    /**
     * Form-driven dispatcher. It works like addCell but adds SUBCOMPONENTS_TABLEGROUP and
     * COMPONENTINFO_LISTING, which reads the form's map. SVG, the JSON types, INVENTORY_TABLE and
     * RTGRAPH_IMAGE_GROUP add nothing here.
     */
    private void addInventoryCell(Element elmt,PdfPTable table,HttpServletRequest request,Map parameters,Properties defaultFonts,Properties constants,com.lowagie.text.Document document){
        String type = elmt.getAttribute("TYPE");
        try{
                if(type.equals("IMAGE")) {
                        getImages(request,elmt,table,defaultFonts,document);
                }
                else if(type.equals("IMAGE_GROUP")){
                        getImageGroup(type,request,elmt,table,defaultFonts,document);
                }
                else if (type.equals("PERF_IMAGE_GROUP")){
                        getPerfImageGroup(type,request,elmt,table,defaultFonts,document);
                }
                else if (type.equals("PERF_COMP_IMAGE_GROUP")){
                        getPerfCompImageGroup(type,request,elmt,table,defaultFonts,document);
                }

                else if(type.equals("TEXT")){
                        getText(request,elmt,table,defaultFonts,document);
                }

                else if (type.equals("SUBCOMPONENTS_TABLE")){
                  		String key = elmt.getAttribute("KEY");
                 		ArrayList list = (ArrayList)request.getAttribute(key);
                        getSubComponentsTable(request,elmt,table,defaultFonts,false,list,document);
                }
                else if (type.equals("SUBCOMPONENTS_TABLEGROUP")){
                 		// GROUP_KEY names a list of ArrayLists, and each inner list becomes its
                 		// own sub-components table in the same row.
                 		String grp_key = elmt.getAttribute("GROUP_KEY");
                        ArrayList grplist = (ArrayList)request.getAttribute(grp_key);
                        getSubComponentsTable(request,elmt,table,defaultFonts,true,grplist,document);
                }
                else if (type.equals("COMPONENTINFO_LISTING")){

                        // parameters is the form's map, so the listing shows the form's field
                        // values.
                        getComponentListing(request,elmt,table,defaultFonts,parameters,document);
                }
 		else if (type.equals("COMPONENTINFO_LISTINGGROUP")){
                        String url_key = elmt.getAttribute("URL_KEY");
                        ArrayList list = (ArrayList) request.getAttribute(url_key);
                        getComponentListing(request,elmt,table,defaultFonts,parameters,true,list,document);
                }
                else if(type.equals("DISPLAY_TABLE")){
                        getDisplayTable(type,request,elmt,table,defaultFonts,constants,document);
                }
                else if (type.equals("BLANK_LINE")){
                        table.addCell (new Phrase (Chunk.NEWLINE));
                        document.add (table);
                }
        }
        catch(Exception e){
                out.warning("[ SANPDFUtil - addInventoryCell ] EXCEPTION OCCURED WHILE PARSING NODE TYPE ::"+ type);
                e.printStackTrace();
                out.throwing("SANPDFUtil","addCell",e);
        }
    }

    /**
     * Renders an SVG stored in a request attribute. The markup is transcoded to a PNG file and
     * then fetched back through this server's own HTTP(S) URL, so the file's relative path must be
     * served at that URL path. The image is scaled by PERCENT, aligned, optionally titled by TEXT,
     * and added to the row table, which is then written to the document.
     */
    private void addSVG(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception{
        String protocol = (isHttps)?"https":"http";
        String svgAttributeName = elmt.getAttribute("ATTRIBUTE");
        String svg = (String) request.getAttribute(svgAttributeName);
        out.info("[ SANPDFUtil - addSVG ] SVG = " + svg);
        String url = convertSVGToPNG(svg);
        out.info("[ SANPDFUtil - addSVG ] URL = " + url);
        String path = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/"+url;
        String sPercent = elmt.getAttribute("PERCENT");
        String strHAlign = elmt.getAttribute("HORIZONTAL_ALIGNMENT");
        String strVAlign = elmt.getAttribute("VERTICAL_ALIGNMENT");

        int hAlign = DEFAULT_HORIZONTAL_ALIGNMENT;
        int vAlign = DEFAULT_VERTICAL_ALIGNMENT;

        // Alignment attributes are parsed without a catch, so a non-numeric value aborts this
        // column through the caller's catch.
        if(strHAlign != null && !strHAlign.equals("")) {
                hAlign = Integer.parseInt(strHAlign);
        }
        if(strVAlign != null && !strVAlign.equals("")) {
                vAlign = Integer.parseInt(strVAlign);
        }

        float percent = DEFAULT_IMAGE_PERCENT;

        // An empty or non-numeric PERCENT throws here, logs a warning and keeps
        // DEFAULT_IMAGE_PERCENT (60).
        try{
                percent = Float.parseFloat(sPercent);
        }
        catch(Exception e){
                out.warning("[ SANPDFUtil - getImages ] Exception while trying to get the default image percent");
                e.printStackTrace();
        }

        String fontName = elmt.getAttribute("FONT");
        Font cellFont = (Font) defaultFonts.get(fontName);

        // Fetches the image over the network; an unreachable URL throws, and the caller's catch
        // skips the column.
        Image img = Image.getInstance(new URL(path));
        img.scalePercent(percent);

        String title = elmt.getAttribute("TEXT");

        // With a title, a one-column nested table stacks a 15-point-high text cell above the image
        // and enters the row as a single cell.
        if(title != null && !title.equals("")){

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
                table.addCell(imgTable);
        }
        else{
                PdfPCell cell = new PdfPCell(img);
                cell.setHorizontalAlignment(hAlign);
                cell.setVerticalAlignment(vAlign);
                cell.setBorderWidth(0);
                table.addCell(cell);
        }
        document.add(table);
    }

    /**
     * Same layout as addSVG, but the image path comes from the URL attribute or, when that is
     * empty, from the request attribute named by URL_KEY; the path is relative to the server root.
     */
    private void getImages(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception {
    	String url = elmt.getAttribute("URL");
    	if(url == null || url.equals("")) {
    		String key = elmt.getAttribute("URL_KEY");
    		url = (String) request.getAttribute(key);
    	}
        String protocol = (isHttps)?"https":"http";
    	String path = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/"+url;
    	String sPercent = elmt.getAttribute("PERCENT");
    	String strHAlign = elmt.getAttribute("HORIZONTAL_ALIGNMENT");
    	String strVAlign = elmt.getAttribute("VERTICAL_ALIGNMENT");

    	int hAlign = DEFAULT_HORIZONTAL_ALIGNMENT;
    	int vAlign = DEFAULT_VERTICAL_ALIGNMENT;

    	if(strHAlign != null && !strHAlign.equals("")) {
    		hAlign = Integer.parseInt(strHAlign);
    	}
    	if(strVAlign != null && !strVAlign.equals("")) {
    		vAlign = Integer.parseInt(strVAlign);
    	}

    	float percent = DEFAULT_IMAGE_PERCENT;

    	try{
			percent = Float.parseFloat(sPercent);
    	}
    	catch(Exception e){
			out.warning("[ SANPDFUtil - getImages ] Exception while trying to get the default image percent");
    		e.printStackTrace();
    	}

    	String fontName = elmt.getAttribute("FONT");
    	Font cellFont = (Font) defaultFonts.get(fontName);

    	Image img = Image.getInstance(new URL(path));
		img.scalePercent(percent);

    	String title = elmt.getAttribute("TEXT");

    	if(title != null && !title.equals("")){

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
			table.addCell(imgTable);
    	}
    	else{
			PdfPCell cell = new PdfPCell(img);
    		cell.setHorizontalAlignment(hAlign);
    		cell.setVerticalAlignment(vAlign);
                cell.setBorderWidth(0);
			table.addCell(cell);
		}
		document.add(table);
    }

    /**
     * Writes one text phrase into the row table and then writes the table to the document. The
     * text is the VALUE attribute or, when that is blank, the request attribute (else the
     * parameter) named by VALUE_KEY, converted to a string; a SanSeverityInteger gives its
     * integer. When VALUE_KEY is SEVERITY, the cell shows the severity icon and label from the
     * global constants instead.
     */
    private void getText(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception{
    	String value = elmt.getAttribute("VALUE");
    	String fontName = elmt.getAttribute("FONT");

    	Font font = (Font) defaultFonts.get(fontName);

    	if(value == null || value.trim().equals("")){
    		String valueKey = elmt.getAttribute("VALUE_KEY");
    		// getAttribute returns an empty string rather than null, so this check always passes;
    		// when neither an attribute nor a parameter exists, the text becomes empty.
    		if(valueKey != null){
				Object obj  = request.getAttribute(valueKey);
                                if(obj == null)     {
                                    obj = request.getParameter(valueKey);
                                }
				if(obj == null) {
					obj = "";
				}
				if(obj instanceof String) {
					value = (String) obj;
				}
                                else if(obj instanceof SanSeverityInteger) {
                                    value = ((SanSeverityInteger )obj).getInteger().toString();
                                }
				else{
					value = obj.toString();
				}
				// For example, severity 3 looks up '3_IMAGE' for an icon path under the server
				// root and '3_TEXT' for the label. The attribute is read again here and must be a
				// SanSeverityInteger. This branch returns early, without the trailing newline.
				if(valueKey.equals("SEVERITY")){
				         	Integer integer = ((SanSeverityInteger) request.getAttribute("SEVERITY")).getInteger();
				         	int severity = integer.intValue();
				         	String protocol = (isHttps)?"https":"http";
					 	String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";
				         	String sevImgPath = url + (String) constantProps.getProperty(severity+"_IMAGE");
				         	String sevText = constantProps.getProperty(severity+"_TEXT");

						Phrase phrase = new Phrase (new Chunk (Image.getInstance(new URL(sevImgPath)),0,0));
						phrase.add(new Chunk(sevText,font));
				         	table.addCell (phrase);
                                                document.add(table);
                                                return;
				         }
				 }
    	}
    	// A trailing newline chunk adds space below the text.
    	Phrase phrase = new Phrase(value,font);
    	phrase.add (Chunk.NEWLINE);
    	table.addCell (phrase);
        document.add(table);
    }

    /**
     * Lays out the images listed in the request attribute URL_KEY, whose paths are relative to the
     * server root. They go into a table of IMAGES_PER_ROW columns at 50% width, the last row is
     * padded with blank cells, and the table is written straight to the document.
     */
    private void getImageGroup(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception{
    	String urlKey = elmt.getAttribute("URL_KEY");
    	String columnWidths = elmt.getAttribute("COLUMN_WIDTHS");
    	String sPercent = elmt.getAttribute("PERCENT");
    	String imagesPerRow = elmt.getAttribute("IMAGES_PER_ROW");

        String protocol = (isHttps)?"https":"http";
    	String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";

    	List list = (List) request.getAttribute(urlKey);
    	if(list == null) {
    		list = new ArrayList();
    	}

    	int length = list.size();

    	// A missing or non-numeric IMAGES_PER_ROW keeps one image per row.
    	int imageCount = 1;

    	try {
    		imageCount = Integer.parseInt(imagesPerRow);
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil - getImagesGroup ] Exception while trying to get the images count");
    	}

    	PdfPTable datatable = new PdfPTable(imageCount);

    	datatable.setExtendLastRow( false );
    	datatable.setSplitRows( true);
    	datatable.getDefaultCell().setBorderWidth(0);
    	datatable.setWidthPercentage(50);

    	if(columnWidths != null && !columnWidths.equals("")){
    		try{
    			int colWidths[] = tokenizeInt(columnWidths);
    			datatable.setWidths(colWidths);
    		}
    		catch(Exception e){
    			out.warning("[ SANPDFUtil -getImageGroup ] Exception while trying to get the column widths");
    			e.printStackTrace();
                out.throwing("SANPDFUtil","addCell",e);
    		}
    	}

    	// Default-cell settings apply only to cells added afterwards, so they are set before the
    	// image loop.
    	datatable.getDefaultCell().setPadding(3.0f);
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

    	for(int i=0;i<length;i++) {
    		String path = url + (String) list.get(i);
    		// An image that fails to load throws out of the loop, so the whole group is skipped.
    		Image img = Image.getInstance(new URL(path));
    		img.scalePercent(percent);
    		datatable.addCell(img);
    	}
    	// Realtime graph groups assume three images per row and take the table width from PERCENT.
    	// For example, 4 images leave 4 % 3 = 1, so two blank cells complete the second row.
    	if(type.equals("RTGRAPH_IMAGE_GROUP")) {
    		datatable.setWidthPercentage(percent);
    		if(length % 3 == 1) {
    			PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
    			cell.setBackgroundColor(new Color(255,255,255));
    			datatable.addCell(cell);
    			datatable.addCell(cell);
    		}
    		else if(length % 3 == 2) {
    			PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
    			cell.setBackgroundColor(new Color(255,255,255));
    			datatable.addCell(cell);
    		}
    	}
    	else {
    		// General padding up to a multiple of the column count. With 3 per row and 7 images,
    		// (3 - 7 % 3) % 3 = 2 blanks; with 6 images, (3 - 0) % 3 = 0, so no blank row is
    		// added.
    		int dummycellcount = (imageCount - length % imageCount) % imageCount;
    		for(int i=0;i<dummycellcount;i++) {
    			addDummyCell(datatable);
    		}
    	}
    	document.add(datatable);
    }
/**
 * Renders one table per entry in the URL_KEY list. Each entry is a LinkedHashMap with a label
 * under perfDisplayName (or perfParam when that is absent) and a List of PerformanceObject under
 * perfObjs, whose graph paths are fetched from this server. The layout assumes five columns: the
 * label plus four blanks fill the first row, and the graphs follow, padded to a multiple of five.
 * Labels use the layout's 'heading-font' font.
 */
private void getPerfImageGroup(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception{
    	String urlKey = elmt.getAttribute("URL_KEY");
    	String columnWidths = elmt.getAttribute("COLUMN_WIDTHS");
    	String sPercent = elmt.getAttribute("PERCENT");
    	String imagesPerRow = elmt.getAttribute("IMAGES_PER_ROW");

        String protocol = (isHttps)?"https":"http";
    	String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";
        Font font = (Font)defaultFonts.get("heading-font");

    	List list = (List) request.getAttribute(urlKey);
        out.fine("getPerfImageGroup::list:: "+list);
    	if(list == null) {
    		list = new ArrayList();
    	}

    	int length = list.size();

    	int imageCount = 1;

    	try {
    		imageCount = Integer.parseInt(imagesPerRow);
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the image count");
                e.printStackTrace();
    	}

        // Each entry gets a fresh table, so each metric starts on its own rows.
        for(int i=0;i<length;i++) {
            PdfPTable datatable = new PdfPTable(imageCount);
            datatable.setExtendLastRow( false );
            datatable.setSplitRows( true);
            datatable.setWidthPercentage(95);

            if(columnWidths != null && !columnWidths.equals("")){
                try{
                    int colWidths[] = tokenizeInt(columnWidths);
                    datatable.setWidths(colWidths);
                }
                catch(Exception e){
                    out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the column widths");
                    e.printStackTrace();
                    out.throwing("SANPDFUtil","addCell",e);
                }
            }					//set the default padding m for all the cells
            datatable.getDefaultCell().setPadding(3.0f);
    	    datatable.getDefaultCell().setBorderWidth(0);            //sets default horizontal alignment for the table
            datatable.getDefaultCell().setHorizontalAlignment(0);

            float percent = DEFAULT_IMAGE_PERCENT;
            try{
                percent = Float.parseFloat(sPercent);
            }
            catch(Exception e){
                out.warning("[ SANPDFUtil -getPerfImageGroup ] Exception while trying to get the default image percent");
                e.printStackTrace();
            }
            // perfObjs must be present; a missing list throws NullPointerException and aborts the
            // rest of the group.
            LinkedHashMap perfProps = (LinkedHashMap) list.get(i);
            String perfParam = (String) perfProps.get("perfDisplayName");
            if(perfParam==null)
                perfParam = (String) perfProps.get("perfParam");
            List perfObjs = (List) perfProps.get("perfObjs");
            int perflen = perfObjs.size();

            PdfPCell labelcell = new PdfPCell (new Phrase(perfParam,font));
            labelcell.setBorderWidth(0);
            datatable.addCell(labelcell);

            PdfPCell emptycell = new PdfPCell (new Phrase(""));
            emptycell.setBorderWidth(0);
            emptycell.setBackgroundColor(new Color(255,255,255));

            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);

            for(int j=0;j<perflen;j++){
                PerformanceObject po = (PerformanceObject) perfObjs.get(j);

                String path = url + po.getGraphPath();

                // A graph that fails to load is logged and skipped, and the remaining graphs still
                // render.
                try{
                    Image img = Image.getInstance(new URL(path));
                    img.scalePercent(percent);

                    datatable.addCell(img);
                }
                catch(Exception e){
                    e.printStackTrace();
                    out.warning("SANPDFUtil.getPerfImageGroup] Not a Valid Image Path :"+e.getMessage());
                }
            }

            // Pads to a multiple of five. For example, 7 graphs leave 7 % 5 = 2, so three blanks
            // complete the second graph row; a multiple of five needs none.
            if(perflen % 5 == 1){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));

                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen % 5 == 2){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
                datatable.addCell(cell);
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen % 5 == 3){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
                datatable.addCell(cell);
                datatable.addCell(cell);
            }
            else if(perflen % 5 == 4){
                PdfPCell cell = new PdfPCell(new Phrase(""));
                cell.setBorderWidth(0);
                cell.setBackgroundColor(new Color(255,255,255));
                datatable.addCell(cell);
            }
            document.add(datatable);
        }
    }

    /**
     * Like getPerfImageGroup, but each list entry is a Properties with subtitle, areaImage and
     * lineImage. Each entry gives a heading row of the subtitle plus four blanks, then the area
     * and line images followed by four blank cells. An image that fails to load is not caught here
     * and aborts the group.
     */
    private void getPerfCompImageGroup(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,com.lowagie.text.Document document) throws Exception{
    	String urlKey = elmt.getAttribute("URL_KEY");
    	String columnWidths = elmt.getAttribute("COLUMN_WIDTHS");
    	String sPercent = elmt.getAttribute("PERCENT");
    	String imagesPerRow = elmt.getAttribute("IMAGES_PER_ROW");

        String protocol = (isHttps)?"https":"http";
    	String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";
        Font font = (Font)defaultFonts.get("heading-font");

    	List list = (List) request.getAttribute(urlKey);
    	if(list == null) {
    		list = new ArrayList();
    	}

    	int length = list.size();

    	int imageCount = 1;

    	try {
    		imageCount = Integer.parseInt(imagesPerRow);
    	}
    	catch(Exception e) {
    		out.warning("Exception while trying to get the image count");
                e.printStackTrace();
    	}

        for(int i=0;i<length;i++) {
            PdfPTable datatable = new PdfPTable(imageCount);
            datatable.setExtendLastRow( false );
            datatable.setSplitRows( true);
            datatable.setWidthPercentage(95);

            if(columnWidths != null && !columnWidths.equals("")){
                try{
                    int colWidths[] = tokenizeInt(columnWidths);
                    datatable.setWidths(colWidths);
                }
                catch(Exception e){
                    out.warning("Exception while trying to get the column widths");
                    e.printStackTrace();
                    out.throwing("SANPDFUtil","addCell",e);
                }
            }					//set the default padding m for all the cells
            datatable.getDefaultCell().setPadding(3.0f);
    	    datatable.getDefaultCell().setBorderWidth(0);            //sets default horizontal alignment for the table
            datatable.getDefaultCell().setHorizontalAlignment(0);

            float percent = DEFAULT_IMAGE_PERCENT;
            try{
                percent = Float.parseFloat(sPercent);
            }
            catch(Exception e){
                out.warning("Exception while trying to get the default image percent");
                e.printStackTrace();
            }
            Properties compProps = (Properties) list.get(i);
            String subtitle = (String) compProps.get("subtitle");
            PdfPCell labelcell = new PdfPCell (new Phrase(subtitle,font));
            labelcell.setBorderWidth(0);
            datatable.addCell(labelcell);

            PdfPCell emptycell = new PdfPCell (new Phrase(""));
            emptycell.setBorderWidth(0);
            emptycell.setBackgroundColor(new Color(255,255,255));

            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);
            datatable.addCell(emptycell);

            String areaImgPath = url + (String) compProps.get("areaImage");
            Image img = Image.getInstance(new URL(areaImgPath));
            img.scalePercent(percent);
            datatable.addCell(img);

            areaImgPath = url + (String) compProps.get("lineImage");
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
     * Adds one borderless white empty cell, used to fill the rest of an incomplete row.
     */
    private void addDummyCell(PdfPTable datatable){
    	PdfPCell cell = new PdfPCell(new Phrase(""));
    	cell.setBorderWidth(0);
    	cell.setBackgroundColor(new Color(255,255,255));
    	datatable.addCell(cell);
    }

    /**
     * Writes a data table of request rows. DISPLAY_TABLE takes column names and keys from
     * attributes. INVENTORY_TABLE looks up a 'Name=KEY,...' spec in the layout constants by the
     * value of the PARAM_NAME parameter, or the attribute when the parameter is absent. An empty
     * or missing KEY list writes NO_DATA_FOUND_MESSAGE into the row table instead.
     */
    private void getDisplayTable(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,Properties constants,com.lowagie.text.Document document) throws Exception {
    	String key = elmt.getAttribute("KEY");
    	String NoDataFoundMessage = elmt.getAttribute("NO_DATA_FOUND_MESSAGE");
    	String column_keys = "";
    	String column_names = "";
    	if(type.equals("DISPLAY_TABLE")){
    		column_keys = elmt.getAttribute("COLUMN_KEYS");
    		column_names = elmt.getAttribute("COLUMN_NAMES");
    	}
    	else if(type.equals("INVENTORY_TABLE")){
    		String paramName = elmt.getAttribute("PARAM_NAME");
    		String value = request.getParameter(paramName);
    		if(value == null) {
    			value = (String) request.getAttribute(paramName);
    		}
    		// For example, PARAM_NAME type with ?type=disk reads the constant 'disk'. An unknown
    		// value gives null, and parseColumnNameKeyPair then throws.
    		String colNameKeyPair = (String) constants.getProperty(value);
    		String[] colNameKeyArray = parseColumnNameKeyPair(colNameKeyPair);
    		column_names = colNameKeyArray[0];
    		column_keys = colNameKeyArray[1];
    	}

    	String column_widths = elmt.getAttribute("COLUMN_WIDTHS");

    	String ackColumn = elmt.getAttribute("SHOWACKNOWLEDGE_AT_COLUMN");
    	String fontName = elmt.getAttribute("CELL_FONT");
    	String headerName = elmt.getAttribute("HEADER_FONT");
    	String strShowStatus = elmt.getAttribute("SHOW_STATUS");
    	// -1 matches no column index, so no status icon column appears unless SHOW_STATUS is a
    	// valid index.
    	int showStatus = -1;

    	try {
			showStatus = Integer.parseInt(strShowStatus);
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil -getDisplayTable ] Exception while trying to get the show status");
    	}

    	Font cellfont = (Font) defaultFonts.get(fontName);
    	Font headerfont = (Font) defaultFonts.get(headerName);
    	float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
    	float odGrayFill = DEFAULT_ODD_GRAY_FILL;

    	String evenGrayFill = elmt.getAttribute("EVEN_GRAY_FILL");
    	String oddGrayFill = elmt.getAttribute("ODD_GRAY_FILL");

    	// Both fills parse in one try: if EVEN_GRAY_FILL fails, ODD_GRAY_FILL is never read and
    	// keeps its default.
    	try{
			evGrayFill = Float.parseFloat(evenGrayFill);
    		odGrayFill = Float.parseFloat(oddGrayFill);
    	}
    	catch(Exception e){
			out.warning("[ SANPDFUtil -getDisplayTable ] Exception while trying to get the gray fill");
    		e.printStackTrace();
    	}

    	List list = (List) request.getAttribute(key);
    	if(list == null || list.size() == 0){
			table.addCell (new Phrase (NoDataFoundMessage, cellfont));
                        document.add(table);
    	}
    	else {
			// The table is built separately and written on its own, not inside the row table.
			PdfPTable tbl = parseDisplayTable(list,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus);
                        document.add(tbl);
    	}
    }

    /**
     * Writes a sectioned listing for FC_JSON_ARRAY. For each object in the JSONArray at KEY, and
     * for each key in OBJECT_NAMES, a heading with the matching OBJECT_DISPLAY_NAMES entry
     * precedes the value. A string is shown as text, a JSONArray as a Time/Value table, and a
     * JSONObject as a one-row table of its 80, 90 and 100 entries; values of other types get the
     * heading only.
     */
    private void addFCJSONArray(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,Properties constants,com.lowagie.text.Document document) throws Exception {
        String key = elmt.getAttribute("KEY");
        String fontName = elmt.getAttribute("CELL_FONT");
    	String NoDataFoundMessage = elmt.getAttribute("NO_DATA_FOUND_MESSAGE");
        String objNames = "";
        if(type.equals("JSON_ARRAY_OF_DIFFERENT_TYPE_VALUES")){
                objNames = elmt.getAttribute("OBJECT_NAMES");
        }
        String headerName = elmt.getAttribute("HEADER_FONT");
        Font cellfont = (Font) defaultFonts.get(fontName);
    	Font headerfont = (Font) defaultFonts.get(headerName);

    	float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
    	float odGrayFill = DEFAULT_ODD_GRAY_FILL;
        String evenGrayFill = elmt.getAttribute("EVEN_GRAY_FILL");
    	String oddGrayFill = elmt.getAttribute("ODD_GRAY_FILL");
    	try{
			evGrayFill = Float.parseFloat(evenGrayFill);
    		odGrayFill = Float.parseFloat(oddGrayFill);
    	}
    	catch(Exception e){
			out.warning("[ SANPDFUtil - addJSONArrayOfDifferentTypeValues ] Exception while trying to get the gray fill");
    		e.printStackTrace();
    	}

        String column_keys = "";
    	String column_names = "";
        column_keys = elmt.getAttribute("OBJECT_NAMES");
        column_names = elmt.getAttribute("OBJECT_DISPLAY_NAMES");

        JSONArray jsonArray = null;
        try{
            // A value that is not a JSONArray is caught as ClassCastException and treated like a
            // missing one, producing the no-data message.
            jsonArray = (JSONArray) request.getAttribute(key);
        }
        catch(Exception e){

        }

        // String.split keeps empty fields, unlike tokenizeString. Names and display names are
        // matched by index, so OBJECT_DISPLAY_NAMES must have at least as many entries as
        // OBJECT_NAMES.
        String[] neededProperties = column_keys.split(",");
        String[] propDisplayNameArr = column_names.split(",");

        if(jsonArray != null && jsonArray.length()>0){
            for(int i=0;i<jsonArray.length();i++){

                for(int j=0;j<neededProperties.length;j++){

                    String propertyDisplayName = propDisplayNameArr[j];
                    out.info("[ SANPDFUtil - addJSONArrayOfDifferentTypeValues ] Property Display Name = "+propertyDisplayName);
                    Phrase heading = new Phrase("",headerfont);
                    heading.add (Chunk.NEWLINE);
                    heading.add (propertyDisplayName);
                    heading.add (Chunk.NEWLINE);
                    heading.add (Chunk.NEWLINE);
                    PdfPTable tbl = new PdfPTable(1);
                    tbl.setWidthPercentage(95);
                    tbl.setExtendLastRow(false);
                    tbl.setSplitRows(true);
                    tbl.getDefaultCell().setBorderWidth(0);
                    tbl.addCell(heading);
                    document.add(tbl);

                    JSONObject json = (JSONObject) jsonArray.getJSONObject(i);
                    String propertyKey = neededProperties[j];
                    out.info("[ SANPDFUtil - addJSONArrayOfDifferentTypeValues ] Property Key = "+propertyKey);
                    // JSONObject.get throws when the key is absent, which ends the whole listing
                    // through the caller's catch.
                    Object propertyValue = (Object) json.get(propertyKey);
                    if(propertyValue instanceof String){

                        String value = (String) propertyValue;
                        Phrase phrase = new Phrase(value,cellfont);
                        phrase.add (Chunk.NEWLINE);
                        PdfPTable tbl1 = new PdfPTable(1);
                        tbl1.setWidthPercentage(95);
                        tbl1.setExtendLastRow(false);
                        tbl1.setSplitRows(true);
                        tbl1.getDefaultCell().setBorderWidth(0);
                        tbl1.addCell(phrase);
                        document.add(tbl1);
                    }
                    else if(propertyValue instanceof JSONArray){
                            JSONArray newJSONArr = (JSONArray) propertyValue;
                            if(newJSONArr != null && newJSONArr.length() != 0){
                                // Nested arrays are expected to hold objects with TIME and VALUE
                                // keys, and the header names 'Time,Value' produce the doubled time
                                // column.
                                PdfPTable tbl2 = addJSONArrayPDFTable(newJSONArr,"Time,Value","TIME,VALUE",request,cellfont,headerfont,evGrayFill,odGrayFill);
                                document.add(tbl2);
                            }
                            else{
                                PdfPTable tbl3 = new PdfPTable(1);
                                tbl3.setWidthPercentage(95);
                                tbl3.setExtendLastRow(false);
                                tbl3.setSplitRows(true);
                                tbl3.getDefaultCell().setBorderWidth(0);
                                tbl3.addCell(new Phrase(NoDataFoundMessage,cellfont));
                                document.add(tbl3);
                            }
                    }
                    else if(propertyValue instanceof JSONObject){
                            // A single object is wrapped in an array so the shared table builder
                            // renders it as one row.
                            JSONArray newJSONArr = new JSONArray();
                            newJSONArr.put(propertyValue);
                            if(newJSONArr != null && newJSONArr.length() != 0){
                                out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Forecast Full Percentages = "+newJSONArr);
                                PdfPTable tbl5 = addJSONArrayPDFTableForFC(newJSONArr,"80%,90%,100%","80,90,100",request,cellfont,headerfont,evGrayFill,odGrayFill);
                                document.add(tbl5);
                            }
                            else{
                                PdfPTable tbl4 = new PdfPTable(1);
                                tbl4.setWidthPercentage(95);
                                tbl4.setExtendLastRow(false);
                                tbl4.setSplitRows(true);
                                tbl4.getDefaultCell().setBorderWidth(0);
                                tbl4.addCell(new Phrase(NoDataFoundMessage,cellfont));
                                document.add(tbl4);
                            }
                    }
                }
            }
        }
        else{
            PdfPTable tbl4 = new PdfPTable(1);
            tbl4.setWidthPercentage(95);
            tbl4.setExtendLastRow(false);
            tbl4.setSplitRows(true);
            tbl4.getDefaultCell().setBorderWidth(0);
            tbl4.addCell(new Phrase(NoDataFoundMessage,cellfont));
            document.add(tbl4);
        }
    }


    /**
     * Writes the JSONArray at request attribute KEY as a table, with COLUMN_NAMES as headers and
     * COLUMN_KEYS selecting the values. When the array is missing or empty, NO_DATA_FOUND_MESSAGE
     * goes into the row table instead. The attribute must be a JSONArray; anything else throws
     * into the caller's catch.
     */
    private void addJSONArray(String type,HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,Properties constants,com.lowagie.text.Document document) throws Exception {
    	String key = elmt.getAttribute("KEY");
    	String NoDataFoundMessage = elmt.getAttribute("NO_DATA_FOUND_MESSAGE");
    	String column_keys = "";
    	String column_names = "";
    	if(type.equals("JSON_ARRAY")){
    		column_keys = elmt.getAttribute("COLUMN_KEYS");
    		column_names = elmt.getAttribute("COLUMN_NAMES");
    	}
    	String fontName = elmt.getAttribute("CELL_FONT");
    	String headerName = elmt.getAttribute("HEADER_FONT");

    	Font cellfont = (Font) defaultFonts.get(fontName);
    	Font headerfont = (Font) defaultFonts.get(headerName);
    	float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
    	float odGrayFill = DEFAULT_ODD_GRAY_FILL;
    	String evenGrayFill = elmt.getAttribute("EVEN_GRAY_FILL");
    	String oddGrayFill = elmt.getAttribute("ODD_GRAY_FILL");
    	try{
			evGrayFill = Float.parseFloat(evenGrayFill);
    		odGrayFill = Float.parseFloat(oddGrayFill);
    	}
    	catch(Exception e){
			out.warning("[ SANPDFUtil - addJSONArray ] Exception while trying to get the gray fill");
    		e.printStackTrace();
    	}

	    JSONArray jsonArray = (JSONArray) request.getAttribute(key);
    	if(jsonArray == null || jsonArray.length() == 0){
			table.addCell (new Phrase (NoDataFoundMessage, cellfont));
			document.add(table);
    	}
    	else {
			PdfPTable tbl = addJSONArrayPDFTable(jsonArray,column_names,column_keys,request,cellfont,headerfont,evGrayFill,odGrayFill);
            document.add(tbl);
    	}
    }

    /**
     * Non-group form: one listing built from the given parameter map.
     */
    private void getComponentListing(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,Map parameters,com.lowagie.text.Document document) throws Exception {
    	getComponentListing(request,elmt,table,defaultFonts,parameters,false,null,document);
    }

    /**
     * Adds one two-column name/value listing per map into the row table, then writes the table. It
     * uses the given map when isgroup is false, otherwise each Map in grouplist. Columns come from
     * COLUMN_NAMES_KEYS pairs of the form 'Name=KEY,...'. Errors are logged and not rethrown, so
     * the caller sees success.
     */
    private void getComponentListing(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,Map parameters,boolean isgroup,ArrayList grouplist,com.lowagie.text.Document document) throws Exception {
     	try{
     		String colNamesKey = elmt.getAttribute("COLUMN_NAMES_KEYS");
     		String[] colNameKeyArray = parseColumnNameKeyPair(colNamesKey);
     		String column_names = colNameKeyArray[0];
     		String column_keys = colNameKeyArray[1];

     		String title = elmt.getAttribute("TITLE");
     		String titleImg = elmt.getAttribute("TITLE_IMG");

     		String av_img_key = elmt.getAttribute("AVAILABILITY_IMAGE_KEY");
     		String av_text = elmt.getAttribute("AVAILABILITY_HEADING");
     		// The availability image path is read from the request; when it is absent or empty,
     		// each listing ends after its value rows.
     		String av_img = (String) request.getAttribute(av_img_key);

     		String headerFontName = elmt.getAttribute("HEADER_FONT");
     		String cellFontName = elmt.getAttribute("CELL_FONT");

     		Font cellfont = (Font) defaultFonts.get(cellFontName);
     		Font headerfont = (Font) defaultFonts.get(headerFontName);

     		float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
     		float odGrayFill = DEFAULT_ODD_GRAY_FILL;
     		String evenGrayFill = elmt.getAttribute("EVEN_GRAY_FILL");
     		String oddGrayFill = elmt.getAttribute("ODD_GRAY_FILL");

     		try{
     			evGrayFill = Float.parseFloat(evenGrayFill);
     			odGrayFill = Float.parseFloat(oddGrayFill);
     		}
     		catch(Exception e){
     			out.warning("[ SANPDFUtil -getComponentListing ] Exception while trying to get the gray fill");
     			e.printStackTrace();
     		}
     		if(!isgroup){
     			table.addCell(parseComponentInfoListing(title,titleImg,column_names,column_keys,parameters,av_img,av_text,request,headerfont,cellfont,evGrayFill,odGrayFill));
     		}
    		else{
     			// grouplist must be non-null when isgroup is true; a null list throws, is caught
     			// below, and adds nothing.
     			int length = grouplist.size();
     			for(int i=0;i<length;i++){
     				Map params = (Map) grouplist.get(i);
     				table.addCell(parseComponentInfoListing(title,titleImg,column_names,column_keys,params,av_img,av_text,request,headerfont,cellfont,evGrayFill,odGrayFill));
     			}
    		}
     		document.add(table);
    	}
    	catch(Exception e){
    		out.warning("[ SANPDFUtil - getComponentInfoListing ] Exception while trying to getComponent");
    		e.printStackTrace();
    	}
    }

    /**
     * Adds sub-component tables to the row table: one for the list when isgroup is false, or one
     * per inner ArrayList when it is true. An empty or null list gives the NO_DATA_FOUND_MESSAGE
     * cell instead. The row table is written to the document in every case.
     */
    private void getSubComponentsTable(HttpServletRequest request,Element elmt,PdfPTable table,Properties defaultFonts,boolean isgroup,ArrayList list,com.lowagie.text.Document document) throws Exception {
    	String NoDataFoundMessage = elmt.getAttribute("NO_DATA_FOUND_MESSAGE");
    	String column_keys = elmt.getAttribute("COLUMN_KEYS");
    	String column_names = elmt.getAttribute("COLUMN_NAMES");
    	String column_widths = elmt.getAttribute("COLUMN_WIDTHS");
    	String ackColumn = elmt.getAttribute("SHOWACKNOWLEDGE_AT_COLUMN");
    	String fontName = elmt.getAttribute("CELL_FONT");
    	String headerName = elmt.getAttribute("HEADER_FONT");
    	String strShowStatus = elmt.getAttribute("SHOW_STATUS");
    	int showStatus = -1;
    	try {
    		showStatus = Integer.parseInt(strShowStatus);
    	}
    	catch(Exception e) {
    		out.warning("[ SANPDFUtil -getSubComponentListing ] Exception while trying to get the show status;Message = "+e.getMessage());
    	}
    	Font cellfont = (Font) defaultFonts.get(fontName);
    	Font headerfont = (Font) defaultFonts.get(headerName);

    	float evGrayFill = DEFAULT_EVEN_GRAY_FILL;
    	float odGrayFill = DEFAULT_ODD_GRAY_FILL;
    	String evenGrayFill = elmt.getAttribute("EVEN_GRAY_FILL");
    	String oddGrayFill = elmt.getAttribute("ODD_GRAY_FILL");

    	// The order here is odd then even: a bad ODD_GRAY_FILL leaves both defaults, while a bad
    	// EVEN_GRAY_FILL keeps the parsed odd value.
    	try{
    		odGrayFill = Float.parseFloat(oddGrayFill);
    		evGrayFill = Float.parseFloat(evenGrayFill);
    	}
    	catch(Exception e){
    		out.warning("[ SANPDFUtil -getSubComponentListing ] Exception while trying to get the gray fill");
    		e.printStackTrace();
    	}
    	if(list==null || list.size() == 0){
    		table.addCell(new Phrase (NoDataFoundMessage, cellfont));
         }
    	else{
    		if(!isgroup){
    			table.addCell(parseSubComponents(list,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus));
    		}
    		else{
    			int grplen = list.size();
     			for(int i=0;i<grplen;i++){
     				ArrayList grplist = (ArrayList) list.get(i);
    				table.addCell(parseSubComponents(grplist,column_names,column_keys,request,ackColumn,column_widths,cellfont,headerfont,evGrayFill,odGrayFill,showStatus));
     			}
         	}
    	}
    	document.add(table);
    }

    /**
     * Builds a bordered table with a shaded header row, then one row per list entry, reading
     * ListObject or Hashtable values by column key. SEVERITY shows an icon plus a label. The
     * SHOWACKNOWLEDGE_AT_COLUMN index puts an acknowledgement icon before the value, and the
     * showStatus index puts the row's severity icon before it. Known Long keys are reformatted.
     * Any exception stops filling, appends an 'EXCEPTION OCCURS' cell and returns the partial
     * table.
     */
    public  PdfPTable parseDisplayTable(List list,String colNames,String colKeys,HttpServletRequest request,String showAck,String columnWidths,Font cellFont,Font headerFont,float evenFill,float oddFill, int showStatus){
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);

        String protocol = (isHttps)?"https":"http";
        String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";

        int length = columnNames.length;
        PdfPTable datatable = new PdfPTable(length);

        datatable.setSplitRows( true);
        datatable.setExtendLastRow( false);
        datatable.setWidthPercentage(95);

        if(columnWidths != null && !columnWidths.equals("")){
                try{
                        int colWidths[] = tokenizeInt(columnWidths);
                        datatable.setWidths(colWidths);
                }
                catch(Exception e){
                        out.warning("[ SANPDFUtil - parseDisplayTable ] Exception while trying to get the column widths");
                        out.throwing("SANPDFUtil","parseDisplayTable",e);
                }
        }

        datatable.getDefaultCell().setPadding(3.0f);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setHorizontalAlignment(0);
        datatable.getDefaultCell().setBackgroundColor(new Color(208,208,208));
        datatable.getDefaultCell().setBorderColor(new Color(178,190,214));

        for(int i=0;i<length;i++){
                datatable.addCell(new Phrase(columnNames[i],headerFont));
        }
        // Marks the first row as the header, so iText repeats it on each page the table spans.
        datatable.setHeaderRows(1);

        String sevImgPath = null;
        String sevText = null;
        String acknowledgeImagePath = null;

        datatable.getDefaultCell().setBorderWidth(0.1f);
        /*The entire table is defined ,we have to fill the table with actual values*/
        int ack = -1;
        // For example, '2' places the acknowledgement icon in the third column; an empty value
        // means no column.
        if(showAck != null && !showAck.equals("")){
            ack = Integer.parseInt(showAck);
        }
        else{
            ack = -1;
        }
        try{
            if(list != null){
                int max = list.size();
                for(int i=0;i<max;i++){
                    // Row shading alternates by index: even rows are white and odd rows light
                    // gray.
                    if(i%2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                       datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                    Object obj = list.get(i);
                    Hashtable htable = null;
                    // An entry that is neither a ListObject nor a Hashtable leaves htable null, so
                    // the first key lookup throws and triggers the catch.
                    if(obj instanceof ListObject){
                        ListObject lo = (ListObject) obj;
                        htable = lo.getHashtable();
                    }
                    else if(obj instanceof Hashtable){
                        htable = (Hashtable) obj;
                    }

                    length = columnKeys.length;
                    for(int j=0;j<length;j++){
                        String col_key = columnKeys[j];
                        // SEVERITY must hold a SanSeverityInteger. Its number picks '<n>_IMAGE'
                        // and '<n>_TEXT', and the icon is fitted into 13x13 points.
                        if(col_key.equals("SEVERITY")){
                            Integer integer = ((SanSeverityInteger) htable.get(col_key)).getInteger();
                            int severity = integer.intValue();
                            sevImgPath = url + (String) constantProps.getProperty(severity+"_IMAGE");
                            sevText = constantProps.getProperty(severity+"_TEXT");
                            Image severityImage = Image.getInstance(new URL(sevImgPath));
                            severityImage.scaleToFit(13,13);
                            Phrase phrase = new Phrase(new Chunk(severityImage,0,0));
                            phrase.add (new Chunk(sevText,cellFont));
                            datatable.addCell(phrase);
                        }
                        else{
                            Object objct = htable.get(col_key);
                            String value = "";
                            if(objct != null){
                                if(objct instanceof SanTimeInteger){
                                    value = ((SanTimeInteger) objct).getInteger().toString();
                                }
                                else{
                                    value = objct.toString();
                                }
                            }
                            Phrase iphrase = null;
                            // The acknowledgement check comes first, so when both indices equal j
                            // the acknowledgement icon wins. An OWNERNAME other than null or '-'
                            // counts as acknowledged.
                            if(ack == j){
                                String ownername = (String) htable.get("OWNERNAME");
                                if(ownername != null && !ownername.equals("-")){
                                    acknowledgeImagePath = url + (String) constantProps.get("ACKNOWLEDGE_IMAGE");
                                }
                                else{
                                    acknowledgeImagePath = url + (String) constantProps.get("UNACKNOWLEDGE_IMAGE");
                                }
                                Image ackImage = Image.getInstance(new URL(acknowledgeImagePath));
                                ackImage.scaleToFit(13,13);
                                iphrase = new Phrase(new Chunk(ackImage,0,0));
                                iphrase.add(new Chunk(value,cellFont));
                            }
                            else if(showStatus == j){
                                Object tobj = htable.get("SEVERITY");
                                Integer integer = null;
                                // Here SEVERITY may be a SanSeverityInteger or a plain Integer;
                                // null shows the value alone. This icon is not scaled.
                                if(tobj instanceof SanSeverityInteger){
                                    integer = (Integer) ((SanSeverityInteger) tobj).getInteger();
                                }
                                else{
                                    integer = (Integer) tobj;
                                }
                                if(integer != null){
                                    int severity = integer.intValue();
                                    sevImgPath = (url + (String) constantProps.getProperty(severity+"_IMAGE"));
                                    iphrase = new Phrase(new Chunk(Image.getInstance(new URL(sevImgPath)),0,0));
                                    iphrase.add(new Chunk(value,cellFont));
                                }
                                else{
                                    iphrase = new Phrase(value, cellFont);
                                }
                            }
                            else{
                                // Reformatting applies only to Long values under these keys. For
                                // example, a Long under TOTALSTORAGE goes through
                                // SanBytesRepresentation, while other types keep toString.
                                if(objct instanceof Long && (col_key.equals("USEDSTORAGE") || col_key.equals("TOTALSTORAGE"))){
                                   value = new SanBytesRepresentation((Long)objct).toString();
                                }
                                if(objct instanceof Long && (col_key.equals("DISK_LAST_ERROR_TIME") || col_key.equals("DISK_INSERTED_TIME"))){
                                    value = new SanDate((Long)objct).toString();
                                }
                                iphrase = new Phrase(value, cellFont);
                            }
                            datatable.addCell(iphrase);
                        }
                    }

                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - parseDisplayTable ] Exception while tring to parse the display table");
            out.throwing("SANPDFUtil","parseDisplayTable",e);
            datatable.addCell(new Phrase("EXCEPTION OCCURS", cellFont));
        }
       return  datatable;
    }

    /**
     * Builds a bordered table from a JSONArray of objects, with one row per object and one cell
     * per key in colKeys; a missing key shows 'Not Available'. A time key gets two cells: the raw
     * number and a SanDate rendering. For example, names 'Time,Value' with keys 'TIME,VALUE' give
     * three columns: 'Time (milliseconds)', 'Time' and 'Value'. An exception stops filling and
     * returns the partly filled table.
     */
    public  PdfPTable addJSONArrayPDFTable(JSONArray jsonArray,String colNames,String colKeys,HttpServletRequest request,Font cellFont,Font headerFont,float evenFill,float oddFill){
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);

        int length = columnNames.length;
        PdfPTable datatable = null;
        // A time column is shown twice: raw milliseconds and formatted date
        if(Arrays.asList(columnKeys).contains("time") || Arrays.asList(columnKeys).contains("Time") || Arrays.asList(columnKeys).contains("TIME")){
            datatable = new PdfPTable(length+1);
        }
        else{
            datatable = new PdfPTable(length);
        }

        datatable.setSplitRows( true);
        datatable.setExtendLastRow( false);
        datatable.setWidthPercentage(95);

        datatable.getDefaultCell().setPadding(3.0f);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setHorizontalAlignment(0);
        datatable.getDefaultCell().setBackgroundColor(new Color(208,208,208));
        datatable.getDefaultCell().setBorderColor(new Color(178,190,214));

        // Header doubling is keyed on the column names while the column count is keyed on the
        // keys, so a time entry must appear in both lists for the header and body to line up.
        for(int i=0;i<length;i++){
            if(columnNames[i].equalsIgnoreCase("time")){
                datatable.addCell(new Phrase("Time (milliseconds)",headerFont));
                datatable.addCell(new Phrase("Time",headerFont));
            }
            else{
                datatable.addCell(new Phrase(columnNames[i],headerFont));
            }
        }
        datatable.setHeaderRows(1);

        datatable.getDefaultCell().setBorderWidth(0.1f);
        /*The entire table is defined ,we have to fill the table with actual values*/
        try{
            if(jsonArray != null){
                int max = jsonArray.length();
                for(int i=0;i<max;i++){
                    if(i%2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                       datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                    JSONObject obj = (JSONObject) jsonArray.getJSONObject(i);
                    out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Object = "+obj);

                    length = columnKeys.length;
                    for(int j=0;j<length;j++){
                        String col_key = columnKeys[j];
                        out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Column Key = "+col_key);
                            Object objct = null;
                            try{
                                    // JSONObject.get throws for a missing key; the empty catch
                                    // leaves objct null, which becomes 'Not Available'.
                                    objct = (Object) obj.get(col_key);
                            }
                            catch(Exception e){
                            }
                            out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Object = "+objct);
                            String value = "";
                            if(objct != null){
                                if(objct instanceof BigInteger){
                                    value = ((BigInteger) objct).toString();
                                }
                                else{
                                    value = objct.toString();
                                }
                            }
                            else{
                                value = "Not Available";
                            }
                            out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Value = "+value);
                            if(col_key.equalsIgnoreCase("time")){
                                Phrase iphrase = null;
                                iphrase = new Phrase(value, cellFont);
                                datatable.addCell(iphrase);
                                Phrase iphrase1 = null;
                                if(objct != null){
                                    // The raw time must be a BigInteger; another type throws
                                    // ClassCastException, which the outer catch logs, leaving
                                    // later rows out.
                                    iphrase1 = new Phrase(new SanDate(((BigInteger)objct).longValue()).toString(), cellFont);
                                }
                                else{
                                    iphrase1 = new Phrase(value, cellFont);
                                }
                                datatable.addCell(iphrase1);
                            }
                            else{
                                Phrase iphrase = null;
                                iphrase = new Phrase(value, cellFont);
                                datatable.addCell(iphrase);
                            }

                    }

                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - addJSONArrayPDFTable ] Exception while tring to add the JSON Array PDF Table. Message = "+e.getMessage());
            e.printStackTrace();
        }
       return  datatable;
    }

    /**
     * Variant for forecast values: one row per object, columns taken by key, and no time handling.
     * Non-BigInteger values print '0' as 'Full' and 'NAN' as 'Error'; for example, Integer 0 shows
     * 'Full' while BigInteger 0 shows '0'.
     */
    public PdfPTable addJSONArrayPDFTableForFC(JSONArray jsonArray,String colNames,String colKeys,HttpServletRequest request,Font cellFont,Font headerFont,float evenFill,float oddFill){
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);

        int length = columnNames.length;
        PdfPTable datatable = new PdfPTable(length);

        datatable.setSplitRows( true);
        datatable.setExtendLastRow( false);
        datatable.setWidthPercentage(95);

        datatable.getDefaultCell().setPadding(3.0f);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setHorizontalAlignment(0);
        datatable.getDefaultCell().setBackgroundColor(new Color(208,208,208));
        datatable.getDefaultCell().setBorderColor(new Color(178,190,214));

        for(int i=0;i<length;i++){
            datatable.addCell(new Phrase(columnNames[i],headerFont));
        }
        datatable.setHeaderRows(1);

        datatable.getDefaultCell().setBorderWidth(0.1f);
        /*The entire table is defined ,we have to fill the table with actual values*/
        try{
            if(jsonArray != null){
                int max = jsonArray.length();
                for(int i=0;i<max;i++){
                    if(i%2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                       datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                    JSONObject obj = (JSONObject) jsonArray.getJSONObject(i);
                    out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Object = "+obj);

                    length = columnKeys.length;
                    for(int j=0;j<length;j++){
                        String col_key = columnKeys[j];
                        out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Column Key = "+col_key);
                            Object objct = null;
                            try{
                                    objct = (Object) obj.get(col_key);
                            }
                            catch(Exception e){
                            }
                            out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Object = "+objct);
                            String value = "";
                            if(objct != null){
                                if(objct instanceof BigInteger){
                                    value = ((BigInteger) objct).toString();
                                }
                                else{
                                    value = objct.toString();
                                    if(value.equals("0"))
                                        value = "Full";
                                    else if(value.equals("NAN"))
                                        value = "Error";
                                }
                            }
                            else{
                                value = "Not Available";
                            }
                            out.info("[ SANPDFUtil - addJSONArrayPDFTable ] Value = "+value);
                            Phrase iphrase = null;
                            iphrase = new Phrase(value, cellFont);
                            datatable.addCell(iphrase);

                    }

                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - addJSONArrayPDFTable ] Exception while tring to add the JSON Array PDF Table. Message = "+e.getMessage());
            e.printStackTrace();
        }
       return  datatable;
    }

    /**
     * Builds a bordered table of sub-component rows. An entry may be Properties or LinkedHashMap,
     * read by column key, or an ArrayList, read by column position; a null value shows '--'. For
     * example, keys 'NAME,SIZE' with the row [a, 5] give cells 'a' and '5'. An ArrayList shorter
     * than the key list throws, appends 'EXCEPTION OCCURS' and stops filling.
     */
    public  PdfPTable parseSubComponents(List list,String colNames,String colKeys,HttpServletRequest request,String showAck,String columnWidths,Font cellFont,Font headerFont,float evenFill,float oddFill, int showStatus){
        String[] columnNames = tokenizeString(colNames);
        String[] columnKeys = tokenizeString(colKeys);

        String protocol = (isHttps)?"https":"http";
        String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";

        int length = columnNames.length;
        PdfPTable datatable = new PdfPTable(length);

        datatable.setExtendLastRow( false);
        datatable.setSplitRows( true);
        datatable.setWidthPercentage(95);

        if(columnWidths != null && !columnWidths.equals("")){
                try{
                        int colWidths[] = tokenizeInt(columnWidths);
                        datatable.setWidths(colWidths);
                }
                catch(Exception e){
                        out.warning("[ SANPDFUtil - parseSubComponents ] Exception while trying to get the column widths");
                        out.throwing("SANPDFUtil","parseSubComponents",e);
                }
        }

        datatable.getDefaultCell().setPadding(3.0f);
        datatable.getDefaultCell().setBorderWidth(0.1f);
        datatable.getDefaultCell().setBorderColor(new Color(178,190,214));
        datatable.getDefaultCell().setHorizontalAlignment(0);
        datatable.getDefaultCell().setBackgroundColor(new Color(208,208,208));

        for(int i=0;i<length;i++){
                datatable.addCell(new Phrase(columnNames[i],headerFont));
        }


        datatable.setHeaderRows(1);


        datatable.getDefaultCell().setBorderWidth(0.1f);
        /*The entire table is defined ,we have to fill the table with actual values*/
        try{
            if(list != null){
                int max = list.size();
                for(int i=0;i<max;i++){
                    if(i%2 == 0){
                        datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
                    }
                    else{
                        datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
                    }
                    Object obj = (Object) list.get(i);
                    Properties props = new Properties();
                    LinkedHashMap hash = new LinkedHashMap();
                    ArrayList alist = new ArrayList();

                    if(obj instanceof Properties){
                        props = (Properties) obj;
                    }
                    else if(obj instanceof LinkedHashMap){
                        hash = (LinkedHashMap) obj;
                    }
                    else if(obj instanceof ArrayList){
                        alist = (ArrayList) obj;
                    }

                    length = columnKeys.length;
                    for(int j=0;j<length;j++){
                        String col_key = columnKeys[j];
                            Object objct = new Object();
                            if(obj instanceof Properties)
                            	objct = props.get(col_key);
                            else if(obj instanceof LinkedHashMap)
                                objct = hash.get(col_key);
                            else if(obj instanceof ArrayList)
                                objct = alist.get(j);


                            if(objct != null){
                                String value = objct.toString();
                                Phrase iphrase = new Phrase(value, cellFont);
                                datatable.addCell(iphrase);
                            }
                            else{
                                Phrase iphrase = new Phrase("--", cellFont);
                                datatable.addCell(iphrase);
                            }
                    }

                }
            }
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - parseSubComponents ] Exception while trying to parseSubComponents");
            out.throwing("SANPDFUtil","parseSubComponents",e);
            datatable.addCell(new Phrase("EXCEPTION OCCURS", cellFont));
        }
       return datatable;
    }

    /**
     * Builds a two-column name/value card. It starts with a full-width title row holding the title
     * image at 60% scale, then adds one row per column name showing the map value for the matching
     * key, alternating white and light gray. An availability heading and image row are added when
     * an image path is given. Returns null if any step throws, for example when an image URL fails
     * to load.
     */
    public PdfPTable parseComponentInfoListing(String title,String titleImg,String colNames,String colKeys,Map map,String availabilityImage,String availabilityHeading,HttpServletRequest request,Font headerFont,Font cellFont,float evGrayFill,float odGrayFill) {
    	try{

            String protocol = (isHttps)?"https":"http";
            String url = protocol+"://"+request.getServerName() + ":" + request.getServerPort() + "/";
            PdfPTable datatable = new PdfPTable(2);
            datatable.getDefaultCell().setBorderWidth(.1f);
            datatable.getDefaultCell().setBorderColor(new Color(178,190,214));
            datatable.getDefaultCell().setHorizontalAlignment(0);
            datatable.getDefaultCell().setPadding(3.0f);
            datatable.getDefaultCell().setMinimumHeight(20f);
            datatable.getDefaultCell().setBackgroundColor(new Color(208,208,208));
            datatable.setExtendLastRow( false);
            datatable.setSplitRows( true);

            Image img = Image.getInstance(new URL(url + titleImg));
            img.scalePercent(60);
            img.setAlignment(6);
            Phrase ph = new Phrase (new Chunk(img,0,0));
            ph.add(new Phrase("\t\t"+title,headerFont));

            PdfPCell cell = new PdfPCell (ph);
            cell.setColspan(2);
            cell.setBorderWidth(0);
            cell.setPaddingTop(5f);
            cell.setPaddingBottom(10f);
            datatable.addCell(cell);

            String[] columnNames = tokenizeString(colNames);
            String[] columnKeys = tokenizeString(colKeys);

            int size = columnNames.length;
            for(int i=0;i<size;i++){
            	if(i%2 == 0){
            		datatable.getDefaultCell().setBackgroundColor(Color.WHITE);
            	}
            	else{
            		datatable.getDefaultCell().setBackgroundColor(new Color(232, 232, 232));
            	}
                String colName = columnNames[i];
                // colKeys needs at least as many entries as colNames, or this lookup throws and
                // the method returns null.
                String colKey = columnKeys[i];
                String colValue = null;
                // A non-String value fails the cast and falls back to String.valueOf; for example,
                // Integer 4 becomes '4'.
                try {
            	        colValue = (String) map.get(colKey);
                }
                catch (Exception e) {
            	        out.warning("[ SANPDFUtil - parseComponentInfoListing]CLASS Cast Exception :: "+ e.getMessage());
                        colValue = String.valueOf(map.get(colKey));
                }
            	datatable.addCell(new Phrase (colName,cellFont));
            	datatable.addCell(new Phrase (colValue,cellFont));
            }

            if(availabilityImage == null || availabilityImage.equals("")) {
            	return datatable;
            }
            PdfPCell acell =  null;
            acell = new PdfPCell(new Phrase("\n"+availabilityHeading, headerFont));
            acell.setColspan(2);
            acell.setBorderWidth(0);
            datatable.addCell(acell);

            Image av_img = Image.getInstance(new URL(url + availabilityImage));
            av_img.scalePercent(60);
            PdfPCell icell = new PdfPCell (av_img);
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
    		out.throwing("SANPDFUtil","parseDeviceInfoListing",e);
    		return null;
    	}
    }


     /**
      * Splits 'Name=KEY,Name2=KEY2' into ['Name,Name2', 'KEY,KEY2'], cutting each token at its
      * first '='; tokens without '=' are dropped. If no token has '=', both strings stay empty and
      * substring(1) throws StringIndexOutOfBoundsException.
      */
     private String[] parseColumnNameKeyPair(String str){

            String names = "";
            String values = "";
            StringTokenizer token = new StringTokenizer(str,",");
            while(token.hasMoreTokens()){
                    String strData = token.nextToken();
                    int idx = strData.indexOf("=");
                    if(idx != -1){
                            String name = strData.substring(0,idx);
                            String key = strData.substring(idx+1);
                            names += ","+name;
                            values += ","+key;
                    }
            }
            return new String[]{names.substring(1),values.substring(1)};
    }

    /**
     * StringTokenizer skips empty fields but keeps spaces: 'a,,b' gives a and b, and 'a, b' gives
     * 'a' and ' b'.
     */
    private String[] tokenizeString(String str){
            StringTokenizer token = new StringTokenizer(str,",");
            int length = token.countTokens();
            String[] s = new String[length];
            for(int i=0;i<length;i++){
                    s[i] = token.nextToken();
            }
            return s;
    }

    /**
     * Tokenizes like tokenizeString, then applies Integer.parseInt. So '30,70' gives [30, 70],
     * while '30, 70' throws NumberFormatException on ' 70', which callers catch and keep equal
     * widths.
     */
    private int[] tokenizeInt(String str){
            StringTokenizer token = new StringTokenizer(str,",");
            int length = token.countTokens();
            int[] flt = new int[length];
            for(int i=0;i<length;i++){
                    String s = token.nextToken();
                    flt[i] = Integer.parseInt(s);
            }
            return flt;
    }

    /**
     * Transcodes SVG markup with Batik into a PNG named by the current millisecond under
     * webclient/temp/, relative to the working directory. It returns that relative path, which
     * addSVG uses as a URL path. Errors are logged and rethrown, and both streams are closed in
     * every case.
     */
    public static String convertSVGToPNG(String svg) throws Exception {
        String pngFileName = "webclient/temp/"+System.currentTimeMillis()+".png";
        InputStream is = null;
        OutputStream os = null;
        try{
            long startTime = System.currentTimeMillis();
            out.info("[ SANPDFUtil - convertSVGToPNG ] PNG CONVERSION START TIME = "+startTime);
            is =  getInputStreamFromString(svg);
            PNGTranscoder transcoder = new PNGTranscoder();
            TranscoderInput trInput = new TranscoderInput(is);
            os = new FileOutputStream(pngFileName);
            TranscoderOutput trOutput = new TranscoderOutput (os);
            transcoder.transcode (trInput,trOutput);
            out.info("[ SANPDFUtil - convertSVGToPNG ] Converted PNG File Name = "+pngFileName);
            long endTime = System.currentTimeMillis();
            out.info("[ SANPDFUtil - convertSVGToPNG ] PNG CONVERSION END TIME = "+endTime);
            out.info("[ SANPDFUtil - convertSVGToPNG ] TOTAL PNG CONVERSION TIME = "+(endTime-startTime)+"MILLI_SECONDS");
        }
        catch(BridgeException be){
            out.warning("[ SANPDFUtil - convertSVGToPNG ] Bridge Exception while converting SVG to PNG. Message = "+be.getMessage());
            be.printStackTrace();
            throw be;
        }
        catch(TranscoderException te){
            out.warning("[ SANPDFUtil - convertSVGToPNG ] Transcoder Exception while converting SVG to PNG. Message = "+te.getMessage());
            te.printStackTrace();
            throw te;
        }
        catch(Exception e){
            out.warning("[ SANPDFUtil - convertSVGToPNG ] Exception while converting SVG to PNG. Message = "+e.getMessage());
            e.printStackTrace();
            throw e;
        }
        finally{
            if(is != null){
                try{
                    is.close();
                }
                catch(Exception e1){
                    out.warning("[ SANPDFUtil - convertSVGToPNG ] Exception while closing the Input Stream. Message = "+e1.getMessage());
                    e1.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close ();
                }
                catch (Exception e1){
                    out.warning("[ SANPDFUtil - convertSVGToPNG ] Exception while closing the Output Stream. Message = "+e1.getMessage());
                    e1.printStackTrace();
                }
            }
        }
        return pngFileName;
} // convertSVGToPNG()

/**
 * Wraps the UTF-8 bytes of text in a ByteArrayInputStream. Closing a ByteArrayInputStream has no
 * effect, so the stream returned after the finally block stays readable; a null text throws
 * NullPointerException.
 */
public static InputStream getInputStreamFromString(String text)
    throws Exception {
    InputStream is = null;
        try{
            is = new ByteArrayInputStream(text.getBytes ("UTF-8"));
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        finally{
            if(is != null){
                try{
                    is.close();
                }
                catch(Exception e1){
                    out.warning("[ SANPDFUtil - getInputStreamFromString ] Exception while closing the InputStream.Message = "+e1.getMessage());
                    e1.printStackTrace();
                }
            }
        }
    return is;
} // getInputStreamFromString()

}
