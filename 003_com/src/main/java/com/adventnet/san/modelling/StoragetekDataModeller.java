/*
 * Discovers a StorageTek tape library and its drives over SNMP and records them in the topology,
 * the event system, availability tracking and the SAN database. modelData handles only the
 * "TapeLibrary" type and calls modelTapeLibrary, which reads 18 scalar library attributes, adds
 * the library as a container TopoObject and raises a status event unless the severity is 5. It
 * then marks the library unavailable when its state lacks "ONLINE". Next it walks the drive table
 * with one GETNEXT per reported drive, adding each drive as a child ManagedObject and as rows in
 * the same DataObject. It stores everything with one DataAccess.add and releases the SnmpTarget in
 * a finally block.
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
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.StoragetekUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class StoragetekDataModeller implements SANDeviceModeller
{
	static Logger out=Logger.getLogger("com.adventnet.san.modelling");
	
	/**
	 * Eighteen scalar OIDs; their positions map to resultArr indices 0 to 17 below, so reordering
	 * them changes which value lands in which field.
	 */
	private static final String[] LIBRARY_ATTRIBUTES = {".1.3.6.1.4.1.1211.1.12.3.1.0",
														".1.3.6.1.4.1.1211.1.12.3.3.1.0", ".1.3.6.1.4.1.1211.1.12.3.4.0", ".1.3.6.1.4.1.1211.1.12.3.5.1.0",
														".1.3.6.1.4.1.1211.1.12.3.7.0", ".1.3.6.1.4.1.1211.1.12.3.8.0", ".1.3.6.1.4.1.1211.1.12.3.10.0",
														".1.3.6.1.4.1.1211.1.12.3.11.0", ".1.3.6.1.4.1.1211.1.12.3.16.1.0", ".1.3.6.1.4.1.1211.1.12.3.17.1.0",
														".1.3.6.1.4.1.1211.1.12.3.17.4.0", ".1.3.6.1.4.1.1211.1.12.4.1.0", ".1.3.6.1.4.1.1211.1.12.5.1.0",
														".1.3.6.1.4.1.1211.1.12.6.1.0", ".1.3.6.1.4.1.1211.1.12.7.1.0", ".1.3.6.1.4.1.1211.1.12.8.1.0",
														".1.3.6.1.4.1.1211.1.12.8.3.0", ".1.3.6.1.4.1.1211.1.12.9.1.0"};
	
	/**
	 * Twenty drive-table column OIDs without an instance suffix, sent with GETNEXT so each reply
	 * is one drive row; their order maps to rowResult indices 0 to 19.
	 */
	private static final String[] DRIVE_ATTRIBUTES={".1.3.6.1.4.1.1211.1.12.4.2.1.1",
														".1.3.6.1.4.1.1211.1.12.4.2.1.2", ".1.3.6.1.4.1.1211.1.12.4.2.1.5", ".1.3.6.1.4.1.1211.1.12.4.2.1.6",
														".1.3.6.1.4.1.1211.1.12.4.2.1.7", ".1.3.6.1.4.1.1211.1.12.4.2.1.8", ".1.3.6.1.4.1.1211.1.12.4.2.1.9",
														".1.3.6.1.4.1.1211.1.12.4.2.1.10", ".1.3.6.1.4.1.1211.1.12.4.2.1.11", ".1.3.6.1.4.1.1211.1.12.4.2.1.12",
														".1.3.6.1.4.1.1211.1.12.4.2.1.13", ".1.3.6.1.4.1.1211.1.12.4.2.1.14", ".1.3.6.1.4.1.1211.1.12.4.2.1.15",
														".1.3.6.1.4.1.1211.1.12.4.2.1.16", ".1.3.6.1.4.1.1211.1.12.4.2.1.18", ".1.3.6.1.4.1.1211.1.12.4.2.1.24",
														".1.3.6.1.4.1.1211.1.12.4.2.1.25", ".1.3.6.1.4.1.1211.1.12.4.2.1.26", ".1.3.6.1.4.1.1211.1.12.4.2.1.27",
														".1.3.6.1.4.1.1211.1.12.4.2.1.32"};


	@Override
	public  boolean modelData(Properties moProps,TopoAPI topoApi)	
	{
		boolean modelled=false;
		String type=moProps.getProperty("type");
		moProps.getProperty("name");
		// A missing type property throws NullPointerException outside the try.
		if(type.equals("TapeLibrary"))
		{
			try
			{
			 modelled=modelTapeLibrary(moProps,topoApi);
			}
			catch(Exception e)
			{
				// Logger.throwing records at FINER level, so under default logging the failure is
				// silent and modelled stays false.
				out.throwing("StoragetekDataModeller","modeldata",e);
			}
		}
		return modelled;
	}
	/**
	 * Parse errors and SNMP exceptions propagate to modelData, which returns false for them.
	 */
	private boolean modelTapeLibrary(Properties moProps,TopoAPI topoApi) throws Exception
	{
		DataObject librarySanObject = null;
        String moName=moProps.getProperty("name");
        String ipAddress=moProps.getProperty("ipAddress");
        String modelId=moProps.getProperty("modelId");
        String community=moProps.getProperty("community");
        out.finest("SAN::::StoragetekDataModeller::::modelTapeLibrary():::: method called for "+moName);
        // These parses happen before the SnmpTarget is created, so a bad port or timeout needs no
        // resource release.
        int port=Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout=Integer.parseInt(moProps.getProperty("timeout"));
        SnmpTarget target=new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setAttemptPartial(true);
        target.setObjectIDList(LIBRARY_ATTRIBUTES);
        try {
        // A null result means the agent gave no reply; nothing is added to the topology or the
        // database in that case.
        SnmpVar[] varArr = target.snmpGetVariables();
        if(varArr==null)
        {
        	out.info("SAN::::StoragetekDataModeller::::modelTapeLibrary()::::Unable to communicate with the snmp agent running in the Library with ip "+ipAddress);
        	target.releaseResources();
        	return false;
        }
        String[] resultArr = SnmpUtil.processResponse(varArr);
       
        //Add to the Nms Topology now

        TopoObject topoObj=new TopoObject();
        topoObj.setName(moName);
        topoObj.setIpAddress(ipAddress);
        topoObj.setCommunity(community);
        topoObj.setSnmpport(port);
        topoObj.setTester("usertest");
        topoObj.setUserProperty("modelId", modelId);
        topoObj.setUserProperty("timeout",Integer.toString(timeout));
        topoObj.setType("TapeLibrary");
        topoObj.setUClass(moProps.getProperty("statusPoller"));
        topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
        topoObj.setStatusPollEnabled(new Boolean((String)moProps.get("enabled")));
        topoObj.setIsContainer(true);
        topoApi.addObject(topoObj);
        moProps.setProperty("parentMObj",moName);
        // Library Defaults
        String libVendor = "Not Available";
        String libModel = "Not Available";
        String libFirmVer = "Not Available";
        String libSerialNumber = "Not Available";
        String libState = "Not Available";
        String libStatus = "Not Available";
        String libScsiId = "Not Available";
        String libFastLoad = "Not Available";
        String libCleanEnabled = "Not Available";
        String libCleanCartridgeCount = "Not Available";
        String libPtpCount = "Not Available";
        String libCapCount = "Not Available";
        String libDriveCount = "Not Available";
        String libTapeCount = "Not Available";
        String libCellCount = "Not Available";
        String libPlayCellCount = "Not Available";
        String libFreeCells = "Not Available";
        String libCartridgeCount = "0";
        int libSeverity = 0;
        String libInterfaceType = "Not Available";
        
        // Values are read by position in LIBRARY_ATTRIBUTES order.
        libModel = resultArr[0];
        libFirmVer = resultArr[1];
        libSerialNumber = resultArr[2];
        libInterfaceType = resultArr[3];
        libState = resultArr[4];
        // Index 5 yields both the display text and the severity used to decide on an event.
        libStatus = StoragetekUtil.getLibraryStatus(resultArr[5]);
        libSeverity = StoragetekUtil.getLibSeverityFromStatus(resultArr[5]);
        libScsiId = resultArr[6];
        libFastLoad = StoragetekUtil.getLibraryFastLoad(resultArr[7]);
        libVendor = resultArr[8];
        libCleanEnabled = StoragetekUtil.getLibraryCleanEnabled(resultArr[9]);
        libCleanCartridgeCount = resultArr[10];
        // A count that the agent does not give is stored as 0, as the free cells below.
        libDriveCount = resultArr[11].equals("Not Available") ? "0" : resultArr[11];
        libCapCount = resultArr[12];
        libPtpCount = resultArr[13];
        libTapeCount = resultArr[14];
        // Index 14 feeds both the tape count and the cartridge count, but only the cartridge count
        // turns "Not Available" into "0" for the tape-library row.
        libCartridgeCount = resultArr[14].equals("Not Available") ? "0" : resultArr[14];
        libCellCount = resultArr[15].equals("Not Available") ? "0" : resultArr[15];
        if(resultArr[16].equals("Not Available"))
            libFreeCells = "0" ;
        else
            libFreeCells = resultArr[16] ;
        libPlayCellCount = resultArr[17];

        // Severity 5 means clear, so an event goes out only for other severities, with the entity
        // set to the library name plus "_STATE".
        if(libSeverity != 5){
            String eventMessage = "TAPE LIBRARY STATUS : "+libStatus+", STATE : "+libState;
            generateStatusPollEvent(libSeverity,eventMessage,moName,"TapeLibrary");
        }
        long discoveredTime = System.currentTimeMillis();
        SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
        // The check ignores case: "Online" keeps the library available, while "OFFLINE" or "Not
        // Available" marks it down.
        if(libState.toUpperCase().indexOf("ONLINE") == -1){
            SANAvailabilityAPI.getInstance().setAvailable(moName, false); // if the library status is Offline or unknown then mark it as down.
        }
	  librarySanObject = DataAccess.constructDataObject();
        // The returned device id keys every library row and is linked to each drive row below.
        Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(librarySanObject,moName,"NULL","Not Available",discoveredTime+"");
        SANDBUtil.addTapeLibraryRow(librarySanObject,libraryDeviceId,"LTO,DLT,SDLT", libDriveCount, libCellCount,  libFreeCells, libCartridgeCount, libInterfaceType ,libState);
        StoragetekUtil.addTapeLibraryRow(librarySanObject,libraryDeviceId,libFastLoad, libCleanCartridgeCount,  libCleanEnabled,libCapCount, libPtpCount,libPlayCellCount);
        SANDBUtil.addScsiInfoRow(librarySanObject,libraryDeviceId,libScsiId);
        SANDBUtil.addProductInfoRow(librarySanObject,libraryDeviceId,libVendor, libModel, libVendor, libFirmVer, libVendor+" "+libModel+" TapeLibrary",  libSerialNumber);
        SANDBUtil.addTechSupportInfoRow(librarySanObject,libraryDeviceId,"Not Available", "Not Available", "Not Available","Not Available", "Not Available");
        SANDBUtil.addDeviceAppInterfaceRow(librarySanObject,libraryDeviceId,"WebInterface","http://"+ipAddress, "Not Available");
        
        out.finest("SAN::::StoragetekDataModeller::::modelTapeLibrary()::::Successfully added the TapeLibrary attributes to the DO");
        
        //Model the library drives
        target.setObjectIDList(DRIVE_ATTRIBUTES);
        // The drive count comes from the agent, or is 0 when it gave none.
        int count = Integer.parseInt(libDriveCount);
       // Each pass sends one GETNEXT on the drive columns and treats the reply as the next drive
       // row; a null reply skips that pass without ending the loop, so a count of 3 always makes
       // three requests. A non-numeric count throws and is reported by modelData.
       for(int i=1; i<=count; i++)
       {
    		String driveIndex;
    		String driveElementId;
    		String driveType;
    		String driveVendor ;
    		String driveSerialNumber ;
    		String driveInterfaceType;
    		String driveScsiId ;
    		String driveState;
    		String driveStatus;
    		String driveCodeVersion ;
    		String driveVersion ;
    		String driveFirmVer ;
    		String driveGetRetries;
    		String drivePutRetries ;
    		String driveCellStatusEnum ;
    		String driveIdleSeconds ;
    		String driveNumMounts ;
    		String driveUsageSampleCount;
    		String driveUsageMinimum ;
    		String driveUsageMaximum ;
   	     
    		SnmpVar[] rowVal = target.snmpGetNextVariables();
    		
    		if(rowVal != null){
			String[] rowResult = SnmpUtil.processResponse(rowVal);
			driveIndex = rowResult[0];
			driveElementId = rowResult[1];
			driveType = rowResult[2];
			driveVendor = rowResult[3];
			driveSerialNumber = rowResult[4];
			driveInterfaceType = rowResult[5];
			// Interface code "2" becomes SCSI and "3" becomes Fibre; any other value, including
			// "Not Available", becomes Unknown.
			if(driveInterfaceType.equals("2"))
				driveInterfaceType = "SCSI";
			else if(driveInterfaceType.equals("3"))
				driveInterfaceType = "Fibre" ;
			else
				driveInterfaceType = "Unknown";

			driveScsiId = rowResult[6];
			driveState = rowResult[7];
			driveStatus = rowResult[8];
			driveCodeVersion = rowResult[9];
			driveVersion = rowResult[10];
			driveFirmVer = rowResult[11];
			driveGetRetries = rowResult[12];
			drivePutRetries = rowResult[13];
			driveCellStatusEnum = StoragetekUtil.getDriveCellStatusEnum(rowResult[14]);
			driveIdleSeconds = rowResult[15];
			driveNumMounts = rowResult[16];
			driveUsageSampleCount = rowResult[17];
			driveUsageMinimum = rowResult[18];
			driveUsageMaximum = rowResult[19];
			
			//Add to the Topology
			
        	ManagedObject tapeDrive=new ManagedObject();
        	// The name uses the agent's drive index, not the loop counter; a library "lib1" with
        	// index "2" gives "lib1_DRIVE2".
        	String driveName = moName+"_DRIVE"+driveIndex;
			tapeDrive.setName(driveName);
        		tapeDrive.setType("LibraryTapeDrive");
        		tapeDrive.setTester("usertest");
        		tapeDrive.setUClass(moProps.getProperty("statusPoller"));
        		tapeDrive.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
        		tapeDrive.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
        		// Parenting is by name, linking the drive to the library topology object added
        		// above.
        		tapeDrive.setParentKey(moName);
        		topoApi.addObject(tapeDrive);
        		// The status text is converted only when an event is raised, and the event is
        		// filed under category "TapeLibrary" even for drives.
        		int driveSeverity = StoragetekUtil.getDriveSeverityFromStatus(driveStatus);
        		if(driveSeverity != 5){
        			driveStatus = StoragetekUtil.getDriveStatus(driveStatus);
        			String eventMessage = "TAPE DRIVE STATUS : "+driveStatus+", STATE : "+driveState;
        			generateStatusPollEvent(driveSeverity,eventMessage,driveName,"TapeLibrary");
        		}

        		// Each drive gets its own device id inside the library's DataObject;
        		// addLibraryTapeDriveRow ties it to libraryDeviceId with its index and element id.
        		Object driveDeviceId = SANDBUtil.addSanManagedObjectRow(librarySanObject,driveName,"NULL","Not Available",System.currentTimeMillis()+"");
            SANDBUtil.addTapeDriveRow(librarySanObject,driveDeviceId,driveType,driveInterfaceType,"DLT III/IV/IIIXT, SDLT", driveState);
            SANDBUtil.addLibraryTapeDriveRow(librarySanObject,driveDeviceId,libraryDeviceId,driveIndex,driveElementId);
            StoragetekUtil.addLibraryTapeDriveRow(librarySanObject,driveDeviceId,driveCodeVersion,driveVersion,driveGetRetries,drivePutRetries, driveCellStatusEnum,driveIdleSeconds,driveNumMounts,driveUsageSampleCount, driveUsageMinimum,driveUsageMaximum);
            SANDBUtil.addScsiInfoRow(librarySanObject,driveDeviceId,driveScsiId);
            SANDBUtil.addProductInfoRow(librarySanObject,driveDeviceId,driveVendor, driveType, driveVendor, driveFirmVer, "Not Available",  driveSerialNumber);
            
        		out.finest("SAN::::StoragetekDataModeller::::modelTapeLibrary()::::Successfully added TapeDrive"+i+" attributes to the DO");
    		}
       }
       // All library and drive rows are stored in one call; an exception in any drive pass stores
       // none of them, though topology objects and events added earlier remain.
       DataAccess.add(librarySanObject);
       out.info("SAN::::StoragetekDataModeller::::modelTapeLibrary()::::Successfully added the TapeLibrary DO to the DB");
	return true;
        } finally {
	// Runs on every exit, including the early return for an agent with no reply.
	target.releaseResources();
        }
	}
	
	/**
	 * This method  generates any overall status polling events for the TapeLibraries/TapeDrives.
	 * @param severity : Event severity (1-5,5 - clear)
	 * @param message : The event message
	 * @param moName : The managedobject name to which the event has to be associated.
	 * @param category : The event category
	 */
	private void generateStatusPollEvent(int severity, String message, String moName,String category){
		out.finest("SAN::::StoragetekDataModeller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
        try{
            InputEvent eventObj = new InputEvent();
            Properties eventProp = new Properties();
            // The entity is the object name plus "_STATE", so a library "lib1" raises events on
            // "lib1_STATE" and its drive "lib1_DRIVE2" on "lib1_DRIVE2_STATE".
            eventProp.put("entity",moName+"_STATE"); // NO I18N
            eventProp.put("source",moName); // NO I18N
            eventProp.put("severity",""+severity); // NO I18N
            eventProp.put("category",category); // NO I18N
            eventProp.put("text",message); // NO I18N
            eventProp.put("time",""+System.currentTimeMillis()); //No i18N
            eventObj.setProperties(eventProp);
            // The event API is looked up through NmsUtil on every call.
            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI"); // NO I18N
            eventAPI.addEvent(eventObj);
        }catch(Exception e){
			out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
	    out.throwing("StoragetekDataModeller","generateStatusPollEvent",e);
        }
	}
}
