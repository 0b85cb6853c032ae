/*
 * Builds the resource availability summary: it picks a time range from the options parameter
 * (today, yesterday, the past N days, or an explicit from/to date pair), sets a matching report
 * title, checks the range and stores the availability list of all resources over it. Requests that
 * carry a method parameter are handed to AvailabilityStatistics before any of this runs. Failed
 * checks save an ActionError and forward to "global_error"; a valid range forwards to "success"
 * with a two-level breadcrumb.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;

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

public class AvailabilityAction extends ReportsAction {
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	 public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		// a request with a method (the scheduled availability report: method=avlPage) is AvailabilityStatistics'
		if(request.getParameter("method") != null) {
			return new AvailabilityStatistics().execute(mapping, form, request, response);
		}
		super.execute(mapping,form,request,response);

		request.setAttribute("selTab","Reports");
		request.setAttribute("uri","availability.do?page="+request.getParameter("page"));
		
		String from = request.getParameter("from");
		String to = request.getParameter("to");
		ActionErrors errors = new ActionErrors();
		// The defaults cover everything from 0 up to now; each recognised option overrides one or
		// both bounds.
		long fromTime = 0;
		long toTime = System.currentTimeMillis();
		
		String option = request.getParameter("options");
		if(option == null){ option = ""; }
		// A missing options parameter is treated as an unknown option and uses the defaults above.
		if(option.equals("today")){
			// Subtracting each time field's current value rewinds to midnight: at 14:35:20.500 it
			// removes 14 hours, 35 minutes, 20 seconds and 500 ms, giving 00:00:00.000 today,
			// while toTime stays at now.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE,-1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND,-1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND,-1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
			request.setAttribute("title","Resource Availability Summary Report for Today");
		}
		else if(option.equals("yesterday")){
			//from time
			Calendar calendar = Calendar.getInstance();
			// Moves back one day first and then rewinds to midnight, so the range runs from
			// yesterday's midnight to today's midnight.
			calendar.add(Calendar.DAY_OF_MONTH,-1);
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE,-1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND,-1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND,-1*calendar.get(Calendar.MILLISECOND));
			fromTime = calendar.getTimeInMillis();
			calendar = Calendar.getInstance();
			//to time
			calendar.add(Calendar.HOUR_OF_DAY,-1*calendar.get(Calendar.HOUR_OF_DAY));
			calendar.add(Calendar.MINUTE,-1*calendar.get(Calendar.MINUTE));
			calendar.add(Calendar.SECOND,-1*calendar.get(Calendar.SECOND));
			calendar.add(Calendar.MILLISECOND,-1*calendar.get(Calendar.MILLISECOND));
			toTime = calendar.getTimeInMillis();
			request.setAttribute("title","Resource Availability Summary Report for Yesterday");
		}
		else if(option.equals("days")){
			String days = request.getParameter("days");
			if(days == null || days.equals("")){
				errors.add("days",new ActionError("webclient.reports.availability.days.required"));
				saveErrors(request,errors);
				return mapping.findForward("global_error");
            }
            // A non-numeric days value throws NumberFormatException rather than producing an
            // ActionError.
            int daysVal = Integer.parseInt(days);
            String append = " days";
            // Only a value of exactly 1 takes the singular word, so 3 gives "the past 3 days" and
            // 1 gives "the past 1 day".
            if(daysVal == 1){
                append = " day";
            }
			request.setAttribute("title","Resource Availability Summary Report for the past "+daysVal+append);
			Calendar calendar = Calendar.getInstance();
			// Goes back the given number of days from the current moment, not from midnight;
			// toTime remains now.
			calendar.add(Calendar.DAY_OF_MONTH,-1*Integer.parseInt(days));
			fromTime = calendar.getTimeInMillis();
		}
		else if(option.equals("from_to") && from != null && !from.equals("")){
			// Dates are month/day/year separated by slashes; one is subtracted from the month
			// because Calendar months count from zero, so a first token of 3 sets month index 2.
			StringTokenizer stk = new StringTokenizer(from,"/");
			int month,date,year;
			while(stk.hasMoreTokens()){
				month = Integer.parseInt(stk.nextToken())-1;
				date = Integer.parseInt(stk.nextToken());
				year = Integer.parseInt(stk.nextToken());
				Calendar calendar = Calendar.getInstance();
				// clear() zeroes the time fields, so the from bound is midnight at the start of the
				// given day and the to bound is midnight at the end of the given day.
				calendar.clear();
				calendar.set(year, month, date);
				fromTime = calendar.getTimeInMillis();
			}
			// Without a to date the range ends at the current time.
			if(to != null && !to.equals("")){
				stk = new StringTokenizer(to,"/");
				while(stk.hasMoreTokens()){
					month = Integer.parseInt(stk.nextToken())-1;
					date = Integer.parseInt(stk.nextToken());
					year = Integer.parseInt(stk.nextToken());
					Calendar calendar = Calendar.getInstance();
					calendar.clear();
					calendar.set(year, month, date);
					// Adding a day makes the range include the whole to date; a result later than
					// now is clamped to now.
					calendar.add(Calendar.DAY_OF_MONTH,1);
					toTime = calendar.getTimeInMillis();
					long current = System.currentTimeMillis();
					if(toTime > current){
						toTime = current;
					}
				}
			}
			out.finest("from "+new Date(fromTime));
			out.finest("to   "+new Date(toTime));
			request.setAttribute("title","Resource Availability Summary Report from "+new SanDate(fromTime)+" to "+new SanDate(toTime));
		}
		long time = System.currentTimeMillis();
	
		// A start in the future is rejected before the order check.
		if(fromTime>time){
			errors.add("days",new ActionError("webclient.reports.availability.fromdate.currentdate.message"));
			saveErrors(request,errors);
			return mapping.findForward("global_error");
		}
		// An end before the start, such as a to date earlier than the from date, is rejected.
		if(toTime<fromTime){
			errors.add("days",new ActionError("webclient.reports.availability.fromdate.todate.message"));
			saveErrors(request,errors);
			return mapping.findForward("global_error");
		}
		List list = ClientStore.getAvailabilityListForAll(fromTime,toTime);
		request.setAttribute("availabilityList",list);
		
		// Labels and links are added in pairs so both lists keep the same length.
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add("Reports"); 
		navigationLinkList.add(""); 
		navigationList.add("Availability"); 
		navigationLinkList.add(""); 
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
		
		return mapping.findForward("success");
	}
	 
}
