/*
 * Struts action behind the search box. It normalizes the search text, runs one query over managed
 * objects and one over alerts, and puts both result lists on the request. It then prepares the
 * list data for the selected tab, and either renders the page as PDF or adds one navigation entry
 * and forwards to success. The two search methods build the same kind of pattern but handle errors
 * differently: inventory errors propagate out of execute, while alert errors are logged and the
 * rows already read are still shown.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.utils.ListObject;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchAction extends CommonAction
{

    
    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Searches inventory and alerts for the given text and prepares the
     * selected tab.
     */

    public ActionForward execute(ActionMapping aMapping, ActionForm aForm,
	    HttpServletRequest aRequest, HttpServletResponse aResponse)
	    throws Exception
    {
	// The forward returned by the parent is ignored, so this action always continues with its own
	// processing.
	super.execute(aMapping, aForm, aRequest, aResponse);
	
	String selTab = aRequest.getParameter("selTab");
	
	// A missing tab defaults to Overview, which also selects the inventory list below.
	if(selTab == null)
	    selTab = "Overview";
	aRequest.setAttribute("selTab",selTab);

	/* Retrieve the search text */

	String searchText = (String) aRequest.getParameter("searchText");
	if (searchText != null)
	{
	    // Text wrapped in double quotes loses its quotes and keeps its spaces; otherwise each
	    // space becomes an asterisk. For example, "disk array" with quotes becomes disk array, and
	    // disk array without quotes becomes disk*array. A lone quote (length 1) is left as it is,
	    // and two quotes alone become the empty string, which triggers the error below.
	    if (searchText.length() > 1 && searchText.startsWith("\"") && searchText.endsWith("\""))
	    {
		int length = searchText.length();
		searchText = searchText.substring(1, length - 1);
	    }
	    else
	    {
		searchText = searchText.replace(' ', '*');
	    }
	}

	/* Search the information in the database */
	List invlist =  getInventorySearchResultList(searchText);
	// Both searches run even for null or empty text and then return empty lists, so these
	// attributes are always set.
	aRequest.setAttribute("allDeviceList", invlist);
	List almlist = getAlertSearchResultList(searchText);
	aRequest.setAttribute("ltalm",almlist);
	
	// Page sizes are copied from the request unchanged. The alert page size is read from the
	// parameter searchPageAlmSize and stored as searchPageSizeAlm.
	aRequest.setAttribute("searchPageSize",aRequest.getParameter("searchPageSize"));
	aRequest.setAttribute("searchPageSizeAlm",aRequest.getParameter("searchPageAlmSize"));

	// For this case the searches above already produced empty lists, so the page receives both the
	// empty results and this message.
	if ((searchText == null) || (searchText.equals("")))
	{
	    aRequest.setAttribute("error", "Improper search text");
	}
	
	// A tab name that matches no branch leaves the tab's list data unset.
	if(selTab.equals("Overview")||selTab.equals("Inventory"))
	{
		ClientStore.setInventoryList("all",aRequest);
	}
	else if(selTab.equals("Fault"))
	{
		ClientStore.setFaultList("-1",aRequest);
	}
	else if(selTab.equals("Reports"))
	{
		ClientStore.setReportsList(null,aRequest);
	}
	else if(selTab.equals("Admin"))
	{
		int selectedId = -1;
		List list = TreeUtil.getAdminList(aRequest);
		aRequest.setAttribute("leftList",list );
		aRequest.setAttribute("leftSelectedId", new Integer(selectedId) );
	}
	else  if(selTab.equals("personalize"))
	{
		ClientStore.setInventoryList("all",aRequest);
	}

	String pdfview = aRequest.getParameter("PDFVIEW");
	// A PDF request replaces the normal page. If the conversion throws, the error is logged and
	// the normal success page with navigation links is returned instead.
	if(pdfview !=null && pdfview.equals("true"))
	{
	    try
	    {
	    	String pdfFileName=SANPDFUtil.getInstance().convertXML2PDF(aRequest);
	    	aRequest.setAttribute("pdfFile",pdfFileName);
	    	return (aMapping.findForward("pdfview"));
	    }
	    catch(Exception exp)
	    {
	    	out.throwing("SearchAction", "execute", exp);
	    }
	}
	addNavigationLinks(aRequest);
	return (aMapping.findForward("success"));
    }
    /**
     * Draws the Navigation bar in the Content Page
     * @param request The current request, used for its locale.
     */
    private void addNavigationLinks(HttpServletRequest request){
    	List navigationList = new ArrayList();
    	List navigationLinkList = new ArrayList();
    	// The bundle is chosen by the request locale, so the single navigation entry is the
    	// localized search-result title with an empty link.
    	ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
    	navigationList.add(commonBundle.getString("opstor.common.top.searchresult.title"));
    	navigationLinkList.add("");
    	request.setAttribute("navigationList",navigationList);
    	request.setAttribute("navigationLinkList",navigationLinkList);
    }

    /**
     * THis method searches for the text passed in all MOs
     * @param sText The search text
     * @return A List which contains ListObject which has the specified content
     */
    private List getInventorySearchResultList(String sText) throws Exception
    {
	 // Null or empty text returns an empty list without querying the database.
	 if ((sText != null) && (!sText.equals("")))
	    {
		// Asterisks are added at both ends, so disk*array becomes *disk*array*.
		String searchText = "*" + sText + "*";

		new Table("SanManagedObject");
		Table JoinTable = new  Table("ManagedObject");

       	SelectQuery selectQuery = new SelectQueryImpl(JoinTable);
		selectQuery.addSelectColumn(new Column("ManagedObject","NAME")) ;
		selectQuery.addSelectColumn(new Column("ManagedObject","TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
		selectQuery.addSelectColumn(new Column("SanManagedObject","DISCOVERED_TIME"));
		
		// The three criteria are OR-ed, so a match on name, display name or type is enough. Every
		// search column uses the same comparator code 2.
		Criteria criteria = new Criteria(new Column("ManagedObject", "NAME"), searchText, 2);
		criteria = criteria.or(new Criteria(new Column("ManagedObject", "DISPLAYNAME"), searchText, 2));
		criteria = criteria.or( new Criteria (new Column("ManagedObject", "TYPE"),searchText,2));
		selectQuery.setCriteria(criteria);
		// Joins ManagedObject to SanManagedObject on NAME so each result can carry
		// DISCOVERED_TIME. The join type code passed is 2.
		Join join = new Join (new Table("ManagedObject"),new Table("SanManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);
        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
        // The generated SQL is used only for the finest-level log message.
        String str = gen.getSQLForSelect(selectQuery);
        out.finest("QUERY STRING "+str);
		DataSet ds = RelationalAPI.getInstance().executeQuery(
			selectQuery, ClientStore.getDatabaseConnection());
		List list = new ArrayList();
		try
		{
			// Values are read by position 1 to 4, in the order the select columns were added
			// above.
			while (ds.next())
			{
			    ListObject lo = new ListObject();
			    // NameType holds a URL-encoded copy of the name, and NAME keeps the raw form.
			    lo.put("NameType",URLEncoder.encode(ds.getValue(1).toString()));
			    lo.put("NAME",ds.getValue(1).toString());
			    String type=ds.getValue(2).toString();
			    lo.put("TYPE",type);
			    lo.put("1",type); // for search
			    Integer it=(Integer)ds.getValue(3);
				lo.setSeverity(it);
				Long time = (Long)ds.getValue(4);
				// A null discovery time leaves the row without a date instead of failing.
				if(time != null)
				{
				    lo.setDatetime(new SanDate(time));
				}
				lo.put("LINK","/search.do");
			    list.add(lo);
			}
	    	} catch (Exception e) {
	    	    // Rethrowing lets finally close the data set, then passes the error out of
	    	    // execute.
	    	    throw e;
	    	}
	    	finally
	    	{
	    	    ds.close();
	    	}
		
		return list;
	    }
	    else
	    {
		return new ArrayList();
	    }
    }
	
    /**
     * THis method searches for the text passed in all Alerts
     * @param sText The search text
     * @return A List which contains ListObject which has the specified content
     */
    private List getAlertSearchResultList(String sText)
    {
	 // Uses the same empty-text rule and the same asterisk wrapping as the inventory search.
	 if ((sText != null) && (!sText.equals("")))
	    {
		String searchText = "*" + sText + "*";
		List list = new ArrayList(); 
		try {
		    SelectQuery selectQuery = new SelectQueryImpl(new Table("Alert"));
		    selectQuery.addSelectColumn(new Column("Alert","SOURCE")) ;
		    selectQuery.addSelectColumn(new Column("Alert","SEVERITY"));
		    selectQuery.addSelectColumn(new Column("Alert","MMESSAGE"));
		    selectQuery.addSelectColumn(new Column("Alert","MODTIME"));
		    selectQuery.addSelectColumn(new Column("Alert","ENTITY"));
		    // The pattern is matched against source, entity, message or category, although
		    // category is not one of the selected columns.
		    Criteria criteria = new Criteria(new Column("Alert", "SOURCE"), searchText, 2);
		    criteria = criteria.or( new Criteria (new Column("Alert", "ENTITY"),searchText,2));
			criteria = criteria.or(new Criteria(new Column("Alert", "MMESSAGE"), searchText, 2));
			criteria = criteria.or(new Criteria(new Column("Alert", "CATEGORY"), searchText, 2));		    		    
		    selectQuery.setCriteria(criteria);

		    DataSet ds = RelationalAPI.getInstance().executeQuery(
			    selectQuery, ClientStore.getDatabaseConnection());
		    try
		    {
		        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
		        String str = gen.getSQLForSelect(selectQuery);
		        out.finest("QUERY STRING "+str);
				// Columns are read by position 1 to 5, matching the order of addSelectColumn
				// above.
				while (ds.next())
				{
					
				    ListObject lo = new ListObject();
				    lo.setSource(ds.getValue(1).toString());
					Integer it=(Integer)ds.getValue(2);
					lo.setSeverity(it);
					lo.setMessg(ds.getValue(3).toString());
					Long time = (Long)ds.getValue(4);

					lo.setDatetime(new SanDate(time));
					lo.setEntity(ds.getValue(5).toString());
					list.add(lo);
				}
	    	} catch (Exception e) {
	    	    throw e;
	    	}
	    	finally
	    	{
	    	    ds.close();
	    	}
		} catch (Exception e) {
		    out.throwing("SearchAction","getAlertSearchResultList",e);
		}
		return list;
	    }
	    else
	    {
		return new ArrayList();
	    }
    }
}
