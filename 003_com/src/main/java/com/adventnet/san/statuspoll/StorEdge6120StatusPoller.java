/*
 * Polls the health of a StorEdge 6120 array over a WBEM/CIM connection and writes what it finds
 * back into the SAN database and event stream. test is the per-object entry point; for RAID and
 * SECluster objects it hands off to updateRaidStatus, which opens a single CIMClient from the
 * object's user properties. It then looks for the cluster instance whose Caption equals the
 * object's systemNameKey. For that cluster it refreshes, in this order, the cluster's
 * operational-state event, the disk drive records, storage volumes, storage pools and controller
 * rows. The client is closed in a finally block on every path once it has been created.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.StorEdge6120Util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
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
 * Status tester invoked through the UserTester contract; it keeps no per-instance state, so one
 * instance can serve any number of managed objects.
 */
public class StorEdge6120StatusPoller implements UserTester
{
    /**
     * Shared class-wide logger; every log call in the file goes through it.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.StorEdge6120StatusPoller");
    

	/**
	 * Returns -1 once a RAID or SECluster object has been handled, and the object's current status
	 * unchanged for any other type or when anything in the try block throws.
	 */
	public int test(ManagedObject mObj, TopoAPI topoApi)
	{
            String moName=mObj.getName();
            out.finest("Status poll Called for "+moName);
            String type=mObj.getType();
            int severity=mObj.getStatus();
            String entity=moName+"_STATE";

            try
            {
                // The device id is resolved before the type check, so a lookup failure lands in
                // the catch below even for types that would not be polled.
                Long deviceId=SANDBUtil.getDeviceIdFromMOName(moName);
                // The type match ignores case, so "raid" and "SeCluster" are also routed to
                // updateRaidStatus.
                if (type.equalsIgnoreCase("RAID") || type.equalsIgnoreCase("SECluster")) {
                    this.updateRaidStatus(deviceId, mObj, severity, topoApi);
                    return -1;
                }
            }
            catch(Exception ex)
            {
                out.warning("Exception occured while performing status poll for "+moName+ex.getMessage());
                out.throwing("StorEdge6120StatusPoller", "test", ex);
                return severity;
            }
	  	return severity;
    }

	/**
	 * Connects to the SMI server named in the object's user properties and updates cluster, disk,
	 * volume, pool and controller data for the matching cluster; most failures are logged and
	 * swallowed inside, and only exceptions raised before the try block reach the caller.
	 */
	public void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception {
		out.info("Inside StorEdge6120StatusPoller.updateRaidStatus() method ");
		// Drive and storage-extent instance lists start empty and are filled on first need, then
		// reused for every cluster matched in the loop below instead of being queried again.
		ArrayList se6120DrivesList = new ArrayList();
        ArrayList se6120StorageExtentList = new ArrayList();

		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();

		// Connection settings come from user properties set elsewhere on the managed object; a
		// missing ssl value makes the equalsIgnoreCase call below throw, which the outer catch
		// logs.
		String ipAddress = mObj.getUserProperty("smiServerIP");
		mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
		String namespace = mObj.getUserProperty("namespace");
		String ssl = mObj.getUserProperty("ssl");
		String port = mObj.getUserProperty("port");
			
		CIMClient client = null;

		try {

			String protocol = "https";
			// Any ssl value other than "Disabled", compared case-insensitively, keeps https.
			if (ssl.equalsIgnoreCase("Disabled")) {
				protocol = "http";
			}

			String uri = protocol+"://" +ipAddress+":"+port+"/" +namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			out.info("CIMNameSpace : "+ns);
			out.info("Username- "+smiUserName);
			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);

			// All queries below share this single client; the finally block closes it whether the
			// poll succeeds, returns early or throws.
			client = new CIMClient(ns, principal, credential);
            // Physical-package instances are cached here, beside the drive and extent lists, and
            // fetched at most once per call.
            ArrayList se6120PhysicalPackageList = new ArrayList();

				// A single agent may report several 6120 clusters, so each one is checked against
				// this object's system name below.
				Enumeration en = client.enumerateInstances(new CIMObjectPath("SunStorEdge_6120Cluster"),true,false);
                // With no cluster instances nothing else is polled; the early return still runs
                // the finally block that closes the client.
                if (en == null || !en.hasMoreElements())
                {
                        out.fine("No Instances available for SunStorEdge_6120Cluster");
						return ;
                }
                else
                {
		                out.fine("Instances available for SunStorEdge_6120Cluster ");
                        out.fine("Enumerating Instances for SunStorEdge_6120Cluster " + en);
				while (en.hasMoreElements())
                {
                	CIMInstance arrayInst = (CIMInstance) en.nextElement();
					CIMProperty systemNameProp = arrayInst.getProperty("Caption");
					String systemNameValue = null;
                    // Clusters without a usable Caption cannot be matched and fall to the "Name
                    // Property Null" warning at the end of the loop.
                    if(systemNameProp != null && !systemNameProp.getValue().isNull())
                    {
                    	// CIM string values print with surrounding double quotes, so they are
                    	// stripped before comparing with the stored systemNameKey; this stripping
                    	// recurs for every string compared below.
                    	systemNameValue = systemNameProp.getValue().toString().replaceAll("\"","");
						String currentMOSystemName = moProps.getProperty("systemNameKey");
						// Only the cluster whose Caption exactly equals the object's systemNameKey
						// is polled; any other cluster is skipped.
						if (!systemNameValue.equals(currentMOSystemName)) {
							out.warning("SystemName mismatch : Queried sysName " + systemNameValue+" Status poll called for "+currentMOSystemName);
							continue;
						}
						out.fine("SystemName matches Statuspoll starts ");

						// The cluster Name is the key that ties drives and extents to this cluster
						// in the filters below.
						CIMProperty clusterNameProp = arrayInst.getProperty("Name");
						String clusterName = null;
						if(clusterNameProp != null && !clusterNameProp.getValue().isNull())
						{
							clusterName = clusterNameProp.getValue().toString().replaceAll("\"","");
							out.info("CLUSTER NAME : "+clusterName);

							// The value "2" is used when OperationalStatus is absent, and it goes
							// through the same getOperStatus mapping as a reported value.
							String se6120OperStatusIdx = "2";
							CIMProperty opStatusProp = arrayInst.getProperty("OperationalStatus");
							if(opStatusProp	!= null && opStatusProp.getValue() != null && !opStatusProp.getValue().isNull())
							{
								se6120OperStatusIdx = opStatusProp.getValue().toString().trim();
							}

							String se6120OperStatus = SMIArrayUtil.getOperStatus(se6120OperStatusIdx);				
		                    int dspSeverity = SMIArrayUtil.getSeverityFromOperStatus(se6120OperStatus);
							String source = mObj.getName();
							String entity = "OPERSTATE_"+source;
							// The previous severity is read from the database by source and
							// entity, where entity has the form OPERSTATE_ followed by the object
							// name.
							int previosSev = SANDBUtil.getOldSeverity(source,entity);
							// An event is raised on the first poll unless the severity is 5, and
							// afterwards only on change. Examples: -1 then 3 raises an event, -1
							// then 5 does not, 3 then 3 does not, and 3 then 5 does.
							if (((previosSev == -1)&&(dspSeverity!=5))|| ((previosSev!= -1)&&(dspSeverity!= previosSev))){
								String eventMessage = "Operational Status :: "+se6120OperStatus;
								SMICommonUtil.generateStatusEvent(dspSeverity,eventMessage,source,entity,"RAID");
							}

							// This enumeration only decides which message is logged; the drive
							// data itself comes from the cached instance list fetched just below.
							Enumeration se6120DiskEn = client.enumerateInstances(new CIMObjectPath("SunStorEdge_6120DiskDrive"),true,false);
			                if (se6120DiskEn == null || !se6120DiskEn.hasMoreElements())
                        	{
		                        out.warning("No instances available for SunStorEdge_6120DiskDrive");
                        	}
							else
							{
								out.fine("Enumerating instances for SunStorEdge_6120DiskDrive "+se6120DiskEn);
							}

							// The list is fetched only while it is empty, so a result fetched for
							// an earlier cluster is reused here.
							if (se6120DrivesList.isEmpty() || se6120DrivesList.size()==0) {
								se6120DrivesList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_6120DiskDrive");
							}

							if (!se6120DrivesList.isEmpty() && se6120DrivesList.size() > 0) {
								out.info("Instances available for SunStorEdge_6120DiskDrive");

								ArrayList diskList = new ArrayList();
								try {

			                        // Keeps drives whose SystemName equals the cluster name,
			                        // matched in its quoted form "name" as the values are stored,
			                        // and returns one Properties object per drive holding
			                        // SystemName, DeviceID and ElementName.
			                        ArrayList se6120DrivePropsList =SMIArrayUtil.getStringValuePropsList(se6120DrivesList,new String[]{"SystemName"},new String[]{"\""+clusterName+"\""},new String[]{"SystemName","DeviceID","ElementName"});
                			        // Each drive is wrapped in its own try, so an exception on one
                			        // drive is logged and the loop goes on to the next.
                			        for(int driveCnt=0;driveCnt<se6120DrivePropsList.size();driveCnt++)
			                        {
                        			    try
			                            {
                			                Properties se6120DriveProps = (Properties) se6120DrivePropsList.get(driveCnt);
                        			        if(se6120DriveProps != null && !se6120DriveProps.isEmpty())
			                                {
									 	        out.fine("StorEdge se6120DriveProps "+se6120DriveProps);
			           							// DeviceID and ElementName default to NotAvailable;
			           							// the DeviceID also keys the extent and package
			           							// lookups and forms the disk MO name.
			           							String se6120DriveId = SMIArrayUtil.getStringValue(se6120DriveProps,"DeviceID","NotAvailable").replaceAll("\"","");
                   							    String se6120DriveEltName = SMIArrayUtil.getStringValue(se6120DriveProps,"ElementName","NotAvailable").replaceAll("\"","");
                   								 
							   					// These defaults are stored for a drive that has no
							   					// matching extent: size 0 and status OK.
							   					double se6120DriveSizeInGB = 0;
												String se6120DriveStatus = "OK";

												// Pool and extent fields stay "Not Available" unless
												// OtherIdentifyingInfo splits into exactly five
												// parts.
												String drive_PoolId = "Not Available";
												String drive_PoolName = "Not Available";
												String drive_ext_state = "Not Available";
												String drive_ext_role = "Not Available";
												String drive_ext_sub = "Not Available";

												// The extent list is loaded lazily and shared by
												// every drive of every matched cluster.
												if (se6120StorageExtentList.isEmpty() || se6120StorageExtentList.size()==0) {
				                							se6120StorageExtentList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_6120StorageExtent");
			                				            }
				                						if (!se6120StorageExtentList.isEmpty() && se6120StorageExtentList.size() > 0) {
				                						out.info("Instances available for SunStorEdge_6120StorageExtent");
													// An extent is matched on both SystemName (the
													// cluster) and DeviceID (the drive), each compared
													// in quoted form, and only the first match is used.
													ArrayList se6120StorExtList =SMIArrayUtil.getStringValuePropsList(se6120StorageExtentList,new String[]{"SystemName","DeviceID"},new String[]{"\""+clusterName+"\"","\""+se6120DriveId+"\""},new String[] {"BlockSize","NumberOfBlocks","OperationalStatus","OtherIdentifyingInfo","IdentifyingDescriptions"});
                             							    out.fine("6120StorageExt props list "+se6120StorExtList);

			                                    			if(se6120StorExtList != null && se6120StorExtList.size() > 0)
            			                        			{
			                                    			    Properties se6120ExtProps = (Properties) se6120StorExtList.get(0);
			                                    			    if(se6120ExtProps != null && !se6120ExtProps.isEmpty())
            			                        			    {
																out.fine("StorEdge se6120ExtProps "+se6120ExtProps);

			                                    			        // The defaults, block size 1 and block count 0, give
			                                    			        // a size of 0 when the counts are missing.
			                                    			        String blockSize = SMIArrayUtil.getStringValue(se6120ExtProps,"BlockSize","1"); 
			                                    			        String noOfBlocks = SMIArrayUtil.getStringValue(se6120ExtProps,"NumberOfBlocks","0");
			                                    			        // Capacity is the block count times the block size
			                                    			        // converted to GB; for example 286749488 blocks of
			                                    			        // 512 bytes is about 146.8 GB in decimal units, with
			                                    			        // the exact divisor left to convertBytesIntoGB.
			                                    			        se6120DriveSizeInGB= SMICommonUtil.convertBytesIntoGB(noOfBlocks,blockSize);
  			                          		                    String opStatus = SMIArrayUtil.getStringValue(se6120ExtProps,"OperationalStatus","2");
                  			     									se6120DriveStatus = SMIArrayUtil.getOperStatus(opStatus);

  					                            	                String identityInfo = SMIArrayUtil.getStringValue(se6120ExtProps,"OtherIdentifyingInfo","NotAvailable");
							                                        SMIArrayUtil.getStringValue(se6120ExtProps,"IdentifyingDescriptions","NotAvailable");

																	// OtherIdentifyingInfo is read as one
																	// comma-separated string; the field order assumed
																	// below is pool id, pool name, state, role and sub.
																	String tempOtherId[] = identityInfo.split(",");

																	// Any other number of fields leaves all five values
																	// at "Not Available" instead of risking misaligned
																	// fields.
																	if (tempOtherId.length == 5) {
																		drive_PoolId = tempOtherId[0].replaceAll("\"","").trim();
																		drive_PoolName = tempOtherId[1].replaceAll("\"","").trim();
																		drive_ext_state = tempOtherId[2].replaceAll("\"","").trim();
																		drive_ext_role = tempOtherId[3].replaceAll("\"","").trim();
																		drive_ext_sub = tempOtherId[4].replaceAll("\"","").trim();
																	}

			                                    			    }
            			                        			}
				                						}
								                	else
				                					{
											        	out.warning("No instances available for SunStorEdge_6120StorageExtent");
     								                }
						 		 					String se6120DriveModel = "Not Available";
                   									String se6120DriveManufacturer = "Not Available";
    						    					String se6120DriveVersion = "Not Available";
                   									String se6120DriveSlNo = "Not Available";

				                				// The package list is cached in the variable
				                				// declared before the cluster loop, so it is fetched
				                				// at most once per call.
				                				if (se6120PhysicalPackageList.isEmpty() || se6120PhysicalPackageList.size()==0) {
				                					se6120PhysicalPackageList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_6120PhysicalPackage");
			                				    }
				                				if (!se6120PhysicalPackageList.isEmpty() && se6120PhysicalPackageList.size() > 0)
		                            		    {
    				                        		out.info("Instances available for  SunStorEdge_6120PhysicalPackage");

			                            			// A drive's package is the one whose Tag equals the
			                            			// drive DeviceID and whose ElementName equals the
			                            			// drive ElementName, both compared in quoted form.
			                            			ArrayList se6120DrivePackageList =SMIArrayUtil.getStringValuePropsList(se6120PhysicalPackageList,new String[]{"Tag","ElementName"},new String[]{"\""+se6120DriveId+"\"","\""+se6120DriveEltName+"\""},new String[] {"Manufacturer","Model","SerialNumber","Version"});

			                	        			if(se6120DrivePackageList != null && se6120DrivePackageList.size() > 0)
				                        			{
								                        // Only the first matching package supplies
								                        // manufacturer, model, serial number and version; if
								                        // there is none these stay "Not Available".
								                        Properties se6120DrivePackageProps = (Properties) se6120DrivePackageList.get(0);
  				                                		if(se6120DrivePackageProps != null && !se6120DrivePackageProps.isEmpty())
  					                                	{
				 			 				               		out.fine("StorEdge se6120DrivePackageProps "+se6120DrivePackageProps);
    				                                    		se6120DriveModel =  SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Model","Not Available");
  						                                    se6120DriveManufacturer =  SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Manufacturer","Not Available");
						                                    se6120DriveVersion =  SMIArrayUtil.getStringValue(se6120DrivePackageProps,"Version","Not Available");
    				                                		se6120DriveSlNo =  SMIArrayUtil.getStringValue(se6120DrivePackageProps,"SerialNumber","Not Available");
  					                                	}
			                                	    }
		                            			}
               						            else
                        		            	{
   	    		            							out.warning("No instances available for SunStorEdge_6120PhysicalPackage");
            			            	        }

											Properties diskProps = new Properties();

											// Disk MO names combine the array device id and the
											// drive id, for example device 42 and drive u1d01 give
											// 42_DISK_u1d01.
											String diskMOName = deviceId+"_DISK_"+se6120DriveId;
											out.info("[ StorEdge6120Modeller - modelData ] Disk MO Name = "+diskMOName);

											diskProps.put("MO_NAME",diskMOName);
											diskProps.put("MO_DISPLAY_NAME",se6120DriveEltName);
											diskProps.put("MO_TYPE", "DISK");
											diskProps.put("MO_IS_CONTAINER",  "false");
											// Model id "29" must agree with the model id passed to
											// updateDiskDrives below.
											diskProps.put("MO_MODEL_ID", "29");
											diskProps.put("MANUFACTURER", se6120DriveManufacturer);
											diskProps.put("MODEL", se6120DriveModel);
											diskProps.put("FIRMWARE_VERSION", se6120DriveVersion);
											diskProps.put("SERIAL_NUMBER",se6120DriveSlNo);
											// PARENT_ID holds the Long device id and RAW_CAPACITY
											// a double, so not every value in this Properties is a
											// String.
											diskProps.put("PARENT_ID", deviceId);
											diskProps.put("ASSOCIATED_POOL", drive_PoolId); 
											// RAW_CAPACITY is 0 when no extent matched this drive.
											diskProps.put("RAW_CAPACITY", se6120DriveSizeInGB);
											diskProps.put("HEALTH_STATE", se6120DriveStatus);

											// Drives are gathered first and written in one call
											// after the loop, so a drive that failed above is
											// simply missing from the batch.
											diskList.add(diskProps);
			        				    }
                					else
			              	    		{
            			                	out.info("Empty Property for 6120 Drives...");
									    }
								 	 }
 								 	catch(Exception ex)
    								{
        			        	    	// Logged and skipped so the remaining drives still reach
        			        	    	// updateDiskDrives.
        			        	    	out.warning("Exception while processing 6120 drive "+ex.getMessage());
        								out.throwing("StorEdge6120Modeller", "modelData", ex);
    								}
								}
								try {
										// Writes the whole collected drive list for this array,
										// under model id 29, in one call.
										SANDiskUtil.updateDiskDrives("29",deviceId,diskList);
								}
								catch (Exception e) {
									out.warning("[ HPEVASMIStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = " + e.getMessage());
									e.printStackTrace();
								}
                			}
					 		catch (Exception driveEx) {
                				// Failures outside the per-drive handling, such as the drive
                				// filtering, are logged and do not stop the volume, pool and
                				// controller polls that follow.
                				out.warning("Exception occurs while adding SunStorEdge_6120DiskDrive");
                			}
				    	} 
				    	else
				    	{
       				     out.warning("No instances available for SunStorEdge_6120DiskDrive");
	           	 		}

						// Volumes are read straight from this enumeration rather than from a
						// cached list, so a fresh query runs for each matched cluster.
						Enumeration se6120VolEn = client.enumerateInstances(new CIMObjectPath("SunStorEdge_6120StorageVolume"),true,false);
                        if (se6120VolEn == null || !se6120VolEn.hasMoreElements())
                        {
                                out.warning("No instances available for SunStorEdge_6120StorageVolume");
                        }
                        else
                        {
                                out.fine("Enumerating instances for SunStorEdge_6120StorageVolume "+se6120VolEn);
                        }

			      		// Volume ids and their instances are added in pairs, so the two lists stay
			      		// index-aligned for updateStorageVolume.
			      		ArrayList se6120VolLatestList = new ArrayList();
			      		ArrayList se6120VolInstList = new ArrayList();

						while (se6120VolEn.hasMoreElements())
                        {
							CIMInstance volInst = (CIMInstance)se6120VolEn.nextElement();	
                            CIMProperty volIdProp = volInst.getProperty("DeviceID");
                            if(volIdProp != null && volIdProp.getValue() != null && !volIdProp.getValue().isNull())
                            {
                                String volId = volIdProp.getValue().toString();

				   				CIMProperty volSysNameProp = volInst.getProperty("SystemName");
                                if(volSysNameProp != null && !volSysNameProp.getValue().isNull())
                                {
                           			String volSysName = volSysNameProp.getValue().toString().replaceAll("\"","");
									// Volume SystemName is matched by prefix on the cluster
									// Caption, unlike the exact match used for pools and
									// controllers.
									if (volSysName.startsWith(systemNameValue)) {
										se6120VolLatestList.add(volId.replaceAll("\"",""));
										se6120VolInstList.add(volInst);
				    				}
								}
							}
						}

						// updateStorageVolume is skipped when no volume matched, so stored volumes
						// are left untouched in that case.
						if (se6120VolLatestList.isEmpty()) 
						{
							out.warning("6120 Volume List Empty");
						}
						else 
						{
							StorEdge6120Util.updateStorageVolume(client, systemNameValue, se6120VolLatestList, deviceId,se6120VolInstList);
						}

						// Storage Pool Status POLL
						Enumeration storagepoolen = client.enumerateInstances(new CIMObjectPath("SunStorEdge_6120StoragePool"),true,false);
                        if (storagepoolen == null || !storagepoolen.hasMoreElements())
                        {
                                out.warning("No Instances For :: SunStorEdge_6120StoragePool");
                        }
						else 
						{
							out.fine("Enumerating Instance For SunStorEdge_6120StoragePool " + storagepoolen);
						}
						// Pool ids and pool instances are kept in matching order, in the same
						// paired way as the volume lists.
						ArrayList storagePoolLatestList = new ArrayList();
						ArrayList storagePoolInstList = new ArrayList();
		                while (storagepoolen.hasMoreElements()) 
                		{
        		            CIMInstance storagePoolInst = (CIMInstance)storagepoolen.nextElement();
								
					   		CIMProperty poolIdProp = storagePoolInst.getProperty("PoolID");
			                if(poolIdProp != null && poolIdProp.getValue() != null && !poolIdProp.getValue().isNull())
             				{
			                	String poolId = poolIdProp.getValue().toString();

								CIMProperty storagePoolSysNameProp = storagePoolInst.getProperty("SystemName");
             	                if(storagePoolSysNameProp != null && !storagePoolSysNameProp.getValue().isNull())
                         		{
 	    		               		String storagePoolSystemName = storagePoolSysNameProp.getValue().toString().replaceAll("\"","");
									// Pools belong to this array only when their SystemName equals
									// the cluster Caption exactly.
									if (storagePoolSystemName != null && storagePoolSystemName.equals(systemNameValue)) {
										storagePoolLatestList.add(poolId.replaceAll("\"",""));
										storagePoolInstList.add(storagePoolInst);
			                    	}
							   	}
							}
						}

			            // As with volumes, an empty match skips updateStoragePool instead of
			            // calling it with empty lists.
			            if (storagePoolLatestList.isEmpty()) 
						{
							out.warning("Storage Pool List Empty ");
						}
                		else 
		                {
				            StorEdge6120Util.updateStoragePool(client, systemNameValue, storagePoolLatestList, deviceId,storagePoolInstList);
	                	}

					 	// Controllers are tied to the array by ElementName rather than SystemName.
					 	Enumeration ctlren = client.enumerateInstances(new CIMObjectPath("SunStorEdge_6120ControllerSystem"),true,false);
             		    if (ctlren == null || !ctlren.hasMoreElements())
                        {
                                out.warning("No Instances found for Array Controller ");
                        }
                        else 
						{
                            out.fine("Instances for Controller found :: Proceeding with Status Poll "+ctlren);
                        }

                        // Each controller that matches updates its status, raises an event when
                        // needed and updates its StorEdge6120Controller row.
                        while(ctlren.hasMoreElements())
                        {
                            CIMInstance ctlrInst = (CIMInstance)ctlren.nextElement();
                            CIMProperty ctlrEltNameProp = ctlrInst.getProperty("ElementName");
                            if(ctlrEltNameProp != null && !ctlrEltNameProp.getValue().isNull())
                            {
                                String ctlrEltName = ctlrEltNameProp.getValue().toString().replaceAll("\"","");
                                out.fine("Controller Serial Number "+ctlrEltName);					

								// A controller belongs to this array only when its ElementName
								// equals the cluster Caption.
								if (ctlrEltName.equals(systemNameValue)) {
                                    CIMProperty ctlrNameProp = ctlrInst.getProperty("Name");
                                    String ctlrName = ctlrNameProp.getValue().toString().replaceAll("\"","");

					                // Controller MO names append _CTLR_ and the controller Name to
					                // the array MO name, for example ARRAY1_CTLR_ctlr0.
					                String ctlrMOName = moName+"_CTLR_"+ctlrName;
                                    // The value "OK" stays when OperationalStatus is absent; it is
                                    // then written as STATUS below, but no status update or event
                                    // is made.
                                    String ctlrOperationalStatus = "OK";
                                    CIMProperty ctlroperStatusProp = ctlrInst.getProperty("OperationalStatus");
                                    if(ctlroperStatusProp != null && ctlroperStatusProp.getValue() != null && !ctlroperStatusProp.getValue().isNull() ) {
                                        String ctlrOperStatusIndex = ctlroperStatusProp.getValue().toString();
                                        ctlrOperationalStatus = SMIArrayUtil.getOperStatus(ctlrOperStatusIndex);
				
   									    // The controller's device id is looked up from its MO name
   									    // and used to store the mapped status.
   									    Long ctlrDeviceID = SANDBUtil.getDeviceIdFromMOName(ctlrMOName);
					                    SMIArrayUtil.updateControllerStatus(ctlrDeviceID,ctlrOperationalStatus);
	
                    					String ctlrSource = ctlrMOName;
                    					String ctlrEntity = ctlrSource+"_STATE";
                    					int ctlrOldSeverity = SANDBUtil.getOldSeverity(ctlrSource,ctlrEntity);
                    					int ctlrCurSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
                    
                    					// This uses the same event rule as the cluster: raise on
                    					// the first poll unless the severity is 5, and afterwards
                    					// only when the severity changes.
                    					if(((ctlrOldSeverity == -1)&&(ctlrCurSeverity!=5))|| ((ctlrOldSeverity!= -1)&&(ctlrCurSeverity!= ctlrOldSeverity))) {
                        					String ctlrEventMessage = "Controller Operational Status :: "+ctlrOperationalStatus;
	                        				SMICommonUtil.generateStatusEvent(ctlrCurSeverity,ctlrEventMessage,ctlrSource,ctlrEntity,"RAIDController");
					                    }
                                    }
									// The table row is refreshed only when Roles is present, and
									// STATUS_DESCR defaults to NotAvailable.
									CIMProperty cntlrRoleProp = ctlrInst.getProperty("Roles");
                                    if(cntlrRoleProp != null && cntlrRoleProp.getValue() != null && !cntlrRoleProp.getValue().isNull()) {
                                        String role = cntlrRoleProp.getValue().toString().replaceAll("\"","");
                    					String statusDescr = "NotAvailable";
                    					CIMProperty statusDescrProp = ctlrInst.getProperty("StatusDescriptions");
                    					if(statusDescrProp != null && statusDescrProp.getValue() != null && !statusDescrProp.getValue().isNull()) {
                            					statusDescr = statusDescrProp.getValue().toString().replaceAll("\"","");
                									}
                        
	                            					 Long contlrDeviceID = SANDBUtil.getDeviceIdFromMOName(ctlrMOName);
        		                    				 // The row key pairs the array device id with the
        		                    				 // controller device id.
        		                    				 Hashtable keyCols = new Hashtable();
									 				 keyCols.put("RAID_DEVICE_ID",deviceId);
                            						 keyCols.put("CONTLR_DEVICE_ID", contlrDeviceID);
                             						 // The three columns are written by separate calls,
                             						 // so a failure part-way leaves the row partly
                             						 // updated.
                             						 SANDBUtil.updateCellValueBasedOnDeviceId(keyCols,"StorEdge6120Controller","ROLES",role);
                             						 SANDBUtil.updateCellValueBasedOnDeviceId(keyCols,"StorEdge6120Controller","STATUS_DESCR",statusDescr);
			    		                             SANDBUtil.updateCellValueBasedOnDeviceId(keyCols,"StorEdge6120Controller","STATUS",ctlrOperationalStatus);
                            	    			   }
		                                    }
									            else
            	                			            out.fine("Controller Parent doesn't match System Name , System Name "+systemNameValue+" Controller EltName "+ctlrEltName);
		                            	        }
            		                }

                             	   }
							
								else
								  out.warning("ClusterName is Null: Processing terminated ");
								}
                                else
                                  out.warning("Name Property Null : Status poll not done.");
					
							} 
                }
		} catch (Exception ex) { 
			// Covers connection failures and anything not caught inside the loop; the error is
			// only logged, so the caller gets no exception.
			out.warning("Exception while status_polling " + ex.getMessage());
			out.throwing("StorEdge6120StatusPoller", "updateRaidStatus", ex);
			ex.printStackTrace();
		} finally {
			// The client is null only if the failure happened before it was created, for example
			// while building the URI.
			if (client != null) {
				try {
					client.close();
				} catch (Exception closeEx) {
					out.warning("Exception while closing CIM client " + closeEx.getMessage());
				}
			}
		}
    }

}
