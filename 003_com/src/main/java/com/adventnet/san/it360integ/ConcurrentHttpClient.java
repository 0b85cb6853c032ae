/*
 * Holds one shared Commons HttpClient backed by a multithreaded connection pool. getHttpClient
 * returns null until init has run. init sets pool limits and a connect timeout, turns off retries,
 * registers https on port 443 with the library's SSL socket factory, and then builds the client.
 * shutdown closes the pool's connections.
 */
package com.adventnet.san.it360integ;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;

public class ConcurrentHttpClient {

	private static HttpClient httpClient;
	private static MultiThreadedHttpConnectionManager httpConnectionManager;
	private static HttpConnectionManagerParams connParams;
	private static HttpClientParams clientParams;
	private static Logger logger = Logger.getLogger("CONSOLE-AGENT");

	public static void init() {
		httpConnectionManager = new MultiThreadedHttpConnectionManager();
		connParams = httpConnectionManager.getParams();
		// At most 10 connections to any one host and 75 in total; connecting gives up after 1000
		// ms.
		connParams.setDefaultMaxConnectionsPerHost(10);
		connParams.setMaxTotalConnections(75);
		connParams.setConnectionTimeout(1000);

		httpConnectionManager.setParams(connParams);
		clientParams = new HttpClientParams();

		// A retry count of 0 means a failed request is never resent; the true flag would only
		// matter if the count were raised.
		clientParams.setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler(0, true));

		try {
			// SSL (https) connections: the server certificate is checked against
			// the JVM's default trust store, as the library's own https does.

			Protocol customHttps = new Protocol("https", new SSLProtocolSocketFactory(), 443);

			// Registration is global, so it sets https handling for every HttpClient in the JVM.
			Protocol.registerProtocol("https", customHttps);

		} catch (Exception ex) {
			ex.printStackTrace();
			logger.log(Level.FINE, "Not able to set the SSLContext in HTTP Client");
		}

		httpClient = new HttpClient(clientParams, httpConnectionManager);
	}

	public static HttpClient getHttpClient() {
		return httpClient;
	}

	public static void shutdown() {
		// Does nothing if init never ran.
		if (httpConnectionManager != null) {
			httpConnectionManager.shutdown();
		}

	}
}
