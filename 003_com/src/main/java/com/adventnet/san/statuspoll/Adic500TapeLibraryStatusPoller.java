/*
 * Status-polls tape library managed objects and their drives, blades and drive ports, turning RAS
 * status strings into numeric severities, refreshing database rows and raising events when a
 * severity changes. test is the entry point: it fetches the previous severity for the object's
 * name and its "_STATE" entity, then dispatches on the object's type to one of four update
 * methods. The library update queries the device over SNMP, stores the values, then reconciles
 * partition rows and drive objects against the tables held in the library's properties. Drive,
 * blade and port updates instead read their row from tables in the parent library's properties,
 * reached by walking parent keys through the topology. The drive, port and library updates share
 * one mapping, Good 5, Failed 1, Degraded 2, Warning 4, anything else 6, and send events through
 * generateStatusPollEvent.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.Adic500Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no per-object state beyond the adicUtil helper, so each test call works only from its
 * arguments, the topology and the database.
 */
public class Adic500TapeLibraryStatusPoller implements UserTester{

    static Logger out = Logger.getLogger( "com.adventnet.san" );

    /**
     * Instance helper used for reading the blade, drive, port and partition tables out of a
     * library's properties; database writes and the RAS table read go through Adic500Util's static
     * methods instead.
     */
    Adic500Util adicUtil = new Adic500Util();

    public Adic500TapeLibraryStatusPoller() {
    }

    /**
     * Returns -1 once one of the four known types has been handled, and otherwise the stored
     * previous severity; status changes found during the poll are reported through events raised
     * inside the update methods, not through this return value.
     */
    public int test(ManagedObject mo, TopoAPI topoApi) {

        String moName = mo.getName();
        String source = moName;
        String entity = moName + "_STATE";
        // -1 stands for no known previous severity; the update methods test for it so that a first
        // Good reading raises no event.
        int oldSeverity = -1;

        try {
            // A failed lookup is logged and polling continues with -1, so the object is then
            // treated as never polled before.
            oldSeverity = SANDBUtil.getOldSeverity(source, entity);
        }
        catch(Exception e) {
            e.printStackTrace();
            out.warning("[ Adic500TapeLibraryStatusPoller ] Exception while trying to fetch oldSeverity ");
        }

        String type = mo.getType();
        out.info("[ Adic500TapeLibraryStatusPoller ] Status polling called for MO :: " + mo.getName());
        out.info("[ Adic500TapeLibraryStatusPoller ] Status polling called for MO Type :: " + type);

        try {
            // If the device id lookup throws, no update method runs and the catch below leads to
            // returning oldSeverity.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);

            // Type matching ignores case; a type outside these four falls through and returns
            // oldSeverity unchanged.
            if(type.equalsIgnoreCase("TapeLibrary")) {
                updateLibraryStatus(deviceId, oldSeverity, entity, mo, topoApi);
                return -1;
            }
            else if(type.equalsIgnoreCase("LibraryTapeDrive")) {
                updateLibraryTapeDriveStatus(deviceId, oldSeverity, entity, mo, topoApi);
                return -1;
            }
            else if(type.equalsIgnoreCase("TapeLibraryBlade")) {
                updateLibraryBladeStatus(deviceId, oldSeverity, entity, mo, topoApi);
                return -1;
            }
            else if(type.equalsIgnoreCase("TapeLibraryDrivePort")) {
                updateLibraryTapeDrivePortStatus(deviceId, oldSeverity, entity, mo, topoApi);
                return -1;
            }
        }
        catch(Exception e) {
            out.warning("[ Adic500TapeLibraryStatusPoller ] Problem in status poll for " + moName);
            out.throwing("Adic500TapeLibraryStatusPoller", "test", e);
            e.printStackTrace();

        }

        return oldSeverity;
    }

    /**
     * Finds the port's row by walking up the topology: the port's parent key names its drive, the
     * drive's parent key names the library, and the library's properties hold the FC, SAS and SCSI
     * tables.
     */
    private void updateLibraryTapeDrivePortStatus(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI topoApi) {
        try {
            String moName = mo.getName();
            System.out.println("MO Name :: " + moName);
            System.out.println("deviceId :: " + deviceId);

            String tableName = null;
            int index = -1;

            String driveName = mo.getParentKey();
            ManagedObject driveObject = topoApi.getByName(driveName);
            String libraryName = driveObject.getParentKey();
            TopoObject libraryObject = (TopoObject)topoApi.getByName(libraryName);
            SANDBUtil.getDeviceIdFromMOName(libraryName);
            Properties moProps = libraryObject.getProperties();

            int portSeverity = oldSeverity;
            String portRASStatus = null;

            // The first marker found picks the table, FC being tested before SAS and SCSI; the
            // index is the number after the longer token, so a name ending in FCPORT2 reads row 2
            // of the FC table and one ending in SCSICTLR1 reads row 1 of the SCSI controller
            // table.
            if(moName.indexOf("FC") != -1) {
                tableName = "FC";
                index = Integer.parseInt(moName.substring(moName.indexOf("FCPORT") + 6));
            }
            else if(moName.indexOf("SAS") != -1) {
                tableName = "SAS";
                index = Integer.parseInt(moName.substring(moName.indexOf("SASPORT") + 7));
            }
            else if(moName.indexOf("SCSI") != -1) {
                tableName = "SCSI";
                index = Integer.parseInt(moName.substring(moName.indexOf("SCSICTLR") + 8));
            }

            // A missing table, row or RAS_STATUS property leaves portRASStatus null, which skips
            // both the Port table write and the event.
            if(tableName.equals("FC")) {
                Hashtable fcPortTable = adicUtil.getFcPortTable(moProps);
                if(fcPortTable != null) {
                    Properties fcPortProps = (Properties)fcPortTable.get(new Integer(index));
                    if(fcPortProps != null) {
                        portRASStatus = fcPortProps.getProperty("RAS_STATUS");

                        // Stores the raw status string against the port's own device id before the
                        // severity is worked out, so the database follows the device even when no
                        // event is sent.
                        updatePortRASStatus(deviceId, portRASStatus);
                    }
                }            
            }
            else if(tableName.equals("SCSI")) {
                Hashtable scsiCtlrTable = adicUtil.getScsiCtlrTable(moProps);
                if(scsiCtlrTable != null) {
                    Properties scsiCtlrProps = (Properties)scsiCtlrTable.get(new Integer(index));
                    if(scsiCtlrProps != null) {
                        portRASStatus = scsiCtlrProps.getProperty("RAS_STATUS");

                        updatePortRASStatus(deviceId, portRASStatus);
                    }
                }
            }        
            else if(tableName.equals("SAS")) {
                Hashtable sasPortTable = adicUtil.getSASPortTable(moProps);
                if(sasPortTable != null) {
                    Properties sasPortProps = (Properties)sasPortTable.get(new Integer(index));
                    if(sasPortProps != null) {
                        portRASStatus = sasPortProps.getProperty("RAS_STATUS");

                        updatePortRASStatus(deviceId, portRASStatus);
                    }
                }            
            }

            if(portRASStatus != null) {
                if(portRASStatus.equals("Good")) {
                    portSeverity = 5;
                }
                else if(portRASStatus.equals("Failed")) {
                    portSeverity = 1;
                }
                else if(portRASStatus.equals("Degraded")) {
                    portSeverity = 2;
                }
                else if(portRASStatus.equals("Warning")) {
                    portSeverity = 4;
                }
                else {
                    portSeverity = 6;
                }

                // An event goes out only if the severity changed, and not for a first Good
                // reading: old -1 with Good (5) sends nothing, old -1 with Failed (1) sends an
                // event, and old 1 followed by Good sends the recovery event.
                if((portSeverity != oldSeverity) && ((portSeverity != 5) || (oldSeverity != -1))) {
                    String eventMessage = "DRIVE PORT STATUS: "+portRASStatus;        
                    out.info("[ Adic500TapeLibraryStatusPoller ] Event Message = " + eventMessage);
                    generateStatusPollEvent(portSeverity, eventMessage, moName, "LibraryTapeDrivePort", entity);                
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the blade's database row from the parent library's blade table; unlike the drive
     * and port polls it computes no severity and raises no event.
     */
    private void updateLibraryBladeStatus(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI topoApi) {
        try {
            String moName = mo.getName();
            // The index is the number after the first BLADE in the name, so a name ending in
            // BLADE2 reads row 2 of the blade table.
            int bladeId = Integer.parseInt(moName.substring(moName.indexOf("BLADE") + 5));
            out.info("[ Adic500TapeLibraryStatusPoller ] Blade Index :: " + bladeId);

            Properties bladeProps = null;

            String parentKey = mo.getParentKey();
            TopoObject parentNode = (TopoObject)topoApi.getByName(parentKey);
            // The parent key is the library's name; its device id is stored by updateBladeRow
            // alongside the blade's own device id.
            Long libraryId = SANDBUtil.getDeviceIdFromMOName(parentKey);
            Properties moProps = parentNode.getProperties();
            Hashtable bladeTable = adicUtil.getBladeTable(moProps);
            if(bladeTable != null) {
                bladeProps = (Properties)bladeTable.get(new Integer(bladeId));
            }

            // When the table or row is absent nothing is written for this poll.
            if(bladeProps != null) {
                Adic500Util.updateBladeRow(deviceId, libraryId, new Integer(bladeId), bladeProps);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Refreshes the drive's database row from the parent library's drive table, then maps the
     * row's DRIVE_RAS_STATUS to a severity and raises an event on change.
     */
    private void updateLibraryTapeDriveStatus(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI topoApi) {
        try {

            String moName = mo.getName();
            // The index is the number after the first DRIVE in the name; a name ending in DRIVE3
            // reads row 3, matching the _DRIVE names the library poll builds.
            int driveIndex = Integer.parseInt(moName.substring(moName.indexOf("DRIVE") + 5));

            String parentKey = mo.getParentKey();
            TopoObject parentNode = (TopoObject)topoApi.getByName(parentKey);
            Long libraryId = SANDBUtil.getDeviceIdFromMOName(parentKey);
            Properties moProps = parentNode.getProperties();
            Hashtable driveTable = adicUtil.getDriveTable(moProps);
            Properties driveProps = null;
            if(driveTable != null) {
                driveProps = (Properties)driveTable.get(new Integer(driveIndex));
            }

            // Starting at oldSeverity means a missing row keeps the severity unchanged, so the
            // change check below sends nothing.
            int driveSeverity = oldSeverity;
            String driveRASStatus = "";
            if(driveProps != null) {
                
                // The row is written before the status is read, so the database is refreshed even
                // when the severity stays the same.
                Adic500Util.updateDriveRow(deviceId, libraryId, new Integer(driveIndex), driveProps);
                
                driveRASStatus = driveProps.getProperty("DRIVE_RAS_STATUS");
                if(driveRASStatus.equals("Good")) {
                    driveSeverity = 5;
                }
                else if(driveRASStatus.equals("Failed")) {
                    driveSeverity = 1;
                }
                else if(driveRASStatus.equals("Degraded")) {
                    driveSeverity = 2;
                }
                else if(driveRASStatus.equals("Warning")) {
                    driveSeverity = 4;
                }
                else {
                    driveSeverity = 6;
                }
            }
            
            // Same rule as the port poll: any change raises an event, except a first reading of
            // Good when oldSeverity is -1.
            if((driveSeverity != oldSeverity) && ((driveSeverity != 5) || (oldSeverity != -1))) {
                String eventMessage = "LIBRARY TAPEDRIVE STATUS: "+driveRASStatus;        
                generateStatusPollEvent(driveSeverity, eventMessage, mo.getName(), "LibraryTapeDrive", entity);                
            }
        }
        catch(Exception e) {
            out.warning("[ Adic500TapeLibraryStatusPoller ] Exception while updating tape drive.");
            e.printStackTrace();
        }
        return;
    }

    /**
     * Polls the library itself over SNMP, stores its scalar values and RAS table, sets
     * availability, raises a status event on change, and reconciles partitions and drives; on a
     * failed SNMP request it instead checks reachability.
     */
    private void updateLibraryStatus(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI topoApi) {

        out.info("Inside updateLibraryStatus method...");
        int newSeverity = oldSeverity;
        SnmpTarget target = null;

        try{

            // The position of each OID fixes which resultArr slot is parsed below, slot 0 as the
            // global status through slot 10 as the serial number, so entries cannot be reordered
            // without changing those indices.
            String libraryStatusOIDs[] = new String[]{
                ".1.3.6.1.4.1.3764.1.10.10.1.8.0",
                ".1.3.6.1.4.1.3764.1.10.10.11.1.0",
                ".1.3.6.1.4.1.3764.1.10.10.13.1.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.1.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.2.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.3.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.4.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.5.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.6.0",
                ".1.3.6.1.4.1.3764.1.10.10.14.30.2.0",
                ".1.3.6.1.4.1.3764.1.10.10.1.5.0"
            };

            String ipAddress = ((TopoObject)mo).getIpAddress();
            String community = ((TopoObject)mo).getCommunity();
            int port = ((TopoObject)mo).getSnmpport();

            target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            // The timeout comes from the object's timeout user property; if it is missing or not a
            // number, parseInt throws and the whole poll ends in the catch block.
            target.setTimeout(Integer.parseInt(mo.getUserProperty("timeout")));
            target.setAttemptPartial(true);
            target.setObjectIDList(libraryStatusOIDs);
            // A null result means the request failed, which is handled by the error-code branch at
            // the end.
            SnmpVar varArr[] = target.snmpGetVariables();

            if(varArr != null) {
                String resultArr[] = SnmpUtil.processResponse(varArr);

                String libGlobalStatus = Adic500Util.getRASStatus(Integer.parseInt(resultArr[0]));
                String phDriveReadiness = Adic500Util.getDeviceState(Integer.parseInt(resultArr[1]));
                int newPartitionCount = Integer.parseInt(resultArr[2]);
                String phLibState = Adic500Util.getDeviceState(Integer.parseInt(resultArr[3]));
                String mainDoorStatus = Adic500Util.getMainDoorStatus(Integer.parseInt(resultArr[4]));
                String ieDoorStatus = Adic500Util.getIEDoorStatus(Integer.parseInt(resultArr[5]));
                int numSSlots = Integer.parseInt(resultArr[6]);
                int numIESlots = Integer.parseInt(resultArr[7]);
                int numPhDrives = Integer.parseInt(resultArr[8]);
                // Only the value 1 counts as Ready; every other value gives NotReady.
                String robotState = (Integer.parseInt(resultArr[9]) == 1) ? "Ready" : "NotReady" ;
                String serialNo = resultArr[10];

                // Scalar values are stored before any severity work, so the library row is
                // refreshed even when no RAS table is present.
                Adic500Util.updateLibraryInfo(deviceId, libGlobalStatus, phLibState, phDriveReadiness, newPartitionCount, mainDoorStatus, ieDoorStatus, numSSlots, numIESlots, numPhDrives, robotState, serialNo);

                Properties rasProps = Adic500Util.getLibraryRASTable(mo.getProperties());

                String eventMessage = "";
                String rasMessage = "";
                // Availability, severity and the library event all depend on the RAS table being
                // present; without it only the scalar update and the partition and drive
                // reconciliation run.
                if(rasProps != null) {

                    Adic500Util.updateRASRow(deviceId, rasProps);
                    Enumeration e = rasProps.propertyNames();
                    while(e.hasMoreElements()) {
                        String key = (String)e.nextElement();
                        String value = rasProps.getProperty(key);
                        // Good entries add nothing to the root-cause text, so only faulty
                        // subsystems are listed.
                        if((value.equals("Good")) ) { continue; }
                        // Each fragment is the key with its first letter kept upper case, the rest
                        // lower case and underscores turned to spaces, then the value and an
                        // ampersand separator; a key FAN_UNIT with value Warning gives Fan
                        // unit-Warning&. The order follows the Properties enumeration, not any
                        // fixed order.
                        rasMessage = rasMessage + ((key.substring(0, 1).toUpperCase()) + ((key.substring(1)).replace('_', ' ').toLowerCase())) + "-" + value + "&" ;
                    }

                    // Availability follows the physical library state: only a trimmed,
                    // case-insensitive online counts as available.
                    if(!(phLibState.trim().equalsIgnoreCase("online"))) {
                        SANAvailabilityAPI.getInstance().setAvailable(mo.getName(), false);
                    }
                    else {
                        SANAvailabilityAPI.getInstance().setAvailable(mo.getName(), true);
                    }

                    if(libGlobalStatus.equals("Good")) {
                        newSeverity = 5;
                    }
                    else if(libGlobalStatus.equals("Failed")) {
                        newSeverity = 1;
                    }
                    else if(libGlobalStatus.equals("Degraded")) {
                        newSeverity = 2;
                    }
                    else if(libGlobalStatus.equals("Warning")) {
                        newSeverity = 4;
                    }
                    else {
                        newSeverity = 6;
                    }

                    // With status Degraded and one faulty entry the final text is LIBRARY STATUS -
                    // Degraded.[Root Causes:Fan unit-Warning].
                    eventMessage = "LIBRARY STATUS - "+libGlobalStatus;
                    if(rasMessage.trim() != "") {
                        eventMessage = eventMessage + ".[Root Causes:" + rasMessage + "]";
                        // Drops the separator left after the last fragment, turning &] into ].
                        eventMessage = eventMessage.replaceAll("&]", "]");
                    }

                    // Same change rule as the drive and port polls, so a first Good reading after
                    // oldSeverity -1 sends nothing.
                    if((newSeverity != oldSeverity) && ((newSeverity != 5) || (oldSeverity != -1))) {
                        generateStatusPollEvent(newSeverity, eventMessage, mo.getName(), "TapeLibrary", entity);
                    }
                }

                // Partition reconciliation: ids stored in the database are compared with the ids
                // implied by the current partition table, then rows are deleted, updated or added
                // accordingly.
                ArrayList oldPartitionList = Adic500Util.getOldPartitionIdList(deviceId);
                ArrayList newPartitionList = new ArrayList();
                Hashtable partitionTable = adicUtil.getPartitionTable(mo.getProperties());
                if(partitionTable != null) {

                    // Current ids are taken as 1 through the table size, so a two-entry table
                    // gives [1, 2]; with stored ids [1, 2, 3], id 3 is deleted and ids 1 and 2 are
                    // updated.
                    for(int i=1; i<=partitionTable.size(); i++) {
                        newPartitionList.add(new Integer(i));
                    }

                    for(int i=0 ; i<oldPartitionList.size(); i++) {
                        if(newPartitionList.contains(oldPartitionList.get(i))) {
                            continue;
                        }
                        else {
                            Integer partitionIdToDelete = (Integer)oldPartitionList.get(i);
                            out.info("[ Adic500TapeLibraryStatusPoller ] Partition ID - " + partitionIdToDelete + " has been deleted." + "Hence Delete the Partition from DB");
                            try {
                                // Each delete has its own catch so one failing partition does not
                                // stop the remaining deletes, updates and adds.
                                Adic500Util.deletePartition(deviceId,partitionIdToDelete);
                            }
                            catch(Exception ex) {
                                ex.printStackTrace();
                                out.warning("[ Adic500TapeLibraryStatusPoller ]Exception while deleting the Partition "+partitionIdToDelete);
                            }
                        }
                    }

                    for(int i=0; i<newPartitionList.size(); i++) {
                        if(oldPartitionList.contains(newPartitionList.get(i))) { //Partition already exist -- need to update

                            Integer partitionIdToUpdate = (Integer)newPartitionList.get(i); 
                            out.info("[ Adic500TapeLibraryStatusPoller ] Partition ID - " + partitionIdToUpdate + "is already available." + "Hence update the Partition");
                            Properties partitionProps = (Properties)partitionTable.get(partitionIdToUpdate);
                            Adic500Util.updatePartitionRow(deviceId, partitionIdToUpdate, partitionProps);

                        }
                        else if(!oldPartitionList.contains(newPartitionList.get(i))) { //New Partition got added -- need to add in DB

                            // A new partition gets a fresh DataObject filled by addPartitionRow
                            // and then added to the database in one step.
                            DataObject partitionObject = DataAccess.constructDataObject();
                            Integer partitionIdToAdd = (Integer)newPartitionList.get(i);
                            out.info("[ Adic500TapeLibraryStatusPoller ] Partition ID - " + partitionIdToAdd + " has been newly created." + "Hence add this Partition to DB");
                            Properties partitionProps = (Properties)partitionTable.get(partitionIdToAdd);
                            int partitionId = partitionIdToAdd.intValue();
                            Adic500Util.addPartitionRow( partitionObject,deviceId, partitionId ,partitionProps);
                            DataAccess.add(partitionObject);
                        }
                    }
                }

                // Drive reconciliation works on topology names rather than numeric ids, comparing
                // the stored drive names with those built from the current drive table.
                ArrayList oldDriveList = Adic500Util.getOldDriveList(deviceId);
                ArrayList newDriveList = new ArrayList();
                Hashtable driveTable = adicUtil.getDriveTable(mo.getProperties());
                if(driveTable != null) {

                    // Names are the library name plus _DRIVE and a 1-based index, the same form
                    // updateLibraryTapeDriveStatus parses back into a table index.
                    for(int i=1; i<=driveTable.size(); i++) {
                        newDriveList.add(mo.getName()+"_DRIVE"+i);
                    }

                    for(int i=0 ; i<oldDriveList.size(); i++) {
                        if(newDriveList.contains(oldDriveList.get(i))) {
                            continue;
                        }
                        else {
                            String driveIdToDelete = (String)oldDriveList.get(i);
                            out.info("[ Adic500TapeLibraryStatusPoller ] Drive ID - " + driveIdToDelete + " has been deleted." + "Hence Delete the drive from DB");
                            try {
                                // Removed drives are deleted as topology objects by name.
                                TopoUtil.deleteObject(driveIdToDelete);
                            }
                            catch(Exception ex) {
                                ex.printStackTrace();
                                out.warning("[ Adic500TapeLibraryStatusPoller ]Exception while deleting the drive "+driveIdToDelete);
                            }
                        }
                    }

                    for(int i=0; i<newDriveList.size(); i++) {
                        // Drives already known are not touched here; their rows are refreshed by
                        // updateLibraryTapeDriveStatus when the drive itself is polled.
                        if(oldDriveList.contains(newDriveList.get(i))) {//Drive already exists
                            continue;
                        }
                        else if(!oldDriveList.contains(newDriveList.get(i))) {//New drive got added -- need to add in DB

                            DataObject driveObject = DataAccess.constructDataObject();
                            // newDriveList holds names ending in "_DRIVE" + (i + 1); the drive table is keyed by that index
                            Integer driveIdToAdd = new Integer(i + 1);
                            out.info("[ Adic500TapeLibraryStatusPoller ] Drive ID - " + driveIdToAdd + " has been newly created." + "Hence add this Drive to DB");

                            Properties driveProps = (Properties)driveTable.get(driveIdToAdd);
                            // modelDrive runs only when the table has a row for that index.
                            if(driveProps != null) {
                                Adic500Util.modelDrive(driveObject, deviceId, topoApi, mo.getProperties(), driveProps, mo.getName(), driveIdToAdd);
                            }
                            
                        }
                    }
                }
            }
            else {
                // Only error code 22 changes the severity, to 3, a value the RAS mapping never
                // produces.
                int agenterrorCode = target.getErrorCode();
                if(agenterrorCode == 22) {
                    newSeverity = 3;
                    // The event is sent only on the transition to 3, so repeated failed polls do
                    // not repeat it.
                    if(newSeverity !=oldSeverity) {
                        Properties props = new Properties();
                        props.setProperty("hostName", ipAddress);
                        props.setProperty("pingTimeout","3");
                        props.setProperty("pingRetries","5");
                        String eventMessage = "";
                        // A failed ping with 3 as timeout and 5 retries reports the address as
                        // unreachable; a successful ping means the host answers but SNMP does not.
                        if(!Ping.ping(props)) {
                           eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
                        }
                        else{
                           eventMessage = "TAPE LIBRARY STATUS:SNMP AGENT DOWN";
                        }
                        
                        generateStatusPollEvent(newSeverity, eventMessage, mo.getName(), "TapeLibrary", entity);
                    }
                }
                else {
                    // Any other error code is only logged; severity and events are left untouched
                    // for this poll.
                    out.info("[ Adic500TapeLibraryStatusPoller ]"+"SNMP request failed for IP:"+ipAddress+" errorcode: "+agenterrorCode);
                }
            }
        }
        catch(Exception e) {
            out.warning("[ Adic500TapeLibraryStatusPoller ] Exception during statuspoll");
            e.printStackTrace();
        }
        finally {
            // Runs whether the poll succeeded, failed or threw, so the SNMP target's resources are
            // released on every path where it was created.
            if(target != null) {
                target.releaseResources();
            }
        }
    }

    /**
     * Writes a port's status text into OPER_STATUS of the Port table row keyed by DEVICE_ID;
     * failures are printed and otherwise ignored, so the port poll still goes on to its event
     * check.
     */
    private void updatePortRASStatus(Long deviceId, String rasStatus) {
        try {

            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);

            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", rasStatus);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an event from plain string properties and hands it to the EventAPI obtained through
     * NmsUtil; failures are logged and never reach the caller.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity) {

        out.info("[ Adic500TapeLibraryStatusPoller ] Inside generateStatusPollEvent method :: severity = "+severity+" ; message = "+message+" ; MO = "+moName+" ; Category = "+category + " Entity = "+entity);

        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            // Source and entity are the same pair test passes to SANDBUtil.getOldSeverity, the
            // object name and name plus _STATE.
            eventProp.put("entity", entity);
            eventProp.put("source", moName);
            // Severity and time are stored as strings, the time being the current epoch
            // milliseconds.
            eventProp.put("severity", severity+"");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e) {
            out.warning("[ Adic500TapeLibraryStatusPoller ] Exception while trying to generate status poll event");
            out.throwing("Adic500TapeLibraryStatusPoller", "generateStatusPollEvent", e);
            e.printStackTrace();
        }
    }
}
