/*
 * Models an EqualLogic group with two members from an SNMP test agent, then runs one status poll
 * of member 1 and checks which disk objects exist under its device id.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.modelling.EqualLogicDataModeller;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.EqualLogicUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;

import org.junit.Test;

/** An EqualLogic group modelled and polled from an agent on this machine. */
public class EqualLogicStatusPollerTest {

    /**
     * Prefix of the EqualLogic OIDs the agent is filled with.
     */
    private static final String EQL = ".1.3.6.1.4.1.12740.";

    /** Group 1 has members 1 and 2, each with a disk (1 and 5); the poll of member 1 keeps its own disk and takes no disk of member 2. */
    @Test
    public void aMembersPollTakesNoDiskOfAnotherMember() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            agent.put(EQL + "1.1.1.1.19.1", "grp");
            // Member table columns set for each member; column 2.1.1.1.9 holds the member name,
            // and all others read 1048576.
            String[] member = {"2.1.1.1.9", "2.1.1.1.6", "2.1.11.1.9", "2.1.11.1.2", "2.1.11.1.4", "2.1.10.1.1", "2.1.13.1.1", "2.1.13.1.3", "2.1.13.1.4",
                "2.1.1.1.18", "2.1.10.1.2", "2.1.10.1.3", "2.1.10.1.4"};
            for (String m : new String[] {"1", "2"}) {
                // Rows are indexed .1.<member> (group 1, member 1 or 2), giving members m1 and m2.
                for (String column : member) agent.put(EQL + column + ".1." + m, column.equals("2.1.1.1.9") ? "m" + m : "1048576");
            }
            for (int c : new int[] {5, 2, 3, 4, 33, 9, 20, 21, 22, 23, 26, 27, 28, 29, 30, 31, 34}) agent.put(EQL + "4.1.1.1." + c + ".1.1.1", "1");
            // Disk index is group.member.disk: .1.1.1 is member 1's disk 1, and .1.2.5 is member
            // 2's disk 5.
            for (String disk : new String[] {".1.1.1", ".1.2.5"}) {
                // Every disk-drive column reads 1 for both disks.
                for (String column : EqualLogicUtil.DISK_DRIVE_INFO) agent.put(column + disk, "1");
            }
            Properties props = new Properties();
            props.setProperty("name", "eql");
            props.setProperty("type", "RAID");
            props.setProperty("ipAddress", "127.0.0.1");
            props.setProperty("snmpport", String.valueOf(agent.getPort()));
            props.setProperty("community", "public");
            props.setProperty("timeout", "5");
            props.setProperty("modelId", "35");
            props.setProperty("statusPoller", EqualLogicStatusPoller.class.getName());
            props.setProperty("pollInterval", "900");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new EqualLogicDataModeller().modelData(props, topo));
            // Device id of member 1, whose object name joins the device name, group name and
            // member name.
            Long id = SANDBUtil.getDeviceIdFromMOName("eql_grp_m1");
            new EqualLogicStatusPoller().test(topo.getByName("eql_grp_m1"), topo);
            assertTrue(topo.isManagedObjectPresent("DISK_" + id + "_1"));
            // Disk 5 belongs to member 2, so member 1's poll must not create it under this id.
            assertFalse(topo.isManagedObjectPresent("DISK_" + id + "_5"));
        } finally {
            agent.close();
        }
    }
}
