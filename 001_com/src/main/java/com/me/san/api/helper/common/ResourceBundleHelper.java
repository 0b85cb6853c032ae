package com.me.san.api.helper.common;

import com.me.san.api.helper.document.Language;

/**
 * Used to provide the language specific key value from the appropriate resource bundle
 *
 */
public interface ResourceBundleHelper {

	/**
	 * Looks up key in the resource bundle for the given language.
	 */
	public String getValueForKey (String key, Language language);

}
