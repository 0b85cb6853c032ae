/* Stand-in for com.adventnet.management.transaction.UserTransactionException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.management.transaction;

public class UserTransactionException extends Exception {
    public UserTransactionException() { super(); }
    public UserTransactionException(String message) { super(message); }
}
