package com.adventnet.nms.commonbe;

import com.adventnet.nms.admin.BEFailOverManager;
import com.adventnet.nms.rmi.RMIBindRunnable;
import com.adventnet.nms.startnms.UpdateMaintainer;
import com.adventnet.nms.store.relational.RelationalUtil;
import com.adventnet.nms.util.CommonUtil;
import com.adventnet.nms.util.InternalUtil;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.nms.util.RunProcessInterface;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Class provide generic APIs that can be used by client to access the 
 * BackEnd Processes.  
 */

public class GenericBEAPIImpl extends UnicastRemoteObject implements GenericBEAPI
{
	private static GenericBEAPI api = null;
	private static BEServerContext svrContext = null;

	/**
	 * Constructor
	 *
	 * @exception RemoteException if export fails
	 */
	public GenericBEAPIImpl () throws RemoteException
	{
		super ();

		api = this;
	}//End of GenericBEAPIImpl

	
    /**
     * Returns the singleton instance of Generic BE API Implementation.
     *
     * @return                        The singleton instance of <code>GenericBEAPI</code>
     */
	public static GenericBEAPI getInstance ()
	{
		if (api == null)
		{
			try
			{
				api = new GenericBEAPIImpl ();
			}
			catch (Exception e)
			{
				System.err.println ("Error while instantiating GenericBEAPIImpl");
				e.printStackTrace ();
			}
		}
		
		return api;
	}//End of getInstance

	
	/**
	 * Returns the fileData Object from the Server for the specified filename.
	 *
	 * @param fileName              The file 'absolute or relative' path for which the <code>FileData</code>
	 *                              to be obtained.
	 *                              <ul> 
	 *                               <li>In case of relative path, the path is unique relative to the <b><Root_directory></b>.
	 *                               For instance, assume the server name is <i>myserver</i> and the <b><Root_directory></b> is /NMSPROD then
	 *                               this method returns the fileData for the files "/NMSPROD/conf/nms.conf" for the value of the 
	 *                               filePath "conf/nms.conf"</li>
	 *                               <li>Otherwise it is assumed the filePath is <i>AbsoluteFilePath</i> in the server.
	 *                               For instance, assume the server name is <i>myserver</i>. The service <code>GenericBEAPI.getFileData ("C:\\NMSPROD\\pgsql\\postgres.conf")
	 *                               </code> returns the corresponding <code>FileData</code> object</li>
	 *                              </ul>
	 *
	 * @return FileData             The fileData Object for the requested file.
	 *
	 * @exception RemoteException   Throws this exception if any problem 
	 *                              		is encountered in the network.
	 * @exception IOException       Throws this exception if the specified file
	 *                              		does not exists.
	 *
	 */
	public FileData getFileData (String fileName) throws RemoteException, IOException
	{
		boolean isAbsoluteFilePath = false;

		File toClientFile = new File (fileName);

		if (!toClientFile.isAbsolute ())
		{
			toClientFile = new File (PureUtils.rootDir + fileName);
		}
		else
		{
			isAbsoluteFilePath = true;
		}
		
		checkWithinRootDir (toClientFile);
		checkFileAvailability (toClientFile);

		if (toClientFile.isFile ())
		{
			byte fileContents[] = new byte[(int)toClientFile.length ()];
			InputStream is = CommonUtil.openFile (toClientFile);
			DataInputStream dis = new DataInputStream (is);
			try
			{
				dis.readFully (fileContents);
			}
			finally
			{
				dis.close ();
				is.close ();
			}
			
			FileData fileData = new FileData ();
			fileData.setFileContents (fileContents);
			fileData.setIsDirectory (false);

			if (!isAbsoluteFilePath)
			{
				fileData.setFileName (fileName);
			}
			else
			{
				fileData.setFileName (fileName.substring (new File (PureUtils.rootDir).getAbsolutePath ().length ()));
			}
		
			return fileData;
		}

		throw new IOException (fileName + " is not a file. This method is only for retrieving " + 
										"files. Please use the overloaded method \"public FileData[] " +
										"getFileData(String dirName, int depth) throws RemoteException, " +
										"IOException\" for retrieving all files with the given directory name");
	}//End of getFileData

	
	/**
	 * Returns the fileData Object (and it may contain data from other files 
	 * if the file is a directory) for the requested directory at the specified 
	 * depth level.
	 *
	 * @param dirName               The directory name for which the fileData to be 
	 *                              	obtained.The dirName is unique relative to the
	 *                              	<b><Root_directory></b>. For instance, assume the server
	 *                              	name is <i>myserver</i> and the <b><Root_directory></b> is 
	 *                              	C:\NMSPROD then this method returns the fileData of all the files 
	 *                              	available under the directory C:\NMSPROD\conf for the value of the 
	 *                              	dirName "conf"
	 *
	 * @param maxDepth              An int value specifying the depth level of the files to be included
	 *                                  in the <code>FileData[]</code> to be returned. 
	 *                                  <ul>
	 *                                      <li>If depth = 1 returns 
 	 *                                          <i>conf/nms.conf</i> and <i>conf/nmsmenu.conf</i> but 
 	 *                                          not <i>conf/nms/loggers.conf</i>.</li>
	 *                                      <li>If depth = 0, returns all entries below the dirName (i.e. <i>conf/nms/loggers.conf</i> also). 
 	 *                                          Assume the server name to be <i>myserver</i> and 
 	 *                                          the root directory to be <!-- <Root_Directory></Root_Directory> --> then the
 	 *                                          <i>relFilePath</i> returned by 
 	 *                                          <code>FileData.getFileName()</code> for first entry is "conf" 
 	 *                                          as it is the dirName passed and the rest will be like "conf/appmet.conf", 
 	 *                                          "conf/stdregex.conf" etc.</li>
	 *                                  </ul>
	 *                                  If the depth specified is negative, it defaults to 1.
	 *
	 * @return FileData[]           An array of fileData Objects for the requested directory
	 *                              and all the files/directory(s) of it (including 
	 *                              all the subdirectories of the directories) at the specified 
	 *                              depth level.
	 *
	 * @exception RemoteException   Throws this exception if any problem 
	 *                              	is encountered in the network.
	 * @exception IOException       Throws this exception if the dirName specified is 
	 *                              	a file name.
	 *
	 * @see                         #getFileData(java.lang.String[])
	 * @see                         #getBEServerContext()
	 */
	public synchronized FileData[] getFileData (String dirName, int maxDepth) 
																						throws RemoteException, IOException
	{
		if (maxDepth < 0)
		{
			NmsLogMgr.MISCUSER.log (NmsUtil.GetString ("Invalid depth level given ") + maxDepth +
															   " . " + NmsUtil.GetString ("Only non negative integers are "+
															   "allowed. Defaulting to 1"), 3);

			maxDepth = 1;
		}

		if (maxDepth == 0)
		{
			maxDepth = Integer.MAX_VALUE;
		}

		File dir = new File (PureUtils.rootDir + dirName);
		checkWithinRootDir (dir);
		checkFileAvailability (dir);

		if (dir.isDirectory ())
		{
			fileList = new Vector ();
			this.maxDepth = maxDepth;

			recurseAndGetTheFiles (dir, 1);
			int size = fileList.size ();
			FileData[] fileData = new FileData[size];

			for (int i = 0; i < size; i++)
			{
				fileData[i] = (FileData)fileList.elementAt (i);
			}

			fileList = null;
			this.maxDepth = 1;

			return fileData;
		}

		throw new IOException (dirName + " is not a directory. This method is only for retrieving " + 
										"files under directory. Please use the overloaded method " +
										"\"public FileData getFileData(String fileName) throws RemoteException, " +
										"IOException\" for retrieving specific files");
	}//End of getFileData

	
	/**
	 * Returns a FileData[] for the specified array of file names.
	 *
	 * @param filePaths             An array of full file paths for which the <code>FileData[]</code> is to
	 *                              	be returned.
	 *
	 * @return FileData[]           Returns an array of <code>FileData</code>s for the specified array of 
	 *                              	file paths.
	 *
	 * @exception RemoteException   Throws this exception if any problem 
	 *                              	is encountered in the network.
	 * @exception IOException       Throws this exception if the specified file
	 *                              	does not exists.
	 *
	 * @see                         #getFileData(String, int)
	 * @see                         #getFileData(String)
	 */
	public FileData[] getFileData (String[] filePaths) throws RemoteException, IOException
	{
		FileData[] fd = new FileData[filePaths.length];

		for (int i = 0; i < filePaths.length; i++)
		{
			fd[i] = getFileData (filePaths[i]);
		}

		return fd;
	}//End of getFileData


	private void checkWithinRootDir (File file) throws IOException
	{
		String base = new File (PureUtils.rootDir).getCanonicalPath ();
		String path = file.getCanonicalPath ();
		String prefix = base.endsWith (File.separator) ? base : base + File.separator;

		if (!path.equals (base) && !path.startsWith (prefix))
		{
			throw new IOException ("The given file " + file + " is not available in " + 
										  "the server");
		}
	}//End of checkWithinRootDir


	private void checkFileAvailability (File file) throws IOException
	{
		if (!file.exists ())
		{
			throw new IOException ("The given file " + file + " is not available in " + 
										  "the server");
		}
	}//End of checkFileAvailability


	private Vector fileList = null;
	private int maxDepth = 1;
	
	private void recurseAndGetTheFiles (File filepath, int currentDepth) throws RemoteException, IOException
	{
		FileData fd;

		if (filepath.isFile ())
		{
			fd = getFileData (filepath.toString ());

			fileList.addElement (fd);

			return;
		}
		else if (filepath.isDirectory ())
		{
			if (currentDepth > maxDepth)
			{
				return;
			}

			fd = new FileData ();
			fd.setFileName (filepath.getAbsolutePath ().substring ((new File (PureUtils.rootDir)).getAbsolutePath ().length ()));

			System.out.println ("Request from " + receiveClientHost () + " to download the directory " + fd.getFileName ());

			fd.setIsDirectory (true);
			fileList.addElement (fd);

			File[] contents = filepath.listFiles ();

			if (contents == null)
			{
				return;
			}

			for (int i = 0; i < contents.length; i++)
			{
				recurseAndGetTheFiles (contents[i], (currentDepth+1));
			}
		}
	}//End of recurseAndGetTheFiles


	private String receiveClientHost ()
	{
		String rhost = null;

		try
		{
			rhost = RemoteServer.getClientHost ();
		}
		catch (ServerNotActiveException snae)
		{
			snae.printStackTrace ();
		}

		return rhost;
	}//End of receiveClientHost


	/**
	 * Returns the heartbeat of the server as reported by the BEFailOverManager.
	 *
	 * @return long                   Returns the heartbeat of the server.
	 *
	 * @exception RemoteException     Throws this exception if any problem 
	 *                                		is encountered in the network.
	 *
	 * @see                           BEFailOverManager
	 */
	public long checkHeartBeat () throws RemoteException
	{
		return BEFailOverManager.getInstance ().checkHeartBeat ();
	}//End of checkHeartBeat


    /** 
     * Checks whether the WebNMS BackEnd is ready to accept the client connection.
	 *
     * @return boolean                     <i>true</i> if it is ready for the client connection
     *                                    otherwise <i>false</i>
     *
     * @exception RemoteException     Throws this exception if any problem 
     *                                       is encountered in the network.
     * @exception IOException         Throws this exception if any problem encountered while
     *                                       on obtaining the data
    */
	public boolean isReadyForConnection () throws RemoteException, IOException
	{
		if (!NmsUtil.webNMSModulesStarted)
		{
			return false;
		}

		Enumeration e = NmsUtil.runProcessModules.elements ();

		while (e.hasMoreElements ())
		{
			RunProcessInterface rpi = (RunProcessInterface) e.nextElement ();

			if (!rpi.isInitialized ())
			{
				return false;
			}
		}

		e = RMIBindRunnable.bindStatus.keys ();

		while (e.hasMoreElements ())
		{
			String lport = (String) e.nextElement ();
			
			if (RMIBindRunnable.getRMIBindStatus (lport) == 0)
			{
				return false;
			}
		}

		return true;
	}//End of isReadyForConnection

	
	/**
	 * Returns the ServerContext of the BackEnd.
	 *
	 * @return BEServerContext           Returns the BEServerContext of WebNMS BackEnd.
	 *
	 * @exception RemoteException        Throws this exception if any problem 
	 *                                       is encountered in the network.
	 */
	public BEServerContext getBEServerContext () throws RemoteException
	{
		if (svrContext == null)
		{
			svrContext = new BEServerContext ();
								
			TimeZone tz = TimeZone.getDefault ();

			String timeZoneId = tz.getID ();
			
			svrContext.setProperty ("TimeZoneID", timeZoneId);

			String enableSecurity = NmsUtil.getParameter ("ENABLE_RMI_SECURITY");
			svrContext.setProperty ("ENABLE_RMI_SECURITY", enableSecurity);

			String isFailOverEanbled = InternalUtil.getInternalValue ("NMS_BE_FAILOVER");
			svrContext.setProperty ("NMS_BE_FAILOVER", isFailOverEanbled);

			svrContext.setProperty ("WebServerPort", System.getProperty ("webserver.port"));
		}

		return svrContext;
	}//End of getBEServerContext


	private Hashtable standbyInfo = new Hashtable ();
	private int id = 0;
	private MonitorStandby mosby = null;


	/**
	 * Register the standby BackEnd with this Primary BackEnd.
	 *
	 * @param props the properties of the standby Server.
	 *
	 * @return String the unique id for this Standby Server.
	 *
	 * @exception RemoteException        Throws this exception if any problem 
	 *                                       is encountered in the network.
	 */
	public synchronized String registerForStandByServer (Properties props) throws RemoteException
	{
		if (standbyInfo.size () != 0)
		{
			return ("-1");
		}

		id++;
		String generatedID = "STANDBY_" + Integer.toString (id);

		props.put ("FE_SERVER_TYPE", "STANDBY");

		Enumeration e = UpdateMaintainer.getFEList ().elements ();

		while (e.hasMoreElements ())
		{
			Properties standby = (Properties) e.nextElement ();

			if (standby.contains ("PRIMARY"))
			{
				String client_server = (String) standby.get ("CLIENT_SERVER");
				props.put ("CLIENT_SERVER", client_server);

				String max_retry = (String) standby.get ("MAX_RETRY_PERIOD");
				props.put ("MAX_RETRY_PERIOD", max_retry);
				break;
			}
		}

		standbyInfo.put (generatedID, props);

		// Keep the details of StandBy in the FE list
		UpdateMaintainer.addToFEList (generatedID, props);
		UpdateMaintainer.send ("FE_LIST", "0", CommonUtil.serializeObject (UpdateMaintainer.getFEList ()));

		props.put ("STANDBY_ID", generatedID);

		mosby = new MonitorStandby (props, this);
		mosby.start ();

		NmsLogMgr.MISCUSER.log (NmsUtil.GetString ("Standby Server ") + props.getProperty ("HOSTNAME") +
						NmsUtil.GetString (" successfully registered."), 3);

		return generatedID;
	}//End of registerForStandByServer


	/**
	 * Unregister the standby BackEnd with this Primary BackEnd.
	 *
	 * @param id the standby identification generated while registering.
	 *
	 * @exception RemoteException        Throws this exception if any problem 
	 *                                       is encountered in the network.
	 */
	public synchronized void unregisterForStandByServer (String id) throws RemoteException
	{
		if (!standbyInfo.containsKey (id))
		{
			throw new RemoteException ("Standby Id : " + id + " does not exists.");
		}

		mosby.setStopStandby (true);
		mosby.interrupt ();

		UpdateMaintainer.removeFromFEList (id);
		Properties props = (Properties) standbyInfo.remove (id);

		removeStandbyEntryFromDB (props);

		UpdateMaintainer.send ("FE_LIST", "0", CommonUtil.serializeObject (UpdateMaintainer.getFEList ()));

		NmsLogMgr.MISCUSER.log (NmsUtil.GetString ("Standby Server ") + props.getProperty ("HOSTNAME") +
						NmsUtil.GetString (" successfully unregistered."), 3);
	}//End of unregisterForStandByServer


	private void removeStandbyEntryFromDB (Properties props)
	{
		try
		{
			String hostName = props.getProperty ("HOSTNAME");
			String ipAddress = InetAddress.getByName (hostName).getHostAddress ();

			String query = "delete from BEFailOver where " + RelationalUtil.getAlias("HOSTADDRESS") + " ='" + ipAddress + "' AND " +
									RelationalUtil.getAlias ("SERVERROLE") + " = 'STANDBY'";

			NmsUtil.relapi.executeTheStatement (query);
		}
		catch (Exception e)
		{
			System.err.println ("Exception while remove the Standby Entry from DB.");
			e.printStackTrace ();
		}
	}//End of removeStandbyEntryFromDB

}//End of GenericBEAPIImpl
