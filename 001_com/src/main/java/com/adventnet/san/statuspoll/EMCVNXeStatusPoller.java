/*
 * Runs a status poll for an EMC VNXe system. test builds a data helper from the managed object's
 * user properties and fetches every component list before any update. It then hands those lists to
 * EMCVNXeStatusPollHelper to update disks, per-component tables, RAID capacity and health, and to
 * push alerts. The capacity figures also go to the performance helper. The command file is removed
 * in a finally block after every poll, and test returns the object's existing status.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.datacollector.EMCVNXeHelper;
import com.adventnet.san.datacollector.EMCVNXeHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.vnxe.EMCVNXePerfHelper;
import com.adventnet.san.utils.vnxe.EMCVNXePerfHelperImpl;
import com.adventnet.san.utils.vnxe.EMCVNXeStatusPollHelper;
import com.adventnet.san.utils.vnxe.EMCVNXeStatusPollHelperImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Status poller for EMC VNXe.
 * Instead of updating UI data , status related data would be updated.
 */
public class EMCVNXeStatusPoller implements UserTester {

    private static Logger out = Logger.getLogger(EMCVNXeStatusPoller.class.getName());
    /**
     * The three helpers are created anew in each call to test and held in these fields for the
     * rest of that call.
     */
    private EMCVNXeHelper emcvnXeHelper = null;
    private EMCVNXeStatusPollHelper emcvnXeStatusPollHelper = null;
    private EMCVNXePerfHelper emcvnXePerfHelper = null;

    @Override
    public int test(ManagedObject managedobject, TopoAPI topoapi) {
        out.info("EMCVNXeStatusPoller.test] Device Properties ::" + managedobject.getUserProperties());

        emcvnXeHelper = new EMCVNXeHelperImpl(managedobject.getUserProperties());
        String moName = managedobject.getName();
        // The status-poll helper gets the managed object name plus the same user properties given
        // to the data helper.
        emcvnXeStatusPollHelper = new EMCVNXeStatusPollHelperImpl(moName, managedobject.getUserProperties());
        try {

            emcvnXePerfHelper = new EMCVNXePerfHelperImpl(moName);
            out.info("EMCVNXeStatusPoller.test] Initialized emcvnXePerfHelper Object");
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            // All data is fetched before any update, so a fetch failure jumps to the catch before
            // any table is touched.
            List<Map<String, String>> virtualDiskInfo = emcvnXeHelper.getVirtualDiskInfo();
            List<Map<String, String>> raidInfo = emcvnXeHelper.getRaidInformation();
            List<Map<String, String>> raidControllerInfo = emcvnXeHelper.getRaidControllerInformation();
            List<Map<String, String>> raidControllerPortInfo = emcvnXeHelper.getControllerPortInfo();
            List<Map<String, String>> storagePoolInfo = emcvnXeHelper.getStoragePoolInfo();
            List<Map<String, String>> nfsSharesInfo = emcvnXeHelper.getNFSSharesInfo();
            List<Map<String, String>> cifsSharesInfo = emcvnXeHelper.getCifsSharesInfo();
            List<Map<String, String>> iscsiStorageInfo = emcvnXeHelper.getISCSIStorageInfo();
            List<Map<String, String>> diskInfo = emcvnXeHelper.getDiskInfo();

            //Update the disk info
            emcvnXeStatusPollHelper.updateDiskInfo(diskInfo);

            //Update the connected volumes in hosts and its status
            Map<String, String> componentVDiskInfoMap = new HashMap<String, String>();
            // Each component update passes a descriptor map holding the device id, a component
            // name, the table to update and its key column, plus the key columns that identify a
            // row. Here, rows of EMCVNXeVirtualDisk are matched on DEVICE_ID and VDISK_ID.
            componentVDiskInfoMap.put("DEVICE_ID", deviceId + ""); //NO I18N
            componentVDiskInfoMap.put("COMPONENT_NAME", "volume"); //NO I18N
            componentVDiskInfoMap.put("TABLE_NAME", "EMCVNXeVirtualDisk"); //NO I18N
            componentVDiskInfoMap.put("KEY_NAME", "DEVICE_ID"); //NO I18N
            emcvnXeStatusPollHelper.updateComponentInfo(componentVDiskInfoMap, new String[]{"DEVICE_ID", "VDISK_ID"}, virtualDiskInfo); //NO I18N

            //Update the connected nfsShares in hosts and its status
            Map<String, String> componentNFSSharesInfoMap = new HashMap<String, String>();
            // Same descriptor layout as above; NFS share rows are matched on DEVICE_ID and ID.
            componentNFSSharesInfoMap.put("DEVICE_ID", deviceId + ""); //NO I18N
            componentNFSSharesInfoMap.put("COMPONENT_NAME", "nfsShare"); //NO I18N
            componentNFSSharesInfoMap.put("TABLE_NAME", "EMCVNXeNFSShares"); //NO I18N
            componentNFSSharesInfoMap.put("KEY_NAME", "DEVICE_ID"); //NO I18N            
            emcvnXeStatusPollHelper.updateComponentInfo(componentNFSSharesInfoMap, new String[]{"DEVICE_ID", "ID"}, nfsSharesInfo); //NO I18N
            //Update the connected cifsShares in hosts and its status
            Map<String, String> componentCIFSSharesInfoMap = new HashMap<String, String>();
            // CIFS share rows, like the NFS ones, are matched on DEVICE_ID and ID.
            componentCIFSSharesInfoMap.put("DEVICE_ID", deviceId + ""); //NO I18N
            componentCIFSSharesInfoMap.put("COMPONENT_NAME", "cifsShare"); //NO I18N
            componentCIFSSharesInfoMap.put("TABLE_NAME", "EMCVNXeCIFSShares"); //NO I18N
            componentCIFSSharesInfoMap.put("KEY_NAME", "DEVICE_ID"); //NO I18N           
            emcvnXeStatusPollHelper.updateComponentInfo(componentCIFSSharesInfoMap, new String[]{"DEVICE_ID", "ID"}, cifsSharesInfo); //NO I18N
            //Update iSCSI Storage
            Map<String, String> componentISCSIStorageMap = new HashMap<String, String>();
            // iSCSI storage rows are matched on DEVICE_ID and ISCSI_ID.
            componentISCSIStorageMap.put("DEVICE_ID", deviceId + ""); //NO I18N
            componentISCSIStorageMap.put("COMPONENT_NAME", "iscsiStorage"); //NO I18N
            componentISCSIStorageMap.put("TABLE_NAME", "EMCVNXeISCSIStorage"); //NO I18N
            componentISCSIStorageMap.put("KEY_NAME", "DEVICE_ID"); //NO I18N            
            emcvnXeStatusPollHelper.updateComponentInfo(componentISCSIStorageMap, new String[]{"DEVICE_ID", "ISCSI_ID"}, iscsiStorageInfo); //NO I18N

            //Update  Storage Pool 
            Map<String, String> componenStoragePoolMap = new HashMap<String, String>();
            // Pool rows match on DEVICE_ID and POOL_ID. The same pool list then feeds
            // getRaidCapacity below.
            componenStoragePoolMap.put("DEVICE_ID", deviceId + ""); //NO I18N
            componenStoragePoolMap.put("COMPONENT_NAME", "storagepool"); //NO I18N
            componenStoragePoolMap.put("TABLE_NAME", "EMCVNXeStoragePool"); //NO I18N
            componenStoragePoolMap.put("KEY_NAME", "DEVICE_ID"); //NO I18N            
            out.info("EMCVNXeStatusPoller.test] Updating the Storage Pool");
            emcvnXeStatusPollHelper.updateComponentInfo(componenStoragePoolMap, new String[]{"DEVICE_ID", "POOL_ID"}, storagePoolInfo); //NO I18N

            //Update the RAID capacity information
            Map<String, String> raidInfoMap  = emcvnXeHelper.getRaidCapacity(storagePoolInfo);

            // The disk count is added to the capacity map before it is written: 12 disk entries
            // give "12", while a null or empty list gives "0".
            if(diskInfo!=null && diskInfo.size()>0)
            {
                raidInfoMap.put("noOfDisks",diskInfo.size()+"");
            }
            else
            {
                raidInfoMap.put("noOfDisks","0");
            }

            // The capacity map, now with noOfDisks, is stored first. Health is then updated per
            // category label, from the array itself down to single disks, using the lists fetched
            // above.
            emcvnXeStatusPollHelper.updateRaidInfo(raidInfoMap);
            //Update the health information
            emcvnXeStatusPollHelper.updateHealthInfo(raidInfo, "RAID"); //NO I18N            
            emcvnXeStatusPollHelper.updateHealthInfo(raidControllerInfo, "RAID_CONTROLLER"); //NO I18N            
            emcvnXeStatusPollHelper.updateHealthInfo(raidControllerPortInfo, "RAID_CONTROLLER_PORT"); //NO I18N            
            emcvnXeStatusPollHelper.updateHealthInfo(virtualDiskInfo, "VDISK"); //NO I18N            
            emcvnXeStatusPollHelper.updateHealthInfo(diskInfo, "DISK");//NO I18N

            //Update the Alarms/Events
            emcvnXeStatusPollHelper.pushAlerts();

            //Update the Performance Metrics
            if(emcvnXePerfHelper!=null)
            {
                // The same raidInfoMap, including noOfDisks, is passed on as the input for the
                // performance metrics.
                out.info("EMCVNXeStatusPoller.test] Processing the Peformance Metrics For Raid Information ");
                emcvnXePerfHelper.processRaidCapacityInfo(raidInfoMap);
            }
            else
            {
                out.info("EMCVNXeStatusPoller.test] emcvnXePerfHelper object is null ");
            }

            out.info("EMCVNXeStatusPoller.test] Completed the status polling process");
        } catch (Exception ex) {
            // Errors are only printed. The finally block below still removes the command file for
            // the object's ipAddress property, and the existing status is returned.
            ex.printStackTrace();
        } finally {
            //Every Poll removes the command file
            emcvnXeHelper.removeCommandFile(managedobject.getUserProperties().getProperty("ipAddress"));
            
        }
        // Returns the status the object already had; status changes are recorded through the
        // helpers instead.
        return managedobject.getStatus();
    }
}
