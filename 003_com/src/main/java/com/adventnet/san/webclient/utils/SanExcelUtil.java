/*
 * Builds a CSV text file or an HSSF spreadsheet file from report layout XML, filling it with
 * values the request carries. A caller runs convertXMLToCsv or convertXMLToXls. Each one loads the
 * URL-to-layout mappings through loadConfig and picks a layout from the servlet path with
 * getLayout, unless a layout is passed in. It then parses that layout with loadLayoutXML and walks
 * its ROW elements, reading request attributes. CSV output is comma-joined lines escaped by
 * parseValue. Spreadsheet output is styled cells from the static create* helpers, which pass a
 * running row index along. Mappings are held per instance, while global constants such as severity
 * texts live in one static Properties that the table writers read.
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SanExcelUtil
{
	/**
	 * Shared by the instance methods and the static helpers; every caught exception is logged here
	 * as a warning before its stack trace is printed.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Replaced on each conversion call with the context of the request's session.
	 */
	private ServletContext servletContext;

	/**
	 * Set by loadConfig only after a full parse, so later conversions skip reading the config file
	 * again.
	 */
	private boolean configLoaded = false;

	/**
	 * Keys are URL_PATTERN values. A value is either a layout path String for a plain mapping, or
	 * a List of Properties holding LAYOUT, PARAM_NAME and PARAM_VALUE for mappings chosen by a
	 * request value.
	 */
	private Properties mappingProps = new Properties();	

	/**
	 * Static and filled by loadGlobalConstants, so every instance sees the same values. Nothing
	 * shown clears it: a reload overwrites names it sees again and keeps the rest. The table
	 * writers look up keys such as "2_TEXT" here.
	 */
	private static Properties constantProps = new Properties();

	public static final String CONFIGPATH = "webclient/common/conf/SanPdfConfig.xml";

	private static final String HEADERIMAGEPATH = "webclient/common/images/rebranding/melogo.png";

	public static final String DEFAULT_HEADER_TITLE = "Report";

	/**
	 * The single instance that getInstance creates on first use and returns afterwards.
	 */
	private static SanExcelUtil util = null;

	public static SanExcelUtil getInstance()
	{	
		if(util == null)
		{
			util = new SanExcelUtil();
		}
		return util;
	}

	/**
	 * Passes a null form and layout, so the layout is looked up in the mapping by the request's
	 * servlet path; returns the written file name, or null on an exception.
	 */
	public String convertXMLToCsv(HttpServletRequest request)
	{
		try
		{
			String csvName = convertXMLToCsv(request,null,null);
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
	 * Spreadsheet twin of the wrapper above: null form and layout, so the layout comes from the
	 * servlet-path mapping; returns the file name or null.
	 */
	public String convertXMLToXls(HttpServletRequest request)
	{
		try
		{
			String xlsName = convertXMLToXls(request,null,null);
			return xlsName;
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - convertXMLToXLS ] Exception while converting XML to CSV ");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads CONFIGPATH once per instance. The flag is set only after a complete parse, so a failed
	 * parse is tried again on the next call, starting from empty mappings. The path is
	 * relative, so it resolves against the working directory, while layout files resolve under
	 * PureUtils.rootDir.
	 */
	private synchronized void loadConfig()
	{		
		if(configLoaded)
		{
			return;
		}
		try
		{
			// Emptying first means a retry after a failed parse does not add parameterised entries
			// on top of lists left from the partial earlier attempt.
			mappingProps.clear();
			DocumentBuilder documentBuilder = 
			DocumentBuilderFactory.newInstance().newDocumentBuilder();
			File file = new File(CONFIGPATH);

			Document document = documentBuilder.parse(file);
			Element rootElement = document.getDocumentElement();
			NodeList nodeList = rootElement.getChildNodes();

			int noOfNodes = nodeList.getLength();
			for(int i=0; i<noOfNodes; i++)
			{
				Node node = nodeList.item(i);
				// Only element children of the root are read, so text and comment nodes between
				// entries are skipped.
				if(node.getNodeType()==Node.ELEMENT_NODE)
				{
					Element element = (Element)node;
					String tag = element.getTagName();
					if(tag.equals("GLOBAL_CONSTANTS"))
					{
						// Global constants go into the static constantProps, so every layout and
						// both output formats share them.
						loadGlobalConstants(element);
					}
					else if(tag.equals("MAPPING"))
					{
						String urlPattern = element.getAttribute("URL_PATTERN");
						String layout = element.getAttribute("LAYOUT");
						String paramName = element.getAttribute("PARAM_NAME");
						String paramValue = element.getAttribute("PARAM_VALUE");

						// DOM getAttribute returns an empty string for a missing attribute, so the
						// empty check is the case that marks a plain pattern-to-layout mapping.
						if(paramName==null || paramName.equals(""))
						{						
							mappingProps.put(urlPattern,layout);						
						}
						else
						{
							// Parameterised entries for one pattern collect in document order.
							// getLayout returns the first entry whose value matches, so an earlier
							// entry wins over a later one with the same value.
							List urlList = (List)mappingProps.get(urlPattern);
							if(urlList==null)
							{
								urlList = new ArrayList();
							}
							Properties prop = new Properties();
							prop.setProperty("LAYOUT",layout);
							prop.setProperty("PARAM_NAME",paramName);
							prop.setProperty("PARAM_VALUE",paramValue);
							urlList.add(prop);
							// The list is put back on every entry, which is what stores a newly
							// created list; a later plain mapping for the same pattern would
							// replace it with a String.
							mappingProps.put(urlPattern,urlList);
						}
					}
				}
			}					
			configLoaded = true;
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - loadConfig ] Exception while trying to load the config file");
			e.printStackTrace();			
		}
	}

	/**
	 * getElementsByTagName searches every descendant in document order, so this returns the first
	 * matching element at any depth, or null when none exists.
	 */
	public Element getLayoutElement(String startingTag,Element element)
	{		
		NodeList nodeList = element.getElementsByTagName(startingTag);
		if(nodeList!=null)
		{		
			for(int i=0; i<nodeList.getLength(); i++)
			{				
				Node node = nodeList.item(i);
				if(node.getNodeType()==Node.ELEMENT_NODE)
				{
					return (Element)node;
				}
			}
		}
		else
		{
			out.warning("[ SanExcelUtil ] - Unable to find the layout element "+startingTag);
		}
		return null;
	}

	/**
	 * Resolves a layout path for a servlet path. Example: a list entry {PARAM_NAME=type,
	 * PARAM_VALUE=disk, LAYOUT=d.xml} and a request parameter type=disk give d.xml. Returns null
	 * if the pattern is unmapped, if no entry matches, or if an exception occurs.
	 */
	public String getLayout(String url,HttpServletRequest request)
	{
		try
		{
			Object object = mappingProps.get(url);
			if(object==null)
			{
				return null;
			}
			if(object instanceof String)
			{
				return (String) object;
			}
			// Anything other than a String is taken to be the list built by loadConfig.
			List list = (List) object;
			for(int i=0; i<list.size(); i++)
			{
				Properties prop = (Properties) list.get(i);
				String paramName = prop.getProperty("PARAM_NAME");
				String paramValue = prop.getProperty("PARAM_VALUE");
				String layout = prop.getProperty("LAYOUT");

				// A request attribute takes priority over a request parameter of the same name;
				// the value must be a String, or the cast throws and the method returns null.
				String requestValue = (String) request.getAttribute(paramName);
				if(requestValue==null)
				{
					requestValue = request.getParameter(paramName);
				}

				if(requestValue!=null && requestValue.equals(paramValue))
				{
					return layout;
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - getLayout ] Exception while to trying to get the layout");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Collects CONSTANT entries under every CONSTANTS element anywhere in the layout, so sheet and
	 * CSV sections share one set. A later duplicate NAME overwrites an earlier one.
	 */
	private Properties loadLocalConstants(Element element)
	{
		Properties props = new Properties();
		NodeList nodeList = element.getElementsByTagName("CONSTANTS");

		for(int i=0; i<nodeList.getLength(); i++)
		{
			Node node = nodeList.item(i);
			if(node.getNodeType()==Node.ELEMENT_NODE)
			{
				Element elmt = (Element)node;
				NodeList subNodes = elmt.getElementsByTagName("CONSTANT");
				for(int j=0; j<subNodes.getLength(); j++)
				{
					Node subNode = subNodes.item(j);
					if(subNode.getNodeType()==Node.ELEMENT_NODE)
					{
						Element subElement = (Element)subNode;
						String name = subElement.getAttribute("NAME");
						String value = subElement.getAttribute("VALUE");

						props.setProperty(name,value);
					}
				}			
			}
		}
		return props;
	}

	/**
	 * Writes into the static constantProps rather than into a per-call set, so the values last
	 * beyond one conversion and are seen by the static table writers.
	 */
	private void loadGlobalConstants(Element element)
	{		
		NodeList nodeList = element.getElementsByTagName("CONSTANT");

		for(int i=0; i<nodeList.getLength(); i++)
		{
			Node node = nodeList.item(i);
			if(node.getNodeType()==Node.ELEMENT_NODE)
			{
				Element elmt = (Element)node;
				String name = elmt.getAttribute("NAME");
				String value = elmt.getAttribute("VALUE");

				constantProps.setProperty(name,value);				
			}
		}			
	}	

	/**
	 * Parses the layout file under PureUtils.rootDir. The result holds CONSTANTS always, and
	 * LAYOUT_ELEMENT only when startingTag is found. A null layout becomes a path ending in
	 * "null", which fails to parse and returns null, as does any other parse error.
	 */
	private Properties loadLayoutXML(String startingTag,String layout)
	{
		try
		{
			DocumentBuilder documentBuilder = 
			DocumentBuilderFactory.newInstance().newDocumentBuilder();
			File file = new File(PureUtils.rootDir+File.separator+layout);

			Document document = documentBuilder.parse(file);
			Element rootElement = document.getDocumentElement();

			Properties localConstantProps = loadLocalConstants(rootElement);

			Element element = getLayoutElement(startingTag,rootElement);
			Properties props = new Properties();
			if(element!=null)
			{
				// Left out when the tag is absent, so callers test for a null LAYOUT_ELEMENT to
				// tell a missing section from a failed parse.
				props.put("LAYOUT_ELEMENT",element);
			}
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
	 * Writes the text into the top-left cell, then merges the block. Example: rowFrom=rowTo=7,
	 * colFrom=0 and colTo=3 merge the eighth row across its first four columns, showing the text
	 * once.
	 */
	public static void createTitle(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle style,String title,short rowFrom,short rowTo,short colFrom,short colTo)
	{
		createCell(wb,sheet,style,rowFrom,colFrom,title); 
		Region reg = new Region(rowFrom,colFrom,rowTo,colTo);
		sheet.addMergedRegion(reg);
	}

	/**
	 * Draws the logo, the title and a generated-at timestamp in rows 0 to 5 and columns 0 to 4,
	 * which is why convertXMLToXls starts its body after row 5. All steps share one try, so a
	 * failure while loading the image also skips the title and timestamp.
	 */
	public static void createHeader(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle style,String headerTitle)
	{
		try
		{
			// The image path is relative, so it resolves against the process working directory,
			// not PureUtils.rootDir.
			byte b[] = toByteArray(HEADERIMAGEPATH);
			int pictureIdx = wb.addPicture(b,HSSFWorkbook.PICTURE_TYPE_PNG);
			// The anchor sits in column 4 from row 0 to row 4, inside the merged title block, so
			// the logo overlays the title's right side.
			HSSFClientAnchor anchor = new HSSFClientAnchor(0,0,1000,255,(short)4,0,(short)4,4);
			sheet.createDrawingPatriarch().createPicture(anchor,pictureIdx);
			anchor.setAnchorType(3);

			createCell(wb,sheet,style,(short)0,(short)0,headerTitle); 		
			// The title cell at row 0, column 0 spans a 5-by-5 block, so it fills rows 0 to 4.
			Region reg = new Region(0,(short)0,4,(short)4);
			sheet.addMergedRegion(reg);

			reg = new Region(5,(short)0,5,(short)4);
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
	 * Reuses an existing row and cell, so several writers can fill one row column by column
	 * without wiping earlier cells. The given style always replaces any earlier one.
	 */
	public static void createCell(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle style,short rowPos,short column,String val) 
	{
		HSSFRow row = sheet.getRow(rowPos);
		if (row == null){
			row = sheet.createRow(rowPos);
		}
		HSSFCell cell = row.getCell(column);
		if(cell == null) {
			cell = row.createCell(column);
		}
		cell.setCellValue(val);
		cell.setCellStyle(style);
   	}

	public static void createBlankRows(HSSFSheet sheet,short startRowPos,short noOfRows)
	{
		for(int i=0;i<noOfRows;i++)
		{
			createBlankRow(sheet,(short)(startRowPos+i));
		}
	}
	
	/**
	 * Returns the position it was given, so callers can assign it straight back to their running
	 * row counter.
	 */
	public static short createBlankRow(HSSFSheet sheet,short rowPos)
	{
		sheet.createRow(rowPos);
		return rowPos;
	}
	
	/**
	 * Anchors a PNG from (col1,row1) to (col2,row2) on an existing drawing patriarch. Unlike
	 * createHeader, read and insert errors are thrown to the caller.
	 */
	public static void addImage(HSSFWorkbook wb,HSSFSheet sheet,HSSFPatriarch patriarch,String imagePath,int row1, short col1, int row2, short col2 ) throws Exception 
    {    	
		byte b[] = toByteArray(imagePath);
        int pictureIdx = wb.addPicture(b,HSSFWorkbook.PICTURE_TYPE_PNG);
        HSSFClientAnchor anchor = new HSSFClientAnchor(1,0,0,0,col1,row1,col2,row2);
        patriarch.createPicture(anchor,pictureIdx);
		anchor.setAnchorType(3);
	}

	/**
	 * Reads a whole file into memory. Returns null when the file does not exist or is longer than
	 * an int array can hold.
	 */
	public static byte[] toByteArray(String path) throws IOException
	{
		File file = new File(path);
		if(!file.exists())
		{
			return null;
		}
		InputStream is = new FileInputStream(file);
		long length = file.length();
		if(length > Integer.MAX_VALUE)
		{
			return null;
		}
		byte bytes[] = new byte[(int)length];

		int offset = 0;
		int numRead = 0;
		// A single read may return fewer bytes than asked, so the loop continues until the array
		// is full or read reports end of stream with -1.
		while(offset < bytes.length && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0)
		{
			offset+=numRead;
		}

		// A file that shrinks between the length check and the reads leaves the array short, which
		// is reported as an IOException and not returned as partial data.
		if(offset<bytes.length)
		{
			throw new IOException("Could not completely read file "+file.getName());
		}
		is.close();
		return bytes;
	}

	/**
	 * Writes the CSV named by the layout's CSV_FILENAME constant and returns that name. A non-null
	 * layout skips the mapping lookup. Failures return null: a missing layout or section, an IF
	 * attribute that is not a Boolean, or a write error. A missing file name makes the
	 * FileOutputStream constructor throw.
	 */
	public String convertXMLToCsv(HttpServletRequest request,ActionForm form,String layout)
	{
		try
		{
			String urlPattern = request.getServletPath();
			HttpSession session = request.getSession();
			servletContext = session.getServletContext();

			// Must run before getLayout, because mappingProps stays empty until the config has
			// been parsed.
			loadConfig();

			if(layout==null)
			{			
				layout = getLayout(urlPattern,request);
			}
			Properties props = loadLayoutXML("CSV",layout);
			if(props==null)
			{
				out.warning("[ SanExcelUtil - convertXMLToCSV ] Error in loading layout definition xml");
				return null;
			}

			Element element = (Element) props.get("LAYOUT_ELEMENT");
			if(element==null)
			{
				out.warning("[ SanExcelUtil  - convertXMLToCSV ] Error LAYOUT_ELEMNT is null");
				return null;
			}
			Properties constants = (Properties)props.get("CONSTANTS");
			String headerTitle = constants.getProperty("HEADER_TITLE");
			if(headerTitle==null)
			{
				headerTitle = DEFAULT_HEADER_TITLE;
			}
			String fileName = constants.getProperty("CSV_FILENAME");

			StringBuffer buffer = new StringBuffer();

			// The output always begins with two lines, the title and the current timestamp, before
			// any layout row.
			buffer.append(parseValue(headerTitle));
			buffer.append('\n');
			buffer.append(parseValue(new Date().toString()));
			buffer.append('\n'); // Date and report name column
				
			// ROW elements are found at any depth below the CSV element and handled in document
			// order; each appends one or more lines.
			NodeList nodeList = element.getElementsByTagName("ROW");
			for(int i=0; i<nodeList.getLength(); i++)
			{
				Node currentRow = nodeList.item(i);
				Element rowElement = (Element)currentRow;
				// CSV rows name their kind in the ELEMENT attribute, whereas spreadsheet rows use
				// TYPE, so each section of a layout file uses its own attribute.
				String rowType = rowElement.getAttribute("ELEMENT");
				String condition = rowElement.getAttribute("IF");

				// A row with an IF attribute is emitted only when that request attribute is a
				// Boolean true. If it is absent or of another type, the outer catch ends the whole
				// export with null.
				if((condition==null || condition=="") || (((Boolean)request.getAttribute(condition)).booleanValue()==true))
				{
					if(rowType.equals("SINGLE_COLUMN"))
					{
						String type = rowElement.getAttribute("TYPE");
						String value = null;
						// KEY emits the literal text of the KEY attribute. ATTRIBUTE emits a
						// request attribute, which must be a String.
						if(type.equals("KEY"))
						{
							value = (String)rowElement.getAttribute("KEY");
						}
						else if(type.equals("ATTRIBUTE"))
						{
							value = (String)request.getAttribute(rowElement.getAttribute("ATTRIBUTE"));
						}
						buffer.append(parseValue(value));
						buffer.append('\n');
					}
					else if(rowType.equals("MULTI_COLUMN"))
					{
						// Each COLUMN becomes one field of a single line, with commas only between
						// fields, so three columns give a,b,c with no trailing comma.
						NodeList columnList = rowElement.getElementsByTagName("COLUMN");
						for(int j=0; j<columnList.getLength(); j++)
						{
							Node currentColumn = columnList.item(j);
							Element columnElement = (Element) currentColumn;
							String columnType = columnElement.getAttribute("TYPE");
							String value = null;
							if(columnType.equals("KEY"))
							{
								value = columnElement.getAttribute("KEY");
							}
							else if(columnType.equals("ATTRIBUTE"))
							{
								String valueKey = columnElement.getAttribute("ATTRIBUTE");
								if(valueKey!=null)
								{
									// Lookup order is request attribute, then request parameter,
									// then an empty string. A severity wrapper yields its number,
									// and any other object yields its toString.
									Object obj = request.getAttribute(valueKey);
									if(obj==null)
									{
										obj = request.getParameter(valueKey);
									}
									if(obj==null)
									{
										obj = "";
									}
									if(obj instanceof String)
									{
										value = (String) obj;
									}
									else if(obj instanceof SanSeverityInteger)
									{
										value = ((SanSeverityInteger) obj).getInteger().toString();
									}
									else
									{
										value = obj.toString();
									}
								}
							}
								
							buffer.append(parseValue(value));
							if(j!=columnList.getLength()-1)
							{
								buffer.append(',');
							}
						}
						buffer.append('\n');
					}
					else if(rowElement.getAttribute("ELEMENT").equals("DISPLAY_TABLE"))
					{
						// Writes a header line from COLUMN_NAMES and then one line per list item
						// through parseDisplayTableForCsv. A null or empty list gives the
						// NO_DATA_MESSG line instead.
						String listAttribute = rowElement.getAttribute("LIST");
						String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
						String columnNames = rowElement.getAttribute("COLUMN_NAMES");
						String thElements[] = tokenizeString(columnNames);
						String columnKeys = rowElement.getAttribute("COLUMN_KEYS");

						List list = (List) request.getAttribute(listAttribute);

						int thLength = thElements.length;

						for(int j=0; j<thLength; j++)
						{
							buffer.append(parseValue(thElements[j]));
							if(j!=thLength-1)
							{
								buffer.append(',');
							}
						}
						buffer.append('\n');

						if(list==null || list.size()==0)
						{
							buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
							buffer.append('\n');
						}
						else
						{
							parseDisplayTableForCsv(request,list,columnKeys,buffer);
						}
					}
					else if(rowElement.getAttribute("ELEMENT").equals("RAW_DATA_TABLE"))
					{
						// COLUMNS sets how many keys from COLUMN_KEYS are read, so the key list
						// must have at least that many entries, or the index error aborts the
						// export.
						int noOfColumns = Integer.parseInt(rowElement.getAttribute("COLUMNS"));
						System.out.println("noOfColumns- "+noOfColumns);
						String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
						System.out.println("noDataMessage- "+noDataMessage);
						String columnNames = rowElement.getAttribute("COLUMN_NAMES");
						System.out.println("columnNames- "+columnNames);
						String columnKeys = rowElement.getAttribute("COLUMN_KEYS");
						System.out.println("columnKeys- "+columnKeys);

						String thElements[] = tokenizeString(columnNames);

						int thLength = thElements.length;

						for(int j=0; j<thLength; j++)
						{
							buffer.append(parseValue(thElements[j]));
							if(j!=thLength-1)
							{
								buffer.append(',');
							}
						}
						buffer.append('\n');

						int noOfRows = 0;

						String tdKeys[] = tokenizeString(columnKeys);

						ArrayList colObjsList = new ArrayList(noOfColumns);

						// The row count comes from the longest key's list. Shorter or missing
						// lists leave their remaining cells empty.
						for(int col=0;col<noOfColumns;col++)
						{
							String colKey = tdKeys[col];
							System.out.println("colKey- "+colKey);
							// Each key names a request attribute holding that column's values as a
							// List; a missing attribute counts as an empty column.
							List list = (List) request.getAttribute(colKey);
							if(list==null)
							{
								list = new ArrayList();
							}
							System.out.println("list- "+"\n"+list);
							System.out.println("list.size()- "+"\n"+list.size());
							colObjsList.add(list);
							noOfRows = Math.max(noOfRows,list.size());
						}

						System.out.println("noOfRows- "+noOfRows);

						if(noOfRows==0)
						{						
							buffer.append(parseValue(rowElement.getAttribute("NO_DATA_MESSG")));
							buffer.append('\n');
						}
						else
						{
							for(int row=0;row<noOfRows;row++)
							{
								for(int col=0;col<noOfColumns;col++)
								{
									List list = (List)colObjsList.get(col);
									String val = row<list.size() ? list.get(row).toString() : "";
									buffer.append(parseValue(val));
									if(col!=noOfColumns-1)
									{
										buffer.append(',');
									}
								}
								buffer.append('\n');
							}
						}
					}
					else if(rowElement.getAttribute("ELEMENT").equals("PERF_DATA_GROUP"))
					{
						// CHARS_KEY names a request attribute holding comma-separated labels. The
						// j-th label titles the j-th PerformanceObject, so a map with more objects
						// than labels throws.
						String key = rowElement.getAttribute("LIST_KEY");
						String charsKey = rowElement.getAttribute("CHARS_KEY");
						String chars = (String) request.getAttribute(charsKey);
						String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
						
						String[] charList = chars.split(",");
						ArrayList perfList = new ArrayList();
						if(request.getAttribute(key)!=null){
							perfList = (ArrayList) request.getAttribute(key);
						}
						for(int k=0;k<perfList.size();k++){
							// Each list entry is a map whose name comes from perfDisplayName, or
							// from perfParam when that is absent, and whose perfObjs holds the
							// objects.
							LinkedHashMap perfProps = (LinkedHashMap) perfList.get(k);
							String paramname = (String)perfProps.get("perfDisplayName");
							if(paramname == null){
								paramname = (String)perfProps.get("perfParam");
							}
							ArrayList perfObjs = (ArrayList) perfProps.get("perfObjs");
							for(int j=0;j<perfObjs.size();j++){
								String subtitle = paramname + " - " + charList[j];
								buffer.append("\n");
								buffer.append(parseValue(subtitle));
								buffer.append("\n");
								PerformanceObject po = (PerformanceObject) perfObjs.get(j);
								List rawdata = po.getRawdata();
								buffer.append("Time (in ms)"); // Title
								buffer.append(",");
								buffer.append("Values");
								buffer.append("\n");
								// Raw data index 0 holds times and index 1 holds values. The loop
								// follows the time array's length, so the value array must be at
								// least that long.
								Long[] timeList = (Long[]) rawdata.get(0);
								Long[] valList = (Long[]) rawdata.get(1); 
								if(timeList != null && timeList.length > 0 && valList != null && valList.length > 0){
									for(int index=0;index<timeList.length;index++){
										buffer.append(timeList[index].toString());
										buffer.append(",");
										buffer.append(valList[index].toString());
										buffer.append("\n");
									}
								}else{
									// The no-data message goes in unquoted here, unlike the other
									// sections, so a comma inside it splits it into separate
									// fields.
									buffer.append(noDataMessage);
								}
								buffer.append("\n\n");
							} //for
						} //for
					} //PERF DATA GROUP
					else if(rowElement.getAttribute("ELEMENT").equals("PERF_COMP_DATA_GROUP"))
					{
						// SRCPARAM and COMPPARAM name request attributes whose String values are
						// keys into each entry's seriesProps, selecting the source series and the
						// compared series.
						String key = rowElement.getAttribute("LIST_KEY");
						String noDataMessage = rowElement.getAttribute("NO_DATA_MESSG");
						String srcparamKey = rowElement.getAttribute("SRCPARAM");
						String srcparam = (String) request.getAttribute(srcparamKey);
						String compparamKey = rowElement.getAttribute("COMPPARAM");
						String compparam = (String) request.getAttribute(compparamKey);
						
						ArrayList compareList = new ArrayList();
						if(request.getAttribute(key)!=null){
							compareList = (ArrayList) request.getAttribute(key);
						}
						for(int k=0; k<compareList.size(); k++){
							Properties pr = (Properties) compareList.get(k);
							String subtitle = (String)pr.get("subtitle");
							buffer.append("\n");
							buffer.append(parseValue(subtitle));
							buffer.append("\n");
							Properties seriesProps = (Properties) pr.get("seriesProps");
							// The source series sets the row count. The compared series is read at
							// the same index, so it must be at least as long.
							List srclist = (List) seriesProps.get(srcparam);
							List complist = (List) seriesProps.get(compparam);
							if(srclist != null && !srclist.isEmpty()){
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
								for(int l=0; l<srclist.size(); l++){
									Properties srcprops = (Properties) srclist.get(l);
									Properties compprops = (Properties) complist.get(l);
									
									// Each line holds Time, Max and Min for the source, then the
									// same three for the compared series, matching the six
									// headings above.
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
							else{
								buffer.append("\n");
								buffer.append(noDataMessage);
								buffer.append("\n");								
							}
							buffer.append("\n");
						}
					}
				}
			}
			FileOutputStream os = null;
			try
			{
				os = new FileOutputStream(fileName); 
				// getBytes uses the platform default charset, so non-ASCII text depends on the
				// server's locale. The file name is relative to the working directory unless the
				// constant is absolute.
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
				if(os!=null)
				{
					os.close();
				}
			}
			return fileName;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds a one-sheet workbook named Report and writes it to the layout's XLS_FILENAME
	 * constant, returning that name. A non-null layout skips the mapping lookup. Errors while
	 * loading, writing, or in the perf and raw-data helpers, which catch nothing themselves, make
	 * it return null.
	 */
	public String convertXMLToXls(HttpServletRequest request,ActionForm form,String layout)
	{
		try
		{
			String urlPattern = request.getServletPath();
			HttpSession session = request.getSession();
			servletContext = session.getServletContext();

			loadConfig();
			if(layout==null)
			{			
				layout = getLayout(urlPattern,request);
			}

			// Spreadsheet layouts are read from the SHEET element, while CSV uses the CSV element
			// of the same kind of file.
			Properties props = loadLayoutXML("SHEET",layout);
			if(props==null)
			{
				out.warning("[ SanExcelUtil - convertXMLToXls ] Error in loading layout definition xml");
				return null;
			}

			Element element = (Element) props.get("LAYOUT_ELEMENT");
			if(element==null)
			{
				out.warning("[ SanExcelUtil - convertXMLToXls ] Error LAYOUT_ELEMNT is null");
				return null;
			}
			Properties defaultFonts = (Properties)props.get("DEFAULT_FONTS");
			Properties constants = (Properties)props.get("CONSTANTS");
			String headerTitle = constants.getProperty("HEADER_TITLE");
			if(headerTitle==null)
			{
				headerTitle = DEFAULT_HEADER_TITLE;
			}
			String fileName = constants.getProperty("XLS_FILENAME");

			HSSFWorkbook wb = new HSSFWorkbook();

			HSSFPalette palette = wb.getCustomPalette();

			//Header Background Color
			palette.setColorAtIndex((short)8,(byte)72,(byte)72,(byte)72 );
			//Page Header Background
			palette.setColorAtIndex((short)40,(byte)102,(byte)153,(byte)255 );
			//Element Header Background
			palette.setColorAtIndex((short)48,(byte)102,(byte)153,(byte)255 );
			//Alternate Row1 Background
			palette.setColorAtIndex((short)15,(byte)159,(byte)185,(byte)255 );
			//Alternate Row2 Background
			palette.setColorAtIndex((short)44,(byte)221,(byte)232,(byte)255 );
			
			//Header Style
			HSSFCellStyle headerStyle = wb.createCellStyle(); 
			// The page header uses palette slot 40 as set above. The element header and the two
			// alternating body styles use slots 15, 44 and 9.
			headerStyle.setFillForegroundColor((short)40);
			headerStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
			headerStyle.setAlignment((short)1);
			headerStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
			headerStyle.setWrapText(true);

			HSSFFont pageHeaderFont = wb.createFont();
			pageHeaderFont.setFontHeightInPoints((short) 12);
			pageHeaderFont.setFontName("Arial");
			pageHeaderFont.setBoldweight((short)700);
			pageHeaderFont.setColor((short)9);

			headerStyle.setFont(pageHeaderFont);

			//Text Style & Common Row
			HSSFFont cellFont = wb.createFont();
			cellFont.setFontHeightInPoints((short) 12);
			cellFont.setFontName("Arial");
			cellFont.setColor((short)8);

			// elementHeaderStyle, evenRowStyle and oddRowStyle share cellFont and differ only in
			// fill. The helpers below receive them as header, even-row and odd-row styles.
			HSSFCellStyle elementHeaderStyle = wb.createCellStyle(); 
			elementHeaderStyle.setFillForegroundColor((short)15);
			elementHeaderStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
			elementHeaderStyle.setAlignment((short)1);
			elementHeaderStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
			elementHeaderStyle.setWrapText(true);
			elementHeaderStyle.setFont(cellFont);
			
			//Alternate Rows Style 1
			HSSFCellStyle evenRowStyle = wb.createCellStyle(); 
			evenRowStyle.setFillForegroundColor((short)44);
			evenRowStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
			evenRowStyle.setAlignment((short)1);
			evenRowStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
			evenRowStyle.setWrapText(true);
			evenRowStyle.setFont(cellFont);
			
			//Alternate Rows Style 2
			HSSFCellStyle oddRowStyle = wb.createCellStyle(); 
			oddRowStyle.setFillForegroundColor((short)9);
			oddRowStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
			oddRowStyle.setAlignment((short)1);
			oddRowStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
			oddRowStyle.setWrapText(true);
			oddRowStyle.setFont(cellFont);

			HSSFSheet sheet = wb.createSheet("Report");

			// The default width applies to every column the layout does not size, which is all of
			// them in the code shown.
			sheet.setDefaultColumnWidth((short)25);
			sheet.setAutobreaks(true);

			sheet.setMargin(HSSFSheet.TopMargin,0.50 );
			sheet.setMargin(HSSFSheet.LeftMargin,0.50 );
			sheet.setMargin(HSSFSheet.RightMargin,0.50 );
			sheet.setMargin(HSSFSheet.BottomMargin,0.50 );
			
			sheet.setFitToPage(false);

			// Rows 0 to 5 are kept for createHeader. Each element first increments rowNum, so the
			// first element begins at row 6.
			short rowNum = 5;
			
			NodeList nodeList = element.getElementsByTagName("ROW");
			for(int i=0; i<nodeList.getLength(); i++)
			{
				Node currentRow = nodeList.item(i);				
				Element rowElement = (Element)currentRow;
				// rowNum always holds the last row used. Each branch moves one row down before
				// drawing, and takes the last row the helper wrote as the new position.
				String rowType = rowElement.getAttribute("TYPE");
				String condition = rowElement.getAttribute("IF");

				// As in the CSV path, a row with IF is drawn only when that request attribute is a
				// Boolean true; anything else ends the export with null.
				if((condition==null || condition=="") || (((Boolean)request.getAttribute(condition)).booleanValue()==true))
				{
					if(rowType!=null && rowType.equals("BLANK_LINE"))
					{
						rowNum++;
						rowNum = createBlankRow(sheet,rowNum);
					}
					else if(rowType!=null && rowType.equals("TEXT"))
					{
						rowNum++;
						rowNum = createText(request,wb,sheet,rowNum,rowElement,elementHeaderStyle,evenRowStyle,cellFont);								
					}
					else if(rowType!=null && rowType.equals("DISPLAY_TABLE"))
					{
						rowNum++;
						rowNum = createDisplayTable(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);								
					}
					else if(rowType!=null && rowType.equals("RAW_DATA_TABLE"))
					{
						rowNum++;
						rowNum = createRawDataTable(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);								
					}
					else if(rowType!=null && rowType.equals("PERF_DATA_GROUP"))
					{
						rowNum++;
						rowNum = createPerfDataGroup(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
					}
					else if(rowType!=null && rowType.equals("PERF_COMP_DATA_GROUP"))
					{
						rowNum++;
						rowNum = createPerfCompareDataGroup(request,wb,sheet,elementHeaderStyle,evenRowStyle,oddRowStyle,rowNum,rowElement);
					}
				} //Condition
			}
			System.out.println("Total Number of Rows "+rowNum);
			
			// The header is drawn after the body. This is safe because the body starts at row 6
			// and createCell reuses existing rows.
			createHeader(wb,sheet,headerStyle,headerTitle);
			
			HSSFPrintSetup ps = sheet.getPrintSetup();
			ps.setPaperSize((short)9);

			ps.setLandscape(true);
			ps.setFitWidth((short)1);
			// Fit height is the number of pages at 25 rows per page. Example: rowNum 60 gives
			// 60/25 = 2.4, rounded up to 3 pages, and any rowNum up to 25 gives 1 page. Fit width
			// is always one page.
			if(rowNum>25){
				System.out.println("Number of Pages "+Math.ceil(rowNum/25.0f));
				ps.setFitHeight((short)(int)Math.ceil(rowNum/25.0f)); //No Of Pages - 25 rows per page (100 percent zoom)
			}else{
				ps.setFitHeight((short)1);
			}
			ps.setNoOrientation(true);

			sheet.showInPane((short)0,(short)0);

			FileOutputStream os = null;
			try
			{
				os = new FileOutputStream(fileName); 
				// The workbook is written only once the body and the header are both complete, and
				// finally closes the stream on either path.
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
				if(os!=null)
				{
					os.close();
				}
			}
			return fileName;
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - convertXMLToXls ] - Exception while converting XML to Xls");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Writes COLUMN_NAMES as header cells at rowNum, then the list rows below them, and returns
	 * the last row written. With a null or empty list, the next row shows NO_DATA_MESSG merged
	 * across COLUMNS columns, so COLUMNS=4 merges columns 0 to 3.
	 */
	public static short createDisplayTable(HttpServletRequest request,HSSFWorkbook wb, HSSFSheet sheet, HSSFCellStyle headerStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element tableRow)
	{		
		try
		{
		  int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));  
		  String listAttribute = tableRow.getAttribute("LIST");
		  String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
		  String columnNames = tableRow.getAttribute("COLUMN_NAMES");
		  String columnKeys = tableRow.getAttribute("COLUMN_KEYS"); 
			
		  List list = (List) request.getAttribute(listAttribute);  
			
		  // The header row is created first, so the createCell calls that follow find it with
		  // getRow.
		  sheet.createRow(rowNum);  		
		  
		  String thElements[] = tokenizeString(columnNames);
		  int thLength = thElements.length;
		  
		  for(int i=0; i<thLength; i++)
		  {
			  createCell(wb,sheet,headerStyle,rowNum,(short)i,thElements[i]);
		  }
		// Create Table Rows    

		  if(list==null || list.size()==0)
		  {
			  rowNum++;
			  createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1));
		  }
		  else
		  {
			  rowNum = parseDisplayTable(wb,sheet,evenRowStyle,oddRowStyle,list,rowNum,columnKeys,request);  
		  }		
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - createDisplayTable ] Exception while trying to create Display Table");
			e.printStackTrace();
		}
		return rowNum;
	}

	/**
	 * StringTokenizer skips empty tokens and does not trim. "a,,b" gives two names, a and b, so
	 * positions shift, and " b" keeps its leading space.
	 */
	private static String[] tokenizeString(String str)
	{
		StringTokenizer token = new StringTokenizer(str,",");
		int length = token.countTokens();
		String s[] = new String[length];
		for(int i=0; i<length; i++)
		{
			s[i] = token.nextToken();
		}
		return s;
	}

	/**
	 * Appends one CSV line per list item, taking fields in COLUMN_KEYS order. An item may be a
	 * ListObject, whose Hashtable is used, or a Hashtable. Any exception ends the table early, and
	 * lines already appended stay in the buffer.
	 */
	public static void parseDisplayTableForCsv(HttpServletRequest request,List list,String columnKeys,StringBuffer buffer)
	{
		try
		{
			String tdElements[] = tokenizeString(columnKeys);

			if(list!=null)
			{
				for(int i=0; i<list.size(); i++)
				{
					Object object = list.get(i);
					Hashtable table = null;
					if(object instanceof ListObject)
					{
						ListObject lo = (ListObject)object;
						table = lo.getHashtable();
					}
					else if(object instanceof Hashtable)
					{
						table = (Hashtable)object;
					}

					for(int j=0; j< tdElements.length; j++)
					{
						String value = "";

						String columnKey = tdElements[j];
						// A severity wrapper is turned into display text through the global
						// constants. Severity 2 reads the key "2_TEXT", and an unknown number
						// gives null.
						if(columnKey.equals("SEVERITY"))
						{
							Integer integer = ((SanSeverityInteger)table.get(columnKey)).getInteger();
							int severity = integer.intValue();
							value = constantProps.getProperty(severity+"_TEXT");
						}
						else if(columnKey.equals("OWNERNAME"))
						{
							value = (String)table.get("OWNERNAME");
						}	
						else
						{										
							Object obj = table.get(columnKey);
							if(obj!=null)
							{
								// A time wrapper yields its integer. Any other non-null value uses
								// toString, and a missing key leaves an empty string.
								if(obj instanceof SanTimeInteger)
									value = ((SanTimeInteger)obj).getInteger().toString();
								else
									value = obj.toString();
							}
							if(obj!=null)
							{												
								// Storage sizes and disk times replace the plain text with
								// formatted forms. These values must be Longs, or the cast throws
								// and ends the table.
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
						
						buffer.append(parseValue(value));
						if(j!= tdElements.length-1)
						{
							buffer.append(',');
						}
					}	
					buffer.append('\n');
				}
			}
			else
			{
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
	 * Writes each list item on its own row below rowNum, using the same per-column rules as the
	 * CSV version, and returns the last row written. The style follows item parity: the first item
	 * uses evenRowStyle, the second oddRowStyle, and so on.
	 */
	public static short parseDisplayTable(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle, List list,short rowNum,String columnKeys,HttpServletRequest request)
	{	
		try
		{
			HSSFFont cellFont = wb.createFont();
			cellFont.setFontHeightInPoints((short) 12);
			cellFont.setFontName("Arial");
			cellFont.setColor((short)8);
			
			String tdElements[] = tokenizeString(columnKeys);

			if(list!=null)
			{
				for(int i=0; i<list.size(); i++)
				{
					// Pre-increment keeps the header row at the incoming rowNum and puts item i on
					// row rowNum+i+1.
					rowNum++;

					sheet.createRow(rowNum);

					Object object = list.get(i);
					Hashtable table = null;
					if(object instanceof ListObject)
					{
						ListObject lo = (ListObject) object;
						table = lo.getHashtable();
					}
					else if(object instanceof Hashtable)
					{
						table = (Hashtable)object;
					}

					for(int j=0; j< tdElements.length; j++)
					{
						String value = "";

						String columnKey = tdElements[j];
						if(columnKey.equals("SEVERITY"))
						{
							Integer integer = ((SanSeverityInteger)table.get(columnKey)).getInteger();
							int severity = integer.intValue();
							value = constantProps.getProperty(severity+"_TEXT");
						}
						else if(columnKey.equals("OWNERNAME"))
						{
							value = (String)table.get("OWNERNAME");
						}
						else
						{							
							Object obj = table.get(columnKey);
							if(obj!=null)
							{
								if(obj instanceof SanTimeInteger)
									value = ((SanTimeInteger)obj).getInteger().toString();
								else
									value = obj.toString();
							}
							if(obj!=null)
							{												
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
						if(i%2==0)
						{
							createCell(wb,sheet,evenRowStyle,rowNum,(short)j,value);
						}
						else
						{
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
		return rowNum;
	}

	/**
	 * Draws every COLUMN of a TEXT row on the single row rowNum, merging columns FROM to TO, and
	 * does not move rowNum forward. ELEMENT=HEADER picks headerStyle, and anything else picks
	 * evenRowStyle.
	 */
	public static short createText(HttpServletRequest request,HSSFWorkbook wb, HSSFSheet sheet,short rowNum,Element textRow, HSSFCellStyle headerStyle,HSSFCellStyle evenRowStyle, HSSFFont cellFont)
	{
		try
		{
			NodeList columnList = textRow.getElementsByTagName("COLUMN");

			for(int i=0; i<columnList.getLength(); i++)
			{
				Element column = (Element)columnList.item(i);

				// Both bounds must parse as integers. A missing one throws, and the catch below
				// skips the rest of this row's columns.
				int colFrom = Integer.parseInt(column.getAttribute("FROM"));
				int colTo = Integer.parseInt(column.getAttribute("TO"));

				String type = column.getAttribute("TYPE");
				String elementType = column.getAttribute("ELEMENT");

				String value = null;
				if(type!=null && type.equals("KEY"))
				{
					value = (String)column.getAttribute("KEY");
				}
				else if(type!=null && type.equals("ATTRIBUTE"))
				{
					String valueKey = column.getAttribute("ATTRIBUTE");
					if(valueKey!=null)
					{
						// The same lookup order as the CSV path: request attribute, then request
						// parameter, then an empty string.
						Object obj = request.getAttribute(valueKey);
						if(obj==null)
						{
							obj = request.getParameter(valueKey);
						}
						if(obj==null)
						{
							obj = "";
						}
						if(obj instanceof String)
						{
							value = (String) obj;
						}
						else if(obj instanceof SanSeverityInteger)
						{
							value = ((SanSeverityInteger) obj).getInteger().toString();
						}
						else
						{
							value = obj.toString();
						}
					}
				}
				if(value!=null)
				{
					if(elementType!=null && elementType.equals("HEADER"))
					{
						createTitle(wb,sheet,headerStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);
					}
					else
					{
						createTitle(wb,sheet,evenRowStyle,value,rowNum,rowNum,(short)colFrom,(short)colTo);						
					}
				}
				else
				{
					out.warning("[ SanExcelUtil - createText ] Value is null");
				}
			}
		}
		catch(Exception e)
		{
			out.warning("[ SanExcelUtil - createText ] Exception while trying to create the text");
			e.printStackTrace();
		}
		return rowNum;
	}

	/**
	 * Trims the value, then wraps it in double quotes when it holds a quote, newline, space or
	 * comma, doubling any inner quotes. Example: say "hi" becomes "say ""hi""", and Disk 1 becomes
	 * "Disk 1". A null input is logged and returned as null.
	 */
	public static String parseValue(String value)
	{
		StringBuffer newValue = null;
		if(value!=null)
		{
			newValue = new StringBuffer();
			newValue.append(value.trim());
			value = newValue.toString();
			if(value.indexOf('\"') != -1 || value.indexOf("\n") != -1 || value.indexOf(' ') != -1 || value.indexOf(',') != -1)
			{
				newValue = new StringBuffer();
				newValue.append('\"');
				for(int i=0; i<value.length(); i++)
				{
					char c = value.charAt(i);
					if(c == '\"')
					{
						newValue.append('\"');
						newValue.append('\"');
					}
					else
					{
						newValue.append(c);
					}
				}
				newValue.append('\"');
				value = newValue.toString();
			}
		}
		else
		{
			out.warning("[ SanExcelUtil - parseValue ] Value is null ");
		}
		return value;
	}

	/**
	 * Writes the header at rowNum, then each column downward from the header row through
	 * writeColumnValues, so the columns sit side by side. It catches nothing: a short COLUMN_KEYS
	 * or a non-List attribute throws up to convertXMLToXls.
	 */
	public static short createRawDataTable(HttpServletRequest request, HSSFWorkbook wb, HSSFSheet sheet,HSSFCellStyle elementHeaderStyle,HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, Element tableRow)
	{
		int noOfColumns = Integer.parseInt(tableRow.getAttribute("COLUMNS"));  
		String noDataMessage = tableRow.getAttribute("NO_DATA_MESSG");
		String columnNames = tableRow.getAttribute("COLUMN_NAMES");
		String columnKeys = tableRow.getAttribute("COLUMN_KEYS");

		String thElements[] = tokenizeString(columnNames);
		int thLength = thElements.length;

		for(int i=0; i<thLength; i++)
		{			
			createCell(wb,sheet,elementHeaderStyle,rowNum,(short)i,thElements[i]);
		}

		String tdKeys[] = tokenizeString(columnKeys);

		boolean nodata = true;
		short tmprowNum = 0;

		for(int i=0; i<noOfColumns; i++)
		{	
			// Every column restarts from the header row, so its first value lands on rowNum+1 next
			// to the other columns' first values.
			tmprowNum = rowNum;
			String columnKey = tdKeys[i];
			List colValuesList = (List)request.getAttribute(columnKey);

			if(colValuesList != null && !colValuesList.isEmpty())
			{
				nodata = false;
				tmprowNum = writeColumnValues(wb,sheet,evenRowStyle,oddRowStyle,tmprowNum,(short)i,colValuesList);
			}
			else
			{
				out.warning("[ SanExcelUtil - createRawDataTable ] Either colValuesList is null or empty ");
			}
		}
		rowNum = tmprowNum;
		// The no-data row is drawn only when every column list was null or empty, merged across
		// columns 0 to COLUMNS-1.
		if(nodata)
		{
			rowNum++;
			createTitle(wb,sheet,evenRowStyle,noDataMessage,rowNum,rowNum,(short)0,(short)(noOfColumns-1));
		}
		return rowNum;
	}
	
	/**
	 * For each performance object, writes a subtitle merged over columns 0 to 2, a Time/Value
	 * header row, and then the two raw-data columns, or a no-data row merged over columns 0 to 1.
	 * The CHARS_KEY attribute must be present, since split is called on it directly.
	 */
	public static short createPerfDataGroup(HttpServletRequest request,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle headerElementStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element elm){
		System.out.println("Inside createPerfDataGroup method");
		String key = elm.getAttribute("LIST_KEY");
		String charsKey = elm.getAttribute("CHARS_KEY");
		String chars = (String) request.getAttribute(charsKey);
		String noDataMessage = elm.getAttribute("NO_DATA_MESSG");
		
		String[] charList = chars.split(",");
		ArrayList perfList = new ArrayList();
		if(request.getAttribute(key)!=null){
			perfList = (ArrayList) request.getAttribute(key);
		}
		System.out.println("perfList- "+"\n"+perfList);
		
		for(int i=0;i<perfList.size();i++){
			LinkedHashMap perfProps = (LinkedHashMap) perfList.get(i);
			String paramname = (String)perfProps.get("perfDisplayName");
			if(paramname == null){
				paramname = (String)perfProps.get("perfParam");
			}
			ArrayList perfObjs = (ArrayList) perfProps.get("perfObjs");
			for(int j=0;j<perfObjs.size();j++){
				String subtitle = paramname + " - " + charList[j];
				rowNum++;
				createTitle(wb, sheet, headerElementStyle, subtitle, rowNum, rowNum, (short)0, (short)2);
				rowNum++;
				PerformanceObject po = (PerformanceObject) perfObjs.get(j);
				List rawdata = po.getRawdata();
				createCell(wb, sheet, headerElementStyle, rowNum, (short)0, "Time(in ms)");
				createCell(wb, sheet, headerElementStyle, rowNum, (short)1, "Value");
				List timeList = Arrays.asList((Long[]) rawdata.get(0));
				List valList = Arrays.asList((Long[]) rawdata.get(1));
				short tmprowNum = rowNum;
				// Both columns start from the header row. The value column's end row becomes the
				// new position, so the time and value arrays are expected to be the same length.
				if(!timeList.isEmpty() && !valList.isEmpty()){
					writeColumnValues(wb,sheet,evenRowStyle,oddRowStyle,tmprowNum,(short)0,timeList);
					tmprowNum = writeColumnValues(wb,sheet,evenRowStyle,oddRowStyle,tmprowNum,(short)1,valList);
				}else{
					tmprowNum++;
					createTitle(wb,sheet,evenRowStyle,noDataMessage,tmprowNum,tmprowNum,(short)0,(short)1);
				}
				rowNum = tmprowNum;
			}
		}
		return rowNum;
	}

	/**
	 * Writes the values down one column starting at rowNum+1 and returns the last row used, or
	 * rowNum unchanged for an empty list. Style follows absolute row parity: starting at 10 with 3
	 * values fills rows 11, 12 and 13 with odd, even and odd styles and returns 13.
	 */
	public static short writeColumnValues(HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle evenRowStyle, HSSFCellStyle oddRowStyle, short rowNum, short colNum, List colValuesList)
	{
		if(colValuesList != null)
		{
			for(int i=0; i< colValuesList.size(); i++)
			{
				Object obj = colValuesList.get(i);
				String val = null;
				if(obj instanceof String)
				{
					val = (String)obj;
				}
				else if(obj instanceof Long)
				{
					val = ((Long)obj).toString();
				}
				else
				{
					val = obj.toString();
				}

				if(val!=null)
				{
					rowNum++;
					if(rowNum%2==0)
					{
						createCell(wb,sheet,evenRowStyle,rowNum,colNum,val);
					}
					else
					{
						createCell(wb,sheet,oddRowStyle,rowNum,colNum,val);
					}
				}
			}						
		}
		return rowNum;
	}

	/**
	 * For each comparison entry, writes its subtitle merged over columns 0 to 5. It then writes
	 * the source name over columns 0 to 2 and the compared name over columns 4 to 6, leaving
	 * column 3 empty between them, followed by a header row and one data row per source point. An
	 * entry without source data gets a blank row and then the message over columns 0 to 1.
	 */
	public static short createPerfCompareDataGroup(HttpServletRequest request,HSSFWorkbook wb,HSSFSheet sheet,HSSFCellStyle headerElementStyle,HSSFCellStyle evenRowStyle,HSSFCellStyle oddRowStyle,short rowNum,Element elm){
		String key = elm.getAttribute("LIST_KEY");
		String noDataMessage = elm.getAttribute("NO_DATA_MESSG");
		String srcparamKey = elm.getAttribute("SRCPARAM");
		String srcparam = (String) request.getAttribute(srcparamKey);
		String compparamKey = elm.getAttribute("COMPPARAM");
		String compparam = (String) request.getAttribute(compparamKey);
		
		ArrayList compareList = new ArrayList();
		if(request.getAttribute(key)!=null){
			compareList = (ArrayList) request.getAttribute(key);
		}
		for(int i=0; i<compareList.size(); i++){
			Properties props = (Properties) compareList.get(i);
			String subtitle = (String)props.get("subtitle");
			rowNum++;
			createTitle(wb, sheet, headerElementStyle, subtitle,   rowNum, rowNum,   (short)0, (short)5);
			Properties seriesProps = (Properties) props.get("seriesProps");
			List srclist = (List) seriesProps.get(srcparam);
			List complist = (List) seriesProps.get(compparam);
			if(srclist != null && !srclist.isEmpty()){
				rowNum++;
				createTitle(wb, sheet, headerElementStyle, srcparam,   rowNum, rowNum,   (short)0, (short)2);
				createTitle(wb, sheet, headerElementStyle, compparam,   rowNum, rowNum,   (short)4, (short)6);
				rowNum++;
				createCell(wb,sheet,headerElementStyle,rowNum,(short)0,"Time(in ms)");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)1,"Max Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)2,"Min Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)4,"Time(in ms)");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)5,"Max Value");
				createCell(wb,sheet,headerElementStyle,rowNum,(short)6,"Min Value");
				for(int l=0; l<srclist.size(); l++){
					rowNum++;
					Properties srcprops = (Properties) srclist.get(l);
					// The compared series is indexed by the source position, so it must have at
					// least as many points as the source. Row style follows absolute row parity,
					// as in writeColumnValues.
					Properties compprops = (Properties) complist.get(l);
					
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)0,srcprops.get("Time").toString());
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)1,srcprops.get("Max").toString());
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)2,srcprops.get("Min").toString());
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)4,compprops.get("Time").toString());
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)5,compprops.get("Max").toString());
					createCell(wb,sheet,((rowNum%2)==0)?evenRowStyle:oddRowStyle,rowNum,(short)6,compprops.get("Min").toString());
				}
			}else{
				rowNum++;
				createBlankRow(sheet,rowNum);
				rowNum++;
				createTitle(wb, sheet, headerElementStyle, noDataMessage,   rowNum, rowNum,   (short)0, (short)1);								
			}
		}
		return rowNum;
	}
}
