/* Stand-in for com.adventnet.security.AuthUtil (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.security;

public class AuthUtil {
}
