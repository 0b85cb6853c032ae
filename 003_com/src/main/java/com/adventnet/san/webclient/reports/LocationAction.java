/*
 * Produces the device-location report as a Struts action. A first query joins SanManagedObject to
 * ManagedObject by NAME for the SAN device types and counts devices per location, which feeds a
 * pie chart image. A second query with the same filter lists each device's name, type and location
 * for a table. A failure in either query is logged and skipped, so the page still renders without
 * that attribute. The forward name comes from the request's page parameter.
 */
package com.adventnet.san.webclient.reports;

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
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LocationAction extends ReportsAction{
	
	/**
	 * <code>Logger</code> object to be used for logging
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	@Override
	public	ActionForward 	execute(	ActionMapping 	aMapping,	ActionForm 	aForm,	HttpServletRequest 	request,HttpServletResponse 	response)
	throws Exception 
	{
			
		super.execute(aMapping,aForm,request,response);
		
		request.setAttribute("selTab","Reports");
		
		String page = request.getParameter("page");
		String type = request.getParameter("type");
		
		if(type == null) {
		type = "RAID";
			
		}
		
		// The two lists are parallel: the label at index i goes with the link at index i. Summary
		// is appended after the queries, making the trail Reports, Location, Summary.
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add("Reports");
		navigationList.add("Location");
		navigationLinkList.add("");
		navigationLinkList.add("");
		try {
			
			Table table = new Table("SanManagedObject");
			SelectQuery selectQuery = new SelectQueryImpl(table);
			selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
			selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
					
			String[] typeNeeded = ClientStore.getSanDeviceTypes();
			Criteria finalCtr =null;
			// ORs one TYPE condition per SAN device type; when there are no types, the criteria
			// stays null.
			for (int i = 0; i < typeNeeded.length; i++) {
				String typeCtr = typeNeeded[i];
				if(finalCtr == null) {
					finalCtr = new Criteria(new Column("ManagedObject", "TYPE"),typeCtr,0);
				}
				else {
					finalCtr = finalCtr.or(new Column("ManagedObject", "TYPE"),typeCtr,0);
				}
			}
			selectQuery.setCriteria(finalCtr);
			Join nameJoin = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[] {"NAME"},new String[] {"NAME"},2);
			selectQuery.addJoin(nameJoin);
						
			// Only the SanManagedObject rows are read from the result; the join serves only to
			// filter by type.
			DataObject dataObject = DataAccess.get(selectQuery);
			out.finest("dataObject "+dataObject);
			Iterator iter = dataObject.getRows("SanManagedObject");
			
			Hashtable hashLocation = new Hashtable();
			Row row = null;
			while(iter.hasNext()) {
				row = (Row)iter.next();
				String deviceLocation = (String)row.get("DEVICE_LOCATION");
				// Hashtable rejects null keys, so a device without a location is not counted.
				if(deviceLocation == null) {
					continue;
				}
				// Locations A, B and A give A=2 and B=1.
				Integer locationCount = (Integer)hashLocation.get(deviceLocation);
				if(locationCount == null) {
					locationCount = new Integer(1);
				}
				else {
					int val = locationCount.intValue();
					val++;
					locationCount = new Integer(val);
				}
				hashLocation.put(deviceLocation,locationCount);
			}	
			
			List  pieValueList		=	new  ArrayList	();		
			List  pieTypeList		=	new  ArrayList	();		
			//Extracting the Device Location and Count from HashTable
			Enumeration	e	=	hashLocation.keys();
			while			(e.hasMoreElements())
			{
				String	vendor	=	(String)e.nextElement();
				pieValueList.add(hashLocation.get(vendor));
				pieTypeList.add(vendor);
			}
			
			//Creating Pie Charts
			String pieImagePath = "notfound.png";
			try {
				pieImagePath	=	SanChartUtil.getPieChartImage(pieValueList,pieTypeList,SanChartUtil.PIE_CHART_COLORS,request,response,null);
			}
			catch(IOException ioe) {
				out.throwing("LocationAction","execute",ioe);
			}
			request.setAttribute("pieImagePath",pieImagePath);	
		}
		catch(Exception e){
				out.throwing("LocationAction","execute",e);
			}
		// Declared outside the try so the finally block can close it even if reading fails.
		DataSet ds = null;
		try {
		SelectQuery query = new SelectQueryImpl(new Table("SanManagedObject"));
		query.addSelectColumn(new Column("SanManagedObject", "NAME"));
		query.addSelectColumn(new Column("ManagedObject", "TYPE"));
		query.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		
		
			// The filter and join are rebuilt just as for the first query, so the table shows the
			// same devices the chart counted.
			String[] typeNeeded = ClientStore.getSanDeviceTypes();
			Criteria finalCtr =null;
			for (int i = 0; i < typeNeeded.length; i++) {
				String typeCtr = typeNeeded[i];
				if(finalCtr == null) {
					finalCtr = new Criteria(new Column("ManagedObject", "TYPE"),typeCtr,0);
				}
				else {
					finalCtr = finalCtr.or(new Column("ManagedObject", "TYPE"),typeCtr,0);
				}
			}
			query.setCriteria(finalCtr);
			Join nameJoin = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[] {"NAME"},new String[] {"NAME"},2);
			query.addJoin(nameJoin);
		
		RelationalAPI relApi = RelationalAPI.getInstance();
		ds = relApi.executeQuery(query,ClientStore.getDatabaseConnection());
		
		ListObject ls = null;
		List tableList = new ArrayList();
		while(ds.next()) {
			ls = new ListObject();
			// Keys "1", "2" and "3" hold NAME, TYPE and DEVICE_LOCATION, in the order the select
			// columns were added.
			ls.put("1",ds.getValue(1));
			ls.put("2",ds.getValue(2));
			ls.put("3",ds.getValue(3));
			
			tableList.add(ls);
		}
		request.setAttribute("tableList",tableList);
		}
		catch(Exception e) {
			out.throwing("LocationAction","execute",e);
		}
		finally {
			if(ds != null) {
				try {
					ds.close();
				}
				catch(Exception e) {
					out.throwing("LocationAction","execute",e);
				}
			}
		}
		navigationList.add("Summary");
		navigationLinkList.add("");
		
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
		
		// The forward is looked up by the name given in the request's page parameter.
		return (aMapping.findForward(page));
	}
}
