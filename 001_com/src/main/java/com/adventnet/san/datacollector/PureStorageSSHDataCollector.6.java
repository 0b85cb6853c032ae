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
 * Collects Pure Storage components over SSH by running CLI commands with --csv output and turning
 * each parsed CSV row into a ManagedObjectComponent. The result maps are keyed by MO name.
 */
public class PureStorageSSHDataCollector {
	private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class
			.getName());

	private CLIHelper sshConnector;

	private CLIParser parser;

	/**
	 * Used as PARENT_NAME for directory services and controllers. It must be set before those
	 * fetchers run, or their parent is null.
	 */
	private String arrayMOName = null;
	/**
	 * Port hardware states keyed by port name. fetchPort reads it with no null check, so it must
	 * be set before fetchPort runs.
	 */
	private Properties hwStateProps = null;

	/**
	 * Builds one PureStorageDirectoryService component per row of "pureds list --csv". If the
	 * command returns nothing or parsing fails, an empty map is returned. SSH failures propagate
	 * to the caller.
	 */
	private Map<String, ComponentModel> fetchDirectoryServices()
			throws Exception {
		List<String> cmds = new ArrayList<String>();
		cmds.add("pureds list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Command List = "
				+ cmds);

		Map<String, String> dsListResp = sshConnector.getResponse(cmds);

		// The response map is keyed by the exact command string, so this lookup must match the
		// string added to cmds character for character.
		String dsRawOutput = dsListResp.get("pureds list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Directory Services Raw Output = "
				+ dsRawOutput);

		Map<String, Object> dsFormattedOutput = null;

		if (dsRawOutput != null) {
			Properties parserRule = new Properties();
			parserRule.put("command", "pureds list --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");
			parserRule.put("header2List",
					PureStorageConstants.DS_LIST_HEADERS);
			// Rows are keyed by the first DS column, and the same column is read back below as the
			// URI.
			parserRule.put("keyColumn",
					PureStorageConstants.DS_LIST_HEADERS[0]);

			// A parse failure is only logged. The output stays null and the method returns an
			// empty map.
			try {
				dsFormattedOutput = parser.parseCLIResponse(
						new StringBuffer(dsRawOutput), parserRule);
			} catch (Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Exception while parsing the output for commands = pureds list --csv. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Output for command - pureds list --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Formatted Output = "
				+ dsFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if (dsFormattedOutput != null) {
			Iterator iterator = dsFormattedOutput.keySet().iterator();

			while (iterator.hasNext()) {
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageDirectoryService");

				String key = (String) iterator.next();
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Key = "
						+ key);

				StringBuffer dsMOName = new StringBuffer(
						"PureStorageDirectoryService_").append(key);
				// Each row value is assumed to be a HashMap of column header to cell text.
				HashMap dsMap = (HashMap) dsFormattedOutput.get(key);

				Map<String, Object> dsProps = component.getPropertyMap();

				String dsURI = (String) dsMap
						.get(PureStorageConstants.DS_LIST_HEADERS[0]);
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS URI = "
						+ dsURI);
				String dsBaseDN = (String) dsMap
						.get(PureStorageConstants.DS_LIST_HEADERS[1]);
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Base DN = "
						+ dsBaseDN);
				String dsBindUser = (String) dsMap
						.get(PureStorageConstants.DS_LIST_HEADERS[2]);
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Bind User = "
						+ dsBindUser);
				String dsCheckPeer = (String) dsMap
						.get(PureStorageConstants.DS_LIST_HEADERS[4]);
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Check Peer = "
						+ dsCheckPeer);
				String dsEnabled = (String) dsMap
						.get(PureStorageConstants.DS_LIST_HEADERS[5]);
				out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Enabled = "
						+ dsEnabled);

				// A row is dropped only when both URI and bind user are missing. A row with a bind
				// user but no URI is kept with a null UNIQUE_KEY.
				if (dsURI == null && dsBindUser == null) {
					out.warning("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Both DS URI, Bind User are null. Hence excluding this Service");
					continue;
				}

				dsProps.put("UNIQUE_KEY", dsURI);
				dsProps.put(PureStorageConstants.DS_PROPS[0], dsURI);
				dsProps.put(PureStorageConstants.DS_PROPS[1], dsBaseDN);
				dsProps.put(PureStorageConstants.DS_PROPS[2], dsBindUser);
				dsProps.put(PureStorageConstants.DS_PROPS[3], dsCheckPeer);
				dsProps.put(PureStorageConstants.DS_PROPS[4],
						SANUtil.sanitizeString(dsEnabled));
				dsProps.put(PureStorageConstants.DS_PROPS[5],
						dsMOName.toString());
				dsProps.put("PARENT_NAME", arrayMOName);

				// The map is keyed by MO name, so two rows with the same key leave only the last
				// component.
				componentMap.put(dsMOName.toString(), component);
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] DS Map is null from pureds list --csv Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Component Map = "
				+ componentMap);
		return componentMap;
	}

	/**
	 * Builds one PureStorageRaidControllerPort component per "pureport list --csv" row whose key
	 * starts with "CT". A parse failure yields an empty map.
	 */
	private Map<String, ComponentModel> fetchPort() throws Exception {
		List<String> cmds = new ArrayList<String>();
		cmds.add("pureport list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchPort ] Command List = "
				+ cmds);

		Map<String, String> portListResp = sshConnector.getResponse(cmds);

		String portRawOutput = portListResp.get("pureport list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchPort ] Port RAW Output = "
				+ portRawOutput);

		Map<String, Object> portFormattedOutput = null;

		if (portRawOutput != null) {
			Properties parserRule = new Properties();
			parserRule.put("command", "pureport list --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");
			parserRule.put("header2List",
					PureStorageConstants.PORT_LIST_HEADERS);
			parserRule.put("keyColumn",
					PureStorageConstants.PORT_LIST_HEADERS[0]);

			try {
				portFormattedOutput = parser.parseCLIResponse(
						new StringBuffer(portRawOutput), parserRule);
			} catch (ArrayIndexOutOfBoundsException aiofbe) {
				out.warning("[ PureStorageSSHDataCollector - fetchPort ] Array Index Out Of Bound Exception while parsing the output for command = pureport list --csv. Message = "
						+ aiofbe.getMessage());
				aiofbe.printStackTrace();
			} catch (Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while parsing the output for commands = pureport list --csv. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchPort ] Output for command - pureport list --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Formatted Output = "
				+ portFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if (portFormattedOutput != null) {
			Iterator iterator = portFormattedOutput.keySet().iterator();

			while (iterator.hasNext()) {
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageRaidControllerPort");

				String key = (String) iterator.next();
				out.info("[ PureStorageSSHDataCollector - fetchPort ] Key = "
						+ key);

				// Rows whose key does not start with "CT" are logged and skipped. The component
				// created above for them is discarded.
				if (key != null && key.startsWith("CT")) {
					HashMap portMap = (HashMap) portFormattedOutput.get(key);

					Map<String, Object> portProps = component.getPropertyMap();

					String portName = (String) portMap
							.get(PureStorageConstants.PORT_LIST_HEADERS[0]);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Name = "
							+ portName);

					// This prefix must stay identical to the MO name prefix built in
					// fetchController, so that a port's PARENT_NAME matches its controller. For
					// example, "CT0.FC1" gives parent "PureStorageRaidController_CT0". If portName
					// is null, the NPE is caught and the parent stays as the bare prefix.
					StringBuffer parentController = new StringBuffer(
							"PureStorageRaidController_");
					try {
						parentController.append(portName.split("\\.")[0]);
					} catch (Exception e) {
						out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while fetching the Parent Controller . Message = "
								+ e.getMessage());
						e.printStackTrace();
					}

					// The index is the digits of the part after the first dot. "CT0.FC1" gives 1
					// and "CT1.ETH12" gives 12. With no dot, or no digits in that part, parsing
					// fails and the index stays 1.
					int portIndex = 1;
					try {
						portIndex = Integer.parseInt(portName.split("\\.")[1]
								.replaceAll("\\D+", ""));
					} catch (Exception e) {
						out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while finding the Port Index for the Port = "
								+ portName + ". Message = " + e.getMessage());
						e.printStackTrace();
					}

					// The type is the letters of the part after the first dot, so "CT0.FC1" gives
					// "FC". Without a dot it stays "Not Available". A digits-only part yields an
					// empty string, not the default.
					String portType = "Not Available";
					try {
						portType = portName.split("\\.")[1].replaceAll(
								"[^A-Za-z]", "");
					} catch (Exception e) {
						out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while identifying the Port Type using Port Name. Message = "
								+ e.getMessage());
						e.printStackTrace();
					}

					StringBuffer portMOName = new StringBuffer(
							"PureStorageRaidControllerPort_").append(portName);

					String portWWN = (String) portMap
							.get(PureStorageConstants.PORT_LIST_HEADERS[1]);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port WWN = "
							+ portWWN);
					String portPortal = (String) portMap
							.get(PureStorageConstants.PORT_LIST_HEADERS[2]);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Portal = "
							+ portPortal);
					String portIQN = (String) portMap
							.get(PureStorageConstants.PORT_LIST_HEADERS[3]);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port IQN = "
							+ portIQN);

					portProps.put("UNIQUE_KEY", portName);
					portProps.put(PureStorageConstants.PORT_PROPS[0], portName);
					portProps.put(PureStorageConstants.PORT_PROPS[1], portWWN);
					portProps.put(PureStorageConstants.PORT_PROPS[2], portPortal);
					portProps.put(PureStorageConstants.PORT_PROPS[3], portIQN);
					portProps.put(PureStorageConstants.PORT_PROPS[4],
							portMOName);
					portProps.put(PureStorageConstants.PORT_PROPS[5],
							new Integer(portIndex));
					portProps.put("PARENT_NAME", parentController.toString());

					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Name = "
							+ portName);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Hardware State Props = "
							+ hwStateProps);

					// Ports missing from hwStateProps get "Not Available".
					portProps.put(PureStorageConstants.PORT_PROPS[6],
							hwStateProps.getProperty(portName, "Not Available"));
					portProps.put(PureStorageConstants.PORT_PROPS[7], portType);

					componentMap.put(portMOName.toString(), component);
				} else {
					out.warning("[ PureStorageSSHDataCollector - fetchPort ] We have come across a peculiar Port Name = "
							+ key);

				}
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Map is null from pureport list --csv Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchPort ] Component Map = "
				+ componentMap);
		return componentMap;
	}

	/**
	 * Builds one PureStorageRaidController component per "purearray list --controller --csv" row
	 * whose key starts with "CT". A parse failure yields an empty map.
	 */
	private Map<String, ComponentModel> fetchController() throws Exception {
		List<String> cmds = new ArrayList<String>();
		cmds.add("purearray list --controller --csv");
		out.info("[ PureStorageSSHDataCollector - fetchController ] Command List = "
				+ cmds);

		Map<String, String> controllerListResp = sshConnector.getResponse(cmds);

		String controllerRawOutput = controllerListResp
				.get("purearray list --controller --csv");
		out.info("[ PureStorageSSHDataCollector - fetchController ] Controller RAW Output = "
				+ controllerRawOutput);

		Map<String, Object> controllerFormattedOutput = null;

		if (controllerRawOutput != null) {
			Properties parserRule = new Properties();
			parserRule.put("command", "purearray list --controller --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");
			parserRule.put("header2List",
					PureStorageConstants.CONTROLLER_LIST_HEADERS);
			parserRule.put("keyColumn",
					PureStorageConstants.CONTROLLER_LIST_HEADERS[0]);
			try {
				controllerFormattedOutput = parser.parseCLIResponse(
						new StringBuffer(controllerRawOutput), parserRule);
			} catch (ArrayIndexOutOfBoundsException aiofbe) {
				out.warning("[ PureStorageSSHDataCollector - fetchController ] Array Index Out Of Bound Exception while parsing the output for command = purearray list --controller --csv. Message = "
						+ aiofbe.getMessage());
				aiofbe.printStackTrace();
			} catch (Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchController ] Exception while parsing the output for commands = purearray list --controller --csv. Message = "
						+ e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchController ] Output for command - purearray list --controller --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Formatted Output = "
				+ controllerFormattedOutput);

		Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();

		if (controllerFormattedOutput != null) {
			Iterator iterator = controllerFormattedOutput.keySet().iterator();

			while (iterator.hasNext()) {
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageRaidController");

				String key = (String) iterator.next();
				out.info("[ PureStorageSSHDataCollector - fetchController ] Key = "
						+ key);

				// Only "CT" keys become controllers. This is the same filter fetchPort uses, so
				// every kept port names a controller that passed this filter.
				if (key != null && key.startsWith("CT")) {
					HashMap controllerMap = (HashMap) controllerFormattedOutput
							.get(key);

					Map<String, Object> controllerProps = component
							.getPropertyMap();

					String controllerName = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[0]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Name = "
							+ controllerName);

					// The MO name "PureStorageRaidController_" plus the controller name is what
					// fetchPort rebuilds from the port name prefix. Both must change together.
					StringBuffer controllerMOName = new StringBuffer(
							"PureStorageRaidController_")
							.append(controllerName);

					String controllerMode = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[1]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Mode = "
							+ controllerMode);
					String controllerModel = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[2]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Model = "
							+ controllerModel);
					String controllerVersion = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[3]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Version = "
							+ controllerVersion);
					String controllerStatus = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[4]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Status = "
							+ controllerStatus);

					controllerProps.put("UNIQUE_KEY", controllerName);
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[0],
							controllerName);
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[1],
							SANUtil.sanitizeString(controllerMode));
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[1],
							controllerModel);
					// The vendor is a fixed string, not read from the CLI output.
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[2],
							"PureStorage");
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[4],
							controllerVersion);
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[4],
							SANUtil.sanitizeString(controllerStatus));
					// The status is stored twice: sanitized under one property and raw under
					// another.
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[6],
							controllerStatus);

					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[5],
							controllerMOName.toString());
					controllerProps.put("PARENT_NAME", arrayMOName);

					componentMap.put(controllerMOName.toString(), component);
				} else {
					out.warning("[ PureStorageSSHDataCollector - fetchController ] We have come across a peculiar Controller Name = "
							+ key);

				}
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Map is null from Controller List Command");
		}

		out.info("[ PureStorageSSHDataCollector - fetchController ] Component Map = "
				+ componentMap);

		return componentMap;
	}

	/**
	 * Runs the three array commands and hands the parsed tables to buildArrayInformation. Unlike
	 * the other fetchers, parse exceptions are not caught here and propagate to the caller. No
	 * keyColumn is set for these tables.
	 */
	private Map<String, ComponentModel> fetchArray() throws Exception {
		List<String> cmds = new ArrayList<String>();

		cmds.add("purearray list --csv");
		cmds.add("purearray list --space --csv");
		cmds.add("purearray monitor --csv --historical 1h");
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Command List = "
				+ cmds);

		Properties metaData;
		String arrayListRawOutput, arrayListWithSpaceRawOutput, arrayStatsRawOutput;
		Map<String, Object> arrayListFormattedOutput, arrayListWithSpaceFormattedOutput, arrayStatsFormattedOutput;
		Map<String, ComponentModel> finalArrayMap;

		Map<String, String> allCmdsResp = sshConnector.getResponse(cmds);

		arrayListRawOutput = allCmdsResp.get("purearray list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array List RAW Output = "
				+ arrayListRawOutput);

		arrayListFormattedOutput = null;

		if (arrayListRawOutput != null) {
			metaData = new Properties();
			metaData.put("command", "purearray list --csv");
			metaData.put("format", "csv");
			metaData.put("header1", "false");
			metaData.put("header2", "true");
			metaData.put("header2List",
					PureStorageConstants.ARRAY_LIST_HEADERS);
			arrayListFormattedOutput = parser.parseCLIResponse(
					new StringBuffer(arrayListRawOutput), metaData);
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchArray ] Output for command - purearray list --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array List Formatted Output = "
				+ arrayListFormattedOutput);

		arrayListWithSpaceRawOutput = allCmdsResp
				.get("purearray list --space --csv");
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array List with Space RAW Output = "
				+ arrayListWithSpaceRawOutput);
		arrayListWithSpaceFormattedOutput = null;

		if (arrayListWithSpaceRawOutput != null) {
			metaData = new Properties();
			metaData.put("command", "purearray list --space --csv");
			metaData.put("format", "csv");
			metaData.put("header1", "false");
			metaData.put("header2", "true");
			metaData.put("header2List",
					PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS);
			arrayListWithSpaceFormattedOutput = parser.parseCLIResponse(
					new StringBuffer(arrayListWithSpaceRawOutput), metaData);
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchArray ] Output for command - purearray list --space --csv is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array List with Space Formatted Output = "
				+ arrayListWithSpaceFormattedOutput);

		Map<String, String> statsResp = sshConnector.getResponse(cmds);

		arrayStatsRawOutput = statsResp
				.get("purearray monitor --csv --historical 1h");
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array Stats RAW Output = "
				+ arrayStatsRawOutput);
		arrayStatsFormattedOutput = null;

		if (arrayStatsRawOutput != null) {
			metaData = new Properties();
			metaData.put("command", "purearray monitor --csv --historical 1h");
			metaData.put("format", "csv");
			metaData.put("header1", "false");
			metaData.put("header2", "true");
			metaData.put("header2List", PureStorageConstants.ARRAY_STATS_HEADERS);
			arrayStatsFormattedOutput = parser.parseCLIResponse(
					new StringBuffer(arrayStatsRawOutput), metaData);
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchArray ] Output for command - purearray monitor --csv --historical 1h is null");
		}

		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array Stats Formatted Output = "
				+ arrayStatsFormattedOutput);

		// Any of the three parsed maps may be null when its raw output was null.
		finalArrayMap = buildArrayInformation(arrayListFormattedOutput,
				arrayListWithSpaceFormattedOutput, arrayStatsFormattedOutput);
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array Information :\n"
				+ finalArrayMap);

		return finalArrayMap;
	}

}
