/*
 * Static helpers for reading a storage array over CIM/WBEM and keeping a database copy of it in
 * step. One group of methods walks CIM associations from a given object path through
 * SMICommonUtil.getAssociatedInstances. A second group turns CIM numeric codes, capacities, WWNs
 * and name strings into display text. A third enumerates instances and flattens chosen properties
 * into Properties maps keyed by property name, plus "COP". The updateDiskDrives,
 * updateStorageVolume and updateStoragePool methods compare the keys the array reports now with
 * the keys seen last time, kept in static per-array caches. They then insert, refresh or delete
 * rows and raise events through generateStatusEvent.
 */
package com.adventnet.san.utils;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Apart from getInfoStrings and getFirstListValueForKey, every member is static. Those two are
 * instance methods that read no instance state, so callers need an object only to reach them.
 */
public class SMIArrayUtil {

    /**
     * One logger shared by every method. Warnings mark failures that were caught and swallowed,
     * while fine and finest record key-matching and resync decisions step by step.
     */
    static Logger out = Logger.getLogger(SMIArrayUtil.class.getName());
    
	/**
	 * Follows CIM_PhysicalElementLocation from the given element on the Element end to
	 * CIM_Location objects on the PhysicalLocation end, and returns their properties. The method
	 * never returns null: it returns an empty Properties when there is no location or the lookup
	 * fails. The throws clause is never used by the lookup, because its exception is caught here.
	 */
	public static Properties fetchArrayLocation(CIMClient client, CIMObjectPath cop) throws Exception {
				
		Properties locationProps = new Properties();
		
		Enumeration locationInstances = null;
		try {
			locationInstances = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PhysicalElementLocation",
                "CIM_Location", "Element", "PhysicalLocation", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchArrayLocation ] Exception while fetching the Array Location for the Array PP COP = " + cop);
			e.printStackTrace();
		}
		if(locationInstances != null) {
			// Each non-null location replaces the map from the previous iteration, so when several
			// locations are linked, only the last one enumerated reaches the caller.
			while(locationInstances.hasMoreElements()) {
				CIMInstance locationInstance = (CIMInstance) locationInstances.nextElement();
				if(locationInstance != null) {
					try {
						// If reading this instance fails, the map from the previous iteration is
						// kept, or the initial empty map if this is the first instance.
						locationProps = SMICommonUtil.getInstanceProperties(locationInstance);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchArrayLocation ] Exception while fetching the Location props. Message = " + e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}

		return locationProps;
		
	}

	/**
	 * Walks CIM_ConcreteComponent from a disk extent on the PartComponent end to the
	 * CIM_StoragePool on the GroupComponent end. Like most fetch helpers below, it logs and
	 * swallows any lookup exception and then returns null. A null result can therefore mean
	 * failure, so callers must check for null before enumerating.
	 */
	public static Enumeration fetchDiskExtentAssociatedStoragePools(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration sps = null;
		try {
						
			sps = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_ConcreteComponent",
				"CIM_StoragePool", "PartComponent", "GroupComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerDIMM ] Exception while fetching the associated Storage Pool Instances for Disk Extent COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return sps;
		
	}

	/**
	 * Walks CIM_BasedOn with the extent as Antecedent, returning the CIM_StorageVolume objects on
	 * the Dependent end that are built on it. It returns null when the lookup throws.
	 */
	public static Enumeration fetchDiskExtentAssociatedStorageVolumes(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration svs = null;
		try {
						
			svs = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_BasedOn",
				"CIM_StorageVolume", "Antecedent", "Dependent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerDIMM ] Exception while fetching the associated Storage Volume Instances for Disk Extent COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return svs;
		
	}
	
	/**
	 * Walks CIM_MediaPresent from a disk drive on the Antecedent end to the CIM_StorageExtent
	 * media on the Dependent end. updateArrayCapacity repeats this same traversal inline for each
	 * drive instead of calling this method.
	 */
	public static Enumeration fetchDiskExtents(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration extents = null;
		try {
						
			extents = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_MediaPresent",
				"CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerDIMM ] Exception while fetching the associated Disk Extent Instances for Disk COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return extents;
		
	}
	
	/**
	 * Walks CIM_PackagedComponent from a controller package on the GroupComponent end to
	 * CIM_PhysicalMemory parts. It returns null on failure.
	 */
	public static Enumeration fetchControllerDIMM(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration dimms = null;
		try {
						
			dimms = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackagedComponent",
				"CIM_PhysicalMemory", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerDIMM ] Exception while fetching the associated Physical Memory Instances for Controller Package COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return dimms;
		
	}
    
    /**
     * Walks CIM_HostedCollection from the array system on the Antecedent end to the
     * CIM_ReplicationGroup collections it hosts. It returns null on failure.
     */
    public static Enumeration fetchArrayReplicationGroups(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration replicationGroups = null;
		try {
						
			replicationGroups = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_HostedCollection",
				"CIM_ReplicationGroup", "Antecedent", "Dependent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchArrayReplicationGroups ] Exception while fetching the associated Replication Groups for Storage Array COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return replicationGroups;
		
	}
    
    /**
     * Walks CIM_MemberOfCollection in the member-to-collection direction. The volume is the
     * Member, and the results are the CIM_ReplicationGroup collections that contain it. It returns
     * null on failure.
     */
    public static Enumeration fetchStorageVolumeReplicationGroups(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration replicationGroups = null;
		try {
						
			replicationGroups = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_MemberOfCollection",
				"CIM_ReplicationGroup", "Member", "Collection", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchStorageVolumeReplicationGroups ] Exception while fetching the associated Replication Groups for Storage Volume COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return replicationGroups;
		
	}
    	
	/**
	 * Walks CIM_PackageInChassis from an enclosure on the GroupComponent end to the CIM_Magazine
	 * packages inside it. It returns null on failure.
	 */
	public static Enumeration fetchEnclosureMagazines(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration magazines = null;
		try {
						
			magazines = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackageInChassis",
				"CIM_Magazine", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchEnclosureMagazines ] Exception while fetching the Associated Magazines for the Disk Enclosure COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return magazines;
		
	}

	/**
	 * Finds sensors tied to a power supply through CIM_AssociatedSensor. The supply is the
	 * Dependent and the sensors are the Antecedent. By contrast, fetchDiskEnclosureSensors reaches
	 * sensors through chassis containment instead.
	 */
	public static Enumeration fetchDiskEnclosurePowerSupplySensors(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration sensors = null;
		try {
						
			sensors = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_AssociatedSensor",
				"CIM_Sensor", "Dependent", "Antecedent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchDiskEnclosureSensors ] Exception while fetching the Associated Sensors for the Disk Enclosure Power Supply COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return sensors;
		
	}

	/**
	 * Walks CIM_PackageInChassis from an enclosure to the CIM_Sensor packages it contains. It uses
	 * the same association as fetchEnclosureMagazines, with a different result class.
	 */
	public static Enumeration fetchDiskEnclosureSensors(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration sensors = null;
		try {
						
			sensors = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackageInChassis",
				"CIM_Sensor", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchDiskEnclosureSensors ] Exception while fetching the Associated Sensors for the Disk Enclosure COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return sensors;
		
	}

	/**
	 * Walks CIM_PackageInChassis from an enclosure to the CIM_Card packages inside it. It returns
	 * null on failure.
	 */
	public static Enumeration fetchEnclosureInterfaceCards(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration interfaceCards = null;
		try {
						
			interfaceCards = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackageInChassis",
				"CIM_Card", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchEnclosureInterfaceCards ] Exception while fetching the Associated Interface Cards for the Array Disk Enclosure COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return interfaceCards;
		
	}
	

	/**
	 * Walks CIM_Container from the array's physical package on the GroupComponent end to the
	 * CIM_Chassis on the PartComponent end. It returns null on failure.
	 */
	public static Enumeration fetchArrayDiskEnclosures(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration diskEnclosures = null;
		try {
						
			diskEnclosures = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_Container",
				"CIM_Chassis", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchArrayDiskEnclosures ] Exception while fetching the Associated Disk Enclosures for the Array PP COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return diskEnclosures;
		
	}

	/**
	 * Walks CIM_PackageDependency with the given object as Dependent, returning CIM_PowerSupply
	 * Antecedents. fetchControllerFans uses the same association with CIM_Fan as the result class.
	 */
	public static Enumeration fetchAssociatedPowerSupplies(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration powerSupplies = null;
		try {
						
			powerSupplies = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackageDependency",
				"CIM_PowerSupply", "Dependent", "Antecedent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchAssociatedPowerSupplies ] Exception while fetching the Associated Power Supplies for the COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return powerSupplies;
		
	}

	/**
	 * The result class is the generic CIM_PhysicalComponent rather than a drive-specific class.
	 * Every physical component packaged in the controller is therefore returned, and any narrowing
	 * is left to the caller.
	 */
	public static Enumeration fetchControllerIDEDrives(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration ideDrives = null;
		try {
						
			ideDrives = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackagedComponent",
				"CIM_PhysicalComponent", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerIDEDrives ] Exception while fetching the Associated IDE Drives for the Controller COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return ideDrives;
		
	}
	
	/**
	 * Walks CIM_AssociatedCooling with the power supply as Dependent, returning the CIM_Fan
	 * Antecedents that cool it. It returns null on failure.
	 */
	public static Enumeration fetchDiskEnclosurePowerSupplyFans(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration fans = null;
		try {
						
			fans = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_AssociatedCooling",
				"CIM_Fan", "Dependent", "Antecedent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerFans ] Exception while fetching the Associated Fan Instances for the Disk Enclosure Power Supply COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return fans;
		
	}
	
	/**
	 * Walks CIM_PackageDependency from a controller, as Dependent, to the CIM_Fan elements it
	 * depends on. It returns null on failure.
	 */
	public static Enumeration fetchControllerFans(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration fans = null;
		try {
						
			fans = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_PackageDependency",
				"CIM_Fan", "Dependent", "Antecedent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerFans ] Exception while fetching the Associated Fan Instances for the Controller COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return fans;
		
	}

	/**
	 * Walks CIM_AssociatedBattery with the power supply as Dependent, returning CIM_Battery
	 * Antecedents. It returns null on failure.
	 */
	public static Enumeration fetchDiskEnclosurePowerSupplyBatteries(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration batteries = null;
		try {
						
			batteries = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_AssociatedBattery",
				"CIM_Battery", "Dependent", "Antecedent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerCPUs ] Exception while fetching the Associated Battery Instances for Disk Enclosure Power Supply  =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return batteries;
		
	}

	/**
	 * Walks CIM_SystemDevice from a controller system on the GroupComponent end to its CIM_Battery
	 * devices. It returns null on failure.
	 */
	public static Enumeration fetchControllerBatteries(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration batteries = null;
		try {
						
			batteries = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_SystemDevice",
				"CIM_Battery", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerCPUs ] Exception while fetching the Associated Battery Instances for the Controller COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return batteries;
		
	}

	/**
	 * Walks CIM_SystemDevice from a controller system to its CIM_Processor devices. It returns
	 * null on failure.
	 */
	public static Enumeration fetchControllerCPUs(CIMClient client, CIMObjectPath cop) throws Exception {
	
		Enumeration cpus = null;
		try {
						
			cpus = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_SystemDevice",
				"CIM_Processor", "GroupComponent", "PartComponent", false, false, null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchControllerCPUs ] Exception while fetching the Associated CPU Instances for the Controller COP =" + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return cpus;
		
	}
	
	/**
	 * Walks CIM_DeviceSAPImplementation from an Ethernet port on the Antecedent end to the
	 * CIM_IPProtocolEndPoint access points it implements. It returns null on failure.
	 */
	public static Enumeration fetchEthernetPortEndPoints(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration ethPortEndPoints = null;
		try {
						
			ethPortEndPoints = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_DeviceSAPImplementation","CIM_IPProtocolEndPoint","Antecedent","Dependent",false,false,null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchEthernetPortEndPoints ] Exception while trying to fetch the End Point Instances for the Ethernet Port COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return ethPortEndPoints;
		
	}
	
	/**
	 * Uses the same association as fetchEthernetPortEndPoints, but asks for
	 * CIM_SCSIProtocolEndPoint results for a Fibre Channel port. It returns null on failure.
	 */
	public static Enumeration fetchFCPortEndPoints(CIMClient client, CIMObjectPath cop) throws Exception {
		
		Enumeration fcPortEndPoints = null;
		try {
						
			fcPortEndPoints = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_DeviceSAPImplementation","CIM_SCSIProtocolEndPoint","Antecedent","Dependent",false,false,null);
				
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchFCPortEndPoints ] Exception while trying to fetch the End Point Instances for the FC Port COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		return fcPortEndPoints;
		
	}

	/**
	 * Walks CIM_SystemDevice from the array system to its CIM_Fan devices. It returns null on
	 * failure.
	 */
	public static Enumeration fetchArrayFans(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration fans = null;
		try {
			fans = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_SystemDevice", "CIM_Fan", "GroupComponent", "PartComponent", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchArrayFans ] Exception while trying to retrieve associated Array Fan Instances for COP = "+cop+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		return fans;
	}
		
	/**
	 * Walks CIM_SystemDevice from the array system to its CIM_PowerSupply devices. It returns null
	 * on failure.
	 */
	public static Enumeration fetchArrayPowerSupplies(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration powerSupplies = null;
		try {
			powerSupplies = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_SystemDevice", "CIM_PowerSupply", "GroupComponent", "PartComponent", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchArrayPowerSupplies ] Exception while trying to retrieve associated Array Power Supply Instances for COP = "+cop+". Message = "+e.getMessage());
			e.printStackTrace();
		}
		return powerSupplies;
	}
	
	/**
	 * Walks CIM_SystemDevice from a controller system to its CIM_EthernetPort devices. It returns
	 * null on failure.
	 */
	public static Enumeration fetchCtlrEthernetPorts(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration portInstances = null;
		try {
			portInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_SystemDevice","CIM_EthernetPort","GroupComponent","PartComponent",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchCtlrFCPorts ] Exception while trying to retrieve the associated Ethernet Port instances for the controller COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		return portInstances;
	}
	
	/**
	 * Walks CIM_SystemDevice from a controller system to its CIM_FCPort devices. It returns null
	 * on failure.
	 */
	public static Enumeration fetchCtlrFCPorts(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration portInstances = null;
		try {
			portInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_SystemDevice","CIM_FCPort","GroupComponent","PartComponent",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchCtlrFCPorts ] Exception while trying to retrieve the associated FC Port instances for the controller COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		return portInstances;
	}
	
	/**
	 * Walks CIM_ComponentCS from the array to its component CIM_ComputerSystem instances. Unlike
	 * the other fetch helpers, it rethrows the lookup exception after logging it. A failure to
	 * list controllers therefore reaches the caller instead of being turned into null.
	 */
	public static Enumeration fetchCtlrInstances(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration ctlrInstances = null;
		try {
			ctlrInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_ComponentCS","CIM_ComputerSystem","GroupComponent","PartComponent",false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchCtlrInstances ] Exception while trying to retrieve the associated Controller instances for the array COP = " + cop);
			e.printStackTrace();
			throw e;
		}
		return ctlrInstances;
	}
	

	/**
	 * Walks CIM_SystemDevice from a system to its CIM_DiskDrive devices. updateArrayCapacity calls
	 * it first with the array path and, if that yields nothing, again with each controller path.
	 */
	public static Enumeration fetchDDInstances(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration ddInstances = null;
		try {			
			ddInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_SystemDevice","CIM_DiskDrive","GroupComponent","PartComponent",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchDDInstances ] Exception while trying to retrieve the associated DiskDrive instances for the array COP = " + cop);
			e.printStackTrace();
		}
		return ddInstances;
	}
	
	/**
	 * Walks CIM_HostedStoragePool from the array on the GroupComponent end to the pools it hosts.
	 * updateArrayCapacity then splits those pools into primordial and configured totals.
	 */
	public static Enumeration fetchSPInstances(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration spInstances = null;
		try {
			spInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_HostedStoragePool","CIM_StoragePool","GroupComponent","PartComponent",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchSPInstances ] Exception while trying to retrieve the associated Storage Pool instances for the array COP = " + cop);
			e.printStackTrace();
		}
		return spInstances;
	}
	
	/**
	 * The given path sits on the Antecedent end of CIM_AllocatedFromStoragePool, the end that CIM
	 * assigns to a pool. The volumes allocated from it come back from the Dependent end. It
	 * returns null on failure.
	 */
	public static Enumeration fetchSVInstances(CIMClient client, CIMObjectPath cop) throws Exception {
		Enumeration volumeInstances = null;
		try {
			volumeInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_AllocatedFromStoragePool","CIM_StorageVolume","Antecedent","Dependent",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchSVInstances ] Exception while trying to retrieve the associated Storage Volume instances for the array COP = " + cop);
			e.printStackTrace();
		}
		return volumeInstances;
	}

	/**
	 * Reads VersionString from each CIM_SoftwareIdentity linked to the system through
	 * CIM_InstalledSoftwareIdentity. Each value is written, with quotes removed, into the caller's
	 * prop, which is then returned. With several identities, the last one processed wins. With
	 * none, or when the lookup fails, prop comes back unchanged.
	 */
	public static Properties fetchSoftwareIdentity(CIMClient client, CIMObjectPath cop, Properties prop) throws Exception {
		Enumeration siInstances = null;
		try {
			siInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_InstalledSoftwareIdentity","CIM_SoftwareIdentity","System","InstalledSoftware",false, false, null);		
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchSoftwareIdentity ] Exception while trying to retrieve the associated SoftwareIdentity instances for the array COP = " + cop);
			e.printStackTrace();
		}
		
		if(siInstances != null) {
			while(siInstances.hasMoreElements()) {
				CIMInstance siInstance = (CIMInstance) siInstances.nextElement();
				if(siInstance != null) {
					
					Properties siProps = null;
					try {
						siProps = SMICommonUtil.getInstanceProperties(siInstance);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchSoftwareIdentity ] Exception while fetching SoftwareIdentity props");
						e.printStackTrace();
					}
					
					String firmwareVersion = null;
					// If getInstanceProperties failed above, siProps is null and this line throws.
					// A missing VersionString makes replaceAll throw on null in the same way. The
					// catch below turns both cases into a logged warning and leaves prop
					// untouched.
					try {
						firmwareVersion = siProps.getProperty("VersionString").replaceAll("\"","");
						prop.setProperty("VersionString",firmwareVersion);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchSoftwareIdentity ] Exception while fetching property - VersionString");
						e.printStackTrace();
					}
				}
			}
		}
		
		return prop;
		
	}
	
	/**
	 * Stops at the first non-null CIM_SoftwareIdentity reached through CIM_ElementSoftwareIdentity
	 * and records three entries in props. The instance itself goes under SI_INSTANCE, its object
	 * path text under SI_COP, and its quote-stripped VersionString under FIRMWARE_VERSION.
	 * SI_INSTANCE is stored with put as a non-String value, so Properties.getProperty returns null
	 * for it and callers must use get.
	 */
	public static Properties fetchDiskSoftwareIdentity(CIMClient client, CIMObjectPath cop, Properties props) throws Exception {
		
		Enumeration siInstances = null;
		try {
			siInstances = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_ElementSoftwareIdentity",
				"CIM_SoftwareIdentity", "Dependent", "Antecedent", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchDiskSoftwareIdentity ] Exception while fetching the Associated Software Identity Instance for Disk COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}

		if(siInstances != null) {
			while(siInstances.hasMoreElements()) {
				
				CIMInstance siInstance = null;
				try {
					// A failed nextElement leaves siInstance null. The else branch below then logs
					// the problem, and the loop moves on to the next element.
					siInstance = (CIMInstance) siInstances.nextElement();
				}
				catch(Exception e) {
					out.warning("[ SMIArrayUtil - fetchDiskSoftwareIdentity ] Exception while fetching the Software Identity Instance. Message = " + e.getMessage());
					e.printStackTrace();
				}
				
				if(siInstance != null) {
					
					// Stored before anything else is read, so the caller gets the instance even if
					// its path or version cannot be read.
					props.put("SI_INSTANCE", siInstance);
					
					String siCOP = null;
					try {
						siCOP = siInstance.getObjectPath().toString();
						props.setProperty("SI_COP", siCOP);					
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskSoftwareIdentity ] Exception while fetching the Software Identity Instance COP. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					Properties siProps = null;
					try {
						siProps = SMICommonUtil.getInstanceProperties(siInstance);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskSoftwareIdentity ] Exception while fetching Software Identity props. Message = " + e.getMessage());
						e.printStackTrace();
					}
				
					String firmwareVersion = null;
					// Both this block and its catch return. Only the first non-null instance is
					// ever examined, even when its version cannot be read.
					try {
						firmwareVersion = siProps.getProperty("VersionString").replaceAll("\"","");
						props.setProperty("FIRMWARE_VERSION",firmwareVersion);

						return props;
						
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching property - SerialNumber");
						e.printStackTrace();
						return props;
					}
					
				}
				else {
					out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Software Identity Instance is null");
				}
			}
		}
		return props;
	}
	
	/**
	 * Copies SerialNumber, Manufacturer, Model and Description from the CIM_PhysicalPackage that
	 * realizes the disk through CIM_Realizes, stripping double quotes from each. Each property is
	 * read in its own try, so a missing one is logged while the others still copy. With several
	 * packages, later ones overwrite earlier values key by key. With none, prop is returned
	 * unchanged.
	 */
	public static Properties fetchDiskPhysicalPackage(CIMClient client, CIMObjectPath cop, Properties prop) throws Exception {
		Enumeration ppInstances = null;
		try {
			ppInstances = SMICommonUtil.getAssociatedInstances(client,cop,"CIM_Realizes","CIM_PhysicalPackage","Dependent","Antecedent",false,false,null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching Disk Physical Package Instance for the Disk COP = " + cop + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		if(ppInstances != null) {
			while(ppInstances.hasMoreElements()) {
				CIMInstance ppInstance = (CIMInstance) ppInstances.nextElement();
				if(ppInstance != null) {
					
					Properties ppProps = null;
					try {
						ppProps = SMICommonUtil.getInstanceProperties(ppInstance);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching PhysicalPackage props");
						e.printStackTrace();
					}
					
					String serialNo = null;
					try {
						// getProperty returns null for an absent key, and replaceAll then throws;
						// that is how a missing property ends up in the catch. For example, a
						// stored value of "SN1" wrapped in quotes is saved as SN1.
						serialNo = ppProps.getProperty("SerialNumber").replaceAll("\"","");
						prop.setProperty("SerialNumber", serialNo);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching property - SerialNumber");
						e.printStackTrace();
					}
					
					String manufacturer = null;
					try {
						manufacturer = ppProps.getProperty("Manufacturer").replaceAll("\"","");
						prop.setProperty("Manufacturer", manufacturer);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching property - Manufacturer");
						e.printStackTrace();
					}
					
					String model = null;
					try {
						model = ppProps.getProperty("Model").replaceAll("\"","");
						prop.setProperty("Model", model);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching property - Model");
						e.printStackTrace();
					}
					
					String desc = null;
					try {
						desc = ppProps.getProperty("Description").replaceAll("\"","");
						prop.setProperty("Description", desc);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchDiskPhysicalPackage ] Exception while fetching property - Description");
						e.printStackTrace();
					}				
				}
			}
		}
		
		return prop;
		
	}
	
	/**
	 * Performs the same four-property copy as fetchDiskPhysicalPackage, but follows
	 * CIM_SystemPackaging from a system. It also stores the package's object path under PP_COP as
	 * a CIMObjectPath. Because that value is not a String, callers must read it with get rather
	 * than getProperty.
	 */
	public static Properties fetchPhysicalPackage(CIMClient client, CIMObjectPath cop, Properties prop) throws Exception {
		Enumeration ppInstances = null;
		try {
			ppInstances = SMICommonUtil.getAssociatedInstances(client, cop, "CIM_SystemPackaging", "CIM_PhysicalPackage", "Dependent", "Antecedent", false, false, null);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching PhysicalPackage instance for the array COP = " + cop);
			e.printStackTrace();
		}
		
		if(ppInstances != null) {
			while(ppInstances.hasMoreElements()) {
				CIMInstance ppInstance = (CIMInstance) ppInstances.nextElement();
				if(ppInstance != null) {
					Properties ppProps = null;
					try {
						// The path is recorded before the properties are read, so PP_COP is kept
						// even when getInstanceProperties fails for this package.
						CIMObjectPath ppCOP = ppInstance.getObjectPath();
						prop.put("PP_COP", ppCOP);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while getting the Physical Package COP. Message = " + e.getMessage());
						e.printStackTrace();
					}
					
					
					try {
						ppProps = SMICommonUtil.getInstanceProperties(ppInstance);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching PhysicalPackage props");
						e.printStackTrace();
					}
					
					String serialNo = null;
					try {
						serialNo = ppProps.getProperty("SerialNumber").replaceAll("\"","");
						prop.setProperty("SerialNumber", serialNo);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching property - SerialNumber");
						e.printStackTrace();
					}
					
					String manufacturer = null;
					try {
						manufacturer = ppProps.getProperty("Manufacturer").replaceAll("\"","");
						prop.setProperty("Manufacturer", manufacturer);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching property - Manufacturer");
						e.printStackTrace();
					}
					
					String model = null;
					try {
						model = ppProps.getProperty("Model").replaceAll("\"","");
						prop.setProperty("Model", model);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching property - Model");
						e.printStackTrace();
					}
					
					String desc = null;
					try {
						desc = ppProps.getProperty("Description").replaceAll("\"","");
						prop.setProperty("Description", desc);
					}
					catch(Exception e) {
						out.warning("[ SMIArrayUtil - fetchPhysicalPackage ] Exception while fetching property - Description");
						e.printStackTrace();
					}				
				}
			}
		}
		
		return prop;
		
	}
	
	/**
	 * Maps a media access code from 0 to 4 to its label. Any other value, including negatives,
	 * yields "Not Available". For example, 3 gives "Read/Write Supported" and 7 gives "Not
	 * Available".
	 */
	public static String getMediaAccess(int index) {
		String access = null;
		switch(index) {
			case 0:
				access = "Unknown";
				break;
			case 1:
				access = "Readable";
				break;
			case 2:
				access = "Writeable";
				break;
			case 3:
				access = "Read/Write Supported";
				break;
			case 4:
				access = "Write Once";
				break;
			default:
				access = "Not Available";
				break;
			
		}
		return access;
	}
	
	/**
	 * Code 1 has no case of its own and, like any unlisted value, falls to "Not Available". Codes
	 * 0 and 2 to 4 have labels; for example, 2 gives "Front-End Only".
	 */
	public static String getPortUsageRestriction(int index) {
		String usageRestriction = null;
		switch(index) {
			case 0:
				usageRestriction = "Unknown";
				break;
			case 2:
				usageRestriction = "Front-End Only";
				break;
			case 3:
				usageRestriction = "Back-End Only";
				break;
			case 4:
				usageRestriction = "Not Restricted";
				break;
			default:
				usageRestriction = "Not Available";
				break;
			
		}
		return usageRestriction;
	}
	
	/**
	 * Covers codes 0 to 18 in order, the same code set that getOperStatus uses. Here 3 is labelled
	 * "Degraded or Predicted Failure", while getOperStatus says "Degraded", so the two methods
	 * produce different text for the same code. Any value outside 0 to 18 gives "Not Available".
	 */
	public static String getPortOperationalStatus(int index) {
		String portOperStatus = null;
		switch(index) {
			case 0:
				portOperStatus = "Unkown";
				break;
			case 1:
				portOperStatus = "Other";
				break;
			case 2:
				portOperStatus = "OK";
				break;
			case 3:
				portOperStatus = "Degraded or Predicted Failure";
				break;
			case 4:
				portOperStatus = "Stressed";
				break;
			case 5:
				portOperStatus = "Predictive Failure";
				break;
			case 6:
				portOperStatus = "Error";
				break;
			case 7:
				portOperStatus = "Non-Recoverable Error";
				break;
			case 8:
				portOperStatus = "Starting";
				break;
			case 9:
				portOperStatus = "Stopping";
				break;
			case 10:
				portOperStatus = "Stopped";
				break;
			case 11:
				portOperStatus = "In Service";
				break;
			case 12:
				portOperStatus = "No Contact";
				break;
			case 13:
				portOperStatus = "Lost Communication";
				break;
			case 14:
				portOperStatus = "Aborted";
				break;
			case 15:
				portOperStatus = "Dormant";
				break;
			case 16:
				portOperStatus = "Supporting Entity in Error";
				break;
			case 17:
				portOperStatus = "Completed";
				break;
			case 18:
				portOperStatus = "Power Mode";
				break;
			default:
				portOperStatus = "Not Available";
				break;
			
		}
		return portOperStatus;
	}	
	
	/**
	 * Code 0 is "Other" and 1 is "Unknown", the reverse of the operational status tables. Codes 0
	 * to 17 map to labels and anything else to "Not Available"; for example, 11 gives "Rebuild".
	 */
	public static String getExtentStatus(int index) {
		String extentStatus = null;
		switch(index) {
			case 0:
				extentStatus = "Other";
				break;
			case 1:
				extentStatus = "Unknown";
				break;
			case 2:
				extentStatus = "None/Not Applicable";
				break;
			case 3:
				extentStatus = "Broken";
				break;
			case 4:
				extentStatus = "Data Lost";
				break;
			case 5:
				extentStatus = "Dynamic Reconfig";
				break;
			case 6:
				extentStatus = "Exposed";
				break;
			case 7:
				extentStatus = "Fractionally Exposed";
				break;
			case 8:
				extentStatus = "Partially Exposed";
				break;
			case 9:
				extentStatus = "Protection Disabled";
				break;
			case 10:
				extentStatus = "Readying";
				break;
			case 11:
				extentStatus = "Rebuild";
				break;
			case 12:
				extentStatus = "Recalculate";
				break;
			case 13:
				extentStatus = "Spare In Use";
				break;
			case 14:
				extentStatus = "Verify In Progress";
				break;
			case 15:
				extentStatus = "In-Band Access Granted";
				break;
			case 16:
				extentStatus = "Imported";
				break;
			case 17:
				extentStatus = "Exported";
				break;
			default:
				extentStatus = "Not Available";
				break;
			
		}
		return extentStatus;
	}
	
	/**
	 * Maps 0 to 4 to organization labels, for example 2 to "Fixed Block". Any other code gives
	 * "Not Available".
	 */
	public static String getExtentDataOrganization(int index) {
		String dataOrganization = null;
		switch(index) {
			case 0:
				dataOrganization = "Other";
				break;
			case 1:
				dataOrganization = "Unknown";
				break;
			case 2:
				dataOrganization = "Fixed Block";
				break;
			case 3:
				dataOrganization = "Variable Block";
				break;
			case 4:
				dataOrganization = "Count Key Data";
				break;
			default:
				dataOrganization = "Not Available";
				break;
			
		}
		return dataOrganization;
	}
	
	/**
	 * Scans the exception text for CIM error names as substrings, in the fixed order below, and
	 * returns the description for the first match. Text that contains none of them yields
	 * "Unknown". If a message mentions more than one name, the earliest test in the chain wins. A
	 * null message throws NullPointerException at the first indexOf. For example,
	 * "...CIM_ERR_ACCESS_DENIED..." returns the access-denied sentence.
	 */
	public static String getErrorMessage(String message) {
		String errorMsg = "Unknown";
		out.info("[ SMIArrayUtil - getErrorMessage ] Inside getErrorMessage");
		if (message.indexOf("CIM_ERR_FAILED") != -1) {
			errorMsg = "A general error occurred that is not covered by a more specific error code";
		}
		else if (message.indexOf("CIM_ERR_ACCESS_DENIED") != -1) {
			errorMsg = "Access to a CIM resource was not available to the client";
		}
		else if (message.indexOf("CIM_ERR_INVALID_NAMESPACE") != -1) {
			errorMsg = "The target namespace does not exist";
		}
		else if (message.indexOf("CIM_ERR_INVALID_PARAMETER") != -1) {
			errorMsg = "One or more parameter values passed to the method were invalid";
		}
		else if (message.indexOf("CIM_ERR_INVALID_CLASS") != -1) {
			errorMsg = "The specified Class does not exist";
		}
		else if (message.indexOf("CIM_ERR_NOT_FOUND") != -1) {
			errorMsg = "The requested object could not be found";
		}
		else if (message.indexOf("CIM_ERR_NOT_SUPPORTED") != -1) {
			errorMsg = "The requested operation is not supported";
		}
		else if (message.indexOf("CIM_ERR_CLASS_HAS_CHILDREN") != -1) {
			errorMsg = "Operation cannot be carried out on this class since it has subclasses";
		}
		else if (message.indexOf("CIM_ERR_CLASS_HAS_INSTANCES") != -1) {
			errorMsg = "Operation cannot be carried out on this class since it has instances";
		}
		else if (message.indexOf("CIM_ERR_INVALID_SUPERCLASS") != -1) {
			errorMsg = "Operation cannot be carried out since the specified superclass does not exist";
		}
		else if (message.indexOf("CIM_ERR_ALREADY_EXISTS") != -1) {
			errorMsg = "Operation cannot be carried out because an object already exists";
		}
		else if (message.indexOf("CIM_ERR_NO_SUCH_PROPERTY") != -1){
			errorMsg = "The specified Property does not exist";
		}
		else if (message.indexOf("CIM_ERR_TYPE_MISMATCH") != -1) {
			errorMsg = "The value supplied is incompatible with the type";
		}
		else if (message.indexOf("CIM_ERR_QUERY_LANGUAGE_NOT_SUPPORTED") != -1) {
			errorMsg = "The query language is not recognized or supported";
		}
		else if (message.indexOf("CIM_ERR_INVALID_QUERY") != -1){
			errorMsg = "The query is not valid for the specified query language";
		}
		else if (message.indexOf("CIM_ERR_METHOD_NOT_AVAILABLE") != -1) {
			errorMsg = "The extrinsic Method could not be executed";
		}
		else if (message.indexOf("CIM_ERR_METHOD_NOT_FOUND") != -1) {
			errorMsg = "The specified extrinsic Method does not exist";
		}
		else if (message.indexOf("CIM_ERR_NAMESPACE_NOT_EMPTY") != -1) {
			errorMsg = "The specified namespace is not empty";
		}
		else if (message.indexOf("CIM_ERR_INVALID_ENUMERATION_CONTEXT") != -1) {
			errorMsg = "The enumeration identified by the specified context cannot be found, is in a closed state, does not exist, or is otherwise invalid."; 
		}
		else if (message.indexOf("CIM_ERR_INVALID_OPERATION_TIMEOUT") != -1) {
			errorMsg = "The specified operation timeout is not supported by the CIM Serve";
		}
		else if (message.indexOf("CIM_ERR_PULL_HAS_BEEN_ABANDONED") != -1) {
			errorMsg = "The Pull operation has been abandoned due to execution of a concurrent CloseEnumeration operation on the same enumeration.";
		}
		else if (message.indexOf("CIM_ERR_PULL_CANNOT_BE_ABANDONED") != -1) {
			errorMsg = "The attempt to abandon a concurrent Pull operation on the same enumeration failed. The concurrent Pull operation proceeds normally.";
		}
		else if (message.indexOf("CIM_ERR_FILTERED_ENUMERATION_NOT_SUPPORTED") != -1) {
			errorMsg = "Using a filter in the enumeration is not supported by the CIM server.";
		}
		else if (message.indexOf("CIM_ERR_SERVER_LIMITS_EXCEEDED") != -1) {
			errorMsg = "The CIM server has failed the operation based upon exceeding server limits.";
		}
		else if (message.indexOf("CIM_ERR_SERVER_IS_SHUTTING_DOWN") != -1) {
			errorMsg = "The CIM server is shutting down and cannot process the operation.";
		}
	
		return errorMsg;
	}

	/**
	 * Loads conf/<model>Smi.properties under PureUtils.rootDir; for example, model "M" reads
	 * conf/MSmi.properties. It returns null when model is null, the file does not exist, or
	 * reading fails. An existing empty file gives an empty, non-null Properties.
	 * getStringValuePropsList later looks up CIM class names in this map by key.
	 */
	public static Properties getModelSmiProps(String model) {
        Properties properties = null;
        if (model != null) {
            String smifile = PureUtils.rootDir + File.separator + "conf" + File.separator + model + "Smi.properties";
            out.fine("SMI FILE :: " + smifile);
            File f = new File(smifile);
            FileInputStream fis = null;
            try {
                Properties proxyprops = new Properties();
                if (f.exists()) {
                    fis = new FileInputStream(f);
                    proxyprops.load(fis);
                    // The result is assigned only after load succeeds, so a file that fails
                    // partway through reading yields null rather than partial contents.
                    properties = proxyprops;
                }
            } catch (IOException exp) {
                out.warning("[ SMIArrayUtil - getModelSmiProps ] Exception while processing " + smifile + " : " + exp.getMessage());
                out.throwing("getModelSmiProps", exp.getMessage(), exp);
            } finally {
                // Runs on every path once the stream was opened, so the file handle is released
                // even when load throws. A close failure is only logged.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException exp) {
                    out.warning("[ SMIArrayUtil - getModelSmiProps ] IOException while trying to close file input stream - " + exp.getMessage());
                }
            }
        }
        return properties;
    }

	/**
	 * Looks up the entry for the given address in wbemservices/conf/smicredentials.properties
	 * under the root directory and returns its value split on "_". For example, a value of u_p
	 * gives {"u", "p"}, and a field that itself contains "_" splits into extra elements. It
	 * returns null when the address is null, the file is absent, the address has no entry, or
	 * reading fails.
	 */
	public static String[]  getUserNameAndPassword(String mainip) {
		String[]  defaultpasstr = null;
		String credenFile = PureUtils.rootDir+File.separator+"wbemservices"+File.separator+"conf"+File.separator+"smicredentials.properties";
		if(mainip != null) {
			File f=new File(credenFile);
			FileInputStream fis = null;
			try {
				Properties smiProps = new Properties();
				if(f.exists()){
					fis=new FileInputStream(f);
					smiProps.load(fis);
					String smiProp = smiProps.getProperty(mainip);
					if(smiProp != null) {
						// String.split drops trailing empty strings, so a value ending in "_"
						// gives a shorter array than the number of separators suggests.
						String[] propsArr = smiProp.split("_");
						defaultpasstr = propsArr;
					}
				}
    		}
    		catch (IOException exp) {
        		out.info("[ SMIArrayUtil - getUserNameAndPassword ] Exception while processing smicredentials.properties "+exp.getMessage());
				out.throwing("SMIArrayUtil", "getUserNameAndPassword", exp);
    		}
    		finally {
				try {
        			if(fis != null)
                		fis.close();
        		}
        		catch (IOException exp) {
            		out.warning("[ SMIArrayUtil - getUserNameAndPassword ] IOException while trying to close file input stream - "+exp.getMessage());
        		}
    		}
		}
		return defaultpasstr;
	}
	
	/**
	 * Builds a client for a fixed HTTPS URI on port 5989 with a fixed namespace path, ignoring the
	 * namespace argument on this first attempt. It then probes the client by enumerating an
	 * array-system class. If the probe fails, the address and the given namespace are used with
	 * the cim-xml protocol instead. That fallback client is returned without being probed, so a
	 * bad address or bad credentials show up only on its first real call.
	 */
	public static CIMClient createCIMClient(String ipAddress, String namespace, String username, String password) throws Exception {
		out.fine("[ SMIArrayUtil - createCIMClient ] ipAddress : "  + ipAddress + " namespace : " + namespace + " username : " + username);
		int timeout = 20000;
		CIMClient client = null;
		String uri = "https://" + ipAddress + ":5989/root/hpmsa";
		CIMNameSpace ns = new CIMNameSpace(uri);
		out.info("[ SMIArrayUtil - createCIMClient ] CIMNameSpace : " + ns);
		out.fine("[ SMIArrayUtil - createCIMClient ] CIM NameSpace Params : Host " + ns.getHost() + " Port : " + ns.getPort() + " Scheme : " + ns.getScheme() + " NameSpace : " + ns.getNameSpace());
		out.fine("[ SMIArrayUtil - createCIMClient ] User name : " + username);
		UserPrincipal principal = new UserPrincipal(username);
		PasswordCredential credential = new PasswordCredential(password);
		// The same principal and credential objects are reused for the fallback client below, so
		// the fallback uses the same login.
		client = new CIMClient(ns, principal, credential);
		try {
			// Probe the HTTPS connection; fall back to plain cim-xml on failure
			client.enumerateInstances(new CIMObjectPath("HPMSA_ArraySystem"), true, false);
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - createCIMClient ] Client NULL for HTTPS Comm.." + ipAddress);
			out.warning("[ SMIArrayUtil - createCIMClient ] Exception while trying to connect via https " + e.getMessage());
			// The two-argument namespace carries the host and the caller's namespace, without the
			// HTTPS scheme and port used in the first attempt.
			CIMNameSpace ns1 = new CIMNameSpace(ipAddress,namespace);
			client = new CIMClient(ns1, principal, credential, "cim-xml");
		}
		return client;
	}
	
	    /**
	     * Example: "  Disk  Group 1 " becomes "Disk_Group_1". The pattern matches only the space
	     * character, so tabs and other whitespace inside the string survive. A null input is
	     * returned unchanged.
	     */
	    public static String getSanName(String name) {
    	if(name != null) {
			// Remove Leading and Trailing Spaces
        	name = name.trim();
			// Replace runs of spaces with "_"
        	name = name.replaceAll("[ ]+","_");
    	}
		return name;
	}
	
    /**
     * Delegates with fillSpaces set to true, so runs of spaces in the result are also replaced
     * with underscores.
     */
    public static String getLeadingName(String nameString, String postfix) {
    	return getLeadingName(nameString, postfix, true);
	}
	
    /**
     * Returns the text before the first occurrence of postfix, trimmed, or the whole string
     * trimmed when postfix is absent. For example, ("500 GB", "GB") gives "500", and ("Pool A -
     * 1", "-") gives "Pool_A" with fillSpaces or "Pool A" without it. An empty postfix matches at
     * index 0 and yields an empty string. A null input or null postfix returns nameString
     * unchanged and untrimmed.
     */
    public static String getLeadingName(String nameString, String postfix, boolean fillSpaces) {
    	if((nameString != null) && (postfix != null)) {
				// Get the Leading String
			String name = null;
			// Only the first occurrence counts; for example, ("a-b-c", "-") gives "a".
			int postfixPos = nameString.indexOf(postfix);
			if(postfixPos != -1) {
		    	name = nameString.substring(0,postfixPos);
			} else {
		    	name = nameString;
			}
			// Remove Leading and Trailing Spaces
			name = name.trim();
			if(fillSpaces) {
				// Replace runs of spaces with "_"
		    	name = name.replaceAll("[ ]+","_");
			}
	    	return name;
		}
		return nameString;
	}
	
    /**
     * Delegates with fillSpaces set to true, so space runs in the trailing part become
     * underscores.
     */
    public static String getTrailingName(String nameString, String prefix) {
    	return getTrailingName(nameString, prefix, true);
	}
	
    /**
     * Returns the text after the first occurrence of prefix, trimmed, or the whole string trimmed
     * when prefix is absent. For example, ("Controller: A B", ":") gives "A_B". An empty prefix
     * matches at index 0 and keeps the whole string. A null input or null prefix returns
     * nameString unchanged.
     */
    public static String getTrailingName(String nameString, String prefix, boolean fillSpaces) {
    	if((nameString != null) && (prefix != null)) {
				// Get the Trailing String
			String name = null;
			int prefixPos = nameString.indexOf(prefix);
			if(prefixPos != -1) {
				// Skips prefix.length() characters past the match. For example, prefix "ID=" found
				// at 0 in "ID=42" leaves "42".
				name = nameString.substring(prefixPos + prefix.length(),nameString.length());				
			} else {
				name = nameString;
			}
			// Remove Leading and Trailing Spaces
			name = name.trim();
			if(fillSpaces) {
				// Replace runs of spaces with "_"
		    	name = name.replaceAll("[ ]+","_");
			}
			return name;
		}
		return nameString;
	}
	
    /**
     * Delegates with fillSpaces set to true for both cuts.
     */
    public static String getMiddleName(String nameString, String prefix, String postfix) {
    	return getMiddleName(nameString, prefix, postfix, true);
	}
	
    /**
     * Cuts at postfix first, then after prefix within what remains, so prefix is found only if it
     * occurs before the first postfix. For example, ("[Disk 01]", "[", "]") goes from leading
     * "[Disk_01" to trailing "Disk_01". If any argument is null, nameString is returned unchanged.
     */
    public static String getMiddleName(String nameString, String prefix, String postfix, boolean fillSpaces) {
    	if((nameString != null) && (prefix != null) && (postfix != null)) {
				// Parse the String
			String tmpVal = getLeadingName(nameString, postfix, fillSpaces);
			tmpVal = getTrailingName(tmpVal, prefix, fillSpaces);
			if(tmpVal != null) {
		    	return tmpVal;
			} else {
		    	return nameString;
			}
		}
		return nameString;
	}
	
    /**
     * Returns the first token between double-quote characters. For example, "\"abc\"" gives abc,
     * while {"a","b"} gives "{" because that text precedes the first quote. StringTokenizer never
     * yields empty tokens, so the loop returns on its first token. Only an empty string, or one
     * made entirely of quotes, falls through and returns the input. A null input throws
     * NullPointerException.
     */
    public static String getFirstValueStr(String nameString) {
    	StringTokenizer st = new StringTokenizer(nameString,"\"");
    	while(st.hasMoreTokens()) {
			String tmpStr = st.nextToken();
			if(tmpStr != null && tmpStr.length() > 0) {
		    	return tmpStr;
			}
		}
    	return nameString;
	}
	
	/**
	 * Splits parseStr into the pieces that each start at an occurrence of prefixString. It returns
	 * null when the prefix is absent. For example, ("Port A up Port B down", "Port") gives {"Port
	 * A up ", "Port B down"}, and the text before the first occurrence is dropped.
	 */
	public String[] getInfoStrings(String parseStr, String prefixString) {
		if(parseStr.indexOf(prefixString) != -1) {
			// A marker is inserted before every occurrence and then used as the split delimiter.
			// replaceAll reads prefixString as a regular expression, while indexOf reads it as
			// literal text.
			String tmpParseStr = parseStr.replaceAll(prefixString, "OPSTOR-" + prefixString);
			String[] tmpInfoStrings = tmpParseStr.split("OPSTOR-");
			ArrayList infoStrList = new ArrayList();
			// Only pieces that still contain the prefix are kept. This removes the leading
			// fragment, which is the empty string when parseStr starts with the prefix.
			for(int i = 0 ; i < tmpInfoStrings.length ; i++) {
				if(tmpInfoStrings[i].indexOf(prefixString) != -1) {
					infoStrList.add(tmpInfoStrings[i]);
				}
			}
			String[] infoStrings = new String[infoStrList.size()];
			for(int i = 0 ; i < infoStrList.size() ; i++) {
				infoStrings[i] = (String) infoStrList.get(i);
			}
			return infoStrings;
		}
		return null;
	}
	
	/**
	 * Drops the fractional gigabytes first, then divides by 1024 and truncates to three decimals
	 * rather than rounding. For example, 1500.7 becomes 1500, 1500 / 1024 = 1.46484, × 1000 =
	 * 1464.8, truncated to 1464, giving 1.464.
	 */
	public static double convertCapacityInGBToTB(double raidCapacity) {
		long raidCapacityInGB = (long) raidCapacity;
		double tbSize = raidCapacityInGB / 1024.0;
		long tmpSize = (long) (tbSize * 1000); 
		tbSize = tmpSize / 1000.0;
		return tbSize;
	}
	
	// Returns in GB by default.
	public static double convertCapacityInMBToGB(String diskCapacityInMB) {
		// Capacity is in MB
		out.info("[ SMIArrayUtil - convertCapacityInMBToGB ] Capacity In MB = " + diskCapacityInMB);
		// A null input gives 0.0. Text that does not parse as a double is logged and also gives 0.
		// For example, "1536" gives 1.5, while "1000" gives 0.9765625, which becomes 976 after ×
		// 1000 and truncation, and then 0.976.
		try {
			if(diskCapacityInMB == null) {
				return 0.0;
			}
			double diskCapacity = Double.parseDouble(diskCapacityInMB);
			double gbSize = diskCapacity / 1024.0;
			long tmpSize = (long) (gbSize * 1000); 
			gbSize = tmpSize / 1000.0;
			out.info("[ SMIArrayUtil - convertCapacityInMBToGB ] Capacity In GB = " + gbSize);
			return gbSize;
		}
		catch(Exception e) {
			out.warning("[ SMIArrayUtil - convertCapacityInMBToGB ] Exception while converting capacity in MB to GB. Message = " + e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Picks the unit by substring, with "GB" checked first and then "MB". Any other text,
	 * including "TB", and a null input both return 0.0. For example, "2048 MB" is cut to "2048"
	 * and converted to 2.0, and "1.5 GB" gives 1.5. Parse failures are logged and leave 0.0.
	 */
	public static double getCapacityInGB(String diskCapacity) {
		double gbSize = 0.0;
		try {
			if(diskCapacity != null) {
				if(diskCapacity.indexOf("GB") != -1) {
					// Capacity is in GB
									
					diskCapacity = getLeadingName(diskCapacity,"GB");
					// getLeadingName also replaces inner spaces with underscores, so "1 000 GB"
					// becomes "1_000" and fails to parse, which the catch turns into 0.0.
					gbSize = Double.parseDouble(diskCapacity);
								
				}
				else if(diskCapacity.indexOf("MB") != -1) {
					// Capacity is in MB
					diskCapacity = getLeadingName(diskCapacity,"MB");
					gbSize = convertCapacityInMBToGB(diskCapacity);
				}
			}
		}
		catch(Exception e) {
			out.warning(e.getMessage());
			out.throwing("SMIArrayUtil", e.getMessage(), e);
		}
		return gbSize;
	}
	
	/**
	 * Normalizes a WWN to lowercase space-separated byte pairs. A null input and the literal
	 * "NotAvailable" both give "NotAvailable". Colons become spaces, and a string with neither
	 * colons nor spaces gets a space inserted every two characters. Text that already contains
	 * spaces is only lowercased.
	 */
	public static String getFormattedWwnString(String wwn) {
		if((wwn == null) || wwn.equals("NotAvailable")) {
			return "NotAvailable";
		}
		String formattedWwnString = wwn;
		if(wwn.indexOf(":") != -1) {
			formattedWwnString = wwn.replaceAll(":"," ");
		}else if((wwn.indexOf(" ") == -1) && (wwn.length() > 2)) {
			StringBuffer sb = new StringBuffer(wwn);
			// Each insert lengthens the buffer by one, so the step of 3 moves past the two
			// characters and the new space. For example, "500A0B" becomes "50 0A0B" at i=2 and "50
			// 0A 0B" at i=5. At i=8 the loop stops, since the length is now 8, and the result is
			// "50 0a 0b". A three-character "ABC" becomes "ab c".
			for(int i = 2 ; i < sb.length() ; i = i+3) {
				sb = sb.insert(i,' ');
			}
			formattedWwnString = sb.toString();
		}
		formattedWwnString = formattedWwnString.toLowerCase();
		return formattedWwnString;
	}
	
	/**
	 * Expects the value under key to be an ArrayList of Strings and returns its first element. A
	 * missing key, an empty list or a null first element gives "NotAvailable". Any other value
	 * type throws ClassCastException, and a null props throws NullPointerException.
	 */
	public String getFirstListValueForKey(Properties props, String key) {
		String result = "NotAvailable";
		ArrayList tmpList = null;
		tmpList = (ArrayList)props.get(key);
		if((tmpList != null) && (tmpList.size() > 0)) {
			String tmpResult = (String)tmpList.get(0);
			if(tmpResult != null) {
				result = tmpResult;
			}
		}
		return result;
	}
	
	/**
	 * Returns the property value's text, or "NotAvailable" when the property is absent or holds a
	 * CIM null. cimInst must not be null. The quotes and braces that CIM value text may carry are
	 * not stripped here, unlike in getStringValuePropsList.
	 */
	public static String  getStringValue(CIMInstance cimInst, String propKey) {
		CIMProperty prop = cimInst.getProperty(propKey);
		if((prop != null) && !prop.getValue().isNull()) {
			return prop.getValue().toString();
		}
		out.warning("propKey is NULL/ Not Available : " +propKey + " : Processing Terminated");
		return "NotAvailable";
	}

	/**
	 * Asks getFirstStringValueProps for a single property and returns its text. It returns
	 * "NotAvailable" when propName is null or no instance is found. Because of the unfiltered
	 * fallback in getFirstStringValueProps, the value can come from an instance whose keys did not
	 * match.
	 */
	public static String getFirstStringValue(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String propName) {
		if(propName != null) {
			String[] propNames = {propName};
			Properties props = getFirstStringValueProps(client, smiProps, classNameKey, keyPropNames, keyPropValues, propNames);
			out.fine("[ SMIArrayUtil - getFirstStringValue ] props ::" + props);
			if(props != null) {
				String value = props.getProperty(propName);
				if(value != null) {
					return value;
				}
				else {
					out.warning("[ SMIArrayUtil - getFirstStringValue ] NULL Value for : " + propName);
				}
			}
		}
		else {
			out.warning("[ SMIArrayUtil - getFirstStringValue ] NULL PropName : " + propName);
		}
		return "NotAvailable";
	}

	/**
	 * Returns the map of the first key-matched instance. If nothing matches, or the lookup returns
	 * null, it enumerates again with no key filter and returns the first instance of the class
	 * instead, logging a warning. It returns null only when even that unfiltered enumeration finds
	 * nothing. Each branch enumerates from the server, so the fallback costs a second round trip.
	 */
	public static Properties getFirstStringValueProps(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
		ArrayList list = getStringValuePropsList(client, smiProps, classNameKey, keyPropNames, keyPropValues, propNames);
		out.fine("SmiArray Util List :: " + list);
		if(list != null && list.size() > 0) {
			if(list.size() > 1) {
				out.warning("Multiple Matching Instances present . Taking only first Instance : " + classNameKey);
			}
			return (Properties)list.get(0);
		}
		else {
			out.warning("No Props Available. Try First Instance props without match : " + classNameKey);
			list = getStringValuePropsList(client, smiProps, classNameKey, null, null, propNames);
			if(list != null && list.size() > 0) {
				if(list.size() > 1) {
					out.warning("Multiple Instances present without match . Taking only first Instance : " + classNameKey);
				}
				return (Properties)list.get(0);
			}
			out.warning("No Instance Props Available even without match: " + classNameKey );
		}
		return null;
	}

	/**
	 * Enumerates every instance of the class that smiProps maps classNameKey to. It keeps the
	 * instances whose key properties all equal the given values and flattens the requested
	 * properties of each into its own Properties. A null keyPropNames skips matching and keeps
	 * every instance. The result is null when the class name is not configured, no instances
	 * exist, or an exception occurs.
	 */
	public static ArrayList getStringValuePropsList(CIMClient client, Properties smiProps, String classNameKey, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
		try {
			ArrayList resultPropsList = new ArrayList();
			// smiProps maps a logical key to the CIM class name, typically loaded by
			// getModelSmiProps, so one key can resolve to a different class per model file.
			String className = smiProps.getProperty(classNameKey);
			out.fine("Class Name Key :: " + className);
			if(className != null) {
				Enumeration en = client.enumerateInstances(new CIMObjectPath(className),true,false);
				if(en != null && en.hasMoreElements()) {
					out.info("Instances Available for : " + className);
					out.fine("Enumerating Instances for : " + className + " : "  + en);
					while(en.hasMoreElements()) {
						Properties resultProps = new Properties();
						CIMInstance cimInst = (CIMInstance) en.nextElement();
						out.fine("Instance : " + cimInst);
						if(keyPropNames != null) {
							int keyMatchedCount = 0;
							// keyPropValues is read at the same index as keyPropNames and must be
							// at least as long, otherwise the exception handler returns null for
							// the whole call.
							for ( ; keyMatchedCount < keyPropNames.length ; keyMatchedCount++) {
								String keyPropName = keyPropNames[keyMatchedCount];
								String keyPropValue = keyPropValues[keyMatchedCount];
								CIMProperty keyProp = cimInst.getProperty(keyPropName);
								// A key property that is absent or null on this instance counts as
								// a mismatch, so the instance is skipped and not treated as
								// matching by default.
								if((keyProp == null) || (keyProp.getValue().isNull())) {
									out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst");
									break;
								}
								// Both sides lose their double quotes before comparison, and the
								// instance side is also trimmed. A caller may therefore pass
								// "\"D1\"" or "D1" to match an instance value shown as "D1" in
								// quotes. A null expected value always counts as a mismatch.
								String tmpKeyPropValue = keyProp.getValue().toString().trim().replaceAll("\"", "");
							out.fine("tmpKeyPropValue "+tmpKeyPropValue);
								if(keyPropValue == null || !tmpKeyPropValue.equals(keyPropValue.replaceAll("\"", ""))) {
									out.fine(keyPropName + "  : " + keyPropValue + " Does Not Match : " + tmpKeyPropValue + " Try Next Inst");
									break;
								}
								else {
									out.fine("Matched  : " + keyPropName + "  : " + keyPropValue);
								}
							}
							// keyMatchedCount reaches keyPropNames.length only when no break
							// fired, that is, when every key matched. Any earlier break leaves it
							// short and skips the instance.
							if(keyMatchedCount != keyPropNames.length) {
								out.fine("All Keys are not matched. Try next instance");
								continue;
							}
							else {
								out.fine("All Keys are matched for instance");
							}
						}
						else {
							out.fine("Skip Key Match");
						}
						// Every requested property gets an entry. Absent or null ones get the
						// sentinel "NotAvailable", which getStringValue(Properties, ...) later
						// treats as missing so that it falls back to its default.
						for(int i = 0 ; i < propNames.length ; i++) {
							String propName = propNames[i];
							CIMProperty prop = cimInst.getProperty(propName);
							if((prop != null) && (prop.getValue() != null) && !prop.getValue().isNull()) {
							String propValue = prop.getValue().toString().trim();
							// Keeps only the first quote-delimited token. For example, "\"Disk
							// 1\"" becomes Disk 1, so quoted text does not carry its quotes into
							// the database.
							propValue = getFirstValueStr(propValue);
							out.fine("propKey : " + propName + " is Present Value : " + propValue);
							resultProps.setProperty(propName,propValue);
							}
							else {
								out.warning("propKey is NULL/ Not Available : " +propName);	
								resultProps.setProperty(propName,"NotAvailable");
							}
						}
						// COP holds the instance path text so that callers can address the
						// instance later. It is written after the requested properties, so it
						// overwrites any requested property also named COP.
						CIMObjectPath cop = cimInst.getObjectPath();
						resultProps.setProperty("COP", cop.toString());
						
						resultPropsList.add(resultProps);
					}
					// Returned even when no instance matched. An empty list therefore means that
					// instances existed but none matched, while null means no class name, no
					// instances, or an exception.
					return resultPropsList;
				}
				else {
					out.warning("No Instances available for : " + className);
				}
			}
			else {
				out.warning("classNameValue not set in smiModelProps : " + className);
			}
		}
		catch(Exception e) {
			out.warning("Exception : " + e.getMessage());
			out.throwing("Exception ", e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Performs the same matching and flattening as the enumerating overload, but on instances
	 * already fetched, so the resync methods need one server enumeration per pass. A null or empty
	 * input returns an empty list. Only an exception returns null, for example an element that is
	 * not a CIMInstance or keyPropValues shorter than keyPropNames.
	 */
	public static ArrayList getStringValuePropsList(ArrayList instanceList, String[] keyPropNames, String[] keyPropValues, String[] propNames) {
		try {
			ArrayList resultPropsList = new ArrayList();
			if((instanceList == null) || (instanceList.isEmpty())) {
					out.warning("No Instances Available ");
					return resultPropsList;				
			}
			for(int instcnt = 0 ; instcnt < instanceList.size() ; instcnt++) {
					Properties resultProps = new Properties();
					CIMInstance cimInst = (CIMInstance) instanceList.get(instcnt);
					out.fine("Instance : " + cimInst);
					if(keyPropNames != null) {
						int keyMatchedCount = 0;
						for ( ; keyMatchedCount < keyPropNames.length ; keyMatchedCount++) {
							String keyPropName = keyPropNames[keyMatchedCount];
							// The expected value is read at the same index as the key name, so the
							// two arrays are parallel.
							String keyPropValue = keyPropValues[keyMatchedCount];
							CIMProperty keyProp = cimInst.getProperty(keyPropName);
							if((keyProp == null) || (keyProp.getValue().isNull())) {
								out.warning("KeyProp is NULL :" + keyPropName + " Skip Processing. Try next Inst");
								break;
							}
							String tmpKeyPropValue = keyProp.getValue().toString().trim().replaceAll("\"", "");
							out.fine("tmpKeyPropValue "+tmpKeyPropValue);
							out.fine("keyPropValue "+keyPropValue);
							// The same quote-insensitive comparison as in the enumerating overload
							// is used, so resync callers that wrap names in quotes still match
							// bare values.
							if(keyPropValue == null || !tmpKeyPropValue.equals(keyPropValue.replaceAll("\"", ""))) {
								out.fine(keyPropName + "  : " + keyPropValue + " Does Not Match : " + tmpKeyPropValue + " Try Next Inst");
								break;
							}
							else {
								out.fine("Matched  : " + keyPropName + "  : " + keyPropValue);
							}
						}
						if(keyMatchedCount != keyPropNames.length) {
							out.fine("All Keys are not matched. Try next instance");
							continue;
						}
						else {
							out.fine("All Keys are matched for instance");
						}
					}
					else {
						out.fine("Skip Key Match");
					}
					for(int i = 0 ; i < propNames.length ; i++) {
						String propName = propNames[i];
						CIMProperty prop = cimInst.getProperty(propName);
						if((prop != null) && (prop.getValue() != null) && !prop.getValue().isNull()) {
						String propValue = prop.getValue().toString().trim();
						propValue = getFirstValueStr(propValue);
						out.fine("propKey : " + propName + " is Present Value : " + propValue);
						resultProps.setProperty(propName,propValue);
						}
						else {
							out.warning("propKey is NULL/ Not Available : " +propName);	
							resultProps.setProperty(propName,"NotAvailable");
						}
					}
					CIMObjectPath cop = cimInst.getObjectPath();
					resultProps.setProperty("COP", cop.toString());
					
					resultPropsList.add(resultProps);
				}
				return resultPropsList;
			} 
		catch(Exception e) {
			out.warning("Exception : " + e.getMessage());
			out.throwing("Exception ", e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * Treats both a missing key and the "NotAvailable" sentinel as absent. For example,
	 * {Size=NotAvailable} with default "0" returns "0". A null map also returns the default.
	 */
	public static String getStringValue(Properties props, String key, String defaultValue) {
		if(props != null) {
			String value = props.getProperty(key);
			if((value != null) && (!value.equals("NotAvailable"))) {
				return value;
			}
		}
		return defaultValue;
	}

	/**
	 * Tries each map with the key at the same index and returns the first usable value, so array
	 * order sets precedence. If keysArr is shorter than propsArr, nothing is consulted and the
	 * default is returned straight away. Null maps are skipped.
	 */
	public static String getStringValue(Properties[] propsArr, String[] keysArr, String defaultValue) {
		if(propsArr != null && keysArr != null) {
			if(keysArr.length >= propsArr.length) {
				for(int i = 0 ; i < propsArr.length ; i++) {
					Properties props = propsArr[i];
					String key = keysArr[i];
					if(props != null) {
						String value = props.getProperty(key);
						if((value != null) && (!value.equals("NotAvailable"))) {
							return value;
						}
					}
				}
			}
		}
		return defaultValue;
	}

	/**
	 * A two-source shorthand in which props1 under key1 takes precedence over props2 under key2.
	 */
	public static String getStringValue(Properties props1, String key1, Properties props2, String key2, String defaultValue) {
		return getStringValue(new Properties[]{props1, props2}, new String[]{key1, key2}, defaultValue);
	}

	/**
	 * Turns CIM OperationalStatus text such as "{2}" or "{2,3}" into comma-joined labels. Codes
	 * outside 0 to 18 are ignored. A null input throws NullPointerException.
	 */
	public static String getOperStatus(String operStatusIndex) {
		out.fine("Operational String Status Input :: "+operStatusIndex);
		// The labels are indexed by code, so the position of each entry matters: index 3 is
		// "Degraded" and index 18 is "Power Mode".
		String[] status = {"Unknown","Other","OK","Degraded","Stressed","Predictive Failure","Error","Non-Recoverable Error","Starting","Stopping","Stopped","In Service","No Contact",
				"Lost Communication","Aborted","Dormant","Supporting Entity in Error","Completed","Power Mode" };
		String outstatus="";
		// An array value's text comes in braces, such as {2} or {2,3}
		String[] indexArr = operStatusIndex.replace("{", "").replace("}", "").split(",");
		for (int i=0;i<indexArr.length;i++) {
			int operStatus = -1;
			// A blank entry, such as the one "{}" produces, stays at -1 and is skipped. A
			// non-numeric entry makes parseInt throw NumberFormatException to the caller.
			if (!indexArr[i].trim().equals(""))
				operStatus = Integer.parseInt(indexArr[i].trim());
			if(operStatus < 0 || operStatus > 18){
				continue;
			}
			outstatus = (outstatus + status[operStatus]+",");
		}
		// The trailing comma is removed only for single-value input. "{2}" gives "OK", but "{2,3}"
		// gives "OK,Degraded,", keeping the comma after the last label.
		if (indexArr.length == 1) {
			outstatus = outstatus.replaceAll(",","");
		}
		// An empty result, from blank or out-of-range codes alone, defaults to "OK". For example,
		// "{25}" gives "OK".
		if (outstatus == null || outstatus.trim().equals(""))
			outstatus = "OK";
		return outstatus;
	}
	
	/**
	 * Runs a case-insensitive substring test. Labels containing dormant, quiesced, stopped,
	 * aborted or non-recoverable error count as unavailable, and anything else as available. For
	 * example, "OK,Stopped," gives false, while "Stopping" gives true because it does not contain
	 * "stopped". A null input throws.
	 */
	public static boolean availabilityState(String operStatus) {
		boolean available = true;
		String operStatusAvail = operStatus.toLowerCase();
		if(operStatusAvail.indexOf("dormant") != -1 || operStatusAvail.indexOf("quiesced") != -1 || operStatusAvail.indexOf("stopped") != -1 || 
		   operStatusAvail.indexOf("aborted") != -1 || operStatusAvail.indexOf("non-recoverable error") != -1) {
				available = false;
		}
		return available;
	}
	
	/**
	 * Maps a port type code to a label. Codes 0 and 1 index the table directly, and codes 10 to 18
	 * are shifted down by 8, so 10 gives "N Port" and 18 gives "G Port". Codes 2 to 9, other
	 * values, null and blank all give "Unknown". Non-numeric text throws NumberFormatException.
	 */
	public static String getPortType(String inputType) {
		String[] type = {"Unknown","Other","N Port","NL Port","F/NL Port","Nx Port","E Port","F Port","FL Port","B Port","G Port"};
		int portType = -1;
		if (inputType != null && !inputType.trim().equals(""))
			portType = Integer.parseInt(inputType);
		if(portType >= 0 && portType <= 1)
			return type[portType];
		if (portType >= 10 && portType <= 18)
			return type[portType-8];
		return "Unknown";
	}

	/**
	 * Turns a status label into a severity that ranks problems as follows: 1 for lost
	 * communication or non-recoverable error, 2 for predictive failure, 4 for other stress,
	 * degradation, failure or error, and 3 for dormant, aborted, no contact or quiesced. The value
	 * 5 is the quiet result for everything else, such as "OK". updateDiskDrives raises no event
	 * for a new disk when the result is 5.
	 */
	public static int getSeverityFromOperStatus(String status) {
		int severity = 5;
		
		String operStatus = status.toLowerCase();

		if(operStatus.indexOf("lost communication") != -1 || operStatus.indexOf("non-recoverable error") != -1){
			severity = 1;
		}
		else if(operStatus.indexOf("predictive failure") != -1){
			severity = 2;
		}
		else if(operStatus.indexOf("stressed") != -1 || operStatus.indexOf("degraded") != -1 || operStatus.indexOf("failure") != -1 || operStatus.indexOf("error") != -1){
				severity = 4;
		}
		else if(operStatus.indexOf("dormant") != -1 || operStatus.indexOf("aborted") != -1 || operStatus.indexOf("no contact") != -1 || operStatus.indexOf("quiesced") != -1){
			severity = 3;
		}
	
		return severity;
	}
	
	/**
	 * Builds one SMIStorageVolume row and attaches it to the given DataObject. Nothing is stored
	 * until the caller passes that object to DataAccess.add, as updateStorageVolume does.
	 */
	public static void addStorageVolumeRow(DataObject storageVolumeObject, Object deviceId, String storageVolumeName, String accessList, String storageVolumeSpace,
										   String storageVolumeOperationalStatus, String storageVolumePoolId)throws Exception {
											   
		Row storageVolumeRow = new Row("SMIStorageVolume");
		storageVolumeRow.set("DEVICE_ID", deviceId);
		storageVolumeRow.set("VOLUME_NAME", storageVolumeName);
		storageVolumeRow.set("ACCESS_LIST", accessList);
		storageVolumeRow.set("VOLUME_SPACE", storageVolumeSpace);
		storageVolumeRow.set("VOLUME_STATUS", storageVolumeOperationalStatus);
		storageVolumeRow.set("VOLUME_STORAGEPOOLID", storageVolumePoolId);
		storageVolumeObject.addRow(storageVolumeRow);
		
	}
	
	/**
	 * Builds one SMIStoragePool row with sizes as text, such as "512.0 GB", and attaches it to the
	 * DataObject. It is stored only when the caller adds the object.
	 */
	public static void addStoragePoolRow(DataObject storagePoolObject, Object deviceId, String poolId, String poolName, String totalSpace, String remainingSpace, String primordial)throws Exception {
		
		Row storagePoolRow = new Row("SMIStoragePool");
		storagePoolRow.set("DEVICE_ID", deviceId);
		storagePoolRow.set("POOL_ID",poolId);
		storagePoolRow.set("POOL_NAME",poolName);
		storagePoolRow.set("TOTAL_SPACE",totalSpace);
		storagePoolRow.set("REMAINING_SPACE",remainingSpace);
		storagePoolRow.set("PRIMORDIAL",primordial);
		storagePoolObject.addRow(storagePoolRow);
		
	}
	
		/**
		 * Builds one SMIDiskDrive row linking a disk name to its pool id. updateDiskDrives adds it
		 * to the same DataObject as the matching DiskDrive row, so both are stored by one
		 * DataAccess.add.
		 */
		public static void addSMIDiskDriveRow(DataObject smiDiskDriveObject, Object deviceId, String diskName, String poolId)throws Exception {
		
		Row smiDiskDriveRow = new Row("SMIDiskDrive");
		smiDiskDriveRow.set("DEVICE_ID", deviceId);
		smiDiskDriveRow.set("DISK_NAME",diskName);
		smiDiskDriveRow.set("POOL_ID",poolId);
		smiDiskDriveObject.addRow(smiDiskDriveRow);
		
	}
	
	/**
	 * Sets DISK_STATE on the DiskDrive row keyed by RAID_ID and DISK_IDENTIFIER. Failures are
	 * logged, not thrown, so the resync loop keeps going.
	 */
	public static void updateDiskDriveStatus(Long deviceId,String diskDrivePk, String operationalStatus) {
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("RAID_ID", deviceId);
			keyColumn.put("DISK_IDENTIFIER", diskDrivePk);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "DiskDrive", "DISK_STATE", operationalStatus);
			
		}
		catch(Exception e) {
			out.warning("Exception while updating Disk Drive "+e.getMessage());
			out.throwing("SMIArrayUtil", "updateDiskDriveStatus", e);
		}
		
	}
	
	/**
	 * The key table holds only DEVICE_ID, with no controller identifier, so the update is not
	 * narrowed to a single controller.
	 */
	public static void updateControllerStatus(Long deviceId, String operationalStatus) {
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "RaidController", "CONTROLLER_STATE", operationalStatus);
			
		}
		catch(Exception e) {
			out.warning("Exception while updating Raid Controller "+e.getMessage());
			out.throwing("SMIArrayUtil", "updateControllerStatus", e);
		}
		
	}
	
	/**
	 * Like updateControllerStatus, this keys only on DEVICE_ID, so the OPER_STATUS update is not
	 * narrowed to a single port.
	 */
	public static void updatePortStatus(Long deviceId, String operationalStatus) {
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Port", "OPER_STATUS", operationalStatus);
			
		}
		catch(Exception e) {
			out.warning("Exception while updating Raid Controller Port "+e.getMessage());
			out.throwing("SMIArrayUtil", "updatePortStatus", e);
		}
		
	}
	
	/**
	 * Writes VOLUME_SPACE and then VOLUME_STATUS for the volume keyed by device and volume name.
	 * Both calls share one key table, and a failure in either is logged, not thrown.
	 */
	public static void updateStorageVolumeSpace(Long deviceId,String storageVolumePk, String spaceConsumed, String status) {
		try {
			Hashtable keyColumn = new Hashtable();
			keyColumn.put("DEVICE_ID", deviceId);
			keyColumn.put("VOLUME_NAME", storageVolumePk);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SMIStorageVolume", "VOLUME_SPACE", spaceConsumed);
			SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "SMIStorageVolume", "VOLUME_STATUS", status);
			
		}
		catch(Exception e) {
			out.warning("Exception while updating Storage Volume "+e.getMessage());
			out.throwing("SMIArrayUtil", "updateStorageVolume", e);
		}
		
	}

    /**
     * Deletes DiskDrive rows whose RAID_ID and DISK_IDENTIFIER both match, because the two
     * criteria are joined with and. Failures propagate to the caller, which logs them.
     */
    public static void deleteDiskDrives(Long deviceId, String diskDriveName)throws Exception {
		Criteria criteria = new Criteria(new Column("DiskDrive", "RAID_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("DiskDrive", "DISK_IDENTIFIER"), diskDriveName, 0));
		DataAccess.delete(criteria);
	}
	
	/**
	 * Deletes SMIStorageVolume rows matching both the device id and the volume name. Failures
	 * propagate to the caller.
	 */
	public static void deleteStorageVolume(Long deviceId, String storageVolumeName)throws Exception {
		Criteria criteria = new Criteria(new Column("SMIStorageVolume","DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("SMIStorageVolume","VOLUME_NAME"), storageVolumeName, 0));
		DataAccess.delete(criteria);
	}
	
	/**
	 * This method is package-private, unlike the other delete helpers. It removes SMIStoragePool
	 * rows matching both the device id and the pool id.
	 */
	static void deleteStoragePool(Long deviceId, String poolId)throws Exception {
		Criteria criteria = new Criteria(new Column("SMIStoragePool","DEVICE_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("SMIStoragePool","POOL_ID"), poolId, 0));
		DataAccess.delete(criteria);
	}
    
    /**
     * A per-array cache of the disk-drive resync keys seen in the previous updateDiskDrives pass.
     * It is keyed by managed object name, with an ArrayList of keys as each value. Being static,
     * it lasts for the life of the class and is shared by every caller.
     */
    static Properties diskDrivePkList = new Properties();
    
    /**
     * Resyncs the database's disk drives for one array with the names reported now. New disks get
     * DiskDrive and SMIDiskDrive rows, and the disk's size is added to the array's drive count and
     * capacity. Existing disks get a status update, with an event when their severity changes.
     * Vanished disks are deleted with a severity 3 event. Each disk is handled in its own try, so
     * one failure does not stop the others.
     */
    public static void updateDiskDrives(CIMClient client, Properties smiProps, String systemName, ArrayList systemDiskDriveList, Long raidDeviceId, ArrayList diskDriveInstList) {
		out.finest("updateDiskDrives ");
		String raidMOName =  SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		out.finest("updateDiskDrives  getting DiskDrive PK LIST");
		
		// On the first call for an array, the cache is seeded from the stored rows. Disks already
		// in the database therefore count as existing rather than new after a restart.
		ArrayList lastDiskDrivePkList = (ArrayList) diskDrivePkList.get(raidMOName);
		if(lastDiskDrivePkList == null) {
			lastDiskDrivePkList = UpdateUtil.getPKList(raidDeviceId, "DiskDrive", "RAID_ID", new String[] {"RAID_ID","DISK_IDENTIFIER"});
			diskDrivePkList.put(raidMOName, lastDiskDrivePkList);
		}
		ArrayList latestDiskDrivePkList = new ArrayList();
		// systemDiskDriveList holds the disk names reported now. Each becomes a key built from the
		// device id and the name, the same two columns used to seed the cache, so old and new keys
		// are comparable.
		for(int i = 0; i < systemDiskDriveList.size(); i++) {
			String latestdiskPk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(), (String)systemDiskDriveList.get(i)});
			latestDiskDrivePkList.add(latestdiskPk);
		}

		out.finest("latestDiskDrivePkList "+ latestDiskDrivePkList);
		// Extents are fetched once up front, so the per-disk capacity lookups below filter in
		// memory instead of enumerating the server once per disk.
		ArrayList storageExtentInstList = getInstanceListForObjectPath(client,"HPMSA_StorageExtent");

		// The code below treats addedKeys as disks to insert, existingKeys as disks to refresh,
		// and deletedKeys as disks to remove.
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastDiskDrivePkList, latestDiskDrivePkList);
		for(int i = 0; i < latestDiskDrivePkList.size(); i++) {
			String diskPk = (String)latestDiskDrivePkList.get(i);
			try {
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(diskPk)) {
					// Each new disk gets a fresh DataObject and its own DataAccess.add, so one
					// disk's failure does not hold back the rows of the others.
					raidSanObject = DataAccess.constructDataObject();
					out.finest("Update Newly Added Disk Drive Key : "+ diskPk);
					try {
						// Element 1 of the split key is read as the disk name; the deletion loop
						// below reads element 0 as the device id, matching the order passed to
						// getResyncKey.
						String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
						// Quotes are added around the disk name, but the matcher strips them
						// again, so matching uses the bare name together with SystemName.
						ArrayList diskDrivePropsList = getStringValuePropsList(diskDriveInstList, new String[]{"SystemName", "Name"}, new String[]{systemName, "\""+diskDrivePk +"\""}, new String[]{"DeviceID", "ElementName", "OperationalStatus"});
						if((diskDrivePropsList != null) && (diskDrivePropsList.size() >= 1)) {
							Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
							String diskdriveDeviceId = getStringValue(diskdriveBasicProps, "DeviceID", diskDrivePk); 
							String diskdriveName = getStringValue(diskdriveBasicProps, "ElementName", diskDrivePk).replaceAll("\"","");						
							
							// A missing status defaults to code 2, which getOperStatus turns into
							// "OK".
							String diskdriveOperStatusIndex = getStringValue(diskdriveBasicProps, "OperationalStatus", "2"); 
							String diskdriveOperationalStatus = getOperStatus(diskdriveOperStatusIndex);
							
							ArrayList storageExtentPropsList = getStringValuePropsList(storageExtentInstList, new String[]{"SystemName", "DeviceID"}, new String[]{systemName, "\""+diskdriveDeviceId +"\""}, new String[]{"BlockSize", "NumberOfBlocks", "StoragePoolID"});
							
							// NO_OF_DRIVES and SYSTEM_CAPACITY are read back from the Raid row and
							// increased by this disk, so totals grow one disk at a time.
							// SYSTEM_CAPACITY must be text ending in " TB", the form
							// updateArrayCapacity writes.
							int noOfDrives = ((Integer)SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "NO_OF_DRIVES")).intValue();
							double raidTotalCapacity = Double.parseDouble(((String)SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "SYSTEM_CAPACITY")).replaceAll(" TB",""));
							double totalSizeInTB = raidTotalCapacity;
														
							String storagePoolId = "NotAvailable";
							double diskDriveSizeInGB = 0.0d;
							if((storageExtentPropsList != null) && (!storageExtentPropsList.isEmpty())) {
								Properties diskDriveProps = (Properties) storageExtentPropsList.get(0);
								storagePoolId = getStringValue(diskDriveProps, "StoragePoolID", "Not Available");
								String blockSize = getStringValue(diskDriveProps, "BlockSize", "0");
								long blockSizeinBytes = Long.parseLong(blockSize);
								String noOfBlocks = getStringValue(diskDriveProps, "NumberOfBlocks", "0");
								long numberOfBlocks = Long.parseLong(noOfBlocks);
								// Bytes are block count times block size, truncated to three
								// decimals of GB. For example, 1953525168 blocks of 512 bytes give
								// 1000204886016 bytes, about 931.5137 GB, which is stored as
								// 931.513.
								double diskSizeinBytes = (numberOfBlocks * blockSizeinBytes);
								long diskDriveSizeInLong = (long) (diskSizeinBytes/(1024*1024*1024.0)*1000.0);
								diskDriveSizeInGB = diskDriveSizeInLong/1000.0;
								
								// The old total in TB is converted to GB, this disk is added, and
								// the sum is converted back with four decimals. For example, 2.0
								// TB gives 2048, plus 931.513 is 2979.513 GB, which divided by
								// 1024 is 2.90968, stored as 2.9096.
								double arrayTotalCapacity = (raidTotalCapacity * 1024.0) + diskDriveSizeInGB;
								long totalSizeInLong = (long) ((arrayTotalCapacity/1024.0) * 10000);
								totalSizeInTB = totalSizeInLong/10000.0;
								// The drive count grows only when a matching extent was found. A
								// disk without one is stored at 0.0 GB, and the unchanged count
								// and capacity are written back.
								noOfDrives = noOfDrives+1;
							}							
							
							SANDBUtil.addDiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, "", diskdriveOperationalStatus, diskDriveSizeInGB+" GB");	
							
							addSMIDiskDriveRow(raidSanObject, raidDeviceId, diskDrivePk, storagePoolId);						
							
							DataAccess.add(raidSanObject);
							out.fine("HPMSAArrayModeller :: added DiskDrive :: "+diskDrivePk+" to the DO");		
							
							// ################# to Generate Disk Drive Status Event #################
							int diskSeverity = getSeverityFromOperStatus(diskdriveOperationalStatus);
							// A new disk raises an event only when its severity is not the quiet
							// value 5. The DISK_<name> entity is what getOldSeverity looks up on
							// later passes.
							if(diskSeverity != 5) {
								String diskEntity = "DISK_"+diskDrivePk;
								String diskSource = raidMOName;
								String diskEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
								generateStatusEvent(diskSeverity, diskEventMessage, diskSource, diskEntity, "RAID");
							}
							
							Hashtable keyColumn = new Hashtable();
							keyColumn.put("DEVICE_ID", raidDeviceId);
							SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
							SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalSizeInTB+" TB");
						}						
					}
					catch(Exception diskex) {
						out.warning("Exception while processing Disk Drive :: "+diskPk+"::Message :"+diskex.getMessage());
						out.throwing("HPMSAArrayModeller", "modelData", diskex);	
					}
				}
				else if(resyncKeys.existingKeys.contains(diskPk)) {
					out.finest("Update Existing Disk Drive : "+ diskPk);
					String diskDrivePk = UpdateUtil.getKeyValues(diskPk)[1];
					
					ArrayList diskDrivePropsList = getStringValuePropsList(diskDriveInstList, new String[]{"SystemName", "Name"}, new String[]{systemName, "\""+diskDrivePk +"\""}, new String[]{"OperationalStatus"});
					if((diskDrivePropsList != null) && (diskDrivePropsList.size() >= 1)) {
						Properties diskdriveBasicProps = (Properties) diskDrivePropsList.get(0);
						String diskdriveOperStatusIndex = getStringValue(diskdriveBasicProps, "OperationalStatus", "2"); 
						String diskdriveOperationalStatus = getOperStatus(diskdriveOperStatusIndex);
						
						updateDiskDriveStatus(raidDeviceId, diskDrivePk, diskdriveOperationalStatus);
						// ################# to Check and Generate Disk Drive Status Event #################
						String diskEntity = "DISK_"+diskDrivePk;
						String diskSource = raidMOName;
						int diskDriveOldSeverity = SANDBUtil.getOldSeverity(diskSource, diskEntity);
						int diskDriveCurSeverity = getSeverityFromOperStatus(diskdriveOperationalStatus);
						// An event is raised when no earlier severity was recorded (-1) and the
						// current one is not 5, or when a recorded severity differs from the
						// current one. For example, old 4 and new 5 produce a severity 5 event,
						// while old 5 and new 5 produce none.
						if(((diskDriveOldSeverity == -1) && (diskDriveCurSeverity != 5)) || ((diskDriveOldSeverity != -1) && (diskDriveCurSeverity != diskDriveOldSeverity))) {
							String diskDriveEventMessage = "Disk Drive Operational Status :: "+diskdriveOperationalStatus;
							generateStatusEvent(diskDriveCurSeverity, diskDriveEventMessage, diskSource, diskEntity, "RAID");
						}
					}
				}				
			}
			catch(Exception e) {
				out.warning("Exception while trying to Update Disk Drive INFO RAID : "+raidMOName+" DiskDrive Name : "+diskPk+e.getMessage());
				out.throwing("SMIArrayUtil", "updateDiskDrives", e);
			}
		}
		// Deletions run after all inserts and updates, driven only by the keys that were cached
		// but are not reported now.
		for(int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
			String diskPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Disk Drive : "+ diskPk);
			try {
				String[] delKeys = UpdateUtil.getKeyValues(diskPk);
				// Keys that do not split into exactly two parts are skipped without any log entry.
				if(delKeys.length == 2) {
					deleteDiskDrives(new Long(delKeys[0]), delKeys[1]);
					
					// ################# to Generate Disk Drive DELETED Status Event #################
					String entity = "DISK_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					// Deletions are always reported at severity 3 under the same DISK_<name>
					// entity used by status events.
					generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
				}
			}
			catch(Exception e) {
				out.warning("Exception while trying to Delete DiskDrive INFO RAID : "+systemName+" DiskDrivePk : "+diskPk);
				out.throwing("SMIArrayUtil", "updateDiskDrives", e);
			}
		}
		// The cache is replaced with the current keys regardless of any failures above. On the
		// next pass, a key whose insert failed counts as existing rather than added.
		diskDrivePkList.put(raidMOName, latestDiskDrivePkList);
		out.finest("Updating latestDiskDrivePkList for : "+raidMOName);
		return;
	}
	
	/**
	 * A per-array cache of volume resync keys from the previous updateStorageVolume pass. It is
	 * keyed by managed object name and lives for the life of the class.
	 */
	static Properties storageVolumePkList = new Properties();
	
    /**
     * Resyncs SMIStorageVolume rows for one array in the same way updateDiskDrives handles disks.
     * New volumes are inserted with access list, consumed space, status and pool id. Existing
     * volumes get space and status refreshed, and vanished volumes are deleted with a severity 3
     * event. Unlike disks, new or changed volumes raise no status event.
     */
    public static void updateStorageVolume(CIMClient client, Properties smiProps, String systemName, ArrayList systemStorageVolumeList, Long raidDeviceId, ArrayList volumeInstList) {
		out.finest("updateStorageVolume ");
		String raidMOName =  SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		out.finest("updateStorageVolume  getting StorageVolume PK LIST");

		ArrayList lastStorageVolumePkList	= (ArrayList) storageVolumePkList.get(raidMOName);
		// On the first call for an array, the cache is seeded from the stored rows, keyed on
		// DEVICE_ID and VOLUME_NAME, so stored volumes count as existing.
		if(lastStorageVolumePkList	== null) {
			lastStorageVolumePkList	= UpdateUtil.getPKList(raidDeviceId, "SMIStorageVolume", "DEVICE_ID", new String[] {"DEVICE_ID","VOLUME_NAME"});
			storageVolumePkList.put(raidMOName, lastStorageVolumePkList);
		}
		ArrayList latestStorageVolumePkList = new ArrayList();
		for(int i = 0; i < systemStorageVolumeList.size(); i++) {
			String latestvolumePk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(), (String)systemStorageVolumeList.get(i)});
			latestStorageVolumePkList.add(latestvolumePk);
		}

		out.finest("latestStorageVolumePkList "+ latestStorageVolumePkList);
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStorageVolumePkList, latestStorageVolumePkList);
        for(int i = 0; i < latestStorageVolumePkList.size(); i++) {
			String volumePk = (String)latestStorageVolumePkList.get(i);
			try {
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(volumePk)) {
					out.finest("Update Newly Added Storage Volume Key : "+ volumePk);
					try {
						String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
						raidSanObject= DataAccess.constructDataObject();
						// Volumes are matched on SystemName and ElementName, so the names in
						// systemStorageVolumeList must be element names.
						ArrayList storageVolumePropsList = getStringValuePropsList(volumeInstList, new String[]{"SystemName", "ElementName"}, new String[]{systemName, "\""+ storageVolumePk + "\""}, new String[]{"AccessList", "SpaceConsumed", "OperationalStatus", "StoragePoolID"});
						if((storageVolumePropsList != null) && (storageVolumePropsList.size() >= 1)) {
							Properties storageVolumeProps = (Properties) storageVolumePropsList.get(0);
							String accessList = getStringValue(storageVolumeProps, "AccessList", "NotAvailable");
							String spaceConsumed = getStringValue(storageVolumeProps, "SpaceConsumed", "0");
							long spaceInBytes = Long.parseLong(spaceConsumed);
							// Consumed bytes become GB truncated to three decimals. For example,
							// 10737418240 gives 10.0, and 1500000000 gives 1.39698, stored as
							// 1.396. Non-numeric text throws and skips the volume.
							long spaceInMB = (long) ((spaceInBytes/(1024*1024*1024.0)) * 1000);  // Convert Bytes to GB
							double spaceDoubleInMB = spaceInMB/1000.0;	// Convert Bytes to GB
							String storageVolumeOperStatusIndex = getStringValue(storageVolumeProps, "OperationalStatus", "2");
							String storageVolumeOperationalStatus = getOperStatus(storageVolumeOperStatusIndex);
							// A volume without a pool id is stored with "-" rather than the
							// "NotAvailable" sentinel.
							String storageVolumePoolId = getStringValue(storageVolumeProps, "StoragePoolID", "-");
							
							addStorageVolumeRow(raidSanObject, raidDeviceId, storageVolumePk, accessList, spaceDoubleInMB+" GB", storageVolumeOperationalStatus, storageVolumePoolId);
							DataAccess.add(raidSanObject);
						}
						// This is logged whether or not a matching instance was found and a row
						// added.
						out.fine("HPMSAArrayModeller :: added StorageVolume :: "+storageVolumePk+" to the DO");					
					}
					catch(Exception e) {
						out.warning("Exception while processing Storage Volume :: "+volumePk+"::Message :"+e.getMessage());
						out.throwing("HPMSAArrayModeller", "modelData", e);	
					}
				}
				else if(resyncKeys.existingKeys.contains(volumePk)) {
					String storageVolumePk = UpdateUtil.getKeyValues(volumePk)[1];
					ArrayList storageVolumePropsList = getStringValuePropsList(volumeInstList, new String[]{"SystemName", "ElementName"}, new String[]{systemName, "\""+storageVolumePk+"\""}, new String[]{"AccessList", "SpaceConsumed", "OperationalStatus", "StoragePoolID"});
					
					if((storageVolumePropsList != null) && (storageVolumePropsList.size() >= 1)) {
						Properties storageVolumeProps = (Properties) storageVolumePropsList.get(0);
						// An empty map would mean only the COP entry is missing, which cannot
						// happen for a matched instance, so in practice this guards only against
						// null.
						if((storageVolumeProps != null) && (!storageVolumeProps.isEmpty())) {
							out.finest("Update Existing Storage Volume : "+ storageVolumePk);
							String spaceConsumed = getStringValue(storageVolumeProps, "SpaceConsumed", "0");
							long spaceInBytes = Long.parseLong(spaceConsumed);
							long spaceInGB = (long) ((spaceInBytes/(1024*1024*1024.0)) * 1000);	// Convert Bytes to GB
							double spaceDoubleInGB = spaceInGB/1000.0;	// Convert Bytes to GB
							String storageVolumeOperStatusIndex = getStringValue(storageVolumeProps, "OperationalStatus", "2");
							String storageVolumeOperationalStatus = getOperStatus(storageVolumeOperStatusIndex);
							
							updateStorageVolumeSpace(raidDeviceId,storageVolumePk, spaceDoubleInGB+" GB", storageVolumeOperationalStatus);						
						}
					}
				}	
			}
			catch(Exception e) {
				out.warning("Exception while trying to Update StorageVolume INFO RAID : "+raidMOName+" storageVolumePk : "+volumePk);
				out.throwing("SMIArrayUtil", "updateStorageVolume", e);
			}
		}
		// Runs after all inserts and updates. Each vanished volume is deleted and reported at
		// severity 3 under STORAGEVOLUME_<name>.
		for(int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
			String storageVolumePk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Storage Volume : "+ storageVolumePk);
			try {
				String[] delKeys = UpdateUtil.getKeyValues(storageVolumePk);
				if(delKeys.length == 2) {
					deleteStorageVolume(new Long(delKeys[0]), delKeys[1]);
					
					// ################# to Generate Storage Volume DELETED Status Event #################
					String entity = "STORAGEVOLUME_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
				}
			}
			catch(Exception e) {
				out.warning("Exception while trying to Delete StorageVolume INFO RAID : "+raidMOName+" storageVolumePk : "+storageVolumePk);
				out.throwing("SMIArrayUtil", "updateStorageVolume", e);
			}
		}
		// The cache is replaced with this pass's keys whatever happened above, so the next pass
		// compares against what was reported now.
		storageVolumePkList.put(raidMOName, latestStorageVolumePkList);
		out.finest("Updating latestStorageVolumePkList for : "+raidMOName);
		return;
	}
	
    /**
     * Enumerates the instances of the named association class and builds a map from pool id to
     * array name. It reads the Name key of the GroupComponent reference and the InstanceID key of
     * the PartComponent reference. For example, pool P1 hosted by array A gives {P1=A}. On any
     * exception, the entries gathered so far are returned.
     */
    public static Properties getStoragePoolAssoc(CIMClient client, String objectPathString) {
        Properties hostedPrimordialProps = new Properties();
        try {
        String arrayMapName = null;
        Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPathString),true ,false);
        if(en != null && en.hasMoreElements()) {
            out.fine("Instances found for " + objectPathString);
        } else {
            out.fine("No Instances found ");
        }
        while(en.hasMoreElements()) {
            CIMInstance hostedPrimordialPoolInst = (CIMInstance) en.nextElement();
            out.fine("HOSTED  POOL INSTANCE " + hostedPrimordialPoolInst);
            CIMProperty arrayMapProp =  hostedPrimordialPoolInst.getProperty("GroupComponent");
            if((arrayMapProp != null) && (arrayMapProp.getValue() != null) && !arrayMapProp.getValue().isNull()) {
                out.fine("Primary Hosted Pool Prop available "+arrayMapProp);
                // The reference text is quote-stripped and reparsed into a CIMObjectPath so that
                // its keys can be read.
                CIMObjectPath arrayObjectPath = new CIMObjectPath(arrayMapProp.getValue().toString().replaceAll("\"",""));
                if((arrayObjectPath != null) && (arrayObjectPath.getKey("Name") != null) && (!arrayObjectPath.getKey("Name").equals(""))) {
                    String keyName = arrayObjectPath.getKey("Name").getValue().toString();
                    if((keyName != null) && (!keyName.equals(""))) {
                        arrayMapName = keyName;
                        // All backslashes are removed from the array name, and below from the pool
                        // id, before they are used in the map.
                        String arrayPoolName = arrayMapName.replaceAll("\\\\","");
                        out.fine("Array Name In HPMSA_HostedPool  " + arrayPoolName);
                        CIMProperty mapPoolProp = hostedPrimordialPoolInst.getProperty("PartComponent");
                        if((mapPoolProp != null) && (mapPoolProp.getValue() != null) && !mapPoolProp.getValue().isNull()) {
                        CIMObjectPath poolObjectPath = new CIMObjectPath(mapPoolProp.getValue().toString().replaceAll("\"",""));
                        if((poolObjectPath != null) && (poolObjectPath.getKey("InstanceID") != null) && (!poolObjectPath.getKey("InstanceID").equals(""))) {
                            String keyPoolId = poolObjectPath.getKey("InstanceID").getValue().toString();
                            if((keyPoolId != null) && (!keyPoolId.equals(""))) {
                            String mapPoolId = keyPoolId.replaceAll("\\\\", "");
                            out.fine("Pool ID In HPMSA_HostedPool  " + mapPoolId);
                            // A later association instance for the same pool id overwrites the
                            // earlier one, so each pool maps to a single array name.
                            hostedPrimordialProps.setProperty(mapPoolId,arrayPoolName);
                            out.fine(" Hosted Pool Props : " + hostedPrimordialProps);
                            }
                        }
                        }
                    }
                }
            }
        }
        }
        catch(Exception hostedPoolEx) {
            out.warning("Exception while processing HPMSA_HostedPool "+hostedPoolEx.getMessage());
            out.throwing("HPMSAArrayModeller", "modelData", hostedPoolEx);
        }
        return hostedPrimordialProps;
    }
    
    /**
     * A per-array cache of pool resync keys from the previous updateStoragePool pass, seeded from
     * stored rows on first use.
     */
    static Properties storagePoolPkList = new Properties();
	
    /**
     * Resyncs SMIStoragePool rows for one array. Each new pool is inserted with total, remaining
     * and primordial values, and the array's configured, used and free capacity are raised by it.
     * Pools already known are not changed. Vanished pools are deleted with a severity 3 event.
     */
    public static void updateStoragePool(CIMClient client, Properties smiProps, String systemName, ArrayList systemStoragePoolList, Long raidDeviceId, ArrayList storagePoolInstList) {
		out.finest("updateStoragePool ");
		String raidMOName =  SANDBUtil.getMONameFromDeviceId(raidDeviceId);
		DataObject raidSanObject = null;
		out.finest("updateStoragePool  getting StoragePool PK LIST");

		ArrayList lastStoragePoolPkList	= (ArrayList) storagePoolPkList.get(raidMOName);
		if(lastStoragePoolPkList	== null) {
			lastStoragePoolPkList	= UpdateUtil.getPKList(raidDeviceId, "SMIStoragePool", "DEVICE_ID", new String[] {"DEVICE_ID","POOL_ID"});
			storagePoolPkList.put(raidMOName, lastStoragePoolPkList);
		}
		ArrayList latestStoragePoolPkList = new ArrayList();
		for(int i = 0; i < systemStoragePoolList.size(); i++) {
			String lateststoragepoolPk = UpdateUtil.getResyncKey(new String[] {raidDeviceId.toString(), (String)systemStoragePoolList.get(i)});
			latestStoragePoolPkList.add(lateststoragepoolPk);
		}

		out.finest("latestStoragePoolPkList "+ latestStoragePoolPkList);
		UpdateUtil.ResyncKeys resyncKeys = new UpdateUtil().getResyncKeys(lastStoragePoolPkList, latestStoragePoolPkList);
        for(int i = 0; i < latestStoragePoolPkList.size(); i++) {
			String storagepoolPk = (String)latestStoragePoolPkList.get(i);
			try {
				out.fine("Added Keys ="+resyncKeys.addedKeys);
				out.fine("Deleted Keys ="+resyncKeys.deletedKeys);
				out.fine("Existing Keys ="+resyncKeys.existingKeys);
				if(resyncKeys.addedKeys.contains(storagepoolPk)) {
					out.finest("Update Newly Added Storage Pool Key : "+ storagepoolPk);
					try {
						String poolPk = UpdateUtil.getKeyValues(storagepoolPk)[1];
						raidSanObject= DataAccess.constructDataObject();
						
						Properties storagePoolProps = null;
						// Pools are matched on InstanceID alone. The same lookup is repeated once
						// below when the first returns null or an empty list.
						ArrayList storagePoolPropsList = getStringValuePropsList(storagePoolInstList, new String[]{"InstanceID"}, new String[]{"\""+poolPk+"\""}, new String[]{"TotalManagedSpace", "RemainingManagedSpace", "Primordial", "ElementName"});
						
						if((storagePoolPropsList == null) || (storagePoolPropsList.isEmpty())) {
							storagePoolPropsList = getStringValuePropsList(storagePoolInstList, new String[]{"InstanceID"}, new String[]{"\""+poolPk+"\""}, new String[]{"TotalManagedSpace", "RemainingManagedSpace", "Primordial", "ElementName"});
						}
						
						// This guard checks storagePoolInstList. When instances exist but none
						// matched, get(0) throws IndexOutOfBoundsException and the inner catch
						// logs and skips the pool. When the input list is empty, storagePoolProps
						// stays null, so getStringValue returns defaults: the pool id as name and
						// zero sizes.
						if((storagePoolInstList != null) && (storagePoolInstList.size() >= 1)) {
							storagePoolProps = (Properties) storagePoolPropsList.get(0);
							if((storagePoolProps == null) || (storagePoolProps.isEmpty())) {
								out.warning("Storage Pool Props for "+poolPk+"Null or Empty ");
								// This continue jumps to the next pool of the outer for loop,
								// leaving this DataObject unsaved.
								continue;
							}
						}
						String poolElementName = getStringValue(storagePoolProps, "ElementName", poolPk);
						String totalBlockSize = getStringValue(storagePoolProps, "TotalManagedSpace", "0");
						String remainingBlockSize = getStringValue(storagePoolProps, "RemainingManagedSpace", "0");
						String primordial = getStringValue(storagePoolProps, "Primordial", "Not Available");
						
						// The managed space values are taken as byte counts and converted to GB
						// truncated to three decimals. For example, 549755813888 gives 512.0. Used
						// space is total minus remaining.
						long totalsizeInBytes = Long.parseLong(totalBlockSize);
						long totalsizeInLong = (long) (totalsizeInBytes/(1024*1024*1024.0)*1000.0);
						double totalsizeInGB = totalsizeInLong/1000.0;
						
						long remainingsizeInBytes = Long.parseLong(remainingBlockSize);
						long remainingsizeInLong = (long) (remainingsizeInBytes/(1024*1024*1024.0)*1000.0);
						double remainingsizeInGB = remainingsizeInLong/1000.0;
						double usedSizeInGB = totalsizeInGB - remainingsizeInGB;
						
						// The current array totals are read back as Strings in TB, and this pool's
						// sizes are added to them, as with disk totals in updateDiskDrives.
						double arrayConfigSpace = Double.parseDouble((String)SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "CONFIG_CAPACITY"));
						double arrayUsedSpace = Double.parseDouble((String)SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "USED_CAPACITY"));
						double arrayFreeSpace = Double.parseDouble((String)SANDBUtil.getCellValueFromDeviceId(raidDeviceId, "Raid", "DEVICE_ID", "FREE_CAPACITY"));
						
						// For example, configured 1.5 TB plus a 512 GB pool gives 1536 + 512 =
						// 2048 GB, which becomes 2.0 TB below. Free space grows by the remaining
						// size and used space by the difference.
						double raidConfigSpace = (arrayConfigSpace * 1024.0) + totalsizeInGB;
						double raidUsedSpace = (arrayUsedSpace * 1024.0) + usedSizeInGB;
						double raidFreeSpace = (arrayFreeSpace * 1024.0) + remainingsizeInGB;
						
						// Each sum is converted back to TB and truncated to four decimals. For
						// example, 2979.513 GB becomes 2.9096.
						long configSizeInLong = (long) ((raidConfigSpace/1024.0) * 10000);
						double configSizeInTB = configSizeInLong/10000.0;
						
						long usedSizeInLong = (long) ((raidUsedSpace/1024.0) * 10000);
						double usedSizeInTB = usedSizeInLong/10000.0;
						
						long freeSizeInLong = (long) ((raidFreeSpace/1024.0) * 10000);
						double freeSizeInTB = freeSizeInLong/10000.0;
						
						addStoragePoolRow(raidSanObject, raidDeviceId, poolPk, poolElementName, totalsizeInGB+" GB", remainingsizeInGB+" GB", primordial);

						// The Raid totals are written here, before DataAccess.add stores the pool
						// row below.
						Hashtable keyColumn = new Hashtable();
						keyColumn.put("DEVICE_ID", raidDeviceId);
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "CONFIG_CAPACITY", new Double(configSizeInTB));
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "USED_CAPACITY", new Double(usedSizeInTB));
						SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "FREE_CAPACITY", new Double(freeSizeInTB));
						
						out.fine("HPMSAArrayModeller :: added Storage Pool  :: "+poolPk+" to the DO");
						DataAccess.add(raidSanObject);
					}
					catch(Exception e) {
						out.warning("Exception while processing Storage Pool :: "+storagepoolPk+"::Message :"+e.getMessage());
						out.throwing("HPMSAArrayModeller", "modelData", e);	
					}
				}				
			}
			catch(Exception e) {
				out.warning("Exception while trying to Update StoragePool INFO RAID : "+raidMOName+" storagePoolPk : "+storagepoolPk);
				out.throwing("SMIArrayUtil", "updateStorageVolume", e);
			}
		}
		// Deletion removes only the pool row. The array totals that were raised when the pool was
		// added are left as they are.
		for(int i = 0; i < resyncKeys.deletedKeys.size(); i++) {
			String storagePoolPk = (String)resyncKeys.deletedKeys.get(i);
			out.finest("Clearing Deleted Storage Pool : "+ storagePoolPk);
			try {
				String[] delKeys = UpdateUtil.getKeyValues(storagePoolPk);
				if(delKeys.length == 2) {
					deleteStoragePool(new Long(delKeys[0]), delKeys[1]);
					
					// ################# to Generate Storage Pool DELETED Status Event #################
					String entity = "STORAGEPOOL_"+delKeys[1];
					String eventMessage = entity+" DELETED";
					generateStatusEvent(3, eventMessage, raidMOName, entity, "RAID");
				}
			}
			catch(Exception e) {
				out.warning("Exception while trying to Delete StoragePool RAID : "+raidMOName+" storagePoolPk : "+storagePoolPk);
				out.throwing("SMIArrayUtil", "updateStoragePool", e);
			}
		}
		storagePoolPkList.put(raidMOName, latestStoragePoolPkList);
		out.finest("Updating latestStoragePoolPkList for : "+raidMOName);
		return;
	}

	/**
	 * Builds an event with entity, source, severity, category, text and the current time in
	 * milliseconds. It hands the event to the EventAPI obtained by name from NmsUtil. Any failure
	 * is only logged, so callers never see event errors. Severity is passed as text, such as "3".
	 */
	private static void generateStatusEvent(int severity, String message, String moName, String entity, String category) {
		out.finest("moName : "+moName+"  SEVERITY:"+severity);
		try {
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity", entity);
			eventProp.put("source", moName);
			eventProp.put("severity", (severity+""));
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", (System.currentTimeMillis()+""));
			eventObj.setProperties(eventProp);
			//Add event to Event DB
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e) {
			out.warning("!!!!!!!!!!!Exception while trying to add a topology event for the object "+moName+"!!!!!!!!");
			out.throwing("DataModeller", "generateStatusPollEvent", e);
		}
		return;
	}

    /**
     * Collects every instance of the named class into a list. If enumeration fails partway, the
     * instances gathered so far are returned, so a failure can look like a shorter or empty
     * result.
     */
    private static ArrayList getInstanceListForObjectPath(CIMClient client, String objectPath) {
       ArrayList instanceList = new ArrayList();
       try {
          Enumeration en = client.enumerateInstances(new CIMObjectPath(objectPath), true, false);
          while(en.hasMoreElements()) {
            instanceList.add(en.nextElement());
          }
       }
       catch(Exception e) {
          out.warning("Exception while enumerating and populating ArrayList "+e.getMessage());
          out.throwing("HPMSAArrayModeller", "modelData", e);
       }
       return instanceList;
    }
	
	/**
	 * Parses the text, multiplies by 1000, divides by 1024³ and truncates to three decimals. For
	 * example, "1048576" gives 1048576000 / 1073741824 = 0.9765625, stored as 0.976. Null or
	 * non-numeric input is logged and gives 0.0.
	 */
	public static double convertMaxMediaSizeInKBToGB(String maxMediaSize) {
		double result = 0.0d;
		try {
			double inKB = Double.parseDouble(maxMediaSize.trim());
			long inGB = (long) (((inKB*1000) / (1024*1024*1024.0)) * 1000.0);
			result = inGB/1000.0; 
		}
		catch(Exception e) {
			out.warning("[ EMCSymmetrixSMIUtil - getMaxMediaSizeInGB ] Exception while converting max media in kBytes to GB");
		}
		return result;
	}
	
	/**
	 * Recomputes the array's totals from CIM and writes them to its Raid row in one update. Those
	 * totals are the drive count, the system capacity from drive media sizes, and the configured,
	 * free and used capacity from non-primordial pools. Primordial pools add only to an
	 * unconfigured sum.
	 */
	public static void updateArrayCapacity(Long deviceId, CIMClient client, CIMObjectPath arrayCOP) throws Exception {
		out.info("[SMIArrayUtil - updateArrayCapacity ]Array COP :: " +arrayCOP);
		int driveCount = 0;
		double systemCapacityInGB = 0d;
		double configuredCapacityInGB = 0d;
		double usedCapacityInGB = 0d;
		double freeCapacityInGB = 0d;
		double unconfiguredCapacityInGB = 0d;
		
		// Drives are looked up under the array first. The else branch below looks under each
		// controller only when the array itself lists none.
		Enumeration ddInstances = fetchDDInstances(client, arrayCOP);
		if(ddInstances != null && ddInstances.hasMoreElements()) {
			while(ddInstances.hasMoreElements()) {
				CIMInstance ddInstance = (CIMInstance) ddInstances.nextElement();
				systemCapacityInGB += convertMaxMediaSizeInKBToGB(ddInstance.getProperty("MaxMediaSize").getValue().toString());
				driveCount++;
				try {
					// Extent lookups are caught per drive, so a failure here does not stop the
					// drive count or the capacity sum.
					Enumeration extentEn = SMICommonUtil.getAssociatedInstances(client, ddInstance.getObjectPath(), "CIM_MediaPresent", "CIM_StorageExtent", "Antecedent", "Dependent", false, false, null);
					if(extentEn != null && extentEn.hasMoreElements()) {
						while(extentEn.hasMoreElements()) {
							CIMInstance extentEnInst = (CIMInstance) extentEn.nextElement();
							String blockSize = extentEnInst.getProperty("BlockSize").getValue().toString();
							double numberOfBlocks = SMICommonUtil.convertBytesIntoGB(extentEnInst.getProperty("NumberOfBlocks").getValue().toString(), blockSize);
							double consumableBlocks = SMICommonUtil.convertBytesIntoGB(extentEnInst.getProperty("ConsumableBlocks").getValue().toString(), blockSize);
						}
					}
				}
				catch(Exception ex) {
					out.warning("Exception while trying to get storageExtent Instance from DiskCOP");
					ex.printStackTrace();
				}
			}
		}
		else {
			// Reached when the array lists no drives. Drives are then collected under every
			// CIM_ComponentCS controller. Any failure here is logged, and the totals keep whatever
			// was summed so far.
			try {
				Enumeration ctrlEn = SMICommonUtil.getAssociatedInstances(client, arrayCOP, "CIM_ComponentCS", "CIM_ComputerSystem", "GroupComponent", "PartComponent", false, false, null);
				while(ctrlEn.hasMoreElements()) {
					CIMInstance ctrlInstance = (CIMInstance) ctrlEn.nextElement();
					CIMObjectPath ctrlCOP = ctrlInstance.getObjectPath();
					ddInstances = fetchDDInstances(client, ctrlCOP);
					if(ddInstances != null && ddInstances.hasMoreElements()) {
						while(ddInstances.hasMoreElements()) {
							CIMInstance ddInstance = (CIMInstance) ddInstances.nextElement();
							systemCapacityInGB += convertMaxMediaSizeInKBToGB(ddInstance.getProperty("MaxMediaSize").getValue().toString());
							driveCount++;
						}
					}
				}
			}
			catch(Exception ex) {
				out.warning("Exception while trying to get capacity info for Symmetrix");
				ex.printStackTrace();
			}
		}

		Enumeration spInstances = fetchSPInstances(client, arrayCOP);
		if(spInstances != null) {
			while(spInstances.hasMoreElements()) {
				CIMInstance spInstance = (CIMInstance) spInstances.nextElement();
				String primordial = spInstance.getProperty("Primordial").getValue().toString();
				// Only the exact text "true", ignoring case, marks a pool as primordial. Its
				// remaining space goes to the unconfigured sum, and the loop moves on before the
				// configured totals.
				if(primordial != null && primordial.toLowerCase().equals("true")) {
					unconfiguredCapacityInGB += SMICommonUtil.convertBytesIntoGB(spInstance.getProperty("RemainingManagedSpace").getValue().toString(),"1");
					continue;
				}
				configuredCapacityInGB += SMICommonUtil.convertBytesIntoGB(spInstance.getProperty("TotalManagedSpace").getValue().toString(),"1");
				freeCapacityInGB += SMICommonUtil.convertBytesIntoGB(spInstance.getProperty("RemainingManagedSpace").getValue().toString(),"1");
				// Used capacity is recomputed from the running sums on each configured pool, so
				// after the loop it equals total configured minus total free. For example, pools
				// of 100 with 40 free and 50 with 10 free give configured 150, free 50 and used
				// 100, in the unit convertBytesIntoGB returns.
				usedCapacityInGB = configuredCapacityInGB - freeCapacityInGB;
			}
		}

		Hashtable keyColumns = new Hashtable();
		keyColumns.put("DEVICE_ID",deviceId);
		Properties props = new Properties();
		// SYSTEM_CAPACITY is stored as text with a " TB" suffix, the form updateDiskDrives parses
		// back. The other capacities are stored as Double values and the drive count as an
		// Integer.
		props.setProperty("SYSTEM_CAPACITY",convertCapacityInGBToTB(systemCapacityInGB)+" TB");
		props.put("CONFIG_CAPACITY",convertCapacityInGBToTB(configuredCapacityInGB));
		props.put("USED_CAPACITY",convertCapacityInGBToTB(usedCapacityInGB));
		props.put("FREE_CAPACITY",convertCapacityInGBToTB(freeCapacityInGB));
		props.put("NO_OF_DRIVES",new Integer(driveCount));
		SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"Raid",props);
	}
	
	/**
	 * A case-sensitive check with a wider list than availabilityState. Any label containing Lost
	 * Communication, Non-Recoverable Error, Stressed, Degraded, Failure, Error, Dormant, Aborted
	 * or No Contact counts as unavailable. For example, "OK" gives true and "Degraded," gives
	 * false, but lowercase "degraded" gives true. A null status throws NullPointerException.
	 */
	public static boolean isAvailable(String status) throws Exception {
		boolean available = true;
		if(status.indexOf("Lost Communication") != -1 || status.indexOf("Non-Recoverable Error") != -1 || status.indexOf("Stressed") != -1 || status.indexOf("Degraded") != -1 || status.indexOf("Failure") != -1 || status.indexOf("Error") != -1 || status.indexOf("Dormant") != -1 || status.indexOf("Aborted") != -1 || status.indexOf("No Contact") != -1) {
			available = false;
		}
		return available;
	}
	
}
