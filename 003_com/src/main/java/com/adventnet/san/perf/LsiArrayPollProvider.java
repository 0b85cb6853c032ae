/*
 * Collects LSI RAID performance counters over a CLI for one array per poll batch. The array is
 * named by the first PolledData's parent and must be managed. The command comes from the array's
 * CMD_PFX, CMD and CMD_TYPE user properties, or SmCliUtil builds it, and the timeout comes from
 * the controller objects. The command runs with one retry, and its output is parsed into
 * SmCliPerfInfo and passed with the batch to LsiArrayPoll.handlePollData. Errors are logged and
 * end the poll rather than being thrown.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SmCliPerfInfo;
import com.adventnet.san.utils.SmCliUtil;

import java.util.Vector;
import java.util.logging.Logger;

public class LsiArrayPollProvider implements ProtocolProvider{

    public static Logger out = Logger.getLogger("com.adventnet.san.perf");
    public static int debugEnableCtr = 0;
   

    
    public void collectData(Vector pdatas){	    
        out.fine("In CollectData : ");
        // This start time, taken before the CLI round trip, is the collection time handed to
        // LsiArrayPoll, which uses it for per-second rates and $DELTA_TIME.
        long timeVal=System.currentTimeMillis();
        if((pdatas==null) || (pdatas.size()==0))	return;
        TopoAPI api= (TopoAPI)NmsUtil.getAPI("TopoAPI");
        if(api==null) 	return ;
        // The agent of the first PolledData stands for the whole batch.
        PolledData pdata=(PolledData)pdatas.elementAt(0);

        //get agent for this polled data
        String agent=pdata.getParentObj();   //for getting handle to mo
        out.fine("In CollectData : agent : " + agent);
        ManagedObject raidMo=null;

        try{
            raidMo=(ManagedObject)api.getByName(agent);
            if(raidMo==null)
            {
                out.warning("Poll : No raidMo available for agent "+agent);
                return;	
            }
            
            if(!(raidMo.getManaged()))
            {
                out.warning(" RAID is in unmanaged state.No need to collect performance statistics");
                return;
            }
            String cmdPrefix = null;
            String command = null;
            String cmdType = null;
            String perfCommand = null;
            try
            {
                cmdPrefix = raidMo.getUserProperty("CMD_PFX");
                command = raidMo.getUserProperty("CMD");
                cmdType = raidMo.getUserProperty("CMD_TYPE");
                
                // If any of the three properties is missing, SmCliUtil.setPerfCommand derives the
                // command instead. A result containing the text "null", as concatenating a null
                // part would produce, ends the poll.
                if(cmdPrefix == null || command == null || cmdType == null)
                {
                    out.warning("One of the following is null. Command Prefix = " + cmdPrefix + ". Command = " + command + ". Command Type = " + cmdType);
                    perfCommand = SmCliUtil.setPerfCommand(raidMo, raidMo.getName());
                    out.info("[ LsiArrayPollProvider - collectData ] Working performance command = " + perfCommand);
                    if(perfCommand == null || perfCommand.indexOf("null") != -1)
                    {
                        out.warning("[ LsiArrayPollProvider - collectData ] Performance command or part of it is null.");
                        return;
                    }
                }
                else
                {
                    // Any CMD_TYPE other than "show" takes the save form. For CMD "storageArray"
                    // with type "show" the command becomes: set session
                    // performanceMonitorInterval=60 performanceMonitorIterations=1; show
                    // storageArray performanceStats;
                    if(cmdType.equals("show"))
                    {
                        StringBuffer tmp = new StringBuffer("set session performanceMonitorInterval=60 performanceMonitorIterations=1; show ");
                        tmp.append(command);
                        tmp.append(" performanceStats;");
                        perfCommand = tmp.toString();
                    }
                    else
                    {
                        // The save form appends file=\"FiLE\", keeping the backslash-escaped
                        // quotes in the command text.
                        StringBuffer tmp = new StringBuffer("set session performanceMonitorInterval=60 performanceMonitorIterations=1; save ");
                        tmp.append(command);
                        tmp.append(" performanceStats file=\\\"FiLE\\\";");
                        perfCommand = tmp.toString();
                    }
                }
            }
            catch(Exception e)
            {
                // Collection carries on after this with whatever command was built so far.
                out.warning("[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the Performance Command from MO");
                e.printStackTrace();
                
            }
           
            //getting RAID controllers
            String[] childControllerKeys=(String[])raidMo.getChildrenKeys();
            // An array with no child controllers is not polled.
            if(childControllerKeys==null || childControllerKeys.length==0)
            {
                out.warning("[ LsiArrayPollProvider - collectData ] Poll : No CONTROLLER(s) available for RAID : "+agent+" Data Collection Not Done !");
                return;	
            }

            // Kept as the timeout when no controller supplies a parseable timeout property.
            int timeout = 60000;
            //parsing childController Keys....getting MOs for  each child(CONTROLLER)
            String []spIPs = new String[childControllerKeys.length];
            for(int i=0;i<childControllerKeys.length;i++)
            {
                String controllerName=childControllerKeys[i];
                out.finest("CONTROLLER = "+controllerName);
                TopoObject controllerMo=(TopoObject)api.getByName(controllerName);
                // A controller missing from the topology is skipped and leaves its spIPs slot
                // null.
                if(controllerMo==null)
                {
                    out.warning("[ LsiArrayPollProvider - collectData ] No CONTROLLER object available for : "+controllerName);
                    continue;
                }
                spIPs[i]= controllerMo.getIpAddress();
                try
                {
                    // Each controller overwrites the timeout in turn, so the last one with a
                    // numeric value wins. A missing or non-numeric property throws here and keeps
                    // the previous value.
                    timeout = Integer.parseInt(controllerMo.getProperties().getProperty("timeout"));
                }
                catch(Exception e)
                {
                    out.warning("[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the timeout property");
                    e.printStackTrace();
                }
                
            }
            String resp=null;
            
            try
            {
                try{
                // The command runs once. An empty, blank or invalid response causes setPerfCommand
                // to rebuild the command and a single retry to run, and that retry's result is
                // used without further checks.
                resp= SmCliUtil.getPerformanceResponse(raidMo.getName(), cmdPrefix, perfCommand, timeout);
                if(resp == null || resp.trim().length() == 0 || !SmCliUtil.isValidPerfStatResponse(resp))
                {
                    out.warning("[ LsiArrayPollProvider - collectData ] Performance Output is invalid. Response = " + resp );
                    perfCommand = SmCliUtil.setPerfCommand(raidMo, raidMo.getName());
                    resp = SmCliUtil.getPerformanceResponse(raidMo.getName(), cmdPrefix, perfCommand, timeout);
                }
                }
                catch(Exception e)
                {
                    // If either call throws, resp keeps its last value, possibly null, and still
                    // goes to parse.
                    out.warning("[ LsiArrayPollProvider - collectData ] Exception while trying to retrieve the performance statistics");
                    e.printStackTrace();
                }
                
                SmCliPerfInfo smCliPerfInfo=new SmCliPerfInfo();
                smCliPerfInfo.raidName = raidMo.getName();
                // A false return from parse ends the poll before any PolledData is handled.
                if(!smCliPerfInfo.parse(resp))
                {
                         out.warning("INVALID response Received : parse failed:  Performance Stats Processing Terminated");
                         return;
                }
                //call to handle CollectedInfo stuff....
                LsiArrayPoll lsiArrayPoll = new LsiArrayPoll();
                // handlePollData matches each active PolledData's name to a per-entity value array
                // in smCliPerfInfo and stores the results through StoreData.
                lsiArrayPoll.handlePollData(agent, timeVal, smCliPerfInfo, pdatas);
            }
            catch(Exception e){ 
                // This catch also covers parsing and the hand-off to LsiArrayPoll, not only the
                // CLI calls.
                out.warning("LsiArrayPollProvider::::collectData()::::Unable to establish a CLI connection with the raid"+raidMo.getName());
                e.printStackTrace();
            }	}
        catch(Exception ex)
        {   
            // The outer catch covers the topology lookups and anything not caught inside.
            out.warning("[ LsiArrayPollProvider - collectData ] Error : LSI RAID Polling : "+ ex.getMessage());
            ex.printStackTrace();
        }
    }
}
