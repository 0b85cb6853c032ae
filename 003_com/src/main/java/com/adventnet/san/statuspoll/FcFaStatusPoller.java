/*
 * Polls Fibre Channel switches and switch ports over SNMP, maps the replies to a severity and
 * state text, and stores them in the SAN database. The test entry point reads the previous
 * severity stored for the object's "<name>_STATE" entity and routes switches and ports to their
 * own update methods. When the severity changes, those methods raise an event through
 * generateStatusPollEvent, which writes the same "<name>_STATE" entity that the next poll reads
 * back. After each switch poll, the switch's link entries and sensor readings are also refreshed,
 * each with its own SNMP target.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.Ping;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Holds no per-instance state, so one poller can serve many objects; only the logger and the OID
 * column lists below are shared.
 */
public class FcFaStatusPoller implements UserTester
{

static Logger out = Logger.getLogger("com.adventnet.san" );

/**
 * Column 0 is the destination WWN and column 1 the source WWN, so source and destination are read
 * in reverse column order below.
 */
private static final String[] NS_ATTRIBUTES =  {
													".1.3.6.1.3.94.5.2.1.1.4",//read as the destination port WWN
													".1.3.6.1.3.94.5.2.1.1.12"//read as the source port WWN
												};
/**
 * Column 0 is fetched only so that its instance suffix, which begins with the connection unit id,
 * can select the rows that belong to this switch.
 */
private static final String[] LINK_ATTRIBUTES = {
													".1.3.6.1.3.94.1.12.1.1",//instance carries the connection unit id
													".1.3.6.1.3.94.1.12.1.5",//source port WWN
													".1.3.6.1.3.94.1.12.1.8"//destination port WWN
												};

/**
 * After processResponse, updateSensorStatus reads positions 1, 3, 4 and 5; position 0 is used only
 * for its instance suffix and position 2 is never read.
 */
private static final String[] SENSOR_ATTRIBUTES = { ".1.3.6.1.3.94.1.8.1.1", //instance carries the connection unit id
													".1.3.6.1.3.94.1.8.1.2", //sensor index
													".1.3.6.1.3.94.1.8.1.3",
													".1.3.6.1.3.94.1.8.1.4", //sensor status
													".1.3.6.1.3.94.1.8.1.6", //sensor message, holds the current reading
													".1.3.6.1.3.94.1.8.1.7" //sensor type
												};

	/**
	 * Returns the stored severity for types other than FCSwitch or FCSwitchPort and when an update
	 * throws. After a successful switch or port update it returns -1, because the new severity has
	 * already been sent as an event.
	 */
	public int test(ManagedObject mObj,TopoAPI topoApi)
	{
		String source = mObj.getName();
		String entity = source + "_STATE";
		int oldSeverity = -1;
		try
		{
			// If the lookup fails, oldSeverity stays -1, which the update methods treat as "no
			// earlier state".
			oldSeverity = SANDBUtil.getOldSeverity(source,entity);
		}
		catch(Exception e){/* Ignore the exceptions no need to throw the status poll exception. */}
		String type = mObj.getType();
		try
		{
			Long devId = SANDBUtil.getDeviceIdFromMOName(mObj.getName());
			// Type names are matched case-insensitively, so "fcswitch" and "FCSwitch" both take
			// this branch.
			if(type.equalsIgnoreCase("FCSwitch")) // Update switch Status
			{
				updateSwitchStatus(devId,mObj,oldSeverity, topoApi);
			}
			else if(type.equalsIgnoreCase("FCSwitchPort")) // Update Port Status
			{
				updateSwitchPortStatus(devId,mObj,oldSeverity, topoApi);
			}
			else
			{
				return oldSeverity;
			}			
		}
		catch(Exception e)
		{
			out.warning("Problem in statuspoll for "+mObj.getName());
			e.printStackTrace();
			return oldSeverity;
		}
		return -1;
	}
	
	/**
	 * Throws when the database lookups, the timeout parse or the topology update fail, and test
	 * catches these. SNMP failures that report only an error code are handled inside the method
	 * instead.
	 */
	private void updateSwitchStatus(Long deviceId,ManagedObject mObj,int oldSeverity, TopoAPI topoApi)throws Exception 
	{
			out.finest("SAN::::FcFaStatusPoller::::updateSwitchStatus::::method called for :"+mObj.getName() );
		
			boolean generateEvent = false;
            int switchSeverity = oldSeverity;
            String eventMessage=null;
            String ipAddress = ((TopoObject)mObj).getIpAddress();
            int port = ((TopoObject)mObj).getSnmpport();
            String community = ((TopoObject)mObj).getCommunity();
		    String timeout = ((TopoObject)mObj).getUserProperty("timeout");
			// A missing or blank timeout is replaced by "6" and saved on the object, so later
			// polls and the port polls that read this switch's properties see the value.
			if( timeout == null || timeout.trim().equals(""))
            {
              timeout = "6";
              mObj.setUserProperty("timeout",timeout);
              topoApi.updateObject(mObj);
            }
            // The connection unit id is appended to every switch-scoped OID and later filters the
            // link and sensor rows.
            String connUnitId = (String) SANDBUtil.getCellValueFromDeviceId(deviceId,"FcFaSwitch","SWITCH_ID","CONN_UNIT_ID");
            
            SnmpTarget target = new SnmpTarget();
            try {
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(Integer.parseInt(timeout));
            target.setAttemptPartial(true);
            // Both OIDs are indexed by the connection unit id; after processResponse, position 0
            // holds the admin status and position 1 the operational status.
            target.setObjectIDList(new String[]{".1.3.6.1.3.94.1.6.1.5."+connUnitId, ".1.3.6.1.3.94.1.6.1.6."+connUnitId});
            SnmpVar[] vArr = target.snmpGetVariables();
            if(vArr!=null)
            {
              String[] resultArr = SnmpUtil.processResponse(vArr);
              String adminStatus = FcFaUtil.getSwitchAdminStatus(resultArr[0]);
              String operStatus = resultArr[1];
              // Severity is taken from the raw operational value before it is replaced by its
              // display text on the next line, so the order of these two lines matters.
              switchSeverity = FcFaUtil.getSeverityFromStatus(operStatus);
              operStatus = FcFaUtil.getSwitchOperStatus(operStatus);
              FcFaUtil.updateSwitchStatusFields(deviceId,operStatus,adminStatus);
              // The switch is marked unavailable when it is administratively OFFLINE or
              // operationally FAILED, ignoring case. Any other combination marks it available.
              if (adminStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("FAILED"))
              {
				SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);}
              else
              {SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true);}
              // This comparison is case-sensitive, unlike the availability check above, so an
              // event is prepared only for exactly "ONLINE".
              if(adminStatus.equals("ONLINE")) {
					generateEvent = true;
					eventMessage="FC SWITCH OPERATIONAL STATUS : "+operStatus+", STATE : "+adminStatus;
              }
            }
            else
            {
                int errorCode = target.getErrorCode();
                // Only error code 22 leads to a ping and an event. Any other error code is logged
                // at finest level and leaves generateEvent false.
                if (errorCode == 22)
                {
					Properties props = new Properties();
					props.setProperty("hostName",ipAddress);
					props.setProperty("pingTimeout","3");
					props.setProperty("pingRetries","5");
					generateEvent = true;
					// Severity is forced to 3 whether or not the ping succeeds; only the event
					// text differs between the two cases.
					switchSeverity = 3;
					if(!Ping.ping(props))
					{
						eventMessage="FCSWITCH STATUS : IP NOT REACHABLE";
					}
					else
					{
						eventMessage="FCSWITCH STATUS : SNMP AGENT DOWN";
					}
                }
                else
                  out.finest("SAN::::FcFaStatusPoller::::updateSwitchStatus():::: SNMP Request failed for ip  "+ipAddress+" the errorCode is "+ errorCode);
            }
                //updating the status
            if(generateEvent && switchSeverity!=oldSeverity){
				// Example: with oldSeverity -1 and a new severity of 5, no event is sent. With
				// oldSeverity 5 and a new severity of 3, an event is sent.
				if(switchSeverity!=5 || oldSeverity!=-1)  //no event for severity 5 when there is no earlier state
				{
                   generateStatusPollEvent(switchSeverity,eventMessage,mObj,"FCSwitch");}
            }
			}
			finally
			{
			// Resources are released before the link and sensor updates, which create their own
			// targets.
			target.releaseResources();
			}
			
			//updateing the link table for the links available in this switch
					
			updateLinkTableEntriesForThisSwitch(mObj.getName(),ipAddress,port,Integer.parseInt(timeout),community,connUnitId);			
			
			//updateing the status of the Temperature Sensors for the present Switch
			
			String vendor = ((TopoObject)mObj).getUserProperty("vendor");
			// Both updates run after every switch poll, even when the status request failed, and
			// they catch and log their own exceptions.
			updateSensorStatus(deviceId, ipAddress, port, Integer.parseInt(timeout), community, vendor, connUnitId);
                
	}
	/**
	 * Ports have no SNMP settings of their own. The host, port, community and timeout come from
	 * the parent switch's properties, and the connection unit id comes through the port-to-switch
	 * database mapping.
	 */
	private void updateSwitchPortStatus(Long deviceId,ManagedObject mObj,int oldSeverity, TopoAPI topoApi) throws Exception
	{
            out.finest("SAN::::FcFaStatusPoller::::updateSwitchPortStatus::::method called for :"+mObj.getName() );
            boolean generateEvent = false;
            int portSeverity = oldSeverity;
            String eventMessage=null;
            int portIndex =  ((Integer)SANDBUtil.getCellValueFromDeviceId(deviceId,"Port","DEVICE_ID","PORT_INDEX")).intValue();
            String switchName = mObj.getParentKey();
            ManagedObject mo = topoApi.getByName(switchName);
            Properties switchProps = mo.getProperties();
            String ipAddress = switchProps.getProperty("ipAddress");
            int port = Integer.parseInt(switchProps.getProperty("snmpport"));
            // Unlike the switch path, a missing timeout here defaults to 6 without being saved on
            // the object.
            int timeout = Integer.parseInt(switchProps.getProperty("timeout", "6"));
            String community = switchProps.getProperty("community");
            Long switchDevId = (Long)SANDBUtil.getCellValueFromDeviceId(deviceId,"FcSwitchPort","PORT_ID","SWITCH_ID");
            String connUnitId = String.valueOf(SANDBUtil.getCellValueFromDeviceId(switchDevId,"FcFaSwitch","SWITCH_ID","CONN_UNIT_ID"));
            SnmpTarget target  = new SnmpTarget();
            try {
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            // Each OID carries two suffixes: the connection unit id and the port index, so
            // connection unit "7" and port index 3 give ".1.3.6.1.3.94.1.10.1.6.7.3".
            target.setObjectIDList(new String[]{".1.3.6.1.3.94.1.10.1.6."+connUnitId+"."+portIndex,
                                  ".1.3.6.1.3.94.1.10.1.7."+connUnitId+"."+portIndex,
                                  ".1.3.6.1.3.94.1.10.1.23."+connUnitId+"."+portIndex});
            SnmpVar[] vArr = target.snmpGetVariables();
            if(vArr!=null)
            {
              String[] resultArr = SnmpUtil.processResponse(vArr);
              String adminStatus = FcFaUtil.getPortAdminStatus(resultArr[0]);
              // The positions follow the OID order (admin, operational, hardware), which is why
              // hardware state is read from position 2 before the operational status from position
              // 1.
              String hardStatus = FcFaUtil.getPortHardwareState(resultArr[2]);
              String operStatus = FcFaUtil.getPortOperStatus(resultArr[1]);
                  // For an UNUSED port, severity is derived from the raw admin state instead of
                  // the operational status.
                  if(operStatus.equals("UNUSED"))
                  {
						portSeverity = FcFaUtil.getPortSeverityFromAdminState(resultArr[0]); // Here resultArr[0] is Admin Status.
				      }
				  else
						portSeverity = FcFaUtil.getPortSeverityFromStatus(resultArr[1]); // Here resultArr[1] is Operational Status.
                                    
                    // Ports use "FAILURE" where switches use "FAILED" as the failing operational
                    // text.
                    if (adminStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("FAILURE")){
						SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), false);}
                    else
					{SANAvailabilityAPI.getInstance().setAvailable(mObj.getName(), true); }
                    if(adminStatus.equals("ONLINE")) {
					generateEvent = true;
                    if(!operStatus.equals("UNUSED"))
						eventMessage="FC PORT OPERATIONAL STATUS : "+operStatus+", STATE : "+adminStatus+", HARDWARE STATE : "+hardStatus;
					else
						eventMessage = "FC PORT STATE : "+adminStatus+", HARDWARE STATE : "+hardStatus;
				}
                  // For an UNUSED port, the admin status is stored in both the operational and the
                  // admin fields.
                  if(!operStatus.equals("UNUSED"))
						FcFaUtil.updatePortStatusFields(deviceId,operStatus,adminStatus,hardStatus);
				  else
						FcFaUtil.updatePortStatusFields(deviceId,adminStatus,adminStatus,hardStatus);
                  if(generateEvent && portSeverity!=oldSeverity)
                  {
					// Applies the same suppression rule as the switch path. Port events are also
					// sent with category "FCSwitch".
					if(portSeverity!=5 || oldSeverity!=-1)
						generateStatusPollEvent(portSeverity,eventMessage,mObj,"FCSwitch");
                  }
            }  
			}
			finally
			{
			target.releaseResources();
			}
   }
   /**
    * The entity "<name>_STATE" matches the entity whose severity test reads back on the next poll.
    * Any failure is logged and not rethrown, so the status update is not undone.
    */
   private void generateStatusPollEvent(int severity,String message,ManagedObject mObj,String category)
	{
			String moName = mObj.getName();
			try
			{
				InputEvent eventObj = new InputEvent();
				Properties eventProp = new Properties();
				eventProp.put("entity",moName+"_STATE");
				eventProp.put("source",moName);
				eventProp.put("severity",severity+"");
				eventProp.put("category",category);
				eventProp.put("text",message);
				eventProp.put("time",System.currentTimeMillis()+"");
				
				eventObj.setProperties(eventProp);
				EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
				eventAPI.addEvent(eventObj);
				
			}
			catch(Exception e)
			{
				out.warning("Exception while trying to add a topology event for the object "+moName);
			}
	}

    
	/**
	 * Collects source and destination WWN pairs from the name server table and then from the link
	 * table, and passes them to the database as parallel lists. A null name server table does not
	 * skip the link table, and any exception is logged instead of thrown.
	 */
	public void updateLinkTableEntriesForThisSwitch(String moName,String ipAddress,int port, int timeout,String community,String connUnitId)
	{
		try
	    {
			// cmpList holds each pair in both orientations, "A:B" and "B:A", so a link seen in
			// either direction is added only once. srcList and destList stay index-aligned.
			ArrayList cmpList = new ArrayList();
			ArrayList srcList = new ArrayList();
			ArrayList destList = new ArrayList();
			    //Updating the NameServer Information
			
			SnmpTarget target = new SnmpTarget();
			try {
	    	target.setTargetHost(ipAddress);
	    	target.setTargetPort(port);
	    	target.setCommunity(community);
	    	target.setTimeout(timeout);
	    	target.setAttemptPartial(true);
	   		target.setObjectIDList(NS_ATTRIBUTES);
	    	// Holes are realigned against column 1, the source WWN column.
	    	SnmpVarBind [][] vbTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),NS_ATTRIBUTES,1);
	    	if( vbTable != null)
	    	{
				SnmpVar[][] vTable = SnmpUtil.getVariablesTableFromVarBindsTable(vbTable);
    	    	int nsRowCount = vTable.length;
		   		// The WWNs of this switch's own ports are loaded only when the name server table
		   		// returned rows.
		   		ArrayList portWWNs = (ArrayList) SANDBUtil.getPortWWNs(moName);
		    	for ( int cuRow = 0; cuRow < nsRowCount; cuRow++ )
		    	{
				    SnmpVar[] vArr = vTable[cuRow];
				    if(vArr != null && vArr[0] != null && vArr[1] != null)
				    {
						String srcwwn = SnmpUtil.getWwnString(vArr[1].toBytes());
    	       			String destwwn = SnmpUtil.getWwnString(vArr[0].toBytes());
        				String comparaString = srcwwn+":"+destwwn;
						String reverseCString = destwwn+":"+srcwwn;
						// A name server pair is kept only if its source is a local port, the
						// database does not already hold a complete link for it, and neither
						// orientation has been collected.
						if(portWWNs.contains(srcwwn) && !SANDBUtil.isCompleteLinkExisting(srcwwn, destwwn) && !cmpList.contains(comparaString) && !cmpList.contains(reverseCString))
						{
							cmpList.add(comparaString);
							cmpList.add(reverseCString);
							srcList.add(srcwwn);
							destList.add(destwwn);
						}	
					}					
				}	
			}
		    //updateing ConnectionInformation
		    target.setObjectIDList(LINK_ATTRIBUTES);
		    // Holes are realigned against column 0 here, because this table's first column carries
		    // the instance used for filtering.
		    vbTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),LINK_ATTRIBUTES,0);
		    if(vbTable != null)
		    {
				for (int cuRow = 0; cuRow < vbTable.length; cuRow++ )
				{
					SnmpVar[] vArr = SnmpUtil.getVariablesFromVarBinds(vbTable[cuRow]);
					if(vArr != null)
					{
						// The trailing dot in the prefix check below keeps unit "5" from matching
						// an instance such as "51.2", while "5.2" passes.
						String rowInstance = SnmpUtil.getInstanceString(vbTable[cuRow][0] , LINK_ATTRIBUTES[0] + ".");
						//Conection unit index is attached in the connection entry. so that we can show the local ports.
						//Here finding local port list
						if(rowInstance.startsWith(connUnitId + "."))
						{
							// Rows missing either WWN are skipped without logging.
							if (vArr[1] != null && vArr[2] != null)
							{
								String srcwwn = SnmpUtil.getWwnString(vArr[1].toBytes());
								String destwwn = SnmpUtil.getWwnString(vArr[2].toBytes());
								String comparaString = srcwwn+":"+destwwn;
								String reverseCString = destwwn+":"+srcwwn;
								// This duplicate check also covers pairs already collected from
								// the name server table.
								if(!cmpList.contains(comparaString) && !cmpList.contains(reverseCString))  //Removing duplicates
								{
									cmpList.add(comparaString);
									cmpList.add(reverseCString);
									srcList.add(srcwwn);
									destList.add(destwwn);
								}
							}
						}
					}
				}
		    }
	    	//Now has to update if there exist any additional entries in the database.
	    	SANDBUtil.checkDatabaseAndUpdateLinksForSwitch(moName,srcList,destList);
			}
			finally
			{
				// Runs even if the database update or an SNMP walk throws, before the outer catch
				// logs the exception.
				target.releaseResources();
			}
			}
			catch (Exception ex)
			{
				out.warning("Exception while updating link table "+ipAddress+" "+ex.getMessage());
				out.throwing("FcFaStatusPoller","updateLinkeTable",ex);
			}
       	}
       
	/**
	 * Walks the sensor table once and updates each sensor row that belongs to this switch's
	 * connection unit, skipping rows whose index, status or reading cannot be obtained. Any
	 * uncaught exception ends the walk for the remaining rows and is logged.
	 */
	public void updateSensorStatus(Long switchId, String ipAddress, int port, int timeout, String community, String vendor, String connUnitId)
	{
		
		SnmpTarget target = new SnmpTarget();
		try
		{
			target.setTargetHost(ipAddress);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setTimeout(timeout);
			target.setAttemptPartial(true);
			target.setObjectIDList(SENSOR_ATTRIBUTES);
			// Holes are realigned against column 1, the sensor index.
			SnmpVarBind[][] sensorTable = SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings(),SENSOR_ATTRIBUTES,1);
			if(sensorTable != null)
			{
				SnmpVar[][] sensorTableVarArr = SnmpUtil.getVariablesTableFromVarBindsTable(sensorTable);
				int sensorCount = sensorTableVarArr.length;
				for(int i=0;i<sensorCount;i++)
				{
					
					SnmpVar[] sensorVarArr = sensorTableVarArr[i];
					
					if(sensorVarArr!=null)
					{
						String[] sensorArr = SnmpUtil.processResponse(sensorVarArr);
						// The instance of the first column begins with the connection unit id, so
						// rows from other units on the same agent are dropped.
						String sensorConnUnitInstance = SnmpUtil.getInstanceString(sensorTable[i][0],SENSOR_ATTRIBUTES[0] +".");
						out.info("[ FcFaStatusPoller - updateSensorStatus ] sensorConnUnitInstance = "+sensorConnUnitInstance);
						out.info("[ FcFaStatusPoller - updateSensorStatus ] Conn Unit ID = "+connUnitId);
						if(!sensorConnUnitInstance.startsWith(connUnitId + "."))
						{
							out.info("[ FcFaStatusPoller - updateSensorStatus ] Dropping sensorConnUnitInstance : "+sensorConnUnitInstance+" as it does not match to connUnitId : "+connUnitId);
						}
						else
						{
							String sensorIdx = null;
							try
							{
								// The index, status and reading are each obtained inside their own
								// try, so a failure leaves only that value null and the row is
								// then skipped below.
								sensorIdx = sensorArr[1];
							}
							catch(Exception e)
							{
								out.warning("[ FcFaStatusPoller - updateSensorStatus ] Exception while fetching the sensor index. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ FcFaStatusPoller - updateSensorStatus ] Sensor Index = "+sensorIdx);
							String sensorStatus = null;
							try
							{
								sensorStatus = FcFaUtil.getSensorStatus(sensorArr[3]);
							}
							catch(Exception e)
							{
								out.warning("[ FcFaStatusPoller - updateSensorStatus ] Exception while fetching the Temperature Sensor Status. Message = "+e.getMessage());
								e.printStackTrace();
							}
							out.info("[ FcFaStatusPoller - updateSensorStatus ] Sensor Status = "+sensorStatus);
							// The message and type are read without their own try, so an exception
							// here falls to the outer catch and stops the remaining rows.
							String sensorMessage = sensorArr[4];
							out.info("[ FcFaStatusPoller - updateSensorStatus ] Sensor Message ="+sensorMessage);
							String sensorType = FcFaUtil.getSensorType(sensorArr[5]); 
							out.info("[ FcFaStatusPoller - updateSensorStatus ] Sensor Type = "+sensorType);
							
							//parse the above message to pick the current value of the sensor
							String currentValue = null;
							try
							{
								currentValue = FcFaUtil.getSensorValue(vendor, sensorType, sensorMessage);
							}
							catch(Exception e)
							{
								out.warning("[ FcFaStatusPoller - updateSensorStatus ] Exception while parsing the current sensor reading. Message = "+e.getMessage());
								e.printStackTrace();
							}
							// The database is touched only when all three values were obtained, so
							// a partly read row never overwrites stored values.
							if(sensorIdx != null && sensorStatus != null && currentValue != null)
							{
								//get the sensor id of the above sensor from the switch id and sensor index
								Long sensorId = FcFaUtil.getSensorId(switchId, sensorIdx);
								out.info("[ FcFaStatusPoller - updateTemperatureSensor ] Sensor ID = "+sensorId);
								// The sensor id is looked up from the switch id and the sensor
								// index, so the index read from the agent must match the index
								// stored in the database.
								boolean isUpdated = FcFaUtil.updateTemperatureSensor(sensorId,sensorStatus,currentValue);
								out.info("[ FcFaStatusPoller - updateTemperatureSensor ] Temperature Sensor Staus Updated ? "+isUpdated);
							}
							else
							{
								out.warning("[ FcFaStatusPoller - updateSensorStatus ] one or all of the required variables are null. Sensor Index = "+sensorIdx+" :: Sensor Status = "+sensorStatus+" ::  Current Value = "+currentValue);
							}
						}
					}
					else
					{
						out.warning("[ FcFaStatusPoller - updateSensorStatus ] sensorVarArr is null");
					}
					
				}
			}
			else
			{
				out.warning("[ FcFaStatusPoller - updateSensorStatus ] sensorTable is null");
			}
		}
		catch(Exception e)
		{
			out.warning("[ FcFaStatusPoller - updateSensorStatus ] Exception while updating the Temperature Sensor Status . Message = "+e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			target.releaseResources();
		}
	}
}
