/*
 * Admin page actions that list, enable, disable and delete the schedulers stored in the
 * SanSchedulers table. Each change is made in two places: first the matching policy through
 * NmsPolicyAPI, then the SanSchedulers row. Every action ends by reloading the full list into
 * "SCHEDULERS_LIST" and forwarding to "success". The two change actions also put a localized
 * "STATUS_MSG" on the request.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;

import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SanSchedulersView extends AdminDispatchAction {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Used only by viewSanSchedulers, to run the shared page setup before the authorization check.
     */
    private CommonAction ca = new CommonAction();

    public ActionForward viewSanSchedulers(final ActionMapping aMapping, final ActionForm aForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        ActionForward actionFwd = null;
        try {
            this.ca.execute(aMapping, aForm, request, response);
        } catch (final Exception e) {
            out.throwing("AlarmNotifications", "viewActions", e);
        }
        actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
        // A non-null forward means the check chose another page, such as a denial; it is returned
        // in place of the list.
        if (actionFwd != null) {
            return actionFwd;
        }
        request.setAttribute("selTab", "Admin");
        final ArrayList schedulersList = this.getSanSchedulersList();
        request.setAttribute("SCHEDULERS_LIST", schedulersList);
        return aMapping.findForward("success");
    }

    public ActionForward changeSchedulerStatus(final ActionMapping aMapping, final ActionForm aForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String scheduleName = request.getParameter("SCHEDULER_NAME");
        // Boolean.valueOf gives true only for "true" in any case; a missing or other value counts
        // as disable.
        final Boolean schedulerStatus = Boolean.valueOf(request.getParameter("SCHEDULER_STATUS"));
        final NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
        // Policy status codes: 34 when enabling, 33 when disabling.
        if (schedulerStatus) {
            policyAPI.setPolicyStatus(scheduleName, 34);
        } else {
            policyAPI.setPolicyStatus(scheduleName, 33);
        }
        // The table's status column is set after the policy, so both agree when neither call
        // fails.
        final UpdateQuery updateQuery = new UpdateQueryImpl("SanSchedulers");
        updateQuery.setUpdateColumn("SCHEDULER_STATUS", schedulerStatus);
        final Column column = new Column("SanSchedulers", "SCHEDULER_NAME");
        // Same name match as in deleteScheduler; every row with this SCHEDULER_NAME is updated.
        final Criteria criteria = new Criteria(column, scheduleName, 0);
        updateQuery.setCriteria(criteria);
        // Prints the update SQL for tracing before it runs.
        ClientStore.printSqlForUpdate(updateQuery);
        DataAccess.update(updateQuery);
        final ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        // The "disabled" text is the default and is replaced only when enabling.
        String statusMsg = bundle.getString("opstor.admin.manageschedulers.changeschedulestatus.disabled");
        if (schedulerStatus) {
            statusMsg = bundle.getString("opstor.admin.manageschedulers.changeschedulestatus.enabled");
        }
        request.setAttribute("STATUS_MSG", statusMsg);
        // Reloaded after the update so the page shows the new status.
        final ArrayList schedulersList = this.getSanSchedulersList();
        request.setAttribute("SCHEDULERS_LIST", schedulersList);
        return aMapping.findForward("success");
    }

    public ActionForward deleteScheduler(final ActionMapping aMapping, final ActionForm aForm, final HttpServletRequest request, final HttpServletResponse response) throws Exception {
        final String scheduleName = request.getParameter("SCHEDULER_NAME");
        final NmsPolicyAPI policyAPI = (NmsPolicyAPI) ClientStore.getAPI("NmsPolicyAPI");
        // The policy is removed first; if deletePolicy throws, the SanSchedulers row is left in
        // place.
        policyAPI.deletePolicy(scheduleName);
        final Column devidColumn = new Column("SanSchedulers", "SCHEDULER_NAME");
        final Criteria criteria = new Criteria(devidColumn, scheduleName, 0);
        DataAccess.delete(criteria);
        final ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
        final String statusMsg = bundle.getString("opstor.admin.manageschedulers.deleteschedule.success");
        request.setAttribute("STATUS_MSG", statusMsg);
        final ArrayList schedulersList = this.getSanSchedulersList();
        request.setAttribute("SCHEDULERS_LIST", schedulersList);
        return aMapping.findForward("success");
    }

    /**
     * Reads SCHEDULER_ID, SCHEDULER_NAME and SCHEDULER_STATUS for every SanSchedulers row. Each
     * row becomes a Properties object with those three keys, in the order the query returns them,
     * since no sort is set. An empty table gives an empty list.
     */
    private ArrayList getSanSchedulersList() throws Exception {
        final ArrayList schedulersList = new ArrayList();
        final SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SanSchedulers"));
        selectQuery.addSelectColumn(new Column("SanSchedulers", "SCHEDULER_ID"));
        selectQuery.addSelectColumn(new Column("SanSchedulers", "SCHEDULER_NAME"));
        selectQuery.addSelectColumn(new Column("SanSchedulers", "SCHEDULER_STATUS"));
        final RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        try {
            ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
            while (ds.next()) {
                final Properties schedulerProps = new Properties();
                // getValue positions are 1-based and follow the addSelectColumn order above: 1 is
                // ID, 2 is name, 3 is status.
                schedulerProps.put("SCHEDULER_ID", ds.getValue(1));
                schedulerProps.put("SCHEDULER_NAME", ds.getValue(2));
                schedulerProps.put("SCHEDULER_STATUS", ds.getValue(3));
                schedulersList.add(schedulerProps);
            }
        } catch (final Exception e) {
            out.warning("Exception occured while gettting SAN Schedulers list. Error Message :: " + e.getMessage());
            e.printStackTrace();
            // Rethrown after logging so the calling action fails instead of showing a partial
            // list.
            throw e;
        } finally {
            if (ds != null) {
                try {
                    // The dataset is closed on both success and failure; a close error is only
                    // logged.
                    ds.close();
                } catch (final Exception e2) {
                    out.warning("Exception while closing the Dataset");
                    e2.printStackTrace();
                }
            }
        }
        out.fine("schedulersList- " + schedulersList);
        return schedulersList;
    }
}
