package com.adventnet.san.perf.util;

import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.utils.SANDBUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.wbem.cim.CIMDateTime;

/**
 * Turns cumulative counters polled from one device into per-poll rates, sizes and percentages. The
 * previous reading of each counter is kept as a row in STATSDATA_CACHE, keyed by DEVICE_ID,
 * STATS_NAME and INSTANCE.
 */
public class SMISFormulaHelper {

    private static Logger out = Logger.getLogger(SMISFormulaHelper.class.getName());

    private String deviceName;
    private StatisticsDaoUtil daoUtil = new StatisticsDaoUtil();

    /**
     * deviceName is resolved to a device id on every compute call, not once here.
     */
    public SMISFormulaHelper(String deviceName){
        this.deviceName = deviceName;
    }


    /**
     * This method computes the Io Rate
     * = (Difference of the Total IOs hapened between the last poll time and the current time /
     *      Difference of the Statistics times at the last poll time and the current time)
     *
     * @param totalIos
     * @param statisticsTime
     * @param instance
     * @return : the computed Io Rate value
     */
    public BigInteger computeIoRate(BigInteger totalIos, long statisticsTime,
                                                     String instance){

        out.info("SMISFormulaHelper.computeIoRate|| Total Ios :" + totalIos + " || Statistics Time :" + statisticsTime +
                " || Instance :" + instance);

        BigInteger ioRateVal = BigInteger.ZERO;
        // Only this method checks its inputs up front, and it returns 0 without touching the
        // cache. The other compute methods let a null argument throw inside their try, which also
        // ends in 0.
        if(totalIos == null || statisticsTime == 0 || instance == null ||
                instance.trim().length() <= 0){
            out.info("SMISFormulaHelper.computeIoRate] Io Rate :" + ioRateVal);
            return ioRateVal;
        }

        boolean firstTime = false;
        try {
            // An unknown device name falls back to id 1, so its baselines are read and written
            // under that id.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }
            // Deltas are taken against the cached row. This method only inserts a row when none
            // exists and never overwrites one. The baseline moves forward only through
            // updatePolledData; otherwise every delta runs from the first stored value.
            String previousTotalIosValue = daoUtil.getPreviousData("TOTAL_IOS", instance,deviceId);
            String previousTotalIoStatisticsTime = daoUtil.getPreviousData("STATISTIC_TIME", instance,deviceId);

            out.info("SMISFormulaHelper.computerIoRate] previousTotalIosValue ::"  +
                    previousTotalIosValue + " ::previousTotalIoStatisticsTime :" + previousTotalIoStatisticsTime);

            // An empty or blank stored value counts as no baseline and causes a new row to be
            // inserted.
            if(previousTotalIosValue == null ||
                    (previousTotalIosValue != null &&
                            previousTotalIosValue.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "TOTAL_IOS");
                columns.put("INSTANCE", instance);
                // TTIME is the wall-clock time of this write in milliseconds. It is separate from
                // the device statistic time used for the delta.
                columns.put("TTIME", new Date().getTime());
                columns.put("VALUE", totalIos.toString());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                // Processing continues rather than returning, so the other missing baseline is
                // also stored during this poll.
                firstTime = true;
            }


            if(previousTotalIoStatisticsTime == null ||
                    (previousTotalIoStatisticsTime != null &&
                            previousTotalIoStatisticsTime.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "STATISTIC_TIME");
                columns.put("INSTANCE", instance);
                columns.put("TTIME", new Date().getTime());
                // The statistic time baseline is stored as a Long, while the counter baselines are
                // stored as strings.
                columns.put("VALUE", statisticsTime);

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }


            // Both baselines must already exist. If either one was just stored, this poll returns
            // 0, so a new instance always gets 0 on its first poll and its first real rate on the
            // second.
            if(!firstTime){
                // A stored value that is not a number makes new BigDecimal throw
                // NumberFormatException, which the catch below turns into a 0 result. A counter
                // lower than its baseline gives a negative delta, which is reported as 0.
                BigDecimal deltaTotalIos = new BigDecimal(totalIos).subtract(new BigDecimal(previousTotalIosValue));
                BigDecimal deltaStatisticsTime  = BigDecimal.valueOf(statisticsTime).subtract(new BigDecimal(previousTotalIoStatisticsTime));

                out.info("SMISFormulaHelper.computerIoRate ] deltaTotalIos ::" + deltaTotalIos +
                        "::deltaStatisticsTime :" + deltaStatisticsTime);

                BigDecimal ioRate = BigDecimal.ZERO;
                // A zero time delta, such as two polls reporting the same statistic time, gives 0
                // instead of dividing.
                if(deltaStatisticsTime.compareTo(BigDecimal.ZERO) != 0 && deltaTotalIos.signum() >= 0) {
                    // statisticsTime comes from getTimeInSec, so the result is IOs per second.
                    // Example: 1000 more IOs over 300 seconds gives 3.334 with CEILING at scale 3,
                    // and toBigInteger then truncates that to 3.
                    ioRate = deltaTotalIos.divide(deltaStatisticsTime,3, RoundingMode.CEILING);
                }

                ioRateVal =  ioRate.toBigInteger();

            }

        }catch (Exception e){
            out.warning("[SMISFormulaHelper.computerIoRate] Exception while calculating the IoRate : Message :" +e.getMessage());
            // Failures in cache access or arithmetic are logged, and the method returns 0, since
            // ioRateVal is assigned only as the last step.
            e.printStackTrace();
        }

        out.info("SMISFormulaHelper.computeIoRate] Io Rate :" + ioRateVal);
        return ioRateVal;
    }


    /**
     * This method computes the Read Io Transfer Size/ Average read size
     * = (Difference of total Kilo Bytes transferred for Read operation between the last poll
     *          and the current poll / Difference of the Read Operations happened between the last
     *          poll and the current poll)
     * @param kbRead
     * @param kbReadIos
     * @param instance
     * @return : the Average Read Size
     */
    public BigInteger computeAverageReadSize(BigInteger kbRead, BigInteger kbReadIos, String instance){

       out.info("SMISFormulaHelper.computeAverageReadSize|| KB Read :" + kbRead + " || KB Read Ios :" + kbReadIos +" || " +
               "Instance :" + instance);

       boolean firstTime = false;

       BigInteger avgReadVal = BigInteger.ZERO;
       try {
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }
            String previousKbRead = daoUtil.getPreviousData("KB_READ", instance,deviceId);
            String previousReadIos= daoUtil.getPreviousData("READ_IOS", instance,deviceId);

            out.info("SMISFormulaHelper.computeAverageReadSize] previousKbRead ::"  + previousKbRead +
                    " ::previousReadIos :" + previousReadIos);


            if(previousKbRead == null ||
                    (previousKbRead != null &&
                           previousKbRead.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "KB_READ");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", kbRead.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(previousReadIos == null ||
                    (previousReadIos != null &&
                            previousReadIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "READ_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", kbReadIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }


            if(!firstTime){
                BigDecimal deltaKbRead= new BigDecimal(kbRead).subtract(new BigDecimal(previousKbRead));
                BigDecimal deltaReadIos= new BigDecimal(kbReadIos).subtract(new BigDecimal(previousReadIos));

                out.info("SMISFormulaHelper.computeAverageReadSize ] deltaKbRead ::" + deltaKbRead +":: deltaReadIos :" + deltaReadIos);

                BigDecimal averageReadSize = BigDecimal.ZERO;
                // A zero change in read IOs gives 0 instead of dividing. Example: 2048 more KB
                // over 3 more reads gives 682.667, then 682.
                if(deltaReadIos.signum() > 0 && deltaKbRead.signum() >= 0) {
                    averageReadSize = deltaKbRead.divide(deltaReadIos,3, RoundingMode.CEILING);
                }

                avgReadVal = averageReadSize.toBigInteger();

            }

       }catch (Exception e){
           out.warning("[SMISFormulaHelper.computeAverageReadIoSize] Exception while calculating the average read size : Message :" +e.getMessage());
           e.printStackTrace();
       }

       out.info("SMISFormulaHelper.computeAverageReadSize] Average Read Size :" + avgReadVal);
       return avgReadVal;

    }


    /**
     * This method computes the Write Io Transfer Size/ Average write size
     * = (Difference of total Kilo Bytes transferred for Write operation between the last poll
     *          and the current poll / Difference of the Write Operations happened between the last
     *          poll and the current poll)
     * @param kbWritten
     * @param writeIos
     * @param instance
     * @return : the Average Write Size
     */
    public BigInteger computeAverageWriteSize(BigInteger kbWritten, BigInteger writeIos, String instance){

        out.info("SMISFormulaHelper.computeAverageWriteSize|| kbWritten :" + kbWritten + " || writeIos :" +
                writeIos + " || Instance :" + instance);
        boolean firstTime = false;

        BigInteger avgWrite = BigInteger.ZERO;
        try {
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }
            String previousKbWritten = daoUtil.getPreviousData("KB_WRITTEN", instance,deviceId);
            String previousWriteIos = daoUtil.getPreviousData("WRITE_IOS", instance,deviceId);

            out.info("SMISFormulaHelper.computeAverageWriteSize] previousKbWritten ::"
                    + previousKbWritten + " ::previousWriteIos :" + previousWriteIos);

            if(previousKbWritten == null ||
                (previousKbWritten != null &&
                        previousKbWritten.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "KB_WRITTEN");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", kbWritten.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(previousWriteIos == null ||
                    (previousWriteIos != null &&
                            previousWriteIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "WRITE_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", writeIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(!firstTime){
                BigDecimal deltaKbWrite= new BigDecimal(kbWritten).subtract(new BigDecimal(previousKbWritten));
                BigDecimal deltaWriteIos= new BigDecimal(writeIos).subtract(new BigDecimal(previousWriteIos));

                out.info("SMISFormulaHelper.computeAverageWriteSize ] deltaKbWrite ::" + deltaKbWrite +
                        "::deltaWriteIos :" + deltaWriteIos);

                BigDecimal averageWriteSize = BigDecimal.ZERO;
                // A zero change in write IOs gives 0 instead of dividing; the same scale-3 CEILING
                // then truncation applies.
                if(deltaWriteIos.signum() > 0 && deltaKbWrite.signum() >= 0) {
                    averageWriteSize = deltaKbWrite.divide(deltaWriteIos,3, RoundingMode.CEILING);
                }

                avgWrite = averageWriteSize.toBigInteger();
            }

        }catch (Exception e){
            out.warning("[SMISFormulaHelper.computeAverageWriteSize] Exception while calculating the averageWriteSize : Message :" +e.getMessage());
            e.printStackTrace();
        }

        out.info("SMISFormulaHelper.computeAverageWriteSize] Average Write Value :" + avgWrite);
        return avgWrite;

    }


    /**
     * This methods compute the percentage of read operation happened among the total io operations.
     *  Equation :
     *  Percent Read  = ((Difference between the Read Io happened between the current poll and the last poll) /
     *                  (Difference between the Total Ios happened between the current poll and the last poll) *100
     * @param readIos
     * @param totalIOs
     * @param instance
     * @return
     */
    public BigInteger computePercentRead(BigInteger readIos, BigInteger totalIOs, String instance){

        BigInteger percentReadVal = BigInteger.ZERO;

        out.info("SMISFormulaHelper.computePercentRead|| readIos:" + readIos +" || totalIOs :" + totalIOs
                + " || Instance :" + instance);

        boolean firstTime = false;

        try {
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }
            String previousReadIos = daoUtil.getPreviousData("READ_IOS", instance,deviceId);
            String previousTotalIos = daoUtil.getPreviousData("TOTAL_IOS", instance,deviceId);

            out.info("SMISFormulaHelper.computePercentRead]previousReadIos ::"
                    + previousReadIos + ":: previousTotalIos :" + previousTotalIos);

            if(previousReadIos == null ||
                    (previousReadIos != null &&
                            previousReadIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "READ_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", readIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(previousTotalIos == null ||
                    (previousTotalIos != null &&
                            previousTotalIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "TOTAL_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", totalIOs.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(!firstTime){

                BigDecimal deltaReadIos= new BigDecimal(readIos).subtract(new BigDecimal(previousReadIos));
                BigDecimal deltaTotalIos= new BigDecimal(totalIOs).subtract(new BigDecimal(previousTotalIos));

                out.info("SMISFormulaHelper.computePercentRead ] deltaReadIos ::" + deltaReadIos +
                        " :: deltaTotalIos :" + deltaTotalIos );

                BigDecimal percentRead = BigDecimal.ZERO;
                if(deltaTotalIos.signum() > 0 && deltaReadIos.signum() >= 0) {
                    // Rounding at scale 3 before multiplying keeps one decimal of percent, which
                    // toBigInteger then drops. Example: 1 read out of 3 IOs gives 0.334, then
                    // 33.4, then 33; 2 out of 3 gives 0.667, then 66.7, then 66.
                    percentRead = deltaReadIos.divide(deltaTotalIos,3, RoundingMode.CEILING);
                    percentRead = percentRead.multiply(new BigDecimal("100"));
                }

                percentReadVal = percentRead.toBigInteger();
            }

        }catch (Exception e){
            out.warning("[SMISFormulaHelper.computePercentRead] Exception while calculating the Precent Read : Message :" +e.getMessage());
            e.printStackTrace();
        }


        out.info("[SMISFormulaHelper.computePercentRead] Percent Read Value :" + percentReadVal);
        return percentReadVal;
    }


    /**
     * This methods compute the percentage of write operation happened among the total io operations.
     *  Equation :
     *  Percent Write  = ((Difference between the Write Io happened between the current poll and the last poll) /
     *                  (Difference between the Total Ios happened between the current poll and the last poll)  * 100
     *
     * @param writeIos
     * @param totalIOs
     * @param instance
     * @return
     */
    public BigInteger computePercentWrite(BigInteger writeIos, BigInteger totalIOs, String instance){

        BigInteger percentWriteVal = BigInteger.ZERO;

        out.info("SMISFormulaHelper.computePercentWrite|| Write Ios:" + writeIos +" || Total Ios :" + totalIOs
                 + " || Instance :" + instance );

        boolean firstTime = false;

        try {

            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }
            String previousWriteIos = daoUtil.getPreviousData("WRITE_IOS", instance,deviceId);
            String previousTotalIos = daoUtil.getPreviousData("TOTAL_IOS", instance,deviceId);

            out.info("SMISFormulaHelper.computePercentWrite] previousWriteIos ::"
                    + previousWriteIos + " :: previousTotalIos :" + previousTotalIos);

            if(previousWriteIos == null ||
                    (previousWriteIos != null &&
                            previousWriteIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "WRITE_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", writeIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(previousTotalIos == null ||
                    (previousTotalIos != null &&
                            previousTotalIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "TOTAL_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", totalIOs.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }

            if(!firstTime){

                BigDecimal deltaWriteIos= new BigDecimal(writeIos).subtract(new BigDecimal(previousWriteIos));
                BigDecimal deltaTotalIos= new BigDecimal(totalIOs).subtract(new BigDecimal(previousTotalIos));

                out.info("SMISFormulaHelper.computePercentWrite ] " +
                        " deltaWriteIos ::" + deltaWriteIos + "::deltaTotalIos :" + deltaTotalIos );

                BigDecimal percentWrite = BigDecimal.ZERO;
                if(deltaTotalIos.signum() > 0 && deltaWriteIos.signum() >= 0) {
                    percentWrite = deltaWriteIos.divide(deltaTotalIos, 3, RoundingMode.CEILING);
                }

                // Multiplying outside the zero check makes no difference, because zero times 100
                // is still zero.
                percentWrite = percentWrite.multiply(new BigDecimal("100"));
                percentWriteVal = percentWrite.toBigInteger();
            }

        }catch (Exception e){
            out.warning("[SMISFormulaHelper.computePercentWrite] Exception while calculating the percentWrite : Message :" +e.getMessage());
            e.printStackTrace();
        }


        out.info("SMISFormulaHelper.computePercentWrite] Percent Write Value :" + percentWriteVal);
        return percentWriteVal;
    }


    /**
     * This methods compute the percentage of operation happened from the visible cache within the Array.
     * Equation :
     *  Percent Hit = (Difference between the Read Cache Hit Io  and write HIT Io happened between the current poll and the last poll /
     *                Difference between the Total Ios happened between the current poll and the last poll) * 100
     * @param writeHitIos
     * @param readHitIos
     * @param totalIOs
     * @param instance
     * @return
     */
    public BigInteger computePercentHit(BigInteger writeHitIos, BigInteger readHitIos, BigInteger totalIOs,
                                        String instance){

        out.info("SMISFormulaHelper.computePercentHit|| Write Ios:" + writeHitIos +
                    " || Total Ios :" + totalIOs + " || Instance :" + instance + " || readHitIos:" + readHitIos);

        BigInteger percentHitVal = BigInteger.ZERO;
        boolean firstTime = false;

        try {

            Long deviceId = SANDBUtil.getDeviceIdFromMOName(this.deviceName);
            if(deviceId == null){
                deviceId = 1L;
            }

            String previousWriteHitIos = daoUtil.getPreviousData("WRITE_HIT_IOS", instance,deviceId);
            String previousReadHitIos = daoUtil.getPreviousData("READ_HIT_IOS", instance,deviceId);
            String previousTotalIos = daoUtil.getPreviousData("TOTAL_IOS", instance,deviceId);

            out.info("SMISFormulaHelper.computePercentHit] previousWriteHitIos::" + previousWriteHitIos +
                    " previousReadHitIos ::" + previousReadHitIos + "::previousTotalIos :"
                    + previousTotalIos);

            if(previousWriteHitIos == null ||
                    (previousWriteHitIos != null &&
                            previousWriteHitIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "WRITE_HIT_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", writeHitIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }


            if(previousReadHitIos == null ||
                    (previousReadHitIos != null &&
                            previousReadHitIos.trim().length() == 0)){

                //store the current value as the baseline for the next poll
                DataObject dataObject = DataAccess.constructDataObject();
                String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                Properties columns = new Properties();
                columns.put("DEVICE_ID", deviceId);
                columns.put("STATS_NAME", "READ_HIT_IOS");
                columns.put("INSTANCE", instance);
                columns.put("VALUE", readHitIos.toString());
                columns.put("TTIME", new Date().getTime());

                //add the row to the statsdata_cache
                SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                DataAccess.add(dataObject);
                firstTime = true;

            }


            if(previousTotalIos == null ||
                        (previousTotalIos != null &&
                                previousTotalIos.trim().length() == 0)){

                    //store the current value as the baseline for the next poll
                    DataObject dataObject = DataAccess.constructDataObject();
                    String[] columnNames = {"DEVICE_ID", "STATS_NAME", "INSTANCE","VALUE", "TTIME"};
                    Properties columns = new Properties();
                    columns.put("DEVICE_ID", deviceId);
                    columns.put("STATS_NAME", "TOTAL_IOS");
                    columns.put("INSTANCE", instance);
                    columns.put("VALUE", totalIOs.toString());
                    columns.put("TTIME", new Date().getTime());

                    //add the row to the statsdata_cache
                    SANDBUtil.addRow(dataObject, "STATSDATA_CACHE", columnNames, columns);
                    DataAccess.add(dataObject);
                    firstTime = true;

            }



            if(!firstTime){

                BigDecimal deltaWriteHitIos    = new BigDecimal(writeHitIos).subtract(new BigDecimal(previousWriteHitIos));
                BigDecimal deltaReadHitIos    = new BigDecimal(readHitIos).subtract(new BigDecimal(previousReadHitIos));
                BigDecimal deltaTotalIos        = new BigDecimal(totalIOs).subtract(new BigDecimal(previousTotalIos));

                out.info("SMISFormulaHelper.computePercentHit ] deltaWriteIos ::" + deltaWriteHitIos +
                        " ::deltaReadHitIos  ::" + deltaReadHitIos + "::deltaTotalIos :" + deltaTotalIos );

                BigDecimal percentHit = BigDecimal.ZERO;
                if(deltaTotalIos.signum() > 0 && deltaReadHitIos.signum() >= 0 && deltaWriteHitIos.signum() >= 0) {

                    // Read and write hit deltas are summed before dividing by the total. Example:
                    // 40 read hits and 20 write hits out of 100 IOs give 0.600, then 60.
                    percentHit = deltaReadHitIos.add(deltaWriteHitIos);
                    percentHit = percentHit.divide(deltaTotalIos, 3, RoundingMode.CEILING);
                    percentHit = percentHit.multiply(new BigDecimal("100"));
                }

                percentHitVal = percentHit.toBigInteger();

            }

        }catch (Exception e){
            out.warning("[SMISFormulaHelper.computePercentHit] Exception while calculating the percentHit : Message :" +e.getMessage());
            e.printStackTrace();
        }

        out.info("SMISFormulaHelper.computePercentHit] Percent Hit Value :" + percentHitVal);
        return percentHitVal;
    }


    /**
     * This method updates the Stats Value in the StatsDataCache table
     * @param deviceName
     * @param instance
     * @param polledDataMap
     */
    public void updatePolledData(String deviceName, String instance,
                                        Map<String,String> polledDataMap){


        out.info("SMISFormulaHelper.updatePolledData] Updating the cache table : Instance :" + instance + "Property :" + polledDataMap);

        // Uses the deviceName argument, not the field set by the constructor.
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(deviceName);
        if(deviceId == null){
            deviceId = 1L;
        }
        // Hashtable rejects null values. A null instance therefore throws NullPointerException
        // here, outside the per-entry try. A deviceName with no id falls back to device id 1, as
        // in the compute methods.
        Hashtable keyColumns =  new Hashtable<>();
        keyColumns.put("DEVICE_ID", deviceId);
        keyColumns.put("INSTANCE", instance);

        for (Map.Entry<String, String> keyValue : polledDataMap.entrySet()) {

           try {
               // keyColumns is reused, so each entry only replaces STATS_NAME; DEVICE_ID and
               // INSTANCE stay fixed for the whole map.
               keyColumns.put("STATS_NAME", keyValue.getKey());
               // VALUE and TTIME are written in two separate updates. If the first throws, TTIME
               // keeps its old value. The catch lets the remaining entries still be updated.
               SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,
                       "STATSDATA_CACHE", "VALUE", keyValue.getValue());

               SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns,
                       "STATSDATA_CACHE", "TTIME", new Date().getTime());
           }catch (Exception e){
               out.warning("SMISFormulaHelper.updatePolledData] Exception while updating the stats value " +
                       "in the cache table for :" + keyValue.getKey() + " || Value :" + keyValue.getValue());
               e.printStackTrace();
           }
        }

    }


    /**
     * This method returns the statistics time in seconds
     * @param statisticTime
     * @return
     */
    public long getTimeInSec(String statisticTime){

        long statisticsTimeInMilliSec = 0;
        if(statisticTime != null &&
                statisticTime.trim().length() > 0)
        {
            try {
                statisticsTimeInMilliSec = new CIMDateTime(statisticTime).getCalendar().getTimeInMillis();
            }catch (IllegalArgumentException e){
                out.warning("[SMISFormulaHelper.getTimeInSec] " +
                        "Exception while getting the long value from the CIMDate String :: StatisticsString : "
                        + statisticTime);
            }
        }

        // Covers null, blank and unparseable input, and also a parsed time of exactly 0 ms. In all
        // these cases the current wall-clock time is used, so this method never returns 0 for a
        // missing time. Only IllegalArgumentException from the parse is caught.
        if(statisticsTimeInMilliSec == 0){
            statisticsTimeInMilliSec = new Date().getTime();
        }

        // Truncates rather than rounds: 90500 ms becomes 90 s.
        long timeInSec = TimeUnit.MILLISECONDS.toSeconds(statisticsTimeInMilliSec);

        out.info("[SMISFormulaHelper.getTimeInSec]  Statistics Time in Seconds : " + timeInSec);
        return timeInSec;

    }


    /**
     * This methods computes the stats with the raw value and return the computed value as a map
     * @param statsProps  : The raw value of the stats which has
     *                      retrieved from the api call
     * @param key         : The instance name or InstanceID of the stats
     * @return : The Map which contains the data to be added to stats Property
     */
    public Map<String, Object> getComputedStatsValue(Properties statsProps, String key){

        out.info("[SMISFormulaHelper.getComputedStatsValue] --Key ::" + key +
                " ::  Raw Stats Properties ::" + statsProps);

        Map<String, Object> computedValues = new HashMap<String, Object>();

        try{

            // When StatisticTime is absent, getProperty returns the second argument itself as the
            // value, not the value of a StatisticsTime key.
            String statisticTime    = statsProps.getProperty("StatisticTime","StatisticsTime");
            // Keys in statsProps end in "IOs", while the cache stat names end in "IOS"; the two
            // sets of names are not interchangeable.
            String totalIos         = String.valueOf(statsProps.get("TOTAL_IOs"));
            String readIos          = String.valueOf(statsProps.get("READ_IOs"));
            String writeIos         = String.valueOf(statsProps.get("WRITE_IOs"));

            String[] kbTxn         = new String[1];
            // KB_TRANSFERRED is put as a one-element String array, not a String like the other
            // entries, and it holds the raw polled value with no delta.
            kbTxn[0]                 = String.valueOf(statsProps.get("KB_TX"));
            String kbRead           = String.valueOf(statsProps.get("KB_READ"));
            String kbWritten        = String.valueOf(statsProps.get("KB_WRITTEN"));

            String readHitIos       = String.valueOf(statsProps.get("READ_HIT_IOs"));
            String writeHitIos      = String.valueOf(statsProps.get("WRITE_HIT_IOs"));


            // The call order below shares baselines. computeIoRate stores TOTAL_IOS first, so the
            // percent methods find it and store only their own counter. READ_IOS and WRITE_IOS are
            // then shared with the average-size methods. On a first poll every computed value is
            // 0.
            long timeInSec          = getTimeInSec(statisticTime);
            computedValues.put("StatisticTime", timeInSec+"");

            //IO RATE
            BigInteger ioRate = computeIoRate(getBigIntValueFromString(totalIos), timeInSec, key);
            computedValues.put("IO_RATE", ioRate.toString());

            //PERCENT READ
            BigInteger precentRead = computePercentRead(getBigIntValueFromString(readIos), getBigIntValueFromString(totalIos), key);
            computedValues.put("PERCENT_READ", precentRead.toString());


            //PERCENT WRITE
            BigInteger percentWrite = computePercentWrite(getBigIntValueFromString(writeIos),getBigIntValueFromString(totalIos), key);
            computedValues.put("PERCENT_WRITE", percentWrite.toString());

            //TRANSFER SIZE
            computedValues.put("KB_TRANSFERRED", kbTxn);

            //AVERAGE_READ_IO_SIZE
            BigInteger avgReadSize = computeAverageReadSize(getBigIntValueFromString(kbRead), getBigIntValueFromString(readIos), key);
            computedValues.put("AVG_READ_SIZE", avgReadSize.toString());

            //AVERAGE_WRITE_IO_SIZE
            BigInteger avgWriteSize = computeAverageWriteSize(getBigIntValueFromString(kbWritten), getBigIntValueFromString(writeIos), key);
            computedValues.put("AVG_WRITE_SIZE", avgWriteSize.toString());

            //PERCENT HIT
            BigInteger percentHit = computePercentHit(getBigIntValueFromString(writeHitIos),
                    getBigIntValueFromString(readHitIos), getBigIntValueFromString(totalIos), key);

            computedValues.put("PERCENT_HIT", percentHit.toString());
            out.info("SMISFormulaHelper.getComputedStatsValue] Key ::" + key + "::Computed Values ::" + computedValues );

        }catch (Exception e){
            // Any exception leaves the map holding only the entries put before it. A non-String
            // value in statsProps fails the casts above this way.
            e.printStackTrace();
        }

        return computedValues;
    }


    /**
     * Converts the Numeric String value to BigInteger
     * @param value
     * @return
     */
    private BigInteger getBigIntValueFromString(String value){

        BigInteger numericValue = null;

        try {
            if(value != null &&
                    value.trim().length() > 0){
                // Returns null for null, blank or non-numeric input. Callers pass that on
                // unchanged, and every compute method ends up returning 0 for it.
                numericValue = new BigInteger(value.trim());
            }else{
                out.warning("SMISFormulaHelper.getBigIntValueFromString] Not a valid number :" + value);
            }
        }catch (NumberFormatException e){
            out.warning("SMISFormulaHelper.getBigIntValueFromString] Exception while converting the string to number :" + value);
        }

        return numericValue;
    }


}
