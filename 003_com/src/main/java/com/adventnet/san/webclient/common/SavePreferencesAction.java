/*
 * Struts action that saves a user's chosen skin. It keeps the submitted skin and theme in the
 * session and writes the skin into the THEME column of the user's SanUserPreferences row. execute
 * first runs the parent popup action, then looks up an existing row by USERNAME to choose between
 * an update and an insert. The helper methods log database errors instead of throwing them, so the
 * request still forwards to success.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SavePreferencesAction extends PopupAction 
{
    static Logger out =Logger.getLogger("com.adventnet.san");    

    public ActionForward execute(
	    ActionMapping mapping,
	    ActionForm form,
	    HttpServletRequest request,
	    HttpServletResponse response)
	    throws Exception {
	    
	//  Not exporting as PDF
	request.setAttribute("exportPdf","false");
	// A non-null forward from the parent ends the request here, and nothing is stored in the
	// session or the database.
	ActionForward forward=super.execute(mapping, form, request, response);
	if(forward != null )
		return forward;
	
	
	String selectedskin = request.getParameter("skins");
	String selectedTheme = request.getParameter("theme");
	
	HttpSession session = request.getSession();
	// Only the skin reaches the database. The theme parameter is kept in the session alone.
	session.setAttribute("selectedskin", selectedskin);
	session.setAttribute("selectedTheme", selectedTheme);
    String userName =(String) session.getAttribute("userName");
		// The user name is read from the session attribute userName, so the row is keyed by
		// whatever value that attribute holds.
		if(checkIfThemeAndUserIsAlreadyAvailable(userName))
		{
			updateSkinDetails(userName,selectedskin);
		}
		else
		{
			insertSkinDetails(userName,selectedskin);
		}
	
	return mapping.findForward("success");
    }
    /**
     * Returns true when at least one row exists for the user. A failed query is logged and yields
     * false, which sends execute down the insert path.
     */
    private boolean checkIfThemeAndUserIsAlreadyAvailable(String userName)
    {
    	boolean flag= false;
    	try
    	{
		    SelectQueryImpl selectQuery = new SelectQueryImpl(
			    new Table("SanUserPreferences"));
		    selectQuery.addSelectColumn(new Column("SanUserPreferences",
			    "THEME"));
		    ClientStore.getSanDeviceTypes();
		    Column moColumn = new Column("SanUserPreferences", "USERNAME");
		    Criteria moCriteria = new Criteria(moColumn,userName,
			    0);
		    selectQuery.setCriteria(moCriteria);
		    RelationalAPI relApi = RelationalAPI.getInstance();
		    DataSet ds = relApi.executeQuery(selectQuery, ClientStore
			    .getDatabaseConnection());
		    try
	    	{
	    		if (ds.next())
	    		{
	    			flag = true;
	    		}
	    	}catch (Exception e)
	    	{
	    		throw e;
	    	}
	    	finally
	    	{
	    		// Closing in finally releases the data set even when reading the first row throws.
	    		ds.close();
	    	}

    	}
    	catch (Exception e)
    	{
    		out.throwing("SavePreferencesAction","checkIfThemeAndUserIsAlreadyAvailable",e);
    	}
    	out.finest("CHECK FLAG :"+flag);
    	return flag;
    }
    private void updateSkinDetails(String userName,String selectedSkin)
    {
	try
	{
	    // Updates the THEME of every row whose USERNAME matches, using the same column and
	    // comparator code as the lookup, so the check and the update select the same rows.
	    UpdateQuery updateQry = new UpdateQueryImpl("SanUserPreferences");    
	    updateQry.setUpdateColumn("THEME",selectedSkin);
	    Criteria criteria = new Criteria(new Column("SanUserPreferences","USERNAME"),
		    userName,
		    0);
	    updateQry.setCriteria(criteria);
	    DataAccess.update(updateQry);
	}catch( Exception e)
	{
	    out.throwing("SavePreferencesAction","updateSkinDetails",e);
	}
	
    }
    private void insertSkinDetails(String userName,String selectedSkin)
    {
	try
	{	   
	    // Adds a new row holding only the user name and skin. Any failure while adding is logged
	    // and swallowed.
	    Row row = new  Row("SanUserPreferences");
	    row.set("USERNAME",userName);
	    row.set("THEME",selectedSkin);
	    WritableDataObject wdo = new WritableDataObject();
	    wdo.addRow(row);
	    DataAccess.add(wdo);
	    
	}catch( Exception e)
	{
	    out.throwing("SavePreferencesAction","insertSkinDetails",e);
	}
    }

}
