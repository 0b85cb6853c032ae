/*
 * Collects disk, CPU and memory usage and a device table for a host and writes them to database
 * tables, either over SNMP or, when the host has no agent, by running shell commands in a telnet
 * CLI session and parsing their text output. populateHostResourceDetails is the entry point. It
 * reads the managed object's properties and takes the SNMP path when HRAGENT is "true", or the
 * telnet path when TELNET is "true", where it picks per-OS parsers from the prefix of the OS
 * property. Disk results are either inserted or resynchronised against volume names cached per MO
 * name in this instance. setCpuLoadTable and setPrimaryKey must be called before polling, because
 * the CPU and memory writers use them as the table name and key column.
 */
package com.adventnet.san.utils;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.security.authorization.Coding;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.util.parser.RuleObject;
import com.adventnet.util.parser.line.LineParser;
import com.adventnet.util.parser.line.ParsedResult;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p> The HostResourceUtil class will be used for the following operations</p>
 * <p> 1. To poll the Disk space utilization for the Hosts</p>
 * <p> 2. To poll the CPU load of the device</p>
 * */
public class HostResourceUtil {
  /**
   * One logger shared by every instance; most progress output goes to it at finest level, so
   * normal logging shows only the warnings.
   */
  static Logger out;
  static
  {
    out = Logger.getLogger("com.adventnet.san.utils.HostResourceUtil");
  }
  /**
   * Rule XML for the LineParser, used on Linux df output; the other df_in_*, cpu_in_linux and
   * memInLinux fields hold the rules for their own commands, and the constructor sets all of them
   * once.
   */
  private String df_in_linux;
  private String df_in_aix;
  private String cpu_in_linux; 
  private String memInLinux;
  private String df_in_solaris;
  private String df_in_hpux;
  
  /**
   * OIDs polled through SnmpTarget; the walks below read their columns by position in the order
   * they are put into each OID list.
   */
  private final static String HRSTORAGEUSED = ".1.3.6.1.2.1.25.2.3.1.6";
  private final static String HRSTORAGESIZE = ".1.3.6.1.2.1.25.2.3.1.5";
  private final static String HRSTORAGETYPE = ".1.3.6.1.2.1.25.2.3.1.2";
  private final static String HRSTORAGEDESCR = ".1.3.6.1.2.1.25.2.3.1.3";
  private final static String HRSTORAGEALLOCATIONUNITS = ".1.3.6.1.2.1.25.2.3.1.4";
  /**
   * Kept in named textual form because it is compared with String.equals against the type column
   * returned by the walk, not against a numeric OID.
   */
  private final static String HRSTORAGEFIXEDDISKTYPE = ".iso.org.dod.internet.mgmt.mib-2.25.2.1.4";
  private final static String HRPROCLOADOID = ".1.3.6.1.2.1.25.3.3.1.2";
  private final static String SSCPUUSER = ".1.3.6.1.4.1.2021.11.9.0";
  private final static String SSCPUSYSTEM = ".1.3.6.1.4.1.2021.11.10.0";
  private final static String HRDEVICETYPE = ".1.3.6.1.2.1.25.3.2.1.2";
  private final static String HRDEVICEDESCR = ".1.3.6.1.2.1.25.3.2.1.3";
  private final static String HRDEVICESTATUS = ".1.3.6.1.2.1.25.3.2.1.5";
  private final static String HRMEMORYSIZE = ".1.3.6.1.2.1.25.2.2.0";
  private final static String HRSWRUNPERFMEM = ".1.3.6.1.2.1.25.5.1.1.2";
  private final static String HRSTORAGEVIRTUALMEMORY = ".iso.org.dod.internet.mgmt.mib-2.25.2.1.3";
  private final static String HRSTORAGERAM = ".iso.org.dod.internet.mgmt.mib-2.25.2.1.2";

  /**
   * Name of the table that both addCPULoadToDB and addMemLoadToDB update; it must be set through
   * setCpuLoadTable before any poll writes.
   */
  private String cpu_load_table;
  /**
   * Column name used as the key when updating the CPU and memory row; a null value makes the
   * Hashtable put in the writers throw.
   */
  private String pry_key;

  /**
   * The parser rules are built here, so every instance is ready to parse command output as soon as
   * it exists.
   */
  public HostResourceUtil(){
    constructRules();
  }

  /**
   * Only stores the name; no check is made that the table exists until the first update.
   */
  public void setCpuLoadTable(String val){
    cpu_load_table=val;
  }

  public void setPrimaryKey(String val){
    pry_key = val;
  }

  /**
   * Each block builds one XML rule: a TABLE whose columns are matched by header text and split on
   * spaces. A column with NAME is stored under that name, so "Filesystem" and "blocks" are read
   * back as "FileSystem" and "Size"; a column without NAME is read back by its PATTERN, as with
   * "Used".
   */
  private void constructRules(){    
    StringBuffer buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    buffer.append("<COLUMN NAME=\"FileSystem\" PATTERN=\"Filesystem\"/>");
    buffer.append("<COLUMN NAME=\"Size\" PATTERN=\"blocks\"/>");
    // No NAME here, so addDiskSpaceDataOfLinux reads this column with the key "Used".
    buffer.append("<COLUMN PATTERN=\"Used\" />");
    buffer.append("<COLUMN PATTERN=\"Mounted on\"/>");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    df_in_linux = buffer.toString();
    
    buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    buffer.append("<COLUMN NAME=\"FileSystem\" PATTERN=\"Filesystem\"/>");
    buffer.append("<COLUMN NAME=\"Size\" PATTERN=\"blocks\"/>");
    // AIX df shows free rather than used space, so addDiskSpaceDataOfAix derives used space as
    // total minus free.
    buffer.append("<COLUMN PATTERN=\"Free\" />");
    buffer.append("<COLUMN PATTERN=\"Mounted on\"/>");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    df_in_aix = buffer.toString();
    
    buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    buffer.append("<COLUMN NAME=\"FileSystem\" PATTERN=\"Filesystem\"/>");
    // Solaris df with -k labels its size column "kbytes", so the values are scaled by 1024 later.
    buffer.append("<COLUMN NAME=\"Size\" PATTERN=\"kbytes\"/>");
    buffer.append("<COLUMN PATTERN=\"used\" />");
    buffer.append("<COLUMN PATTERN=\"Mounted on\"/>");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    df_in_solaris = buffer.toString();
    
    buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    buffer.append("<COLUMN NAME=\"FileSystem\" PATTERN=\"Filesystem\"/>");
    buffer.append("<COLUMN NAME=\"Size\" PATTERN=\"kbytes\"/>");
    buffer.append("<COLUMN PATTERN=\"used\" />");
    // These patterns only match after addDiskSpaceDataOfHPUX rewrites the bdf headers "%used" and
    // "Mounted on" to single tokens.
    buffer.append("<COLUMN PATTERN=\"avail\" />");
    buffer.append("<COLUMN PATTERN=\"used_per\" />");
    buffer.append("<COLUMN PATTERN=\"Mounted-on\"/>");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    df_in_hpux = buffer.toString();
    
    buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    // Only the two percentage columns are declared; addCPULoadForLinux adds them to get the load.
    buffer.append("<COLUMN PATTERN=\"%user\" />");
    buffer.append("<COLUMN PATTERN=\"%system\" />");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    cpu_in_linux = buffer.toString();
    
    buffer = new StringBuffer();
    buffer.append("<?xml version=\"1.0\"?>");
    buffer.append("<METADATA>");
    buffer.append("<TABLE END=\"-1\" DELIMITER=\" \">");
    // "head" matches the name that addMemLoadForLinux gives to the unnamed first header column of
    // free output.
    buffer.append("<COLUMN PATTERN=\"head\" />");
    buffer.append("<COLUMN PATTERN=\"total\" />");
    buffer.append("<COLUMN PATTERN=\"used\" />");
    buffer.append("<COLUMN PATTERN=\"free\" />");
    buffer.append("</TABLE>");
    buffer.append("</METADATA>");
    memInLinux = buffer.toString();
  }

 /**
   * <p> In this function, we will poll the CPU Load table of HOSTs </p>
   * */
  private void addCPULoadThroughSNMP(Properties moProps,Long deviceID) {    
    // Port and timeout come from moProps as strings; if either is missing or not numeric,
    // Integer.parseInt throws and nothing here catches it, so the exception reaches
    // populateHostResourceDetails.
    SnmpTarget target = new SnmpTarget();
    String ip = (String)moProps.get("ipAddress");
    String port = (String)moProps.get("snmpport");
    String community = (String)moProps.get("community");
    target.setTargetHost(ip);
    target.setTargetPort(Integer.parseInt(port));
    target.setCommunity(community);
    int timeout = Integer.parseInt(moProps.getProperty("timeout"));
    target.setTimeout(timeout);
    target.setObjectIDList(new String[] { HRPROCLOADOID });
    // A walk of one column gives one row per processor, and the load is in column 0 of each row.
    String[][] result = target.snmpGetAllList();

    if (result != null && result.length > 0) {
	int cpuload = 0;
	String concatcpu = "";
	for (int cpucount = 0; cpucount < result.length; cpucount++) {
	    out.finest("result[" + cpucount + "][0] = " + result[cpucount][0]);
	    // Each value is prefixed with a comma, so two processors at 12 and 30 give ",12,30", which
	    // is stored as it is.
	    concatcpu = concatcpu + "," + result[cpucount][0];
	}
	out.finest("cpu load is :: " + concatcpu);
	addCPULoadToDB(concatcpu, deviceID);
    } else {
	out.logp(Level.WARNING, "HostResourceUtil", "addCPULoadThroughSNMP",
		target.getErrorString());
    }

    // The scalar fallback runs only when the walk returned null, not when it returned an empty
    // array.
    if (result == null) {
	target.setObjectIDList(new String[] { SSCPUUSER, SSCPUSYSTEM });
	String[] cpuresult = target.snmpGetList();

	if (cpuresult != null) {
	    // The two scalar values are added, so 5 and 3 are stored as "8"; a non-numeric value makes
	    // parseInt throw out of the method.
	    int cpuload = Integer.parseInt(cpuresult[0])
		    + Integer.parseInt(cpuresult[1]);
	    out.finest("cpu load is :: " + cpuload);
	    addCPULoadToDB(String.valueOf(cpuload), deviceID);
	} else {
	    out.logp(Level.WARNING, "HostResourceUtil", "addCPULoadThroughSNMP", target
		    .getErrorString());
	}
    }
    // Runs only if no exception was thrown above.
    target.releaseResources();
}

  /**
   * <p> In this function, we will poll the Memory Load table of HOSTs </p>
   * */
  private void addMemLoadThroughSNMP(Properties moProps,Long deviceID){
     // Total memory comes from a scalar GET, and used memory from the storage table or, failing
     // that, from per-process values.
     SnmpTarget target = new SnmpTarget();
    String ip = (String) moProps.get("ipAddress");
    String port = (String) moProps.get("snmpport");
    String community = (String) moProps.get("community");
    target.setTargetHost(ip);
    target.setTargetPort(Integer.parseInt(port));
    target.setCommunity(community);
    int timeout = Integer.parseInt(moProps.getProperty("timeout"));
    target.setTimeout(timeout);
    target.setObjectID(HRMEMORYSIZE);
    // May be null when the GET fails; realmem then stays 0 and the utilisation stays 0.
    String result = target.snmpGet();
    out.finest("total real mem is :: " + result);

     target.setObjectIDList(new String[] { HRSTORAGETYPE,
     HRSTORAGEALLOCATIONUNITS, HRSTORAGEUSED });
     // Columns come back in list order: index 0 is the storage type, 1 the allocation units and 2
     // the used count.
     String[][] virt_result = target.snmpGetAllList();
     long real_mem_used=0;
     long realmem = 0;
     if(virt_result != null && virt_result.length > 0) {
     for(int p=0; p < virt_result.length;p++){
     out.finest(" virt_result["+p+"][0] :: "+virt_result[p][0]);
     out.finest(" virt_result["+p+"][1] :: "+virt_result[p][1]);
     out.finest(" virt_result["+p+"][2] :: "+virt_result[p][2]);

     // Only rows whose type text equals the RAM constant are counted.
     if(virt_result[p][0].equals(HRSTORAGERAM)){
     long alloc_units = Integer.parseInt(virt_result[p][1]);
     // Used units times unit size, divided by 1024: 250000 units of 4096 give 1000000. Values
     // beyond int range make parseInt throw out of the method.
     real_mem_used += (Integer.parseInt(virt_result[p][2]) * alloc_units)/1024;
     }          
     }
     }
     else{
     out.warning("HRSTORAGE VIRT ERROR : "+target.getErrorString());
     }
     out.finest("total real mem used is :: " + real_mem_used);

     // Fall back to summing the memory used by the running processes
      if(result != null && real_mem_used == 0) {        
      target.setObjectIDList(new String[] { HRSWRUNPERFMEM });        
      String[][] usedmem = target.snmpGetAllList();         
     if(usedmem != null && usedmem.length >0){
     for(int i=0; i< usedmem.length;i++){
     out.finest("usedmem["+i+"][0] = "+usedmem[i][0]);             
     // Process values are added as they are, without any allocation unit scaling.
     real_mem_used += (long)Integer.parseInt(usedmem[i][0]);
     }
     }
     else{
      out.warning("HRSWRUNPERFMEM ERROR :" + target.getErrorString());
     }
     out.finest("total real used mem from process is :: "+real_mem_used);
     }
     else{
     out.warning("HRSTORAGE Invalid : ERROR :" + target.getErrorString()+"result = "+result+"real_mem_used = "+real_mem_used);
     }
     
     if(result != null){
      // The total is parsed only when the GET returned a value; otherwise utilisation below stays
      // 0.
      realmem = Integer.parseInt(result);
     }
     
     target.releaseResources();
     long memutilization = 0;
     if(realmem > 0){
     // Integer percentage: 2000000 used of 8000000 gives 25.
     memutilization = (real_mem_used * 100) / realmem;
     }
     // A negative result is reported as full use.
     if(memutilization < 0){
     memutilization = 100;
     }
     // Both figures are divided by 1024 after the percentage is taken, so the stored percentage
     // does not change.
     real_mem_used = real_mem_used / 1024;
     realmem = realmem / 1024;
     addMemLoadToDB(String.valueOf(memutilization),String.valueOf(real_mem_used),String.valueOf(realmem),deviceID);
  }
  
  /**
   * Writes CPU_LOAD into the row of cpu_load_table whose pry_key column equals deviceID. Database
   * errors are only logged.
   */
  private void addCPULoadToDB(String cpuload,Long deviceID){
    Hashtable keycolumns = new Hashtable();
    // Hashtable rejects a null key or value, and this put is outside the try, so a null pry_key or
    // deviceID throws to the caller.
    keycolumns.put(pry_key,deviceID);
    Properties rowProps = new Properties();
    rowProps.put("CPU_LOAD",cpuload);
    try{
    SANDBUtil.updateRowBasedOnDeviceId(keycolumns,cpu_load_table,rowProps);
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addCPUToDB",exp);
    }    
  }
  
  /**
   * Writes the three memory figures into the same row of cpu_load_table that addCPULoadToDB
   * updates, with the same key rules and only logging on failure.
   */
  private void addMemLoadToDB(String memload,String memused,String realmem,Long deviceID){
    Hashtable keycolumns = new Hashtable();
    keycolumns.put(pry_key,deviceID);
    Properties rowProps = new Properties();
    rowProps.put("MEM_LOAD",memload);
    rowProps.put("MEM_USED",memused);
    rowProps.put("REAL_MEM",realmem);
    try{
    SANDBUtil.updateRowBasedOnDeviceId(keycolumns,cpu_load_table,rowProps);
    }catch(Exception exp){
    exp.printStackTrace();
    out.throwing("HostResourceUtil", "addMemLoadToDB",exp);
    }    
  }
  
  /**
   * <p> In this function, we will poll the CPU Load table of Linux servers using CLI </p>
   * */
  private void addCPULoadForLinux(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // One one-second sample is taken, so the call blocks for about a second before the response
    // arrives.
    msg.setData("mpstat 1 1");
    CLIMessage response = session.syncSend(msg);    
    if(response != null){
    String cpu = response.getData();    
    out.finest("Cpu result for linux is : "+cpu);    
    // Parse Rules
    LineParser lp = new LineParser();
    lp.init();
    RuleObject robj = new RuleObject();
    robj.setValidRule(cpu_in_linux);
    // A new parser is built and loaded with the rule on every call; the rule name passed here must
    // match the one given to parseMessage.
    lp.parseRules(new String[]{ "cpu_in_linux" },new RuleObject[]{ robj });

    ParsedResult cpuresult = (ParsedResult)lp.parseMessage(cpu,"cpu_in_linux");        
    Hashtable cputable = cpuresult.getTableResult();   
    out.finest("Cpu result table for linux is : "+cputable);   
    ArrayList userParamValues = (ArrayList)cputable.get("%user");
    ArrayList sysParamValues = (ArrayList)cputable.get("%system");
    // Only the first parsed value of each column is used; a missing column makes get return null
    // and the following call throws into the catch.
    String userload = (String)userParamValues.get(0);
    String systemload = (String)sysParamValues.get(0);
    // The two percentages are added as floats and rounded: 3.25 and 1.5 give 4.75, stored as 5.
    int cpuload = Math.round(Float.parseFloat(userload) + Float.parseFloat(systemload));    
    addCPULoadToDB(String.valueOf(cpuload),deviceID);
    }
    }catch(Exception exp){
    exp.printStackTrace();
    out.throwing("HostResourceUtil", "addCPULoadForLinux",exp);
    }
  }
  
  /**
   * <p> In this function, we will poll the CPU Load utilization of AIX servers using CLI </p>
   * */
  private void addCPULoadForAix(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Two samples are taken, so the last data line reflects the second interval.
    msg.setData("vmstat 1 2");
    CLIMessage response = session.syncSend(msg);  
    String cpu = response.getData();
    out.finest("Cpu utilization for AIX is : "+cpu);    
    String[] larr = cpu.split("\n");    
    int len = larr.length;
    // The second line from the end is taken as the last data line; output with fewer than two
    // lines throws into the catch.
    out.finest("Cpu utilization Last LINE used to model for AIX is : "+larr[len-2]);
    String[] varr = larr[len -2].trim().split("\\s+");    
    // Fields 13 and 14 of that line, after splitting on whitespace, are added as the load; a
    // shorter line throws into the catch.
    long cpuload = Long.parseLong(varr[13]) + Long.parseLong(varr[14]);
    addCPULoadToDB(String.valueOf(cpuload),deviceID);    
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addCPULoadForAix",exp);
    }
  }
  
  /**
   * <p> In this function, we will poll the CPU Load utilization of Solaris servers using CLI </p>
   * */
  public void addCPULoadForSolaris(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Same command as on AIX, but the data line is found at a fixed position.
    msg.setData("vmstat 1 2");
    CLIMessage response = session.syncSend(msg);  
    String cpu = response.getData();    
    out.finest("Cpu utilization for Solaris is : "+cpu);    
    String[] larr = cpu.split("\n");            
    // Line index 4 is used, so the output must keep exactly that header layout.
    String[] varr = larr[4].trim().split("\\s+");    
    // Fields 19 and 20 of that line are added to give the stored load.
    long cpuload = Long.parseLong(varr[19]) + Long.parseLong(varr[20]);
    addCPULoadToDB(String.valueOf(cpuload),deviceID);
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addCPULoadForAix",exp);
    }
  }
  /**
   * <p> In this function, we will poll the CPU Load utilization of HPUX servers using CLI </p>
   * */
  public void addCPULoadForHPUX(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Same command; the HP-UX layout puts the data line at index 4.
    msg.setData("vmstat 1 2");
    CLIMessage response = session.syncSend(msg);  
    String cpu = response.getData();    
    out.finest("Cpu utilization for HPUX is : "+cpu);    
    String[] larr = cpu.split("\n");            
    // Index 4 is read here as on Solaris.
    String[] varr = larr[4].trim().split("\\s+");    
    // Fields 15 and 16 are added to give the stored load.
    long cpuload = Long.parseLong(varr[15]) + Long.parseLong(varr[16]);
    addCPULoadToDB(String.valueOf(cpuload),deviceID);
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addCPULoadForHPUX",exp);
    }
  }
  
  
  /**
   * <p> In this function, we will populate the HOST resources table </p>
   * */
  public void populateHostResourceDetails(Properties moProps, Object deviceId) throws Exception{
    // Only the exact string "true" selects a path; SNMP wins when both flags are set, and nothing
    // is polled when neither is.
    String hragent = (String)moProps.get("HRAGENT");
    String telnet = (String)moProps.get("TELNET");
    // The numeric id found from the MO name is used for the CPU, memory and disk lookups, while
    // the deviceId argument is what the disk and device table rows store.
    Long ldevId = SANDBUtil.getDeviceIdFromMOName((String)moProps.get("name"));
    
    // The SNMP path needs ipAddress, snmpport and community in moProps besides timeout.
    if(hragent != null && hragent.equals("true")){
    out.logp(Level.FINEST,"HostResourceUtil","populateHostResourceUtil","Host mo props is : "+moProps);
    String timeout = moProps.getProperty("timeout");
    // The SNMP pollers parse timeout with Integer.parseInt, so a missing value is filled in with
    // "6" before they run.
    if( timeout == null || timeout.trim().equals("") ) //If timeout is not available then configure default timeout
        {
            timeout = "6";
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            // The new timeout is saved on the managed object, and moProps is replaced by the
            // object's updated properties; if the object is not found, moProps keeps its missing
            // timeout and the pollers throw.
            ManagedObject obj = topoApi.checkOut(moProps.getProperty("name"));
            if(obj != null)
            {
                obj.setUserProperty("timeout", timeout);
                topoApi.updateObject(obj, true, true);
                moProps = obj.getProperties();
            }
        } 
    // Disk, CPU and memory are each written independently, so a poll that finds nothing leaves the
    // others untouched.
    addDiskSpaceThroughSNMP(moProps,deviceId,ldevId);
    addCPULoadThroughSNMP(moProps,ldevId);
    addMemLoadThroughSNMP(moProps,ldevId);
    // Existing device rows are deleted before the new walk inserts them, so the table holds only
    // the latest rows for this device.
    deleteDeviceTableRow(deviceId);
    addDeviceTableThroughSNMP(moProps,deviceId);    
    }
    
    else if(telnet!=null && telnet.equals("true"))
    {
      CLIMessage msg = null;      
      CLISession session = null;
      // If reading the discovery properties fails, they stay empty and the defaults below are
      // used.
      Properties discoveryProps = new Properties();
      try
      {
        discoveryProps = SANSeedAPI.getDiscoveryProperty("4"); // 4 - Host ID 
      }catch(Exception e)
      {
        out.warning("Exception while getting discovery props for Host in HostResourceUtil.populateHostResourceUtil() ");
        e.printStackTrace();
      }
      String cmdprompt = (String)moProps.getProperty("cmdprompt");
      // Defaults of 30000 ms and port 23 apply unless the discovery properties give other values.
      int timeout = 30000;
      if(discoveryProps.getProperty("clitimeout")!=null)
      {
        // This parse is outside any try, so a non-numeric clitimeout throws to the caller of
        // populateHostResourceDetails; cliport below behaves the same.
        timeout = Integer.parseInt(discoveryProps.getProperty("clitimeout"));
      }
      out.finest("Host Resource Util :: Time Out Value :: "+timeout);
      int cliPort = 23;
      if(discoveryProps.getProperty("cliport")!=null)
      {
        cliPort = Integer.parseInt(discoveryProps.getProperty("cliport"));
      }
      try
      {
        // Login prompts and credentials come from the discovery properties and the command prompt
        // from the managed object, so a prompt mismatch makes open or later sends fail.
        TelnetProtocolOptionsImpl telnetOpts = new TelnetProtocolOptionsImpl();
        telnetOpts.setLoginPrompt(discoveryProps.getProperty("loginprompt"));
        telnetOpts.setPasswdPrompt(discoveryProps.getProperty("passwdprompt"));
        telnetOpts.setLoginName(discoveryProps.getProperty("username"));
        
        telnetOpts.setPassword(discoveryProps.getProperty("passwd"));
        
        // set the timeout for login
        telnetOpts.setLoginTimeout(timeout); // in milliseconds
        
        // set the host to login
        telnetOpts.setRemoteHost((String)moProps.get("ipAddress"));
        
        // set the remote port number to connect                
        telnetOpts.setRemotePort(cliPort);
        telnetOpts.setPrompt(cmdprompt);
        
        try{
          // If passwdprompt is absent, trim throws here and the catch only logs at info, so the
          // connection is still tried.
          out.finest("TelNet Props Prints ::: "+
            "loginprompt "+discoveryProps.getProperty("loginprompt")+" :: "+
            Coding.convertToNewBase(discoveryProps.getProperty("passwdprompt").trim())+
            " Credentails :  "+discoveryProps.getProperty("username")+" :: "+"********"+
            " timeout "+timeout+" IPAddress "+(String)moProps.get("ipAddress")+
            " CliPort "+cliPort + " cmdprompt "+cmdprompt);
        }catch(Exception e)
        {
          out.info("[HostResourceUtil :: Exception while encrypting credentials "+e.getMessage());
        }        
        // Establish the CLISession
        session = new CLISession(telnetOpts);
        // Opening logs in; a failure jumps to the catch, which closes any session and logs.
        session.open();

        // One message object is reused for every command; each poller sets its own command text,
        // while settings such as partial response stay on it for later commands.
        msg = new CLIMessage("");
        msg.setCLIPrompt(cmdprompt);
        msg.setRequestTimeout(timeout);
        // Prompt and command echo are turned off so the response data holds only the command's
        // output for the parsers.
        msg.setPromptEcho(false);
        msg.setCommandEcho(false);
        
        String os = (String)moProps.get("OS");
        // A missing OS property throws here and lands in the catch below, so no data is polled.
        os = os.toLowerCase();
        // The choice goes by lowercased prefix; an OS that matches none of the four branches is
        // connected to but not polled.
        if(os.startsWith("linux")){
        addDiskSpaceDataOfLinux(msg,session,deviceId,ldevId);
        addCPULoadForLinux(msg,session,ldevId);
        addMemLoadForLinux(msg,session,ldevId);
        }
        else if(os.startsWith("aix")){
        addDiskSpaceDataOfAix(msg,session,deviceId,ldevId);
        addIndividualCPULoadForAix(msg,session,ldevId);
        addMemLoadForAix(msg,session,ldevId);        
        addDiskIOForAix(msg,session,ldevId);        
        }
        else if(os.startsWith("solaris") || os.startsWith("sun")){
        addDiskSpaceDataOfSolaris(msg,session,deviceId,ldevId);
        addCPULoadForSolaris(msg,session,ldevId);        
        }
        else if(os.startsWith("hp")){
        addDiskSpaceDataOfHPUX(msg,session,deviceId,ldevId);
        addMemLoadForHPUX(msg,session,ldevId);        
        addCPULoadForHPUX(msg,session,ldevId);        
        }
      }
      catch(Exception exp)
      {
        // Logs the failure and closes the session; the finally block below then runs too.
        out.warning("Exception while trying to connect :: " +exp.getMessage());

        out.throwing("HostResourceUtil", "populateHostResourceDetails",exp);
        // Close the connection if any
        if (session != null)
        {
          try
          {
            session.close();
          }
          catch (Exception ex)
          {
            out.warning("Exception while trying to close CLISession");
            ex.printStackTrace();
          }
        }
      }
      finally
      {
        // Close the connection if any
        if (session != null)
        {
          try
          {
            // Runs after both a normal finish and the catch, so the session is closed on every
            // exit from the try.
            session.close();
          }
          catch (Exception ex)
          {
            out.warning("Exception while trying to close CLISession");
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * <p> In this function, we will poll the Host resources device table of HOSTs </p>
   * */
  private void addDeviceTableThroughSNMP(Properties moProps,Object deviceId) {
    // Each row of the walk yields one HostDeviceTable row, whose type and status are turned into
    // text.
    SnmpTarget target = new SnmpTarget();
    String ip = (String)moProps.get("ipAddress");
    String port = (String)moProps.get("snmpport");
    String community = (String)moProps.get("community");
    target.setTargetHost(ip);
    target.setTargetPort(Integer.parseInt(port));
    target.setCommunity(community);
    int timeout = Integer.parseInt(moProps.getProperty("timeout"));
    target.setTimeout(timeout);
    String[] oids = { HRDEVICETYPE, HRDEVICEDESCR, HRDEVICESTATUS };
    target.setObjectIDList(oids);
    SnmpVarBind[][] result = target.snmpGetAllVariableBindings();
    result = SnmpUtil.rearrangeVarBindTableForHoles(result,oids, 0); // We consider only OID HRDEVICETYPE, if it has valid value
    target.releaseResources();
    if (result == null) {
	    out.logp(Level.WARNING,"HostResourceUtil","addDeviceTableThroughSNMP",target.getErrorString());
	    return;
	  }
    // Columns 0, 1 and 2 of each row are type, description and status, in the order of oids.
    for(int i =0; i < result.length; i++){
            String hrdevicetype = result[i][0].getVariable().toString();
            String hrdevicedescr = result[i][1].getVariable().toString();
            String hrdevicestatus = result[i][2].getVariable().toString();
            out.finest("hrdevicetype :: "+hrdevicetype);
            out.finest("hrdevicedescr :: "+hrdevicedescr);
            out.finest("hrdevicestatus :: "+hrdevicestatus);
            try{
            // Each row gets its own data object and add, so a failure on one row is logged and the
            // loop goes on with the next.
            DataObject dataObject=DataAccess.constructDataObject();
            Row row = new Row("HostDeviceTable");
            row.set("DEVICE_ID",deviceId);
            // The row index is the table id, so ids run 0, 1, 2... in walk order.
            row.set("DEVICETABLE_ID",String.valueOf(i));
            // Row 0 holds OID fragments and row 1 the type label at the same position.
            String oid_value[][] = {{"25.3.1.1","25.3.1.2","25.3.1.3","25.3.1.4","25.3.1.5","25.3.1.6",
                                     "25.3.1.10","25.3.1.11","25.3.1.12","25.3.1.13","25.3.1.14","25.3.1.15","25.3.1.16",
                                     "25.3.1.17","25.3.1.18","25.3.1.19","25.3.1.20","25.3.1.21"},
                                    {"OTHER","Unknown","Processor","Network","Printer","Disk Storage",
                                     "Video","Audio","Coprocessor","Keyboard","Modem","Parallel Port","Pointing",
                                     "Serial Port","Tape","Clock","Volatile memory","Non Volatile memory"}};
            
            for(int x = 0; x < oid_value[0].length; x++ ){
            if(hrdevicetype.indexOf(oid_value[0][x]) != -1){
            row.set("TYPE",oid_value[1][x]);
            }
            }
            row.set("DESCR",hrdevicedescr);
            // Status values 1 to 5 map to text and any other value to an empty string.
            if(hrdevicestatus.equals("1")){
            row.set("STATUS","unknown");
            }
            else if(hrdevicestatus.equals("2")){
            row.set("STATUS","running");
            }
            else if(hrdevicestatus.equals("3")){
            row.set("STATUS","warning");
            }
            else if(hrdevicestatus.equals("4")){
            row.set("STATUS","testing");
            }
            else if(hrdevicestatus.equals("5")){
            row.set("STATUS","down");
            }
            else{
            row.set("STATUS","");
            }
            dataObject.addRow(row);
            DataAccess.add(dataObject);            
            }catch(Exception exp){
            out.throwing("HostResourceUtil", "addDeviceTableThroughSNMP",exp);
            }                        
    }
        
  }
  
  /**
   * Removes every HostDeviceTable row for the device; failures are logged only at finest level, so
   * the insert that follows still runs.
   */
  private void deleteDeviceTableRow(Object deviceId){
    try{
    Column devidColumn = new Column("HostDeviceTable", "DEVICE_ID");
			Criteria criteria = new Criteria(devidColumn, deviceId,0);
			DataAccess.delete(criteria);
    }catch(Exception exp){    
    out.finest(exp.getMessage());
    }
    }
  
  /**
   * <p> In this function, we will poll the Disk space utilization for the Host </p>
   * */
  private void addDiskSpaceThroughSNMP(Properties moProps,Object deviceId,Long devId) {
    // Only rows whose type is the fixed disk constant are stored, with used and total sizes in
    // bytes.
    SnmpTarget target = new SnmpTarget();
    String ip = (String)moProps.get("ipAddress");
    String port = (String)moProps.get("snmpport");
    String community = (String)moProps.get("community");
    target.setTargetHost(ip);
    target.setTargetPort(Integer.parseInt(port));
    target.setCommunity(community);
    int timeout = Integer.parseInt(moProps.getProperty("timeout"));
    target.setTimeout(timeout);
    // Column indices below follow this order: 0 used, 1 size, 2 type, 3 description, 4 allocation
    // units.
    target.setObjectIDList(new String[] { HRSTORAGEUSED, HRSTORAGESIZE, HRSTORAGETYPE,HRSTORAGEDESCR,HRSTORAGEALLOCATIONUNITS });
    String[][] result = target.snmpGetAllList();
    target.releaseResources();
    // A failed walk leaves the table as it was.
    if (result == null) {
	    out.logp(Level.WARNING,"HostResourceUtil","addDiskSpaceThroughSNMP",target.getErrorString());
	    return;
	}

                   // Before inserting into table delete the already present data
                   
                   try{
                   // Existing rows for the device are deleted before the existence check below.
                   SANDBUtil.deleteDiskUtilizationTableRow(deviceId);
                   }catch(Exception exp){
                   out.throwing("HostResourceUtil", "addDiskSpaceThroughSNMP",exp);
                   }
                   
      boolean update = false;
      //Check the DiskUtilization table contain entry for this host, if YES then update the existing entries
		  if(SANDBUtil.getCellValueFromDeviceId(devId,"DiskUtilization","DEVICE_ID","DEVICE_ID") != null){
		    update = true;
		  }
		  ArrayList newFileSys = new ArrayList();
		  Hashtable fileSysInfo = new Hashtable();
		   for (int i = 0; i < result.length; i++) {
		   String storageType = result[i][2];
		   if(storageType.equals(HRSTORAGEFIXEDDISKTYPE)){
		   // Counts are read as unsigned 32-bit values, so a counter that SNMP reports as negative
		   // still gives a positive size.
		   long storageUsed = getByteProcessedLongValue(result[i][0]);
		   long storageSize = getByteProcessedLongValue(result[i][1]);
		   String storageDescr = result[i][3];
		   long allocationUnits = getByteProcessedLongValue(result[i][4]);
		   // Bytes are the count times the unit size: 1000 units of 4096 give 4096000.
		   Double storageUsedInBytes = new Double((storageUsed )*(allocationUnits));
		   Double totalStorageInBytes = new Double((storageSize)*(allocationUnits));

		   	out.finest("dspace result[" + i + "][" + 0 + "] = " +storageUsedInBytes );
		   	out.finest("dspace result[" + i + "][" + 1 + "] = " +totalStorageInBytes );
		   	out.finest("dspace result[" + i + "][" + 3 + "] = " +storageDescr );
        out.finest("dspace result[" + i + "][" + 4 + "] = " +allocationUnits );

		    try{
		    // In insert mode each disk gets its own data object and add.
		    if(!update){
		    DataObject diskspaceObject = DataAccess.constructDataObject();
        SANDBUtil.addDiskUtilizationTableRow(diskspaceObject, deviceId, storageDescr, new Long(totalStorageInBytes.longValue()), new Long(storageUsedInBytes.longValue()));
        DataAccess.add(diskspaceObject);
        }
        else{
        // In update mode the values are only collected, keyed by description, for
        // updateDiskSpaceData to apply after the loop.
        newFileSys.add(storageDescr);
        Properties props = new Properties();
        props.put("total",new Long(totalStorageInBytes.longValue()));
        props.put("used",new Long(storageUsedInBytes.longValue()));
        fileSysInfo.put(storageDescr,props);        
        }
		   }
		    catch(Exception exp){
		    out.throwing("HostResourceUtil", "addDiskSpaceThroughSNMP",exp);
		    }                   
		   }
		  }
     if(update){
     try{
       updateDiskSpaceData(devId, newFileSys, fileSysInfo);
     }
     catch(Exception ex){
       out.warning("[ HostResourceUtil - addDiskSpaceThroughSNMP ] Exception whil trying to update fileSystem.");
        
     }
     }
  }
  
  /**
   * <p> In this function, we will get the disk space in AIX for hosts having no snmp agents</p>
   * */
  private void addDiskSpaceDataOfAix(CLIMessage msg, CLISession session,Object deviceId,Long devId) {
    // Runs df and stores each file system's total and used space in bytes, inserting new rows or
    // resynchronising existing ones.
    try {
            // This flag stays set on the shared message, so every later AIX command sent with it
            // also uses partial responses.
            msg.setPartialResponse(true);            
      msg.setData("df");
	    CLIMessage response = session.syncSend(msg);
	    String disk = response.getData();
                   
            // Each df parser appends this same fixed trailer line to the output before parsing.
            disk = disk + "---TEST-OPSTOR------";
            
            // Parse Rules
            LineParser lp = new LineParser();
            lp.init();
            RuleObject robj = new RuleObject();
            robj.setValidRule(df_in_aix);
            lp.parseRules(new String[]{ "df_in_aix" },new RuleObject[]{ robj });

	    out.finest("df result in AIX is : "+disk);
            ParsedResult result = (ParsedResult)lp.parseMessage(disk,"df_in_aix");
            Hashtable table = result.getTableResult();
            out.finest("df result table in AIX : "+table);
            String fileSysName[] = null;
            // The rule's NAME attributes make the file system and size columns come back as
            // "FileSystem" and "Size".
            ArrayList fileSysParamValues = (ArrayList)table.get("FileSystem");
            if(fileSysParamValues != null)
            {
              int fileSysSize = fileSysParamValues.size();
              fileSysName = new String[fileSysSize];
              for(int k=0;k<fileSysParamValues.size();k++){
                String temp = (String)fileSysParamValues.get(k);
                fileSysName[k] = new String(temp);
              }
            }
            Long totaldisksp[] = null;
            ArrayList totalParamValues = (ArrayList)table.get("Size");
            if(totalParamValues != null)
            {
              int totalSize = totalParamValues.size();
              totaldisksp = new Long[totalSize];
              for(int k=0;k<totalParamValues.size();k++){
                long temp = getLongFromString((String)totalParamValues.get(k));
                // Block counts are multiplied by 512: 1024 blocks give 524288 bytes; text that
                // does not parse counts as 0.
                totaldisksp[k] = new Long(temp*512);
              }
            }
            Long useddisksp[] = null;
            ArrayList usedParamValues = (ArrayList)table.get("Free");
            if(usedParamValues != null)
            {
              int usedSize = usedParamValues.size();
              useddisksp = new Long[usedSize];
              for(int k=0;k<usedParamValues.size();k++){
                long temp = getLongFromString((String)usedParamValues.get(k)); 
                // Used is total minus free: total 1048576 and 512 free blocks (262144) give
                // 786432. This needs the Size list to be present and at least as long.
                useddisksp[k] = new Long (totaldisksp[k].longValue() -( temp*512));
              }
            }
          
           // With no row for the device, every file system is inserted; otherwise the values go
           // through updateDiskSpaceData.
           if(SANDBUtil.getCellValueFromDeviceId(devId,"DiskUtilization","DEVICE_ID","DEVICE_ID") == null){
           // Loops over the used values and reads the name and total at the same index, so the
           // three lists must be equally long.
           for (int i = 0; i < useddisksp.length;i++ ) {
           DataObject diskSanObject = DataAccess.constructDataObject();         
           SANDBUtil.addDiskUtilizationTableRow(diskSanObject, deviceId, fileSysName[i], totaldisksp[i], useddisksp[i]);          
           DataAccess.add(diskSanObject);
           }
           }
           else{
           ArrayList newFileSys = new ArrayList();
		  Hashtable fileSysInfo = new Hashtable();
           for (int i = 0; i < useddisksp.length;i++ ) {
                newFileSys.add(fileSysName[i]);
                Properties props = new Properties();
                props.put("total",totaldisksp[i]);
                props.put("used",useddisksp[i]);
                fileSysInfo.put(fileSysName[i],props);
           }
           try{
             updateDiskSpaceData(devId, newFileSys, fileSysInfo);
           }
           catch(Exception ex){
             out.warning("[ HostResourceUtil - addDiskSpaceDataOfAix ] Exception while trying to update fileSystem.");
             ex.printStackTrace();
           }
           }
    }catch (Exception exp) {
       out.throwing("HostResourceUtil", "addDiskSpaceDataOfAix", exp);
    }
  }
  
  /**
   * <p> In this function, we will get the disk space in Linux for hosts having no snmp agents</p>
   * */
  private void addDiskSpaceDataOfLinux(CLIMessage msg, CLISession session,Object deviceId,Long devId) {
    try {
      // With a block size of 1 the values are already in bytes, so no scaling is applied below.
      msg.setData("df --block-size=1");
	    CLIMessage response = session.syncSend(msg);
	    String disk = response.getData();    
            disk = disk + "---TEST-OPSTOR------";            
            // Parse Rules
            LineParser lp = new LineParser();
            lp.init();
            RuleObject robj = new RuleObject();
            robj.setValidRule(df_in_linux);
            lp.parseRules(new String[]{ "df_in_linux" },new RuleObject[]{ robj });

	    out.finest("df result in Linux is : "+disk);
            ParsedResult result = (ParsedResult)lp.parseMessage(disk,"df_in_linux");
            Hashtable table = result.getTableResult();
            out.finest("df result table in linux is : "+table);
            
            String fileSysName[] = null;
            ArrayList fileSysParamValues = (ArrayList)table.get("FileSystem");
            if(fileSysParamValues != null)
            {
              int fileSysSize = fileSysParamValues.size();
              fileSysName = new String[fileSysSize];
              for(int k=0;k<fileSysParamValues.size();k++){
                fileSysName[k]= (String)fileSysParamValues.get(k);
              }
            }
            Long totaldisksp[] = null;
            ArrayList totalParamValues = (ArrayList)table.get("Size");
            if(totalParamValues != null)
            {
              int totalSize = totalParamValues.size();
              totaldisksp = new Long[totalSize];
              for(int k=0;k<totalParamValues.size();k++){
                long temp = getLongFromString((String)totalParamValues.get(k));
                totaldisksp[k] = new Long(temp);
              }
            }
            Long useddisksp[] = null;
            // Key "Used" comes from the unnamed column's pattern in df_in_linux.
            ArrayList usedParamValues = (ArrayList)table.get("Used");
            if(usedParamValues != null)
            {
              int usedSize = usedParamValues.size();
              useddisksp = new Long[usedSize];
              for(int k=0;k<usedParamValues.size();k++){
                long temp = getLongFromString((String)usedParamValues.get(k));
                useddisksp[k] = new Long(temp);
              }
            }            
           // The same insert or resync choice as the other CLI disk parsers.
           if(SANDBUtil.getCellValueFromDeviceId(devId,"DiskUtilization","DEVICE_ID","DEVICE_ID") == null){
            for (int i = 0; i < useddisksp.length;i++ ) {
            DataObject diskSanObject = DataAccess.constructDataObject();         
            SANDBUtil.addDiskUtilizationTableRow(diskSanObject, deviceId, fileSysName[i], totaldisksp[i], useddisksp[i]);
            DataAccess.add(diskSanObject);
                        out.info("DiskUtilization entry added.");
            }
            }
            else{
            // Update
             ArrayList newFileSys = new ArrayList();
		  Hashtable fileSysInfo = new Hashtable();
           for (int i = 0; i < useddisksp.length;i++ ) {
                newFileSys.add(fileSysName[i]);
                Properties props = new Properties();
                props.put("total",totaldisksp[i]);
                props.put("used",useddisksp[i]);
                fileSysInfo.put(fileSysName[i],props);
           }
           try{
             updateDiskSpaceData(devId, newFileSys, fileSysInfo);
           }
           catch(Exception ex){
             out.warning("[ HostResourceUtil - addDiskSpaceDataOfLinux ] Exception while trying to update fileSystem.");
             ex.printStackTrace();
           }
            }         
    }catch (Exception exp) {
           out.throwing("HostResourceUtil", "addDiskSpaceDataOfLinux", exp);
    }
  }
  
  /**
   * <p> In this function, we will get the disk space in Solaris for hosts having no snmp agents</p>
   * */
  private void addDiskSpaceDataOfSolaris(CLIMessage msg, CLISession session,Object deviceId,Long devId) {
    try {
      // Only ufs file systems are listed, in kilobytes.
      msg.setData("df -F ufs -k");
	    CLIMessage response = session.syncSend(msg);
	    String disk = response.getData();
                   
            disk = disk + "---TEST-OPSTOR------";
            
            // Parse Rules
            LineParser lp = new LineParser();
            lp.init();
            RuleObject robj = new RuleObject();
            robj.setValidRule(df_in_solaris);
            lp.parseRules(new String[]{ "df_in_solaris" },new RuleObject[]{ robj });

	    out.finest("df result in solaris is : "+disk);
            ParsedResult result = (ParsedResult)lp.parseMessage(disk,"df_in_solaris");
            Hashtable table = result.getTableResult();
            out.finest("df result table in solaris is : "+table);
            String fileSysName[] = null;
            ArrayList fileSysParamValues = (ArrayList)table.get("FileSystem");
            if(fileSysParamValues != null)
            {
              int fileSysSize = fileSysParamValues.size();
              fileSysName = new String[fileSysSize];
              for(int k=0;k<fileSysParamValues.size();k++){
                fileSysName[k] = (String)fileSysParamValues.get(k);
              }
            }
            Long totaldisksp[] = null;
            ArrayList totalParamValues = (ArrayList)table.get("Size");
            if(totalParamValues != null)
            {
              int totalSize = totalParamValues.size();
              totaldisksp = new Long[totalSize];
              for(int k=0;k<totalParamValues.size();k++){
                // Unlike the AIX and Linux parsers, Long.parseLong is used here, so one
                // non-numeric value stops the whole method in the catch.
                long temp = Long.parseLong((String)totalParamValues.get(k));
                temp = temp*(1024); // to get in bytes
                totaldisksp[k] = new Long(temp);
              }
            }
            Long useddisksp[] = null;
            // Lowercase "used" matches the Solaris header and the pattern in df_in_solaris.
            ArrayList usedParamValues = (ArrayList)table.get("used");
            if(usedParamValues != null)
            {
              int usedSize = usedParamValues.size();
              useddisksp = new Long[usedSize];
              for(int k=0;k<usedParamValues.size();k++){
                long temp = Long.parseLong((String)usedParamValues.get(k));
                temp = temp*(1024); // to get in bytes
                useddisksp[k] = new Long(temp);
              }
            }            
          if(SANDBUtil.getCellValueFromDeviceId(devId,"DiskUtilization","DEVICE_ID","DEVICE_ID") == null){
            for (int i = 0; i < useddisksp.length;i++ ) {
            DataObject diskSanObject = DataAccess.constructDataObject();         
            SANDBUtil.addDiskUtilizationTableRow(diskSanObject, deviceId, fileSysName[i], totaldisksp[i], useddisksp[i]);          
            DataAccess.add(diskSanObject);
            }
            }
            else{
            // Update
             ArrayList newFileSys = new ArrayList();
		  Hashtable fileSysInfo = new Hashtable();
           for (int i = 0; i < useddisksp.length;i++ ) {
                newFileSys.add(fileSysName[i]);
                Properties props = new Properties();
                props.put("total",totaldisksp[i]);
                props.put("used",useddisksp[i]);
                fileSysInfo.put(fileSysName[i],props);
           }
           try{
             updateDiskSpaceData(devId, newFileSys, fileSysInfo);
           }
           catch(Exception ex){
             out.warning("[ HostResourceUtil - addDiskSpaceDataOfSolaris ] Exception while trying to update fileSystem.");
             ex.printStackTrace();
           }
            }
          
    }catch (Exception exp) {
           out.throwing("HostResourceUtil", "addDiskSpaceDataOfSolaris", exp);
    }
  }
  
  /**
   * <p> In this function, we will get the disk space utilization in HPUX for hosts having no snmp agents</p>
   * */
  private void addDiskSpaceDataOfHPUX(CLIMessage msg, CLISession session,Object deviceId,Long devId) {
    try {
      // HP-UX bdf prints headers that differ from df, so the output is rewritten before parsing.
      msg.setData("bdf");
	    CLIMessage response = session.syncSend(msg);
	    String output = response.getData();
            // Removes every "$" and ">" character, which can appear in echoed prompt text.
            output = output.replaceAll("\\$","");
            output = output.replaceAll("\\>","");
            // The renamed headers become single tokens, so a space-delimited header splits into
            // the columns df_in_hpux expects.
            output = output.replaceAll("Mounted on","Mounted-on");
            output = output.replaceAll("%used","used_per");
            // bdf wraps long file system names onto their own line; getProperLines joins such a
            // line to the next one.
            String disk = getProperLines(output);
            disk = disk + "---TEST-OPSTOR------";
            
            // Parse Rules
            LineParser lp = new LineParser();
            lp.init();
            RuleObject robj = new RuleObject();
            robj.setValidRule(df_in_hpux);
            lp.parseRules(new String[]{ "df_in_hpux" },new RuleObject[]{ robj });

	    out.finest("df result in HPUX is : "+disk);
            ParsedResult result = (ParsedResult)lp.parseMessage(disk,"df_in_hpux");
            Hashtable table = result.getTableResult();
            out.finest("df result table in HPUX : "+table);
            String fileSysName[] = null;
            ArrayList fileSysParamValues = (ArrayList)table.get("FileSystem");
            if(fileSysParamValues != null)
            {
              int fileSysSize = fileSysParamValues.size();
              fileSysName = new String[fileSysSize];
              for(int k=0;k<fileSysParamValues.size();k++){
                String temp = (String)fileSysParamValues.get(k);
                fileSysName[k] = new String(temp);
              }
            }
            Long totaldisksp[] = null;
            ArrayList totalParamValues = (ArrayList)table.get("Size");
            if(totalParamValues != null)
            {
              int totalSize = totalParamValues.size();
              totaldisksp = new Long[totalSize];
              for(int k=0;k<totalParamValues.size();k++){
                long temp = Long.parseLong((String)totalParamValues.get(k));
                // Kilobytes become bytes: 204800 gives 209715200.
                totaldisksp[k] = new Long(temp*1024);
              }
            }
            Long useddisksp[] = null;
            ArrayList availParamValues = (ArrayList)table.get("avail");
            if(availParamValues != null)
            {
              int availSize = availParamValues.size();
              useddisksp = new Long[availSize];
              for(int k=0;k<availParamValues.size();k++){
                long temp = Long.parseLong((String)availParamValues.get(k)); 
                temp = temp * (1024); // to get in bytes 
                // Used is total minus available: 209715200 total with 51200 KB free (52428800)
                // gives 157286400.
                useddisksp[k] = new Long (totaldisksp[k].longValue() - temp);
              }
            }
          
           if(SANDBUtil.getCellValueFromDeviceId(devId,"DiskUtilization","DEVICE_ID","DEVICE_ID") == null){
           for (int i = 0; i < useddisksp.length;i++ ) {
           DataObject diskSanObject = DataAccess.constructDataObject();         
           SANDBUtil.addDiskUtilizationTableRow(diskSanObject, deviceId, fileSysName[i], totaldisksp[i], useddisksp[i]);          
           DataAccess.add(diskSanObject);
           }
           }
           else{
           ArrayList newFileSys = new ArrayList();
		  Hashtable fileSysInfo = new Hashtable();
           for (int i = 0; i < useddisksp.length;i++ ) {
                newFileSys.add(fileSysName[i]);
                Properties props = new Properties();
                props.put("total",totaldisksp[i]);
                props.put("used",useddisksp[i]);
                fileSysInfo.put(fileSysName[i],props);
           }
           try{
             updateDiskSpaceData(devId, newFileSys, fileSysInfo);
           }
           catch(Exception ex){
             out.warning("[ HostResourceUtil - addDiskSpaceDataOfHPUX ] Exception while trying to update fileSystem.");
             ex.printStackTrace();
           }
           }
    }catch (Exception exp) {
          exp.printStackTrace();
           out.throwing("HostResourceUtil", "addDiskSpaceDataOfHPUX", exp);
    }
  }
  
  /**
   * <p> In this function, we will poll the individual CPU Load utilization of AIX servers using CLI </p>
   * */
  private void addIndividualCPULoadForAix(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Runs sar for every processor with two one-second samples and stores a comma-separated load
    // per CPU.
    msg.setData("sar -u -P ALL 1 2");
    CLIMessage response = session.syncSend(msg);  
    String cpu = response.getData();
    out.finest("Individual Cpu utilization for AIX is : "+cpu);    
    String[] larr = cpu.split("\n");    
    int x = 0;
    int startmatch=0;
    // Counts lines that contain ":"; the third such line becomes startmatch. With fewer than
    // three, startmatch stays 0.
    for(int i = 0; i < larr.length; i++){
    if(larr[i].indexOf(":") != -1){
    x++;
    }
    if(x == 3){
    startmatch = i;
    break;
    }
    }
    int endmatch=0;
    // The block ends at the first later line containing "-"; if none is found, endmatch stays 0,
    // the loop below does nothing and an empty string is stored.
    for(int i = startmatch + 1; i < larr.length; i++){
    if(larr[i].indexOf("-") != -1){
    endmatch = i;
    break;
    }
    }
    String concatcpu = "";
    for(int i = startmatch; i < endmatch; i++)
    {
    String[] varr = larr[i].trim().split("\\s+");        
    for(int p=0; p < varr.length; p++)
    {
    out.finest("ind cpu load for aix varr ["+p+"] "+varr[p]);
    }    
    long cpuload=0;
    // The first line of the block carries an extra leading field, so its values sit one position
    // later than on the following lines.
    if(i == startmatch){
    cpuload = Long.parseLong(varr[2]) + Long.parseLong(varr[3]);
    }else{
    cpuload = Long.parseLong(varr[1]) + Long.parseLong(varr[2]); 
    }
    // Loads build up as ",12,7" for two CPUs, the same comma-prefixed form the SNMP path stores.
    concatcpu = concatcpu + ","+cpuload;
    out.finest("individual cpu ["+i+"] load for aix is .... "+concatcpu);
    } 
    addCPULoadToDB(concatcpu,deviceID);
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addIndividualCPULoadForAix",exp);
    }
  }
  
  /**
   * <p> In this function, we will poll the Memory Load table of AIX servers </p>
   * */
  private void addMemLoadForAix(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Memory figures are taken from the last vmstat data line.
    msg.setData("vmstat 1 2");
    CLIMessage response = session.syncSend(msg);  
    String mem = response.getData();
    out.finest("Memory utilization vmstat output for AIX is : "+mem);    
    String[] larr = mem.split("\n");            
    // The last line with exactly 17 whitespace-separated fields is used; none found means nothing
    // is stored.
    int lineNumber = getLineNumberToModel(larr,17);
    if(lineNumber != -1){      
    out.finest("Memory utilization vmstat output Line taken for modeling AIX is : "+larr[lineNumber]);    
    String[] varr = larr[lineNumber].trim().split("\\s+");            
    for(int p=0; p < varr.length; p++)
    {
    out.finest("mem load for aix varr ["+p+"] "+varr[p]);
    }
    // Fields 2 and 3 hold the active and free counts; text that does not parse counts as 0.
    long avm = getLongFromString(varr[2]);
    out.finest("memeory utilization for aix - avm : "+avm);
    long freem = getLongFromString(varr[3]);     
    out.finest("memeory utilization for aix - freem : "+freem);
    // The division is integer, so Math.round gets a truncated value: 300000 active and 100000 free
    // give 75. A zero sum throws into the catch.
    long memload = Math.round((avm * 100) / (avm + freem));
    // Each count times 4 and divided by 1024: 300000 gives 1171.
    avm = (avm*4)/(1024);
    freem = (freem*4)/(1024);
    long totalm = avm + freem;
    out.finest("memory utilization for aix is : "+memload);    
    // The scaled active count is stored as used memory and active plus free as total.
    addMemLoadToDB(String.valueOf(memload),String.valueOf(avm),String.valueOf(totalm),deviceID);    
    }
    else{
    out.finest("The given Condition is not satisfied LineNumber -1 for vmstat cmd for AIX");
    }
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addMemLoadForAix",exp);
    }
  }
  /**
   * <p> In this function, we will poll the Memory Load table of HPUX servers </p>
   * */
  private void addMemLoadForHPUX(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Same method as addMemLoadForAix, but this log output goes at info level.
    msg.setData("vmstat 1 2");
    CLIMessage response = session.syncSend(msg);  
    String mem = response.getData();
    out.info("Memory utilization vmstat output for HP-UX is : "+mem);    
    String[] larr = mem.split("\n");            
    // HP-UX data lines have 18 fields.
    int lineNumber = getLineNumberToModel(larr,18);
    if(lineNumber != -1){      
    out.finest("Memory utilization vmstat output Line taken for modeling HP-UX is : "+larr[lineNumber]);    
    String[] varr = larr[lineNumber].trim().split("\\s+");            
    for(int p=0; p < varr.length; p++)
    {
    out.info("mem load for HP-UX varr ["+p+"] "+varr[p]);
    }
    // On HP-UX the active and free counts are one field later than on AIX.
    long avm = getLongFromString(varr[3]);
    out.info("memeory utilization for HP-UX - avm : "+avm);
    long freem = getLongFromString(varr[4]);     
    out.info("memeory utilization for HP-UX - freem : "+freem);
    long memload = Math.round((avm * 100) / (avm + freem));
    avm = (avm*4)/(1024);
    freem = (freem*4)/(1024);
    long totalm = avm + freem;
    out.info("memory utilization for HP-UX is : "+memload);    
    addMemLoadToDB(String.valueOf(memload),String.valueOf(avm),String.valueOf(totalm),deviceID);
    }
    else{
    out.info("The given Condition is not satisfied LineNumber -1 for vmstat cmd for HP-UX");
    }
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addMemLoadForHPUX",exp);
    }
  }
  
  
  /**
   * Clears every HostDiskIO row for the device before a new iostat report is stored.
   */
  private void deleteDiskIOForAix(Long deviceId){
    try{
    Column devidColumn = new Column("HostDiskIO", "DEVICE_ID");
			Criteria criteria = new Criteria(devidColumn, deviceId,0);
			DataAccess.delete(criteria);
    }catch(Exception exp){    
    out.throwing("HostResourceUtil", "deleteDiskIOForAix",exp);
    }
    }  
  /**
   * <p> In this function, we will poll the Disk IO of AIX servers </p>
   * */
  private void addDiskIOForAix(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Two samples are taken; only the disks of the last report are stored.
    msg.setData("iostat -d 1 2");
    CLIMessage response = session.syncSend(msg);  
    String diskio = response.getData();    
    out.finest("Disk IO output for AIX is : "+diskio);    
    String[] larr = diskio.split("\n");            
    int cdiskcount = 0;
    // Old rows are deleted even when no data line is found below, which leaves the table empty for
    // this device.
    deleteDiskIOForAix(deviceID);
    // The last line with six fields is taken as the final disk of the last report.
    int lineNumber = getLineNumberToModel(larr,6);
    if(lineNumber != -1){
    out.finest("Row Taken for modelling DIsk IO for AIX .. ... "+lineNumber);
    String[] lastDisk = larr[lineNumber].trim().split("\\s+");
    String lastDiskName = lastDisk[0].trim();
    out.finest("Last Row Name .. ... "+lastDiskName);
    // Walks back from that line and inserts one row per disk line. It stops when the last disk's
    // name is seen a second time, at the start of the earlier report, or at a "Disks:" header.
    for(int i=lineNumber; i >= 0; i--){
    String[] varr = larr[i].trim().split("\\s+");            
    for(int p=0; p < varr.length; p++)
    {
    out.finest("iostat for aix varr ["+p+"] "+varr[p]);
    }    
    // The first match is the starting line itself, which brings cdiskcount to 1 and is still
    // inserted; only the second match ends the walk.
    if(varr[0].trim().equals(lastDiskName)){
    out.finest("disk name check .. .. AIX Disn .. "+varr[0]);
    cdiskcount = cdiskcount + 1;
    if(cdiskcount == 2){
    out.finest("Repition Starts .. diskname check .. "+varr[0]);
    break;
    }
    }
    else if(varr[0].trim().equals("Disks:")){
    break;
    }
    DataObject dataObject=DataAccess.constructDataObject();
    Row diskutilizationTableRow = new Row("HostDiskIO");            
    diskutilizationTableRow.set("DEVICE_ID",deviceID);
    // Field 0 is the disk name, 1 the active time, 4 the kilobytes read and 5 the kilobytes
    // written; a shorter line throws into the catch and ends the walk.
    diskutilizationTableRow.set("DISK_ID",varr[0]);
    diskutilizationTableRow.set("TM_ACT",varr[1]);        
    diskutilizationTableRow.set("KB_READ",varr[4]);
    diskutilizationTableRow.set("KB_WRTN",varr[5]);
    dataObject.addRow(diskutilizationTableRow);
    DataAccess.add(dataObject); 
    }
    }
    else{
    out.finest("LineNumber -1 for iostat cmd for AIX machine.. ");
    }
    }catch(Exception exp){
    out.throwing("HostResourceUtil", "addDiskIOForAix",exp);
    }
  }
  
  
  
  // Util methods
 
  public static String getHbaManufacturerName(String hbaManufName){
  // A null name gives "Not Available"; a name containing "QLA" or "QLogic" gives "QLogic", one
  // containing "Emulex" gives "Emulex", and any other name is returned unchanged.
  String manufacturer = "Not Available";
  if(hbaManufName != null){  
  if(hbaManufName.indexOf("QLA") != -1 || hbaManufName.indexOf("QLogic") != -1){
     manufacturer = "QLogic";
  }else if(hbaManufName.indexOf("Emulex") != -1){
    manufacturer = "Emulex";
  }else{
    return hbaManufName;
  }
  }
  return manufacturer;
  }

  /**
   * Scans from the last line backwards and returns the index of the last line whose trimmed,
   * whitespace-split field count equals splitLen, or -1. Lines "a b" and "1 2 3" with splitLen 2
   * give 0.
   */
  public static  int getLineNumberToModel(String[] lines,int splitLen){
    for(int i=lines.length-1; i >= 0; i--){
    String[] splitArr = lines[i].trim().split("\\s+");
    if(splitArr.length == splitLen){
    return i;
    }
    }
  return -1;
  }

  /**
   * Returns 0 for null, blank or unparseable text, so "12.5" or "1,024" give 0 rather than an
   * exception.
   */
  public static long getLongFromString(String number){
  long result=0;
  if(number != null && !number.trim().equals("")){
  try{
    result = Long.parseLong(number);
  }
  catch(Exception ex){
    result = 0;
  }
  }
  return result;
  }
  
  /**
   * <p> In this function, we will poll the memory load of the Linux servers </p>
   * */
  private void addMemLoadForLinux(CLIMessage msg, CLISession session,Long deviceID){
    try{
    // Reads used and total memory from free output and stores them divided by 1024 along with the
    // percentage.
    msg.setData("free");
    CLIMessage response = session.syncSend(msg);  
    if(response != null){
    String mem = response.getData();
    // give the unnamed first header column a name for the parser
    mem = mem.replaceFirst("     ","head");
    out.info("Output for free command(with 'head' appended) :: \n\n"+mem+"\n\n");
    // Parse Rules
    LineParser lp = new LineParser();
    lp.init();
    RuleObject robj = new RuleObject();
    robj.setValidRule(memInLinux);
    lp.parseRules(new String[]{ "memInLinux" },new RuleObject[]{ robj });

    ParsedResult memresult = (ParsedResult)lp.parseMessage(mem,"memInLinux");        
    Hashtable memtable = memresult.getTableResult();   
    out.info("Memory result table for linux is : "+memtable);   
    // Index 0 is the first data row under each header.
    ArrayList totalValues = (ArrayList)memtable.get("total");
    ArrayList usedValues = (ArrayList)memtable.get("used");
    ArrayList freeValues = (ArrayList)memtable.get("free");
    
    out.info("Total Memory - "+totalValues.get(0));
    out.info("Used Memory - "+usedValues.get(0));
    out.info("Free Memory - "+freeValues.get(0));
    
    if(totalValues.get(0)!=null && usedValues.get(0)!=null && freeValues.get(0)!=null)
    {
      // Each value is divided by 1024 before the percentage is taken, so a total below 1024
      // becomes 0 and the division below throws into the catch.
      long total_mem = new Long(totalValues.get(0).toString()).longValue()/1024;
      long used_mem = new Long(usedValues.get(0).toString()).longValue()/1024;
      long free_mem = new Long(freeValues.get(0).toString()).longValue()/1024;
      // Integer percentage: 2000000 used of 8000000 gives 1953 of 7812, which is 25.
      long memUtilization = (used_mem*100)/(total_mem);
      addMemLoadToDB(String.valueOf(memUtilization),String.valueOf(used_mem),String.valueOf(total_mem),deviceID);
    }
    else
    {
      out.warning("Problem while processing memory utilization for linux server");
    }
    
    }
    }catch(Exception exp){
    exp.printStackTrace();
    out.throwing("HostResourceUtil", "addMemLoadForLinux",exp);
    }
  }
  
// Util functions
  private static long getByteProcessedLongValue(String variable)
  {
    // Parses the text as an SNMP integer and reads its four bytes as an unsigned 32-bit value.
    SnmpVar var = null;
    try
    {
      // A parse failure is only printed; var stays null, so the toBytes call below throws.
      var = SnmpVar.createVariable(variable,(byte) 2);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Read the four bytes of the integer as an unsigned value
    SnmpInt no = (SnmpInt) var; 
    // The four bytes go into the low half of an eight-byte array with zero high bytes, so
    // BigInteger sees a non-negative number: bytes FF FF FF FF give 4294967295 rather than -1.
    // This needs at least four bytes.
    byte[] given = no.toBytes();
    byte[] temp = new byte[8];
    temp[0] = 0x00;
    temp[1] = 0x00;
    temp[2] = 0x00;
    temp[3] = 0x00;
    temp[4] = given[0];
    temp[5] = given[1];
    temp[6] = given[2];
    temp[7] = given[3];
    BigInteger bigInteger = new BigInteger(temp);
    long value = bigInteger.longValue();
    return value;
  }     				
    /**
     * <p>This method will return a String with the lines that 
     * are properly formed with proper alignment of the info in the lines.
     * @param str <code>String</code> containing the garbage output. This will be return value 
     * of <code>CLIMessage.getData()</code>
     * @throws Exception
     * @return String containing the information properly aligned lines.
     */
  private String getProperLines(String str) throws Exception
  {
    String[] spStr = str.split("\n");
    StringBuffer result = new StringBuffer();
    String temp = "";
    int size1= spStr.length;
    // Each trimmed line is handled on its own; the last kept line gets no trailing newline.
    for(int i=0;i<size1;i++)
    {
      temp = spStr[i].trim();
      // A line with more than one space-separated token is treated as a full row and ends with a
      // newline.
      if(temp.split(" ").length>1)
      {
        if(i!=size1-1)
        {
          result.append(temp+"\n");
        }
        else
        {
          result.append(temp);
        }
      }
      else
      {
        // Blank lines are dropped.
        if(temp.trim().equals(""))
          continue;
        else
        {
          // A single-token line is kept with four spaces and no newline, so "/dev/vg00/lvol3"
          // followed by "204800 ..." becomes one row "/dev/vg00/lvol3    204800 ...".
          result.append(temp);
          result.append("    ");
        }
      }
	  }
    return result.toString();
  }

  /**
   * Per-instance cache from host MO name to the volume keys seen at the last update, so later
   * updates compare against the previous poll instead of reading the database again.
   */
  Properties fileSysPkList = new Properties();
  
  /*
   * This method will update the existing disk space information
   */
  private void updateDiskSpaceData(Long deviceId,ArrayList systemFileSys,Hashtable fileSysInfo)throws Exception
  {
    // Applies the difference between the cached volume keys and the ones just polled: inserts new
    // volumes, updates TOTAL and USED for existing ones, and deletes those that disappeared.
    out.info("inside updateDiskSpaceData :: deviceId - "+deviceId);
    // get the key list for the device id
    String hostMOName = SANDBUtil.getMONameFromDeviceId(deviceId);
    // The first call for a host loads its keys from DiskUtilization and caches them.
    ArrayList oldFileSys = (ArrayList)fileSysPkList.get(hostMOName);
    if(oldFileSys == null){
      oldFileSys = UpdateUtil.getPKList(deviceId,"DiskUtilization","DEVICE_ID",new String[] {"DEVICE_ID","VOLUMENAME"});
      fileSysPkList.put(hostMOName,oldFileSys);
    }
    ArrayList newFileSys = new ArrayList();
    for(int i=0; i < systemFileSys.size(); i++) {
      // Keys are built from the device id and volume name, in the same order as the key columns
      // loaded from the database, so old and new keys compare equal.
      String newFileSysName = UpdateUtil.getResyncKey(new String[] { deviceId.toString(), (String)systemFileSys.get(i) });
      newFileSys.add(newFileSysName);
    }
    
    // Splits the keys into added, deleted and existing lists.
    UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(oldFileSys, newFileSys);
    
    out.finest("Added Keys ="+resyncKeys.addedKeys );
    out.finest("Deleted Keys ="+resyncKeys.deletedKeys );
    out.finest("Existing Keys ="+resyncKeys.existingKeys );
    
    for(int i=0; i < newFileSys.size(); i++) {
      String fileSysName = (String)newFileSys.get(i);
      // Element 1 of the key values is the volume name, matching the order passed to getResyncKey,
      // and it is used to look up the polled sizes.
      String fsName = (String)UpdateUtil.getKeyValues(fileSysName)[1];
      Properties props = (Properties)fileSysInfo.get(fsName);
      // New volumes are inserted as full rows.
      if(resyncKeys.addedKeys.contains(fileSysName)){
        DataObject diskSanObject = DataAccess.constructDataObject();         
        SANDBUtil.addDiskUtilizationTableRow(diskSanObject, deviceId, fsName, props.get("total"), props.get("used"));          
        DataAccess.add(diskSanObject);
      }
      else if(resyncKeys.existingKeys.contains(fileSysName)){
        try{
        // update
          Hashtable keyColumn = new Hashtable();
          keyColumn.put("DEVICE_ID",deviceId);
          keyColumn.put("VOLUMENAME",fsName);
          SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"DiskUtilization","TOTAL",props.get("total"));
          SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"DiskUtilization","USED",props.get("used"));
          }
          catch(Exception ex){
             out.warning("[HostResourceUtil - updateDiskSpaceData ] Exception while updating fileSystem.");
             ex.printStackTrace();
           }
      }
    }
    // delete the removed fileSystem
    for(int i= 0; i < resyncKeys.deletedKeys.size(); i++) {
      // Each volume missing from the new poll is deleted on its own, so one failed delete does not
      // stop the rest.
      String fileSysName = (String)resyncKeys.deletedKeys.get(i);
      try{
       deleteFileSys(deviceId, UpdateUtil.getKeyValues(fileSysName)[1]);
      }
      catch(Exception ex){
             out.warning("[ HostResourceUtil - updateDiskSpaceData ] Exception while trying to delete fileSystem.");
             ex.printStackTrace();
           }
    }
    // The new keys replace the cache, even when some inserts or deletes failed.
    fileSysPkList.put(hostMOName,newFileSys);
  }
  
  /*
   * This method will delete a particular file system from DiskUtilization table
   */
  private void deleteFileSys(Long deviceId, String fileSysName) throws Exception
  {
    // Deletes only the row that matches both the device id and the volume name.
    Criteria criteria = new Criteria(new Column("DiskUtilization", "DEVICE_ID"),deviceId, 0);
   criteria = criteria.and(new Criteria(new Column("DiskUtilization", "VOLUMENAME"),fileSysName, 0));
    DataAccess.delete(criteria);
  }
}
