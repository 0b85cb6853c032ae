/*
 * Turns SNMP traps carrying one of six exact trap OIDs into Event objects, and updates disk tables
 * for some of them. applyTrapFilter resolves the sender to a managed-object name and a device id,
 * stores both in instance fields, then dispatches on the trap OID. The process methods read those
 * fields, so they depend on applyTrapFilter running first. Each one scans the varbinds by OID
 * prefix, takes an index from an OID suffix or a varbind value, writes through SANDBUtil where
 * needed, and builds the event with generateFaultEvent. Unknown hosts, unmatched trap OIDs and
 * caught exceptions return the original PDU.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.Event;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.persistence.Row;
import com.adventnet.san.utils.AccordanceUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**This class is used to generate events for the Accordance raid traps received from the
 * computers. This will be kept in Trapfilters of MOType
 * */
public class AccordanceTrapFilter implements TrapFilter{
    static Logger out=Logger.getLogger("com.adventnet.san");
    /**
     * Looked up only when a disk-insert trap has to query the agent about a disk that has no row
     * yet.
     */
    TopoAPI tapi=null;
    /**
     * Overwritten on each trap by applyTrapFilter and used as both the source and the entity of
     * every generated event.
     */
    String moName=null;
    /**
     * Supplies the RAID_ID key for every disk-table lookup or update, and is set just before
     * dispatch.
     */
    Long deviceId=null;
  
    
    public Object applyTrapFilter(SnmpPDU pdu)
    {   
        out.finest("[AccordanceTrapFilter-applyTrapFilter] Trap OID :: "+pdu.getTrapOID());
        if(pdu.getTrapOID() != null)
            
        {        out.fine("[AccordanceTrapFilter-applyTrapFilter] TrapOID- "+pdu.getTrapOID()+" Varbinds- "+pdu.printVarBinds());
            String trapOID=pdu.getTrapOID().toString().trim();
            UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
            InetAddress inet=protocolOptions.getRemoteAddress();
               // A lookup exception returns the PDU at once instead of continuing with a null
               // name.
               try
                {
                    moName=inet.getHostName();
                }
                catch(Exception e)
                {
                   out.warning("[AccordanceTrapFilter-applyTrapFilter] Unresolvable  Agent Addr . Returning"+inet+": " + e.getMessage());
                   return pdu;
                }
                if(moName == null || moName.equals(""))
                {
                   out.warning("[AccordanceTrapFilter-applyTrapFilter] moName is NULL/EMPTY. Returning the PDU without processing.");
                   return pdu;
                }
                // The device must already be discovered. This lookup runs before the trap OID is
                // checked, so even traps that match none of the six OIDs pay for it.
                deviceId=SANDBUtil.getDeviceIdFromMOName(moName);

                if(deviceId == null)
                {
                    out.warning("[AccordanceTrapFilter-applyTrapFilter] Device is not discovered. Returning PDU without processing.");
                    return pdu;
                }
            // These are exact string matches, so an OID with an extra suffix or a different last
            // arc falls through to the warning below.
            if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.1"))
            {
                return processAraidDiskErrorTrap(pdu);
            }
            else if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.2"))
            {
                return processAraidDiskInsertTrap(pdu);
            }
            else if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.3"))
            {
                return processAraidSensorTempTrap(pdu);
            }
            else if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.4"))
            {
                return processAraidFanErrorTrap(pdu);
            }
            else if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.5"))
            {
                return processAraidSystemFatalErrorTrap(pdu);
            }
            else if(trapOID.equals(".1.3.6.1.4.1.18159.1.1.1.0.6"))
            {
                return processAraidDiskRebuildPctTrap(pdu);
            }

    
        }
        // Reached for a null trap OID or for one that matches none of the six values.
        out.warning("[AccordanceTrapFilter-applyTrapFilter] PDU returned without processing");
        return pdu;
        
    }

    private Object processAraidDiskErrorTrap(SnmpPDU pdu)
    {
            // With no error-time varbind, the disk id stays 1 and the stored error time is 0. Mode
            // stays null unless a mode varbind arrives.
            String errorTime = "";
            long errorTimeLong = 0;
            String diskID="1";
            String mode = null;

            Vector varBindVec=pdu.getVariableBindings();
            try
            {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();
                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.3.1.6."))      //to get the disk_error_time varbind
                {
                     oid=varBind.getObjectID().toString();
                     // The disk index is the last arc of the varbind OID; for example, a varbind
                     // ending in .4.3.1.6.3 gives disk 3.
                     String temp = oid.substring(oid.lastIndexOf('.')+1);
                     if(temp != null && !temp.equals(""))
                     {
                       diskID = temp;
                     }
                    // The timeticks value is read as time before now: getDateFormattedTime renders
                    // it as text for the message, and getTimeLongValue keeps epoch milliseconds
                    // for the database.
                    errorTime=getDateFormattedTime((SnmpTimeticks)varBind.getVariable());
                    errorTimeLong = getTimeLongValue((SnmpTimeticks)varBind.getVariable());
                }
                else if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.3.1.5."))  //to get the disk_mode varbind
                {
                    mode = AccordanceUtil.getDiskMode(varBind.getVariable().toString());
                }
            }
            Properties props = new Properties();
            // Disk rows are keyed by the device id and the disk index, both passed as strings.
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",deviceId+"");
            keyColumns.put("DISK_IDENTIFIER",diskID+"");

            props.put("DISK_LAST_ERROR_TIME",new Long(errorTimeLong));
            // Properties rejects null values, so DISK_MODE is set only when a disk mode varbind
            // arrived.
            if(mode != null)
                props.setProperty("DISK_MODE",mode);
            SANDBUtil.updateRowBasedOnDeviceId(keyColumns,"AccordanceDiskDrive",props);
            // Besides the AccordanceDiskDrive row, the DiskDrive row for the same key is marked
            // FAIL. An exception in the first update skips this one and returns the PDU with no
            // event.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "DiskDrive", "DISK_STATE", "FAIL");

            } catch(Exception e)
            {
                out.throwing("AccordancTrapFilter","processAraidDiskError",e);
                out.warning(e.getMessage());
                return pdu;
            }
            // Severity 1, with a message such as DISK 3 ERROR TIME: followed by the Date text.
            return generateFaultEvent(moName, moName,"RAID", 1, "DISK "+diskID+" ERROR TIME:"+errorTime );

    }

    private Object processAraidDiskInsertTrap(SnmpPDU pdu)
    {

        String insertTime = "";
        long insertTimeLong = 0;
        String diskID="1";

        Vector varBindVec = pdu.getVariableBindings();
        try
        {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();

                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.3.1.7."))    //disk_insert_time varbind
                {
                       oid=varBind.getObjectID().toString();
                     String temp = oid.substring(oid.lastIndexOf('.')+1);
                     if(temp != null && !temp.equals(""))
                       {
                        diskID = temp;
                       }
                    insertTime=getDateFormattedTime((SnmpTimeticks)varBind.getVariable());
                    insertTimeLong=getTimeLongValue((SnmpTimeticks)varBind.getVariable());
                }
            }
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",deviceId+"");
            keyColumns.put("DISK_IDENTIFIER",diskID+"");
            // A row that already exists only gets its insert time refreshed. A missing row means
            // the disk has not been seen before, so its details are fetched from the agent.
            Row matchRow = SANDBUtil.getRowFromCriteriaHash(keyColumns, "AccordanceDiskDrive");
            if(matchRow == null)
            {
                // Six columns of the disk table for this index, in the order in which the response
                // array is read below.
                String [] oids = new String[6];

                oids[0] = ".1.3.6.1.4.1.18159.1.1.1.4.3.1.2."+diskID;
                oids[1] = ".1.3.6.1.4.1.18159.1.1.1.4.3.1.3."+diskID;
                oids[2]= ".1.3.6.1.4.1.18159.1.1.1.4.3.1.4."+diskID;
                oids[3]= ".1.3.6.1.4.1.18159.1.1.1.4.3.1.5."+diskID;
                oids[4]= ".1.3.6.1.4.1.18159.1.1.1.4.3.1.6."+diskID;
                oids[5]= ".1.3.6.1.4.1.18159.1.1.1.4.3.1.7."+diskID;
                tapi = (TopoAPI)NmsUtil.getAPI("TopoAPI");
                SnmpTarget target = new SnmpTarget();
                target.setObjectIDList(oids);
                // Port and address come from the topology object named after the agent. A null
                // from getByName throws and is caught below, which returns the PDU.
                target.setTargetPort(((TopoObject)((TopoObject)tapi.getByName(moName))).getSnmpport());
                target.setTargetHost(((TopoObject)((TopoObject)tapi.getByName(moName))).getIpAddress());
                target.setAttemptPartial(true);
                // Response positions follow oids: 0 is state, 1 model, 2 capacity, 3 mode, and 4
                // and 5 the two time columns.
                String []response = target.snmpGetList();

                String diskModel = response[1];
                String diskState = response[0];
                String diskCapacity = response[2];
                String diskMode = response[3];
                long diskLastErrorTime = 0;
                long diskErrorTime = 0;
                try
                {
                     // The two time columns are subtracted from the current time as plain numbers.
                     // If the first fails to parse, both stay 0; if only the second fails, the
                     // first is kept.
                     diskLastErrorTime = System.currentTimeMillis() - Long.parseLong(response[4].trim());
                     diskErrorTime = System.currentTimeMillis() - Long.parseLong(response[5].trim());
                }
                catch(NumberFormatException nfe)
                {
                }
                String raidDeviceId = String.valueOf(deviceId);
                // Both new rows go into one DataObject and are stored together by the single
                // DataAccess.add call.
                DataObject raidSanObject = DataAccess.constructDataObject();
                SANDBUtil.addDiskDriveRow(raidSanObject,raidDeviceId,diskID,diskModel,diskState,diskCapacity);
                SANDBUtil.addAccordanceDiskDriveRow(raidSanObject,raidDeviceId,diskID,diskMode,diskLastErrorTime,diskErrorTime);
                DataAccess.add(raidSanObject);
            }
            else
            {
                // For a known disk, the insert time is the epoch milliseconds derived from the
                // trap's timeticks, or 0 if no insert-time varbind came.
                SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AccordanceDiskDrive", "DISK_INSERTED_TIME", new Long(insertTimeLong));
            }


        } catch(Exception e)
        {
            out.warning(e.getMessage());
            return pdu;
        }
        // Severity 5, raised whether the disk was new or already known.
        return generateFaultEvent(moName,moName, "RAID",5,"DISK "+diskID+" INSERTED TIME:"+insertTime );

    }

    private Object processAraidSensorTempTrap(SnmpPDU pdu)
    {

        String sensorTemperature = "";
        String sensorID="1";

        Vector varBindVec = pdu.getVariableBindings();
        try
        {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();

                // The sensor index comes from the OID's last arc and the reading from the varbind
                // value. Both are used only in the message, and nothing is written to the database
                // for this trap.
                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.3.3.1.2."))
                {
                   oid=varBind.getObjectID().toString();
                     String temp = oid.substring(oid.lastIndexOf('.')+1);
                     if(temp != null && !temp.equals(""))
                     {
                        sensorID = temp;
                    }
                    sensorTemperature=varBind.getVariable().toString();
                }
            }
        } catch(Exception e)
        {
            out.warning(e.getMessage());
            return pdu;
        }

        // Severity 2; for example, sensor 2 at 55 gives SENSOR 2 OVERHEATING, TEMPERATURE =55
        // DEGREE CENTIGRADE.
        return generateFaultEvent(moName,moName, "RAID",2,"SENSOR "+sensorID+" OVERHEATING, TEMPERATURE ="+sensorTemperature+" DEGREE CENTIGRADE");

    }

    private Object processAraidFanErrorTrap(SnmpPDU pdu)
    {

        String fanSpeed = "";
        String fanID="1";

        Vector varBindVec = pdu.getVariableBindings();
        try
        {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();
                // Same shape as the sensor trap: the fan index comes from the last arc and the
                // speed from the value, and they are used only in the message.
                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.2.3.1.2."))
                {
                    oid=varBind.getObjectID().toString();
                     String temp = oid.substring(oid.lastIndexOf('.')+1);
                     if(temp != null && !temp.equals(""))
                     {
                        fanID = temp;
                    }
                    fanSpeed=varBind.getVariable().toString();
                }
            }
        } catch(Exception e)
        {
            out.warning(e.getMessage());
            return pdu;
        }

        return generateFaultEvent(moName,moName, "RAID",2,"SENDOR "+fanID+" FAN ERROR, FAN SPEED ="+fanSpeed+" RPM");

    }

    private Object processAraidSystemFatalErrorTrap(SnmpPDU pdu)
    {

        String lastFailTime = "";
        String diskID="1";
        String mode = null;

        Vector varBindVec = pdu.getVariableBindings();
        try
        {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();
                // The last-fail time uses the same timeticks-before-now conversion as the disk
                // traps, but here only for the message text.
                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.1.6"))
                {
                    lastFailTime=getDateFormattedTime((SnmpTimeticks)varBind.getVariable());
                }
                else if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.3.1.5."))
                {
                    mode = AccordanceUtil.getDiskMode(varBind.getVariable().toString());
                }
                else if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.1"))
                {
                    // Here the disk id is the varbind's value, not the last arc of its OID as in
                    // the disk error and insert traps.
                    diskID = varBind.getVariable().toString();
                }
            }
            Hashtable keyColumns = new Hashtable();
            keyColumns.put("RAID_ID",deviceId+"");
            keyColumns.put("DISK_IDENTIFIER",diskID);
            // Only the DISK_MODE cell of the matching row is updated; the DiskDrive table is left
            // alone for this trap.
            SANDBUtil.updateCellValueBasedOnDeviceId(keyColumns, "AccordanceDiskDrive", "DISK_MODE", mode);
        } catch(Exception e)
        {
            out.warning(e.getMessage());
            return pdu;
        }

        // Severity 1, the same level the disk error trap uses.
        return generateFaultEvent(moName,moName, "RAID",1,"Disk "+diskID+" SYSTEM FATAL ERROR LAST FAIL TIME  ="+lastFailTime);

    }

    private Object processAraidDiskRebuildPctTrap(SnmpPDU pdu)
    {
        String diskID="1";
        String rebuildPercent = null;


        Vector varBindVec = pdu.getVariableBindings();
        try
        {
            for(int i=0;i<varBindVec.size();i++)
            {
                SnmpVarBind varBind=(SnmpVarBind)varBindVec.elementAt(i);
                SnmpOID snmpOID=varBind.getObjectID();
                String oid=snmpOID.toString().trim();
                // Rebuild percent and disk id both come from varbind values, no table is updated,
                // and the event carries severity 6.
                if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.2"))
                {
                    rebuildPercent = varBind.getVariable().toString();
                }
                else if(oid.startsWith(".1.3.6.1.4.1.18159.1.1.1.4.1"))
                {
                    diskID = varBind.getVariable().toString();
                }
            }
        } catch(Exception e)
        {
            out.warning(e.getMessage());
            return pdu;
        }

        return generateFaultEvent(moName,moName, "RAID",6,"Disk "+diskID+" REBUILD PERCENT = "+rebuildPercent);

    }


    /** This method will generate the Event for the fault*/
    private Object generateFaultEvent(String source,String entity,String category,int severity,String message)
    {
        out.finest("[AccordanceDiskDrive-generateFaultEvent] ENTITY:" +entity +"  SEVERITY:" + severity);
         // Severity is passed as an int and the time as a long, set through Event's setters rather
         // than a Properties map.
         Event faultEvent=new Event();
         faultEvent.setEntity(entity);
         faultEvent.setSource(source);
         faultEvent.setSeverity(severity);
         faultEvent.setCategory(category);
         faultEvent.setText(message);
         faultEvent.setTime(System.currentTimeMillis());

         return faultEvent;

    }
    // Timeticks are in hundredths of a second; converted to milliseconds before the current time
    private String getDateFormattedTime(SnmpTimeticks ticks)
    {
         Date date=new Date(System.currentTimeMillis()-(ticks.longValue()*10));
         return date.toString();
    }
    private long getTimeLongValue(SnmpTimeticks ticks)
    {
        // Example: 6000 ticks is 60000 ms, so the result is the epoch time one minute before now.
        return (System.currentTimeMillis() - (ticks.longValue()*10));
    }
}
