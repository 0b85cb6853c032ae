/*
 * Holds Isilon command lines as string constants, each a complete command with its options. For
 * example, ISI_NODE_STATUS differs from ISI_CLUSTER_STATUS only by the -n flag.
 */
package com.adventnet.san.constants;

public class EMCIsilonCLICommands {

    public static final String ISI_ADSINFO = "isi auth ads list";
    public static final String ISI_VERSION = "isi version";
    public static final String ISI_CLUSTER_STATUS = "isi status";
    public static final String ISI_NODE_STATISTICS = "isi perfstat";
    public static final String ISI_NODE_STATUS = "isi status -n";
    public static final String ISI_BATTERY_STATUS = "isi batterystatus";
    public static final String ISI_NETWORK_INTERFACES = "isi networks list interfaces";
    public static final String ISI_NETWORK_POOLS = "isi networks list pools";
    public static final String ISI_NETWORK_RULES = "isi networks list rules";
    public static final String ISI_NFS_EXPORTS = "isi nfs exports list";
    public static final String ISI_SERVICES = "isi services -l";
    public static final String ISI_SMB_SHARES = "isi smb shares list";
    public static final String ISI_ZONES = "isi zone zones list";
    public static final String ISI_JOBS = "isi job jobs list";
    public static final String ISI_LICENSE = "isi license status";
    /**
     * The options are part of the string. A response map keyed by command, like the one
     * CLIHelper.getResponse returns, therefore uses the full text, including --csv, as the key.
     */
    public static final String ISI_DRIVE_STATUS = "isi statistics drive --csv --nodes all --long";
    public static final String ISI_DEVICES = "isi devices";
}
