/*
 * Polls the health of tape-library managed objects as a UserTester and records what it finds. test
 * picks the work by the object's type. For a TapeLibrary it connects to a CIM server over http or
 * https and reads the library's operational status. It then reads changer devices, interface
 * managers, FC ports and tape drives, writes their status to database rows, and raises status
 * events when a severity changes. For a LibraryTapeDrive it turns off status polling on that
 * object. test returns -1 for those two types and the object's current status for any other type
 * or after an exception.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HPTLSMIUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMICommonUtil;
import com.adventnet.san.utils.SMITLUtil;
import com.adventnet.san.utils.UpdateUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

/**
 * Holds no per-poll state: each call builds its own CIM client, and the static logger is the only
 * shared field.
 */
public class HPTLStatusPoller implements UserTester{

	public static Logger out = Logger.getLogger("com.adventnet.san.statuspoll.HPTLStatusPoller");
	
	/**
	 * The returned value is -1 only when one of the two known types was handled without an
	 * exception. Any other type, or an exception from the device-id lookup or from a handler,
	 * returns the status the object already had.
	 */
	public int test(ManagedObject mObj,  TopoAPI topoApi) {
		
		out.fine("Status Poller called for :::: HPTL ");
		String moName = mObj.getName();		
		out.finest("Status Poller called for "+ moName);
		int severity = mObj.getStatus();
		String type = mObj.getType();
		// Built for every type but passed only to the tape-drive handler.
		String entity = moName + "_STATE";
		try{
			// Looked up before the type check, so a failing lookup ends the poll through the catch
			// below even for types that need no id.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
				if(type.equalsIgnoreCase("TapeLibrary")){
					updateTapeLibraryStatus(deviceId, mObj, severity, topoApi);
					return -1;
				}else if(type.equalsIgnoreCase("LibraryTapeDrive")){
					 updateLibraryTapeDriveStatus(deviceId, mObj, severity, topoApi, entity);
					 return -1;
				}	
		}catch(Exception e){
			// The failure is logged twice, as a throwing record and as a warning, before falling
			// through to return the unchanged severity.
			out.throwing("Exception while trying to perform status poll for "+mObj.getName(),e.getMessage(),e);
			out.warning("Exception while trying to perform status poll for" + mObj.getName() + e.getMessage());
			e.printStackTrace();
		}
		return severity;
	}
	
	/**
	 * Runs in a fixed order: resolve the connection settings, connect, read the library instances,
	 * then read the component classes for each instance whose name matches this object. Component
	 * rows are keyed by tlDeviceId. The severity argument is not read here.
	 */
	public void updateTapeLibraryStatus(Long tlDeviceId, ManagedObject mObj, int severity, TopoAPI topoApi)throws Exception{
		
		out.finest("SAN::::HPMSAStatusPoller::Inside update HPTL Status");
		String moName = mObj.getName();
		
		Properties moProps = mObj.getProperties();
		// Connection details come from the object's user properties; moProps supplies the system
		// name used for matching later on.
		String ipAddress = mObj.getUserProperty("smiServerIP");
		String smiModelName = mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
        String namespace = mObj.getUserProperty("namespace");
        
        String ssl = mObj.getUserProperty("ssl");
    	String port = mObj.getUserProperty("port");
    	// When either ssl or port is missing, checkForSMIProps is asked to fill them into moProps.
    	// On success they are copied into user properties and saved, so later polls skip this
    	// lookup. On failure the poll stops before any connection is made.
    	if(ssl == null || port == null){
    			out.fine("ssl & port is NULL. Calling checkForSMIProps");
    			boolean checked = SMICommonUtil.checkForSMIProps(moName, ipAddress, smiUserName, smiPassword, namespace, moProps, "HPTL_StorageLibrary");
        		if(checked){
        			 ssl =  moProps.getProperty("ssl");    
        	   		 port = moProps.getProperty("port"); 
        	   		 mObj.setUserProperty("ssl", ssl);
        	   		 mObj.setUserProperty("port", port);
        	   		 topoApi.updateObject(mObj);
        		}else{
        			return;
        		}  		
        }else{
        	out.fine("HPTL_StorageLibrary :: ssl &port is not NULL");
        	
        }
		String source = mObj.getName();
		String libModel ="";
		String libSlNo ="";
		
		CIMClient client = null ;
		try{
			
    		//Connecting to CIMOM
			String protocol = "https";
           	if(ssl.equalsIgnoreCase("Disabled")){
           		protocol = "http";
           	}
           	String uri = protocol + "://"+ipAddress+":"+port+"/"+namespace;
           	CIMNameSpace ns = new CIMNameSpace(uri);
           	out.fine("CIM Namespace PARAMS ::  Host- "+ns.getHost()+"  Port- "+ns.getPort()+ " Scheme- "+ns.getScheme()+"  NameSpace- "+ns.getNameSpace());
            out.fine("CIMNameSpace : " + ns);
            
            UserPrincipal principal = new UserPrincipal(smiUserName);
            PasswordCredential credential = new PasswordCredential(smiPassword);
            // The client is opened here and closed in the finally block, whatever happens after
            // this point.
            client = new CIMClient(ns,principal,credential); 
            
            // Only a null check is made on these properties; null ends the poll before any
            // instance is read.
            Properties smiProps = SMITLUtil.getModelSmiProps(smiModelName);
    		if(smiProps == null){
    			out.warning("SMI Props not available for smiModelName : "+smiModelName);
    			return;
    		}   		 
    		
    		Enumeration en = client.enumerateInstances(new CIMObjectPath("HPTL_StorageLibrary"), true, false);
    		
    		// An empty or null enumeration ends the whole poll, so no component is polled either.
    		if(en == null || !en.hasMoreElements()){
    			out.warning("No Instances available for : "+"HPTL_StorageLibrary" + " : Status Poll Not Done");
    			return;
    		}else{
    			out.fine("Instances Available for : "+"HPTL_StorageLibrary");	
    		}
    		
    		out.fine("Enumerating Instances for : "+"HPTL_StorageLibrary" +" "+ en);
    		// Every component pass below runs inside this loop, once for each library instance
    		// whose Name matches.
    		while(en.hasMoreElements()){
    			
    			CIMInstance libInst = (CIMInstance) en.nextElement(); 
				
					//To compare it with the current systemName and polling system
    			CIMProperty systemNameProp = libInst.getProperty("Name");    			
    			String systemNameValue = null;
    			if(systemNameProp==null || systemNameProp.getValue().isNull()){
    				out.warning("Name Property NULL :: Status Poll Not Done");
    				continue;
    			}else{
    				systemNameValue = systemNameProp.getValue().toString();
    			}
    			
				// Instances are compared against systemNameKey from the object's properties. A
				// null key makes every comparison fail, so every instance is skipped.
				String currentMOSystemName = moProps.getProperty("systemNameKey");
    			if(!systemNameValue.equals(currentMOSystemName)){
    				out.warning("System Name does not match , Queried System Name "+currentMOSystemName + " Poll called for "+ systemNameValue);
    				continue;
    			}else{
    				out.fine("System Name Matches :: Status Poll Starts"); 
    			}
    			
    			//Operational Status
    			String statusIdx = "2";
    			CIMProperty statusProp = libInst.getProperty("OperationalStatus");
    			if(statusProp!=null && statusProp.getValue()!=null && !statusProp.getValue().isNull()){    				
    				statusIdx = statusProp.getValue().toString();
    			}
    			
    			String libOpStatus = SMITLUtil.getOperStatus(statusIdx);	
    			// Availability is set to false when the status text contains "lost communication"
    			// or "stopped", ignoring case. Any other text sets it to true.
    			if(libOpStatus.toLowerCase().indexOf("lost communication") != -1 ||
    					libOpStatus.toLowerCase().indexOf("stopped") != -1){
    				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);
    			}else{
    					SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);
    			}
    			
    			int libSeverity = SMITLUtil.getSeverityFromOperStatus(libOpStatus);
    			String entity = moName + "_OPERSTATE";
    			int oldSeverity = SANDBUtil.getOldSeverity(source, entity);
				// If getOldSeverity returns -1, an event is raised only when the new severity is
				// not 5. Otherwise an event is raised only on a change. With old -1 and new 5
				// there is no event; with old 3 and new 5 there is one. The same test is used for
				// every component below.
				if((oldSeverity == -1 && libSeverity != 5)||(oldSeverity != -1 && libSeverity != oldSeverity)){
					String eventMessage = "Operational Status :: "+libOpStatus;
	  				SMITLUtil.generateStatusEvent(libSeverity,eventMessage, source, entity, "TapeLibrary");    				
				}
						
				//Changer Device
	           	Enumeration changerEn = client.enumerateInstances(new CIMObjectPath("HPTL_ChangerDevice"), true, false);
	    		
	    		// Only logs. The loop that follows still runs on the enumeration.
	    		if(changerEn == null || !changerEn.hasMoreElements()){
	    			out.warning("No Instances available for "+"HPTL_ChangerDevice");    			
	    		}else{
	    			out.fine("Instances available for "+ "HPTL_ChangerDevice" + " "+ changerEn);
	    		}	
	    		
	    		// Failures among changers are caught here, so interface managers, FC ports and
	    		// tape drives are still polled afterwards.
	    		try {
	    			while(changerEn.hasMoreElements()){
	       			  CIMInstance changerInst = (CIMInstance)changerEn.nextElement();
	       			  CIMProperty changerNameProp = changerInst.getProperty("DeviceID");
	       			  if (changerNameProp != null && changerNameProp.getValue()!=null && !changerNameProp.getValue().isNull()) {
							// Double quotes are removed so the id can serve as both the row key
							// and the event entity prefix.
							String changerEltName = changerNameProp.getValue().toString().replaceAll("\"", "");				
							CIMProperty changerStatusProp = changerInst.getProperty("OperationalStatus");
		    				// "2" is passed as the fallback index, the same one the library status
		    				// uses.
		    				String changerStIdx = SMITLUtil.getString(changerStatusProp, "2");
		    				
		    				String changerOpSt = SMITLUtil.getOperStatus(changerStIdx);
		    				
		    				CIMProperty avail = changerInst.getProperty("Availability");
		    				// The availability index falls back to "1" as a string and to 1 if it
		    				// will not convert, before being mapped to text.
		    				String availStr = SMITLUtil.getString(avail, "1");
		    				int availInt = SMITLUtil.convertStringToInt(availStr, 1);
		    				String changerAvail = SMITLUtil.getAvailability(availInt);
							out.fine("Changer Element Name in Status Polll "+changerEltName);
							out.fine("Device Id in Status Polll for Changer Elt "+tlDeviceId.longValue());
							out.fine("Changer avail and status in StatusPoller "+changerAvail + " OpSt" +changerOpSt);
	  				    	// DEVICE_ID together with CHANGERDEV_ID selects the HPTLChangerDevice
	  				    	// row whose availability and status columns are overwritten.
	  				    	Hashtable keyCols = new Hashtable();
	    	    			keyCols.put("DEVICE_ID", tlDeviceId);
	    	    			keyCols.put("CHANGERDEV_ID", changerEltName);
							
	    	    			Properties props = new Properties();
	    	    			props.setProperty("CHANGERDEV_AVAILABILITY", changerAvail);
	    	    			props.setProperty("CHANGERDEV_OPERSTATUS", changerOpSt);
	    	    			SANDBUtil.updateRowBasedOnDeviceId(keyCols, "HPTLChangerDevice", props);
							
	    	    			int chanSeverity = SMITLUtil.getSeverityFromOperStatus(changerOpSt);
							// Events name the library as their source, and the suffix keeps each
							// changer's severity history apart from the library's "_OPERSTATE"
							// entity.
							String chanEntity = changerEltName +"_CHANGERSTATE";
			    			int chanOldSeverity = SANDBUtil.getOldSeverity(source, chanEntity);
							if((chanOldSeverity == -1 && chanSeverity != 5)||(chanOldSeverity != -1 && chanSeverity != chanOldSeverity)){
								String chanEventMessage = "Operational Status :: "+changerOpSt;
				  				SMITLUtil.generateStatusEvent(chanSeverity,chanEventMessage, source, chanEntity, "TapeLibrary");    				
							}
						
	       			  }
							
	    	    	}
	    		} catch (Exception e) {
					out.warning("Exception occured while updating the value "+e.getMessage());
	    	    }
	    		
	    		 // Unlike the changer pass, an exception here or in the loop below escapes to the
	    		 // outer catch, ending the poll for all remaining parts.
	    		 Enumeration ifaceEn = client.enumerateInstances(new CIMObjectPath("HPTL_InterfaceManager"), true, false);
	    		  
	    		if(ifaceEn == null || !ifaceEn.hasMoreElements()){
					out.warning("No Instances available for "+"HPTL_InterfaceManager");
				   
				}else{
					out.fine("Instances available for "+ "HPTL_InterfaceManager" +" " +ifaceEn);
				}

				while(ifaceEn.hasMoreElements()){
	     			CIMInstance ifaceInst = (CIMInstance) ifaceEn.nextElement();
	     			
	     			CIMProperty ifaceNameProp = ifaceInst.getProperty("Name");
	     			if (ifaceNameProp != null && ifaceNameProp.getValue()!=null && !ifaceNameProp.getValue().isNull()) {
						String ifaceMgrName = ifaceNameProp.getValue().toString().replaceAll("\"", "");				
						CIMProperty ifaceStatusProp = ifaceInst.getProperty("OperationalStatus");
	    				String ifaceStIdx = SMITLUtil.getString(ifaceStatusProp, "2");
	    				String ifaceOpSt = SMITLUtil.getOperStatus(ifaceStIdx);
	    				
	    				Hashtable keyCols = new Hashtable();
	    	    		keyCols.put("DEVICE_ID", tlDeviceId);
	    	    		// The row is keyed by device id plus the quote-stripped Name. Only
	    	    		// MGR_STATUS is updated.
	    	    		keyCols.put("MGR_NAME", ifaceMgrName);
						
	    	    		Properties props = new Properties();
	    	    		props.setProperty("MGR_STATUS", ifaceOpSt);
	    	    		SANDBUtil.updateRowBasedOnDeviceId(keyCols, "HPTLInterfaceManager", props);
	    	    		
	    	    		int ifaceSeverity = SMITLUtil.getSeverityFromOperStatus(ifaceOpSt);
						String ifaceEntity = ifaceMgrName +"_INTERFACEMANAGERSTATE";
		    			String libName = mObj.getName();
		    			int ifaceOldSeverity = SANDBUtil.getOldSeverity(source, ifaceEntity);
						if((ifaceOldSeverity == -1 && ifaceSeverity != 5)||(ifaceOldSeverity != -1 && ifaceSeverity != ifaceOldSeverity)){
							String ifaceEventMessage = "Operational Status :: "+ifaceOpSt;
			  				SMITLUtil.generateStatusEvent(ifaceSeverity,ifaceEventMessage, source, ifaceEntity, "TapeLibrary");    				
						}
	    	    		
	     			}
	     			
	    
	     		}
				
				//FC Port
				Enumeration fcPortEn = client.enumerateInstances(new CIMObjectPath("HPTL_FCPort"), true, false);
	    		
				 
				if(fcPortEn == null || !fcPortEn.hasMoreElements()){
					out.warning("No Instances available for "+"HPTL_FCPort" );   
				}else{
					out.fine("Instances available for "+ "HPTL_FCPort" + " " + fcPortEn);
				}	

				while(fcPortEn.hasMoreElements()){
	     			CIMInstance fcPortInst = (CIMInstance) fcPortEn.nextElement();
	     			// A missing UsageRestriction defaults to "0", which is skipped. A non-numeric
	     			// value makes parseInt throw, and the outer catch then ends the poll.
	     			CIMProperty fcPortUsageProp = fcPortInst.getProperty("UsageRestriction");
	     			String usageRes = SMITLUtil.getString(fcPortUsageProp, "0");
	    			int usage = Integer.parseInt(usageRes);
	    			// Only ports whose restriction value equals 2 are stored and checked for
	    			// events.
	    			if(usage==2){
	    				CIMProperty fcPortNameProp = fcPortInst.getProperty("DeviceID");
	    				if (fcPortNameProp != null && fcPortNameProp.getValue()!=null && !fcPortNameProp.getValue().isNull()) {
							String fcPortName = fcPortNameProp.getValue().toString().replaceAll("\"", "");				
							CIMProperty fcPortStProp = fcPortInst.getProperty("OperationalStatus");
		    				String fcPortStIdx = SMITLUtil.getString(fcPortStProp, "2");
		    				String fcPortOpSt = SMITLUtil.getOperStatus(fcPortStIdx);
		    				Hashtable keyCols = new Hashtable();
		    	    		keyCols.put("DEVICE_ID", tlDeviceId);
		    	    		keyCols.put("FCPORT_DEVICEID", fcPortName);
							
		    	    		Properties props = new Properties();
		    	    		props.setProperty("FCPORT_OPERSTATUS", fcPortOpSt);
		    	    		// The HPTLFCPort row is found by device id and the quote-stripped
		    	    		// DeviceID.
		    	    		SANDBUtil.updateRowBasedOnDeviceId(keyCols, "HPTLFCPort", props);
		    	    		
		    	    		int fcPortSeverity = SMITLUtil.getSeverityFromOperStatus(fcPortOpSt);
							// The entity is the port id with "_FCPORTSTATE", and the library is
							// the source, as for the other components.
							String fcPortEntity = fcPortName +"_FCPORTSTATE";
			    			int fcPortOldSeverity = SANDBUtil.getOldSeverity(source, fcPortEntity);
							if((fcPortOldSeverity == -1 && fcPortSeverity != 5)||(fcPortOldSeverity != -1 && fcPortSeverity != fcPortOldSeverity)){
								String fcPortEventMessage = "Operational Status :: "+fcPortOpSt;
				  				SMITLUtil.generateStatusEvent(fcPortSeverity,fcPortEventMessage, source, fcPortEntity, "TapeLibrary");    				
							}
	    				}
	    			}
	     		}
				
				//Tape Drive
				Enumeration tapeDriveEn = client.enumerateInstances(new CIMObjectPath("HPTL_TapeDrive"), true, false);

				if(tapeDriveEn == null || !tapeDriveEn.hasMoreElements()){
					out.warning("No Instances available for "+"HPTL_TapeDrive");
				}else{
					out.fine("Instances available for "+ "HPTL_TapeDrive" + " "+ tapeDriveEn);	
		
					CIMInstance driveInst = null;
		    		// Drives are collected by resync key rather than updated one by one, so that
		    		// HPTLSMIUtil can work on the whole set at once.
		    		Hashtable tapeDriveInstList = new Hashtable();
		    		String latestPk ="";
		    		while(tapeDriveEn.hasMoreElements()){
		       			driveInst = (CIMInstance)tapeDriveEn.nextElement();

		       			CIMProperty sysNameProp = driveInst.getProperty("SystemName");

		       			if(sysNameProp != null && !sysNameProp.getValue().isNull()){
		       				String sysName = sysNameProp.getValue().toString();
		       				// Drives reporting a SystemName other than this library's are left
		       				// out. Drives with no SystemName or DeviceID are also left out.
		       				if(sysName.equals(currentMOSystemName)){
		       					
		       					CIMProperty driveElIdProp = driveInst.getProperty("DeviceID");
		       					if(driveElIdProp != null && !driveElIdProp.getValue().isNull()){
		       						String driveElementId = driveElIdProp.getValue().toString().replaceAll("\"", "");
									// The key joins the library device id and the drive's
									// DeviceID. Two drives that give the same pair leave only the
									// later one in the table.
									latestPk = UpdateUtil.getResyncKey(new String[]{tlDeviceId.toString(),driveElementId});
		       						tapeDriveInstList.put(latestPk, driveInst);				       					
		       					}
		       				}
		       			}
		       		}
		    		
		    		if(tapeDriveInstList.isEmpty()){ 
		       			 out.warning("No HPTL_TapeDrive instances available for the systemName :: "+currentMOSystemName);
		       			 // Moves on to the next library instance, skipping the physical-package
		       			 // query and the drive update.
		       			 continue;
		       		}
		    		
		    		// The physical packages are fetched only once there is at least one matching
		    		// drive, and they are passed along with the drive table.
		    		List tapeDrivePackInst = SMITLUtil.getInstanceListForObjectPath(client, "HPTL_TapeDrivePhysicalPackage");
		    		
		    		out.fine("Instances available HPTL_TapeDrive");

		       		// The drive table, package list and connection are handed over for the
		       		// per-drive update.
		       		HPTLSMIUtil.updateTapeDrives(client,currentMOSystemName, moName, tlDeviceId, tapeDriveInstList, tapeDrivePackInst);
				}
	     	
    		}
         		            	 
		}catch(Exception statusEx){
			out.warning("Exception while doing Status Poll for HPTL "+statusEx.getMessage());			
			out.throwing("HPTLStatusPoller", "updateLibraryStatus", statusEx);
			statusEx.printStackTrace();
		}finally{
			// Errors while closing are only logged, so they never replace an earlier exception or
			// reach the caller.
			if(client != null){
				try{
					client.close();
				}catch(Exception closeEx){
					out.warning("Exception while closing CIM client for HPTL "+closeEx.getMessage());
				}
			}
		}		
	
	}
	
	/**
	 * Stops further polling of a library tape drive. The object is checked out again by name
	 * rather than changed through mObj, its status-poll flag is cleared, and it is saved through
	 * topoApi. The device id, current severity and entity arguments are not used.
	 */
	public void updateLibraryTapeDriveStatus(Long deviceId,ManagedObject mObj,int currentSev,TopoAPI topoApi,String entity)throws Exception{
		
		ManagedObject mo = null;
		String name = mObj.getName();
		mo = topoApi.checkOut(name, 3);
		mo.setStatusPollEnabled(false);
		topoApi.updateObject(mo,false,true);
	}
	
}
