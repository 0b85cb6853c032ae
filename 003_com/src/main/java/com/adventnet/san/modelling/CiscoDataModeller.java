/*
 * Discovers a Cisco Fibre Channel switch over SNMP and records it in the topology database and in
 * persistence tables. modelData hands FCSwitch entries to modelFCSwitch, which reads the switch's
 * system values and adds a container topology object. It then builds one data object of switch and
 * physical-port rows and a second one of VSAN and link rows, adding each in turn. The instance
 * fields collect port WWNs, port-number mappings and a management-MIB flag that later steps of the
 * same run read back. Name-server rows also fill the node properties table held by NodeModeller,
 * and node discovery starts from it once both data objects are added.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.BrocadeUtil;
import com.adventnet.san.utils.CiscoUtil;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds per-run state in instance fields, so one instance should model one switch at a time;
 * nothing in the shown code clears these fields between calls.
 */
public class CiscoDataModeller implements SANDeviceModeller {
	
	static Logger out = Logger.getLogger ( "com.adventnet.san.modelling");

	//Static variables for SNMP GET and WALK calls
	private static final String[] SWITCH_ATTRIBUTES = {".1.3.6.1.2.1.1.1.0", ".1.3.6.1.2.1.1.4.0", ".1.3.6.1.2.1.1.6.0", ".1.3.6.1.4.1.9.9.289.1.1.1.0", ".1.3.6.1.4.1.9.9.294.1.1.6.0", ".1.3.6.1.2.1.1.5.0"};
	/**
	 * Walked as a table that must yield exactly one row: column 0 gates the branch, 1 is the
	 * model, 2 the serial number, 3 the status, 4 the port count, 5 the URL, and the OID instance
	 * of column 6 becomes the unit id.
	 */
	private static final String[] FC_SWITCH_ATTRIBUTES = {".1.3.6.1.3.94.1.6.1.3", ".1.3.6.1.3.94.1.6.1.7", ".1.3.6.1.3.94.1.6.1.8", ".1.3.6.1.3.94.1.6.1.6", ".1.3.6.1.3.94.1.6.1.4", ".1.3.6.1.3.94.1.6.1.10", ".1.3.6.1.3.94.1.6.1.1"};
	/**
	 * Result positions used in the port loop: 0 admin status, 1 oper status, 2 speed, 3 VSAN
	 * index, 4 port WWN, 5 port type, 6 port-channel index, 7 ifName, 8 ifDescr; the instance of
	 * column 0 is the port index.
	 */
	private static final String[] PORT_ATTRIBUTES = {".1.3.6.1.2.1.2.2.1.7", ".1.3.6.1.2.1.2.2.1.8", ".1.3.6.1.2.1.31.1.1.1.15", ".1.3.6.1.4.1.9.9.282.1.2.5.1.1", ".1.3.6.1.4.1.9.9.289.1.1.2.1.1", ".1.3.6.1.4.1.9.9.289.1.1.2.1.3", ".1.3.6.1.4.1.9.9.289.1.1.2.1.6", ".1.3.6.1.2.1.31.1.1.1.1", ".1.3.6.1.2.1.2.2.1.2"};
	/**
	 * Read in order as name, media type, admin status, MTU, load balancing, interop mode, oper
	 * status, interop value, in-order delivery and network latency; the VSAN index comes from the
	 * OID of column 0.
	 */
	private static final String[] VSAN_ATTRIBUTES = {".1.3.6.1.4.1.9.9.282.1.1.3.1.2", ".1.3.6.1.4.1.9.9.282.1.1.3.1.3", ".1.3.6.1.4.1.9.9.282.1.1.3.1.4", ".1.3.6.1.4.1.9.9.282.1.1.3.1.5", ".1.3.6.1.4.1.9.9.282.1.1.3.1.6", ".1.3.6.1.4.1.9.9.282.1.1.3.1.7", ".1.3.6.1.4.1.9.9.282.1.1.3.1.8", ".1.3.6.1.4.1.9.9.282.1.1.3.1.10", ".1.3.6.1.4.1.9.9.282.1.1.3.1.11", ".1.3.6.1.4.1.9.9.282.1.1.3.1.12"};
	/**
	 * Column 0 is the attached port WWN and column 1 the switch-side port WWN; columns 2 to 7 give
	 * port id, port type, port symbolic name, node WWN, node symbolic name and IP address to the
	 * node table update.
	 */
	private static final String[] NS_LINK_ATTRIBUTES = {".1.3.6.1.4.1.9.9.293.1.1.4.1.2", ".1.3.6.1.4.1.9.9.293.1.1.4.1.10", ".1.3.6.1.4.1.9.9.293.1.1.4.1.11", ".1.3.6.1.4.1.9.9.293.1.1.4.1.8", ".1.3.6.1.4.1.9.9.293.1.1.4.1.12", ".1.3.6.1.4.1.9.9.293.1.1.4.1.3", ".1.3.6.1.4.1.9.9.293.1.1.4.1.13", ".1.3.6.1.4.1.9.9.293.1.1.4.1.5", ".1.3.6.1.4.1.9.9.293.1.1.4.1.9"};
	/**
	 * Column 0 is a port WWN and column 1 its port number; together they fill
	 * portNumberToWwnMapTable.
	 */
	private static final String[] FC_PORT_ATTRIBUTES = {".1.3.6.1.3.94.1.10.1.10", ".1.3.6.1.3.94.1.10.1.18"};
	/**
	 * Column 0 is the local port number, resolved to a WWN through portNumberToWwnMapTable, and
	 * column 1 is the remote WWN.
	 */
	private static final String[] FC_LINK_ATTRIBUTES = {".1.3.6.1.3.94.1.12.1.4", ".1.3.6.1.3.94.1.12.1.8"};
	/**
	 * Gets the WWN of each physical port added in the port loop; the name-server step accepts a
	 * link only if its switch-side WWN is in this list.
	 */
	ArrayList portWWNs = new ArrayList();
	/**
	 * Maps a normalised port number string to its WWN, filled from FC_PORT_ATTRIBUTES and read
	 * while resolving FC_LINK_ATTRIBUTES rows.
	 */
	Properties portNumberToWwnMapTable = new Properties();
	/**
	 * Set to true only when the unit-number query returns 1 and never set back to false here; it
	 * gates the FC switch rows, the fallback switch rows and the FC port and link tables.
	 */
	boolean fcMgmtMibImplemented = false;
	
	/**
	 * Only entries whose type is "FCSwitch" are modelled; anything else returns false. The type
	 * property must be present, because it is read outside the try. Any exception from
	 * modelFCSwitch is logged, and the result then stays false.
	 */
	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi) {
		
		out.info("[CiscoDataModeller-modelData] Modelling started...");
		boolean modelled = false;
		if (moProps.getProperty("type").equals("FCSwitch")) {
			try {
			modelled = modelFCSwitch(moProps, topoApi);
			}
			catch(Exception e) {
				out.warning("[CiscoDataModeller-modelData] Exception while modelling the "+moProps.getProperty("name")+" as a CISCO Switch");
				e.printStackTrace();
			}
		}
		out.info("[CiscoDataModeller-modelData] Modelling completed successfully :: "+modelled);
		return modelled;
	}
	
	/**
	 * Returns true only after the interface count is read and both data objects are added. If the
	 * switch gives no answer, it returns false before anything is stored. If the count read fails,
	 * the topology object exists but the switch rows are never added. Missing or non-numeric
	 * snmpport or timeout values throw NumberFormatException to the caller.
	 */
	private boolean modelFCSwitch(Properties moProps, TopoAPI topoApi) throws Exception {
		
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		String community = moProps.getProperty("community");
		int port = Integer.parseInt(moProps.getProperty("snmpport"));
		int timeout = Integer.parseInt(moProps.getProperty("timeout"));
		
		SnmpTarget target = new SnmpTarget();
		try {
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setCommunity(community);
		target.setTimeout(timeout);
		target.setSnmpVersion(1);
		target.setAttemptPartial(true);
		
		target.setObjectIDList(SWITCH_ATTRIBUTES);
		SnmpVar[] switchVarArr = target.snmpGetVariables();
		
		if (switchVarArr == null) {				//SWITCH is not accessible by SNMP
			out.info("[CiscoDataModeller-modelFCSwitch] Not able to get valid response from snmp agent "+moProps.getProperty("name"));
			return false;
		}
		
		// Positions follow SWITCH_ATTRIBUTES: 0 description, 1 contact, 2 location, 3 WWN, 4 zone
		// count, 5 sysName.
		String[] switchResultArr = SnmpUtil.processResponse(switchVarArr);
		
		String productDescr = switchResultArr[0];	// sysDescr for SW
		String contact = switchResultArr[1];		// sysContact for SW
		String devLocation = switchResultArr[2];	// sysLocation for SW
		// The WWN is formatted from the raw bytes of the variable rather than from its processed
		// string.
		String wwn =SnmpUtil.getWwnString(switchVarArr[3].toBytes());
		String zoneCount = switchResultArr[4];
		String sysName = switchResultArr[5];		// sysName for SW
		
		String switchDisName = moName;
		// sysName replaces the managed-object name only for building port display names, and only
		// when it is not blank and not "Not Available".
		if(sysName!= null && !sysName.trim().equals("") && !sysName.trim().equals("Not Available"))
		{
			switchDisName = sysName;
		}
		
		//Add the switch object to the topoDb
		
		TopoObject topoObj = new TopoObject();
		// The topology object keeps the managed-object name as both name and display name and is
		// marked as a container, so the port objects added later can name it as their parent key.
		topoObj.setName(moName);
		topoObj.setDisplayName(moName);
		topoObj.setType("FCSwitch");
		topoObj.setTester("usertest");
		topoObj.setUClass(moProps.getProperty("statusPoller"));
		topoObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
		topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
		topoObj.setIpAddress(ipAddress);
		topoObj.setSnmpport(port);
		topoObj.setCommunity(community);
		topoObj.setUserProperty("modelId", moProps.getProperty("modelId"));
		topoObj.setUserProperty("timeout", Integer.toString(timeout));
		topoObj.setIsContainer(true);
		
		topoApi.addObject(topoObj);
		// Writes into the caller's Properties, so the caller sees the switch name as the parent
		// after this call.
		moProps.setProperty("parentMObj",moName);
		
		// Rows collect in this data object under the id returned for the managed-object row and
		// are stored only by the DataAccess.add after the port loop.
		DataObject switchSanObject = DataAccess.constructDataObject();
		Object switchDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject, moName, "NULL",devLocation,System.currentTimeMillis()+"");
		SANDBUtil.addTechSupportInfoRow(switchSanObject, switchDeviceId,contact,"Not Available","Not Available","Not Available","Not Available");
		SANDBUtil.addFcInfoRow(switchSanObject, switchDeviceId, wwn);
		
		// A successful reply with a value other than 1 leaves the flag unchanged and logs nothing;
		// only an error code logs a warning.
		target.setObjectID(".1.3.6.1.3.94.1.1.0");
		SnmpVar uNumVar = target.snmpGetVariable();
		if(target.getErrorCode()==0)
		{
			int uNumber = SnmpUtil.getIntValue(uNumVar,0);
			if(uNumber==1)
			{
				fcMgmtMibImplemented = true;
				out.info("[CiscoDataModeller-modelFCSwitch] FCMGMT is implemented . Hence relevant FCMGMT related information can modelled");
			}			
		}
		else
		{
			out.warning("[CiscoDataModeller-modelFCSwitch] No Response for FCMGMT- uNumber : fcMgmtMib Not Implemented ");
		}
		
		target.setObjectID(".1.3.6.1.2.1.75.1.1.1.0");
		SnmpVar fabricNameVar = target.snmpGetVariable();
		// Stays "Not Available" when the get fails; on success the reply bytes are formatted as a
		// WWN.
		String fabricName = "Not Available";
		if(target.getErrorCode()==0)
		{
			fabricName =SnmpUtil.getWwnString(fabricNameVar.toBytes());
		}
		
		if(fcMgmtMibImplemented)
		{		
			target.setObjectIDList(FC_SWITCH_ATTRIBUTES);
			
			SnmpVarBind[][] switchVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_SWITCH_ATTRIBUTES, 0);
			// With the flag set, fewer or more than one row, or a first column not equal to 4,
			// adds no product or FC switch rows at all, because the fallback rows below are
			// written only when the flag is false.
			if (switchVarBindTable != null && switchVarBindTable.length==1) {
				out.finer("[CiscoDataModeller-modelFCSwitch] FC_SWITCH_ATTRIBURES Retrieved");
				SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(switchVarBindTable[0]);
				if (varArr != null && SnmpUtil.getIntValue(varArr[0], 0) == 4) {
					String[] resultArr = SnmpUtil.processResponse(varArr);
					
					int portCount = SnmpUtil.getIntValue(varArr[4], 0);
					String operStatus = FcFaUtil.getSwitchOperStatus(resultArr[3]);
					String model = resultArr[1];
					String serialNo = resultArr[2];							// connUnitSn
					String appUrl = resultArr[5];							// connUnitUrl
					String vendor = "Cisco";
					String devDesc = vendor+" "+model;
					String adminStatus = "unknown";
					
					int switchStatus = FcFaUtil.getSeverityFromStatus(resultArr[3]);
					String connUnitId = SnmpUtil.getInstanceString(switchVarBindTable[0][6], FC_SWITCH_ATTRIBUTES[6]+".");
					// Any severity other than 5 raises a status event for the switch before its
					// availability is recorded.
					if(switchStatus!=5)
					{
					String eventMessage = "CISCO FC SWITCH OPERATIONAL STATUS : "+ operStatus;
 					generateStatusPollEvent(switchStatus,eventMessage,moName,"FCSwitch");
					}
					long discoveredTime = System.currentTimeMillis();
					// Availability starts at discovery time and is marked down only when the
					// status text is FAILED, case-insensitively.
					SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
					if (operStatus.equalsIgnoreCase("FAILED")) {
						SANAvailabilityAPI.getInstance().setAvailable(moName, false);
					}
					SANDBUtil.addProductInfoRow(switchSanObject, switchDeviceId, vendor,model, vendor, "-", devDesc, serialNo);
					SANDBUtil.addFCSwitchRow(switchSanObject, switchDeviceId, portCount+"",operStatus, adminStatus, fabricName);
					SANDBUtil.addFcFaSwitchRow(switchSanObject, switchDeviceId, connUnitId,"-", "-", zoneCount);
					SANDBUtil.addDeviceAppInterfaceRow(switchSanObject, switchDeviceId, "WebInterface",appUrl,"Not Available");
				}
			}
		}
		target.setObjectID(".1.3.6.1.2.1.2.1.0");
		// The reply counts as missing when it is null or the text "NULL"; a non-numeric reply
		// throws from parseInt, and the count itself is only logged.
		String s = target.snmpGet();
		if(s!=null && !s.equals("NULL"))
		{
			int ifCount = Integer.parseInt(s);
			out.finest("[CiscoDataModeller-modelFCSwitch] "+moName+" Switch if count = "+ifCount);
			int physicalIfCount = 0;
			
			target.setObjectIDList(PORT_ATTRIBUTES);
				
			// Rows set to null are holes and are skipped, but they still advance i, and i feeds
			// the fallback index and the port name.
			SnmpVarBind[][] ciscoPortVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), PORT_ATTRIBUTES, 4);
			if (ciscoPortVarBindTable != null) {
				for (int i = 0; i < ciscoPortVarBindTable.length; i++) {
					SnmpVarBind[] varBindsArr = ciscoPortVarBindTable[i];
					if (varBindsArr == null) {	// check for holes in the table
						continue;
					}
					
					String[] resultArr = SnmpUtil.processResponse(varBindsArr);
					
					//First check whether the port is a physical port or a port channel
					String portIndex = SnmpUtil.getInstanceString(varBindsArr[0], PORT_ATTRIBUTES[0]+".");
					// A row whose column-0 OID yields no instance string is skipped completely.
					if(portIndex!=null)
					{
						// Falls back to the row position plus one when the instance is not an
						// integer, e.g. the third row gives 3.
						int iportIndex = i+1;
						try {
							iportIndex = Integer.parseInt(portIndex);
						}catch(NumberFormatException nfe) {
							//ignore it
						}
						
						String portAdmStatus = CiscoUtil.getPortAdminStatus(resultArr[0]);
						String portState = CiscoUtil.getPortOperStatus(resultArr[1]);
						// Divides the value by 1000; e.g. 4000 gives "4", and an unreadable value
						// uses the default 2000, giving "2".
						String portSpeed = Long.toString(SnmpUtil.getLongValue(varBindsArr[2].getVariable(), 2000L) / 1000L);	// in Gb/s
						String portVsanIndex = resultArr[3];
						// Stays 0 when the VSAN column is missing or not numeric.
						int vsanIndex = 0;
						if(portVsanIndex!=null)
						{
							try {
								vsanIndex = Integer.parseInt(portVsanIndex);
							}catch(NumberFormatException nfe) {
								//ignore it
							}
						}
						String portWWN = SnmpUtil.getWwnString(varBindsArr[4].getVariable().toBytes());
						String portType = CiscoUtil.getPortType(resultArr[5]);
						
						String portChannelIndex = resultArr[6]; 
						out.finest("Port Channel Index "+resultArr[6] + varBindsArr[6]);
						
						String tempDisName = resultArr[7];	// ifName for Port
						String portDescr = resultArr[8];		// ifDescr for Port
						
						// A missing or non-numeric channel index leaves 0, which isPhysicalPort
						// treats as a physical port.
						int iportChannelIndex = 0;
						try {
							iportChannelIndex = Integer.parseInt(portChannelIndex);
						}catch(NumberFormatException nfe) {
							//ignore it
						}
						
						// first check whether the port is physical or port channel
						if (!isPhysicalPort(iportIndex, iportChannelIndex))
							continue;
						
						// Counts only the ports that are kept; this count becomes the port total
						// in the fallback switch row.
						physicalIfCount++;
						
						int portStatus = CiscoUtil.getPortSeverityFromStatus(resultArr[1]);
						
						// Built from the row position, not the agent's port index; e.g. row 3 of
						// switch SW1 gives SW1_PORT3, even if a hole came before it.
						String portName = moName+"_PORT"+(i+1);	// <SWITCHNAME>_PORT<IDX>
						String portDisName = portName;
						
						// ifName wins over ifDescr, and each is used only when not blank and not
						// "Not Available".
						if(tempDisName != null && !tempDisName.trim().equals("") && !tempDisName.trim().equals("Not Available")) {
							portDisName = tempDisName;
						}
						else if(portDescr != null && !portDescr.trim().equals("") && !portDescr.trim().equals("Not Available")) {
							portDisName = portDescr;
						}
						
						// A name from the agent gets the switch display name as a prefix, e.g.
						// core and fc1/1 give core_fc1/1; otherwise the managed-object name inside
						// the generated name is swapped for the display name, e.g. SW1_PORT3
						// becomes core_PORT3.
						if(!portName.equals(portDisName))
						{
							portDisName = switchDisName+"_"+portDisName;
						}
						else if(!switchDisName.equals(moName))
						{
							// Quoting makes dots and dollar signs in either name match and replace
							// literally.
							portDisName = portDisName.replaceFirst(Pattern.quote(moName), Matcher.quoteReplacement(switchDisName));
						}
						ManagedObject fcSwitchPort = new ManagedObject();   
						fcSwitchPort.setName(portName);
						fcSwitchPort.setDisplayName(portName);
						fcSwitchPort.setType("FCSwitchPort");
						fcSwitchPort.setTester("usertest");
						fcSwitchPort.setUClass(moProps.getProperty("statusPoller"));
						fcSwitchPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
						fcSwitchPort.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
						// The parent key ties the port to the switch object added above; the
						// agent's own index is kept as a user property because the name uses the
						// row position.
						fcSwitchPort.setParentKey(moName);
						fcSwitchPort.setUserProperty("ciscoPortIndex", portIndex);
						topoApi.addObject(fcSwitchPort);
						
						long discoveredTime = System.currentTimeMillis();
						SANAvailabilityAPI.getInstance().initialEntry(portName,discoveredTime);
						// A port counts as available only when both the admin status and the oper
						// status read ONLINE.
						if (!(portAdmStatus.equalsIgnoreCase("ONLINE") && portState.equalsIgnoreCase("ONLINE"))) {
							SANAvailabilityAPI.getInstance().setAvailable(portName,false);
						}
						if(portStatus!=5)
						{
							addPortStatusPollEvent(portStatus,portName,portAdmStatus,portState);
						}
						// Each port gets its own managed-object row, and its id keys the port, FC
						// port, FC info and Cisco port rows; the switch id links the port to the
						// switch.
						Object portDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject, portName, "NULL", devLocation, discoveredTime+"");
						SANDBUtil.addPortRow(switchSanObject, portDeviceId,portIndex, portState, portSpeed, "Gb/s");
						SANDBUtil.addFcPortRow(switchSanObject, portDeviceId, "-", portType, portDescr);
						// Removes the switch-name prefix, so SW1_PORT3 is stored as PORT3.
						String fcInfoPortName = portName.replaceAll(moName+"_", "");
						SANDBUtil.addFcInfoRow(switchSanObject, portDeviceId, portWWN,fcInfoPortName,moName,"Fabric Switch");
						portWWNs.add(portWWN);
						SANDBUtil.addFCSwitchPortRow(switchSanObject, switchDeviceId,portDeviceId);
						SANDBUtil.addCiscoSwitchPortRow(switchSanObject, portDeviceId, portAdmStatus,vsanIndex);
						out.finest("[CiscoDataModeller-modelFCSwitch] Successfully added "+portName+ " attributes to the DO" );
					}
				}
			}
			// Without the management MIB, the switch row uses the counted physical ports, fixed
			// ONLINE statuses and "-" as the fabric, e.g. 24 kept ports give "24".
			if(!fcMgmtMibImplemented)
			{
				SANDBUtil.addFCSwitchRow(switchSanObject, switchDeviceId, physicalIfCount+"","ONLINE","ONLINE", "-");
				SANDBUtil.addProductInfoRow(switchSanObject, switchDeviceId, "Cisco", "CISCO MDS 9000","Cisco","-", productDescr, "-");
			}	
			DataAccess.add(switchSanObject);
			out.info("[CiscoDataModeller-modelFCSwitch] Successfully added the cisco switch DO to the DB");
						
			// A second data object keeps VSAN and link rows apart from the switch rows already
			// stored.
			DataObject dataObject = DataAccess.constructDataObject();
			
			target.setObjectID(".1.3.6.1.4.1.9.9.282.1.1.1.0");	// sysVsanNumber
			String temp = target.snmpGet();
			int vsanCount = 0;
			// A null or non-numeric reply throws NumberFormatException, which leaves the count at
			// 0 and skips the VSAN loop.
			try {
				vsanCount = Integer.parseInt(temp);
			}catch(NumberFormatException nfe) {
				//ignore it
			}
			
			target.setObjectIDList(VSAN_ATTRIBUTES);
			
			// One get-next request is made per reported VSAN; a null reply is skipped without a
			// retry, so that VSAN is not recorded.
			for (int i=0; i<vsanCount; i++) {
				SnmpVarBind[] varBindArr = target.snmpGetNextVariableBindings();
				if (varBindArr == null) {
					continue;
				}
				
				String[] resultArr = SnmpUtil.processResponse(varBindArr);
				
				String vsanName = resultArr[0];
				int vsanIndex = CiscoUtil.getVsanIndex(varBindArr[0], ".1.3.6.1.4.1.9.9.282.1.1.3.1.2.");
				
				String mediaType = CiscoUtil.getVsanMediaType(resultArr[1]);
				String adminStatus = CiscoUtil.getVsanAdminStatus(resultArr[2]);
				int mtu = CiscoUtil.getVsanVarInt(resultArr[3]);
				String loadBalancingType =  CiscoUtil.getVsanLoadBalancingType(resultArr[4]);
				boolean interOperMode = CiscoUtil.getVsanVarBoolean(resultArr[5]);
				String operStatus = CiscoUtil.getVsanOperStatus(resultArr[6]);
				int interOperVal = CiscoUtil.getVsanVarInt(resultArr[7]);
				boolean inorderDelivery = CiscoUtil.getVsanVarBoolean(resultArr[8]);
				long networkLat = CiscoUtil.getVsanVarLong(resultArr[9]);
				
				// Adds a row only for a VSAN index the existence check does not report, so a VSAN
				// already present gets no second row.
				if (!CiscoUtil.isVsanEntryExisting(vsanIndex)) {
					SANDBUtil.addCiscoVsanRow(dataObject, vsanIndex, vsanName, mediaType, adminStatus, mtu, loadBalancingType, interOperMode, operStatus, interOperVal, inorderDelivery, networkLat);
				}
			}
			out.info("[CiscoDataModeller-modelFCSwitch]  Retreive the Link / Host HBA info from name Server table");
			target.setObjectIDList(NS_LINK_ATTRIBUTES);
			SnmpVarBind[][] snmpVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), NS_LINK_ATTRIBUTES, 0);
			boolean enableDiscoverNodesViaSwitchNs=false; 
			if (snmpVarBindTable != null) {
				out.info("[CiscoDataModeller-modelFCSwitch] Name Server table entries available");
				for (int linkIdx=0; linkIdx<snmpVarBindTable.length; linkIdx++) {
					// A null array marks a hole in the table; such rows add no link and do not
					// update the node table.
					SnmpVar[] linkVarArr = SnmpUtil.getVariablesFromVarBinds(snmpVarBindTable[linkIdx]);
					if (linkVarArr != null) {	// Check for holes in the table
						// Both WWN columns must be present so that no link is built from a null
						// WWN.
						if(linkVarArr[0] != null && linkVarArr[1] != null) {	//so that no link with a null wwn is added
							String sourcePortWwn =SnmpUtil.getWwnString(linkVarArr[1].toBytes());
							// source node wwn should be a port that has been discovered through port table 
							if (portWWNs.contains(sourcePortWwn)) {
								// Column 0 is the remote end; column 1 is the switch-side port,
								// whose WWN must be in portWWNs.
								String destPortWwn =SnmpUtil.getWwnString(linkVarArr[0].toBytes());
								// Existing links are checked by the source WWN only, so a port
								// that already has any link gets no new one.
								if (!SANDBUtil.isLinkExisting(sourcePortWwn)) {
									out.finer("[CiscoDataModeller-modelFCSwitch]  update Links via fcNameServerTable: "+sourcePortWwn+" -- "+destPortWwn);
									SANDBUtil.addLinkRow(dataObject, sourcePortWwn, destPortWwn);
								}
							}
						}
						// Runs for every non-hole row, even one without usable WWNs, because the
						// node update does its own checks.
						updateTmpNodePropertiesTableViaNsVars(snmpVarBindTable[linkIdx], linkVarArr);
						// The first non-hole row enables node discovery, which runs after the
						// second data object is added.
						if (!enableDiscoverNodesViaSwitchNs) {
							enableDiscoverNodesViaSwitchNs=true;
						}
					}
				}
			}
			if (fcMgmtMibImplemented) {
				target.setObjectIDList(FC_PORT_ATTRIBUTES);
				snmpVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_PORT_ATTRIBUTES, 0);
				if (snmpVarBindTable != null) {
					out.finer("[CiscoDataModeller-modelFCSwitch] Retreved FC  connUnitPortTable  ");
					for (int portIdx=0; portIdx<snmpVarBindTable.length; portIdx++) {
						SnmpVar[] portVarArr = SnmpUtil.getVariablesFromVarBinds(snmpVarBindTable[portIdx]);
						if (portVarArr != null) {	// Check for holes in the table
							String portWWN = SnmpUtil.getWwnString(portVarArr[0]);
							String portNumber = portVarArr[1].toString();
							if (!portWWN.equals("NotAvailable")  && !portNumber.equals("NULL")) {
								// Passing the number through Integer normalises the key, e.g. "07"
								// becomes "7"; a non-numeric number throws to modelData.
								portNumberToWwnMapTable.setProperty(new Integer(portNumber).toString(), portWWN);
							}
						}
					}
				}
				target.setObjectIDList(FC_LINK_ATTRIBUTES);
				snmpVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(), FC_LINK_ATTRIBUTES, 0);
				if (snmpVarBindTable != null) {
					out.finer("[CiscoDataModeller-modelFCSwitch] Retrieved FC  connUnitLinkTable  ");
					for (int linkIdx=0; linkIdx<snmpVarBindTable.length; linkIdx++) {
						SnmpVar[] linkVarArr = SnmpUtil.getVariablesFromVarBinds(snmpVarBindTable[linkIdx]);
						if (linkVarArr != null) {	// Check for holes in the table
							String portNumber = linkVarArr[0].toString();
							if(!portNumber.equals("NULL"))
							{
								// Port numbers not found in the map give null, and such links are
								// skipped.
								String sourcePortWwn = portNumberToWwnMapTable.getProperty(portNumber);
								String destPortWwn = SnmpUtil.getWwnString(linkVarArr[1].toBytes());
								if (sourcePortWwn != null && !destPortWwn.equals("Not Available")) {
									if (!SANDBUtil.isLinkExisting(sourcePortWwn)) {
										out.finer("[CiscoDataModeller-modelFCSwitch] update Links via connUnitLink: "+sourcePortWwn+" -- "+destPortWwn);
										SANDBUtil.addLinkRow(dataObject, sourcePortWwn, destPortWwn);
									}
								}
							}
						}
					}
				}
			}
			// VSAN and link rows are added before node discovery runs.
			DataAccess.add(dataObject);
			out.info("[CiscoDataModeller-modelFCSwitch] Successfully added the cisco VSAN and Link Info to the DB");
			if (enableDiscoverNodesViaSwitchNs) {
				NodeModeller.discoverNodesViaSwitchNameServerInfo();
			}			
			
			return true;
		}
		// Reached when the interface count is missing; the topology object and availability
		// entries made earlier stay, but the switch rows are not added.
		return false;
		} finally {
			// Releases the SNMP target on every path, including early returns and exceptions.
			target.releaseResources();
		}
	}
	
	/**
	 * Records one name-server row in NodeModeller's shared table, which maps an IPv4 address to a
	 * table that maps node WWN to node properties; each node holds its ports by port WWN. The
	 * first node or port seen under a key is kept, and later rows with the same key change
	 * nothing.
	 */
	void updateTmpNodePropertiesTableViaNsVars(SnmpVarBind[] spVarBindArr, SnmpVar[] varArr ) {
		out.fine("CiscodataModeller: updateTmpNodePropertiesTableViaNsVar ");
		
		String[] nResultArr 	= SnmpUtil.processResponse(varArr);
		// Column 7 is cast to SnmpString, and its bytes are converted to an IPv4 address.
		String nodeIp 			= BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString)varArr[7]).toByteString());
		String nodeWWN 			= SnmpUtil.getWwnString(varArr[5]);
		String nodeSymbName 	= nResultArr[6];
		String nPortType 		= BrocadeUtil.getNsPortType(varArr[3]);
		String nPortWWN  		= SnmpUtil.getWwnString(varArr[0]);
		String nPortSymbName 	= nResultArr[4];
		String swNsPortId	 	= SnmpUtil.getStringVersion(varArr[2]);
		// The entry index is cut from the OID where the column-0 prefix starts and is used only in
		// log messages.
		String swNsEntryIndex = spVarBindArr[0].getObjectID().toString();
		int idxPos = swNsEntryIndex.indexOf(".1.3.6.1.4.1.9.9.293.1.1.4.1.2");
		swNsEntryIndex = swNsEntryIndex.substring(idxPos);
		
		String portIp = null;
		Properties nodePropertiesTable = NodeModeller.getNodePropertiesTable();
		String ip4Address = null;
		// A row without an IPv4 address is skipped; portIp is never assigned in this method.
		if (nodeIp != null) {
			ip4Address = nodeIp;	
		} else {
			if (portIp == null) {
				out.finest("Cisco Modeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+" as no valid IPV4 address available");
				return;
			}
			ip4Address = portIp;
		}
		// A row also needs both the node WWN and the port WWN before it is recorded.
		if (varArr[5] == null) {
			out.finest("CiscoDataModeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+"  as no valid node WWN available ");
			return;
		}
		if (varArr[0] == null) {
			out.finest("CiscoDataModeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+"  as no valid port WWN available ");
			return;
		}

		
		Properties nInfPropsTable = (Properties) nodePropertiesTable.get(ip4Address);
		// A per-IP table is made the first time an address is seen, and this is logged as a node
		// found for discovery.
		if (nInfPropsTable == null) {
			nInfPropsTable = new Properties();
			nodePropertiesTable.put(ip4Address, nInfPropsTable);
			out.finest("CiscoDataModeller : Added nodeInfoPropsTable for IP :"+ip4Address+ " Entry ="+nInfPropsTable);
			out.info("CiscoDataModeller : Node identified for discovery via switch P :"+ip4Address);
		}
		NodeInfoProperties nProps = (NodeInfoProperties)nInfPropsTable.get(nodeWWN);
		// Node address, WWN and symbolic name are set only on creation, so a later row for the
		// same node keeps the first name.
		if (nProps == null ) {
			nProps = new NodeInfoProperties();
			nProps.setProperty("ipAddress",ip4Address);
			nProps.setProperty("WWN", nodeWWN);
			nProps.setProperty("symbName", nodeSymbName);
			nInfPropsTable.put(nodeWWN,nProps);
			out.finest("CiscoDataModeller : Added nodeInfoPropsTable fori nodeWWN :"+nodeWWN+" Entry ="+nProps);
		}
		PortProperties portProps = new PortProperties();
		portProps.setProperty("portType",nPortType);
		portProps.setProperty("WWN", nPortWWN);
		portProps.setProperty("symbName", nPortSymbName);
		portProps.setProperty("portFcId", swNsPortId);
		if (portIp != null) {
			portProps.setProperty("ipAddress", ip4Address);
		}
		// A port WWN already present keeps its first properties.
		if (nProps.portPropertiesTable.get(nPortWWN) == null) {
			nProps.portPropertiesTable.put(nPortWWN,portProps);
			out.finest("CiscoDataModeller : Added portProps :"+portProps);
		}		
	}
	
	// checks whether a port is physical or port channel
	private boolean isPhysicalPort(int portIndex, int portChannelIndex) {
		
		// Returns false only for a port-channel row itself: e.g. index 5 with channel 5 is not
		// physical, index 3 with channel 5 is a member port, and channel 0 is always physical.
		out.finest("Check for Physical Port -> Port Index  "+portIndex +" PortChannelIndex "+portChannelIndex);
		if (portChannelIndex != 0) {
			if (portIndex == portChannelIndex)	// port chanel index should be different from port index for a physical port
				return false;
		}
		
		return true;
	}
	
	/**
	 * Raises a port status event whose entity is the port name plus "_STATE" and whose text gives
	 * both statuses. It returns quietly when no EventAPI is available, and any exception is passed
	 * to the logger's throwing method instead of being thrown.
	 */
	private void addPortStatusPollEvent(int portStatus,String portName,String portAdmStatus,String portState)
	{
		try {
			EventAPI eapi = (EventAPI)NmsUtil.getAPI("EventAPI");
			if (eapi == null) {
				return;
			}
			InputEvent event = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity" , portName + "_STATE");
			eventProp.put("source", portName);
			eventProp.put("severity", portStatus+"");
			eventProp.put("category" , "FCSwitch");
			eventProp.put("text","FC PORT OPERATIONAL STATUS : "+portState+" ADMIN STATUS : "+portAdmStatus);							
			eventProp.put("time",System.currentTimeMillis()+"");
			event.setProperties(eventProp);
			eapi.addEvent(event);
		}catch(Exception e) {
			out.throwing("CiscoDataModeller", "addPortStatusPollEvent", e);
		}
	}
	
	//generates status poll event for the given managed object
	private void generateStatusPollEvent(int severity,String message,String moName,String category){
    	// Builds the same kind of event as addPortStatusPollEvent for any managed object, with the
    	// caller's severity, category and text; exceptions are passed to the logger and not
    	// thrown.
    	out.finest("generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
		try {
        		InputEvent eventObj = new InputEvent();
            		java.util.Properties eventProp = new java.util.Properties();
            		eventProp.put("entity",moName+"_STATE");
            		eventProp.put("source",moName);
            		eventProp.put("severity",severity+"");
            		eventProp.put("category",category);
            		eventProp.put("text",message);
            		eventProp.put("time",System.currentTimeMillis()+"");
            		eventObj.setProperties(eventProp);
            
            		EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            		eventAPI.addEvent(eventObj);
        	}
		catch (Exception e) {
            		out.throwing("CiscoDataModeller", "generateStatusPollEvent", e);
        	}
	
	}
}
