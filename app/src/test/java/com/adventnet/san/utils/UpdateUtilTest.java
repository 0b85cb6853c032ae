/*
 * Checks UpdateUtil's resync keys, which join an entity's key parts into one string that
 * getKeyValues splits back into the same parts.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class UpdateUtilTest
{
	@Test
	public void splitsPolledKeysIntoAddedExistingAndDeleted()
	{
		String d1 = UpdateUtil.getResyncKey(new String[]{"7", "disk1"});
		String d2 = UpdateUtil.getResyncKey(new String[]{"7", "disk2"});
		String d3 = UpdateUtil.getResyncKey(new String[]{"7", "disk3"});
		// Compared with the first list, the second list's new key d3 is added, the shared d2 is
		// existing and the missing d1 is deleted.
		UpdateUtil.ResyncKeys keys = new UpdateUtil().getResyncKeys(Arrays.asList(d1, d2), Arrays.asList(d2, d3));
		assertEquals(Arrays.asList(d3), keys.addedKeys);
		assertEquals(Arrays.asList(d2), keys.existingKeys);
		assertEquals(Arrays.asList(d1), keys.deletedKeys);
		assertArrayEquals(new String[]{"7", "disk1"}, UpdateUtil.getKeyValues(d1));
	}

	@Test
	public void keepsAnEmptyLastPartOfAKey()
	{
		// A trailing empty part survives the round trip, so a four-part key still splits into four
		// values.
		String key = UpdateUtil.getResyncKey(new String[]{"7", "group", "host", ""});
		assertArrayEquals(new String[]{"7", "group", "host", ""}, UpdateUtil.getKeyValues(key));
	}
}
