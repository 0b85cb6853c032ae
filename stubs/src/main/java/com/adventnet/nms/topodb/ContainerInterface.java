/* Stand-in for com.adventnet.nms.topodb.ContainerInterface (management host framework): marks a topology object that holds others. */
package com.adventnet.nms.topodb;

public interface ContainerInterface {
}
