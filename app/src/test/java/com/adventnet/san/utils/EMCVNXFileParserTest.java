/*
 * Parses nas_fs style output holding two file systems with parseFileSystem, then derives
 * file-system-to-disk links from the parsed list, and checks the first system's fields and the
 * link list.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class EMCVNXFileParserTest
{
	@Test
	public void parsesFileSystemsWithTheirSizesAndDiskLinks()
	{
		// A new id line starts the next file system, so fs02 has only an id, a name and disks; the
		// size line yields total, avail, used and the unit in parentheses.
		String nasFs = "id        = 25\n"
			+ "name      = fs01\n"
			+ "volume    = v110\n"
			+ "stor_devs = APM001-0010,APM001-0011\n"
			+ "disks     = d10,d11\n"
			+ "size      = total = 2047 avail = 1900 used = 147 (sizes in MB)\n"
			+ "id        = 26\n"
			+ "name      = fs02\n"
			+ "disks     = d12\n";
		EMCVNXFileInfo info = new EMCVNXFileInfo();
		EMCVNXFileParser parser = new EMCVNXFileParser();
		parser.parseFileSystem(nasFs, info);
		parser.parseLinkInfoFromFS(info.fileSystemList, info);

		assertEquals(2, info.fileSystemList.size());
		EMCVNXFileInfo.EMCVNXFileSystem fs01 = info.fileSystemList.get(0);
		assertEquals("fs01", fs01.getFileSystemName());
		assertEquals("v110", fs01.getVolume());
		assertEquals(Arrays.asList("APM001-0010", "APM001-0011"), fs01.getStorDevs());
		assertEquals("2047", fs01.getFsTotalSize());
		assertEquals("147", fs01.getFsUsedSize());
		assertEquals("MB", fs01.getStorageUnit());
		// Ids are kept in the order they appear.
		assertEquals(Arrays.asList("25", "26"), info.fileSystemIdList);
		// There are three links, d10 and d11 of fs01 and then d12 of fs02, so index 2 belongs to
		// id 26.
		assertEquals(3, info.fsDiskLink.size());
		assertEquals("26", info.fsDiskLink.get(2).getFileSystemId());
		assertEquals("d12", info.fsDiskLink.get(2).getDiskName());
	}
}
