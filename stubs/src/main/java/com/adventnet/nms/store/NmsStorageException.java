/* Stand-in for com.adventnet.nms.store.NmsStorageException (management host framework): a failure of the host's store. */
package com.adventnet.nms.store;

public class NmsStorageException extends Exception {
    public NmsStorageException() { super(); }
    public NmsStorageException(String message) { super(message); }
}
