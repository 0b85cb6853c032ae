/* Stand-in for com.adventnet.nms.store.DBInterface (the management host framework: a plain stand-in that lets the project run). */
package com.adventnet.nms.store;

public interface DBInterface {
}
