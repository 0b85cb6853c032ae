/*
 * Rewrites a launch XML file so that each property marked checkport="true" holds a port found
 * free, then saves the document over the same file. Each constructor reads the search range from
 * the root's checkport_start and checkport_end attributes before probing, because checkAndGetPort
 * depends on them. Every chosen port goes into freeports, so later properties in the same file
 * skip ports already handed out. The two constructors differ only in the host probed for
 * listeners.
 */
package com.adventnet.san.utils;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JavaLauncherPortCheck{
        private static Logger out = Logger.getLogger(JavaLauncherPortCheck.class.getName());
	Properties variables;
	int checkport_start = 0;
	int checkport_end = 0;
	/**
	 * Holds the ports already assigned during this run, and checkAndGetPort treats any port in it
	 * as taken without probing. It also holds fallback results, which are the original ports.
	 */
	ArrayList freeports = new ArrayList();

	public JavaLauncherPortCheck(String launchxml) throws Exception {
		String portChangeMessage="";
		
		Document doc = XmlUtil.parseAndCreateDocument(launchxml,false);
		Element root = doc.getDocumentElement();
		
		// Both attributes must be present integers, or parseInt throws before the file is saved.
		checkport_start = Integer.parseInt(root.getAttribute("checkport_start"));
		checkport_end = Integer.parseInt(root.getAttribute("checkport_end"));
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
        		Element el = (Element)nl.item(i);
        		String name = el.getAttribute("name");
        		String value = el.getAttribute("value");
        		String checkport = el.getAttribute("checkport");
        		if(checkport != null && checkport.equals("true"))
        		{
                		int freeport = checkAndGetPort("localhost",Integer.parseInt(value));			
				freeports.add(new Integer(freeport));
				if(name.equalsIgnoreCase("webserver.port") || name.equalsIgnoreCase("ssl.port"))
				{
					int portNumber=Integer.valueOf(value);
					if(portNumber!=freeport){
						portChangeMessage=portChangeMessage +" "+name+ " is occupied some other server instance ,changing the port to ::"+freeport;
					}
				}
                		value = String.valueOf(freeport);	
				// A result of 0 leaves the attribute as it was.
				if(freeport!=0){
					el.setAttribute("value",value);
				}
        		}
		}
               
		
		if(portChangeMessage !=null && portChangeMessage.length()>0){
		}

		// Saving overwrites the input file, so the ports chosen on this run become the starting
		// values for the next run.
		XmlUtil.saveDocument(doc,launchxml);
	}
	/**
	 * hostName is used only for the connect probe; a null or empty name falls back to localhost
	 * inside checkAndGetPort.
	 */
	public JavaLauncherPortCheck(String launchxml, String hostName) throws Exception{
		String portChangeMessage="";
		
		Document doc = XmlUtil.parseAndCreateDocument(launchxml,false);
		Element root = doc.getDocumentElement();
		
		checkport_start = Integer.parseInt(root.getAttribute("checkport_start"));
		checkport_end = Integer.parseInt(root.getAttribute("checkport_end"));
		
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++) {
        		Element el = (Element)nl.item(i);
        		String name = el.getAttribute("name");
        		String value = el.getAttribute("value");
        		String checkport = el.getAttribute("checkport");
        		if(checkport != null && checkport.equals("true")) {
				    int freeport = checkAndGetPort(hostName,Integer.parseInt(value));			
				    freeports.add(new Integer(freeport));
				    if(name.equalsIgnoreCase("webserver.port") || name.equalsIgnoreCase("ssl.port")){
					    int portNumber=Integer.valueOf(value);
					    if(portNumber!=freeport){
						    portChangeMessage=portChangeMessage +" "+name+ " is occupied some other server instance ,changing the port to ::"+freeport;
					    }
				    }
				    value = String.valueOf(freeport);
				    if(freeport!=0){
					    el.setAttribute("value",value);		
				    }
        		}
		}
               
		
		if(portChangeMessage !=null && portChangeMessage.length()>0 ){
		}

		XmlUtil.saveDocument(doc,launchxml);
	}

	// Returns the first free port, trying the given one and then the check range in steps of 10
	int checkAndGetPort(String hostName,int port) {
		int temp_port = port;
		if(hostName == null || (hostName!=null && hostName.equals("")))
			hostName = "localhost";
		// Each pass tests the current candidate; if it is taken, the next candidate becomes i.
		// Example with start 9000, end 9030 and 8080, 9000 and 9010 all busy: 8080, 9000, 9010
		// and 9020 are tested and 9020 is returned if free, else 8080. If start >= end, the given
		// port comes back untested.
		for(int i=checkport_start;checkport_start<checkport_end && i-10<checkport_end;i+=10) {
			try {
				Integer tport = new Integer(port);
				// A port already given to an earlier property is skipped without any network
				// probe.
				if(freeports.contains(tport)) {
					port = i;
				}else {
					// A successful connect means something is listening, so the candidate is taken
					// and the loop moves on.
					Socket soc = new Socket(hostName,port);
					soc.close();
					port = i;
				}	
			}catch(Exception e) {
				// The connect failed, so binding a ServerSocket on the port confirms it is free
				// before it is returned. The bind is on all local addresses rather than on
				// hostName.
				try {
					ServerSocket ser_soc = new ServerSocket(port);
					ser_soc.close();
					return port;
				}catch(Exception soc_ex) {
					port = i;
				}
			}
		}
		// Reached when no tested candidate could be bound, or when the range is empty, so the
		// caller may get back a port that is still busy.
		return temp_port;
	}

	public static void main(String args[]) throws Exception {
		if(args.length==0){
			System.exit(1);
		}
                // Two arguments probe the given host and one probes localhost; zero exits with
                // status 1, and three or more do nothing.
                if(args.length==2 ){
                   new JavaLauncherPortCheck(args[0],args[1]);
			
                }else if(args.length==1){
		   new JavaLauncherPortCheck(args[0]);
                }
	}

}
