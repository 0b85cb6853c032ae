/* Stand-in for com.adventnet.console.ConsoleException (management host framework): a failure reported by the console server. */
package com.adventnet.console;

public class ConsoleException extends Exception {
    public ConsoleException() { super(); }
    public ConsoleException(String message) { super(message); }
    public ConsoleException(String message, Throwable cause) { super(message, cause); }
}
