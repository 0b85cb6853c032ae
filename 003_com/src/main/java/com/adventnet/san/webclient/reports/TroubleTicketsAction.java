/*
 * Builds the problem ticket report. It counts filed problems per device, rolls them up by vendor
 * and by device type, renders one bar chart for each rollup, and forwards to the success view, or
 * to a PDF view when PDFVIEW is true. execute picks the time filter from the request, and
 * getTroubleTickets runs one grouped join query. convertDataSetToMap folds the rows into three
 * maps, which execute exposes as request attributes and flattens into parallel key and value lists
 * for the charts.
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
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TroubleTicketsAction extends ReportsAction
{
	/**
	 * Shared by execute, which logs PDF conversion failures, and getTroubleTickets, which logs the
	 * generated SQL at finest level.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");	

    /**
     * Sets the request attributes troubleTickets, vendorCount, typeCount, deviceTypes,
     * vendorImagePath, typeImagePath and the navigation lists; fromValue and toValue are set only
     * outside the summary view.
     */
    public ActionForward execute(ActionMapping aMapping,
					ActionForm aForm,
					HttpServletRequest request,
					HttpServletResponse response) throws Exception
	{
		
		super.execute(aMapping, aForm, request, response);
		Map map = null;
		String view = request.getParameter("view");
		// The summary view applies no time filter, so every filed problem is counted.
		if((view != null) && (view.equals("summary")))
		{	map = getAllTroubleTickets();	
			addNavigationLinks(request, "Summary");
		}
		else
		{
			String from = request.getParameter("from");
			String to = request.getParameter("to");
			long toTime = System.currentTimeMillis();
			// This default start is queried on every non-summary request, even when from and to
			// are both given; it is used only when the custom range is incomplete.
			long fromTime  = getDefaultFromDate();
			long time[] = null;
			// Both bounds must be non-empty for a custom range; if either is missing, the range
			// runs from the default start to the current time.
			if((from != null) && (!from.equals("")) && (to != null) && (!to.equals("")))
			{	
				time = ReportsUtil.parsePeriod("FromTo", from, to);					
			}	
			else		
			{		
				time = new long[] {fromTime, toTime};							
			}
			// The effective bounds are echoed back as minute-precision text, so a default range
			// shows the page the dates actually used.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String fromDate = format.format(new Date(time[0]));
			String toDate = format.format(new Date(time[1]));
			request.setAttribute("fromValue", fromDate);
			request.setAttribute("toValue", toDate);
			map = getAllTroubleTickets(time[0], time[1]);
			addNavigationLinks(request, "Summary");
		}
			
		Map vendorMap = (Map) map.get("vendor");
		Map vendorCountMap = (Map) map.get("vendorCount");
		Map typeCountMap = (Map) map.get("typeCount");

		request.setAttribute("troubleTickets", vendorMap);				
		request.setAttribute("vendorCount", vendorCountMap);				
		request.setAttribute("typeCount", typeCountMap);	
		request.setAttribute("deviceTypes", ClientStore.getSanDeviceTypes(request.getLocale()));			

		List vendorValueList = new ArrayList();
		List vendorKeyList = new ArrayList();
		// Vendors appear in map iteration order, and the nth name in vendorKeyList labels the nth
		// count in vendorValueList.
		parseVendorMapData(vendorCountMap, vendorValueList, vendorKeyList);
		List typeValueList = new ArrayList();
		List typeKeyList = new ArrayList();
		// Categories come from the full device type list, so the type chart shows every type, with
		// zero for types that have no tickets.
		parseTypeMapData(typeCountMap, typeValueList, typeKeyList, ClientStore.getSanDeviceTypes());

		ResourceBundle bundle = ResourceBundle.getBundle("Reports", request.getLocale());

		String vendorImagePath = SanChartUtil.getBarChartImage(vendorValueList, vendorKeyList, 
						bundle.getString("opstor.reports.problemtickets.graph.vendorimage.xaxislabel"), 
						bundle.getString("opstor.reports.problemtickets.graph.vendorimage.yaxislabel"), 
					request.getSession(), response, null, request);
		request.setAttribute("vendorImagePath", vendorImagePath);

		String typeImagePath = SanChartUtil.getBarChartImage(typeValueList, typeKeyList, 
						bundle.getString("opstor.reports.problemtickets.graph.typeimage.xaxislabel"), 
						bundle.getString("opstor.reports.problemtickets.graph.typeimage.yaxislabel"), 
					request.getSession(), response, null, request);
		request.setAttribute("typeImagePath", typeImagePath);


		String pdfview = request.getParameter("PDFVIEW");
		if ((pdfview != null) && (pdfview.equals("true")))
		{
			// If PDF conversion throws, the error is only logged and the request falls through to
			// the success forward.
			try
			{
				String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);	
				request.setAttribute("pdfFile", pdfFileName);
				return aMapping.findForward("pdfview");
		   }
		   catch(Exception exp)
		   {
				out.throwing("TroubleTicketsAction","execute", exp);
		   }	
		}

		return aMapping.findForward("success");
	}



	/**
	 * Sets a three-level breadcrumb of reports, summary and problem tickets, with one empty link
	 * per label so both lists keep the same length.
	 */
	private void addNavigationLinks(HttpServletRequest request, String heading)
	{
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
	
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
		navigationList.add(commonBundle.getString("opstor.common.top.tab.reports"));
		navigationList.add(commonBundle.getString("opstor.common.left.summary"));
		navigationList.add(commonBundle.getString("opstor.common.left.dynamic.problemtickets"));
		navigationLinkList.add("");
		navigationLinkList.add("");
		navigationLinkList.add("");
			
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
	}


	/**
	 * Combines a FILED_TIME condition against fromTime with one against toTime and runs the shared
	 * ticket query under both.
	 */
	private Map getAllTroubleTickets(long fromTime, long toTime) throws Exception
	{
		Criteria fromCriteria = new Criteria(new Column ("FiledProblems", "FILED_TIME"), new Long(fromTime), 4);
		Criteria toCriteria = new Criteria(new Column ("FiledProblems", "FILED_TIME"), new Long(toTime), 6);
		Criteria criteria = fromCriteria.and(toCriteria);
		return getTroubleTickets(criteria);
	}

	/**
	 * Returns the FILED_TIME of the problem whose PROBLEM_ID is "1". If no such row exists it
	 * returns the current time, so the default range then shrinks to about the present moment.
	 */
	private long getDefaultFromDate() throws Exception
	{	
		String problemid = "1";
		long fromTime = 0;
		SelectQuery selectQuery = new SelectQueryImpl(new Table("FiledProblems"));
		selectQuery.addSelectColumn(new Column ("FiledProblems", "FILED_TIME"));
		Criteria criteria = new Criteria(new Column ("FiledProblems", "PROBLEM_ID"), problemid, 0);  
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try 
		{
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());		
			if (ds.next())
			{
				Long filedTime = (Long) ds.getValue(1);
				fromTime = filedTime.longValue();	
			}
			else
			{
				fromTime = System.currentTimeMillis();
			}
		} 
		finally
		{
			// ds stays null if executeQuery throws, so the close is guarded.
			if(ds != null)
			{
				ds.close();
			}
		}
		return fromTime;
	}

	private Map getAllTroubleTickets() throws Exception
	{
		// A null criteria leaves the ticket query unfiltered.
		return getTroubleTickets(null);
	}

	
	/**
	 * Joins ProductInfo, SanManagedObject, FiledProblems and ManagedObject on DEVICE_ID and NAME.
	 * It selects vendor, type and the count of filed problems, grouped by device, so each row
	 * carries one device's ticket count.
	 */
	private Map getTroubleTickets(Criteria criteria) throws Exception
	{	//SanManagedObject s,  ProductInfo p, ManagedObject m, FiledProblems f where s.DEVICE_ID = p.DEVICE_ID and f.DEVICE_ID = s.DEVICE_ID and s.NAME = m.NAME 
		new Table("ProductInfo");
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ProductInfo"));
		
		selectQuery .addSelectColumn(new Column("ProductInfo", "VENDOR"));
	        selectQuery .addSelectColumn(new Column("ManagedObject", "TYPE"));
		Column column =new Column("FiledProblems", "DEVICE_ID");
	        selectQuery .addSelectColumn(column .count());
		
		Join join1 = new Join(new Table("ProductInfo"), new Table("SanManagedObject"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2);
		Join join2 = new Join(new Table("SanManagedObject"), new Table("FiledProblems"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2);
		Join join3 = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[] {"NAME"}, new String[] {"NAME"}, 2);
		selectQuery .addJoin(join1);
		selectQuery .addJoin(join2);
		selectQuery .addJoin(join3);

		if (criteria != null)
		{
			selectQuery.setCriteria(criteria);
		}
		List groupByList = new ArrayList();
		groupByList.add(new Column("FiledProblems", "DEVICE_ID"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList));
		
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery ,ClientStore.getDatabaseConnection());

		// The SQL text is generated after the query has already run and feeds only a finest-level
		// log line.
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        	String str = gen.getSQLForSelect(selectQuery );
        	out.finest("QUERY STRING "+str);
		
		// convertDataSetToMap closes the data set, including when reading fails.
		Map ttMap = convertDataSetToMap(ds);
		return ttMap;
		
			
	}
	
	
	
	/**
	 * Folds rows into three maps: vendor to a type-to-count map, vendor to total, and type to
	 * total, summing repeated vendor/type pairs. For rows (A, Switch, 2), (A, Switch, 3) and (B,
	 * Switch, 1) the result is {A={Switch=5}, B={Switch=1}}, {A=5, B=1} and {Switch=6}. Column 3
	 * must arrive as an Integer.
	 */
	private Map convertDataSetToMap(DataSet ds)  throws Exception
	{
		Map vendorMap = new HashMap();
		Map vendorCountMap = new HashMap();
		Map typeCountMap = new HashMap();
		
		try
		{
			while (ds.next()) 
			{
				String vendor = (String) ds.getValue(1);	
				String type = (String) ds.getValue(2);	
				Integer count = (Integer) ds.getValue(3);		
		
				Map typeMap = (Map) vendorMap.get(vendor);
				if(typeMap == null) 
					typeMap = new HashMap(); 

				Integer intCount = (Integer) typeMap.get(type);
				if (intCount == null) intCount = new Integer(0);
				intCount = new Integer(intCount.intValue() + count.intValue());
				typeMap.put(type, intCount);
				// Re-putting changes nothing for a vendor already present and stores the newly
				// created map for a new vendor.
				vendorMap.put(vendor, typeMap);
				
				Integer vendorCount = (Integer) vendorCountMap.get(vendor);
				if (vendorCount == null) vendorCount = new Integer(0);
				vendorCount = new Integer(vendorCount.intValue() + count.intValue());		
				vendorCountMap.put(vendor, vendorCount);
				
				Integer typeCount = (Integer) typeCountMap.get(type);
				if (typeCount == null) typeCount = new Integer(0);
				typeCount = new Integer(typeCount.intValue() + count.intValue());		
				typeCountMap.put(type, typeCount);
				
				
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
		Map map = new HashMap();
		map.put("vendor", vendorMap);
		map.put("vendorCount", vendorCountMap);
		map.put("typeCount", typeCountMap);
		return map;
	}

	/**
	 * Copies each vendor and its count into the two lists at the same index; the order follows the
	 * HashMap and is unspecified.
	 */
	private void parseVendorMapData(Map map, List value, List key)
	{		
		String strkey;
		Integer integer;		
		Iterator iterator = map.keySet().iterator();
		while (iterator.hasNext())
		{	strkey = (String) iterator.next();
			integer = (Integer) map.get(strkey);
			key.add(strkey);
			value.add(integer);
		}
	} 


	/**
	 * Walks the types in array order, so chart categories follow the device type list; a type
	 * absent from the map gets 0.
	 */
	private void parseTypeMapData(Map map, List value, List key, String[] types)
	{		
		String strkey;
		Integer integer;
		int length = types.length;
		for (int i = 0; i < length; i++ ) 
		{	
			strkey = types[i];
			integer =  (Integer) map.get(strkey);
			if (integer == null) integer = new Integer(0);
			key.add(strkey);
			value.add(integer);
		}

	}




}
