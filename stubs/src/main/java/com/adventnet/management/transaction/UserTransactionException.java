/* Stand-in for com.adventnet.management.transaction.UserTransactionException (management host framework): a failed transaction of the host's store. */
package com.adventnet.management.transaction;

public class UserTransactionException extends Exception {
    public UserTransactionException() { super(); }
    public UserTransactionException(String message) { super(message); }
}
