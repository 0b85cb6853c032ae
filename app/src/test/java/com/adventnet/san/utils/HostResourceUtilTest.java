/*
 * Checks that HostResourceUtil reads the HOST-RESOURCES storage table from an SNMP agent and
 * stores only the fixed-disk entry in DiskUtilization. A SanManagedObject row named hrhost is
 * added first, so that a device id exists to key the stored rows. The agent answers for two
 * entries, a disk and physical memory, and one populateHostResourceDetails call reads them. The
 * agent is closed before the rows are read, so every checked row came from that one call.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;

import java.util.Iterator;
import java.util.Properties;

import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;

/** A host's SNMP agent on 127.0.0.1 answering its HOST-RESOURCES storage table. */
public class HostResourceUtilTest {

    @Test
    public void fixedDiskUsageIsStoredAndMemoryIsNot() throws Exception {
        SnmpTestAgent agent = new SnmpTestAgent();
        TestDatabase.init();
        DataObject host = DataAccess.constructDataObject();
        // Adds the managed-object row so getDeviceIdFromMOName can resolve hrhost to the id used
        // as DEVICE_ID.
        SANDBUtil.addSanManagedObjectRow(host, "hrhost", "NULL", "Not Available", "0");
        DataAccess.add(host);
        Long deviceId = SANDBUtil.getDeviceIdFromMOName("hrhost");
        try {
            // Columns 2 to 6 are type, description, allocation unit, size and used. Entry 1 is
            // hrStorageFixedDisk with 4096-byte units, size 1000 and 250 used. Entry 2 is
            // hrStorageRam.
            agent.put("1.3.6.1.2.1.25.2.3.1.2.1", new OID("1.3.6.1.2.1.25.2.1.4"))
                    .put("1.3.6.1.2.1.25.2.3.1.3.1", "/data")
                    .put("1.3.6.1.2.1.25.2.3.1.4.1", new Integer32(4096))
                    .put("1.3.6.1.2.1.25.2.3.1.5.1", new Integer32(1000))
                    .put("1.3.6.1.2.1.25.2.3.1.6.1", new Integer32(250))
                    .put("1.3.6.1.2.1.25.2.3.1.2.2", new OID("1.3.6.1.2.1.25.2.1.2"))
                    .put("1.3.6.1.2.1.25.2.3.1.3.2", "Physical memory")
                    .put("1.3.6.1.2.1.25.2.3.1.4.2", new Integer32(1024))
                    .put("1.3.6.1.2.1.25.2.3.1.5.2", new Integer32(800))
                    .put("1.3.6.1.2.1.25.2.3.1.6.2", new Integer32(400));
            Properties props = new Properties();
            props.setProperty("name", "hrhost");
            props.setProperty("HRAGENT", "true");
            props.setProperty("ipAddress", "127.0.0.1");
            props.setProperty("snmpport", String.valueOf(agent.getPort()));
            props.setProperty("community", "public");
            props.setProperty("timeout", "2");
            HostResourceUtil util = new HostResourceUtil();
            util.setCpuLoadTable("Host");
            util.setPrimaryKey("DEVICE_ID");
            util.populateHostResourceDetails(props, deviceId);
        } finally {
            agent.close();
        }
        DataObject rows = DataAccess.get("DiskUtilization", new Criteria(new Column("DiskUtilization", "DEVICE_ID"), deviceId, QueryConstants.EQUAL));
        Iterator it = rows.getRows("DiskUtilization");
        Row row = (Row) it.next();
        assertEquals("/data", row.get("VOLUMENAME"));
        // TOTAL is size times allocation unit: 1000 × 4096 = 4,096,000. USED is 250 × 4096 =
        // 1,024,000.
        assertEquals(4096000L, ((Number) row.get("TOTAL")).longValue());
        assertEquals(1024000L, ((Number) row.get("USED")).longValue());
        // Only the disk row exists; the memory entry must not be stored.
        assertEquals(false, it.hasNext());
    }
}
