/*
 * Checks that TopoUtil.deleteObject returns false and leaves the container in the topology when
 * another thread holds its lock.
 */
package com.adventnet.san.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.test.TestDatabase;

import org.junit.Test;

public class TopoUtilTest {

	/** A container that another thread holds locked past the delete's wait is not deleted, and the delete says so. */
	@Test
	public void aContainerThatCannotBeLockedIsNotReportedDeleted() throws Exception {
		TestDatabase.init();
		final TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject box = new ManagedObject();
		box.setName("lockedArray");
		box.setIsContainer(true);
		topo.addObject(box);
		final ManagedObject held = topo.getByName("lockedArray");
		// The lock is taken on a separate thread that then ends, so a thread other than the
		// deleting one holds it. The finally block releases it so later tests can use the object.
		Thread holder = new Thread(() -> topo.lock(held, 3, 10));
		holder.start();
		holder.join();
		try {
			assertFalse(TopoUtil.deleteObject("lockedArray"));
			assertTrue(topo.isManagedObjectPresent("lockedArray"));
		} finally {
			topo.unlock(held);
		}
	}
}
