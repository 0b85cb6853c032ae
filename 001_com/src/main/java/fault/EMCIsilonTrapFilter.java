/*
 * Turns SNMP traps from Isilon devices into fault events, or hands back the original PDU when they
 * cannot be handled. applyTrapFilter resolves the sender's host name and checks it against the
 * device database before it passes the trap to processTrap. processTrap picks a category from the
 * varbind values and looks up the message template in eventProps by trap OID. It parses a leading
 * severity number from that template with getSeverity, then builds the InputEvent in
 * generateFaultEvent. The templates in eventProps are loaded once, in the static block, and every
 * trap shares them read-only.
 */
package fault;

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
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Filter Class to process the SNMP traps received from EMC Isilon Appliances.
 */
public class EMCIsilonTrapFilter implements TrapFilter
{
    static Logger out = Logger.getLogger("com.adventnet.san.device.EMCIsilon");

    //File stores the event messages
    private static final String    EVENT_FILE  = PureUtils.rootDir + "conf" + File.separator + "events" + File.separator + "EMC" + File.separator + "Isilon" + File.separator + "events.properties";
    /**
     * Stays null when the file is missing, so any later lookup must tolerate a null reference.
     */
    private static Properties      eventProps  = null;

    /**
     * Runs once when the class loads, so edits to the events file are only picked up after a
     * restart.
     */
    static
    {
        try
        {
            eventProps = loadProperties(EVENT_FILE);
            out.fine("[ EMCIsilonTrapFilter ] Event Properties = "+eventProps);
        }
        catch (Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter ] Unable to load Event Properties. Message = "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist. If load fails partway, the Properties object was
     * already created, so the caller gets whatever entries were read before the failure.
     */
    private static Properties loadProperties(String fileName) throws Exception
    {
        Properties  props   = null;
        out.info("[ EMCIsilonTrapFilter - loadProperties ] File Name = "+fileName);
        FileInputStream fis = null;
        File file = new File(fileName);
        if (file.exists())
        {
            try
            {
                fis = new FileInputStream(file);
                props = new Properties();
                props.load(fis);
            }
            catch(Exception e)
            {
                out.warning("[ EMCIsilonTrapFilter - loadProperties ] Exception while processing the file. File Name = "+fileName+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            finally
            {
                try{ if (fis != null) fis.close(); } catch(Exception e)
                {
                    out.warning("[ EMCIsilonTrapFilter - loadProperties ] Exception while closing the File Input Stream. Message = "+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        else
        {
            out.warning("[ EMCIsilonTrapFilter - loadProperties ] File does not exist");
        }
        return props;
    }

    /**
   	 * This method will be called when trap is received.
   	 *
   	 * @param pdu the trap pdu received.
   	 * @return Object returns InputEvent if trap is processed,
   	 * otherwise the received pdu is returned unprocessed.
   	 */
    public Object applyTrapFilter( SnmpPDU pdu )
    {
        // Logging of the varbinds is wrapped separately so that a logging failure never stops the
        // trap from being processed.
        try
        {
            out.info("[ EMCIsilonTrapFilter - applyTrapFilter ] Debug Varbind ::"+printVarbinds(pdu));
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - applyTrapFilter ] Exception while printing the PDU Varbinds. Message = "+e.getMessage());
            e.printStackTrace();
        }

        String source                       = null;
        UDPProtocolOptions protocolOptions  = null;
        try
        {
            // If the cast fails, protocolOptions stays null and the next step's call throws. That
            // failure is caught, which leaves inet null as well.
            protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - applyTrapFilter ] Exception while getting the UDPProtocolOptions. Message = "+e.getMessage());
            e.printStackTrace();
        }
        InetAddress inet                    = null;
        try
        {
            inet = protocolOptions.getRemoteAddress();
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - applyTrapFilter ] Exception while fetching the Remote Address. Message = "+e.getMessage());
            e.printStackTrace();
        }
        try
        {
            // getHostName may do a reverse lookup and falls back to the textual IP address. If
            // inet is null, the NullPointerException lands here and the PDU is returned
            // unprocessed.
            source = inet.getHostName();
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter-applyTrapFilter ] Exception while finding host name for inet = "+inet+". Message = "+e.getMessage());
            e.printStackTrace();
            return pdu;
        }
        out.info("[ EMCIsilonTrapFilter - applyTrapFilter ] Trap Source = "+source);
        if (source != null)
        {
            // The resolved host name is used as the managed-object name, so a device registered
            // under its IP while DNS returns a name, or the other way round, yields null here.
            Long deviceId = SANDBUtil.getDeviceIdFromMOName(source);
            if(deviceId == null)
            {
                out.warning("[ EMCIsilonTrapFilter-applyTrapFilter ] Trap received from "+source+" returned without processing : device ID is null");
                return pdu;
            }
            else
            {
                return(processTrap(source, pdu));
            }
        }
        else
        {
            out.warning("[ EMCIsilonTrapFilter - applyTrapFilter ] Source is null. Hence returning the PDU without processing.");
            return pdu;
        }
    }

    /**
     * Builds the event text as "<category> - <message>". The severity comes from the template's
     * leading number and defaults to 6 when it cannot be parsed.
     */
    private Object processTrap(String source, SnmpPDU pdu)
    {
        out.info("[ EMCIsilonTrapFilter ] Processing Trap from source :: "+source);
        int severity                                = 6; // Default Severity = Info
        String eventCategory                        = null;
        // Maps varbind values, not OIDs, to display categories. The map is rebuilt on every trap.
        Map<String, String> eventCategoryMap        = new HashMap<String, String>();
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.10","Node");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.11","File System");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.12","Smart Quota");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.13","Snapshot");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.14","syncIQ");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.15","Software");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.16","AVScan");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.17","Network Protocol");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.18","Networking");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.19","Hardware");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.20","System Disk");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.21","Sensor");
        eventCategoryMap.put(".1.3.6.1.4.1.12124.250.22","Storage Transport");

        Vector<?> varbindsVec = pdu.getVariableBindings();
        for(int i = 0; i < varbindsVec.size(); i++)
        {
            SnmpVarBind varbind = pdu.getVariableBinding(i);
            String oid          = varbind.getObjectID().toString();
            out.info("[ EMCIsilonTrapFilter - processTrap ] OID :: "+oid);
            String value        = varbind.getVariable().toString();
            out.info("[ EMCIsilonTrapFilter - processTrap ] Value :: "+value);
            // A later matching varbind overwrites an earlier one, so the last match wins. With no
            // match, eventCategory stays null and the buffer appends the text "null".
            if(eventCategoryMap.containsKey(value))
            {
                eventCategory = eventCategoryMap.get(value);
            }
        }
        String trapOID      = pdu.getTrapOID().toString();
        out.info("[ EMCIsilonTrapFilter - processTrap ] Trap OID = "+trapOID);

        String eventMessage = "";
        try
        {
            // If eventProps is null, the NullPointerException is caught and eventMessage keeps its
            // initial empty string. getSeverity("") then falls back to 6, and substring(2) fails,
            // which leaves "" again.
            eventMessage = eventProps.getProperty(trapOID);
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - processTrap ] Exception while fetching the Event Message from Error Code. Message = "+e.getMessage());
            e.printStackTrace();
        }
        out.info("[ EMCIsilonTrapFilter - processTrap ] Event Message = "+eventMessage);

        // A trap OID with no entry gives null. It skips severity parsing, and the final text
        // becomes, for example, "Hardware - null".
        if( eventMessage != null)
        {
            try
            {
                severity = getSeverity(eventMessage);
            }
            catch(Exception e)
            {
                out.warning("[ EMCIsilonTrapFilter - processTrap ] Exception while fetching the Severity from message = "+eventMessage+". Message = "+e.getMessage());
                e.printStackTrace();
            }
            out.info("[ EMCIsilonTrapFilter - processTrap ] Severity From Message = "+severity);
            try
            {
                // Drops exactly two characters, which assumes a template such as "3-Disk failed".
                // That yields severity 3 and the text "Disk failed".
                eventMessage = eventMessage.substring(2);
            }
            catch(Exception e)
            {
                out.warning("[ EMCIsilonTrapFilter - processTrap ] Exception while removing the severity code from Message. Message = "+e.getMessage());
                e.printStackTrace();
            }
        }
        else
        {
            out.warning("[ EMCIsilonTrapFilter - processTrap ] Event Message is null");
        }

        StringBuffer messageBuffer = new StringBuffer();
        messageBuffer.append(eventCategory);
        messageBuffer.append(" - ");
        messageBuffer.append(eventMessage);

        out.info("[ EMCIsilonTrapFilter - processTrap ] Source = "+source+". Entity = "+source+". Severity = "+severity+". Message = "+messageBuffer.toString());
        // Source and entity are both the host name, and the category passed is always the fixed
        // string "RAID".
        return(generateFaultEvent(source, source, "RAID", severity, messageBuffer.toString()));
    }

    /**
     * Wraps the values in an InputEvent's Properties. Every value is stored as a String, so the
     * severity int and the time are converted with string concatenation.
     */
    private Object generateFaultEvent(String source, String entity, String category, int severity, String message)
    {
        out.info("[ EMCIsilonTrapFilter - generateFaultEvent ] Source = "+source+" :: Entity = "+entity+" :: Category = "+category+" :: Severity = "+severity+" :: Message = "+message);
        InputEvent faultEvent   = new InputEvent();
        Properties eventProp    = new Properties();
        eventProp.put("entity", entity);
        eventProp.put("source", source);
        eventProp.put("severity", severity + "");
        eventProp.put("category", category);
        eventProp.put("text", message);
        // Uses the moment of processing, not any timestamp carried in the trap.
        eventProp.put("time", System.currentTimeMillis() + "");
        faultEvent.setProperties(eventProp);
        return(faultEvent);
    }

    /**
     * Concatenates each varbind's string form followed by "; ". For a null PDU it returns an empty
     * string. Exceptions are caught inside, so the declared throws is never reached from this
     * body.
     */
    public String printVarbinds(SnmpPDU pdu) throws Exception
    {
        String message = "";
        try
        {
            if(pdu != null)
            {
                Vector varbindVec = pdu.getVariableBindings();
                for(int i = 0; i < varbindVec.size(); i++)
                {
                    SnmpVarBind varbind = pdu.getVariableBinding(i);
                    if( varbind != null)
                    {
                        // A null varbind is logged and left out of the string rather than ending
                        // the loop.
                        message = message + varbind.toString() + "; ";
                    }
                    else
                    {
                        out.warning("[ EMCIsilonTrapFilter - printVarbinds ] VarBind is null");
                    }
                }
            }
            else
            {
                out.warning("[ EMCIsilonTrapFilter - printVarbinds ] SNMP PDU is null");
            }
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - printVarbinds ] Exception while printing the varbinds. Message = "+e.getMessage());
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Reads the integer before the first dash. " 2 -Fan fault" gives 2 after the trim, and the
     * method returns 6 when the message is null.
     */
    public int getSeverity(String message) throws Exception
    {
        int severity = 6; // Default Info
        try
        {
            if( message != null)
            {
                // Without a dash, indexOf returns -1 and substring(0, -1) throws. A non-numeric
                // prefix throws NumberFormatException. Both are caught below, so the default 6 is
                // returned.
                severity = Integer.parseInt(message.substring(0, message.indexOf("-")).trim());
            }
        }
        catch(Exception e)
        {
            out.warning("[ EMCIsilonTrapFilter - printVarbinds ] Exception while fetching the Severity for Event Message = "+message+". Message = "+e.getMessage());
            e.printStackTrace();
        }
        return severity;
    }
}
