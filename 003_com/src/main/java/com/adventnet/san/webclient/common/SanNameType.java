/*
 * Holds a name and an optional type, sorts by name and renders as an HTML fragment.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;

public class SanNameType implements Comparable, Serializable{
	private String name;
	private String type;
	public SanNameType(String name,String type){
		this.name = name;
		this.type = type;
	}
	public String getName(){
		return name;
	}
	public int compareTo(Object o){
		// Sorting uses `String.compareTo`, so order is case-sensitive by character code.
		return name.compareTo(((SanNameType)o).getName());
	}
	public String toString(){
		String escapedName = escapeHtml(name);
		// With a type, the escaped type picks the icon file and the escaped name serves as both
		// the link's query value and its text. Without a type, only the escaped name is returned.
		if(type!= null){
			return "<img src=\"/webclient/common/images/"+escapeHtml(type)+"_icon.png\"> "+ "<a href=\"/Properties.do?name="+escapedName+"\">"+escapedName+"</a>";
		}
		return escapedName;
	}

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
