/*
 * Collects the inventory and performance figures of one Pure Storage array through its SSH command
 * line and turns them into ComponentModel entries. The constructor reads the connection settings
 * and builds the CLI helper and the CSV parser. fetchAllComponents then calls one fetch method per
 * component kind. Each fetch method sends its commands, parses the CSV reply into rows keyed by a
 * column, and builds ManagedObjectComponent objects, which are merged into the caller's map.
 * Instance fields carry state between fetch methods: fetchDisk sets driveCount and
 * arrayRawCapacity for buildArrayInformation, and fetchHardware fills hwStateProps for fetchPort,
 * so the call order matters.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.constants.PureStorageConstants;
import com.adventnet.san.utils.PureStorageUtil;
import com.adventnet.san.utils.SANCapacityUtil;
import com.adventnet.san.utils.SANUtil;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import com.me.san.engine.cli.parser.CLIParserImpl;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds one array's connection settings and the state shared between fetch calls, and writes its
 * results into a map that the caller owns. The fetch methods are private and are normally reached
 * through fetchAllComponents; main is the only other place that calls them directly.
 */
public class PureStorageSSHDataCollector {

    private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

    /**
     * Sends command lists to the array. Each getResponse call returns a map from the exact command
     * string to its raw output, so every lookup must repeat the command text character for
     * character. A command with no entry in that map yields null, and the fetch method then logs
     * it and builds nothing from that output.
     */
    private CLIHelper sshConnector;

    /**
     * Turns raw CLI text into rows. Each call passes a Properties rule naming the command, the csv
     * format, the header flags, the header list and, where given, a keyColumn. The result is read
     * as a map from row key to a HashMap of header name to cell text.
     */
    private CLIParser parser;

    /**
     * Connection settings copied from the collector properties in the constructor and handed to
     * the CLI helper. Each one stays null when its property is missing or the properties
     * themselves are null.
     */
    private String ip = null;
    private String username = null;
    private String password = null;
    private String prompt = null;
    private String port = null;
    /**
     * Built as PureStorageRaid_ followed by the name property. It is the key of the array
     * component. It is also the PARENT_NAME of disks, volumes, hardware, networks, controllers,
     * host groups, directory services and LUN host maps, which ties all of them to that array row.
     */
    private String arrayMOName = null;
    /**
     * Number of PureStorageDisk components from the last fetchDisk call that returned a map.
     * fetchAllComponents sets it and buildArrayInformation copies it into the array row, so
     * fetchDisk must run before fetchArray. When fetchDisk throws, it keeps its earlier value,
     * which is 0 on a new instance.
     */
    private int driveCount = 0;

    /**
     * Maps a hardware component name to its raw status text. fetchHardware replaces it with a new
     * Properties at the start of every call and fills it row by row. fetchPort looks up each port
     * name here, and while the field is still null that lookup throws NullPointerException, so
     * fetchHardware has to run first.
     */
    private Properties hwStateProps = null;

    /**
     * Raw capacity of the array in TB, as text, taken from the total row of the drive list by
     * fetchDisk. It starts as 0.0 and keeps its earlier value when no total row is parsed.
     * buildArrayInformation writes it into the array row twice, once as the bare number and once
     * with a TB suffix.
     */
    private String arrayRawCapacity = "0.0";

    /**
     * The caller's map, kept by reference and filled in place by fetchAllComponents, so the caller
     * sees the results without a return value. Being a LinkedHashMap, it keeps entries in the
     * order the component groups are added. A later group replaces any earlier entry that has the
     * same key.
     */
    private LinkedHashMap<String, ComponentModel> allComponentsMap = null;

    /**
     * Reads the connection settings and the array name from collectorProps, then creates the SSH
     * CLI helper and the parser; no command is sent here. Each property read sits in its own try,
     * so one failure is logged without stopping the rest. With a null collectorProps, every read
     * throws NullPointerException, each is logged, and all the fields stay null.
     */
    public PureStorageSSHDataCollector(Properties collectorProps, LinkedHashMap<String, ComponentModel> componentMap) throws Exception {

        // Copy of the properties with the password masked, used only for logging
        Properties maskedProps = null;
        // The masked copy stays null when no properties were given, and string concatenation then
        // prints null in the log line below instead of failing.
        if (collectorProps != null) {
            maskedProps = new Properties();
            maskedProps.putAll(collectorProps);
            // Only the entry named password is replaced, and only in the copy. The original
            // collectorProps keeps the real value, which is read into the password field further
            // down.
            if (maskedProps.containsKey("password")) {
                maskedProps.put("password", "*****");
            }
        }

        out.info("[ PureStorageSSHDataCollector ] Collector Props = " + maskedProps);

        // The reference is stored, not a copy, so every putAll in fetchAllComponents lands
        // directly in the map the caller passed in.
        allComponentsMap = componentMap;

        try {

            // For a name property of array1, the result is PureStorageRaid_array1. When name is
            // missing, getProperty returns null and StringBuffer.append adds the text null, giving
            // PureStorageRaid_null instead of an exception.
            arrayMOName = new StringBuffer("PureStorageRaid_").append(collectorProps.getProperty("name")).toString();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Array MO Name from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

            // The setting is read under the key ipAddress, but the CLI helper is given it under
            // the lowercase key ipaddress further down.
            ip = collectorProps.getProperty("ipAddress");

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the IP Address from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

            username = collectorProps.getProperty("username");

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Username from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

            password = collectorProps.getProperty("password");

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Password from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

            prompt = collectorProps.getProperty("prompt");

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Prompt from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

            port = collectorProps.getProperty("port");

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Port from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        // Connection parameters for RemoteCLIHelperImpl, under lowercase keys. HashMap accepts
        // null values, so a setting that could not be read is passed on as null rather than left
        // out.
        Map<String, String> cliParams = new HashMap<>();

        cliParams.put("ipaddress", ip);
        cliParams.put("username", username);
        cliParams.put("password", password);
        cliParams.put("prompt", prompt);
        cliParams.put("port", port);

        // The helper is created once here and reused by every fetch method for all its commands.
        // The constructor itself opens no session and sends no command.
        sshConnector = new RemoteCLIHelperImpl(cliParams);

        // One parser instance serves every command. Each call supplies its own rule set, so no
        // per-command setup happens here.
        parser = new CLIParserImpl();
    }

    /**
     * Runs every component fetch in a fixed order and merges the results into allComponentsMap.
     * Each fetch sits in its own try, so a failure in one group is logged and leaves that group's
     * map null while the rest continue. Fetch order and insertion order differ: disks and hardware
     * are fetched early because later steps read state they set, yet they are merged later.
     * Nothing is returned; callers read the results from the map they passed to the constructor.
     */
    public void fetchAllComponents() throws Exception {

        Map<String, ComponentModel> diskMap = null;

        try {

            // Runs first because it sets arrayRawCapacity from the drive total row, and the size
            // of its result becomes driveCount. buildArrayInformation reads both of these during
            // fetchArray.
            diskMap = fetchDisk();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Disk Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map = " + diskMap);

        if (diskMap != null) {

            // Counts only bay and NVRAM bay components, because fetchDisk puts no other rows into
            // its map. For example, eleven rows with .BAY keys, one with an .NVB key and the total
            // row give a count of 12.
            driveCount = diskMap.size();

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map is null");
        }

        Map<String, ComponentModel> hwMap = null;

        try {

            // Fetched before fetchPort because it refills hwStateProps, which fetchPort reads for
            // each port's status. Its components are merged only near the end, after the hosts.
            hwMap = fetchHardware();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Hardware Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Hardware Map = " + hwMap);

        Map<String, ComponentModel> arrayMap = null;

        try {

            // Runs after fetchDisk so the array row picks up the current driveCount and
            // arrayRawCapacity. fetchArray does not catch parse or conversion failures itself, so
            // they arrive in this catch, leave arrayMap null, and no array row is added.
            arrayMap = fetchArray();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Array Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Array Map = " + arrayMap);

        if (arrayMap != null) {

            // Array entries are merged first, so they come first when the LinkedHashMap is
            // iterated.
            allComponentsMap.putAll(arrayMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Array Map is null");
        }

        Map<String, ComponentModel> controllerMap = null;

        try {

            // Controllers are merged before ports. A port's PARENT_NAME is
            // PureStorageRaidController_ plus the text before the first dot of its name, the same
            // form as the controller keys added here.
            controllerMap = fetchController();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Controller Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Controller Map = " + controllerMap);

        if (controllerMap != null) {

            allComponentsMap.putAll(controllerMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Controller Map is null");
        }

        Map<String, ComponentModel> portMap = null;

        try {

            // Relies on the hwStateProps filled by the earlier fetchHardware call. Any port name
            // that fetchHardware did not record gets the status Not Available.
            portMap = fetchPort();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Port Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Port Map = " + portMap);

        if (portMap != null) {

            allComponentsMap.putAll(portMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Port Map is null");
        }

        if (diskMap != null) {

            // Disks were fetched first but are merged only here, after the ports, which sets their
            // place in the map's iteration order.
            allComponentsMap.putAll(diskMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map is null");
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map = " + diskMap);

        Map<String, ComponentModel> volumeMap = null;

        try {

            // fetchVolume returns null, not an empty map, when buildVolumeInformation throws. That
            // case therefore takes the null branch below rather than this catch.
            volumeMap = fetchVolume();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Volume Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Volume Map = " + volumeMap);

        if (volumeMap != null) {

            allComponentsMap.putAll(volumeMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Volume Map is null");
        }

        Map<String, ComponentModel> snapshotMap = null;

        try {

            // Snapshot components are keyed by the bare snapshot name, with no prefix. Because
            // putAll replaces entries, a snapshot name equal to a key already in the map replaces
            // that entry.
            snapshotMap = fetchSnapshot();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Snapshot Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Snapshot Map = " + snapshotMap);

        if (snapshotMap != null) {

            allComponentsMap.putAll(snapshotMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Snapshot Map is null");
        }

        Map<String, ComponentModel> networkMap = null;

        try {

            // Network components carry the array as PARENT_NAME and are keyed PureStorageNetwork_
            // plus the interface name.
            networkMap = fetchNetwork();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Network Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Network Map = " + networkMap);

        if (networkMap != null) {

            allComponentsMap.putAll(networkMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Network Map is null");
        }

        Map<String, ComponentModel> hostGroupMap = null;

        try {

            // Host groups are merged before hosts. Each host's PARENT_NAME is
            // PureStorageHostGroup_ plus its group, the same form as the keys added here.
            hostGroupMap = fetchHostGroup();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching HostGroup Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Host Group Map = " + hostGroupMap);

        if (hostGroupMap != null) {

            allComponentsMap.putAll(hostGroupMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Host Group Map is null");
        }

        Map<String, ComponentModel> hostMap = null;

        try {

            hostMap = fetchHost();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Host Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Host Map = " + hostMap);

        if (hostMap != null) {

            allComponentsMap.putAll(hostMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Host Map is null");
        }

        if (hwMap != null) {

            // The hardware map fetched near the start is merged only now, after the hosts.
            // hwStateProps was already filled by that earlier call and has been read by fetchPort.
            allComponentsMap.putAll(hwMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Hardware Map is null");
        }

        Map<String, ComponentModel> dsMap = null;

        try {

            dsMap = fetchDirectoryServices();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Directory Services Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Directory Services Map = " + dsMap);

        if (dsMap != null) {

            allComponentsMap.putAll(dsMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Directory Services Map is null");
        }

        Map<String, ComponentModel> hostLUNMap = null;

        try {

            // LUN host map rows are merged last. Their keys start with PureStorageLUNHostMap_ and
            // combine WWN, IQN and LUN number.
            hostLUNMap = fetchHostLUNMapping();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Host LUN Mapping Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Host LUN Map = " + hostLUNMap);

        if (hostLUNMap != null) {

            allComponentsMap.putAll(hostLUNMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Host LUN Map is null");
        }
        // The status poll finds each component's stored row by its keyName: the NAME that the row is keyed on.
        for (ComponentModel component : allComponentsMap.values()) {
            // A component whose property map has no NAME value gets no keyName and is left as it
            // is.
            if (component.getPropertyMap().get("NAME") != null) component.getPropertyMap().put("keyName", component.getPropertyMap().get("NAME"));
        }
    }

	
	/**
	 * Builds PureStorageHost components by joining two outputs that arrive from one getResponse
	 * call. The space listing supplies the rows and the capacity figures, keyed by host name. The
	 * plain host listing adds WWN, IQN, host group and parent for the host with the same name. A
	 * parse failure in either output is logged and leaves that output null. With no space output
	 * no host is built; with no host listing, hosts are built without connection details.
	 */
	private Map<String,ComponentModel> fetchHost() throws Exception {
		//Fetches the Host List
		
		//Command List
		List<String> cmds = new ArrayList<String>();
		cmds.add("purehost list --space --csv");
		cmds.add("purehost list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchHost ] Command List = "+cmds);
		
		// Both commands go out in one call, and the two results are then read back by their exact
		// command text.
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
			// Keying on the first header makes each row key the host name, and the loop below uses
			// that key directly as the host name.
			parserRule.put("keyColumn",PureStorageConstants.HOST_SPACE_LIST_HEADERS[0]);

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
			// One component is made per space row. A row is dropped further down only when none of
			// size, total and volumes could be converted.
			Iterator iterator1 = hostSpaceFormattedOutput.keySet().iterator();
			while(iterator1.hasNext()) {
				
				ManagedObjectComponent component = new ManagedObjectComponent();
				component.setComponentName("PureStorageHost");
				
				String hostName = (String)iterator1.next();
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Name = "+hostName);
				
				// For host h1 the MO name is PureStorageHost_h1. It is the key in the returned
				// map, and it is also stored under HOST_PROPS[11] when a matching row is found in
				// the host listing.
				StringBuffer hostMOName = new StringBuffer("PureStorageHost_").append(hostName);
				
				// Rows come back as raw HashMaps of header name to cell text, so each value is
				// cast to String as it is read.
				HashMap hostSpaceMap = (HashMap)hostSpaceFormattedOutput.get(hostName);
				Map<String,Object> hostProps = component.getPropertyMap();
				
				String size = (String)hostSpaceMap.get(PureStorageConstants.HOST_SPACE_LIST_HEADERS[1]);
				out.info("[ PureStorageSSHDataCollector - fetchHost ] Host Size = "+size);
				String formattedSize = null;
				try {
						// A conversion failure is logged and leaves formattedSize null, so that
						// property is simply not set below. The same pattern holds for every
						// figure that follows in this loop.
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
				
				
				// The host name is stored on every pass. Each converted figure is stored only when
				// it is not null, so a missing figure leaves its key absent rather than set to
				// null.
				hostProps.put(PureStorageConstants.HOST_PROPS[0],hostName);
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
				
				// Scans every row of the host listing for each space row, so the work grows with
				// the product of the two row counts. Only a row whose key equals the host name,
				// ignoring case, adds connection details, and if several rows match, the last one
				// wins.
				if(hostFormattedOutput != null) {
					Iterator iterator = hostFormattedOutput.keySet().iterator();
					while(iterator.hasNext()) {
						String rowKey = (String)iterator.next();
						out.info("[ PureStorageSSHDataCollector - fetchHost ] Row Key = "+rowKey);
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
								// For group hg1 the parent becomes PureStorageHostGroup_hg1. That
								// is the same key fetchHostGroup uses for the group's component,
								// and it is what links a host to its group.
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
				
				// The component's properties are already filled at this point; skipping here only
				// keeps it out of the returned map. A host that has only thin provisioning,
				// reduction or snapshot figures is therefore dropped.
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
	 * Builds one PureStorageLUNHostMap component per row of the all-connections host listing,
	 * where each row holds host, WWN, IQN, host group, LUN, volume and target port. Unlike
	 * fetchHost, no row is joined with any other output. Each row stands alone and is parented
	 * directly to the array. A parse failure is logged and gives an empty map.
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
			// No keyColumn is given, so row keys are whatever the parser assigns by default. The
			// loop uses each key only to fetch its row, never as data.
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
				
				// String.valueOf turns a null WWN into the text null, because the StringBuffer
				// constructor would throw on a null string; append does the same for a null IQN or
				// LUN. WWN W1, no IQN and LUN 3 give W1_null_3, so the MO name becomes
				// PureStorageLUNHostMap_W1_null_3.
				StringBuffer uniqueKey = new StringBuffer(String.valueOf(wwn)).append("_").append(iqn).append("_").append(lunNo);
				
				StringBuffer lunHostMapMOName = new StringBuffer("PureStorageLUNHostMap_").append(uniqueKey);
				
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[0],hostName);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[1],wwn);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[2],iqn);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[3],hostGroup);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[4],lunNo);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[5],volume);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[6],targetPort);
				// The unique key is also stored as a property of its own, separate from the MO
				// name built from it.
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[7],uniqueKey.toString());
				
				// LUN host maps are parented to the array directly, not to a host or a host group.
				hostLUNMapProps.put("PARENT_NAME", arrayMOName);
				hostLUNMapProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[8], lunHostMapMOName.toString());
				
				// Every property is already set; this check only decides whether the component is
				// returned. A row naming none of host, WWN, IQN and target port is left out. A row
				// with any one of them is kept.
				if(hostName == null && wwn == null && iqn == null && targetPort == null) {
					out.warning("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host Name, WWN, IQN, Target Port all are null. Hence excluding this LUN Host Map");
					continue;
				}
				// Rows that share WWN, IQN and LUN number produce the same key, so the later row
				// replaces the earlier one in the returned map.
				componentMap.put(lunHostMapMOName.toString(),component);
			}
		} else {
			out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Host LUN Map is null from purehost list --all --csv Command");
		}
		
		out.info("[ PureStorageSSHDataCollector - fetchHostLUNMapping ] Component Map = "+componentMap);
		return componentMap;
	}


	/**
	 * This method helps in gathering information from command purehgroup list --connect --csv
	 */
	private Map<String, ComponentModel> fetchHostGroupVolumes() throws Exception {
		
		List<String> cmds = new ArrayList<String>();
		
		cmds.add("purehgroup list --connect --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Command List = " + cmds);

		Map<String, String> hostGroupVolumes = sshConnector.getResponse(cmds);

		String hostGroupVolumesRawOutput = hostGroupVolumes.get("purehgroup list --connect --csv");

		out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Host Group Volumes RAW Output = " + hostGroupVolumesRawOutput);

		Map<String, Object> hostGroupVolumesFormattedOutput = null;

		if(hostGroupVolumesRawOutput != null) {

			Properties parserRule = new Properties();

			parserRule.put("command", "purehgroup list --connect --csv");
			parserRule.put("format", "csv");
			parserRule.put("header1", "false");
			parserRule.put("header2", "true");

			// No keyColumn is set. Row keys are used only to look rows up, never read as data.
			parserRule.put("header2List", PureStorageConstants.HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS);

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

				String lunNumber = (String) hostGroupVolumeMap.get(PureStorageConstants.HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS[1]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] LUN Number = " + lunNumber);

				String volume = (String) hostGroupVolumeMap.get(PureStorageConstants.HOST_GROUP_VOLUME_ASSOCIATION_LIST_HEADERS[2]);

				out.info("[ PureStorageSSHDataCollector - fetchHostGroupVolumes ] Volume = " + volume);

				// Group hg1, LUN 1 and volume v1 give hg1_1_v1, which serves as both UNIQUE_KEY
				// and the map key. The StringBuffer constructor does not accept a null string, so
				// the group name must be present in the row.
				StringBuffer uniqueKey = new StringBuffer(hostGroupName).append("_").append(lunNumber).append("_").append(volume);

				hostGroupVolumeProps.put("UNIQUE_KEY", uniqueKey.toString());
				hostGroupVolumeProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], hostGroupName);
				// The LUN number and volume reuse the property names of the LUN host map, so both
				// component kinds store these fields under the same keys.
				hostGroupVolumeProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[4], lunNumber);
				hostGroupVolumeProps.put(PureStorageConstants.HOST_LUN_MAPPING_PROPS[5], volume);

				// The key carries no prefix. Two rows with the same group, LUN and volume collapse
				// into one entry.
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

				// A hosts cell of h1/h2 gives h1 and h2. A doubled slash gives an empty part, and
				// an empty cell gives one empty part; the check below skips both. String.split
				// drops trailing empty parts, so a trailing slash adds nothing.
				String[] hosts = hostsList.split("/");

				for(String host : hosts) {

					if(!host.trim().equals("")) {

						// one component per host in the group
						ManagedObjectComponent component = new ManagedObjectComponent();

						component.setComponentName("PureStorageHostGroupHost");

						Map<String, Object> hostGroupHostProps = component.getPropertyMap();

						// Group hg1 with host h2 gives hg1_h2, which is used as both UNIQUE_KEY
						// and map key. The host is appended exactly as split, untrimmed, so any
						// spaces around it stay in the key and in the stored host name.
						StringBuffer uniqueKey = new StringBuffer(hostGroupName).append("_").append(host);

						hostGroupHostProps.put("UNIQUE_KEY", uniqueKey.toString());
						hostGroupHostProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], hostGroupName);
						// The host name goes under the first host property, the same key fetchHost
						// uses to store a host's name.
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
			// The seventh header, read below as the MAC address, is the row key, while the
			// component is still named after the first column.
			parserRule.put("keyColumn", PureStorageConstants.NETWORK_LIST_HEADERS[6]);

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

				// A blank MAC key is dropped before any of the row's cells are read.
				if(key != null && !key.trim().equals("")) {

					HashMap networkMap = (HashMap) networkFormattedOutput.get(key);

					Map<String, Object> networkProps = component.getPropertyMap();

					String name = (String) networkMap.get(PureStorageConstants.NETWORK_LIST_HEADERS[0]);

					out.info("[ PureStorageSSHDataCollector - fetchNetwork ] Network Name = " + name);

					// For interface eth0 the name is PureStorageNetwork_eth0. Two rows with
					// different MACs but the same interface name share this key, so the later row
					// replaces the earlier one.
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
					// Only the status goes through SANUtil.sanitizeString. Address, mask, gateway,
					// MTU, MAC, speed, services and slaves are stored as read.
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

	

	/**
	 * Builds PureStorageHardware components from the full hardware listing. As a side effect, it
	 * records every valid row's raw status in hwStateProps for fetchPort. Rows are filtered by
	 * PureStorageUtil.isValidHardwareName, and each row is built inside its own try, so one bad
	 * value drops only that row.
	 */
	private Map<String, ComponentModel> fetchHardware() throws Exception
    {
	    // Reset before anything else. Even when the command or the parse fails, hwStateProps is
	    // then an empty table rather than null or data left over from an earlier call.
	    this.hwStateProps = new Properties();
       
        List<String> cmds = new ArrayList<String>();
        cmds.add("purehw list --all --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Command List = " + cmds);
        
		final Map<String, String> hwListResp = this.sshConnector.getResponse(cmds);
        final String hwRawOutput = hwListResp.get("purehw list --all --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Hardware RAW Output = " + hwRawOutput);
        
     	Map<String, Object> hwFormattedOutput = null;
		if (hwRawOutput != null) {
         	final Properties parserRule = new Properties();
            parserRule.put("command", "purehw list --all --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.HW_LIST_HEADERS);
            // Keyed by the first header, the component name, which is also the key this method
            // uses in hwStateProps.
            parserRule.put("keyColumn", PureStorageConstants.HW_LIST_HEADERS[0]);
            try {
                hwFormattedOutput = this.parser.parseCLIResponse(new StringBuffer(hwRawOutput), parserRule);
            }
            catch (ArrayIndexOutOfBoundsException aiofbe) {	
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Array Index Out Of Bound Exception while parsing the output for command = purehw list --all --csv. Message = " + aiofbe.getMessage());
    			aiofbe.printStackTrace();
    		}
    		catch (Exception e2) {
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Exception while parsing the output for commands = purehw list --all --csv. Message = " + e2.getMessage());
    			e2.printStackTrace();
    		}
        }
     	else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Output for command - purehw list --all --csv is null");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Hardware Formatted Output = " + hwFormattedOutput);
		
		final Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
		if (hwFormattedOutput != null) {
	        // The try covers one row. A cast or number format failure in a row is logged and that
	        // row's component is left out, while later rows continue.
	        for (final Object key : hwFormattedOutput.keySet()) {
				try {
                	final ManagedObjectComponent cmc = new ManagedObjectComponent();
	                cmc.setComponentName("PureStorageHardware");
    		        final String skey = (String)key;
        	        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Key = " + skey);
        	        		
					// A row whose key fails the name check is logged and skipped without touching
					// hwStateProps.
					if ((skey != null) && PureStorageUtil.isValidHardwareName(skey)) { 
						@SuppressWarnings("unchecked")
						final HashMap<String, Object> hwMap = (HashMap<String, Object>)hwFormattedOutput.get((Object)skey);
					    final Map<String, Object> hwProps = cmc.getPropertyMap();
					    
				        final String name = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[0]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Name = " + name);
		        		final StringBuffer hwMOName = new StringBuffer("PureStorageHardware_").append(name);
					    final String status = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[1]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Status = " + status);
				        if (status != null) {
				        	// The status is recorded before the numeric fields are parsed. A row
				        	// later dropped for a bad speed or temperature still gives its status
				        	// to fetchPort. The value kept here is the raw text; the component
				        	// itself gets the sanitized form.
				        	this.hwStateProps.setProperty(name, status);
				        }
				        final String identify = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[2]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Identify = " + identify);
				        final String slot = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[3]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Slot = " + slot);
				        final String index = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[4]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Index = " + index);
				        final String speed = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[5]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Speed = " + speed);
				        final String temperature = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[6]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Temperature = " + temperature);
				        final String type = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[7]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Type = " + type);
				        final String handle = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[8]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Handle = " + handle);
				        final String parent = (String)hwMap.get(PureStorageConstants.HW_LIST_HEADERS[9]);
				        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Parent = " + parent);

				        
				        hwProps.put(PureStorageConstants.HW_PROPS[0], name);
				        hwProps.put(PureStorageConstants.HW_PROPS[1], SANUtil.sanitizeString(status));
				        hwProps.put(PureStorageConstants.HW_PROPS[2], SANUtil.sanitizeString(identify));
				        hwProps.put(PureStorageConstants.HW_PROPS[3], slot);
				        hwProps.put(PureStorageConstants.HW_PROPS[4], index);
						hwProps.put("PARENT_NAME", this.arrayMOName);
						// BigInteger accepts only whole numbers. A speed of 10 is stored as 10,
						// while text such as 10.5 throws, and the catch below then drops the whole
						// row. A blank or missing value only skips this one property.
						if (speed != null && !speed.trim().equals("")) {
							hwProps.put(PureStorageConstants.HW_PROPS[5], new BigInteger(speed).toString());
						}
						else {
		    				PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] " + PureStorageConstants.HW_PROPS[5] + " is null");
						}
						if (temperature != null && !temperature.trim().equals("")) {
							hwProps.put(PureStorageConstants.HW_PROPS[6], new BigInteger(temperature).toString());
						}
						else {
		    				PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] " + PureStorageConstants.HW_PROPS[6] + " is null");
						}
						// The type column is passed through PureStorageUtil.getHardwareType before
						// it is stored, not stored as read.
						hwProps.put(PureStorageConstants.HW_PROPS[7], PureStorageUtil.getHardwareType(type));
				        hwProps.put(PureStorageConstants.HW_PROPS[8], handle);
				        hwProps.put(PureStorageConstants.HW_PROPS[9], parent);
				        hwProps.put(PureStorageConstants.HW_PROPS[10], hwMOName.toString());
				        // Keyed PureStorageHardware_ plus the component name, with the array as
				        // PARENT_NAME.
				        componentMap.put(hwMOName.toString(), cmc);
					}
					else {
						PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] We have come across a peculiar Hardware Name = " + skey);
					}
				}
				catch (Exception e) {
			   		PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHardware ] Exception while constructing the Hardware ManagedObjectComponent. Message = " + e.getMessage());
	            	e.printStackTrace();
		        }
			}
		}
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware] Hardware Map is null from purehw list --all --csv Command");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHardware ] Component Map = " + componentMap);
        return componentMap;
    }
	

	/**
	 * Builds PureStorageHostGroup components from the host group space listing, one per row keyed
	 * by group name. Each capacity and ratio column is converted the same way fetchHost does it.
	 * Every group except the ones excluded below is parented to the array. A parse failure is
	 * logged and gives an empty map.
	 */
	private Map<String, ComponentModel> fetchHostGroup() throws Exception
    {
		final List<String> cmds = new ArrayList<String>();
        cmds.add("purehgroup list --space --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Command List = " + cmds);
        
		final Map<String, String> hostGroupListResp = this.sshConnector.getResponse(cmds);
        final String hostGroupRawOutput = hostGroupListResp.get("purehgroup list --space --csv");
        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group RAW Output = "
        		+ hostGroupRawOutput);
        
        Map<String, Object> hostGroupFormattedOutput = null;
		if (hostGroupRawOutput != null) {
         	final Properties parserRule = new Properties();
            parserRule.put("command", "purehgroup list --space --csv");
            parserRule.put("format", "csv");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.HOST_GROUP_LIST_HEADERS);
            parserRule.put("keyColumn", PureStorageConstants.HOST_GROUP_LIST_HEADERS[0]);
            try {
                hostGroupFormattedOutput = this.parser.parseCLIResponse(new StringBuffer(hostGroupRawOutput), parserRule);
            }
            catch (Exception e) {
    			PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while parsing the output for commands = purehgroup list --space --csv. Message = " + e.getMessage());
    			e.printStackTrace();
    		}
        }
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Output for command - purehgroup list --space --csv is null");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Formatted Output = "
				+ hostGroupFormattedOutput);
		
		final Map<String, ComponentModel> componentMap = new HashMap<String, ComponentModel>();
		if (hostGroupFormattedOutput != null) {
	        for (final Object key : hostGroupFormattedOutput.keySet()) {
	        	final ManagedObjectComponent cmc = new ManagedObjectComponent();
	  	        cmc.setComponentName("PureStorageHostGroup");
    	        final String name = (String)key;
    	        PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Name = " + name);
        		// For group hg1 this yields PureStorageHostGroup_hg1, which matches the
        		// PARENT_NAME that fetchHost builds for hosts in that group.
        		final StringBuffer hostGroupMOName = new StringBuffer("PureStorageHostGroup_").append(name);
				@SuppressWarnings("unchecked")
				final HashMap<String, Object> hostGroupMap = (HashMap<String, Object>)hostGroupFormattedOutput.get((Object)name);
			    final Map<String, Object> hostGroupProps = cmc.getPropertyMap();

                final String size = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[1]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Size = " + size);
            	String formattedSize = null;
        		try {
					// Each conversion failure is logged and leaves its formatted value null.
					// Nothing here is rethrown, so a bad value removes only that one property.
					formattedSize = PureStorageUtil.convertCapacityToGB(size);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Size = "
							+ size + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Size = " + formattedSize);
                final String thinProvisioning = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[2]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Thin Provisioning = "
            			+ thinProvisioning);
            	String formattedThinProvisioning = null;
        		try {
        			formattedThinProvisioning = PureStorageUtil.convertDecimalToPercentage(thinProvisioning);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Thin Provisioning Percent = "
							+ thinProvisioning + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Thin Provisioning = "
                		+ formattedThinProvisioning);
                final String dataReduction = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[3]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Data Reduction = "
            			+ dataReduction);
            	String formattedDataReduction = null;
        		try {
        			formattedDataReduction = PureStorageUtil.convertRatioToDecimal(dataReduction);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Data Reduction Ratio = "
							+ dataReduction + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Data Reduction = "
                		+ formattedDataReduction);
                final String totalReduction = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[4]);
            	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Total Reduction = "
            			+ totalReduction);
            	String formattedTotalReduction = null;
        		try {
        			formattedTotalReduction = PureStorageUtil.convertRatioToDecimal(totalReduction);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Total Reduction Ratio = "
							+ totalReduction + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Total Reduction = "
                		+ formattedTotalReduction);
                final String volumes = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[5]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Volumes = "
                		+ volumes);
            	String formattedVolumes = null;
        		try {
        			formattedVolumes = PureStorageUtil.convertCapacityToGB(volumes);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Volumes = "
							+ volumes + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Volumes = "
                		+ formattedVolumes);
                final String snapshots = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[6]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Snapshots = "
                		+ snapshots);
            	String formattedSnapshots = null;
        		try {
        			formattedSnapshots = PureStorageUtil.convertCapacityToGB(snapshots);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Snapshots = "
							+ snapshots + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Snapshots = "
                		+ formattedSnapshots);
                final String total = (String)hostGroupMap.get(PureStorageConstants.HOST_GROUP_LIST_HEADERS[7]);
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Total = "
                		+ total);
            	String formattedTotal = null;
        		try {
        			formattedTotal = PureStorageUtil.convertCapacityToGB(total);
				}
        		catch (Exception e) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] Exception while formatting the Total = "
							+ total + ". Message = " + e.getMessage());
				}
                PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Formatted Total = "
                		+ formattedTotal);
                
		        hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[0], name);
		        if (formattedSize != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[1], formattedSize);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[1] + " is null");
		        }
		        if (formattedThinProvisioning != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[2], formattedThinProvisioning);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[2] + " is null");
		        }
		        if (formattedDataReduction != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[3], formattedDataReduction);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[3] + " is null");
		        }
		        if (formattedTotalReduction != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[4], formattedTotalReduction);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[4] + " is null");
		        }
		        if (formattedVolumes != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[5], formattedVolumes);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[5] + " is null");
		        }
		        if (formattedSnapshots != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[6], formattedSnapshots);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[6] + " is null");
		        }
		        if (formattedTotal != null) {
		        	hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[7], formattedTotal);
		        }
		        else {
		        	PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] "
		        			+ PureStorageConstants.HOST_GROUP_PROPS[7] + " is null");
		        }
		        // The MO name and parent are set on every group, including groups about to be
		        // excluded below.
		        hostGroupProps.put(PureStorageConstants.HOST_GROUP_PROPS[8], hostGroupMOName.toString());
				hostGroupProps.put("PARENT_NAME", this.arrayMOName);
				
				// A host group without any capacity figures is left out
				if (formattedTotal == null && formattedSize == null && formattedVolumes == null) {
					PureStorageSSHDataCollector.out.warning("[ PureStorageSSHDataCollector - fetchHostGroup ] " + "Size, Total, Volumes are null. Hence excluding this Host Group");
				}
				else {
		        	componentMap.put(hostGroupMOName.toString(), cmc);
				}

			}
		}
		else {
			PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Host Group Map is null from purehgroup list --space --csv Command");
		}
		PureStorageSSHDataCollector.out.info("[ PureStorageSSHDataCollector - fetchHostGroup ] Component Map = " + componentMap);
		return componentMap;
    }
	



    /*
       This method retrieves the snapshot list from the Pure Storage array and builds
       a PureStorageSnapshot component for every snapshot that has a serial number.
    */
    private Map<String, ComponentModel> fetchSnapshot() throws Exception
    {

        /* Get the list of snapshots available for this pure storage array
            purevol list --snap --csv
        */
        List<String> cmds = new ArrayList<String>();
        // The snapshot listing is sent alone, and its output is read back by the same command
        // text.
        cmds.add("purevol list --snap --csv");
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Command List = "+cmds);
        Map<String, String> snapshotListResp = sshConnector.getResponse(cmds);
        String snapshotRawOutput = snapshotListResp.get("purevol list --snap --csv");
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot RAW Output = "+snapshotRawOutput);

        Map<String, Object> snapshotFormattedOutput = null;
        if(snapshotRawOutput!=null)
        {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list --snap --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.SNAPSHOT_HEADERS);
            // Keying on the first header makes each row key the snapshot name. That name becomes
            // both the stored name and the map key.
            parserRule.put("keyColumn", PureStorageConstants.SNAPSHOT_HEADERS[0]);
            try
            {
                // Both catches below only log, so a parse failure leaves the output null and the
                // method returns an empty map.
                snapshotFormattedOutput = parser.parseCLIResponse(new StringBuffer(snapshotRawOutput), parserRule);
            }
            catch(ArrayIndexOutOfBoundsException aiofbe)
            {
                out.warning("[ PureStorageSSHDataCollector - fetchSnapshot ] Array Index Out Of Bound " +
                        "Exception while parsing the output for command = purevol list --snap --csv. Message = "+aiofbe.getMessage());
                aiofbe.printStackTrace();
            }
            catch(Exception e)
            {
                out.warning("[ PureStorageSSHDataCollector - fetchSnapshot ] Exception while parsing " +
                        "the output for commands = purevol list --snap --csv. Message = "+e.getMessage());
                e.printStackTrace();
            }
        }//Check Raw Output is not null
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Output for command - " +
                    "purevol list --snap --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] "+
                "Snapshot Formatted Output = "+snapshotFormattedOutput);

        //Start the construction of the Component Map using the information obtained above
        Map<String,ComponentModel> componentMap = new HashMap<String, ComponentModel>();
        if(snapshotFormattedOutput!=null)
        {
            Iterator iterator = snapshotFormattedOutput.keySet().iterator();
            // These locals are reassigned on every pass, and a new component is created each time,
            // so no property carries over from one snapshot to the next.
            ManagedObjectComponent component;
            String snapshotName; // Used as the key of this snapshot in the Component Map
            String size;
            String source;
            String created;
            String serial;
            while(iterator.hasNext())
            {
                component = new ManagedObjectComponent();
                component.setComponentName("PureStorageSnapshot");
                snapshotName = (String)iterator.next();
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Name = "+snapshotName);
                HashMap snapshotMap = (HashMap) snapshotFormattedOutput.get(snapshotName);
                Map<String, Object> snapshotProps = component.getPropertyMap();
                size = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[1]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Size = "+size);
                source = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[2]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Source = "+source);
                created = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[3]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Created = "+created);
                serial = ((String)snapshotMap.get(PureStorageConstants.SNAPSHOT_HEADERS[4]));
                out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Serial = "+serial);

                // A snapshot whose serial is missing or blank is not added, and its component is
                // simply discarded.
                if( ( serial != null ) && ( ! (serial.trim().equalsIgnoreCase("")) )  )
                {
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[0], snapshotName); // Snapshot Name
                    // Unlike host and volume sizes, the snapshot size is stored as read, with no
                    // conversion to GB. No PARENT_NAME or MO name is set for snapshots.
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[1], size); //Size
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[2], source); //Name - Source
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[3], created); //Name - Created
                    snapshotProps.put(PureStorageConstants.SNAPSHOT_PROPS[4], serial); //Snapshot - Serial


                    // Keyed by the bare snapshot name with no prefix, which is also its key in
                    // allComponentsMap.
                    componentMap.put(snapshotName, component);
                }// Serial Number not null check Ends here
            }//End of While Loop - For each snapshot iterations
        }
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] Snapshot Map is null from purevol list --snap --csv Command");
        }
        out.info("[ PureStorageSSHDataCollector - fetchSnapshot ] "+
            "Component Map = "+componentMap);
        return componentMap;
    }

    /*
       Retrieves the drive list of the array. Rows for bays and NVRAM bays become
       PureStorageDisk components; the total row gives the raw capacity of the array.
    */
    private Map<String, ComponentModel> fetchDisk() throws Exception
    {

        List<String> cmds = new ArrayList<String>();
        // The total option adds a row holding the capacity of all drives together. The loop below
        // uses that row for the array's raw capacity, not as a disk.
        cmds.add("puredrive list --csv --total");
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Command List = "+cmds);
        Map<String, String> diskListResp = sshConnector.getResponse(cmds);
        String diskListRawOutput = diskListResp.get("puredrive list --csv --total");
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk List RAW Output = "+diskListRawOutput);

        Map<String, Object> diskListFormattedOutput = null;
        if(diskListRawOutput!=null)
        {
            //Format the raw output into valuable Map Entries
            Properties metaData = new Properties();
            metaData.put("command", "puredrive list --csv --total"); //Command Used
            metaData.put("format", "csv");
            metaData.put("header1", "false");
            metaData.put("header2", "true");
            metaData.put("header2List", PureStorageConstants.DISK_LIST_HEADERS);
            metaData.put("keyColumn", PureStorageConstants.DISK_LIST_HEADERS[0]);
            // Unlike most other parses here, this one is not wrapped in a try. A parse failure
            // leaves fetchDisk through its throws clause, and fetchAllComponents then keeps the
            // earlier driveCount and arrayRawCapacity.
            diskListFormattedOutput = parser.parseCLIResponse(new StringBuffer(diskListRawOutput),metaData);
        }//Check Raw Output is not null
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchDisk ] Output " +
                    "for command - puredrive list --csv --total is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] "+
            "Disk List Formatted Output = "+diskListFormattedOutput);

        //Start the construction of the Component Map using the information obtained above
        Map<String,ComponentModel> componentMap = new HashMap<String, ComponentModel>();
        if(diskListFormattedOutput!=null)
        {
            Iterator iterator = diskListFormattedOutput.keySet().iterator();
            ManagedObjectComponent component;
            String key;
            while(iterator.hasNext())
            {
                try
                {
                    component = new ManagedObjectComponent();
                    component.setComponentName("PureStorageDisk");
                    key = (String)iterator.next();
                    out.info("[ PureStorageSSHDataCollector - fetchDisk ] Key = "+key);
                    // Only keys containing .BAY or .NVB are treated as drives; for example, a key
                    // of CH0.BAY3 becomes a disk. The test is made on the row key, which is the
                    // first column.
                    if( ( key != null ) && ( ( key.indexOf(".BAY") != -1) ||
                            ( key.indexOf(".NVB") != -1) ) )
                    {
                        HashMap diskMap = (HashMap) diskListFormattedOutput.get(key);
                        Map<String, Object> diskProps = component.getPropertyMap();
                        String diskName = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[0]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Name = "+diskName);

                        StringBuffer diskMOName = new StringBuffer("PureStorageDisk_");
                        diskMOName.append(diskName);

                        String diskType = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[1]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Type = "+diskType);
                        String diskStatus = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[2]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Status = "+diskStatus);
                        String diskCapacity = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[3]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Capacity = "+diskCapacity);
                        // Starts at 0, so a disk whose capacity cannot be converted is still
                        // stored, with capacity 0. Hosts and volumes differ: there, the property
                        // is left out instead.
                        String formattedDiskCapacity = "0";
                        try
                        {
                            formattedDiskCapacity = PureStorageUtil.convertCapacityToGB(diskCapacity);
                        }
                        catch(Exception e)
                        {
                            out.warning("[ PureStorageSSHDataCollector - fetchDisk ] Exception " +
                                    "while formatting Disk Capacity = "+diskCapacity+". Message = "+e.getMessage());
                        }
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Formatted Disk Capacity = "+formattedDiskCapacity);
                        String diskIsDegraded = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[4]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Is Degraded = "+diskIsDegraded);
                        String diskLastFailure = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[5]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Last Failure = "+diskLastFailure);
                        String diskLastEvacCompleted = ((String)diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[6]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Last EVAC Completed = "+diskLastEvacCompleted);
                        diskProps.put(PureStorageConstants.DISK_PROPS[0], diskName); // Disk Name
                        diskProps.put(PureStorageConstants.DISK_PROPS[1], diskType); //SAS, etc.,
                        // Status, degraded flag, last failure and last evacuation go through
                        // SANUtil.sanitizeString. Name and type are stored as read.
                        diskProps.put(PureStorageConstants.DISK_PROPS[2], SANUtil.sanitizeString(diskStatus)); //Status
                        diskProps.put(PureStorageConstants.DISK_PROPS[3],  formattedDiskCapacity); //Capacity
                        diskProps.put(PureStorageConstants.DISK_PROPS[4],  SANUtil.sanitizeString(diskIsDegraded)); //Is Degraded - Yes or No
                        diskProps.put(PureStorageConstants.DISK_PROPS[5],  SANUtil.sanitizeString(diskLastFailure)); //Last Failure
                        diskProps.put(PureStorageConstants.DISK_PROPS[6], SANUtil.sanitizeString(diskLastEvacCompleted)); //Evac Completed
                        diskProps.put(PureStorageConstants.DISK_PROPS[7], diskMOName.toString()); //MO Name
                        diskProps.put("PARENT_NAME", arrayMOName);
                        // Keyed PureStorageDisk_ plus the drive name. The size of the returned map
                        // is what fetchAllComponents uses as driveCount.
                        componentMap.put(diskMOName.toString(),component);
                    }//Disk rows check Ends here
                    else if(( key != null ) && ( key.indexOf("total") != -1))
                    {
                        // Update the raw capacity of the array
                        // The name of the row is total
                        HashMap diskMap = (HashMap) diskListFormattedOutput.get(key);
                        // The total row's capacity column is read as a byte count and converted
                        // with SANCapacityUtil.convertCapacityInBytesToTB. Appending an empty
                        // string turns the result into text.
                        String diskCapacity = ((String) diskMap.get(PureStorageConstants.DISK_LIST_HEADERS[3]));
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Array Total Capacity In Bytes = " + diskCapacity);
                        String formattedDiskCapacity = "0";
                        try {
                            formattedDiskCapacity = SANCapacityUtil.convertCapacityInBytesToTB(diskCapacity)+"";
                        } catch (Exception e) {
                            out.warning("[ PureStorageSSHDataCollector - fetchDisk ] Exception " +
                                    "while formatting Disk Capacity = " + diskCapacity + ". Message = " + e.getMessage());
                        }
                        out.info("[ PureStorageSSHDataCollector - fetchDisk ] Formatted Disk Capacity = " + formattedDiskCapacity);
                        // Overwrites the shared field even when the conversion failed, in which
                        // case the array row then reports a raw capacity of 0.
                        arrayRawCapacity = formattedDiskCapacity;
                    }//Array capacity check - Ends here
                    else
                    {
                        // A row that is neither a drive nor the total row is logged and ignored.
                        out.warning("[ PureStorageSSHDataCollector - fetchDisk ] " +
                                "We have come across a peculiar name for a disk = "+key);
                    }//We have come across a peculiar row
                }//Try block so that one bad row does not stop the other disks
                catch(Exception e)
                {
                    out.warning("[ PureStorageSSHDataCollector - fetchDisk ] " +
                            "Exception while constructing the Disk ManagedObjectComponent. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }//End of While Loop - For each disk iterations
        }
        else
        {
            out.info("[ PureStorageSSHDataCollector - fetchDisk ] Disk Map is null from puredrive list --csv --total Command");
        }
        out.info("[ PureStorageSSHDataCollector - fetchDisk ] "+
            "Component Map = "+componentMap);
        return componentMap;
    }

    /**
     * Fetches the volume related data for the Pure Storage Server.
     * To get the volume information, multiple commands are fired. We need to club the information then or
     * add the required information to the existing map.
     *  Commands Fired
     *  1. purevol list --csv
     *  2. purevol list --space --total --csv
     *  3. puremonitor --csv --size --total
     */
    private Map<String, ComponentModel> fetchVolume() throws Exception {

        /*
            purevol list --csv
        */
        List<String> cmds = new ArrayList<String>();
        // All three commands go in one getResponse call. Each result is then read by its exact
        // command text, so these strings must match those lookups.
        cmds.add("purevol list --csv");
        cmds.add("purevol list --space --total --csv");
        cmds.add("puremonitor --csv --size --total");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Command List = " + cmds);
        // An exception from getResponse ends the method at once, before any of the three outputs
        // is parsed.
        Map<String, String> allCmdsResp = sshConnector.getResponse(cmds);
        String volumeListRAWOutput = allCmdsResp.get("purevol list --csv");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume List = " + volumeListRAWOutput);
        Map<String, Object> volumeListFormattedOutput = null;
        if (volumeListRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_LIST_HEADERS);
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_HEADERS[0]);
            // None of the three parses in this method is guarded. An exception from any of them
            // leaves fetchVolume, and fetchAllComponents logs it and adds no volumes.
            volumeListFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeListRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "purevol list --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume List Formatted Output = " + volumeListFormattedOutput);

        /*
            purevol list --space --total --csv
        */
        String volumeSpaceListRAWOutput = allCmdsResp.get("purevol list --space --total --csv");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume List With Space RAW = " + volumeSpaceListRAWOutput);
        Map<String, Object> volumeSpaceListFormattedOutput = null;
        if (volumeSpaceListRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "purevol list --space --total --csv");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS);
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[0]);
            volumeSpaceListFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeSpaceListRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "purevol list --space --total --csv is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume List With Space Formatted Output = " + volumeSpaceListFormattedOutput);

        String volumeStatsRAWOutput = allCmdsResp.get("puremonitor --csv --size --total");
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume Stats Raw Output = " + volumeStatsRAWOutput);
        Map<String, Object> volumeStatsFormattedOutput = null;
        if (volumeStatsRAWOutput != null) {
            //Format the raw output into valuable Map Entries
            Properties parserRule = new Properties();
            parserRule.put("command", "puremonitor --csv --size --total");
            parserRule.put("format", "csv");
            parserRule.put("header1", "false");
            parserRule.put("header2", "true");
            parserRule.put("header2List", PureStorageConstants.VOLUME_STATS_HEADERS);
            // buildVolumeInformation does not rely on the row keys of the stats output. It matches
            // stats rows to volumes by their Name column.
            parserRule.put("keyColumn", PureStorageConstants.VOLUME_LIST_HEADERS[0]);
            volumeStatsFormattedOutput = parser.parseCLIResponse(new StringBuffer(volumeStatsRAWOutput), parserRule);
        }//Check Raw Output is not null
        else {
            out.info("[ PureStorageSSHDataCollector - fetchVolume ] Output for command - " +
                    "puremonitor --csv --size --total is null");
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] " +
                "Volume Stats Formatted Output = " + volumeStatsFormattedOutput);

        //Construct Volume ComponentModel using all the 3 commands
        Map<String, ComponentModel> finalVolumeMap = null;
        try {
            // Only this step is guarded. A failure here is logged, and finalVolumeMap stays null.
            finalVolumeMap = buildVolumeInformation(volumeListFormattedOutput, volumeSpaceListFormattedOutput, volumeStatsFormattedOutput);
        } catch (Exception e) {
            out.warning("[ PureStorageVolume - fetchVolume ] Exception while constructing Volume " +
                    "Component Map for Volume List = " + volumeListFormattedOutput + ". Volume Space List = " + volumeSpaceListFormattedOutput +". Volume Stats List = "+volumeStatsFormattedOutput+". " +
                    "Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ PureStorageSSHDataCollector - fetchVolume ] Volume Information :\n" + finalVolumeMap);
        // Returns null when buildVolumeInformation threw, and otherwise a map that may be empty.
        return finalVolumeMap;
    }


	/**
	 * Builds PureStorageDirectoryService components from the directory service listing, one per
	 * row, keyed by the first column, which is read as the URI. The URI also serves as UNIQUE_KEY.
	 * Rows with neither URI nor bind user are skipped, and every kept row is parented to the
	 * array. A parse failure is logged and gives an empty map.
	 */
	private Map<String, ComponentModel> fetchDirectoryServices()
			throws Exception {
		List<String> cmds = new ArrayList<String>();
		cmds.add("pureds list --csv");
		out.info("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Command List = "
				+ cmds);

		Map<String, String> dsListResp = sshConnector.getResponse(cmds);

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
			parserRule.put("keyColumn",
					PureStorageConstants.DS_LIST_HEADERS[0]);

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

				// The MO name is built from the row key before the URI column is read; for key ds1
				// it is PureStorageDirectoryService_ds1.
				StringBuffer dsMOName = new StringBuffer(
						"PureStorageDirectoryService_").append(key);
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

				// A row is dropped only when both values are null. A row with a bind user but no
				// URI is kept, with a null UNIQUE_KEY.
				if (dsURI == null && dsBindUser == null) {
					out.warning("[ PureStorageSSHDataCollector - fetchDirectoryServices ] Both DS URI, Bind User are null. Hence excluding this Service");
					continue;
				}

				dsProps.put("UNIQUE_KEY", dsURI);
				dsProps.put(PureStorageConstants.DS_PROPS[0], dsURI);
				dsProps.put(PureStorageConstants.DS_PROPS[1], dsBaseDN);
				dsProps.put(PureStorageConstants.DS_PROPS[2], dsBindUser);
				dsProps.put(PureStorageConstants.DS_PROPS[3], dsCheckPeer);
				// Only the enabled flag is sanitized. URI, base DN, bind user and check peer are
				// stored as read.
				dsProps.put(PureStorageConstants.DS_PROPS[4],
						SANUtil.sanitizeString(dsEnabled));
				dsProps.put(PureStorageConstants.DS_PROPS[5],
						dsMOName.toString());
				dsProps.put("PARENT_NAME", arrayMOName);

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
	 * Builds PureStorageRaidControllerPort components from the port listing, keeping only rows
	 * whose name starts with CT. Each name is split on dots to find the parent controller, the
	 * port index and the port type. Each port's status is looked up in the hwStateProps filled by
	 * fetchHardware. A parse failure is logged and gives an empty map.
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

				// Names that do not start with CT are logged and skipped, so ports named in any
				// other form never reach the map.
				if (key != null && key.startsWith("CT")) {
					HashMap portMap = (HashMap) portFormattedOutput.get(key);

					Map<String, Object> portProps = component.getPropertyMap();

					String portName = (String) portMap
							.get(PureStorageConstants.PORT_LIST_HEADERS[0]);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Name = "
							+ portName);

					StringBuffer parentController = new StringBuffer(
							"PureStorageRaidController_");
					try {
						// For port CT0.FC1, the part before the first dot is CT0, giving
						// PureStorageRaidController_CT0, the same form fetchController uses for
						// that controller's MO name. A null port name makes split throw, and the
						// catch leaves the parent as the bare prefix.
						parentController.append(portName.split("\\.")[0]);
					} catch (Exception e) {
						out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while fetching the Parent Controller . Message = "
								+ e.getMessage());
						e.printStackTrace();
					}

					// Starts at 1 and keeps that value when the name has no second part, or when
					// the second part has no digits, because parsing an empty string throws.
					int portIndex = 1;
					try {
						// Uses the second dotted part with every non-digit removed: FC1 gives 1,
						// and ETH12 gives 12. Any third dotted part is ignored.
						portIndex = Integer.parseInt(portName.split("\\.")[1]
								.replaceAll("\\D+", ""));
					} catch (Exception e) {
						out.warning("[ PureStorageSSHDataCollector - fetchPort ] Exception while finding the Port Index for the Port = "
								+ portName + ". Message = " + e.getMessage());
						e.printStackTrace();
					}

					String portType = "Not Available";
					try {
						// Keeps only the letters of the second part, so FC1 gives FC and ETH12
						// gives ETH. A second part made only of digits gives an empty string. With
						// no second part at all, the value stays Not Available.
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

					// The raw port name serves as UNIQUE_KEY, while the map key carries the
					// PureStorageRaidControllerPort_ prefix.
					portProps.put("UNIQUE_KEY", portName);
					portProps.put(PureStorageConstants.PORT_PROPS[0], portName);
					portProps.put(PureStorageConstants.PORT_PROPS[1], portWWN);
					portProps.put(PureStorageConstants.PORT_PROPS[2], portPortal);
					portProps.put(PureStorageConstants.PORT_PROPS[3], portIQN);
					portProps.put(PureStorageConstants.PORT_PROPS[4],
							portMOName);
					// The index is stored as an Integer object, not as text like the other values.
					portProps.put(PureStorageConstants.PORT_PROPS[5],
							new Integer(portIndex));
					portProps.put("PARENT_NAME", parentController.toString());

					out.info("[ PureStorageSSHDataCollector - fetchPort ] Port Name = "
							+ portName);
					out.info("[ PureStorageSSHDataCollector - fetchPort ] Hardware State Props = "
							+ hwStateProps);

					// Looks the port name up among the hardware names recorded by fetchHardware; a
					// port with no matching hardware row gets Not Available. hwStateProps must
					// already exist here, which fetchAllComponents ensures by running
					// fetchHardware first.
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
	 * Builds PureStorageRaidController components from the controller listing, keeping only rows
	 * whose name starts with CT. Each one is keyed PureStorageRaidController_ plus its name, the
	 * same form fetchPort uses for port parents, and is parented to the array. A parse failure is
	 * logged and gives an empty map.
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

				if (key != null && key.startsWith("CT")) {
					HashMap controllerMap = (HashMap) controllerFormattedOutput
							.get(key);

					Map<String, Object> controllerProps = component
							.getPropertyMap();

					String controllerName = (String) controllerMap
							.get(PureStorageConstants.CONTROLLER_LIST_HEADERS[0]);
					out.info("[ PureStorageSSHDataCollector - fetchController ] Controller Name = "
							+ controllerName);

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
					// The mode is sanitized. Model and version are stored under the product info
					// keys, and the vendor is the fixed text PureStorage.
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[1],
							SANUtil.sanitizeString(controllerMode));
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[1],
							controllerModel);
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[2],
							"PureStorage");
					controllerProps.put(
							PureStorageConstants.PRODUCT_INFO[4],
							controllerVersion);
					// The status is stored twice: sanitized under CONTROLLER_PROPS[4] and
					// unchanged under CONTROLLER_PROPS[6].
					controllerProps.put(
							PureStorageConstants.CONTROLLER_PROPS[4],
							SANUtil.sanitizeString(controllerStatus));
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
	 * Gathers the array listing, the array space listing and one hour of array performance
	 * samples, then hands all three parsed outputs to buildArrayInformation. None of the three
	 * parses is guarded. Any parse exception, like any exception from buildArrayInformation,
	 * leaves this method and is logged by fetchAllComponents.
	 */
	private Map<String, ComponentModel> fetchArray() throws Exception {
		List<String> cmds = new ArrayList<String>();

		cmds.add("purearray list --csv");
		cmds.add("purearray list --space --csv");
		// The historical option asks for samples across the past hour, and buildArrayInformation
		// keeps only the last row of them.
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
			// No keyColumn is set. buildArrayInformation finds the matching row by comparing its
			// Name column with the array name from the space listing.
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

		// The stats output is read from a second getResponse call with the same three-command
		// list, so all three commands run again. Only the monitor entry of this second reply is
		// used.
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

		// Returns whatever buildArrayInformation builds. That map is empty when either the list
		// output or the space output is null.
		finalArrayMap = buildArrayInformation(arrayListFormattedOutput,
				arrayListWithSpaceFormattedOutput, arrayStatsFormattedOutput);
		out.info("[ PureStorageSSHDataCollector - fetchArray ] Array Information :\n"
				+ finalArrayMap);

		return finalArrayMap;
	}



    /**
     * To build the Array Information
     *
     * @param		arrayMap   	Holds information from array list headers
     * @param		spaceMap   	Holds information from array list space headers
     * @param		statsMap  	Holds information from array list stats headers
     *
     * @return    	Map    		Returns the component map with array information
     */
    private Map buildArrayInformation(Map<String, Object> arrayMap, Map<String, Object> spaceMap,
            Map<String, Object> statsMap) throws Exception {
        // Builds the PureStorageRaid component from the space listing. It adds ID, version and
        // revision from the array listing, and the latest performance sample from the stats
        // listing. Capacities are converted to GB, and free capacity and utilization are derived
        // from them. The raw capacity and drive count come from fields set by fetchDisk. Capacity
        // and ratio conversions are not caught here, so one bad value ends the whole method with
        // an exception.
        String methodName = "buildArrayInformation";
        Map<String, ComponentModel> componentMap = new HashMap<>();
        // Nothing is built when arrayMap or spaceMap is null, and the method returns an empty
        // map. Rows come from spaceMap, while arrayMap only supplies ID, version and revision for
        // matching names.
        if (arrayMap != null && spaceMap != null) {
            // Each space row builds a component, but every one is stored under arrayMOName at the
            // end. When there are several rows, only the last row's component remains.
            Iterator iterator = spaceMap.keySet().iterator();
            while (iterator.hasNext()) {
                ManagedObjectComponent component = new ManagedObjectComponent();
                component.setComponentName("PureStorageRaid");
                String key = (String) iterator.next();
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Key = " + key);
                HashMap arraySpaceMap = (HashMap) spaceMap.get(key);
                Map<String, Object> arrayProps = component.getPropertyMap();
                //Array Name
                String arrayName = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[0]);
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Name from Space = " + arrayName);
                //Array Usable Capacity
                String arrayUsableCapacity = null;
                // The try guards only the lookup and cast. The conversion that follows is outside
                // it, so a conversion failure propagates to the caller.
                try {
                    arrayUsableCapacity = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[1]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Usable Capacity from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Usable Capacity = " + arrayUsableCapacity);
                String formattedArrayUsableCapacity = null;
                if (arrayUsableCapacity != null) {
                    formattedArrayUsableCapacity = PureStorageUtil.convertCapacityToGB(arrayUsableCapacity);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Usable Capacity = " + formattedArrayUsableCapacity);
                //Array Thin Provisioning
                String arrayThinProvisioning = null;
                try {
                    arrayThinProvisioning = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[2]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Thin Provisioning from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Thin Provisioning = " + arrayThinProvisioning);
                String formattedArrayThinProvisioning = null;
                if (arrayThinProvisioning != null) {
                    formattedArrayThinProvisioning = PureStorageUtil.convertDecimalToPercentage(arrayThinProvisioning);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Thin Provisioning = " + formattedArrayThinProvisioning);
                //Array Data Reduction
                String arrayDataReduction = null;
                try {
                    arrayDataReduction = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[3]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Data Reduction from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Data Reduction = " + arrayDataReduction);
                String formattedArrayDataReduction = null;
                if (arrayDataReduction != null) {
                    formattedArrayDataReduction = PureStorageUtil.convertRatioToDecimal(arrayDataReduction);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Data Reduction = " + formattedArrayDataReduction);
                //Array Total Reduction
                String arrayTotalReduction = null;
                try {
                    arrayTotalReduction = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[4]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Total Reduction from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Total Reduction = " + arrayTotalReduction);
                String formattedArrayTotalReduction = null;
                if (arrayTotalReduction != null) {
                    formattedArrayTotalReduction = PureStorageUtil.convertRatioToDecimal(arrayTotalReduction);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Total Reduction = " + formattedArrayTotalReduction);
                //Array Volumes
                String arrayVolumes = null;
                try {
                    arrayVolumes = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[5]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Volumes from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Volumes = " + arrayVolumes);
                String formattedArrayVolumes = null;
                if (arrayVolumes != null) {
                    formattedArrayVolumes = PureStorageUtil.convertCapacityToGB(arrayVolumes);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Volumes = " + formattedArrayVolumes);
                //Array Snapshots
                String arraySnapshots = null;
                try {
                    arraySnapshots = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[6]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Snapshots from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Snapshots = " + arraySnapshots);
                String formattedArraySnapshots = null;
                if (arraySnapshots != null) {
                    formattedArraySnapshots = PureStorageUtil.convertCapacityToGB(arraySnapshots);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Snapshots = " + formattedArraySnapshots);
                //Array Shared Space
                String arraySharedSpace = null;
                try {
                    arraySharedSpace = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[7]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Shared Space from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Shared Space = " + arraySharedSpace);
                String formattedArraySharedSpace = null;
                if (arraySharedSpace != null) {
                    formattedArraySharedSpace = PureStorageUtil.convertCapacityToGB(arraySharedSpace);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Shared Space = " + formattedArraySharedSpace);
                //Array System
                String arraySystem = null;
                try {
                    arraySystem = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[8]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array System from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array System = " + arraySystem);
                String formattedArraySystem = null;
                if (arraySystem != null) {
                    formattedArraySystem = PureStorageUtil.convertCapacityToGB(arraySystem);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array System = " + formattedArraySystem);
                //Array Total
                String arrayTotal = null;
                try {
                    arrayTotal = (String) arraySpaceMap.get(PureStorageConstants.ARRAY_LIST_WITH_SPACE_HEADERS[9]);
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while fetching Array Total from Array Space Map = " + arraySpaceMap + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Total = " + arrayTotal);
                String formattedArrayTotal = null;
                if (arrayTotal != null) {
                    formattedArrayTotal = PureStorageUtil.convertCapacityToGB(arrayTotal);
                }
                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Formatted Array Total = " + formattedArrayTotal);
                //Array Free Capacity
                String arrayFreeCapacity = "0";
                try {
                    // Usable minus total in GB, truncated toward zero by toBigInteger: usable
                    // 1000.5 and total 400.2 give 600.3, stored as 600. A total larger than usable
                    // gives a negative number. If either value is null, parseDouble throws, the
                    // catch logs it, and the value stays 0, so it is never null.
                    arrayFreeCapacity = new BigDecimal(Double.parseDouble(formattedArrayUsableCapacity) - Double.parseDouble(formattedArrayTotal)).toBigInteger() + "";
                } catch (Exception e) {
                    out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calaculating the Array Free Capacity from Configured Capacity = " + formattedArrayTotal + ". Used Capacity = " + formattedArrayVolumes + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                
                //Array Name --- Merged From Space Map
                arrayProps.put("UNIQUE_KEY", arrayName);
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[0], arrayName);
                //Array Thin Provisioning --- Merged From Space Map
                if (formattedArrayThinProvisioning != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[2], formattedArrayThinProvisioning);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[2] + " is null");
                }
                //Array Data Reduction --- Merged From Space Map
                if (formattedArrayDataReduction != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[3], formattedArrayDataReduction);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[3] + " is null");
                }
                //Array Total Reduction --- Merged From Space Map
                if (formattedArrayTotalReduction != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[4], formattedArrayTotalReduction);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[4] + " is null");
                }
                //Array Snapshots --- Merged From Space Map
                if (formattedArraySnapshots != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[6], formattedArraySnapshots);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[6] + " is null");
                }
                //Array Shared Space --- Merged From Space Map
                if (formattedArraySharedSpace != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[7], formattedArraySharedSpace);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[7] + " is null");
                }
                //Array System --- Merged From Space Map
                if (formattedArraySystem != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[8], formattedArraySystem);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[8] + " is null");
                }
                //Array Volumes --- Merged From Space Map
                if (formattedArrayVolumes != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[5], formattedArrayVolumes);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[5] + " is null");
                }
                //Array Total --- Merged From Space Map
                if (formattedArrayTotal != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[9], formattedArrayTotal);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[9] + " is null");
                }

                if(arrayFreeCapacity!=null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[13], arrayFreeCapacity);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[13] + " is null");
                }
                // The raw capacity comes from the shared field set by fetchDisk. If fetchDisk
                // found no total row, it holds the value from an earlier run, or the initial 0.0.
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[33], arrayRawCapacity);         //Raw Capacity
                arrayProps.put("SYSTEM_CAPACITY", arrayRawCapacity + " TB");         //Raw Capacity as the Raid row's "<number> TB"
                if (formattedArrayUsableCapacity != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[1], formattedArrayUsableCapacity);
                    // The same GB figure is also stored in TB through
                    // SANCapacityUtil.convertCapacityInGBToTB. The parseDouble here is outside any
                    // try, so text that is not a number ends the method.
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[28], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(formattedArrayUsableCapacity)));         //Configured Capacity in TB
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[1] + " is null");
                }
                //Array Capacity Used (Total)
                if (formattedArrayTotal != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[29], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(formattedArrayTotal)));
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[29] + " is null");
                }
                //Array Free Capacity
                BigInteger arrayFreeCapacityInBI = null;
                if (arrayFreeCapacity != null) {
                    // Free capacity is stored in TB here, and as a whole GB number under
                    // ARRAY_PROPS[31]. Only the BigInteger conversion is guarded; the TB
                    // conversion is not.
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[30], SANCapacityUtil.convertCapacityInGBToTB(Double.parseDouble(arrayFreeCapacity)));
                    try {
                        arrayFreeCapacityInBI = new BigDecimal(Double.parseDouble(arrayFreeCapacity)).toBigInteger();
                    } catch (Exception e) {
                        out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while converting the Array Free Capacity = " + arrayFreeCapacity + " - to big integer. Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] " + PureStorageConstants.ARRAY_PROPS[30] + " is null");
                }
                if (arrayFreeCapacityInBI != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[31], arrayFreeCapacityInBI + "");
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Free Capacity is null");
                }
                //Array Capacity Utlization
                String utilization = null;
                try {
                    // Total divided by usable, times 100, truncated: a total of 400 and a usable
                    // of 1000 give 40. A usable of 0 makes the division Infinity, which BigDecimal
                    // rejects, and a null figure makes valueOf throw. Either way the catch leaves
                    // utilization null and the property unset.
                    utilization = new BigDecimal((Double.valueOf(formattedArrayTotal).doubleValue() / Double.valueOf(formattedArrayUsableCapacity).doubleValue()) * 100).toBigInteger() + "";
                } catch (Exception e) {
                    out.warning("[ Pillarraiddatacollector - " + "fetchRaid" + " ] Exception while calaculation Array Capacity Utilization. Configured Capacity = " + formattedArrayUsableCapacity + ". Used Capacity = " + formattedArrayTotal + ". Message = " + e.getMessage());
                    e.printStackTrace();
                }
                if (utilization != null) {
                    arrayProps.put(PureStorageConstants.ARRAY_PROPS[32], utilization);
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Capacity Utlization is null");
                }
                
                // The array's own MO name is stored as a property. It matches the key under which
                // the component is put in the returned map.
                arrayProps.put(PureStorageConstants.ARRAY_PROPS[14], arrayMOName);

                if (arrayMap != null) {
                    Iterator iterator1 = arrayMap.keySet().iterator();
                    //Array Name from list
                    while (iterator1.hasNext()) {
                        String key1 = (String) iterator1.next();
                        HashMap arrayProductMap = (HashMap) arrayMap.get(key1);
                        String arrayNameFromList = (String) arrayProductMap.get("Name");
                        out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Name from List = " + arrayNameFromList);
                        // Every row of the array listing is compared, ignoring case, with the
                        // space row's name. Only matching rows add ID, version, revision and drive
                        // count; with no match, these stay unset.
                        if (arrayName.equalsIgnoreCase(arrayNameFromList)) {
                            //ID
                            String arrayID = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[1]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array ID = " + arrayID);
                            //Version
                            String arrayVersion = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[2]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Version = " + arrayVersion);
                            //Revision
                            String arrayRevision = (String) arrayProductMap.get(PureStorageConstants.ARRAY_LIST_HEADERS[3]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Revision = " + arrayRevision);

                            //ID --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[3], arrayID);
                            //Version --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[4], arrayVersion);
                            //Revision --- Merged From List
                            arrayProps.put(PureStorageConstants.PRODUCT_INFO[5], arrayRevision);
                            //Drive Count 
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[15], driveCount);
                            // Two more array properties get the fixed text Not Available whenever
                            // a listing row matches.
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[16], "Not Available");
                            arrayProps.put(PureStorageConstants.ARRAY_PROPS[17], "Not Available");
                        }
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Map is null from Array List command");
                }
                //Array Stats Map: only the last row is used
                if (statsMap != null) {
                    // The loop only walks to the final key: the parser keeps the rows in line
                    // order, so that key is the last row.
                    Iterator iterator2 = statsMap.keySet().iterator();
                    String key2 = null;
                    HashMap arrayStatsMap = null;
                    while (iterator2.hasNext()) {
                        key2 = (String) iterator2.next();
                    }
                    if (key2 != null) {
                        // Reads only that last row, so the earlier samples from the hour are
                        // skipped.
                        arrayStatsMap = (HashMap) statsMap.get(key2);
                        if (arrayStatsMap != null) {
                            //Time
                            String time = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[0]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Time = " + time);
                            //Reads
                            String reads = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[1]);
                            // Each rate, IOPS and latency value is passed through
                            // PureStorageUtil.convertToBaseUnit before it is stored. Depth is kept
                            // as read until PureStorageUtil.formatStatValue formats it below.
                            reads = PureStorageUtil.convertToBaseUnit(reads);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Reads = " + reads);
                            //Writes
                            String writes = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[2]);
                            writes = PureStorageUtil.convertToBaseUnit(writes);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Writes = " + writes);
                            //Read IOPS
                            String readIOPS = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[3]);
                            readIOPS = PureStorageUtil.convertToBaseUnit(readIOPS);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Read IOPS = " + readIOPS);
                            //Write IOPS
                            String writeIOPS = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[4]);
                            writeIOPS = PureStorageUtil.convertToBaseUnit(writeIOPS);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Write IOPS = " + writeIOPS);
                            //Read Latency
                            String readLatency = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[5]);
                            readLatency = PureStorageUtil.convertToBaseUnit(readLatency);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Read Latency = " + readLatency);
                            //Write Latency
                            String writeLatency = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[6]);
                            writeLatency = PureStorageUtil.convertToBaseUnit(writeLatency);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Write Latency = " + writeLatency);
                            //Depth
                            String depth = (String) arrayStatsMap.get(PureStorageConstants.ARRAY_STATS_HEADERS[7]);
                            out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Depth = " + depth);

                            //Reads
                            if (reads != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[18], reads);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Reads is null");
                            }
                            //Writes
                            if (writes != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[19], writes);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Writes is null");
                            }
                            //Total Data Rates/Totals
                            String totals = null;
                            try {
                                // Reads plus writes, truncated: 1500.7 and 200.5 make 1701.2,
                                // stored as 1701. A null on either side makes parseDouble throw,
                                // so the total is left out while the separate read and write
                                // values may still be set.
                                totals = new BigDecimal(Double.parseDouble(reads) + Double.parseDouble(writes)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total from reads = " + reads + ", writes = " + writes + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (totals != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[25], totals);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Totals is null");
                            }
                            //Read IOPS
                            if (readIOPS != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[20], readIOPS);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Read IOPS is null");
                            }
                            //Write IOPS
                            if (writeIOPS != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[21], writeIOPS);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Write IOPS is null");
                            }
                            //Total IOPS
                            String iops = null;
                            try {
                                // Summed and truncated the same way as the data totals above. A
                                // missing read or write IOPS value leaves the total IOPS unset.
                                iops = new BigDecimal(Double.parseDouble(readIOPS) + Double.parseDouble(writeIOPS)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total IOPS from read IOPS = " + readIOPS + ", write IOPS = " + writeIOPS + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (iops != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[26], iops);
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Array IOPS is null");
                            }
                            //Read Latency
                            if (readLatency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[22], readLatency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Read Latency is null");
                            }
                            //Write Latency
                            if (writeLatency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[23], writeLatency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Write Latency is null");
                            }
                            //Total Latency
                            String latency = null;
                            try {
                                // Read and write latency are added and truncated the same way. A
                                // missing value on either side leaves the total latency unset.
                                latency = new BigDecimal(Double.parseDouble(readLatency) + Double.parseDouble(writeLatency)).toBigInteger() + "";
                            } catch (Exception e) {
                                out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Exception while calculating the Total Latency from read Latency = " + readLatency + ", write Latency = " + writeLatency + ". Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (latency != null) {
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[27], latency);
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Latency is null");
                            }
                            //Depth
                            if (depth != null) {
                                // Depth is the only stats value formatted with
                                // PureStorageUtil.formatStatValue instead of convertToBaseUnit.
                                arrayProps.put(PureStorageConstants.ARRAY_PROPS[24], PureStorageUtil.formatStatValue(depth));
                            } else {
                                out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Depth is null");
                            }
                        } else {
                            out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Array Stats Map is null");
                        }
                    } else {
                        out.warning("[ PureStorageSSHDataCollector - " + methodName + " ] Last Row Key is null ");
                    }
                } else {
                    out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Array Stats Map is null from Array List command");
                }
                //Product Info
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[0], "PureStorage");
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[1], "Not Available");
                arrayProps.put(PureStorageConstants.PRODUCT_INFO[2], "PureStorage");

                //Added in Component Map
                componentMap.put(arrayMOName, component);
            }
        }
        out.info("[ PureStorageSSHDataCollector - " + methodName + " ] Component Map = " + componentMap);
        return componentMap;
    }
	


    /**
     * Builds the volume component map from the volume list, space and stats data.
     */
    private Map buildVolumeInformation(Map<String,Object> volumeListMOMap, Map<String,Object> volumeSpaceMOMap, Map<String,Object> volumeStatsMOMap) throws Exception {
        // Builds one PureStorageVolume for each row of the volume listing that has a non-blank
        // serial. Its space figures and stats are filled by scanning the whole space and stats
        // outputs for rows whose Name matches the volume name, ignoring case. Volumes without a
        // serial are discarded. Volumes with no matching rows are still returned, with only the
        // listing fields. A null volume listing gives an empty result.
        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] \n\nVolume List Map = "+volumeListMOMap+" \n\nVolume Space Map = "+volumeSpaceMOMap+" \n\nVolume Stats Map = "+volumeStatsMOMap);
        Map<String, ComponentModel> componentModelMap = new HashMap<>();
        if(volumeListMOMap!=null) {
            for (Iterator miter = volumeListMOMap.keySet().iterator(); miter.hasNext(); ) {
                ManagedObjectComponent volumeModel = new ManagedObjectComponent();
                volumeModel.setComponentName("PureStorageVolume");
                String volumeName = (String) miter.next();
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Key = " + volumeName);
                // For volume v1 the MO name is PureStorageVolume_v1, and its text is the key in
                // the returned map.
                StringBuffer moNameBuffer = new StringBuffer("PureStorageVolume");
                moNameBuffer.append("_");
                moNameBuffer.append(volumeName);
                HashMap volumeListRowMap = (HashMap) volumeListMOMap.get(volumeName);
                Map<String, Object> volumePropMap = volumeModel.getPropertyMap();
                String source = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[2]); //Source
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Source = " + source);
                String created = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[3]); //Created
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Created = " + created);
                String serial = (String) volumeListRowMap.get(PureStorageConstants.VOLUME_LIST_HEADERS[4]); //Serial
                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Serial = " + serial);
                if(serial!=null && !serial.trim().equalsIgnoreCase("")) {
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[0], volumeName);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[1], source);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[2], created);
                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[3], serial);
                    if(volumeSpaceMOMap!=null){
                        // Every volume walks every space row, so the cost grows with the number of
                        // volumes times the number of space rows. Each matching row is applied in
                        // turn, and a later match overwrites the figures of an earlier one.
                        for (Iterator vsiter = volumeSpaceMOMap.keySet().iterator(); vsiter.hasNext(); ) {
                            String spaceOrder = (String) vsiter.next();
                            HashMap volumeSpaceRowMap = null;
                            try {
                                volumeSpaceRowMap = (HashMap) volumeSpaceMOMap.get(spaceOrder);
                            } catch(Exception ex){
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while fetching Volume Space Map for this key = "+spaceOrder+". Message = "+ex.getMessage());
                                ex.printStackTrace();
                            }
                            if(volumeSpaceRowMap!=null) {
                                String volumeNameInSM = (String) volumeSpaceRowMap.get("Name"); //Name
                                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Name from Space = " + volumeNameInSM);
                                if (volumeNameInSM.equalsIgnoreCase(volumeName)) {
                                    String size = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[1]); //Size
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Size = " + size);
                                    String convertedSizeInGiB = null;
                                    try {
                                        // Each figure is converted in its own try. A failure is
                                        // logged and leaves only that one property unset.
                                        convertedSizeInGiB = PureStorageUtil.convertCapacityToGB(size);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Size = "+size+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Size = " + convertedSizeInGiB);
                                    String thinProvisioning = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[2]); //Thin Provisioning
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Thin Provisioning = " + thinProvisioning);
                                    String convertedThinProvisioning = null;
                                    try {
                                        convertedThinProvisioning = PureStorageUtil.convertDecimalToPercentage(thinProvisioning);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Thin Provisioning Percentage = "+thinProvisioning+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Thin Provisioning = " + convertedThinProvisioning);
                                    String dataReduction = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[3]); //Data Reduction
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Data Reduction = " + dataReduction);
                                    String convertedDataReduction = null;
                                    try {
                                        convertedDataReduction = PureStorageUtil.convertRatioToDecimal(dataReduction);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Data Reduction Ratio = "+dataReduction+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Data Reduction = " + convertedDataReduction);
                                    String totalReduction = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[4]); //Total Reduction
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Total Reduction = " + totalReduction);
                                    String convertedTotalReduction = null;
                                    try {
                                        convertedTotalReduction = PureStorageUtil.convertRatioToDecimal(totalReduction);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Total Reduction Ratio = "+totalReduction+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Total Reduction = " + convertedTotalReduction);
                                    String volume = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[5]); //Volume
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume  = " + volume);
                                    String convertedVolume = null;
                                    try {
                                        convertedVolume = PureStorageUtil.convertCapacityToGB(volume);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Space = "+volume+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Space = " + convertedVolume);
                                    String snapshots = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[6]); //Snapshots
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Snapshots = " + snapshots);
                                    String convertedSnapshots = null;
                                    try {
                                        convertedSnapshots = PureStorageUtil.convertCapacityToGB(snapshots);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Snapshots = "+snapshots+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Snapshots = " + convertedSnapshots);
                                    String sharedSpace = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[7]); //Shared Space
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Shared Space = " + sharedSpace);
                                    String convertedSharedSpace = null;
                                    try {
                                        convertedSharedSpace = PureStorageUtil.convertCapacityToGB(sharedSpace);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting Volume Shared Space = "+sharedSpace+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Shared Space = " + convertedSharedSpace);
                                    String system = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[8]); //System
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume System = " + system);
                                    String convertedSystem = null;
                                    try {
                                        convertedSystem = PureStorageUtil.convertCapacityToGB(system);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting Volume System = "+system+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume System = " + convertedSystem);
                                    String total = (String) volumeSpaceRowMap.get(PureStorageConstants.VOLUME_LIST_WITH_SPACE_HEADERS[9]); //Total
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Total = " + total);
                                    String convertedTotal = null;
                                    try {
                                        convertedTotal = PureStorageUtil.convertCapacityToGB(total);
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while formatting the Volume Total = "+total+". Message = "+ex.getMessage());
                                    }
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Formatted Volume Total = " + convertedTotal);
                                    if (convertedSizeInGiB != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[4], convertedSizeInGiB);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[4]+" is null");
                                    }
                                    if (convertedThinProvisioning != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[5], convertedThinProvisioning);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[5]+" is null");
                                    }
                                    if (convertedDataReduction != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[6], convertedDataReduction);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[6]+" is null");
                                    }
                                    if (convertedTotalReduction != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[7], convertedTotalReduction);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[7]+" is null");
                                    }
                                    if (convertedVolume != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[8], convertedVolume);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[8]+" is null");
                                    }
                                    if (convertedSnapshots != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[9], convertedSnapshots);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[9]+" is null");
                                    }
                                    if (convertedSharedSpace != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[10], convertedSharedSpace);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[10]+" is null");
                                    }
                                    if (convertedSystem != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[11], convertedSystem);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[11]+" is null");
                                    }
                                    if (convertedTotal != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[12], convertedTotal);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] "+PureStorageConstants.VOLUME_PROPS[12]+" is null");
                                    }
                                }
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Space Map is null for the key = "+spaceOrder);
                            }
                        }
                    } else {
                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Space Map is null from purevol list --space --total --csv command");
                    }
                    // Stats rows are matched the same way as space rows, by comparing the Name
                    // column with the volume name, ignoring case.
                    if(volumeStatsMOMap!=null) {
                        for (Iterator vsmiter = volumeStatsMOMap.keySet().iterator(); vsmiter.hasNext(); ) {
                            String statsOrder = (String) vsmiter.next();
                            HashMap volumeStatsRowMap = null;
                            try {
                                volumeStatsRowMap = (HashMap)volumeStatsMOMap.get(statsOrder);
                            } catch(Exception ex) {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while fetching Stats Map for Key = "+statsOrder);
                                ex.printStackTrace();
                            }
                            if(volumeStatsRowMap!=null) {
                                String volumeNameInSM = (String) volumeStatsRowMap.get("Name"); //Name
                                out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Name from Stats = " + volumeNameInSM);
                                if (volumeNameInSM.equalsIgnoreCase(volumeName)) {
                                    // Each value goes through PureStorageUtil.convertToBaseUnit
                                    // before any null check, and the per-IO columns below are
                                    // converted the same way.
                                    String reads = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[1])); //Reads
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads = " + reads);
                                    String writes = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[2])); //Writes
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes = " + writes);
                                    String readsIOPS = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[3])); //Read IOPS
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read IOPS = " + readsIOPS);
                                    String writeIOPS = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[4])); //Write IOPS
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write IOPS = " + writeIOPS);
                                    String readLatency = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[5])); //read latency
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read Latency = " + readLatency);
                                    String writeLatency = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[6])); //write latency
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write Latency = " + writeLatency);
                                    String readsPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[7])); //reads per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads Per IO = " + readsPerIO);
                                    String writesPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[8])); //writes per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes Per IO = " + writesPerIO);
                                    String totalsPerIO = PureStorageUtil.convertToBaseUnit((String) volumeStatsRowMap.get(PureStorageConstants.VOLUME_STATS_HEADERS[9])); //totals per i/o
                                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals Per IO = " + totalsPerIO);
                                    if (reads != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[13], reads);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads is null");
                                    }
                                    if (writes != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[14], writes);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes is null");
                                    }
                                    String totals = null;
                                    try {
                                        // Reads plus writes, truncated toward zero: 10.6 and 4.6
                                        // make 15.2, stored as 15. If either value is null,
                                        // parseDouble throws and the total is left unset.
                                        totals = new BigDecimal(Double.parseDouble(reads)+Double.parseDouble(writes)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume Totals from reads = "+reads+", writes = "+writes+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if (totals != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[23], totals);
                                    } else {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals is null");
                                    }
                                    if (readsIOPS != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[15], readsIOPS);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read IOPS is null");
                                    }
                                    if (writeIOPS != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[16], writeIOPS);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write IOPS is null");
                                    }
                                    String iops = null;
                                    try {
                                        // Read and write IOPS are added and truncated in the same
                                        // way. A missing value on either side leaves the volume
                                        // IOPS unset.
                                        iops = new BigDecimal(Double.parseDouble(readsIOPS)+Double.parseDouble(writeIOPS)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume IOPS from read IOPS = "+readsIOPS+", write IOPS = "+writeIOPS+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if(iops != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[24], iops);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume IOPS is null");
                                    }
                                    if (readLatency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[17], readLatency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Read Latency is null");
                                    }
                                    if (writeLatency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[18], writeLatency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Write Latency is null");
                                    }
                                    String latency = null;
                                    try {
                                        latency = new BigDecimal(Double.parseDouble(readLatency)+Double.parseDouble(writeLatency)).toBigInteger()+"";
                                    } catch(Exception ex) {
                                        out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Exception while calculating the Volume Latency from read Latency = "+readLatency+", write Latency = "+writeLatency+". Message = "+ex.getMessage());
                                        ex.printStackTrace();
                                    }
                                    if(latency != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[25], latency);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Latency is not available");
                                    }
                                    if (readsPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[19], readsPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Reads Per IO not available.");
                                    }
                                    if (writesPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[20], writesPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Writes Per IO not available.");
                                    }
                                    if (totalsPerIO != null) {
                                        volumePropMap.put(PureStorageConstants.VOLUME_PROPS[21], totalsPerIO);
                                    } else {
                                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Totals Per IO not available");
                                    }
                                    // The MO name and PARENT_NAME are set only when a stats row
                                    // matches, so a volume with no stats row has neither.
                                    volumePropMap.put(PureStorageConstants.VOLUME_PROPS[22], moNameBuffer);
                                    volumePropMap.put("PARENT_NAME", arrayMOName);
                                }
                            } else {
                                out.warning("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Stats Map is null for the Key = "+statsOrder);
                            }
                        }
                    } else {
                        out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Stats Map is null from puremonitor --csv --size --total command");
                    }
                    // The volume is added once its serial check passes, whether or not any space
                    // or stats row matched it.
                    componentModelMap.put(moNameBuffer.toString(), volumeModel);
                } else {
                    out.info("[ PureStorageSSHDataCollector - buildVolumeInformation ] Volume Serial Number is not a valid one. Hence discarding this volume");
                }
            }
        }
        out.info("[ PillarRaidDataCollector - buildVolumeInformation ] Component Map = " + componentModelMap);
        return componentModelMap;
    }

    /**
     * Builds a collector from properties set here, calls fetch methods one after another, and
     * discards the maps they return. Since fetchAllComponents is never called, the map given to
     * the constructor stays empty.
     */
    public static void main(String[] args) throws Exception {

        Properties moProps = new Properties();

        moProps.setProperty("username", "root");
        moProps.setProperty("password", "<password>");
        moProps.setProperty("prompt", "#");
        moProps.setProperty("port", "22");

        LinkedHashMap<String, ComponentModel> allComponenetsDataMap = new LinkedHashMap<>();

        PureStorageSSHDataCollector collector = new PureStorageSSHDataCollector(moProps, allComponenetsDataMap);

        collector.fetchHostGroup();
        collector.fetchController();
        collector.fetchPort();
        collector.fetchDisk();
        collector.fetchVolume();
        collector.fetchSnapshot();
        collector.fetchNetwork();
        collector.fetchHardware();
        collector.fetchHost();
        collector.fetchHostLUNMapping();
        collector.fetchHostGroupHosts();
        collector.fetchHostGroupVolumes();
        collector.fetchDirectoryServices();
    }
}
