/*
 * Wraps a percentage so it sorts numerically and renders as a 100-pixel HTML bar: a green part for
 * the filled share, a white part for the remainder, then the number and a percent sign. The status
 * passed to the constructor, Uptime by default, decides whether green shows the value or its
 * complement.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;

public class SanTimeInteger implements Comparable, Serializable
{
	
	private Integer value=null;
	private String up_down_status="Uptime";
    public SanTimeInteger(int val)
    {
	value = new Integer(val);
    }
    
    public SanTimeInteger(int val,String status)
    {
	value = new Integer(val);
	up_down_status=status;
    }
    
    public Integer getInteger()
	{
	 return value;
	}
    
    public int compareTo( Object o ) 
    { 
	return value.compareTo( ((SanTimeInteger)o).getInteger()); 
    }
    
    public String toString() 
    {
    	int val =value.intValue();
    	int rem_val = 0;
    	// A value of 100 or more leaves rem_val at 0, so the uptime bar is all green with no white
    	// cell.
    	if(value < 100)
    	{
    		rem_val = 100 - value;
    		val = value;
    	}
    	
    	// For downtime, swap the filled and the remaining part of the bar
    	if(up_down_status.equalsIgnoreCase("Downtime")){
    		// Swaps the two parts without a temporary. Value 70 gives val 70 and rem_val 30; after
    		// the swap, val is 30 and rem_val is 70.
    		val=val+rem_val;
    		rem_val=val-rem_val;
    		val=val-rem_val;
    	}
    	
    	// A zero filled part, such as uptime 0 or downtime 100, draws one full-width white cell
    	// instead of a zero-width green one.
    	if( val == 0){
	    	String pg = "<table cellspacing=\"0\" cellpadding=\"0\"><tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"pg_border\" width=\"100\"><tr>";
		pg = pg + "<td width=\"" + 100 +"\" class=\"pg_white\" height=\"10\"></td>";
	    	pg = pg+ "</tr></table></td><td>" + val + " %"+"</td></table>";
	    	return pg;
    	}
    	else {
    	
	    	String pg = "<table cellspacing=\"0\" cellpadding=\"0\"><tr><td><table cellspacing=\"0\" cellpadding=\"0\" class=\"pg_border\"  width=\"100\"><tr>";
	    	pg = pg + "<td width=\""+val+"\" height=\"10\" class=\"pg_green\">" + "</td>";
	    	if(rem_val != 0) 
	    	    pg = pg + "<td   class=\"pg_white\" width=\""+rem_val+"\"></td>";
	    	pg = pg+ "</tr></table></td><td>" + val + " %"+"</td></table>";
	    	return pg;
    	}
   }
	   

  }
