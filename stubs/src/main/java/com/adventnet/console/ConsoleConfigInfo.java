/* Stand-in for com.adventnet.console.ConsoleConfigInfo (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.console;

public class ConsoleConfigInfo {
}
