/*
 * Polls a tape library and its drives over SNMP, turns the reported status into a severity, stores
 * state and counters through the util classes, and raises an event when the severity changes. test
 * is the poller entry point; it reads the last severity for the object's "_STATE" entity and
 * dispatches on the object type to the library or drive update. The two public String-argument
 * methods run the same updates for trap handling, using the object's current status as the old
 * severity instead. Drive polling has no SNMP settings of its own and reads host, port, timeout
 * and community from the parent library object's properties.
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
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.StoragetekUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class StoragetekStatusPoller implements UserTester
{
	

	static Logger out = Logger.getLogger("com.adventnet.san");

	public int test(ManagedObject mObj, TopoAPI topoApi)
	{	
	  	String moName =  mObj.getName();       				
	  	// Stays -1 if the stored severity cannot be read, which the event rule below treats as "no
	  	// previous severity".
	  	int   oldSeverity  =  -1;
	  	String type = mObj.getType();
	  	String source = moName;
	  	String entity = moName+"_STATE";
	  	try{
			oldSeverity = SANDBUtil.getOldSeverity(source,entity);
		}catch(Exception e){
			out.warning("Problem in getting old severity for "+moName+" : "+e);
		}
		try
		{				
			Long devId = SANDBUtil.getDeviceIdFromMOName(moName);
			if (type.equalsIgnoreCase("TapeLibrary"))
			{
				updateLibraryStatus(devId,mObj,oldSeverity,topoApi,entity);
				// Returns -1 after either handled type; other types, or an update that throws,
				// return the old severity unchanged.
				return -1;
			}	
			else if (type.equalsIgnoreCase("LibraryTapeDrive"))
			{
				updateLibraryTapeDriveStatus(devId,mObj,oldSeverity,topoApi,entity);
				return -1;
			}				
		}catch(Exception e)
		{ 
			out.warning("Problem in status poll for "+mObj.getName());
			e.printStackTrace();
		}
		return oldSeverity;
	}
	
	/**
	 * Starts from the old severity, so a failed request with an error code other than 22 leaves it
	 * unchanged and raises no event.
	 */
	private void updateLibraryStatus(Long deviceId, ManagedObject mObj, int oldSeverity, TopoAPI topoApi, String entity)throws Exception
	{
		int  libSeverity =  oldSeverity;
		String eventMessage = null;
		String ipAddress = ((TopoObject)mObj).getIpAddress();
		int port = ((TopoObject)mObj).getSnmpport();
		String community = ((TopoObject)mObj).getCommunity();
		String timeout = ((TopoObject)mObj).getUserProperty("timeout");
		// Store a default timeout when none is set yet.
		if(timeout == null || timeout.trim().equals("")) {
			timeout = "6";
			mObj.setUserProperty("timeout", timeout);
			topoApi.updateObject(mObj);
		}
		
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(Integer.parseInt(timeout));
		// With partial responses allowed, one failing variable does not discard the others.
		target.setAttemptPartial(true);
		// The order of these four OIDs fixes the indexes read below: 0 status, 1 state, 2 fast
		// load, 3 clean enabled.
		target.setObjectIDList(new String[] {".1.3.6.1.4.1.1211.1.12.3.8.0", ".1.3.6.1.4.1.1211.1.12.3.7.0", ".1.3.6.1.4.1.1211.1.12.3.11.0", ".1.3.6.1.4.1.1211.1.12.3.17.1.0"});
		try
		{
		SnmpVar[] varArr = target.snmpGetVariables();
		if (varArr != null)
		{
			String[] valueArr = SnmpUtil.processResponse(varArr);
			String libStatus = valueArr[0];
			String libState = valueArr[1];				
			String fastLoad =  StoragetekUtil.getLibraryFastLoad(valueArr[2]);
			String cleanEnabled =  StoragetekUtil.getLibraryCleanEnabled(valueArr[3]);
			
			// Severity comes from the raw status value, so it must be computed before libStatus is
			// replaced by its display text on the next line.
			libSeverity =  StoragetekUtil.getLibSeverityFromStatus(libStatus);
			libStatus = StoragetekUtil.getLibraryStatus(libStatus);
			eventMessage ="TAPE LIBRARY STATUS : "+libStatus+", STATE : "+libState;
			StoragetekUtil.updateLibraryState(deviceId,libState);
			// make the policy true if library state is ONLINE
			if(libState.equalsIgnoreCase("ONLINE"))
				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
			else
				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
				
			StoragetekUtil.updateLibraryValues(deviceId,fastLoad,cleanEnabled);

				
		}
		else
		{	int errorCode = target.getErrorCode();
			if(errorCode == 22) //To check if the timeout is really due to connection timing out and not snmp daemon being down
			{
				//To check if the IP is reachable or not by pinging from the nms server.
				Properties p = new Properties();
				p.setProperty("hostName",ipAddress); 
				p.setProperty("pingTimeout","3");
				p.setProperty("pingRetries","5");
				// Both the unreachable and the agent-down outcomes use severity 3; only the
				// message tells them apart.
				libSeverity = 3;
								
				if(!Ping.ping(p))
					eventMessage = "TAPE LIBRARY STATUS : IP NOT REACHABLE" ;
				else
					eventMessage = "TAPE LIBRARY STATUS : SNMP AGENT DOWN" ;
			}
			else
				out.finest("SAN::::StoragetekStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  "+ipAddress+" the errorCode is "+errorCode);
			
		}
		}
		finally
		{
		// Released on every path, including when an exception is thrown above.
		target.releaseResources();
		}
		
		// An event is raised only when the severity changed, except the case new 5 with old -1.
		// For example, old -1 to 5 raises nothing, old -1 to 3 raises one, and old 3 to 3 raises
		// nothing.
		if((libSeverity !=  oldSeverity) && (libSeverity != 5 || oldSeverity != -1))
			generateStatusPollEvent(libSeverity,eventMessage, mObj,"TapeLibrary",entity);
	}
	
	private void updateLibraryTapeDriveStatus(Long devId, ManagedObject mObj, int oldSeverity, TopoAPI topoApi, String entity)throws Exception
	{
		mObj.getName();
		int  driveSeverity =  oldSeverity;
		String eventMessage = null;
		
		//to get the DriveIndex
		int driveIndex = (Integer) SANDBUtil.getCellValueFromDeviceId(devId, "LibraryTapeDrive", "DRIVE_ID", "DRIVE_INDEX");
		
		String parentName = mObj.getParentKey();
		TopoObject parentMO = (TopoObject)topoApi.getByName(parentName);
		Properties parentProps= parentMO.getProperties();
		String ipAddress = parentProps.getProperty("ipAddress");
		// parseInt throws if the parent's snmpport or timeout property is missing or not numeric,
		// ending the poll before any request is sent.
		int port = Integer.parseInt(parentProps.getProperty("snmpport"));
		int timeout = Integer.parseInt(parentProps.getProperty("timeout"));
		String community = parentProps.getProperty("community");
		
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setAttemptPartial(true);
		
		// Ten drive-table OIDs, each suffixed with the drive index. Their order fixes values[0] to
		// values[9] as read below.
		target.setObjectIDList(new String[] {".1.3.6.1.4.1.1211.1.12.4.2.1.10."+driveIndex, ".1.3.6.1.4.1.1211.1.12.4.2.1.11."+driveIndex,".1.3.6.1.4.1.1211.1.12.4.2.1.15."+driveIndex,".1.3.6.1.4.1.1211.1.12.4.2.1.16."+driveIndex,
									 ".1.3.6.1.4.1.1211.1.12.4.2.1.18."+driveIndex, ".1.3.6.1.4.1.1211.1.12.4.2.1.24."+driveIndex,".1.3.6.1.4.1.1211.1.12.4.2.1.25."+driveIndex,".1.3.6.1.4.1.1211.1.12.4.2.1.26."+driveIndex,
									 ".1.3.6.1.4.1.1211.1.12.4.2.1.27."+driveIndex,".1.3.6.1.4.1.1211.1.12.4.2.1.32."+driveIndex
		});
		try
		{
		SnmpVar[] varArr = target.snmpGetVariables();
		// Unlike the library path, a null response raises no event and does no reachability check,
		// so the drive keeps its old severity.
		if (varArr != null)
		{
			String[] values = SnmpUtil.processResponse(varArr);
			String driveState = values[0];
			String driveStatus = values[1];
			String getRetries = values[2];
			String putRetries = values[3];
			String cellStatus =  StoragetekUtil.getDriveCellStatusEnum(values[4]);
			String idleSeconds = values[5];
			String numMounts = values[6];
			String usageSampleCount = values[7];
			String usageMinimum = values[8];
			String usageMaximum = values[9];
				
			driveSeverity = StoragetekUtil.getDriveSeverityFromStatus(driveStatus);	
			driveStatus = StoragetekUtil.getDriveStatus(driveStatus);
			StoragetekUtil.updateDriveState(devId,driveState);
			// Uses the same change rule as the library: old -1 to 5 is silent, while any other
			// change raises an event.
			if((driveSeverity != oldSeverity) && (driveSeverity != 5 || oldSeverity != -1))
			{
				eventMessage = "TAPE DRIVE STATUS : "+driveStatus+", STATE : "+driveState;
				generateStatusPollEvent(driveSeverity,eventMessage, mObj,"TapeLibrary",entity);
			}
						
			// The counters are stored on every successful response, whether or not an event was
			// raised.
			StoragetekUtil.updateDriveValues(devId,getRetries,putRetries,cellStatus,idleSeconds,numMounts,usageSampleCount,usageMinimum,usageMaximum);
		}
		
		}
		finally
		{
		target.releaseResources();
		}
	}

	
	/**
	 * Builds the event as string properties, with severity and the current time in milliseconds
	 * turned into text, and hands it to the event API. Failures are logged and not rethrown, so
	 * the caller's poll still completes.
	 */
	private void generateStatusPollEvent(int severity,String message, ManagedObject mObj,String category,String entity)
	{
		String moName =  mObj.getName();
		try{
			InputEvent  eventObj  =   new InputEvent(); 
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			eventProp.put("time",System.currentTimeMillis()+""); 
			
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}catch(Exception e)
		{
			out.warning("Exception while trying to add a topology event for the object "+moName);
			e.printStackTrace();
		}
		
	}
	
	public boolean updateLibraryStatus(String libMOName)
	{			
		// Trap-triggered refresh. It returns true once the update finishes and false on any
		// exception, including a name that resolves to no object.
		out.finest("SAN::::StoragetekStatusPoller::::updateLibraryStatus():::: invoked from trap filter for "+libMOName);
		try
		{
			
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject libMO = topoApi.getByName(libMOName);
			int severity = libMO.getStatus();
			Long devId = SANDBUtil.getDeviceIdFromMOName(libMOName);
			// Uses the same "_STATE" entity name that test builds, so events from traps and from
			// polls share one entity.
			updateLibraryStatus(devId,libMO,severity,topoApi,libMOName+"_STATE");
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update Tape Library "+libMOName+" status based on trap message");
			e.printStackTrace();
			return false;
		}
	}

	public boolean updateLibraryTapeDriveStatus(String driveMOName)
	{	
		out.finest("SAN::::StoragetekStatusPoller::::updateLibraryTapeDriveStatus():::: invoked from trap filter for "+driveMOName);
		try{
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject driveMO = topoApi.getByName(driveMOName);
			// The current status stands in for the stored old severity, so the change rule
			// compares against what the object shows now.
			int severity = driveMO.getStatus();
			Long devId = SANDBUtil.getDeviceIdFromMOName(driveMOName);
			updateLibraryTapeDriveStatus(devId,driveMO,severity,topoApi,driveMOName+"_STATE");
			return true;
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to update Library Tape Drive "+driveMOName+" status based on trap message");
			e.printStackTrace();
			return false;
		}
	}
	
}
