/*
 * Prepares an incoming console request for this web client once a ticket has been accepted. handle
 * marks each ticket role as a request attribute. On the first request of a session it also stores
 * the user name and loads that user's saved display state into the session. On every request it
 * makes per-session working folders and asks IT360CustSiteHandler to build a filter object from
 * the request. readStateFile reads the userName session attribute, which handle writes just before
 * calling setRequiredAttributes, so those two steps must keep that order; cleanup and close do
 * nothing.
 */
package com.adventnet.console.agent;

import com.adventnet.console.ConsoleException;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.san.it360integ.IT360CustSiteHandler;
import com.adventnet.san.webclient.common.ClientStore;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SANCredentialHandler implements CredentialHandler {

    private static final Logger LOGGER = Logger.getLogger("CONSOLE-AGENT");
    @Override
    public void init() throws ConsoleException {
        LOGGER.log(Level.INFO, "SANCredentialHandler initiated.");
    }

    @Override
    public HttpServletRequest handle(HttpServletRequest request, Ticket ticket) {
        LOGGER.log(Level.FINE, "The request is {0} & the ticket is {1}", new Object[] {request, ticket});
        String roles = ticket.roles;
        // Roles arrive as one comma-separated string, and each name becomes a request attribute
        // set to "true", so "Admin,Users" yields two attributes; no whitespace is trimmed, so
        // "Admin, Users" gives an attribute named " Users".
        String[] roleNames = roles.split(",");
        for(int i =0; i<roleNames.length;i++){
            request.setAttribute(roleNames[i], "true");
        }
        // _REQ_ATTR_SET limits this block to the first request of a session, and later requests
        // reuse the session values; userName must be stored before setRequiredAttributes because
        // readStateFile builds its file path from it.
        if(request.getSession().getAttribute("_REQ_ATTR_SET")==null){
            request.getSession().setAttribute("userName", ticket.principal);
            setRequiredAttributes(request, null);
            request.getSession().setAttribute("_REQ_ATTR_SET" , "true");   
        }
        HttpSession session = request.getSession();
        // This runs on every request, not only the first; mkdirs leaves existing folders as they
        // are, so repeat calls only re-check them.
        createSessionDirs(session.getId());
        IT360CustSiteHandler.createIT360FilterObject(request);
        return request;
    }

    /**
     * Marks the session as a console session, then loads the display state. Any exception from the
     * read is printed and swallowed, so the request goes on with whatever attributes were already
     * set; the credentials argument is not used.
     */
    public void setRequiredAttributes(HttpServletRequest request, Object credentials) {
        LOGGER.log(Level.FINE, "Set Required Attributes called for AMP");
        request.getSession().setAttribute("isConsole", "true");
        try{
            readStateFile(request);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    protected void readStateFile(HttpServletRequest request){
        HttpSession session = request.getSession();
        String userName = (String)session.getAttribute("userName")   ;
        ServletContext context = session.getServletContext();
        String stateFile = context.getInitParameter("webClientStateFile");
        // The path is rootDir + "users/" + userName + "/" + the webClientStateFile context
        // parameter, e.g. rootDir "/opt/x/", user "admin", parameter "state.conf" gives
        // "/opt/x/users/admin/state.conf".
        String path = PureUtils.rootDir+"users/"+userName+"/"+stateFile;
        LOGGER.log(Level.FINE, "read state file {0} " ,path );
        File f = new File(path);
        if(f.exists()){
            LOGGER.log(Level.FINE, "File exists");
            Properties prop = new Properties();
            FileInputStream inStream = null;
            try{
                inStream = new FileInputStream(f);
                prop.load(inStream);
                LOGGER.log(Level.FINE, "The properties is {0}", prop);
            }catch(Exception ex){
                LOGGER.log(Level.WARNING, "Exception occurred while reading the state file", ex);;
            }finally{
                try{
                    inStream.close();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                
            }
            // When the file exists, selectedskin is copied as it stands and may be null, a missing
            // customreloadperiod becomes a single space, and a missing selectedscheme becomes
            // "default".
            session.setAttribute("selectedskin", prop.getProperty("selectedskin"));
            if(prop.getProperty("customreloadperiod")!=null)
            session.setAttribute("customreloadperiod",  prop.getProperty("customreloadperiod"));
            else
            session.setAttribute("customreloadperiod", " ");
            if(prop.getProperty("selectedscheme")!=null)
                session.setAttribute("selectedscheme", prop.getProperty("selectedscheme"));
            else
                session.setAttribute("selectedscheme", "default");
        }else{
            // With no state file, the skin comes from the defaultSkin context parameter and the
            // scheme resets to "default", while a customreloadperiod already in the session is
            // kept.
            LOGGER.log(Level.FINE, "File does not exist");
            String value = context.getInitParameter("defaultSkin");
            session.setAttribute("selectedskin", value);
            session.setAttribute("selectedscheme", "default");
            if(session.getAttribute("customreloadperiod")==null)
            session.setAttribute("customreloadperiod",  " ");
        }
    }

    @Override
    public HttpServletRequest cleanup(HttpServletRequest request, Ticket ticket) {
        return request;
    }

    @Override
    public void close() throws ConsoleException {
    }
    
    /**
     * Creates rtgraphs, maps and reports folders under webclient/sessions/<session id>/ in the
     * ClientStore root; mkdirs also creates missing parent folders, and its boolean result is
     * ignored.
     */
    private void createSessionDirs(String id){
        String sessionDir = ClientStore.getRootDir()+"webclient/sessions/";
        File rtGraphsDir = new File(sessionDir+id+"/rtgraphs/");
        File mapsDir = new File(sessionDir+id+"/maps/");
        File reportsDir = new File(sessionDir+id+"/reports/");
        rtGraphsDir.mkdirs();
        mapsDir.mkdirs();
        reportsDir.mkdirs();
    }

}
