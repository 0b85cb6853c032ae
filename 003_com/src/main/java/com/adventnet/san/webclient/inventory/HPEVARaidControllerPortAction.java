/*
 * Struts action for an HP EVA RAID controller port, selected by the "name" request parameter. It
 * overrides fetchGeneralDeviceInfo with a port query and calls that override from both the details
 * page and the PDF export, so the form map holds the port fields before mainPage and the PDF
 * converter run.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class HPEVARaidControllerPortAction extends RaidControllerPortAction
{

	/**
	 * Layout file passed to convertXML2PDF by exportPdfPage.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hp/HPEVARaidControllerPortDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)throws Exception 
	{

		String cntrPortName = request.getParameter("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName(cntrPortName);
		Map map= ((DynaActionForm)aForm).getMap();
		this.fetchGeneralDeviceInfo(map,cntrPortDeviceId);
		this.fetchAvailabilityImage(cntrPortName, request, response);
		super.mainPage(aMapping, aForm, request, response, cntrPortDeviceId);
		this.fetchManagementInfo(aForm, request, cntrPortName);

		request.setAttribute("url","/hpraidcontrollerport.do?method=deviceInfoPage");
		
		return (aMapping.findForward("success"));
	}

	/**
	 * Loads the port's NAME, SPEED, PORT_INDEX, OPER_STATUS and WWN into the map by joining
	 * RaidControllerPort on PORT_ID to SanManagedObject, Port and FcInfo, each matched on its
	 * DEVICE_ID. SPEED_UNIT is selected but not stored. Returns the same map it was given,
	 * unchanged when no row matches.
	 */
	protected Map fetchGeneralDeviceInfo(Map map, String deviceId)throws Exception 
	{
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));

		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));

		Join join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
 		join = new Join(new Table("RaidControllerPort"),new Table("Port"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
 		join = new Join(new Table("RaidControllerPort"),new Table("FcInfo"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
  	selectQuery.addJoin(join);
	
		Criteria criteria = new Criteria(new Column("RaidControllerPort","PORT_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
	
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		try 
		{
			// With more than one matching row, the last row's values stay in the map.
			while(ds.next())
			{
				map.put("NAME", ds.getValue("NAME").toString());
				map.put("SPEED", ds.getValue("SPEED").toString());
				map.put("PORT_INDEX", ds.getValue("PORT_INDEX").toString());
				map.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				map.put("WWN", ds.getValue("WWN").toString());
				// DISPLAY_NAME keeps the text after the last backslash, e.g. sw\p1 gives lastIndex
				// 2 and "p1"; a name without one is kept whole.
				String displayName = (String)map.get("NAME");
				int lastIndex	=	displayName.lastIndexOf("\\");
				map.put("DISPLAY_NAME",displayName.substring(lastIndex+1,displayName.length()));
			} 
		} 
		catch (Exception e) 
		{
	  			throw e;
		} 
		finally
		{
	  		ds.close();
		}		
		return map;
	}

	/**
	 * Fills the port fields and availability image, runs mainPage, then renders the form and
	 * request through the layout above and hands the resulting file name to the "pdfview" forward
	 * as "pdfFile".
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request, HttpServletResponse response) throws Exception 
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map= ((DynaActionForm)aForm).getMap();
		this.fetchGeneralDeviceInfo(map,deviceId);
		this.fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);
		return (aMapping.findForward("pdfview"));
		
	}

}
