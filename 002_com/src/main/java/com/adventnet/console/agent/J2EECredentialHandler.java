package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/** Implements CredentialHandler for J2EE based services. The request
 * is passed through unchanged; roles are read from the given
 * properties as a comma separated list.
 */
public class J2EECredentialHandler implements CredentialHandler{

    static Logger logger =
        Logger.getLogger(J2EECredentialHandler.class.getName());

    static String USER_NAME = "CURRENT_LOGIN_NAME";
    static String ROLE_NAME = "ROLES";

    public void init() throws ConsoleException{
        //nothing to do
    }
    
    /**
     * Returns the same request object untouched.
     */
    public HttpServletRequest handle(HttpServletRequest req, Ticket t){
        //nothing to do
        return req;
    }

    public HttpServletRequest cleanup(HttpServletRequest req, Ticket t){
        //nothing to do
        return req;
    }
    
    public void close() throws ConsoleException{
        //nothing to do
    }
    
    public List getRoles(Properties p){
        List roles = new ArrayList();
        // Reads the same key as ROLE_NAME. p must not be null. The split does not trim, so "a, b"
        // yields " b", and an empty value yields one empty role.
        String rs = p.getProperty("ROLES");
        if (rs != null){
            String r[] = rs.split(",");
            for (int i = 0 ; i < r.length; i++) roles.add(r[i]);
        }
        return roles;
    }
    
}
