/*
 * Polls Qualstar tape libraries and their tape drives over SNMP v1, writes the readings into
 * database rows through QualstarUtil and raises events for alarm states. test is the entry point:
 * it reads the stored severity for the object's "_STATE" entity, then sends library objects to
 * updateLibraryStatus and drive objects to updateLibraryTapeDriveStatus. A drive is polled through
 * its parent library's agent, reusing the library's address, community, port and the timeout that
 * the library poll stores. Both poll paths pick their OID lists from the library's "model"
 * property, RLS or TLS, and report alarms through generateStatusPollEvent.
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
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class QualstarStatusPoller implements UserTester 
{
	/**
	 * Shared by all instances; poll failures are logged here rather than thrown to the caller of
	 * test.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Returns the stored severity for unhandled types or when polling throws, and -1 after a
	 * library or drive poll, so for those types the status shows only through the rows and events
	 * the update methods write. If the old-severity lookup fails, severity stays -1.
	 */
	public int test(ManagedObject mobj,TopoAPI TAPI)
	{
		String moName	= mobj.getName();
		int severity	= -1;
		String type = mobj.getType();
		String source = moName;
		// One key serves both the old-severity lookup and any events raised, e.g. name "lib1"
		// gives "lib1_STATE".
		String entity	= moName + "_"+ "STATE";
		try 
		{
			severity	= SANDBUtil.getOldSeverity(source,entity);
		}
		catch(Exception ex) 
		{
			out.finest("Exception while getting old severity using getOldSeverity()");
			ex.printStackTrace();
		}

		// poll it
		try
		{
			Long deviceID = SANDBUtil.getDeviceIdFromMOName(moName);
			// Types are matched ignoring case; any other type skips polling and falls through to
			// return the old severity.
			if(type.equalsIgnoreCase("TapeLibrary"))
			{
				updateLibraryStatus(deviceID, mobj, severity,TAPI, entity);
				return -1;
			}
			else if(type.equalsIgnoreCase("LibraryTapeDrive"))
			{
				updateLibraryTapeDriveStatus(deviceID, mobj, severity,TAPI, entity);
				return -1;
			}
			
		}
		catch(Exception exc)
		{
			out.warning("Problem in status poll" + mobj.getName() + exc.getMessage());
			out.throwing("QualstarStatusPoller","test",exc);
			exc.printStackTrace();
		}
		return severity;
	}

	/**
	 * Polls the library with its own SNMP settings: a GET of nine library values fills the
	 * "CURRENT" library row and may raise a severity-6 event, then a second GET of the FC values
	 * fills one row for RLS or two for TLS. If the first GET returns null because the agent timed
	 * out, a severity-3 event may be raised. The target is released in finally even when a call
	 * throws.
	 */
	public void updateLibraryStatus(Long deviceID, ManagedObject mobj, int currentSeverity, TopoAPI TAPI, String entity) throws Exception
	{
		String ipAddress =   ((TopoObject)mobj).getIpAddress();
                int port   =  ((TopoObject)mobj).getSnmpport();
                String community =  ((TopoObject)mobj).getCommunity();
                String timeout = ((TopoObject)mobj).getUserProperty("timeout");
                // A missing or blank timeout is set to 6 and saved on the object; the drive poll
                // parses the parent library's timeout with Integer.parseInt, which would throw on
                // null.
                if(timeout == null || timeout.trim().equals(""))
                {
                        timeout = "6";
                        mobj.setUserProperty("timeout",timeout);
                        TAPI.updateObject(mobj);
                }
                SnmpTarget target = new SnmpTarget();
                target.setTargetHost(ipAddress);
                target.setTargetPort(port);
                target.setCommunity(community);
                target.setTimeout(Integer.parseInt(timeout));
                target.setAttemptPartial(true);
                target.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);
		
		// Both library arrays list OIDs in the same order, so the indexes used below (0-5
		// counters, 6 flag, 7 status, 8 text) hold for either model.
		final String [] LIBRARYRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.1.10.1.0",".1.3.6.1.4.1.16114.2.1.10.2.0",".1.3.6.1.4.1.16114.2.1.10.3.0",".1.3.6.1.4.1.16114.2.1.10.4.0",".1.3.6.1.4.1.16114.2.1.10.5.0",".1.3.6.1.4.1.16114.2.1.10.6.0",".1.3.6.1.4.1.16114.2.1.6.0",".1.3.6.1.4.1.16114.2.1.7.0",".1.3.6.1.4.1.16114.2.5.1.0"};
		final String [] LIBRARYTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.1.10.1.0",".1.3.6.1.4.1.16114.1.1.10.2.0",".1.3.6.1.4.1.16114.1.1.10.3.0",".1.3.6.1.4.1.16114.1.1.10.4.0",".1.3.6.1.4.1.16114.1.1.10.5.0",".1.3.6.1.4.1.16114.1.1.10.6.0",".1.3.6.1.4.1.16114.1.1.6.0",".1.3.6.1.4.1.16114.1.1.7.0",".1.3.6.1.4.1.16114.1.5.1.0"};
		final String [] FCRLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.4.1.0",".1.3.6.1.4.1.16114.2.4.4.0",".1.3.6.1.4.1.16114.2.4.5.0",".1.3.6.1.4.1.16114.2.4.6.0",".1.3.6.1.4.1.16114.2.4.7.0",".1.3.6.1.4.1.16114.2.4.8.0"};
		// TLS has two FC blocks of six values each. Indexes 0-5 are stored as "RIGHT" and 6-11 as
		// "LEFT". The RLS list has one block, stored as "MAIN". These are the rows that modelling made.
		final String [] FCTLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.4.1.1.0",".1.3.6.1.4.1.16114.1.4.1.4.0",".1.3.6.1.4.1.16114.1.4.1.5.0",".1.3.6.1.4.1.16114.1.4.1.6.0",".1.3.6.1.4.1.16114.1.4.1.7.0",".1.3.6.1.4.1.16114.1.4.1.8.0",".1.3.6.1.4.1.16114.1.4.2.1.0",".1.3.6.1.4.1.16114.1.4.2.4.0",".1.3.6.1.4.1.16114.1.4.2.5.0",".1.3.6.1.4.1.16114.1.4.2.6.0",".1.3.6.1.4.1.16114.1.4.2.7.0",".1.3.6.1.4.1.16114.1.4.2.8.0"};
		String [] LIBRARY_ATTRIBUTES = null;
		String [] FC_ATTRIBUTES = null;
		Properties moProps = mobj.getProperties();
		// The model property must be set: equalsIgnoreCase on a null model throws, which test
		// catches and logs.
		String model = moProps.getProperty("model");
		if(model.equalsIgnoreCase("RLS"))
		{
			LIBRARY_ATTRIBUTES = LIBRARYRLS_ATTRIBUTES;
			FC_ATTRIBUTES = FCRLS_ATTRIBUTES;
		}
		else if(model.equalsIgnoreCase("TLS"))
		{
			LIBRARY_ATTRIBUTES = LIBRARYTLS_ATTRIBUTES;
			FC_ATTRIBUTES = FCTLS_ATTRIBUTES;
		}
		target.setObjectIDList(LIBRARY_ATTRIBUTES);
                try
                {
                SnmpVar [] libraryVar = target.snmpGetVariables();
                if(libraryVar != null)
                {
		// resultArr holds the response as strings in OID order; only index 8 is used, as event
		// text.
		String [] resultArr = SnmpUtil.processResponse(libraryVar);
		
		long powerOn = SnmpUtil.getLongValue(libraryVar[0],0);
		long doorOpens = SnmpUtil.getLongValue(libraryVar[1],0);
		long cartridgeMoves = SnmpUtil.getLongValue(libraryVar[2],0);
		long grips = SnmpUtil.getLongValue(libraryVar[3],0);
		long picks = SnmpUtil.getLongValue(libraryVar[4],0);
		long places = SnmpUtil.getLongValue(libraryVar[5],0);
		
			// A nonzero value at index 6 raises a severity-6 event on every poll while it stays
			// nonzero, with no comparison against the stored severity.
			long FlipDisk1 = SnmpUtil.getLongValue(libraryVar[6],0);
			if(FlipDisk1 != 0)
			{
				String description = resultArr[8];
				generateStatusPollEvent(6,description,mobj,"TapeLibrary",entity);
			}
		// The status integer at index 7 is turned into a text state by QualstarUtil and stored
		// with the six counters.
		int status = SnmpUtil.getIntValue(libraryVar[7],0);
		String eventsState = QualstarUtil.getLibraryEventsState(status);		
		QualstarUtil.updateQualstarTapeLibraryRow(deviceID,powerOn,doorOpens,cartridgeMoves,grips,picks,places,eventsState,"CURRENT");
		// The same target is reused for the second GET; only its OID list changes.
		target.setObjectIDList(FC_ATTRIBUTES);
		SnmpVar [] fcVar = target.snmpGetVariables();
		if(fcVar != null)
		{
			SnmpUtil.processResponse(fcVar);
			String fcPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[0],0));
			int current3VoltSupply = SnmpUtil.getIntValue(fcVar[1],0);
			int current5VoltSupply = SnmpUtil.getIntValue(fcVar[2],0);
			int current12VoltSupply = SnmpUtil.getIntValue(fcVar[3],0);
			int currentAirTemp = SnmpUtil.getIntValue(fcVar[4],0); 
			int currentCpuTemp = SnmpUtil.getIntValue(fcVar[5],0);
			// A model other than RLS or TLS writes no FC row.
			if(model.equalsIgnoreCase("RLS"))
				QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID,fcPresent,current3VoltSupply,current5VoltSupply,current12VoltSupply,currentAirTemp,currentCpuTemp,"MAIN");
					else if(model.equalsIgnoreCase("TLS"))
					{
				QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID,fcPresent,current3VoltSupply,current5VoltSupply,current12VoltSupply,currentAirTemp,currentCpuTemp,"RIGHT");
				
				String fcLeftPresent = QualstarUtil.getIsPresent(SnmpUtil.getIntValue(fcVar[6],0));
                        	int currentLeft3VoltSupply = SnmpUtil.getIntValue(fcVar[7],0);
                        	int currentLeft5VoltSupply = SnmpUtil.getIntValue(fcVar[8],0);
                        	int currentLeft12VoltSupply = SnmpUtil.getIntValue(fcVar[9],0);
                        	int currentLeftAirTemp = SnmpUtil.getIntValue(fcVar[10],0);
                        	int currentLeftCpuTemp = SnmpUtil.getIntValue(fcVar[11],0);
				QualstarUtil.updateQualstarTapeLibraryFCInfoRow(deviceID,fcLeftPresent,currentLeft3VoltSupply,currentLeft5VoltSupply,currentLeft12VoltSupply,currentLeftAirTemp,currentLeftCpuTemp,"LEFT");
					}
			
		}
                }
                else
                {
                        // Only error code 22 can lead to an event; any other code is just logged
                        // at finest level.
                        int agenterrorCode = target.getErrorCode();
                        // 22: request timed out
                        if(agenterrorCode == 22)
                        {
                        	int libSeverity=3;
					// The event is skipped when severity 3 already matches the stored severity, so
					// a library that stays unreachable is not reported again on each poll.
					if(libSeverity!=currentSeverity)
					{
                                Properties props = new Properties();
                                props.setProperty("hostName",ipAddress);
                                props.setProperty("pingTimeout","3");
                                props.setProperty("pingRetries","5");
                                String description="";
                                // Ping picks the text: no reply means the host is not reachable at
                                // all, a reply means only the SNMP agent is not answering.
                                if(!Ping.ping(props))
                                description = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
                                else
                                description = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
                                 generateStatusPollEvent(libSeverity,description,mobj,"TapeLibrary",entity);
                        }
                }
                else
                 out.finest("SAN::::QualstarStatusPoller::::updateLibraryStatus::Snmp Request failed for ip:"+ipAddress + "errorcode"+ agenterrorCode);
                }
		

                }
                finally
                {
                target.releaseResources();
                }
		return;
	}

	/**
	 * Polls one drive through the parent library's agent: it writes the drive's index to the
	 * model's select OID, and only if that SET reports no error and no exception does it GET nine
	 * drive values and update the drive row. The target is released in finally.
	 */
	public void updateLibraryTapeDriveStatus(Long deviceID, ManagedObject mobj, int currentSeverity, TopoAPI TAPI, String entity) throws Exception 
	{
		final String [] DRIVERLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.2.2.6.0",".1.3.6.1.4.1.16114.2.2.7.0",".1.3.6.1.4.1.16114.2.2.8.0",".1.3.6.1.4.1.16114.2.2.13.0",".1.3.6.1.4.1.16114.2.2.14.0",".1.3.6.1.4.1.16114.2.2.15.0",".1.3.6.1.4.1.16114.2.2.16.0",".1.3.6.1.4.1.16114.2.2.17.0",".1.3.6.1.4.1.16114.2.2.18.0"};
		final String [] DRIVETLS_ATTRIBUTES = {".1.3.6.1.4.1.16114.1.2.6.0",".1.3.6.1.4.1.16114.1.2.7.0",".1.3.6.1.4.1.16114.1.2.8.0",".1.3.6.1.4.1.16114.1.2.13.0",".1.3.6.1.4.1.16114.1.2.14.0",".1.3.6.1.4.1.16114.1.2.15.0",".1.3.6.1.4.1.16114.1.2.16.0",".1.3.6.1.4.1.16114.1.2.17.0",".1.3.6.1.4.1.16114.1.2.18.0"};
		final String DRIVETLS_SET = ".1.3.6.1.4.1.16114.1.2.4.0";
		final String DRIVERLS_SET = ".1.3.6.1.4.1.16114.2.2.4.0";
		String parentKey = mobj.getParentKey();
		// The parent key names the library object; its address, community, port and timeout are
		// used because the drive is reached through the library's agent.
		TopoObject parentNode = (TopoObject)TAPI.getByName(parentKey);
		String ipAddress = parentNode.getIpAddress();
		String community = parentNode.getCommunity();
		int port = parentNode.getSnmpport();
		int timeout = Integer.parseInt(parentNode.getUserProperty("timeout"));
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);
		target.setAttemptPartial(true);
		String [] DRIVE_ATTRIBUTES = null;
		String DRIVE_SET = null;
		Properties moProps = parentNode.getProperties();
		String model = moProps.getProperty("model");
		if(model.equalsIgnoreCase("RLS"))
		{
				DRIVE_ATTRIBUTES = DRIVERLS_ATTRIBUTES;
				DRIVE_SET = DRIVERLS_SET;
		}
		else if(model.equalsIgnoreCase("TLS"))
		{
				DRIVE_ATTRIBUTES = DRIVETLS_ATTRIBUTES;
				DRIVE_SET = DRIVETLS_SET;
		}
		// DRIVE_INDEX comes from the QualstarLibraryTapeDriveInfo row for this device; the cast
		// unboxes, so a null cell throws NullPointerException.
		int driveIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceID,"QualstarLibraryTapeDriveInfo","DEVICE_ID","DRIVE_INDEX");
		try
		{
		// The SET must come first: the GET below runs only after the agent has accepted the drive
		// index.
		target.setObjectID(DRIVE_SET);
		target.snmpSetVariable(new SnmpInt(driveIndex));
		if(target.getErrorCode() == 0 && target.getExceptionCode() == 0)
		{
			target.setObjectIDList(DRIVE_ATTRIBUTES);
			SnmpVar [] driveVar = target.snmpGetVariables();
                if(driveVar != null)
                {
			SnmpUtil.processResponse(driveVar);
			// Each flag depends only on whether its varbind came back with type STRING, not on its
			// content; any other type keeps the default text.
			String seqModeStarted = "Cannot be Started";
                	if(driveVar[0].getType() == SnmpAPI.STRING)
					seqModeStarted = "Can Be Started";
			String currentlyCleaning = "OFF";
				if(driveVar[1].getType() == SnmpAPI.STRING)
					currentlyCleaning = "ON";
			String driveLoaded = "Not Loaded";
				if(driveVar[2].getType() == SnmpAPI.STRING)
					driveLoaded = "Loaded";	
			String driveEmptied = "Cannot be Emptied";
				if(driveVar[3].getType() == SnmpAPI.STRING)
					driveEmptied = "Can be Emptied";
			// Later checks overwrite earlier ones, so index 6 wins over 5 and 5 over 4; e.g. 4 and
			// 5 as STRING with 6 not gives "Running".
			String seqState = "Unknown";
				if(driveVar[4].getType() == SnmpAPI.STRING)
					seqState = "Startable";
				if(driveVar[5].getType() == SnmpAPI.STRING)
					seqState = "Running";
				if(driveVar[6].getType() == SnmpAPI.STRING)
					seqState = "Active";
			SnmpUtil.getIntValue(driveVar[7],0);
			SnmpUtil.getIntValue(driveVar[8],0);
			QualstarUtil.updateQualstarLibraryTapeDrive(deviceID,seqModeStarted,currentlyCleaning,driveLoaded,driveEmptied,seqState);
		}
		}
		else
		{
			// A failed SET leaves the drive row as it was for this poll.
			out.info("Drive set failed Error Code " + target.getErrorCode() + "Exception Code " + target.getExceptionCode());
		}
		}
		finally
		{
		target.releaseResources();
		}

	}

			
	
	/**
	 * Builds an InputEvent from source, entity, text, category, severity and the current time in
	 * milliseconds, all as strings, and hands it to the EventAPI looked up through NmsUtil. Any
	 * failure is only logged through throwing, which Logger records at FINER level, so callers
	 * never see it.
	 */
	public void generateStatusPollEvent(int severity,String eventMessage,ManagedObject mobj,String category,String entity)
	{
	
		 String moName = mobj.getName();
		try
		{
			InputEvent ievent   = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source", moName);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			// Severity is stored as text, e.g. 3 becomes "3".
			statusProps.put("severity", severity + "");
			statusProps.put("time",System.currentTimeMillis()+"");
			ievent.setProperties(statusProps);
			EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		}
		catch(Exception e)
		{
			out.throwing("QualstarStatusPoller","generateSatusPollEvent",e);
		}
	}

}
