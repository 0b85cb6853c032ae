/*
 * Logs each incoming SNMP trap as a single line and returns null for it. applyTrapFilter builds
 * the text in order: a prefix, then the sender's host name and address for traps whose version is
 * not 3, then the trap identity, then the variable-binding values from getMessageFromTrap.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Trap filter that records the details of each incoming trap in the log
 * and passes nothing on.
 */

public class UnknownTrapFilter implements TrapFilter{
    static Logger out = Logger.getLogger("com.adventnet.san.fault.UnknownTrapFilter");
    
    /**
     *Logs the details of an incoming trap.
     *@param trap which contains the trap pdu
     *@return always null.
     */
    public Object applyTrapFilter(SnmpPDU trap) 
    {
        out.info("[UnknownTrapFilter-applyTrapFilter] Trap received with enterprise oid :: "+trap.getEnterprise());
        try{
            String tempStr = "OPSTOR :: ";
            // The protocol options are cast to the UDP type to read the sender's remote address.
            if(trap != null && trap.getVersion() != 3){
		String source = null;
                UDPProtocolOptions protocolOptions = (UDPProtocolOptions)trap.getProtocolOptions();
                InetAddress inet = protocolOptions.getRemoteAddress();
		out.info("[UnknownTrapFilter-applyTrapFilter] Trap received from Agent :: "+inet);
		// If the host-name lookup fails, the warning is logged and source stays null, which prints
		// as null in the text.
		try{
			source = inet.getHostName(); 
		}
		catch(Exception e){
			out.warning("[UnknownTrapFilter-applyTrapFilter] Problem while getting source name");
		}
	        tempStr = tempStr + "TRAP generated from source "+source+" (IPAddress) "+inet+" is dropped : TRAP INFO :: ";
            }	    
            // Version values 1 and 2 take the trap-OID path, labelled V2. Any other value,
            // including 3, is reported by enterprise OID with generic and specific types, labelled
            // V1.
            if(trap.getVersion() == 2 || trap.getVersion() == 1 ){
                SnmpOID tempOid = trap.getTrapOID();
                String trapOid = tempOid.toString();
                tempStr = tempStr + "V2 Trap TRAPOID : "+trapOid+" : ";
            }
            else{
                int gType = trap.getTrapType();
                int sType = trap.getSpecificType();
                SnmpOID enterOid = trap.getEnterprise();
                String enterpriseOid = enterOid.toString();
                tempStr = tempStr + "V1 Trap EnterPriseOID : "+enterpriseOid+" : generic : "+gType+" : specific : "+sType+" : ";
            }
            
            tempStr = tempStr + " VAR Bindings : "+getMessageFromTrap(trap);
            out.info(tempStr);
            
        }
        catch(Exception trapEx){
            // Any failure while building the text is logged at warning level; the trap's text is
            // then not logged, and the method still returns null.
            out.warning("[UnknownTrapFilter-applyTrapFilter] Exception Occurs at applyTrapFilter method : "+trapEx.getMessage());
        }
        return null;
    }
    


	/**
	 * Joins the string form of each bound variable's value, each followed by " ; ", so two
	 * bindings give "a ; b ; ". The bindings' OIDs are left out, and an empty binding list gives
	 * an empty string.
	 */
	public String getMessageFromTrap(SnmpPDU pdu) {
		String message = "";
		Vector varbindVec = pdu.getVariableBindings();
		for (int i = 0; i < varbindVec.size(); i++) {
			SnmpVarBind varbind = pdu.getVariableBinding(i);
			String value = varbind.getVariable().toString();

			message = message + value + " ; ";

		}
		return message;
	}
}
