package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;

/**
 * SMI-S helpers of the tape library and storage domain modellers and pollers. Most hand on to
 * the array and tape library helpers that do the same work; the instance filter here compares
 * key values with their quotes removed.
 */
public class SMITLUtil
{
	public static Logger out = Logger.getLogger(SMITLUtil.class.getName());

	public static Properties getModelSmiProps(String model)
	{
		return SMIArrayUtil.getModelSmiProps(model);
	}

	public static ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath)
	{
		return SMICommonUtil.getInstanceListForObjectPath(client, objectPath);
	}

	public static void printDebug(CIMClient client, String objectPath)
	{
		SMICommonUtil.printDebug(client, objectPath);
	}

	public static void generateStatusEvent(int severity, String message, String moName, String entity, String category)
	{
		SMICommonUtil.generateStatusEvent(severity, message, moName, entity, category);
	}

	public static String getFirstValueStr(String nameString)
	{
		return SMIArrayUtil.getFirstValueStr(nameString);
	}

	public static String getOperStatus(String operStatusIndex)
	{
		return SMIArrayUtil.getOperStatus(operStatusIndex);
	}

	public static int getSeverityFromOperStatus(String status)
	{
		return SMIArrayUtil.getSeverityFromOperStatus(status);
	}

	public static String getSecurityBreach(int securityBreach)
	{
		return IBM3584Util.getSecurityBreach(securityBreach);
	}

	public static String getAvailability(int availability)
	{
		return IBM3584Util.getMediaAccessDeviceAvailability(availability);
	}

	public static String getLocationType(int locationType)
	{
		return IBM3584Util.getStorageMediaLocationType(locationType);
	}

	public static String getMediaType(int mediaType)
	{
		return IBM3584Util.getStorageMediaSupported(mediaType);
	}

	/** A WWN in the stored form, e.g. "50:06:01:60:BE:A0" gives "50 06 01 60 be a0". */
	public static String getFormattedWWN(String wwn)
	{
		return (wwn == null) ? "Not Available" : wwn.replaceAll(":", " ").toLowerCase();
	}

	public static int convertStringToInt(String value, int fallback)
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch(Exception e)
		{
			return fallback;
		}
	}

	/** A port speed in bits per second in Gb, e.g. "4000000000" gives 4.0. */
	public static double convertSpeedToGB(String speed)
	{
		try
		{
			return Double.parseDouble(speed.trim()) / 1000000000.0;
		}
		catch(Exception e)
		{
			return 0.0;
		}
	}

	/** The value of a CIM property with its quotes removed, or defaultValue when it has none. */
	public static String getString(CIMProperty property, String defaultValue)
	{
		if(property == null || property.getValue() == null || property.getValue().isNull())
		{
			return defaultValue;
		}
		String value = property.getValue().toString().replaceAll("\"", "").trim();
		return value.length() == 0 ? defaultValue : value;
	}

	/**
	 * The properties propNames of each instance whose keyPropNames values, quotes removed, begin
	 * with keyPropValues (a part's value begins with its system's name); "NotAvailable" for a
	 * property without value, and with addObjectPath the instance's object path under "COP".
	 */
	public static ArrayList getStringValuePropsList(ArrayList instanceList, String[] keyPropNames, String[] keyPropValues, String[] propNames, boolean addObjectPath)
	{
		ArrayList resultPropsList = new ArrayList();
		if(instanceList == null)
		{
			return resultPropsList;
		}
		for(int i = 0; i < instanceList.size(); i++)
		{
			CIMInstance cimInst = (CIMInstance)instanceList.get(i);
			boolean matched = true;
			for(int k = 0; keyPropNames != null && k < keyPropNames.length && matched; k++)
			{
				String value = getString(cimInst.getProperty(keyPropNames[k]), null);
				matched = value != null && value.startsWith(keyPropValues[k]);
			}
			if(!matched)
			{
				continue;
			}
			Properties resultProps = new Properties();
			for(int p = 0; p < propNames.length; p++)
			{
				CIMProperty prop = cimInst.getProperty(propNames[p]);
				String value = "NotAvailable";
				if(prop != null && prop.getValue() != null && !prop.getValue().isNull())
				{
					value = getFirstValueStr(prop.getValue().toString().trim());
				}
				resultProps.setProperty(propNames[p], value);
			}
			if(addObjectPath)
			{
				resultProps.setProperty("COP", cimInst.getObjectPath().toString());
			}
			resultPropsList.add(resultProps);
		}
		return resultPropsList;
	}
}
