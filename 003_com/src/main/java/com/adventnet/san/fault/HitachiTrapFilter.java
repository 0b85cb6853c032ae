/*
 * Hitachi DF RAID traps, recognised by their enterprise OID, are handled here and are usually
 * consumed by returning null. Traps with any other or a null enterprise OID are returned
 * unchanged. For a DF RAID trap, the host name resolved from the UDP sender address is used as the
 * controller's managed-object name. If that name is not discovered, the trap is returned
 * unprocessed. Otherwise the RAID events that HitachiUtil builds for the specific trap type are
 * stored. For types 1 and 10, a faulty controller is also marked down.
 */
package com.adventnet.san.fault;

import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.eventdb.TrapFilter;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.HitachiUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import java.net.InetAddress;
import java.util.List;
import java.util.logging.Logger;

public class HitachiTrapFilter implements TrapFilter
{
  /**
   * One logger under the package-level name is shared by every instance.
   */
  static Logger out =
    Logger.getLogger( 
                      "com.adventnet.san"); //No I18N

  /* Traps from other enterprises are passed on unchanged. Hitachi DF RAID traps are handled here and null is returned. */
  public Object applyTrapFilter(SnmpPDU pdu)
  {
    if (pdu.getEnterprise() != null)
    {
      String enterpriseOid = pdu.getEnterprise().toString();
      if (enterpriseOid.equals(".1.3.6.1.4.1.116.3.11.1.2")) //No I18N
      {
        int specificTrap = 0;
        out.fine("[HitachiTrapFilter-applyTrapFilter] HITACHI DFRAID TRAP RECEIVED"); //No I18N
        try
        {
          // If TopoAPI is unavailable, execution falls through to the return of null below, so the
          // trap is dropped without being processed.
          TopoAPI topoApi = (TopoAPI)NmsUtil.getAPI("TopoAPI");  //No I18N
          if (topoApi != null)
          {
            UDPProtocolOptions protocolOptions = (UDPProtocolOptions)pdu.getProtocolOptions();
            // The source is the UDP remote address, not the agent address inside the PDU. That
            // agent address is only logged. A null address also ends in the return of null below.
            InetAddress inet = protocolOptions.getRemoteAddress();
            if (inet != null)
            {
              out.finest("[HitachiTrapFilter-applyTrapFilter] pdu.getAgentAddr()=" + pdu.getAgentAddr()); //No I18N
              // Reverse lookup of the host name yields the managed-object name that both SANDBUtil
              // and TopoAPI are queried with.
              String controllerMoName = inet.getHostName();
              out.finest("[HitachiTrapFilter-applyTrapFilter] ControllerMoName=" + controllerMoName); //No I18N
              if( controllerMoName != null ) 
              {
                  Long deviceId = SANDBUtil.getDeviceIdFromMOName(controllerMoName);
                  // This is the only path where a matching trap is returned for further handling.
                  if(deviceId == null)
                  {
                      out.warning("[HitachiTrapFilter-applyTrapFilter] Controller is not discovered. Returning PDU without processing"); //No I18N
                      return pdu;
                  }
                  specificTrap = pdu.getSpecificType();
                  ManagedObject mObjController = null;
                  List raidEvents = null;
                  mObjController=topoApi.getByName(controllerMoName);
                  // The parent key of the controller's object is passed along with the trap type,
                  // so HitachiUtil can build the events for this trap.
                  raidEvents = HitachiUtil.getRaidTrapEvents(mObjController.getParentKey(),controllerMoName,specificTrap);
                  out.finest("[HitachiTrapFilter-applyTrapFilter] Adding  FAULT Events to DB"); //No I18N
                  // A null list only skips storage; the controller-down check below still runs.
                  if (raidEvents != null)
                      HitachiUtil.addEventsToDB(raidEvents);
                  out.finest("[HitachiTrapFilter-applyTrapFilter] Adding  FAULT Events to DB Completed"); //No I18N

                  // 1: fault on the sending controller, 10: the other controller is down
                  if (specificTrap == 1 || specificTrap == 10)
                  {
                      InputEvent ie = null;
                      String faultyContMoName = null;
                      ManagedObject faultyContMo = null;
                      ManagedObject mObj = topoApi.getByName(controllerMoName);
                      if (mObj == null)
                      {
                          out.warning("[HitachiTrapFilter-applyTrapFilter] Unable To Retreive MO :"+ pdu.getAgentAddr() + " TRAP Controller  DOWN RECVD"); //No I18N
                          return null;
                      }
                      if (specificTrap == 1)
                      { 
                          // For type 1 the sending controller is the faulty one. For type 10 its
                          // peer is looked up instead.
                          faultyContMo = mObj;
                      }
                      else if (specificTrap == 10)
                      {
                          faultyContMo = HitachiUtil.getOtherControllerMo(mObj, topoApi);
                          if (faultyContMo == null)
                          {
                              out.warning("[HitachiTrapFilter-applyTrapFilter] Unable To Retreive Other  MO (Faulty) :"+ mObj.getName() + " TRAP Controller  DOWN RECVD"); //No I18N
                              return null;
                          }
                      }
                      // A controller whose status is already 1 is left alone. Any other status
                      // leads to a down event being stored, availability being cleared and the
                      // controller state being set to DOWN, in that order.
                      if (faultyContMo.getStatus() != 1)
                      {
                          faultyContMoName = faultyContMo.getName();
                          ie = HitachiUtil.getRAIDControllerEvent(1, faultyContMoName, "RAID CONTROLLER " + faultyContMoName + " STATE :  DOWN"); //No I18N
                          out.warning(controllerMoName + ": Trap Controller  DOWN ->" + faultyContMoName); //No I18N
                          HitachiUtil.addEventToDB(ie);
                          SANAvailabilityAPI.getInstance().setAvailable(faultyContMoName,false);
                          HitachiUtil.updateControllerState(faultyContMoName,"DOWN"); //No I18N
                      }
                  }
              }
              else
              {
                out.warning("[HitachiTrapFilter-applyTrapFilter] Trap source is NULL"); //No I18N
              }
              // A matching trap is consumed here, whether or not it was acted on.
              return null;
            }
          }
          return null;
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return null;
        }
      }
    }
    // The trap is not a DF RAID trap, so it is passed on unchanged to the filters and processing
    // that follow.
    return pdu;
  }
  }
