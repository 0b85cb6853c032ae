/*
 * Contract for turning SMI-S CIM property values into typed Java values, evaluating expressions
 * over collected properties, and building connection parameters from configuration properties.
 */
package com.adventnet.san.datacollector.helper;

import com.adventnet.san.datacollector.SMISConnectionParam;
import com.adventnet.san.metadata.smi.SMIProperty;

import java.util.Map;
import java.util.Properties;

import javax.wbem.cim.CIMProperty;

public interface SMISHelper {
	Object getValueFromProperty(CIMProperty prop, SMIProperty smiProperty);
	Object getValuesForExpression(String expression, Map<String, Object> propertyMap, String type) throws NullPointerException;
	SMISConnectionParam getConnectionObject(Properties connectionProperties) throws NullPointerException, IllegalArgumentException;
	Object getValueByType(Object valueObj, String type, String propertyName);
}
