/*
 * Polls the SMI provider of an array whose type is RAID and pushes the results into the database,
 * availability and event stores. test looks up the device id and hands off to updateRaidStatus.
 * updateRaidStatus opens a CIM client from the object's user properties and enumerates
 * Symm_StorageSystem instances. For the instance whose Name matches the object's systemNameKey, it
 * refreshes capacity, operational status, availability, sync details, controllers and ports,
 * pools, volumes and disks. Each refresh sits in its own try block, so one failure does not stop
 * the later steps, and the client is closed in finally.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.EMCSymmetrixUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SMIArrayUtil;
import com.adventnet.san.utils.SMICommonUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.wbem.cim.CIMInstance;
import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMProperty;
import javax.wbem.client.CIMClient;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

public class EMCSymmetrixSMIStatusPoller implements UserTester {

	public static Logger out = Logger.getLogger(
			"com.adventnet.san.statuspoll.EMCSymmetrixSMIStatusPoller");

	/*
	 * Function: status poller for EMC Symmetrix Managed Object. Arguments:
	 * mobj : Managed Object whose status has to polled topoapi: TopoAPI Return
	 * value: severity.
	 */

	@Override
	public int test(ManagedObject mObj, TopoAPI topoApi) {
		String moName = mObj.getName();
		out.info("[ EMCSymmetrixSMIStatusPoller - test ] Status Poller called for " + moName);
		// Starts as the object's current status and is returned unchanged for non-RAID types or
		// when the lookup below throws.
		int severity = mObj.getStatus();
		String type = mObj.getType();

		String entity = moName + "_STATE";
		try {
			// A failing lookup is caught below, and the poll then returns the original status.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
			// Call to status poll goes here.
			if (type.equalsIgnoreCase("RAID")) {
				out.info("[ EMCSymmetrixSMIStatusPoller - test ] Status Polling called");
				updateRaidStatus(deviceId, mObj, severity, topoApi);
				// After a RAID poll the method returns -1 instead of the object's status; severity
				// changes for RAID are reported through events raised inside updateRaidStatus.
				severity = -1;
			}

		} catch(Exception e) {
			out.warning(
					"[ EMCSymmetrixSMIStatusPoller - test ] Exception while trying to perform status "
					+ "poll for"
					+ mObj.getName()
					+ e.getMessage());
			e.printStackTrace();
		}

		return severity;
	}

	/**
	 * Polls the SMI provider of the array and updates its status and components.
	 * 
	 * @param deviceId
	 * @param mObj
	 * @param severity
	 * @param topoApi
	 * @throws Exception
	 */
	public static void updateRaidStatus(Long deviceId, ManagedObject mObj, int severity,
			TopoAPI topoApi) throws Exception {

		EMCSymmetrixUtil symmetrixUtil = new EMCSymmetrixUtil();

		String moName = mObj.getName();
		Properties moProps = mObj.getProperties();

		String ipAddress = mObj.getUserProperty("smiServerIP");
		String modelName = mObj.getUserProperty("smiModelName");
		String smiUserName = mObj.getUserProperty("smiusername");
		String smiPassword = mObj.getUserProperty("smipassword");
		String namespace = mObj.getUserProperty("namespace");
		String port = mObj.getUserProperty("port");
		String ssl = mObj.getUserProperty("ssl");

		CIMClient client = null;
		try {
			// Protocol defaults to https; only an ssl value equal to "disabled", in any case,
			// switches it to http.
			String protocol  = "https";

			if(ssl.equalsIgnoreCase("disabled")){
				protocol = "http";
			}

			String uri = protocol + "://" + ipAddress + ":" + port + "/" + namespace;

			CIMNameSpace ns = new CIMNameSpace(uri);
			out.info("Host - " + ns.getHost() + "  || Port - " + ns.getPort() + " || Scheme - " +
			ns.getScheme() + " || NameSpace - " + ns.getNameSpace());
			UserPrincipal principal = new UserPrincipal(smiUserName);
			PasswordCredential credential = new PasswordCredential(smiPassword);
			client = new CIMClient(ns, principal, credential);

			// Every Symm_StorageSystem instance the provider reports is fetched; the loop picks
			// out the one belonging to this managed object.
			Enumeration en = client.enumerateInstances(new CIMObjectPath("Symm_StorageSystem"), true, false);

			// This check only logs; it does not stop the loop below.
			if (en != null && en.hasMoreElements()) {
				out.info("Instances available for Symm_StorageSystem");
			} else {
				out.warning("No Instances available for Symm_StorageSystem");
			}

			while (en.hasMoreElements()) {
				CIMInstance arrayInstance = (CIMInstance) en.nextElement();

				CIMObjectPath arrayCOP = arrayInstance.getObjectPath();

				// Find out the systemName and verify
				CIMProperty systemNameProp = arrayInstance.getProperty("Name");
				String systemNameValue = null;
				// Instances without a usable Name are skipped rather than treated as errors.
				if (systemNameProp == null || systemNameProp.getValue() == null || systemNameProp.getValue().isNull()) {
					out.warning("Name property is null");
					continue;
				}

				// Double quotes are removed from the value's string form so it can be compared
				// with the plain systemNameKey stored on the object.
				systemNameValue = systemNameProp.getValue().toString().replaceAll("\"", "");

				String currentMOSystemName = moProps.getProperty("systemNameKey");
				// The comparison is exact and case-sensitive; every instance whose name matches is
				// polled.
				if (!systemNameValue.equals(currentMOSystemName)) {
					out.warning("System Name does not match , Queried System Name " + currentMOSystemName + " .Poll called for " + systemNameValue);
					continue;
				}

				out.info("System Name matches. Status Poll starts");

				//Update Array Capacity.
				try {
					// A capacity failure is logged and the remaining steps still run.
					SMIArrayUtil.updateArrayCapacity(deviceId, client, arrayCOP);
				} catch(Exception e) {
					out.warning("[ EMCSymmetrixStatusPoller - updateRaidStatus ] Exception while "
							+ "trying to update storage array capacity");
					e.printStackTrace();
				}


				String arrayOperStatus = null;
				try {
					// Each numeric OperationalStatus code is mapped through
					// getEMCOperationalStatus and the names are joined with commas; a two-code
					// vector yields "first,second".
					Vector operStatusVec = SMICommonUtil.getVectorValue(arrayInstance, "OperationalStatus");
					Vector operStatusStringVec = new Vector();
					for (int i = 0; i < operStatusVec.size(); i++) {
						int operStatus = Integer.parseInt(operStatusVec.get(i).toString());
						String operStatusStr = EMCSymmetrixUtil.getEMCOperationalStatus(operStatus);
						operStatusStringVec.add(operStatusStr);
					}

					arrayOperStatus = SMICommonUtil.convertVectorToString(operStatusStringVec, ",");
				} catch (Exception e) {
					// On failure arrayOperStatus stays null.
					out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while processing array operational status");
				}

				// Set Availability
				try {
					// The array counts as available only if the joined status contains "Online" as
					// a substring; a null status throws here and is caught, leaving availability
					// as it was.
					if (arrayOperStatus.indexOf("Online") == -1) {
						SANAvailabilityAPI.getInstance().setAvailable(moName, false);
					} else {
						SANAvailabilityAPI.getInstance().setAvailable(moName, true);
					}
				} catch (Exception e) {
					out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while updating the availability status");
				}

				int raidseverity = EMCSymmetrixUtil.getSeverityFromOperStatus(arrayOperStatus);
				String entity = "OPERATIONAL-STATE";
				String source=mObj.getName();
				int oldSeverity=SANDBUtil.getOldSeverity(source, entity);

				// An event is raised when oldSeverity is -1 and the new severity is not 5, or when
				// oldSeverity is not -1 and differs from the new one. For example, old 5 and new 2
				// raises one event, while old -1 and new 5 raises none.
				if((oldSeverity==-1 && raidseverity!=5) || (oldSeverity!=-1 && raidseverity!=oldSeverity) ){
					String eventMessage="Array Operational Status - "+arrayOperStatus;
					generateStatusEvent(raidseverity,eventMessage,source,entity,"RAID");
				}


				String lastSyncType = null;
				try {
					// EMCLastSyncType codes are mapped and joined the same way as the operational
					// status; on failure the value stays null.
					Vector smiVec = SMICommonUtil.getVectorValue(arrayInstance, "EMCLastSyncType");
					Vector smiStringVec = new Vector();
					for (int i = 0; i < smiVec.size(); i++) {
						int smiStatus = Integer.parseInt(smiVec.get(i).toString());
						String smiStatusStr = EMCSymmetrixUtil.getEMCLastSyncType(smiStatus);
						smiStringVec.add(smiStatusStr);
					}

					lastSyncType = SMICommonUtil.convertVectorToString(smiStringVec, ",");
				} catch (Exception e) {
					out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while "
							+ "fetching property - EMCLastSyncType"); 
				}

				String lastSyncTime = null;
				try{
					// A missing EMCLastSyncTime property throws inside this block and leaves
					// lastSyncTime null.
					lastSyncTime = SMICommonUtil.convertDateTimeToSANDate(arrayInstance.getProperty("EMCLastSyncTime").getValue().toString());
				} catch (Exception e) {
					out.warning("[ EMCSymmetrixSMIDataModeller - modelData ] Exception while "
							+ "fetching property - lastSyncTime"); 
				}


				try {
					// The row is written even when some of these values are null after the
					// failures above.
					EMCSymmetrixUtil.updateRaidRow(deviceId, arrayOperStatus, lastSyncType, lastSyncTime);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Controller and ports
				ArrayList componentList = null;
				try {
					// The returned component list is passed later to updateDiskDrives; if this
					// step throws, null is passed instead.
					componentList = symmetrixUtil.updateCtlrAndPorts(client, arrayCOP, moName, deviceId, topoApi);
				} catch (Exception e) {
					e.printStackTrace();
				}

				//Retrieve StoragePools and update.
				ArrayList spList = null;
				try {
					// The pools returned here drive the volume update that follows, so these two
					// steps must stay in this order.
					spList = symmetrixUtil.updateStoragePools(client, arrayCOP, deviceId);
				} catch (Exception e) {
					e.printStackTrace();
				}

				//Retrieve Volumes and update.
				try {
					symmetrixUtil.updateStorageVolumes(client, spList, deviceId);
				} catch (Exception e) {
					e.printStackTrace();
				}

				//Retrieve Disk Drives and update.
				try {
					symmetrixUtil.updateDiskDrives(client, componentList, deviceId);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			out.warning("Exception while doing Status Poll for Array " + e.getMessage());
			e.printStackTrace();
			// Exceptions are not rethrown to test; Logger.throwing records them at FINER level.
			out.throwing("EMCSymmetrixSMIStatusPoller", "updateRaidStatus", e);
		} finally {
			// The client is closed whether or not the poll succeeded.
			if (client != null) {
				try {
					client.close();
				} catch (Exception e) {
					out.warning("Exception while closing CIM client " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Builds an event whose source, entity, text, category, severity and current time are all
	 * string properties, then submits it through the EventAPI obtained from NmsUtil; failures are
	 * only recorded with Logger.throwing and are not propagated.
	 */
	public static void generateStatusEvent(int severity, String eventMessage, String source, String entity, String category) {
		try
		{
			InputEvent ievent = new InputEvent();
			Properties statusProps = new Properties();
			statusProps.put("source", source);
			statusProps.put("entity", entity);
			statusProps.put("text", eventMessage);
			statusProps.put("category", category);
			statusProps.put("severity", severity + "");
			statusProps.put("time", System.currentTimeMillis() + "");
			ievent.setProperties(statusProps);
			EventAPI eventApi = (EventAPI) NmsUtil.getAPI("EventAPI");
			eventApi.addEvent(ievent);
		} catch (Exception e) {
			out.throwing("EMCSymmetrixSMIStatusPoller", "generateStatusEvent",e);
		}
	}
}
