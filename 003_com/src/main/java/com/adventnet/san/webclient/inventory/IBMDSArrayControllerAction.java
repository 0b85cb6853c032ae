/*
 * Serves the Struts pages for an IBM DS RAID controller. Each action reads the "name" request
 * parameter, resolves it to a device id, fills the form's map and request attributes, and then
 * forwards. Controller fields come from a RaidController query joined to SanManagedObject and
 * ManagedObject. The controller's ports come from a separate static query that returns one
 * Properties per port. editDeviceInfo writes the submitted physical location before any reads, and
 * exportPdfPage gathers the same data and hands it to SANPDFUtil with the static layout,
 * forwarding to "pdfview".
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

/**
 * Extends RaidControllerAction and calls its mainPage and fetchGeneralDeviceInfo through super,
 * while overriding the page actions for this controller type.
 */
public class IBMDSArrayControllerAction extends RaidControllerAction
{
   /**
    * Layout resource passed to convertXML2PDF by exportPdfPage; being public and static, one value
    * is shared by every instance.
    */
   public static String layout =
      "webclient/common/conf/pdflayouts/inventory/ibm/raid/ibmds/IBMDSControllerDetailsLayout.xml";

      /**
       * Method to retrieve information relating to the RAID controller to be
       * displayed in the management page.
       * 
       * @param aMapping
       *           the action mapping to be used
       * @param aForm
       *           the ActionForm to be used
       * @param request
       *           HttpServletRequest object
       * @param response
       *           HttpServletResponse object
       * @return ActionForward object
       */

      @Override
      public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
      {String cntrName = request.getParameter ("name");
      // The form must be a DynaActionForm. Its backing map is filled in place, so each later fetch
      // adds keys to the same map the page reads.
      String cntrDeviceId = InventoryUtil.getDeviceIdFromName (cntrName);Map map = ((DynaActionForm) aForm).getMap();
      // fetchRaidControllerInfo keys the map by result column names and stores "Not Available" for
      // null cells.
      fetchRaidControllerInfo (map, cntrDeviceId);fetchAvailabilityImage (cntrName, request, response);
      super.mainPage (aMapping, aForm, request, response, cntrDeviceId);
      // The page reads this list from "raidFCPortList"; each element holds PORT_NAME and
      // OPER_STATUS for one port of this controller.
      ArrayList raidFCPortList = fetchIBMDS8000raidCtrlPort(cntrDeviceId);
      request.setAttribute("raidFCPortList", raidFCPortList);
      fetchManagementInfo (aForm, request, cntrName);
      request.setAttribute ("url", "/ibmds8000raidcontroller.do?method=deviceInfoPage");
 return aMapping.findForward ("success");
      }
      // Edit action for the controller's physical location
      public ActionForward editDeviceInfo (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
 String cntrName = request.getParameter ("name");
 String cntrDeviceId = InventoryUtil.getDeviceIdFromName (cntrName);Map map = ((DynaActionForm) aForm).getMap();
 // Only PHYSICAL_LOCATION is written, taken from whatever the form submitted under that key and
 // cast to String.
 UpdateQuery updateQuery=new UpdateQueryImpl("RaidController");updateQuery.setUpdateColumn("PHYSICAL_LOCATION",(String)map.get("PHYSICAL_LOCATION"));
 Column column=new Column("RaidController","DEVICE_ID");
 // The row is chosen by the DEVICE_ID resolved from the name, so the update touches only rows with
 // that id.
 Criteria criteria=new Criteria(column,cntrDeviceId,0);updateQuery.setCriteria(criteria);
 // The update runs before every read below, so the page is built from the location just stored.
 ClientStore.printSqlForUpdate(updateQuery);DataAccess.update(updateQuery);super.mainPage (aMapping, aForm, request, response, cntrDeviceId);
 super.fetchGeneralDeviceInfo (map, cntrDeviceId);
 fetchAvailabilityImage (cntrName, request, response);
 // Fetch device info details
 fetchManagementInfo (aForm,request,cntrName);fetchRaidControllerInfo (map, cntrDeviceId);
 ArrayList raidFCPortList = fetchIBMDS8000raidCtrlPort(cntrDeviceId);
 request.setAttribute("raidFCPortList", raidFCPortList);
 request.setAttribute ("url", "/ibmds8000raidcontroller.do?method=deviceInfoPage");
 return aMapping.findForward ("success");
      }
      // Struts action method to fetch main product information
      @Override
      public ActionForward productInfoPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {String name = request.getParameter ("name");
 // Unlike the device page, this loads product fields through fetchProductInfo and neither the
 // controller fields nor the port list.
 String deviceId = InventoryUtil.getDeviceIdFromName (name);fetchProductInfo (aForm, deviceId);
 fetchAvailabilityImage (name, request, response);super.mainPage (aMapping, aForm, request, response, deviceId);
 fetchManagementInfo (aForm,request,name);request.setAttribute ("url", "/hpmsa2312raidcontroller_productinfo.do?method=productInfoPage");
 // Sets product_info to the string "true"; the device-info actions never set it.
 request.setAttribute ("product_info", "true");
 return aMapping.findForward ("success");
      }
      // Method to export the IBM DS controller info to the PDF

      @Override
      public ActionForward exportPdfPage (ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
 // Only this action echoes the name back as a request attribute.
 String name = request.getParameter ("name");
 request.setAttribute ("name", name);
 String deviceId = InventoryUtil.getDeviceIdFromName (name);
 Map map = ((DynaActionForm) aForm).getMap();
 // Fetch main product information
 fetchProductInfo(aForm,deviceId);
 super.mainPage (aMapping, aForm, request, response, deviceId);
 // Fetch availability image
 fetchAvailabilityImage (name, request, response);
 // Fetch device info details

 fetchRaidControllerInfo (map, deviceId);
 // Stored under "raidControllerPortList", not the "raidFCPortList" name the device page uses.
 List raidControllerPortList = fetchIBMDS8000raidCtrlPort(deviceId);
 request.setAttribute ("raidControllerPortList", raidControllerPortList);
 // Convert xml data to PDF
 String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm,
          layout);
 // The file name returned by the converter reaches the pdfview forward as the pdfFile attribute.
 request.setAttribute("pdfFile",pdfFileName);
 return aMapping.findForward ("pdfview");
      }
      /**
       * Method used to fetch the RAID controller info.
       * 
       * @param map
       *           Map object which contains key-value pairs of RAID controller
       *           info
       * @param deviceId
       *           device id of RAID controller
       * @return Map object which contains key-value pairs of RAID controller
       *         info
       * @throws Exception
       */

      private Map fetchRaidControllerInfo (Map map, String deviceId) throws Exception {
      // Builds one query for a controller's nine display fields and copies them into the given
      // map, which is also returned.
      SelectQuery selectQuery = new SelectQueryImpl (new Table("RaidController"));
      selectQuery.addSelectColumn (new Column("SanManagedObject", "NAME"));
      selectQuery.addSelectColumn (new Column("ManagedObject", "TYPE"));
      selectQuery.addSelectColumn (new Column("RaidController", "CONTROLLER_NAME"));
      selectQuery.addSelectColumn (new Column("RaidController", "NO_OF_PORTS"));
      selectQuery.addSelectColumn (new Column("RaidController", "PS_STATUS"));
      selectQuery.addSelectColumn (new Column("RaidController", "BATTERY_BACKUP_STATUS"));
      selectQuery.addSelectColumn (new Column("RaidController", "MANAGED_RAID_GROUPS"));
      selectQuery.addSelectColumn (new Column("RaidController", "PHYSICAL_LOCATION"));
      selectQuery.addSelectColumn (new Column("RaidController", "CONTROLLER_STATE"));
      // Matches RaidController.DEVICE_ID to SanManagedObject.DEVICE_ID, then SanManagedObject.NAME
      // to ManagedObject.NAME, so the name and type come from the two joined tables.
      Join join = new Join (new Table("RaidController"), new Table("SanManagedObject"),
               new String[] {
         "DEVICE_ID"
               }, new String[] {
         "DEVICE_ID"
               }, 2);
      selectQuery.addJoin (join);
      join = new Join (new Table("SanManagedObject"), new Table("ManagedObject"),
               new String[] {
         "NAME"
               }, new String[] {
         "NAME"
               }, 2);
      selectQuery.addJoin (join);
      Criteria criteria = new Criteria (new Column("RaidController", "DEVICE_ID"), deviceId, 0);
      selectQuery.setCriteria (criteria);
      RelationalAPI relApi = RelationalAPI.getInstance();
      DataSet ds = relApi.executeQuery (selectQuery, ClientStore
               .getDatabaseConnection());try {
      // Every row writes the same keys, so with several rows the last one wins; with no rows the
      // map comes back unchanged.
      while (ds.next()) {
      // The bound 9 equals the number of select columns, and DataSet columns are 1-based in the
      // order they were added, so column i+1 is the i-th added one; adding a column means raising
      // this bound.
      for (int i = 0; i < 9; i++) {
      String label = ds.getColumnName (i + 1);
      // A null cell is stored as "Not Available" rather than left out, so every key is present
      // after a matching row.
      String value = "Not Available";
      if (ds.getValue (i + 1) != null) {
      value = ds.getValue (i + 1).toString();
      }
      map.put (label, value);
      }
      }
      } catch (Exception e) {throw e;
      } finally {ds.close();
      }return map;
      }

      /**
       * Static, and needs only a controller id. It selects the RaidControllerPort rows whose
       * CONTROLLER_ID equals that id, matching each PORT_ID to the DEVICE_ID of Port and of
       * FcInfo.
       */
      public static ArrayList fetchIBMDS8000raidCtrlPort(String ctrlDeviceId) throws Exception {
		SelectQuery selectQuery = new SelectQueryImpl (new Table("RaidControllerPort"));
		selectQuery.addSelectColumn (new Column("FcInfo", "PORT_NAME"));
		selectQuery.addSelectColumn (new Column("Port", "OPER_STATUS"));
		Join join = new Join (new Table("RaidControllerPort"), new Table("Port"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"DEVICE_ID"
		}, 2);
		selectQuery.addJoin (join);
                Join joinFcinfo = new Join (new Table("RaidControllerPort"), new Table("FcInfo"),
				new String[] {
					"PORT_ID"
		}, new String[] {
			"DEVICE_ID"
		}, 2);
		selectQuery.addJoin (joinFcinfo);
		Criteria criteria = new Criteria (new Column("RaidControllerPort", "CONTROLLER_ID"), ctrlDeviceId, 0);
		selectQuery.setCriteria (criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery (selectQuery, ClientStore
				.getDatabaseConnection());
		// The query is handed to printSql only after it has already run.
		ClientStore.printSql(selectQuery);
		ArrayList raidPortArr = new ArrayList();
		try {
			while (ds.next()) {
				// A new Properties per row keeps the ports apart; nulls become "Not Available",
				// the same rule fetchRaidControllerInfo uses.
				Properties portProps = new Properties();
				// The bound 2 covers PORT_NAME and OPER_STATUS in select order, read with 1-based
				// indexes.
				for (int i = 0; i < 2; i++) {
					String label = ds.getColumnName (i + 1);
					String value = "Not Available";
					if (ds.getValue (i + 1) != null) {
						value = ds.getValue (i + 1).toString();
					}
					portProps.put (label, value);
				}
				raidPortArr.add (portProps);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			ds.close();
		}
		// Returns an empty list, never null, when the controller has no ports.
		return raidPortArr;
	}
}
