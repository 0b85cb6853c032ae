/*
 * Discovers an EqualLogic storage array over SNMP and records what it finds, both as topology
 * objects and as persistence rows. modelData accepts only properties whose type is "RAID" and
 * passes them to modelEqualLogicRaid. That method builds one SnmpTarget and walks the group table.
 * For each group it walks the member table, and each member not yet known to topology becomes a
 * RAID node. The controller, disk, storage pool, volume, LUN, fan and power supply tables are then
 * walked and filtered to that member, each table gathered into its own DataObject and added before
 * the next walk. Instance ids come from the last OID component through getInstanceString, and the
 * target is released in a finally block.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.internal.UniqueValueHolder;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.EqualLogicUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class EqualLogicDataModeller implements SANDeviceModeller {
    
    /**
     * Shared package logger. Every stage logs its parsed values at info level and its failures at
     * warning level.
     */
    static Logger out   = Logger.getLogger("com.adventnet.san.modelling");
    
    /**
     * A single column walked to list the groups. Each returned row gives one group: the group id
     * is the instance suffix of the OID, and the column value is used as the group name.
     */
    private static final String[] GROUP_INFO = {
        ".1.3.6.1.4.1.12740.1.1.1.1.19"
    };
    
    /**
     * Member table columns, read by position from each walked row: 0 name, 1 site, 2 product
     * family, 3 serial, 4 disk count, 5 total MB, 6 RAID status, 7 lost blocks, 8 spares, 9
     * mirroring, 10 used MB, 11 snap, 12 replication. Reordering or inserting entries shifts every
     * index used in modelEqualLogicRaid.
     */
    private static final String[] RAID_INFO = {
        ".1.3.6.1.4.1.12740.2.1.1.1.9",
        ".1.3.6.1.4.1.12740.2.1.1.1.6",
        ".1.3.6.1.4.1.12740.2.1.11.1.9",
        ".1.3.6.1.4.1.12740.2.1.11.1.2",
        ".1.3.6.1.4.1.12740.2.1.11.1.4",
        ".1.3.6.1.4.1.12740.2.1.10.1.1",
        ".1.3.6.1.4.1.12740.2.1.13.1.1",
        ".1.3.6.1.4.1.12740.2.1.13.1.3",
        ".1.3.6.1.4.1.12740.2.1.13.1.4",
        ".1.3.6.1.4.1.12740.2.1.1.1.18",
        ".1.3.6.1.4.1.12740.2.1.10.1.2",
        ".1.3.6.1.4.1.12740.2.1.10.1.3",
        ".1.3.6.1.4.1.12740.2.1.10.1.4"
    };
    
    /**
     * Controller columns in the order the resultArr indexes 0 to 16 expect. Index 0 goes through
     * the battery status mapper, index 5 through the primary/secondary mapper, and the other
     * values are stored as returned.
     */
    private static final String[] CONTROLLER_INFO = {
        ".1.3.6.1.4.1.12740.4.1.1.1.5",
        ".1.3.6.1.4.1.12740.4.1.1.1.2",
        ".1.3.6.1.4.1.12740.4.1.1.1.3",
        ".1.3.6.1.4.1.12740.4.1.1.1.4",
        ".1.3.6.1.4.1.12740.4.1.1.1.33",
        ".1.3.6.1.4.1.12740.4.1.1.1.9",
        ".1.3.6.1.4.1.12740.4.1.1.1.20",
        ".1.3.6.1.4.1.12740.4.1.1.1.21",
        ".1.3.6.1.4.1.12740.4.1.1.1.22",
        ".1.3.6.1.4.1.12740.4.1.1.1.23",
        ".1.3.6.1.4.1.12740.4.1.1.1.26",
        ".1.3.6.1.4.1.12740.4.1.1.1.27",
        ".1.3.6.1.4.1.12740.4.1.1.1.28",
        ".1.3.6.1.4.1.12740.4.1.1.1.29",
        ".1.3.6.1.4.1.12740.4.1.1.1.30",
        ".1.3.6.1.4.1.12740.4.1.1.1.31",
        ".1.3.6.1.4.1.12740.4.1.1.1.34"
    };
    
    /**
     * Walked per pool row: position 0 is the pool state, 1 the pool name and 2 the member id that
     * the pool row is compared against.
     */
    private static final String[] STORAGE_POOL_INFO = {
        ".1.3.6.1.4.1.12740.16.1.1.1.2",
        ".1.3.6.1.4.1.12740.16.1.1.1.3",
        ".1.3.6.1.4.1.12740.16.1.1.1.9"
    };
    
    /**
     * Not walked. Each column is fetched singly with groupId and the pool index appended.
     * Positions 0 to 2 are read as Counter64 megabyte capacities, and positions 3 to 6 as plain
     * values (member, snapshot, volume and connection counts).
     */
    private static final String[] STORAGE_POOL_INFO1 = {
        ".1.3.6.1.4.1.12740.16.1.2.1.1",
        ".1.3.6.1.4.1.12740.16.1.2.1.2",
        ".1.3.6.1.4.1.12740.16.1.2.1.3",
        ".1.3.6.1.4.1.12740.16.1.2.1.8",
        ".1.3.6.1.4.1.12740.16.1.2.1.13",
        ".1.3.6.1.4.1.12740.16.1.2.1.16",
        ".1.3.6.1.4.1.12740.16.1.2.1.24"
    };
    
    /**
     * Volume columns read by position: state, name, access type, size in MB, node index, pool
     * index and connections. Position 6 has a different table prefix from the first six, but it is
     * still walked in the same parallel request.
     */
    private static final String[] STORAGE_VOLUME_INFO = {
        ".1.3.6.1.4.1.12740.5.1.7.1.1.2",
        ".1.3.6.1.4.1.12740.5.1.7.1.1.4",
        ".1.3.6.1.4.1.12740.5.1.7.1.1.7",
        ".1.3.6.1.4.1.12740.5.1.7.1.1.8",
        ".1.3.6.1.4.1.12740.5.1.7.1.1.16",
        ".1.3.6.1.4.1.12740.5.1.7.1.1.22",
        ".1.3.6.1.4.1.12740.5.1.7.7.1.9"
    };
    
    /**
     * LUN columns. Only position 1 (name) and position 2 (capacity, which must be a Counter64) are
     * used. The value at position 0 is processed but not read.
     */
    private static final String[] LUN_INFO = {
        ".1.3.6.1.4.1.12740.10.1.1.1.1",
        ".1.3.6.1.4.1.12740.10.1.1.1.2",
        ".1.3.6.1.4.1.12740.10.1.1.1.8",
    };
    
    /**
     * Fan columns: name, speed, state, then high critical, high warning, low critical and low
     * warning thresholds, in resultArr order 0 to 6.
     */
    private static final String[] FAN_INFO = {
        ".1.3.6.1.4.1.12740.2.1.7.1.2",
        ".1.3.6.1.4.1.12740.2.1.7.1.3",
        ".1.3.6.1.4.1.12740.2.1.7.1.4",
        ".1.3.6.1.4.1.12740.2.1.7.1.5",
        ".1.3.6.1.4.1.12740.2.1.7.1.6",
        ".1.3.6.1.4.1.12740.2.1.7.1.7",
        ".1.3.6.1.4.1.12740.2.1.7.1.8"
    };
    
    /**
     * Power supply columns: name, state and fan status. The last two are passed through
     * EqualLogicUtil mappers before storage.
     */
    private static final String[] PS_INFO = {
        ".1.3.6.1.4.1.12740.2.1.8.1.2",
        ".1.3.6.1.4.1.12740.2.1.8.1.3",
        ".1.3.6.1.4.1.12740.2.1.8.1.4"
    };
    
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[EqualLogicModeller-modelData] Modelling Started...");
        boolean modelled = false;
        
        String type       = moProps.getProperty("type");
        if(type.equals("RAID")) {
            // Also catches the NumberFormatException that modelEqualLogicRaid throws when snmpport
            // or timeout is missing or not numeric, since those are parsed before that method's
            // own try. In that case modelled stays false.
            try {
                modelled = modelEqualLogicRaid(moProps, topoApi);
            } catch(Exception e) {
                out.warning("[EqualLogicDataModeller-modelData] Exception occurred while modelling EqualLogic RAID");
                e.printStackTrace();
            }
        }
        out.info("[EqualLogicDataModeller-modelData] Modelling Completed :: "+ modelled);
        return modelled;
    }
    
    /**
     * Every device table is read through the one target object, so each walk must set its own OID
     * list first. Failures inside the inner loops mostly reach the outer catch and make the result
     * false. Rows already added through DataAccess.add before that point stay stored.
     */
    private boolean modelEqualLogicRaid(Properties moProps, TopoAPI topoApi) throws Exception{
        String moName = moProps.getProperty("name");
        String ipAddress           = moProps.getProperty("ipAddress");
        // Integer.parseInt throws NumberFormatException on a null or non-numeric value. Both
        // parses run before the try below, so the error propagates to modelData instead of being
        // caught here.
        int port                   = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout                = Integer.parseInt(moProps.getProperty("timeout"));
        String community           = moProps.getProperty("community");
        String modelId             = moProps.getProperty("modelId");
        String groupName           = moProps.getProperty("groupName");

        boolean success = false;
        SnmpTarget target = null;
        try {
            // The target is created inside the try so that the finally block can release it. Its
            // host, port, community and timeout then serve every walk and single get that follows.
            target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            target.setSnmpVersion(1);
            
            target.setObjectIDList(GROUP_INFO);
            // snmpGetAllVariableBindings walks the listed columns together and returns one inner
            // array per table instance. Each inner array holds one varbind per listed OID, in list
            // order, which is why index 0 is used below to read the instance OID.
            SnmpVarBind[][] groupInfoVarbind = target.snmpGetAllVariableBindings();
            // A null walk leaves the loop unrun. The method then still reaches success = true,
            // having modelled nothing.
            if(groupInfoVarbind != null) {
                for(int i = 0; i < groupInfoVarbind.length; i++) {
                    // If the group variables come back null, the name stays empty and the member
                    // names built below get an empty middle part, for example "eql1__M1".
                    String eqlGroupName = "";
                    SnmpVarBind[] groupVarBindArray = groupInfoVarbind[i];
                    SnmpVar groupVarArr[] = SnmpUtil.getVariablesFromVarBinds(groupVarBindArray);
                    if(groupVarArr != null) {
                     String groupResultArr[] = SnmpUtil.processResponse(groupVarArr);
                     eqlGroupName = groupResultArr[0];
                    }
                    // The group id is the last OID component. For a row whose OID ends in ".7" it
                    // is "7", and it is later stored as the RAID node's groupId user property.
                    String groupId = getGroupId(groupVarBindArray[0]);
                    out.info("Group ID: "+groupId);
                    out.info("Group Name: "+eqlGroupName);
                    
                    // The member table is walked again for every group, and only rows whose
                    // instance belongs to groupId are kept.
                    target.setObjectIDList(RAID_INFO);
                    SnmpVarBind[][] raidInfoVarbind = target.snmpGetAllVariableBindings();
                    if(raidInfoVarbind != null) {
                        // Each row is one member instance across all thirteen RAID_INFO columns.
                        // Rows belonging to other groups are skipped by the suffix test below.
                        for(int j = 0; j < raidInfoVarbind.length; j++) {
                            String raidMemberId = "";
                            String eqlMemberName = "";
                            String eqlMemberSite = "";
                            String eqlMemberProductFamily = "";
                            String eqlMemberSerialNumber = "";
                            String eqlMemberNumberOfDisks = "";
                            // The three storage doubles are in TB after conversion. They stay 0.0
                            // if parsing fails before they are assigned.
                            double eqlMemberTotalStorage = 0.0;
                            String eqlMemberRaidStatus = "";
                            String eqlMemberLostRaidBlocks = "";
                            String eqlMemberNumberOfSpares = "";
                            String eqlMemberDriveMirroring = "";
                            double eqlMemberUsedStorage = 0.0;
                            String eqlMemberSnapStorage = "";
                            String eqlMemberReplStorage = "";
                            double eqlMemberFreeStorage = 0.0;
                            SnmpVarBind[] raidVarBindArray = raidInfoVarbind[j];
                            String raidOid = raidVarBindArray[0].getObjectID().toString();
                            // Drops the last component (the member id) and requires the rest to
                            // end with "." plus the group id. For example, "<column>.7.3" with
                            // group "7" leaves "<column>.7", which matches, and the member id is
                            // "3". The leading dot stops group "17" from matching group "7".
                            if(!raidOid.substring(0, raidOid.lastIndexOf(".")).endsWith("." + groupId)) {
                                continue;
                            }
                            // Only the final OID component is kept. Every component table below is
                            // filtered by this value, and the storage pool rows are compared
                            // against it exactly.
                            raidMemberId = getRaidMemberId(raidVarBindArray[0]);
                            out.info("raidMemberId: "+raidMemberId);
                            SnmpVar varArr[] = SnmpUtil.getVariablesFromVarBinds(raidVarBindArray);
                            if(varArr != null) {
                                // A failure while parsing any index is logged here, and the member
                                // is still modelled below. Fields assigned before the failing
                                // index keep their values; later ones keep their defaults of "" or
                                // 0.0.
                                try {
                                    String resultArr[] = SnmpUtil.processResponse(varArr);
                                    eqlMemberName = resultArr[0];
                                    eqlMemberSite = resultArr[1];
                                    eqlMemberProductFamily = resultArr[2];
                                    eqlMemberSerialNumber = resultArr[3];
                                    eqlMemberNumberOfDisks = resultArr[4];
                                    // getTBFromMB returns text that is parsed back to a double. A
                                    // non-numeric result throws NumberFormatException into the
                                    // catch below.
                                    eqlMemberTotalStorage = Double.parseDouble(EqualLogicUtil.getTBFromMB(resultArr[5]));
                                    eqlMemberRaidStatus = EqualLogicUtil.getMemberRaidStatus(resultArr[6]);
                                    eqlMemberLostRaidBlocks = resultArr[7];
                                    eqlMemberNumberOfSpares = resultArr[8];
                                    eqlMemberDriveMirroring = EqualLogicUtil.getMemberDriveMirroring(resultArr[9]);
                                    eqlMemberUsedStorage = Double.parseDouble(EqualLogicUtil.getTBFromMB(resultArr[10]));
                                    eqlMemberSnapStorage = resultArr[11];
                                    eqlMemberReplStorage = resultArr[12];
                                    // Free space is derived rather than read from the device. For
                                    // example, a total of 4.0 TB and a used value of 1.5 TB give
                                    // 2.5 TB free.
                                    eqlMemberFreeStorage = eqlMemberTotalStorage - eqlMemberUsedStorage;
                                    
                                    out.info("eqlMemberName: "+eqlMemberName);
                                    out.info("eqlMemberSite: "+eqlMemberSite);
                                    out.info("eqlMemberProductFamily: "+eqlMemberProductFamily);
                                    out.info("eqlMemberSerialNumber: "+eqlMemberSerialNumber);
                                    out.info("eqlMemberNumberOfDisks: "+eqlMemberNumberOfDisks);
                                    out.info("eqlMemberTotalStorage: "+eqlMemberTotalStorage);
                                    out.info("eqlMemberRaidStatus: "+eqlMemberRaidStatus);
                                    out.info("eqlMemberLostRaidBlocks: "+eqlMemberLostRaidBlocks);
                                    out.info("eqlMemberNumberOfSpares: "+eqlMemberNumberOfSpares);
                                    out.info("eqlMemberDriveMirroring: "+eqlMemberDriveMirroring);
                                    out.info("eqlMemberUsedStorage: "+eqlMemberUsedStorage);
                                    out.info("eqlMemberSnapStorage: "+eqlMemberSnapStorage);
                                    out.info("eqlMemberReplStorage: "+eqlMemberReplStorage);
                                 } catch (Exception e) {
                                     out.warning("Exception while tryling to get Raid info ::");
                                     e.printStackTrace();
                                 }
                            } else {
                                // With no variables, every member field keeps its default. The
                                // member is still added, under a name ending in "_".
                                out.warning("raid varArr is null :: ");
                                target.getErrorString();
                            }
                            
                            // Collects the member's managed object, product, tech support, RAID
                            // and EqualLogic RAID rows. All of them are written together by the
                            // single add below.
                            DataObject raidObject = DataAccess.constructDataObject();
                            // One timestamp is shared by the member rows and by every controller's
                            // managed object row and availability entry.
                            long discoveredTime = System.currentTimeMillis();
                            // The topology key for the member, for example "eql1" + "_" + "G" +
                            // "_" + "M1" gives "eql1_G_M1". Controllers use it as their parent key
                            // and disks as MO_PARENT_NAME.
                            String raidName = moName+"_"+eqlGroupName+"_"+eqlMemberName;
                            out.info("raidName : "+raidName);
                            Object raidId = null;
                            // If an object with this name already exists, nothing else is done for
                            // the member. Its controllers, disks, pools, volumes, LUNs, fans and
                            // power supplies are not walked or refreshed on later runs.
                            ManagedObject parentMO = topoApi.getByName(raidName);
                            if(parentMO == null)
                            {
                                TopoObject raidMO = new TopoObject();
                                raidMO.setName(raidName);
                                raidMO.setDisplayName(raidName);
                                raidMO.setType("RAID");
                                // Marked as a container node. The disks added below set
                                // MO_IS_CONTAINER to "false".
                                raidMO.setIsContainer(true);
                                raidMO.setIsNode(true);
                                raidMO.setIpAddress(ipAddress);
                                raidMO.setCommunity(community);
                                raidMO.setSnmpport(port);
                                raidMO.setStatusPollEnabled(false);
                                raidMO.setUserProperty("modelId",modelId);
                                // Stores the group id on the node, so the id found by this walk
                                // stays with the topology object.
                                raidMO.setUserProperty("groupId",groupId);
                                raidMO.setUserProperty("timeout", timeout+"");
                                raidMO.setUClass(moProps.getProperty("statusPoller"));
                                raidMO.setTester("usertest");
                                // new Integer throws NumberFormatException for a missing or
                                // non-numeric pollInterval. That reaches the outer catch and ends
                                // the whole run with false.
                                raidMO.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
                                // Overrides the false set a few lines up. Boolean.valueOf gives
                                // true only for "true" in any case, so a missing "enabled"
                                // property leaves polling off.
                                raidMO.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
                                // The topology object is added before any persistence row is
                                // written. If a later step throws, the node remains without its
                                // rows.
                                topoApi.addObject(raidMO);
                                
                                // Writes into the caller's Properties object. With several new
                                // members, only the last member's name is left there.
                                moProps.setProperty("parentMObj",raidName);
                                // The returned id object is the parent key handed to every row
                                // added for this member and its components. The discovery time is
                                // passed as text.
                                raidId = SANDBUtil.addSanManagedObjectRow(raidObject, raidName, "NULL", eqlMemberSite, discoveredTime+"");
                                SANDBUtil.addProductInfoRow(raidObject, raidId, "DELL", eqlMemberProductFamily, "EqualLogic", "Not Available", "Not Available", eqlMemberSerialNumber);
                                SANDBUtil.addTechSupportInfoRow(raidObject, raidId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                                // The capacity label appends " TB" to the double's text, so 2.5
                                // becomes "2.5 TB". The same value is also passed as a Double,
                                // together with the used and free values.
                                SANDBUtil.addRaidRow(raidObject, raidId, "ISCSI", "Not Available", eqlMemberNumberOfDisks, (eqlMemberTotalStorage+" TB"), new Double(eqlMemberTotalStorage), eqlMemberUsedStorage, eqlMemberFreeStorage);
                                EqualLogicUtil.addEqualLogicRaidRow(raidObject, raidId, raidMemberId, eqlMemberRaidStatus, eqlMemberLostRaidBlocks, eqlMemberNumberOfSpares, eqlMemberDriveMirroring, eqlMemberUsedStorage+"", eqlMemberSnapStorage, eqlMemberReplStorage);
                                // Writes the member rows before any component row that refers to
                                // raidId is built.
                                DataAccess.add(raidObject);
                                Long raidDeviceIdInLong = null;
                                try
                                {
                                    // Takes the Long value from the id holder, for use in disk MO
                                    // names and disk PARENT_ID. If the cast or the lookup fails,
                                    // the value stays null.
                                    raidDeviceIdInLong = (Long) ((UniqueValueHolder) raidId).getValue();
                                }
                                catch(Exception e)
                                {
                                    out.warning("[ EqualLogicDataModeller - modelData ] Exception while fetching the Raid Device Id. Message = "+e.getMessage());
                                    e.printStackTrace();
                                }
                                
                                // One DataObject gathers the rows for every matching controller.
                                // It is added once, after the loop.
                                DataObject ctlrObject = DataAccess.constructDataObject();
                                // Controllers, disks, LUNs, fans and power supplies are walked in
                                // full for every new member. A controller, disk, fan or power supply
                                // row is kept only when the OID component before its own id equals
                                // raidMemberId; volume and LUN rows only when their OID text contains
                                // raidMemberId. These loops
                                // have no per-row handler, so
                                // one failing row ends the whole run at the outer catch.
                                target.setObjectIDList(CONTROLLER_INFO);
                                SnmpVarBind[][] raidControllerInfoVarbind = target.snmpGetAllVariableBindings();
                                if(raidControllerInfoVarbind != null) {
                                    // Each row is one controller instance across the seventeen
                                    // CONTROLLER_INFO columns.
                                    for(int k = 0; k < raidControllerInfoVarbind.length; k++) {
                                        String eqlControllerId = "";
                                        String eqlControllerBatteryStatus = "";
                                        String eqlControllerModel = "";
                                        String eqlControllerCMRevision = "";
                                        String eqlControllerSWRevision = "";
                                        String eqlControllerSerialNumber2 = "";
                                        String eqlControllerPrimaryOrSecondary = "";
                                        String eqlControllerCPUrev = "";
                                        String eqlControllerCPUfreq = "";
                                        String eqlControllerPhysRam = "";
                                        String eqlControllerBootRomVersion = "";
                                        String eqlControllerAthenaSataVersion = "";
                                        String eqlControllerMajorVersion = "";
                                        String eqlControllerMinorVersion = "";
                                        String eqlControllerMaintenanceVersion = "";
                                        String eqlControllerSWCompatibilityLevel = "";
                                        String eqlControllerFullSwRevision = "";
                                        String eqlControllerType = "";
                                        SnmpVarBind[] raidControllerVarBindArray = raidControllerInfoVarbind[k];
                                        String controllerOid = raidControllerVarBindArray[0].getObjectID().toString();
                                        // Same suffix test as the member filter, applied one level
                                        // down. In "<column>.7.3.1", dropping ".1" leaves
                                        // "<column>.7.3", which ends with ".3" for member "3", and
                                        // the controller id is "1". The group component is not
                                        // checked here.
                                        if (controllerOid.substring(0, controllerOid.lastIndexOf(".")).endsWith("." + raidMemberId)) {
                                            eqlControllerId = getControllerId(raidControllerVarBindArray[0]);
                                            out.info("eqlControllerId: "+eqlControllerId);
                                            SnmpVar controllerVarArr[] = SnmpUtil.getVariablesFromVarBinds(raidControllerVarBindArray);
                                            if(controllerVarArr != null) {
                                                // processResponse converts the variables to strings
                                                // in column order. Any runtime exception here
                                                // escapes the loop and ends the run at the outer
                                                // catch.
                                                String resultArr[] = SnmpUtil.processResponse(controllerVarArr);
                                                eqlControllerBatteryStatus = EqualLogicUtil.getControllerBatteryStatus(resultArr[0]);
                                                eqlControllerModel = resultArr[1];
                                                eqlControllerCMRevision = resultArr[2];
                                                eqlControllerSWRevision = resultArr[3];
                                                eqlControllerSerialNumber2 = resultArr[4];
                                                eqlControllerPrimaryOrSecondary = EqualLogicUtil.isControllerPrimary(resultArr[5]);
                                                eqlControllerCPUrev = resultArr[6];
                                                eqlControllerCPUfreq = resultArr[7];
                                                eqlControllerPhysRam = resultArr[8];
                                                eqlControllerBootRomVersion = resultArr[9];
                                                eqlControllerAthenaSataVersion = resultArr[10];
                                                eqlControllerMajorVersion = resultArr[11];
                                                eqlControllerMinorVersion = resultArr[12];
                                                eqlControllerMaintenanceVersion = resultArr[13];
                                                eqlControllerSWCompatibilityLevel = resultArr[14];
                                                eqlControllerFullSwRevision = resultArr[15];
                                                eqlControllerType = resultArr[16];
                                                
                                                out.info("eqlControllerBatteryStatus: "+eqlControllerBatteryStatus);
                                                out.info("eqlControllerModel: "+eqlControllerModel);
                                                out.info("eqlControllerCMRevision: "+eqlControllerCMRevision);
                                                out.info("eqlControllerSWRevision: "+eqlControllerSWRevision);
                                                out.info("eqlControllerSerialNumber2: "+eqlControllerSerialNumber2);
                                                out.info("eqlControllerPrimaryOrSecondary: "+eqlControllerPrimaryOrSecondary);
                                                out.info("eqlControllerCPUrev: "+eqlControllerCPUrev);
                                                out.info("eqlControllerCPUfreq: "+eqlControllerCPUfreq);
                                                out.info("eqlControllerPhysRam: "+eqlControllerPhysRam);
                                                out.info("eqlControllerBootRomVersion: "+eqlControllerBootRomVersion);
                                                out.info("eqlControllerAthenaSataVersion: "+eqlControllerAthenaSataVersion);
                                                out.info("eqlControllerMajorVersion: "+eqlControllerMajorVersion);
                                                out.info("eqlControllerMinorVersion: "+eqlControllerMinorVersion);
                                                out.info("eqlControllerMaintenanceVersion: "+eqlControllerMaintenanceVersion);
                                                out.info("eqlControllerSWCompatibilityLevel: "+eqlControllerSWCompatibilityLevel);
                                                out.info("eqlControllerFullSwRevision: "+eqlControllerFullSwRevision);
                                                out.info("eqlControllerType: "+eqlControllerType);
                                            }
                                            // For example, member "eql1_G_M1" with controller "1"
                                            // gives "eql1_G_M1_CONTROLLER1". The name is unique
                                            // only if controller ids are unique within a member.
                                            String controllerName = raidName + "_CONTROLLER" + eqlControllerId;
                                            TopoObject topoObj = new TopoObject();
                                            topoObj.setName(controllerName);
                                            topoObj.setDisplayName(controllerName);
                                            topoObj.setType("RAIDController");
                                            topoObj.setIpAddress(ipAddress);
                                            topoObj.setCommunity(community);
                                            topoObj.setTester("usertest");
                                            topoObj.setIsNode(true);
                                            topoObj.setSnmpport(port);
                                            topoObj.setUserProperty("modelId",modelId);
                                            topoObj.setUserProperty("timeout",timeout+"");
                                            topoObj.setUClass(moProps.getProperty("statusPoller"));
                                            topoObj.setPollInterval(new Integer(moProps.getProperty("pollInterval")));
                                            topoObj.setStatusPollEnabled(Boolean.valueOf(moProps.getProperty("enabled")));
                                            // Links the controller node under the RAID node
                                            // through the member's topology name.
                                            topoObj.setParentKey(raidName);
                                            // The controller is added to topology even when its
                                            // variables were null, in which case every field keeps
                                            // its "" default.
                                            topoApi.addObject(topoObj);
                                            Object raidControllerId = SANDBUtil.addSanManagedObjectRow(ctlrObject, controllerName, "NULL", "Not Available", discoveredTime+"");
                                            SANDBUtil.addProductInfoRow(ctlrObject, raidControllerId, "DELL", eqlMemberProductFamily, "EqualLogic", "Not Available", "Not Available", eqlControllerSerialNumber2);
                                            // raidId ties the controller row to the member rows
                                            // added earlier. The controller's own id comes from
                                            // the managed object row added just above.
                                            SANDBUtil.addRaidControllerRow(ctlrObject, raidControllerId, raidId, controllerName, "Not Available",
                                                    "2", "Not Available", eqlControllerBatteryStatus,"Not Available","Not Available");
                                            EqualLogicUtil.addEqualLogicRaidControllerRow(ctlrObject, raidControllerId, eqlControllerId, eqlControllerModel, eqlControllerCMRevision, eqlControllerSWRevision, eqlControllerPrimaryOrSecondary, eqlControllerCPUrev, eqlControllerCPUfreq, eqlControllerPhysRam, eqlControllerBootRomVersion, eqlControllerAthenaSataVersion, eqlControllerMajorVersion, eqlControllerMinorVersion, eqlControllerMaintenanceVersion, eqlControllerSWCompatibilityLevel, eqlControllerFullSwRevision, eqlControllerType);
                                            // Registers the controller name with the same
                                            // discovery time used for its rows.
                                            SANAvailabilityAPI.getInstance().initialEntry(controllerName, discoveredTime);
                                        }
                                    }
                                }
                                // Added even when no controller matched, in which case the
                                // DataObject holds no rows.
                                DataAccess.add(ctlrObject);
                                
                                DataObject diskObject = DataAccess.constructDataObject();
                                // The disk columns come from EqualLogicUtil, and indexes 0 to 7
                                // are read below. That list must therefore hold at least eight
                                // OIDs, in this order.
                                target.setObjectIDList(EqualLogicUtil.DISK_DRIVE_INFO);
                                SnmpVarBind[][] diskDriveInfoVarbind = target.snmpGetAllVariableBindings();
                                out.info("Disk Drive Info varbind: "+diskDriveInfoVarbind);
                                if(diskDriveInfoVarbind != null) {
                                    // A disk row is kept only when the component before its disk
                                    // id equals the member id, using the same suffix test as the
                                    // controllers.
                                    for(int k = 0; k < diskDriveInfoVarbind.length; k++) {
                                        String diskDriveId = "";
                                        String eqlDiskModelNumber = "";
                                        String eqlDiskStatus = "";
                                        String eqlDiskSize = "";
                                        String eqlDiskRevisionNumber = "";
                                        String eqlDiskSerialNumber = "";
                                        String eqlDiskAdminStatus = "";
                                        String eqlDiskSlot = "";
                                        String eqlDiskTypeEnum = "";
                                        SnmpVarBind[] diskDriveVarBindArray = diskDriveInfoVarbind[k];
                                        String diskOid = diskDriveVarBindArray[0].getObjectID().toString();
                                        if(diskOid.substring(0, diskOid.lastIndexOf(".")).endsWith("." + raidMemberId)) {
                                            diskDriveId = getDiskDriveId(diskDriveVarBindArray[0]);
                                            out.info("diskDriveId: "+diskDriveId);
                                            SnmpVar diskDriveVarArr[] = SnmpUtil.getVariablesFromVarBinds(diskDriveVarBindArray);
                                            if(diskDriveVarArr != null) {
                                                String resultArr[] = SnmpUtil.processResponse(diskDriveVarArr);
                                                eqlDiskModelNumber = resultArr[0];
                                                // Status, admin status and type are passed through
                                                // EqualLogicUtil mappers. Size, revision, serial and
                                                // slot are stored exactly as returned.
                                                eqlDiskStatus = EqualLogicUtil.getDiskStatus(resultArr[1]);
                                                eqlDiskSize = resultArr[2];
                                                eqlDiskRevisionNumber = resultArr[3];
                                                eqlDiskSerialNumber = resultArr[4];
                                                eqlDiskAdminStatus = EqualLogicUtil.getDiskAdminStatus(resultArr[5]);
                                                eqlDiskSlot = resultArr[6];
                                                eqlDiskTypeEnum =EqualLogicUtil.getDiskType(resultArr[7]);
                                                
                                                System.out.println("eqlDiskModelNumber: "+eqlDiskModelNumber);
                                                out.info("eqlDiskStatus: "+eqlDiskStatus);
                                                out.info("eqlDiskSize: "+eqlDiskSize);
                                                out.info("eqlDiskRevisionNumber: "+eqlDiskRevisionNumber);
                                                out.info("eqlDiskSerialNumber: "+eqlDiskSerialNumber);
                                                out.info("eqlDiskAdminStatus: "+eqlDiskAdminStatus);
                                                out.info("eqlDiskSlot: "+eqlDiskSlot);
                                                out.info("eqlDiskTypeEnum: "+eqlDiskTypeEnum);
                                            }
                                            
                                            String diskId = diskDriveId;
                                        Properties diskProp = new Properties();
                                        // For example, raidDeviceIdInLong 42 and disk id "5" give
                                        // "DISK_42_5". If the id lookup failed, the text "null"
                                        // appears in its place.
                                        String diskMOName = "DISK_"+raidDeviceIdInLong+"_"+diskDriveId;
                                        out.info("[ EqualLogicDataModeller - modelData ] Disk MO Name = "+diskMOName);
                                        // The keys below make up the property set that
                                        // SANDiskUtil.addDiskDrive reads. The disk's display name
                                        // is just its id.
                                        diskProp.put("MO_PARENT_NAME",raidName);
                                        diskProp.put("MO_NAME",diskMOName);          
                                        diskProp.put("MO_DISPLAY_NAME",diskDriveId);
                                        diskProp.put("MO_TYPE","DISK"); 
                                        diskProp.put("MO_IS_CONTAINER","false");    
                                        diskProp.put("MO_MODEL_ID",modelId);
                                        diskProp.put("MODEL",eqlDiskModelNumber);
                                        diskProp.put("FIRMWARE_VERSION",eqlDiskRevisionNumber);
                                        diskProp.put("SERIAL_NUMBER",eqlDiskSerialNumber);
                                        // Properties.put rejects a null value with
                                        // NullPointerException. If raidDeviceIdInLong stayed null,
                                        // the first matching disk ends the run at the outer catch.
                                        diskProp.put("PARENT_ID",raidDeviceIdInLong);
                                        diskProp.put("DISK_TYPE",eqlDiskTypeEnum); 
                                        diskProp.put("RAW_CAPACITY",eqlDiskSize);
                                        // Both capacities get the same device-reported size,
                                        // unconverted.
                                        diskProp.put("CONFIGURED_CAPACITY",eqlDiskSize);
                                        diskProp.put("ONLINE_STATE",eqlDiskStatus); 
                                        diskProp.put("ADMIN_STATE",eqlDiskAdminStatus);                            
                                        diskProp.put("SLOT", eqlDiskSlot);
                                        // Appends the disk rows to diskObject. Nothing is written
                                        // until the add after the loop.
                                        SANDiskUtil.addDiskDrive(diskObject, modelId, raidId, diskProp);
                                        }
                                    }
                                }
                                
                                DataAccess.add(diskObject);
                                
                                DataObject poolObject = DataAccess.constructDataObject();
                                target.setObjectIDList(STORAGE_POOL_INFO);
                                SnmpVarBind[][] storagePoolInfoVarbind = target.snmpGetAllVariableBindings();
                                out.info("Storage Pool Info varbind: "+storagePoolInfoVarbind);
                                if(storagePoolInfoVarbind != null) {
                                    // Pool rows are not filtered by OID. Every pool is read, and
                                    // the member column decides whether it is kept.
                                    for(int k = 0; k < storagePoolInfoVarbind.length; k++) {
                                        // Each pool row has its own try, so a bad row (for example
                                        // a non-Counter64 capacity) is logged and the next pool is
                                        // still read.
                                        try {
                                            SnmpVarBind[] storagePoolVarbindArray = storagePoolInfoVarbind[k];
                                            // Only the last OID component is taken, so the group
                                            // part of the pool instance is dropped. It is added
                                            // back when the STORAGE_POOL_INFO1 OIDs are built
                                            // below.
                                            String poolIndex = getStoragePoolId(storagePoolVarbindArray[0]);
                                            SnmpVar storagePoolVarArr[] = SnmpUtil.getVariablesFromVarBinds(storagePoolVarbindArray);
                                            if(storagePoolVarArr != null) {
                                                String resultArr[] = SnmpUtil.processResponse(storagePoolVarArr);
                                                String eqlStoragePoolStatus = EqualLogicUtil.getStoragePoolState(resultArr[0]);
                                                String eqlStoragePoolName = resultArr[1];
                                                String eqlStoragePoolMemberId = resultArr[2];
                                                
                                                // Exact match on the member id column, unlike the
                                                // OID tests used for the other tables.
                                                if(raidMemberId.equals(eqlStoragePoolMemberId))
                                                {
                                                    int size = STORAGE_POOL_INFO1.length;
                                                    String storagePoolInfo[] = new String[size];
                                                    // Every slot starts as "Not Available" and keeps it
                                                    // when the get returns null or the text "null".
                                                    for(int l =0;l<size;l++)
                                                    {
                                                        storagePoolInfo[l] = "Not Available";
                                                        // the first three values are Counter64 capacities in MB, shown in GB
                                                        if(l<3)
                                                        {
                                                            // Builds the full instance from the member's group
                                                            // and the pool. For group "7" and pool "2" the OID
                                                            // is "<column>.7.2".
                                                            SnmpVar val = target.snmpGet(new SnmpOID(STORAGE_POOL_INFO1[l]+"."+groupId+"."+poolIndex));
                                                            if((val != null )&&(!val.toString().equalsIgnoreCase("null")))
                                                            {
                                                                // The cast assumes a Counter64 value. Any other type
                                                                // throws ClassCastException, which is caught per
                                                                // pool, so no row is added for that pool.
                                                                long capacityInMB = Long.parseLong(((SnmpCounter64)(Object)val).getNumericValueAsString());
                                                                // Truncates to three decimals of GB. For 1536 MB:
                                                                // 1536/1024 = 1.5, times 1000 = 1500, then /1000
                                                                // gives "1.5 GB". For 1000 MB: 0.9765625 times 1000
                                                                // = 976.5625, truncated to 976, gives "0.976 GB".
                                                                float capacityInGB = (long)((Float.parseFloat(capacityInMB +"")/1024)*1000);
                                                                storagePoolInfo[l] = (capacityInGB/1000) +" GB";
                                                            }
                                                        }
                                                        else
                                                        {
                                                            // setObjectID replaces the target's OID list. This
                                                            // is harmless only because every later walk calls
                                                            // setObjectIDList first.
                                                            target.setObjectID(STORAGE_POOL_INFO1[l]+"."+groupId+"."+poolIndex);
                                                             // These counts are stored as the text that the
                                                             // single get returns.
                                                             storagePoolInfo[l] = target.snmpGet();
                                                        }
                                                    }
                                                    String eqlStoragePoolTotalSpace = storagePoolInfo[0];
                                                    String eqlStoragePoolUsedSpace = storagePoolInfo[1];
                                                    String eqlStoragePoolFreeSpace = storagePoolInfo[2];
                                                    String eqlStoragePoolMemberCount = storagePoolInfo[3];
                                                    String eqlStoragePoolSnapshotCount = storagePoolInfo[4];
                                                    String eqlStoragePoolVolumeCount = storagePoolInfo[5];
                                                    String eqlStoragePoolConnectionCount = storagePoolInfo[6];
                                                    
                                                    out.info("eqlStoragePoolStatus: "+eqlStoragePoolStatus);
                                                    out.info("eqlStoragePoolName: "+eqlStoragePoolName);
                                                    out.info("eqlStoragePoolMemberId: "+eqlStoragePoolMemberId);
                                                    out.info("eqlStoragePoolTotalSpace: "+eqlStoragePoolTotalSpace);
                                                    out.info("eqlStoragePoolUsedSpace: "+eqlStoragePoolUsedSpace);
                                                    out.info("eqlStoragePoolFreeSpace: "+eqlStoragePoolFreeSpace);
                                                    out.info("eqlStoragePoolMemberCount: "+eqlStoragePoolMemberCount);
                                                    out.info("eqlStoragePoolSnapshotCount: "+eqlStoragePoolSnapshotCount);
                                                    out.info("eqlStoragePoolVolumeCount: "+eqlStoragePoolVolumeCount);
                                                    out.info("eqlStoragePoolConnectionCount: "+eqlStoragePoolConnectionCount);
                                                    // One EqualLogic storage pool row is added per pool
                                                    // whose member column matches. The pool index is
                                                    // stored alongside the name.
                                                    EqualLogicUtil.addEqualLogicStoragePoolRow(poolObject, raidId, eqlStoragePoolName, poolIndex, eqlStoragePoolStatus, eqlStoragePoolMemberId, eqlStoragePoolTotalSpace, eqlStoragePoolUsedSpace, eqlStoragePoolFreeSpace, eqlStoragePoolMemberCount, eqlStoragePoolSnapshotCount, eqlStoragePoolVolumeCount, eqlStoragePoolConnectionCount);
                                                }
                                            }
                                            else {
                                                out.warning("storagePoolVarArr is null ::");
                                                target.getErrorString();
                                            }
                                        } catch (Exception e) {
                                            out.warning("Exception while trying to get StoragePoolinfo :: ");
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else {
                                    // A failed walk is logged with the target's error text, and an
                                    // empty poolObject is still added below.
                                    out.warning("storagePoolInfoVarbind is null :: "+target.getErrorString());
                                }
                                
                                DataAccess.add(poolObject);
                                
                                DataObject volumeObject = DataAccess.constructDataObject();
                                target.setObjectIDList(STORAGE_VOLUME_INFO);
                                SnmpVarBind[][] storgeVolumeInfoVarbind = target.snmpGetAllVariableBindings();
                                out.info("Storage Volume Info varbind: "+storgeVolumeInfoVarbind);
                                if(storgeVolumeInfoVarbind != null) {
                                    // Each volume row has its own try, so a failing row is logged
                                    // and the loop moves on.
                                    for(int k = 0;k < storgeVolumeInfoVarbind.length; k++) {
                                        try {
                                            String eqlStorageVolumeStatus = "";
                                            String eqlStorageVolumeName = "";
                                            String eqlStorageVolumeAccessType = "";
                                            String eqlStorageVolumeSize = "";
                                            String eqlStorageVolumeNodeIndex = "";
                                            String eqlStorageVolumePoolIndex = "";
                                            String eqlStorageVolumeConnections = "";
                                            SnmpVarBind[] storageVolumeVarbindArray = storgeVolumeInfoVarbind[k];
                                            String storageVolumeOid = storageVolumeVarbindArray[0].getObjectID().toString();
                                            // The volume index is the last OID component. It is
                                            // read before the filter and is stored only for kept
                                            // rows.
                                            String volumeIndex = getVolumeId(storageVolumeVarbindArray[0]);
                                            // A substring test on the whole OID text, looser than
                                            // the suffix tests used for controllers, disks, fans
                                            // and power supplies. The member id can match in any
                                            // component, not only the instance part.
                                            if(storageVolumeOid.contains(raidMemberId)) {
                                                SnmpVar storageVolumeVarArr[] = SnmpUtil.getVariablesFromVarBinds(storageVolumeVarbindArray);
                                                if(storageVolumeVarArr != null) {
                                                    String resultArr[] = SnmpUtil.processResponse(storageVolumeVarArr);
                                                    // Volume state is mapped with the same function used
                                                    // for pool state.
                                                    eqlStorageVolumeStatus = EqualLogicUtil.getStoragePoolState(resultArr[0]);
                                                    eqlStorageVolumeName = resultArr[1];
                                                    eqlStorageVolumeAccessType = EqualLogicUtil.getStorageVolumeAccessType(resultArr[2]);
                                                    // Same MB to GB truncation as the pools, applied to
                                                    // a text value. For example, "10240" becomes
                                                    // 10240/1024 = 10, then 10000, giving "10.0 GB". A
                                                    // non-numeric value throws and is caught per row.
                                                    float volumeSize = (long)((Float.parseFloat(resultArr[3])/1024) * 1000);
                                                    eqlStorageVolumeSize = (volumeSize/1000)+" GB";
                                                    eqlStorageVolumeNodeIndex = resultArr[4];
                                                    eqlStorageVolumePoolIndex = resultArr[5];
                                                    eqlStorageVolumeConnections = resultArr[6];
                                                    
                                                    out.info("eqlStorageVolumeStatus: "+eqlStorageVolumeStatus);
                                                    out.info("eqlStorageVolumeName: "+eqlStorageVolumeName);
                                                    out.info("eqlStorageVolumeAccessType: "+eqlStorageVolumeAccessType);
                                                    out.info("eqlStorageVolumeSize: "+eqlStorageVolumeSize);
                                                    out.info("eqlStorageVolumeNodeIndex: "+eqlStorageVolumeNodeIndex);
                                                    out.info("eqlStorageVolumePoolIndex: "+eqlStorageVolumePoolIndex);
                                                    out.info("eqlStorageVolumeConnections: "+eqlStorageVolumeConnections);
                                                    
                                                    // Adds one volume row under raidId, with its node
                                                    // and pool indexes stored as returned.
                                                    EqualLogicUtil.addEqualLogicStorageVolumeRow(volumeObject, raidId, eqlStorageVolumeName, volumeIndex, eqlStorageVolumeStatus, eqlStorageVolumeAccessType, eqlStorageVolumeSize, eqlStorageVolumeNodeIndex, eqlStorageVolumePoolIndex, eqlStorageVolumeConnections);
                                                } else {
                                                    out.warning("storageVolumeVarArr is null :: ");
                                                    target.getErrorString();
                                                }
                                            }
                                        } catch (Exception e) {
                                            out.warning("Exception while trying to get Storage Volume Info ::");
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else {
                                    out.warning("storgeVolumeInfoVarbind is null :: "+target.getErrorString());
                                }
                                
                                DataAccess.add(volumeObject);
                                
                                DataObject lunObject = DataAccess.constructDataObject();
                                target.setObjectIDList(LUN_INFO);
                                SnmpVarBind[][] lunInfoVarBind = target.snmpGetAllVariableBindings();
                                out.info("LUN Info varbind : "+lunInfoVarBind);
                                if(lunInfoVarBind != null) {
                                    // Each LUN row is kept when its OID text contains the member
                                    // id, the same substring rule as the volumes.
                                    for(int k=0; k <lunInfoVarBind.length; k++) {
                                        String lunId = "";
                                        String eqlStorageLunName = "";
                                        String eqlStorageLunCapacity = "";
                                        SnmpVarBind[] storageLunVarBindArray = lunInfoVarBind[k];
                                        String storageLunOid = storageLunVarBindArray[0].getObjectID().toString();
                                        if(storageLunOid.contains(raidMemberId))
                                        {
                                            lunId = getLunId(storageLunVarBindArray[0]);                                            
                                            out.info("LunId ::: "+lunId);
                                            SnmpVar lunVarArr[] = SnmpUtil.getVariablesFromVarBinds(storageLunVarBindArray);
                                            if(lunVarArr != null) {
                                                String resultArr[] = SnmpUtil.processResponse(lunVarArr);
                                                eqlStorageLunName = resultArr[1];
                                                // Reads the third variable directly as a Counter64
                                                // rather than using its processed string. A
                                                // different type throws ClassCastException, which
                                                // the loop does not catch.
                                                eqlStorageLunCapacity = ((SnmpCounter64)(Object)lunVarArr[2]).getNumericValueAsString();
                                                out.info("eqlStorageLunName :: "+eqlStorageLunName);
                                                out.info("eqlStorageLunCapacity :: "+eqlStorageLunCapacity);
                                            }
                                            // The row is added even when lunVarArr was null,
                                            // leaving the name and capacity empty.
                                            EqualLogicUtil.addEqualLogicLunRow(lunObject, raidId, lunId, eqlStorageLunName, eqlStorageLunCapacity);
                                        }
                                    }
                                }
                                
                                DataAccess.add(lunObject);
                                
                                DataObject fanObject = DataAccess.constructDataObject();
                                target.setObjectIDList(FAN_INFO);
                                SnmpVarBind[][] fanInfoVarbind = target.snmpGetAllVariableBindings();
                                out.info("Fan Info varbind: "+fanInfoVarbind);
                                if(fanInfoVarbind != null) {
                                    // Fan rows use the suffix test against the member id. A row
                                    // whose OID has no dot would throw at substring, and nothing
                                    // catches that inside this loop.
                                    for(int k = 0; k < fanInfoVarbind.length; k++) {
                                        String fanId = "";
                                        String fanName = "";
                                        String fanSpeed = "";
                                        String fanState = "";
                                        String fanHighCriticalThreshold = "";
                                        String fanHighWarningThreshold = "";
                                        String fanLowCriticalThreshold = "";
                                        String fanLowWarningThreshold = "";
                                        SnmpVarBind[] fanVarBindArray = fanInfoVarbind[k];
                                        String fanOid = fanVarBindArray[0].getObjectID().toString();
                                        if(fanOid.substring(0, fanOid.lastIndexOf(".")).endsWith("." + raidMemberId))
                                        {
                                            fanId = getFanId(fanVarBindArray[0]);
                                            out.info("fanId: "+fanId);
                                            SnmpVar fanVarArr[] = SnmpUtil.getVariablesFromVarBinds(fanVarBindArray);
                                            if(fanVarArr != null) {
                                                String resultArr[] = SnmpUtil.processResponse(fanVarArr);
                                                fanName = resultArr[0];
                                                fanSpeed = resultArr[1];
                                                // Only the state is mapped. Speed and all four
                                                // thresholds are stored as the device reports them.
                                                fanState = EqualLogicUtil.getFanState(resultArr[2]);
                                                fanHighCriticalThreshold = resultArr[3];
                                                fanHighWarningThreshold = resultArr[4];
                                                fanLowCriticalThreshold = resultArr[5];
                                                fanLowWarningThreshold = resultArr[6];
                                                
                                                out.info("FanName: "+fanName);
                                                out.info("fanSpeed: "+fanSpeed);
                                                out.info("fanState: "+fanState);
                                                out.info("fanHighCriticalThreshold: "+fanHighCriticalThreshold);
                                                out.info("fanHighWarningThreshold: "+fanHighWarningThreshold);
                                                out.info("fanLowCriticalThreshold: "+fanLowCriticalThreshold);
                                                out.info("fanLowWarningThreshold: "+fanLowWarningThreshold);
                                            }
                                            // Added for every matching fan, even when the
                                            // variables were null and all fields are empty.
                                            EqualLogicUtil.addEqualLogicFanRow(fanObject, raidId, fanId, fanName, fanSpeed, fanState, fanHighCriticalThreshold, fanHighWarningThreshold, fanLowCriticalThreshold, fanLowWarningThreshold);
                                        }
                                    }
                                }
                                
                                DataAccess.add(fanObject);
                                
                                DataObject psObject = DataAccess.constructDataObject();
                                target.setObjectIDList(PS_INFO);
                                SnmpVarBind[][] psInfoVarbind = target.snmpGetAllVariableBindings();
                                out.info("Disk Drive Info varbind: "+psInfoVarbind);
                                if(psInfoVarbind != null) {
                                    // Power supply rows follow the same suffix filter and the same
                                    // no-handler rule as the fans.
                                    for(int k = 0; k < psInfoVarbind.length; k++) {
                                        String psId = "";
                                        String psName = "";
                                        String psState = "";
                                        String psFanStatus = "";
                                        SnmpVarBind[] psVarBindArray = psInfoVarbind[k];
                                        String psOid = psVarBindArray[0].getObjectID().toString();
                                        if(psOid.substring(0, psOid.lastIndexOf(".")).endsWith("." + raidMemberId))
                                        {
                                            psId = getPowerSupplyId(psVarBindArray[0]);
                                            out.info("psId: "+psId);
                                            SnmpVar psVarArr[] = SnmpUtil.getVariablesFromVarBinds(psVarBindArray);
                                            if(psVarArr != null) {
                                                String resultArr[] = SnmpUtil.processResponse(psVarArr);
                                                psName = resultArr[0];
                                                // State and fan status go through EqualLogicUtil
                                                // mappers, and the name is stored as returned.
                                                psState = EqualLogicUtil.getPsState(resultArr[1]);
                                                psFanStatus = EqualLogicUtil.getPsFanStatus(resultArr[2]);
                                                
                                                out.info("psName: "+psName);
                                                out.info("psState: "+psState);
                                                out.info("psFanStatus: "+psFanStatus);
                                            }
                                            EqualLogicUtil.addEqualLogicPowerSupplyRow(psObject, raidId, psId, psName, psState, psFanStatus);
                                        }
                                    }
                                }
                                
                                // The last table for this member. Control then returns to the next
                                // member row, and after the last one to the next group.
                                DataAccess.add(psObject);
                            }
                        }
                    }
                }
            }
            // Reached only if no exception escaped the loops. This includes the cases where a walk
            // returned null or every member already existed.
            success = true;
        } 
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(target != null) {
                // Runs on success and on failure alike, once the target exists.
                target.releaseResources();
            }
        }
        return success;
    }
    
    /**
     * Returns the text after the last dot. For example, an OID ending ".7.3" gives "3". An OID
     * with no dot is returned whole, since lastIndexOf gives -1.
     */
    private String getInstanceString(SnmpVarBind varbind) {
        String oid = varbind.getObjectID().toString();
        String id  = oid.substring(oid.lastIndexOf(".") + 1, oid.length());
        return id;
    }
    
    /**
     * The group instance. It is compared against member OIDs and reused in the pool capacity OIDs.
     */
    private String getGroupId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * The member instance, which drives every component filter and the pool member comparison.
     */
    private String getRaidMemberId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Appended after "_CONTROLLER" to form the controller's topology name.
     */
    private String getControllerId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Used in the disk MO name and as the disk's display name.
     */
    private String getDiskDriveId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Only the final component of the pool instance. The caller adds groupId back for the single
     * gets.
     */
    private String getStoragePoolId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Stored as the volume index in the EqualLogic volume row.
     */
    private String getVolumeId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Stored as the LUN id in the EqualLogic LUN row.
     */
    private String getLunId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Stored as the fan id in the EqualLogic fan row.
     */
    private String getFanId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
    
    /**
     * Stored as the power supply id in the EqualLogic power supply row.
     */
    private String getPowerSupplyId (SnmpVarBind varbind) {
        return getInstanceString(varbind);
    }
}
