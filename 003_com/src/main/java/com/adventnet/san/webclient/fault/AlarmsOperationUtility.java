/*
 * Performs operator actions on alerts picked in a web request, and reads an alert's notes for
 * display. Each action method first obtains the alert API. It looks up each selected alert key
 * with checkOutIfAvailable, acts on it, and calls unlock in a finally block, so the release is
 * attempted even after a failure. A failure on one alert is logged and does not stop the remaining
 * selections. Clearing does not change the alert itself; it posts a new event through the event
 * API.
 */
package com.adventnet.san.webclient.fault;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.san.webclient.common.ClientStore;
import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.utils.ListObject;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class AlarmsOperationUtility {
	static Logger out = Logger.getLogger("com.adventnet.san");
	/**
	 * Fetched on first use by getAPIHandle and kept for the life of this instance; every method
	 * calls getAPIHandle before it uses this field.
	 */
	private AlertAPI apiHandle;

	private void getAPIHandle() {
		if (apiHandle == null)
			apiHandle = (AlertAPI) ClientStore.getAPI("AlertAPI");
	}

	void deleteTheAlert(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {
		getAPIHandle();
		// rowSelection carries one value per ticked row; when no row is ticked the parameter is
		// null and nothing happens.
		String[] checkBox = aRequest.getParameterValues("rowSelection");
		if (checkBox != null) {
			for (int i = 0; i < checkBox.length; i++) {
				Alert alertToDelete = null;
				try {
					alertToDelete = apiHandle.checkOutIfAvailable(checkBox[i]);
					if (alertToDelete != null) {
						apiHandle.deleteAlert(alertToDelete, true);
					}
				} catch (Exception e) {
					out.throwing("AlarmsOperationUtility", "deleteTheAlert", e);
				} finally {
					try {
						// Runs even when alertToDelete is null, so unlock is called whether or not
						// checkout found the alert.
						apiHandle.unlock(alertToDelete);
					} catch (Exception e) {
						out.throwing("AlarmsOperationUtility", "deleteTheAlert", e);
					}
				}
			}
		}
	}

	// type: 0 = clear, 1 = acknowledge, 2 = unacknowledge
	void ack_unack_clear_TheAlert(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest aRequest, HttpServletResponse aResponse, int type) {
		getAPIHandle();
		String[] checkBox = aRequest.getParameterValues("rowSelection");
		if (checkBox != null) {
			for (int i = 0; i < checkBox.length; i++) {
				Alert alertToPick = null;
				try {
					alertToPick = apiHandle.checkOutIfAvailable(checkBox[i]);
					// The session user name is recorded as the actor for acknowledge and
					// unacknowledge, and it is written into the text of the clearing event.
					String usrName = (String) aRequest.getSession().getAttribute(
							"userName");
					switch (type) {
					case 0:
						// Clearing builds an event that copies the alert's entity, source and
						// category, with severity 5, which the chart code counts as clear; for a
						// user named admin the text reads "Event manually cleared by - admin".
						InputEvent eventObj = new InputEvent();
						Properties eventProp = new Properties();
						eventProp.put("entity",
								alertToPick.getEntity());
						eventProp.put("source",
								alertToPick.getSource());
						eventProp.put(
								"severity",
								"5");
						eventProp.put(
								"category",
								alertToPick.getCategory());
						eventProp.put(
								"text",
								"Event manually cleared by - " + usrName);
						eventProp.put("time",
								System.currentTimeMillis() + "");
						eventObj.setProperties(eventProp);
						EventAPI eventAPI = (EventAPI) ClientStore.getAPI("EventAPI");
						eventAPI.addEvent(eventObj);
						break;

					case 1:
						apiHandle.pickUpAlert(alertToPick, usrName, true);
						break;

					case 2:
						apiHandle.unPickAlert(alertToPick, usrName, true);
						break;
					}
				} catch (Exception e) {
					out.throwing("AlarmsOperationUtility", "ack_unack_clear_TheAlert",
							e);
				} finally {
					try {
						apiHandle.unlock(alertToPick);
					} catch (Exception e) {
						out.throwing("AlarmsOperationUtility", "ack_unack_clear_TheAlert",
								e);
					}
				}
			}
		}
	}
	void processAnnotation(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest aRequest, HttpServletResponse aResponse) {
		String text = (String) aRequest.getParameter("text");
		// Here rowSelection is read as a single value, so only the first selected alert is
		// annotated.
		String entity = (String) aRequest.getParameter("rowSelection");
		getAPIHandle();
		Alert alertToannotate = null;
		String annUser = (String) aRequest.getSession().getAttribute("userName");
		out.finest("User Name from Session - For Annotations" + annUser);
		try {
			alertToannotate = apiHandle.checkOutIfAvailable(entity);
			out.finest("The checkeckout alert =  " + alertToannotate);
			apiHandle.updateNotes(alertToannotate, annUser, text, true);
		} catch (Exception e) {
			out.throwing("AlarmsOperationUtility", "processAnnotation", e);
		} finally {
			try {
				apiHandle.unlock(alertToannotate);
			} catch (Exception e) {
				out.throwing("AlarmsOperationUtility", "processAnnotation", e);
			}
		}
	}
	/**
	 * Turns the notes for one entity into display rows of time, text and author. A null result
	 * gives an empty list, and API failures propagate to the caller.
	 */
	ArrayList getAnnotationsByEntity(String entity) throws Exception {
		getAPIHandle();
		Vector notes = apiHandle.getAnnotation(entity);
		ArrayList annotation = new ArrayList();
		if (notes != null) {
			int len = notes.size();
			for (int i = 0; i < len; i++) {
				AlertAnnotation ah = (AlertAnnotation) notes.elementAt(i);
				ListObject lo = new ListObject();
				lo.setDatetime(new SanDate(ah.getModTime()));
				lo.setMessg(ah.getNotes());
				lo.setOwnername(ah.getWho());
				annotation.add(lo);
			}
		}
		return annotation;
	}
}
