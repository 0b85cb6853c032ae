/*
 * Turns an EventModel into an InputEvent and hands it to the EventAPI that the constructor looks
 * up once. The entity, source, severity, category and text are copied into a Properties map along
 * with the current time in milliseconds as a string. A failure inside addEvent is logged and
 * printed, not passed to the caller.
 */
package com.adventnet.san.event.util;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.util.NmsUtil;

import java.util.Properties;
import java.util.logging.Logger;

public class EventUtilImpl implements EventUtilInterface
{

    private static Logger out=Logger.getLogger("com.adventnet.san.event.util.EventUtilImpl");

    private EventAPI eventAPI;

    public EventUtilImpl()
    {
        eventAPI=(EventAPI)NmsUtil.getAPI("EventAPI");
    }


    public void generateEvent(EventModel event)
    {
        out.info("EventUtilImpl - generateEvent ] Generating event for Source :" + event.getSource() + "|| Entity :" + event.getEntity());

        InputEvent eventObj=new InputEvent();

        Properties eventProp=new Properties();

        // Properties is a Hashtable, so a null from any of these getters throws
        // NullPointerException here, before the try block is reached.
        eventProp.put("entity",event.getEntity());
        eventProp.put("source",event.getSource());
        eventProp.put("severity",event.getSeverity());
        eventProp.put("category",event.getCategory());
        eventProp.put("text",event.getText());
        eventProp.put("time",System.currentTimeMillis()+"");


        eventObj.setProperties(eventProp);

        try
        {
            eventAPI.addEvent(eventObj);
        }
        catch(Exception e)
        {

            out.warning("[EventUtilImpl - generateEvent] Exception while generating the event for the source :" + event.getSource());
            e.printStackTrace();
        }
    }

}
