/*
 * Builds the inventory pages for a general device. Each handler turns the "name" request parameter
 * into a device id and fills the Struts form map with rows read through the relational API. It
 * then forwards to "success", or to "pdfview" for the PDF export. fetchGeneralDeviceInfo joins
 * SanManagedObject with ManagedObject to get the name, location and type. doCommonJob adds
 * management info, the device's alarm list and layout info to the request. The edit handler writes
 * the new location first and reads the row back afterwards.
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
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * This is a class representing the Action
 * corresponding to the <code>GeneralDevice</code> object
 */

public class GeneralDeviceAction extends InventoryBaseAction {

	/**
	 * Static field read in exportPdfPage as this.layout; static access binds at compile time to
	 * the field of this class.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/general/GeneralDeviceDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

		String devName = request.getParameter("name");

		// The name is used twice: converted here to the id that keys the database queries, and
		// passed unchanged to doCommonJob, where alarms are looked up by name.
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);

		Map map = ((DynaActionForm)aForm).getMap();

		this.fetchGeneralDeviceInfo(map, deviceId);

		doCommonJob(aMapping, aForm, request, response, devName, deviceId);

		// The url attribute names the action path of this view; editDeviceInfo sets the same
		// deviceInfoPage path, so after an edit the page points back to the plain view.
		request.setAttribute("url", ("/generaldevice.do?method=deviceInfoPage") );

		return aMapping.findForward("success");
    }

	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

		String devName = request.getParameter("name");

		String deviceId = InventoryUtil.getDeviceIdFromName(devName);

		this.fetchProductInfo(aForm, deviceId);

		doCommonJob(aMapping, aForm, request, response, devName, deviceId);

		request.setAttribute("url", ("/generaldevice_productinfo.do?method=productInfoPage") );

		return aMapping.findForward("success");
    }

	public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

		String devName = request.getParameter("name");

		String deviceId = InventoryUtil.getDeviceIdFromName(devName);

		this.fetchTechSupportInfo(aForm, deviceId);

		doCommonJob(aMapping, aForm, request, response, devName, deviceId);

		super.populateClientLayoutInfo(request);

		request.setAttribute("url", ("/generaldevice_techsupportinfo.do?method=techSupportInfoPage") );

		return aMapping.findForward("success");
    }

	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {

		String devName = request.getParameter("name");

		String deviceId = InventoryUtil.getDeviceIdFromName(devName);

		Map map = ((DynaActionForm)aForm).getMap();

		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// Only the location column is written, taking the form's DEVICE_LOCATION entry, and only
		// on the row whose DEVICE_ID matches the id resolved from the name.
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
		Column sanDevIdCol = new Column("SanManagedObject", "DEVICE_ID");
		Criteria sanCriteria = new Criteria(sanDevIdCol, deviceId, 0);
		updateQuery.setCriteria(sanCriteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// Reading the row back after the update refills the form from the table, so the page shows
		// the stored location together with the name and type.
		this.fetchGeneralDeviceInfo(map, deviceId);

		doCommonJob(aMapping, aForm, request, response, devName, deviceId);

		super.populateClientLayoutInfo(request);

		request.setAttribute("url", ("/generaldevice.do?method=deviceInfoPage") );

		return aMapping.findForward("success");
    }

	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
            HttpServletRequest request, HttpServletResponse response) throws Exception {
		String devName = request.getParameter("name");

		String deviceId = InventoryUtil.getDeviceIdFromName(devName);

		// All three fetches write into the same form before conversion, because the converter
		// builds the PDF from the request, the form and the layout; its returned file name becomes
		// the pdfFile attribute.
		Map map = ((DynaActionForm)aForm).getMap();

		//fetching from SanManagedObject table
		this.fetchGeneralDeviceInfo(map, deviceId);

		//fetching from ProductInfo table
		this.fetchProductInfo(aForm, deviceId);

		//fetching from TechSupportInfo table
		this.fetchTechSupportInfo(aForm, deviceId);

		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,this.layout);
		request.setAttribute("pdfFile", pdfFileName);

		return aMapping.findForward("pdfview");
	}

	/**
	 * Reads one device by joining SanManagedObject to ManagedObject on NAME, filtered on
	 * DEVICE_ID, and stores each value in the form map under the column name the data set reports.
	 */
	private void fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception
	{
		String table="SanManagedObject";

		SelectQuery query = new SelectQueryImpl(new Table(table));

		query.addSelectColumn(new Column(table,"NAME"));
		query.addSelectColumn(new Column(table,"DEVICE_LOCATION"));
		query.addSelectColumn(new Column("ManagedObject","TYPE"));


		Join joinSANMAN =  new Join(new Table(table), new Table("ManagedObject"),
				new String[] {"NAME"}, new String[] {"NAME"},
				2);
		query.addJoin(joinSANMAN);

		Criteria criteria = new Criteria(new Column( table,"DEVICE_ID"),deviceId, 0 );
		query.setCriteria(criteria);
 		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(query, ClientStore.getDatabaseConnection());

		try{
 		while(ds.next()) {
		// The bound 3 matches the three select columns, read by position 1 to 3; adding a column
		// needs the bound raised. Null values are stored as "Not Available", no matching row
		// leaves the map unchanged, and with several rows the last one's values remain.
		for(int i = 0; i < 3; i++) {
			String label = ds.getColumnName(i + 1);
			String value = "Not Available";
			if ( ds.getValue(i + 1) != null) {
				value = ds.getValue(i + 1).toString();
			}
			map.put(label, value);
		}
		}
		}

		catch (Exception e)
		{
		    throw e;
		}

		finally
		{
			// The data set is closed here whether the loop ends normally or the rethrown exception
			// leaves the method.
			ds.close();
		}


	}





	/**
	 * Shared tail of the view handlers in this class: management info and the alarm list from
	 * QueryAlarmsTables are both looked up by device name, not id, the list goes to the "alarms"
	 * attribute, and layout info is added last.
	 */
	public void doCommonJob(ActionMapping aMapping, ActionForm aForm,HttpServletRequest request, HttpServletResponse response, String devName, String deviceId ) throws Exception {
        //to get axis,faults
		fetchManagementInfo(aForm, request, devName);

        QueryAlarmsTables qat = new QueryAlarmsTables();
        List alarms = qat.queryAlertTableBySource(devName);

		request.setAttribute("alarms", alarms);


		super.populateClientLayoutInfo(request);


	}
}
