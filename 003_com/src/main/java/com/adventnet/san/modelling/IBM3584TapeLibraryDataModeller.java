/*
 * Discovers a tape library over SNMP and records it in both the topology store and the persistence
 * layer. modelData accepts only the "TapeLibrary" type and hands off to modelIBM3584TapeLibrary.
 * That method opens one SnmpTarget and reads a scalar library group first, stopping if the agent
 * does not answer, then reuses the target for each later group by swapping its OID list. Scalar
 * groups come from a single get, while tables are walked and each row becomes its own DataObject,
 * added at once. Drives are stored before FC ports because each port looks up its parent drive in
 * the database, and status-derived severities feed generateStatusEvent.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.AdicUtil;
import com.adventnet.san.utils.IBM3584Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * modelling data for IBM 3584 Tape Library
 */
public class IBM3584TapeLibraryDataModeller implements SANDeviceModeller
{

    /**
     * Class-wide logger: raw SNMP values go out at FINEST, per-row success at FINE, and every
     * caught failure at WARNING plus a throwing record.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.IBM3584TapeLibraryDataModeller");

    /**
     * Scalar OIDs, each ending in the .0 instance suffix, fetched first in one get; a null reply
     * here is the only case that makes modelling return false. Positions 0 to 3 are read as
     * strings (display name, description, caption, status) and positions 5 to 7 as the drive,
     * location and media counts, so entries must keep their order.
     */
    public static final String[] STORAGELIBRARY_ATTRIBUTES =  {
        ".1.3.6.1.4.1.14851.3.1.5.1.0",
        ".1.3.6.1.4.1.14851.3.1.5.2.0",
        ".1.3.6.1.4.1.14851.3.1.5.3.0",
        ".1.3.6.1.4.1.14851.3.1.5.4.0",
        ".1.3.6.1.4.1.14851.3.1.5.5.0",
        ".1.3.6.1.4.1.14851.3.1.6.1.0",
        ".1.3.6.1.4.1.14851.3.1.13.1.0",
        ".1.3.6.1.4.1.14851.3.1.13.2.0"
    };
    
    /**
     * Scalar OIDs whose four string results become product name, identifying number, vendor and
     * version. They are read with a single get and are optional: a null reply leaves all four as
     * empty strings.
     */
    public static final String[] PRODUCTINFO_ATTRIBUTES  =   {
        ".1.3.6.1.4.1.14851.3.1.3.1.0",
        ".1.3.6.1.4.1.14851.3.1.3.2.0",
        ".1.3.6.1.4.1.14851.3.1.3.3.0",
        ".1.3.6.1.4.1.14851.3.1.3.4.0"
    };
    
    /**
     * Scalar chassis OIDs. Positions 0 to 2, 6 and 7 are taken as text, and positions 3 to 5 as
     * integers mapped to lock-present, security-breach and is-locked labels.
     */
    public static final String[] CHASSIS_ATTRIBUTES = {
        ".1.3.6.1.4.1.14851.3.1.4.1.0",
        ".1.3.6.1.4.1.14851.3.1.4.2.0",
        ".1.3.6.1.4.1.14851.3.1.4.3.0",
        ".1.3.6.1.4.1.14851.3.1.4.4.0",
        ".1.3.6.1.4.1.14851.3.1.4.5.0",
        ".1.3.6.1.4.1.14851.3.1.4.6.0",
        ".1.3.6.1.4.1.14851.3.1.4.7.0",
        ".1.3.6.1.4.1.14851.3.1.4.8.0"
    };

    /**
     * Table columns (no .0 suffix) walked row by row. The loop reads each row by position, not by
     * column number: column .4 is not listed, so position 3 is column .5 and feeds the
     * availability label. Adding or removing an entry shifts every later position the loop reads.
     */
    public static final String[] MEDIAACCESS_DEVICE_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.6.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.6.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.6.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.7",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.8",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.9",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.10",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.11",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.12",
        ".1.3.6.1.4.1.14851.3.1.6.2.1.13"
    };

    /**
     * Changer device table columns, read by positions 0 to 8. Column .7 is not listed, so position
     * 6 is column .8 (availability), position 7 is column .9 (operational status) and position 8
     * is column .10 (storage location index).
     */
    public static final String[] CHANGERDEVICE_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.11.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.11.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.11.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.8",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.9",
        ".1.3.6.1.4.1.14851.3.1.11.2.1.10"
    };

    /**
     * SCSI controller table columns. Positions 6 and 7 hold the changer device and media access
     * device indexes that are stored with each controller row.
     */
    public static final String[] SCSICONTROLLER_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.12.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.12.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.12.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.12.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.12.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.12.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.12.2.1.7",
        ".1.3.6.1.4.1.14851.3.1.12.2.1.8"
    };

    /**
     * Storage media location table with 18 columns, read by positions 0 to 17. Columns .8 and .9
     * are not listed, so from position 7 onward each column number is the position plus three; for
     * example, position 7 is column .10 and position 17 is column .20.
     */
    public static final String[] STORAGEMEDIALOC_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.13.3.1.1",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.2",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.3",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.4",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.5",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.6",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.7",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.10",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.11",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.12",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.13",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.14",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.15",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.16",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.17",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.18",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.19",
        ".1.3.6.1.4.1.14851.3.1.13.3.1.20"
    };

    /**
     * Limited access port table columns, read by positions 0 to 6; position 6 is the storage
     * location index stored with each port row.
     */
    public static final String[] LIMITED_ACCESS_PORT_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.14.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.14.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.14.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.14.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.14.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.14.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.14.2.1.7"
    };

    /**
     * FC port table columns. Position 6 is passed through wwnStringFormatted before storage.
     * Position 7 is the controller index handed to getDriveDetails to find the parent drive, so a
     * port whose lookup yields no drive is logged and not modelled.
     */
    public static final String[] FC_PORT_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.15.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.15.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.15.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.15.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.15.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.15.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.15.2.1.7",
        ".1.3.6.1.4.1.14851.3.1.15.2.1.8"
    };

    /**
     * Physical package table columns. Position 4 is a media access device index stored with the
     * package, and position 5 is a tag capped at 49 characters.
     */
    public static final String[] PHYSICAL_PACKAGE_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.8.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.8.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.8.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.8.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.8.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.8.2.1.6"
    };

    /**
     * Software element table columns. Positions 7 to 9 are replaced with "Not Available" when
     * their text contains "deprecated", and position 10 is capped at 49 characters.
     */
    public static final String[] SOFTWARE_ELEMENT_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.9.2.1.1",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.2",
    	".1.3.6.1.4.1.14851.3.1.9.2.1.3",
    	".1.3.6.1.4.1.14851.3.1.9.2.1.4",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.5",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.6",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.7",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.8",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.9",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.10",
        ".1.3.6.1.4.1.14851.3.1.9.2.1.11"
    };

    /**
     * Scalar computer-system OIDs fetched with a single get. Positions 1 and 4 are integers mapped
     * to labels, and position 9 is a software element index.
     */
    public static final String[] COMPUTER_SYSTEM_ATTRIBUTES = {
    	".1.3.6.1.4.1.14851.3.1.10.1.0",
        ".1.3.6.1.4.1.14851.3.1.10.2.0",
        ".1.3.6.1.4.1.14851.3.1.10.3.0",
        ".1.3.6.1.4.1.14851.3.1.10.4.0",
        ".1.3.6.1.4.1.14851.3.1.10.5.0",
        ".1.3.6.1.4.1.14851.3.1.10.6.0",
        ".1.3.6.1.4.1.14851.3.1.10.7.0",
        ".1.3.6.1.4.1.14851.3.1.10.8.0",
        ".1.3.6.1.4.1.14851.3.1.10.9.0",
        ".1.3.6.1.4.1.14851.3.1.10.10.0"
    };

    /**
    * Function called to add the data to the database.
    * @param moprops - Properties of the MO received from the custom layer.
    * @return boolean - specifies if the modelling is done properly or not
    */
    @Override
    public boolean modelData(Properties moprops,TopoAPI topoapi)
    {
        // Entry point for the modeller interface. Any type other than "TapeLibrary" returns false
        // without contacting the device. Exceptions from the full modelling run, including the one
        // rethrown after its cleanup, are logged and turned into false. A caller therefore sees
        // false both for an unreachable agent and for a failure midway, after some objects may
        // already have been added.
        boolean modelled = false;
        String type = moprops.getProperty("type");
        if(type.equals("TapeLibrary")) {
            try {
                modelled = modelIBM3584TapeLibrary(moprops,topoapi);
            }catch (Exception e) {
                out.warning("Exception while modelling IBM3584 Tape Library "+e.getMessage());
                out.throwing("SAN::::IBM3584DataModeller:","modelData",e );
                e.printStackTrace();
            }
        }
        return modelled;
    }



    /**
     * Runs the whole discovery for one library. It returns true once every group has been tried,
     * and false only when the first scalar get receives no answer. Failures inside a single group
     * or table row are caught there and logged, so later groups still run. An exception outside
     * those blocks releases the SNMP target and is rethrown. snmpport, timeout and pollInterval
     * are parsed as integers, so a non-numeric value throws.
     */
    public boolean modelIBM3584TapeLibrary(Properties moprops,TopoAPI topoapi) throws Exception
    {
        String moName    = moprops.getProperty("name");
        String ipAddress = moprops.getProperty("ipAddress");
        out.info("SAN::::IBM3584DataModeller::::modelIBM3584TapeLibrary():::: method called for "+moName);
        String community = moprops.getProperty("community");
        String modelId = moprops.getProperty("modelId");
        // Parsed before the target exists and outside the try, so a bad port or timeout throws
        // straight to modelData with no SNMP resources to release.
        int port         = Integer.parseInt(moprops.getProperty("snmpport"));
        int timeout      = Integer.parseInt(moprops.getProperty("timeout"));
        // One target serves every request below: each group replaces its OID list. The early
        // return, the normal return and the rethrow all call releaseResources first.
        SnmpTarget target = new SnmpTarget();
        try {
            // Start SNMP Communication
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            // Version 0 is the value SNMPv1 uses on the wire.
            target.setSnmpVersion(0);
            
            target.setObjectIDList(STORAGELIBRARY_ATTRIBUTES);
            // The code treats a null array from this get as the agent not responding.
            SnmpVar[] storageLibraryAttribute = target.snmpGetVariables();
            if(storageLibraryAttribute == null)
            {
                out.info("SAN::::IBM3584TapeLibraryDataModeller::::modelIBM3584TapeLibrary()::::Unable to communicate with the snmp agent running in the device with ip "+ipAddress);
                // Returning false rather than throwing lets modelData report a plain failure;
                // nothing has been added to topology or the database at this point.
                target.releaseResources();
                return false;
            }
            
            // The library reaches topology only after the first reply. It is added as a container
            // so drives created later can name it as their parent key. Status polling is enabled
            // with the statusPoller value as its UClass.
            TopoObject topoObj = new TopoObject();
            topoObj.setName(moName);
            topoObj.setIpAddress(ipAddress);
            topoObj.setCommunity(community);
            topoObj.setSnmpport(port);
            // The same "usertest" tester value is set on the library, on every drive and on every
            // FC port object.
            topoObj.setTester("usertest");
            topoObj.setUserProperty("modelId",modelId);
            topoObj.setUserProperty("timeout",Integer.toString(timeout));
            topoObj.setType("TapeLibrary");
            topoObj.setUClass(moprops.getProperty("statusPoller"));
            // pollInterval goes through the Integer(String) constructor, so a non-numeric value
            // throws inside the try and is rethrown after cleanup.
            topoObj.setPollInterval(new Integer (moprops.getProperty("pollInterval")));
            topoObj.setStatusPollEnabled(true);
            topoObj.setIsContainer(true);
            topoapi.addObject(topoObj);

            // Writes the library name back into the caller's Properties under parentMObj; nothing
            // in this file reads it afterwards.
            moprops.setProperty("parentMObj",moName);

            printVarArr(storageLibraryAttribute);
            // The resulting strings are read by the same positions as the OID list, so
            // resultArr[3] is the status from the fourth OID.
            String[] resultArr = SnmpUtil.processResponse(storageLibraryAttribute);

            String displayName              = resultArr[0];
            String libraryDesc              = resultArr[1];
            String caption                  = resultArr[2];
            String status                   = resultArr[3];

            // The test is case-insensitive and matches a substring anywhere in the text.
            if ((status != null) && (status.toLowerCase().indexOf("deprecated") != -1)){
            	status = "ONLINE"; // A deprecated status is treated as online.
            }

            // Same substring test for the description, which falls back to the fixed "Tape
            // Library" text. That value is the one stored in the product info row below.
            if ((libraryDesc != null) && (libraryDesc.toLowerCase().indexOf("deprecated") != -1)){
            	libraryDesc = "Tape Library";
            }

            // Counts come from positions 5 to 7 as integers, with 0 as the default. They are later
            // stored as strings in the tape library row.
            int noOfMediaAccessDevices      = SnmpUtil.getIntValue(storageLibraryAttribute[5], 0);
            int noOfStorageMediaLocations   = SnmpUtil.getIntValue(storageLibraryAttribute[6], 0);
            int noOfPhysicalMedias          = SnmpUtil.getIntValue(storageLibraryAttribute[7], 0);
            // Supported media and slot type are fixed strings, not values read from the device.
            String supportedMedias          = "DLT 8000,IBM Ultrium";
            String slotType                 = "SCSI/FC";

            // A severity of 5 raises no event; any other value posts one with entity
            // "<name>_STATE", for example "lib1_STATE" for a library named lib1. This call sits
            // outside any inner catch, so an event failure aborts the whole run.
            int librarySeverity = IBM3584Util.getSeverityFromOperStatus(status);
            if (librarySeverity != 5) {
                String libEventMessage = "Storage Library Status :: "+status;
                String libEntity = moName+"_STATE";
                generateStatusEvent(librarySeverity, libEventMessage, moName, libEntity, "TapeLibrary");
            }

            // Product info is optional: the strings start empty and stay empty if this get returns
            // null.
            target.setObjectIDList(PRODUCTINFO_ATTRIBUTES);
            String productName = "";
            String identifyingNo = "";
            String vendor = "";
            String version = "";

            SnmpVar[] productInfoAttribute = target.snmpGetVariables();
            printVarArr(productInfoAttribute);
            // Only the null check guards this block; unlike the later groups, a failure in
            // processResponse here is not caught locally and ends the run.
            if(productInfoAttribute != null )
            {
                String[] productInfoArr = SnmpUtil.processResponse(productInfoAttribute);
                productName             = productInfoArr[0];
                identifyingNo           = productInfoArr[1];
                vendor                  = productInfoArr[2];
                version                 = productInfoArr[3];
            }
            
            // The library-level rows are collected in one DataObject and written with a single
            // DataAccess.add below. The libraryID returned by the first row keys every other row
            // in this object and in every later group.
            DataObject libraryObject = DataAccess.constructDataObject();
            // Adding: SAN_MANAGED_OBJECT Table row
            long libraryDiscoveredtime = System.currentTimeMillis();
            // The discovery time is kept in libraryDiscoveredtime so that the library and every
            // drive share the same initial availability timestamp.
            Object libraryID = SANDBUtil.addSanManagedObjectRow(libraryObject, moName,
                                        "NULL", "Not Available", libraryDiscoveredtime+"");

            // Adding: PRODUCTINFO Table Row.
            SANDBUtil.addProductInfoRow(libraryObject, libraryID,
                                        vendor, version, vendor, "-", libraryDesc, identifyingNo);

            // Adding: TECH_SUPPORT_INFO Table row
            // TODO: Fill the Tech support info row appropriately.
            SANDBUtil.addTechSupportInfoRow(libraryObject, libraryID,
                                            "Not Available", "Not Available", "Not Available",
                                            "Not Available", "Not Available");

            // Adding: DEVICE_APP_INTERFACE
            // TODO: generate the device discovery url dynamically.
            SANDBUtil.addDeviceAppInterfaceRow(libraryObject, libraryID, "1",
                        "http://"+ipAddress, "Launch Device Management Interface");

          // The library row carries the device's counts. The NO_OF_CELLS column of the TapeLibrary
          // table is overwritten later with the slot count from the storage location walk.
          SANDBUtil.addTapeLibraryRow(libraryObject, libraryID, supportedMedias,
							noOfMediaAccessDevices+"", noOfStorageMediaLocations+"", "0",
							noOfPhysicalMedias+"", slotType, status);

          // This add must succeed before the slot-count update, which finds the row again by MO
          // name. An exception here is not caught locally and ends the run.
          DataAccess.add(libraryObject);
            out.fine("Successfully populated STORAGE LIBRARY Info");
            	// Availability starts as available at the discovery time. It is switched to
            	// unavailable when the status text contains lostcommunication or stopped, in any
            	// case. A status swapped from deprecated to ONLINE above therefore counts as
            	// available.
            	SANAvailabilityAPI.getInstance().initialEntry(moName, libraryDiscoveredtime);
            	SANAvailabilityAPI.getInstance().setAvailable(moName,true);
            	if(status != null && (status.toLowerCase().indexOf("lostcommunication") != -1 || status.toLowerCase().indexOf("stopped") != -1)){
				SANAvailabilityAPI.getInstance().setAvailable(moName,false);
            	}
          // Chassis details are optional: a null reply skips the block, and a failure inside is
          // logged without stopping later groups.
          target.setObjectIDList(CHASSIS_ATTRIBUTES);
            SnmpVar[] chassisAttribute = target.snmpGetVariables();
            if (chassisAttribute != null)
            {
                printVarArr(chassisAttribute);
                try {
                    DataObject chassisDataObject = DataAccess.constructDataObject();
                    // Chassis Table
                    String[] chassisResultArr = SnmpUtil.processResponse(chassisAttribute);
                    String chassisManufacturer 		 = chassisResultArr[0];
                    String chassisModel 			 = chassisResultArr[1];
                    String chassisSNO 				 = chassisResultArr[2];
                    String chassisLockPresent 		 = IBM3584Util.getIsLockPresent(SnmpUtil.getIntValue(chassisAttribute[3], 0));
                    String chassisSecurityBreach 	 = IBM3584Util.getSecurityBreach(SnmpUtil.getIntValue(chassisAttribute[4], 0));
                    String chassisIsLocked 			 = IBM3584Util.getChassisIsLocked(SnmpUtil.getIntValue(chassisAttribute[5], 0));
                    String chassisTag 				 = chassisResultArr[6];
                    String chassisElmtName 			 = chassisResultArr[7];
					// The element name is capped at 49 characters before storage; a 60-character
					// name keeps its first 49.
					if(chassisElmtName.length() > 49){
						chassisElmtName = chassisElmtName.substring(0, 49);
					}
                    // The chassis gets its own DataObject keyed by libraryID, so a chassis failure
                    // cannot undo the library rows already added.
                    IBM3584Util.addLibraryChassisRow(chassisDataObject, libraryID,
													chassisManufacturer, chassisModel, chassisSNO,
													chassisLockPresent, chassisSecurityBreach,
													chassisIsLocked, chassisTag, chassisElmtName);

                    DataAccess.add(chassisDataObject);
                    out.fine("Successfully Populated CHASSIS Info ");
                }
                catch(Exception e){
                    out.warning("Exception while modelling CHASSIS Info"+e.getMessage());
                    out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                }
            }

            target.setObjectIDList(MEDIAACCESS_DEVICE_ATTRIBUTES);
            // Walks every row of the table and regroups the columns into one varbind array per
            // row, in the column order of the OID list. A null result skips the whole table.
            SnmpVarBind[][] mediaAccessVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), MEDIAACCESS_DEVICE_ATTRIBUTES, 0);
            if (mediaAccessVarbindArr != null)
            {
                // Each row is handled in its own try, so one bad row is logged and the remaining
                // rows are still modelled.
                for (int i = 0; i < mediaAccessVarbindArr.length; i++)
                {
                	SnmpVarBind[] mediaAccessVarbind = mediaAccessVarbindArr[i];
                    printVarbinds(mediaAccessVarbind);
                    SnmpVar[] mediaAccessVar = SnmpUtil.getVariablesFromVarBinds(mediaAccessVarbind);
                    // getVariablesFromVarBinds turns the row's bindings into variables indexed
                    // like the OID list; a null result skips the row without logging.
                    if (mediaAccessVar != null)
                    {
                        try {
                            // The row index is read with i+1 as the getIntValue default, so the
                            // third row would become drive 3 if its index cell yields the default.
                            // That index names the drive and its availability and event entities.
                            String[] mediaAccessResultArr = SnmpUtil.processResponse(mediaAccessVar);

                            // Media Access Device Table.
                            int mediaAccessDeviceIndex                  = SnmpUtil.getIntValue(mediaAccessVar[0], (i+1));
                            String mediaAccessDeviceObjectType          = IBM3584Util.getMediaAccessDeviceObjectType(SnmpUtil.getIntValue(mediaAccessVar[1],0));
                            String mediaAccessDevName                   = mediaAccessResultArr[2];
                            // A name containing "deprecated" becomes "Media Access Device
                            // <index>", for example "Media Access Device 2".
                            if ((mediaAccessDevName != null) && (mediaAccessDevName.toLowerCase().indexOf("deprecated") != -1)){
                            	mediaAccessDevName = "Media Access Device " + mediaAccessDeviceIndex;
                            }
                            String mediaAccessDeviceAvailability        = IBM3584Util.getMediaAccessDeviceAvailability(SnmpUtil.getIntValue(mediaAccessVar[3], 0));
                            String mediaAccessNeedsCleaning             = IBM3584Util.getMediaAccessNeedsCleaning(SnmpUtil.getIntValue(mediaAccessVar[4], 0));
                            String mediaAccessMountCount                = mediaAccessResultArr[5];
                            String mediaAccessDeviceID                  = mediaAccessResultArr[6];
                            String mediaAccessPowerOnHours              = mediaAccessResultArr[7];
                            String mediaAccessTotalPowerOnHours        = mediaAccessResultArr[8];
                            String mediaAccessOperStatus                = IBM3584Util.getMediaAccessDevOperStatus(SnmpUtil.getIntValue(mediaAccessVar[9], 0));
                            // The storage location and software element indexes are stored with
                            // the drive row, tying it by index to rows of those tables.
                            int mediaAccessStorageLocIndex              = SnmpUtil.getIntValue(mediaAccessVar[10], 0);
                            int mediaAccessSoftwareElementIndex         = SnmpUtil.getIntValue(mediaAccessVar[11], 0);

                            // Adding Media Access Device as the Tape Library Drive.
                            int mediaAccessDeviceSeverity = IBM3584Util.getSeverityFromOperStatus(mediaAccessOperStatus);
                            // Each drive is its own managed object, named <library>_DRIVE<index>
                            // (for example lib1_DRIVE2) and parented to the library by key. It is
                            // added to topology before its database rows, so a later failure in
                            // this row leaves the topology object in place.
                            ManagedObject driveMO = new ManagedObject();
                            String driveName = moName+"_DRIVE"+mediaAccessDeviceIndex;
                            driveMO.setName(driveName);
                            driveMO.setType("LibraryTapeDrive");
                            driveMO.setTester("usertest");
                            driveMO.setUClass(moprops.getProperty("statusPoller"));
                            driveMO.setPollInterval(Integer.parseInt(moprops.getProperty("pollInterval")));
                            driveMO.setParentKey(moName);
							driveMO.setIsContainer(true);
                            driveMO.setUserProperty("modelId",moprops.getProperty("modelId"));
                            topoapi.addObject(driveMO);
                            out.fine("Media Access Device MO Added :: Name ::"+driveName);

                            // Each drive gets its own DataObject and its own SAN managed object
                            // id. That id keys the tape drive, library drive, product info and
                            // vendor-specific rows added with it.
                            DataObject libraryDriveObject = DataAccess.constructDataObject();

                            // Unlike the availability entry, this row is stamped with the current
                            // time rather than the library's discovery time.
                            Object driveDeviceId = SANDBUtil.addSanManagedObjectRow(
                                                        libraryDriveObject, driveName, "NULL",
                                                        "Not Available", System.currentTimeMillis()+"");
                            SANDBUtil.addTapeDriveRow(libraryDriveObject, driveDeviceId,
                                                    mediaAccessDeviceObjectType, "Not Available", "Not Available", mediaAccessOperStatus);
                            // This row ties the drive id to libraryID and the device's drive
                            // index. The FC port step later asks getDriveDetails for a drive by
                            // library device id and index.
                            SANDBUtil.addLibraryTapeDriveRow(libraryDriveObject, driveDeviceId, 
																				libraryID, mediaAccessDeviceIndex+"", mediaAccessDeviceID) ;
                            SANDBUtil.addProductInfoRow(libraryDriveObject, driveDeviceId,
                                                    "Not available", "Not Available", "Not Available", "Not Available", "Library Drive",
                                                    "Not Available");

                            // The vendor-specific drive row holds the mapped availability and
                            // cleaning labels, the counters as strings and the two cross-reference
                            // indexes.
                            IBM3584Util.addIBM3584LibraryTapeDriveRow(libraryDriveObject, driveDeviceId,
                                            mediaAccessDeviceAvailability, mediaAccessNeedsCleaning, mediaAccessMountCount,
											mediaAccessPowerOnHours, mediaAccessTotalPowerOnHours, mediaAccessDevName,
                                            mediaAccessSoftwareElementIndex, mediaAccessStorageLocIndex);

                            DataAccess.add(libraryDriveObject);
							
							// Drives share the library's discovery time as their initial
							// availability entry and start as available.
							SANAvailabilityAPI.getInstance().initialEntry(driveName, libraryDiscoveredtime);
							SANAvailabilityAPI.getInstance().setAvailable(driveName, true);
							
							// The availability label is matched case-insensitively on substrings;
							// power off, offline or offduty each mark the drive unavailable.
							if(mediaAccessDeviceAvailability.toLowerCase().indexOf("power off") != -1 
							|| mediaAccessDeviceAvailability.toLowerCase().indexOf("offline") != -1 
							|| mediaAccessDeviceAvailability.toLowerCase().indexOf("offduty") != -1)
							{
								//setting availability to false.
								SANAvailabilityAPI.getInstance().setAvailable(driveName, false);
							}

                            
                            // Drive events use the drive name as source and <drive>_STATE as
                            // entity. Changer, controller and port events instead use the library
                            // name as source. The event comes after DataAccess.add, so a failure
                            // here only skips the success log.
                            if (mediaAccessDeviceSeverity != 5) {
                                String driveEntity = driveName+"_STATE";
                                String eventMessage = "Media Access Device Operational Status :: "+mediaAccessOperStatus;
                                generateStatusEvent(mediaAccessDeviceSeverity, eventMessage, driveName, driveEntity, "TapeLibrary");
                            }
                            out.fine("Successfully Populated MEDIA ACCESS DEVICE Info , Index ::"+ mediaAccessDeviceIndex+" , Name :: "+mediaAccessDevName);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling MEDIA ACCESS DEVICE Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }

            // Changer devices get no managed object of their own; each row becomes a database row
            // keyed by libraryID, plus a possible event on the library.
            target.setObjectIDList(CHANGERDEVICE_ATTRIBUTES);
            SnmpVarBind[][] changerDevVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), CHANGERDEVICE_ATTRIBUTES, 0);
            if (changerDevVarbindArr != null)
            {
                for (int i = 0; i < changerDevVarbindArr.length; i++)
                {
                    SnmpVarBind[] changerDevVarbind = changerDevVarbindArr[i];
                    printVarbinds(changerDevVarbind);
                    SnmpVar[] changerDevVar = SnmpUtil.getVariablesFromVarBinds(changerDevVarbind);
                    if (changerDevVar != null)
                    {
                        try {
                            // Changer Device Table.
                            String[] changerDevResultArr        = SnmpUtil.processResponse(changerDevVar);
                            // Same i+1 default as the drive index.
                            int changerDeviceIndex              = SnmpUtil.getIntValue(changerDevVar[0], (i+1));
                            String changerDeviceID              = changerDevResultArr[1];
                            String changerDevMediaFlipSupport   = IBM3584Util.getChangerDeviceMediaFlipSupport(SnmpUtil.getIntValue(changerDevVar[2], 0));
                            String changerDevName               = changerDevResultArr[3];
                            String changerDevCaption            = changerDevResultArr[4];
                            String changerDevDescription        = changerDevResultArr[5];
							// The description is capped at 49 characters before storage.
							if(changerDevDescription.length() > 49){
								changerDevDescription = changerDevDescription.substring(0, 49);
							}
                            String changerDevAvailability       = IBM3584Util.getChangerDeviceAvailability(SnmpUtil.getIntValue(changerDevVar[6], 0));
                            String changerDevOperStatus         = IBM3584Util.getChangerDeviceOperStatus(SnmpUtil.getIntValue(changerDevVar[7], 0));
                            int changerDevStorageMediaLoc       = SnmpUtil.getIntValue(changerDevVar[8], 0);


                            // To Add Changer Device Table Row.
                            DataObject changerDevDataObject = DataAccess.constructDataObject();
                            // Each changer row has its own DataObject, so a failure in one row
                            // leaves earlier rows stored.
                            IBM3584Util.addIBM3584ChangerDeviceTable(changerDevDataObject, 
																	libraryID, changerDeviceIndex, changerDeviceID,
                                                                    changerDevMediaFlipSupport, changerDevName, changerDevCaption,
																	changerDevDescription, changerDevAvailability,
                                                                    changerDevOperStatus, changerDevStorageMediaLoc);
                            DataAccess.add(changerDevDataObject);
                            
                            // Non-5 severities raise an event with entity "ChangerDevice_<index>",
                            // for example ChangerDevice_1, and the library as source.
                            int changerDevSeverity = IBM3584Util.getSeverityFromOperStatus(changerDevOperStatus);
                            if (changerDevSeverity != 5) {
                                String changerDevEntity = "ChangerDevice_"+changerDeviceIndex;
                                String changerDevEventMsg = "Changer Device Operational Status :: "+changerDevOperStatus;
                                generateStatusEvent(changerDevSeverity, changerDevEventMsg, moName, changerDevEntity, "TapeLibrary");
                            }

							out.fine("Successfully Populated CHANGER DEVICE Info , Index ::"+changerDeviceIndex+" Device ID :: "+changerDeviceID);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling CHANGER DEVICE Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }

            // SCSI controllers, like changers, are stored only as rows keyed by libraryID.
            target.setObjectIDList(SCSICONTROLLER_ATTRIBUTES);
            SnmpVarBind[][] scsiControllerVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), SCSICONTROLLER_ATTRIBUTES, 0);
            if (scsiControllerVarbindArr != null)
            {
                for (int i = 0; i < scsiControllerVarbindArr.length; i++)
                {
                    SnmpVarBind[] scsiControllerVarbind = scsiControllerVarbindArr[i];
                    printVarbinds(scsiControllerVarbind);
                    SnmpVar[] scsiControllerVar = SnmpUtil.getVariablesFromVarBinds(scsiControllerVarbind);
                    if (scsiControllerVar != null)
                    {
                        try {
                            // Scsi Controller Table.
                            String[] scsiControllerResultArr        = SnmpUtil.processResponse(scsiControllerVar);
                            // The controller index uses 0 as its default rather than i+1.
                            int scsiControllerIndex                 = SnmpUtil.getIntValue(scsiControllerVar[0], 0);
                            String scsiControllerDeviceID           = scsiControllerResultArr[1];
                            String scsiControllerElmtName           = scsiControllerResultArr[2];
                            String scsiControllerOperStatus         = IBM3584Util.getScsiControllerOperStatus(SnmpUtil.getIntValue(scsiControllerVar[3], 0));
                            String scsiControllerDescription        = scsiControllerResultArr[4];
                            String scsiControllerAvailability       = IBM3584Util.getScsiControllerAvailability(SnmpUtil.getIntValue(scsiControllerVar[5], 0));
                            int scsiControllerChangerDevIndex       = SnmpUtil.getIntValue(scsiControllerVar[6], 0);
                            int scsiControllerMediaAccessIndex      = SnmpUtil.getIntValue(scsiControllerVar[7], 0);

                            // To Add Scsi Controller Table Row.
                            DataObject scsiControllerObject = DataAccess.constructDataObject();
                            // The changer and media access indexes are stored as given, without
                            // checking that matching rows were stored above.
                            IBM3584Util.addScsiControllerTable(	scsiControllerObject, libraryID, 
																scsiControllerIndex, scsiControllerDeviceID, 
																scsiControllerElmtName, scsiControllerOperStatus,
                                                                scsiControllerDescription, scsiControllerAvailability,
																scsiControllerChangerDevIndex, scsiControllerMediaAccessIndex);
                            DataAccess.add(scsiControllerObject);
                            
                            // Non-5 severities raise an event with entity "SCSICONTROLLER_<index>"
                            // and the library as source.
                            int scsiControllerSeverity = IBM3584Util.getSeverityFromOperStatus(scsiControllerOperStatus);
                            if (scsiControllerSeverity != 5) {
                                String scsiCtlrEventMsg = "SCSI Controller Operational Status :: "+scsiControllerOperStatus;
                                String scsiCtlrEntity = "SCSICONTROLLER_"+scsiControllerIndex;
                                generateStatusEvent(scsiControllerSeverity, scsiCtlrEventMsg, moName, scsiCtlrEntity, "TapeLibrary");
                            }
                            
							out.fine("Successfully Populated SCSI CONTROLLER Info , Index ::"+scsiControllerIndex + " Device ID ::"+scsiControllerDeviceID);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling SCSI CONTROLLER Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }
			
			// Counts rows whose mapped type label trims to exactly "Slot". A row that throws
			// before this test is not counted, while one that throws after it still is.
			int totalSlots = 0;
            target.setObjectIDList(STORAGEMEDIALOC_ATTRIBUTES);
            SnmpVarBind[][] storageMediaLocVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), STORAGEMEDIALOC_ATTRIBUTES, 0);
            if (storageMediaLocVarbindArr != null)
            {
                for (int i = 0; i < storageMediaLocVarbindArr.length; i++)
                {
                    SnmpVarBind[] storageMediaLocVarbind = storageMediaLocVarbindArr[i];
                    printVarbinds(storageMediaLocVarbind);
                    SnmpVar[] storageMediaLocVar = SnmpUtil.getVariablesFromVarBinds(storageMediaLocVarbind);
                    if (storageMediaLocVar != null)
                    {
                        try {
                            // Storage Media Location Table.
                            IBM3584Util.StorageMediaLoc storageMedObj = new IBM3584Util.StorageMediaLoc();
                            String[] storageMediaLocResultArr                   = SnmpUtil.processResponse(storageMediaLocVar);
                            storageMedObj.storageMediaLocIndex					= SnmpUtil.getIntValue(storageMediaLocVar[0], (i+1));
                            storageMedObj.storageMediaLocTag					= storageMediaLocResultArr[1];
							// The location tag is capped at 49 characters before storage.
							if(storageMedObj.storageMediaLocTag.length() > 49){
								storageMedObj.storageMediaLocTag = storageMedObj.storageMediaLocTag.substring(0, 49);
							}
							String locType										= IBM3584Util.getStorageMediaLocationType(SnmpUtil.getIntValue(storageMediaLocVar[2], 0)); 
							// For example, three rows mapping to "Slot" and one to another label
							// leave totalSlots at 3.
							if(locType.trim().equals("Slot")){
								totalSlots++;
							}
                            storageMedObj.storageMediaLocType					= IBM3584Util.getStorageMediaLocationType(SnmpUtil.getIntValue(storageMediaLocVar[2], 0)); 
                            storageMedObj.storageMediaLocCoordinates			= storageMediaLocResultArr[3];
                            // Positions 4 and 12 both go through getStorageMediaSupported;
                            // position 7 uses getPhysicalMediaPresent, and positions 8 to 10, 14
                            // and 15 use getPhysicalMediaBoolean.
                            storageMedObj.storageMediaTypeSupp					= IBM3584Util.getStorageMediaSupported(SnmpUtil.getIntValue(storageMediaLocVar[4], 0));
                            storageMedObj.storageMediaCapacity					= SnmpUtil.getIntValue(storageMediaLocVar[5], 0);
                            storageMedObj.storageMediaChangerDevIndex			= SnmpUtil.getIntValue(storageMediaLocVar[6], 0);
                            storageMedObj.storageMediaLocPhyMediaPresent		= IBM3584Util.getPhysicalMediaPresent(SnmpUtil.getIntValue(storageMediaLocVar[7], 0));
                            storageMedObj.storageMediaPhyMediaRemovable			= IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[8], 0));
                            storageMedObj.storageMediaPhyMediaReplaceable		= IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[9], 0));
                            storageMedObj.storageMediaPhyMediaHotSwappable		= IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[10], 0));
                            storageMedObj.storageMediaPhyMediaCapacity			= storageMediaLocResultArr[11];
                            storageMedObj.storageMediaPhyMediaType				= IBM3584Util.getStorageMediaSupported(SnmpUtil.getIntValue(storageMediaLocVar[12], 0));
                            storageMedObj.storageMediaPhyMediaDesc				= storageMediaLocResultArr[13];
                            storageMedObj.storageMediaPhyMediaCleaner			= IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[14], 0));
                            storageMedObj.storageMediaPhyMediaDualSided			= IBM3584Util.getPhysicalMediaBoolean(SnmpUtil.getIntValue(storageMediaLocVar[15], 0));
                            storageMedObj.storageMediaPhyLabel					= storageMediaLocResultArr[16];
                            storageMedObj.storageMediaPhyMediaTag				= storageMediaLocResultArr[17];

                            DataObject storageMediaObject = DataAccess.constructDataObject();
                            // Each location is written in its own DataObject keyed by libraryID.
                            IBM3584Util.addIBMStorageMediaLocRow(storageMediaObject, libraryID, storageMedObj);
							DataAccess.add(storageMediaObject);
							out.fine("Successfully Populated STORAGE MEDIA LOCATION Info,Index :: "+storageMedObj.storageMediaLocIndex+" Tag ::"+ storageMedObj.storageMediaLocTag);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling STORAGE MEDIA LOCATION Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }
			//Total Slots Updation
			Long libDevId = null;
			// Looks the library's device id up again by MO name rather than reusing libraryID.
			// libDevId is declared outside the try because the FC port step passes it to
			// getDriveDetails and addIBMFCPort; it stays null if this lookup fails.
			try{
				Hashtable keyCol = new Hashtable();
				libDevId = SANDBUtil.getDeviceIdFromMOName(moName);
				keyCol.put("DEVICE_ID",libDevId);
				// Overwrites NO_OF_CELLS of the TapeLibrary row whose DEVICE_ID matches, using the
				// slot count as an Integer; failure is logged and modelling continues.
				SANDBUtil.updateCellValueBasedOnDeviceId(keyCol,"TapeLibrary","NO_OF_CELLS",new Integer(totalSlots));
			}
			catch(Exception upEx){
				out.warning("Exception while updating totalSlots in NO_OF_CELLS of TapeLibrary table "+ upEx.getMessage());
                out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", upEx);
			}
			
            // Limited access ports are stored only as rows keyed by libraryID and raise no events.
            target.setObjectIDList(LIMITED_ACCESS_PORT_ATTRIBUTES);            
            SnmpVarBind[][] limitedAccPortVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), LIMITED_ACCESS_PORT_ATTRIBUTES, 0);
            if (limitedAccPortVarbindArr != null)
            {
                for (int i = 0; i < limitedAccPortVarbindArr.length; i++)
                {
                    SnmpVarBind[] limitedAccPortVarbind = limitedAccPortVarbindArr[i];
                    printVarbinds(limitedAccPortVarbind);
                    SnmpVar[] limitedAccPortVar = SnmpUtil.getVariablesFromVarBinds(limitedAccPortVarbind);
                    if (limitedAccPortVar != null)
                    {
                        try {
                            // Limited Access Port Table.
                            String[] limitedAccPortResultArr                = SnmpUtil.processResponse(limitedAccPortVar);
                            int limitedAccPortIndex                         = SnmpUtil.getIntValue(limitedAccPortVar[0], (i+1));
                            String limitedAccPortDeviceId                   = limitedAccPortResultArr[1];
                            String limitedAccPortExtended                   = IBM3584Util.getLimitedAccPortExtended(SnmpUtil.getIntValue(limitedAccPortVar[2], 0));
                            String limitedAccPortElmtName                   = limitedAccPortResultArr[3];
                            String limitedAccPortCaption                    = limitedAccPortResultArr[4];
                            String limitedAccPortDesc                       = limitedAccPortResultArr[5];
                            int limitedAccPortStorageLoc                    = SnmpUtil.getIntValue(limitedAccPortVar[6], 0);

                            // To Add Limited Access Port Table.
                            DataObject limitedAccPortObject = DataAccess.constructDataObject();
                            // The mapped extended label and the storage location index are stored
                            // with the port's text columns.
                            IBM3584Util.addIBM3584LimitedAccessPort(limitedAccPortObject, libraryID,
                                                            limitedAccPortIndex, limitedAccPortDeviceId,
                                                            limitedAccPortExtended, limitedAccPortElmtName,
                                                            limitedAccPortCaption, limitedAccPortDesc,
                                                            limitedAccPortStorageLoc);
                            DataAccess.add(limitedAccPortObject);

							out.fine("Successfully Populated LIMITED ACCESS PORT Info , Index ::"+limitedAccPortIndex+" Device Id ::"+limitedAccPortDeviceId);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling LIMITED ACCESS PORT Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }

            // FC ports are modelled last among the drive-related tables because each one needs its
            // parent drive already in the database.
            target.setObjectIDList(FC_PORT_ATTRIBUTES);            
            SnmpVarBind[][] fcPortVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_PORT_ATTRIBUTES, 0);
            if (fcPortVarbindArr != null)
            {
                for (int i = 0; i < fcPortVarbindArr.length; i++)
                {
                    SnmpVarBind[] fcPortVarbind = fcPortVarbindArr[i];
                    printVarbinds(fcPortVarbind);
                    SnmpVar[] fcPortVar = SnmpUtil.getVariablesFromVarBinds(fcPortVarbind);
                    if (fcPortVar != null)
                    {
                        try {
                            // Fc Port Table.
							String[] fcPortResultArr                = SnmpUtil.processResponse(fcPortVar);
                            int fcPortIndex                         = SnmpUtil.getIntValue(fcPortVar[0], (i+1));
                            String fcPortDeviceID                   = fcPortResultArr[1];
							String fcPortElmtName                   = fcPortResultArr[2];
                            String fcPortCaption                    = fcPortResultArr[3];
                            String fcPortDescription                = fcPortResultArr[4];
                            String fcPortOperStatus                 = IBM3584Util.getFCPortOperStatus(SnmpUtil.getIntValue(fcPortVar[5], 0));
                            // The network address string is passed through wwnStringFormatted
                            // before it is stored in the FC info and vendor-specific rows.
                            String fcPortNetworkAddress             = IBM3584Util.wwnStringFormatted(fcPortResultArr[6]);
                            int fcPortScsiControllerIndex           = SnmpUtil.getIntValue(fcPortVar[7], 0);
                            // The port index is stored as a string in the generic port row, and
                            // the controller index is boxed for the null check below.
                            String portIdxStr = null;
                            Integer driveIdx = null;
                            try {
                                portIdxStr = String.valueOf(fcPortIndex);
                                driveIdx = fcPortScsiControllerIndex;
                            } catch ( Exception e ) {
                                out.warning("[ IBM3584TapeLibraryDataModeller ] Exception while converting the port index in int to String. Message = "+ e.getMessage());
                                e.printStackTrace();
                            }

                            // Created before the parent check; if no parent drive is found it is
                            // never added.
                            DataObject fcPortObject = DataAccess.constructDataObject();
                            //Get ID of Parent and Parent mo for the Port
                            if ( (libraryID != null) && (driveIdx != null) ) {
                                // There is parent ID. Do the process.
                                Properties driveProps = IBM3584Util.getDriveDetails( libDevId , driveIdx );
                                // A null result from getDriveDetails leaves driveName null and the
                                // port is skipped. DRIVE_ID is parsed as a Long, so an absent or
                                // non-numeric value throws into this row's catch.
                                out.info("[ IBM3584TapeLibraryDataModeller ] driveProps = "+driveProps);
                                String driveName = null;
                                Long driveId = null;
                                
                                if ( driveProps != null ) {
                                    driveName = driveProps.getProperty("MO_NAME");
                                    driveId = new Long (driveProps.getProperty("DRIVE_ID"));
                                }

                                if ( (driveName != null) && (driveId != null) ) {
                                    // Parent Drive is available. So, add the new port MO.
                                    ManagedObject portMO = new ManagedObject();
                                    // The port name appends _FCPORT<index> to the drive name, for
                                    // example lib1_DRIVE2_FCPORT1. The port is a non-container
                                    // child of the drive.
                                    String portName = driveName+"_FCPORT"+fcPortIndex;
                                    portMO.setName(portName);
                                    portMO.setType("TapeLibraryDrivePort");
                                    portMO.setTester("usertest");
                                    portMO.setUClass(moprops.getProperty("statusPoller"));
                                    portMO.setPollInterval(Integer.parseInt(moprops.getProperty("pollInterval")));
                                    portMO.setParentKey(driveName);
                                    portMO.setIsContainer(false);
                                    portMO.setUserProperty("modelId",moprops.getProperty("modelId"));
                                    topoapi.addObject(portMO);
                                    
                                    // One DataObject holds the port's managed object, port, FC
                                    // port, FC info, drive-port link and vendor-specific rows, all
                                    // written together below.
                                    Object portId = SANDBUtil.addSanManagedObjectRow(
                                            fcPortObject, portName, "NULL", "Not Available", System.currentTimeMillis()+"");
                                    SANDBUtil.addPortRow(fcPortObject, portId, portIdxStr, fcPortOperStatus, "Not Available", "Not Available");
                                    SANDBUtil.addFcPortRow(fcPortObject, portId, fcPortDeviceID, "Not Available", fcPortElmtName);
                                    SANDBUtil.addFcInfoRow(fcPortObject, portId, fcPortNetworkAddress, portName, moName, "Tape Library Drive Port");
                                    // Links the parent drive id taken from getDriveDetails to the
                                    // new port id.
                                    AdicUtil.addTapeLibraryDrivePortRow(fcPortObject, driveId, portId);

                                    IBM3584Util.addIBMFCPort(fcPortObject, portId, fcPortIndex,
                                            fcPortDeviceID, fcPortElmtName, fcPortCaption,
                                            fcPortDescription, fcPortOperStatus, fcPortNetworkAddress,
                                            fcPortScsiControllerIndex, libDevId);
                                            
                                    DataAccess.add(fcPortObject);
                                    
                                    // Non-5 severities raise an event with entity "FCPORT_<index>"
                                    // and the library, not the port, as source.
                                    int fcPortSeverity = IBM3584Util.getSeverityFromOperStatus(fcPortOperStatus);
                					if (fcPortSeverity != 5) {
                						String fcportentity = "FCPORT_"+fcPortIndex;
                						String fcporteventMessage = "Fabric Port Operational Status :: "+fcPortOperStatus;
                						generateStatusEvent(fcPortSeverity, fcporteventMessage, moName, fcportentity, "TapeLibrary");
                					}

                                    out.fine("Successfully Populated FC PORT Info , Index ::"+fcPortIndex + " Device ID ::"+fcPortDeviceID);
                                } else {
                                    // NO Parent Drive !!!
                                    out.warning("[ IBM3584TapeLibraryDataModeller - ] This port doesn't contain a parent drive, Hence modelling of this port aborted");
                                }
                            } else {
                                // Reached when driveIdx is null or libraryID is null; the port is
                                // logged and skipped.
                                out.warning("[ IBM3584TapeLibraryDataModeller - ] Associated Library Device ID or Associated Drive Index is null. Library ID = "+libraryID+" :: Drive Index = "+driveIdx);
                            }
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling FC PORT Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }
			
            // Computer system details are optional: a null reply skips the block.
            target.setObjectIDList(COMPUTER_SYSTEM_ATTRIBUTES);
            SnmpVar[] computerSystemVar = target.snmpGetVariables();
            if (computerSystemVar != null)
            {
                printVarArr(computerSystemVar);
                try {
                    // Computer System Table.
                    String[] computerSysResultArr       = SnmpUtil.processResponse(computerSystemVar);
                    String elementName                  = computerSysResultArr[0];
                    // The element name is capped at 49 characters before storage.
                    if(elementName.length() > 49){
						elementName = elementName.substring(0, 49);
					}	
                    String operationalStatus            = IBM3584Util.getComputerSystemOperStatus(SnmpUtil.getIntValue(computerSystemVar[1], 0));
                    String name                         = computerSysResultArr[2];
                    String nameFormat                   = computerSysResultArr[3];
                    String dedicatedElement             = IBM3584Util.getComputerSystemIsDedicated(SnmpUtil.getIntValue(computerSystemVar[4], 0));
                    String primaryOwnerContact          = computerSysResultArr[5];
                    String primaryOwnerName             = computerSysResultArr[6];
                    String computerSystemDescription    = computerSysResultArr[7];
                    String computerSystemCaption        = computerSysResultArr[8];
                    int softwareElementIndex            = SnmpUtil.getIntValue(computerSystemVar[9], 0);

                    // To Add Computer System Table row.
                    DataObject computerSystemObject = DataAccess.constructDataObject();
                    // Stored as a single row keyed by libraryID, with mapped operational-status
                    // and dedicated labels.
                    IBM3584Util.addComputerSystemTable(	computerSystemObject, libraryID,
														elementName, operationalStatus,
														name, nameFormat, dedicatedElement,
														primaryOwnerContact, primaryOwnerName, computerSystemDescription,
														computerSystemCaption, softwareElementIndex );
                    DataAccess.add(computerSystemObject);
					out.fine("Successfully Populated COMPUTER SYSTEM Info");
                }
                catch (Exception e) {
                    out.warning("Exception while modelling COMPUTER SYSTEM Info"+e.getMessage());
                    out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                }
            }

            // Physical packages are stored only as rows keyed by libraryID.
            target.setObjectIDList(PHYSICAL_PACKAGE_ATTRIBUTES);            
            SnmpVarBind[][] phyPackageVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PHYSICAL_PACKAGE_ATTRIBUTES, 0);
            if (phyPackageVarbindArr != null)
            {
                for (int i = 0; i < phyPackageVarbindArr.length; i++)
                {
                    SnmpVarBind[] phyPackageVarbind = phyPackageVarbindArr[i];
                    printVarbinds(phyPackageVarbind);
                    SnmpVar[] phyPackageVar = SnmpUtil.getVariablesFromVarBinds(phyPackageVarbind);
                    if (phyPackageVar != null)
                    {
                        try {
                            // Physical Package Table.
                            String[] phyPackageResultArr                = SnmpUtil.processResponse(phyPackageVar);
                            // Same i+1 default as the other table indexes.
                            int phyPackageIndex                         = SnmpUtil.getIntValue(phyPackageVar[0], (i+1));
                            String manufacturer                         = phyPackageResultArr[1];
                            String model                                = phyPackageResultArr[2];
                            String serialNo                             = phyPackageResultArr[3];
                            int mediaAccessDeviceIndex                  = SnmpUtil.getIntValue(phyPackageVar[4], 0);
                            String tag                                  = phyPackageResultArr[5];
							if(tag.length() > 49){
								tag = tag.substring(0, 49);
							}
                            // To Add Physical Package Table row.
                            DataObject phyPackageObject = DataAccess.constructDataObject();
                            // The package's media access device index is stored as read, tying the
                            // package to a drive row by index.
                            IBM3584Util.addPhysicalPackageRow(phyPackageObject, libraryID, 
                                                                phyPackageIndex, manufacturer, 
                                                                model, serialNo, 
                                                                mediaAccessDeviceIndex, tag);
                            DataAccess.add(phyPackageObject);
                            
							out.fine("Successfully Populated PHYSICAL PACKAGE Info , Index ::"+phyPackageIndex);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling PHYSICAL PACKAGE Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }

            // Software elements are stored only as rows keyed by libraryID.
            target.setObjectIDList(SOFTWARE_ELEMENT_ATTRIBUTES);            
            SnmpVarBind[][] softwareElementVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), SOFTWARE_ELEMENT_ATTRIBUTES, 0);
            if (softwareElementVarbindArr != null)
            {
                for (int i = 0; i < softwareElementVarbindArr.length; i++)
                {
                    SnmpVarBind[] softwareElementVarbind = softwareElementVarbindArr[i];
                    printVarbinds(softwareElementVarbind);
                    SnmpVar[] softwareElementVar = SnmpUtil.getVariablesFromVarBinds(softwareElementVarbind);
                    if (softwareElementVar != null)
                    {
                        try {
                            // Software Element Table.
                            String[] softwareElementResultArr       = SnmpUtil.processResponse(softwareElementVar);
                            int softwareElementIndex                = SnmpUtil.getIntValue(softwareElementVar[0], (i+1));
                            String softwareElementName              = softwareElementResultArr[1];
							// A name containing "deprecated" becomes "SoftwareElement <index>",
							// for example "SoftwareElement 4".
							if ((softwareElementName != null) && (softwareElementName.toLowerCase().indexOf("deprecated") != -1)){
                            	softwareElementName = "SoftwareElement " + softwareElementIndex;
                            }
                            String softwareElementVersion           = softwareElementResultArr[2];
                            String softwareElementID                = softwareElementResultArr[3];
                            String manufacturer                     = softwareElementResultArr[4];
                            String buildNumber                      = softwareElementResultArr[5];
                            String serialNumber                     = softwareElementResultArr[6];
                            String codeSet                          = softwareElementResultArr[7];
                            // Code set, identification code and language edition each become "Not
                            // Available" when their text contains "deprecated" in any case.
                            if ((codeSet != null) && (codeSet.toLowerCase().indexOf("deprecated") != -1)){
                            	codeSet = "Not Available";
                            }
                            String identificationCode               = softwareElementResultArr[8];
                            if ((identificationCode != null) && (identificationCode.toLowerCase().indexOf("deprecated") != -1)){
                            	identificationCode = "Not Available";
                            }
                            String languageEdition                  = softwareElementResultArr[9];
                            if ((languageEdition != null) && (languageEdition.toLowerCase().indexOf("deprecated") != -1)){
                            	languageEdition = "Not Available";
                            }
                            String instanceId                       = softwareElementResultArr[10];
							// The instance id is capped at 49 characters before storage.
							if(instanceId.length() > 49){
								instanceId = instanceId.substring(0, 49);
							}
                            // To Add Software Element Table row.
                            DataObject softwareElementObject = DataAccess.constructDataObject();
                            IBM3584Util.addSoftwareElementRow(
                                    softwareElementObject, libraryID,
                                    softwareElementIndex, softwareElementName,
                                    softwareElementVersion, softwareElementID,
                                    manufacturer, buildNumber, serialNumber,
                                    codeSet, identificationCode, languageEdition,
                                    instanceId);
                            DataAccess.add(softwareElementObject);
                            out.fine("Successfully Populated SOFTWARE ELEMENT Info , Index :: "+softwareElementIndex+" Name :: "+softwareElementName);
                        }
                        catch (Exception e) {
                            out.warning("Exception while modelling SOFTWARE ELEMENT Info"+e.getMessage());
                            out.throwing("IBM3584TapeLibraryDataModeller", "modelIBM3584TapeLibrary", e);
                        }
                    }
                }
            }

            out.fine("SAN::::IBM3584DataModeller::modelTapeLibrary::Successfully added the Tape library attributes to the DO");
            // Reached after every group has been attempted, whatever individual rows or groups
            // failed, so true does not mean every row was stored.
            target.releaseResources();
            return true;
        }
        catch (Exception e) {
            // Only exceptions raised outside the per-group catches reach here. The target is
            // released before rethrowing, and modelData then logs the error and returns false.
            out.warning("SAN::::IBM3584DataModeller::modelTapeLibrary::Problem in modelling" + e.getMessage());
            e.printStackTrace();
            target.releaseResources();
            throw e;
        }
    }

    /**
     * Posts one event through the EventAPI service, which is looked up by name on each call.
     * Severity and time are stored as decimal strings, the time being the current epoch
     * milliseconds. Any failure, including the lookup, is thrown to the caller: in the library
     * block this ends modelling, while inside a row the stored data is kept and only that row's
     * success log is skipped.
     */
    public void generateStatusEvent(int severity, String message, String moname,String entity,String category) throws Exception
    {
        Properties eventProp = new Properties();
        InputEvent ievent    = new InputEvent();
        eventProp.put("severity", severity+"");
        eventProp.put("source",moname);
        eventProp.put("entity",entity);
        eventProp.put("category",category);
        eventProp.put("text", message);
        eventProp.put("time",System.currentTimeMillis()+"");
        ievent.setProperties(eventProp);
		EventAPI eventApi    = (EventAPI)NmsUtil.getAPI("EventAPI");
        eventApi.addEvent(ievent);
    }
	
	/**
	 * Logs each non-null varbind at FINEST and does nothing for a null array.
	 */
	public void printVarbinds(SnmpVarBind[] spVarBindArr){
        if (spVarBindArr != null){
            for (int vIdx = 0;vIdx < spVarBindArr.length; vIdx++){
                if (spVarBindArr[vIdx] != null){
                    out.finest(spVarBindArr[vIdx].toString());
                }
            }
        }
    }

    /**
     * Static counterpart for plain variables: logs each non-null entry at FINEST and does nothing
     * for a null array.
     */
    public static void printVarArr(SnmpVar[] varArr){
        if (varArr != null){
            for (int i = 0; i < varArr.length; i++){
                if (varArr[i] != null){
                    out.finest(varArr[i].toString());
                }
            }
        }
    }
    
}
