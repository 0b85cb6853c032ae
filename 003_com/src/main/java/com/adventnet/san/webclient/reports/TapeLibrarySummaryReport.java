/*
 * Builds the tape library summary report, with one row per tape library and a final Total row.
 * execute takes every device of type TapeLibrary, resolves its id, and has getLibraryDetails build
 * the row from the library's stored drive count and from two status-filtered drive counts produced
 * by getTapeDriveCount. One SummaryLibraryInfo per request is passed into each getLibraryDetails
 * call, which adds to its running totals, so the Total row is built only after the loop. The rows
 * go to the success view or, when PDFVIEW is "true", to a PDF made from the layout file. The
 * drive-model methods join the distinct, non-empty DRIVE_TYPE values into a single string.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TapeLibrarySummaryReport extends ReportsAction {

    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * XML layout handed to the PDF converter when PDFVIEW is "true".
     */
    public static String layout = "/webclient/common/conf/pdflayouts/reports/TapeLibrarySummaryReportLayout.xml";
    /** Gets the TapeLibrarySummaryReport details(like Tapelibrary name, Number of Tapedrives,Number of drives in operational state and in problematic list) for all the existing TapeLibraries and creates a pdf page when PDFVIEW is set
    */
    @Override
    public ActionForward execute (ActionMapping aMapping,
                                ActionForm aForm,
                                HttpServletRequest request,
                                HttpServletResponse response)
    throws Exception
    {
        out.fine(" execute ");
        // The parent action runs first, so anything it puts on the request exists before this
        // report adds its own attributes.
        super.execute(aMapping,aForm,request,response);
        request.setAttribute("toDate",new SanDate(System.currentTimeMillis()));

        String cnt = null;
        List allTapeLibraryList = new ArrayList();
		// Created fresh for each request, so totals never carry over between reports.
		SummaryLibraryInfo summaryLibraryInfo = new SummaryLibraryInfo();
        getAllTapeDriveModels();
        // The size of this name list drives both the row loop and whether a Total row is added.
        List libraryNameList = ReportsUtil.getDeviceNamesForType("TapeLibrary");        int libraryCnt = libraryNameList.size();


        for(int i=0;i<libraryCnt;i++)
        {
            String libraryName = (String)libraryNameList.get(i);
            String deviceId = InventoryUtil.getDeviceIdFromName(libraryName);
            LinkedHashMap libraryProps = getLibraryDetails(deviceId,libraryName,summaryLibraryInfo);
            libraryProps.put("Vendor", InventoryUtil.getVendorName(deviceId));
            // Vendor and Model are added after the counts, so in the map's insertion order they
            // follow Name, No Of TapeDrives, Operational Drives and Problematic Drives.
            libraryProps.put("Model", TopNUtil.getModel(deviceId));
            allTapeLibraryList.add(libraryProps);
        }
        out.fine("LIBRARY List :: "+allTapeLibraryList);
        LinkedHashMap librarySummaryProps = new LinkedHashMap();
        // With no libraries the Total row is skipped and the summary map stays empty; with two
        // libraries of 4 and 6 drives, No Of TapeDrives in the Total row is "10".
        if(libraryCnt!=0)
        {
            librarySummaryProps.put("Name","Total");
            librarySummaryProps.put("No Of TapeDrives", String.valueOf(summaryLibraryInfo.totalDrives));
            librarySummaryProps.put("Operational Drives", String.valueOf(summaryLibraryInfo.totalOperDrives));
            librarySummaryProps.put("Problematic Drives",String.valueOf(summaryLibraryInfo.totalProbDrives));
            allTapeLibraryList.add(librarySummaryProps);

        }
        // tapelibTotal counts libraries only, not the Total row added to the list.
        request.setAttribute("tapelibTotal",String.valueOf(libraryCnt));
        request.setAttribute("allTapeLibraryList",allTapeLibraryList);
        out.fine("allTapeLibraryList ="+allTapeLibraryList);

        String pdfview = request.getParameter("PDFVIEW");
        if(pdfview!=null && pdfview.equals("true"))
        {
			// In the PDF branch librarySummaryList holds only the totals map, which is empty when
			// there are no libraries.
			ArrayList librarySummaryList= new ArrayList();
			librarySummaryList.add(librarySummaryProps);
			request.setAttribute("librarySummaryList",librarySummaryList);
            String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request,aForm, layout);
			request.setAttribute("pdfFile",pdfFileName);
            return aMapping.findForward("pdfview");
        }else{
            return aMapping.findForward("success");
        }
    }

	 /**
	   * Returns the LibraryDetails like tapelibrary name, number of tapedrives, operational drives and problametic drives in a tapeLibrary
	   */
        private LinkedHashMap getLibraryDetails(String deviceId,String libraryName,SummaryLibraryInfo summaryLibraryInfo)
	   throws Exception
	   {
		   // Reads NO_OF_DRIVES for the library's DEVICE_ID, counts its drives in the two status
		   // groups, adds all three numbers to summaryLibraryInfo, and returns the row map
		   // starting with Name.
		   List driveNameList = new ArrayList();
		   RelationalAPI relApi = RelationalAPI.getInstance();
		   LinkedHashMap libraryProps = new LinkedHashMap();
		   libraryProps.put("Name",libraryName);
		   String driveModels = "";
		   String cnt  = "";
		   String table = "TapeLibrary";
		   SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		   selectQuery.addSelectColumn(new Column(table,"NO_OF_DRIVES"));
		   Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
		   selectQuery.setCriteria(criteria);
                   ClientStore.printSql(selectQuery);
		   DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		   try{
			   // If no TapeLibrary row matches, the drive count stays 0 and totalDrives is
			   // unchanged, so the row shows "0".
			   Integer noOfDrivesObj = new Integer(0);
			   if(ds.next())
			   {
				   // The value is cast straight to Integer, so the column must come back as an
				   // Integer.
				   noOfDrivesObj = (Integer)ds.getValue("NO_OF_DRIVES");
				   int noOfDrives = noOfDrivesObj.intValue();
				   summaryLibraryInfo.totalDrives = summaryLibraryInfo.totalDrives+noOfDrives;
			   }
			   libraryProps.put("No Of TapeDrives",String.valueOf(noOfDrivesObj));
		   }
		   catch(Exception e){
			   out.warning("Error : "+e.getMessage());
			   out.throwing("Error  ", e.getMessage(), e);

			   // The error is logged and rethrown, and the finally block still closes the data
			   // set.
			   throw e;
		   }
		   finally{
			   ds.close();
		   }
		   driveModels = getTapeDriveModels(deviceId);
                   // Drives whose ManagedObject STATUS is 5 are counted as operational, and those
                   // with STATUS 2 or 1 as problematic; each count also goes into the matching
                   // running total.
                   int operDriveCount = getTapeDriveCount(deviceId, new  int[] { 5 });
                   libraryProps.put("Operational Drives",String.valueOf(operDriveCount));
		   summaryLibraryInfo.totalOperDrives += operDriveCount;
                   int probDriveCount = getTapeDriveCount(deviceId, new  int[] {2, 1});
		   libraryProps.put("Problematic Drives",String.valueOf(probDriveCount));
		   summaryLibraryInfo.totalProbDrives = summaryLibraryInfo.totalProbDrives+probDriveCount;
		   return libraryProps;
	   }

	   /**
	    * Running totals shared across the getLibraryDetails calls of one request and read by
	    * execute for the Total row.
	    */
	   public class SummaryLibraryInfo
	   {
		   int tapeDriveModels=0;
		   int totalDrives=0;
           int totalOperDrives = 0;
           int totalProbDrives = 0;
	   }

       /**
        * Selects the distinct DRIVE_TYPE values across all TapeDrive rows and joins the usable
        * ones with " , ".
        */
       public String getAllTapeDriveModels() throws Exception {
        out.fine(" In getAllTapeDriveModels : ");
        String driveModels = "";
        String table = "TapeDrive";
        String driveColumn = "DRIVE_TYPE";
        DataSet ds = null;
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("TapeDrive", driveColumn).distinct());
        ClientStore.printSql(selectQuery);
        ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try {
             while (ds.next()){
                 String tmpDriveModels = (String)ds.getValue(1);
                 out.fine("tmpDriveModels ="+tmpDriveModels+" driveModels ="+driveModels);
                // Null, empty, "NotAvailable" and "Not Available" values are skipped; rows LTO3,
                // NotAvailable and LTO4 give "LTO3 , LTO4".
                if(tmpDriveModels != null && !tmpDriveModels.equals("") && !tmpDriveModels.equals("NotAvailable") && !tmpDriveModels.equals("Not Available")){
                         if (!driveModels.equals("")){
                            driveModels = driveModels+" , "+tmpDriveModels;
                         }
                         else if(driveModels.equals("")){
                             driveModels = tmpDriveModels;
                         }
                }
             }
        }
        catch(Exception e){
            out.warning("Error : "+e.getMessage());
            out.throwing("Error  ", e.getMessage(), e);

            throw e;
        }
        finally{
            ds.close();
            // returning here discards any error and yields the models collected so far
            return driveModels;
        }
       }
      /**
       * Same model string as getAllTapeDriveModels, but limited to the drives linked to one
       * library through LibraryTapeDrive.
       */
      public String getTapeDriveModels(String libraryDeviceId) throws Exception {
        out.fine(" In getTapeDriveModels : libraryDeviceId = "+libraryDeviceId);
        String driveModels = "";
        String table = "TapeLibrary";
        String driveColumn = "DRIVE_TYPE";
        DataSet ds = null;
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("TapeDrive", driveColumn).distinct());
        // The library filter and the joins that reach TapeDrive (TapeLibrary.DEVICE_ID to
        // LIBRARY_ID, then DRIVE_ID to TapeDrive.DEVICE_ID) are added only for a non-null id.
        if(libraryDeviceId != null){
            Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), libraryDeviceId,0);
            selectQuery.setCriteria(criteria);
            Join join = new Join(new Table(table), new Table("LibraryTapeDrive"), new String[]{"DEVICE_ID"}, new String[]{"LIBRARY_ID"},2);
            selectQuery.addJoin(join);
            join = new Join(new Table("LibraryTapeDrive"), new Table("TapeDrive"), new String[]{"DRIVE_ID"}, new String[]{"DEVICE_ID"},2);
            selectQuery.addJoin(join);
        }
        ClientStore.printSql(selectQuery);
        ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try {
             while (ds.next()){
                 String tmpDriveModels = (String)ds.getValue(1);
                 out.fine("tmpDriveModels ="+tmpDriveModels+" driveModels ="+driveModels);
                if(tmpDriveModels != null && !tmpDriveModels.equals("") && !tmpDriveModels.equals("NotAvailable") && !tmpDriveModels.equals("Not Available")){
                         if (!driveModels.equals("")){
                            driveModels = driveModels+" , "+tmpDriveModels;
                         }
                         else if(driveModels.equals("")){
                             driveModels = tmpDriveModels;
                         }
                }
             }
        }
        catch(Exception e){
            out.warning("Error : "+e.getMessage());
            out.throwing("Error  ", e.getMessage(), e);

            throw e;
        }
        finally{
            ds.close();
            // returning here discards any error and yields the models collected so far
            return driveModels;
        }
       }
 /**
  * Counts the TapeDrive DEVICE_IDs linked to the library, following the joins from TapeLibrary
  * through LibraryTapeDrive and SanManagedObject to ManagedObject, where the drive's STATUS is
  * read.
  */
 public int getTapeDriveCount(String libraryDeviceId, int[] driveStatusValues) throws Exception {
        int driveCount = 0;
        String table = "TapeLibrary";
        DataSet ds = null;
        RelationalAPI relApi = RelationalAPI.getInstance();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
        selectQuery.addSelectColumn(new Column("TapeDrive", "DEVICE_ID").count());
        Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), libraryDeviceId,0);

        // With a null array no status filter is added, so every drive linked to the library is
        // counted.
        if(driveStatusValues != null){
               criteria = criteria.and(new Criteria(new Column("ManagedObject", "STATUS"), driveStatusValues,8));
        }
        selectQuery.setCriteria(criteria);
        Join join = new Join(new Table(table), new Table("LibraryTapeDrive"), new String[]{"DEVICE_ID"}, new String[]{"LIBRARY_ID"},2);
        selectQuery.addJoin(join);
        join = new Join(new Table("LibraryTapeDrive"), new Table("TapeDrive"), new String[]{"DRIVE_ID"}, new String[]{"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        join = new Join(new Table("TapeDrive"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"},2);
        selectQuery.addJoin(join);
        // SanManagedObject is joined to ManagedObject by NAME, which is what brings STATUS into
        // the query.
        join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"}, new String[]{"NAME"},2);
        selectQuery.addJoin(join);

        ClientStore.printSql(selectQuery);
        ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
        try {
             // The count query returns a single row; if there is none, driveCount stays 0.
             if(ds.next()){
                 driveCount = ((Integer)ds.getValue(1)).intValue();

             }
        }
        catch(Exception e){
            out.warning("Error : "+e.getMessage());
            out.throwing("Error  ", e.getMessage(), e);

            throw e;
        }
        finally{
            ds.close();
        }
        return driveCount;
       }
}
