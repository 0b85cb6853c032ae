/* Stand-in for com.adventnet.nms.util.AccessDeniedException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.util;

public class AccessDeniedException extends Exception {
    public AccessDeniedException() { super(); }
    public AccessDeniedException(String message) { super(message); }
}
