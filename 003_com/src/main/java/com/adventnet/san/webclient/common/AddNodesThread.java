/*
 * Background thread that adds each device in a wizard ipmap to the topology through TopoAPI. Each
 * Properties entry becomes a Node with its address and netmask. Missing fields and fields holding
 * "--" are skipped. When one entry fails, the error is logged and the loop moves on; only a
 * failure to get the API or to read the map ends run early.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.nms.topodb.Node;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Logger;

public class AddNodesThread extends Thread
{
    /**
     * The empty table is replaced by the constructor argument. A null argument makes run throw at
     * keys(), and that is logged.
     */
    private Hashtable ipmap = new Hashtable();
    public AddNodesThread(Hashtable ipmap)
    {
        this.ipmap = ipmap;
    }

    static Logger out = Logger.getLogger("com.adventnet.san");

    public void run()
    {
        try
        {
            TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
            Enumeration ipen = ipmap.keys();

            while(ipen.hasMoreElements())
            {
                try
                {
                Properties ipProps = (Properties)ipmap.get(ipen.nextElement());
                String ipAddress = (String)ipProps.get("NODE_ID");
                String netmask   = (String)ipProps.get("NETMASK");
                String snmpagentport = (String)ipProps.get("SNMPAGENTPORT");
                String community = (String)ipProps.get("COMMUNITY");
                String version  =  (String)ipProps.get("SNMP_VERSION");
                String appport  =  (String)ipProps.get("app_port");

                Node node = new Node(ipAddress, netmask);
                // "--" marks a setting that is unused for the entry's port group, as the wizard
                // stores it.
                if(snmpagentport != null && !snmpagentport.equals("--"))
                {
                    // Non-numeric text throws NumberFormatException, which the per-entry catch
                    // logs before the loop moves to the next node.
                    int snmpport = new Integer(snmpagentport.trim()).intValue();
                    node.setSnmpport(snmpport);
                    node.setUserProperty("port", String.valueOf(snmpport));
                }
                if(community != null && !community.equals("--"))
                {
                    node.setCommunity(community);
                }
                if(version != null && !version.equals("--"))
                {
                    node.setVersion(version);
                }
                // An app port replaces the SNMP port set above, both in setSnmpport and in the
                // "port" user property; wizard entries carry only one of the two.
                if(appport != null && !appport.equals("--"))
                {
                    int app_port  = new Integer(appport.trim()).intValue();
                    node.setSnmpport(app_port);
                    node.setUserProperty("port", String.valueOf(app_port));
                }

                topoApi.addNode(node,false,true,false);
                }
                catch (Exception ex)
                {
                    out.warning("Exception in AddNodesThread while adding a node. Continuing with the next one."+ex.getMessage());
                    out.throwing( "AddNodesThread", "run", ex);
                }
            }
        }
        catch (Exception e)
        {
            out.warning("Exception in AddNodesThread. Coming out of run()"+e.getMessage());
            out.throwing( "AddNodesThread", "run", e);
        }
    }
}
