/*
 * Groups component models by the part of each map key before its first underscore, so keys
 * "disk_1" and "disk_2" both land in one list under "disk". A null or empty input map gives a null
 * result rather than an empty map. Otherwise each list holds values in the input map's iteration
 * order, and each group's name and size are logged once grouping is done.
 */
package com.adventnet.san.utils.framework;

import com.adventnet.san.components.ComponentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

/**
 * The Helper class to perform the client specific framework operation. 
 *
 */
public class ComponentHelperImpl implements ComponentHelper {

	private static Logger out = Logger.getLogger(ComponentHelperImpl.class
			.getName());

	@Override
	public Map<String, List<ComponentModel>> seperateComponentListByName(
			Map<String, ComponentModel> componentMap) {
		out
				.info("ComponentHelperImpl.seperateComponentListByName] Seperating the component based on the component Name started : "
						+ componentMap);
		Map<String, List<ComponentModel>> componentModelList = null;
		if (componentMap != null && componentMap.size() > 0) {
			out.info("ComponentHelperImpl.seperateComponentListByName] Component size :"
							+ componentMap.size());
			componentModelList = new HashMap<String, List<ComponentModel>>();
			for (Entry<String, ComponentModel> componentMapEntry : componentMap
					.entrySet()) {
				out.info("ComponentHelperImpl.seperateComponentListByName] Component key :"
								+ componentMapEntry.getKey());
				// Key "port_3_a" splits into port, 3 and a, so the name is "port"; a key with no
				// underscore is used whole, after trimming. Keys must not be null.
				String componentName = componentMapEntry.getKey().split("_")[0]
						.trim();
				List<ComponentModel> componentList = componentModelList
						.get(componentName);
				// The first entry for a name creates and registers its list, and later entries
				// with the same name append to it.
				if (componentList == null) {
					componentList = new ArrayList<ComponentModel>();
					componentModelList.put(componentName, componentList);
				}
				componentList.add(componentMapEntry.getValue());
			}
		}
		// Skipped when the input was null or empty, leaving the null result.
		if (componentModelList != null) {
			for (Entry<String, List<ComponentModel>> componentMapEntry : componentModelList
					.entrySet()) {
				out.info("ComponentHelperImpl.seperateComponentListByName] -- Component Name :"
								+ componentMapEntry.getKey()
								+ " || Size :"
								+ componentMapEntry.getValue().size());
			}
		}
		return componentModelList;
	}

}
