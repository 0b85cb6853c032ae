/* Stand-in for com.adventnet.nms.fault.FaultException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.fault;

public class FaultException extends Exception {
    public FaultException() { super(); }
    public FaultException(String message) { super(message); }
}
