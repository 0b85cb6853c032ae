/*
 * Discovers RAID storage arrays through a CIM data collector and records each one in the topology,
 * the managed-object service and the database, along with its controllers, ports, pools, volumes,
 * disks and enclosure parts. modelData reads connection settings from the given Properties, builds
 * a new collector from them and lists the top-level systems. For each array not yet in the
 * topology, it creates the array's managed object and rows, then queries each child class using
 * that array's CIM object path as the parent. Most child lookups try an association-based query
 * first and a vendor-specific class when that yields null or nothing. Each array's components go
 * into one list that addComponents inserts with the device metadata modelData stored in an
 * instance field, so addComponents relies on modelData setting that field first. Stats metadata is
 * inserted last, only for arrays whose main database write succeeded.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ComponentProperty;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.HPMSAP2000DataCollectorConstants;
import com.adventnet.san.datacollector.SMIDataCollector;
import com.adventnet.san.datacollector.SMIDataCollectorHelper;
import com.adventnet.san.datacollector.SMIDataCollectorInterface;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMObjectPath;

/**
 * Instances keep per-call state (deviceMetadata, collector) in fields that modelData overwrites on
 * each call, so two overlapping calls on one instance would share and replace each other's
 * metadata and collector.
 */
public class HPMSAP2000RaidModeller implements SANDeviceModeller
{
    /**
     * A single static logger shared by every instance. Warnings here go with a printed stack
     * trace, while progress and the counts fetched go out at info level.
     */
    public static Logger out =Logger.getLogger(HPMSAP2000RaidModeller.class.getName());
    /**
     * Replaced on each modelData call with the metadata loaded for that call's modelId.
     * addComponents reads it and skips the insert entirely while it is null.
     */
    Model deviceMetadata = null;
    /**
     * Performs the component insert in addComponents, combining each array's component list with
     * deviceMetadata.
     */
    XMLDaoUtil daoUtil = new XMLDaoUtil();
    /**
     * Used to create the managed objects for the array, each controller and each iSCSI port.
     * Pools, volumes, disks and enclosure parts do not go through it.
     */
    private ManagedObjectService moService = new ManagedObjectService();
    /**
     * Set to a new SMIDataCollector built from the call's moProps at the start of each modelData
     * call. Every CIM lookup in that call goes through this one instance.
     */
    SMIDataCollectorInterface collector = null;
    
    /** 
     * function - modelData
     * 
     * Retrieves the properties from the managed Object that are needed for Data collection and fetches appropriate
     * data. The List of Components fetched is sent to the DB.
     * 
     * @param  moProps properties of the managed object
     * @param  topoApi topology API used to add the managed objects
     * @return boolean
     */
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi)
    {
        // Two catch levels: the inner one covers the array loop and the stats step, and
        // this outer one covers setup. Only the outer one makes the method return false.
        try
        {
            // Each connection setting is read into its own local inside its own try block. A
            // missing key makes getProperty return null, so the local stays null and the failure
            // surfaces only where the value is later used, for example when protocol is compared
            // or pollInterval is parsed.
            String moName = null;
            try
            {
                // Read from the "name" key. The array's managed-object name comes from the CIM
                // ElementName further down, not from this value.
                moName = moProps.getProperty("name"); 
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property name. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Stored on each array's managed object under the user property "smiServerIP", not
            // under its own key name.
            String ipAddress = null;
            try
            {
                ipAddress = moProps.getProperty("ipAddress");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property IpAddress. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Drives both the metadata load and the model id set on the array, controllers, ports
            // and disks. The same id is passed to the statistics helper at the end.
            String modelId = null;
            try
            {
                modelId = moProps.getProperty("modelId");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property Model Id. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Copied unchanged into the "smiModelName" user property of each array's managed
            // object.
            String smiModelName = null;
            try
            {
                smiModelName = moProps.getProperty("smiModelName");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property SMI Model Name. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Read from "smiModelDescr" alongside the other settings. Nothing below reads it
            // again.
            String smiModelDescr = null;
            try
            {
                smiModelDescr = moProps.getProperty("smiModelDescr");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property SMI Model Description. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // The credentials are read from lowercase keys and copied as-is into user properties
            // of the same names on each array's managed object.
            String smiUserName = null;
            try
            {
                smiUserName =  moProps.getProperty("smiusername");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property smiusername. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Stored as-is in the "smipassword" user property of each array's managed object.
            String smiPassword = null;
            try
            {
                smiPassword = moProps.getProperty("smipassword");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property smipassword. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Read from the key "NameSpace" but stored on the managed object under the lowercase
            // key "namespace", so readers of that user property must use the lowercase form.
            String namespace = null;
            try
            {
                namespace = moProps.getProperty("NameSpace");
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property NameSpace. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Kept as a string. It is not parsed here and goes straight into the "port" user
            // property.
            String port = null;
            try
            {
                port = moProps.getProperty("port");        
            }
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property Port. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Used only in the case-insensitive "http" test that picks the ssl user property. A
            // null value makes that test throw for every array.
            String protocol = null;
            try
            {
                protocol = moProps.getProperty("protocol");
            }	
            catch (Exception e)
            {
                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while getting the property Protocol. Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // Taken once per call. Every array and controller gets this same timestamp as its
            // initial availability entry, while iSCSI ports use the time of their own entry in
            // the iSCSI port loop.
            long raidDiscoveredTime = System.currentTimeMillis();
            // Logged after the settings are read and before the metadata load and collector
            // construction. Both of those run outside the per-array handling, so a failure in
            // either makes modelData return false.
            out.info("HPMSAP2000DataModeller - modelData ] Data Modeller invoked");
            
            // The result replaces the field on every call. If it comes back null, all later
            // modelling still runs, but addComponents silently inserts nothing.
            deviceMetadata = MetaDataXMLUtil.loadDeviceMetadata(modelId);
            // The collector is built from the whole moProps, not from the locals read above, so it
            // sees the original keys such as "NameSpace" and "protocol".
            collector = new SMIDataCollector(moProps);
            
            // Lists the top-level systems, keyed by CIM object path. Each key is later passed as
            // the parent for every child lookup of that array. This call sits outside the inner
            // try, so an exception here returns false. A null result instead fails at the entrySet
            // call inside the inner try, and the method returns true with nothing modelled.
            Map<CIMObjectPath, ComponentModel> raidComponentMap = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.RAID_PROPERTY_NAME, null, "HP_TopComputerSystem", "HPMSAP2000Raid", null,null, null);
            
            // These four product strings are declared outside the array loop. When a later array's
            // software-identity or product lookup finds nothing, it is recorded with whatever the
            // previous array set, or with these defaults for the first array.
            String manufacturer = "HP";
            String version = "";
            String vendor = "";
            // The default model string stays in effect until the HP_TopComputerSystemProduct
            // lookup finds an entry. A found entry without ElementName sets it to null.
            String model = "P2000 ISCSI";
            
            try
            {
                // Declared outside the loop, so after a failed array these still hold the previous
                // array's values. raidId becomes the deviceId and parent id of every child
                // component of the current array.
                Object raidId = null;
                String arrayName = "";
                Long raidIdInLong = 0L;
                // Rebuilt at the top of each iteration, so each addComponents call receives only
                // one array's components.
                List<ComponentModel> raidComponents = new ArrayList<ComponentModel>();
                // Names are appended only after the array's main DataAccess.add succeeds. Skipped
                // or failed arrays get no stats metadata in the final loop.
                List<String> addedArrayNames = new ArrayList<String>();
                
                // Each entry is one top-level system. Any exception inside this iteration is
                // caught by the per-array catch, so one bad array does not stop the others.
                for(Entry<CIMObjectPath, ComponentModel> components : raidComponentMap.entrySet())
                {
                    // A fresh list means components from a previously failed array are not re-sent
                    // with this one.
                    raidComponents = new ArrayList<ComponentModel>();
                    try
                    {
                        // The cast requires the collector to return ManagedObjectComponent values.
                        // A different type throws ClassCastException, and the per-array catch
                        // skips the whole array.
                        ManagedObjectComponent raidComponent =  (ManagedObjectComponent)components.getValue();
                        // The array is the root of its own hierarchy: no parent name, status
                        // polling on, and marked as a container so controllers can be placed under
                        // it.
                        raidComponent.setModelId(modelId);
                        raidComponent.setType("RAID");
                        raidComponent.setParentMOName(null);
                        raidComponent.setStatusPollEnabled(true);
                        raidComponent.setContainer(true);
                        
                        // Name fetch
                        arrayName = (String)raidComponent.getPropertyMap().get("ElementName");
                        
                        // Check Whether the RAID is already added or not
                        try
                        {
                        	// An array whose ElementName already exists in the topology is skipped
                        	// entirely. It gets no rows, no components and no stats entry. If the
                        	// check itself throws, modelling goes on as though the array were
                        	// absent.
                        	if(topoApi.isManagedObjectPresent(arrayName))
                        	{
                        		// The continue skips all work for this array, including the
                        		// addition to addedArrayNames.
                        		out.warning("[ HPMSAP2000RaidModeller- modelData ] An Array with this name - "+arrayName+" already discovered :: Proceeding to the next array");
                        		continue;
                        	}
                        }
                        catch (Exception e)
                        {
                        	// The check failure is only logged. The array can then reach addObject
                        	// even if it is already present.
                        	out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while checking whether the array is already added or not. Message = "+e.getMessage());
                        	e.printStackTrace();
                        }
                        
                        // Create a Managed object for the RAID
                        ManagedObject mObj = new ManagedObject();
                        // The CIM ElementName is used unchanged as the topology name, display
                        // name, availability key, disk parent name and stats name. If two arrays
                        // report the same ElementName, they collide on all of these.
                        mObj.setName(arrayName);
                        mObj.setDisplayName(arrayName);

                        // Type "RAID" and the container flag mirror the values set on
                        // raidComponent above.
                        mObj.setType("RAID");
                        mObj.setIsContainer(true);
                        // Set to the fixed value "usertest" for every array.
                        mObj.setTester("usertest");
                        
                        // moProps can override the status-poll class. When "uClass" is absent, the
                        // default class name shown is used.
                        String uClass = moProps.getProperty("uClass", "com.adventnet.san.statuspoll.HPMSAP2000Poller");
                        // The user properties below copy the connection settings read earlier, so
                        // each topology object carries what is needed to contact the same CIM
                        // server again.
                        mObj.setUClass(uClass);
                        // modelId is stored on the topology object as well as on every component.
                        mObj.setUserProperty("modelId", modelId);
                        // Same value as ipAddress, stored under a different key.
                        mObj.setUserProperty("smiServerIP",ipAddress);
                        mObj.setUserProperty("smiusername",smiUserName);
                        mObj.setUserProperty("smipassword",smiPassword);
                        mObj.setUserProperty("namespace",namespace);
                        // The properties are set in this order: model, server, credentials,
                        // namespace, model name. Then ssl and port are added below.
                        mObj.setUserProperty("smiModelName",smiModelName);
                        
                        // protocol must be present. A null value throws here, and the per-array
                        // catch abandons this array before it reaches the topology. Any value other
                        // than "http" (ignoring case) marks ssl enabled.
                        if(protocol.equalsIgnoreCase("http"))
                        	mObj.setUserProperty("ssl", "disabled");
                        else
                        	mObj.setUserProperty("ssl", "enabled");
                        	
                        // Stored as the raw string from moProps, with null allowed.
                        mObj.setUserProperty("port",port);
                        
                        // pollInterval has no default here. A missing or non-numeric value throws
                        // NumberFormatException before addObject, and the per-array catch abandons
                        // the array with nothing written.
                        mObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        // Status polling is enabled on both the topology object and the component.
                        mObj.setStatusPollEnabled(true);
                        
                        try
                        {
                            out.info("[ HPMSAP2000RaidModeller- modelData ] Topo api set to managed Object");
                            // A failure here is only logged, so the array can still get database
                            // rows and components without a topology object.
                            topoApi.addObject(mObj);
                        }
                        catch (Exception e)
                        {
                            out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while adding the ManagedObject. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // Description
                        String description = (String)raidComponent.getPropertyMap().get("Description");
                        
                        // NumberOfDrives is normalized to an int before the component is inserted.
                        // For example, " 12 " becomes 12. An Integer is stored back unchanged, and
                        // any other type or null is left as it is.
                        try
                        {
                            Object numOfDrivesObj = raidComponent.getPropertyMap().get("NumberOfDrives");
                            
                            out.info("HPMSAP2000RaidModeller.modelData]  Number of drives for the Raid :"+arrayName+" Number of drives:"+numOfDrivesObj);
                            
                            if(numOfDrivesObj instanceof String)
                            {
                                out.info("HPMSAP2000RaidModeller.modelData] Number of drives is instance of String");
                                String numOfDrivesStr = (String)numOfDrivesObj;
                                if(numOfDrivesStr != null)
                                {
                                    // trim() allows surrounding spaces. A non-numeric string
                                    // throws NumberFormatException, which the catch below logs,
                                    // and the original string value is kept.
                                    int numOfDrives = Integer.parseInt(numOfDrivesStr.trim());
                                    raidComponent.getPropertyMap().put("NumberOfDrives",numOfDrives);
                                    
                                    out.info("HPMSAP2000RaidModeller.modelData] Number of drives is instance of String numOfDrives"+numOfDrives);
                                }
                            }
                            else if(numOfDrivesObj instanceof Integer)
                            {
                                // The Integer is put back under the same key, so the map entry
                                // does not change.
                                Integer numOfDrives = (Integer)numOfDrivesObj;
                                raidComponent.getPropertyMap().put("NumberOfDrives",numOfDrives);
                                out.info("HPMSAP2000RaidModeller.modelData] Number of drives is Integer of String numOfDrives"+numOfDrives);
                            }
                            
                            out.info("HPMSAP2000RaidModeller.modelData]  Number of drives for the Raid :"+arrayName+" Number of drives:"+numOfDrivesObj);
                        }
                        catch (NumberFormatException e) 
                        {
                            // Only NumberFormatException is caught here. Any other exception from
                            // this block goes to the per-array catch and abandons the array.
                            e.printStackTrace();
                            out.warning("HPMSAP2000RaidModeller.modelData] Exception while Casting String to Integer number of drives");
                        }
                        
                        // Supported Raid Levels
                        raidComponent.getPropertyMap().put("raidLevel", "0, 1, 3, 5, 6, 10, 50");
                        
                        // Interface Name
                        raidComponent.getPropertyMap().put("systemInterface", "FC / ISCSI");
                        
                        // System capacity of the Raid row, the size of the disks read below ("0 TB" until they are read)
                        raidComponent.getPropertyMap().put("systemCapacity", "0 TB");
                        
                        // Set the Name and DisplayName for the Raid
                        raidComponent.setName(arrayName);
                        // The display name matches the topology name set on mObj, so the component
                        // and the topology object share one name.
                        raidComponent.setDisplayName(arrayName);
                        
                        // This DataObject collects the array's managed-object row, product-info
                        // row and tech-support row, which are written together later.
                        DataObject dataObject = DataAccess.constructDataObject();
                        
                        
                        // The managed object is created before deviceId is put below, so the
                        // component passed here does not yet carry a deviceId.
                        moService.createManagedObject(raidComponent, topoApi, moProps);
                        
                        // Add a Managed Object Row for Raid
                        raidId = SANDBUtil.addSanManagedObjectRow(dataObject, raidComponent.getDisplayName(), "NULL", "Not Available", System.currentTimeMillis()+"");
                        // raidId is the holder returned when the row was placed in dataObject. The
                        // same object is later stored as deviceId or raidId on controllers, SAS
                        // ports, pools, volumes, disks and enclosure parts, and it is read as a
                        // Long only after dataObject is added.
                        raidComponent.getPropertyMap().put("deviceId", raidId);
                        
                        // The component is logged after deviceId is set, so the log shows the link
                        // to the new row.
                        out.info("[HPMSAP2000RaidModeller.modelData] Raid Information :"+raidComponent);
                        
                        // The array goes into the list first, by reference. Capacity values put
                        // into its map later in this iteration are still seen when the list is
                        // inserted at the end.
                        raidComponents.add(raidComponent);
                        
                        // Product Information
                        try
                        {
                            // Software identity supplies Manufacturer and VersionString. Only the
                            // first entry the map's iterator returns is used, even if several
                            // exist.
                            Map<CIMObjectPath, ComponentModel> softwareIdentity = null;
                            
                            // Fetch the software Identity for Manufcaturer, Version
                            
                            softwareIdentity = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.SOFTWARE_IDENTITY, components.getKey(), "CIM_ComponentCS", "HP_TopComputerSystemSoftwareIdentity", "CIM_InstalledSoftwareIdentity", "System", "InstalledSoftware");
                            
                            // The association-based query is tried first. When it yields null or
                            // an empty map, the vendor class is queried directly under the same
                            // array path.
                            if(softwareIdentity == null || softwareIdentity.size() <= 0)
                            {
                                out.info("[HPMSAP2000RaidModeller.modelData] Fetching the controller instance using vendor Specific Class : HP_Controller.txt");
                                softwareIdentity = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.SOFTWARE_IDENTITY, components.getKey(), "HP_TopComputerSystemSoftwareIdentity", "HP_TopComputerSystemSoftwareIdentity", null, null, null);
                            }                          
                            
                            // A null map after both tries leaves manufacturer and version as they
                            // were, possibly values from the previous array.
                            if (softwareIdentity != null) 
                            {
                                Iterator iterator = softwareIdentity.entrySet().iterator();
                                if (iterator.hasNext()) {
                                    Entry<CIMObjectPath, ComponentModel> identityComponents = (Entry<CIMObjectPath, ComponentModel>) iterator.next();
                                    ManagedObjectComponent softwareComponent = (ManagedObjectComponent) identityComponents.getValue();
                                    // If the entry lacks these properties, manufacturer and
                                    // version become null and the product-info row gets nulls.
                                    manufacturer = (String) softwareComponent.getPropertyMap().get("Manufacturer");
                                    version = (String) softwareComponent.getPropertyMap().get("VersionString");
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            out.warning("[[HPMSAP2000Modeller - modelData ] Exception while fetching the CIM Class : HP_TopComputerSystemSoftwareIdentity");
                            e.printStackTrace();
                        }
                        
                        try
                        {
                            // Only the vendor class is queried for product data. The first entry
                            // supplies vendor and model, and a failure keeps the earlier values.
                            Map<CIMObjectPath, ComponentModel> systemProduct = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.SYSTEM_PRODUCT, components.getKey(), "HP_TopComputerSystemProduct", null, null, null, null);
                            
                            if(systemProduct != null)
                            {
                                Iterator iterator = systemProduct.entrySet().iterator();
                                
                                if(iterator.hasNext())
                                {
                                    Entry<CIMObjectPath, ComponentModel> softwareComponents = (Entry<CIMObjectPath, ComponentModel>)iterator.next();
                                    ManagedObjectComponent softwareComponent =  (ManagedObjectComponent)softwareComponents.getValue();
                                    
                                    // Like the software fields, a missing Vendor or ElementName
                                    // sets the value to null rather than keeping the default.
                                    vendor = (String)softwareComponent.getPropertyMap().get("Vendor");
                                    model = (String)softwareComponent.getPropertyMap().get("ElementName");
                                }
                            }
                            // The log shows the four product values that go into the product-info
                            // row for this array.
                            out.info("[[HPMSAP2000Modeller - modelData ]  Vendor :"+vendor+" || Model :"+model+" || Manufacturer :"+manufacturer+" || Version :"+version);
                        }
                        catch (Exception e)
                        {
                            out.warning("[[HPMSAP2000Modeller - modelData ] Exception while fetching the CIM Class : HP_TopComputerSystemProduct");
                            e.printStackTrace();
                        }
                        
                        try
                        {
                            // The product-info row goes into the same dataObject as the RAID row,
                            // so it is written only by the DataAccess.add(dataObject) below.
                            SANDBUtil.addProductInfoRow(dataObject, raidId,vendor, model, manufacturer, version, description, "Not Available");
                            // A failure here is logged and the array continues, so it can be
                            // stored without a product-info row.
                            String primaryOwnerContact = (String)raidComponent.getPropertyMap().get("PrimaryOwnerContact");
                            String primaryOwnerName = (String)raidComponent.getPropertyMap().get("PrimaryOwnerName");
                            
                        }
                        catch (Exception e)
                        {
                            out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while modelling the Product Information. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // initial entry for the Availability 
                        try
                        {
                            // The initial availability entry is made before the setAvailable below
                            // for the same name.
                            SANAvailabilityAPI.getInstance().initialEntry(arrayName, raidDiscoveredTime);
                        }
                        catch (Exception e)
                        {
                            // A failed initial entry is logged only, and setAvailable below is
                            // still attempted.
                            out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding the initial entry for Availability. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // Availability Status
                        try
                        {
                            // The array's OperationalStatus string is mapped through
                            // SMIDataCollectorHelper.availabilityState. The iSCSI ports below use
                            // their own "ok"/"ready" test instead.
                            String status = (String)raidComponent.getPropertyMap().get("OperationalStatus");
                            SANAvailabilityAPI.getInstance().setAvailable(arrayName, SMIDataCollectorHelper.availabilityState(status));
                        }
                        catch (Exception e)
                        {
                            out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding the Availability entry. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // Technical Support, Contact Information
                        try
                        {
                            // PrimaryOwnerName and PrimaryOwnerContact fill the first two fields
                            // of the tech-support row. The other three fields are set to "Not
                            // Available".
                            String ownerName = (String)raidComponent.getPropertyMap().get("PrimaryOwnerName");
                            String ownerContact = (String)raidComponent.getPropertyMap().get("PrimaryOwnerContact");
                            SANDBUtil.addTechSupportInfoRow(dataObject, raidId, ownerName, ownerContact, "Not Available", "Not Available", "Not Available" );
                        }
                        catch (Exception e)
                        {
                            out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while modelling the Technical Support Contact Information. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // One add writes the RAID row together with the product-info and
                        // tech-support rows built on the same dataObject. Those rows must be built
                        // before this line. If it throws, the per-array catch skips
                        // controllers, pools, disks and enclosure parts. The topology object and
                        // the managed object created earlier stay in place.
                        DataAccess.add(dataObject);
                        // Reaching this line means the array's rows were written, which is the
                        // condition for its stats metadata at the end.
                        addedArrayNames.add(arrayName);
                        
                        try
                        {
                            // raidIdInLong is read only after DataAccess.add(dataObject) has run
                            // for this array. It is declared outside the loop, so if this cast
                            // fails it keeps the previous array's value, or 0 for the first array.
                            // The disk MO names below are built from it.
                            raidIdInLong = (Long)((UniqueValueHolder)raidId).getValue();
                        }
                        catch (Exception e)
                        {
                            // A failed cast leaves raidIdInLong unchanged. Only the disk MO names
                            // use it.
                            out.warning("[ HPMSAP2000RaidModeller - modelData ]  Exception when getting the long from the raid id. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        
                        // ####Code for controller Starts
                        
                        // Model Each of Controller in the RAID
                        Map<CIMObjectPath, ComponentModel> controllerComponents = null;
                        // The association-based lookup is tried first, and the HP_Controller class
                        // only when it yields nothing. If both return null, the size() call below throws,
                        // and the per-array catch skips everything after the controllers.
                        controllerComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME, components.getKey(), "CIM_ComponentCS", "HPMSAP2000RaidController", "CIM_ComputerSystem", "GroupComponent", "PartComponent");
                        
                        // The HP_Controller query is made only when the association query returns
                        // null or an empty map.
                        if(controllerComponents==null || controllerComponents.size() <= 0)
                        {
                            out.info("[HPMSAP2000RaidModeller.modelData] Fetching the controller instance using vendor Specific Class : HP_Controller.txt");
                            controllerComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.RAID_CONTROLLER_PROPERTY_NAME, components.getKey(), "HP_Controller", "HPMSAP2000RaidController", null, null, null);
                        }                   
                        
                        // This is the first use of controllerComponents.size(), so a null result
                        // from both queries throws at this log line.
                        out.info("[HPMSAP2000RaidModeller.modelData] Number of Raid Controller Instances Fetched:"+controllerComponents.size());
                        // The HP_SASPort class lists the ports of every controller, so it is read once an array.
                        boolean sasPortClassRead = false;
                        // Each controller gets its own DataObject and try block, so one failing
                        // controller does not stop the next. The controllers share
                        // sasPortClassRead.
                        for(Entry<CIMObjectPath, ComponentModel> controllerEntry : controllerComponents.entrySet())
                        {
                            try
                            {
                            
                                // Holds only this controller's managed-object row. It is written
                                // before any port is modelled.
                                DataObject controllerDataObject = DataAccess.constructDataObject();
                                Object controllerId = null;
                                // As with the array, the cast requires ManagedObjectComponent
                                // values. A mismatch skips this controller only.
                                ManagedObjectComponent raidControllerComponent = (ManagedObjectComponent)controllerEntry.getValue();
                               
                                raidControllerComponent.setModelId(modelId);
                                raidControllerComponent.setType("RAIDController");
                                // The parent is the array's topology name, which places the
                                // controller under that array.
                                raidControllerComponent.setParentMOName(arrayName);
                                // Unlike the array, controllers are created with status polling
                                // off.
                                raidControllerComponent.setStatusPollEnabled(false);
                                raidControllerComponent.setContainer(true);
                                
                                // The topology name is normalized: underscores become spaces and
                                // letters become lowercase. For example, "Controller_A" becomes
                                // "controller a". The display name keeps the original ElementName,
                                // and a null ElementName leaves both names null.
                                String controllerName = (String)raidControllerComponent.getPropertyMap().get("ElementName");
                                String changeControllerName = controllerName;
                                if(changeControllerName != null )
                                    changeControllerName = changeControllerName.replace("_", " ").toLowerCase();
                                
                                // The normalized name is also stored as a property, so the
                                // inserted component carries the same name used for the MO and
                                // availability.
                                raidControllerComponent.getPropertyMap().put("controllerName", changeControllerName);
                                
                                // Entries for Physical Controller
                                raidControllerComponent.setName(changeControllerName);
                                // Only the display name keeps the raw ElementName with underscores
                                // and case.
                                raidControllerComponent.setDisplayName(controllerName);
                                
                                out.info("[[HPMSAP2000RaidModeller.modelData] Creating the Managed Object for Raid Controller .");
                                // The managed object is created before the row is added, with the
                                // array as its parent through setParentMOName above.
                                moService.createManagedObject(raidControllerComponent, topoApi, moProps);
                                
                                // The row is named with the normalized name, matching the MO name
                                // and the availability key.
                                controllerId = SANDBUtil.addSanManagedObjectRow(controllerDataObject, changeControllerName, "NULL", "Not Available", System.currentTimeMillis()+"");
                                raidControllerComponent.getPropertyMap().put("deviceId", controllerId);
                                // noOfPorts starts at 0 and is rewritten after each iSCSI port
                                // entry. If the iSCSI lookup fails, the controller keeps 0.
                                raidControllerComponent.getPropertyMap().put("noOfPorts", 0);         
                                // raidId links the controller component to its array's row.
                                raidControllerComponent.getPropertyMap().put("raidId",raidId);
                                
                                out.info("[HPMSAP2000RaidModeller.modelData] Raid Controller Information :"+raidControllerComponent);
                                
                                // Availability Initial Entry
                                try
                                {
                                    // The normalized controller name is the availability key,
                                    // matching the parent name given to its iSCSI ports below.
                                    SANAvailabilityAPI.getInstance().initialEntry(changeControllerName, raidDiscoveredTime);
                                }
                                catch (Exception e)
                                {
                                    out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding the initial entry for the availability State. Message = "+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                // Availability Status 
                                try
                                {
                                    String status = (String)raidControllerComponent.getPropertyMap().get("OperationalStatus");
                                    SANAvailabilityAPI.getInstance().setAvailable(changeControllerName, SMIDataCollectorHelper.availabilityState(status));
                                }
                                catch (Exception e)
                                {
                                    out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while updating the Availability Status for the controller. Message = "+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                // The controller joins the list before its ports, so in the insert
                                // list it comes ahead of them.
                                raidComponents.add(raidControllerComponent);
                                // The controller row is added before its ports are modelled. Each
                                // iSCSI port records controllerId below.
                                DataAccess.add(controllerDataObject);
                                
                                // Holds SAS port components. These are not given MOs or rows of
                                // their own, only list entries tied to the array.
                                List<ComponentModel> portList = null;
                                
                                // SAS Ports
                                try
                                {
                                    try
                                    {
                                        // An exception from the association-based lookup is
                                        // swallowed here, so the HP_SASPort lookup below still
                                        // runs when this fails or returns nothing.
                                        portList = collector.getComponentList(HPMSAP2000DataCollectorConstants.SAS_PORT_PROPERTY_NAME, controllerEntry.getKey(), "CIM_SASPort", "RaidSMISSASPort", "CIM_SystemDevice", "GroupComponent", "PartComponent");
                                    }
                                    catch (Exception e)
                                    {
                                        out.warning("[HPMSAP2000RaidModeller.modelData] Excetion while fetching the instance for SAS Port using vendor Neutral Code : CIM_SASPort");
                                        e.printStackTrace();        
                                    }                             
                                    
                                    // The vendor SAS port class is queried with the array's path,
                                    // not the controller's, and only once per array. On a second
                                    // controller whose association query found nothing, portList
                                    // stays null or empty. A null makes size() throw at the log
                                    // line below, and the outer SAS catch skips to the iSCSI
                                    // ports.
                                    if((portList == null || portList.size() <=0) && !sasPortClassRead)
                                    {
                                        out.info("[HPMSAP2000RaidModeller.modelData] Fetching the controller instance using vendor Specific Class : HP_SASPort.txt");
                                        // Ports from this array-wide query are all attached to
                                        // whichever controller first needed the vendor query.
                                        portList = collector.getComponentList(HPMSAP2000DataCollectorConstants.SAS_PORT_PROPERTY_NAME, components.getKey(), "HP_SASPort", "RaidSMISSASPort", null, null, null);
                                        sasPortClassRead = true;
                                    }
                                    
                                    // A null portList throws here and the SAS loop is skipped. The
                                    // iSCSI block below runs anyway because it has its own try.
                                    out.info("[HPMSAP2000RaidModeller.modelData] Raid Controller SAS Port List Size:"+portList.size());
                                
                                    // Each SAS port's deviceId is the array's raidId, not the
                                    // controller's id.
                                    for(int i = 0; i < portList.size(); i++)
                                    {
                                        try
                                        {
                                            // A ComponentProperty cast failure skips only that
                                            // port.
                                            ComponentProperty component = (ComponentProperty)portList.get(i);
                                            component.getPropertyMap().put("deviceId", raidId);
                                            out.info("[HPMSAP2000RaidModeller.modelData] Raid Controller SAS Port:"+component);
                                            raidComponents.add(component);
                                            
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid controller Sas Port: Port Detail "+portList.get(i)+"Message :"+e.getMessage());
                                        }
                                    }
                                }
                                catch (Exception e)
                                {
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid controller Sas Port: Message :"+e.getMessage());
                                    e.printStackTrace();            
                                }
                                
                                
                                // ######## Code for Ethernet Port, Controller Starts  ###########
                                try
                                {
                                    // iSCSI ports have only the vendor-class lookup, with no
                                    // fallback. A null result throws at size(), and the iSCSI block's
                                    // catch skips every iSCSI port of this controller.
                                    Map<CIMObjectPath, ComponentModel> portList1 = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.ISCSI_PORT_PROPERTY_NAME, controllerEntry.getKey(), "HP_ISCSIEthernetPort", "HPMSAP2000ISCSIPort", null, null, null);
                                    // A null map from the iSCSI query throws on this size() call.
                                    out.info("[HPMSAP2000RaidModeller.modelData] Raid Controller ISCSI Port List Size:"+portList1.size()+" || for Controller :"+controllerName);
                                    
                                    // Counts ports processed without error so far. It is used as
                                    // the fallback portIndex and as noOfPorts. For example, if the
                                    // second of three ports throws, the count ends at 2.
                                    int portCount=0;
                                    // After each entry, whether or not it succeeded, noOfPorts is
                                    // updated to the current count, so the controller ends with
                                    // the number of ports modelled.
                                    for(Entry<CIMObjectPath, ComponentModel> controllerPortEntry : portList1.entrySet())
                                    {
                                        try
                                        {                                       
                                            // Each port gets its own DataObject, holding its
                                            // managed-object row and FC info row.
                                            DataObject controllerDataPortObject = DataAccess.constructDataObject();                                 
                                            Object controllerPortId = null;
                                            
                                            // A cast failure here skips this port and leaves
                                            // portCount unchanged.
                                            ManagedObjectComponent raidControllerPortComponent = (ManagedObjectComponent)controllerPortEntry.getValue();
                                            
                                            // The port's CIM Name builds the MO name and
                                            // availability key, and the same value is used as the
                                            // display name.
                                            String portId = (String)raidControllerPortComponent.getPropertyMap().get("Name");
                                            // Port MO names are "ETHERNET_PORT_" followed by the
                                            // port's Name, as the status poller builds them. For
                                            // example, "A0" gives "ETHERNET_PORT_A0". The same
                                            // Name on two controllers yields the same MO name.
                                            String ethernetPortMOName = "ETHERNET_PORT_"+portId;
                                            // PermanentAddress is written as the WWN field of this
                                            // port's FC info row. A null value is passed on
                                            // unchanged.
                                            String portWWNName = (String)raidControllerPortComponent.getPropertyMap().get("PermanentAddress");
                                            // Entries for controller Port
                                            raidControllerPortComponent.setModelId(modelId);
                                            // Ports are typed RAIDControllerPort and created with
                                            // status polling off, like controllers.
                                            raidControllerPortComponent.setType("RAIDControllerPort");
                                            // The parent is the normalized controller name, which
                                            // matches the controller's MO name.
                                            raidControllerPortComponent.setParentMOName(changeControllerName);
                                            raidControllerPortComponent.setStatusPollEnabled(false);
                                            raidControllerPortComponent.setContainer(true);
                                            
                                            // The same Name property read again, used for the
                                            // display name and the log messages.
                                            String controllerPortName = (String)raidControllerPortComponent.getPropertyMap().get("Name");
                                            
                                            
                                            // The MO name carries the "ETHERNET_PORT_" prefix,
                                            // while the display name is the bare port Name.
                                            raidControllerPortComponent.setName(ethernetPortMOName);
                                            raidControllerPortComponent.setDisplayName(controllerPortName);
                                            
                                            out.info("[[HPMSAP2000RaidModeller.modelData] Creating the Managed Object for Port port Name: ."+controllerPortName);
                                            out.info("[[HPMSAP2000RaidModeller.modelData] Creating the Managed Object for Raid Controller Port: ."+raidControllerPortComponent);                                          
                                            // The port MO is created under the controller before
                                            // its database row exists.
                                            moService.createManagedObject(raidControllerPortComponent, topoApi, moProps);
                                            
                                            // The row is named with the prefixed MO name. Its
                                            // second field is "Not Available" here, where the
                                            // array and controller rows use "NULL".
                                            controllerPortId = SANDBUtil.addSanManagedObjectRow(controllerDataPortObject, ethernetPortMOName, "Not Available", "Not Available", System.currentTimeMillis() +"");
                                            raidControllerPortComponent.getPropertyMap().put("deviceId", controllerPortId);
                                            // controllerId is the value returned for the
                                            // controller's row. Storing it links the port to its
                                            // controller in the inserted component.
                                            raidControllerPortComponent.getPropertyMap().put("controllerId", controllerId);
            
                                            try
                                            {
                                                // A string portIndex is replaced with its int value.
                                                // For example, "2" becomes 2. A non-numeric or
                                                // non-string value lands in the catch and gets the
                                                // current portCount, which is this port's 0-based
                                                // position among ports modelled so far. A missing
                                                // portIndex stays unset.
                                                String portIndexStr = (String)raidControllerPortComponent.getPropertyMap().get("portIndex");
                                                if(portIndexStr != null)
                                                {
                                                    int portIndex = Integer.valueOf(portIndexStr);
                                                    raidControllerPortComponent.getPropertyMap().put("portIndex", portIndex);
                                                }                                          
                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                                out.warning("[[HPMSAP2000RaidModeller.modelData] Exeption while converting the port index to Number:");
                                                // The fallback index comes from portCount before it
                                                // is incremented. The first successfully modelled
                                                // port therefore gets 0 and the next gets 1.
                                                raidControllerPortComponent.getPropertyMap().put("portIndex", portCount);
                                            }
                                            
                                            // A port is counted and listed only once its MO and
                                            // row holder are set up. Failures after this point
                                            // still leave it counted.
                                            raidComponents.add(raidControllerPortComponent);
                                            // This increment comes after the list add, so
                                            // portCount equals the number of ports already added.
                                            portCount++;
                                            
                                            //Initialize Availability for ISCSI related Ethernet Ports
                                            try
                                            {
                                                // The prefixed MO name is the availability key, so
                                                // it must match the name the port's MO was created
                                                // with.
                                                SANAvailabilityAPI.getInstance().initialEntry(ethernetPortMOName, System.currentTimeMillis());
                                            }
                                            catch (Exception e)
                                            {
                                                out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding the initial Availability Status for the port ="+controllerPortName+". Message = "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            // Update the availability Status for ISCSI related Ethernet Ports
                                            try
                                            {
                                                // Any OperationalStatus that is "ok" or "ready",
                                                // ignoring case, marks the port available. A null or
                                                // any other string marks it unavailable.
                                                String ethernetPortStatus = (String)raidControllerPortComponent.getPropertyMap().get("OperationalStatus");
                                                out.info("[[HPMSAP2000RaidModeller.modelData]ISCSI Ethernet Port Status : "+ethernetPortStatus);
                                                if(ethernetPortStatus != null && (ethernetPortStatus.equalsIgnoreCase("ok") || ethernetPortStatus.equalsIgnoreCase("ready") ))
                                                    SANAvailabilityAPI.getInstance().setAvailable(ethernetPortMOName,true);
                                                else
                                                    SANAvailabilityAPI.getInstance().setAvailable(ethernetPortMOName,false);
                                            }
                                            catch (Exception e)
                                            {
                                                out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while trying to update availability status for the Ethernet Port ="+controllerPortName+". Message = "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            // Write Port wwn to the dataObject
                                            try
                                            {
                                                // The FC info row ties the port's row id to its WWN,
                                                // port name and array name. The last field is the
                                                // fixed "Storage System".
                                                SANDBUtil.addFcInfoRow(controllerDataPortObject, controllerPortId, portWWNName, controllerPortName, arrayName, "Storage System");
                                            }
                                            catch (Exception e)
                                            {
                                                out.warning("[ HPMSAP2000RaidModeller- modelData ] Exception while adding the FCInfo Row. Message = "+e.getMessage());
                                                e.printStackTrace();
                                            }
                                            
                                            // The port's rows are written last. If this throws,
                                            // the MO and availability entries created above remain
                                            // while the rows are missing.
                                            DataAccess.add(controllerDataPortObject);
                                        }
                                        catch (Exception e)
                                        {
                                            // A failure while modelling this port is logged with
                                            // its component. The loop then goes on to the next
                                            // port.
                                            e.printStackTrace();
                                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid controller ISCSI Port: Port Detail "+controllerPortEntry.getValue()+"Message :"+e.getMessage());
                                        }
                                        
                                        // Set the No Of Ports
                                        raidControllerComponent.getPropertyMap().put("noOfPorts", portCount);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // Reached when the iSCSI query or its size call fails. The
                                    // controller's noOfPorts then stays at 0, or at the count
                                    // reached so far.
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid controller ISCSI Port: Message :"+e.getMessage());
                                    e.printStackTrace();            
                                }
                            }
                            catch (Exception e)
                            {
                                // Catches failures in the controller's setup before its ports. The
                                // next controller is still attempted.
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid controller :"+controllerEntry.getValue()+" Message :"+e.getMessage());
                                e.printStackTrace();
                            }
                        }        	        
                        
                        // ########## Storage Pool Starts  ###########
                        
                        // Configured Capacity from the Pool 
                        try
                        {
                            // Pools are looked up under the array path. Each pool's CIM path then
                            // serves as the parent path for its volumes.
                            Map<CIMObjectPath, ComponentModel> poolComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME, components.getKey(), "CIM_ConcreteComponent", "RaidSMISPool", "CIM_StoragePool", "GroupComponent", "PartComponent");
                            
                            // The vendor class is tried when the association query returns null or
                            // an empty map.
                            if(poolComponents == null || (poolComponents != null && poolComponents.size() == 0) )
                            {	
                                out.info("[HPMSAP2000RaidModeller.modelData] Raid Primordial Pool is null : fetching in vendor specific way : HP_ConcretePool");
                                poolComponents = collector.getComponentListAndPath(HPMSAP2000DataCollectorConstants.STORAGE_POOL_PROPERTY_NAME, components.getKey(), "HP_ConcretePool", "RaidSMISPool", null, null, null);
                            }
                            
                            // A null result from both pool lookups throws here. The pool block's catch
                            // then skips every pool, every volume, and the capacity totals.
                            out.info("[HPMSAP2000RaidModeller.modelData] Raid Primordial Pool List Size:"+poolComponents.size());
                            
                            // Per-array running sums in GB, reset for each array. They become the
                            // array's used, free and configured capacity after the pool loop.
                            Double raidUsedSpace = new Double(0.0);
                            Double raidTotalSpace = new Double(0.0);
                            Double raidFreeSpace = new Double(0.0);
                            
                            for(Entry<CIMObjectPath, ComponentModel> poolComponentEntry : poolComponents.entrySet())
                            {
                                try
                                {
                                    // A cast failure skips the pool's space fields and list entry,
                                    // but the volume block below still runs for that pool entry.
                                    ManagedObjectComponent component = (ManagedObjectComponent)poolComponentEntry.getValue();		
                                    
                                    // Pools carry the array's row id as deviceId.
                                    component.getPropertyMap().put("deviceId", raidId);
                                    
                                    {
                                        try
                                        {
                                            // Both counts are read as strings. A non-string value
                                            // throws ClassCastException, and the pool gets no
                                            // space fields.
                                            String totalBlocks =  (String)component.getPropertyMap().get("TotalManagedSpace");
                                            String remainingBlocks =  (String)component.getPropertyMap().get("RemainingManagedSpace");
                                            
                                            // Block size "1" means the managed-space counts are
                                            // treated as byte counts and converted to GB directly.
                                            Double totalSpace = SMICommonUtil.convertBytesIntoGB(totalBlocks, "1");
                                            Double remainingSpace = SMICommonUtil.convertBytesIntoGB(remainingBlocks,"1");
                                            
                                            // Used space is converted from the raw difference of
                                            // the two counts. For example, TotalManagedSpace
                                            // "1000" and RemainingManagedSpace "400" give the
                                            // conversion of "600". Block size "1" passes the
                                            // counts through as bytes. A null or non-numeric count
                                            // throws before the running sums, so that pool adds nothing to the
                                            // array totals. The pool is still added to raidComponents,
                                            // without space fields.
                                            double usedSpace = SMICommonUtil.convertBytesIntoGB(((Long.parseLong(totalBlocks))-(Long.parseLong(remainingBlocks)))+"", "1");
                                            
                                            // The sums are updated only after all three
                                            // conversions succeed, so a pool either adds all three
                                            // values or none.
                                            raidUsedSpace = usedSpace +raidUsedSpace;
                                            raidFreeSpace = remainingSpace+raidFreeSpace;
                                            raidTotalSpace = totalSpace+raidTotalSpace;
                                            
                                            // Pool space is stored as plain number strings, and
                                            // the unit goes in storageUnits.
                                            component.getPropertyMap().put("totalSpace", (totalSpace+""));
                                            component.getPropertyMap().put("usedSpace", (usedSpace+""));
                                            component.getPropertyMap().put("remainingSpace", (remainingSpace+""));
                                            component.getPropertyMap().put("storageUnits", "GB");
                                            
                                            out.info("HPMSAP2000SMIRaidDataCollector.getStoragePool] total Blocks:"+totalBlocks+" ||Total Space :"+totalSpace+" || Remaining blocks :"+remainingBlocks+" || remaining Space :"+remainingSpace+" || Used Space :"+usedSpace); 
                                            
                                        }
                                        catch (Exception e)
                                        {
                                            out.warning("HPMSAP2000SMIRaidDataCollector.getStoragePool] Exception while converting the Blocks to GB In storage Pool");
                                            e.printStackTrace();
                                        }
                                        
                                        out.info("[HPMSAP2000RaidModeller.modelData] Raid Pool:"+component);
                                        // The pool is listed whether or not its space conversion
                                        // succeeded.
                                        raidComponents.add(component);
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Pool : Pool Detail "+poolComponentEntry.getValue()+"Message :"+e.getMessage());
                                }
                                
                                try
                                {
                                    List<ComponentModel> volumes = null;
                                    // Volumes are listed per pool, using the pool's CIM path as
                                    // parent, so a volume is reached only through the pool it is
                                    // allocated from.
                                    volumes = collector.getComponentList(HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME, poolComponentEntry.getKey(), "CIM_StorageVolume", "HPMSAP2000Volume", "CIM_AllocatedFromStoragePool", "Antecedent", "Dependent");
                                    
                                    // The vendor class is tried when the association query returns
                                    // nothing, still scoped to this pool's path.
                                    if(volumes == null || (volumes != null && volumes.size() == 0))
                                    {
                                        out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume Trying with vendor specific class");
                                        volumes = collector.getComponentList(HPMSAP2000DataCollectorConstants.VOLUME_PROPERTY_NAME, poolComponentEntry.getKey(), "HP_Volume", "HPMSAP2000Volume", null, null, null);
                                    }
                                    
                                    // A null list from both queries throws here. This pool's
                                    // volumes are skipped, and the pool loop goes on.
                                    out.info("[HPMSAP2000RaidModeller.modelData] Raid Volume List Size:"+volumes.size());
                                    
                                    for(int i = 0; i < volumes.size(); i++)
                                    {
                                        try
                                        {
                                            // Volumes carry the array's raidId as deviceId, not
                                            // the pool's id.
                                            ComponentProperty component = (ComponentProperty)volumes.get(i);
                                            component.getPropertyMap().put("deviceId", raidId);
                                            out.info("[HPMSAP2000RaidModeller.modelData] Raid Volume Added to the List :"+component);
                                            
                                            try
                                            {
                                                // Volume sizes use the volume's own BlockSize with
                                                // its block counts, unlike pools, which use "1".
                                                String totalBlocks =  (String)component.getPropertyMap().get("NumberOfBlocks");
                                                String blockSize =  (String)component.getPropertyMap().get("BlockSize");
                                                String consumableBlocks =  (String)component.getPropertyMap().get("ConsumableBlocks");
                                                
                                                // NumberOfBlocks gives totalSpace and
                                                // ConsumableBlocks gives usableSpace. Both are
                                                // stored without a unit suffix.
                                                Double totalSpace = SMICommonUtil.convertBytesIntoGB(totalBlocks, blockSize);
                                                Double consumableSpace = SMICommonUtil.convertBytesIntoGB(consumableBlocks,blockSize);
                                                
                                                out.info("[HPMSAP2000RaidModeller.modelData] Total Volume Space:"+totalSpace);
                                                out.info("[HPMSAP2000RaidModeller.modelData] Usable Volume Space:"+consumableSpace);
                                                
                                                component.getPropertyMap().put("totalSpace", (totalSpace+""));
                                                component.getPropertyMap().put("usableSpace", (consumableSpace+""));
                                                
                                                component.getPropertyMap().put("storageUnits", "GB");
                                            }
                                            catch (Exception e)
                                            {
                                                out.warning("HPMSAP2000SMIRaidDataCollector.getStoragePool] Exception while converting the Blocks to GB In storage Pool");
                                                e.printStackTrace();
                                            }
                                            
                                            // The volume is listed even if its size conversion
                                            // failed, just without size fields.
                                            raidComponents.add(component);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume : volume Detail "+volumes.get(i)+"Message :"+e.getMessage());
                                        }
                                    }
                                }
                                catch (Exception e)
                                {
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume: Message :"+e.getMessage());
                                    e.printStackTrace();            
                                }
                                
                                // Logged once per pool entry, including pools whose volume lookup
                                // failed.
                                out.info("[HPMSAP2000RaidModeller - modelData] Completed Modelling storage volume :");
                            }
                            
                            // UsedCapacity, configCapacity, freeCapacity is written to the DB
                            raidComponent.getPropertyMap().put("usedCapacity", SMICommonUtil.convertCapacityInGBToTB(raidUsedSpace));
                            // These three puts run only if the whole pool block succeeds. A failed
                            // pool lookup leaves the array without usedCapacity, freeCapacity and
                            // configCapacity.
                            raidComponent.getPropertyMap().put("freeCapacity", SMICommonUtil.convertCapacityInGBToTB(raidFreeSpace));
                            // configCapacity is the sum of every pool's TotalManagedSpace in GB,
                            // converted to TB.
                            raidComponent.getPropertyMap().put("configCapacity", SMICommonUtil.convertCapacityInGBToTB(raidTotalSpace));
                            
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Pool: Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        // ########## Storage Pool Ends  ###########       
                        
                        // ############ HP Physical Disk Drive Starts ################
                        
                        try
                        {
                            List<ComponentModel> disks = null;
                            // Disks are looked up under the array path with the same two-step
                            // query pattern as the other parts.
                            disks = collector.getComponentList(HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME, components.getKey(), "CIM_StorageExtent", "HPMSAP2000DiskDrive", "CIM_MediaPresent", "Antecedent", "Dependent");
                            
                            // The vendor HP_DiskExtent class is tried when the association query
                            // returns null or nothing.
                            if(disks == null || (disks != null && disks.size() == 0))
                            {
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Disk Trying with vendor specific class : HP_DiskExtent");
                                disks = collector.getComponentList(HPMSAP2000DataCollectorConstants.DISK_PROPERTY_NAME, components.getKey(), "HP_DiskExtent", "HPMSAP2000DiskDrive", null, null, null);
                            }
                            
                            // A null disk list throws here. The disk catch then skips every disk,
                            // and systemCapacity stays "0 TB".
                            out.info("[HPMSAP2000RaidModeller.modelData] Raid Disk List Size:"+disks.size());
                            // Sums each disk's totalSpace in GB for the array's systemCapacity.
                            double raidDiskSpace = 0.0;
                            
                            for(int i=0; i < disks.size(); i++)
                            {
                                try
                                {
                                    // Disks carry the array's raidId as deviceId, and the same id
                                    // is their PARENT_ID below.
                                    ComponentProperty component = (ComponentProperty)disks.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);
                                    
                                    try
                                    {
                                        String totalBlocks =  (String)component.getPropertyMap().get("NumberOfBlocks");
                                        String blockSize =  (String)component.getPropertyMap().get("BlockSize");
                                        String consumableBlocks =  (String)component.getPropertyMap().get("ConsumableBlocks");
                                        
                                        // The disk is added to raidDiskSpace as soon as its
                                        // totalSpace converts, even if the disk row that follows
                                        // fails.
                                        Double totalSpace = SMICommonUtil.convertBytesIntoGB(totalBlocks, blockSize);
                                        Double consumableSpace = SMICommonUtil.convertBytesIntoGB(consumableBlocks,blockSize);
                                        raidDiskSpace += totalSpace;
                                        
                                        out.info("[HPMSAP2000RaidModeller.modelData] Total Volume Space:"+totalSpace);
                                        out.info("[HPMSAP2000RaidModeller.modelData] Usable Volume Space:"+consumableSpace);
                                        
                                        // Disk sizes carry a " GB" suffix in the string, unlike
                                        // pools and volumes, which store bare numbers.
                                        component.getPropertyMap().put("totalSpace", (totalSpace+" GB"));
                                        component.getPropertyMap().put("usableSpace", (consumableSpace+" GB"));
                                        
                                        component.getPropertyMap().put("storageUnits", "GB");
                                        // Each disk gets its own DataObject, written as soon as
                                        // its properties are built.
                                        DataObject ddDataObj=DataAccess.constructDataObject();
                                       
                                        String diskName = (String)component.getPropertyMap().get("ElementName");
                                        String diskStatus = (String)component.getPropertyMap().get("OperationalStatus");
                                        Properties diskMOProps = new Properties();
                                        // The MO name joins the array's numeric id and the disk's
                                        // ElementName. For example, id 42 and "disk_01" give
                                        // "DISK_42_disk_01", so the same disk name under different
                                        // arrays stays distinct.
                                        String diskMOName = "DISK_"+raidIdInLong+"_"+diskName;
                                        out.info("[ HPMSAP2000RaidModeller - modelData ] Disk MO Name = "+diskMOName);
                                        // The disk MO is placed under the array by its topology
                                        // name, not by the id.
                                        diskMOProps.put("MO_PARENT_NAME",arrayName);
                                        diskMOProps.put("MO_NAME",diskMOName);
                                        diskMOProps.put("MO_DISPLAY_NAME",diskName);
                                        diskMOProps.put("MO_TYPE","DISK");
                                        diskMOProps.put("MO_IS_CONTAINER","false");
                                        diskMOProps.put("MO_MODEL_ID",modelId);
                                        diskMOProps.put("PARENT_ID",raidId);
                                        // RAW_CAPACITY is set from the consumable space and
                                        // CONFIGURED_CAPACITY from the total space.
                                        diskMOProps.put("RAW_CAPACITY", consumableSpace);
                                        diskMOProps.put("CONFIGURED_CAPACITY", totalSpace);
                                        // Properties rejects null values, so a missing
                                        // OperationalStatus, ElementName or space value throws
                                        // NullPointerException before addDiskDrive. The disk then
                                        // gets no row but is still listed below.
                                        diskMOProps.put("ONLINE_STATE", diskStatus);
                                        out.info("HPMSAP2000Modeller - modelData] Disk Properties :"+diskMOProps);
                                        // The disk row data is built into ddDataObj with the
                                        // array's id and the model id.
                                        SANDiskUtil.addDiskDrive(ddDataObj, modelId, raidId, diskMOProps);
                                        try
                                        {
                                            // A failed write is logged here and the disk is still
                                            // listed. The space it added to raidDiskSpace stays
                                            // counted.
                                            DataAccess.add(ddDataObj);
                                        }
                                        catch (Exception ex)
                                        {
                                            out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while adding disk data into DB. Message = "+ex.getMessage());
                                            ex.printStackTrace();
                                        }

                                    }
                                    catch (Exception e)
                                    {
                                        out.warning("HPMSAP2000SMIRaidDataCollector.getStoragePool] Exception while converting the Blocks to GB In storage Pool");
                                        e.printStackTrace();
                                    }
                                    
                                    out.info("[HPMSAP2000RaidModeller.modelData] Raid Disk:"+disks.get(i));
                                    
                                    
                                    
                                    // Reached whether or not the size conversion and disk row
                                    // succeeded, so each disk that survives the cast is listed.
                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Disk : Disk Detail "+disks.get(i)+"Message :"+e.getMessage());
                                }
                            }
                            // Replaces the "0 TB" placeholder with the summed disk space converted
                            // to TB plus a " TB" suffix. It runs only if the disk lookup and loop
                            // completed.
                            raidComponent.getPropertyMap().put("systemCapacity", SMICommonUtil.convertCapacityInGBToTB(raidDiskSpace)+" TB");
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume: Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        // ############ HP Physical Disk Drive Ends ################
                        
                        // ######## Array Components Starts #########
                        
                        out.info("[HPMSAP2000RaidModeller.modelData]  Number of components added to the list Before PSU:"+raidComponents.size());
                        
                        // Array Power Supply Information
                        try
                        {
                            List<ComponentModel> powerSupplyComponents = null;
                            // Power supplies use the same two-step lookup under the array path.
                            // They are only listed, with no MO or row of their own.
                            powerSupplyComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME, components.getKey(), "CIM_PowerSupply", "HPMSAP2000PowerSupply", "CIM_SystemDevice", "GroupComponent", "PartComponent");
                            
                            if(powerSupplyComponents == null || (powerSupplyComponents != null && powerSupplyComponents.size() == 0))
                            {
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid PowerSupply Trying with vendor specific class : HP_PSU");
                                powerSupplyComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_PROPERTY_NAME, components.getKey(), "HP_PSU", "HPMSAP2000PowerSupply", null, null, null);
                            }
                            
                            out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply Size:"+powerSupplyComponents.size());
                            // Each power supply gets the array's raidId as deviceId.
                            for(int i=0; i < powerSupplyComponents.size();i++)
                            {
                                try
                                {
                                    ComponentProperty component = (ComponentProperty)powerSupplyComponents.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);
    
                                    out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply:"+component);
    
                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Array Power Supply  : PSU Detail "+powerSupplyComponents.get(i)+"Message :"+e.getMessage());
                                }        		   
                            }
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume: Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        out.info("[HPMSAP2000RaidModeller.modelData]  Number of components added to the list After PSU:"+raidComponents.size());
                        
                        // Array Power Supply Slot Informaton
                        try
                        {
                            // Power supply slots have only the vendor query, with no association
                            // attempt. A null result throws at the size log line below, and every
                            // slot is skipped.
                            List<ComponentModel> powerSupplySlotComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_SLOT_PROPERTY_NAME, components.getKey(), "HP_PSUSlot", "HPMSAP2000PowerSupplySlot", null, null, null);
                            out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply Slot Size:"+powerSupplySlotComponents.size());
                            // Each slot is tagged with the array's deviceId and added to the list.
                            for(int i=0; i < powerSupplySlotComponents.size(); i++)
                            {
                                try
                                {
                                    ComponentProperty component = (ComponentProperty)powerSupplySlotComponents.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);

                                    out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply Slot:"+component);

                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Array Power Supply Slot  : PSU Detail "+powerSupplySlotComponents.get(i)+"Message :"+e.getMessage());
                                }        		   
                            }             	 
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid Volume: Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        out.info("[HPMSAP2000RaidModeller.modelData]  Number of components added to the list After PSU Slot :"+raidComponents.size());
                        
                        // Array Power Supply Fan Informaton
                        try
                        {
                            List<ComponentModel> powerSupplyFanComponents = null;
                            // Fans use the association query first and the vendor fan class when
                            // that finds nothing.
                            powerSupplyFanComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_FAN_PROPERTY_NAME, components.getKey(), "CIM_Fan", "HPMSAP2000PowerSupplyFan", "CIM_SystemDevice", "GroupComponent", "PartComponent");
                            
                            if(powerSupplyFanComponents == null || (powerSupplyFanComponents != null && powerSupplyFanComponents.size() == 0))
                            {
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid PowerSupply Fan Trying with vendor specific class : HP_PSUFan");
                                powerSupplyFanComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.PSU_FAN_PROPERTY_NAME, components.getKey(), "HP_PSUFan", "HPMSAP2000PowerSupplyFan", null, null, null);
                            }
                            
                            out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply Fan Size:"+powerSupplyFanComponents.size());
                            // Each fan is tagged with the array's raidId and listed.
                            for(int i=0; i < powerSupplyFanComponents.size(); i++)
                            {
                                try
                                {
                                    ComponentProperty component = (ComponentProperty)powerSupplyFanComponents.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);

                                    out.info("[HPMSAP2000RaidModeller.modelData] Array Power Supply Fan:"+powerSupplyFanComponents);

                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Array Power Supply Fan  : PSU Fan Detail "+powerSupplyFanComponents.get(i)+"Message :"+e.getMessage());
                                }        		   
                            }        	 
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Power Supply : Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        out.info("[HPMSAP2000RaidModeller.modelData]  Number of components added to the list After PSU Fan: "+raidComponents.size());
                        
                        // System Chassis Information
                        try
                        {
                            List<ComponentModel> chassisComponents = null;
                            // Chassis entries use the CIM_Component association first, then the
                            // vendor chassis class.
                            chassisComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.CHASSIS_PROPERTY_NAME, components.getKey(), "CIM_Chassis", "HPMSAP2000SystemChassis", "CIM_Component", "GroupComponent","PartComponent");
                            
                            if(chassisComponents == null || (chassisComponents != null && chassisComponents.size() == 0))
                            {
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid PowerSupply Fan Trying with vendor specific class : HP_PSUFan");
                                chassisComponents = collector.getComponentList(HPMSAP2000DataCollectorConstants.CHASSIS_PROPERTY_NAME, components.getKey(), "HP_TopComputerSystemChassis", "HPMSAP2000SystemChassis", null, null, null);
                            }
                            
                            out.info("[HPMSAP2000RaidModeller.modelData] Array System Chassis Size:"+chassisComponents.size());    
                            // Each chassis entry is tagged with the array's raidId and listed.
                            for(int i=0; i < chassisComponents.size(); i++)
                            {
                                try
                                {
                                    ComponentProperty component = (ComponentProperty)chassisComponents.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);

                                    out.info("[HPMSAP2000RaidModeller.modelData] Array System Chassis Fan:"+component);

                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Array System Chassis Fan  : PSU Fan Detail "+chassisComponents.get(i)+"Message :"+e.getMessage());
                                }        		   
                            }        	 
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the System Chassis : Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        // System Controller Temperature 
                        try
                        {
                            List<ComponentModel> tempSensorArr = null;
                            // Temperature sensors use the CIM_PackageDependency association first,
                            // then the vendor overall-sensor class.
                            tempSensorArr = collector.getComponentList(HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME, components.getKey(), "CIM_Sensor", "HPMSAP2000TemperatureSensors", "CIM_PackageDependency", "Antecedent", "Dependent");
                            
                            if(tempSensorArr == null || (tempSensorArr != null && tempSensorArr.size() == 0))
                            {
                                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the raid PowerSupply Fan Trying with vendor specific class : HP_PSUFan");
                                tempSensorArr = collector.getComponentList(HPMSAP2000DataCollectorConstants.TEMP_SENSOR_PROPERTY_NAME, components.getKey(), "HP_OverallTempSensor", "HPMSAP2000TemperatureSensors", null, null, null);
                            }
                            
                            out.info("[HPMSAP2000RaidModeller.modelData] Array System Temperature Array Size:"+tempSensorArr.size());   
                            for(int i=0; i < tempSensorArr.size(); i++)
                            {
                                try
                                {
                                    ComponentProperty component = (ComponentProperty)tempSensorArr.get(i);
                                    component.getPropertyMap().put("deviceId", raidId);
                                    // A sensor is listed only if its Description parses. A null
                                    // Description, a missing colon, a missing units token or a
                                    // non-integer value throws, and that sensor alone is skipped.
                                    String sensorDescription = (String)component.getPropertyMap().get("Description");
                                    Integer temperature = 0;
                                    String temperatureUnits = "";
                                   
                                    // Description is expected as "<label>: <value> <units>"
                                    String[] sensorDescArr = sensorDescription.split(":");
                                    // Only the segment after the first colon is used. For "Temp:
                                    // 25 C" it is " 25 C", which trims to "25 C" and splits on
                                    // whitespace into "25" and "C".
                                    String tempValue = sensorDescArr[1];
                                    // The second token becomes the units. In the example that is
                                    // "C", and a value with no units token throws here.
                                    temperatureUnits = tempValue.trim().split("\\s")[1];
                                    tempValue = tempValue.trim().split("\\s")[0].trim();
                                    // The first token must be an integer. For example, "25" gives
                                    // 25, while "25.5" throws NumberFormatException and the sensor
                                    // is skipped.
                                    temperature = Integer.valueOf(tempValue);
                                    
                                    // The parsed integer and units are stored as new properties
                                    // next to the raw Description.
                                    component.getPropertyMap().put("temperature", temperature);
                                    component.getPropertyMap().put("units", temperatureUnits);

                                    out.info("[HPMSAP2000RaidModeller.modelData] Array temperature Sensor Information:"+component);

                                    raidComponents.add(component);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling theSystem Controller Temperature "+tempSensorArr.get(i)+"Message :"+e.getMessage());
                                }        		   
                            }        	 
                        }
                        catch (Exception e)
                        {
                            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while Modelling System Controller Temperature sensor : Message :"+e.getMessage());
                            e.printStackTrace();            
                        }
                        
                        // ######## Array Components Ends ###########
                        
                        // Add the components collected to the List 
                        addComponents(raidComponents);
                    }
                    catch (Exception e)
                    {
                        // Any failure not caught inside the array's steps ends here: the rest of
                        // this array is skipped, including addComponents, and the loop goes on to
                        // the next array.
                        out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling the Raid  : Message :"+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Add the stats meta-data
                for(String addedArrayName : addedArrayNames)
                {
                    // The device id is looked up again by MO name rather than taken from raidId.
                    // It must therefore match the row written under the array's display name.
                    Long deviceId = SANDBUtil.getDeviceIdFromMOName(addedArrayName);
                    // A new helper is made for each array, with the call's modelId and the fixed
                    // stats name shown.
                    StatisticsPollUtil statisticsUtil = new StatisticsPollUtil(modelId,"HP_MSA_P2000_Stats");
                    // An exception here leaves the stats loop, so the remaining arrays get no
                    // stats metadata. The method still returns true.
                    statisticsUtil.insertStatsMetaData(addedArrayName, deviceId);
                }
            }
            catch (Throwable e)
            {
                // This catch covers the array loop and the stats loop, including Errors, because
                // it catches Throwable. The method still falls through to return true.
                out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling HPMSAp2000");
                e.printStackTrace();
            }

            // True means setup completed. It does not mean any array was modelled or written.
            return true;
        }
        catch (Throwable e)
        {
            // Reached only when the setup before the inner try fails, such as the metadata load,
            // the collector constructor or the top-level system query.
            e.printStackTrace();
            out.warning("[HPMSAP2000RaidModeller - modelData] Exception while modelling HPMSAp2000");
            // False is returned only from this outer catch.
            return false;
        }
    }
    
    /**
     * function - addComponents
     *            Adds the components to the DB using the device metadata
     * 
     * @param components 
     */
    private void addComponents(List<ComponentModel> components)
    {
        // Inserts one array's component list in a single call. The list can mix
        // ManagedObjectComponent and ComponentProperty entries.
        try
        {
            // The whole list is logged before the insert, including the array, its controllers,
            // ports, pools, volumes, disks and enclosure parts.
            out.info("[HPMSAP2000RaidModeller- addComponent ] Component to add :"+components);
            // With null metadata the insert is skipped without a log entry, so the array's
            // components are not stored even though its rows and MOs exist.
            if(deviceMetadata != null)
                daoUtil.insertRecord(components, deviceMetadata);
        }
        catch(Exception e)
        {
            // A failed insert only prints a stack trace and returns normally, so the caller goes
            // on as though the insert succeeded.
            e.printStackTrace();
        }
    }
}
