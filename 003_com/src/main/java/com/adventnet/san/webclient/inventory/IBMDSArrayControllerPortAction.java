/*
 * Serves the Struts pages for a single IBM DS RAID controller port. Each action resolves the
 * "name" parameter to a port id and fills the DynaActionForm map before forwarding.
 * fetchGeneralDeviceInfo overrides the inherited version with a query keyed on
 * RaidControllerPort.PORT_ID that joins SanManagedObject, Port, FcInfo and IBMDSPort. Because the
 * override is virtual, any base-class call to that method also lands here. editDeviceInfo saves
 * the port LOCATION to IBMDSPort before re-reading, and exportPdfPage renders the same data
 * through SANPDFUtil with the static layout.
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
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Extends RaidControllerPortAction, calling its mainPage through super and replacing
 * fetchGeneralDeviceInfo with a port-specific query.
 */
public class IBMDSArrayControllerPortAction extends RaidControllerPortAction 
{
      
	/**
	 * Layout resource passed to convertXML2PDF by exportPdfPage and shared by every instance.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/ibm/raid/ibmds/IBMDSControllerPortDetailsLayout.xml";

	/**
	 * Method to retrieve information relating to the RAID controller port 
	 * to be displayed in the management page.
	 * 
	 * @param aMapping
	 *            the action mapping to be used
	 * @param aForm
	 *            the ActionForm to be used
	 * @param request
	 *            HttpServletRequest object
	 * @param response
	 *            HttpServletResponse object
	 * @return ActionForward object
	 */
	@Override
	public ActionForward deviceInfoPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		String cntrPortName = request.getParameter ("name");
		// The resolved id is used as a PORT_ID, both in the fetch criteria and in the update in
		// editDeviceInfo.
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName (cntrPortName);

		Map map = ((DynaActionForm) aForm).getMap();

		// Fetch device info details
		fetchGeneralDeviceInfo (map, cntrPortDeviceId);
		fetchAvailabilityImage (cntrPortName, request, response);

		// Port fields are already in the map when mainPage runs, so it sees NAME and DISPLAY_NAME.
		super.mainPage (aMapping, aForm, request, response, cntrPortDeviceId);
		fetchManagementInfo (aForm,request,cntrPortName);
		request.setAttribute ("url", "/ibmds8000raidcontrollerport.do?method=deviceInfoPage");

		return aMapping.findForward ("success");
	}

	// Fetches RAID controller port info from the database
	@Override
	protected Map fetchGeneralDeviceInfo (Map map, String deviceId) throws Exception {
		// Values are read by column name, not position. Every copied column is converted to text,
		// and a null in any of them is stored as an empty string.
		SelectQuery selectQuery = new SelectQueryImpl (new Table("RaidControllerPort"));
		// The first three joins match RaidControllerPort.PORT_ID to DEVICE_ID in SanManagedObject,
		// Port and FcInfo. IBMDSPort is matched on its own PORT_ID.
		selectQuery.addSelectColumn (new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn (new Column("Port", "SPEED"));
		selectQuery.addSelectColumn (new Column("Port", "SPEED_UNIT"));
		selectQuery.addSelectColumn (new Column("Port", "OPER_STATUS"));
		selectQuery.addSelectColumn (new Column("Port", "PORT_INDEX"));
		selectQuery.addSelectColumn (new Column("FcInfo", "WWN"));
		selectQuery.addSelectColumn (new Column("IBMDSPort", "LINK_TECHNOLOGY"));
		selectQuery.addSelectColumn (new Column("IBMDSPort", "USAGE_RESTRICTION"));
		selectQuery.addSelectColumn (new Column("IBMDSPort", "LOCATION"));

		Join join = new Join (new Table("RaidControllerPort"), new Table("SanManagedObject"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"DEVICE_ID"
		}, 2);
		selectQuery.addJoin (join);

		join = new Join (new Table("RaidControllerPort"), new Table("Port"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"DEVICE_ID"
		}, 2);
		selectQuery.addJoin (join);

		join = new Join (new Table("RaidControllerPort"), new Table("FcInfo"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"DEVICE_ID"
		}, 2);
		selectQuery.addJoin (join);

		join = new Join (new Table("RaidControllerPort"), new Table("IBMDSPort"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"PORT_ID"
		}, 2);
		selectQuery.addJoin (join);

		// Limits the result to the one port whose PORT_ID equals the given id.
		Criteria criteria = new Criteria (new Column("RaidControllerPort", "PORT_ID"), deviceId, 0);

		selectQuery.setCriteria (criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery (selectQuery, ClientStore.getDatabaseConnection());
		try {
			// Each row overwrites the same keys, so the last row wins. With no rows the map is
			// returned unchanged and DISPLAY_NAME is not set.
			while (ds.next()) {
				map.put("NAME", cellText(ds,"NAME"));
				map.put("SPEED", cellText(ds,"SPEED"));
				map.put("PORT_INDEX", cellText(ds,"PORT_INDEX"));
				map.put("OPER_STATUS", cellText(ds,"OPER_STATUS"));
				map.put("WWN", cellText(ds,"WWN"));
				map.put("LINK_TECHNOLOGY", cellText(ds,"LINK_TECHNOLOGY"));
				map.put("USAGE_RESTRICTION", cellText(ds,"USAGE_RESTRICTION"));
				map.put("LOCATION", cellText(ds,"LOCATION"));
				//To display name at header
				String displayName = (String) map.get("NAME");
				// Keeps the text after the last backslash, so "host\port1" gives "port1". When
				// there is no backslash, lastIndexOf returns -1 and the whole name is kept.
				int lastIndex = displayName.lastIndexOf("\\");
				map.put("DISPLAY_NAME", displayName.substring(lastIndex+1, displayName.length()));
			}
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}
		return  map;
	}

	// Edit action for port attributes
	public ActionForward editDeviceInfo (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String cntrPortName = request.getParameter ("name");
		String cntrPortDeviceId = InventoryUtil.getDeviceIdFromName (cntrPortName);

		Map map = ((DynaActionForm) aForm).getMap();

		// Writes only the LOCATION column of IBMDSPort, using the submitted form value, for rows
		// whose PORT_ID is the resolved id.
		UpdateQuery updateQuery=new UpdateQueryImpl("IBMDSPort");
		updateQuery.setUpdateColumn("LOCATION",(String)map.get("LOCATION"));

		Column column=new Column("IBMDSPort","PORT_ID");
		Criteria criteria=new Criteria(column,cntrPortDeviceId,0);
		updateQuery.setCriteria(criteria);

		ClientStore.printSqlForUpdate(updateQuery);
		// Runs before the reads below, so the reloaded page shows the location just saved.
		DataAccess.update(updateQuery);
		fetchAvailabilityImage (cntrPortName, request, response);

		super.mainPage (aMapping, aForm, request, response, cntrPortDeviceId);
		fetchManagementInfo (aForm, request, cntrPortName);
		// Fetch device info details
		fetchGeneralDeviceInfo (map, cntrPortDeviceId);
		request.setAttribute ("url", "/ibmds8000raidcontrollerport.do?method=editdeviceInfoPage");
		return aMapping.findForward ("success");
	}

	// Method to export IBM DS RAID controller port info to PDF
	@Override
	public ActionForward exportPdfPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception	{
		// Unlike the device page, this does not call fetchManagementInfo before rendering.
		String name  = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm) aForm).getMap();

		// Fetch device info details
		fetchGeneralDeviceInfo(map,deviceId);
		// Fetch availability image
		fetchAvailabilityImage(name,request,response);
		super.mainPage (aMapping, aForm, request, response, deviceId);
		// Convert xml data to PDF
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,
				layout);
		// The converter's returned file name reaches the pdfview forward as the pdfFile attribute.
		request.setAttribute("pdfFile",pdfFileName);
		return aMapping.findForward ("pdfview");
	}
	
}
