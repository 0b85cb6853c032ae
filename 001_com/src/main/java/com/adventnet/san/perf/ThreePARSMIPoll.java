/*
 * Converts one poll's raw 3PAR performance table into per-instance statistics for five component
 * kinds, then sends each instance's raw counters on to a cache table through the formula helper.
 * handlePollData builds a fresh SMISFormulaHelper and StatisticsPollUtil, and all the handler
 * methods and updatePolledData share them through instance fields, so it must run first. Each
 * handler reads one category map of instance key to counter Properties, asks the helper for
 * computed values, fills seven StatisticsModel objects and stores them. The handlers also write
 * StatisticTime back into each instance's Properties, and updatePolledData later reads it from the
 * same perfTable.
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

public class ThreePARSMIPoll {
	
	/**
	 * Static, so one logger is shared by every instance; all progress and Properties dumps go out
	 * at info level, and the update-cache note at fine.
	 */
	public static Logger out = Logger.getLogger(ThreePARSMIPoll.class.getName());
	
	/**
	 * Null until handlePollData assigns it, and replaced on every call; the handlers and
	 * updatePolledData dereference both fields without a null check.
	 */
	private SMISFormulaHelper formulaHelper = null;
	private StatisticsPollUtil pollUtil=null;

	  /**
	   * The time and pdatas arguments are not read in this method. The five handlers run in one
	   * try, so an exception in any handler skips the handlers after it but is caught and printed
	   * here.
	   */
	  public void handlePollData(String agent, long time, Hashtable perfTable, Vector pdatas) 
	  {
		out.info("[ ThreePARSMIPoll - handlePollData ] Performance Table = " + perfTable);
		try{
			formulaHelper = new SMISFormulaHelper(agent);
			pollUtil = new StatisticsPollUtil(null,"ThreePAR Stats");
			Properties arrayProps = null;
			Properties ctrlProps = null;
			Properties portProps = null;
			Properties volumeProps = null;
			Properties diskProps = null;
			// A category missing from perfTable comes back as null, which each handler treats as
			// nothing to do; a value of another type throws ClassCastException into the catch
			// below.
			arrayProps=(Properties)perfTable.get("ARRAY_STATS");
			ctrlProps=(Properties)perfTable.get("CTRL_STATS");
			portProps=(Properties)perfTable.get("FCPORT_STATS");
			volumeProps=(Properties)perfTable.get("VOLUME_STATS");
			diskProps=(Properties)perfTable.get("DISK_STATS");
			// Every handler must run before updatePolledData, because each one adds StatisticTime
			// to the same per-instance Properties objects that updatePolledData reads.
			handleArrayStats(agent,arrayProps);
			handleControllerStats(agent, ctrlProps);
			handlePortStats(agent, portProps);
			handleVolumeStats(agent, volumeProps);
			handleDiskStats(agent, diskProps);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 out.fine("ThreePARSMIPoll.handlePollData] Update cache table method invoked for agent :" +agent);
		 // Outside the try, so it runs even when a handler threw; instances that handler had not
		 // reached yet carry no StatisticTime entry.
		 updatePolledData(agent, perfTable);
    }	
	
	/**
	 * For each instance key, the helper's map must hold IO_RATE, PERCENT_READ, PERCENT_WRITE,
	 * AVG_READ_SIZE, AVG_WRITE_SIZE, PERCENT_HIT and StatisticTime as non-null values, since
	 * toString is called on each. KB_TRANSFERRED must be a String array or null. A missing value
	 * or a null map throws NullPointerException up to handlePollData, which skips all store calls
	 * here and the later handlers.
	 */
	private void handleArrayStats(String agentName,Properties arrayProps) {
		if (arrayProps == null) {
			return;
		}
		// The six single-value models get their map in the second constructor slot and are filled
		// through getInstanceValueMap. The bandwidth model gets its map in the fourth slot and is
		// filled through getOidValueMap with String arrays.
		StatisticsModel arrayIoRateModel = new StatisticsModel("ARRAY_IORate", new HashMap(), null, null);
		StatisticsModel arrayPercentReadModel = new StatisticsModel("ARRAY_PercentRead", new HashMap(), null, null);
		StatisticsModel arrayPercentWriteModel = new StatisticsModel("ARRAY_PercentWrite", new HashMap(), null, null);
		StatisticsModel arrayAvgReadSizeModel = new StatisticsModel("ARRAY_AverageReadSize", new HashMap(), null, null);
		StatisticsModel arrayAvgWriteSizeModel = new StatisticsModel("ARRAY_AverageWriteSize", new HashMap(), null, null);
		StatisticsModel arrayPrecentHitModel = new StatisticsModel("ARRAY_PercentHit", new HashMap(), null, null);
		StatisticsModel arrayTotalBandwidthModel = new StatisticsModel("ARRAY Total Bandwidth", null, null, new HashMap());

		out.info("[ ThreePARSMIPoll - handleArrayStats ] Array Props = " + arrayProps);
		// Hashtable key order is unspecified, but each key is written once into every model, so
		// the order does not change what gets stored.
		Enumeration arrayEn = arrayProps.keys();
		while (arrayEn.hasMoreElements()) {
			String key = arrayEn.nextElement().toString();
			out.info("ThreePARSMIPoll.handleArrayStats] Key for the array :" + key);
			// Every value in a category map must itself be a Properties; any other type throws
			// ClassCastException.
			Properties iterOfArrProp = (Properties) arrayProps.get(key);
			Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfArrProp,key);
			
			arrayIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
			arrayPercentReadModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_READ").toString());
			arrayPercentWriteModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_WRITE").toString());
			arrayTotalBandwidthModel.getOidValueMap().put(key, (String[]) computedValues.get("KB_TRANSFERRED"));
			arrayAvgReadSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_READ_SIZE").toString());
			arrayAvgWriteSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_WRITE_SIZE").toString());
			arrayPrecentHitModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_HIT").toString());
			// Mutates the caller's perfTable in place; updatePolledData later reads this entry
			// back as STATISTIC_TIME for the same instance.
			iterOfArrProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
		}
		// Storing happens only after the whole loop. An empty arrayProps still stores all seven
		// models with empty maps, while an exception inside the loop stores none of them.
		pollUtil.storeStatistcisInfo(agentName,arrayIoRateModel);
		pollUtil.storeStatistcisInfo(agentName,arrayPercentReadModel);
		pollUtil.storeStatistcisInfo(agentName,arrayPercentWriteModel);
		pollUtil.storeStatistcisInfo(agentName,arrayAvgReadSizeModel);
		pollUtil.storeStatistcisInfo(agentName,arrayAvgWriteSizeModel);
		pollUtil.storeStatistcisInfo(agentName,arrayPrecentHitModel);
		pollUtil.storeStatistcisInfo(agentName,arrayTotalBandwidthModel);

	}

    /**
     * Same steps as handleArrayStats, applied to the CTRL_STATS entries and stored under
     * CONTROLLER-prefixed model names.
     */
    private void handleControllerStats(String agentName,Properties controllerProps) {
    	if (controllerProps == null) {
			return;
		}
        
    	StatisticsModel controllerIoRateModel = new StatisticsModel("CONTROLLER_IORate", new HashMap(), null, null);
		StatisticsModel controllerPercentReadModel = new StatisticsModel("CONTROLLER_PercentRead", new HashMap(), null, null);
		StatisticsModel controllerPercentWriteModel = new StatisticsModel("CONTROLLER_PercentWrite", new HashMap(), null, null);
		StatisticsModel controllerAvgReadSizeModel = new StatisticsModel("CONTROLLER_AverageReadSize", new HashMap(), null, null);
		StatisticsModel controllerAvgWriteSizeModel = new StatisticsModel("CONTROLLER_AverageWriteSize", new HashMap(), null, null);
		StatisticsModel controllerPrecentHitModel = new StatisticsModel("CONTROLLER_PercentHit", new HashMap(), null, null);
		StatisticsModel controllerTotalBandwidthModel = new StatisticsModel("CONTROLLER Total Bandwidth", null, null, new HashMap());


		out.info("[ ThreePARSMIPoll - handleControllerStats ] controllerProps Props = " + controllerProps);
		Enumeration controllerEn = controllerProps.keys();
		while (controllerEn.hasMoreElements()) {
			String key = controllerEn.nextElement().toString();
			out.info("ThreePARSMIPoll.handleArrayStats] Key for the Controller :" + key);
			Properties iterOfControllerProp = (Properties) controllerProps.get(key);
			Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfControllerProp,key);
			
			controllerIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
			controllerPercentReadModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_READ").toString());
			controllerPercentWriteModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_WRITE").toString());
			controllerTotalBandwidthModel.getOidValueMap().put(key, (String[]) computedValues.get("KB_TRANSFERRED"));
			controllerAvgReadSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_READ_SIZE").toString());
			controllerAvgWriteSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_WRITE_SIZE").toString());
			controllerPrecentHitModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_HIT").toString());
			iterOfControllerProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
		}
		pollUtil.storeStatistcisInfo(agentName,controllerIoRateModel);
		pollUtil.storeStatistcisInfo(agentName,controllerPercentReadModel);
		pollUtil.storeStatistcisInfo(agentName,controllerPercentWriteModel);
		pollUtil.storeStatistcisInfo(agentName,controllerAvgReadSizeModel);
		pollUtil.storeStatistcisInfo(agentName,controllerAvgWriteSizeModel);
		pollUtil.storeStatistcisInfo(agentName,controllerPrecentHitModel);
		pollUtil.storeStatistcisInfo(agentName,controllerTotalBandwidthModel);

	}
    
   
    
    /**
     * Same steps as handleArrayStats, applied to the FCPORT_STATS entries and stored under
     * PORT-prefixed model names.
     */
    private void handlePortStats(String agentName,Properties portProps) {
    	if (portProps == null) {
			return;
		}
    	
    	StatisticsModel portIoRateModel = new StatisticsModel("PORT_IORate", new HashMap(), null, null);
		StatisticsModel portPercentReadModel = new StatisticsModel("PORT_PercentRead", new HashMap(), null, null);
		StatisticsModel portPercentWriteModel = new StatisticsModel("PORT_PercentWrite", new HashMap(), null, null);
		StatisticsModel portAvgReadSizeModel = new StatisticsModel("PORT_AverageReadSize", new HashMap(), null, null);
		StatisticsModel portAvgWriteSizeModel = new StatisticsModel("PORT_AverageWriteSize", new HashMap(), null, null);
		StatisticsModel portPrecentHitModel = new StatisticsModel("PORT_PercentHit", new HashMap(), null, null);
		StatisticsModel portTotalBandwidthModel = new StatisticsModel("PORT Total Bandwidth", null, null, new HashMap());

    	
		out.info("[ ThreePARSMIPoll - handlePortStats ] Port Props = " + portProps);
		Enumeration portEn = portProps.keys();
		while (portEn.hasMoreElements()) {
			String key = portEn.nextElement().toString();
			out.info("ThreePARSMIPoll.handleArrayStats] Key for the port :" + key);
			Properties iterOfPortProp = (Properties) portProps.get(key);
			Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfPortProp,key);
			
			portIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
			portPercentReadModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_READ").toString());
			portPercentWriteModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_WRITE").toString());
			portTotalBandwidthModel.getOidValueMap().put(key, (String[]) computedValues.get("KB_TRANSFERRED"));
			portAvgReadSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_READ_SIZE").toString());
			portAvgWriteSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_WRITE_SIZE").toString());
			portPrecentHitModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_HIT").toString());
			iterOfPortProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
		}
		pollUtil.storeStatistcisInfo(agentName,portIoRateModel);
		pollUtil.storeStatistcisInfo(agentName,portPercentReadModel);
		pollUtil.storeStatistcisInfo(agentName,portPercentWriteModel);
		pollUtil.storeStatistcisInfo(agentName,portAvgReadSizeModel);
		pollUtil.storeStatistcisInfo(agentName,portAvgWriteSizeModel);
		pollUtil.storeStatistcisInfo(agentName,portPrecentHitModel);
		pollUtil.storeStatistcisInfo(agentName,portTotalBandwidthModel);

	}

    /**
     * Same steps as handleArrayStats, applied to the VOLUME_STATS entries and stored under
     * VOLUME-prefixed model names.
     */
    private void handleVolumeStats(String agentName,Properties volumeProps) {
    	if (volumeProps == null) {
			return;
		}
    	
    	
    	StatisticsModel volumeIoRateModel = new StatisticsModel("VOLUME_IORate", new HashMap(), null, null);
		StatisticsModel volumePercentReadModel = new StatisticsModel("VOLUME_PercentRead", new HashMap(), null, null);
		StatisticsModel volumePercentWriteModel = new StatisticsModel("VOLUME_PercentWrite", new HashMap(), null, null);
		StatisticsModel volumeAvgReadSizeModel = new StatisticsModel("VOLUME_AverageReadSize", new HashMap(), null, null);
		StatisticsModel volumeAvgWriteSizeModel = new StatisticsModel("VOLUME_AverageWriteSize", new HashMap(), null, null);
		StatisticsModel volumePrecentHitModel = new StatisticsModel("VOLUME_PercentHit", new HashMap(), null, null);
		StatisticsModel volumeTotalBandwidthModel = new StatisticsModel("VOLUME Total Bandwidth", null, null, new HashMap());
 
    	
    	out.info("[ ThreePARSMIPoll - handleVolumeStats ] Volume Props = " + volumeProps);
		Enumeration volumeEn = volumeProps.keys();
		while (volumeEn.hasMoreElements()) {
			String key = volumeEn.nextElement().toString();
			out.info("ThreePARSMIPoll.handleArrayStats] Key for the volume :" + key);
			Properties iterOfVolumeProp = (Properties) volumeProps.get(key);
			Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfVolumeProp,key);
			volumeIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
			volumePercentReadModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_READ").toString());
			volumePercentWriteModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_WRITE").toString());
			volumeTotalBandwidthModel.getOidValueMap().put(key, (String[]) computedValues.get("KB_TRANSFERRED"));
			volumeAvgReadSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_READ_SIZE").toString());
			volumeAvgWriteSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_WRITE_SIZE").toString());
			volumePrecentHitModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_HIT").toString());
			iterOfVolumeProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
		}
		pollUtil.storeStatistcisInfo(agentName,volumeIoRateModel);
		pollUtil.storeStatistcisInfo(agentName,volumePercentReadModel);
		pollUtil.storeStatistcisInfo(agentName,volumePercentWriteModel);
		pollUtil.storeStatistcisInfo(agentName,volumeAvgReadSizeModel);
		pollUtil.storeStatistcisInfo(agentName,volumeAvgWriteSizeModel);
		pollUtil.storeStatistcisInfo(agentName,volumePrecentHitModel);
		pollUtil.storeStatistcisInfo(agentName,volumeTotalBandwidthModel);

	}
  
    /**
     * Same steps as handleArrayStats, applied to the DISK_STATS entries and stored under
     * DISK-prefixed model names.
     */
    private void handleDiskStats(String agentName,Properties diskProps) {
    	if (diskProps == null) {
			return;
		}
    	
    	StatisticsModel diskIoRateModel = new StatisticsModel("DISK_IORate", new HashMap(), null, null);
		StatisticsModel diskPercentReadModel = new StatisticsModel("DISK_PercentRead", new HashMap(), null, null);
		StatisticsModel diskPercentWriteModel = new StatisticsModel("DISK_PercentWrite", new HashMap(), null, null);
		StatisticsModel diskAvgReadSizeModel = new StatisticsModel("DISK_AverageReadSize", new HashMap(), null, null);
		StatisticsModel diskAvgWriteSizeModel = new StatisticsModel("DISK_AverageWriteSize", new HashMap(), null, null);
		StatisticsModel diskPrecentHitModel = new StatisticsModel("DISK_PercentHit", new HashMap(), null, null);
		StatisticsModel diskTotalBandwidthModel = new StatisticsModel("DISK Total Bandwidth", null, null, new HashMap());

    	
    	out.info("[ ThreePARSMIPoll - handleVolumeStats ] Disk Props = " + diskProps);
		Enumeration diskEn = diskProps.keys();
		while (diskEn.hasMoreElements()) {
			String key = diskEn.nextElement().toString();
			out.info("ThreePARSMIPoll.handleArrayStats] Key for the disk :" + key);
			Properties iterOfDiskProp = (Properties) diskProps.get(key);
			Map<String, Object> computedValues = formulaHelper.getComputedStatsValue(iterOfDiskProp,key);
			diskIoRateModel.getInstanceValueMap().put(key, computedValues.get("IO_RATE").toString());
			diskPercentReadModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_READ").toString());
			diskPercentWriteModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_WRITE").toString());
			diskTotalBandwidthModel.getOidValueMap().put(key, (String[]) computedValues.get("KB_TRANSFERRED"));
			diskAvgReadSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_READ_SIZE").toString());
			diskAvgWriteSizeModel.getInstanceValueMap().put(key,computedValues.get("AVG_WRITE_SIZE").toString());
			diskPrecentHitModel.getInstanceValueMap().put(key,computedValues.get("PERCENT_HIT").toString());
			iterOfDiskProp.put("StatisticTime", computedValues.get("StatisticTime").toString());
		}
		pollUtil.storeStatistcisInfo(agentName,diskIoRateModel);
		pollUtil.storeStatistcisInfo(agentName,diskPercentReadModel);
		pollUtil.storeStatistcisInfo(agentName,diskPercentWriteModel);
		pollUtil.storeStatistcisInfo(agentName,diskAvgReadSizeModel);
		pollUtil.storeStatistcisInfo(agentName,diskAvgWriteSizeModel);
		pollUtil.storeStatistcisInfo(agentName,diskPrecentHitModel);
		pollUtil.storeStatistcisInfo(agentName,diskTotalBandwidthModel);

	}

    /**
     * Public, but it reads the pollUtil and formulaHelper fields, so it needs handlePollData to
     * have set them first on this instance. Each instance key gets its own try, so one failing key
     * logs a warning and the loop moves on to the next key and category.
     */
    public void updatePolledData(String deviceName,Hashtable perfTable) {
    	
    	// Visits the same five categories the handlers do, in a different order; each key is
    	// handled on its own, so the order does not affect the result.
    	String[] performanceMetircs = { "ARRAY_STATS","CTRL_STATS","VOLUME_STATS","FCPORT_STATS","DISK_STATS"};
    	for (String  perfMetric : performanceMetircs) { 
    		out.info("ThreePARSMIPoll.updatePolledData] Fetching the performance metrics for :" +perfMetric);
    		Properties perfProps = (Properties)perfTable.get(perfMetric);
    		out.info("ThreePARSMIPoll.updatePolledData] Fetching the performance Properties:" +perfProps);
    		// Skips a category that is missing or has no instances, so an empty map never reaches
    		// the helper.
    		if (perfProps != null && perfProps.size() > 0) {
    			Enumeration arrayEn = perfProps.keys();
    			while (arrayEn.hasMoreElements()) {
    				// Declared before the try so the catch can name the key that failed, including
    				// when nextElement or toString is what threw.
    				String key = "";
    				try {
    					key = arrayEn.nextElement().toString();
    					out.info("ThreePARSMIPoll.updatePolledData] Updating the polled data for Key  :" +key);
    					// A value that is not a Properties throws ClassCastException here, which
    					// the catch below logs for this key only.
    					Properties prop = (Properties) perfProps.get(key);
    					
    					// The below block get the statistics values from the properties and add that in hash map which get send to the cache table 
    					// Pass the hash map to the cache table 
    					Map<String, String> keyValueMap = new HashMap<String, String>();
    					// Property lookups are case-sensitive and the source names differ from the
    					// map keys: the I/O counters end in IOs.
    					keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, "TOTAL_IOs"));
    					// Reads back the value the matching handler wrote into this Properties
    					// during the same poll.
    					keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
    					keyValueMap.put("KB_READ", pollUtil.getStringValueFromProperty(prop, "KB_READ"));
    					keyValueMap.put("READ_IOS", pollUtil.getStringValueFromProperty(prop, "READ_IOs"));
    					keyValueMap.put("KB_WRITTEN", pollUtil.getStringValueFromProperty(prop, "KB_WRITTEN"));
    					keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_IOs"));
    					keyValueMap.put("WRITE_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_HIT_IOs"));
    					keyValueMap.put("READ_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "READ_HIT_IOs"));
    					
    					out.info("ThreePARSMIPoll.updatePolledData] Statistics time for the Metics ::+" +keyValueMap.get("STATISTIC_TIME"));
    					// Sends the device name, the instance key and the eight counter strings to
    					// the helper, which owns the cache table write.
    					formulaHelper.updatePolledData(deviceName, key, keyValueMap);
    				} catch(Exception e) {
    					out.warning("ThreePARSMIPoll.updatePolledData]  Exception while updating the polled data in the cache table for Key :" + key );
    					e.printStackTrace();
    				}
    			}
    		} 
    	}
    }
	    
}
