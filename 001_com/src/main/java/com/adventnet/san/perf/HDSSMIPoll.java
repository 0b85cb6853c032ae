/*
 * Turns one poll's raw array and volume counters into stored statistics. handlePollData walks the
 * polled-data vector; for each active entry whose name mentions array or volume it reads the
 * matching per-instance Properties from perfTable. It then either computes IO rate or read, write
 * and hit percentages through SMISFormulaHelper, or copies kilobytes transferred, filling one
 * StatisticsModel map per statistic keyed by instance name. After the loop all seven models go to
 * StatisticsPollUtil, and updatePolledData then passes each instance's counters to the helper. The
 * helper and poll util are instance fields set by handlePollData, so updatePolledData depends on
 * running after it.
 */
package com.adventnet.san.perf;

import com.adventnet.nms.poll.CollectedInfo;
import com.adventnet.nms.poll.ExpressionParser;
import com.adventnet.nms.poll.MultiplePolledData;
import com.adventnet.nms.poll.PolledData;
import com.adventnet.nms.poll.StoreData;
import com.adventnet.san.perf.util.SMISFormulaHelper;
import com.adventnet.san.perf.util.StatisticsPollUtil;
import com.adventnet.san.utils.statistics.StatisticsModel;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;

/**
 * This class is used collect the Storage Subsystem Performance Statistics Information
 * specific to HDS SMIS based devices, processing for the Collected data and storing the 
 * Collected Data.
 */
public class HDSSMIPoll {

    /**
     * Static so that the static getLongValue can log through the same logger as the instance
     * methods.
     */
    public static Logger out = Logger.getLogger(HDSSMIPoll.class.getName());

    /**
     * Replaced on every call that has a non-null table, with agent and poll time set, and handed
     * to StoreData at the end of handlePollData.
     */
    private CollectedInfo collInfo = null;
    private ExpressionParser eParser = new ExpressionParser();
    /**
     * Poll time of the most recent handlePollData call, copied into collInfo.
     */
    long timeVal;
    /**
     * Rebuilt for the device on each call. It does the rate and percentage arithmetic and later
     * receives the per-instance counters from updatePolledData.
     */
    private SMISFormulaHelper formulaHelper = null;

    /**
     * Assigned in handlePollData and read again in updatePolledData, so updatePolledData must not
     * run before handlePollData has set it.
     */
    private StatisticsPollUtil pollUtil = null;

    /**
     * @param perfTable The Performance Metrics collected from the Subsystem
     * @param vecObj the polled data objects
     */
    public void handlePollData(String arrayDeviceName, long polledTime,
            Hashtable perfTable, Vector vecObj) {

        // A null table only logs a warning: no model is stored and updatePolledData is not called.
        if (perfTable != null) {
            final String methodName = "[HDSSMIPoll.handlePollData]";
            out
                    .info(methodName +  " Initializing the Formula Helper for the agent :"
                            + arrayDeviceName);
            // A fresh helper per call, bound to this device name, so instance keys passed to it
            // later are scoped to this array.
            formulaHelper = new SMISFormulaHelper(arrayDeviceName);
            this.timeVal = polledTime;

            this.collInfo = new CollectedInfo();
            this.collInfo.setAgent(arrayDeviceName);
            this.collInfo.setTime(timeVal);
            try {
                // Created before the models and used after the loop to store every model under
                // this device name.
                pollUtil = new StatisticsPollUtil(null, "Hitachi Storage Array Statistics");
               
                
                // Each of the seven statistics gets its model and map up front. A model is
                // therefore stored even when no polled data fills it, in which case its map is
                // empty. Instance-value maps hold one computed string per instance.
                final String ARRAY_IORATE=  "ARRAY_IORate";
                StatisticsModel arrayIoRateModel = new StatisticsModel();
                arrayIoRateModel.setStatisticsName(ARRAY_IORATE);
                Map<String, String> arrayValueMap = new HashMap<String, String>();
                arrayIoRateModel.setInstanceValueMap(arrayValueMap);
                
                
                // The kilobytes-transferred models use an OID value map instead, whose values are
                // one-element String arrays holding the raw KB_TX counter.
                final String ARRAY_KBYTE_TXN = "ARRAY Kbytes Transferred";
                StatisticsModel arraykbTxn = new StatisticsModel();
                arraykbTxn.setStatisticsName(ARRAY_KBYTE_TXN);
                Map<String, String[]> arraykbTxnOidMap = new HashMap<String, String[]>();
                arraykbTxn.setOidValueMap(arraykbTxnOidMap);
                
                
                
                final String VOLUME_IORATE=  "VOLUME_IORate";
                StatisticsModel volumeIoRateModel = new StatisticsModel();
                volumeIoRateModel.setStatisticsName(VOLUME_IORATE);
                Map<String, String> volumeIoRateValueMap = new HashMap<String, String>();
                volumeIoRateModel.setInstanceValueMap(volumeIoRateValueMap);
                
                final String VOLUME_PERCENTREAD = "VOLUME_PercentRead";
                StatisticsModel volumePrecentReadModel = new StatisticsModel();
                volumePrecentReadModel.setStatisticsName(VOLUME_PERCENTREAD);
                Map<String, String> volumePercentReadValueMap = new HashMap<String, String>();
                volumePrecentReadModel.setInstanceValueMap(volumePercentReadValueMap);

                
                
                final String VOLUME_PERCENTWRITE = "VOLUME_PercentWrite";
                StatisticsModel volumePrecentWriteModel = new StatisticsModel();
                volumePrecentWriteModel.setStatisticsName(VOLUME_PERCENTWRITE);
                Map<String, String> volumePercentWriteValueMap = new HashMap<String, String>();
                volumePrecentWriteModel.setInstanceValueMap(volumePercentWriteValueMap);
  
                
                final String VOLUME_KBYTETXN = "VOLUME Kbytes Transferred";
                StatisticsModel volumekbTxnModel = new StatisticsModel();
                volumekbTxnModel.setStatisticsName(VOLUME_KBYTETXN);
                Map<String, String[]> volumekbTxnOidMap = new HashMap<String, String[]>();
                volumekbTxnModel.setOidValueMap(volumekbTxnOidMap);
                
                
                final String VOLUME_PERCENTHIT = "VOLUME_PercentHit";
                StatisticsModel volumePrecentHitModel = new StatisticsModel();
                volumePrecentHitModel.setStatisticsName(VOLUME_PERCENTHIT);
                Map<String, String> volumePercentHitValueMap = new HashMap<String, String>();
                volumePrecentHitModel.setInstanceValueMap(volumePercentHitValueMap);

                // Every polled data entry is processed against the same perfTable, so two entries
                // with the same name fill the same map twice, the second overwriting the first per
                // instance.
                Enumeration en = vecObj.elements();
                while (en.hasMoreElements()) {

                    PolledData pd = (PolledData) en.nextElement();
                    // The id and properties are copied into a MultiplePolledData, and the active
                    // flag, name and OID are then read from that copy.
                    MultiplePolledData mpd = new MultiplePolledData();
                    mpd.setId(pd.getId());
                    mpd.setProperties(pd.getProperties());

                    // Inactive entries add nothing to any model.
                    if (!mpd.getActive()) {
                        continue;
                    }

                    String pdName = mpd.getName();
                    boolean isExpr = false;

                    if (eParser.getIsExpression(mpd.getOid())) {
                        isExpr = true;
                    }
                    out.info("HDSSMIPoll.handlePollData] Polled Data Name :"
                            + pdName);

                    // Array level statistics
                    if (pdName.toLowerCase().indexOf("array") != -1) {
                        // The section is chosen by a case-insensitive substring test, but each
                        // branch below needs an exact, case-sensitive name. For example,
                        // "array_iorate" selects the array section yet matches no branch, so it
                        // adds nothing. A name containing both words takes the array path.
                        Properties arrayProps = null;
                        try{
                            // ARRAY_STATS must map instance names to Properties. A value of
                            // another type throws ClassCastException, which is caught here and
                            // leaves arrayProps null.
                            arrayProps = (Properties) perfTable.get("ARRAY_STATS");
                        }catch (Exception e) {
                            out
                            .warning(
                                "[ HDSSMIPoll - handlePollData ] Exception "
                                + "while fetching the Array Statistics"
                                + " from the perfTable = " + perfTable
                                + ". Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        // A missing section skips only this polled data entry; the remaining
                        // entries are still processed.
                        if (arrayProps == null) {
                            out
                                    .warning("[ HDSSMIPoll - handlePollData ] Array props is null");
                            continue;
                        }

                        Enumeration arrayEn = arrayProps.propertyNames();
                        // The loop is bounded by size and pulls one name per pass. A failure
                        // inside a pass is caught at the bottom, so the next pass continues with
                        // the next instance.
                        for (int i = 0; i < arrayProps.size(); i++) {
                            try {
                                
                                // Each entry under a section name is itself a Properties of
                                // counters for one instance.
                                String key = arrayEn.nextElement().toString();
                                Properties iterOfArrProp = (Properties) arrayProps
                                        .get(key);
                                long value = 0;
                                String values[] = null;
                                if (pdName.equals(ARRAY_IORATE)) {
                                    try {
                                        // A missing StatisticTime or TOTAL_IO entry makes toString
                                        // throw. The catch below logs it, and this instance gets
                                        // no IO rate.
                                        String statisticTime = iterOfArrProp.get(
                                            "StatisticTime").toString();
                                        String totalIos = iterOfArrProp.get(
                                            "TOTAL_IO").toString();
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  Statistics Time :"
                                                        + statisticTime);
                                        long statisticsTimeInMilliSec = 0;
                                        // CIMDateTime parses the device's timestamp string. A
                                        // blank or unparseable value leaves zero here.
                                        if(statisticTime != null && statisticTime.trim().length() > 0){
                                            try {
                                                statisticsTimeInMilliSec = new CIMDateTime(
                                                    statisticTime)
                                                    .getCalendar().getTimeInMillis();
                                            } catch (IllegalArgumentException e) {
                                                out
                                                .warning("[HDSSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String :: StatisticsString : " + statisticTime);
                                                e.printStackTrace();    
                                            }
                                        }
                                        // With zero, the local clock is used instead of the device
                                        // time, so the rate is computed against the time of this
                                        // call.
                                        if(statisticsTimeInMilliSec == 0){
                                            statisticsTimeInMilliSec =  new Date().getTime();
                                        }
                                        out
                                                .fine("[HDSSMIPoll.handlePollData] Statistics Time in Milli Seconds"
                                                        +statisticsTimeInMilliSec);
                                        out.fine("[HDSSMIPoll.handlePollData] totalIos " + totalIos);  
                                        
                                        // Conversion truncates, for example 90,999 ms becomes 90
                                        // s.
                                        long timeInSec = TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                        out
                                        .fine("[HDSSMIPoll.handlePollData]  Statistics Time in Seconds"
                                                +timeInSec);
                                        
                                        // Writes the seconds back into the shared instance
                                        // Properties, replacing the string with a Long.
                                        // updatePolledData later copies this entry, so the value
                                        // it receives is in seconds only for instances that passed
                                        // through this branch.
                                        iterOfArrProp.put("StatisticTime",timeInSec);
                                        
                                        // totalIos must be a decimal integer string for
                                        // BigInteger. Otherwise NumberFormatException is caught
                                        // below and the instance gets no entry.
                                        BigInteger ioRate = formulaHelper
                                                .computeIoRate(new BigInteger(
                                                        totalIos),
                                                        timeInSec, key);
                                        out
                                                .info(methodName +  " IoRate Computed :"
                                                        + ioRate.toString());
                                        // Stored as a string keyed by instance name.
                                        arrayValueMap.put(key, ioRate.toString());
                                    } catch (Exception e) {
                                        out
                                        .warning("[HDSSMIPoll.handlePollData] Exception while calculation the array io rate : Message :"
                                                +e.getMessage());
                                        e.printStackTrace();
                                    }
                                }

                                /*
                                 * used to get the kbytes transferred
                                 */
                                else if (pdName.equals(ARRAY_KBYTE_TXN)) {                                    
                                    // The raw counter is copied unchanged. A missing KB_TX throws
                                    // here and is logged by the outer catch for this instance.
                                    final String kbTxn = iterOfArrProp.get("KB_TX").toString();     
                                    values = new String[]{kbTxn};
                                    arraykbTxnOidMap.put(key, values);
                                }
                            } catch (Exception e) {
                                out
                                        .warning("[ HDSSMIPoll - handlePollData ] Exception "
                                                + "while processing HDS SMIS Array Performance Statistics. Message = "
                                                + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }

                    // Volume level statistics
                    else if (pdName.toLowerCase().indexOf("volume") != -1) {
                        // Same lookup as the array section but for VOLUME_STATS; a wrong value
                        // type is likewise caught and leaves volumeProps null.
                        Properties volumeProps = null;
                        try{
                            volumeProps = (Properties) perfTable.get("VOLUME_STATS");
                          
                        }catch (Exception e) {
                            out
                            .warning(
                                "[ HDSSMIPoll - handlePollData ] Exception "
                                + "while fetching the Volume Statistics"
                                + " from perfTable = " + perfTable
                                + ". Message = " + e.getMessage());
                            e.printStackTrace();
                        }

                        // A missing volume section skips only this polled data entry.
                        if (volumeProps == null) {
                            out
                                    .warning("[ HDSSMIPoll - handlePollData ] Volume Properties is null.");
                            continue;
                        }
                        
                        Enumeration volumeNames = volumeProps.propertyNames();
                        // Same one-name-per-pass pattern as the array loop: a failure in one
                        // volume is logged and the next pass moves on.
                        for (int i = 0; i < volumeProps.size(); i++) {
                            try {
                                String key = volumeNames.nextElement().toString();
                                Properties iterOfVolumeProps = (Properties) volumeProps
                                        .get(key);
                                long value = 0;
                                String values[] = null;
                                if (pdName.equals(VOLUME_IORATE)) {

                                    try {
                                        String statisticTime = iterOfVolumeProps.get(
                                            "StatisticTime").toString();
                                        // Volumes carry the total as TOTAL_IOS, whereas the array
                                        // section uses TOTAL_IO.
                                        String totalIos = iterOfVolumeProps.get(
                                            "TOTAL_IOS").toString();
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  Statistics Time :"
                                                        + statisticTime);
                                        long statisticsTimeInMilliSec = 0;
                                        // Same fallback as the array branch: a blank or
                                        // unparseable time leaves zero, and zero is replaced by
                                        // the local clock.
                                        if(statisticTime != null && statisticTime.trim().length() > 0){
                                            try {
                                                statisticsTimeInMilliSec = new CIMDateTime(
                                                    statisticTime)
                                                    .getCalendar().getTimeInMillis();
                                            } catch (IllegalArgumentException e) {
                                                out
                                                .warning("[HDSSMIPoll.handlePollData] Exception while getting the long value from the CIMDate String :: StatisticsString : " + statisticTime);
                                                e.printStackTrace();    
                                            }
                                        }
                                        if(statisticsTimeInMilliSec == 0){
                                            statisticsTimeInMilliSec =  new Date().getTime();
                                        }
                                        out
                                                .fine("[HDSSMIPoll.handlePollData] Statistics Time For Volume in Milli Seconds"
                                                        +statisticsTimeInMilliSec);
                                        out.fine("[HDSSMIPoll.handlePollData] totalIos " + totalIos);
                                        
                                        long timeInSec = TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);
                                        out
                                        .fine("[HDSSMIPoll.handlePollData]  Statistics Time in Seconds"
                                                +timeInSec);
                                        
                                        // As in the array branch, this replaces the volume's
                                        // StatisticTime with seconds before updatePolledData reads
                                        // it.
                                        iterOfVolumeProps.put("StatisticTime",timeInSec);
                                        
                                        // The IO rate is computed from the total IO count and the
                                        // time in seconds for this volume key.
                                        BigInteger ioRate = formulaHelper
                                                .computeIoRate(new BigInteger(
                                                        totalIos),
                                                        timeInSec, key);
                                        out
                                                .fine(methodName +  " IoRate Computed :"
                                                        + ioRate.toString());
                                        
                                        volumeIoRateValueMap.put(key, ioRate.toString());
                                        
                                    } catch (Exception e) {
                                        out
                                        .warning("[HDSSMIPoll.handlePollData] Exception while calculating the io rate for the volume: Message :"
                                                +e.getMessage());
                                        e.printStackTrace();
                                    }
                                    
                                    
                                } else if (pdName.equals(VOLUME_PERCENTREAD)) {
                                    try {
                                        // A missing READ_IOS or TOTAL_IOS, or a non-integer value,
                                        // is caught below, and this volume gets no read
                                        // percentage.
                                        String readIos = iterOfVolumeProps.get(
                                            "READ_IOS").toString();
                                        String totalIos = iterOfVolumeProps.get(
                                            "TOTAL_IOS").toString();
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  readIos :"
                                                        + readIos);

                                        // The helper receives read IOs, then total IOs, and the
                                        // volume key.
                                        BigInteger precentRead = formulaHelper
                                        .computePercentRead(new BigInteger(
                                                readIos),new BigInteger(
                                                totalIos),key);
                                        out
                                        .fine("[HDSSMIPoll.handlePollData] precentRead Computed :"
                                                + precentRead.toString());
                                        
                                        volumePercentReadValueMap.put(key, precentRead.toString());
                                    } catch (Exception e) {
                                        out
                                        .warning("[HDSSMIPoll.handlePollData] Exception while calculating the Percent Read for the volume: Message :"
                                                        + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else if (pdName.equals(VOLUME_PERCENTWRITE)) {
                                    try {
                                        // A missing or non-integer WRITE_IOS or TOTAL_IOS leaves
                                        // this volume without a write percentage.
                                        String writeIos = iterOfVolumeProps.get(
                                            "WRITE_IOS").toString();
                                        String totalIos = iterOfVolumeProps.get(
                                            "TOTAL_IOS").toString();
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  writeIos :"
                                                        + writeIos);

                                        BigInteger precentWrite = formulaHelper
                                                .computePercentWrite(
                                                        new BigInteger(writeIos),
                                                        new BigInteger(totalIos),
                                                        key);
                                        out
                                                .info(methodName +  " precentWrite Computed :"
                                                        + precentWrite.toString());
                                        
                                        volumePercentWriteValueMap.put(key, precentWrite.toString());
                                    } catch (Exception e) {
                                        out
                                        .warning("[HDSSMIPoll.handlePollData] Exception while calculating the Percent Write " +
                                                " for the volume: Message :"
                                                        + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else if (pdName.equals(VOLUME_KBYTETXN)) {                                    
                                    // As for the array, the raw KB_TX string is stored as a
                                    // one-element array; a missing entry is logged by the outer
                                    // catch.
                                    final String kbTxn = iterOfVolumeProps.get("KB_TX").toString();
                                    values = new String[]{kbTxn};
                                    volumekbTxnOidMap.put(key, values);
                                }
                                else if (pdName.equals(VOLUME_PERCENTHIT)) {
                                    
                                    // This call sits outside the inner try, so an absent
                                    // READ_HIT_IOS throws here and the outer catch logs it,
                                    // leaving the volume without a hit percentage. A non-numeric
                                    // value instead yields -1 from getLongValue.
                                    value = getLongValue(iterOfVolumeProps.get(
                                        "READ_HIT_IOS").toString());
                                    
                                    try {
                                        String readHitIos = iterOfVolumeProps.get(
                                            "READ_HIT_IOS").toString();
                                        String writeHitIos = iterOfVolumeProps
                                                .get("WRITE_HIT_IOS")
                                                .toString();
                                        String totalIos = iterOfVolumeProps.get(
                                            "TOTAL_IOS").toString();
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  writeHitIos :"
                                                        + writeHitIos);
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  readHitIos :"
                                                        + readHitIos);
                                        out
                                                .fine("[HDSSMIPoll.handlePollData]  totalIos :"
                                                        + totalIos);
        
                                        // The helper receives write hits before read hits, then
                                        // the total and the volume key; keep this argument order
                                        // when changing either side.
                                        BigInteger percentHit = formulaHelper
                                                .computePercentHit(
                                                        new BigInteger(
                                                                writeHitIos),
                                                        new BigInteger(
                                                                readHitIos),
                                                        new BigInteger(totalIos),
                                                        key);
                                        out
                                                .info(methodName +  " percentHit Computed :"
                                                        + percentHit.toString());
                                        
                                        // Stored as a string keyed by volume name.
                                        volumePercentHitValueMap.put(key, percentHit.toString());
                                    } catch (Exception e) {
                                        out
                                        .warning("[HDSSMIPoll.handlePollData] Exception while calculating the Hit Percent " +
                                                " for the volume: Message :"
                                                        + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            } 
                            catch (Exception e) {
                                out
                                        .warning("[ HDSSMIPoll - handlePollData ] Exception "
                                                + "while processing HDS SMIS Volume Performance Statistics. Message = "
                                                + e.getMessage());
                                e.printStackTrace();
                            }
                            
                        }
                    }
                }
                // The models are stored in a fixed order, including those with empty maps. An
                // exception from one store skips the remaining stores and updatePolledData,
                // because it lands in the outer catch.
                pollUtil.storeStatistcisInfo(arrayDeviceName, arrayIoRateModel);
                pollUtil.storeStatistcisInfo(arrayDeviceName, arraykbTxn);
                pollUtil.storeStatistcisInfo(arrayDeviceName, volumeIoRateModel);
                pollUtil.storeStatistcisInfo(arrayDeviceName, volumePrecentReadModel);
                pollUtil.storeStatistcisInfo(arrayDeviceName,volumePrecentWriteModel);
                pollUtil.storeStatistcisInfo(arrayDeviceName, volumekbTxnModel);
                pollUtil.storeStatistcisInfo(arrayDeviceName, volumePrecentHitModel);
                
                // Placed after every compute call, so none of them runs after this poll's counters
                // have been passed to the helper's updatePolledData.
                this.updatePolledData(arrayDeviceName, perfTable);
            } catch (Exception e) {
                out
                        .warning("[ HDSSMIPoll - handlePollData ] Exception "
                                + "while processing HDS SMIS Performance Statistics. Message = "
                                + e.getMessage());
                e.printStackTrace();
            }

            // Built after the try block, so it runs whether or not processing threw.
            StoreData st = new StoreData(this.collInfo);

        } else {
            // Reached only when no performance table was collected.
            out
                    .warning("[ HDSSMIPoll - handlePollData ] Performance Statistics table is null");
        }
    }

    /**
     * This is used to update the Previous polled value of the PolledData
     * @param deviceName The MO Name passed as the parentobject while creating the polled data
     * @param perfTable The Collected Data:
     * 
     * 
     * The keys of perf table read here are ARRAY_STATS and VOLUME_STATS.
     * Each holds, per instance, properties such as:
           StatisticTime
           TOTAL_IO
           READ_IOS
           WRITE_IOS
           READ_HIT_IOS
           WRITE_HIT_IOS
     */
    private void updatePolledData(String deviceName, Hashtable perfTable) {
        // Reads perfTable again after the models are stored, including StatisticTime values that
        // the IO-rate branches rewrote to seconds.
        out
        .info("HDSSMIPoll.updatePolledData]"+
                " Update the last polled value for the mo name :"
                        + deviceName);
        // Index 0 must stay ARRAY_STATS, because the total-IO lookup below picks TOTAL_IO by
        // testing for index 0.
        String performanceMetircs[] = new String[]{"ARRAY_STATS","VOLUME_STATS"};
        for(int j = 0; j < performanceMetircs.length; j++){
            out
            .info("HDSSMIPoll.updatePolledData]"+
                    " Fetching the performance metrics for :"
                            + performanceMetircs[j]);
            // A value that is not Properties throws ClassCastException outside the per-instance
            // try, so it ends this method and is caught by handlePollData's outer catch.
            Properties perfProps = (Properties)perfTable.get(performanceMetircs[j]);
            // A missing section is skipped and the other section is still processed.
            if (perfProps == null) {
                continue;
            }
            Enumeration arrayEn = perfProps.propertyNames();
            for (int i = 0; i < perfProps.size(); i++){
                // Starts empty so the warning still prints a key when nextElement itself fails.
                String key = "";
                try {
                    // Same pattern as handlePollData: one name per pass, bounded by size.
                    key = arrayEn.nextElement().toString();
                    Properties prop  = (Properties)perfProps.get(key);
                    out
                    .info("HDSSMIPoll.updatePolledData]"+
                            " Updating the polled data for Key  :"
                                    + key);
                    // Device property names are mapped to cache names here: the array's TOTAL_IO
                    // becomes TOTAL_IOS and StatisticTime becomes STATISTIC_TIME. The remaining names
                    // are copied unchanged.
                    Map<String,String> keyValueMap = new HashMap<String, String>();
                    keyValueMap.put("TOTAL_IOS", pollUtil.getStringValueFromProperty(prop, j == 0 ? "TOTAL_IO" : "TOTAL_IOS"));
                    keyValueMap.put("STATISTIC_TIME", pollUtil.getStringValueFromProperty(prop, "StatisticTime"));
                    keyValueMap.put("READ_IOS",pollUtil.getStringValueFromProperty(prop, "READ_IOS"));
                    keyValueMap.put("WRITE_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_IOS"));
                    keyValueMap.put("WRITE_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "WRITE_HIT_IOS"));
                    keyValueMap.put("READ_HIT_IOS", pollUtil.getStringValueFromProperty(prop, "READ_HIT_IOS"));
                    // The six-value map is passed per device and instance key. A failure for one
                    // instance is logged and the loop continues with the next.
                    this.formulaHelper.updatePolledData(deviceName, key, keyValueMap);
                }  
                catch (Exception e) {
                    out
                    .warning("HDSSMIPoll.updatePolledData] "+
                            " Exception while updating the polled data in the cache table for Key :"
                                    + key);
                    e.printStackTrace();
                }
           }
        }

    }

    /**
     * Returns the parsed value, or -1 for null, blank or non-integer text. For example, "42" gives
     * 42 and "4.2" gives -1, so -1 cannot be told apart from a genuine -1.
     */
    public static long getLongValue(String text) {

        try {
            return Long.parseLong(text);
        } catch (Exception ex) {
            ex.printStackTrace();
            out
                    .warning("while parsing string into LongValue NumberFormat Exception");
            return -1;
        }
    }

}
