/*
 * Collects performance statistics for a Clariion RAID array by running navicli commands against
 * each of its storage processor child objects and passing the parsed results to EMCClariionPoll.
 * The batch's agent is resolved to the array's managed object, getControllerMo picks the non-disk
 * children, and each child gets a stored command prefix if it lacks one. Each SP is then asked for
 * getall and getcontrol output, and only the first SP with a valid getall response also supplies
 * disk, RAID group and LUN data. The static debugEnableCtr is shared across all polls and limits
 * raw-response logging.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ProtocolProvider;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.NavicliInfo;
import com.adventnet.san.utils.NavicliUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Acts as the poll engine's protocol provider; all work happens inside collectData, and the only
 * state kept between calls is the static logger and counter.
 */
public class EMCClariionPollProvider implements ProtocolProvider
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.EMCClariionPollProvider");
   
    /**
     * Raised once per poll that reaches the disk/LUN branch, so the raw getcontrol, getdisk and
     * getlun responses are logged only during the first five such polls in the process.
     */
    public static int debugEnableCtr = 0; //limits how often the raw responses are logged
    
    @Override
    public void collectData( Vector pdatas )
    {
        out.info("In CollectData : ");//NO I18N
        long timeVal = System.currentTimeMillis();
        if(pdatas == null || pdatas.size() == 0)
        {
            return;
        }
        TopoAPI api = (TopoAPI)NmsUtil.getAPI("TopoAPI"); //NO I18N
        if( api == null )
        {
            return;
        }
        // Only the first PolledData is read, so the whole batch is treated as belonging to its
        // parent agent.
        PolledData pdata = (PolledData) pdatas.elementAt(0);
        String agent = pdata.getParentObj();
        out.info("In CollectData : agent : "+agent);//NO I18N
        ManagedObject raidMo = null;
        TopoObject controllerMo = null;
        String controllerName = null;
        try
        {
            raidMo = api.getByName(agent);
            if( raidMo == null )
            {
                out.warning("Poll : No raidMo available for agent "+agent);//No I18N
                return;
            }
            // Unmanaged arrays are skipped silently, with no warning logged.
            if( ! raidMo.getManaged())
            {
                return;
            }
            
            String[] childControllerKeys = getControllerMo(raidMo);
            
            if( childControllerKeys == null || childControllerKeys.length == 0)
            {
                out.warning("Poll : No SP(s) available for RAID : "+agent +" Data Collection Not Done !");
                return;
            }
            out.info("EMCClariionPollProvider.collectData Child controller Length :"+childControllerKeys.length);
            // The three arrays are indexed in step with childControllerKeys; a slot stays null
            // when its controller object cannot be found, and the second loop skips it.
            String[] spIPs = new String[childControllerKeys.length];
            String[] spDispName = new String[childControllerKeys.length];
            Properties[] spMoProps = new Properties[childControllerKeys.length];
            for(int i = 0;i < childControllerKeys.length;i++){
                controllerName = childControllerKeys[i];
                out.info("EMCClariionPollProvider.collectData] Child Name :"+controllerName);
                out.info("EMCClariionPollProvider.collectData] SP = "+controllerName);
                controllerMo = (TopoObject)api.getByName(controllerName);
                if (controllerMo != null)
                {
                    spIPs[i] = controllerMo.getIpAddress();
                    spDispName[i] = controllerMo.getDisplayName();
                    spMoProps[i] = controllerMo.getProperties();
                    String cmdpart = spMoProps[i].getProperty("commandpart");
                    out.info("EMCClariionPollProvider.collectData] Command Part ::"+cmdpart);
                   
                    // With no stored prefix, the default becomes "navicli -h " plus the SP's IP
                    // and a trailing space. It goes into the local copy so this poll can use it at
                    // once, and it is saved as a user property through checkOut/updateObject so
                    // later polls read it back.
                    if (cmdpart == null || cmdpart.equals(""))
                    {
                        cmdpart = "navicli -h "+spIPs[i]+" ";
                        spMoProps[i].setProperty("commandpart", cmdpart);
                        ManagedObject obj = api.checkOut(controllerName);
                        obj.setUserProperty("commandpart", cmdpart);
                        api.updateObject(obj, true, true);
                    }
                }
            }
            boolean componentsUpdatedViaSP = false;
            NavicliInfo compNavicliInfo = null;
            NavicliInfo.ClariionRaidControllerInfo[] spInfoArr = new NavicliInfo.ClariionRaidControllerInfo[spIPs.length];
            for(int spIdx = 0; spIdx < spIPs.length; spIdx++){
                if(spIPs[spIdx] == null || spMoProps[spIdx] == null){
                    continue;
                }
                
                String opstorProxyIP = null;
                String opstorProxyPort = null;
                
               
                String ipAddress = spIPs[spIdx];
                // Used when the SP object has no "timeout" property; a value that is not an
                // integer makes parseInt throw, which ends the whole poll in the outer catch.
                int timeout = 15000; //15000 is the Default Value
                
                Properties moProps =spMoProps[spIdx];
                
                String commandpart = moProps.getProperty("commandpart");
                
                if (moProps.getProperty("timeout") != null)
                {
                    timeout = Integer.parseInt(moProps.getProperty("timeout"));
                }
                
                
                //Poll Function - Main Command to be run getall is always used for performance stats
                String resp = null;
                // With the default prefix this yields "navicli -h <ip>  getall" followed by a
                // carriage return.
                String command = commandpart + " getall \r";
                out.info("EMCClariionPollProvider.collectData] Command about to execute :"+command);
                resp = NavicliUtil.getLocalInfo(command, timeout);
                out.info("EMCClariionPollProvider.collectData] Response :"+resp);
                
                
                // A response that fails validation is only logged, so that SP gets no controller
                // info and no disk/LUN collection.
                if(NavicliUtil.isValidGetAllResponse(command, timeout, resp))
                {
                    out.info("Response Received from EMCClariion RAID :"+resp);
                    NavicliInfo navicliInfo = new NavicliInfo();
                    //enable the parsing of performance stats
                    navicliInfo.setStatsInfoParseEnabled(true);
                    // Statistics parsing has to be switched on before parseGetAllResponse runs, or
                    // the performance values would not be read from the getall output.
                    navicliInfo.parseGetAllResponse(resp);
                    
                    String unitName;
                    
                    //enable only if collecting CONTROL INFO
                    //for the LED status
                    String unitResp = null;
                    // The proxy IP and port are always null here. "LED" is the text
                    // NavicliUtil.getUnitResponse is handed to look for in the getcontrol output.
                    unitResp = NavicliUtil.getUnitResponse(commandpart + " getcontrol \r", "LED", opstorProxyIP, opstorProxyPort,timeout);
                    out.info("EMCClariionPollProvider.collectData] Unit Response :"+unitResp);
                    if(unitResp != null)
                    {
                        if (debugEnableCtr < 5) out.info("getcontrol RESP : " + unitResp);
                       
                        unitName = spDispName[spIdx];
                        if(unitName != null)
                        {
                            // Example: with array name "ArrayA" and display name "ArrayA SP A",
                            // indexOf returns 0 and substring(6).trim() gives "SP A". That becomes
                            // the "Storage Processor:" heading in front of the getcontrol text.
                            int spLoc = unitName.indexOf(raidMo.getName());
                            if(spLoc != -1)
                            {
                                unitName = unitName.substring(raidMo.getName().length()).trim();
                                out.info("Unit SP Info Assigned "+unitName);
                                //this must be keyed-in with the sp usually present at the start
                             
                                navicliInfo.spInfoString = "Storage Processor:  "+unitName+" \r\n"+unitResp;
                                
                            }
                        }
                    }
                    //for the controller installation
                    navicliInfo.parseRaidInfo();
                    // Runs after spInfoString is set, so the LED data for this SP can be read into
                    // clariionRaidControllerInfo.
                    navicliInfo.parseRaidControllerInfo();
                    //disk and LUN info is collected only once, from the first SP that responds
                    if(!componentsUpdatedViaSP)
                    {
                        //for the disk installation
                        unitResp = NavicliUtil.getUnitResponse(commandpart + " getdisk \r", "Bus", opstorProxyIP, opstorProxyPort,timeout);
                        out.info("EMCClariionPollProvider.collectData] Get Disk :"+unitResp);
                        if(unitResp != null)
                        {
                            if (debugEnableCtr < 5) out.info("getdisk RESP : " + unitResp);
                            out.info("Unit Disk Info Assigned ");
                            navicliInfo.diskInfoString = unitResp;
                        }
                      //for the LUN installation
                        unitResp = NavicliUtil.getUnitResponse(commandpart + " getlun \r", "LOGICAL UNIT NUMBER", opstorProxyIP, opstorProxyPort,timeout);
                        out.info("EMCClariionPollProvider.collectData] Unit Response for lun:"+unitResp);
                        if(unitResp != null)
                        {
                            if (debugEnableCtr < 5) out.info("getlun RESP : " + unitResp);
                            out.info("Unit LUN Info Assigned ");
                            navicliInfo.raidLunInfoString = unitResp;
                        }
                        // Reached once per poll, because componentsUpdatedViaSP becomes true right
                        // after it.
                        debugEnableCtr++;
                        // These parse calls use the diskInfoString and raidLunInfoString set just
                        // above; if a response was null, that string keeps whatever value
                        // NavicliInfo gave it.
                        navicliInfo.parseDiskInfo();
                        navicliInfo.parseRaidGroupInfo();
                        navicliInfo.parseRaidLunInfo();
                        componentsUpdatedViaSP = true;
                        compNavicliInfo = navicliInfo;
                    }
                    // Every SP with a valid getall response fills its own slot, even though only
                    // the first one supplies component data.
                    spInfoArr[spIdx] = navicliInfo.clariionRaidControllerInfo;
                }
                else
                {
                    out.warning("StatusPoll Failed : Invalid Response Received :"+resp);
                }
            }
            out.info("EMCClariionPollProvider.collectData] Is Component Updated Via Sp :"+componentsUpdatedViaSP+" | CompNavivCli Info :;"+(compNavicliInfo == null)+ " || comp Navi Cli :"+compNavicliInfo );
            // Both values are set together on the first valid SP, so this return happens exactly
            // when no SP gave a valid getall response.
            if(!componentsUpdatedViaSP || compNavicliInfo == null)
            {
                out.warning("Unable to contact / get valid info from even a single SP IP. Discard Further Processing");
                return;
            }
           
            out.info("EMCClariionPollProvider.collectData] Handle Polled Data Called :::");
            EMCClariionPoll emcClariionPoll = new EMCClariionPoll();
            // timeVal was taken at the start of collectData, so the handler gets the poll's start
            // time, not the time parsing finished.
            emcClariionPoll.handlePollData(agent,timeVal, compNavicliInfo, spInfoArr, pdatas);
                        
        }
        catch(Exception ex)
        {
            out.warning("Error : EMC RAID Polling : "+ex.getMessage());//NO I18N
            out.throwing("EMCClariionPollProvider", "collectData", ex);//NO I18N
            ex.printStackTrace();
            
            final StackTraceElement[] st = ex.getStackTrace();
            
            for(StackTraceElement stElement:st)
            {
                out.info("EMCClariionPollProvider.collectData Error Stack ::"+stElement.toString());
            }
            
        }
    }
    
    /**
     * Returns the children's keys, leaving out any key that contains "disk" in any letter case, in
     * their original order. It returns null only when raidMo is null, and an empty array when
     * every child is a disk or null.
     */
    private String[] getControllerMo(ManagedObject raidMo)
	{
		String[] controllerMos = null;
		
		if(raidMo != null)
		{
			out.info("EMCClariionPollProvider.getControllerMo] Raid Name :"+raidMo.getName());
			List<String> raidControllerMo = new ArrayList<String>();
			String[] childMos = raidMo.getChildrenKeys();
			for(String childMo:childMos)
			{
				if(childMo!=null && childMo.toLowerCase().indexOf("disk") == -1)
				{
					raidControllerMo.add(childMo);
				}
				else
				{
					out.info("EMCClariionPollProvider.getControllerMo] Child Mo is Disk ");
				}
			}
			out.info("EMCClariionPollProvider.getControllerMo] Controller Mo List :"+raidControllerMo);
			controllerMos = new String[raidControllerMo.size()];
			
			for(int i=0;i<raidControllerMo.size();i++)
			{
				controllerMos[i]=raidControllerMo.get(i);
				out.info("EMCClariionPollProvider.getControllerMo] Controller Added ::"+controllerMos[i]);
			}
		}
		else
		{
			out.info("EMCClariionPollProvider.getControllerMo] Raid Mo is Null l");
		}
		return controllerMos;
	}
}
