/* Stand-in for com.adventnet.nms.authentication.UserConfigException (management host framework): a user account that cannot be made. */
package com.adventnet.nms.authentication;

public class UserConfigException extends Exception {
    public UserConfigException() { super(); }
    public UserConfigException(String message) { super(message); }
}
