package com.adventnet.san.perf;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.poll.PollToFaultIfc;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class provides the genInputEvent method, which is called everytime a threshold is exceeded.
 * This method is responsible to customize the adventnet EI object according to the Threshold violation
 *
 */

public class ThresholdAlertCustomizer implements PollToFaultIfc{

    public static Logger out;

    static
    {
        out = Logger.getLogger("com.adventnet.san.perf.ThresholdAlertCustomizer");
    }
	
	/**
	 * This method is got by implementing the PollToFaultIfc interface
	 * @param severity severity as the integer value of the threshold violated
	 * @param msg msg as the string that is thrown by the threshold
	 * @param agent agent as the name of the source for which the threshold is violated
	 * @param oid oid as the string that is compared with the SNMP Agent for the threshold 
	 * @param category category as the type of the source object that is associated with the threshold
	 * @param instance instance for which the threshold is violated, empty if none
	 */	
 	public void genInputEvent(int severity, String msg, String agent,
							String oid, String category, String instance) {
		// Relies on the message layout: the poll data name sits between "Data: " and the next "
		// :". Example: "... Value: 90 Data: CPU : ..." gives "CPU", so entity is agent_CPU.
		String pdName = msg.substring(msg.indexOf("Data: ")+6);
		pdName = pdName.substring(0,pdName.indexOf(" :"));
                String entity = agent+"_"+pdName;
		String userMessage = null;
		if (instance.trim().equalsIgnoreCase(""))
		{
			userMessage = msg.substring(0,msg.indexOf(" Value:"));
		}
		else
		{
			// Instance thresholds cut the text at "Of Instance" and add _instance to the entity,
			// so each instance raises its own entity.
			userMessage = msg.substring(0,msg.indexOf("Of Instance"));
			userMessage = userMessage +" Instance = "+instance;
                        entity = entity+"_"+instance;
		}
		// The current value is the text between "Value:" and "Data:", spaces kept, e.g. " 90 ".
		String thresholdValue = msg.substring(msg.indexOf("Value:")+6,msg.indexOf("Data:"));
		userMessage = userMessage + " ; current value = " + thresholdValue;
		TopoAPI api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
		if(api != null){
		    ManagedObject mObj = null;
		    try{
		    	mObj = api.getByName(agent);
		    }catch(Exception e){
		    	out.warning("[ ThresholdAlertCustomizer - genInputEvent ] Exception while trying to get the ManagedObject");
		    	e.printStackTrace();
		    }
		    // When the agent's managed object is found, its type replaces the category passed in.
		    // Otherwise the given category stays.
		    if(mObj != null)
                category = mObj.getType();
		}
		generateStatusPollEvent(severity, userMessage, agent, category, entity);
	}
	
	/**
	 * Builds an event with the given entity, source, severity, category and text
	 * and adds it through the EventAPI.
	 */
	private void generateStatusPollEvent(int severity, String msg, String moName,
												  String monitorName, String entity){
		// Severity and time are stored as strings. Failures are logged, never thrown to the
		// caller.
		try{
			InputEvent eventObj = new InputEvent();
			Properties eventProp = new Properties();
			eventProp.put("entity",entity);
			eventProp.put("source",moName);
			eventProp.put("severity",severity+"");
			eventProp.put("category", monitorName);
			eventProp.put("text",msg);
			eventProp.put("time",System.currentTimeMillis()+"");
			eventObj.setProperties(eventProp);
			EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
			eventAPI.addEvent(eventObj);
		}catch(Exception e){
			out.warning("Exception while trying to add a topology event for the object "+moName);
			e.printStackTrace();
		}
	}
}
