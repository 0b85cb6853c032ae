package com.adventnet.console;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Encapsulates information related to a user in IAM.
 * 
 * 
 * 
 */
public class UserInfo {
	private String loginName;
	private String domainName;
	private String groupName;
	private Map<String, List<String>> serviceVsRoles;
	private List<String> adminAccounts;
	
	@SuppressWarnings("unused")
	private UserInfo() {
		
	}

	public UserInfo(String loginName, String domainName, String groupName, Map<String, List<String>> serviceVsRoles, List<String> adminAccounts) {
		this.loginName = loginName;
		this.domainName = domainName;
		this.groupName = groupName;
		this.serviceVsRoles = serviceVsRoles;
		this.adminAccounts = adminAccounts;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getDomainName() {
		return domainName;
	}

	public String getGroupName() {
		return groupName;
	}	
	
	/**
	 * Returns services assigned to a user
	 * @return
	 */
	public Set<String> getServicesAssignedToUser(){
		// This is the map's live key set, so removing from it removes the service's roles too.
		return serviceVsRoles.keySet();
	}
	
	/**
	 * Returns true if user exists in a service, else false
	 * @param serviceName
	 * @return
	 */
	public boolean isAccountExists(String serviceName){
		// Returns true even when the service maps to an empty or null role list.
		return serviceVsRoles.containsKey(serviceName);
	}
	
	/**
	 *  Returns the roles, user was assigned within a service
	 * @param serviceName
	 * @return null if user doesn't have any account within the service
	 */
	public List<String> getRole(String serviceName){
		return serviceVsRoles.get(serviceName);
	}
	
	/**
	 * Returns true if the user has a account within a service and has specified role in that service
	 * @param serviceName
	 * @param roleName
	 * @return
	 */
	public boolean isUserInRole(String loginName, String serviceName, String roleName){
		// The loginName parameter is not used; only this user's roles are checked. A service
		// mapped to a null list throws NullPointerException on contains.
		if(isAccountExists(serviceName)){
			return getRole(serviceName).contains(roleName);
		}
		return false;
	}
	
	public List<String> getAdminPriviledgedAccounts() {
		return adminAccounts;
	}
	
	/**
	 * prints exact UserInfo attributes. Use for debugging purpose.
	 */
	public String toString(){
		// adminAccounts is not included in this string.
		StringBuffer toString = new StringBuffer("UserInfo-[");
		toString.append("loginName:").append(loginName).append(";");
		toString.append("domainName:").append(domainName).append(";");
		toString.append("groupName:").append(groupName).append(";");
		toString.append("serviceVsRoles:").append(serviceVsRoles);
		toString.append("]");
		return toString.toString();
	}
}
