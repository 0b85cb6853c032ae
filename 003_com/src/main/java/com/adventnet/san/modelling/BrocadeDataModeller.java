/*
 * Polls a Brocade Fibre Channel switch over SNMP and records it, its ports and its links in both
 * the topology store and a persistence DataObject. modelData passes control to modelFCSwitch,
 * which reads scalar switch values and then walks the FCMGMT port table, the switch port table,
 * the ISL table and the name-server table, in that order. The order matters because each table
 * fills a map that a later one reads: wwnToFcIdMap is read by the port loop, and indexToWWNProps
 * is read by the ISL and name-server loops. Name-server rows also feed the shared node table of
 * NodeModeller through updateTmpNodePropertiestableViaNsVars. After the DataObject is written,
 * node discovery, CLI details and zone retrieval follow.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.utils.BrocadeUtil;
import com.adventnet.san.utils.BrocadeZoneUtil;
import com.adventnet.san.utils.DeviceCliUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.File;
import java.net.InetAddress;
import java.util.Properties;

/* 
 * This class models the FCSwitch, FCSwitchPort and the ISL between FCSwitchPorts into the database
 */

public class BrocadeDataModeller implements SANDeviceModeller{

	/**
	 * A static logger shared by every instance; the other methods log through it at info, finest
	 * and warning levels.
	 */
	static java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san.modelling");

	/**
	 * setTrapRecipientForSwitch uses this root directory to locate the MIB file under its "mibs"
	 * subfolder.
	 */
	private final String nmsHome = PureUtils.rootDir;
	/**
	 * Maps a formatted port WWN string to its FC ID string. It is filled only when the switch
	 * reports an FCMGMT switch number of 1, and is read for each port's FcPort row. Entries stay
	 * on the instance after modelFCSwitch returns.
	 */
	Properties wwnToFcIdMap = new Properties();
	/**
	 * The port loop reads these positionally: switchResultArr and switchVarArr use the same
	 * indices, so reordering this array changes which value lands in which field. Entries 11 and
	 * 12 are read as raw bytes rather than as processed strings.
	 */
	private static final String SWITCH_ATTRIBUTES[] =
		{
			/* 0 */ ".1.3.6.1.2.1.1.1.0",		/* Product description */
			/* 1 */ ".1.3.6.1.2.1.1.4.0",		/* Owner Contact */
			/* 2 */ ".1.3.6.1.2.1.1.6.0",		/* Device Physical  Location*/
			/* 3 */ ".1.3.6.1.4.1.1588.2.1.1.1.1.6.0",	/* Firmware Version*/
			/* 4 */ ".1.3.6.1.4.1.1588.2.1.1.1.1.10.0",	/* Serial Number*/
			/* 5 */ ".1.3.6.1.4.1.1588.2.1.1.1.6.1.0",	/* Port count */
			/* 6 */ ".1.3.6.1.4.1.1588.2.1.1.1.1.7.0",	/*Switch Operational  Status*/
			/* 7 */ ".1.3.6.1.4.1.1588.2.1.1.1.1.8.0",	/*Switch Administrativ  Status*/
			/* 8 */ ".1.3.6.1.4.1.1588.2.1.1.1.1.4.0",	/*Flash_last_updated timeticks*/
			/* 9 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.1.0", 	/*Switch Domain ID*/
			/* 10 */".1.3.6.1.4.1.1588.2.1.1.1.2.2.0",	/*Switch Global Principal Switch*/
			/* 11 */".1.3.6.1.3.42.2.1.1.2.0",		/*Switch WWN*/
			/* 12 */".1.3.6.1.3.42.2.1.1.1.0"			/*FabricName WWN*/
		};

		/* All SWTSW Port Table Attributes */
		private static final String PORT_ATTRIBUTES[] =
		{
			/* 0 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.1",	//  swSwtSwPortTblIndex
			/* 1 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.4",	//  swSwtSwPortTblState
			/* 2 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.2",	//  swSwtSwPortTblType
			/* 3 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.34",	//  swSwtSwPortTblWwn
			/* 4 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.3",	//  swSwtSwPortTblPhyState
			/* 5 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.6",	//  swSwtSwPortTblLinkState
			/* 6 */	".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.5",	//  swSwtSwPortTblAdmStatus
			/* 7 */ ".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.7",	//  swSwtSwPortTblTranTyp
			/* 8 */    ".1.3.6.1.4.1.1588.2.1.1.1.6.2.1.35"	//  swSwtSwPortTblSpeed
		};

		/* FCMGMT port attributes used to map port WWN to FC ID */
		private static final String FC_PORT_ATTRIBUTES[] =
		{
			/* 0 */    ".1.3.6.1.3.94.1.10.1.10",		//  port WWN
			/* 1 */    ".1.3.6.1.3.94.1.10.1.11",		//  port FC ID
		};

		/* All ISL Link Attributes */
		private static final String ISL_LINK_ATTRIBUTES [] =
		{
			/* 0 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.9.1.2",	   	//  swISLConnSrcTrunkIndex
			/* 1 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.9.1.8",	   	//  swISLConnDstPortWwn
			/* 2 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.9.1.5",	   	//  swISLConnBaudRate
			/* 3 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.9.1.6",		//  swISLConnOperSts
			/* 4 */ ".1.3.6.1.4.1.1588.2.1.1.1.2.9.1.7"		//  swISLConnTrunkCost
		};

		/* All NS Link Attributes */
		private static final String NS_LINK_ATTRIBUTES [] =
		{
			/* 0 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.4",		//  swNsPWWN
			/* 1 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.13",		//  swNsNWWN
			/* 2 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.2",		//  swNsPortId
			/* 3 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.3",		//  swNsType
			/* 4 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.5",		//  port symbolic name
			/* 5 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.6",		//  node WWN
			/* 6 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.7",		//  node symbolic name
			/* 7 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.9",		//  node IP address
			/* 8 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.12",		//  port IP address
			/* 9 */ ".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.1"		//  swNsIndex
		};

		/**
		 * Only a "type" of "FCSwitch" is modelled; any other type returns false without any SNMP
		 * traffic. Any exception from modelFCSwitch, including number-format errors from missing
		 * numeric properties, is caught here and reported as false rather than thrown.
		 */
		public boolean modelData(Properties moProps, TopoAPI topoApi) {

			out.info("[BrocadeDataModeller-modelData] Modelling started...");
			boolean modelled = false;

			String type = (String)moProps.getProperty("type");
			String moName = (String)moProps.getProperty("name");

			if(type.equals("FCSwitch")){
				try {
					modelled = modelFCSwitch(moProps, topoApi);
				} catch (Exception e) {
					modelled = false;
					out.warning("[BrocadeDataModeller-modelData] Exception occured while modelling Switch");
					e.printStackTrace();
				}
			}

			out.info("[BrocadeDataModeller-modelData] Modelling completed successfully :: "+ modelled);
			return modelled;
		}

		/**
		 * Returns false only when the first multi-OID GET yields null, and true on every other
		 * path that does not throw. moProps must hold numeric "snmpport", "timeout" and
		 * "pollInterval" values, or Integer.parseInt throws before or during modelling. The
		 * finally block releases the SNMP target on every path.
		 */
		private boolean modelFCSwitch(Properties moProps, TopoAPI topoApi)throws Exception{

			//get the inportant inputs
			String moName = (String)moProps.getProperty("name");
			String ipAddress = (String)moProps.getProperty("ipAddress");

			out.info("[BrocadeDataModeller-modelFCSwitch] moName- "+moName +"  &&  ipAddress- "+ipAddress);

			String community = (String)moProps.getProperty("community");
			int snmpPort  = Integer.parseInt((String)moProps.getProperty("snmpport"));
			int timeout  = Integer.parseInt((String)moProps.getProperty("timeout"));

			SnmpTarget target = new SnmpTarget();
			try {
			target.setTargetHost(ipAddress);
			target.setTargetPort(snmpPort);
			target.setCommunity(community);
			target.setTimeout(timeout);
			target.setAttemptPartial(true);

			target.setObjectIDList(SWITCH_ATTRIBUTES);
			SnmpVar switchVarArr[] = target.snmpGetVariables();
			// A null result means the agent gave no usable reply, so the method returns before
			// anything is added to the topology or the database.
			if(switchVarArr == null){
				out.info("[BrocadeDataModeller-modelFCSwitch] Unable to communicate with the snmp agent running in the BrocadeSwitch in ip "+ipAddress);
				return false;
			}

			// The switch is added as a container before any port, because each port object later
			// names it through setParentKey.
			TopoObject topoObj = new TopoObject();
			topoObj.setName(moName);
			topoObj.setType("FCSwitch");
			topoObj.setTester("usertest");
			topoObj.setUClass(moProps.getProperty("statusPoller"));
			topoObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
			topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
			topoObj.setIpAddress(ipAddress);
			topoObj.setSnmpport(snmpPort);
			topoObj.setCommunity(community);
			topoObj.setUserProperty("modelId", moProps.getProperty("modelId"));
			topoObj.setUserProperty("timeout", Integer.toString(timeout));
			topoObj.setIsContainer(true);

			topoApi.addObject(topoObj);
			out.info("ManagedObject for 'FCSwitch' added");

			moProps.setProperty("parentMObj", moName);


			// processResponse yields one string per OID, in SWITCH_ATTRIBUTES order, so index 5 is
			// the port count and index 6 is the raw operational status.
			String switchResultArr[] = SnmpUtil.processResponse(switchVarArr);
			String productDescr = switchResultArr[0];							//  Product description
			String contact = switchResultArr[1];							//  Owner Contact
			String devLocation = switchResultArr[2];							//  Device Physical  Location
			String fwVer = switchResultArr[3];							//  Firmware Version
			String serialNo = switchResultArr[4];							//  Serial Number
			// A non-numeric port count throws NumberFormatException, and modelData then reports
			// the switch as not modelled.
			int portCount = Integer.parseInt(switchResultArr[5]);				//  Port count
			String operStatus = BrocadeUtil.getSwitchOperStatus(switchResultArr[6]);			//Switch Operational  Status
			String admStatus = BrocadeUtil.getSwitchAdminStatus(switchResultArr[7]);			//Switch Administrativ  Status
			String flashUpdatedTime = switchResultArr[8];								//Flash_last_updated timeticks
			String switchDomainId = switchResultArr[9];						 	//Switch Domain ID
			String isPrincipalSwitch = BrocadeUtil.isPrincipalSwitch(switchResultArr[10]);	//Switch Global Principal Switch
			String wwn = SnmpUtil.getWwnString(switchVarArr[11].toBytes());					//Switch WWN
			String fabricName = "Not Available";
			// If the primary fabric-name value has no bytes, a second GET is tried. If that GET
			// returns a non-zero error code, the name stays "Not Available".
			if(switchVarArr[12].toBytes()!= null) {
				fabricName = SnmpUtil.getWwnString(switchVarArr[12].toBytes());					//FabricName
			} else {
				/* Fall back to another fabric name OID */
				target.setObjectID(".1.3.6.1.2.1.75.1.1.1.0");

				SnmpVar fabricNameVar = target.snmpGetVariable();
				if(target.getErrorCode() == 0) {
					fabricName = SnmpUtil.getWwnString(fabricNameVar.toBytes());
				}
			}

			out.info("[BrocadeDataModeller-modelFCSwitch] fabricName :: "+fabricName);

			// A severity of 5 is treated as the normal case; any other value raises an event whose
			// text reads like "FC SWITCH OPERATIONAL STATUS : <oper>, ADMIN STATUS : <admin>".
			int switchStatus = BrocadeUtil.getSeverityFromStatus(switchResultArr[6]);
			out.info("[BrocadeDataModeller-modelFCSwitch] switchStatus :: "+switchStatus);
			if(switchStatus != 5)
			{
				StringBuffer messageBuff = new StringBuffer("FC SWITCH OPERATIONAL STATUS : ");
				messageBuff.append(operStatus);
				messageBuff.append(", ADMIN STATUS : ");
				messageBuff.append(admStatus);

				generateStatusPollEvent(switchStatus,messageBuff.toString(),moName, "FCSwitch");
			}
			long discoveredTime = System.currentTimeMillis();
			SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
			// The switch is marked unavailable when the admin status is OFFLINE, or the
			// operational status is OFFLINE or FAULTY. All three comparisons ignore case.
			if(admStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("FAULTY")){
				SANAvailabilityAPI.getInstance().setAvailable(moName, false);
			}

			/* Modelling the Brocade Switch */
			DataObject switchSanObject = DataAccess.constructDataObject();

			// The returned id keys every later switch-level row and is passed to
			// addFCSwitchPortRow to tie each port back to this switch.
			Object switchDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject, moName, "NULL", devLocation, discoveredTime+"");

			SANDBUtil.addProductInfoRow(switchSanObject, switchDeviceId, "Brocade", productDescr, "Brocade", fwVer, productDescr, serialNo);
			SANDBUtil.addTechSupportInfoRow(switchSanObject, switchDeviceId, contact, "Not Available", "Not Available", "Not Available", "Not Available");

			// The FCMGMT port table is read only when this value is exactly 1. Other values skip
			// it silently, and a non-zero error code only logs a warning.
			target.setObjectID(".1.3.6.1.3.94.1.1.0"); //fcMgmtSwitchNumber
			SnmpVar uNumVar = target.snmpGetVariable();
			if(target.getErrorCode() == 0) {
				int uNumber = SnmpUtil.getIntValue(uNumVar,0);
				if(uNumber == 1) {
					out.info("[BrocadeDataModeller-modelFCSwitch] FCMGMT is implemented . Hence relevant FCMGMT related information can modelled");
					target.setObjectID(".1.3.6.1.3.94.1.6.1.4"); //fcmgmtSwitchPortCount
					SnmpVar portCountVars[][] = target.snmpGetAllVariables();
					// The walked FCMGMT port count replaces the value from SWITCH_ATTRIBUTES[5]
					// only when the walk succeeded and returned at least one value. Otherwise the
					// earlier count is kept.
					if(target.getErrorCode() == 0 && portCountVars != null && portCountVars.length > 0 && portCountVars[0].length > 0)  {
							portCount = SnmpUtil.getIntValue(portCountVars[0][0],0);
					}
					out.info("[BrocadeDataModeller-modelFCSwitch] portCount :: "+portCount);
					target.setObjectIDList(FC_PORT_ATTRIBUTES);
					// Each row is read positionally in FC_PORT_ATTRIBUTES order: index 0 is the
					// port WWN and index 1 is the FC ID.
					SnmpVarBind[][] portVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),FC_PORT_ATTRIBUTES,0);
					if(portVarBindTable != null) {
						for(int portIdx = 0; portIdx < portVarBindTable.length; portIdx++) {
							SnmpVarBind[] spVarBindArr = portVarBindTable[portIdx];
							SnmpVar[] portVarArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);
							if(portVarArr != null)	{
								String portResultArr[] = SnmpUtil.processResponse(portVarArr);
								// A row missing either the WWN or the FC ID is skipped, so its
								// port later gets "Not Available" as its FC ID.
								if(portVarArr[0] != null && portVarArr[1] != null) {
									String portWWN = SnmpUtil.getWwnString(portVarArr[0].toBytes());
									String portFcId = SnmpUtil.getStringVersion(portVarArr[1].toBytes());
									wwnToFcIdMap.setProperty(portWWN,portFcId);
								}
							}
						}
					}
				}
			} else {
				out.warning("[BrocadeDataModeller-modelFCSwitch] No Response for FCMGMT- "+ "uNumber : fcMgmtMib Not Implemented ");
			}

			// portCount holds the FCMGMT value if that walk succeeded, and otherwise the count
			// from the first GET.
			SANDBUtil.addFCSwitchRow(switchSanObject, switchDeviceId, portCount+"", operStatus, admStatus, fabricName);
			SANDBUtil.addBrocadeSwitchRow(switchSanObject, switchDeviceId, flashUpdatedTime, switchDomainId, isPrincipalSwitch);
			SANDBUtil.addFcInfoRow(switchSanObject, switchDeviceId, wwn);
			SANDBUtil.addDeviceAppInterfaceRow(switchSanObject, switchDeviceId, "WebInterface", "http://"+ipAddress, "Not Available");

			out.info("[BrocadeDataModeller-modelFCSwitch] Successfully added the Brocade-Switch attributes to the DO");

			/* Modelling the Switch Ports */

			target.setObjectIDList(PORT_ATTRIBUTES);

			// Maps the port table index, as the string produced by processResponse, to the port
			// WWN. The ISL loop looks ports up by source trunk index, and the name-server loop
			// looks them up by area byte plus one, so both need plain decimal keys.
			Properties indexToWWNProps = new Properties();
			// Set to true once any port row is processed, and written onto the switch as
			// portIndexStartZero after the loop.
			boolean  enableDispPortIndex = false;
			SnmpVarBind snmpVarBindTable[][] =  SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),PORT_ATTRIBUTES, 3);
			if(snmpVarBindTable != null) {
				for(int rIdx = 0; rIdx < snmpVarBindTable.length; rIdx++) {
					SnmpVarBind[] spVarBindArr = snmpVarBindTable[rIdx];
					SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);

					String[] resultArr = null;
					if(varArr != null)	{
						resultArr	= SnmpUtil.processResponse(varArr);

						String portIndex = resultArr[0];
						String portState = BrocadeUtil.getPortOperStatus(resultArr[1]);
						String portType = BrocadeUtil.getPortType(resultArr[2]);
						String portWWN = SnmpUtil.getWwnString(varArr[3].toBytes());				//swSwtSwPortTblWwn
						String portPhyState = BrocadeUtil.getPortPhysicalState(resultArr[4]);
						String portLinkState = BrocadeUtil.getPortLinkState(resultArr[5]);
						String portAdmStatus = BrocadeUtil.getPortAdminStatus(resultArr[6]);
						String portTransType = BrocadeUtil.getPortTransmitterType(resultArr[7]);
						String portSpeed = BrocadeUtil.getPortSpeed(resultArr[8]);
						// Display names are zero-based while the table index is one-based. For
						// example, table index 1 gives dispIndexVal 0 and the name
						// "<moName>_PORT0".
						int portIndexIntValue = SnmpUtil.getIntValue(varArr[0],-1);
						int dispIndexVal = portIndexIntValue - 1;
						String portName = moName+"_PORT"+dispIndexVal; //port names are numbered from zero
						enableDispPortIndex = true;
						int portStatus = BrocadeUtil.getPortSeverityFromStatus(resultArr[1]);

						indexToWWNProps.setProperty(portIndex, portWWN); //making Index vs WWN table for ISLs

						// Ports are plain managed objects, not containers, and belong to the
						// switch through their parent key.
						ManagedObject fcSwitchPort = new ManagedObject();
						fcSwitchPort.setName(portName);
						fcSwitchPort.setType("FCSwitchPort");
						fcSwitchPort.setTester("usertest");
						fcSwitchPort.setUClass(moProps.getProperty("statusPoller"));
						fcSwitchPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
						fcSwitchPort.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
						fcSwitchPort.setParentKey(moName);
						fcSwitchPort.setUserProperty("portIndex", portIndex);

						topoApi.addObject(fcSwitchPort);
						out.info("[BrocadeDataModeller-modelFCSwitch] ManagedObject for FCSwitchPort- "+ portName + " was added");

						if(portStatus != 5){
							StringBuffer messageBuff = new StringBuffer("FC PORT OPERATIONAL STATUS : ");
							messageBuff.append(portState);
							messageBuff.append(", ADMIN STATUS : ");
							messageBuff.append(portAdmStatus);
							messageBuff.append(", LINK STATE : ");
							messageBuff.append(portLinkState);
							messageBuff.append(", PHYSICAL STATE : ");
							messageBuff.append(portPhyState);

							// Port events use the port name as their source and entity, but keep
							// the category "FCSwitch".
							generateStatusPollEvent(portStatus,messageBuff.toString(),portName, "FCSwitch");
						}
						long portDiscoveredTime = System.currentTimeMillis();
						SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime);
						if(portAdmStatus.equalsIgnoreCase("OFFLINE") || portState.equalsIgnoreCase("OFFLINE") || portState.equalsIgnoreCase("FAULTY")){
							SANAvailabilityAPI.getInstance().setAvailable(portName, false);
						}

						// Each port gets its own managed-object row with its own discovered time;
						// it uses the switch's location because the port table has no location of
						// its own.
						Object portDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject, portName, "NULL", devLocation, portDiscoveredTime+"");
						SANDBUtil.addPortRow(switchSanObject, portDeviceId, portIndex, portState, portSpeed, "Gb/s");
						// A WWN with no FCMGMT entry, or any lookup made when FCMGMT was skipped,
						// falls back to "Not Available".
						String portFcId = wwnToFcIdMap.getProperty(portWWN);
						if(portFcId == null)
						{
							 portFcId = "Not Available";
						}
						SANDBUtil.addFcPortRow(switchSanObject, portDeviceId, portFcId , portType);
						// The switch-name prefix is stripped for the FC info row. For example,
						// "sw1_PORT0" with moName "sw1" becomes "PORT0". replaceAll treats moName
						// as a regular expression.
						String fcInfoPortName = portName.replaceAll(moName+"_","").trim();
						SANDBUtil.addFcInfoRow(switchSanObject, portDeviceId, portWWN, fcInfoPortName, moName, "Fabric Switch");
						SANDBUtil.addFCSwitchPortRow(switchSanObject, switchDeviceId, portDeviceId);
						SANDBUtil.addBrocadeSwitchPortRow(switchSanObject, portDeviceId, portPhyState, portLinkState, portAdmStatus, portTransType);

						out.info("[BrocadeDataModeller-modelFCSwitch] Successfully added "+portName+" attributes to the DO");
					}
				}
			}
			// The switch object is checked out again after the ports are added, so the flag is
			// written onto the stored object rather than onto the local TopoObject built earlier.
			ManagedObject switchMO = topoApi.checkOut(moName);
			if(enableDispPortIndex)
			{
				switchMO.setUserProperty("portIndexStartZero","true");
			}
			else
			{
				switchMO.setUserProperty("portIndexStartZero","false");
			}
			topoApi.updateObject(switchMO, true, true);

			/* Modelling the ISL Links */

			target.setObjectIDList(ISL_LINK_ATTRIBUTES);
			// From here on, snmpVarBindTable is reused, and each table is processed fully before
			// the next is requested.
			snmpVarBindTable =  SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),ISL_LINK_ATTRIBUTES, 0);
			if(snmpVarBindTable != null) {
				for(int rIdx = 0; rIdx < snmpVarBindTable.length; rIdx++) {
					SnmpVarBind[] spVarBindArr = snmpVarBindTable[rIdx];
					SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);

					String[] resultArr = null;

					if(varArr != null) {
						resultArr = SnmpUtil.processResponse(varArr);
						String localPortIndex = resultArr[0];
						// A source trunk index absent from the port map gives null, and the ISL is
						// then skipped.
						String localPortWWN = indexToWWNProps.getProperty(localPortIndex);
						String remotePortWWN = SnmpUtil.getWwnString(varArr[1].toBytes());
						String baudRate = BrocadeUtil.getBaudRate(resultArr[2]);
						String linkState = BrocadeUtil.getLinkState(resultArr[3]);
						String linkCost = resultArr[4];

						if(localPortWWN != null && remotePortWWN!= null) {	
							// A link is added only when isLinkExisting reports none for the local
							// port WWN. The check uses only the local WWN, not the remote one.
							if(!SANDBUtil.isLinkExisting(localPortWWN)) {
								Object linkId = SANDBUtil.addLinkRow(switchSanObject, localPortWWN, remotePortWWN);
								SANDBUtil.addLinkDetailsRow(switchSanObject, linkId, baudRate, linkState, linkCost);
							}
						}
					}
				}
			}
			out.finest("[BrocadeDataModeller-modelFCSwitch] Successfully added the ISL attributes to the DO");
			// Set once any name-server row is processed; it decides whether node discovery runs
			// after the database write.
			boolean enableDiscoverNodesViaSwitchNs = false;
			/* Modelling the Node-Switch Links */
			target.setObjectIDList(NS_LINK_ATTRIBUTES);
			snmpVarBindTable =  SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),NS_LINK_ATTRIBUTES, 0);
			if(snmpVarBindTable != null) {
				for(int rIdx = 0; rIdx < snmpVarBindTable.length; rIdx++) {
					SnmpVarBind[] spVarBindArr = snmpVarBindTable[rIdx];
					SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArr);
					if(varArr != null) {
						String remotePortWWN = SnmpUtil.getWwnString(varArr[0].toBytes());
						String localPortWWN = null;
						byte[] byteArr =  varArr[2].toBytes();
						// byteArr[1] is read as an unsigned value so it can match any parsed
						// domain id. A non-numeric switchDomainId makes Integer.parseInt below
						// throw, and modelData then reports the whole switch as not modelled.
						int domainId = byteArr[1] & 0xFF;

						// port id bytes: domain id, then the area used to derive the local port index
						if(domainId == Integer.parseInt(switchDomainId)) {
							// The whole unsigned area byte is used, plus one to match
							// the 1-based port table index. For example, an area byte of 0x13
							// gives 19+1 = 20, which is looked up as key "20" in indexToWWNProps.
							int portIndex = (byteArr[2] & 0xFF)+1;
							localPortWWN = indexToWWNProps.getProperty(portIndex+"");
						}
						if(localPortWWN != null && remotePortWWN!= null) {
							// Name-server links get only a link row, with no details row, unlike
							// the ISLs above.
							if(!SANDBUtil.isLinkExisting(localPortWWN)) { SANDBUtil.addLinkRow(switchSanObject, localPortWWN, remotePortWWN); }
						}

						// This runs for every name-server row, whatever the domain, so nodes seen
						// anywhere in the fabric go into the shared node table.
						this.updateTmpNodePropertiestableViaNsVars(spVarBindArr,varArr);
						if(!enableDiscoverNodesViaSwitchNs){
							enableDiscoverNodesViaSwitchNs = true;
						}
					}
				}
			}
			out.info("[BrocadeDataModeller-modelFCSwitch] Successfully added the Node-Switch links attributes to the DO");
			//Modelling done, add the DO to DB
			DataAccess.add(switchSanObject);

			out.info("[BrocadeDataModeller-modelFCSwitch] Successfully modelled Brocade switch");

			if(enableDiscoverNodesViaSwitchNs){
				// Node discovery starts only when the name-server walk returned at least one row,
				// after the node table has been filled and the DataObject has been written.
				NodeModeller.discoverNodesViaSwitchNameServerInfo();
			}
			
			/* To add the cli details for the switch into the database */
			try{
            	// If no discovery properties exist for the modelId, the null dereference below
            	// lands in this catch and the step is skipped.
            	Properties discoveryProps = SANSeedAPI.getDiscoveryProperty((String)moProps.getProperty("modelId"));
            	
            	
            	String username =   discoveryProps.getProperty("username");
	            String password =   discoveryProps.getProperty("passwd");
    	        String loginprompt =   discoveryProps.getProperty("loginprompt");
        	    String passwordprompt =  discoveryProps.getProperty("passwdprompt");
        	    String prompt =  discoveryProps.getProperty("prompt");
            	
            	// Properties is a Hashtable and rejects null values, so any missing prompt or
            	// credential throws here. The CLI row and zone retrieval are then skipped through
            	// the catch.
            	moProps.put("cliprompt", prompt);
				moProps.put("loginprompt", loginprompt);
				moProps.put("passwordprompt", passwordprompt);
				moProps.put("username", username);
				moProps.put("password", password);
				
				
				// This lookup by name runs after DataAccess.add, once the switch row has been
				// written.
				Long deviceId = SANDBUtil.getDeviceIdFromMOName((String)moProps.get("name"));
				DeviceCliUtil.addDeviceCliTableRow(deviceId, (String)loginprompt, (String)passwordprompt, (String)username, (String)password, (String)prompt);
				BrocadeZoneUtil.retrieveAndUpdateZoneInfo(moProps);
			}catch (Exception zex){
				out.warning("[BrocadeDataModeller-modelFCSwitch] Exception in retrieveAndUpdateZoneInfo" + zex.getMessage());
				zex.printStackTrace();
			}
			return true;
			} finally {
				// Releases the SNMP target on success, on the early false return and when an
				// exception propagates.
				target.releaseResources();
			}
		}

		/**
		 * Merges one name-server row into the node table shared by NodeModeller. The outer key is
		 * an IPv4 address, the next level is the node WWN holding a NodeInfoProperties, and each
		 * node's portPropertiesTable is keyed by port WWN. The row is dropped when it has neither
		 * a node IP nor a port IP, or when it has no node WWN or port WWN. Existing node and port
		 * entries are never overwritten.
		 */
		void updateTmpNodePropertiestableViaNsVars(SnmpVarBind spVarBindArr[], SnmpVar[] varArr) {

			String[] nResultArr = SnmpUtil.processResponse(varArr);
			// Column 7 (node IP address) is cast to SnmpString, so a row whose value there is of
			// another SNMP type throws ClassCastException.
			String nodeIp = BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString)varArr[7]).toByteString());
			String nodeWWN = SnmpUtil.getWwnString(varArr[5]);
			String nodeSymbName = nResultArr[6];
			String nPortType = BrocadeUtil.getNsPortType(varArr[3]);
			String nPortWWN = SnmpUtil.getWwnString(varArr[0]);
			String nPortSymbName = nResultArr[4];
			String swNsPortId = SnmpUtil.getStringVersion(varArr[2]);
			String swNsEntryIndex = nResultArr[9];
			String portIp = null;

			// The port IP is read only when column 8's OID falls under the port IP address column;
			// otherwise portIp stays null.
			if( spVarBindArr[8].getObjectID().toString().startsWith(".1.3.6.1.4.1.1588.2.1.1.1.7.2.1.12")){
				portIp = BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString)varArr[8]).toByteString());
			}
			Properties nodePropertiesTable = NodeModeller.getNodePropertiesTable();
			String ip4Address = null;
			// The node IP is preferred; the port IP is the key only when getIpv4AddressFromIpv6
			// returns null for the node address.
			if(nodeIp != null) {
				ip4Address = nodeIp;
			} else {
				if( portIp == null) {
					out.finest("Brocade Modeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+ " as no valid IPV4 address available");
					return;
				}
				ip4Address = portIp;
			}

			if( varArr[5] == null) {
				out.finest("BrocadeDataModeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+ "  as no valid node WWN available ");
				return;
			}
			if(varArr[0] == null ) {
				out.finest("BrocadeDataModeller :  Unable To add NodePropertiesTable entry for swNsEntryIndex : "+swNsEntryIndex+ "  as no valid port WWN available ");
				return;
			}
			// One inner table is created for each IPv4 address and then shared by every node WWN
			// that reports that address.
			Properties nInfPropsTable =  (Properties)nodePropertiesTable.get(ip4Address);

			if(nInfPropsTable == null) {
				nInfPropsTable = new Properties();
				nodePropertiesTable.put(ip4Address, nInfPropsTable);
				out.finest("BrocadeDataModeller : Added nodeInfoPropsTable for IP :"+ip4Address+" Entry ="+nInfPropsTable);
				out.info("BrocadeDataModeller : Node identified for discovery via switch P :"+ip4Address);

			}

			// The first row for a node WWN fixes its IP and symbolic name; later rows for the same
			// node only add ports.
			NodeInfoProperties nProps = (NodeInfoProperties)nInfPropsTable.get(nodeWWN);
			if(nProps == null) {
				nProps = new NodeInfoProperties();
				nProps.setProperty("ipAddress", ip4Address);
				nProps.setProperty("WWN",nodeWWN);
				nProps.setProperty("symbName",nodeSymbName);
				nInfPropsTable.put(nodeWWN, nProps);
				out.finest("BrocadeDataModeller : Added nodeInfoPropsTable fori nodeWWN :"+ nodeWWN+" Entry ="+nProps);

			}

			PortProperties portProps = new PortProperties();
			portProps.setProperty("portType",nPortType);
			portProps.setProperty("WWN",nPortWWN);
			portProps.setProperty("symbName",nPortSymbName);
			portProps.setProperty("portFcId",swNsPortId);
			// This stores the port's own IP when one was read.
			if( portIp != null) {
				portProps.setProperty("ipAddress",portIp);
			}

			// When the port WWN is already present, the first PortProperties is kept and the new
			// one is discarded.
			if(nProps.portPropertiesTable.get(nPortWWN) == null) {
				nProps.portPropertiesTable.put(nPortWWN, portProps);
				out.finest("BrocadeDataModeller : Added portProps :"+portProps);
			}
		}


	/**
	 * Looks up an index in the switch's trap recipient table through findIndex and adds a row
	 * there holding this host's address. Any exception is logged as a warning and never thrown;
	 * the outcome of the row addition is printed to standard output.
	 */
	private void setTrapRecipientForSwitch(String switchIP,int switchPort) {
		try {
			//set the entry for trap Recipient for the switch with the IP and SNMPPort
			String hostIP = null;
			// InetAddress.getLocalHost returns whatever address the local host name resolves to,
			// which may be a loopback address on some hosts.
			InetAddress inet = InetAddress.getLocalHost();
			hostIP = inet.getHostAddress();

			SnmpUtil snmpUtil = new SnmpUtil ( nmsHome+"mibs"+ File.separator+"v3_0SW.mib",switchIP,switchPort);
			//get the index
			int index = snmpUtil.findIndex(".1.3.6.1.4.1.1588.2.1.1.1.4.11.1.1");
			//add the row with the index  // RECIPIENT
			String oidList[] = new String[] { ".1.3.6.1.4.1.1588.2.1.1.1.4.11.1.3" };
			String oidValues[] = new String[] { hostIP };
			String indexArr[] = new String[] { new String(""+index)};
			boolean rowAddition = snmpUtil.addTableRow(indexArr,oidList,oidValues);
			System.out.println("SAN::::BrocadeDataModeller::::setTrapRecipientForSwitch()::::Trap recipient:"+hostIP+ " configuration status:"+rowAddition);
		}catch (Exception e){
			out.warning("!!!!!!!! Exception while configuring trap recipient for the switch with the ip: "+switchIP+" !!!!!!!!");
		}


	}

	/**
	 * Builds one event from the given severity and text, with entity "<moName>_STATE" and source
	 * moName, and hands it to the EventAPI. Failures are logged and swallowed, so modelling
	 * continues even if the event cannot be added.
	 */
	private  void generateStatusPollEvent(int severity, String message, String moName, String category){
		out.finest("[BrocadeDataModeller-generateStatusPollEvent] NAME:" + moName + "  SEVERITY:"+severity);
		try{
			InputEvent eventObj 	= new InputEvent();
			Properties eventProp = new Properties();

			eventProp.put("entity",moName+"_STATE");
			eventProp.put("source",moName);
			eventProp.put("severity", severity+"");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e){
			out.warning("[BrocadeDataModeller-generateStatusPollEvent] Exception while adding event for the object "+moName);
			out.throwing("BrocadeDataModeller", "generateStatusPollEvent",e);
		}
	}
}
