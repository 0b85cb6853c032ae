/*
 * Discovers a storage array through the SMcli command-line tool. discover converts the timeout to
 * milliseconds, checks that SMcli is on the PATH, fetches the profile for the given address and
 * parses it with SmCliInfo in two stages. Success needs a parsed controller that matches the
 * address; the SmCliInfo and timeout are then stored in deviceProps, and masterController is set
 * unless a RAID with that name is already in the topology. Failures save the response through
 * write, and a null response saves two profile outputs through writeAllResp; both set errorMsg to
 * point at the saved files.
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

public class LsiRaidDiscovery implements SANDiscoveryInterface {
	
	static Logger out =  Logger.getLogger("com.adventnet.san.discovery.LsiRaidDiscovery");
	
	private String errorMsg = "";
    ResourceBundle bundle = ResourceBundle.getBundle("Admin");
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[LsiRaidDiscovery] Inside discover() method");
		 
    	boolean discovered = false;
    	String resp = null;
    	SmCliInfo smCliInfo =  null;
    	try{
    		String ipAddress = (String)deviceProps.get( "ipAddress" );
    		String timeout = (String)deviceProps.get( "timeout" );
    		if( timeout == null || timeout.equals( "" ) ){
    			timeout = (String)discoveryProps.get( "timeout" );
    		}
    		
    		out.fine("[LsiRaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress+"  TIMEOUT- "+timeout);
    		
    		// Seconds are expected; a null or non-numeric timeout throws, and the outer handler
    		// records it through write with a null response. "60" becomes 60000 ms, and timeout
    		// becomes the string "60000".
    		int time = ( new Integer( timeout ) ).intValue();
    		time *= 1000; // In milli seconds
    		
    		timeout = ( new Integer( time ) ).toString();
    		
    		out.fine("TIMEOUT :: "+timeout);
    		
    		// Without SMcli no command runs; errorMsg opens an HTML ordered list with the first
    		// SMcli error, formatted with the product title.
    		if( !SmCliUtil.isSMcliExistsInPath( time ) ){
    			out.warning("LsiRaidDiscovery :: 'SMcli' is not available in system PATH");
                ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
                String rebStr = bundleReb.getString("opstor.rebrand.product.title");
                String messageTxt = "";
                messageTxt = "<ol><li>"+bundle.getString("opstor.server.discovery.smclierror1");
                errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr });
				discovered = false;
    		}
    		else{
    				resp = SmCliUtil.getProfileResponse( ipAddress, time );
    				out.info("[LsiRaidDiscovery] Response :: \n"+ resp );
    				if( resp != null ){
    					try{
    						smCliInfo = new SmCliInfo();
    				    	// parse must succeed before parseAllInfo is tried; a failure in either
    				    	// stage saves the raw response with a message naming that stage.
    				    	if( smCliInfo.parse( resp ) ){
    				    		if( smCliInfo.parseAllInfo() ){
    				    			SmCliInfo.ControllerInfo controllerInfo = null;
    				    		    // Every controller is checked with no early exit, so when
    				    		    // several match, the last one wins. A match is either a
    				    		    // substring hit in the controller's address string or an exact
    				    		    // entry in its address list.
    				    		    for(int i=0; i<smCliInfo.ctrInfoArr.length; i++){
    				    		    	if( smCliInfo.ctrInfoArr[i].ipAddress.indexOf( ipAddress ) != -1 ){
    				    		    		out.info( "[LsiRaidDiscovery] Matches LSI Controller IP :"+smCliInfo.ctrInfoArr[i].ipAddress );
                                    	    // required controller found (on which SMcli was run)
    				    		    		controllerInfo = smCliInfo.ctrInfoArr[i];
                                        }else if( smCliInfo.ctrInfoArr[i].ipAddressList != null && smCliInfo.ctrInfoArr[i].ipAddressList.contains( ipAddress ) ){
                                        	out.info( "[LsiRaidDiscovery] Matches LSI Controller multiple IP :"+ipAddress );
                                        	// When the match comes from the list, the controller's
                                        	// address is replaced with the entered one, so the
                                        	// stored SmCliInfo carries the address discovery used.
                                        	smCliInfo.ctrInfoArr[i].ipAddress = ipAddress;
                                        	controllerInfo = smCliInfo.ctrInfoArr[i];
                                        }else{
                                        	out.info( "[LsiRaidDiscovery] Skipping LSI Controller :"+smCliInfo.ctrInfoArr[i].ipAddress+" IP List :"+smCliInfo.ctrInfoArr[i].ipAddressList );
                                        }
    				    		    }
    				    		    
    				    		    // With no matching controller, errorMsg names the address and
    				    		    // discovered stays false.
    				    		    if(controllerInfo== null){
    				    		    	String messageTxt = bundle.getString("opstor.server.discovery.smclierror.nocontroller");
                                    	errorMsg = MessageFormat.format(messageTxt, new String[] { ipAddress });
                                    	out.warning( "[LsiRaidDiscovery] No Controller matching MO IP. Cannot be modelled" );
    				    		    }else{
                                    	SmCliInfo.RaidInfo raidInfo = smCliInfo.raidInfo;
                                        String raidName = raidInfo.name;
                                        // masterController is set to "true" when the RAID has no
                                        // name or its name is not yet a managed object. When it is
                                        // already present the flag is left unset, but discovery
                                        // still succeeds.
                                        if( raidName != null ){
                                            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI( "TopoAPI" );
                                            //Check in Topomap for RaidName. if it is already discovered exclude that Raid
                                            if( !topoApi.isManagedObjectPresent( raidName ) ){
                                                deviceProps.setProperty( "masterController", "true" );
                                            }
                                            else{
                                                out.info("[LsiRaidDiscovery] RAID-MO/master-controller already available for Raid : "+raidName );
                                            }
                                        }
                                        else{
                                            deviceProps.setProperty( "masterController", "true" );
                                        }
    				    				discovered = true;
    									// timeout is stored in milliseconds, and the parsed
    									// SmCliInfo goes in with put since it is not a String.
    									deviceProps.setProperty( "timeout", timeout );
    									deviceProps.put( "SmCliInfo", smCliInfo );
    				    		    }
    				    			
    				    		}
    				    		else{
    				    			String msg = "smCliInfo.parseAllInfo() method FAILED";
    				    			out.warning( msg );
    				    			write( msg, resp, null, "SMcli" );
    				    		}
    				    	}
    				    	else{
    				    		String msg = "smCliInfo.parse(resp) FAILED";
    				    		out.warning( msg );
    				    		write( msg, resp, null, "SMcli" );
    				    	}
	    				}
	    				catch(Exception e){
	    					String msg = "Exception while parsing CLI response :: "+e.getMessage();
	    					out.warning( msg );
	    					e.printStackTrace();
	    					write( msg, resp, e, "SMcli" );
	    				}
    			}
    			else{
    				String msg = "Response is NULL";
	    			out.warning( msg );
	    			// deviceProps serves as the defaults, so ipAddress resolves through it; the
	    			// timeout passed on is already in milliseconds, and writeAllResp uses it
	    			// without conversion.
	    			Properties respProps = new Properties( deviceProps );
	    			respProps.setProperty( "timeout", timeout );
	    			writeAllResp( msg, respProps );
    			}
    		}
    	}
    	catch(Exception e){
    		String msg = "Exception occurred either\n\t\tWhen connecting with the given IPAddress\n\t\tWhile getting the response\n\t\tWhile processing the response";
    		out.warning( msg );
    		e.printStackTrace();
    		write( msg, resp, e, "SMcli" );
    	}
    	out.info( "[LsiRaidDiscovery] LSI or IBM-DS-Fastt series discovery completed successfully :: "+discovered );
    	return discovered;
	}
	
	@Override
	public String getErrorMsg(){
		return errorMsg;
	}
	
	/**
	 * Prints the message, then writes the message, the exception trace (null when there is none)
	 * and the response into a SANWriter file named by name. It then sets errorMsg to a text with a
	 * support mail link, that name and the installation folder. Returns the file path, or an empty
	 * string when writing fails and errorMsg holds the exception text.
	 */
	private String write( String msg, String resp, Exception e, String name ){
    	
		System.out.println( "msg :: "+msg );
        String path = "";
        try{
        	SANWriter sw = new SANWriter( name);
        	sw.writeMsgInfoFile(msg);
        	sw.writeExceptionTraceIntoFile(e);
        	sw.writeOutputIntoFile( resp );
        	path = sw.getFilePath();
            ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
            String rebStr = "<a href=\"mailto:"+bundleReb.getString("opstor.rebrand.support.email")+"\">" +bundleReb.getString("opstor.rebrand.support.email")+"</a>";
            String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");
            String messageTxt = bundle.getString("opstor.server.discovery.writeresperror2");
            errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr, name, rebStr1 });
        }
        catch(Exception swEx){
            out.warning("[LsiRaidDiscovery] Problem while writing response :: "+swEx.getMessage());
            errorMsg = swEx.toString();
        }
        return path;
	}
	
	/**
	 * Runs two profile commands with the given millisecond timeout and saves each output under its
	 * own name through write.
	 */
	private void writeAllResp( String msg, Properties props ){
		
		String name1 = "SMcliOutput1";
		String name2 = "SMcliOutput2";
		String ipAddress = props.getProperty( "ipAddress" );
		System.out.println( "writeAllResp :: ipAddress :: "+ipAddress );
		int time = ( (new Integer( props.getProperty("timeout") )).intValue() );

		String resp = SmCliUtil.getResponse( ipAddress, "show storagesubsystem profile;", time );
		String msg1 = msg + "\n\tOutput for 'show storagesubsystem profile' command";
    	write( msg1, resp, null, name1 );
    	
    	resp = SmCliUtil.getResponse( ipAddress, "show storagearray profile;", time );
		String msg2 = msg + "\n\tOutput for 'show storagearray profile' command";
    	write( msg2, resp, null, name2 );

		
        // Runs after both write calls so that the combined message naming both files replaces the
        // errorMsg each call set.
        ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
        String rebStr = "<a href=\"mailto:"+bundleReb.getString("opstor.rebrand.support.email")+"\" target=\"_blank\"><b>Support</b></a>";
        String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");
        String messageTxt = bundle.getString("opstor.server.discovery.smclierror2");
        errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr, name1, name2, rebStr1 });
	}

}
