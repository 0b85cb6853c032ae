/*
 * Handles the Struts dispatch request that opens a zoomed performance graph for one device. It
 * reads the device name, metric and vendor from the request and looks up the device type and model
 * id. It resolves the report time window, then picks which agent's poll list to search based on
 * type, vendor and model. The first poll whose parsed name equals the requested chart name is
 * rendered through PerformanceUtil. The graph path, dates and a URL for reloading the same view
 * are put on the request before forwarding to "success".
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;

public class ZoomPerformanceReports extends DispatchAction
{
	static Logger out	=	Logger.getLogger("com.adventnet.san");
	private CommonAction ca = new CommonAction();		
	public PerformanceUtil perfUtil	= new PerformanceUtil();
	
	/**
	 * This method is used to load the zoomed reports page.
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward The action forward
	 * @throws Exception if any error occurs
	 */
	public ActionForward zoomReportsPage(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		String name			=	request.getParameter("name");
		String type			=	InventoryUtil.getDeviceType(name);
		String paramname	=	request.getParameter("paramname");		
		String charname		=	request.getParameter("charname");
		String displayname	=	request.getParameter("displayname");
		String vendor		=	request.getParameter("vendor");
		String periodOption	=	request.getParameter("periodgrp");
		String modelId		=	InventoryUtil.getModelId(name);
		
		// When the period is missing from the query string, a value stored as a request attribute
		// by an earlier forward is used instead.
		if (periodOption == null || periodOption.equals("")) 
		{
			periodOption	=	(String) request.getAttribute("periodgrp");
		}
		
		// times[0] is the window start and times[1] the window end, both passed straight to the
		// graph builder below.
		long[] times		=	perfUtil.reportTime(request,periodOption);
		request.setAttribute("periodgrp",periodOption);
		request.setAttribute("paramname",paramname);		
		request.setAttribute("fromDate",new SanDate(times[0]));
		request.setAttribute("toDate",new SanDate(times[1]));		

		ArrayList graphlist				=	new ArrayList();
		ArrayList graphstate			=	new ArrayList();
		PerformanceObject po			=	new PerformanceObject();
		String imgPath					=	null;
		Vector pollKeysVec				=	new Vector();
		
		// Tape libraries and hosts always read polls by the device name itself. For types other
		// than these and fcswitch or raid, the vector stays empty, so no graph is found and
		// imgPath stays null.
		if( !type.equalsIgnoreCase("tapelibrary") && !type.equalsIgnoreCase("host"))
		{
			if ( type.equalsIgnoreCase("fcswitch") )
			{
				// For switches the polls are looked up by the request's paramname, not by the
				// device name.
				pollKeysVec			=	ReportsUtil.getPollsForAgent(paramname);
			}
			else if ( type.equalsIgnoreCase("raid") )
			{
				if( modelId.equals("16") )
				{
					/* *
					 * For this model the polls are fetched for the first
					 * controller of the RAID device.
					 * */					
					String []raidCntrs	=	perfUtil.getRaidControllers( name );	// This method gets the controllers for the Raid
					pollKeysVec			=	ReportsUtil.getPollsForAgent(raidCntrs[0]);
				}
				else if( vendor.equalsIgnoreCase("hitachi"))
				{					
					String masterCntr	=	perfUtil.getMasterCntr( name );			// get the master Controller of that Raid device 
					pollKeysVec			=	ReportsUtil.getPollsForAgent(masterCntr);
				}
				else
				{
					pollKeysVec			=	ReportsUtil.getPollsForAgent(name);
				}
			}
		}
		else
		{
			pollKeysVec				=	ReportsUtil.getPollsForAgent(name);
		}
		out.finest("SAN::ZoomPerformanceReports::pollKeysVec:: "+pollKeysVec);
		for (int i=0; i < pollKeysVec.size(); i++) 
		{
			String pollData = (String) pollKeysVec.get(i);
			
			String []pollKey		=	ReportsUtil.parsePollKey(pollData);
			String pollName			=	pollKey[0];
			// Only the first matching poll is used because of the break below; if none matches,
			// imgPath is null.
			if (pollName.equals(charname)) {				
				if (type.equalsIgnoreCase("host"))
				{
					po 	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, "true");
				}
				else if ( type.equalsIgnoreCase("tapelibrary") || type.equalsIgnoreCase("fcswitch") )
				{
					po	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, null, "true");
				}
				else if(type.equalsIgnoreCase("raid"))
				{					
					// These vendors take the paramname as the instance filter; other RAIDs fall
					// through to the EMC, model "1" or null-filter branches.
					if( vendor.equalsIgnoreCase("accordance") || vendor.equalsIgnoreCase("hitachi") || vendor.equalsIgnoreCase("hp") )
						// for accordance and HP and Hitachi pass the paramName
					{
						po	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, "true");
					}
					else if(vendor.equalsIgnoreCase("emc"))
					{
						if ( pollData.startsWith("LUN") )	// for LUN Stats , pass the LUN number as the paramName
						{
							String lunNumber	=	perfUtil.getLunNumber(paramname);	// Returns the lun number of the LUN id/ LUN Name 
							po	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, lunNumber, "true");
						}
						else
						{
							po	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, "true");
						}
					}					
					else if ( modelId.equalsIgnoreCase("1") )
					{
						po 	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, paramname, "true");
					}
					else
					{
						po 	=	perfUtil.getDevicePerformanceObject(pollData, times[0], times[1], request, null, "true");
					}
				}				
				// The graph file is served from the webclient temp folder, so the path is built
				// relative to it.
				imgPath 	=	"webclient/temp/"+po.getGraphPath();
				break;
		
			}
		}
		out.finest("SAN::ZoomPerformanceReports::imgPath:: "+imgPath);
		request.setAttribute("imgPath", imgPath);
		request.setAttribute("displayname", displayname);
		// The reload URL carries the device, metric, vendor and display name but not the period,
		// so the period comes from the request on reload.
		request.setAttribute( "perfurl", "/zoomperfreports.do?method=zoomReportsPage&name="+encodeParam(name)+
				"&paramname="+encodeParam(paramname)+"&charname="+encodeParam(charname)+"&vendor="+encodeParam(vendor)+"&displayname="+encodeParam(displayname));

		return mapping.findForward("success");
	}

	private static String encodeParam(String value) throws UnsupportedEncodingException
	{
		// String.valueOf turns a null parameter into the text "null" before encoding, so a missing
		// parameter appears as the literal "null" in the URL.
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

}
