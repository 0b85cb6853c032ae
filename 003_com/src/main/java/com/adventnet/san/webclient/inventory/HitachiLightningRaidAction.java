/*
 * Serves the Struts dispatch actions behind the inventory pages and the PDF export for one storage
 * array model. Each page method reads the "name" request parameter and turns it into a device id
 * through InventoryUtil. It then fills either the DynaActionForm map or request attributes from
 * database tables and forwards to "success", or to "pdfview" for the export. Queries are built
 * with SelectQueryImpl and run through RelationalAPI on ClientStore's connection. The private
 * helpers executeSelectQuery (one Properties per row, for list pages) and executeQueryForMap
 * (columns written straight into a map, for detail pages) flatten the results, writing "Not
 * Available" for null cells. Processor and utilization views key rows by colon-joined reference
 * strings such as "1:2:3", built from one table and looked up in LightningUtil, and the export
 * reuses the detail helpers row by row.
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
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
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

/**
 * Builds on RaidAction, whose fetchGeneralDeviceInfo, mainPage, getPortNames, getMappedHosts,
 * getMappedLUNs and populateClientLayoutInfo are called here. Most page methods call
 * fetchManagementInfo, then mainPage (populateClientLayoutInfo for port details), and then set
 * their own "url" attribute before forwarding.
 */
public class HitachiLightningRaidAction extends RaidAction{
       
	/**
	 * Layout file that exportPdfPage hands to SANPDFUtil.convertXML2PDF. It is public, static and
	 * not final, so any code can change which layout later exports use.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/lightning/HitachiLightningDetailsLayout.xml";
	/**
	 * This method is called to set the values in the form map which 
	 * holds the values for the Details page.
	 * 
	 * 
	 */
	@Override
	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm,
	        HttpServletRequest request, HttpServletResponse response)
	        throws Exception {
		
		// Every later query filters on the id derived from this name, not on the name itself.
		String devName = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		// One form map collects general info and then the model-specific columns, so a key written
		// later replaces one written earlier.
		Map devMap = ((DynaActionForm) aForm).getMap();
		super.fetchGeneralDeviceInfo(devMap, deviceId);
		fetchManagementInfo(aForm,request,devName);
				
		fetchAvailabilityImage(devName,request,response);
				
		super.mainPage(aMapping, aForm, request, response,deviceId);
		// Runs after mainPage, so its five LightningRaid columns are the last values written under
		// those keys in the form map.
		fetchHitachiLightningInfo(devMap,deviceId); 
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
		// Each page method sets "url" to its own action path together with the dispatch method
		// name, here deviceInfoPage.
		request.setAttribute("url", "/hitachilightning.do?method=deviceInfoPage");
		return aMapping.findForward("success");
	}
	
	
	/**
	 * This method is called to update the device location and show the Details page.
	 * 
	 */
	public ActionForward editDeviceInfo(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		
		String name=request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map=((DynaActionForm)aForm).getMap();	
		// Writes only DEVICE_LOCATION of the SanManagedObject row whose DEVICE_ID matches. The new
		// value is taken from the submitted form field of the same name.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria=new Criteria(column,deviceId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		// The update runs before these fetches, so the page that follows is built from data read
		// after the change. It repeats deviceInfoPage's steps and also fills tech support info.
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchTechSupportInfo(aForm,deviceId);
		fetchAvailabilityImage(name,request,response);
		fetchManagementInfo(aForm, request, name);
		fetchHitachiLightningInfo(map, deviceId);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		request.setAttribute("url", "/hitachilightning.do?method=deviceInfoPage");
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
        request.setAttribute("app_url",app_url);
		return aMapping.findForward("success");
	}
	
	/**
	 * This method is called to go to the product info Details page.
	 * 
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		
		String devName = (String) request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		// Unlike the details page, this fills product and management info but not the general
		// device info or the LightningRaid columns.
		fetchProductInfo(aForm,deviceId);
		fetchManagementInfo(aForm, request,devName);
		super.mainPage(aMapping, aForm, request,response,deviceId);
		request.setAttribute("product_info","true");
		request.setAttribute("url", "/hitachilightning_productinfo.do?method=productInfoPage");
		return aMapping.findForward("success");
	
	}
	
	/**
	 * This method is called to go to the technical support info Details page.
	 * 
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		
		String devName = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		// Tech support info goes into the form through fetchTechSupportInfo; the techsupport_info
		// flag set below is the only difference in request attributes from the product page
		// besides "url".
		fetchTechSupportInfo(aForm,deviceId);
		fetchManagementInfo(aForm, request,devName);
		super.mainPage(aMapping, aForm, request,response,deviceId);
		request.setAttribute("techsupport_info","true");
		request.setAttribute("url", "/hitachilightning_techsupportinfo.do?method=techSupportInfoPage");
		return aMapping.findForward("success");
	}
	
   /**
    * This method puts the LightningRaid details of the device into the map. 
    * @param map
    * @param deviceId
    * @throws Exception
    */
	private void fetchHitachiLightningInfo(Map map, String deviceId) throws Exception {
		
		SelectQuery select = null;
		// The five selected columns are read back by position in the loop below, so adding a
		// column here also means raising the loop bound of 5.
		select = new SelectQueryImpl(new Table("LightningRaid"));
		select.addSelectColumn(new Column("LightningRaid","DEVICE_ID"));
	    select.addSelectColumn(new Column("LightningRaid","PRODUCT_NAME"));
	    select.addSelectColumn(new Column("LightningRaid","MICRO_CODE"));
	    select.addSelectColumn(new Column("LightningRaid","AGENT_VERSION"));
	    select.addSelectColumn(new Column("LightningRaid","TOTAL_DKC"));
	    
		Criteria criteria = new Criteria(new Column("LightningRaid","DEVICE_ID"),deviceId,0);
		select.setCriteria(criteria);
		ClientStore.printSql(select);
		RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds =relApi.executeQuery(select,ClientStore.getDatabaseConnection());
        try {
        	// Each matching row writes under the same column-name keys, so with several rows the
        	// last one wins. With no rows the map keeps whatever it already held.
        	while(ds.next()){
        		for (int i = 1; i <=5; i++) {
        			String label = ds.getColumnName(i);
        			// Null cells become the text "Not Available", as in most readers here, so
        			// pages never see null for a selected column.
        			String value = "Not Available";
        			if(ds.getValue(i) != null)
        				value = ds.getValue(i).toString();
        			map.put(label, value);
        		}
        	}   	
        }
        catch(Exception ex) {
        	throw ex;
        }
        finally {
        	// Closing in finally releases the data set whether the loop ends normally or throws.
        	ds.close();
        }
        
	}

	
	/**
	 * This method is called to go to the DKC status info page.
	 * 
	 */
	public ActionForward lightningDKCInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		
		String devName = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		fetchManagementInfo(aForm, request,devName);
		
		String table = "LightningDKCStatus";		
		SelectQuery dkcQuery = new SelectQueryImpl(new Table(table));		
		// The list page selects a reduced set of five DKC columns; the detail page selects the
		// full ten. columnNames.length tells executeSelectQuery how many leading columns to read,
		// so the array and the select list stay in step.
		String [] columnNames = {"DEVICE_ID","DKC_STATUS_SLNO","PROCESSOR","POWER_SUPPLY","FAN",};
		dkcQuery = addColumns(dkcQuery,table,columnNames);
		
		Column criCol = new Column(table,columnNames[0]);
		Criteria criteria = new Criteria(criCol,deviceId,0);
		dkcQuery.setCriteria(criteria);
		
		// Each DKC row becomes a Properties keyed by column name, plus "moName" set to the device
		// name.
		ArrayList dkcInfo = executeSelectQuery(dkcQuery,columnNames.length,devName);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		request.setAttribute("dkcInfoList",dkcInfo);
		request.setAttribute("url", "/hitachilightning_dkcinfo.do?method=lightningDKCInfoPage");
		return aMapping.findForward("success");
		
	}
	
	/**
	 * This method is called to go to the details page of one DKC status entry.
	 * 
	 */
	public ActionForward lightningDKCDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		try {
		String devName = request.getParameter("name");	
		fetchManagementInfo(aForm, request,devName);
		// slNo must be a decimal integer. A missing or non-numeric value throws
		// NumberFormatException before the DKC query is built.
		Integer serial = new Integer(request.getParameter("slNo"));
	    
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		
		String table = "LightningDKCStatus";		
		SelectQuery dkcQuery = new SelectQueryImpl(new Table(table));		
		String [] columnNames = {"DEVICE_ID","DKC_STATUS_SLNO","PROCESSOR","INTERNAL_BUS","CACHE","SHARED_MEMORY",
				"POWER_SUPPLY","BATTERY","FAN","ENVIRONMENT"};
		dkcQuery = addColumns(dkcQuery,table,columnNames);
		
		//Get DEVICE_ID Criteria
		Column criCol = new Column(table,columnNames[0]);
		Criteria criteria1 =new Criteria(criCol,deviceId,0);

		//Get DKC_STATUS_SLNO Criteria
		Criteria criteria2 =new Criteria(new Column(table,"DKC_STATUS_SLNO"),serial,0);
		
		//Get Cumulative Criteria
		Criteria criteria = criteria1.and(criteria2);
		dkcQuery.setCriteria(criteria);
		
		Map map = ((DynaActionForm) aForm).getMap();
		// Device id and serial together pick one row. Its ten columns land in the form map under
		// their column names, and if several rows matched, the last one wins.
		executeQueryForMap(map,dkcQuery,(columnNames.length));
		
		super.mainPage(aMapping, aForm, request, response,deviceId);
		request.setAttribute("url", "/hitachilightning_dkcdetails.do?method=lightningDKCDetailsPage");
		}
		catch(Exception ex) {
			throw ex;
		}
		return aMapping.findForward("success");
	}
	
	
	
	/**
	 * This method is called to go to the DKU info page.
	 * 
	 */
	public ActionForward lightningDKUInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		try {
		String devName = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		fetchManagementInfo(aForm, request,devName);
		
		String table = "LightningDKU";		
		SelectQuery dkuQuery = new SelectQueryImpl(new Table(table));		
		// The DKU list reads four columns; lightningDKUDetailsPage reads six for a single unit.
		String [] columnNames = {"DEVICE_ID","DKU_SERIAL_NO","FAN","DRIVE"};
		dkuQuery = addColumns(dkuQuery,table,columnNames);
		
		Column criCol = new Column(table,columnNames[0]);
		Criteria criteria = new Criteria(criCol,deviceId,0);
		dkuQuery.setCriteria(criteria);
		
		// An empty result gives an empty dkuInfoList, never null.
		ArrayList dkuInfo = executeSelectQuery(dkuQuery,columnNames.length,devName);
		super.mainPage(aMapping, aForm, request, response,deviceId);
		request.setAttribute("dkuInfoList",dkuInfo);
		request.setAttribute("url", "/hitachilightning_dkuinfo.do?method=lightningDKUInfoPage");
		}
		catch(Exception ex) {
			throw ex;
		}
		return aMapping.findForward("success");
	}
		
	/**
	 * This method is called to go to the details page of one DKU.
	 * 
	 */
	public ActionForward lightningDKUDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	HttpServletResponse response) throws Exception{
		
		String devName = request.getParameter("name");	
		fetchManagementInfo(aForm, request,devName);
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		
		// A missing or non-numeric slNo throws NumberFormatException here, after management info
		// was already fetched.
		Integer serial = new Integer(request.getParameter("slNo"));
		
		String table = "LightningDKU";		
		SelectQuery dkuQuery = new SelectQueryImpl(new Table(table));		
		String [] columnNames = {"DEVICE_ID","DKU_SERIAL_NO","POWER_SUPPLY","FAN","ENVIRONMENT","DRIVE"};
		dkuQuery = addColumns(dkuQuery,table,columnNames);
		
		//Get DEVICE_ID Criteria
		Column criCol = new Column(table,columnNames[0]);
		Criteria criteria1 = new Criteria(criCol,deviceId,0);
		
		//Get DKU_SERIAL_NO Criteria
		Criteria criteria2 =new Criteria(new Column(table,"DKU_SERIAL_NO"),serial,0);
		
		//Get Cumulative Criteria
		Criteria criteria = criteria1.and(criteria2);
		dkuQuery.setCriteria(criteria);
		
		Map map = ((DynaActionForm) aForm).getMap();
		// All six DKU columns for the one device and serial go into the form map; with no matching
		// row the map keeps its earlier values.
		executeQueryForMap(map,dkuQuery,(columnNames.length));
		
		super.mainPage(aMapping, aForm, request, response,deviceId);
		request.setAttribute("url", "/hitachilightning_dkudetails.do?method=lightningDKUDetailsPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * This method is called to go to the cache info page.
	 * 
	 */
	public ActionForward lightningCacheInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		
		String devName = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(devName);
		fetchManagementInfo(aForm, request,devName);
		
		String table = "LightningCache";		
		SelectQuery cacheQuery = new SelectQueryImpl(new Table(table));		
		// Each cache row carries total, used and remaining amounts as stored; nothing is computed
		// from them here.
		String [] columnNames = {"DEVICE_ID","CACHE_SLNO","TOTAL_CACHE","USED_CACHE","REMAIN_CACHE"};
		cacheQuery = addColumns(cacheQuery,table,columnNames);
		
		Column criCol = new Column(table,columnNames[0]);
		Criteria criteria = new Criteria(criCol,deviceId,0);
		cacheQuery.setCriteria(criteria);
		ArrayList cacheInfo = executeSelectQuery(cacheQuery,columnNames.length,devName);
	    
		super.mainPage(aMapping, aForm, request, response,deviceId);
		request.setAttribute("cacheInfoList",cacheInfo);
		request.setAttribute("url", "/hitachilightning_cacheinfo.do?method=lightningCacheInfoPage");
		return aMapping.findForward("success");
	}
	
	/**
	 * This method is called for CHIP info
	 */
	public ActionForward lightningCHIPInfoPage(ActionMapping aMapping, ActionForm aForm,
	    			HttpServletRequest request, HttpServletResponse response)throws Exception {
	    		
	        String devName=request.getParameter("name");
	        				
			fetchManagementInfo(aForm, request,devName);
			
			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			String chipTable = "LightningCHIP";
	        
			SelectQuery chipQuery = new SelectQueryImpl(new Table(chipTable));		
			
			// Positions 3 to 5 (cluster, CHA, CHP numbers) are what modifyCHIPList joins into the
			// reference string.
			String[] chipColNames = {"DEVICE_ID","CHP_SLNO","CHP_CLUSTER_NO","CHA_NO","CHP_NO","CHP_NAME"};
			
			chipQuery = addColumns(chipQuery,chipTable,chipColNames);

	        Column criCol = new Column("LightningCHIP","DEVICE_ID");
			Criteria criteria = new Criteria(criCol,deviceId,0);

			chipQuery.setCriteria(criteria);
			
			// The literal 6 equals chipColNames.length, so changing the column list means changing
			// this count too.
			ArrayList chipInfo = executeSelectQuery(chipQuery, 6,devName);
			
			// Each CHIP row then gets CHIP_REF_NO and the utilization columns that LightningUtil
			// holds for it.
			chipInfo = modifyCHIPList(chipInfo);
			
			super.mainPage(aMapping, aForm, request, response,deviceId);
	        request.setAttribute("chipInfoList",chipInfo);
	        
	        request.setAttribute("url", "/hitachilightning_chipinfo.do?method=lightningCHIPInfoPage");

		    return aMapping.findForward("success");
			
	    }
	
	 /**
     * This method is called when link is selected from the lightningCHIPInfoPage.
     */
    public ActionForward lightningCHIPDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
            					HttpServletResponse response) throws Exception {

    	String devName = request.getParameter("name");
        fetchManagementInfo(aForm, request,devName);
        
        // chipRefNo is the colon-joined reference built by modifyCHIPList, such as "1:2:3".
        // lightningProcessorDetails splits it back into cluster, CHA and CHP numbers, so it must
        // hold three integers.
        String chipRefNo = request.getParameter("chipRefNo");
        String deviceId = InventoryUtil.getDeviceIdFromName(devName);
    			
		String chaTable = "LightningCHA";
		String chipTable = "LightningCHIP";	

		String[] chaCols = {"CHA_NAME","CHA_TYPE","CHA_MODE"};
				
		// Order matters: lightningProcessorDetails filters on the first four entries as device id,
		// cluster, adapter and processor.
		String[] chipCols = {"DEVICE_ID","CHP_CLUSTER_NO","CHA_NO","CHP_NO","CHP_NAME"};	
		
		Map map = ((DynaActionForm) aForm).getMap();      
		// The type "CHIP" selects the CHA-to-CHIP join and the CHIP utilization rows.
		lightningProcessorDetails(map, chipRefNo, devName, chaTable, chipTable, chaCols, chipCols,"CHIP");
      
		super.mainPage(aMapping, aForm, request, response,deviceId);        
		request.setAttribute("url", "/hitachilightning_chipdetails.do?method=lightningCHIPDetailsPage");

		return aMapping.findForward("success");   		
		}
	 
	 /**
	  * This method adds the reference number and the utilization values to each CHIP entry
	  */
	 private ArrayList modifyCHIPList(ArrayList list) throws Exception {
	    
		 // The parts and the reference are declared outside the loop. A row whose three parts are
		 // not all present therefore reuses the previous row's reference, or "0" for the first
		 // row.
		 Object clusNo = "0";
		 Object chaNo = "0";
		 Object chipNo = "0";
	     String chipRefNo = "0";
	      
	     String deviceId = new String();
	     Properties chipProps = new Properties();
	     
	     String table = "LightningUtil";
	        		
		 for(int i= 0; i< list.size(); i++) {
			 
	    	 chipProps = (Properties) list.get(i);
	     
	    	 // Values come from executeSelectQuery, so they are strings and a null cell arrives as
	    	 // "Not Available"; null here means only that the key is absent.
	    	 clusNo = chipProps.get("CHP_CLUSTER_NO");
	    	 chaNo = chipProps.get("CHA_NO");
	    	 chipNo = chipProps.get("CHP_NO");
		    	 
	    	 if((clusNo != null) && (chaNo != null) && (chipNo != null)) {
	    		 
	    		 // Example: cluster 1, CHA 2, CHP 3 gives "1:2:3", the text matched against
	    		 // UTIL_NAME in LightningUtil.
	    		 chipRefNo = clusNo.toString() + ":" + chaNo.toString() + ":" + chipNo.toString();
	    	 }
	    	 
	    	 // DEVICE_ID is among the selected columns, so this key is present for every row.
	    	 deviceId = chipProps.get("DEVICE_ID").toString();
	    	 
	   		 // One LightningUtil query per row, so a list of n CHIPs costs n extra queries.
	   		 Properties props = generateAndExecuteUtilQuery(chipRefNo,deviceId,"CHIP");
	    	 	
	    	 chipProps.put("CHIP_REF_NO",chipRefNo);
	    	 // Adds the utilization columns when a row matched; with no match the Properties is
	    	 // empty and nothing is added.
	    	 chipProps.putAll(props);    	 
	     }		        		
		 // The same list is modified in place and returned.
		 return list;
		 
	 }		 
	 
	 /**
	  * This method is to generate and execute UTIL query 
	  * @param ref no, device id, type of processor
	  * @return set of utilization attributes
	  * @throws Exception
	  */	 
	 private Properties generateAndExecuteUtilQuery(String refNo, String deviceId, String type) throws Exception {
   		  
		 String table = "LightningUtil";
         
		 SelectQuery utilQuery = new SelectQueryImpl(new Table(table));

	     String[] tableColNames = {"UTIL_NAME","UTIL_VALUE"};
		       
		 utilQuery = addColumns(utilQuery,table,tableColNames);
	        	
		 Column criCol = new Column("LightningUtil","DEVICE_ID");
		 Criteria criteria1 = new Criteria(criCol,deviceId,0);      
		        		
		 Criteria criteria2 = new Criteria(new Column(table,"UTIL_NAME"),refNo,0);
		       
		 Criteria criteria3 = new Criteria(new Column(table,"UTIL_TYPE"),type,0);        		
		       
		 // All three must match: the device, UTIL_NAME equal to the reference string, and
		 // UTIL_TYPE equal to the type ("CHIP" or "ACP" from the callers here).
		 Criteria criteria = criteria1.and(criteria2).and(criteria3);        		
		 utilQuery.setCriteria(criteria);
		        
		 // Returns the utilization columns keyed by name, or an empty Properties when nothing
		 // matched.
		 Properties props = executeUtilQuery(utilQuery, tableColNames.length);
		        		
		 return props;

	    }	 
	    	    
	    /**
	     * This method is used to execute the UTIL Query and return the Properties object
	     * which holds the values of the query results.
	     * @param utilQuery
	     * @param length
	     * @return
	     * @throws Exception
	     */
	    private Properties executeUtilQuery(SelectQuery utilQuery, int length) throws Exception {
	    	
	    	ClientStore.printSql(utilQuery);
	    	RelationalAPI relApi = RelationalAPI.getInstance();
	    	DataSet ds = relApi.executeQuery(utilQuery,ClientStore.getDatabaseConnection());
	    	Properties props = new Properties();
	

	    	try {
	    		
         		// With several matching rows the later values overwrite the earlier ones under the
         		// same keys.
         		while(ds.next()) {
	         	
         				for (int j = 1; j <= length; j++) {
	         		
         					String value = "Not Available";
         					String label = ds.getColumnName(j);
	         		
         					if(ds.getValue(j) != null) {
         					value = ds.getValue(j).toString();
         					}
	         		
         					props.put(label, value);
         				}
         		}          
	    	}
	    	catch(Exception ex) {
	    		throw ex;
	    	}
	    	finally {
	    		ds.close();
	    	}
	        		
	        return props;
	    }
    
	    /**
	     * This method is called for DKP info
	     */
		public ActionForward lightningDKPInfoPage(ActionMapping aMapping, ActionForm aForm,
		    			HttpServletRequest request, HttpServletResponse response)throws Exception {
		    		
		        String devName=request.getParameter("name");
		        				
				fetchManagementInfo(aForm, request,devName);
				
				String deviceId = InventoryUtil.getDeviceIdFromName(devName);
				
				// DKP rows live in the LightningACP table and are tagged with type "ACP" in
				// LightningUtil.
				String dkpTable = "LightningACP";
		        
				SelectQuery dkpQuery = new SelectQueryImpl(new Table(dkpTable));		
				
				String[] dkpColNames = {"DEVICE_ID","DKP_CLUSTER_NO", "DKA_NO","DKP_NO","DKP_NAME"};
				
				dkpQuery = addColumns(dkpQuery,dkpTable,dkpColNames);

		        Column criCol = new Column(dkpTable,"DEVICE_ID");
				Criteria criteria = new Criteria(criCol,deviceId,0);

				dkpQuery.setCriteria(criteria);
				
				// The literal 5 equals dkpColNames.length.
				ArrayList dkpInfo = executeSelectQuery(dkpQuery, 5, devName);
				
				// Adds DKP_REF_NO and the matching utilization columns to each row.
				dkpInfo = modifyDKPList(dkpInfo);
				
				super.mainPage(aMapping, aForm, request, response,deviceId);
		        request.setAttribute("dkpInfoList",dkpInfo);
		        
		        request.setAttribute("url", "/hitachilightning_dkpinfo.do?method=lightningDKPInfoPage");

			    return aMapping.findForward("success");
				
		    }
		
		 /**
	     * This method is called when link is selected from the lightningDKPInfoPage.
	     */
	    public ActionForward lightningDKPDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
	            					HttpServletResponse response) throws Exception {

	    	String devName = request.getParameter("name");
	        fetchManagementInfo(aForm, request,devName);
	        
	        String dkpRefNo = request.getParameter("dkpRefNo");
	        String deviceId = InventoryUtil.getDeviceIdFromName(devName);
	    			
			Map map = ((DynaActionForm) aForm).getMap();      
			
			String dkaTable = "LightningDKA";
			
			String dkpTable = "LightningACP";	

			// The first four entries must be device id, cluster, DKA number and DKP number, in
			// that order, because lightningProcessorDetails filters on them by position.
			String[] dkpCols = {"DEVICE_ID","DKP_CLUSTER_NO","DKA_NO","DKP_NO","DKP_NAME"};
			
			String[] dkaCols = {"DKA_NAME"};
			
			// Any type other than "CHIP" takes the DKA-to-ACP join, so "ACP" selects it here and
			// also picks the ACP utilization rows.
			lightningProcessorDetails(map, dkpRefNo, devName, dkaTable, dkpTable, dkaCols, dkpCols, "ACP");
	      
			super.mainPage(aMapping, aForm, request, response,deviceId);        
			request.setAttribute("url", "/hitachilightning_dkpdetails.do?method=lightningDKPDetailsPage");

			return aMapping.findForward("success");
			
			}
		 
		 /**
		  * This method adds the reference number and the utilization values to each DKP entry
		  */
		 private ArrayList modifyDKPList(ArrayList list) throws Exception {
		    
			 // As in modifyCHIPList, a row with a missing part keeps the previous reference, or
			 // "0" for the first row.
			 Object clusNo = "0";
			 Object dkaNo = "0";
			 Object dkpNo = "0";
		     String dkpRefNo = "0";
		      	      
		     Properties dkpProps = new Properties();
		     
		     for(int i= 0; i< list.size(); i++) {
				 
		    	 dkpProps = (Properties) list.get(i);
		     
		    	 clusNo = dkpProps.get("DKP_CLUSTER_NO");
		    	 dkaNo = dkpProps.get("DKA_NO");
		    	 dkpNo = dkpProps.get("DKP_NO");	    		    	 
		    	 
		    	 if((clusNo != null) && (dkaNo != null) && (dkpNo != null)) {
		    		 
		    		 // Example: DKP cluster 0, DKA 1, DKP 4 gives "0:1:4".
		    		 dkpRefNo = clusNo.toString() + ":" + dkaNo.toString() + ":" + dkpNo.toString();
		    	 }
		    	 
		    	 String deviceId = dkpProps.get("DEVICE_ID").toString();
		    	 
		   		 // One utilization query per DKP row.
		   		 Properties props = generateAndExecuteUtilQuery(dkpRefNo,deviceId,"ACP");
		    	 	
		    	 dkpProps.put("DKP_REF_NO",dkpRefNo);
		    	 dkpProps.putAll(props);    	 
		     }		        			 
			 return list;
			 
		 }		 
	    	    
		 /**
		  * This method is called to go to the LDEV info page.
		  * 
		  */
		public ActionForward lightningLDEVInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
		HttpServletResponse response) throws Exception{
			
			String devName = request.getParameter("name");
			
			fetchManagementInfo(aForm, request,devName);
			
			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			String table = "LightningLDEV";		
			
			SelectQuery ldevQuery = new SelectQueryImpl(new Table(table));		
			
			// Key columns CU_NO and LDEV_NO identify one LDEV; lightningLDEVDetailsPage takes them
			// back as cuNo and ldevNo.
			String [] columnNames = {"DEVICE_ID","CU_NO","LDEV_NO","DEVICE_SIZE","RAID_LEVEL"};
			
			ldevQuery = addColumns(ldevQuery,table,columnNames);
			
			Column criCol = new Column(table,columnNames[0]);
						
			Criteria criteria = new Criteria(criCol,deviceId,0);
			
			ldevQuery.setCriteria(criteria);
			
			// Each LDEV becomes a Properties row with moName added.
			ArrayList ldevInfo = executeSelectQuery(ldevQuery,columnNames.length,devName);		
			super.mainPage(aMapping, aForm, request, response,deviceId);
			
			request.setAttribute("ldevInfoList",ldevInfo);
			request.setAttribute("url", "/hitachilightning_ldevinfo.do?method=lightningLDEVInfoPage");
			return aMapping.findForward("success");
			
		}
		
		
			
		/**
		 * Opens one LDEV chosen by its CU and LDEV numbers, both required integer parameters; a
		 * missing or non-numeric value throws NumberFormatException.
		 */
		public ActionForward lightningLDEVDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
		HttpServletResponse response) throws Exception{
			
			String devName = request.getParameter("name");	
			fetchManagementInfo(aForm, request,devName);
			
		    Integer cuNo = new Integer(request.getParameter("cuNo"));
			Integer ldevNo = new Integer(request.getParameter("ldevNo"));
		    
		    String deviceId = InventoryUtil.getDeviceIdFromName(devName);

			Map map = ((DynaActionForm) aForm).getMap();
			// Fills the form map with the LDEV columns and its LUSE target columns.
			lightningLDEVDetails(map,devName,cuNo,ldevNo);
			
			super.mainPage(aMapping, aForm, request, response,deviceId);
			request.setAttribute("url", "/hitachilightning_ldevdetails.do?method=lightningLDEVDetailsPage");
			return aMapping.findForward("success");
		}
		
		/**
		 * This method fetches the LDEV details together with its LUSE target into the map
		 */
		private void lightningLDEVDetails(Map map, String devName, Integer cuNo, Integer ldevNo) throws Exception {
			
			// Resolves the id again from the name, so callers pass the name rather than the id.
			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			String ldevTable = "LightningLDEV";
			String luseTable = "LightningLUSE";
		
			SelectQuery ldevQuery = new SelectQueryImpl(new Table(ldevTable));		

			String[] ldevColNames = {"DEVICE_ID","CU_NO","LDEV_NO","EMULATION_TYPE","LUSE_RELATION","LU_PATH","DEVICE_SIZE","RAID_LEVEL","SLOT_SIZE"};

			String[] luseColNames = {"TRGT_DEVICE_CU","TRGT_DEVICE_LDEV"}; 

			ldevQuery = addColumns(ldevQuery,ldevTable, ldevColNames);
			// The two LUSE target columns come after the nine LDEV columns, so they sit at
			// positions 10 and 11 of the result.
			ldevQuery = addColumns(ldevQuery,luseTable, luseColNames); 

			Criteria criteria1 = new Criteria(new Column(ldevTable,"DEVICE_ID"),deviceId,0);
			Criteria criteria2 = new Criteria(new Column(ldevTable,"CU_NO"),cuNo,0);
			Criteria criteria3 = new Criteria(new Column(ldevTable,"LDEV_NO"),ldevNo,0);
			Criteria criteria = criteria1.and(criteria2).and(criteria3);
			ldevQuery.setCriteria(criteria);

			// Links LightningLDEV to LightningLUSE on the same three key columns with join type 1,
			// while the joins in getPortsList and lightningProcessorDetails use type 2.
			Join join = new Join(new Table(ldevTable),new Table(luseTable),new String[]{"DEVICE_ID","CU_NO","LDEV_NO"},
					new String[]{"DEVICE_ID","CU_NO","LDEV_NO"},1);

			ldevQuery.addJoin(join);
			
			// Reads 9 + 2 = 11 columns. If the join gives several rows for this LDEV, the last
			// row's values stay in the map.
			executeQueryForMap(map, ldevQuery, (ldevColNames.length + 2));
						
		}
		
		/**
		 * This method adds the given columns of the table to the select query
		 * @param select
		 * @param tableName
		 * @param columns
		 * @return
		 * @throws Exception
		 */
		
		private SelectQuery addColumns(SelectQuery select, String tableName, String[] columns) throws Exception{
			
				// Adds columns in array order. Callers read the data set by 1-based position, so
				// they rely on this order; the same query object is returned.
				for (int i = 0; i < columns.length; i++) {
					
					select.addSelectColumn(new Column(tableName,columns[i]));
				}
					
			return select;
		}
		
		/**
		 * This method is used to execute the query and get the result as in an ArrayList.
		 * @param select
		 * @param length
		 * @param moName
		 * @return
		 * @throws Exception
		 */
		private ArrayList executeSelectQuery(SelectQuery select, int length,String moName) throws Exception {
			
			ArrayList list = new ArrayList();
		
			
			ClientStore.printSql(select);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds =  relApi.executeQuery(select,ClientStore.getDatabaseConnection());
			
			try {
				
				// Rows keep the order the data set gives them, and an empty result gives an empty
				// list rather than null.
				while(ds.next()){
					
					Properties props = new Properties();
				
					// Only the first length columns are read, so length must not exceed the number
					// selected.
					for (int j = 1; j <= length; j++){
						String value = "Not Available";
						String label = ds.getColumnName(j);
	        		
						if(ds.getValue(j) != null)
						value = ds.getValue(j).toString();
						
	        		props.put(label, value);
					}
				// moName holds the name passed in, the same for every row.
				props.put("moName",moName);		
				list.add(props);
				}
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
		return list;
	}
		
		
			
		
		/**
		 * This method is used to execute the query and populate the map object with the 
		 * values obtained.
		 * @param map
		 * @param select
		 * @param length
		 * @throws Exception
		 */
		private void executeQueryForMap(Map map, SelectQuery select, int length) throws Exception {

			ClientStore.printSql(select);
			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds =  relApi.executeQuery(select,ClientStore.getDatabaseConnection());
			
			try {
				
				// Rows are not kept apart: each one writes under the same column-name keys, so
				// only the last row's values survive.
				while(ds.next()){
					
					for (int i = 1; i <= length; i++) {
						
						String label = ds.getColumnName(i);
						String value = "Not Available";
						if(ds.getValue(i) != null)
							value = ds.getValue(i).toString();
						map.put(label, value);
					}
				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
		}	
		
		/**
		 * This method is called to go to the utilization info for lightning.
		 * 
		 */
		public ActionForward lightningUTILInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
		HttpServletResponse response) throws Exception{
					
			String devName = request.getParameter("name");
			fetchManagementInfo(aForm, request,devName);
			
			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			super.mainPage(aMapping, aForm, request, response,deviceId);
			// Runs after mainPage; the five utilization lists are set as request attributes, not
			// in the form.
			utilizationDetails(request, devName);
	
			request.setAttribute("url", "/hitachilightning_utilinfo.do?method=lightningUTILInfoPage");
	

			return aMapping.findForward("success");
	}
		/**
		 * Returns Utilization details for Lightning model
		 * @param request
		 * @param devName
		 * @throws Exception
		 */
		
		private void utilizationDetails(HttpServletRequest request, String devName) throws Exception {

			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			String tableName = "LightningUtil";		
			String[] columnNames = {"DEVICE_ID","UTIL_TYPE","UTIL_NAME","UTIL_VALUE"};
			// Five separate queries, one per UTIL_TYPE. Each list is then reshaped by
			// modifyUtilList and set under its own attribute name.
			ArrayList chaCswList = lightningUtilization(tableName,columnNames,"CHA_CSW",devName);
			ArrayList dkaCswList = lightningUtilization(tableName,columnNames,"DKA_CSW",devName);
			ArrayList cswCacheList = lightningUtilization(tableName,columnNames,"CSW_CACHE",devName);
			ArrayList chaSmList = lightningUtilization(tableName,columnNames,"CHA_SM",devName);
			ArrayList dkaSmList = lightningUtilization(tableName,columnNames,"DKA_SM",devName);
			
			request.setAttribute("chacswInfoList",modifyUtilList(chaCswList,"CHA_CSW"));
			request.setAttribute("dkacswInfoList",modifyUtilList(dkaCswList,"DKA_CSW"));
			request.setAttribute("cswcacheInfoList",modifyUtilList(cswCacheList,"CSW_CACHE"));
			request.setAttribute("chasmInfoList",modifyUtilList(chaSmList,"CHA_SM"));
			request.setAttribute("dkasmInfoList",modifyUtilList(dkaSmList,"DKA_SM"));
		}
	
		/**
		 * This method is used to execute the query and get the result as in an ArrayList.
		 * @param tableName
		 * @param columnNames
		 * @param devName
		 * @return
		 * @throws Exception
		 */
		private ArrayList lightningUtilization(String tableName,String[] columnNames, String type,String devName) throws Exception{
			
			String deviceId = InventoryUtil.getDeviceIdFromName(devName);
			
			SelectQuery utilQuery = new SelectQueryImpl(new Table(tableName));		
			utilQuery  = addColumns(utilQuery,tableName,columnNames);
			Column criCol = new Column(tableName,"DEVICE_ID");
			Criteria criteria1 = new Criteria(criCol,deviceId,0);
			Criteria criteria2 = new Criteria(new Column(tableName,"UTIL_TYPE"),type,0);
			Criteria criteria = criteria1.and(criteria2);

			utilQuery.setCriteria(criteria);
			// Each row holds DEVICE_ID, UTIL_TYPE, UTIL_NAME and UTIL_VALUE plus moName.
			ArrayList utilInfo = executeSelectQuery(utilQuery, columnNames.length,devName);
						
			return utilInfo;
		}
		/** Splits the UTIL_NAME of each entry into its cluster and number parts
		 * @param list
		 * @param type
		 * @return
		 * @throws Exception
		 */
		private ArrayList modifyUtilList(ArrayList list, String type) throws Exception {
			int len = list.size();
			// CSW types carry four colon-separated parts in UTIL_NAME: "1:2:3:4" yields cluster1
			// 1, number1 2, cluster2 3, number2 4.
			if(type.equals("DKA_CSW") || type.equals("CSW_CACHE") || type.equals("CHA_CSW")){
			String utilName = new String();
			
				for(int i=0; i<len; i++) {
					Properties utilProps = (Properties) list.get(i);
					utilName = utilProps.getProperty("UTIL_NAME");
							
					if((utilName !=null) && (utilName.length() > 0)){
						// A value with fewer parts than the indexes read, including the "Not
						// Available" placeholder, throws ArrayIndexOutOfBoundsException.
						String[] values = utilName.split(":");
						utilProps.put("cluster1",values[0]);
						utilProps.put("number1",values[1]);		
						utilProps.put("cluster2",values[2]);
						utilProps.put("number2",values[3]);		
					}
				}
			
		    }
			else if(type.equals("CHA_SM") || type.equals("DKA_SM") || type.equals("DRR")){
			String utilName1 = new String();
			
				for(int j=0;j<len;j++) {
					Properties utilProps1 = (Properties) list.get(j);
					utilName1 = utilProps1.getProperty("UTIL_NAME");
							
					if((utilName1 !=null) && (utilName1.length() > 0)){
						String[] values1 = utilName1.split(":");
						utilProps1.put("cluster1",values1[0]);
						utilProps1.put("number1",values1[1]);		
						utilProps1.put("cluster2",values1[2]);							
						}
				}
		    }
			

			// Any other type passes through unchanged; in every case the list is modified in
			// place.
			return list;
		}
			
		
		/**
		 * This method is called to get the Lightning lunhost pairs
		 */
		public ActionForward lightningLUNHostMapPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
		HttpServletResponse response)
		            		throws Exception {
					    
			String name = request.getParameter("name");
			
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			
			fetchManagementInfo(aForm,request,name);
			super.mainPage(aMapping, aForm, request, response,deviceId);
			// One entry is built per port name returned for the array.
			List portsList = super.getPortNames(deviceId);
			int length = portsList.size();
			List lunHostList = new ArrayList();
			for (int i=0;i<length;i++){
				String portName = (String)portsList.get(i);
				String tempPort = portName;				
				String port ="";
				int len = tempPort.length();
				// Keeps the text from the first "Port" to the end, so "array-Port 1A" becomes
				// "Port 1A". A name without "Port" gives an empty label.
				int portLen = tempPort.indexOf("Port");
				if(portLen!=-1)
				port = tempPort.substring(portLen,len); 
				// The port name is resolved to its own id, which drives the host, LUN and WWN
				// lookups.
				String portDevId = InventoryUtil.getDeviceIdFromName(portName);
				List mappedHosts = super.getMappedHosts(portDevId);
				List mappedLUNs = super.getMappedLUNs(portDevId);
				String wwn = InventoryUtil.getNodeWWN(portDevId);
				
				List pList = new ArrayList();
				List wList = new ArrayList();
				pList.add(port);
				wList.add(wwn);
				// Each entry is a four-element list in fixed positions: a one-item list with the
				// port label, a one-item list with the WWN, the mapped hosts, and the mapped LUNs.
				// Readers must index it in this order.
				List mappedLUNHostList = new ArrayList();
				mappedLUNHostList.add(pList);
				mappedLUNHostList.add(wList);
				mappedLUNHostList.add(mappedHosts);
				mappedLUNHostList.add(mappedLUNs);
				lunHostList.add(mappedLUNHostList);
			
			}
			request.setAttribute("lunHostList",lunHostList);
			request.setAttribute("lunhost","true");		
			request.setAttribute("url","/hitachilightning_lunhost.do?method=lightningLUNHostMapPage");
		    return aMapping.findForward("success");

		}
		
		/**
		 * Lists the array's ports through getPortsList and exposes them as portsList, along with
		 * app_url.
		 */
		public ActionForward portInfoPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
				HttpServletResponse response) throws Exception{
			    
			String name = request.getParameter("name");
			String deviceId = InventoryUtil.getDeviceIdFromName(name);			
			fetchManagementInfo(aForm, request,name);
			super.mainPage(aMapping, aForm, request, response,deviceId);

			ArrayList portsList = getPortsList(deviceId);
			request.setAttribute("portsList",portsList);
			String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
	        request.setAttribute("app_url",app_url);
			request.setAttribute("url", "/hitachilightning_portinfo.do?method=portInfoPage");


			return aMapping.findForward("success");

		}
		
        /**
         * Walks from RaidController to RaidControllerPort by controller id, then to
         * SanManagedObject and FcPort by port id, and on to ManagedObject by name. It keeps rows
         * whose RAID_ID is this device, and each row yields NAME, TYPE and a combined name-status
         * string.
         */
        private ArrayList getPortsList(String deviceId) throws Exception {
        	SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidController"));
	    	selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
	    	selectQuery.addSelectColumn(new Column("ManagedObject","STATUS"));
	    	selectQuery.addSelectColumn(new Column("FcPort","TYPE"));
	    	Join join = new Join(new Table("RaidController"),new Table("RaidControllerPort"),new String[]{"DEVICE_ID"},new String[]{"CONTROLLER_ID"},2);
	    	selectQuery.addJoin(join);
	    	join = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),new String[]{"PORT_ID"},new String[]{"DEVICE_ID"},2);
	    	selectQuery.addJoin(join);
	    	join = new Join(new Table("RaidControllerPort"),new Table("FcPort"),new String[]{"PORT_ID"},new String[]{"PORT_ID"},2);
	    	selectQuery.addJoin(join);
	    	join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
	    	selectQuery.addJoin(join);
	    	Criteria criteria = new Criteria(new Column("RaidController","RAID_ID"),deviceId,0);
	    	selectQuery.setCriteria(criteria);
	    	ClientStore.printSql(selectQuery);
	    	RelationalAPI relApi = RelationalAPI.getInstance();
	    	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
	        ArrayList raidControllerPortList = new ArrayList();
	        try{
	        while(ds.next())
	        {
	        	Properties controllerPortProp = new Properties();
	        	String device_name = ds.getValue("NAME").toString();
	        	Integer status =(Integer) ds.getValue("STATUS");
	        	// A port with no TYPE shows "--" rather than the "Not Available" used elsewhere.
	        	String type = "--";
	        	if(ds.getValue("TYPE") != null)
	        	type = ds.getValue("TYPE").toString();
				controllerPortProp.put("NAME",device_name);
				controllerPortProp.put("TYPE",type);
				if(device_name != null){
					// SanNameStatus combines the name with the ManagedObject STATUS integer into
					// the nameStatus string.
					SanNameStatus nameStatus = new SanNameStatus(device_name,status);
				 	String name_status = nameStatus.toString();
				 	controllerPortProp.put("nameStatus",name_status);
				}
				
				raidControllerPortList.add(controllerPortProp);
	        }}
	        
	        catch(Exception e){throw e;}
	        finally{
	        	ds.close();
	        }
	        return raidControllerPortList;
        }
        
        /**
         * Shows one port. The "portId" parameter carries the port's name, which is resolved to its
         * device id, and unlike the other pages it calls populateClientLayoutInfo instead of
         * mainPage.
         */
        public ActionForward portDetailsPage(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,
        		HttpServletResponse response) throws Exception{
        	String name = request.getParameter("name");
        	String portName = request.getParameter("portId");        	
			String portId = InventoryUtil.getDeviceIdFromName(portName);     
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			fetchManagementInfo(aForm,request,name);
			super.populateClientLayoutInfo(request);
			Map map = ((DynaActionForm)aForm).getMap();
			// NAME is set from the parameter; lightningPortDetails writes other keys and does not
			// replace it.
			map.put("NAME",portName);
			lightningPortDetails(map,portId);
			String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
	        request.setAttribute("app_url",app_url);
			request.setAttribute("url", "/hitachilightning_portdetails.do?method=portDetailsPage");
        	return aMapping.findForward("success");
        }
        
        /**
         * Fills the map from three lookups keyed by the port id: Port (speed, unit, status,
         * index), FcPort (type, FC id) and FcInfo (WWN).
         */
        private void lightningPortDetails(Map map, String portId) throws Exception{
		    	RelationalAPI relApi = RelationalAPI.getInstance();
			    SelectQuery selectQuery = new SelectQueryImpl( new Table("Port"));
		    	selectQuery.addSelectColumn(new Column("Port","SPEED"));
		    	selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		    	selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		    	selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
		    	Criteria criteria = new Criteria(new Column("Port","DEVICE_ID"),portId,0);
		    	selectQuery.setCriteria(criteria);
		    	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		    	ClientStore.printSql(selectQuery);
		    	
			    try{
			    	while(ds.next())
			    	{
			    		// Reads the four selected columns by position i+1, since the data set is
			    		// 1-based.
			    		for(int i=0;i<4;i++)
			    		{
			    			String label = ds.getColumnName(i+1);
			    			String value = "Not Available";
			    			if(ds.getValue(i+1) != null)
			    			value = ds.getValue(i+1).toString();
			    			map.put(label, value);
			    		}
			    		
			    		Object speedvalue = ds.getValue("SPEED");
			    		Object unitvalue = ds.getValue("SPEED_UNIT");
			    		// SPEED is then replaced by the SanSpeedUnit text built from the raw speed
			    		// and unit. When speed is null, the "Not Available" written above stays.
			    		if(speedvalue != null)
			    		{
			    			SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
							String speed_unit = speedUnit.toString();
							map.put("SPEED",speed_unit);
			    		}
			    }}
			        
			    catch(Exception e){throw e;}
			    finally{
			    	ds.close();
			    }
		       SelectQuery selectQuery1 = new SelectQueryImpl( new Table("FcPort"));
		       selectQuery1.addSelectColumn(new Column("FcPort","TYPE"));
		       selectQuery1.addSelectColumn(new Column("FcPort","FC_ID"));
		       Criteria criteria1 = new Criteria(new Column("FcPort","PORT_ID"),portId,0);
		       selectQuery1.setCriteria(criteria1);
		       DataSet ds1 = relApi.executeQuery(selectQuery1, ClientStore.getDatabaseConnection());
			   ClientStore.printSql(selectQuery1);
			   try{
		    	 while(ds1.next()){
		    		 // TYPE and FC_ID are written the same way, with "Not Available" for nulls.
		    		 for(int i=0;i<2;i++)
		    		 {
		    			 String label = ds1.getColumnName(i+1);
		    			 String value = "Not Available";
		    			 if(ds1.getValue(i+1) != null)
		    			 value = ds1.getValue(i+1).toString();
		    			 map.put(label, value);
		    		 }}}
		    		 
		    		 catch(Exception e){throw e;}
		    		 finally{
		    			 ds1.close();
		    		 }
		    		 
		    		 SelectQuery selectQuery3 = new SelectQueryImpl(new Table("FcInfo"));
		 	    	 selectQuery3.addSelectColumn(new Column("FcInfo","WWN"));
		 	    	 Criteria criteria3 = new Criteria(new Column("FcInfo","DEVICE_ID"),portId,0);
		 	    	 selectQuery3.setCriteria(criteria3);
		 	    	 DataSet ds3 = relApi.executeQuery(selectQuery3, ClientStore.getDatabaseConnection());
		 	    	 try{
		 	    		 String value = "Not Available";
		 	    		 // Only the first FcInfo row is read, and WWN is set only when non-null. A
		 	    		 // port without a WWN leaves any WWN key already in the form map
		 	    		 // unchanged.
		 	    		 if(ds3.next()){
		 	    		 if((String) ds3.getValue(1)!= null)
		 	    		 map.put("WWN", (String) ds3.getValue(1));
		 	    	 }}
		 	    	catch(Exception e){throw e;}
		    		 finally{
		    			ds3.close();
		    	 }
		    		 
        }
        
       /** Export page for all details of Hitachi Lightning model
        * 
        */
		@Override
		public ActionForward exportPdfPage(ActionMapping aMapping,ActionForm aForm, HttpServletRequest request, HttpServletResponse response)throws Exception{
		
			String name = request.getParameter("name");
			// The name is also kept as a request attribute during the export.
			request.setAttribute("name",name);
			String deviceId = InventoryUtil.getDeviceIdFromName(name);
			Map map = ((DynaActionForm) aForm).getMap();
			// General, tech support and product info go into the form map. Everything after goes
			// into request attributes, all of it before convertXML2PDF reads the request and form
			// together with the layout.
			super.fetchGeneralDeviceInfo(map,deviceId);
			super.mainPage(aMapping, aForm, request, response, deviceId);
			Map techMap = ((DynaActionForm) aForm).getMap();
			fetchTechSupportInfo(aForm,deviceId);
			fetchProductInfo(aForm,deviceId);
	        String nodeWWN = InventoryUtil.getNodeWWN(deviceId);
			request.setAttribute("nodeWWN",nodeWWN);
			List connPortsList = InventoryUtil.getInterconnectsInfo(deviceId,name);
			request.setAttribute("connPortsList",connPortsList);
			// Each helper sets its own list attribute. The lists whose names match page attributes
			// (chipInfoList, dkpInfoList, ldevInfoList, cacheInfoList) hold full-detail maps here
			// rather than the page's Properties rows.
			lightningDKCStatusPDF(request,name,deviceId);
			lightningDKUStatusPDF(request,name,deviceId);
			lightningCHIPDetailsPDF(request,name,deviceId);
			lightningDKPDetailsPDF(request,name,deviceId);
			lightningLDEVDetailsPDF(request,name,deviceId);
			lightningCacheStatusPDF(request,name,deviceId);
			lightningUTILDetailsPDF(request, name);
			
		    // The file name returned is passed on to the pdfview forward as the pdfFile attribute.
		    String pdfFileName =SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
		    request.setAttribute("pdfFile",pdfFileName);
		    return aMapping.findForward("pdfview");
		    
		}
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */

		private void lightningCHIPDetailsPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {
			
			String chaTable = "LightningCHA";
			String chipTable = "LightningCHIP";		
			String[] chipCols = {"DEVICE_ID","CHP_CLUSTER_NO","CHA_NO","CHP_NO","CHP_NAME"};		
			String[] chaCols = {"CHA_NAME","CHA_TYPE","CHA_MODE"};		
		    // Fills chipInfoList with one full detail map per CHIP of the device, utilization
		    // included.
		    ArrayList chipInfoList = processorPDFDetails(devName, deviceId, chaTable,chipTable,chaCols,chipCols,"CHIP");
			request.setAttribute("chipInfoList",chipInfoList);
			
		}
		
		/**
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */
		
		private void lightningDKPDetailsPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {

			String dkaTable = "LightningDKA";
			String dkpTable = "LightningACP";		
			String[] dkpCols = {"DEVICE_ID","DKP_CLUSTER_NO","DKA_NO","DKP_NO","DKP_NAME"};		
			String[] dkaCols = {"DKA_NAME"};		
		    // Fills dkpInfoList the same way for the DKP rows, using type "ACP".
		    ArrayList dkpInfoList = processorPDFDetails(devName, deviceId, dkaTable,dkpTable,dkaCols,dkpCols,"ACP");
			request.setAttribute("dkpInfoList",dkpInfoList);

		}
		
		/**
		 * Builds one full detail map per processor row of the device by rebuilding its reference
		 * string and calling lightningProcessorDetails. For n processors that is one list query
		 * plus two queries each.
		 */
		private ArrayList processorPDFDetails(String devName, String deviceId, String adapterTable, String processorTable, 
				String[] adapterCols, String[] processorCols, String type) throws Exception {

			ArrayList list = new ArrayList();

			SelectQuery selectQuery = new SelectQueryImpl(new Table(processorTable));
			selectQuery = addColumns(selectQuery,processorTable,processorCols);
			Criteria criteria = new Criteria(new Column(processorTable,"DEVICE_ID"),deviceId,0);
			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance();
			DataSet ds =relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
			try {
				while(ds.next()){

					// Positions 2 to 4 are the cluster, adapter and processor columns only while
					// processorCols keeps DEVICE_ID first and these three next. A null cell throws
					// NullPointerException on toString.
					String cluster = ds.getValue(2).toString();
					String adapter = ds.getValue(3).toString();
					String processor = ds.getValue(4).toString();

					// Example: cluster 0, adapter 1, processor 2 gives "0:1:2", which
					// lightningProcessorDetails splits back.
					String refNo = cluster + ":" + adapter + ":" + processor;

					Map map = new HashMap();
					lightningProcessorDetails(map, refNo, devName, adapterTable, processorTable, adapterCols, processorCols, type);

					list.add(map);
				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
			return list; 
		}

		/**
		 * @param map
		 * @param refNo
		 * @param devName
		 * @param adapterTable
		 * @param processorTable
		 * @param adapterCols
		 * @param processorCols
		 * @param type
		 * @throws Exception
		 */
		
		private void lightningProcessorDetails(Map map, String refNo, String devName, String adapterTable,
				String processorTable, String[] adapterCols, String[] processorCols, String type)throws Exception{

			// refNo needs three colon-separated integer parts. Fewer parts throw
			// ArrayIndexOutOfBoundsException, and non-numeric parts (such as a "Not Available"
			// part) throw NumberFormatException.
			String[] refArr = refNo.split(":");
			Integer cluster = new Integer(refArr[0]);
			Integer adapter = new Integer(refArr[1]);
			Integer processor = new Integer(refArr[2]);

			String deviceId = InventoryUtil.getDeviceIdFromName(devName);

			// The query starts from the adapter table, with the adapter columns first and the
			// processor columns after, so the map receives both sets under their column names.
			SelectQuery sqlQuery = new SelectQueryImpl(new Table(adapterTable));
			sqlQuery = addColumns(sqlQuery,adapterTable,adapterCols);
			sqlQuery = addColumns(sqlQuery,processorTable,processorCols);

			// Filters on the processor table, taking processorCols[0] to [3] as device id,
			// cluster, adapter and processor.
			Criteria criteria1 = new Criteria(new Column(processorTable,processorCols[0]),deviceId,0);

			Criteria criteria2 = new Criteria(new Column(processorTable,processorCols[1]),cluster,0);

			Criteria criteria3 = new Criteria(new Column(processorTable,processorCols[2]),adapter,0);

			Criteria criteria4 = new Criteria(new Column(processorTable,processorCols[3]),processor,0);

			Criteria criteria = criteria1.and(criteria2).and(criteria3).and(criteria4);        		
			sqlQuery.setCriteria(criteria);
			
			// CHIP pairs LightningCHA with LightningCHIP on device, cluster and CHA number. Every
			// other type, here ACP, pairs the DKA table on DKA cluster and DKA number.
			if (type.equals("CHIP")) {
			Join join = new Join(new Table(adapterTable),new Table(processorTable),
					new String[]{"DEVICE_ID","CHA_CLUSTER_NO","CHA_NO"},
					new String[]{"DEVICE_ID","CHP_CLUSTER_NO","CHA_NO"},2);

			sqlQuery.addJoin(join);
			}
			
			else {
			Join join = new Join(new Table(adapterTable),new Table(processorTable),
					new String[]{"DEVICE_ID","DKA_CLUSTER_NO","DKA_NO"},
					new String[]{"DEVICE_ID","DKP_CLUSTER_NO","DKA_NO"},2);

			sqlQuery.addJoin(join);
			}
			// Reads every selected column: 3 + 5 = 8 for CHIP, 1 + 5 = 6 for ACP.
			int len = adapterCols.length + processorCols.length;
			executeQueryForMap(map, sqlQuery, len);
			
			// The utilization lookup uses the refNo text, not the parsed numbers, so it must match
			// UTIL_NAME exactly. Its columns are added to the same map.
			Properties props = generateAndExecuteUtilQuery(refNo, deviceId, type);
			map.putAll(props);
		}
		
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */		
		private void lightningLDEVDetailsPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {
			
		    ArrayList list = new ArrayList();

			String ldevTable = "LightningLDEV";

			// Lists only the key columns; each row then drives a full lightningLDEVDetails query
			// into a fresh map.
			SelectQuery selectQuery = new SelectQueryImpl(new Table(ldevTable)); 
			String[] ldevCols = {"DEVICE_ID","CU_NO","LDEV_NO"};
			selectQuery = addColumns(selectQuery,ldevTable,ldevCols);

			Criteria criteria = new Criteria(new Column(ldevTable,"DEVICE_ID"),deviceId,0);

			selectQuery.setCriteria(criteria);

			RelationalAPI relApi = RelationalAPI.getInstance(); 
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());


			try {
				while(ds.next()){

					// CU and LDEV numbers come from positions 2 and 3 through their text form, so
					// a null cell throws.
					Integer cuNo = new Integer(ds.getValue(2).toString());
					Integer ldevNo = new Integer(ds.getValue(3).toString());
					Map map = new HashMap();
					// lightningLDEVDetails resolves the device id again from devName, so each row
					// costs one id lookup and one join query.
					lightningLDEVDetails(map, devName, cuNo, ldevNo);
					
					list.add(map);

				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
			request.setAttribute("ldevInfoList", list);
		}
		
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @throws Exception
		 */
		
		private void lightningUTILDetailsPDF (HttpServletRequest request, String devName) throws Exception{

			// Sets the same five attributes as the utilization page, here on the export request.
			utilizationDetails(request, devName);
		}
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */
		
		private void lightningDKCStatusPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {
			
			ArrayList list = new ArrayList();

			String table = "LightningDKCStatus";		
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));		
			
			// selectQuery lists the serial numbers. dkcQuery, with all ten columns, is reused for
			// each serial with its criteria replaced.
			SelectQuery dkcQuery = new SelectQueryImpl(new Table(table));		
			String [] columnNames = {"DEVICE_ID","DKC_STATUS_SLNO","PROCESSOR","INTERNAL_BUS","CACHE","SHARED_MEMORY",
					"POWER_SUPPLY","BATTERY","FAN","ENVIRONMENT"};
			dkcQuery = addColumns(dkcQuery,table,columnNames);
			
			//Get DEVICE_ID Criteria
			Column criCol = new Column(table,columnNames[0]);
			Criteria criteria1 =new Criteria(criCol,deviceId,0);
	        dkcQuery.setCriteria(criteria1);

			selectQuery.addSelectColumn(new Column(table,"DEVICE_ID"));
	        selectQuery.addSelectColumn(new Column(table,"DKC_STATUS_SLNO"));
			selectQuery.setCriteria(criteria1);

			RelationalAPI relApi = RelationalAPI.getInstance(); 
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());


			try {
				while(ds.next()){

					// The serial is cast straight to Integer, so the column must come back as an
					// Integer.
					Integer slNo = (Integer)ds.getValue(2);
					
					Criteria criteria2 =new Criteria(new Column(table,"DKC_STATUS_SLNO"),slNo,0);
					Criteria criteria = criteria1.and(criteria2);
					
					// Setting the criteria replaces the one from the previous row, so each run
					// selects one device and one serial.
					dkcQuery.setCriteria(criteria);

					Map map = new HashMap();
					// A fresh map per serial keeps the rows apart in dkcStatusList.
					executeQueryForMap(map, dkcQuery, columnNames.length);					
				
					list.add(map);

				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
			request.setAttribute("dkcStatusList", list);
		}
		
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */
		
		
		private void lightningDKUStatusPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {
			
			ArrayList list = new ArrayList();

			String table = "LightningDKU";		
			SelectQuery dkuQuery = new SelectQueryImpl(new Table(table));		
			// As for DKC, one query lists DKU serials and dkuQuery, with all six columns, is rerun
			// once per serial.
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));	
			String [] columnNames = {"DEVICE_ID","DKU_SERIAL_NO","POWER_SUPPLY","FAN","ENVIRONMENT","DRIVE"};
			dkuQuery = addColumns(dkuQuery,table,columnNames);
			
			Column criCol = new Column(table,columnNames[0]);
			Criteria criteria1 = new Criteria(criCol,deviceId,0);
			
			selectQuery.addSelectColumn(new Column(table,"DEVICE_ID"));
			selectQuery.addSelectColumn(new Column(table,"DKU_SERIAL_NO"));
			selectQuery.setCriteria(criteria1);

			RelationalAPI relApi = RelationalAPI.getInstance(); 
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());


			try {
				while(ds.next()){

					// Cast straight to Integer, as for the DKC serial.
					Integer slNo = (Integer)ds.getValue(2);
					
					Criteria criteria2 =new Criteria(new Column(table,"DKU_SERIAL_NO"),slNo,0);
					Criteria criteria = criteria1.and(criteria2);
					
					// Replaces the previous serial's criteria, so each run selects one device and
					// one DKU.
					dkuQuery.setCriteria(criteria);

					Map map = new HashMap();
					executeQueryForMap(map, dkuQuery, columnNames.length);					
				
					list.add(map);

				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
			// Each element is a HashMap holding one DKU's six columns.
			request.setAttribute("dkuStatusList", list);
		}
		
		
		
		/**
		 * 
		 * @param request
		 * @param devName
		 * @param deviceId
		 * @throws Exception
		 */		
		
		private void lightningCacheStatusPDF(HttpServletRequest request, String devName, String deviceId) throws Exception {
			
			ArrayList list = new ArrayList();

			String table = "LightningCache";		
			SelectQuery cacheQuery = new SelectQueryImpl(new Table(table));		
			// selectQuery lists cache serials; cacheQuery is rerun per serial with its five
			// columns.
			SelectQuery selectQuery = new SelectQueryImpl(new Table(table));	
			String [] columnNames = {"DEVICE_ID","CACHE_SLNO","TOTAL_CACHE","USED_CACHE","REMAIN_CACHE"};
			cacheQuery = addColumns(cacheQuery,table,columnNames);
					
			Column criCol = new Column(table,columnNames[0]);
			Criteria criteria1 = new Criteria(criCol,deviceId,0);
			
			selectQuery.addSelectColumn(new Column(table,"DEVICE_ID"));
			selectQuery.addSelectColumn(new Column(table,"CACHE_SLNO"));
			selectQuery.setCriteria(criteria1);

			RelationalAPI relApi = RelationalAPI.getInstance(); 
			DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());


			try {
				while(ds.next()){

					// The cache serial must come back as an Integer for this cast.
					Integer slNo = (Integer)ds.getValue(2);
					
					Criteria criteria2 =new Criteria(new Column(table,"CACHE_SLNO"),slNo,0);
					Criteria criteria = criteria1.and(criteria2);
					
					// Each pass narrows cacheQuery to the device and this one serial.
					cacheQuery.setCriteria(criteria);

					Map map = new HashMap();
					executeQueryForMap(map, cacheQuery, columnNames.length);					
				
					list.add(map);

				}   	
			}
			catch(Exception ex) {
				throw ex;
			}
			finally {
				ds.close();
			}
			// Same attribute name as on the cache page, but each element here is a HashMap of one
			// cache row.
			request.setAttribute("cacheInfoList", list);
		}
		
	}
