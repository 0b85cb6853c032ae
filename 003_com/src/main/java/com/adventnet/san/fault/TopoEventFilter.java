/*
 * Event filter that drops every event whose category is Topology, in any case, by returning null.
 * It passes other events and all alerts through unchanged.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.FilterClient;

import java.util.logging.Logger;

public class TopoEventFilter implements FilterClient{
    public static Logger out = Logger.getLogger("com.adventnet.san.fault.TopoEventFilter");
	public TopoEventFilter()
	{
	}
    
	public void init()
	{
	}
    
	public Event filter(Event event)
	{
	    // Each event's full property set is logged at info level before the category test.
	    out.info("[ TopoEventFilter - filter ] Event Props = "+event.getProperties());
            if(event.getCategory().equalsIgnoreCase("Topology")){
                  return null;
            }
	    return event;
	}
	public  Alert filter(Alert alert)
	{
		return alert;
	}

}
