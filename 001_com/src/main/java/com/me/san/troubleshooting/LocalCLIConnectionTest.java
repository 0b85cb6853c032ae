/*
 * Interactive check of local array CLIs. It reads a model name from standard input and builds the
 * matching command list, naviseccli with array, user and password for emc, or SMcli with array
 * only for lsi. It then runs all commands through LocalCLIHelperImpl and logs each response in
 * list order.
 */
package com.me.san.troubleshooting;

import com.me.san.engine.cli.local.LocalCLIHelperImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

public class LocalCLIConnectionTest {

    private static Logger out= Logger.getLogger(LocalCLIConnectionTest.class.getName());

    public static void main(String[] args) throws Exception {
        try{
            Scanner in = new Scanner(System.in);
            out.info("Enter model name (emc/lsi):");
            String commandStr = in.nextLine();

            LocalCLIHelperImpl cliHelper = new LocalCLIHelperImpl(10000L);
            List<String> cmdList = new ArrayList<String>();
            // Case-insensitive substring test, so input such as EMC-VNX selects the emc branch.
            // Input matching neither model leaves the list empty, and nothing is logged per
            // command.
            if(commandStr.toLowerCase().indexOf("emc")!=-1){
                out.info("Enter Array name:");
                String arrayName = in.nextLine();
                out.info("Enter user name:");
                String userName = in.nextLine();
                out.info("Enter password:");
                String password = in.nextLine();

                cmdList.add("naviseccli -h "+arrayName+" -scope 0 -user "+userName+" -password "+password+" getall");
                cmdList.add("naviseccli -h "+arrayName+" -scope 0 -user "+userName+" -password "+password+" storagepool -list");
                cmdList.add("naviseccli -h "+arrayName+" -scope 0 -user "+userName+" -password "+password+" lun -list");
            }else if(commandStr.toLowerCase().indexOf("lsi")!=-1){
                out.info("Enter Array name:");
                String arrayName = in.nextLine();

                cmdList.add("SMcli "+arrayName+" -c \"show storagesubsystem profile;\"");
                cmdList.add("SMcli "+arrayName+" -c \"show storagearray profile;\"");
            }
            // Responses are looked up by the exact command string, so each key must equal the text
            // added to cmdList.
            Map<String,String> commandResponse = cliHelper.getResponse(cmdList);
            for(int i=0;i<cmdList.size();i++){
                String respStr = commandResponse.get(cmdList.get(i));
                StringBuffer cmdResp = new StringBuffer();
                // A null response means no entry came back for that command, and a failure line is
                // logged in place of the output.
                if (respStr != null) {
                    cmdResp.append("\ncommand : ");
                    cmdResp.append("\n-----------------------------------------------------------------------------------\n");
                    cmdResp.append(respStr);
                    cmdResp.append("\n-----------------------------------------------------------------------------------");
                    out.info(cmdResp.toString());
                } else {
                    cmdResp.append("\ncommand : ");
                    cmdResp.append("[LocalCLIConnectionTest] Failed to get the response...");
                    out.info(cmdResp.toString());
                }
            }
            System.exit(0);
        }catch (Exception e){
            out.info("[LocalCLIConnectionTest] Error : " + e.getMessage());
            e.printStackTrace();
            // Any exception, including closed standard input while reading, ends the run with
            // status 1.
            System.exit(1);
        }
    }

}
