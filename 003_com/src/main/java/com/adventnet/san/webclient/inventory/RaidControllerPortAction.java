/*
 * Serves the detail view of a single RAID controller port. mainPage fills the request with alarms
 * and the parent name for the port named in the request. fetchGeneralDeviceInfo loads the port's
 * general attributes into a caller-supplied map. It runs one query that inner-joins the port row
 * to its managed object, port, Fibre Channel port and Fibre Channel info rows, and each selected
 * column becomes a string entry keyed by its column name. mainPage looks the port up by name, the
 * query by id.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.QueryConstants;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanSpeedUnit;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;
import com.adventnet.san.webclient.utils.SanClientUtil;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RaidControllerPortAction extends InventoryBaseAction {

	/**
	 * Reads the "name" request parameter and uses it as the alarm source and, together with
	 * deviceId, to look up the parent name; both results become request attributes for the
	 * "success" forward.
	 */
	public ActionForward mainPage(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res, String deviceId) throws Exception {
		String name = req.getParameter("name");
		super.populateClientLayoutInfo(req);
		QueryAlarmsTables qat = new QueryAlarmsTables();
		List alarms = qat.queryAlertTableBySource(name);
		req.setAttribute("alarms", alarms);
		String parentName = InventoryUtil.getParentNameForRaidControllerPorts(name, deviceId);
		req.setAttribute("parentName", parentName);
		return mapping.findForward("success");
	}

	/**
	 * Fills map with display values for the port whose PORT_ID equals deviceId and returns that
	 * same map. Because every join is an inner join, a port missing any one of the four related
	 * rows yields no row and the map comes back unchanged; if several rows match, the last row's
	 * values overwrite the earlier ones.
	 */
	protected Map fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception
	{					
		SelectQuery selectQuery=new SelectQueryImpl(new Table("RaidControllerPort"));									
		selectQuery.addSelectColumn(new Column("SanManagedObject","NAME"));
		selectQuery.addSelectColumn(new Column("Port","SPEED"));	
		selectQuery.addSelectColumn(new Column("Port","SPEED_UNIT"));	
		selectQuery.addSelectColumn(new Column("Port","OPER_STATUS"));	
		selectQuery.addSelectColumn(new Column("Port","PORT_INDEX"));	
		selectQuery.addSelectColumn(new Column("FcPort","TYPE"));		
		selectQuery.addSelectColumn(new Column("FcPort","FC_ID"));		
		selectQuery.addSelectColumn(new Column("FcInfo","WWN"));		
		// SanManagedObject, Port and FcInfo are keyed on DEVICE_ID, matched here against the
		// port's PORT_ID, while FcPort is matched on PORT_ID itself.
		Join joins = new Join(new Table("RaidControllerPort"),new Table("SanManagedObject"),new String[] {"PORT_ID"},new String[]
			{"DEVICE_ID"},Join.INNER_JOIN);						
		selectQuery.addJoin(joins);
		joins = new Join(new Table("RaidControllerPort"),new Table("Port"),new String[] {"PORT_ID"},new String[]
			{"DEVICE_ID"},Join.INNER_JOIN);						
		selectQuery.addJoin(joins);
		joins = new Join(new Table("RaidControllerPort"),new Table("FcPort"),new String[] {"PORT_ID"},new String[]
			{"PORT_ID"},Join.INNER_JOIN);						
		selectQuery.addJoin(joins);
		joins = new Join(new Table("RaidControllerPort"),new Table("FcInfo"),new String[] {"PORT_ID"},new String[]
			{"DEVICE_ID"},Join.INNER_JOIN);						
		selectQuery.addJoin(joins);
		Criteria criteria=new Criteria(new Column("RaidControllerPort","PORT_ID") ,deviceId ,QueryConstants.EQUAL);
		selectQuery.setCriteria(criteria);						
		RelationalAPI relApi=RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery,ClientStore.getDatabaseConnection());
		try
		{	 
			while(ds.next())
			{
				String name = ds.getValue("NAME").toString();
				String disName = SanClientUtil.getDisplayName(name);
				map.put("DISPLAYNAME",disName);
				map.put("NAME",ds.getValue("NAME").toString());
				Object speedvalue = ds.getValue("SPEED");
				Object unitvalue  = ds.getValue("SPEED_UNIT");
				// With a null speed no SPEED key is written at all, so unlike the columns below it
				// gets no "Not Available" text.
				if(speedvalue!= null)
				{
					SanSpeedUnit speedUnit = new SanSpeedUnit(speedvalue,unitvalue);
					String speed_unit = speedUnit.toString();
					map.put("SPEED",speed_unit);
				}	
				// A null column is stored as "Not Available".
				String[] columns = {"TYPE","PORT_INDEX","OPER_STATUS","FC_ID","WWN"};
				for(int i=0;i<columns.length;i++)
				{
					Object value = ds.getValue(columns[i]);
					map.put(columns[i], value != null ? value.toString() : "Not Available");
				}
			}	
		}
		catch(Exception e)
		{
			throw e;	
		}
		finally
		{
			// Closes the result set whether the loop finishes or throws.
			ds.close();
		}
		return map;
	}

	// Text of a column of the current row; null gives an empty string
	static String cellText(DataSet ds, String column) throws Exception
	{
		Object value = ds.getValue(column);
		return value == null ? "" : value.toString();
	}

}
