/*
 * Maps enterprise traps from a storage array to fault events by exact trap OID. applyTrapFilter
 * resolves the sender's host name and finds its device id through a name-prefix query on
 * SanManagedObject. It turns that id back into a managed object name, used as both event source
 * and entity. Each recognised OID sets a fixed message and severity. An unrecognised OID leaves
 * severity at -1, and the PDU is returned for other filters.
 */
package com.adventnet.san.fault;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

public class EqualLogicTrapFilter implements TrapFilter {
	static Logger out = Logger.getLogger("com.adventnet.san");

	public Object applyTrapFilter(SnmpPDU pdu) {
		String source = null;

		UDPProtocolOptions udp = (UDPProtocolOptions) pdu.getProtocolOptions();
		InetAddress inet = udp.getRemoteAddress();

		// If resolution throws, source stays null, and the lookup below then yields a null id.
		try {
			source = inet.getHostName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		out.info("[EqualLogicTrapFilter-applyFilter] AgentAddress is " + source);
		// The class's own prefix-matching lookup is used here, not SANDBUtil's, so MO names
		// carrying a suffix after the host name still match.
		Long deviceId = getDeviceIdFromMOName(source);
		// This runs before the null check, so the name is looked up even for an undiscovered
		// device.
		String deviceName = SANDBUtil.getMONameFromDeviceId(deviceId);
		out.info("DeviceName :::: "+deviceName);
		if (deviceId == null) {
			out.warning("[EqualLogicTrapFilter-applyFilter] Device is not discovered. Returning PDU without processing");
			return pdu;
		}

		// Every branch below compares with equals, so an OID with any extra suffix matches
		// nothing.
		String trapOID = pdu.getTrapOID().toString();

		String entity =deviceName;
		
		String category = "RAID";
		String message = "";
		// -1 marks "no known trap"; every matched branch overwrites it, so the check at the end
		// separates events from pass-through.
		int severity = -1;
		if (trapOID.equals(".1.3.6.1.4.1.12740.3.2.1.1")) {
			message = "Disk Status has changed";
			severity = 3;
		}

		else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.1")) {
			message = "High Threshold exceeded for Enclosure Temperature Sensors";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.2")) {
			message = "Low Threshold exceeded for Enclosure Temperature Sensors";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.3")) {
			message = "High Threshold exceeded for Enclosure Fan Speed Sensor";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.4")) {
			message = "Low Threshold exceeded for Enclosure Fan Speed Sensor";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.5")) {
			message = "Fan Speed Sensor Power Supply Failed";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.6")) {
			message = "PSA Power Supply Failed";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.7")) {
			message = "Raid Set Double Fault";
			severity = 1;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.8")) {
			message = "Both Fan trays have been removed from the Chassis";
			severity = 1;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.9")) {
			message = "RAID Driver unable to recover battery-backed cache";
			severity = 1;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.10")) {
			message = "One of the fan trays removed from the Chassis";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.11")) {
			message = "RAID lost block table is full";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.12")) {
			message = "Battery has insufficient charge to survive a 72-hour power outage";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.13")) {
			message = "Battery-backed cached data does not match disk array data";
			severity = 1;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.14")) {
			message = "Multiple valid RAID sets were found";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.15")) {
			message = "NVRAM Battery Failed";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.16")) {
			message = "Critical hardware component had failed";
			severity = 2;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.17")) {
			message = "Incorrect control module has been inserted into the chassis";
			severity = 6;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.18")) {
			message = "One or more sensors is below its critical temperature range";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.19")) {
			message = "Ops Panel is missing or broken";
			severity = 6;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.20")) {
			message = "Enclosure Management Services are unavailable";
			severity = 6;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.21")) {
			message = "Cache battery temperature exceeds upper limit, battery charger is disabled";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.22")) {
			message = "Enclosure is open for a long time";
			severity = 6;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.23")) {
			message = "Both Sumo Channel cards are missing";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.24")) {
			message = "EIP failed in Sumo";
			severity = 3;
		} else if (trapOID.equals(".1.3.6.1.4.1.12740.2.2.1.25")) {
			message = "Both Sumo Channel cards go into failed state";
			severity = 3;
		}

		// Example: trap OID ending in .2.2.1.7 sets severity 1 with the double-fault text, giving
		// an event; an OID outside the list keeps -1 and the PDU goes back.
		if (severity != -1) {
			return generateFaultEvent(deviceName,entity,category,message,severity);
		}
		return pdu;
	}
	/**
	 * The managed object name fills both source and entity, and the time is stamped at creation,
	 * not taken from the trap.
	 */
	private Object generateFaultEvent(String deviceName, String entity, String category,
			String message, int severity) {
		out.finest("[EqualLogicTrapFilter-applyFilter] entity: "+entity+" severity: "+severity);
		InputEvent event = new InputEvent();
		Properties props = new Properties();
		props.put("entity", entity);
		props.put("source", deviceName);
		props.put("category", category);
		props.put("severity", severity+"");
		props.put("text", message);
		props.put("time",System.currentTimeMillis()+"");
		event.setProperties(props);
		return event;
	}
	/**
	 * Get the DEVICE_ID for the given MO name
	 */
	public static Long getDeviceIdFromMOName(String moName) {
		// Stays null when no row matches or the query fails, which callers treat as "not
		// discovered".
		Long devId = null;
		try {
			Column sanMOColumn = new Column("SanManagedObject", "NAME");
			// comparator 2 is a LIKE match on "<name>_*"
			Criteria sanMOCriteria = new Criteria(sanMOColumn, (moName.trim() + "_*"), 2);
			DataObject sanDO = DataAccess.get("SanManagedObject", sanMOCriteria);
			Iterator sanMOIter = sanDO.getRows("SanManagedObject");
			// Only the first matching row is read, so if several MOs share the prefix, whichever
			// the query returns first decides the id.
			if (sanMOIter.hasNext()) {
				Row sanMOResultRow = (Row) sanMOIter.next();
				devId = (Long) sanMOResultRow.get("DEVICE_ID");
			}
		} catch (Exception e) {
			out.warning("Exception while trying to fetch the DEVICE_ID for the MO "+moName);
			out.throwing("EqualLogicTrapFilter", "getDeviceIdFromMOName", e);
		}
		return devId;
	}
}
