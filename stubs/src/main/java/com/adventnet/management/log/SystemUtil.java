/* Stand-in for com.adventnet.management.log.SystemUtil (management host framework): the server's console output. */
package com.adventnet.management.log;

import java.io.PrintStream;

public class SystemUtil {
    public static PrintStream cout = System.out;
}
