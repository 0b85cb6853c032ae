/*
 * Keeps the SNMP OID lists for two tape library models and turns their numeric status codes into
 * text. addSpectraLogicTapeLibraryRow and addSpectraLogicPartitionRow each build one row and add
 * it to a DataObject the caller passes in. updateLibraryStatus later rewrites single status cells,
 * keyed by device id. It decodes raw codes with getPowerStatus and getStatus and picks which
 * columns to touch from the device's modelName user property.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.util.Hashtable;
import java.util.logging.Logger;

public class SpectraLogicUtil {
    /**
     * One shared logger used by the static helpers below.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Holds one OID per model, in the same order as the two per-model arrays below; each entry is
     * also the first element of that model's array.
     */
    public static final String[] DISCOVERY_OID = {".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.1.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.1.0"};
    /**
     * OIDs read for the first model; the second model's list below has five entries.
     */
    public static final String[] SPECTRALOGIC_T120_OID = {".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.1.0",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.3.0",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.2.0"};
    public static final String[] SPECTRALOGIC_T950_OID = {".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.1.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.5.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.2.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.3.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.4.0"};
    
    // Status poll OIDs: first entry for the T120, second for the T950
    public static final String[][] SL_STATUSPOLLOID = {{".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.1.0",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.2.0"},{".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.1.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.2.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.3.0",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.4.0"}};
    
    // Library partition OIDs: first entry for the T120, second for the T950
    public static final String[][] SL_LIBRARY_PARTITION = {{".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.1",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.2",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.3",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.4",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.5",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.6",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.7",".1.3.6.1.4.1.3478.1.1.3.2.1.2.1.1.1.4.1.8"},{".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.1",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.2",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.3",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.4",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.5",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.6",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.7",".1.3.6.1.4.1.3478.1.1.3.1.1.2.1.1.1.6.1.8"}};
        
    /**
     * Parses the raw code as an int: 1 gives "OK", 2 gives "Failure", and any other number keeps
     * "Not Available". For example, "2" returns "Failure" and "7" returns "Not Available".
     */
    public static String getPowerStatus(String pwrSts) {
        String powStatus = "Not Available";
        try {
            int status = Integer.parseInt(pwrSts);
            switch (status) {
                case 1:
                    powStatus = "OK";
                    break;
                case 2:
                    powStatus = "Failure";
                    break;
                default:
                    break;
            }
            return powStatus;
        } catch (Exception e) {
            return powStatus;
        }
    }

    /**
     * Same parse-and-map scheme as getPowerStatus, with three known codes: 1 gives "OK", 2 gives
     * "Warning", 3 gives "Failure". For example, "3" gives "Failure", and "0" or unparsable text
     * gives "Not Available".
     */
    public static String getStatus(String stsCode) {
        String status = "Not Available";
        try {
            int res = Integer.parseInt(stsCode);
            switch (res) {
                case 1:
                    status = "OK";
                    break;
                case 2:
                    status = "Warning";
                    break;
                case 3:
                    status = "Failure";
                    break;
                default:
                    break;
            }
            return status;
        } catch (Exception e) {
            return status;
        }
    }

    /**
     * The status strings are stored exactly as passed, with no decoding through getStatus. The row
     * only reaches dob at the final addRow call.
     */
    public static void addSpectraLogicTapeLibraryRow(DataObject dob, Object devId, String powerStatus, String fanSts, String tap1Sts, String tap2Sts, String entExitSts, int partCnt, String driveCnt) throws Exception {
        Row slTapeLibraryRow = new Row("SpectraLogicTapeLibrary");
        slTapeLibraryRow.set("DEVICE_ID", devId);
        slTapeLibraryRow.set("POWER_STATUS", powerStatus);
        slTapeLibraryRow.set("FAN_STATUS", fanSts);
        slTapeLibraryRow.set("TAP1_STATUS", tap1Sts);
        slTapeLibraryRow.set("TAP2_STATUS", tap2Sts);
        slTapeLibraryRow.set("ENTRY_EXIT_PORT_STATUS", entExitSts);
        slTapeLibraryRow.set("PARTITION_COUNT", partCnt);
        // driveCnt is the only argument parsed here. If it is non-numeric or null,
        // NumberFormatException goes to the caller before addRow runs, so dob gets no row.
        slTapeLibraryRow.set("DRIVE_COUNT", Integer.parseInt(driveCnt));
        dob.addRow(slTapeLibraryRow);
    }

    /**
     * Copies the partition index, name and drive and slot counts into a new row unchanged. Each
     * call adds one more row to deviceDO without checking earlier rows, so the caller must avoid
     * adding the same partition twice.
     */
    public static void addSpectraLogicPartitionRow(DataObject deviceDO, Object deviceId, int partIndex, String partName, int totalDrives, int loadedDrive, int totalStorageSlots, int fullStorageSlots, int totalEntExitSlots, int fullEntExitSlots) throws Exception {
        out.info("[ SpectraLogicUtil ] inside addPartitionRow method ");
        Row slPartitionRowObj = new Row("SpectraLogicLibraryPartition");
        slPartitionRowObj.set("DEVICE_ID", deviceId);
        slPartitionRowObj.set("PARTITION_INDEX", partIndex);
        slPartitionRowObj.set("PARTITION_NAME", partName);
        slPartitionRowObj.set("TOTAL_AVAILABLE_DRIVES", totalDrives);
        slPartitionRowObj.set("LOADED_DRIVES", loadedDrive);
        slPartitionRowObj.set("TOTAL_AVAILABLE_STORAGE_SLOTS", totalStorageSlots);
        slPartitionRowObj.set("FULL_STORAGE_SLOTS", fullStorageSlots);
        slPartitionRowObj.set("TOTAL_AVAILABLE_ENTRY_EXIT_SLOTS", totalEntExitSlots);
        slPartitionRowObj.set("FULL_ENTRY_EXIT_SLOTS", fullEntExitSlots);
        deviceDO.addRow(slPartitionRowObj);
    }

    /**
     * Unlike the add-row helper, this method takes raw SNMP codes and decodes them before writing.
     * Each column gets its own update call matched on DEVICE_ID, which is put into the Hashtable
     * as a boxed Long.
     */
    public static void updateLibraryStatus(ManagedObject mo, long deviceId, String powerStatus, String fanSts, String tap1Sts, String tap2Sts, String entExitSts) {
        try {
            String strPowerStatus = getPowerStatus(powerStatus);
            Hashtable keyColumn = new Hashtable();
            keyColumn.put("DEVICE_ID", deviceId);
            // The power status is written for every device, before the model check, so it is
            // updated even when no later branch matches.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SpectraLogicTapeLibrary", "POWER_STATUS", strPowerStatus);
            // Only the modelName values compared here add more columns: one adds fan and both TAP
            // statuses, the other adds the entry/exit port status. Any other model gets the power
            // update alone.
            if (mo.getUserProperty("modelName").equals("T950")) {
                String strFanStatus = getStatus(fanSts);
                Hashtable keyColumn1 = new Hashtable();
                keyColumn1.put("DEVICE_ID", deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn1, "SpectraLogicTapeLibrary", "FAN_STATUS", strFanStatus);
                String strTap1Status = getStatus(tap1Sts);
                Hashtable keyColumn2 = new Hashtable();
                keyColumn2.put("DEVICE_ID", deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn2, "SpectraLogicTapeLibrary", "TAP1_STATUS", strTap1Status);
                String strTap2Status = getStatus(tap2Sts);
                Hashtable keyColumn3 = new Hashtable();
                keyColumn3.put("DEVICE_ID", deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SpectraLogicTapeLibrary", "TAP2_STATUS", strTap2Status);
            } else if (mo.getUserProperty("modelName").equals("T120")) {
                String strEntryExitPortStatus = getStatus(entExitSts);
                Hashtable keyColumn4 = new Hashtable();
                keyColumn4.put("DEVICE_ID", deviceId);
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn4, "SpectraLogicTapeLibrary", "ENTRY_EXIT_PORT_STATUS", strEntryExitPortStatus);
            }
        } catch (Exception e) {
            // Any exception from the lookups or updates is logged here and swallowed, so the
            // caller never sees a failure. Cells already updated before the exception keep their
            // new values.
            out.info("[ SpectraLogicUtil-addPartitionRow ] Exception while updating library status in TapeLibrary table ");
        }
    }
}
