/*
 * Builds the alarm page of the at-a-glance report. The page shows a table of each managed object
 * whose type is one of the SAN device types, with its name, type, status and last status change,
 * plus a pie chart of alert counts for five severities. getHealthSummary fills the table list,
 * ReportsUtil supplies the counts, and SanChartUtil renders the chart. When PDFVIEW is "true" the
 * page is converted to PDF; otherwise, or if that conversion fails, the breadcrumb links are added
 * and the success page is shown.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
* AAGAlarmsAction is a Struts Action class that puts the device alarm statuses and an alarm severity pie chart into the request.
*/


public class AAGAlarmsAction extends ReportsAction {

	static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	* Method called by the ActionServlet's doGet or doPost
	* @param aMapping ActionMapping object
	* @param aForm ActionForm object
	* @param request HttpServletRequest object
	* @param response HttpServletResponse object
	* @return ActionForward
	* @exception Exception
	*/

	@Override
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		super.execute(aMapping, aForm, request, response);

		List list = getHealthSummary();
		request.setAttribute("tableList", list);

		String[] sanDeviceTypes = ClientStore.getSanDeviceTypes();
		int sanDeviceTypesLength = sanDeviceTypes.length;
		// The same five labels go to ReportsUtil.getAlertCountList and to the chart, so counts are
		// requested for exactly the severities shown.
		List pieTypeList = new ArrayList();
		pieTypeList.add("Critical");
		pieTypeList.add("Major");
		pieTypeList.add("Minor");
		pieTypeList.add("Warning");
		pieTypeList.add("Clear");

		List pieValueList = ReportsUtil.getAlertCountList(pieTypeList);

		String imagePath = SanChartUtil.getPieChartImage(pieValueList,pieTypeList,SanChartUtil.PIE_CHART_SEVERITY_ALL_COLORS,request,response, null);
		// imagePath is left unset when no chart image is produced, so the page must cope with the
		// attribute missing.
		if(imagePath != null) {
			request.setAttribute("imagePath",imagePath);
		}

		String pdfview = request.getParameter("PDFVIEW");
		// A failed conversion is only logged with Logger.throwing, and the request goes on to the
		// normal success page.
		if((pdfview!= null) && pdfview.equals("true")) {
			try{
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
				request.setAttribute("pdfFile", pdfFileName);
				// Returning here skips addNavigationLinks, so the PDF view gets no breadcrumb
				// attributes.
				return aMapping.findForward("pdfview");
			}catch(Exception exp){
				out.throwing("AAGAlarmsAction","execute",exp);
			}
		}

		addNavigationLinks(request);

		return aMapping.findForward("success");
	}


	/**
	 * Puts three breadcrumb labels and three empty links into two parallel lists; entries pair up
	 * by index, so both lists must keep the same length.
	 */
	private void addNavigationLinks(HttpServletRequest request) {
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add("Reports");
		navigationList.add("At a Glance");
		navigationList.add("Alarms");

		navigationLinkList.add("");
		navigationLinkList.add("");
		navigationLinkList.add("");
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}


	/**
	* Method used to return a List of ListObjects holding device names, types, statuses and status change times
	* @return List
	* @exception Exception
	*/
	private List getHealthSummary() throws Exception {

		SelectQuery selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUSCHANGETIME"));

		String[] types = ClientStore.getSanDeviceTypes();
		Criteria moCriteria = null;
		Column moColumn = new Column("ManagedObject","TYPE");
		// The same or-chain of TYPE criteria as in the problem form; with no device types
		// moCriteria stays null.
		for(int i=0;i<types.length;i++) {
			if(moCriteria == null) {
				moCriteria = new Criteria(moColumn,types[i],0);
			} else {
				moCriteria = moCriteria.or(new Criteria(moColumn,types[i],0));
			}
		}
		selectQuery.setCriteria(moCriteria);


		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try {
		// The SQL string is generated only for the finest-level log message, yet it is built on
		// every call.
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = gen.getSQLForSelect(selectQuery);
		out.finest("QUERY STRING "+str);
		List tableList = new ArrayList();
		ListObject ls = null;
		while(ds.next()) {
			ls = new ListObject();
			// Keys "1", "2" and "4" match the select column positions; STATUS goes through
			// setSeverity instead of key "3".
			ls.put("1",ds.getValue(1));
			ls.put("2",ds.getValue(2));
			ls.setSeverity((Integer)ds.getValue(3));
			// STATUSCHANGETIME is read as a String and parsed to a long; a non-numeric value
			// throws NumberFormatException, and the finally block still closes the DataSet.
			ls.put("4",new SanDate(Long.parseLong((String)ds.getValue(4))));
			tableList.add(ls);
		}

		return tableList;
		} finally {
			ds.close();
		}
	}
}
