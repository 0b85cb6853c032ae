/*
 * Switches a web application install between its normal setup and an alternate setup tied to a
 * remote server, driven from the command line. main picks the path from the first argument.
 * Configuring first saves web.xml, seed.file, the stylesheet and, under HTTPS, ssl_server.xml into
 * rootDir/backup, but only the first time, and then copies alternate versions over them. It also
 * writes a flag property file, asks the remote server for a console port, downloads two jars into
 * WEB-INF/lib and records host and port in consolefilter.properties. Reverting copies the saved
 * backups back and deletes the flag file, so it depends on an earlier configure run having made
 * those backups.
 */
package com.adventnet.san.it360integ;

import com.adventnet.nms.util.PureServerUtils;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.utils.OpStorWebSvrUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Properties;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * This class will Configure or UnConfigure OpStor to IT360. It performs
 * the following: 1.Creation of it360edition.properties file 2.Download the
 * needed jars from the server specified 3.Replace or restore the web.xml
 * 4. Configure/UnConfigure SSL based on OpStor setup 5. Replace or restore
 * the seed.file 6. Apply or Revert CSS 7. Modifying the consolefilter
 * properties file
 */
public class ConfigureIT360Util
{
	/** The web application's WEB-INF (its web.xml and lib), under the root directory. */
	private static final String WEB_INF = "webapps" + File.separator + "san" + File.separator + "webnms" + File.separator + "WEB-INF";

	/**
	 * Exit status is 0 on success and 1 on any exception, whose message is printed first.
	 * Configuring reads args[1] and args[2] as host and port. Passing "e" alone makes args[1]
	 * throw inside the try, so the run ends with status 1.
	 */
	public static void main(String[] args) {
		System.out.println("Entering into the new file");
		// With no arguments the usage text is printed and the process exits with status 0 without
		// touching any file.
		if (args.length == 0) {
			System.out
					.println("Usage configureIT360.bat <IT360_HOST> <IT360_PORT>");
			System.out.println("Enter the HOST NAME where IT360 Server is running");
			System.out.println("Enter the PORT NUMBER in which IT360 Server is running");
			System.exit(0);
		}

		try {
			// Only the exact string "e" selects configuring. Any other value, for example "E" or
			// "d", runs the revert path and ignores the remaining arguments.
			if  (args[0].equals("e")) {
				ConfigureIT360Util.configureIT360(args);
			} else {
				ConfigureIT360Util.unConfigureIT360();
			}
			System.exit(0);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			System.exit(1);
		}

	}

	/**
	 * The backup directory must exist before the copy steps below write into it. The file swaps
	 * run before the network step, so a failed download or an unreachable host leaves the earlier
	 * swaps in place.
	 */
	private static void configureIT360(String[] args)
			throws Exception
	{

		String backup = PureUtils.rootDir + "backup";
		File backupDir = new File(backup);

		if (!backupDir.exists()) {
			// mkdir creates only the last level, so rootDir itself must already exist.
			backupDir.mkdir();
		}
		String host = args[1];
		String port = args[2];
		// The remote server is contacted with the same protocol the local web server uses, and the
		// same flag later selects the SSL step and the server.secure value.
		boolean isHttps = OpStorWebSvrUtil.getInstance().isHttps();
		String protocol = isHttps ? "https" : "http";

		// Rejects a blank or whitespace-only host or port, for example a port of "  " trims to ""
		// and throws. protocol is always "http" or "https", so its clause never matches.
		if (((port != null) & (port.trim().equals("")))
				|| ((host != null) & (host.trim().equals("")))
				|| ((protocol != null) & (protocol.trim().equals(""))))
		{
			System.out.println("\n");
			System.out
					.print("You have not entered a proper value, hence quitting");
			throw new Exception(
					"You have not entered a proper value, hence quitting");
		}

		// The flag file is written before any configuration file is swapped.
		createIT360PropFile();

		configureSSLXML(isHttps);
		configureWebXML();
		configureSeedFile();
		applyCSS();
		// Besides finding the port, this step downloads the jars and updates
		// consolefilter.properties.
		getConsolePort(protocol, host, port, isHttps);

	}

	/**
	 * Restores each swapped file from rootDir/backup and removes the flag file. The downloaded
	 * jars and the values written to consolefilter.properties are left as they are.
	 */
	private static void unConfigureIT360() throws Exception
	{
		removeCSS();
		unConfigureSSLXML();
		unConfigureWEBXML();
		deleteIT360EditionFile();
		unConfigureSeedFile();
	}

	/**
	 * Requests requestType=getConsolePort from the remote servlet and uses the last line of the
	 * reply, trimmed, as the console port. An empty reply keeps the default "8100". For example, a
	 * reply of "8443" means the jars are fetched from host:8443 and iam.server becomes host:8443.
	 * Any failure is rethrown as a plain Exception carrying only the message.
	 */
	private static void getConsolePort(String protocol, String host,
			String port, boolean isHttps) throws Exception
	{

		String consolePort = "8100";
		URL apmUrl = null;
		java.io.BufferedReader in = null;
		try {
			apmUrl = new URL(protocol + "://" + host + ":" + port
					+ "/servlet/SANDevicesHandlerServlet?"
					+ "requestType=getConsolePort");
			System.out.println("\n");
			URLConnection yc = apmUrl.openConnection();
			in = new BufferedReader(new InputStreamReader(
					yc.getInputStream()));
			String inputLine;
			// Each line overwrites the previous value, so only the final line of the response
			// counts.
			while ((inputLine = in.readLine()) != null) {
				consolePort = inputLine.trim();
				System.out.println("\n");
			}
			
			System.out.println("Console Port is "+consolePort);		
			in.close();
			// Both follow-up calls use the port returned by the server, not the port the user
			// typed.
			downloadJars(protocol, host, consolePort, isHttps);
			updateConsolePort(host, consolePort, isHttps);

		} catch (Exception e) {
			System.out.println("\n");
			System.out.println(e.getMessage());
			throw new Exception(e.getMessage());
		} finally {
			try {
				in.close();
			} catch (Exception e2) {
				System.out.println("");
			}
		}

	}

	/**
	 * Loads the existing file, sets two keys and writes the whole file back. The other keys keep
	 * their values, but comments in the original file are lost because Properties does not keep
	 * them. A missing file raises an exception instead of being created.
	 */
	private static void updateConsolePort(String host, String port,
			boolean isHttps) throws Exception
	{
		String f = PureUtils.rootDir + "conf" + File.separator
				+ "consolefilter.properties";
		File fileName = new File(f);
		FileInputStream in = null;

		try {

			if (!fileName.exists()) {
				System.out.println("File not found! " + fileName);
				throw new Exception("File not found! " + fileName);
			}

			Properties pro = new Properties();
			in = new FileInputStream(fileName);
			pro.load(in);
			// Mirrors the local HTTPS setting as the string "true" or "false".
			pro.setProperty("server.secure", isHttps ? "true" : "false");
			pro.setProperty("iam.server", host + ":" + port);
			// The output stream is opened only after loading, because opening it truncates the
			// file.
			FileOutputStream out = new FileOutputStream(fileName);
			try {
				pro.store(out, null);
			} finally {
				out.close();
			}
			
			System.out.println("\n");
			System.out.println("Configured the consolefilter.properties successfuly!");

		} catch (IOException e) {
			System.out.println("\n");
			System.out.println(e.getMessage());
			throw new Exception(e.getMessage());
		} finally {
			try {
				in.close();
			} catch (Exception e2) {
				System.out.println("");
			}
		}
	}

	private static HostnameVerifier hv = new HostnameVerifier()
	{
		public boolean verify(String urlHostName, SSLSession session)
		{
			return true;
		}
	};

	private static void handleLicFiles() throws Exception
	{
		ArrayList licFiles = new ArrayList();
		licFiles.add("product.dat");
		licFiles.add("petinfo.dat");

		String srcFile = PureUtils.rootDir + "classes"
				+ File.separator + "AdventNetLicense.xml";
		File licFile = new File(srcFile);
		if (licFile.exists())
		{
			licFiles.add("AdventNetLicense.xml");
		} else {
			licFiles.add("StandardEvaluation.xml");
		}

		for (int i = 0; i < licFiles.size(); i++) {
			String file = (String) licFiles.get(i);
			String src = PureUtils.rootDir + "classes"
					+ File.separator + file;
			String dest = PureUtils.rootDir + "backup"
					+ File.separator + file;
			System.out.println("src " + src + " Dest " + dest);
			PureServerUtils.copyFile(src, dest);
		}
		
		String[] licIt360Files = new String[] {
			"product.dat","petinfo.dat"
		};
			
		for (int i = 0; i < licIt360Files.length; i++) {  		   
				
			String src = PureUtils.rootDir+ "conf" +File.separator + "it360"+File.separator + licIt360Files[i];
			String dest= PureUtils.rootDir+ "classes" +File.separator + licIt360Files[i];
			System.out.println("src "+src + " Dest "+dest);
			PureServerUtils.copyFile(src, dest);

		}
		
			String src = PureUtils.rootDir+ "conf" +File.separator + "it360"+File.separator + "StandardEvaluation.xml";
			String dest= PureUtils.rootDir+ "classes" +File.separator + "AdventNetLicense.xml";
			System.out.println("src "+src + " Dest "+dest);
			PureServerUtils.copyFile(src, dest);		
		System.out.println("Applied the LIC files successfuly!");
	}

	/**
	 * Creates an empty file when none exists so that load has something to read, keeps any keys
	 * already present and sets it360=true. Any failure is reported and rethrown with its message.
	 */
	private static void createIT360PropFile() throws Exception
	{
		FileInputStream fis = null;
		FileOutputStream fos = null;
		Properties props = new Properties();

		try {

			String fileName = PureUtils.rootDir + "conf"
					+ File.separator + "it360edition.properties";
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			fis = new FileInputStream(fileName);
			props.load(fis);
			props.setProperty("it360", "true");
			// As with the console filter file, the output is opened only after the existing
			// contents have been loaded.
			fos = new FileOutputStream(fileName);
			props.store(fos,
					"File created to set IT360 on OpStor server restart");
			
			System.out.println("Created the it360edition.properties files successfuly!");

		} catch (Exception e) {
			System.out.println("Failed to create the it360edition.properties");
			throw new Exception(e.getMessage());
		} finally {
			try {
				fis.close();
				fos.close();
			} catch (Exception e) {
				System.out.println("");
			}
		}
	}

	private static void downloadJars(String protocol, String host,
			String port, boolean isHttps) throws Exception
	{

		final int BUFFER_SIZE = 1024;
		BufferedInputStream bufIn = null;
		BufferedOutputStream bufOut = null;

		try {
			String urlToGet = protocol + "://" + host + ":" + port;
			URL url = new URL(urlToGet + "/consolelibpath/console-api.jar");
			System.out.println("URL is "
					+ url.toString());
			URLConnection conn = null;
			conn = url.openConnection();
			InputStream inStream = conn.getInputStream();
			// available() reports only the bytes readable without blocking, not the size of the
			// jar.
			System.out.println(inStream.available());

			bufIn = new BufferedInputStream(inStream);

			String opStorDir = PureUtils.rootDir + File.separator
					+ WEB_INF + File.separator + "lib" + File.separator
					+ "console-api.jar";

			File fileWrite = new File(opStorDir);
			OutputStream out = new FileOutputStream(fileWrite);
			bufOut = new BufferedOutputStream(out);

			byte[] buffer = new byte[BUFFER_SIZE];
			while (true) {
				// Copies 1024-byte chunks until read returns -1 at end of stream. A full buffer is
				// never zero-length, so 0 does not end the loop early.
				int nRead = bufIn.read(buffer, 0, buffer.length);
				if (nRead <= 0)
					break;
				bufOut.write(buffer, 0, nRead);
			}
			bufOut.flush();
			out.close();
			inStream.close();

			System.out.println("Successfully downloaded the console-api.jar");

		} catch (Exception e) {
			System.out.println("Failed to download the console-api.jar");
			throw new Exception(e.getMessage());
		} finally {
			try {
				bufIn.close();
				bufOut.close();
			} catch (Exception e2) {
				System.out.println("");
			}
		}
		// The second download reuses the bufIn and bufOut variables from the first.
		try {

			String urlToGet = protocol + "://" + host + ":" + port;

			URL url = new URL(urlToGet + "/consolelibpath/IT360LicObj.jar");
			InputStream inStream = url.openStream();

			System.out.println(inStream.available());

			bufIn = new BufferedInputStream(inStream);

			String opStorDir = PureUtils.rootDir + File.separator
					+ WEB_INF + File.separator + "lib" + File.separator
					+ "IT360LicObj.jar";

			File fileWrite = new File(opStorDir);
			OutputStream out = new FileOutputStream(fileWrite);
			bufOut = new BufferedOutputStream(out);

			byte[] buffer = new byte[BUFFER_SIZE];
			while (true) {
				int nRead = bufIn.read(buffer, 0, buffer.length);
				if (nRead <= 0)
					break;
				bufOut.write(buffer, 0, nRead);
			}
			bufOut.flush();
			out.close();
			inStream.close();

			System.out.println("Successfully downloaded the IT360LicObj.jar");

		} catch (Exception e) {
			System.out.println("Failed to download the IT360LicObj.jar");
			throw new Exception(e.getMessage());

		} finally {
			try {
				bufIn.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				bufOut.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Backs up the stylesheet, overwrites it with the alternate stylesheet, then swaps the two
	 * arrow images. The image paths are relative to the process working directory, not rootDir,
	 * and renameTo results are ignored.
	 */
	private static void applyCSS() throws Exception
	{

		String src = PureUtils.rootDir + "webclient" + File.separator
				+ "common" + File.separator + "css" + File.separator
				+ "style_indigo.css";
		String dest = PureUtils.rootDir + "backup" + File.separator
				+ "style_indigo.css";

		File file = new File(dest);
		// The backup is taken only once, so a second configure run cannot replace the saved
		// original with the already swapped stylesheet.
		if (!file.exists()) {
			PureServerUtils.copyFile(src, dest);
		}
		String src1 = PureUtils.rootDir + "webclient" + File.separator
				+ "common" + File.separator + "css" + File.separator
				+ "it360_style_indigo.css";
		String dest1 = PureUtils.rootDir + "webclient" + File.separator
				+ "common" + File.separator + "css" + File.separator + "style_indigo.css";
		PureServerUtils.copyFile(src1, dest1);

		File it360down = new File("it360_arrow_down.gif");
		File it360up = new File("it360_arrow_up.gif");

		File opstordown = new File("arrow_down.gif");
		File opstorup = new File("arrow_up.gif");

		// The current images are renamed away first so their names are free for the alternate
		// images. For example, arrow_down.gif gets the prefixed name, then it360_arrow_down.gif
		// becomes arrow_down.gif.
		opstordown.renameTo(new File("opstor_arrow_down.gif"));
		opstorup.renameTo(new File("opstor_arrow_up.gif"));

		it360down.renameTo(opstordown);
		it360up.renameTo(opstorup);
		System.out.println("Applied the CSS files successfuly!");
	}

	/**
	 * Follows the same backup-once-then-overwrite pattern, replacing web.xml with the alternate
	 * descriptor in the same WEB-INF directory.
	 */
	private static void configureWebXML() throws Exception
	{
		String src = PureUtils.rootDir + WEB_INF + File.separator
				+ "web.xml";
		String dest = PureUtils.rootDir + "backup" + File.separator
				+ "web.xml";

		File file = new File(dest);
		if (!file.exists()) {
			PureServerUtils.copyFile(src, dest);
		}
		String src1 = PureUtils.rootDir + WEB_INF + File.separator
				+ "web_it360.xml";
		String dest1 = PureUtils.rootDir + WEB_INF + File.separator
				+ "web.xml";
		PureServerUtils.copyFile(src1, dest1);
		System.out.println("Configured the WEB files successfuly!");

	}

	
	/**
	 * Does nothing over plain HTTP. Both the alternate file and the live ssl_server.xml are under
	 * tomcat/conf/backup. The live file is saved to rootDir/backup once and then overwritten.
	 */
	private static void configureSSLXML(boolean isHttps) throws Exception
	{
		if (isHttps) {
			String src = PureUtils.rootDir + "tomcat" + File.separator
					+ "conf" + File.separator + "backup" + File.separator
					+ "ssl_server.xml";
			String dest = PureUtils.rootDir + "backup" + File.separator
					+ "ssl_server.xml";

			File file = new File(dest);
			if (!file.exists()) {
				System.out.println("src " + src + " Dest " + dest);
				PureServerUtils.copyFile(src, dest);
			}
			String src1 = PureUtils.rootDir + "tomcat" + File.separator
					+ "conf" + File.separator + "backup" + File.separator
					+ "ssl_server_it360.xml";
			String dest1 = PureUtils.rootDir + "tomcat"
					+ File.separator + "conf" + File.separator + "backup"
					+ File.separator + "ssl_server.xml";
			System.out.println("src1 " + src1 + " Dest1 " + dest1);
			PureServerUtils.copyFile(src1, dest1);
			System.out.println("Configured the SSL files successfuly!");
		}
	}

	/**
	 * Saves conf/seed.file once and then replaces it with the alternate seed file from the same
	 * directory.
	 */
	private static void configureSeedFile() throws Exception
	{
		String src = PureUtils.rootDir + "conf" + File.separator
				+ "seed.file";
		String dest = PureUtils.rootDir +  "backup"
				+ File.separator + "seed.file";

		File file = new File(dest);
		if (!file.exists()) {
			PureServerUtils.copyFile(src, dest);
		}
		String src1 = PureUtils.rootDir + "conf" + File.separator
				+ "seed_it360.file";
		String dest1 = PureUtils.rootDir + "conf" + File.separator
				+ "seed.file";
		PureServerUtils.copyFile(src1, dest1);
		System.out.println("Configured the seed.file successfuly!");
	}

	/**
	 * The backup stays in place after the restore, so a later configure run keeps it rather than
	 * taking a fresh copy.
	 */
	private static void unConfigureWEBXML() throws Exception
	{
		String src1 = PureUtils.rootDir + "backup" + File.separator
				+ "web.xml";
		String dest1 = PureUtils.rootDir + WEB_INF + File.separator
				+ "web.xml";
		PureServerUtils.copyFile(src1, dest1);
		System.out.println("UnConfigured the WEB files successfuly!");

	}

	/**
	 * Copies the saved seed file back into conf. It needs the backup created by an earlier
	 * configure run.
	 */
	private static void unConfigureSeedFile() throws Exception
	{
		String src1 = PureUtils.rootDir + "backup" + File.separator
				+ "seed.file";
		String dest1 = PureUtils.rootDir + "conf" + File.separator
				+ "seed.file";
		PureServerUtils.copyFile(src1, dest1);
		System.out.println("UnConfigured the seed.file successfuly!");
	}

	/**
	 * Reads the HTTPS setting at revert time and restores ssl_server.xml only when it is currently
	 * HTTPS.
	 */
	private static void unConfigureSSLXML() throws Exception
	{
		boolean isHttps = OpStorWebSvrUtil.getInstance().isHttps();
		if (isHttps) {
			String src1 = PureUtils.rootDir + "backup" + File.separator
					+ "ssl_server.xml";
			String dest1 = PureUtils.rootDir + "tomcat" + File.separator
					+ "conf" + File.separator + "backup" + File.separator
					+ "ssl_server.xml";

			PureServerUtils.copyFile(src1, dest1);
			System.out.println("Reverted the SSL files successfuly!");
		}
	}

	/**
	 * Restores the saved stylesheet and reverses the image swap. The current arrow images go back
	 * to their it360_ names, then the prefixed originals take back arrow_down.gif and
	 * arrow_up.gif, again relative to the working directory.
	 */
	private static void removeCSS() throws Exception
	{

		String src1 = PureUtils.rootDir + "backup" + File.separator
				+ "style_indigo.css";
		String dest1 = PureUtils.rootDir + "webclient" + File.separator
				+ "common" + File.separator + "css" + File.separator
				+ "style_indigo.css";
		PureServerUtils.copyFile(src1, dest1);

		File it360down = new File("arrow_down.gif");
		File it360up = new File("arrow_up.gif");

		File opstordown = new File("opstor_arrow_down.gif");
		File opstorup = new File("opstor_arrow_up.gif");

		it360down.renameTo(new File("it360_arrow_down.gif"));
		it360up.renameTo(new File("it360_arrow_up.gif"));

		opstordown.renameTo(it360down);
		opstorup.renameTo(it360up);
		System.out.println("Reverted the CSS files successfuly!");
	}
	
	private static void restoreLicFiles() throws Exception
	{
		ArrayList licFiles = new ArrayList();
		licFiles.add("product.dat");
		licFiles.add("petinfo.dat");

		String srcFile = PureUtils.rootDir + "backup"
				+ File.separator + "AdventNetLicense.xml";
		File licFile = new File(srcFile);
		if (licFile.exists())
		{
			licFiles.add("AdventNetLicense.xml");
		} else {
			licFiles.add("StandardEvaluation.xml");
		}

		for (int i = 0; i < licFiles.size(); i++) {
			String file = (String) licFiles.get(i);
			String src = PureUtils.rootDir + "backup"
					+ File.separator + file;
			String dest = PureUtils.rootDir + "classes" + File.separator
					+ file;
			System.out.println("src " + src + " Dest " + dest);
			PureServerUtils.copyFile(src, dest);
		}
		System.out.println("Reverted the Lic files successfuly!");
	}
	
	/**
	 * A missing file is not an error. The result of delete is not checked, so the success message
	 * prints in every case.
	 */
	private static void deleteIT360EditionFile() throws Exception
	{
		String f = PureUtils.rootDir + "conf" + File.separator
				+ "it360edition.properties";
		File fileName = new File(f);
		if (fileName.exists()) {
			fileName.delete();
		}
		
		System.out.println("Deleted the it360 edition files successfuly!");
	}
}
