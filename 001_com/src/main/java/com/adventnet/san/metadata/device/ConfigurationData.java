package com.adventnet.san.metadata.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The configuration values that a device model keeps a history of: the table they are stored in
 * and one entry per value.
 */
public class ConfigurationData {

	private String tableName;
	private List<ConfigurationStatistics> statisticsList;

	@XmlAttribute
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@XmlElement(name = "statistics")
	public List<ConfigurationStatistics> getStatisticsList() {
		return statisticsList;
	}

	public void setStatisticsList(List<ConfigurationStatistics> statisticsList) {
		this.statisticsList = statisticsList;
	}

	/**
	 * One configuration value: its name and display name, the component it belongs to and the
	 * property that names the instance.
	 */
	public static class ConfigurationStatistics {

		private String name;
		private String displayName;
		private String componentName;
		private String instanceName;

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
		public String getComponentName() {
			return componentName;
		}

		public void setComponentName(String componentName) {
			this.componentName = componentName;
		}

		@XmlAttribute
		public String getInstanceName() {
			return instanceName;
		}

		public void setInstanceName(String instanceName) {
			this.instanceName = instanceName;
		}
	}
}
