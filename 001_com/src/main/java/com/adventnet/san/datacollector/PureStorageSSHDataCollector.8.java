package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Turns parsed command output, held as maps of row maps, into ComponentModel entries. Volumes
 * built with matching stats data point back to arrayMOName as their PARENT_NAME.
 */
public class PureStorageSSHDataCollector {

    private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());
    private String arrayMOName =  null;

    /**
     * Builds the volume component map from the volume list, space and stats data.
     */
    private Map buildVolumeInformation(Map<String,Object> volumeListMOMap, Map<String,Object> volumeSpaceMOMap, Map<String,Object> volumeStatsMOMap) throws Exception {
        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] \n\nVolume List Map = "+volumeListMOMap+" \n\nVolume Space Map = "+volumeSpaceMOMap+" \n\nVolume Stats Map = "+volumeStatsMOMap);
        // The result maps each volume's MO name to its model. The list map decides which volumes
        // exist. The space and stats maps only add properties to those volumes, and their rows for
        // names not in the list are ignored.
        Map<String, ComponentModel> componentModelMap = new HashMap<>();
        // With a null volume list, the method returns an empty map, never null.
        if(volumeListMOMap!=null) {
            for (Iterator miter = volumeListMOMap.keySet().iterator(); miter.hasNext(); ) {
                // A new model is made for every listed key, but it is kept only if the serial
                // check below passes.
                ManagedObjectComponent volumeModel = new ManagedObjectComponent();
                volumeModel.setComponentName("PureStorageVolume");
                String volumeName = (String) miter.next();
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Key = " + volumeName);
                // The MO name is the component name, an underscore and the volume name. The same
                // string is the key in the returned map and the value of slot 22.
                StringBuffer moNameBuffer = new StringBuffer("PureStorageVolume");
                moNameBuffer.append("_");
                moNameBuffer.append(volumeName);
                // This row fetch has no guard, unlike the space and stats fetches below. A value
                // that is not a HashMap throws ClassCastException, and a missing row gives a
                // NullPointerException at the next get. Either one ends the whole build.
                HashMap volumeListRowMap = (HashMap) volumeListMOMap.get(volumeName);
                Map<String, Object> volumePropMap = volumeModel.getPropertyMap();
                // Source and Created are copied as raw strings with no conversion, so they may be
                // null in the property map when the row lacks those columns.
                String source = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[2]); //Source
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Source = " + source);
                String created = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[3]); //Created
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Created = " + created);
                String serial = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[4]); //Serial
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Serial = " + serial);
                // A volume whose serial is null, empty or only whitespace is dropped. Its model is
                // never put in the returned map, and its space and stats rows are ignored.
                if(serial!=null && !serial.trim().equalsIgnoreCase("")) {
                    // VOLUME_PROPS slots are used by position. Slots 0 to 3 come from the list
                    // row, 4 to 12 from the space row and 13 to 21 from the stats row. Slot 22 is
                    // the MO name and 23 to 25 are the derived sums. Reordering that array changes
                    // which property each value lands in.
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[0], volumeName);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[1], source);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[2], created);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[3], serial);
                    if(volumeSpaceMOMap!=null){
                        // The whole space map is scanned once per listed volume, so the cost grows
                        // with the number of volumes times the number of space rows.
                        for (Iterator vsiter = volumeSpaceMOMap.keySet().iterator(); vsiter.hasNext(); ) {
                            String spaceOrder = (String) vsiter.next();
                            HashMap volumeSpaceRowMap = null;
                            try {
                                // Only the cast can fail here. On a ClassCastException the row
                                // stays null, so the warning below is logged as well and the loop
                                // moves on to the next row.
                                volumeSpaceRowMap = (HashMap) volumeSpaceMOMap.get(spaceOrder);
                            } catch(Exception ex){
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while fetching Volume Space Map for this key = "+spaceOrder+". Message = "+ex.getMessage());
                                ex.printStackTrace();
                            }
                            // A null row is only logged and skipped. It does not stop the scan for
                            // the other rows.
                            if(volumeSpaceRowMap!=null) {
                                String volumeNameInSM = (String) volumeSpaceRowMap.get("Name"); //Name
                                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Name from Space = " + volumeNameInSM);
                                // Rows are matched by their Name column, compared without case,
                                // not by their map key. A row with no Name value throws a
                                // NullPointerException here that is not caught, and that ends the
                                // whole build. If several rows match the same volume, each one
                                // overwrites the properties written by the earlier one.
                                if (volumeNameInSM.equalsIgnoreCase(volumeName)) {
                                    String size = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[1]); //Size
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Size = " + size);
                                    // Each field is converted in its own try block, so one
                                    // unparseable value leaves only its own property unset. A null
                                    // result is not written, so a value put by an earlier matching
                                    // row stays in place.
                                    String convertedSizeInGiB = null;
                                    try {
                                        convertedSizeInGiB = PureStorageUtil.convertCapacityToGB(size);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Size = "+size+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Size = " + convertedSizeInGiB);
                                    String thinProvisioning = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[2]); //Thin Provisioning
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Thin Provisioning = " + thinProvisioning);
                                    String convertedThinProvisioning = null;
                                    try {
                                        convertedThinProvisioning = PureStorageUtil.convertDecimalToPercentage(thinProvisioning);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Thin Provisioning Percentage = "+thinProvisioning+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Thin Provisioning = " + convertedThinProvisioning);
                                    String dataReduction = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[3]); //Data Reduction
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Data Reduction = " + dataReduction);
                                    String convertedDataReduction = null;
                                    try {
                                        convertedDataReduction = PureStorageUtil.convertRatioToDecimal(dataReduction);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Data Reduction Ratio = "+dataReduction+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Data Reduction = " + convertedDataReduction);
                                    String totalReduction = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[4]); //Total Reduction
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Total Reduction = " + totalReduction);
                                    String convertedTotalReduction = null;
                                    try {
                                        convertedTotalReduction = PureStorageUtil.convertRatioToDecimal(totalReduction);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Total Reduction Ratio = "+totalReduction+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Total Reduction = " + convertedTotalReduction);
                                    String volume = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[5]); //Volume
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume  = " + volume);
                                    String convertedVolume = null;
                                    try {
                                        convertedVolume = PureStorageUtil.convertCapacityToGB(volume);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Space = "+volume+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Space = " + convertedVolume);
                                    String snapshots = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[6]); //Snapshots
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Snapshots = " + snapshots);
                                    String convertedSnapshots = null;
                                    try {
                                        convertedSnapshots = PureStorageUtil.convertCapacityToGB(snapshots);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Snapshots = "+snapshots+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Snapshots = " + convertedSnapshots);
                                    String sharedSpace = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[7]); //Shared Space
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Shared Space = " + sharedSpace);
                                    String convertedSharedSpace = null;
                                    try {
                                        convertedSharedSpace = PureStorageUtil.convertCapacityToGB(sharedSpace);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting Volume Shared Space = "+sharedSpace+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Shared Space = " + convertedSharedSpace);
                                    String system = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[8]); //System
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume System = " + system);
                                    String convertedSystem = null;
                                    try {
                                        convertedSystem = PureStorageUtil.convertCapacityToGB(system);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting Volume System = "+system+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume System = " + convertedSystem);
                                    String total = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[9]); //Total
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Total = " + total);
                                    String convertedTotal = null;
                                    try {
                                        convertedTotal = PureStorageUtil.convertCapacityToGB(total);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Total = "+total+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Total = " + convertedTotal);
                                    // Only non-null values are put. A missing key among slots 4 to
                                    // 12 means the value was absent from the row or could not be
                                    // converted.
                                    if (convertedSizeInGiB != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[4], convertedSizeInGiB);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[4]+" is null");
                                    }
                                    if (convertedThinProvisioning != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[5], convertedThinProvisioning);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[5]+" is null");
                                    }
                                    if (convertedDataReduction != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[6], convertedDataReduction);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[6]+" is null");
                                    }
                                    if (convertedTotalReduction != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[7], convertedTotalReduction);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[7]+" is null");
                                    }
                                    if (convertedVolume != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[8], convertedVolume);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[8]+" is null");
                                    }
                                    if (convertedSnapshots != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[9], convertedSnapshots);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[9]+" is null");
                                    }
                                    if (convertedSharedSpace != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[10], convertedSharedSpace);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[10]+" is null");
                                    }
                                    if (convertedSystem != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[11], convertedSystem);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[11]+" is null");
                                    }
                                    if (convertedTotal != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[12], convertedTotal);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[12]+" is null");
                                    }
                                }
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Space Map is null for the key = "+spaceOrder);
                            }
                        }
                    } else {
                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Space Map is null from purevol list --space --total --csv command");
                    }
                    // Stats rows are matched the same way as space rows: a full scan per volume,
                    // on the Name column, with case ignored.
                    if(volumeStatsMOMap!=null) {
                        for (Iterator vsmiter = volumeStatsMOMap.keySet().iterator(); vsmiter.hasNext(); ) {
                            String statsOrder = (String) vsmiter.next();
                            HashMap volumeStatsRowMap = null;
                            try {
                                volumeStatsRowMap = (HashMap)volumeStatsMOMap.get(statsOrder);
                            } catch(Exception ex) {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while fetching Stats Map for Key = "+statsOrder);
                                ex.printStackTrace();
                            }
                            if(volumeStatsRowMap!=null) {
                                String volumeNameInSM = (String) volumeStatsRowMap.get("Name"); //Name
                                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Name from Stats = " + volumeNameInSM);
                                if (volumeNameInSM.equalsIgnoreCase(volumeName)) {
                                    // Unlike the space conversions above, these convertToBaseUnit
                                    // calls have no try block. Any exception they throw leaves
                                    // buildVolumeInformation altogether, and no component map is
                                    // returned for any volume.
                                    String reads = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[1])); //Reads
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads = " + reads);
                                    String writes = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[2])); //Writes
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes = " + writes);
                                    String readsIOPS = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[3])); //Read IOPS
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read IOPS = " + readsIOPS);
                                    String writeIOPS = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[4])); //Write IOPS
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write IOPS = " + writeIOPS);
                                    String readLatency = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[5])); //read latency
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read Latency = " + readLatency);
                                    String writeLatency = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[6])); //write latency
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write Latency = " + writeLatency);
                                    String readsPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[7])); //reads per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads Per IO = " + readsPerIO);
                                    String writesPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[8])); //writes per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes Per IO = " + writesPerIO);
                                    String totalsPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[9])); //totals per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals Per IO = " + totalsPerIO);
                                    // A null reads value is skipped here, but it still reaches the
                                    // sum below, where parseDouble throws and the totals slot is
                                    // left unset.
                                    if (reads != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[13], reads);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads is null");
                                    }
                                    if (writes != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[14], writes);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes is null");
                                    }
                                    String totals = null;
                                    try {
                                        // Totals is reads plus writes, summed as doubles and
                                        // truncated toward zero by toBigInteger, so reads "1500.7"
                                        // and writes "200.6" give "1701". A null or non-numeric
                                        // operand makes parseDouble throw, and an infinite or NaN
                                        // sum makes the BigDecimal constructor throw. Either way
                                        // the exception is caught and slot 23 is left unset.
                                        totals = new BigDecimal(Double.parseDouble(reads)+Double.parseDouble(writes)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume Totals from reads = "+reads+", writes = "+writes+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if (totals != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[23], totals);
                                    } else {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals is null");
                                    }
                                    if (readsIOPS != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[15], readsIOPS);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read IOPS is null");
                                    }
                                    if (writeIOPS != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[16], writeIOPS);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write IOPS is null");
                                    }
                                    String iops = null;
                                    try {
                                        // IOPS is read IOPS plus write IOPS, truncated the same
                                        // way, so "120.9" and "30.5" give "151". If either side is
                                        // missing or unparseable, the combined slot 24 stays unset
                                        // while the separate read and write slots may still be
                                        // filled.
                                        iops = new BigDecimal(Double.parseDouble(readsIOPS)+Double.parseDouble(writeIOPS)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume IOPS from read IOPS = "+readsIOPS+", write IOPS = "+writeIOPS+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if(iops != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[24], iops);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume IOPS is null");
                                    }
                                    if (readLatency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[17], readLatency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read Latency is null");
                                    }
                                    if (writeLatency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[18], writeLatency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write Latency is null");
                                    }
                                    String latency = null;
                                    try {
                                        // Latency is read latency plus write latency, in whatever
                                        // unit convertToBaseUnit returned, truncated to a whole
                                        // number. A sum below one, such as 0.4 plus 0.3, becomes
                                        // "0".
                                        latency = new BigDecimal(Double.parseDouble(readLatency)+Double.parseDouble(writeLatency)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume Latency from read Latency = "+readLatency+", write Latency = "+writeLatency+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if(latency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[25], latency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Latency is not available");
                                    }
                                    if (readsPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[19], readsPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads Per IO not available.");
                                    }
                                    if (writesPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[20], writesPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes Per IO not available.");
                                    }
                                    if (totalsPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[21], totalsPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals Per IO not available");
                                    }
                                    // The MO name and PARENT_NAME are written only here, so a
                                    // volume with no matching stats row has neither. The MO name
                                    // is stored as the StringBuffer object itself, not as its
                                    // string.
                                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[22], moNameBuffer);
                                    // arrayMOName is read as it stands when this method runs and
                                    // stays null unless it was set before the call.
                                    volumePropMap.put("PARENT_NAME", arrayMOName);
                                }
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Stats Map is null for the Key = "+statsOrder);
                            }
                        }
                    } else {
                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Stats Map is null from puremonitor --csv --size --total command");
                    }
                    // Every volume with a valid serial is added under its MO name, for example
                    // "PureStorageVolume_vol1" for the key "vol1". This happens even when no space
                    // or stats row matched, in which case the volume carries only the four list
                    // properties. Keys come from the list map's key set, so no entry here is
                    // overwritten.
                    componentModelMap.put(moNameBuffer.toString(), volumeModel);
                } else {
                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Serial Number is not a valid one. Hence discarding this volume");
                }
            }
        }
        out.info("[ PillarRaidDataCollector - buildVolumeInformation ] Component Map = " + componentModelMap);
        return componentModelMap;
    }
}
