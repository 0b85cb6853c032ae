/*
 * Saves the mail server settings entered in the wizard's SMTP form as the SmtpServer row keyed by
 * the fixed id SM01. The form's values are taken from its DynaValidatorForm map, then a row is
 * inserted if none with that id exists, or that row's server, port, user and password columns are
 * updated otherwise. Any failure in that part returns the error forward instead of success.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.ds.query.UpdateQueryImpl;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.Row;
import com.adventnet.persistence.WritableDataObject;

import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.validator.DynaValidatorForm;

public class MailServerWizardAction extends DispatchAction {

	static Logger out = Logger.getLogger("com.adventnet.san");

	private CommonAction ca = new CommonAction();

	public ActionForward configureMailServer(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		try {

			// The shared CommonAction step runs first; its exceptions are only logged, so
			// configuration still proceeds.
			ca.execute(aMapping, aForm, request, response);
		} catch (Exception e) {
			out.throwing("MailServerWizardAction", "configureMailServer", e);
		}
		DynaValidatorForm MailServerWizard = (DynaValidatorForm)aForm;
		Map parameters = MailServerWizard.getMap();
		out.info("[ MailServerWizardAction - configureMailServer ] Parameteres = "+parameters.keySet());
		try {
			String smtpid = "SM01";
			// remove takes each value out of the map returned by getMap while reading it.
			String smtpserv = (String) parameters.remove("smtpserv");
			out.info("[ MailServerWizardAction - configureMailServer ] smtpserv = "+smtpserv);
			// The port is cast to Integer, so the form bean must declare smtpport with an Integer
			// type; otherwise the cast fails and the error forward is returned.
			Integer smtpport = (Integer) parameters.remove("smtpport");
			out.info("[ MailServerWizardAction - configureMailServer ] smtpport = "+smtpport);
			String smtpuser = (String) parameters.remove("smtpuser");
			String smtppass = (String) parameters.remove("smtppass");

			Row row = new Row("SmtpServer");
			row.set("SMTP_ID", smtpid);
			row.set("SMTP_SERVER", smtpserv);
			row.set("SMTP_PORT", smtpport);
			row.set("SMTP_USER", smtpuser);
			row.set("SMTP_PASSWD", smtppass);

			WritableDataObject writeDO = new WritableDataObject();
			writeDO.addRow(row);
			Criteria criteria = new Criteria(new Column("SmtpServer", "SMTP_ID"), smtpid, 0);
			// The same criteria serve the existence check and the update, so only rows with
			// SMTP_ID SM01 are touched.
			if (DataAccess.get("SmtpServer", criteria).isEmpty()) {
				DataAccess.add(writeDO);
			} else {
				UpdateQuery updQry = new UpdateQueryImpl("SmtpServer");
				updQry.setUpdateColumn("SMTP_SERVER", smtpserv);
				updQry.setUpdateColumn("SMTP_PORT", smtpport);
				updQry.setUpdateColumn("SMTP_USER", smtpuser);
				updQry.setUpdateColumn("SMTP_PASSWD", smtppass);
				updQry.setCriteria(criteria);
				DataAccess.update(updQry);
			}

			return aMapping.findForward("success");
		} catch (Exception exp) {
			exp.printStackTrace();
			out.throwing("MailServerWizardAction", "configureMailServer", exp);

		}
		return aMapping.findForward("error");
	}

}
