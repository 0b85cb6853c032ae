/*
 * Discovers a tape library over SNMP and records it in the topology and the database. modelData
 * accepts only objects of type TapeLibrary and passes them to modelAdic500TapeLibrary. That method
 * reads the firmware version and eighteen scalar attributes, adds a TopoObject, seeds availability
 * and may raise a status event. It then writes library, partition, drive, port, controller and
 * blade rows through three DataObjects, each added to the database in turn. The shared moProps is
 * read throughout and gains a parentMObj entry before the component tables are fetched, and most
 * failures are logged and reported as false.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.Adic500Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * <p>
 * Modeller Module for Adic 500 Series Libraries.
 *
 * @see TopoAPI
 */
public class Adic500TapeLibraryDataModeller implements SANDeviceModeller {
    /**
     * One Adic500Util instance serves all the per-component table fetches (partitions, drives,
     * ports, blades); row building and sub-component modelling go through its static methods
     * instead.
     */
    Adic500Util adicUtil = new Adic500Util();
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    /**
     * The position of each OID fixes the index its value takes in resultArr, so inserting or
     * reordering an entry shifts every resultArr[n] read in modelAdic500TapeLibrary.
     */
    private static final String[] LIBRARY_ATTRIBUTES = {
        ".1.3.6.1.4.1.3764.1.10.10.1.3.0", //String[0] library name
        ".1.3.6.1.4.1.3764.1.10.10.1.10.0", //String[1] product name
        ".1.3.6.1.4.1.3764.1.10.10.1.1.0", //String[2] ip address
        ".1.3.6.1.4.1.3764.1.10.10.1.4.0", //String[3] vendor
        ".1.3.6.1.4.1.3764.1.10.10.1.7.0", //String[4] model
        ".1.3.6.1.4.1.3764.1.10.10.1.5.0", //String[5] serial number
        ".1.3.6.1.4.1.3764.1.10.10.1.6.0", //String[6] description
        ".1.3.6.1.4.1.3764.1.10.10.1.9.0", //String[7] application url
        ".1.3.6.1.4.1.3764.1.10.10.14.6.0", //String[8] physical drive count
        ".1.3.6.1.4.1.3764.1.10.10.14.4.0", //String[9] storage slot count
        ".1.3.6.1.4.1.3764.1.10.10.14.5.0", //String[10] I/E slot count
        ".1.3.6.1.4.1.3764.1.10.10.1.8.0", //String[11] RAS state
        ".1.3.6.1.4.1.3764.1.10.10.14.1.0", //String[12] library state
        ".1.3.6.1.4.1.3764.1.10.10.14.30.2.0", //String[13] robot state
        ".1.3.6.1.4.1.3764.1.10.10.11.1.0", //String[14] drives ready state
        ".1.3.6.1.4.1.3764.1.10.10.14.2.0", //String[15] main door status
        ".1.3.6.1.4.1.3764.1.10.10.14.3.0", //String[16] I/E door status
        ".1.3.6.1.4.1.3764.1.10.10.13.1.0"}; //String[17] partition count
    
    /**
     * This method is used to map the devices data to a TopoObject object.
     * Also to save the devices to database.
     *
     * @param moProps, all property of the tapeLibrary will be passed through this.
     * @param topoApi, TopoAPI instance required for adding objects to TopologyDB
     * @return boolean, whether the data is modelled
     *
     * @see TopoObject
     * @see TopoAPI
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
		// Returns true only when modelAdic500TapeLibrary does. Any other type is skipped and
		// reported as false without touching SNMP or the database.
		out.info("[ Adic500TapeLibraryDataModeller ] Modelling Started...");
        boolean modelled = false;
        String type = moProps.getProperty("type");
        // A missing type property throws NullPointerException to the caller, because this check
        // sits outside the try.
        if (type.equals("TapeLibrary")) {
            try {
                // The helper catches its own exceptions. NumberFormatException from parsing the
                // snmpport or timeout properties happens before its try, so it arrives here and
                // yields false.
                modelled = modelAdic500TapeLibrary(moProps,topoApi);
            } catch (Exception e) {
				out.warning("[ Adic500TapeLibraryDataModeller ] Exception occured while modelling Adic 500 TapeLibrary");
                e.printStackTrace();
            }
        }
		out.info("[ Adic500TapeLibraryDataModeller ] Modelling completed :: "+modelled);
        return modelled;
    }
    
    private boolean modelAdic500TapeLibrary(Properties moProps,TopoAPI topoApi) {
        String moName = moProps.getProperty("name");
        String ipAddr = moProps.getProperty("ipAddress");
        // Both properties must hold decimal integers; a missing or non-numeric value throws here,
        // before any SNMP traffic.
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        String community = moProps.getProperty("community");
        out.info("[ Adic500TapeLibraryDataModeller ] moName- "+moName +"  &&  ipAddress- " + ipAddr +"  &&  port- " + port +"  &&  timeout- "+timeout+"  &&  modelId- " + modelId);
        try{
            // Kept as "Not Available" when the agent returns nothing for the firmware OID, and
            // stored in the ProductInfo row either way.
            String libFV = "Not Available"; //Firmware Version for Library
            SnmpOID libraryFirmware = new SnmpOID(".1.3.6.1.4.1.3764.1.10.10.1.11.0");
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddr);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setSnmpOID(libraryFirmware);
            // A null result here only logs a warning and modelling goes on. Only the later
            // multi-OID request decides whether the agent is reachable.
            SnmpVar libFirmware = target.snmpGet(libraryFirmware); //To get the LibraryFirmwareVersion
            if (libFirmware != null) {
                libFV = libFirmware.toString(); 
            } else {
				out.warning("[ Adic500TapeLibraryDataModeller ] library Firmware is null");
            }
            // The same target is reused for the batch request: SNMPv1 is set here, after the
            // firmware get, and the OID list replaces the single firmware OID.
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            target.setSnmpVersion(0); // SNMPv1
            target.setObjectIDList(LIBRARY_ATTRIBUTES);
            SnmpVar[] libraryVarArr = target.snmpGetVariables();
            // Released straight after the batch get, since every later SNMP read goes through the
            // Adic500Util table fetches rather than this target.
            target.releaseResources();
                
            // A null array is taken as an unreachable agent: the else branch logs the IP and
            // returns false before anything is added to the topology or the database.
            if (libraryVarArr != null) {
                // The indexing below relies on the returned array following LIBRARY_ATTRIBUTES
                // order with at least 18 entries. A shorter array or any non-numeric count or
                // state value throws, is caught below, and makes the method return false.
                String[] resultArr = SnmpUtil.processResponse(libraryVarArr);
                // Library Attributes
                String libName = resultArr[0];
                String libProductName = resultArr[1];
                String libIP = resultArr[2];
                String libVendor = resultArr[3];
                String libModel = resultArr[4];
                String libSN = resultArr[5];
                String libDesc = resultArr[6];
                String libAppURL = resultArr[7];
                int numPhDrives = Integer.parseInt(resultArr[8]);
                int numStorageSlots = Integer.parseInt(resultArr[9]);
                int numIESlots = Integer.parseInt(resultArr[10]);
                // Raw integers are turned into display strings by Adic500Util. These strings are
                // stored in the rows and also drive the event and availability decisions further
                // down.
                String libGlobalState = Adic500Util.getRASStatus(Integer.parseInt(resultArr[11]));
                String phLibState = Adic500Util.getDeviceState(Integer.parseInt(resultArr[12]));
                // Only the value 1 counts as Ready; 0, 2 or any other integer becomes NotReady.
                String robotState = Integer.parseInt(resultArr[13])==1 ? "Ready":"NotReady";
                String phDrivesReadyState = Adic500Util.getDeviceState(Integer.parseInt(resultArr[14]));
                String mainDoorStatus = Adic500Util.getMainDoorStatus(Integer.parseInt(resultArr[15]));
                String ieDoorStatus = Adic500Util.getIEDoorStatus(Integer.parseInt(resultArr[16]));
                int numOfPartitions =  Integer.parseInt(resultArr[17]);

                // The topology entry takes its name from moProps but its display name from the
                // library name the agent reports. The poller class, poll interval and enabled flag
                // are copied from moProps.
                TopoObject to = new TopoObject();
                to.setName(moName);
                to.setDisplayName(libName);
                to.setType("TapeLibrary");
                to.setTester("usertest");
                to.setUClass(moProps.getProperty("statusPoller"));
                to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                // Boolean parsing of enabled is case-insensitive, and anything other than "true",
                // including a missing property, disables status polling.
                to.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
                to.setUserProperty("modelId", modelId);
                to.setUserProperty("timeout", new Integer(timeout).toString());
                to.setIpAddress(ipAddr);
                to.setCommunity(community);
                to.setSnmpport(port);
                // Marked as a container so that the drive and port objects modelled later can sit
                // under this library.
                to.setIsContainer(true);
                topoApi.addObject(to); //To add the tapelibrary to TopoDB
                // Later calls receive this same moProps, so the utility methods that model drives,
                // ports and blades see the library's name as parentMObj.
                moProps.setProperty("parentMObj", moName);
                
                // One timestamp serves as both the availability start time and the discovery time
                // stored in the SanManagedObject row.
                long libraryDiscoveredTime = System.currentTimeMillis(); // Time when the library is added to database             
                SANAvailabilityAPI.getInstance().initialEntry(moName, libraryDiscoveredTime); // Initial availability entry for the device
                // The check is case-insensitive on the RAS status string. A status containing
                // "Good" raises nothing, while any other text, for example "Degraded", raises a
                // severity-1 event with text "TAPE LIBRARY STATUS : Degraded".
                if(libGlobalState.toUpperCase().indexOf("GOOD")==-1){ //if Library is not Good generate an event
                    String eventMessage = "TAPE LIBRARY STATUS : "+libGlobalState;
                    generateStatusPollEvent(1,eventMessage,moName,"TapeLibrary");
                }
                // Availability follows the physical library state instead: anything other than
                // "online", ignoring case and surrounding spaces, marks the device down right
                // after its initial entry.
                if(!phLibState.trim().equalsIgnoreCase("online")){
                    SANAvailabilityAPI.getInstance().setAvailable(moName, false); //To Manully Set the device is DOWN.
                }
                
                // This first DataObject collects the library, product, tech-support, tape-library,
                // app-interface, RAS, partition and drive rows. It is added to the database only
                // once the drive loop finishes.
                DataObject adic500LibraryObject = DataAccess.constructDataObject();
                // The returned id keys every row that follows, including rows in the later port
                // and blade DataObjects.
                Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(adic500LibraryObject,moName,"NULL","Not Available",libraryDiscoveredTime+""); //To add the details to SanManagedObject Table
                SANDBUtil.addProductInfoRow(adic500LibraryObject,libraryDeviceId,libVendor,libModel,libVendor,libFV,libDesc,libSN);//To add the details to ProductInfo Table
                SANDBUtil.addTechSupportInfoRow(adic500LibraryObject,libraryDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");//To add the details to TechSupportInfo Table
                String suppDriveTypes = "LTO-2,LTO-3(RoHS),LTO-4(RoHS)"; //Hard-coded supported drive types
                // The drive count is written as a string; the other arguments, including the -1
                // values, are fixed and not read from the device.
                SANDBUtil.addTapeLibraryRow(adic500LibraryObject,libraryDeviceId,suppDriveTypes,numPhDrives+"","-1","-1","-1","FC/SCSI/SAS",libGlobalState);//To add the details to TapeLibrary Table
                Adic500Util.addTapeLibraryRow(adic500LibraryObject,libraryDeviceId,phLibState,phDrivesReadyState,mainDoorStatus,ieDoorStatus,robotState,numStorageSlots,numIESlots,numOfPartitions,libSN);//Adic-Modeller add details to Tapelibrary Table
                SANDBUtil.addDeviceAppInterfaceRow(adic500LibraryObject,libraryDeviceId,"1",libAppURL,"Adic i500 Management Application");
 
                Properties rasProps = Adic500Util.getLibraryRASTable(moProps); //To get the Library RAS components and its state 
                Adic500Util.addRASRow(adic500LibraryObject, libraryDeviceId, rasProps); //To add the RAS details to the DB.
                Hashtable partitionTable = adicUtil.getPartitionTable(moProps); //To get the partition Table
                if(partitionTable!=null){
                    // Partitions are looked up by Integer keys 1 through size. A missing key logs
                    // a warning and is skipped, and its number is still passed as the partition
                    // index to addPartitionRow.
                    for (int i=1 ;  i<=  partitionTable.size();  i++ ) {
                        Properties partitionProps = (Properties) partitionTable.get(new Integer(i));
                        if (partitionProps != null) {
                            Adic500Util.addPartitionRow(adic500LibraryObject, libraryDeviceId, i, partitionProps);
                        } else {
							out.warning("[ Adic500TapeLibraryDataModeller ] partitionProps is null");
                        }
                    }
                } else {
					out.info("[ Adic500TapeLibraryDataModeller ] Partition Table is null");
                }
				out.info("[Adic500TapeLibraryDataModeller-modelAdic500TapeLibrary]  Added Library Attributes ");

                //To model the Drives...
                Hashtable driveTable = adicUtil.getDriveTable(moProps);
                if (driveTable !=  null) {
                    // Drives use the same 1..size Integer keys, and the key is passed on as the
                    // drive index to modelDrive.
                    for ( int i =1;  i<= driveTable.size();  i++ ) {
                        Properties driveProps = (Properties)driveTable.get(new Integer(i));
                        if (driveProps !=null) {
                            Adic500Util.modelDrive(adic500LibraryObject, libraryDeviceId, topoApi , moProps, driveProps, moName, new Integer(i));
                        } else {
							out.warning("[ Adic500TapeLibraryDataModeller ] driveProps is null");
                        }
                    }
                } else {
					out.info("[ Adic500TapeLibraryDataModeller ] DriveTable is null");
                }
                // Committing here, before the port and blade tables are read, means the
                // SanManagedObject row is already added when getDeviceIdFromMOName looks the
                // library up by name further down.
                DataAccess.add(adic500LibraryObject); //All the fresh data to Adicobject,to be added to database...
                
                // FC ports, SCSI controllers, SAS ports and blades all share portObject, which is
                // added in one call once the blade loop ends.
                Hashtable fcPortTable = adicUtil.getFcPortTable(moProps);
                DataObject portObject = DataAccess.constructDataObject();
                if (fcPortTable !=  null) {
                    for ( int i =1; i<= fcPortTable.size(); i++  ) {
                        Properties fcPortProps = (Properties)fcPortTable.get(new Integer(i));
                        if (fcPortProps !=null) {
                            // Each port or controller names its parent drive serial number in
                            // PARENT_DRIVE, which the modelling call uses to tie it to the drive
                            // modelled above.
                            String driveSNo = fcPortProps.getProperty("PARENT_DRIVE");
                            Adic500Util.modelFcPort(portObject, libraryDeviceId, driveSNo, topoApi , moProps, fcPortProps, moName, new Integer(i));
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] fcPortProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] fcPortTable is null");
                }
                
                Hashtable scsiCtlrTable = adicUtil.getScsiCtlrTable(moProps);
                if (scsiCtlrTable !=  null) {
                    for ( int i =1; i<= scsiCtlrTable.size(); i++  ) {
                        Properties scsiCtlrProps = (Properties)scsiCtlrTable.get(new Integer(i));
                        if (scsiCtlrProps !=null) {
                            String driveSNo = scsiCtlrProps.getProperty("PARENT_DRIVE");
                            Adic500Util.modelScsiCtlr(portObject, libraryDeviceId, driveSNo, topoApi , moProps, scsiCtlrProps, moName, new Integer(i));
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] scsiControllerProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] scsiCtlrTable is null");
                }

                Hashtable sasPortTable = adicUtil.getSASPortTable(moProps);
                if (sasPortTable !=  null) {
                    for ( int i =1; i<= sasPortTable.size(); i++  ) {
                        Properties sasPortProps = (Properties)sasPortTable.get(new Integer(i));
                        if (sasPortProps !=null) {
                            String driveSNo = sasPortProps.getProperty("PARENT_DRIVE");
                            Adic500Util.modelSasPort(portObject, libraryDeviceId, driveSNo, topoApi , moProps, sasPortProps, moName, new Integer(i));
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] sasPortProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] sasPortTable is null");
                }
                 
                Hashtable bladeTable = adicUtil.getBladeTable(moProps);
                if (bladeTable !=  null) {
                    // Blade tables are scanned from key 0 through size inclusive, one more lookup
                    // than entries. For a three-entry table, keys 0, 1, 2 and 3 are tried, and any
                    // absent key just logs a warning.
                    for ( int i =0; i<= bladeTable.size(); i++  ) {
                        Properties bladeProps = (Properties)bladeTable.get(new Integer(i));
                        if (bladeProps !=null) {
                            Adic500Util.modelBlade(portObject, libraryDeviceId, topoApi , moProps, bladeProps, moName);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] bladeProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] bladeTable is null");
                }
                DataAccess.add(portObject); //All the fresh data to portObject,to be added to database...
                
                DataObject bladeObject = DataAccess.constructDataObject();
                // The library's id is looked up by managed-object name here. Each blade-related
                // row id below is then derived from it and the row's BLADE_INDEX.
                Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);

                Hashtable blDevTable = adicUtil.getBladeDeviceTable(moProps);
                if (blDevTable !=  null) {
                    for ( int i =0; i<= blDevTable.size(); i++  ) {
                        Properties blDevProps = (Properties)blDevTable.get(new Integer(i));
                        if (blDevProps !=null) {
                            // BLADE_INDEX must be stored as an Integer in the properties. Any
                            // other type fails the cast, is caught below, and the method returns
                            // false with bladeObject not yet added.
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blDevProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeDeviceRow(bladeObject, blDevProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blDevProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade Device table is null");
                }

                Hashtable blCtlrTable = adicUtil.getBladeCtlrTable(moProps);
                if (blCtlrTable !=  null) {
                    for ( int i =0; i<= blCtlrTable.size(); i++  ) {
                        Properties blCtlrProps = (Properties)blCtlrTable.get(new Integer(i));
                        if (blCtlrProps !=null) {
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blCtlrProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeCtlrRow(bladeObject, blCtlrProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blCtlrProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade Controller table is null");
                }
                
                Hashtable blFCCtlrTable = adicUtil.getBladeFCCtlrTable(moProps);
                if (blFCCtlrTable !=  null) {
                    for ( int i =0; i<= blFCCtlrTable.size(); i++  ) {
                        Properties blFCCtlrProps = (Properties)blFCCtlrTable.get(new Integer(i));
                        if (blFCCtlrProps !=null) {
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blFCCtlrProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeFCCtlrRow(bladeObject, blFCCtlrProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blFCCtlrProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade FC Controller table is null");
                }

                Hashtable blHostTable = adicUtil.getBladeHostTable(moProps);
                if (blHostTable !=  null) {
                    for ( int i =0; i<= blHostTable.size(); i++  ) {
                        Properties blHostProps = (Properties)blHostTable.get(new Integer(i));
                        if (blHostProps !=null) {
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blHostProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeHostRow(bladeObject, blHostProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blHostProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade Host Table is null");
                }
                
                Hashtable blHPFMapTable = adicUtil.getBladeHPFMapTable(moProps);
                if (blHPFMapTable !=  null) {
                    for ( int i =0; i<= blHPFMapTable.size(); i++  ) {
                        Properties blHPFMapProps = (Properties)blHPFMapTable.get(new Integer(i));
                        if (blHPFMapProps !=null) {
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blHPFMapProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeHPFMapRow(bladeObject, blHPFMapProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blHPFMapProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade FC Host Port Failover Mappings table is null");
                }

                Hashtable blHPFSettingsTable = adicUtil.getBladeHPFSettingsTable(moProps);
                if (blHPFSettingsTable !=  null) {
                    for ( int i =0; i<= blHPFSettingsTable.size(); i++  ) {
                        Properties blHPFSettingsProps = (Properties)blHPFSettingsTable.get(new Integer(i));
                        if (blHPFSettingsProps !=null) {
                            Long bladeDeviceId = Adic500Util.getBladeDeviceId(deviceId,(Integer)blHPFSettingsProps.get("BLADE_INDEX"));
                            Adic500Util.addBladeHPFSettingsRow(bladeObject, blHPFSettingsProps, bladeDeviceId);
                        } else {
                            out.warning("[ Adic500TapeLibraryDataModeller ] blHPFSettingsProps is null");
                        }
                    }
                } else {
                    out.warning("[ Adic500TapeLibraryDataModeller ] Blade FC Host Port Failover Settings table is null!!!");
                }

                // This third commit holds the blade device, controller, FC controller, host and
                // failover rows. Library and port rows added earlier stay in the database even if
                // this step fails.
                DataAccess.add(bladeObject); //All the fresh data to adicobject,to be added to database...
            } else {
                out.warning("[ Adic500TapeLibraryDataModeller-modelAdic500TapeLibrary ] Unable to communicate with the agent running in the device[IP-"+ipAddr+"]"); 
                // The TopoObject has not been added on this path, so a false return here leaves no
                // trace of the device.
                return false;
            }                 
        } catch(Exception e) {
			// Any exception after the SNMP target is built ends here. Whatever was already added
			// to the topology or committed by the earlier DataAccess.add calls is not undone.
			out.warning("[ Adic500TapeLibraryDataModeller-modelAdic500TapeLibrary ] Exception occured while modelling Adic100 library");
            e.printStackTrace();
            return false;
        }
        // Reached only when the agent responded and modelling finished without an exception.
        return true;                                                      
    }

    /**
     * Builds an event keyed to the device: the entity is the managed-object name plus "_STATE", so
     * a library named lib1 gives lib1_STATE, with the source set to the name itself. Severity and
     * the millisecond timestamp are stored as strings.
     */
    private void generateStatusPollEvent(int severity, String message, String moName, String category) {

        try {
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity", moName+"_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity", severity+"");
            eventProp.put("category", category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            // The event API is fetched on each call. Any failure in fetching it or adding the
            // event is logged and swallowed, so modelling continues without the event.
            EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }catch (Exception e) {
            out.warning("[ Adic500TapeLibraryDataModeller ] Exception while trying to generate status poll event");
            out.throwing("Adic500TapeLibraryDataModeller","generateStatusPollEvent",e);
            e.printStackTrace();
        }
    }  
}
