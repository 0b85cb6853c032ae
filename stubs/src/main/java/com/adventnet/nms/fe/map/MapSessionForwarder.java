/* Stand-in for com.adventnet.nms.fe.map.MapSessionForwarder (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.fe.map;

public class MapSessionForwarder {
}
