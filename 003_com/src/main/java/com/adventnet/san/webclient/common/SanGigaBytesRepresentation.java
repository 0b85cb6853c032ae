/*
 * Wraps an Integer that sorts numerically and prints as the value divided by 1048576, rounded
 * half-up to three decimals.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SanGigaBytesRepresentation implements Comparable,Serializable {

	private Integer size;
	private float onegb = 1048576f;

	public SanGigaBytesRepresentation(Integer val){
		size = val;
	}

	public int compareTo(Object o){
		return size.compareTo(((SanGigaBytesRepresentation)o).getInteger());
	}

	public Integer getInteger(){
		return(size);
	}

	public String toString(){

		int s = size.intValue();
		// Negative sizes print as "--". As an example, 524288 prints as 0.5.
		if(s < 0) return "--";

		float val = 0;
		BigDecimal bd;
		int decimalPlace = 3;
		
		val = ((float)s) / onegb;
		bd = new BigDecimal(val);
		bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
		val = bd.floatValue(); 
		return String.valueOf(val);					
	}

}
