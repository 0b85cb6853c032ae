/*
 * Polls the status of a managed object of type "RAID" over a CIM/WBEM client and writes each
 * component's state into the SAN database through HPMSA2312Util, raising events for components
 * that report problems. test checks the object type and passes the object to updateRaidStatus.
 * That method reads connection settings from the object's user properties, and if ssl or port is
 * missing it resolves them once and saves them back through TopoAPI. It then connects and
 * processes each top-level system whose ElementName equals the object name: disk drives, storage
 * pools, volumes, fans, power supplies, and controllers with their ports, in that order. Most
 * events go through the local generateStatusEvent, and the client is closed in a finally block.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.HPMSA2312Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Status-poll tester for RAID managed objects; the whole poll is static and keeps no state between
 * calls, so every value comes from the managed object or the CIM server on each run.
 */
public class HPMSA2312RaidStatusPoller implements UserTester {
	
	 /**
	  * Shared logger for all poll runs; it is public and static, so other classes can write to it
	  * too.
	  */
	 public static  Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HPMSA2312RaidStatusPoller");
	
	/**
	 * Returns the object's current status unchanged when the type is not RAID or when an exception
	 * escapes, and returns -1 after updateRaidStatus completes normally.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		String moName = mObj.getName(); 
		out.info("Status Poller called for "+moName);
		int severity=mObj.getStatus();
		String type = mObj.getType();
		String entity=moName + "_STATE";
		try {
			// Runs before the type check, so a name that cannot be mapped to a device id throws
			// even for non-RAID objects and ends in the catch below.
			Long deviceId= SANDBUtil.getDeviceIdFromMOName(moName);		
			
			if(!type.equalsIgnoreCase("RAID")) {
				return severity;
			}
			
			// Exceptions thrown here before the CIM client is created reach this catch; later ones
			// are caught inside updateRaidStatus.
			updateRaidStatus(deviceId,mObj,severity,topoApi);							   
			return -1;
		} catch(Exception e){
			out.throwing("Exception while trying to perform status poll for "+mObj.getName(),e.getMessage(),e);
			out.warning("Exception while trying to perform status poll for"+mObj.getName()+e.getMessage());
			e.printStackTrace();
		}
		return severity;
	}
	
    /**
     * Takes the deviceId as the key for every database update, and the managed object for both
     * connection settings and the name match; the severity argument is not read in this method.
     */
    public static void updateRaidStatus(Long deviceId,ManagedObject mObj,int severity, TopoAPI topoApi) throws Exception {
	     out.info("SAN::::HPMSA2312RaidStatusPoller::Inside updateRaidStatus");
	     String moName = mObj.getName();
	     Properties moProps = mObj.getProperties();
	     // The property keys are used exactly as written, including the lower-case "smiusername"
	     // and "smipassword".
	     String ipAddress=mObj.getUserProperty("smiServerIP");
	     String smiModelName = mObj.getUserProperty("smiModelName");
		 String smiUserName = mObj.getUserProperty("smiusername");
		 String smiPassword = mObj.getUserProperty("smipassword");
		 String namespace = mObj.getUserProperty("namespace");
		 String port = mObj.getUserProperty("port");
		 String ssl = mObj.getUserProperty("ssl");
		 
         // Without a property set for the model there are no class names to query, so the poll
         // stops before any connection is made.
         Properties smiProps=HPMSA2312Util.getModelSmiProps(smiModelName);
		 if (smiProps == null) {
			out.warning("SMI Props not available for smiModelName : "+smiModelName);
			return;
		 }
		
		 // Both values must be present to skip the probe; if either one is missing, both are
		 // resolved again.
		 if(ssl !=null && port !=null){
			out.info("HPMSA2312RaidStatusPoller :: ssl & port is available, not NULL");
		 }else{
			 out.info("HPMSA2312RaidStatusPoller :: ssl & port is NULL. Calling checkForSMIProps");
			 // The probe is expected to put "ssl" and "port" into moProps, which are read back
			 // next; if it returns false, the poll ends here.
			 boolean checked=SMICommonUtil.checkForSMIProps(moName,ipAddress,smiUserName,smiPassword,namespace,moProps,smiProps.get("DHS_TopComputerSystem").toString());
			 if (!checked)
			 return;
			 ssl=moProps.getProperty("ssl");
			 port=moProps.getProperty("port");
			 mObj.setUserProperty("ssl", ssl);
			 mObj.setUserProperty("port", port);
			 // Saving the resolved values on the object lets later polls skip the probe.
			 topoApi.updateObject(mObj);
			 out.info("HPMSA2312RaidStatusPoller :: Got the proper ssl- "+ssl+" && port- "+port+" and updated in the ManagedObject");
		 }
			 
		
		 CIMClient client = null;
		 try {
			String protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled"))
				protocol = "http";
			String uri = protocol+"://"+ipAddress+":"+port+"/"+namespace;
			CIMNameSpace ns=new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			out.info("CIMNameSpace : "+ns);
			UserPrincipal principal= new UserPrincipal(smiUserName);  
			PasswordCredential credential = new PasswordCredential(smiPassword);   
			client = new CIMClient(ns, principal, credential);                     
			// Enumerate the top-level computer system instances
			Enumeration en = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_TopComputerSystem").toString()),true,false);
			// Returning here still runs the finally block, so the client is closed.
			if (en == null || !en.hasMoreElements()) {
				out.warning("No Instances available for : "+smiProps.get("DHS_TopComputerSystem").toString()+" : Status Poll Not Done");
				return;
			}
			out.info("Instances Available for : "+smiProps.get("DHS_TopComputerSystem").toString());					
			while (en.hasMoreElements()) {
		 						
 					// More than one top-level system can be returned, so each one is checked
 					// against the object name, and only matching systems are processed.
 					CIMInstance arrayInst=(CIMInstance)en.nextElement();
 					CIMObjectPath arrayCOP = arrayInst.getObjectPath();
 					
 					CIMProperty systemNameProp = arrayInst.getProperty("ElementName");
 					String systemNameValue = null;
 					// A system without an ElementName value cannot be matched, so it is skipped
 					// rather than ending the poll.
 					if(systemNameProp == null || systemNameProp.getValue().isNull()){
 						out.warning("Name Property NULL :: Status Poll Not Done");
 						continue;
 					}
 					
 					// All double quotes are stripped before the comparison, so a value printed as
 					// "Array1" with quotes matches the name Array1.
 					systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");
					if(!(moName.equals(systemNameValue))){
	 					out.info("System Name does not match , Queried System Name "+systemNameValue+" Poll called for "+moName);
	 					continue;
	 				}
					
					
					// Index 0 and 1 hold the battery states for controllers A and B, read later in
					// the controller loop; index 2, the system Name, becomes arrayID, which
					// volumes, fans and power supplies are filtered by.
					String batteryStatus[] = HPMSA2312Util.getPropertyValues(arrayInst, new String[] {"SuperCAPAStatus","SuperCAPBStatus","Name"});
					String arrayID=batteryStatus[2];
					
					// Updating DiskDrive 
					Enumeration diskDriveStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, smiProps.get("CIM_SystemDevice").toString(), smiProps.get("CIM_DiskDrive").toString(), "GroupComponent", "PartComponent" , false, false,null);				    
				    
					// The two lists are filled in step, so the DeviceID at position i belongs to
					// the instance at position i, and updateDiskDrives receives both.
					ArrayList diskDriveLatestList=new ArrayList();
					ArrayList diskDriveInstList=new ArrayList();
					ArrayList tempList=new ArrayList();
					 // This loop checks for null, like the storage pool, fan and power supply
					 // loops.
					 while (diskDriveStatus != null && diskDriveStatus.hasMoreElements()) {
						 CIMInstance diskDriveIns=(CIMInstance)diskDriveStatus.nextElement();
						 CIMObjectPath diskDriveCOP = diskDriveIns.getObjectPath(); 
						 String diskDriveName[] = HPMSA2312Util.getPropertyValues(diskDriveIns, new String[] {"DeviceID"});
						 diskDriveLatestList.add(diskDriveName[0]);  
						 diskDriveInstList.add(diskDriveIns);
					 }
					 
					 // With no drives returned, the update is skipped and the previously stored
					 // drive data is left as is.
					 if(diskDriveLatestList.isEmpty()){
				    	out.warning("HPMSA2312RaidStatusPoller :: Disk Drive List is Empty");
				     }else{
				    	HPMSA2312Util.updateDiskDrives(client,diskDriveLatestList,deviceId,diskDriveInstList,smiProps);
				     }
					 
					 	
					 // Updating StoragePool
					 	ArrayList storagePoolInstList=new ArrayList();
					 	ArrayList storagePoolLatestList=new ArrayList();
					    // Pools are reached through the hosting association from this system, so
					    // no extra SystemName filter is needed.
					    Enumeration storagePoolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, smiProps.get("CIM_HostedStoragePool").toString(), smiProps.get("CIM_StoragePool").toString(), "GroupComponent", "PartComponent", false, false,null);
					    if (storagePoolStatus != null) {
							 while (storagePoolStatus.hasMoreElements()) {
								 CIMInstance storagePoolIns=(CIMInstance)storagePoolStatus.nextElement();
								 CIMObjectPath storagePoolCOP = storagePoolIns.getObjectPath();
								 String storagePoolArr[] =  HPMSA2312Util.getPropertyValues(storagePoolIns, new String[] {"PoolID"});
								 storagePoolLatestList.add(storagePoolArr[0]);
								 storagePoolInstList.add(storagePoolIns);
							}
							 if(storagePoolLatestList.isEmpty()){
									out.warning("HPMSA2312RaidStatusPooller :: StoragePool List iS Empty");
							 }
							 else{
								HPMSA2312Util.updateStoragePools(client, storagePoolLatestList, deviceId, storagePoolInstList);
								out.info("StoragePool Status updated");
							 }
							 
						}else{
							out.warning("No Instances Available for CIM_StoragePool");
						}
					    
					    // Updating Storage Volume
					    
					    Enumeration stVolumeEn = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_StorageVolume").toString()),true,false);
						if (stVolumeEn != null && stVolumeEn.hasMoreElements()){
							out.finest("Updating StorageVolume :: Instances Available for : "+smiProps.get("DHS_StorageVolume").toString());
						}else{
							out.warning("No Instances available for : "+smiProps.get("DHS_StorageVolume").toString()+" : StorageVolume Updating not done");
						}	
						
						while(stVolumeEn != null && stVolumeEn.hasMoreElements()){
							CIMInstance stVolumeInst=(CIMInstance)stVolumeEn.nextElement();
							if(stVolumeInst.getProperty("SystemName").getValue().toString().equals(arrayID)){
								String storageExtentArr[] = HPMSA2312Util.getPropertyValues(stVolumeInst, new String[] {"OperationalStatus","BlockSize","NumberOfBlocks","ConsumableBlocks","Name"});
								String stVolOpStatus = storageExtentArr[0];
								
								// Total bytes are BlockSize times NumberOfBlocks, and free bytes
								// are BlockSize times ConsumableBlocks; for example, 512 ×
								// 2,000,000 gives 1,024,000,000 total, 512 × 1,500,000 gives
								// 768,000,000 free, and used is 256,000,000. A non-numeric value
								// throws and ends the poll through the outer catch.
								double dleTotalCap =  new Double(storageExtentArr[1]) * new Double(storageExtentArr[2]);
								double dleFreeCap = new Double(storageExtentArr[1]) * new Double(storageExtentArr[3]);
								String stVolTotalCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleTotalCap));
								String stVolFreeCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleFreeCap));
								String stVolUsedCap = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(dleTotalCap - dleFreeCap));
								String stVolName=storageExtentArr[4];
								
								HPMSA2312Util.updateStorageExtentExist(deviceId, stVolName, stVolOpStatus, stVolTotalCap, stVolFreeCap, stVolUsedCap);
								
								//StatusEvent for StorageVolume
								int stExSeverity=SMIArrayUtil.getSeverityFromOperStatus(stVolOpStatus);
								String message = "Storage Volume: "+stVolName+" Status :: "+stVolOpStatus;
								// Events are raised for every mapped severity except 5, through
								// SMICommonUtil's own generateStatusEvent rather than the local
								// one.
								if(stExSeverity != 5) 
								SMICommonUtil.generateStatusEvent(stExSeverity,message, moName, "OPERSTATE", "RAID");
							}
						}
						
			             //Updating Fan
						Enumeration fanStatus = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_Fan").toString()),true,false);
					    if (fanStatus != null){
					    	 while (fanStatus.hasMoreElements()) {
								CIMInstance fanIns=(CIMInstance)fanStatus.nextElement();
								String fanArr[] = HPMSA2312Util.getPropertyValues(fanIns, new String[] {"Name","SystemName"});
								String name="Fan_"+fanArr[0];
								String fanParent=fanArr[1];
								if(fanParent.equals(arrayID)){
									// The fan state is derived from the OperationalStatus vector
									// with the disk-drive mappings, and an event is raised only
									// when that maps to severity 1.
									String state=HPMSA2312Util.getDiskDriveState(SMICommonUtil.getVectorValue(fanIns,"OperationalStatus"));
									int fanSeverity=HPMSA2312Util.getDiskDriveSeverity(state);
									HPMSA2312Util.updateFanState(deviceId, name, state);
									out.info("Fan Status updated");
									
									String message = "Array Fan: "+name+" State : "+state;
									if (fanSeverity == 1) {
										generateStatusEvent(fanSeverity,message, mObj.getName(), "OPERSTATE", "RAID");
									}								
								} 
								
								
					    	 }
					    	
					    }else{
					    	out.warning("No Instances Available for CIM_Fan");
					    }
					    
					    //Updating Power Supply
					    Enumeration powerSupplyStatus = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_PowerSupply").toString()),true,false);
					    if (powerSupplyStatus != null){
					    	 while (powerSupplyStatus.hasMoreElements()) {
								 CIMInstance powerSupplyIns=(CIMInstance)powerSupplyStatus.nextElement();
								 String powerSupplyArr[] = HPMSA2312Util.getPropertyValues(powerSupplyIns, new String[] {"DeviceID","OperationalStatus","SystemName"});
								 String name="PowerSupply_"+powerSupplyArr[0];
								 // Unlike fans, the raw OperationalStatus string is stored as the
								 // state and fed straight into the severity mapping.
								 String state= powerSupplyArr[1];
								 String powerSupParent=powerSupplyArr[2];
								 if(powerSupParent.equals(arrayID)){
									int powSupSeverity=HPMSA2312Util.getDiskDriveSeverity(state);
									HPMSA2312Util.updatePowerSupplyState(deviceId, name, state);
									out.info("PowerSupply Status Updated");
									
									String message = "Power Supply: "+name+" State: "+state;
									if (powSupSeverity == 1) {
										generateStatusEvent(powSupSeverity,message, mObj.getName(), "OPERSTATE", "RAID");
									}
								}
								 
			    		}
					    	
					    }else{
					       	out.warning("No Instances Available for CIM_PowerSupply");
					    }
					    
					    
					    /*
					     * 	Updating RAID controller
					    */
					    Enumeration ctrlStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, smiProps.get("CIM_ComponentCS").toString(), smiProps.get("CIM_ComputerSystem").toString(), "GroupComponent", "PartComponent", false, false,null);
						if (ctrlStatus != null) {
							 while (ctrlStatus.hasMoreElements()) {
								 CIMInstance ctrlStatusIn=(CIMInstance)ctrlStatus.nextElement();
								 CIMObjectPath ctrlCOP = ctrlStatusIn.getObjectPath();
								 String ctrlStatusArr[] =  HPMSA2312Util.getPropertyValues(ctrlStatusIn, new String[] {"ElementName","OperationalStatus"});
								 // The stored controller name joins the system name, "CONTROLLER"
								 // and the controller's ElementName; for example, Array1 with
								 // controller A gives Array1CONTROLLERA.
								 String ctrlName=systemNameValue+"CONTROLLER"+ctrlStatusArr[0];
								 String ctrlOpState=ctrlStatusArr[1];
								 
								 String ctrlBatteryStatus="Not Available";
								 // Only controllers named exactly "A" or "B" get a battery state;
								 // any other name keeps "Not Available", which matches none of the
								 // battery event conditions below.
								 if(ctrlStatusArr[0].equals("A")){
									 ctrlBatteryStatus=HPMSA2312Util.getBatteryState(batteryStatus[0]);
								 }else if(ctrlStatusArr[0].equals("B")){
									 ctrlBatteryStatus=HPMSA2312Util.getBatteryState(batteryStatus[1]);
								 }
								 
								 
								 HPMSA2312Util.updateCtrlState(deviceId, ctrlName, ctrlOpState,ctrlBatteryStatus);
								 out.info("Controller Status Updated");
								 
								 String message = "RaidController: "+ctrlName+" Status: "+ctrlOpState;
								 // raise an event when the controller has stopped or reports an error
								 if ((ctrlOpState.indexOf("Stopped") != -1) || (ctrlOpState.indexOf("Supporting Entity in Error") != -1))
								 generateStatusEvent(1,message, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
								 
								 // raise an event for battery failure or a pending charge
								 String batteryMessage = "RaidController: "+ctrlName+" Battery Status: "+ctrlBatteryStatus;
								 // Failure states raise severity 1, pending-charge states raise
								 // severity 2, and any other battery text raises no event.
								 if(ctrlBatteryStatus.equals("SuperCAP failure") || ( ctrlBatteryStatus.equals("Battery failure") ))
									 generateStatusEvent(1, batteryMessage, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
								 else if(ctrlBatteryStatus.equals("Battery charger pending") || ctrlBatteryStatus.equals("SuperCAP charge pending"))
									 generateStatusEvent(2, batteryMessage, mObj.getName(), "OPERSTATE", "RAIDCONTROLLER");
								 
								 
								 // Port errors are caught here, so a failure while updating ports
								 // only skips the remaining ports of this controller; other
								 // controllers and the rest of the poll continue.
								 try {
									 //updating controller ports status
									 
									    Enumeration fcORISCSIEn = SMICommonUtil.getAssociatedInstances(client, ctrlCOP, smiProps.get("DHS_PreferredOwner").toString(), smiProps.get("DHS_ISCSIEthernetPort").toString(), "GroupComponent", "PartComponent", false, false,null);
									    Enumeration ethernetPortEn = SMICommonUtil.getAssociatedInstances(client, ctrlCOP, "CIM_SystemDevice", "CIM_EthernetPort", "GroupComponent", "PartComponent", false, false,null);
					 					Enumeration sasPortEn = SMICommonUtil.getAssociatedInstances(client, ctrlCOP, "CIM_SystemDevice", "CIM_SASPort", "GroupComponent", "PartComponent", false, false,null);								 				
					 					ArrayList enumArrayList = new ArrayList();
					 					enumArrayList.add(fcORISCSIEn); 
					 					enumArrayList.add(ethernetPortEn);
					 					enumArrayList.add(sasPortEn);
					 					
					 					// The bound of 3 matches the three enumerations added just
					 					// above, so a new port query must be added to the list and
					 					// also raise this count.
					 					for (int i = 0; i < 3; i++) {  //updating FC or iSCSI or SAS or Ethernet ports
					 						Enumeration enEnum = (Enumeration) enumArrayList.get(i);
					 						while(enEnum.hasMoreElements()){
					 							CIMInstance inst=(CIMInstance)enEnum.nextElement();
					 							String[] statusProps = HPMSA2312Util.getPropertyValues(inst, new String[] { "DeviceID", "OperationalStatus" });
												// The port update is keyed only by DeviceID and
												// OperationalStatus, with no deviceId passed; the
												// returned name is used in the event text.
												String portName=HPMSA2312Util.updateRaidControllerPortStatus(statusProps[0], statusProps[1]);
												
												//generating events
												int portSeverity=SMIArrayUtil.getSeverityFromOperStatus(statusProps[1]);
												String portMessage = "Controller Port: "+portName+" Status :: "+statusProps[1];
												// As with volumes, every port severity except 5
												// raises an event, with category
												// "RAIDControllerPort".
												if(portSeverity != 5) 
													generateStatusEvent(portSeverity,portMessage, moName, "OPERSTATE", "RAIDControllerPort");
												
					 						}
					 					}
					 					
					 				} catch (Exception ex) {
					 					out.warning("Exception while trying to update controller ports status.");
					 					ex.printStackTrace();
					 				}
								 
							}
						}else{
							out.warning("No Instances available for CIM_ComputerSystem");
						}
						
 					
				}
							
		}catch(Exception e){
			out.warning("Exception while doing Status Poll for Array "+e.getMessage());
			out.throwing("HPMSA2312RaidArrayStatusPoller","updateRaidStatus",e);
			e.printStackTrace();
					
		}finally{
			// The client is closed on every path once it has been created, including early
			// returns, and a close failure is logged without being thrown.
			if (client != null){
				try{
					client.close();
				}catch (Exception ce) {
					out.warning("Exception while trying to close CIMClient :"+ce.getMessage());
					ce.printStackTrace();
				}
			}
			out.info("Closing Client");
		}
		
    }
    
    /**
     * Builds one event from string properties, with severity and the current time in milliseconds
     * turned into text, and submits it through the EventAPI. Any failure is only logged, so a lost
     * event never stops the poll that called it.
     */
    public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category ){
    	try{
 			InputEvent ievent = new InputEvent();
 			java.util.Properties statusProps = new java.util.Properties();
 			statusProps.put("source", source);
 			statusProps.put("entity", entity);
 			statusProps.put("text", eventMessage);
 			statusProps.put("category", category);
 	    	statusProps.put("severity", severity+"");
 	    	statusProps.put("time", System.currentTimeMillis()+"");
 	    	ievent.setProperties(statusProps);	
 	    	// The EventAPI is looked up on each call rather than cached, so no handle is kept
 	    	// between events.
 	    	EventAPI eventApi = (EventAPI) NmsUtil.getAPI ("EventAPI");
 			eventApi.addEvent (ievent);
 		}catch (Exception e) {
 			out.throwing("HPMSA2312RaidStatusPoller","generateStatusPollEvent", e);
        }
    }
}
