/*
 * Discovers an LSI RAID controller through the SANtricity SYMbol client and records it both in the
 * topology and in the SAN database tables. modelData screens the incoming properties and, when the
 * jars are flagged unavailable, only hangs the controller under a placeholder RAID parent;
 * otherwise modelRaid connects, reads one object graph and builds the array, controller, ports,
 * volume groups, volumes and LUN mappings from it. The first controller of an array creates the
 * RAID parent and the array-level rows, while a later controller that finds that parent already
 * present adds only its own controller and port rows. Status severities become events through
 * generateStatusPollEvent, and the two static mappers turn numeric codes into labels.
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

import devmgr.v0910api01.symbol.Controller;
import devmgr.v0910api01.symbol.Drive;
import devmgr.v0910api01.symbol.FibreInterface;
import devmgr.v0910api01.symbol.IOInterfaceTypeData;
import devmgr.v0910api01.symbol.LUNMapping;
import devmgr.v0910api01.symbol.Location;
import devmgr.v0910api01.symbol.ObjectBundle;
import devmgr.v0910api01.symbol.SAData;
import devmgr.v0910api01.symbol.SAIdentifier;
import devmgr.v0910api01.symbol.SYMbolAPIClientV1;
import devmgr.v0910api01.symbol.StorageArray;
import devmgr.v0910api01.symbol.StoragePoolBundle;
import devmgr.v0910api01.symbol.UnicodeTranslator;
import devmgr.v0910api01.symbol.UserAssignedLabel;
import devmgr.v0910api01.symbol.Volume;
import devmgr.v0910api01.symbol.VolumeGroup;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stateless apart from the shared logger, so each modelData call works only from its Properties
 * argument and the TopoAPI it is given.
 */
public class LsiRaidDataModellerV0910api01 implements SANDeviceModeller
{
    /**
     * Shared by every instance; the messages below log under the older name LsiDataModeller rather
     * than this class name.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");

    /**
     * Models a RAID controller. Returns false when the SANtricity jars are
     * unavailable and only a placeholder RAID parent was added, true otherwise.
     */
    public boolean modelData(Properties moProps,TopoAPI topoApi)
    {
        String type = moProps.getProperty("type");
        String moName = moProps.getProperty("name");
        if(type.equals("RAIDController"))
        {
            String santricityUnavailStr = moProps.getProperty("santricityJarsUnavailable");
            out.fine("santricityUnavailStr ="+santricityUnavailStr);
            // When the flag property is absent, modelling goes ahead as if the jars were present.
            if(santricityUnavailStr != null)
            {
                boolean santricityUnavailStatus = false;
                try{
                    // Boolean parsing is case-insensitive and yields false for anything other than
                    // "true", so values like "yes" or "1" let modelling proceed.
                    santricityUnavailStatus = new Boolean(santricityUnavailStr).booleanValue();
                }catch(Exception e){
                    out.throwing("LsiDataModeller","modeldata",e);
                }
                if(santricityUnavailStatus)
                {
                    out.warning("SANtricity JARS Unavailable : "+moName+" Modelling Cannot Be Done");

                    String modelId = moProps.getProperty("modelId");
                    String raidName = "LSI_RAID_"+moName;
                    ManagedObject parentMO = new ManagedObject();
                    parentMO.setName(raidName);
                    parentMO.setType("RAID");
                    parentMO.setIsContainer(true);
                    parentMO.setTester("max");
                    parentMO.setUserProperty("modelId",modelId);
                    // Marks the placeholder so it can be told apart from a parent built from real
                    // array data.
                    parentMO.setUserProperty("santricityJarsUnavailable","true");


                    try{
                        topoApi.addObject(parentMO);
                        out.fine("Dummy ParentMO Added : "+raidName);

                        // The controller object must already exist in the topology, because it is
                        // checked out and re-parented rather than created here. Failures in adding
                        // or updating are only logged, and the method still returns false.
                        ManagedObject controllerMO = topoApi.checkOut(moName);
                        controllerMO.setParentKey(raidName);
                        topoApi.updateObject(controllerMO,true,true);
                    }catch(Exception e){
                        out.warning("Error In adding Dummy Parent RAID MO : "+e.getMessage());
                        out.throwing("LsiDataModeller","modeldata",e);
                    }
                    out.fine("Return without modelling");
                    return false;
                }else{
                    out.warning("SANtricity JARS Available : "+moName+" Modelling Can Be Done");
                }
            }

            try{
                modelRaid(moProps, topoApi);
            }catch(Exception e){
                out.throwing("LsiDataModeller","modeldata",e);
            }
        }
        return true;
    }

    /**
     * Reads the whole array state in one getObjectGraph call and derives every row from that
     * single snapshot. Only the first controller and that controller's first host interface supply
     * the controller-level values, so an empty controller or interface array throws an index
     * exception that modelData logs. Everything after the connection runs inside try/finally so
     * the client is closed on both success and failure.
     */
    private void modelRaid(Properties moProps,TopoAPI topoApi) throws Exception
    {
        String moName    = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        String modelId   = moProps.getProperty("modelId");
        out.finest("SAN::::LsiDataModeller::::modelRaid():::: method called for "+moName);

        SYMbolAPIClientV1 santricityApi = null;
        ObjectBundle objBundle = null;
        StoragePoolBundle poolBundle = null;
        SAIdentifier saId = null;
        Controller[] contArr = null;
        IOInterfaceTypeData[] ioIntfArr = null;
        FibreInterface fibreInfo = null;
        Drive[] driveArr = null;
        Volume[] volumeArr = null;
        VolumeGroup[] volumeGrpArr = null;
        int numberOfControllers = 0;
        int numberOfDrives = 0;
        int numberOfVolGroups = 0;
        int numberOfIOInterfaces = 0;
        StorageArray storageArr = null;
        SAData saInfo = null;
        UserAssignedLabel userAssignedLabel = null;
        String parentDisplayName = null;
        String nodeWWN=null;
        String controllerWWN=null;
        String controllerFwVersion=null;
        String controllerSwVersion=null;
        String model=null;
        String controllerId=null;
        String manufacturer=null;
        String controllerState=null;
        String controllerLocation=null;
        String controllerSNo=null;
        Object raidDeviceId=null;
        String raidFwVersion = null;

        // Host name resolution sits outside the connection try, so an unresolvable "ipAddress"
        // propagates to modelData instead of producing the "unable to establish a connection"
        // message.
        InetAddress inetaddress = InetAddress.getByName(ipAddress);
        try{
            // The SANtricity port is taken from the "snmpport" property; a missing or non-numeric
            // value fails here and the method returns quietly without modelling anything.
            int santricityPort = Integer.parseInt(moProps.getProperty("snmpport"));
            santricityApi = new SYMbolAPIClientV1(inetaddress, santricityPort, true);
        }catch(Exception e){
            out.info("LsiDataModeller::::modelRaid()::::"+"Unable to establish a connection with the raid controller with ip "+ipAddress);
            return;
        }

        try{
        objBundle   = santricityApi.getObjectGraph();
        poolBundle   = objBundle.getStoragePoolBundle();
        storageArr =  objBundle.getSa();
        saInfo = storageArr.getSaData();
        // The array firmware string is converted to dotted form for the product info row; the
        // controller rows use the controller's own revision values instead.
        raidFwVersion = LsiRaidUtil.getDottedVersion(saInfo.getFwVersion());
        saId   = saInfo.getSaId();
        nodeWWN = SnmpUtil.getWwnString(saId.getWorldWideName());
        userAssignedLabel = saInfo.getStorageArrayLabel();
        // The user-assigned array label becomes the RAID parent's name below, so two arrays with
        // the same label would share one parent.
        parentDisplayName = UnicodeTranslator.getString(userAssignedLabel.getValue());

        contArr   = objBundle.getController();
        numberOfControllers  = contArr.length;
        manufacturer = contArr[0].getManufacturer().trim();
        model        = contArr[0].getProductID().trim();
        controllerFwVersion = contArr[0].getProductRevLevel();
        controllerSwVersion = contArr[0].getAppVersion();
        Location contLocation = contArr[0].getPhysicalLocation();
        int slotNo = contLocation.getSlot();
        // Slot 1 maps to CONTROLLER_A and every other slot, including 0, maps to CONTROLLER_B; the
        // id is used in the event text and in every port name.
        if(slotNo == 1){
            controllerId = "CONTROLLER_A";
        }
        else{
            controllerId = "CONTROLLER_B";
        }
        controllerLocation= "Slot "+slotNo;
        controllerSNo = contArr[0].getSerialNumber();
        int contState      = contArr[0].getStatus().getValue();
        // The numeric status is converted twice: once to a severity for events and once to a
        // display state for the controller row. The raw value is also kept for the availability
        // check further down.
        int controllerStatus = LsiRaidUtil.getControllerSeverityFromStatus(contState);
        controllerState =  LsiRaidUtil.getControllerState(contState);


        ioIntfArr = contArr[0].getHostInterfaces();
        numberOfIOInterfaces = ioIntfArr.length;
        // The system interface type and the controller WWN come from the first host interface
        // only, even when the controller has several.
        String sysInterface = LsiRaidUtil.getSysInterfaceType((ioIntfArr[0].getInterfaceType()).getValue());
        fibreInfo = ioIntfArr[0].getFibre();
        byte[] nodeNameByteArray = fibreInfo.getNodeName();
        controllerWWN = SnmpUtil.getWwnString(nodeNameByteArray);



        //modelling starts
        DataObject raidSanObject = (DataObject) DataAccess.constructDataObject();

        String raidName = parentDisplayName;
        //checking if displayname contains any space in between displayname has to be replaced by "_"
        raidName =parentDisplayName.replaceAll(" ","_");
        ManagedObject parentMO = topoApi.getByName(raidName);
        // Stays true only when this call creates the RAID parent, which is what decides whether
        // the array-level and volume-level rows are written.
        boolean raidVolumesToBeModelled = true;
        if(parentMO == null){
            parentMO = new ManagedObject();
            parentMO.setName(raidName);
            parentMO.setType("RAID");
            parentMO.setIsContainer(true);
            parentMO.setTester("max");
            parentMO.setUserProperty("modelId",modelId);
            // The parent is added to the topology before any database rows exist for it, so a
            // later failure in this block leaves the parent in the topology with no rows.
            topoApi.addObject(parentMO);

            /** raid attributes in sanInfo table **/
            driveArr   = objBundle.getDrive();
            numberOfDrives  = driveArr.length;
            volumeGrpArr =objBundle.getVolumeGroup();
            numberOfVolGroups= volumeGrpArr.length;

            //Attributes that have to be filled
           raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, raidName,"NULL","Not Available",System.currentTimeMillis()+"");
           SANDBUtil.addFcInfoRow(raidSanObject, raidDeviceId,nodeWWN);
           SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId,manufacturer,model,manufacturer,raidFwVersion,"Not Available","Not Available");
           SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");


           out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RAID attributes to the DO");

           StringBuffer raidLevelStr = new StringBuffer();
           // Collects the RAID level of every volume group in array order, comma separated, e.g.
           // groups at levels 5, 5 and 1 give "5,5,1" and the raid row later reads "RAID 5,5,1".
           // Duplicates are kept.
           for(int i=0;i<numberOfVolGroups;i++)
           {
                int raidLevel = volumeGrpArr[i].getRaidLevel().getValue();
                if(i!=0) raidLevelStr.append(",");
                raidLevelStr.append(raidLevel);

                String raidGrpWWN = SnmpUtil.getWwnString(volumeGrpArr[i].getWorldWideName());
                // The group reference token, in string form, is the group's key in the raid group
                // row; the same conversion is used below to join volumes to groups.
                String raidGroupRef = SnmpUtil.getStringVersion(volumeGrpArr[i].getVolumeGroupRef().getRefToken());
                String status = "ONLINE";
                boolean offlineStatus  = volumeGrpArr[i].getOffline();
                if(offlineStatus) status = "OFFLINE";

                SANDBUtil.addRaidGroupRow(raidSanObject, raidDeviceId,raidGroupRef,raidLevel+"",status,"Not Available",raidGrpWWN);

                out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RaidGroup "+(i+1)+" attributes to the DO");

           }

           long sysCapacity = 0;
           // Disk ids are positions in the drive array, starting at "1", not identifiers reported
           // by the device.
           for(int j=0;j<numberOfDrives;j++)
           {
               String diskId = j+1+"";
               String diskModel = driveArr[j].getManufacturer().trim()+"-"+driveArr[j].getProductID();
               String diskState = LsiRaidUtil.getDiskState(driveArr[j].getStatus().getValue());
               // Usable capacity is divided by 10^9 with integer division, so the fraction is
               // dropped, e.g. 299,999,999,999 bytes is stored as 299 GB. The 1000l literal keeps
               // the divisor in long arithmetic.
               long diskCapacity = (driveArr[j].getUsableCapacity())/(1000l * 1000 * 1000);
               sysCapacity += diskCapacity;
               SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId,diskId,diskModel,diskState,diskCapacity+" GB");

               out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added disk drive "+diskId+" attributes to the DO");

           }
           // The total is the sum of the already truncated per-disk gigabytes divided by 1000,
           // e.g. two disks of 300 GB give 600 and "0.6 TB".
           double systemCap = sysCapacity/1000.0;
           SANDBUtil.addRaidRow(raidSanObject, raidDeviceId,sysInterface,"RAID "+raidLevelStr.toString(),numberOfDrives+"",systemCap+" TB");

        }
        else{
            raidVolumesToBeModelled = false;
        }
        // When the parent already existed, no array row was added in this call, so the existing
        // array's id is looked up by the same name to link the controller row and any volume rows.
        if(raidDeviceId == null){
          raidDeviceId = SANDBUtil.getDeviceIdFromMOName(raidName);
        }


        /**controller attributes in topology*/
        ManagedObject controllerMO = topoApi.checkOut(moName);
        // Re-parents this controller under the RAID parent and marks it as a container so the port
        // objects created below can sit beneath it.
        controllerMO.setParentKey(raidName);
        controllerMO.setIsContainer(true);
        topoApi.updateObject(controllerMO,true,true);


        // An event is raised for any severity other than 5; with a severity of 5 no event is sent.
        if(controllerStatus !=5){
            String eventMessage = "RAID "+controllerId+" STATUS : "+controllerState;
            generateStatusPollEvent(controllerStatus, eventMessage, moName, "RAID");
        }
		long discoveredTime = System.currentTimeMillis();
        // Availability tracking starts at discovery time for the controller, and any raw status
        // other than 1 immediately marks it unavailable.
        SANAvailabilityAPI.getInstance().initialEntry(moName,discoveredTime);
		if(contState != 1 )
		{
			SANAvailabilityAPI.getInstance().setAvailable(moName,false);
		}


		//Attributes that have to be filled
        Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, moName,"NULL","Not Available",discoveredTime+"");
        // Links the controller to the array through raidDeviceId; the two "OK" values are fixed
        // and are not read from the device.
        SANDBUtil.addRaidControllerRow(raidSanObject, controllerDeviceId,raidDeviceId,controllerId,controllerState,numberOfIOInterfaces+"","OK","OK","Not Available",controllerLocation);
        SANDBUtil.addFcInfoRow(raidSanObject, controllerDeviceId,controllerWWN);
        SANDBUtil.addProductInfoRow(raidSanObject, controllerDeviceId,manufacturer,model,manufacturer,controllerSwVersion,"Not Available",controllerSNo);

        out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added RaidController attributes to the DO");


        /** FC port interface status  **/
        for(int i=0;i<numberOfIOInterfaces;i++)
        {
            // Only interfaces whose type value is 2 are modelled as ports and the rest are
            // skipped. The port index still uses the loop position, so skipped interfaces leave
            // gaps, e.g. interfaces 0 and 2 become PORT1 and PORT3.
            int interfaceType = (ioIntfArr[i].getInterfaceType()).getValue();
            if(interfaceType!=2) continue;
            FibreInterface fibInfo = ioIntfArr[i].getFibre();
            String fcId = SnmpUtil.getStringVersion(fibInfo.getPortId());
            String portWWN = SnmpUtil.getWwnString(fibInfo.getPortName());
            int portSpeed = fibInfo.getSpeed();
            int portIndex = i+1;
            int linkState = (fibInfo.getLinkStatus()).getValue();
            int portStatus = LsiRaidUtil.getControllerPortSeverityFromStatus(linkState);
            String portState = LsiRaidUtil.getControllerPortState(linkState);

            /**port attributes in Topology **/
            String portName = moName+"_"+controllerId+"_PORT"+(i+1);
            ManagedObject controllerPort = new ManagedObject();
            controllerPort.setName(portName);
            controllerPort.setType("RAIDControllerPort");
            controllerPort.setTester("usertest");
            controllerPort.setUClass(moProps.getProperty("uClass"));
            // The port copies polling settings from the controller's properties; a missing
            // "pollInterval" throws here and stops modelling before any rows are written to the
            // database.
            controllerPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
            controllerPort.setStatusPollEnabled((new Boolean(moProps.getProperty("statusPollEnabled"))).booleanValue());
            controllerPort.setParentKey(moName);
            topoApi.addObject(controllerPort);

           if(portStatus !=5){
               String eventMessage = "RAID CONTROLLER PORT STATUS : "+portState;
               generateStatusPollEvent(portStatus, eventMessage, portName, "RAID");
           }
           long portDiscoveredTime = System.currentTimeMillis();
           SANAvailabilityAPI.getInstance().initialEntry(portName,portDiscoveredTime);
		   // As with the controller, any link state other than 1 marks the port unavailable from
		   // the start.
		   if(linkState !=1)
	       {
		        SANAvailabilityAPI.getInstance().setAvailable(portName,false);
	       }

           /**port details in DataObject**/

           //Attributes that has to be filled
           Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, portName,"NULL","Not Available",portDiscoveredTime+"");

           SANDBUtil.addPortRow(raidSanObject, portDeviceId,portIndex+"",portState,portSpeed+"","MB/s");
           SANDBUtil.addFcPortRow(raidSanObject, portDeviceId,fcId,"N_PORT");
           SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId,portWWN);
           // Ties the port to its controller so each port row can be found from the controller
           // device id.
           SANDBUtil.addRaidControllerPortRow(raidSanObject, controllerDeviceId,portDeviceId);

           out.finest("SAN::::LsiDataModeller::::modelRaid()::::Successfully added "+portName+" attributes to the DO");

        }

        // Controller and port rows, and the array rows when the parent was new, are written
        // together in one add; the volume rows go in a separate data object afterwards.
        DataAccess.add(raidSanObject);

        /** volume levels **/
        if(raidVolumesToBeModelled){

            DataObject raidVolDataObject = (DataObject) DataAccess.constructDataObject();

            //volume group ref to volume group sequence number mapping
            Properties vgrpRefToNumber = new Properties();

            VolumeGroup[] volumeGroups = objBundle.getVolumeGroup();
            // Each group row is keyed by the array device id and the group sequence number rather
            // than the reference token used in the raid group rows above.
            for (int vgIdx = 0; vgIdx < volumeGroups.length; vgIdx++)
            {


              String volGrpRef = SnmpUtil.getStringVersion(volumeGroups[vgIdx].getVolumeGroupRef().getRefToken());

              out.finest(
                        "Volume Group: VOL GROUP NO ="+
                        volumeGroups[vgIdx].getSequenceNum() +
                       " RaidLev ="+
                       volumeGroups[vgIdx].getRaidLevel().getValue() +
                       " WWN ="+
                       SnmpUtil.getWwnString(volumeGroups[vgIdx].getWorldWideName())+
                       "Offline Status ="+
                       volumeGroups[vgIdx].getOffline()
                       );
              out.finest(" VOL GRP REF ="+ volGrpRef);

              Integer volumeGrpNumber = new Integer(volumeGroups[vgIdx].getSequenceNum());
              if(!vgrpRefToNumber.contains(volGrpRef))
              {
                  vgrpRefToNumber.put(volGrpRef, volumeGrpNumber);
              }
              String raidLevel        = LsiRaidUtil.getRaidLevel(volumeGroups[vgIdx].getRaidLevel().getValue());
              String wwn              = SnmpUtil.getWwnString(volumeGroups[vgIdx].getWorldWideName());
              String state            = LsiRaidUtil.getState(volumeGroups[vgIdx].getOffline());
              LsiRaidUtil.addVolumeGroupRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, raidLevel, wwn, state);

              out.finest("ADDED VolumeGrp VOLGRP NO ="+volumeGrpNumber+ "REF ="+volGrpRef);

            }

            //volume ref to volume number and volume group number mapping

            Properties volRefToNumber = new Properties();
            // These two maps let each LUN mapping, which holds only a volume reference, find both
            // the volume number and its group number.
            Properties volRefToVgrpNumber = new Properties();

            Volume[] volumes = objBundle.getVolume();
            for (int vIdx = 0; vIdx < volumes.length; vIdx++)
            {

              out.finest(
                     "Volume :  VolumeNumber ="+
                     volumes[vIdx].getVolumeHandle() +
                     "RaidLev ="+
                     volumes[vIdx].getRaidLevel().getValue() +
                     " Capacity ="+
                     volumes[vIdx].getCapacity() +
                     "User Def Label ="+
                     volumes[vIdx].getLabel().getValue() +
                     "Offline Status ="+
                     volumes[vIdx].getOffline() +
                     "Vol Status ="+
                     volumes[vIdx].getStatus().getValue()+
                     " WWN ="+
                     SnmpUtil.getWwnString(volumes[vIdx].getWorldWideName())+
                     "Status ="+
                     volumes[vIdx].getStatus().getValue()
                     );

              String volGrpRef = SnmpUtil.getStringVersion(volumes[vIdx].getVolumeGroupRef().getRefToken());
              String volRef = SnmpUtil.getStringVersion(volumes[vIdx].getVolumeRef().getRefToken());

              out.finest("Volume - Volume GRP REF ="+ volGrpRef);
              out.finest("Volume - Volume REF ="+ volRef);

              Integer volumeGrpNumber = (Integer) vgrpRefToNumber.get(volGrpRef);
              Integer volumeNumber    = new Integer(volumes[vIdx].getVolumeHandle());
              // A volume whose group reference was not recorded above gets no row and no map
              // entry, so LUN mappings to it are skipped as well.
              if (volumeGrpNumber != null)
              {
                if(!volRefToNumber.contains(volRef))
                {
                   volRefToNumber.put(volRef, volumeNumber);
                   volRefToVgrpNumber.put(volRef, volumeGrpNumber);
                }

                String raidLevel        = LsiRaidUtil.getRaidLevel(volumes[vIdx].getRaidLevel().getValue());
                // Capacity is first cut to whole megabytes and then shown in gigabytes with
                // decimals, e.g. 1,500,000,000 bytes gives 1500 and then "1.5 GB".
                long lCap = volumes[vIdx].getCapacity()/(1000 * 1000);
                String capacity = lCap/1000.0 +" GB";
                // The label bytes are decoded as UTF-16, which honours a byte-order mark and
                // otherwise reads big-endian.
                String label = new String(volumes[vIdx].getLabel().getValue(),"UTF-16");
                String state            = LsiRaidUtil.getState(volumes[vIdx].getOffline());
                String status           = getVolumeStatus(volumes[vIdx].getStatus().getValue());
                String wwn              = SnmpUtil.getWwnString(volumes[vIdx].getWorldWideName());
                LsiRaidUtil.addVolumeRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, volumeNumber, raidLevel, capacity, label, wwn, state, status);

                out.finest("ADDED Volume VOLGRP NO ="+volumeGrpNumber+ "VGRP REF ="+volGrpRef + "VOL NO ="+volumeNumber+ "VOL REF ="+volRef);
              }
            }

            //Lun to volumes mapping
            //only get Lun NUMBER and TYPE

            LUNMapping[] lunMappings = poolBundle.getLunMapping();
            // A null mapping array ends the loop at once, so an array with no LUN mappings adds
            // only group and volume rows.
            for (int lIdx = 0; (lunMappings != null &&  lIdx < lunMappings.length);  lIdx++)
            {
                out.finest("LunMapping : Lun Number ="+
                           lunMappings[lIdx].getLun() +
                           " Type ="+
                           lunMappings[lIdx].getType().getValue()
                          );

                String volRef = SnmpUtil.getStringVersion(lunMappings[lIdx].getVolumeRef().getRefToken());
                out.finest("LunMapping  - Volume REF ="+ volRef);

                Integer volumeGrpNumber = (Integer) volRefToVgrpNumber.get(volRef);
                Integer volumeNumber    = (Integer) volRefToNumber.get(volRef);

                // Only mappings whose volume was stored above are written; the numeric type is
                // turned into a label first.
                if(volumeGrpNumber != null && volumeNumber != null)
                {
                    //convert to human readable format
                    String type             = getLunMapType(lunMappings[lIdx].getType().getValue());
                    LsiRaidUtil.addLunMappingRow(raidVolDataObject, raidDeviceId, volumeGrpNumber, volumeNumber, new Integer(lunMappings[lIdx].getLun()), type);
                }
            }
            DataAccess.add(raidVolDataObject);
        }

        }finally{
        // Close failures are swallowed so they cannot hide an exception raised while modelling.
        try{
        // Close failures are ignored.
        santricityApi.close();
        }catch(IOException ioe){
        }
        }

        // Reached only when modelRaid finishes without an exception, including the case where the
        // parent already existed and no volume rows were written.
        out.info("SAN::::LsiDataModeller::::modelRaid()::::Successfully added the RAID DO to the DB");

    }

    /**
     * Builds one event whose entity is the object name plus "_STATE" and whose timestamp is the
     * current time, then hands it to the event API. Any failure is only logged, so a missing or
     * failing event API never interrupts modelling.
     */
    private void generateStatusPollEvent(int severity,String message, String moName , String category)
    {
	    out.finest("SAN::::LsiDataModeller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
        try{
            InputEvent eventObj = new InputEvent();
       	    Properties eventProp = new Properties();
       	    eventProp.put("entity",moName+"_STATE");
       	    eventProp.put("source",moName);
       	    eventProp.put("severity",severity+"");
       	    eventProp.put("category",category);
       	    eventProp.put("text", message);
       	    eventProp.put("time", System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }catch(Exception e){
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
            out.throwing("LsiDataModeller","generateStatusPollEvent",e);
        }
    }

    /**
     * Converts a raw volume status into its display label; any code outside 1 to 4, including 0
     * and negatives, yields "UNKNOWN".
     */
    public static String getVolumeStatus(int status) {
		switch (status){
            case 1:
                return ("OPTIMAL");
            case 2:
                return ("DEGRADED");
            case 3:
                return ("FAILED");
            case 4:
                return ("IMPAIRED");
            default:
                return ("UNKNOWN");
        }
    }

    /**
     * Converts a raw LUN mapping type into the label stored in the LUN mapping row; codes outside
     * 1 to 8 yield "UNKNOWN".
     */
    public static String getLunMapType(int type)
    {
        switch (type)    {
            case 1:
                return ("NONE");
            case 2:
                return ("HOSTPORT");
            case 3:
                return ("HOST");
            case 4:
                return ("CLUSTER");
            case 5:
                return ("SAPORT");
            case 6:
                return ("SAPORTGROUP");
            case 7:
                return ("HOSTSACONNECTION");
            case 8:
                return ("ALL");
            default:
                return ("UNKNOWN");
        }
    }



}
