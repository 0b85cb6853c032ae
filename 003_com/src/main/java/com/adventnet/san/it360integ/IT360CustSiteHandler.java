/*
 * Ties managed devices to customers and sites, and turns the chosen customer or site into a device
 * filter. Customer lists, site lists and site-ID lists come from a remote servlet over HTTP GET,
 * addressed by connection properties from IT360SANCommonUtil. Device-to-site links are written to
 * and read from the OBJECT_SITE_MAPPING table. createIT360FilterObjectFromRequest resolves the
 * selected customer or site from request parameters or, failing those, from the session. It then
 * looks up the devices mapped to the implied site IDs and caches the result on the request, and
 * createIT360FilterObject also puts it in a thread local that getIT360FilterObject() reads later
 * on the same thread. Most methods that call the network or the database catch and print their
 * exceptions, so callers get empty or partly filled results rather than an error.
 */
package com.adventnet.san.it360integ;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;
import com.adventnet.san.SANManager;
import com.adventnet.san.deviceGroup.IT360DeviceFilterObject;
import com.adventnet.san.deviceGroup.IT360ThreadLocal;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;

public class IT360CustSiteHandler {

    private static Logger out = Logger.getLogger("com.adventnet.san.it360integ.IT360CustSiteHandler");

    /**
     * Table and column names shared by the insert in insertEntriesIntoMoSiteMapperTable and the
     * select in getCustSiteProps; getFilteredDeviceNamesFromSites uses the same names as literals.
     */
    private static final String OBJSITEMAPPERTABLE = "OBJECT_SITE_MAPPING";

    private static final String MANAGEDOBJECTTABLE = "ManagedObject";

    private static final String DEVICENAME = "DEVICE_NAME";

    private static final String CUSTNAME = "CUST_NAME";
    private static final String SITENAME = "SITE_NAME";
    private static final String SITEID = "SITE_ID";

    /**
     * Request attribute under which createIT360FilterObjectFromRequest caches its result and
     * getIT360FilterObject(request) looks for it, so one request builds the filter only once.
     */
    private static final String IT360FILTEROBJECTATTR = "IT360FILTEROBJECT";

    private static HttpMethod getDataFromAPM(String methodName, String custName) {
        GetMethod method = null;
        try {
            Properties apmInfo = IT360SANCommonUtil.getProductInfo("AppManager");
            out.log(Level.FINE, "apmInfo fetched is {0}", apmInfo);
            if (apmInfo != null && !apmInfo.isEmpty()) {
                HttpClient client = ConcurrentHttpClient.getHttpClient();

                String protocol = apmInfo.getProperty("protocol");
                String host = apmInfo.getProperty("host");
                String port = apmInfo.getProperty("port");

                String apmUrl = protocol + "://" + host + ":" + port + "/servlet/SANDevicesHandlerServlet";
                out.log(Level.FINE, "apmUrl to fetch data is {0}", apmUrl);
                method = new GetMethod(apmUrl);
                NameValuePair param1 = new NameValuePair("requestType", "getAPMData");
                NameValuePair param2 = new NameValuePair("method", methodName);
                NameValuePair[] params = new NameValuePair[]{param1, param2};
                // The two-element array is replaced rather than extended, so a null custName sends
                // only requestType and method.
                if (custName != null) {
                    NameValuePair param3 = new NameValuePair("custName", custName);
                    params = new NameValuePair[]{param1, param2, param3};
                }
                method.setQueryString(params);
                client.executeMethod(method);
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }
        return method;
    }

    /**
     * Returns organization names from a comma-separated response. The body becomes a String in the
     * platform default charset, is re-encoded as ISO-8859-1 bytes and decoded as UTF-8, then
     * URL-decoded, split on commas and trimmed. For example, a body of A,+B becomes [A, B],
     * because + decodes to a space that trim removes.
     */
    public static Vector<String> getOrganizations() {
        ResultSet rs = null;
        Vector<String> orgNames = new Vector<String>();
        try {
            HttpMethod method = getDataFromAPM("getOrganizations", null);
            String customers = method != null ? new String(method.getResponseBody()) : "";
            String customers1 = new String(customers.getBytes("ISO-8859-1"), "UTF-8");
            String decodedString = URLDecoder.decode(customers1, "UTF-8");
            // With no response, the empty string splits into one element, so the vector then holds
            // a single empty name rather than being empty.
            String[] cust = decodedString.split(",");
            for (String customer : cust) {
                orgNames.add(customer.trim());
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
        return orgNames;
    }

    /**
     * Fetches the site IDs of one organization as comma-separated text, kept as strings and
     * trimmed, so 3, 7 gives [3, 7]. Unlike getOrganizations, the body is neither re-decoded nor
     * URL-decoded. No response yields a single empty string.
     */
    public static Vector<String> getAssociatedSiteIDs(String organizationName) {
        ResultSet rs = null;
        Vector<String> sites = new Vector<String>();
        try {
            HttpMethod method = getDataFromAPM("getAssociatedSiteIDs", organizationName);
            String siteIds = method != null ? new String(method.getResponseBody()) : "";
            String[] sitesArray = siteIds.split(",");
            for (String site : sitesArray) {
                sites.add(site.trim());
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
        return sites;
    }

    /**
     * Loads the response body in java.util.Properties text format, so each key=value line becomes
     * one entry. No response leaves the set empty.
     */
    public static Properties getAllSiteProps(String customerName) {
        ResultSet rs = null;
        Properties siteProps = new Properties();
        try {
            HttpMethod method = getDataFromAPM("getAllSiteProps", customerName);
            if (method != null) {
                siteProps.load(method.getResponseBodyAsStream());
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
        return siteProps;
    }

    /**
     * Parses the response the same way as getAssociatedSiteIDs but asks the remote side for site
     * names through the getAssociatedSites method parameter.
     */
    public static Vector<String> getAssociatedSites(String organizationName) {
        ResultSet rs = null;
        Vector<String> sites = new Vector<String>();
        try {
            HttpMethod method = getDataFromAPM("getAssociatedSites", organizationName);
            String siteIds = method != null ? new String(method.getResponseBody()) : "";
            String[] sitesArray = siteIds.split(",");
            for (String site : sitesArray) {
                sites.add(site.trim());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception exx) {
                    exx.printStackTrace();
                }
            }
        }
        return sites;
    }

    /**
     * Records and publishes the site mapping for one named object, and only in the SP edition.
     * siteId must parse as a long; otherwise the NumberFormatException is caught below before
     * anything is inserted or sent. An insert failure is swallowed inside
     * insertEntriesIntoMoSiteMapperTable, so sendSiteCustomerMapping still runs after it.
     */
    public static void associateSitesForMO(String moName, Properties moProps) {
        try {
            if (IT360EditionUtil.isSPEdition()) {
                String custName = (String) moProps.get("custName");
                String siteName = (String) moProps.get("siteName");
                String siteId = (String) moProps.get("siteId");
                out.info("Inserting the Object Site Mapping table ::: custName ::: " + custName + " siteName ::: " + siteName + " siteId ::: " + siteId);
                insertEntriesIntoMoSiteMapperTable(moName, custName, siteName, Long.parseLong(siteId));
                out.info("Sending the object site mapping to APM  -> " + moName + "");
                new SANDeviceDetails().sendSiteCustomerMapping(moName);
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }

    /**
     * Maps a device, its child objects and every name in SANManager.devicesAdded to one customer
     * and site, and only in the SP edition. Each object is inserted into OBJECT_SITE_MAPPING and
     * then sent through sendSiteCustomerMapping, while the devicesAdded names are sent together in
     * one call after their inserts.
     */
    public static void associateSitesForMO(Properties deviceProps) {
        if (IT360EditionUtil.isSPEdition()) {
            String deviceName = (String) deviceProps.get("name");
            String parentMObj = (String) deviceProps.get("parentMObj");
            String devicetype = (String) deviceProps.get("type");
            out.info("associateSitesForMO : deviceName :: " + deviceName + " :: parentMObj :: " + parentMObj + " :: devicetype :: " + devicetype);
            // When parentMObj is set and the stored type does not match the given one, the parent
            // is mapped instead. For example, with name port1, type Port and parentMObj sw1, port1
            // itself is mapped if ManagedObject stores it with TYPE Port; otherwise sw1 and its
            // children are mapped.
            if (parentMObj != null && !parentMObj.equals("") && !checkDeviceType(deviceName, devicetype)) {
                deviceName = parentMObj;
                out.info("associateSitesForMO : deviceName changed ->" + deviceName);
            }
            String custName = (String) deviceProps.get("custName");
            String siteName = (String) deviceProps.get("siteName");
            String siteId = (String) deviceProps.get("siteId");
            // When no managed object exists under the resolved name, nothing is inserted or sent,
            // and the devicesAdded names are skipped too.
            TopoAPI topoApi = (TopoAPI) NmsUtil.getAPI("TopoAPI");
            try {
                ManagedObject pObj = topoApi.getByName(deviceName);
                if (pObj != null) {
                    // siteId is parsed at every insert, so a null or non-numeric value throws here
                    // before the first insert, and the catch below ends the whole method.
                    insertEntriesIntoMoSiteMapperTable(pObj.getName(), custName, siteName, Long.parseLong(siteId));
                    out.info("[OBJECT_SITE_MAPPING] SENDING SITE MAPPING DETAILS TO APM for the device ->" + deviceName + "");
                    new SANDeviceDetails().sendSiteCustomerMapping(pObj.getName());
                    // Child keys that are null, empty or missing from the topology are skipped. An
                    // exception on one child stops the remaining children and the devicesAdded
                    // step.
                    String[] childMOs = pObj.getChildrenKeys();
                    for (int index = 0; index < childMOs.length; index++) {
                        if (childMOs[index] == null || childMOs[index].equals("")) {
                            continue;
                        }
                        ManagedObject childMObj = topoApi.getByName(childMOs[index]);
                        if (childMObj != null) {
                            insertEntriesIntoMoSiteMapperTable(childMObj.getName(), custName, siteName, Long.parseLong(siteId));
                            new SANDeviceDetails().sendSiteCustomerMapping(childMObj.getName());
                        }
                    }
                    // devicesAdded is shared static state that this method reads but never clears,
                    // so the same names are inserted again on every call.
                    Vector<String> otherDevice = SANManager.devicesAdded;
                    if (!otherDevice.isEmpty()) {
                        out.info("IT360CustSiteHandler: About to map the missed devices in OBJECT_SITE_MAPPING table with custName '" + custName + "' and siteName '" + siteName + "'");
                        for (String device : otherDevice) {
                            out.info("IT360CustSiteHandler: Device added ::: " + device + "");
                            insertEntriesIntoMoSiteMapperTable(device, custName, siteName, Long.parseLong(siteId));
                        }
                        out.info("IT360CustSiteHandler: About to map the devices in APM which are missed at modelling");
                        new SANDeviceDetails().sendSiteCustomerMapping(otherDevice);
                    }
                }
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the first ManagedObject row named deviceName has a TYPE equal to
     * devicetype, ignoring case. A null or blank name, no matching row, a null devicetype or a
     * query error all give false, which makes the caller fall back to the parent object.
     */
    private static boolean checkDeviceType(String deviceName, String devicetype) {
        boolean typeMatches = false;
        if (deviceName != null && !deviceName.trim().equals("")) {
            SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("ManagedObject"));
            selectQuery.addSelectColumn(new Column("ManagedObject", "TYPE"));
            Criteria cri = new Criteria(new Column("ManagedObject", "NAME"), (Object) deviceName, 0);
            selectQuery.setCriteria(cri);
            RelationalAPI relApi = RelationalAPI.getInstance();
            DataSet ds = null;
            ConnectionPool pool = ConnectionPool.getInstance();
            // The connection is taken outside the try, so a failure here reaches the caller
            // instead of being printed.
            Connection conn = pool.getConnection();
            try {
                ds = relApi.executeQuery(selectQuery, conn);

                if (ds.next()) {
                    String type = ds.getValue("TYPE").toString();
                    out.info("[DEBUG]checkDeviceType : deviceType :: " + devicetype + " :: type :: " + type);
                    if (type.equalsIgnoreCase(devicetype)) {
                        typeMatches = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ds != null) {
                    try {
                        ds.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        out.info("[DEBUG]checkDeviceType:typeMatches :: " + typeMatches);
        return typeMatches;
    }

    /**
     * Adds one OBJECT_SITE_MAPPING row holding the four values exactly as given, nulls included. A
     * DataAccessException is printed and not rethrown, so callers cannot tell a failed insert from
     * a successful one.
     */
    public static void insertEntriesIntoMoSiteMapperTable(String moName, String custName, String siteName, Long siteId) {
        out.info("[OBJECT_SITE_MAPPING] moName ->" + moName + ", custName ->" + custName + ", siteName->" + siteName + ", siteId->" + siteId);
        Row row = new Row(OBJSITEMAPPERTABLE);
        row.set(SITEID, siteId);
        row.set(SITENAME, siteName);
        row.set(CUSTNAME, custName);
        row.set(DEVICENAME, moName);
        WritableDataObject writeDO = new WritableDataObject();
        try {
            writeDO.addRow(row);
            DataAccess.add(writeDO);
        } catch (DataAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the customer and site an object is mapped to, from the first matching row only. It
     * returns an empty set for a null or blank name or when no row matches. The keys are
     * CUST_NAME, SITE_NAME and siteID (not SITE_ID), so callers must use that spelling.
     */
    public static Properties getCustSiteProps(String deviceName) {
        Properties toReturn = new Properties();
        if (deviceName == null || deviceName.trim().equals("")) {
            return toReturn;
        }
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(OBJSITEMAPPERTABLE));
        selectQuery.addSelectColumn(new Column(OBJSITEMAPPERTABLE, "*"));
        Criteria cri = new Criteria(new Column(OBJSITEMAPPERTABLE, DEVICENAME), (Object) deviceName, 0);
        selectQuery.setCriteria(cri);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        ConnectionPool pool = ConnectionPool.getInstance();
        Connection conn = pool.getConnection();
        try {
            ds = relApi.executeQuery(selectQuery, conn);

            if (ds.next()) {
                toReturn.setProperty(CUSTNAME, ds.getValue(CUSTNAME).toString());
                // SITE_ID is read as a Long. Because the properties are set in order, an exception
                // here leaves CUST_NAME set and SITE_NAME missing.
                toReturn.setProperty("siteID", ((Long) ds.getValue(SITEID)).toString());
                toReturn.setProperty(SITENAME, ds.getValue(SITENAME).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ds != null) {
                try {
                    ds.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return toReturn;
    }

    /**
     * Reads the filter that createIT360FilterObject stored for the current thread; it is null on a
     * thread where that was never called.
     */
    public static IT360DeviceFilterObject getIT360FilterObject() {
        return (IT360DeviceFilterObject) IT360ThreadLocal.it360TLObj.get();
    }

    /**
     * Reuses the filter already built for this request, or else builds one, which also caches it
     * on the request.
     */
    public static IT360DeviceFilterObject getIT360FilterObject(HttpServletRequest request) {
        IT360DeviceFilterObject filtObj = null;
        Object obj = request.getAttribute(IT360FILTEROBJECTATTR);
        if (obj != null) {
            filtObj = (IT360DeviceFilterObject) obj;
        } else {
            filtObj = createIT360FilterObjectFromRequest(request);
        }
        return filtObj;
    }

    /**
     * Resolves the user's selected customer or site and builds the device filter for it.
     * Precedence runs from the siteId parameter, to the custId parameter, to the session siteId,
     * to the session custId; with none of them, filtering is off. For example, siteId=7,
     * custName=Acme and siteName=East give display name Acme-East, implied site IDs [7] and the
     * devices mapped to site 7.
     */
    public static IT360DeviceFilterObject createIT360FilterObjectFromRequest(HttpServletRequest request) {
        // getSession() with no argument creates a session when none exists, so the session writes
        // below always have a target.
        HttpSession session = request.getSession();
        Object temp = session.getAttribute("userName");
        String userName = "";
        if (temp != null) {
            userName = (String) temp;
        }
        IT360DeviceFilterObject obj = new IT360DeviceFilterObject();

        String siteId = request.getParameter("siteId");
        String custId = request.getParameter("custId");
        String custName = request.getParameter("custName");
        String siteName = request.getParameter("siteName");

        obj.setUserName(userName);
        if (isOperatorUser(userName)) {
            out.info("[DEVICE FILTERING] IS A OPERATOR USER IN APM.YET TO HANDLE");
            //YET TO HANDLE
        } else if (siteId != null) {
            String[] impliedSites = new String[]{siteId};
            obj.setSelectedSiteId(siteId);
            obj.setSelectedCustId(custId);
            obj.setSelectedCustName(custName);
            obj.setSelectedSiteName(siteName);
            obj.setImpliedSiteIds(impliedSites);
            obj.setFilteringNeeded(true);
            // StringBuffer.append(null) appends the text null, so a missing custName or siteName
            // shows up as null in the display name.
            obj.setDisplayName(new StringBuffer().append(custName).append("-").append(siteName).toString());
            obj.setFilteredDeviceNames(getFilteredDeviceNamesFromSites(impliedSites));

            // Copying the request selection into the session lets later requests without
            // parameters keep the same filter.
            session.setAttribute("siteId", siteId);
            session.setAttribute("siteName", siteName);
            session.setAttribute("custId", custId);
            session.setAttribute("custName", custName);
        } else if (custId != null) {
            // The customer's sites are looked up by custName, not custId, and a null custName
            // drops that parameter from the remote request.
            String[] impliedSites = getAssociatedSiteIDs(custName).toArray(new String[0]);
            obj.setSelectedCustId(custId);
            obj.setSelectedCustName(custName);
            obj.setImpliedSiteIds(impliedSites);
            obj.setFilteringNeeded(true);
            obj.setDisplayName(new StringBuffer().append(custName).append("-").append("All Sites").toString());
            obj.setFilteredDeviceNames(getFilteredDeviceNamesFromSites(impliedSites));

            session.setAttribute("custId", custId);
            session.setAttribute("custName", custName);
            // Choosing a whole customer removes any earlier site choice from the session, so the
            // session fallback below cannot reselect that site.
            session.removeAttribute("siteId");
            session.removeAttribute("siteName");
        } else {
            // Session values are only read here, not rewritten, and siteId is tried before custId,
            // the same order as for request parameters.
            siteId = (String) session.getAttribute("siteId");
            custId = (String) session.getAttribute("custId");
            custName = (String) session.getAttribute("custName");
            siteName = (String) session.getAttribute("siteName");

            if (siteId != null) {
                String[] impliedSites = new String[]{siteId};
                obj.setSelectedSiteId(siteId);
                obj.setSelectedCustId(custId);
                obj.setSelectedCustName(custName);
                obj.setSelectedSiteName(siteName);
                obj.setImpliedSiteIds(impliedSites);
                obj.setFilteringNeeded(true);
                obj.setDisplayName(new StringBuffer().append(custName).append("-").append(siteName).toString());
                obj.setFilteredDeviceNames(getFilteredDeviceNamesFromSites(impliedSites));
            } else if (custId != null) {
                String[] impliedSites = getAssociatedSiteIDs(custName).toArray(new String[0]);
                obj.setSelectedCustId(custId);
                obj.setSelectedCustName(custName);
                obj.setImpliedSiteIds(impliedSites);
                obj.setFilteringNeeded(true);
                obj.setDisplayName(new StringBuffer().append(custName).append("-").append("All Sites").toString());
                obj.setFilteredDeviceNames(getFilteredDeviceNamesFromSites(impliedSites));
            } else {
                obj.setFilteringNeeded(false);
            }
        }
        out.info("[DEVICE FILTERING]FILTERED OBJECT PRINT " + obj);
        // Caching the filter here lets getIT360FilterObject(request) return this same object for
        // the rest of the request.
        request.setAttribute(IT360FILTEROBJECTATTR, obj);
        return obj;
    }

    /**
     * Must run on the request's thread before IT360DeviceGroupFilter.filterDevices, which reads
     * this thread local and calls isFilteringNeeded on it without a null check.
     */
    public static void createIT360FilterObject(HttpServletRequest request) {
        IT360DeviceFilterObject obj = createIT360FilterObjectFromRequest(request);
        if (obj != null) {
            IT360ThreadLocal.it360TLObj.set(obj);
        }
    }

    private static boolean isOperatorUser(String userName) {
        //YET TO WRITE CODE
        return false;
    }

    /**
     * Collects DEVICE_NAME from every OBJECT_SITE_MAPPING row selected by a criterion on SITE_ID
     * built from the whole impliedSites array, keeping result order and duplicates. A query error
     * leaves the names gathered so far, and no rows gives an empty array.
     */
    private static String[] getFilteredDeviceNamesFromSites(String[] impliedSites) {
        List<String> toReturn = new ArrayList<String>();
        SelectQueryImpl selectQuery = new SelectQueryImpl(new Table(OBJSITEMAPPERTABLE));
        selectQuery.addSelectColumn(new Column(OBJSITEMAPPERTABLE, "*"));
        Criteria cri = new Criteria(new Column(OBJSITEMAPPERTABLE, "SITE_ID"), (Object) impliedSites, 8);
        selectQuery.setCriteria(cri);
        RelationalAPI relApi = RelationalAPI.getInstance();
        DataSet ds = null;
        ConnectionPool pool = ConnectionPool.getInstance();
        Connection conn = pool.getConnection();
        try {
            ds = relApi.executeQuery(selectQuery, conn);

            while (ds.next()) {
                String deviceName = ds.getValue("DEVICE_NAME").toString();
                toReturn.add(deviceName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ds != null) {
                try {
                    ds.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        if (toReturn != null && toReturn.size() != 0) {
            return toReturn.toArray(new String[0]);
        }
        return new String[0];
    }
}
