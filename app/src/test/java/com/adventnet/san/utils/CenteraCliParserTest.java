/*
 * Feeds canned Centera CLI replies to CenteraCliInfo and CenteraCliParser and checks the fields
 * they fill. parseHealthInfo first splits the health reply into cluster, node and switch strings,
 * which the inner cluster, node and switch objects then parse; getTableRows picks the rows of a
 * table by its header words. The inner objects are created through an outer CenteraCliInfo
 * instance, as inner classes require.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CenteraCliParserTest {

    /**
     * The echoed command comes first, then the key-value cluster block, then a node table and a
     * switch table, each under a dashed rule and separated by blank lines.
     */
    private static final String HEALTH =
        "Config> show health\n"
        + "Cluster Name:              Main Site\n"
        + "Cluster Serial Number:     APM0001\n"
        + "Location:                  Lab 2\n"
        + "Administrative Contact:    Ops\n"
        + "Number of Nodes:           2\n"
        + "Number of Storage Nodes:   1\n"
        + "\n"
        + "Node      Roles     Status  Total Capacity  Free Capacity  Ethernet  Problems\n"
        + "--------------------------------------------------------------------------\n"
        + "c001n01   access    on      1,000 GB        400 GB         ok        none\n"
        + "c001n02   storage   off     2,000 GB        1,500 GB       down      disk\n"
        + "\n"
        + "Switch   Cabinet  Status  Rail\n"
        + "------------------------------\n"
        + "c001sw0  1        on      A\n";

    @Test
    public void healthReplyGivesClusterNodesAndSwitches() {
        CenteraCliInfo info = new CenteraCliInfo();
        assertTrue(info.parseHealthInfo(HEALTH));

        CenteraCliInfo.CenteraClusterInfo cluster = info.new CenteraClusterInfo();
        assertTrue(cluster.parseInfo(info.clusterInformationString));
        assertEquals("Main Site", cluster.name);
        assertEquals("APM0001", cluster.serialNumber);
        assertEquals("2", cluster.noOfNodes);
        assertEquals("1", cluster.noOfStorageNodes);

        CenteraCliParser parser = new CenteraCliParser();
        // getTableRows finds the table by the header word Node and returns only its two data rows,
        // so index 1 is c001n02.
        String[] nodes = parser.getTableRows(info.nodeInformationString, new String[] {"Node"});
        assertEquals(2, nodes.length);
        CenteraCliInfo.CenteraNodeInfo node = info.new CenteraNodeInfo();
        assertTrue(node.parseInfo(nodes[1]));
        assertEquals("c001n02", node.name);
        assertEquals("storage", node.type);
        // The node status off is read as the integer 1.
        assertEquals(Integer.valueOf(1), node.status);
        assertEquals("2,000 GB", node.totalCapacity);
        assertEquals("disk", node.failureStatus);

        String[] switches = parser.getTableRows(info.switchInformationString, new String[] {"Switch"});
        CenteraCliInfo.CenteraSwitchInfo sw = info.new CenteraSwitchInfo();
        assertTrue(sw.parseInfo(switches[0]));
        // The switch status on is read as 5, a different value from the node's off.
        assertEquals(Integer.valueOf(5), sw.status);
        assertEquals("A", sw.rail);
    }

    @Test
    public void capacitySecurityAndHeartbeatReplies() {
        CenteraCliInfo info = new CenteraCliInfo();
        CenteraCliInfo.CenteraClusterInfo cluster = info.new CenteraClusterInfo();
        // Each capacity line keeps its number with its unit, while the used percent keeps only the
        // share in parentheses.
        cluster.parseCapacityInfo("Total Raw Capacity:    10,240 GB (100%)\n"
            + "Used Raw Capacity:     2,048 GB (20%)\n"
            + "Free Raw Capacity:     8,192 GB (80%)\n"
            + "Free Object Count:     90,000 (90%)\n");
        assertEquals("10,240 GB", cluster.totalCapacity);
        assertEquals("20%", cluster.usedCapacityPercent);
        assertEquals("90,000", cluster.freeObjectCount);
        // getCapacityInDouble turns the text 10,240 GB into exactly 10.0, so any change to its
        // unit handling or rounding shows here.
        assertEquals(10.0, EMCCenteraUtil.getCapacityInDouble(cluster.totalCapacity), 0.0);

        // Two header words pick the security table; the dashed line is not a row, and rows stop at
        // the blank line, so the other text is not returned.
        String[] rows = new CenteraCliParser().getTableRows(
            "Node      Locked  Compliance  Cube\n----\nc001n01   No      Basic       1\n\nother text\n",
            new String[] {"Locked", "Compliance"});
        assertEquals(1, rows.length);
        CenteraCliInfo.CenteraNodeInfo node = info.new CenteraNodeInfo();
        // The same row fails the health parse, which needs columns it lacks, while parseSecInfo
        // reads it into name, lock state, compliance and cube.
        assertFalse(node.parseInfo(rows[0]));
        assertTrue(node.parseSecInfo(rows[0]));
        assertArrayEquals(new String[] {"c001n01", "No", "Basic", "1"},
            new String[] {node.name, node.adminState, node.compliance, node.cube});

        CenteraCliInfo.CenteraHeartBeatInfo heartBeat = info.new CenteraHeartBeatInfo();
        heartBeat.parseHeartBeatInfo("SNMP enabled:  on\nHeartbeat trap interval:  2 minutes\n");
        // 2 minutes becomes 2 × 60 × 1000 = 120000 milliseconds.
        assertEquals(120000L, heartBeat.timeIntervalMillis);
    }
}
