/*
 * Models a tape library over SNMP: it reads the library's scalar counts, then walks its error,
 * partition, module and drive tables. The library becomes a container object in topology, and each
 * drive becomes a child object named after it. Rows for the library and every drive are gathered
 * in one DataObject and stored by a single DataAccess.add at the end. A failure partway therefore
 * stores none of those rows, although topology objects already added remain. Severities other than
 * 5 raise status events through generateStatusEvent, and the SNMP target is released on every exit
 * from the try.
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
import com.adventnet.san.utils.OverlandUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

public class OverlandDataModeller implements SANDeviceModeller {

    static Logger out =
			Logger.getLogger("com.adventnet.san.modelling");

    /**
     * Read with one get, and the results are used by position 0 to 3: modules, bins, drives, mail
     * slots.
     */
    public static final String[] LIBRARY_ATTRIBUTES =
  	{ 
  		".1.3.6.1.4.1.3351.1.3.2.5.1.0", //num modules
  		".1.3.6.1.4.1.3351.1.3.2.5.2.0", //num bins
  		".1.3.6.1.4.1.3351.1.3.2.5.3.0", //num drives
  		".1.3.6.1.4.1.3351.1.3.2.5.4.0"  //num mailslots
  		
  	};
  	
  	/**
  	 * Column order fixes the indices read from each drive row, 0 to 7; column 0 also supplies the
  	 * drive's instance index.
  	 */
  	public static final String[] DRIVE_ATTRIBUTES =
  	{
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.1",    //dstRowValid  
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.3",    //dstState     
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.4",    //dstTapeMotion
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.5",    //dstCodeRevisionNumber
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.6",    //dstControllerCodeRevisionNumber
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.7",    //dstScsiId
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.8", //dstSerialNumber 
  		".1.3.6.1.4.1.3351.1.3.2.3.1.1.9"    //dstCleanRequested
  	};
  	
  	
  	
  	/**
  	 * Columns are read by position, and column 1 also supplies each partition's instance index.
  	 */
  	public static final String[] PARTITIONED_LIBRARY_ATTRIBUTES =
  	{
  		".1.3.6.1.4.1.3351.1.3.2.3.2.1.2",    //pltName        
  		".1.3.6.1.4.1.3351.1.3.2.3.2.1.3",    //pltRobotScsiId 
  		".1.3.6.1.4.1.3351.1.3.2.3.2.1.5",    //pltChangerState
  		".1.3.6.1.4.1.3351.1.3.2.3.2.1.6"     //pltPartitionState 
  	};

	/**
	 * Column 0 supplies the module's instance index, and columns 3 to 5 are read as integers.
	 */
	public static final String[] MODULE_ATTRIBUTES =
  	{
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.3",     // moduleState
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.5",     // moduleConfig
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.6",     //moduleFWRevision 
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.7",     //modnumBins
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.8",     //modnumDrives
  		".1.3.6.1.4.1.3351.1.3.2.5.5.1.9"      //modnumMailSlots
  	};
  	/**
  	 * Columns of one error row, read by position 0 to 3.
  	 */
  	public static final String[] ERROR_TABLE = // error table 
  	{												
  		".1.3.6.1.4.1.3351.1.3.2.3.3.1.2",      //errCode
  		".1.3.6.1.4.1.3351.1.3.2.3.3.1.3",	    //errSeverity
  		".1.3.6.1.4.1.3351.1.3.2.3.3.1.4",      //errText
  		".1.3.6.1.4.1.3351.1.3.2.3.3.1.5"	    //errRecommendedAction
  	};
  	

    public OverlandDataModeller() {
    }

    /**
     * Only objects of type TapeLibrary are modelled, and any other type returns false. Exceptions
     * from modelling are logged and also give false.
     */
    public boolean modelData(Properties moprops, TopoAPI topoapi) {
	boolean modelled = false;
		String type = moprops.getProperty("type");
		String name = moprops.getProperty("name");
		if (type.equals("TapeLibrary")) {
	    	try {
				modelled = modelOverlandTapeLibrary(moprops,topoapi);
    		} 
    		catch (Exception e) {
    			out.throwing("SAN::::OverlandDataModeller:","modelData",e);
    			e.printStackTrace();
    		}
		}
		return modelled;
	}

	/**
	 * Returns true only after every table has been walked and the DataObject stored; no agent
	 * reply, or any exception inside the try, returns false.
	 */
	public boolean modelOverlandTapeLibrary(Properties moprops,TopoAPI topoapi)throws Exception {
		String moName = moprops.getProperty("name");
		String ipAddress = moprops.getProperty("ipAddress");
		out.finest("SAN::::OverlandDataModeller::::modelOverlandTapeLibrary():::: method called for " + moName);
		
		String community = moprops.getProperty("community");
		// snmpport and timeout must be numeric strings; otherwise parseInt throws here, before the
		// try, and the exception leaves this method.
		int port = Integer.parseInt(moprops.getProperty("snmpport"));
		int timeout = Integer.parseInt(moprops.getProperty("timeout"));
		String modelId = moprops.getProperty("modelId");

		SnmpTarget target = null;
		try {
				target = new SnmpTarget();
				target.setTargetHost(ipAddress);
				target.setTargetPort(port);
				target.setCommunity(community);
				target.setTimeout(timeout);
				target.setAttemptPartial(true);
				target.setSnmpVersion(1);
				target.setObjectIDList(LIBRARY_ATTRIBUTES);

				SnmpVar[] nextGenAttribute = target.snmpGetVariables();
				// A null result means the agent did not answer, and the library is not modelled.
				if (nextGenAttribute == null) {
					out.info(
				    "SAN::::OverlandDataModeller::::modelOverlandTapeLibrary()::::"
				    + "Unable to communicate with the snmp agent running in the device with ip " + ipAddress);
					return false;
				}
				String[] resultArr = SnmpUtil.processResponse(nextGenAttribute);
				
				// The counts must parse as integers; a non-numeric value throws, is caught below
				// and gives false. numBins and numDrives are also kept as text for the tape
				// library row.
				int noOfModules = Integer.parseInt(resultArr[0]);
				String numBins = resultArr[1];
				int noOfBins = Integer.parseInt(resultArr[1]);
				String numDrives = resultArr[2];
				
				int noOfMailSlots = Integer.parseInt(resultArr[3]);
				TopoObject topoObj = new TopoObject();
				topoObj.setName(moName);
				topoObj.setIpAddress(ipAddress);
				topoObj.setCommunity(community);
				topoObj.setSnmpport(port);
				topoObj.setUserProperty("modelId", modelId);
				topoObj.setUserProperty("timeout", Integer.toString(timeout));
				topoObj.setType("TapeLibrary");
				topoObj.setTester("usertest");
				topoObj.setUClass(moprops.getProperty("statusPoller"));
				topoObj.setPollInterval(new Integer(moprops.getProperty("pollInterval")));
				topoObj.setStatusPollEnabled(new Boolean(moprops.getProperty("enabled")));
				// Marked as a container, and each drive later names it as its parent key.
				topoObj.setIsContainer(true);
				
				topoapi.addObject(topoObj);
			
				// Changes the caller's Properties, recording the library name as parentMObj.
				moprops.setProperty("parentMObj",moName);
				DataObject libraryObject=DataAccess.constructDataObject();
                                long libraryDiscoveredtime=System.currentTimeMillis();
				// The returned id keys every library-level row added below.
				Object libraryID= SANDBUtil.addSanManagedObjectRow(libraryObject,moName,"NULL","Not Available",libraryDiscoveredtime+"");
				SANDBUtil.addProductInfoRow(libraryObject,libraryID,"Overland","Neo Series","Overland","-","TapeLibrary","-");
                SANDBUtil.addTechSupportInfoRow(libraryObject,libraryID,"Not Available","Not Available","Not Available","Not Available","Not Available");
                SANDBUtil.addDeviceAppInterfaceRow(libraryObject,libraryID,"1","http://"+ipAddress,"Web TLC");

                // -1 and "No error" remain when the error table is absent or has no readable row.
                int errorCode = -1;
                String errorMessage = "No error";
                SnmpVarBind[][] errorTableVarbind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.3",ERROR_TABLE,target);
                if(errorTableVarbind != null) {

                	int errorSeverity = 5;
                	// Each readable row overwrites code, severity and message, so only the last
                	// one decides whether an event is raised; e.g. rows mapped to severity 2 and
                	// then 5 raise nothing.
                	for(int j=0; j<errorTableVarbind.length; j++) {
                	SnmpVar[] errorTableVarArr = SnmpUtil.getVariablesFromVarBinds(errorTableVarbind[j]);
                	if (errorTableVarArr == null) {
                		continue;
					}
					String[] errorArr = SnmpUtil.processResponse(errorTableVarArr);
					errorCode = SnmpUtil.getIntValue(errorTableVarArr[0],0);
 
 					errorSeverity = OverlandUtil.getErrorSeverity(errorArr[1]); 
					// Joins the error text and the recommended action, e.g. "Door open, Action :
					// Close door".
					errorMessage = errorArr[2] + "," +" Action : "+errorArr[3];
					}
					// Severity 5 counts as no problem, and it is also the value left when no row
					// was read.
					if ((errorCode != -1) && (errorSeverity != 5)) {
						generateStatusEvent(errorSeverity,errorMessage,moName,"TapeLibrary");
                    }
                }
				 
				// Starts as ONLINE and becomes OFFLINE if any partition reports OFFLINE, e.g. one
				// ONLINE and one OFFLINE partition give OFFLINE.
				String totalLibraryState = "ONLINE"; 
				SnmpVarBind[][] libraryInfoArrVarBind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.2",PARTITIONED_LIBRARY_ATTRIBUTES,target);
				if (libraryInfoArrVarBind != null) {
					for (int i = 0; i < libraryInfoArrVarBind.length; i++) {
						SnmpVarBind[] libraryVarBind =  libraryInfoArrVarBind[i];
						SnmpVar[] libraryVarArr = SnmpUtil.getVariablesFromVarBinds(libraryInfoArrVarBind[i]);
						if (libraryVarArr == null) {
							continue;
						}
						String[] libraryAttributes = SnmpUtil.processResponse(libraryVarArr);
                            int index = -1;
                            try {
                            	// The instance suffix after the pltRobotScsiId column OID is the
                            	// partition index; if it cannot be parsed, the 1-based row
                            	// position is used.
                            	index = Integer.parseInt(SnmpUtil.getInstanceString(libraryVarBind[1],".1.3.6.1.4.1.3351.1.3.2.3.2.1.3."));
                            } catch(Exception e) {
                            	index = i+1;	
                            }
                            String libraryConfig = OverlandUtil.getLibraryConfig(libraryAttributes[0]);
                            int scsiId = SnmpUtil.getIntValue(libraryVarArr[1],0);	
 						   String changerState = OverlandUtil.getChangerState(libraryAttributes[2]);
                            String libState = OverlandUtil.getLibraryState(libraryAttributes[3]);
                          
                            // Compared ignoring case.
                            if(libState.equalsIgnoreCase("OFFLINE")) {
                            totalLibraryState = "OFFLINE";
                            } 
                             OverlandUtil.addOverlandPartitionTapeLibraryRow(libraryObject,libraryID,index,libState,changerState,scsiId,libraryConfig);
                            out.finest("SAN::::modelOverlandTapeLibrary::::successfully added library attributes to the DO");
					} 
				} 
				// The drive and bin counts are stored as the raw text from the first get.
				SANDBUtil.addTapeLibraryRow(libraryObject,libraryID,"DLT 8000,SDLT,LTO Ultrium",numDrives,"0","0",numBins,"SCSI",totalLibraryState);//adding device capacity info.
				OverlandUtil.addOverlandTapeLibraryRow(libraryObject, libraryID, noOfModules, noOfBins, noOfMailSlots, errorCode, errorMessage);
				// The availability record starts at discovery time, and it is marked unavailable
				// only when the overall state maps to a severity other than 5.
				SANAvailabilityAPI.getInstance().initialEntry(moName,libraryDiscoveredtime);
				int librarySeverity = OverlandUtil.getLibrarySeverityFromState(totalLibraryState);
				if(librarySeverity != 5) {
					String message = "LIBRARY STATE:"+ totalLibraryState;
					generateStatusEvent(librarySeverity,message,moName,"TapeLibrary");
					SANAvailabilityAPI.getInstance().setAvailable(moName,false);
				}
                SnmpVarBind[][] moduleInfoVarBind = SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.5.5",MODULE_ATTRIBUTES,target);
                // Counts only rows that yielded variables, and it sets the modulesPresent flag
                // below.
                int moduleCount = 0;
                if (moduleInfoVarBind != null) {
					for (int m = 0; m < moduleInfoVarBind.length; m++) {
						SnmpVarBind[] moduleVarBind =  moduleInfoVarBind[m];
						SnmpVar[] modInfoArr = SnmpUtil.getVariablesFromVarBinds(moduleInfoVarBind[m]);
						if (modInfoArr == null) {
							continue;
						}
						moduleCount++;
						String[] moduleAttributes = SnmpUtil.processResponse(modInfoArr);
						// The index is the suffix after the moduleState column OID, falling back
						// to the 1-based row position. The raw suffix, not the parsed number,
						// picks the module type.
						String modIndex = SnmpUtil.getInstanceString(moduleVarBind[0],".1.3.6.1.4.1.3351.1.3.2.5.5.1.3.");
						int moduleIndex = -1;
                        try {
                        	moduleIndex = Integer.parseInt(modIndex);
                        } catch(Exception e) {
                        	moduleIndex = m+1;	
                        }
                        String moduleType = OverlandUtil.getModuleType(modIndex);
                        String moduleState = OverlandUtil.getModuleState(moduleAttributes[0]);
						String moduleConfig = OverlandUtil.getModuleConfig(moduleAttributes[1]);
                        String modFwRev = moduleAttributes[2];
                        int modNoOfBins = SnmpUtil.getIntValue(modInfoArr[3],0);
                        int modNoOfDrives = SnmpUtil.getIntValue(modInfoArr[4],0);
                        int modNoOfMailSlots = SnmpUtil.getIntValue(modInfoArr[5],0);
                        OverlandUtil.addOverlandModuleRow (libraryObject, libraryID,moduleIndex, moduleType, moduleState,moduleConfig, modFwRev, modNoOfBins, modNoOfDrives, modNoOfMailSlots);
                        out.finest("SAN::::modelOverlandTapeLibrary::::successfully added module attributes to the DO");
                    }
                }
                // The library object is checked out of topology, flagged, and written back with
                // updateObject.
                ManagedObject libraryMO = topoapi.checkOut(moName,3);
				if(moduleCount > 0) {
                    libraryMO.setUserProperty("modulesPresent","true");
                } else {
                    libraryMO.setUserProperty("modulesPresent","false");
                }
                topoapi.updateObject(libraryMO,true,true);

                SnmpVarBind[][] driveInfoVarbind=SnmpUtil.getAllTableCells(".1.3.6.1.4.1.3351.1.3.2.3.1",DRIVE_ATTRIBUTES,target);
				if (driveInfoVarbind != null) {
						for (int i = 0; i < driveInfoVarbind.length; i++) {
							SnmpVarBind[] driveVarBind = driveInfoVarbind[i];
							SnmpVar[] driveInfoArr = SnmpUtil.getVariablesFromVarBinds(driveInfoVarbind[i]);
							if (driveInfoArr == null) {
								continue;
							}
							String[] driveAttributes = SnmpUtil.processResponse(driveInfoArr);
							
							String dstRowValid = driveAttributes[0];                       
							// The suffix after the dstRowValid column OID names the drive; e.g.
							// suffix 2 on library lib gives lib_DRIVE2.
							String dstIndex = SnmpUtil.getInstanceString(driveVarBind[0],".1.3.6.1.4.1.3351.1.3.2.3.1.1.1.");
                            String dstState = driveAttributes[1];
							String driveState =  OverlandUtil.getDriveStateString(dstState);
							// Longer state text is cut to its first 49 characters, while severity
							// still comes from the raw state value.
							if(driveState.length() > 49) {
								driveState = driveState.substring(0,49);
							}
							int driveSeverity = OverlandUtil.getDriveSeverityFromState(dstState);
							String dstTapeMotion = driveAttributes[2];
							int driveCodeRevNo = SnmpUtil.getIntValue(driveInfoArr[3],0);
							int driveControllerCodeRevNo = SnmpUtil.getIntValue(driveInfoArr[4],0);
							String dstScsiId = driveAttributes[5];
							String dstSerialNo = driveAttributes[6];
							String cleanRequested = OverlandUtil.cleanRequested(driveAttributes[7]);
							
							ManagedObject driveObject = new ManagedObject();
							String driveName = moName +"_DRIVE" +dstIndex;
                    		driveObject.setName(driveName);
							driveObject.setType("LibraryTapeDrive");
							driveObject.setTester("usertest");
							driveObject.setUClass(moprops.getProperty("statusPoller"));
							driveObject.setPollInterval(Integer.parseInt(moprops.getProperty("pollInterval")));
							driveObject.setStatusPollEnabled(new Boolean(moprops.getProperty("enabled")));
                    		// Links the drive to the library object added above.
                    		driveObject.setParentKey(moName);
							topoapi.addObject(driveObject);
							// Drive events are raised under the drive's own name, not the
							// library's.
							if (driveSeverity != 5) {
							String driveEventMessage = "DRIVE "  + dstIndex   + " STATE" + " " + driveState;
									generateStatusEvent(driveSeverity,driveEventMessage,driveName,"TapeLibrary");
							}
						  // Each drive gets its own id, and addLibraryTapeDriveRow ties it to
						  // libraryID with the drive index and serial number.
						  Object driveDeviceID=    SANDBUtil.addSanManagedObjectRow(libraryObject,driveName,"NULL","Not Available",System.currentTimeMillis()+"");     
						   OverlandUtil.addOverlandLibraryTapeDriveRow(libraryObject,driveDeviceID,dstTapeMotion,driveState,cleanRequested,driveSeverity,driveCodeRevNo,driveControllerCodeRevNo);

						   SANDBUtil.addTapeDriveRow(libraryObject,driveDeviceID,dstRowValid,"SCSI","NotAvailable",driveState);
						   SANDBUtil.addLibraryTapeDriveRow(libraryObject,driveDeviceID,libraryID,dstIndex,dstSerialNo);
						   SANDBUtil.addScsiInfoRow(libraryObject,driveDeviceID,dstScsiId);
                           SANDBUtil.addProductInfoRow(libraryObject,driveDeviceID,"Not Available",dstRowValid,"Not Available","-","LibraryTapeDrive",dstSerialNo);

							out.finest("SAN::::modelOverlandTapeLibrary::::successfully added drive attributes to the DO");
						} 
				}
				out.finest("SAN::::OverlandDataModeller::modelTapeLibrary::Successfully added the Tape library attributes to the DO");
				// Stores all rows built above in one call.
				DataAccess.add(libraryObject);
			    return true;
		} 
		catch (Exception e) {
			out.warning(
			    "SAN::::OverlandDataModeller::modelTapeLibrary::Problem in modelling" + e.getMessage());
    		out.throwing("SAN::::OverlandDataModeller",
			    "modelOverlandTapeLibrary",e);
			    e.printStackTrace();
    		return false;
		}
		finally {
			// Runs whether modelling returns true, returns false or throws.
			if (target != null) {
				target.releaseResources();
			}
		}
	}

	/**
	 * Builds an event from the given severity, text and object, with entity set to the object name
	 * plus _STATE and time set to now, then passes it to EventAPI. Errors from EventAPI propagate
	 * to the caller.
	 */
	public void generateStatusEvent(int severity, String message, String moname, String category) throws Exception {
	Properties eventProp = new Properties();
	InputEvent ievent = new InputEvent();

	eventProp.put("severity", severity + "");
	eventProp.put("source", moname);
	eventProp.put("entity", moname + "_STATE");
	eventProp.put("category", category);
	eventProp.put("text", message);
	eventProp.put("time", System.currentTimeMillis() + "");
	ievent.setProperties(eventProp);
	
	EventAPI eventApi = (com.adventnet.nms.eventdb.EventAPI) NmsUtil.getAPI("EventAPI");
	eventApi.addEvent(ievent);
	}
	
}
