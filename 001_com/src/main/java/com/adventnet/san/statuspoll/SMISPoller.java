/*
 * Refreshes component, statistics and configuration data for a device on each poll. test models
 * the device into a fresh insertion-ordered component map, then passes that map to the status-poll
 * helper and to the performance helper. Each stage has its own try, so a failed stage is logged
 * and the next one still runs, possibly with an empty or partly filled map. "moName" and
 * "deviceId" are set on the MO's Properties before the helpers are built from them. test returns 0
 * whenever it returns.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.datacollector.SMISDataCollector;
import com.adventnet.san.datacollector.SMISDataCollectorImpl;
import com.adventnet.san.datacollector.helper.PerfHelper;
import com.adventnet.san.datacollector.helper.SMISPerfHelperImpl;
import com.adventnet.san.utils.SANDBUtil;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class SMISPoller implements UserTester 
{
		
		// SMISDataCollector 
		private SMISDataCollector collector = null;
		/**
		 * Replaced with a new instance on every poll.
		 */
		private com.adventnet.san.statuspoll.helper.StatusPollHelper statusPollHelper; 
		private Logger out = Logger.getLogger(SMISPoller.class.getName()); 


	/**
	 * This method gets call for every poll interval.
	 * @param mObj Managed Object
	 * @param topoapi Topology API Object
	 */
	public int test(ManagedObject mObj , TopoAPI topoapi)
	{
	
		Properties moProps = mObj.getProperties();
		String moName = mObj.getName();
		Map<String, ComponentModel> componentMap = new LinkedHashMap<String, ComponentModel>();

		out.info("SMISPoller.test] Mo Props :" + moProps);
  		
		
		try
		{
			// The collector fills componentMap in place; later stages read only that map.
			collector = new SMISDataCollectorImpl(moProps,componentMap);
			collector.modelDevice();
		}
		catch(Exception e1)
		{
			out.info("SMISModeller.modelData] Exception while Collecting the data");
			e1.printStackTrace();
		}
	 		

		// Outside any try, so an exception from this lookup ends test without running the helpers.
		long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);


		moProps.setProperty("moName",mObj.getName());
		moProps.setProperty("deviceId",deviceId+"");
		try
		{
			// Built from the Properties that now carry moName and deviceId.
			statusPollHelper = new com.adventnet.san.statuspoll.helper.StatusPollHelperImpl(moProps);
			statusPollHelper.updateComponentInfo(componentMap);
		}
		catch(Exception e)
		{

			out.info("SMISPoller.test] Exception while adding the component information");
			e.printStackTrace();
		}
		try
		{
		
			out.info("SMISPoller.test] Processing the stats Property");

			PerfHelper perfHelper = null;
			perfHelper = new SMISPerfHelperImpl(moProps,moName);
			// Statistics are stored before configuration stats, both from the same map.
			perfHelper.storeStatisticsInfo(componentMap); 	
			perfHelper.storeConfigurationStats(componentMap);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return 0;
		
	}
}
