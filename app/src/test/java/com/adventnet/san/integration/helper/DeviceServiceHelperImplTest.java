/*
 * Seeds a switch with one port, plus a host, through SANDBUtil rows, and registers both in the
 * topology with modelId 6 and 4, once for the whole class. The tests read device details per
 * component through DeviceServiceHelperImpl. They compare the switch's REST overview with the
 * metrics ReportServiceHelperImpl lists for model 6. They also build an ESX host's VM to LUN map
 * from rows the test writes itself.
 */
package com.adventnet.san.integration.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.service.OpStorSANDeviceService;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;
import com.me.san.api.data.VMToLUNMapAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** Device details of a switch and a host from the rows their modellers store, through the model's metadata, the switch's REST overview, and an ESX host's VM to LUN map. */
public class DeviceServiceHelperImplTest {

    @BeforeClass
    public static void modelled() throws Exception {
        TestDatabase.init();
        DataObject rows = DataAccess.constructDataObject();
        // Each call returns the new device's ID. The following rows use it as their key: the
        // switch ID for its FCSwitch row and port link, the port ID for its Port row.
        Object switchId = SANDBUtil.addSanManagedObjectRow(rows, "detSwitch", "NULL", "lab", "1");
        SANDBUtil.addFCSwitchRow(rows, switchId, "16", "online", "up", "fabricA");
        Object portId = SANDBUtil.addSanManagedObjectRow(rows, "detSwitch_PORT3", "NULL", "lab", "1");
        SANDBUtil.addPortRow(rows, portId, "3", "online", "8", "Gb/s");
        // Links the port to the switch; the FcSwitchPort check below reads this port back under
        // detSwitch.
        SANDBUtil.addFCSwitchPortRow(rows, switchId, portId);
        Object hostId = SANDBUtil.addSanManagedObjectRow(rows, "detHost", "NULL", "lab", "1");
        SANDBUtil.addHostRow(rows, hostId, "Linux", "12", "6.1");
        DataAccess.add(rows);
        // Topology objects are added after the database rows. modelId 6 is the model whose metrics
        // the switch tests read through getComponentsAndMetricsByModel.
        add("detSwitch", "FCSwitch", "6");
        add("detHost", "Host", "4");
    }

    /**
     * Registers a topology object with a name, a type and a modelId user property through the
     * TopoAPI that NmsUtil returns.
     */
    private static void add(String name, String type, String modelId) throws Exception {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType(type);
        mo.setUserProperty("modelId", modelId);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
    }

    /**
     * Requests one component of a device, with the device name also placed in the criteria map.
     * Returns the value map of the data row at index from the first component view. The component
     * may be null, as the host test passes.
     */
    private static Map<String, String> row(String device, String component, int index) throws Exception {
        Map<String, Object> criteria = new HashMap<String, Object>();
        criteria.put("DEVICE_NAME", device);
        DeviceView view = new DeviceServiceHelperImpl().getDeviceDetails(device, component, criteria);
        ComponentView components = view.getComponentViews().get(0);
        return components.getComponentDataList().get(index).getValueMap();
    }

    @Test
    public void switchOverviewAndPortsComeFromItsTables() throws Exception {
        // The component name is passed as written, here overview with a #metadata suffix; the
        // fabric name comes from the addFCSwitchRow call above.
        assertEquals("fabricA", row("detSwitch", "overview#metadata", 0).get("Fabric Name"));
        Map<String, String> port = row("detSwitch", "FcSwitchPort", 0);
        assertEquals("detSwitch_PORT3", port.get("Name"));
        assertEquals("3", port.get("Port Index"));
        // Model 6 is expected to list exactly three metrics for FcSwitchPort.
        assertEquals(3, new ReportServiceHelperImpl().getComponentsAndMetricsByModel("6").getComponentMetricsMap().get("FcSwitchPort").size());
    }

    @Test
    public void switchOverviewNamesItsPortMetrics() throws Exception {
        // Reads the overview for type switch with a null first argument; only the JSON source is
        // used below.
        String json = (String) new OpStorSANDeviceService().getOverViewInformation(null, "switch", "detSwitch", "cb").getJsonSource();
        JSONArray shown = new JSONObject(json).getJSONObject("model").getJSONObject("metricsMap").getJSONArray("raid");
        // Takes the metrics of whichever component the map iterates first. The overview's raid
        // array must hold min(4, that count) names, each a key of that map; for example, three
        // metrics give three entries.
        Map<String, String> metrics = new ReportServiceHelperImpl().getComponentsAndMetricsByModel("6").getComponentMetricsMap().values().iterator().next();
        assertEquals(json, Math.min(4, metrics.size()), shown.length());
        for (int i = 0; i < shown.length(); i++) {
            assertTrue(json, metrics.containsKey(shown.optString(i)));
        }
    }

    /**
     * Sets columns from alternating name and value arguments; for example, NAME, x, STATUS, 1 sets
     * two columns, so the argument count must be even.
     */
    private static Row esxRow(String table, Object... columnsAndValues) {
        Row row = new Row(table);
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.set((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return row;
    }

    /** The VM to LUN map of a page of ten VMs names the LUN of each VM's datastore, also when a datastore sorted before it has ten paths. */
    @Test
    public void theVmMapOfAPageNamesTheDatastoreOfEachVm() throws Exception {
        // Rows link by value: datastore URL to disk map, disk canonical name to SCSI LUN, LUN_KEY
        // to multipath rows, and the VM's datastore URL, which starts with zStore's URL, to its
        // datastore.
        DataObject rows = DataAccess.constructDataObject();
        Object esxId = SANDBUtil.addSanManagedObjectRow(rows, "mapEsx", "NULL", "lab", "1");
        rows.addRow(esxRow("ESXServerInfo", "DEVICE_ID", esxId, "NAME", "mapEsx", "OVERALL_STATUS", "green"));
        for (String store : new String[] {"aStore", "zStore"}) {
            rows.addRow(esxRow("ESXDatastoreInfo", "ESX_ID", esxId, "NAME", store, "URL", "/vmfs/volumes/" + store, "STATUS", 1));
            rows.addRow(esxRow("ESXDatastoreDiskMap", "ESX_ID", esxId, "DATASTORE_URL", "/vmfs/volumes/" + store, "DISK_CANONICAL_NAME", "naa." + store));
            rows.addRow(esxRow("ESXScsiLunInfo", "ESX_ID", esxId, "CANONICAL_NAME", "naa." + store, "DISPLAY_NAME", store + " LUN", "LUN_KEY", "key-" + store));
            // aStore gets ten multipath rows, aStore-path0 to aStore-path9, and zStore one; only
            // zStore holds a VM.
            for (int path = 0; path < (store.equals("aStore") ? 10 : 1); path++) {
                rows.addRow(esxRow("ESXLunMPInfo", "ESX_ID", esxId, "LUN_NAME", "key-" + store, "PATH_NAME", store + "-path" + path));
            }
        }
        rows.addRow(esxRow("ESXVMInfo", "ESX_ID", esxId, "VM_ID", 9601L, "NAME", "zVm", "OVERALL_STATUS", "green"));
        rows.addRow(esxRow("ESXVMDatastoreInfo", "VM_ID", 9601L, "URL", "/vmfs/volumes/zStore/zVm"));
        DataAccess.add(rows);
        // Reads the first page of ten for mapEsx. With a single VM, exactly one entry is expected,
        // pairing zVm with zStore's LUN display name.
        JSONArray map = VMToLUNMapAPI.getESXToLUNMap("mapEsx", 0, 10, true);
        assertEquals(map.toString(), 1, map.length());
        assertEquals("zVm zStore LUN", map.getJSONObject(0).getString("VM_NAME") + " " + map.getJSONObject(0).getString("LUN_DISPLAY_NAME"));
    }

    @Test
    public void hostOverviewComesFromTheHostTable() throws Exception {
        Map<String, String> host = row("detHost", "overview", 0);
        assertEquals("detHost", host.get("Name"));
        assertEquals("Linux", host.get("Os Name"));
        // A null component is expected to give the same host row as overview.
        assertEquals("Linux", row("detHost", null, 0).get("Os Name"));
    }
}
