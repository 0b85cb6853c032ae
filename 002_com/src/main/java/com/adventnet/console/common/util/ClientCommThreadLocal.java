/*
 * Provides one static ThreadLocal so that each thread keeps its own Properties object.
 */
package com.adventnet.console.common.util;

import java.util.Properties;

public class ClientCommThreadLocal extends ThreadLocal<Properties>{

public static ThreadLocal<Properties> clientCommTLObj = new ThreadLocal<>();
	
}
