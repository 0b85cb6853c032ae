/*
 * Struts dispatch action behind the trouble-ticket pages: it closes a ticket, lists tickets by
 * status, and shows one ticket's details with its annotations. Each public handler first runs the
 * shared CommonAction, whose failure is only logged, and fills the agent list for the left tree.
 * It then does its database work, either through DataAccess or through a SelectQuery run on
 * ClientStore's connection, and puts the results in request attributes. Finally setLeftList picks
 * the left navigation and the forward from the selTab parameter. A closed ticket has STATUS 1 in
 * FiledProblems plus a row in ResolvedProblems, and the listing and detail views read that pairing
 * back through a join on PROBLEM_ID.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.webclient.admin.AdminDispatchAction;
import com.adventnet.san.webclient.reports.ReportsUtil;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class TroubleTicketSummary extends DispatchAction {
	/**
	 * Shared by all instances; several handlers log a failure here with throwing and then carry on
	 * instead of failing the request.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * One CommonAction per action instance, reused by every request this instance handles.
	 */
	private CommonAction ca = new CommonAction();

	/**
	 * Closes the ticket named by the problemId parameter: records the resolver and time in
	 * ResolvedProblems, then sets its FiledProblems STATUS to 1. Without problemId nothing is
	 * written and only the page attributes are rebuilt.
	 */
	public ActionForward closeTicket(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		AdminDispatchAction ad = new AdminDispatchAction();
		// A non-null forward from the authorization check is returned at once, so no ticket is
		// changed and no page data is built.
		ActionForward actionFwd = ad.checkIsAuthorized(aMapping, aForm, request,
				response);
		if (actionFwd != null) {
			return actionFwd;
		}
		try {
			// Common page setup; an exception here is logged and the request continues.
			ca.execute(aMapping, aForm, request, response);
		} catch (Exception e) {
			out.throwing("TroubleTicketSummary", "closeTicket", e);

		}

		populateLeftTree(request);

		// Defaults to open so the page returns to pending tickets; unlike viewProblems, an empty
		// value is kept as it is.
		String type = request.getParameter("type");
		if (type == null) {
			type = "open";
		}
		request.setAttribute("type", type);

		String problemIdStr = request.getParameter("problemId");
		if (problemIdStr != null) {

			// The resolver recorded is the user name held in the session.
			String userName = (String) request.getSession().getAttribute(
					"userName");
			// A non-numeric problemId makes parseLong throw NumberFormatException out of the
			// method before anything is written.
			Long problemId = new Long(Long.parseLong(problemIdStr));
			DataObject dataObject = DataAccess.constructDataObject();
			Row filedRow = new Row("ResolvedProblems");
			filedRow.set("PROBLEM_ID", problemId);
			filedRow.set("USERNAME", userName);
			// Resolution time is stored as epoch milliseconds; viewProblems and viewProblemDetails
			// read it back as a Long.
			filedRow.set("RESOLVED_TIME", new Long(System.currentTimeMillis()));
			filedRow.set("RESOLUTION_REMARKS", "");
			dataObject.addRow(filedRow);
			// The insert comes first; if it throws, the method exits before STATUS is changed.
			DataAccess.add(dataObject);

			// For marking the trouble ticket as closed
			UpdateQuery uq = new UpdateQueryImpl("FiledProblems");
			// 1 is the closed value: viewProblems labels STATUS 1 as Closed and filters on it for
			// type=closed.
			uq.setUpdateColumn("STATUS", new Long(1L));
			Criteria criteria = new Criteria(new Column("FiledProblems",
					"PROBLEM_ID"), problemId, 0);
			uq.setCriteria(criteria);
			try {
				// An update failure is logged and swallowed, so the page still forwards to
				// success.
				DataAccess.update(uq);
			} catch (DataAccessException dae) {
				out.throwing("TroubleTicketSummary", "closeTicket", dae);
			}
		}

		// The forward returned here is discarded, so this handler always uses the success mapping
		// even when selTab or PDFVIEW would choose another; the left-list attributes and any PDF
		// are still produced.
		setLeftList(aMapping, request);

		return aMapping.findForward("success");

	}

	/**
	 * Lists tickets filtered by type: open (also the default for a missing or empty value) keeps
	 * STATUS 0, closed keeps STATUS 1, and any other value sets no criteria and returns every
	 * ticket. Each row becomes a ListObject in the tableList attribute.
	 */
	public ActionForward viewProblems(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		try {
			ca.execute(aMapping, aForm, request, response);
		} catch (Exception e) {
			out.throwing("TroubleTicketSummary", "closeTicket", e);

		}
		populateLeftTree(request);

		String type = request.getParameter("type");
		if (type == null || type.equals("")) {
			type = "open";
		}
		request.setAttribute("type", type);

		SelectQuery selectQuery = new SelectQueryImpl(new Table("FiledProblems"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_ID"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_TITLE"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "FILED_TIME"));
		selectQuery.addSelectColumn(new Column("ResolvedProblems", "RESOLVED_TIME"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "USERNAME"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "STATUS"));

		// Links each ticket to its device by DEVICE_ID to fetch the device name.
		Join deviceJoin = new Join(new Table("FiledProblems"), new Table(
				"SanManagedObject"), new String[] { "DEVICE_ID" },
				new String[] { "DEVICE_ID" }, 2);
		selectQuery.addJoin(deviceJoin);
		// Links the resolution row by PROBLEM_ID; the loop below treats RESOLVED_TIME as possibly
		// null.
		Join nameJoin = new Join(new Table("FiledProblems"), new Table(
				"ResolvedProblems"), new String[] { "PROBLEM_ID" },
				new String[] { "PROBLEM_ID" }, 1);
		selectQuery.addJoin(nameJoin);

		Criteria temp = null;
		if (type.equals("open")) {
			// STATUS is compared with the strings "0" and "1" here, while rows read it back below
			// as an Integer.
			selectQuery.setCriteria(new Criteria(new Column("FiledProblems",
					"STATUS"), "0", 0));
		} else if (type.equals("closed")) {
			selectQuery.setCriteria(new Criteria(new Column("FiledProblems",
					"STATUS"), "1", 0));
		}

		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		List tableList = new ArrayList();
		try {
			// ListObject keys are positional slots for the page: "1" id, "2" title, "3" device
			// name, "4" status label, "5" resolved time or "--", "7" raw status. Filed time,
			// owner, display name and device type go through dedicated setters.
			while (ds.next()) {
				ListObject ls = new ListObject();
				Long idL = (Long) ds.getValue(1);
				idL.toString();
				ls.put("1", idL);
				ls.put("2", ds.getValue(2));
				ls.put("3", ds.getValue(3));
				// If the joined device name is null, toString throws and the exception ends the
				// listing.
				String devName = ds.getValue(3).toString();
				String devType = SanClientUtil.getDeviceType(devName);

				String disName = SanClientUtil.getDisplayName(devName);
				ls.setDisplayName(disName);
				ls.setDeviceType(devType);
				Long ft = (Long) ds.getValue(4);
				SanDate ftd = new SanDate(ft);
				ls.setDatetime(ftd);
				// Null when the ticket has no resolution row; it is then shown as "--".
				Long rt = (Long) ds.getValue(5);
				String owner = (String) ds.getValue(6);
				SanDate rtd = null;
				if (rt != null) {
					rtd = new SanDate(rt);
					ls.put("5", rtd);
				} else {
					ls.put("5", "--");
				}
				ls.setOwnername(owner);
				ls.put("7", ds.getValue(7));
				// Only 1 is labelled Closed; 0 and any other value show as Open.
				Integer status = (Integer) ds.getValue(7);
				int intStatus = status.intValue();
				if (intStatus == 1) {
					ls.put("4", "Closed");
				} else {
					ls.put("4", "Open");
				}
				tableList.add(ls);
			}
			request.setAttribute("tableList", tableList);
		} catch (Exception e) {
			// Rethrown unchanged; the finally block closes the DataSet on both paths.
			throw e;
		} finally {
			ds.close();
		}

		// Unlike closeTicket, the forward from setLeftList is returned, so selTab and PDFVIEW
		// decide the view.
		return setLeftList(aMapping, request);

	}

	/**
	 * Shows one ticket: builds an ordered label-to-value map of its fields in the values attribute
	 * and a list of [user, time, remarks] annotation rows in annotationList.
	 */
	public ActionForward viewProblemDetails(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		try {
			ca.execute(aMapping, aForm, request, response);
		} catch (Exception e) {
			out.throwing("TroubleTicketSummary", "viewProblemDetails", e);

		}

		populateLeftTree(request);

		String problemIdStr = request.getParameter("problemId");
		// Falls back to a problemId kept in the session when the parameter is missing or empty; if
		// neither exists, parseLong below throws NumberFormatException.
		if ((problemIdStr == null) || (problemIdStr.equals(""))) {
			HttpSession session = request.getSession();
			problemIdStr = (String) session.getAttribute("problemId");
			request.setAttribute("problemId", problemIdStr);
		} else {
			request.setAttribute("problemId", problemIdStr);
		}
		Long problemId = new Long(Long.parseLong(problemIdStr));

		SelectQuery selectQuery = new SelectQueryImpl(new Table("FiledProblems"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_ID"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "USERNAME"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "STATUS"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_TITLE"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_DESC"));
		selectQuery.addSelectColumn(new Column("FiledProblems", "FILED_TIME"));
		selectQuery.addSelectColumn(new Column("ResolvedProblems", "USERNAME"));
		selectQuery.addSelectColumn(new Column("ResolvedProblems",
				"RESOLVED_TIME"));

		Join deviceJoin = new Join(new Table("FiledProblems"), new Table(
				"SanManagedObject"), new String[] { "DEVICE_ID" },
				new String[] { "DEVICE_ID" }, 2);
		selectQuery.addJoin(deviceJoin);
		// Second join reaches ManagedObject through the device NAME to read its TYPE.
		deviceJoin = new Join(new Table("SanManagedObject"), new Table(
				"ManagedObject"), new String[] { "NAME" },
				new String[] { "NAME" }, 2);
		selectQuery.addJoin(deviceJoin);

		Join nameJoin = new Join(new Table("FiledProblems"), new Table(
				"ResolvedProblems"), new String[] { "PROBLEM_ID" },
				new String[] { "PROBLEM_ID" }, 1);
		selectQuery.addJoin(nameJoin);

		selectQuery.setCriteria(new Criteria(new Column("FiledProblems",
				"PROBLEM_ID"), problemId, 0));

		ClientStore.printSql(selectQuery);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,
				ClientStore.getDatabaseConnection());

		// Insertion order sets the display order; re-putting Device or Status later keeps the
		// key's original position.
		LinkedHashMap values = new LinkedHashMap();
		try {
			// If several rows match, each later row overwrites the earlier values in the map.
			while (ds.next()) {
				values.put("Problem ID", ds.getValue(1));
				values.put("Device", ds.getValue(2));
				values.put("Type", ds.getValue(3));
				values.put("Filed By", ds.getValue(4));
				String devName = ds.getValue(2).toString();
				String devType = ds.getValue(3).toString();

				// Only FCSwitch devices get a display name; other types show the raw NAME.
				if (devType.equals("FCSwitch")) {
					String disName = SanClientUtil.getDisplayName(devName);
					values.put("Device", disName);
				}

				Object st = ds.getValue(5);
				// Status defaults to Open and changes only when the value equals Integer 1.
				values.put("Status", "Open");
				if (st.equals(new Integer(1))) {
					values.put("Status", "Closed");
				}
				values.put("Problem", ds.getValue(6));
				values.put("Description", ds.getValue(7));

				// Filed time is wrapped in SanDate for display; the resolution fields below fall
				// back to "-" when no resolution row was joined.
				SanDate d = new SanDate((Long) ds.getValue(8));

				values.put("Filed Time", d);
				Object resolvedOwner = ds.getValue(9);
				if (resolvedOwner == null) {
					resolvedOwner = "-";
				}
				values.put("Resolved By", resolvedOwner);
				Long resolvedTime = (Long) ds.getValue(10);
				if (resolvedTime == null) {
					values.put("Resolved Time", "-");
				} else {
					d = new SanDate(resolvedTime);

					values.put("Resolved Time", d);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}
		request.setAttribute("values", values);

		// Annotations come from a second query; PROBLEM_ID and ANNOTATION_ID are selected, but
		// only the first three columns are copied into each row.
		SelectQuery sq = new SelectQueryImpl(
				new Table("ProblemAnnotations"));
		sq.addSelectColumn(new Column("ProblemAnnotations", "USERNAME"));
		sq.addSelectColumn(new Column("ProblemAnnotations", "ANNOTATED_TIME"));
		sq.addSelectColumn(new Column("ProblemAnnotations",
				"ANNOTATION_REMARKS"));
		sq.addSelectColumn(new Column("ProblemAnnotations", "PROBLEM_ID"));
		sq.addSelectColumn(new Column("ProblemAnnotations", "ANNOTATION_ID"));
		sq.setCriteria(new Criteria(new Column("ProblemAnnotations",
				"PROBLEM_ID"), problemId, 0));

		ClientStore.printSql(sq);
		// Reuses ds, which the finally block above has already closed.
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		List annotationList = new ArrayList();
		try {
			while (ds.next()) {
				List rowList = new ArrayList();
				rowList.add(ds.getValue(1));

				SanDate d = new SanDate((Long) ds.getValue(2));

				rowList.add(d);
				rowList.add(ds.getValue(3));

				annotationList.add(rowList);
			}
			request.setAttribute("annotationList", annotationList);
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}

		return setLeftList(aMapping, request);

	}

	/**
	 * Puts every property name from the performance agent list into agentArr and the first of them
	 * into agentType. With null or empty properties, agentArr is empty and agentType is not set.
	 * The order follows Properties enumeration, which is not insertion order, so which agent comes
	 * first is not defined.
	 */
	private void populateLeftTree(HttpServletRequest request) {
		Properties props = ReportsUtil.getAllAgentsForPerformance();
		ArrayList agentArr = new ArrayList();

		if (props != null) {
			int counter = 0;
			for (Enumeration e = props.propertyNames(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				// counter always equals the list size, so add(counter, key) simply appends.
				agentArr.add(counter, key);
				counter++;
			}
		}
		request.setAttribute("agentArr", agentArr);
		if (agentArr.size() > 0) {
			String agentType = (String) agentArr.get(0);
			request.setAttribute("agentType", agentType);
		}
	}

	/**
	 * Fills the left navigation for the selected tab and returns a forward: the pdfview mapping
	 * when PDFVIEW is true, after the PDF is rendered, and otherwise the mapping named after
	 * selTab. A missing selTab becomes Overview, and an unknown value sets no left list but is
	 * still used as the forward name.
	 */
	private ActionForward setLeftList(ActionMapping aMapping,
			HttpServletRequest request) throws Exception {
		String selTab = request.getParameter("selTab");
		if (selTab == null) {
			ClientStore.setInventoryList(null, request);
			selTab = "Overview";
		} else if (selTab.equals("Overview") || selTab.equals("Home")) {
			ClientStore.setInventoryList(null, request);
		} else if (selTab.equals("Inventory")) {
			ClientStore.setInventoryList(null, request);
		} else if (selTab.equals("Fault") || selTab.equals("AlarmDetails")) {
			ClientStore.setFaultList(null, request);
		} else if (selTab.equals("Reports")) {
			ClientStore.setReportsList(null, request);
		} else if (selTab.equals("Admin")) {
			request.setAttribute("leftList", TreeUtil.getAdminList(request));
			request.setAttribute("leftSelectedId", new Integer(-1));
		} else if (selTab.equals("Support")) {
			request.setAttribute("leftList", TreeUtil.getSupportList(request));
			request.setAttribute("leftSelectedId", new Integer(-1));
		}

		request.setAttribute("selTab", selTab);
		// Set to false on every page, even for a PDF request.
		request.setAttribute("exportPdf", "false");
		String pdfview = request.getParameter("PDFVIEW");
		if ((pdfview != null) && (pdfview.equals("true"))) {
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(
					request);
			request.setAttribute("pdfFile", pdfFileName);
			return aMapping.findForward("pdfview");
		} else {
			return aMapping.findForward(selTab);
		}

	}

	/**
	 * Builds breadcrumb data. navigationList gets one title chosen by type: open, closed, or any
	 * other value meaning all problems. navigationLinkList gets three fixed entries, the last one
	 * empty.
	 */
	private void setNavigationList(HttpServletRequest request) {
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		String type = request.getParameter("type");

		// getString throws MissingResourceException if a key is absent from the bundle for this
		// locale.
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common",
				request.getLocale());

		if (type == null)
			type = "open";
		request.setAttribute("type", type);

		if (type.equals("open")) {
			navigationList
					.add(commonBundle
							.getString("opstor.common.left.problemsummary.pendingproblem.title"));
		} else if (type.equals("closed")) {
			navigationList
					.add(commonBundle
							.getString("opstor.common.left.problemsummary.closedproblem.title"));
		} else {
			navigationList
					.add(commonBundle
							.getString("opstor.common.left.problemsummary.completeproblem.title"));
		}
		navigationLinkList.add("/home.do");
		navigationLinkList.add("/problemticketssummary.do?selTab=Reports&type=open");
		navigationLinkList.add("");
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}

}
