/*
 * Checks that SmCliInfo turns a storage-subsystem profile into its fields and rejects text that is
 * not a profile. The test calls parse, then parseAllInfo, and reads raidInfo and the controller,
 * disk, array, volume, mapping and host-group arrays only after both return true.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmCliInfoTest
{
	/**
	 * Sample profile with one controller, one array, one logical drive, two drives, one mapping
	 * and one host group of two ports. The second port has no Alias line, and the controller lists
	 * a drive interface after its host interface.
	 */
	private static final String PROFILE = "PROFILE FOR STORAGE SUBSYSTEM: DS4700 (Mon Jan 05 10:00:00 2009)\n"
		+ "SUMMARY------------------------------\n"
		+ "   Number of controllers: 1\n"
		+ "   Storage Subsystem world-wide identifier (ID): 600A0B80002FC0E7\n"
		+ "CONTROLLERS------------------------------\n"
		+ "   Controller in Enclosure 85, Slot A\n"
		+ "      Status:                        Online\n"
		+ "      Product ID:                    1814      FAStT\n"
		+ "      Serial number:                 SX72910086\n"
		+ "      Host interface:                Fibre\n"
		+ "         Channel:                    1\n"
		+ "         Link status:                Up\n"
		+ "         Current data rate:          4 Gbps\n"
		+ "         World-wide port identifier: 20:16:00:a0:b8:29:ed:8a\n"
		+ "      Drive interface:               Fibre\n"
		+ "         Channel:                    3\n"
		+ "         Current data rate:          2 Gbps\n"
		+ "      Ethernet port:                 1\n"
		+ "         IP address:                 192.168.128.101\n"
		+ "ARRAYS------------------------------\n"
		+ "   Array 1 (RAID 5)\n"
		+ "      Status:        Online\n"
		+ "      Capacity:      1.5 TB\n"
		+ "      Free capacity: 512 GB\n"
		+ "STANDARD LOGICAL DRIVES------------------------------\n"
		+ "   DETAILS\n"
		+ "      Logical Drive name: Data_1\n"
		+ "         Logical Drive status: Optimal\n"
		+ "         Capacity:             1,024.000 GB\n"
		+ "         Associated array:     1\n"
		+ "DRIVES------------------------------\n"
		+ "   DETAILS\n"
		+ "      Drive at Enclosure 85, Slot 1\n"
		+ "         Status:       Optimal\n"
		+ "         Raw capacity: 768.000 GB\n"
		+ "      Drive at Enclosure 85, Slot 2\n"
		+ "         Status:       Failed\n"
		+ "         Raw capacity: 768.000 GB\n"
		+ "MAPPINGS (Storage Partitioning - Enabled (1 of 8 used))-------------------\n"
		+ "   Logical Drive Name  LUN  Controller  Accessible by     Logical Drive status\n"
		+ "   Data_1              0    A           Host Group G1     Optimal\n"
		+ "TOPOLOGY DEFINITIONS------------------------------\n"
		+ "   Host Group: G1\n"
		+ "      Host: h1\n"
		+ "         Host type: Linux\n"
		+ "         Host port identifier: 21:00:00:e0:8b:05:05:04\n"
		+ "            Alias: h1_p0\n"
		+ "         Host port identifier: 21:01:00:e0:8b:25:05:04\n";

	@Test
	public void readsTheSubsystemFromItsProfile()
	{
		SmCliInfo info = new SmCliInfo();
		assertTrue(info.parse(PROFILE));
		assertTrue(info.parseAllInfo());

		// The expected name is the text after "SUBSYSTEM: " up to the bracketed time. raidCapacity
		// is the array's 1.5 TB taken as 1.5 × 1024 = 1536 GB, and usedCapacity is Data_1's
		// "1,024.000 GB" with its thousands comma dropped.
		assertEquals("DS4700", info.raidInfo.name);
		assertEquals("600A0B80002FC0E7", info.raidInfo.wwn);
		assertEquals(1536.0, info.raidInfo.raidCapacity, 0.001);
		assertEquals(1024.0, info.raidInfo.usedCapacity, 0.001);
		assertEquals(1.5, SmCliInfo.convertCapacityInGBToTB(info.raidInfo.configCapacity), 0.001);

		SmCliInfo.ControllerInfo ctr = info.ctrInfoArr[0];
		assertEquals("Online", ctr.status);
		assertEquals("192.168.128.101", ctr.ipAddress);
		// Only the Fibre host interface becomes a port. The drive interface (channel 3, 2 Gbps) is
		// not counted, so portArr has one entry carrying the host link's rate and port identifier.
		assertEquals(1, ctr.portArr.length);
		assertEquals("4 Gbps", ctr.portArr[0].speed);
		assertEquals("20:16:00:a0:b8:29:ed:8a", ctr.portArr[0].wwn);

		// Drives keep profile order, so index 1 is Slot 2, and its identifier is the text after
		// "Drive at ". "Array 1 (RAID 5)" gives id 1 and level 5. The logical drive's Associated
		// array line ties it to that id.
		assertEquals("Failed", info.diskArr[1].status);
		assertEquals("Enclosure 85, Slot 2", info.diskArr[1].identifier);
		assertEquals("1", info.volumeGroupArr[0].id);
		assertEquals("5", info.volumeGroupArr[0].raidLevel);
		assertEquals("Data_1", info.volumeArr[0].name);
		assertEquals("1", info.volumeArr[0].volGrpId);
		assertEquals("0", info.volumeLunMapArr[0].lun);
		assertEquals("Host Group G1", info.volumeLunMapArr[0].hostGroup);

		assertEquals("G1", info.hostGroupArr[0].hostGroupName);
		assertEquals("Linux", info.hostGroupArr[0].hostType);
		// Port identifiers and aliases are parallel arrays. The port without an Alias line gets an
		// empty string, so index i of each array still refers to the same port.
		assertArrayEquals(new String[]{"21:00:00:e0:8b:05:05:04", "21:01:00:e0:8b:25:05:04"}, info.hostGroupArr[0].hostPortWwns);
		assertArrayEquals(new String[]{"h1_p0", ""}, info.hostGroupArr[0].hostAlias);
	}

	@Test
	public void refusesOutputWithoutController()
	{
		SmCliInfo info = new SmCliInfo();
		// A one-line failure message with no controller data makes parse return false, and
		// SmCliUtil also rejects it as a profile response.
		assertFalse(info.parse("SMcli failed.\n"));
		assertFalse(SmCliUtil.isValidProfileResponse("SMcli failed."));
	}
}
