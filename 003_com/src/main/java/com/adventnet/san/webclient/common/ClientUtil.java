/*
 * Shared helpers for the web pages: a check of whether the logged-in user may perform the
 * "Inventory" operation, and a query of that user's favourite links. The string constants name the
 * selected-tab parameter and its possible tab values. The authorization result is cached in the
 * HTTP session as "userAuth", and only after a lookup succeeds.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.security.authorization.AuthorizationEngine;

import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ClientUtil {

	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * SELTAB is the parameter and attribute name for the selected tab; the other constants are its
	 * values, with MAPTAB used by CommonAction when none is given.
	 */
	public static final String SELTAB ="selTab";
	public static final String INVENTORYTAB ="Inventory";	
	public static final String MAPTAB ="maps";	
	public static final String REPORTSTAB ="Reports";
	public static final String OVERVIEWTAB ="Overview";	
	public static final String FAULTTAB ="Fault";
	public static final String ALARMDETAILSTAB ="AlarmDetails";		
	public static final String ADMINTAB ="Admin";
	public static final String SUPPORTTAB ="Support";
	public static final String PERSONALIZETAB ="personalize";

	public static boolean isAuthorized(HttpServletRequest request)
	{
		// A missing or empty userName returns false without querying the engine or caching
		// anything.
		boolean isAuthorized = false;
		String userName =   (String)request.getSession().getAttribute("userName");
		if((userName!=null) && (!userName.equals("")))
		{
			try {
				AuthorizationEngine authEngine = (AuthorizationEngine)ClientStore.getAPI("NmsAuthEngineAPI");
				Vector operations = authEngine.getOperationsForUser(userName);
				int size = operations.size();
				if(size==0)
				{
					isAuthorized = false;
					out.finest("No operations for user: "+userName);				
				}
				else
				{
					// Scanning goes on after a match; any "Inventory" entry in the list makes the
					// result true.
					for( int i=0;i<size;i++)
					{
						String operStr = (String)operations.elementAt(i);
						if(operStr.equals("Inventory"))
						{
							isAuthorized =true;
							out.finest(userName+" is authorized");							
						}
					}
				}
				
			}catch (Exception e) {
				out.throwing("ClientUtil","isAuthorized", e);				
				out.warning("Exception Caught:"+e.getMessage());				
				// On failure the value is returned without being stored, so "userAuth" is left as
				// it was.
				return isAuthorized;
			}
			request.getSession().setAttribute("userAuth", new Boolean(isAuthorized));
			return isAuthorized;			
		}
		return isAuthorized;
	}
	

	public static Vector[] getFavoriteLinks(String userName) {

// Index 0 holds the URLs and index 1 the names, in matching row order: rows (Docs, /d) and (Help,
// /h) give [[/d, /h], [Docs, Help]].
Vector[] resultVector  = new Vector[2];
		Vector vecLinks=new Vector();
		Vector vecLinkNames=new Vector();

		try {
			String table = "FavouriteLinks";
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "LINKNAME"));
			selectQuery.addSelectColumn(new Column(table, "LINKURL"));

			ClientStore.getSanDeviceTypes();

			Column moColumn = new Column(table, "USERNAME");
			// Only rows whose USERNAME matches the given user are selected.
			Criteria moCriteria = new Criteria(moColumn, userName, 0);
			selectQuery.setCriteria(moCriteria);

            RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			try {
				Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
				gen.getSQLForSelect(selectQuery);
				while (ds.next()) {	

					vecLinkNames.addElement(ds.getValue(1));
					vecLinks.addElement(ds.getValue(2));	

				}
			} catch (Exception e) {
				// Rethrown so the outer catch logs it, while the finally still closes the data
				// set.
				throw e;
			} finally {
				ds.close();
			}	
		} catch (Exception e) {

			out.throwing("ClientUtil", "getFavoriteLinks", e);
			out.warning("Exception Caught:"+e.getMessage());
		}
		// After a failure the vectors hold whatever rows were read before it, possibly none, and
		// are never null.
		resultVector[0] =vecLinks;
		resultVector[1] =vecLinkNames;

		return resultVector;

	}



}
