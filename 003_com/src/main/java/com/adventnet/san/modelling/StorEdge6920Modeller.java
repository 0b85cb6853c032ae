/*
 * Models the storage systems reported by an SMI-S provider into the topology database and the SAN
 * persistence tables. modelData opens a CIMClient from the connection properties and enumerates
 * the storage-system instances. For each named array not already in topology, it adds a RAID
 * managed object, then product, chassis, disk, capacity, domain, volume, SCSI-controller,
 * controller, processor, FC-port and pool rows, and finally hands the same client to
 * StorEdge6120Modeller. Instance lists for each CIM class are fetched lazily into locals that
 * every array of the call shares. Most sections catch their own exceptions, so one failing class
 * does not stop the others, and the client is closed in finally on every exit.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.SMITLUtil;
import com.adventnet.san.utils.StorEdge6920Util;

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
 * This is the model class for Sun StorEdge 6920 Raid Disk Array
 */
public class StorEdge6920Modeller implements SANDeviceModeller{
	
	/**
	 * One static logger is shared by every call of modelData; caught exceptions are reported
	 * through it and also through printStackTrace.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san.modelling.StorEdge6920Modeller");
    /**
     * Returns false only when no storage-system instance is found or an exception reaches the
     * outer catch. It returns true otherwise, even when every array was skipped as already present
     * or unnamed. The method also writes to moProps: parentMObj holds the array name while that
     * array is modelled and is reset afterwards.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
		// moName is used only to build the management launch URL in the product section. The
		// connection values read below are also copied as user properties onto each new RAID
		// managed object.
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String modelId = moProps.getProperty("modelId");
		String smiModelName = moProps.getProperty("smiModelName");
        String smiModelDescr = moProps.getProperty("smiModelDescr");
		String smiUserName = moProps.getProperty("smiusername");
		String smiPassword = moProps.getProperty("smipassword");
		String port = moProps.getProperty("port");
		// ssl is compared with equalsIgnoreCase, so it must not be null. A missing property throws
		// inside the try, which makes the whole call return false.
		String ssl = moProps.getProperty("ssl");
		String nameSpace = moProps.getProperty("NameSpace");
		moProps.getProperty("modelHost");
		
		 // Declared outside the try so that the catch block can dump diagnostics through it and
		 // finally can close it.
		 CIMClient client = null;
				try {									
	    	// Any ssl value other than "Disabled", in any letter case, keeps https. For example,
	    	// "DISABLED" gives http and "Enabled" gives https.
	    	String protocol = "https";
	    	if (ssl.equalsIgnoreCase("Disabled")) {
	    		protocol = "http";
	    	}
							
		String uri =  protocol + "://" + ipAddress +":" + port + "/" + nameSpace;
		CIMNameSpace ns = new CIMNameSpace(uri);		
		out.info("CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() +
		"  NameSpace- " + ns.getNameSpace() );
		out.info("CIMNameSpace : "  + ns);
		out.info("Username- " + smiUserName);
		
		UserPrincipal principal = new UserPrincipal(smiUserName);
        PasswordCredential credential = new PasswordCredential(smiPassword);				
		
			// Any exception from building the client goes to the outer catch and ends the call
			// with false.
			client = new CIMClient( ns , principal , credential );		
			// These lists cache instances per CIM class for the whole call. Each list is filled
			// the first time it is needed and is reused for every later array in the enumeration.
			// A class that returned nothing is queried again at its next use, because the empty
			// check repeats.
			ArrayList dspProductList = new ArrayList();
			ArrayList productFwInstList= new ArrayList();
			ArrayList  dspChassisList = new ArrayList();
			ArrayList dspDiskDriveInstList = new ArrayList();
			ArrayList dspStorageExtentList = new ArrayList();
			ArrayList dspStorageDomainList = new ArrayList();
			ArrayList dspStorageVolumeList = new ArrayList();
			ArrayList dspStorageProcessorList = new ArrayList();
			ArrayList dspSCSIList = new ArrayList();
			ArrayList dspFCPortList = new ArrayList();
			ArrayList dspArrayLists = new ArrayList();
			ArrayList dspPoolLists = new ArrayList();
			
			//Check for DSP Storage System
			Enumeration en = client.enumerateInstances(new CIMObjectPath("SunStorEdge_DSPStorageSystem"),true,false);
            if(en == null || !en.hasMoreElements()) {
            	out.warning("No Instances available for SunStorEdge_DSPStorageSystem modelling terminated");
            	return false;
            } else {
        	out.info("Instances available for SunStorEdge_DSPStorageSystem");
        	while(en.hasMoreElements()) {
         		CIMInstance arrayInst = (CIMInstance) en.nextElement();  
         		out.fine("ARRAY INSTANCE " + arrayInst);
         		// The Name value is the array's identity. It becomes the RAID MO name and the
         		// systemNameKey property. It is the filter for disks, extents, domains and
         		// processors, and it is formatted as a WWN for the array's FC info row.
         		CIMProperty arNameProp = (CIMProperty)arrayInst.getProperty("Name");
         		String arrayName = null;
         		if(arNameProp != null && !arNameProp.getValue().isNull()) {
         			
         		// The raw value text carries double quotes, so they are stripped here. The filters
         		// below rebuild quoted values from arrayName to compare against unstripped
         		// instance properties.
         		arrayName= arNameProp.getValue().toString().replaceAll("\"","");
         		out.info("Array Name : " + arrayName);
         		
         		// raidName is the same string as arrayName, so both presence checks below test one
         		// name. An array already in topology is skipped as a whole, so modelling again
         		// never duplicates its objects or rows.
         		String raidName = arrayName;
         		
         		// Check if the Array already modelled, so that duplicate entries will not be added.								
				if(!topoApi.isManagedObjectPresent(raidName) && !topoApi.isManagedObjectPresent(arrayName)) {
        		
        		// Adding RAID MO					
        		ManagedObject parentMO = new ManagedObject();
				// The RAID object is a container with status polling on, tester usertest, and its
				// poller class taken from the statusPoller property. The SMI connection settings
				// are stored as user properties on it.
				parentMO.setName(raidName);
				parentMO.setType("RAID");
				parentMO.setIsContainer(true);
				parentMO.setUserProperty("modelId",modelId);
				parentMO.setTester("usertest");
				parentMO.setUClass(moProps.getProperty("statusPoller"));
				parentMO.setUserProperty("smiServerIP", ipAddress);
				parentMO.setUserProperty("smiusername", smiUserName);
				parentMO.setUserProperty("smipassword", smiPassword);
				parentMO.setUserProperty("namespace", nameSpace);
				parentMO.setUserProperty("ssl", ssl);
				parentMO.setUserProperty("port", port);
                parentMO.setUserProperty("smiModelName", smiModelName);
                parentMO.setUserProperty("smiModelDescr", smiModelDescr);
				// pollInterval must parse as an integer. A missing or non-numeric value throws
				// NumberFormatException into the outer catch before addObject, and the call
				// returns false.
				parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				parentMO.setStatusPollEnabled(true);
				parentMO.setUserProperty("systemNameKey", arrayName);								
				// The RAID MO must exist in topology before the controller MO, which names it as
				// parent key; the port MOs in turn name the controller.
				topoApi.addObject(parentMO);


                                                //Site Mapper integration
				try {
					// Site association runs only when isSPEdition is true. Any exception from it
					// is printed and ignored, so modelling of the array continues.
					if (IT360EditionUtil.isSPEdition()){
						out.info("Sending the object site mapping details from StorEdge6920Modeller model class for -> "+raidName);
						IT360CustSiteHandler.associateSitesForMO(raidName,moProps);
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();
				}	
				// moProps, now carrying parentMObj, is later passed to StorEdge6120Modeller.
				// parentMObj is reset to an empty string after that call, and only on the path
				// that reaches the end of this array's block.
				moProps.setProperty("parentMObj",raidName);	
			
                  //Creating General Array data object
			 	DataObject raidSanObject = DataAccess.constructDataObject(); 
			 	// Adds the generic SAN managed-object row into raidSanObject and returns its
			 	// device id. That id is passed to every later row helper, which ties product,
			 	// chassis, disk, domain, processor, controller and pool rows to this array.
			 	Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, raidName, "NULL","Not Available",System.currentTimeMillis()+"");		 	

         		// Defaults to "2" when OperationalStatus is absent or null. getOperStatus maps the
         		// index to text, and that text is mapped to a severity.
         		String raidOperStatusIndex = "2";	
         		CIMProperty operStatusProp = (CIMProperty)arrayInst.getProperty("OperationalStatus"); 
			 		if(operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull()) {
			 			raidOperStatusIndex = operStatusProp.getValue().toString();				
			 		}
			 		out.info("Raid Oper Status " + raidOperStatusIndex);
			 		long dspDiscoveredTime = System.currentTimeMillis();
					// Availability tracking starts at the discovery time, with the array marked
					// available.
					SANAvailabilityAPI.getInstance().initialEntry(raidName, dspDiscoveredTime);
					SANAvailabilityAPI.getInstance().setAvailable(raidName, true);
			 		String raidOperationalStatus = SMIArrayUtil.getOperStatus(raidOperStatusIndex);
			 		
			 				int severity = SMIArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);
			 		// Any severity other than 5 raises an OPERSTATE status event with the RAID
			 		// name as its source.
			 		if(severity != 5) {
						String entity = "OPERSTATE";
						String source = raidName;

						String eventMessage = "Operational Status :: "+raidOperationalStatus;
						SMICommonUtil.generateStatusEvent(severity, eventMessage, source, entity, "RAID");
					}
			 		
			 		String supportedRaidLevels = "Not Available";			 		 			 		
			 		 // The raid summary row starts with the placeholder values "0" and "0 TB". The
			 		 // NO_OF_DRIVES cell and the capacities are updated further down, after the
			 		 // disks are counted.
			 		 SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, "Fibre Channel", supportedRaidLevels, "0", "0 TB");

			 		// Persists the SAN MO row and the raid row together. The device id holder is
			 		// read as a Long only after this add.
			 		DataAccess.add(raidSanObject);
					
					Long raidDeviceIdInLong = null;
					try {
						// Converts the holder into the Long used in disk MO names and in
						// PARENT_ID. If the cast or getValue fails, the value stays null and the
						// failure is only logged.
						raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
					} catch (Exception e) {
						out.warning("[ StorEdge6920Modeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
						e.printStackTrace();
					}
					out.info("[ StorEdge6120Modeller - modelData ] Cluster Device ID in Long = "+raidDeviceIdInLong);
			 		
					
				// The product, support, launch, FC-info and chassis rows share productDO, which is
				// added once at the end of this block. An exception anywhere before that add skips
				// it, and the catch prints debug output for the product class.
				try {

                                //Creating Product Informations data object
					DataObject productDO = DataAccess.constructDataObject();
					// The product list is fetched once per call and shared by all arrays.
					if(dspProductList.isEmpty() || dspProductList.size() == 0) {
					dspProductList =  SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPProduct");
					} 
					
					if(!dspProductList.isEmpty() && dspProductList.size() > 0) {							
						// The loop bound is 1, so only the first product instance is read, even
						// when there are several. With several arrays, each array reads that same
						// first instance.
						for (int indexCount = 0; indexCount < 1; indexCount++) {						
							CIMInstance prodInstance = (CIMInstance) dspProductList.get(indexCount);				
							Properties props = SMICommonUtil.getInstanceProperties(prodInstance);
                           if(props != null && props.size() != 0){                                                                                                 
                            //Get Front-end data required for table
							SMIArrayUtil.getStringValue(props, "Name", "6920").replaceAll("\"",""); 
							// Vendor, Version and IdentifyingNumber fall back to fixed defaults.
							// The identifying number later serves as the chassis Tag filter and as
							// the serial number.
							String vendor = SMIArrayUtil.getStringValue(props, "Vendor", "Sun").replaceAll("\"",""); 
							String version = SMIArrayUtil.getStringValue(props, "Version", "0").replaceAll("\"",""); 
							String prodIdentifyingNumber  = SMIArrayUtil.getStringValue(props, "IdentifyingNumber", "0").replaceAll("\"",""); 
							SMIArrayUtil.getStringValue(props, "ElementName", "6920").replaceAll("\"","");						

							//Set Firmware version
							if(productFwInstList == null || productFwInstList.isEmpty()) {
								productFwInstList =  SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPSoftwareIdentity");								
							}
							if(!productFwInstList.isEmpty() && productFwInstList.size() > 0) {
								out.fine("Instances available for SunStorEdge_DSPSoftwareIdentity");
								try {
									for(int fwCnt = 0; fwCnt < productFwInstList.size(); fwCnt++) {	
										CIMInstance fwInstance = (CIMInstance) productFwInstList.get(fwCnt);
										CIMProperty fwEltNameProp = (CIMProperty)fwInstance.getProperty("ElementName");						
										// An instance without ElementName throws here. That ends
										// the scan through the surrounding catch, and any version
										// already found is kept.
										String tempFW = fwEltNameProp.getValue().toString().replaceAll("\"","").trim();
										if(tempFW!=null && !tempFW.equals("")) {									
												if(tempFW.equals("SunStorEdge DSP Firmware")) {
													CIMProperty fwProp = (CIMProperty)fwInstance.getProperty("VersionString");
													if(fwProp != null && !fwProp.getValue().isNull() )
													version = fwProp.getValue().toString().replaceAll("\"","").trim();														
												}																														
										} 
									} 
								} catch (Exception ex) {
									ex.printStackTrace();
								}											
							} 

							// These fixed strings are the product row values and the fallbacks for
							// the chassis manufacturer and model.
							String manufacturer = "Sun Microsystems, Inc.";
							String descr = "Sun StorEdge 6920";
							String model = "Sun StorEdge 6920";
							String serialNo = prodIdentifyingNumber;
							SANDBUtil.addProductInfoRow(productDO, raidDeviceId, vendor, model, manufacturer, version, descr, serialNo);					
					
							//Adding Technical Support Information
							 SANDBUtil.addTechSupportInfoRow(productDO, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
							 
							 //Adding Device Application Interface Information
							 SANDBUtil.addDeviceAppInterfaceRow(productDO, raidDeviceId, "1", "https://" + moName + ":6789/", "Launch Storage Management");												 					 						 						 
						
							//Adding Fiber Channel Information
							 String formattedwwn = SMIArrayUtil.getFormattedWwnString(arrayName);		
							 SANDBUtil.addFcInfoRow(productDO, raidDeviceId, formattedwwn);
							 
							//Set Chassis Informations
				if(dspChassisList.isEmpty() || dspChassisList.size() == 0) {
					dspChassisList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPChassis");
				} 
				if(!dspChassisList.isEmpty() && dspChassisList.size() > 0) {
					out.info("Instances available for SunStorEdge_DSPChassis");	
					try {
						// Selects chassis instances whose Tag equals the quoted product
						// identifying number, requesting the listed properties. Only the first
						// entry is used. An empty result makes get(0) throw into the chassis
						// catch, which leaves productDO intact.
						ArrayList dspChaPropsList = SMIArrayUtil.getStringValuePropsList(dspChassisList, new String[] {"Tag"}, new String[] {"\""+prodIdentifyingNumber+"\""} , new String[] {"ElementName", "Name", "Version", "PartNumber", "NumberOfPowerCords","ChassisTypes","LockPresent","HotSwappable","SerialNumber","Manufacturer","Model","ServicePhilosophy"});						
						Properties chassisProps  =  (Properties) dspChaPropsList.get(0);
						if(chassisProps != null && !chassisProps.isEmpty()) {
							out.fine("Chassis Properties " + chassisProps);
							// Name, ElementName and SerialNumber fall back to the product
							// identifying number. Manufacturer and Model fall back to the fixed
							// product values above.
							String chaName = SMIArrayUtil.getStringValue(chassisProps, "Name", prodIdentifyingNumber).replaceAll("\"", "");
							String chaEltName = SMIArrayUtil.getStringValue(chassisProps, "ElementName", prodIdentifyingNumber).replaceAll("\"", "");
							String chaVer = SMIArrayUtil.getStringValue(chassisProps, "Version", "0").replaceAll("\"", "");
							String partNo = SMIArrayUtil.getStringValue(chassisProps, "PartNumber", "NotAvailable").replaceAll("\"","");
							String noOfPowerCords = SMIArrayUtil.getStringValue(chassisProps, "NumberOfPowerCords", "0").trim();
							String chaTypeStr = SMIArrayUtil.getStringValue(chassisProps, "ChassisTypes", "0").trim();
							// ChassisTypes and ServicePhilosophy are numeric codes that
							// SMICommonUtil helpers turn into text. "0" is passed to them when a
							// property is absent.
							String chaType = SMICommonUtil.getChassisType(chaTypeStr);
							String lock = SMIArrayUtil.getStringValue(chassisProps, "LockPresent", "false");
							String swap = SMIArrayUtil.getStringValue(chassisProps, "HotSwappable", "false");
							String slNo = SMIArrayUtil.getStringValue(chassisProps, "SerialNumber", prodIdentifyingNumber).replaceAll("\"", "");
							String manuf = SMIArrayUtil.getStringValue(chassisProps, "Manufacturer", manufacturer).replaceAll("\"", "");
							String chaModel = SMIArrayUtil.getStringValue(chassisProps, "Model", model).replaceAll("\"", "");
							String phil = SMIArrayUtil.getStringValue(chassisProps,"ServicePhilosophy" , "0");
							String servicePhilo = SMICommonUtil.getServicePhilosophy(phil);
							StorEdge6920Util.addStorEdgeDSPChassisRow(productDO, raidDeviceId, chaName, chaEltName, chaVer, partNo, noOfPowerCords, chaType, lock, swap, slNo, manuf, chaModel, servicePhilo);							
							}
					} catch(Exception chaEx) {
						out.warning("Exception occured while processing SunStorEdge_DSPChassis instance "+ chaEx.getMessage()) ;						
						out.throwing("StorEdge6920Modeller", "modelData", chaEx);
						// After a failure, printDebug is given the client and the class name so
						// that instance data is dumped for diagnosis.
						SMICommonUtil.printDebug(client, "SunStorEdge_DSPChassis");
						chaEx.printStackTrace();
					} 
				} else {
					out.warning("No instances available for SunStorEdge_DSPChassis");
				}										
                         } 
						} 
					} else {														
						out.warning("No Instances available for SunStorEdge_DSPProduct ");
					}
					DataAccess.add(productDO);
				} catch(Exception prodEx) {
					out.warning("Exception while populating product info : " +prodEx.getMessage()) ;
					out.throwing("StorEdge6920Modeller", "modelData", prodEx);
					SMICommonUtil.printDebug(client, "SunStorEdge_DSPProduct"); 
					prodEx.printStackTrace();
				} 
			
				 //ClusterId - ClusterName mapping
				Properties arrayIdVsName = new Properties();
				
				//Reading Cluster(ArrayControllerSetting) instances
				if(dspArrayLists.isEmpty() || dspArrayLists.size() == 0) {
					dspArrayLists = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPArrayControllerSettingData");
				}
				
				if(!dspArrayLists.isEmpty() && dspArrayLists.size() > 0) {
					out.info("Instances available for SunStorEdge_DSPArrayControllerSettingData :");
					try {
						for(int arrayIdx =0; arrayIdx < dspArrayLists.size(); arrayIdx++) {
							CIMInstance arrayInstance = (CIMInstance)dspArrayLists.get(arrayIdx);
							Properties props = SMICommonUtil.getInstanceProperties(arrayInstance);					
							String clusterId = SMIArrayUtil.getStringValue(props, "InstanceID", "NotAvailable").replaceAll("\"","");
							String clusterName = SMIArrayUtil.getStringValue(props, "ElementName", "NotAvailable").replaceAll("\"","");
							// When InstanceIDs repeat, the later instance's name overwrites the
							// earlier one.
							arrayIdVsName.put(clusterId, clusterName);
						}
					} catch(Exception dspArrayEx) {
							out.warning("Exception occured while processing SunStorEdge_DSPArrayControllerSettingData " + dspArrayEx.getMessage());
							out.throwing("StorEdge6920Modeller", "modelData", dspArrayEx);
							SMICommonUtil.printDebug(client, "SunStorEdge_DSPArrayControllerSettingData");
							dspArrayEx.printStackTrace();
					}
				} else {
					out.warning("No Instances available for SunStorEdge_DSPArrayControllerSettingData");
				}
				
				// Add vdisk/drives information
				int noOfDrives = 0;
				double raidTotalCapacity = 0;
				double freeCapacity = 0;
				// Get the disk drive details
				if(dspDiskDriveInstList.isEmpty() || dspDiskDriveInstList.size() == 0) {
					dspDiskDriveInstList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPDiskDrive");
				} 
				if(!dspDiskDriveInstList.isEmpty() && dspDiskDriveInstList.size() > 0) {
					out.info("Instances available for SunStorEdge_DSPDiskDrive ");
										
					 // All drives of this array go into one data object, which is added after the
					 // loop. A failure on one drive is logged and skips only that drive.
					 DataObject dspDiskDriveDO = DataAccess.constructDataObject();
					
					try {
						// Keeps the drives whose SystemName equals the quoted array name and
						// requests DeviceID, Name, ElementName and OperationalStatus.
						ArrayList dspDrivePropsList = SMIArrayUtil.getStringValuePropsList(dspDiskDriveInstList, new String[] {"SystemName"}, new String[] {"\""+arrayName+"\""} , new String[]{"DeviceID" , "Name","ElementName","OperationalStatus"});
						for(int diskCnt = 0; diskCnt < dspDrivePropsList.size(); diskCnt++) {
							try {
								Properties dspDriveProps = (Properties)dspDrivePropsList.get(diskCnt);
								if(dspDriveProps!= null && !dspDriveProps.isEmpty()) {																						
									// Name is read without a default, so a drive lacking it throws
									// and the per-drive catch skips it. Name is the fallback for
									// both DeviceID and ElementName.
									String dspDriveName =  dspDriveProps.getProperty("Name").replaceAll("\"", "");
									String dspDriveId = SMIArrayUtil.getStringValue(dspDriveProps, "DeviceID", dspDriveName ).replaceAll("\"","");
									String dspDriveEltName = SMIArrayUtil.getStringValue(dspDriveProps, "ElementName", dspDriveName).replaceAll("\"","");
									// The operational status index defaults to "2" and is mapped
									// to the ONLINE_STATE text.
									String dspDriveOpStIdx =  SMIArrayUtil.getStringValue(dspDriveProps, "OperationalStatus", "2");
									String dspDriveOperStatus =  SMIArrayUtil.getOperStatus(dspDriveOpStIdx);
									
									if(dspStorageExtentList.isEmpty() || dspStorageExtentList.size() == 0) {
										dspStorageExtentList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPStorageExtent");	
									} 
									
									// These defaults apply when no extent matches: zero sizes,
									// Unknown status, zero partitions and placeholder manufacturer
									// and model. The drive is still modelled with them but is not
									// counted in noOfDrives.
									double diskDriveSizeInGB = 0;
									double consumableSizeInGB = 0;
									String extStatus = "Unknown";
									int max_partitions = 0;
									int cur_partitions = 0;
									String manufacturer  = "Sun";
									String model = "NotAvailable";
									String identifying_descr = "NotAvailable";
									
									if(!dspStorageExtentList.isEmpty() && dspStorageExtentList.size() > 0) {
										out.info("Instances available for SunStorEdge_DSPStorageExtent ");
										out.info("DiskDrive device Id : " + dspDriveId);
										// Matches the extent whose SystemName and DeviceID equal
										// the quoted array name and the quoted drive id. Only the
										// first match is used.
										ArrayList diskDriveExtPropsList = SMIArrayUtil.getStringValuePropsList(dspStorageExtentList, new String[] {"SystemName","DeviceID"}, new String [] {"\""+arrayName+"\"","\""+dspDriveId+"\""} , new String[]{"ElementName","BlockSize" , "NumberOfBlocks", "ConsumableBlocks", "ExtentStatus", "MaxNumPartitions", "CurNumPartitions", "OtherIdentifyingInfo", "IdentifyingDescriptions", "Manufacturer", "Model"});
										out.fine("DSP DiskDrive Ext list : " + diskDriveExtPropsList);										
										if(null != diskDriveExtPropsList && diskDriveExtPropsList.size() >=1 ) {
											Properties diskDriveProps = (Properties)diskDriveExtPropsList.get(0);						
										
										 if(diskDriveProps!= null && !diskDriveProps.isEmpty()) {
										 	 String tmpEltName = SMIArrayUtil.getStringValue(diskDriveProps, "ElementName", "NotAvailable").replaceAll("\"","");
										 	 // The extent's ElementName replaces the drive's
										 	 // element name only when it is present.
										 	 if(tmpEltName != null && !tmpEltName.trim().equals("NotAvailable")) {
										 	 	dspDriveEltName = tmpEltName;
										 	 }
											 String blockSize = SMIArrayUtil.getStringValue(diskDriveProps,"BlockSize", "1");
											 String totalBlocks = SMIArrayUtil.getStringValue(diskDriveProps, "NumberOfBlocks", "0");
												 // The block count and the block size (default 1) go
												 // to convertBytesIntoGB. Only here is the drive
												 // counted and the total capacity increased.
												 diskDriveSizeInGB  =  SMICommonUtil.convertBytesIntoGB(totalBlocks, blockSize);
											 raidTotalCapacity += diskDriveSizeInGB;	
											 noOfDrives++;
											 String consumableBlks = SMIArrayUtil.getStringValue(diskDriveProps, "ConsumableBlocks", "0");
											 consumableSizeInGB =  SMICommonUtil.convertBytesIntoGB(consumableBlks, blockSize);
											 freeCapacity += consumableSizeInGB;
											 String tmpExtStatus = SMIArrayUtil.getStringValue(diskDriveProps,"ExtentStatus", "0");
											 // ExtentStatus, MaxNumPartitions and CurNumPartitions
											 // are parsed as ints. A non-numeric value throws, and
											 // the per-drive catch skips the drive row. The
											 // capacity, free space and count already added above
											 // stay in the totals.
											 int extStatusInt = Integer.parseInt(tmpExtStatus);
											 extStatus = SMICommonUtil.getExtentStatus(extStatusInt);
											 String totalPartition = SMIArrayUtil.getStringValue(diskDriveProps,"MaxNumPartitions", "0");
											 max_partitions = Integer.parseInt(totalPartition.trim()) ;
											 String currPartition = SMIArrayUtil.getStringValue(diskDriveProps,"CurNumPartitions", "0");
											 cur_partitions = Integer.parseInt(currPartition.trim());
											 manufacturer = SMIArrayUtil.getStringValue(diskDriveProps,"Manufacturer", manufacturer).replaceAll("\"", "");
											 model = SMIArrayUtil.getStringValue(diskDriveProps,"Model", model).replaceAll("\"", "");
											 SMIArrayUtil.getStringValue(diskDriveProps,"OtherIdentifyingInfo", "NotAvailable");
											 String tempIdentityDescr = SMIArrayUtil.getStringValue(diskDriveProps, "IdentifyingDescriptions", "NotAvailable");
											 // IdentifyingDescriptions is split on commas, and
											 // only a value with exactly two parts is used. Its
											 // second part is unquoted and trimmed as a
											 // controller-setting id; for example, a second part
											 // of " id7" looks up id7 in arrayIdVsName.
											 String[] tempDscr = tempIdentityDescr.split(",");
											 if(tempDscr.length == 2){
											 	String tempArrayId = tempDscr[1].replaceAll("\"","").trim();	
											 	identifying_descr = arrayIdVsName.getProperty(tempArrayId);
											  }
										  }
										}										
									} else {
										out.warning("No Instances available for :: SunStorEdge_DSPStorageExtent");
									}
																
					//To Model Data into Managed Object
					Properties diskProps = new Properties();
					// Disk MO names join the RAID device id and the drive id. For example, device
					// id 42 and drive d3 give DISK_42_d3, so the same drive id under different
					// arrays gets different names.
					String diskMOName = "DISK" + "_" + raidDeviceIdInLong + "_" + dspDriveId;
					out.info("[ StorEdge6920Modeller - modelData ] Disk MO Name = " + diskMOName);
					// The disk's parent is the RAID MO, while the displayed name is the drive's
					// Name. These keys are what SANDiskUtil.addDiskDrive reads from the bag.
					diskProps.put("MO_PARENT_NAME", raidName);
					diskProps.put("MO_NAME", diskMOName);
					diskProps.put("MO_DISPLAY_NAME", dspDriveName);
					diskProps.put("MO_TYPE", "DISK");
					diskProps.put("MO_IS_CONTAINER", "false");
					diskProps.put("MO_MODEL_ID", modelId);				
					diskProps.put("MANUFACTURER", manufacturer);
					diskProps.put("MODEL", model);
					diskProps.put("PARENT_ID", raidDeviceIdInLong);
					diskProps.put("RAW_CAPACITY", diskDriveSizeInGB);				
					diskProps.put("CONFIGURED_CAPACITY", consumableSizeInGB);
					diskProps.put("ONLINE_STATE", dspDriveOperStatus);						
					diskProps.put("UID", dspDriveId);				
					diskProps.put("DESCRIPTION", identifying_descr);
					diskProps.put("DRIVE_ELEMENT_NAME", dspDriveEltName);
					
					diskProps.put("EXTENT_STATUS", extStatus);
					diskProps.put("MAX_PARTITIONS", max_partitions);
					diskProps.put("CURRENT_PARTITIONS", cur_partitions);
					
					// Adds the disk rows into the shared drive data object, using the RAID device
					// id holder and the model id.
					SANDiskUtil.addDiskDrive(dspDiskDriveDO, modelId, raidDeviceId, diskProps);
							} else {
								out.warning("StorEdge6920Modeller DSPDiskDriveProps Empty");
							}
						} catch (Exception e) {
							out.warning("Exception while processing Disk Drive ::" + "Message :" + e.getMessage());
							out.throwing("StorEdge6920Modeller", "modelData", e);
							e.printStackTrace();
						}						
					}
				    // Added even when some drives failed. An exception from here or from the drive
				    // filter reaches the disk catch, which prints the drive, media and extent
				    // classes.
				    DataAccess.add(dspDiskDriveDO);	
					out.fine("StorEdge6920Modeller :: added DSP DiskDrive DO");					
				} catch (Exception dspDiskEx) {
					out.warning("Exception while Adding DSP Disk DO " + dspDiskEx.getMessage());
					out.throwing("StorEdge6920Modeller", "modelData", dspDiskEx);
					SMICommonUtil.printOutput(client, new String[]{"SunStorEdge_DSPDiskDrive", "SunStorEdge_DSPDiskMedia", "SunStorEdge_DSPStorageExtent"});		
					dspDiskEx.printStackTrace();
				}
							 
			} else {
				out.warning("No instances available for SunStorEdge_DSPDiskDrive ");
			}	
	
			try {			
				// Update device capacity table and raid(summary info) table
				
				long totalSizeInLong = (long) ((raidTotalCapacity / 1024) * 10000);
				double totalSizeInTB = totalSizeInLong/10000d;			
				
				long totalFreeInLong = (long) ((freeCapacity / 1024) * 10000);
				double totalFreeCapInTB = totalFreeInLong/10000d ;				
				
				// Used capacity is the difference of the two truncated values. For example, 2.4414
				// TB total with 1024 GB (1.0 TB) free gives 1.4414 TB used.
				double usedCapacityInTB = totalSizeInTB - totalFreeCapInTB;
				
				out.info("Raid Total Capacity :: " + totalSizeInTB);
				out.info("Total No Of drives :: " + noOfDrives);					 						
				
				Hashtable keyColumn = new Hashtable();
				// The raid row is found by the device id looked up from the MO name rather than
				// from the in-memory holder. The capacity update below uses the same lookup and
				// also receives the total as a string.
				keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidName));				
				// NO_OF_DRIVES first receives the extent-matched count. A positive result from the
				// StorEdge6120Modeller call at the end overwrites it.
				SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
				
				// Update the capacity summary in raid table
				SANDBUtil.updateRaidCapacity(SANDBUtil.getDeviceIdFromMOName(raidName), totalSizeInTB +"", new Double(totalSizeInTB), new Double(usedCapacityInTB) , new Double(totalFreeCapInTB));
				
				} catch (Exception raidEx) {
					out.warning("Exception while updating vdisks cnt  and capacities into Raid Table "+raidEx.getMessage());
					out.throwing("StorEdge6920Modeller", "modelData", raidEx);
					raidEx.printStackTrace();
				}
				
					//Creating Storage Domain Data Object				
					if(dspStorageDomainList.isEmpty() || dspStorageDomainList.size() == 0) {
					// The domain list is fetched once per call and filtered per array below.
					dspStorageDomainList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPStorageDomain");										
					}
				 	
					// Maps volume DeviceID to ElementName. It is filled while each domain's
					// volumes are read and is used by the SCSI controllers of the same and later
					// domains, so within a domain the volumes must be read before the SCSI
					// controllers.
					Properties volIdVsName = new Properties();
					if(!dspStorageDomainList.isEmpty() && dspStorageDomainList.size() > 0 ) {
					out.info("Instances available for SunStorEdge_DSPStorageDomain");					
					//DataObject
					DataObject dspDomainDO = DataAccess.constructDataObject();
					 try {
						// Domains are selected through SMITLUtil, with Name equal to the unquoted
						// array name and a true flag. This differs from the quoted SystemName
						// filters used through SMIArrayUtil.
						ArrayList dspDomainPropsList = SMITLUtil.getStringValuePropsList(dspStorageDomainList, new String[] {"Name"}, new String[] {arrayName} , new String[]{"Name", "ElementName" , "OperationalStatus", "Description"} , true);						
						for(int domainCnt = 0; domainCnt < dspDomainPropsList.size(); domainCnt++) {
						  try {						
							Properties dspDomainProps =  (Properties)dspDomainPropsList.get(domainCnt);
							if(dspDomainProps!= null && !dspDomainProps.isEmpty()) {
								out.fine("StorEdge6920Modeller :: SunStorEdge_DSPStorageDomain props " + dspDomainProps);
								// Name and ElementName are read without defaults, so a domain
								// missing either throws and the per-domain catch skips that
								// domain, including its volumes and SCSI controllers.
								String domainName =  dspDomainProps.getProperty("Name").replaceAll("\"", "");;
								String domainEltName = dspDomainProps.getProperty("ElementName").replaceAll("\"", "");;
								// The status index defaults to "2", and Dedicated defaults to "1"
								// before getDedicatedValue turns it into text.
								String domainOpIdx = SMIArrayUtil.getStringValue(dspDomainProps, "OperationalStatus", "2");
								String domainOpStatus = SMIArrayUtil.getOperStatus(domainOpIdx);
								String domainDesc = SMIArrayUtil.getStringValue(dspDomainProps, "Description", "NotAvailable").replaceAll("\"", "");
								String dediTemp  = SMIArrayUtil.getStringValue(dspDomainProps, "Dedicated", "1");
								String dedicated = SMICommonUtil.getDedicatedValue(dediTemp);
								StorEdge6920Util.addStorEdgeDSPDomainRow(dspDomainDO, raidDeviceId, domainName, domainEltName, domainOpStatus, domainDesc, dedicated);
								out.fine("StorEdge6920Modeller :: added DSP StorageDomain " + domainName + " into DO");
								 //Storage Volume for each domain							 																					
								if(dspStorageVolumeList.isEmpty() || dspStorageVolumeList.size() == 0) {
								dspStorageVolumeList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPStorageVolume");
								} 
								if(!dspStorageVolumeList.isEmpty() && dspStorageVolumeList.size() > 0) {
									out.info("Instances available for SunStorEdge_DSPStorageVolume ");							
									try {
										// Volumes belong to a domain when their SystemName equals
										// the quoted domain name.
										ArrayList dspVolumePropsList = SMIArrayUtil.getStringValuePropsList(dspStorageVolumeList, new String[] {"SystemName"}, new String [] {"\""+domainName+"\""} , new String[]{"SystemName", "DeviceID" , "Name", "ElementName", "Description" , "BlockSize", "ConsumableBlocks", "NumberOfBlocks", "DataRedundancy", "PackageRedundancy", "OperationalStatus", "ExtentStatus", "VolumeCondition", "VolumeState","ObjectType","StorageDomain","OtherIdentifyingInfo"});					
										for(int volCnt = 0; volCnt < dspVolumePropsList.size(); volCnt++) {
											try {
												Properties volProps =  (Properties)dspVolumePropsList.get(volCnt);
												if(volProps != null && !volProps.isEmpty()) {
													out.fine("DSP VolumeProps " + volProps);
													String domainSysName = SMIArrayUtil.getStringValue(volProps, "SystemName", domainName).replaceAll("\"", "");
													String volId = SMIArrayUtil.getStringValue(volProps, "DeviceID", "NotAvailable").replaceAll("\"","");
													String volName = SMIArrayUtil.getStringValue(volProps, "Name", volId).replaceAll("\"","");
													String volEltName = SMIArrayUtil.getStringValue(volProps, "ElementName", volId).replaceAll("\"","");
													// Recorded before any numeric parsing, so a volume
													// whose later parsing fails still resolves to its
													// name in the SCSI mapped-volume lists.
													volIdVsName.put(volId,volEltName);
													String volDesc = SMIArrayUtil.getStringValue(volProps, "Description", volEltName).replaceAll("\"","");
													String blockSize =SMIArrayUtil.getStringValue(volProps, "BlockSize", "1");
													String totalBlocks=SMIArrayUtil.getStringValue(volProps, "NumberOfBlocks", "0");
													// Total and consumable sizes are converted to GB
													// from the block counts and block size (default 1)
													// and stored as text, for example "100.0 GB".
													double totalSizeInGB = SMICommonUtil.convertBytesIntoGB(totalBlocks,blockSize);
													String consum_blocks = SMIArrayUtil.getStringValue(volProps, "ConsumableBlocks", "0");
													double consumSizeInGB = SMICommonUtil.convertBytesIntoGB(consum_blocks,blockSize);
													String opIdx = SMIArrayUtil.getStringValue(volProps, "OperationalStatus", "2");
													String volOperSt = SMIArrayUtil.getOperStatus(opIdx);
													String extIdx = SMIArrayUtil.getStringValue(volProps, "ExtentStatus", "2");
													// ExtentStatus defaults to "2" and is parsed as an
													// int. A non-numeric value throws, and the
													// per-volume catch skips that volume's row.
													int extInt = Integer.parseInt(extIdx);
													String volExtSt = SMICommonUtil.getExtentStatus(extInt);
													String domain_EltName = SMIArrayUtil.getStringValue(volProps, "StorageDomain", "NotAvailable").replaceAll("\"","");
													String condIdx = SMIArrayUtil.getStringValue(volProps, "VolumeCondition", "0");
													String stateIdx = SMIArrayUtil.getStringValue(volProps, "VolumeState", "0"); 
													// OtherIdentifyingInfo is stored as the volume type
													// column.
													String volumeType = SMIArrayUtil.getStringValue(volProps,"OtherIdentifyingInfo" , "NotAvailable").replaceAll("\"","");
													StorEdge6920Util.addStorEdgeDSPVolumeRow(dspDomainDO, raidDeviceId, domainSysName, volId, volName, volEltName, volDesc, totalSizeInGB + " GB", consumSizeInGB + " GB", volOperSt, volExtSt, domain_EltName, condIdx, stateIdx, volumeType);															
												}
											} catch(Exception ex) {
												out.warning("Exception while processing DSP StorageVolume " + ex.getMessage());
												out.throwing("StorEdge6920Modeller", "modelData", ex);
												ex.printStackTrace();
											}
										}
										out.fine("StorEdge6920Modeller :: Added DSPStorageVolume into DO");
									} catch (Exception volEx) {
										out.warning("Exceptino while adding DSP Volume DO " + volEx);
										out.throwing("StorEdge6920Modeller", "modelData", volEx);
										SMICommonUtil.printDebug(client, "SunStorEdge_DSPStorageVolume");
										volEx.printStackTrace();
									}																		
								} else {
									out.warning("No instances available for SunStorEdge_DSPStorageVolume");
								}							//Storage SCSI for each domain
								// The SCSI controller list is fetched once per call, like the
								// other classes, and then filtered for each domain.
								if(dspSCSIList.isEmpty() || dspSCSIList.size() == 0) {
								dspSCSIList = SMICommonUtil.getInstanceListForObjectPath(client, "StorEdgeDSPSCSIProtocolController");
								} 
								if(!dspSCSIList.isEmpty() && dspSCSIList.size() > 0) {
									out.info("Instances available for StorEdgeDSPSCSIProtocolController ");							
									try {
										// Keeps the controllers whose SystemName equals the quoted
										// domain name.
										ArrayList dspSCSIPropsList = SMIArrayUtil.getStringValuePropsList(dspSCSIList, new String[] {"SystemName"}, new String [] {"\""+domainName+"\""} , new String[]{"SystemName", "DeviceID" , "ElementName", "OperationalStatus", "MaxUnitsControlled","AssociatedInitiator", "InUseLuns", "MappedVolumes","VolumePermissions","MapState"});					
										for(int scsiCnt = 0; scsiCnt < dspSCSIPropsList.size(); scsiCnt++) {
											try {
												Properties scsiProps =  (Properties)dspSCSIPropsList.get(scsiCnt);
												if(scsiProps != null && !scsiProps.isEmpty()) {
													out.fine("DSP SCSIProtocolControllerProps " + scsiProps);
													String domainSysName = SMIArrayUtil.getStringValue(scsiProps, "SystemName", domainName).replaceAll("\"", "");
													String scsiId = SMIArrayUtil.getStringValue(scsiProps, "DeviceID", "NotAvailable").replaceAll("\"","");
													String scsiEltName = SMIArrayUtil.getStringValue(scsiProps, "ElementName", scsiId).replaceAll("\"","");	
													String opIdx = SMIArrayUtil.getStringValue(scsiProps, "OperationalStatus", "2");
													String scsiOperSt = SMIArrayUtil.getOperStatus(opIdx);
													String max_units = SMIArrayUtil.getStringValue(scsiProps, "MaxUnitsControlled", "0").trim();										
													// MaxUnitsControlled is trimmed and parsed. A
													// non-numeric value throws, and the per-controller
													// catch skips that row.
													int max_units_controlled = Integer.parseInt(max_units);
													String asso_initiator = SMIArrayUtil.getStringValue(scsiProps, "AssociatedInitiator", "NotAvailable").replaceAll("\"","");
													String inuse_luns = SMIArrayUtil.getStringValue(scsiProps, "InUseLuns", "0");													
													String temp_mapped_volume = SMIArrayUtil.getStringValue(scsiProps, "MappedVolumes", "NotAvailable").replaceAll("\"","");													
													// Each comma-separated volume id is trimmed and
													// replaced by its element name, and unknown ids
													// become NotAvailable. For example, "v1, v9" with
													// only v1 known as vol1 gives "vol1,NotAvailable".
													String[] mapped_vol_arr = temp_mapped_volume.split(",");
													String mapped_volume = "";
													if(mapped_vol_arr.length > 0){
														for(int i=0; i<mapped_vol_arr.length;i++){
															String tempStr = volIdVsName.getProperty(mapped_vol_arr[i].trim());
															if (tempStr == null || tempStr.trim().equals(""))
																tempStr = "NotAvailable";																														
															if(i==0)
																mapped_volume  = tempStr;																	
															else
																mapped_volume  = mapped_volume + "," + tempStr;																	
														}
													}else {
														mapped_volume = "NotAvailable";														
													}														
													// VolumePermissions defaults to "0", and MapState is
													// stored unquoted.
													String vol_permissions = SMIArrayUtil.getStringValue(scsiProps, "VolumePermissions", "0");
													String map_state = SMIArrayUtil.getStringValue(scsiProps, "MapState", "NotAvailable").replaceAll("\"","");													
													StorEdge6920Util.addStorEdgeDSPSCSIRow(dspDomainDO, raidDeviceId, scsiId, domainSysName, scsiEltName, scsiOperSt, max_units_controlled,asso_initiator, inuse_luns, mapped_volume, vol_permissions, map_state);
												}
											} catch(Exception ex) {
												out.warning("Exception while processing DSP SCSI " + ex.getMessage());
												out.throwing("StorEdge6920Modeller", "modelData", ex);
												ex.printStackTrace();
											}
										}
										out.fine("StorEdge6920Modeller :: Added DSPSCSI into DO");
									} catch (Exception scsiEx) {
										out.warning("Exception while adding DSP SCSI DO " + scsiEx);
										out.throwing("StorEdge6920Modeller", "modelData", scsiEx);
										SMICommonUtil.printDebug(client, "SunStorEdge_DSPSCSIProtocolController");
										scsiEx.printStackTrace();
									}																																	
								} else {
									out.warning("No Instances available for StorEdgeDSPSCSIProtocolController");
								}										
							}
						} catch (Exception e) {
							out.warning("Exceptin while Processing DSP StorageDomain : " + e);
							out.throwing("StorEdge6920Modeller", "modelData", e);
							e.printStackTrace();
						}
					} 
					// Added even when some domains failed. Only an exception outside the
					// per-domain catch skips this add and reaches the domain catch.
					DataAccess.add(dspDomainDO);
					out.fine("StorEdge6920Modeller :: Added DSPStorageDomain into DO");
				} catch (Exception domainEx) {
			 		out.warning("Exception while adding DSP Domain DO " + domainEx);
			 		out.throwing("StorEdge6920Modeller", "modelData", domainEx);
			 		SMICommonUtil.printDebug(client, "SunStorEdge_DSPStorageDomain");
			 		domainEx.printStackTrace();
			 	}
				} else {
					out.warning("No instances available for SunStorEdge_DSPStorageDomain");
				}
					// Creating a controller MO...
					
					DataObject controllerDO = DataAccess.constructDataObject();
					// One controller MO per array, named raidName_CONTROLLER. It is a child of the
					// RAID MO, a container for the port MOs, and has status polling off. This part
					// has no catch of its own, so a failure here ends the whole call with false
					// and skips the remaining sections and arrays.
					ManagedObject controllerMO = new ManagedObject();
					String controllerName = raidName + "_" + "CONTROLLER";
					controllerMO.setName(controllerName);
					controllerMO.setType("RAIDController");
					controllerMO.setStatusPollEnabled(false);
					controllerMO.setParentKey(raidName);
					controllerMO.setIsContainer(true);
					controllerMO.setUserProperty("modelId",modelId);
					topoApi.addObject(controllerMO);
					
					// The controller gets its own SAN device id. The controller row links it to
					// the RAID device id, and each controller-port row reuses it.
					Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(controllerDO, controllerName, "NULL", "Not Available", System.currentTimeMillis()+"");
					SANDBUtil.addRaidControllerRow(controllerDO, controllerDeviceId, raidDeviceId, controllerName, "Not Available", "0", "Not Available", "Not Available", "Not Available", "Not Available");
					DataAccess.add(controllerDO);
										
					//Set StorageProcessor Informations
					if(dspStorageProcessorList.isEmpty() || dspStorageProcessorList.size() == 0) {
					dspStorageProcessorList = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPStorageProcessorSystem");
					} 
					
					if(!dspStorageProcessorList.isEmpty() && dspStorageProcessorList.size() > 0) {
						out.info("Instances available for SunStorEdge_DSPStorageProcessorSystem :");
						// Processor rows collect in dspProcessDO and the rows for every port in
						// portObject. Both are added only after all processors, so an exception
						// escaping the loop loses both.
						DataObject dspProcessDO = DataAccess.constructDataObject();
						DataObject portObject = DataAccess.constructDataObject();
						int portCount = 0;			
						try {
							// Processors are selected through SMITLUtil with Name equal to the
							// unquoted array name, requesting Name and Dedicated.
							ArrayList dspProcessorPropsList = SMITLUtil.getStringValuePropsList( dspStorageProcessorList, new String[] {"Name"}, new String[] {arrayName}, new String[]{"Name", "Dedicated"} , true);
							for(int procCnt = 0; procCnt < dspProcessorPropsList.size(); procCnt++) {

								try {
									Properties processorProps = (Properties)dspProcessorPropsList.get(procCnt);
									if(!processorProps.isEmpty() && processorProps != null) {
										// Name has no default, so a processor without it throws
										// and its per-processor catch skips it. The processor name
										// is the SystemName filter for its FC ports.
										String processorName = processorProps.getProperty("Name").replaceAll("\"", "");
										String dediTemp =  SMIArrayUtil.getStringValue(processorProps, "Dedicated", "NotAvailable").trim();
										String dedicated = SMICommonUtil.getDedicatedValue(dediTemp);
										StorEdge6920Util.addStorEdgeDSPProcessorRow(dspProcessDO, raidDeviceId, processorName, dedicated);
										//Get FC Port Information
										if(dspFCPortList.isEmpty() || dspFCPortList.size() == 0) {
											dspFCPortList =  SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPFCPort");
										}
										if(!dspFCPortList.isEmpty() && dspFCPortList.size() > 0) {
											out.fine("Instances available for DSPFCPort ");																						
											try {
												// Keeps the FC ports whose SystemName equals the
												// quoted processor name and requests the listed port
												// properties.
												ArrayList dspFCPortPropsList = SMIArrayUtil.getStringValuePropsList(dspFCPortList, new String[]{"SystemName"}, new String[] {"\""+processorName+"\""} , new String[] {"SystemName", "DeviceID", "NodeWwn", "PermanentAddress", "NetworkAddresses", "ElementName", "Speed", "AutoSense", "PortType", "OperationalStatus", "UsageRestriction" ,"OtherIdentifyingInfo" ,"LinkTechnology", "ReplicationCapable"});
												for(int portCnt = 0; portCnt < dspFCPortPropsList.size(); portCnt++) {
													try {
														Properties  portProps =  (Properties)dspFCPortPropsList.get(portCnt);
														if(!portProps.isEmpty() && portProps != null) {
															String usage = SMIArrayUtil.getStringValue(portProps, "UsageRestriction", "0").trim();
															// UsageRestriction defaults to "0" and is parsed as
															// an int. Only the values 2 and 4 lead to a port
															// being modelled; other ports are passed over
															// without a log entry.
															int usageRestriction = Integer.parseInt(usage);
															out.fine("Usage Restriction " + usageRestriction);
															if((usage != null) && (usageRestriction == 2 || usageRestriction == 4)) {
																String sysName = SMIArrayUtil.getStringValue(portProps, "SystemName", processorName).replaceAll("\"","");
																String portId = SMIArrayUtil.getStringValue(portProps, "DeviceID", sysName).replaceAll("\"","");															
																String nodeWwn = SMIArrayUtil.getStringValue(portProps, "NodeWwn", "NotAvailable").replaceAll("\"","");
																// PermanentAddress is the port WWN; it is formatted
																// for the FC info and port rows, and "-" is used
																// when it is absent.
																String portWwn = SMIArrayUtil.getStringValue(portProps, "PermanentAddress", "-").replaceAll("\"","");
																String formattedPortWwn = SMIArrayUtil.getFormattedWwnString(portWwn);
																String fcId = SMIArrayUtil.getStringValue(portProps, "NetworkAddresses", "-").replaceAll("\"","");
																String eltName = SMIArrayUtil.getStringValue(portProps, "ElementName", portId).replaceAll("\"","");
																// Port names join the RAID name and the element
																// name. For example, raid R1 and element P0 give
																// R1_PORT_P0, so two processors reporting the same
																// element name produce the same port name.
																String portName = raidName + "_PORT_" + eltName;														
																String speedBits = SMIArrayUtil.getStringValue(portProps, "Speed", "0");																
																// Speed is converted by getGbFromBits and stored
																// with a Gb/s unit.
																long portSpeedGb = SMICommonUtil.getGbFromBits(speedBits);
																String autoSense = SMIArrayUtil.getStringValue(portProps, "AutoSense", "false");
																String portTypeTemp = SMIArrayUtil.getStringValue(portProps, "PortType", "0").trim();
																// PortType and LinkTechnology are trimmed and parsed
																// as ints before their helpers turn them into text.
																// A non-numeric value throws, and the per-port catch
																// skips the port.
																int portTypeInt = Integer.parseInt(portTypeTemp);
																String portType = StorEdge6920Util.getPortType(portTypeInt);
																String opSt = SMIArrayUtil.getStringValue(portProps, "OperationalStatus", "0");
																String operStatus = SMIArrayUtil.getOperStatus(opSt);
																String otherIdentity = SMIArrayUtil.getStringValue(portProps, "OtherIdentifyingInfo", "").replaceAll("\"","");
																String linkTech = SMIArrayUtil.getStringValue(portProps, "LinkTechnology", "0").trim();
																int linkInt = Integer.parseInt(linkTech);
																String linkTechnology = SMICommonUtil.getLinkTechnology(linkInt);
																String replication = SMIArrayUtil.getStringValue(portProps, "ReplicationCapable", "false");
																
																//Adding MO
																ManagedObject portMO = new ManagedObject();																															
																portMO.setName(portName);
																portMO.setParentKey(controllerName);
																portMO.setDisplayName(eltName);
																portMO.setType("RAIDControllerPort");
																portMO.setStatusPollEnabled(false);															
																// The port MO is added under the controller before
																// its SAN rows are built. Status polling is off for
																// the port.
																topoApi.addObject(portMO);
																out.finest("Port MO Added :: " + portName);
																															
																Object portSanID = SANDBUtil.addSanManagedObjectRow(portObject, portName, "NULL","Not Available", System.currentTimeMillis()+"");
																out.finest("PORT SAN ID .. .. " + portSanID);
																long discoveredTim = System.currentTimeMillis();
																// For ports, only the availability initial entry is
																// made; setAvailable is not called.
																SANAvailabilityAPI.getInstance().initialEntry(portName, discoveredTim);
																//Adding Property Rows
																SANDBUtil.addPortRow(portObject, portSanID, portId +"", operStatus, portSpeedGb + "", "Gb/s");																															
																SANDBUtil.addFcInfoRow(portObject, portSanID, formattedPortWwn,portName, raidName, "Storage System");														
																// The same portSanID links the port, FC-info,
																// controller-port, FC-port and custom port rows. The
																// controller-port row pairs it with the controller's
																// device id.
																SANDBUtil.addRaidControllerPortRow(portObject, controllerDeviceId, portSanID);
																SANDBUtil.addFcPortRow(portObject, portSanID, fcId, portType);
																//Custom Informations
																StorEdge6920Util.addStorEdgeDSPFCPortRow(portObject, raidDeviceId, portSanID, sysName, portName, portId, nodeWwn, formattedPortWwn, fcId, eltName, portSpeedGb + "Gb/s", portType, operStatus, autoSense, otherIdentity, linkTechnology, replication);																				
																
																// Any severity other than 5 raises a status event
																// whose source is the port name and whose entity is
																// portName_STATE.
																int ctlrPortSeverity = SMIArrayUtil.getSeverityFromOperStatus(operStatus);
										 								if(ctlrPortSeverity != 5) {
																	String ctlrPortSource = portName;
																	String ctlrPortEntity = ctlrPortSource + "_" + "STATE";
																	String ctlrPortEventMessage = "Controller Port Operational Status : "+operStatus;
																	SMICommonUtil.generateStatusEvent(ctlrPortSeverity , ctlrPortEventMessage, ctlrPortSource, ctlrPortEntity, "StorageProcessorPort");
																}
																portCount++;												
															}
														} 
													} catch(Exception inEx) {
														out.warning("Exception occured while processing SunStorEdge_DSPFCPort" + inEx.getMessage()) ;
														inEx.printStackTrace();
													}											
												}
											} catch(Exception portEx) {
												out.warning("Exception occured while processing SunStorEdge_DSPFCPort " + portEx.getMessage()) ;
												out.throwing("StorEdge6920Modeller", "modelData", portEx);
												SMICommonUtil.printDebug(client, "SunStorEdge_DSPFCPort");
												portEx.printStackTrace();
											} 
										}else {
											out.warning("No Instances available for DSPFCPort for the processor "+processorName);
										}
									}
								} catch (Exception ex) {
									 out.warning("Exception while processing SunStorEdge_DSPStorageDomain " + ex.getMessage());
									 out.throwing("StorEdge6920Modeller", "modelData", ex);
									 ex.printStackTrace();
								}
							}
							DataAccess.add(dspProcessDO);
							DataAccess.add(portObject);											
				    		out.finest("Port MO Added Successfully:: ");											
						} catch(Exception procEx) {
							out.warning("Exception occured while processing SunStorEdge_DSPStorageProcessorSystem " + procEx.getMessage()) ;
							out.throwing("StorEdge6920Modeller", "modelData", procEx);
							SMICommonUtil.printDebug(client, "SunStorEdge_DSPStorageProcessorSystem");
							procEx.printStackTrace();
						}
					} else {
						out.warning("No Instances available for SunStorEdge_DSPStorageProcessorSystem ");
					}
					if(dspPoolLists.isEmpty() || dspPoolLists.size() == 0) {
						// The pool list is fetched once per call.
						dspPoolLists = SMICommonUtil.getInstanceListForObjectPath(client, "SunStorEdge_DSPStoragePool");
					} 
					if(!dspPoolLists.isEmpty() && dspPoolLists.size() > 0) {
					out.info("Instances available for SunStorEdge_DSPStoragePool ");
						DataObject se6920PoolDO = DataAccess.constructDataObject();
						try {
						 // Pool instances are not filtered by array. With several arrays, each
						 // array's pool data object gets a row for every pool returned.
						 for(int poolCnt = 0; poolCnt < dspPoolLists.size(); poolCnt++) {
							try {						
								CIMInstance dspPoolInstance = (CIMInstance)dspPoolLists.get(poolCnt);
								 if( dspPoolInstance != null) {
									out.fine("DSP Storage Pool Instance : " + dspPoolInstance);									
									Properties poolProps = SMICommonUtil.getInstanceProperties(dspPoolInstance);
									if(poolProps!= null && poolProps.size() > 0) {
										String instanceId = SMIArrayUtil.getStringValue(poolProps, "InstanceID", "NotAvailable").replaceAll("\"","");
										// PoolID falls back to InstanceID, and ElementName and
										// Description fall back to the pool id.
										String poolId = SMIArrayUtil.getStringValue(poolProps, "PoolID", instanceId).replaceAll("\"", "");															
									 	String primordial= SMIArrayUtil.getStringValue(poolProps, "Primordial", "true").replaceAll("\"", "");									 										 
										String type = SMIArrayUtil.getStringValue(poolProps, "Type", "0");
										String totalSpace = SMIArrayUtil.getStringValue(poolProps, "TotalManagedSpace", "0").replaceAll("\"", "");									 	
												String remainManagedSpace	= SMIArrayUtil.getStringValue(poolProps, "RemainingManagedSpace", "0").replaceAll("\"", "");
									 	// The managed-space values are passed with a block size of
									 	// "1". Used capacity is total minus remaining; for
									 	// example, 500 GB total and 200 GB remaining give 300 GB
									 	// used.
									 	double totCapacityGB = SMICommonUtil.convertBytesIntoGB(totalSpace,"1");							
									 	double freeCapacityGB  = SMICommonUtil.convertBytesIntoGB(remainManagedSpace,"1");
									 	double usedCapacityGB =totCapacityGB-freeCapacityGB;
									 	String description = SMIArrayUtil.getStringValue(poolProps, "Description", poolId).replaceAll("\"","");
									 	String eltName = SMIArrayUtil.getStringValue(poolProps, "ElementName", poolId).replaceAll("\"","");
									 	StorEdge6920Util.add6920StoragePoolRow(se6920PoolDO,raidDeviceId, instanceId,eltName, poolId,totCapacityGB+" GB",freeCapacityGB+" GB",usedCapacityGB+" GB" ,description, type, primordial );
									}
								 }
							} catch(Exception ex){
								out.warning("Exception while processing 6120 Storage Pool");
								out.throwing("StorEdge6120Util", "modelData", ex);
								ex.printStackTrace();
							}
						}
						out.fine("StorEdge6920Modeller added 6920 StoragePool DO");															
						// Added after the loop, so pools whose row failed are left out while the
						// rest are stored.
						DataAccess.add(se6920PoolDO);
						} catch(Exception poolEx){
							out.warning("Exception while processing 6920 Storage Pool");
							out.throwing("StorEdge6120Modeller", "modelData", poolEx);
							SMICommonUtil.printDebug(client, "SunStorEdge_DSPStoragePool");
							poolEx.printStackTrace();
						}
					}else {
						out.warning("No Instances available for SunStorEdge_DSPStoragePool");
					} 					
					//*** Invoking SE 6120 model class to get SE6120 information ...																
					int totalPhyDrives = StorEdge6120Modeller.modelStorEdge6120(moProps, client, StorEdge6920Util.OBJECT_PATHS_SE6120, topoApi, raidName, false);					
				 	
					// Only a positive count overwrites NO_OF_DRIVES, again locating the row by the
					// device id looked up from raidName. A zero count leaves the extent-based
					// count.
					if(totalPhyDrives > 0) {
						// Phy Drives have been modelled. Update the number of drives in the raid(summary info) table
						 						
							try {
								out.fine("Total No Of drives :: "+ totalPhyDrives);
								Hashtable keyColumn = new Hashtable();
								keyColumn.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(raidName));
							
								// Update # of drives in the summary tab
								SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(totalPhyDrives));								
								
								} catch (Exception phyDriveEx) {
									out.warning("Exception occurs while  updating the number of Phy Drives: " + phyDriveEx );
									out.throwing("StorEdge6920Modeller", phyDriveEx.getMessage(), phyDriveEx);
									phyDriveEx.printStackTrace();
								}
					}						
					
						// Clears the parent marker so that moProps no longer names this array once
						// its modelling is done.
						moProps.setProperty("parentMObj","");

				} else {
						// Arrays already present are left untouched, and the loop moves on to the
						// next instance.
						out.warning("RAID MO already present. Discard Re-Modelling : "+raidName);	
						out.info("To Model SMI Host Server");								
				}
				}else {
					// An instance without a usable Name is skipped, and the enumeration continues
					// with the next one.
					out.warning("Array Name is NULL : Processing Terminated");
				}
         	}         	
         } 				 			 	
		} catch (Exception mainEx) {
			// Any exception not handled by an inner catch ends the call with false. If a client
			// exists, instances under CIM_ManagedElement are printed for diagnosis.
			out.warning("Exception in getting instances from CIMClient :" + mainEx);
			out.throwing("StorEdge6920Modeller", mainEx.getMessage(), mainEx);
			if(client != null) {
          	  	SMICommonUtil.printOutput(client, new String[]{"CIM_ManagedElement"});
          	}
			mainEx.printStackTrace();
			return false;
		} finally {
			// Runs on every exit, including the early false return when no storage system is
			// found. Exceptions from close are swallowed.
			if(client != null) {
				try {
					client.close();
				} catch(Exception ce) {					
				}
			}
				out.fine("Closing Client");
		}		
		// Reached after all storage-system instances have been processed, whether or not any of
		// them were modelled.
		return true;
	}
	
}
