/*
 * Adds devices for the admin pages and lists configured device vendors. One path records an IP in
 * the discovery seed file before adding it to the topology. Another adds a node carrying vendor
 * and model properties, then writes SAN inventory rows. Both add paths return the new node's name
 * on success and null otherwise, logging any exception instead of throwing it. Configured SAN
 * entries are also grouped into vendors per device type.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.discovery.ui.SeedFileEditor;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class AdminServerUtil {
    static Logger out = Logger.getLogger("com.adventnet.san");
    private CommonAction ca  = new CommonAction();
    
    public String getNodeStr(String ip,String mask,String port,String community){
		String nodeStr = null;
        String nodeName =null;
        try
        {
            TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            Node node = new Node(ip,mask);
        	// A non-numeric port throws NumberFormatException, which the catch below turns into a
        	// null result.
        	if(port != null)
            {
                int snmpport = new Integer(port.trim()).intValue();
                node.setSnmpport(snmpport);
            }
            if(community !=null && !(community.equals("")))
            	node.setCommunity(community);
            
            // The seed file is updated with SNMP version v1 and saved before the topology add, so
            // the entry stays saved even when the add then fails.
            SeedFileEditor sfe = SeedFileEditor.getInstance();
            sfe.addIP(ip,mask,port,community,"v1");
            sfe.saveSeedFile();
            
            nodeStr = topoApi.addNode(node,false,true,false);
            nodeStr = nodeStr.trim();
            Properties snmpPropAfter = node.getProperties();
            // Success is recognised only by this exact trimmed reply; any other reply yields null.
            // The name is read from the node's properties after addNode has run.
            if(nodeStr.equals("Successfully Added to Database")){
                nodeName =  snmpPropAfter.getProperty("name");
            }
			else{ 
				nodeName = null;          
            }
        }
        catch(Exception nodeExp){
            out.throwing("AdminServerUtil","getNodeStr",nodeExp);
        }
        return nodeName;
    }
    
    public String addNodeObject(String ip,String mask,String type,String vendor,String model,boolean statuspoll){
		String nodeStr = null;
        String nodeName = null;
        try{
            TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
            Node node = new Node(ip,mask);
        	if(type != null && !type.equals(""))
        	    node.setType(type);
 			// A blank vendor or model becomes Not Available, and that replaced value is also used
 			// for the product-info row below.
 			if((vendor != null) && !(vendor.equals("")))
 				node.setUserProperty("vendor",vendor);
 			else{
 				vendor = "Not Available";
 				node.setUserProperty("vendor",vendor);
 			}
 			if((model != null) && !(model.equals("")))
 				node.setUserProperty("model",model);
 			else{
 				model = "Not Available";
 				node.setUserProperty("model",model);
 			}
 			node.setUserProperty("modelId","generic");
 			node.setUserProperty("statusPollEnabled",String.valueOf(statuspoll));
		    nodeStr = topoApi.addObject(node,true,false);
		    nodeStr = nodeStr.trim();
            Properties nodeProps = node.getProperties();
		    if(nodeStr.equals("Successfully Added to Database"))
			{
			    nodeName = nodeProps.getProperty("name");
			    long discoveredTime = System.currentTimeMillis();
		        //insertion to san mo 
		        DataObject sanObject = DataAccess.constructDataObject();
		        Object genDeviceId = SANDBUtil.addSanManagedObjectRow(sanObject,nodeName,"NULL","Not Available",discoveredTime+"");
		        SANDBUtil.addProductInfoRow(sanObject,genDeviceId,vendor,model,vendor,"Not Available","Not Available","Not Available");
		    	SANDBUtil.addTechSupportInfoRow(sanObject,genDeviceId,"Not Available","Not Available","Not Available","Not Available","Not Available");
		        DataAccess.add(sanObject);
		      }
			else { 
				nodeName = null;          
            }
        }
        catch(Exception nodeExp){
            out.throwing("AdminServerUtil","addNodeObject",nodeExp);
            // Any failure yields null, including one in the inventory insert after the topology
            // add has already succeeded.
            nodeName = null;
        }
        return nodeName;
	}
    
    public Properties deviceVendors(){
		SANSeedAPI sanAPI = SANSeedAPI.getInstance();
		Vector sanEntries = sanAPI.getConfiguredSanEntries();
		Properties vendorType = new Properties();
		Enumeration ens = sanEntries.elements();
		while(ens.hasMoreElements()){
		    Properties entryProp = (Properties)ens.nextElement();		    		    
		    String dtype = entryProp.getProperty("type");		    
			String dvendor = entryProp.getProperty("vendor");			
			// The Properties object serves as a map from type to a Vector of vendor names, keeping
			// duplicates in entry order. For example, entries (T1,A), (T1,B) and (T2,A) give T1 ->
			// [A,B] and T2 -> [A]. An entry without a type makes this Hashtable lookup throw
			// NullPointerException.
			Vector typeVec = (Vector)vendorType.get(dtype);
			if(typeVec==null){
				typeVec = new Vector();
			}
			typeVec.add(dvendor);		
		    vendorType.put(dtype,typeVec);		    
		}		
		return vendorType;
	}

}
