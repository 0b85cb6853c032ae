/*
 * Models a tape library reached over SNMP and stores it as topology objects, database rows and
 * events. modelData accepts only MOs of type "TapeLibrary" and passes them to
 * modelAdicTapeLibrary, which reads the product scalars, the component table, the general-info row
 * and the drive table through one SnmpTarget. The chosen component's index is kept in the
 * componentId field. It is then appended to the general-info OIDs and searched for in drive-row
 * OIDs by processVarbindForIndices, so the component table must be read before either of those
 * steps. Topology objects for the library, each drive and each drive port go to TopoAPI as soon as
 * they are built, while all database rows collect in one DataObject that is written once at the
 * end. Severities other than clear raise status-poll events through EventAPI, and the library's
 * availability goes to SANAvailabilityAPI.
 */
package com.adventnet.san.modelling;

import com.adventnet.nms.eventdb.EventAPI;
import com.adventnet.nms.eventdb.InputEvent;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.topodb.TopoObject;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataObject;
import com.adventnet.san.SANAvailabilityAPI;
import com.adventnet.san.utils.AdicUtil;
import com.adventnet.san.utils.SANDBUtil;
import com.adventnet.san.utils.SnmpUtil;
import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

/**
 * One instance carries componentId from one modelling run to the next, because the field is not
 * reset at the start of modelAdicTapeLibrary.
 */
public class AdicTapeLibraryDataModeller implements SANDeviceModeller
{
    /**
     * Progress messages are logged at info and failures at warning, or through Logger.throwing in
     * the helper methods.
     */
    static Logger out = Logger.getLogger("com.adventnet.san.modelling");
    
    
    /**
     * Scalar OIDs fetched in a single get. The response array is read by position in
     * modelAdicTapeLibrary, so resultArr[0] through resultArr[7] follow this order, and inserting
     * or reordering entries shifts every assignment there.
     */
    private static final String[] PRODUCT_AGENT_INFO = 
                                                         {
                                                             /* ASPBlades1ProductInfo */
                                                             ".1.3.6.1.4.1.3764.1.1.10.1.0",
                                                             /* ASPBlades1AgentInfo */
                                                             ".1.3.6.1.4.1.3764.1.1.10.2.0",
                                                             /* ASPAgentProductName */
                                                             ".1.3.6.1.4.1.3764.1.1.10.3.0",
                                                             /* ASPAgentDisplayName */
                                                             ".1.3.6.1.4.1.3764.1.1.10.4.0",
                                                             /* ASPAgentDescription */
                                                             ".1.3.6.1.4.1.3764.1.1.10.5.0",
                                                             /* ASPAgentVendor */
                                                             ".1.3.6.1.4.1.3764.1.1.10.6.0",
                                                             /* ASPAgentSysVer */
                                                             ".1.3.6.1.4.1.3764.1.1.10.7.0",
                                                             /* ASPAgentAdicSerialNumber */
                                                             ".1.3.6.1.4.1.3764.1.1.10.10.0"
                                                         };
    
    /**
     * Column OIDs walked together as one table. Position 0 (compIndex) is the value turned into
     * componentId by getComponentId, and position 1 (compType) decides whether a row is used. The
     * remaining positions land in resultArr[2] through resultArr[6] in this order.
     */
    private static final String[] COMPONENT_TABLE_INFO = 
                                                     {
                                                         /* compIndex */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.1",
                                                         /* compType */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.2",
                                                         /* compLocation */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.5",
                                                         /* compVendor */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.6",
                                                         /* compSerialNumber */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.7",
                                                         /* compNetAddr */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.8",
                                                         /* compFirmVersion */
                                                         ".1.3.6.1.4.1.3764.1.1.30.10.1.11"
                                                     };

    
    /**
     * Index suffix of the selected component, set while the component table is processed and read
     * by processVarbindForIndices and the OID builders. While it is empty,
     * processVarbindForIndices leaves every slot null, so no drive row refreshes the media or
     * location fields.
     */
    private String componentId = "";
   
    
    /* 
     * MIB tables and their members for collecting the Tape Library Data
     */
    
    // PH General Info Table 
    private static final String[] PH_GENERAL_INFO = 
                                                    {
                                                        /* phSlotCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.2.",
                                                        /* phDriveCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.4.",
                                                        /* phOnlineStatus */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.5.",
                                                        /* phAutoInventoryMode */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.7.",
                                                        /* phAutoCalibrateMode */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.8.",
                                                        /* phAutoConfigureMode */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.9.",
                                                        /* phAisleCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.10.",
                                                        /* phOperatingMode */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.11.",
                                                        /* phStorageCartridgeCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.12.",
                                                        /* phCleaningCartridgeCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.13.",
                                                        /* phAutoCleaningMode */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.15.",
                                                        /* phDoorStatus */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.16.",
                                                        /* phFrameCount */
                                                        ".1.3.6.1.4.1.3764.1.1.200.20.80.10.1.17."
                                                    };

   
    
    // PH Drive Table
    private static final String[] PH_DRIVE_INFO = 
                                                        {
                                                            /* phDriveIndex */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.1",
                                                            /* drvRow */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.2",
                                                            /* phDriveLogAddr */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.3",
                                                            
                                                            /* phDriveAdicWwn */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.5",
                                                            /* phDriveVendor */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.6",
                                                            /* phDriveProduct */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.7",
                                                            /* phDriveSn */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.8",
                                                            /* phDriveNeedsClean */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.9",
                                                            /* phDriveAutoCleaning */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.10",
                                                            /* phDriveConnectionType */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.11",
                                                            /* phDriveStatus */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.15",
                                                            /* phDriveAdicFcPortId */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.17",
                                                            /* phDriveCompressionOn */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.18",
                                                            /* phDriveWriteProtected */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.19",
                                                            /* phDriveLoadCount */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.20",
                                                            /* phDriveCleaningCount */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.21",
                                                            /* phDrivePowerStatus */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.22",
                                                            /* phDriveReadErrorCount */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.23",
                                                            /* phDriveWriteErrorCount */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.24",
                                                            /* phDriveMbytesRead */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.25",
                                                            /* phDriveMbytesWritten */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.26",
                                                            /* phDriveFirmwareVersion */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.27",
                                                            /* phDriveOnlineStatus */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.29",
                                                            /* phDriveRasStatus */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.110.1.31",
                                                            /* phDriveHrsMounts */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.112.1.4",
                                                            /* phFcPortNegotiatedSpeed */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.116.10.1.2",
                                                            /* phFcPortNegotiatedType */
                                                            ".1.3.6.1.4.1.3764.1.1.200.20.80.116.10.1.4"
                                                        };
    
    
   
    
    
    
    /**
     * Only MOs whose "type" property is "TapeLibrary" are modelled; any other type returns false
     * without sending any SNMP request. Exceptions thrown inside modelAdicTapeLibrary before its
     * own try, such as a non-numeric "snmpport" or "timeout", are caught here, and the method
     * returns false.
     */
    @Override
    public boolean modelData(Properties moProps , TopoAPI topoApi)
    {
        out.info("[AdicTapeLibraryDataModeller-modelData] Modelling started...");
        
        // Stays false unless the library branch runs and reports success, so the final log line
        // shows false both for skipped types and for failures.
        boolean result = false;
        
        String type = moProps.getProperty("type");
        
        if(type.equals("TapeLibrary"))
        {
            try
            {
                result = modelAdicTapeLibrary (moProps , topoApi);
            }
            catch(Exception e)
            {
                out.info("[AdicTapeLibraryDataModeller-modelData] Exception occured while modelling Adic library");
                e.printStackTrace();
            }
        }
        
        out.info("[AdicTapeLibraryDataModeller-modelData] Modelling done successfully :: " + result);
        return result;
    }
    
    
    /**
     * Runs the whole discovery in a fixed order: product scalars, component table (sets
     * componentId), the library TopoObject, general info (needs componentId), status event and
     * availability, library rows, then one pass over the drive table that adds a drive MO, a port
     * MO and their rows for each row. Returns true only when the final DataAccess.add completes.
     * Any exception in the main try returns false, but topology objects and events already added
     * by then stay in place.
     */
    private boolean modelAdicTapeLibrary (Properties moProps , TopoAPI topoApi)
    {
        String moName = moProps.getProperty("name");
        String ipAddress = moProps.getProperty("ipAddress");
        out.info("[AdicTapeLibraryDataModeller-modelAdicTapeLibrary] moName- " + moName + "  &&  ipAddress- " + ipAddress);
        
        // These parses run outside the try, so a missing or non-numeric value throws to modelData
        // instead of reaching this method's catch and finally.
        int port = Integer.parseInt(moProps.getProperty("snmpport"));
        String community = moProps.getProperty("community");
        int timeout = Integer.parseInt(moProps.getProperty("timeout"));
        String modelId = moProps.getProperty("modelId");
        
        // Starts at 0, so if the general-info get returns null the check against 5 still raises a
        // library event, whose message then has an empty status text.
        int libraryStatus = 0;
        SnmpTarget target = null;
        
        try
        {
            // for product agent information 
            String productMibVersion = "";
            String snmpAgentVersion = "";
            String productName = "";
            String productDisplayName = "";
            String productDescription = "";
            String productVendor = "";
            String productVersion = "";
            String productSerialNumber = "";
            
            String componentType = "";
            String componentLocation = "";
            String componentVendor = "";
            String componentSn = "";
            String componentStatus = "";
            String componentFirmwareVersion = "";
               
            // for ph general info
            String numPhSlots = "";
            String numPhDrives = "";
            String onlineStatus = "";
            String autoInventoryMode = "";
            String autoCalibrateMode = "";
            String autoConfigureMode = "";
            String numPhAisles = "";
            String operatingMode = "";
            String numStorageCartridges = "";
            String numCleaningCartridges = "";
            String autoCleaning = "";
            String doorStatus = "";
            String numPhFrames = "";
            
            // for ph drive info
            String driveLocation = "";
            
            String suppCartridgeModels = "";
            String mediaDomainIndex = "";
            String mediaTypeIndex = "";
            String phSegmentAisle = "";
            String phSegmentFrame = "";
            String phSegmentRack = "";
            String phSegmentSection = "";
            String phSegmentColumn = "";
            String phDriveRow = "";
            
            String phDriveElementAddr = "";
            String phDriveScsiId = "";
            String phDriveWWn = "";
            String phDriveVendor = "";
            String phDriveProduct = "";
            String phDriveSerialNumber = "";
            String phDriveNeedsCleaning = "";
            String phDriveAutoCleaning = "";
            String phDriveInterfaceType = "";
            String phDriveStatus = "";
            String phDriveFcPortId = "";
            String phDriveCompressionOn = "";
            String phDriveWriteProtected = "";
            String phDriveNumLoads = "";
            String phDriveNumCleans = "";
            String phDriveReadErrors = "";
            String phDriveWriteErrors = "";
            String phDriveMBytesRead = "";
            String phDriveMBytesWritten = "";
            String phDrivePowerStatus = "";
            String phDriveFirmwareVersion = "";
            String phDriveOnlineStatus = "";
            String phDriveRasStatus = "";
            String phDriveHourlyMounts = "";
            
            String fcPortNegotiatedSpeed = "";
            String fcPortNegotiatedType = "";
            
            target = new SnmpTarget();
            target.setTargetHost(ipAddress);
            target.setTargetPort(port);
            target.setCommunity(community);
            target.setTimeout(timeout);
            target.setAttemptPartial(true);
            
            // modelling Product & Agent Information
            target.setObjectIDList(PRODUCT_AGENT_INFO);
            // A null result skips the block and leaves all product strings empty. Of these, only
            // productName and productDescription are written to the database later.
            SnmpVar[] productAgentInfoVarArr = target.snmpGetVariables();
            if(productAgentInfoVarArr != null)
            {
                String[] resultArr = SnmpUtil.processResponse(productAgentInfoVarArr);
                productMibVersion = resultArr[0];
                snmpAgentVersion = resultArr[1];
                productName = resultArr[2];
                productDisplayName = resultArr[3];
                productDescription = resultArr[4];
                productVendor = resultArr[5];
                productVersion = resultArr[6];
                productSerialNumber = resultArr[7];
            }
            
            // modelling Component Table Information
            target.setObjectIDList(COMPONENT_TABLE_INFO);
            // Walks all component columns and passes the rows to
            // SnmpUtil.rearrangeVarBindTableForHoles together with the column list. The result is
            // iterated one row at a time below.
            SnmpVarBind[][] componentTableVarbind = 
                                 SnmpUtil.rearrangeVarBindTableForHoles(target.snmpGetAllVariableBindings() , COMPONENT_TABLE_INFO,6);
            
            if (componentTableVarbind != null)
            {
                // Every row whose compType is "1" overwrites componentId and the component fields,
                // so when several rows match, the last one in walk order wins. When none match,
                // componentId keeps whatever value it already had.
                for(int i=0;i< componentTableVarbind.length;i++)
                {
                    SnmpVarBind[] spVarBindArray = componentTableVarbind[i];
                    SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArray);
                    
                    if (varArr != null)
                    {
                        String[] resultArr = SnmpUtil.processResponse(varArr);
                        
                        componentType = resultArr[1];
                        if (componentType.equals("1"))  // only components of compType 1 are modelled
                        {
                            // Uses the raw compIndex value (varArr[0]), not its processed string,
                            // because getComponentId needs the underlying bytes.
                            componentId = getComponentId(varArr[0]);
                            
                            componentLocation = resultArr[2];
                            componentVendor = resultArr[3];
                            componentSn = resultArr[4];
                            componentStatus = resultArr[5];
                            componentFirmwareVersion = resultArr[6];
                        }
                    }
                }
            }
        
            
            
            // Start of Modelling Tape Library
            
            // adding Topology information in the DB
            TopoObject topoObj = new TopoObject();
            // The library object is added to topology before any database row exists. It is a
            // container so that the drive MOs added later can name it as their parent key.
            topoObj.setName(moName); 
            topoObj.setType("TapeLibrary");
            topoObj.setIpAddress(ipAddress);
            topoObj.setCommunity(community);
            topoObj.setSnmpport(port);
            topoObj.setTester("usertest");
            
            // componentId, modelId and timeout are stored as user properties on the library
            // object.
            topoObj.setUserProperty("componentId", componentId);
            topoObj.setUserProperty("modelId" , modelId);
            topoObj.setUserProperty("timeout" , Integer.toString(timeout));
            
            topoObj.setUClass(moProps.getProperty("statusPoller"));
            // new Integer and new Boolean parse the raw property strings. A missing or non-numeric
            // "pollInterval" throws here, before addObject, so no topology object has been added
            // at that point.
            topoObj.setPollInterval( new Integer(moProps.getProperty("pollInterval")) );
            topoObj.setStatusPollEnabled( new Boolean(moProps.getProperty("enabled")) );
            topoObj.setIsContainer(true);
            topoApi.addObject(topoObj);
            
            // records the parent MO name so that MOs modelled later (e.g. the tape drives)
            // can find their parent Tape Library MO
            moProps.setProperty("parentMObj" , moName);   
         
            // modelling PH General Info Table
            
            String[] tmpPhGeneralInfo = new String[PH_GENERAL_INFO.length];
            // Each general-info OID ends with a dot, so appending componentId produces the full
            // instance OID. For example, a column prefix ending in ".1.2." followed by componentId
            // C gives ".1.2.C".
            for (int i=0;i<PH_GENERAL_INFO.length;i++)
            {
                tmpPhGeneralInfo[i] = PH_GENERAL_INFO[i] + componentId;
            }
            target.setObjectIDList(tmpPhGeneralInfo);
                       
            // Read by position like the other scalar gets. Index 2 (online status) is used twice:
            // once as display text and once as the severity that decides whether an event is
            // raised.
            SnmpVar[] phGeneralInfoVarArr = target.snmpGetVariables();
            if (phGeneralInfoVarArr != null)
            {
                String[] resultArr = SnmpUtil.processResponse(phGeneralInfoVarArr);
                
                numPhSlots = resultArr[0];
                numPhDrives = resultArr[1];
                onlineStatus = AdicUtil.getLibraryStatus(resultArr[2]);
                
                // Severity derived from the same raw online-status value. The check below raises
                // an event for every value except 5.
                libraryStatus = AdicUtil.getLibrarySeverityFromStatus(resultArr[2]);
                
                autoInventoryMode = AdicUtil.getLibraryAutoInventoryMode(resultArr[3]);
                autoCalibrateMode = AdicUtil.getLibraryAutoCalibrateMode(resultArr[4]);
                autoConfigureMode = AdicUtil.getLibraryAutoConfigureMode(resultArr[5]);
                numPhAisles = resultArr[6];
                operatingMode = AdicUtil.getLibraryOperatingMode(resultArr[7]);
                numStorageCartridges = resultArr[8];
                numCleaningCartridges = resultArr[9];
                autoCleaning = AdicUtil.getLibraryAutoCleaning(resultArr[10]);
                doorStatus = AdicUtil.getLibraryDoorStatus(resultArr[11]);
                numPhFrames = resultArr[12];
            }
            
            // generating status poll events for PH TapeLibrary (if library is down or not)
            if(libraryStatus != 5)   // no need to create an event when the library status is clear
            {
                // The message carries the translated status text, and the event is filed under the
                // library's own MO name.
                String eventMessage = "TAPE LIBRARY STATUS: " + onlineStatus;
                generateStatusPollEvent(libraryStatus, eventMessage, moName, "TapeLibrary");
            }
            
            // The same timestamp is used for the availability entry and for the library's
            // managed-object row, so the two records agree.
            long libraryDiscoveredTime = System.currentTimeMillis();
            // initialEntry runs before setAvailable, so the library is first recorded at discovery
            // time and then marked unavailable only when needed.
            SANAvailabilityAPI.getInstance().initialEntry(moName , libraryDiscoveredTime);
            
            // The check is a case-insensitive substring test. An empty status (from a failed
            // general-info get) has no "ONLINE" in it, so the library is marked unavailable.
            if(onlineStatus.toUpperCase().indexOf("ONLINE") == -1)
            {
                SANAvailabilityAPI.getInstance().setAvailable(moName , false);
            }
            
            
            //Adding values to DataObject
            DataObject adicLibraryObject = DataAccess.constructDataObject();

            // Returns the key that every later library row uses. Drive and port rows get their own
            // keys from the same call further down.
            Object deviceId = SANDBUtil.addSanManagedObjectRow(adicLibraryObject, moName, "NULL",
                                                                componentLocation , libraryDiscoveredTime + "");
            
            // Mixes component-table values (vendor, firmware, serial) with product-agent values
            // (name, description). All of them are empty strings if their SNMP read returned
            // nothing.
            SANDBUtil.addProductInfoRow(adicLibraryObject, deviceId, componentVendor, productName, "ADIC", componentFirmwareVersion, productDescription, componentSn);
            SANDBUtil.addTechSupportInfoRow(adicLibraryObject, deviceId, "Not Available", "Not Available",
                                                        "Not Available", "Not Available", "Not Available");
    
            // A fixed list of drive types; it is not read from the device.
            String suppDriveTypes = "IBM LTO-1/2 LVD SCSI/FC, Quantum SDLT 320 LVD SCS";
            // Wrapped in its own try so that a failure to build this one row is logged and
            // modelling continues with the vendor-specific library row and the drives.
            try
            {
                SANDBUtil.addTapeLibraryRow(adicLibraryObject, deviceId, suppDriveTypes, numPhDrives, numPhSlots, "0", numStorageCartridges, "FC/SCSI", onlineStatus);
            }
            catch(Exception e)
            {
                out.warning("[ AdicTapeLibraryDataModeller - modelAdicTapeLibrary ] Exception while adding the Tape Library Row. Message = " + e.getMessage());
                e.printStackTrace();
            }
            
            // Stores the translated mode and status strings from the general-info table in the
            // vendor-specific library row under the same deviceId.
            AdicUtil.addTapeLibraryRow(adicLibraryObject, deviceId, autoInventoryMode,
                                    autoCalibrateMode, autoConfigureMode, numPhAisles, operatingMode, numCleaningCartridges, autoCleaning, doorStatus , numPhFrames);
            
            // modelling PH Drive Info Table
            target.setObjectIDList(PH_DRIVE_INFO);
            // Walks all drive columns at once. Each element of the result is one row, whose
            // varbinds line up with PH_DRIVE_INFO by position.
            SnmpVarBind[][] phDriveInfoVarbind = target.snmpGetAllVariableBindings();
            if (phDriveInfoVarbind != null)
            {
                // j counts rows in walk order and becomes the drive's number in its name, so the
                // first row gives "_DRIVE1". If the walk order changes between runs, the names
                // move with it.
                for(int j=0;j < phDriveInfoVarbind.length;j++)
                {
                    SnmpVarBind[] spVarBindArray = phDriveInfoVarbind[j];
                    // Splits the first varbind's OID into componentId and eight index parts; see
                    // processVarbindForIndices for the layout.
                    String[] phDriveIndexValues = processVarbindForIndices(spVarBindArray);
                    // Only rows whose first OID carries componentId refresh the media and
                    // location fields. For any other row, suppCartridgeModels and driveLocation
                    // keep the values of the last matching row, or their initial values if no row
                    // has matched yet.
                    if(phDriveIndexValues[0] != null && phDriveIndexValues[0].equals(componentId))
                    {
                        // Index slots 1 and 2 feed the media-type lookup, which sends its own SNMP
                        // get for each matching row.
                        mediaDomainIndex = phDriveIndexValues[1];
                        mediaTypeIndex = phDriveIndexValues[2];
                        // processing mediaTypeIndex values
                        suppCartridgeModels = processMediaTypeIndex(componentId ,mediaDomainIndex , mediaTypeIndex , moProps, topoApi);
                        
                        // Slots 3 through 8 hold the segment position. For example, an OID ending
                        // in ".C.1.2.3.4.5.6.7.8" yields Aisle 3, Frame 4, Rack 5, Section 6,
                        // Column 7 and Row 8.
                        phSegmentAisle = phDriveIndexValues[3];
                        phSegmentFrame = phDriveIndexValues[4];
                        phSegmentRack = phDriveIndexValues[5];
                        phSegmentSection = phDriveIndexValues[6];
                        phSegmentColumn = phDriveIndexValues[7];
                        phDriveRow = phDriveIndexValues[8];
                        
                        // Continuing the example, driveLocation becomes
                        // "Aisle3_Frame4_Rack5_Section6_Column7_Row8". It is the location stored
                        // for both the drive row and the port row.
                        driveLocation = "Aisle"+phSegmentAisle+"_Frame"+phSegmentFrame+"_Rack"+phSegmentRack+"_Section"+phSegmentSection+"_Column"+phSegmentColumn+"_Row"+phDriveRow;
                    }
                     
                    SnmpVar[] varArr = SnmpUtil.getVariablesFromVarBinds(spVarBindArray);
                    
                    if (varArr != null)
                    {
                        String[] resultArr = SnmpUtil.processResponse(varArr);
                        
                        // Replaces the index-derived phDriveRow with the value in column 0.
                        // driveLocation has already taken the index value, so the location string
                        // and the row columns written below can differ.
                        phDriveRow = resultArr[0];
                        phDriveElementAddr = resultArr[1];
                        phDriveScsiId = resultArr[2];
                        // The WWN is formatted from the raw variable instead of the processed
                        // string, so it uses its own conversion in SnmpUtil.
                        phDriveWWn = SnmpUtil.getWwnString(varArr[3]);
                        phDriveVendor = resultArr[4];
                        phDriveProduct = resultArr[5];
                        phDriveSerialNumber = resultArr[6];
                        phDriveNeedsCleaning = AdicUtil.getDriveNeedsCleaning(resultArr[7]);
                        phDriveAutoCleaning = AdicUtil.getDriveAutoCleaning(resultArr[8]);
                        phDriveInterfaceType = AdicUtil.getDriveInterfaceType(resultArr[9]);
                        phDriveStatus = AdicUtil.getDriveStatus(resultArr[10]);
                        phDriveFcPortId = resultArr[11];
                        phDriveCompressionOn = AdicUtil.getDriveCompressionOn(resultArr[12]);
                        phDriveWriteProtected = AdicUtil.getDriveWriteProtected(resultArr[13]);
                        phDriveNumLoads = resultArr[14];
                        phDriveNumCleans = resultArr[15];
                        phDrivePowerStatus = AdicUtil.getDrivePowerStatus(resultArr[16]);
                        phDriveReadErrors = resultArr[17];
                        phDriveWriteErrors = resultArr[18];
                        phDriveMBytesRead = resultArr[19];
                        phDriveMBytesWritten = resultArr[20];
                        phDriveFirmwareVersion = resultArr[21];
                        phDriveOnlineStatus = AdicUtil.getDriveOnlineStatus(resultArr[22]);
                        phDriveRasStatus = AdicUtil.getDriveRasStatus(resultArr[23]);
                        
                        // Severity comes from the same raw RAS status (column 23) that is
                        // translated into phDriveRasStatus for display.
                        int libDriveStatus = AdicUtil.getDriveSeverityFromRasStatus(resultArr[23]);
                        
                        phDriveHourlyMounts = resultArr[24];
                        
                        fcPortNegotiatedSpeed = AdicUtil.getDriveFcPortNegotiatedSpeed(resultArr[25]);
                        fcPortNegotiatedType = AdicUtil.getDriveFcPortNegotiatedType(resultArr[26]);
                        
                        // adding LibraryTapeDrive MOs in the DB
                        ManagedObject driveMO = new ManagedObject();
                        // Drive names are built from the library name, so a library "LIB" gets
                        // "LIB_DRIVE1", "LIB_DRIVE2", and so on. Port names below extend these
                        // names.
                        String driveName = moName+"_DRIVE"+(j+1);
                        driveMO.setName(driveName); 
                        driveMO.setType("LibraryTapeDrive");
                        driveMO.setTester("usertest");
                        driveMO.setUClass(moProps.getProperty("statusPoller"));
                        // Integer.parseInt is applied again for each drive, so the same
                        // "pollInterval" property must parse for every row.
                        driveMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        driveMO.setStatusPollEnabled(new Boolean(moProps.getProperty("enabled")));
                        // The parent key is the library's MO name, which is the same value
                        // recorded earlier as "parentMObj".
                        driveMO.setParentKey(moName);
                        driveMO.setIsContainer(true);
                        
                        // Removes the first column's prefix plus a dot from the first varbind's
                        // OID, leaving the row index, which is kept on the MO as its "instance"
                        // property.
                        String instance = SnmpUtil.getInstanceString(spVarBindArray[0] , PH_DRIVE_INFO[0] + ".");
                        driveMO.setUserProperty("instance", instance);
                        topoApi.addObject(driveMO);          
                        
                     // generating status poll events for LibraryTapeDrive (if libraryTape Drive is down or not)
                        if(libDriveStatus != 5)   // no need to create logger event for library drives that are up  
                        {
                            // The event is filed under the drive MO's name with category
                            // "TapeLibrary", the same category used for library events.
                            String eventMessage = "LIBRARY TAPE DRIVE STATUS : " + phDriveRasStatus;
                            generateStatusPollEvent(libDriveStatus, eventMessage, driveMO.getName(), "TapeLibrary");
                        }
                        
                        long driveDiscoveredTime = System.currentTimeMillis();
                        // Each drive gets its own managed-object row and key. This key, together
                        // with the library's deviceId, links the drive rows below.
                        Object deviceIndexId = SANDBUtil.addSanManagedObjectRow(adicLibraryObject, driveMO.getName(), "NULL",
                                                                                driveLocation , driveDiscoveredTime + "");
                    
                            // The supported cartridge models come from the most recent row whose
                            // index matched componentId, or "Not Available" when its lookup
                            // returned nothing.
                            SANDBUtil.addTapeDriveRow(adicLibraryObject, deviceIndexId , phDriveProduct, phDriveInterfaceType, suppCartridgeModels, phDriveRasStatus);
                        
                        // adding the LibraryTape Drive data in the DB
                        SANDBUtil.addLibraryTapeDriveRow(adicLibraryObject, deviceIndexId, deviceId, phDriveRow, phDriveElementAddr);
                        // Stores the translated drive status, mode and counter values under the
                        // drive's key. The counter values are stored exactly as the device
                        // reported them.
                        AdicUtil.addLibraryTapeDriveRow(adicLibraryObject, deviceIndexId , phDriveNeedsCleaning , phDriveAutoCleaning , phDriveStatus , 
                                phDriveCompressionOn , phDriveWriteProtected , phDriveNumLoads , phDriveNumCleans , 
                                phDrivePowerStatus , phDriveReadErrors , phDriveWriteErrors , phDriveMBytesRead , phDriveMBytesWritten , phDriveOnlineStatus , 
                                phDriveRasStatus , phDriveHourlyMounts);
                        
                        // adding the interface and product info of the LibraryTape Drive in the DB
                        
                        if(phDriveInterfaceType.indexOf("SCSI")!=-1)
                        {
                            // The interface choice here is an if/else: a type string containing
                            // "SCSI" gets only a SCSI row, even if it also contains "FC". A type
                            // containing neither gets no interface row.
                            SANDBUtil.addScsiInfoRow(adicLibraryObject, deviceIndexId, phDriveScsiId);
                        }
                        else if(phDriveInterfaceType.indexOf("FC")!=-1)
                        { 
                            SANDBUtil.addFcInfoRow(adicLibraryObject, deviceIndexId, phDriveWWn);
                        }
                        
                        // The drive vendor is passed twice and the product name twice, filling two
                        // parameters each in SANDBUtil.addProductInfoRow.
                        SANDBUtil.addProductInfoRow(adicLibraryObject, deviceIndexId, phDriveVendor, phDriveProduct, phDriveVendor,
                                                                phDriveFirmwareVersion, phDriveProduct, phDriveSerialNumber);
                        
                        
                        //adding the Managed Object for the TAPE LIBRARY DRIVE PORT in the DB
                        ManagedObject portMO = new ManagedObject();
                        // Each drive gets exactly one port, so for "LIB_DRIVE2" the port is
                        // "LIB_DRIVE2_PORT1".
                        String portName = driveName+"_PORT1";
                        portMO.setName(portName); 
                        portMO.setType("TapeLibraryDrivePort");
                        portMO.setTester("usertest");
                        portMO.setUClass(moProps.getProperty("statusPoller"));
                        portMO.setPollInterval(Integer.parseInt(moProps.getProperty("pollInterval")));
                        // Unlike the drive, the port MO sets no status-poll flag and no container
                        // flag; its parent key is the drive's name.
                        portMO.setParentKey(driveName);
                        topoApi.addObject(portMO);
                        
                        long portDiscoveredTime = System.currentTimeMillis();
                        // The port gets its own managed-object row. It shares the drive's location
                        // string and uses its own discovery timestamp.
                        Object libraryDevicePortId = SANDBUtil.addSanManagedObjectRow(adicLibraryObject, portName, "NULL",
                                                                driveLocation , portDiscoveredTime + "");
                        
                        if(phDriveInterfaceType.indexOf("SCSI")!=-1)
                        {
                            // On SCSI ports the speed field is "Not Available", because the
                            // negotiated speed is only used on the FC branch.
                            SANDBUtil.addPortRow(adicLibraryObject, libraryDevicePortId, phDriveRow, phDriveRasStatus,"Not Available", "MB/s");
                            SANDBUtil.addScsiInfoRow(adicLibraryObject, libraryDevicePortId, phDriveScsiId);
                            AdicUtil.addTapeLibraryDrivePortRow(adicLibraryObject, deviceIndexId, libraryDevicePortId);
                        }
                        // This is a separate if, not an else, so a type string containing both
                        // "SCSI" and "FC" adds port rows for both branches and links the port to
                        // the drive twice.
                        if(phDriveInterfaceType.indexOf("FC")!=-1)
                        {
                            SANDBUtil.addPortRow(adicLibraryObject, libraryDevicePortId, phDriveRow, phDriveRasStatus, fcPortNegotiatedSpeed, "MB/s");
                            SANDBUtil.addFcPortRow(adicLibraryObject, libraryDevicePortId, phDriveFcPortId, fcPortNegotiatedType);
                            // For "LIB_DRIVE2_PORT1" the result is "DRIVE2 PORT1". replaceAll
                            // treats moName as a regular expression, so a name containing regex
                            // metacharacters is matched as a pattern.
                            String fcInfoDrivePortName = portName.replaceAll(moName+"_", "").replaceAll("_", " ").trim();
                            SANDBUtil.addFcInfoRow(adicLibraryObject, libraryDevicePortId, phDriveWWn, fcInfoDrivePortName, moName, "Tape Library");
                            AdicUtil.addTapeLibraryDrivePortRow(adicLibraryObject, deviceIndexId, libraryDevicePortId);
                        }
                    }
                }
            }
            
            // The only database write. Every row built above is stored here in a single call, so
            // an exception anywhere earlier in the try leaves no rows stored for this run.
            DataAccess.add(adicLibraryObject);
        }
        catch (Exception e)
        {
           out.warning("[AdicTapeLibraryDataModeller-modelAdicTapeLibrary] Exception while modelling Adic Tape Library");
           e.printStackTrace();
           // The finally block below still releases the target before this value is returned.
           return false;
        }
        finally
        {
            // The null check covers a failure before the SnmpTarget was built. After construction,
            // release always runs, whether the method returned true or false.
            if(target != null)
            {
                target.releaseResources();
            }
        }
        return true;
        
    }
    
    /*
     * this method generates the status poll events
     */
    private void generateStatusPollEvent(int severity ,String message, String moName , String category)
    {
        // Builds one event whose entity is the MO name plus "_STATE", with severity converted to
        // text and the current time. Any failure, including EventAPI lookup, is logged through
        // Logger.throwing and swallowed, so a lost event never stops modelling.
        try
        {
            InputEvent eventObj = new InputEvent();
            
            Properties eventProp = new Properties();
            eventProp.put("entity", moName+"_STATE");
            eventProp.put("source", moName);
            eventProp.put("severity" , severity + "");
            eventProp.put("category" , category);
            eventProp.put("text", message);
            eventProp.put("time", System.currentTimeMillis() + "");
            eventObj.setProperties(eventProp);
    
            // The event API is looked up by name for each call, not cached.
            EventAPI eventAPI = (EventAPI)NmsUtil.getAPI("EventAPI");
            eventAPI.addEvent(eventObj);
        }
        catch (Exception e)
        {
            out.throwing("AdicTapeLibraryDataModeller", "generateStatusPollEvent" , e);
        }
    }
    
    
    /**
     * Returns nine slots: slot 0 is componentId when the first varbind's OID contains it, and
     * slots 1 to 8 are the dot-separated parts that follow it. If the varbind is null or
     * componentId is empty or absent from the OID, all slots stay null, and the caller's equals
     * check then fails.
     */
    private String [] processVarbindForIndices (SnmpVarBind[] spVarBindArray)
    {
        // Holds exactly one componentId slot plus eight index parts. A ninth part after
        // componentId goes past the end; the exception is caught below and the slots filled so far
        // are returned.
        String[] phDriveIndexValues = new String[9];
        
        try
        {
            SnmpVarBind varbind = spVarBindArray[0];
         
            if(varbind != null)
            {
                String oid = varbind.getObjectID().toString();
                
                // The empty-string guard matters, because indexOf("") is 0 and would otherwise
                // treat every OID as containing the component.
                if(componentId.length() > 0 && oid.indexOf(componentId) != -1)
                {
                    // Starts the substring at the first place the componentId text appears
                    // anywhere in the OID, so the text must not also occur earlier in the column
                    // prefix.
                    String indexString = oid.substring(oid.indexOf(componentId)); 
                    // indexString always starts with the matched text, so this takes exactly its
                    // characters, and compIdString equals it whenever this line is reached.
                    String compIdString = indexString.substring(0, indexString.indexOf(componentId)+componentId.length());
                    if(compIdString.equals(componentId))
                    {
                        phDriveIndexValues[0] = compIdString;
                    }
                    // The +1 skips the dot after componentId. For an OID ending in
                    // "C.1.2.3.4.5.6.7.8", postString is "1.2.3.4.5.6.7.8", which fills slots 1 to
                    // 8 in order.
                    String postString = indexString.substring(indexString.indexOf(componentId)+componentId.length()+1);
                    
                    int counter = 1;
                    StringTokenizer st = new StringTokenizer(postString,".");
                    while(st.hasMoreTokens())
                    {
                       phDriveIndexValues[counter] = st.nextToken();
                       counter += 1;
                    }
                }
            }   
            
        }
        catch (Exception e)
        {
            // Logged at the level used by Logger.throwing, which is finer than the warnings used
            // elsewhere, so parse failures are quiet by default.
            out.throwing("AdicTapeLibraryDataModeller", "processVarbindForIndices" , e);
        }
        
        return phDriveIndexValues;
    }
        
    /**
     * Reads one supported-cartridge value for a matching drive row, at the table OID followed by
     * componentId, mediaDomainIndex and mediaTypeIndex. It returns "Not Available" when the get
     * yields null. The caller passes topoApi, but this method does not use it.
     */
    private String processMediaTypeIndex(String componentId , String mediaDomainIndex , String mediaTypeIndex , Properties moProps, TopoAPI topoApi)
    {
        String suppCartridgeModels = "Not Available";
        
        // Builds a separate short-lived target instead of reusing the main one, so the main
        // target's OID list stays as the drive columns. No timeout is set, so the SnmpTarget
        // default applies.
        SnmpTarget mediaTypeTarget = new SnmpTarget();
        mediaTypeTarget.setTargetHost(moProps.getProperty("ipAddress")); 
        mediaTypeTarget.setTargetPort(Integer.parseInt(moProps.getProperty("snmpport")));
        String community = moProps.getProperty("community");
        mediaTypeTarget.setCommunity(community);
        mediaTypeTarget.setObjectID(".1.3.6.1.4.1.3764.1.1.200.20.80.30.1.2."+componentId+"."+mediaDomainIndex+"."+mediaTypeIndex);
        String result = mediaTypeTarget.snmpGet();
        // Released before the result is checked. An exception from snmpGet skips this release and
        // propagates to the caller's catch, which ends the whole modelling run with false.
        mediaTypeTarget.releaseResources();
        if(result != null)
        {
            suppCartridgeModels = result;
        }
        
        return suppCartridgeModels;
    }
    
    /**
     * Turns the compIndex value's bytes into an OID index string. The byte count is placed
     * directly before the text of an SnmpOID built from the byte values, so the result can be
     * appended after a column OID's trailing dot.
     */
    private String getComponentId(SnmpVar snmpVar)
    {
        byte[] byt = snmpVar.toBytes();
        int[] intArr = new int[byt.length];
        for(int i=0;i<byt.length;i++)
        {
            // Byte.intValue sign-extends, so the value is masked to keep a byte of 0x80 or
            // above a positive sub-identifier.
            Byte b = new Byte(byt[i]);
            // Worked example: byte 0xC8 sign-extends to -56 through intValue, and masking with
            // 0xff turns it into 200.
            intArr[i] = b.intValue() & 0xff;
        }
        SnmpOID oid = new SnmpOID(intArr);
        // The length comes first, so a two-byte value yields "2" followed by the SnmpOID text of
        // the two sub-identifiers. This local shadows the field, and the caller assigns the
        // returned value to the field.
        String componentId = byt.length + oid.toString();
        return componentId;
    }        
}
