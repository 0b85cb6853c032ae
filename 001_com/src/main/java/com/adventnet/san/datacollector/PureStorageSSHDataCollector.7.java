package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;
import com.adventnet.san.utils.SANCapacityUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public class PureStorageSSHDataCollector {

    private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

    /**
     * arrayMOName, driveCount and arrayRawCapacity are copied unchanged into every component this
     * class builds; arrayMOName is also the component map key.
     */
    private String arrayMOName = null;
    private int driveCount = 0;
    private String arrayRawCapacity = "0.0";

    /**
     * To build the Array Information
     *
     * @param		arrayMap   	Holds information from array list headers
     * @param		spaceMap   	Holds information from array list space headers
     * @param		statsMap  	Holds information from array list stats headers
     *
     * @return    	Map    		Returns the component map with array information
     */
    private Map buildArrayInformation(Map<String, Object> arrayMap, Map<String, Object> spaceMap,
            Map<String, Object> statsMap) throws Exception {
        String methodName = "buildArrayInformation";
        // Components are keyed by arrayMOName, not by the array name read from each row.
        Map<String, ComponentModel> componentMap = new HashMap<>();
        // Nothing is built when arrayMap is null, and the method returns an empty map. Rows come
        // from spaceMap, while arrayMap only supplies ID, version and revision for matching names.
        if (arrayMap != null) {
            // One component is built for each row of spaceMap, and its properties are filled from
            // that row alone.
            Iterator iterator = spaceMap.keySet().iterator();
            while (iterator.hasNext()) {
                ManagedObjectComponent component = new ManagedObjectComponent();
                component.setComponentName("PureStorageRaid");
                String key = (String) iterator.next();
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Key = " + key);
                // Each row must be a HashMap. Any other value type throws ClassCastException, and
                // this cast is not caught, so it ends the method.
                HashMap arraySpaceMap = (HashMap) spaceMap.get(key);
                Map<String, Object> arrayProps = component.getPropertyMap();
                //Array Name
                String arrayName = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[0]);
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Name from Space = " + arrayName);
                //Array Usable Capacity
                String arrayUsableCapacity = null;
                try {
                    // The try only guards the String cast. A value of another type is logged and
                    // treated as missing, so the formatted value stays null and its prop is
                    // skipped below.
                    arrayUsableCapacity = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[1]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Usable Capacity from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Usable Capacity = " + arrayUsableCapacity);
                String formattedArrayUsableCapacity = null;
                if (arrayUsableCapacity != null) {
                    formattedArrayUsableCapacity = PureStorageUtil.convertCapacityToGB(arrayUsableCapacity);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Usable Capacity = " + formattedArrayUsableCapacity);
                //Array Thin Provisioning
                String arrayThinProvisioning = null;
                try {
                    arrayThinProvisioning = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[2]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Thin Provisioning from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Thin Provisioning = " + arrayThinProvisioning);
                String formattedArrayThinProvisioning = null;
                if (arrayThinProvisioning != null) {
                    formattedArrayThinProvisioning = PureStorageUtil.convertDecimalToPercentage(arrayThinProvisioning);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Thin Provisioning = " + formattedArrayThinProvisioning);
                //Array Data Reduction
                String arrayDataReduction = null;
                try {
                    arrayDataReduction = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[3]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Data Reduction from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Data Reduction = " + arrayDataReduction);
                String formattedArrayDataReduction = null;
                if (arrayDataReduction != null) {
                    formattedArrayDataReduction = PureStorageUtil.convertRatioToDecimal(arrayDataReduction);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Data Reduction = " + formattedArrayDataReduction);
                //Array Total Reduction
                String arrayTotalReduction = null;
                try {
                    arrayTotalReduction = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[4]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Total Reduction from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Total Reduction = " + arrayTotalReduction);
                String formattedArrayTotalReduction = null;
                if (arrayTotalReduction != null) {
                    formattedArrayTotalReduction = PureStorageUtil.convertRatioToDecimal(arrayTotalReduction);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Total Reduction = " + formattedArrayTotalReduction);
                //Array Volumes
                String arrayVolumes = null;
                try {
                    arrayVolumes = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[5]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Volumes from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Volumes = " + arrayVolumes);
                String formattedArrayVolumes = null;
                if (arrayVolumes != null) {
                    formattedArrayVolumes = PureStorageUtil.convertCapacityToGB(arrayVolumes);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Volumes = " + formattedArrayVolumes);
                //Array Snapshots
                String arraySnapshots = null;
                try {
                    arraySnapshots = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[6]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Snapshots from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Snapshots = " + arraySnapshots);
                String formattedArraySnapshots = null;
                if (arraySnapshots != null) {
                    formattedArraySnapshots = PureStorageUtil.convertCapacityToGB(arraySnapshots);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Snapshots = " + formattedArraySnapshots);
                //Array Shared Space
                String arraySharedSpace = null;
                try {
                    arraySharedSpace = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[7]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Shared Space from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Shared Space = " + arraySharedSpace);
                String formattedArraySharedSpace = null;
                if (arraySharedSpace != null) {
                    formattedArraySharedSpace = PureStorageUtil.convertCapacityToGB(arraySharedSpace);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Shared Space = " + formattedArraySharedSpace);
                //Array System
                String arraySystem = null;
                try {
                    arraySystem = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[8]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array System from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array System = " + arraySystem);
                String formattedArraySystem = null;
                if (arraySystem != null) {
                    formattedArraySystem = PureStorageUtil.convertCapacityToGB(arraySystem);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array System = " + formattedArraySystem);
                //Array Total
                String arrayTotal = null;
                try {
                    arrayTotal = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[9]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Total from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Total = " + arrayTotal);
                String formattedArrayTotal = null;
                if (arrayTotal != null) {
                    formattedArrayTotal = PureStorageUtil.convertCapacityToGB(arrayTotal);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Total = " + formattedArrayTotal);
                //Array Free Capacity
                String arrayFreeCapacity = "0";
                try {
                    // Free capacity is usable minus used, both in the GB strings from
                    // convertCapacityToGB, and toBigInteger truncates toward zero. For example,
                    // 1024.7 - 300.2 = 724.5 gives "724", and 300.2 - 305.9 = -5.7 gives "-5". A
                    // null or unparseable operand throws inside the try, so the value stays "0".
                    arrayFreeCapacity = new BigDecimal(Double.parseDouble(formattedArrayUsableCapacity) - Double.parseDouble(formattedArrayTotal)).toBigInteger() + "";
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calaculating the Array Free Capacity from Configured Capacity = " + formattedArrayTotal + ". Used Capacity = " + formattedArrayVolumes + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                
                //Array Name --- Merged From Space Map
                arrayProps.put("UNIQUE_KEY", arrayName);
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[0], arrayName);
                //Array Thin Provisioning --- Merged From Space Map
                if (formattedArrayThinProvisioning != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[2], formattedArrayThinProvisioning);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[2] + " is null");
                }
                //Array Data Reduction --- Merged From Space Map
                if (formattedArrayDataReduction != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[3], formattedArrayDataReduction);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[3] + " is null");
                }
                //Array Total Reduction --- Merged From Space Map
                if (formattedArrayTotalReduction != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[4], formattedArrayTotalReduction);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[4] + " is null");
                }
                //Array Snapshots --- Merged From Space Map
                if (formattedArraySnapshots != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[6], formattedArraySnapshots);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[6] + " is null");
                }
                //Array Shared Space --- Merged From Space Map
                if (formattedArraySharedSpace != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[7], formattedArraySharedSpace);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[7] + " is null");
                }
                //Array System --- Merged From Space Map
                if (formattedArraySystem != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[8], formattedArraySystem);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[8] + " is null");
                }
                //Array Volumes --- Merged From Space Map
                if (formattedArrayVolumes != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[5], formattedArrayVolumes);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[5] + " is null");
                }
                //Array Total --- Merged From Space Map
                if (formattedArrayTotal != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[9], formattedArrayTotal);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[9] + " is null");
                }

                // arrayFreeCapacity starts as "0" and is only replaced by a non-null string, so
                // this branch always runs. When the subtraction failed, the free capacity props
                // hold "0" rather than being left out.
                if(arrayFreeCapacity!=null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[13], arrayFreeCapacity);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[13] + " is null");
                }
                // Raw capacity is written from the field on every row and is not derived from the
                // space row, so it is "0.0" unless the field has been changed.
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[33], arrayRawCapacity);         //Raw Capacity
                if (formattedArrayUsableCapacity != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[1], formattedArrayUsableCapacity);
                    // This parseDouble is outside any try block. A non-numeric value from
                    // convertCapacityToGB throws out of the method and loses the whole component
                    // map, not just this prop.
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[28], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(formattedArrayUsableCapacity)));         //Configured Capacity in TB
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[1] + " is null");
                }
                //Array Capacity Used (Total)
                if (formattedArrayTotal != null) {
                    // Same uncaught parse as the configured capacity in TB: a non-numeric used
                    // capacity ends the whole build.
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[29], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(formattedArrayTotal)));
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[29] + " is null");
                }
                //Array Free Capacity
                BigInteger arrayFreeCapacityInBI = null;
                if (arrayFreeCapacity != null) {
                    // arrayFreeCapacity is always an integer string at this point, so this parse
                    // cannot fail.
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[30], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(arrayFreeCapacity)));
                    try {
                        // This re-parses the integer string built above, so ARRAY_PROPS[31] gets
                        // the same digits as ARRAY_PROPS[13], for example "724" in both.
                        arrayFreeCapacityInBI = new BigDecimal(Double.parseDouble(arrayFreeCapacity)).toBigInteger();
                    } catch (Exception e) {
                        out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while converting the Array Free Capacity = " + arrayFreeCapacity + " - to big integer. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[30] + " is null");
                }
                // This is only null if the BigDecimal conversion above threw. In that case the TB
                // value is written but the integer copy is not.
                if (arrayFreeCapacityInBI != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[31], arrayFreeCapacityInBI + "");
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Free Capacity is null");
                }
                //Array Capacity Utlization
                String utilization = null;
                try {
                    // Utilization is used / usable * 100, truncated to a whole percent. For
                    // example, 300.2 / 1024.7 * 100 = 29.29... gives "29". A usable capacity of 0
                    // yields Infinity or NaN, which new BigDecimal rejects with
                    // NumberFormatException. That, or a null operand, is caught here, so
                    // utilization stays null and the prop is not written.
                    utilization = new BigDecimal((Double.valueOf(formattedArrayTotal).doubleValue() / Double.valueOf(formattedArrayUsableCapacity).doubleValue()) * 100).toBigInteger() + "";
                } catch (Exception e) {
                    out.warning("[ Pillarraiddatacollector - " + "fetchRaid" + " ] Exception while calaculation Array Capacity Utilization. Configured Capacity = " + formattedArrayUsableCapacity + ". Used Capacity = " + formattedArrayTotal + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                if (utilization != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[32], utilization);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Capacity Utlization is null");
                }
                
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[14], arrayMOName);

                if (arrayMap != null) {
                    Iterator iterator1 = arrayMap.keySet().iterator();
                    //Array Name from list
                    while (iterator1.hasNext()) {
                        String key1 = (String) iterator1.next();
                        HashMap arrayProductMap = (HashMap) arrayMap.get(key1);
                        // The list row is read with the literal key "Name", while the other fields
                        // use ARRAY_LIST_HEADERS entries.
                        String arrayNameFromList = (String) arrayProductMap.get("Name");
                        out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Name from List = " + arrayNameFromList);
                        // Rows are matched by name ignoring case. If several rows match, the last
                        // match in iteration order wins for ID, version and revision. If none
                        // match, those props and the drive count are not set at all.
                        if (arrayName.equalsIgnoreCase(arrayNameFromList)) {
                            //ID
                            String arrayID = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[1]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array ID = " + arrayID);
                            //Version
                            String arrayVersion = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[2]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Version = " + arrayVersion);
                            //Revision
                            String arrayRevision = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[3]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Revision = " + arrayRevision);

                            //ID --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[3], arrayID);
                            //Version --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[4], arrayVersion);
                            //Revision --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[5], arrayRevision);
                            //Drive Count 
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[15], driveCount);
                            // Fixed placeholder text, since none of these inputs carries a value
                            // for these props.
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[16], "Not Available");
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[17], "Not Available");
                        }
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Map is null from Array List command");
                }
                //Array Stats Map: only the last row is used
                if (statsMap != null) {
                    // The loop only walks to the final key. That key is the last row only if
                    // statsMap keeps insertion order, as a LinkedHashMap does; a plain HashMap
                    // gives no such order.
                    Iterator iterator2 = statsMap.keySet().iterator();
                    String key2 = null;
                    HashMap arrayStatsMap = null;
                    while (iterator2.hasNext()) {
                        key2 = (String) iterator2.next();
                    }
                    // key2 is null only when statsMap is empty, and then no stat props are
                    // written.
                    if (key2 != null) {
                        arrayStatsMap = (HashMap) statsMap.get(key2);
                        if (arrayStatsMap != null) {
                            //Time
                            String time = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[0]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Time = " + time);
                            //Reads
                            String reads = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[1]);
                            // Reads, writes, IOPS and latencies are normalized to base units
                            // before the sums below, so both operands of each sum share a unit.
                            reads = PureStorageUtil.convertToBaseUnit(reads);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Reads = " + reads);
                            //Writes
                            String writes = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[2]);
                            writes = PureStorageUtil.convertToBaseUnit(writes);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Writes = " + writes);
                            //Read IOPS
                            String readIOPS = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[3]);
                            readIOPS = PureStorageUtil.convertToBaseUnit(readIOPS);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Read IOPS = " + readIOPS);
                            //Write IOPS
                            String writeIOPS = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[4]);
                            writeIOPS = PureStorageUtil.convertToBaseUnit(writeIOPS);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Write IOPS = " + writeIOPS);
                            //Read Latency
                            String readLatency = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[5]);
                            readLatency = PureStorageUtil.convertToBaseUnit(readLatency);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Read Latency = " + readLatency);
                            //Write Latency
                            String writeLatency = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[6]);
                            writeLatency = PureStorageUtil.convertToBaseUnit(writeLatency);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Write Latency = " + writeLatency);
                            //Depth
                            String depth = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[7]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Depth = " + depth);

                            //Reads
                            if (reads != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[18], reads);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Reads is null");
                            }
                            //Writes
                            if (writes != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[19], writes);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Writes is null");
                            }
                            //Total Data Rates/Totals
                            String totals = null;
                            try {
                                // Total data rate is reads + writes after conversion to base
                                // units, truncated. For example, 1200.6 + 300.5 = 1501.1 gives
                                // "1501". If either side is null or not numeric, the exception is
                                // caught and the totals prop is skipped.
                                totals = new BigDecimal(Double.parseDouble(reads) + Double.parseDouble(writes)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total from reads = " + reads + ", writes = " + writes + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (totals != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[25], totals);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Totals is null");
                            }
                            //Read IOPS
                            if (readIOPS != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[20], readIOPS);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Read IOPS is null");
                            }
                            //Write IOPS
                            if (writeIOPS != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[21], writeIOPS);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Write IOPS is null");
                            }
                            //Total IOPS
                            String iops = null;
                            try {
                                // Total IOPS follows the same rule: read IOPS + write IOPS,
                                // truncated to an integer, and skipped if either side cannot be
                                // parsed.
                                iops = new BigDecimal(Double.parseDouble(readIOPS) + Double.parseDouble(writeIOPS)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total IOPS from read IOPS = " + readIOPS + ", write IOPS = " + writeIOPS + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (iops != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[26], iops);
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Array IOPS is null");
                            }
                            //Read Latency
                            if (readLatency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[22], readLatency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Read Latency is null");
                            }
                            //Write Latency
                            if (writeLatency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[23], writeLatency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Write Latency is null");
                            }
                            //Total Latency
                            String latency = null;
                            try {
                                // Read and write latency are summed and truncated to a whole
                                // number. Sub-unit values therefore collapse, for example 0.4 +
                                // 0.3 = 0.7 becomes "0", while the separate read and write props
                                // keep their fractions.
                                latency = new BigDecimal(Double.parseDouble(readLatency) + Double.parseDouble(writeLatency)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total Latency from read Latency = " + readLatency + ", write Latency = " + writeLatency + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (latency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[27], latency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Latency is null");
                            }
                            //Depth
                            if (depth != null) {
                                // Depth goes through formatStatValue rather than convertToBaseUnit
                                // and is not combined with any other stat.
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[24], PureStorageUtil.formatStatValue(depth));
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Depth is null");
                            }
                        } else {
                            out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Array Stats Map is null");
                        }
                    } else {
                        out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Last Row Key is null ");
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Stats Map is null from Array List command");
                }
                //Product Info
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[0], "PureStorage");
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[1], "Not Available");
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[2], "PureStorage");

                //Added in Component Map
                componentMap.put(arrayMOName, component);
            }
        }
        // The map holds at most one entry, keyed by arrayMOName, and is empty when arrayMap is
        // null or spaceMap has no rows.
        out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Component Map = " + componentMap);
        return componentMap;
    }
	
}
