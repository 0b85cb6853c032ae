/*
 * Routes an inventory request to the page for the device named by the request's "name" parameter.
 * execute marks the Inventory tab and asks InventoryUtil for the view name. When InventoryUtil
 * reports no SAN managed object for that name, it calls checkIfLSIRaidPresent, which sets "type",
 * "vendor" and the returned flag on the request, and then forwards to "nodevicedetails". Any
 * exception on this path becomes a global unknown-device error.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.webclient.common.ClientStore;

import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class InventoryForwardAction extends Action
{
	/** logger **/
	static Logger out = Logger.getLogger("com.adventnet.san");

	public ActionForward execute ( ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse ) throws Exception
	{
		// With no name the try block is skipped, view stays null, and that null is what
		// findForward receives at the end.
		String name = aRequest.getParameter("name");
		String view = null;
		aRequest.setAttribute("selTab", "Inventory");
		try
		{
			if ( name != null )
			{
				aRequest.setAttribute("name",name);
				view = InventoryUtil.getInventoryView(name);
				// Returns a boolean rather than a name; false sends the request to the no-details
				// page instead of the view looked up just above.
				boolean isSanMOPresent = InventoryUtil.getSanMOName(name);
				if(!isSanMOPresent)
				{
					boolean stkRaid=checkIfLSIRaidPresent(name, aRequest);
					aRequest.setAttribute("stkRaid",new Boolean(stkRaid));
					return aMapping.findForward("nodevicedetails");
				}
			}
		}
		catch ( Exception e )
		{
			// Errors from the view lookup, the object check or checkIfLSIRaidPresent all end here.
			// The device name is passed as the message argument so the error text can include it.
			out.warning("Exception while getting inventory-page forward string");
			ActionErrors errors = new ActionErrors();
	        errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("opstor.inventory.general.unknowndevice", name));
	        super.saveErrors(aRequest, errors);
	       	 return aMapping.findForward("global_error");
		}
		out.finest("SAN::InventoryForwardAction::view:: "+ view);
		return aMapping.findForward(view);
	}

	/**
	 * Checks whether an LSI RAID controller is present and sets the device type and vendor on the request.
	 * 
	 */
	public boolean checkIfLSIRaidPresent(String name, HttpServletRequest request) throws Exception
	{
		boolean stkRaid=false;
		ManagedObject mObj=((TopoAPI) ClientStore.getAPI("TopoAPI")).getByName(name);
		mObj.getProperties();
		String modelId=mObj.getUserProperty("modelId");
		
		
		String type=InventoryUtil.getDeviceType(name);
		String santricity=mObj.getUserProperty("santricityJarsUnavailable");
		SANSeedAPI sanAPI=SANSeedAPI.getInstance();
		Properties sanProps=sanAPI.getModelInfoEntry(modelId);
		String vendor = (String)sanProps.get ( "vendor");
		request.setAttribute("type",type);		
		// The vendor read from the model info entry is used only when the
		// santricityJarsUnavailable user property is not the string "true". When it is "true", the
		// vendor is forced to LSI and true is returned.
		if(santricity != null && santricity.equals("true"))
		{
			stkRaid=true;
			request.setAttribute("vendor","LSI");
		}
		else
		{
			stkRaid=false;
			request.setAttribute("vendor",vendor);
		}
		out.finest("SAN::InventoryForwardAction::stkRaid:: "+ stkRaid);
		return stkRaid;
	}
}
