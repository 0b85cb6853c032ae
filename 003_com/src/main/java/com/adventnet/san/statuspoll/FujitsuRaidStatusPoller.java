/*
 * Polls a Fujitsu RAID array or RAID controller over SNMP, stores the readings through
 * FujitsuRaidUtil and SANDiskUtil, and raises its own fault events. test looks up the stored
 * severity and the device id, then dispatches on the managed object's type to updateRAIDStatus or
 * updateRAIDControllerStatus. Each of those builds an SnmpTarget from the object's address, port,
 * community and timeout, walks one or more OID tables, and converts each row to strings. Status
 * values "2" and "3" become events of severity 2 and 4 through generateFaultEvent. For those two
 * types test returns -1 so the server raises no second event; other types, or a failed poll,
 * return the old severity.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.FujitsuRaidUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class implements status polling logic for Fujitsu RAID.
 */
public class FujitsuRaidStatusPoller implements UserTester
{
    /**
     * One logger shared by all instances; warnings carry the MO name so failures can be traced to
     * a device.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Each array is a list of table columns walked together, and row values come back in the same
     * order as the columns listed here.
     */
    private static final String[] DISK_STATE = { ".1.3.6.1.4.1.211.1.21.1.20.2.25.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.25.2.1.3" };
    /**
     * For the battery, fan and thermal sensor walks, the first column is read as the component
     * identifier and the second as its status.
     */
    private static final String[] BTU_STATUS = { ".1.3.6.1.4.1.211.1.21.1.20.2.13.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.13.2.1.3" };
    private static final String[] CEFAN_STATUS = { ".1.3.6.1.4.1.211.1.21.1.20.2.9.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.9.2.1.3" };
    /**
     * A single column, so each controller row yields one value, read as the controller state.
     */
    private static final String[] CONTROLLER_STATE = { ".1.3.6.1.4.1.211.1.21.1.20.2.1.2.1.3" };
    private static final String[] CETHERMALSENSOR_STATUS = { ".1.3.6.1.4.1.211.1.21.1.20.2.16.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.16.2.1.3" };

    /**
     * Method that implements the status polling logic for the given Fujitsu RAID
     * @param mobj ManagedObject corresponding to the Fujitsu RAID or RAID controller
     * @param topoapi TopoAPI instance to be used to update the MO
     * @return int status value of the MO. If this method directly generates a trap/event for RAID/Controller then it returns -1. This is
     * because -1 denotes the server to not generate event. Otherwise it returns the previously stored severity of the MO.
     */
    public int test(ManagedObject mobj, TopoAPI topoapi)
    {
        String moName = mobj.getName();
        // Stays -1 if the old-severity lookup throws, so a failed lookup for an unhandled type
        // also tells the server to raise no event.
        int severity = -1;
        String type = mobj.getType();
        String source = moName;
        // Key under which the previous severity is stored; the controller events reuse the same
        // _STATE suffix.
        String entity = moName + "_STATE";
        try
        {
            severity = SANDBUtil.getOldSeverity(source, entity);
        }
        catch(Exception e)
        {
            out.warning("Exception while getting the old severity for the device: "+moName);
            e.printStackTrace();
        }
        try
        {
            // The device id keys every store update below and is embedded in the disk MO names.
            Long deviceID = SANDBUtil.getDeviceIdFromMOName(moName);

            // The type match ignores case, so "raid" and "RAID" both take this path.
            if (type.equalsIgnoreCase("RAID"))
            {
                updateRAIDStatus(deviceID, mobj, severity, topoapi, entity);
                /**
                 * As the RAID status polling events are generated from this method
                 * itself, the server has to discard generating the event after this test.
                 * Hence it returns -1 as the status of the MO.
                 */
                return -1;
            }

            if (type.equalsIgnoreCase("RAIDController"))
            {
                updateRAIDControllerStatus(deviceID, mobj, severity, topoapi, entity);
                /**
                 * As the RAID Controller status polling events are generated
                 * from this method itself, the server has to discard generating
                 * the event after this test. Hence it returns -1 as the status
                 * of the MO.
                 */
                return -1;
            }
        }
        catch (Exception e)
        {
            out.warning("Problem in status poll" + mobj.getName() + e.getMessage());
            out.throwing("FujitsuRaidStatusPoller", "test", e);
            e.printStackTrace();
        }
        // Reached for types other than RAID and RAIDController, or when a poll throws and the
        // exception is caught above.
        return severity;
    }

    /**
     * This method implements the RAID status polling. The disk attributes are
     * polled and updated in the disk MOs. It also generates events
     * for battery, fan and thermal sensor status.
     */
    public boolean updateRAIDStatus(Long deviceID,ManagedObject mobj,int currentSeverity,TopoAPI topoapi,String entity) throws Exception
    {

        Properties moProps  = mobj.getProperties();
        String moName = mobj.getName();
        String ipAddress = ((TopoObject) mobj).getIpAddress();
        int port = ((TopoObject) mobj).getSnmpport();
        // The RAID path reads the timeout from the user properties, while the controller path
        // reads it from getProperties.
        String timeout  = ((TopoObject) mobj).getUserProperty("timeout");
        String community = moProps.getProperty("community");

        // A missing or blank timeout becomes "5" and is saved on the object with updateObject, so
        // later polls read the stored value.
        if (timeout == null || timeout.trim().equals(""))
        {
            timeout = "5";
            mobj.setUserProperty("timeout", timeout);
            topoapi.updateObject(mobj);
        }

        SnmpTarget target =  new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        // A non-numeric timeout throws NumberFormatException here; test catches it and returns the
        // old severity without polling.
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        target.setSnmpVersion(0);
        target.setCommunity(community);

        target.setObjectIDList(FujitsuRaidUtil.DISK_ATTRIBUTES);
        // The walk result is passed to rearrangeVarBindTableForHoles with the same column list. A
        // null table skips the whole disk section, including the store update.
        SnmpVarBind[][] diskVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
        FujitsuRaidUtil.DISK_ATTRIBUTES,0);
        ArrayList diskList = new ArrayList();
        if (diskVarBindTable != null)
        {
            for (int diskId=0; diskId < diskVarBindTable.length; diskId++)
            {
                // Rows whose variables cannot be extracted are skipped, so the disk list can hold
                // fewer entries than the table has rows.
                SnmpVar[] diskVarArr = SnmpUtil.getVariablesFromVarBinds(diskVarBindTable[diskId]);
                if (diskVarArr != null)
                {
                    // Strings follow the DISK_ATTRIBUTES column order: [0] identifier, [1] model,
                    // [2] raw state, which FujitsuRaidUtil.diskStatus maps before it is stored.
                    String[] diskResultArr = SnmpUtil.processResponse(diskVarArr);
                    String diskIdentifier = diskResultArr[0];
                    String diskModel = diskResultArr[1];
                    String diskState = FujitsuRaidUtil.diskStatus(diskResultArr[2]);
                    Properties diskProp = new Properties();
                    // The name joins device id and disk identifier: device 7 with identifier "3"
                    // gives "DISK_7_3", so the same disk maps to the same MO on every poll.
                    String diskMOName = "DISK_" + deviceID + "_"+diskIdentifier;
                    out.info("[ FujitsuRaidDataModeller - modelData ] Disk MO Name = "+diskMOName);
                    diskProp.put("MO_PARENT_NAME", moName);
                    diskProp.put("MO_NAME", diskMOName);
                    diskProp.put("MO_DISPLAY_NAME", diskIdentifier);
                    diskProp.put("MO_TYPE", "DISK");
                    diskProp.put("MO_IS_CONTAINER", "false");
                    // Model id "36" matches the first argument of updateDiskDrives below.
                    diskProp.put("MO_MODEL_ID", "36");
                    diskProp.put("MODEL",diskModel);
                    diskProp.put("PARENT_ID", deviceID);
                    diskProp.put("ONLINE_STATE", diskState);
                    diskList.add(diskProp);                    
                }
            }
            // A failed disk update is only logged, so the battery, fan and sensor polls still run.
            try
            {
                SANDiskUtil.updateDiskDrives("36",deviceID, diskList);
            }
            catch( Exception e )
            {
                out.warning("[ EMCClariionUtil- updateDiskDrivesStatus ] Exception while updating disk drive information. Message = " +e.getMessage());
                e.printStackTrace();
            }
        }

        // The same target is reused and only the column list changes, so host, port, community and
        // timeout carry over to each later walk.
        target.setObjectIDList(BTU_STATUS);
        SnmpVarBind[][] batteryVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target .snmpGetAllVariableBindings(),
        BTU_STATUS,0);
        if (batteryVarBindTable != null)
        {
            for (int batteryId=0; batteryId < batteryVarBindTable.length; batteryId++)
            {
                SnmpVar[] batteryVarArr = SnmpUtil.getVariablesFromVarBinds(batteryVarBindTable[batteryId]);
                if (batteryVarArr !=null )
                {
                    String[] batteryResultArr= SnmpUtil.processResponse(batteryVarArr);
                    String batteryIdentifier = batteryResultArr[0];
                    String batteryStatus = batteryResultArr[1];
                    // The status is stored before it is checked, so every polled value is
                    // recorded, not only the faulty ones.
                    FujitsuRaidUtil.updateBatteryStatus(deviceID, batteryIdentifier, batteryStatus);
                    // "2" raises a severity 2 Alarm event and "3" a severity 4 Warning event. Any
                    // other value, such as "1", is only stored and raises nothing.
                    if(batteryStatus.equals("2"))
                    {
                        // The source is the MO's "name" property. The _BTU_STATUS suffix keeps
                        // battery events apart from fan, sensor and state events on the same
                        // device.
                        generateFaultEvent(moProps.getProperty("name"),(moProps.getProperty("name")+"_BTU_STATUS"),"RAID", 2,"BATTERY_STATUS : Alarm");
                    }
                    else if (batteryStatus.equals("3"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),(moProps.getProperty("name")+"_BTU_STATUS"),"RAID", 4,"BATTERY_STATUS : Warning");
                    }
                }
            }
        }

        target.setObjectIDList(CEFAN_STATUS);
        SnmpVarBind[][] fanVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target .snmpGetAllVariableBindings(),
        CEFAN_STATUS,0);
        if (fanVarBindTable != null)
        {
            for (int fId=0; fId < fanVarBindTable.length; fId++)
            {
                SnmpVar[] fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarBindTable[fId]);
                if ( fanVarArr !=null )
                {
                    String[] fanResultArr= SnmpUtil.processResponse(fanVarArr);
                    // As in the battery walk, [0] is the fan identifier and [1] its status.
                    String fanStatus = fanResultArr[1];
                    // Fan statuses follow the same 2/3 mapping as batteries, under the
                    // _CEFAN_STATUS entity.
                    FujitsuRaidUtil.updateCEFanStatus(deviceID, fanResultArr[0], fanStatus);
                    if(fanStatus.equals("2"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_CEFAN_STATUS","RAID", 2,"FAN_STATUS : Alarm");
                    }
                    else if (fanStatus.equals("3"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_CEFAN_STATUS","RAID", 4,"FAN_STATUS : Warning");
                    }
                }
            }
        }

        target.setObjectIDList(CETHERMALSENSOR_STATUS);
        SnmpVarBind[][] sensorVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
        CETHERMALSENSOR_STATUS,0);
        if (sensorVarBindTable != null)
        {
            for (int sensorId=0; sensorId < sensorVarBindTable.length; sensorId++)
            {
                SnmpVar[] sensorVarArr = SnmpUtil.getVariablesFromVarBinds(sensorVarBindTable[sensorId]);
                if ( sensorVarArr != null )
                {
                    String[] sensorResultArr= SnmpUtil.processResponse(sensorVarArr);
                    String thermalSensorStatus = sensorResultArr[1];
                    // Thermal sensor statuses are stored and mapped the same way, under the
                    // _CETHERMALSENSOR_STATUS entity.
                    FujitsuRaidUtil.updateCEThermalSensorStatus(deviceID, sensorResultArr[0], thermalSensorStatus);
                    if(thermalSensorStatus.equals("2"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_CETHERMALSENSOR_STATUS","RAID", 2,"CE_THERMALSENSOR_STATUS : Alarm");
                    }
                    else if (thermalSensorStatus.equals("3"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_CETHERMALSENSOR_STATUS","RAID", 4,"CE_THERMALSENSOR_STATUS : Warning");
                    }
                }
            }
        }
        // Returns true whenever it completes; every failure outside the disk update propagates as
        // an exception to test.
        return true;
    }


    /**
     * This method implements the RAIDController Status Polling. The RAIDController
     * attributes are polled from the device and updated in the Controller MO.
     */
    public boolean updateRAIDControllerStatus(Long deviceID,ManagedObject mobj,int currentSeverity,TopoAPI topoapi,String entity) throws Exception
    {
        Properties moProps = mobj.getProperties();
        String ipAddress = ((TopoObject) mobj).getIpAddress();
        int port = ((TopoObject) mobj).getSnmpport();
        // If this property is blank, the default is written as a user property and the object is
        // updated, as in the RAID path.
        String timeout  = moProps.getProperty("timeout");
        String community = moProps.getProperty("community");

        if (timeout == null || timeout.trim().equals(""))
        {
            timeout = "5";
            mobj.setUserProperty("timeout", timeout);
            topoapi.updateObject(mobj);
        }

        SnmpTarget target =  new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setTimeout(Integer.parseInt(timeout));
        // Unlike the RAID path, only partial attempts are enabled here.
        target.setAttemptPartial(true);
        target.setSnmpVersion(0);
        target.setCommunity(community);

        target.setObjectIDList(CONTROLLER_STATE);

        SnmpVarBind[][] controllerVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
        CONTROLLER_STATE,0);
        if (controllerVarBindTable != null )
        {
            for (int controllerId=0; controllerId < controllerVarBindTable.length; controllerId++)
            {
                SnmpVar[] controllerVarArr = SnmpUtil.getVariablesFromVarBinds(controllerVarBindTable[controllerId]);
                if ( controllerVarArr != null )
                {
                    String[] controllerResultArr= SnmpUtil.processResponse(controllerVarArr);
                    // With one column, [0] is the state. Each row's state is passed to the store
                    // call with only the device id, so with several rows each call gets the next
                    // row's state.
                    String controllerState = controllerResultArr[0];
                    FujitsuRaidUtil.updateRAIDControllerStatus(deviceID, controllerState);
                    // Same mapping as the RAID components: "2" gives severity 2 Alarm, "3" gives
                    // severity 4 Warning, and other values are only stored.
                    if(controllerState.equals("2"))
                    {
                        // Category "RaidController" separates these events from the RAID component
                        // events, which use category "RAID".
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_STATE","RaidController", 2,"CONTROLLER_STATE : Alarm");                    
                    }
                    else if (controllerState.equals("3"))
                    {
                        generateFaultEvent(moProps.getProperty("name"),moProps.getProperty("name")+"_STATE","RaidController", 4,"CONTROLLER_STATE : Warning");
                    }
                }
            }
        }
        return true;
    }

    /**
     * This method generates an event corresponding to the specified value
     * of source, entity, category, severity and message.
     */
    private Object generateFaultEvent(String source,String entity,String category, int severity,String message)throws Exception
    {
        // Failures are logged through throwing and not rethrown, so one failed event does not stop
        // the loop that called this method.
        try
        {
            out.finest("[FujitsuStatusPoller-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
            InputEvent faultEvent= new InputEvent();
            Properties eventProp = new Properties();
            eventProp.put("entity",entity);
            eventProp.put("source", source);
            // All event fields are stored as strings, so the numeric severity and the timestamp
            // are converted with string concatenation.
            eventProp.put("severity",severity+"");
            eventProp.put("category", category);
            eventProp.put("text", message);
            // The event time is the poll time in epoch milliseconds.
            eventProp.put("time", System.currentTimeMillis()+"");
            faultEvent.setProperties(eventProp);

            // The event API is looked up on every call, not cached in a field.
            EventAPI eventApi = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(faultEvent);
        }
        catch (Exception e)
        {
            out.throwing("FujitsuStatusPoller","generateFaultEvent",e);
        }
        // The result is always true, boxed as an Object, and callers ignore it.
        return true;
    }
}
