/* Stand-in for com.adventnet.nms.store.NmsStorageException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.store;

public class NmsStorageException extends Exception {
    public NmsStorageException() { super(); }
    public NmsStorageException(String message) { super(message); }
}
