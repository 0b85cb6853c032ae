/*
 * Serves the RAID controller page: mainPage puts the controller's alarms, its port list and its
 * parent device name into the request and forwards to "success". The general-info and port-info
 * fetches each run one query, filtered by the controller's device id, joined to the shared
 * managed-object tables, and close the result set in a finally block.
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
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RaidControllerAction extends InventoryBaseAction {


	/**
	 * The port list is filtered by this controller's deviceId, while the alarms are looked up by
	 * the "name" request parameter.
	 */
	public ActionForward mainPage(ActionMapping mapping,ActionForm form,HttpServletRequest request, HttpServletResponse response,String deviceId) throws Exception
	{
		String name = request.getParameter("name");
		super.populateClientLayoutInfo(request);

		QueryAlarmsTables qat = new QueryAlarmsTables();
		List alarms = qat.queryAlertTableBySource(name);

		request.setAttribute("alarms",alarms);

		ArrayList raidControllerPortList = fetchRaidControllerPortInfo(name,deviceId);

		request.setAttribute("raidControllerPortList",raidControllerPortList);

		String parentName = InventoryUtil.getParentName(name,deviceId);
		request.setAttribute("parentName",parentName);
		return mapping.findForward("success");
	}




	/**
	 * Copies the controller attributes into the given map under their column names and returns
	 * that same map; with no matching row the map comes back unchanged.
	 */
	protected Map fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "RaidController" ));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController", "PS_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController", "BATTERY_BACKUP_STATUS"));
		selectQuery.addSelectColumn(new Column("RaidController", "MANAGED_RAID_GROUPS"));
		selectQuery.addSelectColumn(new Column("RaidController", "PHYSICAL_LOCATION"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));

		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);

		join = new Join(new Table("ManagedObject"),new Table("TopoObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria( new Column("RaidController", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			while ( ds.next() )
			{
				// The bound of 10 matches the ten select columns above; nulls are shown as "Not
				// Available".
				for (int i=0 ; i <10 ; i++ )
				{
					String label = (ds.getColumnName(i+1));
					String value = "Not Available";
					if (ds.getValue(i+1) != null )
						value = ds.getValue(i+1).toString();
					map.put(label,value);
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds!=null)
				ds.close();

		}


		return map;
	}

	/**
	 * Lists the ports whose CONTROLLER_ID is this controller, with the FC and generic port
	 * attributes and the managed-object status of each.
	 */
	private ArrayList fetchRaidControllerPortInfo(String name,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("RaidControllerPort"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("FcPort", "TYPE"));
		selectQuery.addSelectColumn(new Column("Port", "SPEED"));
		selectQuery.addSelectColumn(new Column("Port", "SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port", "OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("FcPort", "FC_ID"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));

		// Port and SanManagedObject are both matched on PORT_ID to their DEVICE_ID, while FcPort
		// is matched on its own PORT_ID column.
		Join join = new Join(new Table("RaidControllerPort"), new Table("SanManagedObject"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("RaidControllerPort"), new Table("Port"), new String[]{"PORT_ID"},new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("RaidControllerPort"), new Table("FcPort"), new String[]{"PORT_ID"},new String[]{"PORT_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2 );
		selectQuery.addJoin(join);

		Criteria criteria= new Criteria( new Column("RaidControllerPort", "CONTROLLER_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		ArrayList raidControllerPortList = new ArrayList();

		try
		{
			// Unlike the positional reads in fetchGeneralDeviceInfo, each value here is read by
			// column name.
			while (ds.next())
			{
				Properties controllerPortProp = new Properties();

				String device_name = ds.getValue("NAME").toString();
				Integer status = (Integer)ds.getValue("STATUS");

				Object speedvalue = ds.getValue("SPEED");

				Object unitvalue = ds.getValue("SPEED_UNIT");

				controllerPortProp.put("NAME", device_name);

				if(device_name!=null)
				{
					SanNameStatus nameStatus = new SanNameStatus(device_name,status);
					String name_status = nameStatus.toString();
					controllerPortProp.put("nameStatus", name_status);
				}

				if(speedvalue!=null)
				{
					// The speed is stored already combined with its unit through SanSpeedUnit; a
					// port with no speed gets no "SPEED" key.
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
					String speed_unit = speedUnit.toString();
					controllerPortProp.put("SPEED", speed_unit);
				}

				controllerPortProp.put("FC_ID", ds.getValue("FC_ID").toString());

				controllerPortProp.put("TYPE", ds.getValue("TYPE").toString());

				controllerPortProp.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());

				raidControllerPortList.add(controllerPortProp);
			}

		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds!=null)
				ds.close();
		}
		return raidControllerPortList;
	}




}
