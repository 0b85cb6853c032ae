/*
 * Serves the detail pages and PDF export for one ADIC 100 tape library and for its partitions and
 * movers. Each public handler turns the "name" request parameter into a device id and loads rows
 * from the Adic100TapeLibrary, Adic100Partition and Adic100Mover tables, keyed by that id through
 * LIBRARY_ID or DEVICE_ID. The rows go into the DynaActionForm map or into request attributes,
 * which the forwarded page reads. The handlers then call the inherited mainPage and set flags
 * saying whether partitions and movers exist. The only state outside a request is the static PDF
 * layout path.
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
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class Adic100TapeLibraryAction extends TapeLibraryAction {
  /**
   * Path of the layout handed to SANPDFUtil by exportPdfPage. It is public, static and not final,
   * so any code that reassigns it changes every later export.
   */
  public static String layout = "/webclient/common/conf/pdflayouts/inventory/adic100/Adic100TapelibraryDetailsLayout.xml";

  /**
   * Fills the general tab. The inherited general fields and the ADIC-specific fields go into the
   * same form map, so a key written by both ends up with the ADIC value, because
   * fetchAdicDeviceInfo runs second.
   */
  public ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    Map map = ((DynaActionForm)form).getMap();
    super.fetchGeneralDeviceInfo(map, deviceId);
    fetchAdicDeviceInfo(map, deviceId, name);
    fetchAvailabilityImage(name, request, response);

    // mainPage gets the explicit deviceId, so it reuses the lookup done above rather than
    // resolving the name again.
    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);

    // app_url is read per request from InventoryUtil for the device and is never cached on the
    // action.
    String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
    request.setAttribute("app_url", app_url);

    fetchManagementInfo(form, request, name);
    request.setAttribute("url", "/adic100tapelibrary.do?method=deviceInfoPage");

    return mapping.findForward("success");
  }

  /**
   * Saves the edited location and then rebuilds the same page as deviceInfoPage. The update has to
   * run before the fetch calls so that the reloaded form shows the new DEVICE_LOCATION.
   */
  public ActionForward editDeviceInfo(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);

    Map map = ((DynaActionForm)form).getMap();
    UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
    // The value comes straight from the submitted form map under the DEVICE_LOCATION key. Only
    // that column is updated, and only for the row whose DEVICE_ID matches.
    updateQuery.setUpdateColumn("DEVICE_LOCATION" , (String) map.get("DEVICE_LOCATION"));
    Column column = new Column("SanManagedObject","DEVICE_ID");
    Criteria criteria = new Criteria(column,deviceId, 0);
    updateQuery.setCriteria(criteria);
    ClientStore.printSqlForUpdate(updateQuery);
    DataAccess.update(updateQuery);

    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);
    // This reload overwrites the map entries the user submitted with what is now stored. Any field
    // other than the location therefore shows its stored value again.
    super.fetchGeneralDeviceInfo(map, deviceId);
    fetchAdicDeviceInfo(map, deviceId, name);
    fetchAvailabilityImage(name, request, response);

    String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
    request.setAttribute("app_url", app_url);

    fetchManagementInfo(form, request, name);
    return mapping.findForward("success");
  }

  /**
   * The name falls back to a request attribute when no parameter is present. This lets a handler
   * that sets the "name" attribute and then forwards here reach the same device.
   */
  public ActionForward productInfoPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String name = request.getParameter("name");
    if(name == null) {
      name = (String) request.getAttribute("name");
    }
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchProductInfo(form, deviceId);
    fetchAvailabilityImage(name, request, response);
    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);

    String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
    request.setAttribute("app_url", app_url);

    fetchManagementInfo(form, request, name);

    // The string flag and url tell the shared "success" view which tab produced the response. The
    // summary pages set flags the same way.
    request.setAttribute("product_info", "true");
    request.setAttribute("url", "/adic100tapelibrary_productinfo.do?method=productInfoPage");
    return mapping.findForward("success");
  }

  /**
   * Same sequence as productInfoPage, but it loads tech-support fields through the inherited
   * fetchTechSupportInfo and does not fall back to a request attribute for the name.
   */
  public ActionForward techSupportInfoPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    fetchTechSupportInfo(form, deviceId);
    fetchAvailabilityImage(name, request, response);

    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);

    String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
    request.setAttribute("app_url", app_url);

    fetchManagementInfo(form, request, name);

    request.setAttribute("techsupport_info", "true");
    request.setAttribute("url", "/adic100tapelibrary_techsupportinfo.do?method=techSupportInfoPage");
    return mapping.findForward("success");
  }

  /**
   * Lists every partition of the library as Properties objects under "partitionSummaryList". Each
   * entry carries MONAME so the page can link each row back to this device.
   */
  public ActionForward partitionSummaryPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception
  {
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    ArrayList partitionSummaryList = fetchPartitionSummary(name, deviceId);
    request.setAttribute("partitionSummaryList", partitionSummaryList);
    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);
    fetchManagementInfo(form, request, name);
    request.setAttribute("partition_summary", "true");
    request.setAttribute("url", "/adic100tapelibrary_partitionsummary.do?method=partitionSummaryPage");
    return mapping.findForward("success");
  }

  /**
   * The "name" parameter here is the partition's managed-object name. Its device id is combined
   * with the partitionId parameter, so a partition id that belongs to another library matches no
   * row and leaves the form map unchanged.
   */
  public ActionForward partitionDetailsPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception
  {
    String partitionName = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(partitionName);
    String partitionId = request.getParameter("partitionId");

    Map map = ((DynaActionForm)form).getMap();
    fetchPartitionInfo(map, partitionId, deviceId);
    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);
    fetchManagementInfo(form, request, partitionName);
    request.setAttribute("partition_details", "true");
    return mapping.findForward("success");
  }

  /**
   * Mover counterpart of partitionSummaryPage. It builds "moverSummaryList" from fetchMoverSummary
   * with the same MONAME tagging.
   */
  public ActionForward moverSummaryPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception
  {
    String name = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(name);
    ArrayList moverSummaryList = fetchMoverSummary(name, deviceId);
    request.setAttribute("moverSummaryList", moverSummaryList);
    super.mainPage(mapping, form, request, response,deviceId);
    checkPartitionMoverAvailability(deviceId, request);
    fetchManagementInfo(form, request, name);
    request.setAttribute("mover_summary", "true");
    request.setAttribute("url", "/adic100tapelibrary_moversummary.do?method=moverSummaryPage");
    return mapping.findForward("success");
  }

  /**
   * Mover counterpart of partitionDetailsPage. Both moverId and the device derived from the name
   * must match one Adic100Mover row for any field to be filled.
   */
  public ActionForward moverDetailsPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception
  {
    String moverName = request.getParameter("name");
    String deviceId = InventoryUtil.getDeviceIdFromName(moverName);
    String moverId = request.getParameter("moverId");
    Map map = ((DynaActionForm)form).getMap();
    fetchMoverInfo(map, moverId, deviceId);
    super.mainPage(mapping, form, request, response, deviceId);
    checkPartitionMoverAvailability(deviceId, request);
    fetchManagementInfo(form, request, moverName);
    request.setAttribute("mover_details", "true");
    return mapping.findForward("success");
  }

  /**
   * Gathers every tab's data into one request and renders it as a PDF. The flow is: general, ADIC,
   * product and tech-support fields into the form map; both summary lists; then one detail map per
   * partition and per mover. The result forwards to "pdfview" with the generated file name.
   */
  public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response) throws Exception {
    String name = request.getParameter("name");
    // Copies the name into the request attributes as well, so code that reads the attribute rather
    // than the parameter also sees it.
    request.setAttribute("name", name);
    String deviceId = InventoryUtil.getDeviceIdFromName(name);

    super.mainPage(mapping, form, request, response, deviceId);

    Map map = ((DynaActionForm)form).getMap();
    super.fetchGeneralDeviceInfo(map, deviceId);
    fetchAdicDeviceInfo(map, deviceId, name);
    fetchAvailabilityImage(name, request, response);
    fetchProductInfo(form, deviceId);
    fetchTechSupportInfo(form, deviceId);

    ArrayList partitionSummaryList = fetchPartitionSummary(name, deviceId);
    request.setAttribute("partitionSummaryList", partitionSummaryList);

    ArrayList moverSummaryList = fetchMoverSummary(name, deviceId);
    request.setAttribute("moverSummaryList", moverSummaryList);

    // Each id costs one more query in fetchPartitionInfo, so a library with 4 partitions and 3
    // movers runs 7 detail queries on top of the listing queries.
    List partitionsList = getPartitionIDs(deviceId);
    int plen = partitionsList.size();

    ArrayList partitionDeviceInfoList = new ArrayList();

    for(int i=0; i< plen; i++)
    {
      String partition_id = (String) partitionsList.get(i);
      // A fresh HashMap per partition keeps one partition's values from carrying over into the
      // next. When a lookup finds no row, its map simply stays empty.
      Map params = new HashMap();
      fetchPartitionInfo(params, partition_id, deviceId);
      partitionDeviceInfoList.add(params);
    }

    List moversList = getMoverIDs(deviceId);
    int mlen = moversList.size();

    ArrayList moverDeviceInfoList = new ArrayList();

    for(int i=0; i< mlen; i++)
    {
      String mover_id = (String) moversList.get(i);
      Map params = new HashMap();
      fetchMoverInfo(params, mover_id, deviceId);
      moverDeviceInfoList.add(params);
    }

    request.setAttribute("partitionDeviceInfoList", partitionDeviceInfoList);
    request.setAttribute("moverDeviceInfoList", moverDeviceInfoList);
    // The layout reads from both the request attributes and the form filled above, so every
    // attribute must be set before this call.
    String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout );
    request.setAttribute("pdfFile", pdfFileName);
    return mapping.findForward("pdfview");
  }

  /**
   * Sets the request attributes "partitionAvailable" and "moverAvailable" to the strings "true" or
   * "false". Each one depends on whether at least one row for the library exists in the partition
   * or mover table.
   */
  private void checkPartitionMoverAvailability(String deviceId, HttpServletRequest request)throws Exception {

    boolean partitionAvailable = false;
    boolean moverAvailable = false;

    SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic100Partition"));
    selectQuery.addSelectColumn(new Column("Adic100Partition", "PARTITION_ID"));

    Criteria criteria = new Criteria(new Column("Adic100Partition", "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);

    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    try{
      // The loop walks every returned row, but after the first row the flag stays true. With no
      // rows it stays false.
      while (ds.next())
        partitionAvailable = true;
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      // The dataset is closed in finally, so the connection resources are released even when
      // next() throws. The exception is rethrown unchanged.
      if(ds != null)
        ds.close();
    }

    selectQuery = new SelectQueryImpl(new Table("Adic100Mover"));
    selectQuery.addSelectColumn(new Column("Adic100Mover", "MOVER_ID"));

    criteria = new Criteria(new Column("Adic100Mover", "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);

    relApi = RelationalAPI.getInstance();
    ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    try{
      while (ds.next())
        moverAvailable = true;
    }
    catch(Exception e)
    {
      throw e;
    }
    finally
    {
      if(ds != null)
        ds.close();
    }
    // The values are stored as Strings rather than Booleans, so the page has to compare them
    // against "true".
    request.setAttribute("partitionAvailable",new Boolean(partitionAvailable).toString());
    request.setAttribute("moverAvailable",new Boolean(moverAvailable).toString());

  }


  /**
   * Returns one Properties object per partition row, holding MONAME plus PARTITION_ID and
   * SERIAL_NUMBER. An empty list means the library has no partitions.
   */
  private ArrayList fetchPartitionSummary(String name, String deviceId) throws Exception {
    SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic100Partition"));
    selectQuery.addSelectColumn(new Column("Adic100Partition", "PARTITION_ID"));
    selectQuery.addSelectColumn(new Column("Adic100Partition", "SERIAL_NUMBER"));

    Criteria criteria = new Criteria(new Column("Adic100Partition", "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);

    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

    ArrayList partitionSummaryList = new ArrayList();
    try {
      while(ds.next()) {
        Properties partitionProp = new Properties();
        // Properties rejects null values, so name must not be null here. Otherwise the put throws
        // before the row is added.
        partitionProp.put("MONAME", name);
        // Positions 1 and 2 follow the order of the two select columns added above. Adding a
        // column means raising this bound too.
        for(int i=0;i<2;i++) {
          Object columnName = ds.getColumnName(i+1);
          Object value = ds.getValue(i+1);
          // A null column value is skipped instead of stored, because Properties cannot hold null.
          // The key is then simply absent from that row's entry.
          if(value != null)
            partitionProp.put(columnName.toString(),value);
        }
        partitionSummaryList.add(partitionProp);
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if(ds != null)
        ds.close();
    }
    return partitionSummaryList;
  }

  /**
   * Builds one Properties object per mover row with MONAME plus MOVER_ID, MOVER_STATE, SCSI_ID and
   * SCSI_LUN. Null values are left out for the same reason as in fetchPartitionSummary.
   */
  private ArrayList fetchMoverSummary(String name, String deviceId) throws Exception {
    SelectQuery selectQuery = new SelectQueryImpl(new Table("Adic100Mover"));
    selectQuery.addSelectColumn(new Column("Adic100Mover", "MOVER_ID"));
    selectQuery.addSelectColumn(new Column("Adic100Mover", "MOVER_STATE"));
    selectQuery.addSelectColumn(new Column("Adic100Mover", "SCSI_ID"));
    selectQuery.addSelectColumn(new Column("Adic100Mover", "SCSI_LUN"));

    Criteria criteria = new Criteria(new Column("Adic100Mover", "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);

    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

    ArrayList moverSummaryList = new ArrayList();
    try {
      while(ds.next()) {
        Properties moverProp = new Properties();
        moverProp.put("MONAME", name);
        // The bound 4 must equal the number of select columns above. A smaller value would
        // silently drop trailing columns from each entry.
        for(int i=0;i<4;i++) {
          Object columnName = ds.getColumnName(i+1);
          Object value = ds.getValue(i+1);
          if(value != null)
            moverProp.put(columnName.toString(),value);
        }
        moverSummaryList.add(moverProp);
      }
    }
    catch (Exception e) {
       throw e;
    }
    finally {
      if(ds != null)
        ds.close();
    }
    return moverSummaryList;
  }

  /**
   * Copies all 11 columns of the partition row, matched by both PARTITION_ID and LIBRARY_ID, into
   * the given map. Keys are the column names reported by the dataset, and every value is stored as
   * a String.
   */
  private void fetchPartitionInfo(Map map, String partitionId, String deviceId) throws Exception
  {
    String table = "Adic100Partition";
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    String adicpartitionCols [] = {"PARTITION_ID", "LIBRARY_ID" , "SERIAL_NUMBER" , "TRANSPORT_ELEM_ADDR" ,
                                   "NO_OF_TRANSPORT_ELEM" , "STORAGE_ELEM_ADDR" , "NO_OF_STORAGE_ELEM" ,  "IE_ELEM_ADDR" ,
                                   "NO_OF_IE_ELEM" , "TAPE_ELEM_ADDR" , "NO_OF_TAPE_ELEM"
                                  };
     for(int i=0 ; i< adicpartitionCols.length ;i++) {
        selectQuery.addSelectColumn(new Column(table ,adicpartitionCols[i]));
     }
     Criteria criteria1 = new Criteria(new Column(table, "PARTITION_ID"), partitionId,  0);
     Criteria criteria2 = new Criteria(new Column(table, "LIBRARY_ID"), deviceId,  0);
     // Requiring the library id as well keeps a partition id from another library from matching.
     Criteria criteria = criteria1.and(criteria2);
     selectQuery.setCriteria(criteria);
     ClientStore.printSql(selectQuery);
     RelationalAPI relApi = RelationalAPI.getInstance();
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

     try {
       while(ds.next()) {
          // The hard-coded 11 matches the length of adicpartitionCols. If more than one row
          // matched, the later row's values would overwrite the earlier ones in the map.
          for(int i=0 ; i<11 ; i++) {
              String label = ds.getColumnName(i+1);
              // Null columns become the literal "Not Available", so every selected column appears
              // in the map once a row is found. Example: a null IE_ELEM_ADDR is stored as "Not
              // Available".
              String value = "Not Available";
              if(ds.getValue(i+1) != null) {
                value = ds.getValue(i+1).toString();
              }

             map.put(label,value);
          }
       }
     }
     catch (Exception e) {
       throw e;
     }
     finally {
       if(ds != null)
         ds.close();
     }
    }

  /**
   * Mover counterpart of fetchPartitionInfo. It reads 20 columns for the row whose MOVER_ID and
   * LIBRARY_ID both match and stores each as a String, with "Not Available" standing in for null.
   */
  private void fetchMoverInfo(Map map, String moverId, String deviceId) throws Exception
  {
    String table = "Adic100Mover";
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    String adicmoverCols [] = {"MOVER_ID", "LIBRARY_ID" , "MOVER_STATE" , "VENDOR" ,
                               "MODEL" , "FW_VER" , "SERIAL_NUMBER" ,  "SCSI_ID" ,
                               "SCSI_LUN" , "DRIVE_COUNT" , "SLOT_COUNT" , "IE_COUNT",
                               "PICKER_COUNT", "PICK_RETRIES", "PLACE_RETRIES",
                               "LOAD_RETRIES", "SCAN_RETRIES", "NO_OF_PICKS",
                               "DOOR_STATE", "MAILBOX_STATE"
                              };

    for(int i=0 ; i< adicmoverCols.length ;i++) {
        selectQuery.addSelectColumn(new Column(table ,adicmoverCols[i]));
    }
    Criteria criteria1 = new Criteria(new Column(table, "MOVER_ID"), moverId,  0);
    Criteria criteria2 = new Criteria(new Column(table, "LIBRARY_ID"), deviceId,  0);
    Criteria criteria = criteria1.and(criteria2);
    selectQuery.setCriteria(criteria);
    ClientStore.printSql(selectQuery);
    RelationalAPI relApi = RelationalAPI.getInstance();
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

    try {
      while(ds.next()) {
        // The bound 20 is the length of adicmoverCols. Both must change together, or columns are
        // skipped or read past the select list.
        for(int i=0 ; i<20 ; i++) {
            String label = ds.getColumnName(i+1);
            String value = "Not Available";
            if(ds.getValue(i+1) != null) {
              value = ds.getValue(i+1).toString();
            }
            map.put(label,value);
          }
        }
      }
      catch (Exception e) {
        throw e;
      }
      finally {
        if(ds != null)
          ds.close();
      }
   }

  /**
   * Adds seven library-level columns from Adic100TapeLibrary and a DISPLAYNAME to the map. The
   * display name comes from the topology object found by name, while the columns come from the row
   * whose DEVICE_ID equals deviceId.
   */
  private void fetchAdicDeviceInfo(Map map, String deviceId, String name) throws Exception
  {
    TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
    // The display name is read before the query runs, so it is available for the DISPLAYNAME entry
    // even when no library row is found.
    ManagedObject mObj = topoApi.getByName(name);
    String displayName = mObj.getDisplayName();

    String table = "Adic100TapeLibrary";
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    String adictapelibCols [] = {"RMU_VERSION" , "STARTUP_STATE" , "SHUTDOWN_STATE" , "SERVICE_ACTION_CODE" ,
                                 "ERROR_MESSAGE" , "NUM_MOVERS" , "NUM_PARTITIONS"
                                };
     for(int i=0 ; i< adictapelibCols.length ;i++) {
         selectQuery.addSelectColumn(new Column(table ,adictapelibCols[i]));
     }
     Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId,  0);
     selectQuery.setCriteria(criteria);
     ClientStore.printSql(selectQuery);
     RelationalAPI relApi = RelationalAPI.getInstance();
     DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

     try {
       while(ds.next()) {
          // Each of the 7 positions matches adictapelibCols in order. Null values are stored as
          // "Not Available", just as in the partition and mover lookups.
          for(int i=0 ; i<7 ; i++) {
              String label = ds.getColumnName(i+1);
              String value = "Not Available";
              if(ds.getValue(i+1) != null) {
                value = ds.getValue(i+1).toString();
              }
             map.put(label,value);
          }
        }
        // An empty display name is treated the same as a missing one. For example, "" becomes "Not
        // Available" rather than a blank cell.
        if(displayName == null || displayName.equals("")) {
          map.put("DISPLAYNAME", "Not Available");
        } else {
          map.put("DISPLAYNAME", displayName);
      }
      }
      catch (Exception e) {
        throw e;
      }
      finally {
        if(ds != null)
          ds.close();
      }
    }

  /**
   * Returns the MOVER_ID of every mover in the library as a String, in the order the dataset
   * returns them. The list is empty when there are none. exportPdfPage uses it to drive the
   * per-mover detail lookups.
   */
  private List getMoverIDs(String deviceId)  throws Exception
  {
    String table = "Adic100Mover";
    ArrayList moversList = new ArrayList();

    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table ,"MOVER_ID"));
    Criteria criteria = new Criteria(new Column(table, "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

    try{
      while(ds.next()) {
        moversList.add(ds.getValue("MOVER_ID").toString());
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if(ds != null)
        ds.close();
    }

    return moversList;
  }

  /**
   * Partition counterpart of getMoverIDs. It collects every PARTITION_ID for the library as a
   * String, and exportPdfPage turns each one into a detail map.
   */
  private List getPartitionIDs(String deviceId)  throws Exception
  {
    String table = "Adic100Partition";
    ArrayList partitionsList = new ArrayList();

    RelationalAPI relApi = RelationalAPI.getInstance();
    SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
    selectQuery.addSelectColumn(new Column(table ,"PARTITION_ID"));
    Criteria criteria = new Criteria(new Column(table, "LIBRARY_ID"), deviceId,  0);
    selectQuery.setCriteria(criteria);
    DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
    try {
      while(ds.next()) {
        partitionsList.add(ds.getValue("PARTITION_ID").toString());
      }
    }
    catch (Exception e) {
      throw e;
    }
    finally {
      if(ds != null)
        ds.close();
    }

    return partitionsList;
  }
}
