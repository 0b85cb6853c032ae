/*
 * Polls StorageTek tape libraries and their tape drives over SNMP, stores what it reads, and
 * raises a status event when the derived severity changes. test runs once per managed object. It
 * reads the last recorded severity for the object's "<name>_STATE" entity, looks up the device id,
 * and dispatches by type to the library or the drive path. The two public String overloads do the
 * same for a trap filter, but use the object's current topology status as the old severity. Each
 * path builds an SnmpTarget, fetches a fixed OID list, maps the values through StoragetekUtil into
 * a severity and database updates, and releases the target in a finally block.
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

	/**
	 * Returns -1 for the two handled types, after the update path has raised any event itself.
	 * Other types, and any exception thrown while resolving the device or polling, return the
	 * stored old severity unchanged.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi)
	{
		String moName = mObj.getName();
		// Stays -1 if the lookup below throws. The update paths treat an old value of -1 paired
		// with a new severity of 5 as a case that raises no event.
		int oldSeverity = -1;
		String type = mObj.getType();
		String source = moName;
		// The trap-driven overloads build the same "<name>_STATE" key, so events from both entry
		// points share one source and entity.
		String entity = moName+"_STATE"; 
		try
		{
			oldSeverity = SANDBUtil.getOldSeverity(source, entity);
		}
		catch (Exception e)
		{
			out.warning("Problem in getting old severity for "+moName+" : "+e);
		}
		Long devId = null;
		try
		{
			devId = SANDBUtil.getDeviceIdFromMOName(moName);
			// The type match ignores case, so "tapelibrary" also takes this branch.
			if (type.equalsIgnoreCase("TapeLibrary"))
			{
				updateLibraryStatus(devId, mObj, oldSeverity, topoApi, entity);
				return -1;
			}
			else if (type.equalsIgnoreCase("LibraryTapeDrive"))
			{
				updateLibraryTapeDriveStatus(devId, mObj, oldSeverity, topoApi, entity);
				return -1;				
			}
			return oldSeverity;
		}
		catch (Exception e)
		{
			out.warning("Problem in status poll for "+mObj.getName());
			e.printStackTrace();
		}
		return oldSeverity;
	}

	/**
	 * The severity starts at oldSeverity. If the agent gives no answer and the error is not a
	 * timeout, the final comparison then sees no change and no event is sent.
	 */
	private void updateLibraryStatus(Long deviceId,ManagedObject mObj,
			int oldSeverity,TopoAPI topoApi, String entity) throws Exception
	{
		int libSeverity = oldSeverity;

		String eventMessage = null;
		String ipAddress = ((TopoObject)mObj).getIpAddress();
		int port = ((TopoObject)mObj).getSnmpport();
		String community = ((TopoObject)mObj).getCommunity();	
		String timeout = ((TopoObject)mObj).getUserProperty("timeout");
		// A missing or blank timeout defaults to 6 and is written back to the topology object, so
		// later polls read the stored value instead of defaulting again.
		if (timeout == null || timeout.trim().equals(""))
		{
			timeout = "6";
			mObj.setUserProperty("timeout", timeout);
			topoApi.updateObject(mObj);
		}
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(Integer.parseInt(timeout));
		target.setAttemptPartial(true);
		// The order of these four OIDs fixes which results index each value lands in below:
		// status, state, fast-load, clean-enabled.
		target.setObjectIDList(new String[] {".1.3.6.1.4.1.1211.1.12.3.8.0",".1.3.6.1.4.1.1211.1.12.3.7.0",
				".1.3.6.1.4.1.1211.1.12.3.11.0",".1.3.6.1.4.1.1211.1.12.3.17.1.0"});
		try
		{
		SnmpVar[] varArr = target.snmpGetVariables();
		if (varArr != null)
		{
			String results[] = SnmpUtil.processResponse(varArr);
			String libStatus = results[0];
			String libState = results[1];
			String fastLoad = results[2];
			String cleanEnabled = results[3];
			fastLoad = StoragetekUtil.getLibraryFastLoad(fastLoad);
			cleanEnabled = StoragetekUtil.getLibraryCleanEnabled(cleanEnabled);
			// The severity must be derived from the raw status before the next line replaces
			// libStatus with its display text.
			libSeverity = StoragetekUtil.getLibSeverityFromStatus(libStatus);
			libStatus =  StoragetekUtil.getLibraryStatus(libStatus);
			eventMessage = "TAPE LIBRARY STATUS : "+libStatus+", STATE : "+libState;
			StoragetekUtil.updateLibraryState(deviceId, libState);
			// Only a state equal to ONLINE, ignoring case, marks the library available; any other
			// state marks it unavailable.
			if (libState.equalsIgnoreCase("ONLINE"))
			{
				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
			}
			else
			{
				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);				
			}
			StoragetekUtil.updateLibraryValues(deviceId, fastLoad, cleanEnabled);
		}
		else
		{
			// The error code is read only when no variables came back at all.
			int errorCode = target.getErrorCode();
			// 22: the SNMP request timed out
			if(errorCode == 22) 
			{
				// A ping separates an unreachable host from a reachable one whose SNMP agent did
				// not answer; either way the severity is forced to 3.
				Properties props = new Properties();
				props.setProperty("hostName", ipAddress);
				props.setProperty("pingTimeout", "3");
				props.setProperty("pingRetries", "5");
				libSeverity = 3;
				if (!Ping.ping(props))
				{
					eventMessage = "TAPE LIBRARY STATUS : IP NOT REACHABLE";
				}
				else
				{
					eventMessage = "TAPE LIBRARY STATUS : SNMP AGENT DOWN";
				}
			}
			else
			{
				out.finest("SAN::::StoragetekStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  " + ipAddress+" the errorCode is "+errorCode);
			}
		}
		}
		finally
		{
			// Runs even if an SNMP or database call throws, so the target's resources are always
			// released before the exception reaches test.
			target.releaseResources();
		}
		// no event for a clear severity when there was no previous status
		if (libSeverity != oldSeverity && !(libSeverity == 5 && oldSeverity == -1)) 
		{
			generateStatusPollEvent(libSeverity,eventMessage,mObj,"TapeLibrary", entity);
		}				
	}

	/**
	 * The connection settings come from the parent library's properties. A missing snmpport or
	 * timeout there makes parseInt throw, which the callers catch and log. Unlike the library
	 * path, the event is raised inside the response branch, so a null response changes nothing.
	 */
	private void updateLibraryTapeDriveStatus(Long devId, ManagedObject mObj, int oldSeverity, TopoAPI topoApi, String entity) throws Exception
	{
		String moName = mObj.getName();
		int driveSeverity = oldSeverity;
		String eventMessage = null;
		// The drive index becomes the instance suffix of every OID below; for index 3, each OID
		// ends in ".3".
		int driveIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(devId, "LibraryTapeDrive", "DRIVE_ID", "DRIVE_INDEX");
		String parentName= mObj.getParentKey(); 
		TopoObject parentMO = (TopoObject) topoApi.getByName(parentName);
		Properties parentProps = parentMO.getProperties();
		String ipAddress = parentProps.getProperty("ipAddress");
		int port = Integer.parseInt(parentProps.getProperty("snmpport"));
		int timeout = Integer.parseInt(parentProps.getProperty("timeout"));
		String community = parentProps.getProperty("community");
		
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setAttemptPartial(true);
		// The order of these ten OIDs matches results[0] through results[9] as read below.
		target.setObjectIDList( new String[]
				{".1.3.6.1.4.1.1211.1.12.4.2.1.10."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.11."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.15."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.16."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.18."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.24."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.25."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.26."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.27."+String.valueOf(driveIndex),
				".1.3.6.1.4.1.1211.1.12.4.2.1.32."+String.valueOf(driveIndex)});
		try
		{
		SnmpVar[] varArr = target.snmpGetVariables();
		if (varArr != null)
		{
			String results[] = SnmpUtil.processResponse(varArr);
			String driveState = results[0];
			String driveStatus = results[1];
			String getRetries = results[2];
			String putRetries = results[3];
			String cellStatus = results[4];
			// The cell status is converted to its enum text before it is stored with the other
			// values.
			cellStatus = StoragetekUtil.getDriveCellStatusEnum(cellStatus);
			String idleSeconds = results[5];
			String numMounts = results[6];
			String usageSampleCount = results[7];
			String usageMinimum = results[8];
			String usageMaximum = results[9];

			driveSeverity = StoragetekUtil.getDriveSeverityFromStatus(driveStatus);
			driveStatus =  StoragetekUtil.getDriveStatus(driveStatus);
			StoragetekUtil.updateDriveState(devId, driveState);
			// Same change test as the library path: an event is raised only on a change, and not
			// for a first reading of 5.
			if (driveSeverity != oldSeverity && (!(driveSeverity == 5 && oldSeverity == -1)))
			{
				eventMessage = "TAPE DRIVE STATUS : "+driveStatus+", STATE : "+driveState;
				generateStatusPollEvent(driveSeverity,eventMessage,mObj,"TapeLibrary", entity);
			}
			// The usage counters are stored on every successful poll, whether or not an event was
			// raised.
			StoragetekUtil.updateDriveValues(devId, getRetries, putRetries, cellStatus, idleSeconds, numMounts, usageSampleCount, usageMinimum, usageMaximum);
		}
		}
		finally
		{
			target.releaseResources();
		}
	}

	/**
	 * Every property is passed as a string: the severity and the current time in milliseconds are
	 * converted to decimal text. Failures are logged and swallowed, so event delivery cannot abort
	 * a polling path.
	 */
	private void generateStatusPollEvent(int severity,String message,ManagedObject mObj,String category, String entity)
	{
		String moName = mObj.getName();
		try
		{
			InputEvent eventObj = new InputEvent();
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
		}
		catch(Exception e)
		{
			out.warning("Exception while trying to add a topology event for the object " + moName);
			e.printStackTrace();
		}
	}

	/**
	 * Uses the object's current topology status as the old severity, rebuilds the same entity key,
	 * and returns false on any exception.
	 */
	public boolean updateLibraryStatus(String libMOName)
	{
		out.finest("SAN::::StoragetekStatusPoller::::updateLibraryStatus():::: invoked from trap filter for "+libMOName);
		try
		{
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject libMO = topoApi.getByName(libMOName);
			int severity = libMO.getStatus();
			Long devId = SANDBUtil.getDeviceIdFromMOName(libMOName);
			updateLibraryStatus(devId, libMO, severity, topoApi, libMOName+"_STATE");
			return true;
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to update Tape Library "+libMOName+" status based on trap message");
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Mirrors the library overload for a drive object; the drive's parent must be resolvable by
	 * name in the topology.
	 */
	public boolean updateLibraryTapeDriveStatus(String driveMOName)
	{
		out.finest("SAN::::StoragetekStatusPoller::::updateLibraryTapeDriveStatus():::: invoked from trap filter for "+driveMOName);
		try
		{
			TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
			ManagedObject driveMO = topoApi.getByName(driveMOName);
			int severity = driveMO.getStatus();
			Long devId = SANDBUtil.getDeviceIdFromMOName(driveMOName);
			updateLibraryTapeDriveStatus(devId, driveMO, severity, topoApi, driveMOName+"_STATE");
			return true;
		}
		catch (Exception e)
		{
			out.warning("Exception while trying to update Library Tape Drive "+driveMOName+" status based on trap message");
			e.printStackTrace();
		}
		return false;
	}
}
