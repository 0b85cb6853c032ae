/* Stand-in for com.adventnet.nms.util.NmsUtil (management host framework): the host's registry of APIs and running modules, its root directory, server parameters and messages. */
package com.adventnet.nms.util;

import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.poll.PollAPI;
import com.adventnet.nms.store.relational.RelationalAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.management.policydb.NmsPolicyAPI;
import com.adventnet.security.authentication.AuthenticationAPI;
import com.adventnet.security.authorization.AuthorizationAdmin;
import com.adventnet.security.authorization.AuthorizationEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

public class NmsUtil {
    /** The install directory (the directory the server runs in). */
    public static String AIM_ROOT = ".";
    public static String language = "en";
    public static String country = "US";
    /** Module class name -> RunProcessInterface, filled by the host's start. */
    public static Hashtable runProcessModules = new Hashtable();
    public static boolean webNMSModulesStarted = false;
    public static boolean webNMSModulesInitialized = false;
    public static RelationalAPI relapi = new RelationalAPI();

    private static final Hashtable<String, CommonModuleAPI> apis = new Hashtable<String, CommonModuleAPI>();
    private static final Properties serverParams = new Properties();

    static {
        apis.put("TopoAPI", new TopoAPI());
        apis.put("EventAPI", new EventAPI());
        apis.put("AlertAPI", new AlertAPI());
        apis.put("PollAPI", new PollAPI());
        apis.put("NmsPolicyAPI", new NmsPolicyAPI());
        apis.put("AlertFilterAPI", new AlertFilterAPI());
        apis.put("UserConfigAPI", new UserConfigAPI());
        apis.put("NmsAuthenticationAPI", new AuthenticationAPI());
        apis.put("NmsAuthAdminAPI", new AuthorizationAdmin());
        apis.put("NmsAuthEngineAPI", new AuthorizationEngine());
    }

    /** The API registered under this name (TopoAPI, EventAPI, AlertAPI, PollAPI, NmsPolicyAPI, ...), or null. */
    public static CommonModuleAPI getAPI(String name) {
        return name == null ? null : apis.get(name);
    }

    /** The host runs in one process: every registry lookup is answered from the same table. */
    public static Object lookupObjectInRegistry(String host, String name) {
        return getAPI(name);
    }

    /** Messages are shown as written (no translations ship). */
    public static String GetString(String key) { return key; }

    public static void setAIM_ROOT(String root) { AIM_ROOT = root; PureUtils.rootDir = root.endsWith(File.separator) || root.endsWith("/") ? root : root + File.separator; }

    /** Reads conf/serverparameters.conf ("NAME value" lines) when present. */
    public static synchronized void readServerParams() {
        File f = new File(PureUtils.rootDir + "conf" + File.separator + "serverparameters.conf");
        if (!f.isFile()) return;
        try (InputStream in = new FileInputStream(f)) {
            serverParams.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e);
        }
    }

    /** A server parameter, or the system property of that name, or null. */
    public static String getParameter(String name) {
        String v = serverParams.getProperty(name);
        return v != null ? v.trim() : System.getProperty(name);
    }

    public static String getProtocolName() {
        String p = System.getProperty("transfer.protocol");
        return p == null || p.equalsIgnoreCase("both") ? "http" : p;
    }

    private static boolean freshStart = true;
    private static boolean server;

    /** True in the JVM that the host's start (NmsMainBE) runs in. */
    public static boolean isServer() { return server; }

    /** Set by the host's start. */
    public static void setServer(boolean isServer) { server = isServer; }

    /** True in the web server's JVM (Tomcat, not the server): there the APIs read what the server keeps from the database. */
    public static boolean readsThroughDatabase() { return !server && System.getProperty("catalina.home") != null; }

    /** True when the server started on a database without topology (a new install). */
    public static boolean isFreshStart() { return freshStart; }

    /** Set by the host's start. */
    public static void setFreshStart(boolean fresh) { freshStart = fresh; }

    /** The interface classes (conf/interfaces.conf, "name class" lines), or an empty set. */
    public static Properties loadInterfacesList() {
        Properties p = new Properties();
        File f = new File(PureUtils.rootDir + "conf" + File.separator + "interfaces.conf");
        if (f.isFile()) {
            try (InputStream in = new FileInputStream(f)) { p.load(in); } catch (Exception e) { throw new IllegalStateException(e); }
        }
        return p;
    }

    /** True when value is one of the comma-separated entries of list (a trailing * matches a prefix). */
    public static boolean checkString(String value, String list) {
        if (value == null || list == null) return false;
        for (StringTokenizer st = new StringTokenizer(list, ","); st.hasMoreTokens();) {
            String t = st.nextToken().trim();
            if (t.endsWith("*") ? value.startsWith(t.substring(0, t.length() - 1)) : value.equals(t)) return true;
        }
        return false;
    }
}
