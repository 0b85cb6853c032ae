/*
 * Filters traps from a disk array controller. It passes on every trap except those with one exact
 * enterprise OID, generic type 6 and specific type 1. For a matching trap, processDiskArrayTrap
 * copies all varbinds into a Properties keyed by OID. It then reads the source, FSC, FRU and two
 * further values by exact OID and builds a RAID event with severity 1 through generateFaultEvent.
 * Unlike filters that resolve the sender's address, the event source here comes from a varbind
 * value, not from the UDP sender.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

 /**
 * Applies Trap Filter for LSI RAID traps.
 */

public class LsiRaidTrapFilter implements TrapFilter {
    
    static Logger out= Logger.getLogger("com.adventnet.san"); 

    /**
     * Method to filter traps for LSI Traps.
     * This method determines the Variable Bindings and calls <code>processDiskArrayTrap(SnmpPDU pdu, Vector varBindVector)</code> method for further processing.  
     * @return  Object
     */
    
    public Object applyTrapFilter(SnmpPDU pdu) {
        
        // The varbinds are fetched before the enterprise check so that every trap is logged,
        // including those that pass through.
        Vector varBindVector = pdu.getVariableBindings();                   
        out.finest("[LsiTrapFilter-applyTrapFilter] The complete varbind : "+varBindVector);                                       
       
            // A trap with no enterprise OID is returned unchanged.
            if(pdu.getEnterprise() != null){
            String enterpriseOid = pdu.getEnterprise().toString();                       
               // Enterprise OID equality is exact, and generic type 6 is the SNMPv1
               // enterprise-specific trap type; all three conditions must hold.
               if(enterpriseOid.equals(".1.3.6.1.4.1.1123.1.204") && (pdu.getTrapType() == 6) && pdu.getSpecificType() == 1){
           
                return processDiskArrayTrap(pdu, varBindVector);
            }
            
        }

        return pdu;

    }
      
    /**
     * Processes the diskArray Traps from the LSI.
     * @param pdu SnmpPDU object for which the varbind needs to be processed
     * @param varBindVector Vector object containing all the varbinds of the trap
     * @return Object as a result of <code>generateFaultEvent(String , String , String , String, String )</code> method 
     */
    private Object processDiskArrayTrap(SnmpPDU pdu, Vector varBindVector) {
       
        // Keys are full OID strings. A repeated OID keeps its last value, and lookups below need
        // exact keys, so an OID carrying an instance suffix would not be found.
        Properties trapProps = new Properties();     
        for (int i = 0,j = varBindVector.size(); i<j; i++) {                                
            // Each element is cast to SnmpVarBind; any other element type throws
            // ClassCastException, which nothing here catches.
            SnmpVarBind varbind = (SnmpVarBind) varBindVector.elementAt(i);                                                                                             
            SnmpOID snmpOID = varbind.getObjectID();                                
            String oid = snmpOID.toString().trim();                                                                         
            String value = varbind.getVariable().toString().trim();                 
            trapProps.setProperty(oid,value);                          
        }                                       
        
        // getProperty returns null for a missing OID, so source, fsc and the appended fields may
        // be null.
        String source = trapProps.getProperty(".1.3.6.1.4.1.1123.1.204.1.1.3");
        String fsc = trapProps.getProperty(".1.3.6.1.4.1.1123.1.204.1.1.4"); //fsc value
        
        String category = "RAID";                            

        // The message takes the form "FSC:<fsc>, FRU:<fru>, <v6>, <v7>", e.g. "FSC:12, FRU:3, a,
        // b". A missing value is appended as the text "null".
        StringBuffer msgBuff = new StringBuffer("FSC:");                              
        msgBuff.append(fsc);                          
        msgBuff.append(", ");
        msgBuff.append("FRU:");                                                                                                                                     
        msgBuff.append(trapProps.getProperty(".1.3.6.1.4.1.1123.1.204.1.1.8")); //fru value                                                                  
        msgBuff.append(", ");
        msgBuff.append(trapProps.getProperty(".1.3.6.1.4.1.1123.1.204.1.1.6"));
        msgBuff.append(", ");     
        msgBuff.append(trapProps.getProperty(".1.3.6.1.4.1.1123.1.204.1.1.7"));
        // Combining source and FSC in the entity, e.g. "arr1:12", keeps events with different FSC
        // codes from the same source apart.
        String entity = source + ":" + fsc;
        // Severity is passed as the string "1", so the FSC value never changes it.
        return generateFaultEvent(source, entity, category, "1", msgBuff.toString());
        
    }
    
    /**
     * Severity arrives already as a String. Source must be non-null, because Properties is a
     * Hashtable and rejects null values with NullPointerException.
     */
    private Object generateFaultEvent(String source, String entity, String category, String severity,                                                                           
        String message) {                               
            out.finest("[LsiTrapFilter-generateFaultEvent] ENTITY:" + entity                                                                                                    
                + "  SEVERITY:" + severity + " MESSAGE:"+message);                               
                                                                                                                                                                            
        InputEvent faultEvent = new InputEvent();                                                                                                                           
        Properties eventProp = new Properties();                                                                                                                            
            
        eventProp.put("entity", entity);                                                                                                                                    
        eventProp.put("source", source);                                                                                                                                    
        eventProp.put("severity", severity);                                                                                                                                
        eventProp.put("category", category);                                                                                                                                
        eventProp.put("text", message);                                                                                                                                     
                                                                                                                                                                            
        // The time stamp is the filter's clock at processing, not a value from the trap.
        eventProp.put("time", System.currentTimeMillis() + "");                                                                                                             
                                                                                                                                                                            
        faultEvent.setProperties(eventProp);                                                                                                                                
                                                                                                                                                                            
        return faultEvent;                                                                                                                                                  
    }                                      

                  
}
