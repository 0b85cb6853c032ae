/*
 * Rewrites the poll data for Fibre Channel switch ports so each entry polls the parent switch over
 * SNMP. Objects of any other type get the input vector back unchanged. For a port, the parent
 * switch is looked up in the topology to read its address, SNMP port, community and model. The
 * vendor is then derived from the model. Entries whose "Vendor" user property matches that vendor
 * and that carry no "Mib" property get their OID rewritten with the port index and their SNMP
 * target set; all other entries are dropped from the result.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PollFilter;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANSeedAPI;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class provides the applyPollFilter method, which is called only if the Poller is configured with this class for a particular
 * monitor profile. This method is responsible to customize the polldata objects according to the vendor of the switch.
 *
 */
public class SwitchPollFilter implements PollFilter {
	
	/**
	 * Logger.getLogger("") returns the root logger, so these messages carry no class-specific
	 * logger name.
	 */
	static Logger out ;
	
	/**
	 * Fetched from NmsUtil on the first port lookup and reused for later calls on the same filter
	 * instance.
	 */
	TopoAPI topo = null;

	static {
		out = Logger.getLogger("");
	}
	
    /**
     * For port objects the result is a new vector, not the input. If an exception reaches the
     * outer catch, the entries already added are still returned.
     */
    public Vector applyPollFilter (ManagedObject obj, Vector vec ) {
    String name = obj.getName();
	String type = obj.getType();
	Vector toBeReturned = new Vector(); 
	try{
		if (!type.equalsIgnoreCase("FCSwitchPort"))
		{
				return vec;
		}
		else {
			String parent = obj.getParentKey();
            ManagedObject mo =null;
			if (topo == null)
				topo = (TopoAPI)NmsUtil.getAPI("TopoAPI");
			Properties switchProps = null;
			try {
				mo = topo.getByName(parent);
				switchProps = mo.getProperties();
			}
			catch(Exception e){
				e.printStackTrace();
			}
			String ipAddress = switchProps.getProperty("ipAddress");
			int port = Integer.parseInt(switchProps.getProperty("snmpport"));
			String community = switchProps.getProperty("community");
			String modelId = switchProps.getProperty("modelId");
			String actualVendor = SANSeedAPI.getVendor(modelId);
			String index = "";
			// SNIA FCMGMT ports use the "instance" property as it stands and yield an empty result
			// when it is absent. Other vendors take "portIndex", or "ciscoPortIndex" when that is
			// null or empty, and get a leading dot, e.g. portIndex "5" becomes ".5".
			if (actualVendor.equalsIgnoreCase("SNIA FCMGMT")) {
				index = obj.getUserProperty("instance");
				if (index == null)
					return toBeReturned;
			}
			else {
				index = obj.getUserProperty("portIndex");
				if(index == null || index.equals("")){
				    index = obj.getUserProperty("ciscoPortIndex");
				}
				index = "."+index;
			}
			
			int j = vec.size();
		
			for (int i=0; i<j; i++) {
                PolledData pd = (PolledData) vec.elementAt(i);
                // Vendor and Mib are removed from every entry, including ones that are then
                // dropped, and before replaceinFormula runs, so neither key is substituted into
                // the OID.
                String pdVendor = pd.removeUserProperty("Vendor");
                String pdMib = pd.removeUserProperty("Mib");
                pd.getName();
                String oid = pd.getOid();
                String formula = oid;
                if(actualVendor.equalsIgnoreCase(pdVendor) && pdMib == null){
                	formula = replaceinFormula(oid,pd,index);
                	pd.setOid(formula);
                	pd.setAgent(name);
                	out.fine("Setting Community  : "+community);
                	pd.setCommunity(community);
                	// modelId "9" is the only model switched to SNMP v2; all others keep the
                	// version already on the entry.
                	if(modelId.equals("9")){
                	    pd.setSnmpVersion("v2");
                	}
                	pd.setDnsName(ipAddress);
                	pd.setPort(port);
                	toBeReturned.addElement(pd);
                }                   	
			}
		}
	}catch (Exception e){
	    out.warning("Exception while creating PolledData for object "+name); 
	}

	return toBeReturned;
    }
	
    private String replaceinFormula(String formula, PolledData pd,String index){
       
       	Properties prop = pd.getUserProperties();
       	StringBuffer fb = new StringBuffer(formula);
      
       	Enumeration keys = prop.keys();
       	while(keys.hasMoreElements()){
       	    String key = (String)keys.nextElement();
           	int start = fb.indexOf(key);
           	if(start != -1){
           	    String value = pd.removeUserProperty(key);
           	    value = value+index;  
           	    int end = start+key.length();
           	    fb.replace(start, end, value);
           	}    
       	}
       
       	formula = fb.toString();  
       
       	return formula;
	}

}
