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
 * Turns IBM 3584 tape library traps, SNIA or IBM enterprise, into InputEvents. The PDU comes back
 * unchanged when the source is unresolved or undiscovered, the type is outside the handled ranges,
 * or no severity varbind is present.
 */
public class IBM3584TrapFilter implements TrapFilter{

    static Logger out = Logger.getLogger("com.adventnet.san.fault.IBM3584TrapFilter"); //No I18N

    public Object applyTrapFilter( SnmpPDU pdu ){
       
        String agentIP = null;
        UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
        InetAddress inet = protocolOptions.getRemoteAddress();
        // A null remote address also ends in this catch, through the NullPointerException, and the
        // PDU is returned.
        try{
            agentIP = inet.getHostName();
        }
        catch(Exception ex){
                out.warning("[IBM3584TrapFilter-applyTrapFilter] Unresolvable  Agent Addr ."+ " Returning" + inet +": "+ex.getMessage()); //No I18N
                ex.printStackTrace();
                return pdu;
        }
        if(agentIP == null){
            out.warning("[IBM3584TrapFilter-applyTrapFilter] Returning PDU without processing. SOURCE is NULL"); //No I18N
            return pdu;
        }
       
        Long deviceId = SANDBUtil.getDeviceIdFromMOName(agentIP);
        if(deviceId == null) {
            out.warning("[IBM3584TrapFilter-applyTrapFilter] Trap from "+agentIP+" returned without processing : device_id null"); //No I18N
            return pdu;
        }
        
        String moName = agentIP;       
        int specificType = pdu.getSpecificType();
        out.finest("[IBM3584TrapFilter-applyTrapFilter] Trap Received , Specific Type ::"+specificType); //No I18N
        if (pdu.getEnterprise() == null){
            return pdu;
        }
        // These are substring tests and SNIA is tested first. Any enterprise containing
        // ".1.3.6.1.4.1.14851", such as ".1.3.6.1.4.1.148510", takes the SNIA path.
        if (pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.14851") != -1){  //No I18N
            out.finest("[IBM3584TrapFilter-applyTrapFilter] Inside SNIA Trap"); //No I18N
            return processSNIADeviceTrap(pdu,moName);
        }
        else if (pdu.getEnterprise().toString().indexOf(".1.3.6.1.4.1.4484") != -1){  //No I18N
            return processIBMDeviceTrap(pdu,moName);
        }
        return pdu;
    }
    
    /**
     * Specific type 0 is a drive alert and 1 is a changer alert. Any other type passes through.
     */
    private Object processSNIADeviceTrap(SnmpPDU pdu , String moName){
        int splType = pdu.getSpecificType();
        switch(splType){
        case 0:
                return processDriveAlert(pdu,moName);
        case 1:
                return processChangerAlert(pdu,moName);
        default:
                return pdu;
        }
    }
    
    
    /**
     * This method is for processing thr DriveAlert TRAP
     * @param pdu
     * @param moName
     * @return the fault event, or the pdu if no severity was found
     */
    
    private Object processDriveAlert(SnmpPDU pdu , String moName){
        int severity = -1;
        String message = "";  //No I18N
        String entity = "DRIVE_"; //No I18N
        
        Vector varbindVec = pdu.getVariableBindings();
        // Varbinds are matched by prefix, so the "...2.1.1" test must stay last. "...2.1.14" and
        // "...2.1.15" also start with it and would otherwise be appended to the entity.
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            if(oid.startsWith(".1.3.6.1.4.1.14851.3.1.6.2.1.8")){ //No I18N
                message=message+"DEVICE ID :: "+value+",";  //No I18N
            }else if(oid.startsWith(".1.3.6.1.4.1.14851.3.1.6.2.1.15")){  //No I18N
                // If several severity varbinds arrive, the last one wins.
                severity = IBM3584Util.getTrapSeverity(value);
            }else if(oid.startsWith(".1.3.6.1.4.1.14851.3.1.6.2.1.14")){ //No I18N
                message=message+" Alert Summary::"+IBM3584Util.getDriveAlertSummary(value); //No I18N
            }else if(oid.startsWith(".1.3.6.1.4.1.14851.3.1.6.2.1.1")){  //No I18N
                // Each matching varbind is appended, so the entity becomes, for example,
                // "DRIVE_3", or "DRIVE_34" if two such varbinds arrive.
                entity=entity+value;
            }
        }
        if(severity != -1) {
            return generateFaultEvent(moName,entity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
            return pdu;
        }
    }
    
     /**
     * This method is for processing thr ChangerAlert TRAP
     * @param pdu
     * @param moName
     */   
    

    private Object processChangerAlert(SnmpPDU pdu , String moName){
        String message = ""; //No I18N
        String entity = "CHANGERDEVICE_"; //No I18N
        int severity = -1;
        
        Vector varbindVec = pdu.getVariableBindings();
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();

            // The same ordering rule applies here, using indexOf. "...2.1.11" and "...2.1.12"
            // contain "...2.1.1", so that test must remain last.
            if(oid.indexOf(".1.3.6.1.4.1.14851.3.1.11.2.1.2") != -1){ //No I18N
                message=message+"DEVICE_ID :: "+value+",";       //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.14851.3.1.11.2.1.12") != -1){  //No I18N
                severity = IBM3584Util.getTrapSeverity(value);
            }else if(oid.indexOf(".1.3.6.1.4.1.14851.3.1.11.2.1.11") != -1){ //No I18N
                message=message+"Alert Summary ::"+IBM3584Util.getChangerAlertSummary(value);
            }else if(oid.indexOf(".1.3.6.1.4.1.14851.3.1.11.2.1.1") != -1){  //No I18N
                entity=entity+value;
            }
        }
        if(severity != -1) {
            return generateFaultEvent(moName,entity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
                return pdu;
        }
    }    

    private Object processIBMDeviceTrap(SnmpPDU pdu , String moName){

        int splType = pdu.getSpecificType();
        
        // Library alerts are 1-32, drive alerts 201-246 and 250-260, non-tape alerts 401-415.
        // Types 247-249 and anything else pass through unchanged.
        if(splType >= 1 && splType <=32){
                return processIBMLibraryAlert(pdu,moName);
        }else if((splType >= 201 && splType <= 246) || (splType >= 250 && splType <= 260)){
                return processIBMLibraryDriveAlert(pdu,moName);
        }else if(splType >= 401 && splType <= 415){
                return processIBMNonTapeAlert(pdu,moName);
        }
        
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
            // The message builds in varbind order with a trailing comma, for example "MACHINE
            // TYPE:a,SENSE KEY:b,".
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
        // Without a severity varbind no event is made and the PDU goes on unchanged.
        if(severity != -1) {
            return generateFaultEvent(moName,libraryEntity,"TapeLibrary",severity,message);  //No I18N
        }
        else{
                return pdu;
        }      
    }


     /**
     * this method is processing the trap IBMLibraryDriveAlert
     * trapValue Ranges from 201-246 and 250-260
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
                    // The entity becomes "DRIVE_" plus the suffix value. With no such varbind it
                    // stays "DRIVE_".
                    driveEntity=driveEntity+value;
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.151.1") != -1){ //No I18N
                    severity=IBM3584Util.getIBMTrapSeverity(value);
            }
        }
        if(severity != -1) {            
            return generateFaultEvent(moName,driveEntity,"TapeLibrary",severity,message); //No I18N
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

        String nonTapeEntity="NONTAPE_"; //No I18N
        String message="";  //No I18N
        int severity=-1;

        Vector varbindVec = pdu.getVariableBindings();
        for(int i=0;i<varbindVec.size();i++){
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid = varbind.getObjectID().toString();
            String value = varbind.getVariable().toString();
            // Unlike the other handlers, no separator is added here. Machine type a and
            // description b give "MACHINE TYPE:aDESCRIPTION:b".
            if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.11.1") != -1){ //No I18N
                    message=message+"MACHINE TYPE:"+value; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.71.1") != -1){ //No I18N
                    message=message+"DESCRIPTION:"+value; //No I18N
            }else if(oid.indexOf(".1.3.6.1.4.1.2.6.182.1.2.101.1") != -1){ //No I18N
                    // Without the suffix varbind the entity stays "NONTAPE_".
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
     * Severity and time are stored as decimal strings. The time is when the filter ran, not a
     * timestamp carried in the trap.
     */
    private Object generateFaultEvent(String moName,String entity,String category,int severity,String message){
        out.fine("[IBM3584TrapFilter-generateFaultEvent] ENTITY:"+entity+"  SEVERITY:"+severity); //No I18N
        InputEvent faultEvent=new InputEvent();
        Properties eventProp=new Properties();
        eventProp.put("entity",entity); //No I18N
        eventProp.put("source",moName); //No I18N
        eventProp.put("severity",severity+""); //No I18N
        eventProp.put("category",category); //No I18N
        eventProp.put("text",message); //No I18N
        eventProp.put("time",System.currentTimeMillis()+""); //No I18N
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }
}
