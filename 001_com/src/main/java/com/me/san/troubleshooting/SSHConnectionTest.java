/*
 * Sends one command over SSH through RemoteCLIHelperImpl and logs its response. The arguments are
 * read by position: IP address, user name, password, port, prompt and command. The connection
 * settings go into a map under the keys the helper is given.
 */
package com.me.san.troubleshooting;

import com.me.san.engine.cli.ssh.RemoteCLIHelperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class SSHConnectionTest {

    private static Logger out= Logger.getLogger(SSHConnectionTest.class.getName());


    public static void main(String[] args) throws Exception {
        try{
            // Fewer than six arguments throws ArrayIndexOutOfBoundsException here, which the catch
            // below logs before exiting with status 1.
            Map<String,String> propertyMap = new HashMap<String,String>();
            propertyMap.put("ipaddress",args[0]);
            propertyMap.put("username", args[1]);
            propertyMap.put("password", args[2]);
            propertyMap.put("port", args[3]);
            propertyMap.put("prompt",args[4]);
            String command = args[5];

            RemoteCLIHelperImpl cliHelper = new RemoteCLIHelperImpl(propertyMap);

            List<String> cmdList = new ArrayList<String>();
            cmdList.add(command);

            Map<String,String> resp=cliHelper.getResponse(cmdList);

            StringBuffer cmdResp = new StringBuffer();
            // The response map is keyed by the command string, so a null means this command got no
            // entry.
            String respStr = resp.get(command);
            if (respStr != null) {
                cmdResp.append("\ncommand : " + command);
                cmdResp.append("\n-----------------------------------------------------------------------------------\n");
                cmdResp.append(respStr);
                cmdResp.append("\n-----------------------------------------------------------------------------------");
                out.info(cmdResp.toString());
            } else {
                out.info("[SSHDebugger] Failed to get the response...");
            }
            // Exits with 0 whether or not a response was found.
            System.exit(0);
        }catch (Exception e){
            out.info("[SSHDebugger] Error : " + e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }

}
