/*
 * Checks a user name and password against the authentication API through a challenge-response
 * exchange. It wraps the outcome with a message taken from the Common resource bundle. getAPI
 * supplies the API object: when the IS_TESTING system property is true it first looks the name up
 * in the registry on localhost, otherwise it asks NmsUtil.
 */
package com.adventnet.san.apminteg;

import com.adventnet.nms.util.CommonModuleAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.security.AuthUtil;
import com.adventnet.security.authentication.AuthenticationAPI;

import java.util.ResourceBundle;

public class APMAuthUtil {

    /**
     * Read once when the class loads; a missing property, or any value other than "true" in any
     * case, gives false.
     */
    public static final boolean IS_TESTING = Boolean.valueOf(System.getProperty("IS_TESTING"));
    
    private static final String AUTH_NAME = "NmsAuthenticationAPI";
    
    public static class AuthenticationResult {
        private boolean authenticUser;
        private String message;
        
        public AuthenticationResult(boolean authenticUser, String message) {
            this.authenticUser = authenticUser;
            this.message = message;
        }
        
        public boolean isAuthenticUser () {
            return authenticUser;
        }

        /**
         * Despite the name, this also holds the success text, such as the user-is-authenticated
         * message.
         */
        public String getErrorMsg () {
            return message;
        }
    }
    
    public static AuthenticationResult authenticateUser(String username, String password) {
        ResourceBundle bundle = ResourceBundle.getBundle("Common");
        if (username == null || username.equals("")) {
            return new AuthenticationResult(false, bundle.getString("opstor.common.apminteg.username.empty"));
        }
        
        if (password == null || password.equals("")) {
            return new AuthenticationResult(false, bundle.getString("opstor.common.apminteg.password.empty"));
        }

        try
        {
            AuthenticationAPI authenapi = (AuthenticationAPI) getAPI(AUTH_NAME);
            if (authenapi == null) {
                return new AuthenticationResult(false, bundle.getString("opstor.common.apminteg.internalerror"));
            }
            // The key is derived from the password and the server's challenge, so
            // verifyCredentials receives the key rather than the password.
            String challenge = authenapi.getChallenge(username);
            String key = AuthUtil.getChallengeKey(username, password, challenge);
            if (authenapi.verifyCredentials(username, key)) {
                return new AuthenticationResult(true, bundle.getString("opstor.common.apminteg.user") 
                        + " " + username + " " + bundle.getString("opstor.common.apminteg.isauthenticated"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached when verification returns false or when any step above throws; the exception is
        // only printed.
        return new AuthenticationResult(false, bundle.getString("opstor.common.apminteg.user") 
                + " " + username + " " + bundle.getString("opstor.common.apminteg.notauthenticated"));
        
    }
        
    public static CommonModuleAPI getAPI(String apiName) {
    
        if (IS_TESTING) {
            /*Referencing to localhost for standalone testing*/
            try {
                // If this lookup throws, control falls through to NmsUtil.getAPI. If it returns
                // null, that null is returned with no fallback.
                return (CommonModuleAPI) NmsUtil.lookupObjectInRegistry("localhost", apiName);
            } catch (Exception e) {
                               e.printStackTrace();
            }
        } 
        return NmsUtil.getAPI(apiName);
    }

}
