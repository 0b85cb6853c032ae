/*
 * Discovers a Fibre Channel switch over SNMP and records it in the topology and the SAN database.
 * It first builds a temporary node table from the name-server table, probes vendor MIBs and the
 * fabric name, then walks the connUnit table and fully models the first unit not already stored.
 * For that unit it writes switch, port and link rows in one DataObject, then adds name-server
 * links and sensor objects separately. Link-table rows also feed the temporary node table, which
 * is merged into NodeModeller's shared table before node discovery runs. Zone data is fetched
 * last, through the management MIB or else a device CLI.
 */
package com.adventnet.san.modelling;

import com.adventnet.db.api.RelationalAPI;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.DataSet;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.management.transaction.ConnectionPool;
import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.PureUtils;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.SANSeedAPI;
import com.adventnet.san.utils.BrocadeUtil;
import com.adventnet.san.utils.BrocadeZoneUtil;
import com.adventnet.san.utils.DeviceCliUtil;
import com.adventnet.san.utils.FcFaUtil;
import com.adventnet.san.utils.FcFaZoneUtil;
import com.adventnet.san.utils.McDataZoneUtil;
import com.adventnet.san.utils.QLogicFcFaUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.File;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MIB's used for Modelling the FCSwitch :
 *
 * Fabric  Group : Fibre Alliance
 * 1. Switch and Access gateway : 1.3.6.1.3.94.1.6
 * 2. port Index : 1.3.6.1.3.94.1.10
 * 3. sensor Index:1.3.6.1.3.94.1.8
 *
 * Management Group : Fibre Alliance
 * 1. Name server     : 1.3.6.1.3.94.5
 *
 * Fabric name : IETF FC Mgmt MIB - 1.3.6.1.2.1.75
 */
public class FcFaDataModeller implements SANDeviceModeller
{
    static Logger out = Logger.getLogger("com.adventnet.san.modelling.FcFaDataModeller");
    /**
     * Install root, used here only to build the MIB file path for trap-recipient setup.
     */
    private final String nmsHome = PureUtils.rootDir;

    /**
     * Column OIDs walked together as one table, and each row's values are read by position. The
     * numbered comments are therefore the indexes the modelling code uses: connUnitType at 13,
     * state at 14 and name at 15, although their OIDs are not in order. Inserting or reordering an
     * entry shifts every later lookup.
     */
    private static final String[] SWITCH_ATTRIBUTES ={
     ".1.3.6.1.3.94.1.6.1.1",  //0 connUnitId
     ".1.3.6.1.3.94.1.6.1.2",  //1 connUnitGlobalId   -- WWN
     ".1.3.6.1.3.94.1.6.1.4",  //2
     ".1.3.6.1.3.94.1.6.1.6",  //3
     ".1.3.6.1.3.94.1.6.1.7",  //4
     ".1.3.6.1.3.94.1.6.1.8",  //5
     ".1.3.6.1.3.94.1.6.1.10", //6
     ".1.3.6.1.3.94.1.6.1.11", //7
     ".1.3.6.1.3.94.1.6.1.13", //8
     ".1.3.6.1.3.94.1.6.1.18", //9
     ".1.3.6.1.3.94.1.6.1.21", //10
     ".1.3.6.1.3.94.1.6.1.23", //11
     ".1.3.6.1.3.94.1.6.1.24", //12
     ".1.3.6.1.3.94.1.6.1.3",  //13 connUnitType  // Switch:4, gateway:5, converter:6
     ".1.3.6.1.3.94.1.6.1.5",   //14 connUnitState 
     ".1.3.6.1.3.94.1.6.1.20"  //15 connUnitName       
    };
    /**
     * Sensor-table columns read by position: 1 index, 2 display name, 3 status, 4 message and 5
     * type. Column 0's OID instance is compared with the unit id so that only this unit's sensors
     * are kept.
     */
    private static final String[] SENSOR_ATTRIBUTES ={
        ".1.3.6.1.3.94.1.8.1.1", //0
        ".1.3.6.1.3.94.1.8.1.2", //1
        ".1.3.6.1.3.94.1.8.1.3", //2
        ".1.3.6.1.3.94.1.8.1.4", //3
        ".1.3.6.1.3.94.1.8.1.6", //4
        ".1.3.6.1.3.94.1.8.1.7", //5
        ".1.3.6.1.3.94.1.8.1.8"  //6
   };

    /**
     * Port-table columns read by position. The OID instance at index 0 decides which unit a row
     * belongs to, index 7 feeds portWWNs, and index 11 may override the display name.
     */
    private static final String[] PORT_ATTRIBUTES ={
        ".1.3.6.1.3.94.1.10.1.1", //0 connUnitPortUnitId
        ".1.3.6.1.3.94.1.10.1.2", //1 connUnitPortIndex
        ".1.3.6.1.3.94.1.10.1.3", //2 connUnitPortType
        ".1.3.6.1.3.94.1.10.1.6", //3 connUnitPortState - AdmState
        ".1.3.6.1.3.94.1.10.1.7", //4 connUnitPortStatus  - Operational Status
        ".1.3.6.1.3.94.1.10.1.8", //5 connUnitPortTransmitterType
        ".1.3.6.1.3.94.1.10.1.9", //6 connUnitModuleType
        ".1.3.6.1.3.94.1.10.1.10",//7 connUnitPortWwn-- WWN
        ".1.3.6.1.3.94.1.10.1.11",//8 connUnitPortFCId
        ".1.3.6.1.3.94.1.10.1.15",//9 connUnitPortSpeed
        ".1.3.6.1.3.94.1.10.1.23",//10 connUnitPortHWState -HardwareStatus
        ".1.3.6.1.3.94.1.10.1.17",//11 port display name
        ".1.3.6.1.3.94.1.10.1.13"//12 connUnitPortRevision
  };
    /**
     * Name-server columns read by position while the temporary node table is built. Positions 1
     * and 5 repeat the same OID. The code reads the node WWN from 5, the port WWN from 0 and a
     * link partner from 11.
     */
    private static final String[] NS_ATTRIBUTES={
        ".1.3.6.1.3.94.5.2.1.1.4", //0 Port WWN
        ".1.3.6.1.3.94.5.2.1.1.5", //1
        ".1.3.6.1.3.94.5.2.1.1.3", //2 PortIdentifier
        ".1.3.6.1.3.94.5.2.1.1.10", //3 Port Type
        ".1.3.6.1.3.94.5.2.1.1.14", //4 Port Symb Name
        ".1.3.6.1.3.94.5.2.1.1.5", //5 nodeWWN
        ".1.3.6.1.3.94.5.2.1.1.15", //6   //nodeName
        ".1.3.6.1.3.94.5.2.1.1.7",  //7  //nodeIPAddress
        ".1.3.6.1.3.94.5.2.1.1.11", //8 PortIPAddress
        ".1.3.6.1.3.94.5.2.1.1.1",   //9 connUnitSnsId
        ".1.3.6.1.3.94.5.2.1.1.2", //10  PortIndex
        ".1.3.6.1.3.94.5.2.1.1.12" //11
    };
    /**
     * Minimal name-server walk for extra links: the value at 1 is used as the source WWN and the
     * port WWN at 0 as the destination.
     */
    private static final String[] NS1_ATTRIBUTES={
        ".1.3.6.1.3.94.5.2.1.1.4",  //0  Port WWN
        ".1.3.6.1.3.94.5.2.1.1.12"  //1
    };

    /**
     * Link-table columns. A link row is written only when positions 1, 2 and 9 are present, while
     * positions 3 to 10 fill node and port details in the temporary node table.
     */
    private static final String[] LINK_ATTRIBUTES ={
        ".1.3.6.1.3.94.1.12.1.1",  //0 connUnitLinkUnitId 
        ".1.3.6.1.3.94.1.12.1.3",  //1
        ".1.3.6.1.3.94.1.12.1.5",  //2 source port WWN
        ".1.3.6.1.3.94.1.12.1.12", //3 node type
        ".1.3.6.1.3.94.1.12.1.6",  //4 node WWN
        ".1.3.6.1.3.94.1.12.1.9",  //5 node IP address
        
        ".1.3.6.1.3.94.1.12.1.10", //6 node IP address type
        ".1.3.6.1.3.94.1.12.1.11", //7 node IP port 
        ".1.3.6.1.3.94.1.12.1.13", //8 port FC id 
        ".1.3.6.1.3.94.1.12.1.8",  //9 port WWN 
        ".1.3.6.1.3.94.1.12.1.7",  //10 port number
        ".1.3.6.1.3.94.1.12.1.2"   //11 connUnitLinkIndex
    };

    /**
     * Revision-table pairs. The first row whose description reads software supplies the firmware
     * version.
     */
    private static final String[] CONNUNIT_REVS_ATTRIBUTES = {
        ".1.3.6.1.3.94.1.7.1.3", //0 connUnitRevsRevision
        ".1.3.6.1.3.94.1.7.1.4"  //1 connUnitRevsDescription
    };
    
    /**
     * Collects every switch port WWN this instance models and is not cleared in this class. The
     * name-server link pass therefore accepts sources from this call and from any earlier call on
     * the same instance.
     */
    ArrayList portWWNs=new ArrayList();
    /**
     * Filled with source-to-destination WWN pairs during the name-server walk. A later row with
     * the same source replaces the earlier pair.
     */
    Properties linkProps = new Properties();


    /**
     * Models only objects whose type property is FCSwitch and returns false for all others; the
     * type property must be present. Any exception from the switch modelling is logged here, so
     * the caller only sees false.
     */
    @Override
    public boolean modelData(Properties moProps,TopoAPI topoApi)
    {
        out.info("[FcFaDataModeller-modelData] Modelling started..." ) ;
        boolean modelled = false;
        String type = moProps.getProperty("type");
        String moName = moProps.getProperty("name");
        if(type.equals("FCSwitch")) {
            try {
                modelled = modelFCSwitch(moProps,topoApi);
            }
            catch(Exception e) {
                out.warning("[FcFaDataModeller-modelData] Exception occured while modelling FcFa switch") ;
                e.printStackTrace();
            }
        }
        out.info("[FcFaDataModeller-modelData] Modelling done successfully :: " + modelled ) ;

        return modelled;
    }
    
    /**
	 * Returns boolean after modelling switch and switch ports
	 *
	 * @param moProps properties of the switch 
	 * @param topoApi topology API the managed objects are added to
	 *
	 * @return boolean value
	 */
    private boolean modelFCSwitch(Properties moProps,TopoAPI topoApi) throws Exception
    {
        out.info("[FcFaDataModeller-modelFCSwitch] Inside modelFcSwitch()" ) ;
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        // Initial vendor value. It is still in effect at the zone-CLI choice if no unit row
        // replaces it.
        String vendor="Brocade";      
        boolean fcSwitchAdded = false;
	
        out.info("[FcFaDataModeller-modelFCSwitch] moName :: " + moName ) ;
        out.info("[FcFaDataModeller-modelFCSwitch] ipAddress :: " + ipAddress ) ;
 
        String community = moProps.getProperty("community");
        // snmpport and timeout must be numeric. A missing or bad value throws before any SNMP
        // traffic, and the call then ends in modelData's handler.
        int snmpPort = Integer.parseInt(moProps.getProperty("snmpport"));
        int timeout= Integer.parseInt(moProps.getProperty("timeout"));
        
        /*
         * For FC Switch implementing Fibrechannel Name Server MIB 
         * NodeModeller.discoverNodesViaSwitchNameServerInfo is enabled after seeding
         * NodeProperties Table is poulated in this method , while processing each connUnitLink/NSTable Row
         *  entry looked up.
         */ 
      
         boolean enableDiscoverNodesViaSwitchNs = false;
        
        // The name-server walk runs first, on its own target. A non-empty result means node
        // discovery through the switch name server runs after modelling; link-table rows can also
        // switch that on later.
        Properties tmpNodePropertiesTable = createTmpNodePropertiesTableViaNs(ipAddress,snmpPort,timeout,community);
        
        if(tmpNodePropertiesTable.size()>0) enableDiscoverNodesViaSwitchNs=true;
                
        // This target serves the vendor probes, the fabric name, the connUnit walk and the
        // revision walk. It is released on each exit path, including the rethrow in the outer
        // catch.
        SnmpTarget switchTarget = new SnmpTarget();
        switchTarget.setTargetHost(ipAddress);
        switchTarget.setTargetPort(snmpPort);
        switchTarget.setCommunity(community);
        switchTarget.setTimeout(timeout);
        try {
        // A zero error code after this GET is taken as support for the labelled firmware MIB. The
        // returned value is kept so that, when it is not blank, it later replaces both vendor and
        // firmware.
        switchTarget.setObjectID(".1.3.6.1.4.1.289.2.1.1.2.1.3.0"); // fcEosSysFirmwareVersion
        String fcEosSysFirmwareVersion = switchTarget.snmpGet();
       
        boolean isMcDataFcSwitch=false;
        if(switchTarget.getErrorCode() == 0)
        {
            out.info("fcEos MIB is supported. Hence it is McData switch");
            isMcDataFcSwitch = true;
        }else{
            out.warning("fcEos MIB Not supported : No Response for fcEosSysMfg  : Not a McData Switch");
         }

        boolean isQLogicFcSwitch = false;
        // GET-NEXT on an enterprise subtree returns the next OID after it when the agent has
        // nothing there. The flag is therefore set only if the returned OID still starts with that
        // prefix. The helper created here later supplies states for ports reported as UNUSED.
        switchTarget.setObjectID(".1.3.6.1.4.1.1663");
        SnmpVarBind qvarbind= switchTarget.snmpGetNextVariableBinding();
        QLogicFcFaUtil qlogicFcFaUtil=null;
        if(qvarbind!=null)
        {
            SnmpOID qoid= qvarbind.getObjectID();
            if(switchTarget.getErrorCode() == 0 && qoid.toString().startsWith(".1.3.6.1.4.1.1663"))
            {
                out.info("Qlogic MIB is supported. Hence it is QLogic SANbox switch");
                isQLogicFcSwitch=true;
                qlogicFcFaUtil = new QLogicFcFaUtil();
                qlogicFcFaUtil.createWwnToPortStatusMaps(moProps);
            }else{
                out.warning("Not a QLogic SWITCH");
            }
        }else{
            out.warning("QLogic MIB Not supported : No Response for GET NEXT  : Not a QLogic Switch");
         }

        boolean isLightSandFcSwitch = false;
        // swSoftwareVersion
        switchTarget.setObjectID(".1.3.6.1.4.1.3412.2.3.1.1.1.1.1.1.3");
        // A non-null reply is required before this probe can set its flag. When the flag is set
        // and the version text is non-blank, that text later becomes both vendor source and
        // firmware.
        String swSoftwareVersion=switchTarget.snmpGet();
        if(swSoftwareVersion!=null){
            SnmpOID qoid= qvarbind.getObjectID();
            if(switchTarget.getErrorCode() == 0 && qoid.toString().startsWith(".1.3.6.1.4.1.3412"))
            {
                isLightSandFcSwitch=true;
            }else{
                out.warning("Not a LightSand switch. Error code- "+switchTarget.getErrorCode());
            }
        }else{
            out.info("Not a LightSand switch - swSoftwareVersion :: "+swSoftwareVersion);
        }
        
        // The fabric name comes from the first of two GETs that succeeds, rendered as a WWN string
        // from the raw bytes. If neither answers, it stays Not Available and is stored that way in
        // the FC_SWITCH row.
        switchTarget.setObjectID(".1.3.6.1.2.1.75.1.1.1.0");  //fcFabricName
        String  fabricName = "Not Available";
         SnmpVar fabricNameVar = switchTarget.snmpGetVariable();
         if(switchTarget.getErrorCode() == 0)
         {
               fabricName = SnmpUtil.getWwnString(fabricNameVar.toBytes());
         } else{
             switchTarget.setObjectID(".1.3.6.1.3.42.2.1.1.1.0"); //fcMgmtFabricName
             fabricNameVar = switchTarget.snmpGetVariable();
             if(switchTarget.getErrorCode() == 0)
             {
                  fabricName = SnmpUtil.getWwnString(fabricNameVar.toBytes());
             }
         }

        Object switchDeviceId = null;
        switchTarget.setAttemptPartial(true);
        switchTarget.setObjectIDList(SWITCH_ATTRIBUTES);
        // Each row of this table is one unit, with its variables in SWITCH_ATTRIBUTES order. A
        // null table means nothing can be modelled, and the method returns false.
        SnmpVarBind [][] switchVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(switchTarget.snmpGetAllVariableBindings(),SWITCH_ATTRIBUTES,0);
	
         if(switchVarBindTable != null)
         {
                  // The container topology object is added before any row is checked, so it exists
                  // even when every row is skipped. Its display name, vendor and port-numbering
                  // flag are filled in by a check-out and update after the port walk.
                  TopoObject topoObj = new TopoObject();
                  topoObj.setName(moName);
                  topoObj.setType("FCSwitch");
                  topoObj.setTester("usertest");
                  topoObj.setUClass(moProps.getProperty("statusPoller"));
                  topoObj.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                  topoObj.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
                  topoObj.setUserProperty("modelId",moProps.getProperty("modelId"));
                  topoObj.setUserProperty("timeout", Integer.toString(timeout));
                  topoObj.setSnmpport(snmpPort);
                  topoObj.setCommunity(community);
                  topoObj.setIpAddress(ipAddress);
                  topoObj.setIsContainer(true);
                  topoApi.addObject(topoObj);
                  
                  moProps.setProperty("parentMObj", moName);
                  // The loop ends after the first unit that is fully modelled. Rows already
                  // present in FcFaSwitch, or of an unsupported type, are passed over, so an agent
                  // reporting several new units still yields one switch per call.
                  for(int swIdx = 0;swIdx < switchVarBindTable.length && !fcSwitchAdded; swIdx++) //Iterating Between each Switch
                  {
                /*
                 * Each row of the switch table will have data corresponding to a single FC switch
                 */
         				SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(switchVarBindTable[swIdx]);
                if(varArr != null)
                {
					String[] resultArr = SnmpUtil.processResponse(varArr);
					// A missing type column reads as -1 and falls to the unsupported branch. Types
					// 4, 5, 6 and 14 are accepted and differ only in the log line.
					int connUnitTypeVal=SnmpUtil.getIntValue(varArr[13], -1);
					if(connUnitTypeVal==4|| connUnitTypeVal==5|| connUnitTypeVal==6|| connUnitTypeVal==14)
					{
						switch(connUnitTypeVal)
        	         {
        	         case  4:
					out.info("connUnitType is fcswitch");
					break;
				case 5:
					out.info("connUnitType is gateway");
					break;
				case 6:
					out.info("connUnitType is converter");
					break;
				case 14:
					out.info("connUnitType is Access GateWay");
					break;
        	         }
                      // The unit id is the instance suffix of column 0's OID, not its value. Port,
                      // link and sensor rows are later kept only if their own instance string
                      // contains this id.
                      String connUnitId = SnmpUtil.getInstanceString(switchVarBindTable[swIdx][0],SWITCH_ATTRIBUTES[0]+".");
                     if(connUnitId!=null)
                     { 
                         // Checked against the FcFaSwitch table, so a unit stored by an earlier
                         // discovery is not written again and the loop moves on.
                         if(isFcConnUnitIdAlreadyAdded(connUnitId))
                         {
                             out.info("FC Switch with connUnitId : " + connUnitId + " is already present. Skipping to next Switch");
                         }else{
                        out.info("Processing FC Switch with connUnitId : " + connUnitId);

                 /* Iterating over each switch and update its details */
                 
                        String wwn = varArr[1] ==  null ? "Not Available" : SnmpUtil.getWwnString(varArr[1].toBytes());
                        // The port count must parse; a non-numeric value throws out of the whole
                        // method. The zone count below differs: a parse failure there is printed
                        // and leaves 0.
                        int portCount = Integer.parseInt(resultArr[2]);
                        String operStatus = FcFaUtil.getSwitchOperStatus(resultArr[3]);
                        String model = resultArr[10];//model name
                        String firmWareVer ="Not Available";
                        String serialNo = resultArr[5];//serial number
                        String appUrl = resultArr[6];//AppllicationURL
                        // The domain id is read as raw bytes and rendered like a WWN; a missing
                        // column gives Not Available.
                        String switchDomainId = varArr[7] ==  null ? "Not Available" : SnmpUtil.getWwnString(varArr[7].toBytes());
                        String isPrincipalSwitch = FcFaUtil.isPrincipalSwitch(resultArr[8]);//Switch Role
                        int zoneCount = 0;
                        try {
                            zoneCount = Integer.parseInt(resultArr[9]);
                        }catch(Exception ze){
                            ze.printStackTrace();
                        }

                        String devDesc = resultArr[4];//description
                        String devContact = resultArr[11];
                        String devLocation = resultArr[12];

                        // The vendor is first derived from the lower-cased description. It can be
                        // replaced by the probe results once the managed-object row is built.
                        vendor = FcFaUtil.getVendor(devDesc.toLowerCase());
                        String adminStatus = FcFaUtil.getSwitchAdminStatus(resultArr[14]);

                        String switchDisName= moName;
                        // The agent's unit name becomes the display name unless it is blank, the
                        // literal connUnitName or Not Available. Example: moName sw1 with agent
                        // name core1 gives display name core1; a blank name keeps sw1.
                        if( resultArr[15]!=null && !resultArr[15].trim().equals("") && !resultArr[15].trim().equals("connUnitName")&& !resultArr[15].trim().equals("Not Available"))
                                switchDisName=resultArr[15];

                        // connUnitRevsTable : For FirmWare Version
                        
                        switchTarget.setObjectIDList(CONNUNIT_REVS_ATTRIBUTES);
                        // Reuses switchTarget with a new column list. The scan stops at the first
                        // row whose description is software, in any case, and whose revision is
                        // non-blank; otherwise firmware stays Not Available.
                        SnmpVarBind [][] varBindTable =  SnmpUtil.rearrangeVarBindTableForHoles(switchTarget.snmpGetAllVariableBindings(),CONNUNIT_REVS_ATTRIBUTES,0);
                        if(varBindTable != null)
                        {
                            for(int id = 0;id < varBindTable.length; id++) 
                            {
                                    SnmpVar[] variableArr = SnmpUtil.getVariablesFromVarBinds(varBindTable[id]);
                                    if(variableArr != null)
                                    {
                                        String[] resArr = SnmpUtil.processResponse(variableArr);
                                       if(resArr[1] != null && ( resArr[1].trim().equalsIgnoreCase("software")) )
                                        {
                                            if(resArr[0] != null && !resArr[0].trim().equals("")&& !resArr[0].trim().equals("Not Available"))
                                            {
                                                firmWareVer=resArr[0];
                                                  break;
                                            }
                                        }
                                    }
                            }
                        }
                        /* Generate a StatusPoll Event */

                        int switchStatus = FcFaUtil.getSeverityFromStatus(resultArr[3]);
                        // A status poll event is raised for any switch severity other than 5, with
                        // the operational and admin states in its text.
                        if( switchStatus != 5)
                        {
                            String eventMessage = "FC SWITCH OPERATIONAL STATUS : " + operStatus +", STATE : " + adminStatus ;
                            generateStatusPollEvent(switchStatus,eventMessage,moName,"FCSwitch");
                        }
                 /* Updating SAN Availablity table */
                        long discoveredTime = System.currentTimeMillis();
                        // An availability entry starts at the discovery time. The switch is marked
                        // unavailable at once when admin status is OFFLINE or operational status
                        // is FAILED, compared without case.
                        SANAvailabilityAPI.getInstance().initialEntry(moName, discoveredTime) ;
                        if(adminStatus.equalsIgnoreCase("OFFLINE") || operStatus.equalsIgnoreCase("FAILED"))
                            SANAvailabilityAPI.getInstance().setAvailable(moName,false);

                 /*  Updating SAN_MANAGED_OBJECT table */

                        DataObject switchSanObject = DataAccess.constructDataObject();
                        // This DataObject collects the switch, its ports and its link-table links,
                        // and is written once after the link walk. A failure before then stores
                        // none of them, while the topology objects already added remain.
                        switchDeviceId  = SANDBUtil.addSanManagedObjectRow(switchSanObject,moName,"NULL",devLocation,discoveredTime+"");
                        // Probe precedence: a non-blank firmware-MIB value wins and also sets the
                        // firmware; next, the GET-NEXT probe sets only the vendor; then the
                        // software-version probe sets both. If none applies, the
                        // description-derived vendor stands.
                        if(isMcDataFcSwitch && fcEosSysFirmwareVersion!=null && !fcEosSysFirmwareVersion.trim().equals("") && !fcEosSysFirmwareVersion.trim().equals("Not Available"))
                        {
                           vendor="McData";
                           firmWareVer=fcEosSysFirmwareVersion;
                        }else if(isQLogicFcSwitch)
                        {
                           vendor="QLogic"; 
                        }else if(isLightSandFcSwitch && swSoftwareVersion!=null && !swSoftwareVersion.trim().equals(""))
                        {
                               vendor="LightSand";
                               firmWareVer=swSoftwareVersion;                            
                        }
                /*  Updating PRODUCT_INFO table */

                        SANDBUtil.addProductInfoRow(switchSanObject,switchDeviceId, vendor,
                                                    model, vendor, firmWareVer, devDesc, serialNo);

                 /*  Updating TECHSUPPORT_INFO table */

                        SANDBUtil.addTechSupportInfoRow(switchSanObject,switchDeviceId, devContact,"Not Available" ,"Not Available", "Not Available", "Not Available");

                 /*  Updating FC_SWITCH table */

                        SANDBUtil.addFCSwitchRow(switchSanObject,switchDeviceId,portCount+"",operStatus,adminStatus,fabricName);

                 /*  Updating FCFA_SWITCH table */

                        SANDBUtil.addFcFaSwitchRow(switchSanObject,switchDeviceId, connUnitId,switchDomainId, isPrincipalSwitch,zoneCount+"");

                 /*  Updating FC_INFO table */

                        SANDBUtil.addFcInfoRow(switchSanObject,switchDeviceId,wwn);

                 /*  Updating DEVICE_APP_INTERFACE table */

                        SANDBUtil.addDeviceAppInterfaceRow(switchSanObject,switchDeviceId,"WebInterface",appUrl,"Not Available");

                        out.info("SAN::::FcFaDataModeller::::modelFcSwitch()::::Successfully added the fc switch attributes to the DO  " + connUnitId);

                 /* Iterate connUnitPort Agent and Update its details */

                     SnmpTarget portTarget =  new SnmpTarget();
                     // A second target walks the port, link, name-server and sensor columns for
                     // this unit. It is released on success and before any exception is rethrown.
                     portTarget.setTargetHost(ipAddress);
                     portTarget.setTargetPort(snmpPort);
                     portTarget.setCommunity(community);
                     portTarget.setTimeout(timeout);
                     portTarget.setAttemptPartial(true);
                     portTarget.setObjectIDList(PORT_ATTRIBUTES);
                     try {

         	   SnmpVarBind [][] portVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(portTarget.snmpGetAllVariableBindings(),PORT_ATTRIBUTES,0);
                   // Decided from the first port row only. When that row belongs to this unit and
                   // its index is 1, every port name is shifted down by one so numbering starts at
                   // 0. If the first row is dropped, the flag stays false.
                   boolean enableDispPortIndex = false ;
                  if(portVarBindTable != null)
                  {
                        for(int portIdx = 0;portIdx < portVarBindTable.length;portIdx++) 
                        {
                            SnmpVar[] portVarArr = SnmpUtil.getVariablesFromVarBinds(portVarBindTable[portIdx]);
         				     if(portVarArr != null)
                        {
                        	String[] portResultArr = SnmpUtil.processResponse(portVarArr);
             				   String portConnUnitInstance = SnmpUtil.getInstanceString(portVarBindTable[portIdx][0], PORT_ATTRIBUTES[0]+".");
                           // Rows for other units on the same agent are dropped by a substring
                           // test of the row's instance against the unit id.
                           if(portConnUnitInstance.indexOf(connUnitId)==-1)
                            {
                            	out.info("Dropping portConnUnitInstance : "+ portConnUnitInstance + " as does not match to connUnitId : " + connUnitId);
                            } else{
                               String portIndex = portResultArr[1];
                               String portType = FcFaUtil.getPortType(portResultArr[2]);
                               String portAdmStatus = FcFaUtil.getPortAdminStatus(portResultArr[3]);
                               String portOperStatus = FcFaUtil.getPortOperStatus(portResultArr[4]);
                               String portTransType = FcFaUtil.getPortTransmitterType(portResultArr[5]) ;
                               String portModuleType = FcFaUtil.getPortModuleType(portResultArr[6]) ;
                               String portWWN = portVarArr[7] ==  null ? "Not Available" : SnmpUtil.getWwnString(portVarArr[7].toBytes());
                               // Recorded so that the name-server link pass accepts only links
                               // whose source is a port modelled by this instance.
                               portWWNs.add(portWWN);
                               String portFcId = portVarArr[8] ==  null ? "Not Available" : SnmpUtil.getStringVersion(portVarArr[8].toBytes());
                               // A missing speed column defaults to 250000 Kbps before conversion.
                               // The PORT row stores the result with the unit Gb/s.
                               String portSpeed = FcFaUtil.getSpeedFromKbpsToGbps( SnmpUtil.getIntValue(portVarArr[9], 250000));
                               String portHardwareState = FcFaUtil.getPortHardwareState(portResultArr[10]) ; 
                               String portName = null ;
                               int portIndexIntVal = SnmpUtil.getIntValue(portVarArr[1],-1) ;
                                if(portIdx == 0)
                                  {
                                    if( portIndexIntVal == 1)
                                      enableDispPortIndex =true;
                                     else
                                       out.warning("Ports are numbered as per SNMP Port Index for switch"+ipAddress);
                                  }
                               // Example: moName sw1 with first port index 1 names the port
                               // indexed 5 sw1_PORT4. If the first index were 0, the raw index
                               // text is used instead and the same port becomes sw1_PORT5.
                               if(enableDispPortIndex)
                                 {
                                  //As index is starting with 1 We need to subtract 1 while adding to the table.
                                   int dispPortIndex = portIndexIntVal - 1 ;
                                   portName = moName+"_PORT"+dispPortIndex;	
                                }else
                                    portName = moName + "_PORT"+portIndex;

                                // Example: an agent port name uplink gives core1_uplink when the
                                // switch display name is core1. With no usable agent name,
                                // sw1_PORT4 becomes core1_PORT4 by a literal replacement of the
                                // first sw1, and stays sw1_PORT4 when the switch kept moName.
                                String portDisName = portName;                                
                                if(portResultArr[11] !=null && !portResultArr[11].trim().equals("") && !portResultArr[11].trim().equals("connUnitPortName")&& !portResultArr[11].trim().equals("Not Available"))
                                {
                                    portDisName = portResultArr[11];
                                }                                
                                if( ! portDisName.equals(portName))
                                {
                                    portDisName = switchDisName+ "_"+portDisName;
                                }else
                                {
                                    if(!switchDisName.equals(moName))
                                        portDisName = portDisName.replaceFirst(Pattern.quote(moName),Matcher.quoteReplacement(switchDisName));
                                }
                                // Severity comes from the operational-status column, except for
                                // UNUSED ports. For those, valid states from the GET-NEXT probe
                                // helper for this port WWN supply admin state, operational state
                                // and severity. Failing that, the operational status is set to the
                                // admin status and severity comes from the admin-state column.
                                int portStatus = 5;
                                if(portOperStatus.equals("UNUSED")){
                                   boolean isValidQLogicPortInfo=false;
                                   if( isQLogicFcSwitch && qlogicFcFaUtil.isWwnToInstMapAvailable && qlogicFcFaUtil.isInstToStateMapsAvailable)
                                   { 
                                    QLogicFcFaUtil.PortStates qportStates = qlogicFcFaUtil.getPortStates(portWWN);
                                    if (qportStates.isValid()) {
                                       portAdmStatus = qportStates.adminState;
                                       portOperStatus = qportStates.operState;
                                       portStatus = qportStates.severity;
                                       isValidQLogicPortInfo = true;
                                    }
                                   }
                                    if(!isValidQLogicPortInfo)
                                    {
                                       portOperStatus = portAdmStatus;
                                       portStatus = FcFaUtil.getPortSeverityFromAdminState(portResultArr[3]);
                                    }
                                }else{
                                     portStatus = FcFaUtil.getPortSeverityFromStatus(portResultArr[4]);
                               }
                               
                               String portRevision="";
                               if(portResultArr[12] !=null){
                                    portRevision=portResultArr[12];
                                    // When the vendor came from the software-version probe,
                                    // revision text containing type 16, type 12 or type 10, in any
                                    // case, marks a GBE port, and any other revision text marks an
                                    // FC port. Other vendors keep the mapped port type.
                                    if(vendor.equals("LightSand"))
                                    {
                                        if(portRevision.toLowerCase().indexOf("type 16")!=-1||portRevision.toLowerCase().indexOf("type 12")!=-1||portRevision.toLowerCase().indexOf("type 10")!=-1)
                                        {
                                            portType="GBE Port";
                                        }else{
                                            portType="FC Port";
                                        }
                                    }                                                                    
                               }  
                                ManagedObject fcSwitchPort = new ManagedObject();
                                fcSwitchPort.setName(portName);
                                fcSwitchPort.setDisplayName(portDisName);
                                fcSwitchPort.setType("FCSwitchPort");
                                fcSwitchPort.setTester("usertest");
        			    		        fcSwitchPort.setUClass(moProps.getProperty("statusPoller"));
        			    		        fcSwitchPort.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
           			    		        fcSwitchPort.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
                                fcSwitchPort.setParentKey(moName);
                                fcSwitchPort.setUserProperty("portRevision",portRevision);
                                // Taken from column 2's OID instance and stored as the instance
                                // property only when non-empty.
                                String instance = SnmpUtil.getInstanceString(portVarBindTable[portIdx][2],PORT_ATTRIBUTES[2]);
                                out.info("FCFA - PORT INSTANCE ="+instance);
                                if(instance!=null && !instance.equals(""))
                                {
                                    fcSwitchPort.setUserProperty("instance",instance);
                                }
                                topoApi.addObject(fcSwitchPort);
                              
                                long portDiscoveredTime = System.currentTimeMillis();
                                SANAvailabilityAPI.getInstance().initialEntry(portName, portDiscoveredTime) ;
                                // Neither severity 5 nor -1 from the status mapping raises an
                                // event. The text reports states after any UNUSED substitution
                                // above.
                                if(portStatus != 5 && portStatus != -1)
                                {
                                    String eventMessage = "";
                                        eventMessage = "FC PORT OPERATIONAL STATUS : "+ portOperStatus+", STATE : " + portAdmStatus + ", HARDWARE STATE : " + portHardwareState ;
                 /* For portStatuses other than active generate StatusPoll Event */

                                    generateStatusPollEvent(portStatus,eventMessage,portName,"FCSwitch");
                                }
                                // Port availability is cleared for admin OFFLINE, or operational
                                // FAILURE or OFFLINE, compared without case. These are the states
                                // after any UNUSED substitution.
                                if(portAdmStatus.equalsIgnoreCase("OFFLINE")||portOperStatus.equalsIgnoreCase("FAILURE") || portOperStatus.equalsIgnoreCase("OFFLINE") )
                                {
                                	    SANAvailabilityAPI.getInstance().setAvailable(portName,false);
                                }

                         /*  Updating SAN_MANAGED_OBJECT table */

                                Object portDeviceId = SANDBUtil.addSanManagedObjectRow(switchSanObject,portName,"NULL",devLocation,portDiscoveredTime+"");

                         /*  Updating PORT table */

                                SANDBUtil.addPortRow(switchSanObject,portDeviceId,portIndex,portOperStatus,portSpeed,"Gb/s");

                         /*  Updating FC_PORT table */
                               
                                SANDBUtil.addFcPortRow(switchSanObject,portDeviceId,portFcId,portType);

                        /* Updating FC_INFO table */
                                String fcInfoPortName = portName.replaceAll(moName+"_","").trim();
                                // The port's managed-object id ties together the PORT, FC_PORT,
                                // FC_INFO and FCFA_SWITCH_PORT rows, and the FCSWITCH_PORT row
                                // links it to the switch. The FC_INFO name drops the moName
                                // prefix: sw1_PORT4 gives PORT4.
                                SANDBUtil.addFcInfoRow(switchSanObject,portDeviceId,portWWN,fcInfoPortName,moName,"Fabric Switch");

                         /*  Updating FCSWITCH_PORT table */

                                SANDBUtil.addFCSwitchPortRow(switchSanObject,switchDeviceId,portDeviceId);

                        /*  Updating FCFA_SWITCH_PORT table */

                                SANDBUtil.addFcFaSwitchPortRow(switchSanObject,portDeviceId, portAdmStatus,portHardwareState , portTransType,portModuleType );
                                out.info("SAN::::FcFaDataModeller::::modelFcSwitch()::::Successfully added "+portName+ " attributes to the DO");

                            }   
                         }
                      }
                  }
                        // Done after the port walk because the port-numbering flag is known only
                        // then. True means port names were shifted to start at 0.
                        ManagedObject switchMO = topoApi.checkOut(moName);
                        switchMO.setDisplayName(switchDisName);
                        if(enableDispPortIndex){switchMO.setUserProperty("portIndexStartZero","true");}else{switchMO.setUserProperty("portIndexStartZero","false");}
                        switchMO.setUserProperty("vendor",vendor);
                        topoApi.updateObject(switchMO,true,true);

                        //adding linkTableAttributes details and NodePropertiesTable Entry
                     portTarget.setObjectIDList(LINK_ATTRIBUTES);
                     // Link-table walk on the same port target; only rows whose instance contains
                     // the unit id are used.
                     SnmpVarBind [][] linkVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(portTarget.snmpGetAllVariableBindings(),LINK_ATTRIBUTES,0);
                  if(linkVarBindTable != null)
                  {
                      for(int linkIdx = 0;linkIdx < linkVarBindTable.length;linkIdx++)
                      {
                       SnmpVar[] linkVarArr = SnmpUtil.getVariablesFromVarBinds(linkVarBindTable[linkIdx]);
                       if(linkVarArr != null)
                       {
                           String linkConnUnitInstance = SnmpUtil.getInstanceString(linkVarBindTable[linkIdx][0], LINK_ATTRIBUTES[0]+".");
                           // Every matching row feeds the temporary node table, whether or not a
                           // link row is written for it.
                           if(linkConnUnitInstance.indexOf(connUnitId)!=-1)
                           {
                    /*
                     * Updating link table with the resultant consolidated data
                     */
                            if(linkVarArr[1] != null && linkVarArr[2]!=null && linkVarArr[9]!=null)
                            {
                                 // A link is written only with positions 1, 2 and 9 present, and
                                 // only if no complete link between the two WWNs is already
                                 // stored. SQLException chains are iterated so each chained cause
                                 // is logged, and the walk continues.
                                 String sourcePortWwn = SnmpUtil.getWwnString(linkVarArr[2].toBytes());
                                 String destPortWwn = SnmpUtil.getWwnString(linkVarArr[9].toBytes());
                                 if (!SANDBUtil.isCompleteLinkExisting(sourcePortWwn,destPortWwn))
                                 {
                                    try {
                                      SANDBUtil.addLinkRow(switchSanObject,sourcePortWwn,destPortWwn);
                                    }catch(SQLException sqle)
                                    {
                                         for (Throwable e : sqle) {
                                             out.warning("[ FcFaDataModeller - modelData ] SQLException while modelling the Link Details." + " Message =" + e.getMessage());
                                             e.printStackTrace();
                                         }
                                    }

                                 } 
                            }
                   /*Update Node Properties Table with information availabe in connUnitLink MIB */
                           updateTmpNodePropertiesTableWithLinkVars(linkVarArr,tmpNodePropertiesTable);
                            			// Any matching link row turns on name-server node
                            			// discovery, even when the row added nothing to the
                            			// temporary table.
                            			if(!enableDiscoverNodesViaSwitchNs)enableDiscoverNodesViaSwitchNs=true;
                           }   
                         } 
                      }
                   }
                  out.info("SAN::::FcFaDataModeller::::modelFcSwitch()::::Successfully added the links attributes to the DO");
                   // Writes the switch, port and link rows gathered so far in one add.
                   DataAccess.add(switchSanObject);

                 // Additional links taken from connUnitSnsTable
                        DataObject linkDO = DataAccess.constructDataObject(); 
                        // Extra links from the name-server table go into their own DataObject. Any
                        // failure here is logged and swallowed, so sensors are still modelled.
                        try{
                          ArrayList cmpList = new ArrayList() ;
                          ArrayList srcList = new ArrayList();
                          ArrayList destList = new ArrayList() ;
                          portTarget.setObjectIDList(NS1_ATTRIBUTES);
                          SnmpVarBind[][] nsVarBindTable=SnmpUtil.rearrangeVarBindTableForHoles(portTarget.snmpGetAllVariableBindings(), NS1_ATTRIBUTES,1);
                          if(nsVarBindTable!=null)
                          {
                              SnmpVar [][] nsTableVarArr = SnmpUtil.getVariablesTableFromVarBindsTable(nsVarBindTable);
                              {   
                                  int nsRowCount = nsTableVarArr.length;
                                for(int rowIdx = 0;rowIdx < nsRowCount;rowIdx++)
                                {
                                  SnmpVar[] varArr1= nsTableVarArr[rowIdx];
                                  if(varArr1!=null)
                                  {
                                      if (varArr1[0] != null && varArr1[1]!=null)
                                      {
                                          //Eliminating duplicate links
                                        String sourcePortWwn1 = SnmpUtil.getWwnString(varArr1[1].toBytes());
                                        String destPortWwn1 = SnmpUtil.getWwnString(varArr1[0].toBytes());
                                        // Example: a row with source A and destination B records
                                        // A:B and B:A. A later row with source B and destination A
                                        // has forward key B:A, already listed, so the reverse
                                        // duplicate is dropped.
                                        String fwKey = sourcePortWwn1+":"+destPortWwn1 ;//fwkey- forwardKey
                                        String rvKey = destPortWwn1+":"+sourcePortWwn1 ;
                                  /*
                                   * cmpList keeps both directions of each link already taken,
                                   * so every link is added only once
                                   */
                                        if(!cmpList.contains(fwKey) && !cmpList.contains(rvKey))
                                        {
                                            cmpList.add(fwKey);
                                            cmpList.add(rvKey);
                                            srcList.add(sourcePortWwn1);
                                            destList.add(destPortWwn1);
                                        }
                                   }
                                 } 
                               }
                             }

                         int aSize = srcList.size();
                         for (int k=0;k<aSize;k++)
                         {
                            String sourcePortWwn =(String)srcList.get(k);
                            String destPortWwn = (String)destList.get(k); 
                            // Only links whose source WWN is in portWWNs are stored, each after a
                            // check that the link is not already complete in the database.
                            if (portWWNs.contains(sourcePortWwn))
                            {
                                if (!SANDBUtil.isCompleteLinkExisting(sourcePortWwn,destPortWwn))
                                {
                                  out.info("FcFaDataModeller: update Links via connUnitSnsTable: "+sourcePortWwn+" -- "+destPortWwn);
                                  SANDBUtil.addLinkRow(linkDO,sourcePortWwn,destPortWwn);
                                }
                            }
                         }  
                       }
                         // The name-server DataObject is written even when it holds no rows.
                         DataAccess.add(linkDO);
                         }catch(Exception ex) {
                           ex.printStackTrace();
                           out.warning("Exception while adding to link table "+ipAddress+" "+ex.getMessage());
                           out.throwing("FcFaDataModeller", "nsTableLookupforLinks", ex);
                         }

                      // Set here so the outer loop ends once this row, including its sensors
                      // below, is finished.
                      fcSwitchAdded = true;
                        out.info("Successfully added the Fc Switch DO to the DB : " + connUnitId);

                   // Power Supply , Fan and Sensor MO creations

                     portTarget.setObjectIDList(SENSOR_ATTRIBUTES);
                     // Sensor rows for other units are dropped by the same instance test as ports.
                     SnmpVarBind [][] sensorTable = SnmpUtil.rearrangeVarBindTableForHoles(portTarget.snmpGetAllVariableBindings(),SENSOR_ATTRIBUTES,1);
                  if(sensorTable != null)
                  {
                      SnmpVar [][] sensorTableVarArr = SnmpUtil.getVariablesTableFromVarBindsTable(sensorTable);
                      {
                          int sensorCount = sensorTableVarArr.length;
                          for(int rowIdx = 0;rowIdx < sensorCount;rowIdx++)
                          {
                             SnmpVar[] sensorVarArr = sensorTableVarArr[rowIdx];
                              if(sensorVarArr != null)
                              {
                           String[] sensorArr = SnmpUtil.processResponse(sensorVarArr);
                           String sensorConnUnitInstance = SnmpUtil.getInstanceString(sensorTable[rowIdx][0], SENSOR_ATTRIBUTES[0]+".");
                           out.info("[ FcFaDataModeller - modelFCSwitch ] sensorConnUnitInstance = "+ sensorConnUnitInstance);
                           out.info("[ FcFaDataModeller - modelFCSwitch ] Conn Unit ID = "+ connUnitId);

                           if(sensorConnUnitInstance.indexOf(connUnitId) == -1)
                           {
                            out.info("[ FcFaDataModeller - modelFCSwitch ] Dropping sensorConnUnitInstance : " + sensorConnUnitInstance+" as it does not match to connUnitId : " + connUnitId);
                           }else {
                                    String sensorInstance = SnmpUtil.getInstanceString(sensorTable[rowIdx][1],SENSOR_ATTRIBUTES[1]);
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Instance ="+sensorInstance);
                                    String sensorIdx =  sensorArr[1];
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Index = "+sensorIdx);
                                    String sensorStatus = FcFaUtil.getSensorStatus(sensorArr[3]);
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Status = "+sensorStatus);
                                    String sensorMessage = sensorArr[4];
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Message = "+sensorMessage);
                                    String sensorType = FcFaUtil.getSensorType(sensorArr[5]);
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Type = "+sensorType);
                                    // The sensor managed-object name is built from moName, the
                                    // mapped type and the agent's index.
                                    String sensorMOName = FcFaUtil.getSensorName(moName, sensorType, sensorIdx);
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor MO Name = "+sensorMOName);
                                    String sensorDisplayName = sensorArr[2];
                                    out.info("[ FcFaDataModeller - modelFCSwitch ] Sensor Display Name = "+sensorDisplayName);
                                    String currentReading = "Not Available" ;
                                    try {
                                      // A failure while reading the current value leaves Not
                                      // Available rather than skipping the sensor.
                                      currentReading = FcFaUtil.getSensorValue(vendor,sensorType, sensorMessage);
                                    }catch(Exception e) {
                                      out.warning("[ FcFaDataModeller - modelFCSwitch ] Exception while fetching the current reading." + " Message = " + e.getMessage());
                                      e.printStackTrace();
                                    }

                              // Only BOARD, FAN and POWER-SUPPLY become managed objects:
                              // temperature sensor, fan and power supply. Other mapped types are
                              // passed over without a log line, while Not Available logs a
                              // warning.
                              if(sensorType != null && !sensorType.equals("Not Available"))
                              {
                                    String sensorMOType = null;
                                    if(sensorType.equals("BOARD")){
                                        sensorMOType = "FCSwitchTemperatureSensor";
                                    }else if(sensorType.equals("FAN")){
                                        sensorMOType = "FCSwitchFan";
                                    }else if(sensorType.equals("POWER-SUPPLY")){
                                        sensorMOType = "FCSwitchPowerSupply";
                                    }

                              if(sensorMOType != null)
                              {
                                    ManagedObject sensorMO = new ManagedObject();
                                    sensorMO.setName(sensorMOName);
                                    sensorMO.setDisplayName(sensorDisplayName);
                                    sensorMO.setType(sensorMOType);
                                    sensorMO.setTester("usertest");
                                    // Status polling is off for sensor objects. They carry
                                    // instance, index and vendor properties only when those values
                                    // are non-empty, except vendor, which is always set.
                                    sensorMO.setStatusPollEnabled(false);
                                    sensorMO.setParentKey(moName);
                                    sensorMO.setIsContainer(false);
                                    if(sensorInstance!=null && !sensorInstance.equals(""))
                                    {
                                        sensorMO.setUserProperty("instance",sensorInstance);
                                    }
                                    if(sensorIdx!=null && !sensorIdx.equals(""))
                                    {
                                        sensorMO.setUserProperty("sensor_index",sensorIdx);
                                    }
                                    sensorMO.setUserProperty("vendor", vendor);
                                    topoApi.addObject(sensorMO);

                                    DataObject sensorDO = DataAccess.constructDataObject();
                                    // Each sensor is written in its own DataObject, tied to the
                                    // switch through switchDeviceId.
                                    Object sensorId = SANDBUtil.addSanManagedObjectRow(sensorDO,sensorMOName,null,"Not Available",System.currentTimeMillis()+"");
                                    FcFaUtil.addSensorRow(sensorDO,switchDeviceId,sensorId,sensorIdx,sensorType,sensorStatus,currentReading);
                                    DataAccess.add(sensorDO);
                                }
                              }else{
                                out.warning("[ FcFaDataModeller - modelFCSwitch ] Sensor Type is null");
                               }
                              }
                          }else{
                            out.warning("[ FcFaDataModeller - modelFCSwitch ] SernsorVarArr is null");
                          }
                         }
                       } 
                      }else{
                        out.warning("[ FcFaDataModeller - modelFCSwitch ] SernsorTable is null");
                      }
                    portTarget.releaseResources();                              
                     } catch(Exception pe) {
                        portTarget.releaseResources();
                        throw pe;
                     }
                        }
                     }
                  }else{
                      out.warning("ConnUnitType not supported :: Type :"+connUnitTypeVal);
                  }
               }
           } // For each switch row of the SwitchVarBindTable
        // Released once the switch rows are done; the later steps use other targets or utilities.
        switchTarget.releaseResources();
        out.info("SAN::::FcFaDataModeller::::modelFcSwitch()::::Successfully added the Fc Switch DO to the DB");

        //$$$$$ Topology Construction Information ----------------------------------->
 
        /* Calling NodeModeller's discoverNodesViaSwitchNameServerInfo to complete link topo if fcswitch implmenting Name ServerMIB
        */
        updateNodePropertiesTable(tmpNodePropertiesTable);
        // The merge runs only after the loop because the modelled unit's link rows add to the
        // temporary table. Discovery then runs when the name-server walk or a link row supplied
        // data.
        if(enableDiscoverNodesViaSwitchNs)
              NodeModeller.discoverNodesViaSwitchNameServerInfo();
        //$$$$$ Topology Construction Information Ends ------------------------------>
        try{
            
            // A return value of 1 means the management-MIB route worked. Anything else falls back
            // to the CLI, using credentials from the seed's discovery properties.
            int success = FcFaZoneUtil.retrieveAndUpdateZoneInfo(moProps);
            if(success == 1)
            {
                out.info("ZoneInformation retreived via FCMGMT MIB");
            }else{
                out.warning("Unable to retreive ZoneInformation via FCMGMT MIB . Trying Device CLI");

                Properties discoveryProps = SANSeedAPI.getDiscoveryProperty((String)moProps.getProperty("modelId"));
                String username = discoveryProps.getProperty("username");
                String password = discoveryProps.getProperty("passwd");
                String loginprompt = discoveryProps.getProperty("loginprompt");
                String passwordprompt = discoveryProps.getProperty("passwdprompt");
                String prompt = discoveryProps.getProperty("prompt");
                // Credentials and prompts are copied into moProps under the keys the CLI zone
                // utilities receive. A device CLI row is stored for this switch's device id.
                moProps.put("cliprompt",prompt);
                moProps.put("loginprompt",loginprompt);
                moProps.put("passwordprompt",passwordprompt);
                moProps.put("username",username);
                moProps.put("password",password);
                Long deviceId = SANDBUtil.getDeviceIdFromMOName((String)moProps.get("name"));
                DeviceCliUtil.addDeviceCliTableRow(deviceId,loginprompt,passwordprompt,username,password,prompt);
                // The CLI route is chosen by the vendor value left when the loop ended. A modelId
                // containing 8 also selects the first utility; otherwise no CLI retrieval runs.
                if(vendor.toLowerCase().indexOf("brocade") != -1)
                   BrocadeZoneUtil.retrieveAndUpdateZoneInfo(moProps);
                else if(vendor.toLowerCase().indexOf("mcdata") != -1)
                    McDataZoneUtil.retrieveAndUpdateZoneInfo(moProps);
                else if(moProps.getProperty("modelId").indexOf("8")!=-1)
                    BrocadeZoneUtil.retrieveAndUpdateZoneInfo(moProps);

            }
        }catch(Exception zex){
            // Zone failures are only logged; the method still returns true.
            zex.printStackTrace();
            out.warning("Exception in retrieveAndUpdateZoneInfo"+zex.getMessage());
            out.throwing("FcFaDataModeller", "retrieveAndUpdateZoneInfo" , zex) ;
        }
        // True means the connUnit table was readable, whether or not a unit was newly modelled.
        return true;
       }else{
         out.warning("[FcFaDataModeller-modelFCSwitch] Unable to model the switch " + moName + ". switchVarBindTable is NULL");
         switchTarget.releaseResources();
         return false;
       }
        } catch(Exception mfe) {
            // Any exception from the switch stages releases the target and propagates to
            // modelData, which logs it and returns false.
            switchTarget.releaseResources();
            throw mfe;
        }
    }
  
   /*
    * Updates TmpNodePropertiesTable with the available information from connUnitLink Table
    */
   void  updateTmpNodePropertiesTableWithLinkVars(SnmpVar []linkVarArr,Properties tmpNodePropertiesTable)
   {
           String nodeIp = null;
           // Only an address type of 1 is converted. Any other type, or a missing column read as
           // 0, leaves nodeIp null, and the row adds nothing.
           int addrType = SnmpUtil.getIntValue(linkVarArr[6],0);
            //5- node IP address
            //6- node IP address type
           if(addrType == 1)
              nodeIp = BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString) linkVarArr[5]).toByteString());
           
           // Alias of the caller's table, so every change here lands in the temporary table built
           // from the name server.
           Properties nodePropertiesTable = tmpNodePropertiesTable;
           
           if(nodeIp == null){
               out.info("FcFaDataModeller :  Unable To add NodePropertiesTable entry via connUnitLinkTable as no valid IPV4 address available : connUnitLinkUnitId ="+linkVarArr[0] +" connUnitLinkIndex ="+linkVarArr[11] );
           }else{

                if(linkVarArr[4] == null){
                      out.info("FcFaDataModeller :  Unable To add NodePropertiesTable entry  via connUnitLink table as no valid WWN for Node available : connUnitLinkUnitId ="+linkVarArr[0] +" connUnitLinkIndex ="+linkVarArr[11] );
                 }else{
                       String nodeWWN = SnmpUtil.getWwnString(linkVarArr[4]);
                       // Layout: an IP address maps to a Properties keyed by node WWN, whose
                       // NodeInfoProperties hold a portPropertiesTable keyed by port WWN. Missing
                       // levels are created on the way down.
                       Properties nInfPropsTable = (Properties)nodePropertiesTable.get(nodeIp);
                       if(nInfPropsTable == null)
                       {
                              nInfPropsTable = new Properties(); //WWN and IP ---> Node Properties Entry -- Will have all the nodeInfo with nodeWwn as Key
                              nodePropertiesTable.put(nodeIp,nInfPropsTable);
                              out.info("FcFaDataModeller : Added nodeInfoPropsTable via connUnitLinkTable for IP :"+nodeIp +" Entry ="+nInfPropsTable);
                       }

                       NodeInfoProperties nProps = (NodeInfoProperties)nInfPropsTable.get(nodeWWN);
                       if(nProps == null)
                       {
                                nProps = new NodeInfoProperties();
                                nProps.setProperty("ipAddress",nodeIp);
                                nProps.setProperty("WWN",nodeWWN);
                                nInfPropsTable.put(nodeWWN,nProps);
                       }
                       // Unlike the name-server build, link data also overwrites values on an
                       // existing entry: node type, defaulting to 0, and node IP port, defaulting
                       // to -1.
                       nProps.nodeType = SnmpUtil.getIntValue(linkVarArr[3],0);
                       nProps.nodeIpPort = SnmpUtil.getIntValue(linkVarArr[7],-1);
                       out.info("FcFaDataModeller : Added nodeInfoPropsTable via connUnitLinkTable for nodeWWN :"+nodeWWN+" Entry ="+nProps);
                       // Add port to nodePropertiesTable
                       if(linkVarArr[9] == null){
                           out.info("FcFaDataModeller :  Unable To add NodePropertiesTable entry  via connUnitLink table as no valid WWN for Port available Node : connUnitLinkUnitId ="+linkVarArr[0] +" connUnitLinkIndex ="+linkVarArr[11] );
                       }else{
                                  String nPortWWN = SnmpUtil.getWwnString(linkVarArr[9]);
                                  String portIdentifier = SnmpUtil.getStringVersion(linkVarArr[8]);
                                  int portNumber = SnmpUtil.getIntValue(linkVarArr[10],-1);
                                  // A port entry is created only when absent, with its WWN and FC
                                  // id. The port number, default -1, is overwritten on every row.
                                  PortProperties portProps= (PortProperties)nProps.portPropertiesTable.get(nPortWWN);
                                  if(portProps == null)
                                  {
                                      portProps = new PortProperties();
                                      portProps.setProperty("WWN", nPortWWN);
                                      portProps.setProperty("portFcId", portIdentifier);
                                      nProps.portPropertiesTable.put(nPortWWN,portProps);
                                  }
                                  portProps.portNumber = portNumber;
                                  out.info("FcFaDataModeller : Added portProps via connUnitLinkTable:"+portProps);
                       }
                }
          }
   }

   /**
    * Walks the name-server table into a fresh IP to node WWN to port WWN structure. An agent that
    * does not answer connUnitSnsMaxEntry yields an empty table, which leaves name-server discovery
    * off unless link rows turn it on.
    */
   Properties createTmpNodePropertiesTableViaNs(String ipAddress,int snmpPort,int timeout,String community)
    {
   
        SnmpTarget nsTarget = new SnmpTarget();
        nsTarget.setTargetHost(ipAddress);
        nsTarget.setTargetPort(snmpPort);
        nsTarget.setCommunity(community);
        nsTarget.setTimeout(timeout);
        
        Properties tmpNodePropertiesTable = new Properties();
        nsTarget.setObjectID(".1.3.6.1.3.94.5.1.1.0");//connUnitSnsMaxEntry
        if(nsTarget.snmpGetVariable() == null)
        {
            out.warning(" Agent does not implement connUnitServiceSet :"+nsTarget.getTargetHost()+ "connUnitSnsMaxEntry Error returned Error : "+ nsTarget.getErrorString());
            nsTarget.releaseResources();
            return tmpNodePropertiesTable;
       }
       nsTarget.setObjectIDList(NS_ATTRIBUTES);
        SnmpVarBind [][] nsVarBindTable = SnmpUtil.rearrangeVarBindTableForHoles(nsTarget.snmpGetAllVariableBindings(),NS_ATTRIBUTES,1);

        if(nsVarBindTable != null)
        { 
            SnmpVar [][] nsTableVarArr = SnmpUtil.getVariablesTableFromVarBindsTable(nsVarBindTable);
            int nsRowCount = nsTableVarArr.length;
            for(int rowIdx = 0 ; rowIdx< nsRowCount;rowIdx++)
            {
                SnmpVar[] varArr = nsTableVarArr[rowIdx];
                if(varArr!=null){
                    // Links from NS Table for Switches without connUnitLink Entries
                    if (varArr[0] != null && varArr[11]!=null)
                    {
                        String sourcePortWwn = SnmpUtil.getWwnString(varArr[11].toBytes());
                        String destPortWwn = SnmpUtil.getWwnString(varArr[0].toBytes());
                        // A source-destination WWN pair is recorded in linkProps for each row that
                        // has both the port WWN and position 11.
                        linkProps.setProperty(sourcePortWwn, destPortWwn);
                    }
                    String[] nResultArr = SnmpUtil.processResponse(varArr);
                    String nodeIp = varArr[7] == null ? null : BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString) varArr[7]).toByteString());  //connUnitSnsNodeIPAddr
                    String nodeWWN = SnmpUtil.getWwnString(varArr[5]);  //connUnitSnsNodeWwn
                    String nodeSymbName = nResultArr[6];

                    String nPortType =  FcFaUtil.getNsPortType(nResultArr[3]);
                    String nPortWWN = SnmpUtil.getWwnString(varArr[0]);  //connUnitSnsPortWwn
                    String nPortSymbName =  nResultArr[4];
                    String portIdentifier = SnmpUtil.getStringVersion(varArr[2]);
                    String portIp = varArr[8] == null ? null : BrocadeUtil.getIpv4AddressFromIpv6(((SnmpString) varArr[8]).toByteString());
                    String ip4Address = null;

                    // The node IP is preferred, then the port IP, and a row with neither is
                    // skipped. Example: with the node IP absent and the port IP present, the node
                    // is filed under the port IP.
                    if(nodeIp != null){
                        ip4Address = nodeIp;
                    }else if(portIp == null){
                        out.info("FcFaDataModeller :  Unable To add NodePropertiesTable entry as no valid IPV4 address available : connUnitSnsId ="+varArr[9] +" connUnitSnsPortIndex ="+varArr[10]+" connUnitSnsPortIdentifier ="+varArr[2] );
                        nsTarget.releaseResources();
                        continue;
                    }else{
                        ip4Address = portIp;
                    }

                    // A missing node WWN skips both the node entry and the port entry for this
                    // row.
                    if(varArr[5] == null){ //connUnitSnsNodeWwn
                        out.warning("FcFaDataModeller :  Unable To add NodePropertiesTable entry for PortID  as no valid node WWN available  : connUnitSnsId ="+varArr[9] +" connUnitSnsPortIndex ="+varArr[10]+" connUnitSnsPortIdentifier ="+varArr[2] );
                        nsTarget.releaseResources();
                           
                    }else{

                        Properties tmpNodeInfPropsTable = (Properties)tmpNodePropertiesTable.get(ip4Address);
                  if(tmpNodeInfPropsTable == null)
                  {
                            tmpNodeInfPropsTable = new Properties(); //WWN and IP ---> Node Properties Entry -- Will have all the nodeInfo with nodeWwn as Key
                            tmpNodePropertiesTable.put(ip4Address,tmpNodeInfPropsTable);
                            out.info("FcFaDataModeller : Added nodeInfoPropsTable for IP via connUnitSnstable :"+ip4Address+" Entry ="+tmpNodeInfPropsTable);
                  }
          
                        // First seen wins: an existing node entry keeps its address, WWN and
                        // symbolic name and is not refreshed by later rows.
                        NodeInfoProperties tmpNodeInfoProps = (NodeInfoProperties)tmpNodeInfPropsTable.get(nodeWWN);
                  if(tmpNodeInfoProps == null)
                  {
                            tmpNodeInfoProps = new NodeInfoProperties();
                            tmpNodeInfoProps.setProperty("ipAddress",ip4Address);
                            tmpNodeInfoProps.setProperty("WWN",nodeWWN);
                            tmpNodeInfoProps.setProperty("symbName",nodeSymbName);
                            tmpNodeInfPropsTable.put(nodeWWN,tmpNodeInfoProps);
                            out.info("FcFaDataModeller : Added nodeInfoPropsTable via connUnitSnstable for nodeWWN :"+nodeWWN+" Entry ="+tmpNodeInfoProps);
                  }

                        if(varArr[0] == null)
                        {
                            out.info("FcFaDataModeller :  Unable To add NodePropertiesTable entry  via connUnitSnstable as no valid port WWN available  : connUnitSnsId ="+varArr[9] +" connUnitSnsPortIndex ="+varArr[10]+" connUnitSnsPortIdentifier ="+varArr[2] );
                            nsTarget.releaseResources();
                        }else{
                               // A port WWN already listed under this node is left unchanged. The
                               // port IP is stored only when present.
                               if(tmpNodeInfoProps.portPropertiesTable.get(nPortWWN) == null)
                               {
                                    PortProperties tmpPortProps = new PortProperties();
                                    tmpPortProps.setProperty("portType",nPortType);
                                    tmpPortProps.setProperty("WWN",nPortWWN);
                                    tmpPortProps.setProperty("symbName",nPortSymbName);
                                    tmpPortProps.setProperty("portFcId",portIdentifier);
                                    if(portIp != null)
                                       tmpPortProps.setProperty("ipAddress",portIp);
                                    tmpNodeInfoProps.portPropertiesTable.put(nPortWWN,tmpPortProps);
                                    out.info("FcFaDataModeller : Added tmpPortProps via connUnitSnsTable :"+tmpPortProps);
                               }else{
                                   out.info("FcFaDataModeller : Not Added tmpPortProps via connUnitSnsTable :"+nPortWWN+" as already Present in PortProperties Table") ;
                               }
                        }
                    }
                }
            }
       }else{
         out.warning(" Agent does not implement connUnitNsTable :"+nsTarget.getTargetHost()+ "connUnitSnsMaxEntry Error returned Error : "+ nsTarget.getErrorString());
       }
       nsTarget.releaseResources();
       return tmpNodePropertiesTable;
    }

    
    /**
     * Merges the temporary table into NodeModeller's shared table by inserting the temporary
     * objects themselves. Absent IPs, nodes and ports are added whole; entries already in the
     * shared table keep their values. A null argument returns at once.
     */
    private void updateNodePropertiesTable(Properties tmpNodePropertiesTable)
    {
        out.info("FcaFaDataModeller : updateNodePropertiesTable : tmpNodePropertiesTable ="+tmpNodePropertiesTable);
        
        if(tmpNodePropertiesTable == null )
        {
            out.info("FcaFaDataModeller : updateNodePropertiesTable : tmpNodePropertiesTable NULL. Returning");
            return;
        }  
            
         Properties nodePropertiesTable = NodeModeller.getNodePropertiesTable();
        Enumeration keys = tmpNodePropertiesTable.keys();
        while(keys.hasMoreElements()) 
        {
            String hostIp = (String)keys.nextElement();
            Properties tmpNodeInfPropsTable = (Properties)tmpNodePropertiesTable.get(hostIp);
            Properties nodeInfPropsTable= (Properties)nodePropertiesTable.get(hostIp);
            
             // An unknown IP takes the whole temporary per-IP table object, so its nodes and ports
             // join the shared table unchanged.
             if(nodePropertiesTable.get(hostIp) == null)
             {
                 nodePropertiesTable.put(hostIp,tmpNodeInfPropsTable);
                 continue;
             }
            
            Enumeration nKeys = tmpNodeInfPropsTable.keys();
            while(nKeys.hasMoreElements()) 
            {
                String nodeWWN = (String)nKeys.nextElement();
                NodeInfoProperties tmpNodeInfProps = (NodeInfoProperties)tmpNodeInfPropsTable.get(nodeWWN);
                NodeInfoProperties nodeInfProps= (NodeInfoProperties)nodeInfPropsTable.get(nodeWWN);
                
                if(nodeInfProps == null)
                {
                    nodeInfPropsTable.put(nodeWWN,tmpNodeInfProps);
                    continue;
               }else{
                //upate PortInfo
                   Enumeration pKeys = tmpNodeInfProps.portPropertiesTable.keys();
                   while(pKeys.hasMoreElements())
                   {
                       String portWWN = (String)pKeys.nextElement();
                       PortProperties portProps =  (PortProperties)nodeInfProps.portPropertiesTable.get(portWWN);
                       PortProperties tmpPortProps =  (PortProperties)tmpNodeInfProps.portPropertiesTable.get(portWWN);
                    // Only missing ports are added; a port already known under this node keeps its
                    // existing properties.
                    if(portProps == null)
                    {
                        nodeInfProps.portPropertiesTable.put(portWWN,tmpPortProps);
                   }
             }
          }
        }
      }
        out.info("FcaFaDataModeller : updateNodePropertiesTable : updated nodePropertiesTable ="+nodePropertiesTable);
    }
   /**
    * Adds a row to the switch's trap-recipient table, indexed by this host's address and the
    * standard SNMP trap port 162, and sets one column to 3. It uses the MIB file under nmsHome;
    * any exception is logged and swallowed.
    */
   private void setTrapRecipientForSwitch(String switchIP,int switchPort)
   {
	 try
    {
      String hostIP = null;
      InetAddress inet = InetAddress.getLocalHost();
      hostIP = inet.getHostAddress();  
      SnmpUtil snmpUtil = new  SnmpUtil(nmsHome+"mibs"+File.separator+"v3_0FA.mib",switchIP,switchPort);
      String[] oidList = {".1.3.6.1.3.94.2.3.1.4"};
      String[] oidValues = {"3"};
      
      String[] indexArr =  {hostIP,"162"};
      boolean rowAddition = snmpUtil.addTableRow(indexArr,oidList,oidValues);
      out.info("SAN::::FcFaDataModeller::::setTrapRecipientForSwitch()::::Trap recipient:"+hostIP+" configuration status:"+rowAddition);
    }catch(Exception e){
        e.printStackTrace();
        out.throwing("FcFaDataModeller", "setTrapRecipientForSwitch", e);
    }
   }
   /**
    * Raises an event whose entity is moName plus _STATE, with the given severity, category and
    * text, through the EventAPI. Failures are logged and do not reach the modelling code.
    */
   private void generateStatusPollEvent(int severity,String message,String moName,String category)
   {
     out.info("SAN::::FcFaDataModeller::::generateStatusPollEvent()::::called for NAME:"+moName+"  SEVERITY:"+severity);
     try{
         InputEvent eventObj = new InputEvent();
         Properties eventProp = new Properties();
         eventProp.put("entity",moName+"_STATE");
         eventProp.put("source",moName);
         eventProp.put("severity",severity+"");
         eventProp.put("category",category);
         eventProp.put("text",message);
         eventProp.put("time",System.currentTimeMillis()+"");
         eventObj.setProperties(eventProp);
         EventAPI  eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
         eventAPI.addEvent(eventObj);
       }catch(Exception e){
        e.printStackTrace();
        out.throwing("FcFaDataModeller", "generateStatusPollEvent", e);
      }
    }

    /**
     * Queries FcFaSwitch for rows with this CONN_UNIT_ID and returns true if any returned value
     * equals it exactly. A query failure is logged and reads as not added, so the unit would be
     * modelled again.
     */
    public static boolean isFcConnUnitIdAlreadyAdded(String connUnitId)
    {
        boolean isAlreadyAdded = false;
        DataSet ds = null;
        try
        {
            // SELECT CONN_UNIT_ID FROM FcFaSwitch WHERE CONN_UNIT_ID = connUnitId
            Table table = new Table("FcFaSwitch");
            SelectQueryImpl selectQuery = new SelectQueryImpl(table);
            selectQuery.addSelectColumn(new Column("FcFaSwitch",  "CONN_UNIT_ID")); // NO I18N
            Criteria criteria = new Criteria(new Column("FcFaSwitch", "CONN_UNIT_ID"), connUnitId, 0);
            selectQuery.setCriteria(criteria);
            
            RelationalAPI relApi= RelationalAPI.getInstance();
            ConnectionPool connPool = ConnectionPool.getInstance();
            Connection conn = connPool.getConnection();
            ds = relApi.executeQuery(selectQuery, conn);
             while(ds.next())
             {
              String tmpConnUnitId = (String)ds.getValue(1);
              if(tmpConnUnitId.equals(connUnitId))
              {
                  out.info("connUnitId : " + tmpConnUnitId + " Is Already Present");
                  isAlreadyAdded= true;
              }
             } 
        }catch(Exception e)
        {
            e.printStackTrace();
            out.warning(" Exception in checking connUnitId : " + e.getMessage());
            out.throwing(" Exception in checking connUnitId : ", e.getMessage(), e);
            
         }finally{
                // Errors while closing are ignored, so the result is still returned.
                try{if(ds!=null){ds.close();}
                }catch(Exception dse){}
         }
        return isAlreadyAdded;
    }
  }
