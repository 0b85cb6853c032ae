/*
 * Holds the result of one performance report: the agent and poll name it covers, the time window
 * in milliseconds, minimum, maximum and average values, a graph path, raw data and an error code.
 * The error code stays INTERNAL_ERROR until a caller sets another, and getErrorDescription turns
 * it into a fixed English message. All other state is read and written through plain getters and
 * setters with no checks.
 */
package com.adventnet.san.webclient.reports;

import java.util.List;

public class PerformanceObject
{
	/**
	 * Status codes for errorCode; SUCCESS is -1, so it differs from every failure code, all of
	 * which are positive.
	 */
	public static final int SUCCESS               = -1;
	public static final int INVALID_POLL_NAME     = 2;
	public static final int POLLING_NOT_CONFIGURED= 3;
	public static final int DATA_NOT_AVAILABLE    = 4;
	public static final int DEVICE_NOT_EXISTS     = 5;
	public static final int INTERNAL_ERROR        = 6;


	private String agent = "";
	private String pollName = "";
	private long fromTime = 0;
	private long toTime = 0;
	/**
	 * Starting at INTERNAL_ERROR means an object whose code is never set reports Unexpected error.
	 */
	private int errorCode = PerformanceObject.INTERNAL_ERROR;
	private long minimum = 0;
	private long maximum = 0;
	private long average = 0;
	private String graphPath = "";
	/**
	 * Null until setRawdata is called; the setter keeps the caller's list reference.
	 */
	private List rawdata = null;

	public PerformanceObject()
	{


	}

	public String getAgent()
	{
		return this.agent;
	}
	public void setAgent(String agent)
	{
		this.agent = agent;
	}

	public String getPollName()
	{
		return this.pollName;
	}
	public void setPollName(String pollName)
	{
		this.pollName = pollName;
	}

	public long getFromTime()
	{
		return this.fromTime;
	}
	public void setFromTime(long fromTime)
	{
		this.fromTime = fromTime;
	}

	public long getToTime()
	{
		return this.toTime;
	}
	public void setToTime(long toTime)
	{
		this.toTime = toTime;
	}
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
	public int getErrorCode()
	{
		return this.errorCode;
	}
	/**
	 * Each known code maps to its own message; any other value, such as 1 or 7, falls out of the
	 * switch to the same Unexpected error text as INTERNAL_ERROR.
	 */
	public String getErrorDescription()
	{

		switch(errorCode)
		{
			case PerformanceObject.SUCCESS:
				return  "AAG Peformance report calculated succesfully";

			case PerformanceObject.INVALID_POLL_NAME:
				return "Invalid poll names";

			case PerformanceObject.POLLING_NOT_CONFIGURED:
				return "Polling not configured";

			case PerformanceObject.DATA_NOT_AVAILABLE:
				return "Data not available";

			case PerformanceObject.DEVICE_NOT_EXISTS:
				return "Device not available";

			case PerformanceObject.INTERNAL_ERROR:
				return "Unexpected error";
		}
		return "Unexpected error";

	}
	public void setGraphPath(String path)
	{
		this.graphPath = path;
	}
	public String getGraphPath()
	{
		return this.graphPath;
	}
	public void setMaximum(long max)
	{
		this.maximum = max;
	}
	public long getMaximum()
	{
		return this.maximum;
	}
	public void setMinimum(long min)
	{
		this.minimum = min;
	}
	public long getMinimum()
	{
		return this.minimum;
	}
	public void setAverage(long avg)
	{
		this.average = avg;
	}
	public long getAverage()
	{
		return this.average;
	}
	public void setRawdata(List list)
	{
		this.rawdata = list;
	}
	public List getRawdata()
	{
		return this.rawdata;
	}

}
