/*
 * Places a header, logo, tables, lists and images into a PDF page by page, and each call reports
 * success as a boolean. closeResources finishes the writing.
 */
package com.me.san.api.helper.document.itext.pdf;

import java.util.List;
import java.util.Map;

public interface ContentWriter {

	public boolean addHeader(String headerContent);

	public boolean addLogo(String logoPath);

	public boolean addTableInDocument(String tableName,
			List<String> headerNames, List<String> headerKeys,
			List<Map<String, Object>> tableContents, int indexPosition, int [] columnWidth);

	public boolean addListInDocument(String string,
			List<String> displayNames, List<String> elementNames,
			Map<String, Object> contentMap, int rowIndexpostion, int [] columnWidth);
	
	public boolean addImageInDocument (String imagePath, String imageHeader);

	public boolean closeResources(String pdfPath);


}
