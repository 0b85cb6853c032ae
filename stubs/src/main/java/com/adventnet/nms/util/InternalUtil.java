/* Stand-in for com.adventnet.nms.util.InternalUtil (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.util;

public class InternalUtil {
}
