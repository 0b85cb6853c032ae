/*
 * Seeds SanManagedObject rows for an array and its two controllers, then answers one status OID
 * from a local SNMP agent and runs HitachiStatusPoller once, on controller 0 only. controller
 * builds each topology object pointing at the agent's port with the array as its parent key.
 * openOutages counts the AvailabilityStatistics rows for a name whose UP_TIME is still 0.
 */
package com.adventnet.san.statuspoll;

import static org.junit.Assert.assertEquals;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.test.SnmpTestAgent;
import com.adventnet.san.test.TestDatabase;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Iterator;

import org.junit.Test;
import org.snmp4j.smi.Integer32;

public class HitachiStatusPollerTest {

	/** A controller whose regression status has bit 7 set reports its mate down: the mate's outage opens, the polled controller stays available. */
	@Test
	public void aMateControllerDownIsTheMatesOutage() throws Exception {
		TestDatabase.init();
		DataObject rows = DataAccess.constructDataObject();
		// All three names get their SanManagedObject rows, stamped with the current time, before
		// any topology object is added.
		for (String name : new String[] {"hds1", "hds1_CTRL0", "hds1_CTRL1"}) {
			SANDBUtil.addSanManagedObjectRow(rows, name, "NULL", "Not Available", System.currentTimeMillis() + "");
		}
		DataAccess.add(rows);
		TopoAPI topo = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		ManagedObject raid = new ManagedObject();
		raid.setName("hds1");
		topo.addObject(raid);
		// 1 << 7 is 128, the value with only bit 7 set.
		SnmpTestAgent agent = new SnmpTestAgent().put(".1.3.6.1.4.1.116.5.11.1.2.2.1.0", new Integer32(1 << 7));
		try {
			TopoObject polled = controller("hds1_CTRL0", agent.getPort());
			topo.addObject(polled);
			topo.addObject(controller("hds1_CTRL1", agent.getPort()));
			new HitachiStatusPoller().test(topo.getByName("hds1_CTRL0"), topo);
		} finally {
			// Closes the agent even when the poll throws, which frees its port.
			agent.close();
		}
		// Controller 0, the one polled, has no open record. Controller 1, never polled itself, has
		// exactly one.
		assertEquals(0, openOutages("hds1_CTRL0"));
		assertEquals(1, openOutages("hds1_CTRL1"));
	}

	private static TopoObject controller(String name, int port) {
		TopoObject ctrl = new TopoObject();
		ctrl.setName(name);
		ctrl.setParentKey("hds1");
		ctrl.setType("RAIDController");
		ctrl.setIpAddress("127.0.0.1");
		ctrl.setSnmpport(port);
		ctrl.setCommunity("public");
		ctrl.setUserProperty("timeout", "2");
		ctrl.setStatus(5);
		return ctrl;
	}

	private static int openOutages(String name) throws Exception {
		Criteria open = new Criteria(new Column("AvailabilityStatistics", "NAME"), name, QueryConstants.EQUAL)
				.and(new Criteria(new Column("AvailabilityStatistics", "UP_TIME"), Long.valueOf(0), QueryConstants.EQUAL));
		int count = 0;
		// Counts by stepping the iterator and never reads the row values.
		for (Iterator rows = DataAccess.get("AvailabilityStatistics", open).getRows("AvailabilityStatistics"); rows.hasNext(); rows.next()) {
			count++;
		}
		return count;
	}
}
