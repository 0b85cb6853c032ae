/* Stand-in for com.adventnet.security.authorization.AuthorizationAdmin (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.security.authorization;

public class AuthorizationAdmin implements com.adventnet.nms.util.CommonModuleAPI {
}
