package com.me.san.api.helper.document.itext.pdf;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPRow;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfStamper;
import com.me.san.api.helper.common.ResourceBundleHelper;
import com.me.san.api.helper.common.ResourceBundleHelperImpl;
import com.me.san.api.helper.document.DocumentManager;
import com.me.san.api.helper.document.Language;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Keeps a cursor across calls. PDF y values grow upward, so elements go down the page as
 * currentYPosition falls. Below y 80 a new page is used, and that page must already exist in the
 * stamped document.
 */
public class ContentWriterImpl implements ContentWriter{

	
	private static Logger out = Logger.getLogger(ContentWriterImpl.class.getName());
	
	private PdfStamper pdfStamper;
	private float currentYPosition;
	private float currentXPosition;
	private int currentPageNumber;
	private Language language;
	private String userName; 
	private ResourceBundleHelper resourceBundleHelper; 
	private PDFLayoutConfig pdfLayoutConfig;
	
	
	public ContentWriterImpl(PdfStamper pdfStamper, Language language, String userName) throws IOException, DocumentException {
		this.pdfStamper = pdfStamper;
		// The first page starts at 680, below the header lines at 800 and 760.
		this.currentYPosition = 680f;
		this.currentXPosition = 40f;
		
		
		this.language = language;
		this.pdfLayoutConfig = new PDFLayoutConfig(language);
		resourceBundleHelper = new ResourceBundleHelperImpl ();
		currentPageNumber = 1;
		this.userName = userName;
	}
	

	@Override
	public boolean addHeader(String content) {
		String i18Content = resourceBundleHelper.getValueForKey (content, language);
		PdfContentByte contentByte = pdfStamper.getOverContent(this.currentPageNumber);
		// An untranslated header falls back to the raw key text.
		if( i18Content == null ){
			i18Content = content;
		}
		writeTextInAbsPosition(i18Content, contentByte,pdfLayoutConfig.getDocumentHeaderFont(), 15f, 800f);
		
		String generatedOnMessage = resourceBundleHelper.getValueForKey("opstor.reports.export.generatedtime", language);
		
		// A missing translation for the generated-time key prints "null" before the date.
		writeTextInAbsPosition(generatedOnMessage+" : " +new Date(System.currentTimeMillis()).toString(),
				contentByte, pdfLayoutConfig.getDocumentHeaderFontTwo(), 15f, 760f);
		
		// Returns true once the header has been written.
		return true;
	}

	
	
	@Override
	public boolean addLogo(String logoPath) {
		boolean isLogoUpdated = false;
		try {
			// reading the image from path
			Image image = Image.getInstance(logoPath);
			
			// The logo always goes on page 1, whatever page the cursor is on.
			PdfContentByte content = pdfStamper.getOverContent(1);
			
			// This is the lower-left corner of the image.
			image.setAbsolutePosition(450, 680);
			content.addImage(image);
			isLogoUpdated = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		
		return isLogoUpdated;
	}

	
	/*
	 * Generate table from the table contents
	 */
	@Override
	public boolean addTableInDocument(String tableName, List<String> headerNames, List<String> headerKeys,
			List<Map<String, Object>> tableContents, int indexPosition, int [] columnWidths) {
		out.info ("Started to draw table for Table :"+ tableName +" || Page Number :"+currentPageNumber);
		out.info ("Index position"+indexPosition);
		
		// Set to true once the table rows have been drawn.
		boolean isTableUpdated = false;
		boolean isCurrentPageFilled = false;
		if (headerNames != null && headerNames.size() > 0 ) {

			// initializing pdf table
			PdfPTable table = initilizePDFTable(headerNames.size(), 0, 1, 0, columnWidths);

			if (table != null) {

				// check the cursor position, if it is reached the end of the
				// page then create the new page
				checkCursorPosition();
				// getting pdf content byte to write into the pdf.
				PdfContentByte contentByte = pdfStamper.getOverContent(currentPageNumber);

				// index position is zero, we are writing the table name
				if (indexPosition == 0) {
					String i18Name = resourceBundleHelper.getValueForKey(tableName, language);
					if( i18Name == null ){
						i18Name = tableName;
					}
					writeTextInAbsPosition(i18Name, contentByte, pdfLayoutConfig.getTableNameFont(),
							currentXPosition,currentYPosition);

					// The count is placed right after the measured width of the title text.
					float lengthPosition = currentXPosition + new Chunk(i18Name, pdfLayoutConfig.getTableNameFont()).getWidthPoint();
					writeTextInAbsPosition(" : " + (tableContents != null ? tableContents.size() : 0), contentByte, pdfLayoutConfig.getTableValueFont(),
							lengthPosition, currentYPosition);

					// add the header names
					for (String headerName : headerNames) {
						String headerI18Name = resourceBundleHelper.getValueForKey(headerName, language);
						Phrase headerPhrase = new Phrase(headerI18Name, pdfLayoutConfig.getTableHeaderFont());
						table.addCell(headerPhrase);
					}
				}


				if( tableContents != null && tableContents.size() > 0  && headerKeys != null && headerKeys.size() > 0 ){
					// Starts at indexPosition, so a continuation call resumes at the first row
					// that did not fit.
					for (int i = indexPosition; i < tableContents.size(); i++) {
						Map<String, Object> tableContent = tableContents.get(i);
						for (String keyName : headerKeys) {
							String value = null;
							if (tableContent.get(keyName) != null) {
								value = tableContent.get(keyName).toString();
							} else {
								value = "Not Available";
							}
							Phrase valuePhrase = new Phrase(value, pdfLayoutConfig.getTableValueFont());
							
							// getTotalHeight counts only completed rows. Once the table reaches
							// within 80 points of the page bottom, row i is moved to the next
							// page.
							if( (currentYPosition - table.getTotalHeight()) <= 80f){
								// The rows added so far are still drawn with the contentByte of
								// the previous page.
								currentPageNumber++;
								isCurrentPageFilled = true;
								indexPosition = i;
								break;
							}
							
							table.addCell(valuePhrase);
						}
						// page is full, the remaining rows go to the next page
						if( isCurrentPageFilled ){
							break;
						}
					}

					// add alternate color to the existing colors
					drawAlternateColorsForTableCells(table);
					// Leaves a 40-point gap between the title line and the top of the table.
					float tableYPosition = currentYPosition - 40f;
					table.writeSelectedRows(0, -1, currentXPosition, tableYPosition, contentByte);
					
					// The border is 500 wide, which matches the total width set in
					// initilizePDFTable.
					float[] borderpos = new float[] { currentXPosition, tableYPosition - table.getTotalHeight(), currentXPosition + 500f, tableYPosition };
					drawBorder(contentByte, 1, borderpos, 4);
					
					
					// re-adjust the cursor position, before adding the
					// next
					// element
					currentYPosition = tableYPosition - table.getTotalHeight() - 40f;

					isTableUpdated = true;

					// creating new page
					if( isCurrentPageFilled ){
						reinitializeCoordinatePositions();
						// Each call draws one page, so recursion depth equals the number of pages
						// the table spans.
						addTableInDocument(tableName, headerNames, headerKeys, tableContents, indexPosition,columnWidths);
					}
					
				}else{
					isTableUpdated = false;
				}

			} else {
				isTableUpdated = false;
				out.info("PDFContentWriterImpl.addTableInDocument] unable to generate pdf table please check the configuration layout");
			}

		} else {
			out.info("PDFContentWriterImpl.generateTableFromContent] No Table information found");
		}
		
		return isTableUpdated;
	}

	@Override
	public boolean addListInDocument(String listName, List<String> displayNames, List<String> elementNames,
			Map<String, Object> contentMap, int rowIndexpostion, int [] columnWidth) {
		out.info ("rendering the list -- indexPosition:"+rowIndexpostion+"|| Page Number :"+currentPageNumber);
		
		boolean isListRendered = false;
		if( contentMap != null && contentMap.size() > 0 ){
			if( displayNames != null && elementNames != null  ){
				boolean isCurrentPageFilled = false;
				// initializing pdf table
				PdfPTable table = initilizePDFTable(3, 1, 1, 0, columnWidth);
				if (table != null) {
					// check the cursor position, if it is reached the end of the page then create the new page
					checkCursorPosition();
					
					// getting pdf content byte to write into the pdf.
					PdfContentByte contentByte = pdfStamper.getOverContent(currentPageNumber);

					// index position is zero, we are writing the list name
					if( rowIndexpostion == 0 ){
						String i18Name = resourceBundleHelper.getValueForKey(listName, language);
						writeTextInAbsPosition(i18Name, contentByte, pdfLayoutConfig.getTableNameFont(),currentXPosition, currentYPosition);
					} 
						
						
					// adding a row for each key that has a value
					for (int i = rowIndexpostion; i < elementNames.size(); i++) {
						// displayNames and elementNames are matched by index. A shorter
						// displayNames list throws IndexOutOfBoundsException.
						String displayName = displayNames.get(i);
						String headerI18Name = resourceBundleHelper.getValueForKey(displayName, language);
						// get the key
						String keyName = elementNames.get(i);
						String value = null;
						// A null or blank value skips its row entirely.
						if (contentMap.get(keyName) != null && contentMap.get(keyName).toString().trim().length() > 0) {
							value = contentMap.get(keyName).toString();
						}else{
							continue;
						}  
						Phrase valuePhrase = new Phrase(value, pdfLayoutConfig.getTableValueFont());
						// The check runs before a row's three cells are added, so row i moves to
						// the next page whole.
						if( (currentYPosition - table.getTotalHeight()) <= 80f){
							currentPageNumber++;
							isCurrentPageFilled = true;
							rowIndexpostion = i;
							break;
						}else{
							Phrase headerPhrase = new Phrase(headerI18Name, pdfLayoutConfig.getTableHeaderFont());
							table.addCell(headerPhrase);
							table.addCell (":");
							table.addCell(valuePhrase);
							
						}
					}

					// add alternate color to the existing colors
					drawAlternateColorsForTableCells(table);
					float tableYPosition = currentYPosition - 40f;
					out.info ("Table position :"+tableYPosition+" || is all rows rendered :"+isCurrentPageFilled);
					table.writeSelectedRows(0, -1, currentXPosition, tableYPosition, contentByte);
					float[] borderpos = new float[] { currentXPosition, tableYPosition - table.getTotalHeight(), currentXPosition + 500f, tableYPosition };
					drawBorder(contentByte, 1, borderpos, 4);
					
					
					// re-adjust the cursor position, before adding the
					// next
					// element
					currentYPosition = tableYPosition - table.getTotalHeight() - 40f;

					if( isCurrentPageFilled ){
						reinitializeCoordinatePositions();
						addListInDocument(listName, displayNames, elementNames, contentMap, rowIndexpostion,columnWidth);
					}
					// Returns true even when every value was skipped.
					isListRendered = true;
				}else{
					isListRendered = false;
					out.info("PDFContentWriterImpl.addTableInDocument] unable to generate pdf table please check the configuration layout");
				}
			}
		}else{
			out.info("PDFContentWriterImpl.generateListFromContent] No Information found");
		}
		return isListRendered;
	}

	
	private void drawBorder (PdfContentByte contentByte, int elementName, float [] borderPos, int borderWidth ){
		// borderPos holds lower-left x, lower-left y, upper-right x, upper-right y.
		Rectangle rect = new Rectangle (borderPos[0],borderPos[1], borderPos[2],borderPos[3]);
		rect.setBorder (Rectangle.BOX);
		// Only element type 1 gets the table border colour. Other types keep the default colour.
		if( elementName == 1){
			rect.setBorderColor (PDFLayoutConfig.TABLE_BORDER_COLOR);
		}
		rect.setBorderWidth (borderWidth);
		contentByte.rectangle(rect);
	}
	
	private void drawAlternateColorsForTableCells(PdfPTable table) {
		boolean shouldChangeColor = true;
		for (Object rowObject : table.getRows()) {
			PdfPRow pdfRow = (PdfPRow)rowObject;
			for (PdfPCell cell : pdfRow.getCells()) {
				// alternate between the two table colors
				cell.setBackgroundColor (shouldChangeColor ? PDFLayoutConfig.TABLE_COLOR_ONE : PDFLayoutConfig.TABLE_COLOR_TWO);
			}
			shouldChangeColor = !shouldChangeColor;
		}
	}


	/**
	 * @param text
	 * @param contentByte
	 * @param font
	 * @param xPos -- x-Coordinate 
	 * @param yPos -- y-Coordinate
	 */
	private void writeTextInAbsPosition(String text, PdfContentByte contentByte, Font font,float xPos, float yPos) {
		Phrase headerPhrase = new Phrase(new Chunk(text, font));
		// Text is drawn on one unwrapped line at zero rotation, from the given left point.
		ColumnText.showTextAligned(contentByte, Element.ALIGN_LEFT, headerPhrase, xPos, yPos, 0);
	}


	
	/**
	 * if no place to write then create the new page to write the further information
	 */
	private void checkCursorPosition() {
		// 80 points is the bottom margin used throughout this class.
		if( currentYPosition <= 80f ){
			currentPageNumber++;
			reinitializeCoordinatePositions ();
		}
	}
	
	
	/**
	 * Re-Initialise the y coordinate position to the top of the page when page break happens
	 */
	private void reinitializeCoordinatePositions () {
		// Continuation pages start at 800, higher than the 680 start on page 1. x is not changed.
		currentYPosition = 800;
	}


	/**
	 * Initialize the pdf table instance using the given layout information 
	 * 
	 * @param colSize
	 * @param alignment
	 * @param padding
	 * @param border
	 * @param colwidth
	 * @return
	 */
	private PdfPTable initilizePDFTable(int colSize, int alignment, int padding, int border, int [] colwidth) {
		PdfPTable table = null;
		try {
			table = new PdfPTable(colSize);
			table.setTotalWidth(500);
			// If setWidths or a later call throws, the partly configured table is still returned.
			// Null comes back only if construction fails.
			if( colwidth.length > 0 ){
				// The widths are relative, and the array length must equal colSize.
				table.setWidths(colwidth);	
			}
			table.getDefaultCell().setBorder(border);
			table.getDefaultCell().setHorizontalAlignment(alignment);
			table.getDefaultCell().setVerticalAlignment(padding);
			table.getDefaultCell().setNoWrap(false);
			table.getDefaultCell().setMinimumHeight(20);
			table.setSplitLate(false);
		} catch (Exception e) {
			out.info("PDFContentWriterImpl.initilizePDFTable] Exception while initializing the pdf table");
			e.printStackTrace();
		}
		return table;
	}

	/**
	 * To close all the resources related to document generation including pdf reader
	 */
	@Override
	public boolean closeResources(String pdfFile) {
		boolean isAllResourcesClosed = false;
		
		// selecting the pages to be saved
		pdfStamper.getReader().selectPages("1-"+currentPageNumber);
		
		//closing all the pdf resources
		try {
			pdfStamper.close();
			pdfStamper.getReader().close();
			// Runs after the stamper is closed, so pdfFile must not be the output being written.
			File file = new File (pdfFile);
			if( file.exists()){
				file.delete();
			}
			isAllResourcesClosed = true;
		} catch (DocumentException e) {
			e.printStackTrace();
			isAllResourcesClosed = false;
		} catch (IOException e) {
			e.printStackTrace();
			isAllResourcesClosed = false;
		}
		
		return isAllResourcesClosed;
	}


	@Override
	public boolean addImageInDocument(String imagePath, String imageHeader) {
		out.info ("ContentWriterImpl.addImageInDocument] Image Path :"+imagePath+" || Image Header :"+imageHeader);
		boolean isLogoUpdated = false;
		try {
			// reading the image from path
			imagePath = DocumentManager.DOCUMENT_IMAGE_PATH+File.separator+userName+"_"+imagePath;
			out.info ("ContentWriterImpl.addImageInDocument] Image Path :"+imagePath);
			String imageBasePath = new File (DocumentManager.DOCUMENT_IMAGE_PATH).getCanonicalPath() + File.separator;
			// Paths that resolve outside the image folder are rejected before the image is read.
			if( !new File (imagePath).getCanonicalPath().startsWith (imageBasePath)){
				throw new IOException ("Invalid image path : "+imagePath);
			}
			Image image = Image.getInstance(imagePath);
			int imageHeight = 400;	
			// Reserves 400 points. If that would cross the 80-point margin, the image moves to the
			// top of the next page.
			if( (currentYPosition - imageHeight) <= 80f){
				currentPageNumber++;
				reinitializeCoordinatePositions();
			}
			
			PdfContentByte content = this.pdfStamper.getOverContent(currentPageNumber);
			// The image scales to fit 620 by 400 and keeps its aspect ratio.
			image.scaleToFit(620, imageHeight);
			// The lower-left corner sits 350 below the cursor. currentYPosition is then lowered
			// by the reserved height.
			image.setAbsolutePosition(40f, currentYPosition - 350);
			content.addImage(image);
			currentYPosition = currentYPosition - imageHeight;
			isLogoUpdated = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		
		return isLogoUpdated;
	}



}
