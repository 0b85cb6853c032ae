/*
 * Builds the detail view of one virtual machine on an ESX host for a Struts dispatch action,
 * either as a web page or as a PDF. Each public handler resolves the VM's device id from its name
 * and the host's id, fills the form map with one joined row of VM attributes, and attaches the
 * VM's guest virtual disks, datastores and network adapters as lists of Properties. It then runs
 * doCommonJob for alarms, names and layout data before forwarding. editDeviceInfoPage first writes
 * two edited fields back to the database and then rebuilds the same view, so the page shows the
 * stored values.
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
import com.adventnet.san.webclient.utils.SanClientUtil;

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

public class ESXVMAction extends InventoryBaseAction{
   
     /**
      * Path of the PDF layout XML that exportPdfPage hands to SANPDFUtil.convertXML2PDF. It is
      * public, static and not final, so any code that reassigns it changes the layout used by
      * every later export.
      */
     public static String layout="/webclient/common/conf/pdflayouts/inventory/vmware/esxserver/ESXVMDetailsLayout.xml";
	/**
	 * Shows the VM page from the request parameters "name" (the VM) and, optionally, "esxName"
	 * (its host). When "esxName" is missing, the host name is taken from
	 * InventoryUtil.getParentName, so a link that carries only the VM name still resolves the host
	 * id that getVMDeviceInfo needs in its criteria.
	 */
	public ActionForward deviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
									  HttpServletResponse response) throws Exception {
	
		Map map = ((DynaActionForm)form).getMap();
		String esxName = request.getParameter("esxName");
		String vmName = request.getParameter("name");
		String vmId = InventoryUtil.getDeviceIdFromName(vmName);
		if(esxName==null)
		{
			esxName = InventoryUtil.getParentName(vmName,vmId);
		}
	    String esxId = InventoryUtil.getDeviceIdFromName(esxName);
	
		map = getVMDeviceInfo(map, esxId, vmId);
		ArrayList guestVDiskList = fetchGuestVDiskList(vmId);
		request.setAttribute("vdiskList",guestVDiskList);
		ArrayList dsList = fetchDSList(vmId);
		request.setAttribute("dsList",dsList);	
                ArrayList vnaList = fetchNAList(vmId);
		request.setAttribute("vnaList", vnaList);
		// The "url" attribute points back to deviceInfoPage with both names. Because esxName is
		// filled in above, the link always carries a host name, even when the incoming request did
		// not.
		request.setAttribute("url", "/esxvmachine.do?method=deviceInfoPage&esxName="+esxName+"&name="+vmName);
		fetchAvailabilityImage(vmName,request,response);
		// doCommonJob runs last and catches its own exceptions, so a failure in the alarm or
		// management lookups still lets the page forward.
		doCommonJob(vmName,request,form);
		return mapping.findForward("esxvmachine");
	}
	
	/**
	 * Method to update the DISPLAYNAME and DEVICE_LOCATION to the given values..
	 */
	public ActionForward editDeviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		Map map = ((DynaActionForm)form).getMap();
		String esxName = request.getParameter("esxName");
		String vmName = request.getParameter("name");
			// Unlike deviceInfoPage, this handler has no fallback for a missing "esxName"
			// parameter. The host id passed to getVMDeviceInfo comes straight from the request.
			String vmId = InventoryUtil.getDeviceIdFromName(vmName);
	     	    String esxId = InventoryUtil.getDeviceIdFromName(esxName);
		//Start of update
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION",(String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject","DEVICE_ID");
		Criteria criteria = new Criteria(column,vmId,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		
		updateQuery = new UpdateQueryImpl("ManagedObject");
		updateQuery.setUpdateColumn("DISPLAYNAME",(String)map.get("DISPLAYNAME"));
		column = new Column("ManagedObject","NAME");
		criteria = new Criteria(column,vmName,0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);
		//End of update
		map = getVMDeviceInfo(map, esxId, vmId);
		ArrayList guestVDiskList = fetchGuestVDiskList(vmId);
		request.setAttribute("vdiskList",guestVDiskList);
		ArrayList dsList = fetchDSList(vmId);
		request.setAttribute("dsList",dsList);
		  ArrayList vnaList = fetchNAList(vmId);
               request.setAttribute("vnaList", vnaList);
		request.setAttribute("url", "/esxvmachine.do?method=deviceInfoPage&esxName="+esxName+"&name="+vmName);
		fetchAvailabilityImage(vmName,request,response);
		doCommonJob(vmName,request,form);
		return mapping.findForward("esxvmachine");
		
	}
        /**
         * Lists the VM's network adapters. Each row becomes a Properties object keyed by the
         * result column name, with four entries: IP, NAME, MAC and CONNECTED.
         */
        private ArrayList fetchNAList(String deviceId) throws Exception {
        	ArrayList naList = new ArrayList();
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMNAInfo"));
		sq.addSelectColumn(new Column("ESXVMNAInfo", "IP"));
		sq.addSelectColumn(new Column("ESXVMNAInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXVMNAInfo", "MAC"));
                sq.addSelectColumn(new Column("ESXVMNAInfo", "CONNECTED"));
		Criteria criteria = new Criteria(new Column("ESXVMNAInfo", "VM_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties naProps = new Properties();
				// Data set columns are 1-based. The bound 5 matches the four select columns above,
				// so adding a column means raising this bound.
				for (int i = 1; i < 5; i++) {
	                                    String label = ds.getColumnName(i);    
                                        // A null column value is stored as the text "Not
                                        // Available", because Properties cannot hold nulls.
                                        String value = "Not Available";
                                        if(ds.getValue(i)!=null)
                                        {      
                                        	value = ds.getValue(i).toString();
                                        }
                                        naProps.put(label, value);
				}
				naList.add(naProps);
			}
		}
		catch(Exception e){
			this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to retrieve port list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null){
				try {
					ds.close();
				}
				catch (Exception e) {
					this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return naList;
	}	
       
	/**
	 * Lists the datastores the VM uses, one Properties per row, with the NAME and URL columns. The
	 * loop bound 3 covers those two 1-based columns.
	 */
	private ArrayList fetchDSList(String deviceId) throws Exception{
		ArrayList dsList = new ArrayList();
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMDatastoreInfo"));
		sq.addSelectColumn(new Column("ESXVMDatastoreInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXVMDatastoreInfo", "URL"));
		Criteria criteria = new Criteria(new Column("ESXVMDatastoreInfo", "VM_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties dsProps = new Properties();
				for (int i = 1; i < 3; i++) {
	                                    String label = ds.getColumnName(i);    
                                        String value = "Not Available";
                                        if(ds.getValue(i)!=null)
                                        {      
                                        	value = ds.getValue(i).toString();
                                        }
                                        dsProps.put(label, value);
				}
				dsList.add(dsProps);
			}
		}
		catch(Exception e){
			this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to retrieve port list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null){
				try {
					ds.close();
				}
				catch (Exception e) {
					this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return dsList;
	}


	/**
	 * Lists the guest's virtual disks, one Properties per row, with PATH, TOTAL_CAPACITY and
	 * FREE_CAPACITY. The loop bound 4 covers those three columns, and capacities are kept as their
	 * text form.
	 */
	private ArrayList fetchGuestVDiskList(String deviceId) throws Exception{
		ArrayList vdiskList = new ArrayList();
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMGuestVDiskInfo"));
		sq.addSelectColumn(new Column("ESXVMGuestVDiskInfo", "PATH"));
		sq.addSelectColumn(new Column("ESXVMGuestVDiskInfo", "TOTAL_CAPACITY"));
		sq.addSelectColumn(new Column("ESXVMGuestVDiskInfo", "FREE_CAPACITY"));
		Criteria criteria = new Criteria(new Column("ESXVMGuestVDiskInfo", "VM_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties vdiskProps = new Properties();
				for (int i = 1; i < 4; i++) {
	                                    String label = ds.getColumnName(i);    
                                        String value = "Not Available";
                                        if(ds.getValue(i)!=null)
                                        {      
                                        	value = ds.getValue(i).toString();
                                        }
                                        vdiskProps.put(label, value);
				}
				vdiskList.add(vdiskProps);
			}
		}
		catch(Exception e){
			this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to retrieve port list");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null){
				try {
					ds.close();
				}
				catch (Exception e) {
					this.out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return vdiskList;
	}

	/**
	 * Method used to get the parent's id ..
	 */
	public static String getParentId(String vmId){
		String hostName = null;
		DataSet ds = null;
		SelectQuery sq = new SelectQueryImpl(new Table("ESXVMInfo"));
		sq.addSelectColumn(new Column("ESXVMInfo","ESX_ID"));
		Criteria criteria = new Criteria(new Column("ESXVMInfo", "VM_ID"),vmId, 0);
		sq.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		try {
			// This static method takes its connection from RelationalAPI.getConnection(), not from
			// ClientStore, because it has no instance to work with.
			ds = relApi.executeQuery(sq, relApi.getConnection());
			while (ds.next()) {
				// A null ESX_ID would throw here. The exception is caught below, leaving hostName
				// at the value from any earlier row, or null.
				hostName = ds.getValue("ESX_ID").toString();
			}
		}
		catch(Exception e){
			out.warning("[ ESXVMAction- getParentId ] Exception while trying to fetch the hostname from vm id");
			e.printStackTrace();
		}
		finally
		{
			if(ds!=null){
				try {
					ds.close();
				}
				catch (Exception e) {
					out.warning("[ ESXVMAction - getParentId ] Exception while trying to close the dataset");
					e.printStackTrace();
				}
			}
		}
		return hostName;
   }
   /**
    * Builds the same data as deviceInfoPage but renders it to PDF. The host id comes from
    * getParentId rather than from a request parameter, so only "name" is required.
    */
   public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception{
		String vmName = request.getParameter("name");
                String vmId= InventoryUtil.getDeviceIdFromName(vmName); 
		String esxId = getParentId(vmId);
		Map map = ((DynaActionForm)form).getMap();
		
		map = getVMDeviceInfo(map, esxId, vmId);
		ArrayList guestVDiskList = fetchGuestVDiskList(vmId);
		request.setAttribute("vdiskList",guestVDiskList);
		ArrayList dsList = fetchDSList(vmId);
		request.setAttribute("dsList",dsList);
                ArrayList vnaList = fetchNAList(vmId);
		request.setAttribute("vnaList",vnaList);
		fetchAvailabilityImage(vmName,request,response);
	    doCommonJob(vmName,request,form);
		// convertXML2PDF receives the request and form after every attribute above has been set,
		// since the layout reads them. The returned file name is passed to the "pdfview" forward
		// as "pdfFile".
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
		request.setAttribute("pdfFile",pdfFileName);
	    return mapping.findForward("pdfview");
	}

	/**
	 * Fills the given map in place with one VM's attributes and returns that same map. The query
	 * joins ESXVMInfo.VM_ID to SanManagedObject.DEVICE_ID, and SanManagedObject.NAME to
	 * ManagedObject.NAME, then filters on both the host id and the VM id.
	 */
	private Map getVMDeviceInfo(Map map,String esxId,String vmId) throws Exception {
	SelectQuery sq = new SelectQueryImpl(new Table("ESXVMInfo"));
	sq.addSelectColumn(new Column("SanManagedObject","NAME"));
	sq.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
	sq.addSelectColumn(new Column("ESXVMInfo","GUEST_OS"));
	sq.addSelectColumn(new Column("ESXVMInfo","GUEST_STATE"));
	sq.addSelectColumn(new Column("ESXVMInfo","CPU"));
	sq.addSelectColumn(new Column("ESXVMInfo","MEMORY"));
	sq.addSelectColumn(new Column("ESXVMInfo","MEM_OVERHEAD"));
	sq.addSelectColumn(new Column("ESXVMInfo","TOOL_STATUS"));
	sq.addSelectColumn(new Column("ESXVMInfo","TOOL_VERSION"));
	sq.addSelectColumn(new Column("ESXVMInfo","SS_FOLDER"));
	sq.addSelectColumn(new Column("ESXVMInfo","CONF_FOLDER"));
	sq.addSelectColumn(new Column("ESXVMInfo","LOG_FOLDER"));
	sq.addSelectColumn(new Column("ESXVMInfo","ANNOTATION"));
	sq.addSelectColumn(new Column("ESXVMInfo","UUID"));
	sq.addSelectColumn(new Column("ESXVMInfo","BOOT_TIME"));
	sq.addSelectColumn(new Column("ESXVMInfo","MODIFIED_TIME"));
	sq.addSelectColumn(new Column("ESXVMInfo","SUSPENDED_TIME"));
	sq.addSelectColumn(new Column("ESXVMInfo","IP"));
	sq.addSelectColumn(new Column("ESXVMInfo","DNS_NAME"));
	sq.addSelectColumn(new Column("ESXVMInfo","POWER_STATE"));
	sq.addSelectColumn(new Column("ESXVMInfo","CONNECTION_STATE"));
	sq.addSelectColumn(new Column("ESXVMInfo","CPU_USAGE"));
	sq.addSelectColumn(new Column("ESXVMInfo","MAX_CPU_USAGE"));
	sq.addSelectColumn(new Column("ESXVMInfo","MAX_MEM_USAGE"));
	sq.addSelectColumn(new Column("ESXVMInfo","HOST_MEM_USAGE"));
	sq.addSelectColumn(new Column("ESXVMInfo","GUEST_MEM_USAGE"));
	sq.addSelectColumn(new Column("ESXVMInfo","OVERALL_STATUS"));
	sq.addSelectColumn(new Column("SanManagedObject","DEVICE_LOCATION"));
	Join join = new Join(new Table("ESXVMInfo"),new Table("SanManagedObject"),new String[] {"VM_ID"},new String[] { "DEVICE_ID" },2);
	sq.addJoin(join);
	join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[] {"NAME"},new String[] { "NAME" },2);
	sq.addJoin(join);
	// Both ids must match. A wrong or null host id therefore returns no row even when the VM
	// exists, and the map is left unchanged.
	Criteria criteria = new Criteria(new Column("ESXVMInfo","ESX_ID"),esxId, 0);
	criteria = criteria.and( new Criteria(new Column("ESXVMInfo","VM_ID"),vmId, 0));
	sq.setCriteria(criteria);
	RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet  ds = null;
	try
	{
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		while(ds.next()){
			// There are 28 select columns above, from NAME through DEVICE_LOCATION, read as
			// 1-based indexes 1 to 28. Adding a select column without raising the bound 29 leaves
			// the new column out of the map.
			for(int i = 1;i<29;i++){
				String label = ds.getColumnName(i);
				String value = "Not Available";
				if(ds.getValue(i)!=null)
				{
					value = ds.getValue(i).toString();
				}
				// Entries are keyed by column name. If more than one row matched, later rows
				// overwrite earlier ones.
				map.put(label,value);
			}
		}
	}
	catch(Exception e){
		this.out.warning("[ ESXVMAction - getVMDeviceInfo ] Exception while trying to get the VM device details");
		e.printStackTrace();
	}
	finally
	{
		if(ds!=null){
			try {
				ds.close();
			}
			catch (Exception e) {
				this.out.warning("[ ESXVMAction - getVMDeviceInfo ] Exception while trying to close the dataSet");
				e.printStackTrace();
			}
		}
	}
	return map;
	}
	/**
	 * Sets the request attributes shared by the page and PDF views: alarms whose source is the VM
	 * name, the VM name, the host name, the VM's display name, management info, and the client
	 * layout info from the base class.
	 */
	private void doCommonJob(String vmName,HttpServletRequest request,ActionForm form){
		try{
			String vmId = InventoryUtil.getDeviceIdFromName(vmName);
			// The host name is worked out again from the VM, so the "esxName" attribute reflects
			// the stored parent and not the request parameter.
			String esxName = InventoryUtil.getParentName(vmName,vmId);
			InventoryUtil.getDeviceIdFromName(esxName);
			
			QueryAlarmsTables alarmTable = new QueryAlarmsTables();
			List alarms = alarmTable.queryAlertTableBySource(vmName);
			request.setAttribute("alarms",alarms);
			request.setAttribute("name",vmName);
			request.setAttribute("esxName",esxName);
			String vmDisplayName = SanClientUtil.getDisplayName(vmName);
			request.setAttribute("vmDisplayName",vmDisplayName);
			fetchManagementInfo(form,request,vmName);
			super.populateClientLayoutInfo(request);
			
		}
		catch(Exception e){
			this.out.warning("[ ESXVMAction - doCommonJob ] Exception while trying to do the common job");
			e.printStackTrace();
		}
	}

}
