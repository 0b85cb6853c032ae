/* Stand-in for com.adventnet.nms.store.DBInterface (management host framework): marks an object that the host stores. */
package com.adventnet.nms.store;

public interface DBInterface {
}
