package com.adventnet.san.webclient.utils;

import com.adventnet.san.webclient.common.SanDate;
import com.adventnet.san.webclient.common.SanSeverityInteger;
import com.adventnet.san.webclient.common.SanTimeInteger;
import com.adventnet.san.webclient.common.SanTimeRepresentation;

import java.util.Hashtable;
import java.util.logging.Logger;

/**
 * This class represent a list object. This object can be reused as table column.
 * It provides the column wise getters and setters backed by a hashtable.
 * 
 */

public class ListObject{
	static Logger out = Logger.getLogger("com.adventnet.san");

	//Values of all the available properties are kept in the hashtable.
	private Hashtable table=new Hashtable();
	/**
	 * Setters store the value both in a field and in the table. Getters for columns without a
	 * field read only the table, so those columns hold whatever callers put under the matching
	 * key.
	 */
	private String source="";
	private String entity="";
	private String messg="";
	private SanDate datetime=null;
	private SanDate datetime1=null;

	/**
	 * Stays null until setSeverity runs; until then getSeverityImage returns an empty string.
	 */
	private SanSeverityInteger severity=null;

	//Common column values - start
	private String ownername = null;

	private String category = null;

	private String deviceType = null;

	private String displayName = null;
	//Common column values - end


	private String name = "";

	private String model ="";

	private Integer controllerCount = null;
	private Integer driveCount = null;
	private String capacity = null;

	/**
	 * Getter for property entity.
	 * @return Value of property entity.
	 */
	public String getEntity() {
		return this.entity;
	}

	/**
	 * Getter for property source.
	 * @return Value of property source.
	 */
	public String getSource() {
		return this.source;
	}

	/**
	 * Getter for property messg.
	 * @return Value of property messg.
	 */
	public String getMessg() {
		return this.messg;
	}

	/**
	 * Getter for property severity.
	 * @return Value of property serverity.
	 */
	public SanSeverityInteger getSeverity() {
		return this.severity;
	}

	/**
	 * Getter for property datetime.
	 * @return Value of property datetime.
	 */
	public SanDate getDatetime() {
		return this.datetime;
	}

	/**
	 * Getter for property datetime1.
	 * @return Value of property datetime1.
	 */
	public SanDate getDatetime1() {
		return datetime1;
	}

	public String getOwnername() {
		return this.ownername;
	}

	public void setOwnername(String ownername) {
		// Null, blank, or the text "null" in any case and with surrounding spaces all become "-".
		// Other values are kept untrimmed, so " admin " stays " admin ".
		if(ownername !=null && !ownername.trim().equals("") && !ownername.trim().equalsIgnoreCase("null"))
		{
			this.ownername = ownername;
		}
		else{
			this.ownername = "-";
		}
		// The "-" fallback keeps this entry non-null, which Hashtable requires.
		put("OWNERNAME", this.ownername);
	}
	
	public void setCategory(String category) {
		this.category = category;
		put("CATEGORY", this.category);
	}

	public String getCategory() {
		return this.category;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
		put("DEVICETYPE", this.deviceType);
	}

	public String getDeviceType() {
		return this.deviceType;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		put("DISPLAYNAME", this.displayName);
	}

	public String getDisplayName() {
		return this.displayName;
	}



	/**
	 * Setter for property source.
	 * @param source Value of property source.
	 */
	public void setSource(String source) {
		this.source = source;
		put("SOURCE",this.source);
	}

	/**
	 * Setter for property entity.
	 * @param entity Value of property entity.
	 */
	public void setEntity(String entity) {
		this.entity = entity;
		put("ENTITY",this.entity);
	}

	/**
	 * Setter for property messg.
	 * @param messg Value of property messg.
	 */
	public void setMessg(String messg) {
		this.messg = messg;
		put("MESSG",this.messg);
	}

	/**
	 * Setter for property severity.
	 * @param severity Value of property severity.
	 */
	public void setSeverity(Integer severity) {
		// The Integer is always wrapped, so the table gets a non-null object here and
		// getSeverityImage reads this same instance.
		this.severity = new SanSeverityInteger(severity);
		put("SEVERITY",this.severity);

	}

	/**
	 * Setter for property datetime.
	 * @param datetime Value of property datetime.
	 */
	public void setDatetime(SanDate datetime) {
		this.datetime =datetime;
		put("DATE_TIME",this.datetime);
	}

	/**
	 * Setter for property datetime1.
	 * @param datetime Value of property datetime1.
	 */
	public void setDatetime1(SanDate datetime) {
		this.datetime1 =datetime;
		put("DATE_TIME1",this.datetime1);
	}

	/**
	 * Used to handle the column for the checkbox. The checkbox can be programmatically added
	 * to the hashtable as below. 
	 * put("1",getCheckbox());
	 * @return null
	 */
	public String getCheckbox() {
		return null;
	}


	//get methods for the RAID Group List.

	/**
	 * Getter for property name.
	 * @return Value of property name.
	 */
	public String getName() {
		// Reads the "NAME" table entry, not the name field, and returns null when no entry was put
		// under that key.
		return (String)table.get("NAME");
	}

	/**
	 * Getter for property model.
	 * @return Value of property model.
	 */
	public String getModel() {
		return (String)table.get("MODEL");
	}

	/**
	 * Getter for property driveCount.
	 * @return Value of property driveCount.
	 */
	public Integer getDriveCount() {
		// The entry must be an Integer; any other type under this key throws ClassCastException.
		return (Integer)table.get("NO_OF_DRIVES");
	}

	/**
	 * Getter for property systemCapacity.
	 * @return Value of property systemCapacity.
	 */
	public String getSystemCapacity() {
		return (String)table.get("SYSTEM_CAPACITY");

	}

	/**
	 * Getter for property driveType.
	 * @return Value of property driveType.
	 */
	public String getDriveType() {
		return (String)table.get("DRIVE_TYPE");
	}

	//get methods for the System List.


	/**
	 * Getter for property systemInterface.
	 * @return Value of property systemInterface.
	 */
	public String getSystemInterface() {
		return (String)table.get("SYSTEM_INTERFACE");

	}

	/**
	 * Getter for property driveState.
	 * @return Value of property driveState.
	 */

	public String getDriveState() {
		return (String)table.get("DRIVE_STATE");
	}

	//get methods for the Host List.

	/**
	 * Getter for property ipAddress.
	 * @return Value of property ipAddress.
	 */
	public String getIpAddress() {
		return (String)table.get("IPADDRESS");

	}

	//get methods for the Library List.

	/**
	 * Getter for property libraryState.
	 * @return Value of property libraryState.
	 */
	public String getLibraryState() {
		return (String)table.get("LIBRARY_STATE");

	}

	/**
	 * Getter for property raidLevel.
	 * @return Value of property raidLevel.
	 */
	public Object getRaidLevel() {
		return table.get("RAID_LEVEL");

	}

	//Get methods for the Host List

	// System capacity declared earlier

	public String getHostName() {
		return (String)table.get("HOST_NAME");

	}

	public String getDriverVersion() {
		return (String)table.get("DRIVER_VER");

	}

	public Integer getPortCount() {
		return (Integer)table.get("NO_OF_PORTS");

	}

	public String getDriverName() {
		return (String)table.get("DRIVER_NAME");

	}

	public String getOsName() {
		return (String)table.get("OS_NAME");

	}
	public String getFileSystem() {
		return (String)table.get("FILE_SYSTEM");

	}

	//Methods for getting the SAN:Storage.Services Table value.
	public String getStorageProtocol() {
		return (String)table.get("STORAGE_PROTOCOL");

	}

	//Methods for getting the SAN:Storage.Controller Table value.

	public String getControllerName() {
		return (String)table.get("CONTROLLER_NAME");
	}

	public String getControllerState() {
		return (String)table.get("CONTROLLER_STATE");
	}

	//Methods for getting the SAN:Storage.RAID Groups Table value.

	public String getRaidGroupWWN() {
		return (String)table.get("RAID_GROUP_WWN");
	}

	public String getStatus() {
		return (String)table.get("STATUS");
	}

	public String getRaidGroupName() {
		return (String)table.get("RAID_GROUP_NAME");
	}

	public String getCapacity() {
		return (String)table.get("CAPACITY");
	}

	public String getDiskIdentifier() {
		return (String)table.get("DISK_IDENTIFIER");
	}

	public String getDiskModel() {
		return (String)table.get("DISK_MODEL");
	}

	public String getDiskState() {
		return (String)table.get("DISK_STATE");
	}

	public String getDiskCapacity() {
		return (String)table.get("DISK_CAPACITY");
	}

	public String getDiskMode() {
		return (String)table.get("DISK_MODE");
	}

	public SanDate getDiskLastErrorTime() {
		// The entry must be a Long, or the cast throws ClassCastException; a new SanDate is built
		// on every call.
		return new SanDate ((Long)table.get("DISK_LAST_ERROR_TIME"));
	}

	public SanDate getDiskInsertedTime() {
		return new SanDate ((Long)table.get("DISK_INSERTED_TIME"));
	}

	public String getScsiId() {
		return (String)table.get("SCSI_ID");
	}
	// Get methods for the table : FC Link.

	public String getSpeed() {
		return (String)table.get("SPEED");
	}

	public String getFcId() {
		return (String)table.get("FC_ID");
	}

	//Get methods for the table : Interswitchlink.

	public String getOperStatus() {
		return (String)table.get("OPER_STATUS");
	}

	// Get methods for the table : GBIC
	public String getType() {
		// "TYPE" is also read by getScsiType and getAdaptorType, so one row holds a single type
		// for all three.
		return (String)table.get("TYPE");
	}

	public Integer getCount() {
		return (Integer)table.get("COUNT");
	}

	//Get methods for the table : Ports.

	public String getAdminStatus() {
		return (String)table.get("ADMIN_STATUS");
	}

	//OperStatus already added earlier.

	public String getLink() {
		return (String)table.get("LINK");
	}

	private int counter = 0;

	/**
	 * Getter for property counter.
	 * @return Value of property counter.
	 */
	public int getCounter() {
		return this.counter;
	}

	/**
	 * Setter for property counter.
	 * @param counter Value of property counter.
	 */
	public void setCounter(int counter) {
		this.counter = counter;
		// The table keeps the counter as a String, so setCounter(5) stores "5" while getCounter
		// returns the int 5.
		put("COUNTER", this.counter+"");
	}

	/**
	 * Hashtable rejects null keys and values with NullPointerException. Every setter that forwards
	 * its argument here therefore throws on null, after its field has already been assigned.
	 */
	public void put(Object key,Object value)
	{
		table.put(key,value);
	}

	public String toString()
	{
		// Prints only the table, so a field whose setter has not run does not appear.
		return table.toString();
	}

	public String getNameType(){
		return (String)table.get("NameType");
	}


	/**
	 * Column keys are the strings "1" to "7"; an entry put under the Integer 1 is not found here.
	 */
	public Object getColumn1(){
		return table.get("1");
	}

	public Object getColumn2(){
		return table.get("2");
	}

	public Object getColumn3(){
		return table.get("3");
	}

	public Object getColumn4(){
		return table.get("4");
	}

	public Object getColumn5(){
		return table.get("5");
	}

	public Object getColumn6(){
		return table.get("6");
	}

	public Object getColumn7(){
		return table.get("7");
	}

	/**
	 * Returns an HTML fragment: "" when no severity is set, and severities 1 to 5 run from
	 * critical to clear. Severity 7 also shows clear, and any other value, such as 0 or 6, shows
	 * the info icon labelled Clear.
	 */
	public String getSeverityImage() {
		SanSeverityInteger severity = getSeverity();
		String img_sev = "";
		if(severity != null)
		{
			switch(severity.getInteger())
			{
			case 1:
				img_sev = "<img src=\"/webclient/common/images/critical_icon.png\"> Critical";
				break;
			case 2:
				img_sev = "<img src=\"/webclient/common/images/major_icon.png\"> Major";
				break;
			case 3:
				img_sev = "<img src=\"/webclient/common/images/minor_icon.png\"> Minor";
				break;
			case 4:
				img_sev = "<img src=\"/webclient/common/images/warning_icon.png\"> Warning";
				break;
			case 5:
				img_sev = "<img src=\"/webclient/common/images/clear_icon.png\"> Clear";
				break;
			case 7:
				//clear
				img_sev = "<img src=\"/webclient/common/images/clear_icon.png\"> Clear";
				break;
			default:
				img_sev = "<img src=\"/webclient/common/images/info_icon.png\"> Clear";
			break;
			}
		}

		return img_sev;
	}

	//SLA Report related
	private SanTimeInteger upTime = null;
	/**
	 * Setter for property upTime.
	 * @param upTime Value of property upTime.
	 */
	public void setUpTime(SanTimeInteger upTime) {
		this.upTime = upTime;
		put("UP_TIME",this.upTime);
	}

	private SanDate fromTime =null;
	/**
	 * Setter for property fromTime.
	 * @param fromTime Value of property fromTime.
	 */
	public void setFromTime(SanDate fromTime) {
		this.fromTime = fromTime;
		put("FROM_TIME",fromTime);
	}

	public Object getFromTime() {
		return fromTime;
	}

	private SanDate toTime =null;
	/**
	 * Setter for property toTime.
	 * @param toTime Value of property toTime.
	 */
	public void setToTime(SanDate toTime) {
		this.toTime = toTime;
		put("TO_TIME",toTime);
	}

	public Object getToTime() {
		return toTime;
	}

	private SanTimeRepresentation duration = null;
	/**
	 * Setter for property duration.
	 * @param duration Value of property duration.
	 */
	public void setDuration(SanTimeRepresentation duration) {
		this.duration = duration;
		put("DURATION",duration);
	}

	public Object getDuration() {
		return duration;
	}

	private String errorCode = null;
	/**
	 * Setter for property errorCode.
	 * @param errorCode Value of property errorCode.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
		put("ERROR_CODE",errorCode);
	}

	public Object getErrorCode() {
		return errorCode;
	}


	//Host List
	private Long totalDownTime = null;
	/**
	 * Setter for property totalDownTime.
	 * @param totalDownTime Value of property totalDownTime.
	 */
	public void setTotalDownTime(Long totalDownTime) {
		this.totalDownTime = totalDownTime;
		put("TOTAL_DOWN_TIME",this.totalDownTime);
	}

	private SanTimeRepresentation mttr = null;
	/**
	 * Setter for property mttr.
	 * @param mttr Value of property mttr.
	 */
	public void setMTTR(SanTimeRepresentation mttr) {
		this.mttr = mttr;
		put("MTTR",this.mttr);
	}

	private SanTimeRepresentation mtbf = null;
	/**
	 * Setter for property mtbf.
	 * @param mtbf Value of property mtbf.
	 */
	public void setMTBF(SanTimeRepresentation mtbf) {
		this.mtbf = mtbf;
		put("MTBF",this.mtbf);
	}

	public Object getUpTime() {
		return upTime;
	}

	public Object getTotalDownTime() {
		return totalDownTime;
	}

	public Object getMTTR() {
		return mttr;
	}

	public Object getMTBF() {
		return mtbf;
	}

	public String getDeviceAppName() {
		return (String)table.get("APP_URL");
	}

	/**
	 * Returns the live table, not a copy. Entries changed through it skip the setters, so
	 * field-backed getters such as getSource do not see them.
	 */
	public Hashtable getHashtable(){
		return table;
	}

	public Object getUsedStorage() {
		return table.get("USEDSTORAGE");
	}
	public Object getTotalStorage() {
		return table.get("TOTALSTORAGE");
	}
	public Object getUsedPercentage() {
		return table.get("USEDPERCENTAGE");
	}
	public Object getVolumeName(){
		// The cast to String happens before widening to Object, so a non-String entry still throws
		// ClassCastException.
		return (String)table.get("VOLUMENAME");
	}
	public Object getScsiAdaptor(){
		return (String)table.get("SCSI_ADAPTER");
	}
	public Object getScsiChannelNo(){
		return (String)table.get("SCSI_CHANNEL_NO");
	}
	/**
	 * Reads the same "SCSI_ID" entry as getScsiId; only the declared return type differs.
	 */
	public Object getScsiID(){
		return (String)table.get("SCSI_ID");
	}
	public Object getLunNo(){
		return (String)table.get("LUN_NO");
	}
	public Object getDeviceVendor(){
		// "VENDOR" and "MODEL" are shared with getAdaptorVendor, getAdaptorModel and getModel, so
		// all of them read the same entries.
		return (String)table.get("VENDOR");
	}
	public Object getDeviceModel(){
		return (String)table.get("MODEL");
	}
	public Object getFirmwareRevision(){
		return (String)table.get("REVISION");
	}
	public Object getScsiType(){
		return (String)table.get("TYPE");
	}
	public Object getAdaptorVendor(){
		return (String)table.get("VENDOR");
	}
	public Object getAdaptorModel(){
		return (String)table.get("MODEL");
	}
	public Object getAdaptorType(){
		return (String)table.get("TYPE");
	}
	public Object getToAddress(){
		return (String)table.get("TOADDR");
	}
	public Object getSchedule(){
		return (String)table.get("SCHEDULE");
	}
	public Object getTime(){
		return (String)table.get("TIME");
	}

	//VSANs
	public Object getVsanName(){
		return (String)table.get("VSAN_NAME");
	}
	public Object getVsanIndex(){
		return (String)table.get("VSAN_INDEX");
	}
	public Object getMediaType(){
		return (String)table.get("MEDIA_TYPE");
	}
	public Object getVsanAdminStatus(){
		// Shares the "ADMIN_STATUS" entry with getAdminStatus.
		return (String)table.get("ADMIN_STATUS");
	}
	public Object getMtu(){
		return (String)table.get("MTU");
	}
	public Object getLoadBalanceType(){
		return (String)table.get("LOAD_BALANCING_TYPE");
	}
	public Object getInteroperableMode(){
		return (String)table.get("INTEROPERABLE_MODE");
	}
	public Object getVsanOperStatus(){
		// Shares the "OPER_STATUS" entry with getOperStatus.
		return (String)table.get("OPER_STATUS");
	}
	public Object getInteroperableValue(){
		return (String)table.get("INTEROPERABLE_VALUE");
	}
	public Object getInorderDelivery(){
		return (String)table.get("INORDER_DELIVERY");
	}
	public Object getNetworkLatency(){
		return (String)table.get("NETWORK_LATENCY");
	}

	//storage node
	public Object getPartnerName(){
		return (String)table.get("PARTNER_NAME");
	}
	public Object getPartnerSysId(){
		return (String)table.get("PARTNER_SYSID");
	}
	public Object getClusterSetting(){
		return (String)table.get("CLUSTER_SETTING");
	}
	public Object getState(){
		return (String)table.get("STATE");
	}
	public Object getPartnerStatus(){
		return (String)table.get("PARTNER_STATUS");
	}

}
