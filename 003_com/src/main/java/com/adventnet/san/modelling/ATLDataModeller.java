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
import com.adventnet.san.utils.ATLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * <p>
 * <code>ATLDataModeller</code> class is used for the data modelling of the Quantum ATL Tape Library
 * The class implements <code>SANDeviceModeller</code> class which declares the 
 * similar modelData method to be implemented.
 * Also it has a method for modelling an ATL Tape Library.
 */

public class ATLDataModeller implements SANDeviceModeller{

	static Logger out = Logger.getLogger("com.adventnet.san.modelling");

	private static final String[] TAPELIBRARY_ATTRIBUTES = { 
		// Tape library table OIDs

			".1.3.6.1.4.1.2036.1.1.2.1.2" , //Device HostName/Identification
			".1.3.6.1.4.1.2036.1.1.2.1.3" , //Assigned HostName/Friendly Name
			".1.3.6.1.4.1.2036.1.1.2.1.4" , // Location
			".1.3.6.1.4.1.2036.1.1.2.1.5" , // Specific Vendor ID
			".1.3.6.1.4.1.2036.1.1.2.1.6" , // Product ID
			".1.3.6.1.4.1.2036.1.1.2.1.7" ,  // Product Revision
                        ".1.3.6.1.4.1.2036.1.1.2.1.8" ,  // Library Health State

	};

	 private static final String[] TRAP_LIST = {".1.3.6.1.4.1.2036.1.3.1.0",
             ".1.3.6.1.4.1.2036.1.3.2.0",
             ".1.3.6.1.4.1.2036.1.3.3.0",
             ".1.3.6.1.4.1.2036.1.3.4.0",
             ".1.3.6.1.4.1.2036.1.3.5.0"
            };

	/**
	 * Implements the modelData method from the SANDeviceModeller interface.
	 * This method invokes the required modeling method based on the device type.
	 * @param moProps A <code>java.util.Properties</code> object that contains the attributes of the managed object.
	 * @param topoApi Reference to the <code>com.adventnet.nms.topodb.TopoAPI</code> object.
	 * @return <code>true</code> if modeling is successful, <code>false</code> if modeling fails.
	 */

	@Override
	public boolean modelData(Properties moProps, TopoAPI topoApi) {
		out.info("[ATLDataModeller-modelData] Modelling started..");
		boolean modelled = false;
		String type = moProps.getProperty("type");
		moProps.getProperty("name");

		// Only the type "TapeLibrary" is modelled. Any other type returns false without contacting
		// the device.
		if(type.equals("TapeLibrary")) {
			try {
				modelled = modelATLTapeLibrary(moProps, topoApi);
			} catch(Exception e) {
				out.warning("[ATLDataModeller-modelData] Exception occured while modelling ATL library");
				e.printStackTrace();
			}
		}
		out.info("[ATLDataModeller-modelData] Modelling completed successfully :: " + modelled);
		return modelled;
	}



	/**
	 * The agent is added to topology and SAN_MANAGEDOBJECT before any SNMP request, so it stays
	 * recorded even when the device returns no library count.
	 */
	private boolean modelATLTapeLibrary(Properties moProps, TopoAPI topoApi) throws Exception {
		String moName = moProps.getProperty("name");
		String ipAddress = moProps.getProperty("ipAddress");
		out.info("[ATLDataModeller-modelATLTapeLibrary] moName- "+ moName + "  &&  ipAddress- " + ipAddress);
		String community = moProps.getProperty("community");
		// A missing or non-numeric timeout or snmpport throws here, before anything is added, and
		// modelData then returns false.
		int timeout = new Integer(moProps.getProperty("timeout")).intValue();
		String modelId = moProps.getProperty("modelId");
		int snmpport = new Integer(moProps.getProperty("snmpport")).intValue();
		int rowCount = 0;

		// Creates a ATL agent object and adds to the topology table
		//setting MO's properties
		TopoObject topoObj = new TopoObject();
		topoObj.setName(moName);
		topoObj.setIpAddress(ipAddress);
		topoObj.setCommunity(community);
		topoObj.setSnmpport(snmpport);
		topoObj.setTester("usertest");            
		topoObj.setUserProperty("modelId",modelId);
		topoObj.setUserProperty("timeout",new Integer(timeout).toString());
		topoObj.setType("TapeLibraryAgent"); // sets the type of the MO.
		topoObj.setStatusPollEnabled(false);
		topoObj.setIsContainer(true);
		// adds the MO to the topology table.
		topoApi.addObject(topoObj);
		// Setting the name of the parent MO to the 'name' of this MO.
		moProps.setProperty("parentMObj",moName);

		/////Creates and adds a new object to the SAN_MANAGEDOBJECT table with the details of this MO.////////////

		DataObject atlAgentObject = DataAccess.constructDataObject();
		long modiscoveredTime = System.currentTimeMillis();
		SANDBUtil.addSanManagedObjectRow(atlAgentObject,moName,"NULL","Not Available",modiscoveredTime+"");
		DataAccess.add(atlAgentObject);
		////// Discovering TapeLibraries for the Agent /////////////////////////////////

		int port = Integer.parseInt(moProps.getProperty("snmpport"));

		 SnmpTarget target = new SnmpTarget();
		 try {
                 target.setTargetHost(ipAddress);
                 target.setTargetPort(port);
                 target.setCommunity(community);
                 target.setTimeout(timeout);
                 target.setSnmpVersion(0);
                 target.setObjectID(".1.3.6.1.4.1.2036.1.1.1.0");
                 String result = target.snmpGet();
		out.info("[ATLDataModeller-modelATLTapeLibrary] Result for OID- "
			+".1.3.6.1.4.1.2036.1.1.1.0"+"  is :: "+ result);
		// The row count arrives as text. A null or the literal "NULL" skips library discovery, but
		// the trap set below still runs.
		if(result != null && !result.equals("NULL"))  {
			rowCount = Integer.parseInt(result);
			target.setAttemptPartial(true);
			target.setObjectIDList(TAPELIBRARY_ATTRIBUTES);
			String[] resultArr = null;
			// Rows for all libraries collect in this one object and are stored together after the
			// loop. An exception inside the loop stores none of them, though topology objects
			// already added stay.
			DataObject atlSanObject = DataAccess.constructDataObject();

			for(int i = 0; i < rowCount ; i++) {

				// Each call is expected to return the next table row for the seven columns.
				// resultArr indexes 0 to 6 follow the order of TAPELIBRARY_ATTRIBUTES, so
				// reordering that array reassigns every field below.
				SnmpVar[] varArr = target.snmpGetNextVariables();
				// A null response skips the row but still uses one of the rowCount iterations.
				// atlIndex stays i + 1 for the rows that follow.
				if (varArr == null ) {
					continue;
				}
				resultArr = SnmpUtil.processResponse(varArr);
				int atlIndex = i + 1;
				String atlDeviceName = resultArr[0] ;
				String atlAssignedName = resultArr[1];
				String atlLocation = resultArr[2];
				String atlVendorID= resultArr[3];
				String atlProdID = resultArr[4];
				String atlProdRev = resultArr[5];
				int libSeverity = ATLUtil.getATLSeverityFromStatus(resultArr[6]);
                                String libState = ATLUtil.getATLLibraryState(libSeverity);
				ManagedObject atlObject = new ManagedObject();
				atlObject.setName(atlDeviceName);
				atlObject.setDisplayName(atlAssignedName);
				atlObject.setType("TapeLibrary");
				atlObject.setTester("usertest");            
				atlObject.setUClass(moProps.getProperty("statusPoller"));
				atlObject.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
				atlObject.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
				atlObject.setStatus(libSeverity);
				atlObject.setParentKey(moName);
				atlObject.setIsContainer(true);
				atlObject.setUserProperty("modelId",modelId);
				topoApi.addObject(atlObject);
				
				long discoveredTime = System.currentTimeMillis();
				SANAvailabilityAPI sanAPI = SANAvailabilityAPI.getInstance();
		  		sanAPI.initialEntry(atlDeviceName,discoveredTime);
				
				// Any severity other than 5 raises an event and marks the library unavailable,
				// right after its availability entry is created.
				if(libSeverity != 5)
				{
					String eventMessage = "ATL TAPE LIBRARY STATE : "+libState ;
					generateStatusPollEvent(libSeverity,eventMessage,atlDeviceName,"TapeLibrary");
                               		sanAPI.setAvailable(atlDeviceName,false);
				}
				
				///////Adds the details of TapeLibrary to the corresponding tables in SAN_DATABASE//////////////

				Object atlDeviceId = SANDBUtil.addSanManagedObjectRow(atlSanObject,atlDeviceName,"NULL",atlLocation,discoveredTime+"");
				SANDBUtil.addProductInfoRow(atlSanObject,atlDeviceId,atlVendorID,atlProdID,"Quantum ATL",atlProdRev,"Quantum ATL","Not Available");
				SANDBUtil.addTechSupportInfoRow(atlSanObject,atlDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");
				SANDBUtil.addTapeLibraryRow(atlSanObject,atlDeviceId,"LTO Ultrium,SDLT 320","0","0","0","0","SCSI",libState);
				// The web interface URL is plain http built from the agent IP address, with no
				// port.
				SANDBUtil.addDeviceAppInterfaceRow(atlSanObject, atlDeviceId,"1","http://"+ipAddress,"TapeLibrary Web Application");
				ATLUtil.addATLTapeLibraryRow(atlSanObject,atlDeviceId,atlIndex);
				out.info("[ATLDataModeller-modelATLTapeLibrary] Successfully added TapeLibrary "+atlDeviceName+" attributes to the DO");
			}
			DataAccess.add(atlSanObject);
		}
		// Enables the library traps by setting each trap OID to 2
	 target.setObjectIDList(TRAP_LIST);
                try {
                        // The array length must equal the five OIDs in TRAP_LIST. Each value is
                        // the integer 2, and type byte 2 is the ASN.1 INTEGER tag.
                        SnmpVar[] var = new SnmpVar[5];
                        var[0] = SnmpVar.createVariable("2",(byte) 2);
                        var[1] = SnmpVar.createVariable("2",(byte) 2);
                        var[2] = SnmpVar.createVariable("2",(byte) 2);
                        var[3] = SnmpVar.createVariable("2",(byte) 2);
                        var[4] = SnmpVar.createVariable("2",(byte) 2);
                                        
                        // A failure here is only printed, so the method still returns true when
                        // the traps were not set.
                        target.snmpSetVariables(var);
                        out.finest("[ATLDataModeller-modelATLTapeLibrary] Traps enabled successfully for "+moName);
                } catch(Exception e) {
                        e.printStackTrace();
                }
		 } finally {
                target.releaseResources();
		 }
		return true;
	}
	
	private void generateStatusPollEvent(int severity, String message,String moName,String category) {

		out.finest(  "[ATLDataModeller-modelATLTapeLibrary] NAME:"+moName+ 
			"  SEVERITY:"+severity);

		try {
			InputEvent eventObj = new InputEvent();
			java.util.Properties eventProp = new Properties();
			// The entity is the device name plus "_STATE", so "lib1" becomes "lib1_STATE".
			// Failures go through Logger.throwing, which records at FINER level.
			eventProp.put("entity", moName+"_STATE");
			eventProp.put("source", moName);
			eventProp.put("severity", severity+"");
			eventProp.put("category", category);
			eventProp.put("text", message);
			eventProp.put("time", System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}catch(Exception e) {
			out.throwing("ATLDataModeller","generateStatusPollEvent",e);
		}
	}
}
