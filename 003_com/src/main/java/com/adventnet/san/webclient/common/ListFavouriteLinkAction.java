/*
 * Loads the favourite link names of the logged-in user and hands them to the view as the
 * FAV_LINK_NAMES request attribute. The PopupAction step runs first and can end the request with
 * its own forward; otherwise FavouriteLinks is queried by the session's userName, each row's link
 * name collected in order, and the success forward returned.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListFavouriteLinkAction extends PopupAction {
	static Logger out = Logger.getLogger("com.adventnet.san");
	

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		ActionForward forward = super.execute(mapping, form, request, response);
		// A non-null forward from PopupAction wins, and the query is skipped.
		if (forward != null)
			return forward;
		String userName = (String) request.getSession().getAttribute("userName");
		Vector vecLinkNames = new Vector();
		try {
			Table table = new Table("FavouriteLinks");
			SelectQueryImpl selectQuery = new SelectQueryImpl(table);
			selectQuery.addSelectColumn(new Column("FavouriteLinks", "LINKNAME"));

			String deviceType[] = ClientStore.getSanDeviceTypes();
			Column moColumn = new Column("FavouriteLinks", "USERNAME");

			Criteria moCriteria = new Criteria(moColumn, userName, 0);
			selectQuery.setCriteria(moCriteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

			try {
				Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
				// The SQL text is generated only for FINEST logging; the query itself is executed
				// above.
				String queryString = gen.getSQLForSelect(selectQuery);
				out.finest("QUERY STRING " + queryString);
				out.finest("QUERY IS BUILT" + selectQuery);
				while (ds.next()) {
					vecLinkNames.addElement(ds.getValue(1));
				}
			} catch (Exception e) {
				throw e;
			} finally {
				// The DataSet is closed whether or not reading succeeds.
				ds.close();
			}
		} catch (Exception e) {
			out.throwing("ListFavouriteLinkAction", "execute", e);
			// Errors are logged and rethrown, so FAV_LINK_NAMES is set only after a complete read.
			throw e;
		}

		request.setAttribute("FAV_LINK_NAMES", vecLinkNames);
		return mapping.findForward("success");
	}

}
