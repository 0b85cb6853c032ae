package com.adventnet.san.webclient.maps;

import static com.adventnet.san.webclient.StrutsRequests.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** The map of an array and the real-time graph page show the devices of the database. */
public class MapAndGraphScreensTest {

    private static void device(String name, String type, String parent) throws Exception {
        TopoObject mo = new TopoObject();
        mo.setName(name);
        mo.setType(type);
        mo.setParentKey(parent);
        ((TopoAPI) NmsUtil.getAPI("TopoAPI")).addObject(mo);
        DataObject row = DataAccess.constructDataObject();
        SANDBUtil.addSanManagedObjectRow(row, name, "NULL", "Lab", System.currentTimeMillis() + "");
        DataAccess.add(row);
    }

    @Test
    public void theArrayMapAndTheGraphPageShowTheDevices() throws Exception {
        TestDatabase.init();
        device("map-array-1", "RAID", null);
        device("map-switch-1_port1", "FCSwitchPort", "map-switch-1");
        MockHttpServletRequest map = request("/raidMaps.do?name=map-array-1");
        assertEquals("map-array-1", ((Properties) ((Vector) map.getAttribute("mappingProps")).get(0)).get("NAME"));

        MockHttpServletRequest graph = request("/rtgraphs.do?name=map-switch-1_port1");
        assertEquals("map-switch-1_port1", graph.getAttribute("portName"));
        assertTrue(((List) graph.getAttribute("portList")).size() > 0);
    }
}
