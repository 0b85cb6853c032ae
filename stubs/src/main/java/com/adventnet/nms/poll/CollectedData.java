/* Stand-in for com.adventnet.nms.poll.CollectedData (management host framework): the stored values of one polled data and instance over a time range, read by PollAPI.getCollectedData. */
package com.adventnet.nms.poll;

public class CollectedData {
    private final Long[] times;
    private final Long[] values;
    private final String type;

    public CollectedData(Long[] times, Long[] values, String type) {
        this.times = times;
        this.values = values;
        this.type = type;
    }

    public Object getTimes() { return times; }
    public Object getValues() { return values; }
    public String getType() { return type; }
}
