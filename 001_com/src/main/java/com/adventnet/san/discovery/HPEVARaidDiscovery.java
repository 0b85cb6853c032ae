/*
 * Discovers HP EVA storage through the sssu command-line tool. discover resolves the credentials
 * and timeout, taking device values first and discovery values as a fallback, and checks that sssu
 * is on the PATH. It then runs a script that selects the manager at the given address and lists
 * its systems. Discovery succeeds when at least one listed system is not yet in the topology
 * database; credentials, timeout, raw response and system list are then stored in deviceProps.
 * Each failure case sets errorMsg, and a null response reruns the script through writeResp to save
 * its output to a file.
 */
package com.adventnet.san.discovery;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANWriter;
import com.adventnet.san.utils.EVAParser;
import com.adventnet.san.utils.HPEVAUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class HPEVARaidDiscovery implements SANDiscoveryInterface {
	
	static Logger out =  Logger.getLogger("com.adventnet.san.discovery.HPEVARaidDiscovery");
	
	private String errorMsg = "";
    ResourceBundle bundle = ResourceBundle.getBundle("Admin");
	
	@Override
	public boolean discover(Properties deviceProps, Properties discoveryProps) {
		
		out.info("[HPEVARaidDiscovery] Inside discover() method");
		 
    	boolean discovered = false; 
    	try{
    		
    		String ipAddress = (String)deviceProps.get( "ipAddress" );
            String username = (String)deviceProps.get( "username" );
    		if( username == null || username.equals( "" ) ){
    			username = (String)discoveryProps.get( "username" );
    		}
    		String password = (String)deviceProps.get( "password" );
    		if( password == null || password.equals( "" ) ){
    			password = (String)discoveryProps.get( "password" );
    		}
    		String timeout = (String)deviceProps.get( "timeout" );
    		if( timeout == null || timeout.equals( "" ) ){
    			timeout = (String)discoveryProps.get( "timeout" );
    		}
    		out.fine("[HPEVARaidDiscovery] Parameters ::  IPADDRESS- "+ipAddress+"  USERNAME- "+username+"  TIMEOUT- "+timeout);
    		
    		//TIMEOUT  - Second
    		int time = new Integer( timeout ) ;
    		time *= 1000; 							// In milli seconds
    		timeout =( new Integer( time ) ).toString();
    		
    		// Without sssu on the PATH no command is run, and errorMsg names the product using the
    		// Rebranding title.
    		if( !HPEVAUtil.isSSSUExistsInPath( time ) ){
    			out.warning("[HPEVARaidDiscovery] 'sssu' is not available in the PATH");
                ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
                String rebStr = bundleReb.getString("opstor.rebrand.product.title");
                String messageTxt = bundle.getString("opstor.server.discovery.sssuerror");
                errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr });
				discovered = false;
    		}
    		else{
    			
    			String resp = null;
    			
    			// sssu is started with commands that select the manager using the given
    			// credentials, show its systems and exit.
    			String[] command = { "sssu", "select manager "+ipAddress+" username="+username+" password="+password , "show system", "exit" };
    			
    			resp = HPEVAUtil.getLocalInfo( command , time );
    			out.info("[HPEVARaidDiscovery] Response :: \n"+ resp );

	    		if( resp != null ){
	    			// Only this marker text is checked; when it is absent, the response is treated
	    			// as a successful connection.
	    			if( resp.indexOf( "EMCLIENTAPISOCKET_CONNECT_ERROR" ) == -1 ){
	    				//SUCCESS
	    				EVAParser evaParser = new EVAParser();
	    				ArrayList systemList = evaParser.getListOfSubElements( resp );
	    				if( systemList != null && systemList.size() > 0 ){
	    					//Check in Topomap. if it is already discovered exclude that system
	    					String[] systemNameArray = (String[])((String[])systemList.toArray(new String[0]));
	    					
		    				TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI( "TopoAPI" );
		    				// One system not yet in the topology is enough, so the loop stops at
		    				// the first unknown name; discovery is refused only when every listed
		    				// system is already managed.
		    				for( int sys =0; sys < systemNameArray.length; sys++){
		    					String systemName = systemNameArray[sys];
		    					if( !topoApi.isManagedObjectPresent(  systemName ) ){
		    						discovered = true;
		    						break;
		    					}
		    				}

		    				if( discovered ){
		    					deviceProps.setProperty( "cmdviewusername", username );		    				
				    			deviceProps.setProperty( "cmdviewpassword", password );
				    			// timeout is stored in milliseconds here, not in the seconds the
				    			// caller supplied.
				    			deviceProps.setProperty( "timeout", timeout );
				    			deviceProps.setProperty( "response", resp );
				    			// put is used because the value is an ArrayList; getProperty would
				    			// return null for it, so readers must use get.
				    			deviceProps.put( "listOfSystems", systemList );
		    				}
		    				else{
		    					errorMsg = bundle.getString( "opstor.server.discovery.sssuerror1" );
		    					out.warning("[HPEVARaidDiscovery] Array(s) were discovered already");
		    				}
	    				}
	    				else{
	    					//No systems in manager
	    					errorMsg = bundle.getString( "opstor.server.discovery.sssuerror2" );
	    					out.warning("[HPEVARaidDiscovery] No Systems Available in this manager");
	    				}
	    			}
	    			else{
	    				//EMCLIENTAPISOCKET_CONNECT_ERROR
	    				errorMsg = bundle.getString( "opstor.server.discovery.sssuerror3" );
	    				out.warning("[HPEVARaidDiscovery] Cannot establish socket connection with the server");
	    			}
	    		}
	    		else{
	    			out.warning("[HPEVARaidDiscovery] SSSU Response is NULL");
	    			// deviceProps serves as the defaults, so ipAddress is read through it, while
	    			// the resolved credentials override it when non-null. The timeout is turned
	    			// back into seconds, for example 30000 to 30, because writeResp multiplies it
	    			// by 1000 again.
	    			Properties respProps = new Properties( deviceProps );
	    			if( username != null ) respProps.setProperty( "username", username );
	    			if( password != null ) respProps.setProperty( "password", password );
	    			respProps.setProperty( "timeout", String.valueOf( time / 1000 ) );
	    			writeResp( respProps );
	    		}
    		}
    	
    	}catch(Exception e){
    		out.warning("[HPEVARaidDiscovery] Exception occured in discovery process...");
    		e.printStackTrace();
    	}
    	out.info( "[HPEVARaidDiscovery] HP EVA(CLI) raid discovery completed successfully... :: "+discovered );
    	return discovered;
	}
	
	@Override
	public String getErrorMsg(){
		return errorMsg;
	}
	
	/**
	 * Reruns the same sssu script and saves its output through SANWriter under the name "sssu",
	 * then sets errorMsg to a message with a support mail link, that name and the installation
	 * folder. If running or writing fails, errorMsg becomes the exception text and the returned
	 * path stays empty.
	 */
	private String writeResp( Properties props ){

        String ipAddress = props.getProperty( "ipAddress" );
        String username = props.getProperty( "username" );
        String password = props.getProperty( "password" );
        int time = ( new Integer( props.getProperty( "timeout" ) ) ).intValue();
        time *= 1000; // In milli seconds

        String[] command = { "sssu", "select manager "+ipAddress+" username="+username+" password="+password , "show system", "exit" };

		String name = "sssu";
        String path = "";
        try{
        	String resp = HPEVAUtil.getLocalInfo( command , time );
        	SANWriter sw = new SANWriter( name );
        	sw.writeOutputIntoFile( resp );
        	path = sw.getFilePath();
            ResourceBundle bundleReb = ResourceBundle.getBundle("Rebranding");
            String rebStr = "<a href=\"mailto:"+bundleReb.getString("opstor.rebrand.support.email")+"\">" +bundleReb.getString("opstor.rebrand.support.email")+"</a>";
            String rebStr1 = bundleReb.getString("opstor.rebrand.installationfolder");
            String messageTxt = bundle.getString("opstor.server.discovery.writeresperror2");
            errorMsg = MessageFormat.format(messageTxt, new String[] { rebStr, name, rebStr1 });
        }
        catch(Exception swEx){
            out.warning("[HPEVARaidDiscovery] Problem while writing response :: "+swEx.getMessage());
            errorMsg = swEx.toString();
        }
        return path;
	}

}
