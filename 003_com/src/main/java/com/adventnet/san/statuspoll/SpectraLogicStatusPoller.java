/*
 * Polls a tape library over SNMP on each status-poll cycle, stores the readings and raises events
 * from them. test looks up the earlier severity for the "<name>_STATE" entity. It returns that
 * severity unchanged for objects whose type is not TapeLibrary; otherwise it runs
 * updateLibraryStatusPoll and returns -1. updateLibraryStatusPoll picks an OID list from the
 * modelName user property, does one SNMP get, saves the values through SpectraLogicUtil, then maps
 * each status code to a severity and message. generateStatusPollEvent sends every mapped result,
 * including the -1 no-fault case, to EventAPI under that same entity.
 */
package com.adventnet.san.statuspoll;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.netwatch.UserTester;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.san.utils.SpectraLogicUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;

import java.util.Properties;
import java.util.logging.Logger;

/** This is the implementation Class for updating the Status to Operator Console Client based on SNMP Get on the <b>Library</b> objects
 */
public class SpectraLogicStatusPoller 
implements UserTester 
{
 	private static Logger out = Logger.getLogger("com.adventnet.san");

 	/**
 	 * Returns -1 once a TapeLibrary poll has run. It returns the earlier severity for other types,
 	 * or when the device ID lookup throws, because updateLibraryStatusPoll catches its own
 	 * exceptions.
 	 */
 	public int test(ManagedObject mo, TopoAPI topoApi)
 	{
		String moName = mo.getName();
		String source = moName;
		String entity = moName+"_STATE";
		
		// Stays -1 if the severity lookup throws, so that is what is returned in the fallback
		// cases.
		int oldSeverity=-1;
		try{
			oldSeverity = SANDBUtil.getOldSeverity(source, entity);
		}catch(Exception e){
			e.printStackTrace();
	  out.warning("[ SpectraLogicTapeLibraryStatusPoller ] Exception while trying to fetch oldSeverity ");
		}
		
	  String type = mo.getType();
	   out.info("[ SpectraLogicTapeLibraryStatusPoller ] Status polling called for MO :: "+mo.getName()+"----- MO Type :: "+type);
	  try
	  {

		 Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
		 // Other types are left at their earlier severity and cause no SNMP traffic.
		 if(!type.equalsIgnoreCase("TapeLibrary"))
			{

				return oldSeverity;
			}
		 updateLibraryStatusPoll(deviceId, oldSeverity, entity, mo, topoApi);
		  return -1;

	  }
	  catch(Exception e)
	  {
	   out.warning("[ SpectraLogicTapeLibraryStatusPoller ] Problem in status poll for "+moName);
	   out.throwing("SpectraLogicTapeLibraryStatusPoller","test",e);
	   e.printStackTrace();
	  }
	  return oldSeverity;
 	}

 	/**
 	 * Any exception in the poll is logged in the catch at the end, and the remaining events for
 	 * that poll are not raised. One example is a non-numeric code reaching parseInt.
 	 */
 	private void updateLibraryStatusPoll(Long deviceId, int oldSeverity, String entity, ManagedObject mo, TopoAPI topoApi)
 	{
 		out.info("[ SpectraLogicTapeLibraryStatusPoller ]Inside updateLibraryStatusPoll method...");
		String[] LIBRARYSTATUS_OID;
		int severity = -1;
		int libSeverity = oldSeverity;
		String message="";

		try{
			SnmpTarget target = new SnmpTarget();

	   
			String moName = mo.getName();
	        
			((TopoObject)mo).getIpAddress();
			String community = ((TopoObject)mo).getCommunity();
			int port = ((TopoObject)mo).getSnmpport();
	  
			target.setTargetHost(moName);
			target.setTargetPort(port);
			target.setCommunity(community);
			target.setAttemptPartial(true);
		
			mo.getUserProperty("modelName");
		
			// Only the exact, case-sensitive "T120" selects row 0 of SL_STATUSPOLLOID; every other
			// model, T950 included, uses row 1.
			if((mo.getUserProperty("modelName")).equals("T120"))
            {
				LIBRARYSTATUS_OID = SpectraLogicUtil.SL_STATUSPOLLOID[0];
            }
            else
            {
                LIBRARYSTATUS_OID = SpectraLogicUtil.SL_STATUSPOLLOID[1];
            }
			target.setObjectIDList(LIBRARYSTATUS_OID);

			SnmpVar[] libraryStatusArr = target.snmpGetVariables();		 
			// Values come back in OID-list order. Index 0 is always power. For T950, indexes 1 to
			// 3 are fan, tap1 and tap2; for T120, index 1 is the entry/exit port.
			String[] libraryStatusArrValue = SnmpUtil.processResponse(libraryStatusArr);	  
			if(libraryStatusArrValue !=null)
			{
				String powerStaus = null;
				// Fields a model does not report keep "Not Available" when they are written to the
				// database.
				String fanStatus = "Not Available";
				String tap1Status = "Not Available";
				String tap2Status = "Not Available";
				String entryExitPortStatus = "Not Available";
				powerStaus = libraryStatusArrValue[0].toString();
				if((mo.getUserProperty("modelName")).equals("T950"))
		        {
					fanStatus = libraryStatusArrValue[1].toString();
					tap1Status = libraryStatusArrValue[2].toString();
					tap2Status = libraryStatusArrValue[3].toString();
                }
                else if((mo.getUserProperty("modelName")).equals("T120"))
                {
                	entryExitPortStatus = libraryStatusArrValue[1].toString();
                }

				// The database is updated before any code is parsed, so the stored values survive
				// even if a later parseInt throws.
				SpectraLogicUtil.updateLibraryStatus(mo, deviceId, powerStaus, fanStatus,  tap1Status, tap2Status, entryExitPortStatus);
			
 				severity = -1;
				message="";
				// Only code 2 maps to a power event. For example, "2" gives severity 1 with "Power
				// Status: Warning", while "1" leaves severity -1 and empty text.
				switch(Integer.parseInt(powerStaus))
				{
					case 2:
						{
							severity = 1;//Un-Operational(Err)
							message="Power Status: Warning";
							break;
						}
					default:
						{
							break;
						}
				} 
				// Called even when severity is -1, so each checked component sends an event on the
				// same "_STATE" entity every poll.
				generateStatusPollEvent(severity, message, moName, "Library",moName + "_STATE") ;

				if((mo.getUserProperty("modelName")).equals("T950"))
                {

 					severity = -1;
					message = "";
						
					// For fan and both tap values, code 2 gives severity 4 (warning), code 3 gives
					// severity 1 (failure), and any other code leaves -1.
					switch(Integer.parseInt(fanStatus))
					{
						case 2:
						{
							
							severity = 4;	// Warning
							message="Fan Status: Warning";
							break;
						}
						case 3:
						{
							
							severity = 1;	// Err
							message="Fan Status: Failure";
							break;
						}
						default:
							{
								break;
							}
					}
					generateStatusPollEvent(severity, message, moName, "Library",moName + "_STATE") ;

					severity = -1;
					message = "";
						
					switch(Integer.parseInt(tap1Status))
					{
						case 2:
						{
							
							severity = 4;	// Warning
							message="Tap1 Status: Warning";
							break;
						}
						case 3:
						{
							
							severity = 1;	// Err
							message="Tap1 Status: Failure";
							break;
						}
						default:
							{
								break;
							}
					} 
					generateStatusPollEvent(severity, message, moName, "Library",moName + "_STATE") ;
					severity = -1;
					message = "";
						
					switch(Integer.parseInt(tap2Status))
					{
						case 2:
						{
							
							severity = 4;	// Warning
							message="Tap2 Status: Warning";
							break;
						}
						case 3:
						{
							
							severity = 1;	// Err
							message="Tap2 Status: Failure";
							break;
						}
						default:
							{
								break;
							}
					} 
					generateStatusPollEvent(severity, message, moName, "Library",moName + "_STATE") ;
				}
				else if((mo.getUserProperty("modelName")).equals("T120"))
                {
				
					severity = -1;
					message = "";
						
					// Same mapping as for the T950 components: 2 gives severity 4, 3 gives
					// severity 1, and anything else gives -1.
					switch(Integer.parseInt(entryExitPortStatus))
					{
						case 2:
						{
							
							severity = 4;	// Warning
							message="Entry Exit Port Status: Warning";
							break;
						}
						case 3:
						{
							
							severity = 1;	// Err
							message="Entry Exit Port Status: Failure";
							break;
						}
						default:
							{
								break;
							}
					} 
					generateStatusPollEvent(severity, message, moName, "Library",moName + "_STATE") ;

                }
			}

		}
		catch(Exception ex)
		{
		  out.warning("[SpectraLogicTapeLibraryStatusPoller] Exception while performing status polling");
		  ex.printStackTrace();
		}
 	}

 	/**
 	 * Builds an InputEvent from plain properties and hands it to the EventAPI fetched by name.
 	 * Failures are logged and swallowed, so one failed event does not stop the events that follow
 	 * in the same poll.
 	 */
 	private void generateStatusPollEvent(int severity, String message, String moName, String category, String entity)
 	{
	   try
	   {
		  InputEvent evt = new InputEvent();
				  
		  Properties eventProp = new Properties();
		  eventProp.put("entity",entity);
		  eventProp.put("source", moName);
		  eventProp.put("severity", severity+"");		
		  eventProp.put("category",category);
		  eventProp.put("text",message);
		  // The event time is the creation moment in epoch milliseconds, stored as a string like
		  // the other properties.
		  eventProp.put("time",System.currentTimeMillis()+"");
				  
		  evt.setProperties(eventProp);		  
		  EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
		  eventAPI.addEvent(evt);		 
	   }
	   catch(Exception e)
	   {
		 out.throwing("SpectraLogicTapeLibraryStatusPoller","generateStatusPollEvent",e);
	     e.printStackTrace();
	   }
 	}
}
