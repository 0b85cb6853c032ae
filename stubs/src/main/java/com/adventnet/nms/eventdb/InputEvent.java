/* Stand-in for com.adventnet.nms.eventdb.InputEvent (management host framework): an event handed to EventAPI.addEvent. */
package com.adventnet.nms.eventdb;

public class InputEvent extends Event {
}
