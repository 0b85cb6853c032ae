/*
 * Works through a shared table of host IPs gathered from switch name-server entries, and for each
 * IP either starts discovery or runs data modelling again. Each IP maps to a Properties of WWN
 * keys holding NodeInfoProperties, which in turn hold PortProperties. An IP with no managed object
 * is added to topology as a new node. An IP that has one is modelled again through its model's
 * configured SANDeviceModeller, but only when the model allows discovery via switch and some node
 * or port entry is still uncommitted. Entries that fail or do not qualify are removed from the
 * table, so later passes skip them.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANSeedAPI;

import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NodeModeller {
   static Logger out =
			Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Shared, publicly mutable table filled elsewhere; keys are host IP strings and values are
	 * per-WWN Properties. An entry stays here until a pass removes it.
	 */
	public static Properties nodePropertiesTable = new Properties();
	
	public static Properties getNodePropertiesTable() {
		return nodePropertiesTable;
	}	
	
	/*
	 * Utility to discover the Node IP  which are discovered via Switch NS Entry Infomation
	 */

	
	public static void discoverNodesViaSwitchNameServerInfo() {
		// Fetched once per pass and reused for every IP.
		TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		Enumeration keys =
			nodePropertiesTable.keys();
		while (keys != null && keys.hasMoreElements()) {
			String hostIp = (String) keys.nextElement();
			out.finest("NodeModeller : Processing NodePropertiesTable entry for IP :"+hostIp);
			Properties nodeInfPropsTable1 =
				(Properties) nodePropertiesTable.get(hostIp);
			// Each IP is handled in its own try, so an exception is logged and the loop goes on
			// with the next IP.
			try {
				String moName = topoApi.getNodeNameByIP(hostIp);
				// A null or empty name means topology holds no managed object for this IP yet.
				if( moName == null  || moName.equals("")) {
					out.info("NodeModeller : MO Not Available:  Adding Node To discover for IP  :"+hostIp);
					Node node = new Node(hostIp, "255.255.255.0");
					for (
						Enumeration nKeys = nodeInfPropsTable1.keys();nKeys.hasMoreElements();
					) {
						String nodeWWN = (String) nKeys.nextElement();
						NodeInfoProperties nodeInfProps =
							(NodeInfoProperties) nodeInfPropsTable1.get(nodeWWN);
						// -1 marks an unknown port. The first entry with a known port, in the
						// table's enumeration order, sets the SNMP port and ends the search; if no
						// entry has one, setSnmpport is never called.
						if( nodeInfProps.nodeIpPort != -1) {
							node.setSnmpport(nodeInfProps.nodeIpPort);
							out.finest("NodeModeller : MO Not Available:  Adding Node To discover for IP  :"+hostIp+" Port = "+ nodeInfProps.nodeIpPort);
							break;
						}
					}
					out.finest("BEF TOPO.ADD NodeModeller : MO Not Available:  Adding Node To discover for IP +nodePropertiesTable ="+nodePropertiesTable+ "nodeInfPropsTable ="+nodeInfPropsTable1 );
					String  nodeAddRes =  topoApi.addNode(node, false, 	false, 	false);
					
					// Success is judged only by this text appearing in the result string returned
					// by addNode.
					if (nodeAddRes.indexOf("Successfully Added to Database") != -1) {
						out.info("Sucessfully Discovered IP via SwitchNSEntry Info  : "+hostIp+ " Reason: "  + nodeAddRes );
					}
					else {
						out.info("Failed to discover IP via SwitchNSEntry Info  : "+hostIp+ " Reason: "  + nodeAddRes );
						// Successful adds stay in the table, so a later pass finds the managed
						// object and takes the modelling path below.
						nodePropertiesTable.remove(hostIp);
					}
					// A newly added node is not modelled in the same pass.
					continue;
				}
				
				out.finest("NodeModeller : MO Available: :"+hostIp);
				ManagedObject node = topoApi.getByName(moName);	
				// The entry is not removed, so it is tried again on the next pass.
				if (node == null) {
					continue;
				}
				String modelId = (String) node.getUserProperty("modelId");
				// Without a model id the object cannot be matched to model info, so the IP is
				// dropped.
				if( modelId == null) {
					nodePropertiesTable.remove(hostIp);
					continue;
				}
				//Check whether discoveryViaSwitch is true.
				SANSeedAPI sanSeedAPI = SANSeedAPI.getInstance();
				Properties modelInfoProps = sanSeedAPI.getModelInfoEntry(modelId);
				String discViaSw =
					modelInfoProps.getProperty("discoveryViaSwitch");
				// Boolean.valueOf is true only for "true", ignoring case, so any other value, e.g.
				// "yes", also drops the IP.
				if( discViaSw == null  || ! Boolean.valueOf(discViaSw).booleanValue()) {
					out.finest("NodeModeller : NodeModelling Not Done for IP as "+
						" discoveryViaSwitch is not set to TRUE :"+hostIp+
						" Model Id : "+ modelId +" Model Props ="+modelInfoProps);
					nodePropertiesTable.remove(hostIp);
					continue;
				}
				out.finest("NodeModeller : NodeModelling  Re-Initiated for IP as "+
																			 " discoveryViaSwitch is  TRUE :"+hostIp);
				// Created lazily from the model's dataModeller class name at the first uncommitted
				// entry, then reused for the rest of this IP.
				SANDeviceModeller sdModeller = null;
				String dataModeller = (String) modelInfoProps.getProperty("dataModeller");
				for (
					Enumeration nKeys = nodeInfPropsTable1.keys();nKeys.hasMoreElements();
				) {
					String nodeWWN = (String) nKeys.nextElement();
					NodeInfoProperties nodeInfProps =
						(NodeInfoProperties) nodeInfPropsTable1.get(nodeWWN);
					// An uncommitted node entry triggers modelling by itself; ports are checked
					// only for committed nodes.
					if (!nodeInfProps.commitStatus) {
							out.finest("NodeModeller : Modeller :"+dataModeller+" Called as nodeInfProps To be Committed :"+nodeInfProps);
						if( sdModeller == null ) {
							sdModeller = (SANDeviceModeller)(Class.forName(dataModeller).newInstance());
						}
						// modelData always receives the whole node's properties, so it runs once
						// per uncommitted entry with the same input.
						sdModeller.modelData(node.getProperties(), topoApi);
					}
					else {
						for (
							Enumeration pKeys =nodeInfProps.portPropertiesTable.keys();	pKeys.hasMoreElements();
						) 
						{
							String portWWN = (String) pKeys.nextElement();
							PortProperties portProps =
								(PortProperties)nodeInfProps.portPropertiesTable.get(
									portWWN);
							// Any uncommitted port of a committed node triggers modelling, and
							// null port entries are skipped.
							if (portProps !=null && !portProps.commitStatus) {
								out.finest("NodeModeller : Modeller :"+dataModeller+" Called as portProps To Be Committed :"+portProps);
								if( sdModeller == null ) {
									sdModeller = (SANDeviceModeller)(Class.forName(dataModeller).newInstance());
								}
								sdModeller.modelData(node.getProperties(),topoApi);
							}
						}
					}
				}
			} catch (Exception e) {
					out.log(Level.WARNING,
					"Exception In NodeModeller for IP :"+hostIp+" :: "+e.getMessage(),e);
			}
		}
	}

	
	

}
