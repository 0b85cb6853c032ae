/* Stand-in for com.adventnet.security.authentication.AuthenticationException (management host framework): a sign-in that failed. */
package com.adventnet.security.authentication;

public class AuthenticationException extends Exception {
    public AuthenticationException() { super(); }
    public AuthenticationException(String message) { super(message); }
}
