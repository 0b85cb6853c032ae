/*
 * Builds top-N and bottom-N performance reports for RAID groups, RAID controllers and disks, then
 * shows, exports, emails or schedules them. topNPage branches on the "action" parameter. "Reports"
 * builds a fresh report through parseParamAndConstructReport and caches it in the session under
 * "topNReports". Every other action reuses that cached Hashtable, rebuilding it only when it is
 * absent or empty, copies its entries into request attributes and hands off to ReportsUtil.
 * parseParamAndConstructReport turns request parameters into a time range, per-period stats table
 * names, filter and paging values, queries TopNReportsAPI, and returns the result as a Hashtable
 * after also setting it as request attributes.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.webclient.common.SanDate;
import com.me.san.api.reports.ReportsAPIUtil;
import com.me.san.api.reports.TopNReportsAPI;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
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
 * Struts dispatches requests to topNPage by method name through the parameter configured on the
 * action mapping.
 */
public class TopNStatistics extends DispatchAction{
	
 /**
  * One logger is shared by all instances, and each message is tagged with the class and method
  * that wrote it.
  */
 private static Logger out = Logger.getLogger("com.adventnet.san");

 private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();

 /**
  * Layout passed to ReportsUtil.exportAs by both the EMAIL branch and the generic export branch of
  * topNPage.
  */
 public static String layout =  "/webclient/common/conf/pdflayouts/reports/TopNReportsLayout.xml";

  /**
   * Picks the forward from the action and submit parameters. EMAIL and SCHEDULE leave forwardPath
   * null and answer through the response itself (EMAIL reports its outcome in the "message"
   * header). Exceptions from building the report, or from a non-EMAIL export, propagate to Struts.
   */
  @SuppressWarnings("rawtypes")
    public ActionForward topNPage(ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
    throws Exception {

        Hashtable topNReports = null;
        String forwardPath = "";

        String action = request.getParameter("action");

        // The action is mirrored into the request so the rendered view can tell which mode
        // produced it.
        request.setAttribute("action",action);

        // "Reports" always rebuilds and overwrites the session copy, so a later export in the same
        // session uses the latest parameters.
        if(action.equals("Reports")){

            topNReports = parseParamAndConstructReport(request);

            out.info("[ TopNStatistics - topNPage ] topNReports = " + topNReports);

            request.getSession().setAttribute("topNReports",topNReports);

            // Reading the attribute back only logs it; it has no effect on the result.
            if(null != request.getSession().getAttribute("topNReports")){
                out.info("[ TopNStatistics - topNPage ] 1.Top N Reports = " + (Hashtable)request.getSession().getAttribute("topNReports"));
            }

            // The default is the form page. Only submit="Generate Report" switches to the report
            // view, e.g. submit=Generate Report gives forward "topNReportsView".
            forwardPath = "topNPage";

            String submit = request.getParameter("submit");
            if(submit != null && submit.equals("Generate Report")){
                forwardPath = "topNReportsView";
            }
        }
        else{

            // Every non-Reports action defaults to "pdfview". HTML overrides it, and EMAIL and
            // SCHEDULE clear it.
            forwardPath = "pdfview";

            // Starting from an empty table lets the emptiness check below cover a session that has
            // no cached report yet.
            topNReports = new Hashtable();
            if(null != request.getSession().getAttribute("topNReports")){
                topNReports = (Hashtable)request.getSession().getAttribute("topNReports");
            }

            out.info("[ TopNStatistics - topNPage ] 2.Top N Reports = " + topNReports);

            // An export request that arrives before any "Reports" call in this session rebuilds
            // the report from its own parameters.
            if(null == topNReports || topNReports.isEmpty()){
                topNReports = parseParamAndConstructReport(request);
            }

            out.info("[ TopNStatistics - topNPage ] 3.Top N Reports = " + topNReports);

            // If the report is still empty, no attributes or pdfFile are set, and the request goes
            // to "pdfview" as is.
            if(!topNReports.isEmpty()){

                // Cached values are republished under the same attribute names
                // parseParamAndConstructReport uses, so views behave the same whether the report
                // was just built or taken from the session. The offset attribute is named "OFFET"
                // in both places, while the Hashtable key is "OFFSET".
                request.setAttribute("DATA_POINTS",topNReports.get("DATA_POINTS"));
                request.setAttribute("PERIOD_OPTION",topNReports.get("PERIOD_OPTION"));
                request.setAttribute("START_TIME",topNReports.get("START_TIME"));
                request.setAttribute("END_TIME",topNReports.get("END_TIME"));
                request.setAttribute("REPORT_TYPE",topNReports.get("REPORT_TYPE"));
                request.setAttribute("CONDITION",topNReports.get("CONDITION"));
                request.setAttribute("CONDITION_ONE",topNReports.get("CONDITION_ONE"));
                request.setAttribute("CONDITION_TWO",topNReports.get("CONDITION_TWO"));
                request.setAttribute("SORT_ORDER",topNReports.get("SORT_ORDER"));
                request.setAttribute("LIMIT",topNReports.get("LIMIT"));
                request.setAttribute("OFFET",topNReports.get("OFFSET"));
                request.setAttribute("REPORTS_VIEW_HEADER",topNReports.get("REPORTS_VIEW_HEADER"));


                // Stays empty if an export fails; an empty name stops the mail from being sent.
                String fileName = "";

                if(action.equals("HTML")){
                    forwardPath = "topNReportsView";
                }
                else if (action.equals("EMAIL")) {

                    // Each mail field prefers a request attribute over a parameter, so an internal
                    // forward can preset the values.
                    String from_addr = (String) request.getAttribute("FROM_ADDR");
                    if(from_addr == null)
                        from_addr = request.getParameter("FROM_ADDR");

                    String to_addr = (String) request.getAttribute("TO_ADDR");
                    if(to_addr == null)
                        to_addr = request.getParameter("TO_ADDR");

                    String subject = (String) request.getAttribute("SUBJECT");
                    if(subject == null)
                        subject = request.getParameter("SUBJECT");

                    String bodyCont = (String) request.getAttribute("BODY_CONTENT");
                    if(bodyCont == null)
                            bodyCont = request.getParameter("BODY_CONTENT");

                    String fileFormat = (String) request.getAttribute("FILE_FORMAT");
                    if(fileFormat == null)
                        fileFormat = request.getParameter("FILE_FORMAT");

                    Properties map = new java.util.Properties();

                    map.put("FROM_ADDR", from_addr);
                    map.put("TO_ADDR", to_addr);
                    map.put("SUBJECT", subject);
                    map.put("BODY_CONTENT", bodyCont);

                        try{

                        // The chart SVG arrives with HTML entities escaped and is decoded before
                        // export. The font fix must run after the quote decoding: "10px
                        // &quot;Arial&quot;" becomes "10px \"Arial\"" and then "10px Arial".
                        String svgContent = request.getParameter("TOPN_SVG");

                	if(svgContent != null){
                    	    svgContent = svgContent.replaceAll("&quot;", "\"");
                    	    svgContent = svgContent.replaceAll("&#39;", "'");
                    	    svgContent = svgContent.replaceAll("&#96;","`");
                    	    svgContent = svgContent.replaceAll("&lt;", "<");
                    	    svgContent = svgContent.replaceAll("&gt;",">");
                    	    svgContent = svgContent.replaceAll("10px \"Arial\"","10px Arial");
                	}else{
                		out.warning("[ TopNStatistics - topNPage ] SVG Content is null");
                	}
                	out.info("[ TopNStatistics - topNPage ] After decoding SVG = "+svgContent);
                    request.setAttribute("TOPN_SVG",svgContent);
                    // EMAIL exports in FILE_FORMAT, whereas the generic branch passes the action
                    // itself as the format. Any Throwable is caught here, so a failed export
                    // leaves fileName empty and the outcome becomes "failure".
                    fileName = ReportsUtil.exportAs(fileFormat, form, layout, request);

                        }catch(Throwable e){
                            out.warning("[ TopNStatistics - topNPage ] Exception while exporting report. Message :: "+e.getMessage());
                            e.printStackTrace();
                        }

                    // The attachment path is rooted at PureUtils.rootDir. It is built even when
                    // fileName is empty, but the mail is then skipped.
                    map.put("ATTACHMENT_PATH", (PureUtils.rootDir+File.separator+fileName));

                    // The outcome is "success", "failure", or "mail server not configured" when
                    // the exception message contains that text; it is written to the "message"
                    // response header.
                    String msg = "failure";
                    try{
                        if(fileName != null && !fileName.isEmpty()){
                            SANDBUtil.sendMail(map);
                            msg = "success";
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();

                        // Any other exception message leaves the outcome as "failure".
                        if (e.getMessage() != null && e.getMessage().indexOf("Mail Server not configured in OpStor") != -1) {
                            msg = "mail server not configured";
                        }
                    }

                    response.setHeader("message", msg);
                    forwardPath = null;
                } else if(action.equals("SCHEDULE")){
                    // Scheduling is fully delegated, and no forward follows.
                    ReportsUtil.createScheduler(request,response);
                    forwardPath = null;
                }
                else{

                    // Any other action value is used directly as the export format. Unlike EMAIL,
                    // a failure here is logged and rethrown.
                    try{
                        out.info("[ TopNStatistics - topNPage ] SVG = "+request.getParameter("TOPN_SVG"));
                	String svgContent = request.getParameter("TOPN_SVG");

                	if(svgContent != null){
                    	svgContent = svgContent.replaceAll("&quot;", "\"");
                    	svgContent = svgContent.replaceAll("&#39;", "'");
                    	svgContent = svgContent.replaceAll("&#96;","`");
                    	svgContent = svgContent.replaceAll("&lt;", "<");
                    	svgContent = svgContent.replaceAll("&gt;",">");
                    	svgContent = svgContent.replaceAll("10px \"Arial\"","10px Arial");
                	}else{
                		out.warning("[ TopNStatistics - topNPage ] SVG Content is null");
                	}
                	out.info("[ TopNStatistics - topNPage ] After decoding SVG = "+svgContent);
                    request.setAttribute("TOPN_SVG",svgContent);
                        fileName = ReportsUtil.exportAs(action, form, layout, request);
                    }catch(Exception e){
                        out.warning("[ TopNStatistics - topNPage ] Exception while exporting the report. Message = "+e.getMessage());
                        e.printStackTrace();
                        throw e;
                    }
                }
                // The exported file name is exposed for the pdfview page; it is set for HTML too,
                // where it stays empty.
                request.setAttribute("pdfFile", fileName);
            }
        }
	return mapping.findForward(forwardPath);
     }

     /**
      * Reads the report parameters, fetches the statistics and returns them in a Hashtable. It
      * also sets the same values as request attributes so a direct render needs no session lookup.
      * Query errors are rethrown after logging, but paging and component-type parse errors only
      * fall back to defaults.
      */
     @SuppressWarnings("rawtypes")
         Hashtable parseParamAndConstructReport(HttpServletRequest request)
         throws Exception {

             // Headings come from the "Reports" bundle in the request's locale.
             ResourceBundle reportsBundle = ResourceBundle.getBundle("Reports", request.getLocale());

             String periodOption = request.getParameter("PERIOD_OPTION");
             out.info("[ TopNStatistics - parseParamAndConstructReport ] Period Option = "+periodOption);
             //CUSTOM START TIME VALUE
             String startTime = request.getParameter("TIMEVALUE1");
             out.info("[ TopNStatistics - parseParamAndConstructReport ] Start Time = "+startTime);
             //CUSTOM END TIME VALUE
             String endTime = request.getParameter("TIMEVALUE2");
             out.info("[ TopNStatistics - parseParamAndConstructReport ] End Time = "+endTime);
             //From Time, To_Time
             long[] times = ReportsUtil.parsePeriod(periodOption,startTime,endTime);
             String reportType = request.getParameter("REPORT_TYPE");
             out.info("[ TopNStatistics - parseParamAndConstructReport ] Report Type = "+reportType);

             Properties tablePollNameProps = null;
             String reportsHeadingPrefix = "";

             // Report types are matched case-insensitively. Each match supplies a heading prefix
             // and a table-to-poll-name mapping for that component and metric.
             if(reportType.equalsIgnoreCase("RAID_CapacityUtilization")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raid.capacity.utilization");
                 tablePollNameProps = ReportsAPIUtil.raidCapacityUtilizationProps;
             }
             else if(reportType.equalsIgnoreCase("RAID_IOPS")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raid.iops");
                 tablePollNameProps = ReportsAPIUtil.raidIOPSProps;
             }
             else if(reportType.equalsIgnoreCase("RAID_READS")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raid.reads");
                 tablePollNameProps = ReportsAPIUtil.raidReadsProps;
             }
             else if(reportType.equalsIgnoreCase("RAID_WRITES")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raid.writes");
                 tablePollNameProps = ReportsAPIUtil.raidWritesProps;
             }
             else if(reportType.equalsIgnoreCase("RAID_LATENCY")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raid.latency");
                 tablePollNameProps = ReportsAPIUtil.raidLatencyProps;
             }

             else if(reportType.equalsIgnoreCase("RAIDController_IOPS")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raidcontroller.iops");
                 tablePollNameProps = ReportsAPIUtil.raidControllerIOPSProps;
             }
             else if(reportType.equalsIgnoreCase("RAIDController_READS")){
                  reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raidcontroller.reads");
                  tablePollNameProps = ReportsAPIUtil.raidControllerReadsProps;
             }
             else if(reportType.equalsIgnoreCase("RAIDController_WRITES")){
                  reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.raidcontroller.writes");
                  tablePollNameProps = ReportsAPIUtil.raidControllerWritesProps;
             }

             else if(reportType.equalsIgnoreCase("DISK_READS")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.disk.reads");
                 tablePollNameProps = ReportsAPIUtil.diskReadsProps;
             }
             else if(reportType.equalsIgnoreCase("DISK_WRITES")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.disk.writes");
                 tablePollNameProps = ReportsAPIUtil.diskWritesProps;
             }
             else if(reportType.equalsIgnoreCase("DISK_IOPS")){
                 reportsHeadingPrefix = reportsBundle.getString("opstor.reports.topn.disk.iops");
                 tablePollNameProps = ReportsAPIUtil.diskIOPSProps;
             }

            out.info("[ TopNStatistics - parseParamAndConstructReport ] Table Prefix Poll Name Properties = "+tablePollNameProps);
            // The suffix depends on the from and to times, so the chosen time range decides which
            // stats tables are queried.
            String suffix = ReportsAPIUtil.getStatsTableNameSuffix(times[0], times[1]);
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Suffix = "+suffix);

            // Copies the mapping with the suffix appended to every key and the values unchanged,
            // e.g. key "T" with suffix "X" becomes "TX".
            Properties statsTablePollNameProps = new Properties();
            Enumeration e = tablePollNameProps.propertyNames();
            while(e.hasMoreElements()){
                String tableName = (String)e.nextElement();
                StringBuffer keyBuffer = new StringBuffer(tableName).append(suffix);
                String value = tablePollNameProps.getProperty(tableName);
                statsTablePollNameProps.setProperty(keyBuffer.toString(), value);
            }
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Stats Table Name Poll Name Properties = "+statsTablePollNameProps);

            // A supplied condition is translated by ReportsAPIUtil; when it is absent, "between"
            // is used.
            String condition = request.getParameter("CONDITION");
            if(condition != null){
                condition = ReportsAPIUtil.getConditionFromParam(condition);
            }
            else{
                condition = "between"; //NO I18N
            }
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Condition = "+condition);

            String conditionOne = request.getParameter("CONDITION_ONE");
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Condition One = "+conditionOne);

            // A missing lower bound becomes "-1"; the upper bound below gets the same default.
            if(conditionOne == null){
                conditionOne = "-1"; //NO I18N
            }

            String conditionTwo = request.getParameter("CONDITION_TWO");
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Condition Two = "+conditionTwo);

            if(conditionTwo == null){
                conditionTwo = "-1"; //NO I18N
            }

            String sortOrder = request.getParameter("SORT_ORDER");
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Sort Order = "+sortOrder);

            // Only "asc", in any case, gives ascending order, which also switches the title from
            // the top label to the bottom label.
            boolean isAscendingOrder = false;
            if(null != sortOrder && sortOrder.equalsIgnoreCase("asc")){
                isAscendingOrder = true;
            }

            String offset = request.getParameter("OFFSET");
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Offset = "+offset);

            // Offset defaults to 0. Integer.parseInt throws NumberFormatException on null or
            // non-numeric text, which is logged, and the default is kept.
            int offsetInInt = 0;
            try{
                offsetInInt = Integer.parseInt(offset);
            }catch(Exception ex){
                out.warning("[ TopNStatistics - parseParamAndConstructReport ] Exception while parsing the offset. Message = "+ex.getMessage());
                ex.printStackTrace();
            }

            String limit = request.getParameter("LIMIT");
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Limit = "+limit);

            // Limit defaults to 1000 by the same rule. The title uses this parsed number, but the
            // raw string (possibly null) is stored for LIMIT.
            int limitInInt = 1000;
            try{
                limitInInt = Integer.parseInt(limit);
            }catch(Exception ex){
                out.warning("[ TopNStatistics - parseParamAndConstructReport ] Exception while parsing the limit. Message = "+ex.getMessage());
                ex.printStackTrace();
            }

            String componentType = null;
            try{
                // The component type is the text before the first underscore, e.g.
                // "RAIDController_IOPS" gives "RAIDController" and "DISK_READS" gives "DISK".
                componentType = reportType.split("_")[0];
            }catch(Exception ex){
                out.warning("[ TopNStatistics - parseParamAndConstructReport ] Exception while fetching the Component Type from Report Type = "+reportType+". Message = "+ex.getMessage());
                ex.printStackTrace();
            }
            JSONArray list = null;
            // When componentType is null, the query is skipped and list stays null, so DATA_POINTS
            // is then left out of the returned table.
            try{
                if(null != componentType){
                    list = TopNReportsAPI.getTOPNList(statsTablePollNameProps, componentType, offsetInInt, limitInInt, times[0], times[1], condition, conditionOne, conditionTwo, isAscendingOrder);
                }
                else{
                    out.warning("[ TopNStatistics - parseParamAndConstructReport ] Component Type is null. Component Type = "+componentType+". Report Type = "+reportType);
                }
            }catch(Exception ex){
                out.warning("[ TopNStatistics - parseParamAndConstructReport ] Exception while fetching the Top N Statistics for Stats Props = "+statsTablePollNameProps+". Limit = "+limitInInt+" From Time = "+times[0]+". To Time = "+times[1]+". Message = "+ex.getMessage());
                ex.printStackTrace();
                throw ex;
            }
            out.info("[ TopNStatistics - parseParamAndConstructReport ] Statistics List = "+list);

            // The title pattern receives the localized top or bottom word as argument 0 and the
            // limit as argument 1, e.g. descending with limit 10 gives the top word and "10".
            String titleTopNPart = MessageFormat.format(reportsBundle.getString("opstor.reports.topn.performance.topntitle"),(isAscendingOrder ? reportsBundle.getString("opstor.reports.bottom") : reportsBundle.getString("opstor.reports.top")),String.valueOf(limitInInt));

            // The header pattern receives prefix plus title as argument 0 and the start and end
            // SanDate strings as arguments 1 and 2.
            String reportsHeader = MessageFormat.format(reportsBundle.getString("opstor.reports.label"),reportsHeadingPrefix+" "+titleTopNPart,new SanDate(times[0])+"",new SanDate(times[1])+"");

            // Request attributes hold SanDate objects for the times and the raw LIMIT and OFFSET
            // strings, matching what topNPage republishes from the cache.
            request.setAttribute("DATA_POINTS", list);
            request.setAttribute("PERIOD_OPTION",periodOption);
            request.setAttribute("START_TIME",new SanDate(times[0]));
            request.setAttribute("END_TIME",new SanDate(times[1]));
            request.setAttribute("REPORT_TYPE", reportType);
            request.setAttribute("CONDITION",condition);
            request.setAttribute("CONDITION_ONE",conditionOne);
            request.setAttribute("CONDITION_TWO",conditionTwo);
            request.setAttribute("SORT_ORDER",sortOrder);
            request.setAttribute("LIMIT",limit);
            request.setAttribute("OFFET",offset);
            request.setAttribute("REPORTS_VIEW_HEADER",reportsHeader);

            // Hashtable rejects null values, so the nullable list, period, sort order, limit and
            // offset entries are added only when present.
            Hashtable topNReports = new Hashtable();
            if(list != null) topNReports.put("DATA_POINTS",list);
            if(periodOption != null) topNReports.put("PERIOD_OPTION",periodOption);
            topNReports.put("START_TIME",new SanDate(times[0]));
            topNReports.put("END_TIME",new SanDate(times[1]));
            topNReports.put("REPORT_TYPE",reportType);
            topNReports.put("CONDITION",condition);
            topNReports.put("CONDITION_ONE",conditionOne);
            topNReports.put("CONDITION_TWO",conditionTwo);
            if(sortOrder != null) topNReports.put("SORT_ORDER",sortOrder);
            if(limit != null) topNReports.put("LIMIT",limit);
            if(offset != null) topNReports.put("OFFSET",offset);
            topNReports.put("REPORTS_VIEW_HEADER",reportsHeader);
            return topNReports;
         }


    }
