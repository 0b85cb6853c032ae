/*
 * Builds the column OIDs of each table from one shared prefix when the class loads, one array per
 * table, with table numbers running from 1 to 33. Each array holds the consecutive columns 1 to
 * count of its table, so its index i is column i+1.
 */
package com.adventnet.san.constants;

/**
 * Column OIDs of the Pillar Axiom 600 tables that PillarRaidDataCollector walks, one array per table,
 * in the order in which the collector reads the columns. The tables stand under the Pillar
 * enterprise arc (.1.3.6.1.4.1.15548, whose traps PillarAxiom600TrapFilter reads) as
 * .1.3.6.1.4.1.15548.2.3.<table>.1.<column>; the vendor MIB is not part of this project.
 */
public class PillarAxiom600Constants {

	/**
	 * Prefix shared by all tables; a table number and ".1." follow it, the table entry in SNMP
	 * table layout.
	 */
	private static final String TABLES = ".1.3.6.1.4.1.15548.2.3.";

	/**
	 * Example: columns(2, 3) gives .1.3.6.1.4.1.15548.2.3.2.1.1, .2.1.2 and .2.1.3 under the same
	 * prefix. A count of zero gives an empty array.
	 */
	private static String[] columns(int table, int count) {
		String[] oids = new String[count];
		for (int i = 0; i < count; i++) {
			// Adds 1 because SNMP column numbers start at 1 while the array index starts at 0.
			oids[i] = TABLES + table + ".1." + (i + 1);
		}
		return oids;
	}

	/**
	 * Table 1 with 12 columns, from .1.3.6.1.4.1.15548.2.3.1.1.1 up to
	 * .1.3.6.1.4.1.15548.2.3.1.1.12.
	 */
	public static final String[] ARRAY_OID_SET1 = columns(1, 12);
	public static final String[] ARRAY_OID_SET2 = columns(2, 3);
	public static final String[] ARRAY_OID_SET3 = columns(3, 6);
	public static final String[] ARRAY_OID_SET4 = columns(4, 5);
	public static final String[] PILOT_OIDS = columns(5, 2);
	public static final String[] PILOT_CONTROL_UNIT_OIDS = columns(6, 11);
	public static final String[] SLAMMER_OIDS = columns(7, 9);
	public static final String[] SLAMMER_CHASSIS_OIDS = columns(8, 3);
	public static final String[] SLAMMER_CONTROL_UNIT_OIDS = columns(9, 7);
	public static final String[] SLAMMER_CONTROL_UNIT_MOTHER_BOARD_OIDS = columns(10, 5);
	public static final String[] SLAMMER_CONTROL_UNIT_POWER_SUPPLY_OIDS = columns(11, 4);
	public static final String[] SLAMMER_CONTROL_UNIT_FAN_OIDS = columns(12, 4);
	public static final String[] SLAMMER_CONTROL_UNIT_BATTERY_OIDS = columns(13, 3);
	public static final String[] SLAMMER_CONTROL_UNIT_NIM_OIDS = columns(14, 3);
	public static final String[] SLAMMER_CONTROL_UNIT_NIM_FC_PORT_OIDS = columns(15, 6);
	public static final String[] SLAMMER_CONTROL_UNIT_PIM_OIDS = columns(16, 3);
	public static final String[] SLAMMER_CONTROL_UNIT_PIM_FC_PORT_OIDS = columns(17, 4);
	public static final String[] SLAMMER_CONTROL_UNIT_PIM_ETHERNET_PORT_OIDS = columns(18, 4);
	public static final String[] BRICK_OIDS = columns(19, 9);
	public static final String[] BRICK_CHASSIS_OIDS = columns(20, 3);
	public static final String[] BRICK_NODE_OIDS = columns(21, 11);
	public static final String[] BRICK_CONTROLLER_OIDS = columns(22, 6);
	public static final String[] BRICK_ES_MODULE_OIDS = columns(23, 3);
	public static final String[] BRICK_POWER_SUPPLY_FAN_MODULE_OIDS = columns(24, 8);
	public static final String[] BRICK_FC_PORT_OIDS = columns(25, 4);
	public static final String[] BRICK_DISK_OIDS = columns(26, 7);
	public static final String[] VOLUME_GROUP_OIDS = columns(27, 10);
	/**
	 * The widest table: 38 columns, from .1.3.6.1.4.1.15548.2.3.28.1.1 to
	 * .1.3.6.1.4.1.15548.2.3.28.1.38.
	 */
	public static final String[] LUN_OIDS = columns(28, 38);
	public static final String[] LUN_HOST_MAP_OIDS = columns(29, 4);
	public static final String[] LUN_HOST_INITIATOR_PAIR_OIDS = columns(30, 6);
	public static final String[] SAN_HOST_OIDS = columns(31, 5);
	public static final String[] SAN_HOST_FC_INITIATOR_OIDS = columns(32, 3);
	/**
	 * Table 33 with 5 columns is the last array built; adding a table means adding a line with a
	 * new table number and its column count.
	 */
	public static final String[] SAN_HOST_ISCSI_INITIATOR_OIDS = columns(33, 5);
}
