/*
 * Polls RAID arrays and RAID controllers over SNMP v1 on each status-poll call, stores what it
 * reads through the utility helpers, and raises status events when a tracked severity changes.
 * test picks the path from the object's type. updateRaidStatus takes its connection settings from
 * the array's first child object and walks a logical-device table. updateRaidControllerStatus
 * reads five scalar values from the controller object itself. Both paths compare each new severity
 * with the last one recorded for the same source and entity, using SANDBUtil.getOldSeverity, so
 * events mark transitions instead of repeating on every poll. generateStatusPollEvent turns each
 * event into a property set and hands it to the event API.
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
import com.adventnet.san.utils.InfortrendUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements UserTester so the poll engine can call test per managed object; every helper is
 * static, so instances keep no state between polls.
 */
public class InfortrendRaidStatusPoller implements UserTester
{
    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.InfortrendRaidStatusPoller");
    
    /**
     * Called by the status poll engine for each configured MO. Updates the status details of a RAID
     * or RAID controller MO and returns -1 for them; for any other type the current status is returned.
     */
    public int test(ManagedObject mObj, TopoAPI topoApi)
    {
		String moName = mObj.getName();
        out.finest("Status Poller called for " + moName);
        // The object's current status is the fallback result: it is returned unchanged for other
        // types and when any step below throws.
        int severity = mObj.getStatus();
		
        String type = mObj.getType();
        // This "<name>_STATE" key is used only on the controller path, as the entity for
        // agent-reachability events and their stored severity.
        String entity = moName + "_STATE";
        try
        {
            // Any exception from here or from either update method lands in the catch below, so a
            // failed poll leaves the status as it was.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            if (type.equalsIgnoreCase("RAID"))
            {
                // Severity changes for the array are reported through events raised inside the
                // update, not through the return value.
                updateRaidStatus(deviceId, mObj, severity, topoApi);
                return -1;
            }
			else if(type.equalsIgnoreCase("RAIDController"))
            {
				updateRaidControllerStatus(deviceId, mObj, severity, topoApi, entity);
				return -1;
			}
            else
            {
                return severity;
            }
        }
        catch (Exception e)
		{
			// The exception is logged and printed; control then falls through to return the
			// unchanged status.
			out.throwing("Exception while trying to perform status poll for " + mObj.getName(), e.getMessage(), e);
            out.warning("Exception while trying to perform status poll for" + mObj.getName() +e.getMessage());
			e.printStackTrace();
		}
        return severity;
    }
    public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception
    {
		out.finest("SAN::::InfortrendStatusPoller::Inside updateRaidStatus");
        // The first child's topology object supplies the address, port, community and timeout used
        // for every query of the array.
        String[] childrenKeys = mObj.getChildrenKeys();
		TopoObject topoObject = null;
		try
		{
			// Any failure here, including an object with no child keys, is logged and ends the
			// poll early without querying the device.
			topoObject = (TopoObject) topoApi.checkOut(childrenKeys[0], 2);
		}
		catch (Exception e)
		{
			out.warning("SAN::::InfortrendStatusPoller::Problem while getting TopoObject for InfortrendRaid" + e.getMessage());
			out.throwing("SAN::::InfortrendStatusPoller::Problem while getting TopoObject for InfortrendRaid", e.getMessage(), e);
			e.printStackTrace();
			return;
		}
		String ipAddress = topoObject.getIpAddress();
		int port = topoObject.getSnmpport();
		String community = topoObject.getCommunity();
		topoApi.updateObject(topoObject, true, true);
		// A missing or non-numeric "timeout" property makes parseInt throw, which propagates to
		// test; unlike the controller path, no default is applied here.
		int timeout = Integer.parseInt(topoObject.getUserProperty("timeout"));
		String moName = mObj.getName();

        //find entrepriseOID from the property
        Properties moProps = mObj.getProperties();
        String enterpriseOID = "1714";//default OID for Infortrend MIBS
        // A configured enterpriseOID replaces the default as the enterprise arc of every OID
        // below, e.g. "1714" yields ".1.3.6.1.4.1.1714.1.9.1.6".
        if (moProps.getProperty("enterpriseOID") != null)
        {
            enterpriseOID = moProps.getProperty("enterpriseOID");
        }

        // One target is shared by the five table helpers and the logical-device walk, which sets
        // its own OID list afterwards.
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(1);
		target.setAttemptPartial(true);
		target.setAttemptComplete(true);
		
		//update disk drive , logical drive , logicalvolume , lun state and partition details
		InfortrendUtil.updateDiskDriveState(deviceId, target, moName, enterpriseOID);
		InfortrendUtil.updateLogicalDriveState(deviceId, target, moName, enterpriseOID);
		InfortrendUtil.updateLogicalVolumeState(deviceId, target, moName, enterpriseOID);
		InfortrendUtil.updateLUNState(deviceId, target, moName, enterpriseOID);
		InfortrendUtil.updatePartitionDetails(deviceId, target, moName, enterpriseOID);
		
		
		/*************************************** LOGICAL DEVICE STATUS ****************************************/

		String[] LOGICALDEVICE_ATTRIBUTES = {".1.3.6.1.4.1." + enterpriseOID + ".1.9.1.6",
                                             ".1.3.6.1.4.1." + enterpriseOID + ".1.9.1.12",
                                             ".1.3.6.1.4.1." + enterpriseOID + ".1.9.1.13"
                                            };

        // Column .6 is read as the device type and column .13 as its status, and the row index
        // comes from the instance suffix of column .6.
        target.setObjectIDList(LOGICALDEVICE_ATTRIBUTES);

		// If no row of a matching type comes back, its summary value keeps this default when the
		// summary row is written.
		String temperatureStatus = "Not Available";
		String upsStatus = "Not Available";
		String batteryStatus = "Not Available";
		String currentStatus = "Not Available";
		String voltageStatus = "Not Available";
		String doorStatus = "Not Available";
		String speakerStatus = "Not Available";
		String slotStatus = "Not Available";
		// These counters persist across rows: when a parsed index is -1, the next power supply or
		// fan continues from the previous number.
		int powerSupIndex = 0;
		int fanIndex = 0;
        // This is reset per row. Types that don't assign it (9, 10 and unmatched types) keep
        // the value -1.
        int logDevSeverity = -1;
        // The walked bindings are regrouped into one varbind array per row, in the column order of
        // the OID list; a null table skips both the loop and the summary update.
        SnmpVarBind [][] luDevVarbind = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), LOGICALDEVICE_ATTRIBUTES, 0);
        if (luDevVarbind != null)
        {
            for (int b = 0; b < luDevVarbind.length; b++)
            {
                SnmpVarBind[] luDevVarbindArr = luDevVarbind[b];
                SnmpVar[] luDeviceArr = SnmpUtil.getVariablesFromVarBinds(luDevVarbindArr);
                if (luDeviceArr != null)
                {
                    SnmpUtil.processResponse(luDeviceArr);
                    int ldevIndex = -1;
                    logDevSeverity = -1;
                    try
                    {
                    // The row index is the OID suffix after the column prefix, e.g.
                    // ".1.3.6.1.4.1.1714.1.9.1.6.3" gives 3.
                    ldevIndex = Integer.parseInt(SnmpUtil.getInstanceString(
                                                         luDevVarbindArr[0],
                                                         ".1.3.6.1.4.1." + enterpriseOID + ".1.9.1.6."));
                    }
                    catch (Exception ex)
					{
						out.finest("Unable to get the index of logical device");
						ex.printStackTrace();
						// An unparseable index skips only this row, and the
						// summary update after the loop still runs.
						continue;
					}
                    // The type code decides both the type name and, together with the status code,
                    // the status text and severity.
                    int logDevType = SnmpUtil.getIntValue(luDeviceArr[0], 0);
                    String logDeviceType = InfortrendUtil.getLogicalDeviceType(logDevType);
                    int logDevStatus = SnmpUtil.getIntValue(luDeviceArr[2], 0);
                    String logDeviceStatus = InfortrendUtil.getLogicalDeviceStatus(logDevStatus, logDevType);
                    // Types 1 and 2 are stored per device under their index, while the other
                    // handled types only fill the summary values written after the loop.
                    switch (logDevType)
					{
                        case 1:
                            String powerSupplyStatus = "Not Available";
                            if (ldevIndex != -1){
                                powerSupIndex = ldevIndex;
                            }else{
                                powerSupIndex ++;
                            }
                            powerSupplyStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            InfortrendUtil.updateInfortrendPowerSupplyStatus(deviceId, powerSupIndex, powerSupplyStatus);
                            break;
                        case 2:
                            String fanStatus = "Not Available";
                            fanStatus = logDeviceStatus;
                            if (ldevIndex != -1){
                                fanIndex = ldevIndex;
                            } else{
                                fanIndex ++;
                            }
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            InfortrendUtil.updateInfortrendFanStatus(deviceId, fanIndex, fanStatus);
                            break;
                        case 3:
                            temperatureStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            break;
                        case 4:
                            upsStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            break;
                        case 5:
                            voltageStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            break;
                        case 6:
                            currentStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            break;
                        // Types 9 and 10 record status text but set no severity, so logDevSeverity
                        // remains -1 for these rows.
                        case 9:
                            doorStatus = logDeviceStatus;
                            break;
                        case 10:
                            speakerStatus = logDeviceStatus;
                            break;
                        case 11:
                            batteryStatus = logDeviceStatus;
                            logDevSeverity = InfortrendUtil.getLogicalDeviceSeverity(logDevStatus, logDevType);
                            break;
                    }

                    /*
                    * Generates an Status Event for a Failed Logical Device.
                    */
                    String entity = moName + "_" + logDeviceType + "_" + ldevIndex +"";
                    // Events and stored severities are keyed per device, e.g. object "R1", type
                    // name T and index 2 give "R1_T_2".
                    int oldSeverity = SANDBUtil.getOldSeverity(mObj.getName(), entity);
                    // An event fires only when the severity changed, unless a first-seen device is
                    // at 5, and only for types below 8 or type 11; e.g. old -1 and new 5 gives
                    // none, old 5 and new 1 gives one.
                    if ((logDevSeverity != oldSeverity) &&
                        (!((oldSeverity == -1) && (logDevSeverity == 5))) &&
                        (!((logDevType >= 8) && (logDevType != 11))))
                    {
                        generateStatusPollEvent(logDevSeverity, (logDeviceType+"-"+logDeviceStatus), mObj, entity, "RAID");
                    }
                }
            }
            // The summary row is written once, after all rows, so it reflects the last row seen of
            // each type.
            InfortrendUtil.updateInfortrendLogicalDeviceStatus(deviceId, temperatureStatus,
                                                          upsStatus, batteryStatus,
                                                          voltageStatus , currentStatus,
                                                          doorStatus ,speakerStatus, slotStatus);
        }
        out.finest("SAN::::InfortrendRaidStatusPoller::successfully updated logical device related details ");
    }

/**
 * The method updates status of raid controller
 * @param deviceId - long value
 * @param mObj - ManagedObject of the RAID Controller
 * @param currentSeverity - current severity of the device
 * @param topoApi - TopoAPI object for this operation
 * @param entity - name of the entity
 * @throws java.lang.Exception - General Exception
 */
public static void updateRaidControllerStatus(Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi, String entity) throws Exception
{
	// The controller object itself is cast to a topology object for its connection settings; a
	// failed cast throws to test.
	String ipAddress = ((TopoObject)mObj).getIpAddress();
	int port = ((TopoObject)mObj).getSnmpport();
	String community = ((TopoObject)mObj).getCommunity();
	String timeout = ((TopoObject)mObj).getUserProperty("timeout");

	// A blank or absent timeout is set to 6 and saved on the object, so later polls read it
	// directly.
	if(timeout == null || timeout.trim().equals(""))
	{
		timeout = "6";  //setting default timeout value.
		mObj.setUserProperty("timeout" , timeout);
		topoApi.updateObject(mObj);
	}
	String parentKey = mObj.getParentKey();//get parent key
	// The enterprise OID is taken from the parent object's properties, not from the controller's
	// own.
	ManagedObject parentMO = topoApi.getByName(parentKey);//get parent managed object
	Properties parentMOProps = parentMO.getProperties();

	String enterpriseOID = "1714";//default OID for Infortrend MIBS
	if (parentMOProps.containsKey("enterpriseOID"))
	{   //get enterprise OID from the monitored object
		enterpriseOID = parentMOProps.getProperty("enterpriseOID");
		out.fine( "modelInfortrendRaid : EnterprisOID " +enterpriseOID );
	}

	SnmpTarget target = new SnmpTarget();
	target.setTargetHost(ipAddress);
	target.setTargetPort(port);
	target.setCommunity(community);
	target.setTimeout(Integer.parseInt(timeout));
	target.setAttemptPartial(true);
	target.setSnmpVersion(1);
	// Five scalar instances are requested, and the code below reads the values by position 0 to 4,
	// so the list order must match.
	target.setObjectIDList(new String[] {
					".1.3.6.1.4.1." + enterpriseOID + ".1.1.4.4.0",
					".1.3.6.1.4.1." + enterpriseOID + ".1.1.4.8.0",
					".1.3.6.1.4.1." + enterpriseOID + ".1.1.5.9.0",
					".1.3.6.1.4.1." + enterpriseOID + ".1.1.6.4.0",
					".1.3.6.1.4.1." + enterpriseOID + ".1.1.6.1.0"});
	// A null result means the request failed, and the else branch then decides from the target's
	// error code.
	SnmpVar[] raidControllerArr = target.snmpGetVariables();

	if (raidControllerArr != null)
	{
		// Each of the first three raw values is reduced by one before getPowerOf, and the long
		// result is stored as text, e.g. a raw 4 becomes getPowerOf(3).
		String curQueuedIOCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[0], 0) - 1));
		String curLunNum = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[1], 0) - 1));
		String curTagCount = Long.toString(InfortrendUtil.getPowerOf(SnmpUtil.getIntValue(raidControllerArr[2], 0) - 1));
		Properties redControllerStatusProps = InfortrendUtil.getRedundantControllerStatus(SnmpUtil.getIntValue(raidControllerArr[3], 0));
		Properties redControllerConfigProps = InfortrendUtil.getRedundantControllerConfig(SnmpUtil.getIntValue(raidControllerArr[4], 0));
		String rcFunctionality = redControllerConfigProps.getProperty("RedundantControllerFunctionality");
        boolean redAvailable = true;
        // When the functionality text contains "Not Supported", both the redundant-status update
        // and its event are skipped.
        if (rcFunctionality.indexOf("Not Supported") != -1)
        {
            redAvailable = false;
        }
		String currentStatus = redControllerStatusProps.getProperty("CurrentStatus");
		String originalCtlrRole = redControllerStatusProps.getProperty("OriginalControllerRole");
		String currentCtlrRole = redControllerStatusProps.getProperty("CurrentControllerRole");

		//update the table with the above values
		InfortrendUtil.updateRaidControllerHostSide(deviceId, curQueuedIOCount, curLunNum);
		InfortrendUtil.updateRaidControllerDriveSide(deviceId, curTagCount);
        if (redAvailable){
            InfortrendUtil.updateRedundantControllerStatus(deviceId, currentStatus, originalCtlrRole, currentCtlrRole, rcFunctionality);
        }
        /*
         * Generate status poll events if the controller status has changed, if the controller down in failed primary mode, set the availability status to false;
         */
        String ctlrEntity = "REDUNDANT_CONTROLLER_STATUS";
        if (redAvailable){
            int ctlrOldSeverity = SANDBUtil.getOldSeverity(mObj.getName(), ctlrEntity);
            // The severity comes from the same raw status value that produced the status
            // properties above.
            int curCtlrSeverity = InfortrendUtil.getRedundantControllerSeverity(SnmpUtil.getIntValue(raidControllerArr[3], 0));
            // An event needs a known severity: for a first reading it is any value but 5, and
            // afterwards any change; e.g. old -1 and new 1 fires, old 5 and new 5 does not.
            if(curCtlrSeverity != -1 && ((ctlrOldSeverity == -1 && curCtlrSeverity != 5) || (ctlrOldSeverity != -1 && curCtlrSeverity != ctlrOldSeverity))){
                String statusMessage = "";
                // Severity 1 marks the object unavailable and 5 marks it available; any other
                // severity raises an event with an empty message and leaves availability alone.
                if(curCtlrSeverity == 1){
                    statusMessage += "Controller Down , Redundant enabled as Primary";
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
                }else if(curCtlrSeverity == 5){
                statusMessage += "Controller UP , Redundant Role Secondary";
                    SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
                }
                generateStatusPollEvent(curCtlrSeverity, statusMessage, mObj, ctlrEntity, "RAID");
            }
        }
		
		out.finest("SAN::::InfortrendRaidStatusPoller::sucessfully updated raid controller related details ");
		// After a successful read, a stored agent severity that is known and not 5 is cleared by a
		// severity-5 "OK" event; with no stored value, no event is sent.
		int oldTotSeverity = SANDBUtil.getOldSeverity(mObj.getName(), entity);
		if(oldTotSeverity != -1 && oldTotSeverity != 5)
		{
			String totEventMessage = "RAID CONTROLLER SNMP AGENT :: OK";
			generateStatusPollEvent(5, totEventMessage, mObj, entity, "RAID");
		}

	}
	else
	{
		int agenterrorCode = target.getErrorCode();
		// Only error code 22 leads to an event; any other failure code is just logged.
		if(agenterrorCode == 22)
		{
			int severity = 1;
			// The check is against the object's current status, not a stored entity severity, so
			// no new event is raised while the object is already at 1.
			if(severity != currentSeverity)
			{
				Properties props = new Properties();
				props.setProperty("hostName", ipAddress);
				props.setProperty("pingTimeout", "3");
				props.setProperty("pingRetries", "5");
				String eventMessage = "";
				// A ping with a 3 timeout and 5 retries tells an unreachable host apart from a
				// host whose SNMP agent is not answering.
				if (!Ping.ping(props))
				{
					eventMessage = "RAID CONTROLLER STATUS:IP NOT REACHABLE";
				}
				else
				{
					eventMessage = "RAID CONTROLLER STATUS:SNMP AGENT DOWN";
				}
				generateStatusPollEvent(severity, eventMessage, mObj, entity, "RAID");
			}
		}
		else
		{
			out.finest("SAN::::InfortrendRaidStatusPoller::::updateRaidControllerStatus::Snmp Request failed for ip:" + ipAddress + "errorcode" + agenterrorCode);
		}
	}
}
/**
 * Builds the event from string properties stamped with the current time in milliseconds; any
 * failure is only logged, so callers go on polling.
 */
public static void generateStatusPollEvent(int severity, String eventMessage, ManagedObject mobj, String entity, String category)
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
            statusProps.put("severity", severity + "");
            statusProps.put("time", System.currentTimeMillis() + "");
            ievent.setProperties(statusProps);
            EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(ievent);
        }
        catch (Exception e)
        {
            out.throwing("InfortrendRaidStatusPoller", "generateSatusPollEvent", e);
        }
    }
}
