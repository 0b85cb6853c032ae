/*
 * Runs the modellers' write paths against the test database and checks that the schema accepts
 * them. These are SANDiskUtil.updateDiskDrives for nineteen model ids, HPEVAUtil rows built from a
 * sparse EVAInfo, and an XMLDaoUtil insert of a Pillar brick port. Each case first adds parent
 * managed-object rows through addParent, so its writes have device ids to point at. rowsOfDisk
 * counts a disk's rows over JDBC in every bigint disk_id column of the public schema, so no list
 * of tables is needed. The database is set up once, so rows persist across tests and each test
 * uses its own names.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.test.TestDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The schema holds the columns that the modellers write: disks of every model go through
 * SANDiskUtil into SANDiskDrive and the model's own table, and the EVA rows keep what the sssu
 * parser gives, "Not Available" included; a Pillar brick port keeps the "-" that the metadata
 * insert gives the controller that it lacks.
 */
public class SchemaColumnsTest {

	@BeforeClass
	public static void database() throws Exception {
		TestDatabase.init();
	}

	/**
	 * Adds a managed-object row stamped with the current time and returns the id the database gave
	 * it, looked up by name.
	 */
	private static Long addParent(String name) throws Exception {
		DataObject dobj = DataAccess.constructDataObject();
		SANDBUtil.addSanManagedObjectRow(dobj, name, "", "lab", String.valueOf(System.currentTimeMillis()));
		DataAccess.add(dobj);
		return SANDBUtil.getDeviceIdFromMOName(name);
	}

	/** Rows that hold the disk's device id, over every table whose DISK_ID holds a device id. */
	private static int rowsOfDisk(Object diskId) throws Exception {
		int count = 0;
		try (Connection c = ConnectionPool.getInstance().getConnection()) {
			ArrayList tables = new ArrayList();
			// Lists every public-schema table with a bigint disk_id column, matched in lower case
			// as information_schema reports names.
			ResultSet rs = c.createStatement().executeQuery("SELECT table_name FROM information_schema.columns WHERE column_name = 'disk_id' AND data_type = 'bigint' AND table_schema = 'public'");
			while (rs.next()) {
				tables.add(rs.getString(1));
			}
			for (Object t : tables) {
				// The table name is quoted so a mixed-case name is used exactly as
				// information_schema gives it.
				PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM \"" + t + "\" WHERE disk_id = ?");
				ps.setLong(1, ((Number) diskId).longValue());
				ResultSet n = ps.executeQuery();
				n.next();
				count += n.getInt(1);
			}
		}
		return count;
	}

	@Test
	public void diskOfEveryModelIsStoredInBothItsTables() throws Exception {
		String[] models = { "1", "5", "13", "16", "18", "19", "20", "27", "29", "34", "35", "40", "41", "45", "49", "51", "56", "58", "62" };
		for (String model : models) {
			Long parentId = addParent("array-m" + model);
			Properties disk = new Properties();
			// Every column that SANDiskUtil's own lists name, as a collector fills them
			for (Field f : SANDiskUtil.class.getFields()) {
				// Treats every public static String[] field of SANDiskUtil as a column list and
				// sets each of its columns to "1".
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == String[].class) {
					for (String column : (String[]) f.get(null)) {
						disk.setProperty(column, "1");
					}
				}
			}
			// These values are set after the loop, so they override the "1" that any column list
			// may have set for the same key.
			disk.setProperty("PARENT_ID", parentId.toString());
			disk.setProperty("ONLINE_STATE", "Optimal");
			disk.setProperty("MO_NAME", "disk-m" + model);
			disk.setProperty("MO_DISPLAY_NAME", "disk-m" + model);
			disk.setProperty("MO_TYPE", "Disk");
			disk.setProperty("MO_MODEL_ID", model);
			ArrayList disks = new ArrayList();
			disks.add(disk);
			SANDiskUtil.updateDiskDrives(model, parentId, disks);
			// Counts rows, not tables, so a duplicate row in either table fails as surely as a
			// missing one.
			assertEquals("model " + model, 2, rowsOfDisk(SANDBUtil.getDeviceIdFromMOName("disk-m" + model)));
		}
	}

	@Test
	public void evaRowsKeepWhatTheParserGives() throws Exception {
		Long raidId = addParent("eva-1");
		EVAInfo info = new EVAInfo();
		Properties system = new Properties();
		system.setProperty("Name", "EVA1");
		// Only Name, plus totaldisks for the group, is given; the other fields are left to the
		// parser.
		info.parseRaidInfo(system);
		Hashtable groups = new Hashtable();
		Properties group = new Properties();
		group.setProperty("Name", "Default Disk Group");
		group.setProperty("totaldisks", "12");
		groups.put("0", group);
		info.parseDiskGroupInfo(groups);
		Hashtable hosts = new Hashtable();
		Properties host = new Properties();
		host.setProperty("Name", "host1");
		hosts.put("0", host);
		info.parseHostInfo(hosts);

		DataObject dobj = DataAccess.constructDataObject();
		HPEVAUtil.addEVARaidRow(dobj, raidId, info, "eva-1");
		HPEVAUtil.addEVARaidDiskGroupInfo(dobj, raidId, info);
		HPEVAUtil.addEVAHostInfo(dobj, raidId, info);
		DataAccess.add(dobj);

		try (Connection c = ConnectionPool.getInstance().getConnection()) {
			// Joins the three tables on one device id, so a missing row in any of them leaves no
			// result and the reads below fail.
			PreparedStatement ps = c.prepareStatement("SELECT g.TOTAL_DISKS, g.OCCUPANCY, r.ID, h.ID FROM HPEVARaidDiskGroup g, HPEVARaid r, HPEVARaidHost h WHERE g.DEVICE_ID = ? AND r.DEVICE_ID = g.DEVICE_ID AND h.DEVICE_ID = g.DEVICE_ID");
			ps.setLong(1, raidId);
			ResultSet rs = ps.executeQuery();
			rs.next();
			assertEquals("12", rs.getString(1));
			// Occupancy and both ID columns were never given, so each must hold
			// EVAInfo.NOT_AVAILABLE.
			assertEquals(EVAInfo.NOT_AVAILABLE, rs.getString(2));
			assertEquals(EVAInfo.NOT_AVAILABLE, rs.getString(3));
			assertEquals(EVAInfo.NOT_AVAILABLE, rs.getString(4));
		}
	}

	@Test
	public void pillarBrickPortWithoutControllerIsStored() throws Exception {
		// Brick FC ports hang under the array: the modeller gives them no CONTROLLER_ID
		ManagedObjectComponent port = new ManagedObjectComponent();
		port.setComponentName("BrickFcPort");
		Long arrayId = addParent("pillar-1");
		port.getPropertyMap().put("PILLAR_ID", arrayId);
		port.getPropertyMap().put("RAID_ID", arrayId);
		// DEVICE_ID comes from a second managed-object row, distinct from the array's own id.
		port.getPropertyMap().put("DEVICE_ID", addParent("pillar-1-port"));
		port.getPropertyMap().put("BRICK_FC_PORT_INSTANCE", "1.1.1");
		ArrayList components = new ArrayList();
		components.add(port);
		// Model "56" metadata decides the port's table and columns; the property map has no
		// CONTROLLER_ID.
		new XMLDaoUtil().insertRecord(components, MetaDataXMLUtil.loadDeviceMetadata("56"));
		try (Connection c = ConnectionPool.getInstance().getConnection()) {
			// Reads the port back by its instance "1.1.1"; the assertion expects "-" in
			// CONTROLLER_ID rather than null.
			ResultSet rs = c.createStatement().executeQuery("SELECT CONTROLLER_ID FROM BrickFcPort WHERE BRICK_FC_PORT_INSTANCE = '1.1.1'");
			rs.next();
			assertEquals("-", rs.getString(1));
		}
	}
}
