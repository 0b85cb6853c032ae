/* Stand-in for com.adventnet.security.authorization.AuthorizationEngine (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.security.authorization;

public class AuthorizationEngine implements com.adventnet.nms.util.CommonModuleAPI {
}
