/*
 * Serves the Admin tab for Struts. It runs the shared CommonAction setup and an Admin-group check,
 * then fills request attributes for the page named by the page parameter and forwards to the
 * mapping entry of that same name. Only the DbMgmt page reads and writes settings: the event
 * cleanup interval, and the daily and hourly statistics cleanup ages when the form submits new
 * values. Every page gets a breadcrumb built as two parallel lists, plus a left panel of nine HTML
 * links with the index of the selected one.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.management.policydb.PolicyObject;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.san.perf.dataarchiver.DataMgmtHandler;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
*This controller class handles the Admin tab. It builds the navigation and left panel links
*and, for the 'DbMgmt' page, shows and updates the event and statistics cleanup intervals.
*/

public class AdminAction extends CommonAction{
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Execute method for the Admin tab pages
     * @param aMapping object of ActionMapping
     * @param aForm object of ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @throws java.lang.Exception Exception
     * @return ActionForward     object
    */
    @Override
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        
         // Runs the shared CommonAction handling first; its returned forward is discarded, so this
         // method always picks the forward itself.
         super.execute(aMapping , aForm , request , response);
         ResourceBundle adminBundle = ResourceBundle.getBundle("Admin",request.getLocale());
         ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
        request.setAttribute("selTab","Admin");
        request.setAttribute("exportPdf","false");
        String page = request.getParameter("page");
        List navigationList = new ArrayList();
        List navigationLinkList = new ArrayList();
        // Index into ADMINLINKARRAY of the left link to highlight; -1 matches no entry, and every
        // page except DbMgmt keeps it.
        int adminSelectedId = -1;
        AdminDispatchAction admdisp = new AdminDispatchAction();
        // A non-null forward means the session user is not in the Admin group; returning it here
        // skips every read and update below, though selTab and exportPdf are already set on the
        // request.
        ActionForward actionFwd = admdisp.checkIsAuthorized(aMapping,aForm,request,response);
        if(actionFwd!=null){
            return actionFwd;
        }
        if((page!=null) && (page.equals("DbMgmt"))){
            // 7 is the position of /admin.do?page=DbMgmt in ADMINLINKARRAY (deviceadd is 0,
            // SetThreshold is 6), so that link is highlighted.
            adminSelectedId = 7;
            Properties opstorSettings = new Properties();

            // The breadcrumb lists are parallel: label i pairs with link i, and an empty link
            // marks the current, unlinked item. DbMgmt therefore shows Admin, linking to
            // AdminPanel, followed by the clear-old-data title.
            navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
            navigationLinkList.add("/admin.do?page=AdminPanel");
            navigationList.add(adminBundle.getString("opstor.admin.globalsettings.clearolddata"));
            navigationLinkList.add("");

            //Setting the Events window size.
            int eventWinSize = 0;
            int eventWinSize1 = 0;
            int eventsSize = 0;
            int eventWS = 0;
            String events = null;
            String evtWinSize = null;
            String evtWinSize1 = null;
            String evtSize = null;

            EventAPI eventAPI = null;
            eventAPI = (EventAPI)ClientStore.getAPI("EventAPI");
            // The current interval is published as evtWinSize only when positive; zero or a
            // negative value leaves the attribute unset.
            eventWinSize = eventAPI.getCleanEventInterval();
            if(eventWinSize > 0){
                evtWinSize = String.valueOf(eventWinSize);
                request.setAttribute("evtWinSize",evtWinSize);
            }
            else{
                out.finest("Events DB Size got is null.Hence not processing");
            }

            events = request.getParameter("events");

            if(events != null){
                // The events parameter is parsed before the try block, so a non-numeric value
                // throws NumberFormatException out of execute instead of being logged.
                eventsSize = Integer.parseInt(events);
                try{
                    opstorSettings.setProperty("cleanEventInterval",""+eventsSize);
                    evtSize = opstorSettings.getProperty("cleanEventInterval");
                    if(evtSize != null)
                    {
                        eventWS = Integer.parseInt(evtSize);
                        // The new interval is written through EventAPI and then read back, so
                        // evtWinSize shows the stored value rather than the raw input. For
                        // example, events=15 shows 15 only if the read-back is positive; otherwise
                        // the value published above stays.
                        eventAPI.setCleanEventInterval(eventWS);

                        eventWinSize1 = eventAPI.getCleanEventInterval();
                        if(eventWinSize1>0){
                            evtWinSize1 = String.valueOf(eventWinSize1);
                            request.setAttribute("evtWinSize",evtWinSize1);
                        }
                        else{
                            out.finest("Negative values present for Events");
                        }
                    }
                }catch(Exception dbExp){
                    // Failures while setting or re-reading the interval are logged and swallowed,
                    // so the cleanup settings below still load.
                    out.throwing("AdminAction", "execute", dbExp);
                }
            }
            else{
                out.finest("NULL values for Events.Hence not processing");
            }
            //                  POLICY   getting                           //
            NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
            Vector policyVec = policyAPI.getPolicyNames();

            PolicyObject polObject = null;
            Enumeration ens = policyVec.elements();

            while(ens.hasMoreElements()){
                String policy = (String)ens.nextElement();
                polObject = policyAPI.getPolicy(policy);
            }

            //Setting the CLeanup Interval
            DataMgmtHandler dataHandler = DataMgmtHandler.getInstance();

            Properties opList = new Properties();

            Properties dbProps = new Properties();
            Properties cleanupProps = new Properties();
            Properties hrlyCleanup = new Properties();
            Properties dailyCleanup = new Properties();

            Hashtable cleanupHash = new Hashtable();


            String dcupValue = null;
            String hcupValue = null;

            // Keys of the runnable list are cleanup job IDs. Only CLEANUP_DAILY_DATA and
            // CLEANUP_HOURLY_DATA are read, and their CLEANUP_DATA_OLDER_THAN values become dCnt
            // and hCnt; a job absent from the list leaves its attribute unset.
            cleanupHash = dataHandler.getRunnableList();
            out.finest("HASH TABLE :: "+cleanupHash);
            Enumeration ens1 = cleanupHash.keys();
            while(ens1.hasMoreElements()){
                String propID = (String)ens1.nextElement();
                if(propID.equals("CLEANUP_DAILY_DATA")){
                    dcupValue = dataHandler.getCleanupProperty(propID,"CLEANUP_DATA_OLDER_THAN");
                    request.setAttribute("dCnt",dcupValue);
                }
                if(propID.equals("CLEANUP_HOURLY_DATA")){
                    hcupValue = dataHandler.getCleanupProperty(propID,"CLEANUP_DATA_OLDER_THAN");
                    request.setAttribute("hCnt",hcupValue);
                }
            }

            String daily = null;
            String hourly = null;
            String detailed = null;

            daily = request.getParameter("daily");
            hourly = request.getParameter("hourly");

            // An update needs both the daily and the hourly parameter. If either is absent nothing
            // is written, and the page shows the stored values read above.
            if(daily!=null && hourly !=null)
            {
                cleanupProps.setProperty("CLEANUP_DAILY_DATA","CLEANUP_DATA_OLDER_THAN");
                cleanupProps.setProperty("CLEANUP_HOURLY_DATA","CLEANUP_DATA_OLDER_THAN");

                dbProps.put("cleanupProps",cleanupProps);

                dbProps.setProperty("getPolicy","statsDataCleanUp");

                // Each job's new settings carry its ID, the submitted age as the raw string (not
                // parsed here) and the unit DAYS. For example, daily=30 and hourly=7 give the
                // daily job an age of 30 days and the hourly job 7 days.
                hrlyCleanup.setProperty("ID","CLEANUP_HOURLY_DATA");
                hrlyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN",hourly);
                hrlyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN_UNIT","DAYS");

                dbProps.put("cleanupHourly",hrlyCleanup);
                out.finest(" HOURLY CLEANUP :: "+ hrlyCleanup);

                dailyCleanup.setProperty("ID","CLEANUP_DAILY_DATA");
                dailyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN",daily);
                dailyCleanup.setProperty("CLEANUP_DATA_OLDER_THAN_UNIT","DAYS");

                dbProps.put("cleanupDaily",dailyCleanup);
                out.finest("DAILY CLEANUP :: "+ dailyCleanup);

                Properties dailyProps = (Properties)dbProps.get("cleanupDaily");
                Properties hourlyProps = (Properties)dbProps.get("cleanupHourly");

                String strDaily = dailyCleanup.getProperty("CLEANUP_DATA_OLDER_THAN");
                String strHourly = hrlyCleanup.getProperty("CLEANUP_DATA_OLDER_THAN");

                // The submitted values replace the stored ones read earlier, so the page echoes
                // the form input whether or not the updates below succeed.
                request.setAttribute("dCnt",strDaily);
                request.setAttribute("hCnt",strHourly);

                // Each property set is passed with its own ID to updateCleanUpParameters, daily
                // first, then hourly.
                if(dailyProps != null)
                {
                    String runnID = dailyProps.getProperty("ID");
                    dataHandler.updateCleanUpParameters(runnID,dailyProps);
                }

                if(hourlyProps != null)
                {
                    String runnID = hourlyProps.getProperty("ID");
                    dataHandler.updateCleanUpParameters(runnID,hourlyProps);
                }

                // The success message is set once both updates return; an exception from either
                // one is not caught here and propagates out of execute.
                request.setAttribute("dbmsg" , adminBundle.getString("opstor.admin.globalsettings.maintaindb.updatesuccessful"));
            }else
                out.finest("Error while setting Cleanup Intervals for DB");
        }
        else{
            // Other pages get a single, unlinked Admin breadcrumb and keep the -1 selection.
            navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
            navigationLinkList.add("");
        }
        request.setAttribute("navigationList" , navigationList);
        request.setAttribute("navigationLinkList" , navigationLinkList);

        // ADMINLINKARRAY and ADMINARRAY are parallel: entry i of one is the target of the label
        // key at entry i of the other. The loop bound comes from ADMINARRAY's length but indexes
        // both arrays, so any change must keep them aligned and equal in length.
        String[] ADMINLINKARRAY = {"/deviceadd.do?method=addDevice",  "/viewaction.do?method=viewActions"  , "/viewesc.do?method=viewEscalations" , "/almemail.do?method=viewPolicies", "/viewuser.do?method=viewUsers", "/admin.do?page=MonitorInterval", "/admin.do?page=SetThreshold", "/admin.do?page=DbMgmt", "/smtpserver.do?method=configureMailServer"};

        String[] ADMINARRAY = {"opstor.common.left.dynamic.managedevices", "opstor.common.left.dynamic.schedulealarmaction",
                               "opstor.common.left.dynamic.escalatealarms" ,  "opstor.common.left.dynamic.emailalarmreports",
                               "opstor.common.left.dynamic.manageusers", "opstor.common.left.dynamic.setmonitorintervals",
                               "opstor.common.left.dynamic.setthresholdvalue", "opstor.common.left.dynamic.clearolddata",
                               "opstor.common.left.dynamic.configuremailserver"};


        ResourceBundle bundle = ResourceBundle.getBundle("Common", request.getLocale());
        List leftList = new ArrayList();
        int size = ADMINARRAY.length;
        for(int i=0 ; i<size ; i++){
            String toAdd = "" ;
            // The manage-users label is a MessageFormat pattern that receives, as argument 0, the
            // product name from the Rebranding bundle, which is loaded for the default locale
            // rather than the request's.
            if(ADMINARRAY[i].equals("opstor.common.left.dynamic.manageusers")){
                ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
                String rebStr = rebBundle.getString("opstor.rebrand.productname");
                String adminArrStr = bundle.getString(ADMINARRAY[i]);
                String rebStr1 = MessageFormat.format(adminArrStr, new String[] {rebStr});
                toAdd = "<a href=\"" + ADMINLINKARRAY[i] + "\">" + rebStr1 +"</a>";
            }
            else{
                // Each list entry is a complete HTML anchor string, so the page renders it as
                // markup rather than as text.
                toAdd = "<a href=\"" + ADMINLINKARRAY[i] + "\">" + bundle.getString(ADMINARRAY[i]) +"</a>";
            }
            leftList.add(toAdd);
        }
        request.setAttribute("leftList" ,leftList);
        request.setAttribute("leftSelectedId" ,new Integer(adminSelectedId));

        // The forward name is the page parameter itself, so each page value in use needs a forward
        // of the same name in the mapping.
        return aMapping.findForward(page);
    }
}
