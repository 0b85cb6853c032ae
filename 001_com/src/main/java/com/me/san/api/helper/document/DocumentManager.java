package com.me.san.api.helper.document;

import java.util.Map;

/**
 * 
 * Any one of the implementation of the document can implement this interface and used by the factory class
 * to get the appropriate instance of the document 
 * 
 *
 */
public interface DocumentManager {

	/**
	 * Both paths are relative to the working directory, and documents and images share one folder.
	 */
	public static final String DOCUMENT_PATH = "apiclient/temp/";
	public static final String DOCUMENT_IMAGE_PATH = "apiclient/temp/";

	/**
	 * The content can be used to generate the corresponding document
	 * 
	 * @param layoutName (The name to specifies the format of the respective document)
	 * @param contentMap 
	 * @param language 
	 * @throws Exception 
	 *
	 */
	public String generateDocument(String layoutName, Map<String,Object> contentMap, Language language) throws Exception;

}
