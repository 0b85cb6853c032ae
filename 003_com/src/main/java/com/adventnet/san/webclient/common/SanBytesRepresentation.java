/*
 * Wraps a byte count as a Comparable that sorts by the numeric value and prints with a unit,
 * rounded half-up to one decimal place.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SanBytesRepresentation implements Comparable,Serializable {

	private Long size;
	private long onekb = 1024;
	private long onemb =1048576;
	private long onegb = 1073741824;
	private long onetb = 1099511627776l;


	public SanBytesRepresentation(Long val){
		size = val;
	}

	public int compareTo(Object o){
		return size.compareTo(((SanBytesRepresentation)o).getLong());
	}

	public Long getLong(){
		return(size);
	}

	public String toString(){
		double val = 0;
		double s = size.doubleValue();
		BigDecimal bd;
		int decimalPlace = 1;
		// Counts up to 1024 print as a fraction of a KB (512 gives 0.5KB), and counts up to
		// 1048576 stay in KB (2048 gives 2.0KB). Larger counts move to MB, GB and TB; for example
		// 1572864 gives 1.5MB.
		if(s <=onekb  ){
			val = s / onekb;
			bd = new BigDecimal(val);
			bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
			val = bd.doubleValue(); 
			return String.valueOf(val)+"KB";					
		}else if(s <= onemb){
			val = s / onekb;
			bd = new BigDecimal(val);
			bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
			val = bd.doubleValue(); 
			return String.valueOf(val)+"KB";					
		}else if(s < onegb){
			val = s / onemb;
			bd = new BigDecimal(val);
			bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
			val = bd.doubleValue(); 
			return String.valueOf(val)+"MB";					
		}else if( s>=onegb && s<onetb  ){
			val = s / onegb;
			bd = new BigDecimal(val);
			bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
			val = bd.doubleValue(); 
			return String.valueOf(val)+"GB";	
		}else {
			val = s / onetb;
			bd = new BigDecimal(val);
			bd = bd.setScale(decimalPlace,BigDecimal.ROUND_HALF_UP);
			val = bd.doubleValue(); 
			return String.valueOf(val)+"TB";	
		}
	}
}
