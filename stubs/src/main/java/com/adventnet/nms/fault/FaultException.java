/* Stand-in for com.adventnet.nms.fault.FaultException (management host framework): a failure of the fault (event and alert) store. */
package com.adventnet.nms.fault;

public class FaultException extends Exception {
    public FaultException() { super(); }
    public FaultException(String message) { super(message); }
}
