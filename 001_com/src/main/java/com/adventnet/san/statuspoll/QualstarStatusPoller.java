/*
 * Polls Qualstar tape libraries and their drives over SNMP on each poll cycle. It stores counters,
 * fibre-channel board readings and drive states through QualstarUtil, and posts status events
 * through the event API. test looks up the last severity recorded for the "<name>_STATE" entity,
 * then dispatches by managed-object type to updateLibraryStatus or updateLibraryTapeDriveStatus.
 * The library's "model" property ("RLS" or "TLS") picks the OID set in both paths. A drive poll
 * takes its address, community, port and timeout from its parent library object, whose "timeout"
 * user property the library poll sets to "6" when blank.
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
import com.adventnet.san.utils.QualstarUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class QualstarStatusPoller implements UserTester 
{

	

	/**
	 * Static, so one logger under the "com.adventnet.san" name is shared by every poller instance.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	
	/**
	 * This method gets call for every poll interval.
	 * @param mobj Managed Object
	 * @param topoapi Topology API Object
	 */
	public int test(ManagedObject mobj, TopoAPI topoapi)
	{
	
		String moName = mobj.getName();
		// Stays -1 if the old-severity lookup throws, and that -1 is then what test returns for
		// unhandled types.
		int severity = -1;

		String type = mobj.getType();

		String source = moName;
		// The same key is passed to the update methods and into every event, so getOldSeverity
		// finds the events this poller posts; for example, MO "lib1" gives "lib1_STATE".
		String entity = moName+"_STATE";

		try {
			// A failure here is only logged, and polling goes on with severity -1.
			severity = SANDBUtil.getOldSeverity(source,entity);
		}catch(Exception e) {
			out.finest("Exception while getting old severity using getOldSeverity()");
			e.printStackTrace();
		}

		
		try
		{
			


			// If this lookup throws, control goes to the catch below, which returns the old
			// severity.
			Long deviceID =  SANDBUtil.getDeviceIdFromMOName(moName);
			
			if(type.equalsIgnoreCase("TapeLibrary"))
			{

				updateLibraryStatus(deviceID,mobj,severity,topoapi,entity);
				// Both handled types return -1 whatever the outcome; any status change is reported
				// through events posted inside the update methods.
				return -1;
				
			}

			if(type.equalsIgnoreCase("LibraryTapeDrive"))
			{
	
				updateLibraryTapeDriveStatus(deviceID,mobj,severity,topoapi,entity);
				return -1;

			}

				
		}
		catch(Exception e)
		{

			out.warning("Problem in status poll" + mobj.getName() + e.getMessage());
			out.throwing("QualstarStatusPoller","test",e);
			e.printStackTrace();
			// On any exception from the update methods, the previously recorded severity is
			// returned unchanged.
			return severity;	
		}
		
		// Types other than TapeLibrary and LibraryTapeDrive are not polled and get the old
		// severity back.
		return severity;
	}
	
	/**
	 * This API does status poll for TapeLibrary device type
	 * @param deviceID device id of the TapeLibrary
	 * @param mobj Managed Object of the TapeLibrary
	 * @param currentSeverity severity of the last status event
	 * @param topoapi Topology API Object
	 * @param entity key of status event
	 */
	public void updateLibraryStatus(Long deviceID,ManagedObject mobj,int currentSeverity, TopoAPI topoapi,String entity) throws Exception {
	
		String ipAddress = ((TopoObject)mobj).getIpAddress();
		int port = ((TopoObject)mobj).getSnmpport();
		String community = ((TopoObject)mobj).getCommunity();
		String timeout   = ((TopoObject)mobj).getUserProperty("timeout");
		// A missing or blank timeout defaults to "6" and is saved on the object with updateObject,
		// so drive polls, which parse the parent's value with no default, can find it.
		if(timeout == null || timeout.trim().equals("")) {
			timeout = "6";
			mobj.setUserProperty("timeout",timeout);
			topoapi.updateObject(mobj); 
		}

		SnmpTarget target = new SnmpTarget();
 		target.setTargetHost(ipAddress);
 		target.setTargetPort(port);
 		target.setCommunity(community);
		// parseInt throws on a non-numeric stored timeout; the exception leaves this method and is
		// handled by test's catch.
		target.setTimeout(Integer.parseInt(timeout));
 		target.setAttemptPartial(true);
		target.setSnmpVersion(0);
		
		// Library status OIDs for RLS and TLS models

		String[] LIBRARYRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.1.10.1.0",".1.3.6.1.4.1.16114.2.1.10.2.0",".1.3.6.1.4.1.16114.2.1.10.3.0",".1.3.6.1.4.1.16114.2.1.10.4.0",".1.3.6.1.4.1.16114.2.1.10.5.0",".1.3.6.1.4.1.16114.2.1.10.6.0",".1.3.6.1.4.1.16114.2.1.6.0",".1.3.6.1.4.1.16114.2.1.7.0",".1.3.6.1.4.1.16114.2.5.1.0"};
		// Nine library OIDs, read below by index: 0-5 are counters, 6 is tested for nonzero, 7 is
		// an events-state code and 8 supplies the event text. The RLS and TLS lists differ only in
		// the branch under the enterprise prefix.
		String[] LIBRARYTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.1.10.1.0",".1.3.6.1.4.1.16114.1.1.10.2.0",".1.3.6.1.4.1.16114.1.1.10.3.0",".1.3.6.1.4.1.16114.1.1.10.4.0",".1.3.6.1.4.1.16114.1.1.10.5.0",".1.3.6.1.4.1.16114.1.1.10.6.0",".1.3.6.1.4.1.16114.1.1.6.0", ".1.3.6.1.4.1.16114.1.1.7.0",".1.3.6.1.4.1.16114.1.5.1.0"};
		// Fiber channel status OIDs for RLS and TLS models
		
		String[] FCRLS_ATTRIBUTES = { ".1.3.6.1.4.1.16114.2.4.1.0",
									  ".1.3.6.1.4.1.16114.2.4.4.0",
									  ".1.3.6.1.4.1.16114.2.4.5.0",
									  ".1.3.6.1.4.1.16114.2.4.6.0",
									  ".1.3.6.1.4.1.16114.2.4.7.0",
									  ".1.3.6.1.4.1.16114.2.4.8.0"};
		// TLS has twelve fibre-channel OIDs in two groups of six (…1.4.1.x and …1.4.2.x), one
		// group per board; RLS has a single group of six.
		String[] FCTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.4.1.1.0",".1.3.6.1.4.1.16114.1.4.1.4.0",".1.3.6.1.4.1.16114.1.4.1.5.0",".1.3.6.1.4.1.16114.1.4.1.6.0",".1.3.6.1.4.1.16114.1.4.1.7.0",".1.3.6.1.4.1.16114.1.4.1.8.0",".1.3.6.1.4.1.16114.1.4.2.1.0",".1.3.6.1.4.1.16114.1.4.2.4.0",".1.3.6.1.4.1.16114.1.4.2.5.0",".1.3.6.1.4.1.16114.1.4.2.6.0",".1.3.6.1.4.1.16114.1.4.2.7.0",".1.3.6.1.4.1.16114.1.4.2.8.0"};
		String[] LIBRARY_ATTRIBUTES = null;
		String[] FC_ATTRIBUTES = null;
		Properties moProps = mobj.getProperties();
		String model = moProps.getProperty("model");

		// Only "RLS" and "TLS" are handled; a null model throws here before any SNMP request is
		// made.
		if(model.equalsIgnoreCase("RLS")) {
			LIBRARY_ATTRIBUTES = LIBRARYRLS_ATTRIBUTES;
			FC_ATTRIBUTES = FCRLS_ATTRIBUTES;
		}
		else if(model.equalsIgnoreCase("TLS")) {
			LIBRARY_ATTRIBUTES = LIBRARYTLS_ATTRIBUTES;
			FC_ATTRIBUTES = FCTLS_ATTRIBUTES;
		}


		target.setObjectIDList(LIBRARY_ATTRIBUTES);
		try {
		// A null result means the GET failed, and the else branch then reads the error code; the
		// try guarantees the finally releases the target.
		SnmpVar[] libraryVar = target.snmpGetVariables();
		if(libraryVar != null) {
			// Of the string results, only index 8 is used, as the event text.
			String[] resultArr = SnmpUtil.processResponse(libraryVar);
			long powerOn = SnmpUtil.getLongValue(libraryVar[0],0L);
			long doorOpens = SnmpUtil.getLongValue(libraryVar[1],0L);
			long cartridgeMoves = SnmpUtil.getLongValue(libraryVar[2],0L);
			long grips = SnmpUtil.getLongValue(libraryVar[3],0L);
			long picks = SnmpUtil.getLongValue(libraryVar[4],0L);
			long places = SnmpUtil.getLongValue(libraryVar[5],0L);

			// A nonzero index-6 value posts a severity-6 event on every poll while it stays
			// nonzero. Unlike the unreachable case, this is not compared against currentSeverity.
			if(SnmpUtil.getLongValue(libraryVar[6],0L) != 0L) {

				generateStatusPollEvent(6, resultArr[8],mobj,"TapeLibrary",entity);
		
			}

			// The index-7 integer is turned into a state string by getLibraryEventsState before it
			// is stored.
			String eventsState = QualstarUtil.getLibraryEventsState(SnmpUtil.getIntValue(libraryVar[7],0));
			
			QualstarUtil.updateQualstarTapeLibraryRow(deviceID, powerOn, doorOpens, cartridgeMoves, grips, picks, places, eventsState,"CURRENT"); //NO I18N
			//Fiber channel status for TapeLibrary
			target.setObjectIDList(FC_ATTRIBUTES);
			// Reuses the same target and connection settings with only the OID list swapped.
			SnmpVar[] fcVar = target.snmpGetVariables(); 
			if(fcVar != null) {
				// The returned strings are not used here; the values are read straight from fcVar.
				SnmpUtil.processResponse(fcVar);

				// RLS returns six values for one board, stored as "MAIN". TLS returns twelve: the
				// first six go to "RIGHT" and the next six to "LEFT", the rows that modelling made.
				String fcPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[0],0));
				int current3VoltSupply = SnmpUtil.getIntValue(fcVar[1],0);
				int current5VoltSupply = SnmpUtil.getIntValue(fcVar[2],0);
				int current12VoltSupply = SnmpUtil.getIntValue(fcVar[3],0);
				int currentAirTemp = SnmpUtil.getIntValue(fcVar[4],0);
				int currentCpuTemp = SnmpUtil.getIntValue(fcVar[5],0);			
				
				if(model.equalsIgnoreCase("RLS")) 
					QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID, fcPresent,  current3VoltSupply, current5VoltSupply, current12VoltSupply, currentAirTemp,  currentCpuTemp,"MAIN"); //NO I18N
				else if(model.equalsIgnoreCase("TLS")) { 

					QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID, fcPresent,  current3VoltSupply, current5VoltSupply, current12VoltSupply, currentAirTemp,  currentCpuTemp,"RIGHT"); //NO I18N

					// The second TLS board comes from indices 6-11, reusing the locals after the
					// "RIGHT" row has been written.
					fcPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[6],0));
					current3VoltSupply = SnmpUtil.getIntValue(fcVar[7],0);
					current5VoltSupply = SnmpUtil.getIntValue(fcVar[8],0);
					current12VoltSupply = SnmpUtil.getIntValue(fcVar[9],0);
					currentAirTemp = SnmpUtil.getIntValue(fcVar[10],0);
					currentCpuTemp = SnmpUtil.getIntValue(fcVar[11],0);
					QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID, fcPresent,  current3VoltSupply, current5VoltSupply, current12VoltSupply, currentAirTemp,  currentCpuTemp,"LEFT"); //NO I18N
				}

			
			}

		}
		else {
			// Read only when the whole GET returned null.
			int agenterrorCode = target.getErrorCode();
			// 22: SNMP agent did not respond
			if(agenterrorCode == 22)
			{
				// An event is posted only when severity 3 differs from the last recorded severity.
				// If the last event was 3, repeated failures post nothing; if it was 5, one event
				// is posted.
				int libSeverity = 3;
				if( libSeverity!= currentSeverity)
				{
							
					Properties props = new Properties();
					props.setProperty("hostName", ipAddress);
					props.setProperty("pingTimeout", "3");
					props.setProperty("pingRetries", "5");
					String eventMessage="";
					// Ping with a 3 timeout and 5 retries tells an unreachable host apart from a
					// host that answers while its agent is silent.
					if ( !Ping.ping ( props ) )
					{
						eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
					}
					else {
						eventMessage = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
					}

					generateStatusPollEvent(libSeverity, eventMessage, mobj, "TapeLibrary",entity);

				}
			}
			else
			{
				// Other error codes are only logged at finest; no event is posted and no status
				// rows are written.
				out.finest("SAN::::QualstarStatusPoller::::updateLibraryStatus::Snmp Request failed for ip:" + ipAddress + "errorcode" + agenterrorCode);
			}

		}
		} finally {
		// Runs on every path, including exceptions, so each poll frees its own target.
		target.releaseResources();
		}
	}
	/**
	 * This API does status poll for TapeLibraryDrive device type
	 * @param deviceID device id of the TapeLibraryDrive
	 * @param mobj Managed Object of the TapeLibraryDrive
	 * @param currentSeverity severity of the last status event
	 * @param topoapi Topology API Object
	 * @param entity key of status event
	 */
	
	public void updateLibraryTapeDriveStatus(Long deviceID,ManagedObject mobj,int currentSeverity, TopoAPI topoapi,String entity)throws Exception {

		// Nine drive OIDs: indices 0-6 are read as flags by their variable type, and 7-8 are read
		// but their values are discarded.
		String[] DRIVERLS_ATTRIBUTES = { ".1.3.6.1.4.1.16114.2.2.6.0",
									     ".1.3.6.1.4.1.16114.2.2.7.0",
										 ".1.3.6.1.4.1.16114.2.2.8.0",
				                         ".1.3.6.1.4.1.16114.2.2.13.0",
										 ".1.3.6.1.4.1.16114.2.2.14.0",
				                         ".1.3.6.1.4.1.16114.2.2.15.0",
										 ".1.3.6.1.4.1.16114.2.2.16.0",
				                         ".1.3.6.1.4.1.16114.2.2.17.0",
										 ".1.3.6.1.4.1.16114.2.2.18.0"};
		String[] DRIVETLS_ATTRIBUTES = { ".1.3.6.1.4.1.16114.1.2.6.0",
									     ".1.3.6.1.4.1.16114.1.2.7.0",
										 ".1.3.6.1.4.1.16114.1.2.8.0",
										 ".1.3.6.1.4.1.16114.1.2.13.0",
										 ".1.3.6.1.4.1.16114.1.2.14.0",
										 ".1.3.6.1.4.1.16114.1.2.15.0",
										 ".1.3.6.1.4.1.16114.1.2.16.0",
										 ".1.3.6.1.4.1.16114.1.2.17.0",
										 ".1.3.6.1.4.1.16114.1.2.18.0"};
		
		
		// The select OID: a SET of the drive index must come before the GET, so that the status
		// OIDs answer for that drive.
		String DRIVETLS_SET = ".1.3.6.1.4.1.16114.1.2.4.0"; //NO I18N
		String DRIVERLS_SET = ".1.3.6.1.4.1.16114.2.2.4.0"; //NO I18N
		

		// A drive object has no SNMP address of its own, so everything is taken from the parent
		// library found by its parent key.
		String parentKey = mobj.getParentKey();
		
		TopoObject parentNode = (TopoObject) topoapi.getByName(parentKey);
		String ipAddress = parentNode.getIpAddress();
		String community = parentNode.getCommunity();
		int port = parentNode.getSnmpport();
		// Parsed with no default; this throws if the parent's timeout is absent or non-numeric,
		// and test's catch handles it.
		int timeout = Integer.parseInt(parentNode.getUserProperty("timeout"));

		SnmpTarget target = new SnmpTarget();
 		target.setTargetHost(ipAddress);
 		target.setTargetPort(port);
 		target.setCommunity(community);
 		target.setTimeout(timeout);
 		target.setSnmpVersion(0);
		target.setAttemptPartial(true);
		//Drive status for TapeLibraryDrive
		String[] DRIVE_ATTRIBUTES = null;
		String DRIVE_SET = null;

		Properties moProps = parentNode.getProperties();
		String model = moProps.getProperty("model");
		if(model.equalsIgnoreCase("RLS")) {
			DRIVE_ATTRIBUTES = DRIVERLS_ATTRIBUTES;
			DRIVE_SET = DRIVERLS_SET;
		}
		else if(model.equalsIgnoreCase("TLS")) {
			DRIVE_ATTRIBUTES = DRIVETLS_ATTRIBUTES;
			DRIVE_SET = DRIVETLS_SET;
		}


		try {
		// The drive index comes from the DRIVE_INDEX column of QualstarLibraryTapeDriveInfo for
		// this DEVICE_ID. It is unboxed, so a null cell throws here, inside the try, and the
		// target is still released.
		int driveIndex = (Integer) SANDBUtil.getCellValueFromDeviceId(deviceID,"QualstarLibraryTapeDriveInfo","DEVICE_ID","DRIVE_INDEX"); 

		// select the drive before reading its status
		target.setObjectID(DRIVE_SET);
		target.snmpSetVariable(new SnmpInt(driveIndex));
		// Both codes must be 0; otherwise nothing is read or stored and the codes are logged at
		// info.
		if(target.getErrorCode() == 0 && target.getExceptionCode() == 0)
		{
			target.setObjectIDList(DRIVE_ATTRIBUTES);
			SnmpVar[] driveVar = target.snmpGetVariables();
			if(driveVar != null) {
				SnmpUtil.processResponse(driveVar);
				String seqModeStarted = "Cannot be Started"; //NO I18N
				// Each flag is decided only by whether the returned variable's type code equals 4,
				// not by its value.
				if(driveVar[0].getType() == 4) 
					seqModeStarted = "Can Be Started"; //NO I18N
				String currentlyCleaning = "OFF"; //NO I18N
				if(driveVar[1].getType() == 4)
					currentlyCleaning = "ON"; // NO I18N
				String driveLoaded = "Not Loaded"; //NO I18N
				if(driveVar[2].getType() == 4)
					driveLoaded  = "Loaded"; //NO I18N
				String driveEmptied  = "Cannot be Emptied"; //NO I18N
				if(driveVar[3].getType() == 4)
					driveEmptied  = "Can be Emptied"; //NO I18N
				String seqState  = "Unknown"; //NO I18N

				// Later checks override earlier ones: if indices 4, 5 and 6 all match, the result
				// is "Active"; if none match, it stays "Unknown".
				if(driveVar[4].getType() == 4)
					seqState  = "Startable"; //NO I18N
				if(driveVar[5].getType() == 4)
					seqState  = "Running"; //NO I18N
				if(driveVar[6].getType() == 4)
					seqState  = "Active"; //NO I18N
				
				SnmpUtil.getIntValue(driveVar[7],0);
				SnmpUtil.getIntValue(driveVar[8],0);

				// Writes only the five derived strings for this drive's device id.
				QualstarUtil.updateQualstarLibraryTapeDrive(deviceID, seqModeStarted,currentlyCleaning,driveLoaded,driveEmptied,seqState);
			}

		}
		else
			out.info("Drive set failed Error Code " + target.getErrorCode() +  "Exception Code " + target.getExceptionCode());

		} finally {
		target.releaseResources();
		}
	}

	/**
	 * This API is to generate the status Event
	 * @param severity severity of event
	 * @param eventMessage Message of event to be generated
	 * @param mobj ManagedObject 
	 * @param category Category of event
	 * @param entity key of event
	*/
	public void generateStatusPollEvent(int severity, String eventMessage, ManagedObject mobj, String category,String entity)
	{
		// Builds an event keyed by source (MO name) and entity, with severity and time stored as
		// strings, and hands it to the EventAPI fetched by name on each call.
		String moName = mobj.getName();


	
		try
		{
			
		
			
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source", moName);
			statusProps.put("entity",entity);
			statusProps.put("text",eventMessage); 	  
			statusProps.put("category", category);  
			statusProps.put("severity", severity + "");
			// Uses the local clock at event creation, in milliseconds.
			statusProps.put("time", System.currentTimeMillis() + "");
			
			ievent.setProperties(statusProps);
		
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");

			eventApi.addEvent(ievent);
			
	
		}
		
		catch(Exception e)
		{
			// Failures are logged through throwing only and not rethrown, so callers go on as if
			// the event was posted.
			out.throwing("QualstarStatusPoller","generateSatusPollEvent",e);     
		}
	}

	
  
}
