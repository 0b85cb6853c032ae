/*
 * Serves Struts action methods that read a device's stored resource data (CPU load, disk I/O,
 * attached devices, disk usage, memory) from database tables and place it in request attributes
 * for the "success" view. Every action first calls populateClientLayoutInfo, which looks up the
 * managed object by the "name" request parameter and exposes its HRAGENT and TELNET user
 * properties. Each action then resolves that name to a device id through InventoryUtil and queries
 * the rows matching that id. Each action closes its DataSet in a finally block. The CPU and memory
 * actions also render meter images through SanChartUtil and publish their file names.
 */
package com.adventnet.san.webclient.inventory;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanBytesRepresentation;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.utils.SanChartUtil;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HostResourceQueryAction extends InventoryBaseAction{

	/**
	 * Shared class-level logger; only populateClientLayoutInfo writes to it, and only when that
	 * method fails.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * Adds the "hragent" and "telnet" request attributes on top of the base class layout data;
     * every action below calls it before doing its own work.
     */
    public void populateClientLayoutInfo(HttpServletRequest request)
    {
	super.populateClientLayoutInfo(request);
	String name  = request.getParameter("name");
	try
	    {
		TopoAPI topoApi = (TopoAPI)ClientStore.getAPI("TopoAPI");
		ManagedObject mo =  topoApi.getByName(name);
		java.util.Properties moProps = mo.getUserProperties();
		String hragent = (String)moProps.get("HRAGENT");
		String telnet = (String)moProps.get("TELNET");
		request.setAttribute("hragent", hragent);
		request.setAttribute("telnet",telnet);

	    }
	catch(Exception exp)
	    {
		out.throwing("HostResourceQueryAction", "populateClientLayoutInfo", exp);
	    }
    }


	/**
	 * Renders one meter image per CPU load value stored for the device and forwards with the list
	 * of image file names in "cpuimg_list".
	 */
	public ActionForward cpuUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
		populateClientLayoutInfo(request);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
        String type = InventoryUtil.getDeviceType(name);
        String vendor = InventoryUtil.getVendorName(deviceId);
        String cpu_load_table = null;
        String pry_key = null;
        // Chooses the table and key column from the device type and vendor: Accordance and NetApp
        // RAIDs are keyed by RAID_ID, and hosts by DEVICE_ID. The type and vendor comparisons
        // ignore case.
        if(type != null && type.equalsIgnoreCase("raid")){
            if(vendor != null && vendor.equalsIgnoreCase("accordance")){
                cpu_load_table = "AccordanceRaid";
                pry_key = "RAID_ID";
            }else if(vendor != null && vendor.equalsIgnoreCase("netapp")){
                cpu_load_table = "NetAppRaid";
                pry_key = "RAID_ID";
            }
        }else if(type != null && type.equalsIgnoreCase("host")){
            cpu_load_table = "Host";
            pry_key = "DEVICE_ID";
        }
		SelectQueryImpl selectQuery = new SelectQueryImpl( new Table( cpu_load_table ) );
		selectQuery.addSelectColumn( new Column( cpu_load_table, "CPU_LOAD"));
		Criteria criteria = new Criteria( new Column( cpu_load_table, pry_key ),deviceId, 0 );
		selectQuery.setCriteria( criteria );
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ClientStore.printSql( selectQuery );
		String cpuload = null;
                try
		    {
		// If several rows match, only the CPU_LOAD of the last row read is kept.
		while (ds.next())
		    {
			cpuload = ds.getValue("CPU_LOAD").toString();
		    }
		    }
                catch (Exception e)
                    {
                        throw e;
                    }
                finally
                    {
                        ds.close();
                    }
                ArrayList cpuimg_list = new ArrayList();
		// A missing row or the value "-1" yields the single entry "nodata" instead of an image
		// file name.
		if(cpuload == null || cpuload.equals("-1"))
		    {
			cpuimg_list.add("nodata");
		    }
		else if(cpuload.indexOf(",") != -1)
		    {
			java.util.StringTokenizer stok = new java.util.StringTokenizer(cpuload,",");
			while(stok.hasMoreElements())
			    {
			        String ind_cpuload = (String)stok.nextElement();
				long cl = Long.parseLong(ind_cpuload);
				String file = SanChartUtil.renderMeterPlot(cl, 200, 200,request,response);
				cpuimg_list.add(file);
			    }
		    }
		else
		    {
			long cpulong = Long.parseLong(cpuload);
			String file = SanChartUtil.renderMeterPlot(cpulong, 200, 200,request,response);
			cpuimg_list.add(file);
		    }
		request.setAttribute("cpuimg_list", cpuimg_list);
		return aMapping.findForward("success");
	}
	/**
	 * Builds one Properties entry per matching HostDiskIO row (disk id, active time, KB read and
	 * written) and publishes the list as "diskio_list".
	 */
	public ActionForward diskIO(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
		populateClientLayoutInfo(request);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		ArrayList list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl( new Table( "HostDiskIO" ) );
		selectQuery.addSelectColumn( new Column( "HostDiskIO", "DISK_ID"));
		selectQuery.addSelectColumn( new Column( "HostDiskIO", "TM_ACT"));
		selectQuery.addSelectColumn( new Column( "HostDiskIO", "KB_READ"));
		selectQuery.addSelectColumn( new Column( "HostDiskIO", "KB_WRTN"));
                Criteria criteria = new Criteria( new Column( "HostDiskIO", "DEVICE_ID" ),deviceId, 0 );
		selectQuery.setCriteria( criteria );
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ClientStore.printSql( selectQuery );
                try
		    {
		while (ds.next())
		{
			java.util.Properties diskioProps = new java.util.Properties();
			diskioProps.put("DISK_ID",ds.getValue("DISK_ID"));
			// TM_ACT is read as a String and rounded to the nearest int before it is wrapped; for
			// example "12.6" becomes 13. A non-numeric value makes Float.parseFloat throw, and the
			// exception is rethrown after the DataSet is closed.
			String val = (String)ds.getValue("TM_ACT");
			SanTimeInteger tm_act = new SanTimeInteger(Math.round(Float.parseFloat(val)));
			diskioProps.put("TM_ACT",tm_act);
			diskioProps.put("KB_READ",ds.getValue("KB_READ"));
			diskioProps.put("KB_WRTN",ds.getValue("KB_WRTN"));
			list.add(diskioProps);
		}
		    }
                catch (Exception e)
                    {
                        throw e;
                    }
                finally
                    {
                        ds.close();
                    }

		request.setAttribute("diskio_list", list);
		return aMapping.findForward("success");
	}
	/**
	 * Copies TYPE, DESCR and STATUS from each HostDeviceTable row for the device into a Properties
	 * entry and publishes the list as "devicetable_list".
	 */
	public ActionForward hostDeviceTable(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
		populateClientLayoutInfo(request);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		ArrayList list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl( new Table( "HostDeviceTable" ) );
		selectQuery.addSelectColumn( new Column( "HostDeviceTable", "TYPE"));
		selectQuery.addSelectColumn( new Column( "HostDeviceTable", "DESCR"));
		selectQuery.addSelectColumn( new Column( "HostDeviceTable", "STATUS"));
                Criteria criteria = new Criteria( new Column( "HostDeviceTable", "DEVICE_ID" ),deviceId, 0 );
		selectQuery.setCriteria( criteria );
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ClientStore.printSql( selectQuery );
                try
		    {
		while ( ds.next() )
		    {
			java.util.Properties props = new java.util.Properties();
			props.put("TYPE", ds.getValue("TYPE") );
			props.put("DESCR", ds.getValue("DESCR"));
			props.put("STATUS", ds.getValue("STATUS"));
                        list.add(props);
		    }
		    }
                catch (Exception e)
                    {
                        throw e;
                    }
                finally
                    {
                        ds.close();
                    }
		request.setAttribute("devicetable_list", list);
                return aMapping.findForward("success");
	}
	/**
	 * Lists each volume's used and total storage with a used percentage, appends a "Total" row
	 * summed over all volumes, and publishes the list as "results".
	 */
	public ActionForward diskUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
		populateClientLayoutInfo(request);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		ArrayList list = new ArrayList();
		SelectQuery selectQuery = new SelectQueryImpl( new Table( "DiskUtilization" ) );
		selectQuery.addSelectColumn( new Column( "DiskUtilization", "VOLUMENAME"));
		selectQuery.addSelectColumn( new Column( "DiskUtilization", "TOTAL"));
		selectQuery.addSelectColumn( new Column( "DiskUtilization", "USED"));
		Criteria criteria = new Criteria( new Column( "DiskUtilization", "DEVICE_ID" ),deviceId, 0 );
		selectQuery.setCriteria( criteria );
		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
		ClientStore.printSql( selectQuery );
                try
		    {
			// Running sums across all volumes, used for the closing "Total" row.
			long tot_summ = 0;
			long used_summ = 0;
			while (ds.next())
			    {
				String diskname = ds.getValue("VOLUMENAME").toString();
				Long total = (Long)ds.getValue("TOTAL");
				tot_summ = tot_summ + total.longValue();
				Long used = (Long)ds.getValue("USED");
				used_summ = used_summ + used.longValue();
				java.util.Properties diskProps = new java.util.Properties();
				float usedpercentage = 0;
				// The percentage is computed in long arithmetic before it becomes a float, so it
				// is truncated. For example, used 3 and total 7 gives 300/7 = 42. A total of 0
				// leaves it at 0 and avoids division by zero.
				if(total.longValue() != 0)
				{
					usedpercentage = used.longValue()*100/total.longValue();
				}
				int usedint = new Long (Math.round(usedpercentage)).intValue();
                                String usedstr = null;
	                        String usedPerc = String.valueOf(usedint);
                                usedPerc = usedPerc + "%";
				SanBytesRepresentation usedBytes = new SanBytesRepresentation(used.longValue());
				SanBytesRepresentation totalBytes = new SanBytesRepresentation(total.longValue());
                                // The same integer percentage is stored twice, as the "usedPerc"
                                // text such as "42%" and as a SanTimeInteger under
                                // USED_PERCENTAGE.
                                SanTimeInteger usedPercent = new SanTimeInteger(usedint);
				diskProps.put("usedPerc",usedPerc);
				diskProps.put("USED_STORAGE",usedBytes);
				diskProps.put("TOTAL_STORAGE",totalBytes);
				diskProps.put("USED_PERCENTAGE",usedPercent);
				diskProps.put("VOLUME_NAME",diskname);
				list.add(diskProps);
			    }
			// The "Total" row is added only when the summed capacity is non-zero, so no rows, or
			// only zero-sized volumes, produce no total. Unlike the per-volume entries, this row
			// has no "usedPerc" key.
			if(tot_summ != 0)
			    {
			// Long division again truncates before widening to double. For example, used 150 out
			// of 400 gives 15000/400 = 37.
			double perc_summ = used_summ*100/tot_summ;
			java.util.Properties diskProps = new java.util.Properties();
			SanBytesRepresentation usedBytes = new SanBytesRepresentation(new Long(used_summ));
			SanBytesRepresentation totalBytes = new SanBytesRepresentation(new Long(tot_summ));
			SanTimeInteger usedPercent = new SanTimeInteger(new Long(Math.round(perc_summ)).intValue());
			diskProps.put("USED_STORAGE",usedBytes);
			diskProps.put("TOTAL_STORAGE",totalBytes);
			diskProps.put("USED_PERCENTAGE",usedPercent);
			diskProps.put("VOLUME_NAME","Total");
			list.add(diskProps);
			    }
		    }
                catch (Exception e)
                    {
                        throw e;
                    }
                finally
                    {
                        ds.close();
                    }
		request.setAttribute("results",list);
                return aMapping.findForward("success");

	}
	/**
	 * Renders a meter for the device's memory load and publishes it as "memload_img", together
	 * with "memused" and "memreal" taken from the same row.
	 */
	public ActionForward memUtilization(ActionMapping aMapping,ActionForm aForm,HttpServletRequest request,HttpServletResponse response)
	throws Exception
	{
		populateClientLayoutInfo(request);
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName( name );
        String type = InventoryUtil.getDeviceType( name );
        String vendor = InventoryUtil.getVendorName( deviceId );
        String mem_load_table = null;
        String pry_key = null;
        // Uses the same type and vendor rules as cpuUtilization to pick the table and key column.
        if ( type != null && type.equalsIgnoreCase( "raid" ) ) {
            if ( vendor != null && vendor.equalsIgnoreCase( "accordance" ) ) {
                mem_load_table = "AccordanceRaid";
                pry_key = "RAID_ID";
            }
            else if ( vendor != null && vendor.equalsIgnoreCase( "netapp" ) ) {
                mem_load_table = "NetAppRaid";
                pry_key = "RAID_ID";
            }
        }
        else if ( type != null && type.equalsIgnoreCase( "host" ) ) {
            mem_load_table = "Host";
            pry_key = "DEVICE_ID";
        }
		SelectQueryImpl selectQuery = new SelectQueryImpl( new Table( mem_load_table ) );
		selectQuery.addSelectColumn( new Column( mem_load_table, "MEM_LOAD") );
		selectQuery.addSelectColumn( new Column( mem_load_table, "MEM_USED") );
		selectQuery.addSelectColumn( new Column( mem_load_table, "REAL_MEM") );
		Criteria criteria = new Criteria( new Column( mem_load_table, pry_key ),deviceId, 0 );
            selectQuery.setCriteria( criteria );
            RelationalAPI relApi = RelationalAPI.getInstance();
            DataSet ds = relApi.executeQuery( selectQuery, ClientStore.getDatabaseConnection() );
            ClientStore.printSql( selectQuery );
            String memload = null;
		String memused = null;
		String realmem = null;
                try
		    {
			// The three values are all taken from the last matching row, so they stay consistent
			// with one another.
			while( ds.next() )
			    {
				memload = ds.getValue("MEM_LOAD").toString();
				memused = ds.getValue("MEM_USED").toString();
				realmem = ds.getValue("REAL_MEM").toString();
			    }
		    }
                catch (Exception e)
                    {
                        throw e;
                    }
                finally
                    {
                        ds.close();
                    }
                // With no row or a load of "-1", the action forwards early with "nodata", and
                // "memused" and "memreal" are not set.
                if ( memload == null || memload.equals( "-1" ) )
                    {
                        request.setAttribute("memload_img", "nodata");
                        return aMapping.findForward("success");
                    }
                String file = SanChartUtil.renderMeterPlot(new Long ( memload ), 200, 200,request,response);
		request.setAttribute("memload_img",file);
		request.setAttribute("memused",memused);
		request.setAttribute("memreal",realmem);
                return aMapping.findForward("success");
	}
}
