/*
 * Builds the SNMP OID lists for the Hitachi Lightning RAID agent, turns raw column values into
 * display text, and keeps the device's rows in the Lightning tables. The column OID arrays come
 * from columns(), which appends column numbers to a table entry OID. Every add*Row method goes
 * through row(), which sets DEVICE_ID and then the given column and value pairs into a Row added
 * to the caller's DataObject. The update methods change stored rows by device id through
 * SANDBUtil. checkStatusAndGenerateEvent keeps the last status of each component in one static
 * table shared by all callers, so the events it raises depend on the order of the polls.
 * updateLDEVs joins these steps: it reads the LDEV table over SNMP, builds fresh rows, and then
 * replaces the device's stored LDEV rows.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * OID lists, value decoders, status events and table writers of the Hitachi Lightning RAID,
 * used by its discovery, modeller and status poller.
 */
public class HitachiLightningUtil
{
    /**
     * Shared with other classes, since it is public; the methods here use it only for warnings
     * when an event or an SNMP read fails.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san");

    // The RAID agent's MIB lies under .1.3.6.1.4.1.116.5.11.4; its traps come under .116.3.11.4.
    private static final String RAID_MIB = ".1.3.6.1.4.1.116.5.11.4.1.1";

    /** Product name, microcode version, agent version, DKC count (scalars). */
    public static final String[] SVP_ATTRIBUTES = {RAID_MIB + ".1.0", RAID_MIB + ".2.0", RAID_MIB + ".3.0", RAID_MIB + ".4.0"};

    /** Serial number, nick name, firmware version, product name. */
    public static final String[] DKC_ATTRIBUTES = columns(RAID_MIB + ".5.1", 4);

    /** Serial number, then processor, internal bus, cache, shared memory, power supply, battery, fan, environment. */
    public static final String[] DKC_STATUS_ATTRIBUTES = columns(RAID_MIB + ".6.1", 9);

    /** Serial number, then power supply, fan, environment, drive. */
    public static final String[] DKU_ATTRIBUTES = columns(RAID_MIB + ".7.1", 5);

    // The configuration and utilization tables below are read by column position; their OIDs
    // are not known here, so they stay empty and the sections that read them are skipped.
    public static final String[] CACHE_ATTRIBUTES = {};
    public static final String[] CHA_ATTRIBUTES = {};
    public static final String[] CHIP_ATTRIBUTES = {};
    public static final String[] DKA_ATTRIBUTES = {};
    public static final String[] ACP_ATTRIBUTES = {};
    public static final String[] PORT_ATTRIBUTES = {};
    public static final String[] WWN_ATTRIBUTES = {};
    public static final String[] LUN_ATTRIBUTES = {};
    public static final String[] LDEV_ATTRIBUTES = {};
    public static final String[] LU_ATTRIBUTES = {};
    public static final String[] LU_PATH_ATTRIBUTES = {};
    public static final String[] LUSE_ATTRIBUTES = {};
    public static final String[] CHP_UTIL_ATTRIBUTES = {};
    public static final String[] DKP_UTIL_ATTRIBUTES = {};
    public static final String[] DKA_CSW_UTIL_ATTRIBUTES = {};
    public static final String[] CHA_CSW_UTIL_ATTRIBUTES = {};
    public static final String[] CSW_CACHE_UTIL_ATTRIBUTES = {};
    public static final String[] CHA_SM_UTIL_ATTRIBUTES = {};
    public static final String[] DKA_SM_UTIL_ATTRIBUTES = {};

    /**
     * For entry E and count 3 this gives E.1, E.2 and E.3 in that order, so index i of the array
     * holds column i+1. DKC_STATUS_ATTRIBUTES thus has the serial number at index 0 and
     * environment at index 8.
     */
    private static String[] columns(String entry, int count)
    {
        String[] oids = new String[count];
        for(int i = 0; i < count; i++)
        {
            oids[i] = entry + "." + (i + 1);
        }
        return oids;
    }

    /** Status values 1..5 of the DKC and DKU hardware columns, and the event severity of each. */
    public static final String[] STATUS_INFO = {"Not Available", "Normal", "Acute Failure", "Serious Failure", "Moderate Failure", "Service Failure"};
    /**
     * Matches STATUS_INFO index by index: Normal gets 5, Acute Failure 1, Service Failure 4. The 0
     * at index 0 means no severity, and checkStatusAndGenerateEvent treats it as an unknown
     * status.
     */
    private static final int[] STATUS_SEVERITY = {0, 5, 1, 2, 3, 4};

    public static String getStatusInfo(int status)
    {
        // This check is what keeps the array index in bounds. Inside 1..5 the status is the index
        // itself, so 3 gives "Serious Failure", while 0, 6 or a negative value gives "Not
        // Available".
        if(HitachiUtil.isValueOutsideMinMaxRange(status, 1, 5)) return STATUS_INFO[0];
        return STATUS_INFO[status];
    }

    /** Last status seen for each component, keyed by MO name and entity. */
    private static Hashtable lastStatus = new Hashtable();

    /**
     * Raises an event when a component's status changes. The first status seen raises one only
     * when it is a failure; an unknown status raises none.
     */
    public static void checkStatusAndGenerateEvent(String status, String component, String moName, String entity, String category)
    {
        int severity = 0;
        // The loop starts at 1, so "Not Available" never matches. The match is exact and
        // case-sensitive, which means status must be one of the STATUS_INFO texts, such as those
        // returned by getStatusInfo.
        for(int i = 1; i < STATUS_INFO.length; i++)
        {
            if(STATUS_INFO[i].equals(status)) severity = STATUS_SEVERITY[i];
        }
        // An unknown text returns before lastStatus is touched, so a poll that gives no usable
        // status leaves the remembered status as it was.
        if(severity == 0) return;
        String key = moName + "_" + entity;
        // put stores the new status and returns the previous one. The status is therefore
        // remembered even when no event follows.
        Object old = lastStatus.put(key, status);
        // Example: the first poll gives Normal, which is stored with no event. The next poll gives
        // Moderate Failure, which raises severity 3. A repeat of Moderate Failure raises nothing.
        // A later Normal raises severity 5, which reports the recovery.
        if(status.equals(old) || (old == null && severity == 5)) return;
        try
        {
            // When this fails, the new status is already in lastStatus. The next poll with the
            // same status therefore does not try to raise the event again.
            SANUtil.generateEvent(moName, key, category, severity, component + " status is " + status);
        }
        catch(Exception e)
        {
            out.warning("Unable to raise the event for " + key + " : " + e.getMessage());
        }
    }

    /** Two decimals in GB. */
    public static String convertKBToGB(int kBytes)
    {
        // The value is divided by 1024 twice, so 2097152 KB gives "2.00 GB". String.format follows
        // the default locale, so the decimal separator can be a comma. Because the argument is an
        // int, the largest result is about 2048 GB.
        return String.format("%.2f", kBytes / 1024.0 / 1024.0) + " GB";
    }

    /**
     * Returns the utilization name and value of a row: the name joins the index columns with ':'
     * (four for the CSW tables, three for the others), the value is the next column.
     */
    public static String[] getUtilVarValues(SnmpVar[] cols, boolean csw)
    {
        // The first three columns are joined as the name, or the first four for the CSW tables, so
        // cols must hold at least that many entries. Example: with csw false and columns 1, 2, 3,
        // 45, the name is "1:2:3" and the value is "45".
        int parts = csw ? 4 : 3;
        StringBuilder name = new StringBuilder();
        for(int i = 0; i < parts; i++)
        {
            if(i > 0) name.append(':');
            // Each index column is read with SnmpUtil.getIntValue, using 0 as its fallback
            // argument.
            name.append(SnmpUtil.getIntValue(cols[i], 0));
        }
        // A missing or null value column gives SnmpUtil.NOT_AVAILABLE rather than an exception.
        String value = (cols.length > parts && cols[parts] != null) ? cols[parts].toString().trim() : SnmpUtil.NOT_AVAILABLE;
        return new String[] {name.toString(), value};
    }

    private static String textOf(String value)
    {
        // A null or blank string becomes SnmpUtil.NOT_AVAILABLE; any other string is returned
        // trimmed.
        if(value == null || value.trim().equals("")) return SnmpUtil.NOT_AVAILABLE;
        return value.trim();
    }

    private static String textOf(int value)
    {
        // Zero or a negative code becomes SnmpUtil.NOT_AVAILABLE, and any other code is shown as
        // its number, so getCHAType(4) gives "4".
        if(value <= 0) return SnmpUtil.NOT_AVAILABLE;
        return Integer.toString(value);
    }

    public static String getPortType(String type)
    {
        return textOf(type);
    }

    public static String getDeviceEmulation(String emulation)
    {
        return textOf(emulation);
    }

    public static String getCHAType(int type)
    {
        return textOf(type);
    }

    public static String getCHAOperationMode(int mode)
    {
        return textOf(mode);
    }

    public static String getLUCommandType(int type)
    {
        return textOf(type);
    }

    public static String getRelationToLUSE(int relation)
    {
        return textOf(relation);
    }

    /** A truth value: 1 is true, 2 is false. */
    public static String getLUPathExistence(int exists)
    {
        // Any value other than 1 or 2, including 0, gives SnmpUtil.NOT_AVAILABLE.
        if(exists == 1) return "Yes";
        if(exists == 2) return "No";
        return SnmpUtil.NOT_AVAILABLE;
    }

    public static String getPortFibreAddress(int fibreAddress)
    {
        return HitachiUtil.getFibreAddress(fibreAddress);
    }

    public static String getPortFibreTopology(int topology)
    {
        return HitachiUtil.getPortTopology(topology);
    }

    private static Row row(String table, Object deviceId, Object[] columnsAndValues)
    {
        Row row = new Row(table);
        row.set("DEVICE_ID", deviceId);
        // columnsAndValues alternates column name and value, so it must have an even length and a
        // String at each even index. An odd length fails on the last name, and a non-String name
        // fails on the cast.
        for(int i = 0; i < columnsAndValues.length; i += 2)
        {
            row.set((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return row;
    }

    public static void addLightningRaidRow(DataObject dataObject, Object deviceId, String productName, String microCode, String agentVersion, int totalDKC) throws Exception
    {
        // TOTAL_DKC is stored as a String here, while the serial numbers and other numbers in the
        // tables below are stored as Integer objects.
        dataObject.addRow(row("LightningRaid", deviceId, new Object[] {"PRODUCT_NAME", productName, "MICRO_CODE", microCode,
            "AGENT_VERSION", agentVersion, "TOTAL_DKC", Integer.toString(totalDKC)}));
    }

    public static void addLightningDKCRow(DataObject dataObject, Object deviceId, int serialNo, String nickName, String fwVersion, String productName) throws Exception
    {
        dataObject.addRow(row("LightningDKC", deviceId, new Object[] {"DKC_SERIAL_NO", new Integer(serialNo), "NICK_NAME", nickName,
            "FW_VERSION", fwVersion, "PRODUCT_NAME", productName}));
    }

    public static void addLightningDKCStatusRow(DataObject dataObject, Object deviceId, int serialNo, String processor, String internalBus, String cache,
        String sharedMemory, String powerSupply, String battery, String fan, String environment) throws Exception
    {
        dataObject.addRow(row("LightningDKCStatus", deviceId, new Object[] {"DKC_STATUS_SLNO", new Integer(serialNo), "PROCESSOR", processor,
            "INTERNAL_BUS", internalBus, "CACHE", cache, "SHARED_MEMORY", sharedMemory, "POWER_SUPPLY", powerSupply, "BATTERY", battery,
            "FAN", fan, "ENVIRONMENT", environment}));
    }

    public static void addLightningDKURow(DataObject dataObject, Object deviceId, int serialNo, String powerSupply, String fan, String environment, String drive) throws Exception
    {
        dataObject.addRow(row("LightningDKU", deviceId, new Object[] {"DKU_SERIAL_NO", new Integer(serialNo), "POWER_SUPPLY", powerSupply,
            "FAN", fan, "ENVIRONMENT", environment, "DRIVE", drive}));
    }

    public static void addLightningLDEVRow(DataObject dataObject, Object deviceId, int serialNo, int cuNo, int ldevNo, String emulation, String luse,
        String luPath, String size, String raidLevel, String slotSize) throws Exception
    {
        dataObject.addRow(row("LightningLDEV", deviceId, new Object[] {"LDEV_SLNO", new Integer(serialNo), "CU_NO", new Integer(cuNo),
            "LDEV_NO", new Integer(ldevNo), "EMULATION_TYPE", emulation, "LUSE_RELATION", luse, "LU_PATH", luPath, "DEVICE_SIZE", size,
            "RAID_LEVEL", raidLevel, "SLOT_SIZE", slotSize}));
    }

    public static void addLightningLURow(DataObject dataObject, Object deviceId, int serialNo, int cuNo, int ldevNo, String emulation, int luCount,
        String size, String luPath, String luType) throws Exception
    {
        dataObject.addRow(row("LightningLU", deviceId, new Object[] {"LU_SLNO", new Integer(serialNo), "CU_NO", new Integer(cuNo),
            "LDEV_NO", new Integer(ldevNo), "EMULATION_TYPE", emulation, "LU_COUNT", new Integer(luCount), "LU_SIZE", size,
            "LU_PATH", luPath, "LU_TYPE", luType}));
    }

    public static void addLightningLUPathRow(DataObject dataObject, Object deviceId, int serialNo, int portId, int scsiId, int lun, int cuNo, int ldevNo) throws Exception
    {
        dataObject.addRow(row("LightningLUPath", deviceId, new Object[] {"LU_PATH_SLNO", new Integer(serialNo), "PORT_ID", new Integer(portId),
            "SCSI_ID", new Integer(scsiId), "LUN", new Integer(lun), "CU_NO", new Integer(cuNo), "LDEV_NO", new Integer(ldevNo)}));
    }

    /** The top device's CU and LDEV are the key that the LDEV details join on. */
    public static void addLightningLUSERow(DataObject dataObject, Object deviceId, int serialNo, int topCUNo, int topLDEVNo, int targetCUNo, int targetLDEVNo) throws Exception
    {
        // The top device's numbers go to CU_NO and LDEV_NO, and the target's go to the TRGT_DEVICE
        // columns.
        dataObject.addRow(row("LightningLUSE", deviceId, new Object[] {"LUSE_SLNO", new Integer(serialNo), "CU_NO", new Integer(topCUNo),
            "LDEV_NO", new Integer(topLDEVNo), "TRGT_DEVICE_CU", new Integer(targetCUNo), "TRGT_DEVICE_LDEV", new Integer(targetLDEVNo)}));
    }

    public static void addLightningCacheRow(DataObject dataObject, Object deviceId, int serialNo, String total, String used, String remain) throws Exception
    {
        dataObject.addRow(row("LightningCache", deviceId, new Object[] {"CACHE_SLNO", new Integer(serialNo), "TOTAL_CACHE", total,
            "USED_CACHE", used, "REMAIN_CACHE", remain}));
    }

    public static void addLightningCHARow(DataObject dataObject, Object deviceId, int serialNo, int clusterNo, int chaNo, String name, String type, String mode) throws Exception
    {
        dataObject.addRow(row("LightningCHA", deviceId, new Object[] {"CHA_SLNO", new Integer(serialNo), "CHA_CLUSTER_NO", new Integer(clusterNo),
            "CHA_NO", new Integer(chaNo), "CHA_NAME", name, "CHA_TYPE", type, "CHA_MODE", mode}));
    }

    public static void addLightningCHIPRow(DataObject dataObject, Object deviceId, int serialNo, int clusterNo, int chaNo, int chpNo, String name) throws Exception
    {
        dataObject.addRow(row("LightningCHIP", deviceId, new Object[] {"CHP_SLNO", new Integer(serialNo), "CHP_CLUSTER_NO", new Integer(clusterNo),
            "CHA_NO", new Integer(chaNo), "CHP_NO", new Integer(chpNo), "CHP_NAME", name}));
    }

    public static void addLightningDKARow(DataObject dataObject, Object deviceId, int serialNo, int clusterNo, int dkaNo, String name) throws Exception
    {
        dataObject.addRow(row("LightningDKA", deviceId, new Object[] {"DKA_SLNO", new Integer(serialNo), "DKA_CLUSTER_NO", new Integer(clusterNo),
            "DKA_NO", new Integer(dkaNo), "DKA_NAME", name}));
    }

    public static void addLightningACPRow(DataObject dataObject, Object deviceId, int serialNo, int clusterNo, int dkaNo, int dkpNo, String name) throws Exception
    {
        dataObject.addRow(row("LightningACP", deviceId, new Object[] {"DKP_SLNO", new Integer(serialNo), "DKP_CLUSTER_NO", new Integer(clusterNo),
            "DKA_NO", new Integer(dkaNo), "DKP_NO", new Integer(dkpNo), "DKP_NAME", name}));
    }

    public static void addLightningUtilRow(DataObject dataObject, Object deviceId, String type, String name, String value) throws Exception
    {
        dataObject.addRow(row("LightningUtil", deviceId, new Object[] {"UTIL_TYPE", type, "UTIL_NAME", name, "UTIL_VALUE", value}));
    }

    public static void addPortHostMapRow(DataObject dataObject, String raidPortWWN, String hostPortWwn, Object portDeviceId) throws Exception
    {
        // The argument order differs from HitachiUtil's: this method takes the port's device id
        // last and passes it first.
        HitachiUtil.addPortHostMapRow(dataObject, portDeviceId, raidPortWWN, hostPortWwn);
    }

    public static void addPortLunMapRow(DataObject dataObject, String raidPortWWN, int lunNo, Object portDeviceId) throws Exception
    {
        // The same reordering applies here, with the device id moved from last to first.
        HitachiUtil.addPortLunMapRow(dataObject, portDeviceId, raidPortWWN, lunNo);
    }

    public static void updateDKCStatus(Long deviceId, Integer serialNo, String processor, String internalBus, String cache, String sharedMemory,
        String powerSupply, String battery, String fan, String environment)
    {
        Hashtable keyColumns = new Hashtable();
        // A stored row is found by DEVICE_ID together with DKC_STATUS_SLNO. Properties.put throws
        // on a null value, so every status argument must be non-null.
        keyColumns.put("DEVICE_ID", deviceId);
        keyColumns.put("DKC_STATUS_SLNO", serialNo);
        Properties rowProps = new Properties();
        rowProps.put("PROCESSOR", processor);
        rowProps.put("INTERNAL_BUS", internalBus);
        rowProps.put("CACHE", cache);
        rowProps.put("SHARED_MEMORY", sharedMemory);
        rowProps.put("POWER_SUPPLY", powerSupply);
        rowProps.put("BATTERY", battery);
        rowProps.put("FAN", fan);
        rowProps.put("ENVIRONMENT", environment);
        SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "LightningDKCStatus", rowProps);
    }

    public static void updateDKUStatus(Long deviceId, Integer serialNo, String powerSupply, String fan, String environment, String drive)
    {
        // A stored row is found by DEVICE_ID and DKU_SERIAL_NO. As in updateDKCStatus, each status
        // value must be non-null.
        Hashtable keyColumns = new Hashtable();
        keyColumns.put("DEVICE_ID", deviceId);
        keyColumns.put("DKU_SERIAL_NO", serialNo);
        Properties rowProps = new Properties();
        rowProps.put("POWER_SUPPLY", powerSupply);
        rowProps.put("FAN", fan);
        rowProps.put("ENVIRONMENT", environment);
        rowProps.put("DRIVE", drive);
        SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "LightningDKU", rowProps);
    }

    public static void updateUtilValues(Long deviceId, String type, String name, String value)
    {
        // A stored row is found by device, type and name. The name is expected in the colon-joined
        // form built by getUtilVarValues, so the keys line up with the rows made by
        // addLightningUtilRow.
        Hashtable keyColumns = new Hashtable();
        keyColumns.put("DEVICE_ID", deviceId);
        keyColumns.put("UTIL_TYPE", type);
        keyColumns.put("UTIL_NAME", name);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "LightningUtil", "UTIL_VALUE", value);
    }

    /**
     * Reads the LDEV table again and replaces the device's LDEV rows with it. The rows stay as
     * they are when the table can't be read.
     */
    public static void updateLDEVs(Long deviceId, SnmpTarget target, String moName) throws Exception
    {
        // The OID list must be set before snmpGetAllVariableBindings so the walk covers the LDEV
        // columns. SnmpUtil helpers then arrange the bindings into one SnmpVar array per row, and
        // a null result means nothing could be read.
        target.setObjectIDList(LDEV_ATTRIBUTES);
        SnmpVar[][] ldevVar = SnmpUtil.getVariablesTableFromVarBindsTable(
            SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), LDEV_ATTRIBUTES, 0));
        if(ldevVar == null)
        {
            out.warning("Unable to retrieve LDEV informations of " + moName + " Error : " + target.getErrorString());
            return;
        }
        DataObject ldevObject = DataAccess.constructDataObject();
        for(int i = 0; i < ldevVar.length; i++)
        {
            SnmpVar[] ldev = ldevVar[i];
            // A row that the helpers left null is skipped and adds nothing.
            if(ldev == null) continue;
            String[] result = SnmpUtil.processResponse(ldev);
            // Columns by position: 0 serial number (the row index i as fallback), 1 CU, 2 LDEV, 3
            // emulation text, 4 LUSE relation, 5 LU path flag, 6 size in KB, 7 RAID level text, 8
            // slot size in KB. Both sizes pass through convertKBToGB.
            addLightningLDEVRow(ldevObject, deviceId, SnmpUtil.getIntValue(ldev[0], i), SnmpUtil.getIntValue(ldev[1], 0),
                SnmpUtil.getIntValue(ldev[2], 0), getDeviceEmulation(result[3]), getRelationToLUSE(SnmpUtil.getIntValue(ldev[4], 0)),
                getLUPathExistence(SnmpUtil.getIntValue(ldev[5], 0)), convertKBToGB(SnmpUtil.getIntValue(ldev[6], 0)), result[7],
                convertKBToGB(SnmpUtil.getIntValue(ldev[8], 0)));
        }
        // The delete runs only after the whole table has been read and every row built. A failed
        // read returns earlier, so the old rows are removed only when replacements are ready, and
        // the device ends up with just the fresh rows.
        DataAccess.delete(new Criteria(new Column("LightningLDEV", "DEVICE_ID"), deviceId, 0));
        DataAccess.add(ldevObject);
    }
}
