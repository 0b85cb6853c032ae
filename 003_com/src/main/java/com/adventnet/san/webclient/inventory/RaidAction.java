/*
 * Builds the data behind the RAID device pages of a Struts inventory web client, each fetch
 * building one relational query over the RAID tables, joined to the shared SanManagedObject,
 * ManagedObject and TopoObject rows. Each fetch method builds its query, runs it on the
 * ClientStore connection and copies every result row into a map or a list of Properties for the
 * page to render. The result set is closed in a finally block in every fetch. The two poll methods
 * share the "suspendPoll" request attribute: checkCurrentPollState sets it from the current poll
 * state, and managePerformancePolling flips it after suspending or resuming every poll of the
 * agent.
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
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.san.utils.SANDiskUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanNameStatus;
import com.adventnet.san.webclient.fault.QueryAlarmsTables;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RaidAction extends InventoryBaseAction{

	/**
	 * Fills the request with the alarms raised for the device name and, through
	 * checkCurrentPollState, with the poll toggle state, then forwards to "success".
	 */
	public ActionForward mainPage(ActionMapping mapping,ActionForm form,HttpServletRequest request, HttpServletResponse response,String deviceId) throws Exception
	{
		String name   = request.getParameter("name");
		super.populateClientLayoutInfo(request);

		QueryAlarmsTables qat = new QueryAlarmsTables();
		List alarms = qat.queryAlertTableBySource(name);

		request.setAttribute("alarms",alarms);
		checkCurrentPollState(name,request);
		return mapping.findForward("success");
	}

	/**
	 * Copies the general RAID attributes into the caller's map, keyed by result column name; if no
	 * row matches, the map is left unchanged, and if several match, later rows overwrite earlier
	 * values under the same keys.
	 */
	protected void fetchGeneralDeviceInfo(Map map, String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "Raid" ));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "DEVICE_LOCATION"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "DISPLAYNAME"));
		selectQuery.addSelectColumn(new Column("Raid", "NO_OF_DRIVES"));
		selectQuery.addSelectColumn(new Column("Raid", "SYSTEM_CAPACITY"));
		selectQuery.addSelectColumn(new Column("Raid", "RAID_LEVEL"));
		selectQuery.addSelectColumn(new Column("Raid", "SYSTEM_INTERFACE"));

		Join join = new Join(new Table("Raid"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"},new String[]{"DEVICE_ID"},2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"},new String[]{"NAME"},2);
		selectQuery.addJoin(join);

		// The filter compares Raid.DEVICE_ID with the given device id.
		Criteria criteria = new Criteria( new Column("Raid", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		try
		{
			while ( ds.next() )
			{
				// The bound of 8 matches the eight select columns added above, read by 1-based
				// position.
				for (int i=0 ; i <8 ; i++ )
				{
					String label = (ds.getColumnName(i+1));
					// A null column value is shown as the text "Not Available" rather than left
					// out of the map.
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
	}

	/**
	 * Lists the disk drives whose PARENT_ID is this RAID device, one Properties object per disk.
	 */
	protected ArrayList fetchDiskList(String name,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "SANDiskDrive" ));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));
		// Positions 1 to 3 hold the fixed NAME, IPADDRESS and STATUS columns; the disk columns
		// follow from position 4.
		String[] col = SANDiskUtil.SAN_DISK_COLUMNS;
		for (String columnName : col ) {		
			Column diskColumns = new Column("SANDiskDrive", columnName);
			selectQuery.addSelectColumn(diskColumns);
		}



		Join join = new Join(new Table("SANDiskDrive"),new Table("SanManagedObject"),new String[]{"DISK_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("TopoObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);

		Criteria criteria= new Criteria( new Column("SANDiskDrive", "PARENT_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		
		ArrayList diskList = new ArrayList();
		try
		{
			while (ds.next() )
			{
				Properties diskProp = new Properties();
				// Reads columns by position from 1 to 25.
				for (int i=0;i <25; i++)
				{
					Object columnName = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					// Properties is a Hashtable and rejects null values, so null columns are left
					// out instead of stored.
					if (value != null){
						diskProp.put( columnName.toString(),value);
					}
				}
				
				
				
				
				// Position 3 is ManagedObject.STATUS, stored again under the lower-case key the
				// name/status display uses.
				diskProp.put("status", ((Integer)ds.getValue(3)));
				String diskName = (String)diskProp.get("NAME");
				Integer status = (Integer)diskProp.get("status");
				String nameStatus = "";
				// Without a status the entry gets an empty "nameStatus" string rather than a
				// SanNameStatus rendering.
				if (status != null) {
					SanNameStatus nameStatusVal = new SanNameStatus(diskName,status);
					nameStatus = nameStatusVal.toString();
				}
				diskProp.put("nameStatus", nameStatus);
				String diskActualName = (String)diskProp.get("DISPLAYNAME");
				// The display-name pairing is added only for a real name: not null, not empty, and
				// not "Not Available" in any letter case.
				if(diskActualName != null && !diskActualName.equals("") && !diskActualName.equalsIgnoreCase("Not Available")){
					if (status != null) {
						String diskNameStatus = new SanNameStatus(diskActualName,status).toString();
						diskProp.put("diskNameStatus", diskNameStatus);
					}
				}
				diskList.add(diskProp);
			}
		}
		catch( Exception e )
		{
			// Unlike the other fetches, failures here are logged and swallowed, so the caller gets
			// the disks gathered before the failure, possibly none.
			out.warning( "[ DiskAction - fetchDiskList ] Exception while fetching disk list. Message = " + e.getMessage()  );
			e.printStackTrace();
		}
		finally
		{
			if( ds != null )
			{
				// A failure while closing is also only logged, so it cannot replace the list being
				// returned.
				try
				{
					ds.close();
				}
				catch( Exception e )
				{
					out.warning( "[ DiskAction - fetchDiskList ] Exception while closing the Dataset. Message = " + e.getMessage()  );
					e.printStackTrace();
				}
			}
		}
		
		return diskList;
	}


	/**
	 * Lists the controllers whose RAID_ID is this RAID device, one Properties object per
	 * controller, with the same name/status pairing as the disk list.
	 */
	protected ArrayList fetchRaidControllerInfo(String name,String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "RaidController" ));
		selectQuery.addSelectColumn(new Column("SanManagedObject", "NAME"));
		selectQuery.addSelectColumn(new Column("TopoObject", "IPADDRESS"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_NAME"));
		selectQuery.addSelectColumn(new Column("RaidController", "NO_OF_PORTS"));
		selectQuery.addSelectColumn(new Column("RaidController", "CONTROLLER_STATE"));
		selectQuery.addSelectColumn(new Column("ManagedObject", "STATUS"));

		Join join = new Join(new Table("RaidController"),new Table("SanManagedObject"),new String[]{"DEVICE_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("TopoObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("SanManagedObject"),new Table("ManagedObject"),new String[]{"NAME"}, new String[]{"NAME"}, 2);
		selectQuery.addJoin(join);

		Criteria criteria= new Criteria( new Column("RaidController", "RAID_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		ArrayList raidControllerList = new ArrayList();
		try
		{
			while (ds.next() )
			{
				Properties raidControllerProp = new Properties();
				// Only the first five columns are copied by name; the sixth, STATUS, is stored
				// separately below under "status".
				for (int i=0;i <5; i++)
				{
					Object columnName = ds.getColumnName(i+1);
					Object value = ds.getValue(i+1);
					if (value != null)
					{
						raidControllerProp.put( columnName.toString(),value);
					}
				}
				raidControllerProp.put("status", ((Integer)ds.getValue(6)));

				String controllerName =  (String)raidControllerProp.get("NAME");
				Integer status = (Integer)raidControllerProp.get("status");
				String nameStatus = "";
				if (status != null){
					SanNameStatus nameStatusVal = new SanNameStatus(controllerName,status);
					nameStatus = nameStatusVal.toString();
				}
				raidControllerProp.put("nameStatus", nameStatus);


				String controllerActualName = (String)raidControllerProp.get("CONTROLLER_NAME");
				// Same guard as for disks, but here the pairing uses CONTROLLER_NAME and goes
				// under "controllerNameStatus".
				if(controllerActualName != null && !controllerActualName.equals("") && !controllerActualName.equalsIgnoreCase("not available")){
					if (status != null) {
						String controllerNameStatus = new SanNameStatus(controllerActualName,status).toString();
						raidControllerProp.put("controllerNameStatus", controllerNameStatus);
					}
				}

				raidControllerList.add(raidControllerProp);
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

		return raidControllerList;
	}


	/**
	 * Walks from the RAID device through its controllers to their ports and returns each port's
	 * managed-object name.
	 */
	protected ArrayList getPortNames(String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "Raid" ));
		selectQuery.addSelectColumn(new Column( "SanManagedObject","NAME" ));

		// The chain links Raid.DEVICE_ID to RaidController.RAID_ID, then RaidController.DEVICE_ID
		// to RaidControllerPort.CONTROLLER_ID, then PORT_ID to the port's SanManagedObject row.
		Join join = new Join(new Table("Raid") , new Table("RaidController"), new String[]{"DEVICE_ID"}, new String[]{"RAID_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("RaidController") , new Table("RaidControllerPort"), new String[]{"DEVICE_ID"}, new String[]{"CONTROLLER_ID"}, 2);
		selectQuery.addJoin(join);

		join = new Join(new Table("RaidControllerPort") , new Table("SanManagedObject"), new String[]{"PORT_ID"}, new String[]{"DEVICE_ID"}, 2);
		selectQuery.addJoin(join);

		Criteria criteria= new Criteria( new Column("Raid", "DEVICE_ID"),deviceId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
		ClientStore.printSql(selectQuery);

		ArrayList portsList = new ArrayList();
		try
		{
			while (ds.next())
			{
				portsList.add(ds.getValue("NAME").toString());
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
		return portsList;

	}


	/**
	 * Returns the host port WWNs mapped to the given port, as strings in result order.
	 */
	protected ArrayList getMappedHosts(String portId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "PortHostMap" ));
		selectQuery.addSelectColumn(new Column( "PortHostMap","HOST_PORT_WWN" ));

		Criteria criteria= new Criteria( new Column("PortHostMap", "DEVICE_ID"),portId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		ArrayList hostsList = new ArrayList();
		try
		{
			while (ds.next())
			{
				hostsList.add(ds.getValue("HOST_PORT_WWN").toString());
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
		return hostsList;

	}

	/**
	 * Returns the LUN numbers mapped to the given port, each prefixed for display, for example
	 * LUN_NO 5 becomes "LUN 5".
	 */
	protected ArrayList getMappedLUNs(String portId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table( "PortLunMap" ));
		selectQuery.addSelectColumn(new Column( "PortLunMap","LUN_NO" ));

		Criteria criteria= new Criteria( new Column("PortLunMap", "DEVICE_ID"),portId, 0);
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());

		ArrayList lunsList = new ArrayList();
		try
		{
			while (ds.next())
			{
				lunsList.add("LUN "+ds.getValue("LUN_NO").toString());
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
		return lunsList;
	}

		/**
		 * Suspends or resumes every poll of the named agent, then renders the device info page
		 * again.
		 */
		public ActionForward managePerformancePolling(ActionMapping mapping,ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		try
		{
			String modelId = InventoryUtil.getModelId(name);
			// Only these three model ids get poll control; for any other model the request passes
			// straight to the info page.
			if(modelId.equals("20") || modelId.equals("18") || modelId.equals("1") ){
				PollAPI pollApi = (PollAPI)ClientStore.getAPI("PollAPI");
				String suspendPoll = request.getParameter("suspendPoll");
				// The attribute is set to the opposite of the action just taken, so after a
				// suspend the page offers resume, and the reverse.
				if(suspendPoll != null && suspendPoll.equals("true")){
					request.setAttribute("suspendPoll","false");
					pollApi.suspendAllPollsForAgent(name);
				}
				else if(suspendPoll != null && suspendPoll.equals("false")){
					request.setAttribute("suspendPoll","true");
					pollApi.resumeAllPollsForAgent(name);
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		return deviceInfoPage(mapping,form,request,response);
	}

		
	/**
	 * Sets "suspendPoll" to "true" while polling is active and "false" while suspended; an agent
	 * with no polls, or a model outside the three ids, gets no attribute.
	 */
	public void checkCurrentPollState(String name,HttpServletRequest request) throws Exception
	{
		try{
			String modelId = InventoryUtil.getModelId(name);
			if(modelId.equals("20") || modelId.equals("18") || modelId.equals("1") ){
				PollAPI pollApi = (PollAPI)ClientStore.getAPI("PollAPI");
				Vector pdataAgents = pollApi.getPollsForAgent(name);
				if(pdataAgents.isEmpty())
				{
					return ;
				}
				// The first poll of the agent is taken to represent the state of all its polls,
				// which managePerformancePolling suspends and resumes together.
				PolledData pdata = pollApi.getPolledData((String)pdataAgents.get(0));
				boolean activeState = pdata.getActive();
				if(activeState){
					request.setAttribute("suspendPoll","true");
				}
				else{
					request.setAttribute("suspendPoll","false");
				}
			}
		}
		catch(Exception e){
			throw e;
		}

	}

}
