/*
 * Discovers storage arrays by running sscs command sequences through SSCSUtil, and turns each
 * array not yet in the topology into topology objects and persistence rows. modelData wraps
 * modelRaid and turns any exception into a false result. modelRaid lists the arrays and skips any
 * that TopoAPI already knows by name. For each new array it adds the array, its controllers A and
 * B with their ports, and rows for virtual disks, trays, disks, volumes, pools, host groups and
 * hosts. Each command sequence logs in, runs one list command and logs out, so every query is its
 * own session. Capacities summed from disks and pools are written onto the Raid row last, and all
 * rows for one array are stored with a single DataAccess.add call.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SSCSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Logger;

public class LsiSSCSRaidDataModeller implements SANDeviceModeller{

	/**
	 * One logger shared by the whole modelling package, so these messages sit beside those of the
	 * other modellers.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * Method is called to model the RAID and it s components 
	 * @param props
	 * @param topoApi
	 * @return boolean
	 */
	public boolean modelData(Properties props,TopoAPI topoApi){

		out.info("[LsiSSCSRaidDataModeller-modelData] Modelling started...");
		// Stays false only when modelRaid throws, because modelRaid has no path that returns
		// false.
		boolean ret = false;

		String type = props.getProperty("type");
		String name = props.getProperty("name");

		// Any exception from modelRaid, including a bad number in the timeout or pollInterval
		// properties, is logged and printed here rather than rethrown. Callers see only the
		// boolean result.
		try {
			ret = modelRaid(props,topoApi);

		}catch(Exception e){
			e.printStackTrace();
			out.throwing("LsiSSCSDataModeller","modeldata",e);
		}

		out.info("[LsiSSCSRaidDataModeller-modelData] Modelling Done :: "+ret);
		return ret;
	}

	/**
	 * Method is called to to model the RAID and it s components 
	 * @param props
	 * @param topoApi
	 * @return boolean
	 * @throws Exception
	 */
	private boolean modelRaid(Properties props,TopoAPI topoApi) throws Exception{

		String name = props.getProperty("name");
		String ip = props.getProperty("ipAddress");
		String userName = props.getProperty("username");
		String password = props.getProperty("password");
		String modelId = props.getProperty("modelId");
		// The timeout property is given in seconds and converted to milliseconds, so "30" gives
		// 30000. A missing or non-numeric value throws before any command runs.
		int timeout = (new Integer(props.getProperty("timeout"))).intValue() * 1000;

		// Every command array below starts with this login string and ends with "sscs logout", so
		// each query opens and closes its own session.
		String login = "sscs login -h "+ip+" -u "+userName+" -s "+password;

		String[] cmd1 = {login, "sscs list array","sscs logout"};
		String raidStr = SSCSUtil.getResponseForSSCS(timeout,cmd1);
		out.info("Response from sscs list array :: "+raidStr);

		// The array count comes from the first parse of the list response. Each iteration then
		// parses the same string again and takes the j-th name.
		int arrLen = SSCSUtil.getArraysList(raidStr).size();

		for(int j=0; j<arrLen; j++) {
			String arrName = (String) SSCSUtil.getArraysList(raidStr).get(j);
			double totalCapacity = 0.0;
			double configuredCapacity = 0.0;
			double usedCapacity = 0.0;
			double freeCapacity = 0.0;

			Object raidDeviceId = null;

			// A fresh DataObject per array keeps that array's rows together, so they are persisted
			// in one add call at the end.
			DataObject dobj = DataAccess.constructDataObject();
			ManagedObject mn = topoApi.getByName(arrName);
			boolean modelRaidChild = true;
			// Only arrays with no topology object of that name are modelled. An array that is
			// already known is not refreshed, and its components are not re-queried.
			if(mn == null) {
				TopoObject tobj = new TopoObject();
				tobj.setName(arrName);
				tobj.setUserName(userName);
				tobj.setIpAddress(ip);
				tobj.setType("RAID");
				tobj.setIsContainer(true);
				tobj.setTester("usertest");
				tobj.setUClass(props.getProperty("statusPoller"));
				// A missing pollInterval property makes parseInt throw here, before the array
				// object is added, and this aborts every remaining array.
				tobj.setPollInterval(Integer.parseInt(props.getProperty("pollInterval")));
				tobj.setStatusPollEnabled(true);
				tobj.setUserProperty("timeout",new Integer(timeout)+"");
				tobj.setUserProperty("modelId",modelId);
				tobj.setUserProperty("systemType",password );
				topoApi.addObject(tobj);

				// The caller's Properties object is changed here. After the loop it holds the name
				// of the last newly modelled array.
				props.setProperty("parentMObj", arrName);

				// The id returned here is the key that every later array-level row uses: virtual
				// disks, trays, disks, volumes, pools, hosts and controllers.
				raidDeviceId = SANDBUtil.addSanManagedObjectRow(dobj, arrName, "NULL", "Not Available", System.currentTimeMillis()+"");

				SANDBUtil.addFcInfoRow(dobj,raidDeviceId,"Not Available");

				SANDBUtil.addProductInfoRow(dobj,raidDeviceId,"STK", "Not Available", "STK", "Not Available", "LSI Storage Array", "Not Available");

				SANDBUtil.addTechSupportInfoRow(dobj,raidDeviceId,"Not Available", "Not Available", "Not Available", "Not Available", "Not Available");

				// The Raid row starts with zero capacities. The same row is read back and filled
				// with the summed totals at the end of this branch.
				SANDBUtil.addRaidRow(dobj,raidDeviceId,"FC","Not Available","-1","Not Available",0.0,0.0,0.0);

				// Only controllers A and B are queried, one sscs session each.
				ArrayList contrList = new ArrayList();
				contrList.add("A");
				contrList.add("B");

				for(int i=0; i<contrList.size(); i++) {
					String[] cmd2 = {login, "sscs list -a "+arrName+" controller "+contrList.get(i).toString(),"sscs logout"};
					String contrStr = SSCSUtil.getResponseForSSCS(timeout,cmd2); 
					out.info("Response from sscs list -a "+arrName+" controller "+contrList.get(i).toString()+" :: "+contrStr);

					SSCSUtil acc = new SSCSUtil();
					// ControllerInfo is an inner class, so an SSCSUtil instance is needed to
					// create it. parse fills name, status, manufacturer, serial number and the
					// port array from the response.
					SSCSUtil.ControllerInfo contiObj = acc.new ControllerInfo();
					contiObj.parse(contrStr);

					TopoObject contrTObj = new TopoObject();

					// Controller objects are named after the array plus the parsed controller
					// name. For example, array "arr1" with parsed name "A" gives "arr1_A".
					contrTObj.setName(arrName+"_"+contiObj.name);
					contrTObj.setDisplayName(arrName+"_"+contiObj.name);
					contrTObj.setType("RAIDController");
					contrTObj.setTester("usertest");
					contrTObj.setUClass(props.getProperty("statusPoller"));
					contrTObj.setPollInterval(Integer.parseInt(props.getProperty("pollInterval")));
					contrTObj.setStatusPollEnabled(Boolean.valueOf(props.getProperty("enabled")).booleanValue());
					contrTObj.setUserProperty("modelId", modelId);      
					contrTObj.setUserProperty("timeout",new Integer(timeout)+"");
					contrTObj.setIpAddress(ip);
					contrTObj.setIsContainer(true);
					// The parent key ties the controller under the array object added above.
					contrTObj.setParentKey(arrName);

					topoApi.addObject(contrTObj);

					long initialTime = System.currentTimeMillis();
					// The availability entry and the managed-object row share one timestamp.
					SANAvailabilityAPI.getInstance().initialEntry(arrName+"_"+contiObj.name, initialTime);

					Object contrDeviceId = SANDBUtil.addSanManagedObjectRow(dobj, arrName+"_"+contiObj.name, "NULL", "Not Available", initialTime+"");

					// The port count is stored as text, and it is "0" when the parse produced no
					// port array.
					SANDBUtil.addRaidControllerRow(dobj,contrDeviceId,raidDeviceId,contiObj.name,contiObj.status,(contiObj.portArr != null ? contiObj.portArr.length : 0)+"","Not Available", "Not Available", "Not Available", "NotAvailable");

					SANDBUtil.addFcInfoRow(dobj,contrDeviceId,"Not Available");
					SANDBUtil.addProductInfoRow(dobj,contrDeviceId,contiObj.manufacturer, "Not Available", contiObj.manufacturer, "Not Available", "LSI Storage Array", contiObj.serialNumber);

					if(contiObj.portArr != null) {
						for(int k=0; k<contiObj.portArr.length; k++) {
							SSCSUtil.ControllerInfo.PortInfo pinfo = contiObj.portArr[k];
							String portspeed = pinfo.speed;
							// Port names count from 1 while k counts from 0. The first port of
							// arr1_A is named "arr1_A_PORT1", but its port row gets index "0".
							String portName = arrName+"_"+contiObj.name+"_PORT"+(k+1);
							String portDispName = arrName+"_"+contiObj.name+"_PORT"+(k+1);
							ManagedObject pmo = new ManagedObject();
							pmo.setName(portName);
							pmo.setDisplayName(portDispName);
							pmo.setType("RAIDControllerPort");
							pmo.setTester("usertest");
							pmo.setUClass(props.getProperty("statusPoller"));
							pmo.setPollInterval(Integer.parseInt(props.getProperty("pollInterval")));
							pmo.setStatusPollEnabled(Boolean.valueOf(props.getProperty("statusPollenabled")).booleanValue());
							pmo.setStatusPollEnabled(false);
							// Ports hang under the controller object by its composed name, which
							// gives three levels: array, controller, port.
							pmo.setParentKey(arrName+"_"+contiObj.name);

							topoApi.addObject(pmo);

							long poinitialTime = System.currentTimeMillis();
							SANAvailabilityAPI.getInstance().initialEntry(portName, poinitialTime);

							Object imsDeviceId = SANDBUtil.addSanManagedObjectRow(dobj, portName, "NULL", "Not Available", poinitialTime+"");
							// The port's device id from the managed-object row keys its port, FC
							// port, FC info and link rows, and both of its IP rows.
							SANDBUtil.addPortRow(dobj,imsDeviceId,k+"","Not Available",portspeed,"");

							SANDBUtil.addFcPortRow(dobj,imsDeviceId,"NotAvailable","Not Available");

							SANDBUtil.addFcInfoRow(dobj,imsDeviceId,"Not Available",portName, arrName, "Storage System");

							SANDBUtil.addRaidControllerPortRow(dobj,contrDeviceId,imsDeviceId);

							// Every port gets one IPv4 row and one IPv6 row. Both carry the same
							// enabled and DHCP flags from the parsed port.
							Row ipv4 = new Row("LsiIpV4");
							ipv4.set("DEVICE_ID",imsDeviceId);
							ipv4.set("ENABLED",pinfo.enabled);
							ipv4.set("DHCP_OR_BOOTP",pinfo.useDHCPBOOTP);
							ipv4.set("IP_ADDRESS",pinfo.ipAddress);
							ipv4.set("GATEWAY",pinfo.gateway);
							ipv4.set("NET_MASK",pinfo.netMask);

							dobj.addRow(ipv4);

							Row ipv6 = new Row("LsiIpV6");
							ipv6.set("DEVICE_ID",imsDeviceId);
							ipv6.set("ENABLED",pinfo.enabled);
							ipv6.set("DHCP_OR_BOOTP",pinfo.useDHCPBOOTP);
							ipv6.set("LOCAL_ADDRESS",pinfo.localAddress);
							ipv6.set("ROUTABLE_ADDRESS",pinfo.routableAddress);
							ipv6.set("ROUTER",pinfo.router);
							ipv6.set("STATELESS",pinfo.stateless);
							ipv6.set("MODE",pinfo.mode);
							ipv6.set("LINK",pinfo.link);
							ipv6.set("SPEED",pinfo.speed);

							dobj.addRow(ipv6);
						}
					}
				}


				// Virtual Disk 

				try {
					// Each component section has its own try block, so a failure drops only that
					// section's rows. The array is still stored with whatever the other sections
					// produced.
					String vDiskListCmd[] = { login, "sscs list -a "+arrName+" vdisk", "sscs logout"};
					String vDiskListStr = SSCSUtil.getResponseForSSCS(timeout,vDiskListCmd); 
					out.info("Response from sscs list -a "+arrName+" vdisk :: "+vDiskListStr);
					ArrayList vDiskList = SSCSUtil.getVdiskList(vDiskListStr);

					if(vDiskList != null) {
						for(int i=0; i<vDiskList.size(); i++) {
							String vDisksCmd[] = { login, "sscs list -a "+arrName+" vdisk "+vDiskList.get(i).toString(), "sscs logout"};
							String vDiskStr = SSCSUtil.getResponseForSSCS(timeout,vDisksCmd); 

							// The same labels are used as keys into the returned Properties, so
							// each column reads the value found after its label in the response.
							String strings[] = {"State","Number of Disks","RAID Level","Total Capacity","Configured Capacity","Available Capacity"};
							Properties vDiskprops = SSCSUtil.getComponentInfo(vDiskStr,strings);

							Row vDiskRow = new Row("LsiVirtualDisk");
							vDiskRow.set("DEVICE_ID", raidDeviceId);
							vDiskRow.set("VDISK_IDENTIFIER", vDiskList.get(i).toString());
							vDiskRow.set("STATE", vDiskprops.getProperty("State"));
							vDiskRow.set("NO_OF_DISKS", vDiskprops.getProperty("Number of Disks"));
							vDiskRow.set("RAID_LEVEL", vDiskprops.getProperty("RAID Level"));
							vDiskRow.set("TOTAL_CAPACITY", vDiskprops.getProperty("Total Capacity"));
							vDiskRow.set("CONFIGURED_CAPACITY", vDiskprops.getProperty("Configured Capacity"));
							vDiskRow.set("FREE_CAPACITY", vDiskprops.getProperty("Available Capacity"));
							dobj.addRow(vDiskRow);

						} }

				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Virtual Disk : Message :"+e.getMessage());
				}


				// TRAY

				try {
					String trayListCmd[] = { login, "sscs list -a "+arrName+" tray", "sscs logout"};
					String trayListStr = SSCSUtil.getResponseForSSCS(timeout,trayListCmd); 
					out.info("Response from sscs list -a "+arrName+" tray :: "+trayListStr);
					ArrayList trayList = SSCSUtil.getTrayList(trayListStr);
					// Unlike the virtual disk section, there is no null check here. A null list
					// would throw, and the catch below would end only the tray section.
					if(trayList.isEmpty()) {

					}else {
						for(int i=0; i<trayList.size(); i++) {
							String trayCmd[] = { login, "sscs list -a "+arrName+" tray "+trayList.get(i).toString(), "sscs logout"};
							String trayStr = SSCSUtil.getResponseForSSCS(timeout,trayCmd); 

							String strings[] = {"Array Type","Tray Type","Role","State","Status","Disk Type","Number of Disks"};
							Properties trayprops = SSCSUtil.getComponentInfo(trayStr,strings);

							Row trayRow = new Row("LsiTray");
							trayRow.set("DEVICE_ID", raidDeviceId);
							// The tray name is the listed tray identifier with "Tray " in front,
							// so identifier "0" becomes "Tray 0".
							trayRow.set("TRAY_NAME", "Tray "+(String) trayList.get(i));
							trayRow.set("ARRAY_TYPE", trayprops.getProperty("Array Type"));
							trayRow.set("TRAY_TYPE", trayprops.getProperty("Tray Type"));
							trayRow.set("ROLE", trayprops.getProperty("Role"));
							trayRow.set("STATE", trayprops.getProperty("State"));
							trayRow.set("STATUS", trayprops.getProperty("Status"));
							trayRow.set("DISK_TYPE", trayprops.getProperty("Disk Type"));
							trayRow.set("NUMBER_OR_DISKS", trayprops.getProperty("Number of Disks"));
							dobj.addRow(trayRow);

						}
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Tray Disk : Message :"+e.getMessage());
				}

				// Declared outside the try so the disk count survives to the Raid row update. It
				// stays 0 if the disk query fails.
				int noOfDrives = 0;

				// Disks

				try {
					String[] dCmd = { login, "sscs list -a "+arrName+" disk", "sscs logout"};
					String dStr = SSCSUtil.getResponseForSSCS(timeout,dCmd); 
					out.info("Response from sscs list -a "+arrName+" disk :: "+dStr);

					HashMap dProps = SSCSUtil.getDiskProp(dStr);

					// The drive count is the number of entries in the property map, not the length
					// of the disk list parsed below.
					noOfDrives = dProps.size();


					ArrayList dList = SSCSUtil.getDiskList(dStr);
					if(dList.isEmpty()) {
					}else {
						for(int i=0; i<dList.size(); i++) {
							// Each listed disk must have an entry in the property map. A missing
							// entry throws at the first column lookup and ends the disk section
							// for the remaining disks.
							HashMap tmpMap = (HashMap) dProps.get(dList.get(i));

							Row diskRow = new Row("LsiDiskDrive");
							diskRow.set("RAID_ID", raidDeviceId);
							diskRow.set("DISK_IDENTIFIER", dList.get(i));
							diskRow.set("WWN", tmpMap.get("WWN"));
							diskRow.set("DRIVE_PATH_REDUNDANCY", "Not Available");
							diskRow.set("FIRMWARE_VERSION", tmpMap.get("Firmware"));
							diskRow.set("SERIAL_NUMBER", tmpMap.get("Serial number"));
							diskRow.set("MODE", "Not Available");
							diskRow.set("ASSOC_VOLUME_GROUP", "Not Available");
							diskRow.set("USABLE_CAPACITY", tmpMap.get("Capacity"));
							diskRow.set("PRODUCT_ID", "Not Available");						
							dobj.addRow(diskRow);


							// Usable capacity is summed in GB across all disks. For example, two
							// disks that convert to 300.0 each give 600.0, which becomes
							// SYSTEM_CAPACITY at the end.
							totalCapacity = totalCapacity + SSCSUtil.getCapacityInGb((String) tmpMap.get("Capacity")); 
						}

						// To model the disks which is required for Inventory
						for(int i=0; i<dList.size(); i++) {
							HashMap diskProps = (HashMap) dProps.get(dList.get(i));

							Row dRow = new Row("DiskDrive");
							dRow.set("RAID_ID", raidDeviceId);
							dRow.set("DISK_IDENTIFIER", dList.get(i));
							dRow.set("DISK_MODEL", "Not Available");
							dRow.set("DISK_STATE", diskProps.get("State"));
							dRow.set("DISK_CAPACITY", diskProps.get("Capacity"));
							dobj.addRow(dRow);
						}
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Disk : Message :"+e.getMessage());
				}

				// Volume

				try {
					String vCmd[] = { login, "sscs list -a "+arrName+" volume", "sscs logout"};
					String vStr = SSCSUtil.getResponseForSSCS(timeout,vCmd); 
					out.info("Response from sscs list -a "+arrName+" volume :: "+vStr);

					ArrayList vList = SSCSUtil.getVolumeList(vStr);
					if(vList.isEmpty()) {

					}else {
						for(int i=0; i<vList.size(); i++) {

							Properties otherprops = new Properties();

							String voluCmd[] = { login, "sscs list -a "+arrName+" volume "+vList.get(i).toString(), "sscs logout"};
							String voluStr = SSCSUtil.getResponseForSSCS(timeout,voluCmd); 
							out.info("Response from sscs list -a "+arrName+" volume "+vList.get(i).toString()+" :: "+voluStr);
							String[] keys = {"WWN","Pool","Status","Size","RAID Level","Controller","Read Cache","Write Cache"};

							// Only the text before "Association:" is parsed. Labels that repeat in
							// the association section therefore cannot overwrite the volume's own
							// values.
							otherprops = SSCSUtil.getComponentInfo(voluStr.split("Association:")[0],keys);

							Row volumeRow = new Row("LsiVolume");
							volumeRow.set("DEVICE_ID", raidDeviceId);
							volumeRow.set("VOLUME_ID", vList.get(i).toString());
							volumeRow.set("VOLGRP_ID", otherprops.getProperty("Pool"));
							volumeRow.set("CURRENT_OWNER", otherprops.getProperty("Controller"));
							volumeRow.set("RAID_LEVEL", otherprops.getProperty("RAID Level"));
							volumeRow.set("WWN", otherprops.getProperty("WWN"));
							volumeRow.set("CAPACITY", otherprops.getProperty("Size"));
							volumeRow.set("STATUS", otherprops.getProperty("Status"));
							volumeRow.set("READ_CACHE", otherprops.getProperty("Read Cache"));
							volumeRow.set("WRITE_CACHE", otherprops.getProperty("Write Cache"));
							dobj.addRow(volumeRow);

						}
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Volume : Message :"+e.getMessage());
				}



				// Pools

				try {
					String poolCmd[] = { login, "sscs list -a "+arrName+" pool", "sscs logout"};
					String poolStr = SSCSUtil.getResponseForSSCS(timeout,poolCmd); 
					out.info("Response from sscs list -a "+arrName+" pool :: "+poolStr);
					ArrayList pList = SSCSUtil.getPoolList(poolStr);

					if(pList.isEmpty()) {

					}else{

						Properties prop = new Properties();

						for(int i=0; i<pList.size(); i++) {
							// Each pool gets its own sscs session. Its detail response supplies
							// the three capacity values.
							String str = SSCSUtil.getResponseForSSCS(timeout, new String[] {login, "sscs list -a "+arrName+" pool "+(String) pList.get(i), "sscs logout"});
							out.info("Response from sscs list -a "+arrName+" pool "+(String) pList.get(i)+" :: "+str);

							String[] Keys = {"Total Capacity","Configured Capacity","Available Capacity"};


							prop = SSCSUtil.getComponentInfo(str,Keys);

							Row poolRow = new Row("LsiStoragePool");
							poolRow.set("DEVICE_ID", raidDeviceId);
							poolRow.set("POOL_ID", pList.get(i).toString());
							poolRow.set("RAID_LEVEL", "Not Available");
							poolRow.set("STATE", "Not Available");
							poolRow.set("TOTAL_CAPACITY", prop.getProperty("Total Capacity"));
							poolRow.set("CONFIGURED_CAPACITY", prop.getProperty("Configured Capacity"));
							poolRow.set("FREE_CAPACITY", prop.getProperty("Available Capacity"));
							dobj.addRow(poolRow);

							// Configured and available capacity are summed over all pools in GB.
							// These sums feed CONFIG_CAPACITY, FREE_CAPACITY and, by their
							// difference, USED_CAPACITY.
							configuredCapacity = configuredCapacity + SSCSUtil.getCapacityInGb(prop.getProperty("Configured Capacity"));
							freeCapacity = freeCapacity + SSCSUtil.getCapacityInGb(prop.getProperty("Available Capacity"));

						}
					}
				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Pools : Message :"+e.getMessage());
				}


				// Host groups

				try {
					String hostGCmd[] = { login, "sscs list -a "+arrName+" hostgroup", "sscs logout"};
					String hostGStr = SSCSUtil.getResponseForSSCS(timeout,hostGCmd); 
					out.info("Response from sscs list -a "+arrName+" hostgroup :: "+hostGStr);
					ArrayList hgList = SSCSUtil.getHostGrpList(hostGStr);

					if(hgList.isEmpty()) {

					}else {

						Properties prop = new Properties();

						for(int i=0; i<hgList.size(); i++) {
							String str = SSCSUtil.getResponseForSSCS(timeout, new String[] {login, "sscs list -a "+arrName+" hostgroup "+hgList.get(i).toString(), "sscs logout"});
							out.info("Response from sscs list -a "+arrName+" hostgroup "+hgList.get(i).toString()+" :: "+str);

							String[] Keys = {"WWN"};
							prop = SSCSUtil.getComponentInfo(str,Keys);

							// Host groups whose WWN reads "Not Available" get no row. If the WWN
							// label is absent, getProperty returns null and the call throws, which
							// ends the host group section.
							if(!prop.getProperty("WWN").equalsIgnoreCase("Not Available")) {
								Row hostGRow = new Row("LsiHostGroup");
								hostGRow.set("DEVICE_ID", raidDeviceId);
								hostGRow.set("HOST_GROUP_NAME", (String) hgList.get(i));
								hostGRow.set("HOST_PORT_WWN", prop.getProperty("WWN"));

								dobj.addRow(hostGRow);

								out.info("HostGroup Info is Present in this Raid. HostGroup :: "+(String) hgList.get(i)+" WWN :: "+prop.getProperty("WWN"));
							}
						}
					}

				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Host Group : Message :"+e.getMessage());
				}

				// Host
				try {
					String hostCmd[] = { login, "sscs list -a "+arrName+" host", "sscs logout"};
					String hostStr = SSCSUtil.getResponseForSSCS(timeout,hostCmd); 
					out.info("Response from sscs list -a "+arrName+" host :: "+hostStr);
					ArrayList hList = SSCSUtil.getHostList(hostStr);

					if(hList.isEmpty()) {

					}else {

						Properties prop = new Properties();

						for(int i=0; i<hList.size(); i++) {
							String str = SSCSUtil.getResponseForSSCS(timeout, new String[] {login, "sscs list -a "+arrName+" host "+hList.get(i).toString(), "sscs logout"});
							out.info("Response from sscs list -a "+arrName+" host "+hList.get(i).toString()+" :: "+str);

							String[] Keys = {"WWN","Type","Alias"};
							prop = SSCSUtil.getComponentInfo(str,Keys);

							// The same WWN rule as for host groups applies: a host with an
							// unavailable WWN is logged nowhere and gets no row.
							if(!prop.getProperty("WWN").equalsIgnoreCase("Not Available")) {
								Row hostRow = new Row("LsiHost");
								hostRow.set("DEVICE_ID", raidDeviceId);
								hostRow.set("HOST_NAME", (String) hList.get(i));
								hostRow.set("HOST_PORT_WWN", prop.getProperty("WWN"));
								hostRow.set("TYPE", prop.getProperty("Type"));
								hostRow.set("ALIAS", prop.getProperty("Alias"));
								dobj.addRow(hostRow);

								out.info("Host Info is Present in this Raid. Host :: "+(String) hList.get(i)+" WWN :: "+prop.getProperty("WWN")+" Type :: "+prop.getProperty("Type"));
							}
						}
					}

				}catch(Exception e) {
					e.printStackTrace();
					out.warning("[LsiSSCSRaidDataModeller - modelRaid] Exception while modelling Host : Message :"+e.getMessage());
				}


				// This reads back the Raid row that addRaidRow placed in this DataObject, so the
				// capacity totals can replace the zeros set earlier.
				Row r = dobj.getRow("Raid");

				// The drive count is written only when the disk query returned entries. Otherwise
				// the value from addRaidRow stays.
				if(noOfDrives > 0) {
					r.set("NO_OF_DRIVES", noOfDrives);
				}
				// Only the system capacity gets the " TB" suffix. The other three columns take the
				// bare converted value.
				r.set("SYSTEM_CAPACITY", SSCSUtil.convertGbToTb(totalCapacity)+" TB");
				r.set("CONFIG_CAPACITY", SSCSUtil.convertGbToTb(configuredCapacity));
				// Used capacity is configured minus free. For example, pools with 500.0 configured
				// and 200.0 free give 300.0 GB before the conversion to TB.
				r.set("USED_CAPACITY", SSCSUtil.convertGbToTb(configuredCapacity - freeCapacity));
				r.set("FREE_CAPACITY", SSCSUtil.convertGbToTb(freeCapacity));

				dobj.updateRow(r);
				// All rows for this array are persisted in one call. If it throws, modelRaid
				// stops, the remaining arrays are not modelled, and the topology objects already
				// added stay in place.
				DataAccess.add(dobj);
			}else{

				out.warning("RAID "+arrName+" is ALREADY MODELLED!!!");
			}
		}
		// Returns true whenever no exception escapes, even when no arrays were listed or every
		// component section failed.
		return true;
	}

}
