/*
 * Polls the SNMP agent of a RAID-type managed object for controller (DKC) and disk-unit (DKU)
 * component status and for several utilization tables. It raises a per-component event for each
 * status reading and writes the readings to the database through HitachiLightningUtil. test
 * filters by type and hands off to updateStatus, which builds one SnmpTarget from the object's
 * topology fields. That target is reused for a fixed sequence of table walks, each preceded by
 * setObjectIDList. Each walk result goes through SnmpUtil to become a table of variables, and
 * every non-null row is processed; the sequence ends by passing the same target to the LDEV
 * update.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.san.utils.HitachiLightningUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.logging.Logger;

public class HitachiLightningStatusPoller implements UserTester {

    public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HitachiLightningStatusPoller");  
   
    /**
     * Returns the object's current status unchanged for any type other than RAID, or when the poll
     * throws, and -1 once updateStatus has finished. The type check uses case-sensitive equals, so
     * a type written as raid is not polled.
     */
    public int test(ManagedObject mObj,TopoAPI api) {
		String moName = mObj.getName();
        int severity = mObj.getStatus();
		String moType = mObj.getType();
        try {
			if(!moType.equals("RAID")){
				return severity;
			}
				
            updateStatus(moName,severity,mObj,api);
        } catch(Exception ex) {
		 		// Every exception from updateStatus ends up here, including a ClassCastException,
		 		// a NumberFormatException from a non-numeric timeout property, and SNMP or
		 		// database failures. Events raised and rows stored by sections that had already
		 		// finished are not undone.
		 		out.throwing("Unable to perform statuspoll for Lightning device : "+ moName,ex.getMessage(),ex);
                out.warning("Unable to perform statuspoll for Lightning device : "+ ex.getMessage());
				ex.printStackTrace();
                return severity;
        }
        return -1;
    }

    /**
     * mObj must be a TopoObject, because the address, SNMP port, community and timeout are all
     * read through casts. Sections run in a fixed order: DKC status, DKU status, seven utilization
     * tables, then LDEVs. Nothing between sections catches exceptions, so a failure in one section
     * skips every section after it.
     */
    public static void updateStatus(String moName,int severity, ManagedObject mObj,TopoAPI topoApi) throws Exception {
		Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
        String ipAdd = ((TopoObject)mObj).getIpAddress();
        int snmpPort = ((TopoObject)mObj).getSnmpport();
        String community = ((TopoObject)mObj).getCommunity();
        String timeout = ((TopoObject)mObj).getUserProperty("timeout");
		// A missing or blank timeout user property becomes 6 and is saved through updateObject, so
		// later polls read the stored value and skip this write. A non-blank, non-numeric value is
		// kept here and fails at parseInt further down.
		if (timeout == null || timeout.trim().equals("")) {
			timeout = "6";
            mObj.setUserProperty("timeout",timeout);
            topoApi.updateObject(mObj);
		}
        
        out.finest("DEVICE ID IN STATUS POLLER ...FOR HITACHI moName "+moName+" is "+deviceId);

        // This one target serves every walk below; only its object ID list changes from section to
        // section. Host, port, community and timeout stay as set here.
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost(ipAdd);
        target.setTargetPort(snmpPort);
        target.setCommunity(community);
        target.setSnmpVersion(0);
        target.setTimeout(Integer.parseInt(timeout));
        target.setAttemptPartial(true);
        
        //DKC Status
        target.setObjectIDList(HitachiLightningUtil.DKC_STATUS_ATTRIBUTES);
        // Rows are read by fixed position: cell 0 is the controller serial number and cells 1 to 8
        // are the eight component codes. DKC_STATUS_ATTRIBUTES and these indexes must therefore
        // change together.
        SnmpVarBind [][]dkcStVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.DKC_STATUS_ATTRIBUTES, 0);
        // A null table at either stage skips the whole DKC section without any event or database
        // update. A null row is skipped on its own and the loop goes on to the next one.
        if(dkcStVarBind != null) {
            SnmpVar [][]dkcStatusVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkcStVarBind);
            if(dkcStatusVar != null) {
                for( int i = 0; i < dkcStatusVar.length; i++) {
                    SnmpVar []statusVar = dkcStatusVar[i];
                    if(statusVar != null){
                        
                        // The serial number from cell 0 is the suffix of every entity for this
                        // row. For serial 2, the processor check uses DKC_PROCESSOR_2 and the fan
                        // check uses DKC_FAN_2, so each controller has its own event entities
                        // under moName.
                        Integer dkcSlNo = new Integer(SnmpUtil.getIntValue(statusVar[0],0));
                        
                        // getStatusInfo turns each numeric code into a status string. That same
                        // string is checked for an event here and later stored by updateDKCStatus.
                        String dkcProcessor = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[1],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcProcessor,"DKC Processor",moName,"DKC_PROCESSOR_"+dkcSlNo,"RAID");

                        String dkcInternalBus = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[2],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcInternalBus,"DKC Internal Bus",moName,"DKC_INTERNAL_BUS_"+dkcSlNo,"RAID");
						
						String dkcCache = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[3],0));
						HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcCache,"DKC Cache",moName,"DKC_CACHE_"+dkcSlNo,"RAID");
						
						String dkcSharedMem = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[4],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcSharedMem,"DKC Shared Memory",moName,"DKC_SHARED_MEMORY_"+dkcSlNo,"RAID");
						
						String dkcPowerSup = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[5],0));
                        // The label and entity strings are passed exactly as written. Editing one
                        // changes the label or entity under which events for this component are
                        // raised.
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcPowerSup,"DKC Power Supplay",moName,"DKC_POWER_SUPPLY_"+dkcSlNo,"RAID");
						
						String dkcBattery = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[6],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcBattery,"DKC Battery",moName,"DKC_BATTERY_"+dkcSlNo,"RAID");
						
						String dkcFan = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[7],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcFan,"DKC Fan",moName,"DKC_FAN_"+dkcSlNo,"RAID");
						
						String dkcEnviornment = HitachiLightningUtil.getStatusInfo(
                        						SnmpUtil.getIntValue(statusVar[8],0));
                        HitachiLightningUtil.checkStatusAndGenerateEvent(
								dkcEnviornment,"DKC Enviornment",moName,"DKC_ENVIORNMENT_"+dkcSlNo,"RAID");
                        
                        // All eight status strings for this controller are written in a single
                        // call after its events, keyed by deviceId and the serial number.
                        HitachiLightningUtil.updateDKCStatus(deviceId,dkcSlNo,
                                dkcProcessor,dkcInternalBus,dkcCache,dkcSharedMem,
                                dkcPowerSup,dkcBattery,dkcFan,dkcEnviornment);
                    }
                }
            }
        }

		//DKU Status
		target.setObjectIDList(HitachiLightningUtil.DKU_ATTRIBUTES);
        // The DKU walk reuses the target with a new column list. Cell 0 is the unit serial and
        // cells 1 to 4 are the power, fan, environment and drive codes, each turned into a string,
        // checked and stored the same way as the DKC rows.
        SnmpVarBind [][]dkuStVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.DKU_ATTRIBUTES, 0);
        if(dkuStVarBind != null) {
            SnmpVar [][]dkuStatusVar = SnmpUtil.getVariablesTableFromVarBindsTable(dkuStVarBind);
            if(dkuStatusVar != null) {
                for( int i = 0; i < dkuStatusVar.length; i++) {
                    SnmpVar []dkuStatus = dkuStatusVar[i];
                    if(dkuStatus != null){
                        // For unit serial 5 the entities are DKU_POWER_SUPPLY_5, DKU_FAN_5,
                        // DKU_ENVIORNMENT_5 and DKU_DRIVE_5, and updateDKUStatus stores the four
                        // strings under deviceId and 5.
                        Integer dkuSlNo = new Integer(SnmpUtil.getIntValue(dkuStatus[0],0));
                        
						String power = HitachiLightningUtil.getStatusInfo(
						SnmpUtil.getIntValue(dkuStatus[1],0));
						HitachiLightningUtil.checkStatusAndGenerateEvent(
								power,"DKU Power Supply",moName,"DKU_POWER_SUPPLY_"+dkuSlNo,"RAID");
						
						String fan = HitachiLightningUtil.getStatusInfo(
						SnmpUtil.getIntValue(dkuStatus[2],0));
						HitachiLightningUtil.checkStatusAndGenerateEvent(
								fan,"DKU Fan",moName,"DKU_FAN_"+dkuSlNo,"RAID");
						
						String enviornment = HitachiLightningUtil.getStatusInfo(
						SnmpUtil.getIntValue(dkuStatus[3],0));
						HitachiLightningUtil.checkStatusAndGenerateEvent(
								enviornment,"DKU Enviornment",moName,"DKU_ENVIORNMENT_"+dkuSlNo,"RAID");
						
						String drive = HitachiLightningUtil.getStatusInfo(
						SnmpUtil.getIntValue(dkuStatus[4],0));
						HitachiLightningUtil.checkStatusAndGenerateEvent(
								drive,"DKU Drive",moName,"DKU_DRIVE_"+dkuSlNo,"RAID");
						
						HitachiLightningUtil.updateDKUStatus(deviceId,dkuSlNo,
								power,fan,enviornment,drive);
                    }
                }
            }
        }
        
        //DKC Chip Utilization rate
        target.setObjectIDList(HitachiLightningUtil.CHP_UTIL_ATTRIBUTES);
        // The utilization sections raise no events. Each row goes to getUtilVarValues, and its
        // first two results are stored with a type tag, here CHIP. The second argument is false
        // for CHIP, ACP, CHA_SM and DKA_SM, and true for DKA_CSW, CHA_CSW and CSW_CACHE, so match
        // it to the table when adding a section.
        SnmpVarBind [][]chpUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.CHP_UTIL_ATTRIBUTES,0);
        if(chpUtilVarBind != null) {
            SnmpVar [][]chpUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(chpUtilVarBind);
            if(chpUtilVar != null) {
                for( int i = 0; i < chpUtilVar.length; i++) {
                    SnmpVar []chpCol = chpUtilVar[i];
                    if(chpCol != null){
                        // Only result[0] and result[1] are read. A shorter array throws here and
                        // ends the poll, including the LDEV update.
                        String [] result = HitachiLightningUtil.getUtilVarValues(chpCol,false);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                                              "CHIP",result[0],result[1]);
                    }
                }
            }
        }

        //DKC Processor Utilization rate
        target.setObjectIDList(HitachiLightningUtil.DKP_UTIL_ATTRIBUTES);
        // Processor utilization rows are stored under the ACP tag, with the same false flag as the
        // chip table.
        SnmpVarBind [][]dkpUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.DKP_UTIL_ATTRIBUTES,0);
        if(dkpUtilVarBind != null) {
            SnmpVar [][]dkpUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(dkpUtilVarBind);
            if(dkpUtilVar != null) {
                for( int i = 0; i < dkpUtilVar.length; i++) {
                    SnmpVar []dkpCol = dkpUtilVar[i];
                    if(dkpCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(dkpCol,false);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                                              "ACP",result[0],result[1]);
                    }
                }
            }
        }
        //DKC CSW - DKA Utilization
        target.setObjectIDList(HitachiLightningUtil.DKA_CSW_UTIL_ATTRIBUTES);
        // The three CSW tables pass true to getUtilVarValues, unlike the chip and processor tables
        // above.
        SnmpVarBind [][]dkaCSWUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.DKA_CSW_UTIL_ATTRIBUTES, 0);
        if(dkaCSWUtilVarBind != null) {
            SnmpVar [][]dkaCSWUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(dkaCSWUtilVarBind);
            if(dkaCSWUtilVar != null) {
                for( int i = 0; i < dkaCSWUtilVar.length; i++) {
                    SnmpVar []dkaCSWCol = dkaCSWUtilVar[i];
                    if(dkaCSWCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(dkaCSWCol,true);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                               "DKA_CSW",result[0],result[1]);
                    }
                }
            }
        }	
        //DKC CSW - CHA Utilization
        target.setObjectIDList(HitachiLightningUtil.CHA_CSW_UTIL_ATTRIBUTES);
        SnmpVarBind [][]chaCSWUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.CHA_CSW_UTIL_ATTRIBUTES, 0);
        if(chaCSWUtilVarBind != null) {
            SnmpVar [][]chaCSWUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(chaCSWUtilVarBind);
            if(chaCSWUtilVar != null) {
                for( int i = 0; i < chaCSWUtilVar.length; i++) {
                    SnmpVar []chaCSWCol = chaCSWUtilVar[i];
                    if(chaCSWCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(chaCSWCol,true);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                               "CHA_CSW",result[0],result[1]);
                    }
                }
            }
        }
        //DKC CSW - CACHE Utilization
        target.setObjectIDList(HitachiLightningUtil.CSW_CACHE_UTIL_ATTRIBUTES);
        SnmpVarBind [][]cswCacheUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.CSW_CACHE_UTIL_ATTRIBUTES, 0);
        if(cswCacheUtilVarBind != null) {
            SnmpVar [][]cswCacheUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(cswCacheUtilVarBind);
            if(cswCacheUtilVar != null) {
                for( int i = 0; i < cswCacheUtilVar.length; i++) {
                    SnmpVar []cswCacheCol = cswCacheUtilVar[i];
                    if(cswCacheCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(cswCacheCol,true);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                               "CSW_CACHE",result[0],result[1]);
                    }
                }
            }
        }
        //DKC CSW - CHA - SM Utilization
        target.setObjectIDList(HitachiLightningUtil.CHA_SM_UTIL_ATTRIBUTES);
        // The two shared-memory tables go back to passing false and are tagged CHA_SM and DKA_SM.
        SnmpVarBind [][]chaSMUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.CHA_SM_UTIL_ATTRIBUTES, 0);
        if(chaSMUtilVarBind != null) {
            SnmpVar [][]chaSMUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(chaSMUtilVarBind);
            if(chaSMUtilVar != null) {
                for( int i = 0; i < chaSMUtilVar.length; i++) {
                    SnmpVar []chaSMCol = chaSMUtilVar[i];
                    if(chaSMCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(chaSMCol,false);
						
						HitachiLightningUtil.updateUtilValues(deviceId,
                                               "CHA_SM",result[0],result[1]);							
                    }
                }
            }
        }
        //DKC CSW - DKA - SM Utilization
        target.setObjectIDList(HitachiLightningUtil.DKA_SM_UTIL_ATTRIBUTES);
        // This is the last walk. The target keeps the DKA_SM column list when it is then passed,
        // with deviceId and moName, to updateLDEVs after this section.
        SnmpVarBind [][]dkaSMUtilVarBind = SnmpUtil.rearrangeVarBindTableForHoles(
        				target.snmpGetAllVariableBindings(),
        				HitachiLightningUtil.DKA_SM_UTIL_ATTRIBUTES, 0);
        if(dkaSMUtilVarBind != null) {
            SnmpVar [][]dkaSMUtilVar = 
                SnmpUtil.getVariablesTableFromVarBindsTable(dkaSMUtilVarBind);
            if(dkaSMUtilVar != null) {
                for( int i = 0; i < dkaSMUtilVar.length; i++) {
                    SnmpVar []dkaSMCol = dkaSMUtilVar[i];
                    if(dkaSMCol != null){
						String [] result = HitachiLightningUtil.getUtilVarValues(dkaSMCol,false);
                        HitachiLightningUtil.updateUtilValues(deviceId,
                                               "DKA_SM",result[0],result[1]);
                    }
                }
            }
        }
        //Update all the LDEVs status
        HitachiLightningUtil.updateLDEVs(deviceId,target,moName);
    }      
}
