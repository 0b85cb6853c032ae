package com.adventnet.san.metadata.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.adventnet.san.event.util.EventConfigHelplerImpl;

import org.junit.Test;

/** The shipped managed-object and event metadata of the CLARiiON model, as its modeller reads them. */
public class ManagedObjectConfigTest {

	@Test
	public void givesTheSeverityOfAComponentsStateEvents() {
		EventConfigHelplerImpl helper = new EventConfigHelplerImpl();
		assertEquals("1", helper.getSeverityByModel("18", "CONTROLLER"));
		assertEquals("2", helper.getSeverityByModel("18", "PORT"));
		assertNull(helper.getSeverityByModel("18", "FAN"));
	}
}
