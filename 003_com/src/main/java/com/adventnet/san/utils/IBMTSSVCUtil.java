package com.adventnet.san.utils;

import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;

/**
 * This API provides utility methods for SANVolumeController(SVC)
 *
 */
public class IBMTSSVCUtil {

    /**
     * It contains list of properties from CIM_LogicalPort Class
     */
    public static final String[] FC_PORT_PROPS = new String[]{"DeviceID", "Speed","PortType","UsageRestriction","LinkTechnology","PermanentAddress","FullDuplex","MaxSpeed","PortNumber",
        "SupportedMaximumTransmissionUnit","FCIOPortID","PortID","NodeName","NPortID","SwitchWWPN"};
    
    /**
     * It contains list of properties from IBMTSSVC_StoragePool Class
     */
    public static final String[] SP_PROPS = new String[]{"ElementName","PoolID","NumberOfBackendVolumes","NumberOfStorageVolumes","Primordial","RemainingManagedSpace",
        "TotalManagedSpace","VirtualCapacity","UsedCapacity","RealCapacity","Overallocation","Warning"};
    
    /**
     * It contains list of properties from CIM_EthernetPort Class
     */
    public static final String[] ETH_PORT_PROPS = new String[]{"DeviceID", "Speed","PortType","UsageRestriction","LinkTechnology","PermanentAddress","PortNumber","FullDuplex",
        "SupportedMaximumTransmissionUnit","ActiveMaximumTransmissionUnit"};
    
    /**
     * It contains list of properties from IBMTSSVC_Disk Class
     */
    public static final String[] DISK_PROPS = new String[]{"Name", "Capacity","MdiskID","MdiskName","VendorID","DeviceID","UID","MemberID","EnclosureID","SlotID","ProductID",
    "FRUPartNum","RPM","FRUIdentity","FirmwareLevel"};
    
    /**
     * It contains list of properties from IBMTSSVC_StorageVolume Class
     */
    public static final String[] VOLUME_PROPS = new String[]{"GroupName","ElementName","Primordial","Type","PreferredNode","PoolID","BlockSize","ConsumableBlocks",
        "NumberOfBlocks","CacheMode","CacheState","CopyCount","Access","AccessGranted","Controlled","DataOrganization",
        "DataRedundancy","DeltaReservation","FlashCopyMapCount","GroupID","IsBasedOnUnderlyingRedundancy","IsFormatted",
        "IsSpaceEfficient","NoSinglePointOfFailure","PackageRedundancy","PoolName","RCChange","SyncRate","Throttle","ThrottleMBS","UniqueID","ThinlyProvisioned","Compressed"};

    /**
     * It contains list of properties from IBMTSSVC_BackendVolume Class
     */
    public static final String[] LUN_PROPS = new String[]{"ElementName","DeviceID", "ControllerName", "Access","Capacity","Primordial","Mode","PoolID","Poolname","SlotLocation"};
    
    /**
     * It contains list of properties from IBMTSSVC_MDisk Class
     */
    public static final String[] MDISK_PROPS = new String[]{"DeviceID", "Capacity","ElementName","PoolID","Poolname"};
    
    /**
     * It contains list of properties from IBMTSSVC_IOGroup Class
     */
    public static final String[] IOGROUP_PROPS = new String[]{"ElementName","NumberOfNodes","NumberOfHosts","NumberOfVolumes","FlashCopyFreeMemory","FlashCopyTotalMemory",
        "MirrorFreeMemory","MirrorTotalMemory","RemoteCopyFreeMemory","RemoteCopyTotalMemory","RAIDFreeMemory","RAIDTotalMemory","CompressionSupported"};
    
    /**
     * It contains list of properties from IBMTSSVC_Node Class
     */
    public static final String[] NODE_PROPS = new String[]{"ElementName","FailoverActive","UPSSerialNumber","UPSUniqueID","IsConfigNode","iSCSIName","FailoverISCSIName",
        "FailoverISCSIAlias","iSCSIAlias"};
    
    /**
     *  It contains list of properties from IBMTSSVC_Cluster Class
     */
    public static final String[] CLUSTER_PROPS = new String[]{"MaxNumberOfNodes","AllocatedCapacity","AvailableCapacity","BackendStorageCapacity","PoolCapacity",
    "TotalUsedCapacity","TotalVdiskCapacity","TotalVdiskCopyCapacity","EMailContact","EMailReply","EMailContactPrimary","EMailContactAlternate","EMailContactLocation","CodeLevel","ConsoleIP","ConsolePort","FcPortSpeed","TotalOverallocation","ID"};

    /**
     * The logger name is not this class's name, so logging configuration must target
     * "com.adventnet.san.utils.IBMTSSANVolumeControllerUtil" to affect these messages.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.utils.IBMTSSANVolumeControllerUtil");
    
    /**
     * This Method is used to get OperationalStatus value for IBMTSSVC
     * @param vec
     * @return Operational Status
     * @throws Exception 
     */
    public static String getOperationalStatus(Vector vec) throws Exception {
        // Each element is read via toString and parsed as an int, so Integer or numeric String
        // elements both work. Anything non-numeric throws NumberFormatException out of this
        // method. The codes are translated one by one and passed on with "-" as the separator.
        Vector result = new Vector();
        int size = vec.size();
        for(int i=0;i<size;i++){
            int index = Integer.parseInt(vec.get(i).toString());
            result.add(SMICommonUtil.getOperationalStatus(index));
        }
        return SMICommonUtil.convertVectorToString(result, "-");
    }
    /**
     * This method is used to get DiskOperationalStatus value for  IBMTSSVC
     * @param vec
     * @return Disk Operational Status
     * @throws Exception 
     */
    public static String getDiskOperationalStatus(Vector vec) throws Exception {
        // Same as getOperationalStatus, but it translates through getSVCDiskOperationalStatus,
        // which also knows codes 32768 to 32770. A non-numeric element throws
        // NumberFormatException.
        Vector result = new Vector();
        int size = vec.size();
        for(int i=0;i<size;i++){
            int index = Integer.parseInt(vec.get(i).toString());
            result.add(IBMTSSVCUtil.getSVCDiskOperationalStatus(index));
        }
        return SMICommonUtil.convertVectorToString(result, "-");
    }
    /**
     * This Method is used to check Availability Status
     * @param state
     * @return Availability State
     * @throws Exception 
     */
    public static boolean availabilityState(String state) throws Exception{
        boolean result=true;
        // Lowercasing makes the check case-insensitive, so "Stopped" and "STOPPED" both give
        // false. Any keyword found anywhere in the text counts, so a "-" joined list like
        // "OK-Stopped" is unavailable. A null state throws NullPointerException.
        String availState = state.toLowerCase();
        if((availState.indexOf("dormant") != -1) || (availState.indexOf("stopped")!= -1) ||(availState.indexOf("failure")!= -1)
                || (availState.indexOf("aborted")!= -1)|| (availState.indexOf("non-recoverable error")!= -1)|| (availState.indexOf("critical failure")!= -1)){
            result = false;
        }
        return result;
    }
    
    /**
     * This Method is used to check the current Status
     * @param status
     * @return true or false 
     * @throws Exception 
     */
    public static boolean isAvailable(String status) throws Exception{
    	boolean  available = true;
    	// Matching here is case-sensitive, unlike availabilityState, so the status must use these
    	// exact capitalizations. Because these are substrings, "Error" also matches
    	// "Non-Recoverable Error" and "Supporting Entity In Error", and "Failure" matches
    	// "Predictive Failure".
    	if(status.indexOf("Lost Communication") != -1 || status.indexOf("Non-Recoverable Error") != -1 || status.indexOf("Stressed") != -1 || 
    		status.indexOf("Degraded") != -1 || status.indexOf("Failure") != -1 || status.indexOf("Error") != -1 || status.indexOf("Dormant") != -1 || 
    		status.indexOf("Aborted") != -1 || status.indexOf("No Contact") != -1){
    		available = false;
    	}
    return available;
    }

    /**
     * This Method is used to get the Operational Severity
     * @param status
     * @return Operational State Severity
     * @throws Exception 
     */
    public static int getOperationalStateSeverity(String status) throws Exception{
    	// Uses the same scale as getSeverityFromOperStatus: 1 critical, 2 major, 3 minor, 4
    	// warning, 5 clear. Matching is on lowercased substrings, and the branches are tried in
    	// order, so the first keyword found decides. For example, "Degraded-Dormant" yields 4, not
    	// 3. A null status throws NullPointerException.
    	int severity=5;
    	String operStatus = status.toLowerCase();
    	if(operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1)
    		severity = 1;
    	else if(operStatus.indexOf("predictive failure") != -1)
			severity = 2;
    	else if(operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || 
    			operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1 )
    		severity = 4;
    	else if(operStatus.indexOf("dormant") != -1 || 
    			operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1)
    		severity = 3;
    	else
    		severity = 5;
    	return severity;
    }
    /**
     * This Method is used to get Cache Mode 
     * @param cacheMode
     * @return String(none or Read Write)
     * @throws Exception 
     */
    public static String getCacheMode(String cacheMode) throws Exception{
        String response = "Not Available";

        // Only the exact string "0" means no caching. Every other value, including "" or
        // non-numeric text, is reported as "Read Write". A null argument throws
        // NullPointerException.
        if (cacheMode.equals("0")) {
            response = "None";
        }else{
            response = "Read Write";
        }
        return response;
    }
    /**
     * This Method is used to get Volume Type
     * @param type
     * @return String(Sequential, Striped, Router, Image, Many)
     * @throws Exception 
     */
    public static String getVolumeType(String type) throws Exception{
        String response = "Not Available";
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, and the
        // exception reaches the caller. Numeric codes outside 0 to 4 return "Not Available".
        switch(Integer.parseInt(type)){
            case 0 : 
                response = "Sequential";
                break;
            case 1 : 
                response = "Striped";
                break;
            case 2 : 
                response = "Router";
                break;
            case 3 : 
                response = "Image";
                break;
            case 4 :
                response = "Many";
                break;
        }
        return response;
    }

    /**
     * This Method is used to get BE Volume Access 
     * @param access
     * @return String(Unknown, Readable, Writeable, Read/Write Supported, Write Once)
     * @throws Exception 
     */
    public static String getBeVolAccess(String access) throws Exception{
        String response = "Not Available";
        // Non-numeric input throws NumberFormatException. Codes outside 0 to 4 return "Not
        // Available".
        switch(Integer.parseInt(access)){
            case 0 : 
                response = "Unknown";
                break;
            case 1 : 
                response = "Readable";
                break;
            case 2 : 
                response = "Writeable";
                break;
            case 3 : 
                response = "Read/Write Supported";
                break;
            case 4 :
                response = "Write Once";
                break;
        }
        return response;
    }
    /**
     * This method is used to get Disk Rm Condition for IBMTSSVC
     * @param condition
     * @return String(Unknown, Not Applicable, Removable when off, Removable when on or off 
     * @throws Exception 
     */
    public static String getDiskRmCondition(String condition) throws Exception{
        String response = "Not Available";
        // Code 1 has no case, so like any code other than 0 and 2 to 4 it returns "Not Available".
        // Non-numeric input throws NumberFormatException.
        switch(Integer.parseInt(condition)){
            case 0 : 
                response = "Unknown";
                break;
            case 2 : 
                response = "Not Applicable";
                break;
            case 3 : 
                response = "Removable when off";
                break;
            case 4 : 
                response = "Removable when on or off";
                break;
        }
        return response;
    }
    /**
     * This Method is used to get BE Volume Mode
     * @param mode
     * @return Bevolume mode
     * @throws Exception 
     */
    public static String getBeVolMode(String mode) throws Exception{
        String response = "Not Available";
        // Codes 4, 5 and 8 all map to the same "for future use" text. Negative codes or codes
        // above 8 return "Not Available", and non-numeric input throws NumberFormatException.
        switch(Integer.parseInt(mode)){
            case 0 : 
                response = "Unmanaged";
                break;
            case 1 : 
                response = "Router restricted";
                break;
            case 2 : 
                response = "Managed";
                break;
            case 3 : 
                response = "Image";
                break;
            case 4 :
                response = "for future use";
                break;
            case 5 :   
                response = "for future use";
                break;
            case 6 :
                response = "Router config";
                break;
            case 7 :
                response = "Remote copy";
                break;
            case 8 :
                response = "for future use";
                break;
        }
        return response;
    }
    /**
     * This Method is used to get CacheState 
     * @param cacheState
     * @return String(Empty, Not Empty, Corrupt, Repairing)
     * @throws Exception 
     */
    public static String getCacheState(String cacheState) throws Exception{
        String response="Not Available";
        // Only codes 0 to 3 are known; others return "Not Available". Non-numeric input throws
        // NumberFormatException.
        switch(Integer.parseInt(cacheState)){
            case 0 : 
                response = "Empty";
                break;
            case 1 : 
                response = "Not empty";
                break;
            case 2 : 
                response = "Corrupt";
                break;
            case 3 : 
                response = "Repairing";
                break;
        }
        return response;
    }
    /**
     * This Method is used to get Severity From OperationalStatus
     * @param status
     * @return Severity(1.CRITICAL, 2.MAJOR,3.MINOR, 4.WARNING, 5.CLEAR)
     * @throws Exception 
     */
    public static int getSeverityFromOperStatus(String status)throws Exception{
    	// Runs the same keyword checks in the same order as getOperationalStateSeverity, so both
    	// methods return the same number for every input. If one changes, the other has to change
    	// with it to stay aligned.
    	int severity=5;
    	String operStatus = status.toLowerCase();
    	if(operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1){
    		severity = 1;//CRITICAL
    	}else if(operStatus.indexOf("predictive failure") != -1)
			severity = 2;//MAJOR
    	else if(operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1 )
    		severity = 4;//WARNING
    	else if(operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1)
    		severity = 3;//MINOR
    	else
    		severity = 5;//CLEAR
    	return severity;
    }
    
    /**
     * This Method is to get all values of a particular cimInstance 
     * @param cimIN
     * @param properties
     * @return Array of properties values
     * @throws Exception 
     */
    public static String[] getPropertyValues(CIMInstance cimIN, String[] properties) throws Exception {
        // The result has one entry per requested name, in the same order, so values are read by
        // position in the *_PROPS arrays. Reordering or inserting a name in one of those arrays
        // shifts every index after it. A property the instance lacks stays "Not Available".
        int size = properties.length;
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = "Not Available";
            if( (cimIN.getProperty(properties[i]) != null) && !(cimIN.getProperty(properties[i]).toString()=="") ){
                try{
                    // If getValue() returns null, toString() throws. The catch logs it, leaves
                    // "Not Available" in that slot, and the remaining properties are still read.
                    String value=(cimIN.getProperty(properties[i])).getValue().toString();
                    // All double quotes are stripped, so a value of "\"abc\"" is stored as abc.
                    array[i] = value.replaceAll("\"", "");
                }catch (Exception e){
                    out.warning("[ IBMTSSVCUtil - getPropertyValues ] Exception while trying to get property = "+properties[i]+". Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
    /**
     * This Method is used to check whether the value is GB or TB
     * @param value
     * @return String(GB/TB)
     * @throws Exception 
     */
    public static String isGBOrTB(double value) throws Exception{
        String result = "";
        // Only values strictly greater than 1024 GB switch to TB, so exactly 1024 stays "1024.0
        // GB". The GB text uses Java's default double formatting, so 512 gives "512.0 GB".
        if(value>1024){
            result = SMICommonUtil.convertCapacityInGBToTB(value)+" TB";
        }else{
            result = value+" GB";
        }
        return result;
    }
    /**
     * This Method is to convert the bytes into KB to PB
     * @param totalBytes
     * @return String(KB/MB/GB/TB/PB)
     */
    public static String convertBytesIntoKbUptoPb(String totalBytes) {
        // Scales a byte count by powers of 1024 to the largest unit whose value is at least 1,
        // truncated to three decimals rather than rounded. For example, "1536" gives "1.5 KB" and
        // "1234567" gives "1.177 MB". "0" gives "0.0" with no unit, and values under 1024 such as
        // "500" are returned exactly as passed, also with no unit.
        double result=0;
        try {
            double bytes=   Double.parseDouble(totalBytes);
            if(bytes==0){
               return (bytes+"");
            }
            else if(((bytes / 1024)< 1024)  && ((bytes / 1024) >=1))  {
                double totalBytesDoub = Double.parseDouble(totalBytes);
                // Multiplying by 1000, casting to long and dividing by 1000.0 truncates toward
                // zero at three decimals, so 1.23456 KB becomes "1.234 KB". The same step repeats
                // in every branch below.
                long totSizeTBLong = (long)(totalBytesDoub / Math.pow(1024, 1) * 1000);
                return (double)(totSizeTBLong/1000.0) + " KB";
                
            } else if (((bytes /1024)>=0) && ((bytes / 1024 )<1)){
                return totalBytes;
            }
            else if((bytes / Math.pow(1024, 2)) < 1024 && ((bytes / Math.pow(1024, 2))>=1)) {
                double totalBytesDoub = Double.parseDouble(totalBytes);
    long totSizeTBLong = (long)(totalBytesDoub / Math.pow(1024, 2) * 1000);
    return (double)(totSizeTBLong/1000.0) + " MB";
            }
            else if ((bytes / Math.pow(1024, 3)) < 1024 && ((bytes / Math.pow(1024, 3))>=1)) {
                double totalBytesDoub = Double.parseDouble(totalBytes);
    long totSizeTBLong = (long)(totalBytesDoub / Math.pow(1024, 3) * 1000);
    return (double)(totSizeTBLong/1000.0) + " GB";
            }else if ((bytes / Math.pow(1024, 4)) < 1024  && ((bytes / Math.pow(1024, 4))>=1)) {
                double totalBytesDoub = Double.parseDouble(totalBytes);
    long totSizeTBLong = (long)(totalBytesDoub / Math.pow(1024, 4) * 1000);
    return (double)(totSizeTBLong/1000.0) + " TB";
            }else {
                double totalBytesDoub = Double.parseDouble(totalBytes);
    long totSizeTBLong = (long)(totalBytesDoub / Math.pow(1024, 5) * 1000);
    return (double)(totSizeTBLong/1000.0) + " PB";
            }
            } catch (Exception ex) {
            out.warning("[ IBMTSSVCUtil - convertBytesIntoKbUptoPb ] Exception while trying to convert bytes to TB");
            ex.printStackTrace();
            return totalBytes;
        }

    }
        
        
    /**
     * This Method is used to insert the record in SVCCluster
     * @param dataObject
     * @param deviceId
     * @param status
     * @param maxNoNode
     * @param poolCap
     * @param totalVDiskCap
     * @param totalVDiskCopyCap
     * @param rawFreeCapacity
     * @param managementConsole
     * @param ip
     * @param netmask
     * @param gateway
     * @param fcPortSpeed
     * @param allocationPercent 
     */
    public static void addRaidRow(DataObject dataObject, Object deviceId, String status, String maxNoNode, String poolCap, String totalVDiskCap, 
            String totalVDiskCopyCap, String rawFreeCapacity, String managementConsole, String ip, String netmask, String gateway, String fcPortSpeed, 
            String allocationPercent, String clusterID) throws Exception{
        // Builds one SVCCluster row and only adds it to dataObject. Every value is stored exactly
        // as passed, with no conversion or validation, so the caller supplies any formatting.
        Row raidRow = new Row("SVCCluster");
        raidRow.set("DEVICE_ID", deviceId);
        raidRow.set("OPERATIONALSTATUS", status);
        raidRow.set("MAX_NODES", maxNoNode);
        raidRow.set("RAW_FREE_CAPACITY", rawFreeCapacity);
        raidRow.set("POOL_CAPACITY", poolCap);
        raidRow.set("TOTAL_VDISK_CAPACITY", totalVDiskCap);
        raidRow.set("TOTAL_VDISK_COPY_CAPACITY", totalVDiskCopyCap);
        raidRow.set("MANAGEMENT_CONSOLE", managementConsole);
        raidRow.set("CLUSTER_IP", ip);
        raidRow.set("NETMASK", netmask);
        raidRow.set("DEFAULT_GATEWAY", gateway);
        raidRow.set("FCPORT_SPEED", fcPortSpeed);
        raidRow.set("ALLOCATION_PERCENT", allocationPercent);
        raidRow.set("CLUSTER_ID", clusterID);
        dataObject.addRow(raidRow);
    }
    /**
     * This Method is used to insert the record in SVCManagedDisk
     * @param dataObject
     * @param deviceId
     * @param id
     * @param name
     * @param capacity
     * @param associatedPoolId
     * @param associatedPoolName
     * @param raidLevel
     * @param status
     * @throws Exception 
     */
    public static void addMDiskRow(DataObject dataObject, Object deviceId, String id, String name, String capacity, String associatedPoolId, String associatedPoolName, String raidLevel, String status) throws Exception {
        // Stores the values as given; id fills DISK_ID and name fills DISK_NAME in SVCManagedDisk.
        Row mdiskRow = new Row("SVCManagedDisk");
        mdiskRow.set("DEVICE_ID", deviceId);
        mdiskRow.set("DISK_ID", id);
        mdiskRow.set("DISK_NAME", name);
        mdiskRow.set("CAPACITY", capacity);
        mdiskRow.set("ASSOCIATED_POOL_ID", associatedPoolId);
        mdiskRow.set("ASSOCIATED_POOL_NAME", associatedPoolName);
        mdiskRow.set("RAID_LEVEL", raidLevel);
        mdiskRow.set("DISK_STATUS", status);
        dataObject.addRow(mdiskRow);
    }
/**
 * This Method is used to insert the record in SVCDiskDrive
 * @param dataObject
 * @param deviceId
 * @param name
 * @param mDiskId
 * @param mDiskName
 * @param vendorId
 * @param capacity
 * @param manufac
 * @param serialNo
 * @param diskDeviceId
 * @param ddUID
 * @param memberId
 * @param enclosureId
 * @param slotId
 * @param productId
 * @param fruPartNumber
 * @param rpm
 * @param firmware
 * @throws Exception 
 */
    public static void addDiskDriveRow(DataObject dataObject, Object deviceId, String name, String mDiskId, String mDiskName, String vendorId, String capacity, String manufac, String serialNo, String diskDeviceId, String ddUID, String memberId, String enclosureId, String slotId, String productId, String fruPartNumber, String rpm, String firmware) throws Exception{
        // diskDeviceId fills DISK_ID and ddUID fills DISK_UID, while name fills NAME. No value is
        // converted here.
        Row ddRow = new Row("SVCDiskDrive");
        ddRow.set("DEVICE_ID", deviceId);
        ddRow.set("NAME", name);
        ddRow.set("MDISK_ID", mDiskId);
        ddRow.set("MDISK_NAME", mDiskName);
        ddRow.set("VENDOR_ID", vendorId);
        ddRow.set("CAPACITY", capacity);
        ddRow.set("MANUFACTURER", manufac);
        ddRow.set("SERIAL_NO", serialNo);
        ddRow.set("DISK_ID", diskDeviceId);
        ddRow.set("DISK_UID", ddUID);
        ddRow.set("MEMBER_ID", memberId);
        ddRow.set("ENCLOSURE_ID", enclosureId);
        ddRow.set("SLOT_ID", slotId);
        ddRow.set("PRODUCT_ID", productId);
        ddRow.set("FRU_PART_NUMBER", fruPartNumber);
        ddRow.set("RPM", rpm);
        ddRow.set("FIRMWARE", firmware);
        dataObject.addRow(ddRow);
    }
    /**
     * This Method is used to insert the record into SVCIOGroup
     * @param dataObject
     * @param deviceId
     * @param ioGrpName
     * @param noOfNodes
     * @param noOfHosts
     * @param noOfVolume
     * @param fcfMemory
     * @param fctMemory
     * @param mfMemory
     * @param mtMemory
     * @param rcfMemory
     * @param rctMemory
     * @param raidTotalMem
     * @param raidFreeMem
     * @param associatedNodes
     * @param ioGroupId
     * @param supportsCompression
     * @throws Exception 
     */
    public static void addIBMTSSVCIOGroupRow(DataObject dataObject, Object deviceId, String ioGrpName, String noOfNodes, String noOfHosts, String noOfVolume, String fcfMemory, 
            String fctMemory, String mfMemory, String mtMemory, String rcfMemory, String rctMemory, String raidTotalMem, String raidFreeMem, String associatedNodes, String ioGroupId, String supportsCompression) throws Exception {
        // The parameter order puts raidTotalMem before raidFreeMem, the reverse of the capacities
        // array in updateIoGrpStatus. The values are stored as given.
        Row ioGrpRow = new Row("SVCIOGroup");
        ioGrpRow.set("DEVICE_ID", deviceId);
        ioGrpRow.set("IOGROUP_NAME", ioGrpName);
        ioGrpRow.set("NUMBER_OF_NODES", noOfNodes);
        ioGrpRow.set("NUMBER_OF_HOSTS", noOfHosts);
        ioGrpRow.set("NUMBER_OF_VOLUMES", noOfVolume);
        ioGrpRow.set("FC_FREE_MEMORY", fcfMemory);
        ioGrpRow.set("FC_TOTAL_MEMORY", fctMemory);
        ioGrpRow.set("MIRROR_FREE_MEMORY", mfMemory);
        ioGrpRow.set("MIRROR_TOTAL_MEMORY", mtMemory);
        ioGrpRow.set("REMOTE_COPYFREE_MEMORY", rcfMemory);
        ioGrpRow.set("REMOTE_COPYTOTAL_MEMORY", rctMemory);
        ioGrpRow.set("RAID_TOTAL_MEMORY", raidTotalMem);
        ioGrpRow.set("RAID_FREE_MEMORY", raidFreeMem);
        ioGrpRow.set("ASSOCIATED_NODES", associatedNodes);
        ioGrpRow.set("IOGROUP_ID", ioGroupId);
        ioGrpRow.set("COMPRESSION_SUPPORT", supportsCompression);
        dataObject.addRow(ioGrpRow);
    }
    

    /**
     * This method is used to insert the record in SVCNode
     * @param dataObject
     * @param deviceId
     * @param ioGrpName
     * @param failOverName
     * @param upsSerialNumber
     * @param upsUniqueID
     * @param isConfigNode
     * @param iSCSIName
     * @param iSCSIAlias
     * @param failoverIscsiName
     * @param failoverIscsiAlias
     * @param ioGroupId
     * @param partnerNodeName
     * @param partnerNodeId
     * @throws Exception 
     */
    public static void addIBMTSSVCNodeRow(DataObject dataObject, Object deviceId, String ioGrpName, String failOverName, String upsSerialNumber, 
           String upsUniqueID, String isConfigNode, String iSCSIName, String iSCSIAlias, String failoverIscsiName, String failoverIscsiAlias, String  ioGroupId, String partnerNodeName, String partnerNodeId)throws Exception{
        // failOverName fills NODE_FAILOVER. The partner node's name and id get their own columns,
        // and all values are stored as given.
        Row IBMTSSVCNodeRow = new Row("SVCNode");
        IBMTSSVCNodeRow.set("DEVICE_ID", deviceId);
        IBMTSSVCNodeRow.set("IOGROUP_NAME",ioGrpName);
        IBMTSSVCNodeRow.set("NODE_FAILOVER", failOverName);
        IBMTSSVCNodeRow.set("UPS_SERIALNUMBER", upsSerialNumber);
        IBMTSSVCNodeRow.set("UPS_UNIQUEID",upsUniqueID);
        IBMTSSVCNodeRow.set("IS_CONFIG_NODE", isConfigNode);
        IBMTSSVCNodeRow.set("ISCSI_NAME", iSCSIName);
        IBMTSSVCNodeRow.set("ISCSI_ALIAS", iSCSIAlias);
        IBMTSSVCNodeRow.set("FAILOVER_ISCSI_NAME", failoverIscsiName);
        IBMTSSVCNodeRow.set("FAILOVER_ISCSI_ALIAS", failoverIscsiAlias);
        IBMTSSVCNodeRow.set("IOGROUP_ID",ioGroupId);
        IBMTSSVCNodeRow.set("PARTNER_NODE_NAME",partnerNodeName);
        IBMTSSVCNodeRow.set("PARTNER_NODE_ID",partnerNodeId);
        dataObject.addRow(IBMTSSVCNodeRow);
    }
    /**
     * This method is used to insert the record in SVCStorageVolume
     * @param dataObject
     * @param deviceId
     * @param grpName
     * @param name
     * @param primordial
     * @param type
     * @param status
     * @param node
     * @param poolId
     * @param totalCap
     * @param configCap
     * @param cacheMode
     * @param cacheState
     * @param copyCount
     * @param access
     * @param accessGranted
     * @param controlled
     * @param dataOrganization
     * @param dataRedundancy
     * @param deltaReservation
     * @param flashCopyMapCount
     * @param groupId
     * @param isBasedOnUnderlyingRedendancy
     * @param isFormatted
     * @param isSpaceEfficient
     * @param noSinglePointOfFailure
     * @param packageRedundancy
     * @param poolName
     * @param rcChange
     * @param syncRate
     * @param throttle
     * @param throttleMBs
     * @param uniqueId
     * @param thinlyProvisioned
     * @param compressed
     * @throws Exception 
     */
    public static void addIBMTSSVCStVolumeRow(DataObject dataObject, Object deviceId, String grpName, String name, String primordial, String type, String status, String node, String poolId, String totalCap, String configCap, String cacheMode, String cacheState, String copyCount, String access, String accessGranted, String controlled, String dataOrganization, String dataRedundancy, String deltaReservation, String flashCopyMapCount, String groupId, String isBasedOnUnderlyingRedendancy, String isFormatted, String isSpaceEfficient, String noSinglePointOfFailure, String packageRedundancy, String poolName, String rcChange, String syncRate, String throttle, String throttleMBs, String uniqueId, String thinlyProvisioned, String compressed)throws Exception {
            // Strings are stored as given, so TYPE, CACHE_MODE and CACHE_STATE hold whatever form
            // the caller passed, raw code or text from getVolumeType, getCacheMode and
            // getCacheState. uniqueId is stored in the WWN column.
            Row stVolRow = new Row("SVCStorageVolume");
            stVolRow.set("DEVICE_ID",deviceId);
            stVolRow.set("IOGROUP_NAME", grpName);
            stVolRow.set("VOLUME_NAME", name);
            stVolRow.set("PRIMORDIAL", primordial);
            stVolRow.set("TYPE", type);
            stVolRow.set("OPERATIONALSTATUS", status);
            stVolRow.set("PREFERRED_NODE", node);
            stVolRow.set("POOL_ID", poolId);
            stVolRow.set("TOTAL_CAPACITY", totalCap);
            stVolRow.set("CONFIG_CAPACITY", configCap);
            stVolRow.set("CACHE_MODE", cacheMode);
            stVolRow.set("CACHE_STATE", cacheState);
            stVolRow.set("COPY_COUNT", copyCount);
            stVolRow.set("ACCESS", access);
            stVolRow.set("ACCESS_GRANTED", accessGranted);
            stVolRow.set("IS_CONTROLLED", controlled);
            stVolRow.set("DATA_ORGANIZATION", dataOrganization);
            stVolRow.set("DATA_REDUNDANCY", dataRedundancy);
            stVolRow.set("DELTA_RESERVATION", deltaReservation);
            stVolRow.set("FLASH_COPY_MAP_COUNT", flashCopyMapCount);
            stVolRow.set("IOGROUP_ID", groupId);
            stVolRow.set("UNDERLYING_REDUNDANCY", isBasedOnUnderlyingRedendancy);
            stVolRow.set("IS_FORMATTED", isFormatted);
            stVolRow.set("IS_SPACE_EFFICIENT", isSpaceEfficient);
            stVolRow.set("NSPF_SUPPORT", noSinglePointOfFailure);
            stVolRow.set("PACKAGE_REDUNDANCY", packageRedundancy);
            stVolRow.set("RC_CHANGE", rcChange);
            stVolRow.set("SYNC_RATE", syncRate);
            stVolRow.set("THROTTLE", throttle);
            stVolRow.set("THROTTLE_MBS", throttleMBs);
            stVolRow.set("WWN", uniqueId);
            stVolRow.set("SUPPORTS_THIN_PROVISION", thinlyProvisioned);
            stVolRow.set("SUPPORTS_COMPRESSION", compressed);
            dataObject.addRow(stVolRow);
    }
    /**
     * This method is used to Insert the record in SVCBackendController
     * @param dataObject
     * @param deviceId
     * @param controllerName
     * @param controllerID
     * @param operationalStatus
     * @param controllerVendor
     * @param controllerWWNN
     * @param linkCount
     * @throws Exception 
     */
    public static void addIBMTSSVCBeCtrlRow(DataObject dataObject, Object deviceId, String controllerName, String controllerID, String operationalStatus, String controllerVendor, String controllerWWNN, String linkCount) throws Exception {
        // linkCount fills VOLUME_LINKS, and the values are stored as given.
        Row beCtrlRow = new Row("SVCBackendController");
        beCtrlRow.set("DEVICE_ID", deviceId);
        beCtrlRow.set("NAME", controllerName);
        beCtrlRow.set("ID", controllerID);
        beCtrlRow.set("OPERATIONALSTATUS", operationalStatus);
        beCtrlRow.set("VENDOR", controllerVendor);
        beCtrlRow.set("WWNN", controllerWWNN);
        beCtrlRow.set("VOLUME_LINKS", linkCount);
        dataObject.addRow(beCtrlRow);
    }
    /**
     * This method is used to Insert the record in SVCStoragePool
     * @param dataObject
     * @param deviceId
     * @param poolName
     * @param poolID
     * @param noOfBackendVolumes
     * @param noOfStorageVolumes
     * @param operationalStatus
     * @param primordial
     * @param totalCap
     * @param usedCap
     * @param freeCap
     * @param virtualCapacity
     * @param realCapacity
     * @param overAllocation
     * @param warning
     * @throws Exception 
     */
    public static void addIBMTSSVCStPoolRow(DataObject dataObject, Object deviceId, String poolName, String poolID, String noOfBackendVolumes, String noOfStorageVolumes, String operationalStatus, String primordial, String totalCap, String usedCap, String freeCap, String virtualCapacity, String realCapacity, String overAllocation, String warning) throws Exception {
        Row stPoolRow = new Row("SVCStoragePool");
        stPoolRow.set("DEVICE_ID", deviceId);
        stPoolRow.set("POOL_NAME", poolName);
        stPoolRow.set("POOL_ID", poolID);
        stPoolRow.set("NO_OF_BACKEND_VOLUMES", noOfBackendVolumes);
        stPoolRow.set("NO_OF_STORAGE_VOLUMES", noOfStorageVolumes);
        stPoolRow.set("OPERATIONALSTATUS", operationalStatus);
        stPoolRow.set("PRIMORDIAL", primordial);
        stPoolRow.set("TOTAL_CAPACITY", totalCap);
        stPoolRow.set("USED_CAPACITY", usedCap);
        stPoolRow.set("FREE_CAPACITY", freeCap);
        stPoolRow.set("VIRTUAL_CAPACITY", virtualCapacity);
        stPoolRow.set("REAL_CAPACITY", realCapacity);
        stPoolRow.set("OVER_ALLOCATION", overAllocation);
        stPoolRow.set("WARNING", warning);
        dataObject.addRow(stPoolRow);
    }
    /**
     * This method is used to insert the record in SVCLun
     * @param dataObject
     * @param deviceId
     * @param volumeName
     * @param volumeID
     * @param operationalStatus
     * @param access
     * @param totalCapacity
     * @param mode
     * @param primordial
     * @param poolId
     * @param poolName
     * @param slotLocation
     * @param associatedVDiskIds
     * @throws Exception 
     */
    public static void addLUNRow(DataObject dataObject, Object deviceId, String volumeName, String volumeID, String operationalStatus, String access, String totalCapacity, String mode, String primordial, String poolId, String poolName, String slotLocation, String associatedVDiskIds) throws Exception {
        // volumeName and volumeID fill LUN_NAME and LUN_ID. associatedVDiskIds is kept as one
        // string in ASSOCIATED_VDISKS.
        Row beVolRow = new Row("SVCLun");
        beVolRow.set("DEVICE_ID", deviceId);
        beVolRow.set("LUN_NAME", volumeName);
        beVolRow.set("LUN_ID", volumeID);
        beVolRow.set("OPERATIONALSTATUS", operationalStatus);
        beVolRow.set("ACCESS", access);
        beVolRow.set("LUN_CAPACITY", totalCapacity);
        beVolRow.set("LUN_MODE", mode);
        beVolRow.set("PRIMORDIAL", primordial);
        beVolRow.set("ASSOCIATED_POOL_ID", poolId);
        beVolRow.set("ASSOCIATED_POOL_NAME", poolName);
        beVolRow.set("LUN_SLOT_LOCATION", slotLocation);
        beVolRow.set("ASSOCIATED_VDISKS", associatedVDiskIds);
        dataObject.addRow(beVolRow);
    }
    /**
     * This method is used to insert the record in SVCFCPort
     * @param dataObject
     * @param deviceId
     * @param portType
     * @param portRmCond
     * @param portUsageRest
     * @param portLinkTech
     * @param portPermAdd
     * @param portManufac
     * @param portModel
     * @param supportedMTU
     * @param fullDuplex
     * @param maxSpeed
     * @param fcIOPortId
     * @param portId
     * @param nodeName
     * @param nPortId
     * @param switchWWPN
     * @param activeFC4Types
     * @throws Exception 
     */
    public static void addIBMTSSVCFCPortRow(DataObject dataObject, Object deviceId, String portType, String portRmCond, String portUsageRest, String portLinkTech, String portPermAdd, String portManufac, String portModel, String supportedMTU, String fullDuplex, String maxSpeed, String fcIOPortId, String portId, String nodeName, String nPortId, String switchWWPN, String activeFC4Types) throws Exception {
        // Uses the same column names as SVCEthernetPort for the shared fields, plus the Fibre
        // Channel specific ids, SWITCH_WWPN and ACTIVE_FC4_TYPES. Values are stored as given.
        Row portRow = new Row("SVCFCPort");
        portRow.set("DEVICE_ID", deviceId);
        portRow.set("TYPE", portType);
        portRow.set("RM_CONDITION", portRmCond);
        portRow.set("USAGE_RESTRICTION", portUsageRest);
        portRow.set("LINK_TECH", portLinkTech);
        portRow.set("PERMANENT_ADDRESS", portPermAdd);
        portRow.set("MANUFACTURER", portManufac);
        portRow.set("MODEL", portModel);
        portRow.set("SUPPORTED_MTU", supportedMTU);
        portRow.set("FULL_DUPLEX", fullDuplex);
        portRow.set("MAX_SPEED", maxSpeed);
        portRow.set("FCIO_PORT_ID", fcIOPortId);
        portRow.set("PORT_ID", portId);
        portRow.set("NODE_NAME", nodeName);
        portRow.set("NPORT_ID", nPortId);
        portRow.set("SWITCH_WWPN", switchWWPN);
        portRow.set("ACTIVE_FC4_TYPES", activeFC4Types);
        dataObject.addRow(portRow);
    }
    /**
     * This method is used to insert the record in SVCEthernetPort
     * @param dataObject
     * @param deviceId
     * @param portType
     * @param portRmCond
     * @param portUsageRest
     * @param portLinkTech
     * @param portPermAdd
     * @param portManufac
     * @param portModel
     * @param supportedMTU
     * @param activeMTU
     * @param fullDuplex
     * @throws Exception 
     */
    public static void addIBMTSSVCEthernetPortRow(DataObject dataObject, Object deviceId, String portType, String portRmCond, String portUsageRest, String portLinkTech, String portPermAdd, String portManufac, String portModel, String supportedMTU, String activeMTU, String fullDuplex) throws Exception{
        // Shares column names with SVCFCPort for the common fields and adds ACTIVE_MTU. Values are
        // stored as given.
        Row portRow = new Row("SVCEthernetPort");
        portRow.set("DEVICE_ID", deviceId);
        portRow.set("TYPE", portType);
        portRow.set("RM_CONDITION", portRmCond);
        portRow.set("USAGE_RESTRICTION", portUsageRest);
        portRow.set("LINK_TECH", portLinkTech);
        portRow.set("PERMANENT_ADDRESS", portPermAdd);
        portRow.set("MANUFACTURER", portManufac);
        portRow.set("MODEL", portModel);
        portRow.set("SUPPORTED_MTU", supportedMTU);
        portRow.set("ACTIVE_MTU", activeMTU);
        portRow.set("FULL_DUPLEX", fullDuplex);
        dataObject.addRow(portRow);
    }
    /**
     * This Method is used to update the status and capacities in SVCCluster and Raid
     * @param svcDeviceId
     * @param capacities
     * @param status
     * @return true/false
     * @throws java.lang.Exception
     */
    public static boolean updateClusterStatus(long svcDeviceId, String[] capacities, String status) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // capacities must hold at least seven byte counts in this order: [0] configured, [1]
            // total allocated, [2] raw, [3] pool, [4] used, [5] total VDisk, [6] total VDisk copy.
            // A shorter array, or an exception from any conversion, ends in the catch and a false
            // return.
            double configCapacity=SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(capacities[0],"1"));
            double totalAllocatedCapacity=SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(capacities[1],"1"));
            double rawCapacity=SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(capacities[2],"1"));
            String poolCapacity=isGBOrTB(SMICommonUtil.convertBytesIntoGB(capacities[3],"1"));
            double usedCapacity=SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(capacities[4],"1"));
            // Free capacity is derived rather than read: configured minus used, both taken through
            // the same TB conversion. For example, 10.0 and 4.0 give 6.0.
            double freeCapacity= configCapacity-usedCapacity;
            String totalVdiskCapacity=isGBOrTB(SMICommonUtil.convertBytesIntoGB(capacities[5],"1"));
            String totalVdiskCopyCapacity=isGBOrTB(SMICommonUtil.convertBytesIntoGB(capacities[6],"1"));
            // Each cell is written by its own call. If a later call throws, the calls before it
            // have already run, yet the method still returns false. The SVCCluster capacity cells
            // take strings carrying a GB or TB suffix from isGBOrTB.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCCluster", "OPERATIONALSTATUS", status);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCCluster", "POOL_CAPACITY", poolCapacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCCluster", "TOTAL_VDISK_CAPACITY", totalVdiskCapacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCCluster", "TOTAL_VDISK_COPY_CAPACITY", totalVdiskCopyCapacity);
            // In Raid only SYSTEM_CAPACITY gets a " TB" suffix; CONFIG_CAPACITY, USED_CAPACITY and
            // FREE_CAPACITY are stored as plain numbers.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", rawCapacity+" TB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", configCapacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "USED_CAPACITY", usedCapacity);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "FREE_CAPACITY", freeCapacity);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateClusterStatus ] Exception while trying to update Status and Capacities for Cluster in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to check whether the record in DiskDrive is updated or not
     * @param svcDeviceId
     * @param diskId
     * @param status
     * @return true/false
     * @throws Exception 
     */
    public static boolean updateDiskDriveStatus(long svcDeviceId, String diskId, String status) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            // DiskDrive rows are keyed by RAID_ID and DISK_IDENTIFIER, not by DEVICE_ID as in the
            // other update methods.
            keyColumn.put("RAID_ID", svcDeviceId);
            keyColumn.put("DISK_IDENTIFIER", diskId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_STATE", status);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateDiskDriveStatus ] Exception while trying to update Status and Capacities for DiskDrive in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to check whether the record of IOGroup is updated,nor not
     * @param svcDeviceId
     * @param ioGroupId
     * @param capacities
     * @return true/false
     * @throws java.lang.Exception
     */
    public static boolean updateIoGrpStatus(long svcDeviceId, String ioGroupId, String[] capacities) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            keyColumn.put("IOGROUP_ID", ioGroupId);
           
            // capacities needs eight byte counts: FC free, FC total, mirror free, mirror total,
            // remote copy free, remote copy total, RAID free, RAID total. RAID free comes before
            // RAID total here, the reverse of the parameter order in addIBMTSSVCIOGroupRow.
            // convertBytesIntoKbUptoPb never throws, so a bad count is stored as passed; only a
            // short array reaches the catch.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "FC_FREE_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[0]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "FC_TOTAL_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[1]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "MIRROR_FREE_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[2]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "MIRROR_TOTAL_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[3]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "REMOTE_COPYFREE_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[4]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "REMOTE_COPYTOTAL_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[5]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "RAID_FREE_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[6]));
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCIOGroup", "RAID_TOTAL_MEMORY", IBMTSSVCUtil.convertBytesIntoKbUptoPb(capacities[7]));
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateIoGrpStatus ] Exception while trying to update Capacities for IOGroup in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method updates the operational status and speed of a controller port
     * @param fcPortId
     * @param fcOpStatus
     * @param speed 
     * @return true/false
     * @throws java.lang.Exception
     */
    public static boolean updateCtrlPortStatus(long fcPortId, String fcOpStatus, String speed) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            // The Port row is keyed by DEVICE_ID set to the port's own id. Unlike the other update
            // methods, this catch logs without a stack trace.
            keyColumn.put("DEVICE_ID", fcPortId);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", fcOpStatus);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "SPEED", speed);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateCtrlPortStatus ] Exception while trying to update OPERATIONAL_STATUS & SPEED for RaidControllerPort:" + fcPortId);
            return false;
        }
    }
    /**
     * This Method is used to check whether the record of node is updated or not
     * @param svcDeviceId
     * @param nodeState
     * @return true/false
     * @throws Exception 
     */
    public static boolean updateNodeStatus(long svcDeviceId, String nodeState) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // The node state goes to RaidController.CONTROLLER_STATE for the row whose DEVICE_ID
            // is svcDeviceId.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", nodeState);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateNodeStatus ] Exception while trying to update Status and Node in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to update the stVolume record if exists
     * @param svcDeviceId
     * @param arr
     * @param volState
     * @return true/false
     * @throws Exception 
     */
    public static boolean updateStVolStatus(long svcDeviceId, String[] arr, String volState) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // arr holds: [0] volume name used as the key, [1] the second argument for both byte
            // conversions, [2] configured bytes, [3] total bytes, [4] cache mode, [5] cache state.
            // Total comes from [3] and config from [2]. Fewer than six entries ends in the catch
            // and false.
            keyColumn.put("VOLUME_NAME", arr[0]);
            double totalCapacity=SMICommonUtil.convertBytesIntoGB(arr[3],arr[1]);
            double configCapacity=SMICommonUtil.convertBytesIntoGB(arr[2],arr[1]);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStorageVolume", "OPERATIONALSTATUS", volState);
            // Capacities are stored as text: the converted double in Java's default format
            // followed by " GB".
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStorageVolume", "TOTAL_CAPACITY", totalCapacity+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStorageVolume", "CONFIG_CAPACITY", configCapacity+" GB");
            // Cache mode and cache state are stored exactly as passed, without translation by
            // getCacheMode or getCacheState.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStorageVolume", "CACHE_MODE", arr[4]);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStorageVolume", "CACHE_STATE", arr[5]);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateStVolStatus ] Exception while trying to update Status for StorageVolume in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to check whether the record of StoragePool is updated or not
     * @param svcDeviceId
     * @param poolCapacities
     * @param poolState
     * @return true/false
     * @throws Exception 
     */
    public static boolean updateStPoolStatus(long svcDeviceId, String[] poolCapacities, String poolState) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // poolCapacities[0] is the pool id used as the key, not a capacity. Entries [1] to [5]
            // are free, total, virtual, used and real bytes, each converted with "1" as the second
            // argument and stored as text ending in " GB"; [6] is the overallocation percentage,
            // stored with " %". An array shorter than seven ends in the catch and false.
            keyColumn.put("POOL_ID", poolCapacities[0]);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "OPERATIONALSTATUS", poolState);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "FREE_CAPACITY", SMICommonUtil.convertBytesIntoGB(poolCapacities[1],"1")+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "TOTAL_CAPACITY", SMICommonUtil.convertBytesIntoGB(poolCapacities[2],"1")+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "VIRTUAL_CAPACITY", SMICommonUtil.convertBytesIntoGB(poolCapacities[3],"1")+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "USED_CAPACITY", SMICommonUtil.convertBytesIntoGB(poolCapacities[4],"1")+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "REAL_CAPACITY", SMICommonUtil.convertBytesIntoGB(poolCapacities[5],"1")+" GB");
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCStoragePool", "OVER_ALLOCATION", poolCapacities[6]+" %");
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateStPoolStatus ] Exception while trying to update Status and Capacities for StoragePool in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to check whether the record in BackendCtrl is updated or not
     * @param svcDeviceId
     * @param ctrlName
     * @param ctrlState
     * @return true/false
     * @throws Exception 
     */
    public static boolean updateBackendCtrlStatus(long svcDeviceId, String ctrlName, String ctrlState)throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // Backend controller rows are matched on both DEVICE_ID and NAME, so a renamed
            // controller no longer matches its row.
            keyColumn.put("NAME", ctrlName);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCBackendController", "OPERATIONALSTATUS", ctrlState);
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateBackendCtrlStatus ] Exception while trying to update Status for BackendController in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to update the backend Volume Status
     * @param svcDeviceId
     * @param arr
     * @param backendVolState
     * @return true/false
     * @throws java.lang.Exception
     */
    public static boolean updateBackendVolumeStatus(long svcDeviceId, String[] arr, String backendVolState) throws Exception{
        try {
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", svcDeviceId);
            // arr holds: [0] the name matched against the VOLUME_NAME key, [1] the second
            // conversion argument, [2] capacity bytes. The capacity is stored as text ending in "
            // GB".
            keyColumn.put("VOLUME_NAME", arr[0]);
            double totalCapacity=SMICommonUtil.convertBytesIntoGB(arr[2],arr[1]);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCLun", "OPERATIONALSTATUS", backendVolState);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SVCLun", "LUN_CAPACITY", totalCapacity+" GB");
            return true;
        } catch (Exception e) {
            out.warning("[ IBMTSSVCUtil - updateBackendVolumeStatus ] Exception while trying to update Status for BackendVolume  in SANVolumeController:" + svcDeviceId);
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This Method is used to get the Disk Operational Status Index
     * @param index
     * @return DiskOperationalStatus
     * @throws Exception 
     */
    public static String getSVCDiskOperationalStatus(int index) throws Exception{
        // Codes 0 to 18 follow the CIM OperationalStatus value list. 32768 and up fall in the CIM
        // vendor-reserved range and are spelled as given, with "online" and "degraded" in
        // lowercase. That case matters to isAvailable, which matches case-sensitively, but not to
        // availabilityState or the severity methods, which lowercase first. Unlisted codes return
        // "Not Available", never null.
        String diskOperStatus=null;
        switch (index) {
            case 0: diskOperStatus="Unknown";    
                    break;
            case 1:diskOperStatus="Other";    
                    break;
            case 2: diskOperStatus="OK"; 
                     break;
            case 3: diskOperStatus="Degraded";
                     break;
            case 4:  diskOperStatus="Stressed";  
                     break;
            case 5: diskOperStatus="Predictive Failure";  
                     break;
            case 6: diskOperStatus="Error";
                     break;
            case 7:diskOperStatus="Non-Recoverable Error";
                     break;
            case 8:  diskOperStatus="Starting";
                     break;
            case 9:  diskOperStatus="Stopping";
                     break;
            case 10:  diskOperStatus="Stopped";
                     break;
            case 11:   diskOperStatus="In Service";
                     break;
            case 12:    diskOperStatus="No Contact"; 
                     break;
            case 13: diskOperStatus="Lost Communication";
                     break;
            case 14:diskOperStatus="Aborted";
                     break;
            case 15:diskOperStatus="Dormant"; 
                     break;
            case 16:diskOperStatus="Supporting Entity In Error"; 
                     break;
            case 17:diskOperStatus="Completed";
                     break;
            case 18:diskOperStatus="Power Mode";
                     break;
            case 32768:diskOperStatus="online";
                     break;
            case 32769:diskOperStatus="degraded";
                     break;
            case 32770:diskOperStatus="Offline";
                     break;
            default:diskOperStatus="Not Available";
                break;
        }
        return diskOperStatus;
    }

}
