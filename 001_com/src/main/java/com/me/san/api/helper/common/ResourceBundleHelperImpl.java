/*
 * Looks up localized text by scanning every properties file in a per-language directory and
 * returning the first value found for a key. A static map, built once when the class loads, ties
 * each Language to its directory under a shared base path. getValueForKey picks the directory and
 * getKeyFromResourceFile searches it. An unmapped or null language, a null key or a missing
 * directory gives null, with a log entry.
 */
package com.me.san.api.helper.common;

import com.adventnet.nms.util.PureUtils;
import com.me.san.api.helper.document.Language;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class ResourceBundleHelperImpl implements ResourceBundleHelper {
	
	private static Map <Language,String> resourcePathByLanguage;
	
	/**
	 * String.replace swaps every "./" in rootDir, so a rootDir of "./" gives the base path
	 * "WEB-INF/resources".
	 */
	private static String basePath = PureUtils.rootDir.replace("./", "WEB-INF/resources");
	
	private static Logger out = Logger.getLogger(ResourceBundleHelperImpl.class.getName());
	
	static {
		resourcePathByLanguage = new HashMap<Language, String>();
		resourcePathByLanguage.put(Language.ENGLISH, basePath+File.separator+"en");
		resourcePathByLanguage.put(Language.CHINESE, basePath+File.separator+"cn");
		resourcePathByLanguage.put(Language.KOREAN, basePath+File.separator+"kr");
	}

	@Override
	public String getValueForKey(String key, Language language) {
		// HashMap.get returns null for a null or unmapped language, which leads to the warning
		// branch.
		String resourcePath = resourcePathByLanguage.get(language);
		String value = null;
		
		if( resourcePath != null && resourcePath.trim().length() > 0 ){
			value = getKeyFromResourceFile (key, resourcePath);
		}else{
			out.warning ("ResourceBundleHelperImpl.getValueForKey] No resource found for the language :"+language);
		}
		
		return value;
	}

	/**
	 * Get the value of the key from the properties files in the specified directory
	 * 
	 * @param key
	 * @param path
	 * @return
	 */
	private String getKeyFromResourceFile (String key, String path){
		String value = null;
		try{
			if( key != null && path != null){
				File sourceDir = new File (path);
				if( sourceDir.isDirectory()){
					File [] fileList = sourceDir.listFiles();
					
					// One Properties object collects the entries of each file loaded so far, and
					// the search stops at the first file holding the key. File.listFiles gives no
					// order guarantee, so when several files define the key, which value wins
					// depends on the listing.
					Properties properties = new Properties();
					
					for (File file : fileList) {
						// An entry that cannot be opened, such as a subdirectory, is skipped so that
						// later files are still searched for the key.
						try (FileInputStream inputStream = new FileInputStream (file)) {
							properties.load (inputStream);
						} catch (FileNotFoundException e) {
							out.info ("ResourceBundleHelperImpl.getKeyFromResourceFile] Skipping entry : "+file);
							continue;
						}
						value = (String) properties.get (key);
						if( value != null ){
							break;
						}
					}
				}else{
					out.info ("ResourceBundleHelperImpl.getKeyFromResourceFile] Not a valid directory");
				}
			}else{
				out.info ("ResourceBundleHelperImpl.getKeyFromResourceFile] key : "+key+" || Path :"+path);
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}
	
}
