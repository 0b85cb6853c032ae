/*
 * Builds the alarms summary page: a severity pie chart of alert counts, two stacked bar charts
 * that break alerts down by category and by owner (the WHO column), and a health table of managed
 * objects of the supported device types, all stored as request attributes. Both bar charts follow
 * one pattern: a grouped count query yields one bar per group, and for each group a second query
 * counts alerts by severity, mapping severity numbers onto the localized severity labels. The
 * severity label list built in execute is shared by the pie chart and both bar helpers, so its
 * order matters. A PDFVIEW request renders the attributes to a PDF; if that fails the normal page
 * is shown.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanChartUtil;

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

public class AlarmsSummaryAction extends ReportsAction {
 
  static Logger out = Logger.getLogger("com.adventnet.san");
  
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
  	super.execute(mapping,form,request,response);
  	String imagePath = null;
  	// Order is critical, major, minor, warning, clear; the bar helpers index this list by severity
  	// number minus one, so reordering it mislabels the bars.
  	List pieTypeList = new ArrayList();
  	ResourceBundle bundle = ResourceBundle.getBundle("Common",request.getLocale());

	pieTypeList.add(bundle.getString("opstor.common.severity.critical"));
	pieTypeList.add(bundle.getString("opstor.common.severity.major"));
	pieTypeList.add(bundle.getString("opstor.common.severity.minor"));
	pieTypeList.add(bundle.getString("opstor.common.severity.warning"));
	pieTypeList.add(bundle.getString("opstor.common.severity.clear"));
	
	// getAlertCountList receives the same labels, so each count lines up with the slice label at
	// the same index.
	List pieValueList = ReportsUtil.getAlertCountList(pieTypeList);
	imagePath = SanChartUtil.getPieChartImage(pieValueList,pieTypeList,SanChartUtil.PIE_CHART_SEVERITY_ALL_COLORS,request,response,SanChartUtil.getUrlTable(),250,120,null);
	request.setAttribute("severityImagePath",imagePath);
	
	String categoryImagePath = getCategoryVsAlertsStackedBarChart(request, response, pieTypeList);
	request.setAttribute("categoryImagePath",categoryImagePath);
	
	String ownerImagePath = getOwnerVsAlertsStackedBarChart(request, response, pieTypeList);
	request.setAttribute("ownerImagePath",ownerImagePath);
	
	List list = getHealthSummary();
	request.setAttribute("tableList",list);

        String pdfview = (String)request.getParameter("PDFVIEW");  
	
        if(pdfview != null && pdfview.equals("true")){
            try{
                String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request);
                request.setAttribute("pdfFile",pdfFileName);
                return mapping.findForward("pdfview");
            }
            catch(Exception exp){
                // A failed conversion is only recorded through the logger's throwing call; control
                // then falls through to the navigation links and the "success" forward.
                out.throwing("AlarmsSummaryAction","execute",exp);
            }
        }
        addNavigationLinks(request);
  	return mapping.findForward("success");
  }
  
  /**
   * Returns the image path of a stacked bar chart with one bar per alert category. Each row of the
   * grouped count query becomes a label such as "Disk(7)"; the map stores under that label the
   * severity labels for the bar, and under the label plus "_val" the matching counts, both filled
   * by getXLabel. typeList passes the bar order to the chart utility.
   */
  private String getCategoryVsAlertsStackedBarChart(HttpServletRequest request, HttpServletResponse response, List pieTypeList) throws Exception{
	  	SelectQuery selectQuery = new SelectQueryImpl(new Table("Alert"));
		Column column = new Column("Alert","CATEGORY");
	 	selectQuery.addSelectColumn(column);
	 	selectQuery.addSelectColumn(column.count()); 
	 
	 	String [] deviceTypes = ClientStore.getSanDeviceTypes(request.getLocale());
	   	// The same criteria filters both this grouped query and every per-category severity query
	   	// built from it; when it is null the grouped query is unfiltered.
	   	Criteria criteria = ReportsUtil.getAlertCriteria(deviceTypes);  
	 
	 	if(criteria!=null){ 
			selectQuery.setCriteria(criteria);
		}
	 
	 	List groupByList = new ArrayList();  
		groupByList.add(new Column("Alert","CATEGORY"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList)); 
	 
	 	RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		// The SQL text is generated only for finest-level logging and is not run again.
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = gen.getSQLForSelect(selectQuery);
		out.finest("QUERY STRING "+str); 
		List typeList = new ArrayList();
		Map map = new HashMap();
		try{
		  	while(ds.next()){
				String deviceCategory = (String)ds.getValue(1);
				// The second select column is the count, read as an Integer and shown in
				// parentheses in the bar label.
				Integer count = (Integer) ds.getValue(2);
				String strDevCategory = deviceCategory + "("+count.intValue()+")"; 
				typeList.add(strDevCategory);
				List valList = new ArrayList();
				map.put(strDevCategory,getXLabel(deviceCategory,criteria,pieTypeList,valList));
				map.put(strDevCategory + "_val", valList);
			}
		}catch ( Exception e){
		 	throw e;
		}
		finally{
			// The finally block closes the data set whether the loop completes or throws.
			ds.close();
		}    
		 
		String categoryImagePath = SanChartUtil.getStackedBarChartImage(map,typeList,"","Alerts Count",request,response,250,200,0);
		return categoryImagePath;
	}
	
	/**
	 * Same structure as the category chart, but it groups by the WHO column and uses
	 * getOwnerXLabel for each bar.
	 */
	private String getOwnerVsAlertsStackedBarChart(HttpServletRequest request, HttpServletResponse response,List pieTypeList) throws Exception{
	  
	  	SelectQuery selectQuery = new SelectQueryImpl(new Table("Alert"));
		Column column = new Column("Alert","WHO");
	 	selectQuery.addSelectColumn(column);
	 	selectQuery.addSelectColumn(column.count()); 
	 
	 	String [] deviceTypes = ClientStore.getSanDeviceTypes();
	    Criteria criteria = ReportsUtil.getAlertCriteria(deviceTypes);  
	 
   		if(criteria!=null){
			selectQuery.setCriteria(criteria);
		}
	 	List groupByList = new ArrayList();  
		groupByList.add(new Column("Alert","WHO"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList)); 
	 
	 
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = gen.getSQLForSelect(selectQuery);
		out.finest("QUERY STRING "+str); 
		List typeList = new ArrayList();
		Map map = new HashMap();
	    
		try{
			while(ds.next()){
				String deviceOwner = (String) ds.getValue(1);
				// Missing owners, either a null value or the literal text "NULL", are shown as
				// "Unassigned"; getOwnerXLabel turns this label back before querying.
				if(deviceOwner==null || deviceOwner.equalsIgnoreCase("NULL")){
					deviceOwner = "Unassigned";
				}
				Integer count = (Integer) ds.getValue(2);
				String strDevOwner = deviceOwner + "("+count.intValue()+")"; 
				typeList.add(strDevOwner);
				List valList = new ArrayList();
				map.put(strDevOwner,getOwnerXLabel(deviceOwner,criteria,pieTypeList,valList));
				map.put(strDevOwner + "_val", valList);
			}
		}
		catch ( Exception e){
			throw e;
		}
		finally{
			ds.close();
		}    
	 
	  
	 	ResourceBundle bundle = ResourceBundle.getBundle("Reports",request.getLocale());
		// The y-axis title is taken from the Reports bundle in the request locale.
		String ownerImagePath = SanChartUtil.getStackedBarChartImage(map,typeList,"",bundle.getString("opstor.reports.alarms.by_own.graph.alt_cnt") ,request,response,250,200,0);
		return ownerImagePath;
	}
	
	//returns the labels "0" to count-1.
	private List getXLabel(int count,List pieTypeList) throws Exception{
		List list = new ArrayList();
	
		for(int i=0;i<count;i++){
			list.add(i+"");
		}
	 	return list;
	}
	/**
	 * Counts the alerts of one category per severity by adding a CATEGORY match to the caller's
	 * criteria. It returns labels like "Major(4)" and appends the bare counts to valList in the
	 * same order, so index i of both lists describes the same severity.
	 */
	private List getXLabel(String deviceCategory,Criteria criteria,List pieTypeList,List valList) throws Exception{
		List list = new ArrayList();
	  
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Alert"));
		Column column = new Column("Alert","SEVERITY");
	 	selectQuery.addSelectColumn(column);
	 	selectQuery.addSelectColumn(column.count()); 
	 
     	ClientStore.getSanDeviceTypes();
     	Criteria ctria = criteria.and(new Criteria(new Column("Alert","CATEGORY"),deviceCategory,0));
   		
		selectQuery.setCriteria(ctria);
	 
		List groupByList = new ArrayList();  
		groupByList.add(new Column("Alert","SEVERITY"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList));    
	 
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = gen.getSQLForSelect(selectQuery);
		out.finest("QUERY STRING "+str); 
		try{
			while(ds.next()){
				Integer sev = (Integer) ds.getValue(1);
				Integer sevCount = (Integer) ds.getValue(2);
				// Severity values start at 1: a severity of 2 gives index 1, the second label,
				// major.
				String sevStr = (String)pieTypeList.get(sev.intValue() - 1);
				list.add(sevStr + "("+sevCount.intValue()+")");
				valList.add(sevCount);
			}
		}catch ( Exception e){
			throw e;
		}
		finally{
			ds.close();
		}    
			      
	 	return list;
	}
	/**
	 * Owner counterpart of getXLabel: the same severity breakdown and paired lists, matched on WHO
	 * instead of CATEGORY.
	 */
	private List getOwnerXLabel(String deviceOwner,Criteria criteria,List pieTypeList,List valList) throws Exception{
	  	// The display name "Unassigned" is turned back into the text "NULL" so the WHO match uses
	  	// stored text rather than the display label.
	  	if(deviceOwner.equalsIgnoreCase("Unassigned")){
			deviceOwner = "NULL";
		}
		List list = new ArrayList();
	  
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Alert"));
		Column column = new Column("Alert","SEVERITY");
	 	selectQuery.addSelectColumn(column);
	 	selectQuery.addSelectColumn(column.count()); 
	 
     	ClientStore.getSanDeviceTypes();
     	Criteria ctria = criteria.and(new Criteria(new Column("Alert","WHO"),deviceOwner,0));
   		
		selectQuery.setCriteria(ctria);
	 
		List groupByList = new ArrayList();  
		groupByList.add(new Column("Alert","SEVERITY"));
		selectQuery.setGroupByClause(new GroupByClause(groupByList));    
	 
		RelationalAPI relApi = RelationalAPI.getInstance(); 
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		String str = gen.getSQLForSelect(selectQuery);
		out.finest("QUERY STRING "+str); 
		try{
			while(ds.next()){
				Integer sev = (Integer) ds.getValue(1);
				Integer sevCount = (Integer) ds.getValue(2);
				String sevStr = (String)pieTypeList.get(sev.intValue() - 1);
				list.add(sevStr + "("+sevCount.intValue()+")");
				valList.add(sevCount);
      
			}
		}catch ( Exception e){
       		throw e;
		}
		finally{
			ds.close();
		}    
			      
	 	return list;
	}  
	
    /**
     * Builds parallel breadcrumb lists from the Common bundle: three localized labels, each paired
     * with an empty link.
     */
    private void addNavigationLinks(HttpServletRequest request){
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common",request.getLocale());
		//navigationList
		navigationList.add(commonBundle.getString("opstor.common.top.tab.reports")); 
		navigationList.add(commonBundle.getString("opstor.common.left.problemtickets.summary")); 
		navigationList.add(commonBundle.getString("opstor.common.left.dynamic.alarms")); 
		
		//navigationLinkList
		navigationLinkList.add(""); 
		navigationLinkList.add(""); 
		navigationLinkList.add(""); 
		request.setAttribute("navigationList",navigationList);
		request.setAttribute("navigationLinkList",navigationLinkList);
	}
	/**
	 * Returns one ListObject per managed object whose TYPE is one of the supported device types,
	 * keyed by column position: "1" holds the name, "2" the type, the status goes to setSeverity,
	 * and "4" the status-change time.
	 */
	private List getHealthSummary() throws Exception{
		  SelectQuery selectQuery1 = new SelectQueryImpl(new Table("ManagedObject"));
		  selectQuery1.addSelectColumn(new Column("ManagedObject","NAME"));
		  selectQuery1.addSelectColumn(new Column("ManagedObject","TYPE"));
		  selectQuery1.addSelectColumn(new Column("ManagedObject","STATUS"));
		  selectQuery1.addSelectColumn(new Column("ManagedObject","STATUSCHANGETIME"));
	 
		  String [] types = ClientStore.getSanDeviceTypes();
		  //get the query for getting managed objects of the supported device types
		  Criteria moCriteria=null;
		  Column moColumn =new Column("ManagedObject","TYPE");
		  // Each type adds an OR condition, so a row matching any one supported type is selected.
		  for(int i=0;i<types.length;i++){
		  if(moCriteria==null){
			moCriteria = new Criteria(moColumn,types[i],0);
		  }
		  else{
				moCriteria = moCriteria.or(new Criteria(moColumn,types[i],0));
		  }
		  }
		  selectQuery1.setCriteria(moCriteria);
	
		  RelationalAPI relApi1 = RelationalAPI.getInstance();
		  DataSet ds1 = relApi1.executeQuery(selectQuery1,ClientStore.getDatabaseConnection());
		  Ansi92SQLGenerator gen1 = new Ansi92SQLGenerator();
		  String str1 = gen1.getSQLForSelect(selectQuery1);
		  out.finest("QUERY STRING "+str1);
	  
		 
		  List tableList = new ArrayList();
		  try{
		  while(ds1.next()){
			  ListObject ls = new ListObject();
			  ls.put("1" ,ds1.getValue(1));
			  ls.put("2" ,ds1.getValue(2));
			  ls.setSeverity((Integer) ds1.getValue(3));
			  // STATUSCHANGETIME is cast to a String and parsed to a long for SanDate; a
			  // non-numeric value throws NumberFormatException, which is rethrown after the data
			  // set is closed.
			  ls.put("4" ,new SanDate(Long.parseLong((String) ds1.getValue(4))));
			  tableList.add(ls);
		  }
		  }
		  catch(Exception e){
			  throw e;
		  }
		  finally{
			  ds1.close();
		  }
	
		  return tableList;
	  }
}
