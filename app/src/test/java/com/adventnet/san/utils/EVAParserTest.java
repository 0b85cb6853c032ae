/*
 * Feeds recorded EVA command-line sessions to EVAParser and EVAInfo and checks the parsed values.
 * Each response holds the output of one show command followed by the next command, so a
 * status-poll step yields both the details of the current element and, through
 * getListOfSubElements, the names that the next command lists. EVAInfo turns the parser's tables
 * into its arrays and fields, and HPEVAUtil maps states and sensor readings to severities. The
 * last test splits evaperf CSV output into sections and fills the array and virtual disk
 * performance members.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class EVAParserTest
{
	@Test
	public void statusPollStepReadsDetailsAndTheNextList() throws Exception
	{
		// The system block comes first, then the vdisk list; getListOfSubElements takes the
		// indented lines after the Vdisks available line and keeps the space inside vd 1.
		String resp = "EVA1> show system \"EVA1\"\n"
			+ "\\Storage System\\EVA1 information:\n"
			+ "  Identification:\n"
			+ "    id ..............................: 0800-0710\n"
			+ "  Condition_state:\n"
			+ "    operationalstate ................: attention\n"
			+ "    totalstoragespace ...............: 2048 GB\n"
			+ "    storagespaceused ................: 1024\n"
			+ "    controllertime ..................: 17-Dec-2026 10:20:30\n"
			+ "EVA1> show vdisk\n"
			+ "Vdisks available on this Cell:\n"
			+ "  \\Virtual Disks\\vd 1\\ACTIVE\n"
			+ "  \\Virtual Disks\\vd2\\ACTIVE\n"
			+ "EVA1> exit\n";
		EVAParser parser = new EVAParser();
		assertEquals(Arrays.asList("\\Virtual Disks\\vd 1\\ACTIVE", "\\Virtual Disks\\vd2\\ACTIVE"), parser.getListOfSubElements(resp));

		EVAInfo info = new EVAInfo();
		info.parseRaidInfo(parser.systemDetails(resp));
		// The name is the header line without its trailing information:.
		assertEquals("\\Storage System\\EVA1", info.evaRaidInfo.name);
		assertEquals("0800-0710", info.evaRaidInfo.ID);
		assertEquals("17-Dec-2026 10:20:30", info.evaRaidInfo.controllerTime);
		// A key absent from the reply, licenses here, stays NOT_AVAILABLE instead of null.
		assertEquals(EVAInfo.NOT_AVAILABLE, info.evaRaidInfo.licenses);
		// 2048 GB becomes 2.0 and the unitless 1024 becomes 1.0, so both are divided by 1024
		// whether or not a unit is given.
		assertEquals(2.0, info.evaRaidInfo.systemTotalStorageSpace, 0);
		assertEquals(1.0, info.evaRaidInfo.systemConfiguredStorageSpace, 0);
		// The state attention maps to severity 4.
		assertEquals(4, HPEVAUtil.getComponentSeverity(info.evaRaidInfo.operationalState));

		String vdisks = "EVA1> show vdisk \"\\Virtual Disks\\vd 1\\ACTIVE\"\n"
			+ "\\Virtual Disks\\vd 1\\ACTIVE information:\n"
			+ "  wwlunname .......................: 6005-08B4-0001\n"
			+ "  Presentations:\n"
			+ "    Presentation:\n"
			+ "      host ........................: \\Hosts\\h1\n"
			+ "      lun .........................: 1\n"
			+ "    Presentation:\n"
			+ "      host ........................: \\Hosts\\h2\n"
			+ "      lun .........................: 2\n"
			+ "  operationalstate ................: good\n"
			+ "EVA1> show host\n"
			+ "Hosts available on this Cell:\n"
			+ "  \\Hosts\\h1\n";
		// vdiskDetails gives one entry for the one vdisk shown; the host list that follows is read
		// again by getListOfSubElements.
		Hashtable table = parser.vdiskDetails(vdisks);
		assertEquals(1, table.size());
		assertEquals(Arrays.asList("\\Hosts\\h1"), parser.getListOfSubElements(vdisks));
		info.parseVirtualDiskInfo(table);
		EVAInfo.EVAVirtualDisk vdisk = info.evavirtualdisk[0];
		assertEquals("\\Virtual Disks\\vd 1\\ACTIVE", vdisk.vdiskName);
		assertEquals("6005-08B4-0001", vdisk.WWLunName);
		assertEquals("good", vdisk.operationalState);
		assertEquals(2, vdisk.vdiskPresentation.length);
		// Each presentation holds host, lun and a third field that the reply lacks, which defaults
		// to NOT_AVAILABLE.
		assertEquals(Arrays.asList("\\Hosts\\h2", "2", EVAInfo.NOT_AVAILABLE), Arrays.asList(vdisk.vdiskPresentation[1]));
	}

	@Test
	public void monitorOutputGivesControllersInListOrderAndEnclosures() throws Exception
	{
		// Controller 2 is printed before Controller 1, and Controller 3 not at all, so the result
		// order can only come from the name list given to controllerDetails.
		String resp = "EVA1> show monitor full\n"
			+ "\\Hardware\\Controller Enclosure\\Controller 2 information:\n"
			+ "  operationalstate ................: failed\n"
			+ "\\Hardware\\Controller Enclosure\\Controller 1 information:\n"
			+ "  operationalstate ................: good\n"
			+ "  Deviceport:\n"
			+ "    portname ......................: DP-1A\n"
			+ "  Deviceport:\n"
			+ "    portname ......................: DP-1B\n"
			+ "  Deviceport:\n"
			+ "    portname ......................: DP-2A\n"
			+ "\\Hardware\\Rack 1\\Disk Enclosure 3 information:\n"
			+ "  Sensor:\n"
			+ "    sensorname ....................: TS1\n"
			+ "    temperature ...................: 113F/45C\n"
			+ "    undertempwarning ..............: 50F/10C\n"
			+ "    undertempcritical .............: 41F/5C\n"
			+ "    overtempwarning ...............: 104F/40C\n"
			+ "    overtempcritical ..............: 113F/45C\n"
			+ "EVA1> exit\n";
		EVAParser parser = new EVAParser();
		EVAInfo info = new EVAInfo();
		// The array has one entry per requested name, in that order; Controller 3 still gets an
		// entry with its name and a NOT_AVAILABLE state.
		info.parseRaidControllerInfo(parser.controllerDetails(resp, new String[]{"Controller 1", "Controller 2", "Controller 3"}));
		assertEquals("good", info.evaRaidControllerInfo[0].operationalState);
		assertEquals("failed", info.evaRaidControllerInfo[1].operationalState);
		assertEquals("Controller 3", info.evaRaidControllerInfo[2].name);
		assertEquals(EVAInfo.NOT_AVAILABLE, info.evaRaidControllerInfo[2].operationalState);
		// Device ports go by loop pairs; a port without its pair is left out.
		assertEquals(1, info.evaRaidControllerInfo[0].devicePorts.length);
		// DP-1A and DP-1B form the one pair while DP-2A has no partner; [0][1][0] is the first
		// field of the second port of that pair.
		assertEquals("DP-1B", info.evaRaidControllerInfo[0].devicePorts[0][1][0]);

		info.parseDiskEnclosureInfo(parser.diskEnclosureDetails(resp));
		assertEquals(1, info.evaDiskEnclosure.length);
		String[] sensor = info.evaDiskEnclosure[0].sensor[0];
		// The reading 113F/45C equals the reply's overtempcritical limit, and getSeverity over
		// sensor fields 3 to 7 gives 1 for it.
		assertEquals(1, HPEVAUtil.getSeverity(sensor[3], sensor[4], sensor[5], sensor[6], sensor[7]));
	}

	@Test
	public void evaperfTablesFillTheirPerfMembers() throws Exception
	{
		String resp = "Total Host Req/s,Total Host MB/s\n"
			+ "1520,45.7\n"
			+ "\n"
			+ "LUN,Ctlr,Rd Hit Req/s,Rd Hit MB/s,Rd Hit Latency (ms),Rd Miss Req/s,Rd Miss MB/s,Rd Miss Latency (ms),Wr Req/s,Wr MB/s,Wr Latency (ms),Flush MB/s,Mirr MB/s,Prefetch MB/s,Wr Mode\n"
			+ "6005-08B4-0001,A,10,1,2,3,4,5,6,7,8,9,11,12,Mirrored\n"
			+ "6005-08B4-0002,B,20,2,3,4,5,6,7,8,9,10,12,13,Mirrored\n";
		// processPerfData splits at the blank line into two CSV sections, each a header row
		// followed by its data rows.
		ArrayList sections = EVAParser.processPerfData(resp);
		assertEquals(2, sections.size());
		EVAInfo info = new EVAInfo();
		// The virtual disk performance array stays null until parseVirtualDiskPerf runs.
		assertNull(info.evaVirtualDiskPerf);
		info.parseArrayStatusPerf(EVAParser.parseStats((String)sections.get(0)));
		info.parseVirtualDiskPerf(EVAParser.parseStats((String)sections.get(1)));
		assertEquals(1520, info.evaperfarrstatus.totalHostReqs);
		// 45.7 MB/s is stored as 45, with the fraction dropped.
		assertEquals(45, info.evaperfarrstatus.totalHostMB);
		assertEquals(2, info.evaVirtualDiskPerf.length);
		assertEquals("6005-08B4-0002", info.evaVirtualDiskPerf[1].lun);
		assertEquals("B", info.evaVirtualDiskPerf[1].ctlr);
		// prefetchMB comes from the Prefetch MB/s column, 13 for the second LUN, so the column
		// mapping holds up to the end of the row.
		assertEquals(13, info.evaVirtualDiskPerf[1].prefetchMB);
	}
}
