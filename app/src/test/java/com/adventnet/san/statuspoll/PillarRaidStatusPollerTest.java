package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.constants.PillarAxiom600Constants;
import com.adventnet.san.modelling.PillarRaidDataModeller;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** The Pillar Axiom status poller after its modeller, with an agent that answers every column of the collector's tables. */
public class PillarRaidStatusPollerTest {

    @Test
    public void pollUpdatesTheRaidRowThatTheModellerAdded() throws Exception {
        TestDatabase.init();
        SnmpTestAgent agent = new SnmpTestAgent();
        try {
            for (Field f : PillarAxiom600Constants.class.getFields()) {
                for (String oid : (String[]) f.get(null)) {
                    agent.put(oid + ".1", oid.matches(".*\\.2\\.3\\.(1\\.1\\.[34]|26\\.1\\.1)") ? "NORMAL" : "1");
                }
            }
            agent.put(PillarAxiom600Constants.ARRAY_OID_SET3[0] + ".1", new Integer32(8));
            Properties props = new Properties();
            props.setProperty("name", "pillar1");
            props.setProperty("ipAddress", "127.0.0.1");
            props.setProperty("snmpport", String.valueOf(agent.getPort()));
            props.setProperty("community", "public");
            props.setProperty("timeout", "5");
            props.setProperty("pollInterval", "900");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            assertTrue(new PillarRaidDataModeller().modelData(props, topo));

            new PillarRaidStatusPoller().test(topo.getByName("pillar1"), topo);
            try (Connection c = ConnectionPool.getInstance().getConnection();
                    PreparedStatement ps = c.prepareStatement("SELECT SYSTEM_CAPACITY, USED_CAPACITY FROM Raid WHERE DEVICE_ID = ?")) {
                ps.setObject(1, SANDBUtil.getDeviceIdFromMOName("pillar1"));
                ResultSet rs = ps.executeQuery();
                assertTrue(rs.next());
                assertTrue(rs.getString(1), rs.getString(1).startsWith("8 TB"));
                assertEquals(1.0, rs.getDouble(2), 0);
            }
        } finally {
            agent.close();
        }
    }
}
