/*
 * Models one SNMP-reachable tape library into the topology and the database. modelData accepts
 * only the "TapeLibrary" type and delegates to modelIBMTS3200TapeLibrary. That method builds an
 * SnmpTarget from moProps and probes one OID to choose a model index, which selects a row from
 * each OID table in IBMTS3200Util. It then reads basic attributes and walks a library table. For
 * each library row it adds a container TopoObject, an availability entry and a DataObject of
 * database rows, attaching drives from a second table walk whose library serial matches. The
 * SnmpTarget is released in a finally block, and moProps is written back with the last library
 * name under "parentMObj".
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.IBMTS3200Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class provide the modeling routine for IBM TS 3200 tape Libraries
 */

public class IBMTS3200TapeLibraryModeller implements SANDeviceModeller{

    private static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    
   
    /**
     * Returns true only when the type is "TapeLibrary" and the inner routine returns true; any
     * exception thrown out of the inner routine is logged here and yields false.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi)
    {   
        out.info("[ IBMTS3200TapeLibraryModeller ] Modelling Started...");
        boolean modelled = false;
	String type = moProps.getProperty("type");

        // Any other type skips modelling entirely, so the method logs completion and returns
        // false.
        if(type.equals("TapeLibrary"))
        {
            try
            {
                modelled = modelIBMTS3200TapeLibrary(moProps, topoApi);   
            }
            catch(Exception e)
            {
                out.warning("[ IBMTS3200TapeLibraryModeller ] Exception occured while modelling IBM TS 3200 TapeLibrary");
                e.printStackTrace();
            }
        }
        out.info("[ IBMTS3200TapeLibraryModeller ] Modelling completed :: "+modelled);
        return modelled;
    } 


    /**
     * Model IBM TS3200 Tape Library
     */

    private boolean modelIBMTS3200TapeLibrary(Properties moProps, TopoAPI topoApi)
    {
        String moName = moProps.getProperty("name");
        String ipAddr = moProps.getProperty("ipAddress");
        // These parses run before the try block below, so a missing or non-numeric snmpport or
        // timeout throws NumberFormatException out of this method; modelData catches it and
        // reports false.
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        String community = moProps.getProperty("community");
        out.info("[ IBMTS3200TapeLibraryModeller ] moName- "+moName+"  && "+" ipAddress- "+ipAddr+"  && "+" port- "+port+"  && "+" timeout- "+timeout+"  && "+" community- "+community+"  && "+" modelId- "+modelId);
        
        SnmpTarget target = null;
        try
        {
            target = new SnmpTarget();
            target.setTargetHost(ipAddr);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setAttemptPartial(true);
	    target.setAttemptComplete(true);
            target.setSnmpVersion(0);

            //check whether TS3200 or TS3100 
            String DEVICE_NAME[] = IBMTS3200Util.DEVICE_NAME;
            // The model index picks the row of every OID table used later, so all queries below
            // follow this one probe; it stays 0 when the probe returns a real value.
            int model = 0; // TS3200
            target.setObjectID(DEVICE_NAME[0]);
            SnmpVar deviceNameVar = target.snmpGetVariable();
            // A null response or the literal text "NULL" switches to index 1, which the code
            // labels TS3100 and later reports as the product model.
            if(deviceNameVar == null || (deviceNameVar.toString().trim()).equals("NULL"))
            {   
                model = 1; // TS3100
            }              
            
            //Library Basic Attributes

            String LIBRARY_BASIC_ATTRIBUTES[][] = IBMTS3200Util.LIBRARY_BASIC_ATTRIBUTES;
            // The values come back in the order of this OID list, so indexes 0, 1 and 2 below must
            // match the list order in IBMTS3200Util.
            target.setObjectIDList(LIBRARY_BASIC_ATTRIBUTES[model]);        
            SnmpVar libraryBasicVarArr[] = target.snmpGetVariables();
            // When this get returns null, all modelling below is skipped and the method still
            // reaches return true without adding anything.
            if(libraryBasicVarArr != null)
            {   
                String libraryBasicVarArrValue[] =  SnmpUtil.processResponse(libraryBasicVarArr);
                             
                // The first value must be an integer string; a parse failure falls to the outer
                // catch and the method returns false.
                String libraryState = IBMTS3200Util.getLibraryStatus(Integer.parseInt(libraryBasicVarArrValue[0]));
                String firmwareVersion = (libraryBasicVarArrValue[1]);
                String productDesc = (libraryBasicVarArrValue[2]);

                //Library Attributes	

                String LIBRARY_ATTRIBUTES[][] = IBMTS3200Util.LIBRARY_ATTRIBUTES;
                target.setObjectIDList(LIBRARY_ATTRIBUTES[model]);
                // The table walk for the chosen model's library columns is passed with the same
                // OID list; a null result stops modelling with false, although the finally block
                // still releases the target.
                SnmpVarBind libraryVarbind[][] = SnmpUtil.rearrangeVarBindTableForHoles((target.snmpGetAllVariableBindings()),LIBRARY_ATTRIBUTES[model],0);
                if(libraryVarbind == null)
                {
                    out.warning("[IBMTS3200TapeLibraryModeller] IBM3200 Library Attributes are null");
                    return false;
                }
                DataObject IBMTS3200LibraryObject = null;
                // Each returned row becomes its own library, numbered from 1 by its position in
                // the table.
                for( int i=0 ; i<libraryVarbind.length ; i++)
                {   
                    SnmpVarBind parLibraryVarArr[] = libraryVarbind[i];
                    SnmpVar libraryVarArrValue[] =  SnmpUtil.getVariablesFromVarBinds(parLibraryVarArr);
                    // Rows whose variables come back null are skipped, so the numbering in tlName
                    // can have gaps.
                    if(libraryVarArrValue != null)
                    {
                        // Columns are read by position 0 to 11, so the library OID list must hold
                        // at least twelve entries in this order.
                        String serialNumber = libraryVarArrValue[0].toString();
                        String numberOfDrives = libraryVarArrValue[1].toString();
                        String numberOfCatridges = libraryVarArrValue[2].toString();
                        String importExportCount = libraryVarArrValue[3].toString();
                        String numberOfTransportElement = libraryVarArrValue[4].toString();
                        String libraryMoves = libraryVarArrValue[5].toString();
                        String slotFetchRetries = libraryVarArrValue[6].toString();
                        String slotStowRetries = libraryVarArrValue[7].toString();
                        String driveFetchRetries = libraryVarArrValue[8].toString();
                        String driveStowRetries = libraryVarArrValue[9].toString();
                        // Door and import/export columns are parsed as integers and mapped to text
                        // through IBMTS3200Util; a non-numeric value aborts the whole method via
                        // the outer catch.
                        String doorState = IBMTS3200Util.getDoorState(Integer.parseInt(libraryVarArrValue[10].toString()));
                        String importExportState = IBMTS3200Util.getImportExportState(Integer.parseInt(libraryVarArrValue[11].toString()));
                        
                        String productModel = "TS3200";
                        if(model == 1)
                            productModel = "TS3100";
                        
                        // For example, moName "lib1" and the first row (i = 0) give
                        // "lib1_TAPELIBRARY_1", which also serves as the parent key for that
                        // library's drives.
                        String tlName = moName+"_TAPELIBRARY_"+(i+1);
                        TopoObject to = new TopoObject();
                        to.setName(tlName);
                        to.setDisplayName(tlName);
                        to.setType("TapeLibrary");			
                        to.setTester("usertest");
                        // The status poller class, poll interval and enabled flag come from
                        // moProps; a missing pollInterval fails the parse and ends modelling
                        // through the outer catch.
                        to.setUClass(moProps.getProperty("statusPoller"));
                        to.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        to.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
                        to.setUserProperty("modelId",modelId);
                        to.setUserProperty("timeout",timeout+""); 
			to.setUserProperty("productModelId",productModel);				
                        to.setIpAddress(ipAddr);
                        to.setCommunity(community);
                        to.setSnmpport(port);
                        to.setIsContainer(true);
                        to.setIsNode(true);
                        topoApi.addObject(to);
			// moProps belongs to the caller and is overwritten for every library row, so after the
			// loop "parentMObj" holds the name of the last library added.
			moProps.setProperty("parentMObj",tlName);

                        // One timestamp is shared by the availability entry and by the
                        // managed-object rows of the library and all its drives.
                        long libraryDiscoveredTime = System.currentTimeMillis();
                        SANAvailabilityAPI.getInstance().initialEntry(tlName,libraryDiscoveredTime);
                        
                        // A single DataObject collects the library rows and every matching drive
                        // row, and it is only persisted after the drive walk at the end of this
                        // row.
                        IBMTS3200LibraryObject = DataAccess.constructDataObject();
                        // The returned id is the key that links the product, tech-support,
                        // tape-library and IBM-specific rows below, and later the drive rows, to
                        // this library.
                        Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(IBMTS3200LibraryObject,tlName,"NULL","Not Available",libraryDiscoveredTime+"");
                        SANDBUtil.addProductInfoRow(IBMTS3200LibraryObject,libraryDeviceId,"IBM",productModel,"IBM",firmwareVersion,"Not Available",serialNumber);
                        SANDBUtil.addTechSupportInfoRow(IBMTS3200LibraryObject, libraryDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");
                        SANDBUtil.addTapeLibraryRow(IBMTS3200LibraryObject, libraryDeviceId,"LTO",numberOfDrives,"-1","-1",numberOfCatridges,"Not Available",libraryState);
                        IBMTS3200Util.addIBMTS3200TapeLibraryRow(IBMTS3200LibraryObject, libraryDeviceId,importExportCount, numberOfTransportElement, libraryMoves,slotFetchRetries, slotStowRetries, driveFetchRetries,driveStowRetries, doorState, importExportState);
                        
                        // Drive Attributes 

                        try
                        {
                            String DRIVE_ATTRIBUTES[][] = IBMTS3200Util.DRIVE_ATTRIBUTES;
                            target.setObjectIDList(DRIVE_ATTRIBUTES[model]);
                            // The drive table is walked again for every library row, and then
                            // filtered by serial number, so each library sees the full drive list.
                            SnmpVarBind drivePartitionVarbind[][] = SnmpUtil.rearrangeVarBindTableForHoles((target.snmpGetAllVariableBindings()),DRIVE_ATTRIBUTES[model],0);
                            if(drivePartitionVarbind != null)
                            {
                                for( int j=0 ; j<drivePartitionVarbind.length ; j++)
                                {   
                                    SnmpVarBind parDriveVarArr[] = drivePartitionVarbind[j];
                                    SnmpVar driveVarArrValue[] =  SnmpUtil.getVariablesFromVarBinds(parDriveVarArr);
                                    if(driveVarArrValue != null)
                                    {
                                        String driveId = driveVarArrValue[0].toString();
                                        String driveType = driveVarArrValue[1].toString();
                                        String driveVendor = driveVarArrValue[2].toString();
                                        String driveModel = driveVarArrValue[3].toString();
                                        String firmwareLevel = driveVarArrValue[4].toString();
                                        String driveSerialNumber = driveVarArrValue[5].toString();
                                        String driveLibrarySN = driveVarArrValue[6].toString();
                                        String driveMotionHours = driveVarArrValue[7].toString();
                                        String driveClean = driveVarArrValue[8].toString();
                                        String driveLoads = driveVarArrValue[9].toString();
                                        
                                        // Assigning values to tape drive's parameters
                                        String softWriteError = driveVarArrValue[10].toString();
                                        String hardWriteError = driveVarArrValue[11].toString();
                                        String softReadError = driveVarArrValue[12].toString();
                                        String hardReadError = driveVarArrValue[13].toString();
                                        
                                        // A drive is attached only when its library serial column
                                        // equals this library's serial; for example, library
                                        // serial "A1" and a drive row reporting "B2" skip that
                                        // drive.
                                        if(serialNumber.equals(driveLibrarySN))
                                        {    
                                            TopoObject driveTO = new TopoObject();
                                            // With tlName "lib1_TAPELIBRARY_1" and driveId "2",
                                            // the drive is named "lib1_TAPELIBRARY_1_DRIVE_2".
                                            String driveName = tlName+"_DRIVE_"+driveId;
                                            driveTO.setName(driveName);
                                            driveTO.setDisplayName(driveName);
                                            driveTO.setType("LibraryTapeDrive");
                                            driveTO.setParentKey(tlName);
                                            topoApi.addObject(driveTO);                                
                                            
                                            DataObject IBMTS3200LibraryDriveObject = DataAccess.constructDataObject();
                                            // Drive rows go into the library's DataObject, so they
                                            // are persisted together with the library in the
                                            // single add below.
                                            Object libraryDriveId = SANDBUtil.addSanManagedObjectRow(IBMTS3200LibraryObject,driveName,"NULL","Not Available",libraryDiscoveredTime+"");
                                            SANDBUtil.addProductInfoRow(IBMTS3200LibraryObject,libraryDriveId,driveVendor,driveModel,driveVendor,firmwareLevel,driveModel,driveSerialNumber);
                                            SANDBUtil.addTapeDriveRow(IBMTS3200LibraryObject, libraryDriveId,driveType,"FC","Not Available","Not Available");
                                            // This row links the drive id to libraryDeviceId and
                                            // records the drive's position id.
                                            SANDBUtil.addLibraryTapeDriveRow(IBMTS3200LibraryObject, libraryDriveId,libraryDeviceId,driveId,"Not Available");
                                            IBMTS3200Util.addIBMTS3200LibraryTapeDriveRow(IBMTS3200LibraryObject, libraryDriveId,driveMotionHours, driveClean, driveLoads,softWriteError, hardWriteError, softReadError, hardReadError);                               
                                            
                                        }
                                    }
                                }
                            }
                            else
                            {
                                out.warning("[IBMTS3200TapeLibraryModeller] Drive Attributes are null");
                            }	        			   
                        }
                        catch(Exception ex)
                        {
                            out.warning("[IBMTS3200TapeLibraryModeller] Exception while modelling IBM3200 Library TapeDrive");
                            ex.printStackTrace();
                        }	
                        // An exception from this add reaches the outer catch and returns false,
                        // but the TopoObjects and availability entries already created stay in
                        // place.
                        DataAccess.add(IBMTS3200LibraryObject);
                    }
                }
            }
            // Reached after the loop even if some rows or drives were skipped, so true means no
            // exception occurred rather than that every row was modelled.
            return true;
        }
        catch(Exception e)
        {			
            out.warning("[ IBMTS3200TapeLibraryModeller-modelIBMTS3200TapeLibrary ] Exception occured while modelling IBM TS3200 Tape Library");
            e.printStackTrace();
        }	  
        finally
        {
            if(target != null)
            {
                // Runs on every exit path, including the early return false and the exception
                // path, so the SNMP resources are released once per call.
                target.releaseResources();
            }
        }
        // Only reached when the outer catch has handled an exception.
        return false;    
    } 
  
}
