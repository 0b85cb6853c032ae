/*
 * Builds the data for an availability report page about one managed object named by the request.
 * execute asks SANAvailabilityAPI for availability over eight fixed periods and turns each result
 * into a ListObject of summary figures through getReportProperties. It stores all eight as request
 * attributes, one by one and also together in an ordered historyList. The period named by the days
 * parameter then picks one result. That result's pie chart image (fetchAvailabilityImage), summary
 * and down-history intervals (convertList) are stored too, and the request is forwarded to
 * "success". Error codes -1 and 0 are treated as normal results throughout, and any other code
 * greys out the chart.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.AvailabilityObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.common.SanTimeRepresentation;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.awt.Color;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that calls ReportsAction.execute before building its own availability attributes.
 */
public class AvailabilityAction730 extends ReportsAction {

    /**
     * Shared by all instances and used for warnings from the display-name lookup and from chart
     * generation.
     */
    static Logger out = Logger.getLogger("com.adventnet.san");
   public AvailabilityAction730()
    {
        super();
    }

    /**
     * Every period is fetched on every request, even though only one drives the chart and the down
     * history. The days value must exactly equal one of the TYPE labels to be chosen. Any other
     * value, including Today, shows today's data.
     */
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm,
                                 HttpServletRequest request,HttpServletResponse response) throws Exception {

     ResourceBundle resourceBundle =ResourceBundle.getBundle("Reports",request.getLocale());
     super.execute(aMapping,aForm,request,response);

     // days is echoed back as periodOption so the page can show the chosen period. name is the
     // managed object used for every lookup below.
     String periodOption = request.getParameter("days");
     request.setAttribute("periodOption",periodOption);

     String moName = request.getParameter("name");
     request.setAttribute("moName",moName);
     // If the display-name lookup throws, disName stays "Not Available" and only a warning is
     // logged, so the page still renders. The device-type lookup on this line has no such guard.
     String devType = SanClientUtil.getDeviceType(moName);
     String disName = "Not Available";
     try {
          disName = SanClientUtil.getDisplayName(moName);
     }catch(Exception e) {
          out.warning("[ AvailabilityAction730 ] Exception while fetching the Display Name for MO Name = "+moName);
     }     
     request.setAttribute("devType",devType);
     request.setAttribute("disName",disName);

     // The arguments are the period keyword, the from value and the to value, read by
     // ReportsUtil.parsePeriod. The TYPE label set afterwards is the string that the days
     // parameter is later compared against.
     AvailabilityObject sevenDaysAvObj = fetchAvailabilityObject("Last","7","",moName);
     ListObject sevenDayList = getReportProperties(sevenDaysAvObj);
     sevenDayList.put("TYPE","Last 7 days");

     AvailabilityObject thirtyDaysAvObj = fetchAvailabilityObject("Last","30","",moName);
     ListObject thirtyDayList = getReportProperties(thirtyDaysAvObj);
     thirtyDayList.put("TYPE","Last 30 days");

     AvailabilityObject todayAvObj = fetchAvailabilityObject("Today","","",moName);
     ListObject todayList = getReportProperties(todayAvObj);
     todayList.put("TYPE","Today");

     AvailabilityObject yesterdayAvObj = fetchAvailabilityObject("Yesterday","","",moName);
     ListObject yesterdayList = getReportProperties(yesterdayAvObj);
     yesterdayList.put("TYPE","Yesterday");

     AvailabilityObject lastWeekAvObj = fetchAvailabilityObject("Lastweek","","",moName);
     ListObject lastWeekList = getReportProperties(lastWeekAvObj);
     lastWeekList.put("TYPE","Last Week");

     AvailabilityObject thisWeekAvObj = fetchAvailabilityObject("Thisweek","","",moName);
     ListObject thisWeekList = getReportProperties(thisWeekAvObj);
     thisWeekList.put("TYPE","This Week");

     AvailabilityObject lastMonthAvObj = fetchAvailabilityObject("LastMonth","","",moName);
     ListObject lastMonthList = getReportProperties(lastMonthAvObj);
     lastMonthList.put("TYPE","Last Month");

     AvailabilityObject thisMonthAvObj = fetchAvailabilityObject("Thismonth","","",moName);
     ListObject thisMonthList = getReportProperties(thisMonthAvObj);
     thisMonthList.put("TYPE","This Month");

     request.setAttribute("sevenDayList",sevenDayList);
     request.setAttribute("thirtyDayList",thirtyDayList);
     request.setAttribute("todayList",todayList);
     request.setAttribute("yesterdayList",yesterdayList);
     request.setAttribute("lastWeekList",lastWeekList);
     request.setAttribute("thisWeekList",thisWeekList);
     request.setAttribute("lastMonthList",lastMonthList);
     request.setAttribute("thisMonthList",thisMonthList);

     // historyList keeps a fixed order: 7 days, 30 days, today, yesterday, last week, this week,
     // last month, this month. This differs from the order in which the branches below test the
     // period.
     ArrayList historyList = new ArrayList();
     historyList.add(sevenDayList);
      historyList.add(thirtyDayList);
      historyList.add(todayList);
      historyList.add(yesterdayList);
     historyList.add(lastWeekList);
      historyList.add(thisWeekList);
      historyList.add(lastMonthList);
      historyList.add(thisMonthList);
     request.setAttribute("historyList",historyList);

     // Only one branch runs. Each branch picks the matching fetched object, renders its chart,
     // reuses its already built summary row and converts its down history. A null history is
     // stored as null rather than as an empty list.
     String availabilityImage = null;
     ListObject summaryListObj = null;
     if(periodOption.equals("Last 7 days"))
     {
         availabilityImage = fetchAvailabilityImage(sevenDaysAvObj,request,response);
         summaryListObj = sevenDayList;
         List list = sevenDaysAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("Last 30 days"))
     {
         availabilityImage = fetchAvailabilityImage(thirtyDaysAvObj,request,response);
         summaryListObj = thirtyDayList;
         List list = thirtyDaysAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("Yesterday"))
     {
         availabilityImage = fetchAvailabilityImage(yesterdayAvObj,request,response);
         summaryListObj = yesterdayList;
         List list = yesterdayAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("Last Week"))
     {
         availabilityImage = fetchAvailabilityImage(lastWeekAvObj,request,response);
         summaryListObj = lastWeekList;
         List list = lastWeekAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("This Week"))
     {
         availabilityImage = fetchAvailabilityImage(thisWeekAvObj,request,response);
         summaryListObj = thisWeekList;
         List list = thisWeekAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("This Month"))
     {
         availabilityImage = fetchAvailabilityImage(thisMonthAvObj,request,response);
         summaryListObj = thisMonthList;
         List list = thisMonthAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else if(periodOption.equals("Last Month"))
     {
         availabilityImage = fetchAvailabilityImage(lastMonthAvObj,request,response);
         summaryListObj = lastMonthList;
         List list = lastMonthAvObj.getDeviceDownHistory();
         if(list != null)
         {
         list = convertList(list);
         }
         request.setAttribute("deviceDownHistory",list);
     }
     else
     {
             availabilityImage = fetchAvailabilityImage(todayAvObj,request,response);
             summaryListObj = todayList;

             List list = todayAvObj.getDeviceDownHistory();
            if(list != null)
            {
            list = convertList(list);
            }
             request.setAttribute("deviceDownHistory",list);

         }
         // availabilityImage is an empty string when chart generation threw.
         request.setAttribute("availabilityImage",availabilityImage);
         request.setAttribute("summaryListObj",summaryListObj);
         return aMapping.findForward("success");
     }



  //This method is used to fetch the Availability Object for the given parameters.
    private AvailabilityObject fetchAvailabilityObject(String parsePeriod,String fromTimeValue,
                                                       String toTimeValue,String moName) {
        // parsePeriod returns the period as a two-element array, start then end. The start is
        // compared with System.currentTimeMillis, and a start later than now adds a "from" error.
        ActionErrors errors = new ActionErrors();
        long[] stime = ReportsUtil.parsePeriod(parsePeriod,fromTimeValue,toTimeValue);
        long currentTime = System.currentTimeMillis();
        if(stime[0] > currentTime){
            errors.add("from",new ActionError("webclient.reports.timespanddialogui.from.currenttime.message"));
        }
        AvailabilityObject avObj = SANAvailabilityAPI.getInstance().getAvailabilityObject(moName,stime[0],stime[1]);
        // Error codes -1 and 0 count as success. Any other code adds the object's own error
        // description as a general error. The object is returned either way, so callers still read
        // the code through getErrorCode.
        if(avObj != null &&  avObj.getErrorCode() != -1 && avObj.getErrorCode() != 0){
            errors.add("general",new ActionError(avObj.getErrorDescription()));
        }
        return avObj;
    }

    //This method is used to plot an image using the Availability Object.
    private String fetchAvailabilityImage(AvailabilityObject avObj,HttpServletRequest request,HttpServletResponse response) {
        // The slices are the availability percentage and its complement, so 97.5 gives 97.5 up and
        // 2.5 down. The labels pair each slice with the total up or down time as rendered by
        // ClientStore.getTimeRepresentation.
        double percent = avObj.getAvailabilityPercentage();
        Double upTimeInPercent =  new Double(percent);
        Double downTimeInPercent =  new Double(100-percent);
        List list = new ArrayList();
        String errorCode = avObj.getErrorCode() + "";
        list.add(upTimeInPercent);
        list.add(downTimeInPercent);
        long totalDownTime = avObj.getTotalDownTime();
        long upTime = avObj.getTotalUpTime();
        List pieTypes = new ArrayList();
        pieTypes.add("Up - "+ ClientStore.getTimeRepresentation(upTime));
        pieTypes.add("Down - " + ClientStore.getTimeRepresentation(totalDownTime));
        String availabilityImage = "";
        try {
            // With a success code the standard up/down colours are used. For any other code both
            // slices get the same grey, so the chart shows no visible split while keeping the 225
            // by 160 size and the same labels.
            if(errorCode.equals("-1") || errorCode.equals("0")){
                availabilityImage = SanChartUtil.getPieChartImage(list,pieTypes,SanChartUtil.PIE_CHART_UP_DOWN_COLORS,request,response,null,225,160,SanChartUtil.PIE_CHART_FONT,true,true);
            }
            else{
                availabilityImage = SanChartUtil.getPieChartImage(list,pieTypes,new Paint[]{Color.decode("#C7D0D9"),Color.decode("#C7D0D9")},request,response,null,225,160,SanChartUtil.PIE_CHART_FONT,true,true);
            }
        } catch(Exception e) {
            // A chart failure leaves the image as an empty string and is logged as a warning.
            out.log(Level.WARNING,"[ AvailabilityAction730 ] Exception while generating the availability image",e);
        }
         return availabilityImage;
    }

    /**
     * Turns an availability result into the summary row shown for one period. Up time is stored as
     * a whole-number percentage, truncated rather than rounded, so 99.9 becomes 99. MTTR and MTBF
     * are cast to long, dropping any fraction, before being wrapped for display. The error code is
     * kept as a string such as "-1".
     */
    private ListObject getReportProperties(AvailabilityObject avObj) {
        long timePeriod = avObj.getTimePeriod();
        long totalDownTime = avObj.getTotalDownTime();
        long upTime = avObj.getTotalUpTime();
        long MTTR = (long)avObj.getMTTR();
        long MTBF = (long)avObj.getMTBF();
        double percent = avObj.getAvailabilityPercentage();
        String errorCode = avObj.getErrorCode() + "";
        Double upTimeInPercent = new Double(percent);
        Double downTimeInPercent =  new Double(100-percent);
        ListObject listObj = new ListObject();
        listObj.setUpTime(new SanTimeInteger(upTimeInPercent.intValue()));
        listObj.setTotalDownTime(new Long(totalDownTime));
        listObj.setMTTR(new SanTimeRepresentation(MTTR));
        listObj.setMTBF(new SanTimeRepresentation(MTBF));
        listObj.setErrorCode(errorCode);
        return listObj;
    }

    /**
     * Each element of the down history is read as a long array holding a start time and an end
     * time. The result holds one ListObject per interval, in the same order. Each duration is end
     * minus start, so {1000, 61000} gives 60000.
     */
    private List convertList(List downList)
    {
        List aList = new ArrayList();
        for(int i =0;i < downList.size();i++)
        {
            long[] lng = (long[])downList.get(i);
            ListObject listObj = new ListObject();
            listObj.setFromTime(new SanDate(lng[0]));
            listObj.setToTime(new SanDate(lng[1]));
            listObj.setDuration(new SanTimeRepresentation(lng[1]-lng[0]));
            aList.add(listObj);
        }
        return aList;
    }

}
