/*
 * Describes one tab as a JAXB-bound bean: annotated getters map its fields to XML attributes and
 * child elements, and nested static classes model the widget, graph placeholder, chart, statistics
 * graph, capacity graph and status data beneath it. Seven setters also copy their value into
 * propertyMap under a fixed upper-case key, so the map holds only values set through those
 * setters. baseTableName, pageExclude, disableDrillDown and the nested objects never appear in it.
 * clone is shallow, so a copy shares propertyMap, associatedTabs and every nested object with its
 * source.
 */
package com.adventnet.san.metadata.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Tabs implements Cloneable {
	private long tabId;
	private String tabName;
	private String displayName;
	private String componentId;
	private String type;
	private boolean disableDrillDown;
	private String primaryKey;
	private String provider;
	private String baseTableName;
	private boolean pageExclude;
	/**
	 * Starts as an empty list rather than null, so toString prints [] before any tabs are set;
	 * setAssociatedTabs can still replace it with null.
	 */
	private List<String> associatedTabs = new ArrayList<String>();
	private AssociatedProperties associatedProperties;
	private VisualWidget visualWidget;
	/**
	 * Typed by a class nested in GraphPlaceHolder although it belongs to the tab itself; it is
	 * bound as a child element through its annotated getter.
	 */
	private GraphPlaceHolder.StatusProperty statusProperty;

	@XmlElement
	public GraphPlaceHolder.StatusProperty getStatusProperty() {
		return statusProperty;
	}

	public void setStatusProperty(GraphPlaceHolder.StatusProperty statusProperty) {
		this.statusProperty = statusProperty;
	}

	@XmlElement
	public VisualWidget getVisualWidget() {
		return visualWidget;
	}

	public void setVisualWidget(VisualWidget visualWidget) {
		this.visualWidget = visualWidget;
	}

	@XmlElement(name = "properties")
	public AssociatedProperties getAssociatedProperties() {
		return associatedProperties;
	}

	public void setAssociatedProperties(
			AssociatedProperties associatedProperties) {
		this.associatedProperties = associatedProperties;
	}

	@XmlAttribute(name = "id")
	public long getTabId() {
		return tabId;
	}

	public void setTabId(long tabId) {
		this.tabId = tabId;
		// The long is autoboxed, so the map holds a Long under TAB_ID; for example setTabId(7)
		// stores 7L.
		propertyMap.put("TAB_ID", tabId);
	}

	/**
	 * Returns the live map, not a copy, so entries a caller adds or removes change what this tab
	 * exposes.
	 */
	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	/**
	 * Replaces the map outright. Entries mirrored by earlier setter calls are not carried over,
	 * and later setters write into the new map. Passing null makes those setters throw
	 * NullPointerException.
	 */
	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	/**
	 * Declared after the methods but, like every field initializer, assigned during construction,
	 * so it already exists when any setter runs.
	 */
	private Map<String, Object> propertyMap = new HashMap<String, Object>();

	/**
	 * The XML attribute is named paramter exactly as written, so a document must use that name for
	 * this value to bind.
	 */
	@XmlAttribute(name = "paramter")
	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
		propertyMap.put("PRIMARY_KEY", primaryKey);
	}

	@XmlAttribute(name = "provider")
	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
		propertyMap.put("PROVIDER", provider);
	}

	@XmlAttribute
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		propertyMap.put("DISPLAY_NAME", displayName);
	}

	@XmlAttribute(name = "name")
	public String getTabName() {
		return tabName;
	}

	/**
	 * Returns the live list, so changes made through it are seen by this tab and by any clone that
	 * shares it.
	 */
	public List<String> getAssociatedTabs() {
		return associatedTabs;
	}

	public void setAssociatedTabs(List<String> associatedTabs) {
		this.associatedTabs = associatedTabs;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
		propertyMap.put("TAB_NAME", tabName);
	}

	@XmlAttribute
	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
		propertyMap.put("COMPONENT_ID", componentId);
	}

	@XmlAttribute
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
		propertyMap.put("TYPE", type);
	}

	@XmlAttribute
	public String getBaseTableName() {
		return baseTableName;
	}

	/**
	 * Unlike the setters above, this one and the two boolean setters below leave propertyMap
	 * untouched.
	 */
	public void setBaseTableName(String baseTableName) {
		this.baseTableName = baseTableName;
	}

	@XmlAttribute
	public boolean isPageExclude() {
		return pageExclude;
	}

	public void setPageExclude(boolean pageExclude) {
		this.pageExclude = pageExclude;
	}

	@XmlAttribute
	public boolean isDisableDrillDown() {
		return disableDrillDown;
	}

	public void setDisableDrillDown(boolean disableDrillDown) {
		this.disableDrillDown = disableDrillDown;
	}

	/**
	 * Reports only the name, component, type, key and associated tabs. A null field prints as
	 * null, and associatedTabs uses the list's own formatting.
	 */
	public String toString() {
		return "TabName :" + tabName + "\nComponent Id :" + componentId
				+ "\nType:" + type + "\nPrimary Key:" + primaryKey
				+ "\nAssociated tabs:" + associatedTabs;
	}

	/**
	 * Object.clone copies field values only, so the copy and its source share the same map, list
	 * and nested objects. A mirroring setter called on the copy therefore also changes the
	 * source's propertyMap.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Holds the graph placeholders shown for the tab; the list stays null until set.
	 */
	public static class VisualWidget {
		private List<GraphPlaceHolder> placeHolders;

		@XmlElement
		public List<GraphPlaceHolder> getPlaceHolders() {
			return placeHolders;
		}

		public void setPlaceHolders(List<GraphPlaceHolder> placeHolders) {
			this.placeHolders = placeHolders;
		}
	}

	/**
	 * Groups one named placeholder with its statistics graph, capacity graph and chart, any of
	 * which may be null.
	 */
	public static class GraphPlaceHolder {
		private String name;
		private com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.StatisticsGraph statisticsGraph;
		private com.adventnet.san.metadata.device.Tabs.GraphPlaceHolder.CapacityGraph capacityGraph;
		private Chart chart;

		@XmlAttribute
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@XmlElement
		public StatisticsGraph getStatisticsGraph() {
			return statisticsGraph;
		}

		public void setStatisticsGraph(StatisticsGraph statisticsGraph) {
			this.statisticsGraph = statisticsGraph;
		}

		public CapacityGraph getCapacityGraph() {
			return capacityGraph;
		}

		public void setCapacityGraph(CapacityGraph capacityGraph) {
			this.capacityGraph = capacityGraph;
		}

		@XmlElement
		public Chart getChart() {
			return chart;
		}

		public void setChart(Chart chart) {
			this.chart = chart;
		}

		public static class Chart {
			private String type;

			@XmlAttribute
			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}
		}

		/**
		 * Keeps every setting, including precision and defaultValue, as an unparsed string;
		 * nothing here checks or converts them.
		 */
		public static class StatisticsGraph {
			private String statsName;
			private String displayname;
			private String period;
			private String units;
			private String resultUnit;
			private String precision;
			private String defaultValue;

			@XmlAttribute
			public String getPrecision() {
				return precision;
			}

			public void setPrecision(String precision) {
				this.precision = precision;
			}

			@XmlAttribute
			public String getResultUnit() {
				return resultUnit;
			}

			public void setResultUnit(String resultUnit) {
				this.resultUnit = resultUnit;
			}

			@XmlAttribute
			public String getDisplayname() {
				return displayname;
			}

			public void setDisplayname(String displayname) {
				this.displayname = displayname;
			}

			@XmlAttribute
			public String getUnits() {
				return units;
			}

			public void setUnits(String units) {
				this.units = units;
			}

			@XmlAttribute
			public String getDefaultValue() {
				return defaultValue;
			}

			public void setDefaultValue(String defaultValue) {
				this.defaultValue = defaultValue;
			}

			@XmlAttribute
			public String getStatsName() {
				return statsName;
			}

			public void setStatsName(String statsName) {
				this.statsName = statsName;
			}

			@XmlAttribute
			public String getPeriod() {
				return period;
			}

			public void setPeriod(String period) {
				this.period = period;
			}
		}

		/**
		 * Pairs a name, display name and units with the list of elements it covers. That list
		 * stays null until set.
		 */
		public static class CapacityGraph {
			private List<CapacityElement> capacityElements;
			private String name;
			private String displayName;
			private String units;

			@XmlAttribute
			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			@XmlAttribute
			public String getDisplayName() {
				return displayName;
			}

			public void setDisplayName(String displayName) {
				this.displayName = displayName;
			}

			@XmlAttribute
			public String getUnits() {
				return units;
			}

			public void setUnits(String units) {
				this.units = units;
			}

			@XmlElement
			public List<CapacityElement> getCapacityElements() {
				return capacityElements;
			}

			public void setCapacityElements(
					List<CapacityElement> capacityElements) {
				this.capacityElements = capacityElements;
			}

			/**
			 * The id is a primitive int, so it reads 0 when never set.
			 */
			public static class CapacityElement {
				private String name;
				private int id;

				@XmlAttribute
				public String getName() {
					return name;
				}

				public void setName(String name) {
					this.name = name;
				}

				@XmlAttribute
				public int getId() {
					return id;
				}

				public void setId(int id) {
					this.id = id;
				}
			}
		}
		/**
		 * Carries only a numeric id, which is 0 until set. Tabs refers to it through its
		 * statusProperty field.
		 */
		public static class StatusProperty {
			private int id;
			@XmlAttribute
			public int getId() {
				return id;
			}
			public void setId(int id) {
				this.id = id;
			}
		}
	}
}
