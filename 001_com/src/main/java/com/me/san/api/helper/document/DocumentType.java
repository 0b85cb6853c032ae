/*
 * Output formats that DocumentManagerFactory can be asked to build.
 */
package com.me.san.api.helper.document;

public enum DocumentType {
	
	PDF,
	EXCEL,
	CSV,
	IMAGE

}
