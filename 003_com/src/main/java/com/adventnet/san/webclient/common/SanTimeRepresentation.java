/*
 * Wraps a long time value so it sorts numerically. It displays either text supplied by the caller
 * or, when none was supplied, the text ClientStore produces for the number.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;

public class SanTimeRepresentation implements Comparable, Serializable
{

	private Long value=null;
	private String timeRepresentation= null;
    public SanTimeRepresentation(long val)
    {
	value = new Long(val);
    }
    
    public SanTimeRepresentation(long val,String timeRepresentation)
    {
	value = new Long(val);
	this.timeRepresentation=timeRepresentation;
    }
    
    
    public Long getLong()
	{
	 return value;
	}
    
    
    public int compareTo( Object o ) 
    { 
	return value.compareTo( ((SanTimeRepresentation)o).getLong()); 
    }
    
    public String toString() 
    {
    	// Only the two-argument constructor sets the text, and passing null there also falls back
    	// to ClientStore.
    	if(timeRepresentation==null)
    	{
	    	return ClientStore.getTimeRepresentationString(value.longValue());
    	}else
    	{
    		return timeRepresentation;
    	}
   }

    
}
