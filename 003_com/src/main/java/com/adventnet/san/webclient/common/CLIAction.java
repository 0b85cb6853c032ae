/*
 * Opens, reuses or closes a telnet CLI session kept in the HTTP session under the key
 * "cliSession-<host>-<port>", built from the host and port request parameters. When no session is
 * stored, a request without submit=true goes to the "form" forward; with it, telnet options are
 * built from the other parameters, the session is opened and then stored. When one is stored,
 * connection=close closes and clears it, and any other request forwards to "success".
 * CLIResultAction reads the same key, so both must build it the same way.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.cli.CLIResourceManager;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;

import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CLIAction extends Action {
	
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	public ActionForward execute(ActionMapping mapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse aResponse)
			throws Exception {
		String host =request.getParameter("host");
		String port =request.getParameter("port");		
		// Host and port are copied back to request attributes so the next page can send them
		// again; port+"" turns a missing port into the text "null".
		request.setAttribute("host",host);
		request.setAttribute("port",port+"");
		ResourceBundle rb = ResourceBundle.getBundle("Inventory",request.getLocale());
		// For host "sw1" and port "23" the key is "cliSession-sw1-23", so each host and port pair
		// has its own session per user.
		com.adventnet.cli.CLISession cliSession = (CLISession) request.getSession().getAttribute("cliSession-"+host+"-"+port);
		if(cliSession == null){ 
			String sub = request.getParameter("submit");
			// Only the exact value "true" starts a connection; an absent or different value just
			// shows the form.
			if (sub == null || !sub.equals("true"))
				return mapping.findForward("form");
			
			CLIResourceManager.getInstance().setSystemWideMaxConnections(0) ;
			CLIResourceManager.getInstance().setMaxConnections(0) ;
			TelnetProtocolOptionsImpl options = new TelnetProtocolOptionsImpl();
			options.setRemoteHost(host);
			options.setLoginName(request.getParameter("name"));
			String password = request.getParameter("password");
			// Password, login prompt and password prompt are set only when present, so absent ones
			// leave the options as constructed; login name and prompt are set even when null.
			if (password != null)
				options.setPassword(password);
			String loginprompt = request.getParameter("loginprompt");
			if (loginprompt != null)
				options.setLoginPrompt(loginprompt);
			String passwordprompt = request.getParameter("passwordprompt");
			if (passwordprompt != null)
				options.setPasswdPrompt(passwordprompt);
			options.setPrompt(request.getParameter("prompt"));
			try{
				// Parsing is inside the try, so a missing or non-numeric port such as "abc" ends
				// in the connect-fail error forward.
				options.setRemotePort(Integer.parseInt(port));
				cliSession = new CLISession(options, false);
				cliSession.setTransportProviderClassName("com.adventnet.cli.transport.TelnetTransportImpl");
				Properties more = new Properties();
				// Each key is a prompt string and each value the text paired with it for the
				// session's prompt handling: "--More-- " gets a space and ">" an empty string.
				more.setProperty(">", "");
				more.setProperty("--More-- ", " ");

				cliSession.setCLIPromptAction(more);
				cliSession.setInterruptCmd("\003");
				cliSession.setIgnoreSpecialCharacters(true);
				cliSession.open();
			} catch (Exception exception) {
				out.throwing("CLIAction", "execute", exception);
				// The session is null if the failure came before or inside the constructor, so it
				// is closed only once it exists.
				if (cliSession != null) {
					cliSession.close();
				}
				
				cliSession = null;
				request.setAttribute("error",rb.getString("opstor.inventory.telnet.connect.fail"));
				return mapping.findForward("error");
			}
			// Stored only after open() returned, so a failed attempt leaves nothing under the key.
			request.getSession().setAttribute("cliSession-"+host+"-"+port,cliSession);

		}else{
			// With a stored session, only connection=close ends it; other requests fall through to
			// "success" and reuse it.
			String close = request.getParameter("connection");
			out.finest("close " +close);
			if(close != null && close.equals("close")){
				try{
					
					if (cliSession != null) {
						cliSession.close();
					}
					
					request.getSession().setAttribute("cliSession-"+host+"-"+port,null);
					request.setAttribute("response",rb.getString("opstor.inventory.telnet.connection.closed"));
					out.info("Sesssion closed");
					
				}catch (Exception exception) {
					// Cleared on the failure path too, so the next request starts again from the
					// form.
					request.getSession().setAttribute("cliSession-"+host+"-"+port,null);
					request.setAttribute("error",rb.getString("opstor.inventory.telnet.connection.close.error"));
					out.warning("Error: Unable to  close");
					out.throwing("CLIAction", exception.getMessage(), exception);
				}
				return mapping.findForward("form");
				
				
			}
		}
		
		return mapping.findForward("success");
	}
}
