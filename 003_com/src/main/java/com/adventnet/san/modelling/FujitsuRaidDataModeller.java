/*
 * Discovers a RAID device over SNMP v1 and records it in the topology and in the persistence
 * layer, together with its controllers, disks, batteries, fans and thermal sensors. modelData is
 * the entry point: it acts only when the type is "RAID" and turns any exception into false.
 * modelFujitsuRaid reads the device's scalar attributes first, then adds the container topology
 * object and the device's own rows. It then reuses one SnmpTarget to walk each component table in
 * turn, changing the OID list before each walk. Each component group fills its own DataObject,
 * which is stored before the next group starts, and the device's generated id links every child
 * row to it.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.FujitsuRaidUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no per-device state, only the static OID lists and a logger, so all device data flows
 * through method locals and the passed Properties.
 */
public class FujitsuRaidDataModeller implements SANDeviceModeller      {

    private static Logger out = Logger.getLogger("com.adventnet.san.modelling");

    // vendor, product, serial number, total disk drives, total controller ports
    private static final String[] RAID_ATTRIBUTES ={ 
                                ".1.3.6.1.4.1.211.1.21.1.20.1.4.0", ".1.3.6.1.4.1.211.1.21.1.20.1.5.0", 
                                ".1.3.6.1.4.1.211.1.21.1.20.1.1.0", ".1.3.6.1.4.1.211.1.21.1.20.2.25.1.0",
                                ".1.3.6.1.4.1.211.1.21.1.20.2.26.1.0"      };

    // controller identifier, controller status
    private static final String[] CONTROLLER_ATTRIBUTES =   {  
                                ".1.3.6.1.4.1.211.1.21.1.20.2.1.2.1.2",  ".1.3.6.1.4.1.211.1.21.1.20.2.1.2.1.3"   };

    
    /**
     * Battery table columns: the first value of each returned row is used as the battery
     * identifier and the second as its status.
     */
    private static final String[] RAIDBATTERY_ATTRIBUTES =   {  
                                 ".1.3.6.1.4.1.211.1.21.1.20.2.13.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.13.2.1.3" };

    
    /**
     * Fan table columns, read in the same order: the first value is the fan identifier and the
     * second its status.
     */
    private static final String[] CEFAN_ATTRIBUTES =   {  
                                 ".1.3.6.1.4.1.211.1.21.1.20.2.9.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.9.2.1.3"};

    /**
     * Thermal sensor table columns: the first value is the sensor identifier and the second its
     * status.
     */
    private static final String[] CETHERMALSENSOR_ATTRIBUTES =   {  
                                 ".1.3.6.1.4.1.211.1.21.1.20.2.16.2.1.2", ".1.3.6.1.4.1.211.1.21.1.20.2.16.2.1.3"};

    /**
     * Returns false without contacting the device when the type is anything other than "RAID". The
     * type property must be present, because equals is called on it before the try.
     */
    public boolean modelData(Properties moProps, TopoAPI topoApi)   {
        boolean modelled = false;
        String type = moProps.getProperty("type");
        if(type.equals("RAID"))         {
            try     {
                modelled = modelFujitsuRaid(moProps, topoApi);
            }
            catch(Exception e)      {
                // Any failure at any stage gives false. Topology objects and rows already added
                // before the exception are not removed here.
                modelled = false;
                out.warning("Exception while modelling Fujitsu RAID " + e.getMessage());
                e.printStackTrace();
            }
        }
        return modelled;
    }

    private boolean modelFujitsuRaid(Properties moProps, TopoAPI topoApi)        throws Exception        {
        String raidName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        String community = moProps.getProperty("community");
        String modelId = moProps.getProperty("modelId");
        // The timeout, snmpport and pollInterval properties must hold integer strings. A bad value
        // throws NumberFormatException, which modelData reports as false.
        int timeout = new Integer(moProps.getProperty("timeout")).intValue();
        out.finest("SAN::::FujitsuRaidDataModeller::::modelNetFujitsuRaid():::: method called for device " + raidName);
        int port =Integer.parseInt(moProps.getProperty("snmpport"));                                                               
        SnmpTarget target = new SnmpTarget ();
        try {
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setAttemptPartial(true);
        target.setAttemptComplete(true);
        target.setCommunity(community);
        target.setTimeout(timeout);
        // These settings stay on the target for every later table walk, so all requests use the
        // same host, port, community, timeout and version.
        target.setSnmpVersion(SnmpAPI.SNMP_VERSION_1);
        target.setObjectIDList(RAID_ATTRIBUTES);
        // Asks for all scalar attributes in one request. A null result means the agent did not
        // answer, and in that case nothing is added to the topology or the database.
        SnmpVar [] varArr = target.snmpGetVariables();
        if (varArr == null)     {
             out.info("SAN::::FujitsuDataModeller::::modelFujitsuRaid()::::" + "Unable to communicate" +
                                                 " with the snmp agent running in" +
                                                "the device with ip " + ipAddress);
            return false;
        }
        // The returned strings keep the order of RAID_ATTRIBUTES, so each index matches the
        // position of its OID in that array.
        String [] resultArr= SnmpUtil.processResponse(varArr);
        String vendor = resultArr[0];
        String model = resultArr[1];
        String serialNo = resultArr[2];
        String noOfDrives = resultArr[3];
        String noOfControllerPorts = resultArr[4];
        // "Not Available" marks a value the agent did not supply. The port count falls back to "0"
        // so that every controller row gets a number, for example an agent with no port value
        // yields "0" for each controller.
        if(noOfControllerPorts.equalsIgnoreCase("Not Available"))       {
            noOfControllerPorts = "0";
        }
        TopoObject topoObj = new TopoObject();
        topoObj.setName(raidName);
        topoObj.setIpAddress(ipAddress);
        topoObj.setCommunity(community);
        topoObj.setSnmpport(port);
        topoObj.setTester("usertest");
        topoObj.setUserProperty("modelId", modelId);
        topoObj.setUserProperty("timeout", timeout+"");
        topoObj.setType("RAID");
        topoObj.setUClass(moProps.getProperty("statusPoller"));
        topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
        topoObj.setStatusPollEnabled(true);
        // The device is a container because the controller objects added below name it as their
        // parent key.
        topoObj.setIsContainer(true);
        topoApi.addObject(topoObj);
        // Writes the device name back into the caller's Properties, so the caller sees it as
        // parentMObj after this method returns.
        moProps.setProperty("parentMObj", raidName);
        DataObject raidSanObject = DataAccess.constructDataObject();
         // This single timestamp is used for the device's availability entry and for every
         // controller's entry. The controller managed-object rows take their own time when each
         // one is built.
         long discoveryTime = System.currentTimeMillis();
        // The returned id serves as the key that links the child rows of every later group to this
        // device. Its numeric value becomes readable only after the DataAccess.add below.
        Object raidDeviceId = SANDBUtil.addSanManagedObjectRow(raidSanObject, raidName,
                                                "NULL",
                                                "Not Available",discoveryTime+"");
        SANDBUtil.addTechSupportInfoRow(raidSanObject, raidDeviceId,
                                        "Not Available",
                                        "Not Available", "Not Available",
                                        "Not Available","Not Available");
        SANDBUtil.addProductInfoRow(raidSanObject, raidDeviceId, vendor, model,
                                        "Fujitsu","Not Available",
                                          "Not Available", serialNo );
        String systemInterface = "FC/SCSI" ;
        SANDBUtil.addRaidRow(raidSanObject, raidDeviceId, systemInterface,
                             "Not Available",noOfDrives,
                             "Not Available");
        SANAvailabilityAPI.getInstance().initialEntry(raidName, discoveryTime);
        DataAccess.add(raidSanObject);
        Long raidDeviceIdInLong = null;
        try     {
            // The id is expected to be a UniqueValueHolder holding a Long once the device rows are
            // stored. If reading it fails, raidDeviceIdInLong stays null and modelling continues.
            raidDeviceIdInLong = (Long)((UniqueValueHolder)raidDeviceId).getValue();
        }
        catch(Exception e)      {
            out.warning("[ FujitsuRaidDataModeller - modelData ] Exception while fetching the Raid Device Id. Message ="+e.getMessage());
            e.printStackTrace();
        }
        DataObject ctlrObject = DataAccess.constructDataObject();
        
                    target.setObjectIDList(CONTROLLER_ATTRIBUTES);
                    // Walks the controller table and hands the result, together with the column
                    // list, to rearrangeVarBindTableForHoles. Each resulting row is treated as one
                    // controller, with its values in CONTROLLER_ATTRIBUTES order.
                    SnmpVarBind [][] controllerVarBindTable =SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                        CONTROLLER_ATTRIBUTES, 0);

                    if(controllerVarBindTable != null)    {
                        String [] controllerResultArr = null;
                        String controllerId = null;
                        String controllerName = null;
                        String controllerStatus = null;
                        for(int ctrllerId = 0; ctrllerId < controllerVarBindTable.length; ctrllerId++)      {
                            SnmpVar [] controllerVarArr = SnmpUtil.getVariablesFromVarBinds(controllerVarBindTable[ctrllerId]);
                            // A row that gives no variables is skipped, and the walk moves on to
                            // the remaining controllers.
                            if (controllerVarArr ==null)    {
                                continue;
                            }
                            controllerResultArr = SnmpUtil.processResponse(controllerVarArr);
                            controllerId = controllerResultArr[0];
                            //dont use parent id for controller Name
                            controllerName = raidName + "_CONTROLLER_" + controllerId;
                            controllerStatus = controllerResultArr[1];
                            TopoObject controllerMO = new TopoObject();
                            controllerMO.setName(controllerName);
                            controllerMO.setType("RAIDController");
                            controllerMO.setIpAddress(ipAddress);
                            controllerMO.setCommunity(community);
                            controllerMO.setSnmpport(port);
                            controllerMO.setStatusPollEnabled(true);
                            // The parent key is the device name, which ties this controller under
                            // the container topology object added above.
                            controllerMO.setParentKey(raidName);
                            controllerMO.setIsContainer(true);
                            controllerMO.setUClass(moProps.getProperty("statusPoller"));
                            controllerMO.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
                            controllerMO.setTester("usertest");
                            controllerMO.setStatusPollEnabled(true);
                            controllerMO.setUserProperty("modelId", modelId);
                            controllerMO.setUserProperty("masterController", moProps.getProperty("masterController"));
                            topoApi.addObject(controllerMO);
                            Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(ctlrObject, 
                                                                        controllerName,
                                                                        "NULL",
                                                                        "Not Available",System.currentTimeMillis()+"");
                            SANDBUtil.addProductInfoRow(ctlrObject, controllerDeviceId, vendor, model,
                                                        "Fujitsu", "Not Available",
                                                        "Not Available", serialNo);
                            // Links the controller to the device id. The single device-wide port
                            // count from the scalar request is stored for every controller.
                            SANDBUtil.addRaidControllerRow(ctlrObject, controllerDeviceId, raidDeviceId,
                                                        controllerName, controllerStatus, noOfControllerPorts,
                                                        "Not Available", "Not Available", "Not Available",
                                                        "Not Available");
                            // Each controller's availability entry uses the device's discovery
                            // time, not the time its own row was built.
                            SANAvailabilityAPI.getInstance().initialEntry(controllerName, discoveryTime);
                        }
                    }
                    
                 
        // All controller rows are stored in one add after the loop, while their topology objects
        // were added one by one inside it. An empty DataObject is still added when the walk
        // returned nothing.
        DataAccess.add(ctlrObject);
        
        DataObject diskObject = DataAccess.constructDataObject();
        // The disk columns come from FujitsuRaidUtil. The code reads the identifier, model and
        // state at indexes 0, 1 and 2 of each row.
        target.setObjectIDList(FujitsuRaidUtil.DISK_ATTRIBUTES);
        SnmpVarBind [][] diskVarBindTable   = SnmpUtil.rearrangeVarBindTableForHoles(
                                    target.snmpGetAllVariableBindings(),
                                    FujitsuRaidUtil.DISK_ATTRIBUTES, 0);
        if (diskVarBindTable != null)   {
            String [] diskResultArr = null;
            String diskIdentifier = null;
            String diskModel = null;
            String diskState = null;
            for (int diskId = 0; diskId < diskVarBindTable.length; diskId++)        {
                SnmpVar [] diskVarArr = SnmpUtil.getVariablesFromVarBinds(diskVarBindTable[diskId]);
                if (diskVarArr == null) {
                    continue;
                }
                diskResultArr = SnmpUtil.processResponse(diskVarArr);
                diskIdentifier = diskResultArr[0];
                diskModel = diskResultArr[1];
                diskState = diskResultArr[2];
                // The raw state value is converted by FujitsuRaidUtil.diskStatus before it is
                // stored as ONLINE_STATE.
                diskState=FujitsuRaidUtil.diskStatus(diskState);
                Properties diskProp = new Properties();
                // The name uses the device's numeric id rather than its name. For example, id 42
                // and disk identifier "5" give "DISK_42_5", while the display name stays "5".
                String diskMOName = "DISK_" + raidDeviceIdInLong + "_" + diskIdentifier;
                out.info("[ FujitsuRaidDataModeller - modelData ] Disk MO Name = " + diskMOName);
                diskProp.put("MO_PARENT_NAME", raidName);
                diskProp.put("MO_NAME", diskMOName);
                diskProp.put("MO_DISPLAY_NAME", diskIdentifier);
                diskProp.put("MO_TYPE", "DISK");
                diskProp.put("MO_IS_CONTAINER", "false");
                diskProp.put("MO_MODEL_ID", modelId);
                diskProp.put("MODEL", diskModel);
                // Properties is a Hashtable, so put throws NullPointerException on a null value.
                // If the id could not be read above, this line ends modelling and modelData
                // returns false.
                diskProp.put("PARENT_ID", raidDeviceIdInLong);
                diskProp.put("ONLINE_STATE", diskState);
                // Disks get no topology object here. SANDiskUtil builds their rows from diskProp
                // and links them to the device id.
                SANDiskUtil.addDiskDrive(diskObject, modelId, raidDeviceId, diskProp);

            }
        }
        
        DataAccess.add(diskObject);

        DataObject batteryObject = DataAccess.constructDataObject();
        target.setObjectIDList(RAIDBATTERY_ATTRIBUTES);
        SnmpVarBind [][] batteryVarBindTable =SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings() ,
                                            RAIDBATTERY_ATTRIBUTES, 0);
        if(batteryVarBindTable != null)    {
            String [] batteryResultArr = null;
            String batteryIdentifier = null;
            String batteryStatus = null;
            
            for(int batteryId = 0; batteryId < batteryVarBindTable.length; batteryId++)      {
                SnmpVar [] batteryVarArr = SnmpUtil.getVariablesFromVarBinds(batteryVarBindTable[batteryId]);
                    if (batteryVarArr ==null)    {
                        continue;
                    }
                batteryResultArr = SnmpUtil.processResponse(batteryVarArr);
                batteryIdentifier = batteryResultArr[0];
                batteryStatus = batteryResultArr[1];
                // Batteries only get rows keyed by the device id, with no topology objects, unlike
                // the controllers.
                FujitsuRaidUtil.addFujitsuRaidBatteryUnitRow(batteryObject, raidDeviceId, batteryIdentifier,batteryStatus);
            }
          }
          
    
        // Stored even when empty, which keeps the same add sequence whether or not the device
        // reported batteries.
        DataAccess.add(batteryObject);

        DataObject fanObject = DataAccess.constructDataObject();
        target.setObjectIDList(CEFAN_ATTRIBUTES);
        SnmpVarBind [][] fanVarBindTable =SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                                                CEFAN_ATTRIBUTES, 0);

        if(fanVarBindTable != null)    {
            String [] fanResultArr = null;
            String fanId = null;
            String fanStatus = null;
            
            for(int fId = 0; fId < fanVarBindTable.length; fId++)      {
                SnmpVar [] fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarBindTable[fId]);
                    if (fanVarArr ==null)    {
                        continue;
                    }
                fanResultArr = SnmpUtil.processResponse(fanVarArr);
                fanId = fanResultArr[0];
                fanStatus = fanResultArr[1];
                // Fan rows follow the battery pattern: one row per table row, keyed by the device
                // id, with no topology object.
                FujitsuRaidUtil.addFujitsuRaidCEFanRow(fanObject, raidDeviceId, fanId,fanStatus);
            }
        }
        
        DataAccess.add(fanObject);

        
        DataObject sensorObject = DataAccess.constructDataObject();
        target.setObjectIDList(CETHERMALSENSOR_ATTRIBUTES);
        SnmpVarBind [][] sensorVarBindTable =SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
                                            CETHERMALSENSOR_ATTRIBUTES, 0);

        if(sensorVarBindTable != null)    {
            String [] sensorResultArr = null;
            String thermalId = null;
            String thermalStatus = null;
              
            for(int sensorId = 0; sensorId < sensorVarBindTable.length; sensorId++)      {
                SnmpVar [] sensorVarArr = SnmpUtil.getVariablesFromVarBinds(sensorVarBindTable[sensorId]);
                    if (sensorVarArr ==null)    {
                        continue;
                    }
                sensorResultArr = SnmpUtil.processResponse(sensorVarArr);
                thermalId = sensorResultArr[0];
                thermalStatus = sensorResultArr[1];
                // Sensor rows follow the same pattern, one row per returned table row and linked
                // to the device id.
                FujitsuRaidUtil.addFujitsuRaidCEThermalSensorRow(sensorObject, raidDeviceId, thermalId,thermalStatus);
            }
        }
          
    
        DataAccess.add(sensorObject);

        out.info("SAN::::FujitsuRaidDataModeller::::modelFujitsuRaid()::::Successfully added the RAID DO to the DB");
        // True is returned only after all six DataObjects have been added.
        return true;
        } finally {
            // The target is released on every exit from the try, whether through the early false
            // return, an exception or success.
            target.releaseResources();
        }
    }
}
