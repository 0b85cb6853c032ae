/*
 * Produces the availability report for one device over a chosen period. Every request gets the
 * agent list, but only a request carrying GenerateReport validates the period and device and asks
 * SANAvailabilityAPI for an AvailabilityObject. From that object it builds an up/down pie chart, a
 * Properties bundle of durations and down history, and a step chart of availability over time.
 * Errors from all checks, including the API's own error code, are collected and sent back to the
 * input page together. A PDF is produced only on the successful path when PDFVIEW is "true".
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanTimeRepresentation;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
* AAGAvailabilityAction is a Struts Action class that puts the availability report of a device for the chosen period into the request.
*/
public class AAGAvailabilityAction extends ReportsAction {

	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	* Method called by the ActionServlet's doGet or doPost
	* @param aMapping ActionMapping object
	* @param aForm ActionForm object
	* @param request HttpServletRequest object
	* @param response HttpServletResponse object
	* @return ActionForward object
	* @exception Exception
	*/
	@Override
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		super.execute(aMapping, aForm, request, response);

		Properties props =ReportsUtil.getAllAgentsForAvailability();
		request.setAttribute("agents",props);

		// A missing period means "Today", which needs no days or dates.
		String periodOption = request.getParameter("period");
		if (periodOption == null) {
			periodOption = "Today";
		}
		// exportPdf stays "false" unless the report is built completely, where it is switched to
		// "true".
		request.setAttribute("exportPdf", "false");
		String submit = (request.getParameter("GenerateReport"));

		if (submit != null) {
			boolean errorFlag = false;
			ActionErrors errors = new ActionErrors();
			String name = request.getParameter("agentslist");
			String days = request.getParameter("days");
			String fromDate = request.getParameter("from");
			String toDate = request.getParameter("to");
			long[] time = null;
			String value1 = "";
			String value2 = "";

			// For "Last" the days value must be a positive integer: "5" passes, "0" gives the
			// bepositivenz error, "abc" gives the invalid error, and an empty or missing value
			// gives the required error.
			if (periodOption.equals("Last")) {
				value1 = days;
				if (value1 != null && !value1.equals("")) {
					try {
						int val = Integer.parseInt(value1);
						if (val <= 0) {
							errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.bepositivenz"));
							errorFlag = true;
						}
					} catch (NumberFormatException e) {
						errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.invalid"));
						errorFlag = true;
					}
				} else {
					errors.add("Last", new ActionError("webclient.reports.timespandialogui.days.required"));
					errorFlag = true;
				}
			} else if (periodOption.equals("FromTo")) {
				value1 = fromDate;
				value2 = toDate;
				if (value1 == null || value1.equals("")) {
					errors.add("from", new ActionError("webclient.reports.timespandialogui.from.required"));
					errorFlag = true;
				}
				if (value2 == null || value2.equals("")) {
					errors.add("to", new ActionError("webclient.reports.timespandialogui.to.required"));
					errorFlag = true;
				}
			}
			if (name == null || name.equals("")) {
				errors.add("deviceName", new ActionError("webclient.reports.timespandialogui.device.required"));
				errorFlag = true;
			}

			// Period parsing and the availability lookup run before errorFlag is tested, so they
			// are reached with whatever values were submitted; stime[0] is the start and stime[1]
			// the end.
			long[] stime = ReportsUtil.parsePeriod(periodOption, value1, value2);

			long currentTime = System.currentTimeMillis();
			// A start later than now is rejected, for example a FromTo range that begins tomorrow.
			if(stime[0] > currentTime) {
				errors.add("from", new ActionError("webclient.reports.timespandialogui.from.currenttime.message"));
				errorFlag = true;
			}

			AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(name, stime[0], stime[1]);

			// Error codes -1 and 0 both count as success; any other code adds the API's
			// description as an error message key.
			if (avObj.getErrorCode() != -1 && avObj.getErrorCode() != 0) {
				errors.add("general", new ActionError(avObj.getErrorDescription()));
				errorFlag = true;
			}

			long fromTime = avObj.getFromTime();
			long toTime = avObj.getToTime();

			// These attributes are set before the error check so the input page can show them too.
			request.setAttribute("errorDescription", avObj.getErrorDescription());
			request.setAttribute("toTime", new SanDate(toTime));
			request.setAttribute("fromTime", new SanDate(fromTime));

			if(errorFlag){
				saveErrors(request, errors);
				return aMapping.getInputForward();
			}

			double percent = avObj.getAvailabilityPercentage();
			Double upTimeInPercent = new Double(percent);
			// The down share is the rest of 100, so an availability of 97.5 gives 2.5; the Up and
			// Down values are kept in the same order as their labels.
			Double dnTimeInPercent = new Double(100 - percent);
			List pieValues = new ArrayList();
			pieValues.add(upTimeInPercent);
			pieValues.add(dnTimeInPercent);

			List pieTypes =  new ArrayList();
			pieTypes.add("Up");
			pieTypes.add("Down");

			String availabilityImage =  SanChartUtil.getPieChartImage(pieValues,pieTypes,ClientStore.PIE_CHART_UP_DOWN_COLORS, request, response,null,275,160,SanChartUtil.PIE_CHART_FONT ,true);

			request.setAttribute("availabilityImage", availabilityImage);

			long totalTime = avObj.getTimePeriod();
			long totalDnTime = avObj.getTotalDownTime();
			long totalUpTime = avObj.getTotalUpTime();
			// MTTR and MTBF are truncated to whole units before formatting.
			long mttr = (long)avObj.getMTTR();
			long mtbf = (long)avObj.getMTBF();

			Properties availabilityProps = new Properties();

			// The other four durations are forced to strings by appending ""; totalTime is stored
			// as getTimeRepresentation returns it.
			availabilityProps.put("totalTime", ClientStore.getTimeRepresentation(totalTime));
			availabilityProps.put("totalDownTime",ClientStore.getTimeRepresentation(totalDnTime)+ "");
			availabilityProps.put("totalUpTime", ClientStore.getTimeRepresentation(totalUpTime)+ "");
			availabilityProps.put("MTTR", ClientStore.getTimeRepresentation(mttr)+ "");
			availabilityProps.put("MTBF", ClientStore.getTimeRepresentation(mtbf)+ "");

			// Each entry is a long[] pair of down time and up time, the form that convertList and
			// createXYSeriesCollection both read.
			List list = avObj.getDeviceDownHistory();

			availabilityProps.put("details", list);
			availabilityProps.put("fromTime", new SanDate(fromTime));
			availabilityProps.put("toTime", new SanDate(toTime));
			availabilityProps.put("discTime", new SanDate(avObj.getDiscoveredTime()));
			request.setAttribute("availabilityProps", availabilityProps);


			XYSeriesCollection xysCollection = createXYSeriesCollection(list,fromTime, toTime);

			String perfImage = SanChartUtil.renderGraph("AvailabilityUtilization", xysCollection, 100L,fromTime,toTime, "",300, 160,false,Color.red,new Color(152,255,150),false,request) ;
			request.setAttribute("availabilityAreaChart", perfImage);
			request.setAttribute("exportPdf", "true");

			//setting the pdf export attributes
			String pdfview = request.getParameter("PDFVIEW");
			if((pdfview!= null) && pdfview.equals("true")) {
				try{
					// The bundle just stored is copied to flat attributes for the PDF; fromTime
					// and toTime replace the earlier attributes with the same values.
					Properties avProps = (Properties) request.getAttribute("availabilityProps");
					request.setAttribute("TOTALTIME", avProps.get("totalTime"));
					request.setAttribute("TOTALDOWNTIME", avProps.get("totalDownTime"));
					request.setAttribute("DISCTIME", avProps.get("discTime"));
					request.setAttribute("MTTR", avProps.get("MTTR"));
					request.setAttribute("MTBF", avProps.get("MTBF"));
					request.setAttribute("fromTime", avProps.get("fromTime"));
					request.setAttribute("toTime", avProps.get("toTime"));
					List dnList = (List)avProps.get("details");
					List listProps = convertList(dnList);
					request.setAttribute("dnTimeList",listProps);
					String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
					request.setAttribute("pdfFile", pdfFileName);
					return aMapping.findForward("pdfview");
				}catch(Exception exp){
					// A failed conversion is only logged, and the normal report page is shown
					// instead.
					out.throwing("AAGAvailabilityAction","execute",exp);
				}
			}
		}

		addNavigationLinks(request);
		return aMapping.findForward("success");
	}

	/**
	 * Turns each down interval into FROM, TO and DURATION strings; the pair [1000, 61000] gives a
	 * duration built from 60000.
	 */
	private List convertList(List list) {
		List aList = new ArrayList();
		int size = list.size();
		for(int i = 0 ; i< size;i++) {
			long[] lng = (long[])list.get(i);
			Properties props = new Properties();
			props.put("FROM", new SanDate(lng[0])+"");
			props.put("TO",new SanDate(lng[1]) +"");
			props.put("DURATION",new SanTimeRepresentation(lng[1]-lng[0])+"");
			aList.add(props);
		}
		return aList;
	}
	/**
	 * Uses the same breadcrumb pattern as AAGAlarmsAction, with labels and empty links matched by
	 * index.
	 */
	private void addNavigationLinks(HttpServletRequest request) {
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add("Reports");
		navigationList.add("At a Glance");
		navigationList.add("Availability");

		navigationLinkList.add("");
		navigationLinkList.add("");
		navigationLinkList.add("");
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}


	/**
	 * Draws availability as a step line at 100 while up and 0 while down, with a step one unit
	 * before each change. For from 0, to 100 and one outage [30, 50], the points are (0,100),
	 * (29,100), (30,0), (49,0), (50,100), (100,100).
	 */
	private  XYSeriesCollection createXYSeriesCollection(List dnTimeList, long fromTime, long toTime) {
		XYSeriesCollection xySeriesCollection = new XYSeriesCollection();
		XYSeries series = new XYSeries("Availability");

		int size = dnTimeList.size();

		// With no outages the line is flat at 100 from start to end.
		if(size == 0) {
			series.add(fromTime,100.0);
			series.add(toTime,100.0);
		}

		for(int i=0;i<size;i++) {
			long[] values = (long[])dnTimeList.get(i);

			long dnTime = values[0];
			long upTime = values[1];

			// An outage starting exactly at fromTime adds no leading 100 point, so the line begins
			// at 0.
			if(fromTime != dnTime) {
				if(i == 0) {
					series.add(fromTime,100.0);
				}
				series.add(dnTime-1,100.0);
			}
			series.add(dnTime,0.0);

			// An outage still open at toTime keeps the line at 0 to the end instead of returning
			// to 100.
			if(upTime != toTime){
				series.add(upTime -1,0.0);
				series.add(upTime,100.0);
				// Only the last outage adds the closing 100 point at toTime; each earlier outage
				// is followed by the next outage's points.
				if(i == size - 1) {
					series.add(toTime,100.0);
				}
			}
			else{
				series.add(toTime,0.0);
			}
		}


		xySeriesCollection.addSeries(series);
		return xySeriesCollection;
	}
}
