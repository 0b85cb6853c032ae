/* Stand-in for com.adventnet.security.authentication.AuthenticationAPI (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.security.authentication;

public class AuthenticationAPI implements com.adventnet.nms.util.CommonModuleAPI {
}
