package com.adventnet.console.agent;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Default URLStreamHandlerFactory.
 * 
 *
 */
public class DefaultURLStreamHandlerFactory implements URLStreamHandlerFactory {
	/**
	 * Creates the JDK's built-in handler for the protocol.
	 * @param protocol
	 *        String
	 * @return the handler, or null if it could not be created
	 */
	public URLStreamHandler createURLStreamHandler(String protocol){
		URLStreamHandler handler= null;
		// Only protocols with a Handler class in this JDK-internal package resolve.
		String clsName = "sun.net.www.protocol."+protocol+".Handler";
		try {
			Class cls = Class.forName(clsName);
			handler = (URLStreamHandler)cls.newInstance();
		}
		catch (Exception e) {
			// Failures are printed and swallowed. The null return makes java.net.URL fall back to
			// its own handler lookup.
			System.err.println("Exception from createURLStreamHandler : "+e.getMessage());
			e.printStackTrace();
 		}
		return handler;
	}
}
