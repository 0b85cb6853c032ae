/*
 * Polls one storage cluster over CIM/WBEM and records the results in the SAN database, the
 * availability API and the event system. test, the UserTester entry point, passes only Raid
 * objects to updateSanVolumeControllerStatus. That method reads the connection settings, opens one
 * CIMClient and picks the IBMTSSVC_Cluster instance whose ElementName equals the object name. It
 * then walks that cluster's IO groups, disk drives, nodes with their Ethernet and FC ports,
 * storage volumes, pools, backend controllers and backend volumes, in that order. Steps sit in
 * separate try blocks, so a failure is logged and the walk goes on, and a finally block closes the
 * client. generateStatusEvent posts the events that are not port events.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.IBMTSSVCUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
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
 * The only field is the static logger. test is the one instance method, and the other two methods
 * are static, so polls of different objects share no per-object state in this class.
 */
public class IBMTSSVCStatusPoller implements UserTester{
	/**
	 * Shared by test and both static methods. Each message starts with a bracketed tag that names
	 * the class and a method, which makes it possible to search the log for one poll step.
	 */
	public static Logger out = Logger.getLogger(IBMTSSVCStatusPoller.class.getName());
	/**
	 * Returns the object's current status unchanged for any type other than Raid (compared
	 * ignoring case), and returns -1 once a Raid poll finishes without throwing. The device id is
	 * looked up before the type check, so a failing lookup sends non-Raid objects to the catch as
	 * well. That catch also returns the unchanged status.
	 */
	public int test(ManagedObject mObj, TopoAPI thisAPI)
	{
	   	String moName = mObj.getName();
	   	out.info("[ IBMTSSVCStatusPoller - test ] Status Poller called for "+moName);
	   	int severity = mObj.getStatus();
	   	String type = mObj.getType();
	   	String entity = moName+"_STATE";
	   	try
	   	{
	   		// The id is looked up from the object's name and is passed on as the key for the
	   		// cluster-level database updates made during the poll.
	   		Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
	   		if(!type.equalsIgnoreCase("Raid"))
	   		{
	   			return severity;
	   		}
	   		// The poll reports through database writes, availability flags and events rather than
	   		// through a return value. Exceptions caught inside it never reach this method; only
	   		// those that escape it arrive here, for example from checkForSMIProps or updateObject.
	   		updateSanVolumeControllerStatus(deviceId, mObj, severity,thisAPI);
	   		return -1;
	  }
	  catch(Exception e)
	  {
		  // Logs the failure and falls through to return the status the object already had, so a
		  // failed poll leaves the object's status unchanged.
		  out.warning("[ IBMTSSVCStatusPoller - test ] Exception while trying to perform status poll for"+mObj.getName()+e.getMessage());
		  e.printStackTrace();
	  }
	  return severity;
	 }




		/**
		 * Runs one full poll of the cluster named by mObj. deviceId keys the database writes for
		 * the cluster, IO groups, disks, volumes, pools and backend parts. Nodes and ports get
		 * their own ids from names built during the walk. thisAPI is used only to store discovered
		 * ssl and port values. The method returns early without polling when the SMI check fails
		 * or when no cluster instance is enumerated.
		 */
		public static void updateSanVolumeControllerStatus(Long deviceId, ManagedObject mObj, int myState,TopoAPI thisAPI)throws Exception{ 

			out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Inside updateRaidStatus");

			String moName = mObj.getName();
			// This Properties object is handed to checkForSMIProps, and ssl and port are read back
			// from it after that call returns true.
			Properties props = mObj.getProperties();

			String provIP = null;
			String provPort = null;
			String provSSL = null;		
			String namespace = null;
			String provUser =  null;
			String provPasswd = null;
			boolean checkForSMIProps = false;
			String repositoryName = null;

			// Connection settings come from the object's user properties. The IP, user, password
			// and namespace are used as read, while ssl and port may be missing and are then
			// derived by the branch below.
			provIP=mObj.getUserProperty("smiServerIP");
			provUser = mObj.getUserProperty("smiusername");
			provPasswd = mObj.getUserProperty("smipassword");
			namespace = mObj.getUserProperty("namespace");
			provPort=mObj.getUserProperty("port");
			provSSL = mObj.getUserProperty("ssl");

			// If either ssl or port is missing, discovery runs through checkForSMIProps against
			// the IBMTSSVC_Cluster repository. A false result ends the method before any client
			// exists, so nothing is polled and test still returns -1.
			if(provSSL == null || provPort == null)
			{
				out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] ssl & port is NULL. Calling checkForSMIProps");
				repositoryName = "IBMTSSVC_Cluster";

				checkForSMIProps = SMICommonUtil.checkForSMIProps(moName,provIP,provUser,provPasswd,namespace,props,repositoryName);
				if(!checkForSMIProps)
					return;
				else
				{
					// The discovered values come from the props object that checkForSMIProps
					// received, not from the user properties.
					provSSL=props.getProperty("ssl");
					provPort =props.getProperty("port");
					// Storing both values as user properties and calling updateObject saves them,
					// so a later poll that reads the stored object finds both set and skips
					// discovery.
					mObj.setUserProperty("ssl", provSSL);
					mObj.setUserProperty("port", provPort);
					thisAPI.updateObject(mObj);
					out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Got the proper ssl- "+provSSL+" && port- "+provPort+" and updated in the ManagedObject");
				}

			}
			else
			{
				out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] ssl & port is available, not NULL");
			}

			// Declared before the try so that the finally block can close it on every exit after
			// creation, including the early return when no cluster instance is found.
			CIMClient client =null;
			try
			{
				// Defaults to https. Only an ssl value of Disabled, in any letter case, switches
				// to http. A null ssl value throws at the comparison; the outer catch logs it and
				// the finally block runs with no client to close.
				String scheme = "https";

				if(provSSL.equalsIgnoreCase("Disabled"))
				{
					scheme = "http";
				}

				String uri=scheme+"://"+provIP+":"+provPort+"/"+namespace;

				CIMNameSpace ns = new CIMNameSpace(uri);
				out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] CIM Namespace PARAMS ::  Host- "+ns.getHost() + "  Port- "+ ns.getPort()+" Scheme- "+ ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
				out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] CIMNameSpace : "+ns);// Only to see the ns

				UserPrincipal up = new UserPrincipal(provUser);

				PasswordCredential pc = new PasswordCredential(provPasswd);

				// The client is built from the namespace URI together with the user name and
				// password read from the object.
				client = new CIMClient(ns, up, pc);

				// Enumerates the cluster class as a whole rather than through an association; the
				// code below matches the result to this object by name.
				CIMObjectPath cop = new CIMObjectPath("IBMTSSVC_Cluster");

				Enumeration en = null;

				try{
					// A failure here is only logged. en stays null, and the check below then ends
					// the poll with the client still closed by finally.
					en = client.enumerateInstances(cop, true, false);
				}
				catch(Exception e)
				{
					out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating Cluster Instances. Message = "+e.getMessage());
					e.printStackTrace();
				}

				// An empty or missing enumeration means there is nothing to match against, so the
				// method returns before touching any database record or availability flag.
				if(en == null ||!en.hasMoreElements())
				{
					out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] No Instances available for :IBMTSSVC_Cluster: Status Poll Not Done");
					return;
				}
				out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Instances Available for : IBMTSSVC_Cluster");

				// Several clusters may be enumerated. Each one is checked, and only those whose
				// name equals the object name are polled; the others are skipped with continue.
				while(en.hasMoreElements())
				{
					CIMInstance clusterInst = null;
					try{
						// If the cast or fetch fails, clusterInst stays null and the else branch
						// at the end of the loop logs it.
						clusterInst = (CIMInstance)en.nextElement();
					}catch(Exception e){
						out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Instance. Message = "+e.getMessage());
						e.printStackTrace();
					}
					if(clusterInst != null)
					{
						// The object path of the matched cluster is the starting point for every
						// association query below: IO groups, disks, nodes, volumes, pools,
						// backend controllers and backend volumes.
						CIMObjectPath arrayCOP = clusterInst.getObjectPath();

						CIMProperty nameProp = null;

						try{
							nameProp = clusterInst.getProperty("ElementName");		
						}catch(Exception e){
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster ElementName property. Message = "+e.getMessage());
							e.printStackTrace();
						}
						String nameVal = null;
						// A missing or null ElementName cannot be matched to the object, so this
						// cluster is skipped without any update.
						if(nameProp == null || nameProp.getValue().isNull())
						{
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Name Property NULL :: Status Poll Not Done");
							continue;
						}
						// Strips every double quote from the value, so a value printed as "svc1"
						// with quotes becomes svc1 before the comparison.
						nameVal = nameProp.getValue().toString().replaceAll("\"", "");

						String currentMOSystemName = mObj.getName();
						// The comparison is exact and case-sensitive against the managed object's
						// name.
						if(!nameVal.equals(currentMOSystemName))
						{
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] System Name does not match, Queried System Name "+currentMOSystemName+". Poll called for"+nameVal);
							continue;
						}
						out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Poll called for"+nameVal);

						// Keeps Not Available when the OperationalStatus read fails. That text is
						// then stored by updateClusterStatus and mapped to a severity.
						String clusterState = "Not Available";
						try{
							clusterState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(clusterInst, "OperationalStatus"));

						}
						catch(Exception e)
						{
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster OperationalStatus property. Message = "+e.getMessage());
							e.printStackTrace();
						}
						String clusterPropArr[] = null;

						// The order of this array fixes the indexes read below: 0
						// AllocatedCapacity, 1 AvailableCapacity, 2 BackendStorageCapacity, 3
						// PoolCapacity, 4 TotalUsedCapacity. updateClusterStatus receives the
						// whole array, so reordering it changes what is stored.
						String filterCriteria[] =new String[]{"AllocatedCapacity", "AvailableCapacity", "BackendStorageCapacity", "PoolCapacity", "TotalUsedCapacity", "TotalVdiskCapacity", "TotalVdiskCopyCapacity"};

						try{		           	
							clusterPropArr = IBMTSSVCUtil.getPropertyValues(clusterInst, filterCriteria);		

						}
						catch(Exception e)
						{
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Properties. Message = "+e.getMessage());
							e.printStackTrace();
						}
						// Only the cluster status, severity, availability and capacity steps
						// depend on this array. The IO group, disk, node, volume, pool and backend
						// sections after this if-else run even when the array is null.
						if(clusterPropArr != null)
						{
							try
							{
								IBMTSSVCUtil.updateClusterStatus(deviceId, clusterPropArr,clusterState);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Cluster Status. Message = "+e.getMessage());
								e.printStackTrace();
							}
							// 5 is the fallback when the severity lookup throws, and the check
							// below treats 5 as raising no event and marking the cluster
							// available.
							int clusterSeverity = 5;
							try
							{
								clusterSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(clusterState);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cluster Severity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							try
							{
								String message = "Cluster - "+nameVal+" status = "+clusterState;
								// Any severity below 5 raises an event and marks the object
								// unavailable. For example, severity 3 posts an event with source
								// moName, entity OPERSTATE and category Raid, then sets
								// availability to false. A severity of 5 or higher only sets
								// availability to true.
								if(clusterSeverity < 5)
								{
									generateStatusEvent(clusterSeverity,message,moName,"OPERSTATE","Raid");

									SANAvailabilityAPI.getInstance().setAvailable(moName, false);
								} 
								else
								{
									SANAvailabilityAPI.getInstance().setAvailable(moName, true);
								}
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating an event for Cluster State or while updating the Availability Status. Message = "+e.getMessage());
								e.printStackTrace();
							}
							// Each capacity starts at 0 and keeps it if the conversion throws, so
							// a failed read is stored as 0 rather than skipped.
							double configCap = 0;
							try
							{
								// AllocatedCapacity (index 0) in bytes is passed through
								// convertBytesIntoGB and then convertCapacityInGBToTB. It becomes
								// the configured capacity that the free capacity below is taken
								// from.
								configCap = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[0],"1"));					
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Configured Capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Configured Capacity = "+configCap);
							double rawFreeCapacity = 0;
							try
							{
								rawFreeCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[1],"1"));					
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw free capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Raw Free Capacity = "+rawFreeCapacity);
							double rawCapacity = 0;
							try
							{
								// BackendStorageCapacity (index 2) becomes the raw capacity that
								// updateRaidCapacity stores as text.
								rawCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[2],"1"));					
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the cluster raw capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Raw Capacity = "+rawCapacity);
							String poolCap = "Not Available";
							try
							{
								poolCap = IBMTSSVCUtil.isGBOrTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[3],"1"));					
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Pool Capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Pool Capacity = "+poolCap);
							double usedCapacity = 0;
							try
							{
								// TotalUsedCapacity (index 4) is converted the same way and is
								// subtracted from the configured capacity below.
								usedCapacity = SMICommonUtil.convertCapacityInGBToTB(SMICommonUtil.convertBytesIntoGB(clusterPropArr[4],"1"));					
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Used Capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Used Capacity = "+usedCapacity);
							double freeCapacity = 0;
							try
							{
								// Free is configured minus used: 10.0 configured and 4.0 used give
								// 6.0. If used is larger than configured, the result is negative
								// and is stored as it is.
								freeCapacity = configCap - usedCapacity  ;
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Cluster Free Capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ IBMTSSVCModeller - modelData ] Free Capacity = "+freeCapacity);
							try
							{
								// Raw capacity is passed as text; updateRaidCapacity appends " TB", e.g. "12.5 TB".
								// Configured, used and free go as plain TB numbers.
								SANDBUtil.updateRaidCapacity(deviceId, rawCapacity+"", configCap, usedCapacity, freeCapacity);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while updating the Raid Capacity. Message = "+e.getMessage());
								e.printStackTrace();
							}


						}
						else
						{
							out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Cluster Props is null");
						}




							//IoGroup
							Enumeration ioGroupInstances = null;
							try{
								// IO groups are found through an association from the cluster
								// path. A null result from a failed call is logged in the else
								// branch, and the disk section still runs.
								ioGroupInstances = SMICommonUtil.getAssociatedInstances(client,arrayCOP,null, "IBMTSSVC_IOGroup", null, null,false,false,null);
							} catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if(ioGroupInstances != null)
							{
								while(ioGroupInstances.hasMoreElements())
								{
									CIMInstance ioGroupInst = null;
									try
									{
										ioGroupInst = (CIMInstance) ioGroupInstances.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Instance.Message = "+e.getMessage());
										e.printStackTrace();
									}
									if(ioGroupInst != null)
									{
										String ioGrpPropArr[] = null;

										// Reuses the filterCriteria variable for the memory
										// properties. The order here is the order in which
										// updateIoGrpStatus receives the values.
										filterCriteria = new String[]{"FlashCopyFreeMemory", "FlashCopyTotalMemory", "MirrorFreeMemory", "MirrorTotalMemory"
											, "RemoteCopyFreeMemory", "RemoteCopyTotalMemory", "RAIDFreeMemory","RAIDTotalMemory"};
										try{
											ioGrpPropArr = IBMTSSVCUtil.getPropertyValues(ioGroupInst, filterCriteria);

										}
										catch(Exception e){
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the IOGroup Properties. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String ioGroupID = "Not Available";
										try
										{
											// The IO group id is the first element of the
											// OtherIdentifyingInfo vector. An empty or missing
											// vector throws and leaves Not Available, which is
											// still passed to updateIoGrpStatus.
											ioGroupID = SMICommonUtil.getVectorValue(ioGroupInst, "OtherIdentifyingInfo").get(0).toString();					
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the IO Group ID. Message = "+e.getMessage());
											e.printStackTrace();
										}
										out.info("[ IBMTSSVCModeller - modelData ] IO Group ID  = "+ioGroupID);

										if(ioGrpPropArr != null)
										{
											try
											{
												// Runs only when the property array was read, keyed
												// by the cluster's deviceId together with the IO
												// group id.
												IBMTSSVCUtil.updateIoGrpStatus(deviceId, ioGroupID, ioGrpPropArr);
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the IOGroup Status. Message = "+e.getMessage());
												e.printStackTrace();
											}
										}
										else
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Prop Array is null");
										}
									}
									else
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Instance is null");
									}
									
								}
							}
							else
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] IOGroup Instances is null");
							}

							// Counts every element taken from the disk enumeration, including ones
							// that later fail to cast or have no properties. The count passed to
							// updateRaidDriveCount can therefore be larger than the number of
							// entries in diskList.
							int nodeCount = 0;
							try
							{
								Enumeration diskDriveEN = null;
								try{
									
									// Disk drives are fetched from the cluster path through
									// SMIArrayUtil rather than through the generic association
									// helper used for the other parts.
									diskDriveEN = SMIArrayUtil.fetchDDInstances(client,arrayCOP);
								}catch(Exception e){
									out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instances. Message = "+e.getMessage());
									e.printStackTrace();
								}
								if(diskDriveEN != null)
								{
									// Collects one Properties object per usable disk. The whole
									// list is written in a single call after the loop, so a disk
									// missing from the list is absent from that update.
									ArrayList diskList = new ArrayList();
									
									while(diskDriveEN.hasMoreElements())
									{
										nodeCount = nodeCount+1;
										CIMInstance diskDriveEnInst = null;
										try{
											diskDriveEnInst = (CIMInstance)diskDriveEN.nextElement();
										}catch(Exception e){
											out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Instance. Message = "+e.getMessage());
											e.printStackTrace();
										}
										
										if(diskDriveEnInst != null)
										{
											CIMObjectPath ddCOP = diskDriveEnInst.getObjectPath();
											out.info("[ IBMTSSVCModeller - modelData ] Disk Drive COP = "+ddCOP);

											String ddPropArr[] = null;
											try{
												// DISK_PROPS must list its properties in the order
												// that the indexes below assume: 0 name, 1 capacity
												// in bytes, 2 MDisk id, 3 MDisk name, 4 vendor id, 5
												// device id, 6 UID, 7 member id, 8 enclosure id, 9
												// slot id, 10 product id, 11 FRU part number, 12
												// RPM, 13 FRU id, 14 firmware.
												ddPropArr = IBMTSSVCUtil.getPropertyValues(diskDriveEnInst, IBMTSSVCUtil.DISK_PROPS);
											}catch(Exception e){
												out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Props. Message = "+e.getMessage());
												e.printStackTrace();						
											}
											if(ddPropArr != null)
											{
												// Each field reads one fixed index in its own try.
												// If the array is shorter than expected, the
												// out-of-range read is caught and only that field
												// stays Not Available.
												String ddName = "Not Available";
												try{

													ddName = ddPropArr[0];

												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Name. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk Drive Name = "+ddName);

												//Disk Status
												String ddStatus = "Not Available";
												try{
													// Disk status uses getDiskOperationalStatus rather
													// than the getOperationalStatus used for the other
													// parts. The one result fills both ONLINE_STATE and
													// HEALTH_STATE below.
													ddStatus = IBMTSSVCUtil.getDiskOperationalStatus(SMICommonUtil.getVectorValue(diskDriveEnInst, "OperationalStatus"));
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Status. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Status = "+ddStatus);

												//Disk Capacity
												String ddCapacity = "Not Available";
												try{
													// Example: a byte value run through
													// convertBytesIntoGB that yields 558 is stored as
													// the string 558 GB in RAW_CAPACITY.
													ddCapacity = SMICommonUtil.convertBytesIntoGB(ddPropArr[1],"1")+" GB";
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Capacity. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Capacity = "+ddCapacity);

												//Disk MDisk ID
												String ddMDiskId = "Not Available";
												try{
													ddMDiskId = ddPropArr[2];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk ID = "+ddMDiskId);


												//Disk MDisk Name
												String ddMdiskName = "Not Available";
												try{
													ddMdiskName = ddPropArr[3];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the MDisk Name. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk MDisk Name = "+ddMdiskName);

												//Vendor ID
												String ddVendorId = "Not Available";
												try{
													ddVendorId = ddPropArr[4];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Vendor ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk Vendor ID = "+ddVendorId);

												//Disk device ID
												String ddDeviceId = "Not Available";
												try{
													ddDeviceId = ddPropArr[5];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Device ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk Device ID = "+ddDeviceId);

												//Disk UID
												String ddUID = "Not Available";
												try{
													ddUID = ddPropArr[6];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching Disk UID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk UID = "+ddUID);

												//Member ID
												String memberID = "Not Available";
												try{
													memberID = ddPropArr[7];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Member ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Member ID = "+memberID);

												//Enclosure ID
												String enclosureID = "Not Available";
												try{
													enclosureID = ddPropArr[8];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Enclosure ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Enclosure ID = "+enclosureID);

												//Slot ID
												String slotID = "Not Available";
												try{
													slotID = ddPropArr[9];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Slot ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Slot ID = "+slotID);

												//Product ID
												String productID = "Not Available";
												try{
													productID = ddPropArr[10];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetchin the Product ID. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Product ID = "+productID);

												//FRU Part Number
												String fruPartNumber = "Not Available";
												try{
													fruPartNumber = ddPropArr[11];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU Part Number. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] FRU Part Number = "+fruPartNumber);


												//RPM
												String rpm = "Not Available";
												try{
													rpm = ddPropArr[12];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the RPM. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] RPM = "+rpm);

												//FRU ID
												String fruID = "Not Available";
												try{
													fruID = ddPropArr[13];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the FRU ID . Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] RPM = "+fruID);

												//Firmware
												String firmware = "Not Available";
												try{
													firmware = ddPropArr[14];
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Firmware. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Firmware = "+firmware);

												String ddManufac = "Not Available";
												String ddModel = "Not Available";
												String ddSerialNo = "Not Available";

												Properties diskProps = new Properties();

												try
												{
													// The returned Properties replaces the empty one. If
													// the call throws, the empty object remains, so
													// Manufacturer and Model fall back to Not Available
													// below.
													diskProps = SMIArrayUtil.fetchPhysicalPackage(client, ddCOP,diskProps);		
												}
												catch(Exception e)
												{
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Physical Package for the disk drive. Message = "+e.getMessage());
													e.printStackTrace();
												}
												out.info("[ IBMTSSVCModeller - modelData ] Disk Physical Package Properties = "+diskProps);
												try{

													// Only Manufacturer and Model are replaced with Not
													// Available when absent.
													ddManufac = diskProps.getProperty("Manufacturer");
													if(ddManufac == null) 
														ddManufac = "Not Available";		
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Manufacturer. Message = "+e.getMessage());
													e.printStackTrace();
												}
												try{
													ddModel = diskProps.getProperty("Model");
													if(ddModel == null)	
														ddModel = "Not Available";		
												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the Disk Drive Mode. Message = "+e.getMessage());
													e.printStackTrace();
												}


												try{
													ddSerialNo = diskProps.getProperty("SerialNumber");

												}catch(Exception e){
													out.warning("[ IBMTSSVCModeller - modelData ] Exception while fetching the disk serial number. Messsage = "+e.getMessage());
													e.printStackTrace();
												}
												Properties diskMOProps = new Properties();
												// The disk's managed object name combines the
												// cluster device id and the disk device id: deviceId
												// 17 and device id 5 give DISK_17_5. Changing this
												// pattern changes which record updateDiskDrives
												// matches.
												String diskMOName = "DISK_"+deviceId+"_"+ddDeviceId;
												out.info("[ IBMTSSVCModeller - modelData ] Disk MO Name = "+diskMOName);
												// Properties rejects null values, so a null entry
												// taken from ddPropArr would throw at its put. That
												// exception reaches the catch around the whole disk
												// section, which then skips updateDiskDrives for
												// every disk. PARENT_ID is stored as the Long
												// itself, not as a string.
												diskMOProps.put("MO_PARENT_NAME",moName);
												diskMOProps.put("MO_NAME", diskMOName);
												diskMOProps.put("MO_DISPLAY_NAME", ddName);
												diskMOProps.put("MO_TYPE", "DISK");
												diskMOProps.put("MO_IS_CONTAINER", "false");
												// The same "40" is passed as the first argument of
												// updateDiskDrives below.
												diskMOProps.put("MO_MODEL_ID","40");
												diskMOProps.put("PARENT_ID",deviceId);

												diskMOProps.put("MANUFACTURER", ddManufac);
												diskMOProps.put("MODEL", ddModel);
												diskMOProps.put("FIRMWARE_VERSION",firmware);
												diskMOProps.put("FRU_PART_NUMBER",fruPartNumber);
												diskMOProps.put("SPEED",rpm);
												diskMOProps.put("UID",ddUID);
												diskMOProps.put("RAW_CAPACITY", ddCapacity);
												diskMOProps.put("ONLINE_STATE",ddStatus);
												diskMOProps.put("HEALTH_STATE",ddStatus);

												diskMOProps.put("MDISK_ID",ddMDiskId);
												diskMOProps.put("MDISK_NAME",ddMdiskName);
												diskMOProps.put("VENDOR_ID", ddVendorId);
												diskMOProps.put("FRU_ID", fruID);

												diskMOProps.put("DISK_DEVICE_ID", ddDeviceId);
												diskMOProps.put("MEMBER_ID", memberID);
												diskMOProps.put("ENCLOSURE_ID", enclosureID);
												diskMOProps.put("SLOT_ID", slotID);
												diskMOProps.put("PRODUCT_ID", productID);

												diskList.add(diskMOProps);									
											}
											else
											{
												out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Props is null");
											}
										}
										else
										{
											out.warning("[ IBMTSSVCModeller - modelData ] Disk Drive Instance is null.");
										}

									}
									
									try
									{
										// The disk list is written first and the count second; if
										// updateDiskDrives throws, the count is not updated. An
										// empty enumeration still writes an empty list and a count
										// of 0.
										SANDiskUtil.updateDiskDrives("40", deviceId, diskList);
										SANDBUtil.updateRaidDriveCount(deviceId, nodeCount);
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller ] Exception while updating disk drive information. Message = "+e.getMessage());
										e.printStackTrace();
									}
                                                                }
								else
								{
									out.warning("[ IBMTSSVCModeller - modelData ] Disk Drives enumeration is null");
								}					

							} catch (Exception ex){
								out.warning("[ IBMTSSVCModeller - modelData ] Exception while getting disk instance from clusterCOP.Message = "+ex.getMessage());
								ex.printStackTrace();
							}  
//Node
							Enumeration nodeInstances = null;
							try{
								// Nodes are found through an association from the cluster path.
								// For each node, its availability, its status and then its
								// Ethernet and FC ports are handled.
								nodeInstances = SMICommonUtil.getAssociatedInstances(client,arrayCOP,null, "IBMTSSVC_Node", null, null,false,false,null);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if(nodeInstances != null)
							{
								while(nodeInstances.hasMoreElements())
								{
									CIMInstance nodePropInst = null;
									try{
										nodePropInst = (CIMInstance)nodeInstances.nextElement();			
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Instance. Message = "+e.getMessage());
									}
									if(nodePropInst != null)
									{
										// Kept as the starting point for the Ethernet and FC port
										// association queries further down.
										CIMObjectPath nodeCOP = nodePropInst.getObjectPath();
										String nodeState = "Not Available";
										try
										{
											nodeState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(nodePropInst, "OperationalStatus"));
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Status. Message = "+e.getMessage());
											e.printStackTrace();
										}
										out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Status = "+nodeState);

										String nodePropArr[] = null;


										try{
											// Reads only ElementName. Index 0 is used raw in port
											// names and event sources, and quote-stripped in
											// ctlrMOName.
											nodePropArr = IBMTSSVCUtil.getPropertyValues(nodePropInst, new String[] {"ElementName"});
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Properties. Message = "+e.getMessage());
											e.printStackTrace();
										}
										if(nodePropArr != null)
										{

											Long ctrlDeviceId = null;
											String ctlrMOName = null;

											try
											{
												// Example: cluster svc1 and node ElementName "node1"
												// with quotes give svc1_NODE_node1. If the name is
												// null, replaceAll throws, ctlrMOName stays null,
												// and both the availability and port steps are
												// skipped.
												ctlrMOName = moName+"_NODE_"+nodePropArr[0].replaceAll("\"", "");
												ctrlDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrMOName);
												out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller - MO Name = "+ctlrMOName+". Device Id = "+ctrlDeviceId);
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Controller Device Id. Message = "+e.getMessage());
												e.printStackTrace();
											}
											// Availability depends only on the name. If the id
											// lookup fails after the name was built, the node's
											// availability is still set, but its status and ports
											// are skipped.
											if(ctlrMOName != null)
											{
												// availabilityState decides from the node's state
												// text whether the node object is marked available
												// or unavailable.
												if(IBMTSSVCUtil.availabilityState(nodeState))
												{
													out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Setting Node as available.");
													try{
														SANAvailabilityAPI.getInstance().setAvailable(ctlrMOName, true);
													}
													catch(Exception e)
													{
														out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Availability Status for Node. Message = "+e.getMessage());
														e.printStackTrace();
													}
												}
												else
												{
													out.info("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Setting Node as unavailable.");
													try{
														SANAvailabilityAPI.getInstance().setAvailable(ctlrMOName, false);
													}
													catch(Exception e)
													{
														out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Availability Status for Node. Message = "+e.getMessage());
														e.printStackTrace();
													}
												}										
											}
											else
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller MO Name is null");
											}
											// The node status update, the node event and all port
											// handling need the node's own device id, so a failed
											// lookup skips them together.
											if(ctrlDeviceId != null)
											{
												String nodeIoGrp = "Not Available";
												try
												{
													// The node's IO group is the first element of its
													// OtherIdentifyingInfo vector and is used only in
													// the event text below.
													nodeIoGrp = SMICommonUtil.getVectorValue(nodePropInst, "OtherIdentifyingInfo").get(0).toString();
												}
												catch(Exception e)
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node IOGroup. Message = "+e.getMessage());
													e.printStackTrace();
												}
												try
												{
													IBMTSSVCUtil.updateNodeStatus(ctrlDeviceId, nodeState);
												}

												catch(Exception e)
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Node Status. Message = "+e.getMessage());
													e.printStackTrace();
												}

												int nodeSeverity = 5;
												try
												{
													nodeSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(nodeState);
												}
												catch(Exception e)
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Node Severity. Message = "+e.getMessage());
													e.printStackTrace();
												}
												// Example text: IoGroup :<group> node :<name> is on
												// <state>. The node name appears raw, with any
												// quotes it had.
												String message = "IoGroup :"+nodeIoGrp+" node :"+nodePropArr[0]+" is on "+nodeState;
												if(nodeSeverity < 5)
												{
													try
													{
														// Unlike the cluster-level events, the source is the
														// raw node name and the category is RaidController.
														generateStatusEvent(nodeSeverity,message,nodePropArr[0],"OPERSTATE","RaidController");
													}
													catch(Exception e)
													{
														out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating statuspoll event. Message = "+e.getMessage());
														e.printStackTrace();
													}
												}
												try
												{
													Enumeration ethernetPortEn = null;
													try
													{
														// Ethernet ports are associated with the node, not
														// with the cluster, so each node's ports are polled
														// inside that node's iteration.
														ethernetPortEn = SMICommonUtil.getAssociatedInstances(client,nodeCOP,null,"IBMTSSVC_EthernetPort", null, null,false,false,null);
													}
													catch (Exception e) 
													{
														out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Ethernet Port Instances. Message = "+e.getMessage());
														e.printStackTrace();
													}
													if(ethernetPortEn != null)
													{
														while(ethernetPortEn.hasMoreElements())
														{
															CIMInstance ethernetPortInst = null;
															try
															{
																ethernetPortInst = (CIMInstance)ethernetPortEn.nextElement();
															}
															catch(Exception e)
															{
																out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instance is null. Message = "+e.getMessage());
																e.printStackTrace();
															}										
															if(ethernetPortInst != null)
															{
																String portProps[] = null;
																try
																{
																	// Index 0 is DeviceID, used in the port name, and
																	// index 1 is Speed, passed to updateCtrlPortStatus.
																	portProps = IBMTSSVCUtil.getPropertyValues(ethernetPortInst, new String[]{"DeviceID","Speed"});
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Port Props. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																if(portProps == null)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Props is null");
																	continue;
																}
																String status = "Not Available";
																try
																{
																	status = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(ethernetPortInst, "OperationalStatus"));
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Status. Message = "+e.getMessage());
																}
																// Example: node node1 and DeviceID 2 give
																// node1_ETHERNET_PORT_2. The port record is found by
																// this exact name.
																String portName = nodePropArr[0]+"_ETHERNET_PORT_"+portProps[0];
																Long portDeviceId = null;
																try
																{
																	portDeviceId = SANDBUtil.getDeviceIdFromMOName(portName);
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Device Id. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																if(portDeviceId != null)
																{
																	try
																	{			        							
																		// Stores the port's status text and speed against
																		// the port's own device id.
																		IBMTSSVCUtil.updateCtrlPortStatus(portDeviceId, status,portProps[1]);        						
																	}
																	catch(Exception e)
																	{
																		out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Port Status. Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																}
																else
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Port Device Id is null");
																}
																int ethernetPortSeverity = 5;
																try
																{
																	// Ports use getOperationalStateSeverity rather than
																	// getSeverityFromOperStatus, and the test below is
																	// != 5 rather than < 5, so any value other than 5
																	// raises a port event.
																	ethernetPortSeverity = IBMTSSVCUtil.getOperationalStateSeverity(status);
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Ethernet Port Severity. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																if(ethernetPortSeverity != 5)
																{
																	String ethernetPortEntity = "EthernetPort_"+portName;
																	String ethernetPortMsg = "EthernetPort Operational Status :: "+status;
																	try
																	{
																		// Port events go through
																		// SMICommonUtil.generateStatusEvent, with entity
																		// EthernetPort_ followed by the port name and with
																		// the raw node name as source.
																		SMICommonUtil.generateStatusEvent(ethernetPortSeverity, ethernetPortMsg, nodePropArr[0], ethernetPortEntity, "RaidController");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the event for ethernet port. Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																}						  			    					   				
															}	
															else
															{
																out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instance is null");
															}
														}
													}
													else
													{
														out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Ethernet Port Instances is null");
													}			        
												}
												catch(Exception ex)
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating ethernet port");
													ex.printStackTrace();
												}

												Enumeration fcPortEn = null;
												try
												{
													// FC ports follow the same steps as the Ethernet
													// ports, from the same node path.
													fcPortEn  = SMICommonUtil.getAssociatedInstances(client, nodeCOP, null, "IBMTSSVC_FCPort", null, null, false, false, null);												}
												catch(Exception e)
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating the FC Port Instances. Message = "+e.getMessage());
													e.printStackTrace();
												}
												if(fcPortEn != null)
												{
													while(fcPortEn.hasMoreElements())
													{
														CIMInstance fcPortInst = null;
														try
														{
															fcPortInst = (CIMInstance) fcPortEn.nextElement();
														}
														catch(Exception e)
														{
															out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching FC Port Instance. Message = "+e.getMessage());
															e.printStackTrace();
														}
														if(fcPortInst != null)
														{
															String[] portProps = null;
															try
															{
																portProps = IBMTSSVCUtil.getPropertyValues(fcPortInst, new String[]{"DeviceID","Speed"});														
															}
															catch(Exception e)
															{
																out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Port Properties. Message = "+e.getMessage());
																e.printStackTrace();
															}
															if(portProps != null)
															{
																String status = "Not Available";
																try
																{
																	status = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(fcPortInst, "OperationalStatus"));														
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the FC Port Status. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																// Example: node node1 and DeviceID 0 give
																// node1_FC_PORT_0. The entity below prefixes this
																// name with FCPort_.
																String portName = nodePropArr[0]+"_FC_PORT_"+portProps[0];
																Long portDeviceId = null;
																try
																{
																	portDeviceId = SANDBUtil.getDeviceIdFromMOName(portName);
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception whilefetching the Port Device Id. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																if(portDeviceId != null)
																{
																	try
																	{			        							
																		IBMTSSVCUtil.updateCtrlPortStatus(portDeviceId, status,portProps[1]);        						
																	}
																	catch(Exception e)
																	{
																		out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the FC Port Status. Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																}
																else
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Port Device Id is null");
																}
																int ethernetPortSeverity = 5;
																try
																{
																	// Same rule as for Ethernet ports: any value other
																	// than the fallback 5 raises an event.
																	ethernetPortSeverity = IBMTSSVCUtil.getOperationalStateSeverity(status);
																}
																catch(Exception e)
																{
																	out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the FC Port Severity. Message = "+e.getMessage());
																	e.printStackTrace();
																}
																if(ethernetPortSeverity != 5)
																{
																	String ethernetPortEntity = "FCPort_"+portName;
																	String ethernetPortMsg = "FCPort Operational Status :: "+status;
																	try
																	{
																		SMICommonUtil.generateStatusEvent(ethernetPortSeverity, ethernetPortMsg, nodePropArr[0], ethernetPortEntity, "RaidController");
																	}
																	catch(Exception e)
																	{
																		out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the Status Poll Event for FC Port. Message = "+e.getMessage());
																		e.printStackTrace();
																	}
																}													
															}
															else
															{
																out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Props is null");
															}
														}
														else
														{
															out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Instance is null");
														}
													}
												}
												else
												{
													out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] FC Port Instances is null");
												}
											}
											else
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Controller Device Id is null");
											}

										}
										else
										{
											out.warning("[ IBMTSSVCStatusPoller - updateCtrlPortStatus ] Node Properties is null");
										}
									}
									else
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Instance is null");
									}
								}
							}
							else
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Node Instances not available.");
							}

							//StorageVolume
							Enumeration stVolStatus = null;
							try
							{
								// Storage volumes are associated with the cluster, and each one is
								// handled independently. A volume whose properties cannot be read
								// is skipped with continue.
								stVolStatus =  SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_StorageVolume", null, null, false, false, null);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while enumerating Storage Volume Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if(stVolStatus != null)
							{
								while(stVolStatus.hasMoreElements())
								{
									CIMInstance stVolPropInst = null;
									try
									{
										stVolPropInst = (CIMInstance) stVolStatus.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching storage volume instance. Message = "+e.getMessage());
										e.printStackTrace();
									}
									if(stVolPropInst != null)
									{
										String stVolState = "Not Available";
										try
										{
											stVolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(stVolPropInst, "OperationalStatus"));
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Volume State. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String stVolPropArr[] = null;
										try
										{
											// Order fixes the indexes: 0 ElementName, 1 BlockSize,
											// 2 ConsumableBlocks, 3 NumberOfBlocks, 4 CacheMode, 5
											// CacheState. updateStVolStatus receives the whole
											// array in this order.
											stVolPropArr = IBMTSSVCUtil.getPropertyValues(stVolPropInst, new String[]{"ElementName","BlockSize", "ConsumableBlocks", "NumberOfBlocks","CacheMode","CacheState"});					
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching Storage Volume props.Message = "+e.getMessage());
											e.printStackTrace();
										}
										if(stVolPropArr == null)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Props is null");
											continue;
										}
										String cacheMode = "Not Available";
										try
										{
											cacheMode = IBMTSSVCUtil.getCacheMode(stVolPropArr[4]);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cache Mode. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String cacheState = "Not Available";
										try
										{
											// The decoded cache state goes only into the text of
											// the cache event. The severity of that event is taken
											// from the raw value below.
											cacheState = IBMTSSVCUtil.getCacheState(stVolPropArr[5]);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Cache State. Message = "+e.getMessage());
											e.printStackTrace();
										}
										try
										{
											// Stored before the severity is worked out, so the
											// database reflects the volume state even when no
											// event is raised.
											IBMTSSVCUtil.updateStVolStatus(deviceId, stVolPropArr, stVolState);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Storage Volume Status. Message = "+e.getMessage());
											e.printStackTrace();
										}

										int stVolSeverity = 5;
										try
										{
											stVolSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(stVolState);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Volume Severity. Message = "+e.getMessage());
											e.printStackTrace();
										}
										// Example texts: StorageVolume :<name> is on <state>, and
										// StorageVolume :<name> cache state <decoded state>.
										String message = "StorageVolume :"+stVolPropArr[0]+" is on "+stVolState;
										String cacheMessage = "StorageVolume :"+stVolPropArr[0]+" cache state "+cacheState;
										if(stVolSeverity < 5)
										{
											try
											{
												// The source is the cluster's object name, so volume
												// events are grouped under the cluster rather than
												// under a volume object.
												generateStatusEvent(stVolSeverity, message, mObj.getName(), "OPERSTATE", "Raid");
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating status poll event for Volume. Message = "+e.getMessage());
												e.printStackTrace();
											}
										}
										int cacheSeverity = 5;
										try
										{                                       
											// The cache event severity comes from the raw
											// CacheState value at index 5, shown decoded in the
											// message. 2 maps to severity
											// 2, 3 maps to severity 1, and any other number raises
											// nothing. A non-numeric or missing value throws in
											// parseInt and is caught below, so no cache event is
											// raised for that volume.
											switch (Integer.parseInt(stVolPropArr[5])) {
												case 2:
													cacheSeverity = 2;
													break;
												case 3:
													cacheSeverity = 1;
													break;
												default:
													break;
											}	
										if(cacheSeverity == 1 || cacheSeverity == 2)
										{
											// generateStatusEvent catches its own exceptions, so
											// the catch below is reached through parseInt and not
											// through this call.
											generateStatusEvent(cacheSeverity, cacheMessage, mObj.getName(), "OPERSTATE", "Raid");
										}
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the status poll event for cache severity. Message = "+e.getMessage());
											e.printStackTrace();
										}			   
									}
									else
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Instance is null");
									}
								} 
							}
							else
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Volume Instances not available");
							}				

							//ConcreteStoragePool
							Enumeration stPoolStatus = null;
							try
							{
								// Storage pools are associated with the cluster. A pool is stored
								// and checked for an event only when its property array was read.
								stPoolStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null,"IBMTSSVC_ConcreteStoragePool", null, null,false,false,null);
							}
							catch (Exception e){
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if(stPoolStatus != null)
							{
								while(stPoolStatus.hasMoreElements())
								{
									CIMInstance stPoolPropInst = null;
									try
									{
										stPoolPropInst = (CIMInstance) stPoolStatus.nextElement();										
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Instance. Message = "+e.getMessage());
										e.printStackTrace();
									}
									if(stPoolPropInst != null)
									{									
										String stPoolState = "Not Available";
										try
										{
											stPoolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(stPoolPropInst, "OperationalStatus"));
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Pool Operational Status. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String stPoolPropArr[] = null;
										try
										{
											// Order fixes the indexes: 0 PoolID, used in the event
											// text, then the space and capacity values. The whole
											// array goes to updateStPoolStatus.
											stPoolPropArr = IBMTSSVCUtil.getPropertyValues(stPoolPropInst, new String[]{"PoolID","RemainingManagedSpace", "TotalManagedSpace", "VirtualCapacity","UsedCapacity","RealCapacity","Overallocation"});	
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Properties. Message = "+e.getMessage());
											e.printStackTrace();
										}
										if(stPoolPropArr != null)
										{
											try
											{
												IBMTSSVCUtil.updateStPoolStatus(deviceId, stPoolPropArr, stPoolState);			        			
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the Storage Pool Status. Message = "+e.getMessage());
												e.printStackTrace();
											}

											int stPoolSeverity = 5;
											try
											{
												stPoolSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(stPoolState);
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Storage Pool Severity. Message = "+e.getMessage());
												e.printStackTrace();
											}
											try
											{
												String message = "StoragePool :"+stPoolPropArr[0]+" is on "+stPoolState;
												// Severity below 5 raises an event with the
												// cluster's object name as source, entity OPERSTATE
												// and category Raid, the same as for volumes.
												if(stPoolSeverity < 5)
												{
													generateStatusEvent(stPoolSeverity, message, mObj.getName(), "OPERSTATE", "Raid");
												}
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the statuspoll event. Message = "+e.getMessage());
												e.printStackTrace();
											}
										}
										else
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instance properties is null");
										}
									}
									else
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instance is null");
									}
								}
							}
							else
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Storage Pool Instances not available");
							}

//BackendController
							try
							{
								Enumeration backendCtrlStatus = null;
								try
								{
									backendCtrlStatus = SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_BackendController", null, null, false, false, null);
								}
								catch(Exception e)
								{
									out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Instances. Message = "+e.getMessage());
								}
								if(backendCtrlStatus != null)
								{
									while(backendCtrlStatus.hasMoreElements())
									{
										CIMInstance backendCtrlPropInst = null;
										try{

											// If this fails, the instance stays null. The steps
											// below have no null check, but each runs in its own
											// try, so they log failures instead of skipping ahead.
											backendCtrlPropInst = (CIMInstance) backendCtrlStatus.nextElement();
										}
										catch(Exception e){
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Instance. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String backendCtrlState = "Not Available";
										try
										{
											backendCtrlState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(backendCtrlPropInst, "OperationalStatus"));
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller State. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String backendCtrlPropArr[] = null;
										try
										{
											backendCtrlPropArr = IBMTSSVCUtil.getPropertyValues(backendCtrlPropInst, new String[]{"ElementName"});
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Props. Message = "+e.getMessage());
											e.printStackTrace();
										}
										try
										{
											// Uses index 0, ElementName, as the controller's key
											// together with the cluster's deviceId.
											IBMTSSVCUtil.updateBackendCtrlStatus(deviceId, backendCtrlPropArr[0],backendCtrlState);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the backend controller Status. Message = "+e.getMessage());
											e.printStackTrace();
										}

										int backendCtrlSeverity = 5;
										try
										{
											backendCtrlSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(backendCtrlState);
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Controller Severity. Message = "+e.getMessage());
											e.printStackTrace();
										}
										try
										{
											// Example text: BackendController :<name> is on
											// <state>. Severity below 5 raises an event with the
											// cluster's object name as source.
											String message = "BackendController :"+backendCtrlPropArr[0]+" is on "+backendCtrlState;
											if(backendCtrlSeverity < 5)
											{
												generateStatusEvent(backendCtrlSeverity, message, mObj.getName(), "OPERSTATE", "Raid");
											}							
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the Status Poll Event. Message = "+e.getMessage());
											e.printStackTrace();
										}
									}
								}
								else
								{
									out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Backend Controller Instances is null");
								}																
							}
							catch(Exception ex)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating Backend Controller");
								ex.printStackTrace();
							}//end of BackendController

							//BackendVolume
							Enumeration backendVolStatus = null;
							try
							{
								// Backend volumes are associated with the cluster and are handled
								// like storage volumes, but without a cache check.
								backendVolStatus =  SMICommonUtil.getAssociatedInstances(client, arrayCOP, null, "IBMTSSVC_BackendVolume", null, null, false, false, null);
							}
							catch(Exception e)
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the LUN Instances. Message = "+e.getMessage());
								e.printStackTrace();
							}
							if(backendVolStatus != null)
							{
								while(backendVolStatus.hasMoreElements())
								{
									CIMInstance backendVolPropInst = null;
									try
									{
										backendVolPropInst = (CIMInstance) backendVolStatus.nextElement();
									}
									catch(Exception e)
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend VolumeInstance. Message = "+e.getMessage());
										e.printStackTrace();
									}
									if(backendVolPropInst != null)
									{
										String backendVolState = "Not Available";
										try
										{
											backendVolState = IBMTSSVCUtil.getOperationalStatus(SMICommonUtil.getVectorValue(backendVolPropInst, "OperationalStatus"));
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend VOlume State. Message = "+e.getMessage());
											e.printStackTrace();
										}
										String backendVolPropArr[] = null;
										try
										{
											// The order differs from the storage volume array:
											// NumberOfBlocks comes before ConsumableBlocks here.
											// updateBackendVolumeStatus receives the array in this
											// order.
											backendVolPropArr = IBMTSSVCUtil.getPropertyValues(backendVolPropInst, new String[]{"ElementName", "BlockSize", "NumberOfBlocks","ConsumableBlocks"});
										}
										catch(Exception e)
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend VOlume Properties. Message = "+e.getMessage());
											e.printStackTrace();
										}
										if(backendVolPropArr != null)
										{
											try
											{
												IBMTSSVCUtil.updateBackendVolumeStatus(deviceId, backendVolPropArr, backendVolState);			        		  	 						
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while updating the backend Volume Status. Message = "+e.getMessage());
												e.printStackTrace();
											}

											int backendVolSeverity = 5;
											try
											{
												backendVolSeverity = IBMTSSVCUtil.getSeverityFromOperStatus(backendVolState);
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while fetching the Backend Volume Severity. Message = "+e.getMessage());
												e.printStackTrace();
											}
											try
											{
												// Example text: BackendVolume :<name> is on <state>.
												// Severity below 5 raises an event under the
												// cluster's object name.
												String message = "BackendVolume :"+backendVolPropArr[0]+" is on "+backendVolState;
												if(backendVolSeverity < 5)
												{
													generateStatusEvent(backendVolSeverity, message, mObj.getName(), "OPERSTATE", "Raid");
												}
											}
											catch(Exception e)
											{
												out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Exception while generating the event for Backend Volume. Message = "+e.getMessage());
												e.printStackTrace();
											}
        	 						
										}
										else
										{
											out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Backend Volume Props is null");
										}
									}
									else
									{
										out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Backend Volume Instance is null");
									}
								}
							}
							else
							{
								out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] LUN Instance is null");
							} //end of BackendVolume

					}
					else
					{
						out.warning("[ IBMTSSVCStatusPoller - updateSanVolumeControllerStatus ] Cluster Instance is null");
					}

				}
			}

			catch(Exception e)
			{
				// Catches what the inner blocks do not, for example failures while building the
				// namespace or the client, or a null ssl value. Logger.throwing records at FINER
				// level, so under a default INFO level only the warning line appears.
				out.warning("Exception while doing Status Poll for Array "+e.getMessage());
				out.throwing("IBMTSSVCStatusPoller","updateSVCStatus",e);
				e.printStackTrace();
			}
			finally
			{
				// Runs on every exit from the try, including the early return when no cluster
				// instance is enumerated. A failure while closing is logged and does not
				// propagate.
				if(client != null)
				{
					try{
						client.close();
					}catch(Exception ce)
					{
						out.warning("Exception while trying to close CIMClient :"+ce.getMessage());
						ce.printStackTrace();
					}
				}
				out.info("Closing Client");
			}
		}

		/**
		 * Builds an InputEvent from six string properties and posts it through the EventAPI.
		 * source names the object the event belongs to, entity is the key passed by the caller,
		 * and category is Raid or RaidController at the call sites in this class.
		 */
		public static void generateStatusEvent(int severity, String eventMessage, String source, String entity,String category)
		{
			try
			{
				InputEvent ievent = new InputEvent();
				Properties statusProps = new Properties();
				statusProps.put("source", source);
				statusProps.put("entity" , entity);
				statusProps.put("text" ,eventMessage);
				statusProps.put("category", category);
				// The severity and the current time in milliseconds are stored as strings, because
				// the event properties are a Properties object.
				statusProps.put("severity" , severity+"" );
				statusProps.put("time", System.currentTimeMillis()+"");

				ievent.setProperties(statusProps);

				// The EventAPI is looked up by name on every call rather than cached.
				EventAPI Al = (EventAPI)NmsUtil.getAPI("EventAPI");
				Al.addEvent(ievent);
			}
			catch(Exception e)
			{
				// Any failure, including a null argument rejected by Properties.put, is only
				// recorded by Logger.throwing at FINER level. Callers never see it, and under a
				// default INFO level nothing is shown.
				out.throwing("IBMTSSVCStatusPoller", "generateStatusPollEvent", e);
			}
		}


}
