/* Stand-in for com.adventnet.nms.poll.NmsPollException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.poll;

public class NmsPollException extends Exception {
    public NmsPollException() { super(); }
    public NmsPollException(String message) { super(message); }
}
