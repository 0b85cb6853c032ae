/*
 * Handles the admin user-management page as a Struts dispatch action: listing, adding, loading a
 * user for editing, changing password and group, and deleting accounts. Every handler first runs
 * CommonAction, whose failures are only logged, then asks the inherited checkIsAuthorized and
 * returns its forward when it is non-null. After that, navigationLinks fills the breadcrumb and
 * left-menu attributes, and the work goes through UserConfigAPI or AuthorizationAdmin fetched from
 * ClientStore. Except after a self-deletion, each handler then forwards to the shared ViewUsers
 * page, setting url, usrtitle, usrname and usrbutton to put its form in add or modify mode.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;
import com.adventnet.security.authorization.AuthorizationAdmin;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.ResponseUtils;
import org.apache.struts.validator.DynaValidatorForm;

public class UserDispatchAction extends AdminDispatchAction{

	/**
	 * Shared by all instances; exceptions are logged with Logger.throwing, which logs at FINER, so
	 * they appear only when that level is enabled.
	 */
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	private CommonAction ca = new CommonAction();
	
	private AdminUtil adminUtil = new AdminUtil();

	/**
	 * Resolved once when the action is created; used for the duplicate-name check, password
	 * changes and group membership.
	 */
	AuthorizationAdmin authAdmin = (AuthorizationAdmin) ClientStore.getAPI("NmsAuthAdminAPI");

	/**
	 * Builds the uName query value for the modify URL, encoding as UTF-8 so "john doe" becomes
	 * "john+doe" and "a&b" becomes "a%26b". A null name gives the literal "null", the same text
	 * plain string concatenation would produce.
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return value == null ? "null" : URLEncoder.encode(value, "UTF-8");
	}
	
	/**
	 * Shows the user list with the form in add mode; it is the entry point to the page and changes
	 * nothing.
	 */
	public ActionForward viewUsers(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		try {
			// Failures here are logged and ignored so that the page still renders.
			ca.execute(aMapping,aForm,request,response);
		} catch (Exception e) {
			out.throwing("UserDispatchAction","viewUsers",e);
		}
		request.setAttribute("selTab","Admin");
		ActionErrors ae = new ActionErrors();
		// A non-null forward means the request may not use the admin pages, so it is returned
		// before any user data is read.
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if(actionFwd != null) {
			return actionFwd;
		}

		navigationLinks(request);
		ArrayList listUserGroups= adminUtil.listUsers();
		request.setAttribute("listUserGroups", listUserGroups);
		// The url, usrtitle, usrname and usrbutton attributes together switch the shared form to
		// add mode; usrname "add" is the value the page sees.
		request.setAttribute("url", "/adduser.do?method=addUsers");
		request.setAttribute("usrtitle", adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
		request.setAttribute("usrname","add");
		request.setAttribute("usrbutton",adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
		return aMapping.findForward("ViewUsers");

	}


	public ActionForward addUsers(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		Vector usersName=null;
		UserConfigAPI auth = null;
		String myHost=null;
		try {
			ca.execute(aMapping,aForm,request,response);
		} catch (Exception e) {
			out.throwing("UserDispatchAction","viewUsers",e);
		}

		request.setAttribute("selTab","Admin");
		ActionErrors ae = new ActionErrors();
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if(actionFwd != null) {
			return actionFwd;
		}
		navigationLinks(request);
		DynaValidatorForm UserFormBean=(DynaValidatorForm)aForm;
		Map parameters=UserFormBean.getMap();
		try
		{
			// Fields are taken out of the form's map with remove rather than get.
			String username=(String)parameters.remove("username");
			String passWord=(String)parameters.remove("passWord");
			String confpassWord=(String)parameters.remove("confpassWord");
			String grpChk=(String)parameters.remove("groupopt");
			// Trimming means "  bob " is stored as "bob", and a password typed as "pw " is saved
			// as "pw".
			username = username == null ? null : username.trim();
			passWord = passWord == null ? null : passWord.trim();
			confpassWord = confpassWord == null ? null : confpassWord.trim();
			// All three fields must be present and the two passwords equal; otherwise only a
			// warning is logged and no adduser message is set.
			if(username!= null && passWord != null && confpassWord!= null && passWord.equals(confpassWord)){
				// A failed host-name lookup throws, and the catch below reports it as an add
				// failure.
				myHost=InetAddress.getLocalHost().getHostName();
				auth = (UserConfigAPI) ClientStore.getAPI("UserConfigAPI");
				// result is reused: it stays true when the name exists and is otherwise
				// overwritten by the create call.
				boolean result = authAdmin.isUserNamePresent(username);
				if (result) {
					out.info("User" + username + " is already present");
					request.setAttribute("adduser", adminBundle.getString("opstor.admin.manageusers.adduserform.useralreadypresent"));
				} else { // Add user
					// The form value "admin" maps to group "Admin" and "user" to "Users". Any
					// other value skips creation, so result keeps the false from the presence
					// check and the failure message is shown.
					if ("admin".equals(grpChk)) {
						result = auth.createNewAccount(username, passWord, "Admin");
					} else if ("user".equals(grpChk)) {
						result = auth.createNewAccount(username, passWord, "Users");
					}
					if (result) {
						boolean isSuccess = true;
						// ResponseUtils.filter escapes HTML characters in the name before it is
						// put into the message.
						request.setAttribute("adduser", adminBundle.getString("opstor.admin.manageusers.adduserform.addusersuccess") + " - " + ResponseUtils.filter(username)) ;
						request.setAttribute("isSuccess", new Boolean(isSuccess));
					} else {
						boolean isSuccess = false;
						request.setAttribute("adduser", adminBundle.getString("opstor.admin.manageusers.adduserform.adduserfailure") + " - " + ResponseUtils.filter(username));	
						request.setAttribute("isSuccess", new Boolean(isSuccess));
					}
				}
			}else {
				out.warning("NULL present either in Username,New Password or Confirm Password.");
			}
		}
		catch(Exception addExp)
		{
			out.throwing("UserDispatchAction","viewUsers",addExp);
			// Any exception in the add steps gives the generic failure message, without the user
			// name.
			request.setAttribute("adduser", adminBundle.getString("opstor.admin.manageusers.adduserform.adduserfailure"));
			request.setAttribute("isSuccess", Boolean.FALSE);
		}
		// The list is reloaded after the attempt so a newly created account appears in it.
		ArrayList listUserGroups= adminUtil.listUsers();
		request.setAttribute("listUserGroups", listUserGroups);
		request.setAttribute("url", "/adduser.do?method=addUsers");
		request.setAttribute("usrtitle", adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
		request.setAttribute("usrname","add");
		request.setAttribute("usrbutton",adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
		return aMapping.findForward("ViewUsers");

	}


	// Modify Users
	public ActionForward modifyUsers(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// The target account comes from the uName request parameter, not from the form, and
		// passwords here are not trimmed as in addUsers.
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		try {
			ca.execute(aMapping,aForm,request,response);
		} catch (Exception e) {
			out.throwing("UserDispatchAction","modifyUsers",e);
		}
		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if(actionFwd != null) {
			return actionFwd;
		}
		request.setAttribute("selTab","Admin");
		navigationLinks(request);
		UserConfigAPI auth = null;

		DynaValidatorForm UserFormBean = (DynaValidatorForm)aForm;
		Map parameters=UserFormBean.getMap();
		String uName=request.getParameter("uName");
		String newpassWord=(String)parameters.remove("passWord");
		String repassWord=(String)parameters.remove("confpassWord");
		String chgGrp=(String)parameters.remove("groupopt");
		try {
			// The password is changed only when both fields are present and equal.
			if (newpassWord!=null  && repassWord!=null && newpassWord.equals(repassWord)) {

				boolean passmodifyOK = authAdmin.changePassword(uName, newpassWord);
				if (passmodifyOK) {
					boolean isSuccess = true;
					request.setAttribute("modifyUser", adminBundle.getString("opstor.admin.manageusers.adduserform.modifyusersuccess")) ;
					request.setAttribute("isSuccess", new Boolean(isSuccess));
				}else{
					boolean isSuccess = false;
					request.setAttribute("modifyUser", adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuserfailure") + " - " + ResponseUtils.filter(uName)) ;
					request.setAttribute("isSuccess", new Boolean(isSuccess));				
				}
			} else {
				boolean isSuccess = false;
                // Separates a mismatch, which gets the dedicated message, from a missing field,
                // which gets the generic failure; the warning below is logged in both cases.
                if(newpassWord != null && repassWord!= null && !newpassWord.equals(repassWord)){
                    request.setAttribute("modifyUser", adminBundle.getString("opstor.admin.manageusers.adduserform.js.passworddontmatch"));
                }else {
                    request.setAttribute("modifyUser", adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuserfailure") + " - "+ ResponseUtils.filter(uName));
                }
				request.setAttribute("isSuccess", new Boolean(isSuccess));
				out.warning("NULL values in Passwords...");
			}
			// Group changes run whatever the password outcome was. The new group is assigned first
			// and the old one removed only if that succeeded, so a failed assign leaves membership
			// as it was, while a failed removal leaves the user in both groups.
			if(chgGrp!=null && chgGrp.equals("admin")){
				boolean isAssigned = authAdmin.assignUserToGroup(uName, "Admin");
				if(isAssigned){
					boolean isRemove= authAdmin.removeUserFromGroup(uName, "Users");
					if(isRemove){
						out.info("Removed User access Successfully");	
					}

				}
			}
			if(chgGrp!=null && chgGrp.equals("user")){
				boolean isAssigned = authAdmin.assignUserToGroup(uName, "Users");
				if(isAssigned){
					boolean isRemove= authAdmin.removeUserFromGroup(uName, "Admin");
					if(isRemove){
						out.info("Removed Admin access Successfully");
					}
				}	
			}
		} catch(Exception e){
			out.throwing("UserDispatchAction","modifyUsers",e);
		}
		String opName = (String)parameters.remove("username");
		// Keeps the form in modify mode for the same user by carrying the encoded name in the next
		// submit URL.
		request.setAttribute("url", "/moduser.do?method=modifyUsers&uName="+encodeParam(uName));
		request.setAttribute("usrtitle", adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuser"));
		request.setAttribute("usrname","modify");
		request.setAttribute("usrbutton",adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuser"));
		return aMapping.findForward("ViewUsers");
	}

	//Edit User before Modifying
	public ActionForward editUsers(ActionMapping aMapping,
			ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		try {
			ca.execute(aMapping,aForm,request,response);
		} catch (Exception e) {
			out.throwing("UserDispatchAction","editUser",e);
		}

		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if(actionFwd != null) {
			return actionFwd;
		}
		request.setAttribute("selTab","Admin");
		navigationLinks(request);
		DynaValidatorForm UserFormBean=(DynaValidatorForm)aForm;
		Map parameters=UserFormBean.getMap();
		// Prefills the form with the chosen user's name and group before a modify.
		String uName=request.getParameter("uName");
		Vector vecGrp = authAdmin.getAllGroupNames(uName); 
		String grpName = null;
		// The loop keeps only the last name returned, so ["Users", "Admin"] gives "Admin"; an
		// empty result leaves grpName null and the form is not prefilled.
		for(int i=0; i<vecGrp.size(); i++){
			grpName=(String)vecGrp.elementAt(i);
		}
		if(uName!= null && grpName != null){			
			parameters.put("username", uName);
			// Only "Admin" selects the admin option; every other group name maps to "user".
			if (grpName.equals("Admin")) {
				parameters.put("groupopt", "admin");
			} else {
				parameters.put("groupopt", "user");
			}
		}else{
			out.info("NULL values present in user or group name.");
		}
		ArrayList listUserGroups= adminUtil.listUsers();
		request.setAttribute("listUserGroups", listUserGroups);
		request.setAttribute("url", "/moduser.do?method=modifyUsers&uName="+encodeParam(uName));
		request.setAttribute("usrtitle", adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuser"));
		request.setAttribute("usrname","modify");
		request.setAttribute("usrbutton",adminBundle.getString("opstor.admin.manageusers.adduserform.modifyuser"));
		// The name is HTML-escaped before it is exposed to the page.
		request.setAttribute("user", ResponseUtils.filter(uName));
		return aMapping.findForward("ViewUsers");

	}	



    public ActionForward delUsers(ActionMapping aMapping,
                                       ActionForm aForm, HttpServletRequest request,
                                       HttpServletResponse response) throws Exception {

    	ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
        try {
            ca.execute(aMapping,aForm,request,response);
        } catch (Exception e) {
            out.throwing("UserDispatchAction","delUsers",e);
        }

		ActionForward actionFwd = checkIsAuthorized(aMapping,aForm,request,response);
		if(actionFwd != null) {
			return actionFwd;
		}
		request.setAttribute("selTab","Admin");
        navigationLinks(request);
        // Deletion needs both the target name and the logged-in user's name from the session.
        String reqName=request.getParameter("uName");
        String sessName=(String)request.getSession().getAttribute("userName");
        if(reqName != null && sessName != null){
            String myHost=InetAddress.getLocalHost().getHostName();

            UserConfigAPI usrConfig = (UserConfigAPI) ClientStore.getAPI("UserConfigAPI");
            
            // The account is removed before the self-check below, so a user deleting their own
            // account really loses it.
            boolean delresult=usrConfig.removeUser(reqName);
            // Deleting another account refreshes the list and shows a success message; deleting
            // one's own account leaves for the CurrentUser forward instead of the list page.
            if(delresult && !sessName.equals(reqName)){
                ArrayList listUserGroups1= adminUtil.listUsers();
                request.setAttribute("listUserGroups", listUserGroups1);
                request.setAttribute("deluser",adminBundle.getString("opstor.admin.manageusers.adduserform.deleteusersuccess") + " - " + ResponseUtils.filter(reqName)) ;
            }else if(delresult && sessName.equals(reqName)){
                return (aMapping.findForward("CurrentUser"));
            }else{
                // On failure no list or message attribute is set, only this warning.
                out.warning("Could not remove Account for ::  "+reqName);
            }
        }else {
            out.warning("NULL values in User or Session Name.");
        }
        // After a delete the form returns to add mode.
        request.setAttribute("url", "/adduser.do?method=addUsers");
        request.setAttribute("usrtitle", adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
        request.setAttribute("usrname","add");
        request.setAttribute("usrbutton",adminBundle.getString("opstor.admin.manageusers.adduserform.adduser"));
        return aMapping.findForward("ViewUsers");
    }



	/**
	 * Sets the breadcrumb and left-menu attributes that every handler here needs before
	 * forwarding.
	 */
	public void navigationLinks(HttpServletRequest request){
		// Published as leftSelectedId to mark the selected entry of the admin left menu.
		int adminSelectedId=4;
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
		ResourceBundle rebBundle = ResourceBundle.getBundle("Rebranding");
		// The product name comes from the Rebranding bundle and uses the default locale, not the
		// request locale.
		String rebStr = rebBundle.getString("opstor.rebrand.productname");
		String manageUsrStr = adminBundle.getString("opstor.admin.globalsettings.manageusers");
		// Puts the product name into the {0} placeholder of the manage-users text.
		String rebStr1 = MessageFormat.format(manageUsrStr, new String[]{rebStr});
		navigationList.add(rebStr1);	
		// navigationList and navigationLinkList are matched by index: "Admin" links to the admin
		// panel, and the current page gets an empty link.
		navigationLinkList.add("/admin.do?page=AdminPanel");
		navigationLinkList.add("");
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
		request.setAttribute("leftList", TreeUtil.getAdminList(request));
		request.setAttribute("leftSelectedId", new Integer(adminSelectedId));

	}




}
