/*
 * Serves trend reports through a Struts dispatch action. A report is built from request
 * parameters, filled with trend statistics, and then shown, exported to a file, emailed as an
 * attachment, or scheduled. parseParamAndConstructReport reads the period, type, condition, sort,
 * paging and forecast parameters and calls the trend API. It writes the results both into request
 * attributes and into a Hashtable. trendPage keeps that Hashtable in the session on the "Reports"
 * action; later export actions reuse the session copy and rebuild it only when it is absent or
 * empty. The chart SVG arrives HTML-escaped in a request parameter and is unescaped before each
 * export.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SANUtil;
import com.adventnet.san.webclient.common.SanDate;
import com.me.san.api.reports.ReportsAPIUtil;
import com.me.san.api.reports.TrendReportsAPI;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.json.JSONArray;

/**
 * The TrendReportsAction displays the Trend Reports.
 */
public class TrendReportAction extends DispatchAction {
	/**
	 * Static, so one logger is shared by every instance; each parsed parameter is traced through
	 * it.
	 */
	private static Logger out = Logger.getLogger("com.adventnet.san");
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	
	/**
	 * Layout resource passed to ReportsUtil.exportAs by both the email export and the direct
	 * export branch.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/reports/TrendReportsLayout.xml";
	
	/**
	 * Dispatches on the "action" parameter, which must be present because it is compared directly.
	 * "Reports" rebuilds and caches the report and forwards to "trendPage", or to
	 * "trendReportsView" when submit is "Generate Report". Any other action works from the cached
	 * report: HTML forwards to the view, EMAIL and SCHEDULE answer through the response and clear
	 * the forward, and anything else is exported to the "pdfview" forward.
	 */
	public ActionForward trendPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String forwardPath = "";
		String action = request.getParameter("action");
		request.setAttribute("action", action);
		if(action.equals("Reports")) {
			
			// Rebuilt on every "Reports" request, so the session always holds the table for the
			// latest parameters.
			Hashtable trendReports = parseParamAndConstructReport(request);
			out.info("[ TrendReportAction - trendPage ] trendReports = " + trendReports);
			request.getSession().setAttribute("trendReports", trendReports);
			if(request.getSession().getAttribute("trendReports") != null) {
				out.info("[ TrendReportAction - trendPage ] 1.Trend Reports = " + (Hashtable)request.getSession().getAttribute("trendReports"));
			}
			forwardPath = "trendPage";
			String submit = request.getParameter("submit");
			if(submit != null && submit.equals("Generate Report")) {
				forwardPath = "trendReportsView";	
			}
		} else {
			// Default for every export action; the HTML, EMAIL and SCHEDULE branches below
			// override it.
			forwardPath = "pdfview";
			Hashtable trendReports = new Hashtable();	
			if(request.getSession().getAttribute("trendReports") != null) {
				trendReports = (Hashtable)request.getSession().getAttribute("trendReports");
			}
			out.info("[ TrendReportAction - trendPage ] 2.Trend Reports = " + trendReports);
			// Fallback when the session holds no report yet, building one from the parameters of
			// this request instead.
			if(trendReports == null || trendReports.isEmpty()) {
				trendReports = parseParamAndConstructReport(request);
			}
			out.info("[ TrendReportAction - trendPage ] 3.Top N Reports = " + trendReports);

			// A table from parseParamAndConstructReport always holds the time, forecast and
			// condition-bound keys, so this is true whenever the table came from that method.
			if(!trendReports.isEmpty()) {
				// Copies the stored report values into the request attributes.
				request.setAttribute("DATA_POINTS", trendReports.get("DATA_POINTS"));
				request.setAttribute("PERIOD_OPTION", trendReports.get("PERIOD_OPTION"));
				request.setAttribute("START_TIME", trendReports.get("START_TIME"));
				request.setAttribute("END_TIME", trendReports.get("END_TIME"));
				request.setAttribute("REPORT_TYPE", trendReports.get("REPORT_TYPE"));
				request.setAttribute("CONDITION", trendReports.get("CONDITION"));
				request.setAttribute("CONDITION_ONE", trendReports.get("CONDITION_ONE"));
				request.setAttribute("CONDITION_TWO", trendReports.get("CONDITION_TWO"));
				request.setAttribute("SORT_ORDER", trendReports.get("SORT_ORDER"));
				request.setAttribute("LIMIT", trendReports.get("LIMIT"));
				request.setAttribute("OFFET", trendReports.get("OFFSET"));
				request.setAttribute("REPORTS_VIEW_HEADER", trendReports.get("REPORTS_VIEW_HEADER"));
				
				// Stays empty for HTML and SCHEDULE and when an export throws, so "pdfFile" is
				// then set to an empty string.
				String fileName = "";
				if(action.equals("HTML")) {
					forwardPath = "trendReportsView";
				} else if(action.equals("EMAIL")) {
					// For each mail field, an attribute set earlier in the same request takes
					// precedence over the request parameter of the same name.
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
					// In this branch FILE_FORMAT picks the export format, whereas the final branch
					// passes the action name itself as the format.
					String fileFormat = (String)request.getAttribute("FILE_FORMAT");	
					if(fileFormat == null) {
						fileFormat = request.getParameter("FILE_FORMAT");	
					}
					
					Properties mailProps = new Properties();
					mailProps.put("FROM_ADDR", fromAddr);
					mailProps.put("TO_ADDR", toAddr);
					mailProps.put("SUBJECT", subject);		
					mailProps.put("BODY_CONTENT", bodyCont);
					
					try {
						// Example of the unescaping: "&lt;text style=&quot;font:10px
						// &quot;Arial&quot;&quot;&gt;" becomes "<text style="font:10px "Arial"">".
						// The last replacement then gives "<text style="font:10px Arial">".
						// Without that step, the inner quotes would end the style attribute early.
						String svgContent = request.getParameter("TREND_SVG");
						if(svgContent != null) {
							svgContent = svgContent.replaceAll("&quot;", "\"");
							svgContent = svgContent.replaceAll("&#39;","'");
							svgContent = svgContent.replaceAll("&#96;","`");
							
							svgContent = svgContent.replaceAll("&lt;","<");
							svgContent = svgContent.replaceAll("&gt;",">");
							
							// Removes the quotes around the font family.
							svgContent = svgContent.replaceAll("10px \"Arial\"", "10px Arial");			
						} else {
							out.warning("[ TrendReportAction - trendPage ] SVG Content is null");
						}
						out.info("[ TrendReportAction - trendPage ] After decoding SVG = " + svgContent);
						request.setAttribute("TREND_SVG", svgContent);
						// Catching Throwable rather than Exception turns any failure in the
						// export, errors included, into the "failure" header below.
						fileName = ReportsUtil.exportAs(fileFormat, form, layout, request);
					} catch(Throwable e) {
						out.warning("[ TrendReportAction - trendPage ] Exception while exporting report. Message :: " + e.getMessage());
						e.printStackTrace();
					}
					// With no exported file there is nothing to attach, so the client gets only
					// the "failure" header and no forward.
					if(fileName == null || fileName.equals("")) {
						response.setHeader("message", "failure");
						return null;
					}
					
					// exportAs returns a name relative to the server root directory, so the
					// attachment path is built from PureUtils.rootDir.
					mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir + File.separator +  fileName);
									
					// The header ends as "success", "failure", or "mail server not configured"
					// when the exception message contains that text.
					String message = "failure";
					try {
						SANDBUtil.sendMail(mailProps);
						message = "success";
					} catch(Exception e) {
						e.printStackTrace();
						if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
							message = "mail server not configured";
						}
					}
					response.setHeader("message", message);
					// The reply to an email request is just the "message" header set above.
					forwardPath = null;		
				} else if(action.equals("SCHEDULE")) {
					// createScheduler receives the response and answers the request itself, so no
					// view is forwarded.
					ReportsUtil.createScheduler(request, response);
					forwardPath = null;
				} else {
			
					// Any other action name, such as the one for the "pdfview" page, is used
					// directly as the export format. Only Exception is caught here, so Errors from
					// the export propagate, unlike in the email branch.
					try {		
						out.info("[ TrendReportAction - trendPage ] SVG = " + request.getParameter("TREND_SVG"));
						String svgContent  =  request.getParameter("TREND_SVG");
						if(svgContent != null) {
							svgContent = svgContent.replaceAll("&quot;", "\"");
							svgContent = svgContent.replaceAll("&#39;","'");
							svgContent = svgContent.replaceAll("&#96;","`");
							
							svgContent = svgContent.replaceAll("&lt;","<");
							svgContent = svgContent.replaceAll("&gt;",">");
							
							// Removes the quotes around the font family.
							svgContent = svgContent.replaceAll("10px \"Arial\"", "10px Arial");
						} else {
							out.warning("[ TrendReportAction - trendPage ] SVG Content is null");
						}
						out.info("[ TrendReportAction - trendPage ] After decoding SVG = " + svgContent);
						request.setAttribute("TREND_SVG", svgContent);
						fileName = ReportsUtil.exportAs(action, form, layout, request);
					} catch(Exception e) {
						out.warning("[ TrendReportAction - trendPage ] Exception while exporting the report. Message = " + e.getMessage());
						e.printStackTrace();
					}
				}				
				request.setAttribute("pdfFile", fileName);
			}		
		}		
		return mapping.findForward(forwardPath);
	}
	
	/**
	 * This method will parse the request parameters and determine the necessary fields for constructing the Trend Reports.
	 * It will get all configured values from the request, fetch the Trend Statistics, set them as Request attributes
	 * and return the Hashtable populated.
	 *
	 * @param request The HttpServletRequest object.
	 *
	 * @return Hashtable containing all the Trend Reports data points.
	 */
	Hashtable parseParamAndConstructReport(HttpServletRequest request) throws Exception {
		// Locale-specific heading texts for the report title and label come from the "Reports"
		// bundle.
		ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());
		
		String periodOption = request.getParameter("PERIOD_OPTION");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Period Option = " + periodOption);
		
		String startTime = request.getParameter("TIMEVALUE1");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Start Time = " + startTime);
		
		String endTime = request.getParameter("TIMEVALUE2");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] End Time = " + endTime);
		
		// times[0] is the range start and times[1] the range end in milliseconds; every later
		// query and heading uses these two values.
		long[] times = ReportsUtil.parsePeriod(periodOption, startTime, endTime);
		ArrayList timeList = new ArrayList();
		timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(times[0]));
		timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(times[1]));
		
		String reportType = request.getParameter("REPORT_TYPE");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Report Type = " + reportType);
		
		// A missing CONDITION defaults to "between"; a given one is mapped through
		// getConditionFromParam.
		String condition = request.getParameter("CONDITION");
		if(condition != null) {
			condition = ReportsAPIUtil.getConditionFromParam(condition);
		} else {
			condition = "between";
		}
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Condition = " + condition);
		
		String conditionOne = request.getParameter("CONDITION_ONE");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Condition One = " + conditionOne);
		// "-1" stands in for an absent bound so the trend query and the stored table always get a
		// value.
		if(conditionOne == null) {
			conditionOne = "-1";
		}
		
		String conditionTwo = request.getParameter("CONDITION_TWO");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Condition Two = " + conditionTwo);
		
		if(conditionTwo == null) {
			conditionTwo = "-1";
		}
		
		String sortOrder = request.getParameter("SORT_ORDER");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Sort Order = " + sortOrder);
		// Only "asc", in any case, gives ascending order; a missing or other value gives
		// descending.
		boolean isAscendingOrder = false;
		if(sortOrder != null && sortOrder.equalsIgnoreCase("asc")) {
			isAscendingOrder = true;
		}
		
		String offset = request.getParameter("OFFSET");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Offset = " + offset);
		// The defaults are offset 0, forecast 1 day and limit 1000. Each survives when its
		// parameter is missing or not an integer, because Integer.parseInt then throws and the
		// exception is only logged. Example: LIMIT=abc leaves limitInInt at 1000.
		int offsetInInt = 0;
		try {
			offsetInInt = Integer.parseInt(offset);
		} catch(Exception ex) {
			out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while parsing the offset. Message = " + ex.getMessage());
			ex.printStackTrace();
		}
		
		String numberOfDaysToForecast = request.getParameter("NO_OF_DAYS_TO_FORECAST");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Number of days to forecast = " + numberOfDaysToForecast);
		int numberOfDaysToForecastInInt = 1;
		try {
			numberOfDaysToForecastInInt = Integer.parseInt(numberOfDaysToForecast);
		} catch(Exception ex) {
			out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while parsing the parameter - Number Of Days To Forecast = " + ex.getMessage());
			ex.printStackTrace();
		}
		
		String limit = request.getParameter("LIMIT");
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Limit = " + limit);
		int limitInInt = 1000;
		try {
			limitInInt = Integer.parseInt(limit);
		} catch(Exception ex) {
			out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while parsing the limit. Message = " + ex.getMessage());
			ex.printStackTrace();
		}
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Limit In Int = " + limitInInt);
		
		// Starts at the range end, so if adding forecast days fails, the end date itself is shown.
		// Example: end time on day D with NO_OF_DAYS_TO_FORECAST=7 gives D plus 7 days.
		long predictedForDate = times[1];
		String predictedForDateInStr = SANUtil.formatTime(predictedForDate);
		try {
			predictedForDate = ReportsAPIUtil.addDaysToMillis(times[1], numberOfDaysToForecastInInt);
			predictedForDateInStr = SANUtil.formatTime(predictedForDate);
		} catch(Exception e) {
			out.warning("[ TrendReportsAPI - getTrendList ] Exception while finding the Date for which the utilization is predicted. To Time = " + times[1] + ". Number of Days to forecast = " + numberOfDaysToForecastInInt + ". Message = " + e.getMessage());
			e.printStackTrace();
		}
		
		// Only RAID_CAPACITY gets a heading prefix; for other types it stays empty, and the header
		// then starts with a single space.
		String reportsHeadingPrefix = "";
		if("RAID_CAPACITY".equalsIgnoreCase(reportType)) {
			reportsHeadingPrefix = reportsBundle.getString("opstor.reports.trend.raid.capacity.growth");
		}
		
		// Stays null when REPORT_TYPE is missing or the fetch fails; DATA_POINTS is then left out
		// of the returned table.
		JSONArray list = null;
		try {
			if(reportType != null) {
				list = TrendReportsAPI.getTrendList(reportType, offsetInInt, limitInInt, times[0], times[1], condition, conditionOne, conditionTwo, isAscendingOrder, numberOfDaysToForecastInInt);
			} else {
				out.warning("[ TrendReportAction - parseParamAndConstructReport ] Report Type is null.");
			}			
		} catch(Exception ex) {
			out.warning("[ TrendReportAction - parseParamAndConstructReport ] Exception while fetching the Trend Statistics for Report Type = " + reportType + ". Limit = " + limitInInt + " From Time = " + times[0] + ". To Time = " + times[1] + ". Message = " + ex.getMessage());
			ex.printStackTrace();
		}
		out.info("[ TrendReportAction - parseParamAndConstructReport ] Statistics List = " + list);
		
		// The top/bottom word follows the sort order, and the count shown is the raw LIMIT
		// parameter rather than the parsed limitInInt.
		String titleTopNPart = MessageFormat.format(reportsBundle.getString("opstor.reports.title"), isAscendingOrder?reportsBundle.getString("opstor.reports.bottom"):reportsBundle.getString("opstor.reports.top"), limit);
		
		// The header joins the prefix and the top/bottom title, then fills in the start and end
		// dates through SanDate's string form.
		String reportsHeader = MessageFormat.format(reportsBundle.getString("opstor.reports.label"), reportsHeadingPrefix+" "+titleTopNPart, new SanDate(times[0])+"", new SanDate(times[1])+"");
		
		// The attributes serve the view of this request, while the returned table is what
		// trendPage keeps in the session for later exports.
		request.setAttribute("DATA_POINTS", list);
		request.setAttribute("PERIOD_OPTION", periodOption);
		request.setAttribute("START_TIME", new SanDate(times[0]));
		request.setAttribute("END_TIME", new SanDate(times[1]));
		request.setAttribute("PREDICTED_TIME", predictedForDateInStr);
		request.setAttribute("REPORT_TYPE", reportType);
		request.setAttribute("CONDITION", condition);
		request.setAttribute("CONDITION_ONE", conditionOne);
		request.setAttribute("CONDITION_TWO", conditionTwo);
		request.setAttribute("SORT_ORDER", sortOrder);
		request.setAttribute("LIMIT", limit);
		request.setAttribute("OFFET", offset);
		request.setAttribute("REPORTS_VIEW_HEADER", reportsHeader);
		request.setAttribute("NO_OF_DAYS_TO_FORECAST", numberOfDaysToForecast);
		
		// Hashtable rejects null values, so parameters that may be missing are added only when
		// present. The condition bounds, times, predicted date and header are added
		// unconditionally.
		Hashtable trendReports = new Hashtable();
		if(list != null) trendReports.put("DATA_POINTS", list);
		if(periodOption != null) trendReports.put("PERIOD_OPTION", periodOption);
		trendReports.put("START_TIME", new SanDate(times[0]));
		trendReports.put("END_TIME", new SanDate(times[1]));
		trendReports.put("PREDICTED_TIME", predictedForDateInStr);
		if(reportType != null) trendReports.put("REPORT_TYPE", reportType);
		if(condition != null) trendReports.put("CONDITION", condition);
		trendReports.put("CONDITION_ONE", conditionOne);
		trendReports.put("CONDITION_TWO", conditionTwo);
		if(sortOrder != null) trendReports.put("SORT_ORDER", sortOrder);
		if(limit != null) trendReports.put("LIMIT", limit);
		if(offset != null) trendReports.put("OFFSET", offset);
		trendReports.put("REPORTS_VIEW_HEADER", reportsHeader);
		// Stores the parsed day count, so an unparsable parameter is kept as "1" here, while the
		// request attribute above holds the raw parameter.
		trendReports.put("NO_OF_DAYS_TO_FORECAST", numberOfDaysToForecastInInt+"");
		return trendReports;
	}

}
