/*
 * Turns SNMP traps from a storage array into fault events for the event database. applyTrapFilter
 * resolves the sender's host name and checks that SANDBUtil knows a device under that name. It
 * then hands the PDU to processTrap, which collects varbind values by OID, takes the severity from
 * the trap OID through getSeverity and builds the event through generateFaultEvent. No lookup file
 * is read on this path. When the sender cannot be resolved or matched, the original PDU is
 * returned unchanged.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class PureStorageTrapFilter implements TrapFilter {
    static Logger out = Logger.getLogger(PureStorageTrapFilter.class.getName());
	
	private static Properties loadProperties(String fileName) throws Exception
	{
		Properties props = null;
		out.info ("[ PureStorageTrapFilter - loadProperties ] File Name = "+fileName);
		FileInputStream fis = null;
		File file  =  new File(fileName);
		if(file.exists()){
			try{
				fis  =  new FileInputStream(file);
				props  =  new Properties();
				props.load(fis);
			}
			catch(Exception e){
				out.warning("[ PureStorageTrapFilter - loadProperties ] Exception while processing the file. File Name = "+fileName+". Message = "+e.getMessage());	
				e.printStackTrace();
			}
			finally{
				try{
					if(fis!=null)
						fis.close();
				}
				catch(Exception e){
					out.warning("[ PureStorageTrapFilter - loadProperties ] Exception while closing the File Input Stream. Message = "+e.getMessage());	
					e.printStackTrace();
				}		
			}
			
		}
		else{
			out.warning("[ PureStorageTrapFilter - loadProperties ] File does not exist");
		}
		return props;	
	}
	
	
	/**
	 * Converts the trap into an InputEvent, or returns the PDU unchanged
	 * when it cannot be processed.
	 */
	public Object applyTrapFilter(SnmpPDU input) {
		
		// 1. get the source - this pdu is sent from MO and so we need to get the MO name
		// using the source ip
		// 2. get varbinds to find out the message
		// 3. construct InputEvent with type and message
		// 4. return input event
		try{
			// printVarbinds already catches its own exceptions and returns the text built so far,
			// so this dump only feeds the log.
			out.info("[ PureStorageTrapFilter - applyTrapFilter ] Debug Varbind ::" +printVarbinds(input));
		}catch(Exception e){
			out.warning("[ PureStorageTrapFilter - applyTrapFilter ] Exception while printing the PDU Varbinds. Message = "+e.getMessage());
			e.printStackTrace();
		}
		String source = null;
		UDPProtocolOptions Options = null; 
		try{
			// The cast assumes the trap arrived over UDP. If it fails, Options stays null, the
			// next call throws and is logged, and inet stays null.
			Options = (UDPProtocolOptions) input.getProtocolOptions();
		}catch(Exception e){
			out.warning("[ PureStorageTrapFilter - applyTrapFilter ] Exception while getting the UDPProtocolOptions. Message = "+e.getMessage());
			e.printStackTrace();
		}
		InetAddress inet = null;
		try{
			inet = Options.getRemoteAddress();
		}catch(Exception e){
			out.warning("[ PureStorageTrapFilter - applyTrapFilter ] Exception while fetching the Remote Address. Message = "+e.getMessage());
			e.printStackTrace();
		}
		try {
			// Gives the reverse-lookup name, or the address text when none is found. It is the key
			// for the device lookup and the event's source and entity. A null inet from above
			// throws here, and the PDU is returned unprocessed.
			source = inet.getHostName();
		}
		catch(Exception e){
			out.warning ("[ PureStorageTrapFilter-applyTrapFilter ] Exception while finding host name for inet = "+inet+". Message = "+e.getMessage());
			e.printStackTrace();
			return input;
		}
		out.info ("[ PureStorageTrapFilter - applyTrapFilter ] Trap Source = "+source);
		if (source != null) {
			// Only senders known to SANDBUtil under this exact name become events. Any other
			// sender's trap passes through as the raw PDU.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			if(deviceId == null){
				out.warning ("[ PureStorageTrapFilter-applyTrapFilter ] Trap received from " + source + " returned without processing : device ID is null");
				return input;
			}
			return processTrap(source , input);
		}
		else {
			out.warning ("[ PureStorageTrapFilter - applyTrapFilter ] Source is null. Hence returning the PDU without processing.");
		}
		return input;
	}
	private Object processTrap(String source, SnmpPDU pdu){
		out.info("[ PureStorageTrapFilter ] Processing Trap from source :: "+source);
		 // 6 is also what getSeverity returns for a trap OID that matches none of its three
		 // prefixes.
		 int severity = 6;
		// Process the Varbinds
		String pureProductName = null;
		String pureProductVersion = null;
		String pureHost = null;
		String pureAlertCode = null;
		String pureAlertSubject = null;
		String pureAlertBody = null;
		String pureAlertReminder = null;
		Vector varbindsVec = pdu.getVariableBindings();
		// Matching is by substring, so an instance suffix such as ".0" still matches. When several
		// varbinds match the same field, the last one wins.
		for (int i=0;i<varbindsVec.size();i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			out.info ("[ PureStorageTrapFilter - processTrap ] OID :: "+oid);
			String value = varbind.getVariable().toString();
			out.info ("[ PureStorageTrapFilter - processTrap ] Value :: "+value);
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.1") != -1) {
				pureProductName = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.2") != -1) {
				pureProductVersion = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.3") != -1) {
				pureHost = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.4") != -1) {
				pureAlertCode = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.5") != -1) {
				pureAlertSubject = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.6") != -1) {
				pureAlertBody = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.40482.3.7") != -1) {
				pureAlertReminder = value;
			}			
		}
		String trapOID = pdu.getTrapOID().toString();
		out.info ("[ PureStorageTrapFilter - processTrap ] Trap OID = "+trapOID);
		// Stays empty on this path, so the built text always begins with the separator of the
		// first field present, for example ". Alert Code - 12. Host - h1. Subject - s".
		String eventMessage = "";
		if(trapOID != null){
			try{
				 // Severity depends only on the trap OID, not on any varbind value.
				 severity = getSeverity(trapOID);
			}
			catch(Exception e){
				out.warning ("[ PureStorageTrapFilter - processTrap ] Exception while fetching the Severity from Trap OID = "+trapOID+". Message = "+e.getMessage());
				e.printStackTrace();
			}
			out.info ("[ PureStorageTrapFilter - processTrap ] Severity From Trap OID = "+severity);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Event Message is null");
		}
		
		// Prepare the text message
		StringBuffer messageBuffer = new StringBuffer(eventMessage);
		if(pureAlertCode != null){
			messageBuffer.append(". Alert Code - ");
			messageBuffer.append(pureAlertCode);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Storage Alert Code is null");
		}
		if(pureHost != null){
			messageBuffer.append(". Host - ");
			messageBuffer.append(pureHost);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Host is null");
		}
		if(pureAlertSubject != null){
			messageBuffer.append(". Subject - ");
			messageBuffer.append(pureAlertSubject);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Alert Subject is null");
		}
		if(pureAlertBody != null){
			messageBuffer.append(". Body - ");
			messageBuffer.append(pureAlertBody);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Alert Body is null");
		}
		if(pureProductName != null){
			messageBuffer.append(". Product Name - ");
			messageBuffer.append(pureProductName);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Product Name is null");
		}
		if(pureProductVersion != null){
			messageBuffer.append(". Version - ");
			messageBuffer.append(pureProductVersion);
		}
		else{
			out.warning("[ PureStorageTrapFilter - processTrap ] Pure Product Version is null");
		}
		
		out.info ("[ PureStorageTrapFilter - processTrap ] Source = "+source+". Entity = "+source+". Severity = "+severity+". Message = "+messageBuffer.toString());
		// Source and entity are both the sender's host name, and the category is fixed for every
		// event from this filter.
		return generateFaultEvent(source, source, "RAID", severity, messageBuffer.toString());
	}
	 /**
     * It will create and return an InputEvent object with these parameters
     *
     * @param source
     * @param entity
     * @param category
     * @param severity
     * @param message
     * @return
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message) {
    	out.info("[ PureStorageTrapFilter - generateFaultEvent ] Source = "+source+" :: Entity = "+entity+" :: Category = "+category+" :: Severity = "+severity+" :: Message = "+message);
        // Every value is stored as a string, and "time" is when the event is built rather than any
        // time carried by the trap.
        InputEvent faultEvent = new InputEvent();
        java.util.Properties eventProp = new java.util.Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity+"");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", System.currentTimeMillis()+"");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }
    
    
    /**
     * Produces "vb1; vb2; " from each varbind's toString and skips null entries. It returns the
     * empty string for a null PDU and the partial text if anything throws.
     */
    public String printVarbinds( SnmpPDU pdu) throws Exception{
    	 String message = "";
        try
        {
        	
                if(pdu!=null){
                	
                        Vector varbindVec = pdu.getVariableBindings();
                                       
                        for (int i = 0; i < varbindVec.size(); i++) {    
                        	
                                SnmpVarBind varbind = pdu.getVariableBinding(i);
                                                              
                                if(varbind!=null){
                                        message += varbind.toString();
                                        message += "; ";
                                }else{
                                	out.warning ("[ PureStorageTrapFilter - printVarbinds ] VarBind is null");
                                }
                        }
                }else{
                	out.warning ("[ PureStorageTrapFilter - printVarbinds ] SNMP PDU is null");
              
                }
          
         }           
        catch(Exception e){                
            out.warning ("[ PureStorageTrapFilter - printVarbinds ] Exception while printing the varbinds. Message = "+e.getMessage());
			e.printStackTrace();
          
        }
        return message;
    }
    public int getSeverity(String trapOID) throws Exception{
    	int severity = 6;
    	try{
    		if (trapOID != null){
    			// The checks run in sequence without else, so a later match replaces an earlier
    			// one. A trap OID ending ".40482.2.51" gives 4, one ending ".40482.2.52" gives 1,
    			// and an OID containing none of the three keeps 6.
    			if (trapOID.indexOf(".1.3.6.1.4.1.40482.2.50") != -1) {
    				severity = 6;
    			}
    			if (trapOID.indexOf(".1.3.6.1.4.1.40482.2.51") != -1) {
    				severity = 4;
    			}
    			if (trapOID.indexOf(".1.3.6.1.4.1.40482.2.52") != -1) {
    				severity = 1;
    			}
    			
    		}   		

    	}
    	catch(Exception e){
    		out.warning("[ PureStorageTrapFilter - printVarbinds ] Exception while fetching the Severity for Trap OID = "+trapOID+". Message = "+e.getMessage());
			e.printStackTrace();
    	}
    	return severity;
    }
}
