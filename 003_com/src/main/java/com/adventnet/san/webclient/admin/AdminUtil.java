/*
 * Gathers data for the storage administration pages from server APIs looked up through ClientStore
 * (NmsUtil for the poll API) and flattens it into Properties or Hashtable rows: users by group,
 * escalation policies, alert filters with their email or command actions, devices by type, and
 * threshold profiles. It also builds SendEmail and FilterCommand actions and criteria Properties
 * for the caller to use when defining a filter. It also checks the SmtpServer table and puts a
 * localized message on the request when no mail server is recorded. Most listing methods log
 * exceptions and return whatever rows they had built, so a failure shows up as a short or empty
 * list. The static logger is the only shared state.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.eventdb.FilterCommand;
import com.adventnet.nms.eventdb.SendEmail;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.server.CommonFilterAPI;
import com.adventnet.nms.server.FilterObject;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.ClientStore;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class AdminUtil {

	static Logger out = Logger.getLogger( "com.adventnet.san" );	
	/**
	 * Walks every group from UserConfigAPI and adds one row per user, holding uName, group and a
	 * constant Delete label. The user named root is skipped, and a user in two groups yields two
	 * rows. If the host lookup or any API call throws, the rows built so far are returned.
	 */
	public ArrayList listUsers(){
		
			UserConfigAPI usrConfig = null;
			String groupName = null;
			String myHost = null;
			Vector groups = new Vector();
			Vector profileNames = new Vector();
			ArrayList listGroups = new ArrayList();

			try{
					myHost = InetAddress.getLocalHost().getHostName();
					usrConfig = (UserConfigAPI)ClientStore.getAPI( "UserConfigAPI" );
					groups = usrConfig.getAllGroups();

					for (Enumeration e = groups.elements() ; e.hasMoreElements() ;) {
						groupName = (String)e.nextElement();
						profileNames = usrConfig.getUsers( groupName );

						int plen = profileNames.size();

						for( int i = 0 ; i < plen ; i++ ){
							String usrName = (String)profileNames.elementAt( i );
							Properties usrProp = new Properties();

							if( usrName.equals("root") ){
							out.finest("User is root.hence not adding to view users list");
							}else{
							   usrProp.put("uName", usrName);
							   usrProp.put("group",groupName);
							   usrProp.put("Delete", "Delete");
							   listGroups.add(usrProp);
							}
						}
					}
			out.finest("LIST USERS :: "+listGroups );
		    }catch(Exception ee2){
				out.throwing("AdminUtil","listUsers",ee2);
			}
			return listGroups;
	}

	/**
	 * Keeps only policies whose name starts with EscalationPolicy_ and reports the text after the
	 * first underscore as ruleName, so "EscalationPolicy_disk_full" gives "disk_full".
	 */
	public ArrayList listPollNames(){

		NmsPolicyAPI policyAPI = null;
		ArrayList reqNames = new ArrayList();
		String ruleName = "";
		String enable = "";
		try{
			if( policyAPI == null ){
				policyAPI = (NmsPolicyAPI)ClientStore.getAPI("NmsPolicyAPI");
			}
			Vector polNames = policyAPI.getPolicyNames();
			int polSize = polNames.size();
			for( int a = 0 ;a < polSize ; a ++ ){

				String fullRuleName = (String)polNames.elementAt(a);
				PolicyObject po = policyAPI.getPolicy( fullRuleName );

				Properties escProps = new Properties();
				Properties policyProp = new Properties();
				if( fullRuleName.startsWith("EscalationPolicy_") ){
					ruleName = fullRuleName.substring( fullRuleName.indexOf("_")+1 );
					policyProp.put("ruleName",ruleName);
				    escProps = po.getProperties();
					int i = po.getStatus();
					String toaddr = (String)escProps.get("toAddress");
					String subject = (String)escProps.get("subject");
					// A status of exactly 34 is reported as enable "true"; any other status gives
					// "false".
					if( i == 34 ){
						enable = "true";
						policyProp.put("enable",enable);
					}else{
						enable = "false";
						policyProp.put("enable",enable);
					}

					// Properties rejects null values, so a policy without toAddress or subject
					// throws here, and the listing stops with the rows built so far.
					policyProp.put("toaddr",toaddr);
					policyProp.put("subject",subject);
					policyProp.put("Delete","Delete");
					reqNames.add(policyProp);
				}
			}
			out.finest("POLICY NAMES: "+reqNames );
		}catch(Exception polExp){
			out.throwing("AdminUtil","listPollNames",polExp);
		}
		return reqNames;
	}

	public ArrayList listFilters(){
		AlertFilterAPI alertApi = null;
		CommonFilterAPI commFilterApi = null;
		FilterObject filterObjects= new FilterObject();
		FilterAction faction = new FilterAction();
		ArrayList actionFilters = new ArrayList();

		// commFilterApi is a fresh local and always null here, so the lookup runs on every call;
		// it sits outside the try, so a failure in it reaches the caller.
		if( commFilterApi == null ){
			commFilterApi = (AlertFilterAPI)ClientStore.getAPI("AlertFilterAPI");
		}

		try{
				FilterObject[] filter = commFilterApi.getCompleteList();
				if( commFilterApi == null || filter == null ){
					out.finest("NULL values in Filter Objects");
				}else{
					for(int i = 0 ; i < filter.length ;i++){
					  Properties actionProp = new Properties();
					  Properties actionProp1 = new Properties();
					  Properties actionList = new Properties();
					  int filterLen = filter[i].actions.length;
					  actionList.put("filterName",filter[i].filtername);
					  // With one action, a row is built only in two shapes: an email action
					  // (toAddress, subject and enable all set, no command) or a command action
					  // (command and enable set, no toAddress and no subject). Any other mix is
					  // logged and skipped.
					  if(filterLen==1)
					  {
					  actionProp = filter[i].actions[0].getProperties();
					  String toaddr = (String)actionProp.get("toAddress");
					  String enable = (String)filter[i].criteria.get("enable");
					  String subject = (String)actionProp.get("subject");
					  String command = (String)actionProp.get("command");
					  // True whenever the single action is not a complete email action; the inner
					  // test then checks for the command-only shape.
					  if( toaddr == null || subject == null || enable == null || command != null){

						  if( command == null || enable == null || toaddr != null || subject != null)
						  {
						  out.finest("No Actions been set for this filter...");}
						  else{
						  actionList.put("enable",enable);
						  // Dashes fill the email columns so command-only rows have the same keys
						  // as email rows.
						  actionList.put("toaddr","--");
						  actionList.put("subject","--");
						  actionList.put("command",command);
						  actionList.put("Delete","Delete");
						  actionFilters.add(actionList);
						}
					  }
					  else{
						  actionList.put("enable",enable);
						  actionList.put("toaddr",toaddr);
						  actionList.put("subject",subject);
						  actionList.put("command","--");
						  actionList.put("Delete","Delete");
						  actionFilters.add(actionList);
                         }
					  }										//FilterLength
					   else if(filterLen==2)
					{
					  actionProp = filter[i].actions[0].getProperties();
					  actionProp1 = filter[i].actions[1].getProperties();
					  String toaddr = (String)actionProp.get("toAddress");
					  String enable = (String)filter[i].criteria.get("enable");
					  String subject = (String)actionProp.get("subject");
					  String command = (String)actionProp1.get("command");

					  actionList.put("filterName",filter[i].filtername);
					  actionList.put("enable",enable);
					  actionList.put("toaddr",toaddr);
					  actionList.put("subject",subject);
					  actionList.put("command",command);
					  actionList.put("Delete","Delete");
					  actionFilters.add(actionList);
					  }
					  else{
					  out.finest("No Actions are Set !!");
					  }
					}
				}
			}catch(Exception ee1){
				out.throwing("AdminUtil","listFilters",ee1);
				out.warning("ERROR MSG :: "+ee1.getMessage());
			}
			return actionFilters;
	}

	/**
	 * Stores the SMTP settings under fixed keys in a new SendEmail. Credentials are stored only
	 * when both user and password are non-null, otherwise both become empty strings. Any other
	 * null argument makes put throw NullPointerException.
	 */
	public SendEmail setEmailAction(String server, String port, String faddr, String toaddr, String subj, String msg,String user, String passwd){
		SendEmail emailAction = new SendEmail();
		Properties eProp = new Properties();
		eProp.put("name","Email Action");
		eProp.put("server",server);
		eProp.put("smtpPort",port);
		eProp.put("fromAddress",faddr);
		eProp.put("toAddress",toaddr);
		eProp.put("subject",subj);
		eProp.put("message",msg);
		if(user!=null&&passwd!=null)
		{
		eProp.put("username",user);
		eProp.put("password",passwd);
		}
		else
		{
		eProp.put("username","");
		eProp.put("password","");
		}
		emailAction.setProperties(eProp);
		return emailAction;
	}

	/**
	 * The out parameter is the output append setting and hides the class logger inside this
	 * method. The timeout is fixed at "3600" whatever the caller passes.
	 */
	public FilterAction setCommandAction(String cmd, String out, String err){
		FilterCommand filAction = new FilterCommand();
		Properties fProp = new Properties();
		fProp.put("name","Run Program");
		fProp.put("command",cmd);
		fProp.put("append",out);
		fProp.put("errappend",err);
		fProp.put("timeout","3600");
		filAction.setProperties(fProp);
		return filAction;
	}

	/**
	 * A category of "any", in any case, adds no category key. A severity of "AnySev" after
	 * trimming expands to the full list "Critical,Major,Minor,Warning,Clear". A null cat or sev
	 * throws NullPointerException.
	 */
	public Properties setCriterias(String cat,String sev,String src,String enab){
		Properties critProps = new Properties();
		if(!cat.equalsIgnoreCase("any"))
			critProps.put("category",cat);
		if(sev.trim().equalsIgnoreCase("AnySev"))
			 critProps.put("stringseverity","Critical,Major,Minor,Warning,Clear");
			else
		  critProps.put("stringseverity",sev);
		critProps.put("enable",enab);
		critProps.put("source",src);
		return critProps;
	}

	/**
	 * Asks TopoAPI for objects of the seven listed device types and groups their names into a
	 * Vector per type. It also adds an "Any" entry holding every name in lookup order.
	 */
	public Properties deviceTypeVsNames() {
		   String deviceType = null;
		   String dName = null;
		   Properties dType = new Properties();
		   Vector devName = new Vector();
		   
		   try {
			  Properties devProps = new Properties();
			  TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
			  devProps.put("type", "RAID,TapeLibrary,Host,FCSwitch,TapeDrive,HBA,VolumeController");
			  Vector listDevices = topoApi.getObjectNamesWithProps(devProps,false);

			  for ( int a = 0 ; a < listDevices.size(); a++) {
				  String deviceName = (String)listDevices.elementAt(a);
				  if(deviceName!=null) {
						ManagedObject devObject = topoApi.getByName(deviceName);
						deviceType = devObject.getType();
						
						dName = devObject.getName();
						devName.add(dName);
						// A type seen for the first time gets a new Vector; putting it back each
						// time makes sure a new list is stored.
						Vector typeVec = (Vector) dType.get(deviceType);
						if(typeVec == null) {
							typeVec = new Vector();
						}
						typeVec.add(dName);
						dType.put(deviceType,typeVec);
				  }
			  }
			  dType.put("Any", devName);
			  out.finest("ASSOCIATED DEVICES :: "+dType );
		   } catch (Exception typeExp) {
				out.throwing("AdminUtil","deviceTypeVsNames",typeExp);
		   }
		   return dType;
	}
	
	/**
	 * Returns the names of devices of devType ("Any" means the seven listed types) that do not
	 * appear in the comma-separated selDevice. For example, with devices sw1, raid2 and host3 and
	 * selDevice "sw1,raid2", only host3 is returned.
	 */
	public Vector availableDevices(String devType,String selDevice) {
		   String dName = null;
		   Vector devName = new Vector();
		   
		   try {
			  Properties devProps = new Properties();
			  TopoAPI topoApi = (TopoAPI) ClientStore.getAPI("TopoAPI");
			  Vector listDevices = new Vector();
			  if(devType.equals("Any")) {
				  devProps.put("type", "RAID,TapeLibrary,Host,FCSwitch,TapeDrive,HBA,VolumeController");
				  listDevices = topoApi.getObjectNamesWithProps(devProps,false);
			  } else {
				  devProps.put("type",devType);
				  listDevices = topoApi.getObjectNamesWithProps(devProps,false);
			  }
			  out.finest("List of Devices :: "+listDevices);
			  	for ( int a = 0 ; a < listDevices.size(); a++) {
					String deviceName = (String)listDevices.elementAt(a);
					dName = null;
					ManagedObject devObject = topoApi.getByName(deviceName);
					dName = devObject.getName();
					String tok = ",";	
					// The selection string is tokenized again for every device. A null selDevice
					// throws here, and an empty list is returned.
					StringTokenizer stok = new StringTokenizer(selDevice,tok);	
					String eachToken = null;
					boolean selected = false;
					while(stok.hasMoreTokens()) {
					    eachToken = stok.nextToken();
					    out.finest("EACH TOKEN :: "+eachToken);
						if(eachToken != null) {
							if(eachToken.equals(dName)) {
								selected = true;
							}
						}
				    }
					// eachToken holds the last token, so when selDevice has no tokens (empty, or
					// only commas) no device is added and the result is empty.
					if(eachToken != null && !selected) {
						devName.add(dName);
					}
				}
			  out.finest("AVAILABLE DEVICES :: "+devName );
		   } catch (Exception typeExp) {
				out.throwing("AdminUtil","availableDevices",typeExp);
		   }
		   return devName;
	}
	
	/**
	 * Delegates entirely to SANUtil.listDevices.
	 */
	public ArrayList listDevices() {		
		return SANUtil.listDevices();
	}
	
	/**
	 * Copies each ThresholdObject into a Hashtable with upper-case keys. Hashtable rejects nulls,
	 * so a threshold with a missing message or category throws; the exception is caught and the
	 * rows built so far are returned, even though the method declares Exception.
	 */
	public ArrayList fetchAllThresholdProfiles() throws Exception {
		ArrayList thresholdList = null;
		
		try {
			thresholdList = new ArrayList();
			PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
			Vector v = pApi.getAllThresholdObjects();
			for(int j = 0; j < v.size(); j++) {
				ThresholdObject t = (ThresholdObject)v.get(j);
				Hashtable thTable = null;
				thTable = new Hashtable();
				thTable.put("KIND",t.getKind());
				thTable.put("TYPE",t.getThresholdType());
				thTable.put("THRESHOLD_VALUE",t.getThresholdValue());
				thTable.put("REARM_VALUE",t.getRearmValue());
				thTable.put("CLEAR_STATUS",t.getSendClearStatus());
				thTable.put("CATEGORY",t.getCategory());
				thTable.put("CLEAR_MESSAGE",t.getClrMessage());
				thTable.put("MESSAGE",t.getMessage());
				thTable.put("NAME",t.getName());
				// Severity is an int, so it is boxed before it goes into the Hashtable.
				thTable.put("SEVERITY",new Integer(t.getSeverity()));
				thresholdList.add(thTable);
			}
		} catch (Exception e) {
			out.warning("[ AdminUtil - execute ] Exception while trying to fetch available threshold profiles");
			e.printStackTrace();
		}
		return thresholdList;
	}
	
	/*
		Check for null SMTP Name
	*/
	public void checkIfMailServerPresent(HttpServletRequest request) throws Exception {
		// Only the record whose SMTP_ID is "SM01" is checked.
		String smtpid = "SM01";
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SmtpServer"));
		selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_ID"));
		selectQuery.addSelectColumn(new Column("SmtpServer","SMTP_SERVER"));
		Criteria moCriteria = new Criteria(new Column("SmtpServer","SMTP_ID"),smtpid, 0);
		selectQuery.setCriteria(moCriteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		// The query runs before the try, so a failure here reaches the caller, and no DataSet is
		// closed because none was opened.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
		try {
			// No matching row, or a blank SMTP_SERVER value (column 2 is the second select
			// column), sets the smtpmsg attribute. When a server is present, no attribute is set.
			if(!ds.next()) {
				request.setAttribute("smtpmsg",adminBundle.getString("opstor.admin.alarmreporting.escalatealarmspage.mailservernotconfig"));
			} else {
				if(ds.getValue(2)==null||ds.getValue(2).toString().trim().equals("")) {
					request.setAttribute("smtpmsg",adminBundle.getString("opstor.admin.alarmreporting.escalatealarmspage.mailservernotconfig"));	
				}
			}
		} catch (Exception e) {
			// The exception is rethrown unchanged; catching it only routes it through the finally
			// that closes the DataSet.
			throw e;
		} finally {
			ds.close();
		}
	}
	
}
