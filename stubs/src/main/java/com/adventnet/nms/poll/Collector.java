/* Stand-in for com.adventnet.nms.poll.Collector (management host framework): the time of the poll in progress, which names the day's stats table. */
package com.adventnet.nms.poll;

import java.util.Date;

public class Collector {
    public static Date currentDate = new Date();
}
