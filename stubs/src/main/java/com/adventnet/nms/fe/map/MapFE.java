/* Stand-in for com.adventnet.nms.fe.map.MapFE (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.fe.map;

public class MapFE {
}
