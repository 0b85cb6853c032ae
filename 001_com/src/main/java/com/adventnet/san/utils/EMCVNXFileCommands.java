/*
 * Holds fixed lists of control-station shell commands for each stage of monitoring: discovery,
 * modelling, status polling and performance polling. There is one set for model id "53" and
 * another for every other model id. A static block fills the lists once when the class loads. Each
 * getter picks a set through isVNXModel and returns the static list itself, not a copy, so a
 * caller that changes a list changes it for all later callers.
 */
package com.adventnet.san.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class EMCVNXFileCommands {
	private static Logger out = Logger.getLogger(EMCVNXFileCommands.class.getName());

	/**
	 * Used for model id "53"; this group and the three below hold command strings from the
	 * constants that follow.
	 */
	private static List<String> discoveryCmdList=new ArrayList<String>();
	
	private static List<String> modellingCmdList=new ArrayList<String>();
	private static List<String> statusPollingCmdList=new ArrayList<String>();
	private static List<String> perfPollingCmdList=new ArrayList<String>();
	
	/**
	 * Used for every model id other than "53", including null.
	 */
	private static List<String> celerraDiscoveryCmdList=new ArrayList<String>();
	private static List<String> celerraModellingCmdList=new ArrayList<String>();
	private static List<String> celerraStatusPollingList=new ArrayList<String>();
	private static List<String> celerraPerfPollingCmdList=new ArrayList<String>();
	
	 //Commands for Controlstation polling.
    private static final String CONTROLSTATION_CMD = "/nas/bin/nas_cs -i";
    
    //Commands for  Datamover polling
    private static final String DATA_MOVER_CMD = "/nas/bin/nas_server -info -all";
   
    //Commands for VDM
    private static final String VIRTUAL_DATAMOVER_CMD = "/nas/bin/nas_server -info -vdm -all";
    
    //Commands for FileSystems
    private static final String FILESYSTEM_CMD = "/nas/bin/nas_fs -info -size -all";
    
    //Command for StoragePool Modelling
    private static final String STORAGEPOOL_CMD = "/nas/bin/nas_pool -info -all";

	//Command for storageinfo modelling
    private static final String STORAGEINFO_CMD = "/nas/bin/nas_storage -info -all";
    
    //Command for Disk modelling 
    private static final String DISK_LIST_CMD = "/nas/bin/nas_disk -list";
    
    //Command for Volume modelling.
    private static final String VOLUME_LIST_CMD = " /nas/bin/nas_volume -info -size -all";
    
    //Command for FAN/PowerSupply/Temp sensor/Battery polling.
    private static final String ENVIRONMENT_CMD = "/nas/bin/nas_environment -info -all";
    
    //Command for CIFS status check 
    private static final String CIFS_CMD = "/nas/bin/server_cifs ALL";
	
	
	/**
	 * The modelling list for "53" gets the control-station command twice, as the first and eighth
	 * of its eleven entries.
	 */
	static
	{
		
		discoveryCmdList.add(CONTROLSTATION_CMD);
		
		modellingCmdList.add(CONTROLSTATION_CMD);
		modellingCmdList.add(DATA_MOVER_CMD);
		modellingCmdList.add(VIRTUAL_DATAMOVER_CMD);
		modellingCmdList.add(FILESYSTEM_CMD);
		modellingCmdList.add(STORAGEPOOL_CMD);
		modellingCmdList.add(DISK_LIST_CMD);
		modellingCmdList.add(VOLUME_LIST_CMD);
		modellingCmdList.add(CONTROLSTATION_CMD);
		modellingCmdList.add(STORAGEINFO_CMD);
		modellingCmdList.add(ENVIRONMENT_CMD);
		modellingCmdList.add(CIFS_CMD);
		
		statusPollingCmdList.add(CONTROLSTATION_CMD);
		statusPollingCmdList.add(DATA_MOVER_CMD);
		statusPollingCmdList.add(VIRTUAL_DATAMOVER_CMD);
		statusPollingCmdList.add(ENVIRONMENT_CMD);
		statusPollingCmdList.add(FILESYSTEM_CMD);
		statusPollingCmdList.add(VOLUME_LIST_CMD);
		statusPollingCmdList.add(DISK_LIST_CMD);
		
		perfPollingCmdList.add(FILESYSTEM_CMD);
		perfPollingCmdList.add(VOLUME_LIST_CMD);
		
		//Celerra models
		celerraDiscoveryCmdList.add(DISK_LIST_CMD);
		
		celerraModellingCmdList.add(STORAGEINFO_CMD);
		celerraModellingCmdList.add(FILESYSTEM_CMD);
		celerraModellingCmdList.add(DISK_LIST_CMD);
		celerraModellingCmdList.add(VOLUME_LIST_CMD);
		celerraModellingCmdList.add(STORAGEPOOL_CMD);
		
		celerraStatusPollingList.add(FILESYSTEM_CMD);
		celerraStatusPollingList.add(VOLUME_LIST_CMD);
		celerraStatusPollingList.add(DISK_LIST_CMD); 
		
		
	}
	
	
	public  static synchronized List<String> getDiscoveryCmd(String modelId)
	{
		List<String> discoveryCmd=isVNXModel(modelId)?discoveryCmdList:celerraDiscoveryCmdList;
		return discoveryCmd;
	}

	public  static synchronized List<String> getModellingCmd(String modelId)
	{
		List<String> modellingCmd=isVNXModel(modelId)?modellingCmdList:celerraModellingCmdList;
		return modellingCmd;
	}

	public  static synchronized List<String> getStatusPollingCmd(String modelId)
	{
		List<String> statusPollCmd=isVNXModel(modelId)?statusPollingCmdList:celerraStatusPollingList;
		return statusPollCmd;
	}

	/**
	 * For any model id other than "53" this returns an empty list, because the static block adds
	 * nothing to the second performance list.
	 */
	public  static synchronized List<String> gePerfPollingCmd(String modelId)
	{
		List<String> perfPollCmd=isVNXModel(modelId)?perfPollingCmdList:celerraPerfPollingCmdList;
		return perfPollCmd;
	}


	
	private static boolean isVNXModel(String modelId)
	{
		out.info("EMCVNXFileCommands.isVNXModel] Get Model Id :" +modelId);
		boolean isVNXModel=false;
		
		// Trims before comparing, so " 53 " counts as "53", while null or any other id selects the
		// second set; each call logs the id at INFO level.
		if(modelId!=null && modelId.trim().equals("53"))
		{
		   isVNXModel=true;
		}
		return isVNXModel;
	}
	
	
	
	
}
