/*
 * Serves the web pages and PDF export for one ESX server's inventory. Every public action reads
 * the server name from the "name" request parameter and calls doCommonJob, which resolves the
 * device id and sets the request attributes all these pages share. The action then runs one or
 * more private queries, filtered by that device id, and hands the results to the view either as
 * request attributes or as entries in the form's map. Most private queries turn each selected
 * column into a string keyed by its dataset column name, with "Not Available" for nulls. They
 * catch and log their own failures, so a failed query yields partial or empty results rather than
 * an error page.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.GroupByClause;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SANPDFUtil;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * Struts action whose public methods are the entry points named by the "method" query parameter in
 * the url attributes they set, such as method=deviceInfoPage. Each action returns the "success"
 * forward unless noted, except deviceInfoPage and editDeviceInfoPage, which use "esxserver", and
 * exportPdfPage, which uses "pdfview". The class holds no per-request state, so all data passes
 * through the request, the form and method arguments.
 */
public class ESXServerAction extends InventoryBaseAction {

	/**
	 * Classpath-style location of the PDF layout XML handed to SANPDFUtil in exportPdfPage. It is
	 * public, static and not final, so any code can swap the layout used for every later export.
	 */
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/vmware/esxserver/ESXServerDetailsLayout.xml";

	/**
	 * Shows the device details of the ESX server.
	 *
	 * @param mapping An ActionMapping class.
	 * @param form    An ActionForm class.
	 * @param request The HTTP Request we are processing.
	 */
	@Override
	public ActionForward deviceInfoPage (ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
					throws Exception {

		// Shows the server summary. doCommonJob must run first because its device id keys the
		// detail query, and it also sets the alarms, names and server type the page header reads.
		final String serverName = request.getParameter("name");
		String deviceId         = doCommonJob(serverName, request, form);
		// The form's backing map is filled in place, so values written by getServerDeviceInfo
		// become form properties the JSP renders, including DEVICE_LOCATION and DISPLAY_NAME,
		// which the edit form submits back.
		java.util.Map map = ((DynaActionForm) form).getMap();
		map = getServerDeviceInfo(map, serverName, deviceId);
		// The url attribute names the action that redisplays this page, so later links and
		// refreshes return to the summary.
		request.setAttribute("url", "/esxserver.do?method=deviceInfoPage");
		fetchAvailabilityImage(serverName, request, response);
		return mapping.findForward("esxserver");
	}

	// Saves the edited location and display name.
	public ActionForward editDeviceInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception{
		// Saves the location and display name typed into the form, then redisplays the summary the
		// same way deviceInfoPage does. It writes two tables: SanManagedObject is keyed by device
		// id and ManagedObject by the server name. The two updates are separate calls, so if the
		// second throws, the first has already been written and the exception leaves the action.
		final String serverName = request.getParameter("name");
		String deviceId = doCommonJob(serverName, request, form);
		java.util.Map map = ((DynaActionForm) form).getMap();
		// DEVICE_LOCATION is read from the submitted form map. getServerDeviceInfo stores that key
		// as an empty string when the column is null, so a blank field writes an empty string
		// back.
		UpdateQuery updateQuery = new UpdateQueryImpl("SanManagedObject");
		updateQuery.setUpdateColumn("DEVICE_LOCATION", (String)map.get("DEVICE_LOCATION"));
		Column column = new Column("SanManagedObject", "DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// The display name lives in ManagedObject and is matched on NAME, the same value the
		// request carries, so no device id lookup is needed for this update.
		updateQuery = new UpdateQueryImpl("ManagedObject");
		updateQuery.setUpdateColumn("DISPLAYNAME", (String)map.get("DISPLAY_NAME"));
		column = new Column("ManagedObject", "NAME");
		criteria = new Criteria(column, serverName, 0);
		updateQuery.setCriteria(criteria);
		ClientStore.printSqlForUpdate(updateQuery);
		DataAccess.update(updateQuery);

		// The details are re-read after both updates so the form shows the stored values rather
		// than only what was submitted.
		map = getServerDeviceInfo(map, serverName, deviceId);
		request.setAttribute("url", "/esxserver.do?method=deviceInfoPage");
		fetchAvailabilityImage(serverName, request, response);
		// Repeats the shared request-attribute setup after both updates have run. Its returned
		// device id is not needed here because the first call's id is still in use.
		doCommonJob(serverName, request, form);
		return mapping.findForward("esxserver");
	}

	/**
	 * Builds a PDF holding every section the separate pages show: summary, product and
	 * tech-support info, datastores, SCSI LUNs, HBAs, network adapters, vSwitches and VMs. The
	 * file name of the result is exposed as the "pdfFile" attribute for the pdfview forward.
	 */
	@Override
	public ActionForward exportPdfPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String name = request.getParameter("name");
		String deviceId   = doCommonJob(name, request, form);
		java.util.Map map = ((DynaActionForm) form).getMap();
		map = getServerDeviceInfo(map, name, deviceId);
		fetchAvailabilityImage(name, request, response);
		fetchProductInfo(form, deviceId);
		fetchTechSupportInfo(form, deviceId);
		// Each list is built independently from the same device id. An empty list only means that
		// section's query found no rows or failed and logged the failure.
		ArrayList dsList = getDSList(deviceId);
		ArrayList scsiLunList = fetchScsiLunList(deviceId);
		ArrayList hbaList = fetchHBAList(deviceId);
		ArrayList naList = fetchNAList(deviceId);
		ArrayList vswitchList = fetchVswitchList(deviceId);
		ArrayList vmList = getVMList(name, deviceId);
		request.setAttribute("vmList", vmList);
		request.setAttribute("vswitchList", vswitchList);
		request.setAttribute("naList", naList);
		request.setAttribute("hbaList", hbaList);
		request.setAttribute("scsiLunList", scsiLunList);
		request.setAttribute("dsList", dsList);
		// All lists and form values are placed on the request and form before this call, because
		// the converter is given the request, the form and the layout path to draw from.
		String pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, form, layout);
		request.setAttribute("pdfFile", pdfFileName);

		return mapping.findForward("pdfview");
	}

	/**
	 * Product details are loaded into the form by the inherited fetchProductInfo using the
	 * resolved device id.
	 */
	@Override
	public ActionForward productInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		fetchProductInfo(form, deviceId);
		fetchAvailabilityImage(name, request, response);
		request.setAttribute("url", "/esxserver_productinfo.do?method=productInfoPage");
		return mapping.findForward("success");
	}

	/**
	 * Same flow as productInfoPage, but it loads the tech-support details into the form instead.
	 */
	@Override
	public ActionForward techSupportInfoPage(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		fetchAvailabilityImage(name, request, response);
		fetchTechSupportInfo(form, deviceId);
		request.setAttribute("url", "/esxserver_techsupportinfo.do?method=techSupportInfoPage");
		return mapping.findForward("success");
	}

	/**
	 * Lists the server's datastores with a computed USED_PERCENTAGE per row (see getDSList).
	 */
	public ActionForward dsSummary (ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
					throws Exception {

		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		final ArrayList dsList = getDSList(deviceId);
		request.setAttribute("dsList", dsList);
		request.setAttribute("url", "/esxserver_dssummary.do?method=dsSummary");
		return mapping.findForward("success");
	}

	/**
	 * Lists the VMs hosted on this server, each row carrying computed CPU_LOAD and MEM_LOAD
	 * percentages and a nameStatus entry (see getVMList).
	 */
	public ActionForward vmSummary(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response)
			throws Exception {
		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		final ArrayList vmList = getVMList(name, deviceId);
		request.setAttribute("vmList", vmList);
		request.setAttribute("url", "esxserver_vmsummary.do?method=vmSummary");
		return mapping.findForward("success");
	}

	/**
	 * Lists the SCSI LUNs seen by this server. Each row holds LUN_KEY and CANONICAL_NAME, which
	 * scsiLunDetails accepts as request parameters.
	 */
	public ActionForward scsiLunSummary(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String name	= request.getParameter("name");
		String deviceId		= doCommonJob(name, request, form);
		ArrayList scsiLunList = fetchScsiLunList(deviceId);
		request.setAttribute("scsiLunList", scsiLunList);
		request.setAttribute("url", "/esxserver_scsilunsummary.do?method=scsiLunSummary");
		return mapping.findForward("success");
	}

	/**
	 * Lists the host bus adapters. Each row's HBA_KEY and TYPE are the keys hbaDetails takes to
	 * show one adapter.
	 */
	public ActionForward hbaSummary(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		ArrayList hbaList = fetchHBAList(deviceId);
		request.setAttribute("hbaList", hbaList);
		request.setAttribute("url", "/esxserver_hbasummary.do?method=hbaSummary");
		return mapping.findForward("success");
	}

	/**
	 * Lists the server's network adapters from ESXNAInfo, one Properties per adapter.
	 */
	public ActionForward naSummary(ActionMapping mapping,ActionForm form,HttpServletRequest request,
			HttpServletResponse response)throws Exception {
		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		ArrayList naList = fetchNAList(deviceId);
		request.setAttribute("naList", naList);
		request.setAttribute("url", "/esxserver_nasummary.do?method=naSummary");
		return mapping.findForward("success");
	}

	/**
	 * Lists the virtual switches. Each row carries both NAME and VSWITCH_KEY, because
	 * vswitchDetails needs the key for the switch row and the name for its port groups.
	 */
	public ActionForward vswitchSummary (ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		final String name = request.getParameter("name");
		String deviceId = doCommonJob(name, request, form);
		ArrayList vswitchList = fetchVswitchList(deviceId);
		request.setAttribute("vswitchList", vswitchList);
		request.setAttribute("url", "/esxserver_vswitchsummary.do?method=vswitchSummary");
		return mapping.findForward("success");
	}

	/**
	 * Shows one virtual switch: its own fields go into the form map and its host port-group ports
	 * into the "hpgPortList" attribute.
	 */
	public ActionForward vswitchDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		final String vswitchName = request.getParameter("vswitchName");
		final String vswitchKey = request.getParameter("vswitchKey");
		java.util.Map map = ((DynaActionForm) form).getMap();
		// Uses vswitchKey, while the port query below matches VS_NAME against vswitchName. A
		// caller must pass both parameters for the two halves of the page to describe the same
		// switch.
		fetchVSwitchInfo(map, deviceId, vswitchKey);
		ArrayList hpgPortList = fetchAssociatedPortList(deviceId, vswitchName);
		request.setAttribute("hpgPortList", hpgPortList);
		// The parameters are appended exactly as received, with no encoding, so the url attribute
		// rebuilds this same request.
		request.setAttribute("url", "esxserver_vswitchdetails.do?method=vswitchDetails"
				+ "&name="+ name
				+ "&vswitchKey=" + vswitchKey
				+ "&vswitchName=" + vswitchName);
		return mapping.findForward("success");
	}

	/**
	 * Shows one HBA, choosing the query by the "type" parameter. If "type" is absent,
	 * hbaType.equals throws a NullPointerException, which leaves the action.
	 */
	public ActionForward hbaDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		java.util.Map map = ((DynaActionForm) form).getMap();
		final String hbaType = request.getParameter("type");
		final String hbaKey = request.getParameter("hbaKey");
		// "FC" adds port WWN, node WWN and speed from ESXFcHbaInfo, and "ISCSI" adds name, alias
		// and speeds from ESXIscsiHbaInfo. Both join on ESX_ID plus HBA_KEY.
		if (hbaType.equals("FC")) {
			fetchFcHbaInfo(map, deviceId, hbaKey);
		}
		else if (hbaType.equals("ISCSI")) {
			fetchIscsiHbaInfo(map, deviceId, hbaKey);
		}
		else if (hbaType.equals("ParallelSCSI")) {
			fetchHbaInfo(map, deviceId, hbaKey);
		}
		else {
			fetchHbaInfo(map, deviceId, hbaKey);
		}

		request.setAttribute("url", "esxserver_hbadetails.do?method=hbaDetails"
				+ "&name="+ name
				+ "&type=" + hbaType
				+ "&hbaKey=" + hbaKey);
		return mapping.findForward("success");
	}

	/**
	 * Writes the eight common ESXHbaInfo columns of the HBA matching deviceId and hbaKey into the
	 * map. If no row matches, the map keeps whatever it already held for those keys. If several
	 * rows match, the last one wins.
	 */
	private void fetchHbaInfo(java.util.Map map, String deviceId, String hbaKey) {

	    final SelectQuery sq = new SelectQueryImpl(new Table("ESXHbaInfo"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "NAME"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "MODEL"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "TYPE"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "PCI_ID"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "HBA_KEY"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "STATUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "BUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "DRIVER"));

	    // Both device id and key are required because HBA_KEY values are only distinct within one
	    // server.
	    Criteria criteria = new Criteria(new Column("ESXHbaInfo", "ESX_ID"), deviceId, 0);
	    criteria = criteria.and(new Criteria(new Column("ESXHbaInfo", "HBA_KEY"), hbaKey, 0));
	    sq.setCriteria(criteria);

	    final RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = null;
	    try {
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		while (ds.next()) {
		    // The loop runs over positions 1 to 8, one per selected column, and keys each value by
		    // the dataset's column name.
		    for(int i=1;i<9;i++) {
			String label = ds.getColumnName(i);
			String value = "Not Available";
			if(ds.getValue(i) != null)
			    value = ds.getValue(i).toString();
			map.put(label, value);
		    }
		}
	    } catch (Exception ex) {
		out.warning("[ ESXServerInfo - fetchHbaInfo ] Exception while trying to retrieve the HBA Details");
		ex.printStackTrace();
	    } finally {
		if (ds != null) {
		    try {
		     ds.close();
		    }
		    catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchHbaInfo ] Exception while trying to close the dataset");
			ex.printStackTrace();
		    }
		}
	    }
	}

	/**
	 * Same as fetchHbaInfo plus the four iSCSI columns, twelve positions in all. A row is produced
	 * only where the join to ESXIscsiHbaInfo finds the same ESX_ID and HBA_KEY.
	 */
	private void fetchIscsiHbaInfo(java.util.Map map, String deviceId, String hbaKey) {

	    final SelectQuery sq = new SelectQueryImpl(new Table("ESXHbaInfo"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "NAME"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "MODEL"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "TYPE"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "PCI_ID"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "HBA_KEY"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "STATUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "BUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "DRIVER"));
	    sq.addSelectColumn(new Column("ESXIscsiHbaInfo", "ISCSI_NAME"));
	    sq.addSelectColumn(new Column("ESXIscsiHbaInfo", "ISCSI_ALIAS"));
	    sq.addSelectColumn(new Column("ESXIscsiHbaInfo", "ISCSI_SPEED"));
	    sq.addSelectColumn(new Column("ESXIscsiHbaInfo", "ISCSI_MAX_SPEED"));

	    // The join pairs columns by position: ESX_ID with ESX_ID and HBA_KEY with HBA_KEY.
	    Join join = new Join(new Table("ESXHbaInfo"), new Table("ESXIscsiHbaInfo"), new String[]{"ESX_ID", "HBA_KEY"},
		    new String[]{"ESX_ID", "HBA_KEY"}, 2);
	    sq.addJoin(join);

	    Criteria criteria = new Criteria(new Column("ESXHbaInfo", "ESX_ID"), deviceId, 0);
	    criteria = criteria.and(new Criteria(new Column("ESXHbaInfo", "HBA_KEY"), hbaKey, 0));
	    sq.setCriteria(criteria);

	    final RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = null;
	    try {
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		while (ds.next()) {
		    // The bound 13 covers the eight HBA columns plus the four iSCSI ones. Adding a
		    // selected column without raising it would leave that column out of the map.
		    for(int i=1;i<13;i++) {
			String label = ds.getColumnName(i);
			String value = "Not Available";
			if(ds.getValue(i) != null)
			    value = ds.getValue(i).toString();
			map.put(label, value);
		    }
		}
	    } catch (Exception ex) {
		out.warning("[ ESXServerInfo - fetchIscsiHbaInfo ] Exception while trying to retrieve the HBA Details");
		ex.printStackTrace();
	    } finally {
		if (ds != null) {
		    try {
		     ds.close();
		    }
		    catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchIscsiHbaInfo ] Exception while trying to close the dataset");
			ex.printStackTrace();
		    }
		}
	    }
	}

	/**
	 * Copies NAME, MTU, PORTS and FREE_PORTS of the switch with the given VSWITCH_KEY on this
	 * server into the map, positions 1 to 4.
	 */
	private void fetchVSwitchInfo(java.util.Map map, String deviceId, String vswitchKey) {

	    final SelectQuery sq = new SelectQueryImpl(new Table("ESXVSwitchInfo"));
	    sq.addSelectColumn(new Column("ESXVSwitchInfo", "NAME"));
	    sq.addSelectColumn(new Column("ESXVSwitchInfo", "MTU"));
	    sq.addSelectColumn(new Column("ESXVSwitchInfo", "PORTS"));
	    sq.addSelectColumn(new Column("ESXVSwitchInfo", "FREE_PORTS"));

	    Criteria criteria = new Criteria(new Column("ESXVSwitchInfo", "ESX_ID"), deviceId, 0);
	    criteria = criteria.and(new Criteria(new Column("ESXVSwitchInfo", "VSWITCH_KEY"), vswitchKey, 0));
	    sq.setCriteria(criteria);

	    final RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = null;
	    try {
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		while (ds.next()) {
		    // The bound 5 matches the four selected columns.
		    for(int i=1;i<5;i++) {
			String label = ds.getColumnName(i);
			String value = "Not Available";
			if(ds.getValue(i) != null)
			    value = ds.getValue(i).toString();
			map.put(label, value);
		    }
		}
	    } catch (Exception ex) {
		out.warning("[ ESXServerInfo - fetchVSwitchInfo ] Exception while trying to retrieve VSwitch Details");
		ex.printStackTrace();
	    } finally {
		if (ds != null) {
		    try {
		     ds.close();
		    }
		    catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchVSwitchInfo ] Exception while trying to close the dataset");
			ex.printStackTrace();
		    }
		}
	    }
	}

	/**
	 * Same as fetchHbaInfo plus the three Fibre Channel columns from ESXFcHbaInfo, eleven
	 * positions in all, joined on ESX_ID and HBA_KEY.
	 */
	private void fetchFcHbaInfo(java.util.Map map, String deviceId, String hbaKey) {

	    final SelectQuery sq = new SelectQueryImpl(new Table("ESXHbaInfo"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "NAME"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "MODEL"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "TYPE"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "PCI_ID"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "HBA_KEY"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "STATUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "BUS"));
	    sq.addSelectColumn(new Column("ESXHbaInfo", "DRIVER"));
	    sq.addSelectColumn(new Column("ESXFcHbaInfo", "FC_PORT_WWN"));
	    sq.addSelectColumn(new Column("ESXFcHbaInfo", "FC_NODE_WWN"));
	    sq.addSelectColumn(new Column("ESXFcHbaInfo", "FC_SPEED"));

	    Join join = new Join(new Table("ESXHbaInfo"), new Table("ESXFcHbaInfo"), new String[]{"ESX_ID", "HBA_KEY"},
		    new String[]{"ESX_ID", "HBA_KEY"}, 2);
	    sq.addJoin(join);

	    Criteria criteria = new Criteria(new Column("ESXHbaInfo", "ESX_ID"), deviceId, 0);
	    criteria = criteria.and(new Criteria(new Column("ESXHbaInfo", "HBA_KEY"), hbaKey, 0));
	    sq.setCriteria(criteria);

	    final RelationalAPI relApi = RelationalAPI.getInstance();
	    DataSet ds = null;
	    try {
		ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
		while (ds.next()) {
		    // The bound 12 matches the eight HBA columns plus FC_PORT_WWN, FC_NODE_WWN and
		    // FC_SPEED.
		    for(int i=1;i<12;i++) {
			String label = ds.getColumnName(i);
			String value = "Not Available";
			if(ds.getValue(i) != null)
			    value = ds.getValue(i).toString();
			map.put(label, value);
		    }
		}
	    } catch (Exception ex) {
		out.warning("[ ESXServerInfo - fetchFcHbaInfo ] Exception while trying to retrieve the HBA Details");
		ex.printStackTrace();
	    } finally {
		if (ds != null) {
		    try {
		     ds.close();
		    }
		    catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchFcHbaInfo ] Exception while trying to close the dataset");
			ex.printStackTrace();
		    }
		}
	    }
	}


	/**
	 * Shows one SCSI LUN: its columns go into the form map, and its partitions and multipath
	 * entries go into request attributes. A LUN can be named by lunName and lunKey or, when both
	 * are missing, by canonicalName alone.
	 */
	public ActionForward scsiLunDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		String lunKey = request.getParameter("lunKey");
		String lunName = request.getParameter("lunName");
		String canonicalName = request.getParameter("canonicalName");

		// The lookup runs only when both parameters are missing. If just one is supplied, the
		// other stays null and the query that depends on it matches a null value.
		if(lunName == null && lunKey == null) {
			Properties lunProp = null;
			try {
				// If no LUN has that canonical name, the returned Properties is empty and both
				// getProperty calls return null.
				lunProp = fetchLunNameAndKey(deviceId, canonicalName);
				lunName = lunProp.getProperty("NAME");
				lunKey = lunProp.getProperty("LUN_KEY");
			} catch (Exception ex) {
				out.warning("[ ESXServerAction - scsiLunDetails ] Exception while fetching the SCSI LUN Name and Key. Message = "+ex.getMessage());
				ex.printStackTrace();
			}
		}

		// The three queries below use different keys: the detail and multipath queries use lunKey,
		// while the partition query matches DISK_NAME against lunName.
		java.util.Map map = ((DynaActionForm) form).getMap();
		fetchScsiLunDetail(map, deviceId, lunKey);
		Properties partitionProps = fetchPartitionsList(deviceId, lunName);
		ArrayList lunMPList = fetchLUNMPList(deviceId, lunKey);

		// fetchPartitionsList always stores all three lists, possibly empty, so these casts find
		// an ArrayList even when its query failed.
		ArrayList extentList = (ArrayList)partitionProps.get("EXTENT_LIST");
		ArrayList ppartitionList = (ArrayList)partitionProps.get("PPARTITION_LIST");
		ArrayList lpartitionList = (ArrayList)partitionProps.get("LPARTITION_LIST");
		request.setAttribute("extentList",extentList);
		request.setAttribute("ppartitionList",ppartitionList);
		request.setAttribute("lpartitionList",lpartitionList);
		request.setAttribute("lunMPList", lunMPList);
		return mapping.findForward("success");
	}

	/**
	 * Shows one datastore. Its row is written into the form map first because the URL it supplies
	 * selects the associated disks.
	 */
	public ActionForward dsDetails(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		final String name   = request.getParameter("name");
		String deviceId     = doCommonJob(name, request, form);
		final String dsName = request.getParameter("dsName");
		java.util.Map map = ((DynaActionForm) form).getMap();
		fetchDSDetail(map, deviceId, dsName);

		// If no datastore row matched, "URL" keeps whatever value the form map already had, or
		// null when it had none, and the disk query filters on that.
		String dsURL = (String)map.get("URL");
		ArrayList associatedDisks = fetchAssociatedDisks(deviceId,dsURL);
		request.setAttribute("associatedDisks",associatedDisks);
		request.setAttribute("url", "esxserver_dsdetails.do?method=dsDetails"
				+ "&name="+ name
				+ "&dsName=" + dsName);
		return mapping.findForward("success");
	}

	/**
	 * Lists the physical CPUs of the server (see getPhysicalCpuList), with no map values involved.
	 */
	public ActionForward cpuInfoPage (ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
					throws Exception {

		String name = request.getParameter("name");
		String deviceId = doCommonJob(name,request, form);
		
		ArrayList cpuList = getPhysicalCpuList(name, deviceId);
		request.setAttribute("cpuList",cpuList);
		
		request.setAttribute("url", "/esxserver_cpuinfo.do?method=cpuInfoPage");
		return mapping.findForward("success");
	}

	/**
	 * Resolves a LUN's NAME and LUN_KEY from its canonical name on this server. It returns an
	 * empty Properties when nothing matches or the query fails, and the last row's values when
	 * several match.
	 */
	private Properties fetchLunNameAndKey(String deviceId, String canonicalName) throws Exception{

		Properties lunProp = new Properties();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXScsiLunInfo"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_KEY"));
		Criteria criteria = new Criteria(new Column("ESXScsiLunInfo", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXScsiLunInfo", "CANONICAL_NAME"), canonicalName, 0));
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				// Positions 1 and 2 are NAME and LUN_KEY, the two keys scsiLunDetails reads back.
				for(int i=1;i<3;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					lunProp.setProperty(label, value);
				}
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchLunNameAndKey ] Exception while trying to retrieve the SCSI LUN Details");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchLunNameAndKey ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return lunProp;
	}

	/**
	 * Writes seventeen ESXScsiLunInfo columns of the LUN with this LUN_KEY into the map, "Not
	 * Available" standing in for nulls.
	 */
	private void fetchScsiLunDetail(java.util.Map map, String deviceId, String lunKey) {

		final SelectQuery sq = new SelectQueryImpl(new Table("ESXScsiLunInfo"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "UUID"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "CANONICAL_NAME"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_KEY"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "SERIAL_NO"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "QUEUE_DEPTH"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "FIRMWARE"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "VENDOR"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "MODEL"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LEVEL"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "STATE"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "CAPACITY"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "PATH"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "PATH_POLICY"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_ID"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "DISPLAY_NAME"));
		Criteria criteria = new Criteria(new Column("ESXScsiLunInfo", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXScsiLunInfo", "LUN_KEY"), lunKey, 0));
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				// The bound 18 matches the seventeen selected columns, from UUID to DISPLAY_NAME.
				for(int i=1;i<18;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					map.put(label, value);
				}
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchScsiLunDetail ] Exception while trying to retrieve the SCSI LUN Details");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchScsiLunDetail ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Writes fifteen ESXDatastoreInfo columns of the datastore with this NAME into the map. The
	 * URL value feeds dsDetails' disk lookup.
	 */
	private void fetchDSDetail(java.util.Map map, String deviceId, String dsName) {
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXDatastoreInfo"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "TOTAL_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "FREE_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "USED_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "URL"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "MAX_FILE_SIZE"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "DH_SUPPORT"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "PFTP_SUPPORT"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "RDM_SUPPORT"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "STATUS"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "VMFS_UUID"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "NFS_REMOTE_HOST"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "NFS_REMOTE_PATH"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "CIFS_USERNAME"));

		Criteria criteria = new Criteria(new Column("ESXDatastoreInfo", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXDatastoreInfo", "NAME"), dsName, 0));
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				// The bound 16 matches the fifteen selected columns, ending with CIFS_USERNAME.
				for(int i=1;i<16;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					map.put(label, value);
				}
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchDSDetail ] Exception while trying to retrieve the Datastore Details");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchDSDetail ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Lists the multipath entries of a LUN, one Properties per path, adding HBA_NWWN and HBA_PWWN
	 * parsed out of PATH_NAME.
	 */
	private ArrayList fetchLUNMPList(String deviceId, String lunKey) throws Exception{

		ArrayList lunMPList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXLunMPInfo"));
		sq.addSelectColumn(new Column("ESXLunMPInfo", "PATH_NAME"));
		sq.addSelectColumn(new Column("ESXLunMPInfo", "TARGET_PWWN"));
		sq.addSelectColumn(new Column("ESXLunMPInfo", "TARGET_NWWN"));
		sq.addSelectColumn(new Column("ESXLunMPInfo", "PATH_STATE"));
		Criteria criteria = new Criteria(new Column("ESXLunMPInfo", "ESX_ID"), deviceId, 0);
		// The filter compares the LUN_NAME column with the lunKey argument, so callers pass the
		// LUN key here.
		criteria = criteria.and(new Criteria(new Column("ESXLunMPInfo", "LUN_NAME"), lunKey, 0));
		sq.setCriteria(criteria);
		ClientStore.printSql(sq);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties mpProps = new Properties();
				for(int i=1;i<5;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					mpProps.setProperty(label, value);
				}
				// Both WWNs start as null so that any parse failure below leaves them as "Not
				// Available" instead of ending the list.
				String hbaNWWN = null;
				String hbaPWWN = null;
				try{
					String value = ds.getValue(1).toString();
					// For a PATH_NAME like "fc.2000:2100-x", NWWN is the text after the first "."
					// up to the first ":" ("2000") and PWWN the text after that ":" up to the
					// first "-" ("2100"). With no ":" the first substring throws and both stay
					// null. With no "-" only the PWWN step throws, so NWWN keeps its value. A null
					// PATH_NAME throws on toString and also leaves both null.
					hbaNWWN = value.substring(value.indexOf(".")+1,value.indexOf(":"));
					hbaPWWN = value.substring(value.indexOf(":")+1,value.indexOf("-"));
				}
				catch (Exception ex) {
					out.warning("[ ESXServerAction - fetchLUNMPList ] Exception while fetching the HBA Port WWN and Node WWN. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				mpProps.setProperty("HBA_PWWN", (hbaPWWN==null)?"Not Available":hbaPWWN);
				mpProps.setProperty("HBA_NWWN", (hbaNWWN==null)?"Not Available":hbaNWWN);
				lunMPList.add(mpProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchLUNMPList ] Exception while trying to retrieve MP list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchLUNMPList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return lunMPList;
	}

	/**
	 * Returns a Properties holding three lists of partition rows for the disk named lunName: VMFS
	 * extents, primary partitions and logical partitions. A row may appear in two lists.
	 */
	private Properties fetchPartitionsList(String deviceId, String lunName) throws Exception{

		Properties partitionProps = new Properties();
		ArrayList extentList = new ArrayList();
		ArrayList primaryPartitionList = new ArrayList();
		ArrayList logicalPartitionList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXPartitionInfo"));
		sq.addSelectColumn(new Column("ESXPartitionInfo", "ID"));
		sq.addSelectColumn(new Column("ESXPartitionInfo", "DISK_NAME"));
		sq.addSelectColumn(new Column("ESXPartitionInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXPartitionInfo", "CAPACITY"));
		Criteria criteria = new Criteria(new Column("ESXPartitionInfo", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXPartitionInfo", "DISK_NAME"), lunName, 0));
		sq.setCriteria(criteria);
		ClientStore.printSql(sq);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			// Each column is classified as soon as it is read, but the same props object is added,
			// so columns read later still appear in the stored row.
			while (ds.next()) {
				Properties props = new Properties();
				for(int i=1;i<5;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					props.setProperty(label, value);
					// A row whose TYPE is exactly "vmfs" joins the extent list regardless of its
					// ID.
					if(label.equals("TYPE") && value.equals("vmfs")){
						extentList.add(props);
					} else if(label.equals("ID") && !value.equals("Not Available")){
						// IDs above 4 count as logical partitions, and 1 to 4 as primary. For
						// example, ID "5" goes to the logical list and ID "2" to the primary list.
						// A non-numeric ID throws, which ends the loop, and the lists keep only
						// the rows classified so far.
						int partitionId = Integer.parseInt(value);
						if(partitionId > 4){
							logicalPartitionList.add(props);
						} else{
							primaryPartitionList.add(props);
						}
					}
				}
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchPartitionsList ] Exception while trying to retrieve the partitions List");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchPartitionsList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}

		// The lists are stored after the finally block, so callers get all three keys even when
		// the query failed.
		partitionProps.put("EXTENT_LIST",extentList);
		partitionProps.put("PPARTITION_LIST",primaryPartitionList);
		partitionProps.put("LPARTITION_LIST",logicalPartitionList);
		return partitionProps;
	}

	/**
	 * Lists every virtual switch on the server. Each row holds NAME, VSWITCH_KEY, MTU, FREE_PORTS
	 * and PORTS, positions 1 to 5.
	 */
	private ArrayList fetchVswitchList(String deviceId) throws Exception{
		ArrayList vswitchList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXVSwitchInfo"));
		sq.addSelectColumn(new Column("ESXVSwitchInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXVSwitchInfo", "VSWITCH_KEY"));
		sq.addSelectColumn(new Column("ESXVSwitchInfo", "MTU"));
		sq.addSelectColumn(new Column("ESXVSwitchInfo", "FREE_PORTS"));
		sq.addSelectColumn(new Column("ESXVSwitchInfo", "PORTS"));
		Criteria criteria = new Criteria(new Column("ESXVSwitchInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties vswitchProps = new Properties();
				for(int i=1;i<6;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					vswitchProps.setProperty(label, value);
				}
				vswitchList.add(vswitchProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchVswitchList ] Exception while trying to retrieve the Virtual Switch list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchVswitchList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return vswitchList;
	}

	/**
	 * Lists network adapters with NAME, PCI_ID, MAC and DRIVER, one Properties per row.
	 */
	private ArrayList fetchNAList(String deviceId) throws Exception {
		ArrayList naList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXNAInfo"));
		sq.addSelectColumn(new Column("ESXNAInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXNAInfo", "PCI_ID"));
		sq.addSelectColumn(new Column("ESXNAInfo", "MAC"));
		sq.addSelectColumn(new Column("ESXNAInfo", "DRIVER"));
		Criteria criteria = new Criteria(new Column("ESXNAInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties naProps = new Properties();
				for (int i=1; i<5; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					naProps.setProperty(label, value);
				}
				naList.add(naProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchNAList ] Exception while trying to retrieve the NA List");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchNAList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return naList;
	}

	/**
	 * Lists all HBAs with the same eight base columns fetchHbaInfo reads, in a different order.
	 * The keys are column names, so the order does not change the row contents.
	 */
	private ArrayList fetchHBAList(String deviceId) throws Exception{
		ArrayList hbaList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXHbaInfo"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "MODEL"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "PCI_ID"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "HBA_KEY"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "STATUS"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "BUS"));
		sq.addSelectColumn(new Column("ESXHbaInfo", "DRIVER"));
		sq.setCriteria(new Criteria(new Column("ESXHbaInfo", "ESX_ID"), deviceId, 0));
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties hbaProps = new Properties();
				for(int i=1;i<9;i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					hbaProps.setProperty(label, value);
				}
				hbaList.add(hbaProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchHBAList ] Exception while trying to retrieve the HBA list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchHBAList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return hbaList;
	}

	/**
	 * Lists LUNs with seven columns, including LUN_KEY and CANONICAL_NAME, the keys the detail
	 * page accepts.
	 */
	private ArrayList fetchScsiLunList(String deviceId) throws Exception {
		ArrayList scsiLunList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXScsiLunInfo"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "CANONICAL_NAME"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_ID"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "LUN_KEY"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "STATE"));
		sq.addSelectColumn(new Column("ESXScsiLunInfo", "DISPLAY_NAME"));
		Criteria criteria = new Criteria(new Column("ESXScsiLunInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties scsiLunProps = new Properties();
				for (int i=1; i<8; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					scsiLunProps.setProperty(label, value);
				}
				scsiLunList.add(scsiLunProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchScsiLunList ] Exception while trying to retrieve the SCSI LUN List");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchScsiLunList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return scsiLunList;
	}

	/**
	 * Lists this server's VMs by joining ESXVMInfo to SanManagedObject (VM_ID to DEVICE_ID) and
	 * then to ManagedObject by NAME, for status and display name. The name argument is not used in
	 * the query.
	 */
	private ArrayList getVMList(String name, String deviceId) throws Exception{

		ArrayList vmList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXVMInfo"));
		sq.addSelectColumn(new Column("SanManagedObject", "NAME"));
		sq.addSelectColumn(new Column("ManagedObject", "STATUS"));
		sq.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		sq.addSelectColumn(new Column("ESXVMInfo", "CPU_USAGE"));
		sq.addSelectColumn(new Column("ESXVMInfo", "HOST_MEM_USAGE"));
		sq.addSelectColumn(new Column("ESXVMInfo", "POWER_STATE"));
		sq.addSelectColumn(new Column("ESXVMInfo", "CONNECTION_STATE"));
		sq.addSelectColumn(new Column("ESXVMInfo","MAX_MEM_USAGE"));
		sq.addSelectColumn(new Column("ESXVMInfo", "MAX_CPU_USAGE"));
		sq.addSelectColumn(new Column("ESXVMInfo", "MEM_OVERHEAD"));
		sq.addSelectColumn(new Column("ESXVMInfo", "GUEST_STATE"));
		// The VM's own device id matches SanManagedObject.DEVICE_ID, while ESX_ID in the criteria
		// ties the VM to its host.
		Join join = new Join(new Table("ESXVMInfo"), new Table("SanManagedObject"), new String[]{"VM_ID"},
				new String[]{"DEVICE_ID"}, 2);
		sq.addJoin(join);
		join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"},
				new String[]{"NAME"}, 2);
		sq.addJoin(join);
		Criteria criteria = new Criteria(new Column("ESXVMInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties vmProp = new Properties();
				for (int i=1; i<12; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					vmProp.setProperty(label, value);
				}
				/*Calculating the CPU and Memory Utilization*/
				Integer cpuUsage = (Integer)ds.getValue(4);
				Integer hostMemUsage = (Integer)ds.getValue(5);
				// The loads are computed only when the usages, maxima and memory overhead are all
				// non-null. Otherwise both are "Not Available". The casts assume CPU_USAGE,
				// HOST_MEM_USAGE, MAX_MEM_USAGE and MAX_CPU_USAGE come back as Integer, and a
				// ClassCastException would end the whole list.
				if(cpuUsage != null && hostMemUsage != null && ds.getValue(8) != null && ds.getValue(9) != null && ds.getValue(10) != null) {
					Integer maxMemUsage = (Integer)ds.getValue(8);
					Integer maxCpuUsage = (Integer)ds.getValue(9);
					// MEM_OVERHEAD is parsed from its string form and rounded to a whole number
					// before being added to the memory maximum.
					long memOverhead = Math.round(Double.parseDouble(ds.getValue(10).toString()));
					// CPU load is usage over maximum as a percentage. For example, 500 of 2000
					// gives 25. A zero maximum gives an infinite or NaN quotient, which Math.round
					// turns into Long.MAX_VALUE or 0.
					double cpuLoad = ((cpuUsage.doubleValue()/maxCpuUsage.doubleValue())*100);
					// Memory load divides by the maximum plus overhead. For example, 1024 over
					// 4096 + 96 = 4192 is 24.4, which stores as "24".
					double hostMemLoad = ((hostMemUsage.doubleValue())/(maxMemUsage.doubleValue() + memOverhead)*100);
					vmProp.setProperty("CPU_LOAD", Long.toString(Math.round(cpuLoad)));
					vmProp.setProperty("MEM_LOAD", Long.toString(Math.round(hostMemLoad)));
				} else {
					vmProp.setProperty("CPU_LOAD", "Not Available");
					vmProp.setProperty("MEM_LOAD", "Not Available");
				}
				// nameStatus stays an empty string when STATUS is null. It is built from the
				// display name and status only when a status exists.
				String vmDisplayName=(String)ds.getValue(3);
				Integer status = (Integer)ds.getValue(2);
				String nameStatus =  "";
				if (status != null) {
					nameStatus = new SanNameStatus(vmDisplayName, status).toString();
				}
				vmProp.put("nameStatus", nameStatus);

				vmList.add(vmProp);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - getVMList ] Exception while trying to retrieve VM list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - getVMList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return vmList;
	}

	/**
	 * Lists datastores with six columns plus USED_PERCENTAGE, computed from the raw used and total
	 * capacities.
	 */
	private ArrayList getDSList(String deviceId) throws Exception {

		ArrayList dsList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXDatastoreInfo"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "NAME"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "TOTAL_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "FREE_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "USED_CAPACITY"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXDatastoreInfo", "STATUS"));
		Criteria criteria = new Criteria(new Column("ESXDatastoreInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties dsProps = new Properties();
				for (int i=1; i<7; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					dsProps.setProperty(label, value);
				}
				String totalCapacity = null;
				String usedCapacity = null;
				String usedPercentage = null;
				try{
					// Commas are stripped so that grouped values like "1,000" parse as numbers.
					totalCapacity = (ds.getValue(2).toString()).replaceAll(",","");
					usedCapacity = (ds.getValue(4).toString()).replaceAll(",","");
					// For example, a total of "1,000" and used of "250" give 25.0, stored as "25".
					// A null, non-numeric or empty value throws and leaves the percentage "Not
					// Available". A zero total yields Infinity or NaN instead of throwing.
					double dUsedPercentage = (new Double(usedCapacity) / new Double(totalCapacity)) * 100.0;
					usedPercentage = Long.toString(Math.round(dUsedPercentage));
				}
				catch (Exception ex) {
					out.warning("[ ESXServerAction - dsSummary ] Exception while calculating the used percentage. Message = "+ex.getMessage());
					ex.printStackTrace();
				}
				// The percentage is set on every row, so the view can read it without checking for
				// its presence.
				dsProps.setProperty("USED_PERCENTAGE", (usedPercentage==null)?"Not Available":usedPercentage);
				dsList.add(dsProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - getDSList ] Exception while trying to retrieve datastore list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - getDSList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return dsList;
	}

	/**
	 * Lists the disk canonical names and partitions mapped to the datastore whose URL is dsURL on
	 * this server. The result is also written to the info log.
	 */
	private ArrayList fetchAssociatedDisks(String deviceId, String dsURL) throws Exception {
		ArrayList diskList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXDatastoreDiskMap"));
		sq.addSelectColumn(new Column("ESXDatastoreDiskMap", "DISK_CANONICAL_NAME"));
		sq.addSelectColumn(new Column("ESXDatastoreDiskMap", "DISK_PARTITION"));
		Criteria criteria = new Criteria(new Column("ESXDatastoreDiskMap", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXDatastoreDiskMap", "DATASTORE_URL"), dsURL, 0));
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties diskProps = new Properties();
				for (int i=1; i<3; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					diskProps.put(label, value);
				}
				diskList.add(diskProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to retrieve port list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		out.info("DISK lIST = "+diskList);
		return diskList;
	}

	/**
	 * Lists the host port-group ports on the named vSwitch, each with PG_NAME, VS_NAME, MAC, TYPE
	 * and PORT_KEY.
	 */
	private ArrayList fetchAssociatedPortList(String deviceId, String vswitchName) throws Exception {
		ArrayList hpgPortList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXHPGPortInfo"));
		sq.addSelectColumn(new Column("ESXHPGPortInfo", "PG_NAME"));
		sq.addSelectColumn(new Column("ESXHPGPortInfo", "VS_NAME"));
		sq.addSelectColumn(new Column("ESXHPGPortInfo", "MAC"));
		sq.addSelectColumn(new Column("ESXHPGPortInfo", "TYPE"));
		sq.addSelectColumn(new Column("ESXHPGPortInfo", "PORT_KEY"));
		Criteria criteria = new Criteria(new Column("ESXHPGPortInfo", "ESX_ID"), deviceId, 0);
		criteria = criteria.and(new Criteria(new Column("ESXHPGPortInfo", "VS_NAME"), vswitchName, 0));
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties portProps = new Properties();
				for (int i=1; i<6; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					portProps.put(label, value);
				}
				hpgPortList.add(portProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to retrieve port list");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - fetchAssociatedPortList ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return hpgPortList;
	}
	
	/**
	 * Lists physical CPU rows joined to SanManagedObject on ESX_ID = DEVICE_ID, giving the
	 * server's managed-object NAME alongside each CPU's own NAME. The name argument is not used in
	 * the query.
	 */
	private ArrayList getPhysicalCpuList(String name, String deviceId) throws Exception{

		ArrayList cpuList = new ArrayList();
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXCPUInfo"));
		sq.addSelectColumn(new Column("SanManagedObject", "NAME"));
		sq.addSelectColumn(new Column("ESXCPUInfo", "ID"));
		sq.addSelectColumn(new Column("ESXCPUInfo","DESCRIPTION"));
		sq.addSelectColumn(new Column("ESXCPUInfo", "VENDOR"));
		sq.addSelectColumn(new Column("ESXCPUInfo", "CPU_SPEED"));
		sq.addSelectColumn(new Column("ESXCPUInfo","BUS_SPEED"));
		sq.addSelectColumn(new Column("ESXCPUInfo","NAME"));
		sq.addSelectColumn(new Column("ESXCPUInfo", "STATUS"));
		// The join brings in the server's managed-object name for each CPU row.
		Join join = new Join(new Table("ESXCPUInfo"), new Table("SanManagedObject"), new String[]{"ESX_ID"},
				new String[]{"DEVICE_ID"}, 2);
		sq.addJoin(join);
		Criteria criteria = new Criteria(new Column("ESXCPUInfo", "ESX_ID"), deviceId, 0);
		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			while (ds.next()) {
				Properties cpuProps = new Properties();
				for (int i=1; i<9; i++) {
					String label = ds.getColumnName(i);
					String value = "Not Available";
					if(ds.getValue(i) != null)
						value = ds.getValue(i).toString();
					cpuProps.put(label, value);
				}
				cpuList.add(cpuProps);
			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - getPhysicalCpuDetail ] Exception while trying to retrieve the cpu details");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - getPhysicalCpuDetail ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		return cpuList;
	}

	/**
	 * Resolves the device id and sets the request attributes every page shares: alarms for the
	 * server, name, esxDisplayName, SERVER_TYPE and app_url, along with the inherited management
	 * and layout info. The device id is assigned first, so it is still returned when a later step
	 * fails. In that case the remaining attributes are skipped and the failure is only logged. It
	 * returns null only if the id lookup fails.
	 */
	private String doCommonJob(String serverName, HttpServletRequest request, ActionForm form) {
		String deviceId = null;
		try {
			deviceId = InventoryUtil.getDeviceIdFromName(serverName);
			final QueryAlarmsTables alarmTable = new QueryAlarmsTables();
			final List alarms = alarmTable.queryAlertTableBySource(serverName);
			request.setAttribute("alarms", alarms);
			request.setAttribute("name", serverName);
			request.setAttribute("esxDisplayName",  SanClientUtil.getDisplayName(serverName));
			final RelationalAPI relApi = RelationalAPI.getInstance();
			final SelectQuery selectQuery = new SelectQueryImpl(new Table("Host"));
			selectQuery.addSelectColumn(new Column("Host", "OS_NAME"));
			final Criteria criteria = new Criteria(new Column("Host", "DEVICE_ID"), deviceId, 0);
			selectQuery.setCriteria(criteria);
			// ds is closed in the inner finally. If executeQuery itself throws, control goes
			// straight to the outer catch.
			final DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
			// SERVER_TYPE defaults to "ESX" and changes only when the OS name is parsed and
			// contains an "i".
			String serverType = "ESX";
			try {
				if(ds.next()) {
					String temp = (String)ds.getValue(1);
					try {
						// Takes the text after "VMware ESX " (11 characters) up to " build". For
						// an OS_NAME of "VMware ESX 4.0 build-1" that slice is "4.0", so the type
						// stays "ESX". Without " build", the end index is -1 and the substring
						// throws, which keeps "ESX". A null OS_NAME throws the same way.
						temp = temp.substring(temp.indexOf("VMware ESX ") + 11, temp.indexOf(" build"));
						// Any lowercase "i" anywhere in the slice selects "ESXi". For example,
						// "3i" would.
						if(temp.indexOf("i") != -1){
							serverType = "ESXi";
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				ds.close();
			}
			request.setAttribute("SERVER_TYPE", serverType);
			// Runs after SERVER_TYPE is set, using the same form and server name. Its behaviour
			// and the layout step are inherited.
			fetchManagementInfo(form, request, serverName);
			super.populateClientLayoutInfo(request);
			String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
			request.setAttribute("app_url", app_url);
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - fetchIscsiHbaInfo ] Exception while trying to retrieve the alarms");
			ex.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * Fills the map with the server's summary, merging ESXServerInfo with its managed-object name,
	 * location, display name and type, plus VM_COUNT. The count comes from a grouped query, so
	 * each server yields one row. The passed map is returned after being updated in place.
	 */
	private java.util.Map getServerDeviceInfo(java.util.Map map, String serverName, String deviceId)
			throws Exception {
		final SelectQuery sq = new SelectQueryImpl(new Table("ESXServerInfo"));
		sq.addSelectColumn(new Column("ESXServerInfo", "NAME", "ESX_NAME"));
		sq.addSelectColumn(new Column("ESXServerInfo", "CPU_CORE"));
		sq.addSelectColumn(new Column("ESXServerInfo", "CPU_SPEED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "PROCESSOR_TYPE"));
		sq.addSelectColumn(new Column("ESXServerInfo", "HYPER_THREADING"));
		sq.addSelectColumn(new Column("ESXServerInfo", "NIC"));
		sq.addSelectColumn(new Column("ESXServerInfo", "CONNECTED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "VMOTION_ENABLED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "SCM_RESERVED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "SCM_UNRESERVED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "SCM_REQUIRED"));
		sq.addSelectColumn(new Column("ESXServerInfo", "CPU_USAGE"));
		sq.addSelectColumn(new Column("ESXServerInfo", "MEM_USAGE"));
		sq.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		sq.addSelectColumn(new Column("SanManagedObject", "NAME", "MO_NAME"));
		sq.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		sq.addSelectColumn(new Column("ManagedObject", "TYPE"));
		// Counting ESXVMInfo.ESX_ID per group gives VM_COUNT. This count is why the query needs
		// the GROUP BY built below.
		sq.addSelectColumn(new Column("ESXVMInfo", "ESX_ID").count());
		sq.addSelectColumn(new Column("ESXServerInfo", "BOOT_TIME"));
		sq.addSelectColumn(new Column("ESXServerInfo", "OVERALL_STATUS"));
		sq.addSelectColumn(new Column("ESXServerInfo", "POWER_STATE"));

		Join join = new Join(new Table("ESXServerInfo"), new Table("SanManagedObject"), new String[]{"DEVICE_ID"},
				new String[]{"DEVICE_ID"}, 2);
		sq.addJoin(join);
		join = new Join(new Table("SanManagedObject"), new Table("ManagedObject"), new String[]{"NAME"},
				new String[]{"NAME"}, 2);
		sq.addJoin(join);
		// This join links the server to its VMs by DEVICE_ID = ESX_ID. It uses a different join
		// type from the two joins above.
		join = new Join(new Table("ESXServerInfo"), new Table("ESXVMInfo"), new String[]{"DEVICE_ID"},
				new String[]{"ESX_ID"}, 1);
		sq.addJoin(join);

		Criteria criteria = new Criteria(new Column("ESXServerInfo", "DEVICE_ID"), deviceId, 0);
		final List groupBy = new ArrayList();
		final Column nameClm = new Column("SanManagedObject", "NAME", "MO_NAME");
		final Column locationClm = new Column("SanManagedObject", "DEVICE_LOCATION");
		final Column displayNameClm = new Column("ManagedObject", "DISPLAYNAME");
		final Column typeClm = new Column("ManagedObject", "TYPE");

		// The GROUP BY must list every non-aggregate selected column. NAME is re-aliased as
		// ESX_NAME so it matches the select list. DEVICE_ID is also listed even though it is not
		// selected.
		String esxColumns[] = { "DEVICE_ID", "NAME", "CPU_CORE", "CPU_SPEED", "PROCESSOR_TYPE", "HYPER_THREADING", "NIC", "CONNECTED", "VMOTION_ENABLED", "SCM_RESERVED", "SCM_UNRESERVED", "SCM_REQUIRED", "CPU_USAGE", "MEM_USAGE", "BOOT_TIME", "OVERALL_STATUS", "POWER_STATE"};
		for(String esxColumnName : esxColumns) {
			Column column = null;
			if (esxColumnName.equals("NAME")) {
				column = new Column("ESXServerInfo", esxColumnName, "ESX_NAME");
			} else {
				column = new Column("ESXServerInfo", esxColumnName);
			}
			groupBy.add(column);
		}
		// The SanManagedObject name uses the same MO_NAME alias here as in the select list.
		groupBy.add(nameClm);
		groupBy.add(locationClm);
		groupBy.add(displayNameClm);
		groupBy.add(typeClm);

		final GroupByClause groupby = new GroupByClause(groupBy);
		sq.setGroupByClause(groupby);

		sq.setCriteria(criteria);
		final RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = null;
		try {
			ds = relApi.executeQuery(sq, ClientStore.getDatabaseConnection());
			// Values are read by position, so the order of addSelectColumn calls above fixes what
			// each key gets. For example, position 18 is the VM count.
			while (ds.next()) {
				// Only DEVICE_LOCATION and BOOT_TIME are checked for null. A null in any other
				// position throws on toString. The keys already written for that row stay, the
				// later ones are left unset, and the exception is only logged.
				map.put("NAME", ds.getValue(1).toString());
				map.put("CPU_CORE", ds.getValue(2).toString());
				map.put("CPU_SPEED", ds.getValue(3).toString());
				map.put("PROCESSOR_TYPE", ds.getValue(4).toString());
				map.put("HYPER_THREADING", ds.getValue(5).toString());
				map.put("NIC", ds.getValue(6).toString());
				map.put("CONNECTED", ds.getValue(7).toString());
				map.put("VMOTION_ENABLED", ds.getValue(8).toString());
				map.put("SCM_RESERVED", ds.getValue(9).toString());
				map.put("SCM_UNRESERVED", ds.getValue(10).toString());
				map.put("SCM_REQUIRED", ds.getValue(11).toString());
				map.put("CPU_USAGE", ds.getValue(12).toString());
				map.put("MEM_USAGE", ds.getValue(13).toString());
				// A null location becomes an empty string so the edit form's text field starts
				// blank.
				map.put("DEVICE_LOCATION", (ds.getValue(14) == null) ? "" : ds.getValue(14).toString());
				map.put("MO_NAME", ds.getValue(15).toString());
				// Stored under DISPLAY_NAME, the key editDeviceInfoPage reads back when saving.
				map.put("DISPLAY_NAME", ds.getValue(16).toString());
				map.put("TYPE", ds.getValue(17).toString());
				map.put("VM_COUNT", ds.getValue(18).toString());
				map.put("BOOT_TIME", (ds.getValue(19) == null) ? "Not Available" : ds.getValue(19).toString());
				map.put("OVERALL_STATUS", ds.getValue(20).toString());
				map.put("POWER_STATE", ds.getValue(21).toString());

			}
		} catch (Exception ex) {
			out.warning("[ ESXServerInfo - getServerDeviceInfo ] Exception while trying to retrieve the server details");
			ex.printStackTrace();
		} finally {
			if (ds != null) {
				try {
					ds.close();
				}
				catch (Exception ex) {
					out.warning("[ ESXServerInfo - getServerDeviceInfo ] Exception while trying to close the dataset");
					ex.printStackTrace();
				}
			}
		}
		// The same map object is returned, so callers that ignore the return value still see the
		// updates.
		return map;
	}
}
