package com.adventnet.san.rtgraphs;

/**
 * Holds both ends of a link between two ports. Each end has its own type, parent, port, SNMP
 * access settings, status, WWN, vendor and version.
 */
public class Link {

	/**
	 * The int fields start at 0 until set, so 0 cannot be told apart from "not set".
	 */
	private int sourcePortId;
    private int destPortId;
    private String sourceType;
    private String destType;
    private String sourceParentName;
    private String destParentName;
    private String sourcePortName;
    private String destPortName;
    private String sourceIpAddress;
    private String destIpAddress;
    private int sourceSnmpPort;
    private int destSnmpPort;
    private String sourceSnmpCommunity;
    private int sourceStatus;
    private int destStatus;
    private String destSnmpCommunity;
    private int sourcePortIndex;
    private int destPortIndex;
    private String sourceWWN;
    private String destWWN;
    /**
     * The source vendor is kept as a String while the destination vendor is an int. Each is read
     * and written only through its own accessor pair.
     */
    private String sourcevendor;
    private int destVendor;
    /**
     * Both versions default to 0 and keep that value unless a setter is called.
     */
    private int sourceVersion=0;
    private int destVersion=0;

    /**
     * Returns Destination IPAddress.
     * @return Destination IPAddress value
     */
    public String getDestIpAddress() {
        return destIpAddress;
    }

    /**
     * Sets Destination IPAddress.
     * @param destIpAddress Destination IPAddress value.
     */
    public void setDestIpAddress(String destIpAddress) {
        this.destIpAddress = destIpAddress;
    }

    /**
     * Returns Destination Parent Name.
     * @return Destination Parent Name value
     */
    public String getDestParentName() {
        return destParentName;
    }

    /**
     * Sets Destination Parent Name.
     * @param destParentName Destination Parent Name value.
     */
    public void setDestParentName(String destParentName) {
        this.destParentName = destParentName;
    }

    /**
     * Returns Destination PortId.
     * @return Destination PortId value
     */
    public int getDestPortId() {
        return destPortId;
    }

    /**
     * Sets Destination PortId.
     * @param destPortId Destination PortId value.
     */
    public void setDestPortId(int destPortId) {
        this.destPortId = destPortId;
    }

    /**
     * Returns Destination Port Name.
     * @return Destination Port Name value
     */
    public String getDestPortName() {
        return destPortName;
    }

    /**
     * Sets Destination Port Name.
     * @param destPortName Destination Port Name value.
     */
    public void setDestPortName(String destPortName) {
        this.destPortName = destPortName;
    }

    /**
     * Returns Destination SNMP Port.
     * @return Destination SNMP Port value
     */
    public int getDestSnmpPort() {
        return destSnmpPort;
    }

    /**
     * Sets Destination SNMP Port.
     * @param destSnmpPort Destination SNMP Port value.
     */
    public void setDestSnmpPort(int destSnmpPort) {
        this.destSnmpPort = destSnmpPort;
    }

    /**
     * Returns Destination Type.
     * @return Destination Type value
     */
    public String getDestType() {
        return destType;
    }

    /**
     * Sets Destination Type.
     * @param destType Destination Type value.
     */
    public void setDestType(String destType) {
        this.destType = destType;
    }

    /**
     * Returns Source IP Address.
     * @return Source IP Address value
     */
    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    /**
     * Sets Source IP Address.
     * @param sourceIpAddress Source IP Address value.
     */
    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    /**
     * Returns Source Parent Name.
     * @return Source Parent Name value
     */
    public String getSourceParentName() {
        return sourceParentName;
    }

    /**
     * Sets Source Parent Name.
     * @param sourceParentName Source Parent Name value.
     */
    public void setSourceParentName(String sourceParentName) {
        this.sourceParentName = sourceParentName;
    }

    /**
     * Returns Source PortId.
     * @return Source PortId value
     */
    public int getSourcePortId() {
        return sourcePortId;
    }

    /**
     * Sets Source PortId.
     * @param sourcePortId Source PortId value.
     */
    public void setSourcePortId(int sourcePortId) {
        this.sourcePortId = sourcePortId;
    }

    /**
     * Returns Source Port Name.
     * @return Source Port Name value
     */
    public String getSourcePortName() {
        return sourcePortName;
    }

    /**
     * Sets Source Port Name.
     * @param sourcePortName Source Port Name value.
     */
    public void setSourcePortName(String sourcePortName) {
        this.sourcePortName = sourcePortName;
    }

    /**
     * Returns Source SNMP Port.
     * @return Source SNMP Port value
     */
    public int getSourceSnmpPort() {
        return sourceSnmpPort;
    }

    /**
     * Sets Source SNMP Port.
     * @param sourceSnmpPort Source SNMP Port value.
     */
    public void setSourceSnmpPort(int sourceSnmpPort) {
        this.sourceSnmpPort = sourceSnmpPort;
    }

    /**
     * Returns Source Type.
     * @return Source Type value
     */
    public String getSourceType() {
        return sourceType;
    }

    /**
     * Sets Source Type.
     * @param sourceType Source Type value.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

	public int getSourceStatus() {
		return sourceStatus;
	}

	public void setSourceStatus(int sourceStatus) {
		this.sourceStatus = sourceStatus;
	}

	public int getDestStatus() {
		return destStatus;
	}

	public void setDestStatus(int destStatus) {
		this.destStatus = destStatus;
	}

	public String getSourceSnmpCommunity() {
		return sourceSnmpCommunity;
	}

	public void setSourceSnmpCommunity(String sourceSnmpCommunity) {
		this.sourceSnmpCommunity = sourceSnmpCommunity;
	}

	public String getDestSnmpCommunity() {
		return destSnmpCommunity;
	}

	public void setDestSnmpCommunity(String destSnmpCommunity) {
		this.destSnmpCommunity = destSnmpCommunity;
	}
	
	public int getDestPortIndex() {
		return destPortIndex;
	}

	public void setDestPortIndex(int destPortIndex) {
		this.destPortIndex = destPortIndex;
	}

	public int getSourcePortIndex() {
		return sourcePortIndex;
	}

	public void setSourcePortIndex(int sourcePortIndex) {
		this.sourcePortIndex = sourcePortIndex;
	}
    
    /**
     * Stores the value in the package-visible field instance declared just below. That field
     * starts as null.
     */
    public void setSourcePortInstance(String instanceValue){
    	instance = instanceValue;
    }
    /**
     * Package-visible, so classes in this package can read or change it without going through the
     * accessors.
     */
    String instance = null;
    public String getSourcePortInstance(){
    	return instance;
    }
    
    /**
     * Stores the value in destInstance, which starts as null and is package-visible like instance.
     */
    public void setDestPortInstance(String instanceValue){
    	destInstance = instanceValue;
    }
    String destInstance = null;
    public String getDestPortInstance(){
    	return destInstance;
    }
	public String getDestWWN(){
		return destWWN;
	}

	public void setDestWWN(String destWWN){
		this.destWWN = destWWN;
	}
	
	public String getSourceWWN(){
		return sourceWWN;
	}

	public void setSourceWWN(String sourceWWN){
		this.sourceWWN = sourceWWN;
	}
	
	public int getDestVendor(){
		return destVendor;
	}

	public void setDestVendor(int destVendor){
		this.destVendor = destVendor;
	}
	
	public String getSourcevendor(){
		return sourcevendor;
	}

	public void setSourcevendor(String sourcevendor){
		this.sourcevendor = sourcevendor;
	}
	
	public int getDestVersion(){
		return destVersion;
	}

	public void setDestVersion(int destVersion){
		this.destVersion = destVersion;
	}
	
	public int getSourceVersion(){
		return sourceVersion;
	}

	public void setSourceVersion(int sourceVersion){
		this.sourceVersion = sourceVersion;
	}
    
}
