package com.adventnet.console;

import java.util.logging.Logger;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * Single instance of MultiThreadedHttpConnectionManager used to create an
 * instance of HttpClient to be used for sending request to IAM server.
 * 
 * Use {@link #init()} to initialize the connection manager and HttpClient
 * instance, use {@link #getHttpClient()} to get the HttpClient instance, use
 * {@link #update()} to reapply the connection parameters to the connection
 * manager and use {@link #shutdown()} to close the connection manager.
 * 
 *
 */
public class ConsoleHttpClient {
	
    /**
     * The instance used for logging errors.
     */
	private static Logger logger = Logger.getLogger(ConsoleHttpClient.class.getName());
    
    private static HttpClient httpClient;
    
    private static MultiThreadedHttpConnectionManager httpConnectionManager;
    
    private static HttpConnectionManagerParams connParams;
    
    private static HttpClientParams clientParams;
    
    private static final String HTTP_CONNECT_TIMEOUT="1000";
    
    private static final String DEFAULT_MAX_CONN_PER_HOST="10";
    
    private static final String CORE_POOL_SIZE="75";
    

	/**
	 * Initializes the MultiThreadedHttpConnectionManager with the fixed
	 * connection parameters and creates an instance of HttpClient that
	 * does not retry failed methods.
	 */
	public static void init() {
		// Each call builds a new manager and client and overwrites the fields; the previous
		// manager is not shut down here.
		httpConnectionManager = new MultiThreadedHttpConnectionManager();
		connParams = httpConnectionManager.getParams();
		// The constants are parsed here, so a non-numeric value fails with NumberFormatException
		// at init. The connect timeout is in milliseconds, so 1000 is one second.
		int connectTimeout = Integer.parseInt(HTTP_CONNECT_TIMEOUT);
		// At most 10 pooled connections to any one host and 75 across all hosts together.
		connParams.setDefaultMaxConnectionsPerHost(Integer.parseInt(DEFAULT_MAX_CONN_PER_HOST));
		connParams.setMaxTotalConnections(Integer.parseInt(CORE_POOL_SIZE));		
		connParams.setConnectionTimeout(connectTimeout);
		httpConnectionManager.setParams(connParams);
		clientParams = new org.apache.commons.httpclient.params.HttpClientParams();
		// A retry count of 0 means failed methods are never retried. The true flag, which covers
		// requests already sent, has no effect at zero retries.
		clientParams.setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(0,
						true));
		httpClient = new HttpClient(clientParams, httpConnectionManager);
	}

	/**
	 * Returns the initialized instance of HttpClient.
	 * 
	 * @return HttpClient instance to be used for sending request to from agent
	 *         to server.
	 */
	public static HttpClient getHttpClient() {
		// Returns null until init has run.
		return httpClient;
	}

	/**
	 * Reapplies the connection parameters to the connection manager.
	 * 
	 * @throws Exception
	 */
	public static void update() throws Exception {		
		// Requires init to have run first; otherwise connParams is null and this throws
		// NullPointerException. It reapplies the same constants, so values changed elsewhere on
		// connParams are overwritten.
		connParams.setDefaultMaxConnectionsPerHost(Integer.parseInt(DEFAULT_MAX_CONN_PER_HOST));		
		connParams.setMaxTotalConnections(Integer.parseInt(CORE_POOL_SIZE));
		connParams.setConnectionTimeout(Integer.parseInt(HTTP_CONNECT_TIMEOUT));
		httpConnectionManager.setParams(connParams);
	}

	/**
	 * Closes the connection manager to release the allocated resources into
	 * JVM.
	 */
	public static void shutdown() {
		// The null check lets shutdown be called before init. The client field is kept, so
		// getHttpClient still returns a client whose manager is closed.
		if (httpConnectionManager != null) {
			httpConnectionManager.shutdown();
		}
	}	

}
