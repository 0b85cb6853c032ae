/*
 * Builds three Properties snapshots of the managed inventory, each from one grouped SQL query run
 * through NmsUtil.relapi: the largest NO_OF_DRIVES per storage model, the device count per model,
 * and the row count per ManagedObject type. Model rows are keyed by the modelId user property, and
 * several ids are folded into one combined figure (a maximum for drive counts, a sum for device
 * counts) that is written only after the whole result set has been read. The methods read the
 * database only and can be called in any order. Each owns and closes its own ResultSet, logs and
 * swallows query or parse errors, and returns whatever keys were set before a failure.
 */
package com.me.san.metrack;

import com.adventnet.nms.util.NmsUtil;

import java.sql.ResultSet;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds only static members and no instance state, so each call starts from a fresh Properties
 * object.
 */
public class OpStorMETrackerUtil {

    /**
     * Public and static, so every method here shares this one logger: progress goes to fine,
     * failures to warning and the final map to info.
     */
    public static java.util.logging.Logger out = Logger.getLogger("com.me.san.metrack.OpStorMETrackerUtil");

    /**
     * Indexed by numeric model id: the count method uses the parsed id as the array index and the
     * stored name as the property key, so id 13 gives key NetApp_SNMP. Grouped ids share one name
     * (40 and 52, 18 and 55, 19 and 48, 38 and 44, 42 and 43, and 50, 53 and 54), so each group
     * total written under one of them is the only entry for that name.
     */
    private static final String[] MODEL_DISPLAY_NAME = {"", "LSI", "StorageTek", "", "Host", "", "", "", "VendorNeutralFCSwicth", "CiscoFCSwitch", "ATL", "Hitachi_Thunder", "Adic_1000", "NetApp_SNMP", "OverLand", "Adic_100", "Infortrend", "Qualstar", "EMC_Clariion", "Areca", "HP_EVA_CLI", "EMC_Centera", "IBM_3584", "HP_MSA", "IBM_ESS", "EMC_AX", "Hitachi_Lightning", "HP_EVA_SMI", "HP_TL", "StorEdge", "HDS", "ESXServer", "ADIC_500", "", "EMC_Symmetrix", "EqualLogic", "Fujitsu", "STK_SL8500", "IBM_TS3200", "HP_MSA_2312", "IBM_SVC_Storwize", "IBM_DS8000", "SpectraLogic", "SpectraLogic", "IBM_TS3200", "Promise", "HP_MSA_P2000", "LSI_SSCS", "Areca", "NetApp_OnTap", "EMC_Celerra", "HP_3PAR", "IBM_SVC_Storwize", "EMC_Celerra", "EMC_Celerra", "EMC_Clariion", "Pillar_Axiom_600"};

    /**
     * Returns drive figures per model under fixed Max_Disk_ keys. For each modelId value, the
     * query takes the maximum NO_OF_DRIVES over Raid rows joined through SanManagedObject and
     * ManagedObject, so models with no Raid row produce no key. Four groups are reduced to the
     * highest maximum among their ids, and each other recognized id copies its count string as
     * read.
     */
    public static Properties fetchModelVsMaxDiskProps() throws Exception {
        Properties modelCountProps = new Properties();
        // Running maxima start at zero, so a group with no rows, or with only negative counts, is
        // still reported as 0.
        int maxSVC = 0, maxClariion = 0, maxAreca = 0, maxCelerra = 0;
        out.fine("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Inside fetchModelVsCountProps");
        ResultSet rs = null;
        try {
            // Grouping by PROPVAL yields one row per distinct modelId text, which is why ids are
            // compared as strings below. Only objects that have both a Raid row and a modelId
            // property take part.
            String query = "select TOPOUSERPROPS.PROPVAL, max(NO_OF_DRIVES) from Raid " +
                    "INNER JOIN SanManagedObject ON Raid.DEVICE_ID = SanManagedObject.DEVICE_ID " +
                    "INNER JOIN ManagedObject ON SanManagedObject.NAME = ManagedObject.NAME " +
                    "INNER JOIN TOPOUSERPROPS ON ManagedObject.NAME = TOPOUSERPROPS.NAME " +
                    "WHERE TOPOUSERPROPS.PROPNAME='modelId' " +
                    "GROUP BY TOPOUSERPROPS.PROPVAL";
            // Execute the Query.
            rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(query));
            // Fetch the maximum disk count per model.
            while (rs.next()) {
                // Group tests compare the trimmed id text, so a padded value such as ' 40' still
                // joins its group.
                String columnName = rs.getString(1);    // Column Name = Model Id.
                if (columnName != null) {
                    String count = rs.getString(2);     // Column Value = Maximum Count of Disk.
                    out.fine("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Column Name = " + columnName + ". Column Value = " + count);
                    // A null maximum, which is what MAX gives when every NO_OF_DRIVES for that
                    // model is null, is logged and skipped, so it never reaches parseInt or
                    // setProperty.
                    if (count == null) {
                        out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Max disk count is null for Column Name = " + columnName);
                    } else if ((columnName.trim().equalsIgnoreCase("40")) || (columnName.trim().equalsIgnoreCase("52"))) {          //Add for IBM SVC tracking
                        // A non-numeric count throws here. The outer catch ends the loop, so the
                        // aggregate keys are never set.
                        int currentCount = Integer.parseInt(count);
                        // Groups keep the largest value, not the sum: ids 40 and 52 returning 24
                        // and 96 leave maxSVC at 96, not 120.
                        if (currentCount > maxSVC) {
                            maxSVC = currentCount;
                        }
                    } else if ((columnName.trim().equalsIgnoreCase("18")) || (columnName.trim().equalsIgnoreCase("55"))) {   //Add for EMC Clarion tracking
                        int currentCount = Integer.parseInt(count);
                        if (currentCount > maxClariion) {
                            maxClariion = currentCount;
                        }
                    } else if ((columnName.trim().equalsIgnoreCase("19")) || (columnName.trim().equalsIgnoreCase("48"))) {   //Add for Areca tracking
                        int currentCount = Integer.parseInt(count);
                        if (currentCount > maxAreca) {
                            maxAreca = currentCount;
                        }
                    } else if ((columnName.trim().equalsIgnoreCase("53")) || (columnName.trim().equalsIgnoreCase("54"))) {   //Add for EMC Celerra tracking
                        // Only 53 and 54 form this group. Id 50, which the count method adds to
                        // Celerra, falls to the else branch, matches no key there, and so has no
                        // drive maximum reported.
                        int currentCount = Integer.parseInt(count);
                        if (currentCount > maxCelerra) {
                            maxCelerra = currentCount;
                        }
                    } else {
                        // -1 marks an id that could not be parsed. The id text is parsed without
                        // trimming, so padded text also ends in the warning below.
                        int modelId = -1;
                        try {
                            modelId = Integer.parseInt(columnName);
                        } catch (Exception e) {
                            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while identifying the modelId for Column Name = " + columnName + ". Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                        if (modelId != -1) {
                            // Only the ids listed here produce a key; any other parsed id, for
                            // example 2, is dropped with no log entry. The count string is stored
                            // unparsed, so whatever text the query returned is passed through.
                            if (modelId == 1) {
                                modelCountProps.setProperty("Max_Disk_LSI_SMCLI", count);
                            } else if (modelId == 13) {
                                modelCountProps.setProperty("Max_Disk_NetApp_SNMP", count);
                            } else if (modelId == 16) {
                                modelCountProps.setProperty("Max_Disk_Infortrend", count);
                            } else if (modelId == 20) {
                                modelCountProps.setProperty("Max_Disk_HP_EVA_CLI", count);
                            } else if (modelId == 23) {
                                modelCountProps.setProperty("Max_Disk_HP_MSA", count);
                            } else if (modelId == 24) {
                                modelCountProps.setProperty("Max_Disk_IBM_ESS", count);
                            } else if (modelId == 27) {
                                modelCountProps.setProperty("Max_Disk_HP_EVA_SMI", count);
                            } else if (modelId == 29) {
                                modelCountProps.setProperty("Max_Disk_StorEdge", count);
                            } else if (modelId == 30) {
                                modelCountProps.setProperty("Max_Disk_HDS", count);
                            } else if (modelId == 34) {
                                modelCountProps.setProperty("Max_Disk_EMC_SYMMETRIX", count);
                            } else if (modelId == 35) {
                                modelCountProps.setProperty("Max_Disk_EQUALLOGIC", count);
                            } else if (modelId == 36) {
                                modelCountProps.setProperty("Max_Disk_FUJITSU", count);
                            } else if (modelId == 39) {
                                modelCountProps.setProperty("Max_Disk_HP_MSA_2312", count);
                            } else if (modelId == 41) {
                                modelCountProps.setProperty("Max_Disk_IBM_DS_8000", count);
                            } else if (modelId == 45) {
                                modelCountProps.setProperty("Max_Disk_PROMISE", count);
                            } else if (modelId == 46) {
                                modelCountProps.setProperty("Max_Disk_HP_MSA_P2000", count);
                            } else if (modelId == 49) {
                                modelCountProps.setProperty("Max_Disk_NETAPP_ONTAP", count);
                            } else if (modelId == 51) {
                                modelCountProps.setProperty("Max_Disk_HP_3PAR", count);
                            } else if (modelId == 56) {
                                modelCountProps.setProperty("Max_Disk_Pillar_Axiom_600", count);
                            }
                        } else {
                            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Model Id is -1 for Column Name = " + columnName);
                        }
                    }
                } else {
                    // Rows without a modelId value are skipped with a warning and add to no group.
                    out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Column Name is null.");
                }
            }
            // Reached only when the loop finishes, so in a normal return all four group keys are
            // present, with 0 when no row of that group was seen. An exception earlier skips all
            // four.
            modelCountProps.setProperty("Max_Disk_IBM_SVC_STORWIZE", String.valueOf(maxSVC));         //Add for Aggregating IBM SVC tracking
            modelCountProps.setProperty("Max_Disk_EMC_CLARIION_VNX", String.valueOf(maxClariion));    //Add for Aggregating EMC Clarion tracking
            modelCountProps.setProperty("Max_Disk_ARECA", String.valueOf(maxAreca));                  //Add for Aggregating Areca tracking
            modelCountProps.setProperty("Max_Disk_EMC_CELERRA", String.valueOf(maxCelerra));          //Add for Aggregating EMC Celerra tracking
        } catch (Exception e) {
            // The exception is logged and not rethrown, and the method still returns the keys set
            // before it.
            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while executing the Queries. Message = " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Close the ResultSet.
            if (rs != null) {
                // Closing in finally releases the result set on both the normal and the failing
                // path. A failure while closing is only logged.
                try {
                    rs.close();
                } catch (Exception e) {
                    out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while closing the ResultSet. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Model Vs Max Disk Props = " + modelCountProps);
        return modelCountProps;
    }

    /**
     * Returns how many RAID, FCSwitch, TapeLibrary and Host objects exist per model, keyed by
     * MODEL_DISPLAY_NAME entries rather than fixed strings. Unlike the drive method it has no
     * null-count check, and grouped ids are summed, so ids 42 and 43 with counts 2 and 3 give
     * SpectraLogic = 5.
     */
    public static Properties fetchModelVsCountProps() throws Exception {
        Properties modelCountProps = new Properties();
        // Keeps one accumulator per group. Each starts at zero and is written even if no row of
        // its group appears.
        int svcCount = 0, emcClariion = 0, areca = 0, ibmts3200 = 0, spectraLogic = 0, emcCelerra = 0;
        out.fine("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Inside fetchModelVsCountProps");
        ResultSet rs = null;
        try {
            // Only the four listed TYPE values are counted, and the inner join leaves out any
            // object without a modelId property.
            String query = "Select TOPOUSERPROPS.PROPVAL, COUNT(ManagedObject.TYPE) " +
                    "from ManagedObject " +
                    "INNER JOIN TOPOUSERPROPS on TOPOUSERPROPS.NAME = ManagedObject.NAME " +
                    "where ( " +
                    "(ManagedObject.TYPE='RAID' OR ManagedObject.TYPE='FCSwitch' OR "+
                    "ManagedObject.TYPE='TapeLibrary' OR ManagedObject.TYPE='Host') " +
                    "and TOPOUSERPROPS.PROPNAME = 'modelId') " +
                    "GROUP BY TOPOUSERPROPS.PROPVAL";
            // Execute the Query.
            rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(query));
            // Fetch the device count per model.
            while (rs.next()) {
                String columnName = rs.getString(1);    // Column Name = Model Id.
                if (columnName != null) {
                    String count = rs.getString(2);     // Column Value = Count of Devices.
                    out.fine("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Column Name = " + columnName + ". Column Value = " + count);	
                    // A null or non-numeric count makes parseInt throw, which ends the loop in the
                    // outer catch before any group total is written.
                    if ((columnName.trim().equalsIgnoreCase("40")) || (columnName.trim().equalsIgnoreCase("52"))) {          //Add for IBM SVC tracking
                        svcCount += Integer.parseInt(count);
                    } else if ((columnName.trim().equalsIgnoreCase("18")) || (columnName.trim().equalsIgnoreCase("55"))) {   //Add for EMC Clarion tracking
                        emcClariion += Integer.parseInt(count);
                    } else if ((columnName.trim().equalsIgnoreCase("19")) || (columnName.trim().equalsIgnoreCase("48"))) {   //Add for Areca tracking
                        areca += Integer.parseInt(count);
                    } else if ((columnName.trim().equalsIgnoreCase("38")) || (columnName.trim().equalsIgnoreCase("44"))) {   //Add for ibmts3200 tracking
                        ibmts3200 += Integer.parseInt(count);
                    } else if ((columnName.trim().equalsIgnoreCase("42")) || (columnName.trim().equalsIgnoreCase("43"))) {   //Add for SpectraLogic tracking
                        spectraLogic += Integer.parseInt(count);
                    } else if ((columnName.trim().equalsIgnoreCase("50")) || (columnName.trim().equalsIgnoreCase("53")) || (columnName.trim().equalsIgnoreCase("54"))) {   //Add for EMC Celerra tracking
                        emcCelerra += Integer.parseInt(count);
                    } else {
                        int columnIndex = -1;
                        try {
                            columnIndex = Integer.parseInt(columnName);
                        } catch (Exception e) {
                            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while identifying the Column Index for Column Name = " + columnName + ". Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                        if (columnIndex != -1) {
                            // The parsed id picks the key straight from MODEL_DISPLAY_NAME, so id
                            // 34 with count '7' sets EMC_Symmetrix = 7. Because grouped ids share
                            // a name, summing them first keeps one entry per name instead of the
                            // later row overwriting the earlier one.
                            modelCountProps.setProperty(MODEL_DISPLAY_NAME[columnIndex], count);
                        } else {
                            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Column Index is -1 for Column Name = " + columnName);
                        }
                    }
                } else {
                    out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Either Column Name is null.");
                }
            }
            // These indices are used only to fetch each shared group name; MODEL_DISPLAY_NAME[53],
            // for example, is EMC_Celerra, which also covers 50 and 54. Grouped ids never reach
            // the else branch, so these writes replace no earlier entry.
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[40], String.valueOf(svcCount));                  //Add for Aggregating IBM SVC tracking
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[18], String.valueOf(emcClariion));               //Add for Aggregating EMC Clarion tracking
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[19], String.valueOf(areca));                     //Add for Aggregating Areca tracking
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[38], String.valueOf(ibmts3200));  //Add for Aggregating ibmts3200 tracking
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[42], String.valueOf(spectraLogic));              //Add for Aggregating spectraLogic tracking
            modelCountProps.setProperty(MODEL_DISPLAY_NAME[53], String.valueOf(emcCelerra));                //Add for Aggregating EMC Celerra tracking
        } catch (Exception e) {
            out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while executing the Queries. Message = " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Close the ResultSet.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    out.warning("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Exception while closing the ResultSet. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        out.info("[ OpStorMETrackerUtil - fetchModelVsCountProps ] Model Vs Count Props = " + modelCountProps);
        return modelCountProps;
    }

    /**
     * Returns a row count for every ManagedObject TYPE, not only storage devices, except the six
     * types excluded below. Each count is stored as text.
     */
    public static Properties fetchMOTypeVsCountProps() throws Exception {
        Properties componentCountProps = new Properties();
        out.fine("[ OpStorMETrackerUtil - fetchComponentCounts ] Inside fetchComponentCounts.");
        ResultSet rs = null;
        try {
            // Counts every ManagedObject row by TYPE with no join, so objects without a modelId
            // are included here, unlike in the two model queries.
            String query = "SELECT ManagedObject.TYPE, COUNT(*)" +
                    " FROM ManagedObject" +
                    " GROUP BY TYPE";
            // Execute the Query.
            rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(query));
            // Fetch Component Counts.
            while (rs.next()) {
                String columnName = rs.getString(1);    // Column Name = Component.
                // The exclusion ignores case, so 'HOST' is dropped as well; a null type goes to
                // the warning branch.
                if ((columnName != null) && !(columnName.equalsIgnoreCase("Host") || columnName.equalsIgnoreCase("Network") ||
                        columnName.equalsIgnoreCase("Interface") || columnName.equalsIgnoreCase("FCSwitchTemperatureSensor") ||
                        columnName.equalsIgnoreCase("FCSwitchFan") || columnName.equalsIgnoreCase("FCSwitchPowerSupply"))) {
                    // Renames a few types to their output spelling. Because matching ignores case,
                    // 'DISK' becomes 'Disk' and 'LibraryTapeDrive' becomes 'TapeDrive'; any other
                    // type keeps the text the database returned.
                    if (columnName.equalsIgnoreCase("RAID")) {
                        columnName = "Raid";
                    } else if (columnName.equalsIgnoreCase("RAIDController")) {
                        columnName = "RaidController";
                    } else if (columnName.equalsIgnoreCase("RAIDControllerPort")) {
                        columnName = "RaidControllerPort";
                    } else if (columnName.equalsIgnoreCase("Disk")) {
                        columnName = "Disk";
                    } else if (columnName.equalsIgnoreCase("TapeLibrary")) {
                        columnName = "TapeLibrary";
                    } else if (columnName.equalsIgnoreCase("LibraryTapeDrive")) {
                        columnName = "TapeDrive";
                    } else if (columnName.equalsIgnoreCase("TapeLibraryDrivePort")) {
                        columnName = "TapeDrivePort";
                    }
                    String columnValue = rs.getString(2);   // Column Value = Count of Component.
                    out.fine("[ OpStorMETrackerUtil - fetchComponentCounts ] Column Name = " + columnName + ". Column Value = " + columnValue);
                    // Two types that differ only in case and map to the same name overwrite one
                    // another, with the later row winning; 'RAID' and 'raid' would both set Raid.
                    componentCountProps.setProperty(columnName, columnValue);
                } else {
                    out.warning("[ OpStorMETrackerUtil - fetchComponentCounts ] Either Column Name is null or Column Name is Host/Network/Interface/FCSwitchTemperatureSensor/FCSwitchPowerSupply/FCSwitchFan");
                }
            }
        } catch (Exception e) {
            out.warning("[ OpStorMETrackerUtil - fetchComponentCounts ] Exception while executing the Queries. Message = " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Close the ResultSet.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception e) {
                    out.warning("[ OpStorMETrackerUtil - fetchComponentCounts ] Exception while closing the ResultSet. Message = " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        // Logs the finished map at info, as each of the other methods does for its result.
        out.info("[ OpStorMETrackerUtil - fetchComponentCounts ] Component Vs Count Props = " + componentCountProps);
        return componentCountProps;
    }

}
