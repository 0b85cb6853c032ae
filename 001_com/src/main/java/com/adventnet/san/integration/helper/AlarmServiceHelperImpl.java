/*
 * Connects alarm requests to the NMS alert and event APIs and to an alarm DAO, and turns the
 * results into AlarmView and EventView beans. updateAlarm splits a separator-joined string of
 * alert entities and sends them to clear, acknowledge/unacknowledge or delete. Each of these
 * checks out every alert, acts on it, unlocks it in a finally block and returns one list slot per
 * entity. getAlarms and getAlarmCountByCriteria first pass their criteria through
 * generateCritireaMap, which turns a period or a custom date into fromTime/toTime, and only then
 * query the DAO. getAlarmByDevice builds its own time range and can cut the result to the latest
 * records.
 */
package com.adventnet.san.integration.helper;

import com.adventnet.management.transaction.UserTransactionException;
import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertAnnotation;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.fault.FaultException;
import com.adventnet.nms.store.NmsStorageException;
import com.adventnet.nms.util.AccessDeniedException;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.TimeoutException;
import com.adventnet.san.integration.bean.AlarmView;
import com.adventnet.san.integration.bean.EventView;
import com.adventnet.san.integration.dao.AlarmDao;
import com.adventnet.san.integration.dao.AlarmDaoImpl;
import com.adventnet.san.integration.exception.IntegrationException;
import com.adventnet.san.utils.SANUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class implements the methods required for handling the alarm information
 */
public class AlarmServiceHelperImpl implements AlarmServiceHelper {

	/**
	 * Alert API looked up by name in the constructor. It is used for checkout, unlock,
	 * acknowledge, delete and annotation calls.
	 */
	private AlertAPI apiHandle;
	/**
	 * Used only by clearAlert, which clears an alert by posting an event rather than changing the
	 * alert directly.
	 */
	private EventAPI eventAPI;
	private AlarmDao alarmDao = null;
	private CommonServiceHelper commonServiceHelper = new CommonServiceHelperImpl();
	private Logger out = Logger.getLogger(AlarmServiceHelperImpl.class.getName());
	/**
	 * String.split treats this as a regular expression, but it holds no special characters, so it
	 * matches literally: "e1opstor--seperatore2" splits into "e1" and "e2".
	 */
	private static final String OPSTOR_ALARM_ENTITY_SEPERATOR = "opstor--seperator";

	/**
	 *This is the default constructor which will initialize the alertAPI and eventAPI element
	 *
	 */
	public  AlarmServiceHelperImpl(){
		// Both handles are fetched once per instance, so every method of this object shares the
		// same API references.
		apiHandle = (AlertAPI)NmsUtil.getAPI("AlertAPI");
		eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
		alarmDao = new AlarmDaoImpl();
	}

	/**
	 * This method will update the given alarm object with the given action and user. 
	 */
	@Override
	public List<AlarmView> updateAlarm(String alarmEntities, String action, String user) throws Exception {
		out.info("AlarmServiceHelperImpl.updateAlarm] Alarm Entities :" + alarmEntities + " || Action :" + action + " || User :" + user);
		// An empty input gives a one-element array holding "", but an input that is only the
		// separator gives a zero-length array, because split drops trailing empty strings. That
		// zero-length case is the one that reaches the exception below. A null input throws before
		// the check.
		String[] alarmEntityArr = alarmEntities.split(OPSTOR_ALARM_ENTITY_SEPERATOR);
		List<AlarmView> alarmViews = null;
		if(alarmEntityArr != null && alarmEntityArr.length > 0){
			out.info("AlarmServiceHelperImpl.updateAlarm] Number of alarms to update : " + alarmEntityArr.length);
			// Action names match without regard to case. An action that matches none of the four
			// leaves alarmViews null, and that null is returned.
			if(action.equalsIgnoreCase("clear")){
				alarmViews = clearAlert(alarmEntityArr,user);
			}else if(action.equalsIgnoreCase("acknowledge")){
				alarmViews = acknowledgeAlert(alarmEntityArr,user,true);
			}else if(action.equalsIgnoreCase("unacknowledge")){
				alarmViews = acknowledgeAlert(alarmEntityArr,user,false);
			}else if(action.equalsIgnoreCase("delete")){
				alarmViews = deleteAlert(alarmEntityArr,user);
			}
		}else{
			// Split never returns null, so this branch is reached only when the array has zero
			// elements.
			throw new IntegrationException("Alarm Entities Array is not or empty ");
		}
		return alarmViews;
	}

	/**
	 * This method will clear the alarms related to the given alarm entities.
	 * 
	 * @param alarmEntities
	 * @param user
	 */
	private List<AlarmView> clearAlert(String[] alarmEntities, String user){
		// The returned list holds one entry per input entity, in input order. An entity whose
		// alert was unavailable, or whose handling threw one of the caught exceptions, contributes
		// null.
		List<AlarmView> alarmViews = new ArrayList<AlarmView>();
		for(String alarmEntity: alarmEntities){
			out.info("[AlarmServiceHelperImpl.clearAlarmEntity] Alarm Entity Changed to api:" + alarmEntity + " || User :" + user);
			Alert alertToPick = null;
			AlarmView alarmView =  null;
			try
			{
				// A null result means the alert could not be checked out. That case is logged and
				// produces a null entry.
				alertToPick = apiHandle.checkOutIfAvailable(alarmEntity);
				if(alertToPick == null){
					out.warning("AlarmServiceHelperImpl.clearAlert] Alert is not available for clearing :" + alarmEntity);
				}else{
				// The alert is cleared by adding a new event for the same entity, source and
				// category with severity "5". getAlarmCountByCriteria counts that severity as
				// clear. The time is the current epoch milliseconds as a string, and the text
				// names the user.
				InputEvent eventObj = new InputEvent();
				Properties eventProp = new Properties();
				eventProp.put("entity", alertToPick.getEntity());
				eventProp.put("source", alertToPick.getSource());
				eventProp.put("severity", "5");
				eventProp.put("category", alertToPick.getCategory());
				eventProp.put("text", "Event manually cleared by - "+user);
				eventProp.put("time", System.currentTimeMillis()+"");
				eventObj.setProperties(eventProp);
				eventAPI.addEvent(eventObj);
				// The view is filled from the alert object that was checked out before the
				// clearing event was posted.
				alarmView = new AlarmView();
				alarmView.setEntity(alertToPick.getEntity());
				alarmView.setCategory(alertToPick.getCategory());
				alarmView.setMessage(alertToPick.getMessage());
				alarmView.setSeverity(alertToPick.getSeverity()+"");
				}
			}
			catch (TimeoutException e) {
				out.warning("AlarmServiceHelperImpl.clearAlert] Time out Exception while Clearing the alarms :" + e.getMessage());
				e.printStackTrace();
			}catch(NmsStorageException e){
				out.warning("AlarmServiceHelperImpl.clearAlert] NMS Storage Exception while Clearing the alarms :" + e.getMessage());
				e.printStackTrace();
			}catch (RemoteException e) {
				out.warning("AlarmServiceHelperImpl.clearAlert] Remote Exception while Clearing the alarms :" + e.getMessage());
				e.printStackTrace();
			}catch (FaultException e) {
				out.warning("AlarmServiceHelperImpl.clearAlert] Fualt  Exception while Clearing the alarms :" + e.getMessage());
				e.printStackTrace();
			}finally{
				// This unlock runs on every pass, including when checkout returned null. Any
				// exception from it is logged and swallowed, so the loop goes on to the next
				// entity.
				try {
					apiHandle.unlock(alertToPick);
				} catch (Exception e) {
					out.warning("AlarmServiceHelperImpl.clearAlert] Exception while unlockint the alarms :" + e.getMessage());
					e.printStackTrace();
				}
			}
			// A null entry is still added so that positions in the result line up with the input
			// array.
			alarmViews.add(alarmView);
		}
		return alarmViews;
	}

	/**
	 * This method will acknowledge the given alerts.
	 * This is acknowledgment or unacknowledge will depends upon the toPickUp boolean. If the flag is true the alert
	 * will be acknowledge else the alert will unacknowledge
	 *  
	 * @param alarmEntities
	 * @param user
	 * @param toPickUp
	 */
	private List<AlarmView> acknowledgeAlert(String[] alarmEntities, String user, boolean toPickUp){
		List<AlarmView> alarmViews = new ArrayList<AlarmView>();
		for(String alarmEntity: alarmEntities){
			out.info("[AlarmServiceHelperImpl.clearAlarmEntity] Alarm Entity Changed to api:" + alarmEntity + " || User :" + user);
			Alert alertToPick = null;
			AlarmView alarmView =  null;
			try
			{
				alertToPick = apiHandle.checkOutIfAvailable(alarmEntity);
				if(alertToPick == null){
					out.warning("AlarmServiceHelperImpl.acknowledgeAlert] Alert is not available for acknowledging :" + alarmEntity);
				}else{
				// The flag picks the API call: true picks the alert up (acknowledge) for the user,
				// false unpicks it (unacknowledge).
				if(toPickUp){
					apiHandle.pickUpAlert(alertToPick, user, true);
				}else{
					apiHandle.unPickAlert(alertToPick, user, true);
				}
				// The view is built only after the pick or unpick call returns. If that call
				// throws, this entity's entry stays null.
				alarmView = new AlarmView();
				alarmView.setEntity(alertToPick.getEntity());
				alarmView.setCategory(alertToPick.getCategory());
				alarmView.setMessage(alertToPick.getMessage());
				alarmView.setSeverity(alertToPick.getSeverity()+"");
				}
			} catch (AccessDeniedException e) {
				out.warning("AlarmServiceHelperImpl.acknowledgeAlert] Access Denied Exception while acknowledge  the alarms:" + e.getMessage());
				e.printStackTrace();
			} catch (UserTransactionException e) {
				out.warning("AlarmServiceHelperImpl.acknowledgeAlert] user Transaction Exception while acknowledge  the alarms:" + e.getMessage());
				e.printStackTrace();
			}catch (TimeoutException e) {
				out.warning("AlarmServiceHelperImpl.acknowledgeAlert] Time out Exception while acknowledge  the alarms:" + e.getMessage());
				e.printStackTrace();
			} catch (RemoteException e) {
				out.warning("AlarmServiceHelperImpl.acknowledgeAlert] Remote Exception while acknowledge  the alarms:" + e.getMessage());
				e.printStackTrace();
			} catch (FaultException e) {
				out.warning("AlarmServiceHelperImpl.acknowledgeAlert] Fault Exception while acknowledge  the alarms:" + e.getMessage());
				e.printStackTrace();
			}finally{
				try {
					// This unlock runs whether or not the acknowledgement succeeded, so the alert
					// is never left checked out by this loop. Its own exceptions are only logged.
					apiHandle.unlock(alertToPick);
				} catch (Exception e) {
					out.warning("AlarmServiceHelperImpl.acknowledgeAlert]Unlock Exception while acknowledge  the alarms:" + e.getMessage());
					e.printStackTrace();
				}
			}
			alarmViews.add(alarmView);
		}
		return alarmViews;
	}

	/**
	 * This method will delete the given alerts
	 * 
	 * @param alarmEntitties
	 * @param user
	 */
	private List<AlarmView> deleteAlert(String[] alarmEntitties,String user){
		List<AlarmView> alarmViews = new ArrayList<AlarmView>();
		for(String alarmEntity: alarmEntitties){
			out.info("[AlarmServiceHelperImpl.clearAlarmEntity] Alarm Entity Changed to api:" + alarmEntity + " || User :" + user);
			Alert alertToPick = null;
			AlarmView alarmView =  null;
			try  {
				alertToPick = apiHandle.checkOutIfAvailable(alarmEntity);
				if(alertToPick == null){
					out.warning("AlarmServiceHelperImpl.deleteAlert] Alert is not available for deleting :" + alarmEntity);
				}else{
				// The view below is filled from the in-memory alert object after the delete call
				// has returned.
				apiHandle.deleteAlert(alertToPick, true);
				alarmView = new AlarmView();
				alarmView.setEntity(alertToPick.getEntity());
				alarmView.setCategory(alertToPick.getCategory());
				alarmView.setMessage(alertToPick.getMessage());
				alarmView.setSeverity(alertToPick.getSeverity()+"");
				}
			} catch (TimeoutException e) {
				out.warning("AlarmServiceHelperImpl.deleteAlert] Time out Exception while deleting the alert:"+e.getMessage());
				e.printStackTrace();
			} catch (RemoteException e) {
				out.warning("AlarmServiceHelperImpl.deleteAlert] Remote Exception while deleting the alert:"+e.getMessage());
				e.printStackTrace();
			} catch (FaultException e) {
				out.warning("AlarmServiceHelperImpl.deleteAlert] Fault Exception while deleting the alert:"+e.getMessage());
				e.printStackTrace();
			} catch (AccessDeniedException e) {
				out.warning("AlarmServiceHelperImpl.deleteAlert] Access Denied Exception while deleting the alert:"+e.getMessage());
				e.printStackTrace();
			} catch (UserTransactionException e) {
				out.warning("AlarmServiceHelperImpl.deleteAlert] User Transaction  Exception while deleting the alert:"+e.getMessage());
				e.printStackTrace();
			}finally{
				try {
					// The alert is unlocked even after a successful delete. Any failure from that
					// call is logged and does not stop the remaining deletions.
					apiHandle.unlock(alertToPick);
				} catch (Exception e) {
					out.warning("AlarmServiceHelperImpl.deleteAlert] Unlock Exception while deleting the alert:"+e.getMessage());
					e.printStackTrace();
				}
			}
			alarmViews.add(alarmView);
		}

		return alarmViews;
	}

	/**
	 * This method will returns the alarm depending on the critirea given in the critirea map.
	 * @param critireaMap
	 * @return List of alarm
	 */
	@Override
	public List<AlarmView> getAlarms(Map<String, String> critireaMap){
		out.info("AlarmServiceHelperImpl.getAlarms] Critirea Map :" + critireaMap);
		// generateCritireaMap adds keys to the caller's map in place: fromTime, toTime, category
		// and isSeverityEqual. The caller sees those changes.
		critireaMap = generateCritireaMap(critireaMap);
		List<AlarmView> alarmViews = alarmDao.getAlarmsByType(critireaMap);
		String severtiyTemplate = "";
		String severityNum = "";
		for(AlarmView alarmView : alarmViews){
			// The template is reset on every pass because the replacements below overwrite it. For
			// severity "1" it becomes "<img src='/images/devices/status1.gif'>&nbsp;" followed by
			// the text from SANUtil.getSeverityText(1).
			severtiyTemplate = "<img src='/images/devices/<severity_image>.gif'>&nbsp;<severtiy_message>";
			// The numeric severity is kept in status before the severity field is overwritten with
			// the HTML snippet.
			severityNum = alarmView.getSeverity();
			alarmView.setStatus(Integer.valueOf(severityNum));
			try {
				String severityMsg = SANUtil.getSeverityText(Integer.parseInt(severityNum));
				severtiyTemplate = severtiyTemplate.replace("<severity_image>", "status"+severityNum);
				severtiyTemplate = severtiyTemplate.replace("<severtiy_message>", severityMsg);
				alarmView.setSeverity(severtiyTemplate);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// modTime is read as epoch milliseconds, and Date.toString renders it in the JVM's
			// default time zone.
			Date moDate = new Date(Long.valueOf(alarmView.getModTime()));
			alarmView.setModDate(moDate.toString());
			// A who value of null, or the literal text "null" in any case, counts as
			// unacknowledged. The owner is then shown as "UnAssigned".
			if(alarmView != null && (alarmView.getWho() != null && !alarmView.getWho().equalsIgnoreCase("null"))){
				alarmView.setAcknowledge(true);
			}else{
				alarmView.setWho("UnAssigned");
				alarmView.setAcknowledge(false);
			}
		}
		return alarmViews;
	}

	/**
	 * Returns the alarms of the given device. The time range is taken from the period or the custom date
	 * in the details map; the filter limits the result to the latest records.
	 * 
	 * @param detailsMap
	 * @return List of alarm
	 */
	@Override
	public List<AlarmView> getAlarmByDevice(Map<String, String> detailsMap) {
		// The time range is chosen in a fixed order: a non-blank period first, then a non-blank
		// filter (which means no time range, 0 to 0), then a start/end date pair.
		out.info("AlarmServiceHelperImpl.getAlarmByDevice] Details Map :" + detailsMap);
		Map<String, String> dataMap = null;
		String filter = detailsMap.get("filter");
		long fromTime= 0;
		long toTime =0;
		if(detailsMap.get("period") != null && detailsMap.get("period").trim().length() > 0){
			// The period is resolved into epoch milliseconds by the common helper, returned as
			// strings under startTime and endTime.
			dataMap = commonServiceHelper.getReportCriteriaByDate(detailsMap.get("period"), null, null, null);
			fromTime = Long.valueOf(dataMap.get("startTime"));
			toTime  = Long.valueOf(dataMap.get("endTime"));
		}else if(filter != null && filter.trim().length() > 0){
			fromTime = 0;
			toTime = 0;
		}else if(detailsMap.get("startDate") != null && detailsMap.get("endDate") != null){
			// Hours are passed as they are and may be null. Unlike generateCritireaMap, no report
			// name is passed here.
			dataMap = commonServiceHelper.getReportCriteriaByCustomDate(detailsMap.get("startDate"), detailsMap.get("endDate"), detailsMap.get("startHour"), detailsMap.get("endHour"),null);
			fromTime = Long.valueOf(dataMap.get("startTime"));
			toTime  = Long.valueOf(dataMap.get("endTime"));
		}
		List<AlarmView> alarms = null;
		// This branch is taken when no period or date pair gave a range and the filter key is
		// absent. The DAO is then queried with a 0 to 0 range only if moName is present; otherwise
		// null is returned.
		if(dataMap == null && filter == null){
			if(detailsMap != null && detailsMap.get("moName") != null){
				Map<String,String> critireaMap = new HashMap<String, String>();
				critireaMap.put("moName", detailsMap.get("moName"));
				critireaMap.put("fromTime", "0");
				critireaMap.put("toTime", "0");
				critireaMap.put("severity", detailsMap.get("severity"));
				alarms = alarmDao.getAlarmsByType(critireaMap);
			}
		}else{
			// Here the range computed above is used. When a filter chose the range, both bounds
			// are 0.
			Map<String,String> critireaMap = new HashMap<String, String>();
			critireaMap.put("moName", detailsMap.get("moName"));
			critireaMap.put("fromTime", fromTime+"");
			critireaMap.put("toTime", toTime+"");
			critireaMap.put("severity", detailsMap.get("severity"));
			alarms = alarmDao.getAlarmsByType(critireaMap);
		}
		if(alarms != null && filter != null && filter.trim().length() > 0){
			out.info("AlarmServiceHelperImpl.getAlarmByDevice]  Filtering for the latest record Alarms Size :"+ alarms.size());
			// A filter of last_10 keeps 10 records and last_5 keeps 5; any other filter value
			// keeps up to 9999. For example, 25 alarms with last_5 leave the first 5 in the order
			// the DAO returned.
			int maxCount=9999;
			if(filter.equalsIgnoreCase("last_10")){
				maxCount = 10;
			}else if(filter.equalsIgnoreCase("last_5")){
				maxCount = 5;
			}
			// subList returns a view backed by the DAO's list rather than a new list.
			alarms = (alarms.size() > maxCount) ? alarms.subList(0, maxCount) : (alarms);
		}
		if(alarms != null && alarms.size() > 0){
			for(AlarmView alarmView : alarms){
				// The list from the DAO is changed in place: each view gains a readable date built
				// from its epoch-millisecond modTime.
				Date moDate = new Date(Long.valueOf(alarmView.getModTime()));
				alarmView.setModDate(moDate.toString());
			}
		}
		return alarms;
	}

	/**
	 * This method will returns the event list details of the given source and entity name
	 * @param source
	 * @param entityName
	 * @return List of event
	 */
	@Override
	public List<EventView> getEventList(String source,String entityName){
		out.info("AlarmServiceHelperImpl.getEventList] Source :"+ source +" || Entity Name :"+ entityName);
		List<EventView> eventViews = null;	
		try {
			// Both arguments are decoded before the DAO lookup, so callers pass them in encoded
			// form.
			source = commonServiceHelper.decodeString(source);
			entityName =commonServiceHelper.decodeString(entityName);
			List<Map<String, String>> eventList = alarmDao.getEventList(source, entityName);
			// A null list from the DAO makes this method return null rather than an empty list.
			if(eventList != null){
				eventViews = new ArrayList<EventView>();
				for(Map<String, String> eventMap: eventList){
					EventView eventView = new EventView();
					try{
						// A missing or non-numeric ttime throws NumberFormatException here. The
						// event is still added, just without a date.
						long  ttime = Long.valueOf(eventMap.get("ttime"));
						Date date = new Date(ttime);
						eventView.setDate(date.toString());
					}catch(NumberFormatException e){
						out.warning("AlarmServiceHelperImpl.getEventList] Exception while getting the date of the event :"+ eventMap.get("ttime"));
					}
					// The message shown is the event's entity value, and the status is its raw
					// severity string.
					eventView.setMessage(eventMap.get("entity"));
					eventView.setStatus(eventMap.get("severity"));
					eventViews.add(eventView);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventViews;
	}

	/**
	 * This method will returns alarm count by critiera.
	 * 
	 * @param critreaMap
	 * @return Alarm count according to critirea
	 */
	@Override
	public Map<String, Integer> getAlarmCountByCriteria(Map<String, String> critreaMap){
		out.info("AlarmServiceHelperImpl.getAlarmCountBySeverity] Critirea :" + critreaMap);
		// The caller's map is changed in place to carry fromTime, toTime, category and
		// isSeverityEqual before the count query.
		critreaMap = generateCritireaMap(critreaMap);
		Map<String, Integer> alarmsCountMap = alarmDao.getAlarmCountByCriteria(critreaMap);
		Map<String, Integer> alarmsCount = new HashMap<String, Integer>();
		// The DAO keys its counts by severity code, "1" to "5". A missing code counts as 0, so the
		// result always holds all five keys. For example, DAO counts {"1":3, "5":2} give
		// criticalCount 3, clearCount 2 and 0 for the other three.
		int criticalCount = alarmsCountMap.get("1") != null ? alarmsCountMap.get("1"):0;
		int majorCount =  alarmsCountMap.get("2") != null ? alarmsCountMap.get("2"):0;
		int minorCount = alarmsCountMap.get("3") != null ? alarmsCountMap.get("3"):0;
		int warningCount = alarmsCountMap.get("4") != null ? alarmsCountMap.get("4"):0;
		int clearCount = alarmsCountMap.get("5") != null ? alarmsCountMap.get("5"):0;
		alarmsCount.put("criticalCount", criticalCount);
		alarmsCount.put("majorCount", majorCount);
		alarmsCount.put("minorCount", minorCount);
		alarmsCount.put("warningCount", warningCount);
		alarmsCount.put("clearCount", clearCount);
		return alarmsCount;
	}

	/**
	 * This method will returns all the annotation associated to this entity.
	 * 
	 * @param source
	 * @param entityName
	 */
	@Override
	public List<EventView>  getAnnotation(String source, String entityName){
		out.info("AlarmServiceHelperImpl.getAnnotation] Source : "+ source+" || Entity Name :"+entityName);
		List<EventView> eventsViews = null;
		Vector notes = null;
		try {
			// The lookup uses entityName only; source appears just in the log line above.
			notes = apiHandle.getAnnotation(entityName);
			// The list is created only after the API call returns. If that call throws, null is
			// returned; if it returns no notes, the list is empty.
			eventsViews = new ArrayList<EventView>();
			if (notes != null){
				int len = notes.size();
				for(int i=0; i<len; i++)
				{
					AlertAnnotation ah = (AlertAnnotation)notes.elementAt(i);
					EventView eventView = new EventView();
					eventView.setOwner(ah.getWho());
					// Each note's modTime is read as epoch milliseconds and shown in the JVM's
					// default time zone.
					eventView.setDate(new Date(ah.getModTime()).toString());
					eventView.setMessage(ah.getNotes());
					eventsViews.add(eventView);
				}

			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (FaultException e) {
			e.printStackTrace();
		}
		return eventsViews;
	}

	/**
	 * This method will add the annotation for the given entity name.
	 * 
	 * @param annotationText
	 * @param entity
	 * @param user
	 * @return Added annotation
	 */
	@Override
	public EventView addAnnotation(String annotationText,String entity,String user){
		out.info("AlarmServiceHelperImpl.addAnnotation] Annotation Text : "+ annotationText +" || Entity :"+ entity);
		EventView eventView = null;
		Alert alertToannotate = null;
		try {
			// The alert is checked out so the notes update runs while this caller holds the lock
			// that the finally block releases.
			alertToannotate = apiHandle.checkOutIfAvailable(entity);
			apiHandle.updateNotes(alertToannotate, user, annotationText, true);
			// The returned view is built locally from the arguments and the current time, not read
			// back from the alert. It stays null if any caught exception occurs.
			eventView = new EventView();
			eventView.setDate(new Date().toString());
			eventView.setOwner(user);
			eventView.setMessage(annotationText);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (AccessDeniedException e) {
			e.printStackTrace();
		} catch (UserTransactionException e) {
			e.printStackTrace();
		} catch (FaultException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		}finally{
			try {
				// Unlike the update helpers above, unlock is skipped here when checkout returned
				// null.
				if(alertToannotate != null){
					apiHandle.unlock(alertToannotate);
				}
			} catch (Exception e) {
				out.warning("AlarmServiceHelperImpl.addAnnotation] Exception while unlocing the alert entity");
				e.printStackTrace();
			}
		}
		return eventView;
	}

	/**
	 * This method will return the critirea map according to the time data.
	 * This map contains fromTime and toTime for the querying the alarms.
	 * This will depends upon the period,startHour,endHOur,startDate and endDate.
	 * 
	 * @return critireaMap.Contains fromTime and toTime
	 */
	private Map<String, String> generateCritireaMap(Map<String, String> critireaMap){
		out.info("AlarmServiceHelperImpl.generateCritireaMap] critirea Map Received :" + critireaMap);
		String category = critireaMap.get("category");
		String period = critireaMap.get("period");
		String startHour = critireaMap.get("startHour");
		String endHour = critireaMap.get("endHour");
		String startDate = critireaMap.get("startDate");
		String endDate = critireaMap.get("endDate");
		int conditionExpr = 0;  
		long fromTime = 0;
		long toTime = 0;
		// A non-blank period takes precedence. The custom-date branch below runs only when the
		// period is null or blank.
		if(period != null && period.trim().length() > 0){
			out.info("AlarmServiceHelperImpl.generateCritireaMap] Start time and end time will be calculated by period");
			Map<String, String> dateCritireaMap = commonServiceHelper.getReportCriteriaByDate(period,null,null,null);
			fromTime = Long.valueOf(dateCritireaMap.get("startTime"));
			toTime = Long.valueOf(dateCritireaMap.get("endTime"));
		}
		if(period == null || period.trim().length() == 0){
			// All four of startHour, endHour, startDate and endDate must be non-null for a custom
			// range. Otherwise fromTime and toTime stay 0.
			if(startHour != null && endHour != null && startDate != null && endDate != null){
				out.info("AlarmServiceHelperImpl.generateCritireaMap] Start time and end time will be calculated by custom date");
				Map<String, String> dateCritireaMap = commonServiceHelper.getReportCriteriaByCustomDate(startDate, endDate,startHour, endHour,"Alarms");
				fromTime = Long.valueOf(dateCritireaMap.get("startTime"));
				toTime = Long.valueOf(dateCritireaMap.get("endTime"));
			}
		}
		// The category is written back unchanged, so the key is present even when its value is
		// null.
		critireaMap.put("category",category);
		// isSeverityEqual is always "0" because conditionExpr is never changed in this method.
		critireaMap.put("isSeverityEqual", conditionExpr+"");
		critireaMap.put("fromTime",fromTime + "");
		critireaMap.put("toTime",toTime + "");
		return critireaMap;
	}
	
}
