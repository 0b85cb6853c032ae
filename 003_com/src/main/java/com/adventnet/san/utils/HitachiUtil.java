/*
 * Turns the status that RAID controllers report into stored rows and network-management events. A
 * controller's DF regression status is an int bit mask, and each bit position 0–28 indexes
 * parallel tables of sub-entity names, descriptions and severities. getRaidStatusEvents compares
 * an old mask with a new one and makes one InputEvent per changed bit. SNMP specific-trap numbers
 * 1–21 and 200–202 index a second set of tables the same way for getRaidTrapEvents. The resulting
 * lists go to addEventsToDB, while retreiveAndUpdateLunInfo walks two SNMP tables and stores
 * port-to-host rows, port-to-LUN rows and links in one DataObject.
 */
package com.adventnet.san.utils;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class HitachiUtil
{
    /**
     * Shared logger for all the static helpers below; most trace output is at finest, so it only
     * shows when that level is enabled.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * The constants from here down are bit positions in the DF regression status mask. Each value
     * is also the index of the matching entry in RAID_STATUS_SUB_ENTITIES,
     * RAID_STATUS_SUB_ENTITY_DESCRIPTIONS and RAID_STATUS_SUB_ENTITIES_SEVERITY, so a new bit
     * needs an entry at the same index in all three arrays.
     */
    public static final int ARRAY_UNIT_NORMAL_STATUS = 0;
    public static final int DRIVE_BLOCKADE = 0;
    public static final int SPARE_DRIVE_BLOCKADE = 1;
    public static final int DATA_DRIVE_BLOCKADE = 2;
    public static final int ENC_ALARM = 3;
    public static final int WARNED_ARRAY_UNIT = 6;
    public static final int MATE_CONTROLLER_BLOCKADE = 7;
    public static final int UPS_ALARM = 8;
    public static final int LOOP_ALARM = 9;
    public static final int PATH_BLOCKADE = 10;
    public static final int NAS_SERVER_FAILURE = 11;
    public static final int NAS_PATH_FAILURE = 12;
    public static final int NAS_UPS_FAILURE = 13;
    public static final int BATTERY_ALARM = 16;
    public static final int DC_POWER_SUPPLY_FAILURE = 17;
    public static final int BATTERY_CHARGING_CIRCUIT_ALARM = 19;
    public static final int FAN_ALARM = 20;
    public static final int CACHE_PARTIAL_BLOCKADE = 24;
    public static final int SATA_DRIVE_FAILURE = 25;
    public static final int SATA_SPARE_DRIVE_FAILURE = 26;
    public static final int SENC_FAILURE = 27;
    public static final int HOST_CONNECTOR_FAILURE = 28;
    
    /**
     * Only stages the row in the caller's DataObject; nothing is written until the caller persists
     * that DataObject.
     */
    public static void addHitachiRaidControllerRow(DataObject dataObject,Object deviceId,int dfRegressionStatus) throws Exception {
        Row controllerRow = new Row("HitachiRaidController");
        controllerRow.set("RAID_CONTROLLER_ID", deviceId); 
        controllerRow.set("DF_REGRESSION_STATUS", new Integer(dfRegressionStatus));    	
        dataObject.addRow(controllerRow);
    }

    /**
     * Finds the row by RAID_CONTROLLER_ID, using the device id taken from the managed-object name,
     * and overwrites DF_REGRESSION_STATUS.
     */
    public static void updateDfRegressionStatus(String controllerMoName,int dfRegressionStatus)
    {      
        Hashtable keyColumns  = new Hashtable();
        keyColumns.put("RAID_CONTROLLER_ID",SANDBUtil.getDeviceIdFromMOName(controllerMoName));
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"HitachiRaidController","DF_REGRESSION_STATUS",new Integer(dfRegressionStatus));
    }
 
    /**
     * Returns -1 when no stored value is found. As an int, -1 has every bit set, so callers should
     * check for it before passing the result to the bit-testing helpers, which would otherwise
     * report every sub-entity as down.
     */
    public static int retreiveDfRegressionStatus(String controllerMoName)
    {
        Integer dfReg    = (Integer) SANDBUtil.getCellValueFromDeviceId(SANDBUtil.getDeviceIdFromMOName(controllerMoName), "HitachiRaidController", "RAID_CONTROLLER_ID", "DF_REGRESSION_STATUS" );
        if(dfReg != null)
           return dfReg.intValue();
        return -1;
    }


    /**
     * Unlike updateDfRegressionStatus, this updates the RaidController table and keys it by
     * DEVICE_ID rather than RAID_CONTROLLER_ID.
     */
    public static void updateControllerState(String controllerMoName,String state)
    {
        Hashtable keyColumns  = new Hashtable();
        keyColumns.put("DEVICE_ID",SANDBUtil.getDeviceIdFromMOName(controllerMoName));
        SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,"RaidController","CONTROLLER_STATE",state);
    }
 
    /**
     * Bit positions 16 and 19 in the mask; pass this array to the int[] form of
     * getRaidStatusSubEntityState to get one combined battery state.
     */
    public static final int[] BATTERY_STATUS_BITS = {BATTERY_ALARM,BATTERY_CHARGING_CIRCUIT_ALARM};
    
	/**
	 * Index is the bit position (0–28, 29 entries); positions with no defined meaning hold "Not
	 * Available" so the indices stay aligned.
	 */
	public static final String[] RAID_STATUS_SUB_ENTITIES =
	{"DRIVE_BLOCKADE","SPARE_DRIVE_BLOCKADE","DATA_DRIVE_BLOCKADE","ENCLOSURE_CONTROLLER_FAILURE","Not Available","Not Available","WARNED_ARRAY_UNIT","MATE_CONTROLLER_BLOCKADE",
        "UPS_FAILURE","LOOP_FAILURE","PATH_BLOCKADE","NAS_SERVER_FAILURE","NAS_PATH_FAILURE","NAS_UPS_FAILURE","Not Available","Not Available","BATTERY_FAILURE",
        "DC_POWER_SUPPLY_FAILURE","Not Available","BATTERY_CHARGING_CIRCUIT_ALARM","FAN_FAILURE","Not Available","Not Available","Not Available","CACHE_MEMORY_FAILURE",
        "SATA_DRIVE_FAILURE","SATA_SPARE_DRIVE_FAILURE","SENC_FAILURE","HOST_CONNECTOR_FAILURE"};
 
    /**
     * Bounds are inclusive, so 0 and 28 are both valid; anything else returns "Not Available"
     * instead of throwing ArrayIndexOutOfBoundsException.
     */
    public static String getRaidStatusSubEntity(int statusBit)
    {
		if(isValueOutsideMinMaxRange(statusBit, 0, 28)) return "Not Available";
		return RAID_STATUS_SUB_ENTITIES[statusBit];
    }

	/**
	 * Human-readable text for the same 29 bit positions, in the same order as
	 * RAID_STATUS_SUB_ENTITIES.
	 */
	public static final String[] RAID_STATUS_SUB_ENTITY_DESCRIPTIONS = {"Drive Blockade","Spare Drive Blockade","Data Drive Blockade","Enc Alarm","Not Available","Not Available",
        "Warned Array Unit","Mate Controller Blockade","Ups Alarm","Loop Alarm","Path Blockade","Nas Server Failure","Nas Path Failure","Nas Ups Failure","Not Available" ,
        "Not Available", "Battery Alarm","Dc Power Supply Failure","Not Available","Battery Charging Circuit Alarm","Fan Alarm","Not Available","Not Available",
        "Not Available", "Cache Partial Blockade","Sata Drive Failure","Sata Spare Drive Failure","Senc Failure","Host Connector Failure"};

    public static String getRaidStatusSubEntityDescription(int statusBit)
    {
        if(isValueOutsideMinMaxRange(statusBit, 0, 28)) return "Not Available";
		return RAID_STATUS_SUB_ENTITY_DESCRIPTIONS[statusBit];
    }

    /**
     * The int goes through its decimal string into a BigInteger only to call testBit. For example,
     * value 5 (binary 101) gives "DOWN" for bit 2 and "OPERATIONAL" for bit 1, and a bit outside
     * 0–28 gives "Not Available".
     */
    public static String getRaidStatusSubEntityState(int dfRegressionStatusValue, int stateBit)
    {
        if(isValueOutsideMinMaxRange(stateBit, 0, 28)) return "Not Available";
        String dfRegressionStatus=Integer.toString(dfRegressionStatusValue);
        BigInteger bi = new BigInteger(dfRegressionStatus);

		if(bi.testBit(stateBit)) return "DOWN";
		else return "OPERATIONAL";

     }

    /**
     * Same bit test as getRaidStatusSubEntityState, but an out-of-range bit yields false rather
     * than a third value.
     */
    public static boolean testStateBit(int dfRegressionStatusValue, int stateBit)
    {
        if(!isValueOutsideMinMaxRange(stateBit, 0, 28)){
            String dfRegressionStatus=Integer.toString(dfRegressionStatusValue);
            BigInteger bi = new BigInteger(dfRegressionStatus);
            if(bi.testBit(stateBit)) return true;
        }
        return false;
    }

     /**
      * Returns "DOWN" as soon as any listed in-range bit is set, and "OPERATIONAL" when none are
      * or the array is empty; out-of-range entries are skipped. With BATTERY_STATUS_BITS and value
      * 524288 (only bit 19 set), the second entry matches and "DOWN" is returned.
      */
     public static String getRaidStatusSubEntityState(int dfRegressionStatusValue, int[] stateBits)
    {
        String dfRegressionStatus=Integer.toString(dfRegressionStatusValue);
        for (int i=0;i<stateBits.length;i++) {
            BigInteger bi = new BigInteger(dfRegressionStatus);
            if(!isValueOutsideMinMaxRange(stateBits[i], 0, 28) && bi.testBit(stateBits[i])) {
                return "DOWN";
            }
        }
        return "OPERATIONAL";
    }


	/**
	 * Event severity for each bit position when it becomes set, with 29 entries aligned with
	 * RAID_STATUS_SUB_ENTITIES. Its length also sets how many bits getRaidStatusEvents scans.
	 */
	public static final int[] RAID_STATUS_SUB_ENTITIES_SEVERITY =
	{2,2,2,3,0,0,4,3,
		3,1,1,1,1,3,0,0,2,1,0,3,
		3,0,0,0,2,2,2,2,2};
            
    /**
     * Specific-trap numbers; each value from 1 to 21 is the index of its entry in
     * RAID_TRAP_ENTITIES, RAID_TRAP_DESCRIPTIONS and RAID_TRAPS_SEVERITY_ARRAY.
     */
    public static final int ST_SYSTEM_DOWN                         = 1;
    public static final int ST_DRIVE_FAILURE                       = 2;
    public static final int ST_FAN_FAILURE                         = 3;
    public static final int ST_POWER_SUPPLY_FAILURE                = 4;
    public static final int ST_BATTERY_FAILURE                     = 5;
    public static final int ST_CACHE_MEMORY_FAILURE                = 6;	
    public static final int ST_UPS_FAILURE                         = 7;
    public static final int ST_INBOX_FAILURE                       = 8;
    public static final int ST_BACKUP_CIRCUIT_FAILURE              = 9;
    public static final int ST_OTHER_CONTROLLER_FAILURE            = 10;
    public static final int ST_WARNING                             = 11;
    public static final int ST_SPARE_DRIVE_FAILURE                 = 12;
    public static final int ST_MICROPROGRAM_REPLACEMENT_EXECUTED   = 13;
    public static final int ST_ENC_FAILURE                         = 14;
    public static final int ST_LOOP_FAILURE                        = 15;
    public static final int ST_PATH_FAILURE                        = 16;
    public static final int ST_SATA_DRIVE_FAILURE                  = 17;
    public static final int ST_SATA_SPARE_DRIVE_FAILURE            = 18;
    public static final int ST_SENC_FAILURE                        = 19;
    public static final int ST_HOST_CONNECTOR_FAILURE              = 20;
    public static final int ST_DRIVE_PREMAINTE                     = 21;
    
    /**
     * These trap numbers are outside the 1–21 tables; the trap helpers subtract 200 to index the
     * three-entry RAID_NAS_* arrays.
     */
    public static final int ST_NAS_SERVER_FAILURE                  = 200;
    public static final int ST_NAS_PATH_FAILURE                    = 201;
    public static final int ST_NAS_UPS_FAILURE                     = 202;    


    /**
     * Returns 0 for a bit outside 0–28.
     */
    public static int getRaidStatusSubEntitySeverity(int statusBit)
    {
		if(isValueOutsideMinMaxRange(statusBit, 0, 28)) return 0;
		return RAID_STATUS_SUB_ENTITIES_SEVERITY[statusBit];
            
    }

    /**
     * Returns an empty list at once when the masks are equal. Otherwise it tests bits 0–28 in both
     * masks and makes an event for each bit that differs. A newly set bit takes its table
     * severity, and a cleared bit uses 5. Example: old 0 and new 4 differ only at bit 2, giving
     * one event with severity 2 and entity suffix DATA_DRIVE_BLOCKADE. Events are attached to the
     * RAID managed object, not the controller.
     */
    public static List getRaidStatusEvents(String raidMoName, String controllerMoName, int oldDfRegressionStatusValue, int newDfRegressionStatusValue)
    {
            ArrayList raidStatusEvents = new ArrayList();
	    if(oldDfRegressionStatusValue == newDfRegressionStatusValue) return raidStatusEvents;
            BigInteger newDfStatus = new BigInteger(Integer.toString(newDfRegressionStatusValue));
            BigInteger oldDfStatus = new BigInteger(Integer.toString(oldDfRegressionStatusValue));
            for(int sBitIdx = 0; sBitIdx < RAID_STATUS_SUB_ENTITIES_SEVERITY.length; sBitIdx++)
            {
			boolean newStatus = newDfStatus.testBit(sBitIdx);
			boolean oldStatus = oldDfStatus.testBit(sBitIdx);
			if(oldStatus != newStatus)
			{
				// 5 is used for the cleared case; it is replaced only when the bit has just become
				// set.
				int severity = 5;
				if(newStatus)    severity = getRaidStatusSubEntitySeverity(sBitIdx);
				String eventMessage = "RAID_CONTROLLER_"+controllerMoName+"_"+getRaidStatusSubEntityDescription(sBitIdx);
				InputEvent ie = createStatusEvent(severity, "CONTROLLER_"+controllerMoName+"_"+getRaidStatusSubEntity(sBitIdx), eventMessage, raidMoName,"RAID");
				if(ie != null) raidStatusEvents.add(ie);
			}

            }
            return raidStatusEvents;
    }

    /**
     * Passing a null entity makes createStatusEvent use the plain "<moName>_STATE" entity, so this
     * event describes the controller object as a whole.
     */
    public static InputEvent getRAIDControllerEvent(int newContSeverity, String controllerMoName, String eventMessage)
    {
            InputEvent ie = createStatusEvent(newContSeverity, null, eventMessage, controllerMoName,"RAID");
	    return ie;
    }


	/**
	 * Indexed by specific-trap number 1–21, with 22 entries; index 0 is a placeholder that
	 * getTrapEntity never returns, because its range starts at 1.
	 */
	public static final String[] RAID_TRAP_ENTITIES =
	{"Not Available","System down","DRIVE_BLOCKADE","FAN_FAILURE","DC_POWER_SUPPLY_FAILURE","BATTERY_FAILURE","CACHE_MEMORY_FAILURE","UPS_FAILURE",
	 "AC_LINE_OR_INBOX_FAILURE","CACHE_BACKUP_CIRCUIT_FAILURE","MATE_CONTROLLER_BLOCKADE","WARNING","SPARE_DRIVE_BLOCKADE","MICROPROGRAM_REPLACEMENT_EXECUTED.",
		 "ENCLOSURE_CONTROLLER_FAILURE","LOOP_FAILURE","PATH_BLOCKADE","SATA_DRIVE_FAILURE","SATA_SPARE_DRIVE_FAILURE","SENC_FAILURE","HOST_CONNECTOR_FAILURE","DRIVE_PREVENTIVE_MAINTENANCE_THRESHOLD_EXCEEDED"};
     
     public static final String[] RAID_NAS_TRAP_ENTITIES = { "NAS_SERVER_FAILURE", "NAS_PATH_FAILURE", "NAS_UPS_FAILURE"};

    /**
     * Returns null for a trap outside both ranges, and getRaidTrapEvents uses that null to decide
     * that no event is made. Example: 201 falls in 200–202, becomes index 1 and returns
     * "NAS_PATH_FAILURE".
     */
    public static String getTrapEntity(int specificTrap)
    {
		if(!isValueOutsideMinMaxRange(specificTrap, 1, 21)) return RAID_TRAP_ENTITIES[specificTrap];
                if(!isValueOutsideMinMaxRange(specificTrap, 200, 202)) {
                   specificTrap = specificTrap - 200;  
                   return RAID_NAS_TRAP_ENTITIES[specificTrap];
                }
		return null;
    }

	/**
	 * Text for trap numbers 1–21, aligned by index with RAID_TRAP_ENTITIES.
	 */
	public static final String[] RAID_TRAP_DESCRIPTIONS =
	{"Not Available","System down","Drive blocking","Fan failure","Power supply failure","Battery failure","Cache memory failure","UPS failure",
		"AC line or inbox failure","Cache backup circuit failure","Other controller failure","Warning","Spare drive failure","Microprogram Replacement Executed.",
		"Enclosure controller failure","Loop failure","Path failure","SATA Drive blocking occurred","SATA Spare drive failure occurred","SENC failure occurred",
			"HostConnector failure occurred","The count has exceeded the drive preventive maintenance threshold"};

    public static final String[] RAID_NAS_TRAP_DESCRIPTIONS = { "nas Server Failure",
            "nas Path Failure", "nas Ups Failure"};

    /**
     * Same range mapping as getTrapEntity, but an unknown trap returns "Not Available" rather than
     * null.
     */
    public static String getTrapDescription(int specificTrap)
    {
		if(!isValueOutsideMinMaxRange(specificTrap, 1, 21)) return RAID_TRAP_DESCRIPTIONS[specificTrap];
                if(!isValueOutsideMinMaxRange(specificTrap, 200, 202)) {
                   specificTrap = specificTrap - 200;
                   return RAID_NAS_TRAP_DESCRIPTIONS[specificTrap];
                }
                return "Not Available";
    }
    
	/**
	 * Severity per trap number, with 22 entries aligned with RAID_TRAP_ENTITIES; index 0 is never
	 * read.
	 */
	public static final int[] RAID_TRAPS_SEVERITY_ARRAY =
	{0,2,2,3,1,2,2,3,
		3,3,3,4,2,4,3,1,1,2,2,2,2,4};

    public static final int[] RAID_NAS_TRAPS_SEVERITY_ARRAY = { 1,
            1, 2};
    
	/**
	 * Returns 0 for a trap outside 1–21 and 200–202.
	 */
	public static int getTrapSeverity(int specificTrap)
	{
        if(!isValueOutsideMinMaxRange(specificTrap, 1, 21)) return RAID_TRAPS_SEVERITY_ARRAY[specificTrap];
        if(!isValueOutsideMinMaxRange(specificTrap, 200, 202)) {
           specificTrap=specificTrap - 200;
           return RAID_NAS_TRAPS_SEVERITY_ARRAY[specificTrap];
        }
        return 0;
	}


     /**
      * The entity, severity and message are computed before the null check, so for an unknown trap
      * the strings contain "null" or "Not Available" but are discarded. The method then returns an
      * empty list.
      */
     public static List getRaidTrapEvents(String raidMoName, String controllerMoName, int specificTrap)
     {
		out.finest("getRaidTrapEvents : Raidname :"+raidMoName);
		ArrayList raidStatusEvents = new ArrayList();

                String trapEntity = getTrapEntity(specificTrap);
                String entity = "CONTROLLER_"+controllerMoName+"_"+trapEntity;
        	int severity  = getTrapSeverity(specificTrap);
        	String eventMessage = "RAID_CONTROLLER_"+controllerMoName+"_"+getTrapDescription(specificTrap);
		if(trapEntity != null)
		{
	
			 InputEvent ie =  createStatusEvent(severity,entity, eventMessage, raidMoName,"RAID");
			 if(ie != null) raidStatusEvents.add(ie);
		}
		out.finest("getRaidTrapEvents : Evts : "+raidStatusEvents.toString());
		return raidStatusEvents;
     }



     /**
      * This array and the two below it are indexed by the fibre topology value 1–4, and index 0 is
      * never read. Values 1 and 3 map to "ON" here, while 2 and 4 map to "OFF".
      */
     public static final String[] FABRIC_CONN_STATUS =
     {"Not Available","ON","OFF","ON","OFF"};

     /**
      * Values outside 1–4, including 0, return "Not Available".
      */
     public static String getFabricConnStatus(int dfPortFibreTopology)
     {
		if(isValueOutsideMinMaxRange(dfPortFibreTopology, 1, 4)) return "Not Available";
		return FABRIC_CONN_STATUS[dfPortFibreTopology];
     }

     /**
      * Values 1 and 2 map to "FCAL", and 3 and 4 to "Point-To-Point".
      */
     public static final String[] PORT_TOPOLOGY =
     {"Not Available","FCAL","FCAL","Point-To-Point","Point-To-Point"};

     public static String getPortTopology(int dfPortFibreTopology)
     {
		if(isValueOutsideMinMaxRange(dfPortFibreTopology, 1, 4)) return "Not Available";
		return PORT_TOPOLOGY[dfPortFibreTopology];
     }

     /**
      * Pairs with PORT_TOPOLOGY: values 1 and 2 give "NL-Port", and 3 and 4 give "N-Port".
      */
     public static final String[] PORT_TYPE =
     {"Not Available","NL-Port","NL-Port","N-Port","N-Port"};

     public static String getPortType(int dfPortFibreTopology)
     {
		if(isValueOutsideMinMaxRange(dfPortFibreTopology, 1, 4)) return "Not Available";
       	 	return PORT_TYPE[dfPortFibreTopology];
     }

    /**
     * Only builds the event in memory; pass it to addEventToDB or addEventsToDB to store it. With
     * a non-null entity the entity key becomes "<moName>_<entity>_STATE", which keeps each
     * sub-entity's state separate from the object's own "<moName>_STATE".
     */
    public static InputEvent createStatusEvent(int severity, String entity, String message,String moName,String category )
    {
          InputEvent eventObj = new InputEvent();
          out.finest("createStatusEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
  	  Properties eventProp = new Properties();
	  if(entity != null)
		eventProp.put("entity", moName+"_"+entity+"_STATE");
	  else
		eventProp.put("entity", moName+"_STATE");
	  eventProp.put("source", moName);
	  // Properties holds strings, so severity and time are turned into text by concatenating with
	  // an empty string.
	  eventProp.put("severity", severity+"");
	  eventProp.put("category", category);
	  eventProp.put("text", message);
          eventProp.put("time", System.currentTimeMillis()+"");

          eventObj.setProperties(eventProp);
          return eventObj;
    }

    /**
     * Both bounds are inclusive: with min 1 and max 4, the values 1 and 4 are inside and 0 and 5
     * are outside.
     */
    public static boolean isValueOutsideMinMaxRange(int value, int min, int max)
    {
		if(value >= min && value <= max)    return false;
		else return true;
    }

    /**
     * Looks up the parent RAID object by the controller's parent key and returns the first child
     * whose name differs from this controller. If the only child is the controller itself, if
     * there is no parent key, or if a lookup throws, it logs a warning and returns null.
     */
    public static ManagedObject getOtherControllerMo(ManagedObject controllerMo, TopoAPI topoApi)
    {
         	String controllerName = controllerMo.getName();
       		String parentKey = controllerMo.getParentKey();
		try
		{
                if(parentKey != null)
			{

                        ManagedObject raidMo =  topoApi.getByName(parentKey);
			out.finest("getOtherCont::  RAID MO  = "+raidMo.getName());
			if(raidMo != null)  
			{
			  	String[] childControllerKeys = raidMo.getChildrenKeys();
				if(childControllerKeys != null)
				{ 
					for(int i = 0; i < childControllerKeys.length ; i++)
					{
						String otherControllerName = childControllerKeys[i];
                        			if(!otherControllerName.equals(controllerName))
		                        	{
							out.finest(controllerName+":: Other Controller = "+otherControllerName);
		                            		ManagedObject otherControllerMo =  topoApi.getByName(otherControllerName);
						    	return otherControllerMo;
						}
					}
				}
			}
			}
		}
		catch(Exception ex)
		{
		    	out.throwing("Exception In Retreving :"+controllerName+": Other Controller",ex.getMessage(),ex);
		}
		out.warning(controllerName+":: Other Controller Not Found ");
		return null;
    }
	
    
    /**
     * The EventAPI handle is fetched for each event. One try wraps the whole loop, so an exception
     * on one event stops the events after it from being added; it is only logged.
     */
    public static void addEventsToDB(List eventList)
    {
            out.finest("SAN::::HitachiStatusPoller::::addEventsToDB ");	
		try
		{
		    for(int i = 0; i < eventList.size() ; i++)
                    {
                        InputEvent ie = (InputEvent) eventList.get(i);
						EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
                        eventAPI.addEvent(ie);
	                        
                    }
		}
		catch(Exception e)
		{
		    	out.throwing("Exception In addStatusPollEvent",e.getMessage(),e);
		}	
    }

    /**
     * Single-event form of addEventsToDB; failures are logged and not rethrown.
     */
    public static void addEventToDB(InputEvent ie)
    {
            out.finest("SAN::::HitachiStatusPoller::::addEventToDB ");
                try
                {
						EventAPI eventAPI = (EventAPI) NmsUtil.getAPI("EventAPI");
                        eventAPI.addEvent(ie);
                }
                catch(Exception e)
                {
                        out.throwing("Exception In addStatusPollEvent",e.getMessage(),e);
                }
    }

     /**
      * Columns requested in the first SNMP table walk; the loop reads the first two values of each
      * row as the RAID port id and the host port WWN.
      */
     private static final String[] PORT_HOST_MAP_ATTRIBUTES =
     {
         ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.2" , // raidPortID
         ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.4" ,
         ".1.3.6.1.4.1.116.5.11.1.2.5.2.1.5"
     };
    
     /**
      * Columns for the second walk: the RAID port id and the LUN number of each row.
      */
     private static final String[] PORT_LUN_MAP_ATTRIBUTES =
     {
         ".1.3.6.1.4.1.116.5.11.1.2.5.4.1.2" , // raidPortID
         ".1.3.6.1.4.1.116.5.11.1.2.5.4.1.3"   // lunNumber
     };
    
    /**
     * Runs two SNMP walks in sequence, each after setObjectIDList selects its columns, and stages
     * all rows in one DataObject. That object is added once at the end, so an exception part way
     * through stores nothing. Both maps are keyed by Integer port id; rows whose port id has no
     * device id in portIdToDeviceIdMap are skipped.
     */
    public static void retreiveAndUpdateLunInfo(SnmpTarget target, Properties  portIdToWwnMap, Properties portIdToDeviceIdMap,String moName )
    {
        try
        {
            DataObject raidLunDataObject     = DataAccess.constructDataObject();
            target.setObjectIDList(PORT_HOST_MAP_ATTRIBUTES);
            // The OID list must be set before snmpGetAllVariableBindings, because the walk fetches
            // whatever columns the target currently holds; the result is rearranged into rows of
            // var binds.
            SnmpVarBind snmpVarbindTable[][] =  SnmpUtil.rearrangeVarBindTableForHoles( target.snmpGetAllVariableBindings(), PORT_HOST_MAP_ATTRIBUTES,0) ;
            if(snmpVarbindTable != null)
            {
                for(int rIdx = 0; rIdx < snmpVarbindTable.length ; rIdx++)
                {
                       SnmpVarBind spVarBindArr[] = snmpVarbindTable[rIdx];

                       SnmpVar[] spVarArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);
                       if(spVarArr != null)
                       {
                            // -1 is passed as the fallback, so a port id that cannot be read
                            // becomes -1, which normally has no entry in the maps.
                            int raidPortID                       = SnmpUtil.getIntValue(spVarArr[0], -1);    // raidPortID
                            String hostPortWwn                   = SnmpUtil.getWwnString(spVarArr[1]);       // hostPortWwn
                            String raidPortWwn                   = (String) portIdToWwnMap.get(new Integer(raidPortID));
                            Object portDeviceId                  = portIdToDeviceIdMap.get(new Integer(raidPortID));
                            if(portDeviceId != null)
                            {
                                out.fine(" Adding PortHostMap entry raidPortID="+raidPortID+" raidPortWwn ="+raidPortWwn+" hostPortWwn ="+hostPortWwn);
                                // Concatenating with "" turns a missing WWN into the text "null"
                                // in the stored row, while the null checks below still use the
                                // original values.
                                HitachiUtil.addPortHostMapRow(raidLunDataObject,portDeviceId,""+raidPortWwn,""+hostPortWwn);
                                if(raidPortWwn != null && hostPortWwn != null && hostPortWwn.length() > 0) 
                                {
                                	// A link is staged only when neither WWN already has one, so a
                                	// port seen again on a later run does not get a second link
                                	// row.
                                	if(!SANDBUtil.isLinkExisting(raidPortWwn) && !SANDBUtil.isLinkExisting(hostPortWwn) )   
                                	{
                                		SANDBUtil.addLinkRow(raidLunDataObject, raidPortWwn, hostPortWwn);
                                		out.fine(" Adding Link  entry  raidPortWwn ="+raidPortWwn+" hostPortWwn ="+hostPortWwn);
                                	}
                                }
                            }
                       }
                }
            }
            // Reuses the same target for the second walk by swapping its OID list.
            target.setObjectIDList(PORT_LUN_MAP_ATTRIBUTES);
            snmpVarbindTable =  SnmpUtil.rearrangeVarBindTableForHoles( target.snmpGetAllVariableBindings(), PORT_LUN_MAP_ATTRIBUTES,0) ;
            if(snmpVarbindTable != null)
            {
                for(int rIdx = 0; rIdx < snmpVarbindTable.length ; rIdx++)
                {
                       SnmpVarBind spVarBindArr[] = snmpVarbindTable[rIdx];
                     
                       SnmpVar[] spVarArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);
                       if(spVarArr != null)
                       {
                            int raidPortID                           = SnmpUtil.getIntValue(spVarArr[0], -1);    // raidPortID
                            int lunNo                            = SnmpUtil.getIntValue(spVarArr[1], -1);    // lunNo
                            // This concatenation also turns a port id that is missing from
                            // portIdToWwnMap into the string "null".
                            String raidPortWwn                   = ""+(String)  portIdToWwnMap.get(new Integer(raidPortID));
                            Object portDeviceId                  = portIdToDeviceIdMap.get(new Integer(raidPortID));
                            // Rows with an unknown device id or an unreadable LUN number (-1) are
                            // skipped.
                            if(portDeviceId != null && lunNo != -1 && portDeviceId != null)
                            {
                                HitachiUtil.addPortLunMapRow(raidLunDataObject,portDeviceId,raidPortWwn,lunNo);
                                out.fine(" Adding PortLunMap entry raidPortIDId="+raidPortID+" raidPortWwn ="+raidPortWwn+" LunNo ="+lunNo);
                            }
                       }
                }
            }
            // An empty DataObject is not written; it is only logged as a warning for the managed
            // object.
            if(!raidLunDataObject.isEmpty())
                     DataAccess.add(raidLunDataObject);
            else
                     out.warning("No PortHostMap / PortLunMap entries present for MO : "+moName);
        }
        catch(Exception e)
        {
            out.warning("Exception in  retreiveAndUpdateLunInfo : "+e.getMessage());
            out.throwing("Exception In HitachiUtil.retreiveAndUpdateLunInfo",e.getMessage(),e);
        }
    }

    /**
     * Stages one port-to-host mapping row in the caller's DataObject without writing it.
     */
    public static void addPortHostMapRow(DataObject dataObject,Object deviceId,String raidPortWWN,String hostPortWwn) throws Exception
    {
        Row portHostMapRow = new Row("PortHostMap");  
        portHostMapRow.set("DEVICE_ID", deviceId);
        portHostMapRow.set("RAID_PORT_WWN", raidPortWWN);
        portHostMapRow.set("HOST_PORT_WWN", hostPortWwn);
        dataObject.addRow(portHostMapRow);
    }

    /**
     * Stages one port-to-LUN row; the LUN number is boxed because Row.set takes an Object.
     */
    public static void addPortLunMapRow(DataObject dataObject,Object deviceId,String raidPortWWN,int lunNo) throws Exception
    {
        Row portLunMapRow = new Row("PortLunMap");  
        portLunMapRow.set("DEVICE_ID", deviceId);
        portLunMapRow.set("RAID_PORT_WWN", raidPortWWN);
        portLunMapRow.set("LUN_NO", new Integer(lunNo));
        dataObject.addRow(portLunMapRow);
    }
    
    /**
     * 0 returns "Not Applicable". Values 1–126 are looked up as text in the entry list below, and
     * any other value returns "Not Available".
     */
    public static String getFibreAddress(int fibreAddressVal)
    {
       if(fibreAddressVal == 0) return "Not Applicable";
       if(fibreAddressVal>=1 && fibreAddressVal<=126)
        {
            String mibDescr ="1:(EF)  17:(CD)  33:(B2)  49:(98)  65:(72)  81:(55)  97:(3A) 113:(25)"+  
                            "        2:(E8)  18:(CC)  34:(B1)  50:(97)  66:(71)  82:(54)  98:(39) 114:(23)"+ 
                            "        3:(E4)  19:(CB)  35:(AE)  51:(90)  67:(6E)  83:(53)  99:(36) 115:(1F)"+ 
                            "        4:(E2)  20:(CA)  36:(AD)  52:(8F)  68:(6D)  84:(52) 100:(35) 116:(1E)"+ 
                            "        5:(E1)  21:(C9)  37:(AC)  53:(88)  69:(6C)  85:(51) 101:(34) 117:(1D)"+ 
                            "        6:(E0)  22:(C7)  38:(AB)  54:(84)  70:(6B)  86:(4E) 102:(33) 118:(1B)"+ 
                            "        7:(DC)  23:(C6)  39:(AA)  55:(82)  71:(6A)  87:(4D) 103:(32) 119:(18)"+ 
                            "        8:(DA)  24:(C5)  40:(A9)  56:(81)  72:(69)  88:(4C) 104:(31) 120:(17)"+ 
                            "        9:(D9)  25:(C3)  41:(A7)  57:(80)  73:(67)  89:(4B) 105:(2E) 121:(10)"+ 
                            "       10:(D6)  26:(BC)  42:(A6)  58:(7C)  74:(66)  90:(4A) 106:(2D) 122:(0F)"+ 
                            "       11:(D5)  27:(BA)  43:(A5)  59:(7A)  75:(65)  91:(49) 107:(2C) 123:(08)"+ 
                            "       12:(D4)  28:(B9)  44:(A3)  60:(79)  76:(63)  92:(47) 108:(2B) 124:(04)"+ 
                            "       13:(D3)  29:(B6)  45:(9F)  61:(76)  77:(5C)  93:(46) 109:(2A) 125:(02)"+ 
                            "       14:(D2)  30:(B5)  46:(9E)  62:(75)  78:(5A)  94:(45) 110:(29) 126:(01)"+ 
                            "       15:(D1)  31:(B4)  47:(9D)  63:(74)  79:(59)  95:(43) 111:(27) "+        
                            "       16:(CE)  32:(B3)  48:(9B)  64:(73)  80:(56)  96:(3C) 112:(26)";       
            try
            {
                // Searching for " " plus the number and its colon, in a copy with a space added at
                // the front, matches only whole numbers, even for 1, which sits at the very start.
                String intStr  = new Integer(fibreAddressVal).toString()+":";
                // match whole numbers only, so that "3:" does not hit "33:"
                int idx = (" "+mibDescr).indexOf(" "+intStr);
                // idx points at the space, which is one place before the number in mibDescr.
                // Adding the length of "n:" plus 1 moves past the number, the colon and the
                // opening parenthesis. For 1, idx is 0 and pos is 0 + 2 + 1 = 3, the first of the
                // two characters inside the parentheses.
                int pos = idx == -1 ? -1 : idx+intStr.length()+1;
                if(pos == -1 || pos >= mibDescr.length())
                    return "Not Available";
                // Returns exactly the two characters between the parentheses; any exception from
                // the lookup falls to the catch and gives "Not Available".
                return  mibDescr.substring(pos,pos+2);
            }
            catch(Exception e)
            {
                out.throwing("Exception In getFibreAddress",e.getMessage(),e);
                return "Not Available";
            }
        }
       return "Not Available";
    }
    
}
