/*
 * Declares user-account operations: listing users by type, creating, deleting and modifying
 * accounts, and authenticating by name and password.
 */
package com.adventnet.san.integration.helper.user;

import java.util.Map;

public interface UserServiceHelper {
	Map<String, Object> getUsersByType(String type);
	Map<String, Object> createUser(Map<String, String> userMap);
	Map<String, Object> deleteUser(String username);
	Map<String, Object> modifyUser(Map<String, String> userMap);
	Map<String, String> authenticateUser(String userName, String password);
}
