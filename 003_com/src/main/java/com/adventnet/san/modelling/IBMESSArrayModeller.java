/*
 * Discovers storage systems through a CIM/WBEM client built from the connection settings in the
 * supplied properties. It records each system in the topology and in the SAN database tables,
 * together with its disks, volumes, pools, controllers and controller ports. modelData drives the
 * run: for every IBMTSESS_StorageSystem instance it adds a RAID managed object, then fills lists
 * of related CIM classes lazily, filters them by the array's Name value and writes rows through
 * the utility classes. These lists live for the whole call and are reused by later arrays.
 * Association classes are read into property maps first, so pools and ports can be matched to
 * their array or controller afterwards. Most sections catch their own exceptions and only log
 * them, while an exception that escapes them makes modelData return false.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.IBMESSArrayUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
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

public class IBMESSArrayModeller implements SANDeviceModeller
{

	/**
	 * Shared by every method here, including the static-free helpers; most caught exceptions are
	 * only reported through it, with warning plus throwing.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.modelling.IBMESSArrayModeller");


	/**
	 * Returns false when the SMI model lookup fails, when no storage system instance is found, or
	 * when an exception reaches the outer catch. Otherwise it returns true once the storage system
	 * enumeration has been walked. Arrays are modelled one after another inside a single call, and
	 * the CIM client is closed in the finally block on every path.
	 */
	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{  
		
		// Any of these may be null when the key is missing; a null ssl value throws at the
		// equalsIgnoreCase test below, and the outer catch turns that into a false result.
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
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
			String prot = "https";
			if (ssl.equalsIgnoreCase("Disabled") )
			{
				prot = "http";
			}
			String uri = prot+"://" + ipAddress + ":" + port + "/" + namespace;
			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+" Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
			out.info("CIMNameSpace : "+ns);
			out.info("Username- "+smiUserName);

			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);

			// The client opened here is the single connection used for every enumeration in this
			// call; the finally block closes it whatever the outcome.
			client = new CIMClient(ns, principal,credential);
			// The returned properties are only tested for null here; a null result stops modelling
			// before any storage system is enumerated, and the client is still closed by finally.
			Properties smiProps = IBMESSArrayUtil.getModelSmiProps(smiModelName);
			if (smiProps == null)
			{
				out.warning("SMI Props not available for smiModelName : "+smiModelName);
				return false;
			}

			// Per-call instance caches. Each starts empty and is filled on first need by
			// getInstanceListForObjectPath, so a second storage system in the same enumeration
			// reuses the first fetch. A class that returned nothing stays empty and is fetched
			// again for each array.
			ArrayList storageCapabilitiesInstList  = new ArrayList();
			ArrayList diskdriveInstList = new ArrayList();
			ArrayList storageVolumeInstList = new ArrayList();
			ArrayList controllerInstList = new ArrayList();
			ArrayList controllerPortInstList = new ArrayList();
			ArrayList controllerPortAssocInstList = new ArrayList();
			ArrayList storagePoolInstList = new ArrayList();
			ArrayList primordialStoragePoolInstList = new ArrayList();
			ArrayList hostedStoragePoolInstList = new ArrayList();
			ArrayList hostedPrimordialPoolInstList = new ArrayList();
			ArrayList physicalPackInstList = new ArrayList();
			ArrayList productInstList = new ArrayList();
			ArrayList diskPhyPackageInstList = new ArrayList();
			ArrayList diskStorageExtentInstList = new ArrayList();
			ArrayList firmwareInstList = new ArrayList();


			// Storage systems are the root of the model; every other class fetched below is
			// filtered against the Name value of the system being processed.
			Enumeration en = client.enumerateInstances(new CIMObjectPath("IBMTSESS_StorageSystem"), true, false);

			// A null or empty enumeration goes to the else branch at the end, which logs and
			// returns false without touching the topology.
			if (en != null && en.hasMoreElements())
			{
				out.info("Instances Available for : IBMTSESS_StorageSystem");
				while (en.hasMoreElements())
				{
					CIMInstance arrayInst = (CIMInstance) en.nextElement();
					out.fine("ARRAY INSTANCE " +arrayInst);
					CIMProperty arNameProp = arrayInst.getProperty("ElementName");
					String arrayName = null;
					// ElementName is required because it becomes the managed object name; double
					// quotes are stripped so the name can be used as a topology key, and it is
					// re-quoted where it must match raw CIM values.
					if (arNameProp != null && !arNameProp.getValue().isNull())
					{
						arrayName = arNameProp.getValue().toString().replaceAll("\"","");
						out.info("Array Name : "+arrayName);

						// An array whose name is already in the topology is skipped entirely, so
						// running discovery twice does not duplicate the object or its database
						// rows.
						if (topoApi.isManagedObjectPresent(arrayName))
						{
							out.warning("RAID MO already present. Discard Re-Modelling : "+arrayName);
							continue;
						}

						// The RAID object is a container for the controllers added later, and it
						// keeps the SMI connection settings, including the password and model
						// name, as user properties on the object.
						ManagedObject parentMO = new ManagedObject();
						parentMO.setName(arrayName);
						parentMO.setType("RAID");
						parentMO.setIsContainer(true);
						parentMO.setUserProperty("modelId", modelId);
						parentMO.setTester("usertest");
						parentMO.setUClass(moProps.getProperty("statusPoller"));
						parentMO.setUserProperty("smiServerIP", ipAddress);
						parentMO.setUserProperty("smiusername", smiUserName);
						parentMO.setUserProperty("smipassword", smiPassword);
						parentMO.setUserProperty("namespace", namespace);
						parentMO.setUserProperty("port", port);
						parentMO.setUserProperty("ssl", ssl);
						parentMO.setUserProperty("smiModelName", smiModelName);
						// pollInterval must be present and numeric; otherwise parseInt throws, the
						// outer catch returns false and any arrays after this one are not
						// modelled.
						parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
						parentMO.setStatusPollEnabled(true);

						// The Name value is the key used to filter disks, volumes, pools and
						// controllers by SystemName or a matching key; an array without it is
						// logged and not added at all.
						CIMProperty nameProp = arrayInst.getProperty("Name");
						String systemNameValue = null;
						if (nameProp != null && !nameProp.getValue().isNull())
						{
							systemNameValue = nameProp.getValue().toString();
							out.info("systemNameValue : "+systemNameValue);
							parentMO.setUserProperty("systemNameKey", systemNameValue);

							// The topology object is added before any database row, so the name
							// lookups done later through getDeviceIdFromMOName run after it
							// exists.
							topoApi.addObject(parentMO);

							try
							{
								// Site association runs only in the SP edition, and any exception
								// from it is printed and ignored so modelling continues.
								if(IT360EditionUtil.isSPEdition())
								{
									out.info("Sending the object site mapping details from IBMESSArrayModeller model class for -> "+arrayName);

									IT360CustSiteHandler.associateSitesForMO(arrayName,moProps);
								}
							}
							catch(Exception ex)
							{
								ex.printStackTrace();
							}		

							// parentMObj holds the array name in the shared properties while this
							// array's children are modelled and is reset to an empty string once
							// the array is finished.
							moProps.setProperty("parentMObj", arrayName);
							

							DataObject raidSanObject = DataAccess.constructDataObject();

							// The returned id object is the foreign key passed to every child row
							// of this array; its Long value is extracted separately further down
							// for disk names.
							Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, arrayName, "NULL", "Not Available",System.currentTimeMillis()+"");

							// When OperationalStatus is absent the index defaults to "2"; the
							// index is translated to a status string, and that string is mapped to
							// a severity.
							String raidOperStatusIndex = "2";
							CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
							if (operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull())
							{
								raidOperStatusIndex = operStatusProp.getValue().toString();
							}

							out.fine("Raid Oper Status "+raidOperStatusIndex);
							String raidOperationalStatus  = IBMESSArrayUtil.getOperStatus(raidOperStatusIndex);


							int severity = IBMESSArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);

							// Any severity other than 5 raises an event with entity OPERSTATE and
							// category RAID for this array.
							if (severity !=5)
							{
								String entity="OPERSTATE";
								String source = arrayName;
								String eventMessage = "Operational Status :: "+raidOperationalStatus;
								generateStatusEvent(severity,eventMessage,source,entity,"RAID");

							}

							String supportedRaidLevels = "Not Available";

							try
							{
								// Capabilities are refetched for each array rather than cached,
								// and are matched on the array name wrapped in double quotes, the
								// form the raw ElementName value takes.
								storageCapabilitiesInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_StorageCapabilities");
								ArrayList supportedRaidLevelList = IBMESSArrayUtil.getStringValuePropsList(storageCapabilitiesInstList, new String[]{"ElementName"}, new String[]{"\""+arrayName+"\""}, new String[]{"DataRedundancyMax"});

								if (supportedRaidLevelList != null && supportedRaidLevelList.size() >= 1)
								{
									Properties raidLevelProps = (Properties)supportedRaidLevelList.get(0);
									String supportedRaidLevel = "Not Available";
									if (raidLevelProps != null && !raidLevelProps.isEmpty())
									{supportedRaidLevel = raidLevelProps.getProperty("DataRedundancyMax");}

								}
							}
							catch(Exception raidLevExp)
							{
								out.warning("Exception while fetching DataRedundancyMax "+raidLevExp.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", raidLevExp);

							}

							// The RAID row is written with placeholder drive count and capacity
							// values and committed at once, so the updates after disk and pool
							// modelling can find it by DEVICE_ID.
							SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", supportedRaidLevels, "0", "0 TB");
							DataAccess.add(raidSanObject);

							try
							{

								// Product, tech support, FC info and application interface rows
								// share one try block, so an exception anywhere in it skips all
								// four rows for this array.
								DataObject productDataObject = DataAccess.constructDataObject();

								if(productInstList == null || productInstList.isEmpty())
								{
									productInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_Product");

								}
								// Product rows are matched by IdentifyingNumber against the
								// unquoted system Name; only the first match is used, and an empty
								// Properties is kept when none matches so the defaults below
								// apply.
								ArrayList productPropsList = IBMESSArrayUtil.getStringValuePropsList(productInstList, new String[]{"IdentifyingNumber"}, new String[]{systemNameValue},  new String[]{"Vendor","Description","OtherIdentifyingInfo"} );
								Properties productProps = new Properties();


								if (productPropsList != null && productPropsList.size()>=1)
								{
									productProps = (Properties)productPropsList.get(0);
								}
								out.fine("Product Props :: "+ productProps);


								if(physicalPackInstList == null || physicalPackInstList.isEmpty())
								{
									physicalPackInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_PhysicalPackage");

								}

								// Physical package rows are matched by Name against the system
								// Name; this cache is shared with the controller product lookup
								// further down.
								ArrayList physicalPackPropsList = IBMESSArrayUtil.getStringValuePropsList(physicalPackInstList, new String[]{"Name"}, new String[]{systemNameValue}, new String[]{"Version","Vendor","Name"});
								Properties phyPackageProps = new Properties();
								if (physicalPackPropsList != null && physicalPackPropsList.size()>=1)
								{
									phyPackageProps = (Properties)physicalPackPropsList.get(0);
								}
								out.fine("Physical Package Props :: "+ phyPackageProps);


								// Each value falls back to the default given in the call when the
								// property is missing, so model defaults to the SMI model name and
								// the WWN defaults to the system Name.
								String vendor = IBMESSArrayUtil.getStringValue(phyPackageProps, "Vendor", productProps, "Vendor", "IBM");
								String manufacturer = "IBM";
								String model = IBMESSArrayUtil.getStringValue(phyPackageProps, "Model", smiModelName);
								String serialNo = IBMESSArrayUtil.getStringValue(phyPackageProps, "SerialNumber", "NotAvailable");
								String descr = IBMESSArrayUtil.getStringValue(productProps, "Description", "Storage Array");
								String wwn = IBMESSArrayUtil.getStringValue(productProps, "OtherIdentifyingInfo",systemNameValue);

								//Wwn null handling
								out.fine("WWN "+wwn);
								String formattedwwn = wwn;
								if(wwn != null)
								{
									// The WWN is formatted only when the lookup produced a value;
									// otherwise the null passes through unchanged to the FC info
									// row.
									formattedwwn = IBMESSArrayUtil.getFormattedWwnString(wwn);}


								//Firmware version is taken from IBMTSESS_SoftwareIdentity

								if(firmwareInstList == null || firmwareInstList.isEmpty())
								{
									// Firmware versions come from the SoftwareIdentity instances
									// whose Name equals the system Name; this cache is also reused
									// for controller firmware.
									firmwareInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_SoftwareIdentity");

								}
								ArrayList firmwarePropsList = IBMESSArrayUtil.getStringValuePropsList(firmwareInstList, new String[]{"Name"}, new String[]{systemNameValue}, new String[]{"VersionString"});

								String firmwareversion = "Not Available";
								// The version stays "Not Available" unless a first match exists
								// and holds at least one property.
								if(firmwarePropsList != null && firmwarePropsList.size()>=1)
								{
									Properties firmwareProps = (Properties)firmwarePropsList.get(0);
									if(firmwareProps != null && firmwareProps.size()>=1)
									{
										firmwareversion = IBMESSArrayUtil.getStringValue(firmwareProps, "VersionString", "NotAvailable");
									}
								}


								//add Product Info Table Row
								SANDBUtil.addProductInfoRow(productDataObject, raidDeviceId, vendor, model, manufacturer, firmwareversion, descr,serialNo);

								//Add the Tech supp Row

								SANDBUtil.addTechSupportInfoRow(productDataObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");

								//Add FC Info Row
								SANDBUtil.addFcInfoRow(productDataObject, raidDeviceId, formattedwwn);

								//Add Device Application Inetrface Row
								SANDBUtil.addDeviceAppInterfaceRow(productDataObject, raidDeviceId, "1", "http://"+moName, "Launch Storage Management");

								//add the DO 
								DataAccess.add(productDataObject);

							}
							catch(Exception exc)
							{
								out.warning("Exception while populating product,techsupport..."+exc.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", exc);

							}


							//sent to SANDISKutil for addition  and Total Calculation	

							out.finest("SAN::::::::modelRaid()::::Successfully added RAID attributes to the DO");


							//DiskDrive				

							int noOfDrives =0;
							//totalCapacity
							double raidTotalCapacity=0.0;


							Long raidDeviceIdInLong = null;
							// Cast of the generated id to UniqueValueHolder; if it fails the Long
							// stays null and is only logged, and that null then flows into disk
							// names and PARENT_ID.
							try{raidDeviceIdInLong=(Long)((UniqueValueHolder)raidDeviceId).getValue();}catch(Exception e){
								out.warning("[ IBMESSArrayModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
								e.printStackTrace();
							}

							// Disk drives are fetched once per call and shared by every array,
							// then filtered by SystemName below.
							if(diskdriveInstList.isEmpty() || (diskdriveInstList.size() == 0))
							{
								diskdriveInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_DiskDrive");

							}

							if (!diskdriveInstList.isEmpty() && diskdriveInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_DiskDrive");


								// All disks of this array are collected into one data object that
								// is committed after the loop, so a failure on one disk drops only
								// that disk.
								DataObject diskDriveDataObject = DataAccess.constructDataObject();
								try
								{
									ArrayList tmpDiskPropsList = IBMESSArrayUtil.getStringValuePropsList(diskdriveInstList, new String[]{"SystemName"}, new String[]{systemNameValue}, new String[]{"Name","DeviceID","ElementName","OperationalStatus"});

									for (int diskpropscount = 0 ; diskpropscount < tmpDiskPropsList.size(); diskpropscount ++)
									{
										try
										{
											Properties diskdriveBasicProps = (Properties)tmpDiskPropsList.get(diskpropscount);

											if (diskdriveBasicProps != null && !diskdriveBasicProps.isEmpty())
											{

												// Name is required; if it is missing the call on
												// null throws, the per-disk catch logs it and the
												// next disk is processed.
												String diskdriveName = (diskdriveBasicProps.getProperty("Name")).replaceAll("\"","");
												String diskdriveDeviceId = IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "DeviceID", diskdriveName);
												String diskdriveElmtName = IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "ElementName", diskdriveName).replaceAll("\"","");
												String diskdriveOperStatusIndex = IBMESSArrayUtil.getStringValue(diskdriveBasicProps, "OperationalStatus", "2");
												String diskdriveOperationalStatus = IBMESSArrayUtil.getOperStatus(diskdriveOperStatusIndex);


												// The extent list is checked inside the loop but
												// fetched at most once while it is non-empty; it
												// supplies block size, block count and pool number
												// for each disk.
												if (diskStorageExtentInstList.isEmpty() || (diskStorageExtentInstList.size() == 0) )
												{
													diskStorageExtentInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_StorageExtent");

												}

												String storagePoolId = "Not Available";
												//in bytes and then in GB
												double diskDriveSizeInGB = 0.0;

												if (!diskStorageExtentInstList.isEmpty() && diskStorageExtentInstList.size()>0)
												{
													out.info(" Instances Available for : IBMTSESS_StorageExtent");

													out.fine("Disk Drive Device Id "+diskdriveDeviceId);
													// Extents are matched by both SystemName and the
													// disk DeviceID in double quotes, and only the first
													// match is read.
													ArrayList diskdriveExtentPropsList =  IBMESSArrayUtil.getStringValuePropsList(diskStorageExtentInstList, new String[]{"SystemName","DeviceID"}, new String[]{systemNameValue, "\""+diskdriveDeviceId+"\""}, new String[]{"BlockSize","NumberOfBlocks","StoragePoolNumber"});
													out.fine("Disk Drive Extent Props List "+diskdriveExtentPropsList);
													if (diskdriveExtentPropsList != null && diskdriveExtentPropsList.size() >= 1)
													{
														Properties diskDriveProps = (Properties)diskdriveExtentPropsList.get(0);
														if (diskDriveProps != null && !diskDriveProps.isEmpty())
														{
															storagePoolId = IBMESSArrayUtil.getStringValue(diskDriveProps, "StoragePoolNumber", "Not Available");
															String blockSize = IBMESSArrayUtil.getStringValue(diskDriveProps, "BlockSize", "0");
															long blockSizeinBytes = Long.parseLong(blockSize);
															String noOfBlocks = IBMESSArrayUtil.getStringValue(diskDriveProps, "NumberOfBlocks", "0");
															long numberOfBlocks = Long.parseLong(noOfBlocks);
															// Size is block count times block size in long
															// arithmetic, then GiB truncated to two decimals;
															// 585937500 blocks of 512 bytes give 300000000000
															// bytes, 279.3967 GiB, 27939 after truncation and
															// 279.39 GB.
															double diskSizeinBytes = numberOfBlocks * blockSizeinBytes;
															long diskDriveSizeInLong=  (long)(((diskSizeinBytes/(1024 * 1024 * 1024)) * 100));
															diskDriveSizeInGB=  (double) diskDriveSizeInLong /100;

															//Add the cumulative total size to the variable									

															raidTotalCapacity +=diskDriveSizeInGB;
															//Also increment the drive count for each drive 

															noOfDrives++;

														}
													}
												}
												else
												{
													out.warning("No Instances available for :: IBMTSESS_StorageExtent");
												}


												if(diskPhyPackageInstList.isEmpty()|| (diskPhyPackageInstList.size() == 0))
												{
													// Disk models use their own cached copy of
													// IBMTSESS_PhysicalPackage, separate from the
													// array-level physicalPackInstList, matched by the
													// disk name in double quotes.
													diskPhyPackageInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_PhysicalPackage");

												}
												String diskdriveModel = "Not Available";
												if (!diskPhyPackageInstList.isEmpty() && diskPhyPackageInstList.size()>0)
												{
													out.info("Instances Available for : IBMTSESS_PhysicalPackage");															
													ArrayList diskPhyPackPropsList = IBMESSArrayUtil.getStringValuePropsList(diskPhyPackageInstList, new String[]{"Name"}, new String[]{"\""+diskdriveName+"\""}, new String[]{"Model"});

													if (diskPhyPackPropsList != null && diskPhyPackPropsList.size()>=1)
													{
														Properties diskPhyPackProps = (Properties)diskPhyPackPropsList.get(0);
														if (diskPhyPackProps != null && !diskPhyPackProps.isEmpty())
														{
															diskdriveModel = (diskPhyPackProps.getProperty("Model"));
														}
													}
												}
												else
												{
													out.warning("No Instances available for :: IBMTSESS_PhysicalPackage");
												}


												Properties diskProp = new Properties();
												out.info("[ IBMESSArrayModeller - modelRaid ] Disk Identifier = "+ diskdriveName);
												// Including the RAID device id keeps disk names
												// unique across arrays; RAID id 17 and disk "d1"
												// give "DISK_17_d1", while the display name stays
												// "d1".
												String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+diskdriveName;
												out.info("[ HPMSAArrayModeller - modelData ] Disk MO Name = "+diskMOName);	
												diskProp.put("MO_PARENT_NAME",arrayName);
												diskProp.put("MO_NAME",diskMOName);
												
												diskProp.put("MO_DISPLAY_NAME", diskdriveName);
												diskProp.put("MO_TYPE", "DISK");
												diskProp.put("MO_IS_CONTAINER", "false");
												diskProp.put("MO_MODEL_ID", modelId);
												diskProp.put("MODEL", diskdriveModel);
												diskProp.put("PARENT_ID", raidDeviceIdInLong);
												// Raw and configured capacity are both set to the
												// same extent-derived size in GB.
												diskProp.put("RAW_CAPACITY",diskDriveSizeInGB);
												diskProp.put("CONFIGURED_CAPACITY",diskDriveSizeInGB);
												diskProp.put("ONLINE_STATE",diskdriveOperationalStatus);
												diskProp.put("ASSOCIATED_POOL", storagePoolId);								

												// The row is added to the shared disk data object
												// rather than committed here; the commit happens
												// once after all disks are processed.
												SANDiskUtil.addDiskDrive (diskDriveDataObject,modelId, raidDeviceId, diskProp);

											}
										}
										catch(Exception e)
										{
											out.warning("Exception while processing Disk Drive ::Message :" +e.getMessage());
											out.throwing("IBMESSArrayModeller", "modelData", e);
										}
									}
									out.fine("IBMESSArrayModeller :: added DiskDrive DO");
									DataAccess.add(diskDriveDataObject);
								}
								catch(Exception diskdo){
									out.warning("Exception while Adding Disk DO " +diskdo.getMessage());
									out.throwing("IBMESSArrayModeller", "modelData", diskdo);
								}

							}
							else
							{
								out.warning("No Instances available for :: IBMESS_DiskDrive");
							}



							try
							{
								// Total capacity goes from GB to TB with four decimals truncated;
								// 1117.56 GB divided by 1024 is 1.091367, times 10000 is 10913
								// after truncation, giving 1.0913 TB.
								long totalSizeInLong = (long) (((raidTotalCapacity/1024) * 10000));
								double totalSizeInTB= (double) totalSizeInLong/10000;

								out.fine("Raid Total Capacity :: "+totalSizeInTB);
								out.fine("Total No Of drives :: "+noOfDrives);

								Hashtable keyColumn = new Hashtable();
								// The RAID device id is looked up again from the array's managed
								// object name to build the key for the update.
								keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(arrayName));

								// These overwrite the placeholders written with the RAID row;
								// NO_OF_DRIVES is an Integer, while SYSTEM_CAPACITY is a string
								// with a " TB" suffix.
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalSizeInTB +  " TB");

							}
							catch(Exception raidEx)
							{
								out.warning("Exception while updating Raid Table "+raidEx.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", raidEx);
							}




							//StorageVolume modelling

							if(storageVolumeInstList.isEmpty() || (storageVolumeInstList.size() == 0))
							{
								// Volumes are fetched once per call and filtered by SystemName;
								// the "vs" property requested with them supplies the pool id shown
								// for each volume.
								storageVolumeInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_Volume");

							}

							if (!storageVolumeInstList.isEmpty() && storageVolumeInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_Volume");
								DataObject storageVolumeDataObject = DataAccess.constructDataObject(); 

								try
								{
									//populate the storage volume ones 

									ArrayList storageVolumePropsList = IBMESSArrayUtil.getStringValuePropsList(storageVolumeInstList, new String[]{"SystemName"}, new String[]{systemNameValue}, new String[]{"AccessList","NumberOfBlocks","BlockSize","OperationalStatus","ElementName","vs","Name"});

									for (int storagevolumepropscount = 0 ; storagevolumepropscount < storageVolumePropsList.size(); storagevolumepropscount ++)
									{
										try
										{
											Properties storageVolumeProps = (Properties)storageVolumePropsList.get(storagevolumepropscount); 
											if (storageVolumeProps != null && !storageVolumeProps.isEmpty())
											{
												out.fine("storagevolumeprops "+storageVolumeProps);
												// Name is required; a missing one throws, and the
												// per-volume catch skips only that volume.
												String storageVolumeName = (storageVolumeProps.getProperty("Name")).replaceAll("\"","");
												String accessList =  IBMESSArrayUtil.getStringValue(storageVolumeProps, "AccessList", "NotAvailable");



												String blockSize = IBMESSArrayUtil.getStringValue(storageVolumeProps, "BlockSize", "0");
												long blockSizeinBytes = Long.parseLong(blockSize);
												String noOfBlocks = IBMESSArrayUtil.getStringValue(storageVolumeProps, "NumberOfBlocks", "0");
												long numberOfBlocks = Long.parseLong(noOfBlocks);
												// Same block arithmetic as disks but with three
												// decimals kept; 3145728 blocks of 512 bytes give
												// 1610612736 bytes, which is exactly 1.5 GB.
												double volSizeinBytes = numberOfBlocks * blockSizeinBytes;
												long volSizeInLong =  (long) ((volSizeinBytes/(1024 * 1024 * 1024))* 1000);
												double  volSizeInGB = (double)volSizeInLong/1000;

												String storageVolumeOperStatusIndex = IBMESSArrayUtil.getStringValue(storageVolumeProps, "OperationalStatus", "2");
												String storageVolumeOperationalStatus = IBMESSArrayUtil.getOperStatus(storageVolumeOperStatusIndex);

												String storageVolumeElementName = IBMESSArrayUtil.getStringValue(storageVolumeProps, "ElementName",storageVolumeName).replaceAll("\"","");
												out.fine("storagevolume element name "+storageVolumeElementName);

												String storageVolumePoolId = IBMESSArrayUtil.getStringValue(storageVolumeProps, "vs", "-");

												// The row goes into the shared volume data object,
												// committed once after the loop.
												IBMESSArrayUtil.addStorageVolumeRow(storageVolumeDataObject, raidDeviceId, storageVolumeElementName, accessList, volSizeInGB+" GB", storageVolumeOperationalStatus, storageVolumePoolId);

												out.fine("IBMESSArrayModeller :: added StorageVolume :: "+storageVolumeName+" to the DO");									

											}
										}
										catch(Exception e)
										{
											out.warning("Exception while processing Storage Volume Message :" +e.getMessage());
											out.throwing("IBMESSArrayModeller", "modelData", e);
										}

										out.fine("IBMESSArrayModeller :: added Storage Volume DO");

									}
									DataAccess.add(storageVolumeDataObject);

								}
								catch(Exception volumeDoEx)
								{
									out.warning("Exception while adding Volume DO "+volumeDoEx);
									out.throwing("IBMESSArrayModeller", "modelData", volumeDoEx);

								}														

							}
							else
							{
								out.warning("No Instances available for : IBMESS_Volume ");
							}





							//Map Hosted Pool to array


							Properties hostedPoolProps = new Properties();

							// Builds a map from pool InstanceID to array Name using the
							// HostedStoragePool association, with GroupComponent giving the array
							// path and PartComponent the pool path. Quotes are removed from each
							// path string before parsing and backslashes from each key value. The
							// map is rebuilt for every array from the cached instances, and the
							// storage pool loop uses it to keep only this array's pools.
							if (hostedStoragePoolInstList.isEmpty() || (hostedStoragePoolInstList.size() == 0) )
							{
								hostedStoragePoolInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_HostedStoragePool");

							}
							

							if (!hostedStoragePoolInstList.isEmpty() && hostedStoragePoolInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_HostedStoragePool");
							}
							else
							{
								out.warning("No Instances available for : IBMTSESS_HostedStoragePool");
							}

							// Each association instance has its own try, so one malformed
							// reference is logged and the rest still fill the map.
							for (int hostedpoolinstcount = 0 ; hostedpoolinstcount < hostedStoragePoolInstList.size(); hostedpoolinstcount++)
							{
								try
								{																
									CIMInstance hostedPoolInst = (CIMInstance)hostedStoragePoolInstList.get(hostedpoolinstcount);
									out.fine("HOSTED POOL INSTANCE " +hostedPoolInst);
									//try to extract Hosted Pool Array Name
									CIMProperty arrayMapProp = hostedPoolInst.getProperty("GroupComponent");
									if (arrayMapProp != null && arrayMapProp.getValue() != null && !arrayMapProp.getValue().isNull())
									{
										out.fine("Primary Hosted Pool Prop available "+arrayMapProp);
										CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"",""));
										if (arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && !arrayObjectPath.getKey("Name").equals(""))
										{
											String keyName = arrayObjectPath.getKey("Name").getValue().toString();
											if(keyName != null && !keyName.equals(""))
											{
												String arrayPoolName = keyName.replaceAll("\\\\","");
												out.fine("Array Name In IBMTSESS_HostedStoragePool  "+arrayPoolName);

												CIMProperty mapPoolProp = hostedPoolInst.getProperty("PartComponent");
												if (mapPoolProp != null && mapPoolProp.getValue() != null && !mapPoolProp.getValue().isNull())
												{
													CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"",""));
													if (poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && !poolObjectPath.getKey("InstanceID").equals(""))
													{
														String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
														if(keyPoolId != null && !keyPoolId.equals(""))
														{
															String mapPoolId = keyPoolId.replaceAll("\\\\","");
															out.fine("Pool ID In IBMTSESS_HostedStoragePool  " +mapPoolId);
															// A pool id appearing in several association
															// instances keeps the last array name read.
															hostedPoolProps.setProperty(mapPoolId,arrayPoolName);
															out.fine(" Hosted Pool Props : "+hostedPoolProps);
														}
													}
												}
											}
										}
									}
								}
								catch(Exception hostedPoolEx)
								{
									out.warning("Exception while processing IBMTSESS_HostedStoragePool "+hostedPoolEx.getMessage());
									out.throwing("IBMESSArrayModeller", "modelData", hostedPoolEx);
								}

							}

							//Hosted primordial Pool Starts Here 
							Properties hostedPrimordialProps = new Properties();

							// The same mapping as above, but for primordial pools; it feeds only
							// the primordial pool loop further down.
							if (hostedPrimordialPoolInstList.isEmpty() || (hostedPrimordialPoolInstList.size() == 0) )
							{
								hostedPrimordialPoolInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_HostedPrimordialStoragePool");

							}

							if (!hostedPrimordialPoolInstList.isEmpty() && hostedPrimordialPoolInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_HostedPrimordialStoragePool");
							}
							else
							{
								out.warning("No Instances available for : IBMTSESS_HostedPrimordialStoragePool");
							}

							for (int hostedPrimordialinstcount = 0 ; hostedPrimordialinstcount < hostedPrimordialPoolInstList.size(); hostedPrimordialinstcount++)
							{
								try
								{
									CIMInstance hostedPrimordialPoolInst = (CIMInstance)hostedPrimordialPoolInstList.get(hostedPrimordialinstcount);
									out.fine("HOSTED PREMORDIAL POOL INSTANCE " +hostedPrimordialPoolInst);
									//try to extract Hosted Pool Array Name
									CIMProperty arrayMapProp = hostedPrimordialPoolInst.getProperty("GroupComponent");
									if (arrayMapProp != null && arrayMapProp.getValue() != null && !arrayMapProp.getValue().isNull())
									{
										out.fine("Primary Hosted Pool Prop available "+arrayMapProp);
										CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"",""));
										if (arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && !arrayObjectPath.getKey("Name").equals(""))
										{
											String keyName = arrayObjectPath.getKey("Name").getValue().toString();
											if(keyName != null && !keyName.equals(""))
											{
												String arrayPoolName = keyName.replaceAll("\\\\","");
												out.fine("Array Name In IBMTSESS_HostedPrimordialPool  "+arrayPoolName);

												CIMProperty mapPoolProp = hostedPrimordialPoolInst.getProperty("PartComponent");
												if (mapPoolProp != null && mapPoolProp.getValue() != null && !mapPoolProp.getValue().isNull())
												{
													CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"",""));
													if (poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && !poolObjectPath.getKey("InstanceID").equals(""))
													{
														String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
														if(keyPoolId != null && !keyPoolId.equals(""))
														{
															String mapPoolId = keyPoolId.replaceAll("\\\\","");
															out.fine("Pool ID In IBMTSESS_HostedPremordialPool  " +mapPoolId);
															hostedPrimordialProps.setProperty(mapPoolId,arrayPoolName);
															out.fine(" Hosted Primordial Pool Props : "+hostedPrimordialProps);
														}
													}
												}
											}
										}
									}
								}
								catch(Exception hostedPoolEx)
								{
									out.warning("Exception while processing IBMTSESS_HostedPrimordialPool "+hostedPoolEx.getMessage());
									out.throwing("IBMESSArrayModeller", "modelData", hostedPoolEx);
								}

							}


							//Storage Pool starts here
							double arrayConfigSpace = 0;
							// Configured, used and free space in GB are summed over both regular
							// and primordial pools of this array, then written to the RAID row in
							// TB.
							double arrayUsedSpace =0;
							double arrayFreeSpace = 0;

							if (storagePoolInstList.isEmpty() || (storagePoolInstList.size() == 0) )
							{
								// Regular pools are read from IBMTSESS_VolumeSpace instances.
								storagePoolInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_VolumeSpace");

							}

							if (!storagePoolInstList.isEmpty() && storagePoolInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_VolumeSpace");
								DataObject storagePoolDataObject = DataAccess.constructDataObject();

								for (int storagepoolinstcount = 0 ; storagepoolinstcount < storagePoolInstList.size(); storagepoolinstcount++)
								{							

									CIMInstance storagePoolInst = (CIMInstance)storagePoolInstList.get(storagepoolinstcount);

									if (storagePoolInst != null)
									{
										CIMProperty poolIdProp = storagePoolInst.getProperty("InstanceID");
										if (poolIdProp != null && poolIdProp.getValue() != null && !poolIdProp.getValue().isNull())
										{



											try
											{
												// The id is stripped of quotes and backslashes, then
												// wrapped in double quotes for the map lookup, so it
												// only matches map keys stored in that quoted form.
												String storagePoolInstanceId = poolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\","");

												//iterate over hosted pool Props to get the Array Name based on StoragePoolNumber(InstanceId from Pool)

												String parentArrayName = hostedPoolProps.getProperty("\""+storagePoolInstanceId+"\"");
												out.fine("Parent array Name in HstStr Pool "+parentArrayName+" System Name Value :"+systemNameValue);
												// Pools whose mapped array Name differs from this
												// array's Name, or that have no mapping, are skipped
												// without a row.
												if (parentArrayName != null && parentArrayName.equals(systemNameValue))
												{

													// The cached list is searched again by the quoted
													// InstanceID to read the capacity properties; only
													// the first match is used.
													ArrayList storagePoolPropsList = IBMESSArrayUtil.getStringValuePropsList(storagePoolInstList, new String[]{"InstanceID"}, new String[]{"\""+storagePoolInstanceId+"\""}, new String[]{"TotalManagedSpace","RemainingManagedSpace","Primordial","ElementName","PoolID"});

													if (storagePoolPropsList != null && storagePoolPropsList.size()>=1)
													{
														try
														{
															Properties storagePoolProps = (Properties)storagePoolPropsList.get(0);
															if(storagePoolProps != null && !storagePoolProps.isEmpty())
															{
																String poolElementName = IBMESSArrayUtil.getStringValue(storagePoolProps, "ElementName", storagePoolInstanceId);

																String totalBlockSize = IBMESSArrayUtil.getStringValue(storagePoolProps, "TotalManagedSpace", "0");
																// Managed space is read as bytes and divided by
																// 1024.0 cubed so the division is floating point;
																// 536870912000 bytes give 500.0 GB, truncated to
																// three decimals. Used space is total minus
																// remaining.
																long totalsizeInBytes = Long.parseLong(totalBlockSize);
																long totalsizeInLong = (long) ((totalsizeInBytes/(1024.0 * 1024 * 1024))* 1000);
																double totalsizeInGB = (double)totalsizeInLong/1000;


																String remainingBlockSize = IBMESSArrayUtil.getStringValue(storagePoolProps, "RemainingManagedSpace" , "0");
																long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
																long remainingsizeInLong = (long) ((remainingsizeInBytes / (1024.0*1024*1024))*1000);
																double remainingsizeInGB = (double) remainingsizeInLong/1000;

																double usedSizeInGB = totalsizeInGB - remainingsizeInGB;

																String primordial = IBMESSArrayUtil.getStringValue(storagePoolProps, "Primordial", "Not Available");

																arrayConfigSpace = arrayConfigSpace + totalsizeInGB;
																arrayUsedSpace =  arrayUsedSpace + usedSizeInGB;
																arrayFreeSpace = arrayFreeSpace + remainingsizeInGB;

																// Sizes are passed as text with a " GB" suffix; the
																// pool data object is committed once after the loop
																// over all pool instances.
																IBMESSArrayUtil.addStoragePoolRow(storagePoolDataObject, raidDeviceId, storagePoolInstanceId, poolElementName, totalsizeInGB+" GB", remainingsizeInGB+" GB", primordial);
																out.fine("IBMESSArrayModeller :: added StoragePool  :: "+storagePoolInstanceId+ " to the DO");

															}
														}
														catch(Exception e)
														{
															out.warning("Exception while processing storage pool :: Message :" +e.getMessage());
															out.throwing("IBMESSArrayModeller", "modelData", e);
														}

														out.fine("IBMESSArrayModeller :: added Storage Pool DO");
													}
												}

											}
											catch(Exception storagepoolex)
											{
												out.warning("Exception while Adding Storage Pool Ex "+storagepoolex.getMessage());
												out.throwing("IBMESSArrayModeller", "modelData", storagepoolex);
											}
										}
									}
								}
								DataAccess.add(storagePoolDataObject);
							}
							else
							{
								out.warning("No Instances available for :: IBMTSESS_VolumeSpace");
							}

							//Primordial Pool Modelling Starts here...

							if(primordialStoragePoolInstList.isEmpty() || (primordialStoragePoolInstList.size() == 0))
							{
								// Primordial pools are handled like regular pools but through the
								// primordial mapping, and their sizes add into the same array
								// totals.
								primordialStoragePoolInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_PrimordialStoragePool");

							}
							if (!primordialStoragePoolInstList.isEmpty() && primordialStoragePoolInstList.size()>0)
							{

								out.info("Instances Available for : IBMTSESS_PrimordialStoragePool");
								DataObject primordialStoragePoolDataObject = DataAccess.constructDataObject();
								try
								{


									for (int primordialpoolinstcount = 0 ; primordialpoolinstcount < primordialStoragePoolInstList.size(); primordialpoolinstcount++)
									{							
										CIMInstance primordialPoolInst = (CIMInstance)primordialStoragePoolInstList.get(primordialpoolinstcount);
										if (primordialPoolInst != null)
										{
											CIMProperty poolIdProp = primordialPoolInst.getProperty("InstanceID");
											if (poolIdProp != null && poolIdProp.getValue() != null && !poolIdProp.getValue().isNull()) 
											{   					

												try
												{
													String storagePoolInstanceId = poolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\","");
													out.fine("Primordial Pool ID "+storagePoolInstanceId);

													// Same quoted lookup as for regular pools, but
													// against the primordial mapping.
													String parentArrayName = hostedPrimordialProps.getProperty("\""+storagePoolInstanceId+"\"");
													out.fine("Parent array Name in HstStr Pool "+parentArrayName+" System Name Value :"+systemNameValue);
													if (parentArrayName != null && parentArrayName.equals(systemNameValue))
													{													
														ArrayList primordialStoragePoolPropsList = IBMESSArrayUtil.getStringValuePropsList(primordialStoragePoolInstList, new String[]{"InstanceID"}, new String[]{"\""+storagePoolInstanceId+"\""}, new String[]{"TotalManagedSpace","RemainingManagedSpace","Primordial","ElementName"});

														if (primordialStoragePoolInstList != null && primordialStoragePoolPropsList.size()>=1)
														{
															try
															{
																Properties primordialPoolProps = (Properties)primordialStoragePoolPropsList.get(0);
																if (primordialPoolProps != null && !primordialPoolProps.isEmpty())
																{
																	String poolElementName = IBMESSArrayUtil.getStringValue(primordialPoolProps, "ElementName", storagePoolInstanceId);

																	String totalBlockSize = IBMESSArrayUtil.getStringValue(primordialPoolProps, "TotalManagedSpace", "0");

																	long totalsizeInBytes = Long.parseLong(totalBlockSize);
																	long totalsizeInLong = (long) ((totalsizeInBytes/(1024.0 * 1024 * 1024))* 1000);
																	double totalsizeInGB = (double) totalsizeInLong/1000;

																	String remainingBlockSize = IBMESSArrayUtil.getStringValue(primordialPoolProps, "RemainingManagedSpace", "0");
																	long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
																	long remainingsizeInLong = (long) ((remainingsizeInBytes / (1024.0*1024*1024))*1000);
																	double remainingsizeInGB = (double) remainingsizeInLong/1000;

																	double usedSizeInGB = totalsizeInGB - remainingsizeInGB;

																	String primordial = IBMESSArrayUtil.getStringValue(primordialPoolProps, "Primordial", "Not Available");

																	arrayConfigSpace = arrayConfigSpace + totalsizeInGB;
																	arrayUsedSpace =  arrayUsedSpace + usedSizeInGB;
																	arrayFreeSpace = arrayFreeSpace + remainingsizeInGB;

																	// Primordial rows go through the same pool-row
																	// helper but into their own data object, committed
																	// after the loop.
																	IBMESSArrayUtil.addStoragePoolRow(primordialStoragePoolDataObject, raidDeviceId, storagePoolInstanceId, poolElementName, totalsizeInGB+" GB", remainingsizeInGB+" GB", primordial);						
																	out.fine("IBMESSArrayModeller :: added Primordial Pool  :: "+storagePoolInstanceId+" to the DO");
																}
															}
															catch(Exception e)
															{
																out.warning("Exception while processing primordial pool  ::Message :" +e.getMessage());
																out.throwing("IBMESSArrayModeller", "modelData", e);
															}
														}

													}
													out.fine("IBMESSArrayModeller :: added Primordial Pool DO");

												}
												catch(Exception primordialpoolex)
												{
													out.warning("Exception while Adding Primordial Pool Ex "+primordialpoolex.getMessage());
													out.throwing("IBMESSArrayModeller", "modelData", primordialpoolex);
												}

											}
										}
									}
									DataAccess.add(primordialStoragePoolDataObject);
								}
								catch(Exception pEx)
								{
									out.warning("Exception while modelling Storage Pool "+pEx.getMessage());
								}
							}
							else
							{
								out.warning("No Instances available for :: IBMTSESS_PrimordialStoragePool");
							}


							try
							{

								// Each GB sum becomes TB with four decimals truncated; 2048.5 GB
								// divided by 1024 is 2.000488, times 10000 is 20004 after
								// truncation, giving 2.0004 TB.
								long configSizeInLong = (long) (((arrayConfigSpace/1024)* 10000));
								double configSizeInTB= (double) configSizeInLong/10000;

								long usedSizeInLong = (long) (((arrayUsedSpace/1024)* 10000));
								double  usedSizeInTB = (double) usedSizeInLong/10000;


								long freeSizeInLong = (long) (((arrayFreeSpace/(1024))* 10000));
								double freeSizeInTB= (double) freeSizeInLong/10000;


								out.fine("Raid Config Capacity :: "+configSizeInTB);
								out.fine("Raid Used Capacity :: "+usedSizeInTB);
								out.fine("Raid Free Capacity :: "+freeSizeInTB);

								Hashtable keyColumn = new Hashtable();
								keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(arrayName));
								// Unlike SYSTEM_CAPACITY, these three cells are stored as Double
								// values without a unit.
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", new Double(configSizeInTB));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "USED_CAPACITY", new Double(usedSizeInTB));
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "FREE_CAPACITY", new Double(freeSizeInTB));

							}
							catch(Exception raidEx)
							{
								out.warning("Exception while updating Raid Table "+raidEx.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", raidEx);
							}



							//Controller				
							ArrayList controllerList = new ArrayList();
							Properties ctlrDeviceIdProps = new Properties();

							if(controllerInstList.isEmpty() || (controllerInstList.size() == 0))
							{
								controllerInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_SCSIProtocolController");

							}

							if (!controllerInstList.isEmpty() && controllerInstList.size()>0)
							{							


								out.info("Instances Available for : ArrayController");
								// Controllers are filtered by SystemName; each is processed in its
								// own try so one failure skips only that controller.
								ArrayList controllerPropsList = IBMESSArrayUtil.getStringValuePropsList(controllerInstList, new String[]{"SystemName"}, new String[]{systemNameValue}, new String[]{"DeviceID","ElementName","OperationalStatus"});

								for (int controllerpropscount=0; controllerpropscount<controllerPropsList.size(); controllerpropscount++)
								{
									try
									{
										Properties controllerProps = (Properties)controllerPropsList.get(controllerpropscount);

										if (controllerProps != null && !controllerProps.isEmpty())
										{												
											// ElementName is required; a missing one throws and
											// the controller is skipped.
											String ctlrDisplayName = controllerProps.getProperty("ElementName").replaceAll("\"","");

											// The managed object name prefixes the array name;
											// array "ESS1" with ElementName "C0" gives "ESS1_C0",
											// parented under the array and not status polled.
											String ctlrName = arrayName+"_"+controllerProps.getProperty("ElementName").replaceAll("\"","");
											out.info("Controller Name : "+ctlrName);
											String ctlrKeyName = controllerProps.getProperty("DeviceID");
											out.info("Controller Key Name : "+ctlrKeyName);

											ManagedObject controllerMO = new ManagedObject();
											controllerMO.setName(ctlrName);
											controllerMO.setParentKey(arrayName);

											controllerMO.setType("RAIDController");
											controllerMO.setIsContainer(true);
											controllerMO.setUserProperty("modelId",modelId);
											controllerMO.setUserProperty("displayName",ctlrDisplayName);
											controllerMO.setStatusPollEnabled(false);
											topoApi.addObject(controllerMO);

											controllerList.add(ctlrKeyName);
											ctlrDeviceIdProps.setProperty(ctlrKeyName,ctlrName);
											out.fine("ctlrDeviceIdProps "+ctlrDeviceIdProps);
											//Now Populate for Controller

											DataObject ctlrSanObject = DataAccess.constructDataObject();

											// The controller's SAN row and its RaidController row,
											// linked to the RAID device id, are committed before
											// the port step, which reads and increments
											// NO_OF_PORTS on that row.
											Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrSanObject, ctlrName, "NULL", "Not Available",System.currentTimeMillis()+"");

											//get the controller Oper Status
											String ctlrOperStatusIndex = controllerProps.getProperty("OperationalStatus"); 
											// The raw OperationalStatus value is used here with no
											// default, unlike disks and volumes.
											String ctlrOperationalStatus = IBMESSArrayUtil.getOperStatus(ctlrOperStatusIndex);

											SANDBUtil.addRaidControllerRow(ctlrSanObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrOperationalStatus, "0", "Not Available", "Not Available", "Not Available", "Not Available");

											DataAccess.add(ctlrSanObject);
											out.finest("SAN::::::::modelRaid()::::Successfully added RAID Controller attributes DO to the DB");

											//Adding to SAN Availability Table
											long ctlrDiscoveredTime = System.currentTimeMillis();
											// Each controller gets an availability entry at
											// discovery time and is marked unavailable straight
											// away when its status does not count as available.
											SANAvailabilityAPI.getInstance().initialEntry(ctlrName,ctlrDiscoveredTime);
											if (!(IBMESSArrayUtil.availabilityState(ctlrOperationalStatus)))
											{
												SANAvailabilityAPI.getInstance().setAvailable(ctlrName,false);
											}	


											//Populate CTLR Prod Info Table
											try
											{
												// Controller product data is matched on the
												// controller DeviceID using the array-level product
												// and physical package caches, fetched here only if
												// still empty. Firmware uses firmwareInstList
												// without a refetch, so the version stays "Not
												// Available" when that list is empty.
												DataObject controllerProductInfoObject = DataAccess.constructDataObject();

												if(productInstList == null || productInstList.isEmpty())
												{
													productInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_Product");

												}
												ArrayList ctlrproductPropsList = IBMESSArrayUtil.getStringValuePropsList(productInstList, new String[]{"IdentifyingNumber"}, new String[]{ctlrKeyName},  new String[]{"Vendor","Description","OtherIdentifyingInfo"} );
												Properties ctlrproductProps = new Properties();

												if (ctlrproductPropsList != null && ctlrproductPropsList.size()>=1)
												{
													ctlrproductProps = (Properties)ctlrproductPropsList.get(0);
												}
												out.fine("Controller Product Props :: "+ ctlrproductProps);

												if(physicalPackInstList == null || physicalPackInstList.isEmpty()) 
												{
													physicalPackInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_PhysicalPackage");

												}

												ArrayList ctlrphysicalPackPropsList = IBMESSArrayUtil.getStringValuePropsList(physicalPackInstList, new String[]{"Name"}, new String[]{ctlrKeyName}, new String[]{"Version","Vendor","Name"});
												Properties ctlrphyPackageProps = new Properties();
												if (ctlrphysicalPackPropsList != null && ctlrphysicalPackPropsList.size()>=1)
												{
													ctlrphyPackageProps = (Properties)ctlrphysicalPackPropsList.get(0);
												}
												out.fine("Physical Package Props :: "+ ctlrphyPackageProps);

												// Vendor falls back through the package and product
												// properties to the default given; the model comes
												// from the package Name property.
												String ctlrvendor = IBMESSArrayUtil.getStringValue(ctlrphyPackageProps, "Vendor", ctlrproductProps, "Vendor", "HP");
												String ctlrmanufacturer = "HP";
												String ctlrmodel = IBMESSArrayUtil.getStringValue(ctlrphyPackageProps, "Name", "NotAvailable");
												ArrayList ctlrfirmwarePropsList = IBMESSArrayUtil.getStringValuePropsList(firmwareInstList, new String[]{"Name"}, new String[]{ctlrKeyName}, new String[]{"VersionString"});

												String ctlrfirmwareversion = "Not Available";
												if(ctlrfirmwarePropsList != null && ctlrfirmwarePropsList.size()>=1)
												{
													Properties ctlrfirmwareProps = (Properties)ctlrfirmwarePropsList.get(0);
													if(ctlrfirmwareProps != null && ctlrfirmwareProps.size()>=1)
													{
														ctlrfirmwareversion = IBMESSArrayUtil.getStringValue(ctlrfirmwareProps, "VersionString", "NotAvailable");
													}
												}
												String ctlrserialNo = IBMESSArrayUtil.getStringValue(ctlrphyPackageProps, "SerialNumber", "NotAvailable");
												String ctlrdescr = IBMESSArrayUtil.getStringValue(ctlrproductProps,  "Description", "NotAvailable");

												SANDBUtil.addProductInfoRow(controllerProductInfoObject, ctlrDeviceId, ctlrvendor, ctlrmodel, ctlrmanufacturer, ctlrfirmwareversion, ctlrdescr,ctlrserialNo);
												SANDBUtil.addTechSupportInfoRow(controllerProductInfoObject, ctlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
												DataAccess.add(controllerProductInfoObject);

											}
											catch(Exception ex)
											{
												out.warning("Exception while modelling Controller Product props "+ex.getMessage());
												out.throwing("IBMESSArrayModeller", "modelData", ex);
											}



											// Any severity other than 5 raises an event whose
											// entity is the controller name plus "_STATE", in
											// category RAIDController.
											int ctlrSeverity = IBMESSArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);

											if (ctlrSeverity !=5)
											{
												String ctlrSource = ctlrName;
												String ctlrEntity = ctlrSource+"_STATE";
												String ctlrEventMessage = "Controller Operational Status : "+ ctlrOperationalStatus;
												generateStatusEvent(ctlrSeverity,ctlrEventMessage,ctlrSource,ctlrEntity,"RAIDController");
											}

										}									
									}
									catch(Exception e)
									{
										out.warning("Exception while processing controller Instance "+ e.getMessage());
										out.throwing("IBMESSArrayModeller", "modelData", e);
									}

								} 

							}

							else
							{
								out.warning("No Instances available for : IBMTSESS_ArrayController");
							}

							//controller -controller port Mapping
							Properties portCtlrProps = new Properties();

							// Builds a map from port DeviceID to controller DeviceID from
							// ProtocolControllerForPort, with Antecedent giving the controller and
							// Dependent the port. Backslashes and quotes are stripped from both
							// ids so they match the ids used when ports are read.
							if (controllerPortAssocInstList.isEmpty() || (controllerPortAssocInstList.size() == 0) )
							{
								controllerPortAssocInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_ProtocolControllerForPort");

							}
							if (!controllerPortAssocInstList.isEmpty() && controllerPortAssocInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_ProtocolControllerForPort");
							}
							else
							{
								out.warning("No Instances available for : IBMTSESS_ProtocolControllerForPort");
							}

							for (int ctlrportassocinstcount = 0 ; ctlrportassocinstcount < controllerPortAssocInstList.size(); ctlrportassocinstcount++)
							{
								try
								{
									CIMInstance ctlrPortMapInst = (CIMInstance)controllerPortAssocInstList.get(ctlrportassocinstcount);
									out.fine("ARRAY CONTROLLER FC PORT INSTANCE " +ctlrPortMapInst);
									CIMProperty ctlrPortMapProp = ctlrPortMapInst.getProperty("Antecedent");
									if (ctlrPortMapProp != null && ctlrPortMapProp.getValue() != null && !ctlrPortMapProp.getValue().isNull())
									{
										out.fine("Primary Prop available "+ctlrPortMapProp);
										CIMObjectPath ctlrObjectPath = new CIMObjectPath(ctlrPortMapProp.getValue().toString().replaceAll("\"",""));
										if (ctlrObjectPath != null && ctlrObjectPath.getKey("DeviceID") != null && !ctlrObjectPath.getKey("DeviceID").equals(""))
										{
											String keyName = ctlrObjectPath.getKey("DeviceID").getValue().toString();
											if(keyName != null && !keyName.equals(""))
											{
												String mapCtlrName = keyName.replaceAll("\\\\","").replaceAll("\"","");
												out.fine("Ctlr Name In IBMTSESS_ArrayController Port "+mapCtlrName);

												CIMProperty mapPortCltrProp = ctlrPortMapInst.getProperty("Dependent");
												if (mapPortCltrProp != null && mapPortCltrProp.getValue() != null && !mapPortCltrProp.getValue().isNull())
												{
													out.fine("Part Component Name "+mapPortCltrProp.getValue().toString());
													CIMObjectPath ctlrPortObjectPath = new CIMObjectPath(mapPortCltrProp.getValue().toString().replaceAll("\"",""));
													if (ctlrPortObjectPath != null && ctlrPortObjectPath.getKey("DeviceID") != null && !ctlrPortObjectPath.getKey("DeviceID").equals(""))
													{
														String keyDeviceId = ctlrPortObjectPath.getKey("DeviceID").getValue().toString();
														if(keyDeviceId != null && !keyDeviceId.equals(""))
														{
															String mapPortDeviceId = keyDeviceId.replaceAll("\\\\","").replaceAll("\"","");
															out.fine("Port Device ID In IBMTSESS_ArrayController Port " +mapPortDeviceId);
															portCtlrProps.setProperty(mapPortDeviceId,mapCtlrName);
															out.fine(" Port Controller Props : "+portCtlrProps);
														}
													}
												}
											}
										}
									}
								}
								catch(Exception mapEx)
								{
									out.warning("Exception while processing ArrayController "+ mapEx.getMessage());
									out.throwing("IBMESSArrayModeller", "modelData", mapEx);
								}

							}

							//ControllerPort Modelling

							if (controllerPortInstList.isEmpty() || (controllerPortInstList.size() == 0))
							{
								// Fibre Channel ports are fetched once per call and matched to
								// controllers through the map just built.
								controllerPortInstList = this.getInstanceListForObjectPath(client, "IBMTSESS_FCPort");

							}

							if (!controllerPortInstList.isEmpty() && controllerPortInstList.size()>0)
							{
								out.info("Instances Available for : IBMTSESS_FCPort");
							}
							else
							{
								out.warning("No Instances available for : IBMTSESS_FCPort");
							}

							// The whole port loop sits in one try, so an exception on one port,
							// such as a non-numeric UsageRestriction, also stops every port after
							// it for this array.
							try
							{
								for (int ctlrportinstcount = 0; ctlrportinstcount < controllerPortInstList.size(); ctlrportinstcount++)
								{
									CIMInstance ctlrPortInst = (CIMInstance) controllerPortInstList.get(ctlrportinstcount);

									CIMProperty ctlrPortDeviceIdProp = ctlrPortInst.getProperty("DeviceID");
									if ( ctlrPortDeviceIdProp != null && ctlrPortDeviceIdProp.getValue() != null && !ctlrPortDeviceIdProp.getValue().isNull() )
									{
										String ctlrPortDeviceId = ctlrPortDeviceIdProp.getValue().toString();
										out.fine("ctlrPort Device Id "+ctlrPortDeviceId);
										if (ctlrPortDeviceId != null && !ctlrPortDeviceId.trim().equals(""))
										{
											//add for Usage Restrictions 
											CIMProperty usageRestrictionProp = ctlrPortInst.getProperty("UsageRestriction");
											if (usageRestrictionProp != null && usageRestrictionProp.getValue() != null && !usageRestrictionProp.getValue().isNull() )
											{
												String usageRestriction = usageRestrictionProp.getValue().toString();
												// Only ports whose UsageRestriction parses to 2 are
												// modelled; any other value is logged and skipped.
												if (usageRestriction != null && (Integer.parseInt(usageRestriction) == 2))
												{													
													//Based on Antecedent DeviceID Match
													String parentCtlrName = portCtlrProps.getProperty(ctlrPortDeviceId.replaceAll("\"",""));
													out.fine("Parent Controller Name :: "+parentCtlrName);
													if (parentCtlrName != null && controllerList.contains(parentCtlrName))
													{

														ArrayList fcPortInfoPropsList = IBMESSArrayUtil.getStringValuePropsList(controllerPortInstList, new String[]{"DeviceID"}, new String[]{ctlrPortDeviceId}, new String[]{"Speed","PortType","PermanentAddress","PortNumber","OperationalStatus","NetworkAddress","ElementName"});

														if (fcPortInfoPropsList != null && fcPortInfoPropsList.size()>=1)
														{
															Properties fcPortInfoProps = (Properties)fcPortInfoPropsList.get(0);
															if(fcPortInfoProps != null && fcPortInfoProps.size()>=1)
															{
																String portSpeedBits = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "Speed", "0");
																// Integer division by 1073741824 happens before the
																// multiply by 100, so the fraction is dropped;
																// 4294967296 gives 4, then 400, then 4.0 GB/s, and
																// 2125000000 gives 1.0.
																long portSpeedInLong = (Long.parseLong(portSpeedBits)/1073741824L)*100;
																double portSpeedInDouble= (double) portSpeedInLong/100;
																String portSpeedUnit = "GB/s";

																String portType = IBMESSArrayUtil.getPortType(IBMESSArrayUtil.getStringValue(fcPortInfoProps, "PortType", "0"));	

																String portwwn = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "PermanentAddress", "-");
																String fcId = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "NetworkAddress", "-");

																String formattedportwwn = IBMESSArrayUtil.getFormattedWwnString(portwwn);																 			

																String portNumber = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "PortNumber", "0");

																String ctlrPortOperStatusIndex = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "OperationalStatus" , "0");
																String ctlrPortOperationalStatus = IBMESSArrayUtil.getOperStatus(ctlrPortOperStatusIndex);																	

																// The DeviceID map turns the controller id into its
																// managed object name, which becomes the port's
																// parent key and name prefix; controller "ESS1_C0"
																// with port ElementName "P1" gives "ESS1_C0_P1".
																String ctlrElmtName = ctlrDeviceIdProps.getProperty(parentCtlrName);
																// use the Display Name here for ctlr port
																String ctlrPortDisplayName = IBMESSArrayUtil.getStringValue(fcPortInfoProps, "ElementName", ctlrPortDeviceId);
																String ctlrPortName = ctlrElmtName+"_"+IBMESSArrayUtil.getStringValue(fcPortInfoProps, "ElementName", ctlrPortDeviceId);

																ManagedObject controllerPortMO = new ManagedObject();
																controllerPortMO.setName(ctlrPortName);
																controllerPortMO.setParentKey(ctlrElmtName);

																controllerPortMO.setType("RAIDControllerPort");
																controllerPortMO.setUserProperty("modelId",modelId);
																controllerPortMO.setStatusPollEnabled(false);
																controllerPortMO.setUserProperty("displayName",ctlrPortDisplayName);

																topoApi.addObject(controllerPortMO);

																long portDiscoveredTime = System.currentTimeMillis();															
																// The port's availability entry uses the same
																// discovery time that is stored in its SAN row.
																SANAvailabilityAPI.getInstance().initialEntry(ctlrPortName,portDiscoveredTime);
																if (!(IBMESSArrayUtil.availabilityState(ctlrPortOperationalStatus)))
																{
																	SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName,false);
																}																													
																DataObject ctlrPortSanObject = DataAccess.constructDataObject();

																Object portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrPortSanObject, ctlrPortName, "NULL", "Not Available",portDiscoveredTime+"");

																// Increment the controller port count
																Long ctlrDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrElmtName);
																Hashtable ctlrPortKeyColumn = new Hashtable();
																ctlrPortKeyColumn.put("DEVICE_ID",ctlrDeviceId);
																int ctlrPortCount = ((Integer)SANDBUtil.getCellValueFromDeviceId(ctlrDeviceId,"RaidController","DEVICE_ID","NO_OF_PORTS")).intValue();
																SANDBUtil.updateCellValueBasedOnDeviceId(ctlrPortKeyColumn, "RaidController", "NO_OF_PORTS", new Integer(ctlrPortCount+1));


																// The controller-port link, port, FC info and FC
																// port rows share one data object and are committed
																// together.
																SANDBUtil.addRaidControllerPortRow(ctlrPortSanObject, ctlrDeviceId, portDeviceId);

																SANDBUtil.addPortRow(ctlrPortSanObject, portDeviceId, portNumber+"", ctlrPortOperationalStatus, portSpeedInDouble+"", portSpeedUnit);		
																SANDBUtil.addFcInfoRow(ctlrPortSanObject, portDeviceId, formattedportwwn,ctlrPortName,arrayName,"Storage System");
																//also add into fcport info table							    						    			
																SANDBUtil.addFcPortRow(ctlrPortSanObject, portDeviceId, fcId, portType);

																DataAccess.add(ctlrPortSanObject);


																int ctlrPortSeverity = IBMESSArrayUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);

																// Any severity other than 5 raises an event whose
																// entity is the port name plus "_STATE", in category
																// RAIDControllerPort.
																if (ctlrPortSeverity !=5)
																{
																	String ctlrPortSource = ctlrPortName;
																	String ctlrPortEntity = ctlrPortSource+"_STATE";
																	String ctlrPortEventMessage = "Controller Port Operational Status : "+ ctlrPortOperationalStatus;
																	generateStatusEvent(ctlrPortSeverity,ctlrPortEventMessage,ctlrPortSource,ctlrPortEntity,"RAIDControllerPort");
																}

															}}}
													else
													{
														out.warning("Parent Controller Name  Null or different ");
													}
												}} 
											else
											{
												out.warning("Usage Restriction Null OR Front End Port ");           				        
											}
										}
										else
										{
											out.warning("Controller Port DeviceId NULL ");
										}
									}
								}
							}
							catch(Exception e)
							{
								out.warning("Exception while processing controller Instance "+ e.getMessage());
								out.throwing("IBMESSArrayModeller", "modelData", e);
							}											


							out.finest("IBMESSArrayModeller::Total Info about the Storage System retrieved"+arrayName+"and corresponding tables populated");

							// Clears the parent name set before this array's children were
							// modelled.
							moProps.setProperty("parentMObj","");
						}	
						else
						{
							out.warning("Name is NULL . Modelling Terminated");
						}							

					}
					else
					{
						out.warning("Array Name is NULL : Processing Terminated");
					}

				}
			}
			else
			{
				out.warning("No Instances available for : IBMTSESS_StorageSystem : Modelling Terminated");
				return false;
			}

		}
		catch(Exception exp)
		{
			out.warning("Exception in getting instances from CIMClient :" +exp);
			out.throwing("IBMESSArrayModeller",exp.getMessage(),exp);
			return false;
		}
		finally
		{
			// Errors from close are swallowed so they cannot replace the method's return value.
			if (client != null)
			{
				try{client.close();}catch(Exception ce){}					
			}
			out.fine("Closing Client");
		}

		// Reached after the storage system loop even when every array was skipped as a duplicate
		// or for lacking a name.
		return true;

	}
	/**
	 * Builds an InputEvent from the given severity, text, source, entity and category, stamps it
	 * with the current time, and submits it through the EventAPI obtained from NmsUtil; any
	 * failure is only logged, so callers keep modelling.
	 */
	private void generateStatusEvent(int severity, String message,String moName,String entity,String category)
	{
		out.finest("moName : "+moName+"  SEVERITY:"+severity);

		try
		{
			InputEvent eventObj =new InputEvent();

			Properties eventProp = new Properties();

			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category",category);
			eventProp.put("text",message);
			eventProp.put("time",System.currentTimeMillis()+"");

			eventObj.setProperties(eventProp);

			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
			out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
			out.throwing("DataModeller", "generateStatusPollEvent", e);
		}
	}

	/**
	 * Only when modelHost is "true": checks out the named object, retypes it as a Host with the
	 * host status poller class, updates it in the topology, and then runs HostDataModeller on its
	 * properties. Exceptions are logged and not rethrown.
	 */
	public void modelSMIHost(String moName, TopoAPI topoApi, Properties moProps)
	{
		try
		{
			if (moProps.getProperty("modelHost") != null && moProps.getProperty("modelHost").equals("true"))
			{
				ManagedObject hostMO = topoApi.checkOut(moName, 3);
				hostMO.setType("Host");
				hostMO.setTester("usertest");
				hostMO.setUClass("com.adventnet.san.statuspoll.HostStatusPoller");
				topoApi.updateObject(hostMO, true, true);
				out.finest("Before calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
				HostDataModeller hostDataModeller = new HostDataModeller();
				hostDataModeller.modelData(hostMO.getProperties(), topoApi);
				out.finest("After calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());
			}
			else
			{
				out.finest("Host Discovery Failed so modelling not done");
			}
		}
		catch(Exception e)
		{
			out.warning("Exception while modelling SMI Host");
			out.throwing("Exception while modelling SMI Host",e.getMessage(),e);
		}
	}


	/**
	 * Logs each property name and value of the first instance of the given class at fine level,
	 * then returns; a failure while reading that instance is logged and the next instance is
	 * tried.
	 */
	private void printOutput(CIMClient client, String objectPath){
		try
		{
			Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath),true, false);
			if(en != null)
			{
				while(en.hasMoreElements())
				{
					CIMInstance cl = (CIMInstance)en.nextElement();
					try{		 
						Vector cimPropVec = cl.getProperties();
						for(int i=0; i < cimPropVec.size(); i++)
						{
							CIMProperty prop = (CIMProperty)cimPropVec.elementAt(i);
							out.fine(prop.getName().toString()+" \t ");
							if(prop.getValue() != null && !prop.getValue().isNull())
							{
								out.fine(prop.getValue().toString());
							}else{
								out.fine("Value: -NULL-");

							}
						}		    	
						//Log output only for one instance
						return;
					}
					catch(Exception ex){
						out.warning("Exception while logging a class instance's output : " +ex);
					}
				}
			}	
			else{
				out.warning("Print Output : NO Classes/Instances for "+objectPath);
			}
		}  catch(Exception e)
		{
			out.warning("Exception while logging the output "+e.getMessage());


			out.throwing("ArrayDiscovery", "discover", e);

		}      

	}

	/**
	 * Enumerates all instances of the class into a new list. On any exception, including a null
	 * enumeration, it logs and returns whatever was collected so far, so callers get a list that
	 * is never null and may be empty.
	 */
	private ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath)
	{
		ArrayList instanceList = new ArrayList();
		try
		{
			Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
			while (en.hasMoreElements())
			{
				instanceList.add(en.nextElement());
			}
		}
		catch(Exception e)
		{
			out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
			out.throwing("IBMESSArrayModeller", "modelData",e);
		}
		out.fine("INSTANCE LIST FOR "+objectPath +" : "+instanceList);
		return instanceList;
	}
}
