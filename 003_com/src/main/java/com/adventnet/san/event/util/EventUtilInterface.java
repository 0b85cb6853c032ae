package com.adventnet.san.event.util;

/**
 * Contract for raising one SAN event per EventModel passed in.
 */
public interface EventUtilInterface
{
    //This method will generate a SAN related event in EventDB
    public void generateEvent(EventModel event);
}
