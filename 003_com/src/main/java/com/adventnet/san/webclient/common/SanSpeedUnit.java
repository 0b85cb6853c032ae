/*
 * Formats a speed value with its unit for display, and leaves out the unit when the unit is null
 * or marked as not available.
 */
package com.adventnet.san.webclient.common;

public class SanSpeedUnit {

private Object speedValue;
private Object speedUnitValue;
 
	public SanSpeedUnit(Object speedValue, Object speedUnitValue)
	 {
		this.speedValue=speedValue;
		this.speedUnitValue=speedUnitValue;
     }
	
	public String toString()
	 {
		Object v=" ";
		// Null, empty or not-available values are returned as they are, with no unit appended.
		if(speedValue == null || speedValue.toString().equals("") || speedValue.toString().equalsIgnoreCase("NOT AVAILABLE") || speedValue.toString().equalsIgnoreCase("NotAvailable")  )
			{
			 	 v=(String)speedValue;
			 	 return (String)v;
		  	}
		// For example, 4 with unit Gbps gives "4 Gbps", while 4 with a null unit gives just "4".
		if( !(speedUnitValue == null)  && (!speedUnitValue.toString().equalsIgnoreCase("NOT AVAILABLE") && !speedUnitValue.toString().equalsIgnoreCase("NotAvailable")   ))
			{
		  		v=speedValue+" "+speedUnitValue;
		 		 return (String)v;
			}
			v=speedValue.toString();
		  return (String)v;
	}
	
}
