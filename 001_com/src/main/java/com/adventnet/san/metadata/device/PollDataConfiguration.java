package com.adventnet.san.metadata.device;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The poll data of conf/metadata/pollDataConfig.xml: for each build, the polls to add and the
 * device models each poll is added for.
 */
@XmlRootElement(name = "pollDataConfig")
public class PollDataConfiguration {

	private List<Build> build;

	@XmlElement(name = "build")
	public List<Build> getBuild() {
		return build;
	}

	public void setBuild(List<Build> build) {
		this.build = build;
	}

	/**
	 * The polls that a build adds.
	 */
	public static class Build {

		private String version;
		private List<PollData> pollData;

		@XmlAttribute
		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		@XmlElement(name = "pollData")
		public List<PollData> getPollData() {
			return pollData;
		}

		public void setPollData(List<PollData> pollData) {
			this.pollData = pollData;
		}

		/**
		 * One poll: its name, its units and the models it is added for.
		 */
		public static class PollData {

			private String pollName;
			private String units;
			private List<Model> supportedModels;

			@XmlAttribute
			public String getPollName() {
				return pollName;
			}

			public void setPollName(String pollName) {
				this.pollName = pollName;
			}

			@XmlAttribute
			public String getUnits() {
				return units;
			}

			public void setUnits(String units) {
				this.units = units;
			}

			@XmlElement(name = "model")
			public List<Model> getSupportedModels() {
				return supportedModels;
			}

			public void setSupportedModels(List<Model> supportedModels) {
				this.supportedModels = supportedModels;
			}

			/**
			 * A model the poll is added for: the model id, the protocol and policy of the poll
			 * and the table its values go to.
			 */
			public static class Model {

				private String id;
				private String protocol;
				private String policy;
				private String statsDataTableName;

				@XmlAttribute
				public String getId() {
					return id;
				}

				public void setId(String id) {
					this.id = id;
				}

				@XmlAttribute
				public String getProtocol() {
					return protocol;
				}

				public void setProtocol(String protocol) {
					this.protocol = protocol;
				}

				@XmlAttribute
				public String getPolicy() {
					return policy;
				}

				public void setPolicy(String policy) {
					this.policy = policy;
				}

				@XmlAttribute
				public String getStatsDataTableName() {
					return statsDataTableName;
				}

				public void setStatsDataTableName(String statsDataTableName) {
					this.statsDataTableName = statsDataTableName;
				}
			}
		}
	}
}
