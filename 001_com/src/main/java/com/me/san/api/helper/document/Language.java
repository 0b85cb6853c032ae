/*
 * Languages that ResourceBundleHelperImpl maps to a resource directory.
 */
package com.me.san.api.helper.document;

public enum Language {
	
	ENGLISH,
	CHINESE,
	KOREAN
}
