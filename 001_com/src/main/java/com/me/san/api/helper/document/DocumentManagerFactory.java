package com.me.san.api.helper.document;

import com.lowagie.text.DocumentException;
import com.me.san.api.helper.document.excel.ExcelManagerImpl;
import com.me.san.api.helper.document.image.ImageManagerImpl;
import com.me.san.api.helper.document.itext.pdf.PDFManagerImpl;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * 
 * Which can be used to get appropriate instance of the respective document format
 * generations
 * 
 */
public class DocumentManagerFactory {
	
	private static Logger out = Logger.getLogger(DocumentManagerFactory.class.getName());
	
	// creating the folder if it does not exists
	static{
		// mkdirs also creates any missing parent directory levels. The result is only logged.
		File file = new File (DocumentManager.DOCUMENT_PATH);
		if( !file.exists()){
			boolean isDirCreated = file.mkdirs ();
			out.info ("DocumentManagerFactory.getDocumentManager] Is Directory Created :"+ isDirCreated);
		}
	}

	/**
	 * 
	 * It will return the instance of the particular document manager as specified in the document type
	 * 
	 * @param documentType
	 * @throws DocumentException 
	 * @throws IOException 
	 */
	public static DocumentManager getDocumentManager (DocumentType documentType, String fileName) throws IOException, DocumentException {
		DocumentManager documentManager = null;
		
		// A null type throws NullPointerException. CSV falls to the default case, so null is
		// returned.
		switch (documentType) {
		case PDF:
			// For a name of "report", this passes "report.pdf" and "report-final.pdf". EXCEL
			// ignores fileName.
			documentManager = new PDFManagerImpl (fileName+".pdf", fileName+ "-final.pdf");
			break;
		case EXCEL:
			documentManager = new ExcelManagerImpl();
			break;
		case IMAGE:
			documentManager = new ImageManagerImpl (fileName);
			break;
		default:
			break;
		}
		
		return documentManager;
	}
	
	
}
