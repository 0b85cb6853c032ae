/*
 * Converts CIM property values read from an SMI-S provider into Java values chosen by a type name,
 * and builds connection parameters. getValueFromProperty falls back to the property's default when
 * the CIM value is absent and then passes the raw value to getValueByType, which dispatches on the
 * type string. The "vector" type goes through getValuesFromSpecialProperty, which maps
 * OperationalStatus codes through SMICommonUtil. getValuesForExpression fills an
 * ExpressionParser's variables from a property map, evaluates the expression to a BigInteger and
 * converts the result in the same way. getConnectionObject requires six keys to be non-blank
 * before it copies them.
 */
package com.adventnet.san.datacollector.helper;

import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.san.datacollector.SMISConnectionParam;
import com.adventnet.san.metadata.smi.SMIProperty;
import com.adventnet.san.utils.SMICommonUtil;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;
import javax.wbem.cim.UnsignedInt16;
import javax.wbem.cim.UnsignedInt64;

public class SMISHelperImpl implements SMISHelper {

	/**
	 * Positions matter, because getConnectionObject reads the keys by index: port is at 4 and
	 * namespace at 5.
	 */
	private static final String[] MO_PROP_KEY = new String[] {"ipAddress", "username", "password", "ssl", "port", "namespace" };
	
	private static Logger out = Logger
			.getLogger(SMISHelperImpl.class.getName());
	
	@Override
	public Object getValueFromProperty(CIMProperty value, SMIProperty property) {
		try {
			Object valueObj = null;
			// A value whose text is the literal "null" is treated like a missing value and
			// replaced by the default.
			if ( value == null ||  value.getValue() == null || (value.getValue().getValue() == null) || value.getValue().getValue().toString().equals("null")) {
				valueObj = property.getDefaultValue();
				out.info("SMISHelperImpl.getValueFromProperty] Setting the default value for the property : " + property.getCimPropertyName() + " || Value :" + valueObj);
			} else {
				CIMValue cimValue = value.getValue();
				valueObj = cimValue.getValue();
				if(property.getCimPropertyName().equalsIgnoreCase("PortNumber")) {
					out.info("SMISHelperImpl.getValueFromProperty] Port Number :" + valueObj);
				}
			} 
			// Default values also pass through the type conversion, so a default must suit the
			// property's declared type.
			return getValueByType(valueObj, property.getCimPropertyType(), property.getCimPropertyName());
		} catch (NullPointerException e) {
			out.warning("Exception while getting the value for the property :" + property.getCimPropertyName() + "Message:" + e.getMessage());
			e.printStackTrace();
			return property.getDefaultValue();
		}
	}
	
	/**
	 * Only "OperationalStatus" is converted. Every other property is returned unchanged, but for
	 * an empty vector, which gives null.
	 */
	private Object getValuesFromSpecialProperty(Object valueObject, String propertyName) {
		out.info("SMISHelperImpl.getValuesFromSpecialProperty] Into the Special Case Check ::" +valueObject +" || Property Name :" +propertyName);
		Object valueToReturn = valueObject;
		if(valueObject != null) {
			if(valueObject instanceof Vector) {
				Vector vector = ((Vector)valueObject);
				// Only the first element is read. An empty vector gives null, as an absent value
				// does.
				if(vector.isEmpty()) {
					return null;
				}
				// Only the first element is used for OperationalStatus. For any other property
				// name the whole vector is returned unchanged.
				Object value = vector.get(0);
				try {
					if((value != null) && propertyName.equalsIgnoreCase("OperationalStatus")) {
						// Braces are stripped, so "{2}" becomes "2", which is parsed and mapped by
						// SMICommonUtil. If parsing fails, the exception is logged and the
						// original vector is returned.
						value = value.toString().replace("{", "").replace("}", "").trim();
						valueToReturn = SMICommonUtil.getOperationalStatus(Integer.valueOf(value.toString()));
						out.info("SMISHelperImpl.getValuesFromSpecialProperty] Value returned for :" +value +" || is :" +valueToReturn);
					}
				} catch (Exception e) {
					out.info("SMISHelperImpl.getValuesFromSpecialProperty] Exception while getting the integer from operational status ");
					e.printStackTrace();
				}
			} else {
				try {
					if((valueObject != null) && propertyName.equalsIgnoreCase("OperationalStatus")) {
						// Same brace stripping for a non-vector value; if parsing fails, the
						// original object is returned.
						valueObject = valueObject.toString().replace("{", "").replace("}", "").trim();
						valueToReturn = SMICommonUtil.getOperationalStatus(Integer.valueOf(valueObject.toString()));
						out.info("SMISHelperImpl.getValuesFromSpecialProperty] Value returned for :" +valueObject +" || is :" +valueToReturn);
					}
				} catch (Exception e) {
					out.info("SMISHelperImpl.getValuesFromSpecialProperty] Exception while getting the integer from operational status ");
					e.printStackTrace();
				}
			}
		}
		return valueToReturn;
	}
	
	@Override
	public Object getValuesForExpression(String expression,	Map<String, Object> propertyMap, String type) throws NullPointerException {
		ExpressionParser eParser = new ExpressionParser();
		String postfix = "";
		// The postfix form is built from the expression text before any variable values are filled
		// in, and is evaluated only after the hash is complete.
		postfix = eParser.convert_toPostFix(expression);
		Hashtable hash = eParser.getVariablesHash();
		// Every variable named in the expression needs a non-null entry in the map. The first
		// missing one throws with its name, and nothing is evaluated. Values are stored as
		// strings.
		String[] evalOids = eParser.getOIDsFromExpression(expression);
		for(int k=0;k<evalOids.length;k++){
			if (propertyMap.get(evalOids[k]) == null) {
				throw new NullPointerException("No Value found for the property :" + evalOids[k]);
			} else {
				String currValue = propertyMap.get(evalOids[k]).toString();
				hash.put(evalOids[k],currValue);
			}
		}
		eParser.setVariablesHash(hash);
		out.info("SMISHelperImpl. getValuesForExpression: Hash :" +  hash + " || Post Fix :" +postfix + " || EVAL Oid :" +evalOids);
		BigInteger bgValue = eParser.evaluateExpr(postfix);
		out.info("SMISHelperImpl. getValuesForExpression] Computing the datatype for the value :" +bgValue);
		// No property name is passed, so the "vector" type's OperationalStatus mapping does not
		// apply to expression results.
		return getValueByType(bgValue, type, null);
	}
	
	@Override
	public Object getValueByType(Object valueObj, String type, String propertyName) {
		// The type name is compared ignoring case. An unknown type returns the value unchanged,
		// and so does a "uInt16" value that is not an array. An array [1, 2] becomes " , 1 , 2",
		// with the separator also in front of the first value.
		if (type.equalsIgnoreCase("uInt16")) {
			if(valueObj instanceof UnsignedInt16[]) {
				UnsignedInt16[] intValue = (UnsignedInt16[]) valueObj;
				String strValue = "";
				for (UnsignedInt16 val : intValue) {
					strValue = strValue + " , " + val;
				}
				return strValue;
			}
		} else if (type.equalsIgnoreCase("uInt64")) {
			// A value that is not an UnsignedInt64 causes a ClassCastException, which
			// getValueFromProperty does not catch.
			out.info("SMISHelperImpl.getValueFromProperty] Returnng unit64 : " + ((UnsignedInt64) valueObj).longValue());
			return ((UnsignedInt64) valueObj).longValue();
		} else if (type.equalsIgnoreCase("int")) {
			// The numeric types parse the value's text, so malformed text throws
			// NumberFormatException here. Boolean.valueOf does not throw and gives false for any
			// text other than "true" in any case.
			return Integer.valueOf(valueObj.toString());
		} else if (type.equalsIgnoreCase("long")) {
			return Long.valueOf(valueObj.toString());
		} else if (type.equalsIgnoreCase("boolean")) {
			return Boolean.valueOf(valueObj.toString());
		} else if (type.equalsIgnoreCase("double")) {
			return Double.valueOf(valueObj.toString());
		} else if (type.equalsIgnoreCase("vector")) {
			return getValuesFromSpecialProperty(valueObj, propertyName);
		} else if (type.equalsIgnoreCase("String")) {
			return valueObj.toString();
		}
		return valueObj;
	}

	@Override
	public SMISConnectionParam getConnectionObject(Properties properties) throws NullPointerException, IllegalArgumentException {
		// Every key must be present and non-blank. The first one that is not throws
		// IllegalArgumentException, naming the key, before any parameter object is built.
		for (int i = 0; i < MO_PROP_KEY.length; i++) {
				if(properties.getProperty(MO_PROP_KEY[i]) != null && properties.getProperty(MO_PROP_KEY[i]).trim().length() > 0) {
					// The password value is not written to the log
					out.info("SMIHelperImpl.getConnectionObject] Property :" +MO_PROP_KEY[i] +" :: Value :" +("password".equals(MO_PROP_KEY[i]) ? "******" : properties.getProperty(MO_PROP_KEY[i])));
				} else {
					throw new IllegalArgumentException("[SMIHelperImpl.getConnectionObject] Value not found for the property :" +MO_PROP_KEY[i]);
				}
		}
		SMISConnectionParam connectionParam = new SMISConnectionParam();
		// Every value is trimmed before it is stored.
		connectionParam.setIpAddress(properties.getProperty(MO_PROP_KEY[0]).trim());
		connectionParam.setUserName(properties.getProperty(MO_PROP_KEY[1]).trim());
		connectionParam.setPassword(properties.getProperty(MO_PROP_KEY[2]).trim());
		connectionParam.setSsl(properties.getProperty(MO_PROP_KEY[3]).trim());
		connectionParam.setNameSpace(properties.getProperty(MO_PROP_KEY[5]).trim());
		try {
			// The port is parsed last. A non-numeric port is printed and rethrown as
			// NumberFormatException, which is a subclass of IllegalArgumentException, so callers
			// catching that type handle both failures.
			connectionParam.setPort(Integer.parseInt(properties.getProperty(MO_PROP_KEY[4]).trim()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		}
		return connectionParam;
	}
}
