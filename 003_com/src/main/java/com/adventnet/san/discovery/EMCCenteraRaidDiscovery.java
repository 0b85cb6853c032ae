/*
 * Checks whether a Centera cluster responds to a "show health" command sent through
 * EMCCenteraUtil, and treats any response containing "Cluster" as success. Credentials and timeout
 * come from deviceProps, with discoveryProps as the fallback. On success they are stored back into
 * deviceProps, with the timeout converted to milliseconds. An unrecognized response is saved to a
 * file via SANWriter, and errorMsg then points to that file; a null response sets a fixed error
 * message instead.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.EMCCenteraUtil;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EMCCenteraRaidDiscovery implements SANDiscoveryInterface {
    static Logger out = Logger.getLogger("com.adventnet.san.discovery.EMCCenteraRaidDiscovery");
    private String errorMsg = "";
    /**
     * Loaded when the object is created, so both discover and writeResp can build messages from
     * it.
     */
    ResourceBundle bundle = ResourceBundle.getBundle("Admin");

    public boolean discover(Properties deviceProps,Properties discoveryProps ){
        out.info("[EMCCenteraRaidDiscovery] Inside discover() method");
        boolean discovered = false;
        try {
            String ipAddress = (String)deviceProps.get("ipAddress");

            // A per-device value that is null or empty is replaced by the discovery-wide one;
            // ipAddress has no fallback.
            String username =  (String)deviceProps.get("username");
            if( username == null || username.equals("")) {
                username = (String)discoveryProps.get("username");
            }
            String password =  (String)deviceProps.get("password");
            if( password == null || password.equals("")) {
                password = (String)discoveryProps.get("password");
            }
            String timeout =  (String)deviceProps.get("timeout");
            if( timeout == null || timeout.equals("")){
                timeout = (String)discoveryProps.get("timeout");
            }
            out.fine("[EMCCenteraRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress+"  USERNAME- "+username+"  TIMEOUT- "+timeout);

            // The timeout is given in seconds, so "30" becomes 30000 ms and the stored timeout
            // property becomes "30000"; a null or non-numeric value throws, is caught below, and
            // discover returns false.
            int time = (new Integer(timeout)).intValue();
            time = time*1000;
            timeout = (new Integer(time)).toString();

            String resp = null;
            resp = EMCCenteraUtil.getResponseFromCentera(username,password,ipAddress,"show health", time, true);
            out.info("[EMCCenteraRaidDiscovery] Response :: \n"+resp);
            if(resp != null ) {
                // Success depends only on a case-sensitive "Cluster" substring anywhere in the
                // response.
                if(resp.indexOf("Cluster") != -1) {
                    discovered = true;
                    deviceProps.setProperty("centerausername",username);
                    deviceProps.setProperty("centerapassword",password);
                    deviceProps.setProperty("timeout",timeout);
                }
                else {
                    // The returned path is not used; writeResp reports the saved file through
                    // errorMsg.
                    writeResp("centera", resp);
                }
            } else {
                out.warning("[EMCCenteraRaidDiscovery] Response is NULL");
                errorMsg = bundle.getString("opstor.server.discovery.sssuerror3");
            }
        }
        catch(Exception e){
            out.warning("[EMCCenteraRaidDiscovery] Exception occured in discovery process....");
            e.printStackTrace();
        }
        out.info("[EMCCenteraRaidDiscovery] EMC Centera discovery completed successfully..... :: "+discovered);
        return discovered;
    }

    public String getErrorMsg()
    {

        return errorMsg;
    }

    /**
     * Saves the raw response through a SANWriter named after name and returns its file path, or ""
     * if anything fails. It then fills errorMsg through MessageFormat with the rebranding wait
     * message as {0}, name as {1} and the installation folder as {2}.
     */
    private String  writeResp(String name, String resp)
    {

        String path ="";
        try{
            SANWriter sw = new SANWriter(name);
            sw.writeOutputIntoFile(resp);
            path= sw.getFilePath();
            ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
            String rebStr = bundleReb.getString("opstor.rebrand.supportfile.waitmsg4");
            String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");
            String messageTxt = bundle.getString("opstor.server.discovery.writeresperror2");
            errorMsg = MessageFormat.format(messageTxt,new String []{rebStr,name,rebStr1});
        }catch(Exception e){

            e.printStackTrace();

        }

            return path;

    }

}
