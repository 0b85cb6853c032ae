/*
 * Starts and runs an agent for each service that talks to a central console server over HTTP or
 * HTTPS. The static init creates one shared Connection, downloads the service's AgentConf, sends
 * logging to a rotating file, then loads, notifies and starts the handler classes that AgentConf
 * names. Every server call goes through requestFromServer, which sends a GET built by getServerURL
 * or getAgentRequestURL and reads the reply body as Java properties. Instance methods serve
 * servlet work: validating tickets with the server, caching tickets through the ticket provider,
 * and handling user, role and settings notifications by downloading fresh data and passing it to
 * the matching handler. The static conn and the instance table are shared by all services, so the
 * URL and request helpers need init to have set conn first.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;
import com.adventnet.console.agent.logging.DefaultFormatter;
import com.adventnet.console.agent.util.ConsoleAgentUtil;
import com.adventnet.console.common.AgentRequestConstants;
import com.adventnet.console.common.licensing.IT360LicenseCategoryObject;
import com.adventnet.console.common.licensing.IT360LicenseViolationObject;
import com.adventnet.console.common.util.ConsoleRemoteUtil;
import com.adventnet.console.common.util.InetUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.servlet.http.HttpServletRequest;

/**
 * Instances come only from init, which puts them in consoleAgentIns once every provider has
 * started; each instance holds one service's configuration and handlers.
 */
public class ConsoleAgent implements AgentConstants,AgentRequestConstants{

    /**
     * A single logger for all services; initLogging adds a rotating file handler to it, so after
     * the first init every service logs to the same files.
     */
    private static Logger logger = Logger.getLogger("CONSOLE-AGENT");

    // one instance per service
    private static Hashtable<String,ConsoleAgent> consoleAgentIns =
        new Hashtable<String,ConsoleAgent>();

    // connection to the console server
    public static Connection conn;

    // data
    public String serviceName;
    /**
     * Configuration downloaded during init. getAgentConf() prefers the config cache's copy and
     * falls back to this object.
     */
    public AgentConf agentConf;

    // providers
    public InitHandler initHandler;
    public TicketCache ticketCacheProvider;
    public ConfigCache configCacheProvider;
    public CredentialHandler credentialHandler;
    public UserDBHandler userDBHandler;
    public PrivilegeHandler privilegeHandler;
    public RoleHandler roleHandler;
    public DataHandler dataHandler;
    public LicenseHandler licenseHandler;

    /**
     * Set only at the very end of init; init returns an existing instance only when this flag is
     * true.
     */
    public boolean isInitialized;
    /**
     * Set once the configuration has been downloaded and local IPs added to trustedIps, before the
     * providers are loaded.
     */
    public boolean isConfigured;

    /**
     * Filled lazily by getAgentConf(String). A failed download stores null, which reads the same
     * as a missing key, so the next call downloads again.
     */
    public Map<String, AgentConf> agentConfs = new HashMap<String, AgentConf>();//agent conf per service

    //**********************************************************************
    // core initialization
    //**********************************************************************
    public synchronized static ConsoleAgent init(String service, String consoleServer, String consoleSecure)
            throws ConsoleException {

        // init is static synchronized, so concurrent calls, even for different services, run one
        // after another and cannot both build an instance for one service.
        ConsoleAgentUtil.out(Level.FINE, "Init Called with parameters {0}, {1}, {2}", new Object[]{service, consoleServer, consoleSecure});
        ConsoleAgent consoleAgent = consoleAgentIns.get(service);
        if(consoleAgent != null && consoleAgent.isInitialized){
            ConsoleAgentUtil.out(Level.FINE, "Agent Already initialized");
            return consoleAgent;
        }

        // unique instance
        consoleAgent = new ConsoleAgent();
        // A new instance is built even when one exists but is not initialized; the old entry is
        // replaced only if this run succeeds.
        consoleAgent.serviceName = service;

        // init console
        if(conn == null) {
            // The Connection is created only by the first init in the process; later services
            // reuse its host, port and secure flag and ignore their own consoleServer argument.
            conn = new Connection(consoleServer);
            // Boolean parsing gives true only for "true" in any letter case; a null or other
            // string gives false.
            conn.consoleSecure = (consoleSecure != null)? new Boolean(consoleSecure):false;
        }
        // Recomputed on every init, even when conn already exists. An IAM server takes the
        // context.path system property; any other server asks the console's common URL (see
        // getConsoleContext).
        conn.contextPath = (ConsoleAgentUtil.isIAMServer())? System.getProperty("context.path"):getConsoleContext();
        ConsoleAgentUtil.out(Level.FINE, "Console Context Path got is {0}", conn.contextPath);
        // Copies the connection's properties into the JVM system properties, so other code reading
        // system properties sees the console settings.
        System.getProperties().putAll(conn.getProperties());

        // Must succeed before anything else is set up. On failure the ConsoleException leaves
        // nothing in consoleAgentIns, so a later init for the same service tries again from the
        // start.
        consoleAgent.agentConf = ConsoleAgent.downloadAgentConf(conn, service);
        if(consoleAgent.agentConf == null){
            ConsoleAgentUtil.out(Level.SEVERE, "AGENT : DOWNLOAD STAUS : FAILURE");
            throw new ConsoleException("Failed to download agent conf");
        }else{
            ConsoleAgentUtil.out(Level.INFO, "AGENT : DOWNLOAD STAUS : SUCCESS");
        }
        System.out.println("[NAT-CONFIG]"+"[ConsoleAgent]"+" NAT ADDRESS"+consoleAgent.agentConf.hostName);

        // Runs only when the configuration asks for FQDN and consoleHost is not an IP literal. The
        // shared host is replaced by its canonical name, which changes URLs for every service; a
        // lookup failure leaves the host as it was.
        if(consoleAgent.agentConf.useFQDN && !ConsoleAgentUtil.isIP(conn.consoleHost)) {
            try {
                conn.consoleHost = InetAddress.getByName(conn.consoleHost).getCanonicalHostName();
            } catch(Exception ex) {
                System.out.println("Failed to get the FQDN of the host" +conn.consoleHost);
            }
        }
        // Only the exact value "false" sets iam.agent; an unset is.iam.server property skips it.
        if("false".equals(System.getProperty("is.iam.server"))){
            System.setProperty("iam.agent", consoleAgent.agentConf.hostName + ":" + consoleAgent.agentConf.hostPort);
        }
        List localIps = InetUtil.getLocalIPs();
        // The machine's own addresses join the trusted IP list downloaded from the server.
        consoleAgent.agentConf.trustedIps.addAll(localIps);
        consoleAgent.isConfigured = true;
        System.setProperty("isConsole", "true");

        // logging - goes to file after this point
        consoleAgent.initLogging();

        // providers
        consoleAgent.loadProviders();
        // Order matters: loadProviders creates the handler objects that initProviders and
        // updateConfiguration call, and updateConfiguration needs the config cache already
        // started.
        consoleAgent.callInitHandler(consoleServer);
        consoleAgent.initProviders();
        consoleAgent.updateConfiguration();

        // done
        consoleAgent.isInitialized = true;
        // The instance is stored only here, after isInitialized is true, so both getInstance
        // methods return only fully started agents.
        consoleAgentIns.put(service,consoleAgent);

        return consoleAgent;
    }

    public static ConsoleAgent getInstance(String serviceName) {
        // Returns null for a service that has not finished init.
        return consoleAgentIns.get(serviceName);
    }

    public static ConsoleAgent getInstance() {
        // Returns whichever entry the Hashtable enumeration yields first. With several services
        // this is not tied to the order they were registered; with none it returns null.
        return consoleAgentIns.size()>0 ? (ConsoleAgent)consoleAgentIns.elements().nextElement() : null;
    }

    //**********************************************************************
    // console communication utilities
    //**********************************************************************
    public static String getConsoleContext() {
        // Fallback, kept only if the request below throws.
        String ctxPath = "/console";	//default
        try{
            // Uses a 1000 ms connect and read timeout. A non-200 reply makes p null, so
            // getProperty throws and the catch keeps "/console"; a 200 reply without context.path
            // sets ctxPath to null.
            Properties p = requestFromServer(getCommonURL(), 1000);
            ctxPath = p.getProperty("context.path");
        }catch(Exception ex){
            logger.log(Level.WARNING, "", ex);
        }

        return ctxPath;
    }

    public static AgentConf downloadAgentConf(Connection consoleConnection, String sName) {
        ConsoleAgentUtil.out(Level.FINE, "downloadAgentConf called");
        AgentConf conf = null;
        try {
            // An IAM server builds its configuration from the JVM system properties without a
            // network call.
            if(ConsoleAgentUtil.isIAMServer()){
                ConsoleAgentUtil.out(Level.FINE, "This is IAM Server");
                return new AgentConf(System.getProperties());
            }
            Properties p = ConsoleAgent.requestFromServer(ConsoleAgent.getAgentRequestURL("configuration", sName));
            // A non-200 reply gives p null, which throws here and is caught below. An empty reply
            // or one without SERVICE_NAME also counts as failure, so every failure path returns
            // null.
            if (p.isEmpty() || p.getProperty("SERVICE_NAME") == null) {
                return null;
            }
            conf = new AgentConf(p);

            ConsoleAgentUtil.out(Level.FINE, "The Agent Conf after download is {0}", conf);
            return conf;
        } catch (Exception e) {
            ConsoleAgentUtil.out("Exception occurred while downloading the agent configuration", e);
            return null;
        }
    }

    private void initLogging() {
        // stop using the parent handlers and
        // define a new file based handler for current instance
        FileHandler fh = null;
        ConsoleAgentUtil.out(Level.INFO, "User Dir : {0}", System.getProperty("user.dir"));
        try {
            // Adds a slash only when needed. For example, logDir "logs" gives
            // "logs/consoleagent%g.txt", where %g is the rotation number (0 to 9).
            String logFileName = agentConf.logDir +
                    (agentConf.logDir.endsWith("/")?"":"/")
                    + "consoleagent%g.txt";
            ConsoleAgentUtil.out(Level.INFO, "Log dir configured is {0}", logFileName);
            // Limit of 10,000,000 bytes per file, 10 rotating files, appending to existing files
            // rather than truncating them.
            fh = new FileHandler(logFileName, 10000000, 10, true);
            fh.setFormatter(new DefaultFormatter());
            logger.addHandler(fh);
            // Stops records from also reaching the parent handlers, so once the file handler is in
            // place, agent messages go only to the file.
            logger.setUseParentHandlers(false);
        } catch (Exception ex) {
            // If the file handler cannot be created, the logger keeps its parent handlers, and the
            // level below is still applied.
            ex.printStackTrace();
        }
        // Runs whether or not the handler was added.
        logger.setLevel(agentConf.logLevel);


        ConsoleAgentUtil.out(Level.INFO, "Here after all console agent log messages will be routed to separate log file.");
    }

    private void loadProviders() throws ConsoleException{
        try {
            // Each class named in the configuration is loaded by name and built with its
            // no-argument constructor. A missing class, a failing constructor or a wrong type
            // (ClassCastException) stops the whole load with one ConsoleException.
            initHandler =			(InitHandler)Class.forName(agentConf.initHandlerProvider).newInstance();
            ticketCacheProvider = 	(TicketCache)Class.forName(agentConf.ticketCacheProvider).newInstance();
            configCacheProvider = 	(ConfigCache)Class.forName(agentConf.configCacheProvider).newInstance();

            credentialHandler = 	(CredentialHandler)Class.forName(agentConf.credentialHandler).newInstance();
            userDBHandler = 		(UserDBHandler)Class.forName(agentConf.userDBHandler).newInstance();
            privilegeHandler = 		(PrivilegeHandler)Class.forName(agentConf.privilegeHandler).newInstance();
            roleHandler =			(RoleHandler)Class.forName(agentConf.roleHandler).newInstance();
            dataHandler = 			(DataHandler)Class.forName(agentConf.dataHandler).newInstance();
            String licneseHandlerClassName = "";
            // If no license handler class is configured, the built-in LicenseHandlerImpl is used.
            licenseHandler =        ConsoleAgentUtil.isValid(agentConf.licenseHandler) ? (LicenseHandler)Class.forName(agentConf.licenseHandler).newInstance():(LicenseHandler)Class.forName("com.adventnet.console.agent.internal.LicenseHandlerImpl").newInstance();
        }catch(Exception e) {
            throw new ConsoleException("Failed to load providers", e);
        }
    }

    private void callInitHandler(String consoleServer) throws ConsoleException{
        // Builds a fresh InitHandler instead of reusing the initHandler field, and passes a clone
        // of agentConf rather than the instance's own object, along with the raw consoleServer
        // argument.
        try {
            (
                    (InitHandler)Class.forName(agentConf.initHandlerProvider).newInstance()
            ).handleInit(
                    (AgentConf)agentConf.clone(),
                    consoleServer
            );
        }catch(Exception e) {
            throw new ConsoleException("Failed to call InitHandler", e);
        }
    }

    private void initProviders()throws ConsoleException{
        // Starts the loaded providers in a fixed order; any exception a provider's init throws
        // passes straight to init's caller.
        ticketCacheProvider.init();
        configCacheProvider.init();

        credentialHandler.init();
        userDBHandler.init();
        privilegeHandler.init();
        roleHandler.init();
        dataHandler.init();
    }

    public void updateConfiguration() {
        // Hands the cache a clone of the current configuration; getAgentConf() later reads it back
        // from the cache.
        configCacheProvider.updateConfiguration((AgentConf)agentConf.clone());
    }

    //**********************************************************************
    // console helpers
    //**********************************************************************

    /**
     * Returns the URL of the server to which the agent connects
     */
    public static String getServerURL() {
        // Includes the context path and uses the configured host, since there is no request.
        return getServerURL(true, (HttpServletRequest)null);
    }

    public static String getServerURL(boolean includeCtxtPath){
        return getServerURL(includeCtxtPath, (HttpServletRequest)null);
    }

    public static String getServerURL(HttpServletRequest request) {
        boolean includeCtxtPath = true;
        String url = getServerURL(includeCtxtPath,request);
        return url;
    }

    public static String getServerURL(boolean includeCtxtPath, HttpServletRequest request) {
        URL serviceUrl = null;
        String url = (conn.consoleSecure?"https://":"http://");
        url += conn.consoleHost+":"+conn.consolePort;

        if(includeCtxtPath) {
            url += conn.contextPath;
        }

        // use the host name the request was sent to
        if(request != null){
            try {
                serviceUrl = new URL(url);
                url = url.replaceAll(serviceUrl.getHost(), request.getServerName());
            } catch (MalformedURLException e) {
                // A malformed URL is only printed; the URL built so far is returned unchanged.
                e.printStackTrace();
            }
        }
        logger.log(Level.FINE, "Console Server URL returned is {0}", url);
        return url;
    }


    public String getServerURL(String service){
        // Unlike the static variants, this one uses the per-service AgentConf (downloaded on first
        // use) instead of conn, and puts a "/" before contextName.
        AgentConf ac = getAgentConf(service);
        StringBuilder sb = new StringBuilder();
        sb.append(ac.isSecure?"https":"http")
                .append("://")
                .append(ac.hostName)
                .append(":")
                .append(ac.hostPort);
        if(ConsoleAgentUtil.isValid(ac.contextName)){
            sb.append("/").append(ac.contextName);
        }
        return sb.toString();
    }

    /**
     * Returns the URL used by the agent to send a request of the given type to the server
     */
    public static  String getAgentRequestURL(String requestType, String serName) {
        // Same as the three-argument form with no extra parameters.
        return getAgentRequestURL(requestType,serName,null);
    }

    public static String getAgentRequestURL(String requestType, String serName,HashMap additionalParams) {
        // For example, requestType "configuration" and service "svc" give "<server
        // URL>/agentreq/configuration?service=svc", with the service name URL-encoded.
        StringBuffer agentReq = new StringBuffer(getServerURL());
        agentReq.append("/").append("agentreq").append("/");
        agentReq.append(requestType).append("?");
        agentReq.append("service").append("=").append(ConsoleAgentUtil.encode(serName));
        if(additionalParams != null && !additionalParams.isEmpty()){
            // Each extra entry becomes "&key=value" with only the value encoded. Keys and values
            // must be Strings or the casts fail, and the "eventtype" key is always left out.
            Iterator infoIter = additionalParams.keySet().iterator();
            while(infoIter.hasNext()){
                String key = (String)infoIter.next();
                if (key.equals("eventtype")) {
                    continue;
                }
                String value = (String)additionalParams.get(key);
                agentReq.append("&");
                agentReq.append(key).append("=").append(ConsoleAgentUtil.encode(value));
            }
        }
        return agentReq.toString();
    }

    public static String getCommonURL() {
        // The server URL with context path, followed by "/common".
        String url = getServerURL();
        url += ("/"+"common");
        return url;
    }

    /**
     * Given the URL string, this method connects to the console server and returns the response.
     */
    public static Properties requestFromServer(String url) throws Exception {
        // A timeout of 0 skips both timeout setters, so the connection's own defaults apply.
        return requestFromServer(url, 0/*No timeout*/);
    }

    public static Properties requestFromServer(String url, int timeout) throws Exception{
        ConsoleAgentUtil.out(Level.FINE, "Url for requesting data from the server {0}", url);
        URLConnection uc = null;
        InputStream ic = null;
        Properties p = null;
        boolean isHttps = false;
        try {
            URL u = new URL(url);
            ConsoleAgentUtil.out(Level.FINE, "The URL to contact is is {0}", u.toURI());
            if(u.toString().startsWith("https:")){
                isHttps = true;
                // Replaces the JVM-wide default hostname verifier with hv, which then applies to
                // every later HttpsURLConnection in the process, not only this one.
                HttpsURLConnection.setDefaultHostnameVerifier(hv);
            }

            uc = u.openConnection();
            // The same value, in milliseconds, limits both connecting and each read.
            if(timeout > 0) {
                uc.setConnectTimeout(timeout);
                uc.setReadTimeout(timeout);
            }
            ((HttpURLConnection)uc).setRequestMethod("GET");
            // Asks the server to close the connection after this single response.
            uc.setRequestProperty("Connection", "close");
            uc.connect();
            // A non-200 status returns null rather than throwing, so callers must handle a null
            // Properties.
            if((((HttpURLConnection)uc).getResponseCode() != HttpURLConnection.HTTP_OK)){
                ConsoleAgentUtil.out(Level.FINE, "Not a valid response received {0}", ((HttpURLConnection)uc).getResponseCode());
                return p;
            }
            ic = uc.getInputStream();
            p = new Properties();
            // The reply body must be in java.util.Properties text format.
            p.load(ic);
            // Only a copy is logged, with PASSWORD removed; the returned Properties keeps it.
            Properties clonedProps = (Properties)p.clone();
            if(clonedProps.getProperty("PASSWORD")!=null) {
                clonedProps.remove("PASSWORD");
            }
            logger.log(Level.INFO,"Data downloaded from the server is : "+clonedProps);
        } finally {
            // The stream is closed and the connection released on every path, including the early
            // null return. Errors while closing are printed and not rethrown.
            if(ic != null) {
                try {
                    ic.close();
                } catch (Exception ex) {
                    ex.printStackTrace(); //No I18N
                }
            }
            if(uc != null) {
                try {
                    ((HttpURLConnection)uc).disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace(); //No I18N
                }
            }
        }
        return p;
    }

    /**
     * Captured when the class loads, before hv is ever set as the default, so hv delegates to the
     * original platform verifier and not to itself.
     */
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    // logs the host name and defers to the platform's default check
    static HostnameVerifier hv = new HostnameVerifier() {
        public boolean verify(String urlHostName, SSLSession session) {
            // Logs both names for diagnosis; the accept or reject decision is left entirely to the
            // platform verifier.
            ConsoleAgentUtil.out(Level.FINE, "URL Host:  {0} vs. {1} ", new String[] {urlHostName, session.getPeerHost()} );
            return platformHostnameVerifier.verify(urlHostName, session);
        }
    };

    /**
     * Asks the server to validate the ticket for this service and the client IP. It returns a
     * Ticket built from the reply, or null when the result is false or any step throws.
     */
    public Ticket validateTicket(String ticket, HttpServletRequest request) {
        Ticket t = null;
        try {
            logger.log(Level.FINE, "validateTicket called for service: {0} with params {1}, {2}, {3}",
                    new Object[]{serviceName, ticket, request.getRemoteAddr(), request.getSession()});

            StringBuffer url = new StringBuffer(ConsoleAgent.getAgentRequestURL("validate", serviceName)); //No I18N
            url.append("&"); //No I18N
            url.append("ticket").append("=").append(ConsoleAgentUtil.encode(ticket)).append("&"); //No I18N
            url.append("ip").append("=").append(ConsoleAgentUtil.encode(request.getRemoteAddr()));


            Properties p = requestFromServer(url.toString());
            // The client's User-Agent is added to the reply properties, so it stays on the Ticket.
            String userAgent = request.getHeader("User-Agent");
            if(userAgent != null) {
                p.setProperty("User-Agent", userAgent);
            }
            // A missing RESULT parses as false, so an incomplete reply is treated as a failed
            // validation.
            boolean result = new Boolean(p.getProperty("RESULT")).booleanValue();
            if(!result) {
                logger.log(Level.FINE, "The validation result is false");
                return null;
            }
            String lat = p.getProperty("LAST_ACCESS_TIME");
            String llt = p.getProperty("LAST_LOGIN_TIME");

            t = new Ticket();
            t.inUse = true; // ticket in use
            t.ticket = ticket;
            t.principal = p.getProperty("LOGIN_ID");
            t.roles = p.getProperty("ROLES");
            // Missing times become -1. A non-numeric value throws NumberFormatException, which the
            // catch below turns into a null return.
            t.lastAccessTime = ConsoleAgentUtil.isValid(lat)?Long.parseLong(lat):-1;
            t.lastLoginTime  = ConsoleAgentUtil.isValid(llt)?Long.parseLong(llt):-1;
            t.ipaddress = request.getRemoteAddr();
            t.session = request.getSession();
            // The full reply, including the added User-Agent, stays on the ticket.
            t.properties = p; // just in case

            logger.log(Level.FINE, "The ticket upon validation is {0}", t);
            return t;
        }catch(SSLHandshakeException e){
            logger.log(Level.WARNING, "", e); // StackTrace
        }catch(Exception e) {
            logger.log(Level.WARNING, "", e); // StackTrace
        }
        return null;
    }

    public void serverLogout(String ticket){
        logger.log(Level.FINE, "serverLogout called with parameters {0}, {1}", new Object[]{ticket, serviceName});
        // The cached ticket is read only to supply the client IP; this method does not remove it
        // from the cache (closeTicketSession and cleanupTicket do that).
        Ticket t = ticketCacheProvider.get(ticket);
        logger.log(Level.FINE, "The ticket present in the cache is {0}", t);
        try{
            StringBuffer url = new StringBuffer(ConsoleAgent.getServerURL());
            // Logout goes to /do/logout on the server rather than the agentreq path; failures are
            // only logged.
            url.append("/do/logout").append("?"); //No I18N
            url.append("service").append("=").append(serviceName).append("&"); //No I18N
            url.append("ticket").append("=").append(ConsoleAgentUtil.encode(ticket)).append("&"); //No I18N
            url.append("ip").append("=").append(t != null ? t.ipaddress : "");

            requestFromServer(url.toString());
        }catch(Exception e) {
            logger.log(Level.WARNING, "", e); // Errors
        }
    }

    /**
     * Downloads the information about the given user from the server
     */
    public Properties downloadUser(String loginId) {
        logger.log(Level.FINE, "downloadUser called for the user whose loginId - : {0}", loginId);
        try {
            StringBuffer url = null;
            // With a null loginId url stays null, url.toString() throws, and the catch below turns
            // that into a null return.
            if (loginId != null) {
                url = new StringBuffer(getAgentRequestURL("user", serviceName)); // No I18N
                url.append("&"); // No I18N
                url.append("login").append("=").append(ConsoleAgentUtil.encode(loginId)); // No I18N
            }
            logger.log(Level.FINE, "url sent to download the users data - {0}", url); // No I18N
            return requestFromServer(url.toString());
        }catch(SSLHandshakeException e){
            logger.log(Level.WARNING, "", e); // Errors
        }catch(Exception e) {
            logger.log(Level.WARNING, "", e); // Errors
        }
        return null;
    }

    /**
     * Static: sends an empty service name and expects a "Result" property holding JSON such as
     * {"u1":{"k":"v"}}. A missing Result makes Gson return null; a non-200 reply throws and also
     * ends in null.
     */
    public static Map<String, Map<String, String>> downloadUserLicProps() {
        logger.log(Level.FINE, "downloadUserLicProps called ");
        try {
            StringBuffer url = null;
            url = new StringBuffer(getAgentRequestURL("userLicenseProps", "")); // No I18N
            logger.log(Level.FINE, "url sent to download the users license Props data - {0}", url); // No I18N
            Properties p = requestFromServer(url.toString());
            String result=p.getProperty("Result");
            Gson gson= new Gson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds nested
            // String maps.
            Type type = new TypeToken<Map<String,Map<String,String>>>() {}.getType();
            return gson.fromJson(result, type);
        }catch(SSLHandshakeException e){
            logger.log(Level.WARNING, "", e); // Errors
        }catch(Exception e) {
            logger.log(Level.WARNING, "", e); // Errors
        }
        return null;
    }

    public Properties downloadRole(String roleName) {
        try {
            // On an IAM server roles are not downloaded; null is returned without a request.
            if (ConsoleAgentUtil.isIAMServer()  ) {
                return null;
            }
            StringBuffer url = new StringBuffer(getAgentRequestURL("role",serviceName)); //No I18N
            url.append("&"); //No I18N
            url.append("rolename").append("=").append(ConsoleAgentUtil.encode(roleName)); //No I18N

            return requestFromServer(url.toString());
        }catch(SSLHandshakeException e){
            logger.log(Level.WARNING, "", e); // Errors
        }catch(Exception e) {
            logger.log(Level.WARNING, "", e); // Errors
        }
        return null;
    }

    public Properties downloadSettings(String type,HashMap additionalParams) {
        try {
            // As with roles, an IAM server skips the download and returns null.
            if (ConsoleAgentUtil.isIAMServer()) {
                return null;
            }
            StringBuffer url = new StringBuffer(getAgentRequestURL(type,serviceName,additionalParams)); //No I18N

            return requestFromServer(url.toString());
        }catch(SSLHandshakeException e){
            logger.log(Level.WARNING, "" , e); // Errors
        }catch(Exception e) {
            logger.log(Level.WARNING, "" , e); // Errors
        }
        return null;
    }

    /**
     * Returns false when the ticket is not cached; otherwise it invalidates the session and
     * removes the ticket through cleanupTicket.
     */
    public boolean closeTicketSession(String ticket) {
        Ticket t = ticketCacheProvider.get(ticket);
        if(t == null) {
            return false;
        }
        cleanupTicket(t);
        return true;
    }

    /**
     * Builds the console login URL, passing as furl the page to return to, made from uri and a
     * query string with ticket parameters removed.
     */
    public String getIAMLoginURL(String uri, String queryString) {
        try{
            logger.log(Level.FINE, "uri : {0}, queryString : {1}", new Object[]{uri, queryString});

            String agentUrl = "";
            if(ConsoleAgentUtil.isValid(uri)) {
                agentUrl = uri;
            }

            if(ConsoleAgentUtil.isValid(queryString)) {
                queryString = removeTicket(queryString);
                // For example, uri "/app/page" and query "a=1&ticket=x" give "/app/page?a=1". An
                // existing leading "?" is not doubled, and a query left empty adds nothing.
                agentUrl = queryString.equals("") ? agentUrl :
                    (queryString.startsWith("?") ? agentUrl+queryString : agentUrl+"?" + queryString);
            }
            logger.log(Level.INFO, " The agent url is : {0}", agentUrl);
            String url = getServerURL();
            String loginurl = null;
            // For a path starting with "/", the part after the slash, or, if it holds
            // LOGIN_URL_IN_LAUNCHING_URL, the text after the next "=", is a candidate login URL.
            // For example, "/x?LOGIN_URL_IN_LAUNCHING_URL=custom" gives "custom".
            if(agentUrl!=null && !agentUrl.equals("") && agentUrl.startsWith("/")) {
                loginurl = agentUrl.substring(1);
                int index = loginurl.indexOf("LOGIN_URL_IN_LAUNCHING_URL");
                if(index!=-1) {
                    loginurl = loginurl.substring(index);
                    loginurl = loginurl.substring(loginurl.indexOf("=")+1);
                }
                Properties rebrandInfo = ConsoleRemoteUtil.getRebrandInfo(loginurl,"true");
                // If rebrand info exists for the candidate, furl becomes "/" and the candidate is
                // kept; otherwise the candidate is dropped.
                if(!rebrandInfo.isEmpty()) {
                    agentUrl = "/";
                }
                else {
                    loginurl = null;
                }
            }
            url += ("/do/login?service=" + ConsoleAgentUtil.encode(agentConf.serviceName)+
                    "&furl="+ConsoleAgentUtil.encode(agentUrl) +
                    "&timestamp="+System.currentTimeMillis());
            // loginurl is added only when rebrand info was found for it.
            if(loginurl!=null && !loginurl.equals("")) {
                url += "&loginurl="+loginurl;
            }
            logger.log(Level.INFO, "Login URL constructed is {0}", url);
            return url;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //**********************************************************************
    // Http request/response handling
    //**********************************************************************

    public Ticket getTicket(String ticket) {
        return ticketCacheProvider.get(ticket);
    }

    public AgentConf getAgentConf(){
        logger.log(Level.FINE, "getAgentConf called for service {0}", serviceName);
        // The config cache copy, refreshed by updateConfiguration, takes priority over the
        // configuration downloaded at init.
        AgentConf ac = configCacheProvider.getConfiguration();
        if(ac == null){
            ac = agentConf;
        }
        return ac;
    }

    public AgentConf getAgentConf(String service){
        // Configuration for another service, downloaded once and then served from agentConfs.
        if(service == null) {
            throw new IllegalArgumentException("service name cannot be null");
        }
        AgentConf ac = agentConfs.get(service);
        if(ac == null){
            ac = downloadAgentConf(conn, service);
            agentConfs.put(service, ac);
        }
        return ac;
    }

    public boolean isScoped(String uri) { //should consider isStrictURL also
        // A URI is in scope only if it matches the include list and not the exclude list, so an
        // exclude match always wins.
        if(		ConsoleAgentUtil.isUriMatches(agentConf.includeURL, uri) &&
                !ConsoleAgentUtil.isUriMatches(agentConf.excludeURL, uri)
                ) {
            return true;
        }
        return false;
    }

    public boolean isStrictURL(String uri) {
        return ConsoleAgentUtil.isUriMatches(agentConf.strictURL, uri);
    }

    public void cleanupTicket(Ticket t) {
        // Locks the same Ticket object as addTicket, so adding and cleaning up one ticket instance
        // cannot interleave.
        synchronized(t) { //lock ticket
            try {
                if(t.session != null) {
                    t.session.invalidate();
                }
            }catch(IllegalStateException e) {
            }

            ticketCacheProvider.delete(t.ticket);
        }
    }

    public void addTicket(Ticket t) {
        // Shares the ticket lock with cleanupTicket.
        synchronized(t) {//lock ticket
            ticketCacheProvider.add(t);
        }
    }

    public HttpServletRequest handleCredential(HttpServletRequest request, Ticket t) {
        // Locking the request means handler calls made on the same request object run one at a
        // time; different requests are not held up.
        synchronized(request) { //lock request
            return credentialHandler.handle(request, t);
        }
    }

    public HttpServletRequest cleanupCredential(HttpServletRequest request, Ticket t) {
        synchronized(request) { //lock request
            return credentialHandler.cleanup(request, t);
        }
    }

    public String handleAllRolesRequest(HttpServletRequest request) {
        synchronized(request) { //lock request
            return roleHandler.getAllRoles(request);
        }
    }

    public boolean handleRoleNotification(HttpServletRequest request, String type) {
        synchronized(request) {
            Properties props = null;
            String roleName = request.getParameter("rolename");
            // For UPDATE, a rolename holding a comma is split and the second part is used. For
            // example, "old,new" downloads and passes on "new". A failed download stops here with
            // false.
            if(type.equals("UPDATE") && roleName.indexOf(",")>=0) {
                String[] rs = roleName.split(",");
                roleName = rs[1];
                props = downloadRole(roleName);
                if(props == null) {
                    logger.log(Level.WARNING,
                            "Role information not available in the server. Notification not handled for {0}", roleName);
                    return false;
                }
            } else if(type.equals("DELETE")) {
                // DELETE sends empty properties. Any other type downloads the role, and the result
                // may be null when it reaches the handler.
                props = new Properties();
            } else {
                props = downloadRole(roleName);
            }
            logger.log(Level.FINE, "The Properties are {0} :",props);
            return roleHandler.handle(request, roleName, props, type);
        }
    }

    public String handleAllUsersRequest(HttpServletRequest request) {
        synchronized(request) { //lock request
            return userDBHandler.getAllUsers(request);
        }
    }

    public boolean handleUserNotification(HttpServletRequest request, String type) {
        synchronized(request) {
            Properties props = null;
            String loginId = request.getParameter("login");
            logger.log(Level.FINE, "--check: handleUserNotification type: {0} ::: loginId : {1} ",new Object[]{type,loginId});
            // ADD and UPDATE need the user's data from the server, and a missing login or failed
            // download returns false. Any other type except DELETE reaches the handler with null
            // properties.
            if(type.equals("UPDATE") || type.equals("ADD")) {
                if(loginId != null){
                    props = downloadUser(loginId);
                }

                if(props == null) {
                    logger.log(Level.WARNING,
                            "User information not available in the server. Notification not handled for {0}", loginId);
                    return false;
                }
                // A non-empty enablelogin request parameter overrides ENABLE_LOGIN in the
                // downloaded data.
                if(request.getParameter("enablelogin")!=null && !request.getParameter("enablelogin").equals("")) {
                    props.setProperty("ENABLE_LOGIN",request.getParameter("enablelogin")); // enablelogin
                }
            } else if(type.equals("DELETE")) {
                props = new Properties();
            }
            logger.log(Level.FINE, "The Properties are {0} :",props);
            return userDBHandler.handle(request, props, type);
        }
    }

    public String handleBSGNotification(HttpServletRequest request, String type) {
        synchronized(request) { //lock request
            return privilegeHandler.getAllBSGs(request,type);
        }
    }

    public boolean handleSettingsNotification(HttpServletRequest request, String dataType,String eventType) {
        Properties props = null;
        String domain = request.getParameter("domain");
        HashMap<String,String> additionalParams = new HashMap<String, String>();
        // Every request parameter is sent on to the server; getAgentRequestURL drops "eventtype".
        Iterator ii = request.getParameterMap().keySet().iterator();
        while (ii.hasNext()){
            String key = (String)ii.next();
            String val = request.getParameter(key);
            additionalParams.put(key,val);
        }

        // Only ADD and UPDATE download settings. Every other event leaves props null and returns
        // false below without reaching a handler.
        if(eventType.equals("ADD") || eventType.equals("UPDATE")) {
            props = downloadSettings(dataType,additionalParams);
        }

        if(props == null) {
            logger.log(Level.WARNING,
                    "No Mail Server Settings information available in the server. Notification not handled for {0}", serviceName);
            return false;
        }
        logger.log(Level.FINE, "The Properties are {0} :", props.keySet());

        // Picks the handler by data type; an unknown type returns false.
        if(dataType.equals("mailsettings")){
            synchronized(request){
                return dataHandler.handleMailSettings(request, props, eventType);
            }
        }

        // proxy settings notification
        if(dataType.equals("proxysettings")){
            synchronized(request){
                return dataHandler.handleProxySettings(request, props, eventType);
            }
        }
        // AD settings notification
        if(dataType.equals("adsettings")){
            synchronized(request){
                return dataHandler.handleADSettings(request, props, eventType);
            }
        }

        return false;
    }



    /**
     * Removes ticket parameters from a query string. For example, "a=1&ticket=x&b" gives "a=1":
     * the ticket part goes, and "b" goes because parts of two characters or fewer are dropped.
     */
    public static String removeTicket(String args) {
        if(args == null || args.equals("") || args.length()<3) {
            return "";
        }
        logger.log(Level.FINE, "Remove ticket input {0}", args);
        String toReturn = "";
        String[] params = args.split("&");
        for(int i=0;i<params.length;i++) {
            // Any part containing "ticket=" is dropped, for example "myticket=1" too. A leading
            // "?" stays on the first kept part, so "?a=1&ticket=x" gives "?a=1", while
            // "?ticket=x&a=1" gives "a=1".
            if(params[i].indexOf("ticket=")<0 && params[i].length()>2) {
                if(toReturn.equals("")) {
                    toReturn=params[i];
                }
                else {
                    toReturn+="&"+params[i];
                }
            }
        }
        logger.log(Level.FINE, "Remove ticket output {0}", toReturn);
        return toReturn; // No I18N
    }


    // licensing
    public String getLicenseViolationMessage(String resourceType, String operation) {
        // Checks one resource with a count of 1 and returns the first message, or "" when the
        // resource type is blank or no message is produced.
        String toReturn = "";
        if(resourceType!=null && !resourceType.trim().equals("")) {
            Properties resourceTypeProps = new Properties();
            resourceTypeProps.setProperty(resourceType, "1");
            Vector<String> violationMessages = getLicenseViolationMessagesVector(resourceTypeProps, operation);
            if(violationMessages!=null && !violationMessages.isEmpty()) {
                toReturn = violationMessages.get(0);
            }
        }
        return toReturn;
    }

    /**
     * Collects the non-blank messages from the handler's violation map in its iteration order;
     * empty or null input gives an empty Vector, never null.
     */
    public Vector<String> getLicenseViolationMessagesVector(Properties resourceTypeProps, String operation) {
        Vector<String> toReturn = new Vector<String>();
        if(resourceTypeProps!=null && !resourceTypeProps.isEmpty()) {
            Map<String, IT360LicenseViolationObject> violObjMap = licenseHandler.getLicenseViolationObjects(resourceTypeProps, operation);
            if(violObjMap!=null && (violObjMap.size()>0)) {
                logger.log(Level.INFO, "[IT360 ACTIVE LICENSING]PROCEEDING THE OPERATION MAY CAUSE LICENSE VIOLATION  {0}", violObjMap);
                for(IT360LicenseViolationObject violObj : violObjMap.values()) {
                    String violMessage = violObj.getMessage();
                    if(violMessage!=null && !violMessage.trim().equals("")) {
                        toReturn.add(violMessage);
                    }
                }
            }
        }
        return toReturn;
    }

    public IT360LicenseCategoryObject getLicCategObject(String resourceType) {
        return licenseHandler.getLicenseCategoryObject(resourceType, true);
    }

    public Properties getLicCategProps(String resourceType) {
        // Needs the handler to return a category object for this type, since toProps is called on
        // it directly.
        return (getLicCategObject(resourceType)).toProps();
    }
}
