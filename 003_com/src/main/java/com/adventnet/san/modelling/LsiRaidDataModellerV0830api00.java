/*
 * Models an LSI RAID storage array from a managed object of type RAIDController by opening a
 * SYMbol API client to the controller's address, reading the array's object graph, and writing the
 * array, its controller and its FC ports to the topology and the SAN database. The parent RAID
 * container object is keyed by the array label. It is created, together with its raid group, disk,
 * volume group, volume and LUN mapping rows, only when no object of that name exists yet. The
 * controller and each FC port get an availability entry and, when their severity is not 5, a
 * status poll event. The connection is closed in a finally block whether or not modelling
 * succeeds, and two static lookups turn numeric volume status and LUN mapping type codes into
 * names.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.LsiRaidUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;

import devmgr.v0830api00.symbol.Controller;
import devmgr.v0830api00.symbol.Drive;
import devmgr.v0830api00.symbol.FibreInterfaceInfo;
import devmgr.v0830api00.symbol.IOInterfaceTypeData;
import devmgr.v0830api00.symbol.LUNMapping;
import devmgr.v0830api00.symbol.Location;
import devmgr.v0830api00.symbol.ObjectBundle;
import devmgr.v0830api00.symbol.SAIdentifier;
import devmgr.v0830api00.symbol.SAInfo;
import devmgr.v0830api00.symbol.SYMbolAPIClientV1;
import devmgr.v0830api00.symbol.StorageArray;
import devmgr.v0830api00.symbol.StoragePoolBundle;
import devmgr.v0830api00.symbol.UnicodeTranslator;
import devmgr.v0830api00.symbol.UserAssignedLabel;
import devmgr.v0830api00.symbol.Volume;
import devmgr.v0830api00.symbol.VolumeGroup;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiRaidDataModellerV0830api00 implements SANDeviceModeller {

    static Logger out = Logger.getLogger("com.adventnet.san.modelling");

    /**
     * Returns false only when modelRaid throws, and returns true for any other type. If modelRaid
     * gives up quietly because it cannot connect, the result is still true.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        String type = moProps.getProperty("type");
        String name = moProps.getProperty("name");

        if (type.equals("RAIDController")) {
            try {
                modelRaid(moProps, topoApi);
            } catch (Exception e) {
                // Logger.throwing records the exception at FINER level, so it only shows when that
                // level is enabled for this logger.
                out.throwing("LsiDataModeller", "modeldata", e);
                return false;
            }
        }

        return true;
    }

    /**
     * Models the RAID 
     *
     * @param moProps Contains the attributes of the RAID
     * @param topoApi Reference to TopoAPI Impl
     *
     */
    private void modelRaid(Properties moProps, TopoAPI topoApi) throws Exception {
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        String modelId = moProps.getProperty("modelId");
        out.finest("SAN::::LsiDataModeller::::modelRaid():::: method called for "+moName);
        SYMbolAPIClientV1 santricityApi = null;
        ObjectBundle objBundle = null;
        StoragePoolBundle poolBundle = null;
        SAIdentifier saId = null;
        Controller[] contArr = null;
        IOInterfaceTypeData[] ioIntfArr = null;
        Drive[] driveArr = null;
        Volume[] volumeArr = null;
        VolumeGroup[] volumeGrpArr = null;
        int numberOfControllers = 0;
        int numberOfDrives = 0;
        int numberOfVolGroups = 0;
        int numberOfIOInterfaces = 0;
        StorageArray storageArr = null;
        SAInfo saInfo = null;
        UserAssignedLabel userAssignedLabel = null;

        String parentDisplayName = null;
        String nodeWWN = null;
        String controllerWWN = null;
        String controllerFwVersion = null;
        String controllerSwVersion = null;
        String model = null;
        String controllerId = null;
        String manufacturer = null;
        String controllerState = null;
        String controllerLocation = null;
        String controllerSNo = null;
        Object raidDeviceId = null;
        String raidFwVersion = null;
        
        // An unresolvable address throws UnknownHostException before any connection is tried.
        // modelData catches it and reports false.
        InetAddress inetaddress = InetAddress.getByName(ipAddress);

        try {
            // The snmpport property is used as the SYMbol API port. A missing or non-numeric
            // value, or a failed connect, ends modelling here with nothing written.
            int santricityPort = Integer.parseInt(moProps.getProperty("snmpport"));
            santricityApi = new SYMbolAPIClientV1(inetaddress, santricityPort, true);
        } catch (Exception e) {
            out.info("LsiDataModeller::::modelRaid()::::Unable to establish a connection with the raid controller with ip " + ipAddress);
            return;
        }
        // Every step after a successful connect sits inside this try, so the finally below closes
        // the client even when a read or database call throws.
        try {
            objBundle = santricityApi.getObjectGraph();
            poolBundle = objBundle.getStoragePoolBundle();
            storageArr = objBundle.getSa();
            saInfo = storageArr.getSaInfo();
            raidFwVersion = LsiRaidUtil.getDottedVersion(saInfo.getFwVersion());
            saId = saInfo.getSaId();
            nodeWWN = SnmpUtil.getWwnString(saId.getWorldWideName());
            userAssignedLabel = saInfo.getStorageArrayLabel();
            parentDisplayName = UnicodeTranslator.getString(userAssignedLabel.getValue());
            contArr = objBundle.getController();
            numberOfControllers = contArr.length;
            // Only the first controller in the bundle is read for manufacturer, model, versions,
            // slot, serial and status. The array is represented by the controller the connection
            // reached.
            manufacturer = contArr[0].getManufacturer().trim();
            model = contArr[0].getProductID().trim();
            controllerFwVersion = contArr[0].getProductRevLevel();
            controllerSwVersion = contArr[0].getAppVersion();
            Location contLocation = contArr[0].getPhysicalLocation();
            int slotNo = contLocation.getSlot();

            // Slot 1 maps to CONTROLLER_A and any other slot to CONTROLLER_B. For example, slot 2
            // gives CONTROLLER_B with location "Slot 2".
            if (slotNo == 1) {
                controllerId = "CONTROLLER_A";
            } else {
                controllerId = "CONTROLLER_B";
            }
            controllerLocation = "Slot " + slotNo;
            controllerSNo = contArr[0].getSerialNumber();
            // The raw status code feeds three later decisions. Its derived severity raises an
            // event unless it is 5, its text goes into the event and controller row, and the raw
            // code marks the controller unavailable unless it is 1.
            int contState = contArr[0].getStatus().getValue();
            int controllerStatus = LsiRaidUtil.getControllerSeverityFromStatus(contState);
            controllerState = LsiRaidUtil.getControllerState(contState);
            ioIntfArr = contArr[0].getHostInterfaces();
            numberOfIOInterfaces = ioIntfArr.length;
            // The system interface type and the controller WWN are both taken from the first host
            // interface, whose fibre node name supplies the WWN.
            String sysInterface = LsiRaidUtil.getSysInterfaceType(ioIntfArr[0].getInterfaceType().getValue());
            FibreInterfaceInfo fibreInfo = ioIntfArr[0].getFibre();
            byte[] nodeNameByteArray = fibreInfo.getNodeName();
            controllerWWN = SnmpUtil.getWwnString(nodeNameByteArray);
           
            DataObject raidSanObject = DataAccess.constructDataObject();
            String raidName = parentDisplayName;
                // Spaces in the array label become underscores, so "Array One" becomes
                // "Array_One". This name is the topology key used to find an existing parent and
                // to parent the controller.
                raidName = parentDisplayName.replaceAll(" ", "_");
                ManagedObject parentMO = topoApi.getByName(raidName);
                boolean raidVolumesToBeModelled = true;
                // No parent with this name means this is the first controller seen for the array.
                // The container object and all array-level rows are created only in this branch;
                // otherwise raidVolumesToBeModelled is cleared so volumes are skipped too.
                if(parentMO == null){
                    parentMO = new ManagedObject();
                    parentMO.setName(raidName);
                    parentMO.setType("RAID");
                    parentMO.setIsContainer(true);
                    parentMO.setTester("max");
                    parentMO.setUserProperty("modelId", modelId);
                    // The parent is added to the topology right away, before any rows are
                    // persisted. A later failure in this call leaves it in place, and the next
                    // call then takes the existing-parent path.
                    topoApi.addObject(parentMO);

                    driveArr = objBundle.getDrive();
                    numberOfDrives = driveArr.length;
                    volumeGrpArr = objBundle.getVolumeGroup();
                    numberOfVolGroups = volumeGrpArr.length;

                    // The returned device id is the key that every array-level row added below,
                    // and the controller row, refers to.
                    raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, raidName, "NULL", "Not Available", System.currentTimeMillis()+"");
                    SANDBUtil.addFcInfoRow(raidSanObject, raidDeviceId, nodeWWN);
                    SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, manufacturer, model, manufacturer, raidFwVersion, "Not Available", "Not Available");
                    SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                    out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RAID attributes to the DO");

                    // The RAID level of each volume group is collected as a comma-separated list.
                    // Groups at levels 5 and 1 give "5,1", stored as "RAID 5,1" in the raid row.
                    StringBuffer raidLevelStr = new StringBuffer();
                    for (int i = 0; i < numberOfVolGroups; i++) {
                        int raidLevel = volumeGrpArr[i].getRaidLevel().getValue();
                        if (i != 0) {
                            raidLevelStr.append(",");
                        }
                        raidLevelStr.append(raidLevel);
                        String raidGrpWWN = SnmpUtil.getWwnString(volumeGrpArr[i].getWorldWideName());
                        String raidGroupRef = SnmpUtil.getStringVersion(volumeGrpArr[i].getVolumeGroupRef().getRefToken());
                        String status = "ONLINE";
                        if (volumeGrpArr[i].getOffline() == true) {
                            status = "OFFLINE";
                        }
                        // Each raid group row is keyed by the string form of the group's reference
                        // token and is marked OFFLINE only when the group reports offline.
                        SANDBUtil.addRaidGroupRow(raidSanObject, raidDeviceId, raidGroupRef, raidLevel + "", status, "Not Available", raidGrpWWN);
                        out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RaidGroup " + (i + 1) + " attributes to the DO");
                    }
                    long diskCapacity = 0;
                    long sysCapacity = 0;
                    for (int j = 0; j < numberOfDrives; j++) {
                        // Disk ids are simply positions in the drive array, starting at 1, not
                        // identifiers read from the drive.
                        String diskId = (j + 1) + "";
                        String diskModel = driveArr[j].getManufacturer().trim() + "-" + driveArr[j].getProductID();
                        String diskState = LsiRaidUtil.getDiskState(driveArr[j].getStatus().getValue());
                        // Usable bytes are divided by 10^9 with integer division, so capacity is
                        // whole decimal GB truncated. For example, 146,800,000,000 bytes gives 146
                        // GB.
                        diskCapacity = driveArr[j].getUsableCapacity() / (1000 * 1000 * 1000);
                        sysCapacity += diskCapacity;

                        SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, diskId, diskModel, diskState, diskCapacity + " GB");
                        out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added disk drive " + diskId + " attributes to the DO");
                    }
                    // The summed GB are divided by 1000.0 to give TB. Disks of 146, 146 and 300 GB
                    // sum to 592, stored as "0.592 TB".
                    double systemCap = sysCapacity / 1000.0;
                    SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, sysInterface, "RAID " + raidLevelStr.toString(), numberOfDrives + "", systemCap + " TB");
                }else{
                    raidVolumesToBeModelled = false;
                }
                // Only in the existing-parent case is the id still null, and the lookup supplies
                // the key the controller row below needs.
                if (raidDeviceId == null) {
                    //This is a transient scenario where the Raid MO would have got added to the DB as a part of a previous modelling call.
                    raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
                }
                // The controller object is checked out under its own name and re-parented under
                // the array so it appears inside the RAID container.
                ManagedObject controllerMO = topoApi.checkOut(moName);
                controllerMO.setParentKey(raidName);
                controllerMO.setIsContainer(true);
                topoApi.updateObject(controllerMO, true, true);

                //If the Controller is not up, generate a status poll event
                if (controllerStatus != 5) {
                    String eventMessage = "RAID " + controllerId + " STATUS : " + controllerState;
                    generateStatusPollEvent(controllerStatus, eventMessage, moName, "RAID"); //Raid Controller
                }
                //make entry for availability functionality
                long discoveredTime = System.currentTimeMillis();
                // The initial availability entry is made before setAvailable so there is a record
                // to mark. This test uses the raw status code, not the severity used for the
                // event.
                SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
                //If the RAID Controller is not up, mark it as not available
                if (contState != 1) {
                    SANAvailabilityAPI.getInstance().setAvailable(moName, false);
                }
                // The controller gets its own SAN managed object row. The controller row then
                // links that new id to the array's device id.
                Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, moName, "NULL", "Not Available", discoveredTime + "");
                SANDBUtil.addRaidControllerRow(raidSanObject, controllerDeviceId, raidDeviceId, controllerId, controllerState, numberOfIOInterfaces + "", "OK", "OK", "Not Available", controllerLocation);
                SANDBUtil.addFcInfoRow(raidSanObject, controllerDeviceId, controllerWWN);
                SANDBUtil.addProductInfoRow(raidSanObject, controllerDeviceId, manufacturer, model, manufacturer, controllerSwVersion, "Not Available", controllerSNo);
                out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RaidController attributes to the DO");

                // All host interfaces are walked, but only type 2 is modelled. Port numbers follow
                // the position in the full list, so skipped interfaces leave gaps; for interfaces
                // of types 1 and 2 the only port is PORT2.
                for (int i = 0; i < numberOfIOInterfaces; i++) {
                    int interfaceType = ioIntfArr[i].getInterfaceType().getValue();
                    if (interfaceType == 2) {
                        //Only FCPorts are modelled as part of the RaidController
                        FibreInterfaceInfo fibInfo = ioIntfArr[i].getFibre();
                        String fcId = SnmpUtil.getStringVersion(fibInfo.getPortId());
                        String portWWN = SnmpUtil.getWwnString(fibInfo.getPortName());
                        int portSpeed = fibInfo.getSpeed();
                        int portIndex = i + 1;
                        int linkState = fibInfo.getLinkStatus().getValue();
                        int portStatus = LsiRaidUtil.getControllerPortSeverityFromStatus(linkState);
                        String portState = LsiRaidUtil.getControllerPortState(linkState);
                        //Add the Controller Port as an child of the Controller
                        String portName = moName + "_" + "" + controllerId + "_PORT" + (i + 1);
                        ManagedObject controllerPort = new ManagedObject();
                        controllerPort.setName(portName);
                        controllerPort.setType("RAIDControllerPort");
                        controllerPort.setTester("usertest");
                        // The port copies uClass, poll interval and status polling from the
                        // controller's properties. A non-numeric pollInterval throws here, ending
                        // modelling before any rows are persisted.
                        controllerPort.setUClass(moProps.getProperty("uClass"));
                        controllerPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        controllerPort.setStatusPollEnabled( new Boolean(moProps.getProperty("statusPollEnabled")));
                        controllerPort.setParentKey(moName);
                        topoApi.addObject(controllerPort);
                        //if the Controller Port is not up generate a status poll event
                        if (portStatus != 5) {
                            String eventMessage = "RAID CONTROLLER PORT STATUS : " + portState;
                            generateStatusPollEvent(portStatus, eventMessage, portName, "RAID");   //Raid Controller Port
                        }
                        //make entry for availability functionality
                        long portDiscoveredTime = System.currentTimeMillis();
                        SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime);
                        //If the RAID Controller Port is not up, mark it as not available
                        if (linkState != 1) {
                            SANAvailabilityAPI.getInstance().setAvailable(portName, false);
                        }
                        // Each port row set is the port's own managed object row, port, FC port
                        // and FC info rows, plus a row tying the port to the controller's id.
                        Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, portName, "NULL", "Not Available", portDiscoveredTime + "");
                        SANDBUtil.addPortRow(raidSanObject, portDeviceId, portIndex + "", portState, portSpeed + "", "MB/s");
                        SANDBUtil.addFcPortRow(raidSanObject, portDeviceId, fcId, "N_PORT");
                        SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId, portWWN);
                        SANDBUtil.addRaidControllerPortRow(raidSanObject, controllerDeviceId, portDeviceId);
                        out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added " + portName + " attributes to the DO");
                    }
                }
                // All rows gathered in raidSanObject are persisted in this single call. An
                // exception before this point writes none of them, though topology objects added
                // earlier remain.
                DataAccess.add(raidSanObject);

                //Add Volume related entities : RAIDVolumeGroup, RAIDVolumes and RAIDVolumeLunMapping. These are added to the SANDB only if the raid being modelled is newly added to the DB
                if (raidVolumesToBeModelled){
                    DataObject raidVolDataObject = DataAccess.constructDataObject();
                    /*
                     * we need to translate the Volume Group Reference from Controller to Volume Group Number.
                     */
                    Properties vgrpRefToNumber = new Properties();    /* key = Volume Group Ref, value=Volume Group Number */
                    // Volume group sequence numbers are the keys the volume rows use, so a table
                    // from each group's reference token string to its number is built first.
                    VolumeGroup volumeGroups[] = objBundle.getVolumeGroup();
                    for (int vgIdx = 0; vgIdx < volumeGroups.length; vgIdx++) {
                        String volGrpRef = SnmpUtil.getStringVersion(volumeGroups[vgIdx].getVolumeGroupRef().getRefToken());
                        out.finest("Volume Group: VOL GROUP NO =" +volumeGroups[vgIdx].getSequenceNum() + " RaidLev =" + volumeGroups[vgIdx].getRaidLevel().getValue() + " WWN =" +SnmpUtil.getWwnString(volumeGroups[vgIdx].getWorldWideName()) +"Offline Status =" + volumeGroups[vgIdx].getOffline());
                        out.finest(" VOL GRP REF =" + volGrpRef );
                        Integer volumeGrpNumber = new Integer(volumeGroups[vgIdx].getSequenceNum());
                        
                        /*
                        * populate Volume Group Ref to Number translation table.
                        */
                        if(!vgrpRefToNumber.contains(volGrpRef)) {
                            vgrpRefToNumber.put(volGrpRef, volumeGrpNumber);
                        }
                        
                        /*
                        * Add the Volume Group to the DataObject.
                        */
                        String raidLevel = LsiRaidUtil.getRaidLevel(volumeGroups[vgIdx].getRaidLevel().getValue());
                        String wwn = SnmpUtil.getWwnString(volumeGroups[vgIdx].getWorldWideName());
                        String state = LsiRaidUtil.getState(volumeGroups[vgIdx].getOffline());
                        // Volume group, volume and LUN mapping rows go into a second DataObject
                        // through LsiRaidUtil, separate from the rows persisted above.
                        LsiRaidUtil.addVolumeGroupRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, raidLevel, wwn, state);
                        
                        out.finest("ADDED VolumeGrp VOLGRP NO =" +volumeGrpNumber + "REF =" + volGrpRef);
                    }
                    
                    /*
                    * Identify Volumes associated with Volume Groups.
                    */
                    Properties volRefToNumber = new Properties();    /* key = Volume Ref, value=Volume Number */
                    Properties volRefToVgrpNumber = new Properties();    /* key = Volume Ref, value=Volume Group Number */
                    Volume volumes[] = objBundle.getVolume();
                    for (int vIdx = 0; vIdx < volumes.length; vIdx++) {
                        out.finest("Volume :  VolumeNumber =" + volumes[vIdx].getVolumeHandle() + "RaidLev =" + volumes[vIdx].getRaidLevel().getValue() + " Capacity =" + volumes[vIdx].getCapacity() + "User Def Label =" + volumes[vIdx].getLabel().getValue() + "Offline Status =" +volumes[vIdx].getOffline() + "Vol Status =" + volumes[vIdx].getStatus().getValue() + " WWN =" + SnmpUtil.getWwnString(volumes[vIdx].getWorldWideName()) +"Status =" +volumes[vIdx].getStatus().getValue());
                        String volGrpRef = SnmpUtil.getStringVersion(volumes[vIdx].getVolumeGroupRef().getRefToken());
                        String volRef = SnmpUtil.getStringVersion(volumes[vIdx].getVolumeRef().getRefToken());
                        out.finest("Volume - Volume GRP REF =" + volGrpRef );
                        out.finest("Volume - Volume REF =" + volRef );
                        
                        // A volume whose group reference is not among this bundle's volume groups
                        // gets null here and is left out of the volume rows.
                        Integer volumeGrpNumber = (Integer)vgrpRefToNumber.get(volGrpRef);
                        Integer volumeNumber = new Integer(volumes[vIdx].getVolumeHandle());
                        
                        if ((volumeGrpNumber != null)) {
                            /* Can add this to RAID Volume Grp. */
                            
                            /*
                            * populate Volume Ref to Number and Volume Group Number translation table.
                            */
                            if(!volRefToNumber.contains(volRef)) {
                                // The volume's number and group number are recorded under its
                                // reference token so the LUN mappings below, which only carry a
                                // volume reference, can be resolved.
                                volRefToNumber.put(volRef, volumeNumber);
                                volRefToVgrpNumber.put(volRef, volumeGrpNumber);
                            }
                        
                            /*
                            * Add the Volume to the DataObject.
                            */
                            String raidLevel = LsiRaidUtil.getRaidLevel(volumes[vIdx].getRaidLevel().getValue());
                            // Bytes are divided by 10^6 with integer division, then by 1000.0,
                            // giving GB to three decimals. For example, 53,687,091,200 bytes gives
                            // 53687, shown as "53.687 GB".
                            long lCap = (volumes[vIdx].getCapacity() / (1000 * 1000));
                            String capacity = (lCap/1000.0) + " GB";                    
                            // The volume label bytes are decoded as UTF-16, while the array label
                            // above goes through UnicodeTranslator.
                            String label = new String(volumes[vIdx].getLabel().getValue(),"UTF-16");
                            String state = LsiRaidUtil.getState(volumes[vIdx].getOffline());
                            String status = getVolumeStatus(volumes[vIdx].getStatus().getValue());
                            String wwn = SnmpUtil.getWwnString(volumes[vIdx].getWorldWideName());
                            LsiRaidUtil.addVolumeRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, volumeNumber, raidLevel, capacity, label, wwn, state, status);
                        
                            out.finest("ADDED Volume VOLGRP NO =" + volumeGrpNumber + "VGRP REF =" + volGrpRef + "VOL NO =" + volumeNumber + "VOL REF =" + volRef);
                        }            
                    }
                    
                    /*
                    * Add all LUN mapping information. 
                    */
                    LUNMapping lunMappings[] = poolBundle.getLunMapping();          
                    // A null mapping array is guarded in the loop condition, so an array with no
                    // LUN mappings adds no mapping rows.
                    for (int lIdx = 0; (lunMappings != null) && (lIdx < lunMappings.length); lIdx++) {
                        out.finest("LunMapping : Lun Number =" + lunMappings[lIdx].getLun() +" Type =" +lunMappings[lIdx].getType().getValue());
                        String volRef = SnmpUtil.getStringVersion(lunMappings[lIdx].getVolumeRef().getRefToken());
                        out.finest("LunMapping  - Volume REF =" + volRef );
                                        
                        Integer volumeGrpNumber = (Integer)volRefToVgrpNumber.get(volRef);
                        Integer volumeNumber = (Integer)volRefToNumber.get(volRef);
                        
                        // A mapping is stored only if its volume was recorded in the volume loop.
                        // Mappings to unmatched volumes are dropped.
                        if ((volumeGrpNumber != null) && (volumeNumber != null)) {
                            /* Can add this to RAID Volume Lun Mapping. */
                            String type = getLunMapType(lunMappings[lIdx].getType().getValue());
                            LsiRaidUtil.addLunMappingRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, volumeNumber, new Integer(lunMappings[lIdx].getLun()), type);
                        }
                    }
                    // Persisted only for a newly created array, after the controller and port rows
                    // have already been added.
                    DataAccess.add(raidVolDataObject);
                }
        } finally {
        // A failure while closing the connection is ignored.
        try {
            // The client is non-null here because a failed connect returned before this try. Any
            // IOException from close is swallowed so it cannot hide an earlier exception.
            santricityApi.close();
        } catch (IOException ioe) {
        }
        }
        // Reached only when nothing above threw, and logged at INFO even when the array already
        // existed.
        out.info("SAN::::LsiDataModeller::::modelRaid()::::Successfully added the RAID DO to the DB");
    }


    /**
     * Builds an event whose entity is the object name plus "_STATE", with the current time, and
     * hands it to the EventAPI fetched through NmsUtil. Any failure is logged and swallowed, so a
     * lost event never stops modelling.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category) {
        out.finest("SAN::::LsiDataModeller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
        try {
            //To add an event to the EventDB
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", moName + "_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity", severity + "");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        } catch (Exception e) {
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object " + moName + "!!!!!!!!");
            out.throwing("LsiDataModeller", "generateStatusPollEvent", e);
        }
    }
    
    /**
     * Maps volume status codes 1 to 4 to OPTIMAL, DEGRADED, FAILED and IMPAIRED; 3 gives FAILED.
     * Any other code, including 0 or negatives, gives UNKNOWN.
     */
    public static String getVolumeStatus(int status){
        switch(status){
        case 1:
            return "OPTIMAL";
        case 2:
            return "DEGRADED";
        case 3:
            return "FAILED";
        case 4:
            return "IMPAIRED"; 
        default:
            return "UNKNOWN";
        }    
    }
    
    /**
     * Maps LUN mapping type codes 1 to 8 to names; for example 3 gives HOST and 8 gives ALL. Any
     * code outside that range gives UNKNOWN.
     */
    public static String getLunMapType(int type){
        switch(type){
        case 1:
            return "NONE";
        case 2:
            return "HOSTPORT";
        case 3:
            return "HOST";
        case 4:
            return "CLUSTER"; 
        case 5:
            return "SAPORT";
        case 6:
            return "SAPORTGROUP"; 
        case 7:
            return "HOSTSACONNECTION";
        case 8:
            return "ALL";
        default:
            return "UNKNOWN";
        }    
    }
} //end of class
