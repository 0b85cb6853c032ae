/* Stand-in for com.adventnet.nms.util.TimeoutException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.util;

public class TimeoutException extends Exception {
    public TimeoutException() { super(); }
    public TimeoutException(String message) { super(message); }
}
