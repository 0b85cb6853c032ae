/*
 * Handles the Top N performance report request: it checks the period, day count, dates and poll
 * name, builds the report rows, and sends them to the page or to a PDF. execute validates the
 * request parameters and turns the period into a start and end time. It then calls the name-based
 * getPerformanceDetails. That method finds which statistics tables hold the poll, and queries each
 * one through the table-based overload. The rows from every table are merged, ordered and cut to
 * the limit. The navigation labels are added only on the paths that reach the "success" forward.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.Range;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * This generates the report for the Topn performance Reports.
 *   
*/

public class TopNPerformanceAction extends ReportsAction {
   static Logger out = Logger.getLogger("com.adventnet.san");

   /**
    * Returns the input forward with saved errors when validation fails, "pdfview" when a PDF is
    * made, and "success" otherwise, including a first visit without GenerateReport and a failed
    * PDF export.
    */
   public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
      super.execute(aMapping, aForm, request, response);
      String periodOption = request.getParameter("period");
      // With no period parameter, "Today" is used, so only the "Last" and "FromTo" options need
      // extra fields checked.
      if (periodOption == null) {
         periodOption = "Today";    
      }
      // The page gets "false" until a report is actually generated, and then "true".
      request.setAttribute("exportPdf", "false");
      String submit = request.getParameter("GenerateReport");
      // Only a submitted form is validated and queried; otherwise the page is shown with just its
      // navigation.
      if (submit != null) {
         request.setAttribute("exportPdf", "true");
         String days = request.getParameter("days");
         String fromDate = request.getParameter("from");
         String toDate = request.getParameter("to");
         long[] time = null;
         String value1 = "";
         String value2 = "";
         ActionErrors errors = new ActionErrors();
         boolean errorFlag = false;
         // For "Last", days must parse as an int above zero: "7" passes, "0" or "-3" gives the
         // bepositivenz error, "abc" the invalid error, and blank the required error.
         if (periodOption.equals("Last")) {
            value1 = days;
            if ( (value1 != null) && (!value1.equals("")) ) {
               try {
                  int val = Integer.parseInt(value1);
                  if (val <= 0) {
                     errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.bepositivenz"));
                     errorFlag = true;
                  }
               } catch (NumberFormatException e) {
                  errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.invalid"));
                  errorFlag =  true;
               }
            } else {
               errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.required"));
               errorFlag = true;
            }
          } else if (periodOption.equals("FromTo")) {
             value1 = fromDate;
             value2 = toDate;
             if ( (value1 == null)  || (value1.equals("")) ) {
                errors.add("from", new ActionError("webclient.reports.timespandialogui.from.required"));
                errorFlag = true;
             }
             if ( (value2 == null) || (value2.equals("")) ) {
                errors.add("to", new ActionError("webclient.reports.timespandialogui.to.required"));
                errorFlag = true;
             }
          }
        
          // The period is parsed even when errors are already recorded, so the time checks below
          // can add to them; stime[0] is the start and stime[1] the end.
          long[] stime = ReportsUtil.parsePeriod(periodOption, value1, value2);
          long currentTime = System.currentTimeMillis();
          // A start later than now is reported alone; the end-before-start check runs only when
          // the start is not in the future.
          if (stime[0] > currentTime) {
             errors.add("from", new ActionError("webclient.reports.timespandialogui.from.currenttime.message"));
             errorFlag = true;
          } else if (stime[1] < stime[0]) {
             errors.add("from", new ActionError("webclient.reports.timespandialogui.from.to.message"));
             errorFlag = true;
          }
          String pollName = request.getParameter("pollName");
          if (pollName == null || pollName.equals("")) {
             errors.add("pollName", new ActionError("webclient.reports.topnperformance.pollname.required"));
             errorFlag = true;
          }
          // Every error found is saved together before returning, so the user sees all of them in
          // one pass.
          if (errorFlag) {
             saveErrors(request, errors);
             return aMapping.getInputForward();
          }
          // A blank, non-numeric or negative limit becomes "10", and getPerformanceDetails
          // parses it as an int.
          String limit = request.getParameter("limit");
          // The pattern allows one to nine digits, which always fits an int: "25" stays,
          // "1234567890" becomes "10", and "0" stays "0", which makes the merged list empty.
          if(limit == null || limit.equals("") || !limit.matches("\\d{1,9}")) {
             limit = "10";
          }
          String deviceType = request.getParameter("type");
          // deviceType is passed through unchecked; it is matched against ManagedObject.TYPE in
          // each per-table query.
          List tableList = getPerformanceDetails(pollName, deviceType, limit, stime[0], stime[1]);
          request.setAttribute("tableList", tableList);
          request.setAttribute("fromDate", new SanDate(stime[0]));
          request.setAttribute("toDate", new SanDate(stime[1]));
          request.setAttribute("limit", limit);
          String pdfview = request.getParameter("PDFVIEW");
          // The PDF heading reuses the stored limit and dates, so it shows the corrected limit
          // (for example "10" after a bad value), not the raw parameter.
          if (pdfview != null && pdfview.equals("true")) {
             try {
                String heading = "Top " + request.getAttribute("limit") + " " + request.getParameter("pollName") + "  reports for " + request.getParameter("type");
                String rangeheading = "From " + request.getAttribute("fromDate") + " to " + request.getAttribute("toDate");
                request.setAttribute("heading", heading);
                request.setAttribute("rangeheading", rangeheading);
                String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
                request.setAttribute("pdfFile", pdfFileName);
                return aMapping.findForward("pdfview");
             } catch (Exception exp) {
                out.throwing("TopNPerformanceAction", "execute", exp);
             }
          }
       }
       addNavigationLinks(request);
       return aMapping.findForward("success");
   }

   /**
    * Builds two translated labels from the Common bundle and three empty link entries, stored as
    * request attributes for the page's navigation trail.
    */
   private void addNavigationLinks (HttpServletRequest request) {
      List navigationList = new ArrayList();
      List navigationLinkList = new ArrayList();
      ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
      navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
      navigationList.add(commonBundle.getString("opstor.common.left.topnperformance"));
      navigationLinkList.add("");
      navigationLinkList.add("");
      navigationLinkList.add("");
      request.setAttribute("navigationList", navigationList);
      request.setAttribute("navigationLinkList", navigationLinkList);
   }
   
   /* This function get the performance details of the poll
    * @param Pollname (String)
    * @param deviceType (String)
    * @param limit (String)
    * @param fromTime (long)
    * @param toTime (long)
    */
   private List getPerformanceDetails(String pollName, String deviceType, String limit, long fromTime, long toTime) throws Exception{
      // Picks the statistics tier from the start time. A start 45 days back is earlier than the
      // 30th-day mark, so each table name gets "_DAILY"; a start 10 days back gets "_HOURLY".
      long last30thDayMillis = ReportsUtil.getLastNthDayMilliseconds(30);
      // The tier of each statistics table that the polls of that name keep (STATSDATA% when none
      // names one): the daily table when the range starts more than 30 days back,
      // the hourly table otherwise
      SelectQuery tableQuery = new SelectQueryImpl(new Table("PolledData"));
      tableQuery.addSelectColumn(new Column("PolledData", "STATSDATATABLENAME"));
      tableQuery.setCriteria(new Criteria(new Column("PolledData", "NAME"), pollName, 0));
      tableQuery.addGroupByColumn(new Column("PolledData", "STATSDATATABLENAME"));
      DataSet tables = RelationalAPI.getInstance().executeQuery(tableQuery, ClientStore.getDatabaseConnection());
      // The insertion-ordered set keeps the first-seen order of table names and drops repeats.
      // This matters because a null name and an explicit "STATSDATA%" would otherwise be queried
      // twice.
      Set tableNames = new LinkedHashSet();
      while (tables.next()) {
         tableNames.add(tables.getValue(1) != null ? tables.getValue(1).toString() : "STATSDATA%");
      }
      tables.close();
      List tableList = new ArrayList();
      for (Iterator it = tableNames.iterator(); it.hasNext(); ) {
         // Only the "%" in the name is replaced, so a stored name with no "%" is queried as it
         // stands for both tiers.
         String tableName = ((String) it.next()).replace("%", fromTime < last30thDayMillis ? "_DAILY" : "_HOURLY");
         tableList.addAll(getPerformanceDetails(tableName, pollName, deviceType, limit, fromTime, toTime));
      }
      // The largest averages of all the tables, the limit of them
      Collections.sort(tableList, new Comparator() {
         public int compare(Object a, Object b) {
            return Double.compare(((Number) ((ListObject) b).getColumn5()).doubleValue(), ((Number) ((ListObject) a).getColumn5()).doubleValue());
         }
      });
      // Each table may return up to limit rows, so three tables with limit 10 can give 30 rows, of
      // which the 10 largest are kept. The copy detaches the result from the sorted list.
      return new ArrayList(tableList.subList(0, Math.min(tableList.size(), Integer.parseInt(limit))));
   }

   /* The performance details of the poll kept in one statistics table */
   private List getPerformanceDetails(String tableName, String pollName, String deviceType, String limit, long fromTime, long toTime) throws Exception{
      // Builds one grouped query per poll id: parent key, agent, lowest minimum, highest maximum
      // and average value, filtered by poll name, time window and device type.
      SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
      selectQuery.addSelectColumn(new Column("ManagedObject", "PARENTKEY","PARENTKEY"));
      selectQuery.addSelectColumn(new Column("PolledData", "AGENT","AGENT"));
      selectQuery.addSelectColumn(new Column(tableName, "MINVALUE", "MIN").minimum());
      selectQuery.addSelectColumn(new Column(tableName, "MAXVALUE", "MAX").maximum());
      Column averageColumn = new Column(tableName, "VAL", "AVG").average();
      averageColumn.setColumnAlias("AVG");
      selectQuery.addSelectColumn(averageColumn);
      List groupByList = new ArrayList(); 
      groupByList.add(new Column(tableName, "POLLID")); 
      selectQuery.setGroupByClause(new GroupByClause(groupByList));
      selectQuery.addSortColumn(new SortColumn(tableName, "VAL", "AVG",false));
      // The range is built from the same limit, so a single table never contributes more rows than
      // the final list can hold.
      Range queryRange = new Range(1, Integer.parseInt(limit));
      selectQuery.setRange(queryRange);
      Criteria criteria = new Criteria(new Column("PolledData", "NAME"), pollName, 0);
      // Both ends of the window are applied to TTIME of the chosen statistics table, using the
      // start and end times from parsePeriod.
      criteria = criteria.and(new Column(tableName, "TTIME"), new Long(fromTime), 4);
      criteria = criteria.and(new Column(tableName, "TTIME"), new Long(toTime), 6);
      criteria = criteria.and(new Column("ManagedObject", "TYPE"), deviceType, 0);
      selectQuery.setCriteria(criteria);
	    
      // The statistics rows reach PolledData through POLLID to ID, and PolledData reaches
      // ManagedObject through AGENT to NAME. The name and type criteria depend on these two joins.
      Join join1 = new Join(new Table(tableName), new Table("PolledData"), 
	                                                    new String[]{"POLLID"}, new String[]{"ID"}, 2);

      Join join2 = new Join(new Table("PolledData"), new Table("ManagedObject"), 
	                                                    new String[]{"AGENT"}, new String[]{"NAME"}, 2);
      selectQuery.addJoin(join1); 
      selectQuery.addJoin(join2);
      RelationalAPI relApi = RelationalAPI.getInstance();
      DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
      List tableList = new ArrayList();
      try {
         while (ds.next()) {
            // Keys "1" to "5" follow the select order, so the fifth entry is the average that the
            // merge step sorts on.
            ListObject ls = new ListObject();
            ls.put("1",ds.getValue(1));
            ls.put("2",ds.getValue(2));
            ls.put("3",ds.getValue(3));
            ls.put("4",ds.getValue(4));
            ls.put("5",ds.getValue(5));
            tableList.add(ls);
         }
      } catch (Exception e) {
         throw e;
      }
      finally {
         // The data set is closed whether reading succeeds or fails; the caught exception is
         // rethrown unchanged.
         ds.close();
      }
      return tableList;
   }
}
