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
import com.adventnet.san.webclient.utils.SANPDFUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionForm;

/**
 * LSI RAID controller port pages; adds the port's IPv4 and IPv6 settings.
 */
public class LsiRaidControllerPortAction extends RaidControllerPortAction
{
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/lsi/LsiRaidControllerPortDetailsLayout.xml";

	/**
	 * Used instead of layout when the model id is "47".
	 */
	public static String sscsLayout = "/webclient/common/conf/pdflayouts/inventory/lsi/LsiSSCSRaidControllerPortDetailsLayout.xml";

	public ActionForward deviceInfoPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
        	String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map,deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);
		fetchManagementInfo(aForm, request, name);
		request.setAttribute("url", "/lsiraidcontrollerport.do?method=deviceInfoPage");
	    // Always set; the Properties is empty when the port has no LsiIpV4 row.
	    request.setAttribute("sscsPortInfo", getSSCSPortInfo(deviceId));
		return aMapping.findForward("success");
    	}


	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);

		String pdfFileName = "";
		// The model id is looked up by the part of the port name before the first underscore, e.g.
		// "ctrl_p1" gives "ctrl". Without an underscore the whole name is used.
		String modelId = InventoryUtil.getModelId(name.split("_")[0]);
		if(modelId.equals("47"))
		{
			// The alternate layout reads the port settings as a one-element list under "portInfo".
			ArrayList portInfo = new ArrayList();
			portInfo.add(getSSCSPortInfo(deviceId));
			request.setAttribute("portInfo", portInfo);
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, sscsLayout);
			request.setAttribute("pdfFile",pdfFileName);
		}
		else
		{
			pdfFileName = SANPDFUtil.getInstance().convertXML2PDF(request, aForm, layout);
			request.setAttribute("pdfFile",pdfFileName);
		}

		return aMapping.findForward("pdfview");
    	}

	/**
	 * Returns one port's IPv4 and IPv6 settings keyed by column name, joined on DEVICE_ID. With
	 * several rows the last row wins; with none the result is empty.
	 */
	public Properties getSSCSPortInfo(String deviceId) throws Exception
	{
		SelectQuery selectQuery = new SelectQueryImpl(new Table("LsiIpV4"));
		selectQuery.addSelectColumn(new Column("LsiIpV4", "ENABLED"));
		selectQuery.addSelectColumn(new Column("LsiIpV4", "DHCP_OR_BOOTP"));
		selectQuery.addSelectColumn(new Column("LsiIpV4", "IP_ADDRESS"));
		selectQuery.addSelectColumn(new Column("LsiIpV4", "GATEWAY"));
		selectQuery.addSelectColumn(new Column("LsiIpV4", "NET_MASK"));

		selectQuery.addSelectColumn(new Column("LsiIpV6", "LOCAL_ADDRESS"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "ROUTABLE_ADDRESS"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "ROUTER"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "STATELESS"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "MODE"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "LINK"));
		selectQuery.addSelectColumn(new Column("LsiIpV6", "SPEED"));

		Join join = new Join ( new Table("LsiIpV4"), new Table("LsiIpV6"), new String[] {"DEVICE_ID"}, new String[] {"DEVICE_ID"}, 2 );
		selectQuery.addJoin(join);

		Criteria criteria = new Criteria ( new Column("LsiIpV4", "DEVICE_ID"), deviceId, 0 );
		selectQuery.setCriteria(criteria);

		RelationalAPI relApi = RelationalAPI.getInstance();
		DataSet ds = relApi.executeQuery ( selectQuery, ClientStore.getDatabaseConnection() );

		Properties props = new Properties();
		try
		{
			while(ds.next())
			{
				// Each value is cast to String, and setProperty throws NullPointerException on a
				// null value, so one null or non-string column fails the whole call.
				props.setProperty("ENABLED", (String)ds.getValue("ENABLED"));
				props.setProperty("DHCP_OR_BOOTP", (String)ds.getValue("DHCP_OR_BOOTP"));
				props.setProperty("IP_ADDRESS", (String)ds.getValue("IP_ADDRESS"));
				props.setProperty("GATEWAY", (String)ds.getValue("GATEWAY"));
				props.setProperty("NET_MASK", (String)ds.getValue("NET_MASK"));
				props.setProperty("LOCAL_ADDRESS", (String)ds.getValue("LOCAL_ADDRESS"));
				props.setProperty("ROUTABLE_ADDRESS", (String)ds.getValue("ROUTABLE_ADDRESS"));
				props.setProperty("ROUTER", (String)ds.getValue("ROUTER"));
				props.setProperty("STATELESS", (String)ds.getValue("STATELESS"));
				props.setProperty("MODE", (String)ds.getValue("MODE"));
				props.setProperty("LINK", (String)ds.getValue("LINK"));
				props.setProperty("SPEED", (String)ds.getValue("SPEED"));
			}
		}
		catch ( Exception e )
		{
			throw e;
		}
		finally
		{
			ds.close();
		}

		return props;
	}
}
