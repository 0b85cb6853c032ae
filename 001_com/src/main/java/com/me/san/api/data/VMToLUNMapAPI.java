/*
 * Builds a JSON array that links the virtual machines of one ESX host to datastores and LUN paths.
 * It runs two SQL queries in order. The first reads every datastore, disk, LUN and path row of the
 * host into a list of maps. The second reads one page of the host's VM and datastore-URL pairs.
 * Each VM row is then compared with every stored datastore row, and one JSON element is added per
 * match. A VM row with no match adds nothing, and a row with several matches adds several
 * elements. Query failures are logged and rethrown, and each ResultSet is closed in a finally
 * block.
 */
package com.me.san.api.data;

import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.QueryUtil;
import com.adventnet.san.utils.SANDBUtil;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * API class to fetch some data related to mapping VM to LUN
 *
 */
public class VMToLUNMapAPI {
	
	/**
	 * Public and static, so every call shares this one logger named after the class.
	 */
	public static Logger out = Logger.getLogger("com.me.san.api.data.VMToLUNMapAPI");
	
	/**
	 * Method to fetch VM to LUN mapping for a particular ESX
	 */
	public static JSONArray getESXToLUNMap(String esxName, int offset, int limit, boolean isAscendingOrder) throws Exception{
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Method Execution Start Time = " + (new Date(System.currentTimeMillis())));
		// The ID is appended straight into both query texts. If it is null, the text reads
		// "ESX_ID=null", a condition no row satisfies in SQL, so the result is an empty array.
		Long esxID = SANDBUtil.getDeviceIdFromMOName(esxName);
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] ESX Name = " + esxName + ". ID = " + esxID);
		
		String esxDatastoreToLUNLinkQuery = null;
		StringBuffer esxDatastoreToLUNLinkQueryBuffer = new StringBuffer();
		
		String vmToDatastoreLinkQuery = null;
		StringBuffer vmToDatastoreLinkQueryBuffer = new StringBuffer();
		
				 
		esxDatastoreToLUNLinkQueryBuffer.append("select ");
		esxDatastoreToLUNLinkQueryBuffer.append("ESXDatastoreInfo.NAME AS DS_NAME,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXDatastoreInfo.URL AS DS_URL,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXDatastoreInfo.STATUS AS DS_STATE,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXDatastoreDiskMap.DISK_CANONICAL_NAME AS DISK_NAME," );
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXScsiLunInfo.DISPLAY_NAME AS LUN_DISPLAY_NAME,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXLunMPInfo.PATH_NAME AS LUN_PATH,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXLunMPInfo.TARGET_PWWN AS CONTROLLER_PORT_WWN,");
		esxDatastoreToLUNLinkQueryBuffer.append(" ESXLunMPInfo.TARGET_NWWN AS CONTROLLER_WWN ");
		esxDatastoreToLUNLinkQueryBuffer.append("from ESXDatastoreInfo INNER JOIN ");
		esxDatastoreToLUNLinkQueryBuffer.append("ESXDatastoreDiskMap ON ESXDatastoreInfo.URL=ESXDatastoreDiskMap.DATASTORE_URL ");
		esxDatastoreToLUNLinkQueryBuffer.append("INNER JOIN ESXScsiLunInfo ON ");
		esxDatastoreToLUNLinkQueryBuffer.append("ESXDatastoreDiskMap.DISK_CANONICAL_NAME=ESXScsiLunInfo.CANONICAL_NAME ");
		esxDatastoreToLUNLinkQueryBuffer.append("INNER JOIN ESXLunMPInfo ON ");
		esxDatastoreToLUNLinkQueryBuffer.append("ESXScsiLunInfo.LUN_KEY=ESXLunMPInfo.LUN_NAME ");
		esxDatastoreToLUNLinkQueryBuffer.append("Where ESXDatastoreInfo.ESX_ID=");
		esxDatastoreToLUNLinkQueryBuffer.append(esxID);
		// Grouping on every selected column folds the duplicate rows the joins can produce into
		// one, as DISTINCT would.
		esxDatastoreToLUNLinkQueryBuffer.append(
				" GROUP BY ESXDatastoreInfo.NAME, ESXDatastoreInfo.URL, ESXDatastoreInfo.STATUS, "
						+ "ESXDatastoreDiskMap.DISK_CANONICAL_NAME, ESXScsiLunInfo.DISPLAY_NAME, "
						+ "ESXLunMPInfo.PATH_NAME, ESXLunMPInfo.TARGET_PWWN, ESXLunMPInfo.TARGET_NWWN"
		);
		
		esxDatastoreToLUNLinkQuery = esxDatastoreToLUNLinkQueryBuffer.toString();
		
		// The datastore rows are ordered on DS_NAME but all read, since any VM of the page may use
		// any of them. The offset and limit page the VM query on VM_NAME.
		esxDatastoreToLUNLinkQuery = QueryUtil.addLimit(esxDatastoreToLUNLinkQuery, 0, Integer.MAX_VALUE, isAscendingOrder, "DS_NAME");
		
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Datastore To LUN Link Query = " + esxDatastoreToLUNLinkQuery);
		
		vmToDatastoreLinkQueryBuffer.append("select ");
		vmToDatastoreLinkQueryBuffer.append("ESXVMInfo.NAME AS VM_NAME,");
		vmToDatastoreLinkQueryBuffer.append(" ESXVMInfo.OVERALL_STATUS AS VM_STATUS,");
		vmToDatastoreLinkQueryBuffer.append(" ESXServerInfo.NAME AS ESX_NAME,");
		vmToDatastoreLinkQueryBuffer.append(" ESXServerInfo.OVERALL_STATUS AS ESX_STATUS,");
		vmToDatastoreLinkQueryBuffer.append(" ESXVMDatastoreInfo.URL AS DS_URL ");
		vmToDatastoreLinkQueryBuffer.append("from ESXVMInfo INNER JOIN ");
		vmToDatastoreLinkQueryBuffer.append(" ESXServerInfo ON ESXVMInfo.ESX_ID=ESXServerInfo.DEVICE_ID ");
		vmToDatastoreLinkQueryBuffer.append("INNER JOIN ESXVMDatastoreInfo ON ");
		vmToDatastoreLinkQueryBuffer.append("ESXVMInfo.VM_ID=ESXVMDatastoreInfo.VM_ID ");
		vmToDatastoreLinkQueryBuffer.append("where ESXVMInfo.ESX_ID=");
		vmToDatastoreLinkQueryBuffer.append(esxID);
		// Grouping leaves one row per distinct VM and datastore URL. Paging therefore counts these
		// pairs, not VMs: with limit 10, a VM on two datastores takes two of the ten rows.
		vmToDatastoreLinkQueryBuffer.append(
				" GROUP BY ESXVMInfo.NAME, ESXVMInfo.OVERALL_STATUS, "
						+ "ESXServerInfo.NAME , ESXServerInfo.OVERALL_STATUS, "
						+ "ESXVMDatastoreInfo.URL"
		);
		
		vmToDatastoreLinkQuery = vmToDatastoreLinkQueryBuffer.toString();
		
		vmToDatastoreLinkQuery = QueryUtil.addLimit(vmToDatastoreLinkQuery, offset, limit, isAscendingOrder, "VM_NAME");		
		
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] VM To Datastore Link Query = " + vmToDatastoreLinkQuery);
		
		// Holds every datastore row of the ESX host as a map keyed by the column aliases above, for
		// matching against each VM row.
		ArrayList dsToLUNLinkList = new ArrayList();
		
		ResultSet rs = null;
		
		
		// A failure here is logged and rethrown to the caller.
		try{
			
			//executing the query
			out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Query Start Time = " + (new Date(System.currentTimeMillis())));
			rs = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(esxDatastoreToLUNLinkQuery));
			out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Query End Time = " + (new Date(System.currentTimeMillis())));
			
			while(rs.next()){
				// Each row gets a new map keyed by the same aliases the query selects; the
				// matching loop below reads the map back with those keys.
				HashMap dsToLUNLinkMap = new HashMap();
				
				String dsName = rs.getString("DS_NAME");
				String dsURL = rs.getString("DS_URL");
				String dsState = rs.getString("DS_STATE");
				String diskName = rs.getString("DISK_NAME");
				String lunDisplayName = rs.getString("LUN_DISPLAY_NAME");
				String lunPath = rs.getString("LUN_PATH");
				String controllerPortWWN = rs.getString("CONTROLLER_PORT_WWN");
				String controllerWWN = rs.getString("CONTROLLER_WWN");
				dsToLUNLinkMap.put("DS_NAME", dsName);
				dsToLUNLinkMap.put("DS_URL", dsURL);
				dsToLUNLinkMap.put("DS_STATE", dsState);
				dsToLUNLinkMap.put("DISK_NAME", diskName);
				dsToLUNLinkMap.put("LUN_DISPLAY_NAME", lunDisplayName);
				dsToLUNLinkMap.put("LUN_PATH", lunPath);
				dsToLUNLinkMap.put("CONTROLLER_PORT_WWN", controllerPortWWN);
				dsToLUNLinkMap.put("CONTROLLER_WWN", controllerWWN);
				
				dsToLUNLinkList.add(dsToLUNLinkMap);
			}
			
		}catch(Exception e){
			out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while fetching the records. Message = " + e.getMessage());
			e.printStackTrace();
			throw e;
		}finally{
			// rs stays null when executeQuery throws, so the check stops close from failing inside
			// the finally block.
			if(rs != null){
				try{
					rs.close();
				}catch(Exception e){
					out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while closing the ResultSet. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Datastore to LUN Link List = " + dsToLUNLinkList);
		
		JSONArray jsonArr = new JSONArray();
		
		ResultSet rs1 = null;
		
		try{
			
			//executing the query
			out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Query Start Time = " + (new Date(System.currentTimeMillis())));
			rs1 = NmsUtil.relapi.executeQuery(NmsUtil.relapi.getPreparedStatement(vmToDatastoreLinkQuery));
			out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Query End Time = " + (new Date(System.currentTimeMillis())));
			
			// One JSONObject per VM row carries the VM fields and is reused for every datastore
			// match of that row.
			while(rs1.next()){
				JSONObject jsonObj = new JSONObject();
				
				String vmName = rs1.getString("VM_NAME");
				String vmStatus = rs1.getString("VM_STATUS");
				String esxStatus = rs1.getString("ESX_STATUS");
				String dsURL = null;
				// If DS_URL cannot be read, dsURL stays null. The row then matches no datastore,
				// and a warning is logged once for each stored datastore row.
				try{
					dsURL = rs1.getString("DS_URL");
				}catch(Exception e){
					out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while fetching the DS URL. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				jsonObj.put("VM_NAME", vmName);
				jsonObj.put("VM_STATUS", vmStatus);
				// ESX_NAME is taken from the argument, not from the ESX_NAME column the query
				// selects.
				jsonObj.put("ESX_NAME", esxName);
				jsonObj.put("ESX_STATUS", esxStatus);
				jsonObj.put("DS_URL", dsURL);
				
				//get the Datastore To LUN map for the Datastore which is part of this VM
				//get the Datastore URL from the VM to Datastore link. compare it with every URL in the Datastore to LUN map and add the particular entry which has the same URL.
				
				for(int i=0; i < dsToLUNLinkList.size(); i++){
					HashMap dsLUNLinkMap = null;
					try{
						dsLUNLinkMap = (HashMap) dsToLUNLinkList.get(i);
					}catch(Exception e){
						out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while fetching the Datastore LUN Link. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					if(dsLUNLinkMap != null){
						String esxDSURL = null;
						try{
							esxDSURL = (String) dsLUNLinkMap.get("DS_URL");
						}catch(Exception e){
							out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while fetching the Datastore URL from DatastoreToLUNLinkMap. Message = " + e.getMessage());
							e.printStackTrace();
						}
											
						out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Datastore URL = " + dsURL);
						out.info("[ VMToLUNMapAPI - getESXToLUNMap ] ESX Datastore URL = " + esxDSURL);
						
						// A null URL on either side skips the comparison for this pair, and the VM
						// row can still match other datastore rows.
						if(dsURL != null && esxDSURL != null){
							// This is a prefix match on trimmed URLs ending at a path separator: a VM URL
							// "/vol/a/x" matches datastore URL "/vol/a", while "/vol/ab" does not.
							if(dsURL.trim().startsWith(esxDSURL.trim()) && (dsURL.trim().length() == esxDSURL.trim().length() || esxDSURL.trim().endsWith("/") || dsURL.trim().charAt(esxDSURL.trim().length()) == '/')){
								jsonObj.put("DS_NAME", (String) dsLUNLinkMap.get("DS_NAME"));
								jsonObj.put("DS_STATE", (String) dsLUNLinkMap.get("DS_STATE"));
								jsonObj.put("DISK_NAME", (String) dsLUNLinkMap.get("DISK_NAME"));
								jsonObj.put("LUN_DISPLAY_NAME", (String) dsLUNLinkMap.get("LUN_DISPLAY_NAME"));
								jsonObj.put("LUN_PATH", (String) dsLUNLinkMap.get("LUN_PATH"));
								jsonObj.put("CONTROLLER_PORT_WWN", (String) dsLUNLinkMap.get("CONTROLLER_PORT_WWN"));
								jsonObj.put("CONTROLLER_WWN", (String) dsLUNLinkMap.get("CONTROLLER_WWN"));
								
								// A copy is added because jsonObj is reused. A later match for the
								// same VM overwrites the DS_NAME and LUN keys on jsonObj, but
								// elements already added keep their own values. For example, a
								// datastore reached through two LUN paths yields two elements that
								// differ only in LUN_PATH and the controller fields.
								jsonArr.put(new JSONObject(jsonObj, JSONObject.getNames(jsonObj)));
							}
						}else{
							out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Datastore URL is null");
						}
					}else{
						out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Datastore To LUN Link map is null");
					}
				}
				
			}
			
		}catch(Exception e){
			// An exception part-way through is logged and rethrown rather than returning the
			// elements already gathered.
			out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while fetching the records. Message = " + e.getMessage());
			e.printStackTrace();
			throw e;
		}finally{
			// rs1 is null when the second query threw before returning a result set.
			if(rs1 != null){
				try{
					rs1.close();
				}catch(Exception e){
					out.warning("[ VMToLUNMapAPI - getESXToLUNMap ] Exception while closing the ResultSet. Message = " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] VM To Datastore Link " + jsonArr);
		out.info("[ VMToLUNMapAPI - getESXToLUNMap ] Method return Time = " + (new Date(System.currentTimeMillis())));
		// The array is empty when the host has no VMs in the page or when no VM URL matches a
		// datastore URL.
		return jsonArr;
	}
}
