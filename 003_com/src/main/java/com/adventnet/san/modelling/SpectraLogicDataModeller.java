/*
 * Discovers a SpectraLogic tape library over SNMP and records it both in the NMS topology and as
 * SAN database rows. modelData handles only the "TapeLibrary" type and hands off to
 * modelSpectraLogicTapeLibrary. That method polls scalar library attributes chosen by modelName
 * (T120 or T950) and adds the library as a container TopoObject. It then fills one DataObject with
 * library rows plus one row per partition-table entry and stores it with a single DataAccess.add.
 * The partition column OIDs picked before the first poll are kept in an instance field and reused
 * for the table walk.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.SpectraLogicUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class SpectraLogicDataModeller implements SANDeviceModeller {
    private static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    /**
     * Partition-table column OIDs for the model being polled; assigned only in the T120 and T950
     * branches, otherwise it keeps its earlier value (null on a new instance).
     */
    private String[] sl_LIBRARY_PARTITIONOID;
    
    @Override
    public boolean modelData(Properties moProps, TopoAPI topoApi) {
        out.info("[SpectraLogicDataModeller-modelData] Modelling started...");
        boolean modelled = false;
        String type = moProps.getProperty("type");
        // A missing type property throws NullPointerException here, outside the try; any type
        // other than "TapeLibrary" leaves modelled false.
        if(type.equals("TapeLibrary")){
            try {
                // The helper catches its own exceptions and returns false, so this catch sees only
                // what escapes it.
                modelled = modelSpectraLogicTapeLibrary(moProps,topoApi);
            } catch (Exception e) {
                out.info("[SpectraLogicDataModeller-modelData] Exception occured while modelling Adic library");
                e.printStackTrace();
            }
        } 
        out.info("[SpectraLogicDataModeller-modelData] Modelling completed ,modelling status ::  "+modelled);
        return modelled;        
    }
    
    /**
     * Models the SpectraLogic tape library and its partitions.
     * @param moProps : Tape Library properties
     * @param topoApi : TopoAPI object
     * @return false if there was no response or an exception occurred while modelling, true otherwise
     */
    private boolean modelSpectraLogicTapeLibrary(Properties moProps, TopoAPI topoApi) {
        String moName=moProps.getProperty("name");
        String ipAddress=moProps.getProperty("ipAddress");
        // These parses sit outside the helper's try, so a missing or non-numeric snmpport or
        // timeout propagates to modelData's catch, which logs it and returns false.
        int port=Integer.parseInt(moProps.getProperty("snmpport"));
        String community=moProps.getProperty("community");
        int timeout=Integer.parseInt(moProps.getProperty("timeout"));
        String modelId=moProps.getProperty("modelId");
        String modelName=moProps.getProperty("modelName");
        
        out.info("[SpectraLogicDataModeller-modelSpectraLogicTapeLibrary] moName- "+moName+"  &&  ipAddress- "+ipAddress+"  &&  snmpport-"
                +port+"  &&  timeout-"+timeout+"  &&  modelId-"+modelId+" && modelName - "+modelName);
        try{
            SnmpTarget target=new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            // Version 0 selects SNMPv1 in this SNMP API.
            target.setAttemptPartial(true);
            target.setAttemptComplete(true);
            target.setSnmpVersion(0);
            
            // modelName picks both the scalar OID list and the partition row (index 0 for T120, 1
            // for T950); a null modelName throws and ends in the catch below, returning false.
            if(modelName.equals("T120")){                
                target.setObjectIDList(SpectraLogicUtil.SPECTRALOGIC_T120_OID);
                sl_LIBRARY_PARTITIONOID = SpectraLogicUtil.SL_LIBRARY_PARTITION[0];
               }else if(modelName.equals("T950")){
                target.setObjectIDList(SpectraLogicUtil.SPECTRALOGIC_T950_OID);
                sl_LIBRARY_PARTITIONOID = SpectraLogicUtil.SL_LIBRARY_PARTITION[1];
            }

            SnmpVar[] spectraLogicVarArray = target.snmpGetVariables();
            String[] spectraLogicVarArrayValue = SnmpUtil.processResponse(spectraLogicVarArray);
            
            // With no response, nothing is modelled and the method returns false.
            if(spectraLogicVarArrayValue != null){
                // Index 0 is power and 1 is the partition count for both models; from index 2 on,
                // the meaning depends on the model, so the OID lists must keep this order.
                String powerStaus = SpectraLogicUtil.getPowerStatus(spectraLogicVarArrayValue[0]) ;
                // A non-numeric count throws before anything is added to the topology, so the
                // method returns false with no side effects.
                int partitionCount = Integer.parseInt(spectraLogicVarArrayValue[1]);
                String fanStatus = "Not Availale";
                String tap1Status = "Not Availale";
                String tap2Status = "Not Availale";
                String entryExitPortStatus = "Not Availale";
                // T950 fills fan and both tap statuses from indices 2 to 4, T120 only the
                // entry/exit port from index 2; the fields a model lacks keep the placeholder
                // text.
                if(modelName.equals("T950")){
                    fanStatus = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[2]);
                    tap1Status = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[3]);
                    tap2Status = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[4]);
                }else if(modelName.equals("T120")){
                    entryExitPortStatus = SpectraLogicUtil.getStatus(spectraLogicVarArrayValue[2]);
                }
                
               /*This is SPECTRALOGIC TapeLibrary*/
                TopoObject to=new TopoObject();
                String tlName=moName;
                to.setName(tlName);
                to.setDisplayName(tlName);
                to.setType("TapeLibrary");
                to.setTester("usertest");
                // pollInterval must be numeric or the exception aborts modelling; Boolean.valueOf
                // yields false for a missing "enabled" or any value other than "true" in any case.
                to.setUClass(moProps.getProperty("statusPoller"));
                to.setPollInterval((Integer.parseInt(moProps.getProperty("pollInterval"))));
                to.setStatusPollEnabled((Boolean.valueOf(moProps.getProperty("enabled"))));
                to.setUserProperty("modelId",modelId);
                to.setUserProperty("modelName",modelName);
                to.setUserProperty("timeout", timeout+"");
                to.setUserProperty("productModelId", modelName);
                to.setIpAddress(ipAddress);
                to.setCommunity(community);
                to.setSnmpport(port);
                to.setIsContainer(true);
                // From here on the library is already in the topology, so a later exception
                // returns false while this object stays added and no database rows are stored.
                topoApi.addObject(to);
                // Writes the library name back into the caller's properties as parentMObj.
                moProps.setProperty("parentMObj",tlName);
                /*The drive count is not known at this point.*/
                String noOfDrives = "0";
                long libraryDiscoveredTime = System.currentTimeMillis();
                // The same timestamp is used for the availability entry and for the discovered
                // time in the managed-object row below.
                SANAvailabilityAPI.getInstance().initialEntry(tlName, libraryDiscoveredTime);
                DataObject spectraLogicLibraryObj = DataAccess.constructDataObject();
                // The returned device id keys every later row in this DataObject, including each
                // partition row.
                Object libraryDeviceId = SANDBUtil.addSanManagedObjectRow(spectraLogicLibraryObj, tlName, "NULL", "Not Available", libraryDiscoveredTime+"");
                SANDBUtil.addProductInfoRow(spectraLogicLibraryObj, libraryDeviceId, "SpectraLogic", modelName, "SpectraLogic", "Not Available","Not Available" ,"Not Available" );
                SANDBUtil.addTechSupportInfoRow(spectraLogicLibraryObj, libraryDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
                
                String suppDriveTypes = "LTO, SDLT, SAIT";
                SANDBUtil.addTapeLibraryRow(spectraLogicLibraryObj,libraryDeviceId, suppDriveTypes, noOfDrives, "0", "0", "0", "SCSI/FC", "Not Available");
                
               SpectraLogicUtil.addSpectraLogicTapeLibraryRow(spectraLogicLibraryObj, libraryDeviceId, powerStaus,fanStatus,tap1Status, tap2Status, entryExitPortStatus, partitionCount, noOfDrives);
                /*Select LibraryPartition*/
                out.info("[ SpectraLogicDataModeller - LibraryPartition ] Starts");
                
                // The same target is reused with the partition columns in place of the scalar
                // OIDs.
                target.setObjectIDList(sl_LIBRARY_PARTITIONOID);
                
                // Each outer element is handled as one partition row whose columns are, in order,
                // index, name, drives, loaded drives, storage slots, full storage slots,
                // entry/exit slots and full entry/exit slots.
                SnmpVarBind[][] SL_PartitionVarBind =SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), sl_LIBRARY_PARTITIONOID, 0);
                if(SL_PartitionVarBind != null){
                    for (int i = 0; i < SL_PartitionVarBind.length; i++) {
                        SnmpVarBind[] spVarArr = SL_PartitionVarBind[i];
                        SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarArr);
                        
                        if(varArr != null){
                            String[] resultArr = SnmpUtil.processResponse(varArr);
                            
                            // Any non-numeric value in these columns throws and aborts the whole
                            // modelling, so neither the partitions nor the library rows are
                            // stored.
                            int partitionIndex = Integer.parseInt(resultArr[0]);
                            String partitionName = resultArr[1];
                            int totalAvailableDrives = Integer.parseInt(resultArr[2]);
                            int loadedDrive =  Integer.parseInt(resultArr[3]);
                            int totalAvailableStorageSlots = Integer.parseInt(resultArr[4]);
                            int fullStorageSlots = Integer.parseInt(resultArr[5]);
                            int totalAvailableEntryExitSlots = Integer.parseInt(resultArr[6]);
                            int fullEntryExitSlots = Integer.parseInt(resultArr[7]);
                            
                            SpectraLogicUtil.addSpectraLogicPartitionRow(spectraLogicLibraryObj,libraryDeviceId,partitionIndex, partitionName, totalAvailableDrives,loadedDrive, totalAvailableStorageSlots, fullStorageSlots, totalAvailableEntryExitSlots, fullEntryExitSlots);
                        }else{
                            out.info("[ SpectraLogicDataModeller - LibraryPartition ] varArr is null "+varArr);
                        }
                    }
                }else{
                    out.info("[ SpectraLogicDataModeller - LibraryPartition ] SL_PartitionVarBind is null "+SL_PartitionVarBind);
                }
                // All rows are stored together in one call, so a failure before this point stores
                // none of them.
                DataAccess.add(spectraLogicLibraryObj);
            }else{
                return false;
            }
        } catch (Exception e) {
            out.warning("[SpectraLogicDataModeller-modelSpectraLogicTapeLibrary] Exception while modelling spectraLogic TapeLibrary");
            e.printStackTrace();
            // Returns false even when the topology object was already added at the step above.
            return false;
        } 
        return true;
    }
}
