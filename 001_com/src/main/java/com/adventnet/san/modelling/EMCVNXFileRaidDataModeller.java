/*
 * Models a VNX File array in three stages: fetch, store, then check status. It runs the command
 * list for the model id through an SSH helper and parses all responses into one info object. Each
 * component group is then written through a single utility instance, and the component status list
 * is checked last. Fetch failures and a license limit make modelData return false. Any other store
 * failure is logged, and the status check still runs.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.utils.EMCVNXFileCommands;
import com.adventnet.san.utils.EMCVNXFileHelper;
import com.adventnet.san.utils.EMCVNXFileInfo;
import com.adventnet.san.utils.EMCVNXFileUtils;
import com.adventnet.san.utils.SANDBUtil;

import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXFileRaidDataModeller implements SANDeviceModeller{

	/**
	 * One instance per modeller handles every store step and the status check, in this call and in
	 * later calls on the same modeller.
	 */
	private EMCVNXFileUtils vnxUtil = new EMCVNXFileUtils(true);
	/**
	 * Starts empty and is set only on a license failure. A later successful call does not clear
	 * it.
	 */
	private String errorMessage = "";
	public String getErrorMessage() {
		return errorMessage;
	}
	/**
	 * Returns false when fetching failed or on LicenseException; any other store failure is logged and modelling
	 * still reports true.
	 */
	public boolean modelData(Properties deviceProps, TopoAPI topoApi) {
		String username = (String) deviceProps.getProperty("username");
		String hostname = (String) deviceProps.getProperty("hostname");
		String arrayName = (String) deviceProps.getProperty("arrayName");
		String modelId = (String)deviceProps.getProperty("modelId");
		out.info("[EMCVNXFileRaidModeller - modelData] username :"+username+"hostname:"+hostname);
		
		// Set before fetching because the helper and the store steps both receive deviceProps and
		// so see the array name as the parent object.
		deviceProps.setProperty("parentMObj", arrayName);
		
		
		// Null when fetching failed; modelling then ends with false before anything is stored.
		EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps, modelId);
		if(fileInfo == null) return false;
		
		try {
			storeVNXFileInformation(fileInfo, topoApi, deviceProps);
		} catch (LicenseException e) {
			out.warning("[ EMCVNXFileRaidDataModeller - modelData ] License limit exceeded exception. Message = "+e.getMessage());
			errorMessage = "opstor.admin.license.disk.limit.exceeded";
			return false;
		}catch (Exception e) {
			out.warning("[ EMCVNXFileRaidDataModeller - modelData ] Exception while storing EMC VNX File Information. Message = " + e.getMessage());
			e.printStackTrace();
		}
		// Runs even after a non-license store failure, so the status check uses whatever was
		// stored before that failure.
		checkDeviceStatus(arrayName, fileInfo);
		return true;
	}
	
	/**
	 * Runs the commands for modelId and parses their responses. Any Throwable, Errors included, is
	 * logged, and the method then returns null.
	 */
	private EMCVNXFileInfo fetchInformationFromVNX(Properties deviceProps, String modelId)
	{
		EMCVNXFileInfo vnxFileInfo = null;
		try {
		out.info("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Initializing SSH Util");
		
		List<String> commandList = EMCVNXFileCommands.getModellingCmd(modelId);
		out.info("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Command about to execute :"+commandList);
		
		EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);
		// The response map is not kept here. parseAllInformation reads from the same helper
		// afterwards, so these two calls must stay in this order.
		sshHelper.getCommandResponseMap(commandList);
		vnxFileInfo = sshHelper.parseAllInformation();
		}
		catch(Throwable ex)	{
			ex.printStackTrace();
			out.warning("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Exception while Fetching the information : Message:"+ex.getMessage());
		}
		return  vnxFileInfo;
	}
	
	/**
	 * The managed object is added before any component list. Optional link and list fields are
	 * skipped when null, and the other lists are passed as they are. An exception stops the
	 * sequence and propagates, so earlier groups are not undone here.
	 */
	private void storeVNXFileInformation(EMCVNXFileInfo fileInfo,TopoAPI topoApi,Properties moProps) throws Exception{
		vnxUtil.addManagedObjectInfo(topoApi, moProps);
		vnxUtil.addControlStationInfo(fileInfo.contolStationList);
		vnxUtil.addDataMoverInfo(fileInfo.dataMoverList);
		vnxUtil.addVirtualDataMoverInfo(fileInfo.virtualDataMoverList);
		vnxUtil.addStoragePoolInfo(fileInfo.storagePoolList);
		
		if(fileInfo.storagePoolFSLink!=null)
		vnxUtil.addpoolFSLink(fileInfo.storagePoolFSLink);
		
		if(fileInfo.storageVolumeLink!=null)
		vnxUtil.addpoolVolumeLink(fileInfo.storageVolumeLink);
		
		vnxUtil.addFileSystemInfo(fileInfo.fileSystemList);
		
		if(fileInfo.fsDiskLink!=null)
		vnxUtil.addfsDiskLink(fileInfo.fsDiskLink);

		vnxUtil.addDiskInfo(fileInfo.diskList);
		vnxUtil.addVolumeInfo(fileInfo.volumeList);
				
		if(fileInfo.replicationSessionList!=null)
		vnxUtil.addReplicateInfo(fileInfo.replicationSessionList);
				
		if(fileInfo.mirrorViewSyncList!=null)
		vnxUtil.addMirrorViewInfo(fileInfo.mirrorViewSyncList);

		if(fileInfo.environmentStatusList!=null)
		vnxUtil.addEnvironmentInfo(fileInfo.environmentStatusList );

		if(fileInfo.deduplicationList!=null)
		vnxUtil.addDeduplicationInfo(fileInfo.deduplicationList);

		if(fileInfo.checkPointList!=null)
		vnxUtil.addCheckPointtInfo(fileInfo.checkPointList);
		
		if(fileInfo.cifsList!=null)
		vnxUtil.addCIFSInfo(fileInfo.cifsList);

		if(fileInfo.attachedStorageList!=null) 
			vnxUtil.addStorageEnvironmentInfo(fileInfo.attachedStorageList);		
		
	}
	
private void checkDeviceStatus(String arrayName,EMCVNXFileInfo fileInfo)
{
	// This lookup sits outside the try, so an exception from it leaves modelData. A null id
	// becomes the string "null" in the call below.
	Long deviceId = SANDBUtil.getDeviceIdFromMOName(arrayName);
	try{
		// A null or empty status list skips the check entirely.
		if(fileInfo.statusInfoList!=null && fileInfo.statusInfoList.size()>0)
		vnxUtil.checkAllComponentStatus(fileInfo.statusInfoList, deviceId + "", arrayName);
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
		out.warning("EMCVNXFileRaidModeller : modelData] Exception while checking control station status : Message:"+ex.getMessage());
	}
}
	
	/**
	 * Static and shared by all instances. It is initialised when the class loads, so it exists
	 * before any method runs.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.modelling.EMCVNXFileRaidDataModeller");
}
