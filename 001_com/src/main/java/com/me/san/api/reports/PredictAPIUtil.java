/*
 * Helpers for capacity forecasting on trend data held as maps from a sample time to a BigInteger
 * value, where null marks a missing sample. A typical path buckets raw samples with
 * normalizeTrendDataWithMax, checks gaps with isImputeNeeded and isImputable, and fills single
 * gaps with imputeMissingValues. It then drops percentages the trend has already reached with
 * removeAvailablePercentages, and fits a linear model in forecastFullPercentageTimes to estimate
 * when the remaining ones will be reached. findSamplingInterval sets the bucket width for the
 * normalisation and also drives findPeriodsPerYear. Every method is static, and the only shared
 * state is the logger.
 */
package com.me.san.api.reports;

import com.adventnet.san.utils.SANUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import net.sourceforge.openforecast.DataPoint;
import net.sourceforge.openforecast.DataSet;
import net.sourceforge.openforecast.ForecastingModel;
import net.sourceforge.openforecast.Observation;
import net.sourceforge.openforecast.models.MultipleLinearRegressionModel;

public class PredictAPIUtil {

    private static Logger out = Logger.getLogger("com.adventnet.san.utils.PredictAPIUtil");

    /**
     * Method to get the projected data point
     *
     * @param currentUtilization The value of the previous day
     *
     * @param rate Growth Rate of the current time
     *
     * @param days No of Days from the previous day to the forecasted day
     *
     * @return Utilization value after the given no of days
     */
    public static BigInteger projectUtilizationAtRateAfterDays(BigInteger currentUtilization,double rate, int days) throws Exception {

        // Starts as the input, so a failed computation below returns the current value as it was.
        BigInteger futureUtilization = currentUtilization;
        out.info("[ PredictAPIUtil - projectUtilizationAtRateAfterDays ] Current Utilization = "+currentUtilization+". Growth Rate = "+rate+". Number of Days to Project = "+days);

        try{
            // Linear growth of current + rate × days, truncated toward zero by toBigInteger.
            // Example: 1000 at rate 2.5 for 4 days gives 1010.0, so 1010; at rate 0.3 for 3 days
            // it gives 1000.9, so 1000. A NaN or infinite sum makes the BigDecimal constructor
            // throw, and the exception is caught.
            futureUtilization = new BigDecimal ((currentUtilization.doubleValue()+(rate*days))).toBigInteger();
        }catch(Exception e){
            out.warning("[ PredictAPIUtil - projectUtilizationAtRateAfterDays ] Current Utilization = "+currentUtilization+". Growth Rate = "+rate+". Number of Days to Project = "+days+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        return futureUtilization;
    }

    /**
     * Method to find whether the available data is imputable or not Note:
     * Imputable means - We can calculate dependent from independent data
     * 
     * @param trendPoints
     * @return
     * @throws Exception
     */
    public static boolean isImputable(HashMap trendPoints) throws Exception {
        out.info("[ PredictAPIUtil - isImputable ] Trend Points = " + trendPoints);
        // An empty map, or one without nulls, counts as imputable.
        boolean isImputable = true;
        int totalNoOfTrendPoints = trendPoints.size();
        int noOfNullPoints = 0;
        out.info("[ PredictAPIUtil - isImputable ] Total Number of Trend Points available = " + totalNoOfTrendPoints);
        Iterator iterator = (trendPoints.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each value must be a BigInteger or null; any other type throws ClassCastException
            // out of the method.
            BigInteger value = (BigInteger) entry.getValue();
            if (value == null) {
                noOfNullPoints++;
            }
        }
        out.info("[ PredictAPIUtil - isImputable ] Number of Null Points = " + noOfNullPoints);
        // To prevent dividing by zero
        if (noOfNullPoints != 0) {
            // Integer division makes this true exactly when nulls are more than half the points.
            // Example: 10 points with 5 nulls gives 10/5 = 2, imputable; with 6 nulls it gives
            // 10/6 = 1, not imputable.
            if (totalNoOfTrendPoints / noOfNullPoints < 2) {
                out.info("[ PredictAPIUtil - isImputable ] (size/nullSize) = " + totalNoOfTrendPoints / noOfNullPoints);
                isImputable=false;
            }        
        }
        return isImputable;
    }

    /**
     * Method to find whether the given trend points require the missing to be imputed or not
     * 
     * @param trendPoints
     * @return
     * @throws Exception
     */
    public static boolean isImputeNeeded(HashMap trendPoints) throws Exception {
        boolean isImputeNeeded = false;
        Iterator iterator = (trendPoints.entrySet()).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            BigInteger value = (BigInteger) entry.getValue();
            if (value == null) {
                // The first null is enough, so the scan stops there.
                isImputeNeeded = true;
                break;
            }
        }
        return isImputeNeeded;
    }

    /**
     * Impute the missing values in the trend data.
     *
     * @return
     * @throws Exception
     */

    public static Map imputeMissingValues(HashMap trendPoints) throws Exception {
        out.info("[ PredictAPIUtil - imputeMissingValues ] Before Sorting - Trend Points = " + trendPoints);
        // Copying into a TreeMap sorts points by ascending time, so neighbours in keyList are
        // neighbours in time. The caller's map is not changed, and the keys must be comparable
        // BigIntegers.
        Map<BigInteger,BigInteger> map = new TreeMap<BigInteger, BigInteger>(trendPoints);
        out.info("[ PredictAPIUtil - imputeMissingValues ] After Sorting - Trend Points = " + map);
        LinkedList<BigInteger> keyList = new LinkedList<BigInteger>(map.keySet());

        // keyList is never changed inside the loop, so i always indexes the sorted keys.
        for(int i=0;i<keyList.size();i++){
            BigInteger currentKey = null;
            BigInteger currentValue = null;
            try{
                currentKey = (BigInteger) keyList.get(i);
                currentValue = map.get(currentKey);
            }catch(IndexOutOfBoundsException e){
                out.warning("[ PredictAPIUtil - imputeMissingValues ] Exception while fetching value at index = "+i + ". Message = "+e.getMessage());
                e.printStackTrace();
            }

            out.info("[ PredictAPIUtil - imputeMissingValues ] Current Point Time In BigInteger = " + currentKey);
            BigInteger previousKey = null;
            BigInteger previousValue = null;
            try{
                // At i = 0, get(-1) throws. The exception is caught and logged, previousValue
                // stays null, and the first point is never imputed.
                previousKey = (BigInteger) keyList.get(i-1);
                previousValue = map.get(previousKey);
            }catch(IndexOutOfBoundsException e){
                out.warning("[ PredictAPIUtil - imputeMissingValues ] Exception while fetching value at index = "+(i-1) + ". Message = "+e.getMessage());
                e.printStackTrace();
            }

            out.info("[ PredictAPIUtil - imputeMissingValues ] Previous Point Time In BigInteger = " + previousKey);

            BigInteger nextKey = null;
            BigInteger nextValue = null;
            try{
                // At the last index, get(i+1) throws in the same way, so the last point is never
                // imputed either.
                nextKey = (BigInteger) keyList.get(i+1);
                nextValue = map.get(nextKey);

            }catch(IndexOutOfBoundsException e){
                out.warning("[ PredictAPIUtil - imputeMissingValues ] Exception while fetching value at index = "+(i+1) + ". Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PredictAPIUtil - imputeMissingValues ] Next Point Time In BigInteger = " + nextKey);

            // Missing value gets the mean of its neighbours
            if(currentValue == null && i > 0 && i < keyList.size() && previousValue != null && nextValue != null){
                // If the two neighbours sum to zero or less, the gap stays null. Example: 10,
                // null, 21 gives (10 + 21) / 2 = 15.5, truncated to 15.
                if(previousValue.doubleValue()+nextValue.doubleValue() > 0){
                    currentValue = new BigDecimal (((previousValue.doubleValue()+nextValue.doubleValue())/2)).toBigInteger();
                }
            }
            // Every key is written back, changed or not, so gaps that could not be filled keep
            // their null.
            map.put(currentKey, currentValue);
        }

        out.info("[ PredictAPIUtil - imputeMissingValues ] Imputed Map = " + map);
        return map;
    }

    /**
     * Method to remove percentages which are already reached by a value in the available trend, so that only the rest get forecasted
     * @param trendPoints
     * @param percentageList
     * @return
     * @throws Exception
     */
    public static List removeAvailablePercentages(TreeMap trendPoints, List percentageList) throws Exception {
        out.info("[ PredictAPIUtil - removeAvailablePercentages ] Trend Points = "+trendPoints+". Percentage List = "+percentageList);
        ArrayList dummyList = new ArrayList();
        // Works on a copy, so the caller's percentage list is left as it was.
        ArrayList newPercentageList = new ArrayList(percentageList);
        Iterator iterator = (trendPoints.values()).iterator();
        while (iterator.hasNext()) {
            BigInteger value = (BigInteger) iterator.next();
            if (value != null) {
                for (int i = 0; i < newPercentageList.size(); i++) {
                    String percentInString = (String) newPercentageList.get(i);
                    // Entries must be integer strings; anything else throws NumberFormatException
                    // out of the method.
                    int percentInInt = Integer.parseInt(percentInString);
                    // intValue keeps only the low 32 bits, so values beyond int range are compared
                    // in that truncated form.
                    int valueInInt = value.intValue();
                    // A percentage is marked once any non-null value reaches it, and the contains
                    // check marks it only once. Example: values 40 and 75 against "50", "80", "90"
                    // mark "50" because 75 ≥ 50.
                    if (valueInInt >= percentInInt && !dummyList.contains(percentInString)) {
                        dummyList.add(percentInString);
                    }
                }
            }
        }
        out.info("[ PredictAPIUtil - removeAvailablePercentages ] Before removing available percentages from Percentage List = "+newPercentageList);
        try{
            // removeAll drops every equal string, so duplicates of a marked percentage all go.
            newPercentageList.removeAll(dummyList);
        }catch(Exception e){
            out.warning("[ PredictAPIUtil - removeAvailablePercentages ] Exception while removing the following percentages = "+dummyList+". from List = "+newPercentageList+". Message = "+e.getMessage());
            e.printStackTrace(); 
        }
        out.info("[ PredictAPIUtil - removeAvailablePercentages ] After removing available percentages from Percentage List = "+newPercentageList);
        return newPercentageList;
    }

    /**
     * Method to find the number of periods per year. For eg, if the sampling interval is 1 day, then the period will be 365.
     * Returns -1 if the trend covers less than a year or the sampling interval is unknown.
     * 
     * @param fromTime
     * @param toTime
     * @return
     * @throws Exception
     */
    public static int findPeriodsPerYear(long fromTime, long toTime) throws Exception {
        int periodsPerYear = -1;
        long si = PredictAPIUtil.findSamplingInterval(fromTime, toTime);
        long trendTimeInterval = (toTime - fromTime);
        // findSamplingInterval only returns one hour or one day, so a span that passes this check
        // always gives 8765 or 365.
        if (trendTimeInterval >= 31556952000L) {
            out.info("[ PredictAPIUtil - findPeriodPerYearFromSamplingInterval ] Sampling Interval = " + si);

            if (si == ReportsConstants.ONE_HOUR_IN_MILLIS) {
                periodsPerYear = 8765;
            } else if (si == ReportsConstants.ONE_DAY_IN_MILLIS) {
                periodsPerYear = 365;
            }
        }
        return periodsPerYear;
    }

    public static long findSamplingInterval(long fromTime, long toTime) throws Exception {
        out.info("[ PredictAPIUtil - findSamplingInterval ] From Time = " + fromTime + ". To Time = " + toTime);
        // Defaults to one day. A trend starting at or before the cutoff from
        // ReportsAPIUtil.getLastNthDayMilliseconds(30) is treated as daily.
        long si = ReportsConstants.ONE_DAY_IN_MILLIS;
        // Hourly sampling when the trend starts within the last 30 days
        if (fromTime > ReportsAPIUtil.getLastNthDayMilliseconds(30)) {
            si = ReportsConstants.ONE_HOUR_IN_MILLIS;
        }

        return si;
    }

    /**
     * Method to forecast for the missing percentages and the times
     *
     * @param trendDataPoints
     *
     * Trend data points
     *
     * @param requiredPercentageList
     *
     * Percentages for which prediction has to be done
     *
     * @param combine
     *
     * Only logged
     *
     * @return HashMap with the required percentages as keys, Forecasted Time is returned as their values
     *
     * @throws Exception
     */
    public static HashMap forecastFullPercentageTimes(TreeMap trendDataPoints, List requiredPercentageList, boolean combine) throws Exception {

        out.info("[ PredictAPIUtil - forecastFullPercentageTimes ]  Trend Data Points = "+trendDataPoints+". Required Percentages List = "+requiredPercentageList+". Combine = "+combine);
        // Observed data set: time as dependent, value as independent
        DataSet obsDS = new DataSet();
        Iterator iterator = (trendDataPoints.entrySet()).iterator ();
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            BigInteger time = (BigInteger)entry.getKey();
            BigInteger value = null;
            try{
                value = (BigInteger)entry.getValue();

            }catch(Exception e){
                out.warning("[ PredictAPIUtil - forecastFullPercentageTimes ] Exception while fetching the Value from Entry = "+entry+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            if(value != null){
                // Observation's constructor takes the dependent value, so the model predicts time
                // and uses the value as its single predictor "x".
                DataPoint obsDP = new Observation((double)time.doubleValue());
                obsDP.setIndependentValue("x",(double)value.doubleValue());
                obsDS.add(obsDP);
            }else{
                // Null points are left out of the fit; they are not imputed here.
                out.warning("[ PredictAPIUtil - forecastFullPercentageTimes ] Excluding NULL Value Point at Time = " + time);
            }
        }
        // With one predictor the fit is a straight line, time = a + b × value. Each forecast below
        // is therefore the time at which the trend should reach that value.
        MultipleLinearRegressionModel forecaster = new MultipleLinearRegressionModel(new String[]{"x"});
        forecaster.init(obsDS);

        PredictAPIUtil.printModelInfo(forecaster);

        DataSet fcDS = new DataSet();
        for(int i=0;i<requiredPercentageList.size();i++){
            String percentInIndex = (String)requiredPercentageList.get(i);
            // Percentages must be integer strings; new BigInteger throws NumberFormatException
            // otherwise.
            BigInteger value = new BigInteger(percentInIndex);
            // The dependent value starts at 0 and forecast replaces it. If forecasting fails it
            // stays 0, and that percentage maps to "0".
            DataPoint fcDP = new Observation(0);
            fcDP.setIndependentValue("x",(double)value.doubleValue());
            fcDS.add(fcDP);
        }

        out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] Before Forecasting = "+fcDS);
        try{
            forecaster.forecast(fcDS);
        }catch(Exception e){
            out.warning("[ PredictAPIUtil - forecastFullPercentageTimes ] Exception while forecasting the Forecasted Dataset = "+fcDS+" with Forecasting Model = "+forecaster.toString()+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] After Forecasting = "+fcDS);
        // Keyed by percentage string, so duplicate percentages in the input end up as a single
        // entry.
        HashMap fullPercentMap = new HashMap();
        Iterator<DataPoint> it = fcDS.iterator();
        while (it.hasNext())
        {
            DataPoint dp = it.next();
            // Double.toString gives text such as "50.0"; the cut below turns it back into "50" to
            // match the input strings.
            String percentage = Double.toString((Double)dp.getIndependentValue("x")) ;
            out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] Percentage = "+percentage);
            long fcValue = 0;
            try{
                // longValue truncates the forecast time toward zero.
                fcValue = Double.valueOf(dp.getDependentValue()).longValue();//returns the forecasted time
            }catch(Exception e){
                out.warning("[ PredictAPIUtil - forecastFullPercentageTimes ] Exception while fetching the Forecasted Value. Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] Forecasted Value  = "+fcValue);
            if(percentage.indexOf(".") != -1){
                percentage = percentage.substring(0, percentage.indexOf("."));
            }
            out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] Percentage = "+percentage);
            // A zero forecast is stored as the plain string "0", not as a formatted time.
            if(fcValue == 0){
                fullPercentMap.put(percentage,"0");
            }
            else{
                fullPercentMap.put(percentage, SANUtil.formatTime(fcValue));
            }
        }
        out.info("[ PredictAPIUtil - forecastFullPercentageTimes ] Full Percent Map = "+fullPercentMap);
        return fullPercentMap;
    }

    /**
     * Method to normalize the trend data with the max function
     * Returns the normalized Data Points whose values are
     * Max Value of the actual (highest one available between each SI)
     * @param dataPoints
     * @param fromTime
     * @param toTime
     * @return
     */
    public static HashMap normalizeTrendDataWithMax(HashMap dataPoints, long fromTime, long toTime) throws Exception{

        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Data Points = "+dataPoints+" :: fromTime = "+fromTime+" :: toTime = "+toTime);

        // Stays one day if findSamplingInterval throws.
        long si = ReportsConstants.ONE_DAY_IN_MILLIS;

        try{
            si = findSamplingInterval(fromTime, toTime);
        }catch(Exception e){
            out.warning("[ PredictAPIUtil - normalizeTrendDataWithMax ] Exception while finding the Sampling Interval for the given fromTime = "+fromTime+", toTime = "+toTime+". Message = "+e.getMessage());
            e.printStackTrace();
        }


        HashMap normalizedMap = new HashMap();

        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(fromTime);
        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Before Rounding From Time = " + new Date(fromTime));
        // Both ends go through ReportsAPIUtil.getRoundedHour, so bucket edges are counted from the
        // rounded from time.
        fromTime = ReportsAPIUtil.getRoundedHour(from);
        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] After Rounding From Time = " + new Date(fromTime));

        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(toTime);
        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Before Rounding To Time = " + new Date(toTime));
        toTime = ReportsAPIUtil.getRoundedHour(to);
        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] After Rounding To Time = " + new Date(toTime));

        long startTime = fromTime;
        // Each bucket runs from startTime to runningTime with both ends included, so a sample
        // exactly on a boundary counts in two neighbouring buckets. Buckets are keyed by their end
        // time. Example: hourly sampling from 10:00 to 13:00 gives buckets ending 11:00, 12:00 and
        // 13:00. If the rounded span is shorter than si, the map comes back empty.
        long runningTime = fromTime + si;
        while(runningTime <= toTime){
            out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Current Start Time = " + startTime);
            out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Current End Time = " + runningTime);

            ArrayList valList = new ArrayList();
            // Every point is scanned again for every bucket, so the cost grows with buckets ×
            // points.
            Iterator iterator = (dataPoints.entrySet()).iterator();
            while(iterator.hasNext()){
                Map.Entry entry = (Map.Entry)iterator.next();
                BigInteger statsTime = (BigInteger)entry.getKey();
                BigInteger statsValue = (BigInteger)entry.getValue();
                long statsTimeInLong = statsTime.longValue(); //Time in bigInteger to long
                if(statsTimeInLong >= startTime && statsTimeInLong <= runningTime){
                    // Values are added even when null.
                    valList.add(statsValue);
                }
            }
            out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Value List = " + valList);
            BigInteger newValue = ReportsAPIUtil.getMax(valList);
            out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] New Value = " + newValue);
            // When getMax returns null, the bucket gets no entry at all, so it shows up as a
            // missing time, not a null value.
            if(newValue != null){
                normalizedMap.put(BigInteger.valueOf(runningTime), newValue);
            }

            startTime = runningTime;
            runningTime = runningTime + si;
        }
        out.info("[ PredictAPIUtil - normalizeTrendDataWithMax ] Normalized Map = " + normalizedMap);
        return normalizedMap;
    }

    /**
     * Method to log the forecasting model parameters like AIC,SAE etc.
     * @param model
     */
    public static void printModelInfo(ForecastingModel model){
        // Any exception from the model's getters is caught and logged as a warning, so printing
        // model details does not stop the forecast.
        try{
            if (model != null) {
                out.info("[ ForecastUtil - printModelInfo ] Model Used = " +model.toString());
                out.info("[ ForecastUtil - printModelInfo ] Model Type = " +model.getForecastType());
                out.info("[ ForecastUtil - printModelInfo ] Akaike Information Criteria = " + model.getAIC());
                out.info("[ ForecastUtil - printModelInfo ] Sum of Absolute Errors = " + model.getSAE());
                out.info("[ ForecastUtil - printModelInfo ] Sum of Absolute Errors = " + model.getSAE());
                out.info("[ ForecastUtil - printModelInfo ] Arithmetic Mean Of Errors  = " + model.getBias());
                out.info("[ ForecastUtil - printModelInfo ] Mean Absolute Deviation  = " + model.getMAD());
                out.info("[ ForecastUtil - printModelInfo ] Mean Absolute Perecentage Error  = " + model.getMAPE());
                out.info("[ ForecastUtil - printModelInfo ] Mean Square Error  = " + model.getMSE());
                out.info("[ ForecastUtil - printModelInfo ] Number of Predictors Used  = " + model.getNumberOfPredictors());
            }else{
                out.warning("[ ForecastUtil - printModelInfo] ForecastingModel is null");
            }
        }catch(Exception e){
            out.warning("[ ForecastUtil - printModelInfo] Exception while printing ForecastingModel information");
        }
    }
}
