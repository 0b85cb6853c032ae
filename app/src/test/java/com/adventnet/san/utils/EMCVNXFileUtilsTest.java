/*
 * Stores a RAID managed object, then gives compareComponents a polled EMCVNXFileInfo with one disk
 * that the database lacks. It reads VNXDisk back with plain JDBC to check that the disk was stored
 * under that array's device ID.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.TestDatabase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Test;

/** The VNX File status poll's comparison of the polled components with the stored ones. */
public class EMCVNXFileUtilsTest {

    @Test
    public void aDiskFirstSeenByAStatusPollIsStoredUnderItsArray() throws Exception {
        TestDatabase.init();
        DataObject raid = DataAccess.constructDataObject();
        // The name is used by this test alone because the JVM's tests share the database;
        // getDeviceIdFromMOName below needs this row to exist.
        SANDBUtil.addSanManagedObjectRow(raid, "vnxfile-cmp", "NULL", "Not Available", "0");
        DataAccess.add(raid);
        Long id = SANDBUtil.getDeviceIdFromMOName("vnxfile-cmp");
        EMCVNXFileInfo info = new EMCVNXFileInfo();
        EMCVNXFileInfo.EMCVNXFileDisk disk = info.new EMCVNXFileDisk();
        disk.setDiskId("7");
        disk.setDiskName("d7");
        disk.setType("CLSTD");
        disk.setSize("2047");
        disk.setInUse("y");
        info.diskList = Arrays.asList(disk);

        // as EMCVNXFileRaidStatusPoller calls it on its first poll
        new EMCVNXFileUtils(false).compareComponents(info, id + "", "vnxfile-cmp");

        // The read goes through the application's connection pool, and try-with-resources gives
        // the connection back.
        try (Connection c = ConnectionPool.getInstance().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT DISK_NAME FROM VNXDisk WHERE RAID_ID = ?")) {
            ps.setLong(1, id);
            ResultSet rs = ps.executeQuery();
            // Only the first row is checked; a null means that no disk row was stored for the RAID
            // ID.
            assertEquals("d7", rs.next() ? rs.getString(1) : null);
        }
    }
}
