/*
 * Servlet that checks encrypted, URL-encoded credentials and then returns an XML document with one
 * Device element per FCSwitch, TapeLibrary, Host or HBA device, followed by RAID details from
 * APMIntegrationUtil. After authenticateUser and decrypt accept the caller, doPost calls
 * getAllDeviceDetails. For each device, getAllDeviceDetails calls getAlertMessage, which falls
 * back to getEventForSubComp, to get a message and health value, and calls checkForAvailability,
 * which uses getAvailabilityTime and getChildren, for an availability flag. Alerts and events are
 * only considered inside the window from modtime to curtime computed in doPost. doGet delegates to
 * doPost, and an edition value sent by the caller is persisted through setEditionInConsoleFilter.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.apminteg.APMAuthUtil;
import com.adventnet.san.apminteg.APMIntegrationUtil;
import com.adventnet.san.it360integ.IT360EditionUtil;
import com.adventnet.san.it360integ.IT360SANCommonUtil;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.security.authorization.AuthorizationAdmin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;


/**
* This is an Integration Class 
* used to get the Device Details in XML format
*/
public class APMExtAlertsInteg extends HttpServlet
{
   /**
    * Logs the device list and the complete XML response at info level.
    */
   static Logger out = Logger.getLogger("com.adventnet.san.modelling.APMExtAlertsInteg");
   private static final String UNICODE_FORMAT = "UTF8";
   public static final String DES_ENCRYPTION_SCHEME = "DES";
   /**
    * Key material for decrypt; its UTF8 bytes go into DESKeySpec, which uses only the first eight
    * bytes.
    */
   private String encryptKey = "CHANGE_ME_DES_KEY_PLACEHOLDER";
   
   AuthorizationAdmin authAdmin=(AuthorizationAdmin)ClientStore.getAPI("NmsAuthAdminAPI");
   
   /**
    * Separator and quote character used when assembling the Device attributes in doPost.
    */
   private final String sp=" ";
   private final String quote="\"";
   
   /**
   * Function to get the ManagedObject details and prepare a XML output 
   * @param request : HttpServletRequest which contains username, password and modTime
   * @param response : HttpServletResponse
   */
   public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
   {
	    // curtime is the upper bound of the alert window; modtime stays 0 unless modTime is
	    // supplied, so by default the window reaches back to the epoch.
	    long curtime=System.currentTimeMillis();
	    long modtime=0;
		StringBuffer result=new StringBuffer("<Devices> \r\n");
		
		// Both parameters must decrypt and authenticate; on failure the response is a Devices
		// element holding only the error text, and no query runs.
		APMAuthUtil.AuthenticationResult authResult = authenticateUser(request.getParameter("userName"), request.getParameter("password"));
		if (!authResult.isAuthenticUser()) {
			result.append("<ErrorMessage>").append(authResult.getErrorMsg()).append("</ErrorMessage>\r\n");
			result.append("</Devices>\r\n");
			writeInStream(result.toString(), response);
			return;
		}
	    // The caller's edition is adopted only while the current edition is the empty string, and
	    // it is also written to a properties file so that it survives a restart.
	    String it360edition = request.getParameter("edition");
	    String edition = IT360EditionUtil.getEdition();
	    if(edition.equals("") && it360edition != null) {
	    	IT360EditionUtil.setEdition(it360edition);
	    	// Persist the it360 edition in it360edition.properties so that it is kept on server restart
	    	setEditionInConsoleFilter(it360edition);
	    }

		try {
			// modTime is in minutes, for example modTime=15 gives modtime = curtime - 15*60*1000 =
			// curtime - 900000 ms; a non-numeric value throws and ends up in the ErrorMessage
			// branch below.
			String interval= request.getParameter("modTime");
			if( interval!= null && !interval.equals(""))
			{
				modtime=curtime-(Long.parseLong(interval)*60*1000);
			}
			
			List devList = getAllDeviceDetails(modtime,curtime);
			// Each Properties entry becomes one Device element; name, type and category are
			// escaped here, while alarm_msg is used as stored because getAllDeviceDetails escapes
			// it or stores fixed text.
			for(int i=0;i<devList.size();i++)
			{
				Properties props = (Properties)devList.get(i);
				String devname=APMIntegrationUtil.escapeXml(props.getProperty("name"));
				String dtype=APMIntegrationUtil.escapeXml(props.getProperty("type"));
				String category=APMIntegrationUtil.escapeXml(props.getProperty("category"));
				String alert = props.getProperty("alarm_msg");  
				String health=props.getProperty("healthstatus");
				String availstatus=props.getProperty("availstatus");
				
                // This edition adds a siteID attribute; getAllDeviceDetails drops devices without
                // a site mapping in this edition, so every device listed here has one.
                if(IT360EditionUtil.isSPEdition()) {
                	
                	String siteId=APMIntegrationUtil.escapeXml((String) props.get("siteId"));
    			   
				   result.append("<Device name=").append(quote).append(devname).append(quote).append(sp).
				    	   append("displayName=").append(quote).append(devname).append(quote).append(sp).
					       append("type=").append(quote).append(dtype).append(quote).append(sp).
					       append("category=").append(quote).append(category).append(quote).append(sp).
					       append("availabilityStatus=").append(quote).append(availstatus).append(quote).append(sp).
					       append("healthStatus=").append(quote).append(health).append(quote).append(sp).
					       append("siteID=").append(quote).append(siteId).append(quote).append(sp).
					       append("message=").append(quote).append(alert).append(quote).append(">\r\n");
                	
                } else {
                	
                	result.append("<Device name=").append(quote).append(devname).append(quote).append(sp).
            	    append("displayName=").append(quote).append(devname).append(quote).append(sp).
        	       append("type=").append(quote).append(dtype).append(quote).append(sp).
        	       append("category=").append(quote).append(category).append(quote).append(sp).
        	       append("availabilityStatus=").append(quote).append(availstatus).append(quote).append(sp).
        	       append("healthStatus=").append(quote).append(health).append(quote).append(sp).
        	       append("message=").append(quote).append(alert).append(quote).append(">\r\n");
                	
                }
				
				// Each device gets a link to its properties page, keyed by the escaped name.
				result.append("<Link>Properties.do?name="+devname+"</Link>\r\n");
				result.append("</Device>\r\n");
			}
			// RAID device details for the same window are appended after the other devices.
			result.append(APMIntegrationUtil.getRaidDetails(modtime,curtime));
			
		} catch(Exception ee)
		{
			ee.printStackTrace();
			// The exception text is embedded in the XML, and the closing Devices tag is still
			// written below, so the document stays well formed either way.
			result.append("<ErrorMessage>").append("Unable to populate external device details. " + "Exception Message: " + ee.getMessage()).append("</ErrorMessage>\r\n");
		}
		result.append("</Devices>\r\n");
		// Logs the full response, including every device message.
		out.info("[ APMExtAlertsInteg ] Output Response = "+result);
		writeInStream(result.toString(),response);
   }
   
   /**
    * Writes the whole document in a single println and closes the writer; write failures are only
    * printed, never reported to the client.
    */
   private void writeInStream(String data,final HttpServletResponse response)
   {
      try
		{
			PrintWriter pout = response.getWriter();   
			pout.println(data);
			pout.flush();
			pout.close();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
   
	/**
	 * Decrypts the provided string, which is Base64 encoded and encrypted
	 * 
	 * @param encryptStr Encrypted String
	 * @return the decrypted string in clear text format
	 * @throws Exception
	 */
	public String decrypt(final String encryptStr) throws Exception
	{
        // The key and cipher are rebuilt on every call, so no cipher state is shared between
        // requests.
        final byte[] keyAsBytes = encryptKey.getBytes(UNICODE_FORMAT);
    	final KeySpec keySpec = new DESKeySpec(keyAsBytes);
    	final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES_ENCRYPTION_SCHEME);
    	final Cipher cipher = Cipher.getInstance(DES_ENCRYPTION_SCHEME);
    	// Null or blank input is rejected with IllegalArgumentException; authenticateUser turns it
    	// into "Unable to authenticate.".
    	if(encryptStr == null || encryptStr.trim().length() <= 0)     
    		throw new IllegalArgumentException("Encrypted String was NULL or Empty");
    	try
    	{
    		final SecretKey key = keyFactory.generateSecret(keySpec);
    		cipher.init(Cipher.DECRYPT_MODE, key);
    		// The MIME decoder accepts Base64 that contains line breaks; despite the names,
    		// cleartext holds the still-encrypted bytes and ciphertext holds the decrypted bytes.
    		final byte[] cleartext=java.util.Base64.getMimeDecoder().decode(encryptStr);
    		final byte[] ciphertext=cipher.doFinal(cleartext);    
    		return bytes2String(ciphertext);     
    	}   
    	catch(Exception ee)    
    	{
    		ee.printStackTrace();
    		throw ee;
    	}   
    }    
    private static String bytes2String(final byte[] bytes)    
    {
    	// Decrypted bytes are read as UTF-8.
    	return new String(bytes, StandardCharsets.UTF_8);
    }
   
    private List getAllDeviceDetails(final long modtime,final long curtime) throws Exception
   {
	  final List devicesList =new ArrayList(); 
	  final String table="ManagedObject";
	  // Only these four device types are selected here; RAID devices come from APMIntegrationUtil
	  // in doPost.
	  final String[] type={"FCSwitch","TapeLibrary","Host","HBA"};
	  final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
	  selectQuery.addSortColumn(new SortColumn("SanManagedObject","DISCOVERED_TIME", false));
	  selectQuery.addSelectColumn(new Column(table,"NAME"));
	  selectQuery.addSelectColumn(new Column(table,"TYPE"));
	  
	  final String[] baseTableColumns={"NAME"};
	  final String[] referencedTableColumns={"NAME"};
	  // Joining SanManagedObject on NAME supplies DISCOVERED_TIME, which orders the devices in the
	  // output.
	  selectQuery.addJoin(new Join(table,"SanManagedObject",baseTableColumns,referencedTableColumns,2));
	  selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),type,8));
	  
	  RelationalAPI relApi = RelationalAPI.getInstance();	 
	  DataSet ds =relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	  try
	  {
		 while(ds.next())
		 {
			 final Properties devProps=new Properties();
			 final String name=(String) ds.getValue(1);
			 final String dtype=(String) ds.getValue(2);
			 
			 devProps.put("name", name);
			 devProps.put("type", dtype);
			 devProps.put("category", dtype);
			 
			 // In this edition a device with an empty site mapping is skipped entirely, so it gets
			 // no Device element at all.
			 if(IT360EditionUtil.isSPEdition()) {
				 final Properties siteMapping = IT360SANCommonUtil.getObjectSiteMapping(name);
				 if(siteMapping.isEmpty()) {
					 continue;
				 }
				 devProps.put("siteId", siteMapping.get("siteID"));
			 }
			 
			 // deviceId is what getPortNames matches against the switch ports.
			 final String deviceId=InventoryUtil.getDeviceIdFromName(name);
			 InventoryUtil.getVendorName(deviceId);
			 InventoryUtil.getModelId(name);
			 
			 // Health starts at 5 and only decreases, so the smallest value among all ports wins;
			 // for example, ports reporting 3 and 2 leave health at 2.
			 int health=5;
			 int tempHealthStatus=5;
			 if(dtype.equals("FCSwitch")) // to check for fcswitch ports
			 {
				 StringBuffer msg = new StringBuffer();
				 // Each switch port is looked up as an alert source by its own name.
				 final List portNames=getPortNames(deviceId);
				
				 for(int a=0;a<portNames.size();a++)
				 {
					final String port=(String)portNames.get(a);
				
					final Properties aProps=getAlertMessage(port,modtime,curtime,dtype);
					// getAlertMessage always returns both keys, so this loop is entered and the
					// breaks make it act once per port; an empty message adds nothing for that
					// port.
					for(int j=0;j<aProps.size();j++)
					{
					   final String event=(String) aProps.get("alarm_msg");
					   if(event.equals(""))
					   {
						   break;
					   }
					   else
					   {
					    // Each line is "port : event", escaped, and the lines are separated by an
					    // escaped br tag so they stay plain text inside the XML attribute.
					    msg.append(APMIntegrationUtil.escapeXml(port+" : "+event));
						msg.append("&lt;br&gt;");
						tempHealthStatus=Integer.parseInt((String) aProps.get("healthstatus"));
						if(tempHealthStatus < health)
							health=tempHealthStatus;
						break;
					   }
					}
				 }
				 devProps.put("healthstatus",(health+""));
				 String message = msg.toString().trim();
				 // When no port produced a message, the health and message are reset to 5 and
				 // "Health is clear".
				 if(message.equals(""))
				 {
					 devProps.put("healthstatus","5");
					 devProps.put("alarm_msg","Health is clear");
				 }
				 else
					 devProps.put("alarm_msg",message);
					 
			 }
			else if(dtype.equals("HBA")) // to check for HBA ports
			{
				StringBuffer msg=new StringBuffer();
				
				// HBA ports come from the topology children of the HBA rather than from a table.
				String[] hbaPorts = getChildren(name);
				for(int i=0;i<hbaPorts.length;i++)
				{
					final String hbaport=hbaPorts[i];
					final Properties aProps=getAlertMessage(hbaport,modtime,curtime,dtype);
					
					for(int j=0;j<aProps.size();j++)
					{
					   final String event=(String) aProps.get("alarm_msg");
					   if(event.equals(""))
					   {
						   break;
					   }
					   else
					   {
					    msg.append(APMIntegrationUtil.escapeXml(hbaport+" : "+event));
						msg.append("&lt;br&gt;");
						tempHealthStatus=Integer.parseInt((String) aProps.get("healthstatus"));
						if(tempHealthStatus < health)
							health=tempHealthStatus;
						break;
					   }
					}
				}
				devProps.put("healthstatus",(health+""));
				String message = msg.toString().trim();
				if(message.equals(""))
				{
					devProps.put("healthstatus","5");
					devProps.put("alarm_msg","Health is clear");
				}
				else
					devProps.put("alarm_msg",message);
			}
			
			else {
				// Other device types are looked up by their own name; the two returned entries
				// make this body run twice with the same result.
				final Properties alertProps=getAlertMessage(name,modtime,curtime,dtype);
				for(int j=0;j<alertProps.size();j++)
				{
				   final String msg=(String)alertProps.get("alarm_msg");
				   // An empty message means neither the Alert nor the Event table had a qualifying
				   // row.
				   if(msg.equals(""))
					   devProps.put("alarm_msg","Health is clear");
				   else
					   devProps.put("alarm_msg",APMIntegrationUtil.escapeXml(msg));
				   
				   tempHealthStatus=Integer.parseInt((String)alertProps.get("healthstatus"));
				   if(tempHealthStatus < health)
					   health=tempHealthStatus;
				}
				devProps.put("healthstatus",(health+""));
			}
			
			// "0" or "1", as computed by checkForAvailability.
			devProps.put("availstatus",checkForAvailability(name,dtype));
			
		    devicesList.add(devProps);
		 }
	 
	} catch(Exception ee)
	{
		ee.printStackTrace();
		// Errors are rethrown to doPost after the DataSet is closed in the finally block.
		throw ee;
	}
	finally
	{
		if( ds != null )
		{
			ds.close();
		}
	}
		out.info("[ APMExtAlertsInteg - getAllDeviceDetails ] Devices List = "+devicesList);
		return devicesList;
   }
	
	private Properties getAlertMessage(final String name,final long modtime,final long curtime,final String type) throws Exception
	{
		final String table = "Alert";
		// This default text remains when the newest alert's device status is outside 1 to 5.
		String alarm_msg = "No alarm reported during this period";
		Properties alertProps=new Properties();
		
		final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		// Newest alert first, and only the first row is read below.
		selectQuery.setRange(new Range(0,1));
        selectQuery.addSortColumn(new SortColumn(table, "CREATETIME", false));
        selectQuery.addSelectColumn(new Column(table,"MMESSAGE"));
        // STATUS comes from the joined ManagedObject, so the health reported is the device's
        // current status rather than a value stored on the alert.
        selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
        
        // The alert must come from this source and have a CREATETIME bounded by modtime and
        // curtime.
        final Criteria criteria1=new Criteria(new Column(table,"SOURCE"),name,0);
        final Criteria criteria2=new Criteria(new Column(table,"CREATETIME"),(new Long(modtime)),5);
        final Criteria criteria3=new Criteria(new Column(table,"CREATETIME"),(new Long(curtime)),7);
        Criteria criteria=criteria1.and(criteria2);
        criteria=criteria.and(criteria3);
        selectQuery.setCriteria(criteria);
        
        final Join join =new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
        selectQuery.addJoin(join);
        RelationalAPI.getInstance();
        DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
        ClientStore.printSql(selectQuery);
        
        try
        {
        	if(ds.next())
        	{
        		String msg=(ds.getValue(1)).toString();
        		int status=((Integer)ds.getValue(2)).intValue();
        		// Statuses 1 to 5 keep the alert text; any other status replaces it with the
        		// default text but is still stored, for example status 6 gives "No alarm reported
        		// during this period" and healthstatus "6", which never lowers the caller's health
        		// of 5.
        		if(status==4 || status==3 || status==2 || status==1 || status==5)
            		alarm_msg = msg;
            	else
            		alarm_msg = "No alarm reported during this period";
        		
        		alertProps.put("alarm_msg",alarm_msg);
                alertProps.put("healthstatus",(ds.getValue(2)).toString());
                
        	}
        	else 
                alertProps=getEventForSubComp(name,modtime,curtime);
        }
        catch(Exception e)
        {
        	throw e;
        }
        finally
        {
        	if(ds!=null)
        	{
        		ds.close();
        	}
        }
        return alertProps;
		
	}
	
	private Properties getEventForSubComp(final String name,final long modtime,final long curtime) throws Exception
	{
		 final String table="Event";
		 String info="6";
		 // Both defaults, an empty message and health "5", are returned when no event matches or
		 // its severity is outside 1 to 4.
		 String event_msg="";
		 String health="5";
		 Properties eventProps=new Properties();
		 
		 final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		 selectQuery.setRange(new Range(0,1));
		 // Newest event first, bounded by TTIME in the same window as the alerts.
		 selectQuery.addSortColumn(new SortColumn(table, "TTIME", false));
		 selectQuery.addSelectColumn(new Column(table,"TEXT"));
	     selectQuery.addSelectColumn(new Column(table,"SEVERITY"));
	        
	     final Criteria criteria1=new Criteria(new Column(table,"SOURCE"),name,0);
	     final Criteria criteria2=new Criteria(new Column(table,"TTIME"),(new Long(modtime)),5);
	     final Criteria criteria3=new Criteria(new Column(table,"TTIME"),(new Long(curtime)),7);
	     Criteria criteria=criteria1.and(criteria2);
	     criteria=criteria.and(criteria3);
	     selectQuery.setCriteria(criteria);
	        
	     final Join join =new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
	     selectQuery.addJoin(join);
	     RelationalAPI.getInstance();
	     DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	     ClientStore.printSql(selectQuery);
	     try
	     {
	        if(ds.next())
	        {
	           final String msg=(ds.getValue(1)).toString();
	           final String severity=(ds.getValue(2)).toString();
	           int sev=((Integer)ds.getValue(2)).intValue();
	           // Only severities 1 to 4 replace the defaults; for example severity 3 gives
	           // healthstatus "3" and the event text.
	           if(sev==1 || sev==2 || sev==4 || sev==3)
	           {
	               event_msg=msg;
	               health=severity;
	           }
	               
	        }
	     }
	     catch(Exception e)
	     {
	        throw e;
	     }
	     finally
	     {
	        if(ds!=null)
	        {
	           ds.close();
	        }
	     }
	     // event_msg is never null here, so both keys are always present in the result.
	     if(event_msg!=null)
             eventProps.put("alarm_msg",event_msg);
	     eventProps.put("healthstatus",health);
	     
	     return eventProps;
	}
	
	private String checkForAvailability(final String moName,final String type) throws Exception
	{
		// The device's own availability is the starting value; child checks can only lower it to
		// "0".
		final String deviceId=InventoryUtil.getDeviceIdFromName(moName);
	    final String vendor=InventoryUtil.getVendorName(deviceId);
		String upTime=getAvailabilityTime(moName);
	    final String modelId=InventoryUtil.getModelId(moName);
	    
	    if(type.equals("Raid"))
	    {
	      // For these vendors and model ids the device's own record decides; for other RAID
	      // devices, any controller child reporting "0" marks the whole device "0".
	      if((vendor.equalsIgnoreCase("netapp")) || (vendor.equalsIgnoreCase("accordance")) || (vendor.equalsIgnoreCase("emccentera")) || 
	    		  (modelId!=null && modelId.equals("25")) || (modelId!=null && modelId.equals("26")) || (modelId!=null && modelId.equals("29")))
	      {
	    	  upTime=getAvailabilityTime(moName);
	      }
	      else   
	      {
	    	  final String[] raidCntrs=getChildren(moName);
	        for(int i=0;i<raidCntrs.length;i++)
	        {
	            final String cntrName=(String)(raidCntrs[i]);
	            if("0".equals(getAvailabilityTime(cntrName))) upTime="0";
	        }
	      }
	     }
	    else if(type.equals("HBA"))
	    {
	       int lpercent=0;
	       // For an HBA, any port reporting "0" marks the HBA "0", so "1" requires the HBA and all
	       // its ports to report "1".
	       final String[] hbaPorts=getChildren(moName);
	       for(int i=0;i<hbaPorts.length;i++)
           {
	    	  final String hbaportName=(String)(hbaPorts[i]);
	          if("0".equals(getAvailabilityTime(hbaportName))) upTime="0";
	       }
	    }
        return upTime;
	}
	
	private String getAvailabilityTime(final String name) throws Exception
	{
	    // Returns "0" when any row passes the NAME and UP_TIME criteria, and "1" otherwise.
	    String uptime="1";
	    final String table="AvailabilityStatistics";
		final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
	    
	    selectQuery.addSelectColumn(new Column(table,"UP_TIME"));
	    selectQuery.addSelectColumn(new Column(table,"DOWN_TIME"));
	        
	    final Criteria criteria1=new Criteria(new Column(table,"NAME"),name,0);
	    final Criteria criteria2=new Criteria(new Column(table,"UP_TIME"),(new Long(0)),0);
	    Criteria criteria=criteria1.and(criteria2);
	    selectQuery.setCriteria(criteria);
	        
	    // The join keeps only statistics whose NAME also exists in ManagedObject.
	    final Join join =new Join(new Table(table),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
	    selectQuery.addJoin(join);
	    RelationalAPI.getInstance();
	    DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	    try
	    {
	        if(ds.next())
	        {
	           uptime="0";
	        }  
	        else
	           uptime="1";
	        }
	     catch(Exception e)
	     {
	        throw e;
	     }
	     finally
	     {
	        if(ds!=null)
	        {
	           ds.close();
	        }
	     }
	     return uptime;
	}
	
	private String[] getChildren(final String moName) throws Exception
   {
	   // Child keys from the topology are used as names for alert SOURCE and availability NAME
	   // lookups.
	   final TopoAPI topoApi=(TopoAPI)ClientStore.getAPI("TopoAPI");
	   final ManagedObject mObj = topoApi.getByName(moName);
	   final String[] raidCntrs = mObj.getChildrenKeys();
	   return raidCntrs;
   }
	
	private List getPortNames(final String deviceId) throws Exception
	{
	   final String table="FcSwitchPort";
	   final List portsList=new ArrayList();
	   final RelationalAPI relApi = RelationalAPI.getInstance();	 
	   final SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
	   selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	   // Ports belong to the switch whose id equals deviceId; the join on PORT_ID and DEVICE_ID
	   // supplies the port names used as alert sources.
	   selectQuery.setCriteria(new Criteria(new Column(table,"SWITCH_ID"),deviceId,0));
	   
	   final Join join =new Join(new Table(table),new Table("SanManagedObject"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
	   selectQuery.addJoin(join);
	   DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	   try
	   {  
	     while(ds.next())
	     {
	         final String port_name=ds.getValue("NAME").toString();
	         portsList.add(port_name);
	     }
	   }
	   catch(Exception e)
	   {
	     throw e;
	   }
	   finally
	   {
	      if(ds!=null)
	      {
	         ds.close();
	      }
	   }
	   return portsList;
	}

	/**
	 * Function to support Get request
	 * 
	 * @param request
	 * @param response
	 */
	public void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException
	{
		// GET is handled exactly like POST, so credentials and modTime may also arrive as query
		// parameters.
		doPost(request, response);
	}
	
	private APMAuthUtil.AuthenticationResult authenticateUser(String username, String passwd) 
	{	
		try
		{
	        // Each value is URL-decoded and then decrypted; a missing parameter makes decoding
	        // throw, and any failure gives the same generic "Unable to authenticate." result.
	        username = decrypt(URLDecoder.decode(username));
	        passwd = decrypt(URLDecoder.decode(passwd));	
			return APMAuthUtil.authenticateUser(username, passwd);			
		}
		catch (Exception e) {
			e.printStackTrace();
			return new APMAuthUtil.AuthenticationResult(false, "Unable to authenticate.");
		}
	} 
	
	/**
	 * This method is used set and keep the it360 edition in a properties file The aim is that the value
	 * should be intact on server restarts
	 *
	 * @param edition
	 */
	
	private void setEditionInConsoleFilter(final String edition) {

		FileInputStream fis = null;
		FileOutputStream fos = null;
		Properties props = new Properties();
		
		try {
			
			// The file lives under the conf directory of the installation root.
			final String fileName = PureUtils.rootDir + "conf" + File.separator + "it360edition.properties";
			File file = new File(fileName);
			
			// An absent file is created first so that load can read it; other keys already in the
			// file are kept, and only the edition key is replaced when the whole file is
			// rewritten.
			if(!file.exists()) {
				file.createNewFile();
			}
			
			fis = new FileInputStream(fileName);
			props.load(fis);

			props.setProperty("it360edition", edition);
			
			fos = new FileOutputStream(fileName);
			props.store(fos, "File created to set IT360 edition for OpStor on server restart");
			
		} catch (Exception e) {
			
			// Failures are only printed; the in-memory edition set by doPost stays in effect even
			// if the file was not written.
			e.printStackTrace();
			
		} finally {
			
			try {
				fis.close();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
}
