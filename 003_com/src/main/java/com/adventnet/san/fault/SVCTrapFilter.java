/*
 * Turns SNMP traps from a storage cluster into fault events for the management server, and passes
 * any trap it cannot convert back unchanged. applyTrapFilter first checks that the sender's
 * address resolves to a host name. processVarbinds then collects the varbinds into a map keyed by
 * OID, stripping the "# Label =" prefix from each value. It looks up the error code, or failing
 * that the error ID, in two properties tables that are loaded once when the class loads.
 * getSeverity reads the severity from the table entry, and the text is assembled from the entry
 * and the detail fields. generateFaultEvent wraps the result, but only if the cluster name matches
 * a managed object in topology; failures are logged and never thrown.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Trap Filter for IBM SVC Traps sent from the Cluster.
 *
 */

public class SVCTrapFilter implements TrapFilter {
    /**
     * One logger shared by all instances. Every step logs at info and every failure at warning, so
     * the log is the only trace of why a trap came back unconverted.
     */
    static Logger out = Logger.getLogger(SVCTrapFilter.class.getName());
    /**
     * Path of the table keyed by error ID. It is built from PureUtils.rootDir with platform
     * separators, so it resolves under the server's root directory.
     */
    private static final String ERROR_ID_PROPS = PureUtils.rootDir + "conf" +
                                                 File.separator + "events" + File.separator +
                                                 "IBM" + File.separator + "SVC" + File.separator + "ErrorID.properties";
    /**
     * Path of the table keyed by error code, laid out like ERROR_ID_PROPS. Entries in both files
     * are read as a severity number, a dash, then text: getSeverity parses the part before the
     * dash, and processVarbinds cuts off the first two characters.
     */
    private static final String ERROR_CODE_PROPS = PureUtils.rootDir + "conf" +
            File.separator + "events" + File.separator +
            "IBM" + File.separator + "SVC" + File.separator + "ErrorCode.properties";    
    /**
     * Set once during class initialisation and shared by every filter instance. It stays null if
     * the file is missing or cannot be opened; lookups on it then throw, and processVarbinds
     * catches that.
     */
    private static Properties errorIdProps = null;
    /**
     * Same lifecycle as errorIdProps. processVarbinds consults this table first and uses the error
     * ID table only when no error code varbind is present.
     */
    private static Properties errorCodeProps = null;
    
    static {
        // Runs once per class load, so later edits to either file are not seen by the loaded
        // class. The error ID table is loaded first; if that call throws, the error code table is
        // never attempted and stays null.
        try {
            errorIdProps = loadProperties(ERROR_ID_PROPS);
            errorCodeProps = loadProperties(ERROR_CODE_PROPS);
            out.info("[ SVCTrapFilter ] Error ID Properties = "+errorIdProps);
            out.info("[ SVCTrapFilter ] Error Code Properties = "+errorCodeProps);
        }
        catch(Exception e) {
            out.warning("[ SVCTrapFilter ] Unable to load Error ID, Code Properties. Message = "+e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Returns null when the file does not exist or the stream cannot be opened. If props.load
     * fails partway, the partly filled Properties is returned instead, because it was created
     * before loading began. I/O failures are caught and logged here rather than thrown.
     */
    private static Properties loadProperties(String fileName) throws Exception {
        Properties props = null;
        out.info("[ SVCTrapFilter - loadProperties ] File Name = " + fileName);
        FileInputStream fis = null;
        File file = new File(fileName);
        // A missing file is not an error: it logs a warning and returns null, and processVarbinds
        // later treats every lookup in that table as absent.
        if (file.exists()) {
            try {
                fis = new FileInputStream(file);              
                props = new Properties();
                props.load(fis);
            }
            catch (Exception e) {
                out.warning("[ SVCTrapFilter - loadProperties ] Exception while processing the file. File Name = "+fileName+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            finally{
                // Closing in finally releases the file handle whether or not load succeeded. fis
                // is still null when the FileInputStream constructor itself failed, hence the null
                // check.
                try{
                    if(fis != null){
                        fis.close();
                    }
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - loadProperties ] Exception while closing the File Input Stream. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else{
            out.warning("[ SVCTrapFilter - loadProperties ] File does not exist");
        }
        // May be null, empty or partial, depending on which step above failed.
        return props; 
    }
    
    /**
     * <p>
     * Resolves the host name of the trap sender and, if found, converts the
     * varbinds into an SVC fault event. Otherwise the PDU is returned as is.
     * </p>
     *
     */

    public Object applyTrapFilter(SnmpPDU pdu) {        
        // The debug dump has its own try block, so a failure while formatting varbinds cannot stop
        // the conversion below.
        try {
            out.info("[ SVCTrapFilter - applyTrapFilter ] Debug Varbind ::" + printVarbinds(pdu));            
        }
        catch (Exception e) {
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while printing the PDU Varbinds. Message = "+e.getMessage());
            e.printStackTrace();
        }
        // Trap type and specific type are only logged, with -1 marking a failed read. Neither
        // value affects any branch, so every trap reaching this filter takes the same path.
        int trapType = -1;
        try{
            trapType = pdu.getTrapType();              
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Trap Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("[ SVCTrapFilter - applyTrapFilter ] Trap Type = "+trapType);
        int specificType = -1;
        try{
            specificType = pdu.getSpecificType();                                              
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Specific Type. Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("[ SVCTrapFilter - applyTrapFilter ] Specific Type = "+specificType);
        String source = null;
        UDPProtocolOptions protocolOptions = null;
        // If the PDU did not arrive over UDP, the cast throws and protocolOptions stays null. The
        // next step then throws, which is caught, and inet stays null.
        try{
            protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while getting the UDPProtocolOptions. Message = "+e.getMessage());
            e.printStackTrace();
        }
        InetAddress inet = null;
        try{
            inet = protocolOptions.getRemoteAddress();
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Remote Address. Message = "+e.getMessage());
            e.printStackTrace();
        }
        // Failures cascade: a null inet makes this call throw, and this catch is the only one in
        // the chain that returns the PDU. InetAddress.getHostName falls back to the textual
        // address when reverse lookup fails, so a successful call gives a non-null source.
        try{
            source = inet.getHostName();
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter-applyTrapFilter ] Exception while finding host name for inet = "+inet+". Message = "+e.getMessage());
            e.printStackTrace();
            return pdu;
        }
        out.info("[ SVCTrapFilter - applyTrapFilter ] Trap Source = "+source);
        // The resolved host name only gates processing and is not passed on. The event's source
        // and entity come from the cluster name varbind instead.
        if(source != null){
            return processVarbinds(pdu);
        }
        else{
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Source is null. Hence returning the PDU without processing.");
            return pdu;
        }
    }
    
    /**
     * Builds an InputEvent from a Properties map with keys entity, source, severity, category,
     * text and time. Numbers are stored as decimal strings. The time is when the filter ran, not
     * the trap's own timestamp varbind, which appears only inside the text.
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message) {
        out.info("[ SVCTrapFilter - generateFaultEvent ] Source = "+source+" :: Entity = "+entity+" :: Category = "+category+" :: Severity = "+severity+" :: Message = "+message);
        InputEvent faultEvent = new InputEvent();
        Properties eventProp = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source",source);
        eventProp.put("severity", severity + "");
        eventProp.put("category", category);
        eventProp.put("text", message);
        eventProp.put("time", System.currentTimeMillis() + "");
        faultEvent.setProperties(eventProp);
        return faultEvent;
    }
    
    /**
     * Returns a fault event only when all three guards pass: TopoAPI is available, the PDU is
     * non-null, and the cluster name varbind names a known managed object. In every other case the
     * original PDU is returned unchanged. The work runs in order: collect cleaned varbinds, look
     * up error code then error ID, append details, check topology.
     */
    public Object processVarbinds(SnmpPDU pdu){
        // Default severity 6. It is kept when no table entry matches, and also when an entry's
        // prefix does not parse, because getSeverity then returns 6 too.
        int severity = 6;
        // Set as soon as a non-empty error code varbind is seen, even if that code is missing from
        // the table. The error ID branch is then skipped entirely, so the error ID never supplies
        // text or severity in that case.
        boolean errorCodeProcessed = false;
        TopoAPI api = null;
        try{
            // Fetched fresh for each trap. A failure here leaves api null, and the trap is passed
            // through without its varbinds being read.
            api = (TopoAPI)NmsUtil.getAPI("TopoAPI");
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while getting the TopoAPI object. Message = "+e.getMessage());
            e.printStackTrace();
        }
        if(api != null){
            String message = null;
            StringBuffer messageBuffer = new StringBuffer("");
            // Keyed by the trimmed OID string. If a trap carries the same OID twice, the later
            // varbind overwrites the earlier one.
            Properties trapProps = new Properties();
            if (pdu != null) {
                Vector varBindVec = null;
                try{
                    varBindVec = pdu.getVariableBindings();
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Variable Bindings from PDU. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                if(varBindVec != null){                    
                    // Null varbinds or OIDs are logged and skipped rather than ending the loop, so
                    // one bad entry does not drop the rest.
                    for (int i = 0; i < varBindVec.size(); i++) {
                        SnmpVarBind varbind = null;
                        try{
                            varbind = (SnmpVarBind) varBindVec.elementAt(i);                            
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Variable Bind. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        if(varbind != null){
                            SnmpOID snmpOID = null;
                            try{
                                snmpOID = varbind.getObjectID();
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - applyTrapFilter ] Exception while fetching the Trap OID. Message = "+e.getMessage());
                                e.printStackTrace();
                            }
                            if(snmpOID != null){
                                // Compared as text against dotted strings with a leading dot, so
                                // the match depends on SnmpOID.toString producing that exact form.
                                String oid = snmpOID.toString().trim();
                                String value = varbind.getVariable().toString().trim();
                                // Each recognised OID's value arrives with a "# Label =" prefix,
                                // which this chain removes so trapProps holds only the payload.
                                // For example, "# Node ID = 2" becomes " 2" and then "2" after the
                                // trim below. OIDs not in this chain, including the two read later
                                // for machine part number and object name, are only trimmed.
                                if(oid.equals(".1.3.6.1.4.1.2.6.190.4.11")){
                                    if (value.indexOf("# Object Type =") != -1) {
                                        value = value.replaceAll("# Object Type =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.10")){
                                    if (value.indexOf("# Timestamp =") != -1) {
                                        value = value.replaceAll("# Timestamp =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.9")){
                                    if (value.indexOf("# Error Sequence Number =") != -1) {
                                        value = value.replaceAll("# Error Sequence Number =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.8")){
                                    if (value.indexOf("# Node ID =") != -1) {
                                        value = value.replaceAll("# Node ID =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.7")){
                                    // This OID can carry either of two labels. Whichever is
                                    // present is removed, and either way the value is used as the
                                    // cluster name.
                                    if (value.indexOf("# Cluster Name =") != -1) {
                                        value = value.replaceAll("# Cluster Name =", "");
                                    }
                                    else if (value.indexOf("# System Name =") != -1) {
                                        value = value.replaceAll("# System Name =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.6")){
                                    if (value.indexOf("# FRU =") != -1) {
                                        value = value.replaceAll("# FRU =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.5")){
                                    if (value.indexOf("# Software Version =") != -1) {
                                        value = value.replaceAll("# Software Version =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.15")){
                                    if (value.indexOf("# Copy ID =") != -1) {
                                        value = value.replaceAll("# Copy ID =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.4")){
                                    if (value.indexOf("# Error Code =") != -1) {
                                        value = value.replaceAll("# Error Code =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.14")){
                                    // Uses replace rather than replaceAll because the label
                                    // contains parentheses. replaceAll would read them as a regex
                                    // group, so the literal label would not match and would stay
                                    // in the value.
                                    if (value.indexOf("# Additional Data (64 -> 127) =") != -1) {
                                        value = value.replace("# Additional Data (64 -> 127) =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.3")){
                                    if (value.indexOf("# Error ID =") != -1) {
                                        value = value.replaceAll("# Error ID =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.13")){
                                    // Literal replace for the same reason as the other Additional
                                    // Data label, since this one also contains parentheses.
                                    if (value.indexOf("# Additional Data (0 -> 63) =") != -1) {
                                        value = value.replace("# Additional Data (0 -> 63) =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.2")){
                                    if (value.indexOf("# Serial Number =") != -1) {
                                        value = value.replaceAll("# Serial Number =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.12")){
                                    if (value.indexOf("# Object ID =") != -1) {
                                        value = value.replaceAll("# Object ID =", "");
                                    }
                                }
                                else if(oid.equals(".1.3.6.1.4.1.2.6.190.4.1")){
                                    if (value.indexOf("# Machine Type =") != -1) {
                                        value = value.replaceAll("# Machine Type =", "");
                                    }
                                }
                                // Trimmed again because stripping leaves the space that followed
                                // the "=".
                                value = value.trim();
                                trapProps.setProperty(oid,value);
                            }
                            else{
                                out.warning("[ SVCTrapFilter - applyTrapFilter ] Trap OID is null");
                            }
                        }  
                        else{
                            out.warning("[ SVCTrapFilter - applyTrapFilter ] Varbind is null");
                        }
                    }                     
                }
                else{
                    out.warning("[ SVCTrapFilter - applyTrapFilter ] varBindVec is null");
                } 
                out.info("[ SVCTrapFilter - processVarbinds ] Trap Properties = "+trapProps);
                // Every field read below is null when its varbind is absent, because getProperty
                // returns null for missing keys. The try blocks only guard against unexpected
                // exceptions; they do not supply defaults.
                String clusterName = null;
                try{
                    // The cluster name is used twice: to look up the managed object and as the
                    // event's source and entity. A trap without it cannot become an event.
                    clusterName = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.7");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching Cluster Name from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ SVCTrapFilter - processVarbinds ] Cluster Name = "+clusterName);
                String errorID = null;
                try{
                    errorID = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.3");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Error ID from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ SVCTrapFilter - processVarbinds ] Error ID = "+errorID);
                String errorCode = null;
                try{
                    errorCode = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.4");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Error Code from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                out.info("[ SVCTrapFilter - processVarbinds ] Error Code = "+errorCode);
                String machineType = null;
                try{
                    machineType = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.1");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Machine Type from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String serialNo = null;
                try{
                    serialNo = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.2");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Serial Number from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String fruPartNumber = null;
                try{
                    fruPartNumber = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.6");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the FRU Part Number from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String nodeId = null;
                try{
                    nodeId = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.8");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Node ID from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String errorSequence = null;
                try{
                    errorSequence = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.9");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Error Sequence from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String timeStamp = null;
                try{
                    timeStamp = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.10");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Time Stamp from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String objectId = null;
                try{
                    objectId = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.12");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Object ID from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String objectType = null;
                try{
                    objectType = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.11");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Object Type from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String copyId = null;
                try{
                    copyId = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.15");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Copy ID from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                // This OID and the object name one below are not in the prefix-stripping chain, so
                // their values keep any label text they carry.
                String machinePartNumber = null;
                try{
                    machinePartNumber = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.16");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Machine Part Number from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                String objectName = null;
                try{
                    objectName = trapProps.getProperty(".1.3.6.1.4.1.2.6.190.4.17");
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Object Name from Props. Message = "+e.getMessage());
                    e.printStackTrace();
                }
                
                // Error code takes precedence over error ID. Example: the value "100 : Drive
                // fault" gives a message starting "Error Code : 100 : Drive fault : ", and "100"
                // is looked up. A table entry of "2-Disk failed" then sets severity 2 and appends
                // "Disk failed".
                if(errorCode != null && !errorCode.trim().equals("")){
                    errorCodeProcessed = true;
                    messageBuffer.append("Error Code : ");
                    messageBuffer.append(errorCode);
                    // With a colon, only the trimmed text before the first colon is used as the
                    // key, and " : " separates the raw value from the table text. Without a colon,
                    // the branch below uses the whole value as the key.
                    if(errorCode.indexOf(":") != -1){
                        try{
                            errorCode = (errorCode.substring(0, errorCode.indexOf(":"))).trim();
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Error Code. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        messageBuffer.append(" : ");
                        // Starts as "" rather than null. If errorCodeProps is null, the thrown
                        // exception is caught and "" continues: getSeverity("") returns 6,
                        // substring(2) throws and is caught, and the empty-message warning is
                        // logged.
                        String eventMessage = "";
                        try{
                            eventMessage = errorCodeProps.getProperty(errorCode);
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Event Message from Error Code. Message = "+e.getMessage());
                            e.printStackTrace();
                        }
                        out.info("[ SVCTrapFilter - processVarbinds ] Event Message = "+eventMessage);
                        if(eventMessage != null){
                            try{
                                // getSeverity already catches its own parse errors and returns 6,
                                // so this catch is only a backstop.
                                severity = getSeverity(eventMessage);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Severity from message = "+message+". Message = "+e.getMessage());
                                e.printStackTrace();
                                
                            }
                            out.info("[ SVCTrapFilter - processVarbinds ] Severity From Message = "+severity);
                            try{
                                // Removes a one-character severity and its dash, as in "2-Text"
                                // becoming "Text". An entry shorter than two characters throws
                                // here, is caught, and is left as it was. A longer severity, such
                                // as "10-Text", leaves "-Text".
                                eventMessage = eventMessage.substring(2);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while removing the severity code from Message. Message = "+e.getMessage());
                                e.printStackTrace();   
                            }
                            if(eventMessage != null && !eventMessage.trim().equals("")){
                                messageBuffer.append(eventMessage);
                            }
                            else{
                                out.warning("[ SVCTrapFilter - processVarbinds ] Event Message is null or empty string. Event Message = "+eventMessage);
                            }
                        }
                        else{
                            out.warning("[ SVCTrapFilter - processVarbinds ] Error Code not available in properties. Error Code = "+errorCode);
                        }
                    }
                    else{
                        // Same steps as the colon branch, but the whole code is the key and no " :
                        // " separator is added. The table text therefore follows the code
                        // directly, as in "Error Code : 100Disk failed".
                        String eventMessage = "";
                        try{
                            eventMessage = errorCodeProps.getProperty(errorCode);
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Event Message for Error Code. Message = "+e.getMessage());
                            e.printStackTrace();   
                        }
                        out.info("[ SVCTrapFilter - processVarbinds ] Event Message = "+eventMessage);
                        if(eventMessage != null){
                            try{
                                severity = getSeverity(eventMessage);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Severity for Event Message = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace();   
                            }
                            out.info("[ SVCTrapFilter - processVarbinds ] Severity From Message = "+severity);
                            try{
                                eventMessage = eventMessage.substring(2);    
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while removing the severity string from eventMessage = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace();   
                            }
                            if(eventMessage != null && !eventMessage.trim().equals("")){
                                messageBuffer.append(eventMessage);
                            }
                            else{
                                out.warning("[ SVCTrapFilter - processVarbinds ] Event Message is null or empty string");
                            }
                        }
                        else{
                            out.warning("[ SVCTrapFilter - processVarbinds ] Error Code not available in properties. Error Code = "+errorCode);
                        }
                    }
                }
                // message is still null at this point, because it is assigned only after the
                // detail fields. So this branch runs only when the error ID is non-empty and no
                // non-empty error code was seen.
                if(message == null && errorID != null && !errorID.trim().equals("") && !errorCodeProcessed){
                    messageBuffer.append("Error ID : ");
                    messageBuffer.append(errorID);
                    // Handles the error ID exactly as the error code is handled above: the key is
                    // the text before the first colon, with " : " appended after the raw value.
                    // The lookups go to errorIdProps.
                    if(errorID.indexOf(":") != -1){
                        try{
                            errorID = (errorID.substring(0, errorID.indexOf(":"))).trim();
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Error ID. Message ="+e.getMessage());
                            e.printStackTrace(); 
                        }
                        out.info("[ SVCTrapFilter - processVarbinds ] errorID = "+errorID);
                        messageBuffer.append(" : ");
                        // Starts as null, unlike the error code branch. If errorIdProps is null,
                        // the caught exception leaves it null and the "not available" warning is
                        // logged instead.
                        String eventMessage = null;
                        try{
                            eventMessage = errorIdProps.getProperty(errorID);
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Event Message for Error Id = "+errorID+". Message = "+e.getMessage());
                            e.printStackTrace(); 
                        }
                        out.info("[ SVCTrapFilter - processVarbinds ] Event Message = "+eventMessage);
                        if(eventMessage != null){
                            try{
                                severity = getSeverity(eventMessage);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Severity from Event Message = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace(); 
                            }
                            out.info("[ SVCTrapFilter - processVarbinds ] Severity From Message = "+severity);
                            try{
                                eventMessage = eventMessage.substring(2);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while removing the severity from event Message = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace(); 
                            }
                            if(eventMessage != null && !eventMessage.trim().equals("")){
                                messageBuffer.append(eventMessage);
                            }
                            else{
                                out.warning("[ SVCTrapFilter - processVarbinds ] Event Message is null or empty string");
                            }
                        }    
                        else{
                            out.warning("[ SVCTrapFilter - processVarbinds ] Error ID not available in properties. Error ID = "+errorID);
                        } 
                    }
                    else{
                        // No colon: the trimmed error ID is the key as it stands, and the table
                        // text is appended directly after it.
                        String eventMessage = null;
                        try{
                            eventMessage = errorIdProps.getProperty(errorID);
                        }
                        catch(Exception e){
                            out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Event Message for Error ID = "+errorID+". Message = "+e.getMessage());
                            e.printStackTrace(); 
                        }
                        out.info("[ SVCTrapFilter - processVarbinds ] Event Message = "+eventMessage);
                        if(eventMessage != null){
                            try{
                                severity = getSeverity(eventMessage);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while fetching the Severity from Event Message = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace(); 
                            }
                            out.info("[ SVCTrapFilter - processVarbinds ] Severity From Message = "+severity);
                            try{
                                eventMessage = eventMessage.substring(2);
                            }
                            catch(Exception e){
                                out.warning("[ SVCTrapFilter - processVarbinds ] Exception while removing the Severity from Event Message = "+eventMessage+". Message = "+e.getMessage());
                                e.printStackTrace(); 
                            }
                            if(eventMessage != null && !eventMessage.trim().equals("")){
                                messageBuffer.append(eventMessage);
                            }
                            else{
                                out.warning("[ SVCTrapFilter - processVarbinds ] Event Message is null or empty string.");
                            }
                        }    
                        else{
                            out.warning("[ SVCTrapFilter - processVarbinds ] Error ID not available in properties. Error ID = "+errorID);
                        }
                    }
                }
                else{
                    out.warning("[ SVCTrapFilter - processVarbinds ] Event is already prcessed using Error Code. [or] Error ID or Error Message is null or empty string");
                }
                
                // Detail fields are appended in a fixed order, each as "Label - value." and only
                // when non-empty. They follow the table text with no separator, for example
                // "...Disk failedSerial Number - 12AB.Node ID - 2.".
                if(serialNo != null && !serialNo.trim().equals("")){
                    messageBuffer.append("Serial Number - ");
                    messageBuffer.append(serialNo);
                    messageBuffer.append(".");
                }
                
                if(fruPartNumber != null && !fruPartNumber.trim().equals("")){
                    messageBuffer.append("FRU Part Number - ");
                    messageBuffer.append(fruPartNumber);
                    messageBuffer.append(".");
                }
                
                if(nodeId != null && !nodeId.trim().equals("")){
                    messageBuffer.append("Node ID - ");
                    messageBuffer.append(nodeId);
                    messageBuffer.append(".");
                }
                
                if(errorSequence != null && !errorSequence.trim().equals("")){
                    messageBuffer.append("Error Sequence Number - ");
                    messageBuffer.append(errorSequence);
                    messageBuffer.append(".");
                }
                
                if(machinePartNumber != null && !machinePartNumber.trim().equals("")){
                    messageBuffer.append("Machine Part Number - ");
                    messageBuffer.append(machinePartNumber);
                    messageBuffer.append(".");
                }
                
                if(objectType != null && !objectType.trim().equals("")){
                    messageBuffer.append("Object Type - ");
                    messageBuffer.append(objectType);
                    messageBuffer.append(".");
                }
                
                if(timeStamp != null && !timeStamp.trim().equals("")){
                    messageBuffer.append("Timestamp - ");
                    messageBuffer.append(timeStamp);
                    messageBuffer.append(".");
                }
                
                if(objectId != null && !objectId.trim().equals("")){
                    messageBuffer.append("Object ID - ");
                    messageBuffer.append(objectId);
                    messageBuffer.append(".");
                }
                
                if(copyId != null && !copyId.trim().equals("")){
                    messageBuffer.append("Copy ID - ");
                    messageBuffer.append(copyId);
                    messageBuffer.append(".");
                }
                
                if(objectName != null && !objectName.trim().equals("")){
                    messageBuffer.append("Object Name - ");
                    messageBuffer.append(objectName);
                    messageBuffer.append(".");
                }
                
                if(machineType != null && !machineType.trim().equals("")){
                    messageBuffer.append("Machine Type - ");
                    messageBuffer.append(machineType);
                    messageBuffer.append(".");
                }
                
                // If no error code, error ID or detail field was present, message is an empty
                // string but an event can still be produced.
                message = messageBuffer.toString();
                ManagedObject mObj = null;
                try{
                    // The cluster name must match the name of a managed object in topology;
                    // otherwise the trap goes through unconverted. A null cluster name is passed
                    // straight to getByName, and any exception from it is caught and treated as no
                    // match.
                    mObj = api.getByName(clusterName);    
                }
                catch(Exception e){
                    out.warning("[ SVCTrapFilter - processVarbinds ] Exception while retrieving the ManagedObject for Cluster = "+clusterName);
                    e.printStackTrace();   
                }
                out.info("[ SVCTrapFilter - processVarbinds ] ManagedObject = "+mObj);
                if(mObj != null){
                    // Source and entity are both the cluster name, and the category is always
                    // "RAID". Severity is whatever the table lookups produced, or 6 by default.
                    return generateFaultEvent(clusterName,clusterName,"RAID",severity,message);
                }
                else{
                    out.warning("[ SVCTrapFilter - processVarbinds ] ManagedObject is null");
                    return pdu;
                }
            }
            else{
                out.warning("[ SVCTrapFilter - applyTrapFilter ] PDU is null");
                return pdu;
            }
        }
        else{
            out.warning("[ SVCTrapFilter - applyTrapFilter ] TopoAPI is null");
            return pdu;
        }         
    }
    
    /**
     * Builds a debug line of the form "vb1; vb2; " from each varbind's toString, skipping nulls. A
     * null PDU gives "". Any exception is caught, and whatever was built up to that point is
     * returned, so the declared throws never fires from here.
     */
    public String printVarbinds(SnmpPDU pdu) throws Exception {
        String message = "";
        try {
            if (pdu != null) {
                Vector varbindVec = pdu.getVariableBindings();
                for (int i = 0; i < varbindVec.size(); i++) {
                    SnmpVarBind varbind = pdu.getVariableBinding(i);
                    if (varbind != null) {
                        message = message + varbind.toString() + "; ";
                    }
                    else {
                        out.warning("[ SVCTrapFilter - printVarbinds ] VarBind is null");
                    }
                }
            }
            else {
                out.warning("[ SVCTrapFilter - printVarbinds ] SNMP PDU is null");
            }
        }
        catch (Exception e) {
            out.warning("[ SVCTrapFilter - printVarbinds ] Exception while printing the varbinds. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return message;
    }
    
    /**
     * Parses the text before the first "-" as an int, so "3 - Controller warning" gives 3. It
     * returns 6 when message is null, has no dash (substring with -1 throws), or has a non-numeric
     * prefix. An empty prefix, as in "-Text", also falls back to 6.
     */
    public int getSeverity(String message) throws Exception {
        int severity = 6;
        try{
            if(message != null){
                severity = Integer.parseInt((message.substring(0, message.indexOf("-"))).trim());
            }
        }
        catch(Exception e){
            out.warning("[ SVCTrapFilter - printVarbinds ] Exception while fetching the Severity for Event Message = "+message+". Message = "+e.getMessage());
            e.printStackTrace();   
        }
        return severity;
    }
}
