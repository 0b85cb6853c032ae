/*
 * Groups time-stamped samples into buckets aligned by ReportsUtil.getRoundedHour, fills gaps with
 * the mean, and extends the series with OpenForecast exponential smoothing. Lists passed between
 * methods hold two parallel Long arrays, timestamps at index 0 and values at index 1.
 * fetchTrendData returns that shape, and forecast reads it and returns it. Empty buckets come out
 * as null values, which isImputeNeeded, isImputable and imputeMissingValues detect and fill.
 * forecast needs that filling first because it unboxes every value. getMean is shared by bucketing
 * and imputation, and every method logs through one static logger.
 */
package com.adventnet.san.webclient.reports;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.sourceforge.openforecast.DataPoint;
import net.sourceforge.openforecast.DataSet;
import net.sourceforge.openforecast.ForecastingModel;
import net.sourceforge.openforecast.Observation;
import net.sourceforge.openforecast.models.DoubleExponentialSmoothingModel;
import net.sourceforge.openforecast.models.TripleExponentialSmoothingModel;

/**
 * All methods are static and share no state except the logger field, so no instance is needed.
 */
public class ForecastUtil
{
    /**
     * Fine-level messages log every data point and bucket, so enabling that level on the
     * com.adventnet.san logger makes output grow with input size.
     */
    public static Logger out = Logger.getLogger("com.adventnet.san");

    /*
     * Checks whether the data in the passed array is sufficient for forecasting.
     * If data is not sufficient(all data values are null)- rejection
     * If data needs to be imputed, imputation isImputeNeeded
     * If data cannot be imputed, algorithm need to FAIL isImputable
     */
    public static boolean isSufficient(Long[] value) throws Exception
    {
        // Returns false for a null or empty array and for one whose null slots exceed half its
        // length. Otherwise it returns true, and any nulls in the caller's array are first
        // replaced by the mean.
        boolean sufficient = true;

        if (value == null || value.length == 0)
        {
            sufficient = false;
        }
        else if (isImputeNeeded(value))
        {
            if (isImputable(value))
            {
                // imputeMissingValues writes into the array it receives, so the caller's array is
                // filled even though the reassigned local reference is not returned.
                value = imputeMissingValues(value);
            }
            else
            {
                sufficient = false;
            }
        }
        return sufficient;
    }

    /*
     * Based on the data passed to this function impute will be needed.
     * If Even single null value found in the array than impute will be needed
     */

    public static boolean isImputeNeeded(Long[] value) throws Exception
    {
        boolean isImputeNeeded = false;
        // Scans the whole array without stopping at the first null; it yields true if any slot is
        // null and false for an empty array.
        for(int i=0 ; i<value.length ; i++)
        {
           if(value[i] == null)
            {
                isImputeNeeded = true;
            }
        }
        return isImputeNeeded;

    }

    /*
     * Missing values will be imputed only if they make up
     * no more than about half of the data points
     */

    public static boolean isImputable(Long[] value) throws Exception
    {
        boolean isImputable = true;
        int size = value.length;
        out.info("[ ForecastUtil - isImputable ] size = "+size);
        int nullSize=0;

        for(int i=0 ; i<size ; i++)
        {
            if(value[i] == null)
            {
                nullSize++;
            }
        }
        out.info("[ ForecastUtil - isImputable ] nullSize = "+nullSize);

        // Integer division makes this true exactly when size is less than twice nullSize, that is,
        // when more than half the slots are null. Size 10 with 5 nulls gives 2 and passes; with 6
        // nulls it gives 1 and fails. The nullSize check also avoids dividing by zero.
        if(nullSize!=0 && (size/nullSize) < 2)
        {
            out.info("[ ForecastUtil - isImputable ] (size/nullSize) = "+(size/nullSize));
            isImputable = false;
        }

        return isImputable;
    }

    /*
     * The missing values in the array are imputed using the
     * mean of the available data.
     */
    public static Long[] imputeMissingValues(Long[] value) throws Exception
    {
        // Collects only the non-null values, so the mean ignores the gaps instead of counting them
        // as zero.
        ArrayList valList = new ArrayList();
        for(int i=0 ; i< value.length ; i++)
        {
            if(value[i] != null)
            {
              valList.add (value[i]);
            }
        }

        // Calculate mean using the available values
        long mean = getMean(valList);

        //fill the missing values with the mean calculated
        for(int i=0 ; i< value.length ; i++)
        {
            // Each null slot is overwritten with the shared mean, and non-null slots keep their
            // values.
            if(value[i] == null)
            {
                if(i<0 && i<value.length)
                {
                    // if neighbours are not null
                    // try to fill missing values using neighbouring data points
                   if(value[i-1]!= null && value[i+1]!= null)
                   {
                      if((value[i-1] + value[i+1]) > 0)
                      {
                          mean = Math.round(((double)mean/(double)valList.size ()));
                          value[i]=(new Long(Math.round(value[i-1].doubleValue() + value[i+1].doubleValue()/2.0)));
                      }
                   }
                }
                // Example: [4, null, 8] gives a mean of round(12/2)=6 and becomes [4, 6, 8]. If
                // every slot is null the mean is -1 and is written everywhere; isSufficient never
                // does this, because isImputable rejects an all-null array.
                value[i]=(mean);
            }

        }
        // Returns the same array object it was given, with no nulls left as long as at least one
        // value was present.
        return value;
    }

    /**
     * Averages samples into consecutive buckets si milliseconds wide between the rounded fromTime
     * and toTime, and returns [bucket end times, bucket means]. It returns null when there are no
     * input timestamps. si must be positive, because the loop advances only by si.
     */
    public static List fetchTrendData(List list,long si,long fromTime,long toTime) throws Exception  {

        out.fine("[ ForecastUtil - fetchTrendData ] list = "+list+" :: si = "+si+" :: fromTime = "+fromTime+" :: toTime = "+toTime);
        List pList = null;

        // The arrays are parallel: val[i] is the sample taken at time[i], so val must be at least
        // as long as time.
        Long [] time = (Long [])list.get (0);
        Long [] val = (Long [])list.get (1);

        out.fine("[ ForecastUtil - fetchTrendData ] time length = "+time.length);

        if(time.length > 0)
        {
            pList = new ArrayList ();
            List newTimeList = new ArrayList ();
            List newValList = new ArrayList();

            Calendar from = Calendar.getInstance();
            from.setTimeInMillis (fromTime);

            out.fine("[ ForecastUtil - fetchTrendData ] Before Rounding From Time = "+new Date(fromTime));

            // Both bounds go through ReportsUtil.getRoundedHour before bucketing, so bucket edges
            // follow the rounded values, not the raw arguments.
            fromTime = ReportsUtil.getRoundedHour(from);

            out.fine("[ ForecastUtil - fetchTrendData ] After Rounding From Time = "+new Date(fromTime));

            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(toTime);

            out.fine("[ ForecastUtil - fetchTrendData ] Before Rounding To Time = "+new Date(toTime));

            toTime = ReportsUtil.getRoundedHour(to);

            out.fine("[ ForecastUtil - fetchTrendData ] After Rounding To Time = "+new Date(toTime));


            long startTime =  fromTime;
            // Example: rounded fromTime 10:00, si of one hour and rounded toTime 13:00 give
            // buckets (10:00,11:00], (11:00,12:00] and (12:00,13:00], and a trailing span shorter
            // than si is dropped. If toTime is before fromTime+si, no bucket is made and both
            // returned arrays are empty.
            long endTime = (long)fromTime+si;

            while(endTime <= toTime)
            {
                ArrayList valList = new ArrayList ();
                for(int i=0;i<time.length;i++)
                {
                    // The start bound is exclusive and the end bound inclusive, so a sample timed
                    // exactly on a bucket boundary is counted in the bucket that ends there.
                    if(time[i] > startTime && time[i] <= endTime)
                    {
                        valList.add (val[i]);
                    }
                }

                // Every bucket gets a time entry whether or not it had samples, which keeps the
                // two output arrays the same length.
                newTimeList.add(new Long(endTime));
                long mean = getMean(valList);

                // getMean returns 0 or more for any non-empty list, so -1 here means only that no
                // sample fell in the bucket. Such buckets become null for the impute methods to
                // fill.
                if(mean!=-1)
                {
                    newValList.add(new Long(mean));
                }
                else
                {
                    newValList.add(null);
                }
                // The next bucket starts exactly where this one ended, so no sample is counted in
                // two buckets.
                startTime = endTime;
                endTime+=si;
            }
            time = (Long[])newTimeList.toArray(new Long[0]);
            val = (Long[])newValList.toArray(new Long[0]);

            pList.add (time);
            pList.add (val);
        }
        else
        {
            out.warning("[ ForecastUtil - fetchTrendData ] No data available for processing");
        }
        // Returns null when time is empty; otherwise a two-element list whose arrays have one
        // entry per bucket.
        return pList;
    }

    /**
     * Returns -1 for a null or empty list, otherwise the rounded average of the elements. Elements
     * are unboxed as Long, so they must be non-null. Example: [3, 4] sums to 7 and gives
     * round(3.5)=4.
     */
    public static long getMean(List valList) throws Exception
    {
        long mean = -1;
        if(valList!=null && valList.size () >= 1)
        {
            mean=0;
            for(int i=0;i<valList.size ();i++)
            {
                mean+=(Long)valList.get (i);
            }

            // A sum of zero or below yields 0, so a negative mean is never returned and -1 is left
            // to mean an empty list.
            if(mean > 0)
            {
                mean = Math.round(((double)mean/(double)valList.size ()));
            }
            else
            {
                mean = 0;
            }
            out.fine("[ ForecastUtil - getMean ] Mean = "+mean);
        }
        return mean;
    }

    /**
     * This method logs the Information of the types of the forecasting models.
     *
     * @param model forecasting Model
     */
    public static void printModelInfo(ForecastingModel model)
    {
      // Any exception from the model's error getters is caught and only logged, so logging a model
      // cannot abort the forecast that calls it.
      try
      {
        if( model != null )
        {
          out.info("[ ForecastUtil - printModelInfo ] Model Used = "+model.getForecastType ());
          out.info("[ ForecastUtil - printModelInfo ] Sum of Absolute Errors = "+model.getSAE ());
          out.info("[ ForecastUtil - printModelInfo ] Arithmetic Mean Of Errors  = "+model.getBias ());
          out.info("[ ForecastUtil - printModelInfo ] Mean Absolute Deviation  = "+model.getMAD ());
          out.info("[ ForecastUtil - printModelInfo ] Mean Absolute Perecentage Error  = "+model.getMAPE ());
          out.info("[ ForecastUtil - printModelInfo ] Mean Square Error  = "+model.getMSE ());
        }
        else
        {
          out.warning("[ ForecastUtil - printModelInfo] ForecastingModel is null");
        }

      }
      catch(Exception e)
      {
          out.warning("[ ForecastUtil - printModelInfo] Exception while printing ForecastingModel information");
      }

    }

    /**
     * Fits a model to the [times, values] list and forecasts forecastPoints more points, si
     * milliseconds apart; with combine, the actual points come first in the result. Returns null
     * when the list is null or not two elements long, when it has no points, or when no forecast
     * result is produced.
     */
    public static List forecast(List list,long si,int forecastPoints,boolean combine) throws Exception
    {
        out.fine("[ ForecastUtil - getForecastedList ] forecastPoints = "+forecastPoints);
        List fcList = null;
        if(list!=null && list.size ()==2)
        {
            DataSet actualDS = new DataSet();
            Long [] time = (Long[]) list.get (0);
            Long [] value = (Long[]) list.get (1);
            int totalPoints = time.length;
            // Takes each actual timestamp in turn and ends at the last one, which becomes the base
            // for the forecast timestamps.
            long runningTime = -1;
            out.fine("[ ForecastUtil - getForecastedList ] totalPoints = "+totalPoints);
            out.fine("[ ForecastUtil - getForecastedList ] runningTime = "+runningTime);

            if (totalPoints > 0) {
              for (int i = 0; i < totalPoints; i++) {
                out.fine("[ ForecastUtil - getForecastedList ] Trend Time Point- " +  new Date(time[i]));
                out.fine("[ ForecastUtil - getForecastedList ] Trend Value Point- "+value[i]);
                runningTime=time[i];
                  // Values are unboxed here, so any null must already have been imputed.
                  DataPoint obsDP = new Observation(value[i].longValue());
                  // Time is the 1-based point index, set below as the model's time variable;
                  // MILLIS carries the real timestamp so it can be read back from the forecast
                  // output.
                  obsDP.setIndependentValue("Time", i+1);
                  obsDP.setIndependentValue("MILLIS",time[i]);
                  actualDS.add(obsDP);
              }
              actualDS.setTimeVariable("Time");
              // four periods per year
              actualDS.setPeriodsPerYear(4);
              out.fine("[ ForecastUtil - getForecastedList ] Input Data Set = " + actualDS);
              /*
               * Gamma is a perameter for seasonality.
               */
              double gamma =0.1;
              double alpha =0.3623;
              ForecastingModel model=null;

              // Chooses the BEST forecating Algorithm
              try
              {
                // getBestFitModel chooses smoothing parameters for this data and init fits the
                // model. Any Throwable, errors included, falls through to the double exponential
                // model.
                model = TripleExponentialSmoothingModel.getBestFitModel(actualDS);
                model.init(actualDS);
                printModelInfo(model);
              }
              catch(Throwable e)
              {
                out.warning("[ ForecastUtil - getForecastedList ] Exception while trying to get the best Triple Exponential Smoothing forecasting model.Message = "+e.getMessage ());
                try
                {
                  // If this also fails, model stays null and no forecast is attempted.
                  model=DoubleExponentialSmoothingModel.getBestFitModel(actualDS);
                  model.init(actualDS);
                  printModelInfo(model);
                }
                catch(Throwable ex)
                {
                  out.warning("[ ForecastUtil - getForecastedList ] Exception while trying to get the best Double Exponential Smoothing forecasting model.Message = "+ex.getMessage ());
                }

              }

              //construct the DataSet for Forecasting
              DataSet fcDS=new DataSet();
              for(int i=0;i<forecastPoints;i++)
              {
                  // Forecast timestamps step si past the last actual time, and "Time" goes on from
                  // n+1. A last point at 10:00 with si of one hour and three points gives 11:00,
                  // 12:00 and 13:00.
                  runningTime=runningTime+si;
                  // The model sets the dependent value of each of these points when it forecasts.
                  DataPoint obsDP = new Observation(0.0d);
                  obsDP.setIndependentValue("MILLIS",runningTime);
                  obsDP.setIndependentValue("Time", totalPoints + i + 1);
                  fcDS.add(obsDP);
              }
              fcDS.setTimeVariable("Time");
              out.fine("[ ForecastUtil - getForecastedList ] DataSet for Forecast = "+fcDS);
              out.fine("[ ForecastUtil - getForecastedList ] Forecast Model = "+ model);
              DataSet result=null;

              if(model!=null)
              {
                  try
                  {
                      // An IllegalArgumentException triggers one retry that refits a double
                      // exponential model on the same data, even when the current model already is
                      // one. Other failures only leave result null.
                      result = model.forecast(fcDS);
                  }
                  catch(IllegalArgumentException e)
                  {
                      //When IllegalArgumentException is raised, trying to use DoubleExponentialSmoothing model
                      try
                      {
                          model=DoubleExponentialSmoothingModel.getBestFitModel(actualDS);
                          model.init(actualDS);
                          printModelInfo(model);
                          result = model.forecast(fcDS);

                      }
                      catch(Throwable t)
                      {
                          out.warning("[ ForecastUtil - getForecastedList ] Second Attempt to forecast using  DoubleExponentialSmoothing model");
                          t.printStackTrace ();
                      }
                  }
                  catch(Throwable t)
                  {
                      out.warning("[ ForecastUtil - getForecastedList ] Exception while forecasting");
                      t.printStackTrace ();
                  }

              }
              else
              {
                  out.warning("[ ForecastUtil - getForecastedList ] Forecasting model is null.Forecasting cannot be done.");
              }

              out.fine("[ ForecastUtil - getForecastedList ] Output Data Set = " + result);
              if(result!=null)
              {
                  Iterator iter = result.iterator();
                  DataPoint resDP;
                  Long fcTime;
                  Long fcValue;
                  Long timeArr[] = null;
                  Long valArr[] = null;
                  double temp;

                  // In case of combine, the array size would also equal the number of forecasted points + trend points
                  timeArr = new Long[combine?(totalPoints + forecastPoints):forecastPoints];
                  valArr = new Long[combine?(totalPoints + forecastPoints):forecastPoints];

                  // Actual points fill the first totalPoints slots unchanged and forecasts follow
                  // from index totalPoints; without combine, forecasts start at index 0.
                  if(combine)
                  {
                      for(int i=0;i<totalPoints;i++)
                      {
                          timeArr[i] = time[i];
                          valArr[i] = value[i];
                      }
                      int i=totalPoints;
                      while (iter.hasNext())
                      {
                          resDP = (DataPoint) iter.next();
                          temp = resDP.getIndependentValue("MILLIS");
                          // Forecast times and values come back as doubles and are rounded to the
                          // nearest long.
                          fcTime = new Long(Math.round(temp));
                          out.fine("[ ForecastUtil - getForecastedList ] Forecasted Time Point= "+fcTime);
                          timeArr[i] = fcTime;
                          temp = resDP.getDependentValue();
                          fcValue = new Long(Math.round(temp));
                          out.fine("[ ForecastUtil - getForecastedList ] Forcasted Value Point = "+fcValue);
                          valArr[i] = fcValue;
                          i++;
                      }
                  }
                  else
                  {
                      int i=0;
                      while (iter.hasNext())
                      {
                          resDP = (DataPoint) iter.next();
                          temp = resDP.getIndependentValue("MILLIS");
                          fcTime = new Long(Math.round(temp));
                          out.fine("[ ForecastUtil - getForecastedList ] Forecasted Time Point= "+fcTime);
                          timeArr[i] = fcTime;
                          temp = resDP.getDependentValue();
                          fcValue = new Long(Math.round(temp));
                          out.fine("[ ForecastUtil - getForecastedList ] Forcasted Value Point = "+fcValue);
                          valArr[i] = fcValue;
                          i++;
                      }
                  }
                  // The result has the same [times, values] shape as the input list.
                  fcList = new ArrayList();
                  fcList.add (timeArr);
                  fcList.add(valArr);
              }
              else
              {
                  out.warning("[ ForecastUtil - getForecastedList ] Forecasted DataSet is null");
              }
            }
            else
            {
              out.warning("[ ForecastUtil - getForecastedList ] Trend data points not avilable");
            }
        }
        else
        {
            out.warning("[ ForecastUtil - getForecastedList ] Improper List");
        }
        // Returns null on every failure path above, so callers must check it before reading the
        // arrays.
        return fcList;
    }
}
