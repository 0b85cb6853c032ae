package com.adventnet.san.webclient.common;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.security.authorization.AuthorizationEngine;

import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CommonAction extends Action {

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * execute method for CommonAction.
     * It sets the PAGE_COUNT in the request and also
     * the Tab Name. If the Tab Name is not present then 
     * it is set to the maps tab.
     * @param aMapping this parameter is used to retrieve configuration item from xml file
     * @param aForm this parameter is used to retrieve form bean during execute method
     * @param aRequest this parameter is for  HttpServletRequest
     * @param aResponse this parameter is used to send response to user
     * @return returns struts related configuration parameter forward
     */
    public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws Exception {

        super.execute(aMapping, aForm, aRequest, aResponse);
        aRequest.setAttribute("pageCount", String.valueOf(ClientStore.PAGE_COUNT));
        String view = (String)aRequest.getParameter(ClientUtil.SELTAB); 
		if(view==null)
			aRequest.setAttribute(ClientUtil.SELTAB, ClientUtil.MAPTAB); 		
		else
 			aRequest.setAttribute(ClientUtil.SELTAB, view); 	
					

		boolean isAuthorised = false;	
		String userName =   (String)aRequest.getSession().getAttribute("userName");
		if (!ClientStore.IS_TESTING)
		{
			String str = "NmsAuthEngineAPI";
			try
		   	{
				 AuthorizationEngine ae = (AuthorizationEngine) ClientStore.getAPI(str);
				 Vector operations = ae.getOperationsForUser(userName);
				 if (operations.size() == 0) {
					 isAuthorised = false;
					 out.finest("No operations for USER "+userName);
				 }
				 else {
					 for (int i=0;i<operations.size();i++)
					 {	 
			 			 String operStr = (String)operations.elementAt(i);
			 			 if (operStr.equals("AdminPage")){
			 			 	out.finest(userName+" is Authorised for this Operation");
			 				isAuthorised=true;
			 			 }	
				 	  }
				}
		   		}
		  		catch(Exception e) {
		  				out.throwing("CommonAction","execute",e);
						out.warning("Exception caught "+e.getMessage());
					  }

			 aRequest.setAttribute("userAuth",new Boolean (isAuthorised));
		}else{
			 aRequest.setAttribute("userAuth",new Boolean (true));
		}
		 retrieveFavouriteLinks(aRequest, userName);
         return aMapping.findForward("success");
      }
	
	protected void retrieveFavouriteLinks(HttpServletRequest request, String userName){

		Vector vecLinks=new Vector();
		Vector vecLinkNames=new Vector();


		try {
			Table table = new Table("FavouriteLinks");
			SelectQueryImpl selectQuery = new SelectQueryImpl(table);
			selectQuery.addSelectColumn(new Column("FavouriteLinks", "LINKNAME"));
			selectQuery.addSelectColumn(new Column("FavouriteLinks", "LINKURL"));

			ClientStore.getSanDeviceTypes();
			
			Column moColumn = new Column("FavouriteLinks", "USERNAME");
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
				throw e;
			} finally {
				ds.close();
			}
		} catch (Exception e) {
	out.throwing("CommonAction", "retrieveFavouriteLinks", e);
			out.warning("Exception caught while retrieving favourite links "+e.getMessage());
		}	

		request.setAttribute("FAV_LINKS",vecLinks);
		request.setAttribute("FAV_LINK_NAMES",vecLinkNames);
	}

}
