/* Stand-in for com.adventnet.nms.poll.CollectedData (management host framework): the stored values of one polled data and instance over a time range, read by PollAPI.getCollectedData. */
package com.adventnet.nms.poll;

public class CollectedData {
    private final Long[] times;
    private final Long[] values;
    /** Kind of the values held: 1 for numbers as Long, the only kind the stand-in stores. */
    private final int type = 1;

    public CollectedData(Long[] times, Long[] values, String protocol) {
        this.times = times;
        this.values = values;
    }

    public Object getTimes() { return times; }
    public Object getValues() { return values; }
    public int getType() { return type; }
}
