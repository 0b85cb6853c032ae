/*
 * Starts another Java program in the same JVM from XML descriptions. A variables file supplies
 * name/value pairs, the launch file's system_properties become JVM system properties, and its arg
 * elements, filtered by operating system, become the argument array. The mainclass attribute names
 * the class whose static main is then invoked by reflection. All of this runs in the constructor
 * in that order, so properties are set before the target main starts.
 */
package com.adventnet.san.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JavaLauncher {
	
	Properties variables = new Properties();
	
	public JavaLauncher(String launchxml, String variablesxml, String os) {
		
		Document doc = XmlUtil.parseAndCreateDocument(launchxml, false);
		Element root = doc.getDocumentElement();
		
		Document vardoc = XmlUtil.parseAndCreateDocument(variablesxml, false);
		Element varroot = vardoc.getDocumentElement();
		NodeList nl = varroot.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++) {
			Element el = (Element)nl.item(i);
			String name = el.getAttribute("name");
			String value = el.getAttribute("value");
			variables.put(name,value);
		}
		
		nl = root.getElementsByTagName("system_properties");
		if(nl.getLength() > 0){
			Element sys_props_el = (Element)(nl.item(0));
			nl = sys_props_el.getElementsByTagName("property");
			length = nl.getLength();
			for(int i=0;i<length;i++) {
				Element el = (Element)nl.item(i);
				String name = el.getAttribute("name");
				String value = el.getAttribute("value");
				if(value.startsWith("$")){
					// A value starting with "$" is replaced whole by the variable named between
					// the first "{" and the last "}", so "${home}" looks up home and any text
					// outside the braces is dropped. An unknown name yields null, which
					// System.setProperty rejects with a NullPointerException.
					String varname = value.substring(value.indexOf("{")+1,value.lastIndexOf("}"));
					value = variables.getProperty(varname);	
				}
				System.setProperty(name,value);
			}
		}
		
		nl = root.getElementsByTagName("arguments");
		
		// Only the first arguments element is read, and the launch file must contain one or this
		// dereference fails.
		Element arguments_el = (Element)nl.item(0);
		nl = arguments_el.getElementsByTagName("arg");
		length = nl.getLength();
		ArrayList al = new ArrayList();
		for(int i=0;i<length;i++) {
			Element el = (Element)nl.item(i);
			String os_temp = el.getAttribute("os");
			// getAttribute returns an empty string for a missing attribute, so an arg without os
			// is kept for every system; otherwise the match is exact and case-sensitive.
			if(os_temp == null || os_temp.equals("") || os.equals(os_temp)) {
				String arg = el.getAttribute("value");
				if(arg.startsWith("$")){
					String varname = arg.substring(arg.indexOf("{")+1,arg.lastIndexOf("}"));
					arg = variables.getProperty(varname);	
				}
				al.add(arg);
			}
		}
		String[] args = (String[])((String[])al.toArray(new String[0]));
		
		String mainclass = root.getAttribute("mainclass");
		
		try {
			Class maincls = Class.forName(mainclass);
			Class[] params = new Class[] {(new String[] {}).getClass()};
			Method mtd = maincls.getMethod("main",params);
			// The argument array is wrapped in an Object[] so invoke passes it as the single
			// String[] parameter instead of spreading it. The target is null because main is
			// static.
			mtd.invoke(null,new Object[] {args});
		}catch(Exception e) {
			// Lookup failures and exceptions thrown by the target main are only printed, and the
			// constructor returns normally.
			e.printStackTrace();
		}
		
	}
	
	public static void main(String args[]) {
		if(args.length<3){
			System.out.println("Usage: java JavaLauncer <launch xml> <variables xml> <os name>");
			System.exit(1);
		}
		new JavaLauncher(args[0],args[1],args[2]);
	}

}
