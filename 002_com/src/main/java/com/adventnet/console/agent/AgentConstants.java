package com.adventnet.console.agent;

/**
 * This interface declares the constants that are used while configuring
 * service as OwnServer.
 *
 */
public interface AgentConstants
{
	/**
	 * This property is used to specify the filter configuration file.
	 */
	static final String FILTER_PROPS                 = "filter.props";

	/**
	 * This property is used to determine whether the IAM is an OwnServer or not.
	 */
	static final String IS_IAM_SERVER                = "is.iam.server";

	/**
	 * This property is used to determine whether we are running inside an agent or not.
	 */
	static final String IAM_AGENT                    = "iam.agent";

	/**
	 * This property is used to specify the IAM host and port number.
	 */
	static final String IAM_SERVER                   = "iam.server";

	/**
	 * This property is used to specify whether the IAM is an HTTPS server or HTTP server.
	 */
	static final String IAM_SECURE                   = "server.secure";

	/**
	 * This property is used to specify the service name of your product.
	 */
	static final String SERVICE_NAME                 = "service.name";

	/**
	 * This property is used to exclude a pattern.
	 * @see #IS_IAM_SERVER
	 * @see #IAM_AGENT
	 */
	static final String EXCLUDE                      = "exclude";

	/**
	 * This property is used to exclude a set of request parameter from authentication check.
	 */
	static final String EXCLUDE_PARAM                = "exclude.param";

	/**
	 * This property is specifies the type of server used.
	 */
	static final String SERVER_TYPE                  = "server.type";
	
	/**
	* This property is to prevent changing the username and password field in an HTML response using JavaScript.
	*/
	static final String ALTER_HREF                   = "alter.href";

	/**
	* This property is to inject the JavaScript to prevent changing the username field in an HTML response.
	*/
	static final String IFRAME_HACK                  = "iframe.hack";
	
	/**
	 * This property determines whether to close or not close the stream after retrieving the data.
	 */
	static final String DONT_CLOSE_STREAM            = "dont.close.stream";

	/**
	 * This property determines whether to do authorisation apart from authentication.
	 */
	static final String AUTHORISE                   = "authorise";

	/**
	 * This property specify the URL and the response to be sent when an unauthenticated response is detected for the URL.
	 */
	static final String UNTAINTED_RESPONSE_RULE      = "untainted.response.rule";
	
	/**
	 * This property specifies the response to be sent when an unauthenticated response is detected for an ajax request.
	 */
	static final String TAINTED_RESPONSE_RULE      = "tainted.response.rule";
	
	/**
	 * This property specifies the extra JavaScript to be injected when an unauthenticated response is detected.
	 */
	static final String EXTRA_SCRIPT      = "extra.script";
	
	/** 
	 * This parameter is used to check whether the request is an AJAX Request or not
	 */
	static final String IS_AJAX_REQUEST         = "IsAjaxRequest";

	/** 
	 * This parameter has all customer cookie
	 */
	static final String ALL_CUSTOMERS = "allcustomers";

	/** 
	 * This parameter has bundle service group cookie
	 */
	static final String ALL_BSGS= "allbsgs";

	/** 
	 * This parameter has how to find selected customer
	 */
	static final String SELECTED_CUSTOMER= "selectedcustomer";

	/** 
	 * default license handler
	 */

	final static String DEFAULT_LICENSE_HANDLER  = "com.adventnet.console.agent.internal.LicenseHandlerImpl";


}
