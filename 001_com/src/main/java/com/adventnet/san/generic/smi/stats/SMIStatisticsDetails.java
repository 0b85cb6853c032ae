/*
 * Carries one set of storage I/O statistics for a single instance as plain text values, filling
 * the StatisticsInfo contract through getters and setters with no parsing, validation or
 * arithmetic; every field starts as null and stays so until its setter runs.
 */
package com.adventnet.san.generic.smi.stats;

public class SMIStatisticsDetails implements StatisticsInfo{
    
    /**
     * Each counter is kept as a String exactly as supplied, so a caller that wants sums or rates,
     * such as kbRead plus kbWritten, must parse them itself and handle null or non-numeric text.
     */
    private String instanceName;
    private String instanceId;
    private String elementName;
    private String kbRead;
    private String kbWritten;
    private String kbTransferred;
    private String readIos;
    private String writeIos;
    private String totalIos;
    /**
     * Stored as text like the counters; nothing in this class reads its format or ties it to the
     * other values.
     */
    private String statisticsTime;
    private String readHitIos;
    private String writeHitIos;

    public String getReadHitIos() {
        return readHitIos;
    }

    public void setReadHitIos(String readHitIos) {
        this.readHitIos = readHitIos;
    }

    public String getWriteHitIos() {
        return writeHitIos;
    }

    public void setWriteHitIos(String writeHitIos) {
        this.writeHitIos = writeHitIos;
    }
    public String getStatisticsTime() {
        return statisticsTime;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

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

    @Override
    public String toString() {
        // Builds a single log line that begins with a newline and lists the name, id, the three
        // kilobyte figures and the three I/O counts; elementName, statisticsTime and the two hit
        // counters are left out, and a field never set prints as null.
        return "\nSTATISTICS INFO :"+"Instacen name :"+this.instanceName
                +"|| Instance Id :"+this.instanceId
                +" || KiloBytes Read :"+this.kbRead
                +" || KiloBytes Written :"+this.kbWritten
                +" || Kilo Bytes Transferred:"+this.kbTransferred
                +" || Read Ios :"+this.readIos
                +" || Write Ios :"+this.writeIos
                +" || Total Ios :"+this.totalIos;
    }
    
    
}
