/*
 * Builds the SAN vendor report: a stacked bar chart with one bar per vendor and one segment per
 * device, plus a device table of name, type, vendor, manufacturer and model. execute first runs a
 * count per vendor, then calls getXLabel for each vendor to fetch its device names, then runs a
 * separate table query. All of these queries use the same device type criteria, and each data set
 * is closed in a finally block. The request forwards to a PDF view when PDFVIEW is true, otherwise
 * to success.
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

public class VendorSummaryAction extends ReportsAction
{
	static Logger out = Logger.getLogger("com.adventnet.san");	

    public ActionForward execute(ActionMapping aMapping,
					ActionForm aForm,
					HttpServletRequest request,
					HttpServletResponse response) throws Exception
	{
		super.execute(aMapping, aForm, request, response);			
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery .addSelectColumn(new Column("ProductInfo", "VENDOR"));
        	Column column =new Column("ProductInfo", "VENDOR");
        	selectQuery .addSelectColumn(column .count());		
		Join join1 = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2);
		Join join2 = new Join(new Table("SanManagedObject"), new Table("ProductInfo"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2);		
		selectQuery .addJoin(join1);
		selectQuery .addJoin(join2);
		String[] deviceTypes = ClientStore.getSanDeviceTypes();
		// The filter is built from the SAN device type list; when it is null, the count query and
		// the table query run without a filter.
		Criteria criteria = ReportsUtil.getCriteria(deviceTypes);
		if (criteria != null)
		{
			selectQuery.setCriteria(criteria);
		}
		
		// Grouping by vendor yields one row per vendor, with the number of matching devices in
		// column 2.
		List groupByList = new ArrayList();
		groupByList.add(new Column("ProductInfo", "VENDOR"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList));

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery ,ClientStore.getDatabaseConnection());

		// The SQL text is generated after execution and serves only the finest-level log.
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        	String str = gen.getSQLForSelect(selectQuery );
        	out.finest("QUERY STRING "+str);

		List typeList = new ArrayList();
		Map map = new HashMap();
		try
		{	while (ds.next())
			{
				String vendor = (String) ds.getValue(1);
				Integer count =  (Integer)ds.getValue(2);
				// The label carries the count, so vendor A with 3 devices becomes "A(3)"; the same
				// string is both the bar category and the map key, so the two must match exactly.
				String strVendor = vendor + "(" + count.intValue() + ")";
				typeList.add(strVendor);
				List valList = new ArrayList();				
				// join1 is passed into the per-vendor query; the map value is that vendor's list
				// of device names.
				map.put(strVendor, getXLabel (vendor, join1, criteria, valList));				
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}

		ResourceBundle bundle = ResourceBundle.getBundle("Reports", request.getLocale());

		// typeList fixes bar order to the count query's row order, and each map entry supplies the
		// device names stacked in that bar; the chart is 350 by 270.
		String pieImagePath = SanChartUtil.getStackedBarChartImage(map, typeList, bundle.getString("opstor.reports.vendor.graph.xaxislabel"), bundle.getString("opstor.reports.vendor.graph.yaxislabel"), request, response, 350, 270, 1);
		request.setAttribute("pieImagePath", pieImagePath);

		// The table query returns one ungrouped row per device that passes the same filter.
		SelectQuery query = new SelectQueryImpl(new Table("SanManagedObject"));
		query.addSelectColumn(new Column("SanManagedObject", "NAME"));
		query.addSelectColumn(new Column("ManagedObject", "TYPE"));
		query.addSelectColumn(new Column("ProductInfo", "VENDOR"));
		query.addSelectColumn(new Column("ProductInfo", "MANUFACTURER"));
		query.addSelectColumn(new Column("ProductInfo", "MODEL"));
		
		if (criteria != null)
		{
			query.setCriteria(criteria);
		}
		// New Join instances are built for this query instead of reusing those attached to the
		// count query.
		join1 = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2);
		join2 = new Join(new Table("SanManagedObject"), new Table("ProductInfo"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2);		
		query.addJoin(join1);
		query.addJoin(join2);
		ds = relApi.executeQuery(query, ClientStore.getDatabaseConnection());
		List tableList = new ArrayList();
		try
		{
			while (ds.next())
			{
				ListObject ls = new ListObject();
				String devName = ds.getValue(1).toString();
				String disName = devName;
				String devType = ds.getValue(2).toString();
				// Only FCSwitch devices get a display name from SanClientUtil, and the type is
				// trimmed so padded values still match; other devices show their stored NAME.
				if(devType.trim().equals("FCSwitch"))
				{	
					disName = SanClientUtil.getDisplayName(devName);
				}
				// Keys "1" to "5" follow the selected columns: display name, type, vendor,
				// manufacturer and model; columns 2 to 5 are stored as the raw values.
				ls.put("1", disName);
				ls.put("2", ds.getValue(2));
				ls.put("3", ds.getValue(3));				
				ls.put("4", ds.getValue(4));
				ls.put("5", ds.getValue(5));				
				tableList.add(ls);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		
		request.setAttribute("tableList", tableList);

		// Unlike the success path, the PDF path returns before addNavigationLinks runs, and
		// conversion errors propagate to the caller.
		String pdfview = request.getParameter("PDFVIEW");
		if ((pdfview != null) && (pdfview.equals("true")))
		{
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);	
				request.setAttribute("pdfFile", pdfFileName);
				return aMapping.findForward("pdfview");
		}
			
		addNavigationLinks(request);
		return aMapping.findForward("success");
	}

	/**
	 * Selects the ManagedObject NAME of each device of the given vendor under the shared filter,
	 * using join1 and a fresh ProductInfo join. Each name adds an Integer 1 to valList, so the
	 * lists stay index-aligned; three devices yield three names and [1, 1, 1].
	 */
	private List getXLabel(String vendor, Join join1, Criteria criteria, List valList) throws Exception
	{	List list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "NAME") );
		Join join2 = new Join(new Table("SanManagedObject"), new Table("ProductInfo"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2);
		selectQuery .addJoin(join1);
		selectQuery .addJoin(join2);
		ClientStore.getSanDeviceTypes();
		Criteria ctria = criteria.and(new Criteria(new Column("ProductInfo", "VENDOR"),vendor,0));
		selectQuery.setCriteria(ctria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery ,ClientStore.getDatabaseConnection());

		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        	String str = gen.getSQLForSelect(selectQuery );
        	out.finest("QUERY STRING "+str);

		try
		{	while (ds.next())
			{
				list.add(ds.getValue(1));
				valList.add(new Integer(1));
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			ds.close();
		}
		return list; 
	}
	

	/**
	 * Sets the breadcrumb of reports, summary and vendor, with one empty link per label so both
	 * lists have the same length.
	 */
	private void addNavigationLinks(HttpServletRequest request)
	{
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
	
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
		navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
		navigationList.add(commonBundle.getString("opstor.common.left.summary"));
		navigationList.add(commonBundle.getString("opstor.common.left.dynamic.vendor"));
		navigationLinkList.add("");
		navigationLinkList.add("");
		navigationLinkList.add("");
			
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}

	
	


}
