/*
 * Orders `ListObject` entries by total down time, casting each to `SanTimeRepresentation` and
 * using its `compareTo`.
 */
package com.adventnet.san.webclient.common;

import com.adventnet.san.webclient.utils.ListObject;

import java.util.Comparator;

public class SANComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		ListObject lo1 = (ListObject)o1;
		ListObject lo2 = (ListObject)o2;
		SanTimeRepresentation t1 = (SanTimeRepresentation)lo1.getTotalDownTime();
		SanTimeRepresentation t2 = (SanTimeRepresentation)lo2.getTotalDownTime();
		return t1.compareTo(t2);
	}
	
}
