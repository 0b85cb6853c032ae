/*
 * Sends one command over the telnet CLI session that CLIAction stored under
 * "cliSession-<host>-<port>" and puts the reply in the "response" attribute. Without a stored
 * session it forwards to "success" with no response set. Without a command parameter it shows the
 * prompt from the session's telnet options instead of sending anything.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.cli.CLIMessage;
import com.adventnet.cli.CLISession;
import com.adventnet.cli.transport.TelnetProtocolOptionsImpl;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CLIResultAction extends Action {
	static Logger out = Logger.getLogger("com.adventnet.san");
	
	public ActionForward execute(ActionMapping mapping,
			ActionForm aForm,
			HttpServletRequest request,
			HttpServletResponse aResponse)
			throws Exception {
		String host =request.getParameter("host");
		String port =request.getParameter("port");
		
		request.setAttribute("host",host);
		request.setAttribute("port",port+"");
		com.adventnet.cli.CLISession cliSession = (CLISession) request.getSession().getAttribute("cliSession-"+host+"-"+port);
		
		if(cliSession != null){
			String message = request.getParameter("command");
			if(message ==null){
				TelnetProtocolOptionsImpl options = (TelnetProtocolOptionsImpl)  cliSession.getCLIProtocolOptions();
				request.setAttribute("response",options.getPrompt());
			}else{
				CLIMessage climessage = new CLIMessage(message);
				TelnetProtocolOptionsImpl options = (TelnetProtocolOptionsImpl)  cliSession.getCLIProtocolOptions();
				// The reply is read against the same prompt given at login, with prompt echo
				// turned off.
				climessage.setCLIPrompt(options.getPrompt());
				climessage.setPromptEcho(false);
				try{
					// Any send failure closes the session, clears its key and sets the relogin
					// message, so the user must connect again through CLIAction.
					climessage = cliSession.syncSend(climessage);
				} catch (Exception exception) {
					out.throwing("CLIResultAction", "execute", exception);

					if (cliSession != null) {
						cliSession.close();
					}
					ResourceBundle rb = ResourceBundle.getBundle("Inventory",request.getLocale());
					request.setAttribute("error",rb.getString("opstor.inventory.telnet.connection.closed.relogin"));
					request.getSession().setAttribute("cliSession-"+host+"-"+port,null);
					return mapping.findForward("error");
				}
				String result = climessage.getData();
				// Escaping happens before the newline swap so the added <br> tags stay markup;
				// "a<b\nc" becomes "a&lt;b<br>c".
				result = StringEscapeUtils.escapeHtml(result);
				result = result.replaceAll("\n","<br>");
				out.finest("\nresponse \n " +result);
				request.setAttribute("response",result);
			}
		}
		
		return mapping.findForward("success");
	}
}
