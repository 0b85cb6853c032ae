/*
 * Serves the Struts inventory pages for one tape-library device type, turning the stored inventory
 * rows for a single device into form-map entries and request attributes for the views. Every
 * handler reads the name request parameter and resolves it to a device id with InventoryUtil. The
 * single-component pages then load one list of Properties rows and run the shared setup in
 * doCommonJob (superclass main page, management info, app_url). They record their own path in the
 * url attribute and forward to success. exportPdfPage gathers the data of every page at once,
 * renders it through the layout file, and forwards to pdfview. editDeviceInfo is the only handler
 * that writes: it stores the submitted location before rebuilding the device page.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class STKSL8500TapeLibraryAction extends TapeLibraryAction {
    /**
     * XML layout path that exportPdfPage hands to SANPDFUtil.convertXML2PDF. The field is public,
     * static and non-final, so any code that reassigns it changes the layout used by every later
     * export.
     */
    public static String layout = "/webclient/common/conf/pdflayouts/inventory/stksl8500/STKSL8500TapeLibraryDetailsLayout.xml";


	/**
	 * Fills the form map in two passes: the superclass general device info first, then the
	 * library-specific counts from fetchSTKSL8500DeviceInfo. Because both write into the same map,
	 * the library-specific value wins if both write the same key. The management data and
	 * availability image are fetched between the two passes.
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		// The cast ties this handler to a DynaActionForm; a mapping configured with another form
		// type fails here with ClassCastException before any data is read.
		Map map = ((DynaActionForm) aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		fetchAvailabilityImage(name, request, response);
		fetchSTKSL8500DeviceInfo(map, deviceId);
		// Records this page's own action path in the url request attribute for the view; each
		// handler sets its own path the same way.
		request.setAttribute("url", "/stksl8500tapelibrary.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
           
    /**
     * Runs the shared setup before fetchProductInfo, which gets the form and the resolved device
     * id rather than the raw name.
     */
    @Override
    public ActionForward productInfoPage(ActionMapping aMapping, ActionForm aForm,
                                   HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        doCommonJob(aMapping, aForm, request, response, name, deviceId);
        fetchProductInfo(aForm, deviceId);
		fetchAvailabilityImage(name, request, response);
        request.setAttribute("url", "/stksl8500tapelibrary_productinfo.do");
        return aMapping.findForward("success");
    }


    /**
     * Same flow as productInfoPage, except that the availability image is fetched before
     * fetchTechSupportInfo fills the form.
     */
    @Override
    public ActionForward techSupportInfoPage(ActionMapping aMapping, ActionForm aForm,
                                       HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        String name = request.getParameter("name");
        String deviceId = InventoryUtil.getDeviceIdFromName(name);
        doCommonJob(aMapping, aForm, request, response, name, deviceId);
        fetchAvailabilityImage(name, request, response);
        fetchTechSupportInfo(aForm, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_techsupportinfo.do");
        return aMapping.findForward("success");
    }

    /**
     * Saves the submitted location first, then rebuilds exactly what deviceInfoPage shows. Because
     * the update runs before the form map is refilled, any re-read of the device row in the steps
     * below sees the stored value rather than the previous one.
     */
    public ActionForward editDeviceInfo(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm) aForm).getMap();
		
		/* Start-Modify DataStore */
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		// The new value comes from the submitted DEVICE_LOCATION form property; the (String) cast
		// throws ClassCastException if that property holds another type.
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String) map.get("DEVICE_LOCATION"));
		// The update is limited by a criteria on the SanManagedObject DEVICE_ID column with the
		// device id resolved from name, so only that device's row is targeted.
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		// The statement is printed before DataAccess.update runs, so it is emitted even when the
		// update then fails; a failure there propagates out of the handler and the page is not
		// rebuilt.
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		/* End-Modify DataStore */
		
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		fetchAvailabilityImage(name, request, response);
		// Same two-pass fill as deviceInfoPage: general info first, then the library-specific
		// columns, so the library-specific values take precedence on any shared key.
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchSTKSL8500DeviceInfo(map, deviceId);
		request.setAttribute("url", "/stksl8500tapelibrary.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}

    /**
     * The shared setup runs before the power supply rows are loaded, and the rows go to the
     * powerSupplyList attribute.
     */
    public ActionForward powerSupplyInfoPage(ActionMapping aMapping, ActionForm aForm,
						    HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		doCommonJob(aMapping, aForm, request, response, name, deviceId);    
		request.getParameter("update");

		// getPowerSupply swallows query errors, so a failed read shows as an empty or shortened
		// list rather than an error page.
		List powerSupplyList = getPowerSupply(deviceId);
        request.setAttribute("powerSupplyList", powerSupplyList);

		request.setAttribute("url", "/stksl8500tapelibrary_powersupplyinfo.do?method=powerSupplyInfoPage");
		return aMapping.findForward("success");
    }

    /**
     * Unlike powerSupplyInfoPage, this loads its rows before the shared setup; the temperature
     * sensor rows go to the tempSensorList attribute.
     */
    public ActionForward tempSensorInfoPage(ActionMapping aMapping, ActionForm aForm,
					HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List tempSensorList = getTempSensor(deviceId);
        request.setAttribute("tempSensorList", tempSensorList);

		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		((DynaActionForm) aForm).getMap();
		request.setAttribute("url", "/stksl8500tapelibrary_tempsensordetails.do?method=tempSensorInfoPage");
		return aMapping.findForward("success");
    }

	/**
	 * Loads the tape cartridge rows into tapeCartridgeList before the shared setup and forwards to
	 * success.
	 */
	public ActionForward tapeCartridgePage(ActionMapping aMapping, ActionForm aForm,
					HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List tapeCartridgeList = getTapeCartridge(deviceId);
        request.setAttribute("tapeCartridgeList", tapeCartridgeList);

		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		request.setAttribute("url", "/stksl8500tapelibrary_tapecartridgedetails.do?method=tapeCartridgePage");
		return aMapping.findForward("success");
    }

	/**
	 * getFanStatus is declared to return ArrayList, which is why the local variable is typed
	 * ArrayList here while the other pages use List.
	 */
	public ActionForward fanPage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		
		// A fan row with any null column ends the read early inside getFanStatus, so this list may
		// hold only the rows read before that one.
		ArrayList fanList = getFanStatus(deviceId);
        request.setAttribute("fanList", fanList);

		doCommonJob(aMapping, aForm, request, response, name, deviceId);
		request.setAttribute("url", "/stksl8500tapelibrary_faninfo.do?method=fanPage");
        return aMapping.findForward("success");
    }

    /**
     * Loads the cap rows into capList; each row carries the nine columns selected by getCapStatus,
     * including the three rotation counters.
     */
    public ActionForward capInfoPage(ActionMapping aMapping, ActionForm aForm,
							   HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List capList = getCapStatus(deviceId);
        request.setAttribute("capList", capList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_capdetails.do?method=capInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Loads the elevator rows into elevatorList before the shared setup and forwards to success.
     */
    public ActionForward elevatorPage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List elevatorList = getElevatorStatus(deviceId);
        request.setAttribute("elevatorList", elevatorList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_elevatordetails.do?method=elevatorPage");
        return aMapping.findForward("success");
    }

    /**
     * Loads the controller rows, nine columns each, into controllerList before the shared setup.
     */
    public ActionForward controllerPage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List controllerList = getControllerStatus(deviceId);
        request.setAttribute("controllerList", controllerList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_controllerdetails.do?method=controllerPage");
        return aMapping.findForward("success");
    }    

	/**
	 * Loads the robot rows, seven columns each, into robotList before the shared setup.
	 */
	public ActionForward robotPage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List robotList = getRobotStatus(deviceId);
        request.setAttribute("robotList", robotList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_robotdetails.do?method=robotPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Loads the rows of the PTP table, seven columns each, into ptpList before the shared setup.
     */
    public ActionForward ptpInfoPage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List ptpList = getPtpStatus(deviceId);
        request.setAttribute("ptpList", ptpList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_ptpinfo.do?method=ptpInfoPage");
        return aMapping.findForward("success");
    }
    
    /**
     * Loads the LSM state rows into lsmStateList. Each row holds only ID and OPERATIONAL_STATUS,
     * and the read stops at the first row with a null in either column.
     */
    public ActionForward lsmStatePage(ActionMapping aMapping, ActionForm aForm,
									HttpServletRequest request, HttpServletResponse response)
	throws Exception {
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		List lsmStateList = getLsmStatus(deviceId);
        request.setAttribute("lsmStateList", lsmStateList);
        
		doCommonJob(aMapping, aForm, request, response, name, deviceId);
        request.setAttribute("url", "/stksl8500tapelibrary_lsmstateinfo.do?method=lsmStatePage");
        return aMapping.findForward("success");
    }

	/**
	 * Builds the data of every inventory page in one request and renders it to a PDF. Unlike the
	 * single pages, it skips doCommonJob, so fetchManagementInfo is not run and app_url is not set
	 * for the export.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String name = request.getParameter("name");
		// This handler alone copies name into the request attributes, alongside the data handed to
		// the PDF conversion.
		request.setAttribute("name", name);
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm) aForm).getMap();		
		// The order is reversed from deviceInfoPage: the library-specific columns go in first and
		// the general device info second. If both write the same key, the general value is the one
		// that ends up in the export.
		fetchSTKSL8500DeviceInfo(map, deviceId);
		super.fetchGeneralDeviceInfo(map,deviceId);
		// Calls the superclass main page directly with the resolved id instead of going through
		// doCommonJob.
		super.mainPage(aMapping, aForm, request, response, deviceId);
		((DynaActionForm) aForm).getMap();
		fetchTechSupportInfo(aForm, deviceId);
		fetchProductInfo(aForm,deviceId);
		// The attribute names below match the ones the single-component pages set, so the PDF
		// layout reads the same keys the individual views use.
		List fanList = getFanStatus(deviceId);
		request.setAttribute("fanList",fanList);
		List lsmStateList = getLsmStatus(deviceId);
		request.setAttribute("lsmStateList", lsmStateList);
		List tempSensorList = getTempSensor(deviceId);
		request.setAttribute("tempSensorList", tempSensorList);
		List tapeCartridgeList = getTapeCartridge(deviceId);
		request.setAttribute("tapeCartridgeList", tapeCartridgeList);
		List capList = getCapStatus(deviceId);
		request.setAttribute("capList", capList);
		List elevatorList = getElevatorStatus(deviceId);
		request.setAttribute("elevatorList", elevatorList);
		List controllerList = getControllerStatus(deviceId);
		request.setAttribute("controllerList", controllerList);
		List robotList = getRobotStatus(deviceId);
		request.setAttribute("robotList", robotList);
		List ptpList = getPtpStatus(deviceId);
		request.setAttribute("ptpList", ptpList);
		List powerSupplyList = getPowerSupply(deviceId);
		request.setAttribute("powerSupplyList", powerSupplyList);
		// Every map entry and request attribute above must already be in place, because this call
		// receives both the request and the form. The file name it returns is passed to the
		// pdfview forward through the pdfFile attribute.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		request.setAttribute("pdfFile", pdfFileName);        
		return aMapping.findForward("pdfview");
	}
	
	/**
	 * Shared setup for the page handlers: the superclass main page is keyed by device id, while
	 * fetchManagementInfo is keyed by the raw name. The app_url attribute holds the interface
	 * address returned by InventoryUtil.getDeviceAppInterface.
	 */
	private void doCommonJob(ActionMapping aMapping, ActionForm aForm,
					HttpServletRequest request, HttpServletResponse response,
					String name, String deviceId) throws Exception {
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url", app_url);	
	}
	
	/**
	 * Reads the LSM state rows for one device. Unlike most getters here, it fills the fixed keys
	 * ID and OPERATIONAL_STATUS by calling toString directly, with no "Not Available" fallback.
	 */
	public List getLsmStatus(String deviceId) throws Exception{
			String table = "STKSL8500LSMState";
			ArrayList lsmStateList = new ArrayList();
			Properties lsmStateProp = null;
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
			selectQuery.addSelectColumn(new Column(table, "ID"));
			selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATUS"));
			Column column = new Column(table, "DEVICE_ID");
			// Rows are selected through a criteria on the table's DEVICE_ID column with the given
			// id; a device with no rows yields an empty list.
			Criteria criteria = new Criteria(column, deviceId, 0);
			selectQuery.setCriteria(criteria);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds = null;
			ClientStore.printSql(selectQuery);
				
			// Errors thrown while building the query above propagate to the caller. From
			// executeQuery onward, errors are logged and swallowed, so the caller gets the rows
			// gathered so far: empty if the query itself failed.
			try {
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
				while (ds.next()) {
					lsmStateProp = new Properties();
					// A null in either column throws NullPointerException on toString. The catch
					// below receives it, the loop stops, and the row in progress is not added.
					lsmStateProp.put("ID", ds.getValue(1).toString());					
					lsmStateProp.put("OPERATIONAL_STATUS", ds.getValue(2).toString());
					String capacity = null;
					lsmStateList.add(lsmStateProp);
				}
			} catch (Exception ex) {
					out.warning("[ STKSL8500TapeLibraryAction - lsmStateList ] "
									+ "Exception occured while trying to fetch the lsmStateList"); //NO I18N
					ex.printStackTrace();
			}
			finally {
				// ds stays null when executeQuery throws, so this guard keeps the finally block
				// from failing on close in that case.
				if (ds != null) {
					try {
						ds.close();	
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - lsmStateList ] "
										+ "Exception occured while trying to close the dataset"); //NO I18N
							e.printStackTrace();
					}
				}
			}
			return lsmStateList;	
			
	}
	
	/**
	 * Reads the temperature sensor rows into one Properties per row. Each key is the column name
	 * the dataset reports, and a null value becomes "Not Available". For example, a row with ID 3,
	 * NAME "Sensor 1", CURRENT_TEMP null and HIGH_TEMP 40 becomes {ID=3, NAME=Sensor 1,
	 * CURRENT_TEMP=Not Available, HIGH_TEMP=40}.
	 */
	public List getTempSensor(String deviceId) throws Exception{
		String table = "STKSL8500TempSensor";
		ArrayList tempSensorList = new ArrayList();
		Properties tempSensorProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "NAME"));
		selectQuery.addSelectColumn(new Column(table, "CURRENT_TEMP"));
		selectQuery.addSelectColumn(new Column(table, "HIGH_TEMP"));
		Column column = new Column(table, "DEVICE_ID");
		// Rows are limited to the given device through a criteria on DEVICE_ID; the same filter is
		// used by every component getter below.
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
	try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				tempSensorProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 4 must equal the number of select columns added above, because
				// ds.getColumnName and ds.getValue are indexed from 1 in select order. Adding a
				// column without raising the bound leaves it out of every row.
				for(int i=1; i<=4; i++) {
					label = ds.getColumnName(i);
					// The reset on each pass keeps a null column from inheriting the previous
					// column's value.
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					tempSensorProp.put(label, value);
				}
				tempSensorList.add(tempSensorProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - tempSensorList ] "
							+ "Exception occured while trying to fetch the tempSensorList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - tempSensorList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			return tempSensorList;
		}	

	/**
	 * Same row-to-Properties conversion as getTempSensor, over the four power supply columns. A
	 * null installed or operational state is shown as "Not Available" instead of ending the read.
	 */
	public List getPowerSupply(String deviceId) throws Exception{
		String table = "STKSL8500PowerSupply";
		ArrayList powerSupplyList = new ArrayList();
		Properties powerSupplyProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "NAME"));
		selectQuery.addSelectColumn(new Column(table, "INSTALLED_STATE"));
		selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATE"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				powerSupplyProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 4 matches ID, NAME, INSTALLED_STATE and OPERATIONAL_STATE; keep it in
				// step with the select columns.
				for(int i=1; i<=4; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					powerSupplyProp.put(label, value);
				}
				powerSupplyList.add(powerSupplyProp);
			}
		}
			catch (Exception ex) {
				// As in the other getters, a failure is only logged and the list built so far is
				// still returned.
				out.warning("[ STKSL8500TapeLibraryAction - powerSupplyList ] "
							+ "Exception occured while trying to fetch the powerSupplyList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - powerSupplyList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			return powerSupplyList;
		}
		
		/**
		 * Reads the controller rows with the same null-to-"Not Available" conversion, over nine
		 * columns from ID through AVAILABILITY_STATUS.
		 */
		public List getControllerStatus(String deviceId) throws Exception{
		String table = "STKSL8500Controller";
		ArrayList controllerList = new ArrayList();
		Properties controllerProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "ADDRESS"));
		selectQuery.addSelectColumn(new Column(table, "SERIAL_NO"));
		selectQuery.addSelectColumn(new Column(table, "STATUS"));
		selectQuery.addSelectColumn(new Column(table, "FAULTLED_STATE"));
		selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "VERSION"));
		selectQuery.addSelectColumn(new Column(table, "FIRM_VERSION"));
		selectQuery.addSelectColumn(new Column(table, "AVAILABILITY_STATUS"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				controllerProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 9 matches the nine select columns above, in the order they were added.
				for(int i=1; i<=9; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					controllerProp.put(label, value);
				}
				controllerList.add(controllerProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - controllerList ] "
							+ "Exception occured while trying to fetch the controllerList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - controllerList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			return controllerList;
		}
		
		/**
		 * Reads the rows of the PTP table with the same conversion, over seven columns. FIRM_DATE
		 * is turned into text through the value's own toString.
		 */
		public List getPtpStatus(String deviceId) throws Exception{
		String table = "STKSL8500PTP";
		ArrayList ptpList = new ArrayList();
		Properties ptpProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "ADDRESS"));
		selectQuery.addSelectColumn(new Column(table, "STATE"));
		selectQuery.addSelectColumn(new Column(table, "SERIAL_NO"));
		selectQuery.addSelectColumn(new Column(table, "PART_NO"));
		selectQuery.addSelectColumn(new Column(table, "FIRM_VER"));
		selectQuery.addSelectColumn(new Column(table, "FIRM_DATE"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				ptpProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 7 matches the seven select columns from ID through FIRM_DATE.
				for(int i=1; i<=7; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					ptpProp.put(label, value);
				}
				ptpList.add(ptpProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - ptpList ] "
							+ "Exception occured while trying to fetch the ptpList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - ptpList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			
			return ptpList;
		}
		/**
		 * Reads the robot rows with the same conversion, over seven columns that include
		 * COUNT_ROBOT_POSITION and HAND_STATUS.
		 */
		public List getRobotStatus(String deviceId) throws Exception{
		String table = "STKSL8500Robot";
		ArrayList robotList = new ArrayList();
		Properties robotProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "ADDRESS"));
		selectQuery.addSelectColumn(new Column(table, "COUNT_ROBOT_POSITION"));
		selectQuery.addSelectColumn(new Column(table, "HAND_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "STATE"));
		selectQuery.addSelectColumn(new Column(table, "SERIAL_NO"));
		selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATUS"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				robotProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 7 matches the seven select columns from ID through OPERATIONAL_STATUS.
				for(int i=1; i<=7; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					robotProp.put(label, value);
				}
				robotList.add(robotProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - robotList ] "
							+ "Exception occured while trying to fetch the robotList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - robotList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			
			return robotList;
		}
	/**
	 * Reads the cap rows with the same conversion, over nine columns that include the rotation,
	 * rotation-retry and rotation-failure counts.
	 */
	public List getCapStatus(String deviceId) throws Exception{
		String table = "STKSL8500Cap";
		ArrayList capList = new ArrayList();
		Properties capProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "NAME"));
		selectQuery.addSelectColumn(new Column(table, "ADDRESS"));
		selectQuery.addSelectColumn(new Column(table, "ACCESS_STATE"));
		selectQuery.addSelectColumn(new Column(table, "PHYSICAL_STATE"));
		selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "ROTATION_COUNT"));
		selectQuery.addSelectColumn(new Column(table, "ROTATIONRETRIES_COUNT"));
		selectQuery.addSelectColumn(new Column(table, "ROTATIONFAILS_COUNT"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				capProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 9 matches the nine select columns from ID through ROTATIONFAILS_COUNT.
				for(int i=1; i<=9; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					capProp.put(label, value);
				}
				capList.add(capProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - capList ] "
							+ "Exception occured while trying to fetch the capList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - capList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
	
	
			return capList;
	}
	
	/**
	 * Reads the elevator rows with the same conversion, over eight columns from ID through
	 * FIRM_VERSION.
	 */
	public List getElevatorStatus(String deviceId) throws Exception{
		String table = "STKSL8500Elevator";
		ArrayList elevatorList = new ArrayList();
		Properties elevatorProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "POSITION"));
		selectQuery.addSelectColumn(new Column(table, "HAND_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "SERIAL_NO"));
		selectQuery.addSelectColumn(new Column(table, "STATE"));
		selectQuery.addSelectColumn(new Column(table, "FAULT_LED_STATE"));
		selectQuery.addSelectColumn(new Column(table, "VERSION"));
		selectQuery.addSelectColumn(new Column(table, "FIRM_VERSION"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				elevatorProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 8 matches the eight select columns; a null FAULT_LED_STATE, for
				// example, is stored as "Not Available".
				for(int i=1; i<=8; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					elevatorProp.put(label, value);
				}
				elevatorList.add(elevatorProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - elevatorList ] "
							+ "Exception occured while trying to fetch the elevatorList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - elevatorList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			return elevatorList;
		}
		
	/**
	 * Reads the tape cartridge rows with the same conversion, over five columns: ID, LABEL, TYPE,
	 * LOCATION_ID and STATUS.
	 */
	public List getTapeCartridge(String deviceId) throws Exception{
		String table = "STKSL8500TapeCartridge";
		ArrayList tapeCartridgeList = new ArrayList();
		Properties tapeCartridgeProp = null;
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "LABEL"));
		selectQuery.addSelectColumn(new Column(table, "TYPE"));
		selectQuery.addSelectColumn(new Column(table, "LOCATION_ID"));
		selectQuery.addSelectColumn(new Column(table, "STATUS"));
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			
			while (ds.next()) {
				tapeCartridgeProp = new Properties();
				String label = null;
				String value = "Not Available"; //NO i18N
					
				// The bound 5 matches the five select columns; a cartridge with no recorded
				// location gets LOCATION_ID "Not Available".
				for(int i=1; i<=5; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; 
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					tapeCartridgeProp.put(label, value);
				}
				tapeCartridgeList.add(tapeCartridgeProp);
			}
		}
			catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - tapeCartridgeList ] "
							+ "Exception occured while trying to fetch the tapeCartridgeList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
					}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - tapeCartridgeList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
		
			return tapeCartridgeList;
	}

	/**
	 * Copies the eleven library-level columns, such as the WWN and the port, robot and fan counts,
	 * straight into the form map under their column names. Unlike the list getters, it writes no
	 * rows of its own. If more than one row matches, each later row overwrites the same keys; if
	 * none match, the map is left as it was.
	 */
	private void fetchSTKSL8500DeviceInfo(Map map, String deviceId) throws Exception {
		
		SelectQuery selectQuery = new SelectQueryImpl(new Table("STKSL8500TapeLibrary"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "LIBRARY_WWN_NO"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "PORT_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "LSM_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "ROBOT_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "CAP_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "HARDWARE_VERSION"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "CARD_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "TEMPSENSOR_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "FAN_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "PS_COUNT"));
		selectQuery.addSelectColumn(new Column("STKSL8500TapeLibrary", "PTP_COUNT"));
		Criteria c = new Criteria(new Column("STKSL8500TapeLibrary", "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(c);
		RelationalAPI relapi = RelationalAPI.getInstance();
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
		try {
			ds = relapi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				String label = null;
				String value = "Not Available"; // NO i18N
				// The bound 11 matches the eleven select columns from LIBRARY_WWN_NO through
				// PTP_COUNT; a null count is stored in the map as "Not Available".
				for (int i=1; i<=11; i++) {
					label = ds.getColumnName(i);
					value = "Not Available"; // NO i18N
					if (ds.getValue(i) != null) {
						value = ds.getValue(i).toString();
					}
					map.put(label, value);
				}  
			}
		}catch (Exception ex) {
			out.warning("[ STKSL8500TapeLibraryAction ] " 
							+"Exception occured while trying to fetch the extended device info"); //NO I18N
			ex.printStackTrace();
		}
		finally{
				try{
					ds.close();
				} catch (Exception e) {
					out.warning("[ STKSL8500TapeLibraryAction ] " 
								+ "Exception occured while trying to close the dataset"); //NO I18N
					e.printStackTrace();
				}
		}
	}
	/**
	 * Reads the fan rows using fixed keys and direct toString calls, like getLsmStatus. A null ID,
	 * NAME or OPERATIONAL_STATUS throws inside the loop; the exception is logged, and the fans
	 * read before that row are returned.
	 */
	public ArrayList getFanStatus(String deviceId) throws Exception{
		String table = "STKSL8500Fan";
		ArrayList fanList = new ArrayList();
		Properties fanProps = null;
			
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "ID"));
		selectQuery.addSelectColumn(new Column(table, "NAME"));
		selectQuery.addSelectColumn(new Column(table, "OPERATIONAL_STATUS"));
		
		Column column = new Column(table, "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		ClientStore.printSql(selectQuery);
				
		try {
			ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
					
			while (ds.next()) {
				fanProps = new Properties();
				// The keys are written by hand rather than taken from ds.getColumnName, so
				// renaming a select column above does not change the keys the views read.
				fanProps.put("ID", ds.getValue(1).toString());
				fanProps.put("NAME", ds.getValue(2).toString());
				fanProps.put("OPERATIONAL_STATUS", ds.getValue(3).toString());
				fanList.add(fanProps);
			}
		} catch (Exception ex) {
				out.warning("[ STKSL8500TapeLibraryAction - fanList ] "
							+ "Exception occured while trying to fetch the fanList"); //NO I18N
				ex.printStackTrace();
			}
			finally {
				if (ds != null) {
					try {
						ds.close();
						}
					catch (Exception e) {
						out.warning("[ STKSL8500TapeLibraryAction - fanList ] "
									+ "Exception occured while trying to close the dataset"); //NO I18N
						e.printStackTrace();
					}
				}
			}
			return fanList;		
	}
}
