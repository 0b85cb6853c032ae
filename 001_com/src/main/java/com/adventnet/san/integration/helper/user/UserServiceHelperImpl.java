/*
 * Implements user management over platform APIs looked up by name through NmsUtil. UserConfigAPI
 * lists groups and users and creates and removes accounts. AuthorizationAdmin checks names,
 * changes passwords and moves users between the Admin and Users groups. AuthenticationAPI verifies
 * credentials. The four account methods report their outcome in a map with keys such as status,
 * errorDescription and successMessage, and they log caught exceptions rather than rethrowing them.
 * createUser takes its messages from a resource bundle through a CommonServiceHelper.
 * withoutPassword strips passwords from user maps before they are logged.
 */
package com.adventnet.san.integration.helper.user;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.adventnet.security.AuthUtil;
import com.adventnet.security.authentication.AuthenticationAPI;
import com.adventnet.security.authentication.AuthenticationException;
import com.adventnet.security.authorization.AuthorizationAdmin;
import com.me.san.api.APIKeyGenerator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class UserServiceHelperImpl implements UserServiceHelper{
	private static Logger out = Logger.getLogger(UserServiceHelperImpl.class.getName());
	
	/**
	 * Resolves the localized success and failure messages used by createUser.
	 */
	private CommonServiceHelper commonService = new CommonServiceHelperImpl();
	
	/**
	 * Returns a copy without the "password" key, so logged maps do not show the password and the
	 * caller's map is left unchanged; null stays null.
	 */
	private static Map<String, String> withoutPassword(Map<String, String> userMap) {
		if (userMap == null) {
			return null;
		}
		Map<String, String> copy = new HashMap<>(userMap);
		copy.remove("password");
		return copy;
	}
	

	/**
	 * Only a null type or "all" in any case loads groups. Any other type leaves groups empty, so
	 * the result is SUCCESS with an empty model list.
	 */
	@Override
	public Map<String, Object> getUsersByType(String type) {
		out.info("UserServiceHelperImpl.geUsers] Type :"+type);
		
		 Map<String,Object> dataMap = new HashMap<>();
		 
		UserConfigAPI usrConfig= null;
		String groupName = null;
		Vector groups = new Vector();
		Vector profileNames = new Vector();
						
			List<Map<String, String>> usersList = new ArrayList<>();
					
			try {
				usrConfig = (UserConfigAPI)NmsUtil.getAPI("UserConfigAPI");
				//All users
				if(type == null || type.equalsIgnoreCase("all")){
					groups = usrConfig.getAllGroups();
				}
				
				//fetch list of users from each group and add it to the final list
				
				
				Enumeration e = groups.elements();
				// Walks every group and flattens its members into one list, so a user found in two
				// groups appears once per group.
				while(e.hasMoreElements()){
					groupName = (String)e.nextElement();
					profileNames = usrConfig.getUsers(groupName);
					int plen = profileNames.size();
					for(int i=0;i<plen;i++){
						String usrName = (String)profileNames.elementAt(i);						
						Map<String, String> usrMap = new HashMap<>();
						// root is left out of the list. Every other row gets uName, group and a
						// fixed "Delete" marker.
						if(usrName.equals("root")) {
							out.info("User is root.hence not adding to view users list");
							continue;
						}
						usrMap.put("uName", usrName);
						usrMap.put("group", groupName);
						usrMap.put("Delete", "Delete");
						usersList.add(usrMap);					
					}					
				}
				dataMap.put("status", "SUCCESS");	
				dataMap.put("model", usersList);

			} catch (Exception e) {
				out.warning("UserServiceHelperImpl.geUsers] Exception while fetching the user list : message :"+e.getMessage());
				dataMap.put("errorDescription", e.getMessage());
				dataMap.put("status", "FAILURE");	
				
				e.printStackTrace();
			}
			
			out.info("UserServiceHelperImpl.getUsersByType] Data Map :"+dataMap);
			return dataMap;
	}

	/**
	 * Expects the keys username, password and groupopt. Name and password are trimmed, and if
	 * either is null nothing is created and the returned map is empty.
	 */
	@Override
	public Map<String, Object> createUser(Map<String, String> userMap) {
		out.info("UserServiceHelperImpl.createUser] user Map:"+withoutPassword(userMap));
		UserConfigAPI auth=null;
		Map<String,Object> dataMap = new HashMap<>();
		try{

			
			AuthorizationAdmin authAdmin = (AuthorizationAdmin)NmsUtil.getAPI("NmsAuthAdminAPI");
					 
			String username=userMap.get("username");
			String passWord= userMap.get("password");
			String grpChk= userMap.get("groupopt");
			username= username==null ? null : username.trim();
			passWord= passWord==null ? null : passWord.trim();
			if(!(( username==null) ||( passWord==null)))
			{
				auth=(UserConfigAPI)NmsUtil.getAPI("UserConfigAPI");
				// An existing name fails with the localized already-present message before any
				// account is created.
				boolean result = authAdmin.isUserNamePresent(username);
				if(result ){
					dataMap.put("errorDescription", commonService.getStringValueFromRB("opstor.admin.manageusers.adduserform.useralreadypresent", null, null, "Admin"));	
					dataMap.put("status", "FAILURE");			
				}

				else
				{
					// groupopt "admin" creates the account in Admin and "user" creates it in
					// Users. Any other value leaves result false from the name check, so the
					// failure message is returned.
					if(grpChk.equals("admin")){
						result = auth.createNewAccount(username , passWord ,"Admin" );
					}else if(grpChk.equals("user")){
						result = auth.createNewAccount(username , passWord ,"Users" );
					}
					if(result){
						
						// The localized message is followed by " - " and the username.
						dataMap.put("successMessage", "" + commonService.getStringValueFromRB("opstor.admin.manageusers.adduserform.addusersuccess", null, null, "Admin") + " - " + username);	
						dataMap.put("status", "SUCCESS");								
					}else{
						dataMap.put("errorDescription", "" + commonService.getStringValueFromRB("opstor.admin.manageusers.adduserform.adduserfailure", null, null, "Admin") + " - " + username);	
						dataMap.put("status", "FAILURE");
					}
				}
			}else{
				out.warning("UserServiceHelperImpl.createUser] NULL present either in Username,Password");
			}
		}catch(Exception e){
			out.throwing("UserServiceHelperImpl.createUser]", "addUser", e);
			dataMap.put("errorDescription", "Exception while creating the new user :"+e.getMessage());
			e.printStackTrace();
		}
		return dataMap;
	}

	
	/**
	 * Returns status SUCCESS or FAILURE from removeUser's boolean; an exception instead yields
	 * only errorDescription, with no status.
	 */
	@Override
	public Map<String, Object> deleteUser(String username) {
		out.info("UserServiceHelperImpl.deleteUser] User name to delete :"+username);
		
		Map<String,Object> dataMap = new HashMap<>();
		UserConfigAPI usrConfig = (UserConfigAPI)NmsUtil.getAPI("UserConfigAPI");
		try {			
			boolean delresult=usrConfig.removeUser(username);
			if(delresult){						
				dataMap.put("status", "SUCCESS");	
			}else{
				dataMap.put("status", "FAILURE");	
			}			
		} catch (Exception e) {
			e.printStackTrace();	
			dataMap.put("errorDescription", e.getMessage());
		}		
		return dataMap;
	}

	/**
	 * Applies an optional password change and then an optional group move, collecting results as "
	 * - "-prefixed fragments. status is SUCCESS whenever no exception occurs, even if a step
	 * returned false.
	 */
	@Override
	public Map<String, Object> modifyUser(Map<String, String> userMap) {
		out.info("UserServiceHelperImpl.modifyUser] user Map :"+withoutPassword(userMap));
		Map<String,Object> dataMap = new HashMap<>();
		String successMessage = "";
		String errorMessage ="";
		
		String username=userMap.get("username");
		String password= userMap.get("password");
		
		String chgGrp= userMap.get("groupopt");
		try {
			AuthorizationAdmin authAdmin = (AuthorizationAdmin)NmsUtil.getAPI("NmsAuthAdminAPI");
			
			// A null or blank password skips the change; the value passed to changePassword is the
			// untrimmed one.
			if(password != null && password.trim().length() > 0){
				boolean passmodifyOK =  authAdmin.changePassword(username,password);
				if(passmodifyOK) {
					successMessage += " - "+"Passord updated successfully";
				} else {
					errorMessage += " - "+"Password not updated";
				}
			}
			
			// The move to Admin assigns the new group first and removes Users only if that
			// assignment succeeded, so a failed assignment leaves Users membership untouched.
			if(chgGrp!=null && chgGrp.equals("admin")){
				boolean isAssigned = authAdmin.assignUserToGroup(username,"Admin");
				if(isAssigned){
					boolean isRemove = authAdmin.removeUserFromGroup(username,"Users");
					if(isRemove){
						out.info(" UserServiceHelperImpl.modifyUser]  Removed User access Successfully");
						successMessage += " - "+"Removed from user group";
					}
				}
			}
		
			// Mirrors the admin branch with the groups swapped. For example, a successful password
			// change plus this move gives successMessage " - Passord updated successfully -
			// Removed from admin group".
			if(chgGrp!=null && chgGrp.equals("user")){
				boolean isAssigned = authAdmin.assignUserToGroup(username,"Users");
				if(isAssigned){
					// This removal runs only after the Users assignment succeeded.
					boolean isRemove = authAdmin.removeUserFromGroup(username,"Admin");
					if(isRemove){
						out.info("[UserServiceHelperImpl.modifyUser]  Removed Admin access Successfully");
						successMessage += " - "+"Removed from admin group";
					}				
				}
			}
			dataMap.put("status", "SUCCESS");	
			
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage+=" - "+e.getMessage();
			out.warning("UserServiceHelperImpl.modifyUser] exception while updating the user : message :"+e.getMessage());
		}
		// Both message keys are put on every normal return, as empty strings when nothing was
		// appended.
		dataMap.put("successMessage", successMessage);
		dataMap.put("errorDescription", errorMessage);
		return dataMap;
	}

	/**
	 * Returns the user details for the user's API key, with that key added under "apiKey". It
	 * returns null when the name or password is null, the credentials fail, no details exist, or
	 * an authentication, remote or data access exception is caught.
	 */
	@Override
	public Map<String, String> authenticateUser(String userName, String password) {
		APIKeyGenerator apiKeyGenerator = new APIKeyGenerator();
		Map<String, String> userDetails = null;
		out.info("UserServiceHelperImpl.authenticateUser] Trying to authenticate the user : " + userName);
		if(userName != null && password != null){
			String authName = "NmsAuthenticationAPI";
			AuthenticationAPI authenapi = (AuthenticationAPI)NmsUtil.getAPI(authName);
			String challenge = null;
			String key = null;
			try {
				// Challenge-response check: the password is combined with a challenge issued for
				// the user into a key, and only that key is passed to verifyCredentials.
				challenge = authenapi.getChallenge(userName);
				key = AuthUtil.getChallengeKey(userName,password,challenge);
				if(authenapi.verifyCredentials(userName,key)){
					String apiKey = apiKeyGenerator.getAPIKey(userName);
					userDetails = apiKeyGenerator.getUserDetailsForApiKey(apiKey);
					if(userDetails != null) {
						// The details map is changed in place to carry the key, so the caller gets
						// user data and API key in one map.
						userDetails.put("apiKey", apiKey);
					}
				}
			} catch (AuthenticationException e) {
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (DataAccessException e) {
				e.printStackTrace();
			}
		} else {
			out.info("AuthenticationFilter.authenticateUser] User Name or password is null");
		}
		
		
		return userDetails;
	}

}
