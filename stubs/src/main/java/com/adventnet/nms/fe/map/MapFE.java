/* Stand-in for com.adventnet.nms.fe.map.MapFE (management host framework): the front end's map module (no member is called by the built code). */
package com.adventnet.nms.fe.map;

public class MapFE {
}
