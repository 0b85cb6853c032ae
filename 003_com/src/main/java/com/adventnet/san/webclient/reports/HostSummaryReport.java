/*
 * Builds a summary report of every host device. For each host name it resolves the device and
 * model ids, reads OS, version and CPU load from the Host table, counts HBAs and sums disk
 * utilization into one row map. It then puts the rows and the host count on the request, or
 * renders a PDF through the layout below. A single SummaryHostInfo counter is passed through
 * getHostDetails so that each host's HBA count adds to a running total. All data sets are closed
 * in finally blocks.
 */
package com.adventnet.san.webclient.reports;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanBytesRepresentation;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.inventory.InventoryUtil;
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

public class HostSummaryReport extends ReportsAction {
	
	
	/**
	 * <code>Logger</code> object to be used for logging
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");

	/*
	 * Layout used for the PDF export
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/reports/HostSummaryReportLayout.xml";
	
	/**
	 * <code>execute</code> action method is provided for the HostSummaryReport 
	 * pages.
	 *
	 * @param aMapping ActionMapping instance
	 * @param aForm ActionForm
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 *
	 * @return ActionForward - Action forward to use, based on the result
	 *
	 * @throws Exception
	 */
	@Override
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {

		out.fine(" execute ");
		
		// The superclass action runs first; its forward is not used, and this method chooses its
		// own.
		super.execute(aMapping,aForm,request,response);
		
		request.setAttribute("toDate",new SanDate(System.currentTimeMillis()));
	
		String pdfview = null;
		String cnt = null;
		// aForm must be a DynaActionForm or this cast throws ClassCastException.
		DynaActionForm raidSummaryBean = (DynaActionForm)aForm;	
		List allHostList = new ArrayList();
		// Shared by every getHostDetails call in the loop below, which adds each host's HBA count
		// to it.
		SummaryHostInfo summaryHostInfo =  new SummaryHostInfo();
		
		// get all OS names ...
		getAllHostOsNames();
		
		List hostNameList = ReportsUtil.getDeviceNamesForType("Host");
		int hostCnt = hostNameList.size();
		for(int i=0; i<hostCnt; i++) {
			
			String hostName = (String)hostNameList.get(i);
			String deviceId = InventoryUtil.getDeviceIdFromName(hostName);
			String modelId = InventoryUtil.getModelId(hostName);
			
			//call for getting the host details...
			LinkedHashMap hostProps = getHostDetails(deviceId,hostName,modelId,summaryHostInfo);
			//call for getting HostUtilization...
			LinkedHashMap diskProps = getDiskUtilization(deviceId);
			// diskProps always holds its two preset keys, so this body runs twice and writes the
			// same values both times. In effect it copies Used and Total into the host row.
			for(int j=0;j<diskProps.size();j++){
				
				hostProps.put("Used",(String)diskProps.get("USED_STORAGE"));
				hostProps.put("Total",(String)diskProps.get("TOTAL_STORAGE"));
			}
			
			allHostList.add(hostProps);
		}
		out.fine("HOST List :: "+allHostList);
		
		LinkedHashMap hostSummaryProps = new LinkedHashMap();
		// By this point totalHbas holds the sum over all hosts, because getHostDetails added to it
		// once per host.
		hostSummaryProps.put("No Of Hbas",String.valueOf(summaryHostInfo.totalHbas));
		
		request.setAttribute("hostTotal",String.valueOf(hostCnt));
		request.setAttribute("allHostList",allHostList);
		out.fine("allHostList ="+allHostList);
		
		pdfview = request.getParameter("PDFVIEW");
		// A PDF request renders the rows through the layout file and forwards to pdfview instead
		// of success.
		if(pdfview != null && pdfview.equals("true")) {
			String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("allHostList",allHostList); //Using to set dataset ( for row generation)
			request.setAttribute("pdfFile", pdfFileName);
			return aMapping.findForward("pdfview");
		}
			
		return aMapping.findForward("success");
	}
	
	/*
	 * This method returns the host info  
	 */
 		private LinkedHashMap getHostDetails(String deviceId,String hostName, String modelId, SummaryHostInfo summaryHostInfo) throws Exception {
 			
 		// Reads the Host row for deviceId. If no row matches, OS and version stay "Not Available"
 		// and CPU stays "0"; if several match, the last row wins.
 		List hostDetails = new ArrayList();
 		RelationalAPI relApi = RelationalAPI.getInstance();
 		LinkedHashMap hostProps = new LinkedHashMap();
 		hostProps.put("Name",hostName);
 		String cnt = null;
		int hbaCount = 0;
 		
 		String table = "Host";
 		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
 		selectQuery.addSelectColumn(new Column(table,"OS_NAME"));
 		selectQuery.addSelectColumn(new Column(table,"VERSION"));
 		selectQuery.addSelectColumn(new Column(table,"CPU_LOAD"));
 		selectQuery.addSelectColumn(new Column(table,"MEM_USED"));
 		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
 		selectQuery.setCriteria(criteria);
 		ClientStore.printSql(selectQuery);
 		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
 		try {
	 		String osName = "Not Available" ;
	 		String version = "Not Available" ;
	 		String cpuLoad = "0";
 			while (ds.next()){ 
 				osName = (String)ds.getValue("OS_NAME");
				version = (String)ds.getValue("VERSION");
				// A CPU_LOAD of "12,30,45" gives "45". A null value tokenizes as empty and leaves
				// cpuLoad unchanged, keeping either "0" or the previous row's value.
				String cpu = (String)ds.getValue("CPU_LOAD");
				// the last comma-separated value is taken as the CPU load
				StringTokenizer stok = new StringTokenizer(cpu != null ? cpu : "",",");
				while(stok.hasMoreElements()) {
					cpuLoad = (String)stok.nextElement();
	 			}
			}	
				hostProps.put("OS Name",osName);
	 	 		hostProps.put("Version",version);
	 	 		hostProps.put("Cpu",cpuLoad);

 		}catch(Exception e) {
			out.warning("Error : "+e.getMessage());
			out.throwing("Error  ",e.getMessage(),e);
			// The error is rethrown, so no partial row map reaches the caller.
			throw e;
		}
 		finally {
 			ds.close();
 		}
 		// getting HBA count of host ... 
 		hbaCount = getHbaCount(hostName,modelId,deviceId);
 		
 		hostProps.put("No Of HBAs",String.valueOf(hbaCount));
 		
 		summaryHostInfo.totalHbas += hbaCount;
 		
 		return hostProps;
 	 }
 	  
 	
 	// get all OS names ....
 	public String getAllHostOsNames() throws Exception {
 		
 		out.fine(" In getAllHostOsNames : ");
 		
 		
 		// Collects distinct OS names joined with " , ", skipping null, empty, "NotAvailable" and
 		// "Not Available". For rows Linux, Not Available and Windows, the result is "Linux ,
 		// Windows".
 		String tmpHostOsNames = "";
 		String hostOsNames = "";
 		String table = "Host";
 		String hostColumn = "OS_NAME";
		RelationalAPI relApi = RelationalAPI.getInstance();
 		
		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
 		selectQuery.addSelectColumn(new Column("Host",hostColumn).distinct());
 		ClientStore.printSql(selectQuery);
 		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
 		 try {
 			 while (ds.next()) { 
 		 		
 				tmpHostOsNames = (String)ds.getValue((int)1);
 				
 				out.fine("tmpHostOsNames ="+tmpHostOsNames+" hostOsNames ="+hostOsNames);
 					
 				if(tmpHostOsNames !=null && !tmpHostOsNames.equals("") && !tmpHostOsNames.equals("NotAvailable") && !tmpHostOsNames.equals("Not Available")){
 					
 					if(!hostOsNames.equals("")) {
 						hostOsNames =hostOsNames+" , "+tmpHostOsNames;
 					}
 					else if(hostOsNames.equals("")){
 						hostOsNames =tmpHostOsNames;
 					}
 					
 				}
			}
 		 }catch(Exception e) {
			out.warning("Error : "+e.getMessage());
			out.throwing("Error  ",e.getMessage(),e);
			throw e;
		}
		finally {
			ds.close();
			// returns the names gathered so far, even after an error
			return hostOsNames;
		}
 	}
 	
 	public int getHbaCount(String hostName,String modelId,String deviceId) throws Exception{
 		
 		int hbaCount = 0;
 		
 		// modelId picks the table to count: "31" counts ESXHbaInfo rows by device id, and any
 		// other value counts Hba rows by host name. modelId must not be null.
 		if(!modelId.equalsIgnoreCase("31")) {
	 		String table = "Hba";
	 		RelationalAPI relApi = RelationalAPI.getInstance();
	 		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
	 		selectQuery.addSelectColumn(new Column("Hba","DEVICE_ID").count());
	 		Criteria criteria = new Criteria(new Column(table, "HOST_NAME"), hostName, 0);
	 		selectQuery.setCriteria(criteria);
	 		ClientStore.printSql(selectQuery);
	 		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
	 		
	 		try {
		 		if(ds.next()) { 
		 			// The count column comes back as an Integer in the first row; with no row, the
		 			// count stays 0.
		 			hbaCount = ((Integer)ds.getValue(1)).intValue();
		 		}
	
			}catch (Exception e) {
				
				out.warning("Error : "+e.getMessage());
				out.throwing("Error  ",e.getMessage(),e);
				throw e;
			}
	 		finally {
	 			ds.close();
	 		}
 		}else {
	 		String table = "ESXHbaInfo";
	 		RelationalAPI relApi = RelationalAPI.getInstance();
	 		
	 		SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(table));
	 		selectQuery.addSelectColumn(new Column(table,"ESX_ID").count());
	 		Criteria criteria = new Criteria(new Column(table, "ESX_ID"), deviceId, 0);
	 		selectQuery.setCriteria(criteria);
	 		ClientStore.printSql(selectQuery);
	 		
	 		// ds starts as null so the finally block can skip closing it when executeQuery itself
	 		// throws.
	 		DataSet ds = null;
			try {
				ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
				if(ds.next()) { 
					hbaCount = ((Integer)ds.getValue(1)).intValue();
				}
			}catch (Exception e) {
				out.warning("[ ] Exception while trying retrieve the HBA count");
				e.printStackTrace();
				throw e;
			}
			finally{
				if(ds != null){
					ds.close();
				}
			}
 		}
 		return hbaCount;
 	}

 		
 	/**
 	 * This method retrieve the Total and used Storage
 	 * which is leveraged by the Report to get the 
 	 * Capacity Utilization of the Host..
 	 * @param deviceId
 	 * @throws Exception
 	 */
public LinkedHashMap getDiskUtilization(String deviceId) throws Exception {
		
		// Sums TOTAL and USED over every DiskUtilization row of the device. The sums are formatted
		// with SanBytesRepresentation only when the total is non-zero. For rows (100, 40) and
		// (200, 60), TOTAL_STORAGE formats 300 and USED_STORAGE formats 100.
		String table = "DiskUtilization";
		LinkedHashMap diskProps = new LinkedHashMap();
		// These defaults cover a device with no rows or a zero total.
		diskProps.put("USED_STORAGE", "0 GB");
		diskProps.put("TOTAL_STORAGE", "0 GB");
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table));
		selectQuery.addSelectColumn(new Column(table, "TOTAL"));
		selectQuery.addSelectColumn(new Column(table, "USED"));
		Criteria criteria = new Criteria(new Column(table, "DEVICE_ID"), deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try {
			long tot_summ=0;
			long used_summ=0;
			// A null TOTAL or USED fails on unboxing; the catch below then returns the "0 GB"
			// defaults.
			while(ds.next()) {
				Long total = ( Long) ds.getValue("TOTAL") ;
				tot_summ += total.longValue();
				Long used = ( Long) ds.getValue("USED") ;
				used_summ += used.longValue();
			}
			if(tot_summ!=0)
			{
				diskProps.put("USED_STORAGE",new SanBytesRepresentation(new Long(used_summ)).toString());
				diskProps.put("TOTAL_STORAGE",new SanBytesRepresentation(new Long(tot_summ)).toString());
			}
			return diskProps;
		} catch ( Exception e) {
			diskProps.put("USED_STORAGE", "0 GB");
			diskProps.put("TOTAL_STORAGE", "0 GB");
			return diskProps;
		}finally {
			ds.close();
			ds = null;
		
		}
	}
/**
 * Mutable HBA counter shared across loop iterations. It is an inner class, so it is created from
 * an instance of this action, as execute does.
 */
public class SummaryHostInfo {

 		int totalHbas = 0;
 		
 	}
}
