/* Stand-in for com.adventnet.nms.poll.NmsPollException (management host framework): a failure of the poll store. */
package com.adventnet.nms.poll;

public class NmsPollException extends Exception {
    public NmsPollException() { super(); }
    public NmsPollException(String message) { super(message); }
}
