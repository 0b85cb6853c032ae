/*
 * Struts action that turns the request's reportType and time options into a time window, checks
 * it, and fills a table of per-poll statistics for that window. execute works out fromTime and
 * toTime from options (today, yesterday, days or from_to), sets a title, rejects a window that
 * starts in the future or ends before it starts, then calls setQueryResult. setQueryResult queries
 * hourly statistics grouped by poll, with minimum, maximum and average per poll, sorted by average
 * and bounded by a limit, and stores the rows as tableList. Any exception escaping execute ends in
 * the global_error forward with an internal-error message.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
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
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class Performance extends ReportsAction
{
   static Logger out = Logger.getLogger("com.adventnet.san");
private String alertTableName = "Reports";


    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception

	{
		ActionErrors errors = new ActionErrors();
		try
		{ 
			super.execute(mapping,form,request,response);
			request.setAttribute("uri","reportsperformance.do?reportType="+request.getParameter("reportType"));
			request.setAttribute("selTab","Reports");

			String reportType = request.getParameter("reportType");

			if(reportType == null || reportType.trim().equals("")){
				errors.add("days", new ActionError("webclient.reports.performance.reportType.required"));
				saveErrors(request, errors);
				return mapping.findForward("global_error");
			}

			String from = request.getParameter("from");
			String to   = request.getParameter("to");

			// Defaults are a window from epoch 0 to now; an option that matches no branch below,
			// or from_to with an empty from, keeps these and sets no title.
			long fromTime = 0,toTime = System.currentTimeMillis();
			String option = request.getParameter("options");

			// A missing or blank options parameter is treated as today.
			if(option == null || option.trim().equals(""))
			{
				option = "today";
			}

			if(option.equals("today"))
			{
				Calendar calendar = Calendar.getInstance();
				// Subtracting the current hour, minute, second and millisecond moves the calendar
				// back to local midnight, e.g. 14:25:07.300 becomes 00:00:00.000; fromTime is that
				// midnight and toTime stays now.
				calendar.add(Calendar.HOUR_OF_DAY,-1 * calendar.get(Calendar.HOUR_OF_DAY));
				calendar.add(Calendar.MINUTE,-1 * calendar.get(Calendar.MINUTE));
				calendar.add(Calendar.SECOND,-1 * calendar.get(Calendar.SECOND));
				calendar.add(Calendar.MILLISECOND,-1 * calendar.get(Calendar.MILLISECOND));

				fromTime = calendar.getTimeInMillis();

				request.setAttribute("title",reportType+ ": Performance Report for Today");
			}
			else if(option.equals("yesterday"))
			{
				// Yesterday runs from midnight one day back up to today's midnight, each built by
				// the same field subtraction.
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE,-1);

				calendar.add(Calendar.HOUR_OF_DAY,-1 * calendar.get(Calendar.HOUR_OF_DAY));
				calendar.add(Calendar.MINUTE,-1 * calendar.get(Calendar.MINUTE));
				calendar.add(Calendar.SECOND,-1 * calendar.get(Calendar.SECOND));
				calendar.add(Calendar.MILLISECOND,-1 * calendar.get(Calendar.MILLISECOND));

				fromTime = calendar.getTimeInMillis();

				calendar = Calendar.getInstance();
				calendar.add(Calendar.HOUR_OF_DAY,-1 * calendar.get(Calendar.HOUR_OF_DAY));
				calendar.add(Calendar.MINUTE,-1 * calendar.get(Calendar.MINUTE));
				calendar.add(Calendar.SECOND,-1 * calendar.get(Calendar.SECOND));
				calendar.add(Calendar.MILLISECOND,-1 * calendar.get(Calendar.MILLISECOND));

				toTime = calendar.getTimeInMillis();

				request.setAttribute("title",reportType+ ": Performance Report for Yesterday");
			}
			else if(option.equals("days"))
			{
				String days = request.getParameter("days");

				if(days == null || days.equals(""))
				{
					errors.add("days", new ActionError("webclient.reports.performance.days.required"));
					saveErrors(request, errors);
					return mapping.findForward("global_error");
				}
				// A non-numeric days value throws here and ends as an internal error in the outer
				// catch; a negative value puts fromTime in the future, which is rejected below.
				int daysVal = Integer.parseInt(days);
				String append = " days";
				if(daysVal == 1)
				{
					append = " day";
				}
				request.setAttribute("title",reportType+ ": Performance Report for the past " + daysVal + append);

				Calendar calendar = Calendar.getInstance();
				// The past N days count back from the current instant, not from midnight.
				calendar.add(Calendar.DATE,-1 * Integer.parseInt(days));
				fromTime = calendar.getTimeInMillis();
			}
			else if(option.equals("from_to") && (from != null && !from.equals("")))
			{
				// Dates are month/day/year split on slashes, with the month reduced by one because
				// Calendar months start at zero. Each pass reads three tokens, so a value with
				// more parts keeps the last triple, and one whose token count is not a multiple of
				// three throws and ends as an internal error.
				StringTokenizer stk = new StringTokenizer(from,"/");
				int month = 0,date = 0, year = 0;
				while(stk.hasMoreTokens())
				{
					month = Integer.parseInt(stk.nextToken()) - 1;
					date = Integer.parseInt(stk.nextToken());
					year = Integer.parseInt(stk.nextToken());
					Calendar calendar = Calendar.getInstance();
					calendar.clear();
					calendar.set(year,month,date);
					fromTime = calendar.getTimeInMillis();
				}
				// Without a to date, toTime stays now.
				if(to != null && !to.equals(""))
				{
					stk = new StringTokenizer(to,"/");
					while(stk.hasMoreTokens())
					{
						month = Integer.parseInt(stk.nextToken()) - 1;
						date = Integer.parseInt(stk.nextToken());
						year = Integer.parseInt(stk.nextToken());
						Calendar calendar = Calendar.getInstance();
						calendar.clear();
						calendar.set(year,month,date);
						// toTime becomes midnight starting the day after to, so the whole to day
						// is included, then is clamped to now if that lies ahead.
						calendar.add(Calendar.DATE,1);
						toTime = calendar.getTimeInMillis();
						long current = System.currentTimeMillis();
						if(toTime > current)
						{
							toTime = current;
						}
					}
				}
				out.finest("from " + new Date(fromTime));
				out.finest("to   " + new Date(toTime));

				request.setAttribute("title",reportType+ ": Performance Report for from " + (new SanDate(fromTime)) + " to " + (new SanDate(toTime)));
			}
			long time = System.currentTimeMillis();

			// These checks follow every option, so they also catch windows built from negative
			// days or reversed from_to dates.
			if(fromTime > time){

				errors.add("days", new ActionError("webclient.reports.performance.fromdate.currentdate.message"));
				saveErrors(request, errors);
				return mapping.findForward("global_error");
			}

			if(toTime < fromTime){

				errors.add("days", new ActionError("webclient.reports.performance.fromdate.todate.message"));
				saveErrors(request, errors);
				return mapping.findForward("global_error");
			}

      // The report type wrapped in asterisks is the poll-name key passed to the query.
      setQueryResult("*"+reportType+"*",request,fromTime,toTime);

			List navigationList = new ArrayList ();
			List navigationLinkList = new ArrayList ();
			navigationList.add ("Reports");
			navigationList.add ("Performance");
			navigationList.add (reportType);
			
			navigationLinkList.add ("");
			navigationLinkList.add ("");
			navigationLinkList.add ("");



			request.setAttribute ("navigationList", navigationList);
			request.setAttribute ("navigationLinkList", navigationLinkList);


			return mapping.findForward("success");
		}catch(Exception e){
		out.throwing("Performance","execute",e);
		errors.add("errors",new ActionError("webclient.reports.performance.internalerror"));
		saveErrors(request, errors);
		return mapping.findForward("global_error");
		}	
	}


/**
 * Stores one row per poll in tableList; any failure is logged and swallowed here, so execute still
 * forwards to success, just without tableList.
 */
private void setQueryResult(String key,HttpServletRequest request,long stime,long etime)
{
   String limit = request.getParameter("limit");
   out.finest(" LIMIT "+limit);

   // Only an absent limit defaults to 10; an empty or non-numeric one makes parseInt below throw,
   // which the catch handles.
   if(limit == null)
   {
      limit = "10";
   }
   DataSet ds = null;
   try{
           Table table=new Table("STATSDATA_HOURLY");
           SelectQuery selectQuery = new SelectQueryImpl(table);
           // Columns 1 to 5 are the parent key, the polling agent, the minimum of MINVALUE, the
           // maximum of MAXVALUE and the average of VAL; grouping by POLLID makes each aggregate
           // per poll.
           selectQuery.addSelectColumn(new Column("ManagedObject","PARENTKEY"));
           selectQuery.addSelectColumn(new Column("PolledData","AGENT"));
           selectQuery.addSelectColumn(new Column("STATSDATA_HOURLY","MINVALUE").minimum());
           selectQuery.addSelectColumn(new Column("STATSDATA_HOURLY","MAXVALUE").maximum());
           selectQuery.addSelectColumn(new Column("STATSDATA_HOURLY","VAL").average());

           Column groupByColumn  =  new Column("STATSDATA_HOURLY", "POLLID");
           selectQuery.addGroupByColumn(groupByColumn);

           // Rows are ordered by the same average of VAL that is selected, and the Range built
           // from limit bounds how many rows come back.
           SortColumn sc =  new SortColumn(new Column("STATSDATA_HOURLY", "VAL").average(), false);

           selectQuery.addSortColumn(sc);

           Criteria moCriteria = null,timeCriteria = null;
           Range rt=new Range(1,Integer.parseInt(limit));
           selectQuery.setRange(rt);
           if(moCriteria == null)
           {
             // The poll NAME is compared with the key, and TTIME with both stime and etime, all
             // joined with and, so only hours inside the window are aggregated.
             moCriteria = new Criteria(new Column("PolledData","NAME"),key,2);
             timeCriteria = moCriteria.and(new Column("STATSDATA_HOURLY","TTIME"),new Long(stime),4);
             timeCriteria = timeCriteria.and(new Column("STATSDATA_HOURLY","TTIME"),new Long(etime),6);
           }

           // Hourly rows reach PolledData through POLLID to ID, and PolledData reaches
           // ManagedObject through AGENT to NAME, which supplies the agent and parent key columns.
           Join deviceJoin=new Join(new Table("STATSDATA_HOURLY"),new Table ("PolledData"),new String [] {"POLLID"},new String []{"ID"},2);

           Join moJoin = new Join(new Table("PolledData"),new Table("ManagedObject"),new String[]{"AGENT"},new String[]{"NAME"},2);

           selectQuery.addJoin(deviceJoin);
           selectQuery.addJoin(moJoin);

           selectQuery.setCriteria(timeCriteria);
           Ansi92SQLGenerator gen = new Ansi92SQLGenerator ();
           // The SQL text is built only for the finest-level log below.
           String qstr = gen.getSQLForSelect (selectQuery);

           RelationalAPI relApi = RelationalAPI.getInstance();
           ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

           out.finest(" Query String ::: "+qstr);
           out.finest(" DataSet ::: "+ds);
           List tableList = new ArrayList ();
           while (ds.next()){
					ListObject ls = new ListObject();
                    ls.put("1",ds.getValue(1));
                    ls.put("2",ds.getValue(2));
                    ls.put("3",ds.getValue(3));
                    ls.put("4",ds.getValue(4));
                    ls.put("5",ds.getValue(5));
                    out.finest(" ListObject ::: "+ls);
                    tableList.add(ls);
            }
            request.setAttribute("tableList",tableList);
   } catch(Exception ee)
    {
     out.throwing("Performance", "setQueryResult",ee);
    }
   finally
    {
     // Close failures are only logged, so they never replace a result or an earlier error.
     try { if(ds != null) { ds.close(); } } catch(Exception ce) { out.throwing("Performance", "setQueryResult",ce); }
    }
}	
}
