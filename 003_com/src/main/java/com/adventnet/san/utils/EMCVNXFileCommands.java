/*
 * Holds fixed lists of shell commands for four phases: discovery, modelling, status polling and
 * performance polling. The lists are built once in a static initializer and returned by getters.
 * Each getter returns the same mutable list instance every time, so a change made by any caller is
 * seen by all later callers.
 */
package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.List;

final public class EMCVNXFileCommands {

    //DiscoveryScri commlist
    private static List<String> discoveryCmdList = new ArrayList<String>();
    //Modeling script command list
    private static List<String> modellingCmdList = new ArrayList<String>();
    //StatusPolling Script commlist
    private static List<String> statusPollingCmdList = new ArrayList<String>();
    //PerfPollin ScriptCommlist
    private static List<String> perfPollingCmdList = new ArrayList<String>();
    /**
     * Some commands call control-station tools and others print text files. VOLUME_LIST_CMD begins
     * with a space, and the string is stored that way.
     */
    private static final String CONTROLSTATION_CMD = "/nas/bin/nas_cs -i", DATA_MOVER_CMD = "/nas/bin/nas_server -info -all", VIRTUAL_DATAMOVER_CMD = "/nas/bin/nas_server -info -vdm -all", FILESYSTEM_CMD = "/nas/bin/nas_fs -info -size -all",
            STORAGEPOOL_CMD = "/nas/bin/nas_pool -info -all", STORAGEINFO_CMD = "/nas/bin/nas_storage -info -all", DISK_LIST_CMD = "/nas/bin/nas_disk -list", VOLUME_LIST_CMD = " /nas/bin/nas_volume -info -size -all",REPLICATION_CMD = "cat /home/test/VNX_FILE/replicateInfo.txt",
            DEVICE_GROUP_CMD ="cat /home/test/VNX_FILE/deviceGroupInfo.txt", ENVIRONMENT_CMD ="/nas/bin/nas_environment -info -all", DEDUPLICATION_CMD ="cat /home/test/VNX_FILE/deduplication.txt",
            CHECKPOINT_CMD ="cat /home/test/VNX_FILE/checkpoint.txt", CIFS_CMD ="/nas/bin/server_cifs ALL";

    static {
        // Discovery runs only the control station query.
        discoveryCmdList.add(CONTROLSTATION_CMD);
        modellingCmdList.add(CONTROLSTATION_CMD);
        modellingCmdList.add(DATA_MOVER_CMD);
        modellingCmdList.add(VIRTUAL_DATAMOVER_CMD);
        modellingCmdList.add(FILESYSTEM_CMD);
        modellingCmdList.add(STORAGEPOOL_CMD);
        modellingCmdList.add(DISK_LIST_CMD);
        modellingCmdList.add(VOLUME_LIST_CMD);
        // CONTROLSTATION_CMD is added a second time, so it sits at both the first and the eighth
        // position of the 11 modelling entries.
        modellingCmdList.add(CONTROLSTATION_CMD);
        modellingCmdList.add(STORAGEINFO_CMD);
        modellingCmdList.add(ENVIRONMENT_CMD);
        modellingCmdList.add(CIFS_CMD);

        // Order of addition is the order of the list, and it differs from the modelling order; for
        // example, ENVIRONMENT_CMD comes before FILESYSTEM_CMD here.
        statusPollingCmdList.add(CONTROLSTATION_CMD);
        statusPollingCmdList.add(DATA_MOVER_CMD);
        statusPollingCmdList.add(VIRTUAL_DATAMOVER_CMD);
        statusPollingCmdList.add(ENVIRONMENT_CMD);
        statusPollingCmdList.add(FILESYSTEM_CMD);
        statusPollingCmdList.add(VOLUME_LIST_CMD);
        statusPollingCmdList.add(DISK_LIST_CMD);

        // Performance polling uses only the file system and volume size listings.
        perfPollingCmdList.add(FILESYSTEM_CMD);
        perfPollingCmdList.add(VOLUME_LIST_CMD);
    }

    public static List<String> getDiscoveryCmd() {
        return discoveryCmdList;
    }

    public static List<String> getModellingCmd() {
        return modellingCmdList;
    }

    public static List<String> getStatusPollingCmd() {
        return statusPollingCmdList;
    }

    /**
     * Returns the two-entry performance list; the method name stands as written.
     */
    public static List<String> gePerfPollingCmd() {
        return perfPollingCmdList;
    }
}
