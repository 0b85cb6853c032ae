package com.adventnet.san.integration.helper;

import com.adventnet.san.integration.bean.AvailabilityView;
import com.adventnet.san.integration.bean.DeviceReportView;

import java.util.List;
import java.util.Map;

 /**
 * ReportServiceHelper is used for retrieving the data related to SAN Reports which is present in database
 *
 */
public interface ReportServiceHelper {
	/**
     * Gets the performance data for the given component and metric for the given time span.
     * @param moName It holds the name of the dummy Mo which is used to access against poll instances
     * @param componentName It specifies the name of the component type whose performance data has to find
	 * @param metricName It specifies the name of the unique id inorder to differentiate between performance counters
	 * @param startTime It gives the start time
	 * @param endTime It gives the end time
     * @return Map<String, List<Map<String, Long>>>  A Map containing of Key which specifies the InstanceName 
     *                                               Value specifies the List of Map of performance counter vs its Value
     */
	public Map<String, List<Map<String, Long>>> getPerformanceReportByPeriod(String moName, String componentName, String metricName, String startTime, String endTime);
	
	
	 /**
     * Gets the Performance Report with respect to the specified time period.
     * @param criteria It holds the details of the query
     * @return Map<String, List<Map<String, Long>>>  A Map containing of Key which specifies the InstanceName 
     *                                               Value specifies the List of Map of performance counter vs its Value
     */
	public Map<String, List<Map<String, Long>>> getPerformanceReportByTime(Map<String, String> criteria);
	
	/**
     * Gets the Recent performance data for the given criteria.
     * @param criteria It holds the details of the query
     * @return Map<String, List<Map<String, Long>>>  A Map containing of Key which specifies the InstanceName 
     *                                               Value specifies the List of Map of performance counter vs its Value
     */
	public Map<String, List<Map<String, Long>>> getRecentPerformanceData(Map<String, String> criteria);
	
	/**
     * Gets the Availability Report for a given Mo.
     * @param moName It holds the name of the Mo 
     * @param period It specifies the time period of the report
     * @return AvailabilityView  A view object containing the Availabilty Report of the given Mo
     */
	public AvailabilityView getAvailabilityReport(String moName, String period);
	
	
	
	 /**
     * Gets the Components list and metrics details for the given modelId.
     * @param modelId It holds the ModelId of the device 
     * @return DeviceReportView  A View object containing the Components list and metrics info.
     */
	public DeviceReportView getComponentsAndMetricsByModel(String modelId);
	
	 /**
     * Gets all the instances of a given agent for the given type.
     * @param agentName It holds the name of dummy monitored Object
     * @param type It specifies the component type
     * @return List<String>  A list containing of all Instances for the given type of given agent name
     */    
    public List<String> getInstanceListForAgent(String agentName,String type);
    
    
    /**
     * Gets the availability Statistics details for the given criteria.
     * @param criteria It holds the attributes of the query
     * @return List<Map<String, String>>  A List of map containing the availability details
     */
    public List<Map<String, String>> getAvailabilityStatistics(Map<String, String> criteria);
    
    
    
    
    /**
     * Gets the capacity details in the specified export format.
     * @param exportType It specifies the type of the report
     * @param criteria It holds the attributes of the query
     * @return Map<String, Object>  A map containing the capacity details in the specified format
     */
    public Map<String, Object> getCapacityReportByExportType(String exportType, Map<String, String> criteria);
    
    /**
     * Formats the given performance data into Map<String, Object>.
     * @param metricsMap It holds the information regarding the performance data list
     * @return Map<String, Object>  A Map containing the formatted performance details
     */
    public Map<String, Object> formatPerformanceReport(List<Map<String, Long>> metricsMap);
    
    
    /**
     * Formats the given Growth Trend Report data.
     * @param capcityReportViewList It holds the information regarding the growth trend of capacity information
     * @return List<Map<String, Object>>  A List of maps containing the formatted capacity details
     */
    public List<Map<String, Object>> formatGrowthTrendReport(List<Map<String, String>> capcityReportViewList);

}
