/*
 * Collects performance data for a VNX File system over a command session and passes the parsed
 * result to EMCVNXFilePoll. collectData resolves the agent to its managed object and copies the
 * connection user properties (username, hostname, password, port, modelId) into a Properties
 * object. fetchInformationFromVNX then picks the polling commands for the model, runs them through
 * EMCVNXFileHelper, and parses the responses into an EMCVNXFileInfo. A failed lookup ends the poll
 * early, while later failures are caught and logged.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.EMCVNXFileCommands;
import com.adventnet.san.utils.EMCVNXFileHelper;
import com.adventnet.san.utils.EMCVNXFileInfo;
import com.adventnet.san.utils.EMCVNXFileUtils;

import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCVNXFilePollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.EMCClariionPollProvider");

    public static int debugEnableCtr = 0;
    private EMCVNXFileUtils fileUtils = new EMCVNXFileUtils(false);
    
    @Override
    public void collectData(Vector pdatas)
    {
        try
        {
            out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics starts ");//NO I18N
            // Captured before the lookup and the commands run, so the handler stamps the data with
            // the poll's start time.
            final long timeVal = System.currentTimeMillis();
            if (pdatas == null || pdatas.size() == 0)
            {
                return;
            }
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            if (topoApi == null)
            {
                return;
            }
            PolledData pdata = (PolledData) pdatas.elementAt(0);
            String agent = pdata.getParentObj();
            ManagedObject mo = null;
            // This inner try keeps lookup failures separate, so they return before any connection
            // properties are read.
            try
            {
                mo = topoApi.getByName(agent);
                if (mo == null)
                {
                    out.warning("[EMCVNXFilePollProvider -collectData ]  : No raidMo available for agent " + agent);
                    return;
                }
                if (!mo.getManaged())
                {
                    return;
                }

                out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics starts : Agent :" + agent);
                
                out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics Ends ");
            }
            catch (Exception ex)
            {
                // Lookup errors are logged here and end the method.
                out.warning("EMCVNXFilePollProvider Polling Exception Message : " + ex.getMessage());
                out.throwing("EMCVNXFilePollProvider", "collectData", ex);
                return;
            }

            out.info("[EMCVNXFilePollProvider -collectData ]Polled data  :" + pdata);
            out.info("[EMCVNXFilePollProvider -collectData ] Agent :" + agent);
            out.info("[EMCVNXFilePollProvider -collectData ] Username :" + mo.getUserProperty("username"));//NO I18N
            // A fixed mask is logged in place of the real password.
            out.info("[EMCVNXFilePollProvider -collectData ] Password :" + "********");//NO I18N
            out.info("[EMCVNXFilePollProvider -collectData ] hostname :" + mo.getUserProperty("hostname"));//NO I18N
            out.info("[EMCVNXFilePollProvider -collectData ] port :" + mo.getUserProperty("port"));//NO I18N
            out.info("[EMCVNXFilePollProvider -collectData ] model id :" + mo.getUserProperty("modelId"));//NO I18N


            // Only non-null, non-empty values are copied, so an unset field is missing from
            // deviceProps and getProperty returns null for it downstream.
            final Properties deviceProps = new Properties();
            if ((mo.getUserProperty("username") != null) && !mo.getUserProperty("username").equals(""))
            {
                deviceProps.setProperty("username", mo.getUserProperty("username"));
            }

            if ((mo.getUserProperty("hostname") != null) && !mo.getUserProperty("hostname").equals(""))
            {
                deviceProps.setProperty("hostname", mo.getUserProperty("hostname"));
            }

            if ((mo.getUserProperty("password") != null) && !mo.getUserProperty("password").equals(""))
            {
                deviceProps.setProperty("password", mo.getUserProperty("password"));
            }

            if ((mo.getUserProperty("port") != null) && !mo.getUserProperty("port").equals(""))
            {
                deviceProps.setProperty("port", mo.getUserProperty("port"));
            }

            if ((mo.getUserProperty("modelId") != null) && !mo.getUserProperty("modelId").equals(""))
            {
                deviceProps.setProperty("modelId", mo.getUserProperty("modelId"));
            }

            //call to get the data

            final EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps);

            out.info("[EMCVNXFilePollProvider -collectData ]Polled data  :" + pdata);
            out.info("[EMCVNXFilePollProvider -collectData ] Agent :" + agent);
            out.info("[EMCVNXFilePollProvider -collectData ] Calling the Handle Poll Data ");
            
            EMCVNXFilePoll poll = new EMCVNXFilePoll();
           
            // The whole polled-data batch goes to the handler with the parsed file info and the
            // start time.
            poll.handlePollData(agent, timeVal, fileInfo, pdatas);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            
            out.warning("EMCVNXFilePollProvider Polling Exception Message : " + e.getMessage());
        }
    }
    
   
    
    /**
     * Builds the command list for the model id, has the helper run those commands and store the
     * responses, then parses them together. Exceptions are only printed, so the caller gets null
     * when a failure happens before parsing finishes.
     */
    private EMCVNXFileInfo fetchInformationFromVNX(final Properties deviceProps)
    {
        EMCVNXFileInfo vnxFileInfo = null;
        try
        {
             final String modelId = deviceProps.getProperty("modelId");

             out.info("[EMCVNXFilePollProvider - fetchInformationFromVNX] Initializing SSH Util");

             List<String> commandList = EMCVNXFileCommands.gePerfPollingCmd(modelId);

             out.info("[EMCVNXFilePollProvider - fetchInformationFromVNX] Command about to execute :" + commandList);

             EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);

             // The response map is kept inside the helper and read by parseAllInformation, so the
             // commands must run before parsing.
             sshHelper.getCommandResponseMap(commandList);
             
             vnxFileInfo = sshHelper.parseAllInformation();
             
             out.info("==================File SystemInformation ==============================");
             // vnxFileInfo is assigned before these log lines, so if logging throws (for example
             // on a null list), the parsed info is still returned.
             out.info(vnxFileInfo.fileSystemList.toString());
             
             out.info("==================Volume Info ==============================");
             out.info(vnxFileInfo.volumeList.toString());
           

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return vnxFileInfo;
    }
  
   

}
