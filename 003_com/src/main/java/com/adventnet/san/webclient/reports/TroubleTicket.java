/*
 * Serves three trouble-ticket report pages, chosen by the "page" request parameter, and hands its
 * results to the view as request attributes. The summary page lists filed problems filtered by
 * status and filing-time window, and fills in resolved times either through a join or through a
 * separate lookup map. The graph and history pages count ticket rows per vendor and per device
 * type into a table and two bar charts; the history page also limits rows to a filing-time window.
 * Both paths start from the same breadcrumb lists, which each branch extends. The summary page
 * forwards by its "view" name, and the other pages forward by the page name.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Has no instance state: all work happens inside execute, and the only field is the shared static
 * logger.
 */
public class TroubleTicket extends ReportsAction {
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	/**
	 * Runs the base action first, then builds breadcrumbs and branches on "page". The summary
	 * branch returns early with its own forward. Graph and history fall through to the shared
	 * forward at the end, and so does any page that matches no branch.
	 */
	public ActionForward execute(	ActionMapping aMapping,
									ActionForm aForm,
									HttpServletRequest request,
									HttpServletResponse response)
			throws Exception {
		super.execute(aMapping, aForm, request, response);
		
		String page = request.getParameter("page");
		String type = request.getParameter("type");
		out.finest(" TYPE "+type);
		// A missing type or "pending" means open tickets. Only "open", "closed" and "all" are
		// matched below when choosing the status filter and the row layout.
		if(type == null || type.equals("pending") )
			type ="open";
		// These two lists run in parallel: each breadcrumb label sits at the same index as its
		// link, and every link here is empty.
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		
		navigationList.add("Reports");
		navigationLinkList.add("");
		navigationList.add("Trouble Ticketing");
		navigationLinkList.add("");
		
		try {
			// A null page makes this call throw, which lands in the outer catch at the end of the
			// method.
			if (page.equals("TroubleTicketingSummary")) {
				navigationList.add("Summary");
				navigationLinkList.add("");
				String view = request.getParameter("view");
				// With no "view" parameter, the summary forwards to "problemtickets".
				if (view == null)
					view = "problemtickets";
				
				String selTab = request.getParameter("selTab");
				// Passes null to the ClientStore list setter that matches the selected tab. The
				// Maps and Admin tabs, and unknown or missing tabs, leave ClientStore untouched.
				if("Overview".equals(selTab)){
					ClientStore.setInventoryList(null,request);			
				}
				else if("Inventory".equals(selTab)){
					ClientStore.setInventoryList(null,request);	
				}
				else if("Fault".equals(selTab) ||"AlarmDetails".equals(selTab)){
					ClientStore.setFaultList(null,request);
				}
				else if("Maps".equals(selTab)){
				}
				else if("Reports".equals(selTab)){
					ClientStore.setReportsList(null,request);
				}
				else if("Admin".equals(selTab)){
				}
				
				// Echoes the tab back to the view, even when it is null.
				request.setAttribute("selTab",selTab);
				
				String from = request.getParameter("from");
				String to = request.getParameter("to");
				
				// Both values stay 0 only until the window is resolved below, so these first log
				// lines always print 0.
				long fromTime = 0;
				long toTime = 0;
				out.finest(" From Time :" + fromTime);
				out.finest(" To Time :" + toTime);
				// Without a "from" date, the window starts five days back. 5*24*60*60*1000 is
				// 432,000,000 ms, which still fits in int arithmetic before it is subtracted from
				// the long clock value.
				if(from==null)
				{
					long time = System.currentTimeMillis();
					fromTime = time - (5 * 24 * 60 * 60 * 1000);
				}
				else
				{
					// Reads the date as month/day/year tokens. Each pass consumes three tokens, so
					// fewer than three throws NoSuchElementException into the outer catch, and a
					// longer value keeps only its last complete triple.
					StringTokenizer stk=new StringTokenizer(from,"/");
					while(stk.hasMoreTokens())
					{
						String fmonth=stk.nextToken();
						String fdate=stk.nextToken();
						String fyear = stk.nextToken();
						
						Date date = new Date();
						// Sets the day to 1 before changing year and month. Otherwise a current
						// day of 31 combined with a 30-day target month would roll the Date into
						// the following month. The new Date keeps the current time of day, so the
						// bound carries the present hour and minute.
						date.setDate(1);
						date.setYear(Integer.parseInt(fyear) - 1900);
						date.setMonth(Integer.parseInt(fmonth) - 1);
						date.setDate(Integer.parseInt(fdate));
						
						fromTime = date.getTime();
						out.finest(" FROM TIME " + fromTime + " YEar " + fyear + " Month " + fmonth + " Date " + fdate);
					}
				}
				out.finest(" FROM TIME " + fromTime);
				// Without a "to" date, the window ends now.
				if(to==null)
				{
					toTime = System.currentTimeMillis();
				}
				else
				{
					StringTokenizer stk1=new StringTokenizer(to,"/");
					while(stk1.hasMoreTokens())
					{
						String fmonth=stk1.nextToken();
						String fdate=stk1.nextToken();
						String fyear = stk1.nextToken();
						
						Date date = new Date();
						date.setDate(1);
						date.setYear(Integer.parseInt(fyear) - 1900);
						date.setMonth(Integer.parseInt(fmonth) - 1);
						date.setDate(Integer.parseInt(fdate));
						
						toTime = date.getTime();
						out.finest(" To TIME " + toTime + " Year " + fyear + " Month " + fmonth + " Date " + fdate);
					}
				}
				out.finest(" To TIME " + toTime);
				// The selected columns fix the row positions read later: 1 PROBLEM_ID, 2 device
				// NAME, 3 PROBLEM_TITLE, 4 FILED_TIME, then either USERNAME at 5 or RESOLVED_TIME
				// at 5 and USERNAME at 6.
				Table table = new Table("FiledProblems");
				SelectQuery selectQuery = new SelectQueryImpl(table);
				
				selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_ID"));
				selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
				selectQuery.addSelectColumn(new Column("FiledProblems", "PROBLEM_TITLE"));
				selectQuery.addSelectColumn(new Column("FiledProblems", "FILED_TIME"));
				// Only closed tickets get RESOLVED_TIME as column 5, which shifts USERNAME to
				// column 6. The row reader below depends on this shift.
				if(type.equals("closed"))
					selectQuery.addSelectColumn(new Column("ResolvedProblems","RESOLVED_TIME"));
				selectQuery.addSelectColumn(new Column("FiledProblems", "USERNAME"));
				
				// Joins on DEVICE_ID to reach the device NAME selected as column 2.
				Join deviceJoin = new Join(new Table("FiledProblems"), new Table("SanManagedObject"),
								new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);
				Criteria temp = null;
				// STATUS is compared against the strings "0" and "1". "all" combines both with or.
				if(type.equals("open"))
				{
					  temp = new Criteria(new Column("FiledProblems", "STATUS"), "0", 0);
				}
				else if(type.equals("closed")){
					 temp = new Criteria(new Column("FiledProblems", "STATUS"), "1", 0);
					
				}
				else if(type.equals("all")){
					 temp = new Criteria(new Column("FiledProblems", "STATUS"), "1", 0);
					 temp = temp.or(new Criteria(new Column("FiledProblems", "STATUS"), "0", 0));
				}
				// Adds the filing-window bounds, fromTime with comparator 4 and toTime with
				// comparator 6, to whichever status criteria was chosen.
				temp = temp.and(new Criteria(new Column("FiledProblems", "FILED_TIME"), new Long(fromTime).toString(), 4));
				temp = temp.and(new Criteria(new Column("FiledProblems", "FILED_TIME"), new Long(toTime).toString(), 6));
				
				selectQuery.addJoin(deviceJoin);
				
				// ResolvedProblems enters the query only when its column is selected, which
				// happens only for closed tickets.
				if(type.equals("closed")){
					Join nameJoin = new Join(new Table("FiledProblems"), new Table("ResolvedProblems"),new String[]{"PROBLEM_ID"}, new String[]{"PROBLEM_ID"}, 2);
					selectQuery.addJoin(nameJoin);
				}
			
			// The generated SQL is only logged; execution below runs selectQuery itself.
			Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
			String sql = gen.getSQLForSelect(selectQuery);
			out.finest("QUERY STRING " + sql);
			selectQuery.setCriteria(temp);
			
			
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			out.finest(" DataSet::: " + ds);
			
			//for all tickets query on resolved problem table to get resolved time
			DataSet ds1 = null;
			// For "all", reads every ResolvedProblems row, with no status or time filter, so that
			// resolved times can be matched to tickets by id in memory.
			if(type.equals("all")){
				SelectQuery selectQuery1 = new SelectQueryImpl(new Table("ResolvedProblems"));
				selectQuery1.addSelectColumn(new Column("ResolvedProblems", "PROBLEM_ID"));
				selectQuery1.addSelectColumn(new Column("ResolvedProblems","RESOLVED_TIME"));
				sql = gen.getSQLForSelect(selectQuery1);
				out.finest("QUERY STRING " + sql);
				ds1 = relApi.executeQuery(selectQuery1,ClientStore.getDatabaseConnection());
			}
			
			
			List tableList = new ArrayList();
			String id;
			ListObject ls;
			Long ft;
			SanDate ftd;
			Hashtable tempTime = new Hashtable();
			try {
				// The type check runs first and short-circuits, so ds1, which is null unless type
				// is "all", is never dereferenced for other types.
				while (type.equals("all") && ds1.next()) {
					Long idL1 = (Long) ds1.getValue(1);
					id=idL1.toString();
					Long time=(Long) ds1.getValue(2);
					// Keyed by the id's string form, the same form that the ticket loop builds for
					// its lookup. A duplicate PROBLEM_ID keeps the last time read.
					tempTime.put(id,time);
				}
			} catch (Exception e) {
				throw e;
			} finally {
				// ds1 is closed only when the "all" query created it.
				if (ds1 != null)
					ds1.close();
			}
			
			try {
				// Each ticket becomes a ListObject: "1" holds the id, "2" the device name, "3" the
				// title, and the filed time is stored through setDatetime.
				while (ds.next()) {
					ls = new ListObject();
					
					Long idL = (Long) ds.getValue(1);
					id = idL.toString();
					ls.put("1", idL);
					ls.put("2", ds.getValue(2));
					ls.put("3", ds.getValue(3));
					ft = (Long) ds.getValue(4);
					ftd = new SanDate(ft);
					ls.setDatetime(ftd);
					
					// Open tickets have no resolved time, so "5" shows "--" and the user name
					// comes from column 5.
					if (type.equals("open")) {
						ls.put("5", "--");
						ls.put("6", ds.getValue(5));
					} else if (type.equals("all")) {
						// For "all", a ticket without a ResolvedProblems entry gets a null second
						// datetime. Either way, the user name comes from column 5, since no
						// resolved column was selected.
						Long rt =(Long) tempTime.get(id);
						if (rt != null) {
							SanDate rtd = new SanDate(rt);
							ls.setDatetime1(rtd);
							ls.put("6", ds.getValue(5));
						} else {
							ls.setDatetime1(null);
							ls.put("6", ds.getValue(5));
						}
					} else {
						// Reached for "closed": column 5 is RESOLVED_TIME and column 6 is
						// USERNAME, as arranged when the columns were selected.
						Long rt = (Long) ds.getValue(5);
						SanDate rtd = new SanDate(rt);
						ls.setDatetime1(rtd);
						ls.put("6", ds.getValue(6));
					}
					tableList.add(ls);
				}
			} catch (Exception e) {
				throw e;
			} finally {
				ds.close();
			}
			
			out.finest(" FROM TIME "+fromTime);
			out.finest(" To TIME "+toTime);
			request.setAttribute("tableList",tableList);
			// Renders each bound as month/day/year with month+1 and year+1900 and no zero padding.
			// This is the same three-token shape the parser accepts, so the form can post the
			// values back unchanged.
			Date xx=new Date(toTime);
			String tox=xx.getMonth()+1+"/"+xx.getDate()+"/"+(xx.getYear()+1900);
			Date yy=new Date(fromTime);
			String toy=yy.getMonth()+1+"/"+yy.getDate()+"/"+(yy.getYear()+1900);
			request.setAttribute("toValue",tox);
			request.setAttribute("fromValue",toy);
			
			// The summary sets its own breadcrumb attributes because it returns before the shared
			// code at the end.
			request.setAttribute("navigationList",navigationList);
			request.setAttribute("navigationLinkList",navigationLinkList);
			// Forwards by view rather than page.
			return aMapping.findForward(view);
			}
			// Reached only for pages other than the summary.
			request.setAttribute("selTab","Reports");
			if (page.equals("TroubleTicketingGraph")) {
				navigationList.add("Graph");
				navigationLinkList.add("");
				
				// Counts ticket rows per device. ProductInfo supplies VENDOR, SanManagedObject
				// links to FiledProblems by DEVICE_ID, and ManagedObject supplies TYPE through
				// NAME. No FiledProblems column is read, and there is no time filter here.
				Table table = new Table("ProductInfo");
				SelectQuery selectQuery = new SelectQueryImpl(table);
				
				selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR"));
				selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
				selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
				
				Join deviceJoin = new Join(new Table("ProductInfo"), new Table("SanManagedObject"),
								new String[] { "DEVICE_ID" },new String[] { "DEVICE_ID" }, 2);
				Join name1Join=new Join(new Table("SanManagedObject"), new Table("FiledProblems"),new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);
				Join nameJoin = new Join(new Table("SanManagedObject"), new Table("ManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
				
				
				
				selectQuery.addJoin(deviceJoin);
				selectQuery.addJoin(name1Join);
				selectQuery.addJoin(nameJoin);
				
				// Echoes the vendor filter to the view. In this branch it only decides whether the
				// vendor chart lists are built.
				String vendor = request.getParameter("vendor");
				request.setAttribute("vendorName",vendor);
				RelationalAPI relApi = RelationalAPI.getInstance();
				DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
				String sql = gen.getSQLForSelect(selectQuery);
				out.finest("QUERY STRING " + sql);

				// Every table row has the layout [label, one count per sanDeviceTypes entry,
				// total], so rowSize is n+2. With six types, rowSize is 8, type i is counted at
				// index i+1, and the total is at index 7.
				Hashtable hashVendor = new Hashtable();
				List totalList = new ArrayList();
				String[] sanDeviceTypes = ClientStore.getSanDeviceTypes();
				int sanDeviceTypesLength = sanDeviceTypes.length;
				totalList.add("Total");
				for (int i = 0; i < sanDeviceTypesLength; i++)
					totalList.add(new Integer(0));
				totalList.add(new Integer(0));
				
				int rowSize = totalList.size();
				// These fixed counters feed the category chart. They are matched against the
				// ClientStore constants, independently of the sanDeviceTypes array.
				int raidCount = 0;
				int tapeDriveCount = 0;
				int tapeLibraryCount = 0;
				int hbaCount = 0;
				int hostCount = 0;
				int fcSwitchCount = 0;
				try
				{
					while(ds.next()){
						String ven = (String)ds.getValue(1);
						String devType = (String)ds.getValue(3);
						if(devType.equalsIgnoreCase(ClientStore.RAID))
							raidCount = raidCount + 1;
						else if(devType.equalsIgnoreCase(ClientStore.TAPEDRIVE))
							tapeDriveCount = tapeDriveCount + 1;
						else if(devType.equalsIgnoreCase(ClientStore.TAPELIBRARY))
							tapeLibraryCount = tapeLibraryCount + 1;
						else if(devType.equalsIgnoreCase(ClientStore.HBA))
							hbaCount = hbaCount + 1;
						else if(devType.equalsIgnoreCase(ClientStore.HOST))
							hostCount = hostCount + 1;
						else if(devType.equalsIgnoreCase(ClientStore.FCSWITCH))
							fcSwitchCount = fcSwitchCount + 1;
						
						// A vendor row is created on first sight but stored only once a type
						// matches, so a vendor whose types never match gets no row.
						List rowList = (List)hashVendor.get(ven);
						boolean newRow = false;
						if(rowList == null){
							rowList = new ArrayList();
							rowList.add(ven);
							for(int i = 0; i < sanDeviceTypesLength; i++)
								rowList.add(new Integer(0));
							rowList.add(new Integer(0));
							newRow = true;
						}
						boolean present = false;
						// The first sanDeviceTypes entry equal to the type, ignoring case, is
						// incremented in both the vendor row and the total row.
						for(int i = 0; i < sanDeviceTypesLength; i++){
							if(devType.equalsIgnoreCase(sanDeviceTypes[i])){
								Integer value = (Integer)rowList.get(i+1);
								rowList.set(i+1,new Integer(value.intValue()+1));
								value = (Integer)totalList.get(i+1);
								totalList.set(i+1,new Integer(value.intValue()+1));
								present = true;
								break;
							}
						}
						// Example with six types: a row whose type matches entry 2 raises
						// rowList[3] and totalList[3], and here rowList[7] and totalList[7]. Rows
						// with unmatched types change neither table.
						if(present){
							if(newRow)
								hashVendor.put(ven,rowList);
							Integer value = (Integer)rowList.get(rowSize -1);
							rowList.set(rowSize - 1,new Integer(value.intValue()+1));
							value = (Integer)totalList.get(rowSize -1);
							totalList.set(rowSize - 1,new Integer(value.intValue()+1));
						}
					}
				}
				catch(Exception e){
					throw e;
				}
				finally
				{
					ds.close();
				}
				// masterList holds the header, then the vendor rows in Hashtable enumeration
				// order, then the totals. The header has no label cell, so it is one entry shorter
				// than the data rows.
				Enumeration e = hashVendor.elements();
				List masterList = new ArrayList();
				List headerList = new ArrayList();
				for(int i = 0; i < sanDeviceTypesLength; i++)
					headerList.add(sanDeviceTypes[i]);
				headerList.add("Total");
				masterList.add(headerList);
				while(e.hasMoreElements()){
					masterList.add(e.nextElement());
				}
				masterList.add(totalList);
				request.setAttribute("masterList", masterList);
				String vendorImagePath = "notfound.png";
				String typeImagePath = "notfound.png";
				List pieValueList = null;
				List pieTypeList = null;
				// Vendor chart data is collected only when no vendor filter is given. Otherwise
				// both lists stay null when they are passed to the chart call.
				if(vendor == null){
					pieValueList = new ArrayList();
					pieTypeList = new ArrayList();
				}
				e = hashVendor.elements();
				// Pairs each vendor name with its row total at index rowSize-1.
				while(e.hasMoreElements()){
					List rowList = (List)e.nextElement();
					out.finest("rowList  " + rowList);
					Object ven = rowList.get(0);
					if(vendor == null)
						pieTypeList.add(ven);
					if(vendor == null)
						pieValueList.add(rowList.get(rowSize-1));
				}
				out.finest("pieValueList " + pieValueList);
				out.finest("pieTypeList " + pieTypeList);
				try{
					// If the chart call throws IOException, the path stays "notfound.png" and the
					// exception is logged.
					vendorImagePath = SanChartUtil.getBarChartImage(pieValueList,pieTypeList,"Vendor","Count",request.getSession(),response,null,request);
				}
				catch(IOException ioe){
					out.throwing("TroubleTicket", "execute", ioe);
				}
				// Values and labels are paired by position. The values follow the fixed order
				// RAID, tape drive, tape library, HBA, host, FC switch, so the labels line up only
				// if sanDeviceTypes lists those six in that order.
				List barValueList = new ArrayList();
				List barTypeList = new ArrayList();
				for(int i = 0; i < sanDeviceTypesLength; i++)
					barTypeList.add(sanDeviceTypes[i]);
				barValueList.add(new Integer(raidCount));
				barValueList.add(new Integer(tapeDriveCount));
				barValueList.add(new Integer(tapeLibraryCount));
				barValueList.add(new Integer(hbaCount));
				barValueList.add(new Integer(hostCount));
				barValueList.add(new Integer(fcSwitchCount));
				try{
					typeImagePath = SanChartUtil.getBarChartImage(barValueList,barTypeList,"Category","Count",request.getSession(),response,null,request);
				}
				catch(IOException ioe){
					out.throwing("TroubleTicket", "execute", ioe);
				}
				request.setAttribute("vendorImagePath",vendorImagePath);
				request.setAttribute("typeImagePath", typeImagePath);
				
			}
			else if (page.equals("TroubleTicketingHistory")) {
				// Same aggregation as the graph page, restricted to tickets filed inside the
				// window. It also echoes the window back to the view.
				navigationList.add("Trouble Tickets History");
				navigationLinkList.add("");
				
				String from = request.getParameter("from");
				String to = request.getParameter("to");
				
				long fromTime = 0;
				long toTime = 0;
				out.finest(" From time :" + fromTime);
				out.finest(" To time :" + toTime);
				// Same five-day default and month/day/year parsing as the summary page.
				if(from == null){
					long time = System.currentTimeMillis();
					fromTime = time - (5 * 24 * 60 * 60 * 1000);
				}
				else{
					StringTokenizer stk=new StringTokenizer(from,"/");
					while(stk.hasMoreTokens())
					{
						String fmonth=stk.nextToken();
						String fdate=stk.nextToken();
						String fyear = stk.nextToken();
						
						Date date = new Date();
						date.setDate(1);
						date.setYear(Integer.parseInt(fyear) - 1900);
						date.setMonth(Integer.parseInt(fmonth) - 1);
						date.setDate(Integer.parseInt(fdate));
						
						fromTime = date.getTime();
						out.finest(" FROM TIME " + fromTime + " Year " + fyear + " Month " + fmonth + " Date " + fdate);
					}
				}
				out.finest(" FROM TIME HIS " + fromTime);
				if(to == null){
					toTime = System.currentTimeMillis();
				}
				else{
					StringTokenizer stk1 = new StringTokenizer(to, "/");
					while(stk1.hasMoreTokens())
					{	
						String fmonth = stk1.nextToken();
						String fdate = stk1.nextToken();
						String fyear = stk1.nextToken();
						
						Date date = new Date();
						date.setDate(1);
						date.setYear(Integer.parseInt(fyear) - 1900);
						date.setMonth(Integer.parseInt(fmonth) - 1);
						date.setDate(Integer.parseInt(fdate));
						
						toTime = date.getTime();
						out.finest(" To TIME " + toTime + " Year " + fyear + " Month " + fmonth + " Date " + fdate);
					}
				}
				out.finest(" TO  TIME His " + toTime);
				
				
				Table table = new Table("ProductInfo");
				SelectQuery selectQuery = new SelectQueryImpl(table);
				
				selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR"));
				selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_ID"));
				selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
				// FILED_TIME is selected as column 4 but only filtered on; the loop reads columns
				// 1 and 3.
				selectQuery.addSelectColumn(new Column("FiledProblems","FILED_TIME"));
				Criteria temp = new Criteria(new Column("FiledProblems", "FILED_TIME"), new Long(fromTime).toString(), 4);
				Criteria temp1 = new Criteria(new Column("FiledProblems", "FILED_TIME"), new Long(toTime).toString(), 6);
				Criteria c=temp.and(temp1);
				
				Join deviceJoin = new Join(new Table("ProductInfo"), new Table("SanManagedObject"),
										new String[] { "DEVICE_ID" },new String[] { "DEVICE_ID" },2);
				Join name1Join = new Join(new Table("SanManagedObject"), new Table("FiledProblems"),new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);
				Join nameJoin = new Join(new Table("SanManagedObject"), new Table("ManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
				
				selectQuery.addJoin(deviceJoin);
				selectQuery.addJoin(name1Join);
				selectQuery.addJoin(nameJoin);
				
				selectQuery.setCriteria(c);
				
				String vendor = request.getParameter("vendor");
				request.setAttribute("vendorName",vendor);
				
				RelationalAPI relApi = RelationalAPI.getInstance();
				DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
				String sql = gen.getSQLForSelect(selectQuery);
				out.finest("QUERY STRING " + sql);

				Hashtable hashVendor = new Hashtable();
				List totalList = new ArrayList();
				String[] sanDeviceTypes = ClientStore.getSanDeviceTypes();
				int sanDeviceTypesLength = sanDeviceTypes.length;
				// With a vendor filter, the Total label becomes a link to vendors.do.
				if(vendor == null)
					totalList.add("Total");
				else
					totalList.add("<a href=\"vendors.do?page=success\">Total</a>");
				for(int i = 0; i < sanDeviceTypesLength; i++)
					totalList.add(new Integer(0));
				totalList.add(new Integer(0));
				
				int rowSize = totalList.size();
				int raidCount = 0;
				int tapeDriveCount = 0;
				int tapeLibraryCount = 0;
				int hbaCount = 0;
				int hostCount = 0;
				int fcSwitchCount = 0;
				try
				{
					while(ds.next()){
						String ven = (String)ds.getValue(1);
						String devType = (String)ds.getValue(3);
						// The counters here match with case-sensitive equals, while the table
						// columns below ignore case. A type that differs only in case therefore
						// appears in the table but not in the category chart.
						if(devType.equals(ClientStore.RAID))
							raidCount = raidCount + 1;
						else if(devType.equals(ClientStore.TAPEDRIVE))
							tapeDriveCount = tapeDriveCount + 1;
						else if(devType.equals(ClientStore.TAPELIBRARY))
							tapeLibraryCount = tapeLibraryCount + 1;
						else if(devType.equals(ClientStore.HBA))
							hbaCount = hbaCount + 1;
						else if(devType.equals(ClientStore.HOST))
							hostCount = hostCount + 1;
						else if(devType.equals(ClientStore.FCSWITCH))
							fcSwitchCount = fcSwitchCount + 1;
						
						List rowList = (List)hashVendor.get(ven);
						boolean newRow = false;
						if(rowList == null){
							rowList = new ArrayList();
							rowList.add(ven);
							for(int i = 0; i < sanDeviceTypesLength; i++)
								rowList.add(new Integer(0));
							rowList.add(new Integer(0));//total column
							newRow = true;
						}
						boolean present = false;
						for(int i = 0; i < sanDeviceTypesLength; i++){
							if(devType.equalsIgnoreCase(sanDeviceTypes[i])){
								Integer value = (Integer)rowList.get(i+1);
								rowList.set(i+1,new Integer(value.intValue()+1));
								value = (Integer)totalList.get(i+1);
								totalList.set(i+1,new Integer(value.intValue()+1));
								present = true;
								break;
							}
						}
						if(present){
							if(newRow)
								hashVendor.put(ven,rowList);
							Integer value = (Integer)rowList.get(rowSize -1);
							rowList.set(rowSize - 1,new Integer(value.intValue()+1));
							value = (Integer)totalList.get(rowSize -1);
							totalList.set(rowSize - 1,new Integer(value.intValue()+1));
						}
						
					}
				}
				catch(Exception e){
					throw e;
				}
				finally
				{
					ds.close();
				}
				Enumeration e = hashVendor.elements();
				List masterList = new ArrayList();
				List headerList = new ArrayList();
				for(int i = 0; i < sanDeviceTypesLength; i++)
					headerList.add(sanDeviceTypes[i]);
				headerList.add("Total");
				masterList.add(headerList);
				while(e.hasMoreElements()){
					masterList.add(e.nextElement());
				}
				masterList.add(totalList);
				request.setAttribute("masterList", masterList);
				String vendorImagePath = "notfound.png";
				String typeImagePath = "notfound.png";
				List pieValueList = null;
				List pieTypeList = null;
				if(vendor == null){
				 	pieValueList = new ArrayList();
					pieTypeList = new ArrayList();
				}
				e = hashVendor.elements();
				while(e.hasMoreElements()){
					List rowList = (List)e.nextElement();
					out.finest("rowList  " + rowList);
					Object ven = rowList.get(0);
					if(vendor == null)
						pieTypeList.add(ven);
					if(vendor == null)
						pieValueList.add(rowList.get(rowSize-1));
				}
				out.finest("pieValueList " + pieValueList);
				out.finest("pieTypeList " + pieTypeList);
				try{
					vendorImagePath = SanChartUtil.getBarChartImage(pieValueList,pieTypeList,"Vendor","Count",request.getSession(),response,null,request);
				}
				catch(IOException ioe){
					out.throwing("TroubleTicket", "execute", ioe);
				}
				List barValueList = new ArrayList();
				List barTypeList = new ArrayList();
				for(int i = 0; i < sanDeviceTypesLength; i++)
					barTypeList.add(sanDeviceTypes[i]);
				barValueList.add(new Integer(raidCount));
				barValueList.add(new Integer(tapeDriveCount));
				barValueList.add(new Integer(tapeLibraryCount));
				barValueList.add(new Integer(hbaCount));
				barValueList.add(new Integer(hostCount));
				barValueList.add(new Integer(fcSwitchCount));
				try{
					typeImagePath = SanChartUtil.getBarChartImage(barValueList,barTypeList,"Category","Count",request.getSession(),response,null,request);
				}
				catch(IOException ioe){
					out.throwing("TroubleTicket", "execute", ioe);
				}
				out.finest(" FROM TIME " + fromTime);
				out.finest(" FROM TIME " + toTime);
				// Formats the window back as month/day/year, in the same way as the summary page.
				Date xx = new Date(toTime);
				String tox=xx.getMonth()+1+"/"+xx.getDate()+"/"+(xx.getYear()+1900);
				Date yy=new Date(fromTime);
				String toy=yy.getMonth()+1+"/"+yy.getDate()+"/"+(yy.getYear()+1900);
				request.setAttribute("toValue",tox);
				request.setAttribute("fromValue",toy);
				
				request.setAttribute("vendorImagePath",vendorImagePath);
				request.setAttribute("typeImagePath", typeImagePath);
			
				
			}
		} catch (Exception e) {
			out.throwing("TroubleTicket", "execute", e);
		}
		
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
		// Graph and history pages forward by their own page name.
		return aMapping.findForward(page);
	}
}
