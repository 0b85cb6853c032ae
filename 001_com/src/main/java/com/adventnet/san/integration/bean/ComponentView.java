/*
 * Two plain beans: a component holds a list of ComponentDataView, one per instance, and neither
 * class has logic. Setters keep the list, map and JSON references they are given rather than
 * copying them, so a caller that changes them afterwards changes this view too.
 */
package com.adventnet.san.integration.bean;

import java.util.List;
import java.util.Map;
import org.json.JSONArray;

/**
 * One component (tab content) of a device page: its title, display type, the global values of the component and one data view per instance.
 */
public class ComponentView {

	private String title;
	private String type;
	private String displayType;
	/**
	 * False by default, so drill-down stays enabled unless a caller sets it.
	 */
	private boolean drillDownDisable;
	/**
	 * Null until set; the component's values that apply to all instances.
	 */
	private Map<String, String> globalValue;
	/**
	 * Null until set, so a reader must check before iterating.
	 */
	private List<ComponentDataView> componentDataList;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public boolean isDrillDownDisable() {
		return drillDownDisable;
	}

	public void setDrillDownDisable(boolean drillDownDisable) {
		this.drillDownDisable = drillDownDisable;
	}

	public Map<String, String> getGlobalValue() {
		return globalValue;
	}

	public void setGlobalValue(Map<String, String> globalValue) {
		this.globalValue = globalValue;
	}

	public List<ComponentDataView> getComponentDataList() {
		return componentDataList;
	}

	public void setComponentDataList(List<ComponentDataView> componentDataList) {
		this.componentDataList = componentDataList;
	}

	/**
	 * One instance of the component: its unique properties, its values by property name, and the graph data or custom content shown for it.
	 */
	public static class ComponentDataView {

		/**
		 * Null until set; the properties that identify this instance.
		 */
		private List<String> uniqueProperties;
		private Map<String, String> valueMap;
		/**
		 * Typed as Object, so the list can carry any kind of graph data.
		 */
		private List<Object> visualData;
		/**
		 * The values as an org.json array, next to the plain valueMap.
		 */
		private JSONArray valueJSON;
		/**
		 * Null unless a caller sets the up and down times of the instance.
		 */
		private AvailabilityView availabilityView;

		public List<String> getUniqueProperties() {
			return uniqueProperties;
		}

		public void setUniqueProperties(List<String> uniqueProperties) {
			this.uniqueProperties = uniqueProperties;
		}

		public Map<String, String> getValueMap() {
			return valueMap;
		}

		public void setValueMap(Map<String, String> valueMap) {
			this.valueMap = valueMap;
		}

		public List<Object> getVisualData() {
			return visualData;
		}

		public void setVisualData(List<Object> visualData) {
			this.visualData = visualData;
		}

		public JSONArray getValueJSON() {
			return valueJSON;
		}

		public void setValueJSON(JSONArray valueJSON) {
			this.valueJSON = valueJSON;
		}

		public AvailabilityView getAvailabilityView() {
			return availabilityView;
		}

		public void setAvailabilityView(AvailabilityView availabilityView) {
			this.availabilityView = availabilityView;
		}
	}
}
