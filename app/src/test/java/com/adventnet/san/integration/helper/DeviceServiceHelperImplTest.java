package com.adventnet.san.integration.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.integration.bean.DeviceView;
import com.adventnet.san.integration.service.OpStorSANDeviceService;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** Device details of a switch and a host from the rows their modellers store, through the model's metadata, and the switch's REST overview. */
public class DeviceServiceHelperImplTest {

    @BeforeClass
    public static void modelled() throws Exception {
        TestDatabase.init();
        DataObject rows = DataAccess.constructDataObject();
        Object switchId = SANDBUtil.addSanManagedObjectRow(rows, "detSwitch", "NULL", "lab", "1");
        SANDBUtil.addFCSwitchRow(rows, switchId, "16", "online", "up", "fabricA");
        Object portId = SANDBUtil.addSanManagedObjectRow(rows, "detSwitch_PORT3", "NULL", "lab", "1");
        SANDBUtil.addPortRow(rows, portId, "3", "online", "8", "Gb/s");
        SANDBUtil.addFCSwitchPortRow(rows, switchId, portId);
        Object hostId = SANDBUtil.addSanManagedObjectRow(rows, "detHost", "NULL", "lab", "1");
        SANDBUtil.addHostRow(rows, hostId, "Linux", "12", "6.1");
        DataAccess.add(rows);
        add("detSwitch", "FCSwitch", "6");
        add("detHost", "Host", "4");
    }

    private static void add(String name, String type, String modelId) throws Exception {
        ManagedObject mo = new ManagedObject();
        mo.setName(name);
        mo.setType(type);
        mo.setUserProperty("modelId", modelId);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
    }

    private static Map<String, String> row(String device, String component, int index) throws Exception {
        Map<String, Object> criteria = new HashMap<String, Object>();
        criteria.put("DEVICE_NAME", device);
        DeviceView view = new DeviceServiceHelperImpl().getDeviceDetails(device, component, criteria);
        ComponentView components = view.getComponentViews().get(0);
        return components.getComponentDataList().get(index).getValueMap();
    }

    @Test
    public void switchOverviewAndPortsComeFromItsTables() throws Exception {
        assertEquals("fabricA", row("detSwitch", "overview#metadata", 0).get("Fabric Name"));
        Map<String, String> port = row("detSwitch", "FcSwitchPort", 0);
        assertEquals("detSwitch_PORT3", port.get("Name"));
        assertEquals("3", port.get("Port Index"));
        assertEquals(3, new ReportServiceHelperImpl().getComponentsAndMetricsByModel("6").getComponentMetricsMap().get("FcSwitchPort").size());
    }

    @Test
    public void switchOverviewNamesItsPortMetrics() throws Exception {
        String json = (String) new OpStorSANDeviceService().getOverViewInformation(null, "switch", "detSwitch", "cb").getJsonSource();
        JSONArray shown = new JSONObject(json).getJSONObject("model").getJSONObject("metricsMap").getJSONArray("raid");
        Map<String, String> metrics = new ReportServiceHelperImpl().getComponentsAndMetricsByModel("6").getComponentMetricsMap().values().iterator().next();
        assertEquals(json, Math.min(4, metrics.size()), shown.length());
        for (int i = 0; i < shown.length(); i++) {
            assertTrue(json, metrics.containsKey(shown.optString(i)));
        }
    }

    @Test
    public void hostOverviewComesFromTheHostTable() throws Exception {
        Map<String, String> host = row("detHost", "overview", 0);
        assertEquals("detHost", host.get("Name"));
        assertEquals("Linux", host.get("Os Name"));
        assertEquals("Linux", row("detHost", null, 0).get("Os Name"));
    }
}
