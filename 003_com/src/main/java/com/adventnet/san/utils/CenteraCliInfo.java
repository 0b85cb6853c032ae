package com.adventnet.san.utils;

import java.util.logging.Logger;

/**
 * Holds what the Centera CLI replies tell of a cluster. parseHealthInfo splits the 'show health'
 * reply into its cluster part ("Key: value" lines), its node table and its switch table; the inner
 * classes parse one part, one table row or one other reply each. Table rows are read by column
 * position (see CenteraCliParser.getColumns).
 */
public class CenteraCliInfo {

    static Logger out = Logger.getLogger("com.adventnet.san.utils");

    public String clusterInformationString = null;
    public String nodeInformationString = null;
    public String switchInformationString = null;

    /** Splits the 'show health' reply at the node table header and the switch table header. */
    public boolean parseHealthInfo(String resp) {
        if (resp == null || resp.indexOf("Cluster") == -1) {
            return false;
        }
        CenteraCliParser parser = new CenteraCliParser();
        String[] lines = resp.split("\r?\n");
        int node = parser.findHeader(lines, new String[] {"Node"}, 0);
        int sw = parser.findHeader(lines, new String[] {"Switch"}, node == -1 ? 0 : node + 1);
        int clusterEnd = node != -1 ? node : (sw != -1 ? sw : lines.length);
        clusterInformationString = join(lines, 0, clusterEnd);
        nodeInformationString = node != -1 ? join(lines, node, sw != -1 ? sw : lines.length) : null;
        switchInformationString = sw != -1 ? join(lines, sw, lines.length) : null;
        return clusterInformationString.indexOf("Cluster") != -1;
    }

    private static String join(String[] lines, int from, int to) {
        StringBuffer sb = new StringBuffer();
        for (int i = from; i < to; i++) {
            sb.append(lines[i]).append("\n");
        }
        return sb.toString();
    }

    /** "on", "online" and "ok" give 5 (clear); any other state gives 1 (critical). */
    static Integer getStatus(String state) {
        String s = state.trim();
        return (s.equalsIgnoreCase("on") || s.equalsIgnoreCase("online") || s.equalsIgnoreCase("ok")) ? 5 : 1;
    }

    static String column(String[] cols, int i) {
        return i < cols.length ? cols[i] : "";
    }

    public class CenteraClusterInfo {
        public String name = null;
        public String serialNumber = null;
        public String installationLocation = null;
        public String adminContact = null;
        public String adminEmail = null;
        public String adminPhone = null;
        public String noOfNodes = null;
        public String noOfStorageNodes = null;
        public String swVersion = null;
        public String totalCapacity = null;
        public String totalCapacityPercent = null;
        public String usedCapacity = null;
        public String usedCapacityPercent = null;
        public String freeCapacity = null;
        public String freeCapacityPercent = null;
        public String systemBufferCapacity = null;
        public String systemBufferCapacityPercent = null;
        public String systemRegenCapacity = null;
        public String systemRegenCapacityPercent = null;
        public String availableCapacity = null;
        public String availableCapacityPercent = null;
        public String totalObjectCount = null;
        public String totalObjectCountPercent = null;
        public String usedObjectCount = null;
        public String usedObjectCountPercent = null;
        public String freeObjectCount = null;
        public String freeObjectCountPercent = null;

        /** Reads the "Key: value" lines of the cluster part; true when the cluster name is there. */
        public boolean parseInfo(String info) {
            name = CenteraCliParser.getValue(info, "cluster name");
            serialNumber = CenteraCliParser.getValue(info, "serial number");
            installationLocation = CenteraCliParser.getValue(info, "location");
            adminContact = CenteraCliParser.getValue(info, "contact");
            adminEmail = CenteraCliParser.getValue(info, "email");
            adminPhone = CenteraCliParser.getValue(info, "phone");
            noOfNodes = CenteraCliParser.getValue(info, "number of nodes");
            noOfStorageNodes = CenteraCliParser.getValue(info, "number of storage nodes");
            return name != null && name.length() > 0;
        }

        /** Reads the 'show capacity availability' reply, whose lines hold "Key: value (n%)". */
        public void parseCapacityInfo(String resp) {
            String[] v = split(CenteraCliParser.getValue(resp, "total raw capacity"));
            totalCapacity = v[0]; totalCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "used raw capacity"));
            usedCapacity = v[0]; usedCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "free raw capacity"));
            freeCapacity = v[0]; freeCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "system buffer"));
            systemBufferCapacity = v[0]; systemBufferCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "regeneration buffer"));
            systemRegenCapacity = v[0]; systemRegenCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "available capacity"));
            availableCapacity = v[0]; availableCapacityPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "total object count"));
            totalObjectCount = v[0]; totalObjectCountPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "used object count"));
            usedObjectCount = v[0]; usedObjectCountPercent = v[1];
            v = split(CenteraCliParser.getValue(resp, "free object count"));
            freeObjectCount = v[0]; freeObjectCountPercent = v[1];
        }

        /** "8,000 GB (80%)" gives {"8,000 GB", "80%"}; a missing part stays null. */
        private String[] split(String value) {
            String[] v = new String[2];
            if (value != null) {
                int open = value.indexOf('(');
                v[0] = (open == -1 ? value : value.substring(0, open)).trim();
                if (open != -1 && value.indexOf(')', open) != -1) {
                    v[1] = value.substring(open + 1, value.indexOf(')', open)).trim();
                }
            }
            return v;
        }

        /** Reads the software version from the 'show config status' reply. */
        public void parseSwInfo(String resp) {
            swVersion = CenteraCliParser.getValue(resp, "software version");
        }
    }

    /** A row of the node table of 'show health': Node, Roles, Status, Total Capacity, Free Capacity, Ethernet, Problems. */
    public class CenteraNodeInfo {
        public String name = "";
        public String type = "";
        public Integer status = null;
        public String totalCapacity = "";
        public String freeCapacity = "";
        public String ethStatus = "";
        public String failureStatus = "";
        public String adminState = "";
        public String compliance = "";
        public String cube = "";

        public boolean parseInfo(String row) {
            String[] cols = CenteraCliParser.getColumns(row);
            if (cols.length < 5) {
                return false;
            }
            name = cols[0];
            type = cols[1];
            status = getStatus(cols[2]);
            totalCapacity = cols[3];
            freeCapacity = cols[4];
            ethStatus = column(cols, 5);
            failureStatus = column(cols, 6);
            return true;
        }

        /** A row of the 'show security all' table: Node, Locked, Compliance, Cube. */
        public boolean parseSecInfo(String row) {
            String[] cols = CenteraCliParser.getColumns(row);
            if (cols.length < 3) {
                return false;
            }
            name = cols[0];
            adminState = cols[1];
            compliance = cols[2];
            cube = column(cols, 3);
            return true;
        }
    }

    /** A row of the switch table of 'show health': Switch, Cabinet, Status, Rail. */
    public class CenteraSwitchInfo {
        public String name = null;
        public String cabinet = null;
        public Integer status = null;
        public String rail = null;

        public boolean parseInfo(String row) {
            String[] cols = CenteraCliParser.getColumns(row);
            if (cols.length < 3) {
                return false;
            }
            name = cols[0];
            cabinet = cols[1];
            status = getStatus(cols[2]);
            rail = column(cols, 3);
            return true;
        }
    }

    /** A row of 'show pool capacity': Pool, Quota, Used Capacity, Free Capacity, C-Clips, Files. */
    public class CenteraClusterPoolInfo {
        public String name = null;
        public String quota = null;
        public String usedCapacity = null;
        public String freeCapacity = null;
        public String cClips = null;
        public String userFiles = null;

        public boolean parseInfo(String row) {
            String[] cols = CenteraCliParser.getColumns(row);
            if (cols.length < 4) {
                return false;
            }
            name = cols[0];
            quota = cols[1];
            usedCapacity = cols[2];
            freeCapacity = cols[3];
            cClips = column(cols, 4);
            userFiles = column(cols, 5);
            return true;
        }
    }

    /** A row of 'show profile list': Profile, Home Pool, Type, Enabled, Monitor, Metadata. */
    public class CenteraProfileInfo {
        public String name = null;
        public String homePoolName = null;
        public String type = null;
        public String enabled = null;
        public String monitorCapability = null;
        public String metadataCapability = null;

        public boolean parseInfo(String row) {
            String[] cols = CenteraCliParser.getColumns(row);
            if (cols.length < 4) {
                return false;
            }
            name = cols[0];
            homePoolName = cols[1];
            type = cols[2];
            enabled = cols[3];
            monitorCapability = column(cols, 4);
            metadataCapability = column(cols, 5);
            return true;
        }
    }

    /**
     * The heartbeat trap interval of 'show snmp' ("Heartbeat trap interval: 10 minutes"; a number
     * without a unit counts as minutes). No heartbeat has come at discovery, so the last received
     * time stays 0.
     */
    public class CenteraHeartBeatInfo {
        public long timeIntervalMillis = 0L;
        public long lastReceivedTimeMillis = 0L;

        public void parseHeartBeatInfo(String resp) {
            String value = CenteraCliParser.getValue(resp, "heartbeat");
            if (value == null) {
                return;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\s*([a-zA-Z]*)").matcher(value);
            if (m.find()) {
                String unit = m.group(2).toLowerCase();
                long factor = unit.startsWith("s") ? 1000L : unit.startsWith("h") ? 3600000L : unit.startsWith("d") ? 86400000L : 60000L;
                timeIntervalMillis = Long.parseLong(m.group(1)) * factor;
            }
        }
    }
}
