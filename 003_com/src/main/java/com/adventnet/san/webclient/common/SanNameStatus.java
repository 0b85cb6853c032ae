/*
 * Pairs a name with a severity number and renders them as an HTML fragment: a status icon image
 * followed by the HTML-escaped name.
 */
package com.adventnet.san.webclient.common;

public class SanNameStatus {

	private Integer severity;
	private String  name;

	public SanNameStatus(String name,Integer severity){
		this.name = name;
		this.severity = severity;
	}

	public String toString(){
		String name = escapeHtml(this.name);
		// Severities 1 to 4 and 6 each pick their own icon, while 5, 7 and any other number share
		// the clear icon. A null severity throws `NullPointerException` at `intValue`.
		switch(severity.intValue()){
			case 1: return "<img src=\"/webclient/common/images/"+"critical_icon.png\" border=\"0\">"+name;
			case 2: return "<img src=\"/webclient/common/images/"+"major_icon.png\" border=\"0\">"+name;
			case 3: return "<img src=\"/webclient/common/images/"+"minor_icon.png\" border=\"0\">"+name;
			case 4: return "<img src=\"/webclient/common/images/"+"warning_icon.png\" border=\"0\">"+name;
			case 5: return "<img src=\"/webclient/common/images/"+"clear_icon.png\" border=\"0\">"+name;
			case 6: return "<img src=\"/webclient/common/images/"+"info_icon.png\" border=\"0\">"+name;
			case 7: return "<img src=\"/webclient/common/images/"+"clear_icon.png\" border=\"0\">"+name;
			default: return "<img src=\"/webclient/common/images/"+"clear_icon.png\" border=\"0\">"+name;
		}
	}

	/**
	 * Replaces the five HTML-significant characters with entities so the name cannot break the
	 * surrounding markup. A null input is returned as null.
	 */
	private static String escapeHtml(String s){
		if(s == null) return null;
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			switch(c){
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
