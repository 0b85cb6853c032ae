/*
 * Builds device availability reports for a Struts dispatch action. getAvailReportsRequestProps
 * reads the report parameters from the request and parses the period. It then has
 * getAllAvailabilityDetails query the devices of the chosen type, fetch each device's
 * availability, sort the devices by uptime percentage and keep the top or bottom matches of a
 * percentage criterion. The results go into request attributes and also into a Hashtable. avlPage
 * with action "Reports" stores that Hashtable in the session. Its other actions reuse the stored
 * copy, or rebuild it, to show HTML, export a file, email the export or create a schedule.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.common.SanTimeRepresentation;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class AvailabilityStatistics extends DispatchAction{

    private static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Report layout passed to ReportsUtil.exportAs by both the EMAIL branch and the generic export
     * branch.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/AvailabilityReportsLayout.xml";

    public ActionForward avlPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
	String forwardPath = "";
	String action = request.getParameter("action");	
	request.setAttribute("action",action);
	// "Reports" always queries fresh data and caches it in the session, so a later export request
	// in the same session can reuse it without querying again.
	if(action.equals("Reports")) {
		Hashtable availReports = getAvailReportsRequestProps(request);
		request.getSession().setAttribute("availReports",availReports);
		forwardPath = "availPage";
		String submit = request.getParameter("submit");
		request.setAttribute("availabilityPageSize",request.getParameter("availabilityPageSize"));
		// Only the exact submit label "Generate Report" goes to the results view; any other submit
		// value stays on the form page.
		if(submit!=null && submit.equals("Generate Report"))
		forwardPath = "availReportsView";	
	}else{
		forwardPath = "pdfview";
		Hashtable availReports = new Hashtable();
		// The session copy is preferred, and the report is rebuilt from this request's parameters
		// only when none is cached or it is empty, so that rebuild needs the full set of report
		// parameters in the request.
		if(request.getSession().getAttribute("availReports")!=null)
			availReports = (Hashtable)request.getSession().getAttribute("availReports");
		if(availReports==null || availReports.isEmpty())
			availReports = getAvailReportsRequestProps(request);
		if(!availReports.isEmpty()) {
			request.setAttribute("deviceType", availReports.get("deviceType"));
			String criteria = (String)availReports.get("criteriaVal");
			String condition = null;
			// Example: availType "Uptime", criteria "between", prctval1 90.0 and prctval2 99.0
			// give "Uptime between 90.0% and 99.0%"; the values are stored as Double, hence the
			// ".0".
			if(criteria.equalsIgnoreCase("between"))
				condition=availReports.get("availType")+" "+criteria+" "+availReports.get("prctval1")+"% and "+availReports.get("prctval2")+"%";
			else
				condition=availReports.get("availType")+" "+criteria+" "+availReports.get("prctval1")+"%";
			// Example: reportType "Top" and limit "10" give "Showing Top 10 devices".
			String limitCondition = "Showing "+availReports.get("reportType")+" "+availReports.get("limit")+" devices";
			request.setAttribute("limitCondition",limitCondition);
			request.setAttribute("condition",condition);	
			request.setAttribute("availType", availReports.get("availType"));
			request.setAttribute("reportType",availReports.get("reportType"));
			request.setAttribute("limit", availReports.get("limit"));
			request.setAttribute("criteriaVal", availReports.get("criteriaVal") );
			request.setAttribute("prctval1", availReports.get("prctval1") );
			request.setAttribute("prctval2", availReports.get("prctval2") );
			request.setAttribute("tableList", availReports.get("tableList"));
			request.setAttribute("heading",availReports.get("heading"));
			String fileName="";
			if(action.equals("HTML")) {
				request.setAttribute("type", availReports.get("deviceType"));
				request.setAttribute("reportsHeading",availReports.get("heading"));
				request.setAttribute("statusTitle", availReports.get("statusTitle"));
				forwardPath = "availReportsView";
			} else if (action.equals("EMAIL")) {
                // Each mail field is taken from a request attribute first and from the request
                // parameter only when the attribute is absent, so an internal caller can supply
                // the values without them being parameters.
                String fromAddr = (String)request.getAttribute("FROM_ADDR");
                if(fromAddr == null) {
                    fromAddr = request.getParameter("FROM_ADDR"); 
                }
                String toAddr = (String)request.getAttribute("TO_ADDR");
                if(toAddr == null) {
                    toAddr = request.getParameter("TO_ADDR");
                }
                String subject = (String)request.getAttribute("SUBJECT");
                if(subject == null) {
                    subject = request.getParameter("SUBJECT");
                }
                String bodyCont = (String)request.getAttribute("BODY_CONTENT");
                if(bodyCont == null) {
                        bodyCont = request.getParameter("BODY_CONTENT");
                }
                String fileFormat = (String)request.getAttribute("FILE_FORMAT");
                if(fileFormat == null ) {
                    fileFormat = request.getParameter("FILE_FORMAT");
                }
                Properties mailProps = new Properties();
                mailProps.put("FROM_ADDR",fromAddr);
                mailProps.put("TO_ADDR",toAddr);
                mailProps.put("SUBJECT",subject);
                mailProps.put("BODY_CONTENT",bodyCont);
                try {
                    // Any Throwable from the export is logged, and fileName keeps its "" value, so
                    // the mail step below is skipped and the outcome stays "failure".
                    fileName = ReportsUtil.exportAs(fileFormat , aForm, layout, request);
                } catch (Throwable e) {
                    out.warning("[PerformanceUtil-perfCompareReports] EMAIL-Exception occured while exporting report. Message :: " + e.getMessage());
                    e.printStackTrace();
                }
                // The attachment path is the exported file name resolved under PureUtils.rootDir.
                mailProps.put("ATTACHMENT_PATH",PureUtils.rootDir + File.separator + fileName );
                String message ="failure";
                try {
                    // Mail is sent only when an export file exists; otherwise the message stays
                    // "failure".
                    if(fileName != null && !fileName.equals("")) {
                        SANDBUtil.sendMail(mailProps);
                        message = "success";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // One specific exception text is turned into a distinct outcome; every other
                    // mail error leaves "failure".
                    if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
                            message = "mail server not configured";
                    }
                }
                // The outcome is returned in the "message" response header, and no view forward is
                // named for this action.
                response.setHeader("message" , message);
                forwardPath = null;
                }else if(action.equals("SCHEDULE")){
                    // Scheduling is handed to ReportsUtil, which receives both request and
                    // response, and no view forward is named.
                    ReportsUtil.createScheduler(request,response);
                    forwardPath = null;
                } else {
                    try {
                        // Any other action value is passed to ReportsUtil.exportAs as the export
                        // format, and the resulting file name reaches the pdfview page through
                        // "pdfFile".
                        fileName = ReportsUtil.exportAs(action , aForm, layout, request);
                    } catch (Exception e) {
                        out.warning("[PerformanceUtil-perfCompareReports] EXPORT-Exception occured while exporting report. Message :: "+e.getMessage());
                        e.printStackTrace();
                    }
                }
                request.setAttribute("pdfFile",fileName);
            }
        }
        return aMapping.findForward(forwardPath);
    }
        

	/**
	 * Collects the rows of one report: it queries the distinct device names of the given type,
	 * fetches each device's availability for fromTime to toTime, sorts the devices, and then takes
	 * up to limit devices that pass checkCriteria from the chosen end.
	 */
	private List getAllAvailabilityDetails(String deviceType,int limit,long fromTime,long toTime,String reportType,String availtype,String criteriaVal,double prctval1,double prctval2) throws Exception{
		/**
		 *select distinct AvailabilityStatistics.NAME,ManagedObject.TYPE from AvailabilityStatistics inner join ManagedObject on(AvailabilityStatistics.NAME =ManagedObject.NAME) (where filter)
		 */
	    SelectQuery selectQuery = new SelectQueryImpl(new Table("AvailabilityStatistics"));
	    Column column = new Column("AvailabilityStatistics","NAME");
	    selectQuery.addSelectColumn(column.distinct());
	    selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
	    Join join = new Join(new Table("AvailabilityStatistics"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"}, 2);
	    selectQuery.addJoin(join);
	    Criteria criteria = new Criteria(new Column("ManagedObject", "TYPE"), deviceType, 0 );
	    selectQuery.setCriteria(criteria);
		// The device group filter rewrites the query before it runs, so the report only covers
		// devices that filter admits.
		selectQuery = DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices((SelectQueryImpl)selectQuery);
	    RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = null;
            ClientStore.printSql(selectQuery);
	List list = new ArrayList();

	    try {
	    ds = relApi.executeQuery(selectQuery,relApi.getConnection());
	    while(ds.next()){
		    String name = (String)ds.getValue(1);
		    String type = (String)ds.getValue(2);
		    Properties props = new Properties();
			AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(name, fromTime, toTime);
		    // Devices whose availability lookup returns an error code other than -1 or 0 are left
		    // out of the report.
		    if(avObj.getErrorCode()==-1 || avObj.getErrorCode()==0) {    
			props.put("avObj",avObj);
			props.put("type",type);
			list.add(props);
		    }else continue;
            }
	    }catch(Exception e) {
		throw e;
	    }finally {
		    if(ds!=null) {
		    	ds.close();
		    }
	    }
		Object[] propArray = list.toArray();
		// The sort is ascending by uptime percentage, even when availtype is Downtime.
		Arrays.sort(propArray,new ComparatorImpl());		
		List aryList = new ArrayList();	
		int propArrayLength = propArray.length;
		int lcnt =1;
		// Bottom walks up from the lowest uptime and Top walks down from the highest. lcnt counts
		// accepted rows only, so limit caps matches rather than rows scanned. Example: Top, limit
		// 2, "greaterthan" 90, uptimes 50, 80, 95, 99 yields 99 and 95. A reportType other than
		// Top or Bottom returns an empty list.
		if(reportType.equalsIgnoreCase("Bottom")) {
			for(int i=1;i<=propArrayLength;i++)
			{
				if(lcnt>limit)
					break;
			Properties pr = (Properties)propArray[i-1];
			AvailabilityObject avObj = (AvailabilityObject)pr.get("avObj");
			double time = avObj.getAvailabilityPercentage();
			// For Downtime the criterion is tested on 100 minus uptime (uptime 97.5 gives 2.5),
			// while the order still follows uptime, so Top lists the lowest downtime first.
			if(availtype.equalsIgnoreCase("Downtime"))
				time = 100.0-time;
			if(checkCriteria(time,criteriaVal,prctval1,prctval2)) {
				aryList.add(getListObject(pr,availtype));	
				lcnt++;
			}		
		  }
	       }else if(reportType.equalsIgnoreCase("Top")){
			for(int i=propArrayLength;i>=1;i--)
			{
				if(lcnt>limit)
					break;
			Properties pr = (Properties)propArray[i-1];
			AvailabilityObject avObj = (AvailabilityObject)pr.get("avObj");
			double time = avObj.getAvailabilityPercentage();
			if(availtype.equalsIgnoreCase("Downtime"))
				time = 100.0-time;
			if(checkCriteria(time,criteriaVal,prctval1,prctval2)) {
				aryList.add(getListObject(pr,availtype));
				lcnt++;
			}
		    }
		}	
		return aryList;
	}
	/**
	 * Orders the row Properties by their AvailabilityObject's uptime percentage; arguments that
	 * are not Properties compare as equal.
	 */
	class ComparatorImpl implements Comparator 
	{
		public boolean equals(Object obj){return false;}
		public int compare(Object o1,Object o2) {
			int ret = 0;
			if((o1 instanceof Properties) &&(o2 instanceof Properties ) ) {
				Properties props1 = (Properties)o1;
				Properties props2 = (Properties)o2;
				AvailabilityObject avObj1 = (AvailabilityObject)props1.get("avObj");
				AvailabilityObject avObj2 = (AvailabilityObject)props2.get("avObj");
				double d1 = avObj1.getAvailabilityPercentage();
				double d2 = avObj2.getAvailabilityPercentage();
				if( d1 < d2)
					ret = -1;
				else if(d1==d2)
					ret=0;
				else if(d1 > d2)
					ret=1;
			}
			return ret;
		}
	}	
	/**
	 * Turns one device entry into a table row. Numbered keys hold the columns: name, type, a fixed
	 * "-", percent text and the down and up time totals. Named keys hold display values.
	 * DISPLAY_NAME is left out when the display name lookup throws.
	 */
	private Properties getListObject(Properties props,String availtype) {
		Properties pr = new Properties();
		AvailabilityObject avObj = (AvailabilityObject)props.get("avObj");
		String type = (String)props.get("type");
		try {
			String deviceName = avObj.getDeviceName();
        	String disName = SanClientUtil.getDisplayName(deviceName);
			pr.put("DISPLAY_NAME",disName);
		}catch(Exception ex) {}
		pr.put("1",avObj.getDeviceName());
		pr.put("2",type);
		pr.put("3","-");
		double upTime = avObj.getAvailabilityPercentage();
		// Example: 99.5 becomes "99.5%".
		pr.put("4",upTime+"%");
		avObj.getTimePeriod();
		// The percentage is truncated for UP_TIME, so 99.5 becomes 99.
		pr.put("UP_TIME",new SanTimeInteger((int)upTime,availtype));
		// MTBF and MTTR are truncated to long before they are wrapped for display.
		long ln1 = (long)avObj.getMTBF();
		long ln2 = (long)avObj.getMTTR();
		pr.put("MTTR",new SanTimeRepresentation(ln2));
		pr.put("MTBF",new SanTimeRepresentation(ln1));
		long totalDownTime = avObj.getTotalDownTime();
		long totalUpTime = avObj.getTotalUpTime();
		pr.put("TOTAL_DOWN_TIME",new Long(totalDownTime));
		pr.put("6",new SanTimeRepresentation(totalDownTime));
		pr.put("7",new SanTimeRepresentation(totalUpTime));
		return pr;
	}
	/**
	 * "between" is inclusive at both ends and "greaterthan" is strict. Any other criterion string
	 * is treated as strict less-than val1. Example: with time 90, between 90 and 95 is true and
	 * greaterthan 90 is false.
	 */
	private boolean checkCriteria(double time,String criteria,double val1,double val2) {
		boolean check = false;
		if(criteria.equalsIgnoreCase("between")) {
			if(time>=val1 && time<=val2)
				check = true;
		}else if(criteria.equalsIgnoreCase("greaterthan")){
			if(time > val1)
				check = true;
		}else if(time<val1) { 
			check = true;
		}
		return check;
	}



    /**
     * Reads the report parameters and builds the table rows. It sets the values the current view
     * needs as request attributes and returns them in a Hashtable that avlPage caches for later
     * requests.
     */
    Hashtable getAvailReportsRequestProps(HttpServletRequest request) throws Exception{      
	String deviceType  = request.getParameter("type");
	String periodOption = request.getParameter("PERIOD_OPTION");
	String value1 = request.getParameter("TIMEVALUE1");
	String value2 = request.getParameter("TIMEVALUE2");
	// times[0] is the start and times[1] the end of the period, and both are passed on as fromTime
	// and toTime.
	long[] times = ReportsUtil.parsePeriod(periodOption,value1,value2);
	String reportType = request.getParameter("reportType");
	String limit = request.getParameter("limit");
	String availtype = request.getParameter("availtype");
	String criteriaVal = request.getParameter("criteria");
	// Both percentage parameters and the limit must parse as numbers even when the criterion uses
	// only the first value; a parse failure is thrown to the caller.
	double prctval1 = (new Double(request.getParameter("prctval1"))).doubleValue();
	double prctval2 = (new Double(request.getParameter("prctval2"))).doubleValue();
	List tableList = getAllAvailabilityDetails(deviceType,Integer.parseInt(limit),times[0],times[1],reportType,availtype,criteriaVal,prctval1,prctval2);
	request.setAttribute("tableList",tableList );
	request.setAttribute("limit",limit);
	request.setAttribute("type",deviceType);
	request.setAttribute("fromDate",new SanDate((long)times[0]));
	request.setAttribute("toDate",new SanDate((long)times[1]));
	ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports",request.getLocale());
	String status = null;
	// The status title is only set for uptime or downtime, matched ignoring case; any other
	// availtype leaves it null.
	if(availtype.equalsIgnoreCase("uptime"))
		status = reportsBundle.getString("opstor.availabilityreport.uptime");
	else if(availtype.equalsIgnoreCase("downtime"))
		status = reportsBundle.getString("opstor.availabilityreport.downtime");
	request.setAttribute("statusTitle", status);
	request.setAttribute("availType", availtype);
	// The bundle's report label pattern is filled with the device type and availability heading,
	// then the start and end dates.
	String reportsHeading = MessageFormat.format( reportsBundle.getString("opstor.reports.label"), deviceType+" "+reportsBundle.getString("opstor.reports.availabilityreport.heading"),new SanDate((long)times[0]) + "",new SanDate((long)times[1]) + "");
	request.setAttribute("reportsHeading",reportsHeading);
	Hashtable availReports = new Hashtable();
	availReports.put("deviceType",deviceType);
	availReports.put("heading",reportsHeading);
	availReports.put("tableList",tableList );
	availReports.put("statusTitle",status);
	availReports.put("availType",availtype);
	availReports.put("reportType",reportType);
	availReports.put("limit",limit);
	availReports.put("criteriaVal",criteriaVal);
	// The percentages are stored as Double, and avlPage builds its condition text from these
	// values.
	availReports.put("prctval1",new Double(prctval1));
	availReports.put("prctval2",new Double(prctval2));
	return availReports;
  }

}
