/*
 * Discovers an EMC Centera cluster through its command-line interface and stores it as a RAID
 * managed object plus database rows. modelData sends a series of "show" commands through
 * EMCCenteraUtil.getResponseFromCentera, all with the same credentials and timeout, and parses
 * each reply with CenteraCliInfo and its inner info classes. The health reply has to be parsed
 * first, because the cluster, node and switch steps read text that centeraCliInfo holds after that
 * parse. Cluster, node, switch, pool and profile rows collect in one DataObject that is written
 * once. Later steps look up the device id by name and update rows that are already stored, and any
 * exception ends modelling with false.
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

/** This class is for modelling EMC Centera Devices
 * 
 */
public class EMCCenteraRaidDataModeller implements SANDeviceModeller {
	/**
	 * Returned by getErrorMessage; it starts as the empty string rather than null.
	 */
	private String  errorMessage = "";
	
	 /**
	  * Shared by every instance; the static block below sets it once, when the class loads, to the
	  * logger for the modelling package.
	  */
	 static Logger out;
	  static{
	    out = Logger.getLogger("com.adventnet.san.modelling");;	    
	  }
	 
	 @Override
	 public boolean modelData(Properties moProps, TopoAPI topoApi) {
	
		out.info("[EMCCenteraRaidDataModeller-modelData] Modelling started...");
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
		String username = moProps.getProperty("centerausername");
		String password = moProps.getProperty("centerapassword");
		
		// 60000 is the timeout for every CLI call unless a "timeout" property is present; a
		// non-numeric value throws NumberFormatException, which the catch at the end turns into a
		// false result.
		int timeout = 60000;
		CenteraCliParser centeraCliParser = new CenteraCliParser();
		CenteraCliInfo centeraCliInfo = new CenteraCliInfo();
		// Counts only node rows that parse.
		int nodeCount = 0;
		try {
			if(moProps.getProperty("timeout") != null)
			timeout = Integer.parseInt(moProps.getProperty("timeout"));
			boolean centeraClusterInfoAvailable = false;
			String resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show health", timeout, false);
			out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show health' command :: \n"+resp);
			
			// A null reply, or a reply without "Cluster", stops modelling before any topology
			// object or database row is created.
			if(resp == null || resp.indexOf("Cluster") == -1)
			{
				out.warning("[EMCCenteraRaidDataModeller-modelData] Response is INVALID. Modelling terminated");
				return false;
			}
			// The steps below read clusterInformationString, nodeInformationString and
			// switchInformationString from centeraCliInfo after this parse, so a false result here
			// also stops modelling.
			if(!centeraCliInfo.parseHealthInfo(resp)){
					return false;
			}
			
			// Stays null if the cluster section does not parse; the heartbeat step near the end
			// also keys its row by this id.
			Object raidDeviceId = null;
			// One DataObject gathers every row for the cluster so they are stored together by the
			// single DataAccess.add below.
			DataObject raidDataObject = DataAccess.constructDataObject();;
			
			CenteraCliInfo.CenteraClusterInfo centeraClusterInfo = centeraCliInfo.new CenteraClusterInfo();
			if(centeraClusterInfo.parseInfo(centeraCliInfo.clusterInformationString) == true)
			{
				// The capacity reply is fetched here but parsed only later by parseCapacityInfo,
				// after the device rows have been added.
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show capacity availability", timeout, false);
				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show capacity availability' command :: \n"+resp);
				// Spaces become underscores in the display name, so a cluster named "Main Site"
				// shows as "Main_Site".
				String raidName = centeraClusterInfo.name.replaceAll(" ", "_");
				TopoObject raidMO = new TopoObject();
				raidMO.setName(moName);
				raidMO.setType("RAID");
				raidMO.setIpAddress(ipAddress);
				raidMO.setTester("usertest");
				raidMO.setUserProperty("displayName", raidName);
				raidMO.setUserProperty("modelId", modelId);
				raidMO.setUserProperty("centerausername", username);
		        raidMO.setUserProperty("centerapassword", password);
				raidMO.setUClass(moProps.getProperty("statusPoller"));
				// Integer.parseInt throws NumberFormatException when pollInterval is missing,
				// which ends modelling with false; Boolean.valueOf on a missing statusPollEnabled
				// gives false.
				raidMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				raidMO.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("statusPollEnabled")));
				topoApi.addObject(raidMO);
				
				// The name is written back into the caller's Properties, so the change outlives
				// this call.
				moProps.setProperty("parentMObj", moName);
				long discoveredTime = System.currentTimeMillis();			
				SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime );
			
				// The id returned here is the key that every row added below is attached to.
				raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidDataObject, moName, "NULL", centeraClusterInfo.installationLocation, System.currentTimeMillis()+"");
				SANDBUtil.addProductInfoRow(raidDataObject, raidDeviceId, "EMCCentera", "Centera", "EMC", "Not Available", "Centera Networked Storage System ", centeraClusterInfo.serialNumber);
				SANDBUtil.addTechSupportInfoRow(raidDataObject, raidDeviceId, centeraClusterInfo.adminContact, centeraClusterInfo.adminEmail, centeraClusterInfo.adminPhone, "Not Available", "Not Available");
				out.info("[EMCCenteraRaidDataModeller-modelData] Successfully added RAID attributes to the DO");
				centeraClusterInfo.parseCapacityInfo(resp);
				
				// The capacity is entered here as "0" and "0 GB"; the last step in the try block
				// updates the RAID capacity from centeraClusterInfo.
				SANDBUtil.addRaidRow(raidDataObject, raidDeviceId, "Ethernet", "Not Available", "0", "0 GB");
				EMCCenteraUtil.addCenteraCluster(raidDataObject, raidDeviceId, centeraClusterInfo);
				// Set only after the cluster rows are in the DataObject; it decides whether the
				// DataObject is written below.
				centeraClusterInfoAvailable = true;
				if(centeraCliInfo.nodeInformationString != null){
					// Splits the node table on its "Node" header; rows that fail parseInfo are
					// skipped and are not counted in nodeCount.
					String [] nodeStrings = centeraCliParser.getTableRows(centeraCliInfo.nodeInformationString, new String[] {"Node"} );
					for (int n = 0; n < nodeStrings.length; n++) {
						CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
						if(centeraNodeInfo.parseInfo(nodeStrings[n]) == true)
						{
							EMCCenteraUtil.addCenteraNode(raidDataObject, raidDeviceId, centeraNodeInfo);
							nodeCount++;
						}
					}
				}
				if(centeraCliInfo.switchInformationString != null){
					String [] switchStrings = centeraCliParser.getTableRows(centeraCliInfo.switchInformationString, new String[] {"Switch"} );
					for (int n = 0; n < switchStrings.length; n++) {
						CenteraCliInfo.CenteraSwitchInfo centeraSwitchInfo = centeraCliInfo.new CenteraSwitchInfo();
						if(centeraSwitchInfo.parseInfo(switchStrings[n]) == true)
						{
							EMCCenteraUtil.addCenteraSwitch(raidDataObject, raidDeviceId, centeraSwitchInfo);
						}
					}
				}
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show pool capacity", timeout, false);
				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show pool capacity' command :: \n"+resp);
				// The pool table is read only if the reply contains "Capacity"; otherwise pools
				// are skipped and modelling goes on.
				if(resp != null &&  resp.indexOf("Capacity") != -1){
					String [] clusterPoolStrings = centeraCliParser.getTableRows(resp, new String[] {"Capacity", "Quota"} );
					for (int n = 0; n < clusterPoolStrings.length; n++) {
						CenteraCliInfo.CenteraClusterPoolInfo centeraClusterPoolInfo = centeraCliInfo.new CenteraClusterPoolInfo();
						if(centeraClusterPoolInfo.parseInfo(clusterPoolStrings[n]) == true)
						{
							EMCCenteraUtil.addCenteraClusterPool(raidDataObject, raidDeviceId, centeraClusterPoolInfo);
						}
					}
				}
				resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show profile list", timeout, false);
				out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show profile list' command :: \n"+resp);
				// Profiles are handled the same way: the step is skipped without failing when the
				// reply lacks "Profile".
				if(resp != null &&  resp.indexOf("Profile") != -1){
					String [] profileStrings = centeraCliParser.getTableRows(resp, new String[] {"Profile"} );
					for (int n = 0; n < profileStrings.length; n++) {
						CenteraCliInfo.CenteraProfileInfo centeraClusterProfileInfo = centeraCliInfo.new CenteraProfileInfo();
						if(centeraClusterProfileInfo.parseInfo(profileStrings[n]) == true)
						{
							EMCCenteraUtil.addCenteraProfile(raidDataObject, raidDeviceId, centeraClusterProfileInfo);
						}
					}
				}
			}
			// The else branch runs when the cluster section failed to parse, before any topology
			// object or row has been added.
			if(centeraClusterInfoAvailable){
				DataAccess.add(raidDataObject);
			} else {
				out.warning("[EMCCenteraRaidDataModeller-modelData] Cluster information could not be parsed. Modelling terminated");
				return false;
			}
			// The id is read back by name now that the rows are stored; the node count is stored
			// as text, so 4 parsed nodes become "4".
			Long longDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			EMCCenteraUtil.updateClusterNodeCount(longDeviceId, new Integer(nodeCount).toString());
			resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show config status", timeout, false);
			// The software version is updated only when the config status reply is not null.
			if(resp  != null){
				CenteraCliInfo.CenteraClusterInfo tmpCenteraClusterInfo = centeraCliInfo.new CenteraClusterInfo();
				tmpCenteraClusterInfo.parseSwInfo(resp);
				EMCCenteraUtil.updateFwVersion(longDeviceId, tmpCenteraClusterInfo.swVersion);
			}
		    resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show security all", timeout, false);
		    out.fine("Resp for -show security- Received from EMCClariion RAID :"+resp);
			out.info("[EMCCenteraRaidDataModeller-modelData] Response for 'show security all' command :: \n"+resp);
			if(resp != null){
				// Each security row that parses updates a node already stored under longDeviceId;
				// no new rows are added here.
				String [] nodeSecurityStrings = centeraCliParser.getTableRows(resp, new String [] {"Locked", "Compliance"});
				for (int n = 0; n < nodeSecurityStrings.length; n++) {
					CenteraCliInfo.CenteraNodeInfo centeraNodeInfo = centeraCliInfo.new CenteraNodeInfo();
					if(centeraNodeInfo.parseSecInfo(nodeSecurityStrings[n]) == true)
					{
						EMCCenteraUtil.updateNodeSecurity(longDeviceId, centeraNodeInfo);
					}
				}
			}
			resp = EMCCenteraUtil.getResponseFromCentera(username, password, ipAddress, "show snmp", timeout, false);
			out.fine("Resp for -show snmp- Received from EMCClariion RAID :"+resp);
			out.info("[EMCCenteraRaidDataModeller-modelData] Reponse for 'show snmp' command :: \n"+resp);
			if(resp != null){
				
			// Uses a fresh DataObject because the first one has already been written; the
			// heartbeat row is attached to raidDeviceId from the cluster step.
			CenteraCliInfo.CenteraHeartBeatInfo centeraHeartBeatInfo = (new CenteraCliInfo()).new CenteraHeartBeatInfo();
			centeraHeartBeatInfo.parseHeartBeatInfo(resp);
			raidDataObject = DataAccess.constructDataObject();
			EMCCenteraUtil.addCenteraHeartBeat(raidDataObject, raidDeviceId, centeraHeartBeatInfo);
			DataAccess.add(raidDataObject);
			}
			Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// Applies the capacity parsed from the 'show capacity availability' reply to the
			// stored RAID row.
			EMCCenteraUtil.updateRaidCapacityWithCenteraClusterInfo(tmpRaidDeviceId, centeraClusterInfo);
		} catch (Exception e) {
			out.warning("[EMCCenteraRaidDataModeller-modelData] Exception while modelling EMC Centera");
			e.printStackTrace();
			return false;
		}
		out.info("[EMCCenteraRaidDataModeller-modelData] Modelling completed successfully !!!");
		return true;
	}

	@Override
	public String getErrorMessage() {		
		return errorMessage;
	}

}
