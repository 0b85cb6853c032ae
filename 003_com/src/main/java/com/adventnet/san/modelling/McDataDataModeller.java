/*
 * Models a switch and its ports from SNMP data into the topology store and the persistence store.
 * modelData handles only properties whose type is FCSwitch and passes them to modelFCSwitch. That
 * method picks one of three OID sets by the baseMibs property and reads the switch scalars with
 * one get. It adds a container topology object and records availability, then walks the port table
 * with repeated get-next calls, adding a child managed object and a group of rows for each port.
 * All rows build up in one DataObject that is written once at the end, and generateStatusPollEvent
 * raises an event whenever a derived severity is not 5.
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
import com.adventnet.san.utils.McDataUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * <p>
 * This is the <code>McDataDataModeller</code> class that implements 
 * SANDeviceModeller to model McData specific devices. The mib OIDs are retrieved
 * using snmp utilities.
 * <p>
 *
 */
public class McDataDataModeller implements SANDeviceModeller
{
    /**
     * Shared by all instances; modelData and generateStatusPollEvent record caught exceptions
     * through it with throwing.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
	
    /**
     * Scalar OIDs read in one get when baseMibs is EF-6000. The order is fixed because
     * modelFCSwitch reads the response by position: entries 0 to 4 as text, 5 and 6 as status
     * codes, and 7 and 8 as raw bytes turned into WWN strings.
     */
    private static final String[] EF6000_SWITCH_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.2.1.6.0",	//vendor
			".1.3.6.1.4.1.289.2.1.1.2.1.5.0",	//model
			".1.3.6.1.4.1.289.2.1.1.2.1.3.0",	//firmware version
			".1.3.6.1.2.1.1.1.0",				//sysDescr
			".1.3.6.1.4.1.289.2.1.1.2.1.9.0",	//serial number
			".1.3.6.1.4.1.289.2.1.1.2.1.10.0",	//operational status
			".1.3.6.1.4.1.289.2.1.1.2.1.12.0",	//admin status
			".1.3.6.1.3.42.2.1.1.2.0",			//node WWN
			".1.3.6.1.3.42.2.1.1.1.0" 			//Fabric Name
	};
	
	/**
	 * Same nine positions as the EF-6000 list, so the same positional reading in modelFCSwitch
	 * applies; only the subtree and the status column numbers differ.
	 */
	private static final String[] ED5000_SWITCH_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.1.1.6.0",	//vendor
			".1.3.6.1.4.1.289.2.1.1.1.1.5.0",	//model
			".1.3.6.1.4.1.289.2.1.1.1.1.3.0",	//firmware version
			".1.3.6.1.2.1.1.1.0",				//sysDescr
			".1.3.6.1.4.1.289.2.1.1.1.1.9.0",	//serial number
			".1.3.6.1.4.1.289.2.1.1.1.1.11.0",	//operational status
			".1.3.6.1.4.1.289.2.1.1.1.1.13.0",	//admin status
			".1.3.6.1.3.42.2.1.1.2.0",			//node WWN
			".1.3.6.1.3.42.2.1.1.1.0" 			//Fabric Name
	};
	
	/**
	 * Same nine-position layout again, used when baseMibs is ES-1000.
	 */
	private static final String[] ES1000_SWITCH_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.3.1.6.0",	//vendor
			".1.3.6.1.4.1.289.2.1.1.3.1.5.0",	//model
			".1.3.6.1.4.1.289.2.1.1.3.1.3.0",	//firmware version
			".1.3.6.1.2.1.1.1.0",				//sysDescr
			".1.3.6.1.4.1.289.2.1.1.3.1.9.0",	//serial number
			".1.3.6.1.4.1.289.2.1.1.3.1.11.0",	//operational status
			".1.3.6.1.4.1.289.2.1.1.3.1.13.0",	//admin status
			".1.3.6.1.3.42.2.1.1.2.0",			//node WWN
			".1.3.6.1.3.42.2.1.1.1.0" 			//Fabric Name
	};
	
	/**
	 * Column OIDs without an instance suffix, walked with get-next one row per call. These are the
	 * only six-entry port list, so only EF-6000 ports get transmitter type and speed.
	 */
	private static final String[] EF6000_PORT_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.2.3.1.1.1",	//swFCPortIndex
			".1.3.6.1.4.1.289.2.1.1.2.3.1.1.2",	//swFCPortPhyState
			".1.3.6.1.4.1.289.2.1.1.2.3.1.1.3",	//swFCPortOpStatus
			".1.3.6.1.4.1.289.2.1.1.2.3.1.1.4",	//swFCPortAdmStatus
			".1.3.6.1.4.1.289.2.1.1.2.3.1.1.7",	//swFCPortTxType
			".1.3.6.1.4.1.289.2.1.1.2.3.1.1.10"	//swFCPortSpeed
	};
	
	/**
	 * Only four columns, so ED-5000 ports keep "Not Available" for transmitter type and speed.
	 */
	private static final String[] ED5000_PORT_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.1.3.1.1.1",	//swFCPortIndex
			".1.3.6.1.4.1.289.2.1.1.1.3.1.1.2",	//swFCPortPhyState
			".1.3.6.1.4.1.289.2.1.1.1.3.1.1.3",	//swFCPortOpStatus
			".1.3.6.1.4.1.289.2.1.1.1.3.1.1.4"	//swFCPortAdmStatus
	};
	
	/**
	 * Physical state here comes from column 3 rather than column 2, and the shifted columns are
	 * still read at positions 1 to 3 of the response.
	 */
	private static final String[] ES1000_PORT_ATTRIBUTES = 
	{		".1.3.6.1.4.1.289.2.1.1.3.3.4.1.1",	//swFCPortIndex
			".1.3.6.1.4.1.289.2.1.1.3.3.4.1.3",	//swFCPortPhyState
			".1.3.6.1.4.1.289.2.1.1.3.3.4.1.4",	//swFCPortOpStatus
			".1.3.6.1.4.1.289.2.1.1.3.3.4.1.5"	//swFCPortAdmStatus
	};
	

	/**
     * This method models McData specific devices
	 * @param moProps Properties of the MO
	 * @param topoApi TopoAPI using which a MO can be added.
     */	

	public boolean modelData(Properties moProps, TopoAPI topoApi)
	{
        // Stays false for any type other than FCSwitch, and in that case no SNMP request is made.
        boolean modelled = false;
		String type=moProps.getProperty("type");
		moProps.getProperty("name");
		if(type.equals("FCSwitch"))
		{
			try
			{
				// Any exception, including NumberFormatException from a missing or non-numeric
				// snmpport, timeout or pollInterval, becomes a false result. Topology objects
				// already added before the failure stay added, since nothing here removes them.
				modelled = modelFCSwitch(moProps,topoApi);
			}
			catch(Exception e)
			{
				modelled = false;
                out.throwing("McDataDataModeller", "modelData",e);
				e.printStackTrace();
			}
		}
		return modelled;
	}
	/**
	 * This method will model FCSwitch
	 * @param moProps Properties of the MO
	 * @param topoApi TopoAPI using which a MO can be added.
	 * @return boolean value specifies whether modelling of device is successful or not.
	 */
	private boolean modelFCSwitch(Properties moProps, TopoAPI topoApi) throws Exception
	{
		String moName = moProps.getProperty("name");
        out.info("McDataDataModeller :: modelling called for  " + moName);
		String ipAddress = moProps.getProperty("ipAddress");
		int snmpPort=Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
		SnmpTarget target=new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTimeout(timeout);
		target.setTargetPort(snmpPort);
		target.setAttemptPartial(true);
		String mib = moProps.getProperty("baseMibs");
		String columnOid=null;
		String[] portAttributes = null;
		// baseMibs picks three values that must match: the scalar list, the column used to count
		// rows, and the port column list. For example, "ED-5000" selects the ED-5000 lists and
		// counts rows on column .1.3.6.1.4.1.289.2.1.1.1.3.1.1.2.
		if (mib.equals("EF-6000"))
		{
            out.info("McDataDataModeller ::  McData Switch implements 'EF-6000' MIB");
			target.setObjectIDList(EF6000_SWITCH_ATTRIBUTES);
			columnOid=".1.3.6.1.4.1.289.2.1.1.2.3.1.1.2";
			portAttributes = EF6000_PORT_ATTRIBUTES;
		}
		else if (mib.equals("ED-5000"))
		{
            out.info("McDataDataModeller :: McData Switch implements 'EF-5000' MIB");
			target.setObjectIDList(ED5000_SWITCH_ATTRIBUTES);
			columnOid=".1.3.6.1.4.1.289.2.1.1.1.3.1.1.2";
			portAttributes = ED5000_PORT_ATTRIBUTES;
		}
		else if (mib.equals("ES-1000"))
		{
            out.info("McDataDataModeller :: McData Switch implements 'EF-1000' MIB");
			target.setObjectIDList(ES1000_SWITCH_ATTRIBUTES);
			columnOid=".1.3.6.1.4.1.289.2.1.1.3.3.4.1.3";
			portAttributes = ES1000_PORT_ATTRIBUTES;
		}
		// The finally block releases the target's resources on every exit, including the early
		// false return and any exception.
		try
		{
		SnmpVar[] varArr = target.snmpGetVariables();
		// A null result means the agent gave no response; nothing has been added yet, so false is
		// returned with no side effects.
		if(varArr == null)
		{
			out.warning("McDataDataModeller :: Unable to communicate with SNMP Agent running in McData Switch/IP :: "+ipAddress+". Returns NULL");
			return false;
		}
		// The switch object is added before any port because each port names it through
		// setParentKey(moName).
		TopoObject topoObj = new TopoObject();
		topoObj.setName(moName);
		topoObj.setType("FCSwitch");
		topoObj.setTester("usertest");
		topoObj.setUClass(moProps.getProperty("statusPoller"));
		topoObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
		topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
		topoObj.setIpAddress(ipAddress);
		topoObj.setSnmpport(snmpPort);
		topoObj.setCommunity(moProps.getProperty("community"));
		topoObj.setBaseMibs(mib);
		topoObj.setUserProperty("modelId",moProps.getProperty("modelId"));
        topoObj.setUserProperty("timeout", Integer.toString(timeout));
		topoObj.setIsContainer(true);
		topoApi.addObject(topoObj);
        out.info("ManagedObject for 'FCSwitch' added");
		// This writes back into the caller's Properties, so the caller sees parentMObj set to the
		// switch name after a call.
		moProps.setProperty("parentMObj",moName);
		// Converts the varbinds to strings by position, so the indices below follow the order of
		// the chosen switch attribute list.
		String [] resultArr=SnmpUtil.processResponse(varArr);

        String vendor=resultArr[0];
        String model=resultArr[1];
        String mcDataFwVersion=resultArr[2];
        String mcDataProductDesc=resultArr[3];
        String mcDataSerialNo= resultArr[4];
		String switchOperStatus = McDataUtil.getSwitchOperStatus(resultArr[5]);
		String switchAdminStatus = McDataUtil.getSwitchAdminStatus(resultArr[6]);
        // WWN values come from the raw bytes of varArr rather than from the converted string
        // array.
        String nodeWWN=SnmpUtil.getWwnString(varArr[7].toBytes());
        String fabricName=SnmpUtil.getWwnString(varArr[8].toBytes());
        // Severity comes from the raw operational status code, not from the text form; a value of
        // 5 raises no event.
        int switchStatus = McDataUtil.getSeverityFromStatus(resultArr[5]);
		if(switchStatus != 5)
		{
			StringBuffer messageBuff = new StringBuffer("FC SWITCH OPERATIONAL STATUS : ");
			messageBuff.append(switchOperStatus);
			messageBuff.append(", ADMIN STATUS : ");
			messageBuff.append(switchAdminStatus);
			generateStatusPollEvent(switchStatus, messageBuff.toString(), moName, "FCSwitch");
            out.info("McDataDataModeller :: Event generated for FCSwitch with msg :: " + messageBuff);
		}
        // The same timestamp goes to the availability entry and to the discovered-time column of
        // the switch row.
        long discoveredTime = System.currentTimeMillis();
		SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime);
		// The switch is marked unavailable if its admin status is OFFLINE or its operational text
		// is anything other than OPERATIONAL.
		if(switchAdminStatus.equalsIgnoreCase("OFFLINE") || !switchOperStatus.equalsIgnoreCase("OPERATIONAL"))
		{
          SANAvailabilityAPI.getInstance().setAvailable(moName, false);
		}
		// A separate walk of columnOid counts the rows, and that count bounds the number of
		// get-next passes below.
		int portCount=SnmpUtil.getTableRowCount(columnOid,ipAddress,snmpPort);
        out.info("McDataDataModeller :: port count- "+portCount);
		DataObject mcDataSanObject = DataAccess.constructDataObject();

		// The returned id is the key that every later switch row and the switch-port link rows
		// refer to.
		Object mcDataDeviceId = SANDBUtil.addSanManagedObjectRow(mcDataSanObject, moName, "NULL", "Not Available", discoveredTime +"");
		SANDBUtil.addFcInfoRow(mcDataSanObject, mcDataDeviceId, nodeWWN);
		SANDBUtil.addProductInfoRow(mcDataSanObject,mcDataDeviceId,vendor,model, vendor, mcDataFwVersion, mcDataProductDesc, mcDataSerialNo);

		SANDBUtil.addFCSwitchRow(mcDataSanObject, mcDataDeviceId, portCount +"", switchOperStatus,switchAdminStatus, fabricName);

		SANDBUtil.addTechSupportInfoRow(mcDataSanObject, mcDataDeviceId, "Not Available", "Not Available", "Not Available", "Not Available", "Not Available");
        out.info("McDataDataModeller :: McData attributes successfully added to the DO");
		// The same target is reused, now holding the port column list.
		target.setObjectIDList(portAttributes);
		for(int i=0;i<portCount;i++)
		{
			// Each pass issues a get-next on the same target with no OID change between passes, so
			// moving from row to row depends on the target's own get-next handling.
			SnmpVar[] portVarArr=target.snmpGetNextVariables();
			// A null response skips that pass but still uses up one count, so fewer than portCount
			// ports may be modelled.
			if(portVarArr!=null)
			{
				String[] portResultArr=SnmpUtil.processResponse(portVarArr);

            	String portIndex = portResultArr[0];
				String portPhyState = McDataUtil.getPortPhysicalState(portResultArr[1]);
				String portOperStatus = McDataUtil.getPortOperStatus(portResultArr[2]);
				String portAdmStatus = McDataUtil.getPortAdminStatus(portResultArr[3]);
				String portTransType = "Not Available";
				String portSpeed = "Not Available";
				// only the EF-6000 port attributes include transmitter type and speed
				if(portResultArr.length > 4)
				{
            		// Index 5 is read whenever there are more than four values, so a port list
            		// must hold either four or six OIDs.
            		portTransType = McDataUtil.getPortTransmitterType(portResultArr[4]);
					portSpeed = McDataUtil.getPortSpeed(portResultArr[5]);
				}
            	// For a switch named sw1 and port index 3 this gives sw1_PORT3, which is also the
            	// event source and the availability key.
            	String portName = moName + "_PORT" + portIndex;
				// As with the switch, port severity comes from the raw operational code at index
				// 2.
				int portStatus = McDataUtil.getPortSeverityFromStatus(portResultArr[2]);
				ManagedObject fcSwitchPort = new ManagedObject();
				fcSwitchPort.setName(portName);
				fcSwitchPort.setType("FCSwitchPort");
				fcSwitchPort.setTester("usertest");
				fcSwitchPort.setUClass(moProps.getProperty("statusPoller"));
				fcSwitchPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				fcSwitchPort.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")).booleanValue());
				fcSwitchPort.setParentKey(moName);
				topoApi.addObject(fcSwitchPort);
                out.info("McDataDataModeller :: MO for FCSwitchPort "+portName+" was added");
				if(portStatus != 5)
					{
					StringBuffer messageBuff = new StringBuffer("FC PORT OPERATIONAL STATUS : ");
					messageBuff.append(portOperStatus);
					messageBuff.append(", ADMIN STATUS : ");
					messageBuff.append(portAdmStatus);
					messageBuff.append(", PHYSICAL STATE : ");
					messageBuff.append(portPhyState);
					generateStatusPollEvent(portStatus, messageBuff.toString(), portName, "FCSwitch");
                    out.info("McDataDataModeller :: Event generated for FCSwitchPort with msg :: " + messageBuff);
				}
        		long portDiscoveredTime = System.currentTimeMillis();
				SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime);
				// A port is unavailable if its admin status is OFFLINE or its operational status
				// is OFFLINE or FAULTY.
				if(portAdmStatus.equalsIgnoreCase("OFFLINE")||portOperStatus.equalsIgnoreCase("OFFLINE") || portOperStatus.equalsIgnoreCase("FAULTY"))
				{
					SANAvailabilityAPI.getInstance().setAvailable(portName, false);
				}

				Object portDeviceId = SANDBUtil.addSanManagedObjectRow(mcDataSanObject, portName, "NULL", "Not Available", portDiscoveredTime +"");
				// For ED-5000 and ES-1000 ports the speed stored is "Not Available" with the unit
				// Gb/s.
				SANDBUtil.addPortRow(mcDataSanObject, portDeviceId, portIndex, portOperStatus, portSpeed, "Gb/s");
				SANDBUtil.addFcPortRow(mcDataSanObject, portDeviceId, "Not Available", "Not Available");
				SANDBUtil.addFcInfoRow(mcDataSanObject, portDeviceId, "Not Available");
				// Links the port to the switch by pairing the two device ids.
				SANDBUtil.addFCSwitchPortRow(mcDataSanObject, mcDataDeviceId, portDeviceId);
				SANDBUtil.addMcDataSwitchPortRow(mcDataSanObject, portDeviceId, portPhyState, portAdmStatus, portTransType);
                out.info("McDataDataModeller :: Successfully added FCSwitchPort- "+portName+" attributes to the DO");
			}
		}
		// All switch and port rows are written in one call; if an exception occurs earlier, none
		// of them reach the store.
		DataAccess.add(mcDataSanObject);
		return true;
		}
		finally
		{
			target.releaseResources();
		}
	}

	/**
	 * Builds an event from the given values and adds it through the EventAPI looked up on each
	 * call. The entity is the object name plus _STATE, so every event for one object shares an
	 * entity, and the time is the current milliseconds as a string. Exceptions are logged and
	 * swallowed, so a failed event never stops modelling.
	 */
	private void generateStatusPollEvent(int severity, String message, String moName, String category)
	{
        out.finest("SAN::::McDataDataModeller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
		try
		{
			InputEvent eventObj = new InputEvent();
            Properties eventProp= new Properties();
			eventProp.put("entity",  moName + "_STATE");
			eventProp.put("source",  moName);
			eventProp.put("severity",  severity+"");
			eventProp.put("category",  category);
			eventProp.put("text",  message);
			eventProp.put("time",  System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI=(EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}
		catch(Exception e)
		{
            out.throwing("McDataDataModeller", "generateStatusPollEvent",e);
			e.printStackTrace();
		}
	}
}
