package com.adventnet.san.metadata.smi;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The SMI-S collection of a device model (conf/metadata/smi/&lt;modelId&gt;_smi.xml): the CIM
 * instances to read, the performance statistics and the configuration history to keep.
 */
@XmlRootElement(name = "smiConfig")
public class SMIConfig {

	private List<SMIInstance> smiInstanceList;
	private SMIPerformace performace;
	private SMIPerformace configHistory;

	@XmlElement(name = "instance")
	public List<SMIInstance> getSmiInstanceList() {
		return smiInstanceList;
	}

	public void setSmiInstanceList(List<SMIInstance> smiInstanceList) {
		this.smiInstanceList = smiInstanceList;
	}

	@XmlElement(name = "performance")
	public SMIPerformace getPerformace() {
		return performace;
	}

	public void setPerformace(SMIPerformace performace) {
		this.performace = performace;
	}

	@XmlElement(name = "configHistory")
	public SMIPerformace getConfigHistory() {
		return configHistory;
	}

	public void setConfigHistory(SMIPerformace configHistory) {
		this.configHistory = configHistory;
	}
}
