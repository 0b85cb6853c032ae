/* Stand-in for com.adventnet.nms.util.AccessDeniedException (management host framework): an operation that the user may not do. */
package com.adventnet.nms.util;

public class AccessDeniedException extends Exception {
    public AccessDeniedException() { super(); }
    public AccessDeniedException(String message) { super(message); }
}
