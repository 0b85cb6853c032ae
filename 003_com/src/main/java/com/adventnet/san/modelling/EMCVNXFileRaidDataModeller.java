/*
 * Models one VNX file array into the topology by chaining fetch, store and status-check steps.
 * modelData records the array name as the parent managed object, then fetches and parses device
 * data through a helper built from the device properties. It then writes each component list
 * through the shared utility and finally checks component status. A null fetch result stops the
 * sequence before anything is stored, and modelData returns false.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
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
     * One utility instance, built with the flag true, is shared by the store step and the status
     * check for each modelData call.
     */
    private EMCVNXFileUtils vnxUtil = new EMCVNXFileUtils(true);
    static Logger out = Logger.getLogger(EMCVNXFileRaidDataModeller.class.getName());
    
    @Override
    public boolean modelData(Properties deviceProps, TopoAPI topoApi) {
        String username = deviceProps.getProperty("username");
        String hostname = deviceProps.getProperty("hostname");
        String arrayName = deviceProps.getProperty("arrayName");
        out.info("[EMCVNXFileRaidModeller - modelData] username :"+username +"hostname:"+hostname);
        // This is set on the same Properties object that is later passed to the helper and to
        // addManagedObjectInfo, so both see the array name as the parent.
        deviceProps.setProperty("parentMObj",arrayName);
        EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps);
        if(fileInfo == null) return false;
        storeVNXFileInformation(fileInfo, topoApi, deviceProps);
        checkDeviceStatus(arrayName, fileInfo);
        // A failed fetch returns false above; failures while checking status are logged and
        // swallowed, so they never reach this return value.
        return true;
    }

    private EMCVNXFileInfo fetchInformationFromVNX(Properties deviceProps) {
        EMCVNXFileInfo vnxFileInfo=null;
        try {
            out.info("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Initializing SSH Util");
            List<String> commandList =  EMCVNXFileCommands.getModellingCmd();
            out.info("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Command about to execute :"+commandList);
            EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);
            // The returned map is not kept; parsing then runs on the same helper object, after the
            // commands have been run.
            sshHelper.getCommandResponseMap(commandList);
            vnxFileInfo = sshHelper.parseAllInformation();

        }catch(Throwable e) {
            e.printStackTrace();
            out.warning("[EMCVNXFileRaidModeller - fetchInformationFromVNX] Exception while Fetching the information : Message:"+e.getMessage());
        }
        return vnxFileInfo;
    }

    /**
     * The managed object is added before any component list. The first four lists, the file
     * system, disk and volume lists are passed even when null, while the link and optional lists
     * are added only when non-null.
     */
    private void storeVNXFileInformation(EMCVNXFileInfo fileInfo, TopoAPI topoApi,Properties moProps) {
        vnxUtil.addManagedObjectInfo(topoApi, moProps);
        vnxUtil.addControlStationInfo(fileInfo.contolStationList);
        vnxUtil.addDataMoverInfo(fileInfo.dataMoverList);
        vnxUtil.addVirtualDataMoverInfo(fileInfo.virtualDataMoverList);
        vnxUtil.addStoragePoolInfo(fileInfo.storagePoolList);
        if(fileInfo.storagePoolFSLink!=null)vnxUtil.addpoolFSLink(fileInfo.storagePoolFSLink);
        if(fileInfo.storageVolumeLink!=null)vnxUtil.addpoolVolumeLink(fileInfo.storageVolumeLink);
        vnxUtil.addFileSystemInfo(fileInfo.fileSystemList);
        if(fileInfo.fsDiskLink!=null)vnxUtil.addfsDiskLink(fileInfo.fsDiskLink);
        vnxUtil.addDiskInfo(fileInfo.diskList);
        vnxUtil.addVolumeInfo(fileInfo.volumeList);
        if(fileInfo.replicationSessionList!=null)vnxUtil.addReplicateInfo(fileInfo.replicationSessionList);
        if(fileInfo.mirrorViewSyncList!=null)vnxUtil.addMirrorViewInfo(fileInfo.mirrorViewSyncList);
        if(fileInfo.environmentStatusList!=null)vnxUtil.addEnvironmentInfo(fileInfo.environmentStatusList);
        if(fileInfo.deduplicationList!=null) vnxUtil.addDeduplicationInfo(fileInfo.deduplicationList);
        if(fileInfo.checkPointList!=null) vnxUtil.addCheckPointtInfo(fileInfo.checkPointList);
        if(fileInfo.cifsList!=null) vnxUtil.addCIFSInfo(fileInfo.cifsList);
        if(fileInfo.attachedStorageList!=null) vnxUtil.addStorageEnvironmentInfo(fileInfo.attachedStorageList);
    }

    private void checkDeviceStatus(String arrayName, EMCVNXFileInfo fileInfo) {
        Long deviceId =  SANDBUtil.getDeviceIdFromMOName(arrayName);
        try {
        // Status is checked only when the list has at least one entry. The device id is turned
        // into a string by concatenation before the call.
        if(fileInfo.statusInfoList!=null && fileInfo.statusInfoList.size()>0){
            vnxUtil.checkAllComponentStatus(fileInfo.statusInfoList,deviceId+"",arrayName);
        }
        }catch(Exception e) {
            e.printStackTrace();
            out.warning("EMCVNXFileRaidModeller : modelData] Exception while checking control station status : Message:"+e.getMessage());
        }
    } 
}
