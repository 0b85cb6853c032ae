/*
 * Polls tape libraries and their tape drives over SNMP, stores what it reads through the database
 * helpers, and raises events when a severity or error code changes. test looks up the severity
 * last stored for the entity "<object name>_STATE" and then picks a path by the object's type. A
 * TapeLibrary walks the error table, the partition state table and, when enabled, the module
 * table. A LibraryTapeDrive has no SNMP settings of its own and reads its parent node's, including
 * the timeout property that updateLibraryStatus fills in on an object when it is missing. Both
 * update methods report changes through generateStatusPollEvent.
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
import com.adventnet.san.utils.OverlandUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class OverlandStatusPoller implements UserTester
{
	/**
	 * Static, so every poller instance shares it for warnings, finest traces and throwing records.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");		//Logger Config
	
	@Override
	public int test(ManagedObject mobj, TopoAPI topoapi) 
	{
		String moName = mobj.getName();
		int severity = -1;
		String type = mobj.getType();
		String souceName = moName;
		// The same key is used to read the stored severity and as the entity of each raised event,
		// so the two stay matched; for example, "lib1" gives "lib1_STATE".
		String entity = moName+"_STATE";
		
		try
		{
			// If this lookup throws, the exception is ignored and severity stays -1, which is then
			// returned for types this class does not handle.
			severity = SANDBUtil.getOldSeverity(souceName,entity);
			
		}
		catch(Exception e)
		{
		
		}
		try
		{
			Long deviceID = SANDBUtil.getDeviceIdFromMOName(moName);
			if(type.equalsIgnoreCase("TapeLibrary"))
			{
				
				updateLibraryStatus(deviceID, mobj, severity,topoapi,entity);
				// Both handled types return -1 instead of a computed severity, so status changes
				// reach the system only through the events raised inside the update methods.
				return -1;
			}
			else if(type.equalsIgnoreCase("LibraryTapeDrive"))
			{
				
				updateLibraryTapeDriveStatus(deviceID, mobj, severity,topoapi,entity);
				return -1;
			}
		}
		catch(Exception e)
		{
			// Any SNMP, database or parsing failure in either update method ends here; it is
			// logged and control falls through to return the stored severity.
			out.warning("Problem in status poll" + mobj.getName() +e.getMessage());
			out.throwing("OverlandTapeLibraryStatusPoller", "test",e);
			e.printStackTrace();
		}
		return severity;
	}
	
	public void updateLibraryStatus(Long deviceID, ManagedObject mobj, int currentSeverity, TopoAPI topoapi, String entity) throws Exception
	{
		String ipAddress = ((TopoObject)mobj).getIpAddress();
		int port = ((TopoObject)mobj).getSnmpport();
		
		String timeout = ((TopoObject)mobj).getUserProperty("timeout");
		
		// A missing or blank timeout becomes "6". It is saved with updateObject so later polls,
		// and drive polls that read this object as their parent, reuse it.
		if(timeout == null || timeout.trim().equals(""))
		{
			timeout = "6";
			mobj.setUserProperty("timeout",  timeout);
			topoapi.updateObject((ManagedObject)mobj);
		}
		
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(((TopoObject)mobj).getCommunity());
		// A non-numeric timeout property throws NumberFormatException, which propagates to test.
		target.setTimeout(Integer.parseInt(timeout));
		target.setAttemptPartial(true);
		target.setSnmpVersion(1);
		try {
		
		// Each row is read by position: cell 0 is the integer error code, 1 is the severity text,
		// 2 the description and 3 the action.
		String[] ERROR_TABLE = {
				   ".1.3.6.1.4.1.3351.1.3.2.3.3.1.2",
				   ".1.3.6.1.4.1.3351.1.3.2.3.3.1.3",
				   ".1.3.6.1.4.1.3351.1.3.2.3.3.1.4",
				   ".1.3.6.1.4.1.3351.1.3.2.3.3.1.5"
		};
		
		int oldErrorCode = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceID, "OverlandTapeLibrary", "DEVICE_ID", "ERROR_CODE");
		String oldLibraryState = (String)SANDBUtil.getCellValueFromDeviceId(deviceID, "TapeLibrary", "DEVICE_ID", "LIBRARY_STATE");
		
		// Starting from the stored code means that a walk whose rows all lack variables raises no
		// change event.
		int errorCode = oldErrorCode;
		String errorMessage="No Error";
		int errorSeverity = 5;
		
		SnmpVarBind[][] errorTableVarbind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.3", ERROR_TABLE, target);
		
		if(errorTableVarbind != null)
		{
			// Each usable row overwrites code, severity and message, so the last row wins; with
			// rows holding codes 10 and then 12, code 12 is stored.
			for(int j = 0;j < errorTableVarbind.length;j++)
			{
				
				SnmpVar[] errorTableVarArr = SnmpUtil.getVariablesFromVarBinds(errorTableVarbind[j]);
				if(errorTableVarArr != null)
				{
					String[] resultArr = SnmpUtil.processResponse(errorTableVarArr);
					errorCode = SnmpUtil.getIntValue(errorTableVarArr[0], 0);
					errorSeverity = OverlandUtil.getErrorSeverity(resultArr[1]);
					errorMessage = resultArr[2]+","+" Action: "+resultArr[3];
				}
				
			}
			
			// The details are written after every successful walk, even when nothing changed.
			OverlandUtil.updateErrorDetails(deviceID, errorCode, errorMessage);

			if(errorCode != oldErrorCode)
			{
				generateStatusPollEvent(errorSeverity,errorMessage,mobj,"TapeLibrary",entity);
			}
		}
	
		
		int agenterrorCode = -1;
		
		String[] LIBRARY_ATTRIBUTES = {
				".1.3.6.1.4.1.3351.1.3.2.3.2.1.5",
				".1.3.6.1.4.1.3351.1.3.2.3.2.1.6"
		};
		
		// Keeps the caller's severity when the walk fails with an error code other than 22.
		int libSeverity = currentSeverity;
		
		// The library counts as ONLINE unless some partition reports OFFLINE; partitions ONLINE
		// and OFFLINE give OFFLINE.
		String totalLibraryState = "ONLINE";
		
		SnmpVarBind[][] libraryVarBind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.2", LIBRARY_ATTRIBUTES, target);
		if(libraryVarBind != null)
		{
			for(int i =0; i<libraryVarBind.length;i++)
			{
				SnmpVarBind[] libraryInfoVarBind = libraryVarBind[i];
				
				SnmpVar[] libVarArr = SnmpUtil.getVariablesFromVarBinds(libraryVarBind[i]);	
				if(libVarArr != null)
				{
					String[] libresult = SnmpUtil.processResponse(libVarArr);
					// The partition index is the instance suffix left after removing the column
					// prefix from the second cell's OID, so an OID ending ".1.6.2" gives 2.
					int libIndex = Integer.parseInt(SnmpUtil.getInstanceString(libraryInfoVarBind[1], ".1.3.6.1.4.1.3351.1.3.2.3.2.1.6."));
					
					String changerState = OverlandUtil.getChangerState(libresult[0]);
					String libraryState = OverlandUtil.getLibraryState(libresult[1]);
					
					OverlandUtil.updatePartitionLibraryDetails(deviceID, libIndex, changerState, libraryState);
					
					if(libraryState.equalsIgnoreCase("OFFLINE"))
					{
						totalLibraryState = "OFFLINE";
					}
				}
			}
			
			libSeverity = OverlandUtil.getLibrarySeverityFromState(totalLibraryState);
				
			// The case-insensitive comparison means only a real change updates the stored state
			// and the object's availability.
			if(!totalLibraryState.equalsIgnoreCase(oldLibraryState))
			{
				OverlandUtil.updateTapeLibraryState(deviceID, totalLibraryState);
				
				/*
				 * If library is offline or online, set the isAvailable variable of
				 * that object (tapelibrary) 
				 */
				if(totalLibraryState.equalsIgnoreCase("OFFLINE")) 
				{
					SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(), false);
				}
				else
				{
					SANAvailabilityAPI.getInstance().setAvailable(mobj.getName(), true);
				}
				
			}
			
			// This event can fire in the same poll as the error-code event above, because the two
			// checks are independent.
			if(libSeverity != currentSeverity)
			{

				String eventMessage = "LIBRARY STATE "+totalLibraryState;
				
				generateStatusPollEvent(libSeverity,eventMessage,mobj,"TapeLibrary",entity);

			}
		}
		else
		{
			// When the walk returns nothing, the target's error code decides what happens next.
			agenterrorCode = target.getErrorCode();
			if(agenterrorCode == 22)
			{
				
				libSeverity = 3;
				
				if(libSeverity != currentSeverity)
				{
					
					// Ping uses a 3-unit timeout and 5 retries to tell an unreachable host apart
					// from a host whose agent does not answer. It runs only when the severity
					// would change, so repeated failures do not ping again.
					Properties props = new Properties();
					props.setProperty("hostName", ipAddress);
					props.setProperty("pingTimeout", "3");
					props.setProperty("pingRetries", "5");
				
					String eventMessage = "";
					
					if(!Ping.ping(props))	{
						
						eventMessage = "TAPE LIBRARY STATUS:IP NOT REACHABLE";
					}
					else
					{
						eventMessage = "TAPELIBRARY STATUS:SNMP AGENT DOWN";
					}
				
					generateStatusPollEvent(libSeverity,eventMessage,mobj,"TapeLibrary",entity);

				}

			}
			else
			{
				// Any other failure is only traced at finest level and raises no event.
				out.finest("SAN::::OverlandStatusPoller::::updateLibraryStatus::Snmp Request failed for ip:"+ipAddress+"errorcode"+agenterrorCode);
				
			}
		}
		
		
		String[] MODULE_ATTRIBUTES = {
				".1.3.6.1.4.1.3351.1.3.2.5.5.1.3",
				".1.3.6.1.4.1.3351.1.3.2.5.5.1.5"
		};
		
		// The module walk depends only on this property being "true" in any letter case, not on
		// whether the earlier walks succeeded.
		String modulesPresent = (String)mobj.getUserProperty("modulesPresent");
		if(modulesPresent.equalsIgnoreCase("true")) {
		
			SnmpVarBind[][] moduleVarbind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.5.5", MODULE_ATTRIBUTES, target);
			if(moduleVarbind != null) {
				
				for(int i =0; i<moduleVarbind.length;i++)
				{
					SnmpVarBind[] moduleInfoVarBind = moduleVarbind[i];
					
					SnmpVar[] moduleArr = SnmpUtil.getVariablesFromVarBinds(moduleVarbind[i]);	
					
					if(moduleArr != null)
					{
						
						String[] resultArr = SnmpUtil.processResponse(moduleArr);
						// The index comes from the first cell's instance suffix, and the module
						// type is derived from that same index string.
						String modIndex = SnmpUtil.getInstanceString(moduleInfoVarBind[0], ".1.3.6.1.4.1.3351.1.3.2.5.5.1.3.");
						int moduleIndex =Integer.parseInt(modIndex);
						
						String moduleType = OverlandUtil.getModuleType(modIndex);
						
						String moduleState = OverlandUtil.getModuleState(resultArr[0]);
						String moduleConfig = OverlandUtil.getModuleConfig(resultArr[1]);
						
						OverlandUtil.updateModuleDetails(deviceID, moduleIndex, moduleState,moduleType, moduleConfig);
					}
				}
			}
		}
		
		
		} finally {
			// Releases the SNMP target whether the polls finish normally or throw.
			target.releaseResources();
		}

	}
	
	public void updateLibraryTapeDriveStatus(Long deviceID, ManagedObject mobj, int currentSeverity, TopoAPI topoapi, String entity) throws Exception
	{
		String parentKey = mobj.getParentKey();
		// The drive is reached through its parent node's address, community, port and timeout.
		TopoObject parentNode = (TopoObject)topoapi.getByName(parentKey);
		String ipAddress = parentNode.getIpAddress();
		String community = parentNode.getCommunity();
		int port = parentNode.getSnmpport();
		int timeout = Integer.parseInt(parentNode.getUserProperty("timeout"));
		// The stored drive index is appended as the instance suffix to each of the three column
		// OIDs below.
		int driveIndex = (Integer)SANDBUtil.getCellValueFromDeviceId(deviceID, "LibraryTapeDrive", "DRIVE_ID", "DRIVE_INDEX");
		
		int driveSeverity = currentSeverity;
		
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setAttemptPartial(true);
		try {
		
		// Results arrive in this order: cell 0 is the motion value, 1 the raw state code and 2 the
		// clean flag.
		target.setObjectIDList(new String[] {
				".1.3.6.1.4.1.3351.1.3.2.3.1.1.4."+driveIndex,
				".1.3.6.1.4.1.3351.1.3.2.3.1.1.3."+driveIndex,
				".1.3.6.1.4.1.3351.1.3.2.3.1.1.9."+driveIndex
		});
		
		SnmpVar[] varArr = target.snmpGetVariables();
		if(varArr != null)
		{
			String[] resultArr = SnmpUtil.processResponse(varArr);
			String dstMotion = resultArr[0];
			String driveState = OverlandUtil.getDriveStateString(resultArr[1]);			
			String driveCleanRequested = OverlandUtil.cleanRequested(resultArr[2]);
			
			// Keeps at most 49 characters, and this shortened text is what gets stored and placed
			// in the event message.
			if(driveState.length() > 49)
			{
				driveState = driveState.substring(0, 49);
			}
			
			OverlandUtil.updateDriveDetails(deviceID,dstMotion, driveState,driveCleanRequested);
			
			// The severity is derived from the raw state value rather than from the shortened
			// display string.
			driveSeverity = OverlandUtil.getDriveSeverityFromState(resultArr[1]);
			
			if(driveSeverity != currentSeverity)
			{
				
				
				String eventMessage = "DRIVE "+driveIndex+":"+driveState;
				
				// Drive events also use the category "TapeLibrary".
				generateStatusPollEvent(driveSeverity,eventMessage,mobj,"TapeLibrary",entity);
				
			}
		}
		
		} finally {
			target.releaseResources();
		}
		
	}


	/**
	 * Severity and the current time in milliseconds are stored as strings because the event is
	 * built from Properties.
	 */
	public void generateStatusPollEvent(int severity, String eventMessage,ManagedObject mobj,String category, String entity)
	{
		String moName = mobj.getName();
		try
		{
				InputEvent ievent = new InputEvent();
				
				Properties statusProps = new Properties();
				statusProps.put("source", moName);
				statusProps.put("entity", entity);
				statusProps.put("text", eventMessage);
				statusProps.put("category", category);
				statusProps.put("severity", severity+"");
				statusProps.put("time", System.currentTimeMillis()+"");
				
				
				ievent.setProperties(statusProps);
				// The event API is looked up again on every call.
				EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
				
				eventApi.addEvent(ievent);
		}
		catch(Exception e)
		{
			// Failures are only recorded through the logger's throwing call, and the caller is not
			// informed.
			out.throwing("OverlandStatusPoller", "generateSatusPollEvent",e);
		}
	}

}
