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

/**
 * Performance Data of the SVC Storage Array is handled by this class.
 * This class has methods which process the Performance Data which is collected by
 * corresponding SVCPollProvider class.
 * This class reads the Array's Performance data and stores them in "collinfo" object,
 * method handleAndUpdateLastVal() to handle the delta values and checks the
 * Expressions and calls the appropriate Method for delta values and expressions
 * separately.
 */
public class SVCPoll
{
    public static Logger out = Logger.getLogger("com.adventnet.san.perf.SVCPoll");
    /**
     * Replaced by every handlePollData call, and the handlers below write into whichever
     * CollectedInfo is current, so one instance must not run two cycles at once.
     */
    private CollectedInfo collInfo = null; //Collected Info which is to be sent to StoreData.
    private ExpressionParser eParser = new ExpressionParser(); //parser to parse the expressions/formulas
    private String [] evalOids;//for storing the oids of Array
    /**
     * Overwritten by every expression evaluation, as is evalOids; both hold only the last
     * expression handled.
     */
    private String  postfix = "";
    /**
     * Poll time in milliseconds, set by handlePollData and used as the current time by the delta
     * and rate calculations.
     */
    long timeVal;

    /**
     * Static, so earlier samples survive across the SVCPoll objects created each cycle. Keyed
     * first by the polled data key (with ":" and the OID appended for expression parts), then by
     * instance name; entries are never removed here.
     */
    static Hashtable lastValuesTable = new Hashtable();//to store the lastval of each oids of Array

    /**
     * Handles the Performance Data collected for SVC Storage Array.
     *
     * @param agent the name of the Storage Array for which the performance data is collected.
     * @param time the time at which the performance data is collected.
     * @param perfTable the performance Data collected for the Storage Array.
     * @param pdatas polled Datas of the Array.
     */
    public void  handlePollData(String agent, long time, Hashtable perfTable,Vector pdatas)
    {
        // With no statistics nothing is stored at all, not even an empty CollectedInfo.
        if (perfTable == null) {
            out.warning("[ SVCPoll - handlePollData ] Performance Statistics table is null");
            return;
        }
        timeVal  = time;

        collInfo = new CollectedInfo();
        collInfo.setAgent(agent);
        collInfo.setTime(timeVal);

        try {
            // Iterate through the pdatas vector for all available data.
            for (Enumeration en = pdatas.elements(); en.hasMoreElements(); ) {
                PolledData pd = (PolledData)en.nextElement();

                // Copied into a MultiplePolledData with the same id and properties, so values can
                // be set per instance (volume, LUN, disk or node) rather than once.
                MultiplePolledData mpd = new MultiplePolledData();
                mpd.setId(pd.getId());
                mpd.setProperties(pd.getProperties());
                if (!mpd.getActive()) {
                    continue; // Do not collect data for InActive conditions
                }

                // Only "Volume " is tested as a prefix. "LUN ", "Disk " and "Node " are found
                // anywhere in the name and tested in that order, so a name containing more than
                // one of them goes to the first branch that matches.
                String pdName = mpd.getName();//polled Data name
                boolean isExpr = false;//boolean whether it is expression or not.Initial set as false
                // Expression OIDs are evaluated from per-OID values or deltas; plain OIDs go
                // through handleCounter.
                if (eParser.getIsExpression(mpd.getOid())) {
                    isExpr = true; //setting whether it is expression or not
                }

                /**
                 * Volume Related performance Data is checked and process the collected data
                 * for that particular polled data.Among Volume,if polled data is equals
                 * to either Total I/O's,Kbytes Read,Kbytes Written,KB Transferred,Read I/O's,
                 * Read Hit I/O's,Write I/O's,Write Hit I/O's,For the particular polled Data we are calling method which
                 * hadles the data.
                 * [ Checking if it is Volume Data?].
                 */
                if (pdName.startsWith("Volume ")) { //For Volume Data

                    /**
                     * Get Volume Statistics from the perfTable for the corresponding key and pass them to the handler.
                     */

                    Properties volumeProps = null;
                    try {
                        // A value of another type fails the cast; volumeProps then stays null and
                        // this polled data gets nothing for any volume.
                        volumeProps = (Properties) perfTable.get("VOLUME_STATS");
                    } catch(Exception e) {
                        out.warning("[ SVCPoll - handlePollData ] Exception while fetching the Volume Statistics from the perfTable = " + perfTable + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    if(volumeProps != null) { //Volume Properties is not null
                        Enumeration volumeEn = volumeProps.propertyNames();
                        for(int i =0; i < volumeProps.size(); i++) { //checking each Volume in volumeProps
                            // Each instance has its own try, so a statistic missing from one
                            // instance (toString on null throws) skips only that instance.
                            try{
                            String key = volumeEn.nextElement().toString();
                            Properties iterOfVolumeProp = (Properties) volumeProps.get(key);
                            String[] values = null;
                            long value =0;
                            // A name matching none of these leaves values null, and
                            // callAppropriateHandler ignores an expression without values.
                            if (pdName.equals("Volume Total IOs")) { //polled data name is Total I/O's
                                String[] temp = {iterOfVolumeProp.get("TOTAL_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Kbytes Read")) { //polled data name is Kbytes Read
                                String[] temp = {iterOfVolumeProp.get("KBYTES_READ").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Kbytes Written")) { //polled data name is Kbytes written
                                String[] temp = {iterOfVolumeProp.get("KBYTES_WRITTEN").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Kbytes Transferred")) { //polled data name is KB Transferred
                                String[] temp = {iterOfVolumeProp.get("KB_TX").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Read IOs")) { //polled data name is Read I/O's
                                String[] temp = {iterOfVolumeProp.get("READ_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Read Hit IOs")) { //polled data name is Read Hit I/O's
                                String[] temp = {iterOfVolumeProp.get("READ_HIT_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Volume Write IOs")) { //polled data name is WriteI/O's
                                String[] temp = {iterOfVolumeProp.get("WRITE_IOS").toString()};
                                values = temp;
                            }else if (pdName.equals("Volume Write Hit IOs")) { //polled data name is Write Hit I/O's
                                String[] temp = {iterOfVolumeProp.get("WRITE_HIT_IOS").toString()};
                                values = temp;
                            }
                            // The volume name from the statistics becomes the instance under which
                            // the value is stored.
                            callAppropriateHandler(isExpr,key,mpd,values,value);
                            } catch(Exception e) {
                                out.warning("[ SVCPoll - handlePollData ] Exception while processing Volume Performance Statistics. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    } else {
                        out.warning("[ SVCPoll - handlePollData ] Volume props is null");
                    }
                }

                else if (pdName.indexOf("LUN ") != -1) { //For LUN Data
                    Properties lunProps = null;
                    try {
                        lunProps = (Properties) perfTable.get("LUN_STATS");
                    } catch(Exception e) {
                        out.warning("[ SVCPoll - handlePollData ] Exception while fetching the LUN Statistics from perfTable = " + perfTable + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    if(lunProps != null) { //LUN Properties is not null
                        Enumeration lunNames = lunProps.propertyNames();
                        for(int i =0; i < lunProps.size(); i++) { //checking each LUN in lunProps
                            try{
                            String key = lunNames.nextElement().toString();
                            Properties iterOfLunProps = (Properties) lunProps.get(key);
                            String[] values = null;
                            long value =0;
                            // For LUNs and disks only these six names are read; hit counters are
                            // not looked up, so other names leave values null.
                            if (pdName.equals("LUN Total IOs")) { //polled data name is Total I/O's
                                String[] temp = {iterOfLunProps.get("TOTAL_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("LUN Kbytes Read")) { //polled data name is Kbytes Read
                                String[] temp = {iterOfLunProps.get("KBYTES_READ").toString()};
                                values = temp;
                            } else if (pdName.equals("LUN Kbytes Written")) { //polled data name is Kbytes written
                                String[] temp = {iterOfLunProps.get("KBYTES_WRITTEN").toString()};
                                values = temp;
                            } else if (pdName.equals("LUN Kbytes Transferred")) { //polled data name is KB Transferred
                                String[] temp = {iterOfLunProps.get("KB_TX").toString()};
                                values = temp;
                            } else if (pdName.equals("LUN Read IOs")) { //polled data name is Read I/O's
                                String[] temp = {iterOfLunProps.get("READ_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("LUN Write IOs")) { //polled data name is WriteI/O's
                                String[] temp = {iterOfLunProps.get("WRITE_IOS").toString()};
                                values = temp;
                            }
                            callAppropriateHandler(isExpr,key,mpd,values,value);
                            } catch(Exception e) {
                                out.warning("[ SVCPoll - handlePollData ] Exception while processing LUN Performance Statistics. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    } else {
                        out.warning("[ SVCPoll - handlePollData ] LUN Properties is null.");
                    }
                }

                /**
                 * Disk Related performance Data is checked and process the collected data
                 * for that particular polled data.Among Disk,if polled data is equals
                 * to either Total I/O's,Kbytes Read,Kbytes Written,KB Transferred,Read I/O's,
                 * Write I/O's,For the particular polled Data we are calling method which
                 * hadles the data.
                 * [ Checking if it is Disk Data?].
                 */
                else if(pdName.indexOf("Disk ") != -1) {
                    Properties diskProps = null;
                    try{
                        diskProps = (Properties) perfTable.get("DISK_STATS");
                    } catch(Exception e) {
                        out.warning("[ SVCPoll - handlePollData ] Exception while fetching the Disk Statistics from perfTable = " + perfTable + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    if(diskProps != null) { //Disk Properties is not null
                        Enumeration diskNames = diskProps.propertyNames();
                        for(int i =0; i < diskProps.size(); i++) { //checking each Disk in diskProps
                            try{
                            String key = diskNames.nextElement().toString();
                            Properties iterOfDiskProps = (Properties) diskProps.get(key);
                            String[] values = null;
                            long value =0;
                            if (pdName.equals("Disk Total IOs")) { //polled data name is Total I/O's
                                String[] temp = {iterOfDiskProps.get("TOTAL_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Disk Kbytes Read")) { //polled data name is Kbytes Read
                                String[] temp = {iterOfDiskProps.get("KBYTES_READ").toString()};
                                values = temp;
                            } else if (pdName.equals("Disk Kbytes Written")) { //polled data name is Kbytes written
                                String[] temp = {iterOfDiskProps.get("KBYTES_WRITTEN").toString()};
                                values = temp;
                            } else if (pdName.equals("Disk Kbytes Transferred")) { //polled data name is KB Transferred
                                String[] temp = {iterOfDiskProps.get("KB_TX").toString()};
                                values = temp;
                            } else if (pdName.equals("Disk Read IOs")) { //polled data name is Read I/O's
                                String[] temp = {iterOfDiskProps.get("READ_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Disk Write IOs")) { //polled data name is WriteI/O's
                                String[] temp = {iterOfDiskProps.get("WRITE_IOS").toString()};
                                values = temp;
                            }
                            callAppropriateHandler(isExpr,key,mpd,values,value);
                            } catch(Exception e) {
                                out.warning("[ SVCPoll - handlePollData ] Exception while processing Disk Performance Statistics. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    } else {
                        out.warning("[ SVCPoll - handlePollData ] Disk Properties is null.");
                    }
                }

                /**
                 * Node Related performance Data is checked and process the collected data
                 * for that particular polled data.Among NODE,if polled data is equals
                 * to either Total I/O's,Read I/O's,Write I/O's,Read Hit I/O's,Write Hit I/O's,
                 * For the particular polled Data we are calling method which
                 * hadles the data.
                 * [ Checking if it is Node Data?].
                 */
                else if(pdName.indexOf("Node ") != -1) {
                    Properties nodeProps = null;
                    try{
                        nodeProps = (Properties) perfTable.get("NODE_STATS");
                    } catch(Exception e) {
                        out.warning("[ SVCPoll - handlePollData ] Exception while fetching the Node Statistics from perfTable = " + perfTable + ". Message = " + e.getMessage());
                        e.printStackTrace();
                    }
                    if(nodeProps != null) { //Node Properties is not null
                        Enumeration nodeNames = nodeProps.propertyNames();
                        for(int i =0; i < nodeProps.size(); i++) { //checking each Node in nodeProps
                            try{
                            String key = nodeNames.nextElement().toString();
                            Properties iterOfNodeProps = (Properties) nodeProps.get(key);
                            String[] values = null;
                            long value =0;
                            // Nodes have no Kbytes counters here; only these five names give
                            // values.
                            if (pdName.equals("Node Total IOs")) { //polled data name is Total I/O's
                                String[] temp = {iterOfNodeProps.get("TOTAL_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Node Read IOs")) { //polled data name is Read I/O's
                                String[] temp = {iterOfNodeProps.get("READ_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Node Write IOs")) { //polled data name is WriteI/O's
                                String[] temp = {iterOfNodeProps.get("WRITE_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Node Read Hit IOs")) { //polled data name is Read Hit IO's
                                String[] temp = {iterOfNodeProps.get("READ_HIT_IOS").toString()};
                                values = temp;
                            } else if (pdName.equals("Node Write Hit IOs")) { //polled data name is Write Hit I/O's
                                String[] temp = {iterOfNodeProps.get("WRITE_HIT_IOS").toString()};
                                values = temp;
                            }
                            callAppropriateHandler(isExpr,key,mpd,values,value);
                            } catch(Exception e) {
                                out.warning("[ SVCPoll - handlePollData ] Exception while processing Node Performance Statistics. Message = " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    } else {
                        out.warning("[ SVCPoll - handlePollData ] Node Properties is null.");
                    }
                }
            }//end of for loop for checking each polled data.
        } catch(Exception e) {
            out.warning("[ SVCPoll - handlePollData ] Exception while processing SVC Performance Statistics. Message = " + e.getMessage());
            e.printStackTrace();
        }

        // Created even when a category was skipped or an exception ended the loop early, so values
        // set before the failure are still stored.
        new StoreData(collInfo);//store data Object to store data
    }

    /**
     * Calls the Appropriate handler for the polled datas both for expression and
     * delta values.If it is for the expression "Expr" then it will call
     * the method to handle that,else it means that the values is for
     * delta values.
     * @param isExpr boolean value whether the data is expression or delta value.
     * @param key the instance.
     * @param mpd MultiplePolledData details.
     * @param values String Array of values.
     * @param value single value for Array
     */
    public void  callAppropriateHandler(boolean isExpr,String key,MultiplePolledData mpd,String [] values,long value)
    {
        out.finest("Key : "+key+"Name :"+mpd.getName());
        // Expressions without values are dropped without a log entry, while other polled data
        // always goes to handleCounter with the first of its values, or the passed value when
        // it has none.
        if (isExpr) { //it is expression
            if (values != null) { //values Array is not null
                out.finest("Value(s) : ");
                for(int i =0; i< values.length;i++) {
                    out.finest(values[i]);
                }
                getValuesForEval(key,mpd,values);
            }
        } else { //it is not expression
            out.finest("Value : ");
            if (values != null) value = Long.parseLong(values[0]);
            handleCounter(value,key,mpd);
        }
    }

    /**
     * Handles the expression's .
     * @param instance the instance.
     * @param pd MultiplePolledData details.
     * @param currValues String Array of values.
     */
    public void  getValuesForEval(String instance,MultiplePolledData pd,String[] currValues)
    {
        try {
            boolean firstTime = false; //if it is first time
            // postfix and evalOids are recomputed from this polled data's OID on every call,
            // because the parser and both fields are shared by all expressions.
            postfix = eParser.convert_toPostFix(pd.getOid());
            Hashtable hash = eParser.getVariablesHash();
            evalOids = eParser.getOIDsFromExpression(pd.getOid());//for getting the oids

            for(int k=0;k < evalOids.length;k++) { //for each oid
                // currValues[k] is paired with evalOids[k] by position, so values must be supplied
                // in the order the OIDs occur in the expression, at least one per OID.
                String currValue = currValues[k];
                // The current value is stored before the diff is known, so the next poll diffs
                // against it even if the expression is not evaluated now.
                String prevValue = handleAndUpdateLastVal(pd.getKey()+":"+evalOids[k],currValue,instance);
                long diff = 0;
                if(prevValue != null){
                    out.fine("currValue= "+currValue+" prevValue = "+ prevValue+ "Identifier = "+evalOids[k]+ "Inst = "+instance);
                    diff = findCounterDiff(Long.parseLong(currValue),Long.parseLong(prevValue),pd,evalOids[k],instance);
                }

                // With saveAbsolutes the raw reading is used and even the first poll is evaluated;
                // otherwise the wrap-adjusted delta is used.
                if (pd.getSaveAbsolutes()) {
                    hash.put(evalOids[k],currValue);
                } else {
                    // One OID without history marks the whole expression as first-time; it is not
                    // evaluated this cycle, but the other OIDs still record their values.
                    if (prevValue == null) { //it is first time
                        firstTime = true;
                    } else {
                        hash.put(evalOids[k],String.valueOf(diff));
                    }
                }
            }

            if(hash.containsKey("$POLL_PERIOD")) { //the expression values has $POLL_PERIOD
                int pollperiod = pd.getPeriod();
                hash.put("$POLL_PERIOD",String.valueOf(pollperiod));
            }
            if(hash.containsKey("$DELTA_TIME")) { //the expression values has $DELTA_TIME
                long prevtime = pd.getLastTimeValue();//time last updated
                long currenttime = timeVal;//timeVal = time value passed by pdatas at the beginning
                // Milliseconds to whole seconds: 300500 ms since the last update gives 300.
                long deltatime = ((currenttime - prevtime)/1000);

                hash.put("$DELTA_TIME",String.valueOf(deltatime));
            }
            out.fine(" Expr hash = "+ hash);
            eParser.setVariablesHash(hash);
            if (!firstTime) { //not first time
                out.fine(" Expr postfix = "+ postfix);
                // A null result means the expression could not be evaluated, and nothing is set
                // for this instance.
                BigInteger bg = eParser.evaluateExpr(postfix);
                out.fine(" Expr Res = "+ bg);
                if (bg != null) {
                    // longValue keeps only the low 64 bits of a larger result.
                    long val = bg.longValue();
                    collInfo.setValue(pd,val,instance);
                    out.fine("Value obtained during data collection for the ExpressionOID "+ pd.getOid()+ " for the instance "+instance+" is :"+ val);
                } else {
                    out.warning("Value obtained during data collection for the ExpressionOID "+ pd.getOid()+ " for the instance "+ instance+" is Invalid");

                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            out.warning("Exception while getValuesForEval methode");
        }
    }

    /**
     * For checking the previous value and updating the previous Value with the current one .
     * @param key the key.
     * @param val current value.
     * @param instance the instance.
     * @return last value updated.
     */
    private String handleAndUpdateLastVal(String key,String val,String instance) throws Exception
    {
        Hashtable lastValue = null;
        lastValue = (Hashtable) lastValuesTable.get(key);

        if(lastValue == null){
            lastValue = new Hashtable();
        }

        // Returns the previous value (null the first time this key and instance are seen) and
        // always replaces it with val.
        Object lastVal = lastValue.get(instance);
        lastValue.put(instance,val);
        // Put back because the inner table may have been newly created above.
        lastValuesTable.put(key,lastValue);

        return (String) lastVal;
    }

    /**
     * Finding the difference.
     * @param currentValue current value.
     * @param lastValue last value
     * @param mpd MultiplePolledData details.
     * @param key the identifier.
     * @param instance the instance.
     * @return long value of diff.
     */
    private long findCounterDiff(long currentValue , long lastValue,MultiplePolledData mpd,String key,String instance) throws Exception
    {

        long diff = currentValue - lastValue;
        // A drop is treated as a 32-bit counter wrap and noted in the info message, appended to
        // any earlier message for the same polled data.
        if (diff < 0) { //current value is less than last value
            //Counter is reset
            String msg = collInfo.getInfoMessage(mpd.getKey());
            if(msg != null){
                collInfo.setInfoMessage(mpd,msg+" , "+key+instance);
            }
            else{
                collInfo.setInfoMessage(mpd,"Counter is reset for " + key+instance);
            }
            // Example: last 4294967290, current 5 gives 5 + 4294967295 - 4294967290 + 1 = 11.
            diff = currentValue + 0xFFFFFFFFL - lastValue + 1;
        }
        // A result outside 0 to 2^32-1, such as a drop that cannot be a 32-bit wrap, is reported
        // as 0.
        if (diff < 0 || diff > 0xFFFFFFFFL)
            diff = 0;
        return diff;
    }

    /**
     * Handles the delta values .
     * @param val delta value.
     * @param instance the instance.
     * @param mulpd MultiplePolledData details.
     */
    private void handleCounter(long val,String instance,MultiplePolledData mulpd)
    {
        try {
            String key = mulpd.getKey();
            // The stored value is replaced before the rate is worked out, so the baseline moves on
            // even if a step below fails.
            String lastVal = handleAndUpdateLastVal(key,String.valueOf(val),instance);
            // lastTime is the polled data's last update time; the rates below divide by timeVal
            // minus this value.
            long lastTime = mulpd.getLastTimeValue();
            long diff = 0;
            long lastcounter = 0;//lastcounter from lastVal
            if(lastVal != null){
                lastcounter = Long.parseLong(lastVal);
                diff = findCounterDiff(val,lastcounter,mulpd,mulpd.getOid(),instance);
            }
            if (mulpd.getSaveAbsolutes()) {
                // Rate per second from the wrap-corrected difference: a rise of 6000 over 300000
                // ms gives 20.
                if (mulpd.getTimeAvg()) {
                    // The first sample only sets the baseline; the polled data is added with no
                    // value for this instance.
                    if (lastVal == null) {
                        collInfo.addPolledData(mulpd);
                        return;
                    } else
						val = 1000*diff/(timeVal-lastTime);
                }

                collInfo.setValue(mulpd,val,instance);
            }
            else {//value not equal to Absolute
                // A delta needs a previous sample, so the first poll of each instance sets no
                // value.
                if (lastVal == null) {
                    collInfo.addPolledData(mulpd);
                    return;
                }
                if (mulpd.getTimeAvg()) {
					// Wrap-adjusted delta per second: a diff of 6000 over 300000 ms gives 20.
					diff = 1000*diff/(timeVal-lastTime);
				}
                collInfo.setValue(mulpd,diff,instance);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            out.warning("Exception while hashtable handleCounter methode");
        }
    }

   /**
    * Gets the long value based on string passed .
    * @param str the string.
    * @return long value of string passed.
    */
    public static long getLongValue(String str)
    {
       try {
           // Returns -1 when str cannot be parsed, which cannot be told apart from a real value of
           // -1.
           return Long.parseLong(str);
       } catch(Exception ex) {
           ex.printStackTrace();
           out.warning("while parsing string into LongValue NumberFormat Exception");
       }
           return -1;
    }
}
