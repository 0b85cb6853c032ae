/* Stand-in for com.adventnet.console.CookieInfo (management host framework): the agent cookie as the console server hands it (no member is read here). */
package com.adventnet.console;

public class CookieInfo implements java.io.Serializable {
}
