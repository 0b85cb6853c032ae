package com.adventnet.console.agent;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

/**
 * This class represents the configuration details of the service.
 * It has methods to store and access service properties.
 *
 */
public class AgentConf implements Cloneable {

	//agent properties
	public  String serviceName;
	public  String includeURL;
	public  String excludeURL;
	public  String strictURL;
	public  String keystoreName;
	public  String keystorePassword;

	//handler provider
	public  String initHandlerProvider;
	public  String ticketCacheProvider;
	public  String configCacheProvider;
	public  String auditCacheProvider;
	public  String credentialHandler;
	public  String userDBHandler;
	public  String privilegeHandler;
	public  String roleHandler;
	public  String dataHandler;
	public  String licenseHandler;
	
	//agent enable properties
	public  boolean enableAudit = false;
	public  boolean useFQDN = false;
	public  boolean useNATAddress = false;
	
	//ownService detail
	public  boolean isSecure;
	public  String hostName;
	public  String hostPort;
	public  String contextName;

	//logger properties
	public  String logDir;
	public  Level logLevel;

	//role details
	public  List serviceRoles;

	//trusted IPs
	public  List trustedIps;
	
	//iframe details	
	public String iframeOwnerService;	
	public String agentCookieName;

	//Properties object
	public  Properties properties = null;

	/**
	 * default constructor.
	 */
	public AgentConf () {
	}

	/**
	 * Params constructor to store the properties inside
	 * this class.
	 * @param p
	 *        Properties
	 */
	public AgentConf(Properties p) {
		// The Properties object is kept by reference. getProperty and clone read it live, but the
		// fields below are parsed only once.
		properties = p;
		// validate turns missing, empty and literal "null" values into null, so absent keys leave
		// fields null rather than "".
		serviceName   = validate(p.getProperty("SERVICE_NAME"));
		includeURL    = validate(p.getProperty("INCLUDE_URL_PATTERN"));
		excludeURL    = validate(p.getProperty("EXCLUDE_URL_PATTERN"));
		strictURL     = validate(p.getProperty("STRICT_URL_PATTERN"));
		keystoreName     = validate(p.getProperty("KEYSTORE_NAME"));
		keystorePassword = validate(p.getProperty("KEYSTORE_PASSWORD"));
		initHandlerProvider = validate(p.getProperty("INIT_HANDLER"));
		ticketCacheProvider = validate(p.getProperty("TICKET_CACHE_PROVIDER"));
		configCacheProvider = validate(p.getProperty("CONFIG_CACHE_PROVIDER"));
		auditCacheProvider  = validate(p.getProperty("AUDIT_CACHE_PROVIDER"));
		credentialHandler   = validate(p.getProperty("CREDENTIAL_HANDLER"));
		userDBHandler       = validate(p.getProperty("USERDB_HANDLER"));
		privilegeHandler    = validate(p.getProperty("PRIVILEGE_HANDLER"));
		roleHandler         = validate(p.getProperty("ROLE_HANDLER"));
		dataHandler         = validate(p.getProperty("DATA_HANDLER"));
		licenseHandler      = validate(p.getProperty("LICENSE_HANDLER"));
		// Boolean.parseBoolean is true only for "true" in any case; a missing value or any other
		// text gives false.
		enableAudit      = Boolean.parseBoolean (p.getProperty("AUDIT_ENABLED"));
		useFQDN          = Boolean.parseBoolean(p.getProperty("USE_FQDN"));
		useNATAddress    = Boolean.parseBoolean( p.getProperty("USE_NATADDRESS") );
		isSecure         = Boolean.parseBoolean( p.getProperty("IS_SECURE") );
		hostName         = validate(p.getProperty("HOSTNAME"));
		hostPort         = validate(p.getProperty("PORT_NUMBER"));
		contextName      = validate(p.getProperty("CONTEXT_NAME"));
		logDir           = validate(p.getProperty("LOG_DIRECTORY"));
		// LOG_LEVEL is required. A missing value passes null to Level.parse, which throws
		// NullPointerException, and an unknown name throws IllegalArgumentException.
		logLevel         = Level.parse(validate(p.getProperty("LOG_LEVEL")));
		iframeOwnerService = validate(p.getProperty("IFRAME_OWNER_SERVICE"));
		agentCookieName = validate(p.getProperty("AGENT_COOKIE_NAME"));
		String roles = null;
		// serviceRoles stays null when SERVICE_ROLES is absent, whereas trustedIps falls back to
		// an empty list.
		if ((roles=p.getProperty("SERVICE_ROLES")) != null) {
			serviceRoles = getRoles(roles);
		}
		String trustIps = null;
		if ((trustIps=p.getProperty("TRUSTED_IPS")) != null) {
			trustedIps = getTrustedIps(trustIps);
		}
		else
		{
			trustedIps = new ArrayList();
		}
	}

	/**
	 * Returns the value for the key from the properties object.
	 * @param name
	 *        String
	 * @return String
	 */
	public String getProperty(String name) {
		// Throws NullPointerException on an instance built with the default constructor, since
		// properties stays null.
		return properties.getProperty(name);
	}

	/**
	 * Retrieves the values inside the comma Delimited string
	 * and add all values in the List.
	 * @param roles
	 *         String
	 * @return List
	 */
	public static List getRoles(String roles) {
		List toReturn = new ArrayList();
		if (roles == null || roles.length() == 0) {
			return toReturn;
		}
		// Entries are not trimmed and trailing empty ones are dropped. For example, "a, b,," gives
		// ["a", " b"] and ",a" gives ["", "a"].
		String[] rs= roles.split (",");
		for (int i=0; i< rs.length; i++) {
			toReturn.add (rs[i]);
		}
		return toReturn;
	}

	/**
	 * Retrieves the values inside the comma Delimited string
	 * and add all values in the List.
	 * @param trustIps
	 *        String
	 * @return List
	 */
	public static List getTrustedIps(String trustIps) {
		List ipList = new ArrayList();
		if (trustIps == null || trustIps.length() == 0) {
			return ipList;
		}
		String[] rs= trustIps.split (",");
		for (int i=0; i< rs.length; i++) {
			ipList.add (rs[i]);
		}
		return ipList;
	}

	/**
	 * returns all the value fields in String.
	 */
	public String toString() {
		return " serviceName = "+ serviceName 
		+ "\n\t includeURL = "  + includeURL
		+ "\n\t excludeURL = "+ excludeURL
		+ "\n\t strictURL = "+ strictURL
		+ "\n\t keystoreName = "   + keystoreName
		+ "\n\t keystorePassword = " + (keystorePassword == null ? null : "****")
		+ "\n\t enableAudit = "+ enableAudit
		+ "\n\t ticketCacheProvider = "+ ticketCacheProvider
		+ "\n\t configCacheProvider = "+ configCacheProvider
		+ "\n\t auditCacheProvider = "+ auditCacheProvider
		+ "\n\t credentialHandler = "+credentialHandler
		+ "\n\t userDBHandler = "+userDBHandler
		+ "\n\t licenseHandler = "+licenseHandler
		+ "\n\t privilegeHandler = " + privilegeHandler
		+ "\n\t roleHandler=" + roleHandler
		+ "\n\t hostName = " + hostName
		+ "\n\t serviceRoles = " +serviceRoles
		+ "\n\t Properties = "+ maskedProperties(properties);
	}

	/**
	 * Returns the properties with the keystore password value masked.
	 */
	private static Object maskedProperties(Properties p) {
		if (p == null || p.getProperty("KEYSTORE_PASSWORD") == null) {
			return p;
		}
		Properties copy = (Properties) p.clone();
		copy.setProperty("KEYSTORE_PASSWORD", "****");
		return copy;
	}


	/**
	 * A utility method to check the value is null for a key.
	 * @param value
	 *        String
	 * @return String
	 */
	public static String validate(String value) {
		// The comparison is case-sensitive and does not trim, so "NULL" and " " are returned
		// unchanged.
		if (value != null && (!value.equals("null")) && !value.equals("") ) {
			return value;
		}
		return null;
	}

	/**
	 * clones.
	 */
	protected Object clone() {
		// Re-parses the shared Properties, so fields set directly on this instance are not carried
		// over. A default-constructed instance throws NullPointerException here.
		return new AgentConf( properties );
	}
}
