/*
 * Discovers a VNX File device over SSH. It reads connection settings from deviceProps, opens a
 * RemoteCLIHelperImpl, runs the model's command list from EMCVNXFileCommands and judges success
 * from the responses. For model "53" a response must validate and its "=" separated values supply
 * arrayName and location. For model "54" the IP address becomes the array name once the commands
 * have run without an exception. On success the resolved settings are written back into
 * deviceProps for the caller; when credentials or address are missing, errorMsg gets a formatted
 * checklist that getErrorMsg later returns.
 */
package com.adventnet.san.discovery;

import com.adventnet.san.parser.helper.BasicCLIParser;
import com.adventnet.san.parser.helper.CLIParser;
import com.adventnet.san.utils.EMCVNXFileCommands;
import com.adventnet.san.utils.EMCVNXFileUtils;
import com.adventnet.security.authorization.Coding;
import com.me.san.engine.cli.CLIHelper;
import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * EMC VNX File discovery happens through this class
 **/
public class EMCVNXFileRaidDiscovery implements SANDiscoveryInterface {
    static Logger out = Logger
            .getLogger("com.adventnet.san.discovery.EMCClariionRaidDiscovery");

    /**
     * The string used to display error while discovery is not complete
     */
    private String errorMsg = "";
    /**
     * Loaded when each instance is created; if the "Admin" bundle is missing, creating the object
     * throws MissingResourceException.
     */
    ResourceBundle bundle = ResourceBundle.getBundle("Admin");
    /**
     * Replaced with a new SSH helper on every discover call and null until the first call.
     */
    private CLIHelper cliHelper = null;
    private CLIParser cliParser = new BasicCLIParser();

    /**
     * This method uses a CLIHelper instance to execute the discovery commands of the model over SSH.
     *
     * @param deviceProps contains data that was provided during discovery and performs discovery of a base mo.
     * @param discoveryProps contains the discovery level props such as the timeout
     * @return boolean whether returns true if the discovery has been done else false.
     */
    @Override
    public boolean discover(Properties deviceProps, Properties discoveryProps) {
        // A shallow copy is logged so the password can be dropped from the log line without
        // removing it from deviceProps.
        Properties logProps = (Properties) deviceProps.clone();
        logProps.remove("password");
        out.info("EMCVNXFileRaidDiscovery.discover] Device Props :"+logProps);
        out.info("EMCVNXFileRaidDiscovery.discover] Discovery Props :"+discoveryProps);
        boolean discovered = false;

        try {
            String modelId = (String) deviceProps.get( "modelId" );
            String ipAddress = (String) deviceProps.get( "ipAddress" );
            String username = (String) deviceProps.get( "username" );
            String password = (String) deviceProps.get( "password" );
            String timeout = (String) deviceProps.get( "timeout" );
            String portStr = (String) deviceProps.get( "port" );
            String arrayName = "";
            String location = "";
            // Stays 22 when the port is missing or not numeric; in that case portStr is set to
            // "0", and that value appears only in the log lines that follow.
            Integer port = 22;
            try {
                port = Integer.parseInt(portStr);
            }catch (NumberFormatException e) {
                portStr = "0";
                out.warning("[EMCVNXFileRaidDiscovery - discovery] Port Number is Empty or cannot convert to Integer :"+portStr);
            }
            // A blank device timeout falls back to the discovery-level value, which may itself be
            // null; a null timeout is skipped when the results are written back.
            if( timeout == null || timeout.equals( "" ) ){
                timeout = (String)discoveryProps.get( "timeout" );
            }

            try {
                // Only the converted form of the username is logged and the password is masked. A
                // failure in the conversion is logged and discovery carries on.
                out.info("[EMCVNXFileRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress+"  TIMEOUT- "+timeout+":Credentails:"+Coding.convertToNewBase(username)+" ::: ****"+":Port:"+portStr);
            }
            catch(Exception e){
                e.printStackTrace();
                out.warning("[EMCVNXFileRaidDiscovery - discover ] Exception while converting the credentials Message :"+e.getMessage());
            }
            // All three values are needed to open the session; otherwise no connection is tried
            // and only errorMsg is filled.
            if(username != null && password != null && ipAddress != null) {
            try{
                out.info("[EMCVNXFileRaidDiscovery - discovery] Initializing SSH Util");
                Map<String,String> cliProperties = new HashMap<>();
                cliProperties.put("username",username);
                cliProperties.put("password",password);
                cliProperties.put("port",port+"");
                cliProperties.put("ipaddress",ipAddress);
                cliProperties.put("prompt","$");
                cliHelper = new RemoteCLIHelperImpl(cliProperties);
                out.info("EMCVNXFileRaidDiscovery.discover] Getting the discovery command based on model id :"+modelId);
                List<String> commandList = EMCVNXFileCommands.getDiscoveryCmd(modelId);
                out.info("[EMCVNXFileRaidDiscovery - discovery] Command about to execute :"+commandList);
                // Any failure from here on, including a null modelId at the model check, ends in
                // the Throwable handler and leaves discovered false.
                Map<String,String> responseMap = cliHelper.getResponse(commandList);
                out.info("[EMCVNXFileRaidDiscovery - discovery]  Response Map:"+responseMap);

                // Model ids other than "53" and "54" leave discovered false even when the commands
                // succeed.
                if(modelId.equals("53")) {
                    // Entries are tried in map order and discovered is overwritten on each one, so
                    // it ends true only if some response validates against "name"; an empty map
                    // leaves it false. The first valid response supplies hostname and location,
                    // and either may be null.
                    for (Map.Entry<String, String> entry : responseMap.entrySet()) {
                        discovered = EMCVNXFileUtils.isValidResponse(entry.getValue(),"name");
                        if (discovered) {
                            Map<String, String> parsedResponseMap = cliParser.getPropMapFromString(entry.getValue(),"=",null,null);
                            arrayName = parsedResponseMap.get("hostname");
                            location = parsedResponseMap.get("location");
                            break;
                        }
                    }
                }else if(modelId.equals("54")){
                    out.info("EMCVNXFileRaidDiscovery.discover] Model is celerra");
                    arrayName = ipAddress;
                    discovered = true;
                }
            }
        catch (Throwable ce) {
            discovered = false;
            ce.printStackTrace();
            out.warning( "[EMCVNXFileRaidDiscovery : Exception While Performing SSH Commands:Message :"+ce.getMessage() );
        }

        // hostname is set to the entered IP address; the hostname parsed from the response is
        // stored as arrayName instead.
        if(discovered) {
            deviceProps.setProperty("username", username);
            deviceProps.setProperty("password", password);
            deviceProps.setProperty("hostname", ipAddress);
            // Properties.setProperty rejects null values, so the timeout is stored only when one
            // was found.
            if(timeout != null) {
                deviceProps.setProperty("timeout", timeout);
            }
            deviceProps.setProperty("port", port+"");
            // Null parsed values become empty strings for the same reason; for model "54"
            // arrayName already holds the IP address.
            deviceProps.setProperty("arrayName",arrayName != null ? arrayName : "");
            deviceProps.setProperty("location",location != null ? location : "");
        } else {
            out.warning("[EMCVNXFileRaidDiscovery] Discovery Failed : Possible cases: Host Name ,Credentials might be the cause");
        }
        }else{
                out.warning("[EMCVNXFileRaidDiscovery] userName or password or ipaddress is null");
                // The Admin checklist text gets the first SSH error item appended, then
                // MessageFormat fills {0} with the product title from the Rebranding bundle.
                ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
                String rebStr = bundleReb.getString("opstor.rebrand.product.title");
                String messageTxt = "";
                messageTxt = bundle.getString("opstor.server.discovery.error.checklist");
                messageTxt += "<ol><li>"+bundle.getString("opstor.server.discovery.ssherror1");
                errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr });
                discovered = false;
        }
        }catch(Exception e) {
            out.warning("[EMCVNXFileRaidDiscovery] Problem while discovering EMC VNX File");
            e.printStackTrace();
        }
        out.info( "[EMCClariionRaidDiscovery] EMC VNX FILE discovery completed successfully :: "+discovered );
        return discovered;
    }

    /**
     * This method get the reason for discovery failure
     * @return {@link #errorMsg}
     */
    @Override
    public String getErrorMsg(){
        // Holds text only after a discover call that lacked credentials or an address; the SSH
        // failure paths leave it unchanged.
        return errorMsg;
    }
}
