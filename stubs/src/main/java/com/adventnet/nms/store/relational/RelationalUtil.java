/* Stand-in for com.adventnet.nms.store.relational.RelationalUtil (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.store.relational;

public class RelationalUtil {
}
