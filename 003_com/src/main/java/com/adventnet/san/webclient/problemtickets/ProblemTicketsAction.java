package com.adventnet.san.webclient.problemtickets;

import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action for the problem tickets page. It loads the list for the selected tab and then forwards to
 * the requested view.
 */
public class ProblemTicketsAction extends CommonAction {

	/**
	 * execute() calls a sequence of methods which are invoked in request of 'problem tickets' action
	 *
	 * @param  aMapping		ActionMapping object
	 * @param  aForm		ActionForm object
	 * @param  aRequest		HttpServletRequest object
	 * @param  aResponse	HttpServletResponse object
	 * @return ActionForward object
	 */
	@Override
	public ActionForward execute(ActionMapping aMapping,ActionForm aForm,HttpServletRequest aRequest,HttpServletResponse aResponse) throws Exception {
		super.execute(aMapping,aForm,aRequest,aResponse);
		String view = aRequest.getParameter("view");
		// A missing view parameter falls back to the "problemtickets" forward.
		if(view == null) view = "problemtickets";
		String selTab = aRequest.getParameter("selTab");
		if(selTab == null) selTab = "";
		// A missing selTab parameter loads no list. Overview and
		// Inventory share the inventory list, Fault and AlarmDetails share the fault list, and
		// Maps and Admin load nothing.
		if(selTab.equals("Overview")){
			ClientStore.setInventoryList(null,aRequest);
		}else if(selTab.equals("Inventory")){
			ClientStore.setInventoryList(null,aRequest);
		}else if(selTab.equals("Fault")||selTab.equals("AlarmDetails")){
			ClientStore.setFaultList(null,aRequest);
		}else if(selTab.equals("Maps")){

		}else if(selTab.equals("Reports")){
			ClientStore.setReportsList(null,aRequest);
		}else if(selTab.equals("Admin")) {
		}
		return aMapping.findForward(view);
	}
}
