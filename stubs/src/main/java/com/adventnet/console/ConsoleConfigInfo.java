/* Stand-in for com.adventnet.console.ConsoleConfigInfo (management host framework): the console server's configuration as the agent receives it (no member is read here). */
package com.adventnet.console;

public class ConsoleConfigInfo implements java.io.Serializable {
}
