/*
 * Feeds literal CLI output and a Properties rule to CLIParserImpl.parseCLIResponse and checks the
 * parsed rows. The rule's format entry picks the parsing style. With csv, rows come back keyed by
 * the value in the keyColumn. With table, the result holds tableDataList, one map per table
 * description, whose rows are keyed tableData0, tableData1 in order.
 */
package com.me.san.engine.cli.parser;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/** CLI output that a collector describes, parsed into rows. */
public class CLIParserImplTest {

	@Test
	@SuppressWarnings("unchecked")
	public void keysCsvRowsByTheirKeyColumnAndSkipsTheHeader() {
		Properties rule = new Properties();
		rule.put("format", "csv");
		rule.put("header1", "false");
		rule.put("header2", "true");
		rule.put("header2List", new String[] { "Name", "Size", "Volumes" });
		rule.put("keyColumn", "Name");
		// The header line matches header2List and is dropped. The quotes around host 2 are removed
		// before it becomes a key, and the values stay strings.
		Map<String, Object> rows = new CLIParserImpl().parseCLIResponse(
				new StringBuffer("Name,Size,Volumes\nhost1,10.5G,3\n\"host 2\",0,0\n"), rule);
		assertEquals(2, rows.size());
		assertEquals("10.5G", ((Map<String, Object>) rows.get("host1")).get("Size"));
		assertEquals("0", ((Map<String, Object>) rows.get("host 2")).get("Volumes"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void readsATableWithWrappedCellsUnderItsTitle() {
		Properties table = new Properties();
		table.put("tableHeader1", "true");
		table.put("tableHeader1List", new String[] { "Jobs:" });
		table.put("tableHeader2", "true");
		table.put("tableHeader2List", new String[] { "Name", "Enabled", "Description" });
		table.put("tableFooter", "false");
		table.put("wrap", "true");
		table.put("wrappingColumn", "Description");
		List<Properties> tables = new ArrayList<Properties>();
		tables.add(table);
		Properties rule = new Properties();
		rule.put("format", "table");
		rule.put("tableProperties", tables);
		// In the header the columns start at offsets 0, 12 and 21. The continuation line's text
		// also starts at 21, under Description. The blank line and "Total: 2" after the rows
		// produce no rows.
		String output = "Jobs:\nName        Enabled  Description\n----------------------------------\nAutoBalance True     Balances free space\n                     across the cluster\nCollect     False    Reclaims space\n\nTotal: 2\n";
		List<Map<String, Object>> tableDataList = (List<Map<String, Object>>) new CLIParserImpl()
				.parseCLIResponse(new StringBuffer(output), rule).get("tableDataList");
		Map<String, Object> rows = tableDataList.get(0);
		assertEquals(2, rows.size());
		Map<String, Object> first = (Map<String, Object>) rows.get("tableData0");
		assertEquals("AutoBalance", first.get("Name"));
		assertEquals("Balances free space across the cluster", first.get("Description"));
		assertEquals("False", ((Map<String, Object>) rows.get("tableData1")).get("Enabled"));
	}
}
