/* Stand-in for com.adventnet.console.ConsoleException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.console;

public class ConsoleException extends Exception {
    public ConsoleException() { super(); }
    public ConsoleException(String message) { super(message); }
    public ConsoleException(String message, Throwable cause) { super(message, cause); }
}
