/*
 * A Date whose `toString` uses `SANUtil.formatTime` instead of the default Date format.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.utils.SANUtil;

import java.util.Date;

public class SanDate extends Date{

	public SanDate(long date){
super(date);
}

public String toString(){
	return SANUtil.formatTime(this);
	}
}
