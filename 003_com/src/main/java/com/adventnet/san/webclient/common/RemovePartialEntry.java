/*
 * Removes a device left half-registered in the topology, named by the `IP` request parameter,
 * after an admin authorization check. It looks for a topology object under four names in turn: the
 * IP, its "IF-" form, the reverse-resolved host name and that name's "IF-" form. A found object is
 * deleted through `TopoUtil`. If no object is found or that delete fails, rows matching any of the
 * four names are deleted straight from six database tables. The outcome is reported through the
 * `message` attribute and the success forward.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.utils.TopoUtil;
import com.adventnet.san.webclient.admin.AdminDispatchAction;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RemovePartialEntry extends Action
{
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	public ActionForward execute(ActionMapping mapping,ActionForm actionForm,HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		AdminDispatchAction ad = new AdminDispatchAction();
		// A non-null forward means the user is not authorized; `userAuth` records the result for
		// the view.
		ActionForward actionFwd = ad.checkIsAuthorized(mapping,actionForm,request,response);
		if(actionFwd != null)
		{
			request.setAttribute("userAuth",new Boolean(false));
			return actionFwd;
		}
		request.setAttribute("userAuth",new Boolean(true));
		
		String ipAddress = request.getParameter("IP");
		String dnsName = ipAddress;
		// Without an `IP` parameter nothing is deleted and no message is set.
		if(ipAddress != null)
		{
			try 
			{
				// For an IP literal `getHostName` does a reverse lookup. If no name comes back,
				// `dnsName` stays equal to the IP text and the host-name lookups below are
				// skipped.
				dnsName = InetAddress.getByName(ipAddress).getHostName();
			}
			catch(UnknownHostException e)
			{
				out.warning("UnknownHostException :: "+e.getMessage());
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			out.info("ipAddress :: "+ipAddress);
			out.info("dnsName :: "+dnsName);
			TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
			ManagedObject obj = null;
			
			String deviceKey = null;
			try
			{
				obj = topoApi.getByName(ipAddress);
				deviceKey = ipAddress;
				if(obj == null)
				{
					obj = topoApi.getByName("IF-"+ipAddress);
					deviceKey = "IF-"+ipAddress;
					// Host-name candidates are tried only when the name differs from the IP.
					// `deviceKey` names the last candidate tried, which is the one that matched
					// whenever `obj` is non-null.
					if(obj == null && (!dnsName.equals(ipAddress)))
					{					
					obj = topoApi.getByName(dnsName);
					deviceKey = dnsName;
					if(obj == null)
						{
							obj = topoApi.getByName("IF-"+dnsName);
							deviceKey = "IF-"+dnsName;
						}
					}
				}
				out.info("Object :: "+obj +" using Device Key :: "+deviceKey);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			boolean success = false;
			if(obj != null)
			{
				try
				{
					TopoUtil tUtil =new TopoUtil();
					// `success` stays false when `obj` is null, the delete returns false or
					// `TopoUtil` throws. Any of these sends control to the direct table deletion
					// below.
					success = tUtil.deleteObject(deviceKey);
					
					out.info("Is the Given IP Deleted :: "+success);
					if(success)
						request.setAttribute("message","Partial entry deleted Successfully");
					else
						request.setAttribute("message","Error while deleting partial entry");
				}
				catch(Exception e)
				{
					out.warning("Exception while deleting via TopoUtil");
					 e.printStackTrace();
					 request.setAttribute("message","Exception while deleting partial entry");
				}
			}
			
			if(!success)
			{							
				String qry= "";
			
				String [] tableNames = {"ManagedObject","TopoObject","SnmpInterface","IpAddress","TOPODBSPECIALKEY","Node"};
				PreparedStatement pstmt = null;
				try
				{
					boolean isDeleted = false;
					for(int i =0; i<tableNames.length; i++)
					{
						// `TOPODBSPECIALKEY` holds the name in `VALUESTRING`, while the other
						// tables use `NAME`. The same four names are bound for every table.
						if(tableNames[i].equals("TOPODBSPECIALKEY"))
							qry = "delete from "+tableNames[i]+" where VALUESTRING in (?, ?, ?, ?) ";
						else
							qry = "delete from "+tableNames[i]+" where NAME in (?, ?, ?, ?) ";						
						RelationalAPI relApi = RelationalAPI.getInstance();
						pstmt = relApi.getConnection().prepareStatement(qry);
						pstmt.setString(1,ipAddress);				
						pstmt.setString(2,"IF-"+ipAddress);				
						pstmt.setString(3,dnsName);				
						pstmt.setString(4,"IF-"+dnsName);				
						out.info("Prepared Statement :: "+pstmt);
						int noOfRowsAffected = relApi.executeUpdate(pstmt);
						// `isDeleted` turns true once any table loses at least one row, so a
						// single match is enough for the success message.
						if(noOfRowsAffected!= 0)
							isDeleted = true;
						out.info("No of rows affected :: "+noOfRowsAffected);
					}				
					if(isDeleted)
					{
						request.setAttribute("message","Partial entry deleted Successfully");
					}
					else
						request.setAttribute("message","There is no entry in DB for the IP specified");
				}
				catch(SQLException e)
				{
		            request.setAttribute("message","Exception occured while deleting");
					e.printStackTrace();
				}
				catch(Exception e)
				{
					request.setAttribute("message","Exception occured while deleting");
					e.printStackTrace();
				}
				finally
				{
					if(pstmt != null)
					{
						pstmt.close();
					}
				}
			}
		}
		return mapping.findForward("success");		
	}
}
