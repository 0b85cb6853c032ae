/*
 * Serves the detail, edit, product and PDF pages for an HDS processor system, built on
 * RaidControllerAction. Each handler resolves the device id from the "name" parameter, fills the
 * form map, sets the availability image and calls the inherited mainPage. fetchRaidControllerInfo
 * is the local query: it joins RaidController, SanManagedObject and ManagedObject for one id and
 * copies nine values into the form map. The edit handler updates PHYSICAL_LOCATION before any
 * read, so every later fetch in that request sees the new value.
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
 * This is a class representing the Action corresponding to the
 * HDS processor system object
 */

public class HDSProcessorSystemAction extends RaidControllerAction {
	/**
	 * This class's own static layout; this.layout in exportPdfPage binds statically to this field,
	 * not to any field of the same name in RaidControllerAction.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/hitachi/smi/ProcessorSystemLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// The name itself drives fetchAvailabilityImage and fetchManagementInfo, while the derived
		// id keys the database read and mainPage.
		String cntrName = request.getParameter("name");
		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);

		Map map = ((DynaActionForm) aForm).getMap();

		// fetching from RaidController table
		this.fetchRaidControllerInfo(map, cntrDeviceId);

		// Availaility image
		this.fetchAvailabilityImage(cntrName, request, response);

		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);

		// to get axis,faults
		fetchManagementInfo(aForm, request, cntrName);

		request.setAttribute("url", ("/hdsprocessorsystem.do?method=deviceInfoPage"));

		return aMapping.findForward("success");
	}

	public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String cntrName = request.getParameter("name");

		String cntrDeviceId = InventoryUtil.getDeviceIdFromName(cntrName);

		Map map = ((DynaActionForm) aForm).getMap();

		UpdateQuery updateQuery = new UpdateQueryImpl("RaidController");
		// The new value comes from the form's PHYSICAL_LOCATION entry and is written only to the
		// RaidController row whose DEVICE_ID matches the resolved id.
		updateQuery.setUpdateColumn("PHYSICAL_LOCATION", (String) map.get("PHYSICAL_LOCATION"));
		Column toponameCol = new Column("RaidController", "DEVICE_ID");
		Criteria toponameCriteria = new Criteria(toponameCol, cntrDeviceId, 0);
		updateQuery.setCriteria(toponameCriteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		super.mainPage(aMapping, aForm, request, response, cntrDeviceId);

		super.fetchGeneralDeviceInfo(map, cntrDeviceId);

		// Availaility image
		this.fetchAvailabilityImage(cntrName, request, response);

		// to get axis,faults
		fetchManagementInfo(aForm, request, cntrName);

		// This query runs after super.fetchGeneralDeviceInfo, so where both put the same key into
		// the map, the RaidController value is the one left in the form.
		this.fetchRaidControllerInfo(map, cntrDeviceId);

		request.setAttribute("url", ("/hdsprocessorsystem.do?method=deviceInfoPage"));

		return aMapping.findForward("success");
	}

	public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		this.fetchProductInfo(aForm, deviceId);

		// availability
		this.fetchAvailabilityImage(name, request, response);

		super.mainPage(aMapping, aForm, request, response, deviceId);

		// to get axis,faults
		fetchManagementInfo(aForm, request, name);

		request.setAttribute("url", ("/hdsprocessorsystem_productinfo.do?method=productInfoPage"));

		// Of the handlers in this class, only this one sets the product_info attribute, to "true".
		request.setAttribute("product_info", "true");
		return aMapping.findForward("success");
	}

	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		// Only this handler puts the name back on the request, before the PDF is built from the
		// request and the form.
		request.setAttribute("name", name);

		String deviceId = InventoryUtil.getDeviceIdFromName(name);

		Map map = ((DynaActionForm) aForm).getMap();

		// fetching from ProductInfo table
		this.fetchProductInfo(aForm, deviceId);

		// mainPage runs after the product info is in the form; the availability image and
		// controller values are added before the converter reads the request and form.
		super.mainPage(aMapping, aForm, request, response, deviceId);

		this.fetchAvailabilityImage(name, request, response);

		// fetching from RaidController table
		this.fetchRaidControllerInfo(map, deviceId);

		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, this.layout);
		request.setAttribute("pdfFile", pdfFileName);

		return aMapping.findForward("pdfview");
	}

	/**
	 * Reads the controller by joining RaidController to SanManagedObject on DEVICE_ID and
	 * SanManagedObject to ManagedObject on NAME, filtered on RaidController.DEVICE_ID; it returns
	 * the same map it was given, and callers here ignore the result.
	 */
	private Map fetchRaidControllerInfo(Map map, String deviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));

		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject",
				"TYPE"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController", "PS_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController", "BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController", "MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn(new Column("RaidController", "PHYSICAL_LOCATION"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));

		Join joinHOST = new Join(new Table("RaidController"), new Table("SanManagedObject"),
				new String[] { "DEVICE_ID" }, new String[] { "DEVICE_ID" }, 2);

		selectQuery.addJoin(joinHOST);

		joinHOST = new Join(new Table("SanManagedObject"), new Table(
				"ManagedObject"), new String[] { "NAME" },
				new String[] { "NAME" }, 2);

		selectQuery.addJoin(joinHOST);

		Criteria criteria = new Criteria(new Column("RaidController", "DEVICE_ID"), deviceId,
				0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		try {
			while (ds.next()) {
				// The bound 9 must equal the number of select columns, since values are read by
				// position 1 to 9 and stored under the reported column names; nulls become "Not
				// Available", and with several rows the last row's values remain.
				for (int i = 0; i < 9; i++) {
					String label = ds.getColumnName(i + 1);
					String value = "Not Available";
					if (ds.getValue(i + 1) != null) {
						value = ds.getValue(i + 1).toString();
					}
					map.put(label, value);
				}
			}
		}

		catch (Exception e) {
			throw e;
		}

		finally {
			// Closing in finally releases the data set even when reading a row fails and the
			// exception is rethrown.
			ds.close();
		}

		return map;
	}
}
