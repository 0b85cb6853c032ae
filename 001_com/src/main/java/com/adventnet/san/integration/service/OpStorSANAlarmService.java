/*
 * Exposes alarm, event and annotation operations as REST resources under /alarms. Each GET and PUT
 * handler copies its request parameters into a map or passes them straight to AlarmServiceHelper,
 * records the outcome in a dataMap under "status", a success or error description, and "model",
 * then serializes that map with CommonServiceHelper and wraps it in the caller's JSONP callback.
 * Delete and annotation creation skip this envelope and report only through HTTP status codes.
 * Changes to alarms and annotations are attributed to the fixed user "admin".
 */
package com.adventnet.san.integration.service;

import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.bean.EventView;
import com.adventnet.san.integration.helper.AlarmServiceHelper;
import com.adventnet.san.integration.helper.AlarmServiceHelperImpl;
import com.adventnet.san.integration.helper.CommonServiceHelper;
import com.adventnet.san.integration.helper.CommonServiceHelperImpl;
import com.sun.jersey.api.json.JSONWithPadding;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/alarms")
public class OpStorSANAlarmService {

	/**
	 * Each resource instance builds its own helpers when it is constructed; every handler routes
	 * its alarm work through helper and its JSON building through commonServiceHelper.
	 */
	private AlarmServiceHelper helper = new AlarmServiceHelperImpl();
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private Logger out = Logger.getLogger(OpStorSANAlarmService.class.getName());

	/**
	 * Deletes alarms by passing the form's entity string to updateAlarm with the fixed action
	 * "delete"; no body is returned, only a status code.
	 */
	@DELETE
	@Produces("application/x-javascript")
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Path("/")
	public Response deleteAlarms(@FormParam("entitiesToUpdate") String entities) {
		out.info("OpStorSANAlarmService.deleteAlarm] alarmEntity :" + entities);

		List<AlarmView> alarmViews = null;
		try {
			alarmViews = helper.updateAlarm(entities, "delete", "admin");
		} catch (Exception e) {
			out.warning("OpStorSANAlarmService.deleteAlarm] Exception while updating the alarms ::"
					+ e.getMessage());
			e.printStackTrace();
			// Resetting to null here lets the single null check below cover both a thrown
			// exception and a null result from the helper.
			alarmViews = null;
		}
		int responseCode = 404;
		// An empty but non-null list still counts as success, so it yields 204; only null or an
		// exception yields 404.
		if (alarmViews != null) {
			responseCode = 204;
		}
		return Response.status(responseCode).build();
	}

	/**
	 * Applies the client-supplied action to the given alarms and returns the resulting alarm list
	 * in the JSONP envelope.
	 */
	@PUT
	@Produces("application/x-javascript")
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Path("/")
	public Response updateAlarms(@FormParam("entitiesToUpdate") String entities,
			@FormParam("action") String action,
			@FormParam("jsoncallback") String jsoncallback) {
		out.info("OpStorSANAlarmService.updateAlarms] Entities :" + entities + " || Action :"
				+ action);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		List<AlarmView> alarmViews = null;
		try {
			alarmViews = helper.updateAlarm(entities, action, "admin");
		} catch (Exception e) {
			out.warning("OpStorSANAlarmService.updateAlarm] Exception while updating the alarms ::"
					+ e.getMessage());
			e.printStackTrace();
		}
		// The outcome is judged only by whether a list came back; an exception leaves alarmViews
		// null, so it falls into FAILURE.
		if (alarmViews != null) {
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-016 - ALARM UPDATED");
		} else {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription", "ERR-005 - ALARM NOT UPDATED");
		}

		// The model is set in both branches, so a FAILURE response carries a null model.
		dataMap.put("model", alarmViews);
		String response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		// The padded result is always sent with HTTP 200, even for FAILURE, so clients must read
		// the status field.
		return Response.ok(CommonServiceHelperImpl.withPadding(response, jsoncallback)).build();
	}

	/**
	 * Gathers the alarm filters into one criteria map, fetches matching alarms, and for the
	 * "opstor" source also adds per-key alarm counts to the model.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/")
	public JSONWithPadding getAllAlarms(@QueryParam("category") String category,
			@QueryParam("severity") String severity, @QueryParam("period") String period,
			@QueryParam("startDate") String startDate, @QueryParam("startHour") String startHour,
			@QueryParam("endDate") String endDate, @QueryParam("endHour") String endHour,
			@QueryParam("source") String source,
			@QueryParam("isAscending") String isAscending,
			@QueryParam("pageNumber") String pageNumber, @QueryParam("jsoncallback") String callBack) {
		out.info("OpStorSANReportService.getAlarmReport ||Category : " + category
				+ " || Severity :" + severity + " || Period :" + period);

		List<AlarmView> alarmViews = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response;
		try {
			// Absent query parameters are stored as null values, which HashMap allows, so the
			// helper always receives every key.
			Map<String, String> criteriaMap = new HashMap<String, String>();
			criteriaMap.put("category", category);
			criteriaMap.put("severity", severity);
			criteriaMap.put("period", period);
			criteriaMap.put("startDate", startDate);
			criteriaMap.put("endDate", endDate);
			criteriaMap.put("startHour", startHour);
			criteriaMap.put("endHour", endHour);
			criteriaMap.put("isAscending", isAscending);
			criteriaMap.put("pageNumber", pageNumber);

			// This call must come before the severity entry is overwritten below, because the
			// count query reuses the same map.
			alarmViews = helper.getAlarms(criteriaMap);
			dataMap.put("model", alarmViews);
           
			criteriaMap.put("category", category);
			criteriaMap.put(severity, severity);
			criteriaMap.put(period, period);

			// The match trims the value and ignores case, so " OpStor " qualifies. In that case
			// the model becomes a map of counts plus "alarmsList"; otherwise it stays the plain
			// list.
			if (source != null && source.trim().equalsIgnoreCase("opstor")) {
				Map<String, Object> alarmsMap = new HashMap<String, Object>();
				// Replaces the caller's severity with "any" before counting, so the counts are
				// requested with that value while the list above used the caller's severity.
				criteriaMap.put("severity", "any");
				Map<String, Integer> alarmsCount = helper.getAlarmCountByCriteria(criteriaMap);
				for (Entry<String, Integer> alarmCountEntry : alarmsCount.entrySet()) {
					// Each count is turned into a string, e.g. 7 becomes "7". The counts share
					// this map with "alarmsList", which is put afterwards, so a count keyed
					// "alarmsList" would be replaced by the list.
					alarmsMap.put(alarmCountEntry.getKey(), alarmCountEntry.getValue() + "");
				}
				alarmsMap.put("alarmsList", alarmViews);
				out.info("OpStorSANAlarmService.getAllAlarms] alarms Map :" + alarmsMap);
				dataMap.put("model", alarmsMap);

			}
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-013 - Alarm Information retrieved successfully");
		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-014 -Error while retrieving   Alarm Information  " + e.getLocalizedMessage());
		}


		response = commonServiceHelper.generateResponseModelByType(null, dataMap);

		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * Looks up alarms for one managed object, named in the path, narrowed by severity, filter,
	 * period and date range.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/device/{device-name}")
	public JSONWithPadding getAlarmsByManagedObject(@PathParam("device-name") String moName,
			@QueryParam("severity") String severity, @QueryParam("filter") String filter,
			@QueryParam("period") String period, @QueryParam("startDate") String startDate,
			@QueryParam("startHour") String startHour, @QueryParam("endDate") String endDate,
			@QueryParam("endHour") String endHour, 
			 @QueryParam("isSnapShotPage") boolean isSnapShotPage,
			 @QueryParam("format") String format,
			@QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANAlarmService.getAlarmsByManagedObject] Mo Name :" + moName
				+ " || Period :" + period + " || Filter :" + filter);

		Map<String, String> detailsMap = new HashMap<String, String>();
		List<AlarmView> alarms = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response;
		try {

			detailsMap.put("moName", moName);
			detailsMap.put("startDate", startDate);
			detailsMap.put("startHour", startHour);
			detailsMap.put("endDate", endDate);
			detailsMap.put("endHour", endHour);
			detailsMap.put("period", period);
			detailsMap.put("filter", filter);
			detailsMap.put("severity", severity);
			

			alarms = helper.getAlarmByDevice(detailsMap);
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-013 - Alarm Information retrieved successfully");

		} catch (Exception e) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-014 -Error while retrieving   Alarm Information  " + e.getLocalizedMessage());
			e.printStackTrace();
		}

		// Set after the try block, so a failed lookup reports a null model alongside FAILURE.
		dataMap.put("model", alarms);

		response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * Returns the event list that the helper finds for the given source and entity.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/events/{source}/{entity}")
	public JSONWithPadding getAllEvents(@PathParam("source") String source,
			@PathParam("entity") String entity, @QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANAlarmService.getAllAlarms] Source :" + source + "|| Entity Name :"
				+ entity);

		List<EventView> events = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response;
		try {
			events = helper.getEventList(source, entity);
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-014 - Event Information retrieved successfully");

		} catch (Exception e) {
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-015 -Error while retrieving   Event Information  " + e.getLocalizedMessage());
			e.printStackTrace();
		}

		// On failure events is still null, so the model is null.
		dataMap.put("model", events);
		response = commonServiceHelper.generateResponseModelByType(null, dataMap);
		return CommonServiceHelperImpl.withPadding(response, callBack);
	}

	/**
	 * Returns the annotations that the helper holds for the given source and entity, in the same
	 * envelope as events.
	 */
	@GET
	@Produces("application/x-javascript")
	@Path("/annotation/{source}/{entity}")
	public JSONWithPadding getAnnotationForEntity(@PathParam("source") String source,
			@PathParam("entity") String entity, @QueryParam("jsoncallback") String callBack) {

		out.info("OpStorSANAlarmService.getAnnotationForEntity] Source :" + source
				+ "|| Entity Name :" + entity);

		List<EventView> annotations = null;
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String response;
		try {
			annotations = helper.getAnnotation(source, entity);
			dataMap.put("status", "SUCCESS");
			dataMap.put("successDescription", "SUCCESS-015 - Annotation Information retrieved successfully");

		} catch (Exception e) {
			e.printStackTrace();
			dataMap.put("status", "FAILURE");
			dataMap.put("errorDescription",
					"ERR-016 -Error while retrieving   Annotation Information  " + e.getLocalizedMessage());
		}
		dataMap.put("model", annotations);
		response = commonServiceHelper.generateResponseModelByType(null, dataMap);

		return CommonServiceHelperImpl.withPadding(response, callBack);

	}

	/**
	 * Adds an annotation taken from the form field, not from the path segment of the same name,
	 * attributed to "admin", and answers 201 with a Location of /annotation.
	 */
	@POST
	@Produces("application/x-javascript")
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Path("/annotation/{source}/{entity}/{newAnnotation}")
	public Response addNewAnnotation(@FormParam("newAnnotation") String newAnnotation,
			@PathParam("source") String source, @PathParam("entity") String entity,
			@QueryParam("jsoncallback") String callback) {
		out.info("OpStorSANAlarmService.addNewAnnotation] Annotation" + newAnnotation);
		Response response = null;

		try {
			EventView eventView = helper.addAnnotation(newAnnotation, entity, "admin");
			out.info("OpStorSANAlarmService.addNewAnnotation] Is Annotation Added successfully:"
					+ eventView);
			response = Response.created(new URI("/annotation")).build();
		} catch (URISyntaxException e) {
			e.printStackTrace();
			response = Response.status(422).build();
		}

		return response;
	}
}
