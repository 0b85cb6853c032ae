/*
 * Discovers a storage array through its management API and records it in the topology and the
 * database. It reads the system info and, only when the array's name is new to the topology, adds
 * a container managed object. It then builds separate DataObjects for the array's summary, disks,
 * aggregates, volumes, LUNs with their maps, quotas and qtrees, and adds each one on its own, so a
 * failed add is only logged and later groups still go ahead. Every API call goes through the
 * shared NetAppSDKUtil.naServer session, which is opened first and closed in the finally block
 * while the lock is still held.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.NetAppSDKUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;

import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import netapp.manage.NaElement;

/**
 * Keeps no instance state, so one instance can model any number of arrays; all shared state is the
 * session field in NetAppSDKUtil and the databases.
 */
public class NetAppSDKRaidModeller implements SANDeviceModeller {
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling.IBMDSArrayModeller");
    public NetAppSDKRaidModeller() {
    }

    /**
     * Returns true when the array was modelled or the system info came back null, and false when
     * the name is already in the topology or an exception reaches the outer catch. Writes
     * parentMObj back into moProps, so the caller sees the array name after a successful run.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        String ipAddress = moProps.getProperty("ipAddress");
        String modelId = moProps.getProperty("modelId");
        String apiUserName = moProps.getProperty("apiusername");
        String apiPassword = moProps.getProperty("apipassword");
        String deviceNS = moProps.getProperty("NameSpace");
        synchronized (NetAppSDKUtil.class) { // the one session of all filers, NetAppSDKUtil.naServer, is this modelling's alone until closed
        try{
            // A failed connect is only logged; the calls below use the NetAppSDKUtil.naServer
            // field, held for this modelling alone, and a failure there reaches the outer catch.
            try
            {
            	// Opens the session and stores it in NetAppSDKUtil.naServer; every getNaElement
            	// call below reads that field rather than a local variable.
            	NetAppSDKUtil.getNaServer(ipAddress,apiUserName,apiPassword);
            } catch (Exception ex)
            {	
            	out.warning("[ NetAppSDKRaidModeller ] - Exception while trying to get NaServer ");
            }
            // Each request array starts with the API command name; the LUN map call further down
            // adds a parameter name and value after it.
            String[] sysElements = {"system-get-info"};
            NaElement naSysEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, sysElements);
            // With no system info nothing is added, yet true is returned and the finally block
            // still closes the session.
            if(naSysEle == null)
            {
            	return true;
            }
            out.info("System Info :: "+naSysEle);
            // The system-name inside system-info names the managed object, the database rows and
            // the disk parents, and it is the key tested next.
            String arrayName = naSysEle.getChildByName("system-info").getChildContent("system-name");
            // Only an unknown name is modelled; an array already in the topology leaves both the
            // topology and the database untouched.
            if(!topoApi.isManagedObjectPresent(arrayName))
            {
                ///Adding Raid Array MO
            	String moType = "RAID";
                ManagedObject mObj = new ManagedObject();
                mObj.setName(arrayName);
                mObj.setType(moType);
                // A container, so the disk objects created below can name this array as
                // MO_PARENT_NAME.
                mObj.setIsContainer(true);
                mObj.setTester("usertest");
                mObj.setUClass(moProps.getProperty("statusPoller"));
                mObj.setUserProperty("modelId",modelId);
                mObj.setUserProperty("smiServerIP",ipAddress);
                mObj.setUserProperty("smiusername",apiUserName);
                mObj.setUserProperty("smipassword",apiPassword);
                // pollInterval must be a number: Integer.parseInt throws NumberFormatException on
                // null or text, the outer catch returns false, and the object is never added.
                mObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                mObj.setStatusPollEnabled(true);
                topoApi.addObject(mObj);
                moProps.setProperty("parentMObj",arrayName);
                ///Adding the raid Info into the DB
                long raidDiscoveredtime = System.currentTimeMillis();   
                DataObject raidSanObject = DataAccess.constructDataObject();
                // The returned id is handed unchanged to every later row (product, support, RAID,
                // disks, aggregates, volumes, LUNs, quotas and qtrees); its numeric value is read
                // only after raidSanObject has been added.
                Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, arrayName, "NULL", "Not Available", Long.toString(raidDiscoveredtime));
                
                ///Getting system info and updating the DB
               
                String[] raidInfoElements = {"system-name","system-id","system-model","vendor-id","system-machine-type","system-serial-number","partner-system-name","board-type","board-speed","number-of-processors","memory-size","partner-system-id"};
                // Values come back in the order of raidInfoElements, so raidInfo[2] is
                // system-model, raidInfo[5] the serial number and raidInfo[8] to raidInfo[10] the
                // board speed, processor count and memory size.
                String[] raidInfo = NetAppSDKUtil.getChildContentValues(naSysEle, "system-info", raidInfoElements);
                
                out.info("**********RaidInfo  system-name *********** " + raidInfo[0]);
                out.info("**********RaidInfo  system-id *********** " + raidInfo[1]);
                out.info("**********RaidInfo  system-model *********** " + raidInfo[2]);
                out.info("**********RaidInfo  vendor-id *********** " + raidInfo[3]);
                out.info("**********RaidInfo  system-machine-type *********** " + raidInfo[4]);
                out.info("**********RaidInfo  system-serial-number *********** " + raidInfo[5]);
                out.info("**********RaidInfo  partner-system-name *********** " + raidInfo[6]);
                out.info("**********RaidInfo  board-type *********** " + raidInfo[7]);
                out.info("**********RaidInfo  board-speed *********** " + raidInfo[8]);
                out.info("**********RaidInfo  number-of-processors *********** " + raidInfo[9]);
                out.info("**********RaidInfo  memory-size *********** " + raidInfo[10]);
                out.info("**********RaidInfo  partner-system-id*********** " + raidInfo[11] + "\n\n");
                
                
                ///Getting vendor Info and updating the DB
                String vendor_Command = "system-get-vendor-info";
                String[] vendorInfo = {vendor_Command};
                NaElement raidVendorEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, vendorInfo);
                String[] raidVendorInfoElements = {"complete-name","customer-support-name","autosupport-email","customer-support-contact"};
                // Index 0, complete-name, is used twice in the product row; indexes 1 to 3 fill
                // the tech-support row.
                String[] raidVendorInfo = NetAppSDKUtil.getChildContentValues(raidVendorEle, "", raidVendorInfoElements);
                
                out.info("************RaidVendorInfo complete-name *********** " + raidVendorInfo[0]);
                out.info("************RaidVendorInfo customer-support-name *********** " + raidVendorInfo[1]);
                out.info("************RaidVendorInfo autosupport-email *********** " + raidVendorInfo[2]);
                out.info("************RaidVendorInfo customer-support-contact *********** " + raidVendorInfo[3] + "\n\n");
                
                
                ///Getting version info and updating the DB
                String res = null;
                String version_Command = "system-get-version";
                String[] versionInfo = {version_Command};
                NaElement raidVersionEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, versionInfo);
                // The version text becomes one field of the product row, next to the model from
                // raidInfo[2] and the serial number from raidInfo[5].
                res = raidVersionEle.getChildContent("version");
                
                out.info("************RaidVersionInfoEle************ \n" + raidVersionEle + "\n\n");
                out.info("************RaidVersionInfo************ \n" + res + "\n\n");
                
                SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, raidVendorInfo[0], raidInfo[2], raidVendorInfo[0], res, "Not Available", raidInfo[5]);
                // Availability tracking for the array starts at the same discovery time as its
                // database row.
                SANAvailabilityAPI.getInstance().initialEntry(arrayName,raidDiscoveredtime);
                ///end
                
                
                SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId, raidVendorInfo[1], raidVendorInfo[2], "Not Available", "Not Available", raidVendorInfo[3]);
                
                ///Getting DISK info and updating the DB
                String disk_list_Command = "disk-list-info";
                String[] diskInfo = {disk_list_Command};
                NaElement diskEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, diskInfo);
                // The disk list is fetched once and serves both the capacity totals and the
                // per-disk loop further on.
                List diskInfoList = diskEle.getChildByName("disk-details").getChildren();
                ///Getting DISK Capacities info and updating the DB
                String agr_list_Command = "aggr-list-info";
                String[] aggrInfo = {agr_list_Command};
                NaElement aggregateEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, aggrInfo);
                List aggregateInfoList = aggregateEle.getChildByName("aggregates").getChildren();
                ////getting raid level capacities
                Properties raidCapacitiesProp = NetAppSDKUtil.getRaidCapacities(diskInfoList, aggregateInfoList);
                
                //Getting Api version and updating the DB
                String apiVersionID = "system-get-ontapi-version";
                String[] apiVersionName = {apiVersionID};
                NaElement apiVerionEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, apiVersionName);
                String[] apiVersionElements = {"major-version","minor-version"};
                // The two parts are joined with a dot for the last field of the SDK raid row, so
                // major 1 and minor 21 give "1.21".
                String[] apiVersion = NetAppSDKUtil.getChildContentValues(apiVerionEle,"",apiVersionElements);
                
                // The disk count is the number of disk-details entries. All four capacities are MB
                // values converted to TB, but only the total gets the " TB" suffix. Adding ""
                // turns each value into a String whatever its stored type.
                SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fiber Channel", "Not Available", Integer.toString(diskInfoList.size()), NetAppSDKUtil.convertMBToTB((Object)raidCapacitiesProp.get("raidTotalCap")+"") + " TB", NetAppSDKUtil.convertMBToTB((Object)raidCapacitiesProp.get("raidConfigCap")+""), NetAppSDKUtil.convertMBToTB((Object)raidCapacitiesProp.get("raidUsedCap")+""), NetAppSDKUtil.convertMBToTB((Object)raidCapacitiesProp.get("raidFreeCap")+""));
                // Board speed, processor count and memory size must be integer text; a non-numeric
                // value throws here, after the managed object is already in the topology, so the
                // database rows are never written. Formatted and spare capacity are converted from
                // MB to GB and given the " GB" suffix.
                NetAppSDKUtil.addSDKRaidRow(raidSanObject, raidDeviceId, raidInfo[1], raidInfo[3], raidInfo[4], raidInfo[6], raidInfo[11], raidInfo[7], Integer.parseInt(raidInfo[8]), Integer.parseInt(raidInfo[9]), Integer.parseInt(raidInfo[10]),  Integer.parseInt(raidCapacitiesProp.get("activeDisks").toString()), Integer.parseInt(raidCapacitiesProp.get("failedDisks").toString()), Integer.parseInt(raidCapacitiesProp.get("spareDisks").toString()), NetAppSDKUtil.convertMBToGB((String)raidCapacitiesProp.get("raidFormattedCap").toString()) + " GB", NetAppSDKUtil.convertMBToGB((String)raidCapacitiesProp.get("raidSpareCap").toString())+ " GB", apiVersion[0]+"."+apiVersion[1]);
                try
                {
                    // A failure here is only logged; disks and the later groups are still built
                    // with the same raidDeviceId.
                    DataAccess.add(raidSanObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding Raid DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                
                
                ///getting the Raid Device Id in Long
                Long raidDeviceIdInLong = null;
                try
                {
                    // If the cast or the read fails, the id stays null, and the disk names below
                    // then read "DISK_null_" followed by the disk id.
                    raidDeviceIdInLong = (Long) ((UniqueValueHolder) raidDeviceId).getValue();
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                
                
                
                
                
                /********Disk Update Starts *****************/
                DataObject diskObject = DataAccess.constructDataObject();
                // One DataObject collects every disk and is added once, after the loop.
                int diskCount = diskInfoList.size();
                
                for(int i=0;i<diskCount;i++)
                {
                    // The names are read in this order, so diskInfoValues[10] is physical-space,
                    // [13] used-space and [14] the aggregate.
                    String[] diskInfoElements = {"name","id","disk-uid","disk-type","disk-model","serial-number","firmware-revision","shelf","bay","physical-blocks","physical-space","pool","used-blocks","used-space","aggregate"};
                    String[] diskInfoValues = NetAppSDKUtil.getChildContentValues((NaElement) diskInfoList.get(i), "", diskInfoElements);
                    
                    String usedPercent = (int)((Double.parseDouble(diskInfoValues[13]) / Double.parseDouble(diskInfoValues[10])) * 100) + "%";
                    Properties diskProp = new Properties();
                    // Putting the array id before the disk id keeps names apart across arrays:
                    // array 42 and disk id 7 give "DISK_42_7".
                    String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskInfoValues[1];
                    out.info("[ NetAppSDKRaidModeller - modelData ] Disk MO Name = " + diskMOName);
                    diskProp.put("MO_PARENT_NAME", arrayName);
                    diskProp.put("MO_NAME", diskMOName);
                    // The disk's own name is shown to users and also serves as STATS_KEY.
                    diskProp.put("MO_DISPLAY_NAME", diskInfoValues[0]);
                    diskProp.put("MO_TYPE", "DISK");
                    diskProp.put("MO_IS_CONTAINER", "false");
                    diskProp.put("MO_MODEL_ID", modelId);
                    // A comma separates the two parts, so shelf 1, bay 3 gives "Shelf - 1, Bay -
                    // 3".
                    diskProp.put("MO_LOCATION", "Shelf - "+diskInfoValues[7]+", Bay - "+diskInfoValues[8]);
                    diskProp.put("MODEL", diskInfoValues[4]);
                    diskProp.put("FIRMWARE_VERSION", diskInfoValues[6]);
                    diskProp.put("SERIAL_NUMBER", diskInfoValues[5]);
                    diskProp.put("PARENT_ID", raidDeviceIdInLong);
                    diskProp.put("UID", diskInfoValues[2]);
                    diskProp.put("DISK_TYPE",diskInfoValues[3]);
                    diskProp.put("RAW_CAPACITY",diskInfoValues[10]);
                    // physical-space fills both the raw and the configured capacity.
                    diskProp.put("CONFIGURED_CAPACITY",diskInfoValues[10]);
                    diskProp.put("USED_CAPACITY",diskInfoValues[13]);
                    diskProp.put("ASSOCIATED_POOL",diskInfoValues[11]);
                    diskProp.put("STATS_KEY",diskInfoValues[0]);
                    diskProp.put("AGGREGATE",diskInfoValues[14]);
                    // The disk rows point to the array twice: through the raidDeviceId holder and
                    // through PARENT_ID, which holds the Long read above.
                    SANDiskUtil.addDiskDrive(diskObject, modelId, raidDeviceId, diskProp);
                }
                try
                {
                    DataAccess.add(diskObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding Disk DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********Disk Update Ends *****************/
                
                
                
                
                /********Aggregate Update Starts *****************/
                DataObject aggrObject = DataAccess.constructDataObject();
                NaElement aggInfoEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, aggrInfo);
                // This second aggregate query feeds the rows; the first one was used only for the
                // capacity totals.
                List aggrInfoList = aggInfoEle.getChildByName("aggregates").getChildren();
                int aggrCount = aggrInfoList.size();
                for(int i=0;i<aggrCount;i++)
                {
                    NaElement aggNaEle = (NaElement) aggrInfoList.get(i);
                    String[] aggrInfoElements = {"name","uuid","type","state","mirror-status","size-total","size-used","size-available","size-percentage-used","checksum-style","checksum-status","raid-size","raid-status","disk-count","volume-count","plex-count"};
                    String[] aggrInfoValues = NetAppSDKUtil.getChildContentValues(aggNaEle,"",aggrInfoElements);
                    ///getting plexes 
                    String plexes = "";
                    String plexesSt = "";
                    List plexList = aggNaEle.getChildByName("plexes").getChildren();
                    int plexCount = plexList.size();
                    // Plex names and their is-online values are built as two parallel strings in
                    // the same order.
                    for(int j=0;j<plexCount;j++)
                    {
                        plexes +=((NaElement)plexList.get(j)).getChildContent("name");
                        plexesSt +=((NaElement)plexList.get(j)).getChildContent("is-online");
                        // The separator is written only when there are exactly two plexes, so p0
                        // and p1 give "p0,p1" and "true,false", while a single plex gives just
                        // "p0".
                        if(plexCount==2 && j==0)
                        {
                            plexes +=",";
                            plexesSt += ",";
                        }
                        
                    }
                    ///////end
                    NetAppSDKUtil.addSDKAggregateRow(aggrObject, raidDeviceId, aggrInfoValues[0], aggrInfoValues[1], aggrInfoValues[2], aggrInfoValues[3], aggrInfoValues[4], NetAppSDKUtil.convertBytesIntoKbUptoPb(aggrInfoValues[5]), NetAppSDKUtil.convertBytesIntoKbUptoPb(aggrInfoValues[6]), NetAppSDKUtil.convertBytesIntoKbUptoPb(aggrInfoValues[7]), aggrInfoValues[8] + "%", aggrInfoValues[9], aggrInfoValues[10], Integer.parseInt(aggrInfoValues[11]), aggrInfoValues[12], Integer.parseInt(aggrInfoValues[13]), Integer.parseInt(aggrInfoValues[14]), Integer.parseInt(aggrInfoValues[15]), plexes, plexesSt);

                    // Each volume listed under the aggregate gets a link row from the aggregate
                    // name to that volume's name.
                    List assVolList = aggNaEle.getChildByName("volumes").getChildren();
                    int assVolCount = assVolList.size();
                    if(assVolCount>0)
                    {
                       for(int j=0;j<assVolCount;j++)
                       {
                           NetAppSDKUtil.addSDKAggrToVolRow(aggrObject,raidDeviceId,aggrInfoValues[0],((NaElement)assVolList.get(j)).getChildContent("name"));
                       }
                    }
                }
                
                
                try
                {
                    // Aggregate rows and their volume links share this one DataObject, so they are
                    // added together.
                    DataAccess.add(aggrObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding Disk DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********Aggregate Update Ends *****************/
                /********Volume Update Starts *****************/
                DataObject volumeObject = DataAccess.constructDataObject();
                String vol_list_Command = "volume-list-info";
                String[] volInfo = {vol_list_Command};
                NaElement volumeInfoEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, volInfo);
                List volumeInfoList = volumeInfoEle.getChildByName("volumes").getChildren();
                int volumeCount = volumeInfoList.size();
                for(int i=0;i<volumeCount;i++)
                {
                    String[] volumeInfoElements = {"name", "uuid", "type", "state", "size-total", "size-used", "size-available", "percentage-used", "disk-count", "snapshot-percent-reserved", "snapshot-blocks-reserved", "files-total", "files-used", "is-snaplock", "mirror-status" };
                    String[] volumeInfoValues = NetAppSDKUtil.getChildContentValues((NaElement) volumeInfoList.get(i),"",volumeInfoElements);
                    // The three sizes are converted from bytes like the aggregate sizes; the other
                    // fields are stored as the returned text, with "%" added to percentage-used.
                    NetAppSDKUtil.addSDKVolumeRow(volumeObject, raidDeviceId, volumeInfoValues[0], volumeInfoValues[1], volumeInfoValues[2], volumeInfoValues[3], NetAppSDKUtil.convertBytesIntoKbUptoPb(volumeInfoValues[4]), NetAppSDKUtil.convertBytesIntoKbUptoPb(volumeInfoValues[5]), NetAppSDKUtil.convertBytesIntoKbUptoPb(volumeInfoValues[6]), volumeInfoValues[7] + "%", volumeInfoValues[8], volumeInfoValues[9], volumeInfoValues[10], volumeInfoValues[11], volumeInfoValues[12], volumeInfoValues[13], volumeInfoValues[14]);
                }
                try
                {
                    DataAccess.add(volumeObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding Volume DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********Volume Update Ends *****************/
                /********LUN Update Starts *****************/
                DataObject lunObject = DataAccess.constructDataObject();
                
                String String_Command = "lun-list-info";
                String[] lunInfoCmd = {String_Command};
                NaElement lunInfoEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, lunInfoCmd);
                List lunInfoList = lunInfoEle.getChildByName("luns").getChildren();
                int lunCount = lunInfoList.size();
                for(int i=0;i<lunCount;i++)
                {
                    String[] lunElements = {"uuid","serial-number","online" ,"path","size","size-used","block-size","mapped","backing-snapshot","multiprotocol-type"};
                    String[] lunInfo = NetAppSDKUtil.getChildContentValues((NaElement) lunInfoList.get(i),"", lunElements);
                    
                    // lunInfo[3], the LUN path, is the key shared by the map rows and the volume
                    // link below.
                    NetAppSDKUtil.addSDKLunRow(lunObject, raidDeviceId, lunInfo[0], lunInfo[1], lunInfo[2] , lunInfo[3], NetAppSDKUtil.convertBytesIntoKbUptoPb(lunInfo[4]), NetAppSDKUtil.convertBytesIntoKbUptoPb(lunInfo[5]), lunInfo[6], lunInfo[7],lunInfo[8], lunInfo[9]);
                    ////////lun map adding
                    String[] lunMapCmd_Element = {"lun-map-list-info","path",lunInfo[3]};
                    NaElement lunMapEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, lunMapCmd_Element);
                    List lunMapList = lunMapEle.getChildByName("initiator-groups").getChildren();
                    int lunMapCount = lunMapList.size();
                    // One map row is written for each initiator in each initiator group; a LUN in
                    // two groups of three initiators gives six rows.
                    for(int j=0;j<lunMapCount;j++)
                    {
                        NaElement lunMapInfoEle = (NaElement)lunMapList.get(j);
                        String[] lunMapElements = { "lun-id","initiator-group-name","initiator-group-type","initiator-group-os-type"};
                        String[] lunMapInfo = NetAppSDKUtil.getChildContentValues(lunMapInfoEle,"", lunMapElements);
                        List lunHostList = lunMapInfoEle.getChildByName("initiators").getChildren();
                        for(int k=0;k<lunHostList.size();k++)
                        {
                            // An iSCSI name keeps everything after its first colon, so
                            // "iqn.1991-05.com.microsoft:host1" gives "host1"; any other name,
                            // such as a Fibre Channel port name, is kept whole.
                            String initiatorName = ((NaElement)lunHostList.get(k)).getChildContent("initiator-name");
                            String host =  initiatorName.startsWith("iqn.") ? initiatorName.substring(initiatorName.indexOf(':') + 1) : initiatorName;
                            // lun-id must be integer text, since Integer.parseInt throws on
                            // anything else and the outer catch ends the whole modelling.
                            NetAppSDKUtil.addSDKLunMapRow(lunObject, raidDeviceId,lunInfo[3], host, Integer.parseInt(lunMapInfo[0]), lunMapInfo[1], lunMapInfo[2], lunMapInfo[3]);
                        }
                    }
                    /////lunmap end
                    
                    try{ 
                	// The volume name is the third part of the path: "/vol/vol1/lun0" splits into
                	// "", "vol", "vol1", "lun0", so index 2 gives "vol1". A shorter path throws
                	// here, and the catch keeps the other LUNs going.
                	NetAppSDKUtil.addSDKVolToLunRow(lunObject, raidDeviceId,lunInfo[3].split("/")[2], lunInfo[3]);
                    }catch (Exception ex)
                    {
                    	out.warning("Exception Exception while adding a row into addSDKVolToLun Table ::");
                    	ex.printStackTrace();
                    }
                }
                try
                {
                    // LUN rows, map rows and volume links all share this DataObject and are added
                    // in one call.
                    DataAccess.add(lunObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding LUN DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********LUN Update Ends *****************/
                /********Quota Update Starts *****************/
                DataObject quotaObject = DataAccess.constructDataObject();
                String quota_Command = "quota-report";
                String[] quotaInfo = {quota_Command};
                NaElement quotaEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, quotaInfo);
                List quotaInfoList = quotaEle.getChildByName("quotas").getChildren();
                int quotaCount = quotaInfoList.size();
                for(int i=0;i<quotaCount;i++)
                {
                    String[] quotaElements = {"quota-type","quota-target","volume","tree" ,"disk-used","disk-limit" ,"soft-disk-limit","files-used","file-limit" ,"soft-file-limit","vfiler"};
                    String[] quotaInfoValues = NetAppSDKUtil.getChildContentValues((NaElement) quotaInfoList.get(i),"", quotaElements);
                    // Quota values are stored as returned, with no unit conversion.
                    NetAppSDKUtil.addSDKQuotaRow(quotaObject, raidDeviceId, quotaInfoValues[0], quotaInfoValues[1], quotaInfoValues[2], quotaInfoValues[3] , quotaInfoValues[4], quotaInfoValues[5]  ,quotaInfoValues[6] ,quotaInfoValues[7],quotaInfoValues[8]  ,quotaInfoValues[9] ,quotaInfoValues[10]);
                }
                try
                {
                    DataAccess.add(quotaObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding Quota DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********Quota Update Ends *****************/
                /********Qtree Update Starts *****************/
                DataObject qtreeObject = DataAccess.constructDataObject();
                String qtree_Command = "qtree-list";
                String[] qtreeInfo = {qtree_Command};
                NaElement qtreeInfoEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, qtreeInfo);
                List qtreeInfoList = qtreeInfoEle.getChildByName("qtrees").getChildren();
                int qtreeCount = qtreeInfoList.size();
                for(int i=0;i<qtreeCount;i++)
                {
                    String[] qtreeAttr = {"qtree","id","volume","oplocks","security-style" ,"status","owning-vfiler" };
                    String[] qtreeValues = NetAppSDKUtil.getChildContentValues((NaElement) qtreeInfoList.get(i),"", qtreeAttr);
                    // Qtree values are likewise stored as returned text.
                    NetAppSDKUtil.addSDKQtreeRow(qtreeObject, raidDeviceId, qtreeValues[0], qtreeValues[1], qtreeValues[2], qtreeValues[3],qtreeValues[4], qtreeValues[5], qtreeValues[6]);
                }
                try
                {
                    DataAccess.add(qtreeObject);
                }
                catch (Exception e)
                {
                    out.warning("[ NetAppSDKRaidModeller - modelData ] Exception while adding QTree DataObject. Message = " + e.getMessage());
                    e.printStackTrace();
                }
                /********Qtree Update Ends *****************/
                
                return true;
            }
            else
            {
                // A known array is skipped with false, and the finally block still closes the
                // session.
                out.warning("IBMDSArrayModeller :: Array " + arrayName + " already discovered :: Proceeding to the next array");
                return false;
            }
        }
        catch(Exception exp){
            out.warning("Exception in getting NaServer :"+exp);
            out.throwing("NetAppSDKRaidModeller", exp.getMessage(), exp);
            exp.printStackTrace();
            return false;
        }
        finally {
            try
            {
                // Runs on every return path, so the shared session is closed before the lock is
                // released and the next modelling can open its own.
                NetAppSDKUtil.closeNaServer();
            }
            catch (Exception e)
            {
                out.warning("[ NetAppSDKRaidModeller ]Exception while trying to close NaServer");
                e.printStackTrace();
            }
            out.info("Client closed");
        }
        }
    }
}
