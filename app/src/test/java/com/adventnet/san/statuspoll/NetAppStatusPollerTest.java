/*
 * Seeds managed-object rows for a filer and one port, then serves four OIDs from a local SNMP
 * agent and runs NetAppStatusPoller once. The test checks that the port's OPER_STATUS reads
 * online. The port's object name naFiler_Port0a joins the filer name to the port name 0a that the
 * agent answers.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

/** A NetApp filer's SNMP agent on 127.0.0.1: the status poll updates the state of the ports that the modeller named. */
public class NetAppStatusPollerTest {

    @Test
    public void thePortStatusReachesTheModelledPort() throws Exception {
        TestDatabase.init();
        DataObject dobj = DataAccess.constructDataObject();
        SANDBUtil.addSanManagedObjectRow(dobj, "naFiler", "NULL", "Not Available", "0");
        Object portId = SANDBUtil.addSanManagedObjectRow(dobj, "naFiler_Port0a", "NULL", "Not Available", "0");
        // The port starts with status startup, so online in the final check can only come from the
        // poll.
        SANDBUtil.addPortRow(dobj, portId, "1", "startup", "1", "GB/s");
        DataAccess.add(dobj);
        SnmpTestAgent agent = new SnmpTestAgent()
            .put(".1.3.6.1.4.1.789.1.2.2.4.0", new Integer32(3))
            .put(".1.3.6.1.4.1.789.1.17.17.1.1.1.1", new Integer32(1))
            .put(".1.3.6.1.4.1.789.1.17.17.1.1.2.1", "0a")
            .put(".1.3.6.1.4.1.789.1.17.17.1.1.6.1", new Integer32(6));
        try {
            TopoObject filer = new TopoObject();
            filer.setName("naFiler");
            filer.setType("RAID");
            filer.setIpAddress("127.0.0.1");
            filer.setSnmpport(agent.getPort());
            filer.setCommunity("public");
            filer.setUserProperty("timeout", "2");
            TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            topo.addObject(filer);
            // The filer's topology object carries the agent's port and community, so that the poll
            // reaches the local agent.
            new NetAppStatusPoller().test(topo.getByName("naFiler"), topo);
        } finally {
            // Closed in finally, so the port is released even when the poll throws.
            agent.close();
        }
        Long port = SANDBUtil.getDeviceIdFromMOName("naFiler_Port0a");
        assertEquals("online", SANDBUtil.getCellValueFromDeviceId(port, "Port", "DEVICE_ID", "OPER_STATUS"));
    }
}
