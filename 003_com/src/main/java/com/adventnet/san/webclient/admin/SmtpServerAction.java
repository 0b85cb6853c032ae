/*
 * Shows, saves and tests the single SMTP server record behind an admin settings page.
 * configureMailServer first checks authorization and sets breadcrumb and left-menu attributes.
 * When both the "add" and "operation" request parameters are present, it inserts or updates the
 * row and returns at once; the update path also copies the new server and credentials into alert
 * filter email actions through updateAlertFilters. Otherwise it reads the stored row back into the
 * form map, so the page is prefilled and knows whether the next submit is Add or Update. A
 * "testserver=Test" parameter then makes testMailServer open and close an SMTP connection using
 * the form's values.
 */
package com.adventnet.san.webclient.admin;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.nms.alertdb.AlertFilterAPI;
import com.adventnet.nms.eventdb.FilterAction;
import com.adventnet.nms.server.CommonFilterAPI;
import com.adventnet.nms.server.FilterObject;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.CommonAction;
import com.adventnet.san.webclient.common.TreeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.validator.DynaValidatorForm;

public class SmtpServerAction extends AdminDispatchAction{

	static Logger out = Logger.getLogger("com.adventnet.san");
	private CommonAction ca = new CommonAction();

	public ActionForward configureMailServer(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception{
		out.info("[ SmtpServerAction - configureMailServer ] Inside this method");
		ResourceBundle adminBundle = ResourceBundle.getBundle("Admin", request.getLocale());
		ResourceBundle commonBundle = ResourceBundle.getBundle("Common", request.getLocale());
		try{
			// Runs at the start of each request; any exception it throws is printed and logged but
			// ignored, so the page is still built.
			ca.execute(aMapping, aForm, request, response);
		}catch(Exception e) {
			e.printStackTrace();
			out.throwing("SmtpServerAction", "configureMailServer", e);
		}

		// A non-null forward means the user may not use this page; it is returned before the form
		// is read or any row is written.
		ActionForward actionFwd = checkIsAuthorized(aMapping, aForm, request, response);
		if(actionFwd != null){
			out.info("[ SmtpServerAction - configureMailServer ] Not authorized.Going to return");
			return actionFwd;
		}

		request.setAttribute("selTab","Admin");
		List navigationList = new ArrayList();
		List navigationLinkList = new ArrayList();
		navigationList.add(commonBundle.getString("opstor.common.top.tab.admin"));
		navigationList.add(adminBundle.getString("opstor.admin.globalsettings.confmailserver"));
		navigationLinkList.add("/admin.do?page=AdminPanel");
		// The second breadcrumb has an empty link and pairs by index with the second entry of
		// navigationList.
		navigationLinkList.add("");
		int adminSelectedId = 8;
		request.setAttribute("navigationList", navigationList);
		request.setAttribute("navigationLinkList", navigationLinkList);
		request.setAttribute("leftList", TreeUtil.getAdminList(request));
		request.setAttribute("leftSelectedId", new Integer(adminSelectedId));

		DynaValidatorForm MailServerBean = (DynaValidatorForm) aForm;
		Map parameters = MailServerBean.getMap();
		// The log gets a copy without the password, while the form map itself keeps it.
		Map logParams = new HashMap(parameters);
		logParams.remove("smtppass");
		out.info("[ SmtpServerAction - configureMailServer ] parameters = "+logParams);
		try{
			// Only one SMTP record is kept; every insert, update and select below uses this fixed
			// SMTP_ID.
			String smtpid = "SM01";
			String operation=request.getParameter("operation");
			out.fine("[ SmtpServerAction - configureMailServer ] Operation = "+operation);
			String save=request.getParameter("add");
			out.fine("[ SmtpServerAction - configureMailServer ] save = "+save);
			String authentication= request.getParameter("authenticate");
			out.fine("[ SmtpServerAction - configureMailServer ] authentication = "+authentication);

			// Writing needs both parameters; a plain page load skips straight to the select that
			// fills the form.
			if((save != null) && (operation != null)){
				String smtpserv = (String)parameters.get("smtpserv");
				out.fine("[ SmtpServerAction - configureMailServer ] smtpserv = "+smtpserv);

				Integer smtpport = (Integer)parameters.get("smtpport");
				out.fine("[ SmtpServerAction - configureMailServer ] smtpport = "+smtpport);

				String smtpuser = "";
				String smtppass = "";

				// Credentials come from the form only when authenticate is "true"; otherwise empty
				// strings are stored, which the load path later reads as no authentication.
				if(authentication != null && authentication.equalsIgnoreCase("true")){
					if((parameters.get("smtpuser") != null) || (parameters.get("smtppass") != null) ) {
						smtpuser = (String)parameters.get("smtpuser");
						out.fine("[ SmtpServerAction - configureMailServer ] smtpuser = "+smtpuser);
						smtppass = (String)parameters.get("smtppass");
						out.fine("[ SmtpServerAction - configureMailServer ] smtppass length = "+smtppass.length());
					}
				}

				// If operation is neither Add nor Update, nothing is written and the stored row is
				// loaded instead.
				if (operation.equalsIgnoreCase("Add")) {

					Row row = new Row("SmtpServer");
					row.set("SMTP_ID", smtpid);
					row.set("SMTP_SERVER", smtpserv);
					row.set("SMTP_PORT", smtpport);
					row.set("SMTP_USER", smtpuser);
					row.set("SMTP_PASSWD", smtppass);

					WritableDataObject writeDO = new WritableDataObject();
					writeDO.addRow(row);
					DataAccess.add(writeDO);

					request.setAttribute("smtpmsg", adminBundle.getString("opstor.admin.globalsettings.confmailserver.configuresuccess"));
					// After the insert, the page is told that its next submit should update the
					// row just created.
					request.setAttribute("operation", "Update");
					request.setAttribute("authenticate",authentication);
					return aMapping.findForward("SmtpServer");
				}

				else if(operation.equalsIgnoreCase("Update"))   {
					UpdateQuery updQry = new UpdateQueryImpl("SmtpServer");
					updQry.setUpdateColumn("SMTP_SERVER", smtpserv);
					updQry.setUpdateColumn("SMTP_PORT", smtpport);
					updQry.setUpdateColumn("SMTP_USER", smtpuser);
					updQry.setUpdateColumn("SMTP_PASSWD", smtppass);

					Criteria criteria =  new Criteria(new Column("SmtpServer", "SMTP_ID"), smtpid,0);
					updQry.setCriteria(criteria);
					DataAccess.update(updQry);

					// Only server, user and password reach the alert filters; the port is not
					// passed on.
					Properties smtpProps = new Properties();
					smtpProps.put("smtp_server", smtpserv);
					smtpProps.put("smtp_user", smtpuser);
					smtpProps.put("smtp_passwd", smtppass);

					// A failure while updating filters is only printed; the database update has
					// already happened and the success message is still shown.
					try{
						updateAlertFilters(smtpProps);
					}catch(Exception e) {
						e.printStackTrace();
					}

					request.setAttribute("smtpmsg", adminBundle.getString("opstor.admin.globalsettings.confmailserver.updateconfig"));
					request.setAttribute("operation", "Update");
					request.setAttribute("authenticate", authentication);
					return aMapping.findForward("SmtpServer");
				}
			}

			// This load path is reached on a plain visit or an unrecognised operation, and puts
			// the stored values into the form map for display.
			SelectQueryImpl selectQuery = new SelectQueryImpl(new Table("SmtpServer"));
			selectQuery.addSelectColumn(new Column("SmtpServer", "SMTP_ID"));
			selectQuery.addSelectColumn(new Column("SmtpServer", "SMTP_SERVER"));
			selectQuery.addSelectColumn(new Column("SmtpServer", "SMTP_PORT"));
			selectQuery.addSelectColumn(new Column("SmtpServer", "SMTP_USER"));
			selectQuery.addSelectColumn(new Column("SmtpServer", "SMTP_PASSWD"));

			Criteria moCriteria = new Criteria(new Column("SmtpServer", "SMTP_ID"),smtpid,0);
			selectQuery.setCriteria(moCriteria);

			com.adventnet.db.api.RelationalAPI relApi = com.adventnet.db.api.RelationalAPI.getInstance();
			DataSet ds=null;
			try
			{
				ds = relApi.executeQuery(selectQuery, ClientStore.getDatabaseConnection());
				if(ds.next())
				{
					// Value indices follow the select column order above, where 1 is SMTP_ID, so 2
					// to 5 are server, port, user and password.
					parameters.put("smtpserv",(ds.getValue(2)).toString());
					parameters.put("smtpport",(Integer)ds.getValue(3));
					parameters.put("smtpuser",(ds.getValue(4)).toString());
					parameters.put("smtppass",(ds.getValue(5)).toString());
					operation ="Update";
					request.setAttribute("operation", operation);

					// A non-empty stored user is taken to mean authentication was configured, so
					// the page gets authenticate=true.
					if(!(ds.getValue(4)).toString().equalsIgnoreCase("")) {
						request.setAttribute("authenticate","true");

					}
				} else {
					// With no row yet, the form shows port 25 and the next submit inserts.
					parameters.put("smtpport",new Integer(25));
					operation ="Add";
					request.setAttribute("operation", operation);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Rethrown so the finally block closes ds; the outer handler then only logs it and
				// the page is still forwarded.
				throw e;
			}
			finally
			{
				if(ds!=null)
				{
					ds.close();
				}
			}

		}catch (Exception exp) {
			exp.printStackTrace();
			out.throwing("SmtpServerAction", "configureMailServer", exp);
		}

		// On a load request the form map now holds the stored values, so the test uses them unless
		// the form supplied others.
		String mailtest = request.getParameter("testserver");
		out.info("[ SmtpServerAction - configureMailServer ] mailtest = "+mailtest);
		ResourceBundle bundle = ResourceBundle.getBundle("Admin", request.getLocale());
		if ((mailtest != null) && (mailtest.equalsIgnoreCase("Test")))
		{
			String msg = testMailServer(aForm, request);
			// testMailServer returns one of two fixed English strings; matching the success text
			// picks the localized message and the icon.
			if (msg.equalsIgnoreCase("Mail Server connection was established successfully.") )
			{
				request.setAttribute("icon", "success");
				request.setAttribute("msg", bundle.getString("opstor.admin.globalsettings.confmailserver.test.success"));
			} else {
				request.setAttribute("icon", "error");
				request.setAttribute("msg", bundle.getString("opstor.admin.globalsettings.confmailserver.test.fail"));
			}
		}
		return aMapping.findForward("SmtpServer");
	}	  

	/**
	 * Rewrites the first action of each alert filter that holds a "server" property so that it
	 * uses the given server and credentials, then saves the whole filter list back through the
	 * alert filter API.
	 */
	public void updateAlertFilters(Properties smtpProps) throws Exception {

		CommonFilterAPI commFilterApi = null;
		if(commFilterApi == null){
			commFilterApi = (AlertFilterAPI) ClientStore.getAPI("AlertFilterAPI");
		}

		// The list is fetched only when the API was found; a missing API or a null list is logged
		// and nothing is written.
		FilterObject[] filter = (commFilterApi != null) ? commFilterApi.getCompleteList() : null;
		if(commFilterApi != null && filter != null){

			for(int i=0;i < filter.length;i++) { 
				FilterAction[] actionArray = filter[i].actions;
				// Only the first action of each filter is examined, and it is treated as an email
				// action when its properties contain a "server" key.
				FilterAction emailAction = actionArray[0];
				if(emailAction.getProperties().getProperty("server") != null){
					// The fresh Properties replaces all of the action's properties with just
					// server, username and password.
					Properties eProp = new Properties();
					String serverName = (String)smtpProps.get("smtp_server");
					String user = (String)smtpProps.get("smtp_user");
					String passwd = (String) smtpProps.get("smtp_passwd");
					eProp.put("server",serverName);
					// When no user and no password are given, empty strings are stored;
					// configureMailServer always passes them as strings, possibly empty.
					if((user == null) && (passwd == null)){
						eProp.put("username","");
						eProp.put("password","");
					// if user has selected secured smtp server option
					} else {
						eProp.put("username",user);
						eProp.put("password",passwd);
					}
					emailAction.setProperties(eProp);
				}
			}
			// Every filter, changed or not, is written back in one call, and the boolean result is
			// printed.
			boolean isWrote = commFilterApi.setFilters(filter);
			System.out.println("SmtpServerAction::Updated in Alert Filters:: "+isWrote);
		} else {
			out.info("NULL values in filter.Hence not processed");
		}

	}

	/**
	 * Builds JavaMail properties from the form map, connects to the given server and port, and
	 * returns a fixed success or failure text; no mail is sent.
	 */
	public String testMailServer(ActionForm aForm, HttpServletRequest request){

		out.info("[ SmtpServerAction - testMailServer ] Inside this method");
		String msg = null;
		Properties props = new Properties();
		DynaValidatorForm MailServerBean = (DynaValidatorForm) aForm;
		Map parameters = MailServerBean.getMap();

		Map logParams = new HashMap(parameters);
		logParams.remove("smtppass");
		out.info("[ SmtpServerAction - testMailServer ] parameters = "+logParams);

		String server = (String) parameters.get("smtpserv");
		out.fine("[ SmtpServerAction - testMailServer ] server = "+server);

		Integer sport = (Integer) parameters.get("smtpport");
		out.fine("[ SmtpServerAction - testMailServer ] port = "+sport);
		// The form map must hold a port; it is unboxed here for the connect call.
		int port = sport.intValue();

		String username = (String) parameters.get("smtpuser");
		out.fine("[ SmtpServerAction - testMailServer ] username = "+username);

		String password = (String) parameters.get("smtppass");
		out.fine("[ SmtpServerAction - testMailServer ] password = "+password.length());

		try {
			props.put("mail.smtp.host", server);
			props.put("mail.smtp.port", new Integer(port));

			// Authentication properties are added only when both user and password are non-blank
			// after trimming.
			if ( username != null && password != null && !username.trim().equals("") && !password.trim().equals(""))//No I18N
			{
				props.put("mail.smtp.username", username);
				props.put("mail.smtp.password", password);
				props.put("mail.smtp.auth", "true");

			}
			// Both timeouts are 20000 milliseconds, so an unreachable host fails the test after
			// about twenty seconds instead of hanging.
			props.put("mail.smtp.timeout","20000");
			props.put("mail.smtp.connectiontimeout","20000");

			Session session = Session.getInstance(props, null);
			// A clone without the password is logged, leaving the session properties unchanged.
			Properties logProps = (Properties) props.clone();
			logProps.remove("mail.smtp.password");
			out.fine("SAN::SmtpServerAction::Smtp Props::"+logProps);

			Transport transport = session.getTransport("smtp");
			// A successful connect followed by close is the whole test; the raw user and password
			// are passed even when they are blank.
			transport.connect ( server, port, username, password);
			transport.close();
			msg = "Mail Server connection was established successfully.";
		}catch(MessagingException mex) {
			mex.printStackTrace();
			msg = "Please check your connection details.";
			out.info("[ SmtpServerAction - testMailServer ] Connection details failed."+msg);
		}
		return msg;
	}


}
