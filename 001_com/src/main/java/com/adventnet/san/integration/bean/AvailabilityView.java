package com.adventnet.san.integration.bean;

/**
 * Up and down time of a device over a report period, with the up time in percent.
 */
public class AvailabilityView {

	private long upTime;
	private long downTime;
	private Double upTimePercent;

	public long getUpTime() {
		return upTime;
	}

	public void setUpTime(long upTime) {
		this.upTime = upTime;
	}

	public long getDownTime() {
		return downTime;
	}

	public void setDownTime(long downTime) {
		this.downTime = downTime;
	}

	public Double getUpTimePercent() {
		return upTimePercent;
	}

	public void setUpTimePercent(Double upTimePercent) {
		this.upTimePercent = upTimePercent;
	}

}
