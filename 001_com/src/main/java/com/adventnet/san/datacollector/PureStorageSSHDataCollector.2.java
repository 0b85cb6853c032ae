package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;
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
 * Collects Pure Storage host and host-to-LUN data over an SSH CLI and turns each parsed CSV row
 * into a ManagedObjectComponent, keyed by its MO name.
 */
public class PureStorageSSHDataCollector {

	private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

	private CLIHelper sshConnector; //Object of the Class com.me.san.engine.cli.CLIHelper
	private CLIParser parser; //Object of the Class com.me.san.engine.cli.parser.CLIParser
	/**
	 * Used as PARENT_NAME for every LUN host map; it starts as null and this class never assigns
	 * it.
	 */
	private String arrayMOName = null;
	
	/**
	 * Builds one PureStorageHost component per host from two CLI outputs. Hosts come only from the
	 * space listing; the plain host listing only adds WWN, IQN, host group and parent. If the
	 * space output is null or fails to parse, the result is an empty map even when the host
	 * listing parsed.
	 */
	private Map<String,ComponentModel> fetchHost() throws Exception {
		//Fetches the Host List
		
		//Command List
		List<String> cmds = new ArrayList<String>();
		cmds.add("purehost list --space --csv");
		cmds.add("purehost list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Command List = "+cmds);
		
		// Both commands go in one getResponse call, and their outputs are read back by the exact
		// command text. Any change to a command string must also be made in the get call and the
		// parser rule.
		Map<String, String> hostListResp = sshConnector.getResponse(cmds);
		
		//Getting the Command Output for purehost list --space --csv
		String hostSpaceRawOutput = hostListResp.get("purehost list --space --csv");
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Space RAW Output = "+hostSpaceRawOutput);
		
		//Parsing the Command Output - purehost list --space --csv
		Map<String, Object> hostSpaceFormattedOutput = null;
		if(hostSpaceRawOutput != null) {

			Properties parserRule = new Properties();
			parserRule.put("command","purehost list --space --csv");
			parserRule.put("format","csv");
			parserRule.put("header1", "false");
			parserRule.put("header2","true");
			parserRule.put("header2List", PureStorageConstants.HOST_SPACE_LIST_HEADERS);
			// Keying rows on the first header column makes each key a host name, which the loop
			// below uses as hostName.
			parserRule.put("keyColumn",PureStorageConstants.HOST_SPACE_LIST_HEADERS[0]);

			// A parse failure is logged and leaves the output null, so the method carries on with
			// whatever the other command produced.
			try {
				hostSpaceFormattedOutput = parser.parseCLIResponse(new StringBuffer(hostSpaceRawOutput), parserRule);
			} catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while parsing the output for commands = purehost list --space --csv. Message = "+e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHost ] Output for command - purehost list --space --csv is null");
		}
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Space Formatted Output = "+hostSpaceFormattedOutput);
		
		//Getting the Command Output for purehost list --csv
		String hostRawOutput = hostListResp.get("purehost list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Host RAW Output = "+hostRawOutput);
		
		//Parsing the Command Output - purehost list --csv
		Map<String, Object> hostFormattedOutput = null;
		if(hostRawOutput != null) {

			Properties parserRule = new Properties();
			parserRule.put("command","purehost list --csv");
			parserRule.put("format","csv");
			parserRule.put("header1", "false");
			parserRule.put("header2","true");
			parserRule.put("header2List", PureStorageConstants.HOST_LIST_HEADERS);
			parserRule.put("keyColumn",PureStorageConstants.HOST_LIST_HEADERS[0]);

			try {
				hostFormattedOutput = parser.parseCLIResponse(new StringBuffer(hostRawOutput), parserRule);
			} catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while parsing the output for commands = purehost list --csv. Message = "+e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHost ] Output for command - purehost list --csv is null");
		}
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Formatted Output = "+hostFormattedOutput);
		
		Map<String,ComponentModel> componentMap = new HashMap<String,ComponentModel>();
		
		if(hostSpaceFormattedOutput != null) {
			Iterator iterator1 = hostSpaceFormattedOutput.keySet().iterator();
			while(iterator1.hasNext()) {
				
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageHost");
				
				String hostName = (String)iterator1.next();
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Name = "+hostName);
				
				StringBuffer hostMOName = new StringBuffer("PureStorageHost_").append(hostName);
				
				HashMap hostSpaceMap = (HashMap)hostSpaceFormattedOutput.get(hostName);
				Map<String,Object> hostProps = component.getPropertyMap();
				
				String size = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[1]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Size = "+size);
				String formattedSize = null;
				try {
						// Conversion failures are logged and leave the value null, so one bad
						// column never drops the host by itself.
						formattedSize = PureStorageUtil.convertCapacityToGB(size);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting the Size = "+size+". Message = "+e.getMessage());
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Size = "+formattedSize);
				
				String hostThinProvisioning = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[2]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Thin Provisioning = "+hostThinProvisioning);
				String formattedHostThinProvisioning = null;
				try {
						formattedHostThinProvisioning = PureStorageUtil.convertDecimalToPercentage(hostThinProvisioning);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting the Thin Provisioning = "+hostThinProvisioning+". Message = "+e.getMessage());
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Thin Provisioning = "+formattedHostThinProvisioning);
				
				String hostDataReduction = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[3]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Data Reduction = "+hostDataReduction);
				String formattedHostDataReduction = null;
				try {
					formattedHostDataReduction = PureStorageUtil.convertRatioToDecimal(hostDataReduction);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting the Data Reduction Ratio = "+hostDataReduction+". Message = "+e.getMessage());
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Data Reduction = "+formattedHostDataReduction);
				
				String hostTotalReduction = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[4]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Total Reduction = "+hostTotalReduction);
				String formattedHostTotalReduction = null;
				try {
					formattedHostTotalReduction = PureStorageUtil.convertRatioToDecimal(hostTotalReduction);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting Total Reduction = "+hostTotalReduction+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Total Reduction = "+formattedHostTotalReduction);
				
				String hostVolumes = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[5]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Volumes = "+hostVolumes);
				String formattedHostVolumes = null;
				try {
					formattedHostVolumes = PureStorageUtil.convertCapacityToGB(hostVolumes);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting Host Volumes = "+hostVolumes+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Volumes = "+formattedHostVolumes);
				
				String hostSnapshots = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[6]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Snapshots = "+hostSnapshots);
				String formattedHostSnapshots = null;
				try {
					formattedHostSnapshots = PureStorageUtil.convertCapacityToGB(hostSnapshots);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting Host Snapshots = "+hostSnapshots+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Snapshots = "+formattedHostSnapshots);
				
				String hostTotal = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[7]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Total = "+hostTotal);
				String formattedHostTotal = null;
				try {
					formattedHostTotal = PureStorageUtil.convertCapacityToGB(hostTotal);
				} catch(Exception e) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while formatting Host Total = "+hostTotal+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Formatted Host Total = "+formattedHostTotal);
				
				
				hostProps.put(PureStorageConstants.HOST_PROPS[0],hostName);
				// A value that failed conversion is left out of the property map rather than
				// stored as null; only a log line records it.
				if(formattedSize != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[1],formattedSize);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[1]+" is null");
				}
				
				if(formattedHostThinProvisioning != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[2],formattedHostThinProvisioning);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[2]+" is null");
				}
				
				if(formattedHostDataReduction != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[3],formattedHostDataReduction);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[3]+" is null");
				}
				
				if(formattedHostTotalReduction != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[4],formattedHostTotalReduction);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[4]+" is null");
				}
				
				if(formattedHostVolumes != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[5],formattedHostVolumes);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[5]+" is null");
				}
				
				if(formattedHostSnapshots != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[6],formattedHostSnapshots);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[6]+" is null");
				}
				
				if(formattedHostTotal != null) {
					hostProps.put(PureStorageConstants.HOST_PROPS[7],formattedHostTotal);
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] "+PureStorageConstants.HOST_PROPS[7]+" is null");
				}
				
				if(hostFormattedOutput != null) {
					Iterator iterator = hostFormattedOutput.keySet().iterator();
					while(iterator.hasNext()) {
						String rowKey = (String)iterator.next();
						out.info("[ PureStorageSSHDataCollector - fetchHost ] Row Key = "+rowKey);
						// Host names are matched ignoring case with a full scan of the host
						// listing for each host. If several rows match, each one overwrites the
						// same properties and the last match wins.
						if(hostName.equalsIgnoreCase(rowKey)) {
							HashMap hostMap = null;
							try {
								hostMap = (HashMap)hostFormattedOutput.get(rowKey);
							} catch(Exception e) {
								   out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while fetching the Host Connection Details for Key = "+rowKey);
							}
							
							if(hostMap!= null) {
								String hostWWN = (String)hostMap.get(PureStorageConstants.HOST_LIST_HEADERS[1]);
								out.info("[ PureStorageSSHDataCollector - fetchHost ] Host WWN = "+hostWWN);
								
								String hostIQN = (String)hostMap.get(PureStorageConstants.HOST_LIST_HEADERS[2]);
								out.info("[ PureStorageSSHDataCollector - fetchHost ] Host IQN = "+hostIQN);
								
								String hostGroup = (String)hostMap.get(PureStorageConstants.HOST_LIST_HEADERS[3]);
								out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Group = "+hostGroup);
								// StringBuffer.append stores a null hostGroup as the text "null",
								// so the parent becomes "PureStorageHostGroup_null" rather than
								// throwing; the catch does not handle that case.
								StringBuffer parentHostGroup = new StringBuffer("PureStorageHostGroup_");
								try {
									parentHostGroup.append(hostGroup);
								} catch(Exception e) {
									out.warning("[ PureStorageSSHDataCollector - fetchHost ] Exception while fetching the Parent Host Group Name. Message = "+e.getMessage());
									e.printStackTrace();
								}
								
								//Updating the Host Properties HashMap
								hostProps.put(PureStorageConstants.HOST_PROPS[8], hostGroup);
								hostProps.put(PureStorageConstants.HOST_PROPS[9], hostWWN);
								hostProps.put(PureStorageConstants.HOST_PROPS[10], hostIQN);
								// The MO name and PARENT_NAME are set only when a matching row
								// with connection details is found. A host missing from the plain
								// listing is still added under hostMOName, but without these
								// properties.
								hostProps.put(PureStorageConstants.HOST_PROPS[11], hostMOName.toString());
								hostProps.put("PARENT_NAME", parentHostGroup.toString());
							} else {
								out.warning("[ PureStorageSSHDataCollector - fetchHost ] Host Connection Details is null for the Key = "+rowKey);
							}
						}
					}
				} else {
					out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Formatted Output is null");
				}
				
				// This check runs after all properties are filled, so an excluded host has done
				// its full lookup. A host is kept if at least one of size, volumes or total
				// converted to a non-null value.
				if(formattedHostTotal == null && formattedHostVolumes == null && formattedSize == null) {
					out.warning("[ PureStorageSSHDataCollector - fetchHost ] Size, Total, Volumes all are null. Hence excluding this Host");
					continue;
				}
				
				componentMap.put(hostMOName.toString(),component);
				
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Map is null from Host List Command");
		}
		
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Component Map = "+componentMap);
		return componentMap;
	}
	
	/**
	 * Builds one PureStorageLUNHostMap component per row of "purehost list --all --csv". No
	 * keyColumn is set here, so the parser's row key is not treated as a host name; the host name
	 * is read from the first header column instead. If the raw output is null or fails to parse,
	 * an empty map is returned; an exception from getResponse still propagates.
	 */
	private Map<String, ComponentModel> fetchHostLUNMapping() throws Exception {
		//Fetches the Host List - LUN Mapping Details
		
		//Command List
		List<String> cmds = new ArrayList<String>();
		cmds.add("purehost list --all --csv");
		
		out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Command List = "+cmds);
		
		Map<String, String> hostLUNMapResp = sshConnector.getResponse(cmds);
		
		//Getting the Command Output for purehost list --all --csv
		String hostLUNMapRawOutput = hostLUNMapResp.get("purehost list --all --csv");
		out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host LUN Map RAW Output = "+hostLUNMapRawOutput);
		
		//Parsing the Command Output - purehost list --all --csv
		Map<String, Object> hostLUNMapFormattedOutput = null;
		if(hostLUNMapRawOutput != null) {

			Properties parserRule = new Properties();
			parserRule.put("command","purehost list --all --csv");
			parserRule.put("format","csv");
			parserRule.put("header1", "false");
			parserRule.put("header2","true");
			parserRule.put("header2List", PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS);

			try {
				hostLUNMapFormattedOutput = parser.parseCLIResponse(new StringBuffer(hostLUNMapRawOutput), parserRule);
			} catch(Exception e) {
				out.warning("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Exception while parsing the output for commands = purehost list --all --csv. Message = "+e.getMessage());
				e.printStackTrace();
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Output for command - purehost list --all --csv is null");
		}
		out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host LUN Map Formatted Output = "+hostLUNMapFormattedOutput);
		
		Map<String,ComponentModel> componentMap = new HashMap<String,ComponentModel>();
		
		if(hostLUNMapFormattedOutput != null) {
			Iterator iterator = hostLUNMapFormattedOutput.keySet().iterator();
			while(iterator.hasNext()) {
				
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageLUNHostMap");
				
				String rowKey = (String)iterator.next();
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Row Key = "+rowKey);
				
				HashMap hostLUNMap = (HashMap)hostLUNMapFormattedOutput.get(rowKey);
				Map<String,Object> hostLUNMapProps = component.getPropertyMap();
				
				String hostName = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[0]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host Name = "+hostName);
				
				String wwn = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[1]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] WWN = "+wwn);
				
				String iqn = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[2]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] IQN = "+iqn);
				
				String hostGroup = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[3]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host Group = "+hostGroup);
				
				String lunNo = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[4]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] LUN Number = "+lunNo);
				
				String volume = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[5]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Volume = "+volume);
				
				String targetPort = (String)hostLUNMap.get(PureStorageConstants.HOST_LUN_MAPPING_LIST_HEADERS[6]);
				out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Target Port = "+targetPort);
				
				// String.valueOf and StringBuffer.append turn a null into the text "null", so a
				// row with WWN "w1", no IQN and LUN "5" gets the key "w1_null_5". Rows that share
				// WWN, IQN and LUN number produce the same key, and HashMap.put keeps only the
				// later one.
				StringBuffer uniqueKey = new StringBuffer(String.valueOf(wwn)).append("_").append(iqn).append("_").append(lunNo);
				
				StringBuffer lunHostMapMOName = new StringBuffer("PureStorageLUNHostMap_").append(uniqueKey);
				
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[0],hostName);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[1],wwn);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[2],iqn);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[3],hostGroup);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[4],lunNo);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[5],volume);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[6],targetPort);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[7],uniqueKey.toString());
				
				// Every LUN host map is parented to the array, not to the host, so that host's
				// PureStorageHost MO name is not linked here.
				hostLUNMapProps.put("PARENT_NAME", arrayMOName);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[8], lunHostMapMOName.toString());
				
				// All properties are already written, but an excluded component is simply never
				// added to the map. A row counts only if at least one of host name, WWN, IQN or
				// target port is present.
				if(hostName == null && wwn == null && iqn == null && targetPort == null) {
					out.warning("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host Name, WWN, IQN, Target Port all are null. Hence excluding this LUN Host Map");
					continue;
				}
				componentMap.put(lunHostMapMOName.toString(),component);
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host LUN Map is null from purehost list --all --csv Command");
		}
		
		out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Component Map = "+componentMap);
		return componentMap;
	}
}
