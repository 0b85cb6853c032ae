/*
 * Polls a file-side storage system over SSH and updates its components, file systems and volumes.
 * test copies the object's connection user properties into a Properties object and hands them to
 * fetchInformationFromVNX. That method runs the status-polling command list through
 * EMCVNXFileHelper and parses the replies into an EMCVNXFileInfo. test then passes the parsed
 * lists to EMCVNXFileUtils, keyed by the device id and object name. Errors are logged, and test
 * always returns 0.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.EMCVNXFileCommands;
import com.adventnet.san.utils.EMCVNXFileHelper;
import com.adventnet.san.utils.EMCVNXFileInfo;
import com.adventnet.san.utils.EMCVNXFileUtils;
import com.adventnet.san.utils.SANDBUtil;

import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXFileRaidStatusPoller implements UserTester{

	private static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.EMCVNXFileRaidStatusPoller");

	/**
	 * One instance, built with false, is shared by every poll run through this poller object.
	 */
	private EMCVNXFileUtils fileUtils = new EMCVNXFileUtils(false);

	/*
	 * Function: status poller for EMCVNXFile Managed Object. 
	 * Arguments:
	 *  mobj : Managed Object whose status has to polled 
	 *  topoapi: TopoAPI 
	 * Return value: always 0.
	 */
	public int test(ManagedObject moProps, TopoAPI topoApi) {

		try {

			out.info("[EMCVNXFileRaidStatusPoller - test] EMCVNXFileRaidStatusPoller Status Polling starts");
			out.info("[EMCVNXFileRaidStatusPoller - test] Host Name :"+moProps.getUserProperty("hostname")+":UserName:"+moProps.getUserProperty("username")+":Port Number :"+moProps.getUserProperty("port"));

			Properties deviceProps = new Properties();
			// A missing user property makes setProperty throw; the catch below then ends the poll,
			// which still returns 0.
			deviceProps.setProperty("username", moProps.getUserProperty("username"));
			deviceProps.setProperty("hostname", moProps.getUserProperty("hostname"));
			deviceProps.setProperty("password", moProps.getUserProperty("password"));
			deviceProps.setProperty("port", moProps.getUserProperty("port"));
			// Null when fetching or parsing failed before a result was produced, in which case
			// every update below is skipped.
			EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps);
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moProps.getName());
			out.info("[EMCVNXFileRaidStatusPoller - test] Device Id :"+deviceId);
			//Comparing component status and update the component health
			if(fileInfo != null && fileInfo.statusInfoList!=null && fileInfo.statusInfoList.size()>0) {
				/*Comparing Components and updating component availability*/
				fileUtils.checkAllComponentStatus(fileInfo.statusInfoList, deviceId+"", moProps.getName());
			}
			if(fileInfo != null) {
				// Runs whenever parsed info exists, even if its lists are empty.
				fileUtils.compareComponents(fileInfo, deviceId+"", moProps.getName());
			}
			if(fileInfo != null && fileInfo.fileSystemList != null && fileInfo.fileSystemList.size() > 0){
				fileUtils.updateFileSystemOnStatusPoll(fileInfo.fileSystemList, deviceId+"");
			}

			if(fileInfo != null && fileInfo.volumeList != null && fileInfo.volumeList.size() > 0){
				fileUtils.updateVolumeOnStatusPoll(fileInfo.volumeList, deviceId+"");
			}
		}catch(Exception e) {
			e.printStackTrace();
			out.warning("[EMCVNXFileStatusPoller : Test] Exception while status Polling emc vnx File :Message :"+e.getMessage());
		}

		// Returns 0 regardless of what was found or whether an error occurred.
		return 0;
	}

	private EMCVNXFileInfo fetchInformationFromVNX(Properties deviceProps) {

		EMCVNXFileInfo vnxFileInfo = null;
		try {

			out.info("[EMCVNXFileRaidStatusPoller - fetchInformationFromVNX] Initializing SSH Util");
			List<String> commandList = EMCVNXFileCommands.getStatusPollingCmd();
			out.info("[EMCVNXFileRaidStatusPoller - fetchInformationFromVNX] Command about to execute :"+commandList);
			EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);
			// The responses are kept in the helper and then parsed by parseAllInformation, so both
			// calls must run in this order on the same helper.
			sshHelper.getCommandResponseMap(commandList);
			vnxFileInfo = sshHelper.parseAllInformation();
			out.info("==================Control Station ==============================");
			// If one of these lists is null, the exception is caught after vnxFileInfo has been
			// assigned, so the parsed info is still returned.
			out.info(vnxFileInfo.contolStationList.toString());
			out.info("==================Data Mover==============================");
			out.info(vnxFileInfo.dataMoverList.toString());
			out.info("==================environment Info ==============================");
			out.info(vnxFileInfo.environmentStatusList.toString());

		}catch(Exception e) {
			// A failure before parseAllInformation returns leaves vnxFileInfo null.
			e.printStackTrace();
		}
		return vnxFileInfo;
	}

}
