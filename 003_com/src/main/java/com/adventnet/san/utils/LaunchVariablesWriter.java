/*
 * Loads conf/launch_variables.xml under a product home once, at construction. It rewrites the
 * value of the webserver.port property, and optionally ssl.port, before saving the document. The
 * parsed document is kept in the object, so successive writes build on each other's edits, and
 * getOpStorPorts reads the same in-memory copy.
 */
package com.adventnet.san.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LaunchVariablesWriter{
	
	static Logger out = Logger.getLogger("com.adventnet.san.utils.LaunchVariablesWriter");
	String launchxml="conf/launch_variables.xml";
	Document doc;
	Element root;
	public LaunchVariablesWriter(){
		this(".");
	}
	public LaunchVariablesWriter(String producthome){
		doc = XmlUtil.parseAndCreateDocument(producthome+File.separator+launchxml,false);
		root= doc.getDocumentElement();
	}
	
	/**
	 * Changes every property named webserver.port, not only the first. The save path comes from
	 * this call's producthome, which may differ from the home the document was loaded from.
	 */
	void writeFreePort(String freeport, String producthome){
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
			Element el = (Element)nl.item(i);
			String name = el.getAttribute("name");

			if(name.equals("webserver.port") ){
				el.setAttribute("value",freeport);
			}
		
		}
		XmlUtil.saveDocument(doc,producthome+File.separator+launchxml);
	}

	void writeFreePort(String httpPort, String producthome, String httpsPort){
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
			Element el = (Element)nl.item(i);
			String name = el.getAttribute("name");

			if(name.equals("webserver.port")){
				el.setAttribute("value",httpPort);
			}
			else if (name.equals("ssl.port")){
				el.setAttribute("value",httpsPort);
			}
		}
		XmlUtil.saveDocument(doc,producthome+File.separator+launchxml);
	}
	/**
	 * Always saves under the current directory, whatever home the constructor was given.
	 */
	void writeFreePort(String freeport) {
		writeFreePort(freeport,".");
	}
	/**
	 * Returns the values of checkport="true" properties other than webserver.port, in document
	 * order, or an empty array when there are none.
	 */
	String[] getOpStorPorts() {
		ArrayList ports=new ArrayList();
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
        		Element el = (Element)nl.item(i);
        		String checkport = el.getAttribute("checkport");
			String name = el.getAttribute("name");

        		if(checkport != null && checkport.equals("true")){
				if(!name.equals("webserver.port")){
					ports.add(el.getAttribute("value"));
				}
			}
		}
		return (String[])ports.toArray(new String[0]);
	}
	/**
	 * Two arguments set only the http port and three also set the https port; in both cases the
	 * product home is args[1]. Any other count logs usage and exits with status 1.
	 */
	public static void main(String[] args){
		if((args.length!=2)&&(args.length!=3))
		{
			out.warning("Usage: java LaunchVariablesWriter" +
				"  <free webserver http port>" +
				"  <product home>" +
				"  <free webserver https port>");
			out.warning("Usage: java LaunchVariablesWriter" +
                                "   <free webserver http port>" +
                                "  <product home>  ");
			System.exit(1);
		}
		LaunchVariablesWriter lvw = new LaunchVariablesWriter(args[1]);
		if(args.length==2)
		{
			lvw.writeFreePort(args[0],args[1]);
		}
		if(args.length==3)
                {
                        lvw.writeFreePort(args[0],args[1],args[2]);
                }
	}
}
