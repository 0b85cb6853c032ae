/*
 * Turns one poll's collected performance table for a storage array into stored statistics, then
 * records each instance's raw counters through the formula helper. handlePollData creates a
 * formula helper and a statistics store on each call and keeps them in two instance fields; the
 * four group handlers and updatePolledData all use those fields, so they depend on handlePollData
 * having run first. Each group (node, volume, LUN, disk) is a Properties mapping an instance key
 * to that instance's counter Properties. Each handler sends every instance through the formula
 * helper, gathers the derived values into one model per metric, and stores each model once after
 * the loop. Each handler also writes the computed StatisticTime back into the instance's
 * Properties, and updatePolledData later reads it from there.
 */
package com.adventnet.san.perf;

import com.adventnet.san.perf.util.SMISFormulaHelper;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class SVCPoll {
	public static Logger out = Logger.getLogger( "com.adventnet.san.perf.SVCPoll"); 
	/**
	 * Both helpers are replaced on every handlePollData call and stay null until the first one, so
	 * calling updatePolledData on a fresh instance leaves no usable helpers.
	 */
	private SMISFormulaHelper formulaHelper = null;
	private StatisticsPollUtil pollUtil = null;
	
	/**********************************
	 * Main function of the class
	 * Stores the node, volume, lun and
	 * disk statistics and updates the
	 * last polled values
	 *********************************/
	public void handlePollData(String agentName, long currTime, Hashtable perfTable, Vector polledDatas)
	{
		// SVCPollProvider passes a null table when collectPerfStats throws, so such a poll stores
		// nothing and records no counters.
		if(perfTable == null) {
			out.warning("[ SVCPoll - handlePollData ] Performance Statistics table is null");
			return ;
		}

		// One try block covers every step, so an exception in any handler skips the remaining
		// groups and updatePolledData, and no counters are recorded for that poll; currTime and
		// polledDatas are not used here.
		try {
			// A new helper is built for each poll, bound to the agent name that is later passed to
			// updatePolledData as the device name.
			formulaHelper = new SMISFormulaHelper(agentName);		
			pollUtil = new StatisticsPollUtil(null, "IBM SVC/Storwize Statistics");
			Properties volumeProps = (Properties) perfTable.get("VOLUME_STATS");
			Properties lunProps = (Properties) perfTable.get("LUN_STATS");
			Properties diskProps = (Properties) perfTable.get("DISK_STATS");
			Properties nodeProps = (Properties) perfTable.get("NODE_STATS");
			// The handlers must run before updatePolledData because each one puts StatisticTime
			// into the same instance Properties objects that perfTable still holds, and
			// updatePolledData reads that value from them.
			handleNodeStats(agentName, nodeProps);
			handleVolumeStats(agentName, volumeProps);
			handleLunStats(agentName, lunProps);
			handleDiskStats(agentName, diskProps);
			updatePolledData(agentName, perfTable);
		} catch(Exception ex) {
			out.warning("[ SVCPoll - handlePollData ] Exception while processing SVC Performance Statistics. Message = " + ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds seven volume metrics: six keep one String per volume key in the instance value map
	 * (second constructor argument), while the bandwidth model keeps a String[] per key in the oid
	 * value map (fourth argument); a null group stores nothing.
	 */
	private void handleVolumeStats(String agentName, Properties volumeProps)
	{
		if(volumeProps !=null){
			StatisticsModel volumeIoRateModel = new StatisticsModel("VOLUME_IORate",new HashMap(),null,null);
			StatisticsModel volumePercentReadModel = new StatisticsModel("VOLUME_PercentRead",new HashMap(),null, null);
			StatisticsModel volumePercentWriteModel = new StatisticsModel("VOLUME_PercentWrite",new HashMap(),null, null);
			StatisticsModel volumeAvgReadSizeModel = new StatisticsModel("VOLUME_AverageReadSize",new HashMap(),null, null);
			StatisticsModel volumeAvgWriteSizeModel = new StatisticsModel("VOLUME_AverageWriteSize",new HashMap(),null, null);
			StatisticsModel volumePrecentHitModel = new StatisticsModel("VOLUME_PercentHit",new HashMap(),null, null);
			StatisticsModel volumeTotalBandwidthModel = new StatisticsModel("VOLUME Kbytes Transferred",null,null, new HashMap());
			out.info("[ SVCPoll - handleVolumeStats ] Volume Props = " + volumeProps);
			 Enumeration volumeEn=volumeProps.keys();
			 while(volumeEn.hasMoreElements())
			 {
				 String key=volumeEn.nextElement().toString();
				 out.info("SVCPoll.handleArrayStats] Key for the volume :"+key);
				 Properties iterOfVolumeProp = (Properties)volumeProps.get(key);
				 // The computed map must contain every key read below; a missing one makes
				 // toString throw a NullPointerException, which reaches handlePollData's catch and
				 // drops the rest of the poll.
				 Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfVolumeProp, key);
				 volumeIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
				 volumePercentReadModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_READ").toString());
				 volumePercentWriteModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_WRITE").toString());
				 // KB_TRANSFERRED is the only value kept as an array and not converted with
				 // toString, which is why it goes into the oid value map.
				 volumeTotalBandwidthModel.getOidValueMap().put(key, ((String[]) computedValues.get("KB_TRANSFERRED")));
				 volumeAvgReadSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_READ_SIZE").toString());
				 volumeAvgWriteSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_WRITE_SIZE").toString());
				 volumePrecentHitModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_HIT").toString());
				 // This writes into the Properties object still held inside perfTable, not a copy,
				 // which is how updatePolledData later sees the time.
				 iterOfVolumeProp.put("StatisticTime", computedValues.get("StatisticTime").toString());		 				 
			 }
			 // Models are stored only after the loop, so an empty volume group still stores seven
			 // models whose maps are empty.
			 pollUtil.storeStatistcisInfo(agentName, volumeIoRateModel);
			 pollUtil.storeStatistcisInfo(agentName, volumePercentReadModel);
			 pollUtil.storeStatistcisInfo(agentName, volumePercentWriteModel);
			 pollUtil.storeStatistcisInfo(agentName, volumeAvgReadSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, volumeAvgWriteSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, volumePrecentHitModel);
			 pollUtil.storeStatistcisInfo(agentName, volumeTotalBandwidthModel);
		}
	 
	}
	
	/**
	 * Same flow as handleVolumeStats, with six models: there is no PercentHit metric for LUNs.
	 */
	private void handleLunStats(String agentName, Properties lunProps)
	{
		if(lunProps!=null){
			StatisticsModel lunIoRateModel = new StatisticsModel("LUN_IORate",new HashMap(),null,null);
			StatisticsModel lunPercentReadModel = new StatisticsModel("LUN_PercentRead",new HashMap(),null, null);
			StatisticsModel lunPercentWriteModel = new StatisticsModel("LUN_PercentWrite",new HashMap(),null, null);
			StatisticsModel lunAvgReadSizeModel = new StatisticsModel("LUN_AverageReadSize",new HashMap(),null, null);
			StatisticsModel lunAvgWriteSizeModel = new StatisticsModel("LUN_AverageWriteSize",new HashMap(),null, null);
			StatisticsModel lunTotalBandwidthModel = new StatisticsModel("LUN Kbytes Transferred",null,null, new HashMap());
			out.info("[ SVCPoll - handleLunStats ] Lun Props = " + lunProps);
			 Enumeration lunEn=lunProps.keys();
			 while(lunEn.hasMoreElements())
			 {
				 String key=lunEn.nextElement().toString();
				 out.info("SVCPoll.handleLunStats] Key for the lun :"+key);
				 // Despite its name, this variable holds the counters of one LUN instance.
				 Properties iterOfVolumeProp = (Properties)lunProps.get(key);
				 Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfVolumeProp, key);
				 lunIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
				 lunPercentReadModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_READ").toString());
				 lunPercentWriteModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_WRITE").toString());
				 lunTotalBandwidthModel.getOidValueMap().put(key, ((String[])computedValues.get("KB_TRANSFERRED")));
				 lunAvgReadSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_READ_SIZE").toString());
				 lunAvgWriteSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_WRITE_SIZE").toString());
				 iterOfVolumeProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
			 }
			 
			 pollUtil.storeStatistcisInfo(agentName, lunIoRateModel);
			 pollUtil.storeStatistcisInfo(agentName, lunPercentReadModel);
			 pollUtil.storeStatistcisInfo(agentName, lunPercentWriteModel);
			 pollUtil.storeStatistcisInfo(agentName, lunAvgReadSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, lunAvgWriteSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, lunTotalBandwidthModel);
		}
	 
	}

	/**
	 * Node statistics produce four models, with no read or write size or bandwidth, so this method
	 * reads only IO_RATE, the two percentages, PERCENT_HIT and StatisticTime from the computed
	 * map.
	 */
	private void handleNodeStats(String agentName, Properties nodeProps)
	{
		if(nodeProps!=null){
			StatisticsModel nodeIoRateModel = new StatisticsModel("NODE_IORate",new HashMap(),null,null);
			StatisticsModel nodePercentReadModel = new StatisticsModel("NODE_PercentRead",new HashMap(),null, null);
			StatisticsModel nodePercentWriteModel = new StatisticsModel("NODE_PercentWrite",new HashMap(),null, null);
			StatisticsModel nodePrecentHitModel = new StatisticsModel("NODE_PercentHit",new HashMap(),null, null);
			out.info("[ SVCPoll - handleNodeStats ] Volume Props = " + nodeProps);
			 Enumeration nodeEn=nodeProps.keys();
			 while(nodeEn.hasMoreElements())
			 {
				 String key=nodeEn.nextElement().toString();
				 out.info("SVCPoll.handleNodeStats] Key for the node :"+key);
				 Properties iterOfNodeeProp = (Properties)nodeProps.get(key);
				 Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfNodeeProp, key);
				 nodeIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
				 nodePercentReadModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_READ").toString());
				 nodePercentWriteModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_WRITE").toString());
				 nodePrecentHitModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_HIT").toString());
				 iterOfNodeeProp.put("StatisticTime", computedValues.get("StatisticTime").toString());		 				 
			 }
			 pollUtil.storeStatistcisInfo(agentName, nodeIoRateModel);
			 pollUtil.storeStatistcisInfo(agentName, nodePercentReadModel);
			 pollUtil.storeStatistcisInfo(agentName, nodePercentWriteModel);
			 pollUtil.storeStatistcisInfo(agentName, nodePrecentHitModel);
		}
	 
	}
	/**
	 * Builds the same six metrics as handleLunStats, keyed by disk instance.
	 */
	private void handleDiskStats(String agentName, Properties diskProps)
	{
		if(diskProps !=null){
			StatisticsModel diskIoRateModel = new StatisticsModel("DISK_IORate",new HashMap(),null,null);
			StatisticsModel diskPercentReadModel = new StatisticsModel("DISK_PercentRead",new HashMap(),null, null);
			StatisticsModel diskPercentWriteModel = new StatisticsModel("DISK_PercentWrite",new HashMap(),null, null);
			StatisticsModel diskAvgReadSizeModel = new StatisticsModel("DISK_AverageReadSize",new HashMap(),null, null);
			StatisticsModel diskAvgWriteSizeModel = new StatisticsModel("DISK_AverageWriteSize",new HashMap(),null, null);
			StatisticsModel diskTotalBandwidthModel = new StatisticsModel("DISK Kbytes Transferred",null,null, new HashMap());
			out.info("[ SVCPoll - handleVolumeStats ] Disk Props = " + diskProps);
			 Enumeration diskEn=diskProps.keys();
			 while(diskEn.hasMoreElements())
			 {
				 String key=diskEn.nextElement().toString();
				 out.info("SVCPoll.handleArrayStats] Key for the disk :"+key);
				 Properties iterOfDiskProp = (Properties)diskProps.get(key);
				 Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfDiskProp, key);
				 diskIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
				 diskPercentReadModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_READ").toString());
				 diskPercentWriteModel.getInstanceValueMap().put(key, computedValues.get("PERCENT_WRITE").toString());
				 diskTotalBandwidthModel.getOidValueMap().put(key, ((String[])computedValues.get("KB_TRANSFERRED")));
				 diskAvgReadSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_READ_SIZE").toString());
				 diskAvgWriteSizeModel.getInstanceValueMap().put(key, computedValues.get("AVG_WRITE_SIZE").toString());
				 iterOfDiskProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
			 }			 
			 pollUtil.storeStatistcisInfo(agentName, diskIoRateModel);
			 pollUtil.storeStatistcisInfo(agentName, diskPercentReadModel);
			 pollUtil.storeStatistcisInfo(agentName, diskPercentWriteModel);
			 pollUtil.storeStatistcisInfo(agentName, diskAvgReadSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, diskAvgWriteSizeModel);
			 pollUtil.storeStatistcisInfo(agentName, diskTotalBandwidthModel);
		}
	 
	}
	
	/**
	 * For each group present in the table, copies eight counters of every instance into a map with
	 * upper-case keys and passes it to formulaHelper.updatePolledData under the device name and
	 * instance key.
	 */
	public void updatePolledData(String deviceName, Hashtable perfTable)
	{
		out.info("SVCPoll.updatePolledData] Update the last polled value for the mo name :" + deviceName);
		// These names must match the keys handlePollData reads from perfTable; a group missing
		// from the table is skipped below.
		String[] performanceMetircs={"VOLUME_STATS","LUN_STATS","DISK_STATS","NODE_STATS"};
		for(int j=0;j<performanceMetircs.length;j++)
		{
			out.info("SVCPoll.updatePolledData] Fetching the performance metrics for :"+performanceMetircs[j]);
			Properties perfProps = (Properties) perfTable.get(performanceMetircs[j]);
			// a metric group may be absent from the collected table
			if(perfProps == null)
				continue;
			Enumeration arrayEn=perfProps.propertyNames();
			// The loop runs size() times and takes one key per pass; the try sits inside it, so a
			// failing instance is logged and the next one is still processed.
			for(int i=0;i<perfProps.size();i++){
				// The key starts out empty so that the warning still has something to print when
				// nextElement itself fails.
				String key="";
				try{
					key=arrayEn.nextElement().toString();
					Properties prop = (Properties)perfProps.get(key);
					out.info("SVCPoll.updatePolledData] Updating the polled data for Key  :"+key);
					Map<String,String> keyValueMap=new HashMap();
					// Source property names differ in case from the map keys, for example
					// TOTAL_IOs is read and stored as TOTAL_IOS, so both spellings must be kept in
					// step.
					keyValueMap.put("TOTAL_IOS",pollUtil.getStringValueFromProperty(prop,"TOTAL_IOs"));
					// StatisticTime is the value the group handler wrote back earlier in this
					// poll, not one taken directly from the collector.
					keyValueMap.put("STATISTIC_TIME",pollUtil.getStringValueFromProperty(prop,"StatisticTime"));
					keyValueMap.put("READ_IOS",pollUtil.getStringValueFromProperty(prop,"READ_IOs"));
					keyValueMap.put("WRITE_IOS",pollUtil.getStringValueFromProperty(prop,"WRITE_IOs"));
					keyValueMap.put("KB_READ",pollUtil.getStringValueFromProperty(prop,"KB_READ"));
					keyValueMap.put("KB_WRITTEN",pollUtil.getStringValueFromProperty(prop,"KB_WRITTEN"));
					keyValueMap.put("WRITE_HIT_IOS",pollUtil.getStringValueFromProperty(prop,"WRITE_HIT_IOS"));
					keyValueMap.put("READ_HIT_IOS",pollUtil.getStringValueFromProperty(prop,"READ_HIT_IOS"));
					formulaHelper.updatePolledData(deviceName, key, keyValueMap);
				}
				catch(Exception e)
				{
					out.warning("SVCPoll.updatePolledData]  Exception while updating the polled data in the cache table for Key :"+key);
					e.printStackTrace();
				}
					
			}
			
		}		
	}
	
	
	/**
	 * Parses a decimal long and returns -1 when parsing fails, including for null; for example
	 * "42" gives 42 and "4.2" gives -1, so a real value of -1 cannot be told apart from a failure.
	 */
	public static long getLongValue(String str) {
		long retValue = -1;
		try{
			retValue = Long.parseLong(str);
		}
		catch(Exception ex){
			ex.printStackTrace();
			out.warning("while parsing string into LongValue NumberFormat Exception");
		}
		return retValue;
	}	
}
