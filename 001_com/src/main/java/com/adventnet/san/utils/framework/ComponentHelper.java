package com.adventnet.san.utils.framework;

import com.adventnet.san.components.ComponentModel;

import java.util.List;
import java.util.Map;

/**
 * The ComponentHelper class to help the helper class to performs the component specific operation. 
 *
 */
public interface ComponentHelper {

	/**
	 * to seperate the given component list based on the name of the component.
	 * @param componentList the component list need to be seperated component wise.
	 * @return the component model list for corresponding name.
	 */
	Map<String, List<ComponentModel>> seperateComponentListByName(Map<String, ComponentModel> componentList);
}
