/*
 * Rewrites the webserver.port and ssl.port values in conf/launch_variables.xml under a product
 * home directory, and keeps a byte copy of that file as a backup. An instance parses the XML once
 * in its constructor and keeps the DOM; each writeFreePort edits that tree and saves it back. main
 * first copies launch_variables.xml to launch_variables_backup.xml, then loads the file and writes
 * one or two ports, so JavaLauncherPortCheck.main can later copy the backup back over it.
 */
package com.adventnet.san.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** This class will write the new free webserver port (and optionally the
 * ssl port) to the launch_variables.xml.
 *
 */

public class LaunchVariablesWriter
{

	static Logger out =Logger.getLogger("com.adventnet.san.utils.LaunchVariablesWriter");
	/**
	 * The constructors resolve this path against the product home, whereas the two-argument
	 * copyLaunchVariable uses "conf" under the working directory.
	 */
	String launchxml = "conf/launch_variables.xml";
	/**
	 * Set only by the constructor; every writeFreePort edits this in-memory tree, so edits from
	 * one call are carried into the next save.
	 */
	Document doc;
	Element root;


	public LaunchVariablesWriter()
	{
		this(".");
	}

	public LaunchVariablesWriter(String producthome)
	{
		// The file is parsed at construction, so it must exist before an instance is created.
		doc= XmlUtil.parseAndCreateDocument(producthome+File.separator+launchxml,false);
		root = doc.getDocumentElement();
	}

	// writes the webserver port number to the xml file
	void writeFreePort(String freeport,String producthome)
	{
		// The file is saved to the path built from the producthome argument, not the
		// constructor's, so a different home writes the loaded document to another file.
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
			Element el = (Element)nl.item(i);
			String name = el.getAttribute("name");
			el.getAttribute("value");
			if(name.equals("webserver.port"))
			{
				el.setAttribute("value",freeport);
			}
		}
		XmlUtil.saveDocument(doc,producthome+File.separator+launchxml);
	}
	void writeFreePort(String httpPort,String producthome,String httpsPort) 
	{
		// Every property named webserver.port or ssl.port is updated, other properties stay as
		// they are, and the file is saved once.
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
			Element el = (Element)nl.item(i);
			String name = el.getAttribute("name");
			el.getAttribute("value");
			if(name.equals("webserver.port"))
			{
				el.setAttribute("value",httpPort);
			}
			else if(name.equals("ssl.port"))
			{
				el.setAttribute("value",httpsPort);
			}
		}
		XmlUtil.saveDocument(doc,producthome+File.separator+launchxml);
	}
	

	void writeFreePort(String freeport)
	{
		// Always saves under the working directory.
		writeFreePort(freeport,".");
	}

	// returns the values of all checkport variables other than webserver.port
	String[] getOpStorPorts()
	{
		ArrayList ports = new ArrayList();
		NodeList nl = root.getElementsByTagName("property");
		int length = nl.getLength();
		for(int i=0;i<length;i++)
		{
			Element el = (Element)nl.item(i);
			String checkport = el.getAttribute("checkport");
			String name = el.getAttribute("name");
			if(checkport != null && checkport.equals("true"))
			{
				if(!name.equals("webserver.port"))
				{
					ports.add(el.getAttribute("value"));
				}
			}
		}
		// The values come in document order, giving an empty array when none qualify.
		return (String[]) ports.toArray(new String[0]);
	}


	public static void copyLaunchVariable(String sourceFileName, String destinationFileName)
	{
		// Resolves conf against the working directory.
		copyLaunchVariable(".", sourceFileName, destinationFileName);
	}

	private static void copyLaunchVariable(String producthome, String sourceFileName, String destinationFileName)
	{
		out.info("LaunchVariablesWriter.copyLaunchVariable] Copying the launch_variable.xml to backup ");
		File source = new File(producthome + File.separator + "conf" + File.separator+sourceFileName);
		File dest = new File(producthome + File.separator + "conf" + File.separator+destinationFileName);
		FileChannel sourceChannel = null;
		FileChannel destChannel = null;
		try {
			// The source is opened first, so a missing source fails before the destination is
			// opened or truncated. An IOException is only printed, so callers cannot tell the copy
			// failed.
			sourceChannel = new FileInputStream(source).getChannel();
			destChannel = new FileOutputStream(dest).getChannel();
			// Copies from offset 0 for the source's full size into the destination, which
			// FileOutputStream has truncated.
			destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
		}
		catch (IOException e) {

			e.printStackTrace();
		}
		finally {
			try {
				if(sourceChannel != null) sourceChannel.close();
				if(destChannel != null) destChannel.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}

	}


	public static void main(String args[])
	{


		if(args.length != 2 && args.length != 3 ){
			out.warning("Usage: java LaunchVariablesWriter  <free webserver http port>  <product home>  <free webserver https port>");
			out.warning("Usage: java LaunchVariablesWriter   <free webserver http port>  <product home>  ");
			System.exit(1);
		}

		// The backup is taken before any edit and replaces any earlier backup.
		copyLaunchVariable(args[1],"launch_variables.xml","launch_variables_backup.xml");
		LaunchVariablesWriter lvw = new LaunchVariablesWriter(args[1]);
		// args[0] is the HTTP port, args[1] the product home, and an optional args[2] the HTTPS
		// port.
		if(args.length == 2)
		{
			lvw.writeFreePort(args[0],args[1]);
		}
		if(args.length == 3)
		{
			lvw.writeFreePort(args[0],args[1],args[2]);
		}
	}
}
