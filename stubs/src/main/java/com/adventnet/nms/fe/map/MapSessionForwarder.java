/* Stand-in for com.adventnet.nms.fe.map.MapSessionForwarder (management host framework): the front end's map session forwarder (no member is called by the built code). */
package com.adventnet.nms.fe.map;

public class MapSessionForwarder {
}
