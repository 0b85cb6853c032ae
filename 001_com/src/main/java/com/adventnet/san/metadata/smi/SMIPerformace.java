package com.adventnet.san.metadata.smi;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Statistics computed from the collected SMI-S instances, by component, with the protocol they
 * are polled under.
 */
public class SMIPerformace {

	private String protocolName;
	private List<Component> components;

	@XmlAttribute
	public String getProtocolName() {
		return protocolName;
	}

	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}

	@XmlElement(name = "component")
	public List<Component> getComponents() {
		return components;
	}

	public void setComponents(List<Component> components) {
		this.components = components;
	}

	/**
	 * The statistics of one component.
	 */
	public static class Component {

		private String name;
		private List<Statistics> statisticsList;

		@XmlAttribute
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		@XmlElement(name = "statistics")
		public List<Statistics> getStatisticsList() {
			return statisticsList;
		}

		public void setStatisticsList(List<Statistics> statisticsList) {
			this.statisticsList = statisticsList;
		}

		/**
		 * One statistic: the method that computes it, the properties it takes (args), the
		 * property that names the instance and the event configuration applied to it.
		 */
		public static class Statistics {

			private String statsName;
			private String methodName;
			private String instanceName;
			private String eventConfigName;
			private List<String> args;

			@XmlAttribute
			public String getStatsName() {
				return statsName;
			}

			public void setStatsName(String statsName) {
				this.statsName = statsName;
			}

			@XmlAttribute
			public String getMethodName() {
				return methodName;
			}

			public void setMethodName(String methodName) {
				this.methodName = methodName;
			}

			@XmlAttribute
			public String getInstanceName() {
				return instanceName;
			}

			public void setInstanceName(String instanceName) {
				this.instanceName = instanceName;
			}

			@XmlAttribute
			public String getEventConfigName() {
				return eventConfigName;
			}

			public void setEventConfigName(String eventConfigName) {
				this.eventConfigName = eventConfigName;
			}

			@XmlElement(name = "arg")
			public List<String> getArgs() {
				return args;
			}

			public void setArgs(List<String> args) {
				this.args = args;
			}
		}
	}
}
