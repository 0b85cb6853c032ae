/*
 * Struts action that prepares the real-time graph page for a port. It finds the vendor of the
 * parent device, loads that vendor's graph properties, and puts their keys and values on the
 * request as two parallel lists. Connection details for the port are copied from request
 * parameters into attributes, together with fixed plotting defaults. Only the vendor lookup
 * touches the database, and its errors propagate out of execute after the data set is closed.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.san.rtgraphs.RTGraphProperties;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowRTGraphAction extends CommonAction
{

    static Logger out = Logger.getLogger("com.adventnet.san");

    /**
     * Looks up the vendor of the parent device and prepares the real time
     * graph attributes.
     */

    public ActionForward execute(ActionMapping aMapping, ActionForm aForm,
	    HttpServletRequest request, HttpServletResponse aResponse)
	    throws Exception

    {
	// The forward returned by the parent is ignored, so processing always continues here.
	super.execute(aMapping, aForm, request, aResponse);
	
	request.setAttribute("selTab", "rtgraphs");
    	String parentDevice = request.getParameter("parentDevice");
	SelectQuery selectQuery = null;
	RelationalAPI relApi = null;
	DataSet ds = null;
	    selectQuery = new SelectQueryImpl(
		    new Table("ProductInfo"));
	    selectQuery.addSelectColumn(new Column("ProductInfo", "VENDOR"));
	    // Filters on SanManagedObject.NAME, a column of the joined table, equal to the
	    // parentDevice parameter, using comparator code 0.
	    Criteria criteria = new Criteria(
		    new Column("SanManagedObject", "NAME"), parentDevice,0);
	    selectQuery.setCriteria(criteria);
	    // ProductInfo and SanManagedObject are joined on DEVICE_ID with join type code 1.
	    Join join = new Join(new Table("ProductInfo"), new Table(
		    "SanManagedObject"), new String[] { "DEVICE_ID" },
		    new String[] { "DEVICE_ID" }, 1);
	    selectQuery.addJoin(join);
	    relApi = RelationalAPI.getInstance();
	    ds = relApi.executeQuery(selectQuery, ClientStore
		    .getDatabaseConnection());
	    String vendor = null;
	    try
	    {
		// Only the first row is read. With no matching row, vendor stays null and is still passed
		// to RTGraphProperties.getInstance.
		if (ds.next())
		{
		    vendor = (String) ds.getValue(1);
		}
	    }catch (Exception e)
	    {
		throw e;
	    }
	    finally
	    {
		ds.close();
	    }

	RTGraphProperties props = RTGraphProperties.getInstance(vendor);
	List keyList = new ArrayList();
	List oidList = new ArrayList();
	out.finest("vendor " + vendor);
	// Each key and its property value are added at the same position, so keyList.get(i) pairs with
	// oidList.get(i).
	Enumeration keys = props.getBrocadePropertyKeys();
	while (keys.hasMoreElements())
	{
	    String key = (String) keys.nextElement();
	    keyList.add(key);
	    String oid = props.getBrocadeProperty(key);
	    oidList.add(oid);
	}

	// The selected key list starts empty on every request.
	request.setAttribute("selectedKeyList", new ArrayList());
	request.setAttribute("keyList", keyList);
	request.setAttribute("oidList", oidList);
	request.setAttribute("vendor", vendor);
	// Host, port, community and related values are taken from the request unchecked and exposed as
	// attributes under the same names.
	String host = request.getParameter("host");
	String port = request.getParameter("port");
	String portIndex = request.getParameter("portIndex");
	String community = request.getParameter("community");
	String snmpVersion = request.getParameter("snmpVersion");
	String portName = request.getParameter("portName");
	request.setAttribute("community", community);
	request.setAttribute("host", host);
	request.setAttribute("port", port);
	request.setAttribute("portIndex", portIndex);
	request.setAttribute("snmpVersion", snmpVersion);
	request.setAttribute("portName", portName);
	// The plot count and both intervals are fixed strings, not read from the request.
	request.setAttribute("noOfPlots", "20");
	request.setAttribute("pollingInterval", "5");
	request.setAttribute("pageRefreshInterval", "5");
	request.setAttribute("parentDevice", parentDevice);

	return (aMapping.findForward("success"));
    }


}
