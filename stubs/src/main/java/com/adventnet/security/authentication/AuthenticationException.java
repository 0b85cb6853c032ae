/* Stand-in for com.adventnet.security.authentication.AuthenticationException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.security.authentication;

public class AuthenticationException extends Exception {
    public AuthenticationException() { super(); }
    public AuthenticationException(String message) { super(message); }
}
