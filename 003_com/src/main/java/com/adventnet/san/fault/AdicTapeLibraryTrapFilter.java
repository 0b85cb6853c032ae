/*
 * Turns SNMPv1 enterprise-specific traps from a tape library into InputEvent objects for the event
 * database, and keeps topology and SAN tables in step with drive and online-status changes.
 * applyTrapFilter resolves the sender's host name, checks that the device is discovered, and
 * passes the trap to one handler chosen by its specific trap type. Most handlers first flatten the
 * varbinds through processVarbinds into a Hashtable keyed by fixed names or raw OID text, pick
 * values by OID substring, and finish with generateEvent. The drive-added handler also polls the
 * library over SNMP for the new drive and writes managed objects and database rows, while the
 * drive-removed handler deletes the object by the name the added handler builds. Traps from
 * unnamed or undiscovered senders, and traps that are not enterprise-specific, come back as the
 * original PDU.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.utils.AdicUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

public class AdicTapeLibraryTrapFilter implements TrapFilter {

    /**
     * Shared by all handlers: warnings mark skipped traps and failed drive additions, and throwing
     * records caught exceptions at the logger's finer level.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Returns the PDU unchanged when the sender has no resolvable name, is not a discovered
     * device, or the generic trap type is not enterprise-specific. Otherwise it returns the event
     * built by the handler for the specific type. The host name found here is the key for every
     * later lookup: device id, topology object, SNMP target and event source.
     */
    public Object applyTrapFilter(SnmpPDU pdu) {
    	
        String source = "";
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
	InetAddress inet = protocolOptions.getRemoteAddress();
        out.fine("[AdicTapeLibraryTrapFilter-applyTrapFilter] TRAP received from Agent/IP :: "+inet);
	try {
            // A reverse lookup may return the address text itself when no name is found. An
            // exception leaves source empty, which the check below turns into an early return of
            // the PDU.
            source = inet.getHostName();
	} catch(Exception e) {
            e.printStackTrace();
        }
	
	if((source != null) && (!source.equals(""))) {
		out.fine("[AdicTapeLibraryTrapFilter-applyTrapFilter] source :: "+source);
	} else {
		out.warning("[AdicTapeLibraryTrapFilter-applyTrapFilter] Returning pdu without processing. SOURCE is NULL/EMPTY");
		return pdu;
	}
	// A null id means no managed object carries this name, so the trap is passed on untouched
	// rather than turned into an event for an unknown device.
	Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
	if(deviceId == null) {
		out.warning("[AdicTapeLibraryTrapFilter-applyTrapFilter] Device " + source + " is not discovered. Returning PDU without processing");
		return pdu;
	}
	int gen_type = pdu.getTrapType();

	if(gen_type == 6 /* enterpriseSpecific */) {
        	int specific_type = pdu.getSpecificType();
		
		/* Applying Trap Filter */
		switch(specific_type) {
			// Each case returns at once, so there is no fall-through. For example, specific type
			// 105 goes only to the drive-added handler, and any number not listed, such as 4, goes
			// to processOtherTraps.
			case 1: return processVoltageSensorStatusChange(source, pdu);
			case 2: return processTempSensorStatusChange(source, pdu);
			case 3: return processCoolingFanStatusChange(source, pdu);
			case 101: return processLibraryOnlineStatusChange(source, pdu);
			case 104: return processMoveMediaComplete(source, pdu);
			case 105: return processTapeDriveAdded(source, pdu);
			case 106: return processTapeDriveRemoved(source, pdu);
			case 107: return processMediaMounted(source, pdu);
			case 108: return processMediaDisMounted(source, pdu);
			case 109: return processIEStationInventoryPerformed(source, pdu);
			case 502: return processComponentAdded(source, pdu);
			case 503: return processComponentRemoved(source, pdu);
			case 504: return processProductLibraryClassChange(source, pdu);
			default: return processOtherTraps(source, pdu);
			}
        } else {
		out.warning("[AdicTapeLibraryTrapFilter-applyTrapFilter] Returning PDU without processing");
		return pdu;
        }
    }

    /**
     * Fallback for unlisted specific types. The event carries the trap's own summary text, or a
     * fixed placeholder when the trap has none, at the severity mapped from the trap's severity
     * varbind.
     */
    private Object processOtherTraps(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = 6;
	trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String trapSummaryText = "Description not available";
		if(varbindHash.get("trapSummaryText") != null) {
			trapSummaryText = (String)varbindHash.get("trapSummaryText");
		}
	String eventMessage = trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Builds a voltage event from the PSU index, the sensor index and the mapped sensor status.
     * Keys are matched by substring, so any key containing one of these prefixes counts. If
     * several keys match the same prefix, the last one in Hashtable enumeration order wins, and
     * that order is unspecified. Fields with no matching varbind stay empty in the message.
     */
    private Object processVoltageSensorStatusChange(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));

	String trapSummaryText = (String)varbindHash.get("trapSummaryText");
	String eventMessage = "";
	String powerSupplyIndex = "";
	String voltageSensorIndex = "";
	String voltageSensorStatus = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.10.1.1") != -1) {
		powerSupplyIndex = value;
	    }
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.20.1.1") != -1) {
		voltageSensorIndex = value;
	    }
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.20.1.3") != -1) {
		voltageSensorStatus = AdicUtil.getSensorStatus(value);
	    }
	}
	eventMessage = "Component ID: "+componentId+" PSU Index: "+powerSupplyIndex+
			" Voltage Sensor Index: "+voltageSensorIndex+" Voltage Sensor Status: "+voltageSensorStatus+
			" Trap Summary: "+trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Same pattern as the voltage handler, using the temperature table's index and status columns.
     * The status is turned into text through AdicUtil.getSensorStatus before it enters the
     * message.
     */
    private Object processTempSensorStatusChange(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String trapSummaryText = (String)varbindHash.get("trapSummaryText");
	String eventMessage = "";
	String tempSensorIndex = "";
	String tempSensorStatus = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.30.1.1") != -1) {
		tempSensorIndex = value;
	    }
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.30.1.3") != -1) {
		tempSensorStatus = AdicUtil.getSensorStatus(value);
	    }
	}
	eventMessage = "Component ID: "+componentId+" Temp. Sensor Index: "+tempSensorIndex+
			" Temp. Sensor Status: "+tempSensorStatus+" Trap Summary: "+trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Same pattern again for the cooling-fan table. A missing summary varbind leaves
     * trapSummaryText null, which shows as the text "null" in the message.
     */
    private Object processCoolingFanStatusChange(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String trapSummaryText = (String)varbindHash.get("trapSummaryText");
	String eventMessage = "";
	String coolingFanIndex = "";
	String coolingFanStatus = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.40.1.1") != -1) { /* Cooling Fan Index */
		coolingFanIndex = value;
	    }
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.200.40.1.3") != -1) { /* Cooling Fan Status */
		coolingFanStatus = AdicUtil.getSensorStatus(value);
	    }
	}
	eventMessage = "Component ID: "+componentId+" Cooling Fan Index: "+coolingFanIndex+
			" Cooling Fan Status: "+coolingFanStatus+" Trap Summary: "+trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Besides building the event, this sets the library's availability from the reported online
     * status.
     */
    private Object processLibraryOnlineStatusChange(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String trapSummaryText = (String)varbindHash.get("trapSummaryText");
	String eventMessage = "";
	String onlineStatus = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    // Because of the break, only the first matching varbind is used. Severity can only be
	    // raised here: a trap severity of 6 with a library severity of 5 becomes 5, while a trap
	    // severity of 3 or lower is kept.
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.5") != -1) {
		onlineStatus = AdicUtil.getLibraryStatus(value);
		int librarySeverity = AdicUtil.getLibrarySeverityFromStatus(value);
		if((trapSeverity > 3) && (librarySeverity == 5)) {
			trapSeverity = 5;
		}
		break;
	    }
	}
	// The test is case-insensitive on the mapped text. When no status varbind arrived,
	// onlineStatus stays empty and the library is marked unavailable.
	if(onlineStatus.toUpperCase().indexOf("ONLINE") == -1) {
		SANAvailabilityAPI.getInstance().setAvailable(source, false);
	} else {
		SANAvailabilityAPI.getInstance().setAvailable(source, true);
	}
	eventMessage = "Component ID: "+componentId+" Online Status: "+onlineStatus+
			" Trap Summary: "+trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

       
    /**
     * Reports a mount with the drive row taken from the physical-drive table's first column; no
     * summary text is added to this message.
     */
    private Object processMediaMounted(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String eventMessage = "";
	String phDriveRow = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.1") != -1) {
		phDriveRow = value;
	    }
	}
	eventMessage = "Media Mounted:: Comp. ID :"+componentId+" Drive Row: "+phDriveRow;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Mirror of processMediaMounted for a dismount, differing only in the message prefix.
     */
    private Object processMediaDisMounted(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String eventMessage = "";
	String phDriveRow = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.1") != -1) {
		phDriveRow = value;
	    }
	}
	eventMessage = "Media DisMounted:: Comp. ID :"+componentId+" Drive Row: "+phDriveRow;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Reads the drive row and instance from the trap and polls the library for the new drive's
     * attributes. It then adds a drive object and a port object to the topology and writes the
     * matching SAN rows in one DataObject. The drive-added event is returned even when any of that
     * fails.
     */
    private Object processTapeDriveAdded(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
	String trapSummaryText = (String)varbindHash.get("trapSummaryText");
	String eventMessage = "";
	String phDriveRow = "";
	String instance = "";
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.1") != -1) {
		phDriveRow = value;
		// The matched prefix is 39 characters long, so when the key begins with it, offset 40
		// skips the prefix and the dot after it. A key made of the prefix followed by ".5.1" gives
		// instance "5.1". A key of 40 characters or fewer leaves instance empty.
		if(key.length() > 40) {
			instance = key.substring(40,key.length());
		}
	    }
	}
	/* Query the library for the new drive's details and add it as a managed object */
	SnmpTarget target = null;
	try {
		TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
		ManagedObject libraryMO = topoApi.getByName(source);
		// SNMP defaults used when the library object is missing or its SNMP settings cannot be
		// read.
		int port = 161;
		String community = "public";
		try {
			if(libraryMO != null) {
				port = ((TopoObject)libraryMO).getSnmpport();
				community = ((TopoObject)libraryMO).getCommunity(); 
			}
		} catch(Exception e1) {
			out.throwing("AdicTapeLibraryTrapFilter", "processTapeDriveAdded",e1);
		}
		// Order matters: resultArr and varArr below are read by position, so entry 0 is the
		// element address, 9 the drive status, 22 the RAS status and so on. Adding or removing an
		// OID means renumbering every read after it.
		String[] PH_DRIVE_INFO = {
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.2."+instance,  //element address
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.3."+instance,  //scsi id
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.5."+instance,  //wwn
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.6."+instance,  //scsi vendor
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.7."+instance,  //scsi prod
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.8."+instance,  //serial num
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.9."+instance,  //needscleaning
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.10."+instance, //autocleaning
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.11."+instance, //interface type
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.15."+instance, //phdrive status
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.17."+instance, //fc port id
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.18."+instance, //compression on
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.19."+instance, //write protection
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.20."+instance, //loads
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.21."+instance, //cleans
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.22."+instance, //power status
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.23."+instance, //read errors
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.24."+instance, //write errors
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.25."+instance, //mbytes read
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.26."+instance, //mbytes written
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.27."+instance, //firmware version
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.29."+instance, //online status
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.31."+instance, //ras status
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.112.1.4."+instance+".1", //hourly mounts
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.116.10.1.2."+instance, //negotiated port speed
		 ".1.3.6.1.4.1.3764.1.1.200.20.80.116.10.1.4."+instance  //negotiated topology type
		};

		target = new SnmpTarget();
		target.setTargetHost(source);
		target.setTargetPort(port);
		target.setCommunity(community);
		// Partial attempts let the get return values for the OIDs that answer, instead of failing
		// the whole request when some are absent.
		target.setAttemptPartial(true);
		target.setObjectIDList(PH_DRIVE_INFO);
		SnmpVar[] varArr = target.snmpGetVariables();
		if(varArr != null) {
		  String[] resultArr = SnmpUtil.processResponse(varArr);
		  // Slots 1 to 7 of the parsed instance are read below; slot 0 is never filled. When the
		  // instance lacks the marker, every slot is null, which then appears as "null" in the
		  // location and in the media OID.
		  String[] phDriveIndexValues = processVarbindForIndices(instance); 
		  String mediaDomainIndex = phDriveIndexValues[1];
		  String mediaTypeIndex = phDriveIndexValues[2];
		  // A second SNMP get on the same host, port and community fetches the supported cartridge
		  // models for this drive's media domain and type.
		  String suppCartridgeModels = processMediaTypeIndex(componentId, mediaDomainIndex, mediaTypeIndex, source, port, community);
		  String phSegmentAisle = phDriveIndexValues[3];
		  String phSegmentFrame = phDriveIndexValues[4];
		  String phSegmentRack = phDriveIndexValues[5];
		  String phSegmentSection = phDriveIndexValues[6];
		  String phSegmentColumn = phDriveIndexValues[7];
		  // For example, parts 1, 2, 1, 3, 4 and drive row 2 give
		  // "Aisle1_Frame2_Rack1_Section3_Column4_Row2". That text is stored as the location of
		  // both the drive and its port.
		  String driveLocation = "Aisle"+phSegmentAisle+"_Frame"+phSegmentFrame+"_Rack"+phSegmentRack+"_Section"+
					 phSegmentSection+"_Column"+phSegmentColumn+"_Row"+phDriveRow;
		  String phDriveElementAddr = resultArr[0];
		  String phDriveScsiId = resultArr[1];
		  // A WWN returned as an octet string is rendered from its bytes with toByteString rather
		  // than the shared response text; other types fall back to resultArr.
		  String phDriveWWn = (varArr[2] instanceof SnmpString) ? ((SnmpString)varArr[2]).toByteString() : resultArr[2];

		  String phDriveVendor = resultArr[3];
		  String phDriveProduct = resultArr[4];
		  String phDriveSerialNumber = resultArr[5];
		  String phDriveNeedsCleaning = AdicUtil.getDriveNeedsCleaning(resultArr[6]);
		  String phDriveAutoCleaning = AdicUtil.getDriveAutoCleaning(resultArr[7]);
		  String phDriveInterfaceType = AdicUtil.getDriveInterfaceType(resultArr[8]);
		  String phDriveStatus = AdicUtil.getDriveStatus(resultArr[9]);
		  String phDriveFcPortId = resultArr[10];
		  String phDriveCompressionOn = AdicUtil.getDriveCompressionOn(resultArr[11]);
		  String phDriveWriteProtected = AdicUtil.getDriveWriteProtected(resultArr[12]);
		  String phDriveNumLoads = resultArr[13];
		  String phDriveNumCleans = resultArr[14];
		  String phDrivePowerStatus = AdicUtil.getDrivePowerStatus(resultArr[15]);
		  String phDriveReadErrors = resultArr[16];
		  String phDriveWriteErrors = resultArr[17];
		  String phDriveMBytesRead = resultArr[18];
		  String phDriveMBytesWritten = resultArr[19];
		  String phDriveFirmwareVersion = resultArr[20];
		  String phDriveOnlineStatus = AdicUtil.getDriveOnlineStatus(resultArr[21]);
		  String phDriveRasStatus = AdicUtil.getDriveRasStatus(resultArr[22]); 
		  AdicUtil.getDriveSeverityFromRasStatus(resultArr[22]);
		  String phDriveHourlyMounts = resultArr[23];

		  String fcPortNegotiatedSpeed = AdicUtil.getDriveFcPortNegotiatedSpeed(resultArr[24]);
		  String fcPortNegotiatedType = AdicUtil.getDriveFcPortNegotiatedType(resultArr[25]);

		  /* Adding a drive managedObject */
		  ManagedObject driveMO = new ManagedObject();
		  // This name, source plus "_DRIVE" plus instance, is what processTapeDriveRemoved
		  // rebuilds to find the object. The instance user property set below is what it searches
		  // by.
		  String driveName = source+"_DRIVE"+instance;
		  driveMO.setName(driveName);
		  driveMO.setType("LibraryTapeDrive"); /* Take care while modifying */
		  driveMO.setTester("usertest");
		  // When the library object was found, the drive inherits its poller class, poll interval
		  // and status polling.
		  if(libraryMO != null) {
			driveMO.setUClass(libraryMO.getUClass());
			driveMO.setPollInterval(libraryMO.getPollInterval());
			driveMO.setStatusPollEnabled(libraryMO.getStatusPollEnabled());
		  }
		  driveMO.setUserProperty("instance", instance);
		  // The topology object is added before any database row. A later exception is caught
		  // below without removing it.
		  topoApi.addObject(driveMO);

		  /* Adding rows for the SAN managed object, tape drive, library tape drive, scsi and product info */
		  Long libraryDeviceId = SANDBUtil.getDeviceIdFromMOName(source);
          DataObject adicLibraryDriveObject = DataAccess.constructDataObject();
		  long driveDiscoveredTime = System.currentTimeMillis();
		  // Each add call puts rows into the same DataObject. The id returned for the drive links
		  // its tape-drive, library-drive, SCSI and product rows, and nothing reaches the database
		  // until DataAccess.add at the end.
		  Object libraryDriveDeviceId = SANDBUtil.addSanManagedObjectRow(adicLibraryDriveObject, driveMO.getName(), "NULL", driveLocation, driveDiscoveredTime+"");
		  SANDBUtil.addTapeDriveRow(adicLibraryDriveObject, libraryDriveDeviceId, phDriveProduct, phDriveInterfaceType, suppCartridgeModels, phDriveRasStatus);
		  // The library's device id ties the drive row to its parent library.
		  SANDBUtil.addLibraryTapeDriveRow(adicLibraryDriveObject, libraryDriveDeviceId, libraryDeviceId, phDriveRow, phDriveElementAddr);
		  AdicUtil.addLibraryTapeDriveRow(adicLibraryDriveObject, libraryDriveDeviceId, phDriveNeedsCleaning, phDriveAutoCleaning, phDriveStatus, phDriveCompressionOn,
						phDriveWriteProtected, phDriveNumLoads, phDriveNumCleans, phDrivePowerStatus, phDriveReadErrors, phDriveWriteErrors, 
						phDriveMBytesRead, phDriveMBytesWritten, phDriveOnlineStatus, phDriveRasStatus, phDriveHourlyMounts);
		  SANDBUtil.addScsiInfoRow(adicLibraryDriveObject, libraryDriveDeviceId, phDriveScsiId);
		  SANDBUtil.addProductInfoRow(adicLibraryDriveObject, libraryDriveDeviceId, phDriveVendor, phDriveProduct, phDriveVendor, phDriveFirmwareVersion, phDriveProduct, phDriveSerialNumber);

		  /* Adding a managed object for physicalDrivePort */
		  String modelId = libraryMO.getUserProperty("modelId");		 
		  // Status-poll settings for the port come from the seed data for the library's model, not
		  // from the library object itself.
		  Properties statusPollProp = SANSeedAPI.getStatusPollInfo(modelId);
		  ManagedObject portMO = new ManagedObject();
		  String portName = driveName+"_PORT"+instance;
		  portMO.setName(portName);
		  portMO.setType("TapeLibraryDrivePort"); /* Take care while modifying */
		  portMO.setTester("usertest");
		  portMO.setUClass(statusPollProp.getProperty("statusPoller")); 
		  // The seed interval is multiplied by 60, so a value of "5" gives 300. A missing value
		  // makes parseInt throw, which ends the addition through the catch below.
		  portMO.setPollInterval(Integer.parseInt(statusPollProp.getProperty("pollInterval"))*60);
		  portMO.setParentKey(driveName);
		  topoApi.addObject(portMO);

		  /* Adding specific tables */
		  long portDiscoveredTime = System.currentTimeMillis();
		  Object libraryDevicePortId = SANDBUtil.addSanManagedObjectRow(adicLibraryDriveObject, portName, 
											"NULL", driveLocation, portDiscoveredTime+"");
		  // The two checks are independent. An interface text containing both "SCSI" and "FC" gets
		  // both row sets, and one containing neither gets only the managed-object row for the
		  // port.
		  if(phDriveInterfaceType.indexOf("SCSI") != -1) {
		  	SANDBUtil.addPortRow(adicLibraryDriveObject, libraryDevicePortId, phDriveRow, phDriveRasStatus, "Not Available", "MB/s");
			SANDBUtil.addScsiInfoRow(adicLibraryDriveObject, libraryDevicePortId, phDriveScsiId);
			AdicUtil.addTapeLibraryDrivePortRow(adicLibraryDriveObject, libraryDriveDeviceId, libraryDevicePortId);
		  }
		  if(phDriveInterfaceType.indexOf("FC") != -1) {
		  	SANDBUtil.addPortRow(adicLibraryDriveObject, libraryDevicePortId, phDriveRow, phDriveRasStatus, fcPortNegotiatedSpeed, "MB/s");
			SANDBUtil.addFcPortRow(adicLibraryDriveObject, libraryDevicePortId, phDriveFcPortId, fcPortNegotiatedType);
			SANDBUtil.addFcInfoRow(adicLibraryDriveObject, libraryDevicePortId, phDriveWWn);
			AdicUtil.addTapeLibraryDrivePortRow(adicLibraryDriveObject, libraryDriveDeviceId, libraryDevicePortId);
		  }

		  // Single commit of every row collected above.
		  DataAccess.add(adicLibraryDriveObject);
		} 
	} catch(Exception e1) {
		out.warning("[AdicTapeLibraryTrapFilter-applyTrapFilter] Exception while adding drive MO for the drive added trap");	
	} finally {
		// Releases the drive-info target even on failure. The media-type target is released inside
		// processMediaTypeIndex.
		if(target != null) {
			target.releaseResources();
		}
	}
	
	eventMessage = "Tape Drive Added:: Component ID: "+componentId+" Drive Row: "+phDriveRow+
			" Trap Summary: "+trapSummaryText;
	return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * Derives the instance exactly as the added handler does, then deletes the drive object and
     * its sub-elements. The event is returned whether or not a matching object was found.
     */
    private Object processTapeDriveRemoved(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
		int trapSeverity = AdicUtil.getTrapSeverity((String)varbindHash.get("trapSeverity"));
		String trapSummaryText = (String)varbindHash.get("trapSummaryText");
		String eventMessage = "";
		String phDriveRow = "";
		String instance = "";
		Enumeration e = varbindHash.keys();
		while(e.hasMoreElements()) {
	    	String key = (String)e.nextElement();
	    	String value = (String)varbindHash.get(key);
	    	if(key.indexOf(".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.1") != -1) {
				phDriveRow = value;
				if(key.length() > 40) {
					instance = key.substring(40,key.length());
				}
	    	}
		}
		try {
			TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			Properties moProps = new Properties();
			moProps.put("instance",instance);
            // Several objects can carry the same instance value, so the name check below limits
            // the delete to the drive of this library.
            Vector v = topoApi.getObjectNamesWithProps(moProps);
            if(v !=null){
                String driveName = source+"_DRIVE"+instance;
                for(int i=0; i<v.size();i++){
                    if(driveName.equals(v.get(i))) {
                        topoApi.deleteObjectAndSubElements((String)v.get(i));
                    }
                }
            }
		} catch(Exception e1) {
			out.throwing("AdicTapeLibraryTrapFilter", "processTapeDriveRemoved",e1);
		}
		eventMessage = "Tape Drive Removed:: Component ID: "+componentId+" Drive Row: "+phDriveRow+" Trap Summary: "+trapSummaryText;
		return generateEvent(trapSeverity, eventMessage, source, "TapeLibrary");
    }

    /**
     * The component type is left null when no type varbind is present, and the severity is fixed
     * at 6 rather than read from the trap.
     */
    private Object processComponentAdded(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	String componentType = null;
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.30.10.1.2") != -1) {
		componentType = value;
	    }
	}
	String eventMessage = "Component Added:: Component ID :"+componentId+" Component Type: "+componentType;
	return generateEvent(6, eventMessage , source, "TapeLibrary");
    }

    /**
     * Same as processComponentAdded, with the removal prefix.
     */
    private Object processComponentRemoved(String source, SnmpPDU pdu) {
    	Hashtable varbindHash = processVarbinds(pdu);
    	String componentId = (String)varbindHash.get("componentId");
	String componentType = null;
	Enumeration e = varbindHash.keys();
	while(e.hasMoreElements()) {
	    String key = (String)e.nextElement();
	    String value = (String)varbindHash.get(key);
	    if(key.indexOf(".1.3.6.1.4.1.3764.1.1.30.10.1.2") != -1) {
		componentType = value;
	    }
	}
	String eventMessage = "Component Removed:: Component ID :"+componentId+" Component Type: "+componentType;
	return generateEvent(6, eventMessage , source, "TapeLibrary");	
    }
   
    /**
     * Takes the first two varbinds by position, whatever their OIDs, as the values before and
     * after the change. The trap must carry at least two varbinds.
     */
    private Object processProductLibraryClassChange(String source, SnmpPDU pdu) {
    	String[] repeatValues = processRepeatedVarbinds(pdu);
    	String beforeChange = repeatValues[0];
    	String afterChange = repeatValues[1];
	String eventMessage = "Product Library Class Change::"+" Before Change: "+beforeChange+" After Change: "+afterChange;
	return generateEvent(6, eventMessage , source, "TapeLibrary");
    }
   
    /**
     * Walks the varbinds directly instead of using processVarbinds, because the source and
     * destination addresses have no distinguishing key. The component id here is the raw value,
     * not the converted form that processVarbinds stores.
     */
    private Object processMoveMediaComplete(String source, SnmpPDU pdu) {
	Vector varbindVec = pdu.getVariableBindings();
	String[] repeatVarbind = new String[2];
	int repeatIndex = 0;
	String componentId = "";
	String trapSequenceNumber = "";
	int trapSeverity = 6;
	for(int i = 0; i < varbindVec.size(); i++) {
		SnmpVarBind varbind = pdu.getVariableBinding(i);
		String oid = (varbind.getObjectID()).toString();
		String value = (varbind.getVariable()).toString();
		if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.30.10.1.1") != -1) {
		    componentId = value;
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.1") != -1) {
		    trapSequenceNumber = value;
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.2") != -1) {
		    trapSeverity = AdicUtil.getTrapSeverity(value);
		} else if(repeatIndex < repeatVarbind.length) {
		    repeatVarbind[repeatIndex++] = value;
		}
	}
	String eventMessage = "Move Media Complete::"+" Component ID: "+componentId+
		" Source Addr: "+repeatVarbind[0]+" Dest. Addr: "+repeatVarbind[1];
	return generateEvent(trapSeverity, eventMessage , source, "TapeLibrary");
    } 
   
    /**
     * Same parsing as processMoveMediaComplete, with the message labelled for the IE station
     * inventory trap.
     */
    private Object processIEStationInventoryPerformed(String source, SnmpPDU pdu) {
	Vector varbindVec = pdu.getVariableBindings();
	String[] repeatVarbind = new String[2];
	int repeatIndex = 0;
	String componentId = "";
	String trapSequenceNumber = "";
	int trapSeverity = 6;
	for(int i = 0; i < varbindVec.size(); i++) {
		SnmpVarBind varbind = pdu.getVariableBinding(i);
		String oid = (varbind.getObjectID()).toString();
		String value = (varbind.getVariable()).toString();
		if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.30.10.1.1") != -1) {
		    componentId = value;
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.1") != -1) {
		    trapSequenceNumber = value;
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.2") != -1) {
		    trapSeverity = AdicUtil.getTrapSeverity(value);
		} else if(repeatIndex < repeatVarbind.length) {
		    repeatVarbind[repeatIndex++] = value;
		}
	}
	String eventMessage = "IE Station Inventory Performed::"+"  Component ID: "+componentId+
		" Source Addr: "+repeatVarbind[0]+" Dest. Addr: "+repeatVarbind[1];
	return generateEvent(trapSeverity, eventMessage , source, "TapeLibrary");
    } 


    /**
     * Header varbinds are stored under fixed names and every other varbind under its OID text.
     * Handlers therefore look up headers by name and search the rest by OID substring. A repeated
     * OID keeps its last value.
     */
    private Hashtable processVarbinds(SnmpPDU pdu) {
    	Hashtable ht = new Hashtable();
    	Vector varbindVec = pdu.getVariableBindings();
	for(int i = 0; i < varbindVec.size(); i++) {
		SnmpVarBind varbind = pdu.getVariableBinding(i);
		String oid = (varbind.getObjectID()).toString();
		String value = (varbind.getVariable()).toString();
		if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.30.10.1.1") != -1) {
		   // The component id is replaced by the text AdicUtil derives from the whole varbind, so
		   // handlers using this table see that form rather than the raw value.
		   value = AdicUtil.getComponentIdInstanceString(varbind);
		   ht.put("componentId", value);
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.1") != -1) {
		   ht.put("trapSequenceNumber", value);
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.2") != -1) {
		   ht.put("trapSeverity", value);
		} else if(oid.indexOf(".1.3.6.1.4.1.3764.1.1.500.10.1.3") != -1) {
		   ht.put("trapSummaryText", value);
		} else {
		   ht.put(oid, value);
		}
	}
	return ht;
    }

    /**
     * Entity and source both carry the host name, severity is stored as text, and time is the
     * current clock in milliseconds. If building fails, the method returns null or an event
     * without properties, and that is what applyTrapFilter returns.
     */
    private Object generateEvent(int severity, String message, String source, String category) {
	InputEvent eventObj = null;
	try {
		eventObj = new InputEvent();
		Properties eventProp = new Properties();
		eventProp.put("entity", source);
		eventProp.put("source", source);
		eventProp.put("severity", severity+"");
		eventProp.put("category", category);
		eventProp.put("text", message);
		eventProp.put("time",System.currentTimeMillis()+"");
		eventObj.setProperties(eventProp);
	} catch(Exception e) {
		out.throwing("AdicTapeLibraryTrapFilter", "generateEvent", e);
	}
    	return eventObj;
    }

    /**
     * The OID is the cartridge-model column indexed by component id, media domain index and media
     * type index. A null answer leaves "Not Available", which is what ends up in the tape-drive
     * row.
     */
    private String processMediaTypeIndex(String componentId, String mediaDomainIndex, String mediaTypeIndex, String source, int port, String community) {
	String suppCartridgeModels = "Not Available";	
	SnmpTarget target = new SnmpTarget();
        target.setTargetHost(source);
        target.setTargetPort(port);
        target.setCommunity(community);
	target.setObjectID(".1.3.6.1.4.1.3764.1.1.200.20.80.30.1.2."+componentId+"."+mediaDomainIndex+"."+mediaTypeIndex);
	String result =	target.snmpGet();
	if(result != null) {
		suppCartridgeModels = result;
	}
	target.releaseResources();	
    	return suppCartridgeModels;
    }

    /* Splits the index parts that follow the fixed prefix of the drive instance into slots 1..n */
    private String[] processVarbindForIndices(String instance) {
	String[] phDriveIndexValues = new String[9];
	if(instance.indexOf("8.0.0.0.0.0.1.0.59") != -1) {
		// The offset 19 is the marker's 18 characters plus the dot after it. An instance ending in
		// the marker followed by ".3.1.2.1.4" fills slots 1 to 5 with 3, 1, 2, 1 and 4.
		String postString = instance.substring(instance.indexOf("8.0.0.0.0.0.1.0.59")+19);
		int counter = 1;
		StringTokenizer st = new StringTokenizer(postString, ".");
		// At most eight tokens are kept, in slots 1 to 8; extra tokens are ignored.
		while(st.hasMoreTokens() && counter < phDriveIndexValues.length) {
			phDriveIndexValues[counter] = st.nextToken();
			counter++;
		}
	}
	return phDriveIndexValues; 
    }

    private String[] processRepeatedVarbinds(SnmpPDU pdu) {
	String[] repeatVarbind = new String[2];
	// Only positions 0 and 1 are read; a third or later varbind is ignored.
	repeatVarbind[0] = pdu.getVariableBinding(0).getVariable().toString();
	repeatVarbind[1] = pdu.getVariableBinding(1).getVariable().toString();
    	return repeatVarbind;
    }
}
