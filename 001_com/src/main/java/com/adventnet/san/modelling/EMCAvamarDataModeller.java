/*
 * Discovers an Avamar backup server by reading its management database and records it in the
 * topology and the SAN tables. modelData wraps modelAvamar and turns any escaping exception into a
 * false result. modelAvamar opens the database through EMCAvamarMCDBDataCollector, builds a
 * component map per fetched list, adds a topology object and SAN row for each server, attaches
 * clients, datasets, groups, nodes, plugins and disks to it, then hands the gathered components to
 * addComponents. The metadata model is stored in a field by modelAvamar and read later by
 * addComponents, so addComponents relies on modelAvamar having run first. errorMessage keeps a
 * message key for getErrorMessage after a failed run.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.EMCAvamarMCDBDataCollector;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.EMCAvamarMCDBUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.XMLDaoUtil;
import com.adventnet.security.authorization.Coding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCAvamarDataModeller implements SANDeviceModeller {

    /**
     * Holds a message key, not display text; it stays empty unless a license or database login
     * failure sets it, and it is never reset, so a later successful call still reports the earlier
     * key.
     */
    private String errorMessage = "";
    /**
     * Reused for every server in a run to create the component-side managed object.
     */
    private ManagedObjectService moService = new ManagedObjectService();
    /**
     * Assigned on each modelAvamar call and read by addComponents; when the load yields null,
     * component records are skipped.
     */
    public Model avamarXMLModel = null;
    public XMLDaoUtil daoUtil = new XMLDaoUtil();

    private static Logger out = Logger.getLogger(EMCAvamarDataModeller.class.getName());

    /**
     * Method implemented from SANDeviceModeller interface
     * this will initialze the Modeling process of Avamar Server
     *
     * @param moProps , Properties
     * @param topoApi , TopoAPI
     * @return boolean , true or false based on Success or Failure
     */

    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi)  {
        // The whole property set is logged here, including any credential entries it holds.
        out.info("[ EMCAvamarDataModeller - modelData ] MO Properties = " + moProps);
        // Remains false if modelAvamar throws, so callers only see a boolean and can consult
        // getErrorMessage for a reason.
        boolean isModelled = false;
        try {
            isModelled = modelAvamar(moProps, topoApi);
        } catch (Exception e) {
            out.warning("[ EMCAvamarDataModeller - modelData ] Exception while modelling Avamar Server. Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ EMCAvamarDataModeller - modelData ] Is device modelled? " + isModelled);
        return isModelled;
    }

    /**
     * this will model the Avamar Server by collecting the information from MCDB
     *
     * @param moProps , Properties
     * @param topoApi , TopoAPI
     * @return boolean , true or false based on Success or Failure
     */

    public boolean modelAvamar(Properties moProps, TopoAPI topoApi) throws Exception {

        // Turns true only after at least one server has been fully processed; if every server is
        // skipped as already present, the result is false.
        boolean isModelled = false;

        //ModelId for Avamar
        String modelId = "57";
        // The same id is stamped on the server object, its host node, each disk and the statistics
        // metadata.
        out.info("[ EMCAvamarDataModeller - modelAvamar ] Model ID = " + modelId);

        //Load the Metadata XML for Avamar
        avamarXMLModel = MetaDataXMLUtil.loadDeviceMetadata(modelId);
        out.info("[ EMCAvamarDataModeller - modelAvamar ] Avamar XML Model = " + avamarXMLModel);

        //Collect the Database IP, Username and Password from Properties
        String utilityNodeIP = moProps.getProperty("ipAddress");
        // The utility node address doubles as the database host handed to the collector below.
        out.info("[ EMCAvamarDataModeller - modelAvamar ] Utility Node IP = " + utilityNodeIP);

        String mcdbUsername = moProps.getProperty("mcdb_username");
        out.info("[ EMCAvamarDataModeller - modelAvamar ] MCDB Username = " + Coding.convertToNewBase(mcdbUsername));

        String mcdbPassword = moProps.getProperty("mcdb_password");
        // Only whether a password is present is logged; its value is masked.
        out.info("[ EMCAvamarDataModeller - modelAvamar ] MCDB Password = " + (mcdbPassword != null ? "******" : null));

        // Fixed database port; the properties cannot override it.
        String mcdbPort = "5555";

        // Name of the object the caller asked to add; it is compared with each server name to
        // decide whether a separate host node is needed.
        String moName = moProps.getProperty("name");
        out.info("[ EMCAvamarDataModeller - modelAvamar ] MO Name = " + moName);

        //Instantiate EMCAvamarMCDBDataCollector for Collecting Data from MCDB
        EMCAvamarMCDBDataCollector collector = new EMCAvamarMCDBDataCollector(utilityNodeIP, mcdbPort, mcdbUsername, mcdbPassword, 120);
        // The finally block closes statement and connection on every exit, including an early
        // license return and exceptions from the init or fetch calls.
        try {
        //Initialize the connection URL and register the Database Driver
        collector.initDBConnectionURL();
        // URL setup and driver registration must come before establishConnection, which uses both.
        collector.registerDriver();

        //Establish the Database Connection and Create the Statement
        collector.establishConnection();
        // Connection failures are reported through this flag and the collector's error message
        // rather than by exception; the else branch maps that message to a key.
        boolean isConnected = collector.getConnectionStatus();

        if(isConnected){
            // The statement must exist before any fetch call, and each fetch fills the list its
            // matching getter returns.
            collector.createStatement();

            //Collect Information about the Server
            collector.fetchServerList();

            // Stays null if map building throws, which makes the method return false without
            // touching the topology.
            Map<String,ComponentModel> serverMap = null;

            //Constructing Map For the EMC Avamar Server
            try {
                // Servers are keyed by their hfsaddr column, the same value later used as the
                // server's managed object name.
                serverMap = EMCAvamarMCDBUtil.constructMap(collector.getServerList(),"EMCAvamarServer","hfsaddr");
            } catch (Exception e) {
                out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar server map. Message = " + e.getMessage());
                e.printStackTrace();
            }
            // An empty map passes the null check but the loop below never runs, so the result
            // stays false.
            out.info("[ EMCAvamarDataModeller - modelAvamar ] Server Map = " + serverMap);

            if(serverMap != null){

                // One list is reused for all servers, so it is cleared at the start of each
                // iteration to keep one server's components out of the next server's insert.
                List<ComponentModel> serverComponents = new ArrayList<>();

                //Instantiate ManagedObjectComponent for MO Server
                for (Map.Entry<String,ComponentModel> components : serverMap.entrySet()) {
                    serverComponents.clear();
                    ManagedObjectComponent server = (ManagedObjectComponent) components.getValue();

                    // These settings go on the component model; the ManagedObject built below
                    // receives its own matching values separately.
                    server.setModelId(modelId);
                    server.setType("BackupServer");
                    server.setParentMOName(null);
                    server.setStatusPollEnabled(true);
                    server.setContainer(true);

                    long serverDiscoveredTime = System.currentTimeMillis();
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server Discovered Time = " + serverDiscoveredTime);

                    //Collecting Information About the Server
                    String serverMOName = (String)server.getPropertyMap().get("hfsaddr");
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server MO Name = " + serverMOName);

                    String serverMODisplayName = (String)server.getPropertyMap().get("gsansystemname");
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server MO Display Name = " + serverMODisplayName);

                    Object serverDeviceId = null;
                    Long serverDeviceIdInLong = null;

                    //Check if the Server already added or not
                    try {
                        // An already-known server is skipped completely, with no children, disks
                        // or stats refreshed; if the check itself throws, the exception is logged
                        // and the server is modelled as though absent.
                        if(topoApi.isManagedObjectPresent(serverMOName)){
                            out.warning("[ EMCAvamarDataModeller - modelAvamar ] A Server with this name - " + serverMOName + " already discovered :: Proceeding to the next Server");
                            continue;
                        }else{
                            out.info("[ EMCAvamarDataModeller - modelAvamar ] About to model Server - " + serverMOName);
                        }
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while checking whether the Server is already added or not. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Adding ManagedObject for the Server
                    ManagedObject mObj = new ManagedObject();
                    // Database credentials, login details and timeout are copied from the caller's
                    // properties so the status poller can reconnect later; a missing uClass falls
                    // back to the Avamar status poller class.
                    mObj.setName(serverMOName);
                    mObj.setDisplayName(serverMODisplayName);
                    mObj.setType("BackupServer");
                    mObj.setIsContainer(true);
                    mObj.setTester("usertest");
                    mObj.setUClass(moProps.getProperty("uClass","com.adventnet.san.statuspoll.EMCAvamarStatusPoller"));
                    mObj.setUserProperty("modelId",modelId);
                    mObj.setUserProperty("ipAddress",moProps.getProperty("ipAddress"));
                    mObj.setUserProperty("mcdb_username",moProps.getProperty("mcdb_username"));
                    mObj.setUserProperty("mcdb_password",moProps.getProperty("mcdb_password"));
                    mObj.setUserProperty("username",moProps.getProperty("username"));
                    mObj.setUserProperty("password",moProps.getProperty("password"));
                    mObj.setUserProperty("timeout",moProps.getProperty("timeout"));
                    // parseInt throws when pollInterval is missing or non-numeric; that exception
                    // is not caught here, leaves the loop, closes the connection and makes
                    // modelData return false.
                    mObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                    mObj.setStatusPollEnabled(true);

                    Properties serverMOProps = mObj.getProperties();
                    // The property set is logged before being set back on the object.
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server MO Properties = " + serverMOProps);
                    mObj.setProperties(serverMOProps);

                    //Try to Add the Server ManagedObject
                    try {
                        // A failure adding the server also skips the host node, as both share this
                        // try block, but modelling of the server's records continues below.
                        topoApi.addObject(mObj);
                        // The added host, which sends the traps, stands under the server:
                        // EMCAvamarTrapFilter raises a trap on the parent of the object named after
                        // its sender.
                        if (moName != null && !moName.equals(serverMOName)) {
                            // A separate Node object is created only when the requested name
                            // differs from the server name, since an equal name would already be
                            // the server itself.
                            ManagedObject hostMO = new ManagedObject();
                            hostMO.setName(moName);
                            hostMO.setType("Node");
                            hostMO.setParentKey(serverMOName);
                            hostMO.setUserProperty("modelId", modelId);
                            topoApi.addObject(hostMO);
                        }
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding the Server ManagedObject. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // The component takes the same name as the topology object so records join on
                    // one name.
                    server.setName(serverMOName);
                    server.setDisplayName(serverMODisplayName);

                    // Collects the SAN managed object row for this server; it is written by
                    // DataAccess.add further down.
                    DataObject dataObject = DataAccess.constructDataObject();

                    try {
                        // Failures are logged and the server's SAN row, availability entry and
                        // components are still recorded.
                        moService.createManagedObject(server, topoApi, moProps);
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while creating Managed Object for Server = " + server + ". MO Props = " + moProps + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    try {
                        // Returns the row's generated id, left null if the call throws; the
                        // server, each child component and each disk store this value as their
                        // server or parent id.
                        serverDeviceId = SANDBUtil.addSanManagedObjectRow(dataObject, server.getName(), "NULL", "Not Available", serverDiscoveredTime + "");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding SANManagedObject for Server = " + server + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // Placed into the property map before the server joins the component list, so
                    // the later insert sees the id.
                    server.getPropertyMap().put("server_id", serverDeviceId);

                    //Adding Server to the List of Components
                    serverComponents.add(server);

                    try {
                        //Updating Availability Data for the Server
                        SANAvailabilityAPI.getInstance().initialEntry(server.getName(), serverDiscoveredTime);
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding the initial entry for Availability. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Adding DataObject
                    try {
                        // Persists the server row; the id holder obtained above is read after this
                        // step.
                        DataAccess.add(dataObject);
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding EMC Avamar Server DataObject. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //EMCAvamarServer ServerId
                    try {
                        // If serverDeviceId is null or not a UniqueValueHolder the cast fails, the
                        // warning is logged and serverDeviceIdInLong stays null, which is what
                        // insertStatsMetaData then receives.
                        serverDeviceIdInLong = (Long) ((UniqueValueHolder) serverDeviceId).getValue();
                    }catch(Exception e){
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ]  Exception while getting the long value of the Server Device Id. Message = " + e.getMessage());
                        e.printStackTrace();
                    }


                    //Instantiate ManagedObjectComponent for Clients
                    Map<String,ComponentModel> clientMap = null;

                    collector.fetchClientList();

                    //Constructing Map For the EMC Avamar Client
                    try {
                        // Clients are keyed by client_name; when map building throws, an empty map
                        // replaces it so the loop below runs zero times instead of failing on
                        // null.
                        clientMap = EMCAvamarMCDBUtil.constructMap(collector.getClientList(),"EMCAvamarClient","client_name");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar client map. Message = " + e.getMessage());
                        clientMap = new HashMap<>();
                        e.printStackTrace();
                    }
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Client Map = " + clientMap);

                    for (Map.Entry<String,ComponentModel> clients : clientMap.entrySet()) {
                        ManagedObjectComponent client = (ManagedObjectComponent) clients.getValue();
                        // The raw id holder, not the Long, is stored, matching what the server's
                        // own property map carries.
                        client.getPropertyMap().put("server_id", serverDeviceId);
                        out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Client = " + client);
                        try {
                            serverComponents.add(client);
                        } catch (Exception e) {
                            out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding EMC Avamar Client. Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }


                    //Instantiate ManagedObjectComponent for Dataset
                    Map<String,ComponentModel> datasetMap = null;

                    //Collect information About Datasets
                    collector.fetchDatasetList();

                    //Constructing Map For the EMC Avamar Dataset
                    try {
                        // Datasets are keyed by name; on failure an empty map is substituted so
                        // later steps still run.
                        datasetMap = EMCAvamarMCDBUtil.constructMap(collector.getDatasetList(),"EMCAvamarDataset","name");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar Dataset map. Message = " + e.getMessage());
                        datasetMap = new HashMap<>();
                        e.printStackTrace();
                    }
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Dataset Map = " + datasetMap);

                    for (Map.Entry<String,ComponentModel> datasets : datasetMap.entrySet()) {
                        ManagedObjectComponent dataset = (ManagedObjectComponent) datasets.getValue();
                        dataset.getPropertyMap().put("server_id", serverDeviceId);
                        out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Dataset = " + dataset);
                        try {
                            serverComponents.add(dataset);
                        } catch (Exception e) {
                            out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding EMC Avamar Dataset. Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                    }


                    //Instantiate ManagedObjectComponent for Groups
                    Map<String,ComponentModel> groupMap = null;

                    //Collect information About Groups
                    collector.fetchGroupsList();

                    //Constructing Map For the EMC Avamar Group
                    try {
                        // Groups are keyed by name, with the same empty-map fallback on failure.
                        groupMap = EMCAvamarMCDBUtil.constructMap(collector.getGroupList(),"EMCAvamarGroup","name");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar Group map. Message = " + e.getMessage());
                        groupMap = new HashMap<>();
                        e.printStackTrace();
                    }
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Group Map = " + groupMap);

                    for (Map.Entry<String,ComponentModel> groups : groupMap.entrySet()) {
                        ManagedObjectComponent group = (ManagedObjectComponent) groups.getValue();
                        group.getPropertyMap().put("server_id", serverDeviceId);
                        out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Group = " + group);
                        try {
                            serverComponents.add(group);
                        } catch (Exception e) {
                            out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding EMC Avamar Group. Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    //Instantiate ManagedObjectComponent for Nodes
                    Map<String,ComponentModel> nodeMap = null;

                    //Collect information About Nodes
                    collector.fetchSerialNumberList();

                    //Constructing Map For the EMC Avamar Node
                    try {
                        // Nodes come from the serial number list, keyed by nodeid, with an
                        // empty-map fallback.
                        nodeMap = EMCAvamarMCDBUtil.constructMap(collector.getSerialNumberList(),"EMCAvamarNode","nodeid");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar Node map. Message = " + e.getMessage());
                        nodeMap = new HashMap<>();
                        e.printStackTrace();
                    }
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Node Map = " + nodeMap);

                    for (Map.Entry<String,ComponentModel> nodes : nodeMap.entrySet()) {

                        ManagedObjectComponent node = (ManagedObjectComponent) nodes.getValue();
                        node.getPropertyMap().put("server_id", serverDeviceId);

                        out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Node = " + node);
                        try {
                            serverComponents.add(node);
                        } catch (Exception e) {
                            out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding EMC Avamar Node. Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    //Instantiate ManagedObjectComponent for Plugins
                    Map<String,ComponentModel> pluginMap = null;

                    //Collect information About Plugins
                    collector.fetchPluginList();


                    //Constructing Map For the EMC Avamar Plugin
                    try {
                        // Plugins are keyed by plugin_name, with an empty-map fallback.
                        pluginMap = EMCAvamarMCDBUtil.constructMap(collector.getPluginList(),"EMCAvamarPlugin","plugin_name");
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while constructing avamar Plugin map. Message = " + e.getMessage());
                        pluginMap = new HashMap<>();
                        e.printStackTrace();
                    }
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Plugin Map = " + pluginMap);

                    for (Map.Entry<String,ComponentModel> plugins : pluginMap.entrySet()) {

                        ManagedObjectComponent plugin = (ManagedObjectComponent) plugins.getValue();

                        plugin.getPropertyMap().put("server_id", serverDeviceId);
                        out.info("[ EMCAvamarDataModeller - modelAvamar ] EMC Avamar Plugin = " + plugin);
                        try {
                            serverComponents.add(plugin);
                        } catch (Exception e) {
                            out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding EMC Avamar Plugin. Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                    }


                    // Counts disks added to the DataObject; the count is not used further below.
                    int diskCount = 0;
                    // One DataObject gathers every disk row of this server so they are written
                    // together after the loop.
                    DataObject ddDataObj = DataAccess.constructDataObject();

                    // Disk figures come from the node space list, where each entry is a map of one
                    // disk's columns.
                    collector.fetchNodeSpaceList();
                    ArrayList nodeSpaceList = null;
                    try {
                        nodeSpaceList = collector.getNodeSpaceList();
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelData ] Exception while fetching the Disk List. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    //Iterate through the List of Disks
                    if (nodeSpaceList != null) {

                        for(int i = 0 ; i < nodeSpaceList.size() ; i++){

                            // A null entry is logged and skipped without ending the loop.
                            HashMap diskMap = (HashMap)nodeSpaceList.get(i);

                            //Check Whether the Disk Exist or not in the List
                            if (diskMap != null) {

                                //Collecting Other Information About Disk
                                Double diskCapacityInDouble = (Double) diskMap.get("capacity_mb");
                                String diskCapacityInMB = diskCapacityInDouble + "";

                                Double diskUsedCapacityInDouble = (Double) diskMap.get("used_mb");
                                String diskUsedCapacityInMB = diskUsedCapacityInDouble + "";

                                // Free space is capacity minus used space, for example 1000.0 MB
                                // minus 250.0 MB gives "750.0"; if either value is absent,
                                // unboxing throws, which is not caught here and ends the call
                                // through modelData's catch.
                                Double diskFreeCapacityInDouble = (diskCapacityInDouble - diskUsedCapacityInDouble);
                                String diskFreeCapacityInMB = diskFreeCapacityInDouble + "";

                                // A missing disk number becomes the text "null" through the string
                                // concatenation.
                                String diskNumber = (Integer) diskMap.get("disk") + "";

                                String diskReadOnly = (Integer) diskMap.get("diskreadonly") + "";

                                String node = (String) diskMap.get("node");

                                // The disk name joins node and disk number, for example node "n1"
                                // and disk 3 give "n1 - 3" and the display name "Node - n1 : Disk
                                // - 3"; this name also serves as the statistics key.
                                String diskMOName = node + " - " + diskNumber;

                                String diskMODisplayName = "Node - " + node + " : Disk - " + diskNumber;

                                //Setting the properties of Disk Drive in Properties
                                Properties diskMOProps = new Properties();
                                // The disk is attached under the server by its topology name and
                                // by the server's row id.
                                diskMOProps.put("MO_PARENT_NAME", serverMOName);
                                diskMOProps.put("MO_NAME", diskMOName);
                                diskMOProps.put("MO_DISPLAY_NAME", diskMODisplayName);
                                diskMOProps.put("MO_TYPE", "DISK");
                                diskMOProps.put("MO_IS_CONTAINER", "false");
                                diskMOProps.put("MO_MODEL_ID", modelId);
                                diskMOProps.put("PARENT_ID", serverDeviceId);
                                diskMOProps.put("STATS_KEY", diskMOName);
                                diskMOProps.put("RAW_CAPACITY", diskCapacityInMB);
                                diskMOProps.put("CONFIGURED_CAPACITY", diskCapacityInMB);
                                diskMOProps.put("USED_CAPACITY", diskUsedCapacityInMB);
                                diskMOProps.put("FREE_CAPACITY", diskFreeCapacityInMB);

                                try {
                                    // A license limit stops modelling at once: the key is set, the
                                    // method returns false, and this server's disk rows,
                                    // components and stats metadata are not written, while servers
                                    // already processed remain.
                                    SANDiskUtil.addDiskDrive(ddDataObj, modelId, diskMOProps);
                                } catch (LicenseException e) {
                                    out.warning("[ EMCAvamarDataModeller - modelAvamar ] License limit exceeded exception. Message = " + e.getMessage());
                                    errorMessage = "opstor.admin.license.disk.limit.exceeded";
                                    return false;
                                } catch (Exception e) {
                                    out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding disk Drive. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                                out.info("[ EMCAvamarDataModeller - modelAvamar ] Successfully added drive " + diskMOName + " attributes to the DO");
                                diskCount++;

                            }else{
                                out.warning("[ EMCAvamarDataModeller - modelAvamar ] Disk Map is null");
                            }

                        }

                        //Add DataObject
                        try {
                            // Written once after all disks are collected; a failure here loses
                            // every disk row of this server.
                            DataAccess.add(ddDataObj);
                        } catch (Exception ex) {
                            out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding disk data into DB. Message = " + ex.getMessage());
                            ex.printStackTrace();
                        }

                    }else{

                        // Reached only when the getter threw; an empty list instead takes the
                        // branch above and writes an empty DataObject.
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Disk list is empty");
                    }


                    //Adding components using the Avamar metadata model
                    try {
                        // Inserts the server and all its child components in one call, after the
                        // server's id was placed into each of them.
                        addComponents(serverComponents);
                    } catch (Exception e) {
                        out.warning("[ EMCAvamarDataModeller - modelAvamar ] Exception while adding components. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Model Id = " + modelId);
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server MO Name = " + serverMOName);
                    out.info("[ EMCAvamarDataModeller - modelAvamar ] Server Device Id In Long = " + serverDeviceIdInLong);
                    // Registers statistics metadata for the server under the Avamar stats name
                    // with the numeric id read earlier, which may be null.
                    StatisticsPollUtil statisticsUtil = new StatisticsPollUtil(modelId, "EMC_AVAMAR_STATS");
                    statisticsUtil.insertStatsMetaData(serverMOName,serverDeviceIdInLong);

                    isModelled = true;


                }

            }else{
                // Only a failed map build reaches here; a connection failure is handled by the
                // outer else.
                isModelled = false;
            }


        }else{
            isModelled = false;

            // A connection failure leaves errorMessage unchanged unless the collector message
            // contains one of two known phrases.
            out.info("[ EMCAvamarDataModeller - modelAvamar ] Error Message = " + collector.getErrorMessage());

            if(collector.getErrorMessage() != null){

                // Phrases are matched by substring, so extra text around them in the driver
                // message is tolerated.
                if(collector.getErrorMessage().indexOf("Authentication failed for user ") != -1){
                    //Set Error Message as MCDB Authentication Failed
                    errorMessage = "opstor.admin.emc.avamar.mcdb.authentication.failed";
                }else if(collector.getErrorMessage().indexOf("This host is not configured to access the DB Server") != -1){
                    //Set Error Message as MCDB Host Access Denied
                    errorMessage = "opstor.admin.emc.avamar.mcdb.host.access.denied";
                }
            }
        }


        } finally {
            //Close the Statement and Connection
            collector.closeStatement();
            // The statement is closed before the connection that created it.
            collector.closeConnection();
        }

        return isModelled;
    }

    /**
     * this will insert the Component Records using the Avamar metadata model
     *
     * @param components
     */

    private void addComponents(List<ComponentModel> components)  {
        // Any failure inside the insert is logged and swallowed, so modelAvamar carries on to the
        // statistics step.
        try {
            out.info("[ EMCAvamarDataModeller - addComponents ] Component to add :" + components);

            // Null when the metadata could not be loaded; the components are then silently not
            // inserted.
            if (avamarXMLModel != null) {
                daoUtil.insertRecord(components, avamarXMLModel);
            }
        } catch (Exception e) {
            out.warning("[ EMCAvamarDataModeller - modelData ] Exception while adding the components. Message = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * this will return Error Message in String
     *
     * @return String , Error Message
     */

    @Override
    public String getErrorMessage() {
        // Returns the last key set by any earlier call on this instance, or an empty string if
        // none was set.
        return errorMessage;
    }

}
