/* Stand-in for com.adventnet.nms.poll.StoreData (management host framework): stores the values of a CollectedInfo (each once) in the daily stats tables (POLLID, TTIME, INSTANCE, VAL) and checks them against the polled data's thresholds. */
package com.adventnet.nms.poll;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StoreData {
    private static final Logger LOG = Logger.getLogger(StoreData.class.getName());

    public StoreData(CollectedInfo info) {
        PollAPI api = PollAPI.getInstance();
        for (PolledData pd : info.getPolledData()) {
            for (Map.Entry<String, String> e : info.getValues(pd).entrySet()) {
                api.store(pd, info.getTime(), e.getKey(), e.getValue());
                if (pd.getThreshold()) checkThreshold(pd, e.getKey(), e.getValue());
            }
            info.getValues(pd).clear(); // stored once: providers hand over the same info again after each further value
        }
    }

    /** MultiplePolledData (the project's class) checks its thresholds itself; another polled data is checked by the project's
     *  ThresholdUtil, as the host does, and keeps the severity and failure count it comes to for the next value. */
    private static void checkThreshold(PolledData pd, String instance, String value) {
        try {
            try {
                pd.getClass().getMethod("checkAgainstThresholds", BigInteger.class, String.class).invoke(pd, new BigInteger(value.trim()), instance);
                return;
            } catch (NoSuchMethodException e) {
                Method check = Class.forName("com.adventnet.nms.poll.ThresholdUtil").getDeclaredMethod("checkThreshold", BigInteger.class, String.class, PolledData.class);
                check.setAccessible(true);
                pd.setPreviousSeverity((Integer) check.invoke(null, new BigInteger(value.trim()), pd.getPolicyName() == null ? "" : pd.getPolicyName(), pd));
                PollAPI.getInstance().keepSeverity(pd);
            }
        } catch (NumberFormatException e) {
            LOG.log(Level.FINE, "no threshold check for " + pd.getKey(), e);
        } catch (ReflectiveOperationException e) {
            LOG.log(Level.WARNING, "threshold check of " + pd.getKey() + " failed", e);
        }
    }
}
