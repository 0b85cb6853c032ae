/*
 * Polls RAID storage devices over SNMP and writes what it reads into the SAN database tables
 * through ArecaUtil, SANDiskUtil and SANDBUtil. test is the entry point and picks a path by the
 * managed object's type: "RAID" objects get a full sweep of scalar and table OIDs (health, power,
 * fans, disk temperatures, disks, RAID sets, volume sets), while "RAIDController" objects get
 * controller details and, when the agent does not answer, a status event. Both paths build the OID
 * prefix from the shared enterpriseOid array, indexed by the object's "enterpriseOid" user
 * property. Each SNMP request reuses one SnmpTarget whose OID list is replaced before every get or
 * walk.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.utils.ArecaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Acts as the user-defined status tester for RAID managed objects; it keeps no instance state, so
 * every value lives in locals or in the two static fields.
 */
public class ArecaRaidStatusPoller implements UserTester {
    public static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Enterprise numbers spliced into every OID; a managed object's "enterpriseOid" user property
     * holds an index into this array, so only 0 and 1 select an entry.
     */
    public static String[] enterpriseOid = {"18928", "20538"};

    /**
     * Returns -1 after a successful RAID or controller update, and returns the object's current
     * status unchanged for any other type or when either update throws.
     */
    @Override
    public int test(ManagedObject mObj, TopoAPI topoApi) {
        String moName = mObj.getName();
        int severity = mObj.getStatus();
        String type = mObj.getType();
        String entity = moName+"_STATE";

        try {
            // The device id comes from the managed object's name and keys every database row
            // written by the update methods below.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
            // The type match ignores case, so "raid" and "RAID" both take this branch; any type
            // other than the two below skips polling entirely.
            if(type.equalsIgnoreCase("RAID")){
                updateRaidStatus(deviceId, mObj, severity, topoApi);
                return -1;
            }else if(type.equalsIgnoreCase("RAIDController")){
                updateRaidControllerStatus(deviceId, mObj, severity, topoApi, entity);
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            out.throwing("Exception while trying to perform status poll for "+mObj.getName() , e.getMessage(), e);
            out.warning("Exception while trying to perform status poll for"+mObj.getName()+e.getMessage());
        }
        // Reached for unmatched types and after any exception from either update method, such as a
        // bad timeout value or an out-of-range enterprise index.
        return severity;
    }
    
    /**
     * Void method to update RAID Status
     * @param deviceId DeviceID of the system
     * @param mObj ManagedObject - Subnode
     * @param severity Current severity level of the node
     * @param topoApi Topology API to perform Topology operations
     */
    public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity, TopoAPI topoApi) throws Exception{
        
        // These three calls run before any SNMP request and before the topology checkout, so they
        // take effect even when the method returns early because the child object cannot be
        // checked out.
        ArecaUtil.deleteOrInsert(mObj,deviceId,"volumeSet");
        ArecaUtil.deleteOrInsert(mObj,deviceId,"raidSet");
        ArecaUtil.deleteOrInsert(mObj,deviceId,"diskDrive");
        int index = 0;
        try{
            // A missing or non-numeric property leaves index at 0, so the first enterprise number
            // is used; an index of 2 or more throws when the array is read, and test catches it.
            index = Integer.parseInt( mObj.getUserProperty("enterpriseOid"));
        }catch(Exception ex){
            //Do nothing, use default enterprise oid
        }
        // Every OID below, and the row of ArecaUtil.HDD_ATTRIBUTES chosen later, depends on this
        // one index, so all requests in this method target the same enterprise subtree.
        String enterprise = enterpriseOid[index];
        String[] childrenKeys = mObj.getChildrenKeys();
        String ipAddress = "";
        TopoObject topoObject = null;
        try {
            // Connection details come from the first child of the RAID object rather than from the
            // RAID object itself; an empty children array or a failed checkout is caught here and
            // the method returns with no SNMP polling.
            topoObject = (TopoObject) topoApi.checkOut(childrenKeys[0], 2);
        } catch (Exception e) {
            out.throwing("SAN::::ArecaStatusPoller::"
              + "Problem while getting TopoObject for ArecaRaid", e.getMessage(), e);
            return;
        }
        // All four values are read before updateObject releases the checked-out object, so nothing
        // below touches topoObject again.
        ipAddress = topoObject.getIpAddress();
        int port = topoObject.getSnmpport();
        String community = topoObject.getCommunity();
        String timeoutValue = topoObject.getUserProperty("timeout");

        String moName = mObj.getName();

        // Release the lock after getting the details from the topoObject
        topoApi.updateObject(topoObject, true, true);
        // Parsed after the lock is released; a missing "timeout" property throws
        // NumberFormatException, which leaves this method and is caught in test.
        int timeout = Integer.parseInt(timeoutValue);

        // One target is reused for every request below; only its OID list changes, so host, port,
        // community and timeout stay fixed for the whole sweep.
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        target.setTimeout(timeout);
        target.setSnmpVersion(0);
        target.setAttemptPartial(true);

        /**
         * ___________________________
         * Hardware Capacity Update
         */
        target.setObjectIDList(new String[]{
            ".1.3.6.1.4.1."+enterprise+".1.1.1.27.0", // .1.3.6.1.4.1.18928.1.1.1.27.0 - Rebuild Priority
            ".1.3.6.1.4.1."+enterprise+".1.1.1.28.0"  // .1.3.6.1.4.1.18928.1.1.1.28.0
        });

        // A null result means the get failed and the rebuild and baud values are simply not
        // updated; the other sections still run.
        SnmpVar[] systemVar = target.snmpGetVariables();
        if(systemVar != null){
            // Both values are read as integers with 0 as fallback and stored as text, e.g. 80
            // becomes "80%" and 115200 becomes "115200bps".
            String rebuildRate = SnmpUtil.getIntValue(systemVar[0],0)+"%";
            String baudRate = SnmpUtil.getIntValue(systemVar[1],0)+"bps";
            ArecaUtil.updateArecaRaidRow(deviceId, rebuildRate, baudRate);
        }
        /**
         * ___________________________
         * Hardware Health Monitor Information
         */
        target.setObjectIDList(new String[]{
            ".1.3.6.1.4.1."+enterprise+".1.1.2.1.0", // .1.3.6.1.4.1.18928.1.1.2.1.0 - Controller Temperature
            ".1.3.6.1.4.1."+enterprise+".1.1.2.2.0", // .1.3.6.1.4.1.18928.1.1.2.2.0 - +12V Voltage
            ".1.3.6.1.4.1."+enterprise+".1.1.2.3.0", // .1.3.6.1.4.1.18928.1.1.2.3.0 - +5V Voltage
            ".1.3.6.1.4.1."+enterprise+".1.1.2.4.0", // .1.3.6.1.4.1.18928.1.1.2.4.0 - +3.3V Voltage
            ".1.3.6.1.4.1."+enterprise+".1.1.2.5.0", // .1.3.6.1.4.1.18928.1.1.2.5.0 - DDR2 +1.9V Vol
            ".1.3.6.1.4.1."+enterprise+".1.1.2.6.0", // .1.3.6.1.4.1.18928.1.1.2.6.0 - CPU +1.5V Vol
            ".1.3.6.1.4.1."+enterprise+".1.1.2.7.0", // .1.3.6.1.4.1.18928.1.1.2.7.0 - SATA +1.8V Vol
            ".1.3.6.1.4.1."+enterprise+".1.1.2.8.0", // .1.3.6.1.4.1.18928.1.1.2.8.0 - UPS Status 
            ".1.3.6.1.4.1."+enterprise+".1.1.2.15.0" // .1.3.6.1.4.1.18928.1.1.2.15.0 - (Li-ion)
        });

        SnmpVar[] hwMonitorArr = target.snmpGetVariables();
        if(hwMonitorArr != null){
            // processResponse gives the text form of each returned value; only position 8, the
            // battery status, is taken as text, while positions 0 to 7 are read as integers and
            // converted by ArecaUtil.
            String[] resultArr = SnmpUtil.processResponse(hwMonitorArr);
            int ctlrTemp = SnmpUtil.getIntValue(hwMonitorArr[0], 0);
            String powerSupply12V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[1], 0));
            String powerSupply5V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[2], 0));
            String powerSupply3V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[3], 0));
            String ddr2V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[4], 0));
            String cpu1V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[5], 0));
            String sata1V = ArecaUtil.getVoltageString(SnmpUtil.getIntValue(hwMonitorArr[6], 0));
            String upsStatus = ArecaUtil.getUPSStatus(SnmpUtil.getIntValue(hwMonitorArr[7], 0));
            String batteryStatus = resultArr[8];
            
            // The controller temperature is stored as a raw integer, while the voltages and UPS
            // status are stored as the strings ArecaUtil built.
            ArecaUtil.updateArecaHWMonitorTableRow(deviceId, ctlrTemp, powerSupply12V, powerSupply5V, 
                    powerSupply3V, ddr2V, cpu1V, sata1V, upsStatus, batteryStatus);
        }
        
        /**
         * ___________________________
         * Power Supply
         */
        String[] HW_POWER_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.2.12.1.1", // .1.3.6.1.4.1.18928.1.1.2.12.1.1.x
            ".1.3.6.1.4.1."+enterprise+".1.1.2.12.1.2"  // .1.3.6.1.4.1.18928.1.1.2.12.1.2.x
        };
        
        target.setObjectIDList(HW_POWER_ATTRIBUTES);
        // The walk result is regrouped into one SnmpVarBind array per table row, position-aligned
        // with HW_POWER_ATTRIBUTES, so column 0 is the index and column 1 the state.
        SnmpVarBind[][] psVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), HW_POWER_ATTRIBUTES, 0);
        SnmpVar[] psVarArr;
        if(psVarbindArr != null){
            // Rows that come back null, or whose variables cannot be extracted, are skipped, and
            // the rows after them are still written.
            for(int i=0; i<psVarbindArr.length; i++){
                SnmpVarBind[] powerVarbind = (SnmpVarBind[]) psVarbindArr[i];
                if(powerVarbind != null){
                    psVarArr = SnmpUtil.getVariablesFromVarBinds(powerVarbind);
                    if(psVarArr != null){
                        // If the index column cannot be read, the row's position plus one is used
                        // as the fallback, so the third row falls back to supply number 3.
                        int psIndex = SnmpUtil.getIntValue(psVarArr[0], (i+1));
                        // The integer state code is turned into display text by ArecaUtil before
                        // it is stored per supply.
                        String psState = ArecaUtil.getPowerSupplyState(SnmpUtil.getIntValue(psVarArr[1], 0));
                        ArecaUtil.updateArecaPowerSupplyRow(deviceId, psIndex, psState);
                    }
                }
            }
        }

        /**
         * ___________________________
         * Fan State 
         */
        String[] HW_FAN_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.2.13.1.1", // .1.3.6.1.4.1.18928.1.1.2.13.1.1.x
            ".1.3.6.1.4.1."+enterprise+".1.1.2.13.1.2"  // .1.3.6.1.4.1.18928.1.1.2.13.1.2.x
        };

        target.setObjectIDList(HW_FAN_ATTRIBUTES);
        // Same row regrouping as the power supply table, with column 0 the fan index and column 1
        // the speed.
        SnmpVarBind[][] fanVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), HW_FAN_ATTRIBUTES, 0);
        SnmpVar[] fanVarArr;
        if(fanVarbindArr != null){
            for(int i=0; i<fanVarbindArr.length; i++){
                SnmpVarBind[] fanVarbind = (SnmpVarBind[]) fanVarbindArr[i];
                if(fanVarbind != null){
                    fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarbind);
                    if(fanVarArr != null){
                        int fanIndex = SnmpUtil.getIntValue(fanVarArr[0], (i+1));
                        // The speed is stored as text with a unit suffix, e.g. 3200 becomes
                        // "3200rpm"; an unreadable value becomes "0rpm".
                        String fanSpeed = SnmpUtil.getIntValue(fanVarArr[1], 0)+"rpm";
                        ArecaUtil.updateArecaFanRow(deviceId, fanIndex, fanSpeed);
                    }
                }
            }
        }
        
        /**
         * ___________________________
         * Hard Disk Drive Temperature
         *  1 - Index
         *  2 - Temperature
         */
        String[] HW_HDD_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.2.14.1.1", // .1.3.6.1.4.1.18928.1.1.2.14.1.1.x
            ".1.3.6.1.4.1."+enterprise+".1.1.2.14.1.2"  // .1.3.6.1.4.1.18928.1.1.2.14.1.2.x
        };
        target.setObjectIDList(HW_HDD_ATTRIBUTES);
        // Disk temperatures follow the same row pattern; the loop variable here is k, and k+1 is
        // the fallback drive index.
        SnmpVarBind[][] hwHddVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), HW_HDD_ATTRIBUTES, 0);
        SnmpVar[] hwHddVarArr;
        if(hwHddVarbindArr != null){
            for(int k=0; k<hwHddVarbindArr.length; k++){
                SnmpVarBind[] hwHddVarbind = (SnmpVarBind[]) hwHddVarbindArr[k];
                if(hwHddVarbind != null){
                    hwHddVarArr = SnmpUtil.getVariablesFromVarBinds(hwHddVarbind);
                    if(hwHddVarArr != null){
                        // The index and temperature are both stored as integers, with 0 as the
                        // temperature fallback.
                        int hwHddIndex = SnmpUtil.getIntValue(hwHddVarArr[0], (k+1));
                        int hddTemperature = SnmpUtil.getIntValue(hwHddVarArr[1], 0);
                        ArecaUtil.updateArecaHWHDDTable(deviceId, hwHddIndex, hddTemperature);
                    }
                }
            }
        }
        
        /**
         * ___________________________
         * HDD Disk Drive Attributes 
         */
        
        ArrayList diskList = new ArrayList();

        // Both counters accumulate across the disk loop and are written to the Raid table once,
        // after all rows have been read.
        int totalCapacityOfRaid = 0;
        int noOfDrives = 0;
        // This local int shadows the static enterpriseOid array for the rest of the method and
        // selects the per-enterprise disk column list from ArecaUtil.
        int enterpriseOid = index;

        // The same OID list is passed to the regrouping call, so column positions in each row
        // follow that list's order as read below.
        target.setObjectIDList(ArecaUtil.HDD_ATTRIBUTES[enterpriseOid]);
        SnmpVarBind[][] hddVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), ArecaUtil.HDD_ATTRIBUTES[enterpriseOid], 0);
        SnmpVar[] hddVarArr;
        if(hddVarbindArr != null){
            for(int hddIdx=0; hddIdx<hddVarbindArr.length; hddIdx++){
                SnmpVarBind[] hddVarbind = (SnmpVarBind[]) hddVarbindArr[hddIdx];
                if(hddVarbind != null){
                    hddVarArr = SnmpUtil.getVariablesFromVarBinds(hddVarbind);
                    if(hddVarArr != null){
                        String[] hddResultArr = SnmpUtil.processResponse(hddVarArr);
                        // Column layout used below: 0 index, 1 name, 2 serial, 3 firmware, 4
                        // capacity, 5 PIO mode, 6 and 7 the two DMA modes, 8 state; names and
                        // state come from the text forms, numbers from the raw variables.
                        int hddIndex = SnmpUtil.getIntValue(hddVarArr[0], (hddIdx+1));
                        String hddName = hddResultArr[1];
                        String hddSerialNo = hddResultArr[2];
                        String hddFirmware = hddResultArr[3];
                        // The same raw capacity integer is read twice: once converted to a display
                        // string for this disk and once added unconverted to the RAID total on the
                        // next line.
                        String hddCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(hddVarArr[4], 0));
                        totalCapacityOfRaid = totalCapacityOfRaid + SnmpUtil.getIntValue(hddVarArr[4], 0);
                        String hddPIO = "Mode "+SnmpUtil.getIntValue(hddVarArr[5], 0);
                        int hddCudma = SnmpUtil.getIntValue(hddVarArr[6], 0);
                        int hddSudma = SnmpUtil.getIntValue(hddVarArr[7], 0);
                        String hddState = hddResultArr[8];
                        Properties diskProp = new Properties();
                        // The disk name combines device id and drive index, e.g. device 7, drive 3
                        // gives "DISK_7_3", and it is a child of the RAID object named by moName.
                        String diskMOName =  "DISK_"+deviceId+"_"+hddIndex;
                        out.info( "[ ArecaRaidDataModeller - modelArecaRaid ] Disk MO Name = "+diskMOName);
                        diskProp.put("MO_PARENT_NAME", moName);
                        diskProp.put("MO_NAME", diskMOName);
                        diskProp.put("MO_DISPLAY_NAME", hddName);
                        diskProp.put("MO_TYPE", "DISK");
                        diskProp.put("MO_IS_CONTAINER", "false");
                        diskProp.put("MO_MODEL_ID", "19");

                        diskProp.put("FIRMWARE_VERSION", hddFirmware);                                    
                        diskProp.put("SERIAL_NUMBER", hddSerialNo);                                       
                        diskProp.put("PARENT_ID", deviceId);                                      
                        diskProp.put("RAW_CAPACITY", hddCapacity);                                        
                        diskProp.put("CONFIGURED_CAPACITY", hddCapacity);     
                        diskProp.put("ONLINE_STATE", hddState);
                        diskProp.put("PIO_MODE", hddPIO);
                        diskProp.put("CUDMA_MODE", hddCudma);
                        diskProp.put("SUDMA_MODE", hddSudma);
                        // The drive count only grows for rows whose variables were extracted, so
                        // it can be lower than the number of rows the walk returned.
                        noOfDrives++;
                        diskList.add(diskProp);
                    }
                }
            }
        }

        try{
            // All disks collected above go to SANDiskUtil in one call; a failure is logged and
            // swallowed, so the Raid capacity, RAID set and volume set updates still run.
            SANDiskUtil.updateDiskDrives("19",deviceId,diskList);
        }catch(Exception e){
            out.warning("[ ArecaRaidStatusPoller - updateRaidStatus ] Exception while updating disk drive information. Message = "+e.getMessage());
            e.printStackTrace();
        }

        // The summed raw capacity is divided by 2^20 (1048576), e.g. 3145728 gives 3.0 and 1500000
        // gives about 1.4305.
        double capacityInTB = (totalCapacityOfRaid / Math.pow(2,20));
        // Multiplying by 100 and casting to long truncates to two decimals, e.g. 1.4305 becomes
        // 143 and then "1.43TB" on the next line.
        long capacityTBInLong = (long)(capacityInTB * 100);
        String totalCapacityOfRaidInGB = (capacityTBInLong / 100.0)+"TB";
        Hashtable keyColumn = new Hashtable();
        keyColumn.put("DEVICE_ID", deviceId);
        // Both cells are keyed only by DEVICE_ID, so the drive count and capacity overwrite the
        // previous poll's values for this device.
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "SYSTEM_CAPACITY", totalCapacityOfRaidInGB);
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumn, "Raid", "NO_OF_DRIVES", new Integer(noOfDrives));
        
        /**
         * ___________________________
         * RAID Set Attributes 
         */
        
        String[] RAIDSET_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.4.1.1.1", // .1.3.6.1.4.1.18928.1.1.4.1.1.1.x
            ".1.3.6.1.4.1."+enterprise+".1.1.4.1.1.4", // .1.3.6.1.4.1.18928.1.1.4.1.1.4.x
            ".1.3.6.1.4.1."+enterprise+".1.1.4.1.1.5", // .1.3.6.1.4.1.18928.1.1.4.1.1.5.x
            ".1.3.6.1.4.1."+enterprise+".1.1.4.1.1.6", // .1.3.6.1.4.1.18928.1.1.4.1.1.6.x
            ".1.3.6.1.4.1."+enterprise+".1.1.4.1.1.7"  // .1.3.6.1.4.1.18928.1.1.4.1.1.7.x
        };
        
        target.setObjectIDList(RAIDSET_ATTRIBUTES);
        // RAID set rows have column 0 the set number, 1 the state text, and 2, 3 and 4 the total,
        // free and member-disk capacities.
        SnmpVarBind[][] raidSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), RAIDSET_ATTRIBUTES, 0);
        SnmpVar[] raidSetVarArr;
        // These totals collect the numbers parsed from each set's capacity strings, divided by
        // 1024; used is derived from them after the loop.
        double configured = 0;
        double free = 0;
        double used = 0;
        if(raidSetVarbindArr != null){
            for(int raidSetIdx=0; raidSetIdx<raidSetVarbindArr.length; raidSetIdx++){
                SnmpVarBind[] raidSetVarbind = (SnmpVarBind[]) raidSetVarbindArr[raidSetIdx];
                if(raidSetVarbind != null){
                    // Raid Set is not null. Retrieve the data
                    raidSetVarArr = SnmpUtil.getVariablesFromVarBinds(raidSetVarbind);
                    if(raidSetVarArr != null){
                        // The state comes from the text form, while the three capacities come from
                        // the raw integers through convertCapacityToGB.
                        String[] raidSetResultArr = SnmpUtil.processResponse(raidSetVarArr);
                        int raidSetNumber = SnmpUtil.getIntValue(raidSetVarArr[0], (raidSetIdx+1));
                        String raidState = raidSetResultArr[1];
                        String totalCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVarArr[2], 0));
                        String freeCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVarArr[3], 0));
                        String memDiskCapacity = ArecaUtil.convertCapacityToGB(SnmpUtil.getIntValue(raidSetVarArr[4], 0));
                        
                        ArecaUtil.updateArecaRaidSetRow(deviceId, raidSetNumber, raidState, totalCapacity, freeCapacity, memDiskCapacity);
                        // The number before the first "GB" in the converted string is parsed and
                        // divided by 1024, e.g. "2048GB" adds 2.0; a string that does not start
                        // with a number throws NumberFormatException, which leaves the method.
                        configured= configured+(Double.parseDouble(totalCapacity.split("GB")[0])/1024);
                        free = free+(Double.parseDouble(freeCapacity.split("GB")[0])/1024);
                    }
                }
            }
            // Computed only when the walk returned rows, so a failed walk leaves the stored RAID
            // capacity untouched; e.g. 4.0 configured and 1.5 free gives 2.5 used.
            used = configured - free;
            ArecaUtil.updateRaidCapacity(deviceId, configured, free, used);
        }
        
        /**
         * __________________________
         * Volume Set Attributes 
         */
        
        String[] VOLSET_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.1",  // .1.3.6.1.4.1.18928.1.1.5.1.1.1.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.5",  // .1.3.6.1.4.1.18928.1.1.5.1.1.5.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.6",  // .1.3.6.1.4.1.18928.1.1.5.1.1.6.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.7",  // .1.3.6.1.4.1.18928.1.1.5.1.1.7.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.12", // .1.3.6.1.4.1.18928.1.1.5.1.1.12.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.14", // .1.3.6.1.4.1.18928.1.1.5.1.1.14.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.15", // .1.3.6.1.4.1.18928.1.1.5.1.1.15.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.16", // .1.3.6.1.4.1.18928.1.1.5.1.1.16.x
            ".1.3.6.1.4.1."+enterprise+".1.1.5.1.1.17"  // .1.3.6.1.4.1.18928.1.1.5.1.1.17.x
        };
        
        target.setObjectIDList(VOLSET_ATTRIBUTES);
        // Volume set rows are read in VOLSET_ATTRIBUTES order: 0 number, 1 state, 2 progress, 3 to
        // 6 coded settings, 7 and 8 speeds as text.
        SnmpVarBind[][] volSetVarbindArr = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), VOLSET_ATTRIBUTES, 0);
        SnmpVar[] volSetVarArr;
        if(volSetVarbindArr != null){
            for(int volSetIdx=0; volSetIdx<volSetVarbindArr.length; volSetIdx++){
                SnmpVarBind[] volSetVarbind = (SnmpVarBind[]) volSetVarbindArr[volSetIdx];
                if(volSetVarbind != null){
                    volSetVarArr = SnmpUtil.getVariablesFromVarBinds(volSetVarbind);
                    if(volSetVarArr != null){
                        String[] volSetResultArr = SnmpUtil.processResponse(volSetVarArr);
                        // As in the other tables, the row position plus one stands in when the
                        // volume number cannot be read.
                        int volNumber = SnmpUtil.getIntValue(volSetVarArr[0], (volSetIdx+1));
                        String volState = volSetResultArr[1];
                        String volProgress = SnmpUtil.getIntValue(volSetVarArr[2], 0)+"%";
                        // Columns 3 to 6 are integer codes turned into display text by ArecaUtil,
                        // each falling back to code 0 when the value cannot be read.
                        String volCluster = ArecaUtil.getVolumeCluster(SnmpUtil.getIntValue(volSetVarArr[3], 0));
                        String volStripes = ArecaUtil.getVolumeStripes(SnmpUtil.getIntValue(volSetVarArr[4], 0));
                        String volCache = ArecaUtil.getVolumeCache(SnmpUtil.getIntValue(volSetVarArr[5], 0));
                        String volTag = ArecaUtil.getVolumeTag(SnmpUtil.getIntValue(volSetVarArr[6], 0));
                        // Both speeds are stored exactly as the agent's text rendering, with no
                        // unit added here.
                        String volMaxSpeed = volSetResultArr[7];
                        String volCurSpeed = volSetResultArr[8];
                        
                        ArecaUtil.updateArecaVolumeSetRow(deviceId, volNumber, volState,
                                volProgress, volCluster, volStripes, volCache, volTag, volMaxSpeed, volCurSpeed);
                    }
                }
            }
        }
    }
    
    /**
     * Void update for Raid Controller Status
     * @param deviceId DeviceID of the system
     * @param mObj ManagedObject - Subnode
     * @param currentSeverity Current severity level of the node
     * @param topoApi Topology API to perform Topology operations
     * @param entity Entity for status poll event generation
     */
    public static void updateRaidControllerStatus(Long deviceId, ManagedObject mObj, int currentSeverity, TopoAPI topoApi, String entity) throws Exception{
        // Same enterprise selection as in updateRaidStatus: 0 unless the property parses, and an
        // index past the array's end throws out of this method.
        int index = 0;
        try{
            index = Integer.parseInt( mObj.getUserProperty("enterpriseOid"));
        }catch(Exception ex){
            //Do nothing, use default enterprise oid
        }
        String enterprise = enterpriseOid[index];
        // Unlike the RAID path, the connection details are read straight from the managed object,
        // so it must be a TopoObject; no checkout or lock is taken here.
        String ipAddress = ((TopoObject) mObj).getIpAddress();
        int port = ((TopoObject) mObj).getSnmpport();
        String community = ((TopoObject) mObj).getCommunity();
        String timeout = ((TopoObject) mObj).getUserProperty("timeout");
        // A null or blank timeout is replaced and written back to the topology, so later polls
        // find the value already set.
        if(timeout == null || timeout.trim().equals(""))
        {
            // The default is written to the object before the target uses it, so the property and
            // the request use the same value.
            timeout = "6";
            mObj.setUserProperty("timeout",timeout);
            topoApi.updateObject(mObj);
        }

        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAddress);
        target.setTargetPort(port);
        target.setCommunity(community);
        // A non-numeric stored timeout that is not blank throws here and reaches the catch in
        // test.
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);
        target.setSnmpVersion(0);

        /**
         * ___________________________
         * RAID Controller Information
         */
        String[] CONTROLLER_ATTRIBUTES = {
            ".1.3.6.1.4.1."+enterprise+".1.1.1.8.0",  // .1.3.6.1.4.1.18928.1.1.1.8.0 - CPU Clock Speed
            ".1.3.6.1.4.1."+enterprise+".1.1.1.9.0",  // .1.3.6.1.4.1.18928.1.1.1.9.0 - Primary Cache
            ".1.3.6.1.4.1."+enterprise+".1.1.1.10.0", // .1.3.6.1.4.1.18928.1.1.1.10.0 - Second Cache
            ".1.3.6.1.4.1."+enterprise+".1.1.1.11.0", // .1.3.6.1.4.1.18928.1.1.1.11.0 - Tertiary Cache
            ".1.3.6.1.4.1."+enterprise+".1.1.1.12.0", // .1.3.6.1.4.1.18928.1.1.1.12.0 - Memory Size
            ".1.3.6.1.4.1."+enterprise+".1.1.1.13.0"  // .1.3.6.1.4.1.18928.1.1.1.13.0 - Memory Clock Speed
        };
        target.setObjectIDList(CONTROLLER_ATTRIBUTES);
        // A single get fetches all six controller scalars; null means the request failed and the
        // error branch below decides whether to raise an event.
        SnmpVar[] controllerVarArr = target.snmpGetVariables();
        if(controllerVarArr != null){
            String cpuSpeed = SnmpUtil.getIntValue(controllerVarArr[0], 0)+"MHz";
            String siICache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[1], 0));
            String siDCache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[2], 0));
            String siSCache = ArecaUtil.getSystemCache(SnmpUtil.getIntValue(controllerVarArr[3], 0));
            String siMemory = SnmpUtil.getIntValue(controllerVarArr[4], 0)+"MB";
            String memSpeed = SnmpUtil.getIntValue(controllerVarArr[5], 0)+"MHz";
            
            ArecaUtil.updateArecaRaidControllerRow(deviceId, cpuSpeed, siICache, siDCache, siSCache, siMemory, memSpeed);
        }else{
            // Only the target's error code is checked; the event is raised for code 22 alone, and
            // every other failure is just logged.
            int agenterrorCode = target.getErrorCode();
            // Severity 3 is the only value this method passes to generateStatusPollEvent.
            if (agenterrorCode == 22) {
                int severity = 3;
                // The event is skipped when the object is already at severity 3, so repeated
                // failed polls do not add duplicate events.
                if(severity != currentSeverity){
                    Properties props = new Properties();
                    props.setProperty("hostName", ipAddress);
                    props.setProperty("pingTimeout", "3");
                    props.setProperty("pingRetries", "5");
                    String eventMessage = "";
                    // A ping with a 3 timeout and 5 retries picks the message: no reply means the
                    // host is unreachable, a reply means only SNMP failed.
                    if (Ping.ping(props) == false) {
                        eventMessage = "RAID CONTROLLER STATUS:IP NOT REACHABLE";
                    } else {
                        eventMessage = "RAID CONTROLLER STATUS:SNMP AGENT DOWN";
                    }
                    // The event uses the "_STATE" entity built in test and is filed under the
                    // "RAID" category, not under the controller type.
                    generateStatusPollEvent(severity, eventMessage, mObj, entity, "RAID");
                }
            }else{
                // Other error codes produce no event and no status change, only a log line at the
                // finest level.
                out.finest("SAN::::ArecaRaidStatusPoller::::updateRaidControllerStatus::Snmp Request failed for ip:"+ipAddress+"errorcode"+agenterrorCode);
            }
        }
    }
    
    /**
     * Void method to generate a status poll event to the EmS
     * @param severity Current level of severity
     * @param eventMessage Message to be dispalyed on an EmS event 
     * @param mobj Object for which a status poll needs to be generated
     * @param entity - Entity Key
     * @param category Category of the Entity
     */
    public static void generateStatusPollEvent(int severity, String eventMessage, ManagedObject mobj, String entity, String category) {

        // The source is the managed object's name, which together with the entity identifies what
        // the event belongs to.
        String moName = ((ManagedObject) mobj).getName();
        try {
            // Every event property is stored as a string, so severity and time are turned into
            // text with an empty-string concatenation.
            InputEvent ievent = new InputEvent();
            Properties statusProps = new Properties();
            statusProps.put("source", moName);
            statusProps.put("entity", entity);
            statusProps.put("text", eventMessage);
            statusProps.put("category", category);
            statusProps.put("severity", severity + "");
            // The event time is the moment this method runs, in epoch milliseconds, not the time
            // of the failed SNMP request.
            statusProps.put("time", System.currentTimeMillis() + "");
            ievent.setProperties(statusProps);
            // The event API is looked up by name on each call, and the event is handed to it with
            // no return value checked.
            EventAPI eventApi =
                    (EventAPI) NmsUtil.getAPI("EventAPI");
            eventApi.addEvent(ievent);
        } catch (Exception e) {
            // Failures while building or sending the event are logged and swallowed, so callers
            // never see an exception from this method.
            out.throwing("ArecaRaidStatusPoller", "generateSatusPollEvent", e);
        }
    }
}
