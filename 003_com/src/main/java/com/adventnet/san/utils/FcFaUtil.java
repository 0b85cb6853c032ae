package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the Fibre Alliance MIB (.1.3.6.1.3.94) values of FC switches and keeps their status in the
 * FcSwitch, Port, FcPort, FcFaSwitchPort and FcFaSwitchSensor tables. Null, non-numeric or unlisted
 * codes give "Not Available", as in McDataUtil.
 */
public class FcFaUtil
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    private static final String NA = "Not Available";

    /** The text of code in names, where names[0] stands for code 1. */
    private static String decode(String code, String[] names)
    {
        return decode(code, 1, names);
    }

    /** The text of code in names, where names[0] stands for code first (BrocadeUtil uses it too). */
    static String decode(String code, int first, String[] names)
    {
        try
        {
            int value = Integer.parseInt(code.trim()) - first;
            return (value >= 0 && value < names.length && names[value] != null) ? names[value] : NA;
        }
        catch (Exception e)
        {
            return NA;
        }
    }

    static int parse(String code)
    {
        try
        {
            return Integer.parseInt(code.trim());
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /** connUnitStatus. */
    public static String getSwitchOperStatus(String operStatus)
    {
        return decode(operStatus, new String[] {"UNKNOWN", "UNUSED", "OK", "WARNING", "FAILED"});
    }

    /** connUnitState. */
    public static String getSwitchAdminStatus(String adminStatus)
    {
        return decode(adminStatus, new String[] {"UNKNOWN", "ONLINE", "OFFLINE"});
    }

    /** connUnitStatus and connUnitSensorStatus: OK (3) gives 5, WARNING (4) gives 4, FAILED (5) gives 1, others 6. */
    public static int getSeverityFromStatus(String statusArg)
    {
        switch (parse(statusArg))
        {
            case 3 : return 5;
            case 4 : return 4;
            case 5 : return 1;
            default : return 6;
        }
    }

    /** connUnitPortState. */
    public static String getPortAdminStatus(String adminStatus)
    {
        return decode(adminStatus, new String[] {"UNKNOWN", "ONLINE", "OFFLINE", "BYPASSED", "DIAGNOSTICS"});
    }

    /** connUnitPortStatus. */
    public static String getPortOperStatus(String operStatus)
    {
        return decode(operStatus, new String[] {"UNKNOWN", "UNUSED", "READY", "WARNING", "FAILURE",
            "NOTPARTICIPATING", "INITIALIZING", "BYPASS", "OLS"});
    }

    /** connUnitPortStatus: READY (3) gives 5, WARNING (4) gives 4, FAILURE (5) gives 1, others 6. */
    public static int getPortSeverityFromStatus(String statusArg)
    {
        return getSeverityFromStatus(statusArg);
    }

    /** connUnitPortState: ONLINE (2) gives 5, OFFLINE (3) gives 1, others 6. */
    public static int getPortSeverityFromAdminState(String adminState)
    {
        switch (parse(adminState))
        {
            case 2 : return 5;
            case 3 : return 1;
            default : return 6;
        }
    }

    /** connUnitPortType, the same codes as the HBA ports use. */
    public static String getPortType(String typeArg)
    {
        return HBAUtil.getPortType(typeArg);
    }

    /** connUnitPortTransmitterType. */
    public static String getPortTransmitterType(String typeArg)
    {
        return decode(typeArg, new String[] {"UNKNOWN", "OTHER", "UNUSED", "SHORTWAVE", "LONGWAVE", "COPPER",
            "SCSI", "LONGWAVE NO OFC", "SHORTWAVE NO OFC", "LONGWAVE LED", "SSA"});
    }

    /** connUnitPortModuleType. */
    public static String getPortModuleType(String typeArg)
    {
        return decode(typeArg, new String[] {"UNKNOWN", "OTHER", "GBIC", "EMBEDDED", "GLM", "GBIC SERIAL ID",
            "GBIC NO SERIAL ID", "GBIC NOT INSTALLED", "SMALL FORM FACTOR"});
    }

    /** connUnitPortHWState. */
    public static String getPortHardwareState(String stateArg)
    {
        return decode(stateArg, new String[] {"UNKNOWN", "FAILED", "BYPASSED", "ACTIVE", "LOOPBACK", "TXFAULT",
            "NO MEDIA", "LINK DOWN"});
    }

    /** connUnitPrincipal: "NO" (2) or "YES" (3). */
    public static String isPrincipalSwitch(String roleArg)
    {
        return decode(roleArg, new String[] {"UNKNOWN", "NO", "YES"});
    }

    /** connUnitEventType. */
    public static String getEventType(String typeArg)
    {
        return decode(typeArg, new String[] {"UNKNOWN", "OTHER", "STATUS", "CONFIGURATION", "TOPOLOGY"});
    }

    /** connUnitSensorStatus. */
    public static String getSensorStatus(String statusArg)
    {
        return decode(statusArg, new String[] {"UNKNOWN", "OTHER", "OK", "WARNING", "FAILED"});
    }

    /** connUnitSensorType. */
    public static String getSensorType(String typeArg)
    {
        return decode(typeArg, new String[] {"UNKNOWN", "OTHER", "BATTERY", "FAN", "POWER-SUPPLY", "TRANSMITTER",
            "ENCLOSURE", "BOARD", "RECEIVER"});
    }

    /**
     * connUnitSnsPortType, the FC-GS port type byte, given as a number or as hex ("0x01", "01"):
     * 1 N_PORT, 2 NL_PORT, 3 F/NL_PORT, 0x7F NX_PORT, 0x81 F_PORT, 0x82 FL_PORT, 0x84 E_PORT, 0x85 B_PORT.
     */
    public static String getNsPortType(String typeArg)
    {
        int type;
        try
        {
            String t = typeArg.trim().toLowerCase().replaceAll("^0x", "").replaceAll("[^0-9a-f]", "");
            type = Integer.parseInt(t, 16);
        }
        catch (Exception e)
        {
            return NA;
        }
        switch (type)
        {
            case 0x01 : return "N_PORT";
            case 0x02 : return "NL_PORT";
            case 0x03 : return "F/NL_PORT";
            case 0x7F : return "NX_PORT";
            case 0x81 : return "F_PORT";
            case 0x82 : return "FL_PORT";
            case 0x84 : return "E_PORT";
            case 0x85 : return "B_PORT";
            default : return NA;
        }
    }

    /** The vendor named in the (lower case) switch description, or "Not Available". */
    public static String getVendor(String description)
    {
        String[][] vendors = {{"brocade", "Brocade"}, {"mcdata", "McData"}, {"qlogic", "QLogic"},
            {"lightsand", "LightSand"}, {"cisco", "Cisco"}};
        for (int i = 0; description != null && i < vendors.length; i++)
        {
            if (description.indexOf(vendors[i][0]) != -1)
            {
                return vendors[i][1];
            }
        }
        return NA;
    }

    /** connUnitPortSpeed is in kilobytes a second: 125000 of them make 1 Gb/s. */
    public static String getSpeedFromKbpsToGbps(int speed)
    {
        double gbps = Math.round(speed * 8 / 100000.0) / 10.0;
        return gbps == Math.floor(gbps) ? String.valueOf((long) gbps) : String.valueOf(gbps);
    }

    /** The name of a sensor MO of the switch moName. */
    public static String getSensorName(String moName, String sensorType, String sensorIdx)
    {
        return moName + "_" + sensorType + "_" + sensorIdx;
    }

    /**
     * The reading in a connUnitSensorMessage: its last number (e.g. "Fan 1, speed 6800 RPM" gives
     * "6800"), or the message itself when it holds none (e.g. a power supply's "OK"). The messages
     * of all vendors are read alike.
     */
    public static String getSensorValue(String vendor, String sensorType, String sensorMessage)
    {
        if (sensorMessage == null)
        {
            return null;
        }
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(sensorMessage);
        String value = null;
        while (m.find())
        {
            value = m.group();
        }
        return value != null ? value : sensorMessage.trim();
    }

    public static void addSensorRow(DataObject dataObject, Object switchId, Object sensorId, String sensorIdx,
        String sensorType, String sensorStatus, String currentValue) throws Exception
    {
        Row row = new Row("FcFaSwitchSensor");
        row.set("SWITCH_ID", switchId);
        row.set("SENSOR_ID", sensorId);
        row.set("SENSOR_TYPE", sensorType);
        row.set("SENSOR_STATUS", sensorStatus);
        row.set("CURRENT_VALUE", currentValue);
        dataObject.addRow(row);
    }

    /** The SENSOR_ID of the switch's sensor whose MO name ends with its index, or null. */
    public static Long getSensorId(Long switchId, String sensorIdx)
    {
        try
        {
            String switchName = SANDBUtil.getMONameFromDeviceId(switchId);
            DataObject dataObject = DataAccess.get("FcFaSwitchSensor",
                new Criteria(new Column("FcFaSwitchSensor", "SWITCH_ID"), switchId, 0));
            Iterator rows = dataObject.getRows("FcFaSwitchSensor");
            while (rows.hasNext())
            {
                Row row = (Row) rows.next();
                Long sensorId = new Long(row.get("SENSOR_ID").toString());
                String name = getSensorName(switchName, (String) row.get("SENSOR_TYPE"), sensorIdx);
                if (name.equals(SANDBUtil.getMONameFromDeviceId(sensorId)))
                {
                    return sensorId;
                }
            }
        }
        catch (Exception e)
        {
            out.warning("Exception while trying to get the sensor id of switch " + switchId + " sensor " + sensorIdx);
        }
        return null;
    }

    public static boolean updateTemperatureSensor(Long sensorId, String sensorStatus, String currentValue)
    {
        if (sensorId == null)
        {
            return false;
        }
        Hashtable keyColumns = new Hashtable();
        keyColumns.put("SENSOR_ID", sensorId);
        Properties props = new Properties();
        props.setProperty("SENSOR_STATUS", sensorStatus);
        props.setProperty("CURRENT_VALUE", currentValue);
        SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "FcFaSwitchSensor", props);
        return true;
    }

    /** The stored reading of the sensor MO as a whole number, or -1 when there is none. */
    public static int fetchSensorReading(String sensorMOName)
    {
        try
        {
            Long sensorId = SANDBUtil.getDeviceIdFromMOName(sensorMOName);
            Object value = SANDBUtil.getCellValueFromDeviceId(sensorId, "FcFaSwitchSensor", "SENSOR_ID", "CURRENT_VALUE");
            return (int) Double.parseDouble(value.toString().trim());
        }
        catch (Exception e)
        {
            out.warning("No sensor reading for " + sensorMOName + " : " + e.getMessage());
            return -1;
        }
    }

    /** A null status leaves its column as it is. */
    public static boolean updateSwitchStatusFields(Long deviceId, String operStatus, String adminStatus)
    {
        if (deviceId == null)
        {
            return false;
        }
        Hashtable keyColumns = new Hashtable();
        keyColumns.put("DEVICE_ID", deviceId);
        Properties props = new Properties();
        if (operStatus != null) props.setProperty("OPER_STATUS", operStatus);
        if (adminStatus != null) props.setProperty("ADMIN_STATUS", adminStatus);
        SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "FcSwitch", props);
        return true;
    }

    /** Port OPER_STATUS, and the FcFaSwitchPort states that are given (a null one stays as it is). */
    public static boolean updatePortStatusFields(Long deviceId, String operStatus, String adminStatus, String hardwareState)
    {
        Properties props = new Properties();
        if (adminStatus != null) props.setProperty("ADMIN_STATUS", adminStatus);
        if (hardwareState != null) props.setProperty("PORT_HARDWARE_STATE", hardwareState);
        return updatePortStatusFields(deviceId, operStatus, "FcFaSwitchPort", props);
    }

    /** Port OPER_STATUS, and the given states in the switch's own port table (nothing there when none is given). */
    static boolean updatePortStatusFields(Long deviceId, String operStatus, String portTable, Properties states)
    {
        if (deviceId == null)
        {
            return false;
        }
        if (!states.isEmpty())
        {
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("PORT_ID", deviceId);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns, portTable, states);
        }
        Hashtable portKey = new Hashtable();
        portKey.put("DEVICE_ID", deviceId);
        SANDBUtil.updateCellValueBasedOnDeviceId(portKey, "Port", "OPER_STATUS", operStatus);
        return true;
    }

    /** SPEED goes to the Port row and TYPE to the FcPort row of the port. */
    public static boolean updatePortProps(Long deviceId, Properties portProps)
    {
        Hashtable portKey = new Hashtable();
        portKey.put("DEVICE_ID", deviceId);
        if (portProps.getProperty("SPEED") != null)
        {
            SANDBUtil.updateCellValueBasedOnDeviceId(portKey, "Port", "SPEED", portProps.getProperty("SPEED"));
        }
        Hashtable fcKey = new Hashtable();
        fcKey.put("PORT_ID", deviceId);
        if (portProps.getProperty("TYPE") != null)
        {
            SANDBUtil.updateCellValueBasedOnDeviceId(fcKey, "FcPort", "TYPE", portProps.getProperty("TYPE"));
        }
        return true;
    }
}
