/*
 * Stores one sensor reading for every active polled data entry of a switch. handlePollData fills a
 * fresh CollectedInfo with the agent, the time and the same value for each active entry under
 * instance "-1", then passes it to StoreData. A value of -1 counts as a failed read, and nothing
 * is stored.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class FCSwitchSensorPoll {
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.FCSwitchSensorPoll");
    private CollectedInfo collInfo = null;
    long currentTime;
    static Hashtable lastValuesTable = new Hashtable();

    public void handlePollData(String agent, long time, int value, Vector pdatas) {
        PolledData pd;
        out.info("[ FCSwitchSensorPoll - handlePollData ] PDATAS = " + pdatas);
        out.info("[ FCSwitchSensorPoll - handlePollData ] PDATAS Size = " + pdatas.size());
        // -1 is also the reading the provider starts with, so a fetch that never returned a value
        // ends here.
        if (value == -1) {
            out.warning("[ FCSwitchSensorPoll - handlePollData ] Unable to fetch sensor reading value = " + value);
            return;
        }
        currentTime = time;
        this.collInfo = new CollectedInfo();
        this.collInfo.setAgent(agent);
        this.collInfo.setTime(this.currentTime);
        Enumeration en = pdatas.elements();
        while (en.hasMoreElements()) {
            pd = (PolledData)en.nextElement();
            MultiplePolledData mpd = new MultiplePolledData();
            mpd.setId(pd.getId());
            mpd.setProperties(pd.getProperties());
            // The active flag is read from a copy built from the entry's id and properties, while
            // the value is set on the original entry.
            if (!mpd.getActive()) continue;
            String pdName = mpd.getName();
            boolean isExpr = false;
            if (this.eParser.getIsExpression(mpd.getOid())) {
                isExpr = true;
            }
            out.info("PDName = " + pdName);
            this.collInfo.setValue(pd, value, "-1");
        }
        // Runs even when no entry was active; the info then carries only the agent and the time.
        new StoreData(this.collInfo);
    }

    private ExpressionParser eParser = new ExpressionParser();
}
