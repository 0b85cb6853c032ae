/*
 * Builds the dynamic location report: it counts devices per DEVICE_LOCATION, leaving out HBA
 * devices, draws a stacked bar chart with one bar per location, and lists every matching device in
 * a table. execute runs a grouped count query and a plain listing query that share one join and
 * one device-type criteria. For each location row it calls getXLabel, which runs a further query
 * for that location's device names. The chart path, table rows and navigation crumbs go onto the
 * request as attributes for the forwarded view, and when PDFVIEW is true the request is turned
 * into a PDF and the pdfview forward is used instead.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action is used to show the Dynamic Location Emphasis
 */

public class LocationSummaryAction  extends ReportsAction
{
    static Logger out = Logger.getLogger("com.adventnet.san");

	/**
	 * This is the main action called from the Struts framework.
	 * @param mapping The ActionMapping used to select this instance.
	 * @param form The ActionForm.
	 * @param request The request object.
	 * @param response The response object.
	 * @throws java.lang.Exception
	 * @return the forward to show next
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)throws Exception
	{
		super.execute(mapping,form,request,response);

		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));

		Column column = new Column("SanManagedObject","DEVICE_LOCATION");
		// Second select column is the count of devices; with the group-by set below, each result
		// row is one location and its number of devices.
		selectQuery.addSelectColumn(column.count());

// Links each SanManagedObject to its ManagedObject by NAME so the criteria can use ManagedObject
// columns; the same join object is reused by the listing query and by getXLabel.
Join join1 = new Join(new Table("SanManagedObject"),
			  new Table("ManagedObject"),
			  new String[] {"NAME"},
			  new String[] {"NAME"},
			  2);
selectQuery.addJoin(join1);

//Don't show in Dynamic Location View if type is HBA
String[] baseDeviceTypes=ClientStore.getSanDeviceTypes();

//Remove HBA from initial list
int baseTypesLength=baseDeviceTypes.length;
// Sized one smaller than the base list, on the rule that the base list holds exactly one entry
// equal to HBA, ignoring case; countKeeper fills the slots in order, skipping that entry.
String[] deviceTypes=new String[baseTypesLength-1];
int countKeeper=0;
for (int i=0;i<baseTypesLength;i++){
	String temp=baseDeviceTypes[i];
	if (!temp.equalsIgnoreCase("HBA")) {
		deviceTypes[countKeeper]=temp;
		countKeeper++;
	}
} //for
// The criteria may be null, in which case no filter is set here and the same null goes on to
// getXLabel and the listing query.
Criteria criteria = ReportsUtil.getCriteria(deviceTypes);

if(criteria != null)
{
	selectQuery.setCriteria(criteria);
}

List groupByList = new ArrayList ();
groupByList.add (new Column ("SanManagedObject","DEVICE_LOCATION"));
selectQuery.setGroupByClause (new GroupByClause (groupByList));

RelationalAPI relApi = RelationalAPI.getInstance();
DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
Ansi92SQLGenerator gen = new Ansi92SQLGenerator ();
// The SQL text is generated only for finest-level logging; the query has already run.
String str = gen.getSQLForSelect (selectQuery);
out.finest ("QUERY STRING " + str);
List typeList = new ArrayList ();
Map map = new HashMap ();
try {
	while ( ds.next() )
	{
		// Column 1 is the location and column 2 its count, in the order the select columns were
		// added.
		String deviceLocation = (String) ds.getValue(1);
		Integer count = (Integer) ds.getValue(2);

		// The label joins location and count, e.g. location Lab with 3 devices gives Lab(3);
		// typeList keeps the labels in result order for the chart.
		String strDevLocation = deviceLocation + "(" + count.intValue() + ")";
		typeList.add(strDevLocation);

		List valList = new ArrayList ();
		// The label maps to the device names at that location, and label plus _val to a list with
		// one Integer 1 per name, both filled by getXLabel; for Lab(3) that is three names and [1,
		// 1, 1], so each device is one unit of its bar.
		map.put(strDevLocation,getXLabel(deviceLocation,join1,criteria,valList));
		map.put(strDevLocation + "_val",valList);
	}
} catch (Exception e) {
	throw e;
}
finally {
// Closes the first result set whether the loop ends or throws; any exception is rethrown
// unchanged.
ds.close();	
}
	ResourceBundle bundle = ResourceBundle.getBundle("Reports",request.getLocale ()); 
	String pieImagePath = SanChartUtil.getStackedBarChartImage(map,typeList,bundle.getString ("opstor.reports.location.graph.location"), bundle.getString ("opstor.reports.location.graph.count"), request, response, 350,270,1);
	request.setAttribute("pieImagePath",pieImagePath);


	// Lists each device's name, ManagedObject TYPE and location under the same join and criteria,
	// without grouping.
	SelectQuery query = new SelectQueryImpl(new Table("SanManagedObject"));
		query.addSelectColumn(new Column("SanManagedObject","NAME"));
		query.addSelectColumn(new Column("ManagedObject","TYPE"));
		query.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
	
		if(criteria != null)
		{
			query.setCriteria(criteria);
		}
	
		query.addJoin(join1);
		ds = relApi.executeQuery(query,ClientStore.getDatabaseConnection());
	
		List tableList = new ArrayList ();
		try{
	
			while ( ds.next() )
			{
				ListObject ls = new ListObject();
	
				String devName = ds.getValue(1).toString();
				String disName = devName;
	
				String devType = ds.getValue(2).toString();
	
				// Only FCSwitch devices get a looked-up display name; all others show their stored
				// name.
				if ( devType.trim().equals ("FCSwitch") )
				{
					disName = SanClientUtil.getDisplayName(devName);
				}
	
				// Keys 1 to 3 are the table columns: display name, type, location.
				ls.put("1",disName);
				ls.put("2",ds.getValue(2));
				ls.put("3",ds.getValue(3));
	
	
	
			   tableList.add(ls);
			}
			request.setAttribute("tableList",tableList);
		} catch (Exception e) {
			throw e;
		}
		finally {
		ds.close();	
		}

		String pdfview = request.getParameter("PDFVIEW");
		if (pdfview != null && pdfview.equals ("true"))
		{
			try
			{
				// If conversion fails the exception is only logged and control falls through to
				// the normal success forward.
				String pdfFileName = SANPDFUtil.getInstance ().convertXML2PDF (request);
				request.setAttribute ("pdfFile", pdfFileName);

				return mapping.findForward ("pdfview");
			}
			catch (Exception exp)
			{
				out.throwing("LocationSummaryAction", "execute", exp);
			}
		}
		addNavigationLinks (request);
		return mapping.findForward("success");
	}

	/**
	 * Returns the ManagedObject names of the devices whose DEVICE_LOCATION equals location, and
	 * appends one Integer 1 to the caller's valList per name, so both lists end the same length.
	 */
	private List getXLabel(String location,Join join1,Criteria criteria,List valList) throws Exception
	{
		List list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME"));

		selectQuery.addJoin(join1);

		// Adds the location match to the shared device-type criteria, if any, so only devices at this
		// location are returned.
		Criteria locCriteria = new Criteria(new Column("SanManagedObject","DEVICE_LOCATION"),location,0);
		Criteria ctria = (criteria != null) ? criteria.and(locCriteria) : locCriteria;
		selectQuery.setCriteria(ctria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator ();
        String str = gen.getSQLForSelect (selectQuery);
        out.finest ("QUERY STRING " + str);
		try {
			while ( ds.next() )
			{
				list.add(ds.getValue(1));
				valList.add(new Integer(1));
			}
		} catch (Exception e) {
			throw e;
		}
		finally {
		ds.close();	
		}
		return list;
	}

	/**
	 * Sets a three-step breadcrumb of localized labels, each paired by index with an empty link.
	 */
	private void addNavigationLinks (HttpServletRequest request)
    {
        List navigationList     = new ArrayList ();
        List navigationLinkList = new ArrayList ();

		ResourceBundle commonBundle =  ResourceBundle.getBundle("Common",request.getLocale ());
        navigationList.add (commonBundle.getString ("opstor.common.top.tab.reports"));
        navigationList.add (commonBundle.getString ("opstor.common.left.problemtickets.summary"));
        navigationList.add (commonBundle.getString ("opstor.common.left.dynamic.location"));

        navigationLinkList.add ("");
        navigationLinkList.add ("");
        navigationLinkList.add ("");

        request.setAttribute ("navigationList", navigationList);
        request.setAttribute ("navigationLinkList", navigationLinkList);
    }
}
