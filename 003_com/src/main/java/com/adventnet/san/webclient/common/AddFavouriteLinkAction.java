/*
 * Saves a page link as a named favourite for the session user in the FavouriteLinks table. It runs
 * only when PopupAction's execute returns null, and nothing is stored unless a "link" parameter is
 * present. A blank name is rejected with a Struts global error, and a name that already exists is
 * rejected with a plain "errorMessage" attribute. Otherwise everything up to and including the
 * server port is cut from the URL, and a row is added. Every path returns to the input forward.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AddFavouriteLinkAction extends PopupAction
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
        // A non-null forward from the superclass ends processing before any parameter is read.
        ActionForward fwd = super.execute(mapping, form, request, response);
        if (fwd != null)
        {
        return fwd;
        }

        String link =(String) request.getParameter("link");
        if (link != null)
        {
           String linkName =(String) request.getParameter("linkName");
           // A null linkName skips the blank check and is passed on to the duplicate lookup and to
           // the stored row.
           if(linkName != null)
           {
              if(linkName.trim().equals(""))
              {
                String key = "san.webclient.favouritelinks.add.errormessage";
                ActionErrors errors = new ActionErrors();
                errors.add("org.apache.struts.action.GLOBAL_ERROR", new ActionError(key));
                saveErrors(request, errors);
                return mapping.getInputForward();
               }
           }
           String userName =(String)request.getSession().getAttribute("userName");

           // The lookup filters on LINKNAME alone, so a name used by any user counts as taken.
           boolean flag=checkIfNameIsAlreadyAvailable(linkName,userName);

            if (flag) {
            request.setAttribute("errorMessage","Favourite link name is already available. Please enter different name..");
            return mapping.getInputForward();
            }

            String port=""+request.getServerPort();
            int idx;

            idx=link.indexOf(port);

            if (idx != -1) {
            idx+=port.length();
            link=link.substring(idx);
            }

            Row row=new Row("FavouriteLinks");
            row.set("USERNAME", userName);
            row.set("LINKNAME", linkName);
            row.set("LINKURL",link);
            WritableDataObject wdo=new WritableDataObject();
            wdo.addRow(row);
            DataAccess.add(wdo);
            request.setAttribute("linkAdded","true");
        }
        return mapping.getInputForward();
    }

    /**
     * Returns true when at least one row has this exact name. A query error is logged and gives
     * false, which lets the insert go ahead.
     */
    private boolean  checkIfNameIsAlreadyAvailable(String favLinkName,String userName)
    {
        boolean flag = false;

        try
        {
            SelectQueryImpl selectQuery =new SelectQueryImpl(new Table("FavouriteLinks"));

            selectQuery.addSelectColumn(new Column("FavouriteLinks","LINKURL"));

            ClientStore.getSanDeviceTypes();

            Column moColumn = new Column ( "FavouriteLinks", "LINKNAME" );
            // 0 is the equality comparator
            Criteria moCriteria = new Criteria ( moColumn, favLinkName, 0 );
            selectQuery.setCriteria(moCriteria);

            RelationalAPI relApi = RelationalAPI.getInstance();
            DataSet ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

            try
            {
                if(ds.next())
                    flag = true;
            }
            catch (Exception e)
            {
                throw e;
            }
            finally
            {
                // Closes the data set whether or not next() throws; a rethrown error is then
                // logged by the outer catch.
                ds.close();
                
            }
        }
        catch (Exception e)
        {
            out.throwing( "AddFavouriteLinkAction", "execute", e);
        }
        return flag;
    }
}
