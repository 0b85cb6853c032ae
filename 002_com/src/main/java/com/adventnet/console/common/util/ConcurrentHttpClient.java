/*
 * Lazily builds one shared Apache Commons HttpClient on a pooled, multi-threaded connection
 * manager so that callers on many threads can use it. getHttpClient runs init on the first call
 * under the class lock and returns that same client on later calls. shutdown closes the pooled
 * connections.
 */
package com.adventnet.console.common.util;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.protocol.SSLProtocolSocketFactory;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.apache.commons.httpclient.protocol.Protocol;

public class ConcurrentHttpClient {
	
	private static HttpClient httpClient;
	private static MultiThreadedHttpConnectionManager  httpConnectionManager; 
	private static HttpConnectionManagerParams connParams;
	private static HttpClientParams clientParams;
	private static boolean isInit = false;
	
	public static void init() {
		
		httpConnectionManager = new MultiThreadedHttpConnectionManager();
		
		connParams = httpConnectionManager.getParams();
		// Allows at most 10 pooled connections to any one host and 75 in total. A connect attempt
		// waits up to 1000 ms.
		connParams.setDefaultMaxConnectionsPerHost(10);
		connParams.setMaxTotalConnections(75);
		connParams.setConnectionTimeout(1000);
		httpConnectionManager.setParams(connParams);
		
		clientParams = new HttpClientParams();
		// Sets a retry count of zero, so a failed request is never repeated.
		clientParams.setParameter("http.method.retry-handler", new DefaultHttpMethodRetryHandler(0, true));
		
		try{
			Protocol controller = new Protocol("https", new SSLProtocolSocketFactory(), 443);
			// This registration is global: it sets the https handler that every commons HttpClient
			// in the JVM uses, with port 443 as the default. A failure is only printed, and the
			// client is still built afterwards.
			Protocol.registerProtocol("https", controller);
			System.out.println("Setting SSLContext-Console in Apache HTTP Client");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		httpClient = new HttpClient(clientParams, httpConnectionManager);
	}
	
	public static synchronized HttpClient getHttpClient() {
        System.out.println("To confirm calling Setting SSLContext-Console in Apache HTTP Client");
        // isInit is read and set under the class lock, so calls through this method run init just
        // once, even when threads race on the first call.
        if(!isInit) {
			init();
			isInit = true;
		}
		return httpClient; 
	} 
	
	public static void shutdown() {
		if (httpConnectionManager != null) {
			httpConnectionManager.shutdown();
		}
	}
}
