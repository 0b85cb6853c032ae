/*
 * Polls a host's status over the vSphere web-service API and keeps the stored inventory in step
 * with what the host reports. test makes sure the event-monitoring thread for the managed object
 * is running and, for objects of type Host only, calls updateServerStatus. That method logs in,
 * fetches hardware details and the VM list, disconnects, and then works only from those in-memory
 * results. Power and overall-state events are raised through generateStatusPollEvent only when the
 * computed severity differs from the stored one. Each update method reconciles one table by key:
 * stored keys missing from the poll are deleted, unseen keys are added, and in most of them keys
 * present in both are updated.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.ESXServerUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.utils.VSphereAPIUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

import org.apache.axis.AxisFault;

/**
 * Holds no per-instance fields. test is the UserTester entry point; every other method is a
 * private helper reached through updateServerStatus, and each poll works only on the managed
 * object and TopoAPI passed in.
 */
public class ESXServerStatusPoller implements UserTester {

	/**
	 * Shared by all methods: fine level for traces of the fetched data, info for events and
	 * detected removals, warning mostly for caught failures.
	 */
	static Logger out =
		Logger.getLogger (
		  "com.adventnet.san.statuspoll.ESXServerStatusPoller");

	/**
	 * Returns -1 on every path, including non-Host objects and caught exceptions, so the return
	 * value carries no status; the real outcome is the events and database rows written by
	 * updateServerStatus.
	 */
	@Override
	public int test (ManagedObject mo, TopoAPI topoApi) {

		String moName = mo.getName ();
		Properties moProps = mo.getProperties ();

		String source = moName;

		int oldSeverity	= -1;

		// The monitoring thread is checked on each poll for every object type, before the type
		// filter. When it is absent it is restarted from the object's properties; a failure to
		// start it is only printed and polling continues.
		boolean isThreadExist =
			VSphereAPIUtil.checkEventThreadStatus (moName);
		if (!isThreadExist) {
			out.fine (
			  "[ ESXServerStatusPoller - test ] Event monitoring thread for " +
			  "IP ="+moProps.getProperty("ipAddress")+" is not running." +
			  "Starting the Event monitoring thread");
			try {
				VSphereAPIUtil.setupEventMonitoring (moProps);
			} catch (Exception e) {
				e.printStackTrace ();
			}
		}

		String type = mo.getType ();

		out.fine (
		  "[ ESXServerStatusPoller - test ] Status polling called for MO = "+
		  mo.getName ());
		out.fine (
		  "[ ESXServerStatusPoller - test ] Status polling called for MO Type = "+
		  type);

		try {
			// The device id is looked up before the type test, so a lookup failure is caught below
			// and also yields -1, even for non-Host objects.
			Long ldeviceId = SANDBUtil.getDeviceIdFromMOName (moName);

			// Only Host objects are polled further; any other type returns at once with -1.
			if (!type.equalsIgnoreCase ("Host"))    return oldSeverity;

			updateServerStatus  (ldeviceId, mo, topoApi);
			return -1;
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - test ] "+
			  "Excetion during statuspoll ");
			e.printStackTrace ();
		}
		return oldSeverity;
	}

	/**
	 * Runs one full poll of a host: connect and fetch, then write, with the connection closed
	 * before any database work. Any exception escaping the fetch or the inline steps lands in the
	 * outer catch, which skips every later step. The per-table helpers catch their own exceptions,
	 * so one failing table does not stop the others.
	 */
	private void updateServerStatus (Long ldeviceId, ManagedObject mo,
			TopoAPI topoApi){

		String moName		= mo.getName ();
		Properties serverProps	= mo.getProperties ();

		// A copy without the password key is logged, so the password in the MO properties stays
		// out of the fine-level log. The original properties are left untouched and still supply
		// the password below.
		Properties loggedProps = null;
		if (serverProps != null) {
			loggedProps = (Properties) serverProps.clone ();
			loggedProps.remove ("password");
		}

		out.fine (
		  "[ ESXServerStatusPoller - updateServerStatus ] MO Props = "+
		  loggedProps);

		// Credentials and any previously detected server type come from the MO properties.
		String ipAddress	= serverProps.getProperty ("ipAddress");
		String username		= serverProps.getProperty ("username");
		String password 	= serverProps.getProperty ("password");
		String serverType	= serverProps.getProperty ("serverType");

		VSphereAPIUtil vmwareAPI = null;

		try {
			vmwareAPI = new VSphereAPIUtil ();
			String sessionId = 
				vmwareAPI.connectWSAndLogin (ipAddress, username, password);

			// Only whether a session id came back is logged, not its value.
			out.fine (
			  "[ ESXServerStatusPoller - updateServerStatus ] SESSION_ID = "+
			  (sessionId != null ? "<hidden>" : null));

			//Determine the server type (ESX/ESXi) and add it to userprops of the MO
				Properties apiProps = vmwareAPI.getAPIVersion ();

				// Detection runs only while the MO has no serverType property; once it is set and
				// persisted by updateObject, later polls reuse it. The match is case-sensitive: a
				// product line containing "esx" gives ESX, while "embeddedEsx" holds "Esx" rather
				// than "esx" and so falls through to ESXi. When neither matches, serverType stays
				// null and null is passed to setUserProperty.
				if (serverType == null) {
					String productLine = apiProps.getProperty ("PRODUCTLINE_ID");

					if (productLine != null){
						if (productLine.indexOf ("esx") != -1)
							serverType = "ESX";
						else if (productLine.indexOf ("embeddedEsx") != -1)
							serverType    = "ESXi";
					}
					mo.setUserProperty ("serverType",serverType);
					topoApi.updateObject (mo);
				}

				// Both fetches run while connected; the detected serverType is passed on to
				// getServerDetails.
				Hashtable hPDDetails =
					vmwareAPI.getServerDetails (serverType);
				// The VM list is fetched now and kept for updateVM at the very end.
				ArrayList vmList	= vmwareAPI.getVMDetails ();

			// Disconnecting here and clearing the reference means the outer catch disconnects only
			// when the failure came from the login or fetch calls above.
			vmwareAPI.disConnect ();
			vmwareAPI = null;
			Properties esxProps	= null;
			ArrayList diskList	= null;
			ArrayList cpuList	= null;
			ArrayList dsList	= null;
			ArrayList	scsiLunList	= null;
			ArrayList hbaList	= null;
			ArrayList naList	= null;
			ArrayList hPGList	= null;
			ArrayList hVSList	= null;

			Hashtable lunTable	= null;
			Hashtable cpuTable	= null;

			// hPDDetails is unpacked by fixed keys, and a missing key leaves its local null. Most
			// later steps check their input for null and are skipped, so a partial result still
			// updates what it can.
			if (hPDDetails != null) {
				esxProps		= (Properties) hPDDetails.get ("HARDWARE_PROPS");
				diskList		= (ArrayList) hPDDetails.get ("DISK_LIST");
				cpuList			= (ArrayList) hPDDetails.get ("CPU_LIST");
				dsList			= (ArrayList) hPDDetails.get ("DS_LIST");
				scsiLunList		= (ArrayList) hPDDetails.get ("SCSILUN_LIST");
				hbaList			= (ArrayList) hPDDetails.get ("HBA_LIST");
				naList			= (ArrayList) hPDDetails.get ("NA_LIST");
				hPGList			= (ArrayList) hPDDetails.get ("HPG_LIST");
				hVSList			= (ArrayList) hPDDetails.get ("VSWITCH_LIST");
				lunTable		= (Hashtable) hPDDetails.get ("LUN_TABLE");
				cpuTable		= (Hashtable) hPDDetails.get ("CPU_TABLE");
			}
			else
				out.warning (
				  "[ ESXServerStatusPoller - updateServerStatus ] hPDDetails "+
				  "is null");

			//Power State
			if (esxProps != null) {
				// Power and overall state each sit in their own try. A failure reading the stored
				// severity, or a missing POWER_STATE (equalsIgnoreCase on null throws), stops only
				// that one check.
				try {
					String powerState		= esxProps.getProperty ("POWER_STATE");
					String entity			= moName + "_POWERSTATE";
					int oldSeverity			= SANDBUtil.getOldSeverity (moName, entity);
					int currentSeverity		= oldSeverity;

					// Availability is refreshed on every poll from the power state, whether or not
					// an event is raised. standBy and suspended count as unavailable, just like
					// poweredOff.
					if (!powerState.equalsIgnoreCase ("poweredOn"))
						SANAvailabilityAPI.getInstance ().setAvailable (mo.getName (), false);
					else
						SANAvailabilityAPI.getInstance ().setAvailable (mo.getName (), true);

					currentSeverity 		= getPowerStateSeverity (powerState);

					// No clear event is raised when there is no earlier severity
					if (currentSeverity != oldSeverity && !(currentSeverity == 5 && oldSeverity == -1)) {
						// Example: on the first poll there is no stored severity (-1) and a
						// poweredOn host gives 5, so nothing is raised. A later poweredOff gives 1
						// against a stored 5 and raises an event. If the stored value is then 1,
						// the return to poweredOn raises one with severity 5.
						String eventMessage = "SERVER POWER STATUS: "+powerState;
						out.info (
						  "[ ESXServerStatusPoller - updateServerStatus ] "+
						  "Event Message = "+eventMessage);
						// The entity, host MO name plus _POWERSTATE, is the same string passed to
						// getOldSeverity above, so both refer to one check.
						generateStatusPollEvent (currentSeverity, eventMessage, moName, "Host",
								entity);
					}
				} catch (Exception e) {
					out.warning (
					  "[ ESXServerStatusPoller - updateServerStatus ] "+
					  "Exception while trying to fetch oldSeverity ");
					e.printStackTrace ();
				}
			
				//Overall Status
				try {
					// Overall status maps red, yellow and green to 1, 4 and 5. Any other value
					// maps to 6, so an unknown status still differs from a stored 5 and raises an
					// event.
					String overallState		= esxProps.getProperty ("OVERALL_STATUS");
					String entity			= moName + "_OVERALL_STATE";
					int oldSeverity			= SANDBUtil.getOldSeverity (moName, entity);
					int currentSeverity		= oldSeverity;

					currentSeverity 		= getOverallStateSeverity (overallState);

					if (currentSeverity != oldSeverity && !(currentSeverity == 5 && oldSeverity == -1)) {
						String eventMessage = "SERVER OVERALL STATUS: "+overallState;
						out.info (
						  "[ ESXServerStatusPoller - updateServerStatus ] "+
						  "Event Message = "+eventMessage);
						generateStatusPollEvent (currentSeverity, eventMessage, moName, "Host",
								entity);
					}
				} catch (Exception e) {
					e.printStackTrace ();
					out.warning (
					  "[ ESXServerStatusPoller - updateServerStatus ] "+
					  "Exception while trying to fetch oldSeverity ");
				}
			}

			// Both property sets are needed: server info and the CPU figures come from esxProps,
			// and the name and version come from apiProps.
			if (apiProps != null && esxProps != null) {
				//CPU load = (CPU Usage (MHz)/(Num CPU cores * Core Speed (MHz)))*100
				ESXServerUtil.updateServerInfo (ldeviceId, esxProps);

				// The casts expect NUM_CPU_CORES to be a Short and the two MHz values to be
				// Integers. A missing key or another type throws into the outer catch and skips
				// every table update below.
				short cpuCore = ((Short) esxProps.get ("NUM_CPU_CORES")).shortValue ();
				int cpuMHz = ((Integer) esxProps.get ("CPU_MHZ")).intValue ();
				int cpuUsed = ((Integer) esxProps.get ("CPU_USAGE_MHZ")).intValue ();

				// Worked example: 4 cores at 2500 MHz with 2500 MHz in use gives 2500 / 10000 *
				// 100 = 25. The division is done in float and the cast truncates, so 33.9 becomes
				// 33. If cores times speed is 0, the float division yields Infinity or NaN, which
				// the cast turns into Integer.MAX_VALUE or 0.
				int cpuLoad = (int) ((((float)cpuUsed)/(cpuCore * cpuMHz))*100);

				// The load is passed as a string, alongside the server name and version reported
				// by the API.
				ESXServerUtil.updateHostDetails (ldeviceId, apiProps.getProperty ("SERVER_NAME"),
						apiProps.getProperty ("VERSION"), cpuLoad+"");
			}

			// Table updates run in a fixed order: CPUs, datastores and utilization rows, SCSI
			// LUNs, partitions, HBAs, host network adapters, then VMs. Each step is skipped when
			// its list is null.
			if (cpuList != null)
				updateCPU (ldeviceId, cpuList, cpuTable);
			//Disks and LUNS
			if (dsList != null){
				// updateDS reconciles the datastore rows first; the utilization rows are then
				// rebuilt from the same list.
				updateDS (ldeviceId, dsList);
				boolean utilRowsDeleted = false;
				try {
					// Utilization rows are rebuilt on every poll. All rows for the device are
					// removed, and if the removal fails no rows are added. Otherwise one row is
					// added per datastore.
					SANDBUtil.deleteDiskUtilizationTableRow (ldeviceId);
					utilRowsDeleted = true;
				} catch (Exception exp){
					out.warning (
					  "[ ESXServerStatusPoller - updateServerStatus ] "+
					  "Exception while deleting the disk utilization rows");
					exp.printStackTrace ();
				}
				for (int i=0; utilRowsDeleted && i<dsList.size(); i++) {
					Properties dsProps = (Properties) dsList.get (i);

					if (dsProps != null) {
						DataObject diskSanObject
							= DataAccess.constructDataObject ();
						// Rows are built and added one datastore at a time, outside any inner try.
						// A failure here ends the outer block and skips the LUN, partition, HBA,
						// adapter and VM updates.
						SANDBUtil.addDiskUtilizationTableRow (diskSanObject, ldeviceId,
							dsProps.getProperty ("DS_NAME"),dsProps.get ("DS_TOTAL_CAPACITY_B"),
							dsProps.get ("DS_USED_CAPACITY_B"));
						DataAccess.add (diskSanObject);
					} else {
						out.info (
						  "[ ESXServerDataModeller - modelESXServer ] "+
						  "dsProps is null");
					}
				}
			}
			if (scsiLunList != null)
				updateScsiLun (ldeviceId, scsiLunList, lunTable);
			if (diskList != null)
				updatePartition (ldeviceId, diskList);
			if (hbaList != null)
				updateHba (ldeviceId, hbaList);
			if (naList != null)
				updateNA (ldeviceId, naList);
			if (vmList != null)
				updateVM (topoApi, serverProps, ldeviceId, vmList);
		}catch (Exception e) {
			// The connection is closed only if it is still open. Any failure while closing is
			// ignored, so the original exception is the one handled below.
			if (vmwareAPI != null) {
				try {
					vmwareAPI.disConnect ();
				} catch (Exception ex) {
				}
			}
			// An AxisFault from the web-service layer is treated as the host being unreachable;
			// every other exception is only logged.
			if (e instanceof AxisFault) {
				AxisFault fault = (AxisFault) e;
				out.warning (
				  "[ Axis Exception ] Fault String = "+fault.getFaultString ());

				String entity		= moName + "_POWERSTATE";
			    int oldSeverity		= -1;

				try {
					oldSeverity = SANDBUtil.getOldSeverity (moName, entity);
				} catch (Exception ex) {
					out.warning (
					  "[ ESXServerStatusPoller - updateServerStatus ] "+
					  "Exception while trying to retrieve the old severity");
					ex.printStackTrace ();
				}

				// Severity 2 is recorded under the same _POWERSTATE entity as the power check, so
				// an outage and a power change share one severity history. Example: with a stored
				// 5, an unreachable host gives 2, which differs, and an event is raised. Once the
				// stored value is 2, further failed polls stay silent. A later poweredOn (5)
				// differs from 2 and raises a recovery event.
				int currentSeverity	= 2; 

				// With currentSeverity fixed at 2, only the first half of this test can decide. If
				// reading the stored severity failed, oldSeverity stays -1 and the event is
				// raised.
				if (currentSeverity != oldSeverity && !(currentSeverity == 5 && oldSeverity == -1)) {
					String eventMessage = "SERVER IS UNREACHABLE : " +"Probably down or busy";
					generateStatusPollEvent (currentSeverity, eventMessage, moName, "Host", entity);

					// Availability is cleared only together with the event, so repeated
					// unreachable polls leave it as it is.
					SANAvailabilityAPI.getInstance ().setAvailable (moName, false);
				}
			} else {
				out.warning (
				  "[ ESXServerStatusPoller - updateServerStatus ] "+
				  "Exception while trying to update the Server details");

				e.printStackTrace ();
			}
		}
	}

	/**
	 * Applies the host's two checks, power state and overall state, to one VM. Each check has its
	 * own try, so a failure in one does not skip the other.
	 */
	private void checkVMStatus (String moName, Long vmID, Properties vmProps){
		String source			= moName;
		// The VM MO name is built from the host MO name and the VM's NAME property; for example,
		// esx1 and web01 give esx1_VM_web01. The entities below append _POWERSTATE and
		// _OVERALL_STATE to it.
		String vmName			= moName + "_VM_" + vmProps.getProperty ("NAME");

		out.fine (
		  "[ ESXServerStatusPoller - checkVMStatus ] Source = "+source);

		try{
			String entity			= vmName + "_POWERSTATE";
			out.fine (
			  "[ ESXServerStatusPoller - checkVMPowerStatus ] Entity = "+
			  entity);

			int oldSeverity			= SANDBUtil.getOldSeverity (vmName, entity);
			int currentSeverity		= oldSeverity;

			String powerState		= vmProps.getProperty ("VM_POWER_STATE");

			// As for the host, availability follows the power state on every poll; anything other
			// than poweredOn marks the VM unavailable.
			if (!powerState.equalsIgnoreCase ("poweredOn"))
				SANAvailabilityAPI.getInstance ().setAvailable (vmName, false);
			else
				SANAvailabilityAPI.getInstance ().setAvailable (vmName, true);

			currentSeverity 		= getPowerStateSeverity (powerState);
			
			out.fine (
			  "[ ESXServerStatusPoller - checkVMStatus ] Current Severity = "+
			  currentSeverity);
			out.fine (
			  "[ ESXServerStatusPoller - checkVMStatus ] Old Severity = "+
			  oldSeverity);

			// VM events use category VirtualMachine and the VM MO name as source, not the host's
			// name.
			if (currentSeverity != oldSeverity && !(currentSeverity == 5 && oldSeverity == -1)) {
				String eventMessage = "VM POWER STATUS: "+powerState;
				out.info (
				  "[ ESXServerStatusPoller - checkVMStatus ] Event "+
				  "Message = "+eventMessage);
				generateStatusPollEvent (currentSeverity, eventMessage, vmName, "VirtualMachine",
						entity);
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - checkVMStatus ] "+
			  "Exception while checking vm power state");
			e.printStackTrace ();
		}
		try{
			String entity = vmName + "_OVERALL_STATE";
			out.fine (
			  "[ ESXServerStatusPoller - checkVMStatus ] Entity = "+entity);

			// The stored overall severity is read separately from the power one. An exception
			// here, or a null OVERALL_STATUS, skips only the overall event.
			int oldSeverity			= SANDBUtil.getOldSeverity (vmName, entity);
			int currentSeverity		= oldSeverity;

			String overallState		= vmProps.getProperty ("OVERALL_STATUS");

			currentSeverity 		= getOverallStateSeverity (overallState);

			out.fine (
			  "[ ESXServerStatusPoller - checkVMStatus ] Current Severity = "+
			  currentSeverity);
			out.fine (
			  "[ ESXServerStatusPoller - checkVMStatus ] Old Severity = "+
			  oldSeverity);

			if (currentSeverity != oldSeverity && !(currentSeverity == 5 && oldSeverity == -1)) {
				String eventMessage = "VM OVERALL STATUS: "+overallState;
				out.info (
				  "[ ESXServerStatusPoller - checkVMStatus ] Event "+
				  "Message = "+eventMessage);
				generateStatusPollEvent (currentSeverity, eventMessage, 
						vmName, "VirtualMachine",
						entity);
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - checkVMStatus ] Exception "+
			  "while checking vm overall status");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles a VM's virtual-disk rows, keyed by VM_GUEST_DISK_DISKPATH. Stored paths absent
	 * from diskList are deleted one by one, new paths are added each in its own DataObject, and
	 * paths present in both are updated. A null diskList leaves everything as stored.
	 */
	private void updateVMDisk (Long vmId, ArrayList diskList) {
		try{
			ArrayList oldDiskPathList	=	ESXServerUtil.getOldVMDiskPathList (vmId);
			ArrayList newDiskPathList	=	null;
			Hashtable newDiskTable		=	null;

			if (diskList != null) {
				newDiskPathList		=	new ArrayList ();
				newDiskTable	=	new Hashtable ();

				for (int i=0; i < diskList.size (); i++) {
					Properties diskProps	=	(Properties)diskList.get (i);
					out.fine (
					  "[ ESXServerStatusPoller - updateVMDisk ] Disk "+
					  "Props = "+diskProps);

					if (diskProps != null) {
						// A disk whose path is null reaches Hashtable.put with a null key, which
						// throws. The catch at the end then abandons the whole reconcile before
						// any delete or add.
						newDiskPathList.add (diskProps.getProperty ("VM_GUEST_DISK_DISKPATH"));
						newDiskTable.put (diskProps.getProperty ("VM_GUEST_DISK_DISKPATH"), diskProps);
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMDisk ] "+
						  "diskProps is null");
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateVMDisk ] "+
				  "oldDiskPathList = "+oldDiskPathList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMDisk ] "+
				  "newDiskPathList = "+newDiskPathList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMDisk ] "+
				  "newDiskTable = "+newDiskTable);

				// Deletion failures are logged per path and the loop goes on, so one failed delete
				// does not block the others or the adds.
				for (int i=0; i<oldDiskPathList.size (); i++) {
					if (!newDiskPathList.contains (oldDiskPathList.get (i))) {
						boolean deleted =	false;
						String deletedDiskPath =	(String)oldDiskPathList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateVMDisk ] "+
						  "Disk having path - "+deletedDiskPath+ " has been "+
						  "deleted.Hence Delete the disk");

						try{
							ESXServerUtil.deleteVMDisk (vmId, deletedDiskPath);
						}catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateVMDisk ] "+
							  "Exception while deleting the Disk");
							e.printStackTrace ();
						}
					}
				}
				// A path listed twice maps to the last props stored under it and is visited once
				// per occurrence.
				for (int i=0; i < newDiskPathList.size (); i++) {
					Properties diskProps = (Properties) newDiskTable.get (newDiskPathList.get (i));

					if (diskProps != null) {
						if (!oldDiskPathList.contains (newDiskPathList.get (i))) {
							DataObject diskObject	= DataAccess.constructDataObject ();
							ESXServerUtil.addVMVDiskRow (diskObject, vmId, diskProps);
							DataAccess.add (diskObject);
						}
						else if (oldDiskPathList.contains (newDiskPathList.get (i))) {
							ESXServerUtil.updateVMDiskRow (vmId, diskProps);
						}
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMDisk ] "+
						  "Disk props is null");
				}
			}
		}catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVMDisk ] Exception while "+
			  "trying to update VM Disk");
			e.printStackTrace ();
		}
	}

	/**
	 * Runs the same reconcile as updateVMDisk for a VM's network adapters, keyed by
	 * VM_GUEST_NA_MAC.
	 */
	private void updateVMNA (Long vmId, ArrayList naList) {
		try{
			ArrayList oldNAMACList	= ESXServerUtil.getOldNAMACList (vmId);
			ArrayList newNAMACList	= null;
			Hashtable newNATable	= null;

			if (naList != null) {
				newNAMACList	= new ArrayList ();
				newNATable	= new Hashtable ();

				for (int i=0; i<naList.size (); i++) {
					Properties naProps = (Properties) naList.get (i);
					out.fine (
					  "[ ESXServerStatusPoller - updateVMDS] DS Props = " +
					  naProps);

					if (naProps != null) {
						newNAMACList.add (naProps.getProperty ("VM_GUEST_NA_MAC"));
						newNATable.put (naProps.getProperty ("VM_GUEST_NA_MAC"), naProps);
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMNA ] "+
						  "naProps is null");
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateVMNA ] oldNAMACList = "+
				  oldNAMACList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMNA ] newNAMACList = "+
				  newNAMACList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMNA ] newNATable = "+
				  newNATable);

				for (int i=0; i < oldNAMACList.size (); i++) {
					if (!newNAMACList.contains (oldNAMACList.get (i))) {
						boolean deleted =	false;
						String deletedNAMAC =	(String)oldNAMACList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateVMNA ] NA "+
						  "having MAC - "+deletedNAMAC+ " has been deleted."+
						  "Hence Delete the NA");

						try{
							ESXServerUtil.deleteVMNA (vmId, deletedNAMAC);
						}catch (Exception e){
							out.warning (
							  "[ ESXServerStatusPoller - updateVMNA ] "+
							  "Exception while deleting the NA");
							e.printStackTrace ();
						}
					}
				}

				// Adapters seen both before and now get their row updated from the new props;
				// unseen MACs get a fresh row.
				for (int i=0; i<newNAMACList.size (); i++) {
					Properties naProps = (Properties) newNATable.get (newNAMACList.get (i));
					if (naProps != null) {
						if (!oldNAMACList.contains (newNAMACList.get (i))) {
							DataObject naObject	= DataAccess.constructDataObject ();
							ESXServerUtil.addVMNARow (naObject, vmId, naProps);

							DataAccess.add (naObject);
						}
						else if (oldNAMACList.contains (newNAMACList.get (i))) {
							ESXServerUtil.updateVMNARow (vmId, naProps);
						}
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMNA ] "+
						  "NA props is null");
				}
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVMNA ] Exception while "+
			  "trying to update VM network adapters");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles a VM's datastore links by DS_NAME. Unlike the disk and adapter versions, names
	 * present in both lists are left as stored; only removals and additions are written.
	 */
	private void updateVMDS (Long vmId, ArrayList dsList) {
		try {
			ArrayList oldDSNameList	= ESXServerUtil.getOldDSNameList (vmId);
			ArrayList newDSNameList	= null;
			Hashtable newDSTable	= null;

			if (dsList != null) {
				newDSNameList	= new ArrayList ();
				newDSTable		= new Hashtable ();

				for (int i=0; i<dsList.size (); i++) {
					Properties dsProps	= (Properties)dsList.get (i);
					out.fine (
					  "[ ESXServerStatusPoller - updateVMDS] DS Props = " +
					  dsProps);

					if (dsProps != null) {
						newDSNameList.add (dsProps.getProperty ("DS_NAME"));
						newDSTable.put (dsProps.getProperty ("DS_NAME"), dsProps);
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMDS ] "+
						  "dsProps is null");	
				}
				out.fine (
				  "[ ESXServerStatusPoller - updateVMDS ] oldDSNameList = "+
				  oldDSNameList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMDS ] newDSNameList = "+
				  newDSNameList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVMDS ] newDSTable = "+
				  newDSTable);

				for (int i=0; i < oldDSNameList.size (); i++) {
					if (!newDSNameList.contains (oldDSNameList.get (i))) {
						boolean deleted			= false;
						String deletedDSName	= (String)oldDSNameList.get (i);

						out.info (
						  "[ ESXServerStatusPoller - updateVMDS ] "+
						  "Datastore having name - "+deletedDSName+ " has "+
						  "been deleted.Hence Delete the Datastore");

						try {
							ESXServerUtil.deleteVMDS (vmId, deletedDSName);
						} catch (Exception e){
							out.warning (
							  "[ ESXServerStatusPoller - updateVMDS ] "+
							  "Exception while deleting the Datastore");
							e.printStackTrace ();
						}
					}
				}

				for (int i=0; i < newDSNameList.size (); i++){
					Properties dsProps	= (Properties) newDSTable.get (newDSNameList.get (i));
					if (dsProps != null) {
						if (!oldDSNameList.contains (newDSNameList.get (i))) {
							DataObject dsObject	= DataAccess.constructDataObject ();
							ESXServerUtil.addVMDSRow (dsObject, vmId, dsProps);
							DataAccess.add (dsObject);
						}
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateVMDS ] "+
						  "DS props is null");
				}
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVMDS ] Exception while "+
			  "trying to update Datastore");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles the host's datastore rows, keyed by DS_LOCATION. A new datastore's info row and
	 * one disk-map row per entry of its DS_DISK_LIST go into a single DataObject that is added
	 * once. A datastore already stored only has its info row updated, so its disk map is not
	 * rebuilt here.
	 */
	private void updateDS (Long ldeviceId, ArrayList dsList) {
		out.fine (
		  "[ ESXServerStatusPoller - updateDS ] Inside updateDS with deviceId = "+
		  ldeviceId+" || dsList = "+dsList);

		try{
			ArrayList oldDSURLList = ESXServerUtil.getOldDSList (ldeviceId);
			ArrayList newDSURLList = null;
			Hashtable newDSTable = null;

			if (dsList != null) {
				newDSURLList = new ArrayList ();
				newDSTable = new Hashtable ();
				for (int i=0; i < dsList.size (); i++) {
					Properties dsProps = (Properties) dsList.get (i);

					out.fine (
					  "[ ESXServerStatusPoller - updateDS ] DS Props = "+
					  dsProps);

					if (dsProps != null) {
						newDSURLList.add (dsProps.getProperty ("DS_LOCATION"));
						newDSTable.put (dsProps.getProperty ("DS_LOCATION"), dsProps);
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateDS ] "+
						  "dsProps is null");
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateDS ] oldDSURLList = "+
				  oldDSURLList);
				out.fine (
				  "[ ESXServerStatusPoller - updateDS ] newDSURLList = "+
				  newDSURLList);
				out.fine (
				  "[ ESXServerStatusPoller - updateDS ] newDSTable = "+
				  newDSTable);

				for (int i=0; i < oldDSURLList.size (); i++) {
					if (!newDSURLList.contains (oldDSURLList.get (i))) {
						boolean deleted = false;
						String deletedDSURL = (String) oldDSURLList.get (i);

						out.info (
						  "[ ESXServerStatusPoller - updateDS ] Datastore "+
						  "having URL - "+deletedDSURL+ " has been deleted."+
						  "Hence Delete the Datastore");

						try {
							ESXServerUtil.deleteDS (ldeviceId, deletedDSURL);
						}catch (Exception e){
							out.warning (
							  "[ ESXServerStatusPoller - updateDS ] "+
							  "Exception while deleting the Datastore");
							e.printStackTrace ();
						}
					}
				}

				for (int i=0; i < newDSURLList.size (); i++) {
					Properties dsProps = (Properties) newDSTable.
						get (newDSURLList.get (i));

					if (dsProps != null) {
						if (!oldDSURLList.contains (newDSURLList.get (i))) {
							DataObject dsObject	= DataAccess.constructDataObject ();
							ESXServerUtil.addDSInfoRow (dsObject, ldeviceId, dsProps);
							ArrayList dsDiskList = null;

							// The cast has its own try, so a DS_DISK_LIST of another type is
							// logged and the datastore is still added, without disk-map rows.
							try {
								dsDiskList = (ArrayList) dsProps.get ("DS_DISK_LIST");
							} catch (Exception e) {
								out.warning (
								  "[ ESXServerStatusPoller - updateDS ] "+
								  "Exception while retrieving the associated "+
								  "disks list. Message = "+e.getMessage ());
								e.printStackTrace ();
							}

							out.info (
							  "[ ESXServerStatusPoller - updateDS ] "+
							  "Disk List = "+dsDiskList);

							if (dsDiskList != null) {
								for (int j=0; j<dsDiskList.size (); j++) {
									Properties dsDiskProps =
										(Properties) dsDiskList.get (j);
									out.info (
									  "[ ESXServerStatusPoller - updateDS ] "+
									  "DS Disk = "+dsDiskProps);
									ESXServerUtil.addDSDiskMapRow (dsObject, 
										ldeviceId, dsProps, dsDiskProps);
								}
							}

							DataAccess.add (dsObject);
						}
						else if (oldDSURLList.contains (newDSURLList.get (i))) {
							ESXServerUtil.updateDSInfoRow (ldeviceId, dsProps);
						}
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateDS ] "+
						  "DS props is null");
				}
			}
		}catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateDS ] Exception while trying "+
			  "to update DS");
			e.printStackTrace ();
		} 
	}

	/**
	 * Reconciles the host's VMs by VM_NAME. VMs gone from the poll have their MO deleted through
	 * TopoUtil, found by going from name to device id to MO name. New VMs get an MO, an
	 * availability entry, a managed-object row, and VM, adapter, datastore and virtual-disk rows.
	 * VMs already known get status events, a row update and reconciled sub-lists.
	 */
	private void updateVM (TopoAPI topoApi, Properties serverProps, Long ldeviceId,
			ArrayList vmList) {
		out.fine (
		  "[ ESXServerStatusPoller - updateVM ] Inside updateVM with "+
		  "deviceId = "+ldeviceId+" || vmList = "+vmList);
		// The host MO name comes from the name property of the host's properties and prefixes
		// every VM MO name.
		String moName = serverProps.getProperty ("name");

		try{
			ArrayList oldVMNameList	= ESXServerUtil.getOldVMList (ldeviceId);
			ArrayList newVMNameList	= null;
			Hashtable newVMTable	= null;

			if (vmList != null) {
				newVMNameList	= new ArrayList ();
				newVMTable		= new Hashtable ();

				for (int i=0; i<vmList.size (); i++) {
					Properties vmProps	= (Properties) vmList.get (i);

					// Entries without VM_NAME are left out of the new list, so the comparison
					// below ignores them. A null entry in vmList itself throws and ends the method
					// in the catch.
					String vmName = vmProps.getProperty ("VM_NAME");

					if (vmName != null) {
						newVMNameList.add (vmName);
						newVMTable.put (vmName, vmProps);
					} else
						out.warning ("Virtual Machine name is null");
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateVM ] oldVMNameList = "+
				  oldVMNameList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVM ] newVMNameList = "+
				  newVMNameList);
				out.fine (
				  "[ ESXServerStatusPoller - updateVM ] newVMTable = "+
				  newVMTable);

				// Removal goes through the topology layer by MO name; this method issues no row
				// deletes of its own.
				for (int i=0; i < oldVMNameList.size (); i++) {
					if (!newVMNameList.contains (oldVMNameList.get (i))) {
						String deletedVMName = (String)oldVMNameList.get (i);

						Long vmDeviceId 	= ESXServerUtil.getVMIdFromName (deletedVMName);
						String vmMOName 	= SANDBUtil.getMONameFromDeviceId (vmDeviceId);

						out.info (
						  "[ ESXServerStatusPoller - updateVM ] Virtual "+
						  "Machine - "+vmMOName+" has been deleted.Hence "+
						  "remove the Virtual Machine");

						try {
							TopoUtil.deleteObject (vmMOName);
						}catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateVM ] "+
							  "Exception while trying to delete the Virtual "+
							  "Machine MO");
							e.printStackTrace ();
						}
					}
				}
				for (int i=0; i < newVMNameList.size (); i++) {
					if (!oldVMNameList.contains (newVMNameList.get (i))) {
						DataObject vmDO = DataAccess.constructDataObject ();

						Properties vmProps = (Properties) newVMTable.get ((String)newVMNameList.get (i));

						String vmDisplayName = vmProps.getProperty ("VM_NAME");

						// Example: host MO esx1 and VM web01 give the MO name esx1_VM_web01, the
						// same pattern that checkVMStatus and the device-id lookup for known VMs
						// build.
						String vmName		= moName+"_VM_"+vmDisplayName;

						ManagedObject vmMO	= ESXServerUtil.createMO (topoApi, serverProps,
								vmName, vmDisplayName, "VirtualMachine", moName, false);	

						SANAvailabilityAPI instance = SANAvailabilityAPI.getInstance ();

						// An initial availability entry is stamped with the current time in
						// milliseconds.
						instance.initialEntry (vmName, System.currentTimeMillis ());

						// The device id returned for the new managed-object row is the key every
						// row below is written under, so this call must come before addVMRow and
						// the sub-list rows.
						Object vmDeviceId = SANDBUtil.addSanManagedObjectRow (vmDO, vmMO.getName (), "NULL",
								"Not Available", System.currentTimeMillis ()+"");

						ESXServerUtil.addVMRow (vmDO, ldeviceId, vmDeviceId, vmProps);
						ArrayList vNAList = (ArrayList) vmProps.get ("VM_GUEST_VNA_LIST");

						if (vNAList != null) {
							for (int j=0; j<vNAList.size (); j++) {
								Properties vNAProps	= (Properties) vNAList.get (j);
								if (vNAProps != null) {
									ESXServerUtil.addVMNARow (vmDO, vmDeviceId, vNAProps);
								} else
									out.info (
									  "[ ESXServerStatusPoller - updateVM ]"+
									  " vNAProps is null");
							}
						} else
							out.info (
							  "[ ESXServerStatusPoller - updateVM ] vNAList "+
							  "is null");

						ArrayList vmDSList = (ArrayList) vmProps.get ("DS_LIST");

						if (vmDSList != null) {
							for (int j=0; j<vmDSList.size (); j++) {
								Properties dsProps = (Properties) vmDSList.get (j);
								if (dsProps != null) {
									ESXServerUtil.addVMDSRow (vmDO, vmDeviceId, dsProps);
								}
								else
									out.info (
									  "[ ESXServerStatusPoller - updateVM ] "+
									  "dsProps is null");
							}
						}
						else
							out.info (
							  "[ ESXServerStatusPoller - updateVM ] "+
							  "vmDSList is null");

						ArrayList guestVDList =	(ArrayList) vmProps.get ("VM_GUEST_VDISK_LIST");

						if (guestVDList != null) {
							for (int j=0; j<guestVDList.size (); j++) {
								Properties vdProps	= (Properties)guestVDList.get (j);
								if (vdProps != null){
									ESXServerUtil.addVMVDiskRow (vmDO, vmDeviceId, vdProps);
								} else
									out.info (
									  "[ ESXServerStatusPoller - updateVM ] "+
									  "vdProps is null");
							}
						} else
							out.info (
							  "[ ESXServerStatusPoller - updateVM ] "+
							  "guestVDList is null");
						// Nothing for the new VM reaches the database until this single call,
						// after all its rows are built in vmDO. A failure while building them
						// therefore adds none of the rows.
						DataAccess.add (vmDO);
					} else if (oldVMNameList.contains (newVMNameList.get (i))) {
						Properties vmProps = (Properties) newVMTable.get ((String)newVMNameList.get (i));

						out.fine (
						  "[ ESXServerStatusPoller - updateVM ] VMProps =  "+
						  vmProps);

						// The known VM's device id is looked up by an MO name built from its NAME
						// property, the same name checkVMStatus uses.
						Long vmId = SANDBUtil.getDeviceIdFromMOName (moName+"_VM_"+vmProps.getProperty (
							"NAME"));

						// Status events run before the row update. Adapters, datastores and disks
						// are then each reconciled only when their list is present.
						checkVMStatus (moName, vmId, vmProps);
						ESXServerUtil.updateVMRow (vmId, vmProps);

						ArrayList vNAList = (ArrayList) vmProps.get ("VM_GUEST_VNA_LIST");
						if (vNAList != null)
							updateVMNA (vmId, vNAList);

						ArrayList dsList = (ArrayList) vmProps.get ("DS_LIST");

						if (dsList != null)
							updateVMDS (vmId, dsList);

						ArrayList diskList = (ArrayList) vmProps.get ("VM_GUEST_VDISK_LIST");

						if (diskList != null)
							updateVMDisk (vmId, diskList);
					}
				}
			}
		}catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVM ] Exception while "+
			  "trying to update VM");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles host network adapters by NA_KEY. Adapters present in both lists are not
	 * rewritten; only additions and removals are stored.
	 */
	private void updateNA (Long ldeviceId, ArrayList naList) {
		out.fine (
		  "[ ESXServerStatusPoller - updateNA ] Inside here with deviceId"+
		  " = "+ldeviceId+" || naList = "+naList);
		try {
			ArrayList oldNAKeyList	= ESXServerUtil.getOldNAList (ldeviceId);
			ArrayList newNAKeyList	= null;
			Hashtable newNATable	= null;

			if (naList != null) {
				newNAKeyList	= new ArrayList ();
				newNATable	= new Hashtable ();

				for (int i=0; i<naList.size (); i++) {
					Properties naProps	= (Properties) naList.get (i);
					if (naProps != null) {
						newNAKeyList.add (naProps.getProperty ("NA_KEY"));
						newNATable.put (naProps.getProperty ("NA_KEY"), naProps);
					}
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateNA ] oldNAKeyList = "+
				  oldNAKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateNA ] newNAKeyList = "+
				  newNAKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateNA ] newNATable = "+
				  newNATable);

				for (int i=0; i < oldNAKeyList.size (); i++) {
					if (!newNAKeyList.contains (oldNAKeyList.get (i))) {
						String deletedNAKey = (String)oldNAKeyList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateNA ] Network "+
						  "Adapter having Key - "+deletedNAKey+ " has been "+
						  "deleted.Hence delete the adapter ");

						try {
							ESXServerUtil.deleteNA (ldeviceId, deletedNAKey);
						} catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateNA ] Exception "+
							  "while trying to delete the Network Adapter");
							e.printStackTrace ();
						}
					}
				}
				// The props fetched from the table are non-null, since only non-null entries were
				// put there.
				for (int i=0; i < newNAKeyList.size (); i++) {
					if (!oldNAKeyList.contains (newNAKeyList.get (i))) {
						DataObject naObject	= DataAccess.constructDataObject ();
						Properties naProps	= (Properties) newNATable.
							get ((String)newNAKeyList.get (i));
						ESXServerUtil.addNAInfoRow (naObject, ldeviceId, naProps);
						DataAccess.add (naObject);
					} 
				}
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateNA ] Exception while trying to "+
			  "update the NA");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles host HBAs by HBA_KEY. Every non-null HBA is passed to updateHBAInfoRow while the
	 * key list is built, before it is known whether the HBA is stored. Afterwards new keys are
	 * added and known keys are updated again.
	 */
	private void updateHba (Long ldeviceId, ArrayList hbaList) {
		out.fine (
		  "[ ESXServerStatusPoller - updateHba ] Inside here with deviceId"+
		  " = "+ldeviceId+" || hbaList = "+hbaList);
		try {
			ArrayList oldHBAKeyList	= ESXServerUtil.getOldHBAList (ldeviceId);
			ArrayList newHBAKeyList	= null;
			Hashtable newHBATable	= null;

			if (hbaList != null) {
				newHBAKeyList	= new ArrayList ();
				newHBATable	= new Hashtable ();

				for (int i=0; i< hbaList.size (); i++) {
					Properties hbaProps	= (Properties) hbaList.get (i);

					if (hbaProps != null) {
						ESXServerUtil.updateHBAInfoRow (ldeviceId, hbaProps);
						String hbaKey = hbaProps.getProperty ("HBA_KEY");
						newHBAKeyList.add (hbaKey);
						newHBATable.put (hbaKey, hbaProps);
					}
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateHBA ] oldHBAKeyList = "+
				  oldHBAKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateHBA ] newHBAKeyList = "+
				  newHBAKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateHBA ] newHBATable = "+
				  newHBATable);

				// Stored keys absent from this poll are deleted one at a time; a failed delete is
				// logged and the rest continue.
				for (int i=0; i < oldHBAKeyList.size (); i++) {
					if (!newHBAKeyList.contains (oldHBAKeyList.get (i))) {
						String deletedHBAKey = (String)oldHBAKeyList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateHBA ] HBA "+
						  "having Key - "+deletedHBAKey+ " has been deleted."+
						  " Hence delete the HBA");

						try {
							ESXServerUtil.deleteHBA (ldeviceId, deletedHBAKey);
						} catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateHBA ] Exception "+
							  "while trying to delete the HBA");
							e.printStackTrace ();
						}
					}
				}

				// hbaProps is non-null here, because only non-null props were put into the table.
				for (int i=0; i < newHBAKeyList.size (); i++) {
					Properties hbaProps =
						(Properties) newHBATable.get ((String)newHBAKeyList.get (i));
					if (!oldHBAKeyList.contains (newHBAKeyList.get (i))) {
						DataObject hbaObject	= DataAccess.constructDataObject ();
						ESXServerUtil.addHBAInfoRow (hbaObject, ldeviceId, hbaProps);
						DataAccess.add (hbaObject);
					}
					else if (oldHBAKeyList.contains (newHBAKeyList.get (i))) {
						ESXServerUtil.updateHBAInfoRow (ldeviceId, hbaProps);
					} 
				}
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVM ] Exception while trying to "+
			  "update HBA");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles partitions disk by disk, keyed by the Integer PARTITION_ID within each DISK_NAME.
	 * Only disks in the new list are visited, so partitions of a disk that no longer appears stay
	 * stored. A disk with no PARTITION_LIST is skipped as well.
	 */
	private void updatePartition (Long ldeviceId, ArrayList diskList) {
		out.fine (
		  "[ ESXServerStatusPoller - updatePartition ] Inside here with "+
		  "deviceId = "+ldeviceId+" || diskList = "+diskList);
		try {
			if (diskList != null) {
				for (int i=0; i<diskList.size (); i++) {
					Properties diskProps = (Properties) diskList.get (i);
					if (diskProps != null) {
						String diskName = diskProps.getProperty ("DISK_NAME");
						ArrayList partitionList = (ArrayList) diskProps.get ("PARTITION_LIST");
						ArrayList oldPartitionIDList = ESXServerUtil.getOldPartitionList (ldeviceId, diskName);
						ArrayList newPartitionIDList = null;
						Hashtable newPartitionTable = null;

						if (partitionList != null) {
							newPartitionIDList = new ArrayList ();
							newPartitionTable = new Hashtable ();

							for (int j=0; j<partitionList.size (); j++) {
								Properties partitionProps = (Properties) partitionList.get (j);
								if (partitionProps != null) {
									// PARTITION_ID must be an Integer: contains and the table
									// lookups use equals, and the stored ids are cast to Integer
									// when deleted.
									Integer partitionId = (Integer) partitionProps.get ("PARTITION_ID");

									newPartitionIDList.add (partitionId);
									newPartitionTable.put (partitionId, partitionProps);
								}
							}

							out.fine (
							  "[ ESXServerStatusPoller - updatePartition ] "+
							  "oldPartitionIDList = "+oldPartitionIDList);
							out.fine (
							  "[ ESXServerStatusPoller - updatePartition ] "+
							  "newPartitionIDList = "+newPartitionIDList);
							out.fine (
							  "[ ESXServerStatusPoller - updatePartition ] "+
							  "newPartitionTable = "+newPartitionTable);

							for (int j=0; j<oldPartitionIDList.size (); j++) {
								if (!newPartitionIDList.contains (oldPartitionIDList.get (j))) {
									out.info (
									  "[ ESXServerStatusPoller - updatePartition ] "+
									  "Partition ID - "+oldPartitionIDList.get (j)+
									  "  of disk - "+diskName+" has been deleted."+
									  "Hence delete the partition");
									// A failed partition delete is logged without its stack trace,
									// and the loop continues.
									try {
										ESXServerUtil.deletePartition (ldeviceId, 
											diskName, (Integer)oldPartitionIDList.get (j));
									} catch (Exception e) {
										out.warning (
										  "[ ESXServerStatusPoller - updatePartition ]"+
										  " Exception while trying to delete the Partition");
									}
								}
							}

							for (int j=0; j < newPartitionIDList.size (); j++) {
								Properties partitionProps = (Properties) newPartitionTable.get (
										newPartitionIDList.get (j));
								if (!oldPartitionIDList.contains (newPartitionIDList.get (j))) {
									DataObject partitionObject = DataAccess.constructDataObject ();

									ESXServerUtil.addPartitionInfoRow (partitionObject, ldeviceId, diskName,
											partitionProps);
									DataAccess.add (partitionObject);
								}
								else if (oldPartitionIDList.contains (newPartitionIDList.get (j))) {
									ESXServerUtil.updatePartitionInfoRow (ldeviceId, diskName, partitionProps);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - updateVM ] Exception while trying to "+
			  "update Partitions");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles SCSI LUN rows by KEY. Each new or known LUN is written from its scsiLunList entry
	 * plus the lunTable entry under the same key, which passes null when absent. A null lunTable
	 * throws on the first lookup and ends the method in its catch, after the deletions have
	 * already run.
	 */
	private void updateScsiLun (Long ldeviceId, ArrayList scsiLunList, Hashtable lunTable) {
		out.fine (
		  "[ ESXServerStatusPoller - updateScsiLun ] Inside here with deviceId"+
		  " = "+ldeviceId+" || scsiLunList = "+scsiLunList+" || lunTable = " +
		  lunTable);
		try {
			ArrayList oldScsiLunKeyList	= ESXServerUtil.getOldScsiLunList (ldeviceId);
			ArrayList newScsiLunKeyList = null;
			Hashtable newScsiTable		= null;

			if (scsiLunList != null) {
				newScsiLunKeyList	= new ArrayList ();
				newScsiTable	= new Hashtable ();

				for (int i=0; i < scsiLunList.size (); i++) {
					Properties scsiLunProps	= (Properties) scsiLunList.get (i);
					if (scsiLunProps != null) {
						newScsiLunKeyList.add (scsiLunProps.getProperty ("KEY"));
						newScsiTable.put (scsiLunProps.getProperty ("KEY"), scsiLunProps);
					}
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateScsiLun ] oldScsiLunKeyList = "+
				  oldScsiLunKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateScsiLun ] newScsiLunKeyList = "+
				  newScsiLunKeyList);
				out.fine (
				  "[ ESXServerStatusPoller - updateScsiLun ] newScsiTable = "+
				  newScsiTable);

				for (int i=0; i < oldScsiLunKeyList.size (); i++) {
					if (!newScsiLunKeyList.contains (oldScsiLunKeyList.get (i))) {
						String deletedScsiLunKey = (String)oldScsiLunKeyList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateScsiLun ] SCSI LUN "+
						  "having Key - "+deletedScsiLunKey+ " has been"+
						  " deleted.Hence delete the SCSI LUN");
						try {
							ESXServerUtil.deleteScsiLun (ldeviceId, deletedScsiLunKey);
						} catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateScsiLun ] "+
							  "Exception while trying to delete the SCSI LUN");
							e.printStackTrace ();
						}
					}
				}

				for (int i=0; i < newScsiLunKeyList.size (); i++) {
					Properties lunProps		= (Properties) lunTable.get (newScsiLunKeyList.get (i));
					Properties scsiLunProps	= (Properties) newScsiTable.get (newScsiLunKeyList.get (i));

					if (!oldScsiLunKeyList.contains (newScsiLunKeyList.get (i))) {
						DataObject lunObject = DataAccess.constructDataObject ();

						out.info (
						  "[ ESXServerStatusPoller - updateScsiLun ] LUN "+
						  "Props = "+lunProps+". SCSI LUN Props = "+scsiLunProps);

						// A failure while building the new row is logged, and DataAccess.add still
						// runs with whatever the DataObject holds.
						try {
							ESXServerUtil.addScsiLunInfoRow (lunObject, ldeviceId, scsiLunProps,
									lunProps);
						} catch (Exception e) {
							out.warning (
							  "[ ESXServerStatusPoller - updateScsiLun ] "+
							  "Exception while adding the newly added LUN."+
							  " Message = "+e.getMessage ());
							e.printStackTrace ();
						}

						DataAccess.add (lunObject);
					}
					else if (oldScsiLunKeyList.contains (newScsiLunKeyList.get (i))) {
						ESXServerUtil.updateScsiLunInfoRow (ldeviceId, scsiLunProps,
								lunProps);
					} 
				}
			}
		} catch (Exception e){
			out.warning (
			  "[ ESXServerStatusPoller - updateScsiLun ] Exception while "+
			  "trying to update scsi lun");
			e.printStackTrace ();
		}
	}

	/**
	 * Reconciles CPU rows by CPU_INDEX, combining each CPU's static props with its runtime props
	 * from cpuTable.
	 */
	private void updateCPU (Long ldeviceId, ArrayList cpuList, Hashtable cpuTable){
		out.fine (
		  "[ ESXServerStatusPoller - updateCPU ] Inside here with deviceId"+
		  " = "+ldeviceId+" || cpuList = "+cpuList);
		try{
			ArrayList oldCPUIDList	= ESXServerUtil.getOldCPUList (ldeviceId);
			ArrayList newCPUIDList	= null;
			Hashtable newCPUTable	= null;

            if (cpuList != null) {
				newCPUIDList	= new ArrayList ();
				newCPUTable	= new Hashtable ();

				for (int i=0; i<cpuList.size () ; i++) {
					Properties cpuProps = (Properties) cpuList.get (i);
					if (cpuProps != null){
						// CPU_INDEX arrives as a Short and is turned into an Integer, because
						// Short.equals never matches an Integer and the stored ids are handled as
						// Integers.
						Integer index	= new Integer (((Short) cpuProps.get ("CPU_INDEX")).intValue ());
						newCPUIDList.add (index);
						newCPUTable.put (index, cpuProps);
					} else
						out.info (
						  "[ ESXServerStatusPoller - updateCPU ] cpuProps "+
						  "is null");
				}

				out.fine (
				  "[ ESXServerStatusPoller - updateCPU ] oldCPUIDList = "+
				  oldCPUIDList);
				out.fine (
				  "[ ESXServerStatusPoller - updateCPU ] newCPUIDList = "+
				  newCPUIDList);
				out.fine (
				  "[ ESXServerStatusPoller - updateCPU ] newCPUTable = "+
				  newCPUTable);

				for (int i=0; i < oldCPUIDList.size (); i++) {
					if (!newCPUIDList.contains (oldCPUIDList.get (i))) {
						Integer deletedCPUId = (Integer)oldCPUIDList.get (i);
						out.info (
						  "[ ESXServerStatusPoller - updateCPU ] CPU Id - "+
						  deletedCPUId+" has been removed.Hence delete the CPU");
						boolean deleted = false;
						try {
							deleted =
								ESXServerUtil.deleteCPU (ldeviceId, deletedCPUId);
						} catch (Exception e){
							out.warning (
							  "[ ESXServerStatusPoller - updateCPU ] Exception "+
							  "while trying to delete the CPU");
							e.printStackTrace ();
						}
					}
				}

				for (int i=0; i < newCPUIDList.size (); i++) {
					Properties cpuProps = (Properties) newCPUTable.get (newCPUIDList.get (i));
					if (cpuProps != null) {
						if (!oldCPUIDList.contains (newCPUIDList.get (i))) {
							// cpuTable is keyed by the index as a string; for example, Short 3
							// becomes "3". A missing entry passes null runtime props, and a null
							// cpuTable throws into the catch.
							String cpuIndex = String.valueOf (cpuProps.get ("CPU_INDEX"));
							Properties runtimeProps =
								(Properties) cpuTable.get (cpuIndex);
							DataObject cpuObject = DataAccess.constructDataObject ();
							ESXServerUtil.addCPUInfoRow (cpuObject, ldeviceId, cpuProps,
									runtimeProps);
							DataAccess.add (cpuObject);
						}
						else if (oldCPUIDList.contains (newCPUIDList.get (i))) {
							String cpuIndex = String.valueOf (cpuProps.get ("CPU_INDEX"));
							Properties runtimeProps =
								(Properties) cpuTable.get (cpuIndex);
							ESXServerUtil.updateCPUInfoRow (ldeviceId, cpuProps, runtimeProps);
						}
					} else
						out.warning (
						  "[ ESXServerStatusPoller - updateCPU ] cpuProps "+
						  "is null");
				}
            }
		}catch (Exception e){
			out.warning (
			  "[ESXServerStatusPoller - updateCPU ] Exception while trying "+
			  "to update CPU");
			e.printStackTrace ();
		}
	}

	/**
	 * Maps a vSphere colour status to a severity, ignoring case: red 1, yellow 4, green 5,
	 * anything else 6. A null status throws NullPointerException from equalsIgnoreCase; both
	 * callers wrap the call in a try that logs it and skips the event.
	 */
	private int getOverallStateSeverity (String overallState) {
		int severity = 6;

		if (overallState.equalsIgnoreCase ("red"))
			severity = 1;
		else if (overallState.equalsIgnoreCase ("yellow"))
			severity = 4;
		else if (overallState.equalsIgnoreCase ("green"))
			severity = 5;

		return severity;
	}

	/**
	 * Maps a power state to a severity, ignoring case: poweredOn 5, poweredOff 1, standBy or
	 * suspended 4, anything else 6. Both callers call equalsIgnoreCase on the same value first, so
	 * a null state has already thrown before this runs.
	 */
	private int getPowerStateSeverity (String powerState) {
		int severity = 6;
		if (powerState.equalsIgnoreCase ("poweredOn")) {
			severity = 5;
		} else if (powerState.equalsIgnoreCase ("poweredOff")) {
			severity = 1;
		} else if (powerState.equalsIgnoreCase ("standBy") ||
				powerState.equalsIgnoreCase ("suspended")) {
			severity = 4;
		}
		return severity;
	}

	/**
	 * Builds one InputEvent from plain string properties and hands it to the EventAPI fetched from
	 * NmsUtil on each call. Severity and time travel as strings, the time being the current epoch
	 * milliseconds. Failures are logged and swallowed, so callers cannot tell whether the event
	 * was stored.
	 */
	private void generateStatusPollEvent (int severity, String message, String moName, String category,
			String entity) {
		out.info (
		  "[ ESXServerStatusPoller - generateStatusPollEvent ] "+
		  "severity = "+severity+" ; message = "+message+
		  " ; MO = "+moName+" ; Category = "+category+" Entity = "+entity);
		try {
			InputEvent eventObj		=	new InputEvent ();
			Properties eventProp		=	new Properties ();
			eventProp.put ("entity", entity);
			eventProp.put ("source", moName);
			eventProp.put ("severity", severity+"");
			eventProp.put ("category", category);
			eventProp.put ("text", message);
			eventProp.put ("time", System.currentTimeMillis ()+"");
			eventObj.setProperties (eventProp);
			EventAPI eventAPI = (EventAPI) NmsUtil.getAPI ("EventAPI");
			eventAPI.addEvent (eventObj);
		} catch (Exception e) {
			out.warning (
			  "[ ESXServerStatusPoller - generateStatusPollEvent "+
			  "] Exception while trying to generate status poll event");
			e.printStackTrace ();
		}
	}
}
