/*
 * Holds the settings of one SNMP polling request: the target and its credentials, timing, the OIDs
 * to fetch with their property names, and the port index to append to them. equals and hashCode
 * decide identity in RTGraphsAPI's query table using only host, port, port index, port name and
 * id. So two queries that differ only in OIDs, properties or timing count as the same query. The
 * list getters return copies, so additions must go through the add methods.
 */
package com.adventnet.san.rtgraphs;

import java.util.ArrayList;
import java.util.List;

public class SnmpQuery {
  
    /**
     * Parallel to oidList by position: QueryThread stores the i-th answer under the i-th property
     * name.
     */
    private List propertyList = new ArrayList();
    private List deltaRatePropertyList = new ArrayList();
    private String host = null;
    private int port = -1; // must be same as the agent process's port
    private List oidList = new ArrayList(); // for polling 
    private List deltaRateOidList = new ArrayList();
    /**
     * QueryThread appends this as the last sub-identifier of every polled OID. It stays -1 until
     * set.
     */
    private int portIndex = -1;
    private String community;
    private int pollingInterval = 3; // in seconds
    private int noOfPlots = 20;
    private int timeOut = 5;
    private int snmpVersion = 0;
    private String id = "";
    private String portName = "";
    private String instance = "";
   
    public SnmpQuery(String id) {
        this.id = id;    
       
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }   

    public List getOidList() {
        return new ArrayList(oidList);
    }
    
    public List getDeltaRateOidList() {
        return new ArrayList(deltaRateOidList);
    }

    public void addOid(String oid) {
        oidList.add(oid);
    }
    
    public void addDeltaRateOid(String oid) {
        deltaRateOidList.add(oid);
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }    

    public int getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }
    
    public String getInstanceString() {
    	return instance;
    }

    public void setInstanceString(String inst){
    	instance = inst;
    }
    public String getPortName() {
		return portName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}
    
    public List getPropertyList() {
        return new ArrayList(propertyList);
    }

    public void addProperty(String property) {
        propertyList.add(property);
    }
    
    public List getDeltaRatePropertyList() {
        return new ArrayList(deltaRatePropertyList);
    }

    public void addDeltaRateProperty(String property) {
        deltaRatePropertyList.add(property);
    }
    
    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getNoOfPlots() {
        return noOfPlots;
    }

    public void setNoOfPlots(int noOfPlots) {
        this.noOfPlots = noOfPlots;
    }

    public int getPollingInterval() {
        return pollingInterval;
    }

    public void setPollingInterval(int pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(int snmpVersion) {
        this.snmpVersion = snmpVersion;
    }

    public String getId() {
        return id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj == null) {
            return false;
        }
        
        if (!(obj instanceof SnmpQuery)) {
            return false;
        }
        
        SnmpQuery toCompare = (SnmpQuery) obj;
        try{
	        // A null host or port name on this side throws NullPointerException, which is caught
	        // as not equal. Such a query therefore only equals itself by reference.
	        if (!host.equals(toCompare.getHost()) || port != toCompare.getPort() ||
	               portIndex != toCompare.getPortIndex() || !portName.equals(toCompare.getPortName()) ||
			       !id.equals(toCompare.getId())) {
	            return false;
	        }
        }
        catch(NullPointerException ne){
        	return false;
        }
        return true;
    }

    // consistent with equals, so equal queries share one entry in hash tables
    public int hashCode() {
        // A null host or port name hashes as 0, and fields are folded in order with factor 31. For
        // example, a null host, port 161 and index 2 give 31*161+2 = 4993 before the port name and
        // id are added.
        int result = host == null ? 0 : host.hashCode();
        result = 31 * result + port;
        result = 31 * result + portIndex;
        result = 31 * result + (portName == null ? 0 : portName.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        return result;
    }
    
    /**
     * Joins the host with dots replaced by underscores, then port, port name and port index. For
     * example, host a.b, port 161, name fc1 and index 2 give a_b161fc12. A null host throws here.
     */
    public String toString(){
    	StringBuffer buff = new StringBuffer();
    	buff.append(host.replace('.','_'));
    	buff.append(port);   
    	buff.append(portName);
    	buff.append(portIndex);
        return buff.toString();
    }
}
