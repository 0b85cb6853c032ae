/* Stand-in for com.adventnet.nms.util.TimeoutException (management host framework): a lock that was not had in time. */
package com.adventnet.nms.util;

public class TimeoutException extends Exception {
    public TimeoutException() { super(); }
    public TimeoutException(String message) { super(message); }
}
