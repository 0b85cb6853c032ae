/*
 * Each test seeds a SanManagedObject row, a Raid row keyed by its generated device id and a
 * managed topology object for one array, adds RAIDCapacity polls by hand, runs one due round and
 * reads what was stored under the instance "-1". Polling is stopped once for the class in setUp,
 * so data comes only from each test's pollDue.
 */
package com.adventnet.san.perf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.WebChangesReachServerTest;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.webclient.StrutsRequests;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The poll engine hands the due RAIDCapacity polls to the provider that conf/Polling.conf names. */
public class RAIDCapacityPollProviderTest {

    @BeforeClass
    public static void setUp() throws Exception {
        TestDatabase.init();
        PollAPI.getInstance().stopPolling(); // the rounds of this test only, when another test started the host
    }

    /**
     * Capacities are given as the Raid row holds them: a formatted system capacity string and
     * configured and used values that the tests below treat as terabytes.
     */
    private static void raid(String name, String systemCapacity, double config, double used) throws Exception {
        DataObject dobj = DataAccess.constructDataObject();
        Row mo = new Row("SanManagedObject");
        mo.set("NAME", name);
        dobj.addRow(mo);
        // add returns the stored object, whose generated DEVICE_ID then keys the Raid row.
        dobj = DataAccess.add(dobj);
        Object deviceId = dobj.getFirstValue("SanManagedObject", "DEVICE_ID");
        DataObject raidObj = DataAccess.constructDataObject();
        Row raid = new Row("Raid");
        raid.set("DEVICE_ID", deviceId);
        raid.set("SYSTEM_CAPACITY", systemCapacity);
        raid.set("CONFIG_CAPACITY", config);
        raid.set("USED_CAPACITY", used);
        raidObj.addRow(raid);
        DataAccess.add(raidObj);
        ManagedObject topo = new ManagedObject();
        topo.setName(name);
        topo.setType("Raid");
        topo.setManaged(true);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(topo);
    }

    /**
     * The poll's name is also its oid, and the array name serves as both agent and parent; the
     * RAIDCapacity protocol selects the provider.
     */
    private static PolledData poll(String name, String agent) throws Exception {
        PolledData pd = new PolledData();
        pd.setName(name);
        pd.setOid(name);
        pd.setAgent(agent);
        pd.setParentObj(agent);
        pd.setProtocol("RAIDCapacity");
        PollAPI.getInstance().addPoll(pd);
        return pd;
    }

    private static Object values(PolledData pd, long from) {
        // The provider stores its values under the instance "-1".
        return PollAPI.getInstance().getCollectedData("-1", pd.getKey(), from, System.currentTimeMillis() + 1000).getValues();
    }

    @Test
    public void capacitiesAreStoredInGBWithTheUtilizationInPercent() throws Exception {
        long from = System.currentTimeMillis() - 1000;
        // 1,024.5 TB × 1024 = 1049088 GB total; 0.5 TB used is 512 GB; 0.5 of 2.0 configured is a
        // utilization of 25 percent.
        raid("capRaid", "1,024.5 TB", 2.0, 0.5);
        PolledData total = poll("Total Capacity", "capRaid");
        PolledData used = poll("Used Capacity", "capRaid");
        PolledData util = poll("RaidCapacityUtilization", "capRaid");
        PollAPI.getInstance().pollDue();
        assertArrayEquals(new Long[]{1049088L}, (Long[]) values(total, from));
        assertArrayEquals(new Long[]{512L}, (Long[]) values(used, from));
        assertArrayEquals(new Long[]{25L}, (Long[]) values(util, from));

        // the capacity report of the web server shows them
        MockHttpServletRequest page = WebChangesReachServerTest.asWebServer(() -> StrutsRequests.request("/perfstatistics.do?method=capacityReports",
            "action", "Reports", "show", "Show Report", "raidName", "capRaid", "PERIOD_OPTION", "Today"));
        // The capacity report reads the same 1049088 that the poll stored as the total.
        assertEquals(1049088L, ((Map) page.getSession().getAttribute("capacityReports")).get("totalCapacity"));
    }

    @Test
    public void usedBeyondConfiguredGivesNoUtilization() throws Exception {
        long from = System.currentTimeMillis() - 1000;
        // 3.0 TB used against 1.0 TB configured stores a utilization of 0 rather than 300 percent.
        raid("fullRaid", "1 TB", 1.0, 3.0);
        PolledData util = poll("RaidCapacityUtilization", "fullRaid");
        PollAPI.getInstance().pollDue();
        assertArrayEquals(new Long[]{0L}, (Long[]) values(util, from));
    }
}
