package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.IBM3584Util;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Handles the SNMPv2c form of the IBM 3584 traps. The handler is chosen from the last arc of the
 * trap OID rather than from the enterprise and specific type.
 */
public class IBM3584V2CTrapFilter implements TrapFilter{

    static Logger out = Logger.getLogger("com.adventnet.san.fault.IBM3584V2CTrapFilter"); //No I18N

    
    public Object applyTrapFilter( SnmpPDU pdu ){
       out.fine("[IBM3584V2CTrapFilter-applyTrapFilter]"+ " Trap received"); //No I18N
        String moName = null;
       
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();

        try{
               // A resolution error is only printed. moName stays null, and the check below
               // returns the PDU.
               moName = inet.getHostName();
        }catch(Exception ex){
                ex.printStackTrace();
        }
         
        // Both an unresolved or empty name and an undiscovered device pass the PDU on unchanged.
        if((moName == null) || (moName.equals(""))){   
           out.warning("[IBM3584V2CTrapFilter-applyTrapFilter]"+" Trap from "+ inet +" returned without processing : source is  NULL/EMPTY"); //No I18N
           return pdu;
        }

        Long deviceId = SANDBUtil.getDeviceIdFromMOName(moName);
        if(deviceId==null){
            out.warning("[IBM3584V2CTrapFilter-applyTrapFilter] Device is not discovered. Trap returned without processing"); //No I18N
            return pdu;
        }
        // A trap OID whose last arc is not a number makes getAlertType throw, and that exception
        // is not caught in this method.
        String trapOID = pdu.getTrapOID().toString();
        String alert = getAlertType(trapOID);
        out.fine("[IBM3584V2cTrapFilter-applyTrapFilter] Trap Received , OID::"+trapOID+" Alert Type ::"+alert); //No I18N
        if(alert.equals("library")){ //No I18N
        return processIBMLibraryAlert(pdu,moName);
        }else if(alert.equals("drive")){ //No I18N
                return processIBMLibraryDriveAlert(pdu,moName);
        }else if(alert.equals("nontape")){   //No I18N
                return processIBMNonTapeAlert(pdu,moName);
        }
        
        // Alert type "unknown" falls through to here.
        return pdu;
    }


    /**
     * this method is processing the trap IBMLibraryAlert
     * trapValue Ranges from 1-32
     * Reads MachineType(.1.3.6.1.4.1.2.6.182.1.2.11.1), SenseKey(.1.3.6.1.4.1.2.6.182.1.2.21.1), 
     * FailingFrame(.1.3.6.1.4.1.2.6.182.1.2.61.1), Description(.1.3.6.1.4.1.2.6.182.1.2.71.1), 
     * and the severity from .1.3.6.1.4.1.2.6.182.1.2.151.1
     */
 
    private Object processIBMLibraryAlert(SnmpPDU pdu,String moName){
        String libraryEntity="LIBRARYALERT"; //No I18N
        int severity=-1;
        String message="";  //No I18N

        Vector varbindVec = pdu.getVariableBindings();
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            // This matches the IBM3584TrapFilter library handler: the message reads "MACHINE
            // TYPE:a,SENSE KEY:b,...", and without a severity varbind the PDU is returned.
            if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.11.1") != -1){ //No I18N
                    message=message+"MACHINE TYPE:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.21.1") != -1){ //No I18N
                    message=message+"SENSE KEY:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.61.1") != -1){  //No I18N
                    message=message+"FAILING FRAME:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.71.1") != -1){ //No I18N
                    message=message+"DESCRIPTION:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.151.1") != -1){ //No I18N
                    severity=IBM3584Util.getIBMTrapSeverity(value);
            }
        }        
        if(severity != -1) {
            return generateFaultEvent(moName,libraryEntity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
                return pdu;
        }      
    }


     /**
     * this method is processing the trap IBMLibraryDriveAlert
     * trapValue Ranges from 201-260
     * Reads Description(.1.3.6.1.4.1.2.6.182.1.2.71.1),
     * World Wide Name(.1.3.6.1.4.1.2.6.182.1.2.121.1),
     * Element Address(.1.3.6.1.4.1.2.6.182.1.2.131.1), the drive entity suffix (.1.3.6.1.4.1.2.6.182.1.2.141.1),
     * and the severity from .1.3.6.1.4.1.2.6.182.1.2.151.1
     */ 
     
    private Object processIBMLibraryDriveAlert(SnmpPDU pdu,String moName){
        String driveEntity="DRIVE_"; //No I18N
        String message="";  //No I18N
        int severity=-1;

        Vector varbindVec = pdu.getVariableBindings();
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.71.1") != -1){ //No I18N
                    message=message+"DESCRIPTION:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.121.1") != -1){ //No I18N
                    message=message+"WWN:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.131.1") != -1){ //No I18N
                    message=message+"ELEMENT_ADDRESS:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.141.1") != -1){ //No I18N
                    driveEntity=driveEntity+value;
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.151.1") != -1){ //No I18N
                    severity=IBM3584Util.getIBMTrapSeverity(value);
            }
        }
        if(severity != -1) {            
            return generateFaultEvent(moName,driveEntity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
                return pdu;
        }
    }

     /**
     * this method is processing the trap IBMNONTAPEAlert
     * trapValue Ranges from 401-415
     * Reads Machine Type(.1.3.6.1.4.1.2.6.182.1.2.11.1), 
     * Description (.1.3.6.1.4.1.2.6.182.1.2.71.1), the entity suffix (.1.3.6.1.4.1.2.6.182.1.2.101.1), 
     * and the severity from .1.3.6.1.4.1.2.6.182.1.2.151.1
     */ 

    private Object processIBMNonTapeAlert(SnmpPDU pdu,String moName){

        String nonTapeEntity="NONTAPE_";     //No I18N
        String message=""; //No I18N
        int severity=-1;

        Vector varbindVec = pdu.getVariableBindings();
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            // Unlike IBM3584TrapFilter's non-tape handler, each field here ends in a comma, for
            // example "MACHINE TYPE:a,DESCRIPTION:b,".
            if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.11.1") != -1){   //No I18N
                    message=message+"MACHINE TYPE:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.71.1") != -1){ //No I18N
                    message=message+"DESCRIPTION:"+value+","; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.101.1") != -1){ //No I18N
                    nonTapeEntity=nonTapeEntity+value;
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.151.1") != -1){ //No I18N
                severity=IBM3584Util.getIBMTrapSeverity(value);
            }
        }
        if(severity != -1) {
                return generateFaultEvent(moName,nonTapeEntity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
                return pdu;
        }
    }

    /**
     * Builds the same properties as IBM3584TrapFilter, with time set to when the filter ran.
     */
    private Object generateFaultEvent(String moName,String entity,String category,int severity,String message){
        out.finest("[IBM3584V2CTrapFilter-generateFaultEvent]"+" entity:"+entity+"severity"+severity); //No I18N
        InputEvent ievent = new InputEvent();
        Properties eventprop = new Properties();
        eventprop.put("entity",entity);  //No I18N
        eventprop.put("source",moName);  //No I18N
        eventprop.put("category",category);  //No I18N
        eventprop.put("severity",severity + "");  //No I18N
        eventprop.put("text",message); //No I18N
        eventprop.put("time", System.currentTimeMillis() + "");  //No I18N

        ievent.setProperties(eventprop);
            return ievent;
    }


    /**
     * Maps the last arc of the trap OID to a handler name; an OID ending ".205" gives 205, which
     * maps to "drive". The ranges are 1-32 library, 201-260 drive and 401-415 nontape; anything
     * else is "unknown".
     */
    public String getAlertType(String trapOID){
        // If the OID has no dot, lastIndex is -1 and the whole string is parsed.
        int lastIndex = trapOID.lastIndexOf(".");
        int subLen = trapOID.length();
        int alertType = Integer.parseInt(trapOID.substring(lastIndex+1,subLen));

        if((alertType >= 1) && (alertType <= 32)){
        return "library"; //No I18N
        }else if((alertType >= 201) && (alertType <= 260)){
                return "drive"; //No I18N
        }else if((alertType >= 401) && (alertType <= 415)){
                return "nontape"; //No I18N
        }
        return "unknown"; //No I18N
        }
}
