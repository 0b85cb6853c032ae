/*
 * Builds three kinds of storage reports, namely per-device performance statistics, a two-series
 * performance comparison and a RAID capacity trend, and then shows, exports, emails or schedules
 * them. Each public report handler runs in two phases. A request with action "Reports" computes
 * the report, fills request attributes for the page and caches a Hashtable of the results in the
 * session. A later request with another action reads that Hashtable, or rebuilds it from request
 * parameters when the session holds none, and renders or exports it. The get*RequestProperties
 * helpers connect the two phases by calling the generate* and getPerformanceObjects methods.
 * changeParams, changeChars and loadView include JSP fragments directly and return no forward.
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
import com.adventnet.nms.poll.CollectedData;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.deviceGroup.DeviceGroupFilterUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Struts DispatchAction calls the public method that takes mapping, form, request and response and
 * whose name arrives in the request parameter configured on the mapping. Struts 1 keeps a single
 * action instance, so the instance field below is shared by all concurrent requests.
 */
public class PerformanceStatistics extends DispatchAction {
	private static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Shared helper instance through which some lookups are made. Other helpers are called
	 * statically on PerformanceUtil.
	 */
	public PerformanceUtil perfUtil=new PerformanceUtil();

	/**
	 * Looked up once when the class loads. generateCapacityReports uses it to fetch polled-data
	 * definitions and raw collected samples.
	 */
	public static PollAPI pollAPI = (PollAPI) ClientStore.getAPI("PollAPI");

	/**
	 * Layout handed to ReportsUtil.exportAs for capacity reports. The next two are the layouts for
	 * statistics and comparison reports.
	 */
	public static String caplayout = "/webclient/common/conf/pdflayouts/reports/CapacityReportsLayout.xml";
	public static String perflayout = "/webclient/common/conf/pdflayouts/reports/PerformanceStatisticsReportsLayout.xml";
	public static String comparelayout = "/webclient/common/conf/pdflayouts/reports/PerformanceComparisonReportsLayout.xml";

	/**
	 * Handles the performance statistics report. With action "Reports" and a "Generate Report"
	 * submit, it reads the user's device, group, comma-separated parameters and characteristics,
	 * and period, then forwards to the result view. Without that submit, it prepares the selection
	 * page and picks defaults: the first device, first group, first characteristic, first
	 * parameter and the period "Today". Both paths cache the report under the session key
	 * "perfStatsReports". Any other action treats that cache as input and chooses HTML view,
	 * email, schedule or file export.
	 */
	public ActionForward perfStatsReports(ActionMapping aMapping,
					ActionForm aForm,
					HttpServletRequest request,
					HttpServletResponse response)
	throws Exception {
		// Messages come from the "Reports" bundle in the requester's locale.
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		String action = request.getParameter("action");
		// The action is echoed so that the forwarded JSP knows which mode produced the page.
		request.setAttribute("action",action);
		String forwardPath = "";
		if(action.equals("Reports")) {
			java.lang.String modelId = request.getParameter("modelId");
			java.lang.String submit = request.getParameter("submit");
			String seldevicename = null;
			String selgrpname = null;
			ArrayList selchars = null;
			ArrayList selparams = null;
			long[] times = null;
			// The submit button's label separates a posted selection form from first entry to the
			// page.
			if(submit != null && submit.equals("Generate Report")) {
				seldevicename = (String)request.getParameter("seldevicename");
				selgrpname = (String)request.getParameter("selgrpname");
				selparams = new ArrayList();
				String params = request.getParameter("params");
				out.info("[PerformanceStatistics - perfstatsReport ] Params Name :"+params);
				StringTokenizer stk = null;
				// The params parameter may be absent, which leaves selparams empty.
				// StringTokenizer skips consecutive commas, so "a,,b" gives only "a" and "b".
				if(params != null){
					stk = new StringTokenizer(params, ",");
					while(stk.hasMoreTokens()) {
						String token = stk.nextToken();
						if(token != null && !(token.equals(""))) {
							selparams.add(token);
						}
					}
				}
				selchars = new ArrayList();
				String chars = request.getParameter("chars");
				stk = new StringTokenizer(chars, ",");
				while(stk.hasMoreTokens()) {
					String token = stk.nextToken();
					if(token != null && !(token.equals(""))) {
						selchars.add(token);
					}
				}
				java.lang.String periodOption = request.getParameter("PERIOD_OPTION");
				String value1 = request.getParameter("TIMEVALUE1");
				String value2 = request.getParameter("TIMEVALUE2");
				// parsePeriod returns a two-element array. Element 0 is used as the report's start
				// time and element 1 as its end, as the SanDate conversions elsewhere show.
				times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				forwardPath = "perfStatsReports";
			}
			else {
				String type = request.getParameter("type");
				List devicelist = null;
				try{
					// Failures are printed and rethrown, so a database error fails the whole
					// request instead of showing the no-devices page.
					devicelist = listOfDevices(modelId, type);
				}
				catch (Exception e) {
					e.printStackTrace();
					throw e;
				}

				// With no device of this model and type, the page shows only the error and no
				// report is computed or cached.
				if(devicelist==null || devicelist.isEmpty()){
					request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.perfreports.nodevices"));
					request.setAttribute("perfpage_hdr", "Performance Report(s)");
					return aMapping.findForward("perfStatsPage");
				}
				// The first device listed becomes the default. Its id is resolved once and reused
				// for the group, characteristic and parameter lookups.
				seldevicename = (String)devicelist.get(0);
				String deviceId = InventoryUtil.getDeviceIdFromName(seldevicename);
				ArrayList grpnamelist = perfUtil.getGroupList(modelId,type);
				// An empty group list leaves selgrpname null. The components header then keeps the
				// generic "choose component" text.
				if(!(grpnamelist.isEmpty())) {
					selgrpname = (String)grpnamelist.get(0);
				}
				out.info("[PerformanceStatistics.perfStatsReports] Character List :"+selgrpname);

				java.util.ArrayList charsList = perfUtil.getCharsList(seldevicename, modelId, type,deviceId,selgrpname,grpnamelist);
				java.util.ArrayList paramsList = perfUtil.getParamsList(seldevicename, selgrpname, modelId, type,deviceId);

				// An empty parameter list is reported as "wait for first poll", and the page is
				// shown without a report.
				if(paramsList == null || paramsList.isEmpty()) {
					request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.perfreports.waitforfirstpoll"));
					request.setAttribute("perfpage_hdr", "Performance Report(s)");
					return aMapping.findForward("perfStatsPage");
				}

				ArrayList displayList = paramsList;
				if(type.equals("FCSwitch")){
					displayList = (ArrayList)getDisplayNameList(deviceId);
				}

				out.info("[PerformanceStatistics.perfStatsReports]  PARAMS LIST :"+paramsList);
				out.info("[PerformanceStatistics.perfStatsReports]  CHAR LIST :"+charsList);

				selparams = new ArrayList();
				selchars = new ArrayList();

				// Each entry of the parameter list is a Properties. Its PARAM_NAME is the value
				// that gets selected and later passed to getPerformanceObjects.
				java.util.Properties temp = (java.util.Properties)paramsList.get(0);
				selparams.add(temp.getProperty("PARAM_NAME"));
				selchars.add(charsList.get(0));
				java.lang.String periodOption = "Today";
				// Empty custom values are passed because "Today" needs no explicit bounds.
				times = ReportsUtil.parsePeriod(periodOption, "", "");

				// These attributes drive the selection page's drop-downs and default selections.
				request.setAttribute("deviceList",devicelist );
				request.setAttribute("device", seldevicename);
				request.setAttribute("grpnamelist", grpnamelist);
				request.setAttribute("selgrpname", selgrpname);
				request.setAttribute("PERIOD_OPTION", periodOption);
				request.setAttribute("TIMEVALUE1", "");
				request.setAttribute("TIMEVALUE2", "");
				request.setAttribute("charsList", charsList);
				request.setAttribute("selcharsList", selchars);
				request.setAttribute("paramsList", paramsList);
				request.setAttribute("selparamsList", selparams);
				request.setAttribute("modelId", modelId);
				String componentsHdr = reportsBundle.getString("opstor.reports.performance.componentshdr.choosecomponent");
				// The localized "choose" text is formatted with the group name when one exists.
				if(selgrpname != null && !(selgrpname.equals(""))){
					String chooseTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.choose");
					componentsHdr =  MessageFormat.format(chooseTxt, new Object[] { (selgrpname) });
				}
				request.setAttribute("componentsHdr",componentsHdr);
				forwardPath = "perfStatsPage";
			}
			// Both branches end here. The report is computed once and stored in the session,
			// replacing any earlier one, so later export, email or schedule requests reuse it
			// without re-querying the polls.
			Hashtable perfStatsReports = getPerfStatsRequestProperties(seldevicename, selgrpname, modelId, selchars, selparams, times, request, response);
			request.getSession().setAttribute("perfStatsReports", perfStatsReports);
		}
		else {
			// For every non-"Reports" action the default forward is the PDF view. HTML, EMAIL and
			// SCHEDULE override it below.
			Hashtable perfStatsReports = new Hashtable();
			forwardPath = "pdfview";
			if(request.getSession().getAttribute("perfStatsReports") != null) {
				perfStatsReports = (Hashtable)request.getSession().getAttribute("perfStatsReports");
			}
			// An empty or missing session cache is rebuilt from request parameters, as on a
			// scheduled run. The parameter names match those the selection form posts.
			if(perfStatsReports == null || perfStatsReports.isEmpty()) {
				out.fine("Invoked from PerfStats Reports Scheduler");
				java.lang.String modelId = request.getParameter("modelId");
				java.lang.String seldevicename = request.getParameter("seldevicename");
				java.lang.String selgrpname = request.getParameter("selgrpname");
				ArrayList selparams = new ArrayList();
				java.lang.String params = request.getParameter("params");
				StringTokenizer stk = new StringTokenizer(params, ",");
				while(stk.hasMoreTokens()) {
					String token = stk.nextToken();
					if(token != null && !(token.equals(""))) {
						selparams.add(token);
					}
				}
				ArrayList selchars = new ArrayList();
				java.lang.String chars = request.getParameter("chars");
				stk = new StringTokenizer(chars, ",");
				while(stk.hasMoreTokens()) {
					String token = stk.nextToken();
					if(token != null && !(token.equals(""))) {
						selchars.add(token);
					}
				}
				java.lang.String periodOption = request.getParameter("PERIOD_OPTION");
				String value1 = request.getParameter("TIMEVALUE1");
				String value2 = request.getParameter("TIMEVALUE2");
				long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				perfStatsReports = getPerfStatsRequestProperties(seldevicename, selgrpname, modelId, selchars, selparams, times, request, response);
			}
			// The cached values are copied into request attributes, so the HTML view and the
			// export layout read the same data whichever path built it.
			if(!perfStatsReports.isEmpty()) {
				request.setAttribute("seldevicename", perfStatsReports.get("seldevicename"));
				request.setAttribute("selgrpname", perfStatsReports.get("selgrpname"));
				request.setAttribute("paramsHdr", "Choose "+perfStatsReports.get("selgrpname"));
				request.setAttribute("params", perfStatsReports.get("params"));
				request.setAttribute("paramsDisplayNames", perfStatsReports.get("paramsDisplayNames"));
				request.setAttribute("chars", perfStatsReports.get("chars"));
				request.setAttribute("fromTime", perfStatsReports.get("fromTime"));
				request.setAttribute("toTime", perfStatsReports.get("toTime"));
				request.setAttribute("perfList", perfStatsReports.get("perfList"));

				String fileName = "";
				// The HTML header is formatted from the cached from/to strings and not recomputed,
				// so it matches the data already fetched.
				if(action.equals("HTML")) {
					String from = perfStatsReports.get("fromTime").toString();
					String to = perfStatsReports.get("toTime").toString();
					perfStatsReports.get("seldevicename").toString();
					perfStatsReports.get("selgrpname").toString();
					perfStatsReports.get("params").toString();
					String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.perfreports.statistics.title"),from,to});
					request.setAttribute("respViewHdr", respViewHdr);
					forwardPath = "perfStatsReports";
				}
				else if(action.equals("EMAIL")){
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
					if(fileFormat == null) {
						fileFormat = request.getParameter("FILE_FORMAT");
					}
                                	java.util.Properties mailProps = new java.util.Properties();
                               		mailProps.put("FROM_ADDR", fromAddr);
                                	mailProps.put("TO_ADDR", toAddr);
                   	  	      	mailProps.put("SUBJECT", subject);
                            	    	mailProps.put("BODY_CONTENT", bodyCont);
					try {
						// FILE_FORMAT selects the export type. Any Throwable is logged and leaves
						// fileName as "", which then suppresses sending.
						fileName = ReportsUtil.exportAs(fileFormat, aForm, perflayout, request);
					} catch(Throwable e) {
						out.warning("EMAIL-Exception occured while exporting report. Message :: "+e.getMessage());
						e.printStackTrace();
					}
                                	// The attachment path is the export's file name resolved
                                	// against the product root directory.
                                	mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir+File.separator+fileName);
					// The "message" response header reports the outcome. It stays "failure" when
					// there is no file or sending throws, becomes "success" when sendMail returns,
					// and becomes "mail server not configured" when the exception text says so.
					String message = "failure";
                                	try {
                              		   	if(fileName != null && !fileName.equals("")) {
                              		   		SANDBUtil.sendMail(mailProps);
							message = "success";
                              		   	}
                                	} catch(Exception e){
						e.printStackTrace();
						if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
							message = "mail server not configured";
						}
					}
					response.setHeader("message", message);
					// No named view is chosen. The caller reads the result from the header.
					forwardPath = null;
				}
				else if(action.equals("SCHEDULE")){
					// Scheduling is delegated in full to ReportsUtil, which reads what it needs
					// from the request.
					ReportsUtil.createScheduler(request, response);
					forwardPath = null;
				}
				else {
					// Any other action value is passed to exportAs as the export format itself. A
					// failure is logged and leaves fileName empty.
					try {
						fileName = ReportsUtil.exportAs(action, aForm , perflayout, request);
					} catch(Exception e) {
						out.warning("EXPORT-Exception occured while exporting report. Message :: "+e.getMessage());
						e.printStackTrace();
					}
				}
				// The PDF view picks up the exported file through this attribute. The name is
				// empty when export failed.
				request.setAttribute("pdfFile", fileName);
			}
		}
		return aMapping.findForward(forwardPath);
	}

	/**
	 * Handles the comparison report, which charts one source parameter against one destination
	 * parameter over the same characteristics and period. The two phases match perfStatsReports,
	 * with the session key "perfCompareReports". On first entry the defaults are as follows: the
	 * source is the first device, and the destination is the second device when there is one that
	 * has parameters, otherwise the source itself. The first characteristic is selected and the
	 * period is "Today".
	 */
	public ActionForward perfCompareReports(ActionMapping aMapping,
					ActionForm aForm,
					HttpServletRequest request,
					HttpServletResponse response)
	throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		String action = request.getParameter("action");
		request.setAttribute("action",action);
		String forwardPath = "";
		if(action.equals("Reports")) {
			java.lang.String modelId = request.getParameter("modelId");
			java.lang.String srcdevice = null;
			java.lang.String destdevice = null;
			java.lang.String srcparam = null;
			java.lang.String destparam = null;
			java.lang.String selgrpname = null;
			java.lang.String chars = "";
			// Both branches below overwrite this array. The zero-filled initial value is never
			// passed on.
			long[] times = new long[2];
			java.lang.String submit = request.getParameter("submit");
			if(submit != null && submit.equals("Generate Report")) {
				srcdevice = request.getParameter("srcdevice");
				destdevice = request.getParameter("destdevice");
				srcparam = request.getParameter("srcparam");
				destparam = request.getParameter("destparam");
				selgrpname = request.getParameter("selgrpname");
				request.setAttribute("selgrpname", selgrpname);
				java.lang.String periodOption = request.getParameter("PERIOD_OPTION");
				String value1 = request.getParameter("TIMEVALUE1");
				String value2 = request.getParameter("TIMEVALUE2");
				times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				chars = request.getParameter("chars");
				forwardPath = "perfCompareReports";
			}
			else {
				String type = request.getParameter("type");
				ArrayList srcdevicelist = null;
				// Unlike the statistics handler, a lookup failure here is only printed. The list
				// stays null and the no-devices page is shown.
				try{
					srcdevicelist = (ArrayList)listOfDevices(modelId, type);
				}
				catch (Exception e) {
					e.printStackTrace();
				}

				if(srcdevicelist==null || srcdevicelist.isEmpty()){
					request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.perfreports.nodevices"));
					request.setAttribute("perfpage_hdr", "Performance Report for IBM FastT Series");
					return aMapping.findForward("perfComparePage");
				}
				// The destination list is the same list object as the source list, so both
				// drop-downs offer the same devices.
				ArrayList destdevicelist = srcdevicelist;

				ArrayList grpnamelist = PerformanceUtil.getGroupList(modelId, type);
				// The group defaults to "" here, not null, which getPerfCompareRequestProperties
				// then formats into its headers.
				selgrpname = "";
				if(!(grpnamelist.isEmpty())) {
					selgrpname = (String)grpnamelist.get(0);
				}

				srcdevice = (String)srcdevicelist.get(0);
				String srcdeviceId = InventoryUtil.getDeviceIdFromName(srcdevice);
				ArrayList charsList = PerformanceUtil.getCharsList(srcdevice, modelId, type, srcdeviceId,selgrpname,grpnamelist);
				// Only the first characteristic is selected by default. It is kept as a plain
				// string because getPerfCompareRequestProperties tokenizes chars on commas.
				chars = (String)charsList.get(0);
				ArrayList srcparamsList = new ArrayList();
				ArrayList destparamsList = new ArrayList();
				srcparamsList = PerformanceUtil.getParamsList(srcdevice, selgrpname, modelId, type,srcdeviceId);

				if(srcparamsList == null || srcparamsList.isEmpty()) {
					request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.perfreports.waitforfirstpoll"));
					request.setAttribute("perfpage_hdr", "Performance Report for IBM FastT Series");
					return aMapping.findForward("perfComparePage");
				}

				java.util.Properties temp = (java.util.Properties)srcparamsList.get(0);
				srcparam = temp.getProperty("PARAM_NAME");

				// Example: devices [A, B] give source A and destination B with B's first
				// parameter. If B has no parameters yet, the destination falls back to A and A's
				// parameter list. A single device [A] compares A with itself.
				if(srcdevicelist.size() > 1) {
					destdevice = (String)destdevicelist.get(1);
					java.lang.String destdeviceId = InventoryUtil.getDeviceIdFromName(destdevice);
					destparamsList = PerformanceUtil.getParamsList(destdevice, selgrpname, modelId, type,destdeviceId);
					if(destparamsList == null || destparamsList.isEmpty()) {
						destdevice = srcdevice;
						destparamsList = srcparamsList;
					}
					java.util.Properties temp1 = (java.util.Properties)destparamsList.get(0);
					destparam = temp1.getProperty("PARAM_NAME");
				}
				else {
					if(srcparamsList.size() > 0) {
						destdevice = srcdevice;
						destparamsList = srcparamsList;
						java.util.Properties temp1 = (java.util.Properties)destparamsList.get(0);
						destparam = temp1.getProperty("PARAM_NAME");
					}else{
						request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.perfreports.notenoughparameters"));
						request.setAttribute("perfpage_hdr", "Performance Report for IBM FastT Series");
						return aMapping.findForward("perfComparePage");
					}
				}
				java.lang.String periodOption = "Today";
				times = ReportsUtil.parsePeriod(periodOption, "", "");

				request.setAttribute("modelId",modelId);
				request.setAttribute("srcdevicelist", srcdevicelist);
				request.setAttribute("destdevicelist", destdevicelist);
				request.setAttribute("srcdevice", srcdevice);
				request.setAttribute("destdevice", destdevice);
				request.setAttribute("grpnamelist", grpnamelist);
				request.setAttribute("selgrpname", selgrpname);
				// Unlike the statistics page, the header defaults to the bare group name, which is
				// "" when there is no group.
				String componentsHdr = selgrpname;
				if(selgrpname != null && !(selgrpname.equals(""))){
					String chooseTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.choose");
					componentsHdr =  MessageFormat.format(chooseTxt, new Object[] { (selgrpname) });
	                }
				request.setAttribute("componentsHdr",componentsHdr);
				request.setAttribute("srcparamsList", srcparamsList);
				request.setAttribute("srcparam",srcparam);
				request.setAttribute("destparamsList", destparamsList);
				request.setAttribute("destparam", destparam);
				request.setAttribute("charsList", charsList);
				request.setAttribute("PERIOD_OPTION", periodOption);
				forwardPath = "perfComparePage";
			}
			// The report is computed and cached in the session for the export, email and schedule
			// phase.
			Hashtable perfCompareReports = getPerfCompareRequestProperties(srcdevice, destdevice, selgrpname, srcparam, destparam, chars, modelId, times, request, response);
			request.getSession().setAttribute("perfCompareReports", perfCompareReports);
		}
		else {
			forwardPath = "pdfview";
			Hashtable perfCompareReports = new Hashtable();
			if(request.getSession().getAttribute("perfCompareReports") != null) {
				perfCompareReports = (Hashtable)request.getSession().getAttribute("perfCompareReports");
			}
			// Rebuilt from request parameters when no cached comparison exists, for example on a
			// scheduled run.
			if(perfCompareReports == null || perfCompareReports.isEmpty()) {
				out.fine("PerfCompare Reports Scheduler Invoekedform SchedulerPolicy");
				java.lang.String modelId = request.getParameter("modelId");
				java.lang.String srcdevice = request.getParameter("srcdevice");
				java.lang.String destdevice = request.getParameter("destdevice");
				java.lang.String srcparam = request.getParameter("srcparam");
				java.lang.String destparam = request.getParameter("destparam");
				java.lang.String selgrpname = request.getParameter("selgrpname");
				java.lang.String periodOption = request.getParameter("PERIOD_OPTION");
				java.lang.String value1 = request.getParameter("TIMEVALUE1");
				java.lang.String value2 = request.getParameter("TIMEVALUE2");
				long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				java.lang.String chars = request.getParameter("chars");
				perfCompareReports = getPerfCompareRequestProperties(srcdevice, destdevice, selgrpname, srcparam, destparam, chars, modelId, times, request, response);
			}
			if(!perfCompareReports.isEmpty()) {
				// The cached srcparam and destparam may carry a device-name prefix added by
				// generateComparisonReports, and these attributes pass it on to the view.
				request.setAttribute("srcdevice", perfCompareReports.get("srcdevice"));
				request.setAttribute("destdevice", perfCompareReports.get("destdevice"));
				request.setAttribute("srcparam", perfCompareReports.get("srcparam"));
				request.setAttribute("destparam", perfCompareReports.get("destparam"));
				request.setAttribute("srcparamhd", perfCompareReports.get("srcparamhd"));
				request.setAttribute("destparamhd", perfCompareReports.get("destparamhd"));
				request.setAttribute("srcparam_displayname", perfCompareReports.get("srcparam_displayname"));
				request.setAttribute("destparam_displayname", perfCompareReports.get("destparam_displayname"));
				request.setAttribute("fromTime", perfCompareReports.get("fromTime"));
				request.setAttribute("toTime", perfCompareReports.get("toTime"));
				request.setAttribute("chars", perfCompareReports.get("chars"));
				request.setAttribute("compareList", perfCompareReports.get("compareList"));

				String fileName = "";
				// The HTML view reuses the cached time strings for its header, as the statistics
				// handler does.
				if(action.equals("HTML")) {
					String from = perfCompareReports.get("fromTime").toString();
					String to = perfCompareReports.get("toTime").toString();
					String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.perfreports.comparison.title"),from,to});
					request.setAttribute("respViewHdr", respViewHdr);
					forwardPath = "perfCompareReports";
				}
				else if(action.equals("EMAIL")){
					// Mail handling matches the statistics handler. Each field comes from an
					// attribute or else a parameter, and only a non-empty export is mailed. The
					// outcome goes back in the "message" header.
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
					if(fileFormat == null) {
						fileFormat = request.getParameter("FILE_FORMAT");
					}
		                        java.util.Properties mailProps = new java.util.Properties();
                                        mailProps.put("FROM_ADDR", fromAddr);
                                        mailProps.put("TO_ADDR", toAddr);
                                        mailProps.put("SUBJECT", subject);
                                        mailProps.put("BODY_CONTENT", bodyCont);
					try {
						fileName = ReportsUtil.exportAs(fileFormat, aForm, comparelayout, request);
					} catch(Throwable e) {
						out.warning("[PerformanceUtil-perfCompareReports] EMAIL-Exception occured while exporting report. Message :: "+e.getMessage());
						e.printStackTrace();
					}
		                        mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir+File.separator+fileName);
        	               		String message = "failure";
                              		try {
                              			if(fileName != null && !fileName.equals("")) {
                              				SANDBUtil.sendMail(mailProps);
							message = "success";
                              			}
                                        } catch(Exception e){
						e.printStackTrace();
						if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
							message = "mail server not configured";
						}
					}
					response.setHeader("message", message);
					forwardPath = null;
                                }
				else if(action.equals("SCHEDULE")){
					// Scheduling is delegated to ReportsUtil, with no forward.
					ReportsUtil.createScheduler(request, response);
					forwardPath = null;
				}
                                else {
					// Other actions name the export format directly, using the comparison layout.
					try {
						fileName = ReportsUtil.exportAs(action, aForm , comparelayout, request);
					} catch(Exception e) {
						out.warning("EXPORT-Exception occured while exporting report. Message :: "+e.getMessage());
						e.printStackTrace();
					}
				}
				request.setAttribute("pdfFile", fileName);
			}
		}
		return aMapping.findForward(forwardPath);
	}

	/**
	 * Fetches, for both devices over the period, per-characteristic maximum series and min/max
	 * summaries. It then builds one chart entry for each poll name found in the source's maximum
	 * table, so a poll name present only for the destination is not charted. Each entry holds an
	 * area chart, a stacked line chart, units, a subtitle and both summary tables. The series keys
	 * shown to the user are returned through request attributes too.
	 */
	private ArrayList generateComparisonReports(String srcdevice, String destdevice, String srcparam, String destparam, String srcParamDisplayName,String destParamDisplayName,  String modelId, ArrayList selcharsList, long[] times, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		// Each maximum table maps a poll name to a list of samples for that device and parameter,
		// restricted to the selected characteristics.
		Hashtable srcmaxdtls = PerformanceUtil.getMaxDetails(srcdevice, modelId, srcparam, selcharsList, times[0], times[1]);
		Hashtable destmaxdtls = PerformanceUtil.getMaxDetails(destdevice, modelId, destparam, selcharsList, times[0], times[1]);
		Hashtable srcminmaxtable = PerformanceUtil.getMinMaxDetails(srcdevice, modelId, srcparam, selcharsList, times[0], times[1]);
		Hashtable destminmaxtable = PerformanceUtil.getMinMaxDetails(destdevice, modelId, destparam, selcharsList, times[0], times[1]);
		
		try{
			// The series names key the seriesProps map, so equal names would make the destination
			// overwrite the source. Example: "Port1" on "sw1" and "sw2" becomes "sw1 - Port1" and
			// "sw2 - Port1". A null srcparam throws here, and that is caught, leaving both names
			// unchanged.
			if(srcparam.equals(destparam)){
				srcparam = srcdevice + " - " + srcparam;
				destparam = destdevice + " - " + destparam;
			}
		}catch(Exception e){
			out.warning("[ PerformanceStatistics - generateComparisonReports ] Exception while trying to update the source & destination params");
			e.printStackTrace();
		}
		// The pair sets the order of series in both charts: source first, destination second.
		String [] params = {srcparam, destparam};
		ArrayList compareList = new ArrayList();
		// Keys come out in Hashtable order, which is unspecified, so chart order between requests
		// can vary.
		Enumeration en = srcmaxdtls.keys();
		while(en.hasMoreElements()) {
			String pollname = (String)en.nextElement();
			Properties seriesProps = new Properties();


			List srcPList = (ArrayList) srcmaxdtls.get(pollname);
			List destPList = (ArrayList) destmaxdtls.get(pollname);
			// Series are added only when both devices have samples for this poll. Otherwise the
			// charts are still rendered, but from an empty series map.
			if(srcPList != null && !srcPList.isEmpty() && destPList != null && !destPList.isEmpty()){
				seriesProps.put(srcparam, srcPList);
				seriesProps.put(destparam, destPList);
				out.info("[PerformanceStatistics.generateComparisonReports] Source params :"+srcparam);
				out.info("[PerformanceStatistics.generateComparisonReports] srcPlist:"+srcPList);
				out.info("[PerformanceStatistics.generateComparisonReports] Destination Params :"+destparam);
				out.info("[PerformanceStatistics.generateComparisonReports] Destination P List :"+destPList);
			}
			// Both charts are 900 by 350 and span exactly the report period. The line chart is
			// drawn from a stacked dataset built from the same two series.
			String areaImage = SanChartUtil.renderXYAreaLineChart(params, seriesProps, "Time", "Max", times[0], times[1], request, response, 900, 350);
			XYSeriesCollection dataset = SanChartUtil.stackedXYSeriesCollection(params, seriesProps);
			String lineImage = SanChartUtil.renderXYLineChart(dataset, "Time", "Max", times[0], times[1], request, response, 900, 350);
			Properties compProps = new Properties();
			compProps.put("pollname", pollname);
			compProps.put("units", TopNUtil.getUnits(pollname));
			compProps.put("areaImage", areaImage);
			compProps.put("lineImage", lineImage);
			compProps.put("subtitle", "Comparison of "+srcParamDisplayName+" and "+destParamDisplayName+" on "+pollname);
			compProps.put("seriesProps", seriesProps);
			// selectProps holds the source's min/max summary and compareProps the destination's,
			// both keyed by the same poll name.
			compProps.put("selectProps", (Properties)srcminmaxtable.get(pollname));
			compProps.put("compareProps", (Properties)destminmaxtable.get(pollname));
			compareList.add(compProps);
		}
		request.setAttribute("compareList", compareList);
		String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.perfreports.comparison.title"),(new SanDate(times[0]))+"",(new SanDate(times[1]))+""});
		request.setAttribute("respViewHdr", respViewHdr);
		// These attributes carry the possibly prefixed series names.
		// getPerfCompareRequestProperties reads them back to cache them.
		request.setAttribute("srcparam", srcparam);
		request.setAttribute("destparam", destparam);
		request.setAttribute("srcparam_displayname", srcParamDisplayName);
		request.setAttribute("destparam_displayname", destParamDisplayName);
		return compareList;
	}

	/**
	 * Handles the RAID capacity report with the same two phases, keyed "capacityReports" in the
	 * session. A "Show Report" submit takes the posted RAID name and period. First entry defaults
	 * to the first "Raid" device and "Today" and shows the selection page. A report is computed
	 * and cached only when the RAID name is non-blank.
	 */
	public ActionForward capacityReports(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		String forwardPath = "";
		String action = request.getParameter("action");
		request.setAttribute("action",action);
		if(action != null && action.equals("Reports")) {
			String raidName = "";
			long[] times = null;
			String show = request.getParameter("show");
			if(show != null && show.equals("Show Report")) {
				raidName = (String)request.getParameter("raidName");
				request.setAttribute("raidName",raidName);
				java.lang.String periodOption = (String)request.getParameter("PERIOD_OPTION");
				java.lang.String value1 = (String)request.getParameter("TIMEVALUE1");
				java.lang.String value2 = (String)request.getParameter("TIMEVALUE2");
				times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				forwardPath = "capacityReportsView";
			}
			else {
				java.util.List moList = new ArrayList();
                                moList = ReportsUtil.getDeviceNamesForType("Raid");
                                // With no RAID device at all, only the error page is shown and
                                // nothing is cached.
                                if((moList == null) || (moList.size() == 0)){
                                        request.setAttribute("errormsg",reportsBundle.getString("opstor.reports.capacityreport.nodevices"));
                                        return aMapping.findForward("capacityReportsPage");
				}
				raidName = (String) moList.get(0);
				java.lang.String periodOption = "Today";
				java.lang.String value1 = "";
				java.lang.String value2 = "";
				times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				request.setAttribute("devicelist", moList);
				request.setAttribute("raidName", raidName);
				request.setAttribute("PERIOD_OPTION",periodOption);
				request.setAttribute("TIMEVALUE1",value1);
				request.setAttribute("TIMEVALUE2",value2);
				forwardPath = "capacityReportsPage";
			}
			// A blank or missing RAID name from the form skips report generation and leaves any
			// earlier cached report in place.
			if((raidName != null) && (!raidName.trim().equals(""))){
				Hashtable capacityReports = getCapacityRequestProperties(raidName, times, request, response);
				request.getSession().setAttribute("capacityReports",capacityReports);
			}
		}
		else {
			forwardPath = "pdfview";
			Hashtable capacityReports = new Hashtable();
			if((request.getSession() != null) && (request.getSession().getAttribute("capacityReports") != null)) {
				capacityReports = (Hashtable)request.getSession().getAttribute("capacityReports");
			}
			// Rebuilt from request parameters when nothing is cached, for example on a scheduled
			// run.
			if(capacityReports == null || capacityReports.isEmpty()) {
				out.fine("Capacity Reports Scheduler Invoked from SchedulerPolicy");
				String raidName = request.getParameter("raidName");
				request.setAttribute("raidName", raidName);
				java.lang.String periodOption = (String)request.getParameter("PERIOD_OPTION");
				java.lang.String value1 = (String)request.getParameter("TIMEVALUE1");
				java.lang.String value2 = (String)request.getParameter("TIMEVALUE2");
				long[] times = ReportsUtil.parsePeriod(periodOption, value1, value2);
				capacityReports = getCapacityRequestProperties(raidName, times, request, response);
			}
			if(!capacityReports.isEmpty()) {
				// The header is built from the cached SanDate objects turned into text, so it
				// matches the data's own period.
				String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.reports.capacityreport.heading"),capacityReports.get("fromTime") + "",capacityReports.get("toTime") + ""});
				request.setAttribute("respViewHdr", respViewHdr);
		                request.setAttribute("raidName", capacityReports.get("raidName"));
		                request.setAttribute("fromTime", capacityReports.get("fromTime"));
		                request.setAttribute("toTime", capacityReports.get("toTime"));
		                request.setAttribute("imgPath", capacityReports.get("imgPath"));
		                request.setAttribute("totalCapacity", capacityReports.get("totalCapacity"));
		                request.setAttribute("configCapacity", capacityReports.get("configCapacity"));
		                request.setAttribute("timeList", capacityReports.get("timeList"));
		                request.setAttribute("usedCapList", capacityReports.get("usedCapList"));
		                request.setAttribute("configCapList", capacityReports.get("configCapList"));

		                String fileName = "";
		                // The HTML view reads the chart from "image", so the cached path is copied
		                // there as well.
		                if(action.equals("HTML")) {
		                        request.setAttribute("image", capacityReports.get("imgPath"));
		                        forwardPath = "capacityReportsView";
		                }
		                else if(action.equals("EMAIL")){
		                        // Mail handling matches the other two handlers but exports with
		                        // the capacity layout.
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
		                        if(fileFormat == null) {
		                                fileFormat = request.getParameter("FILE_FORMAT");
		                        }
		                        java.util.Properties mailProps = new java.util.Properties();
		                        mailProps.put("FROM_ADDR", fromAddr);
		                        mailProps.put("TO_ADDR", toAddr);
		                        mailProps.put("SUBJECT", subject);
		                        mailProps.put("BODY_CONTENT", bodyCont);
		                        try {
		                                fileName = ReportsUtil.exportAs(fileFormat, aForm, caplayout, request);
		                        }  catch(Throwable e) {
		                                out.warning("EMAIL-Exception occured while exporting report. Message :: "+e.getMessage());
		                                e.printStackTrace();
		                        }
		                        mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir+File.separator+fileName);
		                        String message = "failure";
		                        try {
		                                if(fileName != null && !fileName.equals("")) {
		                                	SANDBUtil.sendMail(mailProps);
		                                	message = "success";
		                                }
		                        } catch(Exception e){
		                                e.printStackTrace();
		                                if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
		                                        message = "mail server not configured";
		                                }
		                        }
		                        response.setHeader("message", message);
		                        forwardPath = null;
		                }
				else if(action.equals("SCHEDULE")){
					ReportsUtil.createScheduler(request, response);
					forwardPath = null;
		                }
		                else {
		                        // Other actions name the export format directly.
		                        try {
		                                fileName = ReportsUtil.exportAs(action, aForm , caplayout, request);
		                        } catch(Exception e) {
		                                out.warning("EXPORT-Exception occured while exporting report. Message :: "+e.getMessage());
		                                e.printStackTrace();
		                        }
				}
                		request.setAttribute("pdfFile", fileName);
			}
		}
		return aMapping.findForward(forwardPath);
	}

	/**
	 * Collects the RAID agent's poll keys and keeps those for the four capacity poll names. For
	 * each kept key it fetches a pair of [timestamps, values] arrays for the period. It charts
	 * configured against used capacity and returns a six-element list in a fixed order that
	 * getCapacityRequestProperties reads by position: image path, total capacity, configured
	 * capacity, timestamps, used values and configured values.
	 */
	public static ArrayList generateCapacityReports(String raidName, long[] times, HttpServletRequest request, HttpServletResponse response) throws Exception{
		Vector pollKeysVec = ReportsUtil.getPollsForAgent(raidName);
		// Sized for the four capacity poll names kept below.
		ArrayList pdList = new ArrayList(4);
		for(int i=0;i < pollKeysVec.size();i++) {
			String pollData = pollKeysVec.get(i).toString();
			// Element 0 of the parsed poll key is the poll name that is matched against the
			// capacity names.
			String[] pollKey = ReportsUtil.parsePollKey(pollData);
			String pollName = pollKey[0];
			out.info("PerformanceStatistics.generateCapacityReports -Poll Names:"+pollName);
			if(pollName.equals("Total Capacity") || pollName.equals("Config Capacity") ||
					pollName.equals("Used Capacity") || pollName.equals("Free Capacity")) {
				// The full key string is kept because the poll API looks polled data up by that
				// key.
				pdList.add(pollData);
			}
		}
		long last7thDayMillis = ReportsUtil.getLastNthDayMilliseconds(7);
		long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
		Hashtable table = new Hashtable();
		// a capacity poll that the array's model keeps none of reads as one with no figures in the period
		for(String pollName : new String[]{"Total Capacity", "Config Capacity", "Used Capacity"}) {
			table.put(pollName, new ArrayList(Arrays.asList(new Long[]{}, new Long[]{})));
		}
		// Each capacity poll replaces its empty default pair in the table with the fetched data.
		for(int i = 0; i < pdList.size(); i++) {
			String pollDataKey = (String)pdList.get(i);
			String[] pollKey = ReportsUtil.parsePollKey(pollDataKey);
			String pollName = pollKey[0];
			PolledData pd = pollAPI.getPolledData(pollDataKey);
			List list = new ArrayList();
			// The data source depends on how far back the period starts. A start later than the
			// 7-day threshold reads raw samples through the poll API. A start later than the
			// 30-day threshold reads the hourly statistics table, and anything older reads the
			// daily one. Example: a period starting 10 days back goes to STATSDATA_HOURLY.
			if(times[0] > last7thDayMillis) {
				String instance = pd.getInstance();
				CollectedData cdata = pollAPI.getCollectedData(instance, pollDataKey, times[0], times[1]);
				// No collected data still yields a pair of empty arrays, so the casts further down
				// find two elements.
				if(cdata != null) {
					list.add(cdata.getTimes());
					list.add(cdata.getValues());
				} else {
					list.add(new Long[]{});
					list.add(new Long[]{});
				}
			}
			else {
				long pollId = pd.getId();
				String instance = pd.getInstance();
				String statsTable = "STATSDATA_DAILY";
				if(times[0] > last30thDayMillis) {
					statsTable = "STATSDATA_HOURLY";
				}
				// Its result is read the same way as the raw pair: element 0 holds the timestamps
				// and element 1 the values.
				list = ReportsUtil.getCollectedValues(statsTable, pollId, instance, times[0], times[1]);
			}
			table.put(pollName, list);
		}
		ArrayList configCTList = (ArrayList)table.get("Config Capacity");
		ArrayList usedCTList = (ArrayList)table.get("Used Capacity");
 		// The chart plots configured against used capacity over the period and returns the image
 		// path that the views and export use.
 		String imgPath = SanChartUtil.getCapacityReport(configCTList, usedCTList, "Configured & Used Capacities (in GB)", times[0], times[1], "Time", "Capacity (in GB)", 900, 350,	request, response);

		// -1 marks "no sample in the period". Otherwise the first value of the period is reported.
		Long totalCapacity = new Long(-1);
		ArrayList totalCTList = (ArrayList)table.get("Total Capacity");
		Long[] totalCapList = (Long[])totalCTList.get(1);
		if(totalCapList.length > 0) {
			totalCapacity = totalCapList[0];
		}

		Long configCapacity = new Long(-1);
		Long[] configCapList = (Long[])configCTList.get(1);
		if(configCapList.length > 0) {
			configCapacity = configCapList[0];
		}
		// Timestamps come from the configured-capacity series only. Used values are listed next to
		// them as they are.
		List timeList = Arrays.asList((Long[])configCTList.get(0));
		List usedCapList = Arrays.asList((Long[])usedCTList.get(1));
		List configCapacityList = Arrays.asList((Long[])configCTList.get(1));

		// The order of these six items forms the contract with getCapacityRequestProperties.
		ArrayList capacityObjs = new ArrayList();
		capacityObjs.add(imgPath);
		capacityObjs.add(totalCapacity);
		capacityObjs.add(configCapacity);
		capacityObjs.add(timeList);
		capacityObjs.add(usedCapList);
		capacityObjs.add(configCapacityList);
		return capacityObjs;
	}

	/**
	 * Reloads the component (parameter) list for a chosen device and group and includes
	 * perf_params.jsp into the response. It returns null, so Struts performs no forward. The id
	 * parameter chooses the target element and header: "src" gives srccomponents with the "choose"
	 * text, "dest" gives destcomponents with the "compare" text, and anything else gives
	 * components.
	 */
	public ActionForward changeParams (ActionMapping aMapping,
				       ActionForm aForm,
				       HttpServletRequest request,
				       HttpServletResponse response)
	throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		String seldevicename = request.getParameter("seldevicename");
		String selgrpname = request.getParameter("selgrpname");
		String modelId    = request.getParameter("modelId");
		String id			  = request.getParameter("id");
		String deviceId = InventoryUtil.getDeviceIdFromName(seldevicename);
		// The device type is derived from the model id rather than taken from the request.
		String type = SANSeedAPI.getDeviceType(modelId);
		ArrayList paramsList = PerformanceUtil.getParamsList(seldevicename, selgrpname, modelId, type, deviceId);

		// An empty list builds an HTML bullet list. Model "8" swaps the first item for the
		// no-elements text, and models "20" and "27" add a further item.
		if(paramsList == null || paramsList.isEmpty()) {
			String  errorMsg= "<ul><li>"+reportsBundle.getString("opstor.reports.perfreports.waitforfirstpoll")+"</li>";
			if((modelId!=null) && (modelId.equalsIgnoreCase("8"))){
				errorMsg = "<ul><li>"+reportsBundle.getString("opstor.reports.perfreports.noelements")+"</li>";
			}
			if((modelId!=null) && (modelId.equalsIgnoreCase("20")||modelId.equalsIgnoreCase("27"))){
				errorMsg += "<li>" +reportsBundle.getString("opstor.reports.perfreports.evaperfutility.notinclasspath.message")+"</li>";
			}
			errorMsg += "</ul>";
			request.setAttribute("ERROR_MSG",errorMsg);
		}
		// An empty selection list means the reloaded fragment shows nothing preselected.
		request.setAttribute("selparamsList",new ArrayList());
		request.setAttribute("paramsList", paramsList);
		String chooseTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.choose");
		String componentsHdr =  MessageFormat.format(chooseTxt, new Object[] { (selgrpname) });
		String elmname = "components";
		if(id.equals("src")){
			componentsHdr = MessageFormat.format(chooseTxt, new Object[] { (selgrpname) });
			elmname = "srccomponents";
		}
		else if(id.equals("dest")){
			String compareTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.compare");
			componentsHdr = MessageFormat.format(compareTxt, new Object[] { (selgrpname) });
			elmname = "destcomponents";
		}
		request.setAttribute("componentsHdr",componentsHdr);
		request.setAttribute("elmname",elmname);
		RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/reports/jsp/perf_params.jsp");
		reqDisp.include(request, response);
		return null;
	}

	/**
	 * Reloads the characteristics list for the chosen model and group and includes
	 * perf_characteristics.jsp, with nothing preselected. Returning null leaves the response to
	 * the include.
	 */
	public ActionForward changeChars(ActionMapping aMapping,
					ActionForm aForm,
					HttpServletRequest request,
					HttpServletResponse response)
	throws Exception {
		String selgrpname = request.getParameter("selgrpname");
		String modelId    = request.getParameter("modelId");
		ArrayList charsList = perfUtil.getCharsList(modelId, selgrpname);
		request.setAttribute("selcharsList",new ArrayList());
		request.setAttribute("charsList", charsList);
		RequestDispatcher reqDisp = request.getRequestDispatcher("/webclient/reports/jsp/perf_characteristics.jsp");
		reqDisp.include(request, response);
		return null;
	}

	/**
	 * Returns the NAME of each ManagedObject row whose TYPE matches type and whose TOPOUSERPROPS
	 * row has PROPNAME "modelId" and PROPVAL modelId, joined on NAME. The query then passes
	 * through the device-group filter. Names keep the query's result order, and an empty list
	 * means no match.
	 */
	public static List listOfDevices(String modelId, String type) throws Exception{
		String table = "ManagedObject";
		ArrayList nameList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(null,"*"));
		Criteria criteria = new Criteria(new Column(table,"TYPE"),type,0);
		String table1 = "TOPOUSERPROPS";
		Join join = new Join(table ,table1, new String[] { "NAME" },new String[] { "NAME" } , 1);
		selectQuery.addJoin(join);
		Criteria criteria1 = new Criteria(new Column(table1,"PROPNAME"),"modelId",0);
	 	Criteria criteria2 = new Criteria(new Column(table1,"PROPVAL"),modelId,0);
	 	criteria = criteria.and(criteria1);
	 	criteria = criteria.and(criteria2);
		selectQuery.setCriteria(criteria);
		// The device-group filter rewrites the query and may narrow the devices returned.
		selectQuery = DeviceGroupFilterUtil.getDeviceGroupFilter().filterDevices((SelectQueryImpl) selectQuery);
		out.info("Inside PerformanceStatistics listOfDevices the modelId: "+modelId+" type: "+type);
		out.info("Inside PerformanceStatistics listOfDevices the query: "+relApi.getSelectSQL(selectQuery));
		// The query runs on the shared client connection from ClientStore.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try{
			while(ds.next()) {
				nameList.add((ds.getValue("NAME")).toString());
			}
		}
		catch (Exception e) {
			out.warning("Error : "+e.getMessage());
			out.throwing("Error  ",e.getMessage(), e);
			throw e;
		}
		finally {
			// The DataSet is closed whether reading succeeded or threw.
			ds.close();
		}
		return nameList;
	}

	/**
	 * Builds the report body as one LinkedHashMap per selected parameter. Each map holds
	 * "perfParam", an optional "perfDisplayName" and "perfObjs", a list of PerformanceObject with
	 * one entry per matching poll key. First the poll keys are gathered from a source chosen by
	 * model, then narrowed to the selected characteristics. Finally each key is turned into a
	 * performance object, with an instance filter that also depends on the model.
	 */
	private List getPerformanceObjects(String devicename, String modelId, ArrayList charsList, ArrayList paramsList, long[] times, String zoom, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ArrayList pdList = new ArrayList();
		Vector pollKeysVec = new Vector();
		// Model "16" reads the polls of the first RAID controller of the device, and models "11"
		// and "26" read those of the master controller, instead of the device's own.
		if(modelId.equals("16")){
			String[] raidCntrs = perfUtil.getRaidControllers(devicename);
			pollKeysVec = ReportsUtil.getPollsForAgent(raidCntrs[0]);
		}else if(modelId.equals("11")||modelId.equals("26")){
			String masterCntr = PerformanceUtil.getMasterCntr(devicename);
			pollKeysVec = ReportsUtil.getPollsForAgent(masterCntr);
		}else if(modelId.equals("8")||modelId.equals("9")||modelId.equals("6")||modelId.equals("7")){
			
			// For models "8", "9", "6" and "7", polls are gathered from the device's child
			// objects, and only from children whose key equals a selected parameter.
			TopoAPI topoApi=(TopoAPI)NmsUtil.getAPI("TopoAPI"); 
			ManagedObject mObj = topoApi.getByName(devicename);
			String[] ports = mObj.getChildrenKeys();
			for(int i=0; i<ports.length; i++){
				for(int j=0; j<paramsList.size(); j++){
					if(paramsList.get(j).toString().equals(ports[i])){ // fetch poll keys only for the selected components
						pollKeysVec.addAll(ReportsUtil.getPollsForAgent(ports[i]));
					}
				}
			}
		}else{
			pollKeysVec = ReportsUtil.getPollsForAgent(devicename);
		}
		
		// Only poll keys whose poll name is a selected characteristic are kept. A characteristic
		// listed twice adds the same key twice.
		for(int i=0;i < pollKeysVec.size();i++) {
			String pollData = (String)pollKeysVec.get(i);
			String[] pollKey = ReportsUtil.parsePollKey(pollData);
			String pollName = pollKey[0];
			for(int j=0;j < charsList.size();j++) {
				if(charsList.get(j).toString().equals(pollName)) {
					pdList.add(pollData);
				}
			}
		}

		List perfList = new ArrayList();
		// Each parameter gets its own map, so the view can group graphs by parameter in selection
		// order.
		for(int a=0; a < paramsList.size(); a++) {
			LinkedHashMap perfProps = new LinkedHashMap();
			String paramname = (String)paramsList.get(a);
			perfProps.put("perfParam", paramname);
			try{
				if(modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7")){
					// in case of switch, need to fetch the display name for each parameter
					perfProps.put("perfDisplayName", SanClientUtil.getDisplayName(paramname));
				}
			}catch(Exception e){
				out.warning("[ PerformanceStatistics - getPerformanceObjects ] Exception while fetching the Display Name for the Switch Param = "+paramname);
				e.printStackTrace();
			}
			List pObjs = new ArrayList();
			for(int i=0; i < pdList.size(); i++) {
				String pollData = (String)pdList.get(i);
				PerformanceObject po = new PerformanceObject();
				// For these models the parameter name is the instance filter passed to the
				// performance lookup. Model "46" uses the customized variant with the same
				// arguments.
				if(modelId.equals("5")||modelId.equals("11")||modelId.equals("26")||modelId.equals("38")||modelId.equals("44")||modelId.equals("35")
					  || modelId.equals("45") || modelId.equals("49") || modelId.equals("51") || modelId.equals("53") || modelId.equals("54")){
					po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
				}
				else if(modelId.equals("46")){
					po =  PerformanceUtil.getCustomizedDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
				}
				else if(modelId.equals("18") || modelId.equals("55") || modelId.equals("21") || modelId.equals("25") || modelId.equals("34") || modelId.equals("30")){
					// For LUN polls of these models, the instance filter is the LUN number that
					// perfUtil derives from the parameter name, not the name itself.
					if(pollData.startsWith("LUN")){
						String lunNumber = perfUtil.getLunNumber(paramname);
						po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, lunNumber, zoom);
					}
					else{
						po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
					}
				}
				else if(modelId.equalsIgnoreCase("20") || modelId.equalsIgnoreCase("27") || modelId.equalsIgnoreCase("40") || modelId.equalsIgnoreCase("52")
						|| modelId.equalsIgnoreCase("56") || modelId.equalsIgnoreCase("57") || modelId.equalsIgnoreCase("61") || modelId.equalsIgnoreCase("62")){
					po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
				}
				else if(modelId.equals("1")){
				 	po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
				}
				else if(modelId.equals("4") || modelId.equals("31")){
					po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, paramname, zoom);
				}
				else if(modelId.equals("8") || modelId.equals("9") || modelId.equals("6") || modelId.equals("7")){
					// The key is split on tabs, and field 1 is compared with the parameter
					// ignoring case. Example: parameter "Port1" matches field "port1". A matching
					// key is fetched unfiltered, and `continue` drops keys of other ports from
					// this parameter's list.
					String[] pollData1Arr = pollData.split("\t");
					if(pollData1Arr[1].toLowerCase().equals(paramname.toLowerCase())){ // only the poll data belonging to this param
						po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, null, zoom);
					}else{
						continue;
					}
				}
				else {
					// Models not listed above fetch without an instance filter.
					po = PerformanceUtil.getDevicePerformanceObject(pollData, times[0], times[1], request , response, null, zoom);
				}
				String imgPath = po.getGraphPath();
				po.setGraphPath(imgPath);
				pObjs.add(po);
			}
			perfProps.put("perfObjs", pObjs);
			perfList.add(perfProps);
		}
		return perfList;
	}

	/**
	 * Returns the ManagedObject DISPLAYNAME of each port of the switch with this device id. It
	 * joins FcSwitchPort.PORT_ID to SanManagedObject.DEVICE_ID and then SanManagedObject.NAME to
	 * ManagedObject.NAME, filtering on FcSwitchPort.SWITCH_ID.
	 */
	private List getDisplayNameList(String deviceId)  throws Exception{
		String table = "FcSwitchPort";
		ArrayList displayNameList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		selectQuery.setCriteria( new Criteria(new Column(table,"SWITCH_ID"),deviceId,0));
		Join join = new Join( new Table(table), new Table("SanManagedObject"), new String[] {"PORT_ID"}, new String[] {"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);
		join = new Join( new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] { "NAME" }, 2);
		selectQuery.addJoin(join);
		ClientStore.printSql(selectQuery);
		DataSet ds = null;
		try{
			ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			while(ds.next()) {
				displayNameList.add((ds.getValue("DISPLAYNAME")).toString());
			}
		}catch(Exception e) {
			// The failure is rethrown unchanged, and the finally block still closes the DataSet.
			throw e;
		} finally {
			if(ds != null) {
				ds.close();
			}
		}
		out.finest("SAN::SwitchPerformanceReports::portsList:: "+displayNameList);
		return displayNameList;
	}

	/**
	 * Includes a reports JSP chosen by the "viewPage" parameter, or the request attribute of that
	 * name when the parameter is empty. Only paths under "/webclient/reports/jsp/" without ".."
	 * are accepted. Example: "/webclient/reports/jsp/../x.jsp" is refused. A missing or refused
	 * path returns 404.
	 */
	public ActionForward loadView(ActionMapping aMapping,
				       ActionForm aForm,
				       HttpServletRequest request,
				       HttpServletResponse response)
	throws Exception {
		String page = request.getParameter("viewPage");
		if(page == null || page.equals("")) {
			page = (String)request.getAttribute("viewPage");
		}
		if(page == null || !page.startsWith("/webclient/reports/jsp/") || page.indexOf("..") != -1) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return null;
		}
		RequestDispatcher reqDisp = request.getRequestDispatcher(page);
		reqDisp.include(request, response);
		return null;
	}
	/**
	 * Runs generateCapacityReports and unpacks its six positional results. It sets request
	 * attributes for immediate rendering and returns the Hashtable that the caller caches. Times
	 * are stored both as SanDate objects, for display, and as raw millisecond longs. Hashtable
	 * rejects null values, so a null image path makes the put throw.
	 */
	Hashtable getCapacityRequestProperties(String raidName, long[] times, HttpServletRequest request, HttpServletResponse response) throws Exception {
                ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		ArrayList capacityList = PerformanceStatistics.generateCapacityReports(raidName, times, request, response);
		String imgPath = (String)capacityList.get(0);
		Long totalCapacity = (Long)capacityList.get(1);
		Long configCapacity = (Long)capacityList.get(2);
		List timeList = (List)capacityList.get(3);
		List usedCapList = (List)capacityList.get(4);
		List configCapList = (List)capacityList.get(5);
		request.setAttribute("image",imgPath);
		request.setAttribute("fromTime",new SanDate(times[0]));
		request.setAttribute("toTime",new SanDate(times[1]));
		request.setAttribute("fromTimeInlong",times[0]);
		request.setAttribute("toTimeInlong",times[1]);
		String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.reports.capacityreport.heading"),(new SanDate(times[0]))+"",(new SanDate(times[1]))+""});
                request.setAttribute("respViewHdr", respViewHdr);
		Hashtable capacityReports = new Hashtable();
		capacityReports.put("raidName", raidName);
		capacityReports.put("fromTime", new SanDate(times[0]));
		capacityReports.put("toTime", new SanDate(times[1]));
		capacityReports.put("fromTimeInlong", times[0]);
		capacityReports.put("toTimeInlong", times[1]);
		capacityReports.put("imgPath", imgPath);
		capacityReports.put("totalCapacity", totalCapacity);
		capacityReports.put("configCapacity", configCapacity);
		capacityReports.put("timeList", timeList);
		capacityReports.put("usedCapList", usedCapList);
		capacityReports.put("configCapList", configCapList);

		return capacityReports;
	}

	/**
	 * Computes the performance objects with zoom "true" and sets the list and header on the
	 * request. It returns the cacheable summary: device, group, comma-joined parameter names and
	 * display names, comma-joined characteristics, from/to strings and the report list. Example:
	 * parameters [p1, p2] where only p1 has display name D1 give params "p1,p2" and
	 * paramsDisplayNames "D1,p2".
	 */
	Hashtable getPerfStatsRequestProperties(String seldevicename, String selgrpname, String modelId, ArrayList selchars, ArrayList selparams, long[] times, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		String fromTime = (new SanDate(times[0])).toString();
		String toTime = (new SanDate(times[1])).toString();
		List perfList = getPerformanceObjects(seldevicename, modelId, selchars, selparams, times, "true", request, response);
		request.setAttribute("perfList", perfList);
		String respViewHdr = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),new Object[]{reportsBundle.getString("opstor.perfreports.statistics.title"),fromTime,toTime});
		request.setAttribute("respViewHdr", respViewHdr);
		Hashtable perfStatsReports = new Hashtable();
		perfStatsReports.put("seldevicename", seldevicename);
		// A null group is stored as "", because Hashtable rejects null values.
		perfStatsReports.put("selgrpname", selgrpname == null ? "" : selgrpname);
		StringBuffer params = new StringBuffer();
		StringBuffer paramsDisplayNames = new StringBuffer();
		for(Object o : selparams){
			out.info("[ PerformanceStatistics - getPerfStatsRequestProperties ] Selected Params :"+o);
		}
		if(selparams!=null && selparams.size()>0){
			for(int i=0; i<selparams.size(); i++){
				String paramName = null;
				String paramDisplayName = null;
				try{
					paramName = (String)selparams.get(i);
					// A failed or null display-name lookup falls back to the raw parameter name,
					// so the two joined strings keep the same number of entries.
					paramDisplayName = SANUtil.getDisplayName(paramName);
				}catch(Exception e){
					e.printStackTrace();
					out.warning("[ PerformanceStatistics - getPerfStatsRequestProperties ] Exception while fetching the displayname for the parameter = "+paramName+"Message :"+e.getMessage());
				}
				if(paramDisplayName == null){
					paramDisplayName = paramName;
				}
				// The separator goes before every element after the first, so the output has no
				// leading or trailing comma.
				if(i != 0){
					params.append(",");
					paramsDisplayNames.append(",");
				}
				if(paramName != null){
					params.append(paramName);
				}else{
					out.warning("[ PerformanceStatistics - getPerfStatsRequestProperties ] paramName is null");
				}
				if(paramDisplayName != null){
					paramsDisplayNames.append(paramDisplayName);
				}else{
					out.warning("[ PerformanceStatistics - getPerfStatsRequestProperties ] paramDisplayName is null");
				}
			}
		}
		StringBuffer chars = new StringBuffer();
		// At least one characteristic is required here. An empty list throws
		// IndexOutOfBoundsException.
		chars.append((String)selchars.get(0));
		for(int i=1; i<selchars.size(); i++) {
			chars.append(",");
			chars.append(selchars.get(i).toString());
		}
		perfStatsReports.put("params", params.toString());
		perfStatsReports.put("paramsDisplayNames", paramsDisplayNames.toString());
		perfStatsReports.put("chars", chars.toString());
		perfStatsReports.put("fromTime", fromTime);
		perfStatsReports.put("toTime", toTime);
		perfStatsReports.put("perfList", perfList);
		return perfStatsReports;
	}

	/**
	 * Splits the comma-separated characteristics and resolves display names for both parameters,
	 * falling back to the raw names. It then runs generateComparisonReports and returns the
	 * cacheable summary with device names, series names, localized source and compare headers,
	 * display names, from/to strings and the chart list.
	 */
	Hashtable getPerfCompareRequestProperties(String srcdevice, String destdevice, String selgrpname, String srcparam, String destparam, String chars, String modelId, long[] times, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ResourceBundle reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		reportsBundle=ResourceBundle.getBundle("Reports",request.getLocale());
		ArrayList selcharsList = new ArrayList();
		// Tokenizing drops empty entries, so "a,,b" gives the characteristics "a" and "b". The raw
		// string is cached as it arrived.
		StringTokenizer stk = new StringTokenizer(chars, ",");
		while(stk.hasMoreTokens()) {
			String token = stk.nextToken();
			if(token != null && !(token.equals(""))) {
				selcharsList.add(token);
			}
		}
		// The parsed list is exposed for the view to mark the selected characteristics.
		request.setAttribute("selcharsList", selcharsList);
		String srcParamDisplayName = null;
		String destParamDisplayName = null;
		
		try{
			srcParamDisplayName = SANUtil.getDisplayName(srcparam);
		}catch(Exception e){
			out.warning("[ PerformanceStatistics - generateComparisonReports ] Exception while fetching the displayname for Source Param = "+srcparam);
		}

		try{
			destParamDisplayName = SANUtil.getDisplayName(destparam);
		}catch(Exception e){
			out.warning("[ PerformanceStatistics - generateComparisonReports ] Exception while fetching the displayname for Destination Param = "+destparam);
		}

		if(srcParamDisplayName == null){
			srcParamDisplayName = srcparam;
		}
		if(destParamDisplayName == null) {
			destParamDisplayName = destparam;
		}
		// The comparison must run before the series names are cached, because it sets the possibly
		// prefixed srcparam and destparam attributes that are read back below.
		ArrayList compareList = generateComparisonReports(srcdevice, destdevice, srcparam, destparam, srcParamDisplayName,destParamDisplayName, modelId, selcharsList, times, request, response);
		String fromTime = (new SanDate(times[0])).toString();
		String toTime = (new SanDate(times[1])).toString();

		String sourceTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.source");
		String compareTxt = reportsBundle.getString("opstor.reports.performance.componentshdr.compare");

		// The source and compare headers are formatted with the group name. An empty group still
		// yields the localized text with an empty placeholder.
		String srcparamhd = MessageFormat.format(sourceTxt, new Object[] { (selgrpname) });
		String destparamhd = MessageFormat.format(compareTxt, new Object[] { (selgrpname) });

		Hashtable perfCompareReports = new Hashtable();
		perfCompareReports.put("srcdevice", srcdevice);
		perfCompareReports.put("destdevice", destdevice);
		// The values come from the request attributes rather than the arguments, so the cached
		// names include any device prefix added to tell equal parameter names apart.
		perfCompareReports.put("srcparam", request.getAttribute("srcparam"));
		perfCompareReports.put("destparam", request.getAttribute("destparam"));
		perfCompareReports.put("srcparamhd", srcparamhd);
		perfCompareReports.put("destparamhd", destparamhd);
		perfCompareReports.put("srcparam_displayname", srcParamDisplayName);
		perfCompareReports.put("destparam_displayname", destParamDisplayName);
		perfCompareReports.put("destparamhd", destparamhd);
		perfCompareReports.put("fromTime", fromTime);
		perfCompareReports.put("toTime", toTime);
		perfCompareReports.put("chars", chars);
		perfCompareReports.put("compareList", compareList);
		return perfCompareReports;
	}
}
