/*
 * Filters objects found by topology discovery so that only SAN devices remain. Networks pass
 * through unchanged, and IpAddress objects are kept but made unmanaged and unpolled; every other
 * type except Node is dropped. A Node is dropped if an edition or license check rejects it, or if
 * an object of that name already exists. Otherwise filterObject tries every discovery algorithm
 * registered in SANSeedAPI, loading each class by name. The first one whose discover succeeds sets
 * the node's model, type and polling through processDiscoveredObject. A node that no algorithm
 * accepts has its interfaces deleted from the topology and is dropped.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.FoundFilter;
import com.adventnet.nms.topodb.IpAddress;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.Network;
import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.license.SANLicenseChecker;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class SANDiscoveryFilter implements FoundFilter {
	static Logger out = Logger.getLogger("com.adventnet.san.discovery");

	public ManagedObject filterObject(ManagedObject mObj, TopoAPI tApi) {

		if (mObj instanceof Network) {
			return mObj;
		} else if (mObj instanceof Node) {
			SANLicenseChecker.getInstance();
			try {
				// A true result from either edition check rejects the node before any discovery
				// runs. Exceptions from these checks are ignored, and the node goes on to
				// discovery.
				if (IT360EditionUtil.isIT360()) // No I18N
				{
					out.info("License Limit Exceeded. Contact helpdesk@vendor.example"); // No I18N
					return null;
				}

				// this check is for IT360 license holders
				SANLicenseChecker check = SANLicenseChecker.getInstance();
				if (check.isIT360Enabled()) {
					out.info("[AddDeviceAction] License Applied is not a valid one "); // No I18N
					out.info("License Applied is not a valid one. Contact helpdesk@vendor.example"); // No I18N
					return null;
				}

			} catch (Exception e) {
			}
			String moName = mObj.getName();

			out.finest("SAN::::SANDiscoveryFilter:::filterObject()::::method called for object :" + moName);

			try {
				// A node whose name already resolves in the topology is dropped. A lookup
				// exception is treated as not found.
				ManagedObject mo = tApi.getByName(moName);
				if (mo != null) {
					return null;
				}
			} catch (Exception e) {
			}
			Properties nodeProps = ((Node) mObj).getProperties();

			//get properties from Node's properties and call discovery()
			Hashtable discPropsHash = null;

			try {
				// If the discovery properties cannot be read, the node is dropped without its
				// interfaces being deleted.
				discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			boolean discoveryStatus = false;
			// Hashtable enumeration order is not specified. If several models would accept the
			// same node, which model is tried first is not fixed.
			Enumeration keys = discPropsHash.keys();
			while (keys.hasMoreElements()) {
				String id = (String) keys.nextElement();
				if (id.equals("4")) {
					continue;
				}
				Properties discProp = (Properties) discPropsHash.get(id);

				String discoveryAlgo = (String) discProp.get("discoveryAlgo");
				out.info("Bef. calling discovery. modelId : " + id + " .\n\t\t discoveryAlgo : " + discoveryAlgo);
				try {
					// discoveryAlgo must name a class with an accessible no-argument constructor
					// that implements SANDiscoveryInterface. A load, construction or cast failure
					// is printed, and the next model is tried.
					SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface) Class.forName(discoveryAlgo)
							.newInstance();
					discoveryStatus = sanDiscovery.discover(nodeProps, discProp);
					if (!discoveryStatus) {
						continue;
					}
					// Any connection values that discover added to nodeProps are stored on the
					// node along with modelId and discoveryAlgo.
					nodeProps.put("modelId", id);
					nodeProps.put("discoveryAlgo", discoveryAlgo);
					Node n = (Node) mObj;
					n.setProperties(nodeProps);
					// The model's type, status poller and poll interval go on the node.
					Properties modelInfo = SANSeedAPI.getModelInfo(id);
					Properties statusPoll = SANSeedAPI.getStatusPollInfo(id);
					// statusPoller becomes an empty string when the poll info has none;
					// processDiscoveredObject later reads it from modelInfo.
					modelInfo.setProperty("statusPoller", statusPoll.getProperty("statusPoller", ""));
					//Return before removing the interface of the node.
					return processDiscoveredObject(mObj, modelInfo, statusPoll, discProp, tApi);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A successful discovery returns above, so every node that reaches this point logs the
			// message and then loses its interfaces.
			if (!discoveryStatus) {
				out.info("Non-SAN Infrastructure Object ----> " + mObj.getName());
			}

			//Not a SAN device: remove its discovered interfaces from the topology.
			deleteInterfaceForNode(mObj, tApi);
			return null;
		} else if (mObj instanceof IpAddress) {
			out.finest("SANDiscoveryFilter:::filterObject:::Inside Interface Check");
			// Interface objects are kept in the topology but are neither managed nor
			// status-polled.
			mObj.setStatusPollEnabled(false);
			mObj.setManaged(false);
			return mObj;
		} else {
			return null;
		}

	}

	private ManagedObject processDiscoveredObject(ManagedObject mObj, Properties modelInfoProps,
			Properties statusPollProps, Properties discoveryProps, TopoAPI tApi) {

		// propId is removed before setProperties copies discoveryProps onto the object.
		discoveryProps.remove("propId");

		String statusPoller = modelInfoProps.getProperty("statusPoller");
		modelInfoProps.getProperty("type");
		String type = modelInfoProps.getProperty("type");
		// The type is normalized: "tapelibrary" becomes "TapeLibrary", and "raid" becomes
		// "RAIDController" or "RAID" depending on the vendor.
		type = getTypeString(type, modelInfoProps.getProperty("vendor"));

		int pollInterval = -1;
		boolean statusPollEnabled = true;
		try {
			// The interval is read in minutes and stored in seconds, so "15" gives 900. A missing
			// "enabled" value parses as false. If the interval is missing or not numeric, the
			// exception skips the enabled read, so the interval is 900 and polling stays enabled.
			pollInterval = Integer.parseInt(statusPollProps.getProperty("pollInterval")) * 60;
			statusPollEnabled = new Boolean(statusPollProps.getProperty("enabled")).booleanValue();
		} catch (Exception e) {
			pollInterval = 900;
		}

		mObj.setPollInterval(pollInterval);
		mObj.setStatusPollEnabled(statusPollEnabled);
		mObj.setTester("usertest");
		mObj.setUClass(statusPoller);
		mObj.setType(type);
		mObj.setProperties(discoveryProps);
		out.finest("SANDiscoverFilter:::processDiscoveredObject:::Type of MO :: " + type);
		// Only FCSwitch nodes have their IP interfaces deleted; all other types keep them.
		if (type.equalsIgnoreCase("FCSwitch")) {
			deleteInterfaceForNode(mObj, tApi);
		}

		return mObj;
	}

	private String getTypeString(String type, String vendor) {
		// The listed vendor names are matched ignoring case, but "LSI" is a case-sensitive
		// substring match. Types not listed are returned unchanged. vendor must be non-null when
		// the type is raid.
		if (type.equalsIgnoreCase("raid")) {
			if (vendor.equalsIgnoreCase("storagetek") || vendor.equalsIgnoreCase("hitachi")
					|| vendor.equalsIgnoreCase("Infortrend")
					|| vendor.indexOf("LSI") != -1 || vendor.equalsIgnoreCase("emc")
					|| vendor.equalsIgnoreCase("areca")) {
				type = "RAIDController";
			} else {
				type = "RAID";
			}
		} else if (type.equalsIgnoreCase("tapelibrary")) {
			type = "TapeLibrary";
		} else if (type.equalsIgnoreCase("tapedrive")) {
			type = "TapeDrive";
		} else if (type.equalsIgnoreCase("hba")) {
			type = "Host";
		} else if (type.equalsIgnoreCase("fcswitch")) {
			type = "FCSwitch";
		} else if (type.equalsIgnoreCase("SMIProvider") || type.equalsIgnoreCase("HPCMDVIEWEVA")) {
			type = "Host";
		}
		return type;
	}

	private void deleteInterfaceForNode(ManagedObject mObj, TopoAPI tApi) {
		// Each entry is an address string looked up through TopoAPI.getInterface. A failed lookup
		// or delete is logged, and the loop moves on to the next address.
		Vector interfaceVec = ((Node) mObj).getInterfacesList();
		if (interfaceVec != null) {
			out.finest("Interface Vector :: " + interfaceVec);
			for (int k = 0; k < interfaceVec.size(); k++) {
				String ipAdd = (String) interfaceVec.get(k);
				try {
					ManagedObject ipMobj = tApi.getInterface(ipAdd);
					if (ipMobj != null) {
						tApi.deleteObject(ipMobj);
					}
				} catch (Exception e) {
					out.warning(e.getMessage());
					out.throwing("SANDiscoveryFilter", "filterObject", e);
				}
			}
		}
	}

}
