/*
 * Identifies a storage array through the SMcli tool. It first checks that SMcli is reachable, then
 * fetches the storage profile for the device IP and parses it into an SmCliInfo. It then looks for
 * a controller whose address matches the device. On a match, the parsed SmCliInfo and the timeout
 * in milliseconds are stored in the device properties. masterController is set unless a managed
 * object named after the RAID already exists in the topology. On each failure, the write helpers
 * dump the raw SMcli output to support files through SANWriter and replace errorMsg with a message
 * naming those files.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.SmCliInfo;
import com.adventnet.san.utils.SmCliUtil;

import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/** Checks whether the given MO is LSI RAID or IBM DS FASTT,
 *  using the storage profile returned by SMcli.
 */

public class LsiRaidDiscovery implements SANDiscoveryInterface
{
	static Logger out = Logger.getLogger(LsiRaidDiscovery.class.getName());

	private String errorMsg = "";

	/**
	 * Loaded once per instance and shared by discover and both write helpers for message
	 * templates.
	 */
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps)
	{
		out.info("[LsiRaidDiscovery] Inside discover() method") ;
		boolean discovered = false ;
		String resp = null;
		SmCliInfo smCliInfo = null;

		try
		{
			String ipAddress = (String)deviceProps.get("ipAddress");
			String timeout = (String)deviceProps.get("timeout");
			if (timeout == null || timeout.equals("")) {
				timeout = (String) discoveryProps.get("timeout");
			}

			out.fine("[LsiRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress +"  TIMEOUT- "+timeout);

			// The timeout is given in seconds and converted to milliseconds; "30" becomes 30000,
			// and the string itself is replaced with "30000", which is the value stored on success
			// and passed to writeAllResp.
			int time = new Integer(timeout).intValue() * 1000;
			timeout = new Integer(time).toString();
			out.fine("TIMEOUT :: "+timeout);

			if (!SmCliUtil.isSMcliExistsInPath(time))
			{
				out.warning("LsiRaidDiscovery :: 'SMcli' is not available in system PATH");

				ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
				String rebStr = bundleReb.getString("opstor.rebrand.productname");

				// The product name from the Rebranding bundle fills placeholder {0} of the
				// message.
				String messageTxt = "<ol><li>"+bundle.getString("opstor.server.discovery.smclierror1");
				errorMsg = MessageFormat.format(messageTxt,new String[]{rebStr});

				discovered = false ;
			}
			else
			{
				resp = SmCliUtil.getProfileResponse(ipAddress, time);

				out.info("[LsiRaidDiscovery] Response :: \n"+resp);

				if (resp != null)
				{
					try
					{
						smCliInfo = new SmCliInfo();

						if (smCliInfo.parse(resp))
						{
							if (smCliInfo.parseAllInfo())
							{

								SmCliInfo.ControllerInfo controllerInfo = null;
								// Every controller is examined and a later match replaces an
								// earlier one, so the last matching controller wins; the primary
								// check is a substring test on the controller's ipAddress field.
								for(int i=0; i<smCliInfo.ctrInfoArr.length; i++) {
									 if(smCliInfo.ctrInfoArr[i].ipAddress.indexOf(ipAddress) != -1)
									 {
										 out.info("[LsiRaidDiscovery] Matches LSI Controller IP :"+smCliInfo.ctrInfoArr[i].ipAddress);
										 controllerInfo=smCliInfo.ctrInfoArr[i];
									 }
									 else if(smCliInfo.ctrInfoArr[i].ipAddressList != null && smCliInfo.ctrInfoArr[i].ipAddressList.contains(ipAddress))
									 {
										 // MultiIP Controller
										 out.info("[LsiRaidDiscovery] Matches LSI Controller multiple IP :"+ipAddress);
										 // For a controller with several addresses, its ipAddress
										 // is overwritten with the device IP, so the stored
										 // SmCliInfo reflects the address that was used.
										 smCliInfo.ctrInfoArr[i].ipAddress=ipAddress;
										 controllerInfo=smCliInfo.ctrInfoArr[i];

									 }else
									 {
										 out.info("[LsiRaidDiscovery] Skipping LSI Controller :"+smCliInfo.ctrInfoArr[i].ipAddress+" IP List :"+smCliInfo.ctrInfoArr[i].ipAddressList);
									 }
								}
								if(controllerInfo == null) {
									 String messageTxt = bundle.getString("opstor.server.discovery.smclierror.nocontroller");
									 errorMsg = MessageFormat.format(messageTxt,new String[]{ipAddress});

									 out.warning("[LsiRaidDiscovery] No Controller matching MO IP. Cannot be modelled");

								}

								else
								{ 
									SmCliInfo.RaidInfo raidInfo = smCliInfo.raidInfo;
                                       // we have to check if MO is for master controller or slave controller
                                      String raidName = raidInfo.name;
                                      // masterController is set when the RAID has no name or no
                                      // managed object of that name exists yet; otherwise the
                                      // property is left unset and this device is treated as a
                                      // further controller of an existing RAID.
                                      if(raidName != null)
                                      {
                                          TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                                           if(topoApi.isManagedObjectPresent(raidName))
                                           {
                                               out.info("[LsiRaidDiscovery] RAID-MO/master-controller already available for Raid : "+raidName);  
                                           }
                                           else
                                           {
                                               deviceProps.setProperty("masterController", "true");                                         
                                            }
                                      }
                                      else
                                      {
                                          deviceProps.setProperty("masterController", "true");                                         
                                       }
									
									discovered = true;
									deviceProps.setProperty("timeout",timeout);
									// put is used because SmCliInfo is not a String;
									// Properties.getProperty returns null for it, so readers must
									// use get.
									deviceProps.put("SmCliInfo",smCliInfo);
								}
							}
							else
							{
								String msg = "smCliInfo.parseAllInfo() method FAILED" ;
								out.warning(msg);
								// The unparsable response is written out so the user can send it
								// for analysis; write also sets errorMsg.
								write(msg,resp,null, "SMcli");
							}
						}
						else
						{
							String msg = "smCliInfo.parse(resp) FAILED" ;
							out.warning(msg);
							write(msg,resp,null, "SMcli");
						}
					}
					catch (Exception e)
					{
						String msg = "Exception while parsing CLI response :: "+e.getMessage();
						out.warning(msg);
						e.printStackTrace();
						write(msg,resp,e, "SMcli");
					}
				}
				else
				{
					String msg = "Response is NULL";
					out.warning(msg);
					// The new Properties uses deviceProps only as defaults, so ipAddress is still
					// found while the millisecond timeout set here does not touch deviceProps.
					Properties respProps = new Properties(deviceProps);
					respProps.setProperty("timeout", timeout);
					writeAllResp(msg,respProps);
				}
			}
		}
		catch (Exception e)
		{
			String msg = "Exception occurred either"+
			"\n\t\tWhen connecting with the given IPAddress"+
			"\n\t\tWhile getting the response"+
			"\n\t\tWhile processing the response";
			out.warning(msg);
			e.printStackTrace();
			write(msg,resp,e,"SMcli");
		}

		out.info("[LsiRaidDiscovery] LSI or IBM-DS-Fastt series discovery completed successfully :: "+discovered);
		return discovered;
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Writes the message, the exception trace and the response into a SANWriter file under the
	 * given name, then sets errorMsg to a formatted hint; returns the file path, or "" if writing
	 * fails, in which case errorMsg holds the exception text.
	 */
	private String write(String msg,String resp,Exception e,String name)
	{
		System.out.println("msg :: " + msg);
		String path ="";

		try {
			SANWriter sw = new SANWriter(name);
			sw.writeMsgInfoFile(msg);
			sw.writeExceptionTraceIntoFile(e);
			sw.writeOutputIntoFile(resp);

			path = sw.getFilePath();

			ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
			String rebStr = bundleReb.getString("opstor.rebrand.supportfile.waitmsg4");
			String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");

			String messageTxt = bundle.getString("opstor.server.discovery.writeresperror2");
			errorMsg = MessageFormat.format(messageTxt,new String[]{rebStr,name,rebStr1});
		} catch (Exception swEx) {
			out.warning("[LsiRaidDiscovery] Problem while writing response :: "+swEx.getMessage());
			errorMsg = swEx.toString();
		}

		return path;
	}

	/**
	 * Runs the two profile commands directly and saves each output to its own file. It then
	 * replaces whatever errorMsg the two write calls set with one message naming both files.
	 */
	private void writeAllResp(String msg,Properties props)
	{
		String ipAddress = props.getProperty("ipAddress");
		System.out.println("writeAllResp :: ipAddress :: " + ipAddress);

		// The timeout is read from props, which carry the converted value passed to
		// getProfileResponse.
		int time = new Integer(props.getProperty("timeout")).intValue();

		// The same millisecond timeout used for the profile request is reused for each command.
		String resp = SmCliUtil.getResponse(ipAddress,"show storagesubsystem profile;",time);
		String msg1 = msg +"\n\tOutput for 'show storagesubsystem profile' command";
		String name1 = "SMcliOutput1";

		write(msg1,resp,null,name1);

		resp = SmCliUtil.getResponse(ipAddress,"show storagearray profile;",time);
		String msg2 = msg +"\n\tOutput for 'show storagearray profile' command";
		String name2 = "SMcliOutput2";

		write(msg2,resp,null,name2);

		ResourceBundle	bundleReb = ResourceBundle.getBundle("Rebranding");
		String rebStr = bundleReb.getString("opstor.rebrand.footer.support");
		String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");

		String messageTxt = bundle.getString("opstor.server.discovery.smclierror2");
		errorMsg = MessageFormat.format(messageTxt,new String[]{rebStr,name1,name2,rebStr1});
	}
}
