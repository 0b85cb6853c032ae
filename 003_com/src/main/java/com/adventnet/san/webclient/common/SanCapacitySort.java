/*
 * Wraps a Double so it sorts numerically through `Double.compareTo` and prints as `String.valueOf`
 * of the unboxed value.
 */
package com.adventnet.san.webclient.common;

import java.io.Serializable;

public class SanCapacitySort implements Comparable,Serializable {

	private Double value = null;

	public SanCapacitySort(Double val){
		value = val;
	}

	public Double getDouble(){
		return(value);
	}

	public int compareTo(Object o){
		return value.compareTo(((SanCapacitySort)o).getDouble());
	}

	public String toString(){
		double val = value;
		return String.valueOf(val);
	}
}
