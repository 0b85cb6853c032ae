package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.SANUtil;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Runs Pure Storage CLI list commands over SSH, parses their CSV output and turns each row into a
 * ManagedObjectComponent keyed by a string built from that row's values. Each fetch method returns
 * an empty map when the output is missing or cannot be parsed.
 */
public class PureStorageSSHDataCollector {

	private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

	private CLIHelper sshConnector;
	private CLIParser parser;
	private String arrayMOName = null;

	/**
	 * This method helps in gathering information from command purehgroup list --connect --csv
	 */
	private Map<String, ComponentModel> fetchHostGroupVolumes() throws Exception {
		
		List<String> cmds = new ArrayList<String>();
		
		cmds.add("purehgroup list --connect --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Command List = " + cmds);

		Map<String, String> hostGroupVolumes = sshConnector.getResponse(cmds);

		// The lookup key must match the command text added above exactly; any difference returns
		// null here, and the method then returns an empty map.
		String hostGroupVolumesRawOutput = hostGroupVolumes.get("purehgroup list --connect --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Host Group Volumes RAW Output = " + hostGroupVolumesRawOutput);

		Map<String, Object> hostGroupVolumesFormattedOutput = null;

		if(hostGroupVolumesRawOutput != null) {

			Properties parserRule = new Properties();

			parserRule.put("command", "purehgroup list --connect --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");

			parserRule.put("header2List", PureStorageConstants.HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS);

			// A parse failure is logged and swallowed, leaving the formatted output null so that
			// the method returns an empty map rather than throwing. Failures from getResponse are
			// not caught and propagate to the caller.
			try {
				hostGroupVolumesFormattedOutput = parser.parseCLIResponse(new StringBuffer(hostGroupVolumesRawOutput), parserRule);
			}
			catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Exception while parsing the output for commands = purehgroup list --connect --csv. Message = " + e.getMessage());
				e.printStackTrace();
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Output for command - purehgroup list --connect --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Host Group Volumes Formatted Output = " + hostGroupVolumesFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if(hostGroupVolumesFormattedOutput != null) {

			for(Iterator iterator = hostGroupVolumesFormattedOutput.keySet().iterator(); iterator.hasNext();) {

				ManagedObjectComponent component = new ManagedObjectComponent();

				component.setComponentName("PureStorageHostGroupVolume");

				String rowKey = (String) iterator.next();

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Row Key = " + rowKey);

				HashMap hostGroupVolumeMap = (HashMap) hostGroupVolumesFormattedOutput.get(rowKey);

				Map<String, Object> hostGroupVolumeProps = component.getPropertyMap();

				String hostGroupName = (String) hostGroupVolumeMap.get(PureStorageConstants.HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS[0]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Host Group Name = " + hostGroupName);

				String lunNumber = (String) hostGroupVolumeMap.get(PureStorageConstants.HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS[1]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] LUN Number = " + lunNumber);

				String volume = (String) hostGroupVolumeMap.get(PureStorageConstants.HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS[2]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Volume = " + volume);

				// Keys join three values with underscores, so group "hg1", LUN "5" and volume
				// "vol1" give "hg1_5_vol1". A null LUN or volume is appended as the text "null",
				// and a null group name throws because StringBuffer cannot start from null.
				StringBuffer uniqueKey = new StringBuffer(hostGroupName).append("_").append(lunNumber).append("_").append(volume);

				hostGroupVolumeProps.put("UNIQUE_KEY", uniqueKey.toString());
				hostGroupVolumeProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], hostGroupName);
				hostGroupVolumeProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[4], lunNumber);
				hostGroupVolumeProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[5], volume);

				// Rows that build the same key overwrite each other, so the last row iterated is
				// the one kept.
				componentMap.put(uniqueKey.toString(), component);
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Host Group Volume list is null from purehgroup list --connect --csv Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Component Map = " + componentMap);

		return componentMap;
	}

	/**
	 * This method helps in gathering information from command purehgroup list --csv
	 */
	private Map<String, ComponentModel> fetchHostGroupHosts() throws Exception {

		List<String> cmds = new ArrayList<String>();
		
		cmds.add("purehgroup list --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Command List = " + cmds);

		Map<String, String> hostGroupHosts = sshConnector.getResponse(cmds);

		// The lookup key must match the command text added above exactly, or the output is treated
		// as missing.
		String hostGroupHostsRawOutput = hostGroupHosts.get("purehgroup list --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Host Group Hosts RAW Output = " + hostGroupHostsRawOutput);

		Map<String, Object> hostGroupHostsFormattedOutput = null;

		if(hostGroupHostsRawOutput != null) {

			Properties parserRule = new Properties();

			parserRule.put("command", "purehgroup list --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");

			parserRule.put("header2List", PureStorageConstants.HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS);

			// A parse failure is logged and swallowed, so the method returns an empty map.
			try {
				hostGroupHostsFormattedOutput = parser.parseCLIResponse(new StringBuffer(hostGroupHostsRawOutput), parserRule);
			}
			catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Exception while parsing the output for commands = purehgroup list --csv. Message = " + e.getMessage());
				e.printStackTrace();
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Output for command - purehgroup list --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Host Group Hosts Formatted Output = " + hostGroupHostsFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if(hostGroupHostsFormattedOutput != null) {

			for(Iterator iterator = hostGroupHostsFormattedOutput.keySet().iterator(); iterator.hasNext();) {

				String rowKey = (String) iterator.next();

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Row Key = " + rowKey);

				HashMap hostGroupHostMap = (HashMap) hostGroupHostsFormattedOutput.get(rowKey);

				String hostGroupName = (String) hostGroupHostMap.get(PureStorageConstants.HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS[0]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Host Group Name = " + hostGroupName);

				String hostsList = (String) hostGroupHostMap.get(PureStorageConstants.HOST_GROUP_HOST_ASSOCIATION_LIST_HEADERS[1]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Hosts List = " + hostsList);

				// Hosts in one column are separated by "/", so "h1/h2" under group "hg1" yields
				// the keys "hg1_h1" and "hg1_h2".
				String[] hosts = hostsList.split("/");

				for(String host : hosts) {

					// Blank pieces, such as the empty piece before a leading "/", are skipped. A
					// host is trimmed only for this check and is stored untrimmed.
					if(!host.trim().equals("")) {

						// one component per host in the group
						ManagedObjectComponent component = new ManagedObjectComponent();

						component.setComponentName("PureStorageHostGroupHost");

						Map<String, Object> hostGroupHostProps = component.getPropertyMap();

						StringBuffer uniqueKey = new StringBuffer(hostGroupName).append("_").append(host);

						hostGroupHostProps.put("UNIQUE_KEY", uniqueKey.toString());
						hostGroupHostProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], hostGroupName);
						hostGroupHostProps.put(PureStorageConstants.HOST_PROPS[0], host);

						componentMap.put(uniqueKey.toString(), component);
					}
				}
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Host Group Host list is null from purehgroup list --csv Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupHosts ] Component Map = " + componentMap);

		return componentMap;
	}

	/**
	 * This method helps in gathering information from command purenetwork list --csv
	 */
	private Map<String, ComponentModel> fetchNetwork() throws Exception {

		List<String> cmds = new ArrayList<String>();
		
		cmds.add("purenetwork list --csv");

		out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Command List = " + cmds);

		Map<String, String> networkListResp = sshConnector.getResponse(cmds);

		// The lookup key must match the command text added above exactly, or the output is treated
		// as missing.
		String networkRawOutput = networkListResp.get("purenetwork list --csv");

		out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Network RAW Output = " + networkRawOutput);

		Map<String, Object> networkFormattedOutput = null;

		if(networkRawOutput != null) {

			Properties parserRule = new Properties();

			parserRule.put("command", "purenetwork list --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");

			parserRule.put("header2List", PureStorageConstants.NETWORK_LIST_HEADERS);
			// Rows are keyed by the seventh header column, which is read back below as the MAC, so
			// the blank-key check further down is a check on that column.
			parserRule.put("keyColumn", PureStorageConstants.NETWORK_LIST_HEADERS[6]);

			// Both catch branches only log, so a malformed listing ends in an empty map, not an
			// exception.
			try {
				networkFormattedOutput = parser.parseCLIResponse(new StringBuffer(networkRawOutput), parserRule);
			}
			catch(ArrayIndexOutOfBoundsException aiofbe) {
				out.warning("[ PureStorageSSHDataCollector - fetchNetwork ] Array Index Out Of Bound Exception while parsing the output for command = purenetwork list --csv. Message = " + aiofbe.getMessage());
				aiofbe.printStackTrace();
			}
			catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchNetwork ] Exception while parsing the output for commands = purenetwork list --csv. Message = " + e.getMessage());
				e.printStackTrace();
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Output for command - purenetwork list --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Network Formatted Output = " + networkFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if(networkFormattedOutput != null) {

			for(Iterator iterator = networkFormattedOutput.keySet().iterator(); iterator.hasNext();) {

				ManagedObjectComponent component = new ManagedObjectComponent();

				component.setComponentName("PureStorageNetwork");

				String key = (String) iterator.next();

				out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Key = " + key);

				// A row whose key column is blank gets no component; the warning wording assumes
				// that column is the MAC.
				if(key != null && !key.trim().equals("")) {

					HashMap networkMap = (HashMap) networkFormattedOutput.get(key);

					Map<String, Object> networkProps = component.getPropertyMap();

					String name = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[0]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Network Name = " + name);

					// The result map is keyed by network name, not by the MAC key the parser used.
					// For example, "eth0" becomes "PureStorageNetwork_eth0", and two rows sharing
					// a name collapse into one.
					StringBuffer networkMOName = new StringBuffer("PureStorageNetwork_").append(name);

					String status = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[1]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Status = " + status);

					String address = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[2]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Address = " + address);

					String mask = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[3]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Mask = " + mask);

					String gateway = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[4]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Gateway = " + gateway);

					String mtu = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[5]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] MTU = " + mtu);

					String mac = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[6]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] MAC = " + mac);

					String speed = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[7]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Speed = " + speed);

					String services = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[8]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Services = " + services);

					String slaves = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[9]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Slaves = " + slaves);

					networkProps.put(PureStorageConstants.NETWORK_PROPS[0], name);
					// Only the status is passed through sanitizeString; every other network value
					// is stored as parsed.
					networkProps.put(PureStorageConstants.NETWORK_PROPS[1], SANUtil.sanitizeString(status));
					networkProps.put(PureStorageConstants.NETWORK_PROPS[2], address);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[3], mask);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[4], gateway);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[5], mtu);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[6], mac);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[7], speed);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[8], services);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[9], slaves);
					networkProps.put(PureStorageConstants.NETWORK_PROPS[10], networkMOName.toString());
					// arrayMOName starts as null, so PARENT_NAME is stored as null unless the
					// field is assigned before this method runs.
					networkProps.put("PARENT_NAME", arrayMOName);

					componentMap.put(networkMOName.toString(), component);
				}
				else {
					out.warning("[ PureStorageSSHDataCollector - fetchNetwork ] Network mac address is empty");
				}
			}
		}
		else {
			out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Network Map is null from Network List Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Component Map = " + componentMap);

		return componentMap;
	}
}
