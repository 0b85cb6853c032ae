/*
 * Polls a Clariion RAID array by running navicli commands against each of its storage processors
 * (SPs) and passes the parsed results to EMCClariionPoll for storage. collectData takes the agent
 * from the first PolledData and looks up the RAID managed object and its child SP objects in the
 * topology database. It gives any SP that lacks a commandpart a default one and writes that back
 * to the SP object. Each SP is then queried with getall and getcontrol. Disk, RAID group and LUN
 * details are fetched and parsed only from the first SP that returns a valid getall response.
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

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class EMCClariionPollProvider implements ProtocolProvider
{
    public EMCClariionPollProvider() 
    {
    }
    
    public void collectData(Vector pdatas)
    {
        out.fine("In CollectData : ");
        long timeVal = System.currentTimeMillis();

        // Only the first element's parent object is read, so the whole batch is handled as
        // belonging to one agent.
        if(pdatas == null || pdatas.size() == 0) return;

        TopoAPI api = ((TopoAPI)(NmsUtil.getAPI("TopoAPI")));
       
        if(api == null) return;

        PolledData pdata = (PolledData)pdatas.elementAt(0);
        String agent = pdata.getParentObj();

        out.fine("In CollectData : agent : " + agent);

        ManagedObject raidMo = null;
        String commandpart = null;
		try
		{
			raidMo = api.getByName(agent);
			if (raidMo == null) 
			{
				out.warning("Poll : No raidMo available for agent " + agent);
				return;
			}
			
			// Unmanaged arrays are skipped without logging.
			if(!raidMo.getManaged())
			{
				return;
			}
			
			String spKeys [] = raidMo.getChildrenKeys();
			if(spKeys == null || spKeys.length == 0)
			{
				out.warning("Poll : No SP(s) available for RAID : " + agent + " Data Collection Not Done !");
				return;
			}
	
			// These three arrays run parallel to spKeys, so index i refers to the same SP in each
			// of them.
			String spIPs [] = new String[spKeys.length];
			String spDispName [] = new String[spKeys.length];
			Properties spMoProps [] = new Properties[spKeys.length];
			
			for(int i=0; i<spKeys.length; i++)
			{
				String controllerName = spKeys[i];
				out.finest("SP = "+ controllerName);
				TopoObject controllerMo = (TopoObject)api.getByName(spKeys[i]);
				spIPs[i] = controllerMo.getIpAddress();
				spDispName [ i ] = controllerMo.getDisplayName ();
				spMoProps[i] = controllerMo.getProperties();
				
				//PROVIDE THE PGM UTIL EVEN IF COMMANDPART IS NOT SET IN TOPODB.
				//UPDATE COMMANDPART IN TOPODB.
				String cmdpart = spMoProps[i].getProperty("commandpart");
				// The default takes the form "navicli -h <SP IP> ". It is written to the in-memory
				// properties, so the next loop sees it, and also to the checked-out topology
				// object, so later polls find it stored.
				if(cmdpart == null || cmdpart.equals(""))
				{
					cmdpart = "navicli -h "+spIPs[i]+" ";
					spMoProps[i].setProperty("commandpart",cmdpart);
					ManagedObject obj = api.checkOut(controllerName);
					obj.setUserProperty("commandpart",cmdpart);
                    api.updateObject(obj,true, true);
				}
			}
	
			boolean componentsUpdatedViaSP = false;
			NavicliInfo compNavicliInfo = null;
			// A slot stays null for any SP that is skipped or gives an invalid getall response.
			NavicliInfo.ClariionRaidControllerInfo spInfoArr [] = new NavicliInfo.ClariionRaidControllerInfo[spIPs.length];//NOPMD
			for(int spIdx = 0; spIdx < spIPs.length; spIdx++) 
			{
				if(spIPs [ spIdx ] == null || spMoProps [ spIdx ] == null)
				{
					continue;
				}
				String opstorProxyIP = null;
				String opstorProxyPort = null;
				String ipAddress = spIPs [ spIdx ];
				// The timeout defaults to 15000 unless the SP has a "timeout" property. A
				// non-numeric value makes parseInt throw, and the outer catch then abandons the
				// whole poll.
				int timeout = 15000;
				
				Properties moProps = spMoProps [ spIdx ];
				commandpart = moProps.getProperty("commandpart");
                
				if(moProps.getProperty("timeout")!= null)
				{
					timeout  = Integer.parseInt(moProps.getProperty("timeout"));
				}
				String resp=null;
				String command = commandpart+ " getall \r";
                resp = NavicliUtil.getLocalInfo(command, timeout);
				if(NavicliUtil.isValidGetAllResponse(command,timeout,resp))
				{
					out.fine("Response Received from EMCClariion RAID :"+resp);
					NavicliInfo navicliInfo = new NavicliInfo();
					navicliInfo.setStatsInfoParseEnabled(true);
					navicliInfo.parseGetAllResponse(resp);
                    String unitResp=null;
					unitResp=NavicliUtil.getUnitResponse(commandpart + " getcontrol \r","LED",opstorProxyIP,opstorProxyPort,timeout);
					if(unitResp != null)
					{
						// debugEnableCtr is static, so it is shared by every provider instance.
						// Raw responses are logged at info level only until it reaches 5, and it
						// grows by one only on polls that fetch component data.
						if (debugEnableCtr < 5)
						{
							out.info("getcontrol RESP : "+unitResp);
						}
						String tmpName = spDispName [ spIdx ];
						if ( tmpName != null)
						{
							// For example, a display name "ARRAY1 SP A" under a RAID named
							// "ARRAY1" becomes "SP A" in the SP header.
							int spLoc = tmpName.indexOf (raidMo.getName());
							if (spLoc  != -1) 
							{
								tmpName = tmpName.substring (raidMo.getName().length()).trim();
								
								out.fine("Unit SP Info Assigned " + tmpName);
								navicliInfo.spInfoString = "Storage Processor:  " + tmpName  + " \r\n" + unitResp;
							}
						}
					}
					navicliInfo.parseRaidInfo();
					navicliInfo.parseRaidControllerInfo();
					// After the first valid SP fills in the component data, later SPs add only
					// their controller info to spInfoArr.
					if(!componentsUpdatedViaSP)
					{
						unitResp=NavicliUtil.getUnitResponse(commandpart + " getdisk \r","Bus",opstorProxyIP,opstorProxyPort,timeout);
						if(unitResp != null)
						{
							if (debugEnableCtr < 5)
							{
								out.info("getdisk RESP : "+unitResp);
							}
							out.fine("Unit Disk Info Assigned ");
							navicliInfo.diskInfoString = unitResp;
						}
						
						unitResp=NavicliUtil.getUnitResponse(commandpart + " getlun \r","LOGICAL UNIT NUMBER",opstorProxyIP,opstorProxyPort,timeout);
						if(unitResp != null)
						{

							if (debugEnableCtr < 5)
							{
								out.info("getlun RESP : "+unitResp);
							}
							out.fine("Unit LUN Info Assigned ");
							navicliInfo.raidLunInfoString = unitResp;
						}
		                debugEnableCtr++;
						navicliInfo.parseDiskInfo();
						navicliInfo.parseRaidGroupInfo();
						navicliInfo.parseRaidLunInfo();
						componentsUpdatedViaSP = true;
						compNavicliInfo = navicliInfo;
					}
					spInfoArr[spIdx] = navicliInfo.clariionRaidControllerInfo;
				}
				else
				{
					out.warning("StatusPoll Failed : Invalid Response Received :"+resp);
				}
			}//end of for each SP
			// If no SP gave a valid getall response, nothing is handed on for storage.
			if(!componentsUpdatedViaSP || compNavicliInfo == null)
			{
				out.warning("Unable to contact / get valid info from even a single SP IP. Discard Further Processing");
				
				return;
			}
			EMCClariionPoll emcClariionPoll = new EMCClariionPoll();
			
			emcClariionPoll.handlePollData(agent,timeVal, compNavicliInfo ,spInfoArr,pdatas);
    	}
		
		catch (Exception ex)
		{
			// Any exception, including one from a single SP, ends the whole poll at this point.
			out.warning("Error : EMC RAID Polling : "+ex.getMessage());
			out.throwing("EMCClariionPollProvider","collectData",ex);
		}
    } //end of collectData

	public static Logger out = Logger.getLogger("com.adventnet.san.perf.EMCClariionPollProvider");

	 public static int debugEnableCtr = 0;
}
