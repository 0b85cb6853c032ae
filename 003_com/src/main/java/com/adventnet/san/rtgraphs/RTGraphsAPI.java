/*
 * Process-wide registry of active polling queries. It maps each SnmpQuery to a Hashtable from
 * property name to a two-element list [time list, value list]. startQuery builds these empty lists
 * for both plain and delta-rate properties and stores them. It then starts a QueryThread and, when
 * there are delta-rate properties, a QueryRateThread as well. Those threads run only while their
 * query remains a key here, so removing the query is how polling stops.
 */
package com.adventnet.san.rtgraphs;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class RTGraphsAPI {
    private static RTGraphsAPI instance = null;
    private Hashtable queryTable = new Hashtable();

    private RTGraphsAPI() {
    }

    public static RTGraphsAPI getInstance() {
        if (instance == null) {
            instance = new RTGraphsAPI();
        }
        return instance;
    }    
    
    /**
     * Used by the query threads as their condition for running. The lookup relies on
     * SnmpQuery.equals and hashCode.
     */
    boolean queryTableContainsKey(SnmpQuery sq){
    	return queryTable.containsKey(sq);
    }
    
    public boolean startQuery(SnmpQuery sq) {
            if (!queryTable.containsKey(sq)) {
                Hashtable timeValuesTable = new Hashtable();
                List properties = sq.getPropertyList();
                int size = properties.size();

                for (int i = 0; i < size; i++) {
                    List timeValueList = new ArrayList();
                    timeValueList.add(new ArrayList()); //to add time
                    timeValueList.add(new ArrayList()); //to add values

                    timeValuesTable.put(properties.get(i), timeValueList);
                }
                
             List deltaRateProps = sq.getDeltaRatePropertyList();
             if(!deltaRateProps.isEmpty()){
            	  size = deltaRateProps.size();	 
                  for (int i = 0; i < size; i++) {
                      List timeValueList = new ArrayList();
                      timeValueList.add(new ArrayList());
                      timeValueList.add(new ArrayList());

                      timeValuesTable.put(deltaRateProps.get(i), timeValueList);
                  }
              
             }

                // Stored before the threads start, because QueryThread reads this table through
                // getValues at startup and loops only while the key is present.
                queryTable.put(sq, timeValuesTable);
                
               Thread th = new QueryThread(sq);
               th.start(); 
              if(!deltaRateProps.isEmpty()){
            	  Thread rateTh = new QueryRateThread(sq);
            	  rateTh.start();
               }
                  
               return true;
            }
	        // An equal query is already registered, so no new threads are started.
	        return false;
    }
    
    public void stopQuery(SnmpQuery sq) {
            queryTable.remove(sq);
    }
    
    public Hashtable getValues(SnmpQuery sq) {
		// return values for the SnmpQuery sq. The Hashtable involved is a
        // [property name, [time List, value List]]
        Hashtable propertyTable = (Hashtable) queryTable.get(sq);
        return  propertyTable ;
    }    
    
  public void removeAllQueries(String id)
	{
	    Enumeration e = queryTable.keys();
	
	    while (e.hasMoreElements()) {
	        SnmpQuery q = (SnmpQuery) e.nextElement();
	
	        // Removes every query with a matching id, whatever its host or port.
	        if (q.getId().equals(id)) {
	            queryTable.remove(q);
	        }
	    }
	}
}
