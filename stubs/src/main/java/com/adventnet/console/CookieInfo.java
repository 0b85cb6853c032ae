/* Stand-in for com.adventnet.console.CookieInfo (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.console;

public class CookieInfo {
}
