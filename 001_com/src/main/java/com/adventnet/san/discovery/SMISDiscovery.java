package com.adventnet.san.discovery;

import com.adventnet.san.datacollector.SMISDataCollector;
import com.adventnet.san.datacollector.SMISDataCollectorImpl;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * <code>SMISDiscovery</code> class will try to discover SMI devices. It has default
 * discovery algorithm for SMI devices. We can use this class for all other SMI devices. 
 *
 */
public class SMISDiscovery implements SANDiscoveryInterface {

    
    static Logger out = Logger.getLogger(SMISDiscovery.class.getName());

    private String errorMsg = "";
    
    //This data collector collects data for SMI devices.
    private SMISDataCollector collector = null;

    ResourceBundle bundle = ResourceBundle.getBundle("Admin");

    /**
     * This method will discover SMI provider.
     * @param moProps is the properties retrieved from fields.
     * @param discoveryProps is the additional properties needed for discovery.
     * @return true maps to "passed",false maps to "failed".
     * @see SANDiscoveryInterface#discover(Properties, Properties) method.
     */
    public boolean discover(Properties moProps, Properties discoveryProps) {
        out.info("SMISDiscovery.discover] Properties :" + discoveryProps);
        out.info("SMISDiscovery.discover] mo Props  :" + moProps);
        boolean isDeviceReachable = false;
        try {
            // Throwable is caught so errors as well as exceptions while creating the collector end
            // discovery with false.
            collector = new SMISDataCollectorImpl(moProps, null); //Initializing CIMClient.
        } catch (Throwable e) {
            out.info("SMISDiscovery.discover()");
            e.printStackTrace();
            return false;
        }
        try {
            // The ping result alone decides discovery. The collector stays in the field after the
            // call.
            isDeviceReachable = collector.pingDevice();// Check whether the SMI provider responds.
        } catch (Exception ex) {
            out.warning("SMISDiscovery.discover] Exception while discoverying the SMIS device");
            // The first matching CIM error code picks the HTML message. XMLERROR lists all four
            // checklist items. An unmatched message leaves errorMsg unchanged, and the device is
            // reported unreachable.
            if (ex.getMessage().indexOf("CIMCLIENT_ERR_CONNECTION_FAILED") != -1) {
                errorMsg = "<br/><ol>" + "<STRONG>" + bundle.getString("opstor.server.discovery.error.checklist") + "</STRONG>" + "<li>" + bundle.getString("opstor.server.discovery.smierror1") + "</li><li>" + bundle.getString("opstor.server.discovery.smierror2") + "</li></ol>";//No I18N
            } else if (ex.getMessage().indexOf("CIM_ERR_ACCESS_DENIED") != -1) {
                errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.smierror3");//No I18N
            } else if (ex.getMessage().indexOf("CIM_ERR_INVALID_NAMESPACE") != -1) {
                errorMsg = "<br/>" + bundle.getString("opstor.server.discovery.smierror4");//No I18N
            }  else if (ex.getMessage().indexOf("XMLERROR") != -1) {
				errorMsg = (new StringBuffer()).append("<STRONG>").append(bundle.getString("opstor.server.discovery.error.checklist")).append("<align='left'></STRONG><ol><li>").append(bundle.getString("opstor.server.discovery.smierror1")).append("</li><li>").append(bundle.getString("opstor.server.discovery.smierror2")).append(" </li><li>").append(bundle.getString("opstor.server.discovery.smierror3")).append("</li><li>").append(bundle.getString("opstor.server.discovery.smierror4")).append(" </li></ol></align>").toString();//No I18N
			}
            ex.printStackTrace();
        }
        out.info("SMISDiscovery.discover] Is device reachable :" + isDeviceReachable);
        return isDeviceReachable;

    }

    /**
     * This method returns discovery error message.
     * @return errorMsg
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
