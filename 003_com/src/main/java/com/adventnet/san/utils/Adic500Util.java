/*
 * Reads a tape library's status and inventory over SNMP and turns it into database rows and
 * topology objects. Each table method opens its own SnmpTarget from the ipAddress, snmpport,
 * community and timeout entries of moProps. It fetches one fixed list of OIDs (a walk for the
 * tables, a single get for the RAS scalars), turns numeric codes into display text through the
 * switch lookups, and returns Properties keyed by fixed names. The add*, model* and update*
 * methods read those Properties by the same names and either append Rows to a caller's DataObject
 * or update stored rows through SANDBUtil, and the model* methods also register ManagedObjects
 * through createMO. The port and controller model methods find their parent drive by serial number
 * through getDriveDetails, so that drive must already be stored. The static logger is the only
 * non-constant field, so nothing is cached between calls.
 */
package com.adventnet.san.utils;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class Adic500Util {
	
	/**
	 * Shared by every method that logs, at warning or info level. It is the only field that is not
	 * a constant OID list, so no call leaves state behind for the next one.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Eight scalar objects, each ending in .0, fetched together by the single get in
	 * getLibraryRASTable. Positions 0 to 6 become POWER_STATE, COOLING_STATE, CONTROL_STATE,
	 * CONNECTIVITY_STATE, ROBOTICS_STATE, MEDIA_STATE and DRIVE_STATE in that order, and position
	 * 7 becomes ACTION_NEEDED. Reordering the entries moves a status into a different key.
	 */
	private static final String[] LIBRARY_RAS_ATTRIBUTES = { 
		".1.3.6.1.4.1.3764.1.10.10.12.1.0",
		".1.3.6.1.4.1.3764.1.10.10.12.2.0",
		".1.3.6.1.4.1.3764.1.10.10.12.3.0",
		".1.3.6.1.4.1.3764.1.10.10.12.4.0",
		".1.3.6.1.4.1.3764.1.10.10.12.5.0",
		".1.3.6.1.4.1.3764.1.10.10.12.6.0",
		".1.3.6.1.4.1.3764.1.10.10.12.7.0",
		".1.3.6.1.4.1.3764.1.10.10.12.8.0"
	};
	
	/**
	 * The order of this list fixes each value's index in getPartitionTable's result array:
	 * position 0 is read as the name, 3 as the assigned LUN and 13 as the changer address. A
	 * column inserted anywhere but the end shifts every later index.
	 */
	private static final String[] LIBRARY_PARTITION_ATTRIBUTES = {

               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.2",//partition name
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.3",//partition sno
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.4",//partition model
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.5",//assigned lun
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.6",//media domain
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.7",//media type
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.8",//partition status
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.9",//number of storage slots
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.10",//number of IE slots
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.11",//number of drives
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.12",//first partition ss address
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.13",//first partition is address
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.14",//first partition drive address
               ".1.3.6.1.4.1.3764.1.10.10.13.2.1.15"//changer address
        };
	
	/**
	 * Sixteen columns that getDriveTable reads by position 0 to 15: serial, model, vendor, type,
	 * location, firmware, partition name, partition serial, state code, RAS code, clean code,
	 * interface code, SCSI LUN, SCSI ID, load and physical serial.
	 */
	private static final String[] DRIVE_ATTRIBUTES = {

               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.2",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.3",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.4",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.5",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.6",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.7",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.8",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.9",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.10",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.11",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.12",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.13",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.14",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.15",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.16",
               ".1.3.6.1.4.1.3764.1.10.10.11.3.1.17"

        };
	
	/**
	 * Twelve columns. getFcPortTable sends positions 0, 6 and 7 to getFCPortType, getFCPortSpeed
	 * and getRASStatus, tests position 4 for Soft or Hard, and passes positions 1 and 2 to
	 * formatWWN.
	 */
	private static final String[] FC_PORT_ATTRIBUTES = {
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.2",//port type
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.3",//portnodewwn
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.4",//portwwn
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.5",//Loop ID
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.6",//Loop ID Mode
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.7",//Port Id
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.8",//Port Speed
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.9",//RAS Status
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.10",//Port Fv
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.11",//Frame Size
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.12",//Port parent Drive
				".1.3.6.1.4.1.3764.1.10.10.15.1.1.13"//Port Parent Partition
	};
	
	/**
	 * Ten columns read by getScsiCtlrTable: RAS code, speed code, role flag and I/O card code,
	 * then three integers for IDs, LUNs and bandwidth, then firmware, drive serial and library
	 * serial as text. The comma after the last entry is legal Java and adds no element.
	 */
	private static final String[] SCSI_CTLR_ATTRIBUTES = {
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.2",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.3",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.4",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.5",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.6",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.7",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.8",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.9",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.10",
				".1.3.6.1.4.1.3764.1.10.10.15.2.1.11",
	};
	
	/**
	 * Six columns read by getSASPortTable in this order: WWNN, RAS code, speed code, firmware,
	 * parent drive serial and parent partition serial.
	 */
	private static final String[] SAS_PORT_ATTRIBUTES = {

				".1.3.6.1.4.1.3764.1.10.10.15.3.1.2",
				".1.3.6.1.4.1.3764.1.10.10.15.3.1.3",
				".1.3.6.1.4.1.3764.1.10.10.15.3.1.4",
				".1.3.6.1.4.1.3764.1.10.10.15.3.1.5",
				".1.3.6.1.4.1.3764.1.10.10.15.3.1.6",
				".1.3.6.1.4.1.3764.1.10.10.15.3.1.7"

	};
	
	/**
	 * Fifteen columns for getBladeTable. Its first entry also opens every BLADE_*_ATTRIBUTES list
	 * below, which is why each blade sub-table reads position 0 as BLADE_INDEX.
	 */
	private static final String[] BLADE_ATTRIBUTES = {
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.2",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.3",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.4",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.5",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.6",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.7",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.8",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.9",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.10",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.11",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.12",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.13",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.14",
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.15"
	};

	/**
	 * Twelve entries: the blade table's first column, then eleven device columns.
	 * getBladeDeviceTable therefore finds the blade index at position 0 and the device index at
	 * position 1.
	 */
	private static final String[] BLADE_DEVICE_ATTRIBUTES = {
				".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.1",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.2",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.3",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.4",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.5",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.6",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.7",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.8",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.9",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.10",
				".1.3.6.1.4.1.3764.1.10.10.16.2.1.11"
	};
	
	/**
	 * Blade index, then the controller index, type code and channel mask, which getBladeCtlrTable
	 * reads at positions 1 to 3.
	 */
	private static final String[] BLADE_CTLR_ATTRIBUTES = {
		".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.3.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.3.1.2",
		".1.3.6.1.4.1.3764.1.10.10.16.3.1.3"
	};
	
	/**
	 * Nine entries: the blade index, then the column that BLADE_CTLR_ATTRIBUTES reads as the
	 * controller index, then seven FC controller columns. getBladeFCCtlrTable reads those seven
	 * from position 2 onward.
	 */
	private static final String[] BLADE_FCCTLR_ATTRIBUTES = {
		".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.3.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.2",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.3",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.4",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.5",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.6",
		".1.3.6.1.4.1.3764.1.10.10.16.4.1.7",
	};
	
	/**
	 * Blade index, then seven host columns that getBladeHostTable reads at positions 1 to 7:
	 * index, WWN, name, type, port id, ITL data and LUN map.
	 */
	private static final String[] BLADE_HOST_ATTRIBUTES = {
		".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.2",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.3",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.4",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.5",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.6",
		".1.3.6.1.4.1.3764.1.10.10.16.5.1.7"
	};
	
	/**
	 * Blade index, then four map columns: virtual port, primary physical port, standby list and
	 * active port.
	 */
	private static final String[] BLADE_HPFM_ATTRIBUTES = {
		".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.6.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.6.1.2",
		".1.3.6.1.4.1.3764.1.10.10.16.6.1.3",
		".1.3.6.1.4.1.3764.1.10.10.16.6.1.4"
	};
	
	/**
	 * Blade index, then four settings columns: physical port, failure type code, current state
	 * code and intervention flag. It is public, unlike the other lists, so code outside this class
	 * can read it.
	 */
	public static final String[] BLADE_HPFP_ATTRIBUTES = {
		".1.3.6.1.4.1.3764.1.10.10.16.1.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.7.1.1",
		".1.3.6.1.4.1.3764.1.10.10.16.7.1.2",
		".1.3.6.1.4.1.3764.1.10.10.16.7.1.3",
		".1.3.6.1.4.1.3764.1.10.10.16.7.1.4"
	};
	
	/**
	 * Walks the per-port HPF settings table and returns one Properties per row, keyed by position.
	 * It returns null when the agent gives no table or when anything throws. That includes a
	 * non-numeric value in any row, which discards the rows already read. If no row has values,
	 * the result is an empty table.
	 */
	public Hashtable getBladeHPFSettingsTable(Properties moProps) {
		
		// Stays null unless the walk returns a table. A null result therefore means no response or
		// an exception, while an empty Hashtable means the walk ran but no row gave values.
		Hashtable blHPFPTable = null;
		
		// Each call builds its own target and releases it on both the normal path and the
		// exception path before returning.
		SnmpTarget target = new SnmpTarget();
		
		try {
			// moProps must hold all four connection entries as Strings. A missing port or timeout
			// makes Integer.parseInt throw, and a non-String value fails the cast; either one ends
			// in the catch with a null result.
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// The same array both drives the walk and is passed to rearrangeVarBindTableForHoles,
			// so the two arguments must stay the same list.
			target.setObjectIDList(BLADE_HPFP_ATTRIBUTES);
			
			// Gives one SnmpVarBind array per table row in walk order. The loop position of each
			// row becomes its Hashtable key.
			SnmpVarBind[][] blHPFPSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_HPFP_ATTRIBUTES, 0);
						
			if(blHPFPSNMPTable != null){
				
				blHPFPTable = new Hashtable();
				
				for(int blHPFPSNMPTableIdx=0; blHPFPSNMPTableIdx < blHPFPSNMPTable.length; blHPFPSNMPTableIdx++){
					
					// A null here means the row gave no usable variables. The row is logged and
					// skipped, but the loop index still advances, so later keys are not renumbered
					// and the table can lack a key.
					SnmpVar[] blHPFPVarArr = SnmpUtil.getVariablesFromVarBinds(blHPFPSNMPTable[blHPFPSNMPTableIdx]); 
					
					if(blHPFPVarArr != null){
						
						Properties blHPFPProps = new Properties();
													
						String[] blHPFPResultArr = SnmpUtil.processResponse(blHPFPVarArr);
					
						// Positions 0 and 1 must be decimal integers. new Integer throws
						// NumberFormatException otherwise, which abandons the whole walk rather
						// than just this row.
						Integer blIndex = new Integer(blHPFPResultArr[0]);
						Integer physicalPort = new Integer(blHPFPResultArr[1]);
						// Failure codes 0, 1 and 2 give None, Link Down and Link Error. Any other
						// number gives Undefined rather than an error.
						String portFailureType = Adic500Util.getPortFailureType(Integer.parseInt(blHPFPResultArr[2]));
						// Only state code 0 reads as Online. Every other number, known or not,
						// reads as Offline.
						String portCurrentState = Integer.parseInt(blHPFPResultArr[3]) == 0 ? "Online" : "Offline";
						// Only 1 counts as true. The text is wrapped in a Boolean for
						// PORT_INTERVENTION, and addBladeHPFSettingsRow casts it back to Boolean,
						// so the type must stay Boolean.
						String portIntervention = Integer.parseInt(blHPFPResultArr[4]) == 1 ? "true" : "false";
					
						// Integer values go in with put because setProperty accepts only Strings.
						// Readers must use get for these keys, since getProperty returns null for
						// a non-String value.
						blHPFPProps.put("BLADE_INDEX", blIndex);
						blHPFPProps.put("PPORT_INDEX", physicalPort);
						blHPFPProps.setProperty("FAILURE_TYPE", portFailureType);
						blHPFPProps.setProperty("CURRENT_STATE", portCurrentState);
						blHPFPProps.put("PORT_INTERVENTION", new Boolean(portIntervention));
					
						// The key is the walk position plus one, so ports on different blades
						// that share a port number are all kept.
						blHPFPTable.put(new Integer(blHPFPSNMPTableIdx+1), blHPFPProps);
						
					} else {
						
						// Both codes describe the target's last operation and are logged only as
						// numbers; the loop then moves on to the next row.
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						out.warning("[ Adic500Util -getBladeHPFSettingsTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				// Reached when the walk itself gives null, for example when the agent does not
				// answer. The target is still released and the method returns null.
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getBladeHPFSettingsTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			// Released before the normal return. The catch releases on its own path, so the target
			// is released once whichever way the method exits.
			target.releaseResources();
			
			return blHPFPTable;
			
		} catch(Exception e){
				
			// Any exception ends up here, including a parse failure in a single malformed row, and
			// every row already collected is discarded.
			out.warning("[ Adic500Util-getBladeHPFSettingsTable ] Exception while trying to fetch the blHPFPTable");
			target.releaseResources();
			e.printStackTrace();
				
			return null;
				
		}
		
	}
	
	/**
	 * Walks the HPF map table and returns one Properties per virtual port, keyed by position.
	 * The standby list is kept as the agent's string. Returns null on no response or on any
	 * exception.
	 */
	public Hashtable getBladeHPFMapTable(Properties moProps) {
		
		// Returned as null on failure, so callers must check it before iterating its entries.
		Hashtable blHPFMTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Five columns; processResponse returns the values in this same order, which fixes the
			// indexes read below.
			target.setObjectIDList(BLADE_HPFM_ATTRIBUTES);
			
			// The walk and the rearranging happen in one expression, so an exception from either
			// one goes straight to the catch.
			SnmpVarBind[][] blHPFMSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_HPFM_ATTRIBUTES, 0);
						
			if(blHPFMSNMPTable != null){
				
				blHPFMTable = new Hashtable();
				
				for(int blHPFMSNMPTableIdx=0; blHPFMSNMPTableIdx < blHPFMSNMPTable.length; blHPFMSNMPTableIdx++){
					
					SnmpVar[] blHPFMVarArr = SnmpUtil.getVariablesFromVarBinds(blHPFMSNMPTable[blHPFMSNMPTableIdx]); 
					
					if(blHPFMVarArr != null){
						
						Properties blHPFMProps = new Properties();
													
						// Position 0 is the blade index, 1 the virtual port, 2 the primary
						// physical port, 3 the standby list and 4 the active port. Every position
						// except 3 must parse as an integer.
						String[] blHPFMResultArr = SnmpUtil.processResponse(blHPFMVarArr);
					
						Integer blIndex = new Integer(blHPFMResultArr[0]);
						Integer virPortIndex = new Integer(blHPFMResultArr[1]);
						Integer primaryPort = new Integer(blHPFMResultArr[2]);
						// Kept as text exactly as processResponse produced it, so this step
						// neither splits nor checks the list.
						String standByList = blHPFMResultArr[3];
						Integer activePort = new Integer(blHPFMResultArr[4]);
					
						blHPFMProps.put("BLADE_INDEX", blIndex);
						blHPFMProps.put("VPORT_INDEX", virPortIndex);
						blHPFMProps.put("PPORT_INDEX", primaryPort);
						blHPFMProps.setProperty("STANDBY_PORTS", standByList);
						// addBladeHPFMapRow casts ACTIVE_PPORT and PPORT_INDEX back to Integer, so
						// both must stay Integer here.
						blHPFMProps.put("ACTIVE_PPORT", activePort);
						
						// The key is the walk position plus one, so virtual ports on different
						// blades that share an index are all kept.
						blHPFMTable.put(new Integer(blHPFMSNMPTableIdx+1), blHPFMProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// A row that gives no variables only costs its own entry. The rest of the
						// walk continues.
						out.warning("[ Adic500Util -getBladeHPFMapTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// The no-response path still returns null, the same as the exception path, so
				// callers cannot tell the two apart from the result.
				out.warning("[ Adic500Util-getBladeHPFMapTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return blHPFMTable;
			
		} catch(Exception e){
			
			// One unparsable index in any row brings the method here and returns null for the
			// whole table.
			out.warning("[ Adic500Util -getBladeHPFMapTable ] Exception while trying to fetch Blade HPFMapTable");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the blade host table and returns one Properties per host, keyed by position. A WWN
	 * that fails to format leaves "Not Available" without dropping the row; any other parse
	 * failure fails the whole call with null.
	 */
	public Hashtable getBladeHostTable(Properties moProps) {
		
		// A null result means the whole call failed. A non-null table can still have gaps in its
		// keys where rows gave no variables.
		Hashtable blHostTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			target.setObjectIDList(BLADE_HOST_ATTRIBUTES);
			
			// Host columns come back in the order of BLADE_HOST_ATTRIBUTES, with the blade index
			// first.
			SnmpVarBind[][] blHostSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_HOST_ATTRIBUTES, 0);
						
			if(blHostSNMPTable != null){
				
				blHostTable = new Hashtable();
				
				for(int blHostSNMPTableIdx=0; blHostSNMPTableIdx < blHostSNMPTable.length; blHostSNMPTableIdx++){
					
					SnmpVar[] blHostVarArr = SnmpUtil.getVariablesFromVarBinds(blHostSNMPTable[blHostSNMPTableIdx]); 
					
					if(blHostVarArr != null){
						
						Properties blHostProps = new Properties();
													
						String[] blHostResultArr = SnmpUtil.processResponse(blHostVarArr);
					
						// The blade and host indexes must parse as integers. A failure there
						// escapes to the outer catch and drops every host.
						Integer blIndex = new Integer(blHostResultArr[0]);
						Integer blHostIndex = new Integer(blHostResultArr[1]);
						// The default stays when formatWWN throws, so a badly shaped WWN never
						// drops the host row.
						String blHostWWN = "Not Available";
						try {
							// addBladeHostRow formats HOST_WWN again. For a value that is already
							// in pairs, that gives the same text: "AB CD" loses its space to
							// become "ABCD" and is regrouped as "AB CD".
							blHostWWN = Adic500Util.formatWWN(blHostResultArr[2]);
						} catch(Exception e){
							out.warning("[ Adic500Util - getBladeHostTable ] Exception while formatting the WWN" + 
									blHostResultArr[2] +". Message = " + e.getMessage());
							e.printStackTrace();
						}
						// Positions 3 to 7 are stored as text without parsing, so they cannot fail
						// the row.
						String blHostName = blHostResultArr[3];
						String blHostType = blHostResultArr[4];
						String blHostPortID = blHostResultArr[5];
						String blHostITLData = blHostResultArr[6];
						String blHostLUNMap = blHostResultArr[7];
					
						blHostProps.put("BLADE_INDEX", blIndex);
						blHostProps.put("HOST_INDEX", blHostIndex);
						blHostProps.setProperty("HOST_WWN", blHostWWN);
						blHostProps.setProperty("HOST_NAME", blHostName);
						blHostProps.setProperty("HOST_TYPE", blHostType);
						blHostProps.setProperty("HPORT_ID", blHostPortID);
						blHostProps.setProperty("ITL_DATA", blHostITLData);
						// The LUN map from position 7 goes under EVPS_DATA, the key that
						// addBladeHostRow writes to the EVPS_DATA column.
						blHostProps.setProperty("EVPS_DATA", blHostLUNMap);
						
						// The key is the walk position plus one, so hosts on different blades
						// that share an index are all kept.
						blHostTable.put(new Integer(blHostSNMPTableIdx+1), blHostProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// Logged at warning level; the host count in the result then falls short
						// of the rows the agent has.
						out.warning("[ Adic500Util -getBladeHostTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// The agent gave no table at all, so the null result covers every blade.
				out.warning("[ Adic500Util-getBladeHostTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return blHostTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getBladeHostTable ] Exception occured while trying to fetch the blade Host Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the blade FC controller table, keyed by position. Status, port mode and
	 * connection options go through the lookup methods, and the WWPN is kept as the agent sent it.
	 */
	public Hashtable getBladeFCCtlrTable(Properties moProps) {
		
		// Returned as null on no response or on any exception, including one from a single row.
		Hashtable blFCCtlrTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Nine entries, so processResponse should give nine values per row; fewer would make a
			// later index throw and fail the call.
			target.setObjectIDList(BLADE_FCCTLR_ATTRIBUTES);
			
			SnmpVarBind[][] blFCCtlrSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_FCCTLR_ATTRIBUTES, 0);
						
			if(blFCCtlrSNMPTable != null){
				
				blFCCtlrTable = new Hashtable();
				
				for(int blFCCtlrSNMPTableIdx=0; blFCCtlrSNMPTableIdx < blFCCtlrSNMPTable.length; blFCCtlrSNMPTableIdx++){
					
					SnmpVar[] blFCCtlrVarArr = SnmpUtil.getVariablesFromVarBinds(blFCCtlrSNMPTable[blFCCtlrSNMPTableIdx]); 
					
					if(blFCCtlrVarArr != null){
						
						Properties blFCCtlrProps = new Properties();
													
						// Each value is text, and the code below turns chosen positions into
						// Integers or lookup names.
						String[] blFCCtlrResultArr = SnmpUtil.processResponse(blFCCtlrVarArr);
					
						// Blade index and controller index; addBladeFCCtlrRow writes CTLR_INDEX to
						// its CTLR_ID column.
						Integer blIndex = new Integer(blFCCtlrResultArr[0]);
						Integer blCtlrIndex = new Integer(blFCCtlrResultArr[1]);
						// Status codes 0 to 8 have names, for example 3 gives Ready. Any other
						// number gives Undefined.
						String blFCCtlrStatus = Adic500Util.getFCCtlrStatus(Integer.parseInt(blFCCtlrResultArr[2]));
						// The maximum speed stays a bare Integer, with no unit attached here.
						Integer blFCCtlrMaxSpeed = new Integer(blFCCtlrResultArr[3]);
						// Stored unformatted, and addBladeFCCtlrRow writes it as is. Unlike the
						// WWNs in the other tables, it is never grouped in pairs.
						String blFCCtlrWWPortName = blFCCtlrResultArr[4];
						Integer blFCCtlrLoopID = new Integer(blFCCtlrResultArr[5]);
						// Compares the trimmed text to "1" rather than parsing it, so a
						// non-numeric mode becomes Hard instead of throwing. getFcPortTable makes
						// the same Soft or Hard choice through parseInt.
						String blFCCtlrLoopIDMode = blFCCtlrResultArr[6].trim().equals("1") ? "Soft" : "Hard";
						// Only codes 1 to 3 and 17 to 19 have names; the codes in between, such as
						// 4 or 16, give Undefined.
						String blFCCtlrPortMode = Adic500Util.getFCCtlrPortMode(Integer.parseInt(blFCCtlrResultArr[7]));
						// Connection option codes 0 to 3 run from Loop only to Point to point
						// preferred.
						String blFCCtlrConnOptions = Adic500Util.getFCCtlrConnOptions(Integer.parseInt(blFCCtlrResultArr[8]));
										
						blFCCtlrProps.put("BLADE_INDEX", blIndex);
						blFCCtlrProps.put("CTLR_INDEX", blCtlrIndex);
						blFCCtlrProps.setProperty("CTLR_STATUS", blFCCtlrStatus);
						blFCCtlrProps.put("MAX_SPEED", blFCCtlrMaxSpeed);
						blFCCtlrProps.setProperty("CTLR_WWPN", blFCCtlrWWPortName);
						blFCCtlrProps.put("CTLR_LOOPID", blFCCtlrLoopID);
						blFCCtlrProps.setProperty("LOOPID_MODE", blFCCtlrLoopIDMode);
						blFCCtlrProps.setProperty("PORT_MODE", blFCCtlrPortMode);
						blFCCtlrProps.setProperty("CTLR_CONNOPTIONS", blFCCtlrConnOptions);
					
						
						// The key is the walk position plus one, so controllers on different
						// blades that share an index are all kept.
						blFCCtlrTable.put(new Integer(blFCCtlrSNMPTableIdx+1), blFCCtlrProps);
						
					} else {
						
						// Only this row is skipped; the loop goes on with the next controller.
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						out.warning("[ Adic500Util -getBladeFCCtlrTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				// The walk gave null, so the method returns null after releasing the target.
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getBladeFCCtlrTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return blFCCtlrTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getBladeFCCtlrTable ] Exception occurred while trying to fetch the blade FC Controller table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the blade controller table, keyed by position. The type code uses the same
	 * mapping as drives: 1 SCSI, 2 FC, 3 SAS, 4 iSCSI.
	 */
	public Hashtable getBladeCtlrTable(Properties moProps) {
		
		// Like the other blade sub-tables, it is null on no response or on any exception.
		Hashtable blCtlrTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Four entries, read as blade index, controller index, type code and channel mask.
			target.setObjectIDList(BLADE_CTLR_ATTRIBUTES);
			
			SnmpVarBind[][] blCtlrSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_CTLR_ATTRIBUTES, 0);
						
			if(blCtlrSNMPTable != null){
				
				blCtlrTable = new Hashtable();
				
				for(int blCtlrSNMPTableIdx=0; blCtlrSNMPTableIdx < blCtlrSNMPTable.length; blCtlrSNMPTableIdx++){
					
					SnmpVar[] blCtlrVarArr = SnmpUtil.getVariablesFromVarBinds(blCtlrSNMPTable[blCtlrSNMPTableIdx]); 
					
					if(blCtlrVarArr != null){
						
						Properties blCtlrProps = new Properties();
													
						// processResponse gives text values in column order, which the index reads
						// below rely on.
						String[] blCtlrResultArr = SnmpUtil.processResponse(blCtlrVarArr);
					
						// Both indexes must be integers, or the whole table is lost to the outer
						// catch.
						Integer blIndex = new Integer(blCtlrResultArr[0]);
						Integer blCtlrIndex = new Integer(blCtlrResultArr[1]);
						// A code outside the known range, for example 5, gives Undefined rather
						// than an error.
						String blCtlrType = Adic500Util.getDriveInterfaceType(Integer.parseInt(blCtlrResultArr[2]));
						// The channel mask is kept as text, with no parsing or splitting here.
						String blCtlrChannelMask = blCtlrResultArr[3];
						
						blCtlrProps.put("BLADE_INDEX", blIndex);
						blCtlrProps.put("CTLR_INDEX", blCtlrIndex);
						blCtlrProps.setProperty("CTLR_TYPE", blCtlrType);
						blCtlrProps.setProperty("CHANNEL_MASK", blCtlrChannelMask);
						
						// The key is the walk position plus one, so controllers on different
						// blades that share an index are all kept.
						blCtlrTable.put(new Integer(blCtlrSNMPTableIdx+1), blCtlrProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// This row is missing from the result; the other rows are unaffected.
						out.warning("[ Adic500Util -getBladeCtlrTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// Returns null to the caller after releasing the target, the same as on an
				// exception.
				out.warning("[ Adic500Util-getBladeCtlrTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return blCtlrTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getBladeCtlrTable ] Exception occured while trying to fetch the Blade Controller table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the blade device table, keyed by position. Every numeric column must parse, or the
	 * whole call returns null.
	 */
	public Hashtable getBladeDeviceTable(Properties moProps) {
		
		// Null on no response or on any exception; otherwise the table holds one entry per device
		// row that gave variables.
		Hashtable blDevTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Twelve entries with the blade index first, so position 1 is the device index.
			target.setObjectIDList(BLADE_DEVICE_ATTRIBUTES);
			
			SnmpVarBind[][] blDevSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_DEVICE_ATTRIBUTES, 0);
						
			if(blDevSNMPTable != null){
				
				blDevTable = new Hashtable();
				
				for(int blDevSNMPTableIdx=0; blDevSNMPTableIdx < blDevSNMPTable.length; blDevSNMPTableIdx++){
					
					SnmpVar[] blDevVarArr = SnmpUtil.getVariablesFromVarBinds(blDevSNMPTable[blDevSNMPTableIdx]); 
					
					if(blDevVarArr != null){
						
						Properties blDevProps = new Properties();
													
						String[] blDevResultArr = SnmpUtil.processResponse(blDevVarArr);
					
						// The blade and device indexes must parse as integers; position 1 later
						// becomes the DEVICE_ID column of the device row.
						Integer blIndex = new Integer(blDevResultArr[0]);
						Integer blDevIndex = new Integer(blDevResultArr[1]);
						String blDevUID = blDevResultArr[2];
						// Device type codes 0 to 15 and 31 have names. For example, 8 gives Medium
						// Changer and 20 gives Undefined.
						String blDevType = Adic500Util.getBladeDeviceType(Integer.parseInt(blDevResultArr[3]));
						String blDevVendor = blDevResultArr[4];
						String blDevProduct = blDevResultArr[5];
						String blDevSerial = blDevResultArr[6];
						// Uses the same lookup as drives and blade controllers, so 1 gives SCSI
						// and 3 gives SAS here as well.
						String blDevIFType = Adic500Util.getDriveInterfaceType(Integer.parseInt(blDevResultArr[7]));
						// The LUN, the controller index and the target LUN further down must all
						// be integers; any one that is not fails the whole call.
						Integer blDevLUN = new Integer(blDevResultArr[8]);
						Integer blDevCtlrIndex = new Integer(blDevResultArr[9]);
						String blDevFWRev = blDevResultArr[10];
						Integer blDevTargetLUN = new Integer(blDevResultArr[11]);
									
						blDevProps.put("BLADE_INDEX", blIndex);
						// DEVICE_INDEX is what addBladeDeviceRow writes into the DEVICE_ID column,
						// and updateBladeDeviceRow uses it as part of its key.
						blDevProps.put("DEVICE_INDEX", blDevIndex);
						blDevProps.setProperty("DEVICE_UID", blDevUID);
						blDevProps.setProperty("DEVICE_TYPE", blDevType);
						blDevProps.setProperty("DEVICE_VENDOR", blDevVendor);
						blDevProps.setProperty("DEVICE_PRODUCT", blDevProduct);
						blDevProps.setProperty("DEVICE_SERIAL", blDevSerial);
						blDevProps.setProperty("IF_TYPE", blDevIFType);
						blDevProps.put("SCSI_LUN", blDevLUN);
						blDevProps.put("CTLR_INDEX", blDevCtlrIndex);
						blDevProps.setProperty("DEVICE_FV", blDevFWRev);
						blDevProps.put("TARGET_LUN", blDevTargetLUN);
						
						// The key is the walk position plus one, so devices on different blades
						// that share a device index are all kept.
						blDevTable.put(new Integer(blDevSNMPTableIdx+1), blDevProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// The device row is skipped; its key number stays unused in the result.
						out.warning("[ Adic500Util -getBladeDeviceTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// No table came back, so every device of every blade is missing from this call.
				out.warning("[ Adic500Util-getBladeDeviceTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return blDevTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getBladeDeviceTable ] Exception occured while trying to fetch the Blade Device Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the blade table and returns one Properties per blade. Unlike the blade sub-table
	 * methods, it keys the result by the blade index at position 0, so two rows with the same
	 * index leave only the later one. It returns null on no response or on any exception.
	 */
	public Hashtable getBladeTable(Properties moProps) {
		
		Hashtable bladeTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Fifteen columns; the reads below use positions 0 to 14.
			target.setObjectIDList(BLADE_ATTRIBUTES);
			
			SnmpVarBind[][] bladeSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), BLADE_ATTRIBUTES, 0);
						
			if(bladeSNMPTable != null){
				
				bladeTable = new Hashtable();
				
				for(int bladeSNMPTableIdx=0; bladeSNMPTableIdx < bladeSNMPTable.length; bladeSNMPTableIdx++){
					
					SnmpVar[] bladeVarArr = SnmpUtil.getVariablesFromVarBinds(bladeSNMPTable[bladeSNMPTableIdx]); 
					
					if(bladeVarArr != null){
						
						Properties bladeProps = new Properties();
													
						String[] bladeResultArr = SnmpUtil.processResponse(bladeVarArr);
					
						// Position 0 becomes both the Hashtable key and BLADE_INDEX. A non-integer
						// value fails the whole walk.
						Integer blIndex = new Integer(bladeResultArr[0]);
						// The raw location text is kept in blLocation so that the reformatting
						// below can fall back to it.
						String blLocation = bladeResultArr[1];
						
						try {
							// Splits the location at its first comma. For example, "1,2" becomes
							// "Module - 1 I/O Blade Bay - 2". With no comma, indexOf gives -1 and
							// substring(0, -1) throws, so the catch leaves the raw text.
							blLocation = "Module - " + blLocation.substring(0, blLocation.indexOf(",")) +
							 " I/O Blade Bay - " + blLocation.substring(blLocation.indexOf(",")+1);
						} catch(Exception e){
							out.warning("[Adic500Util] Exception while parsing the blade location");
							e.printStackTrace();
						}
						
						String blIP = bladeResultArr[2];
						
						// Kept when formatWWN throws, so a badly shaped WWNN does not drop the
						// blade.
						String blWWNN = "Not Available";
						try {
							// addLibraryBladeRow and updateBladeRow format BLADE_WWNN again before
							// storing it.
							blWWNN = Adic500Util.formatWWN(bladeResultArr[3]);
						} catch (Exception e){
							out.warning("[ Adic500Util - getBladeTable ] Exception while formatting the WWN = "+bladeResultArr[3]+
									". Message = "+e.getMessage());
							e.printStackTrace();
						}
						
						// Positions 4 to 6 must parse as integers. Unlike the location and WWN
						// steps, which each have their own catch, a failure here discards the
						// whole table.
						Integer blHCValue = new Integer(bladeResultArr[4]);
						Integer blHCLevel = new Integer(bladeResultArr[5]);
						Integer blHCInterval = new Integer(bladeResultArr[6]);
						String blFV = bladeResultArr[7];
						String blSNo = bladeResultArr[8];
						
						// Worked example: 3 (binary 11) gives Active and Yes, 2 (binary 10) gives
						// Inactive and Yes, and 1 gives Active and No.
						int blEVPSEnabled = Integer.parseInt(bladeResultArr[9]);
						
						// bit 0: EVPS active, bit 1: EVPS licensed
						String evpsState = ( ( blEVPSEnabled & 0x01 ) == 1 ) ? "Active" : "Inactive";
						// Shifting right by one moves bit 1 into bit 0, so the mask tests only
						// that bit.
						String evpsLicensed = ( ( ( blEVPSEnabled >> 1 ) & 0x01 ) == 1 ) ? "Yes" : "No";
	
						Integer blMaxHostLun = new Integer(bladeResultArr[10]);
						// State codes 0 to 7 have names, for example 6 gives Ready. Anything else
						// gives Undefined.
						String blState = getBladeState(Integer.parseInt(bladeResultArr[11]));
						
						// Kept as an int and boxed to Integer when stored, because updateBladeRow
						// and addLibraryBladeRow cast HPFLD_THRESHOLD to Integer.
						int blHPFLDThreshold = Integer.parseInt(bladeResultArr[12]);
						// Positions 13 and 14 both go through getRecoveryMode, where 0, 1 and 2
						// give Return to Active, Return to StandBy and Requires Intervention.
						String blHPFERMode = getRecoveryMode(Integer.parseInt(bladeResultArr[13]));
						String blHPFLDRMode = getRecoveryMode(Integer.parseInt(bladeResultArr[14]));
					
						bladeProps.put("BLADE_INDEX", blIndex);
						bladeProps.setProperty("BLADE_LOCATION", blLocation);
						bladeProps.setProperty("BLADE_IP", blIP);
						bladeProps.setProperty("BLADE_WWNN", blWWNN);
						bladeProps.put("HC_VALUE", blHCValue);
						bladeProps.put("HC_LEVEL", blHCLevel);
						bladeProps.put("HC_INTERVAL", blHCInterval);
						// BLADE_FW is read back by updateBladeRow and addLibraryBladeRow and
						// written to a column named BLADE_FV.
						bladeProps.setProperty("BLADE_FW", blFV);
						bladeProps.setProperty("BLADE_SNO", blSNo);		
						bladeProps.setProperty("EVPS_STATE", evpsState);
						bladeProps.setProperty("EVPS_LICENSED", evpsLicensed);
						bladeProps.put("MAX_HOSTS", blMaxHostLun);
						bladeProps.setProperty("BLADE_STATE", blState);
						bladeProps.put("HPFLD_THRESHOLD", new Integer(blHPFLDThreshold));
						bladeProps.setProperty("HPFER_MODE", blHPFERMode);
						bladeProps.setProperty("HPFLDR_MODE", blHPFLDRMode);
						
						// The Integer blade index is the key here, the same number modelBlade puts
						// into the blade MO name.
						bladeTable.put(blIndex, bladeProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// The blade is left out of the result, so nothing is added or updated for
						// it.
						out.warning("[ Adic500Util -getBladeTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// The whole blade table is unavailable, and the caller gets null.
				out.warning("[ Adic500Util-getBladeTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return bladeTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getBladeTable ] Exception occured while trying to fetch the Blade Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the SAS port table and returns one Properties per port, keyed by walk position plus
	 * one. Rows that give no variables are skipped. It returns null on no response or on any
	 * exception.
	 */
	public Hashtable getSASPortTable(Properties moProps) {
		
		Hashtable sasPortTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Six columns, read below in the order of SAS_PORT_ATTRIBUTES.
			target.setObjectIDList(SAS_PORT_ATTRIBUTES);
			
			SnmpVarBind[][] sasPortSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), SAS_PORT_ATTRIBUTES, 0);
						
			if(sasPortSNMPTable != null){
				
				sasPortTable = new Hashtable();
								
				for(int sasPortSNMPTableIdx=0; sasPortSNMPTableIdx < sasPortSNMPTable.length; sasPortSNMPTableIdx++){
					
					SnmpVar[] sasPortVarArr = SnmpUtil.getVariablesFromVarBinds(sasPortSNMPTable[sasPortSNMPTableIdx]); 
					
					if(sasPortVarArr != null){
						
						Properties sasPortProps = new Properties();
													
						String[] sasPortResultArr = SnmpUtil.processResponse(sasPortVarArr);
										
						// The WWNN is kept as the agent's text and is never formatted on this
						// path, so modelSasPort stores it in that form.
						String portWWNN = sasPortResultArr[0];
						// RAS codes 1 to 7 have names, from Good to Invalid. Any other number
						// gives Undefined.
						String portRASStatus = Adic500Util.getRASStatus(Integer.parseInt(sasPortResultArr[1]));
						// SAS speed codes 1, 2 and 3 give Auto, 3Gbps and 6Gbps. For example, 0
						// gives Undefined.
						String portSpeed = Adic500Util.getSASPortSpeed(Integer.parseInt(sasPortResultArr[2]));
						String portFV = sasPortResultArr[3];
						String portDriveSNo = sasPortResultArr[4];
						String portPartitionSNo = sasPortResultArr[5];
					
						sasPortProps.setProperty("PORT_WWNN", portWWNN);
						sasPortProps.setProperty("RAS_STATUS", portRASStatus);
						sasPortProps.setProperty("PORT_SPEED", portSpeed);
						sasPortProps.setProperty("PORT_FV", portFV);
						sasPortProps.setProperty("PARENT_DRIVE", portDriveSNo);
						sasPortProps.setProperty("PARENT_PARTITION", portPartitionSNo);
						
						// A skipped row leaves its position number unused, so keys can have gaps.
						sasPortTable.put(new Integer(sasPortSNMPTableIdx+1), sasPortProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// The tag in this message names the method with a lower-case "as", which
						// matters when searching logs.
						out.warning("[ Adic500Util -getSasPortTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				// The null return after this warning cannot be told apart from the exception case.
				out.warning("[ Adic500Util-getSasPortTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return sasPortTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getSasPortTable ] Exception occured while trying to fetch the SAS Port Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the SCSI controller table and returns one Properties per controller, keyed by walk
	 * position plus one. It returns null on no response or on any exception.
	 */
	public Hashtable getScsiCtlrTable(Properties moProps) {
		
		Hashtable scsiCtlrTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Ten columns, read below at positions 0 to 9.
			target.setObjectIDList(SCSI_CTLR_ATTRIBUTES);
			
			SnmpVarBind[][] scsiCtlrSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), SCSI_CTLR_ATTRIBUTES, 0);
						
			if(scsiCtlrSNMPTable != null){
				
				scsiCtlrTable = new Hashtable();
								
				for(int scsiCtlrSNMPTableIdx=0; scsiCtlrSNMPTableIdx < scsiCtlrSNMPTable.length; scsiCtlrSNMPTableIdx++){
					
					SnmpVar[] scsiCtlrVarArr = SnmpUtil.getVariablesFromVarBinds(scsiCtlrSNMPTable[scsiCtlrSNMPTableIdx]); 
					
					if(scsiCtlrVarArr != null){
						
						Properties scsiCtlrProps = new Properties();
													
						String[] scsiCtlrResultArr = SnmpUtil.processResponse(scsiCtlrVarArr);
										
						// Passes through the same RAS lookup as drives, ports and the library
						// status.
						String ctlrRASStatus = Adic500Util.getRASStatus(Integer.parseInt(scsiCtlrResultArr[0]));
						// Speed codes 0 to 7 have names. For example, 5 gives Ultra320, and 8
						// gives Undefined.
						String ctlrSpeed = Adic500Util.getScsiCtlrSpeed(Integer.parseInt(scsiCtlrResultArr[1]));
						// Only 0 reads as Target; any other number reads as Initiator. A
						// non-numeric value throws and fails the whole table.
						String ctlrRole = (Integer.parseInt(scsiCtlrResultArr[2]) == 0 ) ? "Target" : "Initiator";
						// I/O card codes 0 to 9 have names; for example, 0 gives None.
						String ctlrIOCard = Adic500Util.getScsiCtlrIOCard(Integer.parseInt(scsiCtlrResultArr[3]));
						// These three ints are boxed to Integer when stored, because modelScsiCtlr
						// casts MAX_IDS, MAX_LUNS and CTLR_BW back to Integer.
						int ctlrMaxIds = Integer.parseInt(scsiCtlrResultArr[4]);
						int ctlrMaxLuns = Integer.parseInt(scsiCtlrResultArr[5]);
						int ctlrBW = Integer.parseInt(scsiCtlrResultArr[6]);
						String ctlrFV = scsiCtlrResultArr[7];
						String ctlrDriveSNo = scsiCtlrResultArr[8];
						String ctlrLibrarySNo = scsiCtlrResultArr[9];
					
						scsiCtlrProps.setProperty("RAS_STATUS", ctlrRASStatus);
						scsiCtlrProps.setProperty("CTLR_SPEED", ctlrSpeed);
						scsiCtlrProps.setProperty("CTLR_ROLE", ctlrRole);
						scsiCtlrProps.setProperty("HW_TYPE", ctlrIOCard);
						scsiCtlrProps.put("MAX_IDS", new Integer(ctlrMaxIds));
						scsiCtlrProps.put("MAX_LUNS", new Integer(ctlrMaxLuns));
						scsiCtlrProps.put("CTLR_BW", new Integer(ctlrBW));
						scsiCtlrProps.setProperty("CTLR_FV", ctlrFV);
						scsiCtlrProps.setProperty("PARENT_DRIVE", ctlrDriveSNo);
						scsiCtlrProps.setProperty("PARENT_PARTITION", ctlrLibrarySNo);
						
						// Keyed by walk position plus one; modelScsiCtlr gets its own index
						// argument and does not read this key.
						scsiCtlrTable.put(new Integer(scsiCtlrSNMPTableIdx+1), scsiCtlrProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						// The log tag calls this getScsiControllerTable, which differs from the
						// method name.
						out.warning("[ Adic500Util -getScsiControllerTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getScsiControllerTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return scsiCtlrTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getScsiControllerTable ] Exception occurred while trying to fetch the SCSI Controller table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the FC port table and returns one Properties per port, keyed by walk position plus
	 * one. It returns null on no response or on any exception.
	 */
	public Hashtable getFcPortTable(Properties moProps) {
		
		Hashtable fcPortTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			// Set here before the OID list. getDriveTable sets the same flag after its list, and
			// no other method in the class sets it.
			target.setAttemptComplete(true);
			
			target.setObjectIDList(FC_PORT_ATTRIBUTES);
			
			SnmpVarBind[][] fcPortSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_PORT_ATTRIBUTES, 0);
						
			if(fcPortSNMPTable != null){
				
				fcPortTable = new Hashtable();
								
				for(int fcPortSNMPTableIdx=0; fcPortSNMPTableIdx < fcPortSNMPTable.length; fcPortSNMPTableIdx++){
					
					SnmpVar[] fcPortVarArr = SnmpUtil.getVariablesFromVarBinds(fcPortSNMPTable[fcPortSNMPTableIdx]); 
					
					if(fcPortVarArr != null){
						
						Properties fcPortProps = new Properties();
											
						String[] fcPortResultArr = SnmpUtil.processResponse(fcPortVarArr);
										
						// FC port type codes 1 to 5 have names; any other number gives Undefined.
						String portType = Adic500Util.getFCPortType(Integer.parseInt(fcPortResultArr[0]));
						
						// The default stays if the WWNN cannot be formatted; the port row is still
						// kept.
						String portWWNN = "Not Available";
						try {
							portWWNN = Adic500Util.formatWWN(fcPortResultArr[1]);
						} catch(Exception e){
							out.warning("[ Adic500Util - getFcPortTable ] Exception while formatting the WWN = "+fcPortResultArr[1]+
									". Message = "+e.getMessage());
							e.printStackTrace();
						}
						
						// Formatted separately, so a bad WWPN does not affect the WWNN and does
						// not drop the port.
						String portWWPN = "Not Available";
						try {
							portWWPN = Adic500Util.formatWWN(fcPortResultArr[2]);
						} catch(Exception e){
							out.warning("[ Adic500Util - getFcPortTable ] Exception while formatting the WWPN = "+fcPortResultArr[2]+
									". Message = "+e.getMessage());
							e.printStackTrace();
						}
						
						// Loop ID, port ID and frame size must parse as integers, or the whole
						// table is lost.
						int loopID = Integer.parseInt(fcPortResultArr[3]);
						// Uses parseInt, so a non-numeric mode fails the table, unlike the
						// trim-and-compare used in getBladeFCCtlrTable.
						String loopIDMode = ( Integer.parseInt(fcPortResultArr[4]) == 1 ) ? "Soft" : "Hard";
						int portID = Integer.parseInt(fcPortResultArr[5]);
						// FC speed codes 1 to 4 give Auto, 1Gbps, 2Gbps and 4Gbps; anything else
						// gives Undefined.
						String portSpeed = Adic500Util.getFCPortSpeed(Integer.parseInt(fcPortResultArr[6]));
						String portRASStatus = Adic500Util.getRASStatus(Integer.parseInt(fcPortResultArr[7]));
						String portFV = fcPortResultArr[8];
						int portFrameSize = Integer.parseInt(fcPortResultArr[9]);
						String assDriveSNo = fcPortResultArr[10];
						String assPartitionSNo = fcPortResultArr[11];
					
						fcPortProps.setProperty("PORT_TYPE", portType);
						fcPortProps.setProperty("PORT_WWNN", portWWNN);
						fcPortProps.setProperty("PORT_WWPN", portWWPN);
						// LOOP_ID, PORT_ID and FRAME_SIZE are stored as Integer because
						// modelFcPort casts LOOP_ID and FRAME_SIZE to Integer and calls toString
						// on PORT_ID.
						fcPortProps.put("LOOP_ID", new Integer(loopID));
						fcPortProps.setProperty("LOOP_MODE", loopIDMode);
						fcPortProps.put("PORT_ID", new Integer(portID));
						fcPortProps.setProperty("PORT_SPEED", portSpeed);
						fcPortProps.setProperty("RAS_STATUS", portRASStatus);
						fcPortProps.setProperty("PORT_FV", portFV);
						fcPortProps.put("FRAME_SIZE", new Integer(portFrameSize));
						fcPortProps.setProperty("PARENT_DRIVE", assDriveSNo);
						fcPortProps.setProperty("PARENT_PARTITION", assPartitionSNo);
						
						// Keyed by walk position plus one; modelFcPort takes its port index as a
						// separate argument.
						fcPortTable.put(new Integer(fcPortSNMPTableIdx+1), fcPortProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						out.warning("[ Adic500Util -getFcPortTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getFcPortTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return fcPortTable;
			
		} catch(Exception e){
			out.warning("[ Adic500Util -getFcPortTable ] Exception occured while trying to fetch FC Port Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Walks the drive table and returns one Properties per drive, keyed by walk position plus one.
	 * It returns null on no response or on any exception, including one from a single row.
	 */
	public Hashtable getDriveTable(Properties moProps) {
		
		Hashtable driveTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
			
			target.setObjectIDList(DRIVE_ATTRIBUTES);
			
			// The same flag is set in getFcPortTable, there before the OID list.
			target.setAttemptComplete(true);
			
			SnmpVarBind[][] driveSNMPTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), DRIVE_ATTRIBUTES, 0);
						
			if(driveSNMPTable != null){
				
				driveTable = new Hashtable();
								
				for(int driveSNMPTableIdx=0; driveSNMPTableIdx < driveSNMPTable.length; driveSNMPTableIdx++){
					
					SnmpVar[] driveVarArr = SnmpUtil.getVariablesFromVarBinds(driveSNMPTable[driveSNMPTableIdx]); 
					
					if(driveVarArr != null){
						
						Properties driveProps = new Properties();
											
						String[] driveResultArr = SnmpUtil.processResponse(driveVarArr);
										
						// Position 3, the drive type text, is what modelDrive trims and compares
						// to pick the supported cartridge list.
						String driveSNo = driveResultArr[0];
						String driveModel = driveResultArr[1];
						String driveVendor = driveResultArr[2];
						String driveType = driveResultArr[3];
						String driveLocation = driveResultArr[4];
						
						// For example, "1,4" becomes "Module - 1 Bay - 4". Without a comma the
						// substring throws, and the catch keeps the raw text, so the drive is
						// still listed.
						try {
							driveLocation = "Module - " + driveLocation.substring(0, driveLocation.indexOf(",")) +
							 " Bay - " + driveLocation.substring(driveLocation.indexOf(",")+1);
						} catch(Exception e){
							out.warning("[Adic500Util] Exception while parsing the drive location");
							e.printStackTrace();
						}
						
						String driveFV = driveResultArr[5];
						String partitionName = driveResultArr[6];
						String partitionSNo = driveResultArr[7];
						// Device state codes 1 to 5 give Online, Online Pending, Offline, Offline
						// Pending and Shutdown Pending.
						String driveState = Adic500Util.getDeviceState(Integer.parseInt(driveResultArr[8]));
						String driveRASStatus = Adic500Util.getRASStatus(Integer.parseInt(driveResultArr[9]));
						// Clean codes 1, 2 and 3 give Required, Not required and Immediate;
						// anything else gives Undefined.
						String driveClean = Adic500Util.getCleanState(Integer.parseInt(driveResultArr[10]));
						// modelDrive compares this exact text with "FC" and "SCSI" to decide which
						// info row to add.
						String interfaceType = Adic500Util.getDriveInterfaceType(Integer.parseInt(driveResultArr[11]));
						int scsiLun = Integer.parseInt(driveResultArr[12]);
						int scsiId = Integer.parseInt(driveResultArr[13]);
						// The load value is stored as DRIVE_LOAD; both addLibraryTapeDriveRow and
						// updateDriveRow write it to the TOTAL_CATRIDGES column.
						int driveLoad = Integer.parseInt(driveResultArr[14]);
						String physicalSNo = driveResultArr[15];
					
						driveProps.setProperty("DRIVE_SNO", driveSNo);
						driveProps.setProperty("DRIVE_MODEL", driveModel);
						driveProps.setProperty("DRIVE_VENDOR", driveVendor);
						driveProps.setProperty("DRIVE_LOCATION", driveLocation);
						driveProps.setProperty("DRIVE_TYPE", driveType);
						driveProps.setProperty("DRIVE_FV", driveFV);
						driveProps.setProperty("PARTITION_NAME", partitionName);
						driveProps.setProperty("PARTITION_SNO", partitionSNo);
						driveProps.setProperty("DRIVE_STATE", driveState);
						driveProps.setProperty("DRIVE_RAS_STATUS", driveRASStatus);
						driveProps.setProperty("DRIVE_CLEAN", driveClean);
						driveProps.setProperty("INTERFACE_TYPE", interfaceType);
						driveProps.put("SCSI_LUN", new Integer(scsiLun));
						driveProps.put("SCSI_ID", new Integer(scsiId));
						driveProps.put("DRIVE_LOAD", new Integer(driveLoad));
						driveProps.setProperty("PHYSICAL_SNO", physicalSNo);
						
						// Keyed by walk position plus one, which is not necessarily the index
						// modelDrive uses in the drive's name.
						driveTable.put(new Integer(driveSNMPTableIdx+1), driveProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						out.warning("[ Adic500Util -getDriveTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}				
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getDriveTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return driveTable;
			
		} catch(Exception e){
			out.warning("[ Adic500Util-getDriveTable ] Exception while trying to fecth drive table ");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
	}
	
	
	/**
	 * Walks the partition table and returns one Properties per partition, keyed by walk position
	 * plus one. It returns null on no response or on any exception.
	 */
	public Hashtable getPartitionTable(Properties moProps) {
		
		Hashtable partitionTable = null;
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
				
			// Fourteen columns; the inline comments in LIBRARY_PARTITION_ATTRIBUTES give each
			// position's meaning.
			target.setObjectIDList(LIBRARY_PARTITION_ATTRIBUTES);
			
			SnmpVarBind[][] libPartitionTable = 
				SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), LIBRARY_PARTITION_ATTRIBUTES, 0);
						
			if(libPartitionTable != null){
				
				partitionTable = new Hashtable();
				
				for(int partitionTableIdx=0; partitionTableIdx < libPartitionTable.length; partitionTableIdx++){
					
					SnmpVar[] partitionVarArr = SnmpUtil.getVariablesFromVarBinds(libPartitionTable[partitionTableIdx]); 
					
					if(partitionVarArr != null){
												
						Properties partitionProps = new Properties();
											
						String[] partitionResultArr = SnmpUtil.processResponse(partitionVarArr);
										
						String partitionName = partitionResultArr[0];
						String partitionSNo = partitionResultArr[1];
						String partitionModel = partitionResultArr[2];
						// Positions 3 and 7 to 13 must parse as integers. A single bad value fails
						// the whole call.
						int assignedLun = Integer.parseInt(partitionResultArr[3]);
						String mediaDomain = partitionResultArr[4];
						String mediaType = partitionResultArr[5];
						// Partition state uses the same state lookup as drives.
						String partitionState = Adic500Util.getDeviceState(Integer.parseInt(partitionResultArr[6]));
						int storageSlots = Integer.parseInt(partitionResultArr[7]);
						int ieSlots = Integer.parseInt(partitionResultArr[8]);
						int numDrives = Integer.parseInt(partitionResultArr[9]);
						int storageElementAddr = Integer.parseInt(partitionResultArr[10]);
						int ieElementAddr = Integer.parseInt(partitionResultArr[11]);
						int tapeDriveElementAddr = Integer.parseInt(partitionResultArr[12]);
						int changerDeviceAddr = Integer.parseInt(partitionResultArr[13]);
						
						// Every value goes in with put, including the Strings. addPartitionRow and
						// updatePartitionRow read the String ones with getProperty, which works
						// because they are Strings, and the Integer ones with get.
						partitionProps.put("PARTITION_NAME", partitionName);
						partitionProps.put("PARTITION_SNO", partitionSNo);
						partitionProps.put("PARTITION_MODEL", partitionModel);
						partitionProps.put("ASSIGNED_LUN", new Integer(assignedLun));
						partitionProps.put("MEDIA_DOMAIN", mediaDomain);
						partitionProps.put("MEDIA_TYPE", mediaType);
						partitionProps.put("PARTITION_STATE", partitionState);
						partitionProps.put("STORAGE_SLOTS", new Integer(storageSlots));
						partitionProps.put("IE_SLOTS", new Integer(ieSlots));
						partitionProps.put("NUM_OF_DRIVES", new Integer(numDrives));
						partitionProps.put("FIRST_SS_ADDR", new Integer(storageElementAddr));
						partitionProps.put("FIRST_IES_ADDR", new Integer(ieElementAddr));
						partitionProps.put("FIRST_DRIVE_ADDR", new Integer(tapeDriveElementAddr));
						partitionProps.put("FIRST_MOVER_ADDR", new Integer(changerDeviceAddr));
						
						// The position here is not the ID that addPartitionRow stores; that comes
						// from its own index argument.
						partitionTable.put(new Integer(partitionTableIdx+1), partitionProps);
						
					} else {
						
						int agentErrorCode = target.getErrorCode();
						int agentExceptionCode = target.getExceptionCode();
						
						out.warning("[ Adic500Util -getPartitionTable ] Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
					
					}		
					
				}
								
			} else {
				
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util-getPartitionTable ] Either no response or null response."+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
				
			}
			
			target.releaseResources();
			
			return partitionTable;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util -getPartitionTable ] Exception occured while trying to fetch the partition table");
			target.releaseResources();
			e.printStackTrace();
		
			return null;
		
		}
		
	}
	
	/**
	 * Fetches the eight library status scalars in one get, not a walk. It returns a filled
	 * Properties on success, an empty one when the agent gives no answer, and null on any
	 * exception.
	 */
	public static Properties getLibraryRASTable(Properties moProps){
		
		// Created before the try, so the no-response path returns it empty rather than null.
		// updateRASRow given that empty object throws on setProperty with a null value and returns
		// false.
		Properties rasProps = new Properties();
		
		SnmpTarget target = new SnmpTarget();
		
		try {
			
			target.setTargetHost((String)moProps.get("ipAddress"));
			target.setTargetPort(Integer.parseInt((String)moProps.get("snmpport")));
			target.setCommunity((String)moProps.get("community"));
			target.setTimeout(Integer.parseInt((String)moProps.get("timeout")));
				
			target.setObjectIDList(LIBRARY_RAS_ATTRIBUTES);
			
			// A null array means no response. The array should hold eight values matching
			// LIBRARY_RAS_ATTRIBUTES.
			SnmpVar[] libRASVarArr = target.snmpGetVariables();
			
			if(libRASVarArr != null){
			
				String[] resultArr = SnmpUtil.processResponse(libRASVarArr);
			
				// Seven statuses go through getRASStatus; for example, 1 gives Good and 2 gives
				// Failed.
				rasProps.setProperty("POWER_STATE", getRASStatus(Integer.parseInt(resultArr[0])));
				rasProps.setProperty("COOLING_STATE", getRASStatus(Integer.parseInt(resultArr[1])));
				rasProps.setProperty("CONTROL_STATE", getRASStatus(Integer.parseInt(resultArr[2])));
				rasProps.setProperty("CONNECTIVITY_STATE", getRASStatus(Integer.parseInt(resultArr[3])));
				rasProps.setProperty("ROBOTICS_STATE", getRASStatus(Integer.parseInt(resultArr[4])));
				rasProps.setProperty("MEDIA_STATE", getRASStatus(Integer.parseInt(resultArr[5])));
				rasProps.setProperty("DRIVE_STATE", getRASStatus(Integer.parseInt(resultArr[6])));
				// Only 1 gives Yes; any other number gives No. A non-numeric value throws and the
				// method returns null.
				rasProps.setProperty("ACTION_NEEDED", (Integer.parseInt(resultArr[7]) == 1) ? "Yes" : "No");
			
			} else {
								
				int agentErrorCode = target.getErrorCode();
				int agentExceptionCode = target.getExceptionCode();
				
				out.warning("[ Adic500Util - getLibraryRASTable ] Either no response or null response "+
						"Error Code "+agentErrorCode+" Error String "+agentExceptionCode);
			
			}
		
			target.releaseResources();
			
			return rasProps;
			
		} catch(Exception e){
		
			out.warning("[ Adic500Util - getLibraryRASTable ] Exception occured while trying to fetch the Library RAS Table");
			target.releaseResources();
			e.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Maps a port type code to a name. Code 5 is the agent's own Unknown, while numbers outside 1
	 * to 5 give Undefined, so the two cases stay distinct.
	 */
	public static String getFCPortType(int index){
		
		switch(index){
			case 1:
				return "nPort";
			case 2:
				return "nlPort";
			case 3:
				return "fport";
			case 4:
				return "flPort";
			case 5:
				return "Unknown";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Speed names for SCSI controllers. 7 is the reported Unknown, and anything outside 0 to 7
	 * gives Undefined.
	 */
	public static String getScsiCtlrSpeed(int index){
		
		switch(index){
			case 0:
				return "Async";
			case 1:
				return "Fast";
			case 2:
				return "Ultra";
			case 3:
				return "Ultra80";
			case 4:
				return "Ultra160";
			case 5:
				return "Ultra320";
			case 6:
				return "Ultra640";
			case 7:
				return "Unknown";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Names for the I/O card codes 0 to 9; 5 is the reported Unknown, and any other number gives
	 * Undefined.
	 */
	public static String getScsiCtlrIOCard(int index){
		
		switch(index){
			case 0:
				return "None";
			case 1:
				return "Differential No Termintation";
			case 2:
				return "Differential Terminated";
			case 3:
				return "SingleEnded No Termination";
			case 4:
				return "SingleEnded Terminated";
			case 5:
				return "Unknown";
			case 6:
				return "Low Voltage Single Ended";
			case 7:
				return "Low Voltage Differential";
			case 8:
				return "Low Voltage MultiFunction";
			case 9:
				return "High Voltage Differential";
			default:
				return "Undefined";
		}
		
	}
	

	/**
	 * SAS speeds have only three named codes, starting at 1; 0 or 4 give Undefined.
	 */
	public static String getSASPortSpeed(int index){
	
		switch(index){
			case 1:
				return "Auto";
			case 2:
				return "3Gbps";
			case 3:
				return "6Gbps";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * FC speeds 1 to 4. The text already contains its unit, except for Auto.
	 */
	public static String getFCPortSpeed(int index){
		
		switch(index){
			case 1:
				return "Auto";
			case 2:
				return "1Gbps";
			case 3:
				return "2Gbps";
			case 4:
				return "4Gbps";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Shared by the drive, blade controller and blade device tables. modelDrive compares against
	 * "FC" and "SCSI" exactly, so those two names cannot change without changing that method.
	 */
	public static String getDriveInterfaceType(int index){
	
		switch(index){
			case 1:
				return "SCSI";
			case 2:
				return "FC";
			case 3:
				return "SAS";
			case 4:
				return "iSCSI";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Door codes 1 to 3, where 3 is Unknown; other numbers give Undefined.
	 */
	public static String getMainDoorStatus(int index){
		
		switch(index){
			case 1:
				return "Open";
			case 2:
				return "Closed";
			case 3:
				return "Unknown";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Unlike getMainDoorStatus, code 3 here is a closed state, and there is no Unknown name.
	 */
	public static String getIEDoorStatus(int index){
		
		switch(index){
			case 1:
				return "Opened";
			case 2:
				return "Closed and Locked";
			case 3:
				return "Closed and Unlocked";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Used for DRIVE_CLEAN in getDriveTable.
	 */
	public static String getCleanState(int index){
		
		switch(index){
			case 1:
				return "Required";
			case 2:
				return "Not required";
			case 3:
				return "Immediate";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * The RAS lookup shared by the library status, drives, FC ports, SCSI controllers and SAS
	 * ports. 6 is Unknown, 7 is Invalid, and anything else gives Undefined.
	 */
	public static String getRASStatus(int index){
		
		switch(index){
			case 1:
				return "Good";
			case 2:
				return "Failed";
			case 3:
				return "Degraded";
			case 4:
				return "Warning";
			case 5:
				return "Informational";
			case 6:
				return "Unknown";
			case 7:
				return "Invalid";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Blade states start at 0, Unknown, and run to 7, Powered Down.
	 */
	public static String getBladeState(int index){
		
		switch(index){
			case 0:
				return "Unknown";
			case 1:
				return "Not Ready";
			case 2:
				return "Booting";
			case 3:
				return "Auto Leveling";
			case 4:
				return "Auto Level Complete";
			case 5:
				return "Auto Level Failed";
			case 6:
				return "Ready";
			case 7:
				return "Powered Down";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Shared by drive state and partition state.
	 */
	public static String getDeviceState(int index){
	
		switch(index){
			case 1:
				return "Online";
			case 2:
				return "Online Pending";
			case 3:
				return "Offline";
			case 4:
				return "Offline Pending";
			case 5:
				return "Shutdown Pending";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Failure type for the HPF settings rows; 0 means no failure.
	 */
	public static String getPortFailureType(int index){
		
		switch(index){
			case 0:
				return "None";
			case 1:
				return "Link Down";
			case 2:
				return "Link Error";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * FC controller status codes 0 to 8, in the order the switch lists them.
	 */
	public static String getFCCtlrStatus(int index){
	
		switch(index){
			case 0:
				return "ConfigWait";
			case 1:
				return "LoopInit";
			case 2:
				return "Login";
			case 3:
				return "Ready";
			case 4:
				return "LostSync";
			case 5:
				return "Error";
			case 6:
				return "Reinit";
			case 7:
				return "NonPart";
			case 8:
				return "Failed";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Connection option codes 0 to 3 for FC controllers.
	 */
	public static String getFCCtlrConnOptions(int index){
		
		switch(index){
			case 0:
				return "Loop only";
			case 1:
				return "Point to point only";
			case 2:
				return "Loop Preferred";
			case 3:
				return "Point to point preferred";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Used for both recovery mode columns of the blade table.
	 */
	public static String getRecoveryMode(int index){
		
		switch(index){
			case 0:
				return "Return to Active";
			case 1:
				return "Return to StandBy";
			case 2:
				return "Requires Intervention";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Only 1 to 3 and 17 to 19 are named; the gap between them gives Undefined.
	 */
	public static String getFCCtlrPortMode(int index){
	
		switch(index){
			case 1:
				return "Private target only";
			case 2:
				return "Private Initiator only";
			case 3:
				return "Private Target and Initiator only";
			case 17:
				return "Public Target only";
			case 18:
				return "Public Initiator only";
			case 19:
				return "Public Target and Initiator";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Device type names for codes 0 to 15 plus 31; codes 16 to 30 give Undefined.
	 */
	public static String getBladeDeviceType(int index){
		
		switch(index){
			case 0:
				return "Direct Access";
			case 1:
				return "Sequential Access";
			case 2:
				return "Printer";
			case 3:
				return "Processor";
			case 4:
				return "WORM";
			case 5:
				return "CD";
			case 6:
				return "Scanner";
			case 7:
				return "Optical Memory";
			case 8:
				return "Medium Changer";
			case 9:
				return "Communications";
			case 10:
				return "ascIt81";
			case 11:
				return "ascIt82";
			case 12:
				return "Storage Array Controller";
			case 13:
				return "Enclosure";
			case 14:
				return "Simplified Direct Access";
			case 15:
				return "Optical Card Reader";
			case 31:
				return "Unknown";
			default:
				return "Undefined";
		}
		
	}
	
	/**
	 * Builds one Adic500TapeLibrary row and hands it to dataObject.addRow. Exceptions are logged
	 * and swallowed, so the caller gets no signal that the row is missing.
	 */
	public static void addTapeLibraryRow(
			DataObject dataObject, 
			Object deviceId, 
			String libraryState, 
			String drivesState,
			String mainDoorState,
			String ieDoorState,
			String robotState,
			int numStorageSlots,
			int numIESlots,
			int numPartitions,
			String serialNo ) {
		
		try {
			
			Row adicTapeLibraryRow = new Row("Adic500TapeLibrary");
			adicTapeLibraryRow.set("DEVICE_ID", deviceId);
			adicTapeLibraryRow.set("DEVICE_STATE", libraryState);
			adicTapeLibraryRow.set("DRIVES_STATUS", drivesState);
			adicTapeLibraryRow.set("MAIN_DOOR_STATUS", mainDoorState);
			adicTapeLibraryRow.set("IE_DOOR_STATUS", ieDoorState);
			adicTapeLibraryRow.set("ROBOT_STATE", robotState);
			// The int counts are boxed to Integer before being set on the row.
			adicTapeLibraryRow.set("NUM_SSLOTS",new Integer(numStorageSlots));
			adicTapeLibraryRow.set("NUM_IESLOTS", new Integer(numIESlots));
			adicTapeLibraryRow.set("NUM_PARTITIONS", new Integer(numPartitions));
			adicTapeLibraryRow.set("SERIAL_NO", serialNo);
			dataObject.addRow(adicTapeLibraryRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addTapeLibraryRow ] Exception while trying to add tape library row ");
			e.printStackTrace();
			
		}
		
		
	}
	
	/**
	 * Returns the MO names of drives recorded against libraryId. The list is empty both when there
	 * are none and when the query fails, so callers cannot tell the two apart.
	 */
	public static ArrayList getOldDriveList(Long libraryId){
		
		ArrayList driveList = new ArrayList();
		
		DataSet ds = null;
		
		try {
			
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
			
			selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
			
			// Pairs SanManagedObject DEVICE_ID with LibraryTapeDrive DRIVE_ID, so the drive's MO
			// name can be selected.
			selectQuery.addJoin(new Join("SanManagedObject","LibraryTapeDrive",new String[] {"DEVICE_ID"}, new String[] {"DRIVE_ID"},2));
			
			// Restricts the join to rows whose LIBRARY_ID is compared with libraryId.
			Criteria criteria = ( new Criteria( new Column("LibraryTapeDrive", "LIBRARY_ID"), libraryId, 0 ) );
			
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			
			while(ds.next()){
				
				// Each NAME is cast to String. A failure midway leaves the names read so far in
				// the returned list.
				driveList.add((String)ds.getValue("NAME"));				
				
			}
				
		} catch(Exception e){
			
			out.warning("[ Adic500Util-getOldDriveList ]Exception while trying to get the drive list for the libraryId :: "+libraryId);
			e.printStackTrace();
			
		} finally {
			
			try {
		
				// Runs whether or not the query succeeded, and a failure while closing is only
				// printed.
				if(ds != null){
					ds.close();
					ds = null;
				}
			
			} catch(Exception e){
		
				e.printStackTrace();
			
			}
			
		}
			
		return driveList;
		
	}
	
	/**
	 * Returns the stored partition IDs for a library. The list is empty on no rows or on failure,
	 * and partial if a row fails midway.
	 */
	public static ArrayList getOldPartitionIdList(Long libraryId){
		
		String table = "Adic500Partitions";
		
		ArrayList partitionList = new ArrayList();
		
		DataSet ds = null;
		
		try {
			
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
			
			selectQuery.addSelectColumn(new Column(table, "ID"));
			
			// Partitions are stored against the library's DEVICE_ID, the same column that
			// addPartitionRow sets.
			Criteria criteria = ( new Criteria( new Column(table, "DEVICE_ID"), libraryId, 0 ) );
			
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			
			while(ds.next()){
				
				// The ID must come back as an Integer. Any other type throws ClassCastException,
				// which is caught and leaves the IDs read so far.
				partitionList.add((Integer)ds.getValue("ID"));				
				
			}
				
		} catch(Exception e){
			
			out.warning("[ Adic500Util-getOldPartitionIdList ]Exception while trying to get the Partition count for the libraryId :: "+libraryId);
			e.printStackTrace();
			
		} finally {
			
			try {
		
				if(ds != null){
					ds.close();
					ds = null;
				}
			
			} catch(Exception e){
		
				e.printStackTrace();
			
			}
			
		}
		
		return partitionList;
		
	}
	
	/**
	 * Looks up the blade's device id from the pair that addLibraryBladeRow stores: LIBRARY_ID and
	 * BLADE_INDEX. It returns null if nothing matches or the query fails.
	 */
	public static Long getBladeDeviceId(Long libraryId, Integer bladeIndex){
		
		String table = "Adic500BladeInterface";
		
		Long bladeId = null;
		
		DataSet ds = null;
		
		try {
			
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
			
			selectQuery.addSelectColumn(new Column(table, "DEVICE_ID"));
			
			Criteria criteria = ( new Criteria( new Column(table, "LIBRARY_ID"), libraryId, 0 ) );
			
			// Both conditions must hold, so a blade index is only looked up within its own
			// library.
			criteria = criteria.and(new Criteria( new Column(table, "BLADE_INDEX"), bladeIndex, 0 ));
			
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			
			while(ds.next()){
				
				// getValue(1) reads the first selected column, DEVICE_ID. If several rows match,
				// the last one read wins.
				bladeId = (Long)ds.getValue(1);				
				
			}
				
		} catch(Exception e){
			
			out.warning("[ Adic500Util-getBladeDeviceId ]Exception while trying to get the blade device Id for the libraryId :: "+libraryId+" Blade Index "+bladeIndex);
			e.printStackTrace();
			
		} finally {
			
			try {
		
				if(ds != null){
					ds.close();
					ds = null;
				}
			
			} catch(Exception e){
		
				e.printStackTrace();
			
			}
			
		}
		
		return bladeId;
		
	}
	
	/**
	 * Finds the MO name and display name of the library with this serial number. It returns null
	 * when nothing matches or the query fails before any row.
	 */
	public static Properties getLibraryDetails(String serialNo){
		
		Properties libraryProps = null;
		
		DataSet ds = null;
	
		try {
			
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
			
			selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		
			selectQuery.addJoin(new Join("ManagedObject","SanManagedObject",new String[] {"NAME"},new String[] {"NAME"}, 2));
			// The joins chain ManagedObject to SanManagedObject by NAME, then to
			// Adic500TapeLibrary by DEVICE_ID, so only MOs that have a library row can match.
			selectQuery.addJoin(new Join("SanManagedObject","Adic500TapeLibrary",new String[] {"DEVICE_ID"},new String[] {"DEVICE_ID"}, 2));

			Criteria criteria = ( new Criteria( new Column("Adic500TapeLibrary", "SERIAL_NO"), serialNo, 0 ) );
									
			selectQuery.setCriteria(criteria);
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			
			while(ds.next()){
				
				// A new Properties for each row, so when several libraries share the serial
				// number, the last one read is returned.
				libraryProps = new Properties();
				
				// A null column makes toString throw. The catch then returns whatever libraryProps
				// holds at that point.
				libraryProps.setProperty("MO_NAME", ds.getValue(1).toString());
				libraryProps.setProperty("DISPLAY_NAME", ds.getValue(2).toString());
				
			}
			
		} catch(Exception e){
		
			out.warning("[ Adic500Util-getLibraryDetails ] Exception while getting MOName for the given library serial number :: "+serialNo);
			e.printStackTrace();
		
		} finally {
		
			try {
		
				if(ds != null){
					ds.close();
					ds = null;
				}
			
			} catch(Exception e){
		
				e.printStackTrace();
			
			}
			
		}
		
		return libraryProps;
		
	}
			
	/**
	 * Finds a stored drive by serial number and returns its MO name, SCSI ID, device id and
	 * display name. It returns null when nothing matches.
	 */
	public static Properties getDriveDetails(String serialNo){
		
		Properties driveProps = null;
		
		DataSet ds = null;
	
		try {
		
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		
			selectQuery.addSelectColumn(new Column("ManagedObject", "NAME"));
			// Column positions 1 to 4 read below follow the order of these addSelectColumn calls.
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive", "SCSI_ID"));
			selectQuery.addSelectColumn(new Column("Adic500LibraryTapeDrive", "DEVICE_ID"));
			selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		
			selectQuery.addJoin(new Join("ManagedObject","SanManagedObject",new String[] {"NAME"},new String[] {"NAME"}, 2));
			selectQuery.addJoin(new Join("SanManagedObject","Adic500LibraryTapeDrive",new String[] {"DEVICE_ID"},new String[] {"DEVICE_ID"}, 2));

			Criteria criteria = ( new Criteria( new Column("Adic500LibraryTapeDrive", "SERIAL_NO"), serialNo, 0 ) );
								
			selectQuery.setCriteria(criteria);
		
			RelationalAPI relApi = RelationalAPI.getInstance();
		
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
		
			while(ds.next()){
			
				driveProps = new Properties();
			
				driveProps.setProperty("MO_NAME", ds.getValue(1).toString());
				driveProps.setProperty("SCSI_ID", ds.getValue(2).toString());
				// The drive table's DEVICE_ID is returned under DRIVE_ID; the model*Port methods
				// parse it into a Long.
				driveProps.setProperty("DRIVE_ID", ds.getValue(3).toString());
				driveProps.setProperty("DISPLAY_NAME", ds.getValue(4).toString());
			}
		
		} catch(Exception e){
	
			out.warning("[ Adic500Util-getDriveDetails ] Exception while getting MOName for the given tape drive serial number :: "+serialNo);
			e.printStackTrace();
	
		} finally {
	
			try {
	
				if(ds != null){
					ds.close();
					ds = null;
				}
		
			} catch(Exception e){
	
				e.printStackTrace();
		
			}
		
		}
	
		return driveProps;
		
	}
	
	/**
	 * Adds one Adic500Partitions row. index becomes the ID column, which updatePartitionRow and
	 * deletePartition later use with DEVICE_ID to find the row.
	 */
	public static void addPartitionRow(DataObject dataObject, Object deviceId, int index, Properties partitionProps) {
		
		try {
			
			Row partitionRow = new Row("Adic500Partitions");
			partitionRow.set("DEVICE_ID", deviceId);
			partitionRow.set("ID", new Integer(index));
			partitionRow.set("NAME", partitionProps.getProperty("PARTITION_NAME"));
			partitionRow.set("SERIAL_NO", partitionProps.getProperty("PARTITION_SNO"));
			partitionRow.set("MODEL", partitionProps.getProperty("PARTITION_MODEL"));
			// The integer values are read with get, because they were stored as Integer and
			// getProperty would return null for them.
			partitionRow.set("ASSIGNED_LUN", partitionProps.get("ASSIGNED_LUN"));
			partitionRow.set("MEDIA_DOMAIN", partitionProps.getProperty("MEDIA_DOMAIN"));
			partitionRow.set("MEDIA_TYPE", partitionProps.getProperty("MEDIA_TYPE"));
			partitionRow.set("STATE", partitionProps.getProperty("PARTITION_STATE"));
			partitionRow.set("NUM_SSLOTS", partitionProps.get("STORAGE_SLOTS"));
			partitionRow.set("NUM_IESLOTS", partitionProps.get("IE_SLOTS"));
			partitionRow.set("NUM_DRIVES", partitionProps.get("NUM_OF_DRIVES"));
			partitionRow.set("FIRST_SS", partitionProps.get("FIRST_SS_ADDR"));
			partitionRow.set("FIRST_IES", partitionProps.get("FIRST_IES_ADDR"));
			partitionRow.set("FIRST_DRIVE", partitionProps.get("FIRST_DRIVE_ADDR"));
			partitionRow.set("FIRST_MOVER", partitionProps.get("FIRST_MOVER_ADDR"));
			dataObject.addRow(partitionRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-getPartitionRow ] Exception while trying to add a partition row");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Updates the blade row that matches both DEVICE_ID and LIBRARY_ID. It returns false when the
	 * update throws.
	 */
	public static boolean updateBladeRow(Long bladeId, Long libraryId, Integer bladeIndex, Properties bladeProps){
		
		try {
			
			// Both columns form the key, so a blade id is only updated under the library it
			// belongs to.
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", bladeId);
			keyColumns.put("LIBRARY_ID", libraryId);
			
			Properties props = new Properties();
			// setProperty throws NullPointerException when the value is null, so a missing
			// BLADE_IP makes the method return false.
			props.setProperty("BLADE_IP", bladeProps.getProperty("BLADE_IP"));
			props.put("BLADE_INDEX",bladeIndex);
			String bladeWWNN = "Not Available";
			try {
				// Reformats the already formatted WWNN; for a value in pairs the text is
				// unchanged, and a failure leaves Not Available.
				bladeWWNN = Adic500Util.formatWWN(bladeProps.getProperty("BLADE_WWNN"));
			} catch(Exception e){
				out.warning("[ Adic500Util - updateBladeRow ] Exception while formatting the wwn = "+bladeProps.getProperty("BLADE_WWNN")+
						". Message = "+e.getMessage());
				e.printStackTrace();
			}
			props.setProperty("BLADE_WWNN", bladeWWNN);
			// These casts need Integer values; a String stored under any of these keys throws
			// ClassCastException and returns false.
			props.put("HC_VALUE", (Integer)bladeProps.get("HC_VALUE"));
			props.put("HC_LEVEL", (Integer)bladeProps.get("HC_LEVEL"));
			props.put("HC_INTERVAL", (Integer)bladeProps.get("HC_INTERVAL"));
			// The Properties key is BLADE_FW but the column written is BLADE_FV.
			props.setProperty("BLADE_FV", bladeProps.getProperty("BLADE_FW"));
			props.setProperty("BLADE_SNO", bladeProps.getProperty("BLADE_SNO"));
			props.setProperty("EVPS_STATE", bladeProps.getProperty("EVPS_STATE"));		
			props.setProperty("EVPS_LICENSED", bladeProps.getProperty("EVPS_LICENSED"));
			props.put("MAX_HOSTS", (Integer)bladeProps.get("MAX_HOSTS"));
			props.setProperty("BLADE_STATE", bladeProps.getProperty("BLADE_STATE"));
			props.put("HPFLD_THRESHOLD", (Integer)bladeProps.get("HPFLD_THRESHOLD"));
			props.setProperty("HPFER_MODE", bladeProps.getProperty("HPFER_MODE"));
			props.setProperty("HPFLDR_MODE", bladeProps.getProperty("HPFLDR_MODE"));
			
			// Only the columns put in props are written; DEVICE_ID and LIBRARY_ID are used only to
			// find the row.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500BladeInterface", props);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-updateBladeRow ] Exception while trying to update blade row");
			e.printStackTrace();
			return false;
			
		}
		
		return true;
		
	}
	
	/**
	 * Writes two tables for one drive: LibraryTapeDrive matched by DRIVE_ID, then
	 * Adic500LibraryTapeDrive matched by DEVICE_ID with the same id. If the first update throws,
	 * the second is not attempted. It returns false when either update throws.
	 */
	public static boolean updateDriveRow(Long driveId, Long libraryId, Integer driveIndex, Properties driveProps){
		
		try {
			
			Hashtable keyColumns = new Hashtable();
			// The first table is keyed by DRIVE_ID; the second update below switches to DEVICE_ID
			// with the same id.
			keyColumns.put("DRIVE_ID", driveId);
			
			Properties props = new Properties();
			props.put("LIBRARY_ID", libraryId);
			props.put("DRIVE_INDEX", driveIndex);
			// A fixed placeholder, so any stored element id is overwritten on each update.
			props.put("DRIVE_ELEMENT_ID", "Not Available");
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "LibraryTapeDrive", props);
			
			// A fresh key table, so the DRIVE_ID key does not carry into the second update.
			keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", driveId);
			
			props = new Properties();
			props.setProperty("PARTITION_NAME", driveProps.getProperty("PARTITION_NAME"));
			props.setProperty("SERIAL_NO", driveProps.getProperty("DRIVE_SNO"));
			props.setProperty("STATE", driveProps.getProperty("DRIVE_STATE"));
			props.setProperty("DRIVE_CLEAN", driveProps.getProperty("DRIVE_CLEAN"));
			props.put("SCSI_LUN", (Integer)driveProps.get("SCSI_LUN") );
			props.put("SCSI_ID", (Integer)driveProps.get("SCSI_ID"));
			// DRIVE_LOAD from the drive walk is written to the TOTAL_CATRIDGES column.
			props.put("TOTAL_CATRIDGES", (Integer)driveProps.get("DRIVE_LOAD"));
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500LibraryTapeDrive", props);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-updateDriveRow ] Exception while trying to update a drive row");
			e.printStackTrace();
			return false;
			
		}
		
		return true;
		
	}
	
	/**
	 * Updates the partition that matches both the library DEVICE_ID and the partition ID. Like
	 * updateBladeRow and updateDriveRow, it returns false when the update throws.
	 */
	public static boolean updatePartitionRow(Long deviceId, Integer partitionId, Properties partitionProps){
		
		try {
			
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceId);
			// Keys by library and partition ID, matching what addPartitionRow stored.
			keyColumns.put("ID", partitionId);
			
			Properties props = new Properties();
			
			// A missing String value makes setProperty throw, and a missing Integer makes put
			// throw, since Properties rejects null values; either one gives false.
			props.setProperty("NAME", partitionProps.getProperty("PARTITION_NAME"));
			props.setProperty("SERIAL_NO", partitionProps.getProperty("PARTITION_SNO"));
			props.setProperty("MODEL", partitionProps.getProperty("PARTITION_MODEL"));
			props.put("ASSIGNED_LUN", partitionProps.get("ASSIGNED_LUN"));
			props.setProperty("MEDIA_DOMAIN", partitionProps.getProperty("MEDIA_DOMAIN"));
			props.setProperty("MEDIA_TYPE", partitionProps.getProperty("MEDIA_TYPE"));
			props.setProperty("STATE", partitionProps.getProperty("PARTITION_STATE"));
			props.put("NUM_SSLOTS", partitionProps.get("STORAGE_SLOTS"));
			props.put("NUM_IESLOTS", partitionProps.get("IE_SLOTS"));
			props.put("NUM_DRIVES", partitionProps.get("NUM_OF_DRIVES"));
			props.put("FIRST_SS", partitionProps.get("FIRST_SS_ADDR"));
			props.put("FIRST_IES", partitionProps.get("FIRST_IES_ADDR"));
			props.put("FIRST_DRIVE", partitionProps.get("FIRST_DRIVE_ADDR"));
			props.put("FIRST_MOVER", partitionProps.get("FIRST_MOVER_ADDR"));
			
			// Called only once props is filled, so a failure while copying values writes nothing.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500Partitions", props);
			
			return true;
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-updatePartitionRow ] Exception while trying to update a partition row");
			e.printStackTrace();
			
			return false;
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeInterface row. deviceId is the blade's own id and libraryDeviceId links
	 * it to its library; getBladeDeviceId later finds the row by LIBRARY_ID and BLADE_INDEX.
	 */
	public static void addLibraryBladeRow(DataObject dataObject, Object libraryDeviceId, Object deviceId, Properties bladeProps) {
		
		try {
			
			Row bladeRow = new Row("Adic500BladeInterface");
			bladeRow.set("DEVICE_ID", deviceId);
			bladeRow.set("LIBRARY_ID", libraryDeviceId);
			bladeRow.set("BLADE_IP", bladeProps.getProperty("BLADE_IP"));
			// BLADE_INDEX is read with get because getBladeTable stored it as an Integer.
			bladeRow.set("BLADE_INDEX", bladeProps.get("BLADE_INDEX"));	
			String bladeWWNN = "Not Available";
			try {
				// Formats the WWNN again; a failure leaves Not Available and the row is still
				// added.
				bladeWWNN = Adic500Util.formatWWN(bladeProps.getProperty("BLADE_WWNN"));
			} catch(Exception e){
				out.warning("[ Adic500Util - addLibraryBladeRow ] Exception while formatting the WWN = "+bladeProps.getProperty("BLADE_WWNN")+
						". Message = "+e.getMessage());
				e.printStackTrace();
			}
			bladeRow.set("BLADE_WWNN", bladeWWNN);
			bladeRow.set("HC_VALUE", (Integer)bladeProps.get("HC_VALUE"));
			bladeRow.set("HC_LEVEL", (Integer)bladeProps.get("HC_LEVEL"));
			bladeRow.set("HC_INTERVAL", (Integer)bladeProps.get("HC_INTERVAL"));
			bladeRow.set("BLADE_FV", bladeProps.getProperty("BLADE_FW"));
			bladeRow.set("BLADE_SNO", bladeProps.getProperty("BLADE_SNO"));
			bladeRow.set("EVPS_STATE", bladeProps.getProperty("EVPS_STATE"));		
			bladeRow.set("EVPS_LICENSED", bladeProps.getProperty("EVPS_LICENSED"));
			bladeRow.set("MAX_HOSTS", (Integer)bladeProps.get("MAX_HOSTS"));
			bladeRow.set("BLADE_STATE", bladeProps.getProperty("BLADE_STATE"));
			bladeRow.set("HPFLD_THRESHOLD", (Integer)bladeProps.get("HPFLD_THRESHOLD"));
			bladeRow.set("HPFER_MODE", bladeProps.getProperty("HPFER_MODE"));
			bladeRow.set("HPFLDR_MODE", bladeProps.getProperty("HPFLDR_MODE"));
			
			// Any exception before this point means the row is never added, and only the log shows
			// it.
			dataObject.addRow(bladeRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addLibraryBladeRow ] Exception while adding a row in Adic500BladeInterface table!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeHost row linked to the blade by bladeDeviceId, with the host index from
	 * the walk as HOST_ID.
	 */
	public static void addBladeHostRow(DataObject dataObject, Properties blHostProps, Long bladeDeviceId){
		
		try {
			
			Row blHostRow = new Row("Adic500BladeHost");
			blHostRow.set("HOST_ID", blHostProps.get("HOST_INDEX"));
			blHostRow.set("BLADE_ID", bladeDeviceId);
			String hostWWN = "Not Available";
			try {
				// HOST_WWN was already formatted by getBladeHostTable; reformatting keeps text
				// that is already in pairs.
				hostWWN = Adic500Util.formatWWN(blHostProps.getProperty("HOST_WWN"));
			} catch(Exception e){
				out.warning("[ Adic500Util - addBladeHostRow ] Exception while formatting the WWN = "+blHostProps.getProperty("HOST_WWN")+
						". Message = "+e.getMessage());
				e.printStackTrace();
			}
			blHostRow.set("HOST_WWN", hostWWN);
			blHostRow.set("HOST_NAME", blHostProps.getProperty("HOST_NAME"));
			blHostRow.set("HOST_TYPE", blHostProps.getProperty("HOST_TYPE"));
			blHostRow.set("HPORT_ID", blHostProps.getProperty("HPORT_ID"));
			blHostRow.set("ITL_DATA", blHostProps.getProperty("ITL_DATA"));
			blHostRow.set("EVPS_DATA", blHostProps.getProperty("EVPS_DATA"));
			
			dataObject.addRow(blHostRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addBladeHostRow ] Exception while adding a row in Adic500BladeHost table!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeHPFSettings row. The blade is identified by bladeDeviceId, and the
	 * BLADE_INDEX in the Properties is not read.
	 */
	public static void addBladeHPFSettingsRow(DataObject dataObject, Properties blHPFPProps, Long bladeDeviceId){
		
		try {
			
			Row blHPFPRow = new Row("Adic500BladeHPFSettings");
			// The physical port number becomes PPORT_ID.
			blHPFPRow.set("PPORT_ID", blHPFPProps.get("PPORT_INDEX"));
			blHPFPRow.set("BLADE_ID", bladeDeviceId);
			blHPFPRow.set("FAILURE_TYPE", blHPFPProps.getProperty("FAILURE_TYPE"));
			blHPFPRow.set("CURRENT_STATE", blHPFPProps.getProperty("CURRENT_STATE"));
			// The cast needs the Boolean that getBladeHPFSettingsTable put under
			// PORT_INTERVENTION.
			blHPFPRow.set("PORT_INTERVENTION", (Boolean)blHPFPProps.get("PORT_INTERVENTION"));
			
			dataObject.addRow(blHPFPRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addBladeHPFSettingsRow ] Exception while adding a row in Adic500BladeHPFSettings table!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeHPFMap row keyed by virtual port and blade.
	 */
	public static void addBladeHPFMapRow(DataObject dataObject, Properties blHPFMProps, Long bladeDeviceId){
		
		try {
			
			Row blHPFMRow = new Row("Adic500BladeHPFMap");
			// VPORT_INDEX is read with get because it was stored as an Integer.
			blHPFMRow.set("VPORT_ID", blHPFMProps.get("VPORT_INDEX"));
			blHPFMRow.set("BLADE_ID", bladeDeviceId);
			blHPFMRow.set("PPORT_ID", (Integer)blHPFMProps.get("PPORT_INDEX"));
			blHPFMRow.set("STANDBY_PORTS", blHPFMProps.getProperty("STANDBY_PORTS"));
			// The Properties key is ACTIVE_PPORT and the column is ACTIVE_PORT.
			blHPFMRow.set("ACTIVE_PORT", (Integer)blHPFMProps.get("ACTIVE_PPORT"));
			
			dataObject.addRow(blHPFMRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addBladeHPFMapRow ] Exception while adding a row in Adic500BladeHPFMap table!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeFCCtlr row. Here the stack trace is printed before the warning, the
	 * reverse of the other add methods.
	 */
	public static void addBladeFCCtlrRow(DataObject dataObject, Properties fcCtlrProps , Long bladeDeviceId){
		
		try {
			
			Row fcCtlrRow = new Row("Adic500BladeFCCtlr");
			fcCtlrRow.set("CTLR_ID", (Integer)fcCtlrProps.get("CTLR_INDEX"));
			fcCtlrRow.set("BLADE_ID", bladeDeviceId);
			fcCtlrRow.set("CTLR_STATUS", fcCtlrProps.getProperty("CTLR_STATUS"));
			fcCtlrRow.set("MAX_SPEED", (Integer)fcCtlrProps.get("MAX_SPEED"));
			// The WWPN is written as the walk gave it, without formatWWN.
			fcCtlrRow.set("CTLR_WWPN", fcCtlrProps.getProperty("CTLR_WWPN"));
			fcCtlrRow.set("CTLR_LOOPID", (Integer)fcCtlrProps.get("CTLR_LOOPID"));
			fcCtlrRow.set("LOOPID_MODE", fcCtlrProps.getProperty("LOOPID_MODE"));
			fcCtlrRow.set("PORT_MODE", fcCtlrProps.getProperty("PORT_MODE"));
			// The Properties key is CTLR_CONNOPTIONS and the column is CONN_OPTIONS.
			fcCtlrRow.set("CONN_OPTIONS", fcCtlrProps.getProperty("CTLR_CONNOPTIONS"));
			
			dataObject.addRow(fcCtlrRow);
			
		} catch(Exception e){
			e.printStackTrace();
			out.warning("[ Adic500Util-addBladeFCCtlrRow ] Exception while adding a row in Adic500BladeFCCtlr table!");
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeCtlr row keyed by controller index and blade.
	 */
	public static void addBladeCtlrRow(DataObject dataObject, Properties ctlrProps, Long bladeDeviceId){
		
		try {
			
			Row ctlrRow = new Row("Adic500BladeCtlr");
			ctlrRow.set("CTLR_ID", (Integer)ctlrProps.get("CTLR_INDEX"));
			ctlrRow.set("BLADE_ID", bladeDeviceId);
			// Uses get rather than getProperty; both return the same here because CTLR_TYPE and
			// CHANNEL_MASK hold Strings.
			ctlrRow.set("CTLR_TYPE", ctlrProps.get("CTLR_TYPE"));
			ctlrRow.set("CHANNEL_MASK", ctlrProps.get("CHANNEL_MASK"));

			dataObject.addRow(ctlrRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addBladeCtlrRow ] Exception while trying to add a Blade Controller row !");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500BladeDevice row. The per-blade device index goes into DEVICE_ID and is
	 * unique only together with BLADE_ID.
	 */
	public static void addBladeDeviceRow(DataObject dataObject, Properties deviceProps, Long bladeDeviceId){
		
		try {
			
			Row deviceRow = new Row("Adic500BladeDevice");
			// DEVICE_INDEX must be an Integer for this cast, as getBladeDeviceTable stores it.
			deviceRow.set("DEVICE_ID", (Integer)deviceProps.get("DEVICE_INDEX"));
			deviceRow.set("BLADE_ID", bladeDeviceId);
			deviceRow.set("UID", deviceProps.getProperty("DEVICE_UID"));
			deviceRow.set("TYPE", deviceProps.getProperty("DEVICE_TYPE"));
			deviceRow.set("VENDOR", deviceProps.getProperty("DEVICE_VENDOR"));
			deviceRow.set("PRODUCT", deviceProps.getProperty("DEVICE_PRODUCT"));
			deviceRow.set("SERIAL_NO", deviceProps.getProperty("DEVICE_SERIAL"));
			deviceRow.set("IF_TYPE", deviceProps.getProperty("IF_TYPE"));
			deviceRow.set("SCSI_LUN", (Integer)deviceProps.get("SCSI_LUN"));
			deviceRow.set("CTLR_ID", (Integer)deviceProps.get("CTLR_INDEX"));
			deviceRow.set("DEVICE_FV", deviceProps.getProperty("DEVICE_FV"));
			deviceRow.set("TARGET_LUN", (Integer)deviceProps.get("TARGET_LUN"));
			
			dataObject.addRow(deviceRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addBladeDeviceIdRow ] Exception while trying to add a Blade Device row !");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Updates one blade device row found by device index and blade id. It returns nothing, so a
	 * failure shows only in the log.
	 */
	public static void updateBladeDeviceRow(Long bladeId, Properties devProps){
		
		try {
			
			Hashtable keyColumns = new Hashtable();
			// Uses the same DEVICE_INDEX that addBladeDeviceRow wrote into DEVICE_ID, so the two
			// methods address the same row.
			keyColumns.put("DEVICE_ID", devProps.get("DEVICE_INDEX"));
			keyColumns.put("BLADE_ID", bladeId);
			
			Properties props = new Properties();
			
			props.setProperty("UID", devProps.getProperty("DEVICE_UID"));
			props.setProperty("TYPE", devProps.getProperty("DEVICE_TYPE"));
			props.setProperty("VENDOR", devProps.getProperty("DEVICE_VENDOR"));
			props.setProperty("PRODUCT", devProps.getProperty("DEVICE_PRODUCT"));
			props.setProperty("SERIAL_NO", devProps.getProperty("DEVICE_SERIAL"));
			props.setProperty("IF_TYPE", devProps.getProperty("IF_TYPE"));
			props.put("SCSI_LUN",(Integer)devProps.get("SCSI_LUN"));
			props.put("CTLR_ID", (Integer)devProps.get("CTLR_INDEX"));
			props.setProperty("DEVICE_FV", devProps.getProperty("DEVICE_FV"));
			props.put("TARGET_LUN", (Integer)devProps.get("TARGET_LUN"));
			
			// A null String value would already have thrown in setProperty before this call,
			// leaving the row untouched.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500BladeDevice", props);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-updateBladeDeviceIdRow ] Exception while trying to update a blade device row");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds the Adic500LibraryTapeDrive row with the same columns that the second half of
	 * updateDriveRow writes.
	 */
	public static void addLibraryTapeDriveRow(DataObject dataObject, Object deviceId, Properties driveProps) {
		
		try {
			
			Row adic500TapeDriveRow = new Row("Adic500LibraryTapeDrive");
			adic500TapeDriveRow.set("DEVICE_ID", deviceId);
			adic500TapeDriveRow.set("PARTITION_NAME", driveProps.getProperty("PARTITION_NAME"));
			adic500TapeDriveRow.set("SERIAL_NO", driveProps.getProperty("DRIVE_SNO"));
			adic500TapeDriveRow.set("STATE", driveProps.getProperty("DRIVE_STATE"));
			adic500TapeDriveRow.set("DRIVE_CLEAN", driveProps.getProperty("DRIVE_CLEAN"));
			adic500TapeDriveRow.set("SCSI_LUN", driveProps.get("SCSI_LUN"));
			adic500TapeDriveRow.set("SCSI_ID", driveProps.get("SCSI_ID"));
			// DRIVE_LOAD goes to the TOTAL_CATRIDGES column, the same mapping as in
			// updateDriveRow.
			adic500TapeDriveRow.set("TOTAL_CATRIDGES", driveProps.get("DRIVE_LOAD"));
			
			dataObject.addRow(adic500TapeDriveRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addLibraryTapeDriveRow ] Exception while trying to add a tape drive row!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500FCInterface row that links a port id to its library and carries the loop and
	 * firmware details.
	 */
	public static void addLibraryFCInterfaceRow(DataObject dataObject, Object portDeviceId, Object libraryDeviceId, Integer loopId, String loopMode, 
			String portFV, Integer frameSize, String parentDrive, String parentPartition){
		
		try {
			
			Row fcIFRow = new Row("Adic500FCInterface");
			fcIFRow.set("DEVICE_ID", portDeviceId);
			fcIFRow.set("LIBRARY_ID", libraryDeviceId);
			fcIFRow.set("LOOP_ID", loopId);
			fcIFRow.set("LOOP_MODE", loopMode);
			fcIFRow.set("PORT_FV", portFV);
			fcIFRow.set("FRAME_SIZE", frameSize);
			fcIFRow.set("PARENT_DRIVE", parentDrive);
			fcIFRow.set("PARENT_PARTITION", parentPartition);
			
			dataObject.addRow(fcIFRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addLibraryFCInterfaceRow ] Exception while trying to add a Library FC Interface row!");
			e.printStackTrace();
			
			
		}
		
	}
	
	/**
	 * Adds one Adic500SCSIInterface row; hwType is stored in the CTLR_TYPE column.
	 */
	public static void addLibraryScsiInterfaceRow(DataObject dataObject, Object portDeviceId, Object libraryDeviceId, String ctlrRole, 
			String hwType, Integer maxIds, Integer maxLuns, Integer ctlrBW, String ctlrFV, String parentDrive, String parentPartition){
		
		try {
			
			Row scsiIFRow = new Row("Adic500SCSIInterface");
			scsiIFRow.set("DEVICE_ID", portDeviceId);
			scsiIFRow.set("LIBRARY_ID", libraryDeviceId);
			scsiIFRow.set("CTLR_ROLE", ctlrRole);
			scsiIFRow.set("CTLR_TYPE", hwType);
			scsiIFRow.set("MAX_IDS", maxIds);
			scsiIFRow.set("MAX_LUNS", maxLuns);
			scsiIFRow.set("CTLR_BW", ctlrBW);
			scsiIFRow.set("CTLR_FV", ctlrFV);
			scsiIFRow.set("PARENT_DRIVE", parentDrive);
			scsiIFRow.set("PARENT_PARTITION", parentPartition);
			
			dataObject.addRow(scsiIFRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addLibraryScsiInterfaceRow ] Exception while trying to add a SCSI Library Interface row!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Adds one Adic500SASInterface row; the WWNN is stored as passed in, without formatting.
	 */
	public static void addLibrarySasInterfaceRow(DataObject dataObject, Object portId, Object libraryDeviceId, String portWWNN, String portFV, 
			String parentDrive, String parentPartition){
		
		try {
			
			Row sasIFRow = new Row("Adic500SASInterface");
			sasIFRow.set("DEVICE_ID", portId);
			sasIFRow.set("LIBRARY_ID", libraryDeviceId);
			sasIFRow.set("PORT_WWNN", portWWNN);
			sasIFRow.set("PORT_FV", portFV);
			sasIFRow.set("PARENT_DRIVE", parentDrive);
			sasIFRow.set("PARENT_PARTITION", parentPartition);
			
			dataObject.addRow(sasIFRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addLibrarySasInterfaceRow ] Exception while trying to add a SAS Interface row!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Models one FC port under its parent drive. The drive is found by serial number, and if it is
	 * not stored, only a warning is logged. Otherwise the port MO is created and six rows are
	 * appended to fcPortObject, each tied to the same portId.
	 */
	public static void modelFcPort(DataObject fcPortObject, Object libraryDeviceId, String driveSNo, TopoAPI topoApi, 
												Properties moProps, Properties fcPortProps, String moName, Integer index){
		
		try {
			
			// Null when no stored drive has this serial or the query fails; either case leads to
			// the warning branch.
			Properties driveProps = Adic500Util.getDriveDetails(driveSNo);
			
			String driveName = null;
			Long driveId = null;
			
			if(driveProps != null){
				
				driveName = driveProps.getProperty("MO_NAME");
				// DRIVE_ID comes back as text and is parsed here; a value that is not a number
				// throws and the port is not modelled.
				driveId = new Long(driveProps.getProperty("DRIVE_ID"));
				
			}
			
			if(driveName != null && driveId != null){	
				
				// For example, drive MO "lib_DRIVE2" with index 1 gives "lib_DRIVE2_FCPORT1".
				String portName = driveName+"_FCPORT"+index;
				
				// createMO returns null on failure, so portMO.getName() then throws before any row
				// is added.
				ManagedObject portMO = Adic500Util.createMO(topoApi, moProps, portName, "TapeLibraryDrivePort", driveName, false);
																				
				// The returned portId ties every row added below to this port; the current time is
				// passed as text.
				Object portId = SANDBUtil.addSanManagedObjectRow(fcPortObject, portMO.getName(), "NULL", "Not Available", System.currentTimeMillis()+"");
				
				// RAS status and speed come from the FC port walk, and the index doubles as the
				// port number.
				SANDBUtil.addPortRow(fcPortObject, portId, index.toString(), 
									(fcPortProps.getProperty("RAS_STATUS")),
									(fcPortProps.getProperty("PORT_SPEED")), "Gbps");					

				String portWWNN = "Not Available";
				String portWWPN = "Not Available";
				try {
					portWWNN = Adic500Util.formatWWN(fcPortProps.getProperty("PORT_WWNN"));
				} catch(Exception e){
					out.warning("[ Adic500Util - modelFcPort ] Exception while formatting the WWNN = "+
							fcPortProps.getProperty("PORT_WWNN")+". Message = "+e.getMessage());
					e.printStackTrace();
				}
				
				try {
					// Only the formatted WWPN is passed on, to addFcInfoRow.
					portWWPN = Adic500Util.formatWWN(fcPortProps.getProperty("PORT_WWPN"));
				} catch(Exception e){
					out.warning("[ Adic500Util - modelFcPort ] Exception while formatting the WWPN = "+
							fcPortProps.getProperty("PORT_WWPN")+" . Message = "+e.getMessage());
					e.printStackTrace();
				}
				
				// PORT_ID must be present; toString on a missing value throws and leaves the rows
				// added so far in fcPortObject.
				SANDBUtil.addFcPortRow(fcPortObject, portId, (fcPortProps.get("PORT_ID").toString()), 
									(fcPortProps.getProperty("PORT_TYPE")));
				
				SANDBUtil.addFcInfoRow(fcPortObject, portId, 
									 portWWPN, 
									 portName, 
									 moName, 
									 "Tape Library");
				
				// Links the port to the drive's id found by serial number.
				AdicUtil.addTapeLibraryDrivePortRow(fcPortObject, driveId, portId);
				
				// LOOP_ID and FRAME_SIZE need the Integer casts that getFcPortTable's stored
				// values allow.
				Adic500Util.addLibraryFCInterfaceRow(
						fcPortObject,
						portId,
						libraryDeviceId,
						(Integer)(fcPortProps.get("LOOP_ID")),
						(fcPortProps.getProperty("LOOP_MODE")),
						(fcPortProps.getProperty("PORT_FV")),
						(Integer)(fcPortProps.get("FRAME_SIZE")),
						(fcPortProps.getProperty("PARENT_DRIVE")),
						(fcPortProps.getProperty("PARENT_PARTITION")));
				
			} else {
				out.warning("[ Adic500Util-modelFcPort ] As this FC Port has no parent drive,Modelling this port is aborted!");		
			}
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-modelFcPort ] Exception while trying to model FC Port row!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Models one SCSI controller under its parent drive. Unlike the FC and SAS versions, it also
	 * needs the drive's SCSI ID and aborts with a warning when any of the three drive values is
	 * missing.
	 */
	public static void modelScsiCtlr(DataObject scsiCtlrObject, Object libraryDeviceId, String driveSNo, TopoAPI topoApi, 
			Properties moProps, Properties scsiCtlrProps, String moName, Integer index){
		
		try {
			
			Properties driveProps = Adic500Util.getDriveDetails(driveSNo);
			
			String driveName = null;
			String scsiId = null; 
			Long driveId = null;
			
			if(driveProps != null){
				
				driveName = driveProps.getProperty("MO_NAME");
				driveId = new Long(driveProps.getProperty("DRIVE_ID"));
				// The drive's stored SCSI ID is used for the controller's SCSI info row.
				scsiId = driveProps.getProperty("SCSI_ID");
				
			}
			
			if(driveName != null && driveId != null && scsiId != null){
				
				String portName = driveName+"_SCSICTLR"+index;
				
				// The returned MO is not used. The port name itself goes into the SanManagedObject
				// row, so the rows are added even when createMO returns null.
				Adic500Util.createMO(topoApi, moProps, portName, "TapeLibraryDrivePort", driveName, false);
				
				// Uses portName directly, where modelFcPort takes the name from the created MO.
				Object portId = SANDBUtil.addSanManagedObjectRow(scsiCtlrObject, portName, "NULL", "Not Available", System.currentTimeMillis()+"");
				
				SANDBUtil.addPortRow(scsiCtlrObject, portId, index.toString(), 
									(scsiCtlrProps.getProperty("RAS_STATUS")),
									(scsiCtlrProps.getProperty("CTLR_SPEED")), "Gbps");					
								
				// The SCSI info row carries the parent drive's SCSI ID, not a value from the
				// controller walk.
				SANDBUtil.addScsiInfoRow(scsiCtlrObject, portId, scsiId);
				
				AdicUtil.addTapeLibraryDrivePortRow(scsiCtlrObject, driveId, portId);
				
				Adic500Util.addLibraryScsiInterfaceRow(
						scsiCtlrObject,
						portId,
						libraryDeviceId,
						(scsiCtlrProps.getProperty("CTLR_ROLE")),
						(scsiCtlrProps.getProperty("HW_TYPE")),
						(Integer)(scsiCtlrProps.get("MAX_IDS")),
						(Integer)(scsiCtlrProps.get("MAX_LUNS")),
						(Integer)(scsiCtlrProps.get("CTLR_BW")),
						(scsiCtlrProps.getProperty("CTLR_FV")),
						(scsiCtlrProps.getProperty("PARENT_DRIVE")),
						(scsiCtlrProps.getProperty("PARENT_PARTITION")));
				
			} else {
				out.warning("[ Adic500Util-modelScsiCtlr ] As this SCSI controller has no parent drive,Modelling of this controller is aborted!");		
			}
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-modelScsiCtlr ] Exception while trying to model SCSI controller row!");
			e.printStackTrace();
			
		}
		
	}
		
	/**
	 * Models one SAS port under its parent drive in the same order as modelFcPort, with a SAS info
	 * row in place of the FC rows.
	 */
	public static void modelSasPort(DataObject sasPortObject, Object libraryDeviceId, String driveSNo, TopoAPI topoApi, 
											Properties moProps, Properties sasPortProps, String moName, Integer index){
		
		try {
			
			Properties driveProps = Adic500Util.getDriveDetails(driveSNo);
			
			String driveName = null;
			Long driveId = null;
			
			if(driveProps != null){
				
				driveName = driveProps.getProperty("MO_NAME");
				driveId = new Long(driveProps.getProperty("DRIVE_ID"));
				
			}
			
			if(driveName != null && driveId != null){
				
				String portName = driveName+"_SASPORT"+index;
				
				// As in modelScsiCtlr, the MO result is ignored and portName is used below.
				Adic500Util.createMO(topoApi, moProps, portName, "TapeLibraryDrivePort", driveName, false);
				
				Object portId = SANDBUtil.addSanManagedObjectRow(sasPortObject, portName, "NULL", "Not Available", System.currentTimeMillis()+"");
				
				SANDBUtil.addPortRow(sasPortObject, portId, index.toString(), 
						(sasPortProps.getProperty("RAS_STATUS")),
						(sasPortProps.getProperty("PORT_SPEED")), "Gbps");					
				
				// The WWNN is passed as the walk gave it, without formatWWN.
				SANDBUtil.addSasInfoRow(sasPortObject, portId, sasPortProps.getProperty("PORT_WWNN"), portName);
				
				AdicUtil.addTapeLibraryDrivePortRow(sasPortObject, driveId, portId);
				
				Adic500Util.addLibrarySasInterfaceRow(
						sasPortObject,
						portId,
						libraryDeviceId,
						(sasPortProps.getProperty("PORT_WWNN")),
						(sasPortProps.getProperty("PORT_FV")),
						(sasPortProps.getProperty("PARENT_DRIVE")),
						(sasPortProps.getProperty("PARENT_PARTITION")));
			
			} else {
				out.warning("[ Adic500Util-modelSasPort ] As this SAS Port has no parent drive,Modelling this port is aborted!");		
			}
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-modelSasPort ] Exception while trying to model SAS Interface row!");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Models one blade: creates its MO under the library, adds its SanManagedObject row, then its
	 * Adic500BladeInterface row. A null MO throws before any row is added.
	 */
	public static void modelBlade(DataObject bladeObject, Object libraryDeviceId, TopoAPI topoApi, 
										Properties moProps, Properties bladeProps, String moName){
		
		try {
			
			// For example, library MO "lib1" and BLADE_INDEX 2 give "lib1_BLADE2". The cast needs
			// the Integer stored by getBladeTable.
			String bladeMOName = moName+"_BLADE"+(Integer)bladeProps.get("BLADE_INDEX");
			
			ManagedObject bladeMO = Adic500Util.createMO(topoApi, moProps, bladeMOName, "TapeLibraryBlade", moName, false);
			
			// The reformatted location text is stored with the SanManagedObject row.
			Object bladeDeviceId = SANDBUtil.addSanManagedObjectRow(bladeObject, bladeMO.getName(), "NULL", 
													bladeProps.getProperty("BLADE_LOCATION"), System.currentTimeMillis()+"");
			
			// bladeDeviceId becomes the blade row's DEVICE_ID, which getBladeDeviceId later
			// returns for the blade child rows.
			Adic500Util.addLibraryBladeRow(bladeObject, libraryDeviceId, bladeDeviceId, bladeProps);		
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-modelBlade ] Exception while trying to model Blade Interface!");
			e.printStackTrace();
			
		}
		
	}
		
	/**
	 * Models one tape drive: creates its MO under the library, then appends its SanManagedObject,
	 * tape drive, library link, Adic500 drive, optional FC or SCSI info, and product rows. An
	 * exception partway leaves the rows already added in driveObject.
	 */
	public static void modelDrive(DataObject driveObject, Object libraryDeviceId, TopoAPI topoApi, Properties moProps, 
									Properties driveProps, String moName, Integer index){
		
		try {
			
			// For example, "lib1" with index 3 gives "lib1_DRIVE3".
			String driveName = moName+"_DRIVE"+index;
			
			// The only MO in this class created as a container; the ports and controllers later
			// use its name as their parent.
			ManagedObject driveMO = Adic500Util.createMO(topoApi, moProps, driveName, "LibraryTapeDrive", moName, true);
				
			Object driveDeviceId = SANDBUtil.addSanManagedObjectRow(driveObject, driveMO.getName(), "NULL",driveProps.getProperty("DRIVE_LOCATION"), System.currentTimeMillis()+"");
		
			String supportedCatridges = "Not Available";
			
			String driveType = driveProps.getProperty("DRIVE_TYPE");
			
			// A drive type that is null, or one of the four LTO names, leaves Not Available.
			if(driveType != null){
			
				driveType = driveType.trim();
				
				// Compared after trimming, so "LTO-3 " from the agent still matches and gives
				// "LTO-3(r/w),LTO-4(r/w)".
				if(driveType.equals("LTO-1")){
						supportedCatridges = "LTO-3(r),LTO-4(r)";
				} else if(driveType.equals("LTO-2")){
						supportedCatridges = "LTO-2(r/w),LTO-3(r/w),LTO-4(r)";
				} else if(driveType.equals("LTO-3")){
						supportedCatridges = "LTO-3(r/w),LTO-4(r/w)";
				} else if(driveType.equals("LTO-4")){
						supportedCatridges = "LTO-4(r/w)";
				}
			}
			
			// Passes the trimmed type, not the raw one.
			SANDBUtil.addTapeDriveRow(driveObject, driveDeviceId, driveType, driveProps.getProperty("INTERFACE_TYPE"), supportedCatridges, driveProps.getProperty("DRIVE_RAS_STATUS"));
		
			// The index, as text, is stored as the drive's position in the library.
			SANDBUtil.addLibraryTapeDriveRow(driveObject, driveDeviceId, libraryDeviceId, index.toString(), "Not Available");
			
			addLibraryTapeDriveRow(driveObject, driveDeviceId, driveProps);
			
			String ifType = driveProps.getProperty("INTERFACE_TYPE");
			
			// FC adds an FC info row with a placeholder and SCSI adds one with the drive's SCSI
			// ID; SAS, iSCSI and Undefined add neither.
			if(ifType.equals("FC")){
				SANDBUtil.addFcInfoRow(driveObject, driveDeviceId, "Not Available");
			} else if(ifType.equals("SCSI")){
				SANDBUtil.addScsiInfoRow(driveObject, driveDeviceId, driveProps.get("SCSI_ID").toString());
			}
		
			// The vendor is passed in two argument positions, with Not Available for one of the
			// fields.
			SANDBUtil.addProductInfoRow(driveObject, driveDeviceId, driveProps.getProperty("DRIVE_VENDOR"), 
					driveProps.getProperty("DRIVE_MODEL"), 
					driveProps.getProperty("DRIVE_VENDOR"), 
					driveProps.getProperty("DRIVE_FV"), 
					"Not Available", 
					driveProps.getProperty("DRIVE_SNO"));
		
		} catch(Exception e){
					
			out.warning("[ Adic500Util-modelDrive ] Exception while trying to model a tape drive");
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Registers a ManagedObject through topoApi and returns it. It returns null only when an
	 * exception is thrown; a false result from addObject is only logged.
	 */
	public static ManagedObject createMO(TopoAPI topoApi, Properties moProps, String moName, String moType, String parentName, boolean isContainer){
		
		boolean added = false;
		
		ManagedObject mo = null;
		
		try {
			
			mo = new ManagedObject();
			mo.setName(moName);
			mo.setType(moType);
			mo.setTester("usertest");
			// statusPoller, pollInterval and modelId come from moProps; a missing pollInterval
			// makes parseInt throw and the method returns null.
			mo.setUClass(moProps.getProperty("statusPoller"));
			mo.setPollInterval(Integer.parseInt((moProps.getProperty("pollInterval"))));
			mo.setParentKey(parentName);
			mo.setIsContainer(isContainer);
			mo.setUserProperty("modelId",moProps.getProperty("modelId"));
			
			// The result is only logged, so the caller receives mo even when addObject reported
			// false.
			added = topoApi.addObject(mo);
			
			out.info("[ Adic500Util-createMO ]Is ManagedObject Created :: "+added);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-createMO ] Exception while trying to create a ManagedObject!");		
			e.printStackTrace();
			
			return null;
			
		}
		
		return mo;
		
	}
		
	/**
	 * Updates the library in two tables, both keyed by DEVICE_ID. If the first update throws, the
	 * second is skipped and false is returned.
	 */
	public static boolean updateLibraryInfo(Long deviceId, String libGlobalState, String phLibState, String drivesState, 
			int numPartitions, String mainDoorStatus, String ieDoorStatus, int numSSlots, int numIESlots, int numDrives, String robotState, 
			String serialNo ){
		
		out.info("Inside Adic500Util updateLibraryInfo method");
		
		try {
			
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceId);
			
			Properties props = new Properties();
			// phLibState goes to this table's DEVICE_STATE, while libGlobalState goes to
			// TapeLibrary below.
			props.setProperty("DEVICE_STATE", phLibState);
			props.setProperty("DRIVES_STATUS", drivesState);
			props.setProperty("MAIN_DOOR_STATUS", mainDoorStatus);
			props.setProperty("IE_DOOR_STATUS", ieDoorStatus);
			props.setProperty("ROBOT_STATE", robotState);
			props.put("NUM_SSLOTS", new Integer(numSSlots));
			props.put("NUM_IESLOTS", new Integer(numIESlots));
			props.put("NUM_PARTITIONS", new Integer(numPartitions));	
			props.setProperty("SERIAL_NO", serialNo);
			
			
			// A null String argument would already have thrown in setProperty before this update.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500TapeLibrary", props);
			
			// A new Properties, so only LIBRARY_STATE is written to TapeLibrary; the same key
			// table is reused.
			props = new Properties();
			props.setProperty("LIBRARY_STATE", libGlobalState);
			
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "TapeLibrary", props);
			
			return true;
			
		} catch(Exception e){	
			e.printStackTrace();
			
			out.warning("[ Adic500Util-updateLibraryInfo ] Exception while trying to update Library Info for DEVICE_ID:"+deviceId);
			// Logs the exception a second time through throwing, after the warning.
			out.throwing("[ Adic500Util-updateLibraryInfo ] Exception while trying to update LibraryInfo", e.getMessage(), e);
			
			return false;
			
		}
				
	}
	
	/**
	 * Deletes the partition row matching both the library DEVICE_ID and the partition ID. Failures
	 * are only logged.
	 */
	public static void deletePartition(Long deviceId, Integer partitionID){
		Criteria criteria = new Criteria( new Column("Adic500Partitions", "DEVICE_ID"), deviceId, 0 );
		// Uses the column-and-value overload of and, unlike the Criteria overload in
		// getBladeDeviceId.
		criteria = criteria.and(new Column("Adic500Partitions", "ID"), partitionID, 0);
		
		try {
			
			DataAccess.delete(criteria);
			
		} catch(Exception e){
			out.warning("[ Adic500Util-deletePartition ] Exception while trying to delete a partition ");
			e.printStackTrace();		
		}
	}
	
	/**
	 * Writes the RAS Properties from getLibraryRASTable into Adic500RASInfo for one library. It
	 * returns false on any exception, including a missing key.
	 */
	public static boolean updateRASRow(Long deviceId, Properties rasProps){
		
		try {
			
			Hashtable keyColumns = new Hashtable();
			keyColumns.put("DEVICE_ID", deviceId);
			
			Properties props = new Properties();
			// Each *_STATE key maps to a *_STATUS column, and ACTION_NEEDED maps to
			// ACTION_REQUIRED.
			props.setProperty("POWER_STATUS", rasProps.getProperty("POWER_STATE"));
			props.setProperty("COOLING_STATUS", rasProps.getProperty("COOLING_STATE"));
			props.setProperty("CONTROL_STATUS", rasProps.getProperty("CONTROL_STATE"));
			props.setProperty("CONN_STATUS", rasProps.getProperty("CONNECTIVITY_STATE"));
			props.setProperty("ROBOTICS_STATUS", rasProps.getProperty("ROBOTICS_STATE"));
			props.setProperty("MEDIA_STATUS", rasProps.getProperty("MEDIA_STATE"));
			props.setProperty("ACTION_REQUIRED", rasProps.getProperty("ACTION_NEEDED"));
		
			// Only the seven columns set above are written; the row is found by DEVICE_ID.
			SANDBUtil.updateRowBasedOnDeviceId(keyColumns, "Adic500RASInfo", props);
			
			return true;
			
		} catch(Exception e){	
			e.printStackTrace();
			
			out.warning("[ Adic500Util-updateRASRow ] Exception while trying to update Library Info for DEVICE_ID:"+deviceId);
			out.throwing("[ Adic500Util-updateRASRow ] Exception while trying to update LibraryInfo", e.getMessage(), e);
			
			return false;
			
		}
		
	}
	
	/**
	 * Callers shown here catch what this throws and keep Not Available instead.
	 */
	public static String formatWWN(String input) throws Exception {
	
		out.info("-1.Input = "+input);
		
		// Stays as built unless input is null, in which case it becomes Not Available.
		String output = "";
		
		// Strips a leading "0x", dots and spaces, then groups the hex digits in pairs
		if(input != null){
			
			// Only a lowercase prefix at the very start is removed; "0X" keeps its prefix.
			if(input.startsWith("0x")){
				input = input.replaceFirst("0x", "");
			}
			
			out.info("Input = "+input);
		
			// The dot is escaped because replaceAll takes a regular expression, where a bare dot
			// would match every character.
			input = input.replaceAll("\\.","");
		
			out.info("1.Input = "+input);
		
			input = input.replaceAll(" ","");		
		
			out.info("2.Input = "+input);
		
			// Example: "0x1A.2B 3C" becomes "1A2B3C", then "1A 2B 3C " after the loop. The
			// stripped text must have an even length, because substring(i, i+2) throws past the
			// end.
			for(int i=0; i<input.length();i+=2){
			
				// j is the end of the current pair, two characters after i.
				int j = i+2; 
			
				output += input.substring(i, j) + " ";
			
				out.info("3.Input = "+input);
			
			}
		
		} else {
			output = "Not Available";
		}
		
		// trim drops the space left after the last pair.
		return output.trim();
		
	}

	/**
	 * Adds one Adic500RASInfo row using the same key-to-column mapping as updateRASRow; failures
	 * are logged and swallowed.
	 */
	public static void addRASRow(DataObject dataObject, Object deviceId, Properties rasProps) {
		
		try {
			
			Row adic500RASRow = new Row("Adic500RASInfo");
			adic500RASRow.set("DEVICE_ID", deviceId);
			// Missing keys give null column values here, since getProperty returns null and
			// nothing checks for it.
			adic500RASRow.set("POWER_STATUS", rasProps.getProperty("POWER_STATE"));
			adic500RASRow.set("COOLING_STATUS", rasProps.getProperty("COOLING_STATE"));
			adic500RASRow.set("CONTROL_STATUS", rasProps.getProperty("CONTROL_STATE"));
			adic500RASRow.set("CONN_STATUS", rasProps.getProperty("CONNECTIVITY_STATE"));
			adic500RASRow.set("ROBOTICS_STATUS", rasProps.getProperty("ROBOTICS_STATE"));
			adic500RASRow.set("MEDIA_STATUS", rasProps.getProperty("MEDIA_STATE"));
			adic500RASRow.set("ACTION_REQUIRED", rasProps.getProperty("ACTION_NEEDED"));
			
			dataObject.addRow(adic500RASRow);
			
		} catch(Exception e){
			
			out.warning("[ Adic500Util-addRASRow ] Exception while trying to add a RAS row!");
			e.printStackTrace();
			
		}
		
	}
		
}
