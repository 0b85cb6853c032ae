/*
 * Collects status and statistics for a backup server during a status test. test reads the managed
 * object's address and MCDB credentials, opens a connection and statement on an
 * EMCAvamarMCDBDataCollector, and hands it to poll; when no connection is made it pings the host
 * and may raise an event instead. poll reads the server, client, group, plugin, node-space and
 * node-utilization lists from the collector in that order, turns each value into text and files it
 * in a per-statistic StatisticsModel keyed by instance name. Disk rows also become disk object
 * properties sent to SANDiskUtil in one batch. The collector is closed before the models are
 * stored through the pollUtil field, which test sets on each call before poll reads it.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.EMCAvamarMCDBDataCollector;
import com.adventnet.san.event.util.EventModel;
import com.adventnet.san.event.util.EventUtilImpl;
import com.adventnet.san.event.util.EventUtilInterface;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.EMCAvamarMCDBUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;
import com.adventnet.security.authorization.Coding;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Implements UserTester, whose test method is the entry point; poll and pingDeviceAndGenerateEvent
 * are private helpers reached only through test. An instance holds the event utility and the
 * current StatisticsPollUtil, so calls to test on one instance share both fields.
 */
public class EMCAvamarStatusPoller implements UserTester {

    /**
     * Created once per poller instance and used only by pingDeviceAndGenerateEvent to raise the
     * unreachable-server event.
     */
    private EventUtilInterface eventUtil = new EventUtilImpl();

    /**
     * Reassigned at the start of every test call and read by the storing loop at the end of poll.
     * If the StatisticsPollUtil constructor throws, the field keeps the value from the previous
     * call, which is null on the first call.
     */
    private StatisticsPollUtil pollUtil = null;

    /**
     * Shared by all instances; every log line carries a bracketed tag naming the class and the
     * method that wrote it.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.EMCAvamarStatusPoller");


    /**
     * Runs one status check for the managed object and returns the severity that
     * SANDBUtil.getOldSeverity held for its SERVER_STATUS entity before this check, or -1 when the
     * name or that severity could not be read. Neither a finished poll nor a raised ping event
     * changes the returned value. With a connection the work goes to poll; without one, to
     * pingDeviceAndGenerateEvent.
     */
    @Override
    public int test(ManagedObject mo, TopoAPI topoApi) {
        out.info("[ EMCAvamarStatusPoller - test ] Inside test method");

        // Stays null if getName throws; the null check further down then ends the call with -1
        // before any property is read.
        String moName = null;
        // -1 is kept when the severity lookup throws, so a failed lookup and a missing name give
        // the same return value.
        int severity = -1;

        try {
            moName = mo.getName();
        }
        catch (Exception e) {
            out.warning("[ EMCAvamarStatusPoller - test ] Exception while fetching the ManagedObject Name from ManagedObject = " + mo + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        out.info("[ EMCAvamarStatusPoller - test ] MO Name = " + moName);
        try {
            // The same literal "57" also appears as MO_MODEL_ID on each disk and as the first
            // argument of SANDiskUtil.updateDiskDrives in poll. The poll util is built before any
            // connection is tried, even on the path that only pings.
            pollUtil = new StatisticsPollUtil("57", "EMC_AVAMAR_STATS");    
        }
        catch (Exception e) {
            out.warning("[ EMCAvamarStatusPoller - test ] Exception while initializing the Statistics Poll Util. Message = " + e.getMessage());
            e.printStackTrace();
        }

        // Used twice: as the key for the stored severity lookup and as the source of the event
        // raised when the host cannot be pinged.
        String entity = "SERVER_STATUS";

        try {
            severity = SANDBUtil.getOldSeverity(moName, entity);
        }
        catch (Exception e) {
            out.warning("[ EMCAvamarStatusPoller - test ] Exception while fetching the Serverity for ManagedObject = " + moName + ". Entity = SERVER_STATUS. Message = " + e.getMessage());
            e.printStackTrace();
        }

        // Everything that needs the name, including reading the managed object's properties, sits
        // inside this branch.
        if (moName != null) {
            Properties moProps = mo.getProperties();

            // ipAddress, mcdb_username and mcdb_password come from the managed object's
            // properties; a missing key gives null from getProperty, which is passed on to the
            // collector unchanged.
            String utilityNodeIP = moProps.getProperty("ipAddress");
            out.info("[ EMCAvamarStatusPoller - test ] Utility Node IP Address = " + utilityNodeIP);
            String mcdbUsername = moProps.getProperty("mcdb_username");
            // The username is logged only after passing through Coding.convertToNewBase, and the
            // password line prints asterisks rather than the value.
            out.info("[ EMCAvamarStatusPoller - test ] MCDB Username = " + Coding.convertToNewBase(mcdbUsername));
            String mcdbPassword = moProps.getProperty("mcdb_password");
            out.info("[ EMCAvamarStatusPoller - test ] MCDB Password = ******");
            // The port is fixed here rather than read from the managed object, so every poll uses
            // 5555 whatever the object's properties hold.
            String mcdbPort = "5555";

            // Arguments go in the order address, port, username, password, then 120; the port is
            // passed as text.
            EMCAvamarMCDBDataCollector collector = new EMCAvamarMCDBDataCollector(utilityNodeIP, mcdbPort, mcdbUsername, mcdbPassword, 120);
            // The three set-up calls run in this order: the connection URL is built, the driver
            // registered, then the connection opened. Their outcome is read afterwards through
            // getConnectionStatus, not from any return value.
            collector.initDBConnectionURL();
            collector.registerDriver();
            collector.establishConnection();

            // A false status sends the check to the ping path; poll is reached only when the
            // collector reports a connection.
            if (collector.getConnectionStatus()) {

                // The statement is created before poll, which runs the collector's fetch calls and
                // closes both the statement and the connection itself on its normal path.
                collector.createStatement();

                // poll declares no checked exceptions, so the RuntimeException caught here covers
                // what can escape it, for example a ClassCastException from a disk or node column
                // of an unexpected type. The statement and connection are closed before
                // rethrowing, and the failure still reaches the caller of test.
                try {
                    poll(moName, collector);
                }
                catch (RuntimeException e) {
                    collector.closeStatement();
                    collector.closeConnection();
                    throw e;
                }
            }
            else {
                String pingFailureMessage = "SERVER - " + moName + "is not pingable";

                // This path runs only when the collector reports no connection; a poll that fails
                // after connecting does not reach it.
                pingDeviceAndGenerateEvent(moName, entity, severity, pingFailureMessage);
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - test ] ManagedObject name is null");
            // Returns without creating a collector or touching the ping path.
            return -1;
        }

        // This is the severity read before polling; nothing in test or its helpers assigns it
        // again.
        return severity;
    }


    /**
     * Builds one StatisticsModel per statistic name, fills the models section by section from the
     * collector, closes the collector, then stores every model under moName. Most values are
     * converted inside their own try, so a missing or bad value is logged and skipped while the
     * rest of the section continues. Casts made outside any try, in the disk and node sections,
     * throw out of poll instead and end it before anything is stored.
     */
    private void poll(String moName, EMCAvamarMCDBDataCollector collector) {
        // Kept as a boxed Long so a failed lookup shows as null; the value is later used as each
        // disk's PARENT_ID and passed to SANDiskUtil.updateDiskDrives.
        Long serverDeviceIdInLong = null;

        try {
            // On failure this stays null, and the disk properties are then built without PARENT_ID.
            serverDeviceIdInLong = SANDBUtil.getDeviceIdFromMOName(moName);
        }
        catch(Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Device ID for MO = " + moName + ". Message = " + e.getMessage());
            e.printStackTrace();
        }

        // Maps each statistic name to its model. Every name used later with modelTable.get must
        // appear in one of the two arrays below; get returns null for any other name, and the
        // chained call then throws a NullPointerException outside any try, ending poll.
        Hashtable<String, StatisticsModel> modelTable = new Hashtable<String, StatisticsModel>();

        // Here, configuring Performance Statistics
        String performanceStatisticsArr[] = new String[]{"SERVER_OverallUtilization", "SERVER_DataProtected", "DISK_StripesUsedCapacity", "DISK_UsedCapacity", "DISK_FreeCapacity", "DISK_Utilization", "NODE_UtilizationByOS", "NODE_UtilizationByUser", "NODE_DiskReads", "NODE_DiskWrites", "NODE_LoadAverage", "NODE_NetworkReceivedKB", "NODE_NetworkTransmittedKB", "NODE_Utilization"};

        // These performance statistics get an instance value map, so their later puts go through
        // getInstanceValueMap; the values are whole-number text keyed by server, disk or node
        // instance name.
        for (String performanceStatistics : performanceStatisticsArr) {
            StatisticsModel model = new StatisticsModel();
            model.setStatisticsName(performanceStatistics);
            Map<String, String> statisticsMap = new HashMap<String, String>();
            // A new empty map per statistic per poll, so values from an earlier run never carry
            // over, and a statistic with no rows in this run is still stored with an empty map.
            model.setInstanceValueMap(statisticsMap);
            modelTable.put(performanceStatistics, model);
        }

        // Here configuring Polled Data Statistics
        String polledDataArr[] = new String[]{"SERVER_LastUpdate", "NODE_State", "NODE_PingTime", "CLIENT_AgentVersion", "CLIENT_AllowOvertime", "CLIENT_AllowUserInitSnapupFileSel", "CLIENT_AllowUserInitSnapups", "CLIENT_BackedUpTimeStamp", "CLIENT_CanPage", "CLIENT_CheckinTimeStamp", "CLIENT_Id", "CLIENT_Address", "CLIENT_DatasetOverride", "CLIENT_Enabled", "CLIENT_HasSnapups", "CLIENT_Modified", "CLIENT_OverrideUserInitRetPolicy", "GROUP_Enabled", "GROUP_FailedStop", "GROUP_Modified", "GROUP_Priority", "GROUP_ReadOnly", "GROUP_RetentionName", "GROUP_RetentionDomain", "GROUP_RetryCount", "GROUP_RunOnce", "GROUP_ScheduleName", "GROUP_ScheduleDomain", "GROUP_SkipNext", "GROUP_TargetDPN", "GROUP_Timeout", "PLUGIN_BackedUpTime", "PLUGIN_Build", "PLUGIN_LastUpdatedTime", "PLUGIN_Version"};

        // Polled-data names get a string value map instead; the server, client, group, plugin and
        // node sections put their text values there through getStringValueMap.
        for (String polledData : polledDataArr) {
            StatisticsModel model = new StatisticsModel();
            model.setStatisticsName(polledData);
            Map<String, String> statisticsMap = new HashMap<String, String>();
            model.setStringValueMap(statisticsMap);
            modelTable.put(polledData, model);
        }

        // Server map, Polled data and Performance Statistics.
        /*
         * server map will be used for
         * --> Fetching the instance name from hfsaddr
         * --> Fetching  Last Updated Time from lastupdate
        */
        collector.fetchServerList();
        // Stays null if constructMap throws, and the whole server section is then skipped with a
        // warning.
        Map<String, ComponentModel> serverMap = null;

        try {
            // constructMap is given the fetched server list, a type name and "hfsaddr", the same
            // key the loop reads below as the instance name.
            serverMap = EMCAvamarMCDBUtil.constructMap(collector.getServerList(), "EMCAvamarServer", "hfsaddr");
        }
        catch (Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while constructing the EMC Avamar Server Map. Message = " + e.getMessage());
            e.printStackTrace();
        }

        if (serverMap != null) {

            // A raw Iterator and Map.Entry are used, so the cast of each value to
            // ManagedObjectComponent is checked only when it runs; a value of another type throws
            // ClassCastException out of poll, since the cast is outside any try.
            Iterator serverIter = serverMap.entrySet().iterator();

            while (serverIter.hasNext()) {
                Map.Entry servers = (Map.Entry) serverIter.next();
                ManagedObjectComponent server = (ManagedObjectComponent) servers.getValue();
                Map serverPropertyMap = server.getPropertyMap();

                // A server component whose property map is null is passed over without a warning,
                // unlike the client, group and plugin loops, which log one.
                if (serverPropertyMap != null) {
                    String instanceName = null;

                    try {
                        // A (String) cast of a missing key gives null without an exception, so the
                        // try only catches a value of another type; both cases end at the null
                        // check below.
                        instanceName = (String) serverPropertyMap.get("hfsaddr");
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Instance Name for Server. Server Property Map = " + serverPropertyMap);
                        e.printStackTrace();
                    }

                    // Servers without an hfsaddr are skipped entirely, including their utilization
                    // and data-protected values, because every server statistic is keyed by that
                    // name.
                    if (instanceName != null) {
                        // Fetching the last Updated Time
                        String lastUpdatedTime = null;

                        try {
                            // A missing lastupdate makes toString throw a NullPointerException,
                            // which is caught and leaves the text null. A present value is stored
                            // in Timestamp.toString form, yyyy-mm-dd hh:mm:ss followed by the
                            // fractional seconds.
                            lastUpdatedTime = (((Timestamp) serverPropertyMap.get("lastupdate")).toString());
                        }
                        catch (Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Last updated time. Server Property Map = " + serverPropertyMap);
                            e.printStackTrace();
                        }
                        if (lastUpdatedTime != null) {
                            modelTable.get("SERVER_LastUpdate").getStringValueMap().put(instanceName, lastUpdatedTime);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Last Updated Time = " + lastUpdatedTime + "is null");
                        }

                        // Fetching the Overall Server Utilization
                        collector.fetchOverallServerUtilization();
                        // fetchOverallServerUtilization takes no server argument and is called
                        // again for each server in the loop; whatever the getter returns after it
                        // is stored under the current server's instance name.
                        String overallServerUtilization = null;

                        try {
                            // toBigInteger drops the fraction toward zero, so a utilization of
                            // 73.9 is stored as "73". A null from the getter throws inside the try
                            // and leaves the text null.
                            BigInteger overallServerUtilizationInBI = (collector.getOverallServerUtilization()).toBigInteger();
                            //Converting BigInteger to String
                            overallServerUtilization = overallServerUtilizationInBI + "";
                        }
                        catch (Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting overallServerUtilization in BigDecimal = " + collector.getOverallServerUtilization() + " to BigInteger. Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        if (overallServerUtilization != null) {
                            modelTable.get("SERVER_OverallUtilization").getInstanceValueMap().put(instanceName, overallServerUtilization);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Overall Server Utilization is null");
                        }

                        // Fetching the Server Data Protected in MB
                        collector.fetchServerDataProtectedMB();
                        // Data protected follows the same pattern as utilization: fetched again
                        // for each server, truncated to a whole number, and skipped with a warning
                        // when the getter gives null.
                        String serverDataProtectedMB = null;

                        try {
                            BigInteger serverDataProtectedMBInBI = (collector.getServerDataProtectedMB()).toBigInteger();
                            // Converting BigInteger to String
                            serverDataProtectedMB = serverDataProtectedMBInBI + "";
                        }
                        catch (Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting serverDataProtectedMB in BigDecimal = " + collector.getServerDataProtectedMB() + " to BigInteger. Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        if (serverDataProtectedMB != null) {
                            modelTable.get("SERVER_DataProtected").getInstanceValueMap().put(instanceName, serverDataProtectedMB);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Server Data Protected value is null");
                        }
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Instance Name i.e. hfsaddr is null");
                    }
                }
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - poll ] Server Map is null");
        }

        // Client Map
        // --> Fetching Agent Version from agent_version
        Map<String, ComponentModel> clientMap = null;
        // The client list is fetched outside the try, so only failures while building the map are
        // caught here; the group and plugin sections repeat this layout.
        collector.fetchClientList();

        try {
            // Client entries are keyed by client_name, which also serves as the instance name for
            // every CLIENT_ statistic.
            clientMap = EMCAvamarMCDBUtil.constructMap(collector.getClientList(), "EMCAvamarClient", "client_name");
        }
        catch (Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while constructing avamar client map. Message = " + e.getMessage());
            e.printStackTrace();
        }
        // Logs the whole client map at info level on every poll.
        out.info("[ EMCAvamarStatusPoller - poll ] EMC Avamar Client Map = " + clientMap);

        if (clientMap != null) {

            Iterator clientIter = clientMap.entrySet().iterator();

            while (clientIter.hasNext()) {
                Map.Entry clients = (Map.Entry) clientIter.next();
                ManagedObjectComponent client = (ManagedObjectComponent) clients.getValue();
                Map clientPropertyMap = client.getPropertyMap();

                if (clientPropertyMap != null) {
                    String instanceName = null;
                    try {
                        instanceName = (String) clientPropertyMap.get("client_name");
                    }
                    catch(Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Instance Name for Client. Client Property Map = " + clientPropertyMap);
                        e.printStackTrace();
                    }

                    if(instanceName != null) {
                        // Fetching Agent Version
                        String agentVersion = null;

                        try {
                            // For values read with a plain (String) cast, a missing key gives null
                            // and reaches the warning below, while a non-String value throws
                            // ClassCastException, is caught and logged, and then also reaches that
                            // warning.
                            agentVersion = (String) clientPropertyMap.get("agent_version");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Agent Version. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (agentVersion != null) {
                            modelTable.get("CLIENT_AgentVersion").getStringValueMap().put(instanceName, agentVersion);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Agent Version = " + agentVersion + " is null");
                        }

                        // Fetching Allow Overtime
                        String allowOvertime = null;

                        try {
                            // Boolean, Timestamp and Date values are converted with toString, so a
                            // missing key throws a NullPointerException inside the try rather than
                            // yielding null; Boolean.TRUE is stored as "true".
                            allowOvertime = (((Boolean) clientPropertyMap.get("allow_overtime")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Allow Overtime. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (allowOvertime != null) {
                            modelTable.get("CLIENT_AllowOvertime").getStringValueMap().put(instanceName, allowOvertime);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Allow Overtime = " + allowOvertime + " is null");
                        }

                        // Fetching Allow User Init Snapup File Selection

                        String allowUserInitSnapupFileSel = null;

                        try {
                            // allow_userinit_snapup_file_sel and allow_userinit_snapups are read
                            // as String, not Boolean; a Boolean in either column fails the cast
                            // and that statistic is skipped for the client.
                            allowUserInitSnapupFileSel = (String) clientPropertyMap.get("allow_userinit_snapup_file_sel");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Allow User Init Snapup File Selection. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (allowUserInitSnapupFileSel != null) {
                            modelTable.get("CLIENT_AllowUserInitSnapupFileSel").getStringValueMap().put(instanceName, allowUserInitSnapupFileSel);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Allow User Init Snapup File Selection = " + allowUserInitSnapupFileSel + " is null");
                        }

                        // Fetching Allow User Init Snapups
                        String allowUserInitSnapups = null;

                        try {
                            allowUserInitSnapups = (String) clientPropertyMap.get("allow_userinit_snapups");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Allow User Init Snapups. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (allowUserInitSnapups != null) {
                            modelTable.get("CLIENT_AllowUserInitSnapups").getStringValueMap().put(instanceName, allowUserInitSnapups);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Allow User Init Snapups = " + allowUserInitSnapups + " is null");
                        }

                        // Fetching Backed Up Time Stamp
                        String backedUpTimestamp = null;

                        try {
                            // The backup timestamp, like the check-in time below, is stored in
                            // Timestamp.toString form.
                            backedUpTimestamp = (((Timestamp) clientPropertyMap.get("backed_up_ts")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Backed Up Time Stamp. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (backedUpTimestamp != null) {
                            modelTable.get("CLIENT_BackedUpTimeStamp").getStringValueMap().put(instanceName, backedUpTimestamp);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Backed Up Time Stamp = " + backedUpTimestamp + " is null");
                        }

                        // Fetching Can Page
                        String canPage = null;

                        try {
                            canPage = (((Boolean) clientPropertyMap.get("can_page")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching can page. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (canPage != null) {
                            modelTable.get("CLIENT_CanPage").getStringValueMap().put(instanceName, canPage);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Can Page = " + canPage + " is null");
                        }

                        // Fetching CheckIn TimeStamp
                        String checkinTimeStamp = null;

                        try {
                            checkinTimeStamp = (((Timestamp) clientPropertyMap.get("checkin_ts")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Checkin TimeStamp. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (checkinTimeStamp != null) {
                            modelTable.get("CLIENT_CheckinTimeStamp").getStringValueMap().put(instanceName, checkinTimeStamp);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Check In Time Stamp = " + checkinTimeStamp + " is null");
                        }

                        // Fetching Client Id
                        String clientId = null;

                        try {
                            // cid has to arrive as a String; a numeric column type fails the cast,
                            // and CLIENT_Id then gets no entry for this client.
                            clientId = (String) clientPropertyMap.get("cid");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Client Id. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (clientId != null) {
                            modelTable.get("CLIENT_Id").getStringValueMap().put(instanceName, clientId);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Client Id = " + clientId + " is null");
                        }

                        // Fetching Client Address
                        String clientAddress = null;

                        try {
                            clientAddress = (String) clientPropertyMap.get("client_addr");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Client Address. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (clientAddress != null) {
                            modelTable.get("CLIENT_Address").getStringValueMap().put(instanceName, clientAddress);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Client Address = " + clientAddress + " is null");
                        }

                        // Fetching DS Override
                        String dsOverride = null;

                        try {
                            // The column and statistic names differ here: ds_override is stored
                            // under CLIENT_DatasetOverride, and has_snapups further down under
                            // CLIENT_HasSnapups.
                            dsOverride = (((Boolean) clientPropertyMap.get("ds_override")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching DS Override. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (dsOverride != null) {
                            modelTable.get("CLIENT_DatasetOverride").getStringValueMap().put(instanceName, dsOverride);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Dataset Override = " + dsOverride + " is null");
                        }

                        // Fetching Enabled
                        String clientEnabled = null;

                        try {
                            clientEnabled = (((Boolean) clientPropertyMap.get("enabled")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching client enabled property. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (clientEnabled != null) {
                            modelTable.get("CLIENT_Enabled").getStringValueMap().put(instanceName, clientEnabled);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Enabled = " + clientEnabled + " is null");
                        }

                        // Fetching  Has Backups
                        String hasBackups = null;

                        try {
                            hasBackups = (((Boolean) clientPropertyMap.get("has_snapups")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Has Backups property. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (hasBackups != null) {
                            modelTable.get("CLIENT_HasSnapups").getStringValueMap().put(instanceName, hasBackups);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Has Backups = " + hasBackups + " is null");
                        }

                        // Fetching modified Property
                        String modified = null;

                        try {
                            // The cast is to java.util.Date; a Timestamp also passes it, and then
                            // Timestamp's own toString runs, so the stored text format depends on
                            // which type the column returns. A plain Date prints as EEE MMM dd
                            // HH:mm:ss zzz yyyy in the JVM's default time zone.
                            modified = (((Date) clientPropertyMap.get("modified")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching modified property. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (modified != null) {
                            modelTable.get("CLIENT_Modified").getStringValueMap().put(instanceName, modified);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Modified = " + modified + " is null");
                        }

                        // Fetching Override User Init Retention Policy Property
                        String overrideUserInitRetPolicy = null;

                        try {
                            overrideUserInitRetPolicy = (String) clientPropertyMap.get("override_userinit_retpol");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Override User Init Retention Policy. Client Property Map = " + clientPropertyMap);
                            e.printStackTrace();
                        }

                        if (overrideUserInitRetPolicy != null) {
                            modelTable.get("CLIENT_OverrideUserInitRetPolicy").getStringValueMap().put(instanceName, overrideUserInitRetPolicy);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Override User Init Retention Policy = " + overrideUserInitRetPolicy + " is null");
                        }
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Instance Name i.e client_name is null. Client Property Map = " + clientPropertyMap);
                    }
                }
                else {
                    out.warning("[ EMCAvamarStatusPoller - poll ] Client Property Map is null");
                }
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - poll ] Client Map is null");
        }

        // Group Map
        // --> Fetching Enabled Property from enabled
        // --> Fetching Failed Stop Property from failed_stop
        // --> Fetching last modified Property from modified
        // --> Fetching Group Priority Property from priority
        // --> Fetching read only Property from read_only
        // --> Fetching Group Retention Name Property from retention_name
        // --> Fetching Group Retention Domain Property from retention_domain
        // --> Fetching Group Retry Count Property from retry_cnt
        // --> Fetching Group Run Once Property from run_once
        // --> Fetching Group Schedule Name Property from schedule_name
        // --> Fetching Group Schedule Domain Property from schedule_domain
        // --> Fetching Group Skip Next Property from skip_next
        // --> Fetching Group Target DPN Property from target_dpn
        // --> Fetching Group Timeout Property from timeout_min

        Map<String, ComponentModel> groupMap = null;
        // Same flow as the client section, with groups keyed by name; each GROUP_ statistic uses
        // that name as its instance name.
        collector.fetchGroupsList();
        try {
            groupMap = EMCAvamarMCDBUtil.constructMap(collector.getGroupList(), "EMCAvamarGroup", "name");
        }
        catch(Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while constructing avamar Group map. Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ EMCAvamarStatusPoller - poll ] EMC Avamar Group Map = " + groupMap);

        if (groupMap != null) {

            Iterator groupIter = groupMap.entrySet().iterator();

            while (groupIter.hasNext()) {
                Map.Entry groups = (Map.Entry) groupIter.next();
                ManagedObjectComponent group = (ManagedObjectComponent) groups.getValue();
                Map groupPropertyMap = group.getPropertyMap();

                if(groupPropertyMap != null) {
                    String instanceName = null;

                    try {
                        instanceName = (String) groupPropertyMap.get("name");
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Instance Name, i.e) name for Group. Group Property Map = " + groupPropertyMap);
                        e.printStackTrace();
                    }

                    if (instanceName != null) {
                        // Fetching Enabled Property
                        String groupEnabled = null;

                        try {
                            // The Boolean group flags enabled, failed_stop, read_only, run_once
                            // and skip_next are stored as "true" or "false".
                            groupEnabled = (((Boolean) groupPropertyMap.get("enabled")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Group Enabled Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }
                        if (groupEnabled != null) {
                            modelTable.get("GROUP_Enabled").getStringValueMap().put(instanceName, groupEnabled);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Enabled = " + groupEnabled + " is null");
                        }

                        // Fetching Failed Stop Property
                        String failedStop = null;

                        try {
                            failedStop = (((Boolean) groupPropertyMap.get("failed_stop")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Failed Stop Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (failedStop != null) {
                            modelTable.get("GROUP_FailedStop").getStringValueMap().put(instanceName, failedStop);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Failed Stop = " + failedStop + " is null");
                        }

                        // Fetching last modified Property
                        String modified = null;

                        try {
                            // Same Date cast as the client modified value, so a Timestamp here
                            // also prints in Timestamp form.
                            modified = (((Date) groupPropertyMap.get("modified")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching modified Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (modified != null) {
                            modelTable.get("GROUP_Modified").getStringValueMap().put(instanceName, modified);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group modified Property = " + modified + " is null");
                        }

                        // Fetching Group Priority Property
                        String priority = null;

                        try {
                            // priority, retry_cnt and timeout_min have to be Integer exactly; a
                            // Long, Short or BigDecimal fails the cast, is logged, and the
                            // statistic is skipped for this group. An Integer 3 is stored as "3".
                            priority = (((Integer) groupPropertyMap.get("priority")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Priority Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (priority != null) {
                            modelTable.get("GROUP_Priority").getStringValueMap().put(instanceName, priority);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Priority Property = " + priority + " is null");
                        }

                        // Fetching Group readonly Property
                        String readonly = null;

                        try {
                            readonly = (((Boolean) groupPropertyMap.get("read_only")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Read Only Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (readonly != null) {
                            modelTable.get("GROUP_ReadOnly").getStringValueMap().put(instanceName, readonly);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group readonly Property = " + readonly + " is null");
                        }

                        // Fetching Group Retention Name Property
                        String retentionName = null;

                        try {
                            // retention_name, retention_domain, schedule_name, schedule_domain and
                            // target_dpn are read as String, so each has the plain-cast behaviour:
                            // null when absent, ClassCastException caught when of another type.
                            retentionName = (String) groupPropertyMap.get("retention_name");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching retention_name Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (retentionName != null) {
                            modelTable.get("GROUP_RetentionName").getStringValueMap().put(instanceName, retentionName);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Retention Name Property = " + retentionName + " is null");
                        }

                        // Fetching Group Retention Domain Property

                        String retentionDomain = null;

                        try {
                            retentionDomain = (String) groupPropertyMap.get("retention_domain");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching retention_domain Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (retentionDomain != null) {
                            modelTable.get("GROUP_RetentionDomain").getStringValueMap().put(instanceName, retentionDomain);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Retention Domain Property = " + retentionDomain + " is null");
                        }

                        // Fetching Group Retry Count Property

                        String retryCount = null;

                        try {
                            retryCount = (((Integer) groupPropertyMap.get("retry_cnt")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching retry_cnt Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (retryCount != null) {
                            modelTable.get("GROUP_RetryCount").getStringValueMap().put(instanceName, retryCount);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Retry Count Property = " + retryCount + " is null");
                        }

                        // Fetching Group Run Once Property
                        String runOnce = null;

                        try {
                            runOnce = (((Boolean) groupPropertyMap.get("run_once")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching run_once Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (runOnce != null) {
                            modelTable.get("GROUP_RunOnce").getStringValueMap().put(instanceName, runOnce);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Run Once Property = " + runOnce + " is null");
                        }

                        // Fetching Group Schedule Name Property
                        String scheduleName = null;

                        try {
                            scheduleName = (String) groupPropertyMap.get("schedule_name");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching schedule_name Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (scheduleName != null) {
                            modelTable.get("GROUP_ScheduleName").getStringValueMap().put(instanceName, scheduleName);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Schedule Name Property = " + scheduleName + " is null");
                        }

                        // Fetching Group Schedule Domain Property
                        String scheduleDomain = null;

                        try {
                            scheduleDomain = (String) groupPropertyMap.get("schedule_domain");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching schedule_domain Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (scheduleDomain != null) {
                            modelTable.get("GROUP_ScheduleDomain").getStringValueMap().put(instanceName, scheduleDomain);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Schedule Domain Property = " + scheduleDomain + " is null");
                        }

                        // Fetching Group Skip Next Property
                        String skipNext = null;

                        try {
                            skipNext = (((Boolean) groupPropertyMap.get("skip_next")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching skip_next Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (skipNext != null) {
                            modelTable.get("GROUP_SkipNext").getStringValueMap().put(instanceName, skipNext);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Skip Next Property = " + skipNext + " is null");
                        }

                        // Fetching Group Target DPN Property
                        String targetDPN = null;

                        try {
                            targetDPN = (String) groupPropertyMap.get("target_dpn");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching target_dpn Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (targetDPN != null) {
                            modelTable.get("GROUP_TargetDPN").getStringValueMap().put(instanceName, targetDPN);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Target DPN Property = " + targetDPN + " is null");
                        }

                        // Fetching Group Timeout Property
                        String groupTimeout = null;

                        try {
                            groupTimeout = (((Integer) groupPropertyMap.get("timeout_min")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching timeout_min Property. Group Property Map = " + groupPropertyMap);
                            e.printStackTrace();
                        }

                        if (groupTimeout != null) {
                            modelTable.get("GROUP_Timeout").getStringValueMap().put(instanceName, groupTimeout);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Group Timeout Property = " + groupTimeout + " is null");
                        }
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Instance name i.e. name for Group is null. Group Property Map = " + groupPropertyMap);
                    }
                }
                else {
                    out.warning("[ EMCAvamarStatusPoller - poll ] Group Property Map is null");
                }
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - poll ] Group Map is null");
        }

        // Plugin Map
        // --> Fetching Plugin BackedUp Time Property from backed_up_ts
        // --> Fetching Plugin Build Property from build
        // --> Fetching Plugin Last Updated Time Property from lastupdate_ts
        // --> Fetching Plugin Version Property from version
        Map<String, ComponentModel> pluginMap = null;
        // Plugins follow the same flow, keyed by plugin_name, which is also their instance name.
        collector.fetchPluginList();

        try {
            pluginMap = EMCAvamarMCDBUtil.constructMap(collector.getPluginList(), "EMCAvamarPlugin", "plugin_name");
        }
        catch(Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while constructing avamar Plugin map. Message = " + e.getMessage());
            e.printStackTrace();
        }
        out.info("[ EMCAvamarStatusPoller - poll ] EMC Avamar Plugin Map = " + pluginMap);

        if (pluginMap != null) {

            Iterator pluginIter = pluginMap.entrySet().iterator();
            while (pluginIter.hasNext()) {
                Map.Entry plugins = (Map.Entry) pluginIter.next();
                ManagedObjectComponent plugin = (ManagedObjectComponent) plugins.getValue();
                Map pluginPropertyMap = plugin.getPropertyMap();

                if (pluginPropertyMap != null) {
                    String instanceName = null;

                    try {
                        instanceName = (String) pluginPropertyMap.get("plugin_name");
                    }
                    catch(Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Instance Name, i.e) plugin_name for Plugin. Plugin Property Map = " + pluginPropertyMap);
                        e.printStackTrace();
                    }

                    if (instanceName != null) {
                        // Fetching Plugin BackedUp Time Property

                        String pluginBackedupTime = null;

                        try {
                            // Both plugin time values go through a Timestamp cast, so a
                            // java.util.Date that is not a Timestamp fails here, even though the
                            // modified values above accept one.
                            pluginBackedupTime = (((Timestamp) pluginPropertyMap.get("backed_up_ts")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching backed_up_ts Property. Plugin Property Map = " + pluginPropertyMap);
                            e.printStackTrace();
                        }

                        if (pluginBackedupTime != null) {
                            modelTable.get("PLUGIN_BackedUpTime").getStringValueMap().put(instanceName, pluginBackedupTime);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Backed Up Time Property = " + pluginBackedupTime + " is null");
                        }

                        // Fetching Plugin Build Property
                        String pluginBuild = null;

                        try {
                            pluginBuild = (String) pluginPropertyMap.get("build");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching build Property. Plugin Property Map = " + pluginPropertyMap);
                            e.printStackTrace();
                        }

                        if (pluginBuild != null) {
                            modelTable.get("PLUGIN_Build").getStringValueMap().put(instanceName, pluginBuild);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Build Property = " + pluginBuild + " is null");
                        }

                        // Fetching Plugin Last Updated Time Property
                        String lastUpdatedTime = null;

                        try {
                            // lastupdate_ts is a plugin column and lands in
                            // PLUGIN_LastUpdatedTime, separate from the server's lastupdate in
                            // SERVER_LastUpdate.
                            lastUpdatedTime = (((Timestamp) pluginPropertyMap.get("lastupdate_ts")).toString());
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching lastupdate_ts Property. Plugin Property Map = " + pluginPropertyMap);
                            e.printStackTrace();
                        }

                        if (lastUpdatedTime != null) {
                            modelTable.get("PLUGIN_LastUpdatedTime").getStringValueMap().put(instanceName, lastUpdatedTime);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Last Updated Time Property = " + lastUpdatedTime + " is null");
                        }

                        // Fetching Plugin Version Property
                        String pluginVersion = null;

                        try {
                            pluginVersion = (String) pluginPropertyMap.get("version");
                        }
                        catch(Exception e) {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching version Property. Plugin Property Map = " + pluginPropertyMap);
                            e.printStackTrace();
                        }

                        if (pluginVersion != null) {
                            modelTable.get("PLUGIN_Version").getStringValueMap().put(instanceName, pluginVersion);
                        }
                        else {
                            out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Version Property = " + pluginVersion + " is null");
                        }
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Instance Name i.e) plugin_name is null");
                    }
                }
                else {
                    out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Property Map is null");
                }
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - poll ] Plugin Map is null");
        }

        // Node Space List will have Disk Information and it should be updated first. After that, those disk MOs should be polled
        int diskCount = 0;
        collector.fetchNodeSpaceList();
        ArrayList nodeSpaceList = null;

        try {
            // getNodeSpaceList sits in a try while fetchNodeSpaceList above does not; a failure
            // here leaves the list null and skips all disk work, including updateDiskDrives.
            nodeSpaceList = collector.getNodeSpaceList();
        }
        catch(Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching the Disk List. Message = " + e.getMessage());
            e.printStackTrace();
        }

        if (nodeSpaceList != null) {

            // Collects one Properties object per usable disk row; the batch goes to SANDiskUtil
            // once, after the loop, so rows skipped earlier do not stop the update of the others.
            ArrayList diskList = new ArrayList();

            for (int i = 0; i < nodeSpaceList.size(); i++) {
                // Each row has to be a HashMap; this cast and the column casts below are outside
                // any try, so a row or column of another type ends poll through the
                // RuntimeException path in test.
                HashMap diskMap = (HashMap) nodeSpaceList.get(i);

                if (diskMap != null) {
                    // Setting Disk Information
                    Double diskCapacityInDouble = (Double) diskMap.get("capacity_mb");
                    // The text forms are built before the null check; a null Double becomes "null"
                    // here, but such a row is skipped just below and the text is never used.
                    String diskCapacityInMB = diskCapacityInDouble + "";
                    Double diskUsedCapacityInDouble = (Double) diskMap.get("used_mb");
                    String diskUsedCapacityInMB = diskUsedCapacityInDouble + "";
                    if (diskCapacityInDouble == null || diskUsedCapacityInDouble == null) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk capacity or used capacity is null. Disk Map = " + diskMap);
                        continue;
                    }
                    // Both capacity_mb and used_mb must be non-null Doubles. An entry missing
                    // either is skipped above, before the subtraction unboxes them. For
                    // example, capacity 1000.0 and used 250.5 give free 749.5, which is kept as
                    // the text "749.5" for FREE_CAPACITY.
                    Double diskFreeCapacityInDouble = diskCapacityInDouble - diskUsedCapacityInDouble;
                    String diskFreeCapacityInMB = diskFreeCapacityInDouble + "";

                    // The disk number is an Integer turned into text, so disk 2 becomes "2".
                    String diskNumber = (Integer) diskMap.get("disk") + "";

                    // Setting disk read only

                    String diskReadOnly = (Integer) diskMap.get("diskreadonly") + "";

                    String node = (String) diskMap.get("node");
                    // The disk name joins node and disk number: node "0.1" with disk 2 gives "0.1
                    // - 2" and the display name "Node - 0.1 : Disk - 2". The same string is used
                    // as MO_NAME, STATS_KEY and the instance key of each DISK_ statistic below.
                    String diskMOName = node + " - " + diskNumber;
                    String diskMODisplayName = "Node - " + node + " : Disk - " + diskNumber;

                    // moName, the disk name, the display name and the capacity texts are all
                    // non-null at this point, which the Properties puts require.
                    Properties diskMOProps = new Properties();
                    diskMOProps.put("MO_PARENT_NAME", moName);
                    diskMOProps.put("MO_NAME", diskMOName);
                    diskMOProps.put("MO_DISPLAY_NAME", diskMODisplayName);
                    diskMOProps.put("MO_TYPE", "DISK");
                    diskMOProps.put("MO_IS_CONTAINER", "false");
                    // Matches the "57" passed to StatisticsPollUtil in test and to
                    // updateDiskDrives below.
                    diskMOProps.put("MO_MODEL_ID", "57");
                    // PARENT_ID is null when the device ID lookup at the top of poll failed.
                    // Properties is a Hashtable and rejects null values, so in that case PARENT_ID
                    // is left out.
                    if (serverDeviceIdInLong != null) {
                        diskMOProps.put("PARENT_ID", serverDeviceIdInLong);
                    }
                    diskMOProps.put("STATS_KEY", diskMOName);
                    // RAW_CAPACITY and CONFIGURED_CAPACITY both get the total capacity, and the
                    // capacity texts keep Double.toString form, such as "1000.0" and "250.5",
                    // while the DISK_ statistics below hold truncated whole numbers.
                    diskMOProps.put("RAW_CAPACITY", diskCapacityInMB);
                    diskMOProps.put("CONFIGURED_CAPACITY", diskCapacityInMB);
                    diskMOProps.put("USED_CAPACITY", diskUsedCapacityInMB);
                    diskMOProps.put("FREE_CAPACITY", diskFreeCapacityInMB);

                    // Only rows with both capacities reach this point, so diskList holds at most
                    // one entry per row of the node-space list.
                    diskList.add(diskMOProps);
                    diskCount++;

                    // Collecting Disk Statistics
                    // Here, we are collecting Used Capacity in MB, Free Capacity in MB, Utilization and Stripes Used Capacity in MB.

                    // Collecting Disk Used Capacity in MB
                    String diskUsedCapacity = null;

                    try {
                        // new BigDecimal(double) takes the exact binary value and toBigInteger
                        // truncates it, so used 250.5 is stored as "250". NaN or an infinite value
                        // makes the constructor throw NumberFormatException, which is caught and
                        // leaves the statistic without this disk.
                        BigInteger diskUsedCapacityInBI = (new BigDecimal(diskUsedCapacityInDouble.doubleValue()).toBigInteger());
                        // Converting BigInteger to String
                        diskUsedCapacity = diskUsedCapacityInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Used Capacity in Double = " + diskUsedCapacityInDouble + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskUsedCapacity != null) {
                        // Keyed by the disk name, not the server's instance name, so each disk
                        // gets its own entry under the server's model.
                        modelTable.get("DISK_UsedCapacity").getInstanceValueMap().put(diskMOName, diskUsedCapacity);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Used Capacity value is null");
                    }

                    // Collecting Disk Free Capacity in MB
                    String diskFreeCapacity = null;


                    try {
                        // The free capacity 749.5 from the example above becomes "749"; when used
                        // exceeds capacity the negative value truncates toward zero, so -0.5 gives
                        // "0".
                        BigInteger diskFreeCapacityInBI = (new BigDecimal(diskFreeCapacityInDouble.doubleValue()).toBigInteger());
                        // Converting BigInteger to String
                        diskFreeCapacity = diskFreeCapacityInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Free Capacity in Double = " + diskFreeCapacityInDouble + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskFreeCapacity != null) {
                        modelTable.get("DISK_FreeCapacity").getInstanceValueMap().put(diskMOName, diskFreeCapacity);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Free Capacity value is null");
                    }

                    // Collecting Disk Utilization
                    BigDecimal diskUtilization = (BigDecimal) diskMap.get("utilization");
                    String diskUtilizationPercent = null;


                    try {
                        BigInteger diskUtilizationInBI = (diskUtilization).toBigInteger();
                        // Converting BigInteger to String
                        diskUtilizationPercent = diskUtilizationInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Utilization in BigDecimal = " + diskUtilization + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskUtilizationPercent != null) {
                        modelTable.get("DISK_Utilization").getInstanceValueMap().put(diskMOName, diskUtilizationPercent);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Utilization value is null");
                    }

                    // Collecting Disk Stripes Used Capacity in MB
                    Double diskStripesUsedCapacityInDouble = (Double) diskMap.get("stripes_used_mb");
                    String diskStripesUsedCapacity = null;


                    try {
                        BigInteger diskStripesUsedCapacityInBI = (new BigDecimal(diskStripesUsedCapacityInDouble.doubleValue()).toBigInteger());
                        // Converting BigInteger to String
                        diskStripesUsedCapacity = diskStripesUsedCapacityInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Stripes Used Capacity in Double = " + diskStripesUsedCapacityInDouble + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskStripesUsedCapacity != null) {
                        modelTable.get("DISK_StripesUsedCapacity").getInstanceValueMap().put(diskMOName, diskStripesUsedCapacity);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Stripes Used Capacity value is null");
                    }
                }
                else {
                    out.warning("[ EMCAvamarStatusPoller - poll ] Disk Map is null");
                }
            }

            try {
                // Receives the model id, the server's device id (null when that lookup failed) and
                // the disks built above, which is an empty list when no row had both capacities.
                // Failures are logged and do not stop the node section.
                SANDiskUtil.updateDiskDrives("57", serverDeviceIdInLong, diskList);
            }
            catch (Exception ex) {
                out.warning("[ EMCAvamarStatusPoller - poll ] Exception while updating Disk Information. Message = " + ex.getMessage());
                ex.printStackTrace();
            }
        }
        else {
            // A null list skips the disk update completely, unlike an empty list, which still
            // calls updateDiskDrives.
            out.warning("[ EMCAvamarStatusPoller - poll ] Disk list is empty");
        }

        // Fetching Node Utilization, here it contains following Disk Statistics.
        // --> Fetching Disk Reads from disk_reads_per_sec
        // --> Fetching Disk Writes from disk_writes_per_sec
        // --> Fetching Node Utilization from utilization

        // Fetching Node Statistics
        // --> Fetching Node Load Average from load_avg
        // --> Fetching Node Network Transmitted KB from net_out_kbytes_per_sec
        // --> Fetching Node Network Received in KB from net_in_kbytes_per_sec
        // --> Fetching Node Utilization By OS from cpu_sys_percentage
        // --> Fetching Node Utilization By User from cpu_user_percentage

        collector.fetchNodeUtilList();
        // Stays null if getNodeUtilList throws, and the node section is then skipped with a
        // warning.
        ArrayList nodeList = null;

        try {
            nodeList = collector.getNodeUtilList();
        }
        catch(Exception e) {
            out.warning("[ EMCAvamarStatusPoller - poll ] Exception while fetching Node List. Message = " + e.getMessage());
            e.printStackTrace();
        }

        if (nodeList != null) {

            for (int i = 0; i < nodeList.size(); i++) {

                // Rows have to be HashMap values, cast outside any try as the disk rows are.
                HashMap nodeMap = (HashMap) nodeList.get(i);

                if (nodeMap != null) {

                    // All columns are cast up front, outside any try: state as String, ping time,
                    // CPU, load and utilization as BigDecimal, and the per-second counters as
                    // Integer. A column of another type ends poll; a missing column gives null and
                    // is handled per statistic below.
                    String nodeState = (String) nodeMap.get("state");
                    BigDecimal nodePingTime = (BigDecimal) nodeMap.get("net_ping");
                    BigDecimal nodeUtilizationByOS = (BigDecimal) nodeMap.get("cpu_sys_percentage");
                    BigDecimal nodeUtilizationByUser = (BigDecimal) nodeMap.get("cpu_user_percentage");
                    BigDecimal nodeLoadAverageInBD = (BigDecimal) nodeMap.get("load_avg");
                    Integer nodeNetworkReceived = (Integer) nodeMap.get("net_in_kbytes_per_sec");
                    Integer nodeNetworkTransmitted = (Integer) nodeMap.get("net_out_kbytes_per_sec");
                    BigDecimal nodeUtilization = (BigDecimal) nodeMap.get("utilization");

                    // Fetching Disk Statistics
                    Integer diskReads = (Integer) nodeMap.get("disk_reads_per_sec");
                    Integer diskWrites = (Integer) nodeMap.get("disk_writes_per_sec");

                    // Map Name
                    String nodeId = (String) nodeMap.get("node");

                    // Collecting Node Utilization By OS
                    String nodeUtilizationByOSPercent = null;

                    try {
                        // A null BigDecimal throws inside the try and is logged; toBigInteger
                        // truncates, so 12.8 percent is stored as "12".
                        BigInteger nodeUtilizationByOSInBI = nodeUtilizationByOS.toBigInteger();
                        // Converting BigInteger to String
                        nodeUtilizationByOSPercent = nodeUtilizationByOSInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Utilization By OS in BigDecimal = " + nodeUtilizationByOS + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    // This check looks at the raw value rather than the converted text;
                    // toBigInteger on a non-null BigDecimal does not throw, so the two checks
                    // agree.
                    if (nodeUtilizationByOS != null) {
                        modelTable.get("NODE_UtilizationByOS").getInstanceValueMap().put(nodeId, nodeUtilizationByOSPercent);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Utilization by OS Percent is null");
                    }

                    // Collecting Node Utilization By User
                    String nodeUtilizationByUserPercent = null;

                    try {
                        BigInteger nodeUtilizationByUserInBI = nodeUtilizationByUser.toBigInteger();
                        // Converting BigInteger to String
                        nodeUtilizationByUserPercent = nodeUtilizationByUserInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Utilization By User in BigDecimal = " + nodeUtilizationByUser + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (nodeUtilizationByUser != null) {
                        modelTable.get("NODE_UtilizationByUser").getInstanceValueMap().put(nodeId, nodeUtilizationByUserPercent);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Utilization by User Percent is null");
                    }

                    // Collecting Disk Reads
                    String diskReadsPerSecond = null;


                    // BigInteger.valueOf on the int keeps the same digits, so 42 reads per second
                    // are stored as "42"; a null Integer throws on intValue inside the try and
                    // leaves the text null.
                    try {
                        // Converting Int to BigInteger
                        BigInteger diskReadsInBI = BigInteger.valueOf(diskReads.intValue());
                        // Converting BigInteger to String
                        diskReadsPerSecond = diskReadsInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Reads per second in Integer = " + diskReads + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskReadsPerSecond != null) {
                        modelTable.get("NODE_DiskReads").getInstanceValueMap().put(nodeId, diskReadsPerSecond);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Reads Per Second is null");
                    }

                    // Collecting Disk Writes
                    String diskWritesPerSecond = null;


                    try {
                        // Converting Int to BigInteger
                        BigInteger diskWritesInBI = BigInteger.valueOf(diskWrites.intValue());
                        // Converting BigInteger to String
                        diskWritesPerSecond = diskWritesInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Disk Writes per second in Integer = " + diskWrites + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (diskWritesPerSecond != null) {
                        modelTable.get("NODE_DiskWrites").getInstanceValueMap().put(nodeId, diskWritesPerSecond);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Disk Writes Per Second is null");
                    }

                    // Collecting Node Load Average
                    String nodeLoadAverage = null;


                    try {
                        // A load average of 1.75 is stored as "1", since toBigInteger drops the
                        // fraction.
                        BigInteger nodeLoadAverageInBI = nodeLoadAverageInBD.toBigInteger();
                        // Converting BigInteger to String
                        nodeLoadAverage = nodeLoadAverageInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Load Average in BigDecimal = " + nodeLoadAverageInBD + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (nodeLoadAverage != null) {
                        modelTable.get("NODE_LoadAverage").getInstanceValueMap().put(nodeId, nodeLoadAverage);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Load Average is null");
                    }

                    // Collecting Node Network Received
                    String nodeNetworkReceivedKB = null;


                    // The network counters follow the disk counter pattern, but like the CPU
                    // values they are checked on the raw Integer before storing.
                    try {
                        // Converting Int to BigInteger
                        BigInteger nodeNetworkReceivedKBInBI = BigInteger.valueOf(nodeNetworkReceived.intValue());
                        // Converting BigInteger to String
                        nodeNetworkReceivedKB = nodeNetworkReceivedKBInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Network Received in BigDecimal = " + nodeNetworkReceived + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (nodeNetworkReceived != null) {
                        modelTable.get("NODE_NetworkReceivedKB").getInstanceValueMap().put(nodeId, nodeNetworkReceivedKB);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Network Received is null");
                    }

                    // Collecting Node Network Transmitted
                    String nodeNetworkTransmittedKB = null;


                    try {
                        // Converting Int to BigInteger
                        BigInteger nodeNetworkTransmittedKBInBI = BigInteger.valueOf(nodeNetworkTransmitted.intValue());
                        // Converting BigInteger to String
                        nodeNetworkTransmittedKB = nodeNetworkTransmittedKBInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Network Transmitted in BigDecimal = " + nodeNetworkTransmitted + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (nodeNetworkTransmitted != null) {
                        modelTable.get("NODE_NetworkTransmittedKB").getInstanceValueMap().put(nodeId, nodeNetworkTransmittedKB);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Network Transmitted is null");
                    }

                    // Collecting Node Utilization
                    String nodeUtilizationPercent = null;


                    try {
                        BigInteger nodeUtilizationInBI = nodeUtilization.toBigInteger();
                        // Converting BigInteger to String
                        nodeUtilizationPercent = nodeUtilizationInBI + "";
                    }
                    catch (Exception e) {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Exception while converting Node Utilization in BigDecimal = " + nodeUtilization + " to BigInteger. Message = " + e.getMessage());
                        e.printStackTrace();
                    }

                    if (nodeUtilizationPercent != null) {
                        modelTable.get("NODE_Utilization").getInstanceValueMap().put(nodeId, nodeUtilizationPercent);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Utilization is null");
                    }

                    // Collecting Node State Property

                    if (nodeState != null) {
                        // The state text goes into the string map as read, without conversion.
                        modelTable.get("NODE_State").getStringValueMap().put(nodeId, nodeState);
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node State Property is null");
                    }

                    // Collecting Node Ping Time Property

                    if (nodePingTime != null) {
                        // Ping time is stored with BigDecimal.toString, which keeps the scale, so
                        // 0.250 stays "0.250" rather than being truncated as the utilization
                        // values are.
                        modelTable.get("NODE_PingTime").getStringValueMap().put(nodeId, nodePingTime.toString());
                    }
                    else {
                        out.warning("[ EMCAvamarStatusPoller - poll ] Node Ping Time Property is null");
                    }
                }
                else {
                    out.warning("[ EMCAvamarStatusPoller - poll ] Node Map is null");
                }
            }
        }
        else {
            out.warning("[ EMCAvamarStatusPoller - poll ] Node Utilization List is empty");
        }

        // The statement and connection are closed here on the normal path. When an exception
        // escapes an earlier step of poll, test closes them. Storing below does not use the collector.
        collector.closeStatement();
        collector.closeConnection();

        // Iterates every model, including ones whose maps stayed empty; Hashtable key order is not
        // defined, so the statistics are stored in no fixed order.
        Iterator modelTableIter = modelTable.keySet().iterator();
        while (modelTableIter.hasNext()) {
            String statisticName = (String) modelTableIter.next();
            StatisticsModel model = modelTable.get(statisticName);
            out.info("[ EMCAvamarStatusPoller - poll ] About to store Statistic " + statisticName + ". Object = " + model);

            try {
                // Each model is stored under the server's moName, with the instance names inside
                // its maps as the per-entry keys. A failure for one model is logged and the loop
                // goes on to the next.
                pollUtil.storeStatistcisInfo(moName, model);
            }
            catch(Exception e) {
                out.warning("[ EMCAvamarStatusPoller - poll ] Exception while storing the Statistic for moName = " + moName + ". Model = " + model + ". Message = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    /**
     * Raises a BackupServer event only when the stored severity differs from 1 and a ping of
     * moName fails; when the severity is already 1, neither the ping nor the event happens.
     * Nothing is returned, so the result of test is unaffected.
     */
    private void pingDeviceAndGenerateEvent(String moName, String entity, int currentSeverity, String message) {
        // The severity for an unreachable server is fixed at 1; it is compared with the stored
        // severity and also written into the event.
        int severity = 1;

        if (severity != currentSeverity) {
            Properties props = new Properties();
            props.setProperty("hostName", moName);
            // Ping settings are passed as text properties; the host is the managed object's name
            // rather than its ipAddress property, with pingTimeout "3" and pingRetries "5".
            props.setProperty("pingTimeout", "3");
            props.setProperty("pingRetries", "5");
            // No event is raised when Ping.ping returns true, even though the collector reported
            // no connection.
            if (!Ping.ping(props)) {
                // The entity receives the managed object name and the source receives
                // SERVER_STATUS from test; every field is passed as text, including severity and
                // time.
                EventModel event = new EventModel();
                event.setCategory("BackupServer");
                event.setSeverity(severity + "");
                event.setEntity(moName);
                event.setSource(entity);
                event.setText(message);
                // The time is the current epoch milliseconds written as decimal text.
                event.setTime(System.currentTimeMillis() + "");
                // Handed to the EventUtilImpl held in eventUtil.
                eventUtil.generateEvent(event);
            }
        }
    }
}
