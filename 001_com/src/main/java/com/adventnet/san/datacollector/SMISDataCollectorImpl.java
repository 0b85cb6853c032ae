/*
 * Turns SMI-S (CIM/WBEM) data from a storage device into component entries in a map supplied by
 * the caller. The constructor opens a CIM client from the connection properties and loads the SMI
 * metadata for the model named by the "modelId" property. modelDevice walks each configured
 * SMIInstance tree: collectData enumerates CIM instances and recurses into child instances by
 * association, passing along each parent's key value, and copyProperty stores the values under a
 * "componentName_keyValue" key. After each tree, removeTopComponents prunes parents that have no
 * children and extra raid-statistics entries. pingDevice reads one property of the first
 * configured class to test the connection.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.cim.CIMApiHelper;
import com.adventnet.san.cim.CimApiHelperImpl;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.datacollector.helper.SMISHelper;
import com.adventnet.san.datacollector.helper.SMISHelperImpl;
import com.adventnet.san.metadata.smi.SMIConfig;
import com.adventnet.san.metadata.smi.SMIInstance;
import com.adventnet.san.metadata.smi.SMIProperty;
import com.adventnet.san.utils.MetaDataXMLUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;

public class SMISDataCollectorImpl implements SMISDataCollector {

	static Logger out = Logger
	                          .getLogger(com.adventnet.san.datacollector.SMISDataCollectorImpl.class
	                                  .getName());

	/**
	 * Loaded once in the constructor; its instance list drives modelDevice and pingDevice, and its
	 * first instance supplies the names removeTopComponents matches on.
	 */
	private SMIConfig smiConfig;

	/**
	 * The caller's map, held by reference, so what copyProperty adds and removeTopComponents
	 * removes is visible to the caller; keys are "componentName_keyValue" plus the fixed
	 * "GLOBAL_COMPONENT_MAP".
	 */
	private Map<String, ComponentModel> componentMap = null;

	private SMISHelper commonHelper = null;

	private CIMApiHelper cimHelper = null;

	public SMISDataCollectorImpl(Properties moProps,
	        Map<String, ComponentModel> componentMap) throws Exception {

		SMISConnectionParam connectionParam = null;
		commonHelper = new SMISHelperImpl();
		connectionParam = commonHelper.getConnectionObject(moProps);
		cimHelper = new CimApiHelperImpl();
		String uri = connectionParam.getHost();
		out.info("SMISDataCollectorImpl.SMISDataCollectorImpl] URL:" + uri
		                + "|| User Name :" + connectionParam.getUserName());
		// The client is created before modelId is checked, so a missing modelId fails only after
		// the client has been created.
		cimHelper.createClient(uri, connectionParam.getUserName(),
		                connectionParam.getPassword());

		String modelName = moProps.getProperty("modelId");
		if (modelName == null) {
			throw new Exception(
			                "Unable to collect data , ModelId Property is Null");
		}

		// The model name selects which SMI metadata is loaded and so which classes, properties and
		// child associations are collected.
		smiConfig = MetaDataXMLUtil.loadSMIConfigMetadata(modelName);
		this.componentMap = componentMap;

	}

	/**
	 * Collect the data from the XML flow.
	 */
	public void modelDevice() throws Exception {
		try {
			out.info("[SMISDataCollectorImpl.modelDevice] XML Framework starts");
			for (SMIInstance instance : smiConfig.getSmiInstanceList()) {
				out.info("SMISDataCollectorImpl.modelDevice] Cim Class Name:"
				                + instance.getVendorClassName()
				                + " || Cim Class Name :"
				                + instance.getCimClassName());
				// A null object path makes collectData enumerate every instance of the vendor
				// class; a null parent name marks the components it creates as top-level.
				collectData(instance, null, null);

				// Runs after each top-level instance, but always takes its parent and child
				// component names from the first configured instance.
				removeTopComponents();

			}
		} catch (Exception e) {
			// Failures are logged here and then passed on to the caller.
			out.info("SMISDataCollectorImpl.modelDevice] Exception while modelling the Storage Array : Aborting the modelling");
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * This will collect the data from the CIM instances
	 */
	private void collectData(SMIInstance instance, CIMObjectPath cimObjectPath,
	        String parentName) {
		out.info("[SMISDataCollectorImpl.collectData] :" + instance);
		Enumeration instanceIter = null;
		try {

			// Top-level instances are enumerated by class name; nested ones are reached through
			// the association from the parent CIM instance's object path.
			if (cimObjectPath == null) {
				instanceIter = cimHelper.getInstance(instance
				                .getVendorClassName());
			} else {
				instanceIter = cimHelper.getInstanceUsingAssociation(
				                cimObjectPath, instance);
			}
			while (instanceIter.hasMoreElements()) {
				CIMInstance cimInstance = (CIMInstance) instanceIter
				                .nextElement();
				// A fresh map per CIM instance, so the expressions of one instance only see that
				// instance's values.
				Map<String, Object> propertyMap = new HashMap<String, Object>();
				for (SMIProperty property : instance.getProperties()) {
					try {
						CIMProperty cimProperty = cimInstance
						                .getProperty(property
						                                .getCimPropertyName());
						Object propertyValue = null;

						// Properties without an expression are read straight from the CIM
						// property; properties with an expression keep the raw expression, which
						// copyProperty evaluates later.
						if (property.getExpr() == null) {
							propertyValue = commonHelper.getValueFromProperty(
							                cimProperty, property);
							propertyMap.put(property.getCimPropertyName(),
							                propertyValue);
						} else {
							propertyValue = property.getExpr();

							if (property.getGlobalProperty() != null
							                && property.getGlobalProperty()
							                                .trim().length() > 0) {
								// Encodes the metadata into the key, e.g. global "Total", type
								// "double", name "Used" gives
								// "EXPR#GLOBAL_PROP#Total#double#Used", which copyProperty splits
								// on '#' and reads from index 2, 3 and 4.
								propertyMap.put("EXPR#GLOBAL_PROP#"
								                + property.getGlobalProperty()
								                + "#"
								                + property.getCimPropertyType()
								                + "#"
								                + property.getCimPropertyName(),
								                propertyValue);
							} else {
								// The literal "null" keeps the type and name at index 3 and 4,
								// just as in the global key form.
								propertyMap.put("EXPR#GENERIC_PROP#null"
								                + "#"
								                + property.getCimPropertyType()
								                + "#"
								                + property.getCimPropertyName(),
								                propertyValue);

							}

						}
					} catch (Exception e) {

						// A failing property is logged and skipped; the other properties of the
						// instance are still collected.
						out.info("SMISDataCollectorImpl.collectData] Exception while Fetching the property Value || Property Name :"
						                + property.getCimPropertyName()
						                + "|| Exception Message :"
						                + e.getMessage());
						e.printStackTrace();
					}
				}
				String key = instance.getKeyProperty();
				// Runs after all properties are gathered, so each expression can be evaluated
				// against every value of this instance.
				copyProperty(instance.getComponentName(), key, propertyMap,
				                parentName);
				if (instance.getChildSMIInstance() != null
				                && instance.getChildSMIInstance().size() > 0) {
					int childCount = 0;
					for (SMIInstance childSmiInstance : instance
					                .getChildSMIInstance()) {
						String keyValue = "";
						// A blank key property makes children inherit this instance's own parent
						// name; otherwise the key value becomes their parent name, and a missing
						// value becomes the string "null" through the + "".
						if (key == null
						                || (key != null && key.trim().length() == 0)) {
							keyValue = parentName;
						} else {
							keyValue = propertyMap.get(key) + "";
						}

						// Recursion passes this CIM instance's path so the child metadata is
						// resolved by association from it.
						collectData(childSmiInstance,
						                cimInstance.getObjectPath(), keyValue);
						childCount++;
					}
					out.info("SMISDataCollectorImpl.collectData] CHILD Count :"
					                + childCount + " || Component Name :"
					                + instance.getComponentName());
				}

			}
			out.info("=============================================================================================================================");
		} catch (Exception e) {
			// Failures at this level, including a failed enumeration, are printed and swallowed,
			// so they never reach modelDevice and the caller's loop goes on.
			e.printStackTrace();
		}

	}

	/**
	 * Copies the collected properties into the component keyed by component
	 * name and key property value, evaluating expression properties and
	 * summing global properties.
	 */
	private void copyProperty(String componentName, String keyProperty,
	        Map<String, Object> propertyMap, String parentName) {

		try {
			out.info("SMISDataCollectorImpl.copyProperty] Component Name   :"
			                + componentName + "Key Property :" + keyProperty);
			String keyPropertyValue = "";
			if (keyProperty == null
			                || (keyProperty != null && keyProperty.trim()
			                                .length() == 0)) {
				// Same key rule as in collectData, so the key built here matches the parent name
				// the children receive.
				keyPropertyValue = parentName;
			} else {
				keyPropertyValue = propertyMap.get(keyProperty) + "";
			}
			// For example, component "array" with key value "A1" gives "array_A1"; a repeat of
			// that pair merges into the same entry.
			String key = componentName + "_" + keyPropertyValue;
			out.info("SMISDataCollectorImpl.copyProperty] key -----------:"
			                + key);

			ComponentProperty component = (ComponentProperty) componentMap.get(key);

			// PARENT_NAME and keyName are set only when the entry is first created; later calls
			// with the same key only add or overwrite properties.
			if (component == null) {
				component = new ComponentProperty();
				component.setComponentName(componentName);
				componentMap.put(key, component);
				// Top-level calls pass a null parent name, which removeTopComponents reads as the
				// mark of a parent component.
				component.getPropertyMap().put("PARENT_NAME", parentName);
				out.info("SMISDataCollectorImpl.copyProperty] Placed the key name in the map ");
				// Stores the raw key value; removeTopComponents compares it with the PARENT_NAME
				// of the first-level children.
				component.getPropertyMap().put("keyName",
				                propertyMap.get(keyProperty));
			}
			for (Map.Entry<String, Object> propertyMapEntry : propertyMap
			                .entrySet()) {
				try {
					Object propertyValue = propertyMapEntry.getValue();
					String propertyKey = propertyMapEntry.getKey();
					if (propertyKey.startsWith("EXPR#")) {
						out.info("SMISDataCollectorImpl.copyProperty] Key Starts with the expression :: propertyKey:"
						                + propertyKey);
						// Index 2 is the global name, index 3 the type and index 4 the property
						// name, as built in collectData.
						String[] propKeyArr = propertyKey.split("#");
						String propertyName = propKeyArr[4];
						String propertyType = propKeyArr[3];
						out.info("SMISDataCollectorImpl.copyProperty] Key Starts with the expression :: Property Name  :"
						                + propertyName);
						out.info("SMISDataCollectorImpl.copyProperty] Key Starts with the expression :: Type :"
						                + propertyType);

						// The expression is evaluated against this instance's whole property map,
						// including the still-raw EXPR entries, and converted to the given type.
						propertyValue = commonHelper.getValuesForExpression(
						                propertyValue.toString(), propertyMap,
						                propertyType);
						out.info("SMISDataCollectorImpl.copyProperty] Expression Value :"
						                + propertyValue
						                + " || Expression :"
						                + propertyName);
						if (propertyKey.indexOf("GLOBAL_PROP#") != -1) {
							String globalPropertyName = propKeyArr[2];
							out.info("SMISDataCollectorImpl.copyProperty] Key Starts with the expression :: Global Property Name  :"
							                + propertyName);
							ComponentProperty globalComponentMap = (ComponentProperty) componentMap
							                .get("GLOBAL_COMPONENT_MAP");

							// The shared total holder is created lazily under a fixed key, so it
							// lives in the same map as the components.
							if (globalComponentMap == null) {
								globalComponentMap = new ComponentProperty();
								globalComponentMap
								                .setComponentName("GLOBAL_PROPERTY_MAP");
								componentMap.put("GLOBAL_COMPONENT_MAP",
								                globalComponentMap);
							}
							out.info("SMISDataCollectorImpl.copyProperty()] Property value :"
							                + propertyValue);
							Object valueObj = globalComponentMap
							                .getPropertyMap().get(
							                                globalPropertyName);
							out.info("SMISDataCollectorImpl.copyProperty()] Value Object :"
							                + valueObj);
							// Global values are summed across every component that contributes to
							// them, so 10 then 5 is stored as 15. A non-numeric value throws
							// NumberFormatException, which the inner catch takes, so only this
							// entry is skipped.
							Double newValue = Double.valueOf(propertyValue
							                .toString());
							// The stored total is read back through toString, so it has to stay
							// parseable as a double after getValueByType.
							if (valueObj != null) {
								Double previousValue = Double.valueOf(valueObj
								                .toString());
								newValue = previousValue + newValue;
							}
							// The sum is converted back to the declared type before storing, so
							// the next contributor reads and adds to it.
							Object globalPropertyValue = commonHelper
							                .getValueByType(newValue,
							                                propertyType,
							                                propertyName);
							globalComponentMap.getPropertyMap().put(
							                globalPropertyName,
							                globalPropertyValue);
						}
						// The evaluated value is stored under the plain property name, so no EXPR
						// key reaches the component.
						propertyKey = propertyName;
					}
					// NullPointerException and NumberFormatException skip only this entry; any
					// other exception goes to the outer catch and drops the entries that remain.
					component.getPropertyMap().put(propertyKey, propertyValue);
				} catch (NullPointerException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Helper method to check the discovery with the provided credentials
	 */

	public boolean pingDevice() throws Exception {
		out.info("SMISDataCollectorImpl.pingDevice]");
		// Only the first configured instance and its first property are used for the check.
		if (smiConfig.getSmiInstanceList() != null
		                && smiConfig.getSmiInstanceList().size() > 0) {
			Enumeration baseInstance = null;
			SMIInstance instance = smiConfig.getSmiInstanceList().get(0);

			out.info("SMISDataCollectorImpl.pingDevice] Cim class :"
			                + instance.getVendorClassName());
			// A CIMException, such as a rejected login, is logged and rethrown, so the caller sees
			// a failure rather than false.
			try {
				baseInstance = cimHelper
				                .getInstance(instance.getVendorClassName());

			} catch (CIMException e) {
				out.info("SMISDataCollectorImpl.pingDevice] Exception while fetching the instance :: Message :"
				                + e.getMessage());
				e.printStackTrace();
				throw e;
			}
			// Returns true on the first instance whose checked property has a non-null value; no
			// instances, no properties or only null values fall through to false.
			while (baseInstance.hasMoreElements()) {
				CIMInstance cimInstance = (CIMInstance) baseInstance
				                .nextElement();
				out.info("SMISDataCollectorImpl.pingDevice] Cim instance :"
				                + cimInstance);
				if (instance.getProperties() != null
				                && instance.getProperties().size() > 0) {
					SMIProperty smiProperty = instance.getProperties().get(0);
					out.info("SMISDataCollectorImpl.pingDevice] Property to check :"
					                + smiProperty.getCimPropertyName());
					CIMProperty cimProperty = cimInstance.getProperty(smiProperty.getCimPropertyName());
					Object propertyValue = null;
					propertyValue = commonHelper.getValueFromProperty(
					                cimProperty, smiProperty);
					if (propertyValue != null) {
						out.info("SMISDataCollectorImpl.pingDevice] Property Name ::"
						                + smiProperty.getCimPropertyName()
						                + " || Value ::" + propertyValue);
						return true;
					}
				}
			}

		} else {
			out.info("SMISDataCollectorImpl.pingDevice] Smi instance is null check the Meta data xml");
		}
		return false;

	}

	/**
	 * Removes top-level components that have no first-level child, and all
	 * but the first raid-statistics component.
	 */
	private void removeTopComponents() {
		out.info("SMISDataCollectorImpl.removeTopComponents] Started removing the unused parents");
		try {
			boolean isFirstRaidStatsFound = false;
			List<String> ketNamesTobeRemoved = new ArrayList<String>();
			List<ComponentModel> parentComponents = new ArrayList<ComponentModel>();
			List<ComponentModel> firstChildComponents = new ArrayList<ComponentModel>();
			// Parent entries are rebuilt below as this name plus "_" plus keyName, the same form
			// copyProperty uses.
			String parentCompName = smiConfig.getSmiInstanceList().get(0)
			                .getComponentName();
			// If the first instance has no child, this lookup throws and the catch ends the method
			// without removing anything.
			String firstChildName = smiConfig.getSmiInstanceList().get(0)
			                .getChildSMIInstance().get(0).getComponentName();
			out.info("SMISDataCollectorImpl.removeTopComponents] First Child names :"
			                + firstChildName);
			// One pass sorts entries into parents (null PARENT_NAME), first-level children
			// (case-insensitive name match) and raid-statistics entries.
			for (Map.Entry<String, ComponentModel> componentMapEntry : componentMap
			                .entrySet()) {
				Object parentName = componentMapEntry.getValue()
				                .getPropertyMap().get("PARENT_NAME");
				if (parentName == null) {
					parentComponents.add(componentMapEntry.getValue());
				}
				if (componentMapEntry.getValue().getComponentName()
				                .equalsIgnoreCase(firstChildName)) {
					firstChildComponents.add(componentMapEntry.getValue());
				}
				if (componentMapEntry.getValue().getComponentName()
				                .equalsIgnoreCase("raid-statistics")) {
					out.info("SMISDataCollectorImpl.removeTopComponents]Raid statistics Name :"
					                + componentMapEntry.getKey());
					// The raid-statistics entry seen first in the map's iteration order is kept;
					// every later one is queued.
					if (!isFirstRaidStatsFound) {
						isFirstRaidStatsFound = true;
					} else {
						out.info("SMISDataCollectorImpl.removeTopComponents] Removing the raid statistics to be removed ;"
						                + componentMapEntry.getKey());
						// Keys are only collected here, because removing from componentMap while
						// iterating its entry set would throw ConcurrentModificationException.
						ketNamesTobeRemoved.add(componentMapEntry.getKey());
					}
				}

			}
			// The labelled continue moves to the next parent as soon as one child matches, so a
			// parent with any child is kept.
			parentLoop: for (ComponentModel parentComp : parentComponents) {
				out.info("SMISDataCollectorImpl.removeTopComponents] Parent Name :"
				                + parentComp.getComponentName());
				out.info("SMISDataCollectorImpl.removeTopComponents] Property Map :"
				                + parentComp.getPropertyMap());
				// Entries without keyName, such as GLOBAL_COMPONENT_MAP, are never removed by this
				// loop.
				if (parentComp.getPropertyMap().get("keyName") != null) {
					String parentName = parentComp.getPropertyMap()
					                .get("keyName").toString();
					for (ComponentModel childComp : firstChildComponents) {
						// For example, parent keyName "A1" is kept if any first-level child has
						// PARENT_NAME "a1", since the comparison ignores case.
						if (parentName.equalsIgnoreCase(childComp
						                .getPropertyMap().get("PARENT_NAME")
						                .toString())) {
							out.info("SMISDataCollectorImpl.removeTopComponents]"
							                + " match found for the parent :"
							                + parentName);
							continue parentLoop;
						}
					}
					String keyToRemove = parentCompName + "_" + parentName;
					out.info("SMISDataCollectorImpl.removeTopComponents] Removing the component :"
					                + keyToRemove);
					// Safe to remove here because this loop iterates the copied parentComponents
					// list, not the map.
					componentMap.remove(keyToRemove);
				}
			}
			out.info("SMISDataCollectorImpl.removeTopComponents] Key Names to be removed :"
			                + ketNamesTobeRemoved);
			// The queued raid-statistics keys are removed only after the map iteration has
			// finished.
			for (String keyName : ketNamesTobeRemoved) {
				componentMap.remove(keyName);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
