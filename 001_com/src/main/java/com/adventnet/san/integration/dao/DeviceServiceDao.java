/*
 * Declares one operation that builds a ComponentView for a component of a given model, from
 * severity and list maps plus an event source and a task name.
 */
package com.adventnet.san.integration.dao;

import com.adventnet.san.integration.bean.ComponentView;
import com.adventnet.san.metadata.device.Component;
import com.adventnet.san.metadata.device.Model;

import java.util.List;
import java.util.Map;

public interface DeviceServiceDao {

	ComponentView getComponentInfo(Component component, Model model,
			Map<String, Object> portTypeInterfaceTypeSeverityMap,
			Map<String, List<String>> mapList, String eventsSource,
			String taskName);
}
