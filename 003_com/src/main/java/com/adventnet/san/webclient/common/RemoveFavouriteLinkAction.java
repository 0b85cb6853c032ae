/*
 * Deletes the current user's chosen favourite links from the `FavouriteLinks` table and returns to
 * the input page with `linkRemoved` set.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RemoveFavouriteLinkAction extends PopupAction {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// A non-null forward from `PopupAction` ends the request before any database work.
		ActionForward fwd=super.execute(mapping,form,request,response);
		if(fwd!=null)
			return fwd;
		// Rows are matched on the session's `userName`, so only that user's links are removed.
		String userName=(String)request.getSession().getAttribute("userName");
		String []linkNames=request.getParameterValues("linkNames");
		if(linkNames==null)
			return mapping.getInputForward();
		String qry="delete from FavouriteLinks where USERNAME=? and LINKNAME=?";
		RelationalAPI relApi = RelationalAPI.getInstance();	
		// One statement serves every row: the user name is bound once and LINKNAME is rebound for
		// each link. When no linkNames parameter is sent, nothing is deleted.
		Connection conn=relApi.getConnection();
		try{
			PreparedStatement pstmt=conn.prepareStatement(qry);
			try{
				pstmt.setString(1,userName);
				int length=linkNames.length;
				for(int i=0;i<length;i++){
					pstmt.setString(2,linkNames[i]);
					relApi.executeUpdate(pstmt);
				}
			}finally{
				// The statement is closed before the connection, and both are closed even when an
				// update throws.
				pstmt.close();
			}
		}finally{
			conn.close();
		}
		request.setAttribute("linkRemoved","true");
		return mapping.getInputForward();
		
	}
}
