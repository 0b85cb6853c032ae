/*
 * Listens for alert operations and forwards the details of each alert raised on a supported
 * device. listenAlert handles single and batch notifications and passes each alert, with the
 * operation code, to sendAlertDetailsToAPM. That method drops alerts with an empty message or an
 * operation code not in eventMap. It then checks out the source object from the topology database
 * and gathers status and availability from IT360SANCommonUtil. It builds a Properties set, unlocks
 * the object and hands the properties to SANDeviceDetails, which builds and sends an XML document.
 */
package com.adventnet.san.it360integ;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.alertdb.AlertListener;
import com.adventnet.nms.topodb.DBServer;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.XMLNode;
import com.adventnet.san.SANManager;

import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import org.w3c.dom.Document;

public class APMIntegAlertObserver implements AlertListener {

	Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * Static, so all instances share one TopoAPI; the constructor fills it through getTopoAPI.
	 */
	private static TopoAPI topoAPI = null;

	/**
	 * Maps the operation codes this observer handles to the EVENT_TYPE name it sends; alerts with
	 * any other code are dropped.
	 */
	private HashMap eventMap = new HashMap();

	public static String availability = null;

	public APMIntegAlertObserver() {
		topoAPI = (TopoAPI) getTopoAPI();

		eventMap.put(new Integer(38), "ALERT_DELETED");
		eventMap.put(new Integer(37), "ALERT_CLEARED");
		eventMap.put(new Integer(41), "ALERT_UPDATED");
		eventMap.put(new Integer(39), "ALERT_PICKED");
		eventMap.put(new Integer(40), "ALERT_UNPICKED");
		eventMap.put(new Integer(42), "ALERT_ANNOTATED");

		out.info("APMIntegAlertObserver() : eventMap=" + eventMap);
	}

	public void update(XMLNode node) {

	}

	public void listenAlert(AlertActionInformer actionInformer) {

		int oprnType = actionInformer.getOperation();
		out.info("APMIntegAlertObserver:listenAlert() :oprnType=" + oprnType);
		Alert alt = null;
		// A batch carries a list of alerts under one operation, so each alert is sent with the
		// same oprnType.
		if (actionInformer.isBatchUpdate()) {

			out.info("listenAlert() :isBatchUpdate true");
			Vector alertVec = actionInformer.getAlertList();
			out.info("APMIntegAlertObserver:similar events size:" + alertVec.size());

			for (int i = 0; i < alertVec.size(); i++) {
				alt = (Alert) alertVec.get(i);
				out.info("APMIntegAlertObserver:listenAlert() :alert=" + i + ":" + alt);
				sendAlertDetailsToAPM(alt, oprnType);
			}

		} else {
			alt = (Alert) actionInformer.getAlert();
			out.info("APMIntegAlertObserver:listenAlert() :alt=" + alt);

			sendAlertDetailsToAPM(alt, oprnType);

		}

	}

	private void sendAlertDetailsToAPM(Alert alt, int oprnType) {

		Integer oprn = new Integer(oprnType);
		String message = alt.getMessage();
		// An empty message ends processing before any lookup; a null message throws here, outside
		// the try block.
		if (message.equals("")) {
			return;
		}
		if (!eventMap.containsKey(oprn)) {
			out.warning("APMIntegAlertObserver:Should not handle alert type :: " + oprnType);
			return;
		}

		ManagedObject obj = null;
		try {

			Properties alertProps = new Properties();

			alertProps.setProperty("EVENT_TYPE", (String) eventMap.get(oprn));
			String sourceName = (String) alt.getSource();
			// checkOut locks the object using the topology database's lock timeout. The lock is
			// released by the unlock below, or by the finally block on an early return or an
			// exception.
			obj =  topoAPI.checkOut(sourceName, DBServer.topodb.getLockTimeout());

			out.info("APMIntegAlertObserver:EVENT_TYPE ::: " + ((String) alertProps.getProperty("EVENT_TYPE")) + " for "
					+ sourceName);
			out.info("APMIntegAlertObserver:obj:props ::: " + obj.getProperties());

			String type = obj.getType();
			String status = IT360SANCommonUtil.getStatus(sourceName);

			String availability = IT360SANCommonUtil.getAvailability(sourceName);

			IT360SANCommonUtil.getAlertCountForSource(sourceName);

			// For ALERT_DELETED (38) the alert is forwarded only when the source's status is "5";
			// other deletions stop here.
			if (oprnType == 38) {
				if (!status.equals("5")) {
					out.info("APMIntegAlertObserver:returning for ALERT_DELETE");
					return;
				}
			}
			// Only device types listed in SANManager.supportedDeviceTypes are forwarded.
			if (!SANManager.supportedDeviceTypes.contains(type)) {
				out.info("APMIntegAlertObserver:returning '" + type + "' alert update");
				return;
			}
			alertProps.setProperty("name", sourceName);
			alertProps.setProperty("displayName", obj.getDisplayName());
			alertProps.setProperty("category", type);
			alertProps.setProperty("type", type);

			SANDeviceDetails sanDev = new SANDeviceDetails();
			// Relative link to the alarm details of this source, e.g. source disk1 gives
			// alarmoperations.do?method=alarmDetails&source=disk1&entity=disk1.
			alertProps.setProperty("alarmLink",
					("alarmoperations.do?method=alarmDetails&source=" + sourceName + "&entity=" + sourceName));

			// Set only when getWho is not null, because Properties.setProperty throws on a null
			// value.
			if (alt.getWho() != null) {
				alertProps.setProperty("assignedTo", alt.getWho());
			}
			
			alertProps.setProperty("healthStatus", status + "");
			alertProps.setProperty("message", message);
			alertProps.setProperty("availabilityStatus", availability);

			String ipAddress = "";
			// Only a TopoObject carries an IP address; other managed objects send an empty string.
			if (obj instanceof TopoObject) {
				ipAddress = ((TopoObject) obj).getIpAddress();
				
			}
			alertProps.setProperty("ipAddress", ipAddress);
			alertProps.setProperty("Link", ("Properties.do?name=" + sourceName ) );

			// Released before the XML is built and sent, and obj is cleared so finally does not
			// unlock it a second time.
			topoAPI.unlock(obj);
			obj = null;

			out.info("APMIntegAlertObserver:sendAlertDetailsToAPM() : alertProps=" + alertProps);
			Document doc = sanDev.generateDeviceXMLOutput(alertProps);
			// Nothing is sent when no document is generated.
			if (doc != null) {
				sanDev.sendDeviceXMLDoc(doc);
			}

		} catch (Exception e) {
			// Failures are printed and logged at the throwing level, and listenAlert still returns
			// normally.
			e.printStackTrace();
			out.throwing("sendAlertDetailsToAPM", "Exception while sending alert details to APM:", e);
		} finally {
			if (obj != null) {
				try {
					topoAPI.unlock(obj);
				} catch (Exception ex) {
					out.throwing("sendAlertDetailsToAPM", "Exception while unlocking object:", ex);
				}
			}
		}

	}

	/**
	 * Looks up the TopoAPI by name on first use and caches it in the shared static field.
	 */
	public TopoAPI getTopoAPI() {
		if (topoAPI == null) {
			topoAPI = (TopoAPI) NmsUtil.getAPI("TopoAPI");
		}
		return topoAPI;
	}

}
