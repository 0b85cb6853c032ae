/*
 * Applies user changes pushed by the console to the local user store. handle copies the console's
 * upper-case keys into lower-case ones, then sends ADD to addUser and UPDATE to editUser. DELETE
 * goes to deleteUser, which takes login ids from the request's login parameters rather than from
 * props. addUser and editUser each check whether the name exists and pass the work to the other
 * one when it does not fit, so an ADD of an existing user becomes an edit and an UPDATE of an
 * unknown user becomes an add. Passwords are removed from properties before they are logged.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;
import com.adventnet.nms.authentication.UserConfigAPI;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.security.authorization.AuthorizationAdmin;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class SANUserDataHandler implements UserDBHandler {
    private static final Logger LOGGER = Logger.getLogger("CONSOLE-AGENT");
    private UserConfigAPI usrConfig;
    private AuthorizationAdmin authAdmin;
    /**
     * Both APIs are looked up from ClientStore once, when the handler is built, and every later
     * call shares them.
     */
    public SANUserDataHandler() {
        this.usrConfig = (UserConfigAPI) ClientStore.getAPI("UserConfigAPI");
        this.authAdmin = (AuthorizationAdmin) ClientStore.getAPI("NmsAuthAdminAPI");
    }
    @Override
    public void init() throws ConsoleException {
        LOGGER.log(Level.INFO, "SANUserDataHandler init() Called");
    }

    @Override
    public boolean handle(HttpServletRequest request, Properties props, String type) {
        LOGGER.log(Level.FINE,"SANUserDataHandler Called {0} : {1} : {2} ", new Object[] {request , withoutPassword(props, "PASSWORD") , type});
        try { 
            Properties contactProps = new Properties();
            LOGGER.log(Level.FINE, "The props is {0}",withoutPassword(props, "PASSWORD"));
            LOGGER.log(Level.FINE,"The operation type is {0}",type);
            // For any type but DELETE, contactProps is filled. Properties.setProperty throws on a
            // null value, so a missing ROLE_NAME, PASSWORD, DESCRIPTION or LOGIN_ID ends in the
            // catch and handle returns false, while only EMAIL_ID may be absent.
            if(!"DELETE".equals(type)) {
                contactProps.setProperty("roles", props.getProperty("ROLE_NAME"));
                if (props.getProperty("EMAIL_ID") != null) {
                    contactProps.setProperty("emailId", props.getProperty("EMAIL_ID"));
                }
                contactProps.setProperty("password", props.getProperty("PASSWORD"));
                contactProps.setProperty("desc", props.getProperty("DESCRIPTION"));
                contactProps.setProperty("username", props.getProperty("LOGIN_ID"));
            }
            
            // A non-empty contactProps means the type was not DELETE, and in that case a type
            // other than ADD or UPDATE returns false; an empty one is reached only for DELETE.
            if(!contactProps.isEmpty()) { 
                if("ADD".equals(type)) {
                    addUser(contactProps);
                } else if("UPDATE".equals(type)) {
                    editUser(contactProps);
                } else {
                    return false;
                }
                } else {
                    if("DELETE".equals(type)) {
                        // The ids come from the repeated login request parameter, e.g.
                        // login=a&login=b removes a and then b; props is not consulted.
                        String[] loginIds = request.getParameterValues("login");
                        deleteUser(loginIds);
                    } else {
                        return false;
                    }
                }
            
        }catch(Exception e) {
            // The helpers report failures as RuntimeException, and this catch turns them into a
            // false result.
            e.printStackTrace();
            return false;
        } 
        return true;
    }

    // Copy of the given properties without the password entry, for logging
    private static Properties withoutPassword(Properties props, String passwordKey) {
        if (props == null) {
            return null;
        }
        Properties masked = new Properties();
        masked.putAll(props);
        masked.remove(passwordKey);
        return masked;
    }
    
    private void addUser(Properties props) {
        LOGGER.log(Level.FINE, "addUser props: {0}", withoutPassword(props, "password"));

        try { 
            LOGGER.log(Level.FINE, "Inside Add User, props.isEmpty?? {0}", props.isEmpty());
            if(!props.isEmpty()) {
                String userName = props.getProperty("username");
                String password = props.getProperty("password");
                String roles = props.getProperty("roles");
                LOGGER.log(Level.FINE,"Inside Add User, userName {0}", userName);
                boolean isUserExists = authAdmin.isUserNamePresent(userName);
                LOGGER.log(Level.FINE,"Inside Add User, Is {0} user already present - {1}", new Object[] { userName , isUserExists});
                if(!isUserExists) {
                    LOGGER.log(Level.FINE,"Inside Add User - {0} user is not  present and hence proceeding with add user- {1}", new Object[] { userName , userName});
                    boolean result = false;
                    // A false result from account creation is turned into an exception so that
                    // handle reports false.
                    result = usrConfig.createNewAccount(userName, password, roles);

                    LOGGER.log(Level.FINE,"Inside Add User - {0} user addition status - {1}", new Object[] { userName , result});
                    if(!result) {
                        throw new IllegalStateException("Account creation failed for " + userName);
                    }
                } else {
                    LOGGER.log(Level.FINE,"Inside Add User -{0} user is already  present and hence proceeding with edit user- {1}", new Object[] { userName , userName});
                    // An add for a name that already exists is carried out as an edit.
                    editUser(props);
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    private void editUser(Properties props) {
        LOGGER.log(Level.FINE,"editUser props: {0}",withoutPassword(props, "password"));
        try { 
            if(!props.isEmpty()) {
                String userName = props.getProperty("username");
                String password = props.getProperty("password");
                String roles = props.getProperty("roles");
                LOGGER.log(Level.FINE,"Inside Edit User, userName {0}", userName);
                boolean isUserExists = authAdmin.isUserNamePresent(userName);
                LOGGER.log(Level.FINE,"Inside Edit User, Is {0} user already present - {1}", new Object[] { userName , isUserExists});
                if(!isUserExists) {
                    LOGGER.log(Level.FINE,"Inside Edit User - {0} user is not  present and hence proceeding with add user- {1}", new Object[] { userName , userName});
                    // An edit for an unknown name is carried out as an add.
                    addUser(props);
                } else {
                    LOGGER.log(Level.FINE,"Inside Edit User -{0} user is already  present and hence proceeding with edit user- {1}", new Object[] { userName , userName});
                    boolean isAssigned = false   ;
                    boolean isRemove   = false ;
                    // The password is reset on every edit of an existing user, even when only the
                    // role changed; its result is only logged.
                    boolean passmodifyOK = authAdmin.changePassword(userName, password);
                    
                    // A role move joins the new group first and leaves the other group only if
                    // joining succeeded, so a failed assign leaves the old membership in place. A
                    // role other than Admin or Users changes no groups.
                    if ((roles!=null) && (roles.equals("Admin"))) {
                        isAssigned = authAdmin.assignUserToGroup(userName, "Admin");
                        if(isAssigned) {
                            isRemove = authAdmin.removeUserFromGroup(userName,"Users");
                            if(isRemove) {
                                LOGGER.log(Level.FINE,"Removed User access Successfullyfor {0}" , userName);
                            }
                        }
                    }  
                    
                    if((roles!=null) && roles.equals( "Users" )) {
                        isAssigned = authAdmin.assignUserToGroup(userName, "Users");
                        if(isAssigned) {
                            isRemove = authAdmin.removeUserFromGroup(userName,"Admin");
                            if(isRemove) {
                                LOGGER.log(Level.FINE,"Removed Admin access Successfully for {0}" , userName);
                            }
                        }
                    }
                    LOGGER.log(Level.FINE,"Inside Edit User userName {0} passmodifyOK {1} isAssigned {2} isRemove {3} role {4} " , new Object[] {userName , passmodifyOK , isAssigned , isRemove , roles});
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    private void deleteUser(String[] loginIds) {
        try { 
            // Each id is removed in turn, and a false status is only logged. An exception stops
            // the loop, so earlier ids stay removed and later ones are not tried.
            for(int i=0; i < loginIds.length;i++) {
              boolean delStatus = usrConfig.removeUser(loginIds[i]);
              LOGGER.log(Level.FINE,"Inside Delete User  user {0} delete Status {1}", new Object[] { loginIds[i] , delStatus});
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * No scope data is provided, and getAllUsers below likewise returns null.
     */
    @Override
    public ScopeData getScopeData() {
        return null;
    }

    @Override
    public String getAllUsers(HttpServletRequest request) {
        return null;
    }

    @Override
    public void close() throws ConsoleException {
    }

}
