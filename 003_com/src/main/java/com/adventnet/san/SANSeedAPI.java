package com.adventnet.san;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The model registry read from conf/SANSeed.xml by SANSeedParser. Each configured model has an
 * entry (modelId, type, vendor, modelName, provider and the model info such as dataModeller), its
 * discovery properties (discoveryAlgo, timeout, port, ...) and its status poll properties
 * (statusPoller, pollInterval in minutes, enabled). Lookups hand out copies, so a caller that
 * changes the Properties it gets does not change the registry.
 */
public class SANSeedAPI {

	private static SANSeedAPI sanSeedAPI = null;

	private static boolean parsed = false;

	// Entries in the order of the file, and the sections keyed by model id
	private static Vector entries = new Vector();
	private static Hashtable entryTable = new Hashtable();
	private static Hashtable categoryTable = new Hashtable();
	private static Hashtable discoveryTable = new Hashtable();
	private static Hashtable statusPollTable = new Hashtable();

	public static synchronized SANSeedAPI getInstance() {
		if (sanSeedAPI == null) {
			sanSeedAPI = new SANSeedAPI();
		}
		return sanSeedAPI;
	}

	public static boolean isParsed() {
		return parsed;
	}

	/**
	 * Empties the registry before SANSeedParser reads the file again.
	 */
	static synchronized void clear() {
		parsed = false;
		entries = new Vector();
		entryTable = new Hashtable();
		categoryTable = new Hashtable();
		discoveryTable = new Hashtable();
		statusPollTable = new Hashtable();
	}

	/**
	 * Adds a model that SANSeedParser read; category is its section of the file, such as
	 * CONFIGURED_RAID.
	 */
	static synchronized void addModel(String category, Properties entry, Properties discovery, Properties statusPoll) {
		String modelId = entry.getProperty("modelId");
		entries.add(entry);
		entryTable.put(modelId, entry);
		categoryTable.put(modelId, category);
		discoveryTable.put(modelId, discovery);
		statusPollTable.put(modelId, statusPoll);
	}

	static void setParsed(boolean value) {
		parsed = value;
	}

	private static Properties copy(Properties props) {
		Properties copy = new Properties();
		if (props != null) {
			copy.putAll(props);
		}
		return copy;
	}

	/**
	 * The list is read from conf/SANSeed.xml wherever it is asked for first, in the server and in
	 * the web server alike; a file that cannot be read leaves it empty.
	 */
	private static void read() {
		if (!parsed) {
			try {
				SANSeedParser.getInstance().init();
			} catch (Exception e) {
				Logger.getLogger("com.adventnet.san").warning("[SANSeedAPI] the model list could not be read: " + e);
			}
		}
	}

	private static Properties entry(String modelId) {
		read();
		return modelId == null ? null : (Properties) entryTable.get(modelId);
	}

	public static Properties getModelInfo(String modelId) {
		return copy(entry(modelId));
	}

	public Properties getModelInfoEntry(String modelId) {
		return getModelInfo(modelId);
	}

	public Vector getConfiguredSanEntries() {
		Vector result = new Vector();
		read();
		for (int i = 0; i < entries.size(); i++) {
			result.add(copy((Properties) entries.get(i)));
		}
		return result;
	}

	public static Properties getDiscoveryProperty(String modelId) {
		read();
		return copy(modelId == null ? null : (Properties) discoveryTable.get(modelId));
	}

	public static Properties getStatusPollInfo(String modelId) {
		read();
		return copy(modelId == null ? null : (Properties) statusPollTable.get(modelId));
	}

	public static String getDeviceType(String modelId) {
		return getModelInfo(modelId).getProperty("type");
	}

	public static String getVendor(String modelId) {
		return getModelInfo(modelId).getProperty("vendor");
	}

	public static String getProviderFromModelId(String modelId) {
		return getModelInfo(modelId).getProperty("provider");
	}

	/**
	 * Discovery properties of every model whose type and vendor match, ignoring case; a null
	 * type or vendor matches any.
	 */
	private static Hashtable getDiscoveryProperties(String type, String vendor) {
		Hashtable result = new Hashtable();
		read();
		for (int i = 0; i < entries.size(); i++) {
			Properties entry = (Properties) entries.get(i);
			if (matches(entry, type, vendor)) {
				String modelId = entry.getProperty("modelId");
				result.put(modelId, getDiscoveryProperty(modelId));
			}
		}
		return result;
	}

	private static boolean matches(Properties entry, String type, String vendor) {
		return (type == null || type.equalsIgnoreCase(entry.getProperty("type")))
				&& (vendor == null || vendor.equalsIgnoreCase(entry.getProperty("vendor")));
	}

	public static Hashtable getAllDiscoveryProperty() {
		return getDiscoveryProperties(null, null);
	}

	public static Hashtable getAllDiscoveryProperty(String type) {
		return getDiscoveryProperties(type, null);
	}

	public static Hashtable getAllDiscoveryProperty(String type, String vendor) {
		return getDiscoveryProperties(type, vendor);
	}

	/**
	 * Model id to the given property of each model of that type and vendor.
	 */
	private static Hashtable getEntryValues(String type, String vendor, String key) {
		Hashtable result = new Hashtable();
		read();
		for (int i = 0; i < entries.size(); i++) {
			Properties entry = (Properties) entries.get(i);
			if (matches(entry, type, vendor) && entry.getProperty(key) != null) {
				result.put(entry.getProperty("modelId"), entry.getProperty(key));
			}
		}
		return result;
	}

	public static Hashtable getModels(String type, String vendor) {
		return getEntryValues(type, vendor, "modelName");
	}

	public static Hashtable getProvider(String type, String vendor) {
		return getEntryValues(type, vendor, "provider");
	}

	public static ArrayList getUniqueVendorsList(String type) {
		ArrayList vendors = new ArrayList();
		read();
		for (int i = 0; i < entries.size(); i++) {
			Properties entry = (Properties) entries.get(i);
			String vendor = entry.getProperty("vendor");
			if (matches(entry, type, null) && vendor != null && !vendors.contains(vendor)) {
				vendors.add(vendor);
			}
		}
		return vendors;
	}

	/**
	 * The model's entry if it stands in the given section of the file, else null.
	 */
	private static Properties getCategoryProperty(String modelId, String category) {
		read();
		if (modelId == null || !category.equals(categoryTable.get(modelId))) {
			return null;
		}
		return getModelInfo(modelId);
	}

	public static Properties getRAIDProperty(String modelId) {
		return getCategoryProperty(modelId, "CONFIGURED_RAID");
	}

	public static Properties getFCSwitchProperty(String modelId) {
		return getCategoryProperty(modelId, "CONFIGURED_FCSWITCH");
	}

	public static Properties getTapeLibraryProperty(String modelId) {
		return getCategoryProperty(modelId, "CONFIGURED_TAPELIBRARY");
	}

	public static Properties getHostProperty(String modelId) {
		return getCategoryProperty(modelId, "CONFIGURED_HOST");
	}

	public static Properties getBackupServerProperty(String modelId) {
		return getCategoryProperty(modelId, "CONFIGURED_BACKUPSERVER");
	}

	/**
	 * Splits a comma separated value, such as the list of prompts, into its trimmed parts. A
	 * null value gives an empty array.
	 */
	public static String[] getAsArray(String value) {
		if (value == null) {
			return new String[0];
		}
		String[] parts = value.split(",");
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		return parts;
	}
}
