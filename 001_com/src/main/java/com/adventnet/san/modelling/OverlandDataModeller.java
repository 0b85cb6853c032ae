/*
 * Models a tape library reached over SNMP v1 into topology objects and database rows. modelData
 * passes only "TapeLibrary" entries to modelOverlandTapeLibrary. That method does one GET of four
 * scalar values and registers the library as a container topology object. It then reads the error,
 * partition, module and drive tables in that order through SnmpUtil.getAllTableCells, adding rows
 * to a single DataObject that is written with DataAccess.add only at the end. Drives become child
 * managed objects of the library, and any library, drive or error severity other than 5 raises an
 * event through generateStatusEvent.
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
import com.adventnet.san.utils.OverlandUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class OverlandDataModeller implements SANDeviceModeller
{
    /**
     * Returned by getErrorMessage; nothing in this class assigns it after initialization, so it
     * stays empty. The error-table text built during modelling is a local variable and goes into
     * the library row instead.
     */
    private String errorMessage = "";
    static Logger out=Logger.getLogger("com.adventnet.san.modelling");

    /**
     * Scalar instances (".0" suffix) fetched in one GET and read by position: index 0 is the
     * module count, 1 the bin count, 2 the drive count and 3 the mail slot count.
     */
    public static final String LIBRARY_ATTRIBUTES[]={
    	".1.3.6.1.4.1.3351.1.3.2.5.1.0",  //moduleCount
    	".1.3.6.1.4.1.3351.1.3.2.5.2.0",
        ".1.3.6.1.4.1.3351.1.3.2.5.3.0",
    	".1.3.6.1.4.1.3351.1.3.2.5.4.0"   //mailSlotCount
    };
    
    /**
     * Column OIDs of the drive table; the order matters because driveAttributes and driveInfoArr
     * are read by index 0 to 7 in this same order.
     */
    public static final String DRIVE_ATTRIBUTES[]={
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.1",  //dstRowValid
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.3",  //dstState
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.4",  //dstTapeMotion
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.5",  //dstCodeRevision
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.6",  //dstControllerCodeRevision
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.7",  //dstScsiId
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.8",  //dstSerial
    	".1.3.6.1.4.1.3351.1.3.2.3.1.1.9"   //dstCleaningRequested
    };

    /**
     * Partition table columns read by position: 0 is the config, 1 the SCSI id, 2 the changer
     * state and 3 the state. The instance suffix of column 1 also supplies the partition index.
     */
    public static final String PARTITIONED_LIBRARY_ATTRIBUTES[]={
    		".1.3.6.1.4.1.3351.1.3.2.3.2.1.2",
    		".1.3.6.1.4.1.3351.1.3.2.3.2.1.3",  //libScsiId
    		".1.3.6.1.4.1.3351.1.3.2.3.2.1.5",  //changerSubState
    		".1.3.6.1.4.1.3351.1.3.2.3.2.1.6"   //LibState
    };
    
    /**
     * Module table columns; the instance suffix of column 0 supplies the module index, and indexes
     * 3 to 5 are read as integers.
     */
    public static final String MODULE_ATTRIBUTES[]={
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.3",  //modState
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.5",  //modConfig
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.6",  //modFwRev
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.7",  //noOfBins
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.8",  //noOfDrives
    	".1.3.6.1.4.1.3351.1.3.2.5.5.1.9"   //noOfMailSlots
    };

    /**
     * Error table columns read by position: code, severity, message and action.
     */
    public static final String ERROR_TABLE[]={
        ".1.3.6.1.4.1.3351.1.3.2.3.3.1.2",  //errNumber
        ".1.3.6.1.4.1.3351.1.3.2.3.3.1.3",  //errSeverity
        ".1.3.6.1.4.1.3351.1.3.2.3.3.1.4",  //errMessage
        ".1.3.6.1.4.1.3351.1.3.2.3.3.1.5"   //errAction
    };



    @Override
    public boolean modelData(Properties moprops,TopoAPI topoapi)
    {
        // Stays false for any type other than "TapeLibrary" and when modelling throws, so the
        // caller only learns success or failure.
        boolean modelled=false;
        
        String type=moprops.getProperty("type");
        String moName=moprops.getProperty("name");
        
        // The "type" property must be present, because equals is called on it directly.
        if(type.equals("TapeLibrary"))
        {
            try {
    			// Any exception that escapes is logged and printed here, and the result stays
    			// false.
    			modelled=modelOverlandTapeLibrary(moprops,topoapi);
    		} catch (Exception e) {
    			out.throwing("SAN::::OverlandDataModeller:", "modelData", e);
    			e.printStackTrace();
    		}
        }

        return modelled;
    }

    
    /**
     * snmpport and timeout are parsed before the try, so a missing or non-numeric value throws out
     * to modelData rather than into the catch below.
     */
    public boolean modelOverlandTapeLibrary(Properties moprops,TopoAPI topoapi)throws Exception
    {

        String moName=moprops.getProperty("name");
        String ipAddress=moprops.getProperty("ipAddress");
        out.finest("SAN::::OverlandDataModeller::::modelOverlandTapeLibrary():::: method called for "+moName);
        String community=moprops.getProperty("community");
        int port=Integer.parseInt(moprops.getProperty("snmpport"));
        int timeout=Integer.parseInt(moprops.getProperty("timeout"));
        String modelId=moprops.getProperty("modelId");

        try
        {
            SnmpTarget target=new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            target.setSnmpVersion(1);
            target.setObjectIDList(LIBRARY_ATTRIBUTES);
            // A null result means the agent gave no response; resources are released before
            // returning false.
            SnmpVar[] nextGenAttribute=target.snmpGetVariables();
            
            if(nextGenAttribute==null)
            {
            	out.info("SAN::::OverlandDataModeller::::modelOverlandTapeLibrary()::::Unable to communicate with the snmp agent running in the device with ip "+ipAddress);
            	target.releaseResources();
            	return false;
            }
            
            // Parsing happens before anything is added to topology, so a non-numeric count throws
            // into the catch and returns false with no partial library created.
            String resultArr[]=SnmpUtil.processResponse(nextGenAttribute);
            int noOfModules=Integer.parseInt(resultArr[0]);
            // Bins and drives are kept both as strings for the generic tape library row and, for
            // bins, as an int for the Overland-specific row.
            String numBins=resultArr[1];
            int noOfBins=Integer.parseInt(resultArr[1]);
            String numDrives=resultArr[2];
            int noOfMailSlots=Integer.parseInt(resultArr[3]);
            
            
            TopoObject topoObj = new TopoObject();
            topoObj.setName(moName);
            topoObj.setIpAddress(ipAddress);
            topoObj.setCommunity(community);
            topoObj.setSnmpport(port);
            topoObj.setUserProperty("modelId", modelId);
            topoObj.setUserProperty("timeout", Integer.toString(timeout));
            topoObj.setType("TapeLibrary");
            topoObj.setTester("usertest");
            topoObj.setUClass(moprops.getProperty("statusPoller"));
            topoObj.setPollInterval(new Integer(moprops.getProperty("pollInterval")));
            topoObj.setStatusPollEnabled(new Boolean(moprops.getProperty("enabled")));
            // Marked as a container so that the drive objects created later can name it with
            // setParentKey.
            topoObj.setIsContainer(true);
            topoapi.addObject(topoObj);
            
            // Mutates the caller's Properties, so the library name remains visible to whoever
            // passed moprops in.
            moprops.setProperty("parentMObj",moName);
            DataObject libraryObject = DataAccess.constructDataObject();
            long libraryDiscoveredtime = System.currentTimeMillis();
            // libraryID keys every library-level row added below and links each drive back to this
            // library.
            Object libraryID = SANDBUtil.addSanManagedObjectRow(libraryObject, moName, "NULL", "Not Available", libraryDiscoveredtime+"");
            SANDBUtil.addProductInfoRow(libraryObject, libraryID, "Overland", "Neo Series", "Overland", "-", "TapeLibrary", "-");
            SANDBUtil.addTechSupportInfoRow(libraryObject, libraryID, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
            SANDBUtil.addDeviceAppInterfaceRow(libraryObject, libraryID, "1", "http://"+ipAddress, "Web TLC");
            
        	// -1 and "No error" stay in place when no error row is readable, and both are stored
        	// in the Overland library row either way.
        	int errorCode = -1;
        	String errorMessage = "No error";
        	
        	SnmpVarBind errorTableVarbind[][]=SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.3", ERROR_TABLE, target);
        	if (errorTableVarbind!=null)
        	{
        		// Starts at 5 so that an empty or unreadable table raises no event.
        		int errorSeverity= 5;
        		// Each readable row overwrites code, severity and message, so only the last one
        		// survives. For example, rows with codes 12 and 30 leave errorCode at 30.
        		for(int j=0;j<errorTableVarbind.length;j++) 
        		{
        			SnmpVar errorTableVarArr[]=SnmpUtil.getVariablesFromVarBinds(errorTableVarbind[j]);
        			if(errorTableVarArr!=null)
        			{
        				String errorArr[]=SnmpUtil.processResponse(errorTableVarArr);
                        errorCode = SnmpUtil.getIntValue(errorTableVarArr[0], 0);
        				errorSeverity = OverlandUtil.getErrorSeverity(errorArr[1]);
        				errorMessage = new StringBuilder().append(errorArr[2]).append(",")
        														   .append(" Action : ").append(errorArr[3]).toString();
        			}
        		}
        		// An event needs both a row to have been read and a severity other than 5.
        		if(errorCode != -1 && errorSeverity != 5)
        		{
        			generateStatusEvent(errorSeverity, errorMessage, moName, "TapeLibrary");
        		}
        	}
        	
        	// Stays "ONLINE" unless at least one partition reports OFFLINE; the comparison ignores
        	// case.
        	String totalLibraryState = "ONLINE";
            SnmpVarBind libraryInfoArrVarBind[][]=SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.2", PARTITIONED_LIBRARY_ATTRIBUTES, target);
            if(libraryInfoArrVarBind!=null)
            {
                for(int i=0;i<libraryInfoArrVarBind.length;i++)
                {
                    SnmpVarBind libraryVarBind[] = libraryInfoArrVarBind[i];
                	SnmpVar libraryVarArr[]=SnmpUtil.getVariablesFromVarBinds(libraryInfoArrVarBind[i]);
                	if(libraryVarArr!=null)
                    {
                    	String libraryAttributes[]=SnmpUtil.processResponse(libraryVarArr);
                        int index=-1;
                        try{
                        	// The index comes from the OID suffix of the SCSI id column. If that
                        	// suffix does not parse, the 1-based row position is used instead, so
                        	// the third row becomes 3.
                        	index=Integer.parseInt(SnmpUtil.getInstanceString(libraryVarBind[1],".1.3.6.1.4.1.3351.1.3.2.3.2.1.3."));
						}catch(Exception e){index= i+1;} 
                    	String libraryConfig=OverlandUtil.getLibraryConfig(libraryAttributes[0]);
                    	int scsiId=SnmpUtil.getIntValue(libraryVarArr[1], 0);
                        String changerState=OverlandUtil.getChangerState(libraryAttributes[2]); 
                    	String libState = OverlandUtil.getLibraryState(libraryAttributes[3]);
                    	if(libState.equalsIgnoreCase("OFFLINE"))
                    	{
                    		totalLibraryState = "OFFLINE";
                    	}
                        OverlandUtil.addOverlandPartitionTapeLibraryRow(libraryObject, libraryID, index, libState, changerState, scsiId, libraryConfig);
                        out.finest("SAN::::modelOverlandTapeLibrary::::successfully added library attributes to the DO");
                    }
                }
            }
            	
            // Uses the drive and bin counts from the scalar GET, not the number of table rows
            // read.
            SANDBUtil.addTapeLibraryRow(libraryObject, libraryID, "DLT 8000,SDLT,LTO Ultrium", numDrives, "0", "0", numBins, "SCSI", totalLibraryState);
            OverlandUtil.addOverlandTapeLibraryRow(libraryObject, libraryID, noOfModules, noOfBins, noOfMailSlots, errorCode, errorMessage);
            
            // Availability is started at the discovery time first, then marked unavailable below
            // when the library state's severity is not 5.
            SANAvailabilityAPI.getInstance().initialEntry(moName, libraryDiscoveredtime);
            int librarySeverity = OverlandUtil.getLibrarySeverityFromState(totalLibraryState);
	      	if(librarySeverity != 5)
	     	{
	    		String message = "LIBRARY STATE:"+totalLibraryState;
	    		generateStatusEvent( librarySeverity, message,moName, "TapeLibrary");
	    		SANAvailabilityAPI.getInstance().setAvailable(moName, false);
	    	}
            	
            // Counts only rows whose variables were readable; any count above zero sets
            // modulesPresent to "true".
            int moduleCount = 0;	
            SnmpVarBind moduleInfoVarBind[][]=SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.5.5", MODULE_ATTRIBUTES, target);
            if(moduleInfoVarBind!=null)
            {
                for(int len=0;len<moduleInfoVarBind.length;len++)
                {
                    SnmpVarBind moduleVarBind[] = moduleInfoVarBind[len];
                	SnmpVar modInfoArr[]=SnmpUtil.getVariablesFromVarBinds(moduleInfoVarBind[len]);
                	if(modInfoArr!=null)
                    {
                		moduleCount++;
                    	String moduleAttributes[]=SnmpUtil.processResponse(modInfoArr);
                        // The suffix string is parsed for the stored index, falling back to len +
                        // 1. getModuleType receives the raw suffix string, not the parsed number.
                        String modIndex=SnmpUtil.getInstanceString(moduleVarBind[0],".1.3.6.1.4.1.3351.1.3.2.5.5.1.3.");
                        int moduleIndex = -1;
                        try
                        {
                        	moduleIndex = Integer.parseInt(modIndex);	
                        }
                        catch(Exception e)
                        {
                        	moduleIndex = len + 1;
                        }
                        String moduleType=OverlandUtil.getModuleType(modIndex);
                        String moduleState=OverlandUtil.getModuleState(moduleAttributes[0]);
                        String moduleConfig=OverlandUtil.getModuleConfig(moduleAttributes[1]);
                        String modFwRev=moduleAttributes[2];
                        int modNoOfBins=SnmpUtil.getIntValue(modInfoArr[3], 0);
                        int modNoOfDrives=SnmpUtil.getIntValue(modInfoArr[4], 0);
                        int modNoOfMailSlots=SnmpUtil.getIntValue(modInfoArr[5], 0);
                        OverlandUtil.addOverlandModuleRow(libraryObject, libraryID, moduleIndex, moduleType, moduleState, moduleConfig, modFwRev, modNoOfBins, modNoOfDrives, modNoOfMailSlots);
                        out.finest("SAN::::modelOverlandTapeLibrary::::successfully added module attributes to the DO");
                    }
                }
            }
            
            // The object must already have been added to topology above for this checkout;
            // updateObject then saves the modulesPresent property.
            ManagedObject libraryMO = topoapi.checkOut(moName, 3 );
        	if(moduleCount > 0)
            {
        		libraryMO.setUserProperty("modulesPresent", "true");
        	}
        	else
            {
        		libraryMO.setUserProperty("modulesPresent", "false");
        	}
        	topoapi.updateObject(libraryMO,true, true);

            SnmpVarBind driveInfoVarbind[][]=SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.1", DRIVE_ATTRIBUTES, target);
            if(driveInfoVarbind!=null)
            {
                for(int i=0;i<driveInfoVarbind.length;i++)
                {
                    SnmpVarBind driveVarBind[] = driveInfoVarbind[i];
                	SnmpVar driveInfoArr[]=SnmpUtil.getVariablesFromVarBinds(driveInfoVarbind[i]);
                	if(driveInfoArr!=null)
                    {
                    	String driveAttributes[]=SnmpUtil.processResponse(driveInfoArr);
                    	String dstRowValid=driveAttributes[0];
                    	// The suffix is used as a string and never parsed, so there is no
                    	// fallback. A library "lib1" with suffix "2" yields the drive name
                    	// "lib1_DRIVE2".
                    	String dstIndex=SnmpUtil.getInstanceString(driveVarBind[0],".1.3.6.1.4.1.3351.1.3.2.3.1.1.1.");
                        String dstState=driveAttributes[1];
                        String driveState=OverlandUtil.getDriveStateString(dstState);
                        // The state text is capped at 49 characters for the event and the rows; a
                        // 60-character state keeps its first 49.
                        if(driveState.length()>49)
                      	{
                     		driveState=driveState.substring(0, 49);
                     	}
                        int driveSeverity=OverlandUtil.getDriveSeverityFromState(dstState);
                        String dstTapeMotion=driveAttributes[2];
                        int driveCodeRevNo=SnmpUtil.getIntValue(driveInfoArr[3], 0);
                        int driveControllerCodeRevNo=SnmpUtil.getIntValue(driveInfoArr[4], 0);
                        String dstScsiId=driveAttributes[5];
                        String dstSerialNo=driveAttributes[6];
                        String cleanRequested=OverlandUtil.cleanRequested(driveAttributes[7]);
             //creating the drive as a managed object           
                        ManagedObject driveObject=new ManagedObject();
                        String driveName=moName+"_DRIVE"+dstIndex;
                        driveObject.setName(driveName);
                        driveObject.setType("LibraryTapeDrive");
                        driveObject.setTester("usertest");
                        driveObject.setUClass(moprops.getProperty("statusPoller"));
                        driveObject.setPollInterval(Integer.parseInt(moprops.getProperty("pollInterval")));
                        driveObject.setStatusPollEnabled(new Boolean(moprops.getProperty("enabled")));
                        driveObject.setParentKey(moName);
                        topoapi.addObject(driveObject);
                        if(driveSeverity != 5)
                        {
                        	String driveEventMessage = new StringBuilder().append("DRIVE ").append(dstIndex).append(" STATE").append(" ").append(driveState).toString();
			            	// The drive name is used as the event source, while the category stays
			            	// "TapeLibrary".
			            	generateStatusEvent(driveSeverity, driveEventMessage, driveName,"TapeLibrary");
			            }
			            // Each drive gets its own managed-object row whose ID keys the drive rows.
			            // addLibraryTapeDriveRow then ties that ID to libraryID, with the drive
			            // index and serial number.
			            Object driveDeviceID=SANDBUtil.addSanManagedObjectRow(libraryObject, driveName, "NULL", "Not Available", System.currentTimeMillis()+"");
                        OverlandUtil.addOverlandLibraryTapeDriveRow(libraryObject, driveDeviceID, dstTapeMotion, driveState, cleanRequested, driveSeverity, driveCodeRevNo, driveControllerCodeRevNo);
                        SANDBUtil.addTapeDriveRow(libraryObject, driveDeviceID, dstRowValid, "SCSI", "NotAvailable", driveState);
                        SANDBUtil.addLibraryTapeDriveRow(libraryObject, driveDeviceID, libraryID, dstIndex, dstSerialNo);
                        SANDBUtil.addScsiInfoRow(libraryObject, driveDeviceID, dstScsiId);
                        SANDBUtil.addProductInfoRow(libraryObject, driveDeviceID, "Not Available", dstRowValid, "Not Available", "-", "LibraryTapeDrive", dstSerialNo);
                        out.finest("SAN::::modelOverlandTapeLibrary::::successfully added drive attributes to the DO");
                    }
                }
            }


            out.finest("SAN::::OverlandDataModeller::modelTapeLibrary::Successfully added the Tape library attributes to the DO");
            // All database rows are written in this one call. An exception earlier writes none of
            // them, although topology objects and events already added remain.
            DataAccess.add(libraryObject);
            target.releaseResources();
            return true;
        }
        catch(Exception e)
        {
        	out.warning("SAN::::OverlandDataModeller::modelTapeLibrary::Problem in modelling"+e.getMessage());
            out.throwing("SAN::::OverlandDataModeller", "modelOverlandTapeLibrary", e);
            e.printStackTrace();
            return false;
        }
    }
    
    /**
	    * Method to generate a status event for the given managed object
	    * @param severity
	    * @param message
	    * @param moname
	    * @param category
	    * @throws Exception
	    */
	public void generateStatusEvent(int severity, String message,
			String moname, String category) throws Exception 
	{
		// The event entity is the object name plus "_STATE" (for example "lib1_STATE"), and the
		// severity and current time are stored as strings. EventAPI is looked up again on every
		// call.
		Properties eventProp = new Properties();
		InputEvent ievent = new InputEvent();
		eventProp.put("severity", severity + "");
		eventProp.put("source", moname);
		eventProp.put("entity", moname + "_STATE");
		eventProp.put("category", category);
		eventProp.put("text", message);
		eventProp.put("time", System.currentTimeMillis() + "");
		ievent.setProperties(eventProp);
		EventAPI eventApi=(EventAPI)NmsUtil.getAPI("EventAPI");
		eventApi.addEvent(ievent);
	}

	@Override
	public String getErrorMessage() 
	{
		return errorMessage ;
	}
}
