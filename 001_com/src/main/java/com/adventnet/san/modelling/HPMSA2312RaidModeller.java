/*
 * Discovers one or more storage arrays through a CIM/WBEM connection and records them as topology
 * managed objects and persisted DataObject rows. modelData builds the namespace URL and
 * credentials from moProps and gets the model's class-name map from
 * HPMSA2312Util.getModelSmiProps. It then walks each top-level computer system and, for each array
 * not yet in the topology, writes its container object followed by product, tech-support,
 * capacity, disk, pool, volume, fan, power-supply and controller rows. getRaidCapacity and
 * convertCapacityToNextLevel turn byte counts into terabyte figures, and modelCtlrPorts adds one
 * object and row set per controller port. The only state kept between calls is errorMessage, which
 * a license failure sets and getErrorMessage reads; the client is closed in a finally block on
 * every exit.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.utils.HPMSA2312Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class HPMSA2312RaidModeller implements SANDeviceModeller
{
	
	/**
	 * Stays empty until a disk add throws LicenseException, then holds a message key for
	 * getErrorMessage. Nothing shown resets it, so a reused instance keeps the last key.
	 */
	private String errorMessage = "";
	/**
	 * A single static logger shared by all instances; progress, warnings and whole CIM instances
	 * are written to it.
	 */
	public static Logger out = Logger.getLogger("com.adventnet.san.modelling.HPMSA2312RaidModeller");
	
	/**
	 * Returns false when no class-name map exists for smiModelName, when the server has no
	 * top-level systems, when the disk license limit is hit, or when any exception reaches the
	 * outer catch; otherwise true, even if every array was skipped. Each array is written in a
	 * fixed order: topology object first, then the RAID DataObject, whose generated id the disk
	 * rows need, and then the dependent rows.
	 */
	@Override
	public boolean modelData(Properties moProps,TopoAPI topoApi)
	{
		// All connection settings come from moProps. A missing ssl value makes the
		// equalsIgnoreCase call below throw, and the outer catch turns that into a false return.
		String title = moProps.getProperty("name");
		String smiServerIP = moProps.getProperty("ipAddress");		
		String modelId     = moProps.getProperty("modelId");
		String smiModelName = moProps.getProperty("smiModelName");
		String smiModelDescr = moProps.getProperty("smiModelDescr");
		String smiUserName = moProps.getProperty("smiusername");
		String smiPassword = moProps.getProperty("smipassword");
		String namespace = moProps.getProperty("NameSpace");
		String port = moProps.getProperty("port");
		String ssl = moProps.getProperty("ssl"); 
		
		CIMClient client = null;
		try
		{
			// Any ssl value other than "Disabled" (case ignored) selects https.
			String protocol = "https";
			if(ssl.equalsIgnoreCase("Disabled"))
			{
				protocol = "http";
			}
			String nameSpace = protocol+"://"+smiServerIP+":"+port+"/"+namespace;
			CIMNameSpace ns = new CIMNameSpace(nameSpace);
			
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			
			out.info("CIMNameSpace : "+ns);
			
			// Only the user name is logged; the password is masked.
			out.fine("[HPMSA2312RaidModeller] Credentials : "+smiUserName +" :; ********");
			UserPrincipal principal = new UserPrincipal(smiUserName);
    		PasswordCredential credential = new PasswordCredential(smiPassword);
    		
			client = new CIMClient(ns,principal,credential);
			
			// smiProps maps logical keys such as DHS_TopComputerSystem to the class names this
			// model uses. A key missing from it makes the later toString call throw, which aborts
			// the whole run through the outer catch.
			Properties smiProps = HPMSA2312Util.getModelSmiProps(smiModelName);
			if(smiProps == null)
			{
				out.warning("SMI Props not available for smiModelName : "+smiModelName);
				return false;
			}
			
			// Each instance returned here is handled as one array. An empty result ends modelling
			// with false.
			Enumeration en = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_TopComputerSystem").toString()), true,false);
			if(en == null || (!en.hasMoreElements()))
			{
				out.warning("No Instances available for : "+smiProps.get("DHS_TopComputerSystem").toString() + ": Modelling Terminated");
				return false;
			}
			
			while(en.hasMoreElements())
			{
				CIMInstance arrayInst = (CIMInstance)en.nextElement();		
				CIMObjectPath arrayCOP = arrayInst.getObjectPath();
				// printStatisticalData only writes to the log; nothing it reads is stored.
				printStatisticalData(client,arrayCOP,"Array");
				// Limits statistics logging to the first element of each later collection. Each
				// section sets it back to true before its loop.
				boolean statsFlag = true;
				
				out.info("RRAY INSTANCE "+arrayInst);
				
				CIMProperty arNameProp = arrayInst.getProperty("ElementName");
				String arrayName = null;
				// An array without an ElementName value gets no rows and is skipped through the
				// else branch.
				if(arNameProp != null && !arNameProp.getValue().isNull())
				{
					// Quote characters are stripped because the name becomes the topology key and
					// a prefix of every child object name.
					arrayName = arNameProp.getValue().toString().replaceAll("\"","");
					// Returns one string per requested property, in request order. The code treats
					// "Not Available" as the marker for a missing value.
					String[] comPropVal = HPMSA2312Util.getPropertyValues(arrayInst,new String[]{"PrimaryOwnerName","PrimaryOwnerContact","NumberOfDrives","SuperCAPAStatus","SuperCAPBStatus","Name"});
					// The OtherIdentifyingInfo values are kept only as a fallback for the product
					// row in case the package association yields nothing.
					Vector arrayOtherInfo = SMICommonUtil.getVectorValue(arrayInst,"OtherIdentifyingInfo");
					boolean isRaidProductInfoAdded = false;
					
					String arrayOwnerName = comPropVal[0];
					String arrayOwnerContact = comPropVal[1];
					String arrayNoOfDrives = comPropVal[2];
					String arrayCAPAStatus = "Not Available";
					String arrayCAPBStatus = "Not Available";
					// Battery state is translated only when the property is present; otherwise the
					// "Not Available" default stays.
					if(!comPropVal[3].equalsIgnoreCase("Not Available"))
						arrayCAPAStatus = HPMSA2312Util.getBatteryState(comPropVal[3]);
					if(!comPropVal[4].equalsIgnoreCase("Not Available"))	
						arrayCAPBStatus = HPMSA2312Util.getBatteryState(comPropVal[4]);
					
					
					// The array's Name. Volumes, fans and power supplies are enumerated across the
					// whole server, so their SystemName is compared with this value to keep only
					// the ones belonging to this array.
					String arrayID = comPropVal[5];

					out.info("Array Name : "+arrayName);
					out.info("Array Owner Name :"+arrayOwnerName);
					out.info("Array Owner Contact :"+arrayOwnerContact);
					out.info("Array NoOfDrives :"+arrayNoOfDrives);
					out.info("Array CAPAStatus :"+arrayCAPAStatus);
					out.info("Array CAPBStatus :"+arrayCAPBStatus);
					out.info("Array ID :"+arrayID);
					
					/*********model a topology object to be polled by the status poller*************/
						if(topoApi.isManagedObjectPresent(arrayName))
						{
							// An existing object with this name means the array is already
							// modelled. Everything for it, including disks and controllers, is
							// skipped.
							out.warning("RAID MO already present. Discard Re-Modelling : "+arrayName);
							continue;
						}
						// This is the only object created here with status polling enabled. The
						// connection settings and the poller class named by statusPoller are
						// stored on it as user properties.
						ManagedObject parentMO = new ManagedObject();
						parentMO.setName(arrayName);			
						parentMO.setType("RAID");
						parentMO.setIsContainer(true);	
						parentMO.setUserProperty("modelId",moProps.getProperty("modelId"));
						parentMO.setTester("usertest");
						parentMO.setUClass(moProps.getProperty("statusPoller"));
						parentMO.setUserProperty("smiServerIP",smiServerIP);
						parentMO.setUserProperty("smiusername",smiUserName);
						parentMO.setUserProperty("smipassword",smiPassword);
						parentMO.setUserProperty("namespace",namespace);
						parentMO.setUserProperty("smiModelName",smiModelName);
						parentMO.setUserProperty("port",port);
						parentMO.setUserProperty("ssl",ssl);	
						// pollInterval must parse as an int. A NumberFormatException here occurs
						// before addObject and ends the run with false.
						parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval") ) );
						parentMO.setStatusPollEnabled(true);		
						topoApi.addObject(parentMO);
						out.info("TOPOAPI added");

						try {
							// A failure in site mapping is only printed, and modelling of the
							// array continues.
							if (com.adventnet.san.it360integ.IT360EditionUtil.isSPEdition()) {
								out.info("Sending the object site mapping details from HPMSA2312RaidModeller model class for -> "+arrayName);
								com.adventnet.san.it360integ.IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}

						// Changes the caller's moProps in place. With several arrays, the last
						// array modelled wins.
						moProps.setProperty("parentMObj", arrayName);
						
					/************** model the Raid Dataobjects ******************/
						DataObject raidSanObject = DataAccess.constructDataObject();
						// The returned id is a UniqueValueHolder (see the cast further down) that
						// every later row for this array references. Its Long value can be read
						// only after DataAccess.add has stored the object.
						Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,arrayName,"NULL","Not Available",System.currentTimeMillis()+"");
						out.info("RaidDeviceID ::"+raidDeviceId);
						
						// Gets the array's physical package through the system-packaging
						// association. Each package found adds its own product row.
						Enumeration productInfoEN = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_SystemPackaging").toString(),smiProps.get("CIM_PhysicalPackage").toString(),"Dependent","Antecedent",false,false,null);
						if(productInfoEN != null)
						{
							String arrayManufacturer = "Not Available";
							String arrayModel = "Not Available";
							String arraySerialNumber = "Not Available";
							
							while(productInfoEN.hasMoreElements())
							{
								CIMInstance productInfoIN = (CIMInstance)productInfoEN.nextElement();
								String[] productInfVal = HPMSA2312Util.getPropertyValues(productInfoIN,new String[]{"Manufacturer","Model","SerialNumber"});
								arrayManufacturer = productInfVal[0];
								arrayModel = productInfVal[1];
								arraySerialNumber = productInfVal[2];
								out.info("Array Manufacturer"+arrayManufacturer);
								out.info("Array Model"+arrayModel);
								out.info("Array Serial Number"+arraySerialNumber);
								
								SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,arrayManufacturer,arrayModel,arrayManufacturer,"Not Available","Not Available",arraySerialNumber);
								out.info("ProductInfo Row Added");
								
								isRaidProductInfoAdded = true;
							}
						}
						else 
						{
							out.warning("No Instances for CIM_Chassis");
							isRaidProductInfoAdded = false;
						}
						
						// Fallback when no package row was written. With more than two identifying
						// entries, entry 0 fills both manufacturer slots, entry 1 the model slot
						// and entry 2 the fourth slot. Otherwise every slot gets "Not Available".
						if(!isRaidProductInfoAdded)
						{
							if(arrayOtherInfo.size() >2)
							{
								SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, arrayOtherInfo.get(0).toString(), arrayOtherInfo.get(1).toString(), arrayOtherInfo.get(0).toString(), arrayOtherInfo.get(2).toString(), "Not Available", 
										"Not Available");

							}
							else
							{
								SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available", 
										"Not Available");
							}
						}

						SANDBUtil.addTechSupportInfoRow(raidSanObject,raidDeviceId,arrayOwnerName,arrayOwnerContact,"Not Available","Not Available","Not Available");
						out.info("TechSupportInfo Row Added");
						
						// This enumeration and the next one are used up inside getRaidCapacity.
						// That is why pools and disks are fetched again further down.
						Enumeration raidConfiguredCapacity = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_HostedStoragePool").toString(),smiProps.get("CIM_StoragePool").toString(),"GroupComponent","PartComponent",false,false,null);
						
						Enumeration raidRawCapacity = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_SystemDevice").toString(),smiProps.get("CIM_DiskDrive").toString(),"GroupComponent","PartComponent",false,false,null);
						
						Double[] raidCapacity = getRaidCapacity(raidConfiguredCapacity,raidRawCapacity,client,smiProps);
						
						// Only the total capacity is passed as a string with " TB" appended;
						// configured, used and free are passed as Double terabyte values.
						SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"FC","Not Available",arrayNoOfDrives,raidCapacity[0]+" TB",raidCapacity[1],raidCapacity[2],raidCapacity[3]);
						out.info("Raid Row Added");

						try
						{
							 // A failure here is only logged and modelling goes on, so the rows
							 // added later still point at this id.
							 DataAccess.add(raidSanObject);
						}
						catch (Exception e)
						{
							out.warning("[ HPMSA2312RaidModeller ] Exception while adding RAID DataObject. Message = "+e.getMessage());
							e.printStackTrace();
						}
						
						Long raidDeviceIdInLong = null;
						try
						{
							// Reads the generated key after the add. If the add failed or the
							// value is not a Long, this stays null and disk names come out as
							// "DISK_null_<id>".
							raidDeviceIdInLong = (Long)((com.adventnet.persistence.internal.UniqueValueHolder)raidDeviceId).getValue();
						}
						catch (Exception e)
						{
							out.warning("[ HPMSA2312RaidModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
							e.printStackTrace();
						}
						
						out.info ("[ HPMSA2312RaidModeller ] Raid Device ID in Long = "+raidDeviceIdInLong);
						boolean isStExtentAssociator = false;
						Enumeration storageExtentEN = null;
						try
						{
							// All disks of the array go into one DataObject, which is added once
							// after the loop.
							Enumeration diskDriveEN = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_SystemDevice").toString(),smiProps.get("CIM_DiskDrive").toString(),"GroupComponent","PartComponent",false,false,null);
							if(diskDriveEN != null)
							{
								DataObject diskDriveDataObject = DataAccess.constructDataObject();
								while(diskDriveEN.hasMoreElements())
								{
									CIMInstance diskDriveIN = (CIMInstance)diskDriveEN.nextElement();
									CIMObjectPath diskDriveCOP = diskDriveIN.getObjectPath();
									
									if(statsFlag)
									{
										printStatisticalData(client,diskDriveCOP,"DiskDrive");
										statsFlag = false;
									}
									
									
									// These three stay empty strings; no disk property fills them.
									String diskDriveModel = "";
									String diskDriveManufacturer = "";
									String diskDriveSerialNumber = "";								
									
									String[] diskDriveVal = HPMSA2312Util.getPropertyValues(diskDriveIN,new String[]{"OperationalStatus","Type","DeviceID"});
									String diskDriveState = diskDriveVal[0];
									String diskDriveType = diskDriveVal[1];
									String diskDriveID = diskDriveVal[2];
									
									try
									{
										// The variable is declared outside the disk loop. If this
										// call throws for a disk after an earlier disk succeeded,
										// the earlier enumeration is reused; it is already used
										// up, so that disk's totals stay zero.
										storageExtentEN = SMICommonUtil.getAssociatedInstances(client,diskDriveCOP,smiProps.get("CIM_MediaPresent").toString(),smiProps.get("CIM_StorageExtent").toString(),"Antecedent","Dependent",false,false,null);
									}
									catch (Exception e)
									{
										out.warning("Exception while trying to get storageExtentEN Enumeration");
										e.printStackTrace();
									}
									
									double diskTotalSpace = 0.0;
									double diskFreeSpace = 0.0;
									double diskUsedSpace = 0.0;									
									if(storageExtentEN != null)
									{
										while(storageExtentEN.hasMoreElements())
										{
											CIMInstance storageExtentIN = (CIMInstance)storageExtentEN.nextElement();
											String[] storageExtVal = HPMSA2312Util.getPropertyValuesForExtent(storageExtentIN,new String[]{"BlockSize","NumberOfBlocks","ConsumableBlocks"});
											// Summed over every extent on the disk. Example:
											// BlockSize 512, NumberOfBlocks 1,000,000 and
											// ConsumableBlocks 200,000 give a total of 512,000,000
											// bytes, free 102,400,000 and used 409,600,000.
											diskTotalSpace = diskTotalSpace + ((new Double(storageExtVal[0])) * (new Double(storageExtVal[1]))) ;
											diskFreeSpace = diskFreeSpace + ((new Double(storageExtVal[0])) * (new Double(storageExtVal[2]))) ;
											diskUsedSpace = diskTotalSpace - diskFreeSpace;
											isStExtentAssociator = true;
										}										
									}
									else
									{
										out.warning("No Instance for CIM_StorageExtent");									
									}
									
									out.info("Array diskDriveID"+diskDriveID);
									out.info("Array diskDriveModel"+diskDriveModel);
									out.info("Array diskDriveManufacturer"+diskDriveManufacturer);
									out.info("Array diskDriveSerialNumber"+diskDriveSerialNumber);
									out.info("Array diskDriveType"+diskDriveType);
									out.info("Array diskDriveState"+diskDriveState);
									
									Properties diskProps = new Properties();
									// Example: a RAID id of 42 and DeviceID "D1" give
									// "DISK_42_D1". The display name is the bare DeviceID.
									String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+diskDriveID; 
									out.info("[ HPMSA2312RaidModeller - modelData ] Disk MO Name = "+diskMOName);
									diskProps.put("MO_PARENT_NAME",arrayName);
									diskProps.put("MO_NAME",diskMOName);
									diskProps.put("MO_DISPLAY_NAME",diskDriveID);
									diskProps.put("MO_TYPE","DISK");
									diskProps.put("MO_IS_CONTAINER","false");
									diskProps.put("MO_MODEL_ID",modelId);																		
									diskProps.put("MANUFACTURER",diskDriveManufacturer);
									diskProps.put("MODEL",diskDriveModel);
									diskProps.put("SERIAL_NUMBER",diskDriveSerialNumber);
									diskProps.put("PARENT_ID",raidDeviceIdInLong);
									diskProps.put("DISK_TYPE",diskDriveType);
									// Raw and configured capacity both come from the same disk
									// total, turned into a readable unit string.
									diskProps.put("RAW_CAPACITY", HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskTotalSpace)));
									diskProps.put("CONFIGURED_CAPACITY", HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskTotalSpace)));
									diskProps.put("ONLINE_STATE", diskDriveState);
									diskProps.put("STATS_KEY",diskDriveID);
									try
									{
										// A LicenseException returns false at once with
										// errorMessage set. Disks collected so far in this
										// DataObject are never added, while the RAID rows already
										// stored stay. The finally block still closes the client.
										SANDiskUtil.addDiskDrive(diskDriveDataObject,modelId,diskProps);
									}
									catch(LicenseException e)
									{
										out.warning("[ HPMSA2312RaidModeller - modelData ] License limit exceeded exception. Message = "+e.getMessage());
										errorMessage = "opstor.admin.license.disk.limit.exceeded";
										return false;
									}
									catch (Exception e)
									{
										out.warning("[ HPMSA2312RaidModeller - modelData ] Exception while adding disk Drive. Message = "+e.getMessage());
										e.printStackTrace();
									}
									out.info("[ HPMSA2312RaidModeller - modelData ] Successfully added drive"+diskDriveID+" attributes to the DO");


								}
								try
								{
									DataAccess.add(diskDriveDataObject);
								}
								catch (Exception e)
								{
									out.warning("[ HPMSA2312RaidModeller ] Exception while adding Disk Drive DataObject. Message = "+e.getMessage());
									e.printStackTrace();
								}
							}
							else 
							{
								out.warning("No Instances for CIM_DiskDrive");
							}
						}
						catch (Exception ex)
						{
							out.warning("Exception while trying to get Enumeration from CIM_DiskDrive");
							ex.printStackTrace();
						}
						
						// Pools are fetched again because getRaidCapacity used up the earlier
						// enumeration.
						Enumeration storagePoolEN = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_HostedStoragePool").toString(),smiProps.get("CIM_StoragePool").toString(),"GroupComponent","PartComponent",false,false,null);
						if(storagePoolEN != null)
						{
							DataObject spDataObject = DataAccess.constructDataObject();
							statsFlag = true;
							while(storagePoolEN.hasMoreElements())
							{
								CIMInstance storagePoolIN = (CIMInstance)storagePoolEN.nextElement();
								CIMObjectPath cop = storagePoolIN.getObjectPath();
								
								if(statsFlag)
								{
									printStatisticalData(client,cop,"StPool");
									statsFlag = false;
								}
								String[] storagePoolVal = HPMSA2312Util.getPropertyValuesForPool(storagePoolIN,new String[]{"PoolID","NumberOfSpares","OperationalStatus","Owner","RaidLevel","RemainingManagedSpace","TotalManagedSpace"});
								
								String storagePoolId = storagePoolVal[0];
								int storageNumberOfSpares = 0;
								// Spares default to 0 when the value is missing. A non-numeric
								// value throws, and the outer catch ends the run.
								if(!storagePoolVal[1].equalsIgnoreCase("Not Available"))
								{
									storageNumberOfSpares = Integer.parseInt(storagePoolVal[1]);
								}
								String poolOperationalStatus = storagePoolVal[2];
								String storageOwner = storagePoolVal[3];
								String storageRaidLevel = storagePoolVal[4];
								// Both pool space values arrive as byte strings and are stored as
								// converted unit strings.
								String storageRemainingManagedSpace = HPMSA2312Util.convertBytesIntoKbUptoPb(storagePoolVal[5]);
								String storageTotalManagedSpace = HPMSA2312Util.convertBytesIntoKbUptoPb(storagePoolVal[6]);
				
								out.info("Array storagePoolId :: "+storagePoolId);
								out.info("Array storageNumberOfSpares :: "+storageNumberOfSpares);
								out.info("Array storagePoolOperationalStatus :: "+poolOperationalStatus);
								out.info("Array storageOwner :: "+storageOwner);
								out.info("Array storageRaidLevel :: "+storageRaidLevel);
								out.info("Array storageRemainingManagedSpace :: "+storageRemainingManagedSpace);
								out.info("Array storageTotalManagedSpace :: "+storageTotalManagedSpace);
								
								HPMSA2312Util.addHPMSA2312StoragePoolRow(spDataObject,raidDeviceId,storagePoolId,storageNumberOfSpares,poolOperationalStatus,storageOwner,storageRaidLevel,storageRemainingManagedSpace,storageTotalManagedSpace);
								out.info("StoragePool "+ storagePoolId +" Row Added");
							}
							try{
								DataAccess.add(spDataObject);
							}catch (Exception e)
							{
								out.warning("[ HPMSA2312RaidModeller ] Exception while adding Storage Pool DataObject. Message = "+e.getMessage());
								e.printStackTrace();
							}
						}
						else
						{
							out.warning("No Instances for CIM_StoragePool");
						}
						
						// Every volume on the server is returned. Only those whose SystemName
						// (index 10) equals arrayID are stored.
						Enumeration volumeEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_StorageVolume").toString()), true,false);
						if(volumeEN != null)
						{
							DataObject svDataObject = DataAccess.constructDataObject();
							statsFlag = true;
							while(volumeEN.hasMoreElements())
							{
								CIMInstance volumeIns =(CIMInstance)volumeEN.nextElement();
								CIMObjectPath cop = volumeIns.getObjectPath();

								if(statsFlag)
								{
									printStatisticalData(client,cop,"StVolume");
									statsFlag = false;
								}
									
								String[] volumeValues = HPMSA2312Util.getPropertyValues(volumeIns,new String[]{"Name","OperationalStatus","BlockSize","NumberOfBlocks","ConsumableBlocks","Primordial","CurrentOwner","PreferredOwner","currentOwner","preferredOwner","SystemName"});
								
								if(arrayID.equals(volumeValues[10])){
								
									String volName = volumeValues[0];
									String volOpStatus = volumeValues[1];
								
									
									// Example: BlockSize 512 and NumberOfBlocks 2,097,152 give
									// 1,073,741,824 bytes. A "Not Available" value makes new
									// Double throw, which aborts the run through the outer catch.
									double volTotalCapacityDo = (new Double(volumeValues[2])) * (new Double(volumeValues[3])) ;
									double volFreeCapacityDo = (new Double(volumeValues[2])) * (new Double(volumeValues[4])) ;
									double volUsedCapacityDo = volTotalCapacityDo - volFreeCapacityDo ;
									

									String volTotalCapacity = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volTotalCapacityDo));
									String volFreeCapacity = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volFreeCapacityDo));
									String volUsedCapacity = HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volUsedCapacityDo));									
									
									String volPrimordial = volumeValues[5];
									String volCurrentOwner = volumeValues[6];
									String volPreferredOwner = volumeValues[7];
								
									// When CurrentOwner is missing, the lower-case property
									// variants at indexes 8 and 9 supply both owners.
									if(volCurrentOwner.equals("Not Available")){
										volCurrentOwner = volumeValues[8];
										volPreferredOwner = volumeValues[9];
									}
								
									HPMSA2312Util.addHPMSA2312StorageVolumeRow(svDataObject,raidDeviceId,volName,volOpStatus,volTotalCapacity,volFreeCapacity,volUsedCapacity,volPrimordial,volCurrentOwner,volPreferredOwner);
								
								}
							}
							try{
								DataAccess.add(svDataObject);
							}catch (Exception e)
							{
								out.warning("[ HPMSA2312RaidModeller ] Exception while adding Storage Volume DataObject. Message = "+e.getMessage());
								e.printStackTrace();
							}	
						}
						else
						{
							out.warning(smiProps.get("DHS_StorageVolume")+" is Null.");
						}
						
						// Fans are enumerated server-wide and kept only when SystemName matches
						// arrayID. Row names get a "Fan_" prefix.
						Enumeration fanEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_Fan").toString()), true,false);
						if(fanEN != null)
						{
							DataObject fanDataObject = DataAccess.constructDataObject();
							while(fanEN.hasMoreElements())
							{
								CIMInstance fanIN =(CIMInstance) fanEN.nextElement();
								String[] fanValues = HPMSA2312Util.getPropertyValues(fanIN,new String[]{"ElementName","OperationalStatus","SystemName"});
								String fanName = fanValues[0];
								String fanOperationalStatus = fanValues[1];
								String fanParent = fanValues[2];
								if(fanParent.equals(arrayID)){
									out.info("Array fanName"+fanName);
									out.info("Array fanOperationalStatus"+fanOperationalStatus);
								
									HPMSA2312Util.addHPMSA2312FanRow(fanDataObject,raidDeviceId,"Fan_"+fanName,fanOperationalStatus);
									out.info("Fan "+fanName+" Row Added");
								}
							}
							try{
								DataAccess.add(fanDataObject);
							}catch (Exception e)
							{
								out.warning("[ HPMSA2312RaidModeller ] Exception while adding FAN DataObject. Message = "+e.getMessage());
								e.printStackTrace();
							}
						}
						else
						{
							out.warning("No Instances available for CIM_Fan");
						}
						
						// Power supplies are filtered the same way as fans, with a "PowerSupply_"
						// prefix on the DeviceID.
						Enumeration powerSupplyEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_PowerSupply").toString()), true,false);
						if(powerSupplyEN != null)
						{
							DataObject psDataObject = DataAccess.constructDataObject();
							while(powerSupplyEN.hasMoreElements())
							{
								CIMInstance powerSupplyIN =(CIMInstance) powerSupplyEN.nextElement();
								String[] powerSupVal = HPMSA2312Util.getPropertyValues(powerSupplyIN,new String[]{"DeviceID","OperationalStatus","SystemName"});
								String powerSupplyID = powerSupVal[0];
								String powerOperationalStatus = powerSupVal[1];
								String powerSupParent = powerSupVal[2];
								if(powerSupParent.equals(arrayID)){
									out.info("Array powerSupplyID"+powerSupplyID);
									out.info("Array powerOperationalStatus"+powerOperationalStatus);
									HPMSA2312Util.addHPMSA2312PowerSupplyRow(psDataObject,raidDeviceId,"PowerSupply_"+powerSupplyID,powerOperationalStatus);
									out.info("PowerSupply :"+powerSupplyID+ " Row Added");
								}
							}
							try{
								DataAccess.add(psDataObject);
							}catch (Exception e)
							{
								out.warning("[ HPMSA2312RaidModeller ] Exception while adding Power Supply DataObject. Message = "+e.getMessage());
								e.printStackTrace();
							}						
						}
						else
						{
							out.warning("No Instances available for CIM_PowerSupply");
						}
			
					/********************Model Controller***********************/
						Enumeration computerSystemEn = SMICommonUtil.getAssociatedInstances(client,arrayCOP,smiProps.get("CIM_ComponentCS").toString(),smiProps.get("CIM_ComputerSystem").toString(),"GroupComponent","PartComponent",false,false,null);
						if(computerSystemEn != null)
						{
							statsFlag = true;
							DataObject ctlrDataObject = DataAccess.constructDataObject();
							// Each port class lists the ports of every controller, so it is read once an array.
							boolean ethernetPortClassRead = false, sasPortClassRead = false, fcOrIscsiPortClassRead = false;
							while(computerSystemEn.hasMoreElements())
							{
								CIMInstance computerSystemIn = (CIMInstance)computerSystemEn.nextElement();
								CIMObjectPath ctlrCOP = computerSystemIn.getObjectPath();
								// statsFlag is not cleared in this block. The port loops clear and
								// reset it, so a later controller logs statistics only when the
								// previous controller's SAS loop was empty.
								if(statsFlag)
								{
									printStatisticalData(client,ctlrCOP,"Controller");
								}
								
								String[] computerSystemArr = HPMSA2312Util.getPropertyValues(computerSystemIn,new String[]{"ElementName","OperationalStatus"});
								
								// Example: array "M1" with controller ElementName "A" gives
								// "M1_CONTROLLER_A" and takes the SuperCAPAStatus battery state.
								// Any name other than A or B leaves the battery state "Not
								// Available".
								String ctlrName = arrayName+"_CONTROLLER_"+computerSystemArr[0];
								String ctlrBatteryStatus = "Not Available";
								String ctlrId = computerSystemArr[0];
								if(ctlrId.equals("A"))
									ctlrBatteryStatus = arrayCAPAStatus;
								else if(ctlrId.equals("B"))
									ctlrBatteryStatus = arrayCAPBStatus;
								String ctlrState = computerSystemArr[1];
								
								/***********ADD CONTROLLER TOPO MO*************/

								ManagedObject controllerMO = new ManagedObject();
								// The controller is parented to the array object by name and is
								// not status polled itself.
								controllerMO.setName(ctlrName);
								controllerMO.setDisplayName(ctlrName);
								controllerMO.setParentKey(arrayName);
								controllerMO.setType("RAIDController");
								controllerMO.setIsContainer(true);							
								controllerMO.setUserProperty("modelId",modelId);
								controllerMO.setStatusPollEnabled(false);
								
								topoApi.addObject(controllerMO);
								
								out.info("Controller ManagedObject :: "+ctlrName+" added");
								
								long raidDiscoveredTime = System.currentTimeMillis();
								// Creates the availability record for the controller as of
								// discovery time.
								SANAvailabilityAPI.getInstance().initialEntry(ctlrName, raidDiscoveredTime);
								
								Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrDataObject,ctlrName,"NULL","Not Available",System.currentTimeMillis()+"");
								out.info("Controlller DeviceID :: "+ctlrDeviceId);
								
								boolean isCtrlProductInfoAdded = false;
								
								Enumeration ctlrPhPackageEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,smiProps.get("CIM_SystemPackaging").toString(),smiProps.get("CIM_PhysicalPackage").toString(),"Dependent","Antecedent",false,false,null);
								if(ctlrPhPackageEn != null)
								{
									while(ctlrPhPackageEn.hasMoreElements())
									{
										CIMInstance ctlrPhPackageIn = (CIMInstance)ctlrPhPackageEn.nextElement();
										String[] ctlrPhPackageArr = HPMSA2312Util.getPropertyValues(ctlrPhPackageIn,new String[]{"Manufacturer","Model","SerialNumber"});
										String ctlrManufacturer = ctlrPhPackageArr[0];
										String ctlrModel = ctlrPhPackageArr[1];
										String ctlrSerialNumber = ctlrPhPackageArr[2]; 
										
										SANDBUtil.addProductInfoRow(ctlrDataObject,ctlrDeviceId,ctlrManufacturer,ctlrModel,ctlrManufacturer,"Not Available","Not Available",ctlrSerialNumber);
										out.info("Controller " +ctlrName +"ProductInfo Row Added");
										
										isCtrlProductInfoAdded = true;
									}
								}
								else
								{
									out.warning("No Controller Instance Available for CIM_PhysicalPackage");
								}
								
								// Every controller gets at least one product row, even if it is
								// only placeholders.
								if(!isCtrlProductInfoAdded)
								{
									SANDBUtil.addProductInfoRow(ctlrDataObject,ctlrDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available","Not Available");									
								}
								
								/** *****Model Controller Ports******* **/
								
								int portIndex = 1;
								// Running count of ports across the FC/iSCSI, Ethernet and SAS
								// loops; it is written to the controller row.
								int numberOfPort=0;
								Enumeration ctlrEthernetPortEn = null;
								Enumeration ctlrSASPortEn = null; 
								Enumeration ctlrFcOrIscsiPortEn = null;
								
								try
								{
									// Ethernet and SAS ports are looked up through the
									// controller's association first. If that yields nothing or
									// throws, every instance of the class on the server is used
									// instead, so fallback ports are not tied to this controller:
									// they all go under the first controller that falls back.
									// The fallback call sits outside any try here, so its
									// exception aborts modelData.
									ctlrEthernetPortEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,"CIM_SystemDevice","CIM_EthernetPort","GroupComponent","PartComponent",false,false,null);
									if(ctlrEthernetPortEn != null && ctlrEthernetPortEn.hasMoreElements())
									{
										out.info("Values from CIM_EthernetPort.");
									}
									else
									{
										out.info("Via association info is null for CIM_EthernetPort");
										// After the first class-wide read for this array, later
										// controllers get an empty enumeration instead of reading
										// the class again.
										ctlrEthernetPortEn =  ethernetPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_EthernetPort").toString()), true,false);
										ethernetPortClassRead = true;
									}
								}
								catch (Exception ex)
								{
									out.warning("Exception while getting info from CIM_EthernetPort.");
									ex.printStackTrace();
									ctlrEthernetPortEn =  ethernetPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_EthernetPort").toString()), true,false);
									ethernetPortClassRead = true;
								}
								
								try
								{
									ctlrSASPortEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,"CIM_SystemDevice","CIM_SASPort","GroupComponent","PartComponent",false,false,null);
									if(ctlrSASPortEn != null && ctlrSASPortEn.hasMoreElements())
									{
										out.info("Values from CIM_SASPort.");
									}
									else
									{
										out.info("Via association info is null for CIM_SASPort");
										ctlrSASPortEn =  sasPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_SASPort").toString()), true,false);
										sasPortClassRead = true;
									}
								}
								catch (Exception ex)
								{
									out.warning("Exception while getting info from CIM_SASPort.");
									ex.printStackTrace();
									ctlrSASPortEn =  sasPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_SASPort").toString()), true,false);
									sasPortClassRead = true;
								}
								
								try
								{
									// FC or iSCSI ports are reached through the class mapped to
									// DHS_PreferredOwner, with the same class-wide fallback as the
									// Ethernet and SAS ports.
									ctlrFcOrIscsiPortEn = SMICommonUtil.getAssociatedInstances(client,ctlrCOP,smiProps.get("DHS_PreferredOwner").toString(),smiProps.get("DHS_ISCSIEthernetPort").toString(),"GroupComponent","PartComponent",false,false,null);
									if(ctlrFcOrIscsiPortEn != null && ctlrFcOrIscsiPortEn.hasMoreElements())
									{
										out.info("Values from "+smiProps.get("DHS_ISCSIEthernetPort").toString());
									}
									else
									{
										out.info("Via association info is null for "+smiProps.get("DHS_ISCSIEthernetPort").toString());
										ctlrFcOrIscsiPortEn =  fcOrIscsiPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_ISCSIEthernetPort").toString()), true,false);
										fcOrIscsiPortClassRead = true;
									}
								}
								catch (Exception ex)
								{
									out.warning("Exception while getting info from "+smiProps.get("DHS_ISCSIEthernetPort"));
									ex.printStackTrace();
									ctlrFcOrIscsiPortEn =  fcOrIscsiPortClassRead ? new Vector().elements() : client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_ISCSIEthernetPort").toString()), true,false);
									fcOrIscsiPortClassRead = true;
								}

								while(ctlrFcOrIscsiPortEn.hasMoreElements())
								{
									try
									{
										CIMInstance ctlrPortIns =(CIMInstance) ctlrFcOrIscsiPortEn.nextElement();
										String[] devicePortChk = HPMSA2312Util.getPropertyValues(ctlrPortIns,new String[]{"SystemName","Name","ElementName","DeviceID"});
										out.info("FC or ISCSI Port SystemName :: "+devicePortChk[0]);
										out.info("FC or ISCSI Port Name :: "+devicePortChk[1]);
										out.info("FC or ISCSI Port ElementName :: "+devicePortChk[2]);
										out.info("FC or ISCSI Port DeviceID :: "+devicePortChk[3]);

										CIMObjectPath cop = (CIMObjectPath)ctlrPortIns.getObjectPath();
										
										if(statsFlag)
										{
											printStatisticalData(client,cop,"FcOrISCSI");
											statsFlag = false;
										}
										
										// Only the model name "hpmsaP2000" labels these ports FC.
										// Every other model labels them ISCSIEthernet, and the
										// label becomes part of the port object name.
										if(smiModelName.equals("hpmsaP2000"))
											modelCtlrPorts(ctlrPortIns,portIndex,"FC",arrayName,ctlrName,ctlrDataObject,ctlrDeviceId,topoApi,modelId);
										else
											modelCtlrPorts(ctlrPortIns,portIndex,"ISCSIEthernet",arrayName,ctlrName,ctlrDataObject,ctlrDeviceId,topoApi,modelId);											
									}
									catch (Exception ex)
									{
										out.warning("Exception while trying to model Controller Fc or Iscsi ports.");
										ex.printStackTrace();
									}
									// Incremented even when modelling the port throws. A failed
									// port therefore leaves a gap in the numbering and is still
									// counted.
									portIndex++;
								}
								// The loop leaves portIndex one past the last port. Example: four
								// ports leave it at 5, which adds 4.
								numberOfPort = numberOfPort+portIndex-1;
								/*****************ETHERNET PORT************/
								portIndex = 1;
								statsFlag = true;
								while(ctlrEthernetPortEn.hasMoreElements())
								{
									try
									{
										CIMInstance ctlrPortIns =(CIMInstance) ctlrEthernetPortEn.nextElement();
										String[] devicePortChk = HPMSA2312Util.getPropertyValues(ctlrPortIns,new String[]{"SystemName","Name","ElementName","DeviceID"});
										out.info("FC or Ethernet Port SystemName :: "+devicePortChk[0]);
										out.info("FC or Ethernet Port Name :: "+devicePortChk[1]);
										out.info("FC or Ethernet Port ElementName :: "+devicePortChk[2]);
										out.info("FC or Ethernet Port DeviceID :: "+devicePortChk[3]);
										CIMObjectPath cop = (CIMObjectPath)ctlrPortIns.getObjectPath();
										
										if(statsFlag)
										{
											printStatisticalData(client,cop,"EthernetPort");
											statsFlag = false;
										}
										modelCtlrPorts(ctlrPortIns,portIndex,"Ethernet",arrayName,ctlrName,ctlrDataObject,ctlrDeviceId,topoApi,modelId);
									}
									catch (Exception ex)
									{
										out.warning("Exception while trying to model Controller EthernetPorts.");
										ex.printStackTrace();
									}
									portIndex++;
								}
								numberOfPort = numberOfPort+portIndex-1;
								portIndex = 1;
								statsFlag = true;
								/*****************SAS PORT************/
								while(ctlrSASPortEn.hasMoreElements())
								{
									try
									{
										CIMInstance ctlrPortIns =(CIMInstance) ctlrSASPortEn.nextElement();
										String[] devicePortChk = HPMSA2312Util.getPropertyValues(ctlrPortIns,new String[]{"SystemName","Name","ElementName","DeviceID"});
										out.info("FC or SAS Port SystemName :: "+devicePortChk[0]);
										out.info("FC or SAS Port Name :: "+devicePortChk[1]);
										out.info("FC or SAS Port ElementName :: "+devicePortChk[2]);
										out.info("FC or SAS Port DeviceID :: "+devicePortChk[3]);
										CIMObjectPath cop = (CIMObjectPath)ctlrPortIns.getObjectPath();
										
										if(statsFlag)
										{
											printStatisticalData(client,cop,"SASPort");
											statsFlag = false;
										}
										modelCtlrPorts(ctlrPortIns,portIndex,"SAS",arrayName,ctlrName,ctlrDataObject,ctlrDeviceId,topoApi,modelId);
									}
									catch (Exception ex)
									{
										out.warning("Exception while trying to model Controller SASPorts.");
										ex.printStackTrace();
									}
									portIndex++;
								}
								numberOfPort = numberOfPort+portIndex-1;
								// Example: 4 FC/iSCSI, 1 Ethernet and 2 SAS ports give a
								// numberOfPort of "7".
								SANDBUtil.addRaidControllerRow(ctlrDataObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrState, Integer.toString(numberOfPort), "Not Available", 
										ctlrBatteryStatus, "Not Available", "Not Available");
								out.info("RaidController "+ctlrName+" Row Added");							
								
							}
							try{
								DataAccess.add(ctlrDataObject);
							}catch (Exception e)
							{
								out.warning("[ HPMSA2312RaidModeller ] Exception while adding Power Supply DataObject. Message = "+e.getMessage());
								e.printStackTrace();
							}						
						}
						else
						{
							out.warning("No Instance available for CIM_ComputerSystem");
						}
				}
				else
				{
					out.warning("Array Name is NULL : Processing Terminated");
					continue;
				}			
			}
			// Reached after every array has been handled or skipped.
			return true;
		}
		catch (Exception exp)
		{
			// Any exception ends modelling of this and all remaining arrays. Every
			// CIM_ManagedElement instance is then dumped to the log while the client is still
			// open.
			out.warning("Exception in getting instances from CIMClient :"+exp);
			out.throwing("HPMSA2312RaidModeller",exp.getMessage(),exp);
			exp.printStackTrace();
			if(client != null)
			{
				printDebug(client,"CIM_ManagedElement");
			}
			return false;
		}
		finally
		{
			// Runs on every exit, including the license-limit return, so the client is always
			// closed when it was created.
			if(client != null)
			{
				try
				{
					client.close();
				}
				catch (Exception ce)
				{
					out.warning("Exception while closing CIMClient: "+ ce);
				}
			}
			out.info("Closing Client");
		}
    }
    
    /**
     * Builds an InputEvent with entity, source, severity, category, text and the current time, and
     * hands it to the EventAPI obtained from NmsUtil. Any failure is logged and swallowed.
     */
    private void generateStatusEvent(int severity,String message,String moName,String entity,String category)
    {	
    	out.info("moName : "+moName + "  SEVERITY:" + severity);
    	try 
    	{
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
    	    eventProp.put("entity",entity);
    		eventProp.put("source",moName);
    		eventProp.put("severity",severity+"");
    		eventProp.put("category",category);                             
    		eventProp.put("text",message);
    		eventProp.put("time",System.currentTimeMillis()+"");
    		eventObj.setProperties(eventProp);
    		EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
    		eventAPI.addEvent(eventObj);		
    	} 
    	catch (Exception e)
    	{
			out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
    		out.throwing("DataModeller","generateStatusPollEvent",e);
    	}
    }
    /**
     * Collects every instance of the given class into a list and logs it in one line. Errors are
     * logged, not thrown, so calling it from the failure path cannot mask the original exception.
     */
    private void printDebug(CIMClient client,String objectPath)
	{
		Enumeration en;
		ArrayList instanceList = new ArrayList();
		try
		{
			en = client.enumerateInstances(new CIMObjectPath(objectPath), true,false);
			while(en.hasMoreElements()){
				instanceList.add(en.nextElement());
			}
			out.info("INSTANCE LIST FOR "+objectPath+" : "+instanceList);
		}
		catch (Exception e)
		{
			out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
			out.throwing("HPMSA2312RaidModeller","modelData",e);
		}
	}
    /**
     * Follows the element-statistics association from cop to block-storage statistics and logs
     * each result with the component label. A null or failing lookup is caught and only logged.
     */
    private void printStatisticalData(CIMClient client,CIMObjectPath cop,String component)
    {
		Enumeration statistics = null;
		try
		{
			statistics = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_ElementStatisticalData","CIM_BlockStorageStatisticalData","ManagedElement","Stats",false,false,null);
			while(statistics.hasMoreElements())
			{				
				out.info(component+"StatisticalInfo :: "+(CIMInstance)statistics.nextElement());
			}
		}
		catch (Exception e)
		{
			out.warning("[ HPMSA2312RaidModeller ] Exception while trying to fetch statistics instances");
			e.printStackTrace();					
		}    	
    }

    /**
     * Creates one port topology object under the controller, its availability record, and its rows
     * in the shared controller DataObject. Rows are added even if the topology add fails, and
     * failures from the row utilities propagate to the caller's per-port catch.
     */
    private void modelCtlrPorts(CIMInstance ctlrPortInst,int portIndex,String typeOfPort,String arrayName,String ctlrName,DataObject ctlrDataObject,Object ctlrDeviceId,TopoAPI topoApi,String modelId)throws Exception
    {
    	String[] ctlrPortProps = HPMSA2312Util.getPropertyValues(ctlrPortInst,new String[]{"DeviceID","OperationalStatus","Speed","PortType","LinkTechnology","PermanentAddress"});
										
		String portId = ctlrPortProps[0];
		String portOpStatus = ctlrPortProps[1];
		String portSpeed = ctlrPortProps[2];
		String portType = HPMSA2312Util.getPortType(ctlrPortProps[3]);
		String portLinkTech = ctlrPortProps[4];
		String portPermanentAddress = ctlrPortProps[5];									
		String portNetworkAdd = "Not Available";
		Vector portNetworkAddVec = SMICommonUtil.getVectorValue(ctlrPortInst,"NetworkAddresses");
		// Each address is followed by a space. Example: ["a","b"] becomes "a b ". An empty vector
		// leaves "Not Available".
		if(portNetworkAddVec.size() >0)
		{
			portNetworkAdd = "";
			for(int i=0; i< portNetworkAddVec.size() ; i++)
			{
				portNetworkAdd = portNetworkAdd+portNetworkAddVec.get(i).toString()+" ";
			}
		
		}
		
		// Example: "M1_CONTROLLER_A" with type "SAS" and index 2 gives "M1_CONTROLLER_A_SASPORT2".
		String ctrlPortName = ctlrName+"_"+typeOfPort+"PORT"+portIndex;
		
		ManagedObject ctlrPortMO = new ManagedObject();
		ctlrPortMO.setName(ctrlPortName);
		ctlrPortMO.setDisplayName(ctrlPortName);
		ctlrPortMO.setParentKey(ctlrName);
		ctlrPortMO.setUserProperty("modelId",modelId);
		ctlrPortMO.setType("RAIDControllerPort");
		ctlrPortMO.setStatusPollEnabled(false);						
		
		try
		{
			topoApi.addObject(ctlrPortMO);
		}
		catch (Exception e)
		{
			out.warning("[ HPMSA2312RaidModeller - modelCtlrPorts ] Exception while adding fc port topo object");
			e.printStackTrace();
		}
		
		try
		{
			SANAvailabilityAPI.getInstance().initialEntry(ctrlPortName, System.currentTimeMillis());
			// A port whose operational status HPMSA2312Util does not accept as available is marked
			// unavailable right away.
			if(!HPMSA2312Util.isAvailable(portOpStatus))
			{
				SANAvailabilityAPI.getInstance().setAvailable(ctrlPortName,false);
			}
		}
		catch (Exception e)
		{
			out.warning("[ HPMSA2312RaidModeller - modelCtlrPorts ] Exception while trying to update availability status of FC Port");
			e.printStackTrace();
		}
		
		// The new port id links the generic port row, the controller-to-port row, an FC port row
		// labelled "<type> port" for every port type, the FC info row and the model-specific port
		// row.
		Object portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrDataObject,ctrlPortName,"NULL","Not Available",System.currentTimeMillis()+"");							
		
		SANDBUtil.addPortRow(ctlrDataObject,portDeviceId,Integer.toString(portIndex),portOpStatus,portSpeed,"Bits/Second");
		
		SANDBUtil.addRaidControllerPortRow(ctlrDataObject,ctlrDeviceId,portDeviceId);
		
		SANDBUtil.addFcPortRow(ctlrDataObject,portDeviceId,portId,typeOfPort+" port");
		
		SANDBUtil.addFcInfoRow(ctlrDataObject,portDeviceId,"Not Available",ctrlPortName,arrayName,"Storage System");
		
		HPMSA2312Util.addHPMSA2312PortRow(ctlrDataObject,portDeviceId,portType,portLinkTech,portPermanentAddress,portNetworkAdd,"Not Available");
														
    }
    
    /**
     * Index 0 is raw total, 1 configured, 2 used and 3 free, each in terabytes truncated to three
     * decimals. Both enumerations are used up. A failing extent lookup skips only that disk.
     */
    private Double[] getRaidCapacity(Enumeration enumeration,Enumeration enumeration1,CIMClient client,Properties smiProps) throws Exception
    {    	
    	Double capacities[] = new Double[4];             //Index 0 = Total Capacity ; Index 1 = Configured Capacity ; Index 2 = Used Capacity ; Index 3 = Free Capacity 
    	double total = 0;
    	double configured = 0;
    	double used = 0;
    	double free = 0;	
    	
    	while(enumeration.hasMoreElements())			//Raid Configured and Free Capacity
		{
    		CIMInstance storagePoolIN = (CIMInstance)enumeration.nextElement();
    		String[] totalAndFree = HPMSA2312Util.getPropertyValuesForPool(storagePoolIN,new String[]{"RemainingManagedSpace","TotalManagedSpace","Primordial"});

    		// Only pools whose Primordial value is the string "false" count toward free and
    		// configured. A missing value ("Not Available") is left out.
    		if((totalAndFree[2]).equals("false"))
    		{
    			free = free + Double.parseDouble(totalAndFree[0]);
    			configured = configured + Double.parseDouble(totalAndFree[1]);
    		}
		}
		
		// Raw capacity is BlockSize times NumberOfBlocks summed over each disk's extents; free
		// space is not used here.
		while(enumeration1.hasMoreElements())					//Raw Capacity
		{
			CIMInstance driveIns = (CIMInstance)enumeration1.nextElement();
	    	CIMObjectPath diskCop = (CIMObjectPath)driveIns.getObjectPath();
	    	
	    	try
	    	{
				Enumeration stExtentEn = SMICommonUtil.getAssociatedInstances(client,diskCop,smiProps.get("CIM_MediaPresent").toString(),smiProps.get("CIM_StorageExtent").toString(),"Antecedent","Dependent",false,false,null);
				while(stExtentEn.hasMoreElements())
				{
					CIMInstance stExIns = (CIMInstance)stExtentEn.nextElement();
					String[] rawCapacity = HPMSA2312Util.getPropertyValuesForPool(stExIns,new String[]{"BlockSize","NumberOfBlocks"});
					total = total + (((new Double(rawCapacity[0])) * (new Double(rawCapacity [1]))));
				}
			}
	    	catch (Exception ex)
	    	{
				out.warning("While trying to get CIM_StorageExtent Enumeration");
				ex.printStackTrace();
			}
		}
		
		// Example: 2,000,000,000,000 configured and 500,000,000,000 free give 1,500,000,000,000
		// used bytes. That is negative only if free exceeds configured.
		used = configured - free;
		
		// Each byte total is converted to gigabytes by SMICommonUtil and then to terabytes.
		capacities[0] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(total + "","1"));
		capacities[1] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(configured+"","1"));
		capacities[2] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(used + "","1"));
		capacities[3] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(free + "","1"));
    	
		return capacities;
    }
    
	/**
	 * Truncates, never rounds. Example: 1536.7 GB becomes 1536, then 1.5. 1000 GB becomes
	 * 0.9765625, then 976 thousandths, returned as 0.976.
	 */
	private double convertCapacityToNextLevel(double raidCapacity)
	{
		long raidCapacityInGB = (long)raidCapacity;
		double tbSize = raidCapacityInGB / 1024d;
		long tmpSize = (long)(tbSize * 1000);
		tbSize = (double)tmpSize/1000;
		return tbSize;	
	}
	
	/**
	 * Empty unless the last modelData run stopped at the disk license limit.
	 */
	@Override
	public String getErrorMessage()
	{
		return errorMessage;
	}
}
