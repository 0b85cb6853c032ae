/*
 * Polls an Isilon cluster over SNMP and turns each table it reads into component records for the
 * rest of the program. The constructor reads address, port, community and timeout from a
 * Properties object into fields. Each fetch method then calls buildTarget for a fresh SnmpTarget,
 * sets one OID list from EMCIsilonSNMPConstants, retrieves all rows, realigns them with SnmpUtil
 * and reads each row's string values by position into a map. The maps are wrapped in
 * ComponentProperty objects with a fixed component name, and the target is released in a finally
 * block whatever the outcome. Small private helpers normalise hex counters, placeholder strings,
 * flags and epoch times.
 */
package com.adventnet.san.datacollector;

import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.constants.EMCIsilonSNMPConstants;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Instances hold only connection settings read once at construction, so one collector can run any
 * of its fetch methods in turn; no SNMP state is kept between calls.
 */
public class EMCIsilonSNMPDataCollector
{
	/**
	 * Shared by all instances; each message carries the method name in brackets so a log line can
	 * be traced to the table being read.
	 */
	private static Logger out = Logger.getLogger(EMCIsilonSNMPDataCollector.class.getName());
	
	/**
	 * Host for every target; stays null if the ipAddress property is missing.
	 */
	private String ip = null;
	/**
	 * Default that survives when snmpport is absent or not an integer, because the parse failure
	 * is caught and this initial value is kept.
	 */
	private int port = 161;
	/**
	 * Sent as the community on each target; neither the constructor nor its log lines print it in
	 * clear.
	 */
	private String community = null;	
	/**
	 * Default kept when the timeout property is absent or not an integer, in the same way as the
	 * port.
	 */
	private int timeout = 15;
	/**
	 * Passed unchanged to every target built by buildTarget.
	 */
	private int snmpVersion = 1;
	
	/**
	 * Reads each setting in its own try block so that one bad property does not stop the others
	 * from loading. For example, properties with ipAddress set, snmpport "abc" and no timeout give
	 * ip from the properties, port 161 and timeout 15, with a warning logged for each failed
	 * parse. If collectorProps is null every getProperty call throws, each is caught, and all
	 * fields keep their initial values.
	 */
	public EMCIsilonSNMPDataCollector(Properties collectorProps) throws Exception
	{
		// the community string is a credential and is masked before logging
		Properties loggedProps = collectorProps;
		// The clone is made only when a community is present, and the mask is written to the
		// clone, so the Properties passed in keeps its real community.
		if(collectorProps != null && collectorProps.containsKey("community"))
		{
			loggedProps = (Properties) collectorProps.clone();
			loggedProps.setProperty("community", "****");
		}
		out.info("[ EMCIsilonSNMPDataCollector ] Collector Props = " + loggedProps);
    	
		try
		{
			ip = collectorProps.getProperty("ipAddress");
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector ] Exception while getting the property ipAddress. Message = "+e.getMessage());
			e.printStackTrace();	
		}
		
		try
		{
			// Integer.parseInt(null) throws NumberFormatException when the key is absent, which is
			// how the default port survives a missing property.
			port = Integer.parseInt(collectorProps.getProperty("snmpport"));
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector ] Exception while getting the property snmpport. Message = "+e.getMessage());
			e.printStackTrace();	
		}
		
		try
		{
			community = collectorProps.getProperty("community");
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector ] Exception while getting the property community. Message = "+e.getMessage());
			e.printStackTrace();
		}
		
		try
		{
			timeout = Integer.parseInt(collectorProps.getProperty("timeout"));
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector ] Exception while getting the property timeout. Message = "+e.getMessage());
			e.printStackTrace();	
		}
    	
    	// Logs the settings actually in effect after defaults were applied, showing only whether a
    	// community was supplied.
    	out.info("[ EMCIsilonSNMPDataCollector ] IP = "+ip+". Port = "+port+". Community = "+(community == null ? null : "****")+". Timeout = "+timeout);
	}
	
	/**
	 * Builds a new target on each call, so each fetch owns its target and releases it in its own
	 * finally block without touching any other call's target.
	 */
	public SnmpTarget buildTarget() throws Exception
    {
    	SnmpTarget target = new SnmpTarget();
    	target.setTargetHost(ip);
    	target.setTargetPort(port);
    	target.setCommunity(community);
    	target.setTimeout(timeout);
    	target.setSnmpVersion(snmpVersion);
    	target.setAttemptComplete(true);
    	
    	return target;
    }
	
	/**
	 * Returns one EMCIsilonCluster record per row of the cluster table, or null when no table came
	 * back. Unlike the other list fetchers, an exception here is logged and then rethrown to the
	 * caller instead of being turned into a null result.
	 */
	public List<ComponentModel> fetchClusterInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchClusterInfo ] Inside fetchClusterInfo()...");
		
		SnmpTarget target = null;
		try
		{
			// Built inside the try so that the finally block sees either null or a target that
			// needs releasing.
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.CLUSTERINFO_OIDS);
			
			// Retrieves every OID in CLUSTERINFO_OIDS, then hands the raw bindings, the same OID
			// list and 0 to SnmpUtil so the rows line up with that list; every index read below
			// depends on the column order of that list.
			SnmpVarBind[][] clusterInfoTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.CLUSTERINFO_OIDS,0);
			if(clusterInfoTable!=null)
			{
				List<ComponentModel> clusterInfoList = new ArrayList<ComponentModel>();
				
				for(int clusterInfoTableIdx=0; clusterInfoTableIdx<clusterInfoTable.length; clusterInfoTableIdx++)
				{
					SnmpVarBind[] varBindArr = clusterInfoTable[clusterInfoTableIdx];
					SnmpVar[] clusterInfoVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
						
					// Rows for which no values can be built are skipped, so the list may be
					// shorter than the table, or empty.
					if(clusterInfoVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(clusterInfoVarArr);
						Map<String, Object> clusterInfoMap = new HashMap<String, Object>();
						clusterInfoMap.put("DEVICE_ID",deviceId);
						clusterInfoMap.put("CLUSTER_NAME",resultArr[0]);
						clusterInfoMap.put("CLUSTERHEALTH",resultArr[1]);
						clusterInfoMap.put("CLUSTER_GUID",resultArr[2]);
						
						// NODE_COUNT holds an Integer when the column is present and the string
						// "-" otherwise, so readers of this key must accept both types; a
						// non-numeric value makes parseInt throw and the whole call fails.
						if(resultArr[3]!=null)
							clusterInfoMap.put("NODE_COUNT",Integer.parseInt(resultArr[3]));
						else
							clusterInfoMap.put("NODE_COUNT","-");
						
						if(resultArr[4]!=null)
						{
							String nodes = resultArr[4];
							clusterInfoMap.put("NODES_CONFIGURED",nodes);
						}
						else
							clusterInfoMap.put("NODES_CONFIGURED","-");
						
						// A bare ":" is treated like a missing value. Column 5 feeds both
						// ONLINE_NODES and AVAILABLE_NODES, so the two keys always hold the same
						// string.
						if((resultArr[5]!=null) && !(resultArr[5].equals(":")))
						{
							String nodes = resultArr[5];
							clusterInfoMap.put("ONLINE_NODES",nodes);
							clusterInfoMap.put("AVAILABLE_NODES",nodes);
						}
						else
						{
							clusterInfoMap.put("ONLINE_NODES","-");
							clusterInfoMap.put("AVAILABLE_NODES","-");
						}
						
						if((resultArr[6]!=null) && !(resultArr[6].equals(":")))
						{
							String nodes = resultArr[6];
							clusterInfoMap.put("OFFLINE_NODES",nodes);
						}
						else
							clusterInfoMap.put("OFFLINE_NODES","-");
						
						// Counters go through convertToBigInt, so each of these keys holds a
						// decimal string, or "-1" when the column is missing or not valid hex; for
						// example "0x1F4" is stored as "500".
						clusterInfoMap.put("Cluster_IfsInBytes", convertToBigInt(resultArr[7]));
						clusterInfoMap.put("Cluster_IfsInBitsPerSecond",convertToBigInt( resultArr[8]));
						clusterInfoMap.put("Cluster_IfsOutBytes",convertToBigInt( resultArr[9]));
						clusterInfoMap.put("Cluster_IfsOutBitsPerSecond",convertToBigInt( resultArr[10]));
						
						clusterInfoMap.put("Cluster_NetworkInBytes",convertToBigInt( resultArr[11]));
						clusterInfoMap.put("Cluster_NetworkInBitsPerSecond",convertToBigInt( resultArr[12]));
						clusterInfoMap.put("Cluster_NetworkOutBytes",convertToBigInt( resultArr[13]));
						clusterInfoMap.put("Cluster_NetworkOutBitsPerSecond",convertToBigInt( resultArr[14]));
						
						// Same conversion for the CPU columns: a value "2A" without prefix is
						// still read as hex and stored as "42".
						clusterInfoMap.put("Cluster_CPUUser",convertToBigInt( resultArr[15]));
						clusterInfoMap.put("Cluster_CPUNice",convertToBigInt( resultArr[16]));
						clusterInfoMap.put("Cluster_CPUSystem",convertToBigInt( resultArr[17]));
						clusterInfoMap.put("Cluster_CPUInterupt",convertToBigInt( resultArr[18]));
						clusterInfoMap.put("Cluster_CPUIdlePct",convertToBigInt( resultArr[19]));
						
						// Capacity columns 20 to 23 complete the fixed 24-column layout this
						// method reads from each row.
						clusterInfoMap.put("Cluster_ifsTotalBytes",convertToBigInt( resultArr[20]));
						clusterInfoMap.put("Cluster_ifsUsedBytes",convertToBigInt( resultArr[21]));
						clusterInfoMap.put("Cluster_ifsAvailableBytes",convertToBigInt( resultArr[22]));
						clusterInfoMap.put("Cluster_ifsFreeBytes",convertToBigInt( resultArr[23]));
						
						ComponentProperty clusterInfo = new ComponentProperty();
						clusterInfo.setComponentName("EMCIsilonCluster");
						clusterInfo.setPropertyMap(clusterInfoMap);
						clusterInfoList.add(clusterInfo);
						
						out.info("[ EMCIsilonSNMPDataCollector - fetchClusterInfo ] deviceId : "+deviceId+", EMC Isilon cluster information Map = "+clusterInfoMap);
					}
				}
				return clusterInfoList;
			}
			else 
			{
				// Element 1 of the current thread's stack is this method's own frame on common
				// JVMs (element 0 being getStackTrace itself), so the log names the method without
				// hard-coding it.
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchClusterInfo ] Exception while fetching EMC Isilon cluster information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
			// The finally block still runs before the exception reaches the caller, so the target
			// is released either way.
			throw e;
		}
		finally 
		{
			releaseSNMPTargetResources(target);
		}
		
		// Reached only when the table was null, since every other path either returns the list or
		// rethrows.
		return null;
	}
	
	/**
	 * Reads the chassis table into EMCIsilonChassisInfo records, passing every column through
	 * getStringValue so that missing or placeholder values become "Not Available". Exceptions are
	 * logged and not rethrown, so callers get null both for a failed request and for an exception.
	 */
	public List<ComponentModel> fetchChassisInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchChassisInfo ] deviceId : "+deviceId+", Inside fetchChassisInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.CHASSISINFO_OIDS);
			
			SnmpVarBind[][] chassisInfoTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.CHASSISINFO_OIDS,0);
			if(chassisInfoTable!=null)
			{
				List<ComponentModel> chassisInfoList = new ArrayList<ComponentModel>();
				
				for(int clusterInfoTableIdx=0; clusterInfoTableIdx<chassisInfoTable.length; clusterInfoTableIdx++)
				{
					SnmpVarBind[] varBindArr = chassisInfoTable[clusterInfoTableIdx];
					SnmpVar[] clusterInfoVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(clusterInfoVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(clusterInfoVarArr);
						Map<String, Object> chassisInfoMap = new HashMap<String, Object>();
						ComponentProperty chassisInfo = new ComponentProperty();
						chassisInfo.setComponentName("EMCIsilonChassisInfo");
						chassisInfoMap.put("DEVICE_ID",deviceId);
						// All five chassis columns are kept as text; none is parsed as a number,
						// so an unexpected format cannot make a row fail.
						chassisInfoMap.put("CHASSIS_NUMBER",getStringValue(resultArr[0]));
						chassisInfoMap.put("CONFIG_NUMBER",getStringValue(resultArr[1]));
						chassisInfoMap.put("SERIAL_NUMBER",getStringValue(resultArr[2]));
						chassisInfoMap.put("MODEL",getStringValue(resultArr[3]));
						chassisInfoMap.put("UNIT_LED_ON",getStringValue(resultArr[4]));
						
						chassisInfo.setPropertyMap(chassisInfoMap);
						chassisInfoList.add(chassisInfo);
					}
				}
				return chassisInfoList;
				
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchChassisInfo ] Exception while fetching EMC Isilon Chassis information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		return null;
	}
	
	/**
	 * Reads the fan table into EMCIsilonFanInfo records, one per fan row, holding number, name,
	 * description and a rounded speed.
	 */
	public List<ComponentModel> fetchFanInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchFanInfo ] deviceId : "+deviceId+", Inside fetchFanInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.FANINFO_OIDS);
			
			SnmpVarBind[][] fanInfoTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.FANINFO_OIDS,0);
			if(fanInfoTable!=null)
			{
				List<ComponentModel> fanInfoList = new ArrayList<ComponentModel>();
				
				for(int fanInfoTableIdx=0; fanInfoTableIdx<fanInfoTable.length; fanInfoTableIdx++)
				{
					SnmpVarBind[] varBindArr = fanInfoTable[fanInfoTableIdx];
					SnmpVar[] fanInfoVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(fanInfoVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(fanInfoVarArr);
						
						ComponentProperty fanInfo = new ComponentProperty();
						fanInfo.setComponentName("EMCIsilonFanInfo");
						Map<String, Object> fanInfoMap = new HashMap<String, Object>();
						fanInfoMap = new HashMap<String, Object>();
						fanInfoMap.put("DEVICE_ID",deviceId);
						fanInfoMap.put("NUMBER",resultArr[0]);
						fanInfoMap.put("NAME",resultArr[1]);
						fanInfoMap.put("DESCRIPTION",resultArr[2]);
						// Speed arrives as a decimal string and is rounded to the nearest whole
						// value, so "1234.6" is stored as the Long 1235. A missing or non-numeric
						// reading throws, the outer catch logs it, and the whole call returns null
						// rather than a partial list.
						fanInfoMap.put("SPEED",Math.round(Double.valueOf(resultArr[3])));
						fanInfo.setPropertyMap(fanInfoMap);
						out.info("[EMCIsilonDataModeller fetchFanInfo] deviceId : "+deviceId+", fanInfoMap : "+fanInfoMap);	
						
						fanInfoList.add(fanInfo);
					}
				}
				return fanInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchFanInfo ] Exception while fetching EMC Isilon Fan information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return null;
	}
	
	/**
	 * Same pattern as fetchFanInfo for the temperature sensor table, producing
	 * EMCIsilonTemperatureSensorInfo records.
	 */
	public List<ComponentModel> fetchTemparatureSensorInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchTemparatureSensorInfo ] deviceId : "+deviceId+", Inside fetchTemparatureSensorInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.TEMPARATURESENSORINFO_OIDS);
			
			SnmpVarBind[][] temparatureSensorInfoTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.TEMPARATURESENSORINFO_OIDS,0);
			if(temparatureSensorInfoTable!=null)
			{
				List<ComponentModel> temparatureSensorInfoList = new ArrayList<ComponentModel>();
				
				for(int temparatureSensorInfoTableIdx=0; temparatureSensorInfoTableIdx<temparatureSensorInfoTable.length; temparatureSensorInfoTableIdx++)
				{
					SnmpVarBind[] varBindArr = temparatureSensorInfoTable[temparatureSensorInfoTableIdx];
					SnmpVar[] temparatureSensorInfoVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(temparatureSensorInfoVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(temparatureSensorInfoVarArr);
						
						ComponentProperty temparatureSensorInfo = new ComponentProperty();
						temparatureSensorInfo.setComponentName("EMCIsilonTemperatureSensorInfo");
						Map<String, Object> temparatureSensorInfoMap =  new HashMap<String, Object>();
						temparatureSensorInfoMap.put("DEVICE_ID",deviceId);
						temparatureSensorInfoMap.put("NUMBER",resultArr[0]);
						temparatureSensorInfoMap.put("NAME",resultArr[1]);
						temparatureSensorInfoMap.put("DESCRIPTION",resultArr[2]);
						// Rounded like the fan speed: "41.5" becomes 42, and a null or non-numeric
						// reading abandons the whole list.
						temparatureSensorInfoMap.put("VALUE",Math.round(Double.valueOf(resultArr[3])));
						temparatureSensorInfo.setPropertyMap(temparatureSensorInfoMap);
						out.info("[EMCIsilonSNMPDataCollector fetchTemparatureSensorInfo] deviceId : "+deviceId+", temparatureSensorInfoMap : "+temparatureSensorInfoMap);	
						
						temparatureSensorInfoList.add(temparatureSensorInfo);
					}
				}
				return temparatureSensorInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchTemparatureSensorInfo ] Exception while fetching EMC Isilon Temparature sensor information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return null;
	}
	
	/**
	 * Same pattern for the power sensor table, producing EMCIsilonPowerSensorInfo records with the
	 * reading rounded under VALUE.
	 */
	public List<ComponentModel> fetchPowerSensorInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchPowerSensorInfo ] deviceId : "+deviceId+", Inside fetchPowerSensorInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.POWERSENSORINFO_OIDS);
			
			SnmpVarBind[][] powerSensorInfoTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.POWERSENSORINFO_OIDS,0);
			if(powerSensorInfoTable!=null)
			{
				List<ComponentModel> powerSensorInfoList = new ArrayList<ComponentModel>();
				
				for(int powerSensorInfoTableIdx=0; powerSensorInfoTableIdx<powerSensorInfoTable.length; powerSensorInfoTableIdx++)
				{
					SnmpVarBind[] varBindArr = powerSensorInfoTable[powerSensorInfoTableIdx];
					SnmpVar[] powerSensorInfoVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(powerSensorInfoVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(powerSensorInfoVarArr);
						
						ComponentProperty powerSensorInfo = new ComponentProperty();
						powerSensorInfo.setComponentName("EMCIsilonPowerSensorInfo");
						Map<String, Object> powerSensorInfoMap =  new HashMap<String, Object>();
						powerSensorInfoMap.put("DEVICE_ID",deviceId);
						powerSensorInfoMap.put("NUMBER",resultArr[0]);
						powerSensorInfoMap.put("NAME",resultArr[1]);
						powerSensorInfoMap.put("DESCRIPTION",resultArr[2]);
						// Math.round on a Double returns a long and rounds halves upward, so
						// "-3.5" is stored as -3.
						powerSensorInfoMap.put("VALUE",Math.round(Double.valueOf(resultArr[3])));
						powerSensorInfo.setPropertyMap(powerSensorInfoMap);
						out.info("[EMCIsilonSNMPDataCollector fetchPowerSensorInfo] deviceId : "+deviceId+", powerSensorInfoMap : "+powerSensorInfoMap);	
						
						powerSensorInfoList.add(powerSensorInfo);
					}
				}
				return powerSensorInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchPowerSensorInfo ] Exception while fetching EMC Isilon Power sensor information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return null;
	}
	
	/**
	 * Reads the license table into EMCIsilonLicenseInfo records keyed in camel case, unlike the
	 * upper-case keys of the other tables; values are stored exactly as returned, with no
	 * placeholder handling.
	 */
	public List<ComponentModel> fetchLicenseInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchLicenseInfo ] deviceId : "+deviceId+", Inside fetchLicenseInfo()...");
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.LICENSETABLE_OIDS);
			
			SnmpVarBind[][] licenseTable=SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.LICENSETABLE_OIDS, 0);
			if(licenseTable!=null)
			{
				List<ComponentModel> licenseInfoList = new ArrayList<ComponentModel>();
				
				for(int licenseTableIdx=0; licenseTableIdx<licenseTable.length; licenseTableIdx++)
				{
					SnmpVarBind[] varBindArr = licenseTable[licenseTableIdx];
					SnmpVar[] licenseTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(licenseTableVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(licenseTableVarArr);
						
						Map<String, Object> licenseInfoMap = new HashMap<String, Object>();
						licenseInfoMap.put("DEVICE_ID", deviceId);
						licenseInfoMap.put("licenseModuleName", resultArr[0]);
						licenseInfoMap.put("licenseStatus", resultArr[1]);
						// The expiration date is kept as the raw string from the device; it does
						// not pass through getDate the way the snapshot times do.
						licenseInfoMap.put("licenseExpirationDate", resultArr[2]);
						
						
						ComponentProperty licenseInfo = new ComponentProperty();
						licenseInfo.setComponentName("EMCIsilonLicenseInfo");
						licenseInfo.setPropertyMap(licenseInfoMap);
						licenseInfoList.add(licenseInfo);
					}
				}
				return licenseInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchLicenseInfo ] Exception while fetching EMC Isilon License information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return null;
	}
	
	/**
	 * Reads the snapshot table into EMCIsilonClusterSnapshot records. Each row mixes four
	 * conversions: getStringValue for text, getDate for epoch times, convertToBigInt for the size,
	 * and getSNMPVarStatus for flags mapped to Yes or No.
	 */
	public List<ComponentModel> fetchSnapshotInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchSnapshotInfo ] deviceId : "+deviceId+", Inside fetchSnapshotInfo()...");
		SnmpTarget target=null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.SNAPSHOTTABLE);
			
			SnmpVarBind[][] snapshotTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.SNAPSHOTTABLE,0);
			if(snapshotTable!=null)
			{
				List<ComponentModel> clusterSnapshotInfoList = new ArrayList<ComponentModel>();
				
				for(int snapshotTableIdx=0; snapshotTableIdx<snapshotTable.length; snapshotTableIdx++)
				{
					SnmpVarBind[] varBindArr = snapshotTable[snapshotTableIdx];
					SnmpVar[] snapshotTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					if(snapshotTableVarArr!=null)
					{
						// Held as Object[] so values can go straight into getStringValue and
						// getDate, which take Object; the String casts for the other helpers
						// succeed because processResponse returns a String array.
						Object resultArr[] = SnmpUtil.processResponse(snapshotTableVarArr);
						
						Map<String, Object> snapshotInfoMap = new HashMap<String, Object>();
						snapshotInfoMap.put("DEVICE_ID", deviceId);
						snapshotInfoMap.put("NAME", getStringValue(resultArr[0]));
						// Creation and expiry arrive as seconds since the epoch; a null or
						// non-numeric value is stored as "Not Available" rather than failing the
						// row.
						snapshotInfoMap.put("CREATED", getDate(resultArr[1]));
						snapshotInfoMap.put("EXPIRES", getDate(resultArr[2]));
						// Size is read as hex like the cluster counters, so a missing size is
						// stored as "-1".
						snapshotInfoMap.put("SIZE", convertToBigInt((String)resultArr[3]));
						snapshotInfoMap.put("PATH", getStringValue(resultArr[4]));
						snapshotInfoMap.put("ALIASFOR", getStringValue(resultArr[5]));
						// Only the exact string "1" becomes "Yes"; "0", "2", null or a padded " 1"
						// all become "No".
						snapshotInfoMap.put("LOCKED", getSNMPVarStatus((String)resultArr[6]));
						snapshotInfoMap.put("SCHEDULE_CREATE_ENABLED", getSNMPVarStatus((String)resultArr[7]));
						snapshotInfoMap.put("SCHEDULE_DELETE_ENABLED", getSNMPVarStatus((String)resultArr[8]));
						
						// Columns 9 to 18 continue the fixed 26-column row layout; the percent
						// reserved is stored as trimmed text, not as a number.
						snapshotInfoMap.put("Snapshot_PercentReserved", getStringValue(resultArr[9]));
						snapshotInfoMap.put("SCHEDULE_ROOTVISIBILITY_NFS", getSNMPVarStatus((String)resultArr[10]));
						snapshotInfoMap.put("SCHEDULE_ROOTACCESS_NFS", getSNMPVarStatus((String)resultArr[11]));
						snapshotInfoMap.put("SCHEDULE_SUBDIRACCESS_NFS", getSNMPVarStatus((String)resultArr[12]));
						snapshotInfoMap.put("SCHEDULE_ROOTVISIBILITY_CIFS", getSNMPVarStatus((String)resultArr[13]));
						snapshotInfoMap.put("SCHEDULE_ROOTACCESS_CIFS", getSNMPVarStatus((String)resultArr[14]));
						snapshotInfoMap.put("SCHEDULE_SUBDIRACCESS_CIFS", getSNMPVarStatus((String)resultArr[15]));
						snapshotInfoMap.put("SCHEDULE_ROOTVISIBILITY_LOCAL", getSNMPVarStatus((String)resultArr[16]));
						snapshotInfoMap.put("SCHEDULE_ROOTACCESS_LOCAL", getSNMPVarStatus((String)resultArr[17]));
						snapshotInfoMap.put("SCHEDULE_SUBDIRACCESS_LOCAL", getSNMPVarStatus((String)resultArr[18]));
						
						// Columns 19 to 25 carry schedule settings, all stored as trimmed text or
						// "Not Available".
						snapshotInfoMap.put("SCHEDULE_INDEX", getStringValue(resultArr[19]));
						snapshotInfoMap.put("SCHEDULE_NAME", getStringValue(resultArr[20]));
						snapshotInfoMap.put("SCHEDULE_ALIAS", getStringValue(resultArr[21]));
						snapshotInfoMap.put("SCHEDULE_NAMING_PATTERN", getStringValue(resultArr[22]));
						snapshotInfoMap.put("SCHEDULE_SCHEDULE", getStringValue(resultArr[23]));
						snapshotInfoMap.put("SCHEDULE_EXPIRATION", getStringValue(resultArr[24]));
						snapshotInfoMap.put("SCHEDULE_PATH", getStringValue(resultArr[25]));
						
						ComponentProperty clusterSnapshotInfo = new ComponentProperty();
						clusterSnapshotInfo.setComponentName("EMCIsilonClusterSnapshot");
						clusterSnapshotInfo.setPropertyMap(snapshotInfoMap);
						clusterSnapshotInfoList.add(clusterSnapshotInfo);
						
						out.info("[EMCIsilonDataModeller fetchSnapshotInfo] deviceId : "+deviceId+", snapshotInfoMap : "+snapshotInfoMap);	
					}
				}
				return clusterSnapshotInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchSnapshotInfo ] Exception while fetching EMC Isilon snapshot information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return null;
	}
	/**
	 * Returns a map with NODE_TYPE and READONLY decoded from the node table. On a null table or an
	 * exception the map comes back empty rather than null.
	 */
	public Map<String, String> fetchNodeTypeAndAccess(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchNodeTypeAndAccess ] deviceId : "+deviceId+", Inside fetchNodeTypeAndAccess()...");
		
		SnmpTarget target = null;
		// Created before the try so it can still be returned after a failure.
		Map<String,String> resultMap = new HashMap<String,String>();
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.NODE_TYPEANDACCESS);
			
			SnmpVarBind[][] nodeTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.NODE_TYPEANDACCESS,0);
			if(nodeTable!=null)
			{
				for(int nodeTableIdx=0; nodeTableIdx<nodeTable.length; nodeTableIdx++)
				{
					SnmpVarBind[] varBindArr = nodeTable[nodeTableIdx];
					SnmpVar[] nodeTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(nodeTableVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(nodeTableVarArr);
						
						// Every row writes the same two keys, so when the table has several rows
						// the map holds the values of the last row read.
						resultMap.put("NODE_TYPE", getNodeType(resultArr[1]));
						// Column 2 decodes "0" to "No" and "1" to "Yes"; anything else, including
						// null, gives "Not Available".
						resultMap.put("READONLY", getNodeAccess(resultArr[2]));
					}
				}
			}
		}
		catch (Exception e) 
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchNodeTypeAndAccess ] Exception while fetching EMC Isilon node type and access. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			releaseSNMPTargetResources(target);
		}
		
		return resultMap;
	}
	
	/**
	 * Reads per-node statistics into EMCIsilonNodeInfo records; name, health, type and read-only
	 * flag are stored raw, while every traffic and CPU figure goes through convertToBigInt.
	 */
	public List<ComponentModel> fetchNodeStatsInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchNodeStatsInfo ] deviceId : "+deviceId+", Inside fetchNodeStatsInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.NODESTATUS_OIDS);
			
			SnmpVarBind[][] nodeTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.NODESTATUS_OIDS,0);
			if(nodeTable!=null)
			{
				List<ComponentModel> nodeInfoList = new ArrayList<ComponentModel>();
				
				for(int nodeTableIdx=0; nodeTableIdx<nodeTable.length; nodeTableIdx++)
				{
					SnmpVarBind[] varBindArr = nodeTable[nodeTableIdx];
					SnmpVar[] nodeTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(nodeTableVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(nodeTableVarArr);
						
						Map<String, Object> nodeInfoMap = new HashMap<String, Object>();
						nodeInfoMap.put("DEVICE_ID",deviceId);
						nodeInfoMap.put("NAME", resultArr[0]);
						nodeInfoMap.put("HEALTH", resultArr[1]);
						nodeInfoMap.put("TYPE", resultArr[2]);
						// These four are taken as returned, so TYPE and READONLY here are not
						// decoded the way fetchNodeTypeAndAccess decodes them.
						nodeInfoMap.put("READONLY", resultArr[3]);
						
						// Columns 4 to 11 are throughput counters, each stored as a decimal string
						// or "-1".
						nodeInfoMap.put("Node_IfsInBytes", convertToBigInt( resultArr[4]));
						nodeInfoMap.put("Node_IfsInBitsPerSecond",convertToBigInt( resultArr[5]));
						nodeInfoMap.put("Node_IfsOutBytes",convertToBigInt( resultArr[6]));
						nodeInfoMap.put("Node_IfsOutBitsPerSecond",convertToBigInt( resultArr[7]));
						
						nodeInfoMap.put("Node_Network_InBytes",convertToBigInt( resultArr[8]));
						nodeInfoMap.put("Node_Network_InBitsPerSecond",convertToBigInt( resultArr[9]));
						nodeInfoMap.put("Node_Network_OutBytes",convertToBigInt( resultArr[10]));
						nodeInfoMap.put("Node_Network_OutBitsPerSecond",convertToBigInt( resultArr[11]));
						
						nodeInfoMap.put("Node_CPUUser",convertToBigInt( resultArr[12]));
						nodeInfoMap.put("Node_CPUNice",convertToBigInt( resultArr[13]));
						nodeInfoMap.put("Node_CPUSystem",convertToBigInt( resultArr[14]));
						nodeInfoMap.put("Node_CPUInterrupt",convertToBigInt( resultArr[15]));
						nodeInfoMap.put("Node_CPUIdle",convertToBigInt( resultArr[16]));
						
						// Columns 17 to 21 are a second set of CPU figures, converted the same
						// way.
						nodeInfoMap.put("Node_Performance_CPUUser",convertToBigInt( resultArr[17]));
						nodeInfoMap.put("Node_Performance_CPUNice",convertToBigInt( resultArr[18]));
						nodeInfoMap.put("Node_Performance_CPUSystem",convertToBigInt( resultArr[19]));
						nodeInfoMap.put("Node_Performance_CPUInterrupt",convertToBigInt( resultArr[20]));
						nodeInfoMap.put("Node_Performance_CPUIdle",convertToBigInt( resultArr[21]));
						
						ComponentProperty nodeInfo = new ComponentProperty();
						nodeInfo.setComponentName("EMCIsilonNodeInfo");
						nodeInfo.setPropertyMap(nodeInfoMap);
						nodeInfoList.add(nodeInfo);
					} 
				}
				return nodeInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchNodeStatsInfo ] Exception while fetching EMC Isilon node stats information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally 
		{
			releaseSNMPTargetResources(target);
		}
		return null;
	}
	
	/**
	 * Reads one row per node and protocol into EMCIsilonNodeProtocol records. The metric keys
	 * embed the protocol name, so each record's metric keys differ by protocol.
	 */
	public List<ComponentModel> fetchNodeProtocolStatsInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchNodeProtocolStatsInfo ] deviceId : "+deviceId+", Inside fetchNodeProtocolStatsInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.NODE_PROTOCOL_STATUS_OIDS);
			
			SnmpVarBind[][] nodeProtocolTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.NODE_PROTOCOL_STATUS_OIDS,0);
			if(nodeProtocolTable!=null)
			{
				List<ComponentModel> nodeProtocolInfoList = new ArrayList<ComponentModel>();
				
				for(int nodeProtocolTableIdx=0; nodeProtocolTableIdx<nodeProtocolTable.length; nodeProtocolTableIdx++)
				{
					SnmpVarBind[] varBindArr = nodeProtocolTable[nodeProtocolTableIdx];
					SnmpVar[] nodeProtocolTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(nodeProtocolTableVarArr!=null)
					{
						String resultArr[] = SnmpUtil.processResponse(nodeProtocolTableVarArr);
						
						Map<String, Object> nodeProtocolInfoMap = new HashMap<String, Object>();
						// This table stores the cluster id under PARENT_ID rather than DEVICE_ID,
						// and adds the node's own id below.
						nodeProtocolInfoMap.put("PARENT_ID",deviceId);
						// The node id is looked up by a name built from the cluster id and node
						// name: deviceId 5 and node "n1" give "Node_5_n1". The lookup runs once
						// per row, and if it throws the whole list is abandoned.
						long nodeId=SANDBUtil.getDeviceIdFromMOName("Node_"+deviceId+"_"+resultArr[0]);
						nodeProtocolInfoMap.put("NODE_ID",nodeId);
						nodeProtocolInfoMap.put("NODE_NAME", resultArr[0]);
						String proName=resultArr[1];
						nodeProtocolInfoMap.put("NODE_PROTOCOLNAME", proName);
						// With proName "nfs3" this key becomes "NodeProtocol_nfs3_OperationCount";
						// a null protocol name yields "NodeProtocol_null_OperationCount", since
						// string concatenation prints null as "null".
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_OperationCount", convertToBigInt(resultArr[2]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_OperationsPerSecond", convertToBigInt(resultArr[3]));
						
						// Columns 4 to 8 are inbound size statistics, 9 to 13 outbound, and 14 to
						// 17 latency, all converted from hex.
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_inMinBytes", convertToBigInt(resultArr[4]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_inMaxBytes", convertToBigInt(resultArr[5]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_inAvgBytes", convertToBigInt(resultArr[6]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_inStdDevBytes", convertToBigInt(resultArr[7]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_inBitsPerSecond", convertToBigInt(resultArr[8]));
						
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_outMinBytes", convertToBigInt(resultArr[9]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_outMaxBytes", convertToBigInt(resultArr[10]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_outAvgBytes", convertToBigInt(resultArr[11]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_outStdDevBytes", convertToBigInt(resultArr[12]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_outBitsPerSecond", convertToBigInt(resultArr[13]));
						
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_latencyMin", convertToBigInt(resultArr[14]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_latencyMax", convertToBigInt(resultArr[15]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_latencyAverage", convertToBigInt(resultArr[16]));
						nodeProtocolInfoMap.put("NodeProtocol_"+proName+"_latencyStdDev", convertToBigInt(resultArr[17]));
						
						ComponentProperty nodeProtocolInfo = new ComponentProperty();
						nodeProtocolInfo.setComponentName("EMCIsilonNodeProtocol");
						nodeProtocolInfo.setPropertyMap(nodeProtocolInfoMap);
						nodeProtocolInfoList.add(nodeProtocolInfo);
					} 
				}
				return nodeProtocolInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchNodeProtocolStatsInfo ] Exception while fetching EMC Isilon node protocol stats information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally 
		{
			releaseSNMPTargetResources(target);
		}
		return null;
	}
	
	/**
	 * Reads the disk table into EMCIsilonDisk records. Columns are not stored in column order, and
	 * the size is decoded from hex and passed to SMICommonUtil.convertBytesIntoGB before it is
	 * stored.
	 */
	public List<ComponentModel> fetchDiskInfo(long deviceId) throws Exception
	{
		out.info("[ EMCIsilonSNMPDataCollector - fetchDiskInfo ] deviceId : "+deviceId+", Inside fetchDiskInfo()...");
		
		SnmpTarget target = null;
		try
		{
			target = buildTarget();
			target.setObjectIDList(EMCIsilonSNMPConstants.DISKTABLE_OIDS);
			
			SnmpVarBind[][] diskTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), EMCIsilonSNMPConstants.DISKTABLE_OIDS,0);
			if(diskTable!=null)
			{
				List<ComponentModel> diskInfoList = new ArrayList<ComponentModel>();
				
				for(int diskTableIdx=0; diskTableIdx<diskTable.length; diskTableIdx++)
				{
					SnmpVarBind[] varBindArr = diskTable[diskTableIdx];
					SnmpVar[] diskTableVarArr = SnmpUtil.getVariablesFromVarBinds(varBindArr);
					
					if(diskTableVarArr!=null)
					{
						ComponentProperty diskInfo = new ComponentProperty();
						diskInfo.setComponentName("EMCIsilonDisk");
						
						String resultArr[] = SnmpUtil.processResponse(diskTableVarArr);
						
						Map<String, Object> diskInfoMap = new HashMap<String, Object>();
						diskInfoMap.put("DEVICE_ID", deviceId);
						diskInfoMap.put("ID", resultArr[0]);
						// Read by position: 0 id, 1 logical number, 2 chassis number, 3 name, 4
						// status, 5 model, 6 serial, 7 firmware, 8 size.
						diskInfoMap.put("NAME", resultArr[3]);
						diskInfoMap.put("LOGICAL_NUMBER", resultArr[1]);
						diskInfoMap.put("CHASSIS_NUMBER", resultArr[2]);
						diskInfoMap.put("MODEL", resultArr[5]);
						diskInfoMap.put("SERIAL_NUMBER", resultArr[6]);
						diskInfoMap.put("FIRMWARE_VERSION", resultArr[7]);
						
						
						// Null, empty and ":" sizes skip parsing and store "0" directly.
						if((resultArr[8]!=null) && !resultArr[8].equals("") && !resultArr[8].equals(":"))
						{
							try
							{
								// size arrives as a 0x-prefixed hex string
								String value=resultArr[8];
								// The first two characters are dropped before parsing base 16, so
								// "0x400" yields 1024 bytes.
								BigInteger b=new BigInteger(value.substring(2), 16);
								// The byte count is passed as a decimal string together with "1";
								// the stored value is whatever SMICommonUtil returns for them.
								diskInfoMap.put("SIZE", SMICommonUtil.convertBytesIntoGB(b+"","1"));
							}
							catch(Exception e)
							{
								e.printStackTrace();
								out.warning("[ EMCIsilonSNMPDataCollector - fetchDiskInfo ] Exception while fetching disk SIZE information. deviceId : "+deviceId+", Message = "+e.getMessage());
								// A parse failure affects only this disk's size; the row is still
								// added with SIZE "0".
								diskInfoMap.put("SIZE", "0");
							}
						}
						else
							diskInfoMap.put("SIZE", "0");
						
						diskInfoMap.put("DISK_STATUS", resultArr[4]);
						// MOUNT_PATH is a single space rather than empty, so the key is always
						// present with a non-empty value.
						diskInfoMap.put("MOUNT_PATH", " ");
						diskInfo.setPropertyMap(diskInfoMap);
						diskInfoList.add(diskInfo);
					} 
				}
				return diskInfoList;
			}
			else 
			{
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
				printResponseError(methodName, target);
			}
		}
		catch(Exception e)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - fetchDiskInfo ] Exception while fetching EMC Isilon disk information. deviceId : "+deviceId+", Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally 
		{
			releaseSNMPTargetResources(target);
		}
		return null;
	}
	
	/**
	 * Called only after a null table, once the target was built and the request ran, so target is
	 * non-null here. Logs a timeout on its own and reports both codes for any other failure.
	 */
	public void printResponseError(String methodName, SnmpTarget target)
	{
		// Both codes describe the last request made on this target; each caller reaches this
		// before its finally block releases the target.
		int agentErrorCode =target.getErrorCode();
		int agentExceptionCode = target.getExceptionCode();
		// 22 is the agent's request-timed-out error code
		if(agentErrorCode == 22)
		{
			out.warning("[ EMCIsilonSNMPDataCollector - "+methodName+" ] EMC Isilon Request timed out.");
		}
		else
			out.warning("[ EMCIsilonSNMPDataCollector - "+methodName+" ] Either no response or null response."+
					"Error Code "+agentErrorCode+" "+
					"Error String "+agentExceptionCode);
	}
	
	
    /**
     * Releases a target after any fetch; null is allowed because buildTarget may throw before the
     * variable is set. A failure here is logged, not rethrown, so it cannot replace the fetch's
     * own result or exception.
     */
    private void releaseSNMPTargetResources(SnmpTarget target)
    {
    	try
    	{
    		if ( target != null ) 
    		{
    			target.releaseResources();
    		}
    	} 
    	catch (Exception e) 
    	{
    		e.printStackTrace();
    		out.warning("[ EMCIsilonSNMPDataCollector releaseSNMPTargetResources] Exception while releasing SNMP resources., Error : "+e.getMessage());
    	}
    }
    
    // parses a hex string (with or without 0x prefix) into its decimal form; "-1" when absent or invalid
    private String convertToBigInt(String value)
    {
    	// Leading and trailing spaces are trimmed, so " 0xff " gives "255". Without a prefix the
    	// value is still parsed base 16, so "10" becomes "16". Null, empty or non-hex text such as
    	// ":" is returned as "-1", with a warning for the last two.
    	if(value!=null)
    	{
	    	try
	    	{
	    		BigInteger b=null;
	    		if(value.toLowerCase().trim().startsWith("0x"))
	    			b=new BigInteger(value.trim().substring(2), 16);
	    		else
	    			b=new BigInteger(value.trim(), 16);
	    		return b+"";
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    		out.warning("[ EMCIsilonSNMPDataCollector convertToBigInt] Exception while converting hex to bigint. Error : "+e.getMessage());
	    	}
		}
		 return "-1";
    }
    /**
     * Turns null, ":" and "-" (after trimming) into "Not Available"; any other value is returned
     * trimmed, so "  A12 " becomes "A12".
     */
    private String getStringValue(Object result){
		if (result == null || result.toString().trim().equals(":") || result.toString().trim().equals("-")) {
			return "Not Available";
		}
	   return result.toString().trim();
	}
	
	/**
	 * Public and static so other code can use the same rule; the comparison starts from the
	 * literal, so a null var returns "No" without throwing.
	 */
	public static final String getSNMPVarStatus(String var){
			
			if("1".equals(var)){
				return "Yes";
			}else{
				return "No";
			}
		}
		
	/**
	 * Maps "0" to "Storage" and "1" to "Accelerator" after trimming, so " 1 " also counts; any
	 * other value or null gives "Not Available".
	 */
	private String getNodeType(String result) {
		if ((result != null && result.trim().equals("0"))) {
			return "Storage";
	    }else if (result != null && result.trim().equals("1")) {
		    return "Accelerator";
	    }else
	    	return "Not Available";
	}
			
	/**
	 * Trims before comparing, so " 0" counts as "0"; the null checks come first, so a null result
	 * falls through to "Not Available".
	 */
	private  String getNodeAccess(String result) {
		if (result != null && result.trim().equals("0")) {
	    	return "No";
		}else if ((result != null && result.trim().equals("1"))) {
	    	return "Yes";
		}else
	    	return "Not Available";
	}
	
	// value is seconds since the epoch
	private Object getDate(Object object) {

	    // Multiplies by 1000 because Date takes milliseconds. String.valueOf turns a null object
	    // into "null", which parseLong rejects, so null also ends in "Not Available"; the final
	    // text format is left to SANUtil.formatTime.
	    try {
	      return SANUtil.formatTime(new Date(Long.parseLong(String.valueOf(object)) * 1000));
	    } catch (Exception e) {
	      return "Not Available";
	    }
	}
}
