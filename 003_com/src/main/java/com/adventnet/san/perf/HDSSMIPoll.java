/*
 * Turns one table of HDS SMIS performance counters into stored poll values. handlePollData walks
 * the active polled data entries and picks array or volume statistics by the entry's name. For
 * each instance it routes the raw counter either to expression evaluation or to plain counter
 * handling. Both paths compare the new reading with the last one kept in the static
 * lastValuesTable and treat negative differences as 32-bit wrap-arounds. Results go into a
 * CollectedInfo that is handed to StoreData at the end; where a difference is needed, the first
 * reading of a counter only seeds the table.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class HDSSMIPoll {
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.HDSSMIPoll");
    /**
     * Created anew by each handlePollData call with a non-null table. The helper methods write
     * into it, so they depend on handlePollData having set it up first.
     */
    private CollectedInfo collInfo = null;
    /**
     * Parsing an expression, filling its variables hash and evaluating it all go through this one
     * parser, in that order, within getValuesForEval.
     */
    private ExpressionParser eParser = new ExpressionParser();
    /**
     * Set for each expression in getValuesForEval and read only within that call.
     */
    private String[] evalOids;
    private String postfix = "";
    /**
     * The poll time passed to handlePollData. It is compared with getLastTimeValue for rates and
     * for $DELTA_TIME.
     */
    long timeVal;
    /**
     * Static, so last readings survive across instances. It maps a counter key (the entry key, or
     * key:OID for expression variables) to a table from instance name to the last reading as a
     * string.
     */
    static Hashtable lastValuesTable = new Hashtable();

    /**
     * perfTable is expected to map ARRAY_STATS and VOLUME_STATS to Properties whose values are
     * per-instance Properties keyed by counter names such as TOTAL_IO or KB_TX. A null table logs
     * a warning and stores nothing.
     */
    public void handlePollData(String agent, long time, Hashtable perfTable, Vector pdatas) {
        if (perfTable != null) {
            this.timeVal = time;
            this.collInfo = new CollectedInfo();
            this.collInfo.setAgent(agent);
            this.collInfo.setTime(this.timeVal);
            try {
                PolledData pd;
                Enumeration en = pdatas.elements();
                while (en.hasMoreElements()) {
                    String pdName;
                    pd = (PolledData)en.nextElement();
                    MultiplePolledData mpd = new MultiplePolledData();
                    mpd.setId(pd.getId());
                    mpd.setProperties(pd.getProperties());
                    if (!mpd.getActive()) continue;
                    pdName = mpd.getName();
                    boolean isExpr = false;
                    if (this.eParser.getIsExpression(mpd.getOid())) {
                        isExpr = true;
                    }
                    // Names containing "Array " read array statistics, names containing "Volume "
                    // read volume statistics, and all other entries are skipped.
                    if (pdName.indexOf("Array ") != -1) {
                        Properties arrayProps = null;
                        try {
                            arrayProps = (Properties)perfTable.get("ARRAY_STATS");
                        }
                        catch (Exception e) {
                            out.warning("[ HDSSMIPoll - handlePollData ] Exception while fetching the Array Statistics from the perfTable = " + perfTable + ". Message = " + e.getMessage());
                            e.printStackTrace();
                        }
                        if (arrayProps != null) {
                            Enumeration arrayEn = arrayProps.propertyNames();
                            // The loop is bounded by size() while the enumeration supplies the
                            // keys, so each instance is visited once. An instance whose counter is
                            // missing throws inside the try, and only that instance is lost.
                            for (int i = 0; i < arrayProps.size(); ++i) {
                                try {
                                    long value = 0;
                                    String key = arrayEn.nextElement().toString();
                                    Properties iterOfArrProp = (Properties)arrayProps.get(key);
                                    String[] values = null;
                                    // Only these two names fill values. For any other array name,
                                    // values stays null and value stays 0, so an expression entry
                                    // records nothing and a plain entry is given 0.
                                    if (pdName.equals("Array Total IOs")) {
                                        String[] temp = new String[]{iterOfArrProp.get("TOTAL_IO").toString()};
                                        values = temp;
                                    } else if (pdName.equals("Array Kbytes Transferred")) {
                                        String[] temp = new String[]{iterOfArrProp.get("KB_TX").toString()};
                                        values = temp;
                                    }
                                    this.callAppropriateHandler(isExpr, key, mpd, values, value);
                                }
                                catch (Exception e) {
                                    out.warning("[ HDSSMIPoll - handlePollData ] Exception while processing HDS SMIS Array Performance Statistics. Message = " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                            continue;
                        }
                        out.warning("[ HDSSMIPoll - handlePollData ] Array props is null");
                        continue;
                    }
                    if (pdName.indexOf("Volume ") == -1) continue;
                    Properties volumeProps = null;
                    try {
                        volumeProps = (Properties)perfTable.get("VOLUME_STATS");
                    }
                    catch (Exception e) {
                        out.warning("[ HDSSMIPoll - handlePollData ] Exception while fetching the Volume Statistics from perfTable = " + perfTable + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    if (volumeProps != null) {
                        Enumeration volumeNames = volumeProps.propertyNames();
                        for (int i = 0; i < volumeProps.size(); ++i) {
                            try {
                                long value = 0;
                                String key = volumeNames.nextElement().toString();
                                Properties iterOfVolumeProps = (Properties)volumeProps.get(key);
                                String[] values = null;
                                // The IO and KB counters fill values for the expression path,
                                // while the two hit counters fill value for the plain path.
                                // getLongValue turns an unparsable hit count into -1.
                                if (pdName.equals("Volume Total IOs")) {
                                    String[] temp = new String[]{iterOfVolumeProps.get("TOTAL_IOS").toString()};
                                    values = temp;
                                } else if (pdName.equals("Volume Read IOs")) {
                                    String[] temp = new String[]{iterOfVolumeProps.get("READ_IOS").toString()};
                                    values = temp;
                                } else if (pdName.equals("Volume Write IOs")) {
                                    String[] temp = new String[]{iterOfVolumeProps.get("WRITE_IOS").toString()};
                                    values = temp;
                                } else if (pdName.equals("Volume Kbytes Transferred")) {
                                    String[] temp = new String[]{iterOfVolumeProps.get("KB_TX").toString()};
                                    values = temp;
                                } else if (pdName.equals("Volume Read Hit IOs")) {
                                    value = HDSSMIPoll.getLongValue(iterOfVolumeProps.get("READ_HIT_IOS").toString());
                                } else if (pdName.equals("Volume Write Hit IOs")) {
                                    value = HDSSMIPoll.getLongValue(iterOfVolumeProps.get("WRITE_HIT_IOS").toString());
                                }
                                this.callAppropriateHandler(isExpr, key, mpd, values, value);
                            }
                            catch (Exception e) {
                                out.warning("[ HDSSMIPoll - handlePollData ] Exception while processing HDS SMIS Volume Performance Statistics. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                        continue;
                    }
                    out.warning("[ HDSSMIPoll - handlePollData ] Volume Properties is null.");
                }
            }
            catch (Exception e) {
                out.warning("[ HDSSMIPoll - handlePollData ] Exception while processing HDS SMIS Performance Statistics. Message = " + e.getMessage());
                e.printStackTrace();
            }
            // Runs once all entries are done, including when some entries or instances threw.
            new StoreData(this.collInfo);
        } else {
            out.warning("[ HDSSMIPoll - handlePollData ] Performance Statistics table is null");
        }
    }

    /**
     * The path is chosen by whether the entry's OID is an expression. The expression path uses
     * only values and does nothing when it is null; the plain path uses only value.
     */
    public void callAppropriateHandler(boolean isExpr, String key, MultiplePolledData mpd, String[] values, long value) {
        out.finest("Key : " + key + "Name :" + mpd.getName());
        if (isExpr) {
            if (values != null) {
                out.finest("Value(s) : ");
                for (int i = 0; i < values.length; ++i) {
                    out.finest(values[i]);
                }
                this.getValuesForEval(key, mpd, values);
            }
        } else {
            out.finest("Value : ");
            this.handleCounter(value, key, mpd);
        }
    }

    /**
     * Evaluates the entry's OID expression for one instance. currValues must hold one reading per
     * OID in the expression, in the order getOIDsFromExpression returns them. Each reading is
     * swapped with the one stored under key:OID, and the variable is set to the raw reading when
     * absolutes are saved, otherwise to the difference.
     */
    public void getValuesForEval(String instance, MultiplePolledData pd, String[] currValues) {
        try {
            boolean firstTime = false;
            this.postfix = this.eParser.convert_toPostFix(pd.getOid());
            Hashtable hash = this.eParser.getVariablesHash();
            this.evalOids = this.eParser.getOIDsFromExpression(pd.getOid());
            for (int k = 0; k < this.evalOids.length; ++k) {
                long diff = 0;
                String currValue = currValues[k];
                String prevValue = this.handleAndUpdateLastVal(pd.getKey() + ":" + this.evalOids[k], currValue, instance);
                if (prevValue != null) {
                    out.fine("currValue= " + currValue + " prevValue = " + prevValue + "Identifier = " + this.evalOids[k] + "Inst = " + instance);
                    diff = this.findCounterDiff(Long.parseLong(currValue), Long.parseLong(prevValue), pd, this.evalOids[k], instance);
                }
                if (pd.getSaveAbsolutes()) {
                    hash.put(this.evalOids[k], currValue);
                    continue;
                }
                // A missing previous reading leaves the variable unset and, through firstTime,
                // skips evaluation below. The first poll of an instance therefore stores no value
                // for it.
                if (prevValue == null) {
                    firstTime = true;
                    continue;
                }
                hash.put(this.evalOids[k], String.valueOf(diff));
            }
            // These special variables are filled only when the expression uses them.
            if (hash.containsKey("$POLL_PERIOD")) {
                int pollperiod = pd.getPeriod();
                hash.put("$POLL_PERIOD", String.valueOf(pollperiod));
            }
            if (hash.containsKey("$DELTA_TIME")) {
                long prevtime = pd.getLastTimeValue();
                long currenttime = this.timeVal;
                // Converts the gap since the entry's last poll by dividing by 1000; for example,
                // 180000 now and 120000 before give 60.
                long deltatime = (currenttime - prevtime) / 1000;
                hash.put("$DELTA_TIME", String.valueOf(deltatime));
            }
            out.fine(" Expr hash = " + hash);
            this.eParser.setVariablesHash(hash);
            // The hash has already been set before this return, so the parser keeps the partly
            // filled variables.
            if (firstTime) {
                return;
            }
            out.fine(" Expr postfix = " + this.postfix);
            // The result is narrowed to a long, and a null result is logged instead of stored.
            BigInteger bg = this.eParser.evaluateExpr(this.postfix);
            out.fine(" Expr Res = " + bg);
            if (bg != null) {
                long val = bg.longValue();
                this.collInfo.setValue(pd, val, instance);
                out.fine("Value obtained during data collection for the ExpressionOID " + pd.getOid() + " for the instance " + instance + " is :" + val);
            } else {
                out.warning("Value obtained during data collection for the ExpressionOID " + pd.getOid() + " for the instance " + instance + " is Invalid");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            out.warning("Exception while getValuesForEval methode");
        }
    }

    /**
     * Returns the reading stored for this key and instance and replaces it with val in the same
     * step, so a second call with the same arguments returns val. A null return means there was no
     * earlier reading.
     */
    private String handleAndUpdateLastVal(String key, String val, String instance) throws Exception {
        Hashtable lastValue = null;
        lastValue = (Hashtable)lastValuesTable.get(key);
        if (lastValue == null) {
            lastValue = new Hashtable();
        }
        Object lastVal = lastValue.get(instance);
        lastValue.put(instance, val);
        lastValuesTable.put(key, lastValue);
        return (String)lastVal;
    }

    /**
     * Returns the growth of a counter between two polls. A negative difference is noted in the
     * entry's info message, appended to any message already there, and recomputed as a wrap; for
     * example, last 4294967290 and current 5 give 5 + 4294967295 - 4294967290 + 1 = 11.
     */
    private long findCounterDiff(long currentValue, long lastValue, MultiplePolledData mpd, String key, String instance) throws Exception {
        long diff = currentValue - lastValue;
        if (diff < 0) {
            String msg = this.collInfo.getInfoMessage(mpd.getKey());
            if (msg != null) {
                this.collInfo.setInfoMessage(mpd, msg + " , " + key + instance);
            } else {
                this.collInfo.setInfoMessage(mpd, "Counter is reset for " + key + instance);
            }
            // treat the drop as a 32-bit counter wrap-around
            diff = currentValue + 0xFFFFFFFFL - lastValue + 1;
        }
        // A previous reading above the 32-bit range, such as 10000000000 against 10, stays
        // negative after the wrap step and becomes 0. A positive growth above 4294967295 is also
        // reported as 0.
        if (diff < 0 || diff > 0xFFFFFFFFL) {
            diff = 0;
        }
        return diff;
    }

    /**
     * Handles a plain counter for one instance. It swaps in the new reading, takes the difference
     * from the last one, and stores either the absolute reading or the difference, optionally
     * scaled by the time gap when time averaging is on.
     */
    private void handleCounter(long val, String instance, MultiplePolledData mulpd) {
        try {
            long diff = 0;
            String key = mulpd.getKey();
            String lastVal = this.handleAndUpdateLastVal(key, String.valueOf(val), instance);
            long lastTime = mulpd.getLastTimeValue();
            long lastcounter = 0;
            if (lastVal != null) {
                diff = this.findCounterDiff(val, lastcounter = Long.parseLong(lastVal), mulpd, mulpd.getOid(), instance);
            }
            // With absolutes saved and no time averaging, the raw reading is stored even on the
            // first poll. Every other mode needs a previous reading and only registers the entry
            // on the first poll.
            if (mulpd.getSaveAbsolutes()) {
                if (mulpd.getTimeAvg()) {
                    if (lastVal == null) {
                        this.collInfo.addPolledData(mulpd);
                        return;
                    }
                    // Scales the growth by 1000 over the time gap; for example, 600 over a gap of
                    // 60000 gives 10. Equal current and last times make the division throw, and
                    // the catch logs it without storing a value.
                    val = diff * 1000 / (this.timeVal - lastTime);
                }
                this.collInfo.setValue(mulpd, val, instance);
            } else {
                if (lastVal == null) {
                    this.collInfo.addPolledData(mulpd);
                    return;
                }
                if (mulpd.getTimeAvg()) {
                    // Same scaling as in the absolute branch, applied to the difference that is
                    // stored.
                    diff = diff * 1000 / (this.timeVal - lastTime);
                }
                this.collInfo.setValue(mulpd, diff, instance);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            out.warning("Exception while hashtable handleCounter methode");
        }
    }

    /**
     * Parses a decimal long and returns -1, after logging, when the text is not a valid number. A
     * genuine reading of -1 cannot be told apart from a parse failure.
     */
    public static long getLongValue(String str) {
        try {
            return Long.parseLong(str);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            out.warning("while parsing string into LongValue NumberFormat Exception");
            return -1;
        }
    }
}
