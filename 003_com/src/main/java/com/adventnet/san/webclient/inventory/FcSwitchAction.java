/*
 * Serves the detail page for a switch device from several database queries. fetchDeviceInfoPage
 * reads the device name from the "name" request parameter and stores alerts, the application URL,
 * vendor, display name and the switch's port rows as request attributes, then forwards to
 * "success". getFcSwitchPorts builds one Properties per port by joining FcSwitchPort with
 * SanManagedObject, Port, FcPort and ManagedObject. For each port row it runs
 * getFcSwitchPortConnectionStatus, then reorders the rows by the port number in their display
 * names. getFcSwitchDeviceInfoDetails fills a caller's map with switch details, and getZoningInfo
 * lists zone members; every query uses ClientStore's database connection and closes its DataSet in
 * a finally block.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FcSwitchAction extends InventoryBaseAction 
{
	/**
	 * Used only to log warnings when the port list cannot be reordered by port number.
	 */
	static java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san");
	public FcSwitchAction()
	{	
	
	}

	/**
	 * Two keys are used here: deviceId drives the application URL, vendor and port queries, while
	 * the "name" parameter drives alarms, availability and display name.
	 */
	public ActionForward fetchDeviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response,String deviceId)throws Exception
	{
		String name = request.getParameter("name");
		super.populateClientLayoutInfo(request);
		QueryAlarmsTables q =	new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms",alarms);

		fetchAvailabilityImage(name, request, response);
		String app_url = InventoryUtil.getDeviceAppInterface(deviceId);
		request.setAttribute("app_url",app_url);

		List switchPortsList = getFcSwitchPorts(deviceId);
		String displayName = SanClientUtil.getDisplayName(name);

		String vendor = InventoryUtil.getVendorName(deviceId);
		request.setAttribute("vendor", vendor);

		request.setAttribute("displayName", displayName);
		request.setAttribute("switchPortsList", switchPortsList);

		return aMapping.findForward("success");
	}

	/**
	 * Fills the caller's map in place and returns that same map. It runs three independent queries
	 * keyed by deviceId, against FcSwitch, FcInfo and SanManagedObject. When a query finds no row,
	 * its keys are left out of the map; NAME and DISPLAYNAME are set in every case.
	 */
	protected Map getFcSwitchDeviceInfoDetails(Map parameters, String name, String deviceId) throws Exception {
		RelationalAPI relApi = RelationalAPI.getInstance();
		parameters.put("NAME", name);
		String table ="FcSwitch";
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
		selectQuery.addSelectColumn(new Column(table, "NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column(table, "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "ADMIN_STATUS"));
		selectQuery.addSelectColumn(new Column(table, "FABRIC_NAME"));			
		Criteria criteria = new Criteria(new Column(table,"DEVICE_ID"), deviceId,0);
		selectQuery.setCriteria(criteria);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection()); 
		try
		{
			// If more than one FcSwitch row matches, each row overwrites the previous one, so the
			// last row wins. A null column makes toString throw, and the exception propagates
			// after the finally block closes the DataSet.
			while(ds.next())
			{
				parameters.put("NO_OF_PORTS", ds.getValue(1).toString());
				parameters.put("OPER_STATUS", ds.getValue(2).toString());
				parameters.put("ADMIN_STATUS", ds.getValue(3).toString());
				parameters.put("FABRIC_NAME", ds.getValue(4).toString());

			}
		}	
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}

		SelectQuery selectQuery2 = new SelectQueryImpl(new Table("FcInfo"));
		selectQuery2.addSelectColumn(new Column("FcInfo","WWN"));
		Criteria criteria2 = new Criteria(new Column("FcInfo", "DEVICE_ID"), deviceId, 0);
		selectQuery2.setCriteria(criteria2);
		DataSet ds2 = relApi.executeQuery(selectQuery2, ClientStore.getDatabaseConnection());
		try
		{	
			// Only the first FcInfo row is read, so a device with several WWNs reports just one.
			if(ds2.next())
			{
				parameters.put("WWN", (String)ds2.getValue(1));
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds2 != null)
			{
				ds2.close();
			}
		}

		SelectQuery selectQuery3 = new SelectQueryImpl(new Table("SanManagedObject"));
		selectQuery3.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		Criteria criteria3 = new Criteria(new Column("SanManagedObject","DEVICE_ID"), deviceId, 0);
		selectQuery3.setCriteria(criteria3);
		DataSet ds3 = relApi.executeQuery(selectQuery3, ClientStore.getDatabaseConnection());
		try
		{
			if(ds3.next())
			{
				parameters.put("DEVICE_LOCATION", (String)ds3.getValue(1));
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds3 != null)
			{
				ds3.close();
			}
		}
		parameters.put("DISPLAYNAME", SanClientUtil.getDisplayName(name));
		return parameters;
	
	}


	/**
	 * Returns true when at least one row exists for this chain: the managed object named name,
	 * joined to SanManagedObject by NAME, then to FcInfo by DEVICE_ID, then to any Link whose
	 * SOURCE or DESTINATION equals the WWN. The selected columns are never read; only whether a
	 * first row exists matters.
	 */
	private Boolean getFcSwitchPortConnectionStatus(String name) throws Exception {
		ArrayList infoList = new ArrayList();
		Boolean connectionStatus = new Boolean(false);
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery rselectQuery=new SelectQueryImpl(new Table("ManagedObject"));  
		rselectQuery.addSelectColumn(new Column("ManagedObject","DISPLAYNAME"));
		rselectQuery.addSelectColumn(new Column("ManagedObject","NAME"));
		Join joinr1=new Join(new Table("ManagedObject"),new Table("SanManagedObject"),new String[] { "NAME" }, new String[] {"NAME"}, Join.INNER_JOIN);
		Join joinr2 =new Join(new Table("SanManagedObject"),new Table("FcInfo"),new String[] { "DEVICE_ID" }, new String[] {"DEVICE_ID"}, Join.INNER_JOIN);
		// The OR condition lets a link count in either direction, whether the port's WWN is its
		// source or its destination.
		Criteria criteria = new Criteria( new Column("FcInfo","WWN"), new Column("Link","SOURCE"),0); 
		criteria = criteria.or(new Criteria( new Column("FcInfo","WWN"), new Column("Link","DESTINATION"),0));
		Join joinr3 = new Join("FcInfo","Link", criteria, Join.INNER_JOIN);
		rselectQuery.addJoin(joinr1);
		rselectQuery.addJoin(joinr2);
		rselectQuery.addJoin(joinr3);
		Criteria rcr=new Criteria(new Column("ManagedObject","NAME"),name,0);
		rselectQuery.setCriteria(rcr);
		ClientStore.printSql(rselectQuery);
		DataSet ds = relApi.executeQuery(rselectQuery, ClientStore.getDatabaseConnection());
		try
		{
			if(ds.next())
			{
				connectionStatus = new Boolean(true);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return connectionStatus;
	}


	/**
	 * FcPort is left-joined, so a port without an FcPort row still appears, with fc_id and fc_type
	 * set to "--". The inner joins to SanManagedObject, Port and ManagedObject drop any port that
	 * lacks one of those rows.
	 */
	private List getFcSwitchPorts(String deviceId) throws Exception {
		String table = "FcSwitchPort";
		ArrayList switchPortsList = new ArrayList();
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table(table)); 
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("Port", "SPEED"));
		selectQuery.addSelectColumn(new Column("Port", "SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("FcPort", "FC_ID"));
		selectQuery.addSelectColumn(new Column("FcPort", "TYPE"));
		selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "MANAGED"));
		Column column = new Column(table,"SWITCH_ID");
		Criteria criteria = new Criteria(column, deviceId,0);
		selectQuery.setCriteria(criteria);
                Join join = new Join(new Table(table),
                                new Table("SanManagedObject"),
                                new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},
                                Join.INNER_JOIN);
                selectQuery.addJoin(join);
                join = new Join(new Table(table),
                                new Table("Port"),
                                new String[] {"PORT_ID"},new String[] {"DEVICE_ID"},
                                Join.INNER_JOIN);
                selectQuery.addJoin(join);
                join = new Join(new Table(table),
                                new Table("FcPort"),
                                new String[] {"PORT_ID"},new String[] {"PORT_ID"},
                                Join.LEFT_JOIN);
                selectQuery.addJoin(join);
                join = new Join(new Table("SanManagedObject"),
                                new Table("ManagedObject"),
                                new String[] {"NAME"},new String[] {"NAME"},
                                Join.INNER_JOIN);
                selectQuery.addJoin(join);
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection()); 
		try
		{
			while(ds.next())
			{
				Properties portProps = new Properties();
				String device_name = ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS");
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue = ds.getValue("SPEED_UNIT");
                                // Runs one extra query per port row, so a switch with 48 ports
                                // issues 48 connection lookups.
                                Boolean portConnectionStatus = (Boolean)getFcSwitchPortConnectionStatus(device_name);
				portProps.put("device_name",device_name);

				if(device_name != null){ 
					SanNameStatus nameStatus = new SanNameStatus(device_name, status);
					String name_status = nameStatus.toString();
					portProps.put("name_status",name_status);
				}

				if(speedvalue != null){ 
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue, unitvalue);
					String speed_unit = speedUnit.toString();
					portProps.put("speed_unit",speed_unit);
				}

				// This display name is also the sort key used below; it must contain "_PORT"
				// followed by a number for the reordering to happen.
				String displayName = SanClientUtil.getDisplayName(device_name);

				portProps.put("displayName",displayName);

				if(displayName != null)
				{
					SanNameStatus nameStatus = new SanNameStatus(displayName, status);
					String dis_name_status = nameStatus.toString();
					portProps.put("dis_name_status",dis_name_status);
				}

				Object fcId = ds.getValue("FC_ID");
				Object fcType = ds.getValue("TYPE");
				portProps.put("fc_id",fcId != null ? fcId.toString() : "--");
				portProps.put("fc_type",fcType != null ? fcType.toString() : "--");
				portProps.put("oper_status",ds.getValue("OPER_STATUS").toString());
				portProps.put("conn_status", portConnectionStatus.toString());
				portProps.put("IS_MANAGED", ds.getValue("MANAGED").toString());
				switchPortsList.add(portProps);
			}
			// Order ports by the number after "_PORT" in their display name;
			// numbering is zero-based if any port is "_PORT0", otherwise one-based.
			if(!switchPortsList.isEmpty()){
							ArrayList temArr = new ArrayList();
							// Only the first row's display name decides whether any reordering is
							// tried. If it lacks "_PORT", the rows stay in query order.
							if(((Properties)switchPortsList.get(0)).getProperty("displayName").indexOf("_PORT")!=-1){
											// A value of 9 selects the one-based mapping below and
											// 8 the zero-based one; 9 stays unless a port ends in
											// "_PORT0".
											int modelId = 9;
											for(int i=0; i<switchPortsList.size();i++){
															// temArr is pre-filled with one null per row so that
															// set(index, ...) below can place rows by number. A
															// display name without "_PORT" makes split(...)[1]
															// throw, and the unsorted list is returned.
															temArr.add(i,null);
															try{
																			if(((Properties)switchPortsList.get(i)).getProperty("displayName").split("_PORT")[1].equals("0"))
																							modelId = 8;
															}catch(Exception ex){
																			out.warning("Exception while trying to sort the switchPortList");
																			// The early return still runs the outer finally
																			// block, so the DataSet is closed.
																			return switchPortsList;
															}
											}
											for(int i=0; i<switchPortsList.size();i++){
												Properties props = (Properties)switchPortsList.get(i);
													if(modelId == 9){
																	try{
																					// One-based mapping: "SW_PORT1".."SW_PORT3" in a
																					// 3-row list go to slots 0..2. "SW_PORT5" would need
																					// slot 4 and throws IndexOutOfBoundsException, and a
																					// non-numeric suffix fails parseInt; either way the
																					// unsorted list is returned. Two rows with the same
																					// number leave only the later one and a null slot.
																					temArr.set((Integer.parseInt(props.getProperty("displayName").split("_PORT")[1])-1), props);
																	}catch(Exception ex){
																					out.warning("Exception while trying to sort the switchPortsList for cisco.");
																					return switchPortsList;
																	}
													}else{
																	try{
																					// Zero-based mapping: "SW_PORT0".."SW_PORT2" go to
																					// slots 0..2, with the same fallback for
																					// out-of-range or non-numeric suffixes.
																					temArr.set((Integer.parseInt(props.getProperty("displayName").split("_PORT")[1])), props);
																	}catch(Exception ex){
																					out.warning("Exception while trying to sort the switchPortsList for FcFa.");
																					return switchPortsList;
																	}
													}
											}
											// The list is replaced only after every row has been
											// placed without an exception.
											switchPortsList =  temArr;
							}
			}
		}	
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return switchPortsList;
	}
	/**
	 * Returns one Properties per zone member of each zone in each zone configuration for deviceId,
	 * ordered by configuration name. A member that matches no alias gets ALIAS_MEMBER "--" through
	 * the left join.
	 */
	protected List getZoningInfo(String deviceId)throws Exception{
		ArrayList zonegrpList = new ArrayList();		
		RelationalAPI relApi = RelationalAPI.getInstance();
		SelectQuery selectQuery = new SelectQueryImpl(new Table("ZoneConfig"));
		selectQuery.addSelectColumn(new Column("ZoneConfig","ZONE_CONFIG_NAME"));
		selectQuery.addSelectColumn(new Column("Zone","ZONE_NAME"));
		selectQuery.addSelectColumn(new Column("ZoneMember", "MEMBER"));
		selectQuery.addSelectColumn(new Column("AliasMember", "MEMBER"));
		Column column = new Column("ZoneConfig","DEVICE_ID");
		Criteria criteria = new Criteria(column, deviceId,0);
		selectQuery.setCriteria(criteria);
		// Joining on DEVICE_ID together with the name keeps same-named configurations and zones of
		// different devices apart.
		Join join = new Join(new Table("ZoneConfig"),
				new Table("Zone"),
				new String[] {"DEVICE_ID","ZONE_CONFIG_NAME"},new String[] {"DEVICE_ID","ZONE_CONFIG_NAME"},
				Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("Zone"),
				new Table("ZoneMember"),
				new String[] {"DEVICE_ID","ZONE_NAME"},new String[] {"DEVICE_ID","ZONE_NAME"},
				Join.INNER_JOIN);
		selectQuery.addJoin(join);
		join = new Join(new Table("ZoneMember"),
				new Table("AliasMember"),
				new String[] {"DEVICE_ID","MEMBER"},new String[] {"DEVICE_ID","ALIAS_NAME"},
				Join.LEFT_JOIN);
		selectQuery.addJoin(join);
		SortColumn sortCol = new SortColumn(new Column("ZoneConfig","ZONE_CONFIG_NAME"), true);
		selectQuery.addSortColumn(sortCol);
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Properties zoneProps = new Properties();
				zoneProps.put("ZONE_CONFIG_NAME",ds.getValue(1).toString());
				zoneProps.put("ZONE_NAME",ds.getValue(2).toString());
				// The ALIAS_NAME key holds ZoneMember.MEMBER, which is the value matched against
				// AliasMember.ALIAS_NAME in the join.
				zoneProps.put("ALIAS_NAME",ds.getValue(3).toString());
				Object aliasMem = ds.getValue(4);
				if(aliasMem!=null)
					zoneProps.put("ALIAS_MEMBER",aliasMem.toString());
				else{
					zoneProps.put("ALIAS_MEMBER","--");
				}
				zonegrpList.add(zoneProps);
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds != null)
			{
				ds.close();
			}
		}
		return zonegrpList;
	}

}
