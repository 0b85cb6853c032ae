/*
 * Models disk arrays reached over a CIM/WBEM connection into topology managed objects and database
 * rows. modelData opens a CIMClient from the connection properties and enumerates top-level array
 * instances. For each array it adds a RAID container object to TopoAPI and fills one DataObject
 * with product, support, capacity, drive, pool, volume, fan, power-supply, controller and port
 * rows, then commits it with DataAccess.add. getRaidCapacity and convertCapacityToNextLevel supply
 * the TB figures for the RAID row, and modelCtlrPorts builds each controller port's object and
 * rows. printStatisticalData logs statistics for sample instances, and the client is closed in a
 * finally block whichever way modelData ends.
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
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.utils.HPMSA2312Util;
import com.adventnet.san.utils.SANDBUtil;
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

/**
 * Holds no per-instance state; apart from the static logger, everything modelData builds lives in
 * locals for one call.
 */
public class HPMSA2312RaidModeller implements SANDeviceModeller {

  /**
   * Static, so every instance writes to the same named logger.
   */
  public static Logger out = Logger.getLogger("com.adventnet.san.modelling.HPMSA2312RaidModeller");
    
  /**
   * Model the HP MSA2312 type Disk Arrays
   */
  @Override
  public boolean modelData(Properties moProps, TopoAPI topoApi) {

    moProps.getProperty("name");
    // These connection settings are used to build the CIM URI and are later copied onto the RAID
    // managed object as user properties.
    String ipAddress       = moProps.getProperty("ipAddress");
    String modelId         = moProps.getProperty("modelId");
    String smiModelName    = moProps.getProperty("smiModelName");
    moProps.getProperty("smiModelDescr");
    String smiUserName     = moProps.getProperty("smiusername");
    String smiPassword     = moProps.getProperty("smipassword");
    String namespace       = moProps.getProperty("NameSpace");
    String port            = moProps.getProperty("port");
    String ssl             = moProps.getProperty("ssl");
    
    // Declared outside the try so that the catch block can dump instances through it and the
    // finally block can close it; it stays null if construction fails, and then neither does
    // anything with it.
    CIMClient client = null;

    try {            
      String protocol = "https";
      if (ssl.equalsIgnoreCase("Disabled")) {
	protocol = "http";
      }
      String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;
      CIMNameSpace ns = new CIMNameSpace(uri);

      // Printing destination properties	
      out.info("CIM Namespace PARAMS ::  Host- "+ns.getHost() +"  Port- "+ns.getPort() + " Scheme- "+ns.getScheme()+"  NameSpace- " + ns.getNameSpace());
      out.info("CIMNameSpace : " + ns);    
      // Only the user name is logged, and only at fine level.
      out.fine("[HPMSA2312RaidModeller] Credentials : " + smiUserName);

      UserPrincipal principal = new UserPrincipal(smiUserName);
      PasswordCredential credential = new PasswordCredential(smiPassword);
      // Create a new CIM Client connection instance
      client = new CIMClient(ns, principal, credential);

      // Get the model properties for the SMI Model Name
      Properties smiProps = HPMSA2312Util.getModelSmiProps(smiModelName);
      // smiProps maps logical keys such as DHS_TopComputerSystem or CIM_StoragePool to the class
      // and association names that are passed to the client. When no mapping exists for the model,
      // the method returns false before any enumeration, and finally still closes the client.
      if (smiProps == null) {
	out.warning("SMI Props not available for smiModelName : " + smiModelName);
	return false;
      }
      // Get the Root Level Instance
      Enumeration en = client.enumerateInstances(new CIMObjectPath( smiProps.get("DHS_TopComputerSystem").toString()), true, false);
      // A null or empty result means no array was found, and false is returned. This differs from
      // the case where arrays exist but are all skipped, which still returns true.
      if (en == null || !en.hasMoreElements() ) {
	out.warning("No Instances available for : " + smiProps.get("DHS_TopComputerSystem").toString()+ ": Modelling Terminated");
	return false;
      }
      out.info("Instances Available for : " + smiProps.get("DHS_TopComputerSystem").toString());

      // Each top-level instance is one array with its own managed object and DataObject. A
      // continue skips an array before any topology or database write for it.
      while (en.hasMoreElements()) {
	CIMInstance arrayInst = (CIMInstance) en.nextElement();
	// Get the 2312 Array COP
	CIMObjectPath arrayCOP = arrayInst.getObjectPath();
	
	// statsFlag limits statistics logging to the first element of each following group. It is
	// reset to true before the drive, pool, volume, controller and port groups.
	printStatisticalData(client, arrayCOP, "Array");
	boolean statsFlag = true;
	
	out.info("RRAY INSTANCE " + arrayInst);

	// Get the Array Name
	CIMProperty arNameProp = arrayInst.getProperty("ElementName");
	String arrayName = null;
	// The array name becomes the topology key, so an array without ElementName is skipped.
	// Embedded double quotes are removed, so a value that prints as "ARR1" with quotes becomes
	// ARR1.
	if  (arNameProp != null && !arNameProp.getValue().isNull()) {
	  arrayName = arNameProp.getValue().toString().replaceAll("\"", "");
	} else {
	  out.warning("Array Name is NULL : Processing Terminated");
	  continue;
	}
	
	// Getting other basic information of array
	String comPropVal[] = HPMSA2312Util.getPropertyValues(arrayInst, new String[]{
	"PrimaryOwnerName", "PrimaryOwnerContact", 
	"NumberOfDrives", "SuperCAPAStatus", "SuperCAPBStatus", "Name"
	});
	
	// Get Array Other Identifying Info
	Vector arrayOtherInfo = SMICommonUtil.getVectorValue(arrayInst, "OtherIdentifyingInfo");	
	
	// Becomes true once any physical package instance has produced a product row; otherwise the
	// fallback below writes one.
	boolean isRaidProductInfoAdded = false;
	// Indexes follow the order of the requested names: 0 owner name, 1 owner contact, 2 drive
	// count, 3 and 4 supercap A and B status, 5 Name. Name becomes arrayID, which later filters
	// volumes, fans and power supplies by their SystemName.
	String arrayOwnerName = comPropVal[0];
	String arrayOwnerContact = comPropVal[1];	
	String arrayNoOfDrives = comPropVal[2];
	// Get Array Battery Status
	String arrayCAPAStatus = "Not Available", arrayCAPBStatus = "Not Available";
	// Get Battery Status for supercaps
	if (!comPropVal[3].equalsIgnoreCase("Not Available")) {
	  // The raw status is translated only when it is not the "Not Available" marker; otherwise the
	  // marker is kept.
	  arrayCAPAStatus = HPMSA2312Util.getBatteryState(comPropVal[3]);
	}
	if (!comPropVal[4].equalsIgnoreCase("Not Available")) {
	  arrayCAPBStatus = HPMSA2312Util.getBatteryState(comPropVal[4]);
	}
	// Get ARRAY ID
	String arrayID = comPropVal[5];
	
	out.info("Array Name : "+arrayName);
	out.info("Array Owner Name :"+ arrayOwnerName);
	out.info("Array Owner Contact :"+ arrayOwnerContact);
	out.info("Array NoOfDrives :"+ arrayNoOfDrives);
	out.info("Array CAPAStatus :"+ arrayCAPAStatus); 
	out.info("Array CAPBStatus :"+ arrayCAPBStatus);
	out.info("Array ID :"+ arrayID);	
	
	// Identify Duplicate Modelling -- 
	if (topoApi.isManagedObjectPresent(arrayName)) {
	  // The check runs after the property reads but before any topology or database write, so
	  // re-modelling an existing name adds nothing for that array.
	  out.warning("RAID MO already present. Discard Re-Modelling : "+arrayName);
	  continue;
	}
	
	// Creating RAID Array ManagedObject and add to TopoAPI
	ManagedObject parentMO = new ManagedObject();
	// The array is a container keyed by its name, and it carries every connection setting so that
	// it can be polled later with the statusPoller class from moProps.
	parentMO.setName(arrayName);
	parentMO.setType("RAID");
	parentMO.setIsContainer(true);
	parentMO.setUserProperty("modelId",modelId);
	parentMO.setTester("usertest");
	parentMO.setUClass(moProps.getProperty("statusPoller"));
	parentMO.setUserProperty("smiServerIP"             , ipAddress);
	parentMO.setUserProperty("smiusername"           , smiUserName); 
	parentMO.setUserProperty("smipassword"           , smiPassword);
	parentMO.setUserProperty("namespace"           , namespace);
	parentMO.setUserProperty("smiModelName"        , smiModelName);
	parentMO.setUserProperty("port"                , port);
	parentMO.setUserProperty("ssl"                 , ssl);
	// A missing or non-numeric pollInterval throws NumberFormatException before addObject. The
	// outer catch then ends the whole call with false, and later arrays are not processed.
	parentMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
	parentMO.setStatusPollEnabled(true);
	// Topology receives the array before any database row is built for it.
	topoApi.addObject(parentMO);
        out.info("TOPOAPI added");
        //IT360 SECTION
          try{
              // Site association runs only in the SP edition. Its failures are caught here so that
              // modelling of this array continues.
              if(IT360EditionUtil.isSPEdition()){
                  out.info("Sending the object site mapping details from HPMSA2312RaidModeller model class for -> "+arrayName);
                  IT360CustSiteHandler.associateSitesForMO(arrayName, moProps);
              }
          }catch(Exception ex){
              ex.printStackTrace();
          }
        //Database Addition Section
	moProps.setProperty("parentMObj", arrayName);
	// One DataObject collects the rows for this array, its controllers and its ports, and is
	// committed once at the end of the iteration.
	DataObject raidSanObject = DataAccess.constructDataObject();
	// The returned id is the key that every later child row for the array refers to; the discovery
	// time is passed as a millisecond string.
	Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,arrayName,"NULL","Not Available", System.currentTimeMillis()+"");
	out.info("RaidDeviceID ::"+raidDeviceId);
	
	// Add Product Info Row to DB for Array Details 
	// Get Product Info for Array 
	Enumeration productInfoEN = SMICommonUtil.getAssociatedInstances(client, arrayCOP, 
	smiProps.get("CIM_SystemPackaging").toString(), 
	smiProps.get("CIM_PhysicalPackage").toString(),
	"Dependent", "Antecedent", false, false, null);
	
	// Physical packages are reached through SystemPackaging with the array in the Dependent role.
	// Each package adds its own row, so two packages give two product rows.
	if (productInfoEN != null) {
	  // Set RAID Array Details
	  String arrayManufacturer="Not Available", arrayModel="Not Available", arraySerialNumber="Not Available";
	  while (productInfoEN.hasMoreElements()) {
	    CIMInstance productInfoIN = (CIMInstance) productInfoEN.nextElement();
	    String productInfVal[]= HPMSA2312Util.getPropertyValues(productInfoIN,new String[]{"Manufacturer" , "Model" , "SerialNumber"});
	    arrayManufacturer = productInfVal[0];
	    arrayModel = productInfVal[1];
	    arraySerialNumber = productInfVal[2];
	    out.info("Array Manufacturer"+arrayManufacturer);
	    out.info("Array Model"+arrayModel);
	    out.info("Array Serial Number"+arraySerialNumber);
	    SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,arrayManufacturer,arrayModel,arrayManufacturer,"Not Available","Not Available",arraySerialNumber);
	    out.info("ProductInfo Row Added");
	    isRaidProductInfoAdded=true;
	  }
	} else {
	  out.warning("No Instances for CIM_Chassis");
	  isRaidProductInfoAdded=false;
	}
	// When no package instance produced a row, positions 0, 1 and 2 of OtherIdentifyingInfo fill
	// the row. When that vector has fewer than three entries, every field is "Not Available".
	if (!isRaidProductInfoAdded) {
	  if (arrayOtherInfo.size() > 2) {
	    SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,arrayOtherInfo.get(0).toString(),arrayOtherInfo.get(1).toString(),
	    arrayOtherInfo.get(0).toString(),arrayOtherInfo.get(2).toString(),"Not Available","Not Available");
	  } else {
	    SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available","Not Available");
	  }
	}
	
	// Add Technical Support Info
	SANDBUtil.addTechSupportInfoRow(raidSanObject,raidDeviceId,arrayOwnerName,arrayOwnerContact,"Not Available","Not Available","Not Available");
	out.info("TechSupportInfo Row Added");
	
	// Add RAIDINFO
	Enumeration raidConfiguredCapacity,raidRawCapacity;
	// get the capacity of array
	raidConfiguredCapacity = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
	smiProps.get("CIM_HostedStoragePool").toString(),
	smiProps.get("CIM_StoragePool").toString(),
	"GroupComponent","PartComponent", false, false, null);
	// Drives are listed here for the raw-capacity total. An Enumeration can be walked only once,
	// so the drive section below asks for the drives again.
	raidRawCapacity = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
	smiProps.get("CIM_SystemDevice").toString(),
	smiProps.get("CIM_DiskDrive").toString(),
	"GroupComponent","PartComponent", false, false, null);
	// The array holds TB values: 0 raw total, 1 configured, 2 used, 3 free. Only the total is
	// written as a string with " TB" appended, and the interface type is fixed as "FC".
	Double raidCapacity[] = getRaidCapacity(raidConfiguredCapacity,raidRawCapacity,client,smiProps);
	
	SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,"FC","Not Available",arrayNoOfDrives,raidCapacity[0]+" TB",
	raidCapacity[1],raidCapacity[2],raidCapacity[3]);
	out.info("Raid Row Added");
	
	// Add DiskDrive Details
	boolean isStExtentAssociator = false;
	Enumeration storageExtentEN = null;
	// An exception anywhere in the drive section stops the remaining drives, but the array goes on
	// to pools, volumes and controllers.
	try {
	  
	  // Get Disk Drive Enumeration
	  Enumeration diskDriveEN = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
	  smiProps.get("CIM_SystemDevice").toString(),
	  smiProps.get("CIM_DiskDrive").toString(),
	  "GroupComponent","PartComponent", false, false, null);
	  
	  if (diskDriveEN != null) {
	    while (diskDriveEN.hasMoreElements()) {
	      CIMInstance diskDriveIN = (CIMInstance) diskDriveEN.nextElement();
	      CIMObjectPath diskDriveCOP = diskDriveIN.getObjectPath();
				// Statistics are logged for the first drive only, because the flag is cleared
				// right after.
				if (statsFlag) {
					printStatisticalData(client, diskDriveCOP, "DiskDrive"); 
					statsFlag = false;
				}
	      String diskDriveModel="";
	      String diskDriveManufacturer="";
	      String diskDriveSerialNumber="";
	      
	      // Indexes are 0 OperationalStatus, 1 Type, 2 DeviceID.
	      String diskDriveVal[]= HPMSA2312Util.getPropertyValues(diskDriveIN, new String[]{"OperationalStatus" , "Type" , "DeviceID"});
	      String diskDriveState = diskDriveVal[0];
	      String diskDriveType = diskDriveVal[1];
	      String diskDriveID = diskDriveVal[2];
	      
	      // Get the storage extents of the disk drive
	      try {
		storageExtentEN = SMICommonUtil.getAssociatedInstances(client, diskDriveCOP,
		smiProps.get("CIM_MediaPresent").toString(),
		smiProps.get("CIM_StorageExtent").toString(),
		"Antecedent","Dependent", false, false, null);
		
	      } catch (Exception e) {
		out.warning("Exception while trying to get storageExtentEN Enumeration");
		e.printStackTrace();
	      }
	      // Sizes are summed over all extents of the drive: total is BlockSize times
	      // NumberOfBlocks, free is BlockSize times ConsumableBlocks, and used is their
	      // difference. For example, 512 by 1000 blocks with 200 consumable gives 512000 total,
	      // 102400 free and 409600 used bytes. A non-numeric value throws and ends the drive
	      // section.
	      double diskTotalSpace = 0.0,diskFreeSpace = 0.0,diskUsedSpace = 0.0;
	      if (storageExtentEN != null) {
		while (storageExtentEN.hasMoreElements()) {
		  CIMInstance storageExtentIN = (CIMInstance) storageExtentEN.nextElement();
		  String storageExtVal[]= HPMSA2312Util.getPropertyValuesForExtent(storageExtentIN, new String[]{"BlockSize","NumberOfBlocks","ConsumableBlocks"});
		  diskTotalSpace = diskTotalSpace + ((new Double(storageExtVal[0]).doubleValue()) * (new Double(storageExtVal[1]).doubleValue()));
		  diskFreeSpace = diskFreeSpace + ((new Double(storageExtVal[0]).doubleValue())*(new Double(storageExtVal[2]).doubleValue()));
		  diskUsedSpace = diskTotalSpace - diskFreeSpace;
		  isStExtentAssociator = true;
		}
	      } else {
		out.warning("No Instance for CIM_StorageExtent");
	      }
	      
	      out.info("Array diskDriveID"+diskDriveID);
	      out.info("Array diskDriveModel"+diskDriveModel);
	      out.info("Array diskDriveManufacturer"+diskDriveManufacturer);
	      out.info("Array diskDriveSerialNumber"+diskDriveSerialNumber);
	      out.info("Array diskDriveType"+diskDriveType);
	      out.info("Array diskDriveState"+diskDriveState);
	      // Each drive gets two rows: the generic drive row with total size, and the
	      // model-specific row with free and used sizes, all converted from byte counts to unit
	      // strings.
	      SANDBUtil.addDiskDriveRow(
	      raidSanObject,
	      raidDeviceId,
	      diskDriveID,
	      diskDriveModel,
	      diskDriveState,
	      HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskTotalSpace))
	      );
	      out.info("DiskDrive "+diskDriveID+" Row Added");
	      HPMSA2312Util.addHPMSA2312DiskDriveRow(raidSanObject,raidDeviceId,diskDriveID,diskDriveManufacturer,diskDriveSerialNumber,
	      diskDriveType,HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskFreeSpace)),
	      HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(diskUsedSpace)));
	      out.info("HPMSA2312DiskDrive "+diskDriveID+" Row Added");
	      
	    }
	  }  else {
	    out.warning("No Instances for CIM_DiskDrive");
	  }
	  
	} catch (Exception ex) {
	  out.warning("Exception while trying to get Enumeration from CIM_DiskDrive");
	  ex.printStackTrace();
	}
	
	// Add HPMSA2312 Storage Pool Details
	Enumeration storagePoolEN = SMICommonUtil.getAssociatedInstances(client, arrayCOP,
	smiProps.get("CIM_HostedStoragePool").toString(),
	smiProps.get("CIM_StoragePool").toString(),
	"GroupComponent","PartComponent", false, false, null);
	
	// Pools are reached through HostedStoragePool, and the first pool's statistics are logged.
	if (storagePoolEN != null) {
		statsFlag = true;
	  while (storagePoolEN.hasMoreElements()) {
	    CIMInstance storagePoolIN = (CIMInstance) storagePoolEN.nextElement();
	    CIMObjectPath cop = storagePoolIN.getObjectPath();
			if (statsFlag) {
				printStatisticalData(client, cop, "StPool");
				statsFlag = false;
			}
	    // Indexes are 0 PoolID, 1 NumberOfSpares, 2 OperationalStatus, 3 Owner, 4 RaidLevel, 5
	    // RemainingManagedSpace, 6 TotalManagedSpace.
	    String[] storagePoolVal = HPMSA2312Util.getPropertyValuesForPool(storagePoolIN, new String[]{"PoolID", "NumberOfSpares","OperationalStatus","Owner","RaidLevel","RemainingManagedSpace","TotalManagedSpace"});
	    String storagePoolId = storagePoolVal[0];	    	    
	    int storageNumberOfSpares = 0;
	    // Spares default to 0 for the "Not Available" marker. Any other non-numeric value makes
	    // parseInt throw, which is not caught here and ends the whole call through the outer
	    // catch.
	    if(!storagePoolVal[1].equalsIgnoreCase("Not Available")){
	    	storageNumberOfSpares = Integer.parseInt(storagePoolVal[1]);
	    }
	    String poolOperationalStatus = storagePoolVal[2];
	    String storageOwner = storagePoolVal[3];
	    String storageRaidLevel = storagePoolVal[4];
	    // Both space values are byte strings passed through the same converter used for drives.
	    String storageRemainingManagedSpace = HPMSA2312Util.convertBytesIntoKbUptoPb(storagePoolVal[5]);
	    String storageTotalManagedSpace = HPMSA2312Util.convertBytesIntoKbUptoPb(storagePoolVal[6]);
	    out.info("Array storagePoolId :: "+storagePoolId);
	    out.info("Array storageNumberOfSpares :: "+storageNumberOfSpares);
	    out.info("Array storagePoolOperationalStatus :: "+poolOperationalStatus);
	    out.info("Array storageOwner :: "+storageOwner);
	    out.info("Array storageRaidLevel :: "+storageRaidLevel);
	    out.info("Array storageRemainingManagedSpace :: "+storageRemainingManagedSpace);
	    out.info("Array storageTotalManagedSpace :: "+storageTotalManagedSpace);
	    HPMSA2312Util.addHPMSA2312StoragePoolRow(raidSanObject,raidDeviceId,storagePoolId,storageNumberOfSpares,poolOperationalStatus,storageOwner,storageRaidLevel,storageRemainingManagedSpace,storageTotalManagedSpace);
	    out.info("StoragePool "+storagePoolId+" Row Added");
	  }
	} else {
	  out.warning("No Instances for CIM_StoragePool");
	}
	
	// Storage Volume Details
	Enumeration volumeEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_StorageVolume").toString()), true, false );
	// Volumes are listed by class rather than by association, so they can belong to any system on
	// the provider; the SystemName check keeps only this array's volumes.
	if( volumeEN != null ) {
		statsFlag = true;
	  while( volumeEN.hasMoreElements() ) {
	    CIMInstance volumeIns = (CIMInstance) volumeEN.nextElement();
	    CIMObjectPath cop = volumeIns.getObjectPath();
			if (statsFlag) {
				printStatisticalData(client, cop, "StVolume");
				statsFlag = false;
			}
	    String volumeValues[] =  HPMSA2312Util.getPropertyValues(volumeIns, new String[] {"Name", "OperationalStatus", "BlockSize", "NumberOfBlocks", "ConsumableBlocks", "Primordial", "CurrentOwner",
	    "PreferredOwner", "currentOwner", "preferredOwner","SystemName" });
	    // Index 10 is SystemName, matched exactly against this array's Name value.
	    if (arrayID.equals(volumeValues[10])) {
   		    String volName = volumeValues[0];
		    String volOpStatus = volumeValues[1];
		    // Total is BlockSize times NumberOfBlocks, and ConsumableBlocks counts as free. For
		    // example, 512 by 2048 blocks with 1024 consumable gives 1048576 total, 524288 free
		    // and 524288 used bytes. A non-numeric value throws to the outer catch.
		    double volTotalCapacityDo = new Double(volumeValues[2]) * new Double(volumeValues[3]);
		    double volFreeCapacityDo = new Double(volumeValues[2]) * new Double (volumeValues[4]);
		    double volUsedCapacityDo = volTotalCapacityDo - volFreeCapacityDo;
		    String volTotalCapacity =  HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volTotalCapacityDo));
		    String volFreeCapacity =  HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volFreeCapacityDo));
		    String volUsedCapacity =  HPMSA2312Util.convertBytesIntoKbUptoPb(Double.toString(volUsedCapacityDo));
		    String volPrimordial = volumeValues[5];
    		String volCurrentOwner = volumeValues[6];
		    String volPreferredOwner = volumeValues[7];
		    
		    // When CurrentOwner is missing, both owners come from the lower-case property names at
		    // indexes 8 and 9, even if PreferredOwner had a value.
		    if (volCurrentOwner.equals("Not Available")) {
		      volCurrentOwner = volumeValues[8];
		      volPreferredOwner = volumeValues[9];
  	    }
	    HPMSA2312Util.addHPMSA2312StorageVolumeRow(raidSanObject, raidDeviceId, volName, volOpStatus, volTotalCapacity, volFreeCapacity, volUsedCapacity, volPrimordial,volCurrentOwner,volPreferredOwner);
	    }
	  }
	}
	else {
	  out.warning(smiProps.get("DHS_StorageVolume") + " is Null.");
	}
	
	// Model Fan details here
	Enumeration fanEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_Fan").toString()), true, false );
	// Fans are listed by class for the whole provider and kept only when their SystemName equals
	// this array's Name. The stored name gets a "Fan_" prefix.
	if( fanEN != null ) {
	  
	  while( fanEN.hasMoreElements() ) {
	    
	    CIMInstance fanIN = (CIMInstance) fanEN.nextElement();
	    String fanValues[] =  HPMSA2312Util.getPropertyValues(fanIN, new String[] {"ElementName", "OperationalStatus","SystemName"});
	    String fanName = fanValues[0];
	    String fanOperationalStatus = fanValues[1];
	    String fanParent = fanValues[2];
	    if(fanParent.equals(arrayID)){
	      out.info("Array fanName"+fanName);
	      out.info("Array fanOperationalStatus"+fanOperationalStatus);
	      HPMSA2312Util.addHPMSA2312FanRow(raidSanObject, raidDeviceId, "Fan_"+fanName, fanOperationalStatus);
	      out.info("Fan "+ fanName + " Row Added");
	    }
	  }
	} else {
	  out.warning("No Instances available for CIM_Fan");
	}
	
	// Power supplies follow the fan pattern: listed by class, filtered on SystemName, and stored
	// under DeviceID with a "PowerSupply_" prefix.
	Enumeration powerSupplyEN = client.enumerateInstances(new CIMObjectPath(smiProps.get("DHS_PowerSupply").toString()), true, false );
	
	if( powerSupplyEN != null ) {
	  
	  while( powerSupplyEN.hasMoreElements() ) {
	    
	    CIMInstance powerSupplyIN = (CIMInstance) powerSupplyEN.nextElement();
	    
	    String powerSupVal[] =  HPMSA2312Util.getPropertyValues(powerSupplyIN, new String[] {"DeviceID","OperationalStatus","SystemName"});
	    String powerSupplyID = powerSupVal[0];
	    String powerOperationalStatus = powerSupVal[1];
	    String powerSupParent = powerSupVal[2];
	    if(powerSupParent.equals(arrayID)){
	      out.info("Array powerSupplyID"+powerSupplyID);
	      out.info("Array powerOperationalStatus"+powerOperationalStatus);
	      HPMSA2312Util.addHPMSA2312PowerSupplyRow(raidSanObject, raidDeviceId, "PowerSupply_"+powerSupplyID,  powerOperationalStatus);
	      out.info("PowerSupply :"+ powerSupplyID + " Row Added");
	    }
	  }
	} else {
	  out.warning("No Instances available for CIM_PowerSupply");
	}
	
	// Controller Modelling Section
	Enumeration computerSystemEn = SMICommonUtil.getAssociatedInstances(client, arrayCOP,  smiProps.get("CIM_ComponentCS").toString(), smiProps.get("CIM_ComputerSystem").toString(), "GroupComponent","PartComponent", false, false, null);
	
	// Controllers are reached through the ComponentCS association, with the array as
	// GroupComponent and each controller as PartComponent.
	if (computerSystemEn != null) {
	  	statsFlag = true;
	  // Each port class lists the ports of every controller, so it is read once an array.
	  boolean ethernetPortClassRead = false, sasPortClassRead = false, fcOrIscsiPortClassRead = false;
	  while (computerSystemEn.hasMoreElements()) {
	    CIMInstance computerSystemIn = (CIMInstance) computerSystemEn.nextElement();
		CIMObjectPath ctlrCOP = computerSystemIn.getObjectPath();
			// The flag is true for the first controller. The port loops below then clear it and
			// set it again, so later controllers log statistics only when the flag was left true.
			if (statsFlag) {
				printStatisticalData(client, ctlrCOP, "Controller");
			}
	    String computerSystemArr[] = HPMSA2312Util.getPropertyValues(computerSystemIn, new String[] {"ElementName", "OperationalStatus"});

 	    // For example, array ARR1 with a controller whose ElementName is A is named
 	    // ARR1_CONTROLLER_A. This name is the parent key for its ports.
 	    String ctlrName = arrayName + "_CONTROLLER_" + computerSystemArr[0];
        	String ctlrBatteryStatus = "Not Available";
	    // Get Battery Status
	    String ctlrId = computerSystemArr[0];
	    // Only an ElementName of exactly "A" or "B" takes supercap A or B status; any other
	    // controller keeps "Not Available".
	    if (ctlrId.equals("A")) {
	      ctlrBatteryStatus = arrayCAPAStatus;
	    } else if (ctlrId.equals("B")){
	      ctlrBatteryStatus = arrayCAPBStatus;
	    }
	    
	    String ctlrState = computerSystemArr[1];

	    // Creating RAID Controller ManagedObject and add to TopoAPI
	    ManagedObject controllerMO = new ManagedObject();
	    controllerMO.setName(ctlrName);
	    controllerMO.setDisplayName(ctlrName);
	    controllerMO.setParentKey(arrayName);
	    controllerMO.setType("RAIDController");
	    controllerMO.setIsContainer(true);
	    controllerMO.setUserProperty("modelId",modelId);
	    // Controller objects are not status polled, unlike the array object.
	    controllerMO.setStatusPollEnabled(false);
	    topoApi.addObject(controllerMO);
	    out.info("Controller ManagedObject :: "+ ctlrName +" added");
		long raidDiscoveredTime = System.currentTimeMillis();
		// An availability record starts at the discovery time under the controller's name.
		SANAvailabilityAPI.getInstance().initialEntry(ctlrName, raidDiscoveredTime);
	    // Add Device
	    Object ctlrDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,ctlrName,"NULL","Not Available", System.currentTimeMillis()+"");
	    out.info("Controlller DeviceID :: "+ ctlrDeviceId);
	    // Product Info Section
	    boolean isCtrlProductInfoAdded = false;
	    // Get Physical Package
	    Enumeration ctlrPhPackageEn = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, smiProps.get("CIM_SystemPackaging").toString(), smiProps.get("CIM_PhysicalPackage").toString(), "Dependent", "Antecedent", false, false, null);
	    // The controller's package is found through the same association as the array's. With no
	    // package rows, a row of "Not Available" values is written instead.
	    if (ctlrPhPackageEn != null ) {
	      while (ctlrPhPackageEn.hasMoreElements()) {
		CIMInstance ctlrPhPackageIn = (CIMInstance) ctlrPhPackageEn.nextElement();
		String ctlrPhPackageArr[] = HPMSA2312Util.getPropertyValues(ctlrPhPackageIn, new String[] {"Manufacturer", "Model", "SerialNumber"});
		String ctlrManufacturer = ctlrPhPackageArr[0];
		String ctlrModel        = ctlrPhPackageArr[1];
		String ctlrSerialNumber = ctlrPhPackageArr[2];
		SANDBUtil.addProductInfoRow(raidSanObject, ctlrDeviceId, ctlrManufacturer, ctlrModel, ctlrManufacturer, "Not Available", "Not Available", ctlrSerialNumber);
		out.info("Controller "+ctlrName+"ProductInfo Row Added");
		isCtrlProductInfoAdded = true;
	      }
	    } else {
	      out.warning("No Controller Instance Available for CIM_PhysicalPackage");
	    }
	    // Add default values when no product info was found
	    if (!isCtrlProductInfoAdded) {
	      SANDBUtil.addProductInfoRow(raidSanObject, ctlrDeviceId, "Not Available", 
	      "Not Available" , "Not Available","Not Available","Not Available","Not Available");
	    }
	    // numberOfPort gets each loop's closing portIndex less one, which is the number of ports that
	    // loop walked. For example, 2 FC, 1 Ethernet and 0 SAS ports give 2 + 1 + 0 = 3.
	    int portIndex = 1, numberOfPort = 0;
	    // Each of these is assigned by its try block, either from the association or from the
	    // class-wide fallback.
	    Enumeration ctlrEthernetPortEn = null;
	    Enumeration  ctlrSASPortEn = null, ctlrFcOrIscsiPortEn = null;
	    // Modelling Controller Ethernet Ports
	    try {
	      // Ethernet and SAS ports use literal CIM class and association names, while the FC or
	      // iSCSI lookup below takes its names from smiProps.
	      ctlrEthernetPortEn = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_SystemDevice", "CIM_EthernetPort", "GroupComponent", "PartComponent", false, false, null);
		  if ( ctlrEthernetPortEn != null && ctlrEthernetPortEn.hasMoreElements()) {
			 out.info("Values from CIM_EthernetPort.");
		  }
		  else {
		  out.info("Via association info is null for " + "CIM_EthernetPort");
		  // When the association yields nothing, every instance of the DHS_EthernetPort class is
		  // listed, with no filter by controller, for the first controller that falls back. A
		  // failure in this fallback call is not caught here.
		  ctlrEthernetPortEn = ethernetPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_EthernetPort").toString()), true, false);
		  ethernetPortClassRead = true;
		  }
	      
	    } catch (Exception ex) {
	      out.warning("Exception while getting info from CIM_EthernetPort.");
	      ex.printStackTrace();
		  // The catch path also marks the class as read, so a later controller falling back for
		  // Ethernet ports gets an empty enumeration.
		  ctlrEthernetPortEn = ethernetPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_EthernetPort").toString()), true, false);
		  ethernetPortClassRead = true;
	    }
	    // Model Controller SAS Ports
	    try {
	      ctlrSASPortEn = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, "CIM_SystemDevice","CIM_SASPort", "GroupComponent","PartComponent", false, false, null);
		  if (ctlrSASPortEn != null && ctlrSASPortEn.hasMoreElements()){
			out.info("Values from CIM_SASPort.");
		  }
		  else {
		   out.info("Via association info is null for " + "CIM_SASPort");
		   // The same fallback rule as for Ethernet ports: a class-wide listing for the first
		   // fallback only, and an empty enumeration after that.
		   ctlrSASPortEn = sasPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_SASPort").toString()), true, false);
		   sasPortClassRead = true;
		  }
	      
	    } catch (Exception ex) {
	      out.warning("Exception while getting info from CIM_SASPort.");
	      ex.printStackTrace();
	      ctlrSASPortEn = sasPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_SASPort").toString()), true, false);
	      sasPortClassRead = true;
	    }
		// Model FC or ISCSI port
		try {
	      // FC or iSCSI ports are reached from the controller through the DHS_PreferredOwner
	      // association to the DHS_ISCSIEthernetPort class.
	      ctlrFcOrIscsiPortEn = SMICommonUtil.getAssociatedInstances(client, ctlrCOP, smiProps.get("DHS_PreferredOwner").toString(),smiProps.get("DHS_ISCSIEthernetPort").toString(), "GroupComponent","PartComponent", false, false, null);
		  if (ctlrFcOrIscsiPortEn != null && ctlrFcOrIscsiPortEn.hasMoreElements()){
			out.info("Values from " + smiProps.get("DHS_ISCSIEthernetPort").toString());
		  }
		  else {
		   out.info("Via association info is null for " + smiProps.get("DHS_ISCSIEthernetPort").toString());
		   ctlrFcOrIscsiPortEn = fcOrIscsiPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_ISCSIEthernetPort").toString()), true, false);
		   fcOrIscsiPortClassRead = true;
		  }
	      
	    } catch (Exception ex) {
	      out.warning("Exception while getting info from " + smiProps.get("DHS_ISCSIEthernetPort"));
	      ex.printStackTrace();
	      ctlrFcOrIscsiPortEn = fcOrIscsiPortClassRead ? new Vector().elements() : client.enumerateInstances( new CIMObjectPath( smiProps.get("DHS_ISCSIEthernetPort").toString()), true, false);
	      fcOrIscsiPortClassRead = true;
	    }
		while( ctlrFcOrIscsiPortEn.hasMoreElements() ) {
		// A failing port is logged and skipped, but portIndex still advances. With three ports
		// where the second fails, the names are PORT1 and PORT3, and the count is 3.
		try {
		  CIMInstance ctlrPortIns = (CIMInstance) ctlrFcOrIscsiPortEn.nextElement();
		   String devicePortChk[] =  HPMSA2312Util.getPropertyValues(ctlrPortIns, new String[] { "SystemName" ,"Name" ,  "ElementName" , "DeviceID"});
		  out.info("FC or ISCSI Port SystemName :: " + devicePortChk[0]);
		  out.info("FC or ISCSI Port Name :: " + devicePortChk[1]);
		  out.info("FC or ISCSI Port ElementName :: " + devicePortChk[2]);
		  out.info("FC or ISCSI Port DeviceID :: " + devicePortChk[3]);
		  CIMObjectPath cop = ctlrPortIns.getObjectPath();
		  if (statsFlag) {
			printStatisticalData(client, cop, "FcOrISCSI"); 
			statsFlag = false;
		  }
		  // Only the model name hpmsaP2000 labels these ports "FC"; every other model uses
		  // "ISCSIEthernet". The label goes into the port name and the FC port row text.
		  if (smiModelName.equals("hpmsaP2000")) {
		    modelCtlrPorts(ctlrPortIns, portIndex, "FC", arrayName, ctlrName, raidSanObject, ctlrDeviceId, topoApi, modelId);
		  }
		  else {
		  modelCtlrPorts(ctlrPortIns, portIndex, "ISCSIEthernet", arrayName, ctlrName, raidSanObject, ctlrDeviceId, topoApi, modelId);
		  }
       	} catch (Exception ex) {
			out.warning("Exception while trying to model Controller Fc or Iscsi ports.");
			ex.printStackTrace();
		}
		portIndex++;
	    }
		// portIndex ends one past the number of ports walked, so subtracting 1 adds this type's
		// count. Resetting it restarts numbering per type, as in ARR1_CONTROLLER_A_FCPORT1 and
		// ARR1_CONTROLLER_A_EthernetPORT1.
		numberOfPort = numberOfPort + portIndex - 1;
		portIndex = 1;
		// Set again so that the first Ethernet port logs statistics.
		statsFlag = true;
	    // Loop for Ethernet Ports
	    while( ctlrEthernetPortEn.hasMoreElements() ) {
		try {
		  CIMInstance ctlrPortIns = (CIMInstance) ctlrEthernetPortEn.nextElement();
		     String devicePortChk[] =  HPMSA2312Util.getPropertyValues(ctlrPortIns, new String[] { "SystemName" ,"Name" ,  "ElementName" , "DeviceID"});
		  out.info("FC or Ethernet Port SystemName :: " + devicePortChk[0]);
		  out.info("FC or Ethernet Port Name :: " + devicePortChk[1]);
		  out.info("FC or Ethernet Port ElementName :: " + devicePortChk[2]);
		  out.info("FC or Ethernet Port DeviceID :: " + devicePortChk[3]);		  
		  CIMObjectPath cop = ctlrPortIns.getObjectPath();
		  if (statsFlag) {
			printStatisticalData(client, cop, "EthernetPort"); 
			statsFlag = false;
		  }
	   	  modelCtlrPorts(ctlrPortIns, portIndex,"Ethernet", arrayName, ctlrName, raidSanObject, ctlrDeviceId, topoApi, modelId);
       	} catch (Exception ex) {
			out.warning("Exception while trying to model Controller EthernetPorts.");
			ex.printStackTrace();
		}
		portIndex++;
	    }
	    numberOfPort = numberOfPort + portIndex - 1;
	    portIndex = 1;
		statsFlag = true;
	    // Loop for SASPorts
	    while( ctlrSASPortEn.hasMoreElements() ) {
		try {
		  CIMInstance ctlrPortIns = (CIMInstance) ctlrSASPortEn.nextElement();
		 String devicePortChk[] =  HPMSA2312Util.getPropertyValues(ctlrPortIns, new String[] { "SystemName" ,"Name" ,  "ElementName" , "DeviceID"});
		  out.info("FC or SAS Port SystemName :: " + devicePortChk[0]);
		  out.info("FC or SAS Port Name :: " + devicePortChk[1]);
		  out.info("FC or SAS Port ElementName :: " + devicePortChk[2]);
		  out.info("FC or SAS Port DeviceID :: " + devicePortChk[3]);		    
		  CIMObjectPath cop = ctlrPortIns.getObjectPath();
		  if (statsFlag) {
			printStatisticalData(client, cop, "SASPort"); 
			statsFlag = false;
		  }
	      modelCtlrPorts(ctlrPortIns, portIndex,"SAS", arrayName, ctlrName, raidSanObject, ctlrDeviceId, topoApi, modelId);
       	} catch (Exception ex) {
			out.warning("Exception while trying to model Controller SASPorts.");
			ex.printStackTrace();
		}
		portIndex++;
	    }
	    numberOfPort = numberOfPort + portIndex - 1;
	    // The port total from all three loops is stored as a string, together with the
	    // controller's supercap battery status.
	    SANDBUtil.addRaidControllerRow(raidSanObject, ctlrDeviceId, raidDeviceId, ctlrName, ctlrState, Integer.toString(numberOfPort),
	    "Not Available", ctlrBatteryStatus, "Not Available","Not Available");
	    out.info("RaidController "+ ctlrName +" Row Added");
	  }
	}
	else {
	  out.warning("No Instance available for CIM_ComputerSystem");
	}
			
	//Commiting DataObject
	DataAccess.add(raidSanObject);
	out.info(" DATAOBJECT ::"+ raidSanObject);	
      }
      
    } catch (Exception exp) {
      // Any exception not caught inside the loop ends the whole call with false. If a client
      // exists, every CIM_ManagedElement instance is dumped to the log.
      out.warning("Exception in getting instances from CIMClient :" + exp);
      out.throwing("HPMSA2312RaidModeller", exp.getMessage(), exp);    
      exp.printStackTrace();
      if (client!=null) {
	printDebug(client, "CIM_ManagedElement");
      }
      return false;
    } finally {
      // This also runs on the early returns; a failure while closing is only logged.
      if (client != null) {
	try { 
	  client.close(); 
	} catch (Exception ce) {
	  out.warning("Exception while closing CIMClient: " + ce);
	}
      }
      out.info("Closing Client");
    }    
    // Reached once the loop finishes, even when every array was skipped as unnamed or already
    // present.
    return true;
  }
  
  /**
    * Adds a status event for the given object through the EventAPI.
	*/
  private void generateStatusEvent (int severity, String message, String moName, String entity, String category) {
    // Builds an event from plain string properties, with severity and time as text, and adds it
    // through the EventAPI looked up by name. Any failure is logged and swallowed.
    out.info("moName : "+ moName+"  SEVERITY:"+severity);
    try {
      InputEvent eventObj = new InputEvent();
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
    } catch(Exception e) {
      out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
      out.throwing("DataModeller", "generateStatusPollEvent", e);
    }
  }
  
  /**
   * Collects every instance of the given class into one list and logs it as a single message.
   * Failures are logged and not rethrown, so the error path of modelData is not disturbed.
   */
  private void printDebug(CIMClient client,String objectPath) {
    ArrayList instanceList = new ArrayList();
    try {
      Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true , false);
      while(en.hasMoreElements()) {
	instanceList.add(en.nextElement());
      }
      out.info("INSTANCE LIST FOR "+objectPath+" : " +instanceList);
    } catch(Exception e) {
      out.warning("Exception while enumerating and populating ArrayList " + e.getMessage());
      out.throwing("HPMSA2312RaidModeller", "modelData", e);    
    }
  }
  
  /**
   * Follows ElementStatisticalData from the element in the ManagedElement role to
   * BlockStorageStatisticalData in the Stats role, and logs each record. Any exception, including
   * one from a null enumeration, is logged here, so callers see no failure.
   */
  private void printStatisticalData(CIMClient aClient, CIMObjectPath cop, String component) {
	Enumeration statistics = null;
	try {
		statistics = SMICommonUtil.getAssociatedInstances(aClient, cop, "CIM_ElementStatisticalData", "CIM_BlockStorageStatisticalData", "ManagedElement", "Stats", false, false, null);
		while (statistics.hasMoreElements()) {
			out.info(component + "StatisticalInfo :: " + (CIMInstance) statistics.nextElement());
		}
	}
	catch (Exception anExp) {
		out.warning("[ HPMSA2312RaidModeller ] Exception while trying to fetch statistics instances");
		anExp.printStackTrace();
	}	
  }
  
  /**
   * Throws only from the property read and the database row calls; topology and availability
   * failures are handled inside.
   */
  private void modelCtlrPorts(CIMInstance ctlrPortInst, int portIndex, String typeOfPort,String arrayName, String ctlrName, DataObject raidSanObject, Object ctlrDeviceId, TopoAPI topoApi, String modelId) throws Exception  {
    // Indexes are 0 DeviceID, 1 OperationalStatus, 2 Speed, 3 PortType (mapped through
    // getPortType), 4 LinkTechnology, 5 PermanentAddress.
    String ctlrPortProps[] = HPMSA2312Util.getPropertyValues(ctlrPortInst, new String[]{"DeviceID", "OperationalStatus", "Speed", "PortType", "LinkTechnology", "PermanentAddress"});
    String portId = ctlrPortProps[0];
    String portOpStatus = ctlrPortProps[1];
    String portSpeed = ctlrPortProps[2];
    String portType = HPMSA2312Util.getPortType(ctlrPortProps[3]);
    String portLinkTech = ctlrPortProps[4];
    String portPermanentAddress = ctlrPortProps[5];    
    String portNetworkAdd = "Not Available";
    Vector portNetworkAddVec = SMICommonUtil.getVectorValue(ctlrPortInst, "NetworkAddresses");
    // Addresses are joined, each followed by a space, so a and b give "a b ". An empty list leaves
    // "Not Available".
    if (portNetworkAddVec.size() > 0) {
      portNetworkAdd = "";
      for (int i = 0; i < portNetworkAddVec.size(); i++) {
		portNetworkAdd = portNetworkAdd + portNetworkAddVec.get(i).toString() + " ";
      }
    }
    
    // For example, controller ARR1_CONTROLLER_A, label SAS and index 2 give
    // ARR1_CONTROLLER_A_SASPORT2.
    String ctrlPortName = ctlrName + "_" + typeOfPort + "PORT" + portIndex;
    // Topo Addition for the MO
    ManagedObject ctlrPortMO = new ManagedObject();
    ctlrPortMO.setName(ctrlPortName);
    ctlrPortMO.setDisplayName(ctrlPortName);
    ctlrPortMO.setParentKey(ctlrName);
    ctlrPortMO.setUserProperty("modelId",modelId);
    ctlrPortMO.setType("RAIDControllerPort");
    ctlrPortMO.setStatusPollEnabled(false);
    try {
      // A topology failure is logged, and the port's database rows are still added.
      topoApi.addObject(ctlrPortMO);
    } catch (Exception anExp) {
      out.warning("[ HPMSA2312RaidModeller - modelCtlrPorts ] Exception while adding fc port topo object");
      anExp.printStackTrace();
    }
	//Enable availability
	try {
	  SANAvailabilityAPI.getInstance().initialEntry(ctrlPortName, System.currentTimeMillis());
	  // Every port gets an availability record, and it is marked unavailable when its
	  // OperationalStatus fails the isAvailable check.
	  if(!HPMSA2312Util.isAvailable(portOpStatus))	{
		SANAvailabilityAPI.getInstance().setAvailable(ctrlPortName, false);
	  }
	}
	catch(Exception anExp) {
		out.warning("[ HPMSA2312RaidModeller - modelCtlrPorts ] Exception while trying to update availability status of FC Port");
		anExp.printStackTrace();
	}
    // Add Device 
    Object portDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject,ctrlPortName,"NULL","Not Available", System.currentTimeMillis()+"");    
    // Add Port Details
    SANDBUtil.addPortRow(raidSanObject, portDeviceId, Integer.toString(portIndex), portOpStatus, portSpeed, "Bits/Second");
    //Add Controller Port Details
    SANDBUtil.addRaidControllerPortRow(raidSanObject, ctlrDeviceId, portDeviceId);
    //Add Fc Port Details
    SANDBUtil.addFcPortRow(raidSanObject, portDeviceId, portId, typeOfPort+" port");
      //Add FC Info Details
    SANDBUtil.addFcInfoRow(raidSanObject, portDeviceId, "Not Available", ctrlPortName, arrayName, "Storage System");
        //Add HPMSA2312 Port Details
    HPMSA2312Util.addHPMSA2312PortRow(raidSanObject, portDeviceId, portType, portLinkTech, portPermanentAddress, portNetworkAdd, "Not Available");
    
  }
    
  /**
   * Consumes both enumerations; a null pool enumeration throws to modelData's outer catch. The
   * result holds TB values in the order total, configured, used, free.
   */
  private Double[] getRaidCapacity(Enumeration configuredPoolEn, Enumeration rawDriveEn, CIMClient client, Properties smiProps) throws Exception {
    Double capacities[] = new Double[4];
    double total = 0.0, configured = 0.0, used = 0.0, free = 0.0;
    
    String totalAndFree[]; 
    // Getting configured and used size
    while(configuredPoolEn.hasMoreElements()) {
      CIMInstance storagePoolIN = (CIMInstance) configuredPoolEn.nextElement();
      totalAndFree = HPMSA2312Util.getPropertyValuesForPool(storagePoolIN, new String[]{"RemainingManagedSpace","TotalManagedSpace", "Primordial"   });
      // Only pools whose Primordial value is exactly "false" count toward configured and free
      // space, so primordial pools are left out of both.
      if(totalAndFree[2].equals("false")){
        free = free + Double.parseDouble(totalAndFree[0]);
        configured = configured + Double.parseDouble(totalAndFree[1]);
      }      
    }
    // Total
    while(rawDriveEn.hasMoreElements()) {
      CIMInstance driveIns = (CIMInstance) rawDriveEn.nextElement();
      CIMObjectPath diskCop = driveIns.getObjectPath();
      try {
	Enumeration stExtentEn = SMICommonUtil.getAssociatedInstances(client, diskCop, 
	smiProps.get("CIM_MediaPresent").toString(),
	smiProps.get("CIM_StorageExtent").toString(),
	"Antecedent","Dependent", false, false, null);
	while(stExtentEn.hasMoreElements()) {
	  CIMInstance stExIns = (CIMInstance) stExtentEn.nextElement();
	  String rawCapacity[] = HPMSA2312Util.getPropertyValuesForPool(stExIns, new String[]{"BlockSize", "NumberOfBlocks"});
	  total = total + ((new Double(rawCapacity[0]).doubleValue())*(new Double(rawCapacity[1]).doubleValue()));
	}
      }
      catch (Exception ex){
	out.warning("While trying to get CIM_StorageExtent Enumeration");
	ex.printStackTrace();
      }
    }
    // For example, configured 2000 GB and free 500 GB of bytes give 1500 GB used before
    // conversion.
    used = configured - free; 
    // Each byte sum is converted to GB and then to TB by convertCapacityToNextLevel.
    capacities[0] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(total+"","1"));
    capacities[1] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(configured+"","1"));
    capacities[2] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(used+"","1"));
    capacities[3] = convertCapacityToNextLevel(SMICommonUtil.convertBytesIntoGB(free+"","1"));
    
    return capacities;
  }
  
  /**
   * Drops the GB fraction, divides by 1024 and truncates, without rounding, to three decimals. For
   * example, 2559.9 GB becomes 2559, then 2.4990234375, then 2499, and finally 2.499 TB.
   */
  private double convertCapacityToNextLevel(double raidCapacity) {
    double tbSize;
    long raidCapacityInGB = (long) raidCapacity;
    tbSize = raidCapacityInGB / 1024.0;
    long tmpSize = ((long) (tbSize * 1000.0));
    tbSize = tmpSize / 1000.0;
    
    return tbSize;
  }
}
