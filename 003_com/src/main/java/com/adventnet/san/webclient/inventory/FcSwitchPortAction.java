/*
 * Serves the detail page for a single switch port. fetchDeviceInfoPage takes the port name from
 * the "name" request parameter and stores the name, alerts, display name, parent name and the
 * parent device's vendor as request attributes. It also stores a connection flag from
 * getSwitchPortConnectionStatus, then forwards to "success". getSwitchPortDeviceInfoDetails fills
 * a caller's map with the port's speed, status, index, FC type and id, description and WWN from
 * three queries keyed by the port's deviceId.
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
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FcSwitchPortAction extends InventoryBaseAction 
{
	/**
	 * Declared as in the switch action, but nothing in this class logs through it.
	 */
	static java.util.logging.Logger out = java.util.logging.Logger.getLogger("com.adventnet.san");
	public FcSwitchPortAction()
	{	
	
	}

	public ActionForward fetchDeviceInfoPage(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest request, HttpServletResponse response,String deviceId)throws Exception
	{
		String name = request.getParameter("name");
		request.setAttribute("name",name);
		super.populateClientLayoutInfo(request);
		QueryAlarmsTables q =	new QueryAlarmsTables();
		List alarms = q.queryAlertTableBySource(name);
		request.setAttribute("alarms",alarms);

		String displayName = SanClientUtil.getDisplayName(name);
		request.setAttribute("displayName",displayName);

		// The vendor is looked up through the parent device id, resolved from the port's type and
		// deviceId, rather than through the port's own id.
		String parentName = InventoryUtil.getParentName(name,deviceId);
		request.setAttribute("parentName",parentName);
		String type = InventoryUtil.getDeviceType(name);
		String parentDeviceId = InventoryUtil.getParentDeviceId(type,deviceId);

		String vendorName = InventoryUtil.getVendorName(parentDeviceId);
		request.setAttribute("vendor",vendorName);


		Boolean connectionStatus = getSwitchPortConnectionStatus(deviceId);
		request.setAttribute("portStatus", connectionStatus);
		return aMapping.findForward("success");
	}

        /**
         * Returns true when the query yields a first row for this port's FcInfo entry joined to a
         * Link whose SOURCE or DESTINATION equals its WWN, and false otherwise. Unlike the switch
         * version, it filters directly on FcInfo.DEVICE_ID and does not go through ManagedObject
         * by name.
         */
        private static Boolean getSwitchPortConnectionStatus(String deviceId) throws Exception {
		Boolean connectionStatus = new Boolean(false);
		RelationalAPI relApi = RelationalAPI.getInstance();	
		SelectQuery query = new SelectQueryImpl(new Table("FcInfo"));
		Column column = new Column("FcInfo","WWN");
		column.count();
		query.addSelectColumn(column);
		Criteria criteria = new Criteria(new Column("FcInfo","WWN"), new Column("Link","SOURCE"),0);
		criteria = criteria.or(new Criteria( new Column("FcInfo","WWN"), new Column("Link","DESTINATION"),0));
		Join join = new Join("FcInfo","Link", criteria, Join.INNER_JOIN); 
		query.addJoin(join);
		Criteria criteria1 = new Criteria(new Column("FcInfo","DEVICE_ID"),deviceId,0);
		query.setCriteria(criteria1);
		DataSet ds = relApi.executeQuery(query, ClientStore.getDatabaseConnection());		
		ClientStore.printSql(query);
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
	 * Fills the caller's map in place and returns it; NAME and DISPLAYNAME are always set. The
	 * same deviceId is used as Port.DEVICE_ID, FcPort.PORT_ID and FcInfo.DEVICE_ID. If several
	 * rows match, each loop overwrites the keys, so the last row wins.
	 */
	protected Map getSwitchPortDeviceInfoDetails(Map parameters, String name, String deviceId) throws Exception {
		RelationalAPI relApi = RelationalAPI.getInstance();
		parameters.put("NAME", name);
		SelectQuery selectQuery = new SelectQueryImpl(new Table("Port")); 
		selectQuery.addSelectColumn(new Column("Port","SPEED"));
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));
		selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));
		Criteria criteria = new Criteria(new Column("Port","DEVICE_ID"), deviceId,0);
		selectQuery.setCriteria(criteria);
        	DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());	
		ClientStore.printSql(selectQuery);
		try
		{
			while(ds.next())
			{
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue = ds.getValue("SPEED_UNIT");
				// SPEED is set only when a speed value exists; SanSpeedUnit combines it with the
				// unit into one display string.
				if(speedvalue != null){ 						
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue, unitvalue);
					String speed_unit = speedUnit.toString();
					parameters.put("SPEED", speed_unit);
				}
				// A null OPER_STATUS or PORT_INDEX makes toString throw, and the exception
				// propagates after the DataSet is closed.
				parameters.put("OPER_STATUS", ds.getValue("OPER_STATUS").toString());
				parameters.put("PORT_INDEX", ds.getValue("PORT_INDEX").toString());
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
		SelectQuery selectQuery1 = new SelectQueryImpl(new Table("FcPort")); 
		selectQuery1.addSelectColumn(new Column("FcPort","TYPE"));
		selectQuery1.addSelectColumn(new Column("FcPort","FC_ID"));
		selectQuery1.addSelectColumn(new Column("FcPort","PORT_DESCR"));
		// FcPort is keyed by PORT_ID, the same column the switch action's FcSwitchPort join uses.
		Criteria criteria1 = new Criteria(new Column("FcPort","PORT_ID"), deviceId,0);
		selectQuery1.setCriteria(criteria1);
		DataSet ds1 = relApi.executeQuery(selectQuery1, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery1);
		try
		{
			while(ds1.next())
			{
				parameters.put("TYPE", ds1.getValue(1).toString());
				parameters.put("FC_ID", ds1.getValue(2).toString());
				parameters.put("PORT_DESCR", ds1.getValue(3).toString());
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			if(ds1 != null)
			{
				ds1.close();
			}
		}
		SelectQuery selectQuery3 = new SelectQueryImpl(new Table("FcInfo"));
                selectQuery3.addSelectColumn(new Column("FcInfo","WWN"));
		Criteria criteria3 = new Criteria(new Column("FcInfo","DEVICE_ID"), deviceId, 0);
		selectQuery3.setCriteria(criteria3);
		DataSet ds3 = relApi.executeQuery(selectQuery3, ClientStore.getDatabaseConnection()); 
		try
		{
			// Only the first WWN is kept, and the key is absent when the port has no FcInfo row.
			if(ds3.next())
			{	
				parameters.put("WWN", (String)ds3.getValue(1));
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


}
