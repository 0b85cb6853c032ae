/*
 * Struts login action that checks the form and, outside testing mode, verifies the user through
 * the remote authentication API with a challenge key. It then records userName in the session,
 * which AuthenticationFilter checks on later requests, creates per-session work folders, stores
 * the skin and theme and attaches a session listener object. The reply is the wizard forward when
 * the show-wizard system property is "true". Otherwise it is a redirect to a local ru path left by
 * AuthenticationFilter, or else the login forward. Form errors return to the input page with a
 * global message; failed authentication goes to the failure forward.
 */
package com.adventnet.san.webclient.login;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.NmsLogMgr;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.standalone.StandAlonePersUtil;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.security.AuthUtil;
import com.adventnet.security.authentication.AuthenticationAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LoginAction extends Action
{
    static Logger out = Logger.getLogger("com.adventnet.san");
    /**
     * In testing mode the persistence layer is started once, at class load, from the relative conf
     * folder; an exception is only printed.
     */
    static
    {   
        if (ClientStore.IS_TESTING)
        {   
                try
                {   
                        System.setProperty("tier-type","BE");
                        StandAlonePersUtil.initialize("../webapps/san/webnms/conf");
                }  
                catch (Exception e)
                {   
                    e.printStackTrace();
                }   
        }   
    }   
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		new ActionErrors();
		if(!checkMaxClientSessions())
		{
			return getErrorActionForward("opstor.login.maxclientsession.message",request,mapping);
		}
		HttpSession session = request.getSession();
		String userName = request.getParameter("userName");
		String password = request.getParameter("password");

		// Both blank checks trim first, so a value of only spaces counts as missing. The user-name
		// message comes before the password message.
		if(userName == null || userName.trim().equals(""))
		{
			return getErrorActionForward("opstor.login.username.required.message",request,mapping);
		}
		if(password == null || password.trim().equals(""))
		{
			return getErrorActionForward("opstor.login.password.required.message",request,mapping);
		}

		if(!ClientStore.IS_TESTING)
		{
			try
			{
				String authName = "NmsAuthenticationAPI";
				AuthenticationAPI authenapi = (AuthenticationAPI)ClientStore.getAPI(authName);
				
				if(authenapi == null)
				{
					out.warning("Could not get a Reference to remote object, AuthenticationAPI. LookUp failed");
				}
				// Challenge-response: the password only goes into the key computed with the
				// server's challenge, and verifyCredentials receives the user name and that key.
				String challenge = authenapi.getChallenge(userName);
				String key = AuthUtil.getChallengeKey(userName,password,challenge);
				
				if(!authenapi.verifyCredentials(userName,key))
				{
					out.info("User"+userName+"not Authenticated...");
					// The call saves the error message in the request; its input forward is
					// dropped in favour of the failure forward.
					getErrorActionForward("opstor.login.loginfailed.message",request,mapping);
					return mapping.findForward("failure");
				}	
				else
				{
					out.info("User"+userName+" is  Authenticated...");
				}
			}
			catch(Exception e)
			{
				out.throwing("LoginAction","execute",e);
				getErrorActionForward("opstor.login.loginfailed.message",request,mapping);
				return mapping.findForward("failure"); 
			}
		}
		else
		{
			if(userName.equals("root") && password.equals("public"))
			{
			}
		}

		// AuthenticationFilter tests this attribute to let the user's later requests through.
		session.setAttribute("userName",userName);
		createSessionDirs(session.getId());

		out.finest("Session : id "+session.getId());
		// The theme comes from SanUserPreferences, falling back to the defaultSkin context
		// parameter.
		String selskin = getUserPreferencesTheme(userName,session);
		session.setAttribute("selectedskin",selskin);
			
		if(selskin!=null)
		{
			if(selskin.equals("style_steelgray") || selskin.equals("style_indigo") || selskin.equals("style_maroon") || selskin.equals("style_olive"))
			{
				session.setAttribute("selectedTheme","modern");
			}
			else
			{
				session.setAttribute("selectedTheme","simple");
			}
			session.setAttribute("selectedTheme","modern");
		}
		
		SanHttpSessionBindingListener sanHttpSession = new SanHttpSessionBindingListener();

		session.setAttribute("sanHttpSession",sanHttpSession);
		
		// The wizard check comes first, so while show-wizard is "true" the saved ru target is not
		// used.
		String showwizard = System.getProperty("show-wizard") ;
	    	if(showwizard !=null && showwizard.equals("true")) {
			return mapping.findForward("wizard") ;
		}
		String redirect_page= request.getParameter("ru");
		// Only a path on this host is followed: it must start with a single slash, and "//" or
		// "/\" openings, which browsers can read as another host, are refused. For example,
		// "/san/a.do" redirects, while "//x/a" falls through to the login forward.
		if(redirect_page != null && redirect_page.startsWith("/") && !redirect_page.startsWith("//") && !redirect_page.startsWith("/\\"))
                {
                    System.out.println("Redirected URL :: "+redirect_page);
                    response.sendRedirect(redirect_page);
                    return null;
                }
		return mapping.findForward("login");
	}
	private String localize(String text)
	{
		return NmsUtil.GetString(text);
	}

	/**
	 * Adds the key as a global error, saves it in the request for the page to show, and returns
	 * the mapping's input forward.
	 */
	private ActionForward getErrorActionForward(String key,HttpServletRequest request,ActionMapping mapping)
	{
		ActionErrors errors = new ActionErrors();
		errors.add(ActionErrors.GLOBAL_ERROR,new ActionError(key));
		saveErrors(request,errors);
		return mapping.getInputForward();
    
	}
	
	/**
	 * Returns true when MAX_CLIENT_SESSIONS is unset or parses as an int, and false only when
	 * parsing fails; for example, "10" gives true and "ten" gives false.
	 */
	private boolean checkMaxClientSessions()
	{
		String count = NmsUtil.getParameter("MAX_CLIENT_SESSIONS");
		if(count == null)
		{
			return true;
		}
		int maxSession = 0;
		try
		{
			maxSession = Integer.parseInt(count);
		}
		catch(Exception ee)
		{
			return false;
		}
		return true;
	}
    	/**
    	 * Loads users/<userName>/<stateFile> below the root folder as properties and stores its
    	 * selectedskin. A missing file gives the defaultSkin context parameter instead. If reading
    	 * fails, the errors are logged and the empty properties yield null, which removes the
    	 * session attribute.
    	 */
    	protected void readStateFile(HttpSession session)
	{
		ServletContext context = session.getServletContext();
		String stateFile = context.getInitParameter("webClientStateFile");
		String path = PureUtils.rootDir+"users/"+session.getAttribute("userName")+"/"+stateFile;
		File f = new File(path);
		if(f.exists())
		{
			Properties prop = new Properties();
			FileInputStream inStream = null;
			try
			{
				inStream =new FileInputStream(f);
				prop.load(inStream);
			}
			catch(IOException ex)
			{
				NmsLogMgr.MISCUSER.fail("Exception",ex);
			}
			catch(Exception exe)
			{
				NmsLogMgr.MISCUSER.fail("Exception",exe);
			}
			finally
			{
				if(inStream != null)
				{
					try
					{
						inStream.close();
					}
					catch(IOException ioe)
					{
						NmsLogMgr.MISCUSER.fail("Exception",ioe);
					}
				}
			}
			session.setAttribute("selectedskin",prop.getProperty("selectedskin"));
		}
		else
		{
			String value = context.getInitParameter("defaultSkin");
			session.setAttribute("selectedskin",value);
		}
	}
	/**
	 * Reads the THEME of the first matching row for the user. Query and read errors are logged and
	 * swallowed, so the caller gets defaultSkin instead of an exception.
	 */
	private String getUserPreferencesTheme(String userName,HttpSession session) throws Exception
        {
                String theme = null;
                try
                {
                        SelectQuery selectQuery = new SelectQueryImpl(new Table("SanUserPreferences"));
                        selectQuery.addSelectColumn(new Column("SanUserPreferences","THEME"));
                        Criteria criteria = new Criteria(new Column("SanUserPreferences","USERNAME"),userName,0);
                        selectQuery.setCriteria(criteria);
                        DataSet ds = RelationalAPI.getInstance().executeQuery(selectQuery,ClientStore.getDatabaseConnection());
                        // The SQL text is generated only for the finest-level log line; it plays
                        // no part in the query already run.
                        Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
                        String qstr = gen.getSQLForSelect(selectQuery);
                        out.finest("QUERY STRING "+qstr);
                        try
                        {
                                if(ds.next())
                                {
                                        theme = ds.getValue(1).toString();
                                }
                        }
                        catch(Exception e)
                        {
                                throw e;
                        }
                        finally
                        {
                                // The data set is closed even when reading the row throws; the
                                // outer catch then logs that exception.
                                ds.close();
                        }
                }
                catch(Exception e){
                        out.throwing("LoginAction","getUserPreferencesTheme",e);
                }
                // Fall back to the default skin when the user has no stored theme
                if(theme == null)
                {
                        ServletContext context = session.getServletContext();
                        theme = context.getInitParameter("defaultSkin");
                }
                return theme;
        }

     	/**
     	 * Creates rtgraphs, maps and reports folders under webclient/sessions/<session id>/ in the
     	 * client root. mkdirs also makes missing parents, and its result is ignored, so folders
     	 * that already exist cause no error.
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
