/*
 * Generates a PDF report in two passes from an XML layout and a map of data objects. The
 * constructor starts an iText writer on a scratch source file, and generateDocument writes a fixed
 * number of blank pages to it, each carrying the page-event header. It then closes that file,
 * reads it back, and stamps the real content into the destination file through a
 * ContentWriterImpl. The stamped content is a logo, the layout's header title, and then each row's
 * columns drawn as tables, key/value lists or images. The document and writer are closed during
 * the first call, so each instance serves one generation.
 */
package com.me.san.api.helper.document.itext.pdf;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.metadata.pdf.PdfLayout;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW;
import com.adventnet.san.metadata.pdf.PdfLayout.PDF.ROW.COLUMN;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.me.san.api.APIKeyGenerator;
import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.Language;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class PDFManagerImpl implements DocumentManager{


	/**
	 * First-pass objects: document and writer fill sourceFile with blank pages, and
	 * pdfContentWriter draws onto them in the second pass.
	 */
	private Document document;
	private PdfWriter writer;
	private FileOutputStream sourceStream;
	private ContentWriter pdfContentWriter;

	private String destinationFile;
	private String sourceFile;

	/**
	 * Maps the optional "apiKey" data object to a user name that is passed to the content writer.
	 */
	private APIKeyGenerator apiKeyGenerator = new APIKeyGenerator();

	/**The Output stream where the messages have to be logged */
	private Logger out = Logger.getLogger(PDFManagerImpl.class.getName());
	private static final String DEFAULT_HEADER_TITLE = "Storage Console - Reports"; 
	private static final String LOGO_PATH = "webclient/common/images/rebranding/apiclient_melogo.png";
	/**
	 * Opening the stream creates or truncates sourceFile right away; the A4 page has zero margins,
	 * so positions come only from the layout constants.
	 */
	public PDFManagerImpl(String sourceFile, String destinationFile) throws FileNotFoundException, DocumentException{

		document = new Document(PageSize.A4, 0, 0, 0, 0);
		this.destinationFile = destinationFile;
		this.sourceFile = sourceFile;
		sourceStream = new FileOutputStream(sourceFile);
		writer = PdfWriter.getInstance(document, sourceStream);


	}

	/**
	 * Optional Paramters:- <br><br> pageCount - Number of pages to be added to the document; a default count is used when it is absent or not positive.
	 * 			<br>Objects in Dataobjects:-	objects for the placeholders present in the layout.
	 * Returns the path of the generated document on success
	 */
	@Override
	public String generateDocument(String layoutXML, Map<String, Object> dataObjects, Language language) throws Exception {

		// Used only for the page-event header of the blank pages; the title stamped by the content
		// writer comes from the layout's HEADER_TITLE constant.
		String headerTitle = DEFAULT_HEADER_TITLE;   
		PdfReader pdfReader = null;
		FileOutputStream destinationStream = null;
		//Check if the layout is supported for the given template.
		try{
			// Throws IllegalArgumentException for names that resolve outside the layout folder;
			// the catch below logs and rethrows it.
			String layoutPath = getXMLLayoutPath(layoutXML);

			PdfLayout pdfLayout = MetaDataXMLUtil.loadPdfLayout(layoutPath);   //No I18N
			if(pdfLayout == null){
				out.info("PDFManagerImpl.generateDocument] cannot unmarshal the layout :path "+layoutXML); 
				throw new Exception("No Layout found for :"+layoutXML);
			}
			String userName = null;
			Object apiKey = dataObjects.get("apiKey"); //No I18N
			if(apiKey != null){
				Map<String, String> userMap = apiKeyGenerator.getUserDetailsForApiKey(apiKey.toString()); //No I18N
				userName = userMap.get("username");   //No I18N
			}

			// Registered before document.open() so the event sees every page the loop adds.
			PageEvent eEvent = new PageEvent(writer);  
			eEvent.setHeaderTitle(headerTitle);
			writer.setPageEvent(eEvent);
			document.open();
			Object pageCount = dataObjects.get("pageCount"); //No I18N
			int pageNumbers = 0;
			if(pageCount != null){
				out.info("PDFManagerImpl.generateDocument] Page Count :"+pageCount); //No I18N
				try{
					// A non-numeric value leaves pageNumbers at 0; for example "abc" or "-3" both
					// end up as DEFAULT_PAGES (10) pages in addPageToDocument.
					pageNumbers = Integer.valueOf(pageCount.toString());
				}catch(NumberFormatException ex){
				}
			}else{
				out.info("PDFManagerImpl.generateDocument] No Page count found "); 
			}

			out.info("PDFManagerImpl.generateDocument] Number of pages to add :"+pageNumbers);  
			addPageToDocument(document, pageNumbers);		
			// Both must be closed before PdfReader opens sourceFile, or the reader would see an
			// incomplete file.
			document.close();
			writer.close();
			pdfReader = new PdfReader(sourceFile);
			destinationStream = new FileOutputStream(destinationFile);
			// Copies the blank pages to destinationFile; everything the content writer adds is
			// drawn on top of them.
			PdfStamper pdfStamper = new PdfStamper(pdfReader, destinationStream); 
			pdfContentWriter = new ContentWriterImpl(pdfStamper, language, userName);
			pdfContentWriter.addLogo(LOGO_PATH);
			parseLayoutAndGenerateDoc(pdfLayout, dataObjects);    			
			pdfContentWriter.closeResources(sourceFile);
		}
		catch(Exception ex){    	
			// Cleans up the streams and reader, then rethrows the original exception so callers
			// see the real cause.
			ex.printStackTrace();
			closeQuietly(sourceStream);
			closeQuietly(destinationStream);
			if(pdfReader != null){
				pdfReader.close();
			}
			throw ex;
		}
		out.info("PDFManagerImpl.generateDocument] Source File :"+sourceFile+" || Destination File :"+destinationFile);   
		return destinationFile;
	}

	private void closeQuietly(FileOutputStream stream){
		if(stream != null){
			try{
				stream.close();
			}catch(IOException e){
			}
		}
	}

	/**
	 * Adds the header first, then walks the rows and their columns in layout order, so the order
	 * in the XML is the drawing order.
	 */
	private boolean parseLayoutAndGenerateDoc(PdfLayout pdfLayout, Map<String, Object> dataObjects){
		boolean isDocGenerated  = false;
		if(pdfLayout != null){

			String documentHeader = getHeaderNameFromLayout(pdfLayout);
			pdfContentWriter.addHeader(documentHeader);
			PDF pdfInstance =  getPdfInstanceFromLayout(pdfLayout);

			List<ROW> rowList = pdfInstance.getROW();
			if(rowList != null && rowList.size() > 0){
				for(ROW row: rowList){
					List<COLUMN> columnList = row.getCOLUMN();
					parseColumnAndGenerateDocument(columnList, dataObjects);               		
				}
			}
		}
		return isDocGenerated;
	}

	/**
	 * Takes the last PDF element in the list, because the loop keeps overwriting pdfInstance and
	 * never breaks; it returns null when there is none.
	 */
	private PdfLayout.PDF getPdfInstanceFromLayout(PdfLayout pdfLayout){
		PDF pdfInstance = null;
		if(pdfLayout != null){
			List<Object> elementList = pdfLayout.getDEFAULTFONTSOrCONSTANTSOrPDF();
			if(elementList != null && elementList.size() > 0){
				for(Object element: elementList){					
					if(element instanceof PDF){						
						pdfInstance = (PDF)element;						
					}			 								             	
				}
			}			
		}else{			
			out.info("PDFManagerImpl.getPdfInstanceFromLayout] Pdf Layout instance is null");  
		}
		return pdfInstance;
	}

	/**
	 * Picks the renderer by the column TYPE, ignoring case; columns with a null or unknown type
	 * are skipped silently, and the result is true whenever the list is non-empty.
	 */
	private boolean parseColumnAndGenerateDocument(List<COLUMN> columnList, Map<String, Object> dataObjects){
		out.info("PDFManagerImpl.parseColumnAndGenerateDocument] Generating the document from the column list");  
		boolean isDocumentRendered = false;
		if(columnList != null && columnList.size() > 0){
			for(COLUMN column: columnList){																			
				if(column.getTYPE() != null && column.getTYPE().equalsIgnoreCase("SUBCOMPONENTS_TABLE")){
					generateTableLayout(column, dataObjects);					
				}
				else if(column.getTYPE() != null && column.getTYPE().equalsIgnoreCase("COMPONENTINFO_LISTING")){
					generateListLayout(column, dataObjects);					
				}else if(column.getTYPE() != null && column.getTYPE().equalsIgnoreCase("IMAGE")){
					generateImage(column, dataObjects);					
				}
			}
			isDocumentRendered = true;
		}else{			
			out.info("PDFManagerImpl.addPageToDocument] No Column information found");  
		}
		return isDocumentRendered;
	}

	/**
	 * Requires a non-blank HEADINGKEY. COLUMNNAMES and COLUMNKEYS are split on commas into two
	 * lists in matching order, and the data under the column KEY must be a List of row maps, or
	 * the cast fails.
	 */
	private boolean generateTableLayout(COLUMN column, Map<String, Object> dataObjects){
		out.info("PDFManagerImpl.generateTableLayout] Generating the table layout");          				
		boolean isTableRendered = false;
		if(column.getHEADINGKEY() != null && column.getHEADINGKEY().trim().length() > 0){

			out.info("PDFManagerImpl.parseLayoutAndGenerateDoc] heading name found :"+column.getHEADINGKEY());   

			List<String> headerNames = null;
			String columnNames = column.getCOLUMNNAMES();
			String[] columnNameArr = columnNames.split(","); //No I18N
			headerNames = new ArrayList<String>(Arrays.asList(columnNameArr));	

			List<String> headerKeys = null;
			String columnKeys = column.getCOLUMNKEYS();
			String[] columnKeysArr = columnKeys.split(","); 
			headerKeys = new ArrayList<String>(Arrays.asList(columnKeysArr));
			List<Map<String, Object>> contents = (List<Map<String,Object>>) dataObjects.get(column.getKEY());

			// For example, "40,60" becomes {40, 60}; a missing width string gives an empty array.
			int[] columnWidths = tokenizeInt(column.getColumnWidths());													
			if(contents != null && contents.size() > 0){
				pdfContentWriter.addTableInDocument(column.getHEADINGKEY(), headerNames,headerKeys, contents, 0, columnWidths);
			}else{
				out.info("PDFManagerImpl.generateTableLayout] NO data found for column :"+column.getKEY());  
			}
			// Set even when no rows were found, so true only means the heading was present.
			isTableRendered = true;				
		}
		out.info("PDFManagerImpl.generateTableLayout ] Is table rendered :"+isTableRendered);			
		return isTableRendered;
	}

	
	/**
	 * Works like generateTableLayout, except that the data under the column KEY must be one Map,
	 * drawn as a listing instead of rows.
	 */
	private boolean generateListLayout(COLUMN column, Map<String, Object> dataObjects){
		out.info("PDFManagerImpl.generateListLayout] Generating the table layout");          				
		boolean isListRendered = false;
		if(column.getHEADINGKEY() != null && column.getHEADINGKEY().trim().length() > 0){

			out.info("PDFManagerImpl.generateListLayout] heading name found :"+column.getHEADINGKEY());   

			List<String> headerNames = null;
			String columnNames = column.getCOLUMNNAMES();			
			String[] columnNameArr = columnNames.split(",");						
			headerNames = new ArrayList<String>(Arrays.asList(columnNameArr));	

			List<String> headerKeys = null;
			String columnKeys = column.getCOLUMNKEYS();
			String[] columnKeysArr = columnKeys.split(","); 
			headerKeys = new ArrayList<String>(Arrays.asList(columnKeysArr));

			Map<String, Object> contents = (Map<String, Object>) dataObjects.get(column.getKEY());			

			int[] columnWidths = tokenizeInt(column.getColumnWidths());													
			if(contents != null && contents.size() > 0){
				pdfContentWriter.addListInDocument(column.getHEADINGKEY(), headerNames,headerKeys, contents, 0, columnWidths);
			}else{
				out.info("PDFManagerImpl.generateListLayout] NO data found for column :"+column.getKEY());  
			}
			isListRendered = true;				
		}
		out.info("PDFManagerImpl.generateListLayout ] Is List rendered :"+isListRendered);			
		return isListRendered;
	}

	
	/**
	 * Builds the path by appending ".png" to URLKEY, so "charts/cpu" becomes "charts/cpu.png"; it
	 * always returns false.
	 */
	private boolean generateImage(COLUMN column, Map<String, Object> dataObjects){
		out.info("PDFManagerImpl.generateListLayout] Generating the image layout");          				
		boolean isListRendered = false;
		String imagePath = column.getURLKEY()+".png";
		out.info("PDFManagerImpl.generateImage] image Path :"+imagePath);  
		pdfContentWriter.addImageInDocument(imagePath, null);
		out.info("PDFManagerImpl.generateListLayout ] Is List rendered :"+isListRendered);			
		return isListRendered;
	}

	/**
	 * A count of zero or less is replaced by DEFAULT_PAGES. Each page gets a NEWLINE chunk because
	 * iText ignores newPage() on an empty page; without it the loop would produce a single page.
	 */
	private boolean addPageToDocument(Document document, int pageCount){
		boolean isPagesAdded = false;
		if(document != null){
			if(pageCount <= 0){
				pageCount = PDFLayoutConfig.DEFAULT_PAGES;
			}
			for(int i=0; i<pageCount; i++){
				try{
					document.newPage();
					document.add(Chunk.NEWLINE);
					isPagesAdded = true;
				}catch(DocumentException e){
					out.info("PDFManagerImpl.addPageToDocument] Exception while adding pages to document - page count:"+pageCount); 
					e.printStackTrace();
				}				
			}
		}
		return isPagesAdded;
	}

	/**
	 * Replaces "./" in the root directory with the layout folder, and sends names containing
	 * "report" in any case to its reports/ subfolder; for example, "StorageReport" resolves to
	 * base + "reports/StorageReportLayout.xml".
	 */
	private String getXMLLayoutPath(String layoutName){
		out.info("PDFManagerImpl.getXMLLayoutPath]  Layout Name :"+ layoutName);   //No I18N
		String layoutPath=null;
		String basePath = PureUtils.rootDir.replace("./", "apiclient/pdflayouts/");
		if(layoutName != null && layoutName.toLowerCase().indexOf("report")!= -1){
			basePath = basePath + "reports/";							
		}	 			 						
		layoutPath = basePath + layoutName + "Layout.xml";				
		// Rejects names such as "../x" that would escape basePath once resolved.
		if(!isInsideFolder(basePath, layoutPath)){
			throw new IllegalArgumentException("Invalid layout name :"+layoutName); //No I18N
		}
		out.info( "PDFManagerImpl.getXMLLayoutPath] Layout Path :"+ layoutPath);
		return layoutPath;
	}

	/**
	 * Canonical paths resolve ".." and links before comparing. The trailing separator keeps a
	 * sibling such as "/a/layouts2" from matching "/a/layouts", and an IOException counts as
	 * outside.
	 */
	private boolean isInsideFolder(String folder, String path){
		try{
			String base = new File(folder).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		}catch(IOException e){
			return false;
		}
	}

	/**
	 * Falls back to "Report" when there is no layout or no HEADER_TITLE constant; the name is
	 * matched ignoring case.
	 */
	private String getHeaderNameFromLayout(PdfLayout pdfLayout){
		String headerName = "Report";
		if(pdfLayout != null){
			List<Object> elementList = pdfLayout.getDEFAULTFONTSOrCONSTANTSOrPDF();
			if(elementList != null && elementList.size() > 0){
				// The first HEADER_TITLE constant found ends the whole search
				elementLoop:
				for(Object element: elementList){					
					if(element instanceof PdfLayout.CONSTANTS){
						PdfLayout.CONSTANTS constants = (PdfLayout.CONSTANTS)element;
						List<PdfLayout.CONSTANTS.CONSTANT> constantList = constants.getCONSTANT();
						if(constantList != null && constantList.size() > 0){
							for(PdfLayout.CONSTANTS.CONSTANT constant: constantList){
								if(constant.getNAME() != null && constant.getNAME().equalsIgnoreCase("HEADER_TITLE")){
									headerName = constant.getVALUE();
									break elementLoop;
								}								
							}
						} 
					}			 								             	 
				}
			}			
		}else{			
			out.info("PDFManagerImpl.getPdfInstanceFromLayout] Pdf Layout instance is null");  
		}
		out.info("PDFManagerImpl.getHeaderNameFromLayout] Header Name :"+headerName);
		return headerName;
	}

	/**
	 * Blank or null input gives an empty array. StringTokenizer skips empty fields, so "40,,60"
	 * gives {40, 60}, but parseInt does not trim, so " 60" throws NumberFormatException.
	 */
	private int[] tokenizeInt(String str) {
		int[] flt = new int[0];
		if(str != null && str.trim().length() > 0){
			StringTokenizer token = new StringTokenizer(str, ",");			
			int length = token.countTokens();
			flt = new int[length];
			for (int i = 0; i<length; i++) {
				String s=token.nextToken();
				flt[i]= (Integer.parseInt(s));
			}			
		}
		return flt;
	}
}
