/*
 * Reads alarm, event and availability data for SAN managed objects from the relational store,
 * renders device property sets as a "Devices" XML document, and posts that document over HTTP.
 * Each query method builds a select on one table joined to ManagedObject, reads at most one row,
 * and closes its DataSet in a finally block. getAlertMessage falls back to getEventMessage when no
 * alert row exists, and checkForAvailability combines getAvailabilityTime results over an object
 * or its topology children. sendSiteCustomerMapping builds property sets, passes them to
 * generateDeviceXMLOutput, and hands the result to sendDeviceXMLDoc, removing each name from
 * SANManager.devicesAdded on the way.
 */
package com.adventnet.san.it360integ;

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
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANManager;
import com.adventnet.san.utils.SANDBUtil;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SANDeviceDetails {

	 /**
	  * Shared by every method; failures and progress are both logged at info level.
	  */
	 static Logger out = Logger.getLogger("com.adventnet.san");
	 
	/**
	 * Returns null when no Alert row matches name or when the joined ManagedObject STATUS is
	 * outside 1 to 5; otherwise fills alarm_msg, healthstatus (lowercase s, unlike
	 * getAlertMessage), severity, entity and assignedTo.
	 */
	public Properties getAlarmMessage(String name) throws Exception{

		  String table="Alert";
		   Properties alertProps=null;
		   DataSet ds = null;
		   try {
			   
		   SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		   // One row from the start, combined with the CREATETIME sort whose ascending flag is
		   // false, so only the newest alert is read.
		   Range range = new Range( 0, 1 );
		   selectQuery.setRange(range);
		   SortColumn sortCol = new SortColumn(table,"CREATETIME",false);
		   selectQuery.addSortColumn(sortCol);
			selectQuery.addSelectColumn(new Column(table, "MMESSAGE"));
			// STATUS comes from the joined table; DataSet values are read by position in select
			// order: 1 MMESSAGE, 2 STATUS, 3 SEVERITY, 4 ENTITY, 5 WHO.
			selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
			selectQuery.addSelectColumn(new Column(table, "SEVERITY"));
			selectQuery.addSelectColumn(new Column(table, "ENTITY"));
			selectQuery.addSelectColumn(new Column(table, "WHO"));
			Criteria criteria = new Criteria(new Column(table, "SOURCE"),name,0);
			selectQuery.setCriteria(criteria);
			// Links Alert.SOURCE to ManagedObject.NAME so the object's STATUS can be selected with
			// the alert.
			Join join = new Join(new Table(table), new Table("ManagedObject"), new String[] { "SOURCE" }, new String[] { "NAME" }, 2);
			selectQuery.addJoin(join); 

			RelationalAPI relApi = RelationalAPI.getInstance();
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			
			if(ds.next()){
                  // A null STATUS fails on unboxing and a non-Integer value fails the cast; either
                  // goes to the catch, is logged and rethrown.
                  int status=(Integer) ds.getValue(2);
                  // Example: STATUS 3 fills the properties, STATUS 6 leaves alertProps null for
                  // the caller.
                  if((status==4 ||status==3 ||status==2 ||status==1 || status==5)){
                      alertProps=new Properties();
                      // Each value is converted with toString, so a null MMESSAGE, SEVERITY,
                      // ENTITY or WHO throws here and is rethrown.
                      alertProps.setProperty("alarm_msg", ds.getValue(1).toString());
                      alertProps.setProperty("healthstatus", status+"");
                      alertProps.setProperty("severity",ds.getValue(3).toString());
                      alertProps.setProperty("entity",ds.getValue(4).toString());
                      alertProps.setProperty("assignedTo",ds.getValue(5).toString());
			
                  }
			}
		   }catch(Exception e){
				out.info("Exception in getAlarmMessage() "+e.getMessage());
				e.printStackTrace();
				// Rethrown after logging so callers see the failure; the finally block still
				// closes the DataSet.
				throw e;
		   }finally{
			   // Close errors are only logged so they cannot replace the result or the original
			   // exception.
			   try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.info("Error in closing ds" + e.getMessage());
			}
		}
		out.info("OPSTOR::getAlarmMessage::alertProps::"+alertProps);
		   return alertProps; 
	   }
	
	/**
	 * Same query as getAlarmMessage, but returns an empty Properties instead of null when STATUS
	 * is out of range, uses the key healthStatus, and stores the name argument as entity. When no
	 * alert row exists, it returns getEventMessage's result instead.
	 */
	public Properties getAlertMessage(String name) throws Exception{
		String table="Alert";
		  Properties alertProps=new Properties(); 
		  DataSet ds = null;
		  try {
		  SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		  Range range = new Range( 0, 1 );
		  selectQuery.setRange(range);
		  SortColumn sortCol = new SortColumn(table,"CREATETIME",false);
		  selectQuery.addSortColumn(sortCol);
		  selectQuery.addSelectColumn(new Column(table, "MMESSAGE"));
		  selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		  selectQuery.addSelectColumn(new Column(table, "SEVERITY"));
		  selectQuery.addSelectColumn(new Column(table, "ENTITY"));
		  selectQuery.addSelectColumn(new Column(table, "WHO"));
		  Criteria criteria = new Criteria(new Column(table, "SOURCE"),name,0);
		  selectQuery.setCriteria(criteria);
		  Join join = new Join(new Table(table), new Table("ManagedObject"), new String[] { "SOURCE" }, new String[] { "NAME" }, 2);
		  selectQuery.addJoin(join); 

		  RelationalAPI relApi = RelationalAPI.getInstance();
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			if(ds.next()){
				// Null-checked before toString so a missing message becomes the "No Alarm
				// Reported" text rather than an exception.
				String msg=ds.getValue(1)!=null?ds.getValue(1).toString():null;
				
				int status=(Integer) ds.getValue(2);
				
				if((status==4 ||status==3 ||status==2 ||status==1 || status==5)){
					
					if(msg!=null){
					     alertProps.setProperty("alarm_msg", msg);	
					}else{
						 alertProps.setProperty("alarm_msg", "No Alarm Reported");
					}
				   alertProps.setProperty("healthStatus", ds.getValue(2).toString());
                  alertProps.setProperty("severity",ds.getValue(3).toString());
                  alertProps.setProperty("entity",name);
                  alertProps.setProperty("assignedTo",ds.getValue(5).toString());
					}
				
		   }else{
			   // Replaces the empty properties with the event lookup, which may itself be empty;
			   // this DataSet stays open until the finally block.
			   alertProps=getEventMessage(name);
		   } 
	
		  }catch(Exception e){
			out.info("Exception in getAlertMessage() "+e.getMessage());
			e.printStackTrace();
			throw e;
		  }finally{
			  try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.info("Error in closing ds" + e.getMessage());
			}
		}
		out.info("OPSTOR::getAlertMessage::alertProps::"+alertProps);
		   return alertProps; 
	   }
	
	/**
	 * Reads the newest Event row (TTIME sort, one row) for name and fills properties only for
	 * severity 1 to 4; severity 5 or no row gives an empty Properties.
	 */
	public Properties getEventMessage(String name) throws Exception{
		String table="Event";
		String event_msg="";
		// The default is overwritten by the severity before use, so healthStatus and severity
		// always carry the same value, e.g. both "3".
		String health="5";
		  Properties eventProps=new Properties(); 
		  DataSet ds = null;
		  try {
		  SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		  Range range = new Range( 0, 1 );
		  selectQuery.setRange(range);
		  SortColumn sortCol = new SortColumn(table,"TTIME",false);
		  selectQuery.addSortColumn(sortCol);
		  selectQuery.addSelectColumn(new Column(table, "TEXT"));
		  selectQuery.addSelectColumn(new Column(table, "SEVERITY"));
		  selectQuery.addSelectColumn(new Column(table, "ENTITY"));
		 
		  Criteria criteria = new Criteria(new Column(table, "SOURCE"),name,0);
		  selectQuery.setCriteria(criteria);
		  Join join = new Join(new Table(table), new Table("ManagedObject"), new String[] { "SOURCE" }, new String[] { "NAME" }, 2);
		  selectQuery.addJoin(join); 

		  RelationalAPI relApi = RelationalAPI.getInstance();
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			out.info("TTTDS:"+ds);
			if(ds.next()){
				// The same column is read as text for the properties and as an Integer for the
				// range check; a null or non-Integer value throws and is rethrown.
				String severity=ds.getValue(2).toString();
			      int sev=(Integer) ds.getValue(2);
			 if((sev==1 ||sev==2 ||sev==4 ||sev==3 )){		
				 health=severity;
				 eventProps.setProperty("alarm_msg", ds.getValue(1).toString());	
				 eventProps.setProperty("healthStatus", health);
                  eventProps.setProperty("severity",severity);
                  eventProps.setProperty("entity",name);
                  // Set to empty because this query selects no owner column.
                  eventProps.setProperty("assignedTo","");
					}
                   
		   }
		 		   
		  }catch(Exception e){
				out.info("Exception in getEventMessage() "+e.getMessage());
				e.printStackTrace();
				throw e;
		  }finally{
			  try {
				if (ds != null) {
					ds.close();
				}
			} catch (Exception e) {
				out.info("Error in closing ds" + e.getMessage());
			}
		}
		out.info("OPSTOR::getEventMessage::eventProps::"+eventProps);
		   return eventProps; 
	   }
	
	 /**
	  * Returns "1" for available or "0" for unavailable, starting from "1", so an unmatched case
	  * reports available. RAID and HBA objects may be judged by their topology children, and other
	  * types by their own statistics.
	  */
	 public String checkForAvailability(String moName,String type) throws Exception{
		  String upTime="1";
		  out.info("checkForAvailability called moName : "+moName+"  type : "+type);
		  try{
		  if(type.equalsIgnoreCase("RAID"))   {
			  // A null device id skips all RAID checks and leaves "1".
			  Long deviceId=SANDBUtil.getDeviceIdFromMOName(moName);
			  out.info("deviceId:"+deviceId);
			  if(deviceId!=null){
				  
			  // A null vendor makes equalsIgnoreCase throw, which is logged and rethrown.
			  String vendor=SANDBUtil.getVendorName(deviceId.toString());
			  out.info("vendor:"+vendor);
			  String modelId=SANDBUtil.getModelId(moName);
			  out.info("modelId:"+modelId);
				  // The listed vendors and model ids are checked on the device itself; every other
				  // RAID device is judged by its children.
				  if((vendor.equalsIgnoreCase("netapp")) || (vendor.equalsIgnoreCase("accordance")) || (vendor.equalsIgnoreCase("emccentera")) || (modelId!=null && modelId.equals("25")) || (modelId!=null && modelId.equals("26")) || (modelId!=null && modelId.equals("29"))){
						  
					  upTime=getAvailabilityTime(moName);	  
				  }else{
					   String[] raidCntrs=getChildren(moName);
					  // Null children, for instance when the topology API is unavailable, leave
					  // "1".
					  if(raidCntrs!=null){
					  // The loop never breaks, so every child is queried; example children A "1",
					  // B "0" give "0".
					  for(int i=0;i<raidCntrs.length;i++){
						  String cntrName=raidCntrs[i];
						  if("0".equals(getAvailabilityTime(cntrName))){
							  upTime="0";
						  }
					  }
					  }
				  }
				  
			  }//end of deviceId if
		  }else
		  if(type.equalsIgnoreCase("HBA"))   {
			  int lpercent=0;
			  String[] hbaPorts=getChildren(moName);
			  if(hbaPorts!=null){
			  // Any HBA port reporting "0" marks the whole HBA unavailable.
			  for(int i=0;i<hbaPorts.length;i++){
				  String hbaportName=hbaPorts[i];
				  if("0".equals(getAvailabilityTime(hbaportName))){
					  upTime="0";
				  }
			  }
			  }
		  }else{
			  upTime=getAvailabilityTime(moName);  
		  out.info("upTime"+upTime);
		  }
		  }catch(Exception e){
			  out.info("Exception in checkForAvailability() "+e.getMessage());
				e.printStackTrace();
				throw e;
		  }
		  return upTime;
     }
	
	 /**
	  * Returns a flag string, "0" or "1", not a duration: "0" when a matching statistics row
	  * exists, "1" otherwise.
	  */
	 public String getAvailabilityTime(String name) throws Exception{
		 out.info("getAvailabilityTime called fo r"+name);
		String uptime="1"; 
	    String table="AvailabilityStatistics";
	    DataSet ds = null;
		try{
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "UP_TIME"));
			selectQuery.addSelectColumn(new Column(table, "DOWN_TIME"));
			Criteria criteria1 = new Criteria(new Column(table, "NAME"),name,0);
			Criteria criteria2 = new Criteria(new Column(table, "UP_TIME"),new Long(0l),0);
			// Both the NAME and UP_TIME conditions must hold for a row to count.
			Criteria criteria = criteria1.and(criteria2);
			selectQuery.setCriteria(criteria);
			// The join limits matches to statistics whose NAME also exists in ManagedObject.
			Join join = new Join(new Table(table), new Table("ManagedObject"), new String[] { "NAME" }, new String[] { "NAME" }, 2);
			selectQuery.addJoin(join);
			RelationalAPI relApi = RelationalAPI.getInstance();
			ds = relApi.executeQuery(selectQuery, relApi.getConnection());
			out.info("avail:ds"+ds);
			// a matching row with zero up time marks the object as unavailable
			if(ds.next()){
				uptime="0";
			}else{
				uptime="1";
			}
			
		}catch(Exception e){
			out.info("Exception in getAvailabilityTime() "+e.getMessage());
			e.printStackTrace();
			throw e;
		}finally {
			try {
				if (ds != null) ds.close();
         } catch (Exception e) {
            out.info("Error in closing ds"+e.getMessage());
         }
	 }
		return uptime;
	 }
	
	/**
	 * Asks the topology API for the object's child keys; returns null when the API lookup yields
	 * null.
	 */
	public String[] getChildren(String moName) throws Exception{
		String[] raidCntrs=null;
		TopoAPI topoApi=(TopoAPI) NmsUtil. getAPI("TopoAPI");
	    if(topoApi!=null){
	    	ManagedObject mObj = topoApi.getByName(moName);
	    	raidCntrs=mObj.getChildrenKeys();
	    }
		return raidCntrs;
	}
	
	/**
	 * Collects SanManagedObject names for ports whose FcSwitchPort.SWITCH_ID matches deviceId,
	 * joining PORT_ID to DEVICE_ID; returns an empty list when none match.
	 */
	public List getPortNames(String deviceId) throws Exception{

		String table="FcSwitchPort";
		  DataSet ds =null; 
		  List portsList=new ArrayList();
	 try{
		 RelationalAPI relApi = RelationalAPI.getInstance();
		 SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		 selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		 Criteria crit = new Criteria(new Column(table,"SWITCH_ID"), deviceId, 0);
		 selectQuery.setCriteria(crit);
		 Join joinSan = new Join(new Table(table), new Table("SanManagedObject"), new String[] { "PORT_ID" }, new String[] { "DEVICE_ID" }, 2);
		 selectQuery.addJoin(joinSan);
		 ds = relApi.executeQuery(selectQuery, relApi.getConnection());
		 while(ds.next()){
			 // Read by column name rather than position; a null NAME throws and is rethrown.
			 String port_name=ds.getValue("NAME").toString();
			 portsList.add(port_name);
		 }
	 }catch(Exception e){
		 out.info("Exception in getPortNames() "+e.getMessage());
			e.printStackTrace();
			throw e;
	 }finally {
			try {
				if (ds != null) ds.close();
              } catch (Exception e) {
	         out.info("Error in closing ds"+e.getMessage());
                 }
			}	 
         return portsList;
        
	}
	
	public Document generateDeviceXMLOutput(Properties deviceProps){
		
		Vector vec = new Vector();
		// Wrapped in a one-element Vector so both overloads share one rendering path.
		vec.addElement(deviceProps);
		return generateDeviceXMLOutput(vec);
		
	}

	/**
	 * Builds one Device element per Properties under a Devices root. Plain keys become attributes,
	 * "Link" becomes a text child, and alarmLink, assignedTo, sourceIntf and intfHash are handled
	 * after the key loop. A null or empty vector returns null even though a document was created.
	 * Other failures are logged, and the document built so far is returned.
	 */
	public Document generateDeviceXMLOutput(Vector deviceVec){
		
		Document doc = this.createDocument("Devices");

		try {

			Element root = doc.getDocumentElement();
			if (deviceVec == null || deviceVec.isEmpty()) {
				return null;
			}

			Enumeration enm = deviceVec.elements();
			while (enm.hasMoreElements()) {
				// A non-Properties element throws ClassCastException; the catch returns the
				// devices appended before it.
				Properties deviceProps = (Properties) enm.nextElement();
				Element e = doc.createElement("Device");
				// keys() also yields keys stored with put, such as intfHash, whose values are not
				// Strings.
				Enumeration en = deviceProps.keys();
				while (en.hasMoreElements()) {
					String attrib = (String) en.nextElement();
					if (attrib.equals("Link")) {
						Element e1 = doc.createElement("Link");
						Node n = doc.createTextNode((String)deviceProps
								.getProperty("Link"));
						e1.appendChild(n);
						e.appendChild(e1);
					} else if ((attrib.equals("alarmLink")) || (attrib.equals("assignedTo")) || (attrib.equals("sourceIntf"))
							|| attrib.equals("intfHash")) {
						// written as child elements below
					} else {
						
							e.setAttribute(attrib, deviceProps
									.getProperty(attrib));
						
					}

				}

				// Alarm is written only when alarmLink is present; sourceIntf falls back to the
				// device's own "name".
				if (deviceProps.getProperty("alarmLink") != null) {
					Element e2 = doc.createElement("Alarm");
					e2.setAttribute("link", deviceProps.getProperty("alarmLink"));
					e2.setAttribute("assignedto", deviceProps.getProperty("assignedTo"));
					String sourceIntf = (String) deviceProps.getProperty("sourceIntf");
					if(sourceIntf != null){
						e2.setAttribute("sourceIntf", sourceIntf);
					}else{
						e2.setAttribute("sourceIntf", deviceProps.getProperty("name"));
					}
					e.appendChild(e2);
				}
				// intfHash is stored with put rather than setProperty; each of its Properties
				// values becomes one Interface element.
				Hashtable intfHash = (Hashtable) deviceProps.get("intfHash");
				if(intfHash != null && !intfHash.isEmpty()){
					Enumeration en1 = intfHash.elements();
					while(en1.hasMoreElements()){
						Element e3 = doc.createElement("Interface");
						Properties intfProps = (Properties) en1.nextElement();
						String intfName=intfProps.getProperty("name");
						((TopoAPI) NmsUtil
								.getAPI("TopoAPI")).getByName(intfName);
							e3.setAttribute("name", intfName);
							e3.setAttribute("displayName", intfProps.getProperty("displayName"));
							e3.setAttribute("ifDesc",intfProps.getProperty("ifDesc")); 
							e3.setAttribute("ifIndex", intfProps.getProperty("ifIndex"));
							e3.setAttribute("inSpeed", intfProps.getProperty("inSpeed"));
							e3.setAttribute("outSpeed", intfProps.getProperty("outSpeed"));
							
							e3.setAttribute("availabilityStatus",intfProps.getProperty("state"));
							e3.setAttribute("healthStatus", intfProps.getProperty("status"));
							e3.setAttribute("message", intfProps.getProperty("message"));
							
							// Example: interface name "x" gives the link
							// "devices/intfdata.do?interfacename=x"; IntfAlarmLink is added only
							// for a non-empty Entity.
							e3.setAttribute("link", "devices/intfdata.do?interfacename="+intfProps.getProperty("name"));							
							String entity = intfProps.getProperty("Entity");
							if(entity != null && !entity.equals("")){
								String intfAlarmLink = "fault/AlarmActions.do?methodCall=alarmProperties&entity="+entity;
								e3.setAttribute("IntfAlarmLink", intfAlarmLink);
							}
							e.appendChild(e3);
					}
				}

				root.appendChild(e);
			}
		} catch (Exception e) {
			out.info("Exception while generating xml doc:" + e);
			e.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * Builds a DOM with a non-validating builder, no namespace and no doctype, with rootName as
	 * the root element; returns null if the builder fails.
	 */
	public Document createDocument(String rootName) {
		Document doc=null;

		try {
			DocumentBuilderFactory dbfactory = DocumentBuilderFactory
					.newInstance();
			dbfactory.setValidating(false);
			DocumentBuilder builder = dbfactory.newDocumentBuilder();
			DOMImplementation impl = builder.getDOMImplementation();
			doc = impl.createDocument(null, rootName, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return doc;
	}
	
	 public void sendSiteCustomerMapping(String resourceName){
	 // A null name is ignored, so nothing is sent.
	 if(resourceName!=null){
	    Vector vec=new Vector();
	    vec.add(resourceName);
	    sendSiteCustomerMapping(vec);
	 }
  }
	
	public void sendSiteCustomerMapping(Vector resources) {
     // Runs only in the SP edition; in other editions the call does nothing.
     if (IT360EditionUtil.isSPEdition()) { 
			if (resources == null || resources.isEmpty()) {
				return;
			}
			Vector resourcePropsVec = new Vector();			
			for (int i = 0; i < resources.size(); i++) {
				String moName = (String) resources.get(i);
				Properties props = new Properties();
				props.setProperty("name", moName);
				props.setProperty("EVENT_TYPE", "SITE_MAPPING");
				Properties siteMappingProps = IT360CustSiteHandler
						.getCustSiteProps(moName);
				// Merged after name and EVENT_TYPE are set, so site properties with the same keys
				// overwrite them.
				props.putAll(siteMappingProps);				
				resourcePropsVec.add(props);
				// Removed before the document is sent, regardless of whether sending later
				// succeeds.
				SANManager.devicesAdded.remove(moName);
			}
			Document doc = generateDeviceXMLOutput(resourcePropsVec);
			// The vector is non-empty here, so a null document can only come from a failure to
			// create one.
			if (doc != null) {
				sendDeviceXMLDoc(doc);
            }
		}

}
	
	 /**
	  * Sends nothing when no AppManager product info is found. Otherwise it serialises the root
	  * element with a default Transformer and POSTs it as text/xml to the "feedurl" property
	  * through the shared client. The response code is only logged, and exceptions are logged, not
	  * thrown.
	  */
	 public void sendDeviceXMLDoc(Document doc) { 
	       try {  
	    	   Properties apmInfo = IT360SANCommonUtil.getProductInfo("AppManager");  
	    	   if (apmInfo != null && !apmInfo.isEmpty()) {  
	    		   String apmUrl =(String) apmInfo.getProperty("feedurl");

	    		   DOMSource domSource = new DOMSource(doc.getDocumentElement());
	    		   StringWriter writer = new StringWriter();
	    		   writer.flush(); 
	    		   StreamResult result = new StreamResult(writer);
	    		   TransformerFactory tf = TransformerFactory.newInstance();
	    		   Transformer transformer = tf.newTransformer();
	    		   transformer.transform(domSource, result);
	    		   out.info("apmUrl:" + apmUrl);
	    		   PostMethod method = new PostMethod(apmUrl);
	    		   out.info("method:" + method);
	    		   method.setRequestHeader("Content-type","text/xml;");
	    		   method.setRequestEntity(new StringRequestEntity(writer.toString(), "text/xml",null));
	    		   HostConfiguration hostConfig = method.getHostConfiguration();
	    		   out.info("hostConfig:" + hostConfig);
	    		   // The host configuration comes from the method, which derives it from the feed
	    		   // URL.
	    		   int respCode = ConcurrentHttpClient.getHttpClient().executeMethod(hostConfig, method);
	    		   out.info("respCode" + respCode);
			}
		} catch (Exception e) {
			out.info("Exception while sending device update detail to APM:"+ e);
			e.printStackTrace();
		}
	}
   
}
