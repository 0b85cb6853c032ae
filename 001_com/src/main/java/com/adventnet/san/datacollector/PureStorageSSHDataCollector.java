package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import com.me.san.engine.cli.parser.CLIParserImpl;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Collects component data from a Pure Storage array over SSH. Each fetch result is merged into the
 * caller's component map, keyed by whatever keys the fetch methods return.
 */
public class PureStorageSSHDataCollector {

    private static Logger out = Logger.getLogger(PureStorageSSHDataCollector.class.getName());

    private CLIHelper sshConnector;

    private CLIParser parser;

    private String ip = null;
    private String username = null;
    private String password = null;
    private String prompt = null;
    private String port = null;
    private String arrayMOName = null;
    private int driveCount = 0;

    private Properties hwStateProps = null;

    private String arrayRawCapacity = "0.0";

    private LinkedHashMap<String, ComponentModel> allComponentsMap = null;

    /**
     * The caller keeps ownership of componentMap; the collector adds entries to it and never
     * replaces it. If collectorProps is null, each lookup below throws, is logged and is
     * swallowed, so every connection field stays null.
     */
    public PureStorageSSHDataCollector(Properties collectorProps, LinkedHashMap<String, ComponentModel> componentMap) throws Exception {

        // Copy of the properties with the password masked, used only for logging
        Properties maskedProps = null;
        // The masked copy exists only for log lines, so the password never reaches the log. The
        // original properties are left untouched.
        if (collectorProps != null) {
            maskedProps = new Properties();
            maskedProps.putAll(collectorProps);
            // Properties.putAll copies only the table entries, not default values, so only a
            // password stored directly is found and masked here.
            if (maskedProps.containsKey("password")) {
                maskedProps.put("password", "*****");
            }
        }

        out.info("[ PureStorageSSHDataCollector ] Collector Props = " + maskedProps);

        allComponentsMap = componentMap;

        try {

            // A name of "array1" gives "PureStorageRaid_array1". A missing name appends the text
            // "null", giving "PureStorageRaid_null".
            arrayMOName = new StringBuffer("PureStorageRaid_").append(collectorProps.getProperty("name")).toString();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector ] Exception while getting the Array MO Name from Properties = " + maskedProps + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        try {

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

        // The helper receives the key "ipaddress" in lower case, even though the property is read
        // as "ipAddress". The port is passed on as a string.
        Map<String, String> cliParams = new HashMap<>();

        cliParams.put("ipaddress", ip);
        cliParams.put("username", username);
        cliParams.put("password", password);
        cliParams.put("prompt", prompt);
        cliParams.put("port", port);

        // The helper is built even when some values are null. A missing value only shows up once a
        // command is run.
        sshConnector = new RemoteCLIHelperImpl(cliParams);

        parser = new CLIParserImpl();
    }

    /**
     * Each fetch is isolated. A failure is logged, that map stays null, and the remaining fetches
     * still run. allComponentsMap must be non-null, or the first putAll throws
     * NullPointerException out of this method.
     */
    public void fetchAllComponents() throws Exception {

        Map<String, ComponentModel> diskMap = null;

        try {

            // Disks are fetched first so that driveCount is set before the hardware and array
            // fetches run.
            diskMap = fetchDisk();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Disk Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map = " + diskMap);

        if (diskMap != null) {

            // driveCount keeps its previous value when the disk fetch fails.
            driveCount = diskMap.size();

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map is null");
        }

        Map<String, ComponentModel> hwMap = null;

        try {

            hwMap = fetchHardware();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Hardware Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Hardware Map = " + hwMap);

        Map<String, ComponentModel> arrayMap = null;

        try {

            arrayMap = fetchArray();

        } catch (Exception e) {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Exception while fetching Array Information. Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Array Map = " + arrayMap);

        // allComponentsMap is a LinkedHashMap, so the order of these putAll calls fixes its
        // iteration order. That order is array, controller, port, disk, volume, snapshot, network,
        // host group, host, hardware, directory services, host LUN. On a duplicate key the later
        // putAll overwrites the earlier entry.
        if (arrayMap != null) {

            allComponentsMap.putAll(arrayMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Array Map is null");
        }

        Map<String, ComponentModel> controllerMap = null;

        try {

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

        // Disks were fetched first but are inserted here, after ports.
        if (diskMap != null) {

            allComponentsMap.putAll(diskMap);

        } else {

            out.warning("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map is null");
        }

        out.info("[ PureStorageSSHDataCollector - fetchAllComponents ] Disk Map = " + diskMap);

        Map<String, ComponentModel> volumeMap = null;

        try {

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

        // Hardware was fetched second but is inserted here, after hosts.
        if (hwMap != null) {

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
    }

    /**
     * Runs each fetch directly, without merging into the map. No ipAddress is set, so the helper
     * gets a null address. This also calls fetchHostGroupHosts and fetchHostGroupVolumes, which
     * fetchAllComponents does not call.
     */
    public static void main(String[] args) throws Exception {

        Properties moProps = new Properties();

        moProps.setProperty("username", "root");
        moProps.setProperty("password", "<password>");
        moProps.setProperty("prompt", "#");
        moProps.setProperty("port", "22");

        LinkedHashMap<String, ComponentModel> allComponenetsDataMap = new LinkedHashMap<>();

        PureStorageSSHDataCollector collector = new PureStorageSSHDataCollector(moProps, allComponenetsDataMap);

        // The returned maps are discarded, and an exception from any fetch ends the run.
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
