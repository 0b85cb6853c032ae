/*
 * Serves the problem-filing popup: it lists SAN devices for the form and, when the form is
 * submitted, stores a new FiledProblems row. The first query joins SanManagedObject to
 * ManagedObject on NAME and filters by the device types from ClientStore. Each row's name goes
 * into the DeviceList request attribute and into a map from that name to DEVICE_ID; FC switch and
 * switch port names are first put in display form. The submitted deviceName is later looked up in
 * that same map, so the form must send back one of the listed names. A new problem id is read and
 * the row is inserted under a class-wide lock.
 */
package com.adventnet.san.webclient.problemtickets;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.PopupAction;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FileAProblem extends PopupAction {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * execute() calls a sequence of methods which are invoked in request of 'New Incident' action
     *
     * @param aMapping ActionMapping object
     * @param aForm ActionForm object
     * @param request HttpServletRequest object
     * @param response HttpServletResponse object
     * @return ActionForward object
     */
    @Override
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // A non-null forward from PopupAction ends the request here, before any database work.
        ActionForward fwd = super.execute(aMapping, aForm, request, response);
        if (fwd != null) {
            return fwd;
        }

        SelectQuery query = new SelectQueryImpl(new Table("SanManagedObject"));
        query.addSelectColumn(new Column("SanManagedObject", "NAME"));
        query.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
        String[] typeNeeded = ClientStore.getSanDeviceTypes();
        Criteria finalCtr = null;
        DataSet ds = null;
        // Builds one TYPE criterion per SAN device type and joins them with or, so a device of any
        // listed type matches; with no types, finalCtr stays null.
        for (int i = 0; i < typeNeeded.length; i++) {
            String typeCtr = (String) typeNeeded[i];
            if (finalCtr == null) {
                finalCtr = new Criteria(new Column("ManagedObject", "TYPE"), (Object) typeCtr, 0);
            } else {
                finalCtr = finalCtr.or(new Column("ManagedObject", "TYPE"), (Object) typeCtr, 0);
            }
        }
        query.setCriteria(finalCtr);
        Join nameJoin = new Join(new Table("SanManagedObject"),
                                 new Table("ManagedObject"),
                                 new String[]{"NAME"},
                                 new String[]{"NAME"}, 2);
        query.addJoin(nameJoin);
        RelationalAPI relApi = RelationalAPI.getInstance();
        ds = relApi.executeQuery(query, ClientStore.getDatabaseConnection());
        Vector v = new Vector();
        Hashtable ht = new Hashtable();
        try {
            while (ds.next()) {
                // Indexes 1 and 2 follow the select order, NAME then DEVICE_ID.
                String name = (String) ds.getValue(1);
                String deviceType = SanClientUtil.getDeviceType(name);
                String disName = name;
                // Only FCSwitch and FCSwitchPort names are replaced by
                // SanClientUtil.getDisplayName; other devices keep their stored name, and the same
                // string is both shown and used as the map key.
                if (deviceType.equals("FCSwitch") || deviceType.equals("FCSwitchPort")) {
                    disName = SanClientUtil.getDisplayName(name);
                }
                v.addElement(disName);
                java.lang.Long deviceId = (java.lang.Long) ds.getValue(2);
                // Hashtable rejects null keys and values; a repeated display name keeps the last
                // DEVICE_ID while the Vector lists the name twice.
                ht.put(disName, deviceId);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally releases the DataSet whether the loop ends normally or with an
            // exception.
            ds.close();
        }

        request.setAttribute("DeviceList", v);

        request.getParameter("submit");
        String device = request.getParameter("deviceName");
        String problemTitle = request.getParameter("problem");
        String problemDesc = request.getParameter("problemDesc");
        String submit = request.getParameter("Submit");
        String table = null;
        String devId = null;
        // devName is set even when null, so the form can echo the chosen device.
        request.setAttribute("devName", device);

        // The second query fetches DEVICE_ID and TYPE for the submitted name; only the first
        // matching row is read, and a name with no match leaves devId and table null.
        if (device != null) {
            SelectQuery deviceQuery = new SelectQueryImpl(new Table("SanManagedObject"));
            deviceQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_ID"));
            deviceQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
            Criteria mocrit = new Criteria(new Column("SanManagedObject", "NAME"), device, 0);
            deviceQuery.setCriteria(mocrit);
            Join sanjoin = new Join(new Table("SanManagedObject"),
                                    new Table("ManagedObject"),
                                    new String[]{"NAME"},
                                    new String[]{"NAME"}, 2);
            deviceQuery.addJoin(sanjoin);
            RelationalAPI relApi1 = RelationalAPI.getInstance();
            DataSet dset = relApi1.executeQuery(deviceQuery, ClientStore.getDatabaseConnection());
            out.finest("SAN:::DeviceQuery:::" + deviceQuery);
            try {
                if (dset.next()) {
                    devId = dset.getValue(1).toString();
                    // The TYPE value is turned into a table name through ClientStore.getTableName.
                    table = ClientStore.getTableName(dset.getValue(2).toString());
                }
            } catch (Exception e) {
                throw e;
            } finally {
                dset.close();
            }
        } else {
            out.warning("NULL Present in Device Name.");
        }

        // if all the params not null, add problem details(creates a new record in FiledProblems table)
        if (device != null && problemTitle != null && problemDesc != null && submit != null) {
            // FILED_TIME is taken before waiting on the lock, so it can be slightly earlier than
            // the insert.
            Long ftime = new Long(System.currentTimeMillis());
            // The id comes from the map built by the first query, not from devId; a name that was
            // not listed yields a null DEVICE_ID.
            Long devId1 = (java.lang.Long) ht.get(device);
            String userName = "None";
            // The session attribute replaces the "None" default, so USERNAME is null when the
            // session has no userName.
            userName = (String) request.getSession().getAttribute("userName");
            DataObject dataObject = DataAccess.constructDataObject();
            SelectQuery selectQuery = new SelectQueryImpl(new Table("FiledProblems"));
            // Holding the class lock from reading the maximum through DataAccess.add keeps two
            // submissions handled by this action from reading the same maximum and storing the
            // same PROBLEM_ID.
            synchronized (FileAProblem.class) {
                // PROBLEM_ID is the largest stored id plus one. For example, a maximum of 41 gives 42.
                // An empty table or a null maximum leaves problemId at 0, so the new id is 1. A
                // failed query is thrown to the caller.
                Column col = (new Column("FiledProblems", "PROBLEM_ID")).maximum();
                selectQuery.addSelectColumn(col);
                RelationalAPI relapi = RelationalAPI.getInstance();
                DataSet dset = null;
                long problemId = 0;
                try {
                    dset = relapi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
                    while (dset.next()) {
                        Long value = (Long) dset.getValue(1);
                        if (value != null) {
                            problemId = value.longValue();
                        }
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    if (dset != null)
                        dset.close();
                }

                problemId = problemId + 1;
                Row filedRow = new Row("FiledProblems");
                filedRow.set("PROBLEM_ID", new Long(problemId));
                filedRow.set("DEVICE_ID", devId1);
                filedRow.set("USERNAME", userName);
                filedRow.set("FILED_TIME", ftime);
                filedRow.set("PROBLEM_TITLE", problemTitle);
                filedRow.set("PROBLEM_DESC", problemDesc);
                // New problems start with PRIORITY 1 and STATUS 0.
                filedRow.set("PRIORITY", new Integer(1));
                filedRow.set("STATUS", new Integer(0));
                dataObject.addRow(filedRow);
                DataAccess.add(dataObject);
            }
            // The submitted forward is reached only after the row has been added; a failing add
            // throws past it.
            return aMapping.findForward("submitted");
        }
        return aMapping.findForward("fileProblem");
    }


}
