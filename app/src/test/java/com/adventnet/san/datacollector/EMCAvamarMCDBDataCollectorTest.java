/*
 * Builds a PostgreSQL database named mcdb on the local server, with tables named as the Avamar
 * views. It connects an EMCAvamarMCDBDataCollector to it once for the whole class and checks how
 * fetchRows turns rows into maps typed by a column list. It also checks how the overall server
 * utilization is chosen, and that an unknown user leaves the collector unconnected. The class
 * setup creates the data and prepares the shared collector; teardown closes it and drops the
 * database.
 */
package com.adventnet.san.datacollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Avamar management database (MCDB) is PostgreSQL: the test supplies its views as tables of a
 * database "mcdb" on the local server, and the collector reads them as it reads the device.
 */
public class EMCAvamarMCDBDataCollectorTest {

	private static final String SERVER = "jdbc:postgresql://127.0.0.1:5432/";

	private static EMCAvamarMCDBDataCollector collector;

	@BeforeClass
	public static void createMCDB() throws Exception {
		try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", "")) {
			// FORCE ends any session still open on a leftover mcdb, so the drop succeeds and
			// CREATE DATABASE does not meet an existing database.
			c.createStatement().execute("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
			c.createStatement().execute("CREATE DATABASE mcdb");
		}
		// A JDBC connection is bound to one database, so the tables are made over a second
		// connection opened on mcdb itself.
		try (Connection c = DriverManager.getConnection(SERVER + "mcdb", "postgres", "")) {
			Statement s = c.createStatement();
			s.execute("CREATE TABLE v_clients (client_name varchar(50), enabled boolean, bytes_protected bigint)");
			// client2 has a NULL bytes_protected, which the first test expects to read back as 0.
			s.execute("INSERT INTO v_clients VALUES ('client1', true, 2048), ('client2', false, NULL)");
			s.execute("CREATE TABLE v_node_space (node_id varchar(10), utilization numeric, date_time timestamp)");
			// The latest date_time is 2020-01-02, sampled for nodes 0.1 (40.5) and 0.2 (62.1), so
			// the expected utilization is 62.1; the higher 90.5 belongs to an older sample and is
			// left out.
			s.execute("INSERT INTO v_node_space VALUES ('0.0', 90.5, '2020-01-01 10:00'), ('0.1', 40.5, '2020-01-02 10:00'),"
					+ " ('0.2', 62.1, '2020-01-02 10:00')");
		}
		// The shared collector is prepared in this order (URL, driver, connection, statement)
		// before any test fetches through it.
		collector = new EMCAvamarMCDBDataCollector("127.0.0.1", "5432", "postgres", "", 10);
		collector.initDBConnectionURL();
		collector.registerDriver();
		collector.establishConnection();
		collector.createStatement();
	}

	@AfterClass
	public static void dropMCDB() throws Exception {
		collector.closeConnection();
		try (Connection c = DriverManager.getConnection(SERVER + "postgres", "postgres", "")) {
			c.createStatement().execute("DROP DATABASE IF EXISTS mcdb WITH (FORCE)");
		}
	}

	@Test
	public void readsEachRowByTheColumnTypes() throws Exception {
		assertTrue(collector.getConnectionStatus());
		Properties columns = new Properties();
		columns.setProperty("client_name", "varchar");
		columns.setProperty("enabled", "bool");
		columns.setProperty("bytes_protected", "int8");
		// The Properties map each column name to a PostgreSQL type name, and the row values come
		// back typed to match: bool gives Boolean and int8 gives Long, as the next assertions
		// check.
		ArrayList rows = collector.fetchRows("select * from v_clients order by client_name", columns);
		assertEquals(2, rows.size());
		HashMap first = (HashMap) rows.get(0);
		assertEquals("client1", first.get("client_name"));
		assertEquals(Boolean.TRUE, first.get("enabled"));
		assertEquals(2048L, first.get("bytes_protected"));
		assertEquals(0L, ((HashMap) rows.get(1)).get("bytes_protected"));
	}

	@Test
	public void aColumnTheDeviceLacksIsReadAsNull() throws Exception {
		Properties columns = new Properties();
		// A column the query does not return still becomes a key of every row map, holding null,
		// while the other columns are read as usual.
		columns.setProperty("no_such_column", "varchar");
		columns.setProperty("client_name", "varchar");
		ArrayList rows = collector.fetchRows("select * from v_clients order by client_name", columns);
		assertEquals(2, rows.size());
		assertEquals("client1", ((HashMap) rows.get(0)).get("client_name"));
		assertTrue(((HashMap) rows.get(0)).containsKey("no_such_column"));
		assertEquals(null, ((HashMap) rows.get(0)).get("no_such_column"));
	}

	@Test
	public void serverUtilizationIsTheBusiestNodeOfTheLatestSample() {
		collector.fetchOverallServerUtilization();
		assertEquals(new BigDecimal("62.1"), collector.getOverallServerUtilization());
	}

	@Test
	public void unknownUserIsNotConnected() {
		// The failed login shows only through getConnectionStatus, since establishConnection is
		// called here with nothing to catch.
		EMCAvamarMCDBDataCollector other = new EMCAvamarMCDBDataCollector("127.0.0.1", "5432", "no_such_user", "", 10);
		other.initDBConnectionURL();
		other.registerDriver();
		other.establishConnection();
		assertFalse(other.getConnectionStatus());
	}
}
