/*
 * Reads a text export of object instances from a file and turns it into one property map per
 * instance. It then pulls chosen property values from such a map for display.
 * getComponentPropertyMap chains readFile and convertStringToMap. getPropertyValues builds an
 * array parallel to the requested property names, using getOPStatusResult to turn an
 * OperationalStatus number into text and "Not Available" for missing values.
 */
package com.adventnet.san.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class ConvertFileToStringMap {
	/**
	 * Logger for failures while reading the file or converting an OperationalStatus value.
	 */
	private static Logger out = Logger
			.getLogger(ConvertFileToStringMap.class.getName());

	/**
	 * command names the file to read. On any exception from reading or parsing, the method returns
	 * null rather than an empty list, so callers must check for null.
	 */
	public List<Map<String, String>> getComponentPropertyMap(String command) {
		List<Map<String, String>> propMapList = null;

		try {
			String content = readFile(command);
			propMapList = convertStringToMap(content);
		} catch (Exception e) {
			out
					.warning("[HPMSAP2000DataCollector - getComponentPropertyMap] Exception while fetching component Properties:message :"
							+ e.getMessage());
			e.printStackTrace();
		}

		return propMapList;
	}

	/**
	 * fileName is joined to a fixed directory with ".txt" appended. The reader is closed in the
	 * finally block even if a read throws.
	 */
	public static String readFile(String fileName) throws Exception {
		String dir = "C:\\ManageEngine\\OpStor\\hpmsap2000\\allClasses\\"
				+ fileName + ".txt";
		File f = new File(dir);
		FileReader reader = new FileReader(f);
		BufferedReader br = new BufferedReader(reader);
		String output = "";
		String s;
		try {
			while ((s = br.readLine()) != null) {
				// Every line, including the first, is preceded by "\n". For example lines "a" and
				// "b" give "\na\nb", and an empty file gives "".
				output = output + "\n" + s;
			}
		} finally {
			br.close();
		}

		return output;
	}

	public List<Map<String, String>> convertStringToMap(String content) {
		// The split removes the marker, so each chunk starts with the rest of its header line.
		// That line is dropped below unless it contains "=".
		String[] instances = content.split("instance of ");
		List<Map<String, String>> instancePropMapList = new ArrayList<Map<String, String>>();

		// The text before the first "instance of" holds no instance data
		for (int i = 1; i < instances.length; i++) {

			Map<String, String> contentMap = new HashMap<String, String>();
			String[] contentArr = instances[i].split("\n");

			for (String line : contentArr) {
				if (line.indexOf("instance of") != -1) {
					continue;
				}
				// Only the text between the first and second "=" becomes the value. For example
				// the line Name = "Disk 1"; gives key "Name" and value "Disk 1". "a=b=c" keeps
				// "b", and "a=" is skipped because split drops the trailing empty part.
				String[] seperatedStr = line.split("=");

				if (seperatedStr.length > 1) {

					String value = seperatedStr[1].replace("\"", "").replace(
							";", "");
					// Keys and values are trimmed; a key repeated within one instance keeps its
					// last value.
					contentMap.put(seperatedStr[0].trim(), value.trim());
				}
			}
			instancePropMapList.add(contentMap);
		}

		return instancePropMapList;

	}

	public String[] getPropertyValues(Map<String, String> instanceMap,
			String[] properties) throws Exception {
		{
			// Each slot of the result defaults to "Not Available" and is overwritten only when a
			// value is found.
			int size = properties.length;
			String[] array = new String[size];
			for (int i = 0; i < size; i++) {

				array[i] = "Not Available";

				if (properties[i].equals("OperationalStatus")) {
					try {

						String cimValue = instanceMap.get(properties[i]);
						if (cimValue != null && !cimValue.toString().equals("")) {

							array[i] = cimValue.toString().replaceAll("\"", "");

						}

						// For example "{2}" becomes "2" and then "OK". A missing value, or one
						// that is not a single integer such as "{2,3}", throws here. The catch
						// logs it, and the slot keeps what was already set: "Not Available", or
						// the raw text with quotes removed.
						cimValue = cimValue.trim().replace("{", "").replace(
								"}", "");
						array[i] = getOPStatusResult(Integer.valueOf(cimValue));

					} catch (Exception ex) {
						out
								.warning("Exception while getting OperationalStatus from Instance :: "
										+ instanceMap);
						ex.printStackTrace();
					}
				} else {

					// Any other property is copied with double quotes stripped; a null or empty
					// value keeps "Not Available".
					if ((instanceMap.get(properties[i]) != null && instanceMap
							.get(properties[i]).toString() != "")) {

						try {
							String cimValue = instanceMap.get(properties[i]);
							if (cimValue != null
									&& !cimValue.toString().equals("")) {

								array[i] = cimValue.toString().replaceAll(
										"\"", "");

							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

				}

			}
			return array;
		}
	}

	/**
	 * Codes 0 to 18 and 0x8000 to 0x8009 have text; any other value, including negatives, gives
	 * "Not Available".
	 */
	public String getOPStatusResult(int index) throws Exception {
		String operationalStatus = null;
		switch (index) {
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
		case 0x8000:
			operationalStatus = "Removed";
			break;
		case 0x8001:
			operationalStatus = "Online";
			break;
		case 0x8002:
			operationalStatus = "Offline";
			break;
		case 0x8003:
			operationalStatus = "Rebooting";
			break;
		case 0x8004:
			operationalStatus = "Success";
			break;
		case 0x8005:
			operationalStatus = "Failure";
			break;
		case 0x8006:
			operationalStatus = "Write Disabled";
			break;
		case 0x8007:
			operationalStatus = "Write Protected";
			break;
		case 0x8008:
			operationalStatus = "Not Ready";
			break;
		case 0x8009:
			operationalStatus = "Power Saving Mode";
			break;
		default:
			operationalStatus = "Not Available";

		}
		return operationalStatus;
	}
}
