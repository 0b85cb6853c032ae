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

/**
 * Filters objects found by network discovery. Networks always pass. A node is kept only if some
 * discovery plug-in identifies it. Interfaces are kept but left unmanaged. Every other type is
 * dropped.
 */
public class SANDiscoveryFilter implements FoundFilter {

	static Logger out = Logger.getLogger("com.adventnet.san.discovery");
	
	public ManagedObject filterObject(ManagedObject mObj, TopoAPI tApi) {		

		if(mObj instanceof Network) {
			return mObj;
		} else if(mObj instanceof Node) {

			SANLicenseChecker checker = SANLicenseChecker.getInstance();
			// Any of the three license checks can drop the node. Exceptions from these checks are
			// ignored and filtering continues.
			try {
				boolean allow = checker.checkLicense();
				if(!allow){
					out.info("License Limit Exceeded. Contact storage-support@vendor.example");
					return null;
				}
				else{
					if (IT360EditionUtil.isIT360()) {
						out.info("License Limit Exceeded. Contact suite-support@vendor.example");
						return null;
					}
					
					SANLicenseChecker check = SANLicenseChecker.getInstance();
					if(check.isIT360Enabled()) {
						out.info("[AddDeviceAction] License Applied is not a valid one ");
						out.info("License Applied is not a valid one. Contact suite-support@vendor.example");
						return null;
					}
				} 
			}catch (Exception ex) {
			}

			String moName = mObj.getName();
			out.finest("SAN::::SANDiscoveryFilter:::filterObject()::::method called for object :"+moName);
			try {
				// A node whose name is already in the topology is dropped. A failed lookup is
				// treated as not present.
				if(tApi.getByName(moName) != null) {
					return null;
				} 
			} catch (Exception e) {				
			}
			
			Properties nodeProps = ((Node)mObj).getProperties(); 
			Hashtable  discPropsHash = null;
			try {
				discPropsHash = SANSeedAPI.getAllDiscoveryProperty();
			} catch (Exception e) {
				e.printStackTrace();
			}

			boolean discoveryStatus = false;

			// Hashtable enumeration order is not defined, so when several plug-ins could match,
			// which one wins is not fixed. The first success returns.
			for(Enumeration en = discPropsHash.keys(); en.hasMoreElements();)
			{				
				String id = (String)en.nextElement();
				// Model ID 4 is skipped
				if(id.equals("4"))
					continue;

				Properties discProp = (Properties)discPropsHash.get(id);
				String discoveryAlgo = (String)discProp.get("discoveryAlgo");
				out.info("Bef. calling discovery. modelId : "+id +" .\n\t\t discoveryAlgo : "+discoveryAlgo);
				try {			
					// discoveryAlgo must name a class with a public no-argument constructor that
					// implements SANDiscoveryInterface. A load or cast failure is logged and the
					// next model is tried.
					SANDiscoveryInterface sanDiscovery = (SANDiscoveryInterface)Class.forName(discoveryAlgo).newInstance();
					// The same nodeProps object is passed to every plug-in, so anything a plug-in
					// writes stays visible to later attempts.
					discoveryStatus = sanDiscovery.discover(nodeProps, discProp);

					if(discoveryStatus) {
						nodeProps.put("modelId", id);
						nodeProps.put("discoveryAlgo",discoveryAlgo);						
						Node node = (Node)mObj;
						node.setProperties(nodeProps);						
						return mObj;
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			} 
			if(!discoveryStatus){
				out.info("Non-SAN Infrastructure Object ----> "+mObj.getName() );
			}
			// A node no plug-in matched has its interface objects deleted before it is dropped.
			deleteInterfaceForNode(mObj, tApi);
			return null;
		} else if(mObj instanceof IpAddress) {
			out.finest("SANDiscoveryFilter:::filterObject:::Inside Interface Check");
			mObj.setStatusPollEnabled(false);
			mObj.setManaged(false);
			return mObj;
		} else {
			return null;
		}
	}

	/**
	 * Method for processing discovered objects. 
	 *
	 * @param mObj Discovered ManagedObject
	 * @param modelInfoProp ModelInfo Properties
	 * @param statusPollProp Status Poll Properties
	 * @param discoveryProp Discovery Properties
	 * @return ManagedObject Processed ManagedObject
	 */
	private ManagedObject processDiscoveredObject(ManagedObject mObj, Properties modelInfoProp, Properties statusPollProp, Properties discoveryProp, TopoAPI tApi){		
		// pollInterval is read in minutes and stored in seconds, so "5" becomes 300. If it is
		// missing or not a number, the default is 15 minutes, which is 900. Any "enabled" value
		// other than "true" (case ignored) disables polling.
		discoveryProp.remove("propId");
		String statusPoller = modelInfoProp.getProperty("statusPoller");
		modelInfoProp.getProperty("type");
		String type = getTypeString(modelInfoProp.getProperty("type"), modelInfoProp.getProperty("vendor"));
		int pollInterval = -1;
		boolean statusPollEnabled = true;
		try {
			pollInterval = Integer.parseInt(statusPollProp.getProperty("pollInterval")) * 60;
			statusPollEnabled = new Boolean(statusPollProp.getProperty("enabled")).booleanValue();
		}catch (Exception e) {
			pollInterval = 15 * 60;
		}		
		mObj.setPollInterval(pollInterval);
		mObj.setStatusPollEnabled(statusPollEnabled);		
		mObj.setTester("usertest");
		mObj.setUClass(statusPoller);
		mObj.setType(type);
		mObj.setProperties(discoveryProp);
		out.finest("SANDiscoverFilter:::processDiscoveredObject:::Type of MO :: "+type);
		// FCSwitch objects lose their interface objects.
		if(type.equalsIgnoreCase("FCSwitch")) {
			deleteInterfaceForNode(mObj, tApi);
		}
		return mObj;
	}

	/**
	 * Maps a model type to a managed-object type. Unknown types are returned unchanged. type must
	 * be non-null, and vendor too when type is raid. Vendor names match ignoring case, except
	 * "LSI", which is a case-sensitive substring match.
	 */
	private String getTypeString(String type, String vendor) {
		if(type.equalsIgnoreCase("raid")) {		
			if(vendor.equalsIgnoreCase("storagetek") || 
					vendor.equalsIgnoreCase("hitachi") ||
					vendor.equalsIgnoreCase("Infortrend") || vendor.indexOf("LSI")!=-1 || 
					vendor.equalsIgnoreCase("emc") || 
					vendor.equalsIgnoreCase("areca")) {
				return "RAIDController";
			} else {
				return "RAID";
			}
		} else if(type.equalsIgnoreCase("tapelibrary")) {
			return "TapeLibrary";
		} else if(type.equalsIgnoreCase("tapedrive")) {		
			return "TapeDrive";	
		} else if(type.equalsIgnoreCase("hba")) {		
			return "Host";	
		}else if(type.equalsIgnoreCase("fcswitch")) {		
			return "FCSwitch";	
		}else if(type.equalsIgnoreCase("SMIProvider")) {		
			return "Host";	
		}else if(type.equalsIgnoreCase("HPCMDVIEWEVA")) {		
			return "Host";	
		}
		return type;	
	}

	/**
	 * mObj must be a Node. Each entry in its interface list is an address string. Each interface
	 * found is deleted. A failure is logged and the remaining addresses are still processed.
	 */
	private void deleteInterfaceForNode(ManagedObject mObj, TopoAPI tApi) {
		Vector  interfaceVec = ((Node)mObj).getInterfacesList();
		String ipAdd ;
		ManagedObject ipMobj ;
		if(interfaceVec != null ) {		
			out.finest("Interface Vector :: "+interfaceVec);
			for (int i=0; i<interfaceVec.size();i++) {
				ipAdd = (String)interfaceVec.get(i);					
				try {						
					ipMobj = tApi.getInterface(ipAdd);
					if (ipMobj != null) { 
						tApi.deleteObject(ipMobj);
					}			
				}catch (Exception e) {
					out.warning(e.getMessage());
					out.throwing ("SANDiscoveryFilter", "filterObject",e );
				}
			}
		}
	}
}
