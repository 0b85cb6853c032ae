/*
 * Holds one set of storage statistics for an instance as plain strings with getters and setters:
 * its identity, element name, kilobytes read, written and transferred, and read, write and total
 * I/O counts. It implements the StatisticsInfo marker so it can be passed around under that type.
 */
package com.adventnet.san.generic.smi.stats;

public class SMIStatisticsDetails implements StatisticsInfo{
	
	/**
	 * Every value is kept as the String that was set; nothing is parsed or checked, so any field
	 * may be null.
	 */
	private   String instanceName;
	private   String instanceId;
	private   String elementName;
	private   String kbRead;
	private   String kbWritten;
	private   String kbTransferred;
	private   String readIos;
	private   String writeIos;
	private   String totalIos;
	
	public String getInstanceId() {
		return instanceId;
	}
	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}
	public String getElementName() {
		return elementName;
	}
	public void setElementName(String elementName) {
		this.elementName = elementName;
	}
	public String getKbRead() {
		return kbRead;
	}
	public void setKbRead(String kbRead) {
		this.kbRead = kbRead;
	}
	public String getKbWritten() {
		return kbWritten;
	}
	public void setKbWritten(String kbWritten) {
		this.kbWritten = kbWritten;
	}
	public String getKbTransferred() {
		return kbTransferred;
	}
	public void setKbTransferred(String kbTransferred) {
		this.kbTransferred = kbTransferred;
	}
	public String getReadIos() {
		return readIos;
	}
	public void setReadIos(String readIos) {
		this.readIos = readIos;
	}
	public String getWriteIos() {
		return writeIos;
	}
	public void setWriteIos(String writeIos) {
		this.writeIos = writeIos;
	}
	public String getTotalIos() {
		return totalIos;
	}
	public void setTotalIos(String totalIos) {
		this.totalIos = totalIos;
	}
	public String getInstanceName() {
		return instanceName;
	}
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
	/**
	 * Builds a single summary string that starts with a newline and separates fields with "||";
	 * unset fields print as "null", and elementName is not included.
	 */
	@Override
	public String toString(){
           String statsTxt = "\nSTATISTICS INFO :"+"Instacen name :"+this.instanceName+"|| Instance Id :"+this.instanceId+" || "
                   + "KiloBytes Read :"+this.kbRead+" || KiloBytes Written :"
                   +this.kbWritten+" || Kilo Bytes Transferred:"+this.kbTransferred+" || "
                   +"Read Ios :"+this.readIos+" || Write Ios :"+this.writeIos+" || "
                   +"Total Ios :"+this.totalIos;
           return statsTxt;
	}
}
