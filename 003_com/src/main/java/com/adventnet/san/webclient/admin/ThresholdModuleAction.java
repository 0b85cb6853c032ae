/*
 * Handles the threshold-rule admin pages as a Struts dispatch action: each public method first
 * runs the shared CommonAction setup through executeCommonAction, then returns early with any
 * non-null forward from checkIsAuthorized. Rule records are read, added, modified and deleted
 * through the PollAPI obtained from NmsUtil, while policy and polled-data listings come from
 * queries on the PolledData table. The add, view, edit, modify and delete paths end in
 * doCommonJob, which reloads the rule list and sets the form labels, target URL and optional
 * status message as request attributes before forwarding to thresholdModule. applyThisThreshold
 * attaches a rule to selected polls and then hands off to applyThreshold, which forwards to
 * thresholdBulkApply with a policy-to-polled-data listing.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.ThresholdObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

/*----- 
1. viewThresholds 
2. addThreshold
3. modifyThreshold
4. deleteThreshold
5. editThreshold
-------*/

public class ThresholdModuleAction extends AdminDispatchAction {

    /**
     * Static logger shared by all instances; its category string is not this class's name, so log
     * configuration has to target that exact string.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.admin.ThresholdAction");
    /**
     * Held as a field, so the same CommonAction instance serves every call made on this action
     * object.
     */
    private CommonAction ca   = new CommonAction();
    /**
     * Supplies the full rule list that doCommonJob puts on each rendered page.
     */
    private AdminUtil adminUtil  = new AdminUtil();

    /**
     * Any failure of the common setup is logged and swallowed, so the calling method always goes
     * on to the authorization check.
     */
    public void executeCommonAction(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) 
            throws Exception {
        try {
            ca.execute(mapping, form, request, response);
        } catch (Exception e) {
            out.warning("[ ThresholdModuleAction - executeCommonAction ] Exception while trying to execute common action");
            e.printStackTrace();
        }
    } 

    /**
     * Renders the rule page in add mode with no status message; an error while building it is
     * printed, and the thresholdModule forward is still returned.
     */
    public ActionForward viewThresholds(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {

        try {
            // These are keys, not display text: doCommonJob resolves them in the Admin bundle for
            // the request locale, and ResourceBundle.getString throws when a key is missing.
            String buttonValue  = "opstor.admin.threshold.addprofile.submit";
            String url          = "/threshold.do?method=addThreshold";
            String thresholdTitle = "opstor.admin.threshold.addprofile.title";
            String actionName   = "add";

            executeCommonAction(mapping, form, request, response);
            ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
            if(actionFwd != null)
                return actionFwd;
        
            doCommonJob(request,Boolean.FALSE,null,buttonValue,url,thresholdTitle,actionName,false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mapping.findForward("thresholdModule");
    }

    /**
     * Builds a new ThresholdObject from the T_* request parameters and registers it with PollAPI,
     * reporting the outcome on the thresholdModule page. The threshold value is required and ends
     * the request early when invalid; the remaining fields fall back to defaults.
     */
    public ActionForward addThreshold(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
        
        try {
            String url          = "/threshold.do?method=addThreshold";
            String buttonValue  = "opstor.admin.threshold.addprofile.submit";
            String thresholdTitle = "opstor.admin.threshold.addprofile.title";
            String thresholdAction = "add";
            
            executeCommonAction(mapping, form, request, response);
            ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
            if(actionFwd != null)
                return actionFwd;
            boolean actionStatus = false;
            String actionMessage = "opstor.admin.threshold.addprofile.actionfailure";

            String name = request.getParameter("T_NAME");
            // A missing T_NAME skips all work and reports invalidname; the literal "Submit" passed
            // as the button argument is looked up as a bundle key like the others.
            if(name != null) {
                name = name.trim();
                PollAPI pollApi = null;
                boolean isAvailable = false;
                // The duplicate check compares names case-sensitively, so "Disk" and "disk" count
                // as different rules, whereas edit and modify match ignoring case. If the list
                // fetch throws, isAvailable stays false and the add goes ahead; if the PollAPI
                // lookup itself threw, pollApi stays null and the later add call ends in the
                // unknownerror branch.
                try {
                    pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
                    Vector tObjs = pollApi.getAllThresholdObjects();
                    for(int i = 0 ; i<tObjs.size() ; i++) {
                        ThresholdObject tObj = (ThresholdObject)tObjs.get(i);
                        if(tObj.getName().equals(name)) {
                            isAvailable = true;
                            break;
                        }
                    }
                }catch(Exception e) {
                    out.warning("[ ThresholdModuleAction - addThreshold ] Exception while checking whether this rule is available or not");
                    e.printStackTrace();
                }
                if(!isAvailable) {
                    ThresholdObject tObj = null;
                    try {
                        tObj = new ThresholdObject(name);
                    }catch(Exception e) {
                        out.warning("[ ThresholdModuleAction - addThreshold ] Exception while creating a ThresholdObject");
                        e.printStackTrace();
                    }
                    if(tObj != null) {
                        // -1 serves as a "not supplied" marker: a missing or blank
                        // T_THRESHOLD_VALUE leaves thresholdValue at -1, and so does a parse
                        // failure, because the assignment never completes. A user who types -1 is
                        // therefore treated the same as one who typed nothing.
                        BigInteger compareValue = new BigInteger("-1"); 
                        BigInteger thresholdValue = compareValue;
                        try {
                            String thresholdValueStr = request.getParameter("T_THRESHOLD_VALUE");
                            out.info("[ThresholdModuleAction.addThreshold] Threshold Value String :"+thresholdValueStr);
                            if((thresholdValueStr != null) && (thresholdValueStr.length() > 0)) {
                                thresholdValue = new BigInteger(thresholdValueStr);
                            }
                        }catch(Exception e) {
                            e.printStackTrace();
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.invalidthresholdvalue",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }
                        // Any value other than -1 is stored; -1 ends the request with
                        // invalidthresholdvalue. For example "500" is stored, while "abc" fails to
                        // parse, keeps -1 and reaches the else branch, so the same message is set
                        // twice before the return.
                        if (thresholdValue.compareTo(compareValue)!= 0) {
                            out.info("[ThresholdModuleAction.addThreshold] Threshold Value in BigInteger :"+thresholdValue);
                            tObj.setThresholdValue(thresholdValue);
                        }
                        else {
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.invalidthresholdvalue",buttonValue,url,thresholdTitle,thresholdAction,true);
                            return mapping.findForward("thresholdModule");
                        }

                        // Starts from the same -1 marker, so an empty or unparseable T_REARM_VALUE
                        // lands in the else branch below.
                        BigInteger rearmValue = compareValue;
                        try {
                            String realmValueStr = request.getParameter("T_REARM_VALUE");
                            out.info("[ThresholdModuleAction.addThreshold] Realm Value String :"+realmValueStr);
                            if((realmValueStr != null) && (realmValueStr.length() > 0)) {
                                rearmValue = new BigInteger(realmValueStr);
                            }
                        }catch(Exception e) {
                            e.printStackTrace();
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.invalidrearmvalue",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }
                        // The rearm value is kept only when it is neither -1 nor equal to the
                        // threshold: threshold 500 with rearm 450 is stored, rearm 500 is
                        // rejected. The else branch does not return, so the rule is still added
                        // without a rearm value, and the status call at the end of this block
                        // overwrites this message.
                        if (rearmValue.compareTo(compareValue)!= 0 && rearmValue.compareTo(thresholdValue)!= 0) {
                            tObj.setRearmValue(rearmValue);
                        }
                        else {
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.invalidrearmvalue",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }
                        
                        String category = request.getParameter("T_CATEGORY");
                        if(category != null) {
                            tObj.setCategory(category);
                        }
                        String clearMessage = request.getParameter("T_CLEAR_MESSAGE");
                        if((clearMessage != null) && !clearMessage.trim().equals("")) {
                            tObj.setClrMessage(clearMessage);
                        }
                        String message = request.getParameter("T_MESSAGE");
                        if((message != null) && !message.trim().equals("")) {
                            tObj.setMessage(message);
                        }
                        // Both add and modify record the kind as biginteger, matching the
                        // BigInteger values parsed above.
                        tObj.setKind("biginteger");
                        
                        // Integer.parseInt throws on a missing or non-numeric T_SEVERITY, which
                        // leaves the default of 1.
                        int severity = 1;
                        try {
                            severity = Integer.parseInt(request.getParameter("T_SEVERITY"));
                        } catch(Exception e) {
                            out.warning("[ ThresholdModuleAction - addThreshold ] Severity = "+severity);
                            e.printStackTrace();
                        }
                        tObj.setSeverity(severity);
                        // An absent T_TYPE makes the rule a max threshold.
                        String type = request.getParameter("T_TYPE");
                        if(type != null) {
                            tObj.setThresholdType(type);
                        } else {
                            tObj.setThresholdType("max");
                        }
                        boolean clearStatus = true;
                        try {
                            // Boolean.valueOf gives true only for "true" in any letter case, so an
                            // absent parameter yields false rather than the true set just above.
                            clearStatus = Boolean.valueOf(request.getParameter("T_CLEAR_STATUS"));
                        }catch(Exception e) {
                            out.warning("[ ThresholdModuleAction - addThreshold ] Exception in getting the clear status value");
                            e.printStackTrace();
                        }
                        tObj.setSendClearStatus(clearStatus);
                        try {
                            // If the add throws, unknownerror is set here and set again below
                            // because actionStatus is still false; the page sees the attributes
                            // from the last call.
                            actionStatus = pollApi.addThresholdObject(tObj);
                        }catch(Throwable e) {
                            out.warning("[ AdminAction - addThresholdProfile ] Exception while creating a new threshold object");
                            e.printStackTrace();
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.unknownerror",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }
                        out.info("[ ThresholdAction - addThreshold ] Is thresold object added to the poll API ? "+actionStatus);
                        if(actionStatus) {
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.actionsuccess",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }else {
                            doCommonJob(request,actionStatus,"opstor.admin.threshold.addprofile.unknownerror",buttonValue,url,thresholdTitle,thresholdAction,true);
                        }
                    }else {
                        doCommonJob(request,Boolean.FALSE,"opstor.admin.threshold.addprofile.unknownerror",buttonValue,url,thresholdTitle,thresholdAction,true);
                    }
                }else { 
                    doCommonJob(request,Boolean.FALSE,"opstor.admin.threshold.addprofile.alreadyexists",buttonValue,url,thresholdTitle,thresholdAction,true);
                }
            }else {
                doCommonJob(request,Boolean.FALSE,"opstor.admin.threshold.addprofile.invalidname","Submit",url,thresholdTitle,thresholdAction,true);
            }
        } catch (Throwable e) {
            out.warning("[ThresholdModuleAction - addThreshold] Exception while adding the threshold");
            e.printStackTrace();
        }
        
        return mapping.findForward("thresholdModule");
    }
    
    /**
     * Prepares the request for the thresholdModule page: reloads every rule through AdminUtil,
     * resolves the button and title keys in the Admin bundle for the request locale, and records
     * the form target URL and mode name. Status and message are set only when setActionMessage is
     * true, so callers passing false may give a null message key, which is then never looked up.
     * Calling it twice on one request just overwrites the same attributes.
     */
    private void doCommonJob(HttpServletRequest request , Boolean actionStatus,String actionMessageKey , String buttonKey , String url
                                        , String titleKey, String actionName, boolean setActionMessage)  throws Exception{
        
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        ArrayList thresholdList = adminUtil.fetchAllThresholdProfiles();
        request.setAttribute("thresholdList",thresholdList);
        request.setAttribute("buttonValue",bundle.getString(buttonKey));
        request.setAttribute("url",url);
        request.setAttribute("THRESHOLD_TITLE", bundle.getString(titleKey));
        request.setAttribute("ACTION_NAME",actionName );
        if(setActionMessage) {
            request.setAttribute("ACTION_STATUS",actionStatus);
            request.setAttribute("ACTION_MESSAGE",bundle.getString(actionMessageKey));
        }
    }

    /**
     * Deletes the rule named by T_NAME through PollAPI, then strips that name from the threshold
     * list of each poll belonging to devices of the listed types. Afterwards the form is shown in
     * add mode, with its target URL set to viewThresholds.
     */
    public ActionForward deleteThreshold(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
        
        executeCommonAction(mapping, form, request, response);
        ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
        if(actionFwd != null)
            return actionFwd;
        boolean deleted = false;
        String buttonValue  = "opstor.admin.threshold.addprofile.submit";
        String url          = "/threshold.do?method=viewThresholds";
        String thresholdTitle = "opstor.admin.threshold.addprofile.title";
        String thresholdAction = "add";
        String name = request.getParameter("T_NAME");
        if(name != null) {
            PollAPI pApi = null;
            try{
                pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
                // The detach loop below runs only when deleteThresholdObject succeeded.
                deleted = pApi.deleteThresholdObject(name);
                // Each type is passed to SanClientUtil.getDevicesList, and each device's NAME
                // property is used as the agent key for getPollsForAgent.
                String[] deviceTypes = deleted ? new String[]{"Host","FCSwitch Port","RAID","RAID Controller","TapeLibrary"} : new String[0];    
                for(String deviceType:deviceTypes){
                    List devicesList = SanClientUtil.getDevicesList(deviceType);
                    if((devicesList!= null) && (!devicesList.isEmpty())) {
                        for(int i = 0; i < devicesList.size(); i++){
                            Properties deviceProp = (Properties)devicesList.get(i);
                            String devName = deviceProp.getProperty("NAME");
                            Vector pdVec = pApi.getPollsForAgent(devName);
                            if(pdVec != null) {
                                for(int j =0 ; j<pdVec.size() ; j++) {
                                    String pdKey = (String)pdVec.get(j);
                                    PolledData pd = pApi.getPolledData(pdKey);
                                    Vector assThresholds = pd.getThresholdNames();
                                    // Only polls that reference the name are rewritten, with one
                                    // modifyPoll call per changed poll. An exception inside the
                                    // loop stops the remaining detaches but leaves deleted as it
                                    // was, so the page can still show the success message.
                                    if(assThresholds.contains(name)) {
                                        assThresholds.remove(name);
                                        pd.setThresholdNames(assThresholds);
                                        pApi.modifyPoll(pd, true);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch(Exception e) {
                out.warning("[ AdminAction - deleteThresholdProfile ] Exception while deleting the threshold profile  = "+name);
                e.printStackTrace();
            }
            out.info("[ ThresholdAction - deleteThreshold ] Is the threshold object deleted successfully ? "+deleted);
            // When a name was given, the status and message report whether the delete succeeded.
            if(deleted) {
                doCommonJob(request,deleted,"opstor.admin.threshold.deleteprofile.actionsuccess",buttonValue,url,thresholdTitle,thresholdAction,true);
            }else {
                doCommonJob(request,deleted,"opstor.admin.threshold.deleteprofile.unknownerror",buttonValue,url,thresholdTitle,thresholdAction,true);
            }
        }else {
            // A missing T_NAME reports the same unknownerror message as a failed delete.
            doCommonJob(request,deleted,"opstor.admin.threshold.deleteprofile.unknownerror",buttonValue,url,thresholdTitle,thresholdAction,true);
        }
        return mapping.findForward("thresholdModule");
    }
    
    /**
     * Attaches THRESHOLD_RULE to the POLLED_DATA names selected under policy PO, marks each of
     * those polls as thresholded, and then re-renders the bulk-apply page through applyThreshold,
     * which repeats the common setup and authorization check. The status is true only when keys
     * were found and every poll was updated without an exception; an empty selection leaves pdKeys
     * null and reports failure.
     */
    public ActionForward applyThisThreshold(ActionMapping mapping , ActionForm form , HttpServletRequest request , HttpServletResponse response) throws Exception{
        ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        executeCommonAction(mapping, form, request, response);
        ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
        if(actionFwd != null)
            return actionFwd;
        String ruleName = request.getParameter("THRESHOLD_RULE");
        String pollingObject = request.getParameter("PO");
        // getParameterValues returns null when nothing was selected, which leaves pdList empty.
        String[] pdNames = request.getParameterValues("POLLED_DATA");
        ArrayList pdList = new ArrayList();
        if(pdNames != null) {
            for(int i = 0 ;i< pdNames.length;i++) {
                pdList.add(pdNames[i]);
            }
        }
        ArrayList pdKeys = null;
        // getPolledData reads element 0 of its list unguarded, so this size check is what keeps it
        // from being called with no names.
        if((pdList != null) && ( pdList.size() > 0)) {
            pdKeys =getPolledData(pollingObject, pdList);
        }
        PollAPI pollApi = null;
        boolean actionStatus = false;
        try {
            pollApi = (PollAPI)NmsUtil.getAPI("PollAPI");
            if(pdKeys != null) {
                for(int i =0 ; i < pdKeys.size() ; i++) {
                    // Each key is the tab-joined name, agent and OID string built by
                    // getPolledData, passed unchanged to PollAPI.getPolledData.
                    String pdKey = (String)pdKeys.get(i);
                    PolledData targetPD = pollApi.getPolledData(pdKey);
                    Vector thresholdVec = targetPD.getThresholdNames();
                    // The contains check keeps a reapplied rule from being listed twice;
                    // setThreshold(true) and modifyPoll still run for polls that already had it.
                    if(!thresholdVec.contains(ruleName)) {
                        thresholdVec.add(ruleName);
                    }
                    targetPD.setThreshold(true);
                    targetPD.setThresholdNames(thresholdVec);
                    pollApi.modifyPoll(targetPD, true);
                }  
                actionStatus = true;              
            }
        }catch(Exception e) {
            out.warning("[ ThresholdModuleAction - applyThisThreshold ] Exception while applying this threshold rule");
            e.printStackTrace();
        }
         
        // The status and the success or failure text are set here; applyThreshold leaves these
        // attributes untouched.
        request.setAttribute("ACTION_STATUS", actionStatus);
        request.setAttribute("ACTION_MESSAGE", (actionStatus==true)?bundle.getString("opstor.admin.threshold.applyprofile.actionsuccess"):bundle.getString("opstor.admin.threshold.applyprofile.actionfailure"));
        return applyThreshold(mapping, form, request, response);
    }    
    /**
     * Shows the bulk-apply page: echoes THRESHOLD_RULE back as a request attribute and builds
     * POLICY_LIST, whose queries run on every call, including each call made from
     * applyThisThreshold.
     */
    public ActionForward applyThreshold(ActionMapping mapping , ActionForm form , HttpServletRequest request , HttpServletResponse response) throws Exception{
        
        executeCommonAction(mapping, form, request, response);
        ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
        if(actionFwd != null)
            return actionFwd;
        
        String ruleName = request.getParameter("THRESHOLD_RULE");
        request.setAttribute("THRESHOLD_RULE", ruleName);

        ArrayList policyList =getPolicyList();
        
        request.setAttribute("POLICY_LIST", policyList);        
        return mapping.findForward("thresholdBulkApply");
    }

    /**
     * Builds one Properties per distinct policy name, with NAME holding the name and PD_LIST that
     * policy's distinct polled-data names; this costs one query for the names plus one query per
     * policy. Failures are logged and whatever was built so far is returned, so the page may show
     * a partial or empty list.
     */
    private ArrayList getPolicyList() throws  Exception{
        ArrayList policyList = new ArrayList();
        ArrayList policyObjects = null;
        try{
            policyObjects = getAvailablePolicyObjects();
            if(policyObjects != null) {
                for(int i = 0 ; i < policyObjects.size() ; i++) {
                    Properties policyProp = new Properties();
                    String policyName = (String)policyObjects.get(i);
                    ArrayList pdList = getAllPolledData(policyName);
                    policyProp.put("NAME", policyName);
                    policyProp.put("PD_LIST", pdList);
                    policyList.add(policyProp);
                }
            }
        }catch(Exception e) {
            out.warning("[ ThresholdModuleAction - getPolicyList ] Exception while trying to retrieve the available policy objects");
            e.printStackTrace();
        }
        return policyList;
    }

    /**
     * Returns one "name TAB agent TAB oid" string, with the agent trimmed, per PolledData row that
     * matches policyName on POLICYNAME and any entry of tempList on NAME. tempList must be
     * non-empty. Unlike the other query helpers it rethrows query failures, and applyThisThreshold
     * calls it outside any try, so such an error leaves the action.
     */
    private ArrayList getPolledData(String policyName  , ArrayList tempList) throws Exception{
        ArrayList pdList = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
        selectQuery.addSelectColumn(new Column("PolledData", "NAME"));
        selectQuery.addSelectColumn(new Column("PolledData", "AGENT"));
        selectQuery.addSelectColumn(new Column("PolledData", "OID"));
        Criteria criteria = new Criteria(new Column("PolledData", "POLICYNAME") , policyName, 0);
        Criteria criteria1 = new Criteria(new Column("PolledData", "NAME") ,(String)tempList.get(0),0);
        for(int i = 1 ;i < tempList.size() ; i++) {
            criteria1 = criteria1.or(new Criteria(new Column("PolledData", "NAME") ,(String)tempList.get(i),0));
        }
        selectQuery.setCriteria(criteria.and(criteria1));

        DataSet ds = null;
        ClientStore.printSql(selectQuery);
        try {
            ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()) {
                // DataSet columns are numbered from 1 in select order: 1 is NAME, 2 is AGENT, 3 is
                // OID. A null column value makes toString throw.
                String pdName = ds.getValue(1).toString();
                String pdAgent = ds.getValue(2).toString().trim();
                String pdOID = ds.getValue(3).toString();
                pdList.add(pdName+"\t"+pdAgent+"\t"+pdOID);
            }
        }catch(Exception e) {
            out.warning("[ ThresholdModuleAction - getPolledData ] Exception while trying to retrieve the polled data for the given criteria");
            throw e;
        }
        finally {
            try {
                if(ds != null)
                    ds.close();
            }catch(Exception e) {
                out.warning("[ ThresholdModuleAction - getPolledData ] Exception while trying to close the dataset");
                e.printStackTrace();
            }
        }
        return pdList;
    }

    /**
     * Returns the distinct polled-data names under one policy; query errors are logged rather than
     * thrown, so the caller gets an empty or partial list.
     */
    private ArrayList getAllPolledData(String policyName) throws Exception{
        ArrayList pdList = new ArrayList();
        SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
        selectQuery.addSelectColumn(new Column("PolledData", "NAME").distinct());
        Criteria criteria = new Criteria(new Column("PolledData", "POLICYNAME") , policyName, 0);
        selectQuery.setCriteria(criteria);

        DataSet ds = null;
        ClientStore.printSql(selectQuery);
        try {
            ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()) {
                String pdName = ds.getValue(1).toString();
                pdList.add(pdName);
            }
        }catch(Exception e) {
            out.warning("[ ThresholdModuleAction - getAllPolledData ] Exception while trying to retrieve the polledData for the given policy name");
            e.printStackTrace();
        }
        finally {
            try {
                if(ds != null)
                    ds.close();
            }catch(Exception e) {
                out.warning("[ ThresholdModuleAction - getAllPolledData ] Exception while trying to close the dataset");
                e.printStackTrace();
            }
        }
        return pdList;
    }
    
    /**
     * Returns every distinct POLICYNAME in PolledData, handling errors the same way, so a failed
     * query leaves getPolicyList with no policies to show.
     */
    private ArrayList getAvailablePolicyObjects() throws Exception{
        ArrayList po = new ArrayList(); 
        SelectQuery selectQuery = new SelectQueryImpl(new Table("PolledData"));
        selectQuery.addSelectColumn(new Column("PolledData", "POLICYNAME").distinct());
        DataSet ds = null;
        ClientStore.printSql(selectQuery);
        try {
            ds = RelationalAPI.getInstance().executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while(ds.next()) {
                String policyName = ds.getValue(1).toString();
                po.add(policyName);
            }
        }catch(Exception e) {
            out.warning("[ ThresholdModuleAction - getAvailablePolicyObjects ] Exception while trying to retrieve the available polling objects");
            e.printStackTrace();
        }
        finally {
            try {
                if(ds != null)
                    ds.close();
            }catch(Exception e) {
                out.warning("[ ThresholdModuleAction - getAvailablePolicyObjects ] Exception while trying to close the dataset");
                e.printStackTrace();
            }
        }
        return po; 
    }
    
    public ActionForward editThreshold(ActionMapping mapping , ActionForm form , HttpServletRequest request , HttpServletResponse response) throws Exception{
 
        executeCommonAction(mapping, form, request, response);
        ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
        if(actionFwd != null)
            return actionFwd;
        String buttonValue  = "opstor.admin.threshold.modifyprofile.submit";
        String url          = "/threshold.do?method=modifyThreshold";
        String thresholdTitle = "opstor.admin.threshold.modifyprofile.title";
        String actionName   = "modify";
        String tName = request.getParameter("T_NAME");
        ThresholdObject editObj = null;
        // PollAPI is fetched outside any try block, so a lookup failure propagates out of the
        // action.
        PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
        if(tName != null) {
            tName = tName.trim();
            boolean isAvailable = false;
            Vector v = pApi.getAllThresholdObjects();
            for(int j=0 ; j<v.size() ; j++) {
                ThresholdObject t = (ThresholdObject)v.get(j);
                if(t.getName().equalsIgnoreCase(tName)) {
                    editObj = t;
                    isAvailable = true;
                    break;
                }
            }
            if((isAvailable) && (editObj != null)) {
                DynaValidatorForm ThresholdFormBean = (DynaValidatorForm)form;
                Map thresholdParams = ThresholdFormBean.getMap();
                // The form fields come from the rule's property keys, the same keys
                // modifyThreshold writes back, so the two methods must stay in step.
                Properties thresholdProps = editObj.getProperties();
                if(thresholdProps != null) {
                    thresholdParams.put("T_NAME",tName);
                    thresholdParams.put("T_CATEGORY",thresholdProps.getProperty("category"));
                    thresholdParams.put("T_MESSAGE",thresholdProps.getProperty("message"));
                    thresholdParams.put("T_CLEAR_MESSAGE",thresholdProps.getProperty("clrMessage"));
                    thresholdParams.put("T_SEVERITY",thresholdProps.getProperty("severity"));
                    thresholdParams.put("T_TYPE",thresholdProps.getProperty("thresholdType"));
                    thresholdParams.put("T_THRESHOLD_VALUE",thresholdProps.getProperty("thresholdValue"));
                    thresholdParams.put("T_REARM_VALUE",thresholdProps.getProperty("rearmValue"));
                    thresholdParams.put("T_CLEAR_STATUS",thresholdProps.getProperty("sendClear"));
                }
            }
        }
        // Even when no rule matched, the page opens in modify mode with T_NAME echoed and the form
        // left as submitted.
        doCommonJob(request,Boolean.FALSE,null,buttonValue,url,thresholdTitle,actionName,false);
        request.setAttribute("T_NAME",tName);
        return mapping.findForward("thresholdModule");
    }
    
    /**
     * Writes the request's values into the properties of the rule matched by T_NAME, ignoring
     * case, and saves it through PollAPI. Afterwards the page returns to add mode.
     */
    public ActionForward modifyThreshold(ActionMapping mapping , ActionForm form , HttpServletRequest request , HttpServletResponse response) throws Exception{
        
        executeCommonAction(mapping, form, request, response);
        ActionForward actionFwd = checkIsAuthorized(mapping, form, request, response);
        if(actionFwd != null)
            return actionFwd;
        boolean modified = false;
        String buttonValue  = "opstor.admin.threshold.addprofile.submit";
        String url          = "/threshold.do?method=addThreshold";
        String thresholdTitle = "opstor.admin.threshold.addprofile.title";
        String actionName   = "add";
        String tName = request.getParameter("T_NAME");
        if(tName != null) {
            ThresholdObject modifyObj = null;
            PollAPI pApi = (PollAPI)NmsUtil.getAPI("PollAPI");
            tName = tName.trim();
            boolean isAvailable = false;
            Vector v = pApi.getAllThresholdObjects();
            for(int j=0 ; j<v.size() ; j++) {
                ThresholdObject t = (ThresholdObject)v.get(j);
                if(t.getName().equalsIgnoreCase(tName)) {
                    modifyObj = t;
                    isAvailable = true;
                    break;
                }
            }
            if((isAvailable) && (modifyObj != null)) {
                // Only parameters actually sent go into the new Properties, and kind is always
                // biginteger. Unlike addThreshold, the values are passed on as raw strings,
                // without the -1 marker or the rearm-versus-threshold checks.
                Properties thresholdProps = new Properties();
                
                String category = request.getParameter("T_CATEGORY");
                if(category != null) {
                    thresholdProps.put("category",category);
                }
                String clearMessage = request.getParameter("T_CLEAR_MESSAGE");
                if(clearMessage != null) {
                    thresholdProps.put("clrMessage",clearMessage);
                }
                String message = request.getParameter("T_MESSAGE");
                if(message != null) {
                    thresholdProps.put("message",message);
                }
                thresholdProps.put("kind","biginteger");
                String type = request.getParameter("T_TYPE");
                if(type != null) {
                    thresholdProps.put("thresholdType",type);
                }
                String severity = request.getParameter("T_SEVERITY");
                if(severity != null) {
                    thresholdProps.put("severity",severity);
                }
                String thresholdValue = request.getParameter("T_THRESHOLD_VALUE");
                if(thresholdValue != null) {
                    thresholdProps.put("thresholdValue",thresholdValue);
                }
                String rearmValue = request.getParameter("T_REARM_VALUE");
                if(rearmValue != null) {
                    thresholdProps.put("rearmValue",rearmValue);
                }
                String clearStatus = request.getParameter("T_CLEAR_STATUS");
                if(clearStatus != null) {
                    thresholdProps.put("sendClear",clearStatus);
                }
                // The object taken from getAllThresholdObjects is changed in place and then handed
                // to modifyThresholdObject; an exception there leaves modified false and selects
                // the unknownerror message.
                modifyObj.setProperties(thresholdProps);
                try {
                    modified = pApi.modifyThresholdObject(modifyObj);
                }catch(Exception e) {
                    out.warning("[ ThresholdAction - modifyThreshold ] Exception while modifying threshold object");
                    e.printStackTrace();
                }
                out.info("[ ThresholdAction - modifyThreshold ] Whether the thresholdObject modified successfully ? "+modified);
                if(modified) {
                    doCommonJob(request,modified,"opstor.admin.threshold.modifyprofile.actionsuccess",buttonValue,url,thresholdTitle,actionName,true);
                }else {
                    doCommonJob(request,modified,"opstor.admin.threshold.modifyprofile.unknownerror",buttonValue,url,thresholdTitle,actionName,true);
                }
            }else {
                doCommonJob(request,modified,"opstor.admin.threshold.modifyprofile.unknownerror",buttonValue,url,thresholdTitle,actionName,true);
            }
            
        }else {
            // A missing name reuses the add page's invalidname message key.
            doCommonJob(request,Boolean.FALSE,"opstor.admin.threshold.addprofile.invalidname",buttonValue,url,thresholdTitle,actionName,true);
        }
        return mapping.findForward("thresholdModule");
             
    }
    
}
