/*
 * Builds the SAN home snapshot page. It loads device lists, device counts and recent alarms from
 * the relational store, stores them on the request as attributes, and forwards to the mapping
 * named by the page parameter. execute drives every path. The device list and count queries join
 * ManagedObject to SanManagedObject on NAME, and most of them pass through the device group filter
 * before running. The alarm text for each device comes from getAlertMessage, which falls back to
 * getInfoEventMsg when no alert row exists. After the page data, checkLicenseExpiry works out the
 * days left on an evaluation license and reads or stores the user's reminder date in
 * SanUserPreferences.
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
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;
import com.adventnet.security.authorization.AuthorizationEngine;
import com.adventnet.tools.prevalent.Vendee;
import com.adventnet.tools.prevalent.Wield;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SnapshotAction extends CommonAction
{
	/**
	 * Shared logger. It is static so that the static helper addSanUserPreferences can use it as
	 * well as the instance methods.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	public SnapshotAction()
	{
	}
	/**
	 * Fills request attributes for the home snapshot and picks the forward. The steps run in a
	 * fixed order: the base action, then the authorization flag, then an optional page-size list
	 * that may answer an Ajax call and return null, then the home data, then the license check,
	 * and last either the PDF view or the page forward.
	 */
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse)throws Exception
	{
		super.execute(aMapping, aForm, aRequest, aResponse);
		// The bundle is not kept. The call only loads the Common bundle for the request locale,
		// and it throws MissingResourceException if no such bundle can be found.
		ResourceBundle.getBundle("Common",aRequest.getLocale());

		String page = aRequest.getParameter("page");
		// A missing page, or any value containing IT360.SAN, falls back to the success forward.
		// That is also the only page value that loads the home data further down.
		if(page == null || page.contains("IT360.SAN"))
			page = "success";
		ClientStore.setInventoryList(null, aRequest);
		aRequest.setAttribute("selTab","Overview");
		String userName = "";
		try
		{			
			boolean isAuthorized = false;
			// If anything in this block throws, userAuth is not set and userName keeps the empty
			// string assigned above. checkLicenseExpiry then uses that value as the key for the
			// reminder row.
			userName = (String) aRequest.getSession().getAttribute("userName");			
			String authName = "NmsAuthEngineAPI";
			AuthorizationEngine authEngine = (AuthorizationEngine) ClientStore.getAPI(authName);
			isAuthorized = authEngine.isAuthorized(userName, "LaunchDMS");
			// Both branches store the same flag, so userAuth reflects the LaunchDMS result
			// whenever the check completes.
			if (isAuthorized) {
				aRequest.setAttribute("userAuth", new Boolean(isAuthorized));
			}else{
				aRequest.setAttribute("userAuth", new Boolean(isAuthorized));
			}   
		}catch(Exception e){out.warning("Exception : "+e.getMessage());}
		String queryString = aRequest.getQueryString();

		// Query strings that are missing, empty or the literal text null skip the category lookup
		// entirely.
		if(queryString != null && queryString.length() != 0 && !queryString.equals("null"))
		{
			String[] params = {"alldevices","fcswitch","raid","tapelibrary","host","hba","sanvolumecontroller"};
			for(int index = 0 ; index < params.length ; index++)
			{
				// A category is chosen only when its name appears anywhere in the query string and
				// also equals the homecategory parameter. Since homecategory holds one value, at
				// most one index matches per request. Example: homecategory=raid selects index 2
				// and loads RAID devices into raidsList.
				if(queryString.indexOf(params[index]) != -1 && params[index].equals(aRequest.getParameter("homecategory")))
				{
					String paramValue = aRequest.getParameter("homepagesize");
					// Each case stores its list under its own attribute and records that attribute
					// name in type, so the page can look the list up indirectly.
					switch(index)
					{
					case 0:
							aRequest.setAttribute("devicesList",getDeviceDetails("AllDevices",aRequest));
							aRequest.setAttribute("type","devicesList");
							
						break;
					case 1:
							aRequest.setAttribute("switchesList",getDeviceDetails("FCSwitch",aRequest));
							aRequest.setAttribute("type","switchesList");
						break;

					case 2:
						aRequest.setAttribute("raidsList",getDeviceDetails("RAID",aRequest));
						aRequest.setAttribute("type","raidsList");
						break;

					case 3:
						aRequest.setAttribute("tapelibrariesList",getDeviceDetails("TapeLibrary",aRequest));
						aRequest.setAttribute("type","tapelibrariesList");
						break;

					case 4:
						aRequest.setAttribute("hostsList",getDeviceDetails("Host",aRequest));
						aRequest.setAttribute("type","hostsList");
						break;

					case 5:
						aRequest.setAttribute("hbasList",getDeviceDetails("HBA",aRequest));
						aRequest.setAttribute("type","hbasList");
						break;

					case 6:
						aRequest.setAttribute("svcsList",getDeviceDetails("VolumeController",aRequest));
						aRequest.setAttribute("type","svcsList");
						break;

					case 7:
						aRequest.setAttribute("diskList",getDeviceDetails("Disk",aRequest));
						aRequest.setAttribute("type","diskList");
						break;
					}
					// When the page-size Ajax header is present, only the device table fragment is
					// rendered. The JSP is included with homepagesize set, and null is returned so
					// Struts performs no forward. If the include fails, the error is logged and
					// normal page handling continues.
					String isAjaxRequest = aRequest.getHeader("ChangePageSizeRequest");
					if(isAjaxRequest != null)
					{
						try
						{
							RequestDispatcher dispatcher = aRequest.getRequestDispatcher("/webclient/inventory/jsp/components/alldevices_details.jsp");
							aRequest.setAttribute("homepagesize",paramValue);
							dispatcher.include(aRequest,aResponse);
							return null;
				        	}
						catch(Exception e)
						{
							out.warning("[ SnapShotAction - homePageSize ] Exception occured while trying to process the ajax request");
							e.printStackTrace();
						}
					}
				}
			}			
		}

		// Home data is loaded only for the success forward. Any failure here is logged through
		// Logger.throwing, which logs at FINER, and the page is still forwarded with whatever
		// attributes were already set.
		if(page.equals("success"))
		{
			try {
				aRequest.setAttribute("afterLogin", "true");
				aRequest.setAttribute("devicesCount",isDeviceDiscovered());
				
				List alarmsList = getLatestAlarms();
				aRequest.setAttribute("ltalm", alarmsList);
				aRequest.setAttribute("help",ContextHelp.getHelp("Home"));
				
				ReportsUtil.getTempDir();
			}
			catch(Exception ee)
			{
				out.throwing("SnapshotAction","execute",ee);
			}
		}

		//check the license expiry days left during login
		checkLicenseExpiry(aRequest, userName);
		
		// A PDF request loads each single-type device list and its count, renders them into a PDF
		// file through SANPDFUtil, and forwards to pdfview instead of the page forward.
		String pdfview = aRequest.getParameter("PDFVIEW");
		if(pdfview != null && pdfview.equals("true"))
		{
			aRequest.setAttribute("switchesList",getDeviceDetails("FCSwitch",aRequest));
			aRequest.setAttribute("raidsList",getDeviceDetails("Raid",aRequest));
			aRequest.setAttribute("tapelibrariesList",getDeviceDetails("TapeLibrary",aRequest));
			aRequest.setAttribute("hostsList",getDeviceDetails("Host",aRequest));
			aRequest.setAttribute("hbasList",getDeviceDetails("HBA",aRequest));
			aRequest.setAttribute("svcsList",getDeviceDetails("VolumeController",aRequest));
			aRequest.setAttribute("diskList",getDeviceDetails("Disk",aRequest));
			
			aRequest.setAttribute("switchCnt",getDeviceCounts("FCSwitch"));
			aRequest.setAttribute("raidCnt",getDeviceCounts("Raid"));
			aRequest.setAttribute("tapelibraryCnt",getDeviceCounts("TapeLibrary"));
			aRequest.setAttribute("hostCnt",getDeviceCounts("Host"));
			aRequest.setAttribute("hbaCnt",getDeviceCounts("HBA"));
			aRequest.setAttribute("svcCnt",getDeviceCounts("VolumeController"));
			aRequest.setAttribute("diskCnt",getDeviceCounts("Disk"));
					
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(aRequest);
			aRequest.setAttribute("pdfFile",pdfFileName);
			return aMapping.findForward("pdfview");
		}
		return(aMapping.findForward(page));
	}

	/**
	 * Counts devices of the listed SAN types that have a matching SanManagedObject row, and
	 * returns the count as text. Unlike getDeviceCounts, it applies no device group filter.
	 */
	private String isDeviceDiscovered() throws Exception
	{
		 String devCount = "0";
		 String table = "ManagedObject";

		 SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		 selectQuery.addSelectColumn(new Column(table,"TYPE","COUNT").count());

		 Join join = new Join(new Table(table),new Table("SanManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		 selectQuery.addJoin(join);

		 selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),new String[]{"FCSwitch" ,"Raid","TapeLibrary","Host","HBA","VolumeController","Disk"},8,false));


		 RelationalAPI relApi = null;
		 relApi = RelationalAPI.getInstance();
		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 try
		 {
			 // The count query is read row by row and the last value read is kept, so "0" is
			 // returned only when no row comes back.
			 while(ds.next())
			 {
				 devCount = ds.getValue(1).toString();
			  }
		 }
		 catch(Exception ee)
		 {
			throw ee;
		 }
		 finally
		 {
			if(ds!=null)
			{
				ds.close();
            }
          }
		  return devCount;
     }

	/**
	 * Counts devices of one TYPE joined to SanManagedObject, narrowed by the device group filter,
	 * so the PDF counts follow the same filtering as the lists from getDeviceDetails.
	 */
	private String getDeviceCounts(String type) throws Exception
	{
		 String devCount = "0";
		 String table = "ManagedObject";

		 SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		 selectQuery.addSelectColumn(new Column(table,"TYPE","COUNT").count());

		 Join join = new Join(new Table(table),new Table("SanManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		 selectQuery.addJoin(join);

		 selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),type,0,false));
		 // The filter returns a query object, and the code runs only what it returns, so this
		 // reassignment must stay before execution.
		 selectQuery	= DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices(selectQuery);
		 RelationalAPI relApi = null;
		 relApi = RelationalAPI.getInstance();
		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 try
		 {
			 while(ds.next())
			 {
				 devCount = ds.getValue(1).toString();
			  }
		 }
		 catch(Exception ee)
		 {
			throw ee;
		 }
		 finally
		 {
			if(ds!=null)
			{
				ds.close();
            }
          }
		  return devCount;
     }

	/**
	 * Builds one Properties object per device row of the requested type, sorted on
	 * DISCOVERED_TIME. AllDevices expands to a fixed list of six types; any other value is matched
	 * against TYPE directly. Each named device gets its name, type, model id, device id, display
	 * name, two name-status strings, and the latest alarm message and link. Rows whose NAME is
	 * null are still added, as empty Properties.
	 */
	private List getDeviceDetails(String type,HttpServletRequest request) throws Exception
	{
		List devicesList = new ArrayList();
		String table = "ManagedObject";

		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSortColumn(new SortColumn("SanManagedObject","DISCOVERED_TIME",false));

		selectQuery.addSelectColumn(new Column(table,"NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
		selectQuery.addSelectColumn(new Column(table,"STATUS"));
		selectQuery.addSelectColumn(new Column(table,"TYPE"));

		String[] baseTableColumns = {"NAME"};
		String[] referencedTableColumns = {"NAME"};
		selectQuery.addJoin(new Join(table,"SanManagedObject",baseTableColumns, referencedTableColumns, 2));
		if(type.equals("AllDevices"))
		{
			selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),new String[]{"FCSwitch","Raid","TapeLibrary","Host","HBA","VolumeController" },8,false));
		}
		else
		{
			selectQuery.setCriteria(new Criteria(new Column(table,"TYPE"),type,0,false));
		}
		selectQuery	= DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices(selectQuery);
		RelationalAPI relApi = null;
		relApi = RelationalAPI.getInstance();
		DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{
			while(ds.next())
			{
				Properties devProps = new Properties();
				// NAME is the first select column, so index 1 reads the device name while the
				// other values are read by column label.
				String name = (String)ds.getValue(1);
				Integer status = (Integer) ds.getValue("STATUS");
				if(name != null)
				{
					SanNameStatus nameStatus = new SanNameStatus(name, status);
					devProps.put("name_status",nameStatus.toString());
					devProps.put("device_name",name);
					devProps.put("device_type",(String)ds.getValue("TYPE"));
					String modelId =InventoryUtil.getModelId(name);
					out.info("[SnapshotAction.getDeviceDetails] model Id of the Device :"+modelId);
					devProps.put("modelId",modelId);
					devProps.put("deviceId",ds.getValue("DEVICE_ID"));

					String displayName = SanClientUtil.getDisplayName(name);
					devProps.put("display_name",displayName);
					SanNameStatus disNameSt = new SanNameStatus(displayName, status);
					devProps.put("dis_name_status", disNameSt.toString());
					
					// The loop writes the same two entries once for each entry in alertProps, so
					// the values end up the same however many times it runs. An empty result adds
					// no alarm entries.
					Properties alertProps = getAlertMessage(name);
					for(int j=0;j<alertProps.size();j++)
					{
						devProps.put("alarm_msg",(String)alertProps.get("alarm_msg"));
						devProps.put("alerturl",(String)alertProps.get("alerturl"));
					}
				}
				devicesList.add(devProps);
			}

		}
		catch(Exception ee)
		{
			throw ee;
		}
		finally
		{
			if(ds!=null)
			{
				ds.close();
            }
          }
		return(devicesList);
	}

	/**
	 * Returns the most recent alerts as ListObjects for the home page. The query is capped by
	 * Range(0, 10), sorted on MODTIME, joined to annotation notes on ENTITY and MODTIME, and
	 * narrowed by the device group filter.
	 */
	private List getLatestAlarms() throws Exception
	{
		ArrayList list = null;
		String table = "Alert";
		String[] eventSelectCols = new String[]{"SOURCE", "SEVERITY", "MMESSAGE", "MODTIME", "ENTITY"};

		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.setRange(new Range(0, 10));
		selectQuery.addSortColumn(new SortColumn(table, "MODTIME", false));

		for (int i = 0; i < eventSelectCols.length; i++)
			selectQuery.addSelectColumn(new Column(table, eventSelectCols[i]));
		selectQuery.addSelectColumn(new Column("ANNOTATION","NOTES"));
		selectQuery.addSelectColumn(new Column("ANNOTATION","WHO"));
		Join join = new Join(new Table("Alert"),new Table("ANNOTATION"),new String[]{"ENTITY","MODTIME"},new String[]{"ENTITY","MODTIME"},1);
		
		selectQuery.addJoin(join);
		selectQuery	= DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices(selectQuery);
		RelationalAPI relApi = null;
		RelationalAPI.getInstance();
		relApi = RelationalAPI.getInstance();

		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

		 try
		 {
			 list = new ArrayList();
			 while(ds.next())
			 {

  				ListObject lo = new ListObject();
				// Column indexes follow the select order: 1 SOURCE, 2 SEVERITY, 3 MMESSAGE, 4
				// MODTIME, 5 ENTITY. The annotation columns are read by name.
				String sourceName = ds.getValue(1).toString();
				setDisplayNameAndType(sourceName, lo);
				lo.setSource(ds.getValue(1).toString());
 				lo.setSeverity((Integer) ds.getValue(2));
				lo.setDatetime(new SanDate((Long) ds.getValue(4)));
				lo.setEntity(ds.getValue(5).toString());
				String notes =(String)ds.getValue("NOTES");
				String who = (String) ds.getValue("WHO");
				// The message gains the annotation when notes exist, plus the author unless WHO is
				// null or the text NULL in any letter case. Example: message Link down, notes
				// restarted and who admin give "Link down - restarted by admin".
				if(notes != null)
				{
					if(who != null && !(who.equalsIgnoreCase("NULL")) )
					{
						lo.setMessg((String)ds.getValue(3) +" - "+notes +" by "+who);
					}
					else
					{
						lo.setMessg((String)ds.getValue(3) +" - "+notes);
					}
				}
				else
				{
					lo.setMessg((String)ds.getValue(3));
				}
				list.add(lo);
			  }
		 }
		 catch(Exception e)
		 {
			throw e;
		 }
		 finally
		 {
			// A failure to close the dataset is only logged, so the list already built is still
			// returned.
			if(ds!=null)
			{
				 	try
					{
						ds.close();
                     }
               		catch(Exception e)
					{
						out.warning("[ SnapshotAction - getLatestAlarms ] Exception while trying to close the dataset");
                     }
             }
            }
		  return(list);
}

	/**
	 * Returns alarm_msg and alerturl for the newest alert whose SOURCE equals the device name,
	 * reading a single row in CREATETIME order. When no alert row exists, the result comes from
	 * getInfoEventMsg instead.
	 */
	private Properties getAlertMessage(String name) throws Exception
	{
		String table  = "Alert";
		String alarm_msg = "No alarm reported since discovery";
		String entity = null;
		Properties alertProps = new Properties();

		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.setRange(new Range(0,1));
		selectQuery.addSortColumn(new SortColumn(table,"CREATETIME",false));
		selectQuery.addSelectColumn(new Column(table,"MMESSAGE"));
		selectQuery.addSelectColumn(new Column(table,"ENTITY"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.setCriteria(new Criteria(new Column(table,"SOURCE"),name,0));

		 Join join =new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
		 selectQuery.addJoin(join);

		 RelationalAPI relApi = null;
		 RelationalAPI.getInstance();
		 relApi = RelationalAPI.getInstance();
		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 try
		 {
			 if(ds.next())
			 {
				String msg = ds.getValue(1).toString();
				entity = ds.getValue(2).toString();
				int status = (Integer) ds.getValue(3);
				// Only a device STATUS of 1 to 5 shows the alert text; any other status shows the
				// default no-alarm text. The link to the alert is built in both cases.
				if(status == 4 || status == 3 || status == 2 || status == 1 || status == 5)
				{
					alarm_msg = msg;
				}
				else
				{
					alarm_msg = "No alarm reported since discovery";
				}
				alertProps.put("alarm_msg",alarm_msg);
				// URLEncoder.encode without a charset uses the platform default encoding; a device
				// name such as sw 1 becomes sw+1 in the link.
				alertProps.put("alerturl","/alarmoperations.do?method=alarmDetails&rowSelection="+URLEncoder.encode(entity)+"&source="+URLEncoder.encode(name));
			 }
			 else
			 {
				  alertProps = getInfoEventMsg(name);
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
        return alertProps;
    }
   	/**
   	 * Fallback for getAlertMessage. Looks up the newest Event row by TTIME whose SOURCE is the
   	 * device and whose SEVERITY equals the string held in info. Returns its TEXT as alarm_msg
   	 * together with a link to its entity.
   	 */
   	private Properties getInfoEventMsg(String name) throws Exception
	{
		String table  = "Event";
		String info = "6";
		String entity = null;
		String event_msg = "No alarm reported since discovery";
		Properties eventProps = new Properties();
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.setRange(new Range(0,1));
		selectQuery.addSortColumn(new SortColumn(table,"TTIME",false));
		selectQuery.addSelectColumn(new Column(table,"TEXT"));
		selectQuery.addSelectColumn(new Column(table,"ENTITY"));

		Criteria criteria = new Criteria(new Column(table,"SOURCE"),name,0);
		criteria  = criteria.and(new Criteria(new Column(table,"SEVERITY"),info,0));
		selectQuery.setCriteria(criteria);
		 Join join =new Join(new Table(table),new Table("ManagedObject"),new String[]{"SOURCE"},new String[]{"NAME"},2);
		 selectQuery.addJoin(join);

		 RelationalAPI relApi = null;
		 RelationalAPI.getInstance();
		 relApi = RelationalAPI.getInstance();
		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 ClientStore.printSql(selectQuery);
		 try
		 {
			 if(ds.next())
			 {
				event_msg = ds.getValue(1).toString();
				entity = ds.getValue(2).toString();
			 }
			 else
			 {
				 event_msg = "No alarm reported since discovery";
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
         eventProps.put("alarm_msg",event_msg);
         // Without a matching event, entity stays null. The second branch then builds the link
         // with the literal text null and the raw, unencoded device name.
         if(entity != null && name != null)
         {
         	eventProps.put("alerturl","/alarmoperations.do?method=alarmDetails&rowSelection="+URLEncoder.encode(entity)+"&source="+URLEncoder.encode(name));
         }
         else {
         	eventProps.put("alerturl","/alarmoperations.do?method=alarmDetails&rowSelection="+entity+"&source="+name);
         }

         return eventProps;
    }

	/**
	 * Computes today's availability for a device and a link to its availability page. Raid devices
	 * from the listed vendors or with model id 25, 26 or 29, and all types other than Raid and
	 * HBA, use the device's own record. Other Raid devices and all HBAs take the lowest percentage
	 * among their topology children. Returns uptime as text and availurl.
	 */
	private Properties checkForAvailability(String moName, String type) throws Exception
	{
		int upTime = 0;
		String availurl="/availability730.do?days=Today&name="+moName;
		long stime[] = ReportsUtil.parsePeriod("Today","","");
		String deviceId = InventoryUtil.getDeviceIdFromName(moName);

		String vendor = InventoryUtil.getVendorName(deviceId);
		AvailabilityObject avObj = (AvailabilityObject)SANAvailabilityAPI.getInstance().getAvailabilityObject(moName,stime[0],stime[1]);
		String errorCode = avObj.getErrorCode()+"";
		String modelId = InventoryUtil.getModelId(moName);
		if(type.equals("Raid"))
		{
			if(vendor.equalsIgnoreCase("netapp")     || vendor.equalsIgnoreCase("accordance")  
					                                 || vendor.equalsIgnoreCase("emccentera") 
					                                 || (modelId != null && modelId.equals("25") )
				                                     || (modelId != null && modelId.equals("26") )
				                                     || (modelId != null && modelId.equals("29") )
			  )
			{
				// Only error codes -1 and 0 yield a percentage; any other code leaves upTime at 0.
				if( errorCode.equals("-1") || errorCode.equals("0") )
				{
					upTime =  getUpTimePercent(avObj);
				}
			}
			else
			{
				int pcent = 0;
				int lpercent = 0;
				// An empty child array leaves upTime at 0 and availurl pointing at the device
				// itself.
				String[] raidCntrs = getChildrens(moName);
				for(int i=0;i<raidCntrs.length;i++)
				{
					String cntrName = raidCntrs[i];

				 	avObj = (AvailabilityObject)SANAvailabilityAPI.getInstance().getAvailabilityObject(cntrName,stime[0],stime[1]);
				 	String errCode = avObj.getErrorCode()+"";

				 	// Children with other error codes are skipped. Example: children at 98, 95 and
				 	// 99 give 95. If the first child is skipped, lpercent stays 0, and only a
				 	// later value of 0 or less replaces it.
				 	if( errCode.equals("-1") || errCode.equals("0") )
				 	{
						pcent = getUpTimePercent(avObj);
						if(i==0)
							lpercent = pcent;
						else if(pcent <= lpercent)
						lpercent = pcent;
					}
					// The link points at the last child visited. Each backslash in the child's
					// name is doubled by the regex replacement, so host\port becomes host\\port.
					availurl="/availability730.do?days=Today&name="+cntrName.replaceAll("\\\\","\\\\\\\\");
				}
			upTime = lpercent;
			}
		}
		else if(type.equals("HBA"))
		{
			int pcent = 0;
            int lpercent = 0;

            String[] hbaPorts = getChildrens(moName);
			for(int i=0;i<hbaPorts.length;i++)
			{
               	String hbaportName = hbaPorts[i];

				avObj = (AvailabilityObject)SANAvailabilityAPI.getInstance().getAvailabilityObject(hbaportName,stime[0],stime[1]);
				String errCode = avObj.getErrorCode()+"";

				if( errCode.equals("-1") || errCode.equals("0") )
				{
					pcent = getUpTimePercent(avObj);
                    if(i==0)
                        lpercent  = pcent;
                    else if(pcent <= lpercent)
                    	lpercent = pcent;
                 }
                 // The same link rule as for Raid controllers applies: the last port visited, with
                 // its backslashes doubled.
                 availurl="/availability730.do?days=Today&name="+hbaportName.replaceAll("\\\\","\\\\\\\\");
            }
            upTime = lpercent;
		}
		else
		{
			if( errorCode.equals("-1") || errorCode.equals("0") )
			{
				upTime = getUpTimePercent(avObj);
			}
		}

		Properties availProps = new Properties();
		availProps.put("uptime",String.valueOf(upTime));
		availProps.put("availurl",availurl);
		return availProps;
	}

	/**
	 * Truncates the availability percentage toward zero, so 99.7 gives 99.
	 */
	private int getUpTimePercent(AvailabilityObject avObj)
	{
			double percent = avObj.getAvailabilityPercentage();
			Integer upTime = new Integer((new Double(percent)).intValue());
			return	 upTime;
	}

	/**
	 * Lists the SanManagedObject names of one switch's ports. It matches FcSwitchPort.SWITCH_ID to
	 * the device id and joins PORT_ID to DEVICE_ID.
	 */
	private List getPortNames(String deviceId) throws Exception
	{
		String table = "FcSwitchPort";
		List portsList = new ArrayList();
		RelationalAPI relApi = null;
		relApi = RelationalAPI.getInstance();

		SelectQuery  selectQuery=new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.setCriteria( new Criteria(new Column(table,"SWITCH_ID"),deviceId,0));

		Join join = new Join(new Table(table),new Table("SanManagedObject"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);

		 DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		 try
		 {
			while(ds.next())
			{
				String port_name = ds.getValue("NAME").toString();
				portsList.add(port_name);
         }
		}
		 catch (Exception e) {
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
		 * Returns the child keys of the named managed object from the topology API.
		 * checkForAvailability treats these keys as RAID controllers or HBA ports.
		 */
		private String[] getChildrens(String moName) throws Exception
		{
		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
				ManagedObject mObj = topoApi.getByName(moName);
				String[] raidCntrs = mObj.getChildrenKeys();
				return raidCntrs;
		}

	    /**
		 *  Checks if  the license is expired if license is Evaluation or Renewable 
		 *  If the license is Trial or Renewable the methode calculates the  Number of days to get expire
         *  this methode sets up a popup message with the number of days to get expire
         *  The user can can specify the time/period to show the popup message again
         *
		 */  
		private void checkLicenseExpiry(HttpServletRequest aRequest, String username)
		{
			try{
				// Without an evaluation expiry date there is nothing to check, and no license
				// attribute is set.
				Date d = Vendee.getInstance().getEvaluationExpiryDate();
				if(d == null){
					return;
				}
				out.fine("License Date Value :: "+d);
				// The date is turned into text with Date.toString, parsed back with the matching
				// pattern, and reformatted for the expiryDate attribute. dateInLong returns 0 on a
				// parse failure, which then formats as time zero.
				long strdate =dateInLong(d.toString(), "EEE MMM dd HH:mm:ss z yyyy") ;
				String expiry = longdateToString(strdate, "EEE, dd MMM yyyy");
				aRequest.setAttribute("expiryDate", expiry); 

			Wield w = Wield.getInstance();
			String lType 	= w.getUserType();
			HttpSession  session = aRequest.getSession();
			out.fine("License Type :: "+lType);
			String expiryDate = w.getEvaluationExpiryDate();
			out.fine("Eval Expiry Date "+expiryDate);
			long ldate= d.getTime();
			out.fine("d.getTime "+ldate);
			Date date = new Date();
			long today = date.getTime();
			out.fine("Today time val "+today);
			// One day is added to the expiry before taking the difference, and integer division
			// truncates. Example: an expiry 2.5 days ahead gives a difference of 3.5 days, so day
			// is 3; an expiry already half a day past still gives 0.
			long edate = ldate+(24*60*60*1000);
			out.fine("Exp time val "+edate);
			long difference = edate-today;
			out.fine("Difference "+difference);
			int day = (int)(difference/(24*60*60*1000));
			out.fine("Day Differs "+day);
			
			session.setAttribute("licenseType",lType);
			session.setAttribute("daysMore",new Long(day));
			// The reminder popup is considered only for license type T with fewer than 6 days
			// left, or for type R with fewer than 16 days left and an expiry date that is not
			// never.
			if((lType != null && lType.equals("T") && day<6 )|| (lType != null && lType.equals("R") && day<16  && !expiryDate.equals("never") ) ){

				ArrayList selectOption = new ArrayList();
				ArrayList val = new ArrayList();

				// Options offer whole weeks first, then a "2 days" choice only when at least two
				// leftover days remain. Example: day 10 gives "1 week" (7) and "2 days" (2); day
				// 15 gives "1 week" (7) and "2 weeks" (14) with no day option.
				int weekcount = (day/7);
				for(int wc=0;wc<weekcount;wc++){
				if(wc == 0){selectOption.add(wc+1+" week");
				val.add("7");}
				else if(wc>0){selectOption.add(wc+1+" weeks");val.add((wc+1)*7+"");}
				}

				int daycount = (day%7);
				for(int dc=0;dc<daycount;dc++){
				if(dc < 2 && dc != 0){selectOption.add(dc+1+" days");val.add(dc+1+"");}
				}

				String selectListArr[] = (String[]) selectOption.toArray(new String[0]);
				aRequest.setAttribute("selectListArr",selectListArr);
				String valArr[] = (String[]) val.toArray(new String[0]);
				aRequest.setAttribute("valArr",valArr);

				out.fine("Remaining days ::  "+day );
					String remindAfter = aRequest.getParameter("selectDate");
					out.fine("remindAfter "+remindAfter);
 					// Without a chosen reminder, the stored REMINDDATE decides. The message shows
 					// when there is no row, no value or empty text, or when the reminder is at
 					// most one day (86,400,000 ms) from now. Example: a reminder 12 hours ahead
 					// shows the message; one 3 days ahead does not.
 					if (  remindAfter == null )
    				{
						SelectQuery selectQuery = new SelectQueryImpl(new Table("SanUserPreferences"));
						selectQuery.addSelectColumn(new Column("SanUserPreferences", "REMINDDATE"));
						selectQuery.setCriteria(new Criteria(new Column("SanUserPreferences", "USERNAME"), username, 0));
						 
						RelationalAPI relApi = null;
						relApi = RelationalAPI.getInstance();
			            DataSet ds =  relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
						try
						{
		       				if(ds.next())
							{
								if(ds.getValue(1) != null)
								{
	  								String remindDate =	ds.getValue(1).toString();
									if(remindDate != null && !(remindDate.equals("")))
									{
										long remDateInLong = Long.parseLong(remindDate);
								 		if((remDateInLong-today) <= 86400000)
											aRequest.setAttribute("showMessage", "true");
										else
											aRequest.setAttribute("showMessage", "false");
									}
									else 
										aRequest.setAttribute("showMessage", "true"); 
								}
								else
									aRequest.setAttribute("showMessage", "true");
             				}
							else
								aRequest.setAttribute("showMessage", "true");
						}
						catch(Exception e)
				 		{
							out.warning("Exception while processing license expiry remind after "+e.getMessage());
							out.throwing("SnapShotAction","checkLicenseExpiry",e);
							// The rethrow reaches the outer catch, which logs it, so the request
							// continues without a showMessage attribute.
							throw e;
			 			}
			 			finally
			 			{
							if(ds!=null)
							{
								ds.close();
							}
						}

					}
					else{
						// A chosen reminder of N days is stored as now plus N days in
						// milliseconds, and the message is hidden for this request. A non-numeric
						// value throws here and is logged by the outer catch.
						int remindInput = Integer.parseInt(remindAfter);
						long remindDataMS = today+ ((remindInput*24*60*60*1000));
						try
						{
							UpdateQuery uQuery = new UpdateQueryImpl("SanUserPreferences");
							Criteria criteria = new Criteria(new Column("SanUserPreferences","USERNAME"),username,0);
							uQuery.setCriteria(criteria);
							// Every matching row gets the new REMINDDATE, but only the last row
							// iterated is passed to updateRow before the update is written.
							DataObject dataObject = DataAccess.get("SanUserPreferences",criteria);
							if(dataObject != null)
							{
								Iterator iter = dataObject.getRows("SanUserPreferences");
								Row updateRow = null;
								while(iter.hasNext())
								{
				  					updateRow   = (Row)iter.next();
									updateRow.set("REMINDDATE",new Long(remindDataMS));
								}
								dataObject.updateRow(updateRow);
								DataAccess.update(dataObject);
							}
						}
						catch(Exception ex){
							ex.printStackTrace();
							out.info("UserName "+username+" Remind data "+remindDataMS);
							addSanUserPreferences(username, remindDataMS);
							out.warning("Exception while updating SanUserPreferences table "+ex.getMessage());
						}
						aRequest.setAttribute("showMessage", "false");
					}
				}

			}
			catch(Exception e){
				out.warning("Exception during License Expiry Check :: "+e.getMessage());
				out.throwing("LicenseExpiryChecker", "executeAction",e);
			}

		}
                                                                                                                             
		/**
		 * Formats epoch milliseconds with the given SimpleDateFormat pattern, and returns null
		 * when the pattern is invalid.
		 */
		public static String longdateToString(long ld, String fmt)
		{
			long ldate = ld;
			String dateFormat = null;
			try{
			SimpleDateFormat formatter = new SimpleDateFormat (fmt);
			Date theCreatedDate = new Date (ldate);
                        dateFormat = formatter.format ( theCreatedDate );
                        }
			catch(Exception e){
				e.printStackTrace();
			}
		return dateFormat;
		}


	/**
	 * Parses text with the given pattern into epoch milliseconds, and returns 0 when parsing
	 * fails.
	 */
	public static long  dateInLong(String st,String format) {

    		long dateInLong = 0L;
    		SimpleDateFormat formatter = new SimpleDateFormat(format);
    		try {
				Date mailDate = formatter.parse(st);
                dateInLong = mailDate.getTime();
       		}
    		catch(Exception e){
				e.printStackTrace();
     		}
		return dateInLong;
	}

		/**
		 * Inserts one SanUserPreferences row with the user name and reminder time. Failures are
		 * only logged.
		 */
		public static void addSanUserPreferences(String username, long remindDate){

			try {
				out.info("UserName "+username+" Remind data "+remindDate);
				DataObject licenseObject = DataAccess.constructDataObject();
				Row row = new Row("SanUserPreferences");
				row.set("USERNAME",username);
				row.set("REMINDDATE",new Long(remindDate));
			 	licenseObject.addRow(row);
			 	DataAccess.add(licenseObject);
			}
			catch (Exception e) {
				out.warning("Exception while adding SanUserPreferences table "+e.getMessage());
			}
		}
		/**
		 * Copies the display name and the device type looked up for the alert source into the list
		 * entry.
		 */
		private void setDisplayNameAndType(String source,ListObject lo) throws Exception
		{
			String displayName = SanClientUtil.getDisplayName(source);
			String deviceType = SanClientUtil.getDeviceType(source);
			lo.setDisplayName(displayName);
			lo.setDeviceType(deviceType);
		}
}
