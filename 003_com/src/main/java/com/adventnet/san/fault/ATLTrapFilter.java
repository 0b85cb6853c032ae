/*
 * Converts SNMP traps whose enterprise OID equals one fixed value into tape library InputEvent
 * objects, and returns every other PDU untouched. applyTrapFilter checks the enterprise OID.
 * processATLLibraryTraps then resolves the sending host to a managed-object name, confirms through
 * SANDBUtil that the device is known, and scans the varbinds for a library index and a
 * description. The index lets ATLUtil replace the host name with the library's name, and the
 * trap's specific type picks the message prefix and severity. generateFaultEvent packs the result
 * into Properties with the current time, and any failed step hands the original PDU back.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.san.utils.ATLUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

/**
*
* This class is used to generate events for the Tape library traps received from the
* computers. This will be kept in Trapfilters of MOType
*
*/


public class ATLTrapFilter implements TrapFilter
{

    static Logger out=Logger.getLogger("com.adventnet.san");

    //Private Constants
    private static final String ATLINDEXVAR=".1.3.6.1.4.1.2036.1.2.1";
    private static final String ATLASSIGNEDVAR=".1.3.6.1.4.1.2036.1.2.2";
    private static final String ATLSTATEVAR=".1.3.6.1.4.1.2036.1.2.3";
    /**
     * Both this prefix and the index prefix are matched with startsWith, so varbinds that carry an
     * instance suffix after these OIDs still match.
     */
    private static final String ATLDESCRVAR=".1.3.6.1.4.1.2036.1.2.4";

    public Object applyTrapFilter(SnmpPDU pdu)
    {
       // A trap with no enterprise OID goes straight to returning the PDU.
       if(pdu.getEnterprise() != null)
        {
           String enterpriseOid=pdu.getEnterprise().toString();

           if(enterpriseOid.equals(".1.3.6.1.4.1.2036"))
            {
               return processATLLibraryTraps(pdu);
            }
           //Apply additional filter Traps for more Devices Below...
        }
      return pdu;
    }

    /**
      * This method will generate event for this Tape Library traps
      * @param pdu the received trap
      * @return the generated event, or the PDU if it was not processed
      */

    private Object processATLLibraryTraps(SnmpPDU pdu)
    {

       // Severity stays 0 when the specific type is outside 1 to 5, and message stays null until a
       // description varbind is seen.
       int severity=0;
       String moName=null;
       String message=null;
       String entity=null;
       String category="TapeLibrary";
       String parentName=null; //Agent name


       // The name is derived from the UDP sender address, not from any field carried inside the
       // trap.
       UDPProtocolOptions protocolOptions = (UDPProtocolOptions) pdu.getProtocolOptions();
       InetAddress inet=protocolOptions.getRemoteAddress();
       out.fine("[ATLTrapFilter-applyTrapFilter] TRAP received from Agent/IP :: "  + inet);

              try
              {
                   // If reverse lookup fails, getHostName gives back the address text, so moName
                   // is normally non-null and is looked up in SANDBUtil as it stands.
                   moName=inet.getHostName();
              }
              catch(Exception e)
              {
                  e.printStackTrace();
              }


         if(moName != null && !moName.equals(""))
         {
               out.fine("ATLTrapFilter :: moName :: " + moName);

               // A null id means the host is not a discovered device, and the trap is returned
               // unprocessed below.
               Long deviceId=SANDBUtil.getDeviceIdFromMOName(moName);

               if(deviceId != null)
               {
                   // The agent name is kept here because moName may be replaced by the library
                   // name inside the loop.
                   parentName=moName; //AgentName

                   Vector varBindVector=pdu.getVariableBindings();

                   if(varBindVector != null)
                   {
                       for (int i=0; i<varBindVector.size();i++)
                        {
                          SnmpVarBind varbind =(SnmpVarBind)varBindVector.elementAt(i);  //get newValue in each varbind
                          SnmpOID snmpOID = varbind.getObjectID();
                          String oid=snmpOID.toString().trim();

                             // Each index varbind replaces moName with a name built from the
                             // unchanged agent name, so the last one wins. With none, moName stays
                             // the host name and the event is raised against the agent itself.
                             if(oid.startsWith(ATLINDEXVAR))
                              {
                                 Integer libIndex=(Integer)varbind.getVariable().toValue(); //gets Newvalue

                                try
                                {
                               moName=ATLUtil.getMOName(parentName,libIndex); //gets MOName
                                }
                                catch(Exception e)
                                {
                                   // A failed name lookup abandons the whole trap instead of
                                   // falling back to the agent name.
                                   out.warning("[ATLTrapFilter-processATLLibraryTraps] Exception while getting moName for parentName :: " + parentName + ". Hence returning PDU without processing");
                                   return pdu;
                                }
                              }
                             else if(oid.startsWith(ATLDESCRVAR))
                              {
                                 message=(String)varbind.getVariable().toString().trim(); //gets Newvalue
                              }

                       }

                       // moName can only be null here if ATLUtil.getMOName returned null for the
                       // index, since the host name was checked above.
                       if(moName != null)
                        {
                         // For example, a library named lib1 yields the entity lib1_STATE.
                         entity=(String)moName + "_STATE";  //generates Entity with suffix DeviceState



                         // Worked through: specific type 3 with the description Door open gives
                         // the message FAIL TRAP : Door open and severity 2. Type 5 gives an
                         // UNAVAILABLE TRAP prefix with severity 1.
                         int state=pdu.getSpecificType();  //get State from the trap
                           if(state==1)
                           {
                            message="INFO TRAP : "+message;
                            severity=6;
                           }
                           else if(state==2)
                           {
                              message="WARN TRAP : "+message;
                              severity=4;
                           }
                           else if(state==3)
                           {
                            message="FAIL TRAP : "+message;
                            severity=2;
                           }
                           else if(state==4)
                           {
                            message="AVAILABLE TRAP : "+message;
                            severity=5;
                           }
                           else if(state==5)
                           {
                            message="UNAVAILABLE TRAP : "+message;
                            severity=1;
                           }

                        // Severity goes in as a string because generateFaultEvent stores it in
                        // Properties. The empty-string fallback only applies when no description
                        // arrived and the type was outside 1 to 5, because each branch above
                        // builds a non-null message.
                        Object object=generateFaultEvent(moName,entity,category,(severity+""),(message != null ? message : ""));

                        return object;
                      }
                       else
                       {
                        return pdu;
                       }

                       }
                       else   //varBindVectors is NULL
                       {
                         out.finest("[ATLTrapFilter-processATLLibraryTraps] Varbind Vector is NULL. Returning PDU withour processing");
                         return pdu;
                       }
               }
               else //Device Id is NULL
               {
               out.info("[ATLTrapFilter-processATLLibraryTraps] Device is not discovered. Returning PDU without processing");
               return pdu;
               }
         }
         else //MOName is NULL
         {
          out.warning("[ATLTrapFilter-processATLLibraryTraps] Returning trap filter without processing. moName is NULL/EMPTY");
          return pdu;
         }
    }


    /**
      * This method will generate the Event for the fault
      */

    private Object generateFaultEvent(String source,String entity,String category,String severity,String message)
    {
         out.finest("[ATLTrapFilter-generateFaultEvent] ENTITY :" +entity +" SEVERITY :"+ severity +" SOURCE :" + source+ " MESSAGE :"+ message);


         // Properties rejects null values, so source, entity and category must be non-null here;
         // the caller guards only the message.
         InputEvent faultEvent=new InputEvent();
         Properties eventProp=new Properties();


         eventProp.put("entity",entity);
         eventProp.put("source",source);
         eventProp.put("severity",severity);
         eventProp.put("category",category);
         eventProp.put("text",message);
         eventProp.put("time",System.currentTimeMillis()+"");

         faultEvent.setProperties(eventProp);


        return faultEvent;
    }
}
