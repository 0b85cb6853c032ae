package com.adventnet.san.event.util;

import com.adventnet.san.metadata.device.EventConfig;
import com.adventnet.san.metadata.device.EventSeverity;
import com.adventnet.san.metadata.mo.ManagedObject;
import com.adventnet.san.utils.MetaDataXMLUtil;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Looks up the event configuration and raises the event through EventUtilImpl. The instance's
 * MO_NAME is the event source; the entity is MO_NAME, the instance's keyName when it has one (a
 * disk of an array whose MO_NAME is the array's) and the configuration name, so each instance's
 * alert is cleared by its own value.
 */
public class EventConfigHelplerImpl implements EventConfigHelper {

	private static Logger out = Logger.getLogger(EventConfigHelplerImpl.class.getName());

	public String generateEventForInstance(String eventConfigName, Map<String, Object> propertyMap) {
		EventConfig.Event event = MetaDataXMLUtil.loadEventConfig(eventConfigName);
		if (event == null || event.getSeverities() == null || propertyMap == null) {
			return null;
		}
		Object value = propertyMap.get(event.getPropertyName());
		for (EventSeverity severity : event.getSeverities()) {
			if (value != null && value.toString().equalsIgnoreCase(severity.getValue())) {
				Object moName = propertyMap.get("MO_NAME");
				EventModel model = new EventModel();
				model.setSource(String.valueOf(moName));
				Object keyName = propertyMap.get("keyName");
				model.setEntity(moName + "_" + (keyName != null ? keyName + "_" : "") + event.getName());
				model.setCategory(event.getCategory());
				model.setSeverity(severity.getOpstorSeverity());
				model.setText(severity.getMessageDescription() != null ? severity.getMessageDescription()
						: moName + " " + event.getPropertyName() + " : " + value);
				try {
					new EventUtilImpl().generateEvent(model);
				} catch (Exception e) {
					out.warning("[EventConfigHelplerImpl] Exception while raising the event " + eventConfigName + " for " + moName + ". Message = " + e.getMessage());
				}
				return severity.getOpstorSeverity();
			}
		}
		out.info("[EventConfigHelplerImpl] No severity configured in " + eventConfigName + " for the value " + value);
		return null;
	}

	public String getSeverityByModel(String modelId, String componentName) {
		ManagedObject mo = MetaDataXMLUtil.getMoConfigByComponent(componentName, modelId);
		EventConfig.Event event = mo == null ? null : MetaDataXMLUtil.loadEventConfig(mo.getEventConfigName());
		List<EventSeverity> severities = event == null ? null : event.getSeverities();
		return severities == null || severities.isEmpty() ? null : severities.get(0).getOpstorSeverity();
	}
}
