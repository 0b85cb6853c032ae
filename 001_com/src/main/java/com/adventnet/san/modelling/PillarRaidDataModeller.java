/*
 * Models a Pillar Axiom array into three stores: the topology database, the SAN tables and the
 * component store. modelData wraps modelPillar and turns any exception that escapes it into a
 * false result. For each RAID entry the collector returns, modelPillar adds a topology object for
 * the array and persists the array's rows to obtain its device id. It then walks the slammers and
 * their parts, the bricks, pilots, disks, ports, LUNs, volume groups and hosts, tags each
 * component with that id and queues it in one shared list. The list is inserted through XMLDaoUtil
 * against the device metadata loaded at the start, and statistics metadata is registered last.
 * getErrorMessage reports the license message that is set when a disk cannot be added.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.components.ComponentModel;
import com.adventnet.san.components.ManagedObjectComponent;
import com.adventnet.san.datacollector.PillarRaidDataCollector;
import com.adventnet.san.generic.mo.ManagedObjectService;
import com.adventnet.san.license.LicenseException;
import com.adventnet.san.metadata.device.Model;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.MetaDataXMLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.XMLDaoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is responsible for modelling the Pillar Axiom RAID device.
 * It implements the SANDeviceModeller interface.
 */
public class PillarRaidDataModeller implements SANDeviceModeller {

    /**
     * Empty until a LicenseException from adding a disk sets it to the license-limit message key.
     * Nothing in this class clears it, so the value stays for later calls on the same instance and
     * is read through getErrorMessage.
     */
    private String errorMessage = "";
    
    /**
     * Shared by every instance. Each step logs its progress here, and every caught exception is
     * logged at warning level and printed rather than rethrown.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling.PillarRaidDataModeller");
    
    /**
     * Creates the SNMP managed objects for the array and for each slammer from their component,
     * topoApi and the discovery properties.
     */
    private ManagedObjectService moService = new ManagedObjectService();
    /**
     * Loaded at the start of modelPillar and read by addComponents, so modelPillar must run first.
     * While it is null, addComponents inserts nothing.
     */
    Model deviceMetaData = null;
    /**
     * Writes the whole gathered component list against deviceMetaData in a single insertRecord
     * call made from addComponents.
     */
    XMLDaoUtil daoUtil = new XMLDaoUtil();
    
    /**
     * Returns true only when modelPillar completes without an exception escaping it. Anything
     * thrown out of modelPillar, such as a missing or non-numeric pollInterval, is logged here and
     * yields false. A false result from the disk license check also passes through unchanged, and
     * getErrorMessage then holds the reason.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[ PillarRaidDataModeller - modelData ] Inside modelData... MO Props = "+moProps+". TOPO API = "+topoApi);
        
        // Starts false so that an exception from modelPillar leaves the failure result in place.
        boolean modelled = false;
        String type = moProps.getProperty("type");
        
        try {
            modelled = modelPillar(moProps, topoApi);
        } catch(Exception e) {
            out.warning("[ PillarRaidDataModeller - modelData ] Exception while modelling Pillar Axiom. Message = "+e.getMessage());
            e.printStackTrace();
        }
        
        out.info("[ PillarRaidDataModeller - modelData ] Is device modelled? "+modelled);
        return modelled;
    }
    
    /**
     * Runs a fixed order of steps per RAID entry: the topology object, the persisted array rows,
     * slammers whose rows are persisted one by one, then their parts, the disks, the ports, the
     * logical objects and one final component insert. Later steps depend on earlier ones: disk
     * names need raidIdInLong, and the port loops look up slammer device ids by name in the
     * database. Returns false only on a disk license failure. Most other failures are logged and
     * skipped.
     */
    private boolean modelPillar(Properties moProps, TopoAPI topoApi) throws Exception {
        // Stamped on the array and on every slammer, written as the same literal into each disk's
        // properties, and passed to loadDeviceMetadata and StatisticsPollUtil.
        String modelId = "56";
        out.info("[ PillarRaidDataModeller - modelPillar ] Model ID = "+modelId);

        // If this yields null, modelling still goes ahead in full, but addComponents later skips
        // the component insert.
        deviceMetaData = MetaDataXMLUtil.loadDeviceMetadata(modelId);
        out.info("[ PillarRaidDataModeller - modelPillar ] Device Meta Data = "+deviceMetaData);
        
        // One collector built from the discovery properties serves every fetch call below. The
        // values of each returned map are cast to ManagedObjectComponent, so a value of any other
        // ComponentModel type throws ClassCastException out to modelData.
        PillarRaidDataCollector collector = new PillarRaidDataCollector(moProps);
        
        // Read once from the discovery properties. It is reused as the topology name of the array,
        // as the prefix of every slammer and port name, and as the parent key for the brick ports.
        String arrayMOName = moProps.getProperty("name");
        
        // Everything up to the end of the following loop runs once per entry in this map. An empty
        // map skips all modelling, and the method still returns true.
        Map<String, ComponentModel> raidMap = collector.fetchRaid();
        out.info("[PillarRaidDataModeller - modelPillar ] Raid Map = "+raidMap);
        
        // Declared outside the loop, so with more than one RAID entry it keeps collecting across
        // entries. Each entry's addComponents call receives everything gathered so far. No
        // component in it is written until that call, so later changes to an object already in the
        // list, such as NO_OF_DRIVES, are still written.
        List<ComponentModel> raidComponents = new ArrayList<ComponentModel>();
        
        // Each pass handles one array: its topology object, its rows, its availability, and then
        // all of the collector's walks, which are fetched again inside this pass.
        for(Map.Entry<String, ComponentModel> components : raidMap.entrySet()) {
            ManagedObjectComponent raidComponent = (ManagedObjectComponent) components.getValue();
            raidComponent.setModelId(modelId);
            raidComponent.setType("RAID");
            // The array component is the top of the hierarchy: it has no parent, status polling is
            // on and it is marked as a container. Slammers below switch polling off and point to
            // the array as their parent.
            raidComponent.setParentMOName(null);
            raidComponent.setStatusPollEnabled(true);
            raidComponent.setContainer(true);
            
            // One timestamp per array, used for the initial availability entries of the array and
            // of all its slammers. Ports take their own timestamps later, at the moment each is
            // added.
            long raidDiscoveredTime = System.currentTimeMillis();
            out.info("[ PillarRaidDataModeller - modelPillar ] RAID Discovered Time = "+raidDiscoveredTime);
            // raidId holds the object returned for the array's SanManagedObject row. raidIdInLong
            // is filled from it only after that row is added, and stays null if the conversion
            // fails.
            Object raidId = null;
            Long raidIdInLong = null;
            
            // The serial number becomes the display name of both the array's topology object and
            // its component, and it is the prefix of every port display name.
            String arrayName = (String) raidComponent.getPropertyMap().get("SERIAL_NUMBER");
            out.info("[ PillarRaidDataModeller - modelPillar ] Array Name = "+arrayName);
            
            String arrayDisplayName = (String) raidComponent.getPropertyMap().get("ARRAY_NAME");
            out.info("[ PillarRaidDataModeller - modelPillar ] Array Display Name = "+arrayDisplayName);
            
            // Check whether an array exists with the same name
            try {
                // Checks the name taken from the discovery properties. When an object with that
                // name already exists, the whole entry is skipped, including its slammers, disks
                // and ports. If the check itself throws, modelling goes on as though the name were
                // free.
                if( topoApi.isManagedObjectPresent(arrayMOName) ) {
                    out.warning("[ PillarRaidDataModeller - modelData ] An Array with this name - "+arrayMOName+" already discovered :: Proceeding to the next array");
                    continue;
                }
                out.info("[ PillarRaidDataModeller - modelData ] About to model Array - "+arrayMOName);
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while checking whether the array is already added or not. Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // Topology object for the array. It and the array component share arrayMOName, and the
            // slammer parent names, availability entries and port parent keys all rely on that
            // name.
            ManagedObject mObj = new ManagedObject();
            mObj.setName(arrayMOName);
            mObj.setDisplayName(arrayName);
            mObj.setType("RAID");
            mObj.setIsContainer(true);
            mObj.setTester("usertest");
            
            // A uClass given in the discovery properties overrides the Pillar status poller class,
            // which is used otherwise.
            String uClassValue = moProps.getProperty("uClass", "com.adventnet.san.statuspoll.PillarRaidStatusPoller");
            mObj.setUClass(uClassValue);

            mObj.setUserProperty("modelId", modelId);
            mObj.setUserProperty("ipAddress", moProps.getProperty("ipAddress"));
            mObj.setUserProperty("snmpport", moProps.getProperty("snmpport"));
            mObj.setUserProperty("community", moProps.getProperty("community"));
            mObj.setUserProperty("timeout", moProps.getProperty("timeout"));
            
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric value, for
            // example null or "5m", while "300" gives 300. The call sits outside any local try, so
            // modelPillar exits and modelData returns false before anything for this entry is
            // added.
            int pollInterval = Integer.parseInt(moProps.getProperty("pollInterval"));
            mObj.setPollInterval(pollInterval);
            mObj.setStatusPollEnabled(true);
            
            Properties raidProps = mObj.getProperties();
            out.info("[ PillarRaidDataModeller - modelData ] RAID MO Properties = "+raidProps);
            
            mObj.setProperties(raidProps);
            
            try {
                // A failure here is only logged. The SNMP object, the database rows and the
                // availability entries are still created for the array afterwards.
                topoApi.addObject(mObj);
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding the ManagedObject. Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // Set the DISPLAY NAME and the name for the RAID Component
            raidComponent.setName(arrayMOName);
            raidComponent.setDisplayName(arrayName);
            
            // Collects the array's SanManagedObject, product, tech support and raid rows, so that
            // all four reach the database together in the single add that follows the raid row.
            DataObject dataObject = DataAccess.constructDataObject();
            try {
                // A failure is logged and modelling carries on, so the database rows, availability
                // entries and components below are created even without the SNMP managed object.
                moService.createSNMPManagedObject(raidComponent, topoApi, moProps);
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while creating SNMP Managed Object for Raid Component = "+raidComponent+". MO Props = "+moProps+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // Add the Array first to the SANManagedObject 
            String arrayLocation = "Not Available";
            // The "Not Available" default stays only when the lookup or the String cast throws,
            // for example when LOCATION holds a value of another type. The same rule applies to
            // the model, manufacturer, description and contact lookups below.
            try {
                arrayLocation = (String) raidComponent.getPropertyMap().get("LOCATION");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Array Location from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Array Location = "+arrayLocation);
            
            // The returned object identifies the array in every later row and component: the
            // product, tech support and raid rows here, PILLAR_DEVICE_ID on the array and
            // slammers, and PILLAR_ID on bricks, pilots, disks, ports, LUNs and hosts. The literal
            // string "NULL" is passed as the second argument, as it is for slammers and ports. The
            // call has no local try, so an exception here ends modelPillar.
            raidId = SANDBUtil.addSanManagedObjectRow(dataObject, raidComponent.getName(), "NULL", arrayLocation, System.currentTimeMillis()+"");

            // Populate the Device ID value for the other components
            raidComponent.getPropertyMap().put("PILLAR_DEVICE_ID", raidId);
            // The value stored is the raw returned object rather than raidIdInLong, which cannot
            // be read until the rows are added further down.
            out.info("[ PillarRaidDataModeller - modelData] Raid Information  = "+raidComponent);
            // Added before NO_OF_DRIVES is set. The list holds this same object, so the later put
            // is still seen by addComponents.
            raidComponents.add(raidComponent);
            
            try {
                // Availability is keyed by the component name, which equals arrayMOName. The
                // initial entry is made before setAvailable is called on the same name.
                SANAvailabilityAPI.getInstance().initialEntry(raidComponent.getName(),raidDiscoveredTime);
            }catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding the initial entry for the availability State. Message = "+e.getMessage());
                e.printStackTrace();
            }
            String overallSystemStatus = null;
            String overallHardwareStatus = null;
            try {
                // Both statuses are read inside the try, so a value that is not a String lands in
                // the catch in the same way as a missing one.
                overallSystemStatus = (String) raidComponent.getPropertyMap().get("OVERALL_SYSTEM_STATUS");
                overallHardwareStatus = (String) raidComponent.getPropertyMap().get("OVERALL_HARDWARE_STATUS");
                // Available only when both statuses equal NORMAL ignoring case. For example,
                // "Normal" with "normal" gives true, while "NORMAL" with "DEGRADED" gives false. A
                // missing status makes equalsIgnoreCase throw NullPointerException; the catch logs
                // it and setAvailable is not called.
                if (overallSystemStatus.equalsIgnoreCase("NORMAL") && overallHardwareStatus.equalsIgnoreCase("NORMAL")) {
                    SANAvailabilityAPI.getInstance().setAvailable(raidComponent.getName(),true);
                } else {
                    SANAvailabilityAPI.getInstance().setAvailable(raidComponent.getName(), false);
                }
            }catch (Exception e)  {
                out.warning("[ HPMSAP2000RaidModeller - modelData ] Exception while updating the Availability Status for the Raid = "+raidComponent.getName()+
                        " based on the Overall System Status = "+overallSystemStatus+", Overall Hardware Status = "+overallHardwareStatus+" . Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // Add an entry in the SANProductInfo Table
            
            // Add the Array Model/Type and the Manufacturer
            
            String arrayModel = "Not Available";
            try {
                arrayModel = (String) raidComponent.getPropertyMap().get("MODEL");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Array Model from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Array Model = "+arrayModel);
            
            String arrayManufacturer = "Not Available";
            try {
                arrayManufacturer = (String) raidComponent.getPropertyMap().get("MANUFACTURER");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Array Manufacturer from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Array Manufacturer = "+arrayManufacturer);
            
            String arrayDescription = "Not Available";
            try {
                arrayDescription = (String) raidComponent.getPropertyMap().get("DESCRIPTION");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Array Description from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Array Description = "+arrayDescription);
            
            // raidId links this product row to the array. The component name goes in the last
            // slot, the slot where each slammer passes its serial number.
            SANDBUtil.addProductInfoRow(dataObject, raidId, 
                    "Not Available", arrayModel, arrayManufacturer, "Not Available", arrayDescription, raidComponent.getName());
            
            // Add an entry in the SANTechSupport Table
            String contactName = "Not Available";
            try {
                contactName = (String) raidComponent.getPropertyMap().get("CONTACT_NAME");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Contact Name from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Contact Name = "+contactName);
            
            String contactNo = "Not Available";
            try {
                contactNo = (String) raidComponent.getPropertyMap().get("CONTACT_NUMBER");
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Contact Number from Map. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PillarRaidDataModeller - modelData ] Contact Number = "+contactNo);
            
            // Only the contact name and number come from the device. The other three fields are
            // fixed to "Not Available".
            SANDBUtil.addTechSupportInfoRow(dataObject, raidId, 
                    contactName, "Not Available", contactNo, "Not Available", "Not Available");
            // The raid row is written with fixed values only. The disk total counted later goes
            // into the array component's map as NO_OF_DRIVES, not into this row.
            SANDBUtil.addRaidRow(dataObject, raidId, "Not Available", "Not Available", "0", "0 TB");
            
            // The array's SanManagedObject, product, tech support and Raid rows are persisted here in
            // one add. This happens before any slammer or port work and before raidIdInLong is
            // read from the holder.
            DataAccess.add(dataObject);
            // Getting RaidID value in Long 
            
            try{
             // Expects raidId to be a UniqueValueHolder whose value is a Long. If either cast
             // fails, raidIdInLong stays null, and the disk MO names, the RAID_ID of every port
             // and the statistics setup then receive null.
             raidIdInLong =(Long) ((UniqueValueHolder) raidId).getValue();
            }catch(Exception e){
             out.warning("[ PillarModeller - modelData ]  Exception when getting the long from the raid id. Message = "+e.getMessage());
             e.printStackTrace();
    }

            // Fetch Controllers (Slammers)
            Map<String, ComponentModel> slammerMap = collector.fetchSlammer();
            out.info("[PillarRaidDataModeller - modelPillar ] Slammer Map = "+slammerMap);
            
            // Controller Name is <array MO name>_CTLR_<INSTANCE>, INSTANCE being the Integer from each map value
            
            List<ComponentModel> controllers = new ArrayList<ComponentModel>();
            
            // Slammers are fetched once per array entry. Each one gets its own DataObject, so if
            // one slammer's add fails, the rows of the other slammers are still stored.
            for(Map.Entry<String, ComponentModel> slammerComponents : slammerMap.entrySet()) {
                // This slammer's rows are added at the end of its iteration, before the part walks
                // and well before the port loops query slammer device ids by name.
                DataObject controllerDataObject = DataAccess.constructDataObject();
                Object controllerId = null;
                
                ManagedObjectComponent slammerComponent = (ManagedObjectComponent) slammerComponents.getValue();
                out.info("[ PillarModeller - modelData ] slammerComponent = "+slammerComponent);
                
                slammerComponent.setModelId(modelId);
                slammerComponent.setType("RAIDController");
                // Uses the same "name" property as arrayMOName, so each slammer hangs under the
                // array's topology object. Status polling is off for slammers, and their
                // availability is set only once, here.
                slammerComponent.setParentMOName(moProps.getProperty("name"));
                slammerComponent.setStatusPollEnabled(false);
                slammerComponent.setContainer(true);
                
                // Starts as the array's name so that, if the INSTANCE cast below throws, the
                // slammer falls back to the array's name unchanged.
                String controllerName = arrayMOName;
                try {
                    // Example: arrayMOName "arr1" with INSTANCE 2 gives "arr1_CTLR_2", and the
                    // port loops rebuild this exact string to find the slammer. If INSTANCE is not
                    // an Integer, the cast throws before the assignment, so controllerName stays
                    // "arr1".
                    controllerName += "_CTLR_"+(Integer) slammerComponent.getPropertyMap().get("INSTANCE");
                }catch(Exception e) {
                    out.warning("[ PillarModeller - modelData ] Exception while constructing the Controller Name. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PillarModeller - modelData ] Slammer MO Name = "+controllerName);
                // The MO name is the fallback display name. It is kept only if the cast of NAME
                // below throws.
                String controllerDisplayName = controllerName;
                
                try {
                    controllerDisplayName = (String) slammerComponent.getPropertyMap().get("NAME");
                }catch(Exception e) {
                    out.warning("[ PillarModeller - modelData ] Exception while retrieving the Controller Display Name. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Set the Controller MO name in the property map
                slammerComponent.getPropertyMap().put("CONTROLLER_MO_NAME", controllerName);
                
                slammerComponent.setName(controllerName);
                slammerComponent.setDisplayName(controllerDisplayName);
                
                try {
                    // A failure is logged only. The SanManagedObject row, availability entry and
                    // component for this slammer are still created.
                    moService.createSNMPManagedObject(slammerComponent, topoApi, moProps);
                }catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while creating SNMP ManagedObject. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                try {
                    // If this throws, controllerId stays null. That null is then stored as
                    // SLAMMER_DEVICE_ID on the slammer and on every part matched to it, and the
                    // product row is still built against it.
                    controllerId = SANDBUtil.addSanManagedObjectRow(controllerDataObject, controllerName, "NULL", "Not Available", System.currentTimeMillis()+"");
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding entry in SANManagedObject. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Set the device IDs in the Slammer property map
                slammerComponent.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                // Slammers carry two ids: their own row's id and the array's raidId, which ties
                // each slammer to its array in the component store.
                slammerComponent.getPropertyMap().put("PILLAR_DEVICE_ID", raidId);
                
                out.info("[ PillarRaidDataModeller - modelData ] Raid Controller Information :" + slammerComponent);
                
                try {
                    // Uses the array's discovery time, so the array and all of its slammers share
                    // one initial availability timestamp.
                    SANAvailabilityAPI.getInstance().initialEntry(controllerName, raidDiscoveredTime);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding the initial entry for the availability State. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String overallSlammerStatus = null;
                String managementState = null;
                try {
                    overallSlammerStatus = (String) slammerComponent.getPropertyMap().get("OVERALL_STATUS");
                    managementState = (String) slammerComponent.getPropertyMap().get("MANAGEMENT_STATE");
                    
                    // Available only when MANAGEMENT_STATE is "available" and OVERALL_STATUS is
                    // "normal", both ignoring case. For example, "Available" with "Warning" marks
                    // the slammer unavailable. A missing value throws NullPointerException into
                    // the catch, and no availability is set.
                    if(managementState.equalsIgnoreCase("available") && overallSlammerStatus.equalsIgnoreCase("normal")) {
                        SANAvailabilityAPI.getInstance().setAvailable(slammerComponent.getName(), true);
                    } else {
                        SANAvailabilityAPI.getInstance().setAvailable(slammerComponent.getName(), false);
                    }
                }catch (Exception e)  {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while updating the Availability Status of the Slammer = "+
                            slammerComponent.getName()+". based on Management State = "+managementState+". Overall Slammer Status = "+overallSlammerStatus+
                            ". Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Add the Slammer model and serial number
                
                String slammerModel = "Not Available";
                // The slammer's product data comes from MODEL_TYPE and SERIAL_NUMBER, with the
                // same default rule as the array's fields.
                try {
                    slammerModel = (String) slammerComponent.getPropertyMap().get("MODEL_TYPE");
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Slammer Model from Map. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PillarRaidDataModeller - modelData ] Slammer Model = "+slammerModel);
                
                String slammerSerialNumber = "Not Available";
                try {
                    slammerSerialNumber = (String) slammerComponent.getPropertyMap().get("SERIAL_NUMBER");
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching the Slammer Serial Number from Map. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ PillarRaidDataModeller - modelData ] Slammer Serial Number = "+slammerSerialNumber);
                
                // Add the Product Information
                try {
                    // The slammer's serial number goes into the last argument, the slot where the
                    // array passed its component name. The manufacturer and the other fields are
                    // fixed text.
                    SANDBUtil.addProductInfoRow(controllerDataObject, controllerId, 
                        "Not Available", slammerModel, "Not Available", "Not Available", "Not Available", slammerSerialNumber);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Product Information for Slammer = "+slammerComponent.getName()+". Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                try {
                    // The slammer joins the array's component list after both of its id fields are
                    // set, so the final insert sees them.
                    raidComponents.add(slammerComponent);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding the Slammer Component. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                try {
                    // Persisting here, inside the slammer loop, is what lets getDeviceIdFromMOName
                    // find this slammer when the port loops run later. The port lookups for this
                    // slammer's name depend on this add.
                    DataAccess.add(controllerDataObject);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Slammer Data Object. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Each walk below gives the parts of every slammer: only this slammer's are kept.
                Object slammerInstance = slammerComponent.getPropertyMap().get("INSTANCE");

                // Slammer Control Units
                Map<String, ComponentModel> slammerCUMap = collector.fetchControlUnit();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit Map = "+slammerCUMap);
                // Fetched again for every slammer, so with slammers 1 and 2 each control unit is
                // seen twice. The INSTANCE read above must be non-null, because equals is called
                // on it; a null would throw outside any local try and end modelPillar. Matching
                // uses equals, so an Integer instance matches only an Integer SLAMMER_INSTANCE of
                // the same value.
                for(Map.Entry<String, ComponentModel> slammerCUs : slammerCUMap.entrySet()) {
                    ManagedObjectComponent slammerCU = (ManagedObjectComponent) slammerCUs.getValue();
                    // Example: for slammer INSTANCE 2, a control unit with SLAMMER_INSTANCE 1 is
                    // skipped, while one with SLAMMER_INSTANCE 2 gets this slammer's controllerId
                    // and joins the list.
                    if(!slammerInstance.equals(slammerCU.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCU.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit Component = "+slammerCU);
                    
                    try {
                        raidComponents.add(slammerCU);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit MBs -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUMBMap = collector.fetchControlUnitMotherBoard();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit Mother Board Map = "+slammerCUMBMap);
                // Motherboards, power supplies, fans, batteries, PIMs, NIMs and chassis below all
                // follow the same pattern: keep the matching entries, stamp SLAMMER_DEVICE_ID and
                // add them to the list.
                for(Map.Entry<String, ComponentModel> slammerCUMBs : slammerCUMBMap.entrySet()) {
                    ManagedObjectComponent slammerCUMB = (ManagedObjectComponent) slammerCUMBs.getValue();
                    if(!slammerInstance.equals(slammerCUMB.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUMB.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit Mother Board Component = "+slammerCUMB);
                    
                    try {
                        raidComponents.add(slammerCUMB);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit Mother Board. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit PSs -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUPSMap = collector.fetchControlUnitPowerSupply();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit Power Supply Map = "+slammerCUPSMap);
                for(Map.Entry<String, ComponentModel> slammerCUPSs : slammerCUPSMap.entrySet()) {
                    ManagedObjectComponent slammerCUPS = (ManagedObjectComponent) slammerCUPSs.getValue();
                    if(!slammerInstance.equals(slammerCUPS.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUPS.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit Power Supply Component = "+slammerCUPS);
                    
                    try {
                        raidComponents.add(slammerCUPS);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit Power Supply. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit Fans -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUFanMap = collector.fetchControlUnitFan();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit Fan Map = "+slammerCUFanMap);
                for(Map.Entry<String, ComponentModel> slammerCUFans : slammerCUFanMap.entrySet()) {
                    ManagedObjectComponent slammerCUFan = (ManagedObjectComponent) slammerCUFans.getValue();
                    if(!slammerInstance.equals(slammerCUFan.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUFan.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit Fan Component = "+slammerCUFan);
                    
                    try {
                        raidComponents.add(slammerCUFan);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit Fan. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit Battries -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUBatteryMap = collector.fetchControlUnitBattery();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit Battery Map = "+slammerCUBatteryMap);
                for(Map.Entry<String, ComponentModel> slammerCUBatteries : slammerCUBatteryMap.entrySet()) {
                    ManagedObjectComponent slammerCUBattery = (ManagedObjectComponent) slammerCUBatteries.getValue();
                    if(!slammerInstance.equals(slammerCUBattery.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUBattery.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit Battery Component = "+slammerCUBattery);
                    
                    try {
                        raidComponents.add(slammerCUBattery);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit Battery. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit PIMs -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUPIMMap = collector.fetchControlUnitPIM();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit PIM Map = "+slammerCUPIMMap);
                for(Map.Entry<String, ComponentModel> slammerCUPIMs : slammerCUPIMMap.entrySet()) {
                    ManagedObjectComponent slammerCUPIM = (ManagedObjectComponent) slammerCUPIMs.getValue();
                    if(!slammerInstance.equals(slammerCUPIM.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUPIM.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit PIM Component = "+slammerCUPIM);
                    
                    try {
                        raidComponents.add(slammerCUPIM);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit PIM. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Control Unit NIMs -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerCUNIMMap = collector.fetchControlUnitNIM();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Control Unit NIM Map = "+slammerCUNIMMap);
                for(Map.Entry<String, ComponentModel> slammerCUNIMs : slammerCUNIMMap.entrySet()) {
                    ManagedObjectComponent slammerCUNIM = (ManagedObjectComponent) slammerCUNIMs.getValue();
                    if(!slammerInstance.equals(slammerCUNIM.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerCUNIM.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Control Unit NIM Component = "+slammerCUNIM);
                    
                    try {
                        raidComponents.add(slammerCUNIM);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Control Unit NIM. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // Slammer Chassis -- Use the same logic as Slammer Control Unit
                Map<String, ComponentModel> slammerChassisMap = collector.fetchSlammerChassis();
                out.info("[PillarRaidDataModeller - modelPillar ] Slammer Chassis Map = "+slammerChassisMap);
                for(Map.Entry<String, ComponentModel> slammerChassises : slammerChassisMap.entrySet()) {
                    ManagedObjectComponent slammerChassis = (ManagedObjectComponent) slammerChassises.getValue();
                    if(!slammerInstance.equals(slammerChassis.getPropertyMap().get("SLAMMER_INSTANCE"))) {
                        continue;
                    }
                    slammerChassis.getPropertyMap().put("SLAMMER_DEVICE_ID", controllerId);
                    out.info("[ PillarModeller - modelData ] Slammer Chassis Component = "+slammerChassis);
                    
                    try {
                        raidComponents.add(slammerChassis);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Slammer Chassis. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            
            // Fetch Bricks
            Map<String, ComponentModel> brickMap = collector.fetchBrick();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick Map = "+brickMap);
            
            // Brick-side and pilot components receive only PILLAR_ID, the array's raidId object,
            // and no slammer id. They are fetched once per array entry, outside the slammer loop.
            for(Map.Entry<String, ComponentModel> bricks : brickMap.entrySet()) {
                ManagedObjectComponent brick = (ManagedObjectComponent) bricks.getValue();
                brick.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick Component = "+brick);
                
                try {
                    raidComponents.add(brick);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Brick Nodes
            Map<String, ComponentModel> brickNodeMap = collector.fetchBrickNode();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick Node Map = "+brickNodeMap);
            
            // Brick nodes, brick components, controllers, ES modules and chassis are tagged in the
            // same way as bricks. None gets its own topology object or SanManagedObject row.
            for(Map.Entry<String, ComponentModel> brickNodes : brickNodeMap.entrySet()) {
                ManagedObjectComponent brickNode = (ManagedObjectComponent) brickNodes.getValue();
                brickNode.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick Node Component = "+brickNode);
                
                try {
                    raidComponents.add(brickNode);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick Node. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }

            // Fetch Brick Components
            Map<String, ComponentModel> brickComponentMap = collector.fetchBrickComponent();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick Component Map = "+brickComponentMap);
            
            for(Map.Entry<String, ComponentModel> brickComponents : brickComponentMap.entrySet()) {
                ManagedObjectComponent brickComponent = (ManagedObjectComponent) brickComponents.getValue();
                brickComponent.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick Component Component = "+brickComponent);
                
                try {
                    raidComponents.add(brickComponent);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick Power Supply Fan module. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Brick Controllers
            Map<String, ComponentModel> brickControllerMap = collector.fetchBrickController();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick Controller Map = "+brickControllerMap);
            
            for(Map.Entry<String, ComponentModel> brickControllers : brickControllerMap.entrySet()) {
                ManagedObjectComponent brickController = (ManagedObjectComponent) brickControllers.getValue();
                brickController.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick Controller Component = "+brickController);
                try {
                    raidComponents.add(brickController);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick Controller module. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Brick ES Modules
            Map<String, ComponentModel> brickESModuleMap = collector.fetchBrickESModule();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick ES Module Map = "+brickESModuleMap);
            
            for(Map.Entry<String, ComponentModel> brickESModules : brickESModuleMap.entrySet()) {
                ManagedObjectComponent brickESModule = (ManagedObjectComponent) brickESModules.getValue();
                brickESModule.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick ES Module = "+brickESModule);
                try {
                    raidComponents.add(brickESModule);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick ES module. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Brick Chassis
            Map<String, ComponentModel> brickChassisMap = collector.fetchBrickChassis();
            out.info("[PillarRaidDataModeller - modelPillar ] Brick Chassis Map = "+brickChassisMap);
            
            for(Map.Entry<String, ComponentModel> brickChassises : brickChassisMap.entrySet()) {
                ManagedObjectComponent brickChassis = (ManagedObjectComponent) brickChassises.getValue();
                brickChassis.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick Chassis Component = "+brickChassis);
                try {
                    raidComponents.add(brickChassis);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick Chassis module. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Pilots
            Map<String, ComponentModel> pillarPilotMap = collector.fetchPilot();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Pilot Map = "+pillarPilotMap);
            
            // Pilots and pilot control units are likewise stamped with PILLAR_ID only, and they
            // join the list without any filtering.
            for(Map.Entry<String, ComponentModel> pillarPilots : pillarPilotMap.entrySet()) {
                ManagedObjectComponent pillarPilot = (ManagedObjectComponent) pillarPilots.getValue();
                pillarPilot.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Pilot Component = "+pillarPilot);
                try {
                    raidComponents.add(pillarPilot);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Pilot. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch Pilot Control Units
            Map<String, ComponentModel> pillarPilotCUMap = collector.fetchPilotControlUnit();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Control Unit Map = "+pillarPilotCUMap);
            
            for(Map.Entry<String, ComponentModel> pillarPilotCUs : pillarPilotCUMap.entrySet()) {
                ManagedObjectComponent pillarPilotCU = (ManagedObjectComponent) pillarPilotCUs.getValue();
                pillarPilotCU.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Pilot Control Unit = "+pillarPilotCU);
                try {
                    raidComponents.add(pillarPilotCU);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Pilot Control Unit. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }

            // Fetch Disks
            int diskCount = 0;
            // All disk rows gather in this DataObject and are stored in one add after the loop.
            // diskCount ends up as NO_OF_DRIVES on the array component.
            DataObject ddDataObj = DataAccess.constructDataObject();
            Map<String, ComponentModel> pillarDiskMap = collector.fetchDisk();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Disk Map = "+pillarDiskMap);
            
            for(Map.Entry<String, ComponentModel> pillarDisks : pillarDiskMap.entrySet()) {
                ManagedObjectComponent pillarDisk = (ManagedObjectComponent) pillarDisks.getValue();
                pillarDisk.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Disk = "+pillarDisk);
                try {
                    // Every field is cast to String. A value of another type throws
                    // ClassCastException, which the outer catch logs, and the disk is then neither
                    // added nor counted.
                    String diskInstance = (String) pillarDisk.getPropertyMap().get("DISK_INSTANCE");
                    String diskSerialNumber = (String) pillarDisk.getPropertyMap().get("SERIAL_NUMBER");
                    String diskSlot = (String) pillarDisk.getPropertyMap().get("SLOT");
                    out.info("[ PillarRaidDataModeller - modelData ] Disk Slot = "+diskSlot);
                    String diskModel = (String) pillarDisk.getPropertyMap().get("MODEL");
                    String diskFirmwareVersion = (String) pillarDisk.getPropertyMap().get("FIRMWARE_VERSION");
                    String diskCapacity = (String) pillarDisk.getPropertyMap().get("CAPACITY");
                    String diskSpare = (String) pillarDisk.getPropertyMap().get("IS_SPARE");
                    String diskStatus = (String) pillarDisk.getPropertyMap().get("STATUS");
                    
                    out.info("[ PillarRaidDataModeller - modelData ] Disk Serial Number = "+diskSerialNumber);
                    
                    // Adding Disk
                    String diskMOName = "DISK_"+raidIdInLong+"_"+diskSerialNumber;
                    // Example: raidIdInLong 1203 with serial "SN9" gives "DISK_1203_SN9", and the
                    // display name is the serial alone. A null raidIdInLong appears as "null"
                    // inside the name.
                    out.info("[ PillarRaidDataModeller - modelData ] Disk MO Name = "+diskMOName);
                    // Properties is a Hashtable, which rejects null values. A disk missing any of
                    // the fields put here throws NullPointerException at that put; the outer catch
                    // logs it, and the disk is neither added nor counted.
                    Properties diskMOProps = new Properties();
                    diskMOProps.put("MO_PARENT_NAME", arrayMOName);
                    diskMOProps.put("MO_NAME", diskMOName);
                    diskMOProps.put("MO_DISPLAY_NAME", diskSerialNumber);
                    diskMOProps.put("MO_TYPE", "DISK"); 
                    diskMOProps.put("MO_IS_CONTAINER", "false");
                    // Carries the same value as modelId, written as a literal.
                    diskMOProps.put("MO_MODEL_ID", "56");
                    diskMOProps.put("PARENT_ID", (Object) raidId);
                    diskMOProps.put("MO_LOCATION", diskSlot);
                    
                    diskMOProps.put("STATS_KEY", diskInstance);
                    diskMOProps.put("MODEL", diskModel);
                    diskMOProps.put("FIRMWARE_VERSION", diskFirmwareVersion);
                    diskMOProps.put("SERIAL_NUMBER", diskSerialNumber);
                    // Both capacity fields receive the same CAPACITY value.
                    diskMOProps.put("RAW_CAPACITY", diskCapacity);
                    diskMOProps.put("CONFIGURED_CAPACITY", diskCapacity);
                    diskMOProps.put("ONLINE_STATE", diskStatus);
                    diskMOProps.put("IS_SPARE", diskSpare);
                    try {
                        // Rows go into ddDataObj only. Nothing reaches the database until the add
                        // after the loop.
                        SANDiskUtil.addDiskDrive(ddDataObj, modelId, diskMOProps);
                    } catch( LicenseException e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] License limit exceeded exception. Message = "+e.getMessage());
                        // A license failure stops modelling at once: this key is kept for
                        // getErrorMessage and false is returned. The disk add, ports, logical
                        // components and addComponents are all skipped, while the topology
                        // objects, availability entries and array and slammer rows already added
                        // remain.
                        errorMessage = "opstor.admin.license.disk.limit.exceeded";
                        return false;
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding disk Drive. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ PillarRaidDataModeller - modelData ] Successfully added drive "+diskSerialNumber+" attributes to the DO" );
                    // Reached after a successful add, and also after any non-license exception
                    // from addDiskDrive, because that inner catch only logs.
                    ++diskCount;
                    
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Pilot Control Unit. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            try {
                // Persists every gathered disk row together. If it fails, all of them are dropped,
                // but modelling goes on with the ports.
                DataAccess.add(ddDataObj);
            } catch(Exception ex) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding disk data into DB. Message = "+ex.getMessage());
                ex.printStackTrace();
            }
            
            out.info("[ PillarRaidDataModeller - modelData ] Disk Count = "+diskCount);
            // Put on the same object that is already in raidComponents, so addComponents writes
            // the final count. For example, 12 disks counted give 12.
            raidComponent.getPropertyMap().put("NO_OF_DRIVES", new Integer(diskCount));

            // Shared by all four port loops. Their SanManagedObject rows are persisted together
            // once, after the brick FC ports.
            DataObject portDataObject = DataAccess.constructDataObject();
            
            // Fetch Control Unit NIM FC Ports
            Map<String, ComponentModel> nimFCPortMap= collector.fetchCUNIMFcPort();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Control Unit NIM FC Port Map = "+nimFCPortMap);
            
            // Each port kind gets a topology object, an availability entry, its own
            // SanManagedObject row and a place in the component list, unlike the plain components
            // above.
            for(Map.Entry<String, ComponentModel> nimFCPorts : nimFCPortMap.entrySet()) {
                ManagedObjectComponent nimFCPort = (ManagedObjectComponent) nimFCPorts.getValue();
                nimFCPort.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Pilot Control Unit NIM FC Port = "+nimFCPort);
                
                // Everything from here to the list add is in one try. If a cast or
                // topoApi.addObject throws, the port is skipped entirely: it gets no availability
                // entry, no row and no component.
                try {
                    // Get the Slammer ID to create the parent name
                    Integer slammerInstance = (Integer) nimFCPort.getPropertyMap().get("SLAMMER_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Instance = "+slammerInstance);
                    // Rebuilt with the same rule as controllerName in the slammer loop, for
                    // example "arr1_CTLR_1". It therefore names an existing slammer topology
                    // object and database row.
                    String parentSlammerName = arrayMOName+"_CTLR_"+slammerInstance;
                    out.info("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = "+parentSlammerName);
                    
                    // Get the Control Unit ID to create the name for this NIM FC MO
                    Integer cuInstance = (Integer) nimFCPort.getPropertyMap().get("CU_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Control Unit Instance = "+cuInstance);
                    
                    // Get the port index
                    Integer portIndex = (Integer) nimFCPort.getPropertyMap().get("PORT_INDEX");
                    out.info("[ PillarRaidDataModeller - modelData ] Port Index = "+portIndex);
                    
                    // Example: arrayMOName "arr1" with slammer 1, control unit 0 and port 3 gives
                    // "arr1_NIMFCPort_1_0_3". The display name puts the serial-number arrayName in
                    // place of arrayMOName.
                    String portMOName = arrayMOName+"_NIMFCPort_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Name = "+portMOName);
                    
                    String portMODisplayName = arrayName+"_NIMFCPort"+"_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Display Name = "+portMODisplayName);
                    
                    ManagedObject portMO = new ManagedObject();
                    portMO.setName(portMOName);
                    portMO.setDisplayName(portMODisplayName);
                    portMO.setType("RAIDControllerPort");
                    // The parent key ties the port to its slammer's topology object. Brick ports
                    // below use the array instead.
                    portMO.setParentKey(parentSlammerName);
                    portMO.setStatusPollEnabled(false);
                    
                    topoApi.addObject(portMO);
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Added :: "+portMO);
                    
                    // Each port takes its own discovery time, which is used for both its initial
                    // availability entry and its SanManagedObject row.
                    long portDiscoveredTime = System.currentTimeMillis();
                    // Add the initial availability entry
                    try {
                        SANAvailabilityAPI.getInstance().initialEntry(portMOName, portDiscoveredTime);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Availability Initial Entry. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    // Add an entry in the SanManagedObject Table
                    Object portDeviceId = null;
                    try {
                        // The row goes into portDataObject, and the returned id becomes DEVICE_ID.
                        // If this throws, the id stays null and the port is still added to the
                        // list.
                        portDeviceId = SANDBUtil.addSanManagedObjectRow(portDataObject, portMOName, "NULL", "Not Available", (portDiscoveredTime)+"");
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Port San Managed Object Row. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    Object slammerDeviceId = null;
                    // Get the Slammer device ID from the SanManagedObject Table
                    try {
                        // Reads the database by name. This works because each slammer's row was
                        // added inside the slammer loop. A null result is stored as CONTROLLER_ID.
                        slammerDeviceId = SANDBUtil.getDeviceIdFromMOName(parentSlammerName);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching Slammer Device Id for Slammer Name = "+parentSlammerName+". Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Device Id = "+slammerDeviceId);
                    
                    nimFCPort.getPropertyMap().put("DEVICE_ID", portDeviceId);
                    
                    nimFCPort.getPropertyMap().put("NODE_NAME", arrayMOName);
                    nimFCPort.getPropertyMap().put("CONTROLLER_ID", slammerDeviceId);
                    // Ports carry the Long raidIdInLong as RAID_ID in addition to the PILLAR_ID
                    // holder set above. The port name and type labels tell the four port kinds
                    // apart in the component store.
                    nimFCPort.getPropertyMap().put("RAID_ID", raidIdInLong);
                    nimFCPort.getPropertyMap().put("PILLAR_PORT_NAME", portMODisplayName);
                    nimFCPort.getPropertyMap().put("PILLAR_PORT_TYPE", "NIM FC Port");
                    
                    try {
                        raidComponents.add(nimFCPort);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Pilot Control Unit. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Pilot Control Unit. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Control Unit PIM Ethernet Ports
            Map<String, ComponentModel> pimEthernetPortMap = collector.fetchCUPIMEthernetPort();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Control Unit PIM Ethernet Port Map = "+pimEthernetPortMap);
            
            for(Map.Entry<String, ComponentModel> pimEthernetPorts : pimEthernetPortMap.entrySet()) {
                ManagedObjectComponent pimEthernetPort = (ManagedObjectComponent) pimEthernetPorts.getValue();
                pimEthernetPort.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Pilot Control Unit PIM Ethernet Port = "+pimEthernetPort);
                try {
                     // Same naming, parenting and lookup scheme as the NIM FC ports, with the
                     // PIMEthernetPort tag. For example, slammer 1, control unit 0 and port 3 give
                     // "arr1_PIMEthernetPort_1_0_3".
                     Integer slammerInstance = (Integer) pimEthernetPort.getPropertyMap().get("SLAMMER_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Instance = "+slammerInstance);
                    String parentSlammerName = arrayMOName+"_CTLR_"+slammerInstance;
                    out.info("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = "+parentSlammerName);
                    
                    // Get the Control Unit ID to create the name for this PIM Ethernet MO
                    Integer cuInstance = (Integer) pimEthernetPort.getPropertyMap().get("CU_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Control Unit Instance = "+cuInstance);
                    
                    // Get the port index
                    Integer portIndex = (Integer) pimEthernetPort.getPropertyMap().get("PORT_INDEX");
                    out.info("[ PillarRaidDataModeller - modelData ] Port Index = "+portIndex);
                    
                    String portMOName = arrayMOName+"_PIMEthernetPort_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Name = "+portMOName);
                    
                    String portMODisplayName = arrayName+"_PIMEthernetPort"+"_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Display Name = "+portMODisplayName);
                    
                    ManagedObject portMO = new ManagedObject();
                    portMO.setName(portMOName);
                    portMO.setDisplayName(portMODisplayName);
                    portMO.setType("RAIDControllerPort");
                    portMO.setParentKey(parentSlammerName);
                    portMO.setStatusPollEnabled(false);
                    
                    // As with the NIM ports, a failure here skips this port's availability entry,
                    // row and component.
                    topoApi.addObject(portMO);
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Added :: "+portMO);
                    
                    long portDiscoveredTime = System.currentTimeMillis();
                    // Add the initial availability entry
                    try {
                        SANAvailabilityAPI.getInstance().initialEntry(portMOName, portDiscoveredTime);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Availability Initial Entry. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    // Add an entry in the SanManagedObject Table
                    Object portDeviceId = null;
                    try {
                        portDeviceId = SANDBUtil.addSanManagedObjectRow(portDataObject, portMOName, "NULL", "Not Available", (portDiscoveredTime)+"");
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Port San Managed Object Row. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    Object slammerDeviceId = null;
                    // Get the Slammer device ID from the SanManagedObject Table
                    try {
                        slammerDeviceId = SANDBUtil.getDeviceIdFromMOName(parentSlammerName);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching Slammer Device Id for Slammer Name = "+parentSlammerName+". Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Device Id = "+slammerDeviceId);
                    
                    pimEthernetPort.getPropertyMap().put("DEVICE_ID", portDeviceId);
                    
                    pimEthernetPort.getPropertyMap().put("NODE_NAME", arrayMOName);
                    pimEthernetPort.getPropertyMap().put("CONTROLLER_ID", slammerDeviceId);
                    pimEthernetPort.getPropertyMap().put("PILLAR_PORT_NAME", portMODisplayName);
                    pimEthernetPort.getPropertyMap().put("PILLAR_PORT_TYPE", "PIM Ethernet Port");
                    pimEthernetPort.getPropertyMap().put("RAID_ID", raidIdInLong);
                    
                    try {
                        raidComponents.add(pimEthernetPort);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Ethernet Port. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Ethernet Port. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Control Unit PIM FC Ports
            Map<String, ComponentModel> pimFCPortMap = collector.fetchCUPIMFcPort();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Control Unit PIM FC Port Map = "+pimFCPortMap);
            
            for(Map.Entry<String, ComponentModel> pimFCPorts : pimFCPortMap.entrySet()) {
                ManagedObjectComponent pimFCPort = (ManagedObjectComponent) pimFCPorts.getValue();
                pimFCPort.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Pillar Pilot Control Unit PIM FC Port = "+pimFCPort);
                try {
                    // Same scheme again, with the PIMFCPort tag in both the name and the display
                    // name, for example "arr1_PIMFCPort_2_1_0".
                    Integer slammerInstance = (Integer) pimFCPort.getPropertyMap().get("SLAMMER_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Instance = "+slammerInstance);
                    String parentSlammerName = arrayMOName+"_CTLR_"+slammerInstance;
                    out.info("[ PillarRaidDataModeller - modelData ] Parent Slammer Name = "+parentSlammerName);
                    
                    // Get the Control Unit ID to create the name for this PIM FC MO
                    Integer cuInstance = (Integer) pimFCPort.getPropertyMap().get("CU_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Control Unit Instance = "+cuInstance);
                    
                    // Get the port index
                    Integer portIndex = (Integer) pimFCPort.getPropertyMap().get("PORT_INDEX");
                    out.info("[ PillarRaidDataModeller - modelData ] Port Index = "+portIndex);
                    
                    String portMOName = arrayMOName+"_PIMFCPort_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Name = "+portMOName);
                    
                    String portMODisplayName = arrayName+"_PIMFCPort_"+slammerInstance+"_"+cuInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Display Name = "+portMODisplayName);
                    
                    ManagedObject portMO = new ManagedObject();
                    portMO.setName(portMOName);
                    portMO.setDisplayName(portMODisplayName);
                    portMO.setType("RAIDControllerPort");
                    portMO.setParentKey(parentSlammerName);
                    portMO.setStatusPollEnabled(false);
                    
                    topoApi.addObject(portMO);
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Added :: "+portMO);
                    
                    long portDiscoveredTime = System.currentTimeMillis();
                    // Add the initial availability entry
                    try {
                        SANAvailabilityAPI.getInstance().initialEntry(portMOName, portDiscoveredTime);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Availability Initial Entry. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    // Add an entry in the SanManagedObject Table
                    Object portDeviceId = null;
                    try {
                        portDeviceId = SANDBUtil.addSanManagedObjectRow(portDataObject, portMOName, "NULL", "Not Available", (portDiscoveredTime)+"");
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Port San Managed Object Row. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    Object slammerDeviceId = null;
                    // Get the Slammer device ID from the SanManagedObject Table
                    try {
                        slammerDeviceId = SANDBUtil.getDeviceIdFromMOName(parentSlammerName);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while fetching Slammer Device Id for Slammer Name = "+parentSlammerName+". Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    out.info("[ PillarRaidDataModeller - modelData ] Slammer Device Id = "+slammerDeviceId);
                    
                    pimFCPort.getPropertyMap().put("DEVICE_ID", portDeviceId);
                    
                    pimFCPort.getPropertyMap().put("NODE_NAME", arrayMOName);
                    pimFCPort.getPropertyMap().put("CONTROLLER_ID", slammerDeviceId);
                    pimFCPort.getPropertyMap().put("PILLAR_PORT_NAME", portMODisplayName);
                    pimFCPort.getPropertyMap().put("PILLAR_PORT_TYPE", "PIM FC Port");
                    pimFCPort.getPropertyMap().put("RAID_ID", raidIdInLong);
                    try {
                        raidComponents.add(pimFCPort);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar FC Port. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar FC Port. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            // Brick FC Ports
            Map<String, ComponentModel> brickFCPortMap = collector.fetchBrickFCPort();
            out.info("[PillarRaidDataModeller - modelPillar ] Pillar Brick FC Port Map = "+brickFCPortMap);
            
            for(Map.Entry<String, ComponentModel> brickFCPorts : brickFCPortMap.entrySet()) {
                ManagedObjectComponent brickFCPort = (ManagedObjectComponent) brickFCPorts.getValue();
                brickFCPort.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Brick FC Port = "+brickFCPort);
                try {
                    // Brick ports are named by brick, brick controller and port index. For
                    // example, brick 4, controller 1 and port 0 give "arr1_BrickFCPort_4_1_0".
                    Integer brickInstance = (Integer) brickFCPort.getPropertyMap().get("BRICK_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Brick Instance = "+brickInstance);
                    Integer controllerInstance = (Integer) brickFCPort.getPropertyMap().get("CONTROLLER_INSTANCE");
                    out.info("[ PillarRaidDataModeller - modelData ] Controller Instance = "+controllerInstance);
                    Integer portIndex = (Integer) brickFCPort.getPropertyMap().get("PORT_INDEX");
                    out.info("[ PillarRaidDataModeller - modelData ] Port Index = "+portIndex);
                    
                    String portMOName = arrayMOName+"_BrickFCPort_"+brickInstance+"_"+controllerInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Name = "+portMOName);
                    String portMODisplayName = arrayName+"_BrickFCPort_"+brickInstance+"_"+controllerInstance+"_"+portIndex;
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Display Name = "+portMODisplayName);
                    
                    ManagedObject portMO = new ManagedObject();
                    portMO.setName(portMOName);
                    portMO.setDisplayName(portMODisplayName);
                    portMO.setType("RAIDControllerPort");
                    // Parented to the array's topology object, since a brick port has no slammer.
                    // For the same reason, no CONTROLLER_ID is looked up or set.
                    portMO.setParentKey(arrayMOName);
                    portMO.setStatusPollEnabled(false);
                    
                    topoApi.addObject(portMO);
                    out.info("[ PillarRaidDataModeller - modelData ] Port MO Added :: "+portMO);
                    
                    long portDiscoveredTime = System.currentTimeMillis();
                    // Add the initial availability entry
                    try {
                        SANAvailabilityAPI.getInstance().initialEntry(portMOName, portDiscoveredTime);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Availability Initial Entry. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    // Add an entry in the SanManagedObject Table
                    Object portDeviceId = null;
                    try {
                        portDeviceId = SANDBUtil.addSanManagedObjectRow(portDataObject, portMOName, "NULL", "Not Available", (portDiscoveredTime)+"");
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Port San Managed Object Row. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                    // DEVICE_ID is null if the row call above threw. The port still joins the list
                    // with its name, type and RAID_ID.
                    brickFCPort.getPropertyMap().put("DEVICE_ID", portDeviceId);
                    
                    brickFCPort.getPropertyMap().put("NODE_NAME", arrayMOName);
                    brickFCPort.getPropertyMap().put("PILLAR_PORT_NAME", portMODisplayName);
                    brickFCPort.getPropertyMap().put("PILLAR_PORT_TYPE", "Brick FC Port");
                    brickFCPort.getPropertyMap().put("RAID_ID", raidIdInLong);
                    try {
                        raidComponents.add(brickFCPort);
                    } catch(Exception e) {
                        out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Brick FC Port. Message = "+e.getMessage());
                        e.printStackTrace();
                    }
                    
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Brick FCPort. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            try {
                // Commits the SanManagedObject rows of every port at once. If this fails, all of
                // them are dropped, while the port components are still inserted later.
                DataAccess.add(portDataObject);
            } catch(Exception e) {
                out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Port Data Object. Message = "+e.getMessage());
                e.printStackTrace();
            }
            
            // LUNs
            
            Map<String, ComponentModel> lunMap = collector.fetchLUN();
            out.info("[PillarRaidDataModeller - modelPillar ] LUN Map = "+lunMap);
            
            // LUNs, host maps, initiator pairs, volume groups, hosts and initiators only receive
            // PILLAR_ID and join the list. None gets a topology object or its own SanManagedObject
            // row.
            for(Map.Entry<String, ComponentModel> luns : lunMap.entrySet()) {
                ManagedObjectComponent lun = (ManagedObjectComponent) luns.getValue();
                lun.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] LUN Component = "+lun);
                
                try {
                    raidComponents.add(lun);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar LUN. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // LUN Host Maps
            Map<String, ComponentModel> lunHostMap = collector.fetchLUNHostMap();
            out.info("[PillarRaidDataModeller - modelPillar ] LUN Host Map = "+lunHostMap);
            
            for(Map.Entry<String, ComponentModel> lunHostMaps : lunHostMap.entrySet()) {
                ManagedObjectComponent lunHost = (ManagedObjectComponent) lunHostMaps.getValue();
                lunHost.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] LUN Host Map Component = "+lunHost);
                
                try {
                    raidComponents.add(lunHost);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar LUN Host Map. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // LUN Host Initiator Pairs
            Map<String, ComponentModel> lunHostInitiatorPairMap = collector.fetchLUNHostInitiatorPairMap();
            out.info("[PillarRaidDataModeller - modelPillar ] LUN Map = "+lunHostInitiatorPairMap);
            
            for(Map.Entry<String, ComponentModel> lunHostInitiatorPairs : lunHostInitiatorPairMap.entrySet()) {
                ManagedObjectComponent lunHostInitiatorPair = (ManagedObjectComponent) lunHostInitiatorPairs.getValue();
                lunHostInitiatorPair.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] LUN Host Initiator Pair Component = "+lunHostInitiatorPair);
                try {
                    raidComponents.add(lunHostInitiatorPair);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar LUN Host Initiator Pair. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }

            // Volume Groups
            Map<String, ComponentModel> volumeGroupMap = collector.fetchVolumeGroup();
            out.info("[PillarRaidDataModeller - modelPillar ] Volume Group Map = "+volumeGroupMap);
            
            for(Map.Entry<String, ComponentModel> volumeGroups : volumeGroupMap.entrySet()) {
                ManagedObjectComponent volumeGroup = (ManagedObjectComponent) volumeGroups.getValue();
                volumeGroup.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] Volume Group Component = "+volumeGroup);
                
                try {
                    raidComponents.add(volumeGroup);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar Volume Group. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }

            // Fetch the SAN Hosts
            Map<String, ComponentModel> sanHostMap = collector.fetchSANHost();
            out.info("[PillarRaidDataModeller - modelPillar ] SAN Host Map = "+sanHostMap);
            
            for(Map.Entry<String, ComponentModel> sanHosts : sanHostMap.entrySet()) {
                ManagedObjectComponent sanHost = (ManagedObjectComponent) sanHosts.getValue();
                sanHost.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] SAN Host Component = "+sanHost);
                
                try {
                    raidComponents.add(sanHost);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar SAN Host. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch the SAN Host FC Initiators (HBA)
            Map<String, ComponentModel> sanHostFCInitiatorMap = collector.fetchSANHostFCInitiator();
            out.info("[PillarRaidDataModeller - modelPillar ] SAN Host FC Initiator Map = "+sanHostFCInitiatorMap);
            
            for(Map.Entry<String, ComponentModel> sanHostFCInitiators : sanHostFCInitiatorMap.entrySet()) {
                ManagedObjectComponent sanHostFCInitiator = (ManagedObjectComponent) sanHostFCInitiators.getValue();
                sanHostFCInitiator.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] SAN Host FC Initiator = "+sanHostFCInitiator);
                
                try {
                    raidComponents.add(sanHostFCInitiator);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar SAN Host FC Initiator. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            
            // Fetch the SAN Host ISCSI Initiators
            Map<String, ComponentModel> sanHostISCSIInitiatorMap = collector.fetchSANHostISCSIInitiator();
            out.info("[PillarRaidDataModeller - modelPillar ] SAN Host ISCSI Initiator Map = "+sanHostISCSIInitiatorMap);
            
            for(Map.Entry<String, ComponentModel> sanHostISCSIInitiators : sanHostISCSIInitiatorMap.entrySet()) {
                ManagedObjectComponent sanHostISCSIInitiator = (ManagedObjectComponent) sanHostISCSIInitiators.getValue();
                sanHostISCSIInitiator.getPropertyMap().put("PILLAR_ID", raidId);
                out.info("[ PillarModeller - modelData ] SAN Host ISCSI Initiator = "+sanHostISCSIInitiator);
                
                try {
                    raidComponents.add(sanHostISCSIInitiator);
                } catch(Exception e) {
                    out.warning("[ PillarRaidDataModeller - modelData ] Exception while adding Pillar SAN Host ISCSI Initiator. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
            // Insert all the collected array components into the DB
            try {
                // The single insert of everything gathered. It runs after NO_OF_DRIVES and all
                // port fields are set, and failures are logged both inside addComponents and here.
                addComponents(raidComponents);
            } catch(Exception e) {
                out.warning("[ PillarRaidDatModeller - modelData ] Exception while adding components. Message = "+e.getMessage());
                e.printStackTrace();
            }
            // Registers statistics metadata for the array under its topology name and the Long id
            // from the raid row. This call sits outside a local try, so an exception ends
            // modelPillar, and modelData returns false.
            StatisticsPollUtil statisticsUtil = new StatisticsPollUtil(modelId, "PILLAR_AXIOM_600_STATS");
            statisticsUtil.insertStatsMetaData(arrayMOName, raidIdInLong);
            
            SANDBUtil.getDeviceIdFromMOName(arrayName);
            
        }
        
        // Reached after every entry is processed, including when the raid map is empty or when
        // every entry was skipped as already present.
        return true;
    }
    
    /**
     * Inserts the list only when the metadata has loaded, so a null deviceMetaData makes this a
     * silent no-op. Any exception from insertRecord is logged here and never thrown to the caller.
     */
    private void addComponents(List<ComponentModel> components) {
        try {
            out.info("[ PillarRaidDatModeller - addComponents ] Component to add :"+components);
            if(deviceMetaData != null) {
                daoUtil.insertRecord(components, deviceMetaData);
            }
        } catch (Exception e) {
            out.warning("[ PillarRaidDatModeller - modelData ] Exception while adding the components. Message = "+e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Empty unless a disk license failure has occurred on this instance. After one, it returns the
     * license-limit message key.
     */
    public String getErrorMessage(){
        return errorMessage;
    }
}
