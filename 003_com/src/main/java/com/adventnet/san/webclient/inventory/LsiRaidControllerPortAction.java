/*
 * Serves the detail and PDF pages for an LSI RAID controller port, extending
 * RaidControllerPortAction. Both pages resolve the device id from the "name" parameter, fill the
 * form's map with general info, and add availability and main-page data. The detail page always
 * attaches the IPv4/IPv6 settings from getSSCSPortInfo. The PDF export attaches them, wrapped in a
 * one-item list, only when the owning device's model id is "47", and then uses sscsLayout instead
 * of layout.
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

public class LsiRaidControllerPortAction extends RaidControllerPortAction
{
	public static String layout = "/webclient/common/conf/pdflayouts/inventory/lsi/LsiRaidControllerPortDetailsLayout.xml";

	/**
	 * Used instead of layout when the model id check in exportPdfPage matches.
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
	    // Queried on every detail view, whatever the model.
	    request.setAttribute("sscsPortInfo", getSSCSPortInfo(deviceId));
		return aMapping.findForward("success");
    	}


	/**
	 * Unlike deviceInfoPage, this fetches no management info and does not copy the name to the
	 * request before rendering.
	 */
	public ActionForward exportPdfPage(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		String name = request.getParameter("name");
		String deviceId = InventoryUtil.getDeviceIdFromName(name);
		Map map = ((DynaActionForm)aForm).getMap();
		super.fetchGeneralDeviceInfo(map, deviceId);
		fetchAvailabilityImage(name, request, response);
		super.mainPage(aMapping, aForm, request, response, deviceId);

		String pdfFileName = "";
		// The owning device is the part of the port name before the first underscore, so "arr1_p0"
		// gives "arr1"; a name without an underscore is used whole.
		String modelId = InventoryUtil.getModelId(name.split("_")[0]);
		if(modelId.equals("47"))
		{
			// The port settings go in a list under "portInfo", unlike the detail page's single
			// "sscsPortInfo" Properties.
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
	 * Joins the LsiIpV4 and LsiIpV6 rows that share the port's DEVICE_ID and copies the twelve
	 * columns into one Properties under the column names. If several rows match, later rows
	 * overwrite earlier keys; with no rows an empty Properties is returned.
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
				// Each value is cast to String, so one non-string column fails the whole call;
				// a null value leaves its key unset.
				setPortValue(props, "ENABLED", ds.getValue("ENABLED"));
				setPortValue(props, "DHCP_OR_BOOTP", ds.getValue("DHCP_OR_BOOTP"));
				setPortValue(props, "IP_ADDRESS", ds.getValue("IP_ADDRESS"));
				setPortValue(props, "GATEWAY", ds.getValue("GATEWAY"));
				setPortValue(props, "NET_MASK", ds.getValue("NET_MASK"));
				setPortValue(props, "LOCAL_ADDRESS", ds.getValue("LOCAL_ADDRESS"));
				setPortValue(props, "ROUTABLE_ADDRESS", ds.getValue("ROUTABLE_ADDRESS"));
				setPortValue(props, "ROUTER", ds.getValue("ROUTER"));
				setPortValue(props, "STATELESS", ds.getValue("STATELESS"));
				setPortValue(props, "MODE", ds.getValue("MODE"));
				setPortValue(props, "LINK", ds.getValue("LINK"));
				setPortValue(props, "SPEED", ds.getValue("SPEED"));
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

	/**
	 * Properties, being a Hashtable, rejects null values, so a null clears the key instead. As a
	 * result, a null in a later row also removes a value set by an earlier row.
	 */
	private static void setPortValue(Properties props, String key, Object value)
	{
		if(value == null)
		{
			props.remove(key);
		}
		else
		{
			props.setProperty(key, (String)value);
		}
	}
}
