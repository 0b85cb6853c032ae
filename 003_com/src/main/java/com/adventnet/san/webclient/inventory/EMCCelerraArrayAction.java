/*
 * Serves the Struts dispatch pages for one Celerra storage device in the inventory web client.
 * Each public action turns the "name" request parameter into a device id, loads rows for that id
 * from database tables, and puts them on the form map or as request attributes before forwarding
 * to "success", or to "pdfview" for the export. Shared helpers build select queries filtered by
 * the device id and turn null or empty cells into "Not Available". They either copy a single row
 * into a map or collect one Properties object per row into a list. doCommonJob adds the data every
 * page needs, and exportPdfPage runs almost all the page loads at once to feed a PDF layout.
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

public class EMCCelerraArrayAction extends RaidAction  
{

   /**
    * Path of the XML layout passed to SANPDFUtil.convertXML2PDF in exportPdfPage. It is public,
    * static and not final, so any code that assigns it changes the layout used by every later
    * export.
    */
   public static String layout = "/webclient/common/conf/pdflayouts/inventory/emc/EMCCelerraRaidDetailsLayout.xml";

   /**
    * Builds the device detail page. The form map gets the device name, then the parent's general
    * device fields, then the Raid fields, so a key loaded later replaces one of the same name
    * loaded earlier. Controller rows, this page's action path and the device's application
    * interface go on the request for the view.
    */
   public ActionForward deviceInfoPage(
                              ActionMapping aMapping,
                              ActionForm aForm,
                              HttpServletRequest request,
                              HttpServletResponse response
                              ) throws java.lang.Exception
   {
       // The name comes straight from the request; every page in this class follows the same
       // name-to-id step before any query.
       final String raidName = request.getParameter("name");

       // The resolved id keys every query below, while the name itself is used only for display,
       // management info and the availability image.
       final String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       Map map = ((DynaActionForm) aForm).getMap();
       map.put("NAME", raidName);
       
       super.fetchGeneralDeviceInfo(map, raidDeviceId);
       
       // Runs after fetchGeneralDeviceInfo, so Raid values win over any general field with the
       // same key.
       this.fetchEMCCelerraRaidDetail(raidDeviceId, map);
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       
       // Each controller row arrives as a Properties object with three keys; see
       // fetchRaidControllerInfo.
       ArrayList raidControllerList = this.fetchRaidControllerInfo(raidDeviceId);
       request.setAttribute("raidControllerList", raidControllerList);
       
       // Each page sets its own action path as "url", so a copied page must change this string as
       // well.
       request.setAttribute("url", "/emccelerraraid.do?method=deviceInfoPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Saves the DEVICE_LOCATION value posted in the form to this device's SanManagedObject row. It
    * then rebuilds the same data as deviceInfoPage. The update runs before any read, so the
    * fetches that follow see the stored value.
    */
   public ActionForward editDeviceInfo(
           ActionMapping aMapping,
           ActionForm aForm,
           HttpServletRequest request,
           HttpServletResponse response
           ) throws java.lang.Exception
{
final String name = request.getParameter("name");
final String raidDeviceId = InventoryUtil.getDeviceIdFromName(name);

Map map = ((DynaActionForm) aForm).getMap();

UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
// The value is cast straight from the form map, so a non-String DEVICE_LOCATION entry throws
// ClassCastException before any update is sent.
updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
Column column = new Column("SanManagedObject","DEVICE_ID");
// The criteria ties the update to the DEVICE_ID resolved from the name, so only that device's row
// is targeted.
Criteria criteria = new Criteria(column, raidDeviceId, 0);
updateQuery.setCriteria(criteria);
// The SQL is printed through ClientStore before it is executed, so it shows up even when the
// update then fails.
ClientStore.printSqlForUpdate(updateQuery);
DataAccess.update(updateQuery);
// NAME is taken from the request parameter, so the page shows the device named in the URL whatever
// the form held.
map.put("NAME", name);

super.fetchGeneralDeviceInfo(map, raidDeviceId);

this.fetchEMCCelerraRaidDetail(raidDeviceId, map);

this.doCommonJob(aMapping,aForm,request,response,name,raidDeviceId);

ArrayList raidControllerList = this.fetchRaidControllerInfo(raidDeviceId);
request.setAttribute("raidControllerList", raidControllerList);

request.setAttribute("url", "/emccelerraraid.do?method=deviceInfoPage");

String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
request.setAttribute("app_url", app_url);

return aMapping.findForward("success");
}
   
   
   /**
    * Loads product data into the form through the inherited fetchProductInfo and adds the common
    * page data. Unlike deviceInfoPage, it sets no controller list and does not touch the Raid
    * fields.
    */
   public ActionForward productInfoPage(
                              ActionMapping aMapping,
                              ActionForm aForm,
                              HttpServletRequest request,
                              HttpServletResponse response
                              ) throws java.lang.Exception
   {
       final String raidName = request.getParameter("name");

       final String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       this.fetchProductInfo(aForm, raidDeviceId);
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);

       request.setAttribute("url", "/emccelerraraid_productinfo.do?method=productInfoPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Loads technical support data into the form through the inherited fetchTechSupportInfo, then
    * adds the common page data and this page's own action path.
    */
   public ActionForward techSupportInfoPage(
                              ActionMapping aMapping,
                              ActionForm aForm,
                              HttpServletRequest request,
                              HttpServletResponse response
                              ) throws java.lang.Exception
   {
       final String raidName = request.getParameter("name");

       final String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       this.fetchTechSupportInfo(aForm, raidDeviceId);
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);

       request.setAttribute("url", "/emccelerraraid_techsupportinfo.do?method=techSupportInfoPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Lists every CelerraStorageExtent row of this device as one Properties per row under
    * "storageExtentSum". The column array fixes which columns are selected, and through the result
    * column names it also fixes the keys the view reads. An extent with an empty FREE_CAPACITY,
    * for example, shows "Not Available".
    */
   public ActionForward storageExtentSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       // These names are passed to Column as given, so they must match the database columns
       // exactly, including the spelling NO_SINGLE_POINT_OF_FILURE.
       String columns[] = {"NAME","NO_SINGLE_POINT_OF_FILURE","OPERATIONAL_STATUS","TOTAL_CAPACITY","USED_CAPACITY","FREE_CAPACITY","PRIMORDIAL"};
      
       // The four-argument overload applies only the RAID_ID condition, so every extent of the
       // device is listed.
       ArrayList storageExtentSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraStorageExtent",columns,"RAID_ID");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("storageExtentSum", storageExtentSum);
       request.setAttribute("url", "/emccelerraraid_storageextent_summary.do?method=storageExtentSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }

   /**
    * Same pattern as the extent summary, over CelerraStoragePool, with the list stored under
    * "storagePoolSum".
    */
   public ActionForward storagePoolSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"POOL_ID","TOTAL_MANAGED_SPACE","USED_MANAGED_SPACE","REMAINING_MANAGED_SPACE","PRIMORDIAL"};
      
       ArrayList storagePoolSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraStoragePool",columns,"RAID_ID");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("storagePoolSum", storagePoolSum);
       request.setAttribute("url", "/emccelerraraid_storagepool_summary.do?method=storagePoolSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Same pattern over CelerraLocalFileSystem under "localFSSum". The detail page reads extra
    * columns such as CASESENSITIVE that this summary leaves out.
    */
   public ActionForward localFileSystemSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"NAME","AVAILABLESPACE","FILESYSTEM_SIZE","OPERATIONAL_STATUS","PATHNAME_SEPARATOR"};
      
       ArrayList localFSSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraLocalFileSystem",columns,"RAID_ID");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("localFSSum", localFSSum);
       request.setAttribute("url", "/emccelerraraid_localfs_summary.do?method=localFileSystemSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Shows one local file system chosen by the "localFSName" request parameter.
    * fetchCelerraRaidDetail filters CelerraLocalFileSystem by both RAID_ID and NAME and copies the
    * matching row into the form map, next to the general device fields. If no row matches, no
    * file-system keys are added.
    */
   public ActionForward localFileSystemDetailPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       // The name is used only as the second filter value, so it must equal a stored NAME for this
       // device.
       String localFSName = request.getParameter("localFSName");
       
       Map map = ((DynaActionForm) aForm).getMap();
       super.fetchGeneralDeviceInfo(map, raidDeviceId);
       String columns[] = {"NAME","AVAILABLESPACE","CASEPRESERVED","CASESENSITIVE","FILESYSTEM_SIZE","MAX_FILE_NAME_LENGTH","OPERATIONAL_STATUS","PATHNAME_SEPARATOR"};
      
       this.fetchCelerraRaidDetail(raidDeviceId,map,"CelerraLocalFileSystem",columns,"RAID_ID",localFSName,"NAME");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("url", "/emccelerraraid_localfs_detail.do?method=localFileSystemDetailPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Uses the six-argument overload to keep only the CelerraServers rows whose SERVER_TYPE is
    * "CIFS". nfsServersSummaryPage reads the same table and columns with "NFS", so the two lists
    * differ only by that filter value.
    */
   public ActionForward cifsServersSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"NAME","DEDICATED","OPERATIONAL_STATUS"};
      
       // The last two arguments are the filter value and its column, in that order.
       ArrayList cifsServersSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraServers",columns,"RAID_ID","CIFS","SERVER_TYPE");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("cifsServersSum", cifsServersSum);
       request.setAttribute("url", "/emccelerraraid_cifsservers_summary.do?method=cifsServersSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Same query as the CIFS server list, with the SERVER_TYPE filter set to "NFS" and the result
    * stored under "nfsServersSum".
    */
   public ActionForward nfsServersSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"NAME","DEDICATED","OPERATIONAL_STATUS"};
      
       ArrayList nfsServersSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraServers",columns,"RAID_ID","NFS","SERVER_TYPE");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("nfsServersSum", nfsServersSum);
       request.setAttribute("url", "/emccelerraraid_nfsservers_summary.do?method=nfsServersSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }

   /**
    * Lists the CelerraShares rows of this device whose SHARE_TYPE is "CIFS", stored under
    * "cifsSharesSum".
    */
   public ActionForward cifsSharesSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"NAME","OPERATIONAL_STATUS","PATHNAME_SEPARATOR","SHARING_DIRECTORY"};
      
       ArrayList cifsSharesSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraShares",columns,"RAID_ID","CIFS","SHARE_TYPE");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("cifsSharesSum", cifsSharesSum);
       request.setAttribute("url", "/emccelerraraid_cifsshares_summary.do?method=cifsSharesSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
   
   /**
    * Same share query with the SHARE_TYPE filter set to "NFS", stored under "nfsSharesSum".
    */
   public ActionForward nfsSharesSummaryPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String columns[] = {"NAME","OPERATIONAL_STATUS","PATHNAME_SEPARATOR","SHARING_DIRECTORY"};
      
       ArrayList nfsSharesSum = this.fetchEMCCelerraRaidSummary(raidDeviceId,"CelerraShares",columns,"RAID_ID","NFS","SHARE_TYPE");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("nfsSharesSum", nfsSharesSum);
       request.setAttribute("url", "/emccelerraraid_nfsshares_summary.do?method=nfsSharesSummaryPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }
  
   /**
    * Reads one IBMDSExtentPool row, picked by RAID_ID and by the value of the "extPoolName"
    * parameter matched against POOL_ID. It points "url" at the ibmds8000raid extent pool action.
    * Because the parameter is compared with POOL_ID, callers must pass the pool id, not its name.
    */
   public ActionForward extentPoolDetailPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws java.lang.Exception
   {
       String raidName = request.getParameter("name");

       String raidDeviceId = InventoryUtil.getDeviceIdFromName(raidName);
       
       String extPoolId = request.getParameter("extPoolName");
       
       Map map = ((DynaActionForm) aForm).getMap();
       super.fetchGeneralDeviceInfo(map, raidDeviceId);
       String columns[] = {"POOL_ID","POOL_NAME","TOTAL_SPACE","REMAINING_SPACE","OPERATIONAL_STATUS","RANK_GROUP","PRIMORDIAL"};
      
       this.fetchCelerraRaidDetail(raidDeviceId,map,"IBMDSExtentPool",columns,"RAID_ID",extPoolId,"POOL_ID");
       
       this.doCommonJob(aMapping,aForm,request,response,raidName,raidDeviceId);
       request.setAttribute("url", "/ibmds8000raid_extentpool_detail.do?method=extentPoolDetailPage");
       
       String app_url = InventoryUtil.getDeviceAppInterface(raidDeviceId);               
       request.setAttribute("app_url", app_url);

       return aMapping.findForward("success");
   }

   
   /**
    * Gathers the data the separate pages show into one request and form, then renders them as a
    * PDF with the static layout. It forwards to "pdfview" with the generated file name in
    * "pdfFile". Since the request and form are handed to convertXML2PDF, every attribute is set
    * before that call. mainPage runs here and again inside doCommonJob, so it runs twice per
    * export.
    */
   public ActionForward exportPdfPage(
                               ActionMapping aMapping,
                               ActionForm aForm,
                               HttpServletRequest request,
                               HttpServletResponse response
                               ) throws Exception
   {
      String name = request.getParameter("name");
       
      // The raw name is also stored as a request attribute, which none of the other pages do.
      request.setAttribute("name", name);

      final String deviceId = InventoryUtil.getDeviceIdFromName(name);
       
      Map map = ((DynaActionForm) aForm).getMap();
      super.fetchGeneralDeviceInfo(map, deviceId);

      super.mainPage(aMapping,aForm,request,response,deviceId);
      
      // The map is read from the form again, and the Raid fields go into it after doCommonJob has
      // run.
      Map map1 = ((DynaActionForm) aForm).getMap();
      this.doCommonJob(aMapping,aForm,request,response,name,deviceId);
      this.fetchEMCCelerraRaidDetail(deviceId,map1);
      this.fetchTechSupportInfo(aForm, deviceId);
      this.fetchProductInfo(aForm, deviceId);
      
      List raidControllerList = this.fetchRaidControllerInfo(deviceId);
      request.setAttribute("raidControllerList", raidControllerList);
      
      String storageExtentColumns[] = {"NAME","NO_SINGLE_POINT_OF_FILURE","OPERATIONAL_STATUS","TOTAL_CAPACITY","USED_CAPACITY","FREE_CAPACITY","PRIMORDIAL"};
      // These queries repeat the summary pages' column lists and filters, so a column change on a
      // page should be mirrored here.
      List storageExtentSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraStorageExtent",storageExtentColumns,"RAID_ID");
      request.setAttribute("storageExtentSum", storageExtentSum);
      
      String storagePoolColumns[] = {"POOL_ID","TOTAL_MANAGED_SPACE","USED_MANAGED_SPACE","REMAINING_MANAGED_SPACE","PRIMORDIAL"};
      List storagePoolSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraStoragePool",storagePoolColumns,"RAID_ID");
      request.setAttribute("storagePoolSum", storagePoolSum);
      
      String localFSColumns[] = {"NAME","AVAILABLESPACE","FILESYSTEM_SIZE","OPERATIONAL_STATUS","PATHNAME_SEPARATOR"};
      List localFSSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraLocalFileSystem",localFSColumns,"RAID_ID");
      request.setAttribute("localFSSum", localFSSum);
     
      String cifsSerColumns[] = {"NAME","DEDICATED","OPERATIONAL_STATUS"};
      List cifsServersSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraServers",cifsSerColumns,"RAID_ID","CIFS","SERVER_TYPE");
      request.setAttribute("cifsServersSum", cifsServersSum);
      
      String nfsSerColumns[] = {"NAME","DEDICATED","OPERATIONAL_STATUS"};
      List nfsServersSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraServers",nfsSerColumns,"RAID_ID","NFS","SERVER_TYPE");
      request.setAttribute("nfsServersSum", nfsServersSum);
      
      String cifsShrcolumns[] = {"NAME","OPERATIONAL_STATUS","PATHNAME_SEPARATOR","SHARING_DIRECTORY"};
      List cifsSharesSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraShares",cifsShrcolumns,"RAID_ID","CIFS","SHARE_TYPE");
      request.setAttribute("cifsSharesSum", cifsSharesSum);
      
      String nfsShrColumns[] = {"NAME","OPERATIONAL_STATUS","PATHNAME_SEPARATOR","SHARING_DIRECTORY"};
      List nfsSharesSum = this.fetchEMCCelerraRaidSummary(deviceId,"CelerraShares",nfsShrColumns,"RAID_ID","NFS","SHARE_TYPE");
      request.setAttribute("nfsSharesSum", nfsSharesSum);
      
      // Runs one extra detail query per local file system and adds "localFSList".
      this.fetchLocalFSPDF(request,deviceId);
      
      // The conversion runs last and returns the file name that the view receives as "pdfFile".
      String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm,layout);

      request.setAttribute("pdfFile",pdfFileName);
   
      return aMapping.findForward("pdfview");

   }
   
   /**
    * Adds the data every Celerra page shares, in a fixed order: management info looked up by name,
    * then the parent's mainPage by device id, then the client layout info, then the availability
    * image by name. Each page calls it after loading its own data.
    */
   public void doCommonJob(
                           ActionMapping aMapping,
                           ActionForm aForm,
                           HttpServletRequest request,
                           HttpServletResponse response,
                           String raidName,
                           String raidDeviceId
                           ) throws Exception
                           {
       this.fetchManagementInfo(aForm,request,raidName);
       super.mainPage(aMapping, aForm, request, response, raidDeviceId);
       super.populateClientLayoutInfo(request);
       this.fetchAvailabilityImage(raidName,request,response);
                           }

   /**
    * Reads the NAME of every CelerraLocalFileSystem row of the device, and for each name runs
    * fetchCelerraRaidDetail into a fresh HashMap. A device with three file systems therefore costs
    * four queries and yields three maps in "localFSList". Each detail query is issued while the
    * outer DataSet is still being read.
    */
   private void fetchLocalFSPDF(HttpServletRequest request,String deviceId) throws Exception
   {
       ArrayList localFSList = new ArrayList();
       final SelectQuery selectQuery = new SelectQueryImpl(new Table("CelerraLocalFileSystem"));
       selectQuery.addSelectColumn(new Column("CelerraLocalFileSystem","NAME"));
       final Criteria criteria = new Criteria(new Column("CelerraLocalFileSystem","RAID_ID"),deviceId,0);
       selectQuery.setCriteria(criteria);
       
       final RelationalAPI relApi = RelationalAPI.getInstance();
       final  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
       Map map = null;
       try
       {
           while(ds.next())
           {
               // A null NAME makes toString throw NullPointerException, which ends the loop; the
               // exception is rethrown after the DataSet is closed.
               String value = ds.getValue(1).toString();
               
               // A new map per row keeps each file system's values apart; if one map were reused,
               // every list entry would show the last row.
               map = new HashMap();
               
               // Same column list as localFileSystemDetailPage, so each PDF entry carries the same
               // keys as the detail page.
               String columns[] = {"NAME","AVAILABLESPACE","CASEPRESERVED","CASESENSITIVE","FILESYSTEM_SIZE","MAX_FILE_NAME_LENGTH","OPERATIONAL_STATUS","PATHNAME_SEPARATOR"};
               
               this.fetchCelerraRaidDetail(deviceId,map,"CelerraLocalFileSystem",columns,"RAID_ID",value,"NAME");
               localFSList.add(map);
             
           }
       }
       catch(Exception e)
       {
           // The exception is rethrown unchanged; the finally block closes the DataSet on both the
           // normal and the failing path.
           throw e;
       }
       finally{
           if( ds != null   )
           {
               ds.close();
           }
       }
       // Set only after every row succeeded, so a failure leaves no "localFSList" attribute.
       request.setAttribute("localFSList",localFSList);
   }
   
   /**
    * Joins Raid with SanManagedObject on DEVICE_ID. For the device's row, it copies result columns
    * 1 to 7 into the given map under the names the DataSet reports, replacing null or empty cells
    * with "Not Available". The same map is returned, so callers may ignore the result. If several
    * rows match, later rows overwrite earlier keys; if none match, the map is left unchanged.
    */
   public Map fetchEMCCelerraRaidDetail(String raidDeviceId,Map map) throws Exception
    {
        final SelectQuery selectQuery = new SelectQueryImpl(new Table("Raid"));
        final String raidDetail[] = {"SYSTEM_INTERFACE","RAID_LEVEL","NO_OF_DRIVES","SYSTEM_CAPACITY","CONFIG_CAPACITY","USED_CAPACITY","FREE_CAPACITY"};
             
        for (int i = 0; i<raidDetail.length; i++)  
        {
            selectQuery.addSelectColumn(new Column("Raid",raidDetail[i]));
        }
        selectQuery.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
        final Join join = new Join(new Table("Raid"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);  
        // The filter is on Raid.DEVICE_ID, so the join only brings in the SanManagedObject row of
        // the same device.
        final Criteria criteria = new Criteria(new Column("Raid","DEVICE_ID"),raidDeviceId,0);
        selectQuery.setCriteria(criteria);    
        selectQuery.addJoin(join);    
        final RelationalAPI relApi = RelationalAPI.getInstance();
        final  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        // Here the SQL is printed after the query has run, unlike the update in editDeviceInfo.
        ClientStore.printSql(selectQuery);
        try
        {
            while(ds.next())
           {
           
                // The fixed bound 7 equals raidDetail.length, so the loop reads result columns 1
                // through 7.
                for(int i =0; i<7;i++)
                {
                    String lable = ds.getColumnName(i+1);
                    String value = "Not Available";
                    // A null SYSTEM_CAPACITY and an empty one both end up as "Not Available", so
                    // the view never gets a blank value.
                    if ( ds.getValue(i+1) != null)
                    {
                        value = ds.getValue(i+1).toString();
                        if (value.equals(""))
                        {
                            value = "Not Available";
                        }
                    }
                    map.put(lable,value);
                } 
           }
       }
       catch(Exception e)
       {
           throw e;
       }
       finally{
           if( ds != null   )
           {
               ds.close();
           }
       }
        return map;
    }
   
   /**
    * Generic single-row loader. It selects the given columns from tableName where criCol1 matches
    * the device id and criCol2 matches stName. It copies each column of every returned row into
    * map, storing null or empty values as "Not Available". With several matches the last row's
    * values remain; with none the map is untouched. The local file system and extent pool detail
    * pages use it, and so does each entry built by fetchLocalFSPDF.
    */
   public Map fetchCelerraRaidDetail(String raidDeviceId,Map map,String tableName,String[] columns,String criCol1,String stName,String criCol2) throws Exception
   {
       final SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
      
       int len = columns.length;
       for(int i = 0; i<len;i++)
       {
           selectQuery.addSelectColumn(new Column(tableName, columns[i]));
       }
       
       Criteria criteria = new Criteria(new Column(tableName,criCol1), raidDeviceId, 0);
       // The two conditions are joined with and, so a row must carry both the device id and the
       // chosen name or id.
       final Criteria criteria1 = criteria.and(new Criteria(new Column(tableName,criCol2), stName, 0));
       selectQuery.setCriteria(criteria1);    
       
       final RelationalAPI relApi = RelationalAPI.getInstance();
       final  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
       ClientStore.printSql(selectQuery);
       try
       {
           int count =1;
           while(ds.next())
          {
            
               // len equals columns.length, so every selected column is read in the array's order,
               // and the keys follow the DataSet's column names.
               for(int i =0; i<len;i++)
               {
                   String label = ds.getColumnName(i+1);
                   String value = "Not Available";
                   if ( ds.getValue(i+1) != null)
                   {
                       value = ds.getValue(i+1).toString();
                       if (value.equals(""))
                       {
                           value = "Not Available";
                       }
                   }
                   map.put(label,value);
               }    
               count++;
           }
       }
       catch(Exception e)
       {
           throw e;
       }
       finally{
           if( ds != null   )
           {
               ds.close();
           }
       }
        return map;
   }
   
   /**
    * Returns one Properties object per row of tableName whose criteriaCol matches the device id.
    * Keys are the DataSet's column names, and null or empty cells become "Not Available". For the
    * storage pool page, two pools give a two-element list, each element holding POOL_ID,
    * TOTAL_MANAGED_SPACE and the other three keys.
    */
   public ArrayList fetchEMCCelerraRaidSummary(String raidDeviceId,String tableName,String[] columns,String criteriaCol) throws Exception
   {
         final SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        
         int len = columns.length;
         for(int i = 0; i<len;i++)
         {
             selectQuery.addSelectColumn(new Column(tableName, columns[i]));
         }
       
         // Only this one condition is applied; the six-argument overload adds a type filter.
         Criteria criteria = new Criteria(new Column(tableName,criteriaCol), raidDeviceId, 0);
         selectQuery.setCriteria(criteria);    
       
         final RelationalAPI relApi = RelationalAPI.getInstance();
         final  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
         ClientStore.printSql(selectQuery);
         // The list is created before the loop, so a device with no rows gets an empty list, not
         // null.
         ArrayList raidSummaryList = new ArrayList();
         try
         {
          
            while(ds.next())
            {
                // Properties extends Hashtable, which rejects null values, so the "Not Available"
                // default is what lets every cell be stored.
                Properties raidSummaryProp = new Properties();
                for (int i =0; i< len;i++)
                {
                   String label = ds.getColumnName(i+1);
                   String value = "Not Available";
                   if ( ds.getValue(i+1) != null)
                   {
                       value = ds.getValue(i+1).toString();
                       if (value.equals(""))
                       {
                           value = "Not Available";
                       }
                   }
                   raidSummaryProp.put(label,value);
                }
                raidSummaryList.add(raidSummaryProp);
            }
        }
        catch(Exception e)
        {
           throw e;
        }
        finally{
            if( ds != null   )
            {
               ds.close();
            }
        }
       return raidSummaryList;
   }
   
   /**
    * Same as the four-argument form, but it adds a second condition that typeClm matches type,
    * such as SERVER_TYPE "NFS". This lets one table feed both the CIFS and the NFS lists.
    */
   public ArrayList fetchEMCCelerraRaidSummary(String raidDeviceId,String tableName,String[] columns,String criteriaCol,String type,String typeClm) throws Exception
   {
         final SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
        
         int len = columns.length;
         for(int i = 0; i<len;i++)
         {
             selectQuery.addSelectColumn(new Column(tableName, columns[i]));
         }
       
         Criteria criteria = new Criteria(new Column(tableName,criteriaCol), raidDeviceId, 0);
         // The combined criteria replaces the first one, so the query needs both the device id and
         // the type to match.
         criteria = criteria.and(new Criteria(new Column(tableName,typeClm), type, 0));
         selectQuery.setCriteria(criteria);    
       
         final RelationalAPI relApi = RelationalAPI.getInstance();
         final  DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
         ClientStore.printSql(selectQuery);
         ArrayList raidSummaryList = new ArrayList();
         try
         {
          
            while(ds.next())
            {
                Properties raidSummaryProp = new Properties();
                for (int i =0; i< len;i++)
                {
                   String label = ds.getColumnName(i+1);
                   String value = "Not Available";
                   if ( ds.getValue(i+1) != null)
                   {
                       value = ds.getValue(i+1).toString();
                       if (value.equals(""))
                       {
                           value = "Not Available";
                       }
                   }
                   raidSummaryProp.put(label,value);
                }
                raidSummaryList.add(raidSummaryProp);
            }
        }
        catch(Exception e)
        {
           throw e;
        }
        finally{
            if( ds != null   )
            {
               ds.close();
            }
        }
       return raidSummaryList;
   }
   /**
    * Lists the device's RaidController rows as Properties holding CONTROLLER_NAME, NO_OF_PORTS and
    * CONTROLLER_STATE. Only null cells become "Not Available"; an empty string is kept as is,
    * unlike the other loaders in this class.
    */
   private ArrayList fetchRaidControllerInfo(String deviceId) throws Exception
   {
       SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
       selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_NAME"));
       selectQuery.addSelectColumn(new Column("RaidController","NO_OF_PORTS"));
       selectQuery.addSelectColumn(new Column("RaidController","CONTROLLER_STATE"));
       Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
       selectQuery.setCriteria(criteria);
       
       RelationalAPI relApi = RelationalAPI.getInstance();
       DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
       ArrayList ctrlArr = new ArrayList();
       try
       {   
       while ( ds.next() )
       {
           Properties ctrlProps = new Properties();
           // The fixed bound 3 matches the three selected columns, read in the order they were
           // added.
           for ( int i =0 ;  i< 3 ; i++ )
           {
               String label = ds.getColumnName(i+1);
               String value = "Not Available";
               
               if ( ds.getValue(i+1) != null )
               {
                   value = ds.getValue(i+1).toString();
               }
               
               ctrlProps.put(label,value);
           }
           ctrlArr.add(ctrlProps);
       }
       }
       catch ( Exception e )
       {
           throw (e);
       }
       finally
       {
           ds.close();
       }
       return ctrlArr;
   }
}
