/*
 * Discovers a VNXe device through EMCVNXeHelperImpl. Blank or missing entries in moProps are
 * filled from discoveryProps, and a non-empty list of RAID entries from the helper counts as
 * discovered. On success the IP address and credentials from moProps are copied into
 * discoveryProps.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.datacollector.EMCVNXeHelper;
import com.adventnet.san.datacollector.EMCVNXeHelperImpl;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EMCVNXeDiscovery implements SANDiscoveryInterface{
    private String errorMsg = "";
    private Logger out=Logger.getLogger(EMCVNXeDiscovery.class.getName());
    private EMCVNXeHelper emcvnXeHelper = null;
    @Override
    public boolean discover(Properties moProps, Properties discoveryProps) {
        out.info("EMCVNXeDiscovery.discover] mo Props :"+moProps);
        out.info("EMCVNXeDiscovery.discover] discoveryProps:"+discoveryProps);
        boolean isDiscovered = false;
        try {
            emcvnXeHelper = new EMCVNXeHelperImpl(moProps);
            Enumeration<Object> disEnum = discoveryProps.keys();
            while (disEnum.hasMoreElements()){
                Object object = disEnum.nextElement();
                // Only gaps are filled, so values already in moProps take precedence over the
                // discovery-level defaults.
                if (moProps.get(object) == null || "".equals(moProps.get(object))) {
                    moProps.put(object,discoveryProps.get(object));
                }
            }
            List<Map<String,String>> raidInfo = emcvnXeHelper.getRaidInformation();
            out.info("EMCVNXeDiscovery.discover] Raid Information ::"+raidInfo);
            if(raidInfo !=null && raidInfo.size() > 0){
                isDiscovered= true;
                // setProperty throws on a null value, so a missing key here ends in the catch
                // block with isDiscovered already true.
                discoveryProps.setProperty("ipAddress",moProps.getProperty("ipAddress"));
                discoveryProps.setProperty("username",moProps.getProperty("username"));
                discoveryProps.setProperty("password",moProps.getProperty("password"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isDiscovered;
    }

    @Override
    public String getErrorMsg() {
        // discover never assigns errorMsg, so this returns the empty string from the field's
        // initializer.
        return errorMsg;
    }
}
