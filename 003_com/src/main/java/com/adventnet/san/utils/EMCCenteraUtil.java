/*
 * Maps Centera status data from CenteraCliInfo records onto database tables, and runs a separate
 * Java process to fetch that data from the array. The add methods build one Row per record keyed
 * by RAID_ID and append it to a DataObject the caller passes in. The boolean update methods hand
 * key columns and changed values to SANDBUtil and report any failure as false instead of throwing.
 * Three launchers start a child JVM, hand its stderr to a ProcessStreamThread, start a
 * MonitorProcess that destroys the child after a timeout, and collect stdout until it closes. Two
 * of them answer certificate prompts by writing to the child's stdin.
 */
package com.adventnet.san.utils;

import com.me.san.cli.local.ProcessStreamThread;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCCenteraUtil{
    
    /**
     * Single logger for the class and its nested MonitorProcess; success messages mostly go to
     * finest, failures to warning followed by a throwing record.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.utils");
    
    /**
     * Builds a CenteraCluster row from every capacity and object-count field of the record plus
     * both node counts, and appends it to raidDataObject; no database call is made here.
     * raidDeviceId becomes RAID_ID, the key the cluster update methods later match on. The total,
     * used and free capacity strings are stored as given, e.g. with a GB suffix and commas, and
     * only getCapacityInDouble parses them.
     */
    public static void addCenteraCluster(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraClusterInfo centeraClusterInfo)throws Exception{
        
        Row centeraClusterInfoRow = new Row("CenteraCluster");
        centeraClusterInfoRow.set("RAID_ID",raidDeviceId);
        centeraClusterInfoRow.set("NO_OF_NODES",centeraClusterInfo.noOfNodes);
        centeraClusterInfoRow.set("NO_OF_STORAGE_NODES",centeraClusterInfo.noOfStorageNodes);
        centeraClusterInfoRow.set("TOTAL_CAPACITY",centeraClusterInfo.totalCapacity);
        centeraClusterInfoRow.set("TOTAL_CAPACITY_PERCENT",centeraClusterInfo.totalCapacityPercent);
        centeraClusterInfoRow.set("USED_CAPACITY",centeraClusterInfo.usedCapacity);
        centeraClusterInfoRow.set("USED_CAPACITY_PERCENT",centeraClusterInfo.usedCapacityPercent);
        
        centeraClusterInfoRow.set("FREE_CAPACITY",centeraClusterInfo.freeCapacity);
        centeraClusterInfoRow.set("FREE_CAPACITY_PERCENT",centeraClusterInfo.freeCapacityPercent);
        centeraClusterInfoRow.set("SYSTEM_BUFFER_SPACE",centeraClusterInfo.systemBufferCapacity);
        centeraClusterInfoRow.set("SYSTEM_BUFFER_SPACE_PERCENT",centeraClusterInfo.systemBufferCapacityPercent);
        
        centeraClusterInfoRow.set("REGENERATION_BUFFER_SPACE",centeraClusterInfo.systemRegenCapacity);
        centeraClusterInfoRow.set("REGENERATION_BUFFER_SPACE_PERCENT",centeraClusterInfo.systemRegenCapacityPercent);
        centeraClusterInfoRow.set("AVAILABLE_CAPACITY",centeraClusterInfo.availableCapacity);
        centeraClusterInfoRow.set("AVAILABLE_CAPACITY_PERCENT",centeraClusterInfo.availableCapacityPercent);
        
        centeraClusterInfoRow.set("TOTAL_OBJECT_COUNT",centeraClusterInfo.totalObjectCount);
        centeraClusterInfoRow.set("TOTAL_OBJECT_COUNT_PERCENT",centeraClusterInfo.totalObjectCountPercent);
        centeraClusterInfoRow.set("USED_OBJECT_COUNT",centeraClusterInfo.usedObjectCount);
        centeraClusterInfoRow.set("USED_OBJECT_COUNT_PERCENT",centeraClusterInfo.usedObjectCountPercent);
        centeraClusterInfoRow.set("FREE_OBJECT_COUNT",centeraClusterInfo.freeObjectCount);
        centeraClusterInfoRow.set("FREE_OBJECT_COUNT_PERCENT",centeraClusterInfo.freeObjectCountPercent);
        
        
        
        raidDataObject.addRow(centeraClusterInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraCluster  "+centeraClusterInfo.name+" attributes to the DO");
    }
    
    /**
     * Writes swVersion into FW_VER of ProductInfo, keyed by DEVICE_ID rather than the RAID_ID used
     * by the Centera tables. Any exception, including the NullPointerException a Hashtable throws
     * for a null value, is logged and turned into false, so callers never receive the declared
     * Exception.
     */
    public static boolean updateFwVersion(Long raidDeviceId,String swVersion) throws Exception{
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("DEVICE_ID",raidDeviceId);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"ProductInfo","FW_VER",swVersion);
            return true;
        }catch(Exception e){
            out.warning("Exception while trying to update FW_VER for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCluster FwVer", e.getMessage(), e);
        }
        return false;
    } // End of method updateFwVersion
    
    /**
     * Updates only NO_OF_NODES, which updateCenteraCluster leaves out; the count arrives as a
     * String and is passed on as given. Returns false after logging when the update throws.
     */
    public static boolean updateClusterNodeCount(Long raidDeviceId,String noOfNodes) throws Exception{
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"CenteraCluster","NO_OF_NODES",noOfNodes);
            return true;
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraCluster NO_OF_NODES for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateClusterNodeCount", e.getMessage(), e);
        }
        return false;
    } // End of method updateClusterNodeCount
    
    /**
     * Refreshes all capacity and object-count columns of the CenteraCluster row in a single
     * updateRowBasedOnDeviceId call, matched on RAID_ID alone. Neither node count is touched here;
     * NO_OF_NODES has its own method.
     */
    public static boolean updateCenteraCluster(Long raidDeviceId,CenteraCliInfo.CenteraClusterInfo centeraClusterInfo) throws Exception{
        
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            
            // Properties extends Hashtable, so a null field value throws NullPointerException at
            // put; that lands in the catch before any update call, so the row is left unchanged
            // and false is returned.
            Properties rowProps = new Properties();
            
            rowProps.put("TOTAL_CAPACITY",centeraClusterInfo.totalCapacity);
            rowProps.put("TOTAL_CAPACITY_PERCENT",centeraClusterInfo.totalCapacityPercent);
            rowProps.put("USED_CAPACITY",centeraClusterInfo.usedCapacity);
            rowProps.put("USED_CAPACITY_PERCENT",centeraClusterInfo.usedCapacityPercent);
            
            rowProps.put("FREE_CAPACITY",centeraClusterInfo.freeCapacity);
            rowProps.put("FREE_CAPACITY_PERCENT",centeraClusterInfo.freeCapacityPercent);
            rowProps.put("SYSTEM_BUFFER_SPACE",centeraClusterInfo.systemBufferCapacity);
            rowProps.put("SYSTEM_BUFFER_SPACE_PERCENT",centeraClusterInfo.systemBufferCapacityPercent);
            
            rowProps.put("REGENERATION_BUFFER_SPACE",centeraClusterInfo.systemRegenCapacity);
            rowProps.put("REGENERATION_BUFFER_SPACE_PERCENT",centeraClusterInfo.systemRegenCapacityPercent);
            rowProps.put("AVAILABLE_CAPACITY",centeraClusterInfo.availableCapacity);
            rowProps.put("AVAILABLE_CAPACITY_PERCENT",centeraClusterInfo.availableCapacityPercent);
            
            rowProps.put("TOTAL_OBJECT_COUNT",centeraClusterInfo.totalObjectCount);
            rowProps.put("TOTAL_OBJECT_COUNT_PERCENT",centeraClusterInfo.totalObjectCountPercent);
            rowProps.put("USED_OBJECT_COUNT",centeraClusterInfo.usedObjectCount);
            rowProps.put("USED_OBJECT_COUNT_PERCENT",centeraClusterInfo.usedObjectCountPercent);
            rowProps.put("FREE_OBJECT_COUNT",centeraClusterInfo.freeObjectCount);
            rowProps.put("FREE_OBJECT_COUNT_PERCENT",centeraClusterInfo.freeObjectCountPercent);
            
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"CenteraCluster",rowProps);
            return true;
            
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraCluster for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraCluster", e.getMessage(), e);
        }
        return false;
    } // End of method updateCenteraCluster
    
    /* ----------------------------- CenteraNode Methods ---------------------------*/
    
    public static void addCenteraNode(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraNodeInfo centeraNodeInfo)throws Exception{
        // Creates one CenteraNode row per node; NAME together with RAID_ID is the pair the node
        // update methods use to find it again. The record's type field goes into ROLE, and only
        // the DataObject is changed.
        Row centeraNodeInfoRow = new Row("CenteraNode");
        centeraNodeInfoRow.set("RAID_ID",raidDeviceId);
        centeraNodeInfoRow.set("NAME",centeraNodeInfo.name);
        centeraNodeInfoRow.set("ROLE",centeraNodeInfo.type);
        centeraNodeInfoRow.set("STATUS",centeraNodeInfo.status);
        centeraNodeInfoRow.set("TOTAL_CAPACITY",centeraNodeInfo.totalCapacity);
        centeraNodeInfoRow.set("FREE_CAPACITY",centeraNodeInfo.freeCapacity);
        centeraNodeInfoRow.set("ETHERNET_STATUS",centeraNodeInfo.ethStatus);
        centeraNodeInfoRow.set("PROBLEMS",centeraNodeInfo.failureStatus);
        centeraNodeInfoRow.set("ADMIN_STATE",centeraNodeInfo.adminState);
        centeraNodeInfoRow.set("COMPLIANCE",centeraNodeInfo.compliance);
        centeraNodeInfoRow.set("CUBE",centeraNodeInfo.cube);
        raidDataObject.addRow(centeraNodeInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraNode  "+centeraNodeInfo.name+" attributes to the DO");
    }
    
    /**
     * Updates status, capacity, ethernet, problem and admin-state columns of the node matched by
     * RAID_ID and NAME. ROLE, COMPLIANCE and CUBE keep their values; the last two are written by
     * updateNodeSecurity. A null key or value makes a put throw, which returns false.
     */
    public static boolean updateCenteraNode(Long raidDeviceId,CenteraCliInfo.CenteraNodeInfo centeraNodeInfo) throws Exception{
        
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            keyColumns.put("NAME",centeraNodeInfo.name);
            
            Properties rowProps = new Properties();
            
            rowProps.put("STATUS",centeraNodeInfo.status);
            
            rowProps.put("TOTAL_CAPACITY",centeraNodeInfo.totalCapacity);
            rowProps.put("FREE_CAPACITY",centeraNodeInfo.freeCapacity);
            rowProps.put("ETHERNET_STATUS",centeraNodeInfo.ethStatus);
            rowProps.put("PROBLEMS",centeraNodeInfo.failureStatus);
            rowProps.put("ADMIN_STATE",centeraNodeInfo.adminState);
            
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"CenteraNode",rowProps);
            return true;
            
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraNode for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraNode", e.getMessage(), e);
        }
        return false;
    } // End of method updateCenteraNode
    
    /* ----------------------------- CenteraHeartBeat Methods ---------------------------*/
    
    public static void addCenteraHeartBeat(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraHeartBeatInfo centeraHeartBeatInfo)throws Exception{
        // Both times are wrapped in Long so the columns hold Long values, which is the type the
        // two retreive methods cast back to.
        Row centeraHeartBeatInfoRow = new Row("CenteraHeartBeat");
        centeraHeartBeatInfoRow.set("RAID_ID",raidDeviceId);
        centeraHeartBeatInfoRow.set("TIME_INTERVAL",new Long(centeraHeartBeatInfo.timeIntervalMillis));
        centeraHeartBeatInfoRow.set("LAST_RECEIVED_TIME",new Long(centeraHeartBeatInfo.lastReceivedTimeMillis));
        raidDataObject.addRow(centeraHeartBeatInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraHeartBeat  "+centeraHeartBeatInfo.timeIntervalMillis+" attributes to the DO");
    }
    
    /**
     * Resolves the device id from the managed-object name first, so callers need only the name,
     * then overwrites LAST_RECEIVED_TIME for that RAID_ID. A lookup or update that throws is
     * logged with the name, not the id, and returns false.
     */
    public static boolean updateHeartBeatLastReceivedTime(String moName, long lastRecvdTime){
        try{
                        
            Long raidDeviceId = SANDBUtil.getDeviceIdFromMOName(moName); 
                       
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"CenteraHeartBeat","LAST_RECEIVED_TIME",new Long(lastRecvdTime));
            return true;
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraHeartBeat for DEVICE_ID : "+moName);
            out.throwing("updateCenteraHeartBeat", e.getMessage(), e);
        }
        return false;
    } // End of method updateHeartBeatLastReceivedTime
    
    /**
     * Reads TIME_INTERVAL for the device through getCellValueFromDeviceId, matching on RAID_ID. A
     * null value yields 0, so a caller cannot tell a missing value from a stored interval of 0.
     */
    public static long retreiveHeartBeatInterval(Long raidDeviceId){
        Long hbInterval = (Long)SANDBUtil.getCellValueFromDeviceId(raidDeviceId,"CenteraHeartBeat","RAID_ID","TIME_INTERVAL");
        if(hbInterval != null){
            return hbInterval.longValue();
        }
        return 0L;
    } // End of method retreiveHeartBeatInterval
    
    /**
     * Same lookup and 0 fallback as retreiveHeartBeatInterval, for the LAST_RECEIVED_TIME column
     * that updateHeartBeatLastReceivedTime keeps current.
     */
    public static long retreiveHeartBeatLastRcvdTime(Long raidDeviceId){
        Long lastRcvdTime = (Long)SANDBUtil.getCellValueFromDeviceId(raidDeviceId,"CenteraHeartBeat","RAID_ID","LAST_RECEIVED_TIME");
        if(lastRcvdTime != null){
            return lastRcvdTime.longValue();
        }
        return 0L;
    } // End of method retreiveHeartBeatLastRcvdTime
    
    /* ----------------------------- CenteraNode Security Methods ---------------------------*/
    
    public static boolean updateNodeSecurity(Long raidDeviceId,CenteraCliInfo.CenteraNodeInfo centeraNodeInfo) throws Exception{
        
        // Writes only ADMIN_STATE, COMPLIANCE and CUBE for the node matched by RAID_ID and NAME.
        // updateCenteraNode writes ADMIN_STATE too, so whichever of the two runs later decides the
        // stored admin state. The info log prints these values on every call.
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            keyColumns.put("NAME",centeraNodeInfo.name);
            out.info("raid_d ="+raidDeviceId+"name ="+centeraNodeInfo.name+" Admin st= "+centeraNodeInfo.adminState+" Compiance ="+centeraNodeInfo.compliance+" Cube "+centeraNodeInfo.cube);
            
            Properties rowProps = new Properties();
            rowProps.put("ADMIN_STATE",centeraNodeInfo.adminState);
            rowProps.put("COMPLIANCE",centeraNodeInfo.compliance);
            rowProps.put("CUBE",centeraNodeInfo.cube);
            
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"CenteraNode",rowProps);
            return true;
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraNodeSecurity for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraNode", e.getMessage(), e);
        }
        return false;
    } // End of method updateNodeSecurity
    
    /* --------------------------- Centera Switch Info Method Starts Here --------------------------- */
    
    public static void addCenteraSwitch(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraSwitchInfo centeraSwitchInfo)throws Exception{
        // Adds one CenteraInternalSwitch row; NAME plus RAID_ID is the key updateCenteraSwitch
        // matches, and the record's rail field lands in POWER_RAIL.
        Row centeraSwitchInfoRow = new Row("CenteraInternalSwitch");
        centeraSwitchInfoRow.set("RAID_ID",raidDeviceId);
        centeraSwitchInfoRow.set("NAME",centeraSwitchInfo.name);
        centeraSwitchInfoRow.set("CABINET",centeraSwitchInfo.cabinet);
        centeraSwitchInfoRow.set("STATUS",centeraSwitchInfo.status);
        centeraSwitchInfoRow.set("POWER_RAIL",centeraSwitchInfo.rail);
        raidDataObject.addRow(centeraSwitchInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraInternalSwitch  "+centeraSwitchInfo.name+" attributes to the DO");
    }
    
    /**
     * Only STATUS changes on update; CABINET and POWER_RAIL keep the values written by
     * addCenteraSwitch. Failures are logged and return false.
     */
    public static boolean updateCenteraSwitch(Long raidDeviceId,CenteraCliInfo.CenteraSwitchInfo centeraSwitchInfo) throws Exception{
        
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            keyColumns.put("NAME",centeraSwitchInfo.name);
            
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"CenteraInternalSwitch","STATUS",centeraSwitchInfo.status);
            
            return true;
            
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraSwitch for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraSwitch", e.getMessage(), e);
        }
        return false;
    } // End of method updateCenteraSwitch
    
    /* --------------------------- Centera Cluster Pool Info Method Starts Here --------------------------- */
    
    public static void addCenteraClusterPool(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraClusterPoolInfo centeraClusterPoolInfo)throws Exception{
        // Adds one CenteraClusterPool row per pool, later matched by RAID_ID and NAME; cClips
        // fills C_CLIPS and userFiles fills USER_FILES.
        Row centeraClusterPoolInfoRow = new Row("CenteraClusterPool");
        centeraClusterPoolInfoRow.set("RAID_ID",raidDeviceId);
        centeraClusterPoolInfoRow.set("NAME",centeraClusterPoolInfo.name);
        centeraClusterPoolInfoRow.set("QUOTA",centeraClusterPoolInfo.quota);
        centeraClusterPoolInfoRow.set("USED_CAPACITY",centeraClusterPoolInfo.usedCapacity);
        centeraClusterPoolInfoRow.set("FREE_CAPACITY",centeraClusterPoolInfo.freeCapacity);
        centeraClusterPoolInfoRow.set("C_CLIPS",centeraClusterPoolInfo.cClips);
        centeraClusterPoolInfoRow.set("USER_FILES",centeraClusterPoolInfo.userFiles);
        
        raidDataObject.addRow(centeraClusterPoolInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraClusterPool  "+centeraClusterPoolInfo.name+" attributes to the DO");
    }
    
    /**
     * Replaces all five non-key columns that addCenteraClusterPool wrote, matched on RAID_ID and
     * NAME. A null in any of them makes the Properties put throw, and the method returns false.
     */
    public static boolean updateCenteraClusterPool(Long raidDeviceId,CenteraCliInfo.CenteraClusterPoolInfo centeraClusterPoolInfo) throws Exception{
        
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            keyColumns.put("NAME",centeraClusterPoolInfo.name);
            
            Properties rowProps = new Properties();
            
            rowProps.put("QUOTA",centeraClusterPoolInfo.quota);
            rowProps.put("USED_CAPACITY",centeraClusterPoolInfo.usedCapacity);
            rowProps.put("FREE_CAPACITY",centeraClusterPoolInfo.freeCapacity);
            rowProps.put("C_CLIPS",centeraClusterPoolInfo.cClips);
            rowProps.put("USER_FILES",centeraClusterPoolInfo.userFiles);
            
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"CenteraClusterPool",rowProps);
            return true;
            
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraClusterPool for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraClusterPool", e.getMessage(), e);
        }
        return false;
    } // End of method updateCenteraClusterPool
    
    /* --------------------------- Centera Profile Info Method Starts Here --------------------------- */
    
    public static void addCenteraProfile(DataObject raidDataObject,Object raidDeviceId,CenteraCliInfo.CenteraProfileInfo centeraProfileInfo)throws Exception{
        // Adds one CenteraProfile row; homePoolName goes into HOME_POOL, and the profile name plus
        // RAID_ID form the key updateCenteraProfile uses.
        Row centeraProfileInfoRow = new Row("CenteraProfile");
        centeraProfileInfoRow.set("RAID_ID",raidDeviceId);
        centeraProfileInfoRow.set("NAME",centeraProfileInfo.name);
        centeraProfileInfoRow.set("HOME_POOL",centeraProfileInfo.homePoolName);
        centeraProfileInfoRow.set("TYPE",centeraProfileInfo.type);
        centeraProfileInfoRow.set("ENABLED",centeraProfileInfo.enabled);
        centeraProfileInfoRow.set("MONITOR_CAPABILITY",centeraProfileInfo.monitorCapability);
        centeraProfileInfoRow.set("METADATA_CAPABILITY",centeraProfileInfo.metadataCapability);
        
        raidDataObject.addRow(centeraProfileInfoRow);
        out.finest("SAN::::EMCClariionUtil::::::Successfully added CenteraProfile  "+centeraProfileInfo.name+" attributes to the DO");
    }
    
    /**
     * Only ENABLED is refreshed; home pool, type and both capability columns keep the values from
     * addCenteraProfile.
     */
    public static boolean updateCenteraProfile(Long raidDeviceId,CenteraCliInfo.CenteraProfileInfo centeraProfileInfo) throws Exception{
        
        try{
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",raidDeviceId);
            keyColumns.put("NAME",centeraProfileInfo.name);
           
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"CenteraProfile","ENABLED",centeraProfileInfo.enabled);
            return true;
            
        }catch(Exception e){
            out.warning("Exception while trying to update CenteraProfile for DEVICE_ID : "+raidDeviceId);
            out.throwing("updateCenteraProfile", e.getMessage(), e);
        }
        return false;
    } // End of method updateCenteraProfile
    
    /**
     * Runs CenteraCliUtil in a child JVM with user, password, address and command as arguments,
     * and returns what it prints to stdout. Reading ends when stdout closes, either because the
     * child exits or because MonitorProcess destroys it after timeOut milliseconds. Read errors
     * propagate to the caller once the finally block has closed both streams. main calls this with
     * a 10000 ms timeout.
     */
    @Deprecated
    public static String getResponse(String userName, String password, String ipAddress, String command,int timeOut) throws Exception {
        String command1 = command;
        out.fine("getResponse :  command : "+command+" userName : "+userName+" Password : ****"+"ipAddress : "+ipAddress+" timeOut : "+timeOut);
        String respString  = null;
        InputStream is     = null;
        out.info("!!!@@@ REM:  BEF SEND REQ");
        // Paths are relative to the working directory and use backslashes and a semicolon
        // classpath separator, the Windows forms.
        String cmdArr[] = {"jre\\bin\\java.exe","-cp","classes\\CenteraViewer.jar;classes\\jsse.jar;classes\\AdventNetSANServer.jar","com.adventnet.san.utils.CenteraCliUtil",userName,password,ipAddress ,command1};
        Process p = Runtime.getRuntime().exec(cmdArr);
        // stderr goes to a ProcessStreamThread, leaving this thread free to read stdout.
        new ProcessStreamThread(p.getErrorStream()).start();
        // Started before reading because the loop below blocks until stdout closes; the monitor is
        // what ends a child that never exits.
        MonitorProcess mp = new MonitorProcess(timeOut, p);
        mp.start();
        
        out.finest("Reading from STDOUT");
        try {
        is = p.getInputStream();

        int b=-1;
        StringBuffer sb = new StringBuffer();
        // Each read returns one byte from 0 to 255, or -1 at end of stream. Casting it to char
        // maps each byte to the code point of the same value, so multi-byte text is not decoded.
        while ((b=is.read()) != -1) {
            sb.append((char)b);
        }
        respString = sb.toString();
        } finally {
            // stdin is closed as well, releasing that pipe even though nothing is written to the
            // child here.
            closeQuietly(is);
            closeQuietly(p.getOutputStream());
        }

        out.finest(" RESULT ="+respString);
        return respString;
    }
    
    
    /**
     * Same child launch as getResponse, but stdout is read in 256-byte chunks. When the collected
     * text first contains the certificate question, permanently plus a line separator is written
     * to the child's stdin. An exception from the launch or read is logged and swallowed, so the
     * caller gets whatever output was gathered, possibly empty.
     */
    public static String acceptCertificate(String userName, String password, String ipAddress, String command,int timeOut) throws Exception{
        String respString = null;
        InputStream is = null;
        OutputStream os = null;
        StringBuffer sb = new StringBuffer();
        try {
            String cmdArr[] = {"jre\\bin\\java.exe","-cp","classes\\CenteraViewer.jar;classes\\jsse.jar;classes\\AdventNetSANServer.jar","com.adventnet.san.utils.CenteraCliUtil",userName,password,ipAddress ,command};
            Process p = Runtime.getRuntime().exec(cmdArr);
            new ProcessStreamThread(p.getErrorStream()).start();
            MonitorProcess mp = new MonitorProcess(timeOut, p);
            mp.start();
            is = p.getInputStream();
            byte barr[] = new byte[256];
            int b=-1;
            boolean optionProvided = false;
            // read returns the number of bytes filled, and only that part of barr is decoded and
            // appended.
            while ((b=is.read(barr)) != -1) {
                sb.append(new String(barr,0,b));
                // The search runs over the whole buffer, so a prompt split across two chunks is
                // still found. optionProvided stops a second answer, since the prompt text stays
                // in sb.
                if ((sb.indexOf("Do you accept this certificate") != -1) && (!optionProvided)) {
                    os = p.getOutputStream();
                    os.write(("permanently"+System.getProperty("line.separator")).getBytes());
                    os.flush();
                    optionProvided = true;
                }
            }
        } catch(Exception e) {
            out.warning("[ EMCCenteraUtil - acceptCertificate ] Exception while accepting the certificate. Message = "+e.getMessage());
            e.printStackTrace();
        }
        finally {
            // Each stream is closed in its own try, so a failure closing stdout still lets stdin
            // be closed.
            if (is != null) {
                try {
                    is.close();
                } catch(Exception e) {
                    out.warning("[ EMCCenteraUtil - acceptCertificate ] Exception while closing the InputStream. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch(Exception e) {
                    out.warning("[ EMCCenteraUtil - acceptCertificate ] Exception while closing the OutputStream. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        // Built after the finally, so output read before an exception is still returned.
        respString = sb.toString();
        return respString;
    }
    
    /**
     * Watchdog thread that sleeps timeoutVal milliseconds and then calls destroy on the process,
     * whether or not the child has already finished. Each launcher starts one per child.
     */
    public static class MonitorProcess extends Thread{
        /**
         * The constructor overwrites this default with the caller's timeout.
         */
        public int     timeoutVal = 20000;
        public Process processVal = null;
        public MonitorProcess(int tOut, Process p) {
            timeoutVal = tOut;
            processVal = p;
        }
        
        @Override
        public void run() {
            out.finest("Wait for "+(timeoutVal)+" for NaviCLI to complete");
            try {
                // An interrupt during this sleep lands in the catch below, and the process is then
                // not destroyed.
                Thread.sleep(timeoutVal);
                out.finest("Wait"+timeoutVal+"Secs OVER. Kill process if running");
                processVal.destroy();
            }catch(Exception ex){
                out.warning(ex.getMessage());
                out.throwing("HPEVAUtil", ex.getMessage(), ex);
            }
        }
    }//End MonitorProcess
    
    /**
     * Converts the cluster's total, used and free capacity strings with getCapacityInDouble and
     * passes them to updateRaidCapacity. The total is also passed in string form, e.g. 1.205 for
     * 1,234.5 GB. An unparsable string becomes 0.0 rather than an error, and any exception from
     * the update is logged, not rethrown.
     */
    public static void updateRaidCapacityWithCenteraClusterInfo(Long raidDeviceId,CenteraCliInfo.CenteraClusterInfo centeraClusterInfo) throws Exception{
        try{
            Double totalCapacity = getCapacityInDouble(centeraClusterInfo.totalCapacity);
            Double totalUsedCapacity = getCapacityInDouble(centeraClusterInfo.usedCapacity);
            Double totalFreeCapacity = getCapacityInDouble(centeraClusterInfo.freeCapacity);
            
            SANDBUtil.updateRaidCapacity(raidDeviceId,(""+totalCapacity),totalCapacity,totalUsedCapacity,totalFreeCapacity);
        }catch(Exception ex){
            out.warning("Exception In updateRaidCapacityWithCenteraClusterInfo : "+ex.getMessage());
            out.throwing("updateRaidCapacityWithCenteraClusterInfo ", ex.getMessage(), ex);
        }
    } // End of method updateRaidCapacityWithCenteraClusterInfo
    
    /**
     * Strips every GB and comma, trims, parses the rest and divides by 1024, keeping three
     * decimals by truncation. For 1,234.5 GB: 1234.5 / 1024 = 1.20556..., times 1000 is 1205.56,
     * cast to long gives 1205, and dividing by 1000.0 gives 1.205. Null or unparsable input is
     * logged and returns 0.0.
     */
    public static Double getCapacityInDouble(String centeraGBCapStr){
        try{
            String tmpStr = centeraGBCapStr.replaceAll("GB","");
            tmpStr = tmpStr.replaceAll(",","").trim();
            double tbSize = (new Double(tmpStr)).doubleValue()/1024;
            // The cast truncates toward zero instead of rounding, so 1.2059 becomes 1.205, not
            // 1.206.
            long tmpSize = (long)(tbSize * 1000);
            tbSize = tmpSize/1000.0;
            return new Double(tbSize);
        }catch(Exception ex){
            out.warning("Exception In getCapacityInDouble :"+centeraGBCapStr+" :  "+ex.getMessage());
            out.throwing("getCapacityInDouble ", ex.getMessage(), ex);
        }
    return new Double(0);
}

/**
 * Runs the Centera CLI class directly in a child JVM with user, password and address plus a script
 * file chosen from command; the command text itself is not passed to the child. When
 * checkCertificate is set, the first appearance of each of two prompts is answered once:
 * permanently for the certificate question, server for the install question. Any Throwable is
 * logged and the method returns null, dropping any partial output.
 */
public static  String getResponseFromCentera(String userName, String password, String ipAddress, String command,int timeOut,boolean checkCertificate) throws Exception {
        out.info("[EMCCenteraUtil -getResponseFromCentera ]Customized Get response method called with command :"+command);
        String respString  = null;
        InputStream is     = null;
        OutputStream os = null;
        try {
            String fileName = getFileNameByCommand(command);
            // Relative path, e.g. conf/scripts/emc/centera/showHealth.cli where the separator is
            // /, resolved against the working directory.
            String filePath = "conf"+File.separator+"scripts"+File.separator+"emc"+File.separator+"centera"+File.separator+fileName;
            out.info("EMCCenteraUtil.getResponseFromCentera] File Path :"+filePath);
            String cmdArr[] = {"jre\\bin\\java.exe","-cp","classes\\CenteraViewer.jar","com.filepool.remote.cli.CLI","-u",userName,"-p",password,"-ip",ipAddress,"-script",filePath};
            Process p = Runtime.getRuntime().exec(cmdArr);
            new ProcessStreamThread(p.getErrorStream()).start();
            MonitorProcess mp = new MonitorProcess(timeOut, p);
            mp.start();
            int b=-1;
            out.info("EMCCenteraUtil.getResponseFromCentera] Command Customized executed");
            boolean option1 = false;
            boolean option2 = false;
            StringBuffer sb = new StringBuffer();
            is = p.getInputStream();
            // Fetched before the loop so the finally block has stdin to close even when no prompt
            // ever appears.
            os = p.getOutputStream();
            byte barr[] = new byte[256];
            while ((b=is.read(barr)) != -1) {
                sb.append(new String(barr,0,b));
                // Both checks scan the whole buffer, so a prompt split across chunks is still
                // seen. The flags keep each answer to one write, because the prompt text stays in
                // sb.
                if (checkCertificate && (sb.indexOf("Do you accept this certificate") != -1) && (!option1)) {
                    os = p.getOutputStream();
                    os.write(("permanently"+System.getProperty("line.separator")).getBytes());
                    os.flush();
                    option1 = true;
                }
                if (checkCertificate && (sb.indexOf("Install server certificate") != -1) && (!option2)) {
                    os = p.getOutputStream();
                    os.write(("server"+System.getProperty("line.separator")).getBytes());
                    os.flush();
                    option2 = true;
                }
            }
            out.info("EMCCenteraUtil.getResponseFromCentera] Response :"+sb.toString());
            respString = sb.toString();
        }catch(Throwable ex){
            out.warning("EMCCenteraUtil.getResponseFromCentera] Problems invoking class "+ex);
            ex.printStackTrace();
        }finally{
            closeQuietly(is);
            closeQuietly(os);
        }
        out.info("EMCCenteraUtil.getResponseFromCentera] RESULT ="+respString);
        return respString;
    }
    /**
     * Closes the stream when it is not null and logs a close failure instead of throwing it, so a
     * failed close in a finally block neither hides the original exception nor skips the next
     * close.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                out.warning("Exception while closing the stream. Message = "+e.getMessage());
            }
        }
    }
    /**
     * Maps the seven supported commands to script names, ignoring case but not extra spaces. A
     * null or any other command falls back to showHealth.cli, the same script as show health.
     */
    private static String getFileNameByCommand(String commandName){
        out.info("EMCCenteraUtil.getFileNameByCommand]Command Name :"+commandName);
        if(commandName!=null){
            if(commandName.equalsIgnoreCase("show health")) return "showHealth.cli";
            if(commandName.equalsIgnoreCase("show capacity availability")) return "showCapacity.cli";
            if(commandName.equalsIgnoreCase("show pool capacity")) return "showPoolCapacity.cli";
            if(commandName.equalsIgnoreCase("show profile list")) return "showProfile.cli";
            if(commandName.equalsIgnoreCase("show config status")) return "showConfig.cli";
            if(commandName.equalsIgnoreCase("show security all")) return "showSecurity.cli";
            if(commandName.equalsIgnoreCase("show snmp")) return "showSnmp.cli";
        }
        return "showHealth.cli";
    }
    
    
    /**
     * Command-line entry expecting user, password, address and command in args[0] to args[3]; with
     * fewer than four arguments it throws before anything is logged. The password is masked in the
     * log, and the call uses a 10000 ms timeout.
     */
    public static void main(String[] args) throws Exception{
        out.info("Sending CMD :: username : "+args[0]+" password :****"+" ipAddress : "+args[2]+" command : "+args[3]);
        String resp = getResponse(args[0],args[1],args[2],args[3],10000);
        out.info("RESP : "+resp);
    }
}
