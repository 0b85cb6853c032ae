/*
 * Connects to a storage device over SSH, runs a caller-supplied list of commands and turns their
 * text output into one device-information object. The constructor builds the SSH session from the
 * device properties, and getCommandResponseMap runs the commands. Each command's output is filed
 * into its own string field, chosen by words in the command key. parseAllInformation then passes
 * each non-null string to the matching parser method, which fills the shared vnxFile object.
 * getCommandResponseMap must therefore run before parseAllInformation, or that call returns an
 * empty object.
 */
package com.adventnet.san.utils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXFileHelper {

	/**
	 * Any failure in initSSH is caught and logged here, including missing credentials or a port
	 * value that Integer.valueOf cannot read, so the object is always created. In that case
	 * sshUtil stays null and getCommandResponseMap only logs and does nothing.
	 */
	public EMCVNXFileHelper(Properties deviceProps){
		out.info("[EMCVNXFileHelper - constructor] Initializing the SSHUtil Class");
		this.deviceProps=deviceProps;
		try{
			initSSH();
		}catch(Throwable t){
			t.printStackTrace();
			out.warning("[EMCVNXFileHelper - Exception while intializing] Exception while Initialsing SSHUtil :"+t.getMessage());
		}
	}


	/**
	 * Reads hostname, username, password and an optional port from the device properties and
	 * builds the SSH helper. It throws when any of the three required values is missing.
	 */
	private void initSSH() throws Exception{
		String hostName = this.deviceProps.getProperty("hostname");
		String userName = this.deviceProps.getProperty("username");
		String passWord = this.deviceProps.getProperty("password");
		out.info("[EMCVNFFileHelper - initSSH] User name :"+userName+":Password:"+"*****"+":hostname:"+hostName);
		// The port stays null when no "port" property is given, and null is then passed on to
		// SSHUtil.
		Integer port = null;
		if(this.deviceProps.getProperty("port")!=null){
			port = Integer.valueOf(this.deviceProps.getProperty("port"));
		}
		out.info("[EMCVNFFileHelper - initSSH] User name :"+userName+":Password:"+"*****"+":hostname:"+hostName+":port:"+port);
		// The check uses get rather than getProperty, so it sees only entries stored directly in
		// this Properties object and not its default table.
		if(this.deviceProps.get("username")!=null && this.deviceProps.get("password")!=null && this.deviceProps.get("hostname")!=null){
			sshUtil  = new SSHUtil(hostName, userName, passWord,port);
		}
		else{
			throw new Exception("[SSHUtil -Authentication Exception ] chech HostName ,UserName and Password ");
		}
	}

	/**
	 * Each output string that getCommandResponseMap has filled is parsed into the same vnxFile
	 * instance, which is returned. Strings that are still null are skipped, so a command that was
	 * not run leaves its part of the result empty. Calling this twice parses every string again
	 * into that one object.
	 */
	public EMCVNXFileInfo parseAllInformation(){

		if(controlStationStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Control Station Information Control Station string \n"+controlStationStr);
			parser.parseControlStration(controlStationStr, vnxFile);
		}
		if(dataMoversStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Physical Data Mover Information Data Mover String \n"+dataMoversStr);
			parser.parseDataMover(dataMoversStr, vnxFile);
		}
		if(vDataMoverStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Virutal Data Mover Information Virtail DataMover String \n"+vDataMoverStr);
			parser.parseVirtualDataMover(vDataMoverStr, vnxFile);
		}
		// Link information is read from vnxFile.fileSystemList, so parseFileSystem must fill that
		// list first; the storage-pool block below relies on the same order.
		if(fileSystemStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing File System  Information File System String \n"+fileSystemStr);
			parser.parseFileSystem(fileSystemStr, vnxFile);
			parser.parseLinkInfoFromFS(vnxFile.fileSystemList, vnxFile);
		}
		if(storagePoolStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Storage Pool   Information Storage Pool String \n"+storagePoolStr);
			parser.parseStoragePool(storagePoolStr,vnxFile);
			parser.parseLinkInfoFromStoragePool(vnxFile.storagePoolList, vnxFile);
		}
		if(diskInfoStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Disk Information  Information Disk String \n"+diskInfoStr);
			parser.parseDiskInformation(diskInfoStr,vnxFile);
		}
		if(volumeInfoStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Volume  Information Volume  String \n"+volumeInfoStr);
			parser.parseVolumeInformation(volumeInfoStr, vnxFile);
		}
		if(replicateSessionInfoStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Replication Session Information Replication Session  String \n"+replicateSessionInfoStr);
			parser.parseReplicationSession(replicateSessionInfoStr, vnxFile);
		}
		if(mirrorViewSyncStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Mirror View Sync ,String \n"+mirrorViewSyncStr);
			parser.parseMirroViewSyncInfo(mirrorViewSyncStr, vnxFile);
		}
		if(environmentStatusStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Environment Status Information ,String \n"+environmentStatusStr);
			parser.parseEnvironmentStatus(environmentStatusStr, vnxFile);
		}
		if(deduplicationStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Deduplication Information ,String \n"+deduplicationStr);
			parser.parseDeduplicationInfo(deduplicationStr, vnxFile);
		}
		if(checkPointStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Checkpoint Information ,String \n"+checkPointStr);
			parser.parseCheckPointInfo(checkPointStr, vnxFile);
		}
		if(cifsInformationStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Checkpoint Information ,String \n"+cifsInformationStr);
			parser.parseCifsShareInformation(cifsInformationStr, vnxFile);
		}
		if(storageInfoStr!=null){
			out.info("[ EMCVNXFileHelper : parseAllInformation ] Parsing Storage Information ,String \n"+storageInfoStr);
			parser.parseStorageEnvironment(storageInfoStr,vnxFile);
		}
		// This is the same object on every call; it is never replaced.
		return vnxFile;
	}
	/**
	 * Runs every command in one batch and files each response by a substring of its key. It
	 * returns null in every path, so callers read the results only through the fields that
	 * parseAllInformation uses.
	 */
	public Map<String , String> getCommandResponseMap(List<String> commandList){
		try{
			if(sshUtil!=null){
				// The map is keyed by command, and each value is that command's output text.
				Map<String, String> response = sshUtil.executeCommands(commandList);
				if(response!=null){
					out.info("EMCVNXFileHelper - getCommandResponse ] Number of commands Executed :"+response.size());
					Iterator<Map.Entry<String, String>> entries = response.entrySet().iterator();

					while (entries.hasNext()) {
						Map.Entry<java.lang.String,java.lang.String> entry = entries.next();
						String key = entry.getKey();
						// Only this test lowercases the key; all the later tests are
						// case-sensitive. Because this branch comes first, a key containing
						// "nas_cs" is never checked against the others.
						if(key.toLowerCase().indexOf("nas_cs")!=-1){
							controlStationStr=entry.getValue();
						}
						else if(key.indexOf("nas_server")!=-1 && key.indexOf("vdm")==-1){
							dataMoversStr=entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_server")!=-1 && key.indexOf("vdm")!=-1){
							vDataMoverStr=entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_fs")!=-1){
							fileSystemStr=entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_pool")!=-1){
							storagePoolStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_disk")!=-1){
							diskInfoStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_volume")!=-1){
							volumeInfoStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("replicateInfo")!=-1){
							replicateSessionInfoStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("deviceGroupInfo")!=-1){
							mirrorViewSyncStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_environment")!=-1){
							environmentStatusStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("deduplication")!=-1){
							deduplicationStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("checkpoint")!=-1){
							checkPointStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("server_cifs")!=-1){
							cifsInformationStr = entry.getValue();
							continue;
						}
						else if(key.indexOf("nas_storage")!=-1){
							storageInfoStr = entry.getValue();
						}
					}
				}
			}
			else{
				out.info("[EMCVNXFileHelper - getCommandResponse ] No response from the command ");
			}
		}catch (Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileHelper : getCommandResponseMap ]  Exception while getting response for the commands : Message :"+e.getMessage());
		}
		return null;
	}

	/*
	 * Command output strings, keyed by the command that produced them
	 * */
	private  String controlStationStr  = null;
	/**
	 * Like the fields that follow, this stays null until getCommandResponseMap fills it, and
	 * parseAllInformation skips it while it is null.
	 */
	private String dataMoversStr = null;
	private String vDataMoverStr = null;
	private String fileSystemStr = null;
	private String storagePoolStr = null;
	private String diskInfoStr = null;
	private String volumeInfoStr = null;
	private String replicateSessionInfoStr = null;
	private String mirrorViewSyncStr = null;
	private String environmentStatusStr = null;
	private String deduplicationStr = null;
	private String checkPointStr = null;
	private String cifsInformationStr = null;
	private String storageInfoStr = null;
	/**
	 * Set once by the constructor and read only by initSSH.
	 */
	private Properties deviceProps = null;
	/**
	 * Null when initialisation failed, which turns getCommandResponseMap into a logged no-op.
	 */
	private SSHUtil sshUtil = null;
	private EMCVNXFileParser parser = new EMCVNXFileParser();
	private static Logger out = Logger.getLogger("com.adventnet.san.utils.EMCVNXFileHelper");
	/**
	 * Created once per helper and filled in place by every parse call, so one helper gathers data
	 * for one device.
	 */
	private EMCVNXFileInfo vnxFile = new EMCVNXFileInfo();
}
