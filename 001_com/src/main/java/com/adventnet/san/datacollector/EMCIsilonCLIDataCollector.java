/*
 * Runs one command per call on a remote storage cluster's CLI through the helper built from the
 * connection properties, and parses the text reply with CLIParser. A Properties metadata object
 * built for each call names the reply format, header rows, separators and footers. Each parsed row
 * or key becomes a ComponentProperty: it carries a fixed component name, a property map keyed by
 * upper-case or prefixed field names, and in most cases the caller's deviceId.
 * getClusterStatisticsInfo chains getClusterInfo and getNodeStatisticsInfo, so it sends two
 * commands. All the other public collectors send one. Most collectors log a failure and return
 * null, while getClusterInfo and getDiskStatsInfo pass some exceptions on to their caller.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.utils.SANCapacityUtil;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.parser.CLIParser;
import com.me.san.engine.cli.parser.CLIParserImpl;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * One instance holds one set of connection settings, and every collector method reuses the helper
 * and parser created by the constructor. Apart from getClusterStatisticsInfo, which calls
 * getClusterInfo and getNodeStatisticsInfo in that order, the methods do not depend on each other
 * and may be called in any order.
 */
public class EMCIsilonCLIDataCollector {
    
    /**
     * Shared by all instances. Each message starts with a bracketed class and method tag, and the
     * parsed response maps are written at info level after every command.
     */
    private static Logger out = Logger.getLogger(EMCIsilonCLIDataCollector.class.getName());
    /**
     * Set once in the constructor and never replaced. Each collector sends a one-element command
     * list and then looks up the reply under that same command string, so the key given to
     * resp.get must match the list entry character for character.
     */
    private CLIHelper cliHelper = null;
    /**
     * Turns raw reply text into nested maps, directed by the metadata Properties each method
     * builds. The callers read back result keys such as tableDataList, colonSeparatedSingleValue,
     * MultiValueMap and rowN, so those names tie this class to the parser's output shape.
     */
    private CLIParser cliParser = null;

    /**
     * Copies connection settings from the managed-object properties into the lower-case key set
     * the remote helper takes, then builds the helper and parser. The constructor has no catch, so
     * any exception raised while building the helper reaches whoever creates this collector.
     */
    public EMCIsilonCLIDataCollector(Properties moProps) throws Exception{
        Map<String,String> propertyMap = new HashMap();
        // Keys are renamed on the way: ipAddress becomes ipaddress and cliprompt becomes prompt.
        // Properties.getProperty returns null for an absent key, and HashMap stores that null, so
        // a missing setting reaches the helper as a null value rather than failing here.
        propertyMap.put("ipaddress", moProps.getProperty("ipAddress"));
        propertyMap.put("username", moProps.getProperty("username"));
        propertyMap.put("password", moProps.getProperty("password"));
        propertyMap.put("prompt", moProps.getProperty("cliprompt"));
        propertyMap.put("port", moProps.getProperty("port"));
        // the password is masked before the properties are logged
        Map<String,String> logMap = new HashMap(propertyMap);
        // Only the copy is changed here, so propertyMap still carries the real password when it is
        // handed to RemoteCLIHelperImpl below.
        logMap.put("password", "*****");
        out.info("[EMCIsilonCLIDataCollector] propertyMap : "+logMap);
        // The helper gets propertyMap, not logMap. Passing the logging copy instead would send the
        // masked password to the remote login.
        this.cliHelper = new RemoteCLIHelperImpl(propertyMap);
        this.cliParser = new CLIParserImpl();
    }
    
    /**
     * Runs "isi version" and returns the reply text up to and including the "(RELEASE)" marker,
     * trimmed. Every exception, including a failed command, is caught and logged, so the declared
     * throws never fires and the caller sees null when the command or parsing fails.
     */
    public String getEMCIsilonVersion() throws Exception {
        String version = null;
        String cmdResp = null;
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi version";
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            cmdResp = resp.get(cmd);
            Map<String,Object> responseMap = new HashMap();
            if(cmdResp != null){
                // The reply may echo the command text, so that text is removed before the prompt
                // is stripped from the last line.
                cmdResp = cmdResp.replace(cmd, "");
                cmdResp = this.cliParser.removePromptFromLastLine(cmdResp);
                // The end index is the marker's position plus 9, the length of "(RELEASE)", so the
                // marker stays in the result: "v1.2 B_1 (RELEASE) build" gives "v1.2 B_1
                // (RELEASE)". Without the marker, indexOf gives -1 and the end index becomes 8, so
                // the first eight characters are returned. A reply shorter than that throws, and
                // version stays null.
                version = cmdResp.substring(0,(cmdResp.indexOf("(RELEASE)")+9)).trim();
            }
            out.info("[EMCIsilonCLIDataCollector.getClusterVersion] CLI - responseMap : "+responseMap);
        }catch(Exception e){
            out.warning("[EMCIsilonCLIDataCollector.getClusterVersion] Exception while running the CLI command:isi version, cmdResp : "+cmdResp+", Error : "+e.getMessage());
            e.printStackTrace();
        }
        return version;
    }

    
    /**
     * Runs "isi status" and parses it as a mixed reply with up to three tables described in
     * propList. If the helper returns no text for the command, the result is an empty map rather
     * than null. Exceptions from the helper or parser are not caught here and go to the caller.
     */
    public Map<String,Object> getClusterInfo() throws Exception {
        List<String> cmdList = new ArrayList();
        String cmd =  "isi status" ;
        cmdList.add(cmd);
        Map<String,String> resp = this.cliHelper.getResponse(cmdList);
        Map<String,Object> responseMap = new HashMap();
        String cmdResp = resp.get(cmd);
        if(cmdResp != null){
            Properties metaData = new Properties();
            metaData.put("command", cmd);
            // This format tells the parser to expect key-colon-value lines next to tables.
            // getClusterStatisticsInfo reads the key-value part under colonSeparatedSingleValue
            // and the tables under tableDataList.
            metaData.put("format", "mixedformatwithtable");
            List<Properties> propList = new ArrayList<Properties>();
            // The storage table has no upper header row, only a lower one listing "Cluster
            // Storage:", "HDD" and "SSD", and it ends at the "Avail:" row. The "HDD" and "SSD"
            // header strings are the cell keys getClusterStatisticsInfo looks up, so renaming them
            // here breaks that lookup.
            Properties tableProperties1 = new Properties();
            tableProperties1.put("tableHeader1", "false");
            tableProperties1.put("tableHeader2", "true");
            String tableHeaderList[] = {"Cluster Storage:","HDD","SSD"};
            tableProperties1.put("tableHeader2List", tableHeaderList);//No I18N
            tableProperties1.put("columnWidth", "true");
            tableProperties1.put("tableFooter", "false");
            tableProperties1.put("tableEnd", "Avail:");//No I18N
            propList.add(tableProperties1);
            // The per-node table uses two header rows, splits cells on the pipe character and
            // stops at "Cluster Totals". Nothing in this class reads its rows back.
            Properties tableProperties2 = new Properties();
            tableProperties2.put("tableHeader1", "true");
            tableHeaderList = new String[]{"Health","Throughput (bps)","HDD Storage","SSD Storage"};
            tableProperties2.put("tableHeader1List", tableHeaderList);//No I18N
            tableProperties2.put("tableHeader2", "true");
            tableHeaderList = new String[]{"ID","IP Address","DASR","In","Out","Total","Used / Size","Used / Size"};
            tableProperties2.put("tableHeader2List", tableHeaderList);//No I18N
            tableProperties2.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
            tableProperties2.put("tableDataParser", "\\|");//No I18N
            tableProperties2.put("tableFooter", "true");//No I18N
            String tableFooterList[] = {"Cluster Totals"};
            tableProperties2.put("tableFooterList", tableFooterList);//No I18N
            propList.add(tableProperties2);
            // The recent-jobs table has two header rows and no footer. Like the node table, its
            // parsed rows are returned to the caller but not read in this class.
            Properties tableProperties3 = new Properties();
            tableProperties3.put("tableHeader1", "true");
            tableHeaderList = new String[]{"Recent job results:"};
            tableProperties3.put("tableHeader1List", tableHeaderList);//No I18N
            tableProperties3.put("tableHeader2", "true");
            tableHeaderList = new String[]{"Time","Job","Event"};
            tableProperties3.put("tableHeader2List", tableHeaderList);//No I18N
            tableProperties3.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
            tableProperties3.put("tableFooter", "false");//No I18N
            propList.add(tableProperties3);
            metaData.put("tableProperties", propList);
            // The reply is wrapped in a new StringBuffer, and the parser's returned map replaces
            // the empty map made above, so only a reply that is present yields parsed keys.
            responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            out.info("[EMCIsilonCLIDataCollector.getClusterInfo] CLI - responseMap : "+responseMap);
        }
        return responseMap;
    }
    
    /**
     * Builds one EMCIsilonCluster component from the cluster status reply and the per-node
     * performance reply. It takes capacity figures from the first parsed table and file-operation
     * totals summed over the node rows. Any failure outside the nested row catches returns null
     * instead of a partial list.
     */
    public List<ComponentModel> getClusterStatisticsInfo(long deviceId) {
        try{
            List<ComponentModel> clusterPerfInfoList = new ArrayList();
            ComponentProperty clusterPerfInfo = new ComponentProperty();
            clusterPerfInfo.setComponentName("EMCIsilonCluster");
            Map<String,Object> clusterPerfInfoMap = new HashMap();
            
            
            // getClusterInfo can throw from the CLI helper; that exception lands in this method's
            // outer catch.
            Map responseMap = getClusterInfo();
            // When getClusterInfo returned its empty map, this lookup gives null, the next get
            // throws NullPointerException, and the method returns null.
            Map clusterDetails = (Map) responseMap.get("colonSeparatedSingleValue");
            // Each field is copied only when present, so an absent key leaves the entry out of the
            // map rather than storing null.
            if(clusterDetails.get("Cluster Name") != null)
                clusterPerfInfoMap.put("CLUSTER_NAME", clusterDetails.get("Cluster Name"));
            if(clusterDetails.get("Cluster Health") != null)
                clusterPerfInfoMap.put("CLUSTERHEALTH", clusterDetails.get("Cluster Health"));
            
            // A reply parsed without tables gives null here, and size() then throws into the outer
            // catch, so the whole result becomes null.
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            // Rows of the first table are read by position and must keep this order: tableData0
            // holds total sizes, tableData1 the VHS figure, tableData2 used space and tableData3
            // available space. A missing row gives a null entry, and its getClass call lands in
            // that block's catch, which leaves the block's totals at their earlier values. Every
            // size, used and free figure is in GB: the printed number times 1024, or times 1024
            // twice when it ends in P.
            if(tableDataList.size() > 0){
                // Only the first parsed table is read, the storage table described first in
                // getClusterInfo.
                Map firstTable = (Map) tableDataList.get(0);
                
                // These four running totals feed both the rounded Cluster_* entries and the TB
                // capacity entries put at the end of this block, so each stays at 0.0 when its row
                // fails.
                double systemCapacity = 0.0;
                double configuredCapacity = 0.0;
                double usedCapacity = 0.0;
                double freeCapacity = 0.0;
                
                try{
                    Object tableEntry = firstTable.get("tableData0");
                    // The check compares the exact class name, so a row stored as any other Map
                    // type, such as a LinkedHashMap, is skipped as if absent.
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map tableMap = (Map)tableEntry;   
                        // DEVICE_ID is put only inside this branch, so a cluster map whose first
                        // row is missing or not a HashMap carries no DEVICE_ID.
                        clusterPerfInfoMap.put("DEVICE_ID", deviceId);
                        try{
                            // Only the text before the first whitespace is used, with a trailing P
                            // or T cut off. With T or no letter, the number is multiplied by 1024,
                            // with P by 1024 twice: "12T" gives configuredCapacity 12288 and
                            // Cluster_HDDSize "12288". A non-numeric cell throws into the catch
                            // below, and HDD size becomes 0.
                            String parts[] = tableMap.get("HDD").toString().split("[\\s]+");
                            if(parts[0].indexOf("P") !=-1 || parts[0].indexOf("T") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    configuredCapacity = (Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P"))))*1024*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDSize", getRoundedValue(configuredCapacity));
                                }
                                else {
                                    configuredCapacity = (Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T"))))*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDSize", getRoundedValue(configuredCapacity));
                                }
                            }
                            else {
                                // With no P or T, the whole first part goes to Float.valueOf, so a
                                // cell such as "512G" throws NumberFormatException and the catch
                                // stores 0. A cell that starts with whitespace splits into an
                                // empty first part and ends the same way.
                                configuredCapacity = (Float.valueOf(parts[0].trim().substring(0)))*1024;
                                clusterPerfInfoMap.put("Cluster_HDDSize", getRoundedValue(configuredCapacity));
                            }
                        }catch(Exception e){
                            // The throw happens inside Float.valueOf before the assignment, so
                            // configuredCapacity keeps 0.0 and the SSD step below adds onto zero.
                            // Note that this 0 is an Integer, while a successful value is a
                            // String.
                            clusterPerfInfoMap.put("Cluster_HDDSize", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_HDDSize... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        try{
                            // The SSD value adds to configuredCapacity at full precision, and
                            // Cluster_SSDSize stores the same scaled number rounded. "1.5T"
                            // adds 1536 to configuredCapacity and stores 1536 as
                            // Cluster_SSDSize.
                            String parts[] = tableMap.get("SSD").toString().split("[\\s]+");
                            if(parts[0].indexOf("P") !=-1 || parts[0].indexOf("T") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    configuredCapacity += (Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P"))))*1024*1024;
                                    // Math.round of a float returns an int, so a successful
                                    // Cluster_SSDSize is an Integer, not the rounded String from
                                    // getRoundedValue used for Cluster_HDDSize. Code reading these
                                    // entries should accept both types.
                                    clusterPerfInfoMap.put("Cluster_SSDSize", Math.round(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024));
                                }
                                else {
                                    configuredCapacity += (Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T"))))*1024;
                                    clusterPerfInfoMap.put("Cluster_SSDSize", Math.round(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024));
                                }
                            }
                            else {
                                configuredCapacity += (Float.valueOf(parts[0].trim().substring(0)))*1024;
                                clusterPerfInfoMap.put("Cluster_SSDSize", Math.round(Float.valueOf(parts[0].trim().substring(0))*1024));
                            }
                        }catch(Exception e){
                            // A failed SSD cell leaves configuredCapacity at the HDD figure alone,
                            // so Cluster_Size and CONFIG_CAPACITY then cover HDD only.
                            clusterPerfInfoMap.put("Cluster_SSDSize", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_SSDSize... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                    }
                }catch(Exception e){
                    out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster Size... deviceId : "+deviceId+", Error : "+e.getMessage());
                    e.printStackTrace();
                }
                
                try{
                    // This block has to run after the tableData0 block, because systemCapacity is
                    // built on top of the configuredCapacity total gathered there. Moving it
                    // earlier would drop the HDD and SSD sizes from the VHS figure.
                    Object tableEntry = firstTable.get("tableData1");
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map tableMap = (Map)tableEntry;   
                        try{
                            String parts[] = tableMap.get("HDD").toString().split("[\\s]+");
                            if(parts[0].indexOf("T") !=-1 || parts[0].indexOf("P") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    // systemCapacity is configuredCapacity plus the number
                                    // from this row's HDD cell, scaled as the sizes are.
                                    systemCapacity = configuredCapacity + Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024;
                                    clusterPerfInfoMap.put("Cluster_VHSSize", getRoundedValue(systemCapacity));
                                }
                                else {
                                    systemCapacity = configuredCapacity + Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024;
                                    clusterPerfInfoMap.put("Cluster_VHSSize", getRoundedValue(systemCapacity));
                                }
                            }
                            else {
                                systemCapacity = configuredCapacity + Float.valueOf(parts[0].trim().substring(0))*1024;
                                clusterPerfInfoMap.put("Cluster_VHSSize", getRoundedValue(systemCapacity));
                            }
                        }catch(Exception e){
                            clusterPerfInfoMap.put("Cluster_VHSSize", 0);
                            // On a bad VHS cell, systemCapacity falls back to the configured
                            // total, not to zero, so SYSTEM_CAPACITY still reports the HDD plus
                            // SSD size.
                            systemCapacity = configuredCapacity;
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_VHSSize... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }                        
                    }
                }catch(Exception e){
                    out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster VHSSize... deviceId : "+deviceId+", Error : "+e.getMessage());
                    e.printStackTrace();
                }
                
                try{
                    // The third row is read as used space. Its HDD and SSD cells are summed into
                    // usedCapacity, and each is also stored separately.
                    Object tableEntry = firstTable.get("tableData2");
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map tableMap = (Map)tableEntry;   
                        try{
                            String parts[] = tableMap.get("HDD").toString().split("[\\s]+");
                            if(parts[0].indexOf("T") !=-1 || parts[0].indexOf("P") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    // Used HDD and SSD numbers lose their unit letter and take
                                    // the factor of the sizes.
                                    usedCapacity = Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDUsed", getRoundedValue(usedCapacity));
                                }
                                else{
                                    usedCapacity = Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDUsed", getRoundedValue(usedCapacity));
                                }
                            }
                            else {
                                usedCapacity = Float.valueOf(parts[0].trim().substring(0))*1024;
                                clusterPerfInfoMap.put("Cluster_HDDUsed", getRoundedValue(usedCapacity));
                            }
                        }catch(Exception e){
                            // A failed HDD cell leaves usedCapacity at 0.0, so the SSD step below
                            // gives a used total of SSD only.
                            clusterPerfInfoMap.put("Cluster_HDDUsed", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_HDDUsed... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        try{
                            String parts[] = tableMap.get("SSD").toString().split("[\\s]+");
                            if(parts[0].indexOf("T") !=-1 || parts[0].indexOf("P") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    // The += makes usedCapacity the sum of both cells: "2T" HDD
                                    // and "0.5T" SSD give 2048 + 512 = 2560, stored as
                                    // Cluster_UsedSpace "2560".
                                    usedCapacity += Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024;
                                    // Cluster_SSDUsed is the scaled number rounded.
                                    // usedCapacity gets the same number added, unrounded.
                                    clusterPerfInfoMap.put("Cluster_SSDUsed", getRoundedValue(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024)); 
                                }
                                else {
                                    usedCapacity += Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024;
                                    clusterPerfInfoMap.put("Cluster_SSDUsed", getRoundedValue(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024));
                                }
                            }
                            else {
                                usedCapacity += Float.valueOf(parts[0].trim().substring(0))*1024;
                                clusterPerfInfoMap.put("Cluster_SSDUsed", getRoundedValue(Float.valueOf(parts[0].trim().substring(0))*1024)); 
                            }
                        }catch(Exception e){
                            clusterPerfInfoMap.put("Cluster_SSDUsed", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_SSDUsed... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                    }
                }catch(Exception e){
                    out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster Used Size info... deviceId : "+deviceId+", Error : "+e.getMessage());
                    e.printStackTrace();
                }
                
                try{
                    // The fourth row is read as available space, and freeCapacity ends as the
                    // available HDD plus the available SSD figure.
                    Object tableEntry = firstTable.get("tableData3");
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map tableMap = (Map)tableEntry;   
                        try{
                            String parts[] = tableMap.get("HDD").toString().split("[\\s]+");
                            if(parts[0].indexOf("T") !=-1 || parts[0].indexOf("P") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    freeCapacity = Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDAvailable", getRoundedValue(freeCapacity));
                                }
                                else {
                                    freeCapacity = Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024;
                                    clusterPerfInfoMap.put("Cluster_HDDAvailable", getRoundedValue(freeCapacity));
                                }
                            }
                            else {
                                freeCapacity = Float.valueOf(parts[0].trim().substring(0))*1024;
                                clusterPerfInfoMap.put("Cluster_HDDAvailable", getRoundedValue(freeCapacity));
                            }
                        }catch(Exception e){
                            clusterPerfInfoMap.put("Cluster_HDDAvailable", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_HDDAvailable... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        try{
                            String parts[] = tableMap.get("SSD").toString().split("[\\s]+");
                            if(parts[0].indexOf("T") !=-1 || parts[0].indexOf("P") !=-1){
                                if(parts[0].indexOf("P") !=-1) {
                                    // The rounded SSD value is stored before it is added, and the
                                    // put does not read freeCapacity, so swapping these two lines
                                    // gives the same result.
                                    clusterPerfInfoMap.put("Cluster_SSDAvailable", getRoundedValue(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024));
                                    freeCapacity += Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("P")))*1024*1024; 
                                }
                                else {
                                    clusterPerfInfoMap.put("Cluster_SSDAvailable", getRoundedValue(Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024));
                                    freeCapacity += Float.valueOf(parts[0].trim().substring(0,parts[0].indexOf("T")))*1024;
                                }
                            }
                            else {
                                clusterPerfInfoMap.put("Cluster_SSDAvailable", getRoundedValue(Float.valueOf(parts[0].trim().substring(0))*1024));
                                freeCapacity += Float.valueOf(parts[0].trim().substring(0))*1024; 
                            }
                        }catch(Exception e){
                            // A failed SSD cell stores Integer 0 and leaves freeCapacity at the
                            // HDD figure alone.
                            clusterPerfInfoMap.put("Cluster_SSDAvailable", 0);
                            out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster_SSDAvailable... deviceId : "+deviceId+", Error : "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                    }
                }catch(Exception e){
                    out.warning("[EMCIsilonCLIDataCollector.getClusterStatisticsInfo] Exception while collecting Cluster Available Size info... deviceId : "+deviceId+", Error : "+e.getMessage());
                    e.printStackTrace();
                }
                
                // The Cluster_* entries are rounded strings in GB. SYSTEM_CAPACITY (a string),
                // CONFIG_CAPACITY, USED_CAPACITY and FREE_CAPACITY fill the Raid row, so they are
                // in TB to three decimals, as in the other families: "12T" gives 12.0.
                clusterPerfInfoMap.put("SYSTEM_CAPACITY", String.valueOf(SANCapacityUtil.roundCapacityInGBToTB(systemCapacity)));
                clusterPerfInfoMap.put("CONFIG_CAPACITY", SANCapacityUtil.roundCapacityInGBToTB(configuredCapacity));
                clusterPerfInfoMap.put("USED_CAPACITY", SANCapacityUtil.roundCapacityInGBToTB(usedCapacity));
                clusterPerfInfoMap.put("FREE_CAPACITY", SANCapacityUtil.roundCapacityInGBToTB(freeCapacity));
                // No client-connection count is parsed from either reply, so this entry is always
                // 0.
                clusterPerfInfoMap.put("Cluster_ClientConnections", 0);//No I18N
                // Cluster_Size is the HDD plus SSD size total and does not include the VHS figure,
                // unlike SYSTEM_CAPACITY, which is built from systemCapacity.
                clusterPerfInfoMap.put("Cluster_Size", getRoundedValue(configuredCapacity));//No I18N
                clusterPerfInfoMap.put("Cluster_UsedSpace", getRoundedValue(usedCapacity));//No I18N
                // With 2560 used of 12288 configured, this gives 20.83 and then "21". When both
                // totals are 0.0, the division gives NaN, Math.round turns NaN into 0, and the
                // entry becomes "0".
                clusterPerfInfoMap.put("Cluster_CapacityUtilization", getRoundedValue(((usedCapacity/configuredCapacity) * 100)));//No I18N
                clusterPerfInfoMap.put("Cluster_FreeSpace", getRoundedValue(freeCapacity));//No I18N
            }
            
            // This is the second CLI command of this method. If getNodeStatisticsInfo returns
            // null, size() throws into the outer catch and the whole cluster result is null.
            List<ComponentModel> cmList = getNodeStatisticsInfo(deviceId);
            int fileCreate = 0;
            int fileRemove = 0;
            int fileLookup = 0;
            for(int i=0; i<cmList.size();i++) {
                ComponentModel componentModel = cmList.get(i);
                Map propertyMap = componentModel.getPropertyMap();
                // The String casts hold because getNodeStatisticsInfo stores each Node_File_*
                // value either as a getRoundedValue string or as "0". A rounded value of "2" from
                // "1.5k" is added as 2 with no thousands scaling.
                if(propertyMap.get("Node_File_Create")!=null && !((String)propertyMap.get("Node_File_Create")).equals("-")) {//No I18N
                    fileCreate = fileCreate+Integer.parseInt((String)propertyMap.get("Node_File_Create"));//No I18N
                }
                if(propertyMap.get("Node_File_Remove")!=null && !((String)propertyMap.get("Node_File_Remove")).equals("-")) {//No I18N
                    fileRemove = fileRemove+Integer.parseInt((String)propertyMap.get("Node_File_Remove"));//No I18N
                }
                if(propertyMap.get("Node_File_Lookup")!=null && !((String)propertyMap.get("Node_File_Lookup")).equals("-")) {//No I18N
                    fileLookup = fileLookup+Integer.parseInt((String)propertyMap.get("Node_File_Lookup"));//No I18N
                }
            }
            
            // The three totals are stored as int, while the per-node values are strings.
            clusterPerfInfoMap.put("Cluster_FileCreate", fileCreate);//No I18N
            clusterPerfInfoMap.put("Cluster_FileRemove", fileRemove);//No I18N
            clusterPerfInfoMap.put("Cluster_FileLookup", fileLookup);//No I18N
            out.info("[EMCIsilonCLIDataCollector getClusterStatisticsInfo] deviceId : "+deviceId+", clusterPerfInfoMap : "+clusterPerfInfoMap);                
            // The component carries only the property map built above, and the list always holds
            // exactly this one component when the method gets this far.
            clusterPerfInfo.setPropertyMap(clusterPerfInfoMap);
            clusterPerfInfoList.add(clusterPerfInfo);
            return clusterPerfInfoList;
        }catch(Exception e){
            out.warning("[EMCIsilonCLIDataCollector getClusterStatisticsInfo] Exception while collecting Cluster statistics info... deviceId : "+deviceId+", Error : "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    
    /**
     * Runs "isi batterystatus" with no format or table hints and turns each key-value pair the
     * parser finds into one EMCIsilonBatteryInfo component. The key becomes the battery name and
     * the value its status.
     */
    public List<ComponentModel> getBatteryInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi batterystatus" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
                // Only the key-value section is kept. If the parser found none, this is null and
                // the loop below fails.
                responseMap = (Map)responseMap.get("colonSeparatedSingleValue");
            }
            out.info("[EMCIsilonCLIDataCollector.getBatteryInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> batteryInfoList = new ArrayList();
            // When the command gave no reply, responseMap is still null here, so entrySet throws
            // into the catch and the method returns null rather than an empty list.
            Set<Map.Entry<String, Object>> entries = responseMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                ComponentProperty batteryInfo = new ComponentProperty();
                batteryInfo.setComponentName("EMCIsilonBatteryInfo");
                Map<String,Object> batteryInfoMap = new HashMap();
                batteryInfoMap.put("DEVICE_ID", deviceId);
                // BATTERY_STATUS keeps the parsed value object as it is, with no trimming or type
                // change, and the components follow the map's iteration order.
                batteryInfoMap.put("BATTERY_NAME", entry.getKey());
                batteryInfoMap.put("BATTERY_STATUS", entry.getValue());
                batteryInfo.setPropertyMap(batteryInfoMap);
                batteryInfoList.add(batteryInfo);
                out.info("[EMCIsilonCLIDataCollector getBatteryInfo] deviceId : "+deviceId+", batteryInfoMap : "+batteryInfoMap);
            }
            return batteryInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getBatteryInfo] Exception while collecting battery information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    } 
    
    /**
     * Runs "isi job jobs list", parses one table under a "Jobs:" title row, and builds one
     * EMCIsilonJobs component per row. It reduces the Enabled column to a fixed status word.
     */
    public List<ComponentModel> getJobsInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi job jobs list" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Name","Enabled","Policy","Description"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "true");
                tableHeaderList = new String[]{"Jobs:"};
                tableProperties.put("tableHeader1List", tableHeaderList);//No I18N
                tableProperties.put("tableFooter", "false");
                // Wrapping is switched on for the Description column only, so the parser is asked
                // to join continuation lines of that column into the row above.
                tableProperties.put("wrap", "true");//No I18N
                tableProperties.put("wrappingColumn", "Description");//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getJobsInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            List<ComponentModel> jobsInfoList = new ArrayList();
            // A missing reply leaves responseMap null, and this line then throws into the catch,
            // so the caller gets null.
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                // Rows are read by key, tableData0 up to tableData(size-1). A missing index gives
                // null, and its getClass call throws into the outer catch, which drops every row
                // collected so far and returns null.
                for(int i=0; i<firstTable.size() ;i++){
                    // The cast to Map comes before the class check, so a row value that is not a
                    // Map at all throws ClassCastException instead of being skipped.
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty jobsInfo = new ComponentProperty();
                        jobsInfo.setComponentName("EMCIsilonJobs");
                        Map jobsInfoMap = new HashMap();
                        jobsInfoMap.put("DEVICE_ID", deviceId);
                        jobsInfoMap.put("NAME", row.get("Name"));
                        jobsInfoMap.put("DESCRIPTION", row.get("Description"));
                        jobsInfoMap.put("POLICY", row.get("Policy"));
                        // The match ignores case, so "True" and "TRUE" both give Enabled and
                        // "false" gives Disabled. Any other text, such as "Yes", or a missing cell
                        // gives "Not Available".
                        if(row.get("Enabled") != null && ((String)row.get("Enabled")).equalsIgnoreCase("True")) {
                            jobsInfoMap.put("JOB_STATUS", "Enabled");
                        }
                        else if(row.get("Enabled") != null && ((String)row.get("Enabled")).equalsIgnoreCase("False")) {
                            jobsInfoMap.put("JOB_STATUS", "Disabled");
                        }
                        else {
                            jobsInfoMap.put("JOB_STATUS", "Not Available");
                        }
                        jobsInfo.setPropertyMap(jobsInfoMap);
                        jobsInfoList.add(jobsInfo);
                        out.info("[EMCIsilonCLIDataCollector getJobsInfo] deviceId : "+deviceId+", jobsInfoMap : "+jobsInfoMap);
                    }
                }
            }
            return jobsInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getJobsInfo] Exception while collecting job information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi services -l", whose table has a title line but no header row, and maps each row to
     * an EMCIsilonServices component with name, description and status.
     */
    public List<ComponentModel> getServicesInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi services -l" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                Properties tableProperties = new Properties();
                tableProperties.put("tableHeader1", "true");
                String tableHeaderList[] = {"Available Services:"};
                tableProperties.put("tableHeader1List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader2", "false");
                tableHeaderList = new String[]{"Name","Description","Status"};
                // With the header row turned off, columnKeys gives the three cell keys by
                // position: the first cell is Name, the second Description and the third Status.
                // The row lookups below use these exact strings.
                tableProperties.put("columnKeys", tableHeaderList);//No I18N
                tableProperties.put("tableFooter", "false");
                // Cells are split on runs of two or more whitespace characters, so single spaces
                // inside a description stay in one cell. For example, "smb   Windows file sharing
                // enabled" gives three cells.
                tableProperties.put("tableDataParser", "\\s{2,}");//No I18N
                List<Properties> propList = new ArrayList<Properties>();
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
                out.info("[EMCIsilonCLIDataCollector.getServicesInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            }
            
            List<ComponentModel> servicesInfoList = new ArrayList();
            // The parse and its log line are both inside the null check above, so a missing reply
            // skips the log, and this line throws into the catch and returns null.
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty servicesInfo = new ComponentProperty();
                        servicesInfo.setComponentName("EMCIsilonServices");
                        Map servicesInfoMap = new HashMap();
                        servicesInfoMap.put("DEVICE_ID", deviceId);
                        servicesInfoMap.put("NAME", row.get("Name"));
                        servicesInfoMap.put("DESCRIPTION", row.get("Description"));
                        servicesInfoMap.put("SERVICE_STATUS", row.get("Status"));
                        servicesInfo.setPropertyMap(servicesInfoMap);
                        servicesInfoList.add(servicesInfo);
                        out.info("[EMCIsilonCLIDataCollector getServicesInfo] deviceId : "+deviceId+", servicesInfoMap : "+servicesInfoMap);
                    }
                }
            }
            return servicesInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getServicesInfo] Exception while collecting service information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi zone zones list" and keeps only the Name column, making one EMCIsilonZone
     * component per row.
     */
    public List<ComponentModel> getZonesInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi zone zones list" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Name"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                // Parsing stops at the footer line starting with "Total", so the count line under
                // the table is not turned into a zone.
                tableProperties.put("tableFooter", "true");
                String tableFooterList[] = {"Total"};
                tableProperties.put("tableFooterList", tableFooterList);//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getZonesInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> zoneInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty zoneInfo = new ComponentProperty();
                        zoneInfo.setComponentName("EMCIsilonZone");
                        Map zoneInfoMap = new HashMap();
                        zoneInfoMap.put("DEVICE_ID", deviceId);
                        zoneInfoMap.put("NAME", row.get("Name"));
                        zoneInfo.setPropertyMap(zoneInfoMap);
                        zoneInfoList.add(zoneInfo);
                        out.info("[EMCIsilonCLIDataCollector getZonesInfo] deviceId : "+deviceId+", zoneInfoMap : "+zoneInfoMap);
                    }
                }
            }
            return zoneInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getZonesInfo] Exception while collecting zone information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

     /**
      * Runs "isi license status" and builds one EMCIsilonLicenseInfo component per module row.
      */
     public List<ComponentModel> getLicenseInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi license status" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Module","License Status","Configuration","Expiration Date"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "false");//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getLicenseInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> licenseInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty licenseInfo = new ComponentProperty();
                        licenseInfo.setComponentName("EMCIsilonLicenseInfo");
                        Map licenseInfoMap = new HashMap();
                        licenseInfoMap.put("DEVICE_ID", deviceId);
                        // The field names differ from the column names: Module becomes NAME and
                        // Configuration becomes CONFIGURATION_STATUS, and the expiration date is
                        // kept as the raw cell text.
                        licenseInfoMap.put("NAME", row.get("Module"));//No I18N
                        licenseInfoMap.put("STATUS", row.get("License Status"));//No I18N
                        licenseInfoMap.put("CONFIGURATION_STATUS", row.get("Configuration"));//No I18N
                        licenseInfoMap.put("EXPIRATION_DATE", row.get("Expiration Date"));//No I18N
                        licenseInfo.setPropertyMap(licenseInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getLicenseInfo] deviceId : "+deviceId+", licenseInfoMap : "+licenseInfoMap);
                        licenseInfoList.add(licenseInfo);
                    }
                }
            }
            return licenseInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getLicenseInfo] Exception while collecting license information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi smb shares list" and maps each row to an EMCIsilonSMBShares component with the
     * share name and path.
     */
    public List<ComponentModel> getSMBShareInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi smb shares list" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Share Name","Path"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                // The "Total" footer marks where parsing stops, so the summary line after the
                // shares does not produce a share.
                tableProperties.put("tableFooter", "true");
                String tableFooterList[] = {"Total"};
                tableProperties.put("tableFooterList", tableFooterList);//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getSMBShareInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> smbShareInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty smbShareInfo = new ComponentProperty();
                        smbShareInfo.setComponentName("EMCIsilonSMBShares");
                        Map smbShareInfoMap = new HashMap();
                        smbShareInfoMap.put("DEVICE_ID", deviceId);
                        smbShareInfoMap.put("NAME", row.get("Share Name"));
                        smbShareInfoMap.put("PATH", row.get("Path"));
                        smbShareInfo.setPropertyMap(smbShareInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getSMBShareInfo] deviceId : "+deviceId+", smbShareInfoMap : "+smbShareInfoMap);
                        smbShareInfoList.add(smbShareInfo);
                    }
                }
            }
            return smbShareInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getSMBShareInfo] Exception while collecting SMB Share information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi nfs exports list" and builds one EMCIsilonNFSExports component per export row.
     */
    public List<ComponentModel> getNFSExportInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi nfs exports list" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"ID","Paths","Description"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "true");
                String tableFooterList[] = {"Total"};
                tableProperties.put("tableFooterList", tableFooterList);//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getNFSExportInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> nfsExportsInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty nfsExportsInfo = new ComponentProperty();
                        nfsExportsInfo.setComponentName("EMCIsilonNFSExports");
                        Map nfsExportsInfoMap = new HashMap();
                        nfsExportsInfoMap.put("DEVICE_ID", deviceId);
                        // The export has no name column, so its ID cell is stored as NAME, and the
                        // Paths cell, which may list more than one path, goes into PATH as it is.
                        nfsExportsInfoMap.put("NAME", row.get("ID"));
                        nfsExportsInfoMap.put("PATH", row.get("Paths"));
                        nfsExportsInfoMap.put("DESCRIPTION", row.get("Description"));
                        nfsExportsInfo.setPropertyMap(nfsExportsInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getNFSExportInfo] deviceId : "+deviceId+", nfsExportsInfoMap : "+nfsExportsInfoMap);
                        nfsExportsInfoList.add(nfsExportsInfo);
                    }
                }
            }
            return nfsExportsInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getNFSExportInfo] Exception while collecting NFS export information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi networks list rules" and maps each row's name, pool, node filter and interface to
     * an EMCIsilonNetworkRules component.
     */
    public List<ComponentModel> getNetworkRulesInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi networks list rules" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Name","Pool","Node Filter","Interface"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "false");
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                // The unparsed reply is logged at info level before parsing, which helps when the
                // table hints here no longer match the CLI layout.
                out.info("cmdResp : "+cmdResp);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getNetworkRulesInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> networkRulesInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty networkRulesInfo = new ComponentProperty();
                        networkRulesInfo.setComponentName("EMCIsilonNetworkRules");
                        Map networkRulesInfoMap = new HashMap();
                        networkRulesInfoMap.put("DEVICE_ID", deviceId);
                        networkRulesInfoMap.put("NAME", row.get("Name"));
                        networkRulesInfoMap.put("POOL", row.get("Pool"));
                        networkRulesInfoMap.put("NODE_FILTER", row.get("Node Filter"));
                        networkRulesInfoMap.put("INTERFACE", row.get("Interface"));
                        networkRulesInfo.setPropertyMap(networkRulesInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getNetworkRulesInfo] deviceId : "+deviceId+", networkRulesInfoMap : "+networkRulesInfoMap);
                        networkRulesInfoList.add(networkRulesInfo);
                    }
                }
            }
            return networkRulesInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getNetworkRulesInfo] Exception while collecting network rules information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi networks list pools" and builds one EMCIsilonNetworkPools component per pool row.
     */
    public List<ComponentModel> getNetworkPoolsInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi networks list pools" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Subnet","Pool","SmartConnect Zone","Ranges","Alloc"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "false");
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getNetworkPoolsInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> networkPoolsInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty networkPoolsInfo = new ComponentProperty();
                        networkPoolsInfo.setComponentName("EMCIsilonNetworkPools");
                        Map networkPoolsInfoMap = new HashMap();
                        networkPoolsInfoMap.put("DEVICE_ID", deviceId);
                        networkPoolsInfoMap.put("SUBNET", row.get("Subnet"));
                        networkPoolsInfoMap.put("POOL", row.get("Pool"));
                        networkPoolsInfoMap.put("SMARTCONNECT_ZONE", row.get("SmartConnect Zone"));
                        networkPoolsInfoMap.put("RANGES", row.get("Ranges"));
                        // The Alloc column header is matched exactly, and its cell is stored under
                        // ALLOCATION.
                        networkPoolsInfoMap.put("ALLOCATION", row.get("Alloc"));
                        networkPoolsInfo.setPropertyMap(networkPoolsInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getNetworkPoolsInfo] deviceId : "+deviceId+", networkPoolsInfoMap : "+networkPoolsInfoMap);
                        networkPoolsInfoList.add(networkPoolsInfo);
                    }
                }
            }
            return networkPoolsInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getNetworkPoolsInfo] Exception while collecting network pool information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi networks list interfaces" and builds one EMCIsilonNetworkInterfaces component per
     * row. It splits the interface cell into a node number and an interface name.
     */
    public List<ComponentModel> getNetworkInterfacesInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi networks list interfaces" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Interface","Status","Membership","Addresses"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "false");
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getNetworkInterfacesInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> networkInterfacesInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty networkInterfacesInfo = new ComponentProperty();
                        networkInterfacesInfo.setComponentName("EMCIsilonNetworkInterfaces");
                        Map networkInterfacesInfoMap = new HashMap();
                        networkInterfacesInfoMap.put("DEVICE_ID", deviceId);
                        // The text before the first colon is the node number and the rest is the
                        // name: "1:ext-1" gives NODE_NUMBER "1" and INTERFACE_NAME "ext-1". A
                        // missing cell keeps the row without those two fields.
                        String interfaceStr = (String)row.get("Interface");
                        if(interfaceStr != null){
                            try{
                                networkInterfacesInfoMap.put("NODE_NUMBER", interfaceStr.substring(0,interfaceStr.indexOf(":")));
                                networkInterfacesInfoMap.put("INTERFACE_NAME", interfaceStr.substring(interfaceStr.indexOf(":")+1));
                            }catch(Exception e){
                                e.printStackTrace();
                                // A cell with no colon makes substring(0,-1) throw, and continue
                                // drops that row from the result while the other rows are kept.
                                continue;
                            }
                        }
                        networkInterfacesInfoMap.put("STATUS", row.get("Status"));
                        networkInterfacesInfoMap.put("MEMBERSHIP", row.get("Membership"));
                        networkInterfacesInfoMap.put("ADDRESS", row.get("Addresses"));
                        networkInterfacesInfo.setPropertyMap(networkInterfacesInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getNetworkInterfacesInfo] deviceId : "+deviceId+", networkInterfacesInfo : "+networkInterfacesInfo);
                        networkInterfacesInfoList.add(networkInterfacesInfo);
                    }
                }
            }
            return networkInterfacesInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getNetworkInterfacesInfo] Exception while collecting network interfaces information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    /**
     * Runs "isi auth ads list" and builds one EMCIsilonADSInfo component per directory row, with
     * name, authentication, status, domain controller name and site.
     */
    public List<ComponentModel> getADSInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi auth ads list" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "table");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties = new Properties();
                tableProperties.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                tableProperties.put("tableHeader2", "true");
                String tableHeaderList[] = {"Name","Authentication","Status","DC Name","Site"};
                tableProperties.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties.put("tableHeader1", "false");
                tableProperties.put("tableFooter", "true");
                // This footer includes the colon, unlike the "Total" footers of the zone, share
                // and export lists, so it must match the line this command prints.
                String tableFooterList[] = {"Total:"};
                tableProperties.put("tableFooterList", tableFooterList);//No I18N
                propList.add(tableProperties);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
            }
            out.info("[EMCIsilonCLIDataCollector.getADSInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            List<ComponentModel> adsInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    Object tableEntry = (Map)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty adsInfo = new ComponentProperty();
                        adsInfo.setComponentName("EMCIsilonADSInfo");
                        Map adsInfoMap = new HashMap();
                        adsInfoMap.put("DEVICE_ID", deviceId);
                        adsInfoMap.put("NAME", row.get("Name"));
                        adsInfoMap.put("AUTHENTICATION", row.get("Authentication"));
                        adsInfoMap.put("STATUS", row.get("Status"));
                        adsInfoMap.put("DCNAME", row.get("DC Name"));
                        adsInfoMap.put("SITE", row.get("Site"));
                        adsInfo.setPropertyMap(adsInfoMap);
                        out.info("[EMCIsilonCLIDataCollector getADSInfo] deviceId : "+deviceId+", adsInfoMap : "+adsInfoMap);
                        adsInfoList.add(adsInfo);
                    }
                }
            }
            return adsInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getADSInfo] Exception while collecting ADS information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }
    
    /**
     * Runs "isi status -n" for one node and parses the reply as colon-separated key-value lines
     * into a single EMCIsilonNodeInfo component. Any failure outside the inner catches returns
     * null.
     */
    public List<ComponentModel> getNodeInfo(long deviceId, int nodeNum) throws Exception {
        // The list is created before the try, but the catch returns null rather than this list, so
        // callers see null on failure and never an empty list.
        List<ComponentModel> nodeInfoList = new ArrayList();
        try{
            List<String> cmdList = new ArrayList();
            // The node number is appended to the command, so nodeNum 3 sends "isi status -n 3",
            // and the reply is looked up under that full string.
            String cmd =  "isi status -n "+nodeNum ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = null;
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "Key-Value");
                metaData.put("KeySeperator", ":");
                // Only the keys listed here are taken from the reply. Available and Used are read
                // below as size strings, and Node LNN is parsed as a number.
                String [] keyList = new String[]{"Node LNN","Node ID","Node Name","Node IP Address","Node Health","Node SN","Member of Disk Pools","Member of Node Group","Member of Tier","Node Capacity","Available","Used"};
                metaData.put("KeyList",keyList);//No I18N
                // The value "," under the "Member of Disk Pools" key goes to cliParser with the
                // rest of metaData. The MEMBER_OF_DISKPOOLS put below reads that key back as a String[] and joins it with
                // commas.
                metaData.put("Member of Disk Pools", ",");
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
                // The parsed values sit under MultiValueMap. A missing reply leaves responseMap
                // null, and the first get below throws into the outer catch.
                responseMap = (Map)responseMap.get("MultiValueMap");
            }
            out.info("[EMCIsilonCLIDataCollector.getNodeInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            
            ComponentProperty nodeInfo = new ComponentProperty();
            nodeInfo.setComponentName("EMCIsilonNodeInfo");
            Map nodeInfoMap = new HashMap();
            nodeInfoMap.put("DEVICE_ID", deviceId);
            nodeInfoMap.put("NAME", responseMap.get("Node Name"));
            nodeInfoMap.put("NODE_HEALTH", responseMap.get("Node Health"));
            nodeInfoMap.put("IP", responseMap.get("Node IP Address"));
            nodeInfoMap.put("ID", responseMap.get("Node ID"));
            // LNN holds an Integer when present and the string "Not Available" otherwise. A
            // non-numeric LNN throws NumberFormatException into the outer catch and loses the
            // whole node.
            if(responseMap.get("Node LNN") != null){
                nodeInfoMap.put("LNN", Integer.parseInt((String)responseMap.get("Node LNN")));
            }
            else {
                nodeInfoMap.put("LNN", "Not Available");
            }
            nodeInfoMap.put("SERIAL_NUMBER", responseMap.get("Node SN"));
            // StringUtils.join returns null for a null array, so a node in no disk pool gets a
            // null entry. If the parser stored this key as anything other than a String[], the
            // cast throws and the method returns null.
            nodeInfoMap.put("MEMBER_OF_DISKPOOLS", StringUtils.join((String[])responseMap.get("Member of Disk Pools"), ","));
            nodeInfoMap.put("MEMBER_OF_NODEGROUP", responseMap.get("Member of Node Group"));
            nodeInfoMap.put("MEMBER_OF_TIER", responseMap.get("Member of Tier"));
            if(responseMap.get("Node Capacity") != null){
                String nodeCapacity = (String)responseMap.get("Node Capacity");
                try{
                    // The text before the first T is kept as a String: "24T" gives CAPACITY "24".
                    // A value without T throws, is caught and logged, and CAPACITY is left out.
                    nodeInfoMap.put("CAPACITY", nodeCapacity.substring(0,nodeCapacity.indexOf("T")));
                }catch(Exception e){
                    out.warning("[EMCIsilonCLIDataCollector.getNodeInfo] Exception while collecting Node CAPACITY... Error : "+e.getMessage());
                    e.printStackTrace();
                }
            }
            if(responseMap.get("Available") != null){
                String parts[] = responseMap.get("Available").toString().split("[\\s]+");
                try{
                    // Long.valueOf needs a whole number before the T, so "12T" gives 12, but
                    // "12.5T" throws and Node_AvailableCapacity is left out.
                    nodeInfoMap.put("Node_AvailableCapacity", Long.valueOf(parts[0].substring(0,parts[0].indexOf("T"))));
                }catch(Exception e){
                    e.printStackTrace();
                    out.warning("[EMCIsilonCLIDataCollector.getNodeInfo] Exception while collecting Node_AvailableCapacity... deviceId : "+deviceId+", Error : "+e.getMessage());
                }
            }
            if(responseMap.get("Used") != null){
                // first part is the size, second part the utilization percentage in parentheses
                String parts[] = responseMap.get("Used").toString().split("[\\s]+",2);
                try{
                    // The used size goes through the same whole-number rule as Available, so "6T"
                    // gives 6 and a decimal size leaves the entry out.
                    nodeInfoMap.put("Node_UsedCapacity", Long.valueOf(parts[0].substring(0,parts[0].indexOf("T"))));
                }catch(Exception e){
                    e.printStackTrace();
                    out.warning("[EMCIsilonCLIDataCollector.getNodeInfo] Exception while collecting Node_UsedCapacity... deviceId : "+deviceId+", Error : "+e.getMessage());
                }
                try{
                    // The brackets and percent sign are removed before parsing: "(25%)" gives 25.
                    // A Used value without a second part throws ArrayIndexOutOfBoundsException
                    // here, is caught, and the percentage is left out.
                    parts[1] = parts[1].replace("(", "");
                    parts[1] = parts[1].replace(")", "");
                    parts[1] = parts[1].replace("%", "");
                    nodeInfoMap.put("Node_CapacityUtilizationPercent", Integer.parseInt(parts[1].trim()));
                }catch(Exception e){
                    e.printStackTrace();
                    out.warning("[EMCIsilonCLIDataCollector.getNodeInfo] Exception while collecting Node_CapacityUtilizationPercent... deviceId : "+deviceId+", Error : "+e.getMessage());
                }
            }
            nodeInfo.setPropertyMap(nodeInfoMap);
            out.info("[EMCIsilonCLIDataCollector getNodeInfo] deviceId : "+deviceId+", nodeInfoMap : "+nodeInfoMap);
            nodeInfoList.add(nodeInfo);
            return nodeInfoList;
        }catch(Exception e){
            e.printStackTrace();
            out.warning("[EMCIsilonCLIDataCollector.getNodeInfo] Exception while collecting node information... deviceId : "+deviceId+", Error : "+e.getMessage());
        }
        return null;
    }

    
    /**
     * Runs "isi perfstat" and builds one component per node row with throughput and file-operation
     * values, each reduced to a rounded string or "0". getClusterStatisticsInfo sums the create,
     * remove and lookup values from this list.
     */
    public List<ComponentModel> getNodeStatisticsInfo(long deviceId) throws Exception {
        try{
            List<String> cmdList = new ArrayList();
            String cmd =  "isi perfstat" ;
            cmdList.add(cmd);
            Map<String,String> resp = this.cliHelper.getResponse(cmdList);
            Map<String,Object> responseMap = new HashMap();
            String cmdResp = resp.get(cmd);
            if(cmdResp != null){
                Properties metaData = new Properties();
                metaData.put("command", cmd);
                metaData.put("format", "mixedformatwithtable");
                List<Properties> propList = new ArrayList<Properties>();
                Properties tableProperties1 = new Properties();
                tableProperties1.put("tableHeader1", "true");
                String tableHeaderList[] = {"Throughput (bytes/s)", "Files (#/s)"};
                tableProperties1.put("tableHeader1List", tableHeaderList);//No I18N
                tableProperties1.put("tableHeader2", "true");
                tableHeaderList = new String[]{"ID","Type","Write","Read","Delete","Create","Remove","Lookup"};
                tableProperties1.put("tableHeader2List", tableHeaderList);//No I18N
                tableProperties1.put("tableLineParser", "([^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*][-]+[\\+\\s\\t]?[-]+).*[^a-z^A-Z^0-9^\\'^\\(^\\+^\\)^\\,^\\-^\\.^\\=^\\!^\\@^\\#^\\#^\\$^\\%^\\^^\\&^\\*]");//No I18N
                // Cells are split on the pipe character, and the "Totals:" footer below ends the
                // node rows, so the totals line is not taken as a node.
                tableProperties1.put("tableDataParser", "\\|");//No I18N
                tableProperties1.put("tableFooter", "true");
                String tableFooterList[] = {"Totals:"};
                tableProperties1.put("tableFooterList", tableFooterList);//No I18N
                propList.add(tableProperties1);
                metaData.put("tableProperties", propList);
                responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
                out.info("[EMCIsilonCLIDataCollector.getClusterPerformanceInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
            }
            
            List<ComponentModel> nodeStatisticsInfoList = new ArrayList();
            List tableDataList = (ArrayList)responseMap.get("tableDataList");
            if(tableDataList.size() > 0){
                Map firstTable = (Map) tableDataList.get(0);  
                for(int i=0; i<firstTable.size() ;i++){
                    // The same tableData-index rule applies as in the other table readers: a
                    // missing index throws into the outer catch and the method returns null.
                    Object tableEntry = (Object)firstTable.get("tableData"+i);
                    if(tableEntry.getClass().getCanonicalName().equals("java.util.HashMap")) //No I18N
                    {
                        Map row = (Map)tableEntry;
                        ComponentProperty nodeStatisticsInfo = new ComponentProperty();
                        // These components use the same component name as getNodeInfo, but they
                        // carry performance fields instead of identity fields.
                        nodeStatisticsInfo.setComponentName("EMCIsilonNodeInfo");
                        Map nodeStatisticsInfoMap = new HashMap();
                        nodeStatisticsInfoMap.put("DEVICE_ID", deviceId);
                        nodeStatisticsInfoMap.put("ID", row.get("ID"));
                        nodeStatisticsInfoMap.put("Node_Type", row.get("Type"));//No I18N
                        String read = (String)row.get("Read");//No I18N
                        // A "-" or missing cell becomes "0". With a k or m anywhere, in either
                        // case, the text before that letter is rounded without scaling: "1.5k"
                        // gives "2" and "3.2M" gives "3". Otherwise the whole cell is rounded:
                        // "12.6" gives "13".
                        if(read != null && !read.equals("-")){
                            if(read.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Read", getRoundedValue(read.substring(0,(read.toLowerCase().indexOf("k")))));
                            }
                            else if(read.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Read", getRoundedValue(read.substring(0,(read.toLowerCase().indexOf("m")))));
                            }
                            else {
                                nodeStatisticsInfoMap.put("Node_File_Read", getRoundedValue(Double.valueOf(read)));
                            }
                        }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Read", "0");
                        }
                        String write = (String)row.get("Write");//No I18N
                        if(write != null && !write.equals("-")) {
                            if(write.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Write", getRoundedValue((write.substring(0,write.toLowerCase().indexOf("k")))));//No I18N
                            }
                            else if(write.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Write", getRoundedValue((write.substring(0,write.toLowerCase().indexOf("m")))));//No I18N
                            }
                            else {
                                // Passing the string straight to getRoundedValue gives the same
                                // result as the Double.valueOf form used for the other columns,
                                // since getRoundedValue parses the value's text itself.
                                nodeStatisticsInfoMap.put("Node_File_Write", getRoundedValue(write));//No I18N
                            }
                        }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Write", "0");//No I18N
                        }
                        String delete = (String)row.get("Delete");//No I18N
                        if(delete != null && !delete.equals("-")){
                            if(delete.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Delete", (getRoundedValue(delete.substring(0,delete.toLowerCase().indexOf("k")))));//No I18N
                            }
                            else if(delete.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Delete", (getRoundedValue(delete.substring(0,delete.toLowerCase().indexOf("m")))));//No I18N
                            }
                            else {
                                // A cell with a unit letter other than k or m, such as "1.2G",
                                // reaches Double.valueOf whole and throws, which sends the whole
                                // method to its outer catch.
                                nodeStatisticsInfoMap.put("Node_File_Delete", getRoundedValue(Double.valueOf(delete)));//No I18N
                            }
                        }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Delete", "0");//No I18N
                        }
                        String create = (String)row.get("Create");//No I18N
                        if(create != null && !create.equals("-")){
                            if(create.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Create", (getRoundedValue(create.substring(0,create.toLowerCase().indexOf("k")))));//No I18N
                            }
                            else if(create.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Create", (getRoundedValue(create.substring(0,create.toLowerCase().indexOf("m")))));//No I18N
                            }
                            else {
                                nodeStatisticsInfoMap.put("Node_File_Create", getRoundedValue(Double.valueOf(create)));//No I18N
                            }
                        }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Create", "0");//No I18N
                        }
                        String remove = (String)row.get("Remove");//No I18N
                        if(remove != null && !remove.equals("-")){
                            if(remove.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Remove", (getRoundedValue(remove.substring(0,remove.toLowerCase().indexOf("k")))));//No I18N
                            }
                            else if(remove.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Remove", (getRoundedValue(remove.substring(0,remove.toLowerCase().indexOf("m")))));//No I18N
                            }
                            else {
                                nodeStatisticsInfoMap.put("Node_File_Remove", getRoundedValue(Double.valueOf(remove)));//No I18N
                            }
                        }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Remove", "0");//No I18N
                        }
                        String lookup = (String)row.get("Lookup");//No I18N
                        // Although this chain has no braces, it parses the same as the others:
                        // each inner if already has its else, so the final else pairs with the
                        // null-and-dash test.
                        if(lookup != null && !lookup.equals("-"))
                            if(lookup.toLowerCase().contains("k")) {
                                nodeStatisticsInfoMap.put("Node_File_Lookup", (getRoundedValue(lookup.substring(0,lookup.toLowerCase().indexOf("k")))));//No I18N
                            }
                            else if(lookup.toLowerCase().contains("m")) {
                                nodeStatisticsInfoMap.put("Node_File_Lookup", (getRoundedValue(lookup.substring(0,lookup.toLowerCase().indexOf("m")))));//No I18N
                            }
                            else {
                                nodeStatisticsInfoMap.put("Node_File_Lookup", getRoundedValue(Double.valueOf(lookup)));//No I18N
                            }
                        else {
                            nodeStatisticsInfoMap.put("Node_File_Lookup", "0");//No I18N
                        }
                        
                        nodeStatisticsInfo.setPropertyMap(nodeStatisticsInfoMap);
                        nodeStatisticsInfoList.add(nodeStatisticsInfo);
                        out.info("[EMCIsilonCLIDataCollector getNodeStatisticsInfo] deviceId : "+deviceId+", nodeStatisticsInfoMap : "+nodeStatisticsInfoMap);
                    }
                }
            }
            return nodeStatisticsInfoList;
        }catch(Exception e){
            out.warning("[EMCIsilonCLIDataCollector.getNodeStatisticsInfo] Exception while collecting Node statistics information... deviceId : "+deviceId+", Error : "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Runs "isi statistics drive" in CSV mode for all nodes and turns each parsed row except row0
     * into an EMCIsilonDisk component of rounded counters. The command and parse are outside any
     * try, so their exceptions reach the caller.
     */
    public List<ComponentModel> getDiskStatsInfo(long deviceId) throws Exception {
        List<String> cmdList = new ArrayList();
        String cmd =  "isi statistics drive --csv --nodes all --long" ;
        cmdList.add(cmd);
        Map<String,String> resp = this.cliHelper.getResponse(cmdList);
        String cmdResp = resp.get(cmd);
        Map<String,Object> responseMap = null;
        if(cmdResp != null){
            Properties metaData = new Properties();
            metaData.put("command", cmd);
            metaData.put("format", "csv");
            // The two header lists are aligned by position, ten entries each: Drive goes with
            // "LNN:bay", BytesIn with "B/s" and Busy with "%". Adding a column means extending
            // both lists.
            metaData.put("header2", "true");
            String [] tableHeaderList = new String[]{"Drive","Type","OpsIn","BytesIn","OpsOut","BytesOut","TimeAvg","TimeInQ","Queued","Busy"};
            metaData.put("header2List",tableHeaderList);//No I18N
            metaData.put("header1", "false");
            tableHeaderList = new String[]{"LNN:bay","","N/s","B/s","N/s","B/s","ms","ms","","%"};
            metaData.put("header1List",tableHeaderList);//No I18N
            responseMap = this.cliParser.parseCLIResponse(new StringBuffer(cmdResp),metaData);
        }
        out.info("[EMCIsilonCLIDataCollector getDiskStatsInfo] deviceId : "+deviceId+", CLI - responseMap : "+responseMap);
        List<ComponentModel> diskStatisticsInfoList = new ArrayList();
        // A missing reply leaves responseMap null, and entrySet then throws a NullPointerException
        // that is not caught here.
        Set<Map.Entry<String, Object>> entries = responseMap.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            try{
                ComponentProperty diskStatsInfo = new ComponentProperty();
                diskStatsInfo.setComponentName("EMCIsilonDisk");
                // Unlike the other collectors, this map gets no DEVICE_ID. Each component holds
                // only the drive, type and eight rounded counters.
                Map<String,Object> diskStatsInfoMap = new HashMap();
                // The row0 entry is skipped, and every other entry of the parsed map is taken to
                // be one drive row.
                if(entry.getKey().equals("row0")) //NOI18N
                        continue;
                Map row = (Map)entry.getValue();
                    diskStatsInfoMap.put("Drive",row.get("Drive"));//No I18N
                    diskStatsInfoMap.put("Type",row.get("Type"));//No I18N
                    // Each counter is rounded to a whole-number string: "0.4" gives "0" and "12.5"
                    // gives "13". A missing cell gives "0".
                    diskStatsInfoMap.put("Disk_OpsIn", getRoundedValue(row.get("OpsIn")));//No I18N
                    diskStatsInfoMap.put("Disk_BytesIn", getRoundedValue(row.get("BytesIn")));//No I18N
                    diskStatsInfoMap.put("Disk_OpsOut", getRoundedValue(row.get("OpsOut")));//No I18N
                    diskStatsInfoMap.put("Disk_BytesOut", getRoundedValue(row.get("BytesOut")));//No I18N
                    diskStatsInfoMap.put("Disk_TimeAvg", getRoundedValue(row.get("TimeAvg")));//No I18N
                    diskStatsInfoMap.put("Disk_TimeInQ", getRoundedValue(row.get("TimeInQ")));//No I18N
                    diskStatsInfoMap.put("Disk_Queued", getRoundedValue(row.get("Queued")));//No I18N
                    diskStatsInfoMap.put("Disk_Busy", getRoundedValue(row.get("Busy")));//No I18N
                
                diskStatsInfo.setPropertyMap(diskStatsInfoMap);
                diskStatisticsInfoList.add(diskStatsInfo);
            }catch(Exception e){
                e.printStackTrace();
                out.warning("[EMCIsilonCLIDataCollector.getDiskStatsInfo] Exception while collecting Disk statistics information... deviceId : "+deviceId+", Error : "+e.getMessage());
            }
        }
        return diskStatisticsInfoList;
    }
    
    /**
     * Reads a hexadecimal string, with or without a 0x or 0X prefix, and returns its decimal text:
     * "0x1F" gives "31" and "ff" gives "255". Text that is not valid hex returns "-1", and null
     * returns "0".
     */
    private String convertToBigInt(String value) {
        if (value != null) {
            try {
                BigInteger bigValue = null;
                if(value.toLowerCase().startsWith("0x")) {
                    bigValue = new BigInteger(value.substring(2),16);
                }
                else {
                    bigValue = new BigInteger(value,16);
                }
                return bigValue+"";
            }
            catch (Exception e) {
                e.printStackTrace();
                out.warning("[ EMCIsilonCLIDataCollector convertToBigInt] Exception while converting hex to bigint. Error : "+e.getMessage());
                return "-1";
            }
        }
        return "0";
    }

    public static void main(String[] args) throws Exception {

    }
    
    /**
     * Rounds any value by parsing its toString() as a double and applying Math.round, which rounds
     * halves up: "2.5" gives "3" and "-2.5" gives "-2". Null gives "0", and non-numeric text
     * throws NumberFormatException to the caller, which is what sends bad cells into the callers'
     * catch blocks.
     */
    public String getRoundedValue(Object value){
        if(value != null){
            return String.valueOf(Math.round(Double.valueOf(value.toString())));
        }
        return "0";
    }

}
