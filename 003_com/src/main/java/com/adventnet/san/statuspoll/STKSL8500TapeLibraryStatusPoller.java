package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.STKSL8500TapeLibraryUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * <p>
 * This is the implementation Class for updating the Status to Operator Console
 * Client based on SNMP Get on the <b>Library</b> and <b>Library Tape Drive</b>
 * objects.
 */
public class STKSL8500TapeLibraryStatusPoller implements UserTester {

	private static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Each array is the column list for one table walk. LIBRARY_STATE names the scalar object, so
	 * its walk returns the single .0 instance.
	 */
	private static final String[] LIBRARY_STATE = {".1.3.6.1.4.1.1211.1.15.3.4"};
	/**
	 * Column order matters: the first OID gives the fan ID at index 0 and the second gives the raw
	 * state at index 1 of each processed row.
	 */
	private static final String[] SLFAN_STATE = {".1.3.6.1.4.1.1211.1.15.4.6.1.1",".1.3.6.1.4.1.1211.1.15.4.6.1.3"};
	private static final String[] PS_STATE = {".1.3.6.1.4.1.1211.1.15.4.8.1.1",".1.3.6.1.4.1.1211.1.15.4.8.1.4"};

    public static final String[] CAP_OPERATIONAL_STATUS = {".1.3.6.1.4.1.1211.1.15.4.20.1.1", ".1.3.6.1.4.1.1211.1.15.4.20.1.6"};
    public static final String[] LSM_OPERATIONAL_STATUS = {".1.3.6.1.4.1.1211.1.15.3.9.2.1.1", ".1.3.6.1.4.1.1211.1.15.3.9.2.1.3"};
    public static final String[] CONTROLLER_STATUS = {".1.3.6.1.4.1.1211.1.15.4.14.1.1", ".1.3.6.1.4.1.1211.1.15.4.14.1.4"};
    /**
     * As with fans, the drive ID column must come first and the state column second, matching
     * indexes 0 and 1 below.
     */
    public static final String[] DRIVE_STATE = {".1.3.6.1.4.1.1211.1.15.4.18.1.1", ".1.3.6.1.4.1.1211.1.15.4.18.1.8"};

	/**
	 * Called by the status polling thread. Polls the Device and gives the
	 * severity.
	 * 
	 * @param mobj ManagedObject
	 * @param topoapi TopoAPI
	 * @return int
	 * */

	public int test(ManagedObject mobj, TopoAPI topoapi) {
		// A TapeLibrary or LibraryTapeDrive object is polled and -1 is returned. Any other type,
		// or any exception from the update, returns the severity last stored for moName_STATE, or
		// -1 if that lookup failed.
		String moName = mobj.getName();
		int severity = -1;
		String type = mobj.getType();
		String source = moName;
		String entity = moName + "_STATE";
		
		
		try 
			{
			severity = SANDBUtil.getOldSeverity(source, entity);
		   } 
		catch (Exception e) 
            {
			out.warning("Exception while getting the old severity for the device: " + moName);
			e.printStackTrace();
		    }
		
		try {

			Long deviceID = SANDBUtil.getDeviceIdFromMOName(moName);
			if (type.equalsIgnoreCase("TapeLibrary")) {
				updateLibraryStatus(deviceID, mobj, severity, topoapi, entity);
				// -1 is returned after every successful poll. Faults found are reported only
				// through generateFaultEvent, not through this return value.
				return -1;
			} else if (type.equalsIgnoreCase("LibraryTapeDrive")) {
                              updateLibraryTapeDriveStatus(deviceID, mobj, severity, topoapi, entity);
                              return -1;
			  }

		} catch (Exception e) {
			out.warning("Problem in status poll" + mobj.getName()+e.getMessage());
			out.throwing("STKSL8500TapeLibraryStatusPoller", "test", e);
			e.printStackTrace();
		}
		return severity;
	}

	/**
	 * Updates the states of different objects of STK Storagetek SL-8500 Tape
	 * Library
	 * 
	 * @param deviceID
	 *            the Long value
	 * @param mobj
	 *            the ManagedObject
	 * @param currentSeverity
	 *            the int value
	 * @param topoapi
	 *            the Topoapi
	 * @param entity
	 *            the String
	 * @return the boolean
	 * @throws Exception
	 */
	public boolean updateLibraryStatus(Long deviceID, ManagedObject mobj, int currentSeverity,
			TopoAPI topoapi, String entity) throws Exception {

		// Polls library state, fans, power supplies, CAPs, LSMs and controllers, in that order,
		// with one reused SnmpTarget. An exception in any step skips the later steps and reaches
		// test. When the method returns, it always returns true.
		Properties moProps = mobj.getProperties();
		String ipAddress = ((TopoObject) mobj).getIpAddress();
		int port = ((TopoObject) mobj).getSnmpport();
		String timeout = ((TopoObject) mobj).getUserProperty("timeout");
		String community = moProps.getProperty("community");

		/*
		 * If Timeout is not available, set to default timeout of 5 secs
		 * 
		 */
		if (timeout == null || timeout.trim().equals("")) {
			// The default is written back to the object and the topology is updated, so later
			// polls find a timeout already set.
			timeout = "5";
			mobj.setUserProperty("timeout", timeout);
			topoapi.updateObject(mobj);
		}

		SnmpTarget target = new SnmpTarget();
		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		// A non-numeric stored timeout throws NumberFormatException here and aborts the poll
		// before any SNMP request.
		target.setTimeout(Integer.parseInt(timeout));
		target.setAttemptPartial(true);
		target.setAttemptComplete(true);
		target.setSnmpVersion(0);
		target.setCommunity(community);
		
		//Get Library State
		target.setObjectIDList(LIBRARY_STATE);
		// Only the OID list changes between walks, so every walk below uses the same host, port,
		// timeout and community. Each row is one instance. Rows whose values come back null are
		// skipped with no update or event.
		SnmpVarBind[][] libraryVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target
				.snmpGetAllVariableBindings(), LIBRARY_STATE, 0);

		if (libraryVarBindTable != null) {
			for (int n = 0; n < libraryVarBindTable.length; ++n) {
		        SnmpVar[] libraryVarArr = SnmpUtil.getVariablesFromVarBinds(libraryVarBindTable[n]);
			if(libraryVarArr!=null){   
			        String[] libraryResultArr = SnmpUtil.processResponse(libraryVarArr);
			        // The state is stored as text, as the modeller stores it. Only degraded raises
			        // a severity 2 event.
			        String libraryState = STKSL8500TapeLibraryUtil.getLibState(libraryResultArr[0]);
			        //Update the Library state in DB
			        STKSL8500TapeLibraryUtil.updateLibraryState(deviceID, libraryState);
		           if(libraryState.equalsIgnoreCase("Degraded")){
           
		           generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_LIBRARY_STATE", "TapeLibrary", 2, "Library Status: Degraded");
		           }
		    }
			}	
		}
                // Get the State of Fans of STK STORAGETEK SL-8500 Tape Library 
		target.setObjectIDList(SLFAN_STATE);
		SnmpVarBind[][] fanVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target
				.snmpGetAllVariableBindings(), SLFAN_STATE, 0);

		if (fanVarBindTable != null) {
			for (int n = 0; n < fanVarBindTable.length; ++n) {
		        SnmpVar[] fanVarArr = SnmpUtil.getVariablesFromVarBinds(fanVarBindTable[n]);
			if(fanVarArr!=null){   
			        String[] fanResultArr = SnmpUtil.processResponse(fanVarArr);
			        String fanId = fanResultArr[0];
		            // getFanStatus maps the raw fan state before it is stored. A mapped value of 1
		            // raises a severity 3 event.
		            String fanStatus = STKSL8500TapeLibraryUtil.getFanStatus(fanResultArr[1]);
		            //Update Fan Status in DB
			        STKSL8500TapeLibraryUtil.updateSLFanStatus(deviceID, fanId, fanStatus);
		            if(fanStatus.equals("1")){
		            // Fan events use the entity name + _OPERATIONAL_STATUS; CAP and LSM events use
		            // their own suffixes. One event is raised for each failing row.
		            generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_OPERATIONAL_STATUS", "TapeLibrary", 3, "Fan Operational Status : Failed");
		            }
			   }
			 }
		}
                //Get the state of power supplies of STK STORAGETEK SL-8500 Tape Library 
		
		target.setObjectIDList(PS_STATE);
		SnmpVarBind[][] psVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target
				.snmpGetAllVariableBindings(), PS_STATE, 0);

		if (psVarBindTable != null) {
			for (int n = 0; n < psVarBindTable.length; ++n) {
		        SnmpVar[] powerSupplyVarArr = SnmpUtil.getVariablesFromVarBinds(psVarBindTable[n]);
			if(powerSupplyVarArr!=null){   
			        String[] powerSupplyResultArr = SnmpUtil.processResponse(powerSupplyVarArr);
			        // As with fans, index 0 is the supply ID and index 1 the raw state. A mapped
			        // value of 1 raises severity 3.
			        String psOperationalStatus = STKSL8500TapeLibraryUtil.getPowerSupplyOperationalState(powerSupplyResultArr[1]);
		            //Update the Power Supply Status in DB
			        STKSL8500TapeLibraryUtil.updatePSStatus(deviceID, powerSupplyResultArr[0], psOperationalStatus);
		            if(psOperationalStatus.equals("1")){
		            generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_OPERATIONAL_STATE", "TapeLibrary", 3, "Power Supply Operational State: Failed");
		            }
			  }
			 }		

		}
		
                //Get the CAP Operational Status of STK Storgetek SL-8500 Tape Library
                 target.setObjectIDList(CAP_OPERATIONAL_STATUS);
                 SnmpVarBind[][] capOperationalVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
						 CAP_OPERATIONAL_STATUS, 0);
                 if (capOperationalVarBindTable != null) {
                     for (int n = 0; n < capOperationalVarBindTable.length; ++n) {
                         SnmpVar[] capOperationalVarArr = SnmpUtil.getVariablesFromVarBinds(capOperationalVarBindTable[n]);
                     	if(capOperationalVarArr!=null){   
                     	        String[] capOperationalResultArr = SnmpUtil.processResponse(capOperationalVarArr);
                     	        // A mapped CAP status of 2 raises a severity 4 event.
                     	        String capOperationalStatus = STKSL8500TapeLibraryUtil.getCapOperationalStatus(capOperationalResultArr[1]);
                     		//Update the CAP Operational Status in DB
                     	        STKSL8500TapeLibraryUtil.updateCAPOperationalStatus(deviceID, capOperationalResultArr[0], capOperationalStatus);
                     	       if(capOperationalStatus.equals("2")){               
                     	           generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_CAP_OPERATIONAL_STATUS", "Tape Library", 4, "CAP Operational Status : warning");
                     	           }
                          }
                     }
	                                       		
                 }
                //Get the LSM Operational Status of STK Storgetek SL-8500 Tape Library
                 target.setObjectIDList(LSM_OPERATIONAL_STATUS);
                 SnmpVarBind[][] lsmOperationalVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
						 LSM_OPERATIONAL_STATUS, 0);
                 if (lsmOperationalVarBindTable != null) {
                     for (int n = 0; n < lsmOperationalVarBindTable.length; ++n) {
                         SnmpVar[] lsmOperationalVarArr = SnmpUtil.getVariablesFromVarBinds(lsmOperationalVarBindTable[n]);
                     	if(lsmOperationalVarArr!=null){   
                     	        String[] lsmOperationalResultArr = SnmpUtil.processResponse(lsmOperationalVarArr);
                     	        // A mapped LSM status of 1 raises a severity 3 event reported as
                     	        // Offline.
                     	        String lsmOperationalStatus = STKSL8500TapeLibraryUtil.getLsmOperationalStatus(lsmOperationalResultArr[1]);
                     		//Update the LSM Operational Status in DB
                     	        STKSL8500TapeLibraryUtil.updateLSMOperationalStatus(deviceID, lsmOperationalResultArr[0], lsmOperationalStatus);
                     	       if(lsmOperationalStatus.equals("1")){               
                     	           generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_LSM_OPERATIONAL_STATUS", "Tape Library", 3, "LSM Operational Status : Offline");
                     	           }
                          }
                     }                                       		
                 }
                //Get the Controller Status of STK Storgetek SL-8500 Tape Library
                 target.setObjectIDList(CONTROLLER_STATUS);
                 SnmpVarBind[][] controllerVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
						 CONTROLLER_STATUS, 0);
                 if (controllerVarBindTable != null) {
                     for (int n = 0; n < controllerVarBindTable.length; ++n) {
                         SnmpVar[] controllerVarArr = SnmpUtil.getVariablesFromVarBinds(controllerVarBindTable[n]);
                     	if(controllerVarArr!=null){   
                     	        String[] controllerResultArr = SnmpUtil.processResponse(controllerVarArr);
                     	        // A mapped controller status of 2 raises a severity 4 event with
                     	        // entity name + _STATUS.
                     	        String controllerStatus = STKSL8500TapeLibraryUtil.getControllerStatus(controllerResultArr[1]);
                     		//Update the Controller Status in DB
                     	        STKSL8500TapeLibraryUtil.updateControllerStatus(deviceID, controllerResultArr[0], controllerStatus);
                     	       if(controllerStatus.equals("2")){               
                     	           generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_STATUS", "Tape Library", 4, "Controller Status : Warning");
                     	           }
                          }
                     }                               		
                 }
		return true;
	}
	
	/**
	 * Polls the drive table of a LibraryTapeDrive object and stores each drive's state. Here the
	 * timeout is read from the object's properties, while a default is saved as a user property.
	 * The method always returns true; failures propagate as exceptions to test.
	 */
	public boolean updateLibraryTapeDriveStatus(Long deviceID, ManagedObject mobj, int currentSeverity,
			TopoAPI topoapi, String entity) throws Exception {

		Properties moProps = mobj.getProperties();
		String ipAddress = ((TopoObject) mobj).getIpAddress();
		int port = ((TopoObject) mobj).getSnmpport();
		String timeout = moProps.getProperty("timeout");
		String community = moProps.getProperty("community");


		/*
		 * If Timeout is not available, set to default timeout of 5 secs
		 * 
		 */
		if (timeout == null || timeout.trim().equals("")) {
			timeout = "5";
			mobj.setUserProperty("timeout", timeout);
			topoapi.updateObject(mobj);
		}

		SnmpTarget target = new SnmpTarget();

		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setTimeout(Integer.parseInt(timeout));
		target.setAttemptPartial(true);
		target.setSnmpVersion(0);
		target.setCommunity(community);

		
		
                //Get the Drive State of STK Storgetek SL-8500 Tape Library
                 target.setObjectIDList(DRIVE_STATE);
                 SnmpVarBind[][] driveVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),
						 DRIVE_STATE, 0);
                 if (driveVarBindTable != null) {
                     for (int n = 0; n < driveVarBindTable.length; ++n) {
                         SnmpVar[] driveVarArr = SnmpUtil.getVariablesFromVarBinds(driveVarBindTable[n]);
                     	if(driveVarArr!=null){   
                     	        String[] driveResultArr = SnmpUtil.processResponse(driveVarArr);
                     	        // The drive state is stored unmapped, as the text the agent
                     	        // returned.
                     	        String driveId = driveResultArr[0];
                     	        String driveState = driveResultArr[1];
                     	        //Update the Drive State in DB
                     	        STKSL8500TapeLibraryUtil.updateLibraryTapeDriveStatus(deviceID, driveId, driveState);
                     	        // Only the state text Needs Cleaning, in any case, raises a
                     	        // severity 4 event.
                     	        if(driveState.equalsIgnoreCase("Needs Cleaning")){
                     	            generateFaultEvent(moProps.getProperty("name"), moProps.getProperty("name")+"_STATE", "LibraryTapeDrive", 4, "DRIVE_STATE : Warning");
                     		}
                          }
                     }
                 }
                return true;

	}

	/**
	 * Posts one event through EventAPI, with severity and time sent as strings and time in epoch
	 * milliseconds. Exceptions are logged and swallowed, so a failed post never stops a poll. The
	 * result is always true.
	 */
	private Object generateFaultEvent(String source, String entity, String category, int severity, String message) throws Exception
	{
        try
        {
	    out.finest("[STKSL8500TapeLibraryStatusPoller-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity);
            InputEvent faultEvent = new InputEvent();
	    Properties eventProp = new Properties();
	    eventProp.put("entity",entity);
	    eventProp.put("source", source);
	    eventProp.put("severity", severity+"");		
	    eventProp.put("category",category);
	    eventProp.put("text",message);
	    eventProp.put("time",System.currentTimeMillis()+"");
	    faultEvent.setProperties(eventProp);
	    EventAPI eventApi =(EventAPI)NmsUtil.getAPI("EventAPI");
	    eventApi.addEvent(faultEvent);
	}
	catch(Exception e)
	{
	 out.throwing("STKSL8500TapelibraryStatusPoller","generateFaultEvent",e);
         }
	return true;
    }

}
