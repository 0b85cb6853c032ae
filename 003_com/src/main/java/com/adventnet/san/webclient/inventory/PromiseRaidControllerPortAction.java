/*
 * Serves the detail page and the PDF export for a Promise RAID controller port. Both handlers
 * resolve a device id from the request's name parameter. They fill the DynaActionForm's map with
 * port attributes and with the inherited main-page data, then forward. fetchRaidControllerPortInfo
 * joins RaidControllerPort with Port, FcInfo, FcPort and PromiseRaidControllerPort. It copies the
 * ten selected columns into the form map under their column names, and the forwarded view or PDF
 * layout reads them from there.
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

public class PromiseRaidControllerPortAction extends RaidControllerPortAction{

	/**
	 * Layout resource passed to SANPDFUtil.convertXML2PDF by exportPdfPage.
	 */
	public static String layout = "webclient/common/conf/pdflayouts/inventory/promise/raid/PromiseRaidControllerPortDetailsLayout.xml";

	/**
	 * The device id derived from the name parameter goes to both the port query and the inherited
	 * mainPage, while fetchManagementInfo receives the raw name instead.
	 */
	public ActionForward deviceInfoPage(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)throws Exception{

		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);
		Map map = ((DynaActionForm)form).getMap();

		fetchRaidControllerPortInfo(map,cntrDeviceId);
		super.mainPage(mapping,form,request,response,cntrDeviceId);
		fetchManagementInfo(form,request,cntrName);
		request.setAttribute("url","/promiseraidcontrollerport.do?method=deviceInfoPage");
		return mapping.findForward("success");

	}

	public  ActionForward exportPdfPage(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception{

		String name = request.getParameter("name");
		request.setAttribute("name",name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)form).getMap();
		// Unlike deviceInfoPage, the port query runs after mainPage here. Both must finish before
		// convertXML2PDF, which is given the request and the filled form with the layout, and
		// whose returned file name reaches the pdfview forward as pdfFile.
		super.mainPage(mapping,form,request,response,deviceId);
		fetchRaidControllerPortInfo(map,deviceId);
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,form,layout);
		request.setAttribute("pdfFile",pdfFileName);
		return mapping.findForward("pdfview");

	}

	/**
	 * Returns the same map it was given, now holding the port attributes keyed by result-set
	 * column name. ctrlPortId is matched against RaidControllerPort.PORT_ID.
	 */
	private Map fetchRaidControllerPortInfo(Map map,String ctrlPortId) throws Exception{

		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("FcInfo","PORT_NAME"));
		selectQuery.addSelectColumn(new Column("FcPort","TYPE"));
		selectQuery.addSelectColumn(new Column("FcPort","FC_ID"));
		selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("PromiseRaidControllerPort","CHANNEL_INDEX"));
		selectQuery.addSelectColumn(new Column("PromiseRaidControllerPort","SAS_PORT_ADDRESS"));
		selectQuery.addSelectColumn(new Column("PromiseRaidControllerPort","CABLE_SIGNAL_STRENGTH"));
		// All four tables are joined from RaidControllerPort.PORT_ID. Port and FcInfo match on
		// their DEVICE_ID column, and FcPort and PromiseRaidControllerPort match on PORT_ID.
		Join join = new Join (new Table("RaidControllerPort"),new Table("Port"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);
		Join JoinFcinfo = new Join (new Table("RaidControllerPort"),new Table("FcInfo"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(JoinFcinfo);
		Join JoinFcport = new Join (new Table("RaidControllerPort"),new Table("FcPort"),new String[]{"PORT_ID"},new String[]{"PORT_ID"},2);
		selectQuery.addJoin(JoinFcport);
		Join JoinPromisePortInfo = new Join(new Table("RaidControllerPort"),new Table("PromiseRaidControllerPort"),new String[]{"PORT_ID"},new String[]{"PORT_ID"},2);
		selectQuery.addJoin(JoinPromisePortInfo);


		Criteria cr = new Criteria(new Column("RaidControllerPort","PORT_ID"),ctrlPortId,0);
		selectQuery.setCriteria(cr);

		RelationalAPI relApi = RelationalAPI.getInstance();
		// The query runs on the shared client connection, and printSql is called only after
		// execution, so a query that throws is never printed.
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);

		try{
			while(ds.next()){

				// The bound 10 equals the number of select columns above, which are read by
				// 1-based index, so adding a column needs this bound raised. With several matching
				// rows each row overwrites the same keys, so the last row's values remain.
				for(int i=0;i<10;i++){
					String label = ds.getColumnName(i+1);
					String value = "Not Available";
					// Null database values are stored as the text Not Available, so once any row
					// is read every selected key is present. If no row matches, the map is left
					// unchanged.
					if(ds.getValue(i+1)!=null){
						value = ds.getValue(i+1).toString();
					}
					map.put(label,value);
				}
			}
		} catch(Exception ex){
			throw ex;
		} finally{
			// Closing in finally releases the data set whether the loop completes or throws.
			ds.close();
		}
		return map;
	}
}
