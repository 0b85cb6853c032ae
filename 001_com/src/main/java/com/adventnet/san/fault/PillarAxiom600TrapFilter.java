/*
 * Turns SNMP traps from one kind of storage array into fault events for the event database. When
 * the class loads, the static block reads a properties file that maps each trap OID to a message
 * text. The number before the first dash in that text is the severity. applyTrapFilter resolves
 * the sender's host name and checks that SANDBUtil knows a device under that name. It then hands
 * the PDU to processTrap, which gathers five varbind values, looks up the message and builds the
 * event through generateFaultEvent. When the sender cannot be resolved or matched, the original
 * PDU is returned unchanged instead of an event.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.util.PureUtils;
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

public class PillarAxiom600TrapFilter implements TrapFilter {
    static Logger out = Logger.getLogger(PillarAxiom600TrapFilter.class.getName());
	
	/**
	 * Built once from PureUtils.rootDir. The file's keys are trap OID strings in the form
	 * getTrapOID().toString() produces, and processTrap expects each value to start with a
	 * severity number and a dash.
	 */
	private static final String EVENT_FILE = PureUtils.rootDir+"conf"+File.separator+"events"+File.separator+"PILLAR"+File.separator+"Axiom"+File.separator+"600"+File.separator+"events.properties";
	
	/**
	 * Shared by every trap this class handles. It stays null when the file is missing or the
	 * static load throws; processTrap then catches the resulting exception and keeps an empty
	 * message.
	 */
	private static Properties eventProps = null;
	
	static {
		// Runs once per class load, so later edits to the file are not seen until the class is
		// loaded again. A failure here is only logged, so the filter still works with a null
		// table.
		try {
			eventProps = loadProperties(EVENT_FILE);
			out.fine("[ PillarAxiom600TrapFilter ] Event Properties = "+eventProps);
		} catch (Exception e) {
			out.warning("[ PillarAxiom600TrapFilter ] Unable to load Event Properties. Message = "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the file does not exist. If reading fails partway, it still returns the
	 * Properties object with whatever entries were read before the error. The stream is closed in
	 * the finally block on both paths.
	 */
	private static Properties loadProperties(String fileName) throws Exception
	{
		Properties props = null;
		out.info ("[ PillarAxiom600TrapFilter - loadProperties ] File Name = "+fileName);
		FileInputStream fis = null;
		File file  =  new File(fileName);
		if(file.exists()){
			try{
				fis  =  new FileInputStream(file);
				props  =  new Properties();
				props.load(fis);
			}
			catch(Exception e){
				out.warning("[ PillarAxiom600TrapFilter - loadProperties ] Exception while processing the file. File Name = "+fileName+". Message = "+e.getMessage());	
				e.printStackTrace();
			}
			finally{
				try{
					if(fis!=null)
						fis.close();
				}
				catch(Exception e){
					out.warning("[ PillarAxiom600TrapFilter - loadProperties ] Exception while closing the File Input Stream. Message = "+e.getMessage());	
					e.printStackTrace();
				}		
			}
			
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - loadProperties ] File does not exist");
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
			// so this dump only feeds the log and never stops processing.
			out.info("[ PillarAxiom600TrapFilter - applyTrapFilter ] Debug Varbind ::" +printVarbinds(input));
		}catch(Exception e){
			out.warning("[ PillarAxiom600TrapFilter - applyTrapFilter ] Exception while printing the PDU Varbinds. Message = "+e.getMessage());
			e.printStackTrace();
		}
		String source = null;
		UDPProtocolOptions Options = null; 
		try{
			// The cast assumes the trap arrived over UDP. If it fails, Options stays null, the
			// next call throws and is logged, and inet stays null.
			Options = (UDPProtocolOptions) input.getProtocolOptions();
		}catch(Exception e){
			out.warning("[ PillarAxiom600TrapFilter - applyTrapFilter ] Exception while getting the UDPProtocolOptions. Message = "+e.getMessage());
			e.printStackTrace();
		}
		InetAddress inet = null;
		try{
			inet = Options.getRemoteAddress();
		}catch(Exception e){
			out.warning("[ PillarAxiom600TrapFilter - applyTrapFilter ] Exception while fetching the Remote Address. Message = "+e.getMessage());
			e.printStackTrace();
		}
		try {
			// InetAddress.getHostName does a reverse lookup and gives the address text when no
			// name is found. The result is the key for the device lookup and becomes the event's
			// source and entity. A null inet from the steps above throws here, and the PDU is
			// returned unprocessed.
			source = inet.getHostName();
		}
		catch(Exception e){
			out.warning ("[ PillarAxiom600TrapFilter-applyTrapFilter ] Exception while finding host name for inet = "+inet+". Message = "+e.getMessage());
			e.printStackTrace();
			return input;
		}
		out.info ("[ PillarAxiom600TrapFilter - applyTrapFilter ] Trap Source = "+source);
		if (source != null) {
			// Only senders known to SANDBUtil under this exact name become events. Any other
			// sender's trap passes through as the raw PDU.
			Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
			if(deviceId == null){
				out.warning ("[ PillarAxiom600TrapFilter-applyTrapFilter ] Trap received from " + source + " returned without processing : device ID is null");
				return input;
			}
			return processTrap(source , input);
		}
		else {
			out.warning ("[ PillarAxiom600TrapFilter - applyTrapFilter ] Source is null. Hence returning the PDU without processing.");
		}
		return input;
	}
	private Object processTrap(String source, SnmpPDU pdu){
		out.info("[ Adic500TapeLibraryTrapFilter ] Processing Trap from source :: "+source);
		 // 6 is kept when the trap OID has no entry in the file or its text has no parsable
		 // leading number.
		 int severity = 6;
		// Process the Varbinds
		String eventSeverity = null;
		String eventCategory = null;
		String eventTimeStamp = null;
		String eventName = null;
		String eventValue = null;
		Vector varbindsVec = pdu.getVariableBindings();
		// Matching is by substring, so an instance suffix such as ".0" still matches, and
		// "...15548.2.4.1.1" is also found inside "...15548.2.4.1.10". When several varbinds match
		// the same field, the last one wins.
		for (int i=0;i<varbindsVec.size();i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String oid = varbind.getObjectID().toString();
			out.info ("[ PillarAxiom600TrapFilter - processTrap ] OID :: "+oid);
			String value = varbind.getVariable().toString();
			out.info ("[ PillarAxiom600TrapFilter - processTrap ] Value :: "+value);
			if (oid.indexOf(".1.3.6.1.4.1.15548.2.4.1.1") != -1) {
				eventSeverity = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.15548.2.4.1.2") != -1) {
				eventCategory = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.15548.2.4.1.3") != -1) {
				eventTimeStamp = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.15548.2.4.1.4") != -1) {
				eventName = value;
			}
			if (oid.indexOf(".1.3.6.1.4.1.15548.2.4.1.5") != -1) {
				eventValue = value;
			}			
		}
		String trapOID = pdu.getTrapOID().toString();
		out.info ("[ PillarAxiom600TrapFilter - processTrap ] Trap OID = "+trapOID);
		String eventMessage = "";
		try{
			// With eventProps null this throws, is caught, and eventMessage stays the empty string
			// set above. An OID missing from the file gives null instead, which the else branch
			// turns into an empty string.
			eventMessage = eventProps.getProperty(trapOID);
		}
		catch(Exception e){
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Exception while fetching the Event Message from Error Code. Message = "+e.getMessage());
			e.printStackTrace();
		}
		out.info ("[ PillarAxiom600TrapFilter - processTrap ] Event Message = "+eventMessage);
		if(eventMessage != null){
			try{
				 // For a value of "2-Disk degraded", getSeverity parses "2" into 2, and the
				 // substring below leaves "Disk degraded".
				 severity = getSeverity(eventMessage);
			}
			catch(Exception e){
				out.warning ("[ PillarAxiom600TrapFilter - processTrap ] Exception while fetching the Severity from message = "+eventMessage+". Message = "+e.getMessage());
				e.printStackTrace();
			}
			out.info ("[ PillarAxiom600TrapFilter - processTrap ] Severity From Message = "+severity);
			//removing the initial severity code in the event message
			try{
				// Drops exactly two characters, which fits a one-digit code followed by the dash.
				// For the empty message kept after a lookup error this throws, and the message
				// stays empty.
				eventMessage = eventMessage.substring(2);
			
			}
			catch(Exception e){
				out.warning("[ PillarAxiom600TrapFilter - processTrap ] Exception while removing the severity code from Message. Message = "+e.getMessage());
				e.printStackTrace();				
			}			
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Message is null");
			eventMessage = "";
		}
		
		// Prepare the text message
		StringBuffer messageBuffer = new StringBuffer(eventMessage);
		if(eventSeverity != null){
			messageBuffer.append(". Severity - ");
			messageBuffer.append(eventSeverity);
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Serverity is null");
		}
		if(eventName != null){
			messageBuffer.append(". Name - ");
			messageBuffer.append(eventName);
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Name is null");
		}
		if(eventValue != null){
			messageBuffer.append(". Value - ");
			messageBuffer.append(eventValue);
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Value is null");
		}
		if(eventTimeStamp != null){
			messageBuffer.append(". Time - ");
			messageBuffer.append(eventTimeStamp);
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Time Stamp is null");
		}
		if(eventCategory != null){
			messageBuffer.append(". Category - ");
			messageBuffer.append(eventCategory);
		}
		else{
			out.warning("[ PillarAxiom600TrapFilter - processTrap ] Event Category is null");
		}
		out.info ("[ PillarAxiom600TrapFilter - processTrap ] Source = "+source+". Entity = "+source+". Severity = "+severity+". Message = "+messageBuffer.toString());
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
    	out.info("[ PillarAxiom600TrapFilter - generateFaultEvent ] Source = "+source+" :: Entity = "+entity+" :: Category = "+category+" :: Severity = "+severity+" :: Message = "+message);
        // Every value is stored as a string. "time" is the moment the event is built, not the
        // timestamp varbind, which only appears inside the text.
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
                                	out.warning ("[ PillarAxiom600TrapFilter - printVarbinds ] VarBind is null");
                                }
                        }
                }else{
                	out.warning ("[ PillarAxiom600TrapFilter - printVarbinds ] SNMP PDU is null");
              
                }
          
         }           
        catch(Exception e){                
            out.warning ("[ PillarAxiom600TrapFilter - printVarbinds ] Exception while printing the varbinds. Message = "+e.getMessage());
			e.printStackTrace();
          
        }
        return message;
    }
    /**
     * Parses the text before the first dash, so " 3 -Fan" gives 3 after trim. With no dash,
     * substring(0, -1) throws, the catch logs it and 6 is returned, which is also the result for
     * null or a non-numeric prefix.
     */
    public int getSeverity(String message) throws Exception{
    	int severity = 6;
    	try{
    		if (message != null){
    			severity = Integer.parseInt(message.substring(0, message.indexOf("-")).trim());
    			
    		}   		

    	}
    	catch(Exception e){
    		out.warning("[ PillarAxiom600TrapFilter - printVarbinds ] Exception while fetching the Severity for Event Message = "+message+". Message = "+e.getMessage());
			e.printStackTrace();
    	}
    	return severity;
    }
}
