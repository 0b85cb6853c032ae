/*
 * Identifies a McDATA switch over SNMPv1 by trying up to three model-specific OIDs in turn and
 * stopping at the first that returns a usable value. The matching OID decides the "baseMibs" value
 * stored on the device. Port, community and timeout come from the device properties, with
 * discovery-wide defaults used when a value is absent or empty. On success these are written back
 * as "snmpport", "community" and "timeout". Any exception, including a non-numeric port or
 * timeout, is logged and leaves the result false.
 */
package com.adventnet.san.discovery;

import com.adventnet.snmp.beans.SnmpTarget;

import java.util.Properties;
import java.util.logging.Logger;

public class McDataSwitchDiscovery implements SANDiscoveryInterface
{
    static Logger  out = Logger.getLogger("com.adventnet.san.discovery");
    private String errorMsg = "";
    
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps)
    {
        out.info("[McDataSwitchDiscovery] Inside discover() method");
        boolean discovered = false;
        
        /**
         *  OID used to identify the different mcData device models. With the result of one of the
         *  given OID we can determine the type of the model.
         *  OID index starts from 0.
         */
        String[] oIDList = {".1.3.6.1.4.1.289.2.1.1.2.1.1.0", ".1.3.6.1.4.1.289.2.1.1.1.1.1.0", 
        			".1.3.6.1.4.1.289.2.1.1.3.1.1.0"};
        try
        {
            String ipAddr = (String) deviceProps.get("ipAddress");
            String port = "";
            String community = "";
            String timeout = "";
            
            port = (String) deviceProps.get("port");
            if (port == null || port.equals(""))
            {
                port = (String) discoveryProps.get("port");
            }
            community = (String) deviceProps.get("community");
            if (community == null || community.equals(""))
            {
                community = (String) discoveryProps.get("community");
            }
            timeout = (String) deviceProps.get("timeout");
            if (timeout == null || timeout.equals(""))
            {
                timeout = (String) discoveryProps.get("timeout");
            }
            out.fine("[McDataSwitchDiscovery] Parameters ::  IPADDRESS- " + ipAddr + "  PORT- " + port
                    + "  TIMEOUT- " + timeout);
            
            // new Integer parses the text; a null or non-numeric port or timeout throws
            // NumberFormatException and ends the probe in the catch with discovered false.
            int snmpPort = new Integer(port);
            int snmpTimeout = new Integer(timeout);
            // 0 is the value passed to setSnmpVersion as the v1 code, as the local name records.
            int SNMP_VERSION_1 = 0;
            SnmpTarget target = new SnmpTarget();
            target.setTargetHost(ipAddr);
            target.setTargetPort(snmpPort);
            target.setTimeout(snmpTimeout);
            target.setCommunity(community);
            target.setSnmpVersion(SNMP_VERSION_1);
            target.setObjectID(oIDList[0]);
            String result = target.snmpGet();
            out.info("[McDataSwitchDiscovery] OID :: "+ oIDList[0] + "  &&  Result :: " + result);
            
            // A reply counts only if it is non-null, non-empty and not the literal text "NULL" in
            // any case. For example, "null" is rejected and the next OID is tried.
            if (result != null && !result.equalsIgnoreCase("NULL") && !result.equals(""))
            {
                // The first OID answered, so the model is recorded as EF-6000 and the other two
                // OIDs are never queried.
                discovered = true;
                deviceProps.put("baseMibs","EF-6000");
            }
            else
            {
                // The same target is reused, and only the object ID changes between probes.
                target.setObjectID(oIDList[1]);
                result = target.snmpGet();
                out.info("[McDataSwitchDiscovery] OID :: "+ oIDList[1] + "  &&  Result :: " + result);
                
                if (result != null && !result.equalsIgnoreCase("NULL") && !result.equals("") && !result.equals(""))
                {
                    discovered = true;
                    deviceProps.put("baseMibs","ED-5000");
                }
                else
                {
                    // This is the third and last probe. If it also fails, no baseMibs is set and
                    // discovered stays false.
                    target.setObjectID(oIDList[2]);
                    result = target.snmpGet();
                    out.info("[McDataSwitchDiscovery] OID :: "+ oIDList[2] + " Result :: " + result);
                    
                    if (result != null && !result.equalsIgnoreCase("NULL") && !result.equals(""))
                    {
                        discovered = true;
                        deviceProps.put("baseMibs","ES-1000");
                    }
                }
            }
            
            // Called once after all probes, before the result properties are written.
            target.releaseResources();
            
            if(discovered)
            {
                // Stores the effective values after any fallback from discoveryProps; the port is
                // stored under the key "snmpport".
                deviceProps.setProperty("snmpport", port);
                deviceProps.setProperty("community", community);
                deviceProps.setProperty("timeout", timeout);
            }
            else
            {
                // Set only when no OID answered; an exception leaves errorMsg unchanged. The
                // leading <br/> is for HTML display.
                errorMsg = "<br/>Ensure that SNMP Service is running in the device. "
                	+ "Check whether the values for port & community are correct";
            }
        }
        catch (Exception e)
        {
            out.warning("[McDataSwitchDiscovery] Error occured in discovery process.......");
            e.printStackTrace();
        }
        out.info("[McDataSwitchDiscovery] McData switch discovery completed :: "+discovered);
        return discovered;
    }

    @Override
    public String getErrorMsg()
    {
        return errorMsg;
    }
}
