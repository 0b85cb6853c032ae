/*
 * Polls a file-storage device for one agent and hands the result to EMCVNXFilePoll. It looks up
 * the agent's managed object through TopoAPI and copies its username, hostname, password and port
 * user properties into a Properties object. EMCVNXFileHelper then runs the performance command
 * list with those properties and parses the replies into an EMCVNXFileInfo. That result goes to
 * handlePollData together with the agent name, a timestamp taken at the start of the call and the
 * original polled-data vector. Exceptions are caught and logged rather than thrown to the caller.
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
    
	public static int debugEnableCtr=0;
	
	/**
	 * Only the first entry's parent object is looked up, so every entry in the vector is treated
	 * as belonging to that one agent.
	 */
	public void collectData(Vector pdatas)
    {
		try
		{
	    	out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics starts ");
	    	
	        // Taken before the device lookup and the SSH commands, so the time handed to
	        // handlePollData marks the start of the cycle, not the moment the data arrived.
	        long timeVal=System.currentTimeMillis();
	        // With a null or empty vector the method returns at once, and no device is contacted.
	        if(pdatas == null || pdatas.size() == 0)
	        {
	            return;
	        }
	        TopoAPI topoApi  = (TopoAPI)NmsUtil.getAPI("TopoAPI");
	        if(topoApi == null)
	        {
	          return;
	        }
	        
	        PolledData pdata = (PolledData)pdatas.elementAt(0);
	        String agent = pdata.getParentObj();

	        ManagedObject mo = null;
	        try
	        {
	        	mo = topoApi.getByName(agent);
	        	if(mo == null)
	        	{
	        		out.warning("[EMCVNXFilePollProvider -collectData ]  : No raidMo available for agent "+agent);
	        		return;
	        	}
	        	// A device that is not managed is skipped without a log message.
	        	if(!mo.getManaged())
	        	{
	        		return;
	        	}
	        	out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics starts : Agent :"+agent);
	        	
	        	out.info("[EMCVNXFilePollProvider -collectData ] Collecting data for performance statistics Ends ");
	        }
	        catch(Exception ex)
	        {
	        	out.warning("EMCVNXFilePollProvider Polling Exception Message : "+ex.getMessage());
	        	out.throwing("EMCVNXFilePollProvider", "collectData", ex);
	        	    	
	        }
	        
	        out.info("[EMCVNXFilePollProvider -collectData ]Polled data  :"+pdata);
        	out.info("[EMCVNXFilePollProvider -collectData ] Agent :"+agent);
	        
	        out.info("[EMCVNXFilePollProvider -collectData ] Username :"+mo.getUserProperty("username"));
	        // The password is never written to the log; only a mask appears when it is set.
	        out.info("[EMCVNXFilePollProvider -collectData ] Password :"+(mo.getUserProperty("password") != null ? "******" : null));
	        out.info("[EMCVNXFilePollProvider -collectData ] hostname :"+mo.getUserProperty("hostname"));
	        out.info("[EMCVNXFilePollProvider -collectData ] port :"+mo.getUserProperty("port"));
	        
			// Only user properties that are set and non-empty are copied, so a missing one is
			// absent from deviceProps rather than stored as an empty string.
			Properties deviceProps = new Properties();
			
			//Set device credential properties
			
			if(mo.getUserProperty("username")!=null && !mo.getUserProperty("username").equals("") )
			{
				deviceProps.setProperty("username", mo.getUserProperty("username"));
			}
			if(mo.getUserProperty("hostname")!=null && !mo.getUserProperty("hostname").equals("") ){
				deviceProps.setProperty("hostname", mo.getUserProperty("hostname"));
			}
			if(mo.getUserProperty("password")!=null && !mo.getUserProperty("password").equals("") ){
				deviceProps.setProperty("password", mo.getUserProperty("password"));
			}
			if(mo.getUserProperty("port")!=null && !mo.getUserProperty("port").equals("")){
				deviceProps.setProperty("port", mo.getUserProperty("port"));
			}
			
			//fetch the information from the device over SSH
			EMCVNXFileInfo fileInfo = fetchInformationFromVNX(deviceProps);
			out.info("[EMCVNXFilePollProvider -collectData ]Polled data  :"+pdata);
	        out.info("[EMCVNXFilePollProvider -collectData ] Agent :"+agent);
	        out.info("[EMCVNXFilePollProvider -collectData ] Calling the Handle Poll Data ");
	        // fileInfo is null here when the failure in fetchInformationFromVNX came before
	        // parsing finished; handlePollData still receives the full vector.
	        EMCVNXFilePoll poll = new EMCVNXFilePoll();
			poll.handlePollData(agent,timeVal,fileInfo,pdatas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			out.warning("EMCVNXFilePollProvider Polling Exception Message : "+e.getMessage());
		}
    }

    /***
     * This method fetches the information from the device by running the polling commands over SSH
     */
    private EMCVNXFileInfo fetchInformationFromVNX(Properties deviceProps)
    {
    	
    	EMCVNXFileInfo vnxFileInfo = null;
    	
    	try
    	{
    		out.info("[EMCVNXFilePollProvider - fetchInformationFromVNX] Initializing SSH Util");
        	
        	List<String> commandList = EMCVNXFileCommands.gePerfPollingCmd();
        	out.info("[EMCVNXFilePollProvider - fetchInformationFromVNX] Command about to execute :"+commandList);
        	
        	//get the output using getCommandResponseMap()
        	
        	EMCVNXFileHelper sshHelper = new EMCVNXFileHelper(deviceProps);
        	
        	// The returned map is not kept; parsing is then asked of the same helper object.
        	sshHelper.getCommandResponseMap(commandList);
        	
        	//Parse the responses
        	 vnxFileInfo = sshHelper.parseAllInformation();
        	 
        	 out.info("=================="+"File System"+"Information"+" ==============================");
        	 out.info(vnxFileInfo.fileSystemList.toString());
        	 out.info("=================="+"Volume"+" "+"Info"+" ==============================");
        	 out.info(vnxFileInfo.volumeList.toString());
        	 
    	}
    	catch(Exception e)
    	{
    		// Returns null if the failure happens before parsing completes, or the parsed result
    		// if only the logging lines after it fail.
    		e.printStackTrace();
    	}
    	return vnxFileInfo;
    }
    
    private EMCVNXFileUtils fileUtils= new EMCVNXFileUtils(false);
}
