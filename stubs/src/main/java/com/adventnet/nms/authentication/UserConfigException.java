/* Stand-in for com.adventnet.nms.authentication.UserConfigException (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.authentication;

public class UserConfigException extends Exception {
    public UserConfigException() { super(); }
    public UserConfigException(String message) { super(message); }
}
