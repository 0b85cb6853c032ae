/*
 * Implements CIMApiHelper on top of CIMSimulation, building CIMInstance objects from parsed
 * property maps instead of querying a CIM server. createClient must run first, because it creates
 * the CIMSimulation that both lookup methods call. getInstance passes the instance name straight
 * through as the file name. getInstanceUsingAssociation builds the file name from the parent path
 * and the vendor class name.
 */
package com.adventnet.san.cim.simulation;

import com.adventnet.san.cim.CIMApiHelper;
import com.adventnet.san.metadata.smi.SMIInstance;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMException;
import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.cim.CIMValue;

public class CimApiSimulationHelperImpl implements CIMApiHelper
{

	private static Logger out = Logger.getLogger(CimApiSimulationHelperImpl.class.getName());

	CIMSimulation cimSimulation = null;

	@Override
	public void createClient(String uri, String username, String password) throws CIMException, IllegalArgumentException
	{
		// Only the username is used, and any non-null value makes CIMSimulation read from its
		// model directory rather than the default one.
		cimSimulation = new CIMSimulation(username);
	}

	@Override
	public Enumeration getInstance(String instanceName) throws CIMException
	{
		// The list is null when the file cannot be read or parsed, because CIMSimulation logs the
		// error instead of throwing.
		List<Map<String, String>> valueMapList = cimSimulation.getComponentPropertyMap(instanceName);
		out.info("CimApiSimulationHelperImpl.getInstance] Value Map :" + valueMapList);
		Vector<CIMInstance> cimVector = new Vector<CIMInstance>();

		out.info("CimApiSimulationHelperImpl.getInstance] Properties Set ");
		for (Map<String, String> valueMap : valueMapList)
		{
			CIMInstance instance = new CIMInstance();
			Vector<CIMProperty> propertiesList = new Vector<CIMProperty>();
			// Every instance takes its property names from the first map's keys, then takes its
			// values from its own map.
			for (Map.Entry<String, String> entry : valueMapList.get(0).entrySet())
			{
				CIMProperty cimProperty = new CIMProperty(entry.getKey());
				propertiesList.add(cimProperty);
			}

			for (Map.Entry<String, String> valueMapEntry : valueMap.entrySet())
			{

				instance.setProperties(propertiesList);
				// An ElementName key, matched in any letter case, becomes the instance's object
				// path.
				if (valueMapEntry.getKey().equalsIgnoreCase("elementname"))
				{
					out.info("CimApiSimulationHelperImpl.getInstance= Element Name " + valueMapEntry.getValue());
					instance.setObjectPath(new CIMObjectPath("Name", valueMapEntry.getValue()));
				}
				CIMValue cimValue = new CIMValue(valueMapEntry.getValue());
				instance.setProperty(valueMapEntry.getKey(), cimValue);
			}
			cimVector.add(instance);
			out.info("CimApiSimulationHelperImpl.getInstance() Cim object -- :::" + instance.getObjectPath());
		}
		Enumeration<CIMInstance> cimInstanceEnum = cimVector.elements();
		return cimInstanceEnum;
	}

	@Override
	public Enumeration getInstanceUsingAssociation(CIMObjectPath parentObjectPath, SMIInstance smiInstance) throws CIMException
	{
		// Slashes and colons are removed so the path can be part of a file name. For example,
		// parent path "ns:Pool" with class "Disk" gives the command "nsPool_Disk".
		String objectPath = parentObjectPath.toString().replace("/", "").replace(":", "");
		out.info("CimApiSimulationHelperImpl.getInstanceUsingAssociatio] Parent Object Path :" + parentObjectPath);
		String command = "";
		// Statistics classes use only the path up to its last colon, joined with '!', which is the
		// form CIMSimulation splits to find the element name. For example, path "ns:Pool.Id=1"
		// with class "DiskStatistics" gives "ns!DiskStatistics".
		if (smiInstance.getVendorClassName().toLowerCase().indexOf("statistics") != -1)
		{
			String name = getElementNameFromPath(parentObjectPath.toString());
			out.info("CimApiSimulationHelperImpl.getInstanceUsingAssociation] Name :" + name);
			objectPath = name.replace("/", "").replace(":", "");
			command = objectPath + "!" + smiInstance.getVendorClassName();
		}
		else
		{
			command = objectPath + "_" + smiInstance.getVendorClassName();
		}

		out.info("CimApiSimulationHelperImpl.getInstanceUsingAssociation] File :" + command);
		List<Map<String, String>> valueMapList = cimSimulation.getComponentPropertyMap(command);

		Vector<CIMInstance> cimList = new Vector<CIMInstance>();

		for (Map<String, String> valueMap : valueMapList)
		{
			CIMInstance instance = new CIMInstance();
			// Both names come from the vendor class, because convertStringToMap discards the
			// class-name line of each instance.
			instance.setName(smiInstance.getVendorClassName());
			instance.setClassName(smiInstance.getVendorClassName());
			Vector<CIMProperty> properties = new Vector<CIMProperty>();
			for (Map.Entry<String, String> entry : valueMapList.get(0).entrySet())
			{
				CIMProperty cimProperty = new CIMProperty(entry.getKey());
				properties.add(cimProperty);
			}
			instance.setProperties(properties);

			for (Map.Entry<String, String> valueMapEntry : valueMap.entrySet())
			{

				if (valueMapEntry.getKey().equalsIgnoreCase("elementname"))
				{
					out.info("CimApiSimulationHelperImpl.getInstanceUsingAssociation= Element Name " + valueMapEntry.getValue());
					instance.setObjectPath(new CIMObjectPath("Name", valueMapEntry.getValue()));
				}
				CIMValue cimValue = new CIMValue(valueMapEntry.getValue());
				instance.setProperty(valueMapEntry.getKey(), cimValue);
			}
			out.info("CimApiSimulationHelperImpl.getInstanceUsingAssociation] Object Path :" + instance.getObjectPath());
			cimList.add(instance);
		}
		Enumeration<CIMInstance> cimInstanceEnum = cimList.elements();

		return cimInstanceEnum;
	}

	// Keeps the path up to and including its last ':'
	private String getElementNameFromPath(String path)
	{
		out.info("CimApiSimulationHelperImpl.getElementNameFromPath] Path :" + path);
		if (path.indexOf(":") != -1)
		{
			String s = path;
			StringBuffer sb = new StringBuffer(s);
			s = sb.substring(sb.reverse().indexOf(":"));
			sb = new StringBuffer(s);
			return sb.reverse().toString();
		}
		else
		{
			return path;
		}
	}
}
