/* Stand-in for com.adventnet.nms.authentication.UserConfigAPI (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.authentication;

public class UserConfigAPI implements com.adventnet.nms.util.CommonModuleAPI {
}
