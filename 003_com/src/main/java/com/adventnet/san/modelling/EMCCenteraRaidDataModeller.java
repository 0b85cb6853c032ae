/*
 * Models a cluster through its command line rather than SNMP: modelData sends a series of show
 * commands with the stored credentials, parses each reply with CenteraCliInfo and its inner info
 * classes, and collects rows in a DataObject. The first reply must contain Cluster and parse, or
 * modelling stops with false. The cluster block then adds the topology object, device rows, nodes,
 * switches, pools and profiles, and only that block sets the flag that lets the DataObject be
 * stored. Later commands update the stored device by the id looked up from moName, add a heartbeat
 * row in a second DataObject, and finally apply capacity parsed earlier.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.CenteraCliInfo;
import com.adventnet.san.utils.CenteraCliParser;
import com.adventnet.san.utils.EMCCenteraUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class models Centera RAID Device entities like cluster, nodes, switches, pools and profiles
 *
 */
public class EMCCenteraRaidDataModeller implements SANDeviceModeller{     
	static Logger out = Logger.getLogger("com.adventnet.san.modelling");    
	
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) 
	{
		out.info("[EMCCenteraRaidDataModeller-modelData] Modelling started...");
		String moName = null;
		String ipAddress = null;
		String modelId = null;
		String username = null;
		String password = null;
		// Used only when moProps has no timeout. A value that is present but not numeric throws
		// inside the try, and modelData returns false.
		int timeout = 60000;

		CenteraCliParser centeraCliParser = new CenteraCliParser();
		CenteraCliInfo centeraCliInfo = new CenteraCliInfo();

		moName = moProps.getProperty("name");
		ipAddress = moProps.getProperty("ipAddress");
		modelId = moProps.getProperty("modelId");
		username = moProps.getProperty("centerausername");
		password = moProps.getProperty("centerapassword");
		// Counts only node rows that parsed; the total is written later as the cluster's node
		// count.
		int nodeCount = 0;
		try
		{
			if(moProps.getProperty("timeout") != null)
			{
				timeout = Integer.parseInt(moProps.getProperty("timeout"));
			}
			
			boolean centeraClusterInfoAvailable = false;
			//get show health info
			int i = 0;
			String resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show health", timeout, false);

			out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show health' command :: \n"+resp);

			if(resp == null || resp.indexOf("Cluster") == -1)
			{
				out.warning("[EMCCenteraRaidDataModeller-modelData] Response is INVALID. Modelling terminated");
				return false;
			}
			// The blocks below read the clusterInformationString, nodeInformationString and
			// switchInformationString fields of centeraCliInfo. A false result ends modelling
			// before anything is added.
			if(!centeraCliInfo.parseHealthInfo(resp))
			{
				return false;
			}
			Object raidDeviceId = null;

			DataObject raidDataObject = DataAccess.constructDataObject();
			CenteraCliInfo.CenteraClusterInfo centeraClusterInfo = centeraCliInfo.new CenteraClusterInfo();
			// If the cluster text does not parse, this whole block is skipped, the flag stays
			// false, and the method returns false below without adding the topology object or any
			// row.
			if(centeraClusterInfo.parseInfo(centeraCliInfo.clusterInformationString))
			{
				//get capacity info
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show capacity availability", timeout, false);//result is got and parsed later

				// This reply stays in resp until parseCapacityInfo below, so resp must not be
				// reassigned before that call.
				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show capacity availability' command :: \n"+resp);
				//display name
				String raidName = centeraClusterInfo.name.replaceAll(" ", "_");
				//TopoObject
				TopoObject raidMO = new TopoObject();
				raidMO.setName(moName);//MOName
				raidMO.setType("RAID");
				raidMO.setIpAddress(ipAddress);
				raidMO.setTester("usertest");
				// Spaces in the cluster name become underscores; for example, Main Cluster is
				// shown as Main_Cluster.
				raidMO.setUserProperty("displayName", raidName);
				raidMO.setUserProperty("modelId", modelId);
				//User Properties
				raidMO.setUserProperty("centerausername", username);
				raidMO.setUserProperty("centerapassword", password);
				raidMO.setUClass(moProps.getProperty("statusPoller"));
				raidMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				// Unlike the poll interval, a missing value does not throw here: Boolean.valueOf
				// gives false for null and for any text other than true, ignoring case.
				raidMO.setStatusPollEnabled((Boolean.valueOf(moProps.getProperty("statusPollEnabled"))).booleanValue());

				topoApi.addObject(raidMO);

				moProps.setProperty("parentMObj", moName);

				long discoveredTime = System.currentTimeMillis();
				// The availability entry starts as soon as the object is added, before any row is
				// stored, so a later exception leaves both the object and this entry in place.
				SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);

				//Added SAN Managed Object Details to New Tables
				raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, moName, "NULL", centeraClusterInfo.installationLocation, System.currentTimeMillis()+"");
				//productinfo
				SANDBUtil.addProductInfoRow(raidDataObject, raidDeviceId, "EMCCentera", "Centera", "EMC", "Not Available", "Centera Networked Storage System ", centeraClusterInfo.serialNumber);
				//techsupportinfo
				SANDBUtil.addTechSupportInfoRow(raidDataObject, raidDeviceId, centeraClusterInfo.adminContact, centeraClusterInfo.adminEmail, centeraClusterInfo.adminPhone, "Not Available", "Not Available");

				out.info("[EMCCenteraRaidDataModeller-modelData] Successfully added RAID attributes to the DO");

				//add RAID
				//parse capacity info of this cluster
				centeraClusterInfo.parseCapacityInfo(resp);    	

				//add entry to DB
				SANDBUtil.addRaidRow(raidDataObject, raidDeviceId, "Ethernet", "Not Available", "0", "0 GB");	
				//add cluster
				EMCCenteraUtil.addCenteraCluster(raidDataObject, raidDeviceId, centeraClusterInfo);
				// Set only after the cluster row is added. It gates the database add below as well
				// as the heartbeat and capacity steps.
				centeraClusterInfoAvailable = true;  
				//parse node info 
				if(centeraCliInfo.nodeInformationString != null)
				{
					// Each row of the Node table that parseInfo accepts adds a node row and raises
					// nodeCount; rejected rows are dropped without notice.
					String[] nodeStrings = centeraCliParser.getTableRows(centeraCliInfo.nodeInformationString, new String[]{"Node"});
					for(i = 0; i < nodeStrings.length; i++)
					{
						CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
						if(centeraNodeInfo.parseInfo(nodeStrings[i])) {
							EMCCenteraUtil.addCenteraNode(raidDataObject, raidDeviceId, centeraNodeInfo);
							nodeCount++;
						}
					}
				}
				//parse switch info
				if(centeraCliInfo.switchInformationString != null)
				{
					String[] switchStrings = centeraCliParser.getTableRows(centeraCliInfo.switchInformationString, new String[]{"Switch"});
					for(i = 0; i < switchStrings.length; i++)
					{
						CenteraCliInfo.CenteraSwitchInfo centeraSwitchInfo = centeraCliInfo.new CenteraSwitchInfo();
						if(centeraSwitchInfo.parseInfo(switchStrings[i]))
						{
							EMCCenteraUtil.addCenteraSwitch(raidDataObject, raidDeviceId, centeraSwitchInfo);
						}

					}
				}
				//get pool capacity
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show pool capacity", timeout, false);

				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show pool capacity' command :: \n"+resp);
				// Pool and profile data are optional: a null reply, or one without the keyword,
				// adds no rows but does not stop modelling.
				if(resp != null && resp.indexOf("Capacity") != -1)
				{
					String[] clusterPoolStrings = centeraCliParser.getTableRows(resp, new String[]{"Capacity", "Quota"});
					for(i = 0; i < clusterPoolStrings.length; i++)
					{
						CenteraCliInfo.CenteraClusterPoolInfo centeraClusterPoolInfo = centeraCliInfo.new CenteraClusterPoolInfo();
						if(centeraClusterPoolInfo.parseInfo(clusterPoolStrings[i]))
						{

							EMCCenteraUtil.addCenteraClusterPool(raidDataObject, raidDeviceId, centeraClusterPoolInfo);    	
						}
					}
				}
				//get profile list
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show profile list", timeout, false);

				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show profile list' command :: \n"+resp);
				if(resp != null && resp.indexOf("Profile") != -1)
				{
					String[] profileStrings = centeraCliParser.getTableRows(resp, new String[]{"Profile"});
					for(i = 0; i < profileStrings.length; i++)
					{
						CenteraCliInfo.CenteraProfileInfo centeraClusterProfileInfo = centeraCliInfo.new CenteraProfileInfo();
						if(centeraClusterProfileInfo.parseInfo(profileStrings[i]))
						{
							EMCCenteraUtil.addCenteraProfile(raidDataObject, raidDeviceId, centeraClusterProfileInfo);    	
						}
					}
				}

			}

			// Everything gathered so far is stored in one add call, so a failure before this point
			// leaves none of these rows in the database.
			if(centeraClusterInfoAvailable)
			{
				DataAccess.add(raidDataObject);
			}
			else
			{
				out.warning("[EMCCenteraRaidDataModeller-modelData] Cluster information could not be parsed. Modelling terminated");
				return false;
			}

			//Added nodeCount to new DB table
			Long longDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// The id is looked up again by moName from the stored rows. The count is written as a
			// decimal string, so four parsed nodes become 4.
			EMCCenteraUtil.updateClusterNodeCount(longDeviceId, new Integer(nodeCount).toString());

			//get software version
			resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show config status", timeout, false);
			// A null reply skips the version update. A fresh cluster holder is used so that
			// swVersion is the only value taken from it.
			if(resp != null)
			{
				CenteraCliInfo.CenteraClusterInfo tmpCenteraClusterInfo = centeraCliInfo.new CenteraClusterInfo();
				tmpCenteraClusterInfo.parseSwInfo(resp);
				EMCCenteraUtil.updateFwVersion(longDeviceId, tmpCenteraClusterInfo.swVersion);
			}


			resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show security all", timeout, false);
			out.fine("Resp for -show security- Received from EMCClariion RAID :" + resp);

			out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show security all' command :: \n"+resp);	
			if(resp != null)
			{
				// Each security row is parsed into a new node holder, and only rows that
				// parseSecInfo accepts are passed to updateNodeSecurity with the stored device id.
				String[] nodeSecurityStrings = centeraCliParser.getTableRows(resp, new String[]{"Locked", "Compliance"});
				for(i = 0; i < nodeSecurityStrings.length; i++)
				{
					CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
					if(centeraNodeInfo.parseSecInfo(nodeSecurityStrings[i])) {
						EMCCenteraUtil.updateNodeSecurity(longDeviceId, centeraNodeInfo);
					}
				}
			}

			//get show snmp command
			resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show snmp", timeout, false);
			out.fine("Resp for -show snmp- Received from EMCClariion RAID :" + resp);
			out.info("[EMCCenteraRaidDataModeller-modelData] Reponse for 'show snmp' command :: \n"+resp);

			// The flag is always true here, because a false flag has already returned above. The
			// heartbeat row goes into a new DataObject, since the first one was already added, and
			// uses raidDeviceId from the cluster block.
			if(resp != null && centeraClusterInfoAvailable)
			{
				CenteraCliInfo.CenteraHeartBeatInfo centeraHeartBeatInfo = (new CenteraCliInfo()).new CenteraHeartBeatInfo();
				centeraHeartBeatInfo.parseHeartBeatInfo(resp);

				raidDataObject = DataAccess.constructDataObject();
				EMCCenteraUtil.addCenteraHeartBeat(raidDataObject, raidDeviceId, centeraHeartBeatInfo);
				DataAccess.add(raidDataObject);    		
			}
			if(centeraClusterInfoAvailable)
			{
				Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);
				// This applies the capacity parsed earlier into centeraClusterInfo, and runs only
				// when the cluster block ran.
				EMCCenteraUtil.updateRaidCapacityWithCenteraClusterInfo(tmpRaidDeviceId, centeraClusterInfo);
			}
		}
		catch(Exception e)
		{
			// Any failure, such as a non-numeric timeout or poll interval, ends in false; rows and
			// topology changes already stored are not rolled back.
			out.warning("[EMCCenteraRaidDataModeller-modelData] Exception while modelling EMC Centera");
			e.printStackTrace();
			return false;
		}

		out.info("[EMCCenteraRaidDataModeller-modelData] Modelling completed successfully !!!");
		return true;
	}
}
