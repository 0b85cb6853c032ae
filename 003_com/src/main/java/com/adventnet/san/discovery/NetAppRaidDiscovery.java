/*
 * Identifies a NetApp device over SNMPv1 by reading one OID with SnmpTarget. Port, community and
 * timeout come from the device properties, with discovery-wide values used when a value is absent
 * or empty. On success these are written back as "snmpport", "community" and "timeout". A probe
 * with no usable answer sets errorMsg from the "Admin" bundle, while an exception is only logged
 * and leaves errorMsg as it was.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class NetAppRaidDiscovery implements SANDiscoveryInterface
{
    static Logger  out = Logger.getLogger("com.adventnet.san.discovery");                                      

    private String errorMsg = "";
    
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps)
    {
        out.info("[NetAppRaidDiscovery] Inside discover() method");
        boolean discovered = false;
        // Looked up before the try, so a missing "Admin" bundle throws MissingResourceException
        // out of discover instead of being caught below.
        ResourceBundle bundle = ResourceBundle.getBundle("Admin");
        /**
         *  OID probed to identify a NetApp device; any non-empty value counts as a match.
         */
        String[] oIDList = {".1.3.6.1.4.1.789.1.1.2.0"};//No I18N
        try
        {
            String ipAddr = (String) deviceProps.get("ipAddress");//No I18N
            String port = "";//No I18N
            String community = "";//No I18N
            String timeout = "";//No I18N
            
            port = (String) deviceProps.get("port");//No I18N
            if (port == null || port.equals(""))
            {
                port = (String) discoveryProps.get("port");
            }
            community = (String) deviceProps.get("community");//No I18N
            if (community == null || community.equals(""))
            {
                community = (String) discoveryProps.get("community");
            }
            timeout = (String) deviceProps.get("timeout");//No I18N
            if (timeout == null || timeout.equals(""))
            {
                timeout = (String) discoveryProps.get("timeout");
            }
            out.fine("[NetAppRaidDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port
                    + "  TIMEOUT- " + timeout);
            
            // A null or non-numeric port or timeout throws NumberFormatException here, which the
            // outer catch logs, leaving discovered false and errorMsg unchanged.
            int snmpPort = new Integer(port);
            int snmpTimeout = new Integer(timeout);
            // 0 is the value passed to setSnmpVersion as the v1 code, as the local name records.
            int SNMP_VERSION_1 = 0;
            SnmpTarget target = new SnmpTarget();
            // The inner try/finally releases the target whether the get succeeds, finds nothing or
            // throws.
            try {
            target.setTargetHost(ipAddr);
            target.setTargetPort(snmpPort);
            target.setTimeout(snmpTimeout);
            target.setCommunity(community);
            target.setObjectID(oIDList[0]);
            target.setSnmpVersion(SNMP_VERSION_1);
            
            out.info("[NetAppRaidDiscovery] OID :: "+ oIDList[0]);
            String result = target.snmpGet();
            out.info("[NetAppRaidDiscovery] Result :: "+ result);
            
            // Rejects null, empty and the text "NULL" in any case; for example, "null" fails and
            // sets the error message below.
            if (result != null && !result.equalsIgnoreCase("NULL") && !result.equals(""))//No I18N
            {
                discovered = true;
                deviceProps.setProperty("snmpport", port);
                deviceProps.setProperty("community", community);
                deviceProps.setProperty("timeout", timeout);
            }
            else
            {
                // Reached only when the device answered with nothing usable; the <br/> prefix is
                // for HTML display.
                errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.snmpnotrunning");
            }
            } finally {
            target.releaseResources();
            }
        }
        catch (Exception e)
        {
            out.warning("[NetAppRaidDiscovery] Error occured in discovery process.....");
            e.printStackTrace();
        }
        out.info("[NetAppRaidDiscovery] NetApp discovery completed successfully :: "+discovered);
        return discovered;
    }

    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }
}
