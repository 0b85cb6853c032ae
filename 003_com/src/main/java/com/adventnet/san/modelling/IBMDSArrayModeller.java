/*
 * Discovers the storage systems exposed by an SMI-S style CIM server and records each new one as
 * topology objects and persistence rows, together with its disks, volume groups, volumes, extent
 * pools, controllers and FC ports. One CIMClient serves every query for every array and is closed
 * in the finally block. It is opened over HTTPS and reopened over cim-xml only when ssl is
 * "Disabled". For each array, the ID object returned for its managed-object row links all child
 * rows, and the volume-group vectors and capacity totals are built in earlier sections and read in
 * later ones, so the order of the sections matters. Volume groups, extent pools and controllers
 * are enumerated without an association to the array and are narrowed to it by a substring match
 * on arrayName. convertGBtoTB turns the GB totals into truncated TB values before the RAID
 * capacity update.
 */
package com.adventnet.san.modelling;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.IBMDSArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds no instance state; modelData does all the work, and only the static logger is shared
 * across calls.
 */
public class IBMDSArrayModeller implements SANDeviceModeller{

    private static Logger out = Logger.getLogger(IBMDSArrayModeller.class.getName());

    /**
     * Returns true once the array loop completes. Returns false when an exception escapes the
     * section-level catches, for example a failed connection, a missing or non-numeric
     * pollInterval, or a failed final add; arrays finished before that point keep their objects
     * and rows. Properties keys are case-sensitive, so "smiusername", "smipassword" and
     * "NameSpace" must match exactly.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi){

        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        String modelId = moProps.getProperty("modelId");
        String smiModelName = moProps.getProperty("smiModelName");
        String smiModelDescr = moProps.getProperty("smiModelDescr");
        String smiUserName = moProps.getProperty("smiusername");
        String smiPassword = moProps.getProperty("smipassword");
        String port = moProps.getProperty("port");
        String ssl = moProps.getProperty("ssl");
        String namespace = moProps.getProperty("NameSpace");
        String arrayInstPropVal[];
        Vector arrayInstOtherInfo;
        // These are declared outside the loop and assigned again for each array before use.
        String ownerName, ownerContact, arrayOPStatus , arrayCacheMemory, arrayNVSMemory , arrayProcessorMemory, arrayIPAddress, arrayMTMS, arrayMachineSign, arrayWWN; 

        // Declared outside the try so that the finally block can close whichever client is current
        // at the end, the HTTPS one or the cim-xml fallback.
        CIMClient client = null;

        try{
            String serverURL = "https://" + ipAddress + ":" + port + "/" + namespace;
            CIMNameSpace ns = new CIMNameSpace(serverURL);
            out.info("CIMNameSpace : " + ns);
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            Enumeration en = null;
            client = new CIMClient(ns, principal, credential);

            try {
                // This first enumeration doubles as the connection test, so any failure here
                // enters the catch below, not only a refused connection. The same two flags are
                // passed to every enumerateInstances call in this method.
                en = client.enumerateInstances(new CIMObjectPath("IBMTSDS_StorageSystem"), true, false);
            }
            catch (Exception e) {
                out.warning("Client NULL for HTTPS Comm.." + ipAddress);
                //If https connection failed and ssl is "Disabled" (as the discovery reads it), try for http(cim-xml) connection
                out.warning("Exception while trying to connect via https " + e.getMessage());
                // For any other ssl value, including null, the exception is rethrown to the outer
                // catch, so modelData returns false and the finally block closes the HTTPS client.
                if (!"Disabled".equalsIgnoreCase(ssl)) {
                    throw e;
                }
                String host = ipAddress;
                // This namespace is built from the host and namespace alone, so the port from
                // moProps is not applied on the fallback path.
                CIMNameSpace ns1 = new CIMNameSpace(host, namespace);
                try {
                    // The HTTPS client is closed before it is replaced; a failure while closing is
                    // ignored so that the fallback still runs.
                    client.close();
                } catch (Exception ce) {}
                // If this retry also fails, the exception goes to the outer catch and the method
                // returns false.
                client = new CIMClient(ns1, principal, credential,"cim-xml");
                en = client.enumerateInstances(new CIMObjectPath("IBMTSDS_StorageSystem"), true, false);
            }
            
            // This only logs; an empty enumeration makes the loop below run zero times, and the
            // method still returns true.
            if(en != null && en.hasMoreElements())
                out.info("Instances avilable for : IBMTSDS_StorageSystem");
            else
               out.warning("No Instances available for 'IBMTSDS_StorageSystem'. Modelling Terminated"); 

            // Each element is one storage system, and everything down to the end of this loop runs
            // once per array.
            while(en.hasMoreElements())
            { 
                CIMInstance arrayInst = (CIMInstance) en.nextElement();
                CIMObjectPath arrayCOP = arrayInst.getObjectPath();
                out.info("ARRAY INSTANCE :: " + arrayInst);

                String arrayName = null;
                CIMProperty arNameProp = arrayInst.getProperty("ElementName");
                // An array without an ElementName value is skipped before any object or row is
                // created for it.
                if(arNameProp == null || arNameProp.getValue().isNull()){
                    out.warning("Array Name is NULL. Going to process next array info...");
                    continue;
                }
                // Every double-quote character is stripped from the value's string form, so a
                // quoted value such as "abc" becomes abc.
                arrayName = (arNameProp.getValue().toString()).replaceAll("\"", "");
                out.info("Array Name :: " + arrayName);

                String systemNameValue = null;
                CIMProperty nameProp = arrayInst.getProperty("Name");
                if(nameProp == null || nameProp.getValue().isNull()){
                    out.warning("Name is NULL. Going to process next array info...");
                    continue;          
                }
                systemNameValue = (nameProp.getValue().toString()).replaceAll("\"", "");
                // From here on, arrayName holds the Name property, not ElementName. It is the
                // topology key, the parent key of controllers, and the substring used to pick this
                // array's volume groups, extent pools and controllers.
                arrayName = systemNameValue;

                // An array already in the topology is skipped whole, so running discovery again
                // against the same server does not create duplicate objects or rows.
                if(topoApi.isManagedObjectPresent(arrayName)){
                    out.warning("IBMDSArrayModeller :: Array " + arrayName + " already discovered :: Proceeding to the next array");
                    continue;
                }

                //Creating TopoSys entry for RAID
                ManagedObject mObj = new ManagedObject();
                mObj.setName(arrayName);
                mObj.setType("RAID");
                // Marked as a container because controllers are attached beneath it by parent
                // name.
                mObj.setIsContainer(true);
                mObj.setTester("usertest");
                mObj.setUClass(moProps.getProperty("uClass"));
                mObj.setUserProperty("modelId", modelId);
                mObj.setUserProperty("smiServerIP", ipAddress);
                mObj.setUserProperty("smiusername", smiUserName);
                mObj.setUserProperty("smipassword", smiPassword);
                mObj.setUserProperty("namespace", namespace);
                mObj.setUserProperty("smiModelName", smiModelName);
                mObj.setUserProperty("systemNameKey", systemNameValue);
                // Integer.parseInt throws when pollInterval is missing or not numeric. Nothing
                // catches this inside the loop, so it ends modelling for this and all remaining
                // arrays with a false result.
                mObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                mObj.setStatusPollEnabled(true);

                // The topology object is added before any persistence row; if a later step skips
                // or aborts the array, the object stays in the topology.
                topoApi.addObject(mObj);

                try{
                    // Site association runs only when isSPEdition returns true; any failure is
                    // printed and ignored so that modelling continues.
                    if(IT360EditionUtil.isSPEdition()){
                        out.info("Sending the object site mapping details from IBMDSArrayModeller model class for -> "+arrayName);
                        IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }

                // The same timestamp is used as the discovered time in the managed-object row and
                // in the initial availability entry.
                long raidDiscoveredtime = System.currentTimeMillis();
                DataObject raidSanObject = DataAccess.constructDataObject();
                // The returned object serves as the array's device ID before the rows are stored.
                // It is passed as the parent ID to every product, raid, disk, volume group,
                // volume, extent pool and controller row of this array, and is read as a number
                // only after the add below.
                Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,arrayName,"Not Available","Not Available",Long.toString(raidDiscoveredtime));

                //Getting RAID product information
                Enumeration chassisEn = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_SystemPackaging","CIM_PhysicalPackage","Dependent","Antecedent",false,false,null);
                String vendor, model, desc, version, serialNumber;
                String productProps[];
                // Each physical package linked by CIM_SystemPackaging adds one product-info row,
                // so an array with two packages gets two rows and an array with none gets none.
                while(chassisEn.hasMoreElements()){
                    CIMInstance chassInst = (CIMInstance) chassisEn.nextElement();
                    out.info("chassInst :: " + chassInst);
                    // Values come back in the order of the names passed, index 0 for Manufacturer
                    // through index 4 for SerialNumber; later code compares such results with "Not
                    // Available".
                    productProps = IBMDSArrayUtil.getPropertyValues(chassInst,new String[] {"Manufacturer","Model","ChassisTypeDescription","Version","SerialNumber"});
                    vendor = productProps[0];
                    model = productProps[1];
                    desc = productProps[2];
                    version = productProps[3];
                    serialNumber = productProps[4];
                    SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,vendor,model,vendor,version,desc,serialNumber);
                }

                //Getting Array specific information
                arrayInstPropVal = IBMDSArrayUtil.getPropertyValues(arrayInst, new String[] {"PrimaryOwnerName","PrimaryOwnerContact","OperationalStatus","CacheMemory", "NVSMemory", "ProcessorMemory"});
                // The first four entries of OtherIdentifyingInfo are read by position as IP
                // address, MTMS, machine signature and WWN. A vector with fewer than four entries
                // makes get throw, which is not caught inside the loop and ends modelling with a
                // false result.
                arrayInstOtherInfo = SMICommonUtil.getVectorValue(arrayInst, "OtherIdentifyingInfo");
                ownerName = arrayInstPropVal[0];
                ownerContact = arrayInstPropVal[1];
                arrayOPStatus = arrayInstPropVal[2];
                arrayCacheMemory = arrayInstPropVal[3];
                arrayNVSMemory = arrayInstPropVal[4];
                arrayProcessorMemory = arrayInstPropVal[5];
                arrayIPAddress = arrayInstOtherInfo.get(0).toString();
                arrayMTMS = arrayInstOtherInfo.get(1).toString();
                arrayMachineSign = arrayInstOtherInfo.get(2).toString();
                arrayWWN = arrayInstOtherInfo.get(3).toString();

                // The array gets an availability entry first and is marked unavailable only when
                // its OperationalStatus string fails availabilityState.
                SANAvailabilityAPI.getInstance().initialEntry(arrayName,raidDiscoveredtime);
                if(!IBMDSArrayUtil.availabilityState(arrayOPStatus)) {
                    SANAvailabilityAPI.getInstance().setAvailable(arrayName, false);
                }

                SANDBUtil.addTechSupportInfoRow(raidSanObject,raidDeviceId,ownerName,ownerContact,"Not Available","Not Available","Not Available");
                // The drive count and capacity passed here are placeholders; updateRaidCapacity
                // and updateRaidDriveCount overwrite them at the end of this array's pass.
                SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"Fiber Channel","Not Available","0","0 TB");
                IBMDSArrayUtil.addIBMDSRaidRow(raidSanObject,raidDeviceId,arrayOPStatus , arrayCacheMemory, arrayNVSMemory , arrayProcessorMemory, arrayIPAddress, arrayMTMS, arrayMachineSign, arrayWWN);
                try {
                    // This add stores the array's own rows. If it fails, the rest of the array
                    // (disks, volumes, pools and controllers) is skipped with continue, while its
                    // topology object remains.
                    DataAccess.add(raidSanObject);
                } catch (Exception ex) {
                    out.warning("[ IBMDSArrayModeller - modelData ] Exception while adding Raid Data Object. Skipping array " + arrayName + ". Message = " + ex.getMessage());
                    ex.printStackTrace();
                    continue;
                }

                Long raidDeviceIdInLong =  null;
                try {
                    // The numeric ID is read only after the add above. If the cast or the read
                    // fails, it stays null and disk names become, for example, DISK_null_5 for
                    // DeviceID 5.
                    raidDeviceIdInLong  =   (Long) ((UniqueValueHolder)raidDeviceId).getValue();
                } catch(Exception e) {
                    out.warning("[ IBMDSArrayModeller - modelData ] Exception while fetching the Raid Device Id. Message = " + e.getMessage());
                    e.printStackTrace();
                }

                //Storing DISK information in Data Base                                 
                DataObject diskObject = DataAccess.constructDataObject();
                // Disks are found through the CIM_SystemDevice association, with the array in the
                // GroupComponent role.
                Enumeration diskDriveEn = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_SystemDevice","CIM_DiskDrive","GroupComponent","PartComponent",false,false,null);

                if(diskDriveEn != null && diskDriveEn.hasMoreElements())
                    out.info("DiskDrive Instances Available for : IBMTSDS_DiskDrive");
                else
                    out.warning("DiskDrive Instances Available for : IBMTSDS_DiskDrive");

                // raidCapacity sums the raw disk capacities in GB; noOfDrives counts only the
                // disks whose rows were built without an exception.
                double raidCapacity = 0;
                int noOfDrives = 0;
                boolean statsCheck = true;

                while(diskDriveEn.hasMoreElements()){
                    // Each disk has its own try, so a failure on one disk prints the trace and the
                    // loop moves to the next disk without counting it.
                    try{
                        CIMInstance diskDriveInst = (CIMInstance) diskDriveEn.nextElement();
                        CIMObjectPath diskDriveCOP = diskDriveInst.getObjectPath();
                        if(statsCheck){
                            statsCheck = false;
                        }
                        String diskDrivebasicProps[] = IBMDSArrayUtil.getPropertyValues(diskDriveInst,new String[] {"ElementName","OperationalStatus","DeviceID","HealthState", "DDMSpeed", "DAPairID","DeviceAdapters","Location"});
                        String diskDriveName = diskDrivebasicProps[0];
                        String diskDriveState = diskDrivebasicProps[1];
                        String diskDriveID = diskDrivebasicProps[2];
                        String diskDriveHealth = IBMDSArrayUtil.getHealthState(diskDrivebasicProps[3]);
                        String diskDriveDDMSpeed = diskDrivebasicProps[4];
                        String diskDriveDAPairID = diskDrivebasicProps[5];
                        String diskDriveDeviceAdaptor = diskDrivebasicProps[6];
                        String diskDriveLocation = diskDrivebasicProps[7];

                        // The CIM_MediaPresent extents supply the block size and block count that
                        // the package loop below turns into capacity.
                        Enumeration diskExtentEn = SMICommonUtil.getAssociatedInstances(client,diskDriveCOP,"CIM_MediaPresent","CIM_StorageExtent","Antecedent","Dependent",false,false,null);
                        String diskDriveBlockSize = null;
                        String diskDriveNoOfBlocks = null;
                        String diskDriveConsumableBlocks = null;
                        String diskDrivePrimordial = null;
                        String diskDriveAccess = null;
                        String diskExtentPropsVals[];

                        // When a disk has several extents, the values of the last one win; with no
                        // extent, the block values stay null.
                        while(diskExtentEn.hasMoreElements()){
                            CIMInstance diskExtentInst = (CIMInstance) diskExtentEn.nextElement();
                            diskExtentPropsVals = IBMDSArrayUtil.getPropertyValues(diskExtentInst,new String[] {"BlockSize","NumberOfBlocks","ConsumableBlocks", "Primordial","Access"});
                            diskDriveBlockSize = diskExtentPropsVals[0];
                            diskDriveNoOfBlocks = diskExtentPropsVals[1];
                            diskDriveConsumableBlocks = diskExtentPropsVals[2];
                            diskDrivePrimordial = diskExtentPropsVals[3];
                            diskDriveAccess = IBMDSArrayUtil.getDiskDriveAccess(diskExtentPropsVals[4]);
                        }

                        //Getting drive model,manufacturer,version,removalCondition
                        Enumeration diskDrivePackageEn = SMICommonUtil.getAssociatedInstances(client,diskDriveCOP,"CIM_Realizes","CIM_PhysicalPackage","Dependent","Antecedent",false,false,null);
                        String diskDriveModel = null;
                        String diskDriveManufacturer = null;
                        String diskDriveVersion = null;
                        String diskDriveRemovalConditions = null;
                        String diskDriveCapacity = null;
                        String ddPacPropsVals[];

                        // Capacity is added once per associated package, using the block values
                        // from the extent loop; a disk with no package adds nothing to
                        // raidCapacity, and its own capacity stays null.
                        while(diskDrivePackageEn.hasMoreElements()){
                            CIMInstance diskDrivePackageInst = (CIMInstance) diskDrivePackageEn.nextElement();
                            ddPacPropsVals = IBMDSArrayUtil.getPropertyValues(diskDrivePackageInst,new String[] {"Model","Manufacturer","Version", "RemovalConditions"});
                            diskDriveModel = ddPacPropsVals[0];
                            diskDriveManufacturer = ddPacPropsVals[1];
                            diskDriveVersion = ddPacPropsVals[2];
                            diskDriveRemovalConditions = IBMDSArrayUtil.getDiskRemovalCondition(ddPacPropsVals[3]);

                            // convertBytesIntoGB takes the block count and block size as strings;
                            // the pool figures further down use the same call with block size "1",
                            // where the first value is already a byte count.
                            raidCapacity +=  SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks,diskDriveBlockSize);
                            diskDriveCapacity = (SMICommonUtil.convertBytesIntoGB(diskDriveNoOfBlocks,diskDriveBlockSize))+" GB";

                        }

                        //Storing information into topo service 
                        Properties diskProps = new Properties();
                        // The name joins the array's numeric device ID and the disk's DeviceID;
                        // with device ID 15 and DeviceID 3 it is DISK_15_3.
                        String diskMOName =  "DISK_" + raidDeviceIdInLong + "_" + diskDriveID;
                        out.info("[ IBMDSArrayModeller - modelData ] Disk MO Name  = " + diskMOName);
                        // Properties is a Hashtable and throws NullPointerException on a null
                        // value. A disk with no package or no extent, which leaves manufacturer,
                        // capacity or access null, therefore fails here and is skipped by the
                        // catch below.
                        diskProps.put("MO_PARENT_NAME",arrayName);
                        diskProps.put("MO_NAME", diskMOName);
                        diskProps.put("MO_DISPLAY_NAME", diskDriveName);
                        diskProps.put("MO_TYPE","DISK");
                        diskProps.put("MO_IS_CONTAINER","false");
                        diskProps.put("MO_MODEL_ID",modelId);
                        diskProps.put("MO_LOCATION", diskDriveLocation);
                        diskProps.put("MANUFACTURER", diskDriveManufacturer); 
                        diskProps.put("MODEL", diskDriveModel);
                        diskProps.put("FIRMWARE_VERSION", diskDriveVersion);
                        diskProps.put("ONLINE_STATE",diskDriveState);
                        diskProps.put("HEALTH_STATE",diskDriveHealth);
                        diskProps.put("SPEED",diskDriveDDMSpeed);
                        diskProps.put("RAW_CAPACITY",diskDriveCapacity);
                        diskProps.put("PRIMORDIAL",diskDrivePrimordial);
                        diskProps.put("ACCESS",diskDriveAccess);
                        diskProps.put("REMOVAL_CONDITIONS",diskDriveRemovalConditions);
                        diskProps.put("UID",diskDriveID);
                        diskProps.put("DA_PAIR_ID",diskDriveDAPairID);
                        diskProps.put("DEVICE_ADAPTOR",diskDriveDeviceAdaptor);
                        // The disk row goes into diskObject with raidDeviceId as its parent;
                        // noOfDrives is incremented only after this call succeeds.
                        SANDiskUtil.addDiskDrive(diskObject,modelId,raidDeviceId,diskProps);
                        noOfDrives++;
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }

                statsCheck = true;

                try {
                    // All disk rows for the array are stored in one add; a failure is logged, and
                    // modelling moves on to the volume groups.
                    DataAccess.add(diskObject);
                } catch(Exception ex) {
                    out.warning("[ IBMDSArrayModeller - modelData ] Exception while adding Disk Data Object. Message = " + ex.getMessage());
                    ex.printStackTrace();
                }

                //Storing Volume Group Information in Data Base
                DataObject raidSanObject2 = DataAccess.constructDataObject();
                // Volume groups are enumerated for the whole server rather than through the array,
                // so the InstanceID check below keeps only this array's groups.
                Enumeration volumeGroupEn = client.enumerateInstances(new CIMObjectPath("IBMTSDS_VolumeGroup"), true, false);

                if(volumeGroupEn != null && volumeGroupEn.hasMoreElements())
                    out.info("VolumeGroup Instances Available for : IBMTSDS_VolumeGroup");
                else
                    out.warning("VolumeGroup Instances not Available for : IBMTSDS_VolumeGroup");
                // These are parallel vectors: each index holds a group's InstanceID in groupName
                // and its VolumeDeviceIDs string in groupIds. getVolumeGroupNo reads both when
                // volumes are matched to groups, so this section must run before the volume
                // section.
                Vector groupName = new Vector();
                Vector groupIds= new Vector();
                int index = 0;
                while(volumeGroupEn.hasMoreElements()){
                    CIMInstance volumeGroupInst = (CIMInstance) volumeGroupEn.nextElement();
                    String volumeGroupProps[] = IBMDSArrayUtil.getPropertyValues(volumeGroupInst,new String[] {"InstanceID","ElementName","VolumeDeviceIDs", "VolumeGroupType"});
                    String volumeGrpNo = volumeGroupProps[0];
                    String volumeGrpName = volumeGroupProps[1];
                    String volumeGrpIds = volumeGroupProps[2];
                    String volumeGrpType = IBMDSArrayUtil.getVolumeGroupType(volumeGroupProps[3]);
                    // A group belongs to the array when its InstanceID contains arrayName anywhere
                    // as a substring.
                    if(volumeGrpNo.indexOf(arrayName) != -1){
                        IBMDSArrayUtil.addIBMDSVolumeGroupRow(raidSanObject2,raidDeviceId,volumeGrpNo,volumeGrpName,volumeGrpIds,volumeGrpType);
                        // index always equals the current size, so these inserts append and keep
                        // the two vectors aligned.
                        groupName.add(index,volumeGrpNo);
                        groupIds.add(index,volumeGrpIds);
                        index++;
                    }
                }

                try{
                    // A failed volume-group add only prints the trace; the groupName and groupIds
                    // vectors are still used for the volumes.
                    DataAccess.add(raidSanObject2);
                }catch(Exception ex){
                    ex.printStackTrace();
                }

                //Storing Volume information in Data Base
                DataObject raidSanObject3 = DataAccess.constructDataObject();
                // volumeList records every volume ID seen so far for this array and is used only
                // to log repeats; a repeated ID is still added as a row.
                ArrayList volumeList = new ArrayList();
                // Volumes are reached in two hops: first the storage pools hosted by the array,
                // then the volumes allocated from each pool.
                Enumeration storagePoolEN = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_HostedStoragePool","CIM_StoragePool","GroupComponent","PartComponent",false,false,null);                
                 
                if(storagePoolEN != null && storagePoolEN.hasMoreElements())
                    out.info("StoragePool Instances Available for : IBMTSDS_PrimordialStoragePool");
                else
                    out.warning("StoragePool Instances not Available for : IBMTSDS_PrimordialStoragePool");

                while(storagePoolEN.hasMoreElements()){
                    CIMInstance storagePoolInst = (CIMInstance) storagePoolEN.nextElement();
                    CIMObjectPath storagePoolCOP = storagePoolInst.getObjectPath();
                    Enumeration storageVolumeEN = SMICommonUtil.getAssociatedInstances(client,storagePoolCOP,"CIM_AllocatedFromStoragePool","CIM_StorageVolume","Antecedent","Dependent",false,false,null);

                    if(storageVolumeEN != null && storageVolumeEN.hasMoreElements())
                        out.info("Volume Instances Available for : IBMTSDS_Volume");
                    else
                        out.warning("Volume Instances not Available for : IBMTSDS_Volume");

                    while(storageVolumeEN.hasMoreElements()){
                        CIMInstance storageVolumeInst = (CIMInstance) storageVolumeEN.nextElement();
                        CIMObjectPath storageVolumeCOP = storageVolumeInst.getObjectPath();
                        if(statsCheck){
                            statsCheck = false;
                        }

                        String storageVolProps[] = IBMDSArrayUtil.getPropertyValues(storageVolumeInst,new String[] {"DeviceID","ElementName","OperationalStatus","HealthState","BlockSize", "NumberOfBlocks","ConsumableBlocks", "Primordial"});
                        String storageVolId = storageVolProps[0];
                        String storageVolName = storageVolProps[1];
                        String storageVolOpStatus = storageVolProps[2];
                        String storageVolHealth = IBMDSArrayUtil.getHealthState(storageVolProps[3]);
                        String storageVolBlockSize = storageVolProps[4];
                        String storageVolNoOfBlocks = storageVolProps[5];
                        String storageVolConsumableBlocks = storageVolProps[6];
                        // Total and consumable capacities are strings with a " GB" suffix, and
                        // both use the volume's BlockSize.
                        String storageVolTolalCapacity = (SMICommonUtil.convertBytesIntoGB(storageVolNoOfBlocks,storageVolBlockSize))+" GB";
                        String storageVolConsumableCapacity = (SMICommonUtil.convertBytesIntoGB(storageVolConsumableBlocks,storageVolBlockSize))+" GB";
                        String storageVolPrimordial = storageVolProps[7];
                        String storageVolGrpId = null;
                        try{
                            out.info("[ IBMDSArrayModeller - modelData ] Group Name = " + groupName + " :: groupIds = " + groupIds + " :: storageVolId = " + storageVolId);
                            // The group is looked up in the parallel vectors by the volume's
                            // DeviceID; on any failure, storageVolGrpId stays null and the volume
                            // row is still added without a group.
                            storageVolGrpId = IBMDSArrayUtil.getVolumeGroupNo(groupName,groupIds,storageVolId);
                            out.info("[ IBMDSArrayModeller - modelData ] Storage Volume Group ID = " + storageVolGrpId);
                        }catch(Exception e){
                            out.warning("[ IBMDSArrayModeller - modelData ] Exception while fetching the storageVolumeGrpId. Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                        if(volumeList.contains(storageVolId))
                            out.warning("Duplicate Value occured :: "+storageVolId);
                        volumeList.add(storageVolId);
                        IBMDSArrayUtil.addIBMDSVolumeRow(raidSanObject3,raidDeviceId,storageVolId,storageVolName,storageVolOpStatus,storageVolHealth,storageVolBlockSize,storageVolNoOfBlocks,storageVolConsumableBlocks,storageVolTolalCapacity,storageVolConsumableCapacity,storageVolPrimordial,storageVolGrpId);
                    }
                }

                statsCheck = true;

                try{
                    // All volume rows go in one add; a failure prints the trace, and extent pools
                    // are still processed.
                    DataAccess.add(raidSanObject3);
                }catch(Exception ex){
                   ex.printStackTrace();
                }

                //Storing Extent information into Data Base
                DataObject raidSanObject4 = DataAccess.constructDataObject();
                Enumeration extentPoolEn = SMICommonUtil.getAssociatedInstances(client,arrayCOP,"CIM_SystemDevice","CIM_StorageExtent","GroupComponent","PartComponent",false,false,null);

                if(extentPoolEn != null && extentPoolEn.hasMoreElements())
                    out.info("Instances Available for : CIM_StorageExtent");
                else
                    out.warning("Instances not Available for : CIM_StorageExtent");

                // These totals are in GB and cover only non-primordial pools; used capacity is
                // derived from them after the loop.
                double raidConfiguredCapacity = 0;
                double raidFreeCapacity = 0;
                double raidUsedCapacity = 0;
                // extentList holds the pool IDs already added, so a pool reported twice is counted
                // once.
                ArrayList extentList = new ArrayList();

                // Extent pools are enumerated for the whole server and kept only when their PoolID
                // contains arrayName, as with volume groups.
                Enumeration extPoolEn = client.enumerateInstances(new CIMObjectPath("IBMTSDS_ExtentPool"), true, false);

                if(extPoolEn != null && extPoolEn.hasMoreElements())
                    out.info("Instances Available for : IBMTSDS_ExtentPool");
                else
                    out.warning("Instances not Available for : IBMTSDS_ExtentPool");

                while(extPoolEn.hasMoreElements()){
                    CIMInstance extPoolInst = (CIMInstance) extPoolEn.nextElement();
                    CIMObjectPath extPoolCOP = extPoolInst.getObjectPath();
                    if(statsCheck){
                        statsCheck = false;
                    }

                    String extPoolProps[] = IBMDSArrayUtil.getPropertyValues(extPoolInst,new String[]{"PoolID","ElementName","TotalManagedSpace","RemainingManagedSpace","OperationalStatus", "RankGroup", "Primordial"});
                    if((extPoolProps[0]).indexOf(arrayName)!=-1){
                        String poolId = extPoolProps[0];
                        String poolName = extPoolProps[1];
                        // TotalManagedSpace and RemainingManagedSpace are byte counts, so block
                        // size "1" converts them straight to GB. The results are kept as strings
                        // for the row and parsed back for the totals.
                        String poolTotalManagedSpace = Double.toString(SMICommonUtil.convertBytesIntoGB(extPoolProps[2],"1"));
                        String poolRemainingManagedSpace = Double.toString(SMICommonUtil.convertBytesIntoGB(extPoolProps[3],"1"));
                        String poolOpStatus = extPoolProps[4];
                        String poolRankGroup = extPoolProps[5];
                        // A missing RankGroup is stored as "-1", and a missing Primordial as
                        // "true".
                        if(poolRankGroup.equals("Not Available"))
                            poolRankGroup = "-1";
                        String poolPrimordial = extPoolProps[6];
                        if(poolPrimordial.equals("Not Available"))
                            poolPrimordial = "true";

                        // Unlike a repeated volume, a repeated pool is skipped entirely, with no
                        // second row and no second addition to the totals.
                        if(extentList.contains(poolId)){
                            out.warning("Duplicate Value occured :: "+poolId);
                            continue;  
                        }

                        IBMDSArrayUtil.addIBMDSExtentPoolRow(raidSanObject4,raidDeviceId,poolId,poolName,poolTotalManagedSpace,poolRemainingManagedSpace,poolOpStatus,poolRankGroup,poolPrimordial);

                        // The raw value is tested, so only a pool reporting exactly "false"
                        // counts, and a missing value read as "Not Available" does not. For
                        // example, two such pools of 1024 and 512 GB with 256 and 128 GB remaining
                        // give configured 1536 and free 384.
                        if(extPoolProps[6].equals("false")){
                            raidConfiguredCapacity += Double.parseDouble(poolTotalManagedSpace);
                            raidFreeCapacity += Double.parseDouble(poolRemainingManagedSpace);
                        }

                        extentList.add(poolId);
                    }
                }

                statsCheck = true;

                try{
                    DataAccess.add(raidSanObject4);
                }catch(Exception ex){
                    ex.printStackTrace();
                }

                DataObject raidSanObject5 = DataAccess.constructDataObject();
                // Used capacity is configured minus free; with the figures above, 1536 - 384 =
                // 1152 GB.
                raidUsedCapacity = raidConfiguredCapacity - raidFreeCapacity;                
                // ctrlList holds the controller names already modelled for this array, so a
                // controller listed twice gets one object and one set of rows.
                ArrayList ctrlList = new ArrayList();

                boolean statsCheckFc = true;
                // Controllers are also enumerated for the whole server and kept only when their
                // DeviceID contains arrayName.
                Enumeration scsiProtocolCtrlEn = client.enumerateInstances(new CIMObjectPath("IBMTSDS_SCSIProtocolController"), true, false);

                if(scsiProtocolCtrlEn != null && scsiProtocolCtrlEn.hasMoreElements())
                    out.info("Instances Available for : IBMTSDS_SCSIProtocolController");
                else
                    out.warning("Instances not Available for : IBMTSDS_SCSIProtocolController");

                while(scsiProtocolCtrlEn.hasMoreElements()){
                    CIMInstance scsiProtocolCtrlInst = (CIMInstance) scsiProtocolCtrlEn.nextElement();
                    CIMObjectPath scsiProtocolCtrlCOP = scsiProtocolCtrlInst.getObjectPath();
                    if(statsCheck){
                        statsCheck = false;
                    }

                    // The DeviceID is unquoted and trimmed before it serves as the controller's
                    // topology name and in the duplicate and substring checks.
                    String ctrlName = ((scsiProtocolCtrlInst.getProperty("DeviceID").getValue()).toString()).replaceAll("\"","").trim();
                    boolean ctrlCheck = false;
                    if(!ctrlList.isEmpty()){
                        // Names are compared exactly with equals after trimming.
                        for(int i=0;i<ctrlList.size();i++){
                            if(ctrlList.get(i).toString().equals(ctrlName))
                                ctrlCheck = true;
                        }
                    }
                    if(ctrlCheck){
                        out.warning("Duplicate entry for Ctrl :: "+ctrlName);
                        continue;
                    }

                    // Only matching controllers are recorded in ctrlList, so non-matching ones are
                    // checked again each time they appear.
                    if(ctrlName.indexOf(arrayName)!=-1){
                        ctrlList.add(ctrlName);
                        ManagedObject ctrlMObj = new ManagedObject();
                        ctrlMObj.setName(ctrlName);
                        ctrlMObj.setDisplayName(ctrlName);
                        // The parent key ties the controller to the array's topology object by
                        // name.
                        ctrlMObj.setParentKey(arrayName);
                        ctrlMObj.setType("RAIDController");
                        ctrlMObj.setIsContainer(true);
                        ctrlMObj.setTester("usertest");
                        ctrlMObj.setUClass(moProps.getProperty("uClass"));
                        ctrlMObj.setUserProperty("modelId", modelId);
                        ctrlMObj.setUserProperty("smiServerIP", ipAddress);
                        ctrlMObj.setUserProperty("smiusername", smiUserName);
                        ctrlMObj.setUserProperty("smipassword", smiPassword);
                        ctrlMObj.setUserProperty("namespace", namespace);
                        ctrlMObj.setUserProperty("smiModelName", smiModelName);
                        ctrlMObj.setUserProperty("systemNameKey", systemNameValue);
                        ctrlMObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        ctrlMObj.setStatusPollEnabled(true);

                        try {
                            // A failed topology add is logged, and the controller's rows,
                            // availability entry and ports are still built.
                            topoApi.addObject(ctrlMObj);
                        } catch(Exception e) {
                            out.warning("[ IBMDSModeller - modelContrller ] Exception while adding controller topo object");
                            e.printStackTrace();
                        }

                        long controllerDiscoveredtime = System.currentTimeMillis();
                        // raidCtrlId plays the same role for the controller that raidDeviceId
                        // plays for the array: it is the parent of its product, controller and
                        // port rows, all of which go into raidSanObject5.
                        Object raidCtrlId = SANDBUtil.addSanManagedObjectRow(raidSanObject5,ctrlName,"Not Available","Not Available",Long.toString(controllerDiscoveredtime));

                        Enumeration ctrlProductEn = SMICommonUtil.getAssociatedInstances(client,scsiProtocolCtrlCOP,"CIM_SystemPackaging","CIM_PhysicalPackage","Dependent","Antecedent",false,false,null);
                        String ctrlVendor,ctrlModel,ctrlManufacturer,ctrlSerialNumber, ctrlStatus;
                        String ctrlProductProps[];

                        // One product-info row is added per associated package, with version and
                        // description left as "Not Available".
                        while(ctrlProductEn.hasMoreElements()){
                            CIMInstance ctrlProductInst = (CIMInstance) ctrlProductEn.nextElement();
                            ctrlProductProps = IBMDSArrayUtil.getPropertyValues(ctrlProductInst,new String[] {"Vendor","Model","Manufacturer","SerialNumber"});
                            ctrlVendor = ctrlProductProps[0];
                            ctrlModel = ctrlProductProps[1];
                            ctrlManufacturer = ctrlProductProps[2];
                            ctrlSerialNumber = ctrlProductProps[3];
                            SANDBUtil.addProductInfoRow(raidSanObject5,raidCtrlId,ctrlVendor,ctrlModel,ctrlManufacturer,"Not Available","Not Available",ctrlSerialNumber);
                        }

                        String ctrlProps[] = IBMDSArrayUtil.getPropertyValues(scsiProtocolCtrlInst,new String[] {"HealthState"});
                        // getHealthState maps the HealthState value, and this mapped string, not
                        // OperationalStatus, decides the controller's availability.
                        ctrlStatus = IBMDSArrayUtil.getHealthState(ctrlProps[0]);

                        SANAvailabilityAPI.getInstance().initialEntry(ctrlName,controllerDiscoveredtime);
                        if(!IBMDSArrayUtil.availabilityState(ctrlStatus)) {
                            SANAvailabilityAPI.getInstance().setAvailable(ctrlName, false);
                        }

                        // The port count is written as "0" here and replaced once the ports below
                        // have been counted.
                        SANDBUtil.addRaidControllerRow(raidSanObject5,raidCtrlId,raidDeviceId,ctrlName,ctrlStatus,"0","Not Available","Not Available","Not Available","Not Available");

                        //Storing FC Port Information in Data Base
                        Enumeration scsiProtocolEndPoint = SMICommonUtil.getAssociatedInstances(client,scsiProtocolCtrlCOP,"CIM_SAPAvailableForElement","CIM_SCSIProtocolEndpoint","AvailableSAP","ManagedElement",false,false,null);
                        
                        // Endpoints are found from the controller through
                        // CIM_SAPAvailableForElement, and only an empty first result triggers the
                        // retry.
                        if(scsiProtocolEndPoint!= null && scsiProtocolEndPoint.hasMoreElements())
                            out.info("Instances Available for : CIM_SCSIProtocolEndPoint");
                        else {
                            out.warning("Instances not Available for : CIM_SCSIProtocolEndPoint");
                            //Retry with the association roles reversed
                            scsiProtocolEndPoint = SMICommonUtil.getAssociatedInstances(client,scsiProtocolCtrlCOP,"CIM_SAPAvailableForElement","CIM_SCSIProtocolEndpoint","ManagedElement","AvailableSAP",false,false,null);
                        }

                        CIMInstance scsiProtocolEndPointInst;

                        String scsiControllerPortProps[];
                        // ctrlPortList and portIndex are per controller. portIndex starts at 1 and
                        // rises once per new port, so after the loop portIndex - 1 is the number
                        // of ports added.
                        ArrayList ctrlPortList = new ArrayList();
                        int portIndex = 1;
                        while(scsiProtocolEndPoint.hasMoreElements()){
                            scsiProtocolEndPointInst = (CIMInstance)scsiProtocolEndPoint.nextElement();
                            CIMObjectPath scsiProtocolEndPointCOP = scsiProtocolEndPointInst.getObjectPath();
                            // FC ports hang off each endpoint through CIM_DeviceSAPImplementation,
                            // again with a role-reversed retry when the first query finds none.
                            Enumeration scsiControllerPortEn = SMICommonUtil.getAssociatedInstances(client,scsiProtocolEndPointCOP,"CIM_DeviceSAPImplementation","CIM_FCPort","Antecedent","Dependent",false,false,null);

                            if(scsiControllerPortEn != null && scsiControllerPortEn.hasMoreElements())
                                out.info("Instances Available for : CIM_FCPort");
                            else {
                                out.warning("Instances not Available for : CIM_FCPort");
                                //Retry with the association roles reversed
                                scsiControllerPortEn = SMICommonUtil.getAssociatedInstances(client,scsiProtocolEndPointCOP,"CIM_DeviceSAPImplementation","CIM_FCPort","Dependent","Antecedent",false,false,null);
                            }

                            while(scsiControllerPortEn.hasMoreElements()){
                                CIMInstance scsiControllerPortInst = (CIMInstance) scsiControllerPortEn.nextElement();
                                CIMObjectPath scsiControllerPortCOP = scsiControllerPortInst.getObjectPath();
                                if(statsCheckFc){
                                    statsCheckFc = false;
                                }

                                scsiControllerPortProps = IBMDSArrayUtil.getPropertyValues(scsiControllerPortInst,new String[] {"OperationalStatus","Speed", "DeviceID", "PortType", "WWN", "LinkTechnology", "UsageRestriction", "Location", "Name"});

                                String portOpStatus = scsiControllerPortProps[0];
                                String portSpeed = scsiControllerPortProps[1];
                                String portId = scsiControllerPortProps[2];
                                String portType = scsiControllerPortProps[3];
                                String portWWN = scsiControllerPortProps[4];
                                String portLinkTech = scsiControllerPortProps[5];
                                String portUsageRestrict = IBMDSArrayUtil.getUsageRestriction(scsiControllerPortProps[6]);
                                String portLocation = scsiControllerPortProps[7];

                                String ctrlPortName = scsiControllerPortProps[8];
                                // An unnamed port takes its controller's name plus its position;
                                // for controller C1, the first new port becomes C1_PORT1 and the
                                // next C1_PORT2.
                                if(ctrlPortName.equals("Not Available"))
                                    ctrlPortName = ctrlName + "_PORT"+portIndex;

                                // A repeated port name is skipped before portIndex is incremented,
                                // so it leaves no gap in the numbering.
                                if(ctrlPortList.contains(ctrlPortName)){
                                    out.warning("ctrlPortName already there :: "+ctrlPortName);
                                    continue;
                                }

                                portIndex++;
                                ctrlPortList.add(ctrlPortName);
                                ManagedObject ctlrPortMO = new ManagedObject();
                                ctlrPortMO.setName(ctrlPortName);
                                ctlrPortMO.setDisplayName(ctrlPortName);
                                // Ports are parented to their controller by name, which gives the
                                // topology three levels: array, controller, port.
                                ctlrPortMO.setParentKey(ctrlName);
                                // Unlike the array and controller, the port carries a fixed
                                // modelId instead of the one from moProps, and its status polling
                                // is switched off.
                                ctlrPortMO.setUserProperty("modelId", "41");
                                ctlrPortMO.setType("RAIDControllerPort");
                                ctlrPortMO.setStatusPollEnabled(false);

                                try {
                                    topoApi.addObject(ctlrPortMO);
                                } catch (Exception e) {
                                    out.warning("[ IBMDSModeller - modelCtlrPorts ] Exception while adding fc port topo object");
                                    e.printStackTrace();
                                }    
                                    try {
                                        // Port availability is judged on OperationalStatus through
                                        // isAvailable, not the availabilityState check used for
                                        // the array and controllers. A failure here is logged, and
                                        // the port rows are still added.
                                        SANAvailabilityAPI.getInstance().initialEntry(ctrlPortName,System.currentTimeMillis());
                                        if(!IBMDSArrayUtil.isAvailable(portOpStatus))
                                            SANAvailabilityAPI.getInstance().setAvailable(ctrlPortName,false);
                                    } catch(Exception e) {
                                        out.warning("[ IBMDSModeller - modelCtlrPorts ] Exception while trying to update availability status of FC Port");
                                        e.printStackTrace();
                                    }
                                // Each port gets its own managed-object row, whose ID links the
                                // port, controller-port, FC port, FC info and port-detail rows
                                // that follow.
                                Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject5,ctrlPortName,"NULL","Not Available",Long.toString(System.currentTimeMillis()));
                                // portIndex has already been incremented, so portIndex - 1 is this
                                // port's 1-based number; the speed is recorded with the unit
                                // "Bits/s".
                                SANDBUtil.addPortRow(raidSanObject5,portDeviceId,Integer.toString(portIndex-1),portOpStatus,portSpeed,"Bits/s");
                                SANDBUtil.addRaidControllerPortRow(raidSanObject5,raidCtrlId,portDeviceId);
                                SANDBUtil.addFcPortRow(raidSanObject5,portDeviceId,portId,portType);                                                   
                                // The FC info row stores the WWN together with the port name and
                                // the array name, under the "Storage System" label.
                                SANDBUtil.addFcInfoRow(raidSanObject5,portDeviceId,portWWN,ctrlPortName,arrayName,"Storage System");
                                IBMDSArrayUtil.addIBMDSPortRow(raidSanObject5,portDeviceId,portLinkTech,portUsageRestrict,portLocation);
                            }
                        } 
                        // Selects the RaidController rows in raidSanObject5 by CONTROLLER_NAME and
                        // ctrlName, which covers the row added above for this controller.
                        Criteria cri = new Criteria(new Column("RaidController", "CONTROLLER_NAME"), ctrlName, 0);
                        Iterator rowIter = raidSanObject5.getRows("RaidController", cri);
                        while(rowIter.hasNext()) {
                            Row row = (Row)rowIter.next();             
                            // Writes the real port count; for example, three ports added leave
                            // portIndex at 4, so NO_OF_PORTS becomes 3, and updateRow hands the
                            // changed row back to the object before it is stored.
                            row.set("NO_OF_PORTS", portIndex - 1);
                            raidSanObject5.updateRow(row);              
                        }
                    }
                }


 	        // The array's ID is read back by name, which works because the array rows were stored
 	        // by the add earlier in this pass.
 	        Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(arrayName);
                // raidCapacity from the disks is passed as a string and the pool totals as
                // doubles, all converted to TB; for example, 2048 GB becomes 2.0.
                SANDBUtil.updateRaidCapacity(tmpRaidDeviceId,Double.toString(convertGBtoTB(raidCapacity)),convertGBtoTB(raidConfiguredCapacity),convertGBtoTB(raidUsedCapacity),convertGBtoTB(raidFreeCapacity));
                SANDBUtil.updateRaidDriveCount(tmpRaidDeviceId,noOfDrives);
                // Controllers and ports are stored last. This add has no local catch, so a failure
                // ends modelling for the remaining arrays with a false result.
                DataAccess.add(raidSanObject5);
             }
        }catch (Exception exp){
            // Any exception that reaches here stops the loop; arrays already finished keep their
            // objects and rows, and the method returns false.
            out.warning("Exception in getting instances from CIMClient :" + exp );
            out.throwing("IBMDSArrayModeller",exp.getMessage(),exp);
            exp.printStackTrace();
            return false;
        }finally {
            // Runs on both success and failure, and any error while closing is ignored.
            if(client != null) {
                try {
                    client.close();
                } catch (Exception e) {}
            }
            out.info("Client closed");
        }
        return true;
    }
    
    /**
     * Converts GB to TB by dropping the fractional GB, dividing by 1024 and truncating, not
     * rounding, to three decimals; for example, 1000.9 GB becomes 1000, then 0.9765625, then
     * 0.976.
     */
    private double convertGBtoTB(double raidCapacity){
        double tbSize = 0;
        try{
            // Zero is returned unchanged.
            if(raidCapacity == 0)
                return raidCapacity;
            long raidCapacityInGB = (long)raidCapacity;
            tbSize = (raidCapacityInGB/1024.0);
            // Multiplying by 1000 and casting to long cuts off everything after the third decimal;
            // 1536 GB gives exactly 1.5.
            long tmpSize = (long)(tbSize*1000);
            tbSize = tmpSize/1000.0;
        } catch(Exception ex) {
            out.warning("Exception while trying to convert GB to TB ");
            ex.printStackTrace();
        }
        return tbSize;
    }
}
