/*
 * Builds forecast ("predict") reports from HTTP request parameters and shows, exports, mails or
 * schedules them through a Struts dispatch action. parseParamAndConstructReport reads the period,
 * report type, condition bounds, sort order, paging and percentage parameters. It fetches a JSON
 * list from PredictReportsAPI, copies every value into request attributes and returns the same
 * values in a Hashtable. predictPage with action "Reports" stores that table in the session under
 * "predictReports". Any other action reads the table back from the session, rebuilding it only
 * when it is absent or empty, so an export reuses the settings of the last "Reports" request.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.SanDate;
import com.me.san.api.reports.PredictReportsAPI;
import com.me.san.api.reports.ReportsAPIUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.json.JSONArray;

/**
 * Every request enters through predictPage, the dispatch method; parseParamAndConstructReport is a
 * helper that both of its branches call.
 */
public class PredictReportAction extends DispatchAction {

    /**
     * One logger shared by all instances; every message carries a "[ PredictReportAction - method
     * ]" prefix.
     */
    private static Logger out = Logger.getLogger("com.adventnet.san");
    private CommonServiceHelper commonServiceHelper = (CommonServiceHelper)new CommonServiceHelperImpl(); // No I18N

    /**
     * Layout definition handed to ReportsUtil.exportAs on every export path, both the email
     * attachment and the direct download.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/PredictReportsLayout.xml"; // No I18N

    /**
     * The "action" parameter picks the branch. "Reports" builds the report and forwards to the
     * form or the view. "HTML" forwards to the view. "EMAIL" and "SCHEDULE" write their result to
     * the response and forward with a null path. Any other value is passed on as an export format.
     */
    public ActionForward predictPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String forwardPath = "";
        String action = request.getParameter("action"); // No I18N
        // The raw action value is echoed back so the forwarded page can tell which branch produced
        // it.
        request.setAttribute("action", action); // No I18N
		if(action.equals("Reports")){ // No I18N
            // Building the report also sets all display attributes on this request, so the view
            // needs nothing further from this branch.
            Hashtable predictReports = this.parseParamAndConstructReport(request);
            out.info("[ PredictReportAction - predictPage ] predictReports = " + predictReports); // No I18N
            (request.getSession()).setAttribute("predictReports", predictReports); // No I18N
            
            // The session value is read back only to log it; it is never null here, since it was
            // set just above.
            if((request.getSession()).getAttribute("predictReports") != null) { // No I18N
                out.info("[ PredictReportAction - predictPage ] 1.Forecast Reports = " + (Hashtable)(request.getSession()).getAttribute("predictReports")); // No I18N
            }
            forwardPath = "predictPage"; // No I18N
            
            String submit = request.getParameter("submit");
            // The form page is shown unless the submit button's label is exactly "Generate
            // Report", which goes straight to the results view.
            if(submit != null && submit.equals("Generate Report")) {
                forwardPath = "predictReportsView"; // No I18N
            }
        }
        else {
            // Default forward for export actions; the HTML branch below overrides it.
            forwardPath = "pdfview"; // No I18N

            // Starts from an empty table so that a missing session value triggers a rebuild
            // instead of a cast of null.
            Hashtable predictReports = new Hashtable();
            if((request.getSession()).getAttribute("predictReports") != null) { // No I18N
                predictReports = (Hashtable)(request.getSession()).getAttribute("predictReports"); // No I18N
            }
            out.info("[ PredictReportAction - predictPage ] 2.Forecast Reports = " + predictReports); // No I18N
            if(predictReports == null || predictReports.isEmpty()) {
                // Rebuilding from the current parameters covers a direct export request that had
                // no earlier "Reports" call in this session.
                predictReports = this.parseParamAndConstructReport(request);
            }
            out.info("[ PredictReportAction - predictPage ] 3.Forecast Reports = " + predictReports); // No I18N

            // If the table is still empty, no attributes are copied, fileName stays empty and the
            // request falls through to the "pdfview" forward.
            if(!predictReports.isEmpty()) {
                // These attribute names match those set in parseParamAndConstructReport, so the
                // views get the same keys whether the values came from the session or were just
                // built.
                request.setAttribute("DATA_POINTS", predictReports.get("DATA_POINTS")); // No I18N
                request.setAttribute("PERIOD_OPTION", predictReports.get("PERIOD_OPTION")); // No I18N
                request.setAttribute("START_TIME", predictReports.get("START_TIME")); // No I18N
                request.setAttribute("END_TIME", predictReports.get("END_TIME")); // No I18N
                request.setAttribute("REPORT_TYPE", predictReports.get("REPORT_TYPE")); // No I18N
                request.setAttribute("CONDITION", predictReports.get("CONDITION")); // No I18N
                request.setAttribute("CONDITION_ONE", predictReports.get("CONDITION_ONE")); // No I18N
                request.setAttribute("CONDITION_TWO", predictReports.get("CONDITION_TWO")); // NO I18N
                request.setAttribute("SORT_ORDER", predictReports.get("SORT_ORDER")); // No I18N
                request.setAttribute("LIMIT", predictReports.get("LIMIT")); // No I18N
                request.setAttribute("OFFET", predictReports.get("OFFSET")); // No I18N
                request.setAttribute("REPORTS_VIEW_HEADER", predictReports.get("REPORTS_VIEW_HEADER")); // No I18N

                // Stays empty when an export fails; the EMAIL branch tests for that, and the other
                // branches pass it on as "pdfFile".
                String fileName = "";
                if(action.equals("HTML")){ // No I18N
                    forwardPath = "predictReportsView"; // No I18N
                }
                else if(action.equals("EMAIL")){ // No I18N
                    // For each mail field, a value already set as a request attribute takes
                    // precedence over the query parameter of the same name.
                    String fromAddr = (String)request.getAttribute("FROM_ADDR"); // No I18N
                    if(fromAddr == null) { // No I18N
                        fromAddr = request.getParameter("FROM_ADDR"); // No I18N
                    }

                    String toAddr = (String)request.getAttribute("TO_ADDR"); // No I18N
                    if(toAddr == null) { // No I18N
                        toAddr = request.getParameter("TO_ADDR"); // No I18N
                    }

                    String subject = (String)request.getAttribute("SUBJECT"); // No I18N
                    if(subject == null) { // No I18N
                        subject = request.getParameter("SUBJECT"); // No I18N
                    }

                    String bodyCont = (String)request.getAttribute("BODY_CONTENT"); // No I18N
                    if(bodyCont == null) { // No I18N
                        bodyCont = request.getParameter("BODY_CONTENT"); // No I18N
                    }

                    // In the EMAIL branch the attachment format comes from FILE_FORMAT, not from
                    // the action value.
                    String fileFormat = (String)request.getAttribute("FILE_FORMAT"); // No I18N
                    if(fileFormat == null) { // No I18N
                        fileFormat = request.getParameter("FILE_FORMAT"); // No I18N
                    }

                    // A null address or subject would make Properties.put throw
                    // NullPointerException, since Properties extends Hashtable.
                    Properties mailProps = new Properties();
                    mailProps.put("FROM_ADDR", fromAddr); // No I18N
                    mailProps.put("TO_ADDR", toAddr); // No I18N
                    mailProps.put("SUBJECT", subject); // No I18N
                    mailProps.put("BODY_CONTENT", bodyCont); // No I18N

                    try{
                        // The chart SVG arrives HTML-escaped, and these replacements turn it back
                        // into markup. For example, "&lt;text style=&quot;font:10px
                        // &quot;Arial&quot;&quot;&gt;" becomes "<text style="font:10px "Arial"">",
                        // and the last step reduces the font part to "10px Arial". The entity
                        // steps must run first, because the font pattern only matches real quote
                        // characters.
                        String svgContent = request.getParameter("PREDICT_SVG"); // No I18N
                        if(svgContent != null) {
                            svgContent = svgContent.replaceAll("&quot;", "\""); // No I18N
                            svgContent = svgContent.replaceAll("&#39;" , "'"); // No I18N
                            svgContent = svgContent.replaceAll("&#96;" , "`"); // No I18N
                            svgContent = svgContent.replaceAll("&lt;" , "<"); // No I18N
                            svgContent = svgContent.replaceAll("&gt;" , ">"); // No I18N
                            svgContent = svgContent.replaceAll("10px \"Arial\"", "10px Arial"); // No I18N
                        }
                        else {
                            out.warning("[ PredictReportAction - predictPage ] SVG Content is null"); // No I18N
                        }
                        out.info("[ PredictReportAction - predictPage ] After decoding SVG = " + svgContent); // No I18N

                        // exportAs receives the decoded SVG through this request attribute, not as
                        // an argument.
                        request.setAttribute("PREDICT_SVG", svgContent); // No I18N
                        // Returns the exported file's name, which is later joined to
                        // PureUtils.rootDir, so it is taken as relative to that root.
                        fileName = ReportsUtil.exportAs(fileFormat, form, layout, request);
                    }
                    catch(Throwable e){
                        out.warning("[ PredictReportAction - predictPage ] Exception while exporting report. Message :: " + e.getMessage()); // No I18N
                        e.printStackTrace();
                    }
                    if(fileName == null || fileName.equals("")) { // No I18N
                        // The outcome goes back only as a "message" response header, and returning
                        // null tells Struts that no page is forwarded.
                        response.setHeader("message", "failure"); // No I18N
                        return null;
                    }
                    // With a fileName of "reports/x.pdf", the attachment path becomes rootDir +
                    // File.separator + "reports/x.pdf".
                    mailProps.put("ATTACHMENT_PATH", PureUtils.rootDir+ File.separator+fileName); // No I18N

                    String message = "failure"; // No I18N
                    try{
                        SANDBUtil.sendMail(mailProps);
                        message="success"; // No I18N
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        // Only an exception whose message contains that exact text maps to "mail
                        // server not configured"; any other mail error keeps "failure".
                        if(e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1){ // No I18N
                            message = "mail server not configured"; // No I18N
                        }
                    }
                    response.setHeader("message", message); // No I18N
                    // A null forward path is passed to findForward, because the response carries
                    // only the "message" header.
                    forwardPath = null;
                }
                else if(action.equals("SCHEDULE")){ // No I18N
                    // The scheduler receives the response object and writes its own result, so no
                    // page is forwarded afterwards.
                    ReportsUtil.createScheduler(request,response);
                    forwardPath = null;
                }
                else {
                    try {
                        out.info("[ PredictReportAction - predictPage ] SVG = " + request.getParameter("PREDICT_SVG")); // No I18N
                        // Same entity decoding as in the EMAIL branch, applied before a direct
                        // export.
                        String svgContent = request.getParameter("PREDICT_SVG"); // No I18N
                        if(svgContent != null) {
                            svgContent = svgContent.replaceAll("&quot;", "\""); // No I18N
                            svgContent = svgContent.replaceAll("&#39;" , "'"); // No I18N
                            svgContent = svgContent.replaceAll("&#96;" , "`"); // No I18N
                            svgContent = svgContent.replaceAll("&lt;" , "<"); // No I18N
                            svgContent = svgContent.replaceAll("&gt;" , ">"); // No I18N
                            svgContent = svgContent.replaceAll("10px \"Arial\"", "10px Arial"); // No I18N
                        }
                        else {
                            out.warning("[ PredictReportAction - predictPage ] SVG Content is null"); // No I18N
                        }
                        out.info("[ PredictReportAction - predictPage ] After decoding SVG = " + svgContent); // No I18N

                        request.setAttribute("PREDICT_SVG", svgContent); // No I18N
                        // Here the action value itself serves as the export format string.
                        fileName = ReportsUtil.exportAs(action, form, layout, request);
                    }
                    catch(Exception e){
                        out.warning("[ PredictReportAction - predictPage ] Exception while exporting the report. Message = " + e.getMessage()); // No I18N
                        e.printStackTrace();
                    }
                }
                // Set even when the export failed, in which case the view gets an empty name.
                request.setAttribute("pdfFile", fileName); // No I18N
            }
        }
        return mapping.findForward(forwardPath);
    }

    /**
     * Derives every report setting from the request, with a default for each one, queries the
     * forecast data and returns the settings as a table. As a side effect it sets the same values
     * as request attributes.
     */
    Hashtable parseParamAndConstructReport(HttpServletRequest request) throws Exception {

        // Headings come from the "Reports" bundle in the request's locale.
        ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale()); // No I18N

        //Period Option
        String periodOption = (String) request.getParameter("PERIOD_OPTION"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Period Option = " + periodOption); // No I18N

        //Start Time
        String startTime = (String) request.getParameter("TIMEVALUE1"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Start Time = " + startTime); // No I18N

        //End Time
        String endTime = (String) request.getParameter("TIMEVALUE2"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] End Time = " + endTime); // No I18N

        // parsePeriod turns the period option and the two time strings into start and end
        // milliseconds, held in times[0] and times[1]. Those two values feed the query, the
        // SanDate attributes and the heading.
        long[] times = ReportsUtil.parsePeriod(periodOption, startTime, endTime);
        ArrayList timeList = new ArrayList();
        timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(times[0]));
        timeList.add(ReportsAPIUtil.findDayStartAndEndTimeInMillis(times[1]));

        //Report Type
        String reportType = (String) request.getParameter("REPORT_TYPE"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Report Type = " + reportType); // No I18N

        //Condition
        String condition = request.getParameter("CONDITION"); // No I18N
        // A supplied condition is mapped by ReportsAPIUtil.getConditionFromParam; a missing one
        // defaults to "between".
        if(condition != null) {
           condition = ReportsAPIUtil.getConditionFromParam(condition);
        }
        else {                    
          condition = "between"; // No I18N
        }
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Condition = " + condition); // No I18N

        //Condition One
        String conditionOne = request.getParameter("CONDITION_ONE"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Condition One = " + conditionOne); // No I18N
        if(conditionOne == null){
          // "-1" stands in for a missing bound, so both bounds are always non-null strings.
          conditionOne = "-1"; // No I18N
        }

        //Condition Two
        String conditionTwo = request.getParameter("CONDITION_TWO"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Condition Two = " + conditionTwo); // No I18N
        if(conditionTwo == null){
          conditionTwo = "-1"; // No I18N
        }

        //Sort Order
        String sortOrder = request.getParameter("SORT_ORDER"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Sort Order = " + sortOrder); // No I18N
        // Only "asc", in any letter case, gives ascending order; null or any other value gives
        // descending.
        boolean isAscendingOrder = false;
        if((sortOrder != null) && (sortOrder.equalsIgnoreCase("asc"))){ // No I18N
          isAscendingOrder = true;
        }

        //Offset
        String offset = (String) request.getParameter("OFFSET"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Offset = " + offset); // No I18N
        // Integer.parseInt throws on null or non-numeric text; the catch logs it and keeps the
        // default of 0.
        int offsetInInt = 0;
        try{
          offsetInInt = Integer.parseInt(offset);
        }
        catch(Exception ex){
          out.warning("[ PredictReportAction - parseParamAndConstructReport ] Exception while parsing the offset. Message = " + ex.getMessage()); // No I18N
          ex.printStackTrace();
        }

        //Limit
        String limit = (String) request.getParameter("LIMIT"); // No I18N
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Limit = " + limit); // No I18N
        // Same rule as the offset: a missing or bad LIMIT leaves 1000 rows.
        int limitInInt = 1000;
        try{
          limitInInt = Integer.parseInt(limit);
        }
        catch(Exception ex){
          out.warning("[ PredictReportAction - parseParamAndConstructReport ] Exception while parsing the limit. Message = " + ex.getMessage()); // No I18N
          ex.printStackTrace();
        }

        out.info("[ PredictReportAction - parseParamAndConstructReport ] Limit In Int = " + limitInInt); // No I18N
                
        //Required Percentage List
        List percentageList = new ArrayList();
        // Without any REQUIRED_PERCENTAGES values, the list defaults to 50 through 100 in steps of
        // 10. Arrays.asList returns a fixed-size list, so later code cannot add to it.
        String[] percentageArr = (String[]) request.getParameterValues("REQUIRED_PERCENTAGES"); // No I18N
        if(percentageArr != null) {
            percentageList = Arrays.asList(percentageArr);
        }
        else {
            String[] reqPercentages = {"50", "60", "70", "80", "90", "100"};
            percentageList = Arrays.asList(reqPercentages);
        }
        out.info("[ PredictReportAction - parseParamAndConstructReport ] Required Percentage List = " + percentageList); // No I18N

        //Reports Headings Prefix
        String reportsHeadingPrefix = "";
                        
        //Raid Capacity
        if("RAID_CAPACITY".equalsIgnoreCase(reportType)) {
            reportsHeadingPrefix = reportsBundle.getString("opstor.reports.forecast.raid.capacity.growth");
        }

        // Stays null when the report type is missing or the API call throws; DATA_POINTS is then
        // left out of the table and set as a null attribute.
        JSONArray list = null;
        try{
            if(reportType != null) {
                list = PredictReportsAPI.getPredictList(percentageList, reportType, offsetInInt, limitInInt, times[0], times[1], condition, conditionOne, conditionTwo, isAscendingOrder);
            }
            else {
                out.warning("[ PredictReportAction - parseParamAndConstructReport ] Report Type is null."); // No I18N
            }
        }
        catch(Exception ex){
            out.warning("[ PredictReportAction - parseParamAndConstructReport ] Exception while fetching the Trend Statistics for Report Type = " + reportType + ". Limit = " + limitInInt + " From Time = " + times[0] + ". To Time = " + times[1] + ". Message = " + ex.getMessage());
            ex.printStackTrace();
        }

        out.info("[ PredictReportAction - parseParamAndConstructReport ] Statistics List = " + list); // No I18N

        //Reports Headings Format
        String reportsHeader = MessageFormat.format(reportsBundle.getString("opstor.reports.label"), reportsHeadingPrefix, (new SanDate(times[0])+""), (new SanDate(times[1])+""));

        // Set here so the "Reports" branch can render at once, without copying from the returned
        // table.
        request.setAttribute("DATA_POINTS", list); // No I18N
        request.setAttribute("PERIOD_OPTION", periodOption); // No I18N
        request.setAttribute("START_TIME", new SanDate(times[0])); // No I18N
        request.setAttribute("END_TIME", new SanDate(times[1])); // No I18N
        request.setAttribute("REPORT_TYPE", reportType); // No I18N
        request.setAttribute("CONDITION", condition); // No I18N
        request.setAttribute("CONDITION_ONE", conditionOne); // No I18N
        request.setAttribute("CONDITION_TWO", conditionTwo); // No I18N
        request.setAttribute("SORT_ORDER", sortOrder); // NO I18N
        request.setAttribute("LIMIT", limit); // No I18N
        request.setAttribute("OFFET", offset); // No I18N
        request.setAttribute("REPORTS_VIEW_HEADER", reportsHeader); // No I18N

        // Hashtable rejects null values, so each value that may be null is put only when present.
        // Condition, both bounds, the dates and the header always have values, so they are put
        // unconditionally.
        Hashtable predictReports = new Hashtable();
        if(list != null) {
            predictReports.put("DATA_POINTS", list); // No I18N
        }
        if(periodOption != null) {
            predictReports.put("PERIOD_OPTION", periodOption); // No I18N
        }
        predictReports.put("START_TIME", new SanDate(times[0])); // No I18N
        predictReports.put("END_TIME", new SanDate(times[1])); // No I18N
        if(reportType != null) {
            predictReports.put("REPORT_TYPE", reportType); // No I18N
        }
        predictReports.put("CONDITION", condition); // No I18N
        predictReports.put("CONDITION_ONE", conditionOne); // No I18N
        predictReports.put("CONDITION_TWO", conditionTwo); // NO I18N
        if(sortOrder != null) {
            predictReports.put("SORT_ORDER", sortOrder); // No I18N
        }
        if(limit != null) {
            predictReports.put("LIMIT", limit); // No I18N
        }
        if(offset != null) {
            predictReports.put("OFFSET", offset); // No I18N
        }
        predictReports.put("REPORTS_VIEW_HEADER", reportsHeader); // No I18N

        // The caller either stores this table in the session or copies its entries to request
        // attributes.
        return predictReports;
    }
}
