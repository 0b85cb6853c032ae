package com.adventnet.san.utils;

import com.adventnet.nms.topodb.ManagedObject;

import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import netapp.manage.NaElement;

/**
 * Collects performance counters from a storage system through the NetApp manage SDK and groups
 * them by category (array, disk, aggregate, volume, LUN) into one table. The tables are instance
 * fields that are never cleared, so repeated calls on the same instance merge into the same maps
 * and return the same perfTable object.
 */
public class NetAppSDKPerformanceUtil {
	public static Logger out = Logger.getLogger("com.adventnet.san.utils.NetAppSDKPerformanceUtil");
	
	/**
	 * Maps a category key such as "DISK_STATS" to a Properties of object name -> Properties of
	 * counter name -> Long. The values are Long, not String, so read them with get();
	 * Properties.getProperty returns null for non-String values.
	 */
	Hashtable perfTable = new Hashtable();		
	Properties arrayProps = new Properties();
	Properties aggrProps = new Properties();
	Properties diskProps = new Properties();
	Properties volumeProps = new Properties();
	Properties lunProps = new Properties();
	Properties qtreeProps = new Properties();
	
    /**
     * Only smiServerIP, smiusername and smipassword feed the connection. The user-property reads
     * before the try are outside it, so their exceptions reach the caller. Exceptions inside the
     * try are logged and the partly filled table is returned.
     */
    public Hashtable collectPerfStats(ManagedObject mo) throws Exception {
        out.info("Inside NetApp SDK [NetAppSDKPerformanceUtil - collectPerfStats]");
     
        mo.getProperties();
        String ipAddress = mo.getUserProperty("smiServerIP");
        mo.getUserProperty("smiModelName");
        String userName = mo.getUserProperty("smiusername");
        String password = mo.getUserProperty("smipassword");
        mo.getUserProperty("namespace");
        mo.getUserProperty("port");
        mo.getUserProperty("ssl");

        synchronized (NetAppSDKUtil.class) { // the one session of all filers, NetAppSDKUtil.naServer, is this collection's alone
        try {
                 
        	/**
			 * Get all the Instances of "system" class to collect array level statistics for each array-> Array_STATS
			 * Get all the Instances of "disk" class to collect disk level statistics for each array->Disk_Stats
			 * Get all the Instances of "Aggregate" class to collect aggr level statistics for each array->Aggr_Stats
			 * Get all the Instances of "Volume" class to collect Volume level statistics for each array->Volume_Stats
			 * Get all the Instances of "Lun" class to collect Lun level statistics for each array->Lun_Stats
			 */
        	try{
        		// A failure here is only logged. The calls below run against
        		// NetAppSDKUtil.naServer, held for this collection alone, and any exception they
        		// raise lands in the outer catch.
        		NetAppSDKUtil.getNaServer(ipAddress, userName, password);
        	}catch(Exception ex){
        		out.warning("Exception while starting NaServer [NetAppSDKPerformanceUtil - collectPerfStats].");
        		out.warning(ex.toString());
        		ex.printStackTrace();
        	}
        	//Array_STATS
    		String [] systemApiCall = {"perf-object-get-instances","objectname","system"};
        	// The categories are fetched in a fixed order: array, disk, aggregate, volume, LUN, qtree. An
        	// exception in one skips every later category, while the earlier ones stay in
        	// perfTable.
        	NaElement systemPerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, systemApiCall);
        	// For "system", only the single instance-data element found by getChildByName is read.
        	// Its counters list goes straight to getArrayStats.
        	List systemPerfList = systemPerfEle.getChildByName("instances").getChildByName("instance-data").getChildByName("counters").getChildren();
			getArrayStats(systemPerfList); 
			
			//Disk_Stats
    		String [] diskApiCall = {"perf-object-get-instances","objectname","disk"};
        	NaElement diskPerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, diskApiCall);
        	List diskPerfList = diskPerfEle.getChildByName("instances").getChildren();
			getDiskStats(diskPerfList);		
			
			//Aggr_Stats
    		String [] aggrApiCall = {"perf-object-get-instances","objectname","aggregate"};
        	NaElement aggrPerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, aggrApiCall);
        	List aggrPerfList = aggrPerfEle.getChildByName("instances").getChildren();
			getAggrStats(aggrPerfList);
			
			//Volume_Stats
    		String [] volApiCall = {"perf-object-get-instances","objectname","volume"};
        	NaElement volPerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, volApiCall);
        	List volPerfList = volPerfEle.getChildByName("instances").getChildren();
			getVolumeStats(volPerfList);
			
			//Lun_Stats
    		String [] lunApiCall = {"perf-object-get-instances","objectname","lun"};
        	NaElement lunPerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, lunApiCall);
        	List lunPerfList = lunPerfEle.getChildByName("instances").getChildren();
			getLunStats(lunPerfList);
			
			//Qtree_Stats
    		String [] qtreeApiCall = {"perf-object-get-instances","objectname","qtree"};
        	NaElement qtreePerfEle = NetAppSDKUtil.getNaElement(NetAppSDKUtil.naServer, qtreeApiCall);
        	List qtreePerfList = qtreePerfEle.getChildByName("instances").getChildren();
			getQtreeStats(qtreePerfList);
        } catch (Exception e) {
        	// Reaching here means perfTable holds only the categories finished before the failure.
        	out.warning("[ NetAppSDKPerformanceUtil - collectPerfStats ] Exception while trying to fetch performace statistics for mo = "+mo.getName());
            e.printStackTrace();
        }
        }
        // Callers cannot tell a failed call from an empty one except by missing keys.
        return perfTable;
    }
        
    /**
     * Builds one entry under ARRAY_STATS, keyed by the value of the "hostname" counter. If that
     * counter is absent, the stats are stored under "".
     */
    private void getArrayStats(List systemPerfList) throws Exception{
    	String arrayName = "";
    	Properties arrayStatsProp = new Properties();
    	for(int i=0;i<systemPerfList.size();i++){
    		String name = ((NaElement)systemPerfList.get(i)).getChildContent("name"); 
    		String valueStr = ((NaElement)systemPerfList.get(i)).getChildContent("value"); 
    		// -1 marks a value that did not parse, for example "12x", an empty or missing value,
    		// or anything above 9223372036854775807. Such a counter is still stored, holding -1.
    		long value = -1;
    		try{
    			value = new Long(valueStr);
    		}catch(Exception ex){
    			out.warning("[ NetAppSDKPerformanceUtil - getArrayStats ] Exception while tryint to change value as long");
    			ex.printStackTrace();
    		}    		
    		// hostname is not numeric, so it also fails the parse above and logs a warning. Only
    		// its raw string is used. Matching ignores case, but values are always stored under
    		// the lowercase keys written here.
    		if(name.equalsIgnoreCase("hostname")){
    			arrayName = valueStr;    			
    		}else if(name.equalsIgnoreCase("nfs_ops")){ //NFS Total Operations
    			arrayStatsProp.put("nfs_ops", value);
    		}else if(name.equalsIgnoreCase("cifs_ops")){ //CIFS Total Operations	
    			arrayStatsProp.put("cifs_ops", value);
    		}else if(name.equalsIgnoreCase("http_ops")){ //HTTP Total Operations  
    			arrayStatsProp.put("http_ops", value);
    		}else if(name.equalsIgnoreCase("fcp_ops")){ //Fibre Channel Total Operations
    			arrayStatsProp.put("fcp_ops", value);
    		}else if(name.equalsIgnoreCase("iscsi_ops")){ //iSCSI Operations
    			arrayStatsProp.put("iscsi_ops", value);
    		}else if(name.equalsIgnoreCase("read_ops")){ //Read Total Operations
    			arrayStatsProp.put("read_ops", value);
    		}else if(name.equalsIgnoreCase("sys_read_latency")){ //Read Avg Latency
    			arrayStatsProp.put("sys_read_latency", value);
    		}else if(name.equalsIgnoreCase("write_ops")){ //Write Total Operations
    			arrayStatsProp.put("write_ops", value);
    		}else if(name.equalsIgnoreCase("sys_write_latency")){ //Write Avg Latency
    			arrayStatsProp.put("sys_write_latency", value);
    		}else if(name.equalsIgnoreCase("total_ops")){ //Total Operations
    			arrayStatsProp.put("total_ops", value);
    		}else if(name.equalsIgnoreCase("sys_avg_latency")){ //Avg Latency
    			arrayStatsProp.put("sys_avg_latency", value);
    		}else if(name.equalsIgnoreCase("net_data_recv")){ //Network Incoming
    			arrayStatsProp.put("net_data_recv", value);
    		}else if(name.equalsIgnoreCase("net_data_sent")){ //Network Outgoing
    			arrayStatsProp.put("net_data_sent", value);
    		}else if(name.equalsIgnoreCase("disk_data_read")){ //Disk Read
    			arrayStatsProp.put("disk_data_read", value);
    		}else if(name.equalsIgnoreCase("disk_data_written")){ //Disk Write
    			arrayStatsProp.put("disk_data_written", value);
    		}else if(name.equalsIgnoreCase("cpu_busy")){ //CPU Busy
    			arrayStatsProp.put("cpu_busy", value);
    		}else if(name.equalsIgnoreCase("avg_processor_busy")){ //Avg Processor Busy
    			arrayStatsProp.put("avg_processor_busy", value);
    		}else if(name.equalsIgnoreCase("total_processor_busy")){ //Total Processor Busy
    			arrayStatsProp.put("total_processor_busy", value);
    		}
    	}
    	// Unlike the other categories, ARRAY_STATS is put only when at least one known counter was
    	// seen, so the key may be absent from the result.
    	if(!arrayStatsProp.isEmpty()){
    		arrayProps.put(arrayName, arrayStatsProp);
    		perfTable.put("ARRAY_STATS", arrayProps);
    	}   	
    }
    
    /**
     * One entry per disk instance, keyed by its "display_name" counter. A later disk with the same
     * name replaces the earlier one. DISK_STATS is put even when empty.
     */
    private void getDiskStats(List diskPerfList) throws Exception{
    	for(int i=0;i<diskPerfList.size();i++){
    		// A NullPointerException is raised if an instance has no counters child, and it aborts
    		// this and all later categories.
    		List diskList = ((NaElement)diskPerfList.get(i)).getChildByName("counters").getChildren(); 
    		String diskName = "";
    		Properties diskStatsProp = new Properties();
    		for(int j=0;j<diskList.size();j++){
    			String name = ((NaElement)diskList.get(j)).getChildContent("name");
				String valueStr = ((NaElement)diskList.get(j)).getChildContent("value");
				long value = -1;
				try{
					value = new Long(valueStr);
				}catch(Exception ex){
					out.warning("[ NetAppSDKPerformanceUtil - getDiskStats ] Exception while trying to change value as long");
					ex.printStackTrace();
				}    		
				// display_name must come before io_queued in the counter list. Otherwise the loop
				// stops first and the disk is stored under "".
				if(name.equalsIgnoreCase("display_name")){
					diskName = valueStr;
				}else if(name.equalsIgnoreCase("total_transfers")){ //Total IO Operations		
					diskStatsProp.put("total_transfers", value);
				}else if(name.equalsIgnoreCase("user_reads")){ //Read IO Operations	
					diskStatsProp.put("user_reads", value);
				}else if(name.equalsIgnoreCase("user_writes")){ //Write IO Operations		
					diskStatsProp.put("user_writes", value);
				}else if(name.equalsIgnoreCase("cp_reads")){ //Internal IO Operations	
					diskStatsProp.put("cp_reads", value);
				}else if(name.equalsIgnoreCase("user_read_latency")){ //Read Latency	
					diskStatsProp.put("user_read_latency", value);
				}else if(name.equalsIgnoreCase("user_read_blocks")){ //Data Read Blocks	
					diskStatsProp.put("user_read_blocks", value);
				}else if(name.equalsIgnoreCase("user_write_latency")){ //Write Latency	
					diskStatsProp.put("user_write_latency", value);
				}else if(name.equalsIgnoreCase("user_write_blocks")){ //Data Write Blocks	
					diskStatsProp.put("user_write_blocks", value);
				}else if(name.equalsIgnoreCase("cp_read_latency")){ //Internal IO Latency	
					diskStatsProp.put("cp_read_latency", value);
				}else if(name.equalsIgnoreCase("cp_read_blocks")){ //Internal Data Read Blocks 
					diskStatsProp.put("cp_read_blocks", value);
				}else if(name.equalsIgnoreCase("disk_busy")){ //Disk Busy 
					diskStatsProp.put("disk_busy", value);
				}else if(name.equalsIgnoreCase("base_for_disk_busy")){ //Base for Disk Busy 
					diskStatsProp.put("base_for_disk_busy", value);
				}else if(name.equalsIgnoreCase("io_pending")){ //Pending IO 
					diskStatsProp.put("io_pending", value);
				}else if(name.equalsIgnoreCase("io_queued")){ //Queued IO 
					diskStatsProp.put("io_queued", value);
					// Counters after io_queued are never examined, so a counter listed here but
					// placed after it in the response is dropped.
					break;
				}
    		}
    		// A disk with no recognised counters is left out. Its name alone does not create an
    		// entry.
    		if(!diskStatsProp.isEmpty()){
    			diskProps.put(diskName, diskStatsProp);
    		}		
    	}
    	perfTable.put("DISK_STATS", diskProps);
    }
    
    /**
     * Aggregates are keyed by the instance's own "name" child, not by a counter. If that child is
     * missing, the Hashtable put below throws on the null key.
     */
    private void getAggrStats(List aggrPerfList) throws Exception{
    	for(int i=0;i<aggrPerfList.size();i++){
    		List aggrList = ((NaElement)aggrPerfList.get(i)).getChildByName("counters").getChildren();
    		// Duplicate aggregate names overwrite earlier entries in aggrProps.
    		String aggrName = ((NaElement)aggrPerfList.get(i)).getChildContent("name");
    		Properties aggrStatsProp = new Properties(); 
    		for(int j=0;j<aggrList.size();j++){
    			String name = ((NaElement)aggrList.get(j)).getChildContent("name"); 
	    		long value = -1;
	    		try{
	    			value = new Long(((NaElement)aggrList.get(j)).getChildContent("value"));
				}catch(Exception ex){
					out.warning("[ NetAppSDKPerformanceUtil - getAggrStats ] Exception while trying to change value as long.");
					ex.printStackTrace();
				}    		
				if(name.equalsIgnoreCase("total_transfers")){ //Total IO Operations	
					aggrStatsProp.put("total_transfers", value);
				}else if(name.equalsIgnoreCase("user_reads")){ //Read IO Operations	
					aggrStatsProp.put("user_reads", value);
				}else if(name.equalsIgnoreCase("user_writes")){ //Write IO Operations		
					aggrStatsProp.put("user_writes", value);
				}else if(name.equalsIgnoreCase("cp_reads")){ //Internal IO Operations	
					aggrStatsProp.put("cp_reads", value);
				}else if(name.equalsIgnoreCase("user_read_blocks")){ //Data Read Blocks	
					aggrStatsProp.put("user_read_blocks", value);
				}else if(name.equalsIgnoreCase("user_write_blocks")){ //Data Write Blocks	
					aggrStatsProp.put("user_write_blocks", value);
				}else if(name.equalsIgnoreCase("cp_read_blocks")){ //Internal Data Read Blocks 
					aggrStatsProp.put("cp_read_blocks", value);
					// Scanning stops at cp_read_blocks, so any counter after it in the response is
					// not read.
					break;
				}
    		}
    		if(!aggrStatsProp.isEmpty()){
    			aggrProps.put(aggrName, aggrStatsProp);
    		}	
    	}
    	perfTable.put("AGGR_STATS", aggrProps);		
    }
    
    /**
     * Volumes are keyed by the instance's "name" child, the same way as aggregates. A volume name
     * seen twice keeps only the last instance's counters.
     */
    private void getVolumeStats(List volumePerfList) throws Exception{
    	for(int i=0;i<volumePerfList.size();i++){
    		List volumeList = ((NaElement)volumePerfList.get(i)).getChildByName("counters").getChildren();
    		String volumeName = ((NaElement)volumePerfList.get(i)).getChildContent("name");
    		Properties volStatsProp = new Properties(); 
    		for(int j=0;j<volumeList.size();j++){
    			String name = ((NaElement)volumeList.get(j)).getChildContent("name"); 
	    		long value = -1;
	    		try{
	    			value = new Long(((NaElement)volumeList.get(j)).getChildContent("value"));
				}catch(Exception ex){
					out.warning("[ NetAppSDKPerformanceUtil - getVolumeStats ] Exception while trying to change value as long.");
					ex.printStackTrace();
				}
	    		if(name.equalsIgnoreCase("avg_latency")){ //Avg Latency
	    			volStatsProp.put("avg_latency", value);
	    		}else if(name.equalsIgnoreCase("total_ops")){ //Total Operations		
	    			volStatsProp.put("total_ops", value);
	    		}else if(name.equalsIgnoreCase("read_data")){ //Read Data
	    			volStatsProp.put("read_data", value);
	    		}else if(name.equalsIgnoreCase("read_latency")){ //Read Latency
	    			volStatsProp.put("read_latency", value);
	    		}else if(name.equalsIgnoreCase("read_ops")){ //Read Total Operations
	    			volStatsProp.put("read_ops", value);
	    		}else if(name.equalsIgnoreCase("write_data")){ //Write Data
	    			volStatsProp.put("write_data", value);
	    		}else if(name.equalsIgnoreCase("write_latency")){ //Write Latency
	    			volStatsProp.put("write_latency", value);
	    		}else if(name.equalsIgnoreCase("write_ops")){ //Write Total Operations
	    			volStatsProp.put("write_ops", value);
	    		}else if(name.equalsIgnoreCase("read_blocks")){ //Read Blocks
	    			volStatsProp.put("read_blocks", value);
	    		}else if(name.equalsIgnoreCase("write_blocks")){ //Write Blocks
	    			volStatsProp.put("write_blocks", value);
	    		}else if(name.equalsIgnoreCase("nfs_read_data")){ //NFS Data Read
	    			volStatsProp.put("nfs_read_data", value);
	    		}else if(name.equalsIgnoreCase("nfs_read_latency")){ //NFS Read Latency
	    			volStatsProp.put("nfs_read_latency", value);
	    		}else if(name.equalsIgnoreCase("nfs_read_ops")){ //NFS Read Total Operations
	    			volStatsProp.put("nfs_read_ops", value);
	    		}else if(name.equalsIgnoreCase("nfs_write_data")){ //NFS Data Write
	    			volStatsProp.put("nfs_write_data", value);
	    		}else if(name.equalsIgnoreCase("nfs_write_latency")){ //NFS Write Latency
	    			volStatsProp.put("nfs_write_latency", value);
	    		}else if(name.equalsIgnoreCase("nfs_write_ops")){ //NFS Write Total Operations
	    			volStatsProp.put("nfs_write_ops", value);
	    		}else if(name.equalsIgnoreCase("cifs_read_data")){ //CIFS Data Read
	    			volStatsProp.put("cifs_read_data", value);
	    		}else if(name.equalsIgnoreCase("cifs_read_latency")){ //CIFS Read Latency
	    			volStatsProp.put("cifs_read_latency", value);
	    		}else if(name.equalsIgnoreCase("cifs_read_ops")){ //CIFS Read Total Operations
	    			volStatsProp.put("cifs_read_ops", value);
	    		}else if(name.equalsIgnoreCase("cifs_write_data")){ //CIFS Data Write
	    			volStatsProp.put("cifs_write_data", value);
	    		}else if(name.equalsIgnoreCase("cifs_write_latency")){ //CIFS Write Latency
	    			volStatsProp.put("cifs_write_latency", value);
	    		}else if(name.equalsIgnoreCase("cifs_write_ops")){ //CIFS Write Total Operations
	    			volStatsProp.put("cifs_write_ops", value);
	    		}else if(name.equalsIgnoreCase("san_read_data")){ //San Data Read
	    			volStatsProp.put("san_read_data", value);
	    		}else if(name.equalsIgnoreCase("san_read_latency")){ //San Read Latency
	    			volStatsProp.put("san_read_latency", value);
	    		}else if(name.equalsIgnoreCase("san_read_ops")){ //San Read Total Operations
	    			volStatsProp.put("san_read_ops", value);
	    		}else if(name.equalsIgnoreCase("san_write_data")){ //San Data Write
	    			volStatsProp.put("san_write_data", value);
	    		}else if(name.equalsIgnoreCase("san_write_latency")){ //San Write Latency
	    			volStatsProp.put("san_write_latency", value);
	    		}else if(name.equalsIgnoreCase("san_write_ops")){ //San Write Total Operations
	    			volStatsProp.put("san_write_ops", value);
	    		}else if(name.equalsIgnoreCase("fcp_read_data")){ //Fibre Channel Data Read
	    			volStatsProp.put("fcp_read_data", value);
	    		}else if(name.equalsIgnoreCase("fcp_read_latency")){ //Fibre Channel Read Latency
	    			volStatsProp.put("fcp_read_latency", value);
	    		}else if(name.equalsIgnoreCase("fcp_read_ops")){ //Fibre Channel Read Total Operations
	    			volStatsProp.put("fcp_read_ops", value);
	    		}else if(name.equalsIgnoreCase("fcp_write_data")){ //Fibre Channel Data Write
	    			volStatsProp.put("fcp_write_data", value);
	    		}else if(name.equalsIgnoreCase("fcp_write_latency")){ //Fibre Channel Write Latency
	    			volStatsProp.put("fcp_write_latency", value);
	    		}else if(name.equalsIgnoreCase("fcp_write_ops")){ //Fibre Channel Write Total Operations
	    			volStatsProp.put("fcp_write_ops", value);
	    		}else if(name.equalsIgnoreCase("iscsi_read_data")){ //iSCSI Data Read
	    			volStatsProp.put("iscsi_read_data", value);
	    		}else if(name.equalsIgnoreCase("iscsi_read_latency")){ //iSCSI Read Latency
	    			volStatsProp.put("iscsi_read_latency", value);
	    		}else if(name.equalsIgnoreCase("iscsi_read_ops")){ //iSCSI Read Total Operations
	    			volStatsProp.put("iscsi_read_ops", value);
	    		}else if(name.equalsIgnoreCase("iscsi_write_data")){ //iSCSI Data Write
	    			volStatsProp.put("iscsi_write_data", value);
	    		}else if(name.equalsIgnoreCase("iscsi_write_latency")){ //iSCSI Write Latency
	    			volStatsProp.put("iscsi_write_latency", value);
	    		}else if(name.equalsIgnoreCase("iscsi_write_ops")){ //iSCSI Write Total Operations
	    			volStatsProp.put("iscsi_write_ops", value);
	    		}else if(name.equalsIgnoreCase("flexcache_read_data")){ //FlexCache Read Data
	    			volStatsProp.put("flexcache_read_data", value);
	    		}else if(name.equalsIgnoreCase("flexcache_read_ops")){ //FlexCache Read Total Operations
	    			volStatsProp.put("flexcache_read_ops", value);
	    		}else if(name.equalsIgnoreCase("flexcache_write_data")){ //FlexCache Write Data
	    			volStatsProp.put("flexcache_write_data", value);
	    		}else if(name.equalsIgnoreCase("flexcache_write_ops")){ //FlexCache Write Total Operations
	    			volStatsProp.put("flexcache_write_ops", value);
	    		}else if(name.equalsIgnoreCase("flexcache_send_data")){ //FlexCache Send Data
	    			volStatsProp.put("flexcache_send_data", value);
	    		}else if(name.equalsIgnoreCase("flexcache_receive_data")){ //FlexCache Receive Data
	    			volStatsProp.put("flexcache_receive_data", value);
	    			// flexcache_receive_data ends the scan. Counters that follow it are ignored
	    			// even if they match a name above.
	    			break;
	    		}
    		}
    		if(!volStatsProp.isEmpty()){
    			volumeProps.put(volumeName, volStatsProp);
    		}	
    	}
    	perfTable.put("VOLUME_STATS", volumeProps);		
    }

    /**
     * LUNs are keyed by the "display_name" counter, as disks are, and default to "" when it is
     * missing or comes after write_ops1. Several unnamed LUNs then share the "" key, and the last
     * one wins.
     */
    private void getLunStats(List lunPerfList) throws Exception{
    	for(int i=0;i<lunPerfList.size();i++){
    		List lunList = ((NaElement)lunPerfList.get(i)).getChildByName("counters").getChildren(); 
    		String lunName = "";
    		Properties lunStatsProp = new Properties();
			for(int j=0;j<lunList.size();j++){
				String name = ((NaElement)lunList.get(j)).getChildContent("name");
				// Despite its name, this holds the counter's value. It is used both as the LUN
				// name and as the number to parse.
				String nameStr = ((NaElement)lunList.get(j)).getChildContent("value");
				long value = -1;
	    		try{
	    			value = new Long(nameStr);
				}catch(Exception ex){
					out.warning("[ NetAppSDKPerformanceUtil - getLunStats ] Exception while trying to change value to long.");
					ex.printStackTrace();
				}
				if(name.equalsIgnoreCase("display_name")){
					lunName = nameStr;
				}else if(name.equalsIgnoreCase("read_ops")){ //Read Total Operations	
					lunStatsProp.put("read_ops", value);
				}else if(name.equalsIgnoreCase("write_ops")){ //Write Total Operations
					lunStatsProp.put("write_ops", value);
				}else if(name.equalsIgnoreCase("read_data")){ //Read Data
					lunStatsProp.put("read_data", value);
				}else if(name.equalsIgnoreCase("write_data")){ //Write Data
					lunStatsProp.put("write_data", value);
				}else if(name.equalsIgnoreCase("queue_full")){ //Queue Full
					lunStatsProp.put("queue_full", value);
				}else if(name.equalsIgnoreCase("avg_latency")){ //Avg Latency
					lunStatsProp.put("avg_latency", value);
				}else if(name.equalsIgnoreCase("total_ops")){ //Total Operations
					lunStatsProp.put("total_ops", value);
				}else if(name.equalsIgnoreCase("scsi_partner_ops")){ //Partner Total Operations
					lunStatsProp.put("scsi_partner_ops", value);
				}else if(name.equalsIgnoreCase("scsi_partner_data")){ //Partner Data
					lunStatsProp.put("scsi_partner_data", value);
				}else if(name.equalsIgnoreCase("read_partial_blocks")){ //Read Partial Blocks
					lunStatsProp.put("read_partial_blocks", value);
				}else if(name.equalsIgnoreCase("read_ops1")){ //Read
					lunStatsProp.put("read_ops1", value);
				}else if(name.equalsIgnoreCase("write_partial_blocks")){ //Write Partial Blocks
					lunStatsProp.put("write_partial_blocks", value);
				}else if(name.equalsIgnoreCase("write_ops1")){ //Write
					lunStatsProp.put("write_ops1", value);
					// write_ops1 ends the scan, so display_name must precede it in the counter
					// list.
					break;
				}			
			}
			if(!lunStatsProp.isEmpty()){
				lunProps.put(lunName, lunStatsProp);
			}
    	}
    	perfTable.put("LUN_STATS", lunProps);	
    }   
    
    /**
     * Qtrees are keyed by the instance's "name" child. The scan stops at internal_ops, and
     * QTREE_STATS is put even when no qtree had a recognised counter.
     */
    private void getQtreeStats(List qtreePerfList) throws Exception{
    	for(int i=0;i<qtreePerfList.size();i++){
    		List qtreeList = ((NaElement)qtreePerfList.get(i)).getChildByName("counters").getChildren(); 
    		String qtreeName = ((NaElement)qtreePerfList.get(i)).getChildContent("name"); 
    		Properties qtreeStatsProp = new Properties(); 
    		for(int j=0;j<qtreeList.size();j++){
    			String name = ((NaElement)qtreeList.get(j)).getChildContent("name"); 
	    		long value = -1;
	    		try{
	    			value = new Long(((NaElement)qtreeList.get(j)).getChildContent("value"));
				}catch(Exception ex){
					out.warning("[ NetAppSDKPerformanceUtil - getQtreeStats ] Exception while trying to change value as long.");
					ex.printStackTrace();
				}
	    		if(name.equalsIgnoreCase("nfs_ops")){ //NFS Total Operations
	    			qtreeStatsProp.put("nfs_ops", value);
	    		}else if(name.equalsIgnoreCase("cifs_ops")){ //CIFS Total Operations
	    			qtreeStatsProp.put("cifs_ops", value);
	    		}else if(name.equalsIgnoreCase("internal_ops")){ //Internal Operations
	    			qtreeStatsProp.put("internal_ops", value);
	    			break;
	    		}
    		}
    		if(!qtreeStatsProp.isEmpty()){
    			qtreeProps.put(qtreeName, qtreeStatsProp);
    		}
    	}
    	perfTable.put("QTREE_STATS", qtreeProps);
    }    
    
}
