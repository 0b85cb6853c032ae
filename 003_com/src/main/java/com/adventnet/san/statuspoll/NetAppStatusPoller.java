/*
 * Polls a NetApp device over SNMP as a status tester and records the results. test looks up the
 * previous severity, makes sure a timeout property exists, and only for RAID-typed objects calls
 * updateRaidStatus. That method sends one GET for the status OIDs, raises an event through
 * generateStatusPollEvent when the severity changes, and writes RAID, cluster, volume, quota and
 * port data. One SnmpTarget is reused for all of this by swapping its OID list before each table
 * walk, and it is released in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.NetAppUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

public class NetAppStatusPoller implements UserTester
{
	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Order matters: updateRaidStatus reads varBinds and attrs by position, e.g. entries 0 and 1
	 * form the global status text and entry 14 decides whether cluster data is written, so
	 * inserting or reordering entries shifts every index used there.
	 */
	private static final String[]   STATUSPOLL_ATTRIBUTES   =
												{
													".1.3.6.1.4.1.789.1.2.2.4.0",     // Global Status
													".1.3.6.1.4.1.789.1.2.2.25.0",    // Global Status Message
													".1.3.6.1.4.1.789.1.2.1.1.0",     // Uptime
													".1.3.6.1.4.1.789.1.2.1.3.0",     // CPU Load
													".1.3.6.1.4.1.789.1.6.4.2.0",     // Active Disks
													".1.3.6.1.4.1.789.1.6.4.7.0",     // Failed Disks
													".1.3.6.1.4.1.789.1.6.4.8.0",     // Spare Disks
													".1.3.6.1.4.1.789.1.6.4.3.0",     // Rebuilds
													".1.3.6.1.4.1.789.1.2.4.2.0",     // Fan Status
													".1.3.6.1.4.1.789.1.2.4.3.0",     // Fan Status Message
													".1.3.6.1.4.1.789.1.2.4.4.0",     // Power Supply Status
													".1.3.6.1.4.1.789.1.2.4.5.0",     // Power Supply Status Message
													".1.3.6.1.4.1.789.1.2.4.1.0",     // Temperature Status
													".1.3.6.1.4.1.789.1.2.5.1.0",     // Battery Status
													".1.3.6.1.4.1.789.1.2.3.1.0",     // Cluster Setting
													".1.3.6.1.4.1.789.1.2.3.2.0",     // Cluster State
													".1.3.6.1.4.1.789.1.2.3.3.0",     // Cluster State (detail)
													".1.3.6.1.4.1.789.1.2.3.4.0",     // Partner Status
													};
	/**
	 * Each row from the table walk holds these columns in this order: row[1]/row[2] and
	 * row[3]/row[4] are the high/low pairs, and row[5]/row[6] are the fallbacks used when a pair
	 * yields -1.
	 */
	private static final String[]   VOLUME_ATTRIBUTES       =
												{
													// Volume table
													".1.3.6.1.4.1.789.1.5.4.1.2",     // Volume name
													".1.3.6.1.4.1.789.1.5.4.1.14",    // Total capacity (High Order)
													".1.3.6.1.4.1.789.1.5.4.1.15",    // Total capacity (Low Order)
													".1.3.6.1.4.1.789.1.5.4.1.16",    // Used capacity (High Order)
													".1.3.6.1.4.1.789.1.5.4.1.17",    // Used capacity (Low Order)
													".1.3.6.1.4.1.789.1.5.4.1.3",     // Total capacity (32 bit size)
													".1.3.6.1.4.1.789.1.5.4.1.4",     // Used capacity (32 bit size)
												};

	/**
	 * updateRaidStatus casts columns 0 and 2 to SnmpInt, so these must stay integer columns in
	 * these positions.
	 */
	private static final String[]   PORT_ATTRIBUTES        =
												{ 
													// Table etherNetPortTable, Indices: etherNetPortIndex
													".1.3.6.1.4.1.789.1.17.17.1.1.1", // etherNetPortIndex
													".1.3.6.1.4.1.789.1.17.17.1.1.2", // etherNetPortName
													".1.3.6.1.4.1.789.1.17.17.1.1.6", // etherNetPortLinkUpDown
												};

	/**
	 * Method to find NetApp Status (Raid)...Actually does a SNMP Get on netapp dataOnTap mib.  
	 * @param mObj Device MO for the NetApp
	 * @param topoApi Topology API used to save the default timeout
	 * @return -1 for a Raid, otherwise the previous severity
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) 
	{
		// generateStatusPollEvent builds the same source and "_STATE" entity, so raised events and
		// this severity lookup refer to the same record.
		String source = mObj.getName();
		String entity = source+"_STATE";
		// Stays -1 when the lookup throws, because the exception is swallowed and polling goes on;
		// -1 also marks a first poll in updateRaidStatus.
		int oldSeverity = -1;
		try
		{
			oldSeverity = SANDBUtil.getOldSeverity(source, entity);
		}
		catch(Exception ee)
		{
		}
		
		String type = mObj.getType();
		try
		{
			// A missing or blank timeout is set to "6" and saved through topoApi, so
			// updateRaidStatus can parse it as an integer; the cast assumes mObj is a TopoObject.
			String timeOut = ((TopoObject) mObj).getUserProperty("timeout");
			if(timeOut == null || timeOut.trim().equals(""))
			{
				timeOut = "6";
				mObj.setUserProperty("timeout",timeOut);
				topoApi.updateObject(mObj);
			}

			// Objects of any other type do no SNMP work and just get their previous severity back.
			if(type.equalsIgnoreCase("RAID"))
			{
				updateRaidStatus(mObj, oldSeverity); //Update and genarate Calback if the severity changed
				return -1; // Events are raised by updateRaidStatus
			}
		}
		catch(Exception exc)
		{ 
			// Failures from updateObject or from the RAID poll end here, and test then returns
			// oldSeverity.
			out.warning("Problem in status poll for "+mObj.getName()+" "+exc.getMessage());
			exc.printStackTrace();
		}
		return oldSeverity;		
	}
	
	private void updateRaidStatus(ManagedObject mObj, int oldSeverity)
	{
		out.finest("SAN::::NetAppStatusPoller::::updateRaidStatus::::method called for :"+mObj.getName());
		// Every database write below is keyed by this id, so without it the device is not polled
		// at all.
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());
		if(deviceId == null)
		{
			out.finest("SAN::::NetAppStatusPoller::::updateRaidStatus::::Device ID Not Resolved "+mObj.getName());
			return;
		}

		String  ipAddress = ((TopoObject) mObj).getIpAddress();
		int     port      = ((TopoObject) mObj).getSnmpport();
		String  community = ((TopoObject) mObj).getCommunity();
		// A non-numeric property throws here; the exception reaches the handler in test.
		int     timeout   = new Integer(((TopoObject) mObj).getUserProperty("timeout"));

		//initializing snmp parameters
		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(new Integer(timeout));
		target.setSnmpVersion(0);
		target.setAttemptPartial(true);
		target.setAttemptComplete(true);
		target.setObjectIDList(STATUSPOLL_ATTRIBUTES);

		//Sending SnmpRequest
		try
		{
		// One GET for all STATUSPOLL_ATTRIBUTES; a null result means no response and is handled in
		// the else branch.
		SnmpVar[] varBinds = target.snmpGetVariables();
		int severity = oldSeverity;
		if(varBinds != null)
		{
			// String form of each varbind, parallel to varBinds; used directly for the counters at
			// positions 3 to 7.
			String[] attrs = SnmpUtil.processResponse(varBinds);
			// In-order variables..

			String raidStatus   = NetAppUtil.getGlobalStatus(varBinds[0], varBinds[1]);
			severity            = NetAppUtil.getGlobalStatusSeverity(varBinds[0]);

			// No event when a first poll finds severity 5
			if(severity != oldSeverity && (severity != 5 || oldSeverity != -1))
			{
				generateStatusPollEvent(severity,raidStatus,mObj,"RAID");
				boolean isAvailable = NetAppUtil.isAvailable(varBinds[0]);

				// Availability is written only on a severity change: set true only if the previous
				// severity was 1, set false only if it was not 1.
				if(isAvailable && oldSeverity == 1)
				{
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
				}

				if( ! isAvailable && oldSeverity != 1)
				{
					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
				}
			}

			String cpuUpTime    = NetAppUtil.getCpuUptime(varBinds[2]);
			String cpuLoad      = attrs[3];
			String activeDisks  = attrs[4];
			String failedDisks  = attrs[5];
			String spareDisks   = attrs[6];
			String rebuilds     = attrs[7];
			String fanStatus    = NetAppUtil.getFanStatus(varBinds[8], varBinds[9]);
			String psu          = NetAppUtil.getPowerSupplyStatus(varBinds[10], varBinds[11]);
			String overTemp     = NetAppUtil.getTemperatureStatus(varBinds[12]);
			String nvramBattery = NetAppUtil.getBatteryStatus(varBinds[13]);

			NetAppUtil.updateNetAppRaidRow(deviceId, cpuUpTime, cpuLoad, activeDisks, failedDisks, 
						spareDisks, rebuilds, fanStatus, psu, overTemp, nvramBattery, raidStatus);

			// When entry 14 reports no cluster, the cluster row is not touched.
			boolean isClusterConfigured = NetAppUtil.isClusterConfigured(varBinds[14]);
			if(isClusterConfigured)
			{
				String clusterSetting   = NetAppUtil.getClusterSetting(varBinds[14]);
				String clusterStatus    = NetAppUtil.getClusterState(varBinds[15], varBinds[16]);
				String partnerStatus    = NetAppUtil.getPartnerStatus(varBinds[17]);

				NetAppUtil.updateNetAppClusterRow(deviceId, clusterSetting, clusterStatus, partnerStatus);
			}

			// Updating Diskutilization table
			target.setObjectIDList(VOLUME_ATTRIBUTES);

			// Walks the volume table; each element is one row laid out like VOLUME_ATTRIBUTES, and
			// null rows are skipped.
			SnmpVar[][] tableVars  = target.snmpGetAllVariables();
			double totalCapacity   = 0.0;
			double totalUsedCapacity = 0.0;
			if(tableVars != null && tableVars.length > 0)
			{
				try
				{
					// Existing rows for the device are deleted first; the new rows are collected
					// in one DataObject and added in a single call after the loop.
					SANDBUtil.deleteDiskUtilizationTableRow(deviceId);

					DataObject diskDataObject = DataAccess.constructDataObject();
					for(int i = 0; i < tableVars.length; i++)
					{
						SnmpVar[] row = tableVars[i];
						if(row == null)
						{
							continue;
						}

						String volumeName = (row[0].toString()).trim();
						// Name contains quotes like "volName" in some devices. Removing it
						volumeName = NetAppUtil.removeQuotesIfAny(volumeName);

						// Example: if the high/low pair gives -1, the value comes from the 32-bit
						// column row[5]; the result is summed into totalCapacity before
						// conversion.
						long totalCapacityTemp = NetAppUtil.getCapacity(row[1], row[2]);
						if(totalCapacityTemp == -1)
						{
							totalCapacityTemp = NetAppUtil.getCapacity(row[5]);
						}
						totalCapacity += totalCapacityTemp;

						long usedCapacity = NetAppUtil.getCapacity(row[3], row[4]);
						if(usedCapacity == -1)
						{
							usedCapacity = NetAppUtil.getCapacity(row[6]);
						}
						totalUsedCapacity += usedCapacity;

						
						SANDBUtil.addDiskUtilizationTableRow(diskDataObject, deviceId, volumeName, 
												new Long(totalCapacityTemp), new Long(usedCapacity));
					}
					DataAccess.add(diskDataObject);

					// Sums are converted only after every row is added, so the per-volume rows
					// keep the unconverted values.
					totalCapacity     = NetAppUtil.convertCapacityInBytesToTB(totalCapacity);
					totalUsedCapacity = NetAppUtil.convertCapacityInBytesToTB(totalUsedCapacity);
					// Computed after conversion, e.g. 10.0 total and 4.0 used gives 6.0 free.
					double totalFree  = totalCapacity - totalUsedCapacity;

					// Total capacity is passed both as its string form and as a Double.
					SANDBUtil.updateRaidCapacity(deviceId, ""+totalCapacity, new Double(totalCapacity), 
										new Double(totalUsedCapacity), new Double(totalFree));
				}
				catch(Exception exc)
				{
					out.warning("Unable to update Disk Utilization Table : "+exc.getMessage());
					exc.printStackTrace();
				}
			}

			// Updating quota data
			NetAppUtil.addQuotaRelatedEntries(target, deviceId, true);

			// Updating Port Status
			target.setObjectIDList(PORT_ATTRIBUTES);
			// The same target now walks the port table, since its OID list was just replaced.
			SnmpVar[][] portTabVars = target.snmpGetAllVariables();
			if(portTabVars != null)
			{
				for(int i = 0; i < portTabVars.length; i++)
				{
					SnmpVar[] row = portTabVars[i];
					if(row == null)
					{
						continue;
					}

					int index    = ((SnmpInt) row[0]).intValue();
					// The port object is looked up by the name the modeller gives it, <device>_Port<port name>.
					String name  = mObj.getName() + "_Port" + row[1].toString();
					// Status text comes from the integer in row[2]; the port's id is then resolved
					// from its name.
					String status = NetAppUtil.getPortStatus(((SnmpInt) row[2]).intValue());
					out.finest("Port Status :: "+status);

					Long portDeviceId = SANDBUtil.getDeviceIdFromMOName(name);
					NetAppUtil.updatePortStatus(portDeviceId, status);
				}
			}
		}
		else
		{
			String extraInfo     = "";
			int errorCode        = target.getErrorCode();
			// Only this error code leads to a ping, with timeout 3 and 5 retries, to choose
			// between the two messages; other codes are just logged, with no event and no severity
			// change.
			if(errorCode == 22)
			{
				Properties prop     = new Properties();
				prop.setProperty("hostName", ipAddress);
				prop.setProperty("pingTimeout", "3");;
				prop.setProperty("pingRetries", "5");
				boolean pingTest    = Ping.ping(prop);
				if(!pingTest)
				{
					extraInfo = "NetApp STATUS : IP NOT REACHABLE";
				} 
				else
				{
					extraInfo = "NetApp STATUS : SNMP AGENT DOWN";
				}
				// Fixed severity; with the same test as the success path, an event is raised
				// whenever the previous severity differs from 3.
				severity = 3;
				if(severity != oldSeverity && (severity != 5 || oldSeverity != -1))
				{
					generateStatusPollEvent(severity, extraInfo, mObj, "RAID");
				}
			}
			else
			{
				out.finest("SAN::::NetAppStatusPoller::::updateRaidStatus():::: SNMP Request failed for ip  "+ipAddress+ " the errorCode is "+errorCode);
			}
		}
		}
		finally
		{
			// Runs on every path, including exceptions from the table walks, which this method
			// does not catch outside the volume block.
			target.releaseResources();
		}
	}


	/**
	 * Event entity and source match the keys test uses for the severity lookup, and time is the
	 * current milliseconds; failures are only logged, so a lost event does not stop the poll.
	 */
	private void generateStatusPollEvent(int severity, String statusMessage, ManagedObject mObj, String category)
	{
		String moName = mObj.getName();
		try
		{
			InputEvent eventObj = new InputEvent();
			Properties prop = new Properties(); 
			prop.put("entity", moName+"_STATE");
			prop.put("source", moName);
			prop.put("severity", severity+"");
			prop.put("category", category);
			prop.put("text", statusMessage);
			prop.put("time", System.currentTimeMillis()+"");
			eventObj.setProperties(prop);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception exc)
		{
			out.warning("Exception while trying to add a topology event for the object "+moName+" "+exc.getMessage());
		}
	}
}
