/*
 * Saves a user's page auto-refresh interval, entered in minutes, as seconds in two places: the
 * session attribute "refreshinterval" and the SanUserPreferences table. Once the PopupAction check
 * passes, execute converts the form value, then updates the user's existing row or inserts a new
 * one that also holds the session theme. If the insert fails with a cause that mentions
 * REFRESH_INTERVAL, the column is added with ALTER TABLE and the insert is tried again.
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
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class AutoRefreshSelection extends PopupAction
{
    static Logger out = Logger.getLogger("com.adventnet.san");

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {

        // Set before the superclass check, so it is present even when the superclass returns its
        // own forward.
        request.setAttribute("exportPdf","false");

        ActionForward forward = super.execute(mapping, form, request, response);
        if(forward != null)
        {
            return forward;
        }

        int rInt=0;
        String rStr=null;

        DynaValidatorForm RefreshFormBean = (DynaValidatorForm) form;
        Map parameters = RefreshFormBean.getMap() ;

        HttpSession session = request.getSession();
        String refreshinterval = (String)(request.getSession().getAttribute("refreshinterval"));
        String selTheme = (String)(request.getSession().getAttribute("selectedskin"));

        // The 300-second default is stored only when the session has no value. It stays if later
        // steps throw before the final setAttribute.
        if (refreshinterval == null)
        {
            session.setAttribute("refreshinterval","300");
        }

        String autorefresh = (String)parameters.get("autorefresh");

        out.finest("SAN::AutoRefreshSelection::autorefresh:: "+autorefresh);

        parameters.put("autorefresh", autorefresh );

        String pinterval = (String)parameters.get("pagerefreshinterval");
        // A missing interval throws NullPointerException here, and a non-numeric one throws at
        // parseInt. Both leave execute before the session or database is changed.
        pinterval = pinterval.trim();

        out.finest("SAN::AutoRefreshSelection::pinterval:: "+pinterval);

        parameters.put("pagerefreshinterval", pinterval );
        parameters.put("autointerval", "");

        // Minutes to seconds, e.g. "5" becomes 300, and that number goes to both the database and
        // the session.
        rInt=Integer.parseInt(pinterval)*60;
        refreshinterval=String.valueOf(rInt);

        String userName =(String)session.getAttribute("userName");
        // If the existence check itself fails it reports false, so an insert is attempted instead
        // of an update.
        if(checkIfRefreshIntervalIsAlreadyAvailable(userName))
        {
            updateRefreshDetails(userName,rInt);
        }
        else
        {
            insertRefreshDetails(userName,rInt,selTheme);
        }

        out.finest("SAN::AutoRefreshSelection::parameters:: "+parameters);
        session.setAttribute("refreshinterval",refreshinterval);

        return mapping.findForward ("success");
    }

    /**
     * True only if a row exists whose USERNAME equals userName. Query errors are logged and give
     * false.
     */
    private boolean checkIfRefreshIntervalIsAlreadyAvailable(String userName)
    {
        boolean flag = false;
        try
        {
            SelectQueryImpl selectQuery =new SelectQueryImpl(new Table("SanUserPreferences"));
            selectQuery.addSelectColumn(new Column("SanUserPreferences","USERNAME"));

            Column moColumn = new Column ( "SanUserPreferences", "USERNAME" );
            // 0 is the equality comparator
            Criteria moCriteria = new Criteria ( moColumn, userName, 0 );
            selectQuery.setCriteria(moCriteria);

            RelationalAPI relApi = RelationalAPI.getInstance();
            DataSet ds=relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());

            ClientStore.printSql(selectQuery);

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
                ds.close();
            }
        }
        catch (Exception e)
        {
            out.throwing( "AutoRefreshSelection", "checkIfRefreshIntervalIsAlreadyAvailable", e);
        }
        return flag;
    }

    /**
     * Sets REFRESH_INTERVAL on the user's rows. Errors are only logged, so the session value is
     * still updated afterwards.
     */
    private void updateRefreshDetails(String userName, int refreshInterval)
    {
        try
        {
            UpdateQuery updateQry = new UpdateQueryImpl("SanUserPreferences");
            updateQry.setUpdateColumn("REFRESH_INTERVAL",new Integer(refreshInterval));
            Criteria criteria = new Criteria(new Column("SanUserPreferences","USERNAME"), userName, 0) ;
            updateQry.setCriteria(criteria);

            DataAccess.update(updateQry);
        }
        catch (Exception e)
        {
            out.throwing( "AutoRefreshSelection", "updateRefreshDetails", e);
        }
    }

    /**
     * selTheme is whatever "selectedskin" holds in the session and may be null.
     */
    private void insertRefreshDetails(String userName, int refreshInterval, String selTheme)
    {
        try
        {
            DataObject dObject = DataAccess.constructDataObject();
            Row row=new Row("SanUserPreferences");
            row.set("USERNAME",userName);
            row.set("THEME",selTheme);
            row.set("REFRESH_INTERVAL",new Integer(refreshInterval));
            dObject.addRow(row);
            DataAccess.add(dObject);
        }
        catch(DataAccessException de)
        {
            out.throwing( "AutoRefreshSelection", "insertRefreshDetails", de);
            // A missing column is recognised only from the text of the underlying cause. Other
            // insert failures are just logged.
            if(de.getCause() != null && de.getCause().toString().indexOf("REFRESH_INTERVAL") != -1)
            {
                addColumnInTable(userName, refreshInterval, selTheme);
            }
        }
    }

    /**
     * Uses its own connection and closes the statement and the connection in finally. If the ALTER
     * throws, the insert is not retried. If it succeeds, the insert runs again through
     * insertRefreshDetails, which can come back here if that insert fails the same way.
     */
    private void addColumnInTable(String userName, int refreshinterval, String selTheme)
    {
        Connection conn = null;
        Statement stmt = null;

        try
        {
            conn = RelationalAPI.getInstance().getConnection();
            stmt=conn.createStatement();
            stmt.execute("ALTER TABLE SanUserPreferences ADD REFRESH_INTERVAL INTEGER");

            insertRefreshDetails(userName,refreshinterval,selTheme);

        }
        catch(Exception e)
        {
            out.throwing( "AutoRefreshSelection", "addColumnInTable", e);
        }
        finally
        {
            if(stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch(Exception ee)
                {
                    out.throwing( "AutoRefreshSelection", "addColumnInTable", ee);
                }
            }
            if(conn != null)
            {
                try
                {
                    conn.close();
                }
                catch(Exception exp)
                {
                    out.throwing( "AutoRefreshSelection", "addColumnInTable", exp);
                }
            }
        }
    }
}
