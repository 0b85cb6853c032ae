/*
 * Each test reinitialises the test database, writes its own rows, and checks one result of a
 * report helper or the REST report service. The host test writes a SanManagedObject first to get a
 * DEVICE_ID, then Host and DiskUtilization rows keyed by it, and then a topology object, before
 * reading getHostSummaryList. The datastore test checks ordering by utilisation, and the REST test
 * checks that the summary answers SUCCESS for sparsely filled device rows.
 */
package com.adventnet.san.integration.helper.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.integration.service.OpStorSANReportService;
import com.adventnet.san.test.TestDatabase;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** The host summary of a host and its disks, the top datastores, and the REST summary of a switch and an array. */
public class SummaryReportHelperImplTest {

    @Test
    public void aHostCountsTheSizeOfItsDisksOnce() throws Exception {
        TestDatabase.init();
        DataObject dobj = DataAccess.constructDataObject();
        Row mo = new Row("SanManagedObject");
        mo.set("NAME", "summaryHost");
        dobj.addRow(mo);
        // The returned DataObject is kept because the dependent rows below read the generated
        // DEVICE_ID from it.
        dobj = DataAccess.add(dobj);
        Row host = new Row("Host");
        host.set("DEVICE_ID", dobj.getFirstValue("SanManagedObject", "DEVICE_ID"));
        host.set("CPU_LOAD", "12");
        DataObject hostObj = DataAccess.constructDataObject();
        hostObj.addRow(host);
        DataAccess.add(hostObj);
        // Each pair is total and used size in GiB; shifting left by 30 multiplies by 2^30, so 20
        // << 30 is 21474836480 bytes. The expected sums are 20 + 10 = 30 total and 4 + 2 = 6 used.
        for (long[] disk : new long[][] {{20, 4}, {10, 2}}) {
            Row row = new Row("DiskUtilization");
            row.set("DEVICE_ID", dobj.getFirstValue("SanManagedObject", "DEVICE_ID"));
            row.set("TOTAL", disk[0] << 30);
            row.set("USED", disk[1] << 30);
            // Each disk row is added in its own DataObject.
            DataObject disks = DataAccess.constructDataObject();
            disks.addRow(row);
            DataAccess.add(disks);
        }
        ManagedObject topo = new ManagedObject();
        topo.setName("summaryHost");
        topo.setType("Host");
        topo.setUserProperty("modelId", "4");
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(topo);

        List<Map<String, Object>> hosts = new SummaryReportHelperImpl().getHostSummaryList();
        boolean found = false;
        for (Map<String, Object> h : hosts) {
            if ("summaryHost".equals(h.get("name"))) {
                found = true;
                // The sums come back in GiB and must match exactly, with zero tolerance.
                assertEquals(30.0, (Double) h.get("totalStorage"), 0.0);
                assertEquals(6.0, (Double) h.get("usedStorage"), 0.0);
            }
        }
        // Fails if no summary entry is named summaryHost.
        assertTrue(found);
    }

    @Test
    public void theTopDatastoresPutEightyPercentBeforeNine() throws Exception {
        TestDatabase.init();
        DataObject rows = DataAccess.constructDataObject();
        // Both datastores have capacity 100, with 9 and 80 used, giving 9% and 80%. The values are
        // strings, and as text 9 sorts after 80, so putting 80 first shows a numeric order.
        for (String[] store : new String[][] {{"topNineStore", "9"}, {"topEightyStore", "80"}}) {
            Row row = new Row("ESXDatastoreInfo");
            row.set("ESX_ID", 9301L);
            row.set("NAME", store[0]);
            row.set("TOTAL_CAPACITY", "100");
            row.set("USED_CAPACITY", store[1]);
            rows.addRow(row);
        }
        DataAccess.add(rows);
        String order = "";
        // Asks for up to 100 datastores. Each result's key set is appended to one string, so the
        // position of a name in that string gives its rank.
        for (Map<String, Object> store : new SummaryReportHelperImpl().getTopNDataStoreByUtilization(100)) {
            order += store.keySet();
        }
        // The contains check stops a missing topNineStore, whose indexOf is -1, from passing the
        // comparison.
        assertTrue(order, order.indexOf("topEightyStore") < order.indexOf("topNineStore") && order.contains("topNineStore"));
    }

    @Test
    public void theRestSummaryAnswersWithASwitchThatHasNoFcSwitchRowAndAnArrayWithoutADriveCount() throws Exception {
        TestDatabase.init();
        // Declared outside the loop so that afterwards it holds the second device, the array,
        // whose DEVICE_ID keys the Raid row.
        DataObject dobj = null;
        for (String[] device : new String[][] {{"summarySwitch", "FCSwitch"}, {"summaryArray", "RAID"}}) {
            dobj = DataAccess.constructDataObject();
            Row san = new Row("SanManagedObject");
            san.set("NAME", device[0]);
            dobj.addRow(san);
            Row mo = new Row("ManagedObject");
            mo.set("NAME", device[0]);
            mo.set("TYPE", device[1]);
            dobj.addRow(mo);
            dobj = DataAccess.add(dobj);
        }
        // The Raid row sets only DEVICE_ID, so no drive count is stored; the switch gets no
        // FCSwitch row at all.
        Row raid = new Row("Raid");
        raid.set("DEVICE_ID", dobj.getFirstValue("SanManagedObject", "DEVICE_ID"));
        DataObject raidObj = DataAccess.constructDataObject();
        raidObj.addRow(raid);
        DataAccess.add(raidObj);
        // Only the status field is asserted; the whole JSON serves as the failure message.
        String json = (String) new OpStorSANReportService().getSummaryReport("cb").getJsonSource();
        assertEquals(json, "SUCCESS", new JSONObject(json).getString("status"));
    }
}
