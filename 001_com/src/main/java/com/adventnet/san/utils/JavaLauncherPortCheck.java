/*
 * Checks the ports listed in a launch-variables XML file and rewrites the file with ports found
 * free on this host. The constructor reads the checkport_start and checkport_end range, runs
 * checkAndGetPort for each property marked checkport="true", and records each chosen port in
 * freeports so later properties cannot receive the same one. When a web server port would have to
 * move under the current transfer mode, an IllegalArgumentException is thrown before the file is
 * saved, and main can then restore the backup file.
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

	private static Logger out =Logger.getLogger(JavaLauncherPortCheck.class.getName());

	Properties variables;
	int checkport_start=0;
	int checkport_end=0;
	/**
	 * Integer ports already chosen in this run; checkAndGetPort treats them as busy.
	 */
	ArrayList freeports = new ArrayList();

	public JavaLauncherPortCheck(String launchxml)throws Exception
	{
		String transferMode = OpStorWebSvrUtil.getInstance().getTransferMode();
		String portChangeMessage =""; 
		Document doc = XmlUtil.parseAndCreateDocument(launchxml,false);	
		Element root = doc.getDocumentElement();
		// A missing attribute makes getAttribute return an empty string, so parseInt throws
		// NumberFormatException.
		checkport_start = Integer.parseInt(root.getAttribute("checkport_start"));
		checkport_end   = Integer.parseInt(root.getAttribute("checkport_end"));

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

					int portNumber = Integer.valueOf(value);
					out.info("JavaLauncherPortCheck.JavaLauncherPortCheck] port Number :"+portNumber+" || Free Port :"+freeport);
					out.info("JavaLauncherPortCheck.JavaLauncherPortCheck] transferMode:"+transferMode+" || Name :"+name);
					// For example, with mode "https" an ssl.port change is accepted, but
					// webserver.port must keep its configured value; with "both", both ports must.
					if(transferMode.equalsIgnoreCase("both") || (name.equalsIgnoreCase("webserver.port") && (transferMode.equalsIgnoreCase("https") || transferMode.equalsIgnoreCase("http"))))
					{
						if(portNumber != freeport)
						{
							portChangeMessage += " "+name+" is occupied some other server instance..";
							throw new IllegalArgumentException(portChangeMessage);
						}
					}
				}
				value = String.valueOf(freeport);
				// Only a nonzero port is written back into the element.
				if(freeport != 0 )
				{
					el.setAttribute("value",value);
				}
			}
		}
		
		if(null != portChangeMessage && portChangeMessage.length() > 0)
		{
		}
		// The document is saved only when no exception occurred above.
		XmlUtil.saveDocument(doc,launchxml);
	}

	/**
	 * Returns the first candidate that is not in freeports, refuses a client connection, and can
	 * then be bound with a ServerSocket. If checkport_start is not below checkport_end, the loop
	 * never runs and the given port is returned untested.
	 */
	int checkAndGetPort(String host_name,int port)
	{
		String hostName=host_name;
		int temp_port=port;
		if(host_name == null || (host_name != null && host_name.equals("") ) )
		{
			hostName="localhost";
		}	
		// Tests the given port first, then checkport_start, +10, and so on below checkport_end.
		// Example: port 8080 with range 9000-9030 tests 8080, 9000, 9010 and 9020; if all are
		// busy, 8080 is returned unchanged.
		for(int i=checkport_start;checkport_start<checkport_end && i-10<checkport_end;i=i+10)
		{

			try 
			{
			Integer tport = new Integer(port);
				if(freeports.contains(tport))
				{
					port=i;
					continue;
				}
				Socket soc=new Socket(hostName,port);
				soc.close();
				port=i;
				continue;
			}
			catch(Exception e) 
			{
			 	try
			 	{
                                	ServerSocket ser_soc = new ServerSocket(port);
					ser_soc.close();
					return port;
	                    }catch(Exception soc_ex)
        	                {
					port=i;	
                	    }

			}
		}
		return temp_port;
	}
	/**
	 * args[0] is the XML path; with args[1] equal to "true", an IllegalArgumentException
	 * (including a NumberFormatException from a bad range) first copies the backup in ./conf back
	 * over launch_variables.xml, then is rethrown. With no arguments, the process exits with
	 * status 1.
	 */
	public static void main(String args[])throws Exception
	{
		out.info("JavaLauncherPortCheck.main] Main  ");
		if(args.length == 0)
		{
			
			System.exit(1);

		}
		if(args.length >=1)
		{
			try
			{
				
			new JavaLauncherPortCheck(args[0]);
			}
			catch (IllegalArgumentException e) {
				if(args.length == 2 && null != args[1] && args[1].equalsIgnoreCase("true")) {
					out.info("JavaLauncherPortCheck.main] Copying the backup to lunach_variable.xml");
					LaunchVariablesWriter.copyLaunchVariable("launch_variables_backup.xml","launch_variables.xml");
				}
				throw e;
			}
		}

	}
}
