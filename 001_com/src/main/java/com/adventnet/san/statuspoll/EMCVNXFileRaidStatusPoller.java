/*
 * Runs a status poll for an EMC VNX File system. test copies the connection settings from the
 * managed object's user properties. fetchInformationFromVNX runs the model-specific status
 * commands through EMCVNXFileHelper and parses the replies into an EMCVNXFileInfo. test then
 * passes its parts to the shared EMCVNXFileUtils to check component status, compare components,
 * and update file systems and volumes. Any failure is logged and test still returns 0.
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

public class EMCVNXFileRaidStatusPoller implements UserTester {

    private static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.EMCVNXFileRaidStatusPoller");
    private EMCVNXFileUtils fileUtils=new EMCVNXFileUtils(false);
    

    @Override
    public int test(ManagedObject moProps, TopoAPI topoApi) {

        try {

            out.info("[EMCVNXFileRaidStatusPoller - test] EMCVNXFileRaidStatusPoller Status Polling starts");             
            // The password is masked in the log, while the other three settings are logged as
            // read.
            out.info("[EMCVNXFileRaidStatusPoller - test] Host Name :" + moProps.getUserProperty("hostname") + ":UserName:" + moProps.getUserProperty("username") + ":Password :" + "*****" + ":Port Number :" + moProps.getUserProperty("port"));
            Properties deviceProps = new Properties();

			// Properties rejects null values, so a missing username, hostname, password or port
			// throws here and the poll ends in the catch below.
			deviceProps.setProperty("username", moProps.getUserProperty("username"));
            deviceProps.setProperty("hostname", moProps.getUserProperty("hostname"));
            deviceProps.setProperty("password", moProps.getUserProperty("password"));
            deviceProps.setProperty("port", moProps.getUserProperty("port"));

            String modelId = moProps.getUserProperty("modelId");

            EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps,modelId);
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moProps.getName());
			out.info("[EMCVNXFileRaidStatusPoller - test] Device Id :"+deviceId);
            // Each update runs only on data that was parsed. A null fileInfo skips all four, and
            // empty status, file system or volume lists skip their own step, while
            // compareComponents needs only a non-null fileInfo.
            if(fileInfo!=null && fileInfo.statusInfoList!=null && fileInfo.statusInfoList.size()>0)
            {
                fileUtils.checkAllComponentStatus(fileInfo.statusInfoList,deviceId+"",moProps.getName());
            }

            if(fileInfo!=null)
            {
                fileUtils.compareComponents(fileInfo, deviceId+"",moProps.getName());
            }

            if(fileInfo!=null && fileInfo.fileSystemList!=null && fileInfo.fileSystemList.size()>0)
            {
                fileUtils.updateFileSystemOnStatusPoll(fileInfo.fileSystemList, deviceId+"");
            }

            if(fileInfo!=null && fileInfo.volumeList !=null && fileInfo.volumeList.size()>0)
            {
                fileUtils.updateVolumeOnStatusPoll(fileInfo.volumeList, deviceId+"");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            out.warning("[EMCVNXFileStatusPoller : Test] Exception while status Polling emc vnx File :Message :" + e.getMessage());

        }

        return 0;
    }

	private EMCVNXFileInfo fetchInformationFromVNX(Properties deviceProps, String modelId) {
		EMCVNXFileInfo vnxFileInfo=null;
		try {
            out.info("[EMCVNXFileRaidStatusPoller - fetchInformationFromVNX] Initializing SSH Util");
			List<String> commandList = EMCVNXFileCommands.getStatusPollingCmd(modelId);
            out.info("[EMCVNXFileRaidStatusPoller - fetchInformationFromVNX] Command about to execute :" + commandList);
            EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);
            // The returned map is not used here; parseAllInformation is called on the same helper
            // right after, so these two calls must stay in this order.
            sshHelper.getCommandResponseMap(commandList);            
            vnxFileInfo = sshHelper.parseAllInformation();
            // A null list in the parsed result throws while logging, and the catch still returns
            // the already parsed vnxFileInfo. A failure before parsing returns null instead.
            out.info("==================Control Station ==============================");
            out.info(vnxFileInfo.contolStationList.toString());
            out.info("==================Data Mover==============================");
            out.info(vnxFileInfo.dataMoverList.toString());
            out.info("==================environment Info ==============================");
            out.info(vnxFileInfo.environmentStatusList.toString());

        } catch (Exception e) {
			e.printStackTrace();
        }
		return vnxFileInfo;
	}
}
