/*
 * Stages, reads, updates and deletes rows of a storage-network device inventory through the
 * persistence layer's DataObject, Row, Criteria and query APIs, and sends mail through a
 * configured SMTP server. The add*Row helpers only append a Row to the caller's DataObject; within
 * this class such a DataObject is written later by DataAccess.add, and the ids returned by
 * addSanManagedObjectRow and addLinkRow feed the child rows. Lookups build criteria from one
 * column or from every entry of a key-column Hashtable, and mostly log failures and return null,
 * false or a default. Link helpers reconcile polled WWN pairs with the Link table in both
 * directions and notify the map image creator.
 */
package com.adventnet.san.utils;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.db.persistence.metadata.util.MetaDataUtil;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.maps.ImageCreator;

import java.io.File;
import java.net.URLEncoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Static helpers only: every method is static and acts on its arguments, the database or the mail
 * server, so callers never create an instance.
 */
public class SANDBUtil
{
    /**
     * Shared java.util.logging logger. Most lookups log failures here at warning level and pass
     * the exception to throwing(), which records at FINER, so stack traces appear only when that
     * level is enabled.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
    // SANManagedObject Table related methods
    public static Object addSanManagedObjectRow(DataObject dataObject, String deviceName, String ownerName, String deviceLocation, String discoveredTime) throws Exception
    {
    	// ownerName set to "NULL" by default
    	Row sanRow = new Row("SanManagedObject");
    	// Builds the SanManagedObject row for a newly discovered device; the DEVICE_ID returned
    	// below is the key that ProductInfo, Port, Raid and similar child rows staged in the same
    	// DataObject refer to.
    	sanRow.set("NAME",deviceName);
    	sanRow.set("OWNERNAME", "NULL");
    	sanRow.set("DEVICE_LOCATION",deviceLocation);
    	// discoveredTime must be a decimal long string such as "12345"; new Long throws
    	// NumberFormatException for null or non-numeric text, which propagates before the row is
    	// added.
    	sanRow.set("DISCOVERED_TIME", new Long(discoveredTime));
    	dataObject.addRow(sanRow);
    	// Read after addRow and handed back so callers can pass it as the id argument of the
    	// child-row helpers, linking those rows when the DataObject is persisted.
    	return sanRow.get("DEVICE_ID");
    }
    
    // ProductInfo Table related methods
    public static void addProductInfoRow(DataObject dataObject, Object id, String vendor, String model, String manufacturer, String fwVersion, String prodDescr, String serNo) throws Exception
    {
    	// ProductInfo row keyed by the device id from addSanManagedObjectRow;
    	// getVendorFromDeviceId and getVendorName later read its VENDOR column.
    	Row productInfoRow = new Row("ProductInfo");
    	productInfoRow.set("DEVICE_ID",id);
    	productInfoRow.set("VENDOR", vendor);
    	productInfoRow.set("MODEL",model);
    	productInfoRow.set("MANUFACTURER",manufacturer);
    	// A null firmware version is stored as "Not Available", so this helper never leaves FW_VER
    	// null; the other columns take null as given.
    	productInfoRow.set("FW_VER", fwVersion == null? "Not Available":fwVersion);
    	productInfoRow.set("PRODUCT_DESC",prodDescr);
    	productInfoRow.set("SERIAL_NO",serNo);
    	dataObject.addRow(productInfoRow);
    }
    
    // TechSupportInfo Table related methods
    public static void addTechSupportInfoRow(DataObject dataObject, Object id, String suppEntName, String suppMailId, String phNo, String mobileNo, String contactAddr) throws Exception
    {
    	// Support-contact row keyed by the device id; every value is stored unchanged, nulls
    	// included.
    	Row techSupportInfoRow = new Row("TechSupportInfo");
    	techSupportInfoRow.set("DEVICE_ID",id);
    	techSupportInfoRow.set("SUPPORT_ENGINEER_NAME", suppEntName);
    	techSupportInfoRow.set("SUPPORT_MAILID",suppMailId);
    	techSupportInfoRow.set("PHONE_NO",phNo);
    	techSupportInfoRow.set("MOBILE_NO",mobileNo);
    	techSupportInfoRow.set("CONTACT_ADDRESS",contactAddr);
    	dataObject.addRow(techSupportInfoRow);
    }
    
    // SANVolumeController Table related methods
    public static void addSANVolumeControllerRow(DataObject dataObject, Object volumeControllerID, String operationalStatus, String maxNodes, String allocatedCapacity, String freeCapacity, String backendStorageCapacity, String poolCapacity, String totalUsedCapacity, String totalVdiskCapacity, String totalVdiskCopyCapacity) throws Exception
    {
    	// Volume-controller summary row keyed by the controller's device id; the capacity figures
    	// stay strings exactly as reported.
    	Row sanVolumeControllerRow = new Row("SANVolumeController");
    	sanVolumeControllerRow.set("DEVICE_ID", volumeControllerID);
    	sanVolumeControllerRow.set("OPERATIONALSTATUS", operationalStatus);
    	// MAX_NODES is the only converted field. maxNodes must be an integer string such as "8";
    	// otherwise NumberFormatException escapes before addRow and the DataObject is unchanged.
    	sanVolumeControllerRow.set("MAX_NODES", new Integer(maxNodes));
    	sanVolumeControllerRow.set("ALLOCATED_CAPACITY", allocatedCapacity);
    	sanVolumeControllerRow.set("FREE_CAPACITY", freeCapacity);
    	sanVolumeControllerRow.set("BACKEND_STORAGE_CAPACITY", backendStorageCapacity);
    	sanVolumeControllerRow.set("POOL_CAPACITY", poolCapacity);
    	sanVolumeControllerRow.set("TOTAL_USED_CAPACITY", totalUsedCapacity);
    	sanVolumeControllerRow.set("TOTAL_VDISK_CAPACITY", totalVdiskCapacity);
    	sanVolumeControllerRow.set("TOTAL_VDISK_COPY_CAPACITY", totalVdiskCopyCapacity);
    	dataObject.addRow(sanVolumeControllerRow);
    	
    }
    
    // SVCIOGroup Table related methods
    public static void addSVCIOGroupRow(DataObject dataObject, Object volumeControllerID, String iogrpName, String nodeSize, String hostSize, String volumeSize) throws Exception
    {
    	// I/O group row; DEVICE_ID plus IOGROUP_NAME are the values that the node and
    	// storage-volume rows below repeat to refer to this group.
    	Row svcIOGroupRow = new Row("SVCIOGroup");
    	svcIOGroupRow.set("DEVICE_ID", volumeControllerID);
    	svcIOGroupRow.set("IOGROUP_NAME", iogrpName);
    	// All three counts are parsed with new Integer, so nodeSize, hostSize and volumeSize must
    	// each be an integer string; the first bad one aborts the method and no row is added.
    	svcIOGroupRow.set("NUMBER_OF_NODES", new Integer(nodeSize));
    	svcIOGroupRow.set("NUMBER_OF_HOSTS", new Integer(hostSize));
    	svcIOGroupRow.set("NUMBER_OF_VOLUMES", new Integer(volumeSize));
    	dataObject.addRow(svcIOGroupRow);
    	
    }
    
    // SVCNode Table related methods
    public static void addSVCNodeRow(DataObject dataObject, Object volumeControllerID, String iogrpName, String nodeName, String failoverActive, String nodeState) throws Exception
    {
    	// Node row tied to its I/O group only through the shared IOGROUP_NAME text, so the name
    	// has to match the one given to addSVCIOGroupRow character for character.
    	Row svcNodeRow = new Row("SVCNode");
    	svcNodeRow.set("DEVICE_ID", volumeControllerID);
    	svcNodeRow.set("IOGROUP_NAME", iogrpName);
    	svcNodeRow.set("NODE_NAME", nodeName);
    	svcNodeRow.set("FAILOVER_ACTIVE", failoverActive);
    	svcNodeRow.set("NODE_STATE", nodeState);
    	dataObject.addRow(svcNodeRow);
    	
    }
    
    // SVCStorageVolume Table related methods
    public static void addSVCStorageVolumeRow(DataObject dataObject, Object volumeControllerID, String ioGrpName, String volumeName, String primordial, String type, String operationalStatus, String preferredNode, String storagePoolId, String totalCapacity, String freeCapacity, String cacheMode, String cacheState, String copyCount) throws Exception
    {
    	// Storage-volume row. Only STORAGE_POOL_ID and COPY_COUNT are converted to Integer; every
    	// other field is stored as the given string.
    	Row svcStorageVolumeRow = new Row("SVCStorageVolume");
    	svcStorageVolumeRow.set("DEVICE_ID", volumeControllerID);
    	svcStorageVolumeRow.set("IOGROUP_NAME", ioGrpName);
    	svcStorageVolumeRow.set("VOLUME_NAME", volumeName);
    	svcStorageVolumeRow.set("PRIMORDIAL", primordial);
    	svcStorageVolumeRow.set("TYPE", type);
    	svcStorageVolumeRow.set("OPERATIONALSTATUS", operationalStatus);
    	svcStorageVolumeRow.set("PREFERRED_NODE", preferredNode);
    	// Both conversions run before addRow, so a non-numeric storagePoolId or copyCount (an
    	// empty string, for example) throws NumberFormatException and nothing is staged.
    	svcStorageVolumeRow.set("STORAGE_POOL_ID", new Integer(storagePoolId));
    	svcStorageVolumeRow.set("TOTAL_CAPACITY", totalCapacity);
    	svcStorageVolumeRow.set("FREE_CAPACITY", freeCapacity);
    	svcStorageVolumeRow.set("CACHE_MODE", cacheMode);
    	svcStorageVolumeRow.set("CACHE_STATE", cacheState);
    	svcStorageVolumeRow.set("COPY_COUNT", new Integer(copyCount));
    	dataObject.addRow(svcStorageVolumeRow);
    	
    }
    
    // SVCStoragePool Table related methods
    public static void addSVCStoragePoolRow(DataObject dataObject, Object volumeControllerID, String poolName, String poolId, String noOfBackenedVolumes, String noOfStorageVolumes, String operationalStatus, String primordial, String totalManagedSpace, String virtualCapacity, String usedCapacity, String realCapacity, String overAllocation) throws Exception
    {
    	// Pool row. POOL_ID and both volume counts are parsed as integers, while the capacity and
    	// over-allocation figures stay strings.
    	Row svcStoragePoolRow = new Row("SVCStoragePool");
    	svcStoragePoolRow.set("DEVICE_ID", volumeControllerID);
    	svcStoragePoolRow.set("POOL_NAME", poolName);
    	svcStoragePoolRow.set("POOL_ID", new Integer(poolId));
    	svcStoragePoolRow.set("NO_OF_BACKEND_VOLUMES", new Integer(noOfBackenedVolumes));
    	svcStoragePoolRow.set("NO_OF_STORAGE_VOLUMES", new Integer(noOfStorageVolumes));
    	svcStoragePoolRow.set("OPERATIONALSTATUS", operationalStatus);
    	svcStoragePoolRow.set("PRIMORDIAL", primordial);
    	svcStoragePoolRow.set("TOTAL_MANAGED_SPACE", totalManagedSpace);
    	svcStoragePoolRow.set("VIRTUAL_CAPACITY", virtualCapacity);
    	svcStoragePoolRow.set("USED_CAPACITY", usedCapacity);
    	svcStoragePoolRow.set("REAL_CAPACITY", realCapacity);
    	svcStoragePoolRow.set("OVER_ALLOCATION", overAllocation);
    	dataObject.addRow(svcStoragePoolRow);
    	
    }
    
    // BackEndControllerInfo Table related methods
    public static void addSVCBackendControllerRow(DataObject dataObject, Object volumeControllerID, String controllerName, String controllerId, String operationalStatus, String controllerVendor, String controllerWwnn) throws Exception
    {
    	// Backend controller row; controllerId must be an integer string, and the status, vendor
    	// and WWNN are stored as given.
    	Row svcBackendControllerRow = new Row("SVCBackendController");
    	svcBackendControllerRow.set("DEVICE_ID", volumeControllerID);
    	svcBackendControllerRow.set("CONTROLLER_NAME", controllerName);
    	svcBackendControllerRow.set("CONTROLLER_ID", new Integer(controllerId));
    	svcBackendControllerRow.set("OPERATIONALSTATUS", operationalStatus);
    	svcBackendControllerRow.set("CONTROLLER_VENDOR", controllerVendor);
    	svcBackendControllerRow.set("CONTROLLER_WWNN", controllerWwnn);
    	dataObject.addRow(svcBackendControllerRow);
    	
    }
    
    // BackEndVolumeInfo Table related methods
    public static void addSVCBackendVolumeRow(DataObject dataObject, Object volumeControllerID, String volumeName, String volumeId, String operationalStatus, String controllerName, String access, String totalCapacity, String freeCapacity, String primordial) throws Exception
    {
    	// Backend volume row; VOLUME_ID is parsed with new Integer and everything else is stored
    	// as given.
    	Row svcSVCBackendVolumeRow = new Row("SVCBackendVolume");
    	svcSVCBackendVolumeRow.set("DEVICE_ID", volumeControllerID);
    	svcSVCBackendVolumeRow.set("VOLUME_NAME", volumeName);
    	svcSVCBackendVolumeRow.set("VOLUME_ID", new Integer(volumeId));
    	svcSVCBackendVolumeRow.set("OPERATIONALSTATUS", operationalStatus);
    	svcSVCBackendVolumeRow.set("CONTROLLER_NAME", controllerName);
    	svcSVCBackendVolumeRow.set("ACCESS", access);
    	svcSVCBackendVolumeRow.set("TOTAL_CAPACITY", totalCapacity);
    	svcSVCBackendVolumeRow.set("FREE_CAPACITY", freeCapacity);
    	svcSVCBackendVolumeRow.set("PRIMORDIAL", primordial);
    	dataObject.addRow(svcSVCBackendVolumeRow);
    	
    }
    
    // Raid Table related methods
    public static void addRaidRow(DataObject dataObject,Object devId, String si, String rl, String noOfDrives, String sysCapacity) throws Exception
    {
    	// Minimal Raid row without the configured, used and free capacity columns;
    	// updateRaidCapacity or the longer overload can fill those in.
    	Row raidRow=new Row("Raid");
    	raidRow.set("DEVICE_ID",devId);
    	raidRow.set("SYSTEM_INTERFACE", si);
    	raidRow.set("RAID_LEVEL", rl);
    	// noOfDrives must be an integer string here; updateRaidDriveCount later rewrites this
    	// column with a plain int.
    	raidRow.set("NO_OF_DRIVES",new Integer(noOfDrives));
    	raidRow.set("SYSTEM_CAPACITY",sysCapacity);
    	dataObject.addRow(raidRow);
    }
    
    
    /**
     * Same as the shorter overload plus optional capacities. Each Double is set only when
     * non-null, so passing null leaves that column out of the row instead of writing null.
     */
    public static void addRaidRow(DataObject dataObject,Object devId, String si, String rl, String noOfDrives, String sysCapacity, Double config_cap, Double used_cap, Double free_cap) throws Exception
    {
    	Row raidRow=new Row("Raid");
    	raidRow.set("DEVICE_ID",devId);
    	raidRow.set("SYSTEM_INTERFACE", si);
    	raidRow.set("RAID_LEVEL", rl);
    	raidRow.set("NO_OF_DRIVES",new Integer(noOfDrives));
    	raidRow.set("SYSTEM_CAPACITY",sysCapacity);
    	if(config_cap!=null){
    	raidRow.set("CONFIG_CAPACITY", config_cap);
    	}
    	if(used_cap!=null){
        	raidRow.set("USED_CAPACITY", used_cap);
        }
    	if(free_cap!=null){
        	raidRow.set("FREE_CAPACITY", free_cap);
        }
    	dataObject.addRow(raidRow);
    }
    

    /**
     * Sets Port.OPER_STATUS for one port. Returns true once updateCellValueBasedOnDeviceId
     * returns; that method logs and absorbs its own database errors instead of throwing them here.
     */
    public static boolean updatePortStatus(long portDeviceID,String status)throws Exception {
        try {
            Hashtable keyColumn = new Hashtable();
            // portDeviceID is autoboxed to Long, the same type as the DEVICE_ID values this class
            // reads elsewhere.
            keyColumn.put("DEVICE_ID", portDeviceID);
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Port", "OPER_STATUS", status);
            return true;
        }catch(Exception e) {
           out.warning("[ SANDBUtil - updatePortStatus ] Exception while updating the Port Status. Port Device Id = "+portDeviceID+". Port Status = "+status+". Message = "+e.getMessage());
           e.printStackTrace();
           return false;
        }
    }  

    public static boolean updateRaidCapacity(Long raidDeviceId,String sysCapacity, Double config_cap, Double used_cap, Double free_cap){
        try {
         Hashtable keyColumns = new Hashtable();
         keyColumns.put("DEVICE_ID",raidDeviceId);
         Properties props = new Properties();
         // SYSTEM_CAPACITY is stored with a " TB" suffix, so sysCapacity "12.5" becomes "12.5 TB";
         // a null sysCapacity becomes "null TB".
         props.setProperty("SYSTEM_CAPACITY", sysCapacity+" TB");
         // Properties is a Hashtable, so put with a null Double throws NullPointerException. The
         // catch then logs it and the method returns false without touching the row, so all three
         // capacities must be non-null.
         props.put("CONFIG_CAPACITY", config_cap);
         props.put("USED_CAPACITY", used_cap);
         props.put("FREE_CAPACITY", free_cap);
         // Applies every property to all Raid rows with this DEVICE_ID; failures inside that call
         // are logged there and never reach this method.
         SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"Raid",props);
         return true;
        }catch(Exception e){
         out.warning("Exception while trying to update Raid capacity fields for "+"DEVICE_ID:"+raidDeviceId);
         out.throwing("Exception while trying to update Raid capacity",e.getMessage(),e);
         return false;
        }
    }
    
    public static boolean updateRaidDriveCount(Long raidDeviceId, int noOfDrives){
        try {
         Hashtable keyColumn = new Hashtable();
         keyColumn.put("DEVICE_ID",raidDeviceId);
         // Replaces NO_OF_DRIVES with the new count boxed as Integer; returns true once the call
         // returns, because that call absorbs its own errors.
         SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
         return true;
        }catch(Exception e){
         out.warning("Exception while trying to update NO_OF_DRIVES for "+"DEVICE_ID:"+raidDeviceId);
         out.throwing("Exception while trying to update NO_OF_DRIVES",e.getMessage(),e);
         return false;
        }
    }
    
    public static void addAccordanceRaidRow(DataObject dataObject,Object devId, String ce, String ms, String cpuload) throws Exception
    {
    	// Extra per-RAID row keyed by RAID_ID. CPU_LOAD comes from the argument, while the four
    	// memory columns below are always written with the constant strings shown.
    	Row accordanceRaidRow=new Row("AccordanceRaid");
    	accordanceRaidRow.set("RAID_ID",devId);
    	accordanceRaidRow.set("CHIP_EDITION", ce);
    	accordanceRaidRow.set("MASTER_SLAVE_SETTING", ms);
    	accordanceRaidRow.set("CPU_LOAD", cpuload); 
    	//the -1 is a default value
    	accordanceRaidRow.set("MEM_LOAD", "-1");
    	//the 0 is a default value
    	accordanceRaidRow.set("MEM_FREE", "0"); 
    	//the 0 is a default value
    	accordanceRaidRow.set("MEM_USED", "0"); 
    	//the 0 is a default value
    	accordanceRaidRow.set("REAL_MEM", "0"); 
    	
    	dataObject.addRow(accordanceRaidRow);
    }
    
    public static void addRaidControllerRow(DataObject dataObject,Object repid, Object raidid, String ciid, String state, String nop, String ps, String bs, String mrg, String pl) throws Exception
    {
    	// Controller row carrying both a DEVICE_ID (repid) and a RAID_ID (raidid); NO_OF_PORTS
    	// must be an integer string. Ports are attached afterwards with addRaidControllerPortRow.
    	Row controllerRow=new Row("RaidController");
    	controllerRow.set("DEVICE_ID",repid);
    	controllerRow.set("RAID_ID", raidid);
    	controllerRow.set("CONTROLLER_NAME", ciid);
    	controllerRow.set("CONTROLLER_STATE", state);
    	controllerRow.set("NO_OF_PORTS", new Integer(nop));
    	controllerRow.set("PS_STATUS",ps);
    	controllerRow.set("BATTERY_BACKUP_STATUS",bs);
    	controllerRow.set("MANAGED_RAID_GROUPS",mrg);
    	controllerRow.set("PHYSICAL_LOCATION",pl);
    	
    	dataObject.addRow(controllerRow);
    }
    
    public static void addDiskDriveRow(DataObject dataObject,Object repid,String diId,String dmo,String dst,String dc) throws Exception
    {
    	// Disk row keyed by RAID_ID (repid) together with DISK_IDENTIFIER; the capacity stays a
    	// string.
    	Row diskDriveRow=new Row("DiskDrive");
    	diskDriveRow.set("RAID_ID",repid);
    	diskDriveRow.set("DISK_IDENTIFIER", diId);
    	diskDriveRow.set("DISK_MODEL", dmo);
    	diskDriveRow.set("DISK_STATE",dst);
    	diskDriveRow.set("DISK_CAPACITY",dc);    
    	dataObject.addRow(diskDriveRow);
    }
    
    public static void addAccordanceDiskDriveRow(DataObject dataObject,Object repid,String diId,String dmo, long dler, long dit) throws Exception
    {
    	// The two time arguments are primitive longs, so neither can be null, and both are boxed
    	// into Long columns.
    	Row diskDriveRow=new Row("AccordanceDiskDrive");
    	diskDriveRow.set("RAID_ID",repid);
    	diskDriveRow.set("DISK_IDENTIFIER", diId);
    	diskDriveRow.set("DISK_MODE", dmo);
    	diskDriveRow.set("DISK_LAST_ERROR_TIME",new Long(dler));
    	diskDriveRow.set("DISK_INSERTED_TIME",new Long(dit));    
    	dataObject.addRow(diskDriveRow);
    }
    
    public static void addRaidGroupRow(DataObject dataObject,Object repid, String gname,String rl,String dmo, String cap, String rgwwn) throws Exception
    {
    	// Raid group row; the dmo argument is written to STATUS and the capacity stays a string.
    	Row raidGroupRow=new Row("RaidGroup");
    	raidGroupRow.set("RAID_ID",repid);
    	raidGroupRow.set("RAID_GROUP_NAME", gname);
    	raidGroupRow.set("RAID_LEVEL", rl);
    	raidGroupRow.set("STATUS",dmo);
    	raidGroupRow.set("CAPACITY", cap);
    	raidGroupRow.set("RAID_GROUP_WWN",rgwwn);    
    	dataObject.addRow(raidGroupRow);
    }
    
    // Tape related methods
    public static void addTapeLibraryRow(DataObject dataObject,Object devId, String sdt, String nod, String noc, String anc, String not, String si, String ls) throws Exception
    {
    	// Tape library row. nod, noc, anc and not are each parsed with new Integer and must be
    	// integer strings; anc fills NO_OF_FREE_CELLS.
    	Row libraryRow=new Row("TapeLibrary");
    	libraryRow.set("DEVICE_ID",devId);
    	libraryRow.set("SUPPORTED_DRIVE_TYPES", sdt);
    	libraryRow.set("NO_OF_DRIVES",new Integer(nod));
    	libraryRow.set("NO_OF_CELLS",new Integer(noc));
    	libraryRow.set("NO_OF_FREE_CELLS",new Integer(anc));
    	libraryRow.set("NO_OF_CATRIDGES",new Integer(not));
    	libraryRow.set("SYSTEM_INTERFACE", si);
    	libraryRow.set("LIBRARY_STATE", ls);
    	dataObject.addRow(libraryRow);
    }
    
    public static void addTapeDriveRow(DataObject dataObject,Object devid, String drivetype, String si, String scm, String ds) throws Exception
    {
    	// Tape drive row with every value stored as a string; addLibraryTapeDriveRow places the
    	// drive in a library.
    	Row driveRow=new Row("TapeDrive");
    	driveRow.set("DEVICE_ID",devid);
    	driveRow.set("DRIVE_TYPE", drivetype);
    	driveRow.set("SYSTEM_INTERFACE", si);
    	driveRow.set("SUPPORTED_CATRIDGE_MODELS",scm);
    	driveRow.set("DRIVE_STATE", ds);
    	dataObject.addRow(driveRow);
    }
    
    public static void addLibraryTapeDriveRow(DataObject dataObject,Object did, Object lid, String di, String dei) throws Exception
    {
    	// Join row placing a drive (DRIVE_ID) in a library (LIBRARY_ID) at DRIVE_INDEX, which must
    	// be an integer string; DRIVE_ELEMENT_ID stays a string.
    	Row libDriveRow=new Row("LibraryTapeDrive");
    	libDriveRow.set("DRIVE_ID",did);
    	libDriveRow.set("LIBRARY_ID", lid);
    	libDriveRow.set("DRIVE_INDEX", new Integer(di));
    	libDriveRow.set("DRIVE_ELEMENT_ID",dei);
    	dataObject.addRow(libDriveRow);
    }
    
    //FcInfo Table related methods
    public static void addFcInfoRow(DataObject dataObject,Object id, String wwn) throws Exception
    {
    	// Short FcInfo form with only DEVICE_ID and WWN. NODE_NAME stays unset, so
    	// getLinksForSwitch and getPortWWNs, which filter on NODE_NAME, do not find this row.
    	Row fcInfoRow=new Row("FcInfo");
    	fcInfoRow.set("DEVICE_ID",id);
    	fcInfoRow.set("WWN",wwn);
    	dataObject.addRow(fcInfoRow);
    }
    
    public static void addFcInfoRow(DataObject dataObject,Object id, String wwn, String portName, String nodeName, String nodeType) throws Exception
    {
    	// Full form. NODE_NAME is what getLinksForSwitch and getPortWWNs match against a switch
    	// name, and WWN is what gets matched against Link.SOURCE and Link.DESTINATION.
    	Row fcInfoRow=new Row("FcInfo");
    	fcInfoRow.set("DEVICE_ID",id);
    	fcInfoRow.set("WWN",wwn);
    	fcInfoRow.set("PORT_NAME",portName);
    	fcInfoRow.set("NODE_NAME",nodeName);
    	fcInfoRow.set("NODE_TYPE",nodeType);
    	dataObject.addRow(fcInfoRow);
    }

    //ScsiInfo Table related methods
    public static void addScsiInfoRow(DataObject dataObject,Object id, String scsi_id) throws Exception
    {
    	// ScsiInfo row keyed by the device id; scsi_id is stored as a string.
    	Row scsiInfoRow=new Row("ScsiInfo");
    	scsiInfoRow.set("DEVICE_ID",id);
    	scsiInfoRow.set("SCSI_ID",scsi_id);
    	dataObject.addRow(scsiInfoRow);
    }
    
    //SasInfo Table related methods
    public static void addSasInfoRow(DataObject dataObject,Object id, String wwn, String pname) throws Exception
    {
    	// SasInfo row holding the WWN and port name of a device.
    	Row sasInfoRow=new Row("SasInfo");
    	sasInfoRow.set("DEVICE_ID",id);
    	sasInfoRow.set("WWN",wwn);
    	sasInfoRow.set("PORT_NAME",pname);
    	dataObject.addRow(sasInfoRow);
    }
    
    // Hba Table related methods
    public static void addHbaRow(DataObject dataObject,Object devId, String hn, String hi, String hdv, String nop, String hdn) throws Exception
    {
    	// HBA row. hi and nop are parsed as integers, while the host name and the driver version
    	// and name stay strings; ports attach through addHbaPortRow.
    	Row hbaRow=new Row("Hba");
    	hbaRow.set("DEVICE_ID",devId);
    	hbaRow.set("HOST_NAME", hn);
    	hbaRow.set("HBA_INDEX",new Integer(hi));
    	hbaRow.set("DRIVER_VER", hdv);
    	hbaRow.set("NO_OF_PORTS",new Integer(nop));
    	hbaRow.set("DRIVER_NAME", hdn);
    	dataObject.addRow(hbaRow);
    }
    
    //HostInfo Table related methods
    public static void addHostRow(DataObject dataObject,Object devId, String os, String cpuload, String ver) throws Exception
    {
    	// Host row. OS_NAME, CPU_LOAD and VERSION come from the arguments, while the memory
    	// columns always start as the constants below.
    	Row hostRow=new Row("Host");
    	hostRow.set("DEVICE_ID",devId);
    	hostRow.set("OS_NAME", os);
    	hostRow.set("CPU_LOAD",cpuload);
    	//the -1 is a default value
    	hostRow.set("MEM_LOAD", "-1");
    	//the 0 is a default value
    	hostRow.set("MEM_FREE", "0"); 
    	//the 0 is a default value
    	hostRow.set("MEM_USED", "0"); 
    	//the 0 is a default value
    	hostRow.set("REAL_MEM", "0"); 
    	hostRow.set("VERSION", ver);
    	dataObject.addRow(hostRow);
    }
    
    //PortInfo Table related methods
    public static void addPortRow(DataObject dataObject,Object devId, String pi, String os, String spd, String spu) throws Exception
    {
    	// Generic Port row. PORT_INDEX must be an integer string, and OPER_STATUS is the column
    	// updatePortStatus later rewrites.
    	Row portRow=new Row("Port");
    	portRow.set("DEVICE_ID",devId);
    	portRow.set("PORT_INDEX", new Integer(pi));
    	portRow.set("OPER_STATUS",os);
    	portRow.set("SPEED", spd);
    	portRow.set("SPEED_UNIT", spu);
    	dataObject.addRow(portRow);
    }
    
    //otherPortInfo table related methods
    public static void addFcPortRow(DataObject dataObject,Object portId, String fc_id, String type) throws Exception {
    	// Fibre Channel detail for a port keyed by PORT_ID; this overload always writes "Not
    	// Available" as PORT_DESCR.
    	Row fcPortRow=new Row("FcPort");
    	fcPortRow.set("PORT_ID",portId);
    	fcPortRow.set("FC_ID",fc_id);
    	fcPortRow.set("TYPE",type);
    	fcPortRow.set("PORT_DESCR","Not Available");
    	dataObject.addRow(fcPortRow);
    }
    
    //otherPortInfo table related methods
    public static void addFcPortRow(DataObject dataObject,Object portId, String fc_id, String type, String portDescr) throws Exception {
    	// Same as the three-argument form, but PORT_DESCR comes from the caller and may be null.
    	Row fcPortRow=new Row("FcPort");
    	fcPortRow.set("PORT_ID",portId);
    	fcPortRow.set("FC_ID",fc_id);
    	fcPortRow.set("TYPE",type);
    	fcPortRow.set("PORT_DESCR",portDescr);
    	dataObject.addRow(fcPortRow);
    }
    
    public static void addHbaPortRow(DataObject dataObject,Object hbaId, Object portId) throws Exception {
    	// Link row between an HBA and one of its ports; call it once per port.
    	Row hbaPortRow=new Row("HbaPort");
    	hbaPortRow.set("HBA_ID",hbaId);
    	hbaPortRow.set("PORT_ID",portId);
    	dataObject.addRow(hbaPortRow);
    }

    /*
     * Controller -> Port Mapping goes to this row...
     */
    public static void addRaidControllerPortRow(DataObject dataObject,Object ctrlId, Object portId) throws Exception {
        // Call once per controller port; both ids are stored as given, without conversion.
        Row fcPortRow=new Row("RaidControllerPort");
        fcPortRow.set("CONTROLLER_ID",ctrlId);
        fcPortRow.set("PORT_ID",portId);
        dataObject.addRow(fcPortRow);
    }
    
    //FCSwitch Table related methods
    public static void addFCSwitchRow(DataObject dataObject,Object deviceId, String noOfPorts, String operStatus, String adminStatus, String fabricName) throws Exception
    {
    	// Switch row. NO_OF_PORTS must be an integer string, while the statuses and fabric name
    	// stay strings.
    	Row fcSwitchRow = new Row("FcSwitch");
    	fcSwitchRow.set("DEVICE_ID",deviceId);
    	fcSwitchRow.set("NO_OF_PORTS", new Integer(noOfPorts));
    	fcSwitchRow.set("OPER_STATUS", operStatus);
    	fcSwitchRow.set("ADMIN_STATUS", adminStatus);
    	fcSwitchRow.set("FABRIC_NAME", fabricName);    	
    	dataObject.addRow(fcSwitchRow);
    }
    
    public static void addMcDataSwitchPortRow(DataObject dataObject,Object portId, String physicalState, String adminStatus, String ttype) throws Exception
    {
    	// Vendor-specific switch-port detail keyed by PORT_ID; every value is a string.
    	Row mcDataPortRow = new Row("McDataSwitchPort");
    	mcDataPortRow.set("PORT_ID",portId);
    	mcDataPortRow.set("PORT_PHYSICAL_STATE", physicalState);
    	mcDataPortRow.set("ADMIN_STATUS", adminStatus);
    	mcDataPortRow.set("TRANSMITTER_TYPE", ttype);
    	dataObject.addRow(mcDataPortRow);
    }
    
    public static void addBrocadeSwitchRow(DataObject dataObject,Object switchId, String flashUpdate, String domainId, String isPrincipal) throws Exception
    {
    	// Vendor-specific switch detail keyed by SWITCH_ID; DOMAIN_ID and IS_PRINCIPAL_SWITCH are
    	// stored as the given strings.
    	Row brocadeSwitchRow=new Row("BrocadeSwitch");
    	brocadeSwitchRow.set("SWITCH_ID",switchId);
    	brocadeSwitchRow.set("FLASH_LAST_UPDATED", flashUpdate);
    	brocadeSwitchRow.set("DOMAIN_ID", domainId);
    	brocadeSwitchRow.set("IS_PRINCIPAL_SWITCH", isPrincipal);
    	dataObject.addRow(brocadeSwitchRow);
    }

    public static void addFcFaSwitchRow(DataObject dataObject,Object switchId, String connUnitId, String domainId, String isPrincipal, String noOfZones) throws Exception
    {
    	// Switch detail with a connection-unit id; NO_OF_ZONES is the only value parsed as an
    	// integer.
    	Row fcFaSwitchRow=new Row("FcFaSwitch");
    	fcFaSwitchRow.set("SWITCH_ID",switchId);
    	fcFaSwitchRow.set("CONN_UNIT_ID", connUnitId);
    	fcFaSwitchRow.set("DOMAIN_ID", domainId);
    	fcFaSwitchRow.set("IS_PRINCIPAL_SWITCH", isPrincipal);
    	fcFaSwitchRow.set("NO_OF_ZONES",new Integer(noOfZones));
    	dataObject.addRow(fcFaSwitchRow);
    }
    
    public static void addFCSwitchPortRow(DataObject dataObject,Object switchId, Object portId) throws Exception
    {
    	// Join row between a switch and one of its ports; call it once per port.
    	Row fcSwitchPortRow = new Row("FcSwitchPort");
    	fcSwitchPortRow.set("SWITCH_ID",switchId);
    	fcSwitchPortRow.set("PORT_ID",portId);
    	dataObject.addRow(fcSwitchPortRow);
    }
    
    public static void addBrocadeSwitchPortRow(DataObject dataObject,Object portId, String phState, String linkState, String adminStatus, String ttype) throws Exception
    {
    	// Per-port detail with physical, link and admin state plus transmitter type, all stored as
    	// strings.
    	Row brocadeSwitchPortRow = new Row("BrocadeSwitchPort");
    	brocadeSwitchPortRow.set("PORT_ID",portId);
    	brocadeSwitchPortRow.set("PORT_PHYSICAL_STATE", phState);
    	brocadeSwitchPortRow.set("PORT_LINK_STATE", linkState);
    	brocadeSwitchPortRow.set("ADMIN_STATUS", adminStatus);
    	brocadeSwitchPortRow.set("TRANSMITTER_TYPE", ttype);
    	dataObject.addRow(brocadeSwitchPortRow);
    }
    
    public static void addFcFaSwitchPortRow(DataObject dataObject,Object portId, String adminStatus, String hardwareState, String transmitterType, String modeType) throws Exception
    {
    	// Per-port detail; the modeType argument fills MODULE_TYPE.
    	Row fcfaSwitchPortRow = new Row("FcFaSwitchPort");
    	fcfaSwitchPortRow.set("PORT_ID",portId);
    	fcfaSwitchPortRow.set("ADMIN_STATUS", adminStatus);
    	fcfaSwitchPortRow.set("PORT_HARDWARE_STATE", hardwareState);
    	fcfaSwitchPortRow.set("TRANSMITTER_TYPE", transmitterType);
    	fcfaSwitchPortRow.set("MODULE_TYPE",modeType);
    	dataObject.addRow(fcfaSwitchPortRow);
    }
    
    public static void addCiscoSwitchPortRow(DataObject dataObject,Object portId, String adminStatus, int vsanIndex) throws Exception
    {
    	// Port-to-VSAN assignment. VSAN_INDEX is the same index the VSAN row helper below writes
    	// and getVsanAffectedPorts queries.
    	Row ciscoSwitchPortRow = new Row("CiscoSwitchPort");
    	ciscoSwitchPortRow.set("PORT_ID",portId);
    	ciscoSwitchPortRow.set("ADMIN_STATUS", adminStatus);
    	ciscoSwitchPortRow.set("VSAN_INDEX", new Integer(vsanIndex));
    	dataObject.addRow(ciscoSwitchPortRow);
    }
    
    public static void addCiscoVsanRow(DataObject dataObject,int vsanIndex, String vsanName, String mediaType, String adminStatus,
    		int mtu, String loadBalancingType, boolean interOpModeEnabled, String operStatus, int interOpValue,
    		boolean inOrderDelivery, long networkLatency) throws Exception
    {
    	Row ciscoVsanRow = new Row("CiscoVsan");
    	// VSAN row. The int, boolean and long arguments are boxed, so those columns can never be
    	// null; the string columns can be.
    	ciscoVsanRow.set("VSAN_INDEX",new Integer(vsanIndex));
    	ciscoVsanRow.set("VSAN_NAME", vsanName);
    	ciscoVsanRow.set("MEDIA_TYPE", mediaType);
    	ciscoVsanRow.set("ADMIN_STATUS", adminStatus);
    	ciscoVsanRow.set("MTU",new Integer(mtu));
    	ciscoVsanRow.set("LOAD_BALANCING_TYPE",loadBalancingType);
    	ciscoVsanRow.set("INTEROPERABLE_MODE", new Boolean(interOpModeEnabled));
    	ciscoVsanRow.set("OPER_STATUS", operStatus);
    	ciscoVsanRow.set("INTEROPERABLE_VALUE", new Integer(interOpValue));
    	ciscoVsanRow.set("INORDER_DELIVERY", new Boolean(inOrderDelivery));
    	ciscoVsanRow.set("NETWORK_LATENCY", new Long(networkLatency));
    	dataObject.addRow(ciscoVsanRow);
    }
    
    
    //Link Table related methods
    public static Object addLinkRow(DataObject dataObject,String source, String destination) throws Exception
    {
    	// Stores one link as a SOURCE/DESTINATION WWN pair. The lookups and deletes in this class
    	// match a pair in either orientation, so the stored direction does not change how a link
    	// is found.
    	Row linkRow = new Row("Link");
    	linkRow.set("SOURCE", source);
    	linkRow.set("DESTINATION",destination);
    	dataObject.addRow(linkRow);
    	// Handed back for addLinkDetailsRow, whose linkId should be this LINK_ID staged in the
    	// same DataObject.
    	return linkRow.get("LINK_ID");
    }

    //LinkDetails related methods
    public static void addLinkDetailsRow(DataObject dataObject,Object linkId, String baudRate, String linkState, String linkCost) throws Exception
    {
    	// Link detail row; the baud rate, state and cost stay strings.
    	Row linkDetailsRow = new Row("LinkDetails");
    	linkDetailsRow.set("LINK_ID",linkId);
    	linkDetailsRow.set("BAUD_RATE", baudRate);
    	linkDetailsRow.set("LINK_STATE",linkState);
    	linkDetailsRow.set("LINK_COST",linkCost);
    	
    	dataObject.addRow(linkDetailsRow);
    }
    
    //DeviceAppInterface related methods
    public static void addDeviceAppInterfaceRow(DataObject dataObject,Object deviceId, String appId, String appUrl,String appInfo) throws Exception
    {
    	// Associates an application id, URL and info with a device; one row per call, with no
    	// duplicate check.
    	Row devAppRow = new Row("DeviceAppInterface");
    	devAppRow.set("DEVICE_ID",deviceId);
    	devAppRow.set("APP_ID", appId);
    	devAppRow.set("APP_URL",appUrl);
    	devAppRow.set("APP_INFO",appInfo);
    	
    	dataObject.addRow(devAppRow);
    }
    
    //DiskUtilization Table related methods
    public static void addDiskUtilizationTableRow(DataObject dataObject,Object deviceId, String volumeName, Object total,Object used) throws Exception
    {
    	// One utilization row per device and volume name; total and used are written as given,
    	// without conversion.
    	Row diskutilizationTableRow = new Row("DiskUtilization");
    	diskutilizationTableRow.set("DEVICE_ID",deviceId);
    	diskutilizationTableRow.set("VOLUMENAME", volumeName);
    	diskutilizationTableRow.set("TOTAL",total);
    	diskutilizationTableRow.set("USED",used);
    
    	dataObject.addRow(diskutilizationTableRow);
    }
    
    public static void deleteDiskUtilizationTableRow(Object deviceId) throws Exception
    {
    	// Removes every DiskUtilization row whose DEVICE_ID matches deviceId, directly through
    	// DataAccess.delete rather than through a staged DataObject.
    	Column devidColumn = new Column("DiskUtilization","DEVICE_ID");
    	Criteria criteria = new Criteria(devidColumn,deviceId,0);
    	DataAccess.delete(criteria);
    }
    
    /**
     * Resolves a managed-object name to its DEVICE_ID, or null when none is found or the lookup
     * fails.
     */
    public static Long getDeviceIdFromMOName(String moName)
    {
	    Long devId = null;
	    try
	    {
	        Column sanMOColumn = new Column("SanManagedObject","NAME");
	        // moName is trimmed before matching, so " sw1 " finds the device named "sw1". A null
	        // moName throws NullPointerException here; the catch logs it and the result stays
	        // null.
	        Criteria sanMOCriteria = new Criteria(sanMOColumn,moName.trim(),0);
	        DataObject sanDO = DataAccess.get("SanManagedObject",sanMOCriteria);
	        Iterator sanMOIter = sanDO.getRows("SanManagedObject");
	        // If several rows match, the loop keeps the last one's DEVICE_ID; no match leaves
	        // null.
	        while(sanMOIter.hasNext())
	        {
	            Row sanMOResultRow = (Row)sanMOIter.next();
	            devId = (Long)sanMOResultRow.get("DEVICE_ID");
	        }
	    }
	    catch(Exception e)
	    {
	    	out.warning("Exception while trying to fetch the " +
	    			"DEVICE_ID " +
	    			"for the MO " + moName);
	    	out.throwing("SANDBUtil","getDeviceIdFromMOName",e);
	    }
	    return devId;
    }
    
    /**
     * The moName argument is compared with ProductInfo.DEVICE_ID, not with a name column.
     */
    public static String getVendorName(String moName) throws Exception
    {
    	String vendorName = null;
    	DataSet ds = null;
    	try
    	{
    		 SelectQuery selectQuery = new SelectQueryImpl(new Table("ProductInfo"));
		     selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR"));
		     
		     Criteria criteria = new Criteria(new Column("ProductInfo","DEVICE_ID"),moName,0);
		     selectQuery.setCriteria(criteria);
		     RelationalAPI relApi = RelationalAPI.getInstance();
		     
		     // Runs on a connection from RelationalAPI; the finally block closes ds on every path.
		     ds = relApi.executeQuery(selectQuery, relApi.getConnection());
		     // Only the first matching row is read, and "None" is returned when there is none. A
		     // null VENDOR fails in toString, and the catch logs and rethrows that exception.
		     if (ds.next()) {
		        vendorName = ds.getValue(1).toString();		     
		     } else {
		        vendorName = "None";
		     }
    	}
    	catch( Exception e )
		{
			out.info("Exception in getAvailabilityTime() "+e.getMessage());
			e.printStackTrace();
			throw e;
		}
		finally
		{
			// Close errors are logged and swallowed, so they cannot hide the original exception or
			// result.
			try
		    {
			    if( ds != null )
			    {
			        ds.close();
			    }
		    }
		    catch( Exception e )
			{
		        out.info("Error in closing ds"+e.getMessage());
		    }
		}
    	
    	return vendorName;
    }
    
    /**
     * Looks up the named managed object through the topology API and reads its "modelId" user
     * property; returns "" when the API is unavailable or the property is absent.
     */
    public static String getModelId(String uname) throws Exception
	{
    	String modelId = null;
    	
    	com.adventnet.nms.topodb.TopoAPI _topoapi=(com.adventnet.nms.topodb.TopoAPI) com.adventnet.nms.util.NmsUtil.getAPI("TopoAPI");
    	if (_topoapi != null) {
	        // If getByName returns null, the next line throws NullPointerException, which reaches
	        // the caller because the method declares throws Exception.
	        com.adventnet.nms.topodb.ManagedObject mObj = _topoapi.getByName(uname);
	        modelId = (String)mObj.getUserProperty("modelId");
    	}
    	return modelId==null?"":modelId;
	}
    
    /**
     * Generic single-cell lookup: columnName is the column matched against devId, and
     * matchForColumn is the column whose value comes back. substitutePlaceHolders, for example,
     * passes a table's primary-key column as columnName.
     */
    public static Object getCellValueFromDeviceId(Long devId,String table,String columnName,String matchForColumn)
    {
    	Object returnVal = null;
	    try
	    {
	        Column sanMOColumn = new Column(table,columnName);
	        Criteria sanMOCriteria = new Criteria(sanMOColumn,devId,0);
	        DataObject sanDO = DataAccess.get(table,sanMOCriteria);
	        Iterator sanMOIter = sanDO.getRows(table);
	        // The last matching row wins. No match and a logged exception both return null.
	        while(sanMOIter.hasNext())
	        {
	            Row sanMOResultRow = (Row)sanMOIter.next();
	            returnVal = sanMOResultRow.get(matchForColumn);
	        }
	    }
	    catch(Exception e)
	    {
	    	out.warning("Exception while trying to fetch the " +
	    			matchForColumn +
	    			" for the " +
	    			"DEVICE_ID " + devId);
	    	out.throwing("SANDBUtil","getCellValueFromDeviceId",e);
	    }
	    return returnVal;
    }

    /**
     * Sets one column to val on every row of tableName matched by all entries of keyColumns, then
     * writes the DataObject back. Errors are logged and swallowed, including an empty keyColumns,
     * where nextElement throws NoSuchElementException.
     */
    public static void updateCellValueBasedOnDeviceId(Hashtable keyColumns,String tableName,String columnName,Object val)
    {
        try
        {
    		Enumeration e = keyColumns.keys();
    		Object ele = e.nextElement();
            // The first key seeds the Criteria and each further key is ANDed on. Hashtable
            // enumeration order is unspecified, which does not matter for AND; {DEVICE_ID=5,
            // PORT_INDEX=2} selects rows having both values.
            Criteria criteria = new Criteria(new Column(tableName,ele.toString()),keyColumns.get(ele),0);
    		if(keyColumns.size()>1)
    		{
    			while(e.hasMoreElements())
	            {
	                ele = e.nextElement();
	                criteria = criteria.and(new Column(tableName,ele.toString()),keyColumns.get(ele),0);
	            }
    		}
            DataObject dataObject = DataAccess.get(tableName,criteria);
            if(dataObject != null)
            {
                Iterator iter = dataObject.getRows(tableName);
                Row updateRow = null;
                // Every matched row gets the new value; when the loop ends, updateRow refers to
                // the last one.
                while(iter.hasNext())
                {
                    updateRow = (Row)iter.next();
                    updateRow.set(columnName,val);
                }
                // With no matching row nothing is written, so an unknown key makes the call a
                // silent no-op.
                if(updateRow != null)
                {
                    dataObject.updateRow(updateRow);
                    // updateRow is called on the last row before DataAccess.update writes the
                    // whole DataObject back.
                    DataAccess.update(dataObject);
                }
            }
        }
        catch(Exception e)
        {
           out.warning("Exception while trying to update table = "+tableName+". Column Name = "+columnName+
        		   " for the key columns " + keyColumns +". Column Value = "+val);
           e.printStackTrace();
           out.throwing("SANDBUtil","updateCellValueBasedOnDeviceId",e);
        }
    }
    
    /**
     * Multi-column variant: each property in rowProps is set on every row matched by keyColumns,
     * and the DataObject is then written back. Errors are logged and swallowed, not reported to
     * the caller.
     */
    public static void updateRowBasedOnDeviceId(Hashtable keyColumns, String updateTable, Properties rowProps){
     try{
      Enumeration e = keyColumns.keys();
      Object ele = e.nextElement();
      Criteria criteria = new Criteria(new Column(updateTable,ele.toString()),keyColumns.get(ele),0);
      if(keyColumns.size()>1)
      {
        while(e.hasMoreElements())
        {
            ele = e.nextElement();
            criteria = criteria.and(new Column(updateTable,ele.toString()),keyColumns.get(ele),0);
        }
      }
      DataObject dataObject = DataAccess.get(updateTable,criteria);
      Iterator iter = dataObject.getRows(updateTable);
      Row updateRow = null;
      while(iter.hasNext())
      {
            updateRow = (Row)iter.next();
            // propertyNames also lists keys that exist only in the defaults, but get below reads
            // only this table's own entries.
            Enumeration enum1 = rowProps.propertyNames();
            while(enum1.hasMoreElements()){
             String rowName = (String)enum1.nextElement();
             // ERROR_CODE is the one converted column: its value must be a numeric String such as
             // "7". A non-String value throws ClassCastException and non-numeric text throws
             // NumberFormatException, both ending in the catch.
             if(rowName.equals("ERROR_CODE")){
              updateRow.set(rowName,Integer.parseInt((String) rowProps.get(rowName)));
             }else{
              updateRow.set(rowName,rowProps.get(rowName));   
             }
            }
      }
      dataObject.updateRow(updateRow);
      DataAccess.update(dataObject);
     }catch(Exception e){
      out.warning("[ SANDBUtil - updateRowBasedOnDeviceId ] Exception while trying to update a row in the table "+updateTable+" for the key Columns = "+keyColumns+". Row Properties = "+rowProps); 
      e.printStackTrace();   
     }
    }
    
    /**
     * Fetches a DataObject holding every row of table matched by all key columns, ANDed as in
     * updateCellValueBasedOnDeviceId; returns null on any error, including an empty Hashtable.
     */
    public static DataObject getDataObjectFromCriteriaHash(Hashtable keyColumns,String table){
     try{
      Enumeration e = keyColumns.keys();
      Object ele = e.nextElement();
      Criteria criteria = new Criteria(new Column(table,ele.toString()),keyColumns.get(ele),0);
      if(keyColumns.size()>1)
      {
        while(e.hasMoreElements())
        {
            ele = e.nextElement();
            criteria = criteria.and(new Column(table,ele.toString()),keyColumns.get(ele),0);
        }
      }
      DataObject dataObject = DataAccess.get(table,criteria);
      return dataObject;
     }catch(Exception e){
      out.warning("Exception in getDataObjectFromCriteriaHash"); 
      out.throwing("SANDBUtil","getDataObjectFromCriteriaHash",e); 
      e.printStackTrace();
      return null;
     }   
    }
    
    /**
     * Returns the first row from getDataObjectFromCriteriaHash, or null when that lookup failed or
     * found nothing; with several matches, the DataObject's iteration order decides which row
     * comes first.
     */
    public static Row getRowFromCriteriaHash(Hashtable keyColumns,String table){
     try{
      DataObject dataObject = getDataObjectFromCriteriaHash(keyColumns,table);
      if(dataObject == null){
       return null;
      }
      Iterator iter = dataObject.getRows(table);
      if(!iter.hasNext()){
       return null;
      }
      Row row = (Row)iter.next();
      return row;
     }catch(Exception e){
      out.warning("Exception in getRowFromCriteriaHash"); 
      out.throwing("SANDBUtil","getRowFromCriteriaHash",e); 
      return null;
     }   
    }
    
    /**
     * moName must resolve to a device. If getDeviceIdFromMOName returns null, Hashtable.put throws
     * NullPointerException, which is not caught here and reaches the caller.
     */
    public static Row getRowFromMoName(String moName,String table){
     Hashtable keyColumns = new Hashtable();
     Long devId = SANDBUtil.getDeviceIdFromMOName(moName); 
     keyColumns.put("DEVICE_ID",devId);
     return getRowFromCriteriaHash(keyColumns,table);
    }

    /**
     * Searches an already loaded DataObject in memory, with no database access. Returns the first
     * row of table whose DEVICE_ID has devId's numeric value, or null; an exception in the loop is
     * logged and also yields null.
     */
    public static Row getRowFromDeviceId(Long devId,String table,DataObject dataObject){
      try{
        Iterator iter = dataObject.getRows(table);
        while(iter.hasNext())
        {
            Row row = (Row)iter.next();
            Long rowDevId = (Long)row.get("DEVICE_ID");
            // Compared through longValue so that two distinct Long objects holding the same number
            // match; == on the boxed values would compare identity.
            if(rowDevId!=null && rowDevId.longValue() == devId.longValue())
            	return row;
        }
      }catch(Exception e){
        out.warning("Exception in getRowFromDeviceId"); 
        out.throwing("SANDBUtil","getRowFromDeviceId",e); 
      }   
      return null;  
    }
    
    /**
     * Reverse of getDeviceIdFromMOName: returns the NAME of the SanManagedObject row with this
     * DEVICE_ID. The last match wins, and the result is null when nothing matches or the lookup
     * fails.
     */
    public static String getMONameFromDeviceId(Long devId)
    {
	    String moName = null;
	    try
	    {
	        Column sanMOColumn = new Column("SanManagedObject","DEVICE_ID");
	        Criteria sanMOCriteria = new Criteria(sanMOColumn,devId,0);
	        DataObject sanDO = DataAccess.get("SanManagedObject",sanMOCriteria);
	        Iterator sanMOIter = sanDO.getRows("SanManagedObject");
	        while(sanMOIter.hasNext())
	        {
	            Row sanMOResultRow = (Row)sanMOIter.next();
	            moName = (String)sanMOResultRow.get("NAME");
	        }
	    }
	    catch(Exception e)
	    {
	    	out.warning("Exception while trying to fetch the " +
	    			"MO for the " +
	    			"DEVICE_ID " + devId);
	    	out.throwing("SANDBUtil","getMONameFromDeviceId",e);
	    }
	    return moName;
    }

    /**
     * Reads STATUS from the ManagedObject table, not SanManagedObject, for the trimmed name;
     * returns 1 when no row matches or the lookup throws.
     */
    public static int getSeverityFromMOName(String moName){
     Integer sev = new Integer(1);
     try
     {
         Column sanMOColumn = new Column("ManagedObject","NAME");
         Criteria sanMOCriteria = new Criteria(sanMOColumn,moName.trim(),0);
         DataObject sanDO = DataAccess.get("ManagedObject",sanMOCriteria);
         Iterator sanMOIter = sanDO.getRows("ManagedObject");
         while(sanMOIter.hasNext())
         {
             Row sanMOResultRow = (Row)sanMOIter.next();
             sev = (Integer)sanMOResultRow.get("STATUS");
         }
     }
     catch(Exception e)
     {
         out.warning("Exception while trying to fetch the " +
                 "DEVICE_ID " +
                 "for the MO " + moName);
         out.throwing("SANDBUtil","getSeverityFromMOName",e);
     }
     return sev.intValue();
    }
    
    /**
     * Reads VENDOR from ProductInfo by numeric device id. Unlike getVendorName it returns null
     * rather than "None" when nothing matches, and it logs errors instead of throwing.
     */
    public static String getVendorFromDeviceId(Long devId)
    {
	    String vendorName = null;
	    try
	    {
	        Column sanMOColumn = new Column("ProductInfo","DEVICE_ID");
	        Criteria sanMOCriteria = new Criteria(sanMOColumn,devId,0);
	        DataObject sanDO = DataAccess.get("ProductInfo",sanMOCriteria);
	        Iterator sanMOIter = sanDO.getRows("ProductInfo");
	        while(sanMOIter.hasNext())
	        {
	            Row sanMOResultRow = (Row)sanMOIter.next();
	            vendorName = (String)sanMOResultRow.get("VENDOR");
	        }
	    }
	    catch(Exception e)
	    {
	    	out.warning("Exception while trying to fetch the " +
	    			"MO " +
	    			"for the " +
	    			"DEVICE_ID " + devId);
	    	out.throwing("SANDBUtil","getVendorFromDeviceId",e);
	    }
	    return vendorName;
    }
    
    /**
     * True when sourceWWN appears at either end of any Link row; false when none matches or the
     * lookup fails, so an error reads the same as "no link".
     */
    public static boolean isLinkExisting(String sourceWWN)
    {
        try
        {
            Criteria criteria = new Criteria(new Column("Link","SOURCE"),sourceWWN,0);
            criteria = criteria.or(new Column("Link","DESTINATION"),sourceWWN,0);
            DataObject dataObject = DataAccess.get("Link",criteria);
            if(dataObject == null)
            {
                return false;
            }
            Iterator iter = dataObject.getRows("Link");
            if(!iter.hasNext())
            {
                return false;
            }
            return true;
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to check link existence for the " +
                        "wwn " + sourceWWN );
            out.throwing("SANDBUtil","isLinkExisting", e);
            return false;
        }
    }

    /**
     * True only for a link joining these two WWNs stored in either direction: (SOURCE a,
     * DESTINATION b) or (SOURCE b, DESTINATION a). Errors are logged and give false.
     */
    public static boolean isCompleteLinkExisting(String sourceWWN,String destWWN)
    {
        try
        {
            Criteria criteria1 = new Criteria(new Column("Link","SOURCE"),sourceWWN,0);
            criteria1 = criteria1.and(new Column("Link","DESTINATION"),destWWN,0);
            Criteria criteria2 = new Criteria(new Column("Link","SOURCE"),destWWN,0);
            criteria2 = criteria2.and(new Column("Link","DESTINATION"),sourceWWN,0);
            Criteria criteria = criteria1.or(criteria2);
            DataObject dataObject = DataAccess.get("Link",criteria);
            if(dataObject == null)
            {
                return false;
            }
            Iterator iter = dataObject.getRows("Link");
            if(!iter.hasNext())
            {
                return false;
            }
            return true;
        }
        catch(Exception e)
        {
            out.warning("Exception while trying to check complete link existence " +
                        "for the src:dest wwn " + sourceWWN +":"+destWWN );
            out.throwing("SANDBUtil","isCompleteLinkExisting", e);
            return false;
        }
    }

    /**
     * Returns the SanManagedObject names of the ports whose VSAN_INDEX matches vsanIndex. Returns
     * null for input that does not parse or for a query error.
     */
    public static String[] getVsanAffectedPorts(String vsanIndex) throws Exception
    {
    	int vsanInd = -1;
    	try{
    		vsanInd = Integer.parseInt(vsanIndex);
    	}
    	catch(NumberFormatException nfe){
    		;//nothing to be done
    	}
    	// -1 doubles as the "not parsed" marker, so the input "-1" is answered with null, just
    	// like "abc".
    	if (vsanInd == -1)
    		return null;
    	
    	DataSet ds = null;
   	 	try{
   	 		//Select the port names of the CiscoSwitchPort rows with VSAN_INDEX=vsanIndex
   	 		Table table = new Table("CiscoSwitchPort");
   	 		SelectQueryImpl selectQuery = new SelectQueryImpl(table);
   	 		Column vsanColumn = new Column("CiscoSwitchPort","VSAN_INDEX");
   	 		Criteria vsanCriteria = new Criteria(vsanColumn,new Integer(vsanInd), 0);
   	 		selectQuery.setCriteria(vsanCriteria);
   	 		
   	 		//join specification
   	 		String[] baseTableColumns = {"PORT_ID"};
	        String[] referencedTableColumns = {"DEVICE_ID"};
	        // Joins each port row's PORT_ID to SanManagedObject.DEVICE_ID so the port's
	        // managed-object NAME can be selected.
	        Join join = new Join("CiscoSwitchPort", "SanManagedObject", baseTableColumns, referencedTableColumns, 2);
	       
	        selectQuery.addJoin(join);
	        
	        //select the port name
	        selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
	        
	        RelationalAPI relApi = RelationalAPI.getInstance();
	        ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	        
	        ArrayList list = new ArrayList();
	        while(ds.next()){
	            list.add(ds.getString(1));
	        }
	        out.finest("SANDBUtil::::getVsanAffectedPorts():::Affected port list : "+list);
	        // No matching ports gives an empty array, not null; null is kept for bad input and
	        // failures.
	        return (String[]) ((ArrayList) list).toArray(new String[list.size()]);
	        
   	 	}catch(Exception e){
   	 		out.throwing("SANDBUtil","getVsanAffectedPorts", e);
   	 		return null;
   	 	}
   	 	finally{
   	 		// Runs after the return in the try as well, because finally executes before the method
   	 		// exits.
   	 		if(ds!=null)ds.close();
        }
    }
    
    /**
     * Replaces each ${TABLE.COLUMN} placeholder in string with that COLUMN of the TABLE row whose
     * primary key matches deviceID. Returns null if a table's primary key cannot be looked up.
     */
    public static String substitutePlaceHolders(String string, String deviceID)
    {
    	// StringTokenizer treats "$" and "{" as two separate single-character delimiters, not as
    	// the pair "${". For "Speed ${Port.SPEED} now" the tokens are "Speed " and "Port.SPEED}
    	// now", and only tokens containing "}" are processed.
    	StringTokenizer str = new StringTokenizer(string, "${");
    	int i=0;
    	while(str.hasMoreElements())
    	{
    		String tmpStr = (String) str.nextToken();
    		int idx = tmpStr.indexOf("}");
    		if(idx != -1)
    		{
    			// The text before the first "}" is the placeholder body, for example "Port.SPEED".
    			// It must contain a dot; otherwise substring(0, -1) throws
    			// StringIndexOutOfBoundsException to the caller.
    			String subStr = tmpStr.substring(0, idx);
    			
    			int idxTb = subStr.indexOf(".");
    			String tableName = subStr.substring(0, idxTb);
    			String columnName = subStr.substring(idxTb+1);
    			
    			String pkName=null;
				try {
					// The table's first primary-key column is used as the lookup column, so a
					// placeholder resolves only when that key column holds the device id.
					pkName = (String)MetaDataUtil.getTableDefinitionByName(tableName).getPrimaryKey().getColumnList().get(0);
				} catch (Exception me) {
					// primary key of the table could not be looked up
					return null;
				}
    			// deviceID must be a decimal long string. String.valueOf turns a missing value
    			// (null) into the text "null", which is then substituted.
    			String dbVal = String.valueOf(SANDBUtil.getCellValueFromDeviceId(new Long(deviceID), 
    					tableName, pkName, columnName));
    			
    			subStr = "${"+subStr+"}";
    			
    			int pos;
    			// All occurrences of the placeholder are replaced on its first encounter; later
    			// tokens for the same placeholder still run the lookup but find nothing left to
    			// replace.
    			while((pos=string.indexOf(subStr)) != -1)
					string=string.substring(0,pos)+dbVal+string.substring(pos+subStr.length());
    		}
    	}
    	
    	return string;
    }
    
    /**
     * Returns the latest known severity for a source and entity: the SEVERITY of a matching Alert
     * row if one exists, otherwise that of the newest matching Event, otherwise -1.
     */
    public static int getOldSeverity(String source, String entity) throws Exception
    {
    	int oldSeverity = -1;
    	Table table = new Table("Alert");
    	SelectQueryImpl selectQuery = new SelectQueryImpl(table);
    	selectQuery.addSelectColumn(new Column("Alert","SEVERITY"));
    	Criteria criteria1 = new Criteria(new Column("Alert","SOURCE"),source,0);
    	Criteria criteria2 = new Criteria(new Column("Alert","ENTITY"),entity,0);
    	Criteria criteria = criteria1.and(criteria2);
    	selectQuery.setCriteria(criteria);
    	Ansi92SQLGenerator sqlgenerator = new Ansi92SQLGenerator();
    	RelationalAPI relApi = RelationalAPI.getInstance();
    	
    	ConnectionPool connPool = ConnectionPool.getInstance();
    	// The same pooled connection serves the Event query below as well.
    	Connection conn = connPool.getConnection();
    	
    	DataSet ds=null;
    	try {
    		ds = relApi.executeQuery(selectQuery,conn);
    		// Only the first Alert row is read. The query has no sort, so with several matches the
    		// row that comes first is not fixed.
    		if(ds.next())
    		{
    			// SEVERITY is cast to Integer; a null value throws NullPointerException out of the
    			// method.
    			oldSeverity = ((Integer)ds.getValue(1)).intValue();
    			return oldSeverity;
    		}
    	}
    	catch(Exception e){
    		throw e;
    	}
    	finally{
    		if(ds!=null) ds.close();
    	}
    	
    	//latest SEVERITY from Event for the given SOURCE and ENTITY, ordered by TTIME desc
    	table = new Table("Event");
    	selectQuery = new SelectQueryImpl(table);
    	selectQuery.addSelectColumn(new Column("Event","SEVERITY"));
    	criteria1 = new Criteria(new Column("Event","SOURCE"),source,0);
    	criteria2 = new Criteria(new Column("Event","ENTITY"),entity,0);
    	criteria = criteria1.and(criteria2);
    	selectQuery.setCriteria(criteria);
    	SortColumn scol = new SortColumn("Event","TTIME",false);
    	selectQuery.addSortColumn(scol);
    	// Together with the sort, this range means only the top row of the Event result is read.
    	Range rg = new Range(0,1);
    	selectQuery.setRange(rg);
    	
    	// Executed outside the try, so a failure of this query propagates directly; the finally
    	// below covers only reading and closing.
    	ds = relApi.executeQuery(selectQuery,conn);
    	try {
    		if(ds.next())
    		{
    			oldSeverity = ((Integer)ds.getValue(1)).intValue();
    			return oldSeverity;
    		}
    	}
    	catch(Exception e){
    		throw e;
    	}
    	finally{
    		ds.close();
    	}

    	// -1 means neither table had a row for this source and entity.
    	return oldSeverity;
    }
    
    /**
     * Pairs srcList[i] with destList[i] and stages a Link row for each pair that has no stored
     * link in either direction, then adds all staged rows with one DataAccess.add. Existing links
     * are never removed here.
     */
    public static void checkDatabaseAndUpdateLinksForSwitch(ArrayList srcList, ArrayList destList)
    {
    	try{
	    	DataObject sanObject=DataAccess.constructDataObject();
	    	int size = srcList.size();
	    	for(int i=0;i<size;i++)
	    	{
	    		String sourcePortWwn = (String) srcList.get(i);
	    		// destList must be at least as long as srcList. A shorter list throws here,
	    		// outside the inner try, so the outer catch logs it and no links at all are added.
	    		String destPortWwn = (String) destList.get(i);
	    		
	    		String srcStr = sourcePortWwn+":"+destPortWwn;
	    		String destStr = destPortWwn+":"+sourcePortWwn;
	    		
	            out.fine("Link Props Values : Source " + srcStr + " Destination " + destStr );
	    		
	    		// A failure for one pair is ignored so the remaining pairs are still checked.
	    		try{
	            	Criteria criteria = new Criteria(new Column("Link","SOURCE"),sourcePortWwn,0);
	                criteria = criteria.and(new Column("Link","DESTINATION"),destPortWwn,0);
	                Criteria criteria2 = new Criteria(new Column("Link","SOURCE"),destPortWwn,0);
	                criteria2 = criteria2.and(new Column("Link","DESTINATION"),sourcePortWwn,0);
	                
	                Criteria criteria3 = criteria.or(criteria2);
	                DataObject dataObject = DataAccess.get("Link",criteria3);
	                // Rows staged earlier in this call are not in the database yet, so a pair
	                // repeated in the input is staged once per occurrence.
	                if(dataObject != null)
	                {
	                    Iterator iter = dataObject.getRows("Link");
	                    boolean match=false;
	                    if(iter.hasNext())
	                    	match=true;
	                    if( !match )
                        {
	                        out.fine("No match Found :: Adding WWN , Source " + sourcePortWwn + " Destination " + destPortWwn );
		                    addLinkRow(sanObject, sourcePortWwn, destPortWwn);
	                    }
	                }
	    		}
	    		catch(Exception e)
	            {
	                ;
	            }
	    	}
	        // All new links are inserted in one call; if it throws, the outer catch logs the
	        // message.
	        DataAccess.add(sanObject);
    	}
    	catch(Exception exc){
    		out.warning("Exception while adding link rows during switch status poll"+exc.getMessage());
    	}
    }
    
    //Here the column is of only one table
    public static ArrayList getColumnValueListFromTable(String table, String columnName) throws Exception
    {
    	// Returns the given column's value for every row of the table, unfiltered and unsorted,
    	// keeping duplicates and nulls.
    	SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column(table, columnName));
        ArrayList colList = new ArrayList();
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds=null;
        try {
	        ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	        while (ds.next())
	        {
	        	// Values are read by column name, and the DataSet is closed in finally even when
	        	// the loop throws.
	        	colList.add(ds.getValue(columnName));
	        }
        }
        catch(Exception e){
        	throw e;
        }
        finally{
        	if(ds!=null) ds.close();
        }
    	return colList;
    }
    
    /**
     * Returns columnName, as a String, from the last row matched by all key columns, or "" when no
     * row matches. An empty Hashtable or a null cell throws; the exception is printed and
     * rethrown.
     */
    public static String getCellValueBasedOnKeyColumns(String tableName, Hashtable keyCols, String columnName) throws Exception
    {
    	String value = "";
    	try{
	    	Enumeration e = keyCols.keys();
			Object ele = e.nextElement();
			Criteria criteria = new Criteria(new Column(tableName,ele.toString()),keyCols.get(ele),0);
			if(keyCols.size()>1)
			{
				while(e.hasMoreElements())
				{
					ele = e.nextElement();
					criteria = criteria.and(new Column(tableName,ele.toString()),keyCols.get(ele),0);
				}
			}
			DataObject dataObject = DataAccess.get(tableName,criteria);
			
			Iterator iter = dataObject.getRows(tableName);
			Row row = null;
			while(iter.hasNext()){
				row = (Row)iter.next();
				value = row.get(columnName).toString();
			}
			return value;
    	}
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        throw e;
	    }
    }
    
    /**
     * Reconciles the Link table with one switch's polled neighbour pairs: pairs missing from the
     * database are added, stored links of this switch that were not polled are deleted, and the
     * map is notified if anything changed.
     */
    public static void checkDatabaseAndUpdateLinksForSwitch(String moName, ArrayList srcList, ArrayList destList)
    {
    	try{
    		// The starting set is every stored link touching a port of this switch, as
    		// "source:destination" strings.
    		ArrayList links = getLinksForSwitch(moName);
    		DataObject sanObject=DataAccess.constructDataObject();
    		
    		List newLinks = new ArrayList();
    		List existingLinks = new ArrayList();
    		List deleteLinks = new ArrayList();
	    	
	        out.fine("Update FCSwitchPorts link info for mo :: " + moName);
	        
	        for(int i=0;i<srcList.size();i++)
	    	{
	    		String sourcePortWwn = (String) srcList.get(i);
	    		String destPortWwn = (String) destList.get(i);
	    		
	    		String srcStr = sourcePortWwn+":"+destPortWwn;
	    		String destStr = destPortWwn+":"+sourcePortWwn;
	    		
	            out.fine("Link Props Values : Source " + srcStr + " Destination " + destStr );
	            // A polled pair matches a stored link in either direction. With stored
	            // ["A:B","C:D"] and polled pairs (B,A) and (E,F), "B:A" is absent but "A:B" is
	            // present, so it becomes existing; "E:F" is new; "C:D" is left over and deleted
	            // below.
	            if(links.contains(srcStr)){
	               // remove drops one occurrence, so after the loop whatever is still in links is
	               // the set to delete.
	               links.remove(srcStr);
	               existingLinks.add(srcStr);
	            }
	            else if(links.contains(destStr)){
	               links.remove(destStr);
	               existingLinks.add(srcStr);
	            }else{
	               newLinks.add(srcStr);   
	            }
	    	}
	        // deleteLinks refers to the same list object, not a copy.
	        deleteLinks = links;
	        out.fine("Newly added links :: \n" + newLinks);
	        out.fine("Already existing links :: \n" + existingLinks);
	        out.fine("Links tobeRemoved :: \n" + deleteLinks);
	        try{
	           for(int i=0;i<newLinks.size();i++)
               {
            	   // The stored "source:destination" string is split on ':' and its first two
            	   // fields are taken as source and destination.
            	   String str[] = ((String)newLinks.get(i)).split(":");
                   String src = str[0];
                   String dest = str[1];
            	   SANDBUtil.addLinkRow(sanObject, src, dest);
               }
	           // New links go in with one call; a failure here is printed and the deletes below
	           // still run.
	           DataAccess.add(sanObject);
	        }catch(Exception e){
	          e.printStackTrace();   
	        }
	        
	        try{
	           for(int i=0;i<deleteLinks.size();i++)
               {
                  
	        	   String str[] = ((String)deleteLinks.get(i)).split(":");
                   String src = str[0];
                   String dest = str[1];
                   // deleteLinkRow removes each pair in both orientations; a failure stops the
                   // remaining deletes but not the notification.
                   SANDBUtil.deleteLinkRow(src,dest);
               }
	        }catch(Exception e){
	          e.printStackTrace();   
	        }
	        // The map is notified based on the planned lists, so it happens even if one of the
	        // writes above failed.
	        if(newLinks.size()>0 || deleteLinks.size()>0){
	        	 notifyMapUpdate();
	        }
    	}
    	catch(Exception exc){
    		out.warning("Exception while adding link rows during switch status poll"+exc.getMessage());
    		exc.printStackTrace();
    	}
    }
    
    /**
     * Lists the links touching any FcInfo port whose NODE_NAME matches moName, each as
     * "SOURCE:DESTINATION"; a link with both ends on this switch comes back once per matching port
     * row.
     */
    public static ArrayList getLinksForSwitch(String moName) throws Exception{
       ArrayList links = new ArrayList();
       RelationalAPI relApi = RelationalAPI.getInstance();
       SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
       // Join condition: the port's WWN matches either end of a Link row, so links are found
       // regardless of direction.
       Criteria criteria = new Criteria(new Column("FcInfo", "WWN"), new Column("Link", "SOURCE"), 0);
       criteria = criteria.or(new Criteria(new Column("FcInfo", "WWN"), new Column("Link", "DESTINATION"), 0));
       selectQuery.addJoin(new Join("FcInfo", "Link", criteria, 2));
       selectQuery.setCriteria(new Criteria(new Column("FcInfo", "NODE_NAME"), moName, 0));
       selectQuery.addSelectColumn(new Column("Link", "SOURCE"));
       selectQuery.addSelectColumn(new Column("Link", "DESTINATION"));
       DataSet ds = null;
       try
       {
    	   ConnectionPool connPool = ConnectionPool.getInstance();
    	   // Uses a pooled connection rather than RelationalAPI's own; errors are logged and
    	   // rethrown, and the DataSet is closed in finally.
    	   Connection conn = connPool.getConnection();
           ds = relApi.executeQuery(selectQuery, conn);
           if(ds != null){
              while(ds.next()){
                  String src = ds.getValue(1).toString();
                  String dstn = ds.getValue(2).toString();
                  links.add(src+":"+dstn);
              }
           }
       }catch(Exception e){
           out.warning("Exception in getLinksForSwitch method :: "+ e.getMessage());
           throw e;
       }finally{
           if ( ds != null )
               ds.close();
       }
       return links;   
    }

    /**
     * Returns the WWN of every FcInfo row whose NODE_NAME matches switchName, in query order, or
     * an empty list when there is none.
     */
    public static List getPortWWNs(String switchName) throws Exception{
       List portWWNs = new ArrayList();
       RelationalAPI relApi = RelationalAPI.getInstance();
       SelectQuery selectQuery = new SelectQueryImpl(new Table("FcInfo"));
       selectQuery.setCriteria(new Criteria(new Column("FcInfo", "NODE_NAME"), switchName, 0));
       selectQuery.addSelectColumn(new Column("FcInfo", "WWN"));
       DataSet ds = null;
       try
       {
    	   ConnectionPool connPool = ConnectionPool.getInstance();
    	   Connection conn = connPool.getConnection();
           ds = relApi.executeQuery(selectQuery, conn);
           if(ds != null){
              while(ds.next()){
                  String wwn = ds.getValue(1).toString();
                  portWWNs.add(wwn);
              }
           }
       }catch(Exception e){
           out.warning("Exception in getLinksForSwitch method :: "+ e.getMessage());
           throw e;
       }finally{
           if ( ds != null )
               ds.close();
       }
       return portWWNs;   
    }
    
    /**
     * Deletes the link between the two WWNs in both stored orientations, so deleteLinkRow("A","B")
     * also removes a row stored as B to A.
     */
    public static void deleteLinkRow(String source, String destination) throws Exception
    {
    	Criteria criteria = new Criteria(new Column("Link","SOURCE"),source,0);
		criteria = criteria.and(new Column("Link","DESTINATION"),destination,0);
		Criteria criteria2 = new Criteria(new Column("Link","SOURCE"),destination,0);
		criteria2 = criteria2.and(new Column("Link","DESTINATION"),source,0);
		
		Criteria criteria3 = criteria.or(criteria2);
		DataAccess.delete(criteria3);
    }
    
    /**
     * Wakes every thread waiting on the ImageCreator singleton, but only when the system property
     * "map" is "true" (any letter case); otherwise it does nothing.
     */
    public static void notifyMapUpdate(){
      if(Boolean.valueOf(System.getProperty("map"))) {
    	  ImageCreator handle=ImageCreator.getInstance();
    	  // notifyAll requires holding the object's monitor; without this synchronized block it
    	  // would throw IllegalMonitorStateException.
    	  synchronized(handle){
    	        handle.notifyAll();
    	  }
      }
    }
    
    /**
     * Sends one mail described by mailProps (SUBJECT, FROM_ADDR, comma-separated TO_ADDR,
     * BODY_CONTENT and an optional ATTACHMENT_PATH) through the SMTP server stored in the
     * SmtpServer table; throws if none is configured or sending fails.
     */
    public static void sendMail(Properties mailProps) throws Exception
    {
    	out.fine("Inside SANDBUtil.sendMail method. mailProps :: \n" + mailProps);
    	Properties mprops = checkIfMailServerPresent();
    	if(mprops == null)
        {
    		out.warning("mail server not configured in opstor ...");
            throw new Exception("Mail Server not configured in OpStor");
        }
    	Properties props = new Properties(); 
    	props.put("mail.smtp.host", (String)mprops.get("server"));
        props.put("mail.smtp.port", (String)mprops.get("port"));
        String username = (String)mprops.get("user");	
        String password = (String)mprops.get("passwd");
        // Authentication properties are added only when both user and password are non-blank;
        // neither is null here, because checkIfMailServerPresent stores toString results.
        if( !((username.trim()).equals("")) && !((password.trim()).equals("")) )
        {
        	props.put("mail.smtp.username", username);
        	props.put("mail.smtp.password", password);
        	props.put("mail.smtp.auth", "true");
        }
        // Both the read timeout and the connect timeout are 20000 ms, so an unreachable server
        // fails after about 20 seconds instead of blocking.
        props.put("mail.smtp.timeout", "20000");
        props.put("mail.smtp.connectiontimeout", "20000");
        
        // getDefaultInstance returns the JVM-wide default Session; once that exists, later calls
        // get it back and the props passed here are not applied again.
        Session session = Session.getDefaultInstance(props, null);
        // debug output would include the SMTP authentication exchange
        session.setDebug(false);

        MimeMessage message = new MimeMessage(session);
        String subject = (String)mailProps.get("SUBJECT");
        message.setSubject(subject);
        
        String fromAddr = (String)mailProps.get("FROM_ADDR");
        InternetAddress address = new InternetAddress(fromAddr);
        message.setFrom(address);
        
        String toaddr = (String)mailProps.get("TO_ADDR");
        // Recipients are split on commas only; InternetAddress throws AddressException for a
        // malformed piece, which aborts before anything is sent.
        StringTokenizer tok = new StringTokenizer(toaddr, ",");
        ArrayList addr = new ArrayList();
        while(tok.hasMoreElements())
        {
            address = new InternetAddress((String)tok.nextElement());
            addr.add(address);
        }
        out.finest("toaddress ... " + addr);
        message.addRecipients(MimeMessage.RecipientType.TO,((InternetAddress[])addr.toArray(new InternetAddress[0])));
        
        // The text body is always the first MIME part; the attachment part is added only for a
        // non-blank ATTACHMENT_PATH.
        Multipart mp = new MimeMultipart();
        MimeBodyPart msgBodyPart = new MimeBodyPart();
        msgBodyPart.setText((String)mailProps.get("BODY_CONTENT"));
        mp.addBodyPart(msgBodyPart);
        msgBodyPart = new MimeBodyPart();
        String filePath = (String)mailProps.get("ATTACHMENT_PATH");
        if(filePath!=null && !filePath.trim().equals(""))
        {
        	// FileDataSource reads the file when the message content is written, not here; the
        	// file's base name becomes the attachment name.
        	File attFile = new File(filePath);
        	DataSource dsource = new FileDataSource(attFile);
        	msgBodyPart.setDataHandler(new DataHandler(dsource));
        	msgBodyPart.setFileName(attFile.getName());
        	mp.addBodyPart(msgBodyPart);
        }
        message.setContent(mp);
        
        // saveChanges updates the message headers to match the content before sending.
        message.saveChanges();
        
        Transport transport = session.getTransport("smtp");
        try
        {
            // Connects with the host, port and credentials from the table; the port must be an
            // integer string or parseInt throws.
            transport.connect((String)mprops.get("server"),Integer.parseInt((String)mprops.get("port")),(String)mprops.get("user"),(String)mprops.get("passwd"));
            transport.sendMessage(message,message.getAllRecipients());
        }
        finally
        {
            // The transport is closed whether sending succeeded or not.
            transport.close();
        }
    }
    
    /**
     * Reads the SMTP settings row with the fixed SMTP_ID "SM01" and returns it as server, user,
     * passwd and port entries, or null when there is no such row or the query fails.
     */
    public static Properties checkIfMailServerPresent()
    {
        String smtpid = "SM01";

        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SmtpServer"));
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_ID"));
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_SERVER"));
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_USER"));
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_PASSWD"));
        selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_PORT"));
        Criteria moCriteria = new Criteria(new Column("SmtpServer","SMTP_ID"),smtpid,0);
        selectQuery.setCriteria(moCriteria);
             
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        Properties props = null;
        try
        {
        	ds = relApi.executeQuery(selectQuery, relApi.getConnection());
	        if(ds.next())
	        {
	        	props = new Properties();
	        	// Columns are read by their position in the select list above: 2 is the server, 3
	        	// the user, 4 the password and 5 the port.
	        	props.put("server",ds.getValue(2).toString());
            	props.put("user",ds.getValue(3).toString());
            	props.put("passwd",ds.getValue(4).toString());
            	props.put("port",ds.getValue(5).toString());
	        }
        }
        catch (Exception e) {
           out.throwing("SANDBUtil","checkIfMailServerPresent",e);
        }
        finally{
        	try
            {
            	// The close sits in its own try, so a failure there is only logged.
            	ds.close();
            }
            catch (Exception e) {
              out.throwing("SANDBUtil","checkIfMailServerPresent",e);
            }
        }
        return props;
    }
    
    /**
     * Parses "&"-separated key=value pairs into Properties without URL-decoding. "a=1&b=&c&d=x=y"
     * gives a "1", b "", c "" and d "x", because text after a second '=' is dropped. Keys and
     * values are trimmed, and a repeated key keeps its last value.
     */
    public static Properties getPropertiesFromQueryString(String queryString) throws Exception
    {
    	out.fine("[SANDBUtil-getPropertiesFromQueryString] ARG :: queryString :- "+queryString);
    	String key, value;
    	Properties props = new Properties();
    	
    	//Format of queryString :
    	//	 key1=value1&key2=value2&key3=value3
    	
    	StringTokenizer stk = new StringTokenizer(queryString,"&");
    	while(stk.hasMoreElements()){
    		String token = (String)stk.nextToken();
    		String[] temp = token.split("=");
    		key = temp[0].trim();
    		value = "";
    		if(temp.length>1)
    			value = temp[1].trim();
    		props.put(key, value);
    	}
    	out.fine("[SANDBUtil-getPropertiesFromQueryString] Result :: query properties :- "+props);
    	return props;
    }
    
    /**
     * Turns each entry into "&key=value" with the value URL-encoded, so the result starts with
     * "&": {a="x y"} gives "&a=x+y". Keys are not encoded, entry order follows the Properties
     * enumeration, and getPropertiesFromQueryString does not decode the values.
     */
    public static String getQueryStringFromProperties(Properties props) throws Exception
    {
    	out.fine("[SANDBUtil-getPropertiesFromQueryString] ARG :: props :- \n"+props);
    	String queryString = "";
    	Enumeration en = props.propertyNames();
    	while(en.hasMoreElements()){
    		String key = (String)en.nextElement();
    		String value = "";
    		// A non-String value throws ClassCastException; a key present only in the defaults
    		// gets null from get and is written with an empty value.
    		String temp = (String)props.get(key);
    		if(temp != null)
    			value = temp;
    		// The one-argument URLEncoder.encode uses the platform default charset.
    		value = URLEncoder.encode(value);
    		queryString += "&"+key+"="+value;
    	}
    	out.fine("[SANDBUtil-getPropertiesFromQueryString] Result :: queryString :- "+queryString);
    	return queryString;
    }
    
 // SchedulerInfo Table related methods
   public static Object addSchedulerInfo( String schedulerName , Boolean schedulerStatus) throws Exception
   { 	
       // Unlike the add*Row helpers, this builds its own DataObject and persists it right away, so
       // the scheduler row exists when the method returns.
       DataObject schedulerObj = DataAccess.constructDataObject();
       Row schedulerRow = new Row("SanSchedulers");
       schedulerRow.set("SCHEDULER_NAME", schedulerName);
       schedulerRow.set("SCHEDULER_STATUS", schedulerStatus);
       schedulerObj.addRow(schedulerRow);
       DataAccess.add(schedulerObj);
       // Read after DataAccess.add, so this is the SCHEDULER_ID the row holds once it has been
       // added.
       return schedulerRow.get("SCHEDULER_ID");
   }
   
   /**
    * Generic row builder: sets each listed column from columns by name and appends the row to
    * dataObject. Listed names missing from columns are set to null, and entries that are not
    * listed are ignored.
    */
   public static void addRow( DataObject dataObject, String tableName,String[] columnNames, Properties columns ) throws Exception {
	   Row row = new Row( tableName );
	   // Columns are set in array order; a repeated name sets the same value again.
	   for( String columnName : columnNames ) {
		   Object columnValue = columns.get( columnName );
		   row.set( columnName , columnValue );
	   }
	   dataObject.addRow( row );
   }
}
