/*
 * Models an HP MSA storage array, reached through a CIM/WBEM server, into the NMS topology and the
 * SAN database tables. modelData opens one CIMClient from the managed object's connection
 * properties and enumerates HPMSA_ArraySystem. For each array not yet in the topology it adds a
 * RAID managed object and its SAN rows. It then walks disk drives, volumes, pools, controllers and
 * FC ports, matching each class to the array by its system name. Instance lists fetched for the
 * first array are mostly reused for later ones. Association instances are turned into lookup maps
 * before the pools and ports that need them are read.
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
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMIArrayUtil;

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

/**
 * Implements SANDeviceModeller for providers exposing HPMSA_ classes; it keeps no instance state,
 * so every modelData call builds and closes its own CIM connection and the only shared member is
 * the static logger.
 */
public class HPMSAArrayModeller implements SANDeviceModeller {
    
	/** Logger instance for logging details. */
	static Logger out = Logger.getLogger("com.adventnet.san.modelling.HPMSAArrayModeller");
    
    /**
     * This method is used for modelling HP MSA Array.
     * @param  moProps Properties of Managed Object.
     * @param  topoApi An instance of TopoAPI.
     * @return boolean True if modelling successfully, else false.
     */    
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        	
        // All connection settings come from moProps, and the same values are later copied onto the
        // RAID managed object together with the poller class from statusPoller; modelId and moName
        // are also reused for child objects and the launch URL.
        final String moName = moProps.getProperty("name");
        
        final String ipAddress = moProps.getProperty("ipAddress");
        final String modelId = moProps.getProperty("modelId");
         
        final String smiModelName = moProps.getProperty("smiModelName");
        final String smiModelDescr = moProps.getProperty("smiModelDescr");
         
        final String smiUserName = moProps.getProperty("smiusername");
        final String smiPassword = moProps.getProperty("smipassword");
        final String namespace = moProps.getProperty("NameSpace");
        final String ssl = moProps.getProperty("ssl");
        final String port = moProps.getProperty("port");
        	
        // Declared outside the try so the finally block can close it on every exit path, including
        // the early returns when SMI props or array instances are missing.
        CIMClient client = null;
        try {
        	
        	String protocol = "https";
        	if(ssl.equalsIgnoreCase("Disabled")) {
        		protocol = "http";
        	}
            
        	String uri = protocol+"://"+ipAddress+":"+port+"/" + namespace;
			
			CIMNameSpace ns = new CIMNameSpace(uri);
			
			out.info("CIM Namespace PARAMS ::  Host- " + ns.getHost() + "  Port- " + ns.getPort() + " Scheme- " + ns.getScheme() + "  NameSpace- " + ns.getNameSpace());
            
            out.info("CIMNameSpace : " + ns);
            
            try {
                out.fine("[HPMSArrayModeller] Credentials : " + smiUserName);
            }
            catch(Exception e) {
                out.info("[HPMSArrayModeller] Exception while encrypting credentials" + e.getMessage());
            }
            
            // Failures while creating the client, or from any later step not caught locally, reach
            // the outer catch, which logs them and ends the call with false.
            final UserPrincipal principal = new UserPrincipal(smiUserName);
            final PasswordCredential credential = new PasswordCredential(smiPassword);
            client = new CIMClient(ns, principal, credential);
            
            // The model's SMI properties are only passed on to getFirstStringValue for controller
            // firmware, but a null result still ends the call with false before any topology
            // change is made.
            final Properties smiProps = SMIArrayUtil.getModelSmiProps(smiModelName);
            
            if(smiProps == null){
                out.warning("SMI Props not available for smiModelName : " + smiModelName);
                return false;
            }
            
            // These lists live outside the array loop and act as a per-call cache: each is fetched
            // only while still empty, so a second array on the same server reuses the first
            // array's instances and filters them by its own system name.
            // storageCapabilitiesInstList and firmwareInstList are fetched again for every array.
            // An empty list, including one returned after an enumeration error, is fetched again
            // on the next array.
            ArrayList storageCapabilitiesInstList = new ArrayList();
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
            
            // Arrays are enumerated with a direct call rather than getInstanceListForObjectPath,
            // so an enumeration failure here is not absorbed into an empty list and goes to the
            // outer catch instead.
            final Enumeration en = client.enumerateInstances(new CIMObjectPath("HPMSA_ArraySystem"), true, false);
            
            // With no array instances nothing is modelled and the call returns false; later
            // classes with no instances only log a warning and modelling continues.
            if(en == null || !en.hasMoreElements()) {
                out.warning("No Instances available for : HPMSA_ArraySystem : Modelling Terminated");
                return false;
            }
            
            out.info("Instances Available for : HPMSA_ArraySystem");
            
            while ( en.hasMoreElements()) {
                final CIMInstance arrayInst = (CIMInstance) en.nextElement();
                out.fine("ARRAY INSTANCE " + arrayInst);
                
                // ElementName with double quotes removed becomes the topology name of the array; a
                // missing or null value skips just this array and the loop moves on to the next
                // one.
                final CIMProperty arNameProp = arrayInst.getProperty("ElementName");
                
                String arrayName = null;
                if(arNameProp != null && !arNameProp.getValue().isNull()) {
                    arrayName = arNameProp.getValue().toString().replaceAll("\"", "");
                    out.info("Array Name : " + arrayName);
                }
                else {
                    out.warning("Array Name is NULL : Processing Terminated");
                    continue;
                }
                
                // An array already in the topology is skipped entirely, so its existing SAN rows
                // are left untouched; the call still returns true when every array is skipped this
                // way.
                if(topoApi.isManagedObjectPresent(arrayName)) {
                    out.warning("RAID MO already present. Discard Re-Modelling : " + arrayName);
                    continue;
                }
                                
                // The RAID object is a container, and every connection value read from moProps is
                // stored on it as a user property, alongside the tester, the poller class from
                // statusPoller and the poll interval.
                final ManagedObject parentMO = new ManagedObject();
		    parentMO.setName(arrayName);
                parentMO.setType("RAID");
		    parentMO.setIsContainer(true);
                parentMO.setUserProperty("modelId", modelId);
			parentMO.setTester("usertest");
            	parentMO.setUClass(moProps.getProperty("statusPoller")); 
                parentMO.setUserProperty("smiServerIP", ipAddress);
                parentMO.setUserProperty("smiusername",smiUserName);
            	parentMO.setUserProperty("smipassword",smiPassword);
                parentMO.setUserProperty("namespace",namespace);
                parentMO.setUserProperty("smiModelName",smiModelName);
                parentMO.setUserProperty("ssl",ssl);
                parentMO.setUserProperty("port",port);
                // pollInterval must be present and numeric: Integer.parseInt throws
                // NumberFormatException for null or text, which escapes to the outer catch and
                // ends the whole call with false before this array is added.
                parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
			parentMO.setStatusPollEnabled(true);
      		
                // Name is the CIM system key that later classes are matched against (SystemName,
                // HostArraySystem, IdentifyingNumber, hosted pool parents). It is read before
                // addObject, so an array lacking it is skipped without leaving a managed object in
                // the topology.
                final CIMProperty nameProp = arrayInst.getProperty("Name");
                String systemNameValue = null;
                if(nameProp != null && !nameProp.getValue().isNull()) {
                    systemNameValue = nameProp.getValue().toString();
                    out.info("systemNameValue : " + systemNameValue);
                }
                else {
                    out.warning("Name is NULL . Modelling Terminated");
                    continue;
                }
                
                parentMO.setUserProperty("systemNameKey",systemNameValue);
                
                // The array becomes visible in the topology here, before any SAN row exists;
                // failures in later steps for this array are logged and the object stays.
                topoApi.addObject(parentMO);
                // Site association is attempted only in the SP edition; its exceptions are printed
                // and do not stop modelling.
                try{
                    if(IT360EditionUtil.isSPEdition()){
                        out.info("Sending the object site mapping details from HPMSAArrayModeller model class for -> "+arrayName);
                        IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                // parentMObj holds this array's name while its children are modelled and is reset
                // to an empty string at the end of the loop body.
                moProps.setProperty("parentMObj", arrayName);
                
                // The device id object returned here links every other row of this array: the
                // RAID, product, disk, volume, pool and controller rows all pass it as their
                // parent key.
                final DataObject raidSanObject = DataAccess.constructDataObject();
                final Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,arrayName, "NULL","Not Available",System.currentTimeMillis()+"");
                
                // OperationalStatus defaults to index 2 when absent; the raw value text is mapped
                // to a status string and then to a severity, and any severity other than 5 raises
                // an event with entity OPERSTATE and category RAID.
                String raidOperStatusIndex = "2";
                
                final CIMProperty operStatusProp = arrayInst.getProperty("OperationalStatus");
                
                if(operStatusProp != null && operStatusProp.getValue() != null && !operStatusProp.getValue().isNull()) {
                    raidOperStatusIndex = operStatusProp.getValue().toString();
                }
                
                out.info("Raid Oper Status " + raidOperStatusIndex);
                
                final String raidOperationalStatus = SMIArrayUtil.getOperStatus(raidOperStatusIndex);
                
                final int severity = SMIArrayUtil.getSeverityFromOperStatus(raidOperationalStatus);
                
                if(severity != 5) {
                    final String entity = "OPERSTATE";
                    final String source = arrayName;
                    final String eventMessage = "Operational Status :: " + raidOperationalStatus;
                    
                    generateStatusEvent(severity, eventMessage, source, entity, "RAID");
                }
				
				// Capabilities are filtered by ElementName equal to the array name wrapped in
				// double quotes, since quotes were stripped when the name was read; when nothing
				// matches or the lookup throws, the RAID row gets Not Available.
				String supportedRaidLevels = "Not Available";
                try {
                    
                    storageCapabilitiesInstList = getInstanceListForObjectPath(client,"HPMSA_StorageCapabilities");
                	
					final ArrayList supportedRaidLevelList = SMIArrayUtil.getStringValuePropsList(storageCapabilitiesInstList,new String[]{"ElementName"},new String[]{"\""+arrayName+"\""},new String[]{"SupportedRaidValues"});
					if(supportedRaidLevelList != null && supportedRaidLevelList.size() >= 1){
						final Properties raidLevelProps = (Properties)supportedRaidLevelList.get(0);
						if(raidLevelProps != null && !raidLevelProps.isEmpty()){
							 supportedRaidLevels = raidLevelProps.getProperty("SupportedRaidValues");
						}
					}
                }
                catch(Exception raidLevExp) {
                    out.warning("Exception while fetching SupportedRaidValues " + raidLevExp.getMessage());
                    out.throwing("HPMSAArrayModeller", "modelData", raidLevExp);
                    printDebug(client,"HPMSA_StorageCapabilities");
                }
                
                // The RAID row is written with 0 and 0 TB here; the drive count, system capacity
                // and the config, used and free capacities are written afterwards by updates keyed
                // on DEVICE_ID.
                SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"Fibre Channel",supportedRaidLevels,"0","0 TB");
                
                // The RAID rows are stored here; the later capacity updates find the row through
                // getDeviceIdFromMOName, which runs after this add.
                DataAccess.add(raidSanObject);
                
                try {
                    // Product, tech-support, FC info and application interface rows share one
                    // DataObject added at the end; any exception in this block drops all four but
                    // not the rest of the array.
                    final DataObject productDataObject = DataAccess.constructDataObject();
                    
					if(productInstList == null || productInstList.isEmpty()){
						productInstList = getInstanceListForObjectPath(client,"HPMSA_Product");
					}
					// The array's product is matched on IdentifyingNumber and its physical package
					// on Name, both equal to the system name; only the first match is used and an
					// empty Properties is kept when none is found. Both cached lists are reused by
					// the controller pass.
					final ArrayList productPropsList = SMIArrayUtil.getStringValuePropsList(productInstList,new String[]{"IdentifyingNumber"},new String[]{systemNameValue},new String[]{"Vendor","Description","OtherIdentifyingInfo"});
					Properties productProps = new Properties();
					if(productPropsList != null && productPropsList.size() >= 1){
						productProps = (Properties)productPropsList.get(0);
					}
                    out.fine("Product Props :: " + productProps);
                    
					if(physicalPackInstList == null || physicalPackInstList.isEmpty()){
						physicalPackInstList = getInstanceListForObjectPath(client,"HPMSA_PhysicalPackage");
					}
					final ArrayList physicalPackPropsList = SMIArrayUtil.getStringValuePropsList(physicalPackInstList,new String[]{"Name"},new String[]{systemNameValue},new String[]{"Version","Vendor","Name"});
					Properties phyPackageProps = new Properties();
					if(physicalPackPropsList != null && physicalPackPropsList.size() >= 1){
						phyPackageProps = (Properties)physicalPackPropsList.get(0);
					}
					out.fine("Physical Package Props :: " + phyPackageProps);
                    
                    // Vendor is looked up in the package and product properties with HP as the
                    // last default; model falls back to the SMI model name and WWN falls back to
                    // the array's system name.
                    final String vendor = SMIArrayUtil.getStringValue(phyPackageProps, "Vendor", productProps, "Vendor", "HP");
                    final String manufacturer = "HP";
                    final String model = SMIArrayUtil.getStringValue(phyPackageProps, "Model", smiModelName);
                    final String serialNo = SMIArrayUtil.getStringValue(phyPackageProps, "SerialNumber", "NotAvailable");
                    final String descr = SMIArrayUtil.getStringValue(productProps, "Description", "Storage Array");
                    final String wwn = SMIArrayUtil.getStringValue(productProps, "OtherIdentifyingInfo", systemNameValue);
                    out.info("WWN " + wwn);
                    // The WWN is reformatted by getFormattedWwnString; a null value is kept as is
                    // and passed to addFcInfoRow unchanged.
                    String formattedwwn = wwn;
                    if(wwn != null){
                        formattedwwn = SMIArrayUtil.getFormattedWwnString(wwn);
                    }
                    
					// Firmware is fetched fresh for every array and matched on Name equal to the
					// system name; only the first match's VersionString is used, with Not
					// Available when nothing matches.
					firmwareInstList = getInstanceListForObjectPath(client,"HPMSA_Firmware");
					
					final ArrayList firmwarePropsList = SMIArrayUtil.getStringValuePropsList(firmwareInstList,new String[]{"Name"},new String[]{systemNameValue},new String[]{"VersionString"});
					String firmwareversion = "Not Available";
					if(firmwarePropsList != null && firmwarePropsList.size() >= 1){
						final Properties firmwareProps = (Properties) firmwarePropsList.get(0);
						if(firmwareProps != null && firmwareProps.size() >= 1){
							firmwareversion = SMIArrayUtil.getStringValue(firmwareProps, "VersionString", "NotAvailable");
						}
					}
                    
                    SANDBUtil.addProductInfoRow(productDataObject, raidDeviceId, vendor, model, manufacturer, firmwareversion, descr, serialNo);
                    SANDBUtil.addTechSupportInfoRow(productDataObject, raidDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                    SANDBUtil.addFcInfoRow(productDataObject, raidDeviceId, formattedwwn);
                    SANDBUtil.addDeviceAppInterfaceRow(productDataObject, raidDeviceId, "1", "http://"+moName, "Launch Storage Management");
                    DataAccess.add(productDataObject);
                }
                catch(Exception exc) {
                    out.warning("Exception while populating product,techsupport..." + exc.getMessage());
                    out.throwing("HPMSAArrayModeller", "modelData", exc);
                    // On failure the raw product and package instances are logged at info level to
                    // show the data behind the error.
                    printDebug(client,"HPMSA_Product");
                    printDebug(client,"HPMSA_PhysicalPackage");
                }
                
                out.finest("SAN::::HPMSARaidDataModeller::::modelRaid()::::Successfully added RAID attributes to the DO");
                
                // noOfDrives counts only drives whose storage extent was found with properties,
                // and raidTotalCapacity sums their sizes in GB; drives without an extent are still
                // stored but add neither count nor size.
                int noOfDrives = 0;
                double raidTotalCapacity = 0;
                
                // The raw device id is unwrapped to a Long for disk MO names and PARENT_ID; if the
                // cast or read fails this stays null and disk names take the form DISK_null_<drive
                // name>, because string concatenation prints null.
                Long raidDeviceIdInLong = null;
                try{
                    raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
                }
                catch(Exception e){
                    out.warning("[ HPMSAArrayModeller - modelRaid ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Later arrays reuse the disk drive list fetched for the first one and filter it
                // by SystemName.
                if(diskdriveInstList.isEmpty() || diskdriveInstList.size() == 0) {
                    diskdriveInstList = getInstanceListForObjectPath(client,"HPMSA_DiskDrive");
                }
                
                if(diskdriveInstList.isEmpty() || diskdriveInstList.size() <= 0) {
                    out.warning("No Instances available for :: HPMSA_DiskDrive");
                }
                else {
                    out.info("Instances Available for : HPMSA_DiskDrive");
                    
                    final DataObject diskDriveDataObject =  DataAccess.constructDataObject();
                    
                    try{
						// Each drive yields Name, DeviceID, ElementName and OperationalStatus.
						// Name is required: without it replaceAll throws NullPointerException and
						// the per-drive catch skips the drive, while the other fields fall back to
						// Name or status index 2.
						final ArrayList tmpDiskPropsList = SMIArrayUtil.getStringValuePropsList(diskdriveInstList,new String[]{"SystemName"},new String[]{systemNameValue},new String[]{"Name","DeviceID","ElementName","OperationalStatus"});
						for(int diskpropscount = 0; diskpropscount < tmpDiskPropsList.size(); diskpropscount++){
							try{
								final Properties diskdriveBasicProps = (Properties)tmpDiskPropsList.get(diskpropscount);
								if(diskdriveBasicProps != null && !diskdriveBasicProps.isEmpty()){
									final String diskdriveName = (diskdriveBasicProps.getProperty("Name")).replaceAll("\"", "");
									final String disdriveKeyName = SMIArrayUtil.getStringValue(diskdriveBasicProps,"DeviceID",diskdriveName);
									final String diskdriveElementName = (SMIArrayUtil.getStringValue(diskdriveBasicProps,"ElementName",diskdriveName)).replaceAll("\"","");
									final String diskdriveOperStatusIndex = SMIArrayUtil.getStringValue(diskdriveBasicProps,"OperationalStatus","2");
									final String diskdriveOperationalStatus = SMIArrayUtil.getOperStatus(diskdriveOperStatusIndex);
									
									// The storage extent list is loaded lazily inside the drive
									// loop, so it is fetched at most once while it stays non-empty
									// and not at all when the array has no drives.
									if(diskStorageExtentInstList.isEmpty() || diskStorageExtentInstList.size() == 0) {
										diskStorageExtentInstList = getInstanceListForObjectPath(client,"HPMSA_StorageExtent");
									}
									
									String storagePoolId = "Not Available";
									double diskDriveSizeInGB = 0;
									if(diskStorageExtentInstList.isEmpty() || diskStorageExtentInstList.size() <= 0) {
										out.warning("No Instances available for :: HPMSA_StorageExtent");
									}
									else {
										out.info(" Instances Available for : HPMSA_StorageExtent");
										out.fine("Disk Drive Device Id " + disdriveKeyName);
										
										// The extent is matched on the array's system name and on
										// the drive DeviceID wrapped in double quotes; only the
										// first match is used.
										final ArrayList diskdriveExtentPropsList = SMIArrayUtil.getStringValuePropsList(diskStorageExtentInstList,new String[]{"SystemName","DeviceID"},new String[]{systemNameValue,"\""+disdriveKeyName+"\""},new String[]{"BlockSize","NumberOfBlocks","StoragePoolID"});
										out.fine("Disk Drive Extent Props List " + diskdriveExtentPropsList);
										
										if(diskdriveExtentPropsList != null && diskdriveExtentPropsList.size() >= 1){
											final Properties diskDriveProps = (Properties)diskdriveExtentPropsList.get(0);
											if(diskDriveProps != null && !diskDriveProps.isEmpty()){
												storagePoolId = SMIArrayUtil.getStringValue(diskDriveProps,"StoragePoolID","Not Available");
											
												final String blockSize = SMIArrayUtil.getStringValue(diskDriveProps,"BlockSize","0");
												final long blockSizeinBytes = Long.parseLong(blockSize);
												final String noOfBlocks = SMIArrayUtil.getStringValue(diskDriveProps,"NumberOfBlocks","0");
                                        
												// The block count is parsed as an int, so a value
												// above 2147483647 throws NumberFormatException and
												// the per-drive catch drops that drive; the
												// multiplication itself runs in long because
												// blockSizeinBytes is long.
												final int numberOfBlocks = Integer.parseInt(noOfBlocks);
												final double diskSizeinBytes = numberOfBlocks * blockSizeinBytes;
												// Bytes become GB cut, not rounded, to two decimals:
												// 585937500 blocks of 512 bytes are 300000000000
												// bytes, or 279.3967 GB, which gives 27939
												// hundredths and therefore 279.39 GB.
												final long diskDriveSizeInLong = (long)((diskSizeinBytes/1073741824)*100);
												diskDriveSizeInGB = (double)diskDriveSizeInLong/(double)100;
                                        
												raidTotalCapacity = raidTotalCapacity + diskDriveSizeInGB;
                                        
												noOfDrives =  noOfDrives + 1;
											}
										}
									}
									
									if(diskPhyPackageInstList.isEmpty() || diskPhyPackageInstList.size() == 0) {
										diskPhyPackageInstList = getInstanceListForObjectPath(client,"HPMSA_DiskPhysicalPackage");
									}
									
									String diskdriveModel = "Not Available";
									if(diskPhyPackageInstList.isEmpty() || diskPhyPackageInstList.size() <= 0) {
										out.warning("No Instances available for :: HPMSA_DiskPhysicalPackage");
									}
									else {
										out.info("Instances Available for : HPMSA_DiskPhysicalPackage");
										
										// The disk's physical package is matched by Name equal to
										// the quoted drive name; the first match's Model is used,
										// otherwise Not Available.
										final ArrayList diskPhyPackPropsList = SMIArrayUtil.getStringValuePropsList(diskPhyPackageInstList,new String[]{"Name"},new String[]{"\""+diskdriveName+"\""},new String[]{"Model"});
										
										if(diskPhyPackPropsList != null && diskPhyPackPropsList.size() >= 1){
											final Properties diskPhyPackProps = (Properties)diskPhyPackPropsList.get(0);
											if(diskPhyPackProps != null && !diskPhyPackProps.isEmpty()){
												diskdriveModel = diskPhyPackProps.getProperty("Model");
											}
										}
									}
									
									final Properties diskProp = new Properties();
									
									out.info("[ HPMSARaidDataModeller - modelData ] Disk Identifier = "+diskdriveName);
									// Disk MO names combine the RAID device id and the drive name,
									// for example DISK_1201_Disk0.1 for device id 1201 and drive
									// Disk0.1, so drives with the same label on different arrays
									// get different names.
									final String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+diskdriveName;
									out.info("[ HPMSARaidDataModeller - modelData ] Disk MO Name = "+diskMOName);
									
									// Raw and configured capacity both take the same GB size; a
									// drive whose extent was not found is stored with 0.0 and
									// ASSOCIATED_POOL Not Available.
									diskProp.put("MO_PARENT_NAME", arrayName);
									diskProp.put("MO_NAME", diskMOName);
									diskProp.put("MO_DISPLAY_NAME", diskdriveName);
									diskProp.put("MO_TYPE", "DISK");
									diskProp.put("MO_IS_CONTAINER", "false");
									diskProp.put("MO_MODEL_ID", modelId);
									diskProp.put("MODEL", diskdriveModel);
									diskProp.put("PARENT_ID",raidDeviceIdInLong);
									diskProp.put("RAW_CAPACITY", diskDriveSizeInGB);
									diskProp.put("CONFIGURED_CAPACITY", diskDriveSizeInGB);
									diskProp.put("ONLINE_STATE", diskdriveOperationalStatus);
									diskProp.put("ASSOCIATED_POOL",storagePoolId);
									
									// Rows accumulate in one DataObject that is added once after
									// the loop; an exception on one drive is logged and the
									// remaining drives still go in.
									SANDiskUtil.addDiskDrive(diskDriveDataObject,modelId,raidDeviceId, diskProp);
								}
							}
							catch(Exception e){
								out.warning("Exception while processing Disk Drive ::Message :"+e.getMessage());
								out.throwing("HPMSAArrayModeller", "modelData", e);
							}
						}
						out.fine("HPMSAArrayModeller :: added DiskDrive DO");
						DataAccess.add(diskDriveDataObject);
					}
					catch(Exception diskdo){
						// Reached when filtering the drive list or the final add fails; no disk
						// rows of this array are stored then, and the raw drive and extent
						// instances are logged.
						out.warning("Exception while Adding Disk DO " + diskdo.getMessage());
						out.throwing("HPMSAArrayModeller", "modelData", diskdo);
						printDebug(client,"HPMSA_DiskDrive");
						printDebug(client,"HPMSA_StorageExtent");
					}
				}
                
                try {
                    // The GB total becomes TB cut to four decimals: 1117.56 GB divided by 1024 is
                    // 1.091367, which gives 10913 ten-thousandths and therefore 1.0913, stored as
                    // text with a TB suffix.
                    final long totalSizeInLong = (long)((raidTotalCapacity/(double)1024)*(double)10000);
                    final double totalSizeInTB = (double)totalSizeInLong/(double)10000;
                    out.info("Raid Total Capacity :: " + totalSizeInTB);
                    out.info("Total No Of drives :: " + noOfDrives);
                    final Hashtable keyColumn = new Hashtable();
                    // The RAID row is found by looking up the device id from the array's MO name,
                    // so this update does not depend on raidDeviceIdInLong having been unwrapped.
                    keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(arrayName));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","NO_OF_DRIVES",new Integer(noOfDrives));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","SYSTEM_CAPACITY",totalSizeInTB+" TB");
                    
                }
                catch(Exception raidEx) {
                    out.warning("Exception while updating Raid Table " + raidEx.getMessage());
                    out.throwing("HPMSAArrayModeller", "modelData", raidEx);
                }
                
                if(storageVolumeInstList.isEmpty() || storageVolumeInstList.size() == 0) {
                    storageVolumeInstList = getInstanceListForObjectPath(client,"HPMSA_StorageVolume");
                }
                
                if(storageVolumeInstList.isEmpty() && storageVolumeInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_StorageVolume ");
                }
                else {
                    out.info("Instances Available for : HPMSA_StorageVolume");
                    
                    final DataObject storageVolumeDataObject = DataAccess.constructDataObject();
                    try{
						// Volumes are filtered by SystemName. Name is required just as for drives,
						// so a volume without it is logged and skipped while the rest continue.
						final ArrayList storageVolumePropsList = SMIArrayUtil.getStringValuePropsList(storageVolumeInstList,new String[]{"SystemName"},new String[]{systemNameValue},new String[]{"AccessList","SpaceConsumed","OperationalStatus","ElementName","StoragePoolID","Name"});
						for(int storagevolumepropscount = 0; storagevolumepropscount < storageVolumePropsList.size(); storagevolumepropscount++){
							try{
								final Properties storageVolumeProps = (Properties)storageVolumePropsList.get(storagevolumepropscount);
								if(storageVolumeProps != null && !storageVolumeProps.isEmpty()){
									out.fine("storagevolumeprops "+ storageVolumeProps);
									final String storageVolumeName = (storageVolumeProps.getProperty("Name")).replaceAll("\"","");
									final String accessList = SMIArrayUtil.getStringValue(storageVolumeProps,"AccessList","NotAvailable");
									// SpaceConsumed bytes become GB cut to three decimals:
									// 1610612736 bytes is exactly 1.5 GB, while 1000000000 bytes
									// is 0.93132 GB and is stored as 0.931 GB.
									final String spaceConsumed = SMIArrayUtil.getStringValue(storageVolumeProps,"SpaceConsumed","0");
									final long spaceInBytes = Long.parseLong(spaceConsumed);
									final long spaceInGB = (long)((spaceInBytes/(double)1073741824)*(double)1000);
									final double spaceDoubleInGB = (double)spaceInGB/(double)1000;
									
									final String storageVolumeOperStatusIndex = SMIArrayUtil.getStringValue(storageVolumeProps,"OperationalStatus","2");
									final String storageVolumeOperationalStatus = SMIArrayUtil.getOperStatus(storageVolumeOperStatusIndex);
									
                         	final String storageVolumeElementName = SMIArrayUtil.getStringValue(storageVolumeProps,"ElementName",storageVolumeName).replaceAll("\"","");
									out.fine("storagevolume element name "+ storageVolumeElementName);
									
									// StoragePoolID defaults to a dash, and the element name falls
									// back to the quote-stripped Name.
									final String storageVolumePoolId = SMIArrayUtil.getStringValue(storageVolumeProps,"StoragePoolID","-");
									
									SMIArrayUtil.addStorageVolumeRow(storageVolumeDataObject,raidDeviceId,storageVolumeElementName,accessList,spaceDoubleInGB+" GB",storageVolumeOperationalStatus,storageVolumePoolId);
									out.fine("HPMSAArrayModeller :: added StorageVolume :: "+ storageVolumeName + " to the DO");
								}
							}
							catch(Exception e){
								out.warning("Exception while processing Storage Volume Message :"+e.getMessage());
								out.throwing("HPMSAArrayModeller", "modelData", e);
							}
							out.fine("HPMSAArrayModeller :: added Storage Volume DO");
						}
						// The volume DataObject is added only when filtering and the loop finish;
						// per-volume exceptions are caught inside the loop and do not prevent this
						// add.
						DataAccess.add(storageVolumeDataObject);
                    }
                    catch(Exception volumeDoEx){
                        out.warning("Exception while adding Volume DO "+volumeDoEx);
                        out.throwing("HPMSAArrayModeller", "modelData", volumeDoEx);
                        printDebug(client,"HPMSA_StorageVolume");
                    }
                }
                
                // hostedPoolProps maps each storage pool's InstanceID to the Name key of the
                // system that hosts it, built from HPMSA_HostedStoragePool associations. The
                // storage pool pass uses it to keep only this array's pools, and it is rebuilt for
                // every array from the cached association list.
                final Properties hostedPoolProps = new Properties();
                if(hostedStoragePoolInstList.isEmpty() || hostedStoragePoolInstList.size() == 0) {
                	hostedStoragePoolInstList = getInstanceListForObjectPath(client,"HPMSA_HostedStoragePool");
                }
                
                if(hostedStoragePoolInstList.isEmpty() || hostedStoragePoolInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_HostedStoragePool");
                }
                else {
                    out.info("Instances Available for : HPMSA_HostedStoragePool");
                }
                
                // GroupComponent and PartComponent are reference strings, parsed as CIMObjectPath
                // after double quotes are removed, and the Name and InstanceID key values then
                // have backslashes removed. An association missing either side adds nothing, and
                // one failing instance is logged while the loop goes on.
                for(int hostedpoolinstcount = 0; hostedpoolinstcount < hostedStoragePoolInstList.size(); hostedpoolinstcount++){
                    try{
                        final CIMInstance hostedPoolInst = (CIMInstance) hostedStoragePoolInstList.get(hostedpoolinstcount);
                        out.fine("HOSTED POOL INSTANCE " + hostedPoolInst);
                    
                        final CIMProperty arrayMapProp = hostedPoolInst.getProperty("GroupComponent");
                    
                        if (arrayMapProp != null && arrayMapProp.getValue() != null && !arrayMapProp.getValue().isNull() ) {
                        
                            out.fine("Primary Hosted Pool Prop available " + arrayMapProp);
                        
                            final CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"",""));
                        
                        if(arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && !(arrayObjectPath.getKey("Name")).equals("")) {
                        
                            final String keyName = arrayObjectPath.getKey("Name").getValue().toString();
                        
                            if(keyName != null && !(keyName).equals("")) {
                                final String arrayPoolName = keyName.replaceAll("\\\\","");
                                out.fine("Array Name In HPMSA_HostedStoragePool  "+arrayPoolName);
                                
                                final CIMProperty mapPoolProp = hostedPoolInst.getProperty("PartComponent");
                                if(mapPoolProp != null && mapPoolProp.getValue() != null && !mapPoolProp.getValue().isNull()) {
                                    final CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"",""));
                                    if(poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && !(poolObjectPath.getKey("InstanceID")).equals("")) {
                                        final String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                                        if(keyPoolId != null && !(keyPoolId).equals("")) {
                                            final String mapPoolId = keyPoolId.replaceAll("\\\\","");
                                            out.fine("Pool ID In HPMSA_HostedStoragePool  "+mapPoolId);
                                            // The storage pool pass looks entries up with the pool
                                            // id wrapped in double quotes and compares the stored
                                            // value with the system name as read from the array's
                                            // Name property, so both sides must keep the form
                                            // produced by getValue().toString().
                                            hostedPoolProps.setProperty(mapPoolId,arrayPoolName);
                                            out.fine(" Hosted Pool Props : "+hostedPoolProps);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    }
                    catch(Exception hostedPoolEx) {
                                out.warning("Exception while processing HPMSA_HostedStoragePool "+hostedPoolEx.getMessage());
                                out.throwing("HPMSAArrayModeller", "modelData", hostedPoolEx);
                                printDebug(client,"HPMSA_HostedStoragePool");
                    }
                }
                
                // Built the same way as hostedPoolProps but from HPMSA_HostedPrimordialPool, and
                // read only by the primordial pool pass.
                final Properties hostedPrimordialProps = new Properties();
                if(hostedPrimordialPoolInstList.isEmpty() || hostedPrimordialPoolInstList.size() == 0) {
                	hostedPrimordialPoolInstList = getInstanceListForObjectPath(client,"HPMSA_HostedPrimordialPool");
                }
                
                if(hostedPrimordialPoolInstList.isEmpty() || hostedPrimordialPoolInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_HostedPrimordialPool");
                }
                else {
                    out.info("Instances Available for : HPMSA_HostedPrimordialPool");
                }
                
                for(int hostedPrimordialinstcount = 0; hostedPrimordialinstcount < hostedPrimordialPoolInstList.size(); hostedPrimordialinstcount++){
                    try{
                        final CIMInstance hostedPrimordialPoolInst = (CIMInstance) hostedPrimordialPoolInstList.get(hostedPrimordialinstcount);
                        out.fine("HOSTED PREMORDIAL POOL INSTANCE " + hostedPrimordialPoolInst);
                        
                        final CIMProperty arrayMapProp = hostedPrimordialPoolInst.getProperty("GroupComponent");
                        
                        if (arrayMapProp != null && arrayMapProp.getValue() != null && !arrayMapProp.getValue().isNull()) {
                            
                            out.fine("Primary Hosted Pool Prop available " + arrayMapProp);
                            
                            final CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"", ""));
                            
                            if (arrayObjectPath != null && arrayObjectPath.getKey("Name") != null && !(arrayObjectPath.getKey("Name")).equals("")) {
                                
                                final String keyName = arrayObjectPath.getKey("Name").getValue().toString();
                                
                                if (keyName != null && !(keyName).equals("")) {
                                    final String arrayPoolName = keyName.replaceAll("\\\\", "");
                                    out.fine("Array Name In HPMSA_HostedPrimordialPool  "+arrayPoolName);
                                    
                                    final CIMProperty mapPoolProp = hostedPrimordialPoolInst.getProperty("PartComponent");
                                    if (mapPoolProp != null && mapPoolProp.getValue() != null && !mapPoolProp.getValue().isNull() ) {
                                        final CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"", ""));
                                        if (poolObjectPath != null && poolObjectPath.getKey("InstanceID") != null && !(poolObjectPath.getKey("InstanceID")).equals("")) {
                                            final String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                                            if (keyPoolId != null && !(keyPoolId).equals("")) {
                                                final String mapPoolId = keyPoolId.replaceAll("\\\\", "");
                                                out.fine("Pool ID In HPMSA_HostedPremordialPool  "+mapPoolId);
                                                hostedPrimordialProps.setProperty(mapPoolId,arrayPoolName);
                                                out.fine(" Hosted Primordial Pool Props : "+hostedPrimordialProps);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch(Exception hostedPoolEx) {
                        out.warning("Exception while processing HPMSA_HostedPrimordialPool "+hostedPoolEx.getMessage());
                        out.throwing("HPMSAArrayModeller", "modelData", hostedPoolEx);
                        printDebug(client,"HPMSA_HostedPrimordialPool");
                    }
                }
                
                // Running GB totals over this array's non-primordial storage pools, converted to
                // TB for the Raid table; primordial pools do not add to them.
                double arrayConfigSpace = 0;
                double arrayUsedSpace = 0;
                double arrayFreeSpace = 0;
                
                if(storagePoolInstList.isEmpty() || storagePoolInstList.size() == 0) {
                	storagePoolInstList = getInstanceListForObjectPath(client,"HPMSA_StoragePool");
                }
                
                if(storagePoolInstList.isEmpty() || storagePoolInstList.size() <= 0) {
                    out.warning("No Instances available for :: HPMSA_StoragePool");
                }
                else {
                    out.info("Instances Available for : HPMSA_StoragePool");
                    
                    final DataObject storagePoolDataObject = DataAccess.constructDataObject();
                    
                    try{
						// Each cached pool is kept only when the hosted-pool map names this
						// array's system as its parent; a pool with no association entry is
						// skipped without a warning.
						for(int storagepoolinstcount = 0; storagepoolinstcount < storagePoolInstList.size(); storagepoolinstcount++){
							final CIMInstance storagePoolInst = (CIMInstance) storagePoolInstList.get(storagepoolinstcount);
							if(storagePoolInst != null){
								final CIMProperty poolIdProp = storagePoolInst.getProperty("InstanceID");
								if(poolIdProp != null && poolIdProp.getValue() != null && !poolIdProp.getValue().isNull()){
									try {
										// Quotes and backslashes are stripped from the InstanceID
										// before it is used in the map lookup and stored as the
										// pool id.
										final String storagePoolInstanceId = poolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\","");
										final String parentArrayName = hostedPoolProps.getProperty("\""+storagePoolInstanceId+"\"");
										out.fine("Parent array Name in HstStr Pool " + parentArrayName + " System Name Value :"+systemNameValue);
										if(parentArrayName != null && parentArrayName.equals(systemNameValue)) {
											// The pool's properties are read by filtering the
											// whole pool list again on the quoted InstanceID and
											// taking the first match.
											final ArrayList storagePoolPropsList = SMIArrayUtil.getStringValuePropsList(storagePoolInstList,new String[]{"InstanceID"},new String[]{"\""+storagePoolInstanceId+"\""},new String[]{"TotalManagedSpace","RemainingManagedSpace","Primordial","ElementName"});
											if(storagePoolPropsList != null && storagePoolPropsList.size() >= 1){
												try{
													final Properties storagePoolProps = (Properties)storagePoolPropsList.get(0);
													if(storagePoolProps != null && !storagePoolProps.isEmpty()){
														final String poolElementName = SMIArrayUtil.getStringValue(storagePoolProps,"ElementName",storagePoolInstanceId);
														// TotalManagedSpace and RemainingManagedSpace bytes
														// become GB cut to three decimals, and used space is
														// their difference: 2199023255552 total and
														// 1099511627776 remaining give 2048.0 total, 1024.0
														// free and 1024.0 used, all added to the array
														// totals.
														final String totalBlockSize = SMIArrayUtil.getStringValue(storagePoolProps,"TotalManagedSpace","0");
														final long totalsizeInBytes = Long.parseLong(totalBlockSize);
														final long totalsizeInLong = (long)((totalsizeInBytes/(double)1073741824)*(double)1000);
														final double totalsizeInGB = (double)totalsizeInLong/(double)1000;
														
														final String remainingBlockSize = SMIArrayUtil.getStringValue(storagePoolProps,"RemainingManagedSpace","0");
														final long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
														final long remainingsizeInLong = (long)((remainingsizeInBytes/(double)1073741824)*(double)1000);
														final double remainingsizeInGB = (double)remainingsizeInLong/(double)1000;
														
														final double usedSizeInGB = totalsizeInGB - remainingsizeInGB;
														
														final String primordial = SMIArrayUtil.getStringValue(storagePoolProps,"Primordial","Not Available");
														
														arrayConfigSpace = arrayConfigSpace + totalsizeInGB;
														arrayUsedSpace = arrayUsedSpace + usedSizeInGB;
														arrayFreeSpace = arrayFreeSpace + remainingsizeInGB;
														
														SMIArrayUtil.addStoragePoolRow(storagePoolDataObject,raidDeviceId,storagePoolInstanceId ,poolElementName,totalsizeInGB+" GB",remainingsizeInGB+" GB",primordial);
														out.fine("HPMSAArrayModeller :: added StoragePool  :: "+ storagePoolInstanceId + " to the DO");
													}
												}
												catch (Exception e) {
													out.warning("Exception while processing storage pool :: Message :"+e.getMessage());
													out.throwing("HPMSAArrayModeller", "modelData", e);
												}
												out.fine("HPMSAArrayModeller :: added Storage Pool DO");
											}
										}
									}
									catch(Exception storagepoolex){
										out.warning("Exception while Adding Storage Pool Ex "+storagepoolex.getMessage());
										out.throwing("HPMSAArrayModeller", "modelData", storagepoolex);
									}
								}
							}
						}
                    }
                    catch(Exception strex){
                        out.warning("Exception while processing StoragePool Instance list "+strex.getMessage());
                        out.throwing("HPMSAArrayModeller", "modelData", strex);
                        printDebug(client,"HPMSA_StoragePool");
                    }
                    // This add sits outside the try, so rows built before an exception in the loop
                    // are still stored.
                    DataAccess.add(storagePoolDataObject);
                }
                
                if(primordialStoragePoolInstList.isEmpty() || primordialStoragePoolInstList.size() == 0) {
                    primordialStoragePoolInstList = getInstanceListForObjectPath(client,"HPMSA_PrimordialPool");
                }
                
                if(primordialStoragePoolInstList.isEmpty() || primordialStoragePoolInstList.size() <= 0) {
                    out.warning("No Instances available for :: HPMSA_PrimordialPool");
                }
                else {
                    out.info("Instances Available for : HPMSA_PrimordialPool");
                    
                    final DataObject primordialStoragePoolDataObject = DataAccess.constructDataObject();
                    
                    try {
						// Primordial pools are selected through hostedPrimordialProps and
						// converted the same way as storage pools, but their sizes do not enter
						// the array totals. Here the add sits inside the try, so an escaping
						// exception drops every primordial row of this array.
						for(int primordialpoolinstcount = 0; primordialpoolinstcount < primordialStoragePoolInstList.size(); primordialpoolinstcount++){
							final CIMInstance primordialPoolInst = (CIMInstance) primordialStoragePoolInstList.get(primordialpoolinstcount);
							if(primordialPoolInst != null){
								final CIMProperty poolIdProp = primordialPoolInst.getProperty("InstanceID");
								if(poolIdProp != null && poolIdProp.getValue() != null && !poolIdProp.getValue().isNull()){
									try {
										final String storagePoolInstanceId = poolIdProp.getValue().toString().replaceAll("\"","").replaceAll("\\\\","");
										out.fine("Primordial Pool Instance ID "+ storagePoolInstanceId);
										final String parentArrayName = hostedPrimordialProps.getProperty("\""+storagePoolInstanceId+"\"");
										out.fine("Parent array Name in HstStr Pool " + parentArrayName + " System Name Value :"+systemNameValue);
										if(parentArrayName != null && parentArrayName.equals(systemNameValue)) {
											final ArrayList primordialStoragePoolPropsList = SMIArrayUtil.getStringValuePropsList(primordialStoragePoolInstList,new String[]{"InstanceID"},new String[]{"\""+storagePoolInstanceId+"\""},new String[]{"TotalManagedSpace","RemainingManagedSpace","Primordial","ElementName"});
											if(primordialStoragePoolInstList != null && primordialStoragePoolPropsList.size() >= 1){
												try{
													final Properties primordialPoolProps = (Properties)primordialStoragePoolPropsList.get(0);
													if(primordialPoolProps != null && !primordialPoolProps.isEmpty()){
														final String poolElementName = SMIArrayUtil.getStringValue(primordialPoolProps,"ElementName",storagePoolInstanceId);
														final String totalBlockSize = SMIArrayUtil.getStringValue(primordialPoolProps,"TotalManagedSpace","0");
														final long totalsizeInBytes = Long.parseLong(totalBlockSize);
														final long totalsizeInLong = (long)((totalsizeInBytes/(double)1073741824)*(double)1000);
														final double totalsizeInGB = (double)totalsizeInLong/(double)1000;
                                        
														final String remainingBlockSize = SMIArrayUtil.getStringValue(primordialPoolProps,"RemainingManagedSpace","0");
														final long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
														final long remainingsizeInLong = (long)((remainingsizeInBytes/(double)1073741824)*(double)1000);
														final double remainingsizeInGB = (double)remainingsizeInLong/(double)1000;
														final double usedSizeInGB = totalsizeInGB - remainingsizeInGB;
														
														final String primordial = SMIArrayUtil.getStringValue(primordialPoolProps,"Primordial","Not Available");
														SMIArrayUtil.addStoragePoolRow(primordialStoragePoolDataObject,raidDeviceId,storagePoolInstanceId ,poolElementName,totalsizeInGB+" GB",remainingsizeInGB+" GB",primordial);
														out.fine("HPMSAArrayModeller :: added Primordial Pool  :: "+ storagePoolInstanceId + " to the DO");
													}
												}
												catch (Exception e) {
														out.warning("Exception while processing primordial pool  ::Message :"+e.getMessage());
														out.throwing("HPMSAArrayModeller", "modelData", e);
												}
											}
										}
										out.fine("HPMSAArrayModeller :: added Primordial Pool DO");
									}
									catch(Exception primordialpoolex){
										out.warning("Exception while Adding Primordial Pool Ex "+primordialpoolex.getMessage());
										out.throwing("HPMSAArrayModeller", "modelData", primordialpoolex);
									}
								}
							}
						}
						DataAccess.add(primordialStoragePoolDataObject);
					}
					catch(Exception pEx){
						out.warning("Exception while modelling Primordial Storage Pool "+pEx.getMessage());
						out.throwing("HPMSAArrayModeller", "modelData", pEx);
						printDebug(client,"HPMSA_PrimordialPool");
					}
                }
                
                try {
                    
                    // Each GB total becomes TB cut to four decimals: 2048 GB is 2.0 TB, and 100 GB
                    // is 0.09765625 TB, which is stored as 0.0976.
                    final long configSizeInLong = (long)((arrayConfigSpace/(double)1024)*(double)10000);
                    final double configSizeInTB = (double) configSizeInLong/(double)10000;
                    
                    final long usedSizeInLong = (long)((arrayUsedSpace/(double)1024)*(double)10000);
                    final double usedSizeInTB = (double) usedSizeInLong/(double)10000;
                    
                    final long freeSizeInLong = (long)((arrayFreeSpace/(double)1024)*(double)10000);
                    final double freeSizeInTB = (double) freeSizeInLong/(double)10000;
                    
                    out.info("Raid Config Capacity :: "+ configSizeInTB);
                    out.info("Raid Used Capacity :: "+ usedSizeInTB);
                    out.info("Raid Free Capacity :: "+ freeSizeInTB);
                    
                    final Hashtable keyColumn = new Hashtable();
                    keyColumn.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(arrayName));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","CONFIG_CAPACITY",new Double(configSizeInTB));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","USED_CAPACITY",new Double(usedSizeInTB));
                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn,"Raid","FREE_CAPACITY",new Double(freeSizeInTB));
                    
                }
                catch(Exception raidEx) {
                    out.warning("Exception while updating Raid Table " + raidEx.getMessage());
                    out.throwing("HPMSAArrayModeller", "modelData", raidEx);
                }
                // controllerList holds the CIM Name keys of controllers modelled for this array,
                // and ctlrDeviceIdProps maps each key to the controller's display name. The FC
                // port pass uses the first to accept a port and the second to find its parent
                // object; both are rebuilt for every array.
                final ArrayList controllerList = new ArrayList();
                final Properties ctlrDeviceIdProps = new Properties();
                
                if(controllerInstList.isEmpty() || controllerInstList.size() == 0) {
                	controllerInstList = getInstanceListForObjectPath(client,"HPMSA_ArrayController");
                }
                
                if(controllerInstList.isEmpty() || controllerInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_ArrayController");
                }
                else {
                    out.info("Instances Available for : HPMSA_ArrayController");
					
					// Controllers are filtered by HostArraySystem equal to this array's system
					// name; ElementName with quotes removed is required and becomes the controller
					// MO name under the array.
					final ArrayList controllerPropsList = SMIArrayUtil.getStringValuePropsList(controllerInstList,new String[]{"HostArraySystem"},new String[]{systemNameValue},new String[]{"Name","ElementName","OperationalStatus"});
					for(int controllerpropscount = 0; controllerpropscount < controllerPropsList.size(); controllerpropscount++){
						try{
							final Properties controllerProps = (Properties)controllerPropsList.get(controllerpropscount);
							if(controllerProps != null && !controllerProps.isEmpty()){
								final String ctlrName = (controllerProps.getProperty("ElementName")).replaceAll("\"","");
								out.info("Controller Name : "+ctlrName);
								final String ctlrKeyName = controllerProps.getProperty("Name");
								out.info("Controller Key Name : "+ctlrKeyName);
								// Controllers are containers parented by the array name with
								// status polling disabled, and are added to the topology before
								// their SAN rows, so a failure later in this iteration leaves the
								// object in place.
								final ManagedObject controllerMO = new ManagedObject();
								controllerMO.setName(ctlrName);
								controllerMO.setParentKey(arrayName);
								controllerMO.setType("RAIDController");
								controllerMO.setIsContainer(true);
								controllerMO.setUserProperty("modelId",modelId );
								controllerMO.setStatusPollEnabled(false);
								topoApi.addObject(controllerMO);
								// The key is recorded before the SAN rows are built, so a
								// controller whose later steps throw still accepts ports in the
								// port pass.
								controllerList.add(ctlrKeyName);
								out.fine("Controller List "+controllerList);
     
								ctlrDeviceIdProps.setProperty(ctlrKeyName,ctlrName);
								out.fine("ctlrDeviceIdProps "+ctlrDeviceIdProps);
     
								final DataObject ctlrSanObject = DataAccess.constructDataObject();
								// Each controller gets its own SAN managed object row and device
								// id, and its RaidController row links it to the array through
								// raidDeviceId; the NO_OF_PORTS cell of that row is raised by one
								// for each port attached below.
								final Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrSanObject,ctlrName, "NULL","Not Available",System.currentTimeMillis()+"");
								final String ctlrOperStatusIndex = controllerProps.getProperty("OperationalStatus");
								final String ctlrOperationalStatus = SMIArrayUtil.getOperStatus(ctlrOperStatusIndex);
								
								SANDBUtil.addRaidControllerRow(ctlrSanObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrOperationalStatus, "0", "Not Available", "Not Available", "Not Available", "Not Available");
								DataAccess.add(ctlrSanObject);
								
								out.finest("SAN::::HPMSARaidDataModeller::::modelRaid()::::Successfully added RAID Controller attributes DO to the DB");
								
								final long ctlrDiscoveredTime = System.currentTimeMillis();
								
								// Availability tracking starts at discovery time, and the
								// controller is marked unavailable at once when availabilityState
								// returns false for its mapped status.
								SANAvailabilityAPI.getInstance().initialEntry(ctlrName,ctlrDiscoveredTime);
								
								final boolean ctlrAvailabilityState = SMIArrayUtil.availabilityState(ctlrOperationalStatus);
								
								if(!ctlrAvailabilityState) {
									SANAvailabilityAPI.getInstance().setAvailable(ctlrName, false);
								}
								
								try {
									final DataObject controllerProductInfoObject = DataAccess.constructDataObject();
									
									// The product and package lists cached by the array pass are
									// reused but matched on the controller's Name key; the
									// controller model comes from the package Name and firmware
									// from getFirstStringValue, which also takes the SMI props.
									if(productInstList == null || productInstList.isEmpty()){
										productInstList = getInstanceListForObjectPath(client,"HPMSA_Product");
									}
									final ArrayList ctlrproductPropsList = SMIArrayUtil.getStringValuePropsList(productInstList,new String[]{"IdentifyingNumber"},new String[]{ctlrKeyName},new String[]{"Vendor","Description","OtherIdentifyingInfo"});
									Properties ctlrproductProps = new Properties();
									if(ctlrproductPropsList != null && ctlrproductPropsList.size() >= 1){
										ctlrproductProps = (Properties)ctlrproductPropsList.get(0);
									}
                    				 out.fine("Controller Product Props :: " + ctlrproductProps);
     
									if(physicalPackInstList == null || physicalPackInstList.isEmpty()){
										physicalPackInstList = getInstanceListForObjectPath(client,"HPMSA_PhysicalPackage");
									}
									final ArrayList ctlrphysicalPackPropsList = SMIArrayUtil.getStringValuePropsList(physicalPackInstList,new String[]{"Name"},new String[]{ctlrKeyName},new String[]{"Version","Vendor","Name"});
									Properties ctlrphyPackageProps = new Properties();
									if(ctlrphysicalPackPropsList != null && ctlrphysicalPackPropsList.size() >= 1){
										ctlrphyPackageProps = (Properties)ctlrphysicalPackPropsList.get(0);
									}
									out.fine("Physical Package Props :: " + ctlrphyPackageProps);
     
									final String ctlrvendor = SMIArrayUtil.getStringValue(ctlrphyPackageProps, "Vendor", ctlrproductProps, "Vendor", "HP");
									final String ctlrmanufacturer = "HP";
									final String ctlrmodel = SMIArrayUtil.getStringValue(ctlrphyPackageProps, "Name", "NotAvailable");
									
									final String ctlrfirmwareversion = SMIArrayUtil.getFirstStringValue(client,smiProps,"HPMSA_Firmware",new String[]{"Name"},new String[]{ctlrKeyName},"VersionString");
									final String ctlrserialNo = SMIArrayUtil.getStringValue(ctlrphyPackageProps, "SerialNumber", "NotAvailable");
									
									final String ctlrdescr = SMIArrayUtil.getStringValue(ctlrproductProps, "Description", "NotAvailable");
									
									SANDBUtil.addProductInfoRow(controllerProductInfoObject, ctlrDeviceId, ctlrvendor, ctlrmodel, ctlrmanufacturer, ctlrfirmwareversion, ctlrdescr, ctlrserialNo);
									SANDBUtil.addTechSupportInfoRow(controllerProductInfoObject, ctlrDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
									
									DataAccess.add(controllerProductInfoObject);
								}
								catch(Exception ex) {
									out.warning("Exception while modelling Controller Product props "+ex.getMessage());
									out.throwing("HPMSAArrayModeller", "modelData", ex);
								}
     
								// Any severity other than 5 raises an event whose entity is the
								// controller name with _STATE appended and whose category is
								// RAIDController.
								final int ctlrSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrOperationalStatus);
     
								if(ctlrSeverity != 5) {
									final String ctlrSource = ctlrName;
									final String ctlrEntity = ctlrSource+"_STATE";
									final String ctlrEventMessage = "Controller Operational Status : "+ctlrOperationalStatus;
									generateStatusEvent(ctlrSeverity,ctlrEventMessage,ctlrSource,ctlrEntity,"RAIDController");
								}
							}
						}
						catch(Exception e){
							// A failure for one controller is logged together with a dump of all
							// controller instances, and the loop moves to the next controller.
							out.warning("Exception while processing controller Instance " + e.getMessage());
							out.throwing("HPMSAArrayModeller", "modelData", e);
							printDebug(client,"HPMSA_ArrayController");
						}
					}
				}
                
                // portCtlrProps maps an FC port DeviceID to the Name key of its controller, both
                // with backslashes and quotes removed, from HPMSA_ArrayControllerFCPort
                // associations; it is rebuilt per array but filled from every association in the
                // cached list.
                final Properties portCtlrProps = new Properties();
                
                if(controllerPortAssocInstList.isEmpty() || controllerPortAssocInstList.size() == 0) {
                	controllerPortAssocInstList = getInstanceListForObjectPath(client,"HPMSA_ArrayControllerFCPort");
                }
                
                if(controllerPortAssocInstList.isEmpty() || controllerPortAssocInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_ArrayControllerFCPort");
                }
                else {
                    out.info("Instances Available for : HPMSA_ArrayControllerFCPort");
                }
                
                for(int ctlrportassocinstcount = 0; ctlrportassocinstcount < controllerPortAssocInstList.size(); ctlrportassocinstcount++){
                    try{
                        final CIMInstance ctlrPortMapInst = (CIMInstance) controllerPortAssocInstList.get(ctlrportassocinstcount);
                        out.fine("ARRAY CONTROLLER FC PORT INSTANCE " + ctlrPortMapInst);
                        final CIMProperty ctlrPortMapProp = ctlrPortMapInst.getProperty("GroupComponent");
                    
                        if (ctlrPortMapProp != null && ctlrPortMapProp.getValue() != null && !ctlrPortMapProp.getValue().isNull() ) {
                    
                            out.fine("Primary Prop available " + ctlrPortMapProp);
                    
                            final CIMObjectPath ctlrObjectPath = new CIMObjectPath(ctlrPortMapProp.getValue().toString().replaceAll("\"",""));
                    
                            if(ctlrObjectPath != null && ctlrObjectPath.getKey("Name") != null && !(ctlrObjectPath.getKey("Name")).equals("")) {
                    
                            	final String keyName = ctlrObjectPath.getKey("Name").getValue().toString();
                            
                                if(keyName != null && !(keyName).equals("")) {
                                    final String mapCtlrName = keyName.replaceAll("\\\\","").replaceAll("\"","");
                                    out.fine("Ctlr Name In HPMSA_ArrayController Port "+mapCtlrName);
                                    final CIMProperty mapPortCltrProp = ctlrPortMapInst.getProperty("PartComponent");
                                    if(mapPortCltrProp != null && mapPortCltrProp.getValue() != null && !mapPortCltrProp.getValue().isNull()) {
                                    	out.fine("Part Component Name "+mapPortCltrProp.getValue().toString());
                                        final CIMObjectPath ctlrPortObjectPath = new CIMObjectPath(mapPortCltrProp.getValue().toString().replaceAll("\"",""));
                                        if(ctlrPortObjectPath != null && ctlrPortObjectPath.getKey("DeviceID") != null && !(ctlrPortObjectPath.getKey("DeviceID")).equals("")) {
                                            final String keyDeviceId = ctlrPortObjectPath.getKey("DeviceID").getValue().toString();
                                            if(keyDeviceId != null && !(keyDeviceId).equals("")) {
                                                final String mapPortDeviceId = keyDeviceId.replaceAll("\\\\","").replaceAll("\"","");
                                                out.fine("Port Device ID In HPMSA_ArrayController Port "+mapPortDeviceId);
                                                portCtlrProps.setProperty(mapPortDeviceId,mapCtlrName);
												out.fine(" Port Controller Props : "+portCtlrProps);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch(Exception mapEx) {
                        out.warning("Exception while processing HPMSA_ArrayController " + mapEx.getMessage());
                        out.throwing("HPMSAArrayModeller", "modelData", mapEx);
                        printDebug(client,"HPMSA_ArrayControllerFCPort");
                    }
                }
                
                if(controllerPortInstList.isEmpty() || controllerPortInstList.size() == 0) {
                	controllerPortInstList = getInstanceListForObjectPath(client,"HPMSA_FCPort");
                }
                
                if(controllerPortInstList.isEmpty() || controllerPortInstList.size() <= 0) {
                    out.warning("No Instances available for : HPMSA_FCPort");
                }
                else {
                    out.info("Instances Available for : HPMSA_FCPort");   
                }
                
                // One try covers the whole port loop, so an exception from any port, such as a
                // UsageRestriction that is not numeric, stops the remaining ports of this array;
                // the next array starts afresh.
                try {
                    for(int ctlrportinstcount = 0; ctlrportinstcount < controllerPortInstList.size(); ctlrportinstcount++){
                        final CIMInstance ctlrPortInst = (CIMInstance) controllerPortInstList.get(ctlrportinstcount);
                        
                        final CIMProperty ctlrPortDeviceIdProp = ctlrPortInst.getProperty("DeviceID");
                        
                        if( ctlrPortDeviceIdProp != null && ctlrPortDeviceIdProp.getValue() != null && !ctlrPortDeviceIdProp.getValue().isNull() ) {
                            final String ctlrPortDeviceId = ctlrPortDeviceIdProp.getValue().toString();
                            out.fine("ctlrPort Device Id "+ctlrPortDeviceId);
                            if(ctlrPortDeviceId != null && !(ctlrPortDeviceId.trim()).equals("")) {
                            
                                final CIMProperty usageRestrictionProp = ctlrPortInst.getProperty("UsageRestriction");
                            
                                if(usageRestrictionProp != null && usageRestrictionProp.getValue() != null && !usageRestrictionProp.getValue().isNull()) {
                                
                                    final String usageRestriction = usageRestrictionProp.getValue().toString();
                                
                                    // Only ports whose UsageRestriction parses to 2 are modelled;
                                    // other values are logged and skipped, and ports lacking the
                                    // property are skipped without a warning.
                                    if(usageRestriction != null && Integer.parseInt(usageRestriction) == 2){
                                
                                        // The port's controller is found through portCtlrProps
                                        // with quotes removed from the DeviceID, and it must be in
                                        // controllerList, which limits ports to controllers
                                        // modelled for this array.
                                        final String parentCtlrName = portCtlrProps.getProperty(ctlrPortDeviceId.replaceAll("\"",""));
                                        out.fine("Parent Controller Name :: "+parentCtlrName);
                                        if(parentCtlrName != null && controllerList.contains(parentCtlrName)){
                                
											// Port details are read by filtering the port list
											// again on the raw DeviceID and taking the first
											// match.
											final ArrayList fcPortInfoPropsList = SMIArrayUtil.getStringValuePropsList(controllerPortInstList,new String[]{"DeviceID"},new String[]{ctlrPortDeviceId},new String[]{"Speed","PortType","PermanentAddress","PortNumber","OperationalStatus","NetworkAddress","ElementName"});
											if(fcPortInfoPropsList != null && fcPortInfoPropsList.size() >= 1){
												final Properties fcPortInfoProps = (Properties)fcPortInfoPropsList.get(0);
												if(fcPortInfoProps != null && fcPortInfoProps.size() >= 1){
													final String portSpeedBits = SMIArrayUtil.getStringValue(fcPortInfoProps,"Speed","0");
													// Keep two decimals of the speed
													final long portSpeedInLong = (long)((Long.parseLong(portSpeedBits)/(double)1073741824)*100);
													// Speed is divided by 1073741824 and labelled GB/s:
													// 4294967296 gives 4.0, and 2125000000 gives 1.979,
													// which is cut to 1.97.
													final double portSpeedInDouble = (double)portSpeedInLong/100;
													final String portSpeedUnit = "GB/s";
													final String portType = SMIArrayUtil.getPortType(SMIArrayUtil.getStringValue(fcPortInfoProps,"PortType","0"));
													final String portwwn = SMIArrayUtil.getStringValue(fcPortInfoProps,"PermanentAddress","-");
													final String fcId = SMIArrayUtil.getStringValue(fcPortInfoProps,"NetworkAddress","-");
													// The port WWN comes from PermanentAddress and the
													// FC id from NetworkAddress, each defaulting to a
													// dash.
													final String formattedportwwn = SMIArrayUtil.getFormattedWwnString(portwwn);
													final String portNumber = SMIArrayUtil.getStringValue(fcPortInfoProps,"PortNumber","0");
													final String ctlrPortOperStatusIndex = SMIArrayUtil.getStringValue(fcPortInfoProps,"OperationalStatus","0");
													final String ctlrPortOperationalStatus = SMIArrayUtil.getOperStatus(ctlrPortOperStatusIndex);
													
													final String ctlrPortName = SMIArrayUtil.getStringValue(fcPortInfoProps,"ElementName",ctlrPortDeviceId);
													
													// The controller's display name serves both as the
													// port MO parent key and as the name used to look up
													// the controller's device id.
													final String ctlrElmtName = ctlrDeviceIdProps.getProperty(parentCtlrName);
													
													final ManagedObject controllerPortMO = new ManagedObject();
													controllerPortMO.setName(ctlrPortName);
													controllerPortMO.setParentKey(ctlrElmtName);
													controllerPortMO.setType("RAIDControllerPort");
													controllerPortMO.setUserProperty("modelId", modelId);
													controllerPortMO.setStatusPollEnabled(false);
													
													// The port object is added to the topology and to
													// availability tracking before its SAN rows, and one
													// timestamp is used for both the availability entry
													// and the SAN row.
													topoApi.addObject(controllerPortMO);
													    
													final long portDiscoveredTime = System.currentTimeMillis();
													SANAvailabilityAPI.getInstance().initialEntry(ctlrPortName,portDiscoveredTime);
													final boolean ctlrPortAvailabilityState = SMIArrayUtil.availabilityState(ctlrPortOperationalStatus);
													if(!ctlrPortAvailabilityState) {
														SANAvailabilityAPI.getInstance().setAvailable(ctlrPortName, false);
													}
													
													final DataObject ctlrPortSanObject = DataAccess.constructDataObject();
													final Object portDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrPortSanObject,ctlrPortName, "NULL","Not Available",portDiscoveredTime+"");
													
													// The controller device id is looked up by name, so
													// the controller's SAN row from the controller pass
													// must already be stored.
													final Long ctlrDeviceId = SANDBUtil.getDeviceIdFromMOName(ctlrElmtName);
													
													final Hashtable ctlrPortKeyColumn = new Hashtable();
													ctlrPortKeyColumn.put("DEVICE_ID",ctlrDeviceId);
													// NO_OF_PORTS is read and written back plus one for
													// each accepted port, so the row ends with its
													// initial value plus the number of ports modelled
													// for that controller.
													final int ctlrPortCount =(Integer) SANDBUtil.getCellValueFromDeviceId(ctlrDeviceId,"RaidController","DEVICE_ID","NO_OF_PORTS");
													SANDBUtil.updateCellValueBasedOnDeviceId(ctlrPortKeyColumn,"RaidController","NO_OF_PORTS",new Integer(ctlrPortCount+1));
													
													// The port is linked to its controller and given
													// port, FC info and FC port rows, all keyed on its
													// own device id; FC info records the formatted WWN,
													// the port name and the array name with type Storage
													// System.
													SANDBUtil.addRaidControllerPortRow(ctlrPortSanObject, ctlrDeviceId, portDeviceId);
													SANDBUtil.addPortRow(ctlrPortSanObject, portDeviceId, (portNumber+""), ctlrPortOperationalStatus, (portSpeedInDouble+""), portSpeedUnit);
													SANDBUtil.addFcInfoRow(ctlrPortSanObject, portDeviceId, formattedportwwn,ctlrPortName, arrayName, "Storage System");
													SANDBUtil.addFcPortRow(ctlrPortSanObject, portDeviceId, fcId, portType);
													
													DataAccess.add(ctlrPortSanObject);
													out.info("Controller Port Added "+ctlrPortName);
													
													final int ctlrPortSeverity = SMIArrayUtil.getSeverityFromOperStatus(ctlrPortOperationalStatus);
													
													// Port events use the port name as source, that name
													// with _STATE as entity and RAIDControllerPort as
													// category.
													if(ctlrPortSeverity != 5) {
														final String ctlrPortSource = ctlrPortName;
														final String ctlrPortEntity = ctlrPortSource+"_STATE";
														final String ctlrPortEventMessage = "Controller Port Operational Status : "+ctlrPortOperationalStatus;
														
														generateStatusEvent(ctlrPortSeverity,ctlrPortEventMessage,ctlrPortSource,ctlrPortEntity,"RAIDControllerPort");
													}
												}
											}
                                        }
										else {
                                            out.warning("Parent Controller Name  Null or different ");
                                        }
                                    }
                                }
                                else {
                                    out.warning("Usage Restriction Null OR Front End Port ");
                                }
                            }
                        else {
                            out.warning("Controller Port DeviceId NULL ");
                        }
                    }
                    }
                }
                catch(Exception e) {
                    out.warning("Exception while processing controller Instance " + e.getMessage());
                    out.throwing("HPMSAArrayModeller", "modelData", e);
                    printDebug(client,"HPMSA_FCPort");
                }
                
                out.finest("HPMSAArrayModeller::Total Info about the Storage System retrieved" + arrayName+ "and corresponding tables populated");

                
                // Cleared only after the whole pass for this array has finished.
                moProps.setProperty("parentMObj", "");
            }
        		
        }
        catch(Exception exp) {
        	// Any exception escaping the per-array steps ends the whole call with false, including
        	// when earlier arrays were already modelled; their topology objects and rows stay in
        	// place.
        	out.warning("Exception in getting instances from CIMClient :" + exp);
        	out.throwing("HPMSAArrayModeller", exp.getMessage(), exp);
        	
        	if(client != null) {
                printDebug(client,"CIM_ManagedElement");
            }
        	return false;
        }
        finally { 
        	// Close errors are ignored so an exception from close cannot replace the method's
        	// return value or an exception already being thrown.
        	if(client != null) {
        		try{
        			client.close();
        		}
        		catch(Exception ce) {
                    
                }
        	}
        	
        	out.fine("Closing Client");
        	
        }
        // True is returned once the loop ends, even if every array was skipped for a missing name
        // or because it was already present.
        return true;
    }

    /**
     * Builds an InputEvent from entity, source, severity, category, text and the current time, and
     * submits it through the EventAPI fetched from NmsUtil on every call; failures are logged and
     * not rethrown, so a rejected event never interrupts modelling.
     */
    private void generateStatusEvent(final int severity,final String message,final String moName,final String entity,final String category){
        out.finest("moName : "+moName+"  SEVERITY:"+severity);
        try{
            final InputEvent eventObj = new InputEvent();
            final Properties eventProp = new Properties();
            eventProp.put("entity",entity);
            eventProp.put("source",moName);
            eventProp.put("severity",severity+"");
            eventProp.put("category",category);
            eventProp.put("text",message);
            eventProp.put("time",System.currentTimeMillis()+"");
            eventObj.setProperties(eventProp);
            final EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }catch(Exception e){
            out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
            out.throwing("DataModeller", "generateStatusPollEvent", e);
        }
    }	
	
    /**
     * Runs only when moProps has modelHost set to true. It retypes the checked-out object as a
     * Host with the host status poller, writes it back with updateObject, then passes its
     * properties to HostDataModeller; any exception is logged and not rethrown.
     */
    public void modelSMIHost(final String moName,final TopoAPI topoApi,final Properties moProps){
        try{
            if(moProps.getProperty("modelHost") != null && moProps.getProperty("modelHost").equals("true")){

                final ManagedObject hostMO = topoApi.checkOut(moName,3);

                hostMO.setType("Host");

			hostMO.setTester("usertest");

                hostMO.setUClass("com.adventnet.san.statuspoll.HostStatusPoller");

                topoApi.updateObject(hostMO, true, true);

                out.finest("Before calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());

                final HostDataModeller hostDataModeller = new HostDataModeller();

                hostDataModeller.modelData(hostMO.getProperties(), topoApi);

                out.finest("After calling Host Data Modeller :: MoProps ::"+hostMO.getProperties());

            }else{
                out.finest("Host Discovery Failed so modelling not done");
            }
        }catch(Exception e){
            out.warning("Exception while modelling SMI Host");
            out.throwing("Exception while modelling SMI Host", e.getMessage(), e);
        }

    }
    
    /**
     * Logs every property name and value of one instance of a class at fine level. If reading an
     * instance's properties throws, that instance is reported and the next one is tried; a null
     * enumeration is logged as having no instances.
     */
    private void printOutput(CIMClient client, final String objectPath) {
        try {
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            if (en != null) {
                while ( en.hasMoreElements()) {
                    final CIMInstance cl = (CIMInstance) en.nextElement();
                    try {
                        final Vector cimPropVec = cl.getProperties();
                        for( int i=0;i<cimPropVec.size();i++){
                            final CIMProperty prop = (CIMProperty)cimPropVec.elementAt(i);
                            out.fine(prop.getName().toString() + " \t ");
                            if (prop.getValue() != null && !prop.getValue().isNull()) {
                                out.fine(prop.getValue().toString());
                            }
                            else {
                                out.fine("Value: -NULL-");
                            }
                        }
                        // Returning here limits the output to the first instance whose properties
                        // could be read.
                        return;
                    }
                    catch (Exception ex) {
                        out.warning("Exception while logging a class instance's output : " + ex);
                    }
                }
            }
            else {
                out.warning("Print Output : NO Classes/Instances for " + objectPath);
            }
        }
        catch (Exception e) {
            out.warning("Exception while logging the output " + e.getMessage());
            out.throwing("HPMSAArrayDiscovery", "discover", e);
        }
    }
    
    /**
     * Collects every instance of a class into a new list and never returns null: on an enumeration
     * error the instances gathered so far, possibly none, are returned, and callers treat that the
     * same as an empty class.
     */
    private  ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath) {
        
        final ArrayList instanceList = new ArrayList();
        try {
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            // A null enumeration throws NullPointerException here, which the catch below turns
            // into an empty list.
            while(en.hasMoreElements()) {
                instanceList.add(en.nextElement());
            }
        }
        catch(Exception e) {
            out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
            out.throwing("HPMSAArrayModeller", "modelData", e);
        }
        out.fine("INSTANCE LIST FOR "+objectPath+" : "+instanceList);
        return instanceList;
    }
    
    /**
     * Enumerates a class again and logs the complete instance list at info level; catch blocks
     * call it to show the raw data behind a failure, at the cost of one more CIM request each
     * time.
     */
    private void printDebug(CIMClient client, final String objectPath){
        final ArrayList instanceList = new ArrayList();
        try {
            final Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
            while(en.hasMoreElements()) {
                instanceList.add(en.nextElement());
            }
        }
        catch(Exception e) {
            out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
            out.throwing("HPMSAArrayModeller", "modelData", e);
        }
        out.info("INSTANCE LIST FOR "+objectPath+" : "+instanceList);
    }

}
