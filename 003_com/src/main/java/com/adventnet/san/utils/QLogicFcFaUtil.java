/*
 * Polls a device over SNMP and builds two lookup tables. The first maps each port WWN, read from
 * the fcFxPortName column, to a port instance string. The second maps each port instance to a
 * PortStates holder built from two state columns. createWwnToPortStatusMaps must run before
 * getPortStates, which joins the two tables through the shared instance string to answer a WWN
 * query. The static mappers turn raw state integers into labels and a severity number. Both maps
 * and their availability flags are per-object state, filled in place on each poll.
 */
package com.adventnet.san.utils;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.logging.Logger;

/**
 * Util for QLogic FC adapters: maps port WWNs to port instances
 * and port instances to their admin / operational states.
 */
public class QLogicFcFaUtil {
    /*Logger*/
    static Logger out = java.util.logging.Logger.getLogger("com.adventnet.san.utils.QLogicFcFaUtil");

    /**
     * Walked alone in the first pass; each row gives a port instance and the WWN bytes held in its
     * value.
     */
    public static final String[] FIBRE_CHANNEL_PORT_INFO = 
    {
        ".1.3.6.1.2.1.75.1.1.5.1.2"     /*fcFxPortName*/
    };

    /**
     * Walked together in the second pass, so column 0 of each row is the admin state and column 1
     * the operational state; the indexes used below depend on this order.
     */
    public static final String[] QLOGIC_PORT_INFO =
    {
        ".1.3.6.1.4.1.1663.1.3.10.1.1.3",            /*Port admin state*/
        ".1.3.6.1.4.1.1663.1.3.10.1.1.4"             /*Port operational state*/
    };

    /*Created dynamically*/
    public Properties qLogicWwnToInstMap = new Properties();
    /**
     * Values are PortStates objects stored with put, so they must be read with get:
     * Properties.getProperty returns null for values that are not Strings.
     */
    public Properties qLogicInstToStateMap = new Properties();
    /**
     * Each flag is set when the first entry lands in its map; nothing here clears them, so they
     * stay true on later polls even if those find nothing.
     */
    public boolean isWwnToInstMapAvailable = false;
    public boolean isInstToStateMapsAvailable = false;

    /**
     * Needs ipAddress, snmpport and community in moProps. It runs two walks on one SnmpTarget,
     * filling the WWN map first and then the state map. Entries from earlier calls are not
     * cleared, and a repeated key overwrites its value.
     */
    public void createWwnToPortStatusMaps(Properties moProps)
    {
        SnmpTarget portTarget = null;
        String ipAddress = (String)moProps.get("ipAddress");
        // Parsed before the try block, so a missing or non-numeric snmpport makes parseInt throw
        // NumberFormatException straight to the caller.
        int snmpPort = Integer.parseInt(moProps.getProperty("snmpport"));
        portTarget = new SnmpTarget();

        portTarget.setTargetHost(ipAddress);
        portTarget.setTargetPort(snmpPort);
        portTarget.setCommunity(moProps.getProperty("community"));
        portTarget.setAttemptPartial(true);
        portTarget.setObjectIDList(FIBRE_CHANNEL_PORT_INFO);

        out.fine (" createWwnToPortStatusMaps "+ ipAddress);

        try
        {
            //Contains PortInstance and fcFxPortName(PortWWN)
            
            /*Rearrangement for the holes*/
            SnmpVarBind[][] qVarBindTable = SnmpUtil.
                rearrangeVarBindTableForHoles
                (portTarget.snmpGetAllVariableBindings(),
                 FIBRE_CHANNEL_PORT_INFO,0);

            // A failed first walk only skips this table; the second walk below still runs on the
            // same target.
            if( portTarget.getErrorCode() == 0 && qVarBindTable !=null)
            {
                out.fine("Process FIBRE_CHANNEL_PORT_INFO ");
                for (int portIdx = 0 ; portIdx < qVarBindTable.length ; portIdx ++)
                {                    
                    SnmpUtil.getVariablesFromVarBinds(qVarBindTable[portIdx]);

                    SnmpVar portWwnVar = qVarBindTable[portIdx][0].getVariable(); /*PortWWN*/

                    if(portWwnVar != null )
                    {
                        // The second pass builds its keys the same way, from its own column OID
                        // plus a dot, so the two maps share keys when both tables index ports
                        // alike.
                        String modPortInstance = SnmpUtil.getInstanceString
                        (qVarBindTable[portIdx][0], 
                         FIBRE_CHANNEL_PORT_INFO[0] + ".");
                           
                        String portWWN    = 
                            SnmpUtil.getWwnString(portWwnVar.toBytes());
                        
                        qLogicWwnToInstMap.setProperty(portWWN, modPortInstance);

                        if (!isWwnToInstMapAvailable)
                        {
                            isWwnToInstMapAvailable = true;
                        }
                    }
                }
            }
            
            // The same target is reused with a new OID list, so host, port and community carry
            // over.
            portTarget.setObjectIDList(this.QLOGIC_PORT_INFO);
            /*Rearrangement for the holes*/
            qVarBindTable = SnmpUtil.
                rearrangeVarBindTableForHoles
                (portTarget.snmpGetAllVariableBindings(),
                this.QLOGIC_PORT_INFO,0);
            
            if( portTarget.getErrorCode() == 0 && qVarBindTable !=null)
            {
                out.fine("Process QLOGIC_PORT_INFO ");
                for (int portIdx = 0 ; portIdx < qVarBindTable.length ; portIdx ++)
                {                    
                    SnmpVar[] portVarArr = SnmpUtil.getVariablesFromVarBinds(qVarBindTable[portIdx]);

                    SnmpVar portAdmVar = qVarBindTable[portIdx][0].getVariable(); /*Admin*/
                    SnmpVar portOpVar  = qVarBindTable[portIdx][1].getVariable(); /*Operational State*/
                    
                    // Rows missing either column are skipped, so a WWN can map to an instance that
                    // has no state entry.
                    if(portAdmVar != null && portOpVar !=null )
                    {
                        String modPortInstance = SnmpUtil.getInstanceString
                        (qVarBindTable[portIdx][0], 
                         this.QLOGIC_PORT_INFO[0] + ".");

                        // If -1 comes back, it matches no case in the mappers below, so the port
                        // gets Not Available and severity 6.
                        int adminSt = SnmpUtil.getIntValue(portVarArr[0], -1);
                        int operSt  = SnmpUtil.getIntValue(portVarArr[1], -1);
                        
                        PortStates portStates = new PortStates();
                        portStates.adminState = getAdminState(adminSt);
                        portStates.operState = getOperState(operSt);
                        portStates.severity = getSeverity(adminSt,operSt);
                        
                        qLogicInstToStateMap.put(modPortInstance, portStates);
                        if (!isInstToStateMapsAvailable)
                        {
                            isInstToStateMapsAvailable = true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception ends both passes at once. The maps keep whatever entries were stored
            // before the failure.
            out.warning ("fcFxPortTable / fcQxPortPhysTable GETNEXT  "
                          + "not available for : " + ipAddress);
            out.throwing("QLogic / FE Table Retreive Failed :",
                         e.getMessage(),e);
        }
        finally
        {
            // Runs on success and on exception alike, so the target's resources are always
            // released.
            portTarget.releaseResources();
        }
    }/*End - createWwnToPortStatusMaps*/
    
    /**
     * 1 gives ONLINE, 2 OFFLINE and 3 TESTING. Any other value, such as 0 or -1, gives Not
     * Available.
     */
    public static String getAdminState (int adminState)
    {
        String adminStateStr = "Not Available";
        
        switch(adminState)
        {
            case 1 :
                adminStateStr = "ONLINE";
                break;
                
            case 2 :
                adminStateStr = "OFFLINE";
                break;

            case 3 : 
                adminStateStr = "TESTING";
                break;
        }
        
        return adminStateStr;
    }

    /**
     * Same as getAdminState, with 4 added as LINK_FAILURE. Anything outside 1 to 4 gives Not
     * Available.
     */
    public static String getOperState (int operState)
    {
        String operStateStr = "Not Available";
        
        switch(operState)
        {
            case 1 :
                operStateStr ="ONLINE";
                break;
                
            case 2 :
                operStateStr ="OFFLINE";
                break;

            case 3 : 
                operStateStr ="TESTING";
                break;

            case 4 : 
                operStateStr = "LINK_FAILURE";
                break;
        }
        
        return operStateStr;
    }
    
    /**
     * The result is picked from operState. 1 gives 5, 2 and 4 give 1, 3 gives 3, and any other
     * value keeps 6; for example, getSeverity(1, 4) returns 1.
     */
    public static int getSeverity (int adminState, int operState )
    {
        int severity = 6;

        switch(operState)
        {
            case 1 :
                severity = 5;
                break;
                
            case 2 :
                severity = 1;
                break;

            case 3 : 
                severity = 3;
                break;

            case 4 : 
                severity = 1;
                break;
        }
        
        return severity;
    }
    
    /**
     * An inner, non-static class, so each instance needs an enclosing QLogicFcFaUtil object, as in
     * createWwnToPortStatusMaps.
     */
    public class PortStates
    {
        public String adminState = "Not Available";
        public String operState = "Not Available";
        /**
         * The default of 5 differs from getSeverity's fallback of 6; it only holds when severity
         * is never assigned.
         */
        public int severity = 5;

        /**
         * True only when both labels are set to something other than Not Available. For objects
         * filled by createWwnToPortStatusMaps, that means admin 1 to 3 and operational 1 to 4.
         */
        public boolean isValid(){
            if( (adminState !=null) && (operState !=null))
            {
                if( (!adminState.equals("Not Available")) &&
                    (!operState.equals("Not Available")))
                {
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Looks up the instance for the WWN, then the states for that instance. It returns null when
     * the WWN is unknown, when its instance has no state row, or when either map field is null;
     * only the last case is logged.
     */
    public PortStates getPortStates(String portWWN)
    {
        
        /*Consulting Maps for Respective Statuses*/
        if(qLogicInstToStateMap != null && qLogicWwnToInstMap != null )
        {
            String inst = qLogicWwnToInstMap.getProperty(portWWN);
            if( inst != null )
            {
                return (PortStates)qLogicInstToStateMap.get(inst);
            }
        }
        else
        {
            out.warning("NULL Tables : "
                        +"qLogicInstToStateMap / qLogicWwnToInstMap ");
            out.fine("NULL Tables : qLogicInstToStateMap = "
                     + qLogicInstToStateMap
                     + " qLogicWwnToInstMap = "
                     + qLogicWwnToInstMap);
        }
        return null;
    }
    
} /*End - Class QLogicFcFaUtil*/
