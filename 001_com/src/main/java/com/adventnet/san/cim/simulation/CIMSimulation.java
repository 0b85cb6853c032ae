/*
 * Stands in for a live CIM client by serving instance data read from text files.
 * getComponentPropertyMap reads a file through readFile and parses it with convertStringToMap into
 * one property map per instance. For statistics requests it then overwrites numeric values with
 * growing random counters kept in the static limitHolderMap. getPropertyValues and
 * getOPStatusResult turn a map into display strings in the order the caller asks for. The static
 * modelName picks the directory for every instance.
 */
package com.adventnet.san.cim.simulation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public class CIMSimulation
{

	private static Logger out = Logger.getLogger(CIMSimulation.class.getName());

	private static String modelName = null;

	public CIMSimulation(String modelName)
	{
		// This writes the static field, so the last call with a name sets the directory readFile
		// uses for all instances; the no-argument constructor leaves it unchanged.
		CIMSimulation.modelName = modelName;
	}

	public CIMSimulation()
	{

	}

	public List<Map<String, String>> getComponentPropertyMap(String command)
	{
		out.info("CIMSimulation.getComponentPropertyMap] Command :" + command);
		List<Map<String, String>> propMapList = null;
		try
		{
			String elementName = "";

			// A command such as "Disk1!DiskStatistics" gives element name "Disk1" and is
			// redirected to the one generic statistics file, so every element shares the same
			// template data.
			if (command.toLowerCase().indexOf("statistics") != -1)
			{
				out.info("CIMSimulation.getComponentPropertyMap] getting the statistics information]");
				elementName = command.split("!")[0];
				out.info("CIMSimulation.getComponentPropertyMap] Element Name :" + elementName);
				String fileName = File.separator + "stats" + File.separator + "STATS_GENERIC";
				out.info("CIMSimulation.getComponentPropertyMap] Statistics file to read :" + fileName);
				command = fileName;
			}

			String content = readFile(command);

			propMapList = convertStringToMap(content);

			// This tests the rewritten command, so it holds for every statistics request and also
			// for any plain command whose name contains "stats", in which case elementName stays
			// empty.
			if (command.toLowerCase().indexOf("stats") != -1)
			{
				out.info("CIMSimulation.getComponentPropertyMap] Element Name :" + elementName);
				replaceMapWithRandomData(propMapList, elementName);
			}
		}
		catch (Exception e)
		{
			// A read or parse failure is only logged, and null is returned.
			out.warning("[HPMSAP2000DataCollector - getComponentPropertyMap] Exception while fetching component Properties:message :" + e.getMessage());
			e.printStackTrace();
		}
		return propMapList;
	}

	/**
	 * The directory is one of two fixed ones, chosen by whether modelName is set. Each line is
	 * prefixed with a newline, so lines "a" and "b" give "\na\nb". A missing file throws before
	 * any reader is opened.
	 */
	public static String readFile(String fileName) throws Exception
	{
		out.info("CIMSimulation.readFile] File Name :" + fileName);
		String dir = null;
		if (modelName != null)
		{
			dir = "D:\\Documents\\DevelopmentDocs\\xiv\\59\\" + fileName + ".txt";
		}
		else
		{
			dir = "D:\\simulation\\default\\" + fileName + ".txt";
		}
		File f = new File(dir);
		FileReader reader = new FileReader(f);
		BufferedReader br = new BufferedReader(reader);
		String s;
		String output = "";
		try
		{
			while ((s = br.readLine()) != null)
			{
				output = output + "\n" + s;
			}
		}
		finally
		{
			br.close();
		}

		return output;

	}

	/**
	 * Splitting on "instance of " and starting at index 1 drops the text before the first marker,
	 * so a file with three instances yields three maps and a file without the marker yields an
	 * empty list.
	 */
	public List<Map<String, String>> convertStringToMap(String content)
	{
		String[] instances = content.split("instance of ");
		List<Map<String, String>> instancePropMapList = new ArrayList<Map<String, String>>();
		for (int i = 1; i < instances.length; i++)
		{
			Map<String, String> contentMap = new HashMap<String, String>();
			String[] contentArr = instances[i].split("\n");
			for (String line : contentArr)
			{

				if (line.indexOf("instance of") == -1)
				{
					// Only lines containing '=' are kept, and text after a second '=' is dropped.
					// For example, Name = "disk1"; gives key "Name" and value "disk1", while the
					// class-name line and brace lines are skipped. A repeated key keeps its last
					// value.
					String[] seperatedStr = line.split("=");
					if (seperatedStr.length > 1)
					{
						String value = seperatedStr[1].replace("\"", "").replace(";", "");
						contentMap.put(seperatedStr[0].trim(), value.trim());
					}
				}

			}

			instancePropMapList.add(contentMap);
		}
		return instancePropMapList;
	}

	/**
	 * Entry i is the value for properties.get(i), or "Not Available". Later values for the same
	 * property replace the entry at i, so the list lines up with the properties.
	 */
	public List<String> getPropertyValues(Map<String, String> instanceMap, List<String> properties) throws Exception
	{
		int size = properties.size();
		List<String> array = new ArrayList<String>();

		for (int i = 0; i < size; i++)
		{

			// The slot keeps "Not Available" when the property is absent or blank.
			array.add(i, "Not Available");
			if (properties.get(i).equals("OperationalStatus"))
			{
				try
				{
					String cimValue = instanceMap.get(properties.get(i));
					if (cimValue != null && !cimValue.toString().equals(""))
					{
						array.set(i, cimValue.toString().replaceAll("\"", ""));
					}
					// Braces are stripped so "{2}" parses to 2 and maps to "OK". An absent value,
					// or one that is not a single integer, throws here, and the slot keeps what
					// was set above.
					cimValue = cimValue.trim().replace("{", "").replace("}", "");
					array.set(i, getOPStatusResult((Integer.valueOf(cimValue)).intValue()));
				}
				catch (Exception ex)
				{
					out.warning("Exception while getting OperationalStatus from Instance :: " + instanceMap);
					ex.printStackTrace();

				}
			}
			else
			{
				if (instanceMap.get(properties.get(i)) != null && instanceMap.get(properties.get(i)).toString() != "")
				{
					try
					{
						String cimValue = instanceMap.get(properties.get(i));
						if (cimValue != null && !cimValue.toString().equals(""))
						{
							array.set(i, cimValue.toString().replaceAll("\"", ""));
						}

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}

		}

		return array;
	}

	/**
	 * Codes 0 to 18 and 32768 to 32777 have labels; any other code, including a negative one,
	 * gives "Not Available".
	 */
	public String getOPStatusResult(int index) throws Exception
	{
		String operationalStatus = null;
		switch (index)
		{
		case 0:
			operationalStatus = "Unknown";
			break;
		case 1:
			operationalStatus = "Other";
			break;
		case 2:
			operationalStatus = "OK";
			break;
		case 3:
			operationalStatus = "Degraded or Predicted Failure";
			break;
		case 4:
			operationalStatus = "Stressed";
			break;
		case 5:
			operationalStatus = "Predictive Failure";
			break;
		case 6:
			operationalStatus = "Error";
			break;
		case 7:
			operationalStatus = "Non-Recoverable Error";
			break;
		case 8:
			operationalStatus = "Starting";
			break;
		case 9:
			operationalStatus = "Stopping";
			break;
		case 10:
			operationalStatus = "Stopped";
			break;
		case 11:
			operationalStatus = "In Service";
			break;
		case 12:
			operationalStatus = "No Contact";
			break;
		case 13:
			operationalStatus = "Lost Communication";
			break;
		case 14:
			operationalStatus = "Aborted";
			break;
		case 15:
			operationalStatus = "Dormant";
			break;
		case 16:
			operationalStatus = "Supporting Entity In Error";
			break;
		case 17:
			operationalStatus = "Completed";
			break;
		case 18:
			operationalStatus = "Power Mode";
			break;
		case 32768:
			operationalStatus = "Removed";
			break;
		case 32769:
			operationalStatus = "Online";
			break;
		case 32770:
			operationalStatus = "Offline";
			break;
		case 32771:
			operationalStatus = "Rebooting";
			break;
		case 32772:
			operationalStatus = "Success";
			break;
		case 32773:
			operationalStatus = "Failure";
			break;
		case 32774:
			operationalStatus = "Write Disabled";
			break;
		case 32775:
			operationalStatus = "Write Protected";
			break;
		case 32776:
			operationalStatus = "Not Ready";
			break;
		case 32777:
			operationalStatus = "Power Saving Mode";
			break;
		default:
			operationalStatus = "Not Available";
			break;
		}
		return operationalStatus;
	}

	/**
	 * Makes each numeric property grow between calls. Its value becomes the previous total for
	 * that element and property plus a random multiple of 10000 from 0 to 90000. For example, a
	 * first call adding 30000 gives "30000", and a later call adding 50000 gives "80000". The
	 * method is synchronized because it shares the static limitHolderMap.
	 */
	private static synchronized void replaceMapWithRandomData(List<Map<String, String>> propList, String elementName)
	{
		for (Map<String, String> propMap : propList)
		{
			// This puts the caller's element name in place of the template's before any values are
			// rewritten.
			propMap.put("ElementName", elementName);
			out.info("CIMSimulation.replaceMapWithRandomData] Element Name :" + propMap.get("ElementName"));
			for (Map.Entry<String, String> propMapEntry : propMap.entrySet())
			{
				try
				{
					String key = elementName + propMapEntry.getKey();
					// throws for non-numeric values, which are then left unchanged
					new BigInteger(propMapEntry.getValue());
					Random random = new Random();
					long limitHolder = limitHolderMap.get(key) != null ? limitHolderMap.get(key) : 0L;
					long randomNumber = (random.nextInt(10) * 10000);
					randomNumber = limitHolder + randomNumber;
					limitHolder = randomNumber;
					limitHolderMap.put(key, limitHolder);
					// Replacing the value of an existing key does not change the map's structure,
					// so the entry-set loop can continue.
					propMap.put(propMapEntry.getKey(), randomNumber + "");
				}
				catch (Exception e)
				{
					// intValue not found just leave as it is.
					out.info("CIMSimulation.replaceMapWithRandomData] Numeric value not found ; actual value :" + propMapEntry.getValue());
				}
			}
		}
		out.info("CIMSimulation.replaceMapWithRandomData] Limit Holder Map :" + limitHolderMap);
	}

	/**
	 * Running totals are keyed by the element name joined directly to the property name, so
	 * "Disk1" and "BytesRead" give "Disk1BytesRead". Entries are never removed.
	 */
	private static Map<String, Long> limitHolderMap = new HashMap<String, Long>();

}
