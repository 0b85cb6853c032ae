/*
 * Classifies a host by trying, in order, an SNMP system description, a lookup table of OID-to-type
 * entries, and a telnet login that runs "uname -a". It then writes the OS name, version text and
 * access pattern into deviceProps. Before that, checkForAdventNetHBAAgent probes fixed port 8001
 * and flags deviceProps when an agent answers. getSystemDescription clears snmpUp and sets
 * errorMsg on a timeout, which makes discover skip the OID-type lookup. The three branches are
 * exclusive: a non-empty description wins, then a moType other than "snmp-node", then a telnet
 * reply. snmpUp and errorMsg are instance state that discover never resets.
 */
package com.adventnet.san.discovery;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class HostDiscovery implements SANDiscoveryInterface {

	static Logger out = Logger.getLogger("com.adventnet.san.discovery.HostDiscovery");
	private String errorMsg = "";
	/**
	 * Starts true and is cleared only by getSystemDescription on a timeout; nothing sets it back,
	 * so after one timeout every later discover on this instance skips getMOTypeOfHost.
	 */
	private boolean snmpUp = true;
	/**
	 * Loaded when the object is built, so a missing "Admin" bundle makes construction throw
	 * MissingResourceException.
	 */
	ResourceBundle bundle = ResourceBundle.getBundle("Admin");

	public boolean discover(Properties deviceProps, Properties discoveryProps)  {
		out.info("[HostDiscovery] Inside discover() method");
		boolean discovered = false;
		String pattern = null;
		// Runs outside the try and catches its own exceptions, so it only adds properties and
		// never changes the result.
		checkForAdventNetHBAAgent(deviceProps, discoveryProps);
		try {
			String OS = "";
			String ipAddr = (String) deviceProps.get("ipAddress");
			String port = "";
			String community = "";
			String timeout = "";

			port = (String)deviceProps.get("port");
		    if (port == null || port.equals("")) 
		    {
		    	port = (String)discoveryProps.get("port");
		    }

		    community = (String)deviceProps.get("community");
		    if (community == null || community.equals("")) 
		    {
		    	community = (String)discoveryProps.get("community");
		    }

		    timeout = (String)deviceProps.get("timeout");
		    if (timeout == null || timeout.equals(""))
		    {
		    	timeout = (String)discoveryProps.get("timeout");
		    }

		    out.fine("[HostDiscovery] Parameters ::  IPADDRESS- "+ipAddr+"  PORT- "+port+"  TIMEOUT- "+timeout);
		    int snmpPort = new Integer(port).intValue();
		    int snmpTimeout = new Integer(timeout).intValue();
		    int SNMP_VERSION_1 = 0;
		      
		    // Returns "" rather than null when there is no reply, so the empty check below is what
		    // sends control to the other branches.
		    String sysDescr = getSystemDescription(ipAddr, snmpPort, snmpTimeout, community);
		    out.info("[HostDiscovery] sysDescr is :: "+"\n"+sysDescr);
		    String version = sysDescr;
		    Hashtable oidVsTypes = null;
		    String moType = "";
		      
		    if(snmpUp){
		      try{
			  	oidVsTypes = SnmpUtil.getDeviceOIDAndTypes();
			  	moType = getMOTypeOfHost(oidVsTypes, ipAddr, snmpPort, snmpTimeout, community);
		      }catch(Exception e){
		    	 out.warning("[HostDiscovery] Exception occured in getDeviceOIDAndTypes() and/or getMOTypeOfHost() method");
		    	 e.printStackTrace();
		      }
		    }
		    out.info("[HostDiscovery] moType :: "+moType);

		    if (sysDescr != null && !sysDescr.equalsIgnoreCase("NULL") && !sysDescr.equals("")) 
		    {
		    	OS = getOSName(sysDescr);
		    	// No timeout is passed, so this probe uses the target's default timeout rather
		    	// than the configured one.
		    	if (hasHostResourceAgent(ipAddr, snmpPort, community)) 
		    	{
		        	pattern = "HRAGENT";
		        } 
		    	else 
		        {
		        	String resp = checkForTelnet(deviceProps, discoveryProps);
		            if (resp != null && !resp.equalsIgnoreCase("NULL") && !resp.equals("")) 
		              pattern = "TELNET";
		        }
		        // Set even when neither HRAGENT nor telnet works; pattern then stays null and no
		        // pattern property is written.
		        discovered = true;

		    } else if (moType != null && !moType.equalsIgnoreCase("NULL") && !moType.equals("") && !moType.equalsIgnoreCase("snmp-node")){
		    	OS = moType;
		    	// Only these three types also try telnet; any other type is discovered with no
		    	// pattern.
		    	if(moType.equalsIgnoreCase("linux") || moType.equalsIgnoreCase("aix") || moType.equalsIgnoreCase("ibm-aix")){
		    		String resp = checkForTelnet(deviceProps, discoveryProps);
		            if (resp != null && !resp.equalsIgnoreCase("NULL") && !resp.equals(""))
					  pattern = "TELNET";
		    	}
		    	discovered = true;

		    } else {
		    	// Reached when the description is empty and moType is empty, "NULL" or
		    	// "snmp-node".
		    	String resp = checkForTelnet(deviceProps, discoveryProps);
		        if (resp != null && !resp.equalsIgnoreCase("NULL") && !resp.equals("")) 
		        {
		        	// The first line of the reply is dropped and the second, trimmed, becomes both
		        	// VERSION and the input to getOSName; a one-line reply makes nextToken throw,
		        	// and the outer catch leaves discovered false.
		        	StringTokenizer tok = new StringTokenizer(resp,"\n");
		            tok.nextToken();
		            OS = tok.nextToken().trim();
		            version = OS;
		            OS = getOSName(OS);
		            pattern = "TELNET";
		            discovered = true;
		        }
		    }
		    out.info("[HostDiscovery] OS :: "+OS);
		    if(discovered){
		    	// The port is stored under "snmpport", not "port".
		    	deviceProps.setProperty("snmpport", port);
				deviceProps.setProperty("community", community);
				deviceProps.setProperty("timeout", timeout );
				deviceProps.setProperty("OS", OS );
				deviceProps.setProperty("VERSION", version );
				// The property key is the pattern itself, for example HRAGENT=true.
				if (pattern != null) 
					deviceProps.setProperty(pattern, "true");
		    }
		} catch (Exception e) {
			out.warning("[HostDiscovery] Exception occured in discovery process... "+e.getMessage());
			e.printStackTrace();
		}

		out.info("[HostDiscovery] Host discovery completed successfully... :: "+discovered);

		return discovered;
	}

	/**
	 * Tests case-sensitive substrings in a fixed order, and the first hit wins, so a description
	 * that contains two names gets the earlier one; with no hit the result is "Unknown".
	 */
	private String getOSName(String sysDescr) 
	{
		out.fine("sysDescr ="+sysDescr);
	    String OS = "Unknown";
	    if (sysDescr.indexOf("Windows") >= 0) 
	        OS = getWindowsVersion(sysDescr);
	    else if (sysDescr.indexOf("Linux") >= 0) 
	        OS = "Linux";
	    else if (sysDescr.indexOf("SunOS") >= 0) 
	    	OS = "SunOS";
	    else if (sysDescr.indexOf("AIX") >= 0)
	    	OS = "AIX";
	    else if (sysDescr.indexOf("HP-UX") >= 0)
	    	OS = "HP-UX";
	    return OS;
	 }
	 
	 public static void checkForAdventNetHBAAgent( Properties moProps,  Properties discoveryProps)
	 {
		 out.fine("[HostDiscovery] Inside checkForAdventNetHBAAgent() method");
	     boolean exists = false;

	     // The probe ignores the configured settings and always uses port 8001, community "public"
	     // and timeout 1; the string copies hbaPort and hbaCommunity are what get stored, so they
	     // must match port.
	     String hbaPort = "8001";
	     String snmpTimeout = "1";
	     String hbaCommunity = "public";

	     int port = 8001;
	     int timeout = 1;
	     String name = moProps.getProperty("name");
	     String ipAddress = moProps.getProperty("ipAddress");

	     try 
	     {
		     SnmpTarget target = new SnmpTarget();
		     target.setTargetHost(ipAddress);
		     target.setTargetPort(port);
		     target.setTimeout(timeout);
		     target.setCommunity(hbaCommunity);
		     target.setObjectID(".1.3.6.1.4.1.2162.5.2.1.3");

		     String result = null;
		     // A get-next from the base OID returns the next object; it is accepted only if its
		     // OID still has the .1.3.6.1.4.1.2162.5.2.1. prefix, otherwise it lies outside that
		     // subtree and is ignored.
		     SnmpVarBind varbind = target.snmpGetNextVariableBinding();
		     target.releaseResources();
		     if (varbind != null) 
		     {
			    SnmpOID oid = varbind.getObjectID();
			    if (oid.toString().startsWith(".1.3.6.1.4.1.2162.5.2.1.")) 
			    {
			         SnmpVar var = varbind.getVariable();
			         if (var != null) 
			         {
			        	 result = var.toString();
			         }
			    }
		     }

		     out.info("[HostDiscovery] checkForAdventNetHBAAgent - Result :: "+ result);

		     // The text "NULL" counts as no answer, the same as null or empty.
		     if ((result == null) || (result.length() == 0) || result.equals("NULL")) 
		       out.warning("[HostDiscovery] varbind is null. Error string :: "+target.getErrorString());
		     else {
		       moProps.setProperty("hbaPort", hbaPort);
		       moProps.setProperty("hbaCommunity", hbaCommunity);
		       moProps.setProperty("AdventNetHBAAgent", "true");
		       exists = true;
		     }
		     target.releaseResources();

	     } catch (Exception e) {
	       out.warning("[HostDiscovery] Exception occured in checkForAdventNetHBAAgent() method");
	       e.printStackTrace();
	     }

	     out.info("[HostDiscovery] AdventNet HBA Agent exists :: "+exists);
	  }

	 /**
	  * Returns true only when both the scalar get and the columnar walk of five OIDs return
	  * non-null; the walk's content is not inspected, and no timeout or version is set.
	  */
	 private boolean hasHostResourceAgent(String ipaddress, int port, String community) 
	 {
	      out.fine("[HostDiscovery] Inside hasHostResourceAgent() method");

	      SnmpTarget target = new SnmpTarget();
	      target.setTargetHost(ipaddress);
	      target.setTargetPort(port);
	      target.setCommunity(community);

	      target.setObjectID(".1.3.6.1.2.1.25.1.1.0");

	      String hostResult = target.snmpGet();

	      target.setObjectIDList(new String[] { ".1.3.6.1.2.1.25.2.3.1.6", ".1.3.6.1.2.1.25.2.3.1.5", ".1.3.6.1.2.1.25.2.3.1.2", ".1.3.6.1.2.1.25.2.3.1.3", ".1.3.6.1.2.1.25.2.3.1.4" });

	      String[][] columnarResult = target.snmpGetAllList();
	      target.releaseResources();
	      if ((hostResult != null) && (columnarResult != null)) 
	      {
	        out.info("[HostDiscovery] hrSystemUptime for " + ipaddress + " :: " + hostResult + " .  Hence HRAGENT exists...");
	        return true;
	      }
	      out.warning("[HostDiscovery] Error in hasHostResourceAgent() method :: "+target.getErrorString());
	      return false;
	 }

	 /**
	  * Scans for a token equal to "version" (case-insensitive) and parses the next token as a
	  * float; at 6.0 or above it skips one token and parses the one after as the build. For
	  * example, "Version 6.0 Build 6001" gives 6.0 and build 6001. A non-numeric token throws
	  * NumberFormatException, which reaches discover's catch.
	  */
	 String getWindowsVersion(String ver)
	 {
		float version  = 0;
		long buildNumber = 0;
		String temp = null;
	    StringTokenizer toks = new StringTokenizer(ver);
	    while (toks.hasMoreTokens()) 
	    {
	    	temp = toks.nextToken();
	      	if (temp.compareToIgnoreCase("version") == 0) 
	      	{
	      		Float f = new Float(toks.nextToken());
	      		version = f.floatValue();
	      		if(version >= 6.0 )
	        	{
	        		toks.nextToken();
	        		if(toks.hasMoreTokens()){
	        			buildNumber = new Long(toks.nextToken()).longValue(); 
	        		}
	        	}
	        	break;
	        }
	    }
	    String type = "Windows 2000";
	    // With no "version" token the version stays 0, skips every earlier test and gets the final
	    // else label.
	    if (version < 0) 
	    	type = "Windows 95";
	    else if (version >= 6.0) 
	    {
	    	// At 6.0 or above only build 6001 gets the first label; any other build, including an
	    	// absent one (0), gets the second.
	    	if(buildNumber == 6001)
	    		type = "Windows 2008";
	    	else
	    		type = "Windows Vista";
	    }
	    else if (version >= 5.2f)
	    	type = "Windows 2003";
	    else if (version >= 5.1f) 
	    	type = "Windows XP";
	    else if (version >= 5.0) 
	    	type = "Windows 2000";
	    else 
	    	type = "Windows NT";
	    return type;
	 }

	 /**
	  * Returns the last newline-separated line of the session's opening text, used only in log
	  * output; a message with no tokens gives "".
	  */
	 private String getExactPrompt(String initialMsg) 
	 {
	   	 out.info("Initial Message = "+initialMsg);
	     String lastToken = "";
	     StringTokenizer st = new StringTokenizer(initialMsg, "\n");
	     while (st.hasMoreTokens()) 
	     {
	    	 lastToken = st.nextToken();
	     }
	     return lastToken;
	 }

	 /**
	  * Ignores a null session and swallows close failures, so it can be called from catch and
	  * finally blocks.
	  */
	 public void close(CLISession session) 
	 {
	    try 
	    {
		      if (session != null) 
		        session.close();
	    }
	    catch (Exception e) 
	    {
	    	out.warning("[HostDiscovery] Exception occured closing CLISession");
	    	e.printStackTrace();
	    }
	 }

	 /**
	  * Returns the reply or "". Error code 22 is handled as a timeout, as its log says, and is the
	  * only case that clears snmpUp and sets errorMsg; other errors are only logged.
	  */
	 private String getSystemDescription(String ipAddress, int port, int timeout, String community)
	 {
		out.fine("[HostDiscovery] Inside getSystemDescription() method");
		String sysDescr = "";
		SnmpTarget target = new SnmpTarget();

		target.setTargetHost(ipAddress);
		target.setTargetPort(port);
		target.setTimeout(timeout);
		target.setCommunity(community);
		target.setSnmpVersion(0);
			       
		target.setObjectID(".1.3.6.1.2.1.1.1.0");
		String result = target.snmpGet();
		if(result != null)
	    	sysDescr = result;
	    else if(target.getErrorCode() == 22)
	      {
			  snmpUp = false;
			  out.warning("[HostDiscovery] REQUEST TIMED OUT-getSystemDescription() :: SNMP Service is not-running/down");
			  errorMsg = "<br/>"+bundle.getString("opstor.server.discovery.snmpnotrunning");
	      }
	    else
	      {
	        out.warning("[HostDiscovery] ErrorMessage-getSystemDescription() :: "+target.getErrorCode());
	      }
		target.releaseResources();

	    return sysDescr;
	 }

	 /**
	  * Issues a get for each key in Hashtable enumeration order, which is not insertion order, and
	  * returns the type of the first OID that answers with a value other than empty or "NULL"; if
	  * several answer, that order decides. It returns "" for a null or empty table or when nothing
	  * answers.
	  */
	 private String getMOTypeOfHost(Hashtable oidVsType, String ipAddress, int port, int timeout, String community)
	 {
		 out.fine("[HostDiscovery] Inside getMOTypeOfHost() method");
		 String moType = "";
		 if(oidVsType != null && !oidVsType.isEmpty())
		 {
			 SnmpTarget target = new SnmpTarget();
			 target.setTargetHost(ipAddress);
			 target.setTargetPort(port);
			 target.setTimeout(timeout);
			 target.setCommunity(community);

			 Enumeration en = oidVsType.keys();

			 while(en.hasMoreElements()){
				String oid = (String)en.nextElement();
				target.setObjectID(oid);
				String result = target.snmpGet();
				if (result == null || result.equalsIgnoreCase("NULL") || result.equals("") ) 
					continue;
				else {
				   	out.fine("[HostDiscovery] oid- "+oid);
				   	out.fine("[HostDiscovery] result :: "+result);
				   	moType = (String)oidVsType.get(oid);
				   	break;
				}
			 }
			 target.releaseResources();
		 }else{
			out.info("[HostDiscovery]  oidVsType is NULL/EMPTY");
		 }
		 return moType;
	 }

	 /**
	  * Opens a telnet session to the device's name, not its IP, on cliport (default 23), trying
	  * each configured prompt in turn with the clitimeout value (default 30000). The first prompt
	  * that opens is stored as cmdprompt, then "uname -a" is sent and its reply returned. It
	  * returns null when no prompt connects or any step fails.
	  */
	 private String checkForTelnet(Properties deviceProps, Properties discoveryProps)
	 {
		 out.fine("[HostDiscovery] Inside checkForTelnet() method");
	    CLISession session = null;
	    int timeout = 30000;
	    String exactPrompt = "$";
	    try {
	    	
	      String moName = deviceProps.getProperty("name");
	      CLIMessage msg = null;
	      String str = discoveryProps.getProperty("prompt");
	      String[] prompts = SANSeedAPI.getAsArray(str);
	      
	      boolean connected = false;
	      if (discoveryProps.getProperty("clitimeout") != null) 
	    	  timeout = Integer.parseInt( discoveryProps.getProperty("clitimeout") );
	      int cliPort=23;
	      if(discoveryProps.getProperty("cliport") != null)
	    	  cliPort = Integer.parseInt(discoveryProps.getProperty("cliport"));
	      out.fine("[HostDiscovery] Parameters ::  NAME-"+moName+"  CLI_PORT- "+cliPort+" CLI_TIMEOUT- "+timeout);
	      // Try each configured prompt until a telnet session opens
	      for(int i = 0; i < prompts.length; i++){
           	    try {
            	   TelnetProtocolOptionsImpl telnetOpts = new TelnetProtocolOptionsImpl();
            	   telnetOpts.setLoginPrompt(discoveryProps.getProperty("loginprompt")); 
            	   telnetOpts.setPasswdPrompt(discoveryProps.getProperty("passwdprompt")); 
            	   telnetOpts.setLoginName(discoveryProps.getProperty("username")); 
            	   telnetOpts.setPassword(discoveryProps.getProperty("passwd")); 
            	   telnetOpts.setLoginTimeout(timeout); 
            	   telnetOpts.setRemoteHost(moName);
            	   telnetOpts.setRemotePort(cliPort);
            	   telnetOpts.setPrompt(prompts[i]);
            	   session = new CLISession(telnetOpts);
            	   session.open();
            	   connected = true;
            	   msg = new CLIMessage("");
            	   exactPrompt = getExactPrompt(session.getInitialMessage());
            	   deviceProps.setProperty("cmdprompt", prompts[i]);
            	   msg.setCLIPrompt(prompts[i]);
            	   out.fine("[HostDiscovery] Exact Prompt : "+exactPrompt+ " Prompt : "+prompts[i]+" timeout = "+timeout);

            	   out.fine("[HostDiscovery] Credentails : "+discoveryProps.getProperty("username"));
            	   break;
            	   
            	} catch (Exception e) {
                	out.warning("[HostDiscovery] Exception while trying to connect :: "+e.getMessage()+"Exact Prompt : "+exactPrompt+
                			" Prompt : "+discoveryProps.getProperty("prompt")+" Username : "+discoveryProps.getProperty("username")+" timeout = "+timeout);
                	e.printStackTrace();
               		// A failed attempt closes its own session before the loop tries the next
               		// prompt.
               		close(session);
               		continue ;
            	}
	      }
	      if ( connected ) 
  	      {
 	        // msg was created in the attempt that connected, so it carries that attempt's prompt.
 	        msg.setRequestTimeout(timeout);
	            msg.setData("uname -a");
	            msg.setPromptEcho(false);
	            msg.setCommandEcho(false);
	            CLIMessage response = session.syncSend(msg);
	            String os = response.getData();
	            out.info("[HostDiscovery] Host Response for 'uname -a' command :: "+os);
	            return os;
	      }
         	  return null;
	    }catch (Exception exp) {
	          out.warning("[HostDiscovery] Exception while trying to Get Host Response :: "+exp.getMessage()+"Exact Prompt : "+exactPrompt+
	            		" Prompt : "+discoveryProps.getProperty("prompt")+" Username : "+discoveryProps.getProperty("username")+" timeout = "+timeout);
	          exp.printStackTrace();
	          return null;
	    }	    
		catch(NoClassDefFoundError err) {
	    	out.warning("[HostDiscovery] Error while trying to connect via telnet ");
	     	return null;
	    }
		finally {
	    	 // Runs after every return above, so the session that produced the reply is closed
	    	 // once the reply has been read.
	    	 close(session);
	    }
	 }
	 
	 
	 /**
	  * Holds the timeout message from getSystemDescription, or "" if no timeout has occurred on
	  * this instance.
	  */
	 public String getErrorMsg() {
			return errorMsg;
	 }
}
