/*
 * Models a storage device from SNMP data and records it in the topology and the database.
 * modelData sends entries of type "RAID" to modelNetAppRaid, which reads a fixed list of scalar
 * values in one request and adds a topology object. It then builds one DataObject of device,
 * support, product, RAID and status rows, plus optional cluster and per-volume rows, and writes
 * them with a single DataAccess.add. Summed volume capacity, quota entries, a controller object
 * and its ports follow, each written separately. One SnmpTarget serves every request in turn and
 * is released in a finally block.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.NetAppUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 *
 * This class is used to model the data returned by the Data Storage System and to add
 * them into the database.
 *
 */
public class NetAppDataModeller implements SANDeviceModeller
{
    /**
     * One logger shared by the class, named after the package, so its level is set together with
     * the other modelling classes.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    
    /**
     * Scalar OIDs fetched in one GET. The position of each entry matters: the code reads varArr
     * and resultArr by fixed index 0 to 22, with index 0 as the location, 3 as the model, 7 as the
     * drive count and 21 as the availability input. Inserting or reordering an entry shifts every
     * meaning after it.
     */
    private static final String[] RAID_ATTRIBUTES = {
        ".1.3.6.1.2.1.1.6.0",
        ".1.3.6.1.2.1.1.4.0",
        ".1.3.6.1.4.1.789.1.1.4.0",
        ".1.3.6.1.4.1.789.1.1.5.0",
        ".1.3.6.1.4.1.789.1.1.6.0",
        ".1.3.6.1.4.1.789.1.1.3.0",
        ".1.3.6.1.4.1.789.1.1.9.0",
        ".1.3.6.1.4.1.789.1.6.4.1.0",
        ".1.3.6.1.4.1.789.1.1.2.0",
        ".1.3.6.1.4.1.789.1.2.1.1.0",
        ".1.3.6.1.4.1.789.1.2.1.3.0",
        ".1.3.6.1.4.1.789.1.6.4.2.0",
        ".1.3.6.1.4.1.789.1.6.4.7.0",
        ".1.3.6.1.4.1.789.1.6.4.8.0",
        ".1.3.6.1.4.1.789.1.6.4.3.0",
        ".1.3.6.1.4.1.789.1.2.4.2.0",
        ".1.3.6.1.4.1.789.1.2.4.3.0",
        ".1.3.6.1.4.1.789.1.2.4.4.0",
        ".1.3.6.1.4.1.789.1.2.4.5.0",
        ".1.3.6.1.4.1.789.1.2.4.1.0",
        ".1.3.6.1.4.1.789.1.2.5.1.0",
        ".1.3.6.1.4.1.789.1.2.2.4.0",
        ".1.3.6.1.4.1.789.1.2.2.25.0"
    };
    
    /**
     * Cluster OIDs, read by index 0 to 5 after the first entry, also probed alone at the cluster
     * check, reports that a cluster is configured.
     */
    private static final String[] CLUSTER_ATTRIBUTES = {
        ".1.3.6.1.4.1.789.1.2.3.1.0",
        ".1.3.6.1.4.1.789.1.2.3.2.0",
        ".1.3.6.1.4.1.789.1.2.3.3.0",
        ".1.3.6.1.4.1.789.1.2.3.6.0",
        ".1.3.6.1.4.1.789.1.2.3.7.0",
        ".1.3.6.1.4.1.789.1.2.3.4.0"
        
    };
    
    /**
     * Volume table column OIDs, unlike the scalar lists without a trailing ".0", and walked with
     * GETNEXT. Indexes 0 to 6 are read as the name, two capacity pairs and two single-value
     * capacity fallbacks.
     */
    private static final String[] VOLUME_ATTRIBUTES = {
        ".1.3.6.1.4.1.789.1.5.4.1.2",
        ".1.3.6.1.4.1.789.1.5.4.1.14",
        ".1.3.6.1.4.1.789.1.5.4.1.15",
        ".1.3.6.1.4.1.789.1.5.4.1.16",
        ".1.3.6.1.4.1.789.1.5.4.1.17",
        ".1.3.6.1.4.1.789.1.5.4.1.3",
        ".1.3.6.1.4.1.789.1.5.4.1.4"
    };
    
    /**
     * Port table column OIDs read as a whole table. Indexes 0 to 4 are used as index, name suffix,
     * WWN, speed and status code, so the order must match those reads.
     */
    private static final String[] PORT_ATTRIBUTES = {
        ".1.3.6.1.4.1.789.1.17.17.1.1.1",
        ".1.3.6.1.4.1.789.1.17.17.1.1.2",
        ".1.3.6.1.4.1.789.1.17.17.1.1.4",
        ".1.3.6.1.4.1.789.1.17.17.1.1.5",
        ".1.3.6.1.4.1.789.1.17.17.1.1.6"
    };
    
    /**
     * <p> This method gets called by the framework to model the data returned by
     * the Data Storage System. This is a callback implementation for the
     * SANDeviceModeller interface.</p>
     *
     * @param moProps a <code> Properties </code> object representing
     *                column/name-value pairs.
     * @param topoApi  an <code> TopoAPI </code> object.
     *
     * @return a <code> boolean </code> representing whether the data has been
     * modelled or not.
     */
    
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi )
    {
        // Stays false for any type other than "RAID", so callers get false without any SNMP
        // traffic for unsupported types.
        boolean modelled = false;
        String type = moProps.getProperty("type");
       
        if(type.equals("RAID"))
        {
            try
            {
                // Any exception other than SQLException leaves modelNetAppRaid and lands here, for
                // example a bad number in the timeout or pollInterval property. The result is then
                // false.
                modelled = modelNetAppRaid(moProps, topoApi);
            }
            catch(Exception e)
            {
                modelled = false;
                out.warning("Exception while modelling NetApp RAID "+e.getMessage());
                e.printStackTrace();
            }
        }
        return modelled;
    }
    /**
     * Does all the work for one device. It returns false when the first GET gives no response or
     * when an SQLException occurs. It returns true once the main DataObject, capacity and quota
     * steps finish, even if controller or port modelling then fails. Other exceptions propagate to
     * modelData.
     */
    private boolean  modelNetAppRaid( Properties moProps,TopoAPI topoApi) throws java.lang.Exception
    {
        // Declared outside the try so the finally block can release it on every exit path,
        // including the early return.
        SnmpTarget target = null;
        				try
					{
						String moName = moProps.getProperty("name");
						String ipAddress = moProps.getProperty("ipAddress");
						String community = moProps.getProperty("community");
						String modelId = moProps.getProperty("modelId");
						long discoveryTime;
                                                // Parsed before the target is created, so a missing
                                                // or non-numeric timeout throws while target is
                                                // still null. The null check in finally covers that
                                                // case.
                                                int timeout = new Integer(moProps.getProperty("timeout")).intValue();
						out.finest("SAN::::NetAppDataModeller::::modelNetAppRaid():::: method called for device "+moName);
                                                // The same port goes to the SNMP target and to the
                                                // topology object, so later polling uses the port
                                                // that discovery used.
                                                int port = Integer.parseInt(moProps.getProperty("snmpport"));
                                                
                                                //Creating SnmpTarget to get all the SNMP varbinds of the device.
                                                target = new SnmpTarget();
                                                target.setTargetHost(ipAddress);
                                                target.setTargetPort(port);
                                                target.setAttemptPartial(true);
                                                target.setAttemptComplete(true);
                                                target.setCommunity(community);
                                                target.setTimeout(timeout);
                                                // SNMP v1
                                                target.setSnmpVersion(0);
                                                target.setObjectIDList(RAID_ATTRIBUTES);
                                                
                                                // One GET for all 23 OIDs. The result is indexed in
                                                // RAID_ATTRIBUTES order.
                                                SnmpVar[] varArr = target.snmpGetVariables();
                                                            
                                                // A null result means the agent gave no response.
                                                // Returning here, before the TopoObject below, leaves no
                                                // topology object and no rows behind.
                                                if(varArr == null)  
                                                {
                                                    out.info("SAN::::NetAppDataModeller::::modelNetAppRaid()::::Unable to communicate with the snmp agent running in the device with ip "+ipAddress);
                                                    return false;
                                                }
					        TopoObject topoObj = new TopoObject();
						topoObj.setName(moName);
						topoObj.setIpAddress(ipAddress);
						topoObj.setCommunity(community);
						topoObj.setSnmpport(port);
						topoObj.setTester("usertest");
						topoObj.setUserProperty("modelId",modelId);
						// A fixed OID prefix, not the value read from the device, is stored as the
						// object's sysOID.
						topoObj.setUserProperty("sysOID",".1.3.6.1.4.1.789.");
						topoObj.setUserProperty("timeout",new Integer(timeout).toString());
						topoObj.setType("RAID");
						// The status poller class comes from the caller's properties. Status
						// polling is switched on two lines below, at the interval parsed from
						// pollInterval.
						topoObj.setUClass(moProps.getProperty("statusPoller"));
						topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")).intValue());
						topoObj.setStatusPollEnabled(true);
                                                topoObj.setIsContainer(true);
                                                // The topology object is added before any database
                                                // row exists. It is not removed if a later step
                                                // fails.
                                                topoApi.addObject(topoObj);
                                                
                                                // Written back into the caller's Properties, so the
                                                // device name is visible to the caller as parentMObj
                                                // after this method returns.
                                                moProps.setProperty("parentMObj",moName);

                                                // The string form of each varbind. The code uses
                                                // resultArr and varArr at the same index for the
                                                // same attribute, so both follow RAID_ATTRIBUTES
                                                // order.
                                                String[] resultArr = SnmpUtil.processResponse(varArr);

						DataObject raidSanObject = DataAccess.constructDataObject();
                                                // Storage Info Update for RAID object

                                                String deviceLocation = resultArr[0];
                                                // One timestamp serves both the managed object row
                                                // and the availability entry made further down, so
                                                // the two record the same discovery time.
                                                discoveryTime = System.currentTimeMillis();
						// The returned id links every later row in raidSanObject, and the
						// controller row, to this device. The rows are written together by the
						// DataAccess.add(raidSanObject) below.
						Object raidDeviceId  = SANDBUtil.addSanManagedObjectRow(raidSanObject,moName,"NULL",deviceLocation,discoveryTime+"");

                                                // Tech Support Info Update for RAID object

						String supportEngName = resultArr[1];
						// Only the support contact comes from the device. The other four support
						// fields are fixed placeholders.
						SANDBUtil.addTechSupportInfoRow(raidSanObject,raidDeviceId,supportEngName,"Not Available" ,"Not Available" ,"Not Available" ,"Not Available");

                                                // Device App Info Update for RAID object

                                                String appId = "1";
						// Built from the device IP with port 80 fixed, independent of the SNMP
						// port. An empty ipAddress still yields a URL string.
						String webUrl = "http://"+ipAddress+":80/na_admin";
						String appInfo = "NetApp Web Interface";
						SANDBUtil.addDeviceAppInterfaceRow(raidSanObject,raidDeviceId,appId,webUrl,appInfo);

                                                // Product Info Update for RAID object
                                                
                                                String vendor = NetAppUtil.getVendor(resultArr[2]);
                                                String model = resultArr[3];
                                                String fwVer = resultArr[4];
                                                String productDesc = NetAppUtil.getProductDescription(resultArr[5]);
						String serialNo = resultArr[6];
                                                
						// The vendor string fills two of the product columns. Model and firmware
						// are stored as the raw strings the agent returned.
						SANDBUtil.addProductInfoRow(raidSanObject,raidDeviceId,vendor,model,vendor,fwVer,productDesc,serialNo);

                                                // Raid Info Update for RAID object

                                                String interf = "Fc/Scsi/iScsi";
                                                // The interface and RAID level are constants rather
                                                // than SNMP values. The system capacity is looked up
                                                // from the model string, not measured.
                                                String raidLevel = "RAID 4";
                                                String noOfDrives = resultArr[7];
                                                String sysCapacity = NetAppUtil.getSystemCapacity(model);
						SANDBUtil.addRaidRow(raidSanObject,raidDeviceId,interf,raidLevel,noOfDrives,sysCapacity);

                                                // NetApp Raid Table update for RAID object
                                                
						String ONTAPVersion = resultArr[8];
                                                // These helpers take the raw varbinds instead of
                                                // resultArr strings, so they work from the SNMP
                                                // type. Fan, power and global status each combine
                                                // two adjacent attributes.
                                                String uptime = NetAppUtil.getCpuUptime(varArr[9]);
                                                String cpuLoad = resultArr[10];
                                                String activeDiskCount = resultArr[11];
                                                String failedDiskCount = resultArr[12];
                                                String spareDiskCount = resultArr[13];
                                                String rebuildCount = resultArr[14];
                                                String fanStatus = NetAppUtil.getFanStatus(varArr[15],varArr[16]);
                                                String powerSupplyStatus = NetAppUtil.getPowerSupplyStatus(varArr[17],varArr[18]);
                                                String temperatureStatus = NetAppUtil.getTemperatureStatus(varArr[19]);  
                                                String batteryStatus = NetAppUtil.getBatteryStatus(varArr[20]);
                                                String globalStatus  = NetAppUtil.getGlobalStatus(varArr[21],varArr[22]);

						NetAppUtil.addNetAppRaidRow(raidSanObject,raidDeviceId,ONTAPVersion,uptime,cpuLoad,activeDiskCount,failedDiskCount,spareDiskCount,rebuildCount,fanStatus,powerSupplyStatus,temperatureStatus,batteryStatus,globalStatus);
                                                
                                                // The availability record is created first with the
                                                // discovery time. The device is marked unavailable
                                                // right after only when isAvailable rejects
                                                // attribute 21, which also feeds the global status.
                                                SANAvailabilityAPI.getInstance().initialEntry(moName, discoveryTime);
                                                
                                                boolean isAvailable =  NetAppUtil.isAvailable(varArr[21]);
                                                if(!isAvailable)
                                                    SANAvailabilityAPI.getInstance().setAvailable(moName,false);
                                                
                                                // Retrieving Cluster setting
                                                
                                                target.setObjectID(".1.3.6.1.4.1.789.1.2.3.1.0");
                                                // A single GET of the first cluster OID decides
                                                // whether the other cluster values are fetched at
                                                // all.
                                                SnmpVar resVar = target.snmpGetVariable();
                                                if(NetAppUtil.isClusterConfigured(resVar))
                                                {
                                                    target.setObjectIDList(CLUSTER_ATTRIBUTES);
                                                    // On a null response no cluster row is added and
                                                    // modelling continues, so a device without a working
                                                    // cluster table still gets its other rows.
                                                    SnmpVar[] clusterVar = target.snmpGetVariables();
                                                    
                                                    if(clusterVar != null)
                                                    {
                                                        // Name and system id are taken as strings. Setting,
                                                        // state and partner status are decoded from the raw
                                                        // varbinds, the state from attributes 1 and 2
                                                        // together.
                                                        String[] cresultArr = SnmpUtil.processResponse(clusterVar);
                                                        String clusterSetting = NetAppUtil.getClusterSetting(clusterVar[0]);
                                                        String clusterState   = NetAppUtil.getClusterState(clusterVar[1],clusterVar[2]);
                                                        String partnerName = cresultArr[3];
                                                        String partnerSysid= cresultArr[4];
                                                        String partnerStatus = NetAppUtil.getPartnerStatus(clusterVar[5]);
                                                        
                                                        NetAppUtil.addNetAppClusterRow(raidSanObject,raidDeviceId,clusterSetting,clusterState,partnerName,partnerSysid,partnerStatus);
                                                    }
                                                }                                                
                                                
                                                // Retrieving Volume Details
   
                                                target.setObjectID(".1.3.6.1.4.1.789.1.5.6.0");
                                                // The volume count is fetched under its own try. On
                                                // failure countVar stays null, no disk rows are
                                                // added and both totals stay 0, so the capacity
                                                // update later stores zeros.
                                                SnmpVar countVar = null;
                                                try
                                                {
                                                    countVar = target.snmpGetVariable();
                                                }
                                                catch(Exception e)
                                                {
                                                    out.warning("[ NetAppUtil - modelNetAppRaid ] Exception while fetching the DF Table. Message = "+e.getMessage());
                                                    e.printStackTrace();
                                                }
                                                double  totalUsedCapacity = 0;
                                                double totalCapacity = 0;
                                                if(countVar != null)
                                                {
                                                    target.setObjectIDList(VOLUME_ATTRIBUTES);
                                                    // The cast assumes the agent returns an integer
                                                    // here. Any other type throws ClassCastException,
                                                    // which is not caught by this method.
                                                    int count = ((SnmpInt)countVar).intValue();
                                                    
                                                    // One GETNEXT per reported volume. Nothing resets
                                                    // the OID list between iterations, so moving from
                                                    // row to row depends on each call advancing the
                                                    // target. A count of 0 adds no rows.
                                                    for(int i = 0; i < count; i++)
                                                    {
                                                        SnmpVar[] volVarArr = null;
                                                        try 
                                                        {
                                                            // A null response or an exception in one iteration
                                                            // skips that volume only. The loop goes on with the
                                                            // next request.
                                                            volVarArr = target.snmpGetNextVariables();
                                                            if(volVarArr != null)
                                                            {
                                                                String volName =  volVarArr[0].toString().trim();
                                                                // The name is trimmed and then passed through
                                                                // removeQuotesIfAny before it is stored as the row
                                                                // key.
                                                                volName = NetAppUtil.removeQuotesIfAny(volName);
                                                                
                                                                // The pair at indexes 1 and 2 is tried first. A
                                                                // result of -1 falls back to the single value at
                                                                // index 5. Example: a pair giving -1 and index 5
                                                                // giving 500 stores 500.
                                                                long capacity = NetAppUtil.getCapacity(volVarArr[1],volVarArr[2]);
                                                                if(capacity == -1)
                                                                    capacity = NetAppUtil.getCapacity(volVarArr[5]);
                                                                // Totals are summed as doubles in the unit that
                                                                // getCapacity returns. They are converted only at
                                                                // the end, after every row has been added.
                                                                totalCapacity = totalCapacity + capacity;
                                                                // The same fallback for used capacity: the pair at
                                                                // indexes 3 and 4, else index 6.
                                                                long usedCap  = NetAppUtil.getCapacity(volVarArr[3],volVarArr[4]);
                                                                if(usedCap == -1)
                                                                    usedCap = NetAppUtil.getCapacity(volVarArr[6]);
                                                                
                                                                totalUsedCapacity = totalUsedCapacity + usedCap;
                                                                // Each volume row holds the values after fallback,
                                                                // the same numbers added into the totals.
                                                                SANDBUtil.addDiskUtilizationTableRow(raidSanObject, raidDeviceId,volName,new Long(capacity),new Long(usedCap));
                                                            }
                                                        }
                                                        catch(Exception e)
                                                        {
                                                            out.warning("[ NetAppDataModeller - modelNetAppRaid ] Exception while fetching the Volume details.Message = "+e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                   out.warning("[ NetAppDataModeller - modelNetAppRaid ] countVar is null");
                                                }
						// One add writes every row appended to raidSanObject since it was constructed:
						// managed object, support, app interface, product, raid, NetApp raid,
						// cluster and disk utilization.
						DataAccess.add(raidSanObject);
                                                
                                                // Adding Capacity Details
                                                
                                                Long tmpRaidDeviceId = SANDBUtil.getDeviceIdFromMOName(moName);
                                                
                                                // The totals are converted after DataAccess.add and
                                                // the device id is looked up by name. That lookup
                                                // only finds the row because the add above has
                                                // already written it.
                                                totalCapacity = NetAppUtil.convertCapacityInBytesToTB(totalCapacity);
                                                totalUsedCapacity = NetAppUtil.convertCapacityInBytesToTB(totalUsedCapacity);
                                                // Free capacity is derived rather than read.
                                                // Example: totals converting to 2.0 and 0.5 give
                                                // 1.5.
                                                double totalFreeCapacity = totalCapacity - totalUsedCapacity;
                                                
                                                // The total is passed both as a string and as a
                                                // Double, alongside the used and free Doubles.
                                                SANDBUtil.updateRaidCapacity(tmpRaidDeviceId,""+totalCapacity,new Double(totalCapacity),new Double(totalUsedCapacity),new Double(totalFreeCapacity));
                                                
                                                // Runs with the shared target after its OID list was
                                                // last set to the volume columns. Quota entries are
                                                // keyed by the id returned when the rows were built.
                                                NetAppUtil.addQuotaRelatedEntries(target,raidDeviceId,false);
                                                
                                                // Controller and its ports
                                                try
                                                {
                                                    // The controller and its ports are written in their
                                                    // own DataObjects. A failure anywhere in this block
                                                    // is only logged, and the RAID rows written above
                                                    // stay.
                                                    DataObject controllerDataObject = DataAccess.constructDataObject();
                                                    ManagedObject controllerMO = new ManagedObject();
                                                    // Naming the controller from the device name lets
                                                    // the ports use it as their parent key and lets the
                                                    // count update find it by name.
                                                    String controllerName = moName+"_CONTROLLER";
                                                    controllerMO.setName(controllerName);
                                                    controllerMO.setType("RAIDController");
                                                    controllerMO.setStatusPollEnabled(false);
                                                    controllerMO.setParentKey(moName);
                                                    controllerMO.setIsContainer(true);
                                                    controllerMO.setUserProperty("modelId",modelId);
                                                    topoApi.addObject(controllerMO);
                                                    // The controller gets its own managed object row.
                                                    // The RAID controller row that follows links it to
                                                    // raidDeviceId, starting with a port count of "0".
                                                    Object controllerDeviceId = SANDBUtil.addSanManagedObjectRow(controllerDataObject,controllerName,"NULL","Not Available" ,System.currentTimeMillis()+"");
                                                    SANDBUtil.addRaidControllerRow(controllerDataObject,controllerDeviceId,raidDeviceId,controllerName,"Not Available" ,"0" ,"Not Available" ,"Not Available" ,"Not Available" ,"Not Available");
                                                    DataAccess.add(controllerDataObject);
                                                    out.finest("Controller MO Added ::"+controllerName);

                                                    // Ports and its DO add

                                                    DataObject portDataObject = DataAccess.constructDataObject();

                                                    target.setObjectIDList(PORT_ATTRIBUTES);
                                                    // The whole port table is read at once. Each element
                                                    // is one row of the five PORT_ATTRIBUTES columns,
                                                    // and null rows are skipped.
                                                    SnmpVar[][] portTableVarArr = target.snmpGetAllVariables();                                                
                                                    int portCount = 0;
                                                    if(portTableVarArr != null)
                                                    {
                                                        for(int i = 0 ; i < portTableVarArr.length; i++)
                                                        {
                                                            SnmpVar[] portVar = portTableVarArr[i];
                                                            if(portVar != null)
                                                            {
                                                                // Casts assume integer varbinds at indexes 0, 3 and
                                                                // 4. Any other type throws and ends this port block
                                                                // through the catch below.
                                                                int portIndex = ((SnmpInt)portVar[0]).intValue();
                                                                // Given a moName of "filer1" and a name value of
                                                                // "0a", portName is "filer1_Port0a", and fcInfoPortName
                                                                // turns it into "Port0a".
                                                                String portName = moName+"_Port"+portVar[1].toString();
                                                                // The WWN is stored in the format getFormattedWWN
                                                                // produces. The speed is kept as the raw integer,
                                                                // and the status is decoded from its integer code.
                                                                String portWWN = NetAppUtil.getFormattedWWN(portVar[2].toString());
                                                                int portSpeed = ((SnmpInt)portVar[3]).intValue();
                                                                String portStatus = NetAppUtil.getPortStatus(((SnmpInt)portVar[4]).intValue());

                                                                ManagedObject portMO = new ManagedObject();
                                                                portMO.setName(portName);
                                                                portMO.setType("RAIDControllerPort");
                                                                portMO.setParentKey(controllerName);
                                                                portMO.setStatusPollEnabled(false);
                                                                // Each port becomes a child of the controller in the
                                                                // topology, and status polling is off for it.
                                                                topoApi.addObject(portMO);
                                                                out.finest("Port MO Added :: "+portName);
                                                                long portDiscoveredTime = System.currentTimeMillis();
                                                                // As with the device, one timestamp serves both the
                                                                // availability entry and the managed object row.
                                                                SANAvailabilityAPI.getInstance().initialEntry(portName,portDiscoveredTime);
                                                                Object portDeviceId = SANDBUtil.addSanManagedObjectRow(portDataObject,portName,"NULL","Not Available" ,portDiscoveredTime+"");
                                                                // The speed is stored as the raw number with the
                                                                // unit "GB/s" attached as a separate value.
                                                                SANDBUtil.addPortRow(portDataObject,portDeviceId,portIndex+"",portStatus,portSpeed+"","GB/s");
                                                                String fcInfoPortName = portName.replaceAll(moName+"_","").trim();
                                                                SANDBUtil.addFcInfoRow(portDataObject,portDeviceId,portWWN,fcInfoPortName,moName,"Storage System");
                                                                SANDBUtil.addFcPortRow(portDataObject,portDeviceId,"Not Available","Not Available");
                                                                // Links the controller's id to this port's id, tying
                                                                // the port to its controller in the database.
                                                                SANDBUtil.addRaidControllerPortRow(portDataObject,controllerDeviceId,portDeviceId);                                                    
                                                                // Counts only rows that produced a port, so null
                                                                // rows in the table do not raise the stored port
                                                                // count.
                                                                portCount++;
                                                            }  
                                                        }
                                                    }
                                                    // Written once after the loop, even when no ports
                                                    // were read. In that case the DataObject is empty
                                                    // and portCount stays 0.
                                                    DataAccess.add(portDataObject);
                                                    // The controller row was written with "0" ports before they were read; it gets the count of those added.
                                                    Hashtable keyColumns = new Hashtable();
                                                    // The controller id is looked up by name, so this
                                                    // runs after the controller's DataObject was added.
                                                    keyColumns.put("DEVICE_ID", SANDBUtil.getDeviceIdFromMOName(controllerName));
                                                    SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "RaidController", "NO_OF_PORTS", new Integer(portCount));
                                                }
                                                catch(Exception e)
                                                {
                                                    out.warning("Port Modelling Failed :: "+e.getMessage());
                                                }
                                                // Reached even when the port block failed, so true
                                                // means the device rows were written, not that every
                                                // port was.
                                                out.info("SAN::::NetAppDataModeller::::modelNetAppRaid()::::Successfully added the RAID DO to the DB");
						return true;
					}
				 catch(SQLException sqle)
				{
					// SQLException is Iterable over its chained causes, so each linked exception
					// is logged in turn.
					for(Throwable e : sqle)
					{
						out.warning("[ NetAppDataModeller - modelData ] SQLException while modelling NetApp Raid. Message ="+e.getMessage());
						e.printStackTrace();
					}
				}
				finally
				{
					// Runs on every exit, including the early return and a propagated exception.
					// The null check covers failures before the target was created.
					if(target != null)
						target.releaseResources();
				}
				// Reached only after an SQLException was caught above.
				return false;
    }
}
