package com.adventnet.san.metadata.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The performance statistics that a device model collects: the protocol they are polled with,
 * the table they are stored in and one entry per statistic.
 */
public class StatisticsData {

	private String protocol;
	private String tableName;
	private List<Statistics> statisticsList;

	@XmlAttribute
	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	@XmlAttribute
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@XmlElement(name = "statistics")
	public List<Statistics> getStatisticsList() {
		return statisticsList;
	}

	public void setStatisticsList(List<Statistics> statisticsList) {
		this.statisticsList = statisticsList;
	}

	/**
	 * One statistic: its name, the key and display name of the component it belongs to and its
	 * units.
	 */
	public static class Statistics {

		private String name;
		private String componentKey;
		private String componentName;
		private String units;

		@XmlAttribute
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@XmlAttribute
		public String getComponentKey() {
			return componentKey;
		}

		public void setComponentKey(String componentKey) {
			this.componentKey = componentKey;
		}

		@XmlAttribute
		public String getComponentName() {
			return componentName;
		}

		public void setComponentName(String componentName) {
			this.componentName = componentName;
		}

		@XmlAttribute
		public String getUnits() {
			return units;
		}

		public void setUnits(String units) {
			this.units = units;
		}
	}
}
