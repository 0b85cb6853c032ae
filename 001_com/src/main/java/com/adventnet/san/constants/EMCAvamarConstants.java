/*
 * Gathers the fixed strings for monitoring an Avamar server: a version command, SQL queries over
 * v_* views with their result column names, paths to per-view properties files, and SNMP OIDs in
 * event, BURM and DPN groups. Every member is a static final String. The file paths are built
 * once, when the class initializes, from PureUtils.rootDir. Queries and properties files pair up
 * by view name: CLIENTS_QUERY reads v_clients and CLIENTS_COLUMNS_FILE names v_clients.properties.
 */
package com.adventnet.san.constants;

import com.adventnet.nms.util.PureUtils;

import java.io.File;
import java.util.logging.Logger;

public class EMCAvamarConstants {

    private static Logger out = Logger.getLogger("com.adventnet.san.constants.EMCAvamarConstants");

    /**
     * The absolute path means running the command does not depend on a PATH lookup.
     */
    public static final String AVAMAR_VERSION = "/usr/local/avamar/bin/mccli version show";
    //Avamar View Queries
    public static final String SYSTEMS_QUERY = "select * from v_systems";
    /**
     * These whole-view selects return every row and every column of their view.
     */
    public static final String CLIENTS_QUERY = "select * from v_clients";
    public static final String DATASETS_QUERY = "select * from v_datasets";
    public static final String GROUPS_QUERY = "select * from v_groups";
    public static final String GROUP_MEMBERS_QUERY = "select * from v_group_members";
    /**
     * The subquery finds the newest date_time. Every row sharing that timestamp is returned, not
     * just one.
     */
    public static final String NODE_SPACE_QUERY = "SELECT * FROM v_node_space WHERE date_time = (SELECT MAX(date_time) FROM v_node_space);";
    public static final String NODE_UTIL_QUERY = "select * from v_node_util where date_time = (SELECT MAX(date_time) FROM v_node_util);";
    public static final String PLUGINS_QUERY = "select * from v_plugins";
    public static final String SERIAL_NUMBERS_QUERY = "select * from v_serial_numbers";
    /**
     * Must stay equal to the alias in OVERALL_SERVER_UTILIZATION_QUERY so the single result column
     * can be read by this name.
     */
    public static final String SERVER_UTILIZATION_COLUMN_NAME = "server_utilization";
    public static final String SERVER_DATA_PROTECTED_COLUMN_NAME = "data_protected_mb";
    /**
     * Yields one value: the highest utilization among the rows of the newest v_node_space sample.
     */
    public static final String OVERALL_SERVER_UTILIZATION_QUERY = "SELECT MAX(utilization) as server_utilization FROM v_node_space WHERE date_time = (SELECT MAX(date_time) FROM v_node_space);";
    /**
     * Returns the column named by SERVER_DATA_PROTECTED_COLUMN_NAME from the newest v_dpn_stats
     * sample.
     */
    public static final String SERVER_DATA_PROTECTED_QUERY = "SELECT data_protected_mb FROM v_dpn_stats WHERE date_time = (SELECT MAX(date_time) FROM v_dpn_stats);";

    //AVAMAR VIEW PROPERTIES
    public static final String CLIENTS_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_clients.properties";
    /**
     * rootDir is joined to conf with no separator, so it must end in one. With rootDir /opt/app/
     * on a Unix-like system, this gives /opt/app/conf/devices/emc/avamar/v_systems.properties. The
     * value is fixed at class initialization, so a later change to rootDir has no effect here.
     */
    public static final String SYSTEMS_COLUMNS_FILE =  PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_systems.properties";
    public static final String DATASETS_COLUMNS_FILE =  PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_datasets.properties";
    public static final String GROUPS_COLUMNS_FILE =  PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_groups.properties";
    public static final String GROUP_MEMBERS_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_group_members.properties";
    public static final String NODE_SPACE_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_node_space.properties";
    public static final String NODE_UTIL_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_node_util.properties";
    public static final String PLUGINS_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_plugins.properties";
    public static final String SERIAL_NUMBERS_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_serial_numbers.properties";
    public static final String GC_STATUS_COLUMNS_FILE = PureUtils.rootDir+"conf"+File.separator+"devices"+File.separator+"emc"+File.separator+"avamar"+File.separator+"v_gcstatus.properties";

    //Event Group
    public static final String EVENT_OID = ".1.3.6.1.4.1.15597.1.1.2.3.1";
    /**
     * EVENT_OID above has the same value as SCHEDULER_STATUS_OID and lies under BURM_EVENT_OID.
     * The seven fields here run from .1.1.1.2.1 to .1.1.1.2.7.
     */
    public static final String EVENT_CODE_OID = ".1.3.6.1.4.1.15597.1.1.1.2.1";
    public static final String EVENT_TIMESTAMP_OID = ".1.3.6.1.4.1.15597.1.1.1.2.2";
    public static final String EVENT_CATEGORY_OID = ".1.3.6.1.4.1.15597.1.1.1.2.3";
    public static final String EVENT_TYPE_OID = ".1.3.6.1.4.1.15597.1.1.1.2.4";
    public static final String EVENT_SUMMARY_OID = ".1.3.6.1.4.1.15597.1.1.1.2.5";
    public static final String EVENT_HW_SOURCE_OID = ".1.3.6.1.4.1.15597.1.1.1.2.6";
    public static final String EVENT_SW_SOURCE_OID = ".1.3.6.1.4.1.15597.1.1.1.2.7";

    //BURM Group
    public static final String BURM_EVENT_OID = ".1.3.6.1.4.1.15597.1.1.2";
    /**
     * Fields are BURM_EVENT_OID plus .2.n, for n from 1 to 14. Compare OIDs as whole strings:
     * BURM_CLIENT_OID ends in .2.2.1 and is a text prefix of .2.2.10 through .2.2.14, so a
     * startsWith test would match those as well.
     */
    public static final String BURM_CLIENT_OID = ".1.3.6.1.4.1.15597.1.1.2.2.1";
    public static final String BURM_DOMAIN_OID = ".1.3.6.1.4.1.15597.1.1.2.2.2";
    public static final String BURM_GROUP_OID = ".1.3.6.1.4.1.15597.1.1.2.2.3";
    public static final String BURM_PLUGIN_OID = ".1.3.6.1.4.1.15597.1.1.2.2.4";
    public static final String BURM_TYPE_OID = ".1.3.6.1.4.1.15597.1.1.2.2.5";
    public static final String BURM_DATASET_OID = ".1.3.6.1.4.1.15597.1.1.2.2.6";
    public static final String BURM_SCHEDULE_OID = ".1.3.6.1.4.1.15597.1.1.2.2.7";
    public static final String BURM_RETENTION_POLICY_OID = ".1.3.6.1.4.1.15597.1.1.2.2.8";
    public static final String BURM_BYTES_SCANNED_OID = ".1.3.6.1.4.1.15597.1.1.2.2.9";
    public static final String BURM_BYTES_MODIFIED_SENT_OID = ".1.3.6.1.4.1.15597.1.1.2.2.10";
    public static final String BURM_STATUS_CODE_OID = ".1.3.6.1.4.1.15597.1.1.2.2.11";
    public static final String BURM_ERROR_CODE_OID = ".1.3.6.1.4.1.15597.1.1.2.2.12";
    public static final String BURM_BACKUP_LABEL_OID = ".1.3.6.1.4.1.15597.1.1.2.2.13";
    public static final String BURM_BACKUP_NUMBER_OID = ".1.3.6.1.4.1.15597.1.1.2.2.14";

    //DPN Group
    public static final String DPN_EVENT_OID = ".1.3.6.1.4.1.15597.1.1.3";
    /**
     * Same layout as BURM: DPN_EVENT_OID plus .2.n, for n from 1 to 10. The same prefix overlap
     * exists between .2.1 and .2.10.
     */
    public static final String DPN_SERVER_STATUS_OID = ".1.3.6.1.4.1.15597.1.1.3.2.1";
    public static final String DPN_ACTIVE_SESSIONS_OID = ".1.3.6.1.4.1.15597.1.1.3.2.2";
    public static final String DPN_FREE_MB_OID = ".1.3.6.1.4.1.15597.1.1.3.2.3";
    public static final String DPN_RESERVED_MB_OID = ".1.3.6.1.4.1.15597.1.1.3.2.4";
    public static final String DPN_UTILIZATION_OID = ".1.3.6.1.4.1.15597.1.1.3.2.5";
    public static final String DPN_PROTECTED_MB_OID = ".1.3.6.1.4.1.15597.1.1.3.2.6";
    public static final String DPN_LAST_CHECKPOINT_TIME_OID = ".1.3.6.1.4.1.15597.1.1.3.2.7";
    public static final String DPN_LAST_CHECKPOINT_VALIDATED_TIME_OID = ".1.3.6.1.4.1.15597.1.1.3.2.8";
    public static final String DPN_TIME_SINCE_LAST_CHECKPOINT_OID = ".1.3.6.1.4.1.15597.1.1.3.2.9";
    public static final String DPN_TIME_SINCE_LAST_VALIDATED_CHECKPOINT_OID = ".1.3.6.1.4.1.15597.1.1.3.2.10";
    /**
     * Equal to EVENT_OID, so any lookup keyed by OID string cannot tell the two apart.
     */
    public static final String SCHEDULER_STATUS_OID = ".1.3.6.1.4.1.15597.1.1.2.3.1";
}
