/*
 * Records a user's annotation on a problem: the request's annotation, type and problemId are
 * echoed back as request attributes, problemId is also kept in the session, and a
 * ProblemAnnotations row is added with the session user and the current time.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProblemAnnotateAction extends CommonAction {

	public ProblemAnnotateAction() {
		
	}

	@Override
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The superclass's forward is ignored; this action ends with success unless something
		// throws.
		super.execute(aMapping, aForm, request, response);

		request.setAttribute("exportPdf", "false");
		String annotation = request.getParameter("annotation");
		String type = request.getParameter("type");
		String problemIdStr = request.getParameter("problemId");

		request.setAttribute("annotation", annotation);
		request.setAttribute("type", type);
		request.setAttribute("problemId", problemIdStr);

		HttpSession session = request.getSession();
		session.setAttribute("problemId", problemIdStr);

		// A missing or non-numeric problemId throws NumberFormatException here, after the
		// attributes and session value are already set, and nothing is stored.
		Long problemId = new Long(Long.parseLong(problemIdStr));
		String userName = (String) request.getSession().getAttribute("userName");

		DataObject dataObject = DataAccess.constructDataObject();
		Row filedRow = new Row("ProblemAnnotations");
		filedRow.set("PROBLEM_ID", problemId);
		filedRow.set("USERNAME", userName);
		// ANNOTATED_TIME is stored as epoch milliseconds.
		filedRow.set("ANNOTATED_TIME", new Long(System.currentTimeMillis()));
		filedRow.set("ANNOTATION_REMARKS", annotation);
		dataObject.addRow(filedRow);
		DataAccess.add(dataObject);

		return aMapping.findForward("success");
	}

}
