/*
 * Polls one SNMP query in a background thread and appends timestamped samples to the tables that
 * RTGraphsAPI keeps for that query. RTGraphsAPI.startQuery stores empty [time list, value list]
 * pairs for each property before it starts this thread. The thread fetches that Hashtable once and
 * adds to its lists in place. Each pass sends one GET for every OID with the port index appended,
 * turns Counter64 and short octet-string answers into decimal strings, and sleeps for the polling
 * interval. The loop ends once the query is no longer a key in the API's query table, for example
 * after stopQuery or removeAllQueries.
 */
package com.adventnet.san.rtgraphs;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

public class QueryThread extends Thread {
	public static Logger out = Logger.getLogger("com.adventnet.san");
    private SnmpQuery sq = null;

    public QueryThread(SnmpQuery sq) {
        this.sq = sq;
    }

    public void run() {
      
        RTGraphsAPI api = RTGraphsAPI.getInstance();

        SnmpTarget target = new SnmpTarget();
        List properties = sq.getPropertyList();

              
        List oidList = sq.getOidList();
        int portIndex = sq.getPortIndex();
        int pollingInterval = sq.getPollingInterval();
        sq.getNoOfPlots();
        int size = oidList.size();
        String oids[] = new String[size];

        // Each base OID gets the port index added as its last sub-identifier, so base x with port
        // index 5 becomes x.5. The array keeps the order of oidList.
        for (int i = 0; i < size; i++) {
            oids[i] = oidList.get(i) + "." + portIndex;
            out.finest("[QueryThread] Queried OID : " + oids[i]);
        }

        // Fetched only once: this is the same table that getValues hands to readers, so every add
        // below is visible to them at once.
        Hashtable timeValuesTable = api.getValues(sq);

        String host = sq.getHost();
        int port = sq.getPort();
        int timeOut = sq.getTimeOut();
        String community = sq.getCommunity();
        int version = sq.getSnmpVersion();

        // Checked only at the top of each pass, so a removed query still finishes its current
        // request and sleep before the thread exits.
        while (api.queryTableContainsKey(sq)) {

            target.setTargetHost(host);
            target.setTargetPort(port);
            target.setTimeout(timeOut);
            target.setCommunity(community);
            target.setSnmpVersion(version);
            target.setDebug(false);
            target.setObjectIDList(oids);
            SnmpVarBind[] varbinds = target.snmpGetVariableBindings();
            
            
            if (varbinds == null) {
                try {
                	out.finest("[QueryThread] getErrorCode() " + target.getErrorCode());
                	out.finest("[QueryThread] getErrorString() " + target.getErrorString());
                	out.finest("[QueryThread] Varbind null ");
                	// Only error code 22 causes one repeat of the same request. Any other error
                	// leaves varbinds null, and that pass stores nothing.
                	if (target.getErrorCode() == 22) {
               
	                		// retry the request once
	                		target.setTargetHost(host);
	                        target.setTargetPort(port);
	                        target.setTimeout(timeOut);
	                        target.setCommunity(community);
	                        target.setSnmpVersion(version);
	                        target.setDebug(false);
	                        target.setObjectIDList(oids);
	                    
	                        varbinds = target.snmpGetVariableBindings();
	                        if(varbinds==null){
	                        	out.finest("getErrorCode() " +target.getErrorCode());
	                            out.finest("getErrorString() " + target.getErrorString());
	                        }
	                   
	                	
                	} 
                } catch (Exception ex) {
                    ex.printStackTrace();
                    out.throwing("QueryThread Run ", ex.getMessage(),ex);
                }
            }
            if (varbinds != null) {
//      Varbind not null
                size = properties.size();
                
                // Varbinds are matched to properties by position, so the i-th OID must belong to
                // the i-th property. A missing table entry or a short varbind array throws inside
                // the per-property try, and only that property is skipped for this pass.
                for (int i = 0; i < size; i++) {
                	try{
                	List timeValueList = (List) timeValuesTable.get(properties.get(i));
						
				
                    List timeList = (List) timeValueList.get(0);
                    List valueList = (List) timeValueList.get(1);
                    // The time is taken before the value is read, and is appended only together
                    // with a parsed value, so both lists stay the same length.
                    Long time = new Long(System.currentTimeMillis());

                    SnmpVarBind varbind = varbinds[i];
                    SnmpVar var=varbind.getVariable();
                    varbind.getErrindex();
                    Object varObject = var.getVarObject();
                    String value = varObject.toString();
                                        
                    // A Counter64 that arrives as a long array is printed in base 10 through
                    // SnmpCounter64 instead of with the array's own toString.
                    if(varbind.getVariable().getType()==SnmpAPI.COUNTER64 &&varObject.getClass().getName().equals("[J")){
                   
                    	value=new SnmpCounter64((long[])varbind.getVariable().getVarObject()).toString(10);
                    }
                    
                    // Counter64 value delivered as an octet string of up to 8 bytes
                    if(varbind.getVariable().getType()==SnmpAPI.OCTET_STRING ){
                    	
                    	// An octet string of 8 bytes or fewer is left-padded with zeros to 8 bytes
                    	// and read as a Counter64. For example, 3 bytes land in positions 5 to 7.
                    	// Longer strings keep their toString value.
                    	int varByteSize=varbind.getVariable().toBytes().length;
                    	if(varByteSize<=8){
                    		int j=0;
                    		byte[] bytes=new byte[8];
                    	for(int k=0;k<8;k++){
                    		if(k<(8-varByteSize)){
                    			bytes[k]=0;
                    		}
                    		else{
                    			bytes[k]=var.toBytes()[j];
                    			j++;
                    		}
                    	}
                    	SnmpCounter64 var64=new SnmpCounter64(bytes);
                    
                    	value = var64.toString(10);	
                    	}
                    }
                    try{
                    // Text that does not parse as a long, such as a non-numeric string, is logged
                    // and neither the time nor the value is stored.
                    Long parsed = new Long(value);
                    timeList.add(time);
                    valueList.add(parsed);
                    }
                    catch(Exception e){
                    	out.warning("[QueryThread] Exception while adding value into valueList");
                    	e.printStackTrace();
                    }
                   
                    }
                	catch(Exception ex){
                		out.finest("[QueryThread] Exception in property "+properties.get(i));
               	}
                }
            }
            try {
                // The interval is in seconds. An interrupt only cuts the sleep short, and polling
                // carries on.
                sleep(pollingInterval * 1000);
            } catch (InterruptedException ie) {
             		
            }
    
        }

        // Reached only after the query has left the API's table.
        target.releaseResources();

    }

}
