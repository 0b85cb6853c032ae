package com.adventnet.san;

import java.util.List;

/**  Object which contains all the availability data.
 *   Used as a return parameter for all availability related API.
 */
public class AvailabilityObject
{
	/**
	 * SUCCESS shares the value -1 with the default errorCode, so an object whose code was never
	 * set reports success.
	 */
	public static final int SUCCESS = -1;

	public static final int TIME_ADJUSTED = 0;

	public static final int DEVICE_NOT_EXIST = 1;

	public static final int AVAILABILITY_NOT_CONFIGURED = 2;

	public static final int DISCOVERY_TIME_BEYOND_TIME_PERIOD = 3;

	public static final int INVALID_TIME_PERIOD = 4;

	public static final int INVALID_DEVICE_NAME = 5;

	public static final int INTERNAL_ERROR = 6;

	private String deviceName; //Name of the device

	private long fromTime; //From time

	private long toTime; //To time

	private long discoveredTime; //Discovered time

	private long totalDownTime; //Total downtime of device

	private int errorCode = -1; //Error code of the availability calculation

	private List deviceDownHistory; //Device down history

	/** Returns the device for which the availability needs to be got
	 */
	public String getDeviceName()
	{
		return deviceName;
	}

	/** Set the device for which the availability needs to be got
	 */
	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	/** Returns the 'from' time for which the availability needs to be got
	 */
	public long getFromTime()
	{
		return fromTime;
	}

	/** Set the 'from' time for which the availability needs to be got
	 */
	public void setFromTime(long fromTime)
	{
		this.fromTime = fromTime;
	}

	/** Returns the end time for which the availability is got.
	 */
	public long getToTime()
	{
		return toTime;
	}

	/** Set the end time for which the availability needs to be got.
	 */
	public void setToTime(long toTime)
	{
		this.toTime = toTime;
	}

	public long getDiscoveredTime()
	{
		return discoveredTime;
	}

	public void setDiscoveredTime(long discoveredTime)
	{
		this.discoveredTime = discoveredTime;
	}


	public void setTotalDownTime(long totalDownTime)
	{
		this.totalDownTime = totalDownTime;
	}
	/**  Get the Total Device down time for the Specified Period.
	 */
	public long getTotalDownTime()
	{
		return totalDownTime;
	}

	/** returns the Error code of the device availability
	 */
	public int getErrorCode()
	{
		return errorCode;
	}

	/** Sets the Error code of the device availability
	 */
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	/** returns the Error description of the device availability
	 */
	public String getErrorDescription()
	{
		// Any code outside -1 to 6 gets the generic unknown-error text.
		switch(errorCode)
		{
			case SUCCESS: return "Availability calculated successfully";
			case TIME_ADJUSTED: return "Availability calculated successfully, time span adjusted";
			case DEVICE_NOT_EXIST: return "No availability report, device does not exist";
			case AVAILABILITY_NOT_CONFIGURED: return "No availability report, availability not configured";
			case DISCOVERY_TIME_BEYOND_TIME_PERIOD: return "No availability report, device discovered beyond given time interval";
			case INVALID_TIME_PERIOD: return "No availability report, invalid time period";
			case INVALID_DEVICE_NAME: return "No availability report, invalid device name";
			case INTERNAL_ERROR: return "No availability report, unexpected internal error";
			default: return "No availability report, unknown error";
		}
	}

	/** Used to Set all the Device down history within the specified time
	 */
	public void setDeviceDownHistory(List deviceDownHistory)
	{
		this.deviceDownHistory = deviceDownHistory;
	}

	/** Returns all the device down history for the time period
	 */
	public List getDeviceDownHistory()
	{
		return deviceDownHistory;
	}

	/**  Returns the Total time period for which the availability
	  *  information is calculated.
	  */
	public long getTimePeriod()
	{
		// In the units of the times that were set. The result is negative if toTime is before
		// fromTime.
		return toTime - fromTime;
	}

	/** Returns the total Device UP time for the complete specified time period.
	 */
	public long getTotalUpTime()
	{
		long totalTimePeriod = getTimePeriod();
		long totalDownTime = getTotalDownTime();
		// For example, a period of 1000 with 200 down gives 800 up.
		return totalTimePeriod - totalDownTime;
	}

	/** This returns the Mean Time To Repair (MTTR) of the device for the
	 * particular period specified.
	 */
	public double getMTTR()
	{
		// A null or empty history counts as one outage so the division never uses zero. MTTR then
		// equals the total downtime. For example, 600 down over 3 entries gives 200.
		int dnTimeHistoryCount = 1;
		if(deviceDownHistory != null)
		{
			dnTimeHistoryCount = deviceDownHistory.size();
			if(dnTimeHistoryCount == 0)
				dnTimeHistoryCount = 1;
		}
		long totalDownTime = getTotalDownTime();
		double mttr = (double)totalDownTime / dnTimeHistoryCount;
		return mttr;
	}

	/** This returns the Mean Time Between Failures (MTBF) of the device for
	 * the particular period specified.
	 */
	public double getMTBF()
	{
		// Same rule as getMTTR. For example, 800 up over 4 entries gives 200.
		int dnTimeHistoryCount = 1;
		if(deviceDownHistory != null)
		{
			dnTimeHistoryCount = deviceDownHistory.size();
			if(dnTimeHistoryCount == 0)
				dnTimeHistoryCount = 1;
		}
		long totalUpTime = getTotalUpTime();
		double mtbf = (double)totalUpTime / dnTimeHistoryCount;
		return mtbf;
	}

	/** Returns the Availability percentage of the device for the particular
	 * time period. It is calculated as
	 * %availability = (total up time / total time period) * 100
	 */
	public double getAvailabilityPercentage()
	{
		long totalUpTime = getTotalUpTime();
		long totalTime = getTimePeriod();
		// The division is done in double, so a zero period gives NaN or Infinity rather than an
		// exception. For example, 800 up over 1000 gives 80.0.
		double availability = ((double)totalUpTime / totalTime) * 100;
		return availability;
	}
}
