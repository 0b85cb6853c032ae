package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.metadata.device.Property;
import com.adventnet.san.metadata.device.StatisticsData;
import com.adventnet.san.metadata.smi.SMIConfig;
import com.adventnet.san.metadata.smi.SMIPerformace;
import com.adventnet.san.statuspoll.helper.StatusPollDaoImpl;
import com.adventnet.san.test.TestDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class MetaDataXMLUtilTest {

    private static ComponentModel component(String name, Object... keyValues) {
        ComponentProperty c = new ComponentProperty();
        c.setComponentName(name);
        Map<String, Object> props = new HashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            props.put((String) keyValues[i], keyValues[i + 1]);
        }
        c.setPropertyMap(props);
        return c;
    }

    /** The Pure Storage modeller's components go to the tables its metadata names and are read back by the device's id. */
    @Test
    public void pureStorageComponentsAreStoredAndReadBack() throws Exception {
        TestDatabase.init();
        Model model = MetaDataXMLUtil.loadDeviceMetadata("61");
        assertNotNull(model);
        List<ComponentModel> components = new ArrayList<ComponentModel>();
        components.add(component("PureStorageRaid", "managedObjectId", 6101L, "NAME", "array1", "FREE_CAPACITY", "42 GB", "DISK_COUNT", 2));
        components.add(component("PureStorageRaidController", "RAID_ID", 6101L, "NAME", "CT0", "MODE", "primary", "STATUS", "ready"));
        components.add(component("PureStorageRaidController", "RAID_ID", 6102L, "NAME", "CT1", "MODE", "secondary", "STATUS", "ready"));
        new XMLDaoUtil().insertRecord(components, model);

        Map<String, Object> where = new HashMap<String, Object>();
        where.put("RAID_ID", 6101L);
        List<Map<String, Object>> rows = new XMLDaoUtil().retreiveDataFromTable("PureStorageRaidController", model, where, false);
        assertEquals(1, rows.size());
        assertEquals("CT0", rows.get(0).get("NAME"));
        assertEquals("ready", rows.get(0).get("STATUS"));
        // the array's row also lands in the Raid table that every array has
        assertEquals("array1", SANDBUtil.getCellValueFromDeviceId(6101L, "Raid", "DEVICE_ID", "NAME"));
        // the status poll keys the stored controllers of the array by the poll config's unique instance
        Component.PollConfig pollConfig = MetaDataXMLUtil.getComponentFromDevice(model, "PureStorageRaidController").getPollConfig();
        assertEquals(Arrays.asList(UpdateUtil.getResyncKey(new String[] {"6101", "CT0"})),
                new StatusPollDaoImpl().uniqueKeyListFromDB(pollConfig, 6101L));
    }

    /** A component that the database rejects, here a controller without its array's id, is reported as not stored. */
    @Test
    public void aComponentTheDatabaseRejectsIsReportedNotStored() throws Exception {
        TestDatabase.init();
        Model model = MetaDataXMLUtil.loadDeviceMetadata("61");
        assertEquals(1, new XMLDaoUtil().insertRecord(Arrays.asList(component("PureStorageRaidController", "RAID_ID", 6111L, "NAME", "CT0")), model));
        assertEquals(0, new XMLDaoUtil().insertRecord(Arrays.asList(component("PureStorageRaidController", "NAME", "CT1")), model));
    }

    /** Each model's components go to tables and columns that the schema has, and are read back through the same metadata. */
    @Test
    public void everyModelsComponentsAreStoredAndReadBack() throws Exception {
        TestDatabase.init();
        for (String modelId : Arrays.asList("46", "56", "57", "58", "61", "62", "72")) {
            Model model = MetaDataXMLUtil.loadDeviceMetadata(modelId);
            assertNotNull(modelId, model);
            List<ComponentModel> components = new ArrayList<ComponentModel>();
            // the disk count that 72's $$(ElementName)_disk$$ reads, as its modeller hands it
            components.add(component("GLOBAL_PROPERTY_MAP", "5" + modelId + "_disk", "2"));
            for (Component c : model.getComponents()) {
                ComponentModel cm = component(c.getName());
                for (Property p : c.getProperty()) {
                    cm.getPropertyMap().put(p.getInstanceName(), "5" + modelId);
                }
                components.add(cm);
            }
            new XMLDaoUtil().insertRecord(components, model);
            for (Component c : model.getComponents()) {
                List<Map<String, Object>> rows = new XMLDaoUtil().retreiveDataFromTable(c.getName(), model, new HashMap<String, Object>(), false);
                assertTrue(modelId + " " + c.getName(), rows != null && !rows.isEmpty());
            }
        }
    }

    /** Every stored component below the array is walked by the managed-object tree, so it gets the array's RAID_ID. */
    @Test
    public void everyStoredComponentHasAPlaceInTheManagedObjectTree() {
        for (String modelId : Arrays.asList("61", "72")) {
            Model model = MetaDataXMLUtil.loadDeviceMetadata(modelId);
            String root = MetaDataXMLUtil.loadMOMetadata(modelId).getManagedObject().getComponentName();
            for (Component c : model.getComponents()) {
                if (!c.getName().equals(root)) {
                    assertNotNull(modelId + " " + c.getName(), MetaDataXMLUtil.getMoConfigByComponent(c.getName(), modelId));
                }
            }
        }
    }

    /** The statistics SMISPerfHelperImpl computes are the ones the modeller registers as polls. */
    @Test
    public void smisPerformanceStatisticsAreRegistered() {
        SMIConfig smi = MetaDataXMLUtil.loadSMIConfigMetadata("72");
        Set<String> computed = new HashSet<String>();
        for (SMIPerformace.Component c : smi.getPerformace().getComponents()) {
            for (SMIPerformace.Component.Statistics s : c.getStatisticsList()) {
                computed.add(s.getStatsName());
            }
        }
        Model model = MetaDataXMLUtil.loadDeviceMetadata("72");
        Set<String> registered = new HashSet<String>();
        for (StatisticsData.Statistics s : model.getStatisticsData().getStatisticsList()) {
            registered.add(s.getName());
        }
        assertEquals(registered, computed);
        assertEquals(smi.getPerformace().getProtocolName(), model.getStatisticsData().getProtocol());
        assertTrue(MetaDataXMLUtil.getComponentFromDevice(model, "RAID") != null);
    }
}
